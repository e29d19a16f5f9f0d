/*
 * Backs a song list screen: each row shows a cover, title and singer, and a marker on the row that
 * is playing; tapping a row hands the whole list to the play service and starts playback at that
 * position. The row's "more" button opens a bottom popup with collect, download, set-as-ringtone
 * and delete actions, shown or hidden by the adapter's flag and the song's type. A color-ring
 * chain of signed HTTP requests is handled by one Handler keyed on message codes 1, 2, 3 and 5.
 * checkColorRing (code 1) leads to checkSetColorRingInfo (code 3), then a confirm dialog, then
 * setColorRingSure (code 5); a failed check offers openColorRing (code 2). The marker state is
 * shared between curr_musicId and the key-to-view map.
 */
package com.gg.migumusic.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gg.migumusic.R;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.download.DownloadDir;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.imageloader.ImageLoader;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.MD5Util;
import com.gg.migumusic.views.DownloadQualityDialog;
import com.gg.migumusic.volley.RequestManager;
import com.teltario.ServerSetting;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class OnlineListAdapter extends BaseAdapter {

	/**
	 * Backing list for the rows; on a row tap the same reference is passed to the play service,
	 * and setList swaps it for a new list.
	 */
	private List<Music> list = null;
	private MainActivity mainActivity;
	/**
	 * Holds the row key built as getId() + getMusicId() + getUri() concatenated, not the bare
	 * music id; "-1" means no row is marked as playing.
	 */
	private String curr_musicId = "-1";// 当前播放的歌曲ID，该值不为-1就是正在播放
	SetDeleteListener setDeleteListener;
	/**
	 * Set once per adapter: 2 hides the cover image, 1 and 2 hide the popup's delete item, and 4
	 * hides collect for songs that are online and not downloaded.
	 */
	private int flag;// 区分是否为第一个页面或者第二个页面的item更多
	/**
	 * Maps a row key to that row's playing-marker view. Entries are added on each bind and never
	 * removed, so a recycled view can sit under several keys at once.
	 */
	private HashMap<String, View> map;// 内存缓存
	/**
	 * Appended last to every signature string, after the phone number and timestamp, before the
	 * MD5 is taken.
	 */
	String keyStr = "YOUR_SIGN_KEY";
	
	/**
	 * Built with no Looper, so it runs on the looper of the thread that creates the adapter. Each
	 * network callback posts its raw response here under a code: 1 checkColorRing, 2
	 * openColorRing, 3 checkSetColorRingInfo, 5 setColorRingSure.
	 */
	Handler mhandle=new Handler(){
		public void handleMessage(Message msg) {
			String resoult2;
			switch (msg.what) {
			case 1://查询彩铃开通状态
				String resoult=msg.obj.toString();
				// A response counts as failed if the text "error" appears anywhere in it, before
				// any tag is read.
				if(resoult.contains("error")){
					Toast.makeText(mainActivity, "手机号校验错误!", Toast.LENGTH_SHORT).show();

				}else{
					
					// Tags are cut out by string index, not parsed as XML; 12 is the length of
					// "messagecode>". For "<messagecode>000000</messagecode>" the start is 1 + 12
					// = 13 and the end is 19, giving "000000". Both tags must be present, or the
					// substring call throws.
					String messagecode = resoult.substring(resoult.indexOf("messagecode>") + 12,
							resoult.indexOf("</messagecode"));
					LogUtil.e("messagecode",  messagecode);
					// Only "000000" counts as opened: the user's color-ring flag is set and the
					// chain goes on to checkSetColorRingInfo with the Music carried in the Bundle.
					// Any other code shows the dialog that offers to open the service.
					if (messagecode.equals("000000")) {//开通彩铃成功
						AppState.getInstance();
						AppState.person.setOpenColorRing(true);
						Music mmusic=(Music) msg.getData().get("music");
						checkSetColorRingInfo(mmusic);//查询设置彩铃的信息-------》MakeSureSetColorRing
					

					}else{
						colorRingDialog(mainActivity);

					}
				}
			break;
				case 2:
					 resoult2=msg.obj.toString();
					if(resoult2.contains("error")){
						// 15 is the length of "validerrorinfo>"; the text is HTML-unescaped before
						// it is shown as the toast.
						String messagec = resoult2.substring(resoult2.indexOf("validerrorinfo>") + 15,
								resoult2.indexOf("</validerrorinfo"));
						messagec=StringEscapeUtils.unescapeHtml(messagec);
						Toast.makeText(mainActivity, messagec, Toast.LENGTH_SHORT).show();

					}else{
						String message = resoult2.substring(resoult2.indexOf("messagecode>") + 12,
								resoult2.indexOf("</messagecode"));
						LogUtil.e("messagecode",  message);
						// On success this only records the opened state and tells the user; it
						// does not go on to set a tone, so the user has to start setColorRing
						// again.
						if (message.equals("000000")) {
							AppState.getInstance();
							AppState.person.setOpenColorRing(true);
							Toast.makeText(mainActivity, "彩铃功能已经开通,您现在可以设置彩铃了", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(mainActivity, "彩铃功能开通失败", Toast.LENGTH_SHORT).show();

						}

					}
				break;
				case 3:
					 resoult2=msg.obj.toString();
					if(resoult2.contains("error")){
						Toast.makeText(mainActivity, "此歌曲不能设置为彩铃 !", Toast.LENGTH_SHORT).show();

					}else{
						// 9 and 7 are the lengths of "validate>" and "prompt>". The validate text
						// goes to MakeSureSetColorRing, which reads its first 8 characters.
						String validate = resoult2.substring(resoult2.indexOf("validate>") + 9,
								resoult2.indexOf("</validate"));
						String prompt= resoult2.substring(resoult2.indexOf("prompt>") + 7,
								resoult2.indexOf("</prompt"));
						prompt=StringEscapeUtils.unescapeHtml(prompt);
						// This is the Music that checkSetColorRingInfo put in the Bundle; only
						// codes 1 and 3 carry one.
						Music mmusic=(Music) msg.getData().get("music");
						MakeSureSetColorRing(validate,prompt,mmusic);

					}
				break;
				case 5://彩铃设置成功失败
					 resoult2=msg.obj.toString();
					if(resoult2.contains("error")){
						String messagecode = resoult2.substring(resoult2.indexOf("validerrorinfo>") + 15,
								resoult2.indexOf("</validerrorinfo"));
						messagecode=StringEscapeUtils.unescapeHtml(messagecode);
						Toast.makeText(mainActivity, messagecode, Toast.LENGTH_SHORT).show();

					}else{
						// Final step of the chain: "000000" means the tone was set, and any other
						// code gets the failure toast.
						String messagecode = resoult2.substring(resoult2.indexOf("messagecode>") + 12,
								resoult2.indexOf("</messagecode"));
						if (messagecode.equals("000000")) {//彩铃设置成功
						
							Toast.makeText(mainActivity, "彩铃设置成功!", Toast.LENGTH_SHORT).show();

						}else{
							Toast.makeText(mainActivity, "彩铃设置失败!", Toast.LENGTH_SHORT).show();
						}

					}
				break;
			}
		}
	};

	/**
	 * The context is cast to MainActivity, so any other Context fails here with
	 * ClassCastException; the activity is used for the play service, the database, downloads and
	 * dialogs.
	 */
	public OnlineListAdapter(Context context, List<Music> list, int flag, SetDeleteListener setDeleteListener) {
		this.flag = flag;
		this.list = list;
		this.mainActivity = (MainActivity) context;
		map = new HashMap<String, View>();
		this.setDeleteListener = setDeleteListener;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	public void setCurrIndex(String musicId) {
		curr_musicId = musicId;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as its id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Viewholder holder = null;
		if (convertView == null) {
			holder = new Viewholder();
			convertView = LayoutInflater.from(mainActivity).inflate(
					R.layout.search_song_list, null);
			holder.head = (ImageView) convertView
					.findViewById(R.id.search_song_image);
			// Done only when a view is inflated; this works for recycled views too because flag
			// never changes for an adapter.
			if(flag==2){
				holder.head.setVisibility(View.GONE);
			}
			holder.singer = (TextView) convertView
					.findViewById(R.id.song_singername);
			holder.song_more = (RelativeLayout) convertView
					.findViewById(R.id.song_more);
			holder.songname = (TextView) convertView
					.findViewById(R.id.song_title);
			holder.click = (ImageView) convertView
					.findViewById(R.id.online_item_click);
			convertView.setTag(holder);
		} else {
			holder = (Viewholder) convertView.getTag();
		}
		final Music music = list.get(position);
		LogUtil.e("getview", music.getUri() + "");
		String songer = null;
		// The position stored here is what updateCurrHolder compares with the service's current
		// index, to catch a marker view now bound to another row.
		holder.click.setTag(position);
		// Registers this row's marker under its key on every bind; a recycled view keeps its old
		// keys too.
		map.put(music.getId() + music.getMusicId() + music.getUri(),
				holder.click);
		// The marker is set on every bind in both directions, because a recycled view may still
		// show the previous row's marker.
		if ((music.getId() + music.getMusicId() + music.getUri())
				.equals(curr_musicId)) {
			holder.click.setVisibility(View.VISIBLE);
		} else {
			holder.click.setVisibility(View.INVISIBLE);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap does nothing when the list is empty.
				if (list.size() > 0) {
					// The old marker is hidden while curr_musicId still holds the old key; after
					// the reassignment below, that view could no longer be found.
					resetBackGround();//隐藏之前的正在播放标记
					curr_musicId = music.getId() + music.getMusicId()
							+ music.getUri();

					LogUtil.e("onClick", curr_musicId + "---" + position);

					if (map.get(curr_musicId) != null) {
						map.get(curr_musicId).setVisibility(View.VISIBLE);
					}
					 // The list is handed over before playAt, so the position is read against this
					 // adapter's list.
					 mainActivity.getPlayService().setMusicList(list);
					 mainActivity.getPlayService().playAt(position);
					
					
				}

			}
		});

		// 区分在线音乐与本地音乐
		if (music.getType() == MusicType.ONLINE) {
			holder.songname.setText(music.getMusicName());
			songer = music.getSongerName();
			// Online rows load the cover from the picture URL through ImageLoader with
			// bg_play_default as the default image; rows with no URL and local rows show that
			// drawable directly.
			if(list.get(position).getPicUrl()!=null){
				LogUtil.e("此图的网址", list.get(position).getPicUrl());
				ImageLoader.getInstance().displayImage(list.get(position).getPicUrl(), holder.head, true,R.drawable.bg_play_default);
			}else{
				holder.head.setImageResource(R.drawable.bg_play_default);
			}
			
		} else {
			holder.songname.setText(music.getTitle());
			songer = music.getArtist();
			holder.head.setImageResource(R.drawable.bg_play_default);
		}
		// A missing singer (online singer name or local artist) is shown as "未知".
		if (songer == null) {
			songer = "未知";
		}
		holder.singer.setText(songer);
		// The popup gets the Music at this position, read from the list when tapped rather than
		// when bound.
		holder.song_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showPopwindow(mainActivity, list.get(position), flag,
						setDeleteListener);// 显示popMenu
			}
		});
		return convertView;
	}

	/**
	 * Hides the marker under the current key, if any; curr_musicId itself is left as it is.
	 */
	public void resetBackGround() {
		if (!curr_musicId.equals("-1") && map.get(curr_musicId) != null) {
			map.get(curr_musicId).setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 播放列表缓存数据
	 */
	private static final class Viewholder {
		ImageView head;
		TextView singer;
		TextView songname;
		ImageView click;
		RelativeLayout song_more;
	}

	public List<Music> getList() {
		return list;
	}

	/**
	 * A null list is ignored and the old list stays; otherwise the list is replaced and the rows
	 * redrawn.
	 */
	public void setList(List<Music> list) {
		if (list != null) {
			this.list = list;
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 显示popMenu
	 * 
	 * @param context
	 * @param music
	 * @param flag
	 * @param setDeleteListener
	 */
	private void showPopwindow(Context context, final Music music,
			final int flag, SetDeleteListener setDeleteListener) {
		// The context must be an Activity; the first child of its content view is the anchor for
		// showAtLocation.
		Activity activity = (Activity) context;
	
		final View parent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		View popView = LayoutInflater.from(context).inflate(
				R.layout.online_more_item, null);
		RelativeLayout mdownload = (RelativeLayout) popView
				.findViewById(R.id.online_item_download);

		RelativeLayout mcollect = (RelativeLayout) popView
				.findViewById(R.id.online_item_collect);
		RelativeLayout mshare = (RelativeLayout) popView
				.findViewById(R.id.online_item_share);
		RelativeLayout mcolorRing = (RelativeLayout) popView
				.findViewById(R.id.online_item_color_ring);
		RelativeLayout mring = (RelativeLayout) popView
				.findViewById(R.id.online_item_ring);
		RelativeLayout mdelete = (RelativeLayout) popView
				.findViewById(R.id.online_item_delete);
		TextView singername = (TextView) popView
				.findViewById(R.id.online_pop_singername);

		TextView songname = (TextView) popView
				.findViewById(R.id.online_pop_songname);
		
		// Share and color ring start hidden, and no branch below shows them again, so the popup
		// offers neither.
		mshare.setVisibility(View.GONE);
		mcolorRing.setVisibility(View.GONE);
		if (flag == 1 || flag == 2) {//如果是第一个页面或者第二个页面
			mdelete.setVisibility(View.GONE);
		}
		// Local songs and downloaded songs (getIsDownload() == 1) show only ringtone and, for
		// flags other than 1 and 2, delete; names come from the online fields if the type is
		// ONLINE, else from artist and title.
		if (music.getType() == MusicType.LOCAL
				|| music.getIsDownload() == 1) {//是本地音乐或者专门从数据库表中下载完成音乐
			mdownload.setVisibility(View.GONE);
			mshare.setVisibility(View.GONE);
			mcolorRing.setVisibility(View.GONE);
			mcollect.setVisibility(View.GONE);
			if(music.getType() == MusicType.ONLINE){
				singername.setText(music.getSongerName());
				songname.setText(music.getMusicName());
			}else{
				singername.setText(music.getArtist());
				songname.setText(music.getTitle());
			}
			
		} else {
			// For an online song that is not downloaded, flag 4 also hides collect; download
			// stays.
			if (flag == 4) {
				mcollect.setVisibility(View.GONE);
				
			}
			singername.setText(music.getSongerName());
			songname.setText(music.getMusicName());
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int screenHeight = dm.heightPixels;
		int height = popView.getHeight();
		// Measuring with UNSPECIFIED specs gives the view's natural height before it is attached;
		// the popup takes that height and the full width.
		int intw = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int inth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		popView.measure(intw, inth);
		int width = popView.getMeasuredWidth();
		int intheight = popView.getMeasuredHeight();
		// Focusable with outside touch on, so a tap outside or the back key closes the popup.
		final PopupWindow popWindow = new PopupWindow(popView,
				LayoutParams.MATCH_PARENT, intheight, true);
		popWindow.setBackgroundDrawable(context.getResources().getDrawable(
				R.color.transparent));// 可以响应按钮事件。
		popWindow.setAnimationStyle(R.style.AnimBottom);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);

		// One listener serves every item and branches on the view id; each branch ends in the
		// dismiss at the bottom unless it returns early.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int i = v.getId();
				if (i == R.id.online_item_collect) {
					mainActivity.addCollectMusic(music);
					mainActivity.showToast("添加成功");

				} else if (i == R.id.online_item_download) {
					// The standard-quality file is looked for at <download
					// dir>/<name>-<singer>-标清.mp3; for name "A" and singer "B" that is A-B-标清.mp3.
					File file = new File(
							DownloadDir.getDownloadDir()
									+ File.separator
									+ music.getMusicName()
									+ "-"
									+ music.getSongerName() + "-标清.mp3");
					// Both early returns in this branch skip popWindow.dismiss(), so the popup
					// stays open after the toast.
					if (!file.exists()) {
						// Download is offered only when getDurl2() is non-empty; quality choice
						// and download are left to DownloadQualityDialog.
						if (music.getDurl2() == null
								|| music.getDurl2().equals("")) {
							Toast.makeText(mainActivity, "暂时没有下载资源",
									Toast.LENGTH_SHORT).show();
							return;
						} else {
							DownloadQualityDialog dailogDownloadTishi = new DownloadQualityDialog(
									mainActivity, R.style.Dialog_no_bg, music);
							dailogDownloadTishi.showDialog();
						}
					} else {
						Toast.makeText(mainActivity, "已下载该歌曲",
								Toast.LENGTH_SHORT).show();
						return;
					}

				} else if (i == R.id.online_item_color_ring) {//设置彩铃
					setColorRing(music);

				} else if (i == R.id.online_item_ring) {
					// 本地音乐转成ringtone
					if (music.getIsDownload() == 1) {
						

							// Downloaded song: its own URI is used as a file path, and the row is
							// marked as ringtone only, not notification, alarm or music.
							File sdfile = new File(music.getUri());
							ContentValues values = new ContentValues();
							values.put(MediaStore.MediaColumns.DATA,
									sdfile.getAbsolutePath());
							values.put(MediaStore.MediaColumns.TITLE,
									sdfile.getName());
							values.put(MediaStore.MediaColumns.MIME_TYPE,
									"audio/mp3");
							values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
							values.put(MediaStore.Audio.Media.IS_NOTIFICATION,
									false);
							values.put(MediaStore.Audio.Media.IS_ALARM, false);
							values.put(MediaStore.Audio.Media.IS_MUSIC, false);
							// getContentUriForPath picks the media content URI for the file's
							// volume; the code deletes through that URI with no selection, inserts
							// the row, and makes the returned URI the default ringtone.
							Uri uri = MediaStore.Audio.Media
									.getContentUriForPath(sdfile
											.getAbsolutePath());
							mainActivity.getContentResolver().delete(uri, null, null);
							Uri newUri = mainActivity.getApplicationContext()
									.getContentResolver().insert(uri, values);
							RingtoneManager.setActualDefaultRingtoneUri(
									mainActivity, RingtoneManager.TYPE_RINGTONE,
									newUri);
							Toast.makeText(mainActivity, "设置来电铃声成功！",
									Toast.LENGTH_SHORT).show();

						
					} else if (music.getDurl2() == null
							|| music.getDurl2().equals("")) {
						// Reached for a song that is not downloaded and has no second download
						// URL, so there is nothing to fetch.
						Toast.makeText(mainActivity, "该歌曲暂时不能设置为铃声",
								Toast.LENGTH_LONG).show();
					} else {
						// 如果文件在数据库里存在铃声数据的话，可以设置铃声
						music.setFlag("ring");
						// Before this lookup, music gets flag "ring". The downloaded_music table
						// is searched by music id; if no row is found, the song is downloaded with
						// mode 1 and the toast says the ringtone follows once the download ends.
						Music dbMusic = mainActivity.getDataBaseMusic(
								music.getMusicId(), "downloaded_music");
						if (dbMusic == null) {
							mainActivity.dowdload(music, 1);
							Toast.makeText(mainActivity, "下载完成后会设置成为铃声",
									Toast.LENGTH_LONG).show();
						} else {
							// Already in the database: the same insert-and-set steps as for a
							// downloaded song, but with the stored row's URI as the file path.
							File file = new File(dbMusic.getUri());
							ContentValues values = new ContentValues();
							values.put(MediaStore.MediaColumns.DATA,
									file.getAbsolutePath());
							values.put(MediaStore.MediaColumns.TITLE,
									file.getName());
							values.put(MediaStore.MediaColumns.MIME_TYPE,
									"audio/mp3");
							values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
							values.put(MediaStore.Audio.Media.IS_NOTIFICATION,
									false);
							values.put(MediaStore.Audio.Media.IS_ALARM, false);
							values.put(MediaStore.Audio.Media.IS_MUSIC, false);
							Uri uri = MediaStore.Audio.Media
									.getContentUriForPath(file
											.getAbsolutePath());
							mainActivity.getContentResolver().delete(uri, null, null);
							Uri newUri = mainActivity.getApplicationContext()
									.getContentResolver().insert(uri, values);
							RingtoneManager.setActualDefaultRingtoneUri(
									mainActivity, RingtoneManager.TYPE_RINGTONE,
									newUri);
							Toast.makeText(mainActivity, "设置来电铃声成功！",
									Toast.LENGTH_SHORT).show();

						}

					}
				

				} else if (i == R.id.online_item_delete) {//删除
					
					// Deleting is left to the listener given to the constructor; the adapter's
					// list is not changed here.
					setDeleteListener.onDelete(music);
					

				} else if (i == R.id.online_item_share) {

				}
				// Reached by every branch that does not return early, including the share branch,
				// which does nothing.
				popWindow.dismiss();
			}
		};
		mcollect.setOnClickListener(listener);
		mcolorRing.setOnClickListener(listener);
		mdelete.setOnClickListener(listener);
		mdownload.setOnClickListener(listener);
		mshare.setOnClickListener(listener);
		mring.setOnClickListener(listener);
		// Replaces the transparent background set earlier, so the popup is shown on opaque black.
		ColorDrawable dw = new ColorDrawable(0xff000000);
		popWindow.setBackgroundDrawable(dw);
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	
	}

	/**
	 * Entry point of the color-ring chain: the handler decides whether the next step is the tone
	 * info or the offer to open the service.
	 */
	public void setColorRing(Music music) {
		checkColorRing(music);
	}

	public void checkColorRing(final Music music){
		// The signature input is this URL string followed by the user's phone, a 14-digit
		// yyyyMMddHHmmss timestamp and keyStr, then hashed with lower-case MD5.
		String miguUrl_checkColor_Ring="http://203.0.113.10:81/mmServer/plug-in/tone/userlogin.aspx";
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

		String time = format.format(date);
		StringBuffer signBuff = new StringBuffer(miguUrl_checkColor_Ring);
		AppState.getInstance();
		signBuff.append(AppState.person.getPhone()).append(time).append(keyStr);
		String X_Signature =MD5Util.lowerMD5( signBuff.toString());

		// Phone, timestamp, channel code and signature travel as headers; the timestamp must be
		// the same one that went into the signature.
		Map<String, String> headers = new HashMap<String, String>();
		 AppState.getInstance();
		headers.put("X-Up-Calling-Line-ID", AppState.person.getPhone());
		headers.put("X-Timestamp", time);
		headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
		headers.put("X-Signature", X_Signature);
		// The request URL passes through ServerSetting.url. Success posts code 1 with the Music in
		// a Bundle; failure only shows a timeout toast, and the chain stops there.
		RequestManager.getInstance(mainActivity).get(ServerSetting.url("http://203.0.113.20/mgyy/cloudapi/cl/userlogin.aspx?client_id=YOUR_CLIENT_ID"),
				new Response.Listener<String>() {						
					@Override
					public void onResponse(String response) {
						LogUtil.e("onResponse color ring", response+"");
						Message msg=new Message();
						msg.what=1;
						msg.obj=response;
						Bundle bundle=new Bundle();
						bundle.putSerializable("music", music);
						msg.setData(bundle);
						mhandle.sendMessage(msg);
					}
				}, new Response.ErrorListener() {

			public void onErrorResponse(VolleyError error) {
				LogUtil.e("VolleyError", error+"");
				Toast.makeText(mainActivity, "网络超时", Toast.LENGTH_SHORT).show();

			}
		},headers);
		
	}
	
	/**
	 * Shows the tone's expiry date and prompt text; only the positive button goes on to
	 * setColorRingSure.
	 */
	protected void MakeSureSetColorRing(String validate, String prompt, final Music music) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);

		builder.setTitle("设为当前彩铃");
		// The first 8 characters are split 4/2/2 with dots, so "12345678" is shown as
		// "1234.56.78"; a shorter validate string throws.
		String s=validate.substring(0, 4)+"."+validate.substring(4, 6)+"."+validate.substring(6, 8);
		builder.setMessage("有效期:"+s+"\n"+prompt);
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				setColorRingSure(music);

			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
		
		}

	protected void setColorRingSure(final Music music) {
		// The content id is part of the URL string that is signed, so each song gets its own
		// signature.
		String miguUrl_checkColor_Ring="http://203.0.113.10:81/mmServer/plug-in/tone/toneset.aspx?contentid="+music.getMusicId();
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

		String time = format.format(date);
		StringBuffer signBuff = new StringBuffer(miguUrl_checkColor_Ring);
		AppState.getInstance();
		signBuff.append(AppState.person.getPhone()).append(time).append(keyStr);
		String X_Signature =MD5Util.lowerMD5( signBuff.toString());

		Map<String, String> headers = new HashMap<String, String>();
		AppState.getInstance();
		headers.put("X-Up-Calling-Line-ID", AppState.person.getPhone());
		headers.put("X-Timestamp", time);
		headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
		headers.put("X-Signature", X_Signature);
		// The music id is appended after ServerSetting.url returns, so that call sees a URL ending
		// in "contentid=". The response is posted as code 5 and carries no Music.
		RequestManager.getInstance(mainActivity).get(ServerSetting.url("http://203.0.113.20/mgyy/cloudapi/cl/toneset.aspx?client_id=YOUR_CLIENT_ID&contentid=")+music.getMusicId(),
				new Response.Listener<String>() {						
					@Override
					public void onResponse(String response) {
						LogUtil.e("onResponse checkSetColorRingInfo", response+"");
						Message msg=new Message();
						msg.what=5;
						msg.obj=response;
						mhandle.sendMessage(msg);
					}
				}, new Response.ErrorListener() {

			public void onErrorResponse(VolleyError error) {
				LogUtil.e("VolleyError", error+"");
				Toast.makeText(mainActivity, "网络超时", Toast.LENGTH_SHORT).show();

			}
		},headers);
		
		
	}

	/**
	 * Asks for the song's tone details; the response is posted as code 3 with the Music in a
	 * Bundle, so the handler can pass it on to the confirm dialog.
	 */
	protected void checkSetColorRingInfo(Music music) {//先查询在MakeSureSetColorRing()当中最后点击确定的时候setColorRingSure()-----》展示彩铃设置成功
		String miguUrl_checkColor_Ring="http://203.0.113.10:81/mmServer/plug-in/tone/toneinfo.aspx?contentid="+music.getMusicId();
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

		String time = format.format(date);
		StringBuffer signBuff = new StringBuffer(miguUrl_checkColor_Ring);
		AppState.getInstance();
		signBuff.append(AppState.person.getPhone()).append(time).append(keyStr);
		String X_Signature =MD5Util.lowerMD5( signBuff.toString());

		Map<String, String> headers = new HashMap<String, String>();
		AppState.getInstance();
		headers.put("X-Up-Calling-Line-ID", AppState.person.getPhone());
		headers.put("X-Timestamp", time);
		headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
		headers.put("X-Signature", X_Signature);
		RequestManager.getInstance(mainActivity).get(ServerSetting.url("http://203.0.113.20/mgyy/cloudapi/cl/toneinfo.aspx?client_id=YOUR_CLIENT_ID&contentid=")+music.getMusicId(),
				new Response.Listener<String>() {						
					@Override
					public void onResponse(String response) {
						LogUtil.e("onResponse checkSetColorRingInfo", response+"");
						Message msg=new Message();
						msg.what=3;
						msg.obj=response;
						Bundle bundle=new Bundle();
						bundle.putSerializable("music", music);
						msg.setData(bundle);
						mhandle.sendMessage(msg);
					}
				}, new Response.ErrorListener() {

			public void onErrorResponse(VolleyError error) {
				LogUtil.e("VolleyError", error+"");
				Toast.makeText(mainActivity, "网络超时", Toast.LENGTH_SHORT).show();

			}
		},headers);
		
		
	}

	/**
	 * Asks the user to confirm opening the color-ring service with its monthly fee; confirm calls
	 * openColorRing and cancel only closes the dialog.
	 */
	protected void showSetColorRringDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);

		builder.setTitle("设置彩铃");
		builder.setMessage("您正在开通彩铃功能，确认开通吗?(资费:5元/月)");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				openColorRing();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
		
		}

	/**
	 * Callback for the popup's delete item; the owner decides what deleting means for its list.
	 */
	public interface SetDeleteListener {
		public void onDelete(Music music);
	}
	
	/**
	 * Shown by the handler when the open-state check returns a code other than "000000"; confirm
	 * starts openColorRing.
	 */
	private void colorRingDialog(Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle("彩铃功能");
		builder.setMessage("您正在开通彩铃功能，确认开通吗?(资费:5元/月)");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				openColorRing();

			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * For flags 1 and 2, asks before deleting the file at path and the row at position; for any
	 * other flag it shows a ringtone-set notice whose confirm button does nothing.
	 */
	private void dialog(Context context, int flag, final int position,
			final String path) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (flag == 1 || flag == 2) {
			builder.setMessage("确定删除歌曲吗？");
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					native_item_delete(path);
					System.out.println("****************" + path);
					// The row is removed after the file, and the list is redrawn at once; position
					// must still be valid in the list at that time.
					list.remove(position);
					notifyDataSetChanged();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

		} else {
			builder.setMessage("手机铃声设置成功");
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
		builder.create().show();
	}

	// 删除文件
	private void native_item_delete(String path) {
		// Deletes the file only if it exists; the result of delete() is ignored, so a failed
		// delete goes unnoticed.
		File file = new File(path);

		if (file.exists()) {
			file.delete();
			
		}

	}

	/*
	 * 判断当前的音乐位置
	 */
	public void updateCurrHolder() {
		// Clears the old marker, then takes the key of the service's current song; if the service
		// has no current song, the old key stays.
		resetBackGround();//重置之前的音乐取消正在播放
		if (mainActivity.getPlayService().getCurrentMusic() != null) {
			setCurrIndex(mainActivity.getPlayService().getCurrentMusic().getId()
					+ mainActivity.getPlayService().getCurrentMusic().getMusicId()
					+ mainActivity.getPlayService().getCurrentMusic().getUri());//设置此首歌设置为正在播放
		
		}
		LogUtil.e("update curr_musicId", curr_musicId);
		// The marker is shown only if the cached view's position tag equals the service's current
		// index, since a recycled view in map may now belong to another row.
		if (!curr_musicId.equals("-1")
				&& map.get(curr_musicId) != null
				&& ((Integer) map.get(curr_musicId).getTag()).intValue() == mainActivity
						.getPlayService().getCurrentIndex()){
			
		
			map.get(curr_musicId).setVisibility(View.VISIBLE);}
	}

	/**
	 * Subscribes the user to the color-ring service, signed like the other requests; the handler
	 * reads the result as code 2.
	 */
	public void openColorRing() {
		String miguUrl_openColorRing="http://203.0.113.10:81/mmServer/plug-in/tone/subscription.aspx";
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

		String time = format.format(date);
		StringBuffer signBuff = new StringBuffer(miguUrl_openColorRing);
		AppState.getInstance();
		signBuff.append(AppState.person.getPhone()).append(time).append(keyStr);
		String X_Signature =MD5Util.lowerMD5( signBuff.toString());

		Map<String, String> headers = new HashMap<String, String>();
		AppState.getInstance();
		headers.put("X-Up-Calling-Line-ID", AppState.person.getPhone());
		headers.put("X-Timestamp", time);
		headers.put("X-Channel-Code", "YOUR_CHANNEL_CODE");
		headers.put("X-Signature", X_Signature);
		RequestManager.getInstance(mainActivity).get(ServerSetting.url("http://203.0.113.20/mgyy/cloudapi/cl/subscription.aspx?client_id=YOUR_CLIENT_ID"),
				new Response.Listener<String>() {						
					@Override
					public void onResponse(String response) {
						LogUtil.e("onResponse OPEN_COLOR_RING", response+"");
						Message msg=new Message();
						msg.what=2;
						msg.obj=response;
						mhandle.sendMessage(msg);
					}
				}, new Response.ErrorListener() {

			public void onErrorResponse(VolleyError error) {
				LogUtil.e("VolleyError", error+"");
				Toast.makeText(mainActivity, "网络超时", Toast.LENGTH_SHORT).show();

			}
		},headers);
		
	}

	
	/**
	 * Scans the static local play list for an entry whose title equals the download path built
	 * from name, singer and the quality text in durl; the first match becomes the default ringtone
	 * through a media-store URI built from its id.
	 */
	public void isRingtone(Context context,Music music,String durl){
		for (int i = 0; i < MainActivity.nativePlayList.size(); i++) {
			// The title is compared with a full path such as <download
			// dir>/<name>-<singer>-<durl>.mp3, so only exact matches count.
			if ( MainActivity.nativePlayList.get(i).getTitle().equals(DownloadDir.getDownloadDir() + File.separator + music.getMusicName() + "-"+ music.getSongerName() + "-"+durl+".mp3")) {
				RingtoneManager.setActualDefaultRingtoneUri(
						context,
						RingtoneManager.TYPE_RINGTONE,
						Uri.parse("content://media/external/audio/media/"
								+ MainActivity.nativePlayList.get(i).getId()));
				break;
			}
		}
	}

}
