/*
 * Implements the check-text behaviour with a single TextView. Text and size go straight to that
 * TextView, and setCheck switches its colour between the selected and normal colour resources.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.teltario.zenlife.R;

/**
 * 选中时变色的文本
 */
public class VideoCheckTextSimple extends VideoCheckTextBase{

    private Context context;
    private TextView textView;
    private String text;

    private int textSize;

    public VideoCheckTextSimple(Context context) {
        this(context,null);
    }

    public VideoCheckTextSimple(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoCheckTextSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflate(context, R.layout.video_view_checktext_sip, this);
        textView = (TextView)findViewById(R.id.VideoCheckTextCheck);
        textSize = 0;
    }

    @Override
    public void setText(String text) {
        // The super call keeps getTextName in step with the displayed text.
        super.setText(text);
        this.textView.setText(text);
        this.text = text;
    }

    @Override
    public void setTextSize(int size){
        this.textSize = size;
        // A size of 0 leaves the TextView's current size.
        if(textSize != 0){
            this.textView.setTextSize(size);
        }
    }

    @Override
    public void setCheck(boolean check){
        if(check){
            // The colour is looked up from resources on every call. Checked and unchecked use
            // R.color.video_text_select and R.color.video_text_normal.
            textView.setTextColor(context.getResources().getColor(R.color.video_text_select));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.video_text_normal));
        }
    }
}
