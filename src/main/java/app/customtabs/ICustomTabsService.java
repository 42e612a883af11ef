/*
 * Sends custom tabs service calls over a binder. Each Proxy call puts its arguments into a Parcel,
 * sends a transaction that waits for a reply on the remote binder, and reads a boolean back. Both
 * methods share only mRemote and follow the same steps: obtain, write the token and arguments,
 * transact, read the exception and then the result, recycle.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a custom tabs service. Stub.Proxy turns each call into a Parcel transaction
 * on a remote binder.
 */
public interface ICustomTabsService extends IInterface {
  boolean newSession(ICustomTabsCallback callback) throws RemoteException;
  
  boolean warmup(long value) throws RemoteException;
  
  abstract class Stub extends Binder implements ICustomTabsService {
    /**
     * Client-side proxy. Every call writes the interface token first, then its arguments in the
     * order the receiving side reads them.
     */
    public static class Proxy implements ICustomTabsService {
      /**
       * The service's binder; every transaction from this proxy goes through it.
       */
      public IBinder mRemote;
      
      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      @Override
      public IBinder asBinder() {
        // Returns the remote binder, not the proxy, so anything that asks for the binder gets the
        // service's own.
        return this.mRemote;
      }
      
      @Override
      public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // This token must match the receiving side's descriptor string exactly.
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          // The cast throws ClassCastException unless callback is an ICustomTabsCallback.Stub.
          data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
          // A false return from transact is not handled separately.
          this.mRemote.transact(3, data, reply, 0);
          // Rethrows any exception the service wrote, before the result int is read.
          reply.readException();
          // The service answers with an int; any nonzero value counts as true.
          return reply.readInt() != 0;
        } finally {
          // Recycled in finally so both parcels go back to the pool even when a call throws.
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public boolean warmup(long value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Follows the same steps as newSession, with a long in place of the binder; flag 0 makes
        // transact wait until the reply is filled.
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          data.writeLong(value);
          // A false return from transact is not handled separately.
          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
