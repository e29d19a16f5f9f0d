/*
 * Fills list rows with category cards, each showing a title, an icon and a check mark that mirrors
 * the host list view's checked positions. getView either reuses a recycled row through the
 * CategoryHolder kept in its tag, or inflates the category row layout and binds a new holder. The
 * icon first gets a local drawable looked up in AppState by the card's category id. That same
 * drawable is also the default and error image while the card's icon URL loads through the shared
 * image loader.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.CategoryCard;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class CategoryCardAdapter extends BaseListAdapter<CategoryCard> {

    public CategoryCardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        CategoryHolder holder;
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.zl_activity_appwidget_card_category_row, null);

            holder = new CategoryHolder(v);
            v.setTag(holder);
        } else {
            holder = (CategoryHolder) v.getTag();
        }

        CategoryCard categoryCard = getList().get(position);
        holder.titleText.setText(categoryCard.getTitle());

        int draw = AppState.cardImageByAi.get(categoryCard.getCategory().id);
        holder.icon.setImageResource(draw);
        holder.icon.setErrorImageResId(draw);
        holder.icon.setDefaultImageResId(draw);
        holder.icon.setImageUrl(categoryCard.getIcon(), ImageCacheManager.getInstance().getImageLoader(false));
        // The checked state is read from the list view at bind time, so a redrawn row shows the
        // current selection rather than whatever the recycled view last displayed.
        holder.checkIcon.setSelected(getListView().isItemChecked(position));
        return v;
    }

    static class CategoryHolder {
        NetworkImageView icon;
        TextView titleText;
        ImageView checkIcon;

        CategoryHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            icon = (NetworkImageView) v.findViewById(R.id.iconIv);
            titleText = (TextView) v.findViewById(R.id.categoryTv);
            checkIcon = (ImageView) v.findViewById(R.id.chooseCb);
            // CategorySwitchAdapter uses this same row layout, so the check mark is made visible
            // here for this adapter's rows.
            checkIcon.setVisibility(View.VISIBLE);
        }
    }
}
