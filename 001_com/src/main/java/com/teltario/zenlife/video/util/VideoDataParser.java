/*
 * Turns the JSON-mapped objects of a VideoMainDataMsg into the view-model lists the video pages
 * display: top banners, channel icons, sub-title lists and video cards. Every method appends to
 * lists the caller owns and none clears them, so calling twice with the same lists duplicates
 * entries. parseMainPageData and fillMainPage drive the section parsers. Each card's type encodes
 * its source as the subject type plus ten times the form argument. That type also decides, by
 * parity, which image ratio each video item uses.
 */
package com.teltario.zenlife.video.util;

import com.teltario.zenlife.video.card.VideoCardData;
import com.teltario.zenlife.video.card.VideoDetailItem;
import com.teltario.zenlife.video.data.JasonBanner;
import com.teltario.zenlife.video.data.JasonMainNavigation;
import com.teltario.zenlife.video.data.JasonNavigation;
import com.teltario.zenlife.video.data.JasonSubjectData;
import com.teltario.zenlife.video.data.JasonVideoData;
import com.teltario.zenlife.video.data.JasonVideoImage;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.data.VideoDetailData;
import com.teltario.zenlife.video.data.VideoMainDataMsg;
import com.teltario.zenlife.video.data.VideoSubTitleData;
import com.teltario.zenlife.video.data.VideoTopBannerData;

import java.util.ArrayList;

public class VideoDataParser {


	/**
	 * Any output list may be null to skip that section, but msg itself is dereferenced and must
	 * not be null. Both banner sources are appended, vcBanner before bannerList. Only the first
	 * non-null navigation source is used, in the order vcNavigations, vcNavigation,
	 * navigationList. Subjects are parsed with form 0, so card types stay as sent and isVip is
	 * false.
	 */
	public static void parseMainPageData(VideoMainDataMsg msg,
			ArrayList<VideoTopBannerData> topBannerDataList,
			ArrayList<VideoChanelData> mIconDataList,
			ArrayList<VideoCardData> mVideoCardDataList,
			ArrayList<ArrayList<VideoSubTitleData>> mTitleDataList) {
		// banner
		if (topBannerDataList != null) {
			parseBanners(msg.vcBanner, topBannerDataList);
			parseBanners(msg.bannerList, topBannerDataList);
		}
		// Navigation
		if (mIconDataList != null) {
			if (msg.vcNavigations != null) {
				VideoLog.logInfo("getMainPageData >> "
						+ msg.vcNavigations.toString());
				// If mTitleDataList is given it must already hold at least one list, because the
				// first navigation fills index 0 rather than adding a list.
				parseMainNavigations(msg.vcNavigations, mIconDataList,
						mTitleDataList);
			} else if (msg.vcNavigation != null) {
				parseNavigations(msg.vcNavigation, mIconDataList);
			} else if (msg.navigationList != null) {
				parseNavigations(msg.navigationList, mIconDataList);
			}
		}
		// Subject
		if (mVideoCardDataList != null) {
			parseSubjects(msg.subjectList, mVideoCardDataList, 0);
		}
	}

	/**
	 * Unlike parseMainPageData, this appends from both navigation sources, builds no sub-title
	 * lists, and parses subjects with form -1 so every card is flagged VIP. msg is dereferenced
	 * without a check.
	 */
	public static void fillMainPage(VideoMainDataMsg msg,
			ArrayList<VideoTopBannerData> topBannerDataList,
			ArrayList<VideoChanelData> mIconDataList,
			ArrayList<VideoCardData> mVideoCardDataList) {
		// banner
		parseBanners(msg.vcBanner, topBannerDataList);
		parseBanners(msg.bannerList, topBannerDataList);
		// Navigation
		parseMainNavigations(msg.vcNavigations, mIconDataList, null);
		parseNavigations(msg.navigationList, mIconDataList);
		// Subject
		parseSubjects(msg.subjectList, mVideoCardDataList, -1);
	}

	/**
	 * Does nothing for a null or empty source or a null target; a missing playType becomes 0, and
	 * the JSON relId is stored as realId.
	 */
	public static void parseBanners(ArrayList<JasonBanner> jasonBanners,
			ArrayList<VideoTopBannerData> topBannerDataList) {
		if (jasonBanners != null && jasonBanners.size() != 0
				&& topBannerDataList != null) {
			for (JasonBanner videoBannerData : jasonBanners) {
				VideoLog.logInfo("getBanner>>>>" + videoBannerData.title);
				VideoTopBannerData top = new VideoTopBannerData();
				top.thumbBig = videoBannerData.imgUrl;
				top.url = videoBannerData.url;
				top.title = videoBannerData.title;
				top.realId = videoBannerData.relId;
				top.info = videoBannerData.desc_info;
				top.style = videoBannerData.style;
				top.playType = videoBannerData.playType == null ? 0
						: videoBannerData.playType;
				topBannerDataList.add(top);
			}
		}
	}

	private static void parseSubNavigations(
			ArrayList<JasonNavigation> jasonSubList,
			ArrayList<VideoSubTitleData> subList) {
		// Copies only id and title into each entry; a null list on either side skips the whole
		// step.
		if (jasonSubList != null && subList != null) {
			for (JasonNavigation jasonNavigation : jasonSubList) {
				VideoSubTitleData subData = new VideoSubTitleData();
				VideoLog.logInfo("NEW__ getSubIconListNew>>>jasonNavigation.id>>"
						+ jasonNavigation.id);
				VideoLog.logInfo("NEW__ getSubIconListNew>>>jasonNavigation.title>>"
						+ jasonNavigation.title);
				subData.ID = jasonNavigation.id;
				subData.name = jasonNavigation.title;
				subList.add(subData);
			}
		}

	}

	// The first navigation fills the existing first title list, the others add new ones
	public static void parseMainNavigations(
			ArrayList<JasonMainNavigation> vcNavigations,
			ArrayList<VideoChanelData> mIconDataList,
			ArrayList<ArrayList<VideoSubTitleData>> mTitleDataList) {
		ArrayList<VideoSubTitleData> subList;
		// Each entry's vcNavigation is dereferenced unchecked, so every main navigation must carry
		// one. For example, three entries with mTitleDataList holding one list leave four title
		// lists and three more icons. Here the first entry's titles are appended to the existing
		// list, and each later entry adds a new list.
		if (vcNavigations != null && vcNavigations.size() != 0
				&& mIconDataList != null) {
			int i = 0;
			for (JasonMainNavigation jasonMainNavigation : vcNavigations) {
				// i is only compared with 0, so its second increment in the first pass has no
				// effect on which branch later entries take.
				if (i == 0) {
					if (mTitleDataList != null) {
						// Throws if mTitleDataList is empty, which is why callers pass a list
						// already holding one element.
						subList = mTitleDataList.get(0);
						parseSubNavigations(
								jasonMainNavigation.vcNavigations, subList);
					}
					i++;
				} else {
					if (mTitleDataList != null) {
						ArrayList<JasonNavigation> jasonSubList = jasonMainNavigation.vcNavigations;
						subList = new ArrayList<VideoSubTitleData>();
						parseSubNavigations(jasonSubList, subList);
						mTitleDataList.add(subList);
					}
				}
				// set main page
				JasonNavigation videoNavigation = jasonMainNavigation.vcNavigation;
				VideoChanelData data = new VideoChanelData();
				data.ID = videoNavigation.id;
				data.imgUrl = videoNavigation.imgUrl;
				data.name = videoNavigation.title;
				data.url = videoNavigation.url;
				data.showStyle = videoNavigation.showStyle;
				data.indexImgUrl = videoNavigation.indexImgUrl;
				VideoLog.logInfo("getSubIconList>>>>" + data.name);
				i++;
				mIconDataList.add(data);
			}
		}

	}

	public static void parseNavigations(
			ArrayList<JasonNavigation> jasonNavigations,
			ArrayList<VideoChanelData> mIconDataList) {
		if (jasonNavigations != null && jasonNavigations.size() != 0
				&& mIconDataList != null) {
			int i = 0;
			// Copies the same six fields as the icon part of parseMainNavigations, one icon per
			// entry.
			for (JasonNavigation videoNavigation : jasonNavigations) {
				VideoChanelData data = new VideoChanelData();
				data.ID = videoNavigation.id;
				data.imgUrl = videoNavigation.imgUrl;
				data.name = videoNavigation.title;
				data.url = videoNavigation.url;
				data.showStyle = videoNavigation.showStyle;
				data.indexImgUrl = videoNavigation.indexImgUrl;
				VideoLog.logInfo("getSubIconList>>>>" + data.name);
				i++;
				mIconDataList.add(data);
			}
		}
	}

	/**
	 * Skips subjects with no videos, and appends one card per remaining subject.
	 * mVideoCardDataList is not checked, so it must be non-null whenever such a subject exists.
	 */
	public static void parseSubjects(ArrayList<JasonSubjectData> jasonSubjects,
			ArrayList<VideoCardData> mVideoCardDataList, int form) {
		if (jasonSubjects == null || jasonSubjects.size() == 0) {
			return;
		}
		VideoCardData cardData;
		int i = 0;
		for (JasonSubjectData videoNavigation : jasonSubjects) {
			if (videoNavigation.subVideoList != null
					&& videoNavigation.subVideoList.size() != 0) {
				cardData = new VideoCardData();
				try {
					// A non-numeric or null subject type falls back to 0.
					cardData.type = Integer.valueOf(videoNavigation.type);
				} catch (Exception e) {
					cardData.type = 0;
				}
				int type = form;
				// form -1 flags the card as VIP and adds nothing to the type; any other form adds
				// ten times its value. For example, subject type "3" gives 3 with form 0, 3 with
				// isVip true for form -1, and 23 with form 2.
				if (form == -1) {
					cardData.isVip = true;
					type = 0;
				} else {
					cardData.isVip = false;
				}
				cardData.type += 10 * type;

				VideoLog.logInfo("VIP>> videoNavigation.subNavId>>"
						+ videoNavigation.subNavId);
				cardData.layoutStyle = 1;
				cardData.subNavId = videoNavigation.subNavId;
				cardData.subjectId = videoNavigation.subjectId;
				cardData.title = videoNavigation.subjectName;
				cardData.moreText = videoNavigation.subTitle;
				VideoLog.logInfo("cardData.tip>>" + cardData.moreText);
				cardData.items = new ArrayList<VideoDetailItem>();
				cardData.displayIndex = 0;
				// Each card keeps at most six videos, and the adjusted type decides which image
				// ratio they use.
				parseVideoCards(videoNavigation.subVideoList, cardData.type,
						cardData.items, 6);
				mVideoCardDataList.add(cardData);
				i++;
			}
		}

	}

	/**
	 * MAX -1 copies every video; any other MAX stops once that many items have been added.
	 * jasonVideo.images is iterated without a check, so each video must carry a non-null image
	 * list.
	 */
	public static void parseVideoCards(ArrayList<JasonVideoData> videoDataList,
			int type, ArrayList<VideoDetailItem> cardItemList, int MAX) {
		int i = 0;
		for (JasonVideoData jasonVideo : videoDataList) {
			VideoDetailItem item = new VideoDetailItem();
			item.detail = new VideoDetailData(jasonVideo.shortName);
			VideoLog.logInfo("getCardList>>" + jasonVideo.shortName);
			// even card types take the ratio 2 image, odd ones the ratio 4 image
			for (JasonVideoImage image : jasonVideo.images) {
				// Java's remainder keeps the sign, so a negative odd type gives -1 here: type -3
				// matches neither ratio and falls through to the first-image fallback.
				if (image.ratio == 2 && type % 2 == 0) {
					item.detail.imageUrl = image.url;
					break;
				} else if (image.ratio == 4 && type % 2 == 1) {
					item.detail.imageUrl = image.url;
					break;
				}
			}
			// When no image has the wanted ratio, the first image is used; with no images the URL
			// stays null.
			if (item.detail.imageUrl == null) {
				if (jasonVideo.images.size() > 0) {
					item.detail.imageUrl = jasonVideo.images.get(0).url;
				}
			}
			item.detail.RealId = jasonVideo.relId;
			try {
				// A null isVIP leaves vipType at its default, and a non-numeric one sets 0.
				if (jasonVideo.isVIP != null) {
					item.detail.vipType = Integer.parseInt(jasonVideo.isVIP);
				}
			} catch (Exception e) {
				item.detail.vipType = 0;
			}
			if (jasonVideo.playTime != null) {
				item.detail.videoTime = jasonVideo.playTime;
			} else {
				item.detail.videoTime = null;
			}
			if (jasonVideo.type != null) {
				item.detail.type = jasonVideo.type;
			} else {
				// A missing video type is stored as -1 and a missing playType as 0, so readers
				// need not handle null.
				item.detail.type = -1;
			}
			if (jasonVideo.playType != null) {
				item.detail.playType = jasonVideo.playType;
			} else {
				item.detail.playType = 0;
			}
			if (jasonVideo.videoDesc != null) {
				item.detail.videoDesc = jasonVideo.videoDesc;
			}
			if (jasonVideo.videoPic != null) {
				item.detail.videoPic = jasonVideo.videoPic;
			}
			if (jasonVideo.videoDesc != null) {
				item.detail.videoDesc = jasonVideo.videoDesc;
			}
			if (jasonVideo.videoPic != null) {
				item.detail.videoPic = jasonVideo.videoPic;
			}
			cardItemList.add(item);
			// The counter only runs when a limit is set; returning at the limit ends the whole
			// parse, not just this item.
			if (MAX != -1) {
				i++;
				if (i == MAX) {
					return;
				}
			}

		}
	}
}
