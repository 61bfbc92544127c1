/*
 * Coroutine exception handler that, on API 26 and 27, passes each exception to the thread
 * pre-handler returned by the hidden static Thread.getUncaughtExceptionPreHandler, which it finds
 * by reflection. The Method is looked up on first use and cached in a volatile field, where the
 * instance itself marks that no lookup has happened yet. On other API levels, or when the lookup
 * or the invocation fails, handleException does nothing.
 */
package exception;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Forwards exceptions to the platform's uncaught exception pre-handler on API 26 and 27. */
public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // *******************************************************************
    // Constructors
    // *******************************************************************

    /** Creates the handler. */
    public PreHandlerExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context return this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    // *******************************************************************
    // Private
    // *******************************************************************

    private volatile Object preHandler = this;

    /** Gets pre handler, looking it up once and caching the result. */
    private final Method findPreHandler() {
        //
        // Gets
        //

        {
            Object cached = preHandler;

            // Any value other than this means a lookup has finished, and that includes null, so a
            // failed lookup is never retried.
            if (cached != this) {
                return (Method) cached;
            }
        }

        //
        // Finds
        //

        Method found = null;

        try {
            // getDeclaredMethod throws if the method is absent; every Throwable is swallowed and
            // leaves found as null.
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

            // Only a public static method qualifies, because it is later invoked with a null
            // receiver.
            if (Modifier.isPublic(method.getModifiers()) &&
                Modifier.isStatic(method.getModifiers())) {
                found = method;
            }
        } catch (Throwable ignore) {
        }

        //
        // Caches
        //

        preHandler = found;

        return found;
    }

    // *******************************************************************
    // Handling
    // *******************************************************************

    /** Handles exception. */
    @Override public void handleException(CoroutineContext context, Throwable throwable) {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method method = findPreHandler();

            Object handler;
            try {
                // A null receiver works because the method is static; a null Method yields a null
                // handler.
                handler = method != null ? method.invoke(null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                handler = null;
            }

            // instanceof is false for null, so nothing is called when no handler was found.
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
