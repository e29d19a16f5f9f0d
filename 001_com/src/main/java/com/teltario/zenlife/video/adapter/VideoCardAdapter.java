/*
 * Shows one VideoCardX view per card and passes filter requests from those views on to an outside
 * listener. The adapter registers itself as each new card view's click listener. enterFilter calls
 * therefore arrive here and go on to whatever listener setCardListener installed.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.teltario.zenlife.video.card.VideoCardData;
import com.teltario.zenlife.video.card.VideoCardX;
import com.teltario.zenlife.video.util.VideoLog;
import com.teltario.zenlife.video.view.VideoLoadingFooter;

import java.util.ArrayList;

public class VideoCardAdapter extends BaseAdapter implements VideoCardX.FilterListener {
    private Context context;
    private ArrayList<VideoCardData> cards;
    private VideoCardX.FilterListener cardListener;
    private boolean loadEnabled = true;


    public VideoCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not refresh the list; the caller has to notify after changing the cards.
     */
    public void setCards(ArrayList<VideoCardData> data) {
        this.cards = data;
    }

    @Override
    public int getCount() {
        // Zero until cards are set.
        return cards != null ? cards.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.getCardAt(position);
    }

    /**
     * Clamps pos to the last index, so with 4 cards pos 9 returns card 3.
     */
    public VideoCardData getCardAt(int pos) {
        VideoCardData result = null;
        if (cards != null) {
            int index = Math.min(cards.size() - 1, pos);
            result = cards.get(index);
        }
        return result;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public void setCardListener(VideoCardX.FilterListener listener) {
        cardListener = listener;
    }

    @Override
    public View getView(int pos, View reCovertView, ViewGroup parent) {
        VideoLog.logInfo("getView>>>>>" + pos);
        View result = null;
        if (reCovertView instanceof VideoLoadingFooter) {
            // the footer is handed back as it is
            result = reCovertView;
        } else {
            // Any recycled view other than the footer is taken to be a VideoCardX made here.
            VideoCardX card = (VideoCardX) reCovertView;
            if (card == null) {
                card = new VideoCardX(context);
                // Match-parent list params are set once, at creation; reused cards keep them.
                card.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                VideoLog.logInfo("getView  new VideoCardX>>>>>");
                card.setClickListener(this);
            }
            card.setData(getCardAt(pos));
            result = card;
        }

        return result;
    }

    public void disableLoading() {
        this.loadEnabled = false;
    }

    public void enableLoading() {
        this.loadEnabled = true;
    }

    /**
     * Does nothing while no listener is set.
     */
    @Override
    public void enterFilter(VideoCardData data) {
        if (cardListener != null)
            cardListener.enterFilter(data);

    }
}
