/*
 * Shows a ZLAlbum list in big-poster rows and hands all binding to SearchRowBinder along with the
 * current search keyword. setAlbumList shows every album and setAlbumListLimited caps getCount at
 * showCount. Both store the keyword, which getView writes onto each album before binding it.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.ui.SearchRowBinder;

import java.util.ArrayList;

import will.utils.widget.BaseListAdapter;

public class SearchAlbumAdapter extends BaseListAdapter<ZLAlbum> {

	/**
	 * Zero means no cap; otherwise getCount is the smaller of showCount and the list size, so a
	 * cap of 4 with 10 albums gives 4.
	 */
	private int showCount;

    public SearchAlbumAdapter(Context context) {
        super(context);
    }

    private String keyword;

    @Override
    public int getCount() {
        return showCount == 0 ?
                super.getCount() :
                    Math.min(showCount, super.getCount());
    }

    public void setAlbumList(ArrayList<ZLAlbum> list, String keyword) {
    	// Clear any earlier cap so the full list shows.
    	showCount = 0;
        this.keyword = keyword;
        super.setList(list);
    }

    public void setAlbumListLimited(ArrayList<ZLAlbum> list, int showCount, String keyword) {
        this.showCount = showCount;
    	this.keyword = keyword;
        super.setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        SearchRowBinder.RowHolder holder;
        // Only new rows build a RowHolder; recycled rows take theirs from the tag.
        if (row == null) {
        	LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(
            		R.layout.zl_albumitem_gv_item_for_big_poster,
            		null);
			holder = new SearchRowBinder.RowHolder(row, false);
			row.setTag(holder);
		} else {
			holder = (SearchRowBinder.RowHolder) row.getTag();
		}
		ZLAlbum zlAlbum = getList().get(position);
        // The keyword is written onto the model as well as passed to bindRow, so the album itself
        // carries it after binding.
        zlAlbum.setKeyword(keyword);
        SearchRowBinder.bindRow(mContext, row, holder, zlAlbum, false, keyword);
		return row;
	}
}
