/*
 * Lists news items by title, inflating a row layout only when no recycled view is given and
 * keeping its holder in the view tag.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.News;

import will.utils.widget.BaseListAdapter;

public class NewsLocAdapter extends BaseListAdapter<News> {

    public NewsLocAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NewsLocViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_news_loc_lv_item, null);
            holder = new NewsLocViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (NewsLocViewHolder) view.getTag();
        }

        // Only the title is bound; the category icon and menu button are found by the holder but
        // left as the layout defines them.
        News news = getList().get(position);
        holder.titleView.setText(news.getTitle());
        return view;
    }

    /**
     * Created once per inflated row; later calls reuse it through getTag, so findViewById runs
     * only on inflation.
     */
    static class NewsLocViewHolder {

        ImageView categoryIcon;
        TextView titleView;
        ImageButton menuButton;

        private void bindViews(View view) {
            categoryIcon = (ImageView) view.findViewById(R.id.categoryIv);
            titleView = (TextView) view.findViewById(R.id.titleTv);
            menuButton = (ImageButton) view.findViewById(R.id.menuBtn);
        }

        NewsLocViewHolder(View view) {
            bindViews(view);
        }
    }
}
