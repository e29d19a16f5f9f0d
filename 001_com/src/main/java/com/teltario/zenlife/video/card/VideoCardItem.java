/*
 * Shows one video: a network image with a placeholder, a title, a description, a duration and a
 * VIP badge, all filled from a VideoDetailItem. setData is the path VideoCard uses; it reads the
 * layout hints VideoCard packed into the item's position, sequence and rank fields.
 * setDataNoReload fills the same texts without using those hints. A tap on the image opens the
 * video through VideoLauncher with its RealId, type and playType.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.video.util.VideoLauncher;

import will.utils.network.images.ImageCacheManager;

public class VideoCardItem extends RelativeLayout implements View.OnClickListener {

    private final String TAG = "ZED>> VideoCardItem";
    private Context context;

    private NetworkImageView imageView;
    private TextView timeView;
    private TextView titleView;
    private TextView contentView;
    private TextView titleInView;
    private ImageView vipIcon;
    private String imageUrl;
    private VideoDetailItem itemInfo;

    /**
     * Returns 0 before any data is set, or when the item has no detail.
     */
    public int getVideoRealId() {
        if(itemInfo == null || itemInfo.detail == null){
            return 0;
        }
        return itemInfo.detail.RealId;
    }
    
    /**
     * Returns a fixed placeholder name in the same cases where getVideoRealId returns 0.
     */
    public String getVideoName(){
        if(itemInfo == null || itemInfo.detail == null){
            return "未知片源";
        }
        return itemInfo.detail.videoName;
    }
    
    public void setDefaultResBmp(int imageId){
        imageView.setDefaultImageResId(imageId);
    }

    public VideoCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCardItem(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.video_card_item, this);

        imageView = (NetworkImageView) findViewById(R.id.VideoItemImg);
        imageView.setOnClickListener(this);
        timeView = (TextView) findViewById(R.id.VideoItemTime);
        
        titleView = (TextView) findViewById(R.id.VideoItemTitle);
        titleInView = (TextView) findViewById(R.id.VideoItemTitleIn);
        contentView = (TextView) findViewById(R.id.VideoItemContent);
        vipIcon = (ImageView) findViewById(R.id.VideoItemVip);
    }
    
    public void setImageHeight(int CardWidth, int height) {
        ViewGroup.LayoutParams Lp = imageView.getLayoutParams();
        Lp.height = height;
    }

    /**
     * Skips the image request when the URL hasn't changed; the first call always loads, because
     * imageUrl starts as null.
     */
    public void setImageUrl(String imageUrl) {
        if (this.imageUrl == null || !this.imageUrl.equals(imageUrl)) {
            this.imageUrl = imageUrl;
            ImageCacheManager cacheManager = ImageCacheManager.getInstance();
            imageView.setImageUrl(this.imageUrl, cacheManager.getImageLoader(true));
        }
    }

    /**
     * Unlike setData, it needs a non-null item with a detail and always shows the title and
     * description. It leaves the image height, the placeholder and the in-image title unchanged,
     * and still requests the image on every call.
     */
    public void setDataNoReload(VideoDetailItem item) {
        itemInfo = item;
        titleView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        titleView.setText(itemInfo.detail.videoName);
        contentView.setText(itemInfo.detail.videoDesc == null ? "" : itemInfo.detail.videoDesc);
        ImageCacheManager cacheManager = ImageCacheManager.getInstance();
        imageView.setImageUrl(itemInfo.detail.imageUrl, cacheManager.getImageLoader(true));
        if (itemInfo.detail.videoTime != null && itemInfo.detail.videoTime.length()>0) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(itemInfo.detail.videoTime);
        } else {
            timeView.setVisibility(View.GONE);
        }
        if (itemInfo.detail.vipType == 1) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A null item is ignored. A position of -1 marks the large card: the title goes on titleInView
     * over the image and the height is left to the layout. Any other position sets the image
     * height to sequence and shows the title below the image. In both cases rank is the
     * placeholder, for example the 720x288 drawable for the large card.
     */
    public void setData(VideoDetailItem item) {
        if (item != null) {
            itemInfo = item;
            if (itemInfo.position != -1) {
                ViewGroup.LayoutParams Lp = imageView.getLayoutParams();
                Lp.height = itemInfo.sequence;
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(itemInfo.detail.videoName);
                imageView.setDefaultImageResId(itemInfo.rank);
            } else {
                titleInView.setText(itemInfo.detail.videoName);
                titleInView.setVisibility(View.VISIBLE);
                imageView.setDefaultImageResId(itemInfo.rank);
            }
            // A null URL is passed as an empty string, so the view shows its default image
            // instead.
            imageView.setImageUrl(itemInfo.detail.imageUrl == null ? "" : itemInfo.detail.imageUrl, ImageCacheManager.getInstance().getImageLoader(true));
            if(itemInfo.detail.videoTime != null && itemInfo.detail.videoTime.length()>0){
            	timeView.setVisibility(View.VISIBLE);
            	timeView.setText(itemInfo.detail.videoTime);
            } else {
            	timeView.setVisibility(View.GONE);
            }
            // Only a vipType of 1 shows the badge.
            if (itemInfo.detail.vipType == 1)
            {
            	vipIcon.setVisibility(View.VISIBLE);
            }
            else
            	vipIcon.setVisibility(View.GONE);
            contentView.setText(itemInfo.detail.videoDesc == null ? "" : itemInfo.detail.videoDesc);
        }
    }

    @Override
    public void onClick(View view) {
        // Only taps on the image launch a video. Any exception while launching is caught and the
        // tap does nothing, including a tap before setData while itemInfo is still null.
        if (view.equals(imageView)) {
            try {
                String vid = String.valueOf(itemInfo.detail.RealId);
                VideoLauncher.openVideoWithPlayType(context, vid,
                        itemInfo.detail.type, itemInfo.detail.playType);
            } catch (Exception ex) {
            }
        }
    }
}
