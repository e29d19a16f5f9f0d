/*
 * Clickable tile with a network image and a caption, filled from one VideoChanelData by bindData.
 * The image starts as a local drawable and is replaced by a download through the shared Volley
 * image loader when the data has an image URL. A tap reports to an IconListener, unless a parent
 * replaces the tile's click listener, as VideoSubIconLay does.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.util.VideoLog;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class VideoSubIcon extends RelativeLayout implements View.OnClickListener {

    private final String tag = "DEV>>VideoSubIcon";
    private IconListener listener;
    private VideoChanelData data;
    private NetworkImageView iconImage;
    private Context context;
    private TextView iconText;
    private int position;

    public VideoSubIcon(Context context) {
        super(context);
        initView(context);
    }

    public VideoSubIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoSubIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.video_sub_icon_btn, this);
        iconText = (TextView)findViewById(R.id.VideoSubIconText);
        iconImage = (NetworkImageView)findViewById(R.id.VideoSubIconImg);
        setOnClickListener(this);
    }

    public void setBannerListener(IconListener listener) {
        this.listener = listener;
    }

    public VideoChanelData getData() {
        return data;
    }

    /**
     * data must be non-null; the bound object is kept so that getData can return it to a parent's
     * click handler.
     */
    public void bindData(VideoChanelData data) {
        VideoLog.logWithTag(tag, "createView IconData>>" + data.name);
        this.data = data;
        iconText.setText(this.data.name);
        // A ResId of 0 means no icon was given, so the movie drawable becomes the placeholder.
        if (this.data.ResId != 0) {
            iconImage.setDefaultImageResId(this.data.ResId);
        } else {
            iconImage.setDefaultImageResId(R.drawable.video_n_icon_movie);
        }
        // A blank URL skips the network load, so the default drawable stays shown.
        if (!NetworkUtils2.isBlank(this.data.indexImgUrl)) {
            VideoLog.logInfo("mIconImageView.setImageUrl>>" + this.data.indexImgUrl);
            iconImage.setImageUrl(this.data.indexImgUrl,
                    ImageCacheManager.getInstance().getImageLoader(true));
        }
    }

    public void reset() {
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onIconClick();
    }

    public interface IconListener {
        void onIconClick();
    }

}
