package com.daltedex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A dialog at the bottom of the screen: a custom view above one button.
 */
public class BottomAlertDialog extends Dialog {

    private final LinearLayout mRoot;
    private final Button mButton;

    public BottomAlertDialog(Context context) {
        super(context);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mButton = new Button(context);
        mButton.setVisibility(View.GONE);
        mRoot.addView(mButton);
        setContentView(mRoot);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setCustomView(View view) {
        mRoot.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        mButton.setText(text);
        mButton.setVisibility(View.VISIBLE);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(BottomAlertDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }
}
