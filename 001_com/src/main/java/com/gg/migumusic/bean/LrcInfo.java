/*
 * Serializable wrapper around a single LrcData record, which carries a song's flag, song and
 * singer names, file size, lyric text, picture URL and four download URL strings. LrcData is a
 * non-static inner class, so each instance belongs to an enclosing LrcInfo and must be created
 * through one, as in outer.new LrcData().
 */
package com.gg.migumusic.bean;

import java.io.Serializable;

public class LrcInfo implements Serializable {



    /**
     * Null until setData is called; package-private, so classes in this package can also read it
     * directly.
     */
    LrcData data;


    public LrcData getData() {
        return data;
    }

    public void setData(LrcData data) {
        this.data = data;
    }

    public class LrcData {

        String flag;
        String songname;
        String singername;
        String filesize;
        /**
         * Stored as one string and not split or parsed here.
         */
        String lrc;
        String picurl;
        /**
         * Four separate URL strings; nothing in this class chooses between them or checks that any
         * is set.
         */
        String durl;
        String durl2;
        String durl3;
        String durl4;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getSongname() {
            return songname;
        }

        public void setSongname(String songname) {
            this.songname = songname;
        }

        public String getSingername() {
            return singername;
        }

        public void setSingername(String singername) {
            this.singername = singername;
        }

        public String getFilesize() {
            return filesize;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public String getLrc() {
            return lrc;
        }

        public void setLrc(String lrc) {
            this.lrc = lrc;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getDurl() {
            return durl;
        }

        public void setDurl(String durl) {
            this.durl = durl;
        }

        public String getDurl2() {
            return durl2;
        }

        public void setDurl2(String durl2) {
            this.durl2 = durl2;
        }

        public String getDurl3() {
            return durl3;
        }

        public void setDurl3(String durl3) {
            this.durl3 = durl3;
        }

        public String getDurl4() {
            return durl4;
        }

        public void setDurl4(String durl4) {
            this.durl4 = durl4;
        }
    }
}
