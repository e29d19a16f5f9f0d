/*
 * A one-method Binder interface that returns a login string across processes. LoginInfoStub is the
 * service side: it dispatches incoming transactions to the local getLoginInfo, while
 * LoginInfoProxy is the client side that packs each call into a Parcel. Both sides must share
 * DESCRIPTOR and TRANSACTION_getLoginInfo, and must write and read the reply in the same order.
 */
package com.teltario.zenlife;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LoginInfoService extends IInterface{

	public String getLoginInfo() throws RemoteException;
	
	public static abstract class LoginInfoStub extends Binder implements
		LoginInfoService{
		
		/**
		 * The interface token; the proxy writes it and onTransact checks it, so both sides must
		 * use the same string.
		 */
		private static final String DESCRIPTOR = "com.teltario.zenlife.ILoginInfoService";
		static final int TRANSACTION_getLoginInfo = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public LoginInfoStub(){
			this.attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * A same-process caller gets the stub object itself, with no parceling; any other binder
		 * is wrapped in a proxy, and a null binder yields null.
		 */
		public static LoginInfoService asInterface(IBinder obj){
			if (obj == null) {
	            return null;
	        }
			
			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof LoginInfoService) {
				return (LoginInfoService) iInterface;
			} else {
				return new LoginInfoProxy(obj);
			}
		}
		
		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_getLoginInfo: {
				// Rejects the call when the caller's token does not match DESCRIPTOR.
				data.enforceInterface(DESCRIPTOR);
				
				String _result = getLoginInfo();
				
				// The no-exception marker must come before the result, because the proxy calls
				// readException and then readString in that order.
				reply.writeNoException();
				reply.writeString(_result);
				
				return true;
			}
			default:
				return super.onTransact(code, data, reply, flags);
		}
				
		}
		
		private static class LoginInfoProxy implements LoginInfoService{
			
			private IBinder remote;
			
			LoginInfoProxy(IBinder remote){
				this.remote = remote;
			}
			
			@Override
			public IBinder asBinder() {
				return remote;
			}

			public String getInterfaceDescriptor(){
				return DESCRIPTOR;
			}
			
			@Override
			public String getLoginInfo() throws RemoteException {
				// Both parcels are recycled in the finally block, so they go back to the pool even
				// when transact or readException throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				String _result;
				
				try{
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(LoginInfoStub.TRANSACTION_getLoginInfo, _data, _reply, 0);
					_reply.readException();
					
					_result = _reply.readString();
				}finally{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
		}
		
	}
}
