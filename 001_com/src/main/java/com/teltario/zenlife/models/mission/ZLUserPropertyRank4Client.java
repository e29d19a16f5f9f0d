package com.teltario.zenlife.models.mission;

public class ZLUserPropertyRank4Client {

    private List ranks;
    private String groupId;

    public List getRanks() {
        return ranks;
    }

    public String getGroupId() {
        return groupId;
    }
}
