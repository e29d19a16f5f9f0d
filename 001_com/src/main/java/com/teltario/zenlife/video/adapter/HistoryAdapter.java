/*
 * Binds watch-history entries to list rows grouped under day headings, each with a resume button
 * and an edit-mode checkbox. getView fills a recycled row through a HistoryHolder. It compares
 * each entry's creation day with the previous entry's to decide whether a heading shows. It
 * formats the saved pause point and the total length as clock strings and wires the play button to
 * resume playback. The selection is kept in selectedIds as stringified ids, and checkbox
 * visibility follows editMode each time a row is bound.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.video.data.JasonVideoImage;
import com.teltario.zenlife.video.data.VideoHistory;
import com.teltario.zenlife.video.util.VideoLauncher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import will.utils.StringUtils2;
import will.utils.widget.BaseListAdapter;
import will.utils.network.images.ImageCacheManager;

public class HistoryAdapter extends BaseListAdapter<VideoHistory> {
    /**
     * String forms of the history ids; they outlive row recycling and are read back through
     * getSelectedIds.
     */
    ArrayList<String> selectedIds;
    boolean editMode = false;
    /**
     * Kept apart from the base class's mContext; the play handler uses it as the launch context.
     */
    Context context;

    public HistoryAdapter(Context context) {
        super(context);
        this.context = context;
        this.selectedIds = new ArrayList<String>();
    }

    @Override
    public void setList(ArrayList<VideoHistory> mList) {
        super.setList(mList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final HistoryHolder holder;
        if (row == null) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            row = mInflater.inflate(R.layout.history_list_item, null);

            holder = new HistoryHolder();
            holder.titleView = (TextView) row.findViewById(R.id.tv_title);
            holder.watchTimeView = (TextView) row.findViewById(R.id.tv_watch_time);
            holder.totalTimeView = (TextView) row.findViewById(R.id.tv_total_time);
            holder.thumbView = (ZLNetworkImageView) row.findViewById(R.id.iv_image);
            holder.playButton = (Button) row.findViewById(R.id.btn_play);
            holder.checkBox = (CheckBox) row.findViewById(R.id.selectBtn);
            holder.divider = row.findViewById(R.id.topLine);

            holder.pointIcon = (ImageView) row.findViewById(R.id.pointIv);
            holder.dateLabel = (TextView) row.findViewById(R.id.historyTv);

            row.setTag(holder);
        } else {
            holder = (HistoryHolder) row.getTag();
        }

        final VideoHistory history = this.mList.get(position);
        // The divider above the first row is hidden but still takes its space, since INVISIBLE,
        // unlike GONE, stays in the layout.
        holder.divider.setVisibility(position==0? View.INVISIBLE : View.VISIBLE);
        // getGmtCreate must hold epoch milliseconds as a decimal string; it is shown as a calendar
        // day in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String thisDay = format.format(new Date(Long.parseLong(history.getGmtCreate())));
        // A heading shows on the first row and wherever the day differs from the row above, so
        // only neighbouring entries share one; days A, A, B, A show headings on rows 0, 2 and 3.
        if(position>0){
            String lastDay = format.format(new Date(Long.parseLong(mList.get(position-1).getGmtCreate())));
            if(thisDay.equals(lastDay)){
                // A recycled row may carry a heading from another position, so every branch sets
                // the visibility.
                holder.pointIcon.setVisibility(View.INVISIBLE);
                holder.dateLabel.setVisibility(View.INVISIBLE);
            }else {
                holder.pointIcon.setVisibility(View.VISIBLE);
                holder.dateLabel.setVisibility(View.VISIBLE);
                holder.dateLabel.setText(thisDay);
            }
        }else {
            holder.pointIcon.setVisibility(View.VISIBLE);
            holder.dateLabel.setVisibility(View.VISIBLE);
            holder.dateLabel.setText(thisDay);
        }

        holder.titleView.setText(history.getShortName());
        // As with favorites, an empty URL is loaded first and then the first image with ratio 4,
        // if there is one.
        holder.thumbView.loadImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));
        for (JasonVideoImage image : history.getImages()) {
            if (image.ratio == 4) {
                holder.thumbView.loadImageUrl(image.url, ImageCacheManager.getInstance().getImageLoader(true));
                break;
            }
        }

        // A blank value is written back into the model as "0", so the parse below succeeds and the
        // play button later sends "0" as the pause point.
        if (StringUtils2.isEmpty(history.getPausePoint())) {
            history.setPausePoint("0");
        }

        if (StringUtils2.isEmpty(history.getDuration())) {
            history.setDuration("0");
        }

        // formatDuration treats both values as seconds.
        holder.watchTimeView.setText(formatDuration(Long.parseLong(history.getPausePoint())));
        holder.totalTimeView.setText(formatDuration(Long.parseLong(history.getDuration())));

        holder.checkBox.setVisibility(this.editMode ? View.VISIBLE : View.GONE);

        final HistoryHolder holderRef = holder;
        // Outside edit mode a row click does nothing; playback starts only from the play button.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holderRef.checkBox.getVisibility() == View.VISIBLE) {
                    holderRef.checkBox.setChecked(!holderRef.checkBox.isChecked());
                    if (holderRef.checkBox.isChecked()) {
                        selectedIds.add("" + history.getId());
                    } else {
                        selectedIds.remove("" + history.getId());
                    }
                }
            }
        });

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or non-numeric play type leaves 0 after the stack trace is printed.
                int playType = 0;
                try {
                    playType = Integer.parseInt(history.getPlayType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("HistoryAdapter", "playType:"+playType);
                VideoLauncher.openVideoAtPausePoint(context, history.getRelId(), history.getPausePoint(), history.getStyle(), playType);
            }
        });

        // Restored from selectedIds on every bind, because a recycled checkbox keeps the previous
        // item's state.
        holder.checkBox.setChecked(selectedIds.contains("" + history.getId()));

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderRef.checkBox.isChecked()) {
                    selectedIds.add("" + history.getId());
                } else {
                    selectedIds.remove("" + history.getId());
                }
            }
        });
        return row;
    }

    /**
     * Turns a count of seconds into MM:SS, or into HH:MM:SS when there is at least one hour, with
     * each field padded to two digits. For 3725 the hours are 1, giving "01:". The remaining 125
     * seconds give 2 minutes, "02:", and then 5 seconds, "05", for "01:02:05" in all; 59 gives
     * "00:59".
     */
    private String formatDuration(long pausePoint) {
        String result = "";
        if ((pausePoint / 3600) < 10 && (pausePoint / 3600) > 0)
            result += "0" + pausePoint / 3600 + ":";
        else if ((pausePoint / 3600) >= 10)
            result += pausePoint / 3600 + ":";
        // With the hours taken out, a non-negative value is now below 3600.
        pausePoint %= 3600;

        // Minutes always appear, even when zero, unlike hours.
        if ((pausePoint / 60) < 10)
            result += "0" + pausePoint / 60 + ":";
        else {
            result += pausePoint / 60 + ":";
        }

        pausePoint %= 60;
        if (pausePoint < 10) {
            result += "0" + pausePoint;
        } else {
            result += pausePoint;
        }

        return result;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Only flips the flag: checkbox visibility changes when rows are next bound by getView, and
     * selectedIds is kept.
     */
    public void toggleEditMode() {
        this.editMode = !this.editMode;
    }

    public final class HistoryHolder {
        public TextView titleView;
        public TextView watchTimeView;
        public TextView totalTimeView;
        public ZLNetworkImageView thumbView;
        public Button playButton;
        CheckBox checkBox;
        View divider;
        ImageView pointIcon;
        TextView dateLabel;
    }
}
