/*
 * Lists recently played songs straight from the static MainActivity.recentLyPlayList through an
 * OnlineListAdapter in mode 3. Deleting a row removes the song from that shared static list
 * itself. update() marks the list's first entry as the current song. The back row closes the
 * screen through MainActivity.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.OnlineListAdapter;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.util.LogUtil;

public class RecentlylFragment extends BaseFragment implements View.OnClickListener {

    private ListView listview;
    private RelativeLayout back;

    private OnlineListAdapter adapter;
    private View view;
    MainActivity mainActivity;
    RelativeLayout rl_recently_titile_bg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        view = LayoutInflater.from(mainActivity).inflate(R.layout.fragment_recently, null);
        // A clickable root consumes taps so they are not passed to views beneath this layout.
        view.setClickable(true);
        return view;
    }

    @Override
    protected void init() {
        LogUtil.e("", "RecentlylFragment intit");
        back = (RelativeLayout) view.findViewById(R.id.rl_back);
        listview = (ListView) view.findViewById(R.id.listview);
        rl_recently_titile_bg = (RelativeLayout) view.findViewById(R.id.rl_recently_titile_bg);

        // Removal acts on the shared static list, so the song is gone for any other code that
        // reads recentLyPlayList.
        adapter = new OnlineListAdapter(mainActivity, MainActivity.recentLyPlayList, 3, new OnlineListAdapter.SetDeleteListener() {
            @Override
            public void onDelete(Music music) {
                MainActivity.recentLyPlayList.remove(music);
                adapter.notifyDataSetChanged();
            }
        });
        listview.setAdapter(adapter);

        // Highlights the newest entry right after binding.
        update();

        if (isTranslucentStatus()) {
            setImmersion();
        }
    }

    /**
     * Shifts the title background's content down by the inherited height value; called only when
     * isTranslucentStatus() is true.
     */
    private void setImmersion() {
        rl_recently_titile_bg.setPadding(0, height, 0, 0);
    }

    private void getData() {

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                mainActivity.hideRecentlyFragment();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing on an empty list; otherwise the current-item key is built from the first
     * entry's getId() and getMusicId() and the rows are redrawn.
     */
    public void update() {
        if (MainActivity.recentLyPlayList.size() > 0) {
            adapter.setCurrIndex(MainActivity.recentLyPlayList.get(0).getId() + MainActivity.recentLyPlayList.get(0).getMusicId());
            adapter.notifyDataSetChanged();
        }
    }
}
