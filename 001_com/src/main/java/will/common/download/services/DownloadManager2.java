/*
 * Runs one worker thread that schedules download tasks across three collections: a waiting queue,
 * an active list and a failed list, with tasks matched by download URL. Tasks come in through
 * enqueue, which saves them with DownloadDatabase, or through restoreTasks at start, which
 * rebuilds them from stored rows by status. The worker takes a queued task only while the active
 * list is empty. Each task's listener, built in createTask, feeds its callbacks back here to move
 * the task between collections and update the database. State changes go out as ACTION_DOWNLOAD
 * broadcasts whose "type" extra names the event, and stopAll pauses everything and waits for the
 * thread to end.
 */
package will.common.download.services;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.teltario.zenlife.R;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import will.common.download.constants.DownloadConstants;
import will.common.download.constants.DownloadDirectory;
import will.common.download.db.DownloadDatabase;
import will.common.download.error.DownloadStateException;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;

public class DownloadManager2 extends Thread {

	private static final int DEFAULT_PRIORITY = 1;
	/**
	 * Cap on the combined size of the waiting queue, active list and failed list; enqueue refuses
	 * new tasks once it is reached.
	 */
	private static final int MAX_TASKS = 100;

	private Context context;

	private TaskQueue taskQueue;
	private List<DownloadTask> activeTasks;
	private List<DownloadTask> failedTasks;
	/**
	 * Read by run() and TaskQueue.take(); once false, take() returns null within about one sleep
	 * period and the worker loop ends.
	 */
	private Boolean running = false;
	/**
	 * Shared by all tasks, so progress is throttled for the manager as a whole, not per task; it
	 * starts at 0, so the first progress event is sent.
	 */
	private long lastNotifyTime;
	private long notifyIntervalMs = 1500;

	public DownloadManager2(Context context) {
		this.context = context;
		this.taskQueue = new TaskQueue();
		this.activeTasks = new ArrayList<DownloadTask>();
		this.failedTasks = new ArrayList<DownloadTask>();
	}

	/**
	 * Thread.start may be called only once per instance, so a second call throws; restoreTasks
	 * refills the queue and failed list after the thread has started.
	 */
	public void startAll() {
		running = true;
		this.start();
		restoreTasks();
	}

	/**
	 * Clearing running first stops the worker from taking new tasks; join() then blocks the caller
	 * until take() sees the flag and run() returns.
	 */
	public void stopAll() {
		// 已失败或已暂停的任务，不处理
		running = false;
		pauseAll();
		try {
			join();
		} catch (InterruptedException e) {
		}
	}

	public boolean isRunning() {
		return running;
	}

	@Override
	public void run() {
		super.run();
		while (running) {
			// take() blocks until the active list is empty and a task is waiting. The task is
			// added to activeTasks before execute() because onTaskPaused acts only on tasks it
			// finds there.
			DownloadTask task = taskQueue.take();
			// take() returns null only after running has become false.
			if (task == null) {
				break;
			}
			activeTasks.add(task);
			task.execute();
		}
	}

	/**
	 * Re-broadcasts type 6 for every active, waiting and failed task so receivers can rebuild
	 * their lists; no task state changes.
	 */
	public void resumeAll() {
		for (int i = 0; i < activeTasks.size(); i++) {
			DownloadTask task = activeTasks.get(i);
			notifyStatus(task.getInfo(), 6);
		}
		for (int i = 0; i < taskQueue.size(); i++) {
			DownloadTask task = taskQueue.getTask(i);
			notifyStatus(task.getInfo(), 6);
		}
		for (int i = 0; i < failedTasks.size(); i++) {
			DownloadTask task = failedTasks.get(i);
			notifyStatus(task.getInfo(), 6);
		}
	}

	/**
	 * Matches on downloadUrl across all three collections. A task with a null URL never matches,
	 * and a null argument matches nothing.
	 */
	public boolean isTaskExists(String downloadUrl) {
		for (int i = 0; i < activeTasks.size(); i++) {
			DownloadTask task = activeTasks.get(i);
			if (task != null && task.getInfo().downloadUrl != null && task.getInfo().downloadUrl.equals(downloadUrl)) {
				return true;
			}
		}
		for (int i = 0; i < taskQueue.size(); i++) {
			DownloadTask task = taskQueue.getTask(i);
			if (task != null && task.getInfo().downloadUrl != null && task.getInfo().downloadUrl.equals(downloadUrl)) {
				return true;
			}
		}
		for (int i = 0; i < failedTasks.size(); i++) {
			DownloadTask task = failedTasks.get(i);
			if (task != null && task.getInfo().downloadUrl != null && task.getInfo().downloadUrl.equals(downloadUrl)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * With no writable SD card, or with 100 tasks already tracked, it only shows a toast. A
	 * malformed URL from createTask is logged and the task is dropped.
	 */
	public void enqueue(DownloadInfo downloadInfo) {
		if (!DownloadDirectory.hasSdCard()) {
			NetworkUtils2.showToast(context, "未发现SD卡");
			return;
		} else if (!DownloadDirectory.isSdCardWritable()) {
			NetworkUtils2.showToast(context, "SD卡不能读写");
			return;
		}
		if (getTotalCount() >= MAX_TASKS) {
			NetworkUtils2.showToast(context, "下载任务列表已满");
			return;
		}
		try {
			DownloadTask task = createTask(downloadInfo);
			this.addNewTask(task);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	public synchronized void pauseTask(DownloadInfo downloadInfo) {
		// 停止等待中的任务
		for (int i = 0; i < taskQueue.size(); i++) {
			DownloadTask task = taskQueue.getTask(i);
			if (task != null && task.getInfo().downloadUrl != null
					&& task.getInfo().downloadUrl.equals(downloadInfo.downloadUrl)) {
				moveToFailed(task);
			}
		}
		// 停止下载中的任务
		for (int i = 0; i < activeTasks.size(); i++) {
			DownloadTask task = activeTasks.get(i);
			if (task != null && task.getInfo().downloadUrl != null
					&& task.getInfo().downloadUrl.equals(downloadInfo.downloadUrl)) {
				// Only the first matching active task is stopped; onTaskError records it as failed
				// with a null error.
				onTaskError(task, null);
				break;
			}
		}
	}

	public synchronized void pauseAll() {
		// 停止等待中的任务
		for (int i = 0; i < taskQueue.size(); i++) {
			DownloadTask task = taskQueue.getTask(i);
			if (task != null) {
				moveToFailed(task);
				i--;
			}
		}
		// 停止下载中的任务
		for (int i = 0; i < activeTasks.size(); i++) {
			DownloadTask task = activeTasks.get(i);
			if (task != null) {
				onTaskError(task, null);
				i--;
			}
		}
	}

	/**
	 * Returns after the first match in the active or waiting list, but keeps looping past a match
	 * in the failed list. removeTask cancels the download, deletes its files and database row, and
	 * broadcasts type 4.
	 */
	public synchronized void cancelTask(DownloadInfo downloadInfo) {
		// 删除下载中的任务
		for (int i = 0; i < activeTasks.size(); i++) {
			DownloadTask task = activeTasks.get(i);
			if (task != null && task.getInfo().downloadUrl != null && task.getInfo().downloadUrl.equals(downloadInfo.downloadUrl)) {
				activeTasks.remove(task);
				removeTask(task);
				return;
			}
		}
		// 删除等待中的任务
		for (int i = 0; i < taskQueue.size(); i++) {
			DownloadTask task = taskQueue.getTask(i);
			if (task != null && task.getInfo().downloadUrl != null && task.getInfo().downloadUrl.equals(downloadInfo.downloadUrl)) {
				taskQueue.remove(task);
				removeTask(task);
				return;
			}
		}
		// 删除失败的任务
		for (int i = 0; i < failedTasks.size(); i++) {
			DownloadTask task = failedTasks.get(i);
			if (task != null && task.getInfo().downloadUrl != null && task.getInfo().downloadUrl.equals(downloadInfo.downloadUrl)) {
				failedTasks.remove(task);
				removeTask(task);
			}
		}
	}

	/**
	 * Only failed tasks are requeued, through resetTask; a waiting or active task with this URL is
	 * left alone.
	 */
	public synchronized void restartTask(DownloadInfo downloadInfo) {
		// 如果任务失败，重新排到等待队列中
		for (int i = 0; i < failedTasks.size(); i++) {
			DownloadTask task = failedTasks.get(i);
			if (task != null && task.getInfo().downloadUrl != null && task.getInfo().downloadUrl.equals(downloadInfo.downloadUrl)) {
				resetTask(task);
			}
		}
	}

	/**
	 * Sends the same intent twice: a global broadcast limited to this app's package, and a local
	 * broadcast, which is the one DownloadService's receiver is registered for.
	 */
	private void notifyStatus(DownloadInfo info, int what) {
		Intent nofityIntent = new Intent(DownloadConstants.ACTION_DOWNLOAD);
		nofityIntent.putExtra("type", what);
		nofityIntent.putExtra("downloadInfo", info);
		if (context != null) {
			nofityIntent.setPackage(context.getPackageName());
		}
		context.sendBroadcast(nofityIntent);
		LocalBroadcastManager.getInstance(context).sendBroadcast(nofityIntent);
	}

	private void restoreTasks() {
		// Stored status 0 goes back to the waiting queue and status 1 to the failed list. Other
		// statuses, such as the 2 set when a download finishes, are not restored.
		ArrayList<DownloadInfo> downloads = DownloadDatabase.getDownloads(false);
		if (downloads.size() >= 0) {
			for (DownloadInfo info : downloads) {
				if (info.status == 0) {
					try {
						DownloadTask task = createTask(info);
						taskQueue.offer(task);
						this.notifyStatus(info, 6);
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
				} else if (info.status == 1) {
					try {
						DownloadTask task = createTask(info);
						failedTasks.add(task);
						this.notifyStatus(task.getInfo(), 6);
					} catch (Exception e) {
					}
				}
			}
		}
	}

	private void addNewTask(DownloadTask task) {
		// Starts the worker thread on first use. Only an untracked URL is written to the database,
		// announced with type 6 and queued; a duplicate gets a toast.
		if (!this.isAlive()) {
			this.startAll();
		}
		if (!isTaskExists(task.getInfo().downloadUrl)) {
			DownloadDatabase.insertDownload(task.getInfo());
			this.notifyStatus(task.getInfo(), 6);
			taskQueue.offer(task);
		} else {
			NetworkUtils2.showToast(context, context.getString(R.string.zl_exist_downloading_list));
		}
	}

	private void removeTask(DownloadTask task) {
		task.cancelDownload();
		task.deleteFiles();
		DownloadDatabase.deleteDownload(task.getInfo()._id);
		this.notifyStatus(task.getInfo(), 4);
		
	}

	private synchronized void onProgress(DownloadTask task) {
		// 如果最后一次Notify的时间没有超过指定的时间间隔，不进行广播
		if ((System.currentTimeMillis() - lastNotifyTime) <= notifyIntervalMs) {
			return;
		}
		DownloadInfo info = task.getInfo();
		info.downloadSpeed = task.getSpeed();
		info.downloadSize = task.getTotalDownloaded();
		info.totalSize = task.getTotalSize();
		info.downloadPercent = (int) task.getPercent();
		this.notifyStatus(info, DownloadConstants.MSG_PROGRESS);
		lastNotifyTime = System.currentTimeMillis();
	}

	/**
	 * Opposite of moveToFailed: the same task object goes back into the queue, with status 0 in
	 * memory and in the database, and receivers get type 5.
	 */
	private synchronized void resetTask(DownloadTask task) {
		if (task != null) {
			failedTasks.remove(task);
			taskQueue.offer(task);
			task.getInfo().status = 0;
			DownloadDatabase.updateStatus(task.getInfo()._id, 0, "");
			this.notifyStatus(task.getInfo(), 5);
		}
	}

	/**
	 * Reached on completion and on a DownloadStateException. It does nothing unless the task is
	 * still active; otherwise it sets status 2 and broadcasts type 1 (MSG_COMPLETE).
	 */
	private synchronized void onTaskPaused(DownloadTask task) {
		if (activeTasks.contains(task)) {
			task.getInfo().status = 2;
			activeTasks.remove(task);
			DownloadDatabase.updateDownload(task.getInfo(), 2, "");
			this.notifyStatus(task.getInfo(), 1);
		}
	}

	/**
	 * The stopped task is not reused: a new DownloadTask is built from the same info, marked
	 * status 1 and put in failedTasks, and the error (null for pauses and cancels) is stored and
	 * broadcast with type 3. If createTask throws, the task has already left activeTasks and is
	 * not added to failedTasks.
	 */
	private synchronized void onTaskError(DownloadTask task, String error) {
		if (task != null) {
			task.cancelDownload();
			try {
				activeTasks.remove(task);
				DownloadTask newTask = createTask(task.getInfo());
				newTask.getInfo().status = 1;
				failedTasks.add(newTask);
				DownloadDatabase.updateDownload(newTask.getInfo(), 1, error);
				DownloadInfo info = newTask.getInfo();
				info.error = error;
				this.notifyStatus(info, 3);
			} catch (MalformedURLException e) {

			} catch (Exception e) {

			}
		}
	}

	/**
	 * Waiting-queue version of onTaskError: it takes the task out of the queue and stores an empty
	 * error string.
	 */
	private synchronized void moveToFailed(DownloadTask task) {
		if (task != null) {
			task.cancelDownload();
			try {
				taskQueue.remove(task);
				DownloadTask newTask = createTask(task.getInfo());
				newTask.getInfo().status = 1;
				failedTasks.add(newTask);
				DownloadDatabase.updateDownload(newTask.getInfo(), 1, "");
				this.notifyStatus(newTask.getInfo(), 3);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
	}

	private int getActiveCount() {
		return taskQueue.size();
	}

	private int getWaitingCount() {
		return activeTasks.size();
	}

	private int getFailedCount() {
		return failedTasks.size();
	}

	private int getTotalCount() {
		return getActiveCount() + getWaitingCount() + getFailedCount();
	}

	/**
	 * Each task gets its own listener that routes events back here: start broadcasts type 10,
	 * progress goes through the throttle, completion goes to onTaskPaused and cancellation to
	 * onTaskError.
	 */
	private DownloadTask createTask(DownloadInfo downloadInfo) throws MalformedURLException {
		DownloadTaskListener listener = new DownloadTaskListener() {

			@Override
			public void onProgress(DownloadTask task) {
				DownloadManager2.this.onProgress(task);
			}

			@Override
			public void onStart(DownloadTask task) {
				DownloadManager2.this.notifyStatus(task.getInfo(), 10);
			}

			@Override
			public void onComplete(DownloadTask task) {
				DownloadManager2.this.onTaskPaused(task);
			}

			@Override
			public void onCancel(DownloadTask task) {
				DownloadManager2.this.onTaskError(task, null);
			}

			@Override
			public void onError(DownloadTask task, Throwable error) {
				String errMsg = null;
				if (error != null) {
					errMsg = error.getMessage();
					// A DownloadStateException message is kept on the info and handled as a pause.
					// Any other error, or a null one, goes to onTaskError with its message.
					if (error != null && error instanceof DownloadStateException) {
						task.getInfo().setError(errMsg);
						DownloadManager2.this.onTaskPaused(task);
						return;
					}
				}
				DownloadManager2.this.onTaskError(task, errMsg);
			}
		};
		return new DownloadTask(context, downloadInfo, DownloadDirectory.getDownloadDirectory(downloadInfo.downloadDir), listener);
	}

	/**
	 * Waiting tasks in FIFO order. It reads the manager's running flag and activeTasks, so take()
	 * hands out a task only while nothing is active.
	 */
	private class TaskQueue {

		private Queue<DownloadTask> queue = new LinkedList<DownloadTask>();

		public TaskQueue() {
		}

		public void offer(DownloadTask task) {
			queue.offer(task);
		}

		/**
		 * Pop a task from queue, or null once the manager is stopped.
		 */
		public DownloadTask take() {
			// Polls once a second: it waits while a task is active or the queue is empty, and
			// returns null once running is false.
			while (running) {
				if (activeTasks.size() < 1) {
					DownloadTask task = queue.poll();
					if (task != null) {
						return task;
					}
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		public DownloadTask getTask(int position) {
			// The LinkedList cast gives index access, which Queue lacks; a position at or past
			// size() returns null instead of throwing.
			return position >= size() ? null : ((LinkedList<DownloadTask>) queue).get(position);
		}

		public int size() {
			return queue.size();
		}

		public boolean removeAt(int position) {
			DownloadTask task = getTask(position);
			return queue.remove(task);
		}

		public boolean remove(DownloadTask task) {
			return queue.remove(task);
		}

	}

}
