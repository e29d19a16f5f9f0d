/*
 * Fills the mission news list by binding each share entry's cover image, title, points, publish
 * date and share count into a reused row. The list comes from BaseListAdapter's getList, so the
 * caller's data must be set there before rows are drawn. Rows keep their views in a holder stored
 * as the row's tag, so each view is looked up only once per row.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.mission.ZLShareInfo;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class MissionNewsAdapter extends BaseListAdapter<ZLShareInfo> {

  public MissionNewsAdapter(Context context) {
    super(context);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    MissionNewsViewHolder holder;
    ZLShareInfo shareInfo = getList().get(position);

    // Only a new row is inflated and given a holder; a recycled row takes its holder back from the
    // tag set here.
    if (row == null) {
      LayoutInflater inflater = LayoutInflater.from(mContext);
      row = inflater.inflate(R.layout.zl_mission_news_item, null);
      holder = new MissionNewsViewHolder(row);
      row.setTag(holder);
    } else {
      holder = (MissionNewsViewHolder) row.getTag();
    }

    // The hot badge shows only when the tag equals 1; it is hidden for every other value, so a
    // recycled row never keeps a badge it no longer needs.
    holder.hotIcon.setVisibility(shareInfo.getTag() == 1 ? View.VISIBLE : View.GONE);
    holder.titleImage.setScaleType(ImageView.ScaleType.FIT_XY);
    holder.titleImage.setImageUrl(shareInfo.getImageUrl(), ImageCacheManager.getInstance().getImageLoader(true));
    holder.title.setText(shareInfo.getTitle());
    // Points get a leading plus sign, so 5 shows as "+5".
    holder.zenBi.setText("+" + shareInfo.getPoints());
    // Only the first ten characters of the create time are kept, which is the yyyy-MM-dd part of a
    // longer date-time string; a string shorter than ten characters throws here.
    holder.date.setText(String.format("发布时间：%s", shareInfo.getCreateDateTime().substring(0, 10)));
    // The count is placed into a "%d people have shared" label, so 12 shows as 12 in that
    // sentence.
    holder.shareCount.setText(String.format("已有%d人分享", shareInfo.getShareCount()));

    return row;
  }

  /**
   * Keeps a row's child views so getView does not search the layout again when the row is
   * recycled.
   */
  static class MissionNewsViewHolder {
    NetworkImageView titleImage;
    ImageView hotIcon;
    TextView title, zenBi, date, shareCount;

    private void bindViews(View view) {
      title = (TextView) view.findViewById(R.id.titleTv);
      zenBi = (TextView) view.findViewById(R.id.zenBiTv);
      date = (TextView) view.findViewById(R.id.dateTv);
      shareCount = (TextView) view.findViewById(R.id.shareTv);
      hotIcon = (ImageView) view.findViewById(R.id.hotIv);
      titleImage = (NetworkImageView) view.findViewById(R.id.titleIv);
    }

    MissionNewsViewHolder(View view) {
      bindViews(view);
    }
  }
}
