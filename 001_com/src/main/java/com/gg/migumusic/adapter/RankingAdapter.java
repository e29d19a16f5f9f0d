package com.gg.migumusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.bean.RankingInfo;
import com.gg.migumusic.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 排行榜列表：每行一个榜单的图片和名字
 */
public class RankingAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RankingInfo.ListInfo> list;

    public RankingAdapter(Context context, ArrayList<RankingInfo.ListInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(ArrayList<RankingInfo.ListInfo> list) {
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ranking, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RankingInfo.ListInfo info = list.get(position);
        holder.title.setText(info.getListName());
        ImageLoader.getInstance().displayImage(info.getListPic(), holder.icon, true, R.drawable.bg_play_default);
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
