/*
 * Plays the video chosen from a grid of seeds passed in by the launching intent. ScanAdapter calls
 * select, through the SelectSeed callback, when it auto-selects the first item or the user taps
 * one, and select starts playback behind a loading dialog. The prepared listener later hides the
 * overlay and the dialog, and the error listener shows the overlay again. onResume restarts
 * playback only once playUr has been set.
 */
package live.scenic.gg.com.scenicspotlive.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.ArrayList;

import live.scenic.gg.com.scenicspotlive.R;
import live.scenic.gg.com.scenicspotlive.adapter.ScanAdapter;
import live.scenic.gg.com.scenicspotlive.bean.SeedDetail;

public class ScanActivity extends Activity implements ScanAdapter.SelectSeed {
	ScanAdapter scanAdapter;
	GridView gridview;
	ArrayList<SeedDetail> aSeed = new ArrayList<>();
	TextView tv_title;
	VideoView videoview;
	MediaController mMediaCtrl;
	RelativeLayout back;
	ProgressDialog progressDialog;
	ImageView zhezhao;
	/**
	 * Null until select runs, so onResume can tell whether anything has been played yet.
	 */
	String playUr = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan);
		gridview = (GridView) findViewById(R.id.gridview);
		tv_title = (TextView) findViewById(R.id.title);
		scanAdapter = new ScanAdapter(this);
		// Expects a serializable list under "aSeed"; select indexes into it with the adapter's
		// positions.
		aSeed = (ArrayList<SeedDetail>) getIntent().getSerializableExtra("aSeed");
		String title = getIntent().getStringExtra("title");
		tv_title.setText(title);
		videoview = findViewById(R.id.videoview);
		zhezhao = findViewById(R.id.zhezhao);
		back = findViewById(R.id.back);
		scanAdapter.setList(aSeed);
		scanAdapter.setSelectSeed(this);
		gridview.setAdapter(scanAdapter);
		videoview.requestFocus();
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Hides the overlay 800 ms after preparation; the null check covers preparation
				// with no dialog open.
				zhezhao.postDelayed(new Runnable() {

					@Override
					public void run() {
						zhezhao.setVisibility(View.GONE);
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					}
				}, 800);

			}
		});
		videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Toast.makeText(ScanActivity.this, "播放源出错!", Toast.LENGTH_SHORT).show();
				zhezhao.setVisibility(View.VISIBLE);
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// Returning false leaves the error unhandled, so VideoView's own error handling
				// still runs.
				return false;
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	@Override
	public void select(int pos) {
		playUr = aSeed.get(pos).getUrl();
		videoview.setVideoPath(playUr);
		videoview.start();
		progressDialog = ProgressDialog.show(ScanActivity.this, null, "加载中...");
		progressDialog.setCancelable(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Covers the video while stopped until the next prepared callback hides it.
		zhezhao.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each restart opens a new loading dialog that the prepared or error listener dismisses.
		if (playUr != null && !videoview.isPlaying()) {
			videoview.start();
			progressDialog = ProgressDialog.show(ScanActivity.this, null, "加载中...");
			progressDialog.setCancelable(true);
		}


	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
