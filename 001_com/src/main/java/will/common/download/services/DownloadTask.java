/*
 * Downloads one file over HTTP on a background thread, follows redirects, resumes from a partial
 * file and reports progress to a DownloadTaskListener. The constructor fixes the target and
 * temporary paths, onPreExecute records the start time, and doInBackground runs fetchFile, which
 * streams the body through copyStream into the temporary file. onPostExecute then either renames
 * that file to the target or reports failure. Background exceptions are kept in error rather than
 * thrown, and a result of -1, a stored error or the cancel flag selects the failure path. Progress
 * values travel from the writing file subclass through publishProgress into onProgressUpdate,
 * which derives percent and speed.
 */
package will.common.download.services;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.utils.DeviceInfoUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;

import will.common.download.http.DownloadHttpClient;
import will.common.download.constants.DownloadDirectory;
import will.utils.NetworkUtils2;
import will.common.download.error.DownloadIOException;
import will.common.download.error.DownloadStateException;
import will.common.download.models.DownloadInfo;

public class DownloadTask extends AsyncTask<Void, Integer, Long> {

    private static final String TAG = "DownloadTask";
    private static final boolean DEBUG = true;
    /**
     * Thirty seconds in milliseconds, the same window copyStream uses as a literal when it decides
     * a download has stalled.
     */
    public static final int STALL_TIMEOUT_MS = 30 * 1000;
    private Context context;
    private DownloadTaskListener listener;
    private long startTime;
    private Throwable error = null;
    /**
     * Bytes per millisecond, set in onProgressUpdate; integer division makes it 0 below about 1000
     * bytes per second, and copyStream treats that as a stall.
     */
    private long speed;
    /**
     * Set by cancelDownload or onCancelled; copyStream polls it to stop reading, and onPostExecute
     * checks it to report onCancel.
     */
    private boolean cancelled = false;
    private String url;
    private long totalSize;
    /**
     * Bytes written in the current run only; resumeOffset holds what an earlier run left in the
     * temporary file.
     */
    private long currentBytes;
    private long percent;
    private File targetFile;
    private File tempFile;
    private HttpResponse response;
    private DownloadHttpClient httpClient;
    private HttpGet request;
    private RandomAccessFile randomAccessFile;
    /**
     * Length of the temporary file when the resumed request was sent, so whole-file totals add it
     * to currentBytes.
     */
    private long resumeOffset;
    private DownloadInfo info;
    private long elapsedTime;
    /**
     * URLs already redirected away from; seeing one again means a redirect loop, so fetchFile
     * fails instead of recursing forever.
     */
    private final Set<String> redirectedUrls = new HashSet<String>();

    /**
     * Partial data sits beside the target under this suffix and is renamed only after a complete
     * download.
     */
    private static final String TEMP_SUFFIX = ".download";

    public DownloadInfo getInfo() {
        return info;
    }

    /**
     * The flag is needed as well as the AsyncTask cancel, because the copy loop and the
     * completeness check read the flag.
     */
    public void cancelDownload() {
        try {
            cancel(true);
        } catch (Exception e) {
        }
        cancelled = true;
    }

    /**
     * Unlike deleteFiles, this checks existence first and swallows any exception, so cleanup code
     * can call it without failing.
     */
    public void deleteDownloadFiles() {
        try {
            if (targetFile.exists()) {
                targetFile.delete();
            }
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected Long doInBackground(Void... params) {
        // Stays -1 when fetchFile throws, and onPostExecute treats -1 as failure.
        long fileLen = -1L;
        // Each exception is stored rather than rethrown, so onPostExecute can hand it to the
        // listener on the main thread.
        try {
            fileLen = fetchFile();
        } catch (NetworkErrorException e) {
            error = e;
        } catch (DownloadStateException e) {
            error = e;
        } catch (DownloadIOException e) {
            error = e;
        } catch (IOException e) {
            error = e;
        } catch (IllegalArgumentException e) {
            error = e;
        } catch (Exception e) {
            error = e;
        } finally {
            // copyStream releases the client itself and nulls the field, so this release only
            // covers failures before or during the request.
            if (httpClient != null)
                httpClient.release();
        }
        return fileLen;
    }

    // Two values announce the total size; a single value is the number of bytes written so far.
    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (progress.length > 1) {
            totalSize = progress[1];
            // A size of -1 means the response had no Content-Length; the listener then gets
            // onError with whatever error is stored, which may be null.
            if (totalSize == -1) {
                if (listener != null)
                    listener.onError(this, error);
            }
        } else {
            // Elapsed time counts from onPreExecute, so connection setup is included in the speed.
            elapsedTime = System.currentTimeMillis() - startTime;
            currentBytes = progress[0];
            // Percent covers the whole file: with totalSize 1000, resumeOffset 400 and 100 new
            // bytes, (100 + 400) * 100 / 1000 = 50.
            percent = (currentBytes + resumeOffset) * 100 / totalSize;
            // Speed counts only this run's bytes: 60000 bytes after 20000 ms gives 3 bytes per
            // millisecond.
            speed = currentBytes / elapsedTime;
            if (listener != null)
                listener.onProgress(this);
        }
    }

    public boolean isUserCancelled() {
        return cancelled;
    }

    public long getPercent() {
        return percent;
    }

    public long getTotalDownloaded() {
        return currentBytes + resumeOffset;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getSpeed() {
        return speed;
    }

    @Override
    protected void onPostExecute(Long result) {
        // A cancel takes precedence over an error, so a cancelled download reports onCancel even
        // when an exception was stored.
        if (result == -1 || cancelled || error != null) {
            if (error != null) {
                Log.v(TAG, "Download failed." + error.getMessage());
            }

            if (listener != null) {
                if (cancelled)
                    listener.onCancel(this);
                else
                    listener.onError(this, error);
            }
        } else {
            // The temporary file is promoted to the final name only when the result is not -1 and
            // there is no error and no cancel.
            tempFile.renameTo(targetFile);
            if (listener != null)
                listener.onComplete(this);
        }
    }

    public DownloadTask(Context context, DownloadInfo info, String saveFolder, DownloadTaskListener listener)
            throws MalformedURLException {
        this.info = info;

        // The request URL comes from buildDownloadUrl applied to info.downloadUrl rather than
        // being used as given; redirects may replace it later.
        url = DeviceInfoUtils.buildDownloadUrl(context, this.info, this.info.downloadUrl);
        Log.d("DL_TRACE", "getDownloadStr NEW URL>> " + url);

        this.listener = listener;
        final String targetFileName = info.fileName;
        targetFile = new File(saveFolder, targetFileName);
        tempFile = new File(saveFolder, targetFileName + TEMP_SUFFIX);
        // Resolving "." under saveFolder gives the folder's own canonical path for the containment
        // check.
        final File baseFolder = new File(saveFolder, ".");
        // Rejects names such as "../x" that would put either file outside saveFolder.
        if (!isInsideFolder(baseFolder, targetFile) || !isInsideFolder(baseFolder, tempFile)) {
            throw new IllegalArgumentException("Invalid download file name: " + targetFileName);
        }
        this.context = context;
    }

    /**
     * Compares canonical paths after appending a separator to the folder, so "/sd/dl2/a" is not
     * inside "/sd/dl" because "/sd/dl/" is not its prefix, while "/sd/dl/a" is; any IOException
     * counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            if (!folderPath.endsWith(File.separator)) {
                folderPath = folderPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }

    public DownloadTask(Context context, DownloadInfo info, String saveFolder) throws MalformedURLException {
        this(context, info, saveFolder, null);
    }

    /** Removes the downloaded file and the partial one. */
    public void deleteFiles() {
        targetFile.delete();
        tempFile.delete();
    }

    public DownloadTaskListener getListener() {
        return listener;
    }

    @Override
    protected void onPreExecute() {
        startTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onStart(this);
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        cancelled = true;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    private static final int BUFFER_SIZE = 8192;

    // Publishes the running count of written bytes as progress after every write.
    private final class ProgressRandomAccessFile extends RandomAccessFile {

        /**
         * Counts only bytes written through this instance and starts at 0 even when it appends to
         * an existing partial file.
         */
        private int bytesWritten = 0;

        public ProgressRandomAccessFile(File file, String mode) throws FileNotFoundException {
            super(file, mode);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);
            bytesWritten = bytesWritten + count;
            // A single published value goes to the byte-count branch of onProgressUpdate.
            publishProgress(bytesWritten);
        }

    }

    private long fetchFile() throws NetworkErrorException, IOException, DownloadStateException, DownloadIOException {
        if (DEBUG)
            Log.v(TAG, "totalSize: " + totalSize);
        // Fails fast before any connection is opened when no network is reported.
        if (!NetworkUtils2.isNetworkAvailable(context))
            throw new NetworkErrorException(context.getString(R.string.error_network_timeout));
        Log.d("DL_TRACE", "download URL>> " + url);
        // Each call creates a new client, including the recursive calls after a redirect, which
        // release the previous client first.
        httpClient = DownloadHttpClient.create(TAG);
        System.out.println("url: download " + url);
        request = new HttpGet(url);
        response = httpClient.execute(request);

        // Status codes 301, 302 and 307 are followed manually by reading the last Location header.
        if (response.getStatusLine() != null
                && (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_PERMANENTLY
                || response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY || response
                .getStatusLine().getStatusCode() == 307)) {
            final Header locationHeader = response.getLastHeader("Location");
            // Set.add returns false for a URL seen before: if A redirects to B and B back to A,
            // the second attempt to leave A fails.
            if (locationHeader == null || !redirectedUrls.add(url)) {
                throw new NetworkErrorException(String.format("%s  %s", getInfo().title,
                        context.getString(R.string.zl_app_invalid_download_url)));
            }
            url = locationHeader.getValue();

            if (httpClient != null)
                httpClient.release();
            return fetchFile();
        } else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            totalSize = response.getEntity().getContentLength();
            // A target file of exactly the advertised size counts as already downloaded and is
            // reported through the failure path, not as success.
            if (targetFile.exists() && totalSize == targetFile.length()) {
                Log.v(null, "Output file already exists. Skipping download.");
                throw new DownloadStateException(String.format("%s %s", getInfo().title, context.getString(R.string.zl_download_done)));
            } else if (tempFile.exists()) {
                // 已下载的 设置断点续传
                request.addHeader("Range", "bytes=" + tempFile.length() + "-");
                resumeOffset = tempFile.length();
                httpClient.release();
                httpClient = DownloadHttpClient.create(TAG);
                response = httpClient.execute(request); // 重置response
                Log.v(TAG, "File is not complete, download now.");
                Log.v(TAG, "File length:" + tempFile.length() + " totalSize:" + totalSize);
            }
            // Only the remaining bytes need space: with totalSize 1000 and 400 saved, 600 bytes
            // must be free; a totalSize of -1 makes the difference negative, so the check passes.
            long storage = DownloadDirectory.getAvailableStorage();
            Log.i(null, "storage:" + storage + " totalSize:" + totalSize);
            if ((totalSize - tempFile.length()) > storage) {
                throw new DownloadIOException("SD card no memory.");
            }
            // "rw" mode keeps existing content, so copyStream can append after it.
            randomAccessFile = new ProgressRandomAccessFile(tempFile, "rw");
            // The two-value form tells onProgressUpdate the total; the size is narrowed to int
            // because progress values are Integer.
            publishProgress(0, (int) totalSize);
            final InputStream content = response.getEntity().getContent();
            // The completeness check below compares saved plus new bytes with the full length,
            // e.g. 400 + 600 = 1000; it is skipped when the length is unknown or the user
            // cancelled.
            final int code = copyStream(content, randomAccessFile);
            // 异常验证
            if ((resumeOffset + code != totalSize) && totalSize != -1 && !cancelled) {
                throw new IOException("Download incomplete: " + code + " != " + totalSize);
            }
            // Returns the bytes copied in this run only, not the length of the whole file.
            return code;
        } else {
            // Any status other than 200 or the three redirect codes is reported as an invalid
            // download URL.
            throw new NetworkErrorException(String.format("%s  %s", getInfo().title,
                    context.getString(R.string.zl_app_invalid_download_url)));
        }
    }

    // Appends the stream to the file; fails when the measured speed stays at zero for more than 30 seconds.
    public int copyStream(InputStream in, RandomAccessFile out) throws IOException, NetworkErrorException {
        // Returns -1 without touching either stream when one is missing, and doInBackground passes
        // that on as a failed download.
        if (in == null || out == null) {
            return -1;
        }
        int copied = 0;
        final byte[] buffer = new byte[BUFFER_SIZE];
        final BufferedInputStream bis = new BufferedInputStream(in, BUFFER_SIZE);
        Log.v("DownloadTask", "length" + out.length());
        long timestamp = -1;
        try {
            // Writing starts at the current end of the file, so bytes from an earlier run are kept
            // and the new range is appended.
            out.seek(out.length());
            // The flag is checked once per buffer, so a cancel stops the copy within one read.
            while (!cancelled) {
                final int count = bis.read(buffer, 0, BUFFER_SIZE);
                if (count == -1) {
                    break;
                }
                out.write(buffer, 0, count);
                copied = copied + count;
                // The network is checked again after every buffer, so a lost connection becomes a
                // NetworkErrorException.
                if (!NetworkUtils2.isNetworkAvailable(context))
                    throw new NetworkErrorException("Network blocked.");
                // The stall timer starts at the first buffer seen with speed 0 and resets once
                // speed is non-zero; more than 30 s of unbroken zero speed throws
                // ConnectTimeoutException.
                if (speed == 0) {
                    if (timestamp > 0) {
                        if (System.currentTimeMillis() - timestamp > 30000) {
                            throw new ConnectTimeoutException("connection time out.");
                        }
                    } else
                        timestamp = System.currentTimeMillis();
                } else {
                    timestamp = -1;
                }
            }
        } finally {
            // Cleanup runs on success and on failure; nulling httpClient keeps doInBackground from
            // releasing it a second time.
            httpClient.release();
            httpClient = null;
            out.close();
            bis.close();
            in.close();
        }
        return copied;
    }
}
