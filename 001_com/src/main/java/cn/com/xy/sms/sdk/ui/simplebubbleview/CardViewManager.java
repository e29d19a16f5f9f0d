/*
 * Switches one message list row between a rich card view and the plain message body, and records
 * which one is showing in the parse-result JSON. bindView reads SMS_BODY_DISPLAY_STATUS and binds
 * and shows the matching view without animation. A click on either view binds the other one, then
 * cardViewVisibleChange flips the pair with a rotation through CardAnimUtil and writes the new
 * state back. A rotating tag on both views blocks a second flip while it stays true.
 */
package cn.com.xy.sms.sdk.ui.simplebubbleview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.log.LogManager;
import cn.com.xy.sms.sdk.ui.bubbleview.DuoquBubbleViewManager;
import cn.com.xy.sms.sdk.ui.popu.util.CardAnimUtil;

import org.json.JSONObject;

public class CardViewManager implements View.OnClickListener {

	private Context mContext = null;
	private static final String SMS_BODY_HEIGHT = "SMS_BODY_HEIGHT";
	private IXYSmartMessageListItem mMessageListItem = null;
	private IXYSmartMessageItemData mItemData = null;
	private SmsBodyViewManager mSmsBodyViewManager = null;
	private ViewGroup mRichItemGroup = null;
	private JSONObject mItemDataJson = null;
	private int mSmsBodyViewStubId = -1;
	private static final String TAG = "CardViewManager";
	/**
	 * messageListItem must be non-null, and context must be an Activity for bindBubbleView to
	 * build a card.
	 */
	public CardViewManager(Context context,IXYSmartMessageListItem messageListItem,int smsBodyViewStubId) {
		mContext = context;
		mMessageListItem = messageListItem;
		mSmsBodyViewManager = new SmsBodyViewManager(context);
		mRichItemGroup = messageListItem.getRichItemGroup();
		mSmsBodyViewStubId = smsBodyViewStubId;
	}

	public void bindView(IXYSmartMessageItemData itemData) {
		try {
			mItemData = itemData;
			mItemDataJson = itemData.getParseResult();
			// optBoolean gives false when the key is absent, so an item without the flag shows the
			// card.
			boolean showSmsBodyView = mItemDataJson.optBoolean("SMS_BODY_DISPLAY_STATUS");
			if(showSmsBodyView){
				// Set false on bind and true in onClick, and kept in the same parse-result JSON.
				mItemDataJson.put("ANIM_SHOW_SMS_BODY", false);
				bindSmsBodyView();
				// Action 0 swaps visibility at once, with no rotation.
				setVisible(mSmsBodyViewManager.getSmsBodyLayout(), mRichItemGroup, (byte) 0);
			}else{
				bindCardView();
				setVisible(mRichItemGroup, mSmsBodyViewManager.getSmsBodyLayout(), (byte) 0);
			}
		} catch (Throwable ex) {
			LogManager.e(TAG, "bindView error:" + ex.getMessage(), ex);
		}

	}

	private void bindCardView() {
		bindBubbleView();
		mRichItemGroup.setOnClickListener(this);
		mRichItemGroup.setOnLongClickListener(mMessageListItem.getCardLongClickListener());
	}

	private void bindSmsBodyView() {
		mSmsBodyViewManager.bindSmsBody(mMessageListItem.getItemView(), mItemData,mSmsBodyViewStubId);
		mSmsBodyViewManager.getSmsBodyLayout().setOnClickListener(this);
		mSmsBodyViewManager.getSmsBodyLayout().setOnLongClickListener(mMessageListItem.getSmsBodyLongClickListener());
	}

	private void bindBubbleView() {

		View richview = null;
		try {

			// If the cast or the build throws, the error is logged, richview stays null and the
			// group is emptied below.
			richview = DuoquBubbleViewManager.getRichBubbleView((Activity) mContext, mItemDataJson, String.valueOf(mItemData.getMsgid()), mItemData.getContent(), mItemData.getPhonenum(),
					mItemData.getMsgTime(), mMessageListItem.getItemView(), mMessageListItem.getParentView(), mItemData.getExtend());

		} catch (Throwable ex) {
			LogManager.e(TAG, "bindBubbleView error:" + ex.getMessage(), ex);
		}
		if (richview != null && mRichItemGroup != null) {
			mRichItemGroup.removeAllViews();
			// A view can have only one parent, so addView would throw if richview were still
			// attached elsewhere.
			ViewParent parent = richview.getParent();
			if (parent instanceof ViewGroup) {
				ViewGroup p = (ViewGroup) parent;
				p.removeView(richview);
			}
			mRichItemGroup.addView(richview);
		} else if (mRichItemGroup != null) {
			mRichItemGroup.removeAllViews();
		}

	}


	@Override
	public void onClick(View v) {
		try {
			// A click on the card switches to the body; any other view, meaning the body layout,
			// switches back to the card.
			if (v == mRichItemGroup) {
				// Saves the card height only once, because of the has() check, so later flips keep
				// the first measured height.
				saveLayoutHeightToMemory();
				mItemDataJson.put("ANIM_SHOW_SMS_BODY", true);
				bindSmsBodyView();
			} else {
				bindCardView();
			}
			cardViewVisibleChange();
		} catch (Throwable ex) {
			LogManager.e(TAG, "onClick error:" + ex.getMessage(), ex);
		}
	}

	private void saveLayoutHeightToMemory() {
		if(mItemDataJson != null && !mItemDataJson.has(SMS_BODY_HEIGHT)){
			try{
				mItemDataJson.put(SMS_BODY_HEIGHT, mRichItemGroup.getHeight());
			}catch (Throwable ex) {
				LogManager.e(TAG, "saveLayoutHeightToMemory error:" + ex.getMessage(), ex);
			}
		}

	}

	/**
	 * 改变卡片的可见度
	 */
	private void cardViewVisibleChange() {
		try{
			// The card's current visibility sets the direction: if it is visible, rotate to the
			// body (action 2) and record true; otherwise rotate to the card (action 1) and record
			// false.
			if(mRichItemGroup.getVisibility() == View.VISIBLE){
				setVisible(mSmsBodyViewManager.getSmsBodyLayout(), mRichItemGroup, (byte) 2);
				mItemDataJson.put("SMS_BODY_DISPLAY_STATUS",true);
			}else{
				setVisible(mRichItemGroup, mSmsBodyViewManager.getSmsBodyLayout(), (byte) 1);
				mItemDataJson.put("SMS_BODY_DISPLAY_STATUS",false);
			}
		}catch (Throwable ex) {
			LogManager.e(TAG, "cardViewVisibleChange error:" + ex.getMessage(), ex);
		}
	}

	public ViewGroup getSmsBodyLayout() {
		return mSmsBodyViewManager.getSmsBodyLayout();
	}

	private void setVisible(View showView, View hiddenView, byte cardAction) {
		// If the body layout or card group is null, nothing changes.
		if (showView == null || hiddenView == null) {
			return;
		}

		// Values other than 0, 1 and 2 do nothing.
		switch (cardAction) {
		// 直接切换显示，不播放动画
		case 0:
			showView.setVisibility(View.VISIBLE);
			hiddenView.setVisibility(View.GONE);
			break;

		// 翻转显示卡片
		case 1:
			applyItemRotation(showView, hiddenView, 0, 90, (byte) 1);
			break;
		// 翻转显示短信原文
		case 2:
			applyItemRotation(showView, hiddenView, 360, 270, (byte) 2);
			break;
		}
	}

	private void applyItemRotation(View showView, View hiddenView, float start, float end, byte cardAction) {
		if (isRotating(showView) || isRotating(hiddenView)) {
			return;
		}
		hiddenView.setTag(R.id.tag_card_action_is_rotating, true);
		showView.setTag(R.id.tag_card_action_is_rotating, true);

		// The pivot is the centre of the view being hidden; for example, a 400x200 view rotates
		// about (200, 100).
		final float centerX = hiddenView.getWidth() / 2.0f;
		final float centerY = hiddenView.getHeight() / 2.0f;
		CardAnimUtil.applyItemRotation(showView, hiddenView, start, end, centerX, centerY, (short) cardAction);
	}

	private boolean isRotating(View view) {
		Object isRotating = view.getTag(R.id.tag_card_action_is_rotating);
		// Compares toString with "true", so either Boolean.TRUE or the string "true" marks the
		// view as rotating.
		if (isRotating != null && isRotating.toString().equals(Boolean.TRUE.toString())) {
			return true;
		}
		return false;
	}
}
