/*
 * Binds Category items to rows showing an icon, the category name and, when there are any, the
 * names of its subcategories on one line. Rows are inflated once and reuse a CategoryViewHolder
 * stored in the view tag.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.Category;

import java.util.List;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class CategoryListAdapter extends BaseListAdapter<Category> {

    public CategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CategoryViewHolder holder;
        View view = convertView;
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            view = layoutInflater.inflate(R.layout.zl_app_category_item, null);
            holder = new CategoryViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }

        Category category = getList().get(position);
        // The "app" category icon is the placeholder for every row, whatever the category.
        holder.iconView.setDefaultImageResId(AppState.getCategoryIcon("app"));
        holder.iconView.setImageUrl(category.getIcon(), ImageCacheManager.getInstance().getImageLoader(false));
        holder.titleView.setText(category.getName());
        List<Category> categoryList = category.getSubCategories();

        // Subcategory names are joined with two spaces after each one, so "Games" and "Tools" give
        // "Games  Tools  ". A null or empty list hides the line, so a recycled row never shows old
        // names.
        if (categoryList != null && categoryList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Category c : categoryList) {
                sb.append(c.getName()).append("  ");
            }
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(sb.toString());
        } else {
            holder.subTitleView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the icon, title and subtitle views found when the row is inflated.
     */
    static class CategoryViewHolder {
        NetworkImageView iconView;
        TextView titleView;
        TextView subTitleView;

        public CategoryViewHolder(View view) {
            iconView = (NetworkImageView) view.findViewById(R.id.iconIv);
            titleView = (TextView) view.findViewById(R.id.categoryTitleTv);
            subTitleView = (TextView) view.findViewById(R.id.categorySubTitleTv);
        }
    }
}
