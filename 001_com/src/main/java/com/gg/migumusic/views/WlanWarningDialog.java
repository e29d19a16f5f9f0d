/*
 * Centered warning dialog with three choices that does not close on a tap outside it. Continue and
 * cancel both just close it. The third choice also saves a false wlan-off preference and then
 * notifies the optional listener.
 */
package com.gg.migumusic.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.gg.migumusic.R;
import com.gg.migumusic.util.Preferences;

public class WlanWarningDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by the two-argument constructor, and onCreate needs it to inflate the layout.
     */
    Context context;
    RelativeLayout continueView;
    RelativeLayout cancelView;
    RelativeLayout noMatterView;
    WlanWarningListener listener;

    public WlanWarningDialog(Context context) {
        super(context);
    }

    public WlanWarningDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected WlanWarningDialog(Context context, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wlan_tishi, null);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Taps outside do not close it, but the back key still can, since cancelable keeps its
        // default of true.
        setCanceledOnTouchOutside(false);
        this.onWindowAttributesChanged(lp);
        this.setContentView(view);
        continueView = (RelativeLayout) view.findViewById(R.id.rl_continue);
        cancelView = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        noMatterView = (RelativeLayout) view.findViewById(R.id.rl_no_matter);
        continueView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        noMatterView.setOnClickListener(this);
    }


    public void setListener(WlanWarningListener networkInterface) {
        this.listener = networkInterface;
    }

    public void showDialog() {
        if (!this.isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The preference is written before the listener runs, so the listener sees the updated
        // value; the listener may be null.
        if (viewId == R.id.rl_no_matter) {
            dismiss();
            Preferences.saveWlanOff(false);
            if (listener != null) {
                listener.noMatter();
            }
        } else if (viewId == R.id.rl_continue) {
            dismiss();
        } else if (viewId == R.id.rl_cancel) {
            dismiss();
        }
    }

    /**
     * Only the third choice reaches this listener.
     */
    public interface WlanWarningListener {
        public void noMatter();
    }
}
