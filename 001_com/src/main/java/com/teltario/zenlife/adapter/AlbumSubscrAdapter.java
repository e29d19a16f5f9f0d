/*
 * Shows albums as checkbox rows and turns the checked rows into lists of album ids to add or drop.
 * Row state lives in the shared selected map, keyed by list position. setList rebuilds the map
 * with every entry false, getView overwrites each drawn row's entry with whether its album id is
 * in haveSubscrAlbumIds, and setItemSelected changes single entries. splitSelectedIds and
 * subtractIds turn that state into id lists. setHaveSubscrAlbumIds must be called before any row
 * is drawn, since getView looks each album up in that list.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLAlbum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class AlbumSubscrAdapter extends BaseListAdapter<ZLAlbum> {
    private List<String> subscrIds;

    public interface AlbumActionListener {
        void onAlbumAction(ZLAlbum album);
    }
    private AlbumActionListener actionListener;
    public AlbumSubscrAdapter(Context context) {
        super(context);
    }

    /**
     * With flag true a fresh map replaces the old one; with false the existing map is reused, so
     * it must already exist. Either way each index from 0 to size-1 is set to false, and keys
     * beyond the current size in a reused map keep their values.
     */
    public void resetSelection(boolean flag) {
        if (flag) {
            selected = new HashMap<Integer, Boolean>();
        }
        for (int j = 0; j < getList().size(); ++j) {
                selected.put(j, false);
        }
    }

    public ArrayList<String> getHaveSubscrAlbumIds() {
        return haveSubscrAlbumIds;
    }

    /**
     * The stored value is unboxed, so the index must have an entry in selected, or a
     * NullPointerException follows.
     */
    public boolean isSelected(int i){
        return selected.get(i);
    }

    public void setHaveSubscrAlbumIds(ArrayList<String> haveSubscrAlbumIds) {
        this.haveSubscrAlbumIds = haveSubscrAlbumIds;
    }

    private ArrayList<String> haveSubscrAlbumIds;

    /**
     * The map is rebuilt after the new list is stored because resetSelection sizes it from
     * getList().
     */
    @Override
    public void setList(ArrayList<ZLAlbum> list) {
        super.setList(list);
        resetSelection(true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final AlbumViewHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_album_subscr_lv_item, null);
            holder = new AlbumViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (AlbumViewHolder) row.getTag();
        }

        ZLAlbum album = getList().get(position);
        // Both branches set a default image. A blank poster passes an empty URL, so the view shows
        // only the default and not a picture left over from a recycled row.
        if (!NetworkUtils2.isBlank(album.getPoster())) {
            holder.icon.setDefaultImageResId(AppState.nextPosterResId());
            holder.icon.setImageUrl(album.getPoster(), ImageCacheManager.getInstance().getImageLoader(true));
        } else {
            holder.icon.setDefaultImageResId(AppState.nextPosterResId());
            holder.icon.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));
        }

        holder.titleView.setText(album.getTitle());
        holder.descView.setText(album.getDesc());

        // Checked state comes from haveSubscrAlbumIds on every draw, so a value put by
        // setItemSelected for this position is replaced the next time the row is drawn.
        selected.put(position, haveSubscrAlbumIds.contains(album.getId()));
        holder.checkBox.setChecked(selected.get(position));

        return row;
    }

    public void setActionListener(AlbumActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Walks every position marked true and returns two lists: index 0 holds the checked ids not
     * already in haveSubscrIds, and index 1 holds all checked ids. Example: ids a, b, c at
     * positions 0 to 2, with 0 and 1 checked and haveSubscrIds [b], gives [a] and [a, b]. Order
     * follows the map's key iteration, and each key must be a valid list position.
     */
    public List<String>[] splitSelectedIds(List<String> haveSubscrIds) {
        ArrayList<String> addResult = new ArrayList<>(), selectResult = new ArrayList<>();
        List<ZLAlbum> list = getList();
        for (Integer i : selected.keySet()) {
            if (selected.get(i)) {
                String addId = list.get(i).getId();
                selectResult.add(addId);
                if (!haveSubscrIds.contains(addId)) addResult.add(addId);
            }
        }

        return new ArrayList[]{addResult, selectResult};
    }

    /**
     * Returns the ids that are in haveSubscrIds but not in subscrIds, in haveSubscrIds order; have
     * [a, b, c] and subscr [b] give [a, c]. Each check is a linear contains, so cost grows with
     * both list sizes.
     */
    public List<String> subtractIds(List<String> subscrIds, List<String> haveSubscrIds) {
        List<String> result = new ArrayList<>();
        for (String id : haveSubscrIds) {
            if (!subscrIds.contains(id)) result.add(id);
        }
        return result;
    }

    /**
     * Only writes the map; no redraw is requested here.
     */
    public void setItemSelected(int i,boolean select){
        selected.put(i,select);
    }

    // 标记Item是否被选中
    public Map<Integer, Boolean> selected;
    //得到选中的map
    public Map<Integer, Boolean> getSelected(){
        return selected;
    }
    //更改缓冲区选中Map
    public void setSelected(Map<Integer, Boolean> isSelected){
        // Replaces the shared map itself, so later isSelected and splitSelectedIds calls read the
        // caller's map.
        selected = isSelected;
    }

    /**
     * Caches the row's child views so recycled rows skip repeated findViewById lookups.
     */
    static class AlbumViewHolder {
        NetworkImageView icon;
        TextView titleView;
        TextView descView;
        CheckBox checkBox;
        ImageButton menuButton;
        private void bindViews(View view) {
            icon    = (NetworkImageView)view.findViewById(R.id.iconIv);
            titleView      = (TextView)view.findViewById(R.id.titleTv);
            descView      = (TextView)view.findViewById(R.id.descTv);
            menuButton = (ImageButton)view.findViewById(R.id.menuBtn);
            checkBox = (CheckBox) view.findViewById(R.id.itemRd);
        }
        AlbumViewHolder(View view) {
            bindViews(view);
        }
    }
}
