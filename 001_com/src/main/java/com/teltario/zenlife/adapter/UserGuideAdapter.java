/*
 * Lists user-guide entries with an icon and a title, painting the row at selectedPosition with a
 * highlight color and every other row white.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLUserGuide;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class UserGuideAdapter extends BaseListAdapter<ZLUserGuide> {

    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public UserGuideAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        UserGuideViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_user_guide_list_item, null);
            holder = new UserGuideViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (UserGuideViewHolder) view.getTag();
        }

        ZLUserGuide userGuide = getList().get(position);
        holder.iconView.setImageUrl(userGuide.getIconUrl(), ImageCacheManager.getInstance()
                .getImageLoader(false));
        holder.titleView.setText(userGuide.getTitle());

        // Both branches set a color because a recycled row keeps the background from its previous
        // position.
        if (position == selectedPosition) {
            holder.rootLayout.setBackgroundColor(mContext.getResources().getColor(
                    R.color.zl_userguide_listview_selected));
        } else {
            holder.rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        return view;
    }

    /**
     * Only stores the index. Rows already on screen change color when the list binds them again,
     * for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    static class UserGuideViewHolder {
        LinearLayout rootLayout;
        NetworkImageView iconView;
        TextView titleView;

        private void initViews(View view) {
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            iconView = (NetworkImageView) view.findViewById(R.id.listIcon);
            titleView = (TextView) view.findViewById(R.id.listTitle);
        }

        UserGuideViewHolder(View view) {
            initViews(view);
        }
    }
}
