/*
 * Fills a message row's body card from the item's parse-result JSON: on the first bind it inflates
 * a ViewStub and caches the child views, then each bind sets the title, content and up to two
 * action buttons, applies colors and backgrounds, sets a stored height and restores a stored
 * scroll offset. Expired cards, those whose extend map has cardType -1, use the "_expire" style
 * keys. The same JSON object also holds per-item view state: the scroll listener writes the scroll
 * offset into it and restoreScrollPosition reads it back on the next bind.
 */
package cn.com.xy.sms.sdk.ui.simplebubbleview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.log.LogManager;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleBottomTwo;
import cn.com.xy.sms.sdk.ui.popu.util.BottomButtonUtil;
import cn.com.xy.sms.sdk.ui.popu.util.SimpleButtonUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ThemeUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ViewUtil;
import cn.com.xy.sms.sdk.ui.popu.widget.DuoquScrollViewX;
import cn.com.xy.sms.sdk.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

//编辑短信Body布局初始化业务管理类
public class SmsBodyViewManager {
	private static final String TAG = "SmsBodyViewManager";
	public static final String SMS_BODY_DISPLAY_STATUS = "SMS_BODY_DISPLAY_STATUS"; 

	/**
	 * Key read as a boolean in restoreScrollPosition: when true, the scroll restore waits 300 ms
	 * instead of 0.
	 */
	public static final String ANIM_SHOW_SMS_BODY = "ANIM_SHOW_SMS_BODY";
    
    /**
     * Key holding the body height; a missing key reads as 0 through optInt, and 0 passes the >= 0
     * check, so the height becomes 0.
     */
    private static final String SMS_BODY_HEIGHT = "SMS_BODY_HEIGHT";
    
    /**
     * Scroll offset keys, written by onScrollChangedEvent and read by restoreScrollPosition.
     */
    private static final String SMS_BODY_SCROLL_POSITION_X = "SMS_BODY_SCROLL_POSITION_X";
    private static final String SMS_BODY_SCROLL_POSITION_Y = "SMS_BODY_SCROLL_POSITION_Y";

    //action button 最大支持数
    private static final int MAX_ACTION_BUTTON_NUM = 2;

	private Context mContext = null;
	private View mItemView = null;
	private IXYSmartMessageItemData mItemData = null;
	/**
	 * Looked up only on the first bind, because the stub is inflated only once.
	 */
	private int mSmsBodyViewStubId;
	/**
	 * Read for every style value and also written with the scroll offset, so it must be non-null
	 * once a bind gets past the empty checks.
	 */
	private JSONObject mItemDataJson = null;
	
	//短信Body布局相关
	private ViewGroup mSmsBodyLayout = null;
	
	private View mSmsTitleLayout = null;
	private View mSmsBodyBtnLayout = null;
	private View mSmsBodyBtnOneLayout = null;
	private View mSmsBodyBtnTwoLayout = null;
	private View mBtnCenterLine = null;
	
	private TextView mTitleTextView = null;
	private TextView mContentTextView = null;
	private TextView mBtnOneTextView = null;
	private TextView mBtnTwoTextView = null;
	
	private ImageView mTitlePic = null;
	
	private boolean mDisplayLogo = false;
	/**
	 * Recomputed from the extend map on every bind, so a value set through setIsDeadline is
	 * replaced by the next bindSmsBody.
	 */
	private boolean mIsDeadline = false;
	private DuoquScrollViewX mScrollView = null;
	
	/**
	 * The context is cast to Activity when the buttons are bound; any other context makes
	 * initActionButton throw, and that method catches and logs it.
	 */
	public SmsBodyViewManager(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 短信内容布局绑定，包括数据绑定、View事件绑定、样式设置、布局高度设置。
	 */
	public void bindSmsBody(View parentView, IXYSmartMessageItemData itemData, int smsBodyViewStubId){
		// Any Throwable during binding is caught and logged, so a failure partway leaves the views
		// partly bound.
		try {
			// A null item returns at once and keeps the views and fields from the previous bind.
			if(itemData == null){
				return;
			}
			
			this.mItemView = parentView;
		    this.mItemData = itemData;
		    this.mSmsBodyViewStubId = smsBodyViewStubId;
		    this.mItemDataJson = itemData.getParseResult();
		    
		    bindSmsBodyData();
		}catch(Throwable e){
			LogManager.e(TAG, "initSmsBody error:" + e.getMessage(), e);
		}
	}

	public void setIsDeadline(boolean isDeadline) {
		this.mIsDeadline = isDeadline;
	}

	/**
	 * Negative heights are ignored, and so is any call made before the layout has been inflated.
	 */
	public void setSmsBodyLayoutHeight(int smsBodyLayoutHeight) {
		//设置短信Body布局高度
		if(smsBodyLayoutHeight >= 0 && mSmsBodyLayout != null){
			mSmsBodyLayout.getLayoutParams().height = smsBodyLayoutHeight;
		}
	}

	/**
	 * 短信内容布局绑定、View事件绑定、样式设置、布局高度设置。
	 */
	private void bindSmsBodyData(){
		// A ViewStub can be inflated only once and then leaves the hierarchy, so later binds reuse
		// the cached views instead of looking for the stub again.
		if(!isInitSmsBodyView()){
			initSmsBodyView();
		}
		
		//初始化是否是失效卡片
		mIsDeadline = mItemData.getExtend() != null && mItemData.getExtend().containsKey("cardType")
				&& ((Integer) mItemData.getExtend().get("cardType")).intValue() == -1;
		
		// Order matters: mIsDeadline is set just above, before setStyle reads it, and setBodyStyle
		// depends on the button row visibility that initActionButton decides inside bindViewData.
		// A cardType value that is not an Integer throws a ClassCastException, which bindSmsBody
		// catches.
		bindViewData();
		bindListener();
		setStyle();
		
		int _smsBodyLayoutHeight = mItemDataJson.optInt(SmsBodyViewManager.SMS_BODY_HEIGHT);
		setSmsBodyLayoutHeight(_smsBodyLayoutHeight);
		
		//恢复滚动条位置
		restoreScrollPosition();
	}
	
	@SuppressLint("NewApi")
	private void initSmsBodyView() {
        //短信Body布局初始化
		ViewStub _smsBodyViewStub = (ViewStub) mItemView.findViewById(mSmsBodyViewStubId);
	
        //加载短信Body布局
        _smsBodyViewStub.inflate();
		
		// After inflation every view is found by a fixed id under the row view, not under the
		// stub.
		mSmsBodyLayout = (ViewGroup) mItemView.findViewById(R.id.duoqu_sms_body_layout);
		
	    mSmsTitleLayout = mItemView.findViewById(R.id.duoqu_sms_title_layout);
		mTitleTextView = (TextView) mItemView.findViewById(R.id.duoqu_sms_title);
		
		
		mScrollView = (DuoquScrollViewX) mItemView.findViewById(R.id.duoqu_sms_content_scroll);
		mContentTextView = (TextView) mItemView.findViewById(R.id.duoqu_sms_content);
		
		mSmsBodyBtnLayout = mItemView.findViewById(R.id.duoqu_sms_body_btn_layout);
		mSmsBodyBtnOneLayout = mItemView.findViewById(R.id.duoqu_sms_body_btn_one_layout);
		mSmsBodyBtnTwoLayout = mItemView.findViewById(R.id.duoqu_sms_body_btn_two_layout);
		mBtnCenterLine = mItemView.findViewById(R.id.duoqu_btn_center_line);
		mBtnOneTextView = (TextView) mItemView.findViewById(R.id.duoqu_sms_body_btn_one);
		mBtnTwoTextView = (TextView) mItemView.findViewById(R.id.duoqu_sms_body_btn_two);
		
		mTitlePic = (ImageView) mItemView.findViewById(R.id.duoqu_mark_head_text_img);
	}

	/**
	 * Null until the first bind inflates the layout.
	 */
	public ViewGroup getSmsBodyLayout() {
		return mSmsBodyLayout;
	}
	
	/**
	 * 绑定短信Body相关数据
	 * 包括：短信标题、短信显示内容、动作按钮文本、动作按钮点击事件等
	 */
	private void bindViewData(){
		if(mItemData != null){	
    	 	mContentTextView.setText(mItemData.getContent());
    	 	if(mItemDataJson != null){
    	 		// optString yields an empty string for a missing title key.
    	 		mTitleTextView.setText(mItemDataJson.optString("view_title_name"));
    	 	}
    	 	initActionButton();
		}
	}

	/**
	 * 初始化滑动短信动作按钮
	 * 1。获取可显示在滑动短信上的动作按钮
	 * 2。初始化动作按钮布局
	 */
	private void initActionButton() {
		// With no parse data the whole button row is hidden and the buttons are left as they were.
		if(mItemDataJson == null || mItemDataJson.length() == 0){
			mSmsBodyBtnLayout.setVisibility(View.GONE);
			return;
		}
		//获取可显示在滑动短信上的动作按钮
		 try {
			// Returns at most MAX_ACTION_BUTTON_NUM actions from the item's action data.
			JSONArray _actionDatas = BottomButtonUtil.getAdAction(mContext, mItemData.getActionData(), "", MAX_ACTION_BUTTON_NUM, null);
			if(_actionDatas == null || _actionDatas.length() == 0){
				mSmsBodyBtnLayout.setVisibility(View.GONE);
				return;
			}
			
			// The center divider shows only when two buttons are visible; a single button hides
			// both the divider and the second button.
			switch (_actionDatas.length()) {
			case 1:{
				//显示动作按钮1，其余隐藏
				SimpleButtonUtil.setBotton((Activity)mContext, mSmsBodyBtnOneLayout, mBtnOneTextView, _actionDatas.getJSONObject(0), mDisplayLogo, null);
				mBtnCenterLine.setVisibility(View.GONE);
				mSmsBodyBtnOneLayout.setVisibility(View.VISIBLE);
				mSmsBodyBtnTwoLayout.setVisibility(View.GONE);
				mSmsBodyBtnLayout.setVisibility(View.VISIBLE);
				break;
			}
			case 2:{
				//显示动作按钮1、2，其余隐藏
				SimpleButtonUtil.setBotton((Activity)mContext, mSmsBodyBtnOneLayout, mBtnOneTextView, _actionDatas.getJSONObject(0), mDisplayLogo, null);
				SimpleButtonUtil.setBotton((Activity)mContext, mSmsBodyBtnTwoLayout, mBtnTwoTextView, _actionDatas.getJSONObject(1), mDisplayLogo, null);
				mBtnCenterLine.setVisibility(View.VISIBLE);
				mSmsBodyBtnOneLayout.setVisibility(View.VISIBLE);
				mSmsBodyBtnTwoLayout.setVisibility(View.VISIBLE);
				mSmsBodyBtnLayout.setVisibility(View.VISIBLE);
				break;
			}
			// Any other length hides the button row and all its parts.
			default:{
				mBtnCenterLine.setVisibility(View.GONE);
				mSmsBodyBtnOneLayout.setVisibility(View.GONE);
				mSmsBodyBtnTwoLayout.setVisibility(View.GONE);
				mSmsBodyBtnLayout.setVisibility(View.GONE);
				break;
			}
			}
		} catch (Exception e) {
			// On failure the visibilities keep whatever the previous bind or the earlier steps
			// set.
			LogManager.e(TAG, "initActionButton error:" + e.getMessage(), e);
		}
	}
	
	/**
	 * 设置短信标题\短信显示内容\动作按钮\动作按钮背景UI布局
	 */
	private void setStyle(){
		setTitleStyle();
		setBodyStyle();
		setButtonStyle();

		// Both button texts get a bottom padding from the BubbleBottomTwo constants on every bind.
		mBtnOneTextView.setPadding(0, 0, 0, BubbleBottomTwo.FIRST_TEXTVIEW_PADDING_TOP);
		mBtnTwoTextView.setPadding(0, 0, 0, BubbleBottomTwo.SECOND_TEXTVIEW_PADDING_TOP);
	}

	private void setTitleStyle() {
		//Title样式设置
		String _titleBgColor, _titleTextColor;
		// For example, with mIsDeadline true the title reads v_hd_bg_expire and v_hd_color_expire
		// instead of v_hd_bg and v_hd_color.
		if(mIsDeadline){
			_titleBgColor = mItemDataJson.optString("v_hd_bg_expire");
			_titleTextColor = mItemDataJson.optString("v_hd_color_expire");
		}else{
			_titleBgColor = mItemDataJson.optString("v_hd_bg");
			_titleTextColor = mItemDataJson.optString("v_hd_color");
		}
		
		//短信标题栏布局背景色
		ThemeUtil.setViewBg(mContext, mSmsTitleLayout, StringUtils.isNull(_titleBgColor) ? "-1" : _titleBgColor, 
				R.drawable.duoqu_head_bg, -1, ThemeUtil.THEME_DETAULT_BG_COLOR);
		
		//短信标题栏字体颜色
		ThemeUtil.setTextColor(mContext, mTitleTextView, _titleTextColor, ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
		
		//短信标题栏图片
		String _picName = mItemDataJson.optString("mark_head_text_pic");
		// An empty picture name leaves mTitlePic showing whatever it had before.
		if(!StringUtils.isNull(_picName)){
			try {
				ViewUtil.setImageSrc(mContext, mTitlePic, _picName, true);
			} catch (Throwable e) {
				LogManager.e(TAG, "setTitleStyle setImageSrc error:" + e.getMessage(), e);
			}
		}
	}
	
	private void setBodyStyle(){
		//Body样式设置
		String _bodyBg;
		if(mIsDeadline){
			_bodyBg = mItemDataJson.optString("v_by_bg_expire");
		}else{
			_bodyBg = mItemDataJson.optString("v_by_bg");
		}
		
		// An empty value is replaced by "-1" before it goes to ThemeUtil, the same as for the
		// title and button backgrounds.
		_bodyBg = StringUtils.isNull(_bodyBg) ? "-1" : _bodyBg;
		
		//内容区域背景
		if(mSmsBodyBtnLayout.getVisibility() == View.VISIBLE){
			// Which ThemeUtil overload is used depends on the button row visibility, so this must
			// run after initActionButton: a visible row gives a plain background, a hidden row
			// gives the duoqu_bottom_bg drawable variant.
			ThemeUtil.setViewBg(mContext, mScrollView, _bodyBg,ThemeUtil.THEME_DETAULT_BG_COLOR);
		}else{
			ThemeUtil.setViewBg(mContext, mScrollView, _bodyBg, R.drawable.duoqu_bottom_bg, -1, ThemeUtil.THEME_DETAULT_BG_COLOR);
		}
	}
	
	private void setButtonStyle(){
		//Button样式设置
		//按钮布局背景颜色设置
		String _btnBgColor = mItemDataJson.optString("v_bt_bg");
		_btnBgColor = StringUtils.isNull(_btnBgColor) ? "-1" : _btnBgColor;
		ThemeUtil.setViewBg(mContext, mSmsBodyBtnLayout, _btnBgColor, R.drawable.duoqu_bottom_bg, -1, ThemeUtil.THEME_DETAULT_BG_COLOR);
		
		//按钮字体颜色设置
		String _density = "v_bt_color";
		String _density2 = "v_bt_over_color";
		int _pieceId = R.color.duoqu_theme_color_5012;
		int _pieceId2 = R.color.duoqu_theme_color_5013;
		if(mIsDeadline){
			_density = "v_bt_color_expire";
			_density2 = "v_bt_over_color_expire";
			_pieceId = R.color.duoqu_theme_color_5011;
			_pieceId2 = R.color.duoqu_theme_color_5014;
		}
		
		String _color = mItemDataJson.optString(_density);
		String _color2 = mItemDataJson.optString(_density2);
		
		// Both buttons get the same over and normal colors, each with its fallback resource.
		ThemeUtil.setColorStateList(mContext, mBtnOneTextView, _color2, _pieceId2, _color, _pieceId);
		ThemeUtil.setColorStateList(mContext, mBtnTwoTextView, _color2, _pieceId2, _color, _pieceId);
	}
	
	/**
	 * 短信Body布局是否已经初始化
	 */
	private boolean isInitSmsBodyView(){
		// A non-null body layout means initSmsBodyView has run; it serves as the only init flag.
		return mSmsBodyLayout != null;
	}
	
	/**
	 * ScrollView是否可以滚动
	 */
	private boolean isScrollViewCanScroll(){
		// Scrollable when the child's height plus vertical padding exceeds the viewport: a 200 px
		// view with a 190 px child and 10 px padding on each side gives 200 < 210, so it scrolls.
		return mScrollView.getMeasuredHeight() < mScrollView.getChildAt(0).getMeasuredHeight() + 
				mScrollView.getPaddingTop() + mScrollView.getPaddingBottom();
	}

	/**
	 * 保存参数到缓存中
	 * @param key 参数key
	 * @param value 参数值
	 */
	private void saveParamToParseResult(String key, Object value) {
		// A JSONException from put, for example for a NaN number, is logged and the value is not
		// stored.
		try {
			mItemDataJson.put(key, value);
		} catch (Exception e) {
			LogManager.e(TAG, "saveParamToParseResult error:" + e.getMessage(), e);
		}
	}
	
	/**
	 * 绑定短信Body布局的点击、长按、滚动事件
	 */
	private void bindListener(){
		try {
	    	//禁止越界滚动
	        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER); 
	        // The listener is set again on every bind and replaces the previous one.
	        mScrollView.setOnScrollListener(new DuoquScrollViewX.OnScrollListener() {
				@Override
				public boolean isCanScrollable() {
					return isScrollViewCanScroll();
				}
				
				@Override
				public void onScrollChangedEvent(int x, int y, int oldx, int oldy) {
					// The offset is saved only when the stored one equals the old position. Stored
					// (0,40) and a scroll from (0,40) to (0,80) saves (0,80), but a scroll
					// starting at (0,0) while (0,80) is still stored saves nothing.
					int _originalX = mItemDataJson.optInt(SMS_BODY_SCROLL_POSITION_X);
					int _originalY = mItemDataJson.optInt(SMS_BODY_SCROLL_POSITION_Y);
					if(_originalX == oldx && _originalY == oldy){
						saveParamToParseResult(SMS_BODY_SCROLL_POSITION_X, x);
						saveParamToParseResult(SMS_BODY_SCROLL_POSITION_Y, y);
					}
				}
				
				@Override
				public void onLongClickEvent(View v) {
					// Taps and long presses on the scroll view are passed on to the body layout so
					// its own handlers fire.
					if(mSmsBodyLayout != null){
						mSmsBodyLayout.performLongClick();
					}
				}
				
				@Override
				public void onClickEvent(View v) {
					if(mSmsBodyLayout != null){
						mSmsBodyLayout.performClick();
					}
				}
			});
		}catch (Throwable e) {
			LogManager.e(TAG, "bindListener error:" + e.getMessage(), e);
		}
	}
	
	/**
	 * 恢复滚动条位置
	 */
	private void restoreScrollPosition() {
		// Null until the layout has been inflated.
		if(mScrollView == null){
			return;
		}
		try {
			int _x = mItemDataJson.optInt(SMS_BODY_SCROLL_POSITION_X);
			int _y = mItemDataJson.optInt(SMS_BODY_SCROLL_POSITION_Y);
			// Already at the stored offset, so nothing is posted; a missing key means (0,0).
			if(mScrollView.getScrollX() == _x && mScrollView.getScrollY() == _y){
				return;
			}
			
	    	// The tag records which message asked for the scroll, and the posted task scrolls only
	    	// if it still equals the message id of the item bound when it runs.
	    	mScrollView.setTag(mItemData.getMsgid());
	    	// Posting defers the scroll to a later pass of the UI thread queue even with a delay
	    	// of 0; the delay is 300 ms when ANIM_SHOW_SMS_BODY is true.
	    	mScrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(mScrollView.getTag() != null && mScrollView.getTag().toString().equals(mItemData.getMsgid())){					
						mScrollView.scrollTo(_x, _y);
					}
				}
			}, mItemDataJson.optBoolean(ANIM_SHOW_SMS_BODY) ? 300 : 0);
		}catch (Throwable e) {
			LogManager.e(TAG, "restoreScrollPosition error:" + e.getMessage(), e);
		}
	}
	


}
