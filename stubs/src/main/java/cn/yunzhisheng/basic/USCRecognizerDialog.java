// Stand-in for the speech SDK's voice recognizer dialog. There is no speech engine here: a shown
// dialog hears nothing and ends at once with an error, so callers keep to typed input.
package cn.yunzhisheng.basic;

import android.app.Dialog;
import android.content.Context;

import cn.yunzhisheng.common.USCError;

public class USCRecognizerDialog extends Dialog {

    public static final int ERROR_NO_ENGINE = -1;

    private USCRecognizerDialogListener listener;

    public USCRecognizerDialog(Context context, String appKey) {
        super(context);
    }

    public void setListener(USCRecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        dismiss();
        if (listener != null) {
            listener.onEnd(new USCError(ERROR_NO_ENGINE, "speech recognition is not available"));
        }
    }
}
