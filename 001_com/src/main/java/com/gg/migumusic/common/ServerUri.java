/*
 * Builds request URLs for the music back end. Most fields are either complete URLs fixed at class
 * load or path heads and parameter prefixes. geturl joins one head, the shared phone and imei
 * parameters, an optional id prefix with its value, and a trailing sign computed through
 * StringUtil onto BASE_URL. getTime formats a compact digit string by inserting dashes.
 */
package com.gg.migumusic.common;

import com.gg.migumusic.util.StringUtil;
import com.teltario.ServerSetting;

public class ServerUri {
    /**
     * Resolved once at class load through ServerSetting.url. Every URL produced by geturl, and
     * both fixed ranking URLs below, start with this value.
     */
    public static final String BASE_URL = ServerSetting.url("http://203.0.113.1:7777");
    public static final String IMEI = "&imei=";
    public static final String MIMEI = "yuyuio7890876";
    public static final String MPHONENO = "135678908";
    public static final String SIGN = "&sign=";
    public static final String PHONE = "key=cloudApp&phoneNo=";//参数
    /**
     * Fixed ranking URL with the phone number and imei built in. Its sign parameter is literal
     * text rather than computed, unlike the output of geturl.
     */
    public static final String RANKING_URL = BASE_URL
            + "/music/musicList/selectList?key=cloudApp&phoneNo=" + MPHONENO
            + "&imei="
            + MIMEI
            + "&sign=YOUR_SIGN";//榜单
    public static final String RANKING_URL_LIST = BASE_URL
            + "selectMusicList?key=cloudApp&phoneNo=" + MPHONENO
            + "&imei=" + MIMEI;//榜单的歌曲列表

    /**
     * 榜单的连接头
     */
    public static final String HEAD_RANKING_URL_DETAIL = "/music/musicList/selectMusicList?";
    /**
     * 榜单的连接参数
     */
    public static final String ID_RANKING_URL_DETAIL = "&listId=";
    /**
     * banner 图片的url
     */
    public static final String BANNER_URL = "/music/banner/selectBanners?";

    /**
     * 检查Viv状态的接口
     */
    public static final String CHECK_MIGU_VIP = ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/zh/getUserList?client_id=YOUR_CLIENT_ID");

    /**
     * 开通咪咕VIP的接口
     */
    public static final String OPEN_MIGU_VIP = ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/zh/usermember.aspx?client_id=YOUR_CLIENT_ID&type=");

    /**
     * 检查彩铃接口
     */
    public static final String COLOR_RING_CHECK = ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/cl/userlogin.aspx?client_id=YOUR_CLIENT_ID");

    /**
     * 开通彩铃
     */
    public static final String OPEN_COLOR_RING = ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/cl/subscription.aspx?client_id=YOUR_CLIENT_ID");

    /**
     * 歌曲信息接口 查询音乐在咪咕音乐平台正确可下载和播放的url
     */
    public static final String COLOR_RING_CHECK_MUSIC = ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/cl/toneinfo.aspx?client_id=YOUR_CLIENT_ID&contentid=");

    /**
     * 设置彩铃
     */
    public static final String SURE_SET_COLOR_RING = ServerSetting.url("http://203.0.113.2/mgyy/cloudapi/cl/toneset.aspx?client_id=YOUR_CLIENT_ID&contentid=");

    /**
     * 搜索专辑列表的连接头
     */
    public static final String HEAD_SEARCH_ALBUM_LIST = "/music/album/selectAlbumsLikeName?";

    /**
     * 搜索专辑列表的连接参数
     */
    public static final String ID_SEARCH_ALBUM_LIST = "&albumName=";
    /**
     * 推荐类别的连接头
     */
    public static final String RECOMMEND_URL = "/music/recommend/selectItemTypes?";
    /**
     * 推荐类别下歌曲的连接头
     */
    public static final String RECOMMEND_URL_ITEM = "/music/recommend/selectItemMusics?";
    /**
     * 通过歌手ID搜索专辑的连接头
     */
    public static final String HEAD_SEARCH_ALBUM_BY_SINGERID = "/music/album/selectAlbumsBySonger?";
    /**
     * 通过歌手ID搜索专辑的连接参数
     */
    public static final String ID_SEARCH_ALBUM_BY_SINGERID = "&songerId=";
    /**
     * 通过专辑ID搜索歌曲的连接头
     */
    public static final String HEAD_SEARCH_MUSIC_BY_ALBUMID = "/music/music/selectMusicByAlbum?";
    /**
     * 通过专辑ID搜索歌曲的连接参数
     */
    public static final String ID_SEARCH_MUSIC_BY_ALBUMID = "&albumId=";
    /**
     * 搜索歌手列表的连接头
     */
    public static final String HEAD_SEARCH_SINGER_LIST = "/music/songer/selectSongerLikeName?";
    /**
     * 搜索歌手列表的连接参数
     */
    public static final String ID_SEARCH_SINGER_LIST = "&songerName=";
    /**
     * 根据歌手ID搜索歌手对应的歌曲列表
     */
    public static final String HEAD_SEARCH_MUSIC_BY_SINGERID = "/music/music/selectMusicBySonger?";
    /**
     * 根据歌手ID搜索歌手对应的歌曲列表
     */
    public static final String ID_SEARCH_MUSIC_BY_SINGERID = "&songerId=";
    /**
     * 搜索歌名的连接头
     */
    public static final String HEAD_SEARCH_SONGNAME_LIST = "/music/music/selectMusicLikeName?";
    /**
     * 搜索歌名的参数
     */
    public static final String ID_SEARCH_SONGNAME_LIST = "&musicName=";
    /**
     * 热搜
     */
    public static final String HEAD_SEARCH_MUSIC_BY_HOTKEY = "/music/hot/search?";
    /**
     * 根据歌曲ID搜索歌曲的连接头
     */
    public static final String HEAD_SEARCH_MUSIC_BY_SONGID = "/music/onlineMusic/selectOnlineMusic?";
    /**
     * 根据歌曲ID搜索歌曲的连接参数
     */
    public static final String ID_SEARCH_MUSIC_BY_SONGID = "&musicId=";
    /**
     * 获取歌词
     */
    public static final String ONLINE_LYRIC = "/music/onlineMusic/selectOnlineMusic?";
    /**
     * 获取榜单列表
     */
    public static final String HEAD_SELECT_LIST = "/music/musicList/selectList?";
    /**
     * 歌曲MUSIC_ID
     */
    public static final String MUSIC_ID = "&musicId=";

    /**
     * Heads such as HEAD_SEARCH_SONGNAME_LIST end in '?' and id prefixes such as
     * ID_SEARCH_SONGNAME_LIST start with '&', so plain concatenation forms the query. Example:
     * head HEAD_SEARCH_SONGNAME_LIST, id ID_SEARCH_SONGNAME_LIST and key "love" give BASE_URL +
     * "/music/music/selectMusicLikeName?key=cloudApp&phoneNo=" + phonenum + "&imei=" + imei +
     * "&musicName=love&sign=" + the computed sign. Every argument is appended as given.
     */
    public static String geturl(String head, String imei, String phonenum, String id, String key) {
        String url = "";
        // A null key selects the two-parameter form and ignores id entirely. An empty key still
        // takes the else branch and appends the id prefix with no value after it.
        if (key == null) {
            // The text passed to StringUtil.sortString is exactly the query that follows the head,
            // without the sign. The sign therefore covers the same parameters that are sent.
            String sign = StringUtil.sortString(PHONE
                            + phonenum + IMEI
                            + imei,
                    "&");
            url = BASE_URL + head + PHONE + phonenum + IMEI + imei +
                    SIGN + StringUtil.getSign(sign);
        } else {
            // The signed text adds id and key after imei in the same order they appear in the URL
            // below, so the signed and sent parameters stay aligned.
            String sign = StringUtil.sortString(PHONE
                            + phonenum + IMEI
                            + imei + id + key,
                    "&");
            url = BASE_URL + head + PHONE + phonenum + IMEI + imei + id + key +
                    SIGN + StringUtil.getSign(sign);
        }
        return url;
    }

    /**
     * Inserts a dash before the fifth and seventh original characters. The second index is 7
     * because it counts the dash already added. Example: "abcdefgh" becomes "abcd-efgh", then
     * "abcd-ef-gh". Input shorter than six characters makes insert throw
     * StringIndexOutOfBoundsException; null throws NullPointerException from the StringBuilder
     * constructor.
     */
    public static String getTime(String s) {
        StringBuilder builder = new StringBuilder(s);
            builder.insert(4, "-");
            builder.insert(7, "-");
        return builder.toString();
    }
}
