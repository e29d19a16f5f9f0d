/*
 * Callbacks through which a DownloadTask reports start, progress, completion, cancellation and
 * errors, each receiving the task itself.
 */
package will.common.download.services;

public interface DownloadTaskListener {

    public void onStart(DownloadTask task);

    public void onError(DownloadTask task, Throwable e);

    public void onProgress(DownloadTask task);

    public void onComplete(DownloadTask task);

    public void onCancel(DownloadTask task);

}
