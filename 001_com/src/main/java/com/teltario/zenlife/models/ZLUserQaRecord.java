package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLUserQaRecord implements Serializable {

    private String createDateTime;
    private long id;
    private String context;
    private String userId;
    private long cmsUserId;
    private boolean last;
    private boolean user;

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isUser() {
        return user;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCmsUserId() {
        return cmsUserId;
    }

    public void setCmsUserId(long cmsUserId) {
        this.cmsUserId = cmsUserId;
    }

    public void setIsLast(boolean isLast) {
        this.last = isLast;
    }

    public void setIsUser(boolean isUser) {
        this.user = isUser;
    }
}
