package cn.com.xy.sms.sdk.ui.popu.popupview;

import android.content.Context;
import android.widget.LinearLayout;

import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.part.UIPart;

import java.util.ArrayList;
import java.util.List;

/**
 * A card: its parts stacked from head to foot. groupValue is what the card's actions are picked
 * by (a flight or train number, for instance); the part that shows it sets it.
 */
public class BasePopupView extends LinearLayout {

    public String groupValue = null;

    private final List<UIPart> mParts = new ArrayList<UIPart>();

    public BasePopupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Builds the part and puts it below the others. */
    public void addPart(UIPart part) throws Exception {
        part.mBasePopupView = this;
        part.build();
        mParts.add(part);
        addView(part.getView());
    }

    /** Binds another message to the parts already built. */
    public void rebind(BusinessSmsMessage message) throws Exception {
        groupValue = null;
        for (UIPart part : mParts) {
            part.setContent(message, true);
        }
    }

    public List<UIPart> getParts() {
        return mParts;
    }
}
