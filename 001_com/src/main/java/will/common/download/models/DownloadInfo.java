package will.common.download.models;

import java.io.Serializable;

/**
 * One row of the downloads table: what is fetched, where it goes and how far it got.
 */
public class DownloadInfo implements Serializable {

    public long _id;
    public String type;
    public String fileId;
    public String title;
    public String subtitle;
    public String desc;
    public String downloadUrl;
    public String fileName;
    public String imgUrl;
    public String time;
    public String extra;
    public int status;
    public String error;
    public String downloadDir;
    public int downloadSize;
    public int totalSize;
    public int downloadPercent;
    public String appPackageName;
    public String extendData;
}
