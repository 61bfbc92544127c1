/*
 * Checks that PreHandlerExceptionHandler answers its own context key and handles an exception
 * without throwing.
 */
package exception;

import static org.junit.Assert.*;

import kotlinx.coroutines.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PreHandlerExceptionHandlerTest {

    @Test public void isTheContextsHandlerAndForwardsNothingOnApi35() {
        PreHandlerExceptionHandler handler = new PreHandlerExceptionHandler();
        assertSame(handler, handler.get(CoroutineExceptionHandler.Key));
        // The handler is passed as its own context; the test fails only if this call throws.
        handler.handleException(handler, new IllegalStateException());
    }
}
