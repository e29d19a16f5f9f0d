/*
 * Shows a slice of a shared news list, from startIndex to endIndex inclusive, as rows with an
 * optional thumbnail and a title. setRange sets the list and both bounds and then refreshes. Rows
 * come from newsList rather than from the base adapter's own list. NewsGroupAdapter uses it for
 * the items under each group's headline.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.News;
import com.teltario.zenlife.models.Option;

import java.util.ArrayList;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class NewsItemAdapter extends BaseListAdapter<Option> {

    private int startIndex;
    private int endIndex;
    private ArrayList<News> newsList;

    public NewsItemAdapter(Context context) {
        super(context);
    }

    /**
     * The list is kept by reference; an endIndex of startIndex - 1 gives an empty slice.
     */
    public void setRange(ArrayList<News> newses, int sIndex, int eIndex) {
        this.newsList = newses;
        this.startIndex = sIndex;
        this.endIndex = eIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The range is inclusive: start 2 and end 5 give 4 rows, while start 3 and end 2 give 0.
        return (endIndex - startIndex + 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NewsItemViewHolder vh;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_news_item, null);
            vh = new NewsItemViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (NewsItemViewHolder) view.getTag();
        }
        // Row positions are offsets into the slice, so position 0 shows newsList at startIndex.
        News news = newsList.get(startIndex + position);

        // Visibility is set both ways because a recycled row may have hidden the image for an
        // earlier item.
        if (!StringUtils2.isEmpty(news.getThumbnail())) {
            vh.imageView.setVisibility(View.VISIBLE);
            vh.imageView.setImageUrl(news.getThumbnail(), ImageCacheManager.getInstance().getImageLoader(true));
        } else {
            vh.imageView.setVisibility(View.GONE);
        }

        vh.titleView.setText(news.getTitle());

        return view;
    }

    static class NewsItemViewHolder {

        NetworkImageView imageView;
        TextView titleView;

        private void bindViews(View view) {
            imageView = (NetworkImageView) view.findViewById(R.id.imageView);
            titleView = (TextView) view.findViewById(R.id.titleTv);
        }

        NewsItemViewHolder(View view) {
            bindViews(view);
        }
    }
}
