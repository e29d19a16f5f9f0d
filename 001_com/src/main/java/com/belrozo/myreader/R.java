package com.belrozo.myreader;

public final class R {
	public static final class anim {
		public static final int rotate=0x7f05002b;
	}

	public static final class color {
		public static final int black=0x7f100019;
		public static final int black2=0x7f10001a;
		public static final int black_gray=0x7f10001b;
		public static final int black_name=0x7f10001d;
		public static final int black_overlay=0x7f10001e;
		public static final int dialog_bg=0x7f10008b;
		public static final int dialog_cancel=0x7f10008c;
		public static final int divider_line=0x7f10008e;
		public static final int dividing_line=0x7f10008f;
		public static final int radio_fm=0x7f10012b;
		public static final int radio_name=0x7f10012c;
		public static final int red_line=0x7f100131;
		public static final int white=0x7f100179;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f0b0027;
		public static final int activity_vertical_margin=0x7f0b021c;
	}

	public static final class drawable {
		public static final int arrow=0x7f02000c;
		public static final int back1=0x7f02004b;
		public static final int back2=0x7f02004c;
		public static final int back_icon=0x7f02004d;
		public static final int background=0x7f02004f;
		public static final int bg=0x7f020059;
		public static final int bg_button=0x7f020073;
		public static final int bg_contents_chapter=0x7f020074;
		public static final int bg_desc=0x7f020078;
		public static final int ic_launcher=0x7f02031c;
		public static final int icon_empty=0x7f02035c;
		public static final int icon_error=0x7f02035d;
		public static final int icon_month=0x7f02037e;
		public static final int icon_point=0x7f02039d;
		public static final int icon_point_pre=0x7f02039e;
		public static final int icon_stub=0x7f0203b4;
		public static final int icon_week=0x7f0203c5;
		public static final int load_faild=0x7f02040a;
		public static final int refresh=0x7f020473;
	}

	public static final class id {
		public static final int action_settings=0x7f1109f8;
		public static final int author=0x7f11006d;
		public static final int back=0x7f1100a5;
		public static final int book_name=0x7f11006c;
		public static final int category=0x7f11006e;
		public static final int chapter1_name=0x7f110072;
		public static final int chapter2_name=0x7f110074;
		public static final int chapter3_name=0x7f110076;
		public static final int chapter_name=0x7f110385;
		public static final int desc=0x7f110070;
		public static final int fragment_cycle_viewpager_content=0x7f110084;
		public static final int free_type=0x7f110386;
		public static final int image_indicator=0x7f110587;
		public static final int imageview_logo=0x7f1103a6;
		public static final int item_image=0x7f1103ba;
		public static final int item_name=0x7f1103bb;
		public static final int layout_viewager_content=0x7f1103c9;
		public static final int layout_viewpager_indicator=0x7f1103ca;
		public static final int listview=0x7f11007b;
		public static final int ll_month_top=0x7f1100a1;
		public static final int ll_week_top=0x7f1100a0;
		public static final int logo=0x7f11006b;
		public static final int main_gridview_Heavy_referral=0x7f11009a;
		public static final int main_gridview_free=0x7f11009e;
		public static final int player_webview=0x7f1100af;
		public static final int refresh1=0x7f110099;
		public static final int refresh2=0x7f11009d;
		public static final int rl_chapter1=0x7f110071;
		public static final int rl_chapter2=0x7f110073;
		public static final int rl_chapter3=0x7f110075;
		public static final int rl_more_contents=0x7f110077;
		public static final int rl_refresh1=0x7f110098;
		public static final int rl_refresh2=0x7f11009c;
		public static final int scrollview=0x7f110010;
		public static final int status=0x7f11006f;
		public static final int title=0x7f11026b;
		public static final int title_layout=0x7f1100b0;
		public static final int tv_author=0x7f1103a7;
		public static final int tv_brief=0x7f1103a8;
		public static final int tv_go_on_read=0x7f110079;
		public static final int tv_more_contents=0x7f110078;
		public static final int tv_name=0x7f1100df;
		public static final int view=0x7f110097;
		public static final int view2=0x7f11009b;
		public static final int view3=0x7f11009f;
		public static final int viewPager=0x7f110109;
	}

	public static final class layout {
		public static final int activity_bookdetails=0x7f040003;
		public static final int activity_contents=0x7f040005;
		public static final int activity_migu_reader_main=0x7f04000c;
		public static final int activity_player=0x7f04000f;
		public static final int activity_week_top=0x7f04001d;
		public static final int item_contents=0x7f0400bf;
		public static final int item_week_top=0x7f0400cb;
		public static final int main_gridview_item=0x7f0400d4;
		public static final int reader_title_bar=0x7f0400ea;
		public static final int view_banner=0x7f04014c;
		public static final int view_cycle_reader_viewpager_contet=0x7f04014d;
		public static final int view_cycle_viewpager_indicator=0x7f04014f;
	}

	public static final class menu {
		public static final int main=0x7f120002;
	}

	public static final class raw {
		public static final int text=0x7f080005;
	}

	public static final class string {
		public static final int action_settings=0x7f090007;
		public static final int app_name=0x7f090009;
		public static final int book_details=0x7f0904a1;
		public static final int hello_world=0x7f090556;
		public static final int title=0x7f0905d4;
	}

	public static final class style {
		public static final int ReaderBaseTheme=0x7f0d00ad;
		public static final int ReaderTheme=0x7f0d00ae;
	}
}
