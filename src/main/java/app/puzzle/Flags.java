/*
 * Boolean constants for true and false; DEFAULT_FLAG is false.
 */
package app.puzzle;

public abstract class Flags {
    final public static Boolean TRUE_VALUE = true;
    final public static Boolean FALSE_VALUE = false;
    final public static Boolean DEFAULT_FLAG = FALSE_VALUE;
}
