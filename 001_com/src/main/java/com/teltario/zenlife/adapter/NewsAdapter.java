/*
 * Fills a news list with a thumbnail, an HTML-unescaped title, a shortened description and a
 * relative post time for each item. Rows reuse their views through a holder kept in the row's tag.
 * The post time is parsed from a "yyyy-MM-dd HH:mm" string, falls back to the current time when
 * parsing fails, and is then passed on in seconds.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZlNews;

import java.text.SimpleDateFormat;

import will.utils.CommonUtils;
import will.utils.DateUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class NewsAdapter extends BaseListAdapter<ZlNews> {
  /**
   * Length above which a description is cut.
   */
  private static final int MAX_DESCRIPTION_LENGTH = 30;

  public NewsAdapter(Context context) {
    super(context);
  }

  /**
   * Empty or null text becomes "". Text longer than 30 characters keeps its first 29 and gains
   * "..." (40 characters become 32). Text of exactly 30 is left as it is.
   */
  private String trimDescription(String stringToFormat) {
    if (!TextUtils.isEmpty(stringToFormat)) {
      return stringToFormat.length() > MAX_DESCRIPTION_LENGTH ? stringToFormat.substring(0, 29) + "..." : stringToFormat;
    } else {
      return "";
    }
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    NewsViewHolder holder;

    if (row == null) {
      LayoutInflater inflater = LayoutInflater.from(mContext);
      row = inflater.inflate(R.layout.zl_news_item, null);
      holder = new NewsViewHolder(row);
      row.setTag(holder);
    } else {
      holder = (NewsViewHolder) row.getTag();
    }

    ZlNews news = getList().get(position);
    // The placeholder is set on every bind, so it shows while the thumbnail loads.
    holder.image.setDefaultImageResId(R.drawable.img_thumbnail);

    // The image is made visible and loaded only when a thumbnail URL exists; otherwise the view
    // keeps whatever visibility it already had.
    if (!StringUtils2.isEmpty(news.getThumb())) {
      holder.image.setVisibility(View.VISIBLE);
      holder.image.setImageUrl(news.getThumb(), ImageCacheManager.getInstance().getImageLoader(true));
    }

    String title = news.getTitle();
    // The title may hold HTML entities, which are turned back into plain characters before
    // display.
    title = CommonUtils.unescapeHtml(title);
    holder.title.setText(title);
    holder.subtitle.setText(trimDescription(news.getDescription()));

    // A new formatter is made for each row, so no SimpleDateFormat instance is shared between
    // calls.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    long time;

    try {
      time = sdf.parse(news.getPostTime()).getTime();
    } catch (Exception e) {
      // Any parse failure, including a null post time, makes the item read as posted now.
      time = System.currentTimeMillis();
    }

    // The millisecond time is divided by 1000, so the formatter receives seconds.
    holder.time.setText(DateUtils2.formatRelativeTime(time / 1000));
    return row;
  }

  static class NewsViewHolder {
    NetworkImageView image;
    TextView title, subtitle, time;

    private void bindViews(View view) {
      image = (NetworkImageView) view.findViewById(R.id.imageView);
      title = (TextView) view.findViewById(R.id.titleTv);
      subtitle = (TextView) view.findViewById(R.id.subtitleTv);
      time = (TextView) view.findViewById(R.id.timeTv);
    }

    NewsViewHolder(View view) {
      bindViews(view);
    }
  }

}
