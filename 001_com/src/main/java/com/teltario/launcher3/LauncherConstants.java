/*
 * Groups launcher-wide constants: device model strings, request codes for picking an app or an
 * icon, two mutable static folder fields, folder category keys, and default-app tables.
 * DefaultApps holds two parallel arrays indexed by DIALER_INDEX through CALENDAR_INDEX, where each
 * entry is a comma-separated list of candidates. DEFAULT_PACKAGE_NAMES and DEFAULT_ACTIVITY_NAMES
 * refer to those same array objects.
 */
package com.teltario.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class LauncherConstants {

    //the package name of launcher
    public static final String PACKAGE_NAME = "com.teltario.launcher3";
    public static final String MORE_PACKAGE = "asus.more";

    public static final String MODEL_Z00A = "ASUS_Z00ADB";
    public static final String MODEL_Z012D = "ASUS_Z012D";
    public static final String MODEL_X003 = "ASUS_X003";
    //request code for other module
    public static final int REQUEST_PICK_APP = 1200;
    public static final int REQUEST_PICK_ICON = 1201;

    // static variable
    public static String sCurrentFolderName = null;
    public static String sCurrentFolderId = null;

    /**
     * Filled when this class loads, which forces DefaultApps to load first.
     */
    public static final String[] DEFAULT_PACKAGE_NAMES = DefaultApps.getPackageNames();
    public static final String[] DEFAULT_ACTIVITY_NAMES = DefaultApps.getActivityNames();

    //folder categories
    public static class FolderCategory{
        /**
         * Lowercase keys, which resolveCategoryName passes through without looking them up.
         */
        public static final String CATEGORY_TOOL = "tool";
        public static final String CATEGORY_VIDEO = "video";
        public static final String CATEGORY_SOCIAL = "social";
        public static final String CATEGORY_READ = "read";
        public static final String CATEGORY_LIFE = "life";
        public static final String CATEGORY_GAME = "game";
        public static final String CATEGORY_PHOTO = "photo";
        public static final String CATEGORY_SHOP = "shop";
        public static final String CATEGORY_TRAVEL = "travel";
        public static final String CATEGORY_WEALTH = "wealth";
        public static final String CATEGORY_OTHER = "other";
        public static final String DEFAULT_FOLDER_NAME = "New Folder";

        // Returns the category name unchanged.
        public static String resolveCategoryName(Context context, String name) {
            return name;
        }
    }

    /**
     * A mutable holder with public fields and no validation; any field may be null.
     */
    public static class FolderItem {
        public String id;
        public String title;
        public Bitmap icon;
    }

    /**
     * default application package and activity name.
     */
    public static class DefaultApps {

        /**
         * Each index selects the same slot in PACKAGE_NAMES and ACTIVITY_NAMES. Within a slot, the
         * lists have equal counts: nine for the dialer, eleven for messaging, one for email and
         * two for calendar. The n-th package therefore lines up with the n-th activity, which is
         * why a package may repeat with different activities.
         */
        public static final int DIALER_INDEX = 0;
        public static final int MMS_INDEX = 1;
        public static final int EMAIL_INDEX = 2;
        public static final int CALENDAR_INDEX = 3;

        /**
         * Captured once when DefaultApps loads.
         */
        private static final String MODEL = Build.MODEL;
        /**
         * Not final, and exposed through the getters, so both the reference and the elements can
         * change at runtime.
         */
        private static String[] PACKAGE_NAMES = {
                "com.android.dialer,"
                        + "com.teltario.contacts,"
                        + "com.android.contacts,"
                        + "com.teltario.cncontacts,"
                        + "com.android.contacts,com.android.contacts,"
                        + "com.lenovo.ideafriend,"
                        + "com.android.contacts,"
                        + "com.yulong.coolmessage",

                "com.android.mms,"
                        + "com.teltario.message,"
                        + "com.android.mms,"
                        + "com.android.mms,"
                        + "com.android.contacts,"
                        + "com.teltario.cnmessage,"
                        + "com.android.mms,"
                        + "com.android.contacts,"
                        + "com.lenovo.ideafriend,"
                        + "com.android.mms,"
                        + "com.yulong.coolmessage",

                "com.teltario.email",
                
                "com.teltario.calendar,com.teltario.smartcalendar"
        };

        /**
         * Adjacent literals with no comma between them join into a single name, for example
         * "com.android.contacts.activities." followed by "DialtactsActivity,".
         */
        private static String[] ACTIVITY_NAMES = {
                "com.android.dialer.DialtactsActivity,"
                        + "com.android.contacts.activities.DialtactsActivity,"
                        + "com.android.contacts.activities."
                        + "DialtactsActivity,"
                        + "com.android.contacts.activities."
                        + "DialtactsActivity,"
                        + "com.android.contacts.activities.TwelveKeyDialer,"
                        + "com.android.contacts.DialerActivity,"
                        + "com.lenovo.ideafriend.alias.DialtactsActivity,"
                        + "com.android.dialer.DialtactsActivity,"
                        + "com.yulong.android.contacts.dial.DialActivity",

                "com.android.mms.ui.BootActivity,"   
                        + "com.android.mms.ui.ConversationList,"
                        + "com.android.mms.ui.ModeChooser,"
                        + "com.android.mms.ui.ConversationList,"
                        + "com.android.mms.ui.ConversationList,"
                        + "com.android.mms.ui.ConversationList,"
                        + "com.android.mms.ui.MmsTabActivity,"
                        + "com.android.contacts.MmsConversationActivity,"
                        + "com.lenovo.ideafriend.alias.MmsActivity,"
                        + "com.android.mms.ui.ConversationComposer,"
                        + "com.yulong.android.mms.ui."
                        + "MmsConversationListActivity",
                
                "com.android.email.activity.Welcome",
                
                "com.android.calendar.AllInOneActivity,com.teltario.smartcalendar.HomeActivity"
        };

        /**
         * Returns the live array rather than a copy, so any change a caller makes is seen by every
         * user of DEFAULT_PACKAGE_NAMES.
         */
        public static String[] getPackageNames() {
            return PACKAGE_NAMES;
        }

        public static String[] getActivityNames() {
            return ACTIVITY_NAMES;
        }

    }

}
