/*
 * Hosts a VideoLiveCard with a back icon. Each time the screen returns to the foreground, onResume
 * calls isReady on the card, and any click routed to onClick closes the activity.
 */
package com.teltario.zenlife.video.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.card.VideoLiveCard;

public class VideoLiveActivity extends Activity implements View.OnClickListener {

    private Context context;

    private VideoLiveCard liveCard;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        context = this;

        setContentView(R.layout.video_acriviry_live);

        liveCard = (VideoLiveCard) findViewById(R.id.VideoLiveCard);

        ImageView backIcon = (ImageView) findViewById(R.id.VideoFilterTitleIcon);
        backIcon.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so the card is told each time the screen comes
        // back.
        liveCard.isReady();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
