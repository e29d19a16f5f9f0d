/*
 * A content item that extends ZLInfo with a type string, a raw data string, a subtitle, a download
 * flag and a link to its album. When owner, owner id or subtitle are empty, their getters parse
 * data as a JSON object and cache the value found in the field, so later calls skip parsing.
 * equals compares the derived ids from ZLInfo.getId.
 */
package com.teltario.zenlife.models;

import android.text.TextUtils;

import com.teltario.zenlife.AppState;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZLItem extends ZLInfo implements Serializable {
    private static final long serialVersionUID = -1L;
    private String type;
    private String data;
    private String subtitle;
    private boolean downloadItem;
    private ZLAlbum belongToZlAlbum;
    private String zlAlbumId;

    /**
     * Falls back to the "ownerId" key in data. A malformed data string or a missing key throws
     * inside the try and is swallowed, so the inherited value, possibly null or empty, is
     * returned.
     */
    @Override
    public String getOwnerId() {
        String ownerId = super.getOwnerId();
        try {
            if (TextUtils.isEmpty(ownerId)) {
                if (!TextUtils.isEmpty(data)) {
                    JSONObject json = new JSONObject(data);
                    String dataOwnerId = json.getString("ownerId");
                    if (!TextUtils.isEmpty(dataOwnerId)) {
                        ownerId = dataOwnerId;
                        setOwnerId(ownerId);
                    }
                }
            }
        } catch (Exception e) {
        }
        return ownerId;
    }

    /**
     * Same fallback as getOwnerId, reading the "owner" key.
     */
    @Override
    public String getOwner() {
        String owner = super.getOwner();
        try {
            if (TextUtils.isEmpty(owner)) {
                if (!TextUtils.isEmpty(data)) {
                    JSONObject json = new JSONObject(data);
                    String dataOwner = json.getString("owner");
                    if (!TextUtils.isEmpty(dataOwner)) {
                        owner = dataOwner;
                        setOwner(owner);
                    }
                }
            }
        } catch (Exception e) {
        }
        return owner;
    }

    /**
     * True only when an album is linked, that album is marked as a favor, and its owner id equals
     * AppState.getUserId().
     */
    public boolean isInFavorAlbum() {
        return belongToZlAlbum != null && belongToZlAlbum.isMyFavor()
                && AppState.getUserId().equals(belongToZlAlbum.getOwnerId());
    }

    public boolean isDownloadItem() {
        return downloadItem;
    }

    public void setDownloadItem(boolean downloadItem) {
        this.downloadItem = downloadItem;
    }

    /**
     * Example: type "music" with downloadItem false gives true; the same item with downloadItem
     * true, or any "book" item, gives false.
     */
    public boolean canDownload() {
        return !downloadItem && "music".equals(type);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ZLAlbum getBelongToZlAlbum() {
        return belongToZlAlbum;
    }

    public void setBelongToZlAlbum(ZLAlbum belongToZlAlbum) {
        this.belongToZlAlbum = belongToZlAlbum;
    }

    public String getZlAlbumId() {
        return zlAlbumId;
    }

    public void setZlAlbumId(String zlAlbumId) {
        this.zlAlbumId = zlAlbumId;
    }

    /**
     * For type "music" reads "artist" and for "book" reads "author"; other types parse data but
     * set nothing. When no subtitle results, including when the key is missing, the description is
     * returned instead, and that fallback is not cached.
     */
    public String getSubtitle() {
        if (TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                if ("music".equals(type)) {
                    subtitle = json.getString("artist");
                } else if ("book".equals(type)) {
                    subtitle = json.getString("author");
                }
            } catch (JSONException e) {
            }
        }
        return !TextUtils.isEmpty(subtitle) ? subtitle : getDesc();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ZLItem) {
            ZLItem zlItem = (ZLItem) o;
            return zlItem.getId().equals(this.getId()) || o == this;
        }
        return false;
    }
}
