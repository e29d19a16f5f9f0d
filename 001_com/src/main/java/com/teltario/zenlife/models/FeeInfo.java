package com.teltario.zenlife.models;

import java.io.Serializable;

/**
 * One allowance of the mobile plan (type 0 is data, in KB): its total and what remains.
 */
public class FeeInfo implements Serializable {

    private int type;
    private long total;
    private long remain;

    public int getType() {
        return type;
    }

    public long getTotal() {
        return total;
    }

    public long getRemain() {
        return remain;
    }
}
