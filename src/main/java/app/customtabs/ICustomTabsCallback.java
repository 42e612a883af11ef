/*
 * Declares the callback binder type for custom tabs sessions, whose Stub serves as its own binder.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface through which a custom tabs service calls back into this app. A session is
 * opened with a local Stub, which goes to the service as a binder.
 */
public interface ICustomTabsCallback extends IInterface {

    abstract class Stub extends Binder implements ICustomTabsCallback {
        @Override
        public IBinder asBinder() {
            // Returns itself, so a Stub can be written directly into a Parcel as a binder.
            return this;
        }
    }
}
