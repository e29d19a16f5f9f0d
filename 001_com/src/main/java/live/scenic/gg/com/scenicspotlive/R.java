package live.scenic.gg.com.scenicspotlive;

public final class R {
    public static final class color {
        public static final int black = 0x7f100019;
        public static final int colorAccent = 0x7f10003a;
        public static final int colorPrimary = 0x7f10003b;
        public static final int colorPrimaryDark = 0x7f10003c;
        public static final int red = 0x7f100130;
        public static final int white = 0x7f100179;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0b0027;
        public static final int activity_vertical_margin = 0x7f0b021c;
    }

    public static final class drawable {
        public static final int play_or_pause = 0x7f020457;
    }

    public static final class id {
        public static final int back = 0x7f1100a5;
        public static final int gridview = 0x7f11000b;
        public static final int imageview_icon = 0x7f1103b8;
        public static final int item_image = 0x7f1103ba;
        public static final int item_name = 0x7f1103bb;
        public static final int title = 0x7f11026b;
        public static final int tv_scenic_name = 0x7f1100bd;
        public static final int tv_seed_name = 0x7f1103b9;
        public static final int videoview = 0x7f1100bb;
        public static final int zhezhao = 0x7f1100bc;
    }

    public static final class layout {
        public static final int activity_scan = 0x7f040011;
        public static final int activity_scenic = 0x7f040012;
        public static final int layout_scan_item = 0x7f0400ce;
        public static final int layout_senic_item = 0x7f0400cf;
        public static final int layout_title = 0x7f0400d0;
    }

    public static final class mipmap {
        public static final int graybg = 0x7f030001;
        public static final int ic_launcher = 0x7f030002;
        public static final int icon_back = 0x7f030006;
        public static final int pic_default = 0x7f030008;
        public static final int play1 = 0x7f030009;
        public static final int play2 = 0x7f03000a;
        public static final int web_back = 0x7f03000b;
    }

    public static final class string {
        public static final int app_name = 0x7f090009;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0d0004;
        public static final int AppTheme = 0x7f0d0098;
    }
}
