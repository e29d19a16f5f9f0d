package com.gg.migumusic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.callback.SearchCallback;
import com.gg.migumusic.service.PlayService;

/**
 * 所有页面Fragment的基类。After onCreateView, init() and then setListener() run. mPlayService is
 * the activity's bound service at attach time; height is the status bar height for immersion.
 * The three search listeners are shared: each result page of the search registers itself, and
 * SearchFragment hands every keyword to all three.
 */
public abstract class BaseFragment extends Fragment {
    protected static SearchCallback searchListener;
    protected static SearchCallback searchListener2;
    protected static SearchCallback searchListener3;

    protected PlayService mPlayService;
    protected int height;
    protected Handler mHandler = new Handler();
    protected Toast toast;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MainActivity activity = (MainActivity) context;
        mPlayService = activity.getPlayService();
        height = activity.getStatusHeight();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        setListener();
    }

    protected abstract void init();

    protected abstract void setListener();

    protected boolean isTranslucentStatus() {
        return ((MainActivity) getActivity()).isTranslucentStatus();
    }

    /** 歌曲名搜索结果页 */
    public void setSearchListener(SearchCallback listener) {
        searchListener = listener;
    }

    /** 专辑搜索结果页 */
    public void setSearchListener2(SearchCallback listener) {
        searchListener2 = listener;
    }

    /** 歌手搜索结果页 */
    public void setSearchListener3(SearchCallback listener) {
        searchListener3 = listener;
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }
}
