/*
 * Fixed grid of eight VideoSubIcon tiles filled from a channel list. The list's first entry is not
 * shown as a channel; it only lends its image URL to a special entry with ID -1. When there are
 * more than eight channels, that entry takes the last tile, and tapping it builds an Intent for
 * VideoChanelActivity that carries every channel. Other taps pass the tapped channel to an
 * IconLayListener. setIconDataList must run before taps reach onClick.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.activity.VideoChanelActivity;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.util.VideoLog;

import java.util.ArrayList;

public class VideoSubIconLay extends LinearLayout implements View.OnClickListener {

    private final String tag = "DEV>>VideoSubIconLay";
    private final int iconIds[] = {
            R.id.VideoSubIcon1, R.id.VideoSubIcon2, R.id.VideoSubIcon3, R.id.VideoSubIcon4,
            R.id.VideoSubIcon5, R.id.VideoSubIcon6, R.id.VideoSubIcon7, R.id.VideoSubIcon8
    };
    private Context context;
    private ArrayList<VideoSubIcon> icons;
    private ArrayList<VideoChanelData> chanels;
    private VideoChanelData moreData;
    public IconLayListener listener;

    public VideoSubIconLay(Context context) {
        super(context);
        initView(context);
    }

    public VideoSubIconLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoSubIconLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        VideoLog.logWithTag(tag, "initView>>");
        this.context = context;
        inflate(context, R.layout.video_sub_icon_lay, this);
        icons = new ArrayList<>();
        // The loop needs the layout to hold a VideoSubIcon for each of the eight ids in iconIds.
        for (int i = 0; i < 8; i++) {
            VideoSubIcon icon = (VideoSubIcon)this.findViewById(iconIds[i]);
            icons.add(icon);
        }
    }

    public void setIconDataList(ArrayList<VideoChanelData> list) {
        // A null list, or one holding only the leading entry, is ignored, and earlier tiles and
        // channels stay unchanged.
        if ((list == null) || (list.size() <= 1)) {
            VideoLog.logWithTag(tag, "setIconDataList>> LIST ERROR");
            return;
        }
        VideoLog.logWithTag(tag, "setIconDataList>>" + list.size());
        chanels = new ArrayList<>();
        int iconIndex = 0;
        int iconCount = 0;
        for (VideoChanelData iconData : list) {
            if (iconIndex == 0) {
                moreData = new VideoChanelData();
                moreData.name = "";
                moreData.ID = -1;
                moreData.ResId = R.drawable.video_n_icon_channel;
                moreData.indexImgUrl = iconData.indexImgUrl;
            } else {
                chanels.add(iconData);
                // Channels past the eighth are kept in chanels but get no tile. With fewer than
                // eight channels, the remaining tiles keep their earlier content and their own
                // click handler.
                if (iconCount < 8) {
                    VideoSubIcon icon = icons.get(iconIndex - 1);
                    icon.reset();
                    icon.bindData(iconData);
                    icon.setOnClickListener(this);
                    VideoLog.logInfo("getSubIconListNewX>>" + icons.get(iconIndex - 1).getData().name);
                }
                iconCount++;
            }
            iconIndex++;
        }
        VideoLog.logWithTag(tag, "setIconDataList iconCount>>" + iconCount);
        // Example: 11 entries give 10 channels; tiles 0-7 get channels 1-8, then tile 7 is rebound
        // to the ID -1 entry, so the eighth channel can only be reached through the Intent, which
        // still lists all 10.
        if (iconCount > 8) {
            VideoSubIcon icon = icons.get(7);
            icon.reset();
            icon.bindData(moreData);
            icon.setOnClickListener(this);
        }
    }

    public void setIconOnClickListener(IconLayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        VideoSubIcon icon = (VideoSubIcon)v;
        VideoChanelData iconData = icon.getData();
        // Only tiles bound in setIconDataList route here; ID -1 marks the entry built from the
        // list's first element.
        if (iconData.ID != -1) {
            if (listener != null) listener.onIconOnClick(iconData);
        } else {
            if (chanels.size() > 0) {
                Intent intent = new Intent(context, VideoChanelActivity.class);
                Bundle bundle = new Bundle();
                // Channels are packed as ChanelCount plus one Parcelable per key Chanel0 to
                // Chanel(n-1), inside a Bundle stored under the Chanel extra; the listener starts
                // the activity, not this view.
                bundle.putInt("ChanelCount", chanels.size());
                for (int i = 0; i < chanels.size(); i++) {
                    bundle.putParcelable(
                            "Chanel" + i, chanels.get(i));
                }
                intent.putExtra("Chanel", bundle);
                if (listener != null) listener.startChanelActivity(intent);
            }
        }
    }

    public interface IconLayListener {
        public void onIconOnClick(VideoChanelData data);
        public void startChanelActivity(Intent intent);
    }
}
