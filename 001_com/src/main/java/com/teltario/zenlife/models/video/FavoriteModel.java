package com.teltario.zenlife.models.video;

import com.teltario.zenlife.video.data.VideoHistory;

/**
 * 我的视频收藏
 *
 */
public class FavoriteModel extends VideoHistory{

}
