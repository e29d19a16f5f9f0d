/*
 * Paged picker for a list of title strings: the titles are split into pages of fifteen, each page
 * gets a range tab in a VideoTitleListViewTemp, and the selected page's titles fill a grid through
 * VideoSearchGridAdapter. setData must be called before buildChanelPages, which builds the tabs
 * and shows the first page. Selecting a tab reloads the grid, and tapping a keyword opens the
 * video through VideoLauncher.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.adapter.VideoSearchGridAdapter;
import com.teltario.zenlife.video.adapter.VideoSearchGridAdapter.OnKeywordClickListener;
import com.teltario.zenlife.video.adapter.VideoSearchGridAdapter.VideoSearchItem;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.util.VideoLauncher;
import com.teltario.zenlife.video.view.VideoTitleListViewTemp.SelectListener;

import java.util.ArrayList;

import will.utils.widget.MultiGridView;

public class VideoSerialsView extends LinearLayout implements OnKeywordClickListener, SelectListener {

    private static final int columnCount = 5;

    private Context context;
    private VideoTitleListViewTemp titleList;
    private MultiGridView gridView;
    private ArrayList<VideoChanelData> chanelPages;
    private ArrayList<VideoSearchItem> pageItems;

    private ArrayList<String> titles;
    private VideoSearchGridAdapter adapter;

    public VideoSerialsView(Context context) {
        this(context, null);
    }

    public VideoSerialsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSerialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        inflate(this.context, R.layout.video_view_serials, this);
        titleList = (VideoTitleListViewTemp)findViewById(R.id.VideoSubTitleLay);
        gridView = (MultiGridView)findViewById(R.id.VideoSubPageLay);
        // The same chanelPages and pageItems lists are handed to the tab row and the adapter, so
        // later code refills them in place and then asks those views to refresh.
        chanelPages = new ArrayList<>();
        titleList.configure(0, false, false);
        titleList.setType(1);
        titleList.setData(chanelPages);
        titleList.setOnSelectChangedListener(this);
        adapter = new VideoSearchGridAdapter(this.context);
        pageItems = new ArrayList<VideoSearchItem>();
        adapter.setItems(pageItems);
        gridView.setAdapter(adapter);
        adapter.setKeywordListener(this);
    }

    public void setData(ArrayList<String> list) {
        this.titles = list;
    }

    // Pages hold 15 items each
    private void loadPage(final int page) {
        pageItems.clear();
        // Labels are 1-based positions in the whole list, so page 1 (the second page) covers
        // indexes 15..29 labelled "16".."30"; the last page stops at titles.size().
        int start = page * 15;
        int end = Math.min(start + 15, titles.size());
        for (int i = start; i < end; i++) {
            VideoSearchItem data = new VideoSearchItem();
            data.keyword = titles.get(i);
            int id = i + 1;
            if (id < 10) {
                data.label = "" + id;
            } else {
                data.label = String.valueOf(id);
            }
            pageItems.add(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void buildChanelPages() {
        // Ceiling division: 32 titles give 2 + 1 = 3 tabs named "1-15", "16-30" and "31-32"; an
        // empty list gives no tabs and an empty grid.
        int pageCount = titles.size() / 15 + (titles.size() % 15 > 0 ? 1 : 0);
        chanelPages.clear();
        for (int i = 0; i < pageCount; i++) {
            VideoChanelData data = new VideoChanelData();
            // ID is the page index, which the tab row passes back as id to OnSelectChanged and
            // which loadPage uses directly.
            data.ID = i;
            int start = i * 15;
            int end = Math.min(start + 15, titles.size());
            data.name = (start + 1) + "-" + end;
            chanelPages.add(data);
        }
        titleList.rebuildViews();
        loadPage(0);
    }

    @Override
    public void OnSelectChanged(int main, int id, String name) {
        loadPage(id);
    }

    @Override
    public void startChanelActivity(Intent intent) {
    }

    @Override
    public void onKeywordClick(String str) {
        VideoLauncher.openVideo(this.context, str);
    }

}
