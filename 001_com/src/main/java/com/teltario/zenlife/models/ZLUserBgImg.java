/*
 * Plain holder for a user's background image record: creation and update times kept as strings,
 * the owner's user id, a URL and a path. The accessors expose updateDatetime under the name
 * UpdateDateTime, and no value is parsed or checked.
 */
package com.teltario.zenlife.models;

public class ZLUserBgImg {
    private String createDateTime;
    private String updateDatetime;
    private String userId;
    private String url;
    private String path;


    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getUpdateDateTime() {
        return updateDatetime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setCreateDateTime(String dateTime) {
        this.createDateTime = dateTime;
    }

    public void setUpdateDateTime(String dateTime) {
        this.updateDatetime = dateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
