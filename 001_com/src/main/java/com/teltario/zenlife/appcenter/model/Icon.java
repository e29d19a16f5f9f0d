/*
 * Holds two image address strings keyed px78 and px48. The fields are package-private, so
 * same-package code can also read them without the getters.
 */
package com.teltario.zenlife.appcenter.model;

public class Icon {
    String px78;
    String px48;

    public String getPx78() {
        return px78;
    }

    public void setPx78(String px78) {
        this.px78 = px78;
    }

    public String getPx48() {
        return px48;
    }

    public void setPx48(String px48) {
        this.px48 = px48;
    }
}
