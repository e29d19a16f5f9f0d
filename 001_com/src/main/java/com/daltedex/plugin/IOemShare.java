/*
 * Defines a Binder IPC contract with four calls: two yes/no queries, sending one message string,
 * and a pay request that carries a callback binder. Stub is the receiving side: onTransact picks
 * the call by transaction code, checks the interface token, reads the arguments in order, runs the
 * abstract method and writes an empty exception header plus any result. Proxy is the calling side:
 * it writes the token and the arguments in the same order, calls transact synchronously, and reads
 * the reply in the order Stub wrote it. asInterface picks a same-process object when one is
 * registered and a Proxy otherwise.
 */
package com.daltedex.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOemShare extends IInterface
{
    public static abstract class Stub extends Binder implements IOemShare
    {
        private static final String DESCRIPTOR = "com.daltedex.smartdialer.share_aidl.IOemShare";

        /**
         * These codes are the wire contract between Stub and Proxy, so changing one on only one
         * side sends the call to the wrong method; shareMessage is 1 even though it is declared
         * third.
         */
        static final int TRANSACTION_isWXAppInstalled = 4;

        static final int TRANSACTION_isWXPaySupported = 3;

        static final int TRANSACTION_shareMessage = 1;

        static final int TRANSACTION_weixinPay = 2;

        public Stub()
        {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // finds it in the same process and calls skip Parcel marshalling.
            attachInterface(this, "com.daltedex.smartdialer.share_aidl.IOemShare");
        }

        /**
         * A null binder gives null, a local object registered under the same descriptor is
         * returned directly, and any other binder is wrapped in a Proxy so every call goes through
         * transact.
         */
        public static IOemShare asInterface(IBinder obj)
        {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface("com.daltedex.smartdialer.share_aidl.IOemShare");
            if ((iin != null) && ((iin instanceof IOemShare)))
                return (IOemShare)iin;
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
                    // Codes not listed here go to Binder's base handling, which decides the return
                    // value.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.daltedex.smartdialer.share_aidl.IOemShare");
                    handled = true;
                    break;
                case TRANSACTION_shareMessage:
                    // enforceInterface rejects a parcel whose leading token is not this
                    // descriptor, so Proxy must write the token before any argument.
                    data.enforceInterface("com.daltedex.smartdialer.share_aidl.IOemShare");
                    String strShare = data.readString();
                    shareMessage(strShare);
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_weixinPay:
                    data.enforceInterface("com.daltedex.smartdialer.share_aidl.IOemShare");
                    String params = data.readString();
                    String finishHint = data.readString();
                    // A null binder in the parcel becomes a null callback here, so weixinPay
                    // implementations must accept a missing callback.
                    IWeixinPayCallback callback = IWeixinPayCallback.Stub.asInterface(data.readStrongBinder());
                    weixinPay(params, finishHint, callback);
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_isWXPaySupported:
                    data.enforceInterface("com.daltedex.smartdialer.share_aidl.IOemShare");

                    boolean paySupported = isWXPaySupported();
                    reply.writeNoException();
                    // Booleans go over the wire as int 1 or 0, and Proxy treats any nonzero value
                    // as true.
                    reply.writeInt(paySupported ? 1 : 0);
                    handled = true;
                    break;
                case TRANSACTION_isWXAppInstalled:
                    data.enforceInterface("com.daltedex.smartdialer.share_aidl.IOemShare");

                    boolean appInstalled = isWXAppInstalled();
                    reply.writeNoException();
                    reply.writeInt(appInstalled ? 1 : 0);
                    handled = true;
                    break;
            }
            return handled;
        }

        /**
         * Client-side wrapper around a remote binder, whose methods turn each call into one
         * synchronous transact.
         */
        private static class Proxy
                implements IOemShare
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
                return "com.daltedex.smartdialer.share_aidl.IOemShare";
            }

            public boolean isWXAppInstalled()
                    throws RemoteException
            {
                boolean result = false;
                // Both parcels come from the platform pool and are recycled in finally, so they
                // are returned even when transact or readException throws.
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try
                {
                    dataParcel.writeInterfaceToken("com.daltedex.smartdialer.share_aidl.IOemShare");
                    this.mRemote.transact(IOemShare.Stub.TRANSACTION_isWXAppInstalled, dataParcel, replyParcel, 0);
                    // Must run before readInt because the reply starts with the exception header
                    // written by writeNoException, and it rethrows an exception raised by the
                    // remote method.
                    replyParcel.readException();
                    int value = replyParcel.readInt();
                    if (value != 0)
                        result = true;
                    return result;
                }
                finally
                {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            public boolean isWXPaySupported()
                    throws RemoteException
            {
                boolean result = false;
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try
                {
                    dataParcel.writeInterfaceToken("com.daltedex.smartdialer.share_aidl.IOemShare");
                    this.mRemote.transact(IOemShare.Stub.TRANSACTION_isWXPaySupported, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                    int value = replyParcel.readInt();
                    if (value != 0)
                        result = true;
                    return result;
                }
                finally
                {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            public void shareMessage(String jsonParams)
                    throws RemoteException
            {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try
                {
                    dataParcel.writeInterfaceToken("com.daltedex.smartdialer.share_aidl.IOemShare");
                    // shareMessage's only argument, a single string.
                    dataParcel.writeString(jsonParams);
                    this.mRemote.transact(IOemShare.Stub.TRANSACTION_shareMessage, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                    return;
                }
                finally
                {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            public void weixinPay(String params, String finishHint, IWeixinPayCallback callback)
                    throws RemoteException
            {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try
                {
                    IBinder callbackBinder = null;
                    dataParcel.writeInterfaceToken("com.daltedex.smartdialer.share_aidl.IOemShare");
                    // Written in the order Stub reads them: params, finishHint, then the callback
                    // binder.
                    dataParcel.writeString(params);
                    dataParcel.writeString(finishHint);
                    // A null callback is sent as a null binder, which Stub turns back into null.
                    if (callback != null)
                        callbackBinder = callback.asBinder();
                    dataParcel.writeStrongBinder(callbackBinder);
                    this.mRemote.transact(IOemShare.Stub.TRANSACTION_weixinPay, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                    return;
                }
                finally
                {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }
        }
    }

    /**
     * Each abstract method maps to one transaction code above, so adding a method needs a new code
     * handled in both onTransact and Proxy.
     */
    public abstract boolean isWXAppInstalled()
            throws RemoteException;

    public abstract boolean isWXPaySupported()
            throws RemoteException;

    public abstract void shareMessage(String jsonParams)
            throws RemoteException;

    public abstract void weixinPay(String params, String finishHint, IWeixinPayCallback callback)
            throws RemoteException;
}
