package com.gg.migumusic.bean;

/**
 * One download: the song, its id (file name), quality type, bytes loaded so far, whether it is
 * paused, and the holder of the row that shows it.
 */
public class DownloadBean {

    private Music music;
    private String downloadid;
    private int type;
    private long downloadLenght;
    private boolean pause;
    private DownloadViewHolder viewHolder;

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    public String getDownloadid() {
        return downloadid;
    }

    public void setDownloadid(String downloadid) {
        this.downloadid = downloadid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDownloadLenght() {
        return downloadLenght;
    }

    public void setDownloadLenght(long downloadLenght) {
        this.downloadLenght = downloadLenght;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public DownloadViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(DownloadViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
