/*
 * Bound service that starts song downloads, tracks them in static maps keyed by a download id, and
 * relays each DownloadTask's events to one registered DownloadCallback. A client binds through
 * DownloadBinder, sets the callback, then calls startDownload, and the task reports back through
 * the DownloadListener2 methods. On success the song is marked downloaded, given a path under the
 * download directory and handed to the media scanner. After scanning, the media store entry gets
 * artist and album, and a download_update broadcast is sent. The downloadId field is shared by
 * startDownload, onSuccess and the scan methods.
 */
package com.gg.migumusic.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.widget.Toast;

import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.bean.DownloadBean;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.database.MusicDatabaseHelper;
import com.gg.migumusic.download.DownloadDir;
import com.gg.migumusic.download.DownloadTask;
import com.gg.migumusic.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @类描述:下载服务
 **/

public class DownloadService extends Service implements DownloadTask.DownloadListener2 {
    private int type;
    private String qualityName;
    /**
     * Id of the download most recently started or finished; scanDownloadedFile, updateMediaStore
     * and the broadcast extras read this field rather than a parameter.
     */
    private String downloadId;
    private Intent intent;
    private MusicDatabaseHelper database;

    private Context context;

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return new DownloadBinder();
    }

    // 按downloadId保存下载任务，防止重复下载
    public static HashMap<String, AsyncTask> downloadTasks = new HashMap<String, AsyncTask>();
    /**
     * Bean for each download in progress, so progress can be stored on it and onSuccess can
     * recover its Music; entries are removed only in onSuccess.
     */
    public static HashMap<String, DownloadBean> downloadBeans = new HashMap<String, DownloadBean>();

    public interface DownloadCallback {
        public void onDownLoadStart(String downloadId);

        public void onDownLoadLoad(String downloadId, long totalSize,
                                   long loadedData);

        public void onDownLoadFinish(DownloadBean bean, String downloadId);

        public void onDownLoadCancle(String downloadId);

        public void onDownLoadFailed(String downloadId, Exception e);
    }

    /**
     * Single receiver of all download events; it must be set through setCallback before any task
     * reports, because every listener method calls it directly.
     */
    DownloadCallback callback;

    @Override
    public void onCreate() {
        super.onCreate();
        database = new MusicDatabaseHelper(this);
        ArrayList<Music> downloadPlayList = database.getMusicList("downloaded_music");

        for (int i = 0; i < downloadPlayList.size(); i++) {
            DownloadBean bean = new DownloadBean();
            bean.setMusic(downloadPlayList.get(i));
        }
        // Kept for the Toast in startDownload and the scan broadcast sent on versions before
        // KitKat.
        context = this;
    }

    /**
     * A type of 1, 2 or 3 picks the quality label and which of the music's Durl2, Durl3 or Durl4
     * is fetched; any type other than 1 or 2 fetches Durl4.
     */
    public void startDownload(Music music, int type) {
        this.type = type;
        if (this.type == 1) {
            qualityName = "标清";
        } else if (this.type == 2) {
            qualityName = "高清";
        } else if (this.type == 3) {
            qualityName = "超清";
        }

        // The id doubles as the file name: for song X by singer Y at type 2 it is X-Y- followed by
        // the type-2 label, and the file is saved as that plus .mp3.
        downloadId = music.getMusicName() + "-" + music.getSongerName() + "-" + qualityName;//文件名
        // 重复下载判断
        for (int i = 0; i < MainActivity.downloadPlayList.size(); i++) {
            // A song counts as already downloaded when any URI in MainActivity's downloaded list
            // contains this id, so the same song at another quality still downloads.
            if (MainActivity.downloadPlayList.get(i).getUri().contains(downloadId)) {
                Toast.makeText(context, "此音质的歌已下载", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Calling again for an id that is still downloading cancels that task rather than starting
        // a second one; its map entries are not touched here.
        if (downloadTasks.containsKey(downloadId)) {
            AsyncTask task = downloadTasks.get(downloadId);
            task.cancel(true);
        } else {
            DownloadBean bean = new DownloadBean();
            bean.setMusic(music);
            bean.setDownloadid(downloadId);
            bean.setType(type);
            downloadBeans.put(downloadId, bean);

            DownloadTask task = new DownloadTask(downloadId);
            task.setListener(this);

            if (type == 1) {
                LogUtil.e("music.getDurl2()", "" + music.getDurl2());
                // The thread-pool executor lets several downloads run at once instead of queuing
                // on AsyncTask's serial executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, music.getDurl2());

            } else if (type == 2) {
                LogUtil.e("music.getDurl2()", "" + music.getDurl3());
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, music.getDurl3());

            } else {
                LogUtil.e("music.getDurl2()", "" + music.getDurl4());
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, music.getDurl4());

            }
            downloadTasks.put(downloadId, task);

        }
    }

    @Override
    public void onSuccess(String downloadid) {
        // Removing both entries lets the same id be downloaded again later; the bean's Music is
        // then flagged as downloaded and pointed at the saved file.
        downloadTasks.remove(downloadid);
        DownloadBean bean = downloadBeans.remove(downloadid);

        bean.getMusic().setIsDownload(1);
        bean.getMusic().setUri(DownloadDir.getDownloadDir() + File.separator + downloadid + ".mp3");

        callback.onDownLoadFinish(bean, downloadid);
        // The scan reads the downloadId field, so it is pointed at the download that finished
        // rather than at the one started last.
        downloadId = downloadid;
        scanDownloadedFile(bean.getMusic());
    }

    @Override
    public void onStart(String downloadid) {
        callback.onDownLoadStart(downloadid);
    }

    @Override
    public void onProgress(String downloadid, long totalSize, long loadedData) {
        // The loaded byte count is stored on the bean before being forwarded.
        downloadBeans.get(downloadid).setDownloadLenght(loadedData);

        callback.onDownLoadLoad(downloadid, totalSize, loadedData);
    }

    @Override
    public void onFinish(String downloadid) {
        // The task's onFinish reaches the client as a cancel.
        callback.onDownLoadCancle(downloadid);
    }

    @Override
    public void onError(String downloadid, Exception e) {
        callback.onDownLoadFailed(downloadid, e);
    }

    public void setCallback(DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    /**
     * 更新下载歌曲在媒体库中的歌手和专辑信息
     */

    public void updateMediaStore(Music music) {


        final Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        LogUtil.e("URI", "" + uri);
//如果存在就去更新
        ContentValues cv = new ContentValues();

        // Only media store rows whose TITLE equals the current downloadId are changed, getting
        // artist and album from the Music and being flagged as music.
        cv.put(MediaStore.Audio.Media.ARTIST, music.getSongerName());
        cv.put(MediaStore.Audio.Media.ALBUM, music.getAlbum());
        cv.put(MediaStore.Audio.Media.IS_MUSIC, true);
        LogUtil.e("ARTIST", "" + music.getSongerName());
        getApplicationContext().getContentResolver().update(uri, cv,
                MediaStore.Audio.Media.TITLE + "=?", new String[]{downloadId});//downloadId是名字
        LogUtil.e("downloadId", "" + downloadId);

    }


    public void scanDownloadedFile(final Music music) {
        // From KitKat on, the metadata update and the download_update broadcast run in the
        // scan-completed callback, so they happen after the file is in the media store; older
        // versions only send the scan-file broadcast, with no update or broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{DownloadDir.getDownloadDir() + File.separator + downloadId + ".mp3"}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            updateMediaStore(music);
                            /*将下载后的歌曲添加到本地音乐列表*/
                            Intent updateIntent = new Intent();
                            // The name extra comes from the field at the moment the scan
                            // completes, not when the scan was requested.
                            updateIntent.putExtra("name", downloadId);
                            updateIntent.putExtra("music", music);
                            updateIntent.setAction("download_update");
                            sendBroadcast(updateIntent);

                        }
                    });
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + DownloadDir.getDownloadDir() + File.separator + downloadId + ".mp3")));
        }

    }

    /**
     * 系统重新扫描文件更新到媒体数据库
     *
     * @param context
     * @param downloadId
     * @param music
     */

    public void notifyScanned(Context context, String downloadId, final Music music) {
        // Unlike scanDownloadedFile, this builds the file path from the downloadId argument but
        // sends the field value as the name extra, and it updates the media store right after
        // sending the scan broadcast instead of waiting for the scan to finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(DownloadDir.getDownloadDir() + File.separator + downloadId + ".mp3");
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            updateMediaStore(music);
            Intent intent = new Intent();
            intent.putExtra("name", this.downloadId);
            intent.putExtra("music", music);
            intent.setAction("download_update");
            sendBroadcast(intent);
        } else {
            // Before KitKat only the scan broadcast is sent, with no media store update or
            // download_update broadcast.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + DownloadDir.getDownloadDir() + File.separator + downloadId + ".mp3")));
        }
    }

}
