/*
 * Checks how the stub's asInterface resolves a binder: null gives null, a stub that attached
 * itself under the callback descriptor comes back as the same object, and a plain Binder comes
 * back wrapped in an object whose asBinder returns that binder.
 */
package app.trusted;

import static org.junit.Assert.*;

import android.os.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TrustedWebActivityCallbackTest {

    @Test public void asInterfaceGivesNullLocalObjectOrProxy() {
        assertNull(TrustedWebActivityCallback.Stub.asInterface(null));
        // attachInterface registers this object for the descriptor, so queryLocalInterface finds
        // it and asInterface can return it as is instead of wrapping it.
        TrustedWebActivityCallback.Stub local = new TrustedWebActivityCallback.Stub() {
            { attachInterface(this, "android.support.customtabs.trusted.ITrustedWebActivityCallback"); }
            @Override public IBinder asBinder() { return this; }
        };
        assertSame(local, TrustedWebActivityCallback.Stub.asInterface(local));
        Binder remote = new Binder();
        // A bare Binder has nothing attached for the descriptor, so asInterface returns a wrapper;
        // only its asBinder round trip is checked.
        assertSame(remote, TrustedWebActivityCallback.Stub.asInterface(remote).asBinder());
    }
}
