/*
 * Splits a flat news list into groups and draws each group as one card: the group's first news
 * becomes a headline with time, big thumbnail and title, and the rest go to an inner
 * NewsItemAdapter list inside the card. setNews fixes the group size and computes the group count
 * and remainder. getView derives each group's start and end index from those values and passes the
 * range to the inner adapter. When the list does not divide evenly, the first group is the short
 * one. A footer in each card opens a more-news URL read from preferences at click time.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.News;
import com.teltario.zenlife.pref.ZenlifePrefs;

import java.util.ArrayList;

import will.utils.DateUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.MultiListView;

public class NewsGroupAdapter extends BaseAdapter {

    /**
     * groupCount, newsNumOfGroup and remainder are set together in setNews and must stay
     * consistent with newsList.
     */
    private int groupCount;
    private int newsNumOfGroup;
    private int remainder;
    protected ArrayList<News> newsList;
    private Context context;

    private String todayText;
    private String dateFormat;
    private String timeFormat;

    public NewsGroupAdapter(Context context) {
        this.context = context;
        todayText = context.getString(R.string.zl_today);
        dateFormat = context.getString(R.string.zl_date_format);
        timeFormat = context.getString(R.string.zl_time_format);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * newsNumOfGroup must be positive: with zero, the modulo below throws ArithmeticException. For
     * example, 10 news in groups of 4 give ceil(10 / 4) = 3 groups and a remainder of 2.
     */
    public void setNews(ArrayList<News> newses, int newsNumOfGroup) {
        this.newsNumOfGroup = newsNumOfGroup;
        groupCount = (int) Math.ceil((float) newses.size() / this.newsNumOfGroup);
        remainder = newses.size() % this.newsNumOfGroup;
        this.newsList = newses;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groupCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NewsGroupViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.zl_news_group_item, null);
            holder = new NewsGroupViewHolder(view, context);
            view.setTag(holder);
        } else {
            holder = (NewsGroupViewHolder) view.getTag();
        }

        // The first group takes the remainder, the others a full group each
        int sIndex, eIndex;
        // Continuing with 10 news in groups of 4: position 0 covers 0..1, position 1 starts at 2 +
        // 0 * 4 = 2 and ends at 5, and position 2 covers 6..9. With 8 news and no remainder,
        // position 0 covers 0..3 and position 1 covers 4..7.
        if (position == 0) {
            sIndex = 0;
            if (remainder == 0) {
                eIndex = Math.min(newsNumOfGroup - 1, newsList.size());
            } else {
                eIndex = remainder - 1;
            }
        } else {
            if (remainder == 0) {
                sIndex = position * newsNumOfGroup;
            } else {
                sIndex = remainder + (position - 1) * newsNumOfGroup;
            }
            eIndex = sIndex + newsNumOfGroup - 1;
        }

        // The group's first item is the headline; sIndex stays inside the list for every position
        // below groupCount.
        final News news = newsList.get(sIndex);
        // today is yyyyMMdd read as a number, so it can be compared directly with the numeric form
        // of the post time.
        long today = Long.parseLong(DateUtils2.formatNow("yyyyMMdd"));
        // getPostTime is treated as seconds here, hence the multiplication by 1000L to get
        // milliseconds.
        String newsTime = DateUtils2.formatTimestamp(news.getPostTime() * 1000L, "yyyyMMddHHmmss");

        int timeLength = newsTime.length();
        // The branch is chosen by the length of the formatted string: 8 characters mean a date
        // only and 14 mean a date with time. Any other length leaves the time text as the recycled
        // view had it.
        if (timeLength == "yyyyMMdd".length()) {
            holder.newsTimeView.setText(today == Long.parseLong(newsTime) ?
                    todayText :
                    DateUtils2.convertDateFormat(String.valueOf(news.getPostTime()), "yyyyMMdd", dateFormat));
        } else if (timeLength == "yyyyMMddHHmmss".length()) {
            // Dividing the 14-digit value by 1000000 drops the six HHmmss digits, so only the date
            // part is compared with today.
            boolean isToday = today == Long.parseLong(newsTime) / 1000000L;
            String s = String.format("%s %s", todayText, DateUtils2.convertDateFormat(String.valueOf(news.getPostTime()), "yyyyMMddHHmmss", "HH:mm"));
            String otherTime = DateUtils2.convertDateFormat(newsTime, "yyyyMMddHHmmss", timeFormat);
            holder.newsTimeView.setText(isToday ? s : otherTime);
        }

        // Both images are hidden first so a recycled card does not keep the previous group's
        // picture. Only newsImage0 is shown again, and only when the big thumbnail is non-empty.
        holder.newsImage0.setVisibility(View.GONE);
        holder.newsImage1.setVisibility(View.GONE);

        if (!StringUtils2.isEmpty(news.getThumbnailBig())) {
            holder.newsImage0.setVisibility(View.VISIBLE);
            holder.newsImage0.setImageUrl(news.getThumbnailBig(), ImageCacheManager.getInstance().getImageLoader(true));
        }

        holder.titleView.setText(news.getTitle());

        // The headline is left out, so the inner list starts at sIndex + 1. The end is clamped to
        // the last index because the computed eIndex can pass the list end. In the 10-news
        // example, group 0 passes the range 1..1, a single inner row.
        holder.groupAdapter.setRange(newsList, sIndex + 1, Math.min(eIndex, newsList.size() - 1));

        holder.topNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.openBrowser(context, news.getUrl());
            }
        });

        // The listener needs a final copy of sIndex; inner row p maps back to newsList index
        // sIndex + 1 + p.
        final int i = sIndex;
        holder.newsGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    News news = newsList.get(i+1+position);
                    ZLActivityManager.openBrowser(context, news.getUrl());
                }catch(Exception e){
                    // ignore clicks that fall outside the list
                }
            }
        });

        return view;
    }


    /**
     * Holds one card's views and its inner adapter. It is created once per inflated card and
     * reused through the view tag, so the inner adapter is only re-ranged, not rebuilt.
     */
    static class NewsGroupViewHolder {

        public NewsItemAdapter groupAdapter;

        TextView newsTimeView;
        FrameLayout topNewsLayout;
        NetworkImageView newsImage0;
        NetworkImageView newsImage1;
        TextView titleView;
        MultiListView newsGroupList;
        FrameLayout moreNewsLayout;

        private void bindViews(View view) {
            newsTimeView = (TextView) view.findViewById(R.id.newsesTimeTv);
            topNewsLayout = (FrameLayout) view.findViewById(R.id.topNewsLayout);
            newsImage0 = (NetworkImageView) view.findViewById(R.id.newsIV0);
            newsImage1 = (NetworkImageView) view.findViewById(R.id.newsIV1);
            titleView = (TextView) view.findViewById(R.id.titleTv);
            newsGroupList = (MultiListView) view.findViewById(R.id.newsGroupLv);
            moreNewsLayout = (FrameLayout) view.findViewById(R.id.moreNewsLayout);
        }

        NewsGroupViewHolder(View view, final Context context) {
            bindViews(view);

            groupAdapter = new NewsItemAdapter(context);
            newsGroupList.setAdapter(groupAdapter);

            moreNewsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read on each click, so a later change in preferences applies
                    // without rebuilding the card; a null URL makes the tap do nothing.
                    String url = ZenlifePrefs.getInstance().getMoreNewsUrl();
                    if (url != null) {
                        ZLActivityManager.openBrowser(context, url);
                    }
                }
            });
        }
    }
}
