/*
 * Shows a two-state label made of two TextViews with the same text, one styled for checked and one
 * for unchecked, plus a flag view that appears only when checked. setCheck swaps which TextView is
 * visible and shows or hides the flag. setTextSize sizes the checked text 4 larger than the
 * unchecked one and resets the view to its unchecked look.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.teltario.zenlife.R;

/**
 * 选中/未选中两种样式的文本
 */
public class VideoCheckText extends VideoCheckTextBase{

    private TextView checkText;
    private TextView uncheckText;
    private View flagView;

    /**
     * 0 means no size has been set, and setTextSize ignores that value.
     */
    private int textSize;

    public VideoCheckText(Context context) {
        this(context,null);
    }

    public VideoCheckText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoCheckText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.video_view_checktext, this);
        checkText = (TextView)findViewById(R.id.VideoCheckTextCheck);
        uncheckText = (TextView)findViewById(R.id.VideoCheckTextUnCheck);
        flagView = findViewById(R.id.VideoCheckFlag);

        textSize = 0;
    }

    @Override
    public void setText(String text) {
        // The super call keeps getTextName in step with the displayed text.
        super.setText(text);
        checkText.setText(text);
        uncheckText.setText(text);
    }

    @Override
    public void setTextSize(int size){
        this.textSize = size;
        // A size of 0 changes nothing. For example, 14 gives 14 for the unchecked text and 18 for
        // the checked text, in TextView's default sp unit.
        if(textSize != 0){
            uncheckText.setTextSize(size);
            checkText.setTextSize(size+4);
            // Setting a size also switches the view to its unchecked look, so callers reapply
            // setCheck(true) afterwards if needed.
            uncheckText.setVisibility(VISIBLE);
            checkText.setVisibility(GONE);
            flagView.setVisibility(GONE);
        }
    }

    @Override
    public void setCheck(boolean check){
        if(check){
            checkText.setVisibility(VISIBLE);
            uncheckText.setVisibility(GONE);
            flagView.setVisibility(VISIBLE);
        }else {
            checkText.setVisibility(GONE);
            flagView.setVisibility(GONE);
            uncheckText.setVisibility(VISIBLE);
        }
    }
}
