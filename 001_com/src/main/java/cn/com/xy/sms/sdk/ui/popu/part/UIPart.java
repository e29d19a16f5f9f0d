package cn.com.xy.sms.sdk.ui.popu.part;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.popupview.BasePopupView;

/**
 * One part of a card (a head, a body, a foot): its layout, the views it finds there and the
 * values it binds into them. The card (mBasePopupView) adds the part, then build() inflates the
 * layout, runs initUi and binds the message; a later message is bound with setContent alone.
 */
public abstract class UIPart {

    protected Activity mContext;
    protected BusinessSmsMessage mMessage;
    protected XyCallBack mCallBack;
    protected View mView;
    /** The card the part belongs to; its parts share what it holds (groupValue). */
    public BasePopupView mBasePopupView;

    private final int mLayoutId;
    private final ViewGroup mRoot;
    private final int mPartId;

    public UIPart(Activity context, BusinessSmsMessage message, XyCallBack callBack, int layoutId, ViewGroup root,
            int partId) {
        this.mContext = context;
        this.mMessage = message;
        this.mCallBack = callBack;
        this.mLayoutId = layoutId;
        this.mRoot = root;
        this.mPartId = partId;
    }

    /** Inflates the part's layout, finds its views and binds the message. */
    public void build() throws Exception {
        mView = LayoutInflater.from(mContext).inflate(mLayoutId, mRoot, false);
        if (mPartId != 0) {
            mView.setId(mPartId);
        }
        initUi();
        setContent(mMessage, false);
    }

    public View getView() {
        return mView;
    }

    public abstract void initUi() throws Exception;

    /** Binds message; isRebind is true when the part showed another message before. */
    public abstract void setContent(BusinessSmsMessage message, boolean isRebind) throws Exception;

    public void destroy() {
        mMessage = null;
        mCallBack = null;
    }
}
