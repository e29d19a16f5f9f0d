/*
 * Forwards a text message to the plugin's share interface and reports the outcome to an optional
 * callback as one of the three state constants. When the interface is not available yet, a
 * listener is registered whose onFailed delivers SHARE_AIDL_NOT_INIT, and then the plugin
 * manager's failure notification is triggered.
 */
package com.daltedex.share;

import com.daltedex.plugin.IOemShare;
import com.daltedex.plugin.PluginManager;
import com.daltedex.utils.debug.TLog;

public class WeChatShare {
	public static final int SHARE_CALL_SUCCESS = 0;//执行了share function
	public static final int SHARE_AIDL_NOT_INIT = 1;//oemAIDL 未初始化
	public static final int SHARE_UNKNOWN_EXCEPTIO = 2;//执行了函数，抛出了异常

	public interface ShareStateCallBack {
		void onCallBack(int state);

	}

	public static void share(final String msg, final ShareStateCallBack shareStateCallBack) {
		if(TLog.DBG)
		TLog.e("ShareUtil", "shareMessage" + msg);
		IOemShare oemAIDL = PluginManager.getIns().getOemAIDL();
		if (null  == oemAIDL){
			PluginManager.getIns().registerLoadPluginListener(new PluginManager.LoadPluginListener(){
				@Override
				public void onFailed() {

					if(shareStateCallBack != null){
						shareStateCallBack.onCallBack(SHARE_AIDL_NOT_INIT);
					}
				}
			});
			// The listener is registered before this call so that it is already in place when the
			// failure is announced.
			PluginManager.getIns().notifyLoadPluginFailed();

			TLog.e("ShareUtil", "oemAIDL is null");

		}else {
			try {
				oemAIDL.shareMessage(msg);
				if(shareStateCallBack != null){
					shareStateCallBack.onCallBack(SHARE_CALL_SUCCESS);
				}
			} catch (Exception e) {
				e.printStackTrace();
				if(shareStateCallBack != null){
					shareStateCallBack.onCallBack(SHARE_UNKNOWN_EXCEPTIO);
				}

			}
		}
	}
}
