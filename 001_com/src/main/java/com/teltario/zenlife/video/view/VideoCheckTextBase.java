/*
 * Shared base for the check-text views. It stores an integer id and a text name that callers read
 * back, and provides no-op setTextSize and setCheck methods that subclasses override with their
 * own display.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VideoCheckTextBase extends RelativeLayout{

    private int id;
    private String textName;

    public VideoCheckTextBase(Context context) {
        this(context,null);
    }

    public VideoCheckTextBase(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoCheckTextBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextSize(int size){
        //override
    }

    /**
     * This id is stored separately from View's own setId and getId.
     */
    public void setID(int id){
        this.id = id;
    }

    public int getID(){
        return id;
    }

    /**
     * Subclasses call this from their own setText, so getTextName returns the text currently
     * shown.
     */
    public void setText(String text){
        textName = text;
    }

    public String getTextName(){
        return textName;
    }

    public void setCheck(boolean check){
        //override
    }
}
