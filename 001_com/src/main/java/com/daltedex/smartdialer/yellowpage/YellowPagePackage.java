package com.daltedex.smartdialer.yellowpage;

/**
 * One city's downloadable yellow-page data as the package list describes it: the main package
 * and the update (delta) package, with their versions, addresses and sizes.
 */
public class YellowPagePackage {
    public final String cityId;
    public final String cityName;
    public final String mainVersion;
    public final String mainUrl;
    public final int mainSize;
    public final String updateVersion;
    public final String updateUrl;
    public final int updateSize;

    public YellowPagePackage(String cityId, String cityName, String mainVersion, String mainUrl, int mainSize,
                             String updateVersion, String updateUrl, int updateSize) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.mainVersion = mainVersion;
        this.mainUrl = mainUrl;
        this.mainSize = mainSize;
        this.updateVersion = updateVersion;
        this.updateUrl = updateUrl;
        this.updateSize = updateSize;
    }
}
