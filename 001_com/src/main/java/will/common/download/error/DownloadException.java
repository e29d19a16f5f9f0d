/*
 * Checked exception for download failures, carrying a message and an optional detail string that
 * stays null when only a message is given.
 */
package will.common.download.error;

public class DownloadException extends Exception {
	private static final long serialVersionUID = 1L;
	
	private String detail;
	
	public DownloadException(String msg) {
		super(msg);
	}
	
	public DownloadException(String msg, String detail) {
		super(msg);
		this.detail = detail;
	}
	
	public String getDetail() {
		return this.detail;
	}
	
}
