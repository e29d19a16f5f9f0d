/*
 * Shows one video card: a header with a title, optional more text and a change button, then up to
 * nine VideoCardItem tiles in three rows of three. setData binds a VideoCardData, and resetLayout
 * picks the visible header parts, rows and tiles from its type and item count. The change button
 * bumps data.start and fetches a new page on a worker thread. The result replaces data.items, and
 * a message to the handler then redraws the card or shows a toast. Tapping the header passes the
 * current data to the registered CardSelectListener.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.data.JasonSubjectData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoDataParser;
import com.teltario.zenlife.video.util.VideoLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;

@SuppressWarnings("ResourceType")
public class VideoCardM extends RelativeLayout implements View.OnClickListener{
	private final String tag = "LEE>> VideoCard";

	private Context context;
	private int screenWidth;
	
	/**
	 * Current card model, set by setData; changeCard changes it in place by rewriting its start
	 * and items.
	 */
	private VideoCardData data;
	
	private TextView titleView,moreText,changeButton;
	private ImageView moreImage;
	private RelativeLayout topLayout;
	private View driverButton;
	
	private VideoCardItem largeItem;
	
	/**
	 * Row containers X, Y and Z; resetLayout never hides row X, and shows Y and Z by item count.
	 */
	private RelativeLayout [] lineLayouts;
	private VideoCardItem[] items;
	
	private CardSelectListener clickListener;
	
	private final int invalidIndex = -2;
	
	public VideoCardM(Context context) {
		super(context);
		init(context);
	}
	
	public VideoCardM(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public VideoCardM(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs,defStyleAttr);
		init(context);
	}

	private void init(Context context){
		this.context = context;
		readScreenWidth(context);
		inflate(context, R.layout.video_card_lay_m, this);

		topLayout = (RelativeLayout)findViewById(R.id.VideoCardTop);
		topLayout.setOnClickListener(this);
		changeButton = (TextView)findViewById(R.id.VideoCardChangeI);
		titleView = (TextView)findViewById(R.id.VideoCardTitle);
		moreImage = (ImageView)findViewById(R.id.VideoCardMoreP);
		moreText = (TextView)findViewById(R.id.VideoCardMoreT);
		
		changeButton.setOnClickListener(this);
		
		largeItem = (VideoCardItem) findViewById(R.id.VideoCardLarge);
		
		// Fixed sizes: three rows and nine tiles, three per row, in the order resetLayout fills
		// them.
		lineLayouts= new RelativeLayout[3];   items = new VideoCardItem[9];
		
		lineLayouts[0] = (RelativeLayout) findViewById(R.id.VideoCardLineX);
		lineLayouts[1] = (RelativeLayout) findViewById(R.id.VideoCardLineY);
		lineLayouts[2] = (RelativeLayout) findViewById(R.id.VideoCardLineZ);
		items[0] = (VideoCardItem) findViewById(R.id.VideoCardItemX1);
		items[1] = (VideoCardItem) findViewById(R.id.VideoCardItemX2);
		items[2] = (VideoCardItem) findViewById(R.id.VideoCardItemX3);
		items[3] = (VideoCardItem) findViewById(R.id.VideoCardItemY1);
		items[4] = (VideoCardItem) findViewById(R.id.VideoCardItemY2);
		items[5] = (VideoCardItem) findViewById(R.id.VideoCardItemY3);
		items[6] = (VideoCardItem) findViewById(R.id.VideoCardItemZ1);
		items[7] = (VideoCardItem) findViewById(R.id.VideoCardItemZ2);
		items[8] = (VideoCardItem) findViewById(R.id.VideoCardItemZ3);

		// All nine tiles get the same placeholder drawable and the same image size, read from the
		// 3x2 dimension resources.
		int imgW = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_3x2);
		int imgH = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_3x2);
		for(VideoCardItem videoCardItem:items){
			videoCardItem.setDefaultResBmp(R.drawable.video_default_3x4);
			videoCardItem.setImageHeight(imgW, imgH);
		}
		driverButton = findViewById(R.id.VideoCardBtnDriver);
	}
	
	/**
	 * Toggles the view found as VideoCardBtnDriver; GONE also frees the space it took in the
	 * layout.
	 */
	public void hideDriver(){
		driverButton.setVisibility(View.GONE);
	}
	public void showDriver(){
		driverButton.setVisibility(View.VISIBLE);
	}
	/**
	 * Stores the default display's width in pixels; init calls it once, before inflating the
	 * layout.
	 */
	private void readScreenWidth(Context context){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();  
		display.getSize(size);//得到屏幕尺寸
		screenWidth = size.x;//得到屏幕宽度
	}
	
	/*
	 * 按数据刷新卡片布局
	 */
	private void resetLayout(){
		VideoLog.logInfo("VideoCard resetLayout type>>"+data.type);
		// Types up to 10 show the more arrow and change button. Above 10, all three are hidden,
		// including more text that setData has just shown, because setData runs resetLayout last.
		// Example: type 12 with non-empty moreText ends with moreText gone.
		if(data.type<=10){
			moreImage.setVisibility(View.VISIBLE);
			changeButton.setVisibility(View.VISIBLE);
		}else{
			moreText.setVisibility(View.GONE);
			moreImage.setVisibility(View.GONE);
			changeButton.setVisibility(View.GONE);
			switch(data.type%10){
			}
		}
		
		// Example: 7 items show rows Z and Y, 4 items show Y only, and 3 or fewer leave only row
		// X.
		if(data.items.size()>6)
			lineLayouts[2].setVisibility(View.VISIBLE);
		else
			lineLayouts[2].setVisibility(View.GONE);
		if(data.items.size()>3)
			lineLayouts[1].setVisibility(View.VISIBLE);
		else
			lineLayouts[1].setVisibility(View.GONE);
		VideoLog.logInfo("VideoCard resetLayout 1>>");
		
		int i =0;
		for(VideoCardItem videoCardItem:items){

			// Items map in order to rows X, Y, Z. With 5 videos, items 5 to 8 are hidden; items
			// that get data are made visible again here.
			if(i<data.items.size()){
				videoCardItem.setVisibility(View.VISIBLE);
				videoCardItem.setDataNoReload(data.items.get(i));
			}else{
				videoCardItem.setVisibility(View.GONE);
			}
			i++;
		}
	}
	
	/**
	 * Only adds log lines around the default measure pass; onDraw below does the same for drawing.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		VideoLog.logInfo("getView  onMeasure>>>>>S");
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		VideoLog.logInfo("getView  onMeasure>>>>>E");
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		VideoLog.logInfo("getView  onDraw>>>>>S");
		super.onDraw(canvas);
		VideoLog.logInfo("getView  onDraw>>>>>E");
	}
	
	/**
	 * The first call always binds because data is still null. Later calls return early when the
	 * new data equals the current one by VideoCardData.equals.
	 */
	public void setData(VideoCardData data) {
		
		if(this.data!=null){
			VideoLog.logInfo("getView  PRE>>>>>"+this.data.title);
			if(this.data.equals(data)){
				return;
			}
		}
		this.data = data;
		titleView.setText(this.data.title);
		// More text is shown only when non-empty, but resetLayout may still hide it for types
		// above 10.
		if(StringUtils2.isEmpty(this.data.moreText))
			moreText.setVisibility(View.GONE);
		else{
			moreText.setVisibility(View.VISIBLE);
			moreText.setText(this.data.moreText);
		}
		
		VideoLog.logInfo("getView  NEW>>>>>"+this.data.title);
		resetLayout();
	}
	
	/**
	 * Built with the no-argument Handler constructor, so it uses the looper of the thread that
	 * constructs the view and runs its messages there. The changeCard worker thread reaches the
	 * views only through it.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Every message ends a change request, so the progress dialog opened in onClick is
			// dismissed first. what 1 redraws from the new items, 0 is an error, and 3 means no
			// videos came back.
			ProgressDialogHelper.dismissProgress();
			int what = msg.what;
			if(what == 1){
				resetLayout();
			}else if(what == 0){
				Bundle bundle = msg.getData();
				if(bundle != null){
					String errString = bundle.getString(ERROR);
					// The error text is read, but only connectivity picks the toast: the server
					// message when the network is up, the no-network message otherwise.
					if(NetworkUtils2.isNetworkAvailable(context))
						Toast.makeText(context,context.getString(R.string.NoSever), Toast.LENGTH_LONG).show();
					else
						Toast.makeText(context,context.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
				}
			}else if(what == 3){
				Toast.makeText(context,context.getString(R.string.VideoSearchNull), Toast.LENGTH_LONG).show();
			}
		}
	};

	private final String ERROR="error";
	
	/**
	 * Puts the error text under ERROR in a what=0 message so the handler shows the toast on its
	 * own thread.
	 */
	private void sendError(String error){
		VideoLog.logInfo("sendErrorMsg>>>"+error);
		Message msg = new Message();
		msg.what = 0;
		Bundle bundle = new Bundle();
		bundle.putString(ERROR, error);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
	
	/*
	 * 换一换
	 */
	private void changeCard(){
		VideoLog.logInfo("changeTheCard Start>>>>");
		// The request runs on a new thread. It reads data.start when it runs, so the increment
		// from onClick is already applied.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("start", String.valueOf(data.start));
				map.put("subNavId", String.valueOf(data.subNavId));
				VideoLog.logInfo("changeTheCard postString map subNavId>>"+data.subNavId);
				VideoLog.logInfo("changeTheCard postString map start>>"+data.start);
				String ResultUrl;
				// VIP cards and ordinary cards use different change endpoints but send the same
				// start and subNavId parameters.
				if (data.isVip) {
					ResultUrl = VideoApiUrls.vipRecommendChangeUrl();
				} else {
					ResultUrl = VideoApiUrls.indexChangeUrl();
				}
				ApiUtils.postJsonMap(ResultUrl, map, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						VideoLog.logInfo("changeTheCard onResponse>>" + response);

						ApiResponse<ArrayList<JasonSubjectData>> result = new ApiResponse<ArrayList<JasonSubjectData>>(response,
								new TypeToken<ArrayList<JasonSubjectData>>() {
								});
						if (result.getSuccess()) {
							ArrayList<JasonSubjectData> JasonSubjectData = result.getData();
							VideoLog.logInfo("changeTheCard JasonSubjectData>>" + JasonSubjectData);
							// Only the first subject in the response is used, and its video list
							// must be non-empty to replace the card.
							if (JasonSubjectData.size() > 0) {
								JasonSubjectData data1 = JasonSubjectData.get(0);
								if (data1.subVideoList != null && data1.subVideoList.size() > 0) {
									// Old items are cleared before parsing so that the card holds
									// only the new page; the parser also gets the card type and 6.
									data.items.clear();
									VideoDataParser.parseVideoCards(data1.subVideoList, data.type, data.items, 6);
									handler.sendEmptyMessage(1);
									VideoLog.logInfo("changeTheCard  H.sendEmptyMessage(1)>>");

									return;
								}
							}
							VideoLog.logInfo("changeTheCard  changedCount>>" + data.start);
							// An empty page with a nonzero offset is retried once from start 0.
							// The retry runs with start 0, so a second empty page sends 3
							// instead of looping.
							if (data.start != 0) {
								// Example: start 2 returns no videos, so start becomes 0 and
								// changeCard runs again on a new thread. No message is sent in
								// between, so the progress dialog stays open during the retry.
								data.start = 0;
								changeCard();
							} else {
								handler.sendEmptyMessage(3);
							}
						} else {
							// A reported failure goes to the error toast with the server's
							// message.
							sendError(result.getMessage());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						VideoLog.logInfo("changeTheCard onErrorResponse>>" + error);
						// Transport errors take the same toast path as server failures.
						sendError(error.getMessage());
					}
				});
			}
		}).start();
	}
	
	public void setClickListener(CardSelectListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(View v) {
		VideoLog.logInfo("VideoCard onClick>>>>");
		// Change button: start is incremented before the request, so a card at start 0 first asks
		// for start 1.
		if(v.equals(changeButton)){
			data.start ++;
			ProgressDialogHelper.dismissProgress();
			// The dismiss listener does nothing, so closing the dialog does not stop a request
			// that has already started.
			ProgressDialogHelper.showProgress(context, null, "获取数据", true,
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface diaLogV) {
						}
					});
			changeCard();
		}
		else if(v.equals(topLayout)){
			// Header taps are ignored for types 10 and above. So type 10 still shows the change
			// button but never notifies the listener.
			if(data.type>=10) return;
			
			if(clickListener!=null){
				clickListener.onCardSelected(data);
			}
		}
	}
	
	/**
	 * The host implements this to react to a header tap. It receives the card's current data,
	 * including items replaced by a change.
	 */
	public interface CardSelectListener{
		public void onCardSelected(VideoCardData data);
	}
}
