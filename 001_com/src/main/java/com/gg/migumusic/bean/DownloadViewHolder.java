/*
 * Groups the views of one download row as public fields so they are looked up once and reused; it
 * has no behaviour and every field is null until assigned.
 */
package com.gg.migumusic.bean;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DownloadViewHolder {
    public ImageView tvHead;
    public TextView singername;
    public TextView totalSize;
    public TextView tvTitle;
    public TextView downloadingSize;
    public ProgressBar sb_progress;
    public ImageView tvmore;
    public LinearLayout ll_progressbar;
    public RelativeLayout rl_icon_delete;
}
