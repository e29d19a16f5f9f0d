/*
 * Holds tag-name constants for WML and HTML markup, a default content type and encoding, and a
 * list of tag names whose parsing is skipped, with a check against that list.
 */
package elmero.util.xml;

public class WmlTags {
	//for wml/html
	public final static String TAG_WML = "wml";
	public final static String TAG_ASPTAB = "asptab";
	public final static String TAG_ASPLISTEXT = "asplistext";
	public final static String TAG_FRAMESET = "frameset";
	public final static String TAG_FRAME = "frame";
    public final static String TAG_PARAM = "param";
    public final static String TAG_A = "a";
    public final static String TAG_HEAD = "head";
    public final static String TAG_FORM = "form";
    public final static String TAG_HR = "hr";
    public final static String TAG_BODY = "body";
    public final static String TAG_CARD = "card";
    public final static String TAG_ONEVENT = "onevent";
    public final static String TAG_GO = "go";
    
    /**
     * These are static but not final, so any code can change them for every user of the class.
     */
    public static String contentType = "text/html";
    public static String encoding = "UTF-8";
    
    //for skip parsing tags
	public static final String[] SKIP_TAGS = {TAG_ASPTAB, TAG_FRAMESET, "webviewpage"};
	/**
	 * Returns false when the name matches any SKIP_TAGS entry, ignoring case. For example,
	 * "FRAMESET" gives false and "card" gives true, and a null name gives true.
	 */
	public static boolean isNotSpecialTag(String name) {
		int len = SKIP_TAGS.length;
		for (int i = 0; i < len; i++) {
			if (SKIP_TAGS[i].equalsIgnoreCase(name)) {
				return false;
			}
		}
		return true;
	}
}
