/*
 * Holds the action string for download status broadcasts, another action string, and the progress,
 * complete and error message-type codes.
 */
package will.common.download.constants;

public class DownloadConstants {

	public static final String ACTION_DOWNLOAD = "com.teltario.zenlife.download.action";
	public static final String ACTION_DELETE_APP = "deletedownapp";
	
	public static final int MSG_PROGRESS = 0;
	public static final int MSG_COMPLETE = 1;
	public static final int MSG_ERROR = 2;

}
