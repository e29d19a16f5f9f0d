/*
 * Settings screen that links two switches to stored preferences, shows the download folder and
 * clears cached data. The switch states are read from Preferences before the change listeners are
 * attached, and each later toggle is saved at once. Clearing the cache deletes the files in the
 * download folder and every row of four music tables in the app's own database.
 */
package com.gg.migumusic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.gg.migumusic.R;
import com.gg.migumusic.database.MusicDatabaseHelper;
import com.gg.migumusic.download.DownloadDir;
import com.gg.migumusic.util.FileUtil;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.util.Preferences;

/**
 * 设置页面
 */

public class ActivitySetting extends BaseActivity implements View.OnClickListener{

    ImageView back;
    ToggleButton tb_wlan_switch;
    ToggleButton tb_ear_switch;
    RelativeLayout rl_music_download_url;       // 音乐下载位置
    RelativeLayout rl_clear_cache;              // 清除缓存
    /**
     * Opened once in onCreate and reused for each cache clear.
     */
    MusicDatabaseHelper db;                     // 自建关系型数据库

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("ActivitySetting","onCreate");
        db = new MusicDatabaseHelper(this);
        setContentView(R.layout.activity_setting);

        back = (ImageView) findViewById(R.id.back);
        tb_wlan_switch = (ToggleButton) findViewById(R.id.tb_wlan_switch);
        tb_ear_switch = (ToggleButton) findViewById(R.id.tb_ear_switch);
        rl_music_download_url = (RelativeLayout) findViewById(R.id.rl_music_download_url);
        rl_clear_cache = (RelativeLayout) findViewById(R.id.rl_clear_cache);

        // Loaded before the listeners are set, so restoring the checked state does not write it
        // back through saveWlanOff or saveEarOff.
        boolean wlan = Preferences.getWlanOff();
        tb_wlan_switch.setChecked(wlan);
        boolean ear = Preferences.getEarOff();
        tb_ear_switch.setChecked(ear);

        back.setOnClickListener(this);
        rl_music_download_url.setOnClickListener(this);
        rl_clear_cache.setOnClickListener(this);
        tb_wlan_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Preferences.saveWlanOff(isChecked);
            }
        });
        tb_ear_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Preferences.saveEarOff(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.rl_music_download_url:
                // Shows the download folder path as a toast; nothing here lets the user change it.
                showToast(DownloadDir.getDownloadDir());
                break;
            case R.id.rl_clear_cache:
                // The success toast appears before the deletions run, so it shows even if a later
                // step fails.
                showToast("清除成功");
                FileUtil.deleteFilesByDirectory(DownloadDir.getDownloadDir());
                // A null where clause deletes every row, so favorites, downloaded, downloading and
                // recent lists are all emptied.
                db.getWritableDatabase().delete("collect_music",null,null);
                db.getWritableDatabase().delete("downloaded_music",null,null);
                db.getWritableDatabase().delete("downloading_music",null,null);
                db.getWritableDatabase().delete("recently_music",null,null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("ActivitySetting","onDestroy");
    }
}
