/*
 * Abstract base for a main-thread coroutine dispatcher that also implements Delay, leaving the
 * dispatch work to subclasses. Its one public constructor takes a Kotlin DefaultConstructorMarker
 * and delegates to the private no-argument constructor.
 */
package exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class ExceptionBaseReporter extends MainCoroutineDispatcher implements Delay {

    ///////////////////////////////////////////////////////////////////////////
    // Construction
    ///////////////////////////////////////////////////////////////////////////

    private ExceptionBaseReporter() {
    }

    public ExceptionBaseReporter(DefaultConstructorMarker marker) {
        this();
    }
}
