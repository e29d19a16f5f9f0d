package com.teltario.zenlife.video.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.teltario.zenlife.video.card.VideoCardData;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.data.VideoMainDataMsg;
import com.teltario.zenlife.video.data.VideoSubTitleData;
import com.teltario.zenlife.video.data.VideoTopBannerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A home page answer as the video pages turn it into banners, channels, title tabs and cards. */
@RunWith(RobolectricTestRunner.class)
public class VideoDataParserTest {

    private static String video(int relId) {
        return "{\"relId\":" + relId + ",\"shortName\":\"v" + relId + "\",\"isVIP\":\"1\",\"images\":["
                + "{\"ratio\":4,\"url\":\"r4_" + relId + "\"},{\"ratio\":2,\"url\":\"r2_" + relId + "\"}]}";
    }

    private static final String HOME = "{"
            + "\"vcBanner\":[{\"title\":\"b1\",\"relId\":\"1\"}],"
            + "\"bannerList\":[{\"title\":\"b2\",\"relId\":\"2\",\"playType\":3}],"
            + "\"vcNavigations\":["
            + "{\"vcNavigation\":{\"id\":1001,\"title\":\"电影\"},\"vcNavigations\":[{\"id\":1001,\"title\":\"电影\"},{\"id\":1002,\"title\":\"电视剧\"}]},"
            + "{\"vcNavigation\":{\"id\":500020,\"title\":\"直播\"},\"vcNavigations\":[{\"id\":7,\"title\":\"央视\"}]}],"
            + "\"subjectList\":["
            + "{\"subjectId\":1,\"type\":\"0\",\"subNavId\":1001,\"subjectName\":\"热门电影\",\"subTitle\":\"更多\",\"subVideoList\":["
            + video(11) + "," + video(12) + "," + video(13) + "," + video(14) + "," + video(15) + "," + video(16) + "," + video(17) + "]},"
            + "{\"subjectId\":2,\"type\":\"x\",\"subjectName\":\"空\",\"subVideoList\":[]},"
            + "{\"subjectId\":3,\"type\":\"1\",\"subNavId\":1002,\"subjectName\":\"热播剧集\",\"subVideoList\":[" + video(21) + "]}]}";

    @Test
    public void homePageBecomesBannersChannelsTabsAndCards() {
        VideoMainDataMsg msg = new Gson().fromJson(HOME, VideoMainDataMsg.class);
        ArrayList<VideoTopBannerData> banners = new ArrayList<>();
        ArrayList<VideoChanelData> channels = new ArrayList<>();
        ArrayList<VideoCardData> cards = new ArrayList<>();
        ArrayList<ArrayList<VideoSubTitleData>> titles = new ArrayList<>();
        titles.add(new ArrayList<VideoSubTitleData>());

        VideoDataParser.parseMainPageData(msg, banners, channels, cards, titles);

        assertEquals(2, banners.size());
        assertEquals(3, banners.get(1).playType);
        assertEquals(0, banners.get(0).playType);
        assertEquals(500020, channels.get(1).ID);
        // The first channel's tabs fill the first title group; the others open groups of their own.
        assertEquals(2, titles.get(0).size());
        assertEquals("电视剧", titles.get(0).get(1).name);
        assertEquals(2, titles.size());

        // A subject without videos makes no card.
        assertEquals(2, cards.size());
        VideoCardData movies = cards.get(0);
        assertEquals("热门电影", movies.title);
        assertEquals("更多", movies.moreText);
        assertEquals(1001, movies.subNavId);
        assertFalse(movies.isVip);
        // At most six videos a card; an even card type takes the ratio-2 picture, an odd one ratio 4.
        assertEquals(6, movies.items.size());
        assertEquals("r2_11", movies.items.get(0).detail.imageUrl);
        assertEquals(1, movies.items.get(0).detail.vipType);
        assertEquals(1, cards.get(1).type);
        assertEquals("r4_21", cards.get(1).items.get(0).detail.imageUrl);
    }

    @Test
    public void vipPageCardsAreVipCardsAndLaterPagesAddTens() {
        VideoMainDataMsg msg = new Gson().fromJson(HOME, VideoMainDataMsg.class);
        ArrayList<VideoCardData> cards = new ArrayList<>();
        VideoDataParser.fillMainPage(msg, new ArrayList<VideoTopBannerData>(), null, cards);
        assertTrue(cards.get(0).isVip);
        assertEquals(1, cards.get(1).type);

        ArrayList<VideoCardData> channelCards = new ArrayList<>();
        VideoDataParser.parseSubjects(msg.subjectList, channelCards, 1);
        assertEquals(11, channelCards.get(1).type);
    }
}
