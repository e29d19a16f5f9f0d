package com.teltario.zenlife.appvideoplayer.widget.media;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the selected choice; a tap opens the list of choices above it. Picking one selects it
 * and closes the list, and every closing of the list is reported as a dismissal.
 */
public class EasySwitcher extends TextView implements View.OnClickListener {

    public interface SwitcherCallback {
        void onItemSelected(int index, String label);

        void onDismissed();
    }

    private final ArrayList<String> items = new ArrayList<>();
    private int selectedIndex;
    private SwitcherCallback callback;
    private PopupWindow popup;

    public EasySwitcher(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public EasySwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setEasySwitcherCallback(SwitcherCallback callback) {
        this.callback = callback;
    }

    public void setItems(ArrayList<String> items) {
        this.items.clear();
        this.items.addAll(items);
        setSelectedIndex(selectedIndex < items.size() ? selectedIndex : 0);
    }

    public void setSelectedIndex(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        setText(items.get(index));
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (items.isEmpty()) {
            return;
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setTextColor(i == selectedIndex ? 0xff14bed2 : 0xffffffff);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 12, 0, 12);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedIndex(index);
                    if (callback != null) {
                        callback.onItemSelected(index, items.get(index));
                    }
                    dismiss();
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        popup = new PopupWindow(list, Math.max(getWidth(), 120), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xcc000000));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onDismissed();
                }
            }
        });
        popup.showAsDropDown(this);
    }
}
