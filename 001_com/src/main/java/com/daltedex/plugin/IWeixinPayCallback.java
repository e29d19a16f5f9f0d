/*
 * Defines a one-method Binder callback that returns a result string to whoever started a pay
 * request through IOemShare. The requesting side passes a Stub subclass, whose binder travels
 * inside the weixinPay parcel. The receiving side gets it back through asInterface, usually as a
 * Proxy, and calls onFinished, which is sent back by transact and runs the Stub's onFinished. The
 * layout follows IOemShare: token first, then arguments, then an empty exception header in the
 * reply.
 */
package com.daltedex.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWeixinPayCallback extends IInterface
{
    public static abstract class Stub extends Binder implements IWeixinPayCallback
    {
        private static final String DESCRIPTOR = "com.daltedex.smartdialer.share_aidl.IWeixinPayCallback";

        /**
         * Transaction codes are scoped per interface, so this 1 does not clash with IOemShare's
         * codes.
         */
        static final int TRANSACTION_onFinished = 1;

        public Stub()
        {
            // Makes queryLocalInterface find this object, so a same-process caller gets the object
            // itself instead of a Proxy.
            attachInterface(this, "com.daltedex.smartdialer.share_aidl.IWeixinPayCallback");
        }

        /**
         * Returns null for a null binder, so a pay request sent without a callback yields null
         * here.
         */
        public static IWeixinPayCallback asInterface(IBinder obj)
        {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface("com.daltedex.smartdialer.share_aidl.IWeixinPayCallback");
            if ((iin != null) && ((iin instanceof IWeixinPayCallback)))
                return (IWeixinPayCallback)iin;
            return new Proxy(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            boolean handled;
            switch (code)
            {
                default:
                    // Unlisted codes fall back to Binder's base handling.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.daltedex.smartdialer.share_aidl.IWeixinPayCallback");
                    handled = true;
                    break;
                case TRANSACTION_onFinished:
                    // Rejects a parcel whose token does not match the descriptor written by
                    // Proxy.onFinished.
                    data.enforceInterface("com.daltedex.smartdialer.share_aidl.IWeixinPayCallback");
                    String res = data.readString();
                    onFinished(res);
                    // Written after onFinished returns, so the calling Proxy waits until the
                    // callback body has run.
                    reply.writeNoException();
                    handled = true;
            }
            return handled;
        }

        private static class Proxy
                implements IWeixinPayCallback
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.daltedex.smartdialer.share_aidl.IWeixinPayCallback";
            }

            /**
             * Flags 0 make this a blocking two-way call, so the caller waits for the callback's
             * process to finish onFinished; readException rethrows anything thrown there.
             */
            public void onFinished(String res)
                    throws RemoteException
            {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try
                {
                    dataParcel.writeInterfaceToken("com.daltedex.smartdialer.share_aidl.IWeixinPayCallback");
                    dataParcel.writeString(res);
                    this.mRemote.transact(IWeixinPayCallback.Stub.TRANSACTION_onFinished, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                    return;
                }
                finally
                {
                    // Recycles both pooled parcels even when transact throws.
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }
        }
    }

    public abstract void onFinished(String res)
            throws RemoteException;
}
