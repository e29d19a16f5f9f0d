package com.jalsavan.analytics.bean;

/**
 * Device and network description of the client.
 */
public class ClientInfo extends BaseInfo {
    private String cellId;
    private String isMobileDevice;
    private String haveWifi;
    private String network;
    private String lac;
    private String phoneType;
    private String haveBt;
    private String producer;
    private String haveGps;
    private String mccMnc;
    private String manufacturer;
    private String model;
    private String lon;
    private String imsi;
    private String lat;
    private String haveGravity;
    private String isJailBreak;
    private String clientAndroidId;
    private String clientMac;
    private String clientImei;
    private String openUdid;

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getIsMobileDevice() {
        return isMobileDevice;
    }

    public void setIsMobileDevice(String isMobileDevice) {
        this.isMobileDevice = isMobileDevice;
    }

    public String getHaveWifi() {
        return haveWifi;
    }

    public void setHaveWifi(String haveWifi) {
        this.haveWifi = haveWifi;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getHaveBt() {
        return haveBt;
    }

    public void setHaveBt(String haveBt) {
        this.haveBt = haveBt;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getHaveGps() {
        return haveGps;
    }

    public void setHaveGps(String haveGps) {
        this.haveGps = haveGps;
    }

    public String getMccMnc() {
        return mccMnc;
    }

    public void setMccMnc(String mccMnc) {
        this.mccMnc = mccMnc;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getHaveGravity() {
        return haveGravity;
    }

    public void setHaveGravity(String haveGravity) {
        this.haveGravity = haveGravity;
    }

    public String getIsJailBreak() {
        return isJailBreak;
    }

    public void setIsJailBreak(String isJailBreak) {
        this.isJailBreak = isJailBreak;
    }

    public String getClientAndroidId() {
        return clientAndroidId;
    }

    public void setClientAndroidId(String clientAndroidId) {
        this.clientAndroidId = clientAndroidId;
    }

    public String getClientMac() {
        return clientMac;
    }

    public void setClientMac(String clientMac) {
        this.clientMac = clientMac;
    }

    public String getClientImei() {
        return clientImei;
    }

    public void setClientImei(String clientImei) {
        this.clientImei = clientImei;
    }

    public String getOpenUdid() {
        return openUdid;
    }

    public void setOpenUdid(String openUdid) {
        this.openUdid = openUdid;
    }
}
