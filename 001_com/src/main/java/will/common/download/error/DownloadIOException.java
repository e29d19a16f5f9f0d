/*
 * Download failure subtype that carries only a message, with no detail.
 */
package will.common.download.error;

public class DownloadIOException extends DownloadException {
	private static final long serialVersionUID = 1L;
	
	public DownloadIOException(String msg) {
		super(msg);
	}
	
}
