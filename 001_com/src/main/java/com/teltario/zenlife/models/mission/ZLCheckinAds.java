package com.teltario.zenlife.models.mission;

/** The check-in screen's ad: an image and where it leads, as a mission banner carries them. */
public class ZLCheckinAds extends ZLMissionCenterBanner {
}
