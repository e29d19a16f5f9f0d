/*
 * Groups a recommendation text, a best-comments string, a package name and an Icon holding two
 * sized image addresses. It is a plain holder with getters and setters and no logic.
 */
package com.teltario.zenlife.appcenter.model;

public class RecReason {
    String bestComments;
    /**
     * Plural field name, but it holds one Icon object.
     */
    Icon icons;
    String packageName;
    String reasonContent;

    public String getBestComments() {
        return bestComments;
    }

    public void setBestComments(String bestComments) {
        this.bestComments = bestComments;
    }

    public Icon getIcons() {
        return icons;
    }

    public void setIcons(Icon icons) {
        this.icons = icons;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getReasonContent() {
        return reasonContent;
    }

    public void setReasonContent(String reasonContent) {
        this.reasonContent = reasonContent;
    }
}
