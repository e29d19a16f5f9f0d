/*
 * Shows a banner strip of points entries that appears endless, with each page showing a points
 * value and a title. setBanners must be called before the list is asked for a count. getView maps
 * each position onto the list with a modulo, so a very large position still lands on a real entry.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.mission.ZLMissionZenbiVpData;

import java.util.ArrayList;

public class ZenbiBannerAdapter extends BaseAdapter {

    /**
     * Entries shown in the strip; every lookup wraps the position with a modulo on this list's
     * size.
     */
    private ArrayList<ZLMissionZenbiVpData> banners;

    public void setBanners(ArrayList<ZLMissionZenbiVpData> banners) {
        this.banners = banners;
    }

    public ArrayList<ZLMissionZenbiVpData> getBanners() {
        return banners;
    }

    private Context context;
    private LayoutInflater inflater;

    public ZenbiBannerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Endless cycling unless there is only a single banner
    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the strip keep scrolling; with 4 entries, position 10 maps to 10
        // % 4 = 2, the third entry.
        return banners.size() != 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public Object getItem(int position) {
        // The position stands in for the item, since the real entry is only found through the
        // modulo in getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zl_mission_rank_earn_item, null);
        }

        // The cast needs the layout's root to be a LinearLayout; its gravity is set to bottom on
        // every bind, so the content sits at the bottom of each page.
        LinearLayout linearLayout = ((LinearLayout) convertView);
        linearLayout.setGravity(Gravity.BOTTOM);
        final TextView zenBiTv = (TextView) convertView.findViewById(R.id.zenBiTv);
        TextView titleTv = (TextView) convertView.findViewById(R.id.titleTv);
        zenBiTv.setText(banners.get(position % banners.size()).getZenbi());
        titleTv.setText(banners.get(position % banners.size()).getTitle());

        return convertView;
    }
}
