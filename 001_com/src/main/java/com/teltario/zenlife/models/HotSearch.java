package com.teltario.zenlife.models;

public class HotSearch {

    private String word;

    public String getWord() {
        return word;
    }
}
