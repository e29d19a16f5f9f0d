package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLVirtualGameInfo implements Serializable {

    private String pkgname;
    private String icon;
    private String name;
    private String desc;
    private String apklink;

    public ZLVirtualGameInfo(String name, String pkgname, String icon, String apklink, String desc) {
        this.name = name;
        this.pkgname = pkgname;
        this.icon = icon;
        this.apklink = apklink;
        this.desc = desc;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
