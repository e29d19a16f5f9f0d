/*
 * Fills a list of album-like MusicItems rows for MainActivity, reusing inflated rows through a
 * holder stored in each row's tag. Each row shows the item name and title and loads the item
 * picture through the shared ImageLoader. Tapping a row asks MainActivity to open a ranking detail
 * screen with that item's name, key, picture and music list.
 */
package com.gg.migumusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.bean.MusicItems;
import com.gg.migumusic.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    private MainActivity mainActivity;
    /**
     * Holder of the row most recently bound; getView overwrites it on every call, so it only means
     * something inside a single getView call.
     */
    private Viewholder holder;
    List<MusicItems> list = new ArrayList<MusicItems>();


    /**
     * The context must be a MainActivity, because rows call its detail method; any other Context
     * makes this cast throw ClassCastException. The given list is kept by reference.
     */
    public AlbumAdapter(Context context, ArrayList<MusicItems> list) {

        this.list = list;
        this.mainActivity = (MainActivity) context;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holder = null;
        if (convertView == null) {
            holder = new Viewholder();
            convertView = LayoutInflater.from(mainActivity).inflate(R.layout.search_song_list, null);
            holder.head = (ImageView) convertView.findViewById(R.id.search_song_image);
            holder.singer = (TextView) convertView.findViewById(R.id.song_singername);
            holder.song_more = (RelativeLayout) convertView.findViewById(R.id.song_more);
            holder.songname = (TextView) convertView.findViewById(R.id.song_title);
            holder.click = (ImageView) convertView.findViewById(R.id.online_item_click);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }

        final MusicItems items = list.get(position);

        // The shared row layout has a click icon that these rows always hide.
        holder.click.setVisibility(View.INVISIBLE);


        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The detail key is the item id with "recommend" appended, e.g. id 17 gives
                // "17recommend".
                mainActivity.showRankingDetailFragment(items.getItemName(), items.getItemId() + "recommend", items.getItemPic(), items.getMusicItemMusics());
            }
        });
        holder.songname.setText(list.get(position).getItemName());
        holder.singer.setText(list.get(position).getTitle());

        // Resets the cover first, so a recycled row starts from the default picture rather than
        // the previous item's one.
        holder.head.setImageResource(R.drawable.default_cover);

        // init runs on every bind, always before displayImage, with the activity as context.
        ImageLoader.getInstance().init(mainActivity);
        ImageLoader.getInstance().displayImage(items.getItemPic(), holder.head, true, R.drawable.bg_play_default);

        return convertView;
    }


    class Viewholder {
        ImageView head, click;
        TextView songname;
        TextView singer;
        RelativeLayout song_more;

    }

}
