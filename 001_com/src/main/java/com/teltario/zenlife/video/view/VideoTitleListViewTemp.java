/*
 * Horizontally scrolling row of checkable tabs built from a list of VideoBaseData, with an
 * optional left label and a more icon. Callers run configure, setType, setTextSize and setData,
 * then rebuildViews, which creates one tab per item with the first one checked. A tab tap updates
 * the checks, reports the configured id, the item's ID and its text to a SelectListener, and
 * scrolls the tab into view. The more icon instead packs channel items into an Intent for
 * VideoChanelActivity and hands it to the same listener.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.activity.VideoChanelActivity;
import com.teltario.zenlife.video.data.VideoBaseData;
import com.teltario.zenlife.video.data.VideoChanelData;
import com.teltario.zenlife.video.util.VideoLog;

import java.util.ArrayList;

public class VideoTitleListViewTemp extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private HorizontalScrollView scrollView;
    private LinearLayout container;
    private ImageView moreIcon;
    private TextView titleLabel;
    /**
     * After rebuildViews, views lines up with dataList by position, so selectedIndex indexes both.
     */
    private ArrayList<VideoCheckTextBase> views = new ArrayList<>();
    private ArrayList<? extends VideoBaseData> dataList;
    private VideoCheckTextBase selectedView;
    private int selectedIndex;
    private boolean showMoreIcon;
    private boolean showTitleIcon;
    /**
     * Passed back unchanged as the main argument of OnSelectChanged.
     */
    private int curId;
    /**
     * A value of 0 leaves each tab at its own text size.
     */
    private int textSize;
    private SelectListener listener;
    private int type = 0; // 0: VideoCheckText, otherwise VideoCheckTextSimple
    private boolean canClick = true;

    public VideoTitleListViewTemp(Context context) {
        this(context, null);
    }

    public VideoTitleListViewTemp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTitleListViewTemp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.video_view_titel_list, this);
        scrollView = (HorizontalScrollView)findViewById(R.id.VideoTitleScrollView);
        container = (LinearLayout)findViewById(R.id.VideoTitleRootLay);
        moreIcon = (ImageView)findViewById(R.id.VideoTitleMoreIcon);
        moreIcon.setOnClickListener(this);
        titleLabel = (TextView)findViewById(R.id.VideoTitleLeft);
        curId = 0;
        textSize = 0;
    }

    private void openChanelActivity() {
        if (dataList.size() > 0) {
            Intent intent = new Intent(context, VideoChanelActivity.class);
            Bundle bundle = new Bundle();
            // ChanelCount counts every item, but only VideoChanelData items get a Chanel<i> key,
            // so other item types leave gaps in the key sequence.
            bundle.putInt("ChanelCount", dataList.size());
            for(int i = 0; i< dataList.size(); i++) {
                if (dataList.get(i) instanceof VideoChanelData) bundle.putParcelable("Chanel" + i, (VideoChanelData)dataList.get(i));
            }
            intent.putExtra("Chanel", bundle);
            if (listener != null) listener.startChanelActivity(intent);
        }
    }

    public void configure(int id, boolean showMoreIcon, boolean showTitleIcon){
        this.curId = id;
        this.showMoreIcon = showMoreIcon;
        this.showTitleIcon = showTitleIcon;
        moreIcon.setVisibility(showMoreIcon ? VISIBLE : GONE);
        titleLabel.setVisibility(showTitleIcon ? VISIBLE : GONE);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    public void setTitleIcon(String title) {
        titleLabel.setText(title + ":");
    }

    public void setData(ArrayList<? extends VideoBaseData> list) {
        this.dataList = list;
    }

    /**
     * Does nothing until setData has been called; the type and text size in effect now decide how
     * the tabs look, so set them first.
     */
    public void rebuildViews() {
        if (dataList != null) {
            views.clear();
            container.removeAllViews();
            int i = 0;
            VideoCheckTextBase textV;
            for (VideoBaseData data : dataList) {
                if (type == 0) {
                    textV = new VideoCheckText(context);
                } else {
                    textV = new VideoCheckTextSimple(context);
                }
                if (textSize != 0) textV.setTextSize(textSize);
                textV.setText(data.name);
                textV.setCheck(i == 0);
                textV.setOnClickListener(this);
                textV.setID(data.ID);
                i++;
                views.add(textV);
                container.addView(textV);
            }
            selectedIndex = 0;
            selectedView = views.isEmpty() ? null : views.get(0);
        }
    }

    public void setOnSelectChangedListener(SelectListener listener) {
        this.listener = listener;
    }

    public VideoBaseData getSelectViewData() {
        // Returns null when the index is past the data, for example after setData with a shorter
        // list and no rebuild.
        return dataList.size() <= selectedIndex ? null : dataList.get(selectedIndex);
    }

    /**
     * Finds the tab by item ID. An unknown ID leaves i at dataList.size(), which setCurSelect
     * ignores when the tabs were built from the same list.
     */
    public void setCurSelectRealId(int id) {
        int i = 0;
        VideoLog.logInfo("VIP>>setCurSelectRealId>>>" + id);
        for (VideoBaseData baseData : dataList) {
            if (baseData.ID == id) break;
            i++;
        }
        setCurSelect(i);
    }

    public void setCurSelect(final int id) {
        VideoLog.logInfo("VIP>>setCurSelect>>>" + id);
        // Out-of-range indexes and the already selected index are ignored, so repeated calls do
        // not scroll again.
        if (views.size() <= id || selectedIndex == id) return;
        selectedIndex = id;
        if (selectedView != null) selectedView.setCheck(false);
        selectedView = views.get(id);
        selectedView.setCheck(true);
        VideoLog.logInfo("VIP>>curSelectView setCheck>>>" + selectedView);

        //adjust display pos
        int left = selectedView.getLeft();
        // Scrolls only as far as needed. Example: scrollX 100 and width 300 show 100..400; a tab
        // at 350..450 scrolls by 50, and a tab at 40..140 scrolls to 40.
        int leftS = scrollView.getScrollX();
        if (leftS > left) scrollView.scrollTo(left, 0);
        int right = selectedView.getRight();
        int rightS = leftS + scrollView.getWidth();
        if (right > rightS) scrollView.scrollBy((right - rightS), 0);
    }

    @Override
    public void onClick(View v) {
        VideoLog.logInfo("VideoTitleListViewTemp onClick>>" + v);
        if (!canClick) return;
        // Taps are dropped while setCanClick(false) is in effect, and a tap on the already
        // selected tab does nothing.
        if (v.equals(selectedView)) return;
        if (v.equals(this.moreIcon)) {
            openChanelActivity();
        } else {
            int i = 0;
            for (VideoCheckTextBase view : views) {
                if (v.equals(view)) {
                    for (VideoCheckTextBase textView : views) {
                        textView.setCheck(false);
                    }
                    view.setCheck(true);
                    // The listener runs before setCurSelect updates selectedIndex, so
                    // getSelectViewData called inside the callback still returns the previous
                    // item.
                    if (listener != null) listener.OnSelectChanged(curId, view.getID(), view.getTextName());
                    setCurSelect(i);
                    selectedView = view;
                    break;
                }
                i++;
            }
        }
    }

    public interface SelectListener{
        public void OnSelectChanged(int main, int id, String name);
        public void startChanelActivity(Intent intent);
    }

    public void setCanClick(boolean set) {
        canClick = set;
    }

    public void centerScrollView() {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)scrollView.getLayoutParams();
        // Only edits the existing layout params, so the centering takes effect when the scroll
        // view is next laid out.
        param.addRule(CENTER_IN_PARENT);
    }
}
