/*
 * Supplies built-in fallback content for the video screens: a definition-level name table, banner
 * image lists, channel icons and labels, and a default set of pages. Each static fill method
 * appends to or replaces the caller's list in place, and builds entries from the fixed arrays by
 * index, using only a leading slice of some arrays.
 */
package com.teltario.zenlife.video.data;

import android.support.v4.util.ArrayMap;

import com.teltario.ServerSetting;
import com.teltario.zenlife.R;
import com.teltario.zenlife.video.util.VideoLog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 这个类主要用来处理缺省的数据。
 */
public class DefaultData {

    private static final String TAG="DEV>>DefaultData";
    public static String VIDEO_ORDINARY_FAV = "1";
    public static String VIDEO_LIVE_FAV = "2";
    /**
     * Maps definition levels 0 to 3 to quality names, from "NORMAL" up to "1080P".
     */
    public static Map<Integer, String> DEFINITION_MAP = new ArrayMap<>();
    /**
     * Level 1 in DEFINITION_MAP, which is "HIGH".
     */
    public static int DEFAULT_WIFI_DEFINITION = 1;
    static{
        DEFINITION_MAP.put(0, "NORMAL");
        DEFINITION_MAP.put(1, "HIGH");
        DEFINITION_MAP.put(2, "720P");
        DEFINITION_MAP.put(3, "1080P");
    }


    static String[] fileNameS = new String[]{
            "http://img5.imgtn.bdimg.com/it/u=2465722189,3975518738&fm=21&gp=0.jpg",
            "http://img1.imgtn.bdimg.com/it/u=2770375029,955890322&fm=21&gp=0.jpg",
            "http://img4.imgtn.bdimg.com/it/u=1637403552,139739206&fm=21&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=963354121,787213310&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=2106208445,3792949864&fm=21&gp=0.jpg",
    };

    static String[] fileNameH = new String[]{
            "http://img3.imgtn.bdimg.com/it/u=963354121,787213310&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=2106208445,3792949864&fm=21&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=449380452,3842584898&fm=21&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=2026666538,1551446454&fm=21&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=230266745,472867747&fm=21&gp=0.jpg",
    };

    /**
     * Eight drawables, one for each of the eight icons that getDefaultIcon builds.
     */
    public static final int [] IconDataResId = {
            R.drawable.video_n_icon_live,
            R.drawable.video_n_icon_tv,
            R.drawable.video_n_icon_movie,
            R.drawable.video_n_icon_variety,
            R.drawable.video_n_icon_infor,
            R.drawable.video_n_icon_anime,
            R.drawable.video_n_icon_enter,
            R.drawable.video_n_icon_channel,
    };

    /**
     * Twelve labels. getDefaultIcon reads the first eight of them and getDefaultSub reads the
     * first ten.
     */
    public static final String[] IconDataName = {
            "直播","电视剧","电影","综艺","资讯","动漫","娱乐","频道","搞笑","原创","体育","旅游"
    };


    private static final String[] IconDataUrl = {
            "直播","电视剧","电影","综艺","资讯","动漫","娱乐","频道","搞笑","原创","体育","旅游"
    };

    private static String[] URL ={
            "http://g.hiphotos.baidu.com/image/h%3D200/sign=875ef8ffb63533faeab6942e98d2fdca/0eb30f2442a7d93356139582aa4bd11372f00183.jpg",
            "http://img1.imgtn.bdimg.com/it/u=574842206,2046116831&fm=15&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=4084735250,26482293&fm=15&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=1891646925,1536081506&fm=15&gp=0.jpg",
            "http://img4.imgtn.bdimg.com/it/u=1793456766,2694701660&fm=21&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=3373273306,2392468176&fm=15&gp=0.jpg",
            "http://b.hiphotos.baidu.com/image/h%3D200/sign=52b5924e8b5494ee982208191df4e0e1/c2fdfc039245d6887554a155a3c27d1ed31b24e8.jpg",
            "http://img1.imgtn.bdimg.com/it/u=2618987948,1808310603&fm=21&gp=0.jpg",
            "http://img4.imgtn.bdimg.com/it/u=1927824254,100872404&fm=21&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=4049430624,1216397086&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=3704303780,566844591&fm=21&gp=0.jpg",
            "http://f.hiphotos.baidu.com/image/h%3D200/sign=a2c37cfc0846f21fd6345953c6246b31/00e93901213fb80e0ee553d034d12f2eb9389484.jpg"
    };

    /**
     * 把缺省的Banner加入列表。
     * @param Data   Banner列表
     */
    public static void getDefaultBanner(ArrayList<VideoTopBannerData> Data){
        // Starts at 1, so it uses entries 1 to 4 of fileNameS and adds four banners. If one entry
        // throws, that entry is logged and skipped, and the loop goes on to the rest.
        for (int i=1; i<5;i++){
            try {
                String fileName = ServerSetting.url(fileNameS[i]);
                VideoTopBannerData Mini = new VideoTopBannerData();
                // The same resolved address is used as both the large thumbnail and the link
                // target.
                Mini.thumbBig = fileName;
                Mini.url = fileName;
                Data.add(Mini);
            } catch (Exception e) {
                VideoLog.logWithTag(TAG,"onCreate Exception>>"+ e);
                e.printStackTrace();
            }
        }
    }

    /**
     * 把缺省的热点Banner加入列表。
     * @param Data   Banner列表
     */
    public static void getHotBanner(ArrayList<VideoTopBannerData> Data){
        // Takes the first three of the five fileNameH entries, skipping any entry that throws, as
        // getDefaultBanner does.
        for (int i=0; i<3;i++){
            try {
                String fileName = ServerSetting.url(fileNameH[i]);
                VideoTopBannerData Mini = new VideoTopBannerData();
                Mini.thumbBig = fileName;
                Mini.url = fileName;
                Data.add(Mini);
            } catch (Exception e) {
                VideoLog.logWithTag(TAG,"onCreate Exception>>"+ e);
                e.printStackTrace();
            }
        }
    }

    public static void getDefaultIcon(ArrayList<VideoChanelData> Data){
        // Adds eight channels, each using the same index into the name and url arrays.
        for (int i=0; i<8; i++){
            VideoChanelData Mini = new VideoChanelData();
            Mini.name = IconDataName[i];
            Mini.url = IconDataUrl[i];
            Data.add(Mini);
        }
    }



    public static void getDefaultSub(ArrayList<VideoPageData> Data){
        // A null list is ignored, and any existing content is replaced by ten pages.
        if(Data!=null){
            Data.clear();
            for (int i=0; i<10; i++){
                VideoPageData Mini = new VideoPageData();
                // titleId equals the index, from 0 to 9. A VideoVipCard whose current id is still
                // 0 treats page 0 as unchanged and does not load it.
                Mini.titleId = i;
                Mini.titleName = IconDataName[i];
                Mini.getState = 0x0;
                // Each page starts with an empty, non-null card list and a getState of 0.
                Mini.mVideoCardDataList = new ArrayList<>();
                Data.add(Mini);
            }
        }
    }
}
