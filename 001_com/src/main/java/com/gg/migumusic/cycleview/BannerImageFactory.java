package com.gg.migumusic.cycleview;

import android.content.Context;
import android.widget.ImageView;

import com.gg.migumusic.R;
import com.gg.migumusic.imageloader.ImageLoader;

/**
 * 生成轮播图的一页：一张按url加载的图片
 */
public class BannerImageFactory {

    public static ImageView createView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        ImageLoader.getInstance().displayImage(url, imageView, true, R.drawable.banner_default);
        return imageView;
    }
}
