package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.soltetro.manager.PlayManager;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.PlayRadioActivity;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.RadioData;

import will.utils.network.images.ImageCacheManager;

/**
 * Shows one channel with play, pause and buffer controls. The host must be PlayRadioActivity, and
 * init must be called before the view is created.
 */
public class PlayRadioFragment extends Fragment {

    public TextView mName, mRadioType, mTime, mDesc, mTitle, mBottomName;
    public ImageView mBack, mPlay, mPause;
    public NetworkImageView mIcon;
    public ProgressBar mBuffer;
    Context mContext;
    RadioData radioData;
    int position;
    PlayManager playManager;

    /**
     * Matched with contains, so "x86_64" is blocked as well as "x86".
     */
    String CPU_ABI = android.os.Build.CPU_ABI;

    private void injectView(View v) {

        mBack = (ImageView) v.findViewById(R.id.backIv);
        mPlay = (ImageView) v.findViewById(R.id.playRadio);
        mPause = (ImageView) v.findViewById(R.id.pauseRadio);
        mTitle = (TextView) v.findViewById(R.id.titleTv);
        mName = (TextView) v.findViewById(R.id.channelName);
        mRadioType = (TextView) v.findViewById(R.id.type);
        mTime = (TextView) v.findViewById(R.id.playTime);
        mDesc = (TextView) v.findViewById(R.id.desc);
        mBottomName = (TextView) v.findViewById(R.id.bottomName);
        mIcon = (NetworkImageView) v.findViewById(R.id.radioIcon);
        mBuffer = (ProgressBar) v.findViewById(R.id.buffer);

    }

    /**
     * These are plain fields rather than arguments, so they are not restored if the system
     * recreates the fragment. A null radioData throws in onCreateView.
     */
    public void init(RadioData inputRadio, Context context) {
        mContext = context;
        radioData = inputRadio;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zl_cardpool_play_radio_fragment, container, false);
        injectView(v);
        // Throws ClassCastException if the host is any other activity.
        playManager = ((PlayRadioActivity) getActivity()).playManager;
        mTitle.setText(radioData.channelName);
        mName.setText(radioData.channelName);
        mRadioType.setText("类别: " + radioData.type);
        mTime.setText("播出时长: " + radioData.playTime);
        mDesc.setText(radioData.description);
        mBottomName.setText(radioData.channelNo);
        if (radioData.url != null) {
            Log.d("PlayRadioFragment", "mIconUrl");
            mIcon.setImageUrl(radioData.url, ImageCacheManager.getInstance().getImageLoader(true));
        } else {
            Log.d("PlayRadioFragment", "mIcon  default");
            // With no URL, the default image is looked up by channel name.
            mIcon.setDefaultImageResId(AppState.radioIconByName.get(radioData.channelName));
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops playback before leaving, so audio does not continue after the activity
                // finishes.
                playManager.stop();
                getActivity().finish();
            }
        });

        // Exactly one of play, buffer and pause is shown. Buffering is checked first, so it takes
        // precedence over the playing state. This is set only once, when the view is created.
        if (playManager.isBuffering()) {
            mPlay.setVisibility(View.GONE);
            mBuffer.setVisibility(View.VISIBLE);
            mPause.setVisibility(View.GONE);
        } else if (PlayManager.isPlaying(playManager.getLastState())) {
            mPlay.setVisibility(View.GONE);
            mBuffer.setVisibility(View.GONE);
            mPause.setVisibility(View.VISIBLE);
        } else {
            mPlay.setVisibility(View.VISIBLE);
            mBuffer.setVisibility(View.GONE);
            mPause.setVisibility(View.GONE);
        }
        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a toast instead of starting playback on x86 devices.
                if (CPU_ABI.contains("x86")) {
                    Toast.makeText(getActivity(), "该设备暂不支持播放China Radio", Toast.LENGTH_SHORT).show();
                } else {
                    ((PlayRadioActivity) getActivity()).playCurrentRadio();
                }
            }
        });
        mPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PlayRadioActivity) getActivity()).pausePlayback();
            }
        });
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
