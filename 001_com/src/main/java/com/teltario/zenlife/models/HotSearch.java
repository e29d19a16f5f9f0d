package com.teltario.zenlife.models;

import java.io.Serializable;

public class HotSearch implements Serializable {

    private String word;

    public String getWord() {
        return word;
    }
}
