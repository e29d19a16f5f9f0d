/*
 * Lists the articles of user-guide sub-items and highlights the row at selectedPosition with a
 * selected color.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLUserGuideItemRelation;

import will.utils.widget.BaseListAdapter;

public class UserGuideSubItemAdapter extends BaseListAdapter<ZLUserGuideItemRelation> {
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public UserGuideSubItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        SubItemViewHolder subItemViewHolder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_tutorial_subitem, null);
            subItemViewHolder = new SubItemViewHolder(row);
            row.setTag(subItemViewHolder);
        } else {
            subItemViewHolder = (SubItemViewHolder) row.getTag();
        }
        ZLUserGuideItemRelation itemRelation = getList().get(position);
        // getZlUserGuideSubItem() must not be null for any row.
        subItemViewHolder.title.setText(itemRelation.getZlUserGuideSubItem().getArticle());

        // Both branches set a background because a recycled row would otherwise keep another row's
        // highlight. 0x00f6f6f6 has alpha 0, so it is fully transparent.
        if (position ==selectedPosition){
        	subItemViewHolder.rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zl_userguide_listview_selected));
        }else {
            subItemViewHolder.rootLayout.setBackgroundColor(0x00f6f6f6);
        }
        return row;
    }
    
    /**
     * Only stores the position. The caller must call notifyDataSetChanged for visible rows to
     * change.
     */
    public void setSelectedPosition(int position){
    	this.selectedPosition =position;
    }
    

    static class SubItemViewHolder {
        LinearLayout rootLayout;
        TextView title;

        SubItemViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View v) {
        	rootLayout = (LinearLayout)v.findViewById(R.id.rootLayout);
            title = (TextView) v.findViewById(R.id.listTitle);
        }
    }
}
