/*
 * Shows online album search results, one row per Albuminfo with cover, publish time and album
 * name. Rows are reused through a holder stored in the tag, and each field is filled only when the
 * bean has a value for it. setList swaps in a new list and redraws, while getList returns the list
 * currently shown.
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
import com.gg.migumusic.bean.Albuminfo;
import com.gg.migumusic.common.ServerUri;
import com.gg.migumusic.imageloader.ImageLoader;

import java.util.List;

public class OnlineAlbumAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts null; getCount throws NullPointerException until the constructor or setList supplies
     * a list.
     */
    private List<Albuminfo> list = null;

    public OnlineAlbumAdapter(Context context, List<Albuminfo> list) {

        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        Viewholder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_album_list, null);
            holder = new Viewholder();
            holder.head = (ImageView) convertView.findViewById(R.id.search_album_image);
            holder.singer = (TextView) convertView.findViewById(R.id.search_album_name);
            holder.songname = (TextView) convertView.findViewById(R.id.search_album_title);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }

        // A null picture URL gets the default cover directly instead of a load request, so a
        // recycled row does not keep the old cover.
        if (list.get(position).getAlbumPic() != null) {
            ImageLoader.getInstance().displayImage(list.get(position).getAlbumPic(), holder.head, true, R.drawable.bg_play_default);
        } else {
            holder.head.setImageResource(R.drawable.bg_play_default);
        }

        if (list.get(position).getPublishTime() != null) {
            // The publish time passes through ServerUri.getTime before it is shown, in the view
            // named singer.
            holder.singer.setText(ServerUri.getTime(list.get(position).getPublishTime()));
        }

        if (list.get(position).getAlbumName() != null) {
            holder.songname.setText(list.get(position).getAlbumName());
        }

        return convertView;
    }

    class Viewholder {
        ImageView head;
        TextView songname;
        TextView singer;
        RelativeLayout song_more;

    }

    public List<Albuminfo> getList() {
        return list;
    }

    /**
     * Stores the given list by reference, so later changes to it appear on the next redraw.
     */
    public void setList(List<Albuminfo> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

}
