/*
 * Stand-in for the backup app's account AIDL interface: tells the backup app of a user action
 * (log in or out). Only the interface as the caller binds it.
 */
package backup.account.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountService extends IInterface {

    void notifyUserAction(String userId, String token, String action) throws RemoteException;

    abstract class Stub extends Binder implements AccountService {

        public static AccountService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface("backup.account.aidl.AccountService");
            return local instanceof AccountService ? (AccountService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
