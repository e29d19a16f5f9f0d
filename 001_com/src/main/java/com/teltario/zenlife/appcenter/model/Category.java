package com.teltario.zenlife.appcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * A store category with its icon and sub-categories; passed between screens in intents.
 */
public class Category implements Serializable {
    private String name;
    private String icon;
    private List<Category> subCategories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<Category> subCategories) {
        this.subCategories = subCategories;
    }
}
