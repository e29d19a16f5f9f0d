/*
 * Downloads one URL on an AsyncTask worker thread into taskId.mp3 inside the download folder,
 * reporting to a DownloadListener2. A missing file gets the whole body; an existing one is resumed
 * with a Range header and a RandomAccessFile positioned at its end. setListener must be called
 * before execute, since every lifecycle callback uses the listener without a null check.
 */
package com.gg.migumusic.download;

import android.os.AsyncTask;

import com.gg.migumusic.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;

/**
 * Takes URL strings, publishes Integer (downloaded, total) pairs and returns a Long that is always
 * null.
 */
public class DownloadTask extends AsyncTask<String, Integer, Long> {
    private static final String TAG = "DownloadAsyncTask";

    private String taskId;
    /**
     * Last forwarded percentage, starting at 0, so the first forward happens at 1%.
     */
    int lastPercent;
    DownloadListener2 listener;

    public DownloadTask(String taskId) {
        this.taskId = taskId;
    }

    @Override
    protected Long doInBackground(String... uri) {
        LogUtil.e(TAG, "downloading");

        InputStream is = null;
        OutputStream ostream = null;
        RandomAccessFile localFile = null;
        String url = uri[0];
        if (url != null) {
            HttpClient client = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            //创建目录
            File downloadDirFile = new File(DownloadDir.getDownloadDir());
            if (!downloadDirFile.exists()) {
                downloadDirFile.mkdir();
            }
            File file = new File(DownloadDir.getDownloadDir() + File.separator + taskId + ".mp3");
            try {
                HttpResponse response;
                if (!file.exists()) {//新文件下载
                    // Opening the stream creates the file before the request, so if the request
                    // fails an empty file is left and the next run takes the resume branch from
                    // byte 0.
                    ostream = new FileOutputStream(file);
                    response = client.execute(httpGet);
                    is = response.getEntity().getContent();//获取下载数据
                    file.createNewFile();//创建文件
                    byte[] buffer = new byte[1024];
                    int readSize = 0;
                    // getContentLength is -1 when the length is unknown; then every percentage is
                    // negative and onProgressUpdate forwards nothing.
                    long totalLength = response.getEntity().getContentLength();
                    int readedLength = 0;
                    while ((readSize = is.read(buffer)) != -1) {
                        ostream.write(buffer, 0, readSize);
                        readedLength += readSize;
                        // 两个参数 当前已下载 总大小
                        publishProgress(readedLength, (int) totalLength);

                        // Cancellation is checked after each chunk is written; onFinish runs on
                        // this background thread and the partial file stays for a later resume.
                        if (isCancelled()) {
                            LogUtil.e("isCancelled", "true1" + readedLength + "");
                            listener.onFinish(taskId);
                            break;
                        }
                    }
                    ostream.flush();
                } else {//断点续传

                    long readedSize = file.length();//已下载的长度
                    LogUtil.e("已经下载文件大小", readedSize + "");
                    // Asks for the bytes from the current length to the end, e.g. 4096 bytes on
                    // disk gives bytes=4096-.
                    String rangeValue = "bytes=" + readedSize + "-";
                    Header header = new BasicHeader("Range", rangeValue);
                    httpGet.addHeader(header);
                    response = client.execute(httpGet);
                    is = response.getEntity().getContent();//获取下载数据
                    // Counts on the body holding only the requested remainder: 4096 on disk plus a
                    // 6144-byte body gives a total of 10240.
                    long totalLength = readedSize + response.getEntity().getContentLength();
                    localFile = new RandomAccessFile(file, "rw");
                    localFile.seek(readedSize);
                    byte[] buffer = new byte[1024];
                    int readSize = 0;// 一次读取的长度
                    int readedLength = (int) readedSize;
                    while ((readSize = is.read(buffer)) != -1) {
                        localFile.write(buffer, 0, readSize);
                        readedLength += readSize;
                        publishProgress(readedLength, (int) totalLength);
                        if (isCancelled()) {
                            LogUtil.e("isCancelled", "true2" + readedLength + "");
                            listener.onFinish(taskId);
                            break;
                        }
                    }
                }
            } catch (MalformedURLException e) {//错误信息接口回调
                LogUtil.e(TAG, e.getMessage());
                listener.onError(taskId, e);
            } catch (IOException e) {//错误信息接口回调
                LogUtil.e(TAG, e.getMessage());
                listener.onError(taskId, e);
            } finally {//数据流释放
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (ostream != null) {
                        ostream.close();
                    }
                    if (localFile != null) {
                        localFile.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 任务取消时回调此方法
     */
    @Override
    protected void onCancelled() {
        // AsyncTask runs this on the UI thread instead of onPostExecute once the task is
        // cancelled, so a cancelled task never reaches onSuccess.
        LogUtil.e(TAG, "onCancelled");
    }

    @Override
    protected void onPreExecute() {
        LogUtil.e(TAG, "download begin ");
        super.onPreExecute();
        listener.onStart(taskId);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The *1.0 avoids integer division: (2560, 10240) gives 0.25 * 100 = 25.
        int currentposition = (int) (values[0] * 1.0 / values[1] * 100);
        int notifcaionDiffInPercents = currentposition - lastPercent;
        // Forwards only when the truncated percent has risen by at least one since the last
        // forward; the listener gets the total first, then the current size.
        if (notifcaionDiffInPercents >= 1) {
            lastPercent = currentposition;
            LogUtil.e(TAG, "downloading " + " id " + " " + taskId + "  " + lastPercent);
            listener.onProgress(taskId, values[1], values[0]);
        }
    }


    @Override
    protected void onPostExecute(Long aLong) {
        LogUtil.e(TAG, "download success " + aLong);
        super.onPostExecute(aLong);
        listener.onSuccess(taskId);
    }

    public void setListener(DownloadListener2 downLoadCallback) {
        this.listener = downLoadCallback;
    }

    /**
     * onStart, onProgress and onSuccess are called on the UI thread, while onError and onFinish
     * come from the background thread; onSuccess receives the taskId.
     */
    public interface DownloadListener2 {
        public void onStart(String id);

        public void onProgress(String id, long total, long currentSize);

        public void onError(String id, Exception e);

        public void onFinish(String id);

        public void onSuccess(String audioInfo);
    }
}
