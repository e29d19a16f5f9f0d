/*
 * Flattens a list of video cards into list rows of three kinds: a heading for each card, lines of
 * up to three video items, and a closing row. buildRows turns the cards passed to setCards into
 * DataRow entries and refreshes the list. getCount, getItemViewType and getView then work on those
 * rows, not on the cards. getView inflates one layout per view type and caches child views in a
 * CardViewHolder, which works because recycling keeps view types apart. Card selections from other
 * views are forwarded to the registered FilterListener.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.card.VideoCardData;
import com.teltario.zenlife.video.card.VideoCardItem;
import com.teltario.zenlife.video.card.VideoCardM;
import com.teltario.zenlife.video.card.VideoCardX;
import com.teltario.zenlife.video.card.VideoDetailItem;
import com.teltario.zenlife.video.util.VideoLog;

import java.util.ArrayList;

public class MixedCardAdapter extends BaseAdapter implements View.OnClickListener, VideoCardM.CardSelectListener {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<VideoCardData> cards;
    private VideoCardX.FilterListener cardListener;
    private boolean loadEnabled = true;
    /**
     * Pixel sizes read once from the 3x2 item dimensions; buildRows stores them on every item it
     * places.
     */
    int itemWidth;
    int itemHeight;
    /**
     * Built from cards by buildRows; it stays as it was until buildRows runs again after setCards.
     */
    private ArrayList<DataRow> rows = new ArrayList<DataRow>();


    public MixedCardAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemWidth = this.context
                .getResources().getDimensionPixelOffset(R.dimen.video_item_width_3x2);
        itemHeight = this.context
                .getResources().getDimensionPixelOffset(R.dimen.video_item_height_3x2);
    }

    /**
     * setCards must be called first, since the loop reads cards directly. Each card adds one
     * heading, (n + 2) / 3 item lines for n items, and one closing row. For 7 items the lines are
     * [0,1,2], [3,4,5] and [6, null, null], so that card takes 5 rows. A card with no items still
     * gets its heading and closing row.
     */
    public void buildRows() {
        rows.clear();
        DataRow row = null;
        for (VideoCardData card : cards) {
            row = new DataRow();
            row.viewType = 0;//title
            row.titleData = new TitleData();
            row.titleData.categoryId = card.categoryId;
            row.titleData.title = card.title;
            row.titleData.moreText = card.moreText;
            rows.add(row);
            // three items per line, the last line may be partly filled
            int lines = (card.items.size() + 2) / 3;
            for (int i = 0; i < lines; i++) {
                DataRow line = new DataRow();
                line.viewType = 1;//line
                line.items = new VideoDetailItem[3];
                line.items[0] = card.items.get(i * 3);
                // The width and height go into the item's position and sequence fields; these are
                // the card's own item objects, so the card data changes too.
                line.items[0].position = this.itemWidth;
                line.items[0].sequence = this.itemHeight;
                // Slots past the end of the card's items stay null and reach setData as null.
                if (card.items.size() > i * 3 + 1) {
                    line.items[1] = card.items.get(i * 3 + 1);
                    line.items[1].position = this.itemWidth;
                    line.items[1].sequence = this.itemHeight;
                }
                if (card.items.size() > i * 3 + 2) {
                    line.items[2] = card.items.get(i * 3 + 2);
                    line.items[2].position = this.itemWidth;
                    line.items[2].sequence = this.itemHeight;
                }

                rows.add(line);
            }

            //add a bottom line
            DataRow line = new DataRow();
            line.viewType = 2;//bottom
            rows.add(line);
        }


        // Rebuilding replaces every row, so the list must be told to bind again.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        VideoLog.logInfo("onClick>>>>>>>>>>>>>>>>>>>>");

    }

    /**
     * Neither rebuilds the rows nor refreshes the list; buildRows has to follow.
     */
    public void setCards(ArrayList<VideoCardData> data) {
        this.cards = data;
    }

    @Override
    public int getCount() {
        return this.rows.size();
    }

    @Override
    public Object getItem(int position) {
        return getCardAt(position);
    }

    /**
     * Clamps pos to the last card index, so with 3 cards pos 10 returns card 2; getItem passes a
     * row position straight through.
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
    public int getItemViewType(int pos) {
        return rows.get(pos).viewType;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public void setCardListener(VideoCardX.FilterListener listener) {
        cardListener = listener;
    }

    /**
     * The three types match the 0, 1 and 2 set in buildRows, so a recycled view always comes from
     * a row of the same type, and its holder has the fields that type needs.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int pos, View reCovertView, ViewGroup parent) {
        VideoLog.logInfo("getView>>>>>" + pos);
        View result = null;
        int type = getItemViewType(pos);
        VideoLog.logInfo("getView>>>>>" + pos + ";type>>" + type);
        CardViewHolder holder = null;
        if (reCovertView == null) {
            holder = new CardViewHolder();

            switch (type) {
                case 0:
                    //title
                    reCovertView = this.inflater.inflate(
                            R.layout.video_card_lay_title, null);
                    holder.titleView = (TextView) reCovertView.findViewById(R.id.VideoCardTitle);
                    holder.moreView = (TextView) reCovertView.findViewById(R.id.VideoCardMoreT);
                    break;
                case 1:
                    //line
                    reCovertView = this.inflater.inflate(
                            R.layout.video_card_lay_item_line_1, null);
                    holder.item1 = (VideoCardItem) reCovertView.findViewById(R.id.VideoCardItem1);
                    holder.item2 = (VideoCardItem) reCovertView.findViewById(R.id.VideoCardItem2);
                    holder.item3 = (VideoCardItem) reCovertView.findViewById(R.id.VideoCardItem3);
                    break;
                default:
                    //bottom
                    reCovertView = this.inflater.inflate(
                            R.layout.video_card_lay_bottom, null);
                    // Clicks on closing rows go to onClick, which only logs.
                    reCovertView.setOnClickListener(this);
                    break;
            }

            // Every type stores a holder, even the closing row whose holder stays empty, so the
            // cast below always finds one on views made here.
            reCovertView.setTag(holder);
        } else {
            holder = (CardViewHolder) reCovertView.getTag();
        }

        switch (type) {
            case 0:
                //title
                holder.titleView.setText(rows.get(pos).titleData.title);
                holder.moreView.setText(rows.get(pos).titleData.moreText);
                break;
            case 1:
                holder.item1.setData(rows.get(pos).items[0]);
                holder.item2.setData(rows.get(pos).items[1]);
                holder.item3.setData(rows.get(pos).items[2]);
                break;
            default:

                break;
        }
        result = reCovertView;

        return result;
    }

    public void disableLoading() {
        this.loadEnabled = false;
    }

    public void enableLoading() {
        this.loadEnabled = true;
    }

    /**
     * Forwards to enterFilter only once a listener has been set.
     */
    @Override
    public void onCardSelected(VideoCardData data) {
        if (cardListener != null)
            cardListener.enterFilter(data);
    }

    class CardViewHolder {
        TextView titleView;
        TextView moreView;
        VideoCardItem item1;
        VideoCardItem item2;
        VideoCardItem item3;
    }

    class DataRow {
        int viewType;
        TitleData titleData;
        VideoDetailItem[] items;
    }

    class TitleData {
        public int categoryId;
        public String title;
        public String moreText;
    }

}
