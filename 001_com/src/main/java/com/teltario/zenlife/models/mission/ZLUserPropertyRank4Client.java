package com.teltario.zenlife.models.mission;

import java.io.Serializable;
import java.util.List;

public class ZLUserPropertyRank4Client implements Serializable {

    private List<ZLUserPropertyRank> ranks;
    private String groupId;

    public List<ZLUserPropertyRank> getRanks() {
        return ranks;
    }

    public String getGroupId() {
        return groupId;
    }
}
