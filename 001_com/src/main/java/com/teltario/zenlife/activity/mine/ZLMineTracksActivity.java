/*
 * Shows either the signed-in user's saved tracks or the current playback playlist in one list,
 * chosen by the "isPlayList" intent extra. In track mode, onResume calls loadTracks, which reads
 * the user's tracks from the local database on a background task and gives them to the adapter on
 * the main thread, or shows the empty state. Selecting tracks makes the adapter call back, which
 * puts a delete action on the title bar; that action removes the selected rows from both the
 * database and the list. Back first leaves selection mode before closing the screen. Playlist mode
 * reads PlaybackManager's items once in onCreate and never loads or deletes.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.adapter.ZLItemAdapter;
import com.teltario.zenlife.adapter.TrackListAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLTrack;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.PlaybackManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import will.utils.NetworkUtils2;

public class ZLMineTracksActivity extends Activity {

    ZLSubTitleLayout titleLayout;
    ListView tracksListView;
    TrackListAdapter tracksAdapter;
    ZLItemAdapter albumAdapter;
    ZLLoadingLayout loadingLayout;
    /**
     * Read once in onCreate from the intent, and every later branch keys off it: onResume loading,
     * back handling and the title. Only the adapter that matches the mode is ever created.
     */
    boolean isPlayList = false;


    private void initViews() {
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        tracksListView = (ListView) findViewById(R.id.tracksLv);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.loadingLayout);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_mine_tracks);
        initViews();

        // Defaults to false, so an intent without the extra opens the user's tracks.
        isPlayList = getIntent().getBooleanExtra("isPlayList", false);

        ZLUtils.setTitlebarStyle2(this, titleLayout);
        if(!isPlayList){
            tracksAdapter = new TrackListAdapter(this);
            // Each selection change installs the delete action again. Its click handler reads the
            // adapter's selected ids when it is clicked, not when the listener was set.
            tracksAdapter.setSelectionListener(new TrackListAdapter.SelectionListener() {
                @Override
                public void onSelectionChanged() {
                    // Show a delete action that removes the selected tracks
                    titleLayout.setActionIcon(R.drawable.zl_personal_delete_selector, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tracksAdapter != null) {
                                        if (tracksAdapter.getSelectedIds() != null && tracksAdapter.getSelectedIds().size() > 0) {
                                            ArrayList<ZLTrack> removeList = new ArrayList<>();
                                            // Matches are collected first and removed after the
                                            // loop, because removing from a list while iterating
                                            // it with for-each throws
                                            // ConcurrentModificationException. Example: for the
                                            // list [a, b, c] with a and c selected, both are
                                            // deleted from the database and the list is left as
                                            // [b].
                                            for (ZLTrack track : tracksAdapter.getList()) {
                                                if (tracksAdapter.getSelectedIds().contains(track.getId())) {
                                                    ZenLifeDatabase.deleteTrack(track.getId());
                                                    removeList.add(track);
                                                    System.out.println("track: " + track.getId());
                                                }
                                            }
                                            tracksAdapter.getList().removeAll(removeList);
                                            tracksAdapter.notifyDataSetChanged();
                                            // Leaving selection mode and hiding the delete action
                                            // keeps the title bar in step with the hidden
                                            // checkboxes.
                                            tracksAdapter.setCheckBoxVisible(false);
                                            titleLayout.hideActionArea();
                                        } else {
                                            NetworkUtils2.showToast(ZLMineTracksActivity.this, "没有要删除的项目");
                                        }
                                    }
                                }
                            }
                    );
                }
            });

            tracksListView.setAdapter(tracksAdapter);
            // The listener given to showLoading retries loadTracks. The first load itself comes
            // from onResume.
            loadingLayout.showLoading(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadTracks();
                }
            });
        }else {
            // Playlist mode shows PlaybackManager's list only when it is non-null and non-empty.
            // Otherwise the list view gets no adapter and stays blank.
            if (PlaybackManager.getPlaylistItems() != null && PlaybackManager.getPlaylistItems().size() > 0){
                albumAdapter = new ZLItemAdapter(this, R.layout.zl_albumitem_lv_item_for_no_poster, false);
                albumAdapter.setList(PlaybackManager.getPlaylistItems());
                tracksListView.setAdapter(albumAdapter);
                albumAdapter.notifyDataSetChanged();
            }
        }

        String title = isPlayList?getString(R.string.zl_play_list):getString(R.string.zl_my_track);
        titleLayout.setTitleAndBack(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void loadTracks(){
        final User user =  AppState.getCurrentUser();
        // With no signed-in user, the screen reports this and closes instead of running the query.
        if(user == null){
            NetworkUtils2.showToast(this, getString(R.string.zl_no_login));
            finish();
        }else{
            // The database query runs off the main thread, while onPostExecute runs on the main
            // thread, so all view and adapter updates happen there.
            new AsyncTask(){
                @Override
                protected void onPostExecute(Object o) {
                    ArrayList<ZLTrack> tracks = (ArrayList<ZLTrack>)o;
                    showTracks(tracks);
                }

                @Override
                protected Object doInBackground(Object[] objects) {
                    return loadTracksInBackground();
                }

                protected ArrayList<ZLTrack> loadTracksInBackground(Void... params) {
                    return ZenLifeDatabase.getTracks(user.getId());
                }

                protected void showTracks(ArrayList<ZLTrack> tracks){
                    // The loading view is hidden in both branches. A null result and an empty
                    // result both lead to the empty state.
                    loadingLayout.setVisibility(View.GONE);
                    if(tracks != null && tracks.size() > 0){
                        tracksAdapter.setList(tracks);
                    }else{
                        loadingLayout.showEmpty();
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks reload on every resume, so changes made elsewhere show up when the user returns.
        // Playlist mode skips this step.
        if(!isPlayList){
            loadTracks();
        }
        // Page tracking starts here and ends in onPause with the same page key, so each visible
        // period is counted once.
        MobclickAgent.onPageStart(AppState.PAGE_MY_TRACK);
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_MY_TRACK);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if(!isPlayList){
            // Back pressed while checkboxes are shown and the list has rows only leaves selection
            // mode: every selection is cleared and the delete action is hidden. In any other case
            // the screen closes normally.
            if(tracksAdapter.getCheckBoxVisible() && tracksAdapter.getCount() > 0){
                tracksAdapter.setCheckBoxVisible(false);
                tracksAdapter.setAllSelected(false);
                titleLayout.hideActionArea();
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }

    }
}
