/*
 * Lists news channels by name, with no cap on the count and no image loading. setChannels replaces
 * the list but does not call notifyDataSetChanged, so the view changes only when a caller does
 * that. getItem goes through getChannel, which returns null while no list is set. getView fills
 * the name and hides the row divider at every fifth position.
 */
package com.teltario.zenlife.cardpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZlNewsCategoryM;

import java.util.ArrayList;

public class NewsChannelAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private ArrayList<ZlNewsCategoryM> channels;

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    public NewsChannelAdapter(Context ctx) {
        context = ctx;

        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return channels != null ? channels.size() : 0;
    }

    public void setChannels(ArrayList<ZlNewsCategoryM> channels) {
        this.channels = channels;
    }

    /**
     * Returns null while no list is set; a position outside the list still throws from
     * ArrayList.get.
     */
    public ZlNewsCategoryM getChannel(int position) {
        ZlNewsCategoryM ret = null;
        if (channels != null) {
            ret = channels.get(position);
        }

        return ret;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Reads the list directly; getView only runs when getCount is above 0, so the list is set
        // by then.
        final ZlNewsCategoryM zlchannel = channels.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zl_cardpool_news_subscribe_item, null);
            holder = new ViewHolder();
            holder.columnTv = (TextView) convertView.findViewById(R.id.column);
            holder.divider = convertView.findViewById(R.id.vDivider);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.columnTv.setText(zlchannel.getChannelName());
        // Hide the divider after every fifth channel
        if ((position + 1) % 5 == 0) {
            // Positions 4, 9 and 14 are the fifth, tenth and fifteenth rows; the else branch turns
            // the divider back on when a recycled row that once held one of these positions is
            // reused.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView columnTv;
        public View divider;
        public RelativeLayout itemLayout;
    }
}
