/*
 * Defines a Binder interface with a single call, sendBundle, which passes a Bundle and returns an
 * int. Stub.asInterface returns the local implementation when the binder lives in the same
 * process; otherwise it wraps the binder in a Proxy. The Proxy marshals each call into a Parcel
 * and sends it through transact.
 */
package app.receiver;

public interface ReceiverService extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements ReceiverService {

        /**
         * Interface token written by the proxy and matched by queryLocalInterface; both ends must
         * use exactly this string.
         */
        private static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";
        static final int TRANSACTION_sendBundle = android.os.IBinder.FIRST_CALL_TRANSACTION;

        public static ReceiverService asInterface(android.os.IBinder obj) {
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ReceiverService))) {
                return ((ReceiverService) iin);
            }
            return new Proxy(obj);
        }

        public static class Proxy implements ReceiverService {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int sendBundle(android.os.Bundle data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 marks a non-null Bundle ahead of its contents; a null data argument
                    // throws NullPointerException at the next line.
                    _data.writeInt(1);
                    data.writeToParcel(_data, 0);
                    // Flag 0 makes this a blocking two-way call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_sendBundle, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the int
                    // result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    int sendBundle(android.os.Bundle bundle) throws android.os.RemoteException;
}
