package cn.com.xy.sms.sdk.ui.popu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layout a card's head is built on.
 */
public class DuoquRelativeLayout extends RelativeLayout {

    public DuoquRelativeLayout(Context context) {
        super(context);
    }

    public DuoquRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
