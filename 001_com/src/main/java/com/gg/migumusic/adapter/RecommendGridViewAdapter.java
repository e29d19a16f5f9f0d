package com.gg.migumusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.bean.MusicItems;
import com.gg.migumusic.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 推荐页的专辑格子（新碟上架、精选专辑）：图片和名字
 */
public class RecommendGridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MusicItems> list;

    public RecommendGridViewAdapter(Context context, ArrayList<MusicItems> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(ArrayList<MusicItems> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.imageview);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MusicItems items = list.get(position);
        holder.name.setText(items.getItemName());
        ImageLoader.getInstance().displayImage(items.getItemPic(), holder.image, true, R.drawable.bg_play_default);
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView name;
    }
}
