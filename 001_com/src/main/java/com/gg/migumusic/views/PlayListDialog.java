/*
 * Bottom dialog that shows the play queue, its size and a play-mode button, and forwards user
 * actions to a PlayListListener. The list given to the constructor is shared by reference with the
 * adapter, so clearing it here also empties the caller's list. setPlayListListener and
 * setPlayingPosition should be called before the first show, because onCreate reads both: it hands
 * the listener to the adapter and scrolls to the playing position. The play mode lives in
 * Preferences; switching cycles the stored value and redraws the icon from it.
 */
package com.gg.migumusic.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gg.migumusic.R;
import com.gg.migumusic.adapter.PlayListAdapter;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.service.PlayModeEnum;
import com.gg.migumusic.util.Preferences;
import com.gg.migumusic.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayListDialog extends Dialog {

    TextView countText;
    TextView clearText;
    ImageView modeIcon;
    ListView listView;
    /**
     * After the three-argument constructor this holds the caller's list, and the adapter uses the
     * same instance.
     */
    List<Music> musicList = new ArrayList<Music>();
    PlayListAdapter adapter;
    Context context;
    PlayListAdapter.ItemPlayViewHolder viewHolder;
    PlayListListener listener;
    /**
     * Read once in onCreate for setSelection; after that, only the adapter calls in
     * setPlayingPosition or refreshPosition move the highlight.
     */
    int playingPosition;

    public PlayListDialog(Context context) {
        super(context);
    }

    public PlayListDialog(Context context, int themeResId, List<Music> list) {
        super(context, themeResId);
        this.context = context;
        this.musicList = list;
        this.adapter = new PlayListAdapter(context, list);
    }

    protected PlayListDialog(Context context, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_play_list, null);
        listView = (ListView) view.findViewById(R.id.list_dialog);
        countText = (TextView) view.findViewById(R.id.tv_play_count);
        clearText = (TextView) view.findViewById(R.id.tv_clear);
        modeIcon = (ImageView) view.findViewById(R.id.iv_change_play_model);
        // The count is set only here and in updateCountText, so the clear button leaves it
        // unchanged.
        countText.setText("播放列表(" + musicList.size() + ")");
        updateModeIcon();

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        int cFullFillWidth = ScreenUtils.getScreenWidth(context);
        view.setMinimumWidth(cFullFillWidth);


        lp.gravity = Gravity.BOTTOM;
        setCanceledOnTouchOutside(true);
        this.onWindowAttributesChanged(lp);
        this.setContentView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // The listener is used without a null check here and in the clear handler, unlike
                // the mode button, so it must be set before the user can tap.
                listener.chosePos(position);
            }
        });
        clearText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The list is emptied before the listener and the adapter are notified, so both
                // see the empty list.
                musicList.clear();
                listener.clear();
                adapter.notifyDataSetChanged();
            }

        });
        modeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchPlayMode();
                if (listener != null) {
                    listener.changeMode();
                }
            }
        });

        // Scrolls to the stored playing position. The adapter receives whatever listener was set
        // before this first show.
        listView.setSelection(playingPosition);
        adapter.setDialogPlayInterface(listener);
    }

    //变换播放模式
    private void switchPlayMode() {
        // Cycles LOOP to SHUFFLE to ONE and back to LOOP, with a toast naming the new mode; any
        // other value is saved back unchanged.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        switch (mode) {
            case LOOP:
                mode = PlayModeEnum.SHUFFLE;
                Toast.makeText(context, R.string.mode_shuffle, Toast.LENGTH_SHORT).show();
                break;
            case SHUFFLE:
                mode = PlayModeEnum.ONE;
                Toast.makeText(context, R.string.mode_one, Toast.LENGTH_SHORT).show();
                break;
            case ONE:
                mode = PlayModeEnum.LOOP;
                Toast.makeText(context, R.string.mode_loop, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        Preferences.savePlayMode(mode.value());
        updateModeIcon();
    }

    //根据播放模式更新图标
    private void updateModeIcon() {
        int mode = Preferences.getPlayMode();
        // The stored integer is used directly as the image level, so mode values must match the
        // levels of the icon drawable.
        modeIcon.setImageLevel(mode);
    }

    public void setPlayListListener(PlayListListener dialogPlayInterface) {
        this.listener = dialogPlayInterface;
    }

    public void showDialog() {
        if (!this.isShowing()) {
            show();
            // Runs after show() because onCreate runs during the first show. Each showDialog call
            // sets the slide animation and sets bottom gravity again.
            applyWindowStyle();
        }
    }

    private void applyWindowStyle() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public void updateCountText() {
        countText.setText("播放列表(" + musicList.size() + ")");
    }

    /**
     * Stores the position for onCreate's setSelection and passes it to the adapter right away.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        adapter.setCurrPos(this.playingPosition);
    }

    public void refreshPosition(int position) {
        adapter.updateCurrPos(position);
    }

    /**
     * Callbacks for item taps, clearing and mode changes. deletPos is never called in this class,
     * but the listener is handed to the adapter.
     */
    public interface PlayListListener {

        public void chosePos(int position);

        public void clear();

        public void deletPos(int position);

        public void changeMode();
    }
}
