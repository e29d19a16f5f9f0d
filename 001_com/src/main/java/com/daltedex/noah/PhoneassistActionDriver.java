package com.daltedex.noah;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.daltedex.pref.DefaultValue;
import com.daltedex.pref.PrefUtil;
import com.daltedex.presentation.sdk.IActionDriver;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.AppUtil;
import com.daltedex.utils.IntentUtil;
import com.daltedex.utils.Venus;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneassistActionDriver implements IActionDriver
{
	private static final String TAG = "PhoneassistActionDriver";
	private Context mContext;
	
	public PhoneassistActionDriver(Context ctx)
	{
		mContext = ctx;
	}
	
	/**
	 * 下载完成的广播接收器，完成后根据参数进行安装，并注销自身
	 */
	private BroadcastReceiver downloadReceiver;
	@Override
    public void download(int id,
                         final String url,
                         String pkgName,
                         String appName,
                         final boolean needInstall)
    {
        if(PhoneassistClient.DEBUG_MODE) TLog.e(TAG, "download[url=" + url + "][needInstall=" + needInstall + "]");
        // download apk with DownloadManager
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//设置，此条正在下载通知
        request.setTitle("下载");
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载　
        //Environment.DIRECTORY_DOWNLOADS 会在应用外部存储的 files/Download 目录下
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "download.apk");
        DownloadManager downManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downManager.enqueue(request);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    if(TLog.DBG) TLog.e("nick", "download success");
                    if(needInstall) {
                        File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        installApk(mContext, file, "download.apk");
                    }

                    if(PhoneassistClient.isInitialized()) {
                        String filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "download.apk";
                        PhoneassistClient.getInstance().downloadFinished(url, filePath);
                    }
                    mContext.unregisterReceiver(downloadReceiver);
                }
            }
        };
        mContext.registerReceiver(downloadReceiver, new IntentFilter((DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    private void installApk(Context mContext, File apkPath, String apkName) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(Uri.withAppendedPath(Uri.fromFile(apkPath), apkName),
                "application/vnd.android.package-archive");
        mContext.startActivity(installIntent);
    }

    /**
	 * 执行某动作
	 */
	@Override
	public boolean launchApp(String pkgName, String intentAction, String data, String flags)
	{
		if(PhoneassistClient.DEBUG_MODE) TLog.e(TAG, "launchApp[pkgName=" + pkgName + "][intentAction=" + intentAction + "][data=" + data + "]");
		Intent intent = new Intent();
		boolean pkgExists = !TextUtils.isEmpty(pkgName);
		boolean actionExists = !TextUtils.isEmpty(intentAction);
		boolean dataExists = !TextUtils.isEmpty(data);
		if (pkgExists && !actionExists && !dataExists)
		{
            intent = mContext.getPackageManager().getLaunchIntentForPackage(pkgName);
		} else {
			if (pkgExists)
				intent.setPackage(pkgName);
			if (actionExists)
				intent.setAction(intentAction);
			if (dataExists)
				intent.setData(Uri.parse(data));
		}

		return IntentUtil.startIntent(mContext, intent);
	}

	/**
	 * openUrl
	 */
	@Override
	public boolean openUrl(String url, String webTitle, boolean requestToken)
	{
		if(PhoneassistClient.DEBUG_MODE) TLog.e(TAG, "openUrl[url=" + url + "][webTitle=" + webTitle + "][requestToken=" + requestToken + "]");
		if (!PhoneassistClient.isInitialized() || Venus.getAssist() == null) return false;

		boolean result = false;

		PhoneassistClient.INoahCallback mNoahCallback = PhoneassistClient.getInstance().getNoahCallback();
		if (mNoahCallback != null) {
			result = PhoneassistClient.getInstance().getNoahCallback().launchYP(mContext, url, webTitle, "notification");
		}

		if (result) return true;

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);

		Uri contentUrl = Uri.parse(url);
		intent.setData(contentUrl);
		IntentUtil.startIntent(mContext, intent);
		return true;
	}

	@Override
	public void autoInstall(String apkPath)
	{
		if(PhoneassistClient.DEBUG_MODE) TLog.e(TAG, "autoInstall[apkPath=" + apkPath + "]");
		AppUtil.installApp(apkPath);
	}

	@Override
	public void close(String toastId)
	{
		if(!TextUtils.isEmpty(toastId)) {
			if(PhoneassistClient.DEBUG_MODE) TLog.e(TAG, "close[toastId=" + toastId + "]");
            PhoneassistClient.getInstance().delShortcutToast(toastId);
			if(PhoneassistClient.isInitialized()) PhoneassistClient.getInstance().closeToast(toastId);
			if(PhoneassistClient.isInitialized()) PhoneassistClient.getInstance().cancelShowNotification(toastId);
		}
	}

	/**
	 * 弹出窗口进行确认
	 */
	@Override
	public void showActionConfirmDialog(final String actionId, final String confirmText) {
		if(!TextUtils.isEmpty(confirmText)) {
			AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
			ab.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							if(PhoneassistClient.isInitialized()) PhoneassistClient.getInstance().actionConfirmed(actionId);
							dialog.dismiss();
						}
					});
			ab.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			});
			ab.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
				}
			});
			ab.setMessage(confirmText);
			Dialog d = ab.create();
			d.show();
		}
	}

	@Override
	public void saveTypeUsage(String category, String id, String metadata) {
		Map<String, Object> map = new HashMap<String, Object>();

		try {
			JSONObject jsonObj = new JSONObject(metadata);
			Iterator it = jsonObj.keys();

			String key;
			while(it.hasNext()) {
				key = String.valueOf(it.next());
				map.put(key, jsonObj.get(key));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		UsageUtil.record(category, id, map);
	}

	@Override
	public void contentUpdated() {

	}

	@Override
	public void search(String title) {

	}

	@Override
	public boolean sendBroadcast(String pkgName, String intentAction, String data, String flags) {
        if(TextUtils.isEmpty(intentAction)) return false;
        Intent intent = new Intent(intentAction);
        if (!TextUtils.isEmpty(pkgName)) {
            intent.setPackage(pkgName);
        }
        TLog.d(TAG, "sendBroadcast %s|%s|%s", pkgName, intentAction, flags);
        if (!TextUtils.isEmpty(flags)) {
            try {
                JSONArray jsonArray = new JSONArray(flags);
                for (int i=0;i<jsonArray.length();i++) {
                    Object pair = jsonArray.get(i);
                    if (pair instanceof JSONObject) {
                        JSONObject jPair = (JSONObject) pair;
                        String key = jPair.getString("key");
                        String type = jPair.getString("type");
                        if ("string".equals(type)) {
                            intent.putExtra(key, jPair.getString("value"));
                        } else if ("int".equals(type)) {
                            intent.putExtra(key, jPair.getInt("value"));
                        } else if ("long".equals(type)) {
                            intent.putExtra(key, jPair.getLong("value"));
                        } else if ("bool".equals(type)) {
                            intent.putExtra(key, jPair.getBoolean("value"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mContext.sendBroadcast(intent);
        return true;
	}

	@Override
	public boolean changeBoolSetting(String key, boolean value, boolean setDefault) {
		if (setDefault) {
			DefaultValue.setDefaultValue(key, value);
		} else {
			PrefUtil.setKey(key, value);
		}
		return true;
	}

	@Override
    public boolean changeIntSetting(String key, int value, boolean setDefault) {
        if (setDefault) {
            DefaultValue.setDefaultValue(key, value);
        } else {
            PrefUtil.setKey(key, value);
        }
        return true;
    }

    @Override
    public boolean changeStringSetting(String key, String value, boolean setDefault) {
        if (setDefault) {
            DefaultValue.setDefaultValue(key, value);
        } else {
            PrefUtil.setKey(key, value);
        }
        return true;
    }

    @Override
	public boolean changeLongSetting(String key, long value, boolean setDefault) {
		if (setDefault) {
			DefaultValue.setDefaultValue(key, value);
		} else {
			PrefUtil.setKey(key, value);
		}
		return true;
	}

	@Override
	public String getDownloadConfirmMessage() {
		return mContext != null ? PhoneassistConst.DOWNLOAD_CONFIRM_MESSAGE : null;
	}

	@Override
	public String getNonWifiMessage() {
		return mContext != null ? PhoneassistConst.NO_WIFI_MESSAGE : null;
	}

}
