/*
 * Holds one channel entry as public fields and lets Android pass it between components as a
 * Parcelable. The Parcel constructor and writeToParcel must read and write the same seven values
 * in the same order.
 */
package com.teltario.zenlife.video.data;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoChanelData extends VideoBaseData implements Parcelable{

    public int ResId;
    public String imgUrl;
    public String url;
    public String showStyle;
    public String indexImgUrl;

    /**
     * Copies every field from data, including the inherited ID and name; a null data throws
     * NullPointerException.
     */
    public VideoChanelData(VideoChanelData data){
        super();
        this.ID = data.ID;
        this.ResId = data.ResId;
        this.imgUrl = data.imgUrl;
        this.name = data.name;
        this.url = data.url;
        this.showStyle = data.showStyle;
        this.indexImgUrl = data.indexImgUrl;
    }

    public VideoChanelData(){super();}

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added at the same
     * position in both methods.
     */
    protected VideoChanelData(Parcel in) {
        ID = in.readInt();
        ResId = in.readInt();
        imgUrl = in.readString();
        name = in.readString();
        url = in.readString();
        showStyle = in.readString();
        indexImgUrl = in.readString();
    }
    /**
     * Used by Android to rebuild instances from a Parcel.
     */
    public static final Creator<VideoChanelData> CREATOR = new Creator<VideoChanelData>() {
        @Override
        public VideoChanelData createFromParcel(Parcel in) {
            return new VideoChanelData(in);
        }

        @Override
        public VideoChanelData[] newArray(int size) {
            return new VideoChanelData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeInt(ResId);
        dest.writeString(imgUrl);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(showStyle);
        dest.writeString(indexImgUrl);
    }
}
