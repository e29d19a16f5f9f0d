/*
 * Runs a queue of SingleFileDownloader jobs, starting only the head of mDownloaderList. Each job
 * is tracked by an int id across several Hashtables (key, display name, target file, callback,
 * progress) and per-status id sets. Downloaders report through mProgressHandler on the main
 * looper, which dispatches to onProgress, onFinished or onFailed. Those methods move the id
 * between status sets, pop the queue head, call the callback and start the next job. One aggregate
 * notification each for the updating, finished and failed states is made on demand by subclass
 * factories and shown through DownloadNotificationManager, which must be initialized first. When
 * no aggregate or install notification is left, releaseStatus hands the downloader back to
 * DownloadManager.
 */
package com.daltedex.net.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.daltedex.net.android.DownloadNotificationManager.DownloadNotification;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public abstract class MultiPackDownloader {

	protected static final String TAG = "MultiDownloader";

	/**
	 * Static, so it is shared by every subclass instance. getId pre-increments, so the first id is
	 * 1 and no id equals ALL_ID.
	 */
	private static int sId = 0;

	public static final int STATUS_UPDATING = 0;
	public static final int STATUS_FINISHED = 1;
	public static final int STATUS_FAILED = 2;
	public static final int STATUS_INSTALL = 3;
	/**
	 * Sizes mStatusIds. STATUS_INSTALL has an id set but no slot in mNotification; install
	 * notifications are kept per app id in mInstallNotifications.
	 */
	private static final int STATUS_COUNT = 4;

	public static final int STATUS_NONEXIST = -1;

    /**
     * Sentinel for releaseStatus, meaning clean up every id in the status set.
     */
    private static final int ALL_ID = -1;

	protected final Context mContext;

	protected final boolean mNeedShowResultNotification;
	protected final boolean mNeedShowUpdateNotification;

	/**
	 * One shared notification per status, indexed by STATUS_UPDATING, STATUS_FINISHED and
	 * STATUS_FAILED, summarizing all ids in that status.
	 */
	protected DownloadNotificationManager.DownloadNotification[] mNotification;

	protected Hashtable<String, DownloadNotificationManager.DownloadNotification> mInstallNotifications;

	/** The last time we promote the download progress */
	private long mLastPromote = 0;
	/**
	 * Only the first entry is ever started. Finished and failed jobs are removed from the front so
	 * the next one can run.
	 */
	private LinkedList<SingleFileDownloader> mDownloaderList = new LinkedList<SingleFileDownloader>();
	/**
	 * Failed jobs wait here until retry resets and requeues them.
	 */
	private LinkedList<SingleFileDownloader> mFailedDownloadList = new LinkedList<SingleFileDownloader>();

	/**
	 * Maps id to key (app id or url). Duplicate requests are rejected by searching its values.
	 */
	private Hashtable<Integer, String> mKeys;
	/**
	 * Maps id to (received, total) bytes. The entries are summed for the overall percent.
	 */
	private Hashtable<Integer, Pair<Integer, Integer>> mProgress;
	protected Hashtable<Integer, String> mDisplayNameTable;
	private Hashtable<Integer, File> mTargetFileTable;

	private Hashtable<Integer, IInnerDownloadCallback> mCallbackTable;

	// msg.what is 200 when finished, 0-100 for progress, -1 when failed
	private Handler mProgressHandler = new Handler(Looper.getMainLooper()) {
		// Runs on the main looper. msg.obj must be the Integer id, and what values outside 200,
		// 0..100 and -1 are ignored.
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			int id = (Integer) msg.obj;
			if (what == 200) {
				onFinished(id);
			} else if (what >= 0 && what <= 100) {
				int receivedSize = msg.arg1;
				int totalSize = msg.arg2;
				onProgress(id, what, receivedSize, totalSize);
			} else if (what == -1) {
				onFailed(id);
			}
		}
	};

	// download ids in each status
	protected HashSet<Integer>[] mStatusIds = new HashSet[STATUS_COUNT];

	public MultiPackDownloader(Context context, boolean showResultNotification, boolean showUpdateNotification) {
		for (int i = 0; i < STATUS_COUNT; i++) {
			mStatusIds[i] = new HashSet<Integer>();
		}
		mKeys = new Hashtable<Integer, String>();
		mProgress = new Hashtable<Integer, Pair<Integer, Integer>>();
		mDisplayNameTable = new Hashtable<Integer, String>();
		mTargetFileTable = new Hashtable<Integer, File>();
		mCallbackTable = new Hashtable<Integer, IInnerDownloadCallback>();
		mContext = context;
		mNeedShowResultNotification = showResultNotification;
		mNeedShowUpdateNotification = showUpdateNotification;

		// Length 3 covers only the statuses below STATUS_INSTALL.
		mNotification = new DownloadNotificationManager.DownloadNotification[3];
		mInstallNotifications = new Hashtable<String, DownloadNotificationManager.DownloadNotification>();
	}

	protected final int getId() {
		return ++sId;
	}

	/** @return null if the key is already being downloaded */
	protected Pair<Integer, SingleFileDownloader> download(String appId, String version, String displayName,
			IInnerDownloadCallback callback) {
		if (TLog.DBG) {
			TLog.i(TAG, "appId: " + appId + ", version: " + version + ", displayName: " + displayName);
		}
		Pair<Integer, SingleFileDownloader> pair = null;
		// Duplicates are found by app id across all tracked ids, so asking again for an app id
		// that is still queued or running returns null.
		if (!mKeys.containsValue(appId)) {
			int id = getId();
			onStart(id, appId, displayName, callback);

			// With no callback, ".apk" is appended; with a callback, the file name is just
			// getFullName(appId).
			File targetFile = new File(getDownloadDirectory(appId), getFullName(appId) + (callback == null ? ".apk" : ""));
			mTargetFileTable.put(id, targetFile);

			SingleFileDownloader fd = new SingleFileDownloader(appId, version, targetFile, id, mProgressHandler);
			mDownloaderList.add(fd);

			// Starts the head only if it has not started, so a job added behind a running one
			// waits its turn.
			runDownloadList();

			pair = new Pair<Integer, SingleFileDownloader>(id, fd);
		}
		return pair;
	}

    protected  Pair<Integer, SingleFileDownloader> downloadFile(String url, File targetFile, String displayName,
                                                               IInnerDownloadCallback callback) {

        int id = getId();
        Pair<Integer, SingleFileDownloader> pair = null;
        // Same duplicate check on the url. The target file is used as given, with no directory or
        // suffix added.
        if (!mKeys.containsValue(url)) {
            onStart(id, url, displayName, callback);
            mTargetFileTable.put(id, targetFile);
            SingleFileDownloader fd = new SingleFileDownloader(url, targetFile, id, mProgressHandler);
            mDownloaderList.add(fd);

            runDownloadList();

            pair = new Pair<Integer, SingleFileDownloader>(id, fd);
        }
        return pair;
    }

	/**
	 * An exception while starting the head is printed and swallowed, and the job stays at the head
	 * of the queue.
	 */
	private void runDownloadList() {
		if (!mDownloaderList.isEmpty()) {
			try {
				SingleFileDownloader fd = mDownloaderList.getFirst();
				if (!fd.isStarted()) {
					fd.download();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public boolean keyExist(String key) {
		// Hashtable.contains tests values, so this is the same as containsValue(key).
		return mKeys.contains(key);
	}

	/**
	 * Stops every queued job and empties the queue. onCancel then withdraws the updating
	 * notification and clears tracking for all updating ids.
	 */
	public void cancelDownload() {
		for (SingleFileDownloader fd : mDownloaderList) {
			fd.cancelDownload();
		}
		mDownloaderList.clear();
		onCancel();
	}
	
	/**
	 * These three methods act on the head of the queue; get(0) throws IndexOutOfBoundsException
	 * when the queue is empty.
	 */
	public void setStop(){
		mDownloaderList.get(0).setmIsStop();
	}
	
	public boolean isStop(){
		return mDownloaderList.get(0).ismIsStop();
	}
	
	public void setStop(boolean stop){
		mDownloaderList.get(0).setmIsStop(stop);
	}

	public void cancelDownload(int id) {
		String key = mKeys.get(id);
		for (SingleFileDownloader fd : mDownloaderList) {
			if (fd.getKey().equals(key)) {
				fd.cancelDownload();
				// The loop breaks right after the remove, so iteration never continues over the
				// changed list. runDownloadList then starts the new head if the cancelled job was
				// first.
				mDownloaderList.remove(fd);
				break;
			}
		}
		runDownloadList();
		onCancel(id);
	}

	/**
	 * Halts the job but leaves it queued and its id tracked, so continueDownload can restart it by
	 * the same id.
	 */
	public void stopDownload(int id) {
		String key = mKeys.get(id);
		for (SingleFileDownloader fd : mDownloaderList) {
			if (fd.getKey().equals(key)) {
				fd.cancelDownload();
				break;
			}
		}
	}

	public void continueDownload(int id) {
		String key = mKeys.get(id);
		for (SingleFileDownloader fd : mDownloaderList) {
			if (fd.getKey().equals(key)) {
				// download is called without checking isStarted.
				fd.download();
				break;
			}
		}
	}

	/**
	 * call this if the sdcard is removed, and the download will be stopped;
	 */
	public void onSdcardEject() {
		// Only the head can be running, so only the head is checked.
		if (!mDownloaderList.isEmpty()) {
			SingleFileDownloader fd = mDownloaderList.getFirst();
			if (fd.isSdcardAssociate()) {
				fd.forceStop();
			}
		}
	}

	public void retry() {
		if (TLog.DBG) {
			TLog.i(TAG, "retry");
		}
		// Worked order: failed ids move to the updating set and the failed set is emptied before
		// releaseStatus(STATUS_FAILED) runs. Its per-id loop then finds nothing, so the moved ids
		// keep their names, files and callbacks. Since the updating slot is non-null by then, the
		// downloader is not released.
		for (int id : mStatusIds[STATUS_FAILED]) {
			mStatusIds[STATUS_UPDATING].add(id);
		}
		mStatusIds[STATUS_FAILED].clear();
		if (mNotification[STATUS_UPDATING] == null) {
			mNotification[STATUS_UPDATING] = getUpdatingNotification();
		}
		if (mNeedShowUpdateNotification) {
			DownloadNotificationManager.getInst().notify(mNotification[STATUS_UPDATING]);
		}
		// Each parked job is reset and appended; the runDownloadList call at the end starts the
		// head if it has not started.
		for (SingleFileDownloader fd : mFailedDownloadList) {
			fd.reset();

			mDownloaderList.add(fd);
		}
		mFailedDownloadList.clear();

		if (mNotification[STATUS_FAILED] != null) {
			DownloadNotificationManager.getInst().cancel(mNotification[STATUS_FAILED]);
		}
		releaseStatus(STATUS_FAILED);
		runDownloadList();
	}

	protected abstract int getDownloaderType();

	protected File getDownloadDirectory(String appId) {
		return mContext.getFilesDir();
	}

	/**
	 * Registers the id in each table. A null callback is not stored, so later lookups find nothing
	 * and skip the callback.
	 */
	protected void onStart(int id, String key, String displayName, IInnerDownloadCallback callback) {
		if (TLog.DBG) {
			TLog.i(TAG, "id: " + id + ", key: " + key);
		}
		mStatusIds[STATUS_UPDATING].add(id);

		mDisplayNameTable.put(id, displayName);

		mKeys.put(id, key);

		if (callback != null) {
			mCallbackTable.put(id, callback);
		}

		if (mNotification[STATUS_UPDATING] == null) {
			mNotification[STATUS_UPDATING] = getUpdatingNotification();
		}

		if (mNeedShowUpdateNotification) {
			DownloadNotificationManager.getInst().notify(mNotification[STATUS_UPDATING]);
		}
	}

	protected void onProgress(int id, int progress, int received, int total) {
		mProgress.put(id, new Pair<Integer, Integer>(received, total));
		notifyProgress(id);
	}

	/**
	 * Throttle: progress is pushed at most once per 500 ms across all ids, and a dropped update is
	 * not replayed. Example: entries (30,100) and (20,300) sum to 50 of 400, so percent is
	 * 50*100/400 = 12. That aggregate goes to the callback of the reporting id.
	 */
	private void notifyProgress(int id) {
		long time = System.currentTimeMillis();
		if (time - mLastPromote >= 500L) {
			mLastPromote = time;
		} else {
			// less than 500ms, we won't notify the progress
			return;
		}
		int receivedSize = 0;
		int totalSize = 0;

		for (Enumeration<Pair<Integer, Integer>> e = mProgress.elements(); e.hasMoreElements();) {
			Pair<Integer, Integer> entry = e.nextElement();
			receivedSize += entry.first;
			totalSize += entry.second;
		}

		int percent = receivedSize * 100 / totalSize;
		IInnerDownloadCallback callback = mCallbackTable.get(id);
		if (null != callback) {
			callback.onDownloading(percent);
		}

		if (mNotification[STATUS_UPDATING] != null) {
			mNotification[STATUS_UPDATING].mProgress = percent;
			if (mNeedShowUpdateNotification) {
				DownloadNotificationManager.getInst().notify(mNotification[STATUS_UPDATING]);
			}
		}

	}

	protected void onFinished(int id) {
		if (TLog.DBG) {
			TLog.i(TAG, "finished id: " + id);
		}
		// If no id is left updating, the shared updating notification is cancelled and nulled, so
		// the next onStart builds a fresh one.
		mStatusIds[STATUS_UPDATING].remove(id);
		if (mStatusIds[STATUS_UPDATING].isEmpty()) {
			DownloadNotificationManager.getInst().cancel(mNotification[STATUS_UPDATING]);
			mNotification[STATUS_UPDATING] = null;
		}

		mStatusIds[STATUS_FINISHED].add(id);

		if (mNotification[STATUS_FINISHED] == null) {
			mNotification[STATUS_FINISHED] = getFinishedNotification();
		}

		// Pops the head without comparing keys, relying on only the head running.
		if (!mDownloaderList.isEmpty()) {
			try {
				mDownloaderList.removeFirst();
			} catch (NoSuchElementException e) {
				e.printStackTrace();
			}
		}

		IInnerDownloadCallback callback = mCallbackTable.get(id);
		if (null != callback) {
			// The target file entry is kept after a finish, so getFile(id) still resolves. The
			// callback is removed so it fires once.
			callback.onDownloadFinished(mKeys.get(id), mTargetFileTable.get(id).getAbsolutePath(),
					IInnerDownloadCallback.InnerDownloadResult.DownloadSuccess);
			mCallbackTable.remove(id);
		}

		mProgress.remove(id);

		mKeys.remove(id);

		// The next job is started before the finished notification is shown.
		runDownloadList();

		if (mNeedShowResultNotification) {
			DownloadNotificationManager.getInst().notify(mNotification[STATUS_FINISHED]);
		}
	}

	protected void onFailed(int id) {
		if (TLog.DBG) {
			TLog.i(TAG, "onFailed");
		}
		mStatusIds[STATUS_UPDATING].remove(id);
		if (mStatusIds[STATUS_UPDATING].isEmpty()) {
			DownloadNotificationManager.getInst().cancel(mNotification[STATUS_UPDATING]);
			mNotification[STATUS_UPDATING] = null;
		}

		mStatusIds[STATUS_FAILED].add(id);

		// When a failed notification already exists, its defaults are zeroed so reposting it adds
		// no default sound, vibration or lights. Otherwise a new one is built.
		if (mNotification[STATUS_FAILED] != null && mNotification[STATUS_FAILED].notification != null) {
			mNotification[STATUS_FAILED].notification.defaults = 0;
		} else {
			mNotification[STATUS_FAILED] = getFailedNotification();
		}

		if (!mDownloaderList.isEmpty()) {
			// Parked here so retry can requeue it.
			mFailedDownloadList.add(mDownloaderList.removeFirst());
		}

		IInnerDownloadCallback callback = mCallbackTable.get(id);
		if (null != callback) {
			callback.onDownloadFinished(mKeys.get(id), mTargetFileTable.get(id).getAbsolutePath(),
					IInnerDownloadCallback.InnerDownloadResult.ConnectTimeout);
			mCallbackTable.remove(id);
		}

		mProgress.remove(id);

		mKeys.remove(id);

		runDownloadList();

		if (mNeedShowResultNotification) {
			DownloadNotificationManager.getInst().notify(mNotification[STATUS_FAILED]);
		}
	}

	protected void onCancel() {
		if (mNotification[STATUS_UPDATING] != null) {
			DownloadNotificationManager.getInst().cancel(mNotification[STATUS_UPDATING]);
		}

		releaseStatus(STATUS_UPDATING);
		mProgress.clear();
	}

	/**
	 * The callback gets the cancel result but stays in mCallbackTable until releaseStatus removes
	 * it. The shared updating notification is cancelled even if other ids still run. releaseStatus
	 * also clears the whole updating id set, though table entries are removed for this id only.
	 */
	protected void onCancel(int id) {
		IInnerDownloadCallback callback = mCallbackTable.get(id);
		if (null != callback) {
			callback.onDownloadFinished(mKeys.get(id), mTargetFileTable.get(id).getAbsolutePath(),
					IInnerDownloadCallback.InnerDownloadResult.DownlaodCancel);
		}
		if (mNotification[STATUS_UPDATING] != null) {
			DownloadNotificationManager.getInst().cancel(mNotification[STATUS_UPDATING]);
		}
		releaseStatus(STATUS_UPDATING, id);
		mProgress.remove(id);

		mKeys.remove(id);

	}

	protected String getFullName(String appId) {
		return appId;
	}

	public void processPendingIntent(int action, int status, String appId) {

		if (TLog.DBG) {
			TLog.i(TAG, "pending action: " + action + ", status: " + status);
		}
		// Statuses up to STATUS_FAILED index the aggregate slots; higher ones look up the install
		// notification for appId.
		if (status <= STATUS_FAILED) {
			if (action == DownloadNotification.ACTION_RUN) {
				if (mNotification[status] != null) {
					mNotification[status].run();
				}
			} else if (action == DownloadNotification.ACTION_CANCEL) {
				if (mNotification[status] != null) {
					mNotification[status].cancel();
				}
			}
		} else {
			DownloadNotification notification = mInstallNotifications.get(appId);
			if (notification != null) {
				if (action == DownloadNotification.ACTION_RUN) {
					notification.run();
				} else if (action == DownloadNotification.ACTION_CANCEL) {
					notification.cancel();
				}
			}
		}
	}

	protected abstract DownloadNotification getUpdatingNotification();

	protected abstract DownloadNotification getFinishedNotification();

	protected abstract DownloadNotification getFailedNotification();

	/**
	 * Example: ids named A and B give "A,B,", and setLength trims the trailing comma to "A,B".
	 * HashSet order is unspecified, so the names may come out in any order.
	 */
	protected String getFilenames(int status) {
		HashSet<Integer> ids = mStatusIds[status];
		if (ids.isEmpty()) {
			return "";
		} else {
			StringBuilder builder = new StringBuilder();
			final String split = ",";
			for (int id : ids) {
				builder.append(mDisplayNameTable.get(id)).append(split);
			}
			builder.setLength(builder.length() - split.length());
			return builder.toString();
		}
	}

	protected int getCount(int status) {
		return mStatusIds[status].size();
	}

	protected void releaseStatus(int status, int id) {
		// Only statuses with an mNotification slot clear tables; for STATUS_INSTALL only its id
		// set is emptied.
		if (status < 3) {
			mNotification[status] = null;
			if (id == ALL_ID) {
				for (int statusId : mStatusIds[status]) {
					mDisplayNameTable.remove(statusId);
					mTargetFileTable.remove(statusId);
                    mKeys.remove(statusId);
                    mCallbackTable.remove(statusId);
				}
			} else {
				mDisplayNameTable.remove(id);
				mTargetFileTable.remove(id);
                mKeys.remove(id);
                mCallbackTable.remove(id);
			}
			if (status == STATUS_FAILED) {
				mFailedDownloadList.clear();
			}
		}
		mStatusIds[status].clear();

		// The downloader is released only when all three aggregate slots are null and no install
		// notification is held.
		boolean release = true;
		for (int i = 0; i < STATUS_INSTALL; i++) {
			if (mNotification[i] != null) {
				release = false;
				break;
			}
		}
		if (!(mInstallNotifications.isEmpty())) {
			release = false;
		}
		if (release) {
			releaseDownloader();
		}

	}

	protected void releaseStatus(int status) {
		releaseStatus(status, ALL_ID);
	}

	private void releaseDownloader() {
		DownloadManager.getInstance().releaseDownloader(getDownloaderType());
	}

	/**
	 * Returns null for an unknown id or after releaseStatus has removed the entry.
	 */
	protected File getFile(int id) {
		return mTargetFileTable.get(id);
	}
}
