/*
 * Renders one search-result video detail and opens playback when tapped. bind picks a vertical
 * (ratio 2) or horizontal (ratio 4) image depending on whether an actor is present, then shows or
 * hides the actor, director and time fields. For formType 6 it splits subSerialIds into the
 * episode list; otherwise it uses relId. In both cases it records firstSerialId, which every click
 * passes to VideoLauncher.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.data.JasonDetailData;
import com.teltario.zenlife.video.data.JasonVideoImage;
import com.teltario.zenlife.video.util.VideoLauncher;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoNetworkImageView;
import com.teltario.zenlife.video.view.VideoSerialsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import will.utils.network.images.ImageCacheManager;

public class VideoDetailCard extends RelativeLayout implements View.OnClickListener
{
    private Context context;
    private VideoNetworkImageView horizontalImage, verticalImage;
    private TextView nameView, directorView, actorView, createTimeView;
    private TextView playButton, otherButton;
    private LinearLayout buttonLayout;
    private VideoSerialsView serialsView;

    /**
     * Kept from the last bind so openDetail can read type and playType when clicked.
     */
    private JasonDetailData detailData;
    /**
     * The id that clicks open. It stays null for formType 6 when the serial data is missing or
     * cannot be parsed.
     */
    private String firstSerialId;
    /**
     * Handed to serialsView once in initViews; bind clears and refills it for each episode data
     * set.
     */
    private ArrayList<String> serialIds;

    public VideoDetailCard(Context context)
    {
        this(context, null);
    }

    public VideoDetailCard(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VideoDetailCard(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The card itself and both buttons register this as their listener, so a tap on any of them
     * opens the same video.
     */
    private void initViews(Context context)
    {
        this.context = context;
        inflate(context, R.layout.video_search_result_card, this);

        horizontalImage = (VideoNetworkImageView) findViewById(R.id.VideoImgH);
        verticalImage = (VideoNetworkImageView) findViewById(R.id.VideoImgV);

        nameView = findViewById(R.id.VideoName);
        directorView = findViewById(R.id.VideoDirector);
        actorView = findViewById(R.id.VideoActor);
        createTimeView = findViewById(R.id.VideoCreateTime);

        playButton = findViewById(R.id.VideoDoPlay);
        otherButton = findViewById(R.id.VideoDoOther);

        serialsView = findViewById(R.id.VideoAllShow);

        playButton.setOnClickListener(this);
        setOnClickListener(this);
        otherButton.setOnClickListener(this);

        buttonLayout = (LinearLayout) findViewById(R.id.VideoDoLay);

        serialIds = new ArrayList<>();
        serialsView.setData(serialIds);
    }

    private boolean hasActor(JasonDetailData data) {
        return data.actor != null && data.actor.length() > 0;
    }

    /**
     * position is not read; the result depends only on data.
     */
    public void bind(int position, JasonDetailData data)
    {
        this.detailData = data;

        VideoLog.logInfo("VideoDetailCard data.actor>>"+data.actor);
        VideoLog.logInfo("VideoDetailCard data.videoName>>"+data.videoName);

        // With an actor, the card shows the ratio-2 vertical image and the button row; without
        // one, it shows the ratio-4 horizontal image, hides the buttons and first hides actor and
        // director.
        if (hasActor(data))
        {
            VideoLog.logInfo("VideoDetailCard data.isGoods>>true");
            horizontalImage.setVisibility(GONE);
            verticalImage.setVisibility(VISIBLE);

            verticalImage.setDefaultImageResId(R.drawable.video_default_3x2);
            String imgUrl = getImageUrl(2, data.images);
            verticalImage.setImageUrl(imgUrl, ImageCacheManager.getInstance().getImageLoader(true));

            buttonLayout.setVisibility(VISIBLE);
        }
        else
        {
            VideoLog.logInfo("VideoDetailCard data.isGoods>>false");
            horizontalImage.setVisibility(VISIBLE);
            verticalImage.setVisibility(GONE);

            horizontalImage.setDefaultImageResId(R.drawable.video_default_3x4);
            String imgUrl = getImageUrl(4, data.images);
            horizontalImage.setImageUrl(imgUrl, ImageCacheManager.getInstance().getImageLoader(true));

            actorView.setVisibility(GONE);
            directorView.setVisibility(GONE);

            buttonLayout.setVisibility(GONE);
        }
        // These checks run after the branch above and set the final visibility, so with no actor a
        // non-empty director is shown again.
        if (data.actor != null && data.actor.length() > 0)
        {
            actorView.setVisibility(VISIBLE);
            actorView.setText("主演:"+data.actor);
        }
        else
            actorView.setVisibility(GONE);

        if (data.director != null && data.director.length() > 0)
        {
            directorView.setVisibility(VISIBLE);
            directorView.setText("导演:"+data.director);
        }
        else
            directorView.setVisibility(GONE);

        if (data.createTime != null && data.createTime.length() > 0)
        {
            createTimeView.setVisibility(VISIBLE);
            createTimeView.setText("时间:"+ data.createTime);
        }
        else
            createTimeView.setVisibility(GONE);

        // The name falls back from shortName to videoName, then to a fixed placeholder text.
        if (data.shortName != null && data.shortName.length() > 0)
            nameView.setText(data.shortName);
        else if (data.videoName != null && data.videoName.length() > 0)
            nameView.setText(data.videoName);
        else
            nameView.setText("未获取");

        VideoLog.logInfo("VideoDetailCard data.formType>>"+data.formType);
        // formType 6 takes its id from the episode list; any other form uses relId directly.
        if (data.formType.intValue() == 6)
        {
            this.firstSerialId = null;
            try {
                // A null or non-numeric serialCount throws here, is caught below, hides the
                // episode strip and leaves firstSerialId null.
                int count = Integer.parseInt(data.serialCount);
                VideoLog.logInfo("VideoDetailCard data.serialCount>>"+data.serialCount);
                if (count > 0 && data.subSerialIds != null && data.subSerialIds.length() > 0)
                {
                    serialsView.setVisibility(VISIBLE);
                    VideoLog.logInfo("VideoDetailCard data.subSerialIds>>"+data.subSerialIds);
                    // For example, serialCount "3" with "11,12,13" fills the list with three ids
                    // and firstSerialId becomes "11". String.split drops trailing empty entries,
                    // so "11,12," yields two ids.
                    String[] serialIds = data.subSerialIds.split(",");

                    this.serialIds.clear();
                    Collections.addAll(this.serialIds, serialIds);
                    // Called after the list is refilled, so the pages are built from the current
                    // episodes.
                    serialsView.buildChanelPages();

                    if (this.serialIds.size() > 0) {
                        firstSerialId = this.serialIds.get(0);
                    }
                }
                else
                    serialsView.setVisibility(GONE);
            } catch (Exception e) {
                VideoLog.logInfo("VideoDetailCard data.Exception>>" + e);
                serialsView.setVisibility(GONE);
            }
        }
        else {
            this.firstSerialId = detailData.relId;
            serialsView.setVisibility(GONE);
        }
    }

    /**
     * Returns the URL of the first image whose ratio matches, or else of the first image. With
     * ratios [4, 2], asking for 2 returns the second and asking for 3 returns the first. A null or
     * empty list gives null.
     */
    private String getImageUrl(int ratio, List<JasonVideoImage> images)
    {
        String url = null;
        if (images != null)
        {
            JasonVideoImage get = null;
            for (JasonVideoImage image : images)
            {
                if (image.ratio == ratio)
                {
                    get = image;
                    break;
                }
            }

            if (get == null && images.size() > 0)
                get = images.get(0);

            if (get != null)
                url = get.url;
        }
        VideoLog.logInfo("openVideoDetail getImgUrl>>" + url);
        return url;
    }

    /**
     * A missing type or playType falls back to VideoLauncher.VIDEO_TYPE; any exception from the
     * launch is logged and not rethrown.
     */
    private void openDetail()
    {
        VideoLog.logInfo("openVideoDetail openVideoDetail>>");
        try {
            VideoLauncher.openVideoWithPlayType(
                context,
                firstSerialId,
                    detailData.type == null ? VideoLauncher.VIDEO_TYPE :  detailData.type.intValue(),
                detailData.playType == null ? VideoLauncher.VIDEO_TYPE : detailData.playType.intValue());
        } catch (Exception e) {
            VideoLog.logInfo("openVideoDetail Exception>>" + e);
        }
    }

    /**
     * The clicked view is ignored; the whole card, the play button and the other button all play
     * firstSerialId.
     */
    @Override
    public void onClick(View v)
    {
        VideoLog.logInfo("CALL PLAY >>" + firstSerialId);
        openDetail();
    }
}
