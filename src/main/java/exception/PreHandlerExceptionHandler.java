package exception;

import android.os.Build;

import b5.z_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import l4.a_2;
import l4.g_2;

/** Forwards exceptions to the platform's uncaught exception pre-handler on API 26 and 27. */
public final class PreHandlerExceptionHandler extends a_2 implements z_2 {

    // *******************************************************************
    // Constructors
    // *******************************************************************

    /** Creates the handler. */
    public PreHandlerExceptionHandler() {
        super(z_2.d);
    }

    // *******************************************************************
    // Private
    // *******************************************************************

    private volatile Object _preHandler = this;

    /** Gets pre handler, looking it up once and caching the result. */
    private final Method findPreHandler() {
        //
        // Gets
        //

        {
            // The sentinel `this` means no lookup yet, because null is a valid cached result
            // meaning the method was not found. Concurrent first calls may each do the lookup and
            // store the same result.
            Object $ = _preHandler;

            if ($ != this) {
                return (Method) $;
            }
        }

        //
        // Finds
        //

        Method $$ = null;

        try {
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

            // Only a public static method is kept, since it is invoked with a null receiver.
            if (Modifier.isPublic(method.getModifiers()) &&
                Modifier.isStatic(method.getModifiers())) {
                $$ = method;
            }
        } catch (Throwable ignore) {
        }

        //
        // Caches
        //

        _preHandler = $$;

        return $$;
    }

    // *******************************************************************
    // Handling
    // *******************************************************************

    /** Handles exception. */
    @Override public void w(g_2 context, Throwable throwable)
    throws IllegalAccessException, InvocationTargetException {
        // Only API 26 and 27 forward anything; on other levels this does nothing.
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Method method = findPreHandler();

            // Without a method, or when it returns a non-handler, the throwable is not forwarded.
            Object handler = method != null ? method.invoke(null) : null;

            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
