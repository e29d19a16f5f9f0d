/*
 * Shows a clickable title with an arrow that toggles an expanded flag. Index 0 of the paired title
 * and icon arrays is used when expanded, index 1 when collapsed. setExpandState sets the state and
 * its display without telling the listener. A click flips the state, redraws, and reports the new
 * value.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

public class VideoExpandView extends LinearLayout implements View.OnClickListener{

    private TextView titleView;
    private ImageView iconView;

    //描述当前的展开状态
    private boolean expanded;

    private Context context;
    /**
     * The two arrays are paired: expanded shows VideoUExpend with the up arrow, and collapsed
     * shows VideoExpend with the down arrow.
     */
    private int[] titleRes = {R.string.VideoUExpend,R.string.VideoExpend};
    private int[] iconRes = {R.drawable.video_arrows_up,R.drawable.video_arrows_down};

    public interface OnStateChangedListener{
        void onStateChanged(boolean expanded);
    }

    private OnStateChangedListener listener;

    public VideoExpandView(Context context) {
        super(context);
        init(context);
    }

    public VideoExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflate(context, R.layout.video_view_expand_icon,this);
        titleView = (TextView)findViewById(R.id.VideoFETitle);
        iconView = (ImageView)findViewById(R.id.VideoFEIcon);
        setOnClickListener(this);
    }

    /**
     * Lets outside code sync the display without triggering onStateChanged.
     */
    public void setExpandState(boolean state){
        //设置展开状态
        expanded = state;
        titleView.setText(titleRes[expanded ? 0 : 1]);
        iconView.setImageResource(iconRes[expanded ? 0 : 1]);
    }

    public void setStateChangedListener(OnStateChangedListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // For example, a click while collapsed sets expanded to true, shows index 0 of both
        // arrays, and passes true to the listener.
        expanded = !expanded;
        titleView.setText(titleRes[expanded ? 0 : 1]);
        iconView.setImageResource(iconRes[expanded ? 0 : 1]);
        //通知状态变化
        if(listener != null){
            listener.onStateChanged(expanded);
        }
    }
}
