/*
 * Shows a bottom sheet listing fixed sleep-timer choices and reports the tapped row's index. The
 * (Context, int) constructor builds the adapter from the label array. onCreate then passes currPos
 * to the adapter so the current choice is marked, and it installs a click handler that calls
 * TimerOffListener.choice and dismisses. showDialog shows the window and then reapplies the slide
 * animation and bottom gravity. The caller turns the index into a duration.
 */
package com.gg.migumusic.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gg.migumusic.R;
import com.gg.migumusic.adapter.TimerOffListAdapter;
import com.gg.migumusic.util.ScreenUtils;

public class TimerOffDialog extends Dialog {
    Context context;
    ListView listView;
    TimerOffListAdapter adapter;
    TimerOffListener timerOffListener;
    /**
     * There are seven labels, and index 0 is the off entry. The listener receives the row index,
     * so tapping the fourth label ("30分钟") reports 3.
     */
    String[] timerOffItems = {"关闭", "10分钟", "20分钟", "30分钟", "40分钟", "1小时", "2小时"};
    /**
     * The default of 0 marks the off entry when the caller has never set a position.
     */
    int currPos = 0;

    public TimerOffDialog(Context context) {
        super(context);
    }

    public TimerOffDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        adapter = new TimerOffListAdapter(context, timerOffItems);
    }

    protected TimerOffDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_timer_off_list, null);
        listView = (ListView) view.findViewById(R.id.list_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int cFullFillWidth = ScreenUtils.getScreenWidth( context );
        view.setMinimumWidth( cFullFillWidth );
        layoutParams.gravity = Gravity.BOTTOM;
        setCanceledOnTouchOutside( true );
        onWindowAttributesChanged( layoutParams );
        setContentView( view );

        // The adapter reads currPos only here, and Dialog calls onCreate once, on the first show.
        // A setCurrPos made after that is not passed on to the adapter by this class.
        adapter.setCurrPos(currPos);
        listView.setAdapter( adapter );
        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional, but the dialog closes after any row tap either way.
                if(timerOffListener != null){
                    timerOffListener.choice(position);
                }
                TimerOffDialog.this.dismiss();
            }
        } );

    }

    public void setTimerOffListener(TimerOffListener timerOffListener){
        this.timerOffListener = timerOffListener;
    }

    public void showDialog(){
        if ( !this.isShowing () ) {
            this.show();
            // The style is applied after show, once the window exists, and it is reapplied on
            // every show that this guard lets through.
            applyWindowStyle();
        }
    }

    public int getCurrPos() {
        return currPos;
    }

    public void setCurrPos(int currPos) {
        this.currPos = currPos;
    }

    /**
     * Sets the AnimBottom enter and exit animation and repeats the bottom gravity, then commits
     * both with setAttributes.
     */
    private void applyWindowStyle(){
        Window window=getWindow();
        window.setWindowAnimations( R.style.AnimBottom);
        WindowManager.LayoutParams wl=window.getAttributes();
        wl.gravity= Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public interface TimerOffListener{
        void choice(int position);
    }
}
