package com.gg.migumusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.callback.ListKeyCallback;
import com.gg.migumusic.service.PlayService;

import java.util.List;

/**
 * 本地音乐列表，按拼音首字母分组（列表已按sortLetters排好序）。Each group's first row shows its
 * letter; a tap plays the local list from that row.
 */
public class Sort_nativeAdapter extends BaseAdapter {
    private Context context;
    private List<Music> list;
    private PlayService playService;
    private ListKeyCallback listener;

    public Sort_nativeAdapter(Context context, List<Music> list, PlayService playService) {
        this.context = context;
        this.list = list;
        this.playService = playService;
    }

    public void setListener(ListKeyCallback listener) {
        this.listener = listener;
    }

    /**
     * 列表变化后刷新；listKey(0)让页面重新判断是否为空
     */
    public void updateListView(List<Music> list) {
        this.list = list;
        notifyDataSetChanged();
        if (listener != null) {
            listener.listKey(0);
        }
    }

    public void updateCurrHolder() {
        notifyDataSetChanged();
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

    /**
     * 某个字母第一次出现的位置，没有时返回-1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.native_item_adapter, null);
            holder = new ViewHolder();
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.singer = (TextView) convertView.findViewById(R.id.local_singername);
            holder.playing = (ImageView) convertView.findViewById(R.id.native_item_click);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Music music = list.get(position);
        String letter = music.getSortLetters();
        if (position == getPositionForSection(letter.charAt(0))) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(letter);
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.title.setText(music.getTitle());
        holder.singer.setText(music.getArtist());
        Music current = playService == null ? null : playService.getCurrentMusic();
        holder.playing.setVisibility(current != null && current.getUri() != null
                && current.getUri().equals(music.getUri()) ? View.VISIBLE : View.INVISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playService.setMusicList(list);
                playService.playAt(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView catalog;
        TextView title;
        TextView singer;
        ImageView playing;
    }
}
