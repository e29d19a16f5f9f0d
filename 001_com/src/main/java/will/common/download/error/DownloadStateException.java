/*
 * Download failure subtype that the manager's listener handles as a pause rather than a failure.
 */
package will.common.download.error;

public class DownloadStateException extends DownloadException {
	private static final long serialVersionUID = 1L;
	
	public DownloadStateException(String msg) {
		super(msg);
	}
	
}
