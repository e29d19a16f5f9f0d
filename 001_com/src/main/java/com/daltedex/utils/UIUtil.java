/*
 * Helpers for building activity title bars, showing an avatar-picker dialog, a reusable toast,
 * screen size lookups and a confirm dialog, with every layout, view id, drawable and color
 * resolved by name through ResUtil. Each title-bar method reads the ENABLE_ACTIONBAR preference
 * and either uses the stock action bar or installs a custom layout. The six-argument initTopBar
 * keeps the custom bar's menu view in the static menuView, which setMenuVisiblity later toggles. A
 * single static Toast plus the last text and timestamps are shared across showToast calls, so
 * repeated calls reuse one toast instead of stacking new ones.
 */
package com.daltedex.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltedex.pref.PrefUtil;
import com.daltedex.usage.UsageUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class UIUtil {
	/**
	 * Last custom-bar menu view, set only by the six-argument initTopBar when the custom bar is
	 * used; stays null otherwise, and a later call overwrites it.
	 */
	public static View menuView;
	
	/**
	 * Receives button presses from showNotiDialog; neverNotiAction always comes after
	 * positiveAction, and only when the dialog was built with the never-notify checkbox visible.
	 */
	public interface DialogCallback {
		void positiveAction();
		void negativeAction();
		void neverNotiAction(boolean bNeverNoti);
	}

	public static void initTopBar(Activity act, String title, OnClickListener backListener){
		// getActionBar is used without a null check here, so the activity must have an action bar;
		// hideActionBar is the only method that tolerates its absence.
		final ActionBar ab = act.getActionBar();

		boolean enable_actionbar = PrefUtil.getKeyBoolean("ENABLE_ACTIONBAR");
		if (enable_actionbar)
		{
			// use default actionbar when enabled
			ab.setDisplayHomeAsUpEnabled(true);

			ab.setDisplayShowHomeEnabled(false);
			ab.setTitle(title);
		} else {
			ab.setDisplayHomeAsUpEnabled(false);

			// Setting the display options to DISPLAY_SHOW_CUSTOM alone clears the title and home
			// flags, so only the custom view is drawn.
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			int layout = -1;
			String oem = PrefUtil.getKeyString("OEM_NAME");
			// One specific OEM_NAME value selects an alternative title-bar layout; any other
			// value, including an unset one, uses the default layout.
			if ("asus_yp".equals(oem))
			{
				layout = ResUtil.getLayoutId(act, "daltedex_comp_titlebar_asus");
			} else {
				layout = ResUtil.getLayoutId(act, "daltedex_comp_titlebar");
			}
			int backId = ResUtil.getTypeId(act, "titlebar_back");
			int titleId = ResUtil.getTypeId(act, "titlebar_text");
			
			// The custom view must be installed before getCustomView can return it; the back
			// button and title are then looked up inside that inflated view.
			ab.setCustomView(layout);
			View customView = ab.getCustomView();

			View back = customView.findViewById(backId);
			
			TextView titleTxt = (TextView)customView.findViewById(titleId);
			titleTxt.setText(title);
			back.setOnClickListener(backListener);
		}
	}
	
	public static void initTopBar(Activity act, String title, OnClickListener backListener, String text, String icon, OnClickListener menuListener){
		final ActionBar ab = act.getActionBar();
		
		boolean enable_actionbar = PrefUtil.getKeyBoolean("ENABLE_ACTIONBAR");
		if (enable_actionbar)
		{
			ab.setDisplayHomeAsUpEnabled(true);
			
			ab.setDisplayShowHomeEnabled(false);
			ab.setTitle(title);
		} else {
			ab.setDisplayHomeAsUpEnabled(false);
			
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			// Unlike the three-argument overload, this custom bar always uses the default layout,
			// whatever the OEM_NAME.
			int layout = ResUtil.getLayoutId(act, "daltedex_comp_titlebar");
			int backId = ResUtil.getTypeId(act, "titlebar_back");
			int titleId = ResUtil.getTypeId(act, "titlebar_text");
			int menuId = ResUtil.getTypeId(act, "titlebar_menu");
			int menuIconId = ResUtil.getTypeId(act, "titlebar_menu_icon");
			int menuTextId = ResUtil.getTypeId(act, "titlebar_menu_text");
			
			ab.setCustomView(layout);
			View customView = ab.getCustomView();
			
			View back = customView.findViewById(backId);
			
			TextView titleTxt = (TextView)customView.findViewById(titleId);
			titleTxt.setText(title);
			back.setOnClickListener(backListener);
			
			menuView = customView.findViewById(menuId);
			TextView menuText = (TextView) menuView.findViewById(menuTextId);
			ImageView menuImg = (ImageView) menuView.findViewById(menuIconId);
			// icon is a drawable resource name; it is shown, and the text is hidden, only when the
			// name resolves to an id above zero.
			if (icon != null){
				int id = ResUtil.getDrawableId(act, icon);
				if (id > 0){
					Drawable drawable = act.getResources().getDrawable(id);
					menuImg.setImageDrawable(drawable);
					menuText.setVisibility(View.GONE);
				}
			}
			// A non-null text is set on the label and hides the image; this runs after the icon
			// step, so it still hides the image when an icon was resolved.
			if (text != null){
				menuText.setText(text);
				menuImg.setVisibility(View.GONE);
			}
			// The listener is attached even when neither text nor icon is given.
			menuView.setOnClickListener(menuListener);
		}
	}

	
	public static void showChooseAvatarDialog(final Context ctx, final ImageView avatar, final View root, final TextView back){
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		int dialogLayout = ResUtil.getLayoutId(ctx, "daltedex_dialog_avatar");
		View view = LayoutInflater.from(ctx).inflate(dialogLayout, null, false);
		dialog.setContentView(view);
		
		// One listener serves all four avatar views: it saves AVATAR_ID 0 to 3, sets the matching
		// avatar and background, adds task 101 to the done list, may record usage and then
		// dismisses the dialog.
		OnClickListener listener = new OnClickListener(){
			@Override
			public void onClick(View v){
				int id = v.getId();
				
				int resId = -1;
				int bgResId = -1;
				if (id == ResUtil.getTypeId(ctx, "avatar_man"))
				{
					PrefUtil.setKey("AVATAR_ID", 0);
					resId = ResUtil.getDrawableId(ctx, "daltedex_header_man");
					// One specific OEM_NAME value picks an alternative background; both male
					// avatars share one background and both female avatars share another.
					if("feixun".equals(PrefUtil.getKeyString("OEM_NAME"))){
						bgResId = ResUtil.getDrawableId(ctx, "daltedex_header_man_bg_feixun");
					} else {
						bgResId = ResUtil.getDrawableId(ctx, "daltedex_header_man_bg");
					}
				} else if (id == ResUtil.getTypeId(ctx, "avatar_woman"))
				{
					PrefUtil.setKey("AVATAR_ID", 1);
					resId = ResUtil.getDrawableId(ctx, "daltedex_header_woman");
					if("feixun".equals(PrefUtil.getKeyString("OEM_NAME"))){
						bgResId = ResUtil.getDrawableId(ctx, "daltedex_header_woman_bg_feixun");
					} else {
						bgResId = ResUtil.getDrawableId(ctx, "daltedex_header_woman_bg");
					}
				} else if (id == ResUtil.getTypeId(ctx, "avatar_man2"))
				{
					PrefUtil.setKey("AVATAR_ID", 2);
					resId = ResUtil.getDrawableId(ctx, "daltedex_header_man2");
					if("feixun".equals(PrefUtil.getKeyString("OEM_NAME"))){
						bgResId = ResUtil.getDrawableId(ctx, "daltedex_header_man_bg_feixun");
					} else {
						bgResId = ResUtil.getDrawableId(ctx, "daltedex_header_man_bg");
					}
				} else if (id == ResUtil.getTypeId(ctx, "avatar_woman2"))
				{
					PrefUtil.setKey("AVATAR_ID", 3);
					resId = ResUtil.getDrawableId(ctx, "daltedex_header_woman2");
                    if("feixun".equals(PrefUtil.getKeyString("OEM_NAME"))){
                        bgResId = ResUtil.getDrawableId(ctx, "daltedex_header_woman_bg_feixun");
                    } else {
                        bgResId = ResUtil.getDrawableId(ctx, "daltedex_header_woman_bg");
                    }
				}
				avatar.setImageResource(resId);
				root.setBackgroundResource(bgResId);
				// back is optional; its text color is changed only when a view was passed.
				if ( back != null )
				{
			    	back.setTextColor(ctx.getResources().getColor(ResUtil.getColorId(ctx,"daltedex_TextColorWhite")));
				}
				// task_done_list is a JSON array of finished task ids, and 101 is appended only if
				// it is not already there, so "" becomes "[101]", "[5]" becomes "[5,101]" and
				// "[101]" is saved unchanged.
				int AVATAR_EVENT_ID = 101;
				boolean finished = true;
				String task_list = PrefUtil.getKeyString("task_done_list");
				if (TextUtils.isEmpty(task_list)) {
					try {
						JSONArray jarray = new JSONArray();
						jarray.put(AVATAR_EVENT_ID);
						PrefUtil.setKey("task_done_list", jarray.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						JSONArray jarray = new JSONArray(task_list);
						int len = jarray.length();
						for(int i=0; i<len; i++) {
							// Each entry is cast to Integer; a non-integer entry throws, the catch
							// prints it, and the stored list is left as it was.
							if (((Integer) jarray.get(i)).intValue() == AVATAR_EVENT_ID) {
								finished = false;
								break;
							}
						}
						if (finished) {
							jarray.put(AVATAR_EVENT_ID);
						}
						PrefUtil.setKey("task_done_list", jarray.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Usage is recorded only when ENABLE_DATA_SEND is on; avatar_id is read back from
				// the preference saved at the top of this click.
				if (PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
					Map<String, Object> content = new HashMap<String, Object>();
					content.put("title", "action_choose_avatar");
					content.put("avatar_id", PrefUtil.getKeyInt("AVATAR_ID"));
					UsageUtil.record("phone_service_usage", "path_touchlife_usage", content);
				}
				dialog.dismiss();
			}
		};
		
		View avatarMan = view.findViewById(ResUtil.getTypeId(ctx, "avatar_man"));
		avatarMan.setOnClickListener(listener);
		avatarMan.setTag(Integer.valueOf(1));
		
		View avatarWoman = view.findViewById(ResUtil.getTypeId(ctx, "avatar_woman"));
		avatarWoman.setOnClickListener(listener);
		avatarWoman.setTag(Integer.valueOf(2));
		
		View avatarMan2 = view.findViewById(ResUtil.getTypeId(ctx, "avatar_man2"));
		avatarMan2.setOnClickListener(listener);
		avatarMan2.setTag(Integer.valueOf(3));
		
		View avatarWoman2 = view.findViewById(ResUtil.getTypeId(ctx, "avatar_woman2"));
		avatarWoman2.setOnClickListener(listener);
		avatarWoman2.setTag(Integer.valueOf(4));
		
		dialog.show();
	}
	
	/**
	 * Shared state for showToast: one Toast reused for every call, the last text it showed, and
	 * the times of the previous and current calls in milliseconds.
	 */
	protected static Toast toast = null;
	private static String sToastOldMsg;
	private static long sToastOneTime = 0;
	private static long sToastTwoTime = 0;

	/**
	 * The first call creates and shows the toast; later calls show new text at once, but show the
	 * same text again only when more than duration milliseconds passed since the previous call,
	 * e.g. previous at 1000, now at 1500, duration 300 gives 500 > 300, so it is shown.
	 */
	public static void showToast(Context ctx, String text, int duration){
		if(toast==null){
			toast = Toast.makeText(ctx, text, duration);
			toast.show();
			sToastOneTime = System.currentTimeMillis();
		}else{
			sToastTwoTime = System.currentTimeMillis();
			// text must be non-null on every call after the first, since equals is called on it.
			if(text.equals(sToastOldMsg)){
				if(sToastTwoTime-sToastOneTime > duration){
					toast.show();
				}
			}else{
				sToastOldMsg = text;
				toast.setText(text);
				toast.show();
			}
		}
		// This call's time becomes the baseline that the next call's gap is measured from.
		sToastOneTime = sToastTwoTime;
	}
	
	public static int getScreenWidth(Context ctx) {
		// Both size methods return the default display's width or height in pixels, read from the
		// window manager.
		WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}

	public static int getScreenHeight(Context ctx) {
		
		WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
		
		return wm.getDefaultDisplay().getHeight();
	}
	
	public static void hideActionBar(Activity act){
		ActionBar ab = act.getActionBar();
		// Activities without an action bar are left untouched instead of throwing.
		if (ab != null){
			ab.hide();
		}
	}
	
	public static void setMenuVisiblity(boolean visible){
		if (menuView != null){
			if (visible){
				menuView.setVisibility(View.VISIBLE);
			} else {
				menuView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Inflates the notify layout into an AlertDialog, sets the message and wires the two buttons
	 * to the callback. The button listeners only forward to the callback and do not close the
	 * dialog, so the caller uses the returned AlertDialog, already shown by builder.show, to
	 * dismiss it.
	 */
	public static AlertDialog showNotiDialog(Context context, String content, final boolean showNeverNoti, final DialogCallback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater lf = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = lf.inflate(ResUtil.getLayoutId(context, "daltedex_dialog_notify"), null);
		builder.setView(v);

		TextView textView = (TextView)v.findViewById(ResUtil.getTypeId(context, "dialog_message"));
		textView.setText(content);

		final CheckBox checkBox = (CheckBox)v.findViewById(ResUtil.getTypeId(context, "dialog_neverNotify"));
		// With showNeverNoti false the checkbox is hidden, and its state is never reported.
		if ( !showNeverNoti )
		{
			checkBox.setVisibility(View.GONE);
		}

		View linkView = v.findViewById(ResUtil.getTypeId(context, "btn_negative"));
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.negativeAction();
			}
		};
		linkView.setOnClickListener(listener);

		linkView = v.findViewById(ResUtil.getTypeId(context, "btn_positive"));
		listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.positiveAction();
				// The checkbox state goes to neverNotiAction only from the positive button.
				if ( showNeverNoti )
				{
					callback.neverNotiAction(checkBox.isChecked());
				}
			}
		};
		linkView.setOnClickListener(listener);

		AlertDialog dialog = builder.show();
        return dialog;
	}
}
