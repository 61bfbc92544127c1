/*
 * Declares a Binder interface and the Stub.asInterface lookup that turns an IBinder into it.
 */
package app.trusted;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface TrustedWebActivityCallback extends IInterface {

    public static abstract class Stub extends Binder implements TrustedWebActivityCallback {

        public static TrustedWebActivityCallback asInterface(final IBinder obj) {
            // A null binder yields null; a binder whose local interface for the descriptor
            // implements this type is returned directly with no proxy; any other binder is wrapped
            // in Proxy.
            if (obj == null) return null;

            IInterface iInterface = obj.queryLocalInterface("android.support.customtabs.trusted.ITrustedWebActivityCallback");

            if (iInterface != null && iInterface instanceof TrustedWebActivityCallback) {
                return (TrustedWebActivityCallback)iInterface;
            } else {
                return new Proxy(obj);
            }
        }

        private static class Proxy implements TrustedWebActivityCallback {
            private IBinder binder;
            Proxy(IBinder binder) { this.binder = binder;}

            @Override
            public IBinder asBinder() { return binder; }
        }

    }
}
