package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLMoneyPlusCard implements Serializable {

    private String card;
    private String title;
    private String moreText;

    public String getCard() {
        return card;
    }

    public String getTitle() {
        return title;
    }

    public String getMoreText() {
        return moreText;
    }
}
