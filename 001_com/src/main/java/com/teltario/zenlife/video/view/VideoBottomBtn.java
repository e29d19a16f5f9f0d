/*
 * Implements one bottom-navigation button: an icon above a label, inflated from a layout, with the
 * whole button acting as the click target. Clicks go to the ButtonClickListener supplied with
 * setData, passing this button so the listener can read its id. setData must run before
 * setSelected, because setSelected picks the icon from the stored ButtonData. Selection swaps to
 * the highlighted icon and changes the label colour.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.util.VideoLog;

/**
 * Video Bottom Button
 */
public class VideoBottomBtn extends RelativeLayout implements View.OnClickListener{

    private final String tag = "DEV>>VideoBottomBtn";

    /**
     * The constructor is package-private, so only code in this package, such as VideoBottomView,
     * creates these.
     */
    public static class ButtonData{
        ButtonData(int iconRes,int selectedIconRes,String text){
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            this.text = text;
        }
        public int iconRes;
        public int selectedIconRes;
        public String text;
    }

    public interface ButtonClickListener{
        void onItemClick(View view);
    }

    private TextView label;
    private ImageView icon;

    private ButtonData data;
    private boolean selected;
    private ButtonClickListener listener;
    private Context context;

    public VideoBottomBtn(Context context) {
        super(context);
        init(context);
    }

    public VideoBottomBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoBottomBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        this.selected = false;
        inflate(context, R.layout.video_bottom_btn, this);
        label = (TextView)findViewById(R.id.VideoSubIconText);
        icon = (ImageView)findViewById(R.id.VideoSubIconImg);
        // The listener is set on the whole layout, so a tap on either the icon or the label
        // counts.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            // Passes this rather than v. Both are the same view here, because only this layout
            // registers the listener.
            listener.onItemClick(this);
        }
    }

    public void setData(ButtonData data,ButtonClickListener listener){
        // data is dereferenced immediately, so it must be non-null.
        VideoLog.logWithTag(tag,"createView BtnData>>" + data.text);
        this.data = data;
        this.label.setText(this.data.text);
        this.icon.setImageResource(this.data.iconRes);
        this.listener = listener;
    }

    /**
     * Does not call super, so View's own selected state is unchanged. Only the icon and the label
     * colour follow the flag.
     */
    @Override
    public void setSelected(boolean set) {
        this.selected = set;
        this.icon.setImageResource(set ? this.data.selectedIconRes : this.data.iconRes);
        // Both colours are fully opaque ARGB: 0xFF14BED2 when selected and 0xFF53565A otherwise.
        this.label.setTextColor(set ? 0xFF14BED2 : 0xFF53565A);
    }
}
