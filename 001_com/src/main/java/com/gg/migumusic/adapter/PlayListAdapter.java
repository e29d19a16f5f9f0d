/*
 * Lists the play queue for PlayListDialog, highlighting the row at currPos in red and the others
 * in gray. Each row's delete button removes that entry from the adapter's list, redraws, then
 * reports the removed index to the dialog's listener, so setDialogPlayInterface must run before
 * any delete click. The caller moves the highlight with setCurrPos, which does not redraw, or
 * updateCurrPos, which does.
 */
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
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.views.PlayListDialog;

import java.util.ArrayList;
import java.util.List;

public class PlayListAdapter extends BaseAdapter {
    Context context;
    List<Music> list = new ArrayList<>();

    /**
     * Defaults to 0, so the first row is highlighted until a position is set.
     */
    int currPos;
    PlayListDialog.PlayListListener dialogPlayInterface;

    int redColor;
    int grayColor;

    public PlayListAdapter(Context context, List<Music> list) {
        this.context = context;
        this.list = list;

        // Both colors are resolved once here rather than on every bind.
        redColor = context.getResources().getColor(R.color.red_line);
        grayColor = context.getResources().getColor(R.color.radio_name);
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
        // Every row reports id 0, so item ids never tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemPlayViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ItemPlayViewHolder();
            convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_play_list, parent,
                    false);

            viewHolder.delete = (ImageView) convertView.findViewById(R.id.delete);
            viewHolder.music_name = (TextView) convertView.findViewById(R.id.music_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemPlayViewHolder) convertView.getTag();
        }
        // Stored on every bind so the row's tag carries the ids of the track it currently shows.
        viewHolder.id = list.get(position).getId();
        viewHolder.musicId = list.get(position).getMusicId();
        if (currPos == position) {
            viewHolder.music_name.setTextColor(redColor);
        } else {
            viewHolder.music_name.setTextColor(grayColor);
        }
        // Local tracks show their title; every other type shows the online music name.
        if (list.get(position).getType() == MusicType.LOCAL) {
            viewHolder.music_name.setText(list.get(position).getTitle());
        } else {
            viewHolder.music_name.setText(list.get(position).getMusicName());
        }

        final int currPos = position;
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Removal happens before the listener call, so the listener gets the index the
                // track had before removal, e.g. deleting row 2 of 5 leaves 4 rows and reports 2.
                // The list may be shared with the caller, because the constructor and setList keep
                // it by reference.
                list.remove(currPos);
                notifyDataSetChanged();
                dialogPlayInterface.deletPos(currPos);
            }
        });

        return convertView;
    }

    public void setDialogPlayInterface(PlayListDialog.PlayListListener dialogPlayInterface) {
        this.dialogPlayInterface = dialogPlayInterface;
    }

    public class ItemPlayViewHolder {
        public TextView music_name;
        public ImageView delete;
        public String musicId;
        public long id;
    }

    public void setList(ArrayList<Music> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only records the position; the highlight changes on the next redraw.
     */
    public void setCurrPos(int currPos) {
        this.currPos = currPos;
    }

    public void updateCurrPos(int currPos) {
        this.currPos = currPos;
        notifyDataSetChanged();
    }
}
