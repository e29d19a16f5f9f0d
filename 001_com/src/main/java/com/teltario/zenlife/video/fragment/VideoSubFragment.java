/*
 * Supplies a plain ListView built in code as the fragment's whole view, with no layout resource,
 * adapter or data.
 */
package com.teltario.zenlife.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.teltario.zenlife.video.util.VideoLog;

public class VideoSubFragment extends BaseVideoFragment {
    private final String TAG = "ROE>>VideoSubFragment";
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoLog.logWithTag(TAG, "onCreate>>");
        mContext = getContext();
        View view;

        // Without an adapter this list shows no rows.
        view = new ListView(mContext);


        return view;
    }
}
