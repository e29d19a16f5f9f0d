/*
 * Implements a list footer that switches between an arrow icon and a loading row with text and a
 * progress bar. Each show method records a state code that getState returns: 0 for the up arrow, 1
 * for the down arrow, 2 for loading and 3 for all loaded.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltario.zenlife.R;

/**
 * 加载更多
 */
public class VideoLoadingFooter extends LinearLayout{

    private TextView footerText;
    private ProgressBar progressBar;
    private LinearLayout footerLayout;
    private ImageView arrowIcon;

    private Context context;
    private int state = 0; //0 上箭头 1 下箭头 2 正在加载 3 加载完毕

    public VideoLoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public VideoLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoLoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflate(context, R.layout.video_loading_footer,this);
        footerText = (TextView) findViewById(R.id.VideoListFooter);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        footerLayout = (LinearLayout) findViewById(R.id.footer);
        arrowIcon = (ImageView) findViewById(R.id.UpIcon);
    }

    /**
     * Hides the loading row so only the down arrow shows.
     */
    public void showArrowDown(){    //显示下箭头
        state = 1;
        arrowIcon.setVisibility(VISIBLE);
        footerLayout.setVisibility(GONE);
        arrowIcon.setImageResource(R.drawable.video_down);
    }

    /**
     * Hides the loading row so only the up arrow shows.
     */
    public void showArrowUp(){      //显示上箭头
        state = 0;
        arrowIcon.setVisibility(VISIBLE);
        footerLayout.setVisibility(GONE);
        arrowIcon.setImageResource(R.drawable.video_up);
    }

    public int getState(){
        return state;
    }

    /**
     * Shows the row with the spinner and hides the arrow, then records state 2.
     */
    public void showLoading(){
        footerText.setText(R.string.VideoLoading);
        progressBar.setVisibility(VISIBLE);
        arrowIcon.setVisibility(GONE);
        footerLayout.setVisibility(VISIBLE);
        state = 2;
    }

    /**
     * Only changes the text and hides the spinner. It leaves the row and arrow visibility as they
     * were, so the row is visible only if showLoading ran before.
     */
    public void showLoadAll(){
        footerText.setText(R.string.VideoGetAll);
        progressBar.setVisibility(GONE);
        state = 3;
    }

}
