package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLUserPropertyRank implements Serializable {

    private String userName;
    private String totalPoint;
    private String userHeadImg;

    public String getUserName() {
        return userName;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }
}
