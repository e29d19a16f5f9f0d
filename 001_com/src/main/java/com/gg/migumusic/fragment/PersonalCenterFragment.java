/*
 * Shows the personal centre screen: it inflates the layout, binds the views in init, and then
 * checks two remote endpoints for VIP and colour ring status. Each request is signed with a
 * lowercase MD5 over a URL, the phone number, a timestamp and keyStr. Volley callbacks post the
 * raw response to mhandle with what 0 (VIP) or 1 (colour ring); the handler parses one tag out of
 * the text, sets flags on the shared AppState person and updates the labels. init reads view and
 * mainActivity, which onCreateView sets, so it must run after onCreateView. The avatar flow runs
 * dialog, then gallery or camera, then crop, then saves head.png and shows a circular image.
 */
package com.gg.migumusic.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.activity.ActivityOpenVip;
import com.gg.migumusic.activity.ActivitySetting;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.common.Constants;
import com.gg.migumusic.util.CoverLoader;
import com.gg.migumusic.util.FileUtil;
import com.gg.migumusic.util.ImageUtils;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.MD5Util;
import com.gg.migumusic.util.ScreenUtils;
import com.gg.migumusic.views.PhotoSourceDialog;
import com.gg.migumusic.views.TimerOffDialog;
import com.gg.migumusic.volley.RequestManager;
import com.teltario.ServerSetting;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class PersonalCenterFragment extends BaseFragment implements
		View.OnClickListener, PhotoSourceDialog.PhotoSourceListener, TimerOffDialog.TimerOffListener {
	/**
	 * Request codes for the three avatar steps, told apart in onActivityResult; they must differ
	 * from each other and from the Constants request codes handled in the same switch.
	 */
	private static final int CODE_GALLERY_REQUEST = 0xa0;
	private static final int CODE_CAMERA_REQUEST = 0xa1;
	private static final int CODE_RESULT_REQUEST = 0xa2;
	/**
	 * Crop output size in pixels, passed as outputX and outputY in cropRawPhoto.
	 */
	private static int output_X = 480;
	private static int output_Y = 480;
	/**
	 * Temporary camera file in the external storage root; the capture intent and the
	 * CODE_CAMERA_REQUEST branch must use the same name.
	 */
	private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";

	View view;
	MainActivity mainActivity;

	// 定时关闭可选时长(毫秒)
	Long[] list = { 0L, 600000L, 1200000L, 1800000l, 2400000l, 3600000l,
			7200000L };
	RelativeLayout rl_change_skin,rl_open_vip,rl_open_color_ring;
	LinearLayout ll_back;
	RelativeLayout rl_setting, rl_timer_off, rl_personal_titile;
	ImageView head, iv_vip;
	TextView tv_open_vip_status, tv_open2, tv_phone;
	TextView tv_timer_tick;

	/**
	 * The Handler is created with the fragment on the UI thread, so handleMessage runs there and
	 * can touch views and show toasts for the Volley callbacks.
	 */
	@SuppressLint("HandlerLeak")
	Handler mhandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// A response that contains "error" anywhere stops with a toast before any parsing.
				String resoult = msg.obj.toString();
				if(resoult.contains("error")){
					Toast.makeText(mainActivity, "手机号校验错误!", Toast.LENGTH_SHORT).show();
					return;
				}
				String level1 = "memlevel>";
				String level2 = "</memlevel";
				int i1 = resoult.indexOf(level1);
				int i2 = resoult.indexOf(level2);
				// 9 is the length of "memlevel>", so for "...<memlevel>3</memlevel>..." level is
				// "3".
				String level = resoult.substring(i1 + 9, i2);
				LogUtil.e("level", level);
				// Only level "3" sets VIP; any other level leaves the stored flag and the label
				// unchanged rather than clearing them.
				if (level.equals("3")) {
					AppState.getInstance().person.setVip(true);
					tv_open_vip_status.setText("已开通");
					iv_vip.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				String resoult2 = msg.obj.toString();
				if(resoult2.contains("error")){
					Toast.makeText(mainActivity, "手机号校验错误!", Toast.LENGTH_SHORT).show();
					return;
				}
				String messagecode1 = "messagecode>";
				String messagecode2 = "</messagecode";
				int index1 = resoult2.indexOf(messagecode1);
				int index2 = resoult2.indexOf(messagecode2);
				// 12 is the length of "messagecode>", so "<messagecode>000000</messagecode>"
				// yields "000000", the only code that marks the colour ring as open.
				String messagecode = resoult2.substring(index1 + 12, index2);
				LogUtil.e("messagecode", messagecode);
				if (messagecode.equals("000000")) {
					AppState.getInstance().person.setOpenColorRing(true);
					tv_open2.setText("已开通");
				}
				break;
			default:
				break;
			}

		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The host must be a MainActivity; every callback below calls through this reference.
		mainActivity = (MainActivity) getActivity();
		view = LayoutInflater.from(mainActivity).inflate(
				R.layout.fragment_personal_center, null);
		// A clickable root takes taps on empty areas, so they are not passed to views behind this
		// layout.
		view.setClickable(true);
		return view;
	}



	@Override
	protected void init() {

		rl_personal_titile = (RelativeLayout) view
				.findViewById(R.id.rl_personal_titile);
		rl_setting = (RelativeLayout) view.findViewById(R.id.rl_setting);
		rl_timer_off = (RelativeLayout) view.findViewById(R.id.rl_timer_off);
		rl_change_skin = (RelativeLayout) view
				.findViewById(R.id.rl_change_skin);
		rl_open_vip = (RelativeLayout) view.findViewById(R.id.rl_open_vip);
		rl_open_color_ring = (RelativeLayout) view.findViewById(R.id.rl_open_color_ring);
		ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
		tv_timer_tick = (TextView) view.findViewById(R.id.tv_timer_tick);
		head = (ImageView) view.findViewById(R.id.head);
		tv_open_vip_status = (TextView) view.findViewById(R.id.tv_open_vip_status);
		tv_open2 = (TextView) view.findViewById(R.id.tv_open2);
		tv_phone = (TextView) view.findViewById(R.id.tv_phone);
		iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
		// The same phone number is the identity in both signed requests.
		tv_phone.setText(AppState.getInstance().person.getPhone());
		// When the status bar is translucent, setImmersion pads the title bar down by the
		// inherited height so it sits below the status bar.
		if (isTranslucentStatus()) {
			setImmersion();
		}

		// 渲染headView
		File sdFile = new File(mainActivity.getApplicationContext()
				.getExternalFilesDir(null).getAbsolutePath()
				+ File.separator + "head.png");
		// Loads the head.png written by setImageToHeadView at half the screen width; when the
		// image is null the layout's default avatar stays.
		final Bitmap bitmap = CoverLoader.getInstance().loadBitmap(
				sdFile.getAbsolutePath(), ScreenUtils.getScreenWidth() / 2);
		if (bitmap != null) {
			head.setImageBitmap((ImageUtils.createCircleImage(bitmap)));
		}

		// Both status checks fire each time init runs.
		getData();
	}

	private void setImmersion() {
		rl_personal_titile.setPadding(0, height, 0, 0);
	}

	public void getData() {
		checkVIP();
		checkColorRing();
	}

	/**
	 * time is remaining milliseconds shown as HH:MM:SS; e.g. 3725000 becomes 3725 s, so hours 1
	 * gives "01", minutes 125/60 gives "02" and seconds 125%60 gives "05", for "01:02:05". Zero
	 * hides the label.
	 */
	public void updateCloseTime(Long time) {
		LogUtil.e("time", "" + time / 1000);
		if (time == 0) {
			tv_timer_tick.setVisibility(View.GONE);
		} else {
			time = time / 1000;
			long myhour = (time / 3600);
			String hour = "";
			// Values of 10 or more are used as they are, so 100 or more hours show three digits.
			if (myhour >= 10) {
				hour = "" + myhour;
			} else {
				hour = "0" + myhour;
			}
			long mymin = (time % 3600) / 60;
			String min = "";
			if (mymin >= 10) {
				min = "" + mymin;
			} else {
				min = "0" + mymin;
			}
			Long time1 = time % 3600;
			long ss = time1 % 60;
			String mys = "";
			if (ss >= 10) {
				mys = mys + ss;
			} else {
				mys = "0" + ss;
			}
			String result = hour + ":" + min + ":" + mys;
			tv_timer_tick.setText(result);
			tv_timer_tick.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void setListener() {
		ll_back.setOnClickListener(this);
		rl_setting.setOnClickListener(this);
		rl_timer_off.setOnClickListener(this);
		rl_change_skin.setOnClickListener(this);
		head.setOnClickListener(this);
		rl_open_vip.setOnClickListener(this);
		rl_open_color_ring.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			mainActivity.hidePersonalCenterFragment();
			break;
		case R.id.rl_setting:
			Intent intent = new Intent(mainActivity, ActivitySetting.class);
			// Started through the activity, so Android delivers the result to MainActivity's
			// onActivityResult, not straight to this fragment.
			mainActivity.startActivityForResult(intent, Constants.REQUEST_CODE.SETING_Activity);
			break;

		case R.id.rl_timer_off:
			TimerOffDialog dailogTimerPowerOff = new TimerOffDialog(
					mainActivity, R.style.Dialog_no_bg);
			dailogTimerPowerOff.setTimerOffListener(this);
			// 传递当前选择，进行初始化
			dailogTimerPowerOff.setCurrPos(mainActivity.getPlayService().getTimerOffPos());
			dailogTimerPowerOff.showDialog();
			break;
		case R.id.rl_change_skin:
			showToast("敬请期待!");
			break;
		case R.id.head:
			PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(mainActivity, R.style.Dialog_no_bg);
			photoSourceDialog.setPhotoSourceListener(this);
			photoSourceDialog.showDialog();
			break;
		case R.id.rl_open_vip:
			Intent vipIntent = new Intent(mainActivity, ActivityOpenVip.class);
			mainActivity.startActivityForResult(vipIntent, Constants.REQUEST_CODE.VIP_Activity);
			break;
		case R.id.rl_open_color_ring:
			// The cached flag set by handler case 1 picks the dialog text.
			boolean isOpenColorRing = AppState.getInstance().person.isOpenColorRing();
			colorRingDialog(mainActivity, isOpenColorRing);
			break;
		default:
			break;
		}
	}

	/**
	 * Appended last to every signature string.
	 */
	String keyStr = "YOUR_SIGNING_KEY";

	/**
	 * Signs the concatenation of miguUrl, phone, time and keyStr, while the phone and time also go
	 * out as headers; the request itself goes to the URL returned by ServerSetting.url.
	 */
	public void checkVIP() {

		// 核验会员状态

		String miguUrl = "http://203.0.113.10:81/mmServer/plug-in/userinfo.aspx";

		final Date date = new Date();
		// Second-precision timestamp in the device's local time zone; the same string is signed
		// and sent as X-Timestamp.
		DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		final String time = format.format(date);

		StringBuffer signBuff = new StringBuffer(miguUrl);

		signBuff.append(AppState.getInstance().person.getPhone()).append(time).append(keyStr);

		String X_Signature = MD5Util.lowerMD5(signBuff.toString());

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("X-Up-Calling-Line-ID", AppState.getInstance().person.getPhone());
		headers.put("X-Timestamp", time);
		headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
		headers.put("X-Signature", X_Signature);

		RequestManager.getInstance(mainActivity).get(
				ServerSetting.url("http://203.0.113.20/mgyy/cloudapi/zh/getUserList?client_id=YOUR_CLIENT_ID"),
				new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				handleResponse(response);
			}

			public void handleResponse(String response) {

				LogUtil.e("onResponse vip", "" + response);

				// what 0 sends the response to the VIP branch of mhandle.
				Message msg = new Message();
				msg.what = 0;
				msg.obj = response;
				mhandle.sendMessage(msg);

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtil.e("VolleyError", "" + error);
				// Every VolleyError gets the same timeout toast, whatever its cause.
				Toast.makeText(mainActivity, "网络超时", Toast.LENGTH_SHORT).show();
			}
		}, headers);
	}

	/**
	 * Same signing and headers as checkVIP, with a different signed URL and request URL; the
	 * response goes to mhandle with what 1.
	 */
	public void checkColorRing() {

		// 彩铃状态核验

		String miguUrl = "http://203.0.113.10:81/mmServer/plug-in/tone/userlogin.aspx";

		final Date date = new Date();
		DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		final String time = format.format(date);

		StringBuffer signBuff = new StringBuffer(miguUrl);

		signBuff.append(AppState.getInstance().person.getPhone()).append(time).append(keyStr);

		String X_Signature = MD5Util.lowerMD5(signBuff.toString());

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("X-Up-Calling-Line-ID", AppState.getInstance().person.getPhone());
		headers.put("X-Timestamp", time);
		headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
		headers.put("X-Signature", X_Signature);

		RequestManager.getInstance(mainActivity).get(
				ServerSetting.url("http://203.0.113.20/mgyy/cloudapi/cl/userlogin.aspx?client_id=YOUR_CLIENT_ID"),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						handleResponse(response);
					}

					public void handleResponse(String response) {

						LogUtil.e("onResponse color ring", "" + response);

						Message msg = new Message();
						msg.what = 1;
						msg.obj = response;
						mhandle.sendMessage(msg);

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtil.e("VolleyError", "" + error);
						Toast.makeText(mainActivity, "网络超时", Toast.LENGTH_SHORT)
								.show();
					}
				}, headers);
	}

	// 彩铃dailog提示框
	private void colorRingDialog(Context context, final boolean isOpen) {
		// The message text depends on isOpen; the negative button only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("彩铃功能");
		if(isOpen){
			builder.setMessage("您已经开通了彩铃功能,(资费:5元/月)");
		}else{
			builder.setMessage("您正在开通彩铃功能，确认开通吗?(资费:5元/月)");
		}
		builder.setPositiveButton("确认", new AlertDialog.OnClickListener() {

					@SuppressLint("NewApi")
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (!isOpen) {

						}
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("取消", new AlertDialog.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * With storage mounted, the camera writes the full image to IMAGE_FILE_NAME, which the
	 * CODE_CAMERA_REQUEST branch then crops; without it, no output file is given.
	 */
	private void choseHeadImageFromCameraCapture() {
		Intent intentFromCapture = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		if (hasSdcard()) {

			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
		}
		// Started on the fragment, so the result comes back to this fragment's onActivityResult.
		startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
	}

	private void choseHeadImageFromGallery() {
		Intent intentFromGallery = new Intent();
		intentFromGallery.setType("image/*"); // 设置文件类型
		intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
	}

	/**
	 * The chain works like this: a gallery result crops the picked Uri, a camera result crops the
	 * temporary file, and a crop result sets the avatar. A null data intent, for example when the
	 * user cancels, skips that step.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.e("onActivityResult personFragment", "" + requestCode);
		switch (requestCode) {
			case CODE_GALLERY_REQUEST:
				if (data != null)
					cropRawPhoto(data.getData());
				break;
			case CODE_CAMERA_REQUEST:
				if (hasSdcard()) {
					File tempFile = new File(Environment
							.getExternalStorageDirectory(), IMAGE_FILE_NAME);
					cropRawPhoto(Uri.fromFile(tempFile));
				} else {
					showToast("没有SDCard!");
				}
				break;
			case CODE_RESULT_REQUEST:
				if (data != null) {
					setImageToHeadView(data);
				}
				break;
			// Only sets the label when the shared person is VIP; it never resets it.
			case Constants.REQUEST_CODE.VIP_Activity:
				if (AppState.getInstance().person.isVip()) {
					tv_open_vip_status.setText("已开通");
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Same refresh as the VIP_Activity branch, for callers outside this fragment.
	 */
	public void updateVipStatus() {
		if (AppState.getInstance().person.isVip()) {
			tv_open_vip_status.setText("已开通");
		}
	}

	public void cropRawPhoto(Uri uri) {
		// Asks for a 1:1 crop of output_X by output_Y pixels; return-data true returns the bitmap
		// in the "data" extra that setImageToHeadView reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");

		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", output_X);
		intent.putExtra("outputY", output_Y);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CODE_RESULT_REQUEST);
	}

	/**
	 * Saves the cropped bitmap to the same head.png path that init loads, shows it as a circle,
	 * then lets MainActivity refresh its own header.
	 */
	private void setImageToHeadView(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			FileUtil.saveMyBitmap(mainActivity.getApplicationContext()
					.getExternalFilesDir(null).getAbsolutePath()
					+ File.separator + "head.png", photo);

			head.setImageBitmap(ImageUtils.createCircleImage(photo));
			mainActivity.updateSelfHeader();
		}
	}

	/**
	 * True only when the external storage state is MEDIA_MOUNTED.
	 */
	public static boolean hasSdcard() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * pos indexes list, so pos 1 sets a timer of 600000 ms (10 minutes) and pos 0 passes 0, the
	 * value that updateCloseTime hides.
	 */
	@Override
	public void choice(int pos) {
		// 符合条件 通知服务线程更新
		mainActivity.getPlayService().setTimer(list[pos]);
		mainActivity.getPlayService().setTimerOffPos(pos);
	}

	/**
	 * PhotoSourceDialog callback that starts the gallery branch of the avatar chain.
	 */
	@Override
	public void fromGallery() {
		// 从相册获取
		choseHeadImageFromGallery();

	}

	/**
	 * PhotoSourceDialog callback that starts the camera branch of the avatar chain.
	 */
	@Override
	public void fromCamara() {
		// 从相机获取
		choseHeadImageFromCameraCapture();
	}

}
