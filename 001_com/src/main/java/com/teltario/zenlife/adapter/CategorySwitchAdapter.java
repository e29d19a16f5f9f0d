/*
 * Lists category cards as rows with a title, an icon and an on/off switch image that reflects
 * whether each card is already added. setList first removes every card whose category id is "AI28"
 * from the given list, then hands it to the base adapter. As a result, the positions getView
 * receives count only the remaining cards. getView reuses or inflates the shared category row and
 * sets a local drawable from AppState as the image, default and error icon. It loads the remote
 * icon only when a URL exists and shows exactly one of the two switch images.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.ui.ZLNetworkImageView;

import java.util.ArrayList;
import java.util.Iterator;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

import com.teltario.zenlife.AppState;

public class CategorySwitchAdapter extends BaseListAdapter<CategoryCard> {

    public CategorySwitchAdapter(Context context) {
        super(context);
    }


    @Override
    public void setList(ArrayList<CategoryCard> list) {

        // the AI28 category is not offered as a switchable card
        if (list != null && list.size() > 0) {
            // The iterator's own remove lets cards be dropped during the walk without a
            // ConcurrentModificationException. It changes the caller's list itself.
            Iterator<CategoryCard> categoryCardIterator = list.iterator();
            while (categoryCardIterator.hasNext()) {
                CategoryCard c = categoryCardIterator.next();
                if (c.getCategory().id.equals("AI28")) {
                    categoryCardIterator.remove();
                }
            }

        }
        super.setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        CategorySwitchHolder holder;
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.zl_activity_appwidget_card_category_row, null);

            holder = new CategorySwitchHolder(v);
            v.setTag(holder);
        } else {
            holder = (CategorySwitchHolder) v.getTag();
        }

        CategoryCard categoryCard = getList().get(position);
        holder.titleText.setText(categoryCard.getTitle());

        // A NullPointerException from the category or drawable lookup is caught and logged, and
        // the icon keeps the image settings it already had.
        try {
            int draw = AppState.cardImageByAi.get(categoryCard.getCategory().id);
            holder.icon.setImageResource(draw);
            holder.icon.setErrorImageResId(draw);
            holder.icon.setDefaultImageResId(draw);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }



        // Only a non-empty icon URL is passed to the loader; otherwise the local drawable set
        // above stays as the shown image.
        if (!TextUtils.isEmpty(categoryCard.getIcon())) {
            holder.icon.loadImageUrl(categoryCard.getIcon(), ImageCacheManager.getInstance().getImageLoader(false));
        }
        // Each branch sets both visibilities, because a recycled row may arrive with either switch
        // image showing.
        if (categoryCard.isAdded()) {
            holder.switchOff.setVisibility(View.GONE);
            holder.switchOn.setVisibility(View.VISIBLE);
        } else {
            holder.switchOn.setVisibility(View.GONE);
            holder.switchOff.setVisibility(View.VISIBLE);
        }
        return v;
    }

    static class CategorySwitchHolder {
        ZLNetworkImageView icon;
        TextView titleText;
        ImageView switchOn ;
        ImageView switchOff ;
        boolean added;

        CategorySwitchHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {

            icon = (ZLNetworkImageView) v.findViewById(R.id.iconIv);
            titleText = (TextView) v.findViewById(R.id.categoryTv);
            switchOn =  (ImageView) v.findViewById(R.id.switchOn);
            switchOff = (ImageView) v.findViewById(R.id.switchOff);

            // A newly bound row starts in the off state until getView applies the card's added
            // flag.
            switchOn.setVisibility(View.GONE);
            switchOff.setVisibility(View.VISIBLE);


        }
    }
}
