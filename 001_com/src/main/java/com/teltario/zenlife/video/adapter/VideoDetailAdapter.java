/*
 * Shows a list of JasonDetailData entries as VideoDetailCard rows in an AdapterView. setItems
 * supplies the list, getCount reports its size, and getView reuses or creates a card and binds the
 * entry at that position to it. setItems does not refresh the view, so the caller notifies the
 * adapter after changing the list.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.video.card.VideoDetailCard;
import com.teltario.zenlife.video.data.JasonDetailData;
import com.teltario.zenlife.video.view.VideoNetworkImageView;

import java.util.ArrayList;

public class VideoDetailAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<JasonDetailData> items;

    private OnDetailClickListener detailListener;

    public VideoDetailAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<JasonDetailData> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setDetailListener(OnDetailClickListener keywordListener) {
        this.detailListener = keywordListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = null;
        if (items != null && position < items.size()) {
            // Every row this adapter returns is a VideoDetailCard, so a recycled convertView can
            // be cast directly. A new card is created only when nothing is recycled.
            VideoDetailCard detailCard = (VideoDetailCard) convertView;
            if (detailCard == null) {
                detailCard = new VideoDetailCard(context);
            }
            JasonDetailData data = items.get(position);
            detailCard.bind(position, data);
            ret = detailCard;
        }
        // Null for positions past the end of the list or when no list is set.
        return ret;
    }

    class VideoDetailViewHolder {
        TextView nameText;
        TextView statusText;
        TextView timeText;
        TextView countText;
        TextView tagText;
        TextView infoText;
        VideoNetworkImageView coverImage;
        VideoNetworkImageView avatarImage;
        ListView commentList;
    }

    public interface OnDetailClickListener {
        void onDetailClick(int parentid);
    }
}
