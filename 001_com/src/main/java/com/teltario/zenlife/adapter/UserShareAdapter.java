/*
 * Shows a user's shares grouped by day. Each row is one OrderedShareItems, with a day label on the
 * side and one detail view per share stacked in the row's content layout. The constructor formats
 * today and yesterday once with the app's date format. getView compares each group's display time
 * with those strings to label the row as today, yesterday, or a day number with a month name. For
 * every share, getView inflates a fresh detail view, fills it from the album or item the share
 * carries, and wires click handling. The mine flag decides whether each detail gets a menu whose
 * cancel-share choice is reported through the ShareActionListener.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.OrderedShareItems;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.ui.actionsheet.ActionItem;
import com.teltario.zenlife.ui.actionsheet.GridActionSheet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import will.utils.DateUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class UserShareAdapter extends BaseListAdapter<OrderedShareItems> {

    /**
     * Callback for the cancel-share menu choice. getView passes the share and, as the second
     * argument, the row position of its day group.
     */
    public interface ShareActionListener {
        public void onShareAction(ShareItem shareItem, int period);
    }

    /**
     * Fixed at construction, so the today and yesterday labels refer to the day the adapter was
     * created, even if the list is still shown after midnight.
     */
    private Date today;
    private Date yesterday;
    private String todayText;
    private String yesterdayText;
    SimpleDateFormat dateFormat;

    public UserShareAdapter(Context context) {
        super(context);
        dateFormat = new SimpleDateFormat(context.getString(R.string.zl_date_format2));
        Calendar cal = Calendar.getInstance();
        today = cal.getTime();
        // Stepping DAY_OF_MONTH back by one rolls over month and year boundaries; for example, the
        // 1st of March becomes the last day of February.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        yesterday = cal.getTime();
        todayText = dateFormat.format(today);
        yesterdayText = dateFormat.format(yesterday);
    }

    private ShareActionListener actionListener;
    /**
     * Defaults to true, so menu buttons appear until setMine(false) is called. The flag is read
     * both when a row is bound and again when its menu is tapped.
     */
    private boolean mine = true;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // The inflater is needed beyond new rows, because every share detail view is inflated
        // again on each bind.
        LayoutInflater inflater = LayoutInflater.from(mContext);

        ShareDayHolder holder;

        if (v == null) {
            v = inflater.inflate(R.layout.zl_user_share_lv_item, null);
            holder = new ShareDayHolder(v);
            v.setTag(holder);
        } else {
            holder = (ShareDayHolder) v.getTag();
        }

        final OrderedShareItems item = getList().get(position);
        if (item != null) {

            Date shareTime = item.getShareTime();

            // The group's display-time string is compared, ignoring case, with the strings built
            // from zl_date_format2. shareTime is read only in the fallback branch.
            if (item.getDisplayTime().equalsIgnoreCase(todayText)) {
                holder.dayText.setText(R.string.zl_today);
                holder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.zl_user_center_big_title_size));
                holder.monthText.setVisibility(View.GONE);
            } else if (item.getDisplayTime().equalsIgnoreCase(yesterdayText)) {
                holder.dayText.setText(R.string.zl_yesterday);
                holder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.zl_user_center_big_title_size));
                holder.monthText.setVisibility(View.GONE);
            } else {
                // Calendar.MONTH is zero-based, hence the +1 before asking for the month name; a
                // March date gives 2 + 1 = 3.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(shareTime);
                holder.dayText.setText("" + calendar.get(Calendar.DATE));
                // Other days use the regular title size and today and yesterday use the larger
                // one. Both are set explicitly because a recycled row may come from the other
                // case.
                holder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.zl_title_textsize));
                holder.monthText.setVisibility(View.VISIBLE);
                holder.monthText.setText(DateUtils2.getChineseMonthName(calendar.get(Calendar.MONTH) + 1));

            }

            if (item.getShares() != null && item.getShares().size() > 0) {


                // Old detail views are cleared before new ones are added, since a recycled row's
                // layout still holds the details of the group it showed before.
                holder.contentLayout.removeAllViews();
                int i = 0;
                for (final ShareItem shareItem : item.getShares()) {
                    View shareItemView = inflater.inflate(R.layout.zl_user_share_lv_item_detail, null);
                    ShareDetailHolder shareItemHolder = new ShareDetailHolder(shareItemView);
                    ZLInfo zlInfo = null;
                    // Only the "album" and "item" content types yield info. A share of any other
                    // type still gets an unfilled detail view added to the row.
                    if (ZLInfo.TYPE.album.toString().equals(shareItem.getContentType())) {
                        zlInfo = shareItem.getAlbum();
                    }

                    if (ZLInfo.TYPE.item.toString().equals(shareItem.getContentType())) {
                        zlInfo = shareItem.getItem();
                    }
                    if (zlInfo != null) {
                        // The placeholder from AppState shows while the poster loads. The poster
                        // view is hidden outright when there is no poster URL.
                        shareItemHolder.icon.setDefaultImageResId(AppState.nextPosterResId());

                        if (!TextUtils.isEmpty(zlInfo.getPoster())) {
                            shareItemHolder.icon.setVisibility(View.VISIBLE);
                            shareItemHolder.icon.setImageUrl(zlInfo.getPoster(), ImageCacheManager.getInstance().getImageLoader(true));
                        } else {
                            shareItemHolder.icon.setVisibility(View.GONE);
                        }

                        shareItemHolder.title.setText(zlInfo.getTitle());

                        if (!StringUtils2.isEmpty(zlInfo.getDesc())) {

                            shareItemHolder.desc.setVisibility(View.VISIBLE);
                            shareItemHolder.desc.setText(zlInfo.getDesc());
                        } else {
                            shareItemHolder.desc.setVisibility(View.GONE);
                        }

                        SimpleDateFormat df = new SimpleDateFormat("hh:mm");

                        String dispalyTime = "";

                        // share time is in seconds
                        Date shareDate = new Date(shareItem.getShareTime() * 1000L);

                        // Hours below 12 get the forenoon label and the rest get the afternoon
                        // label. "hh:mm" is a 12-hour clock, so a share at 14:05 reads as the
                        // afternoon label plus "02:05".
                        if (shareDate.getHours() < 12) {
                            dispalyTime = mContext.getString(R.string.zl_forenoon);
                        } else {
                            dispalyTime = mContext.getString(R.string.zl_afternoon);
                        }

                        // If formatting fails, the error is logged and only the forenoon or
                        // afternoon label is shown.
                        try {
                            dispalyTime = dispalyTime + " " + df.format(shareDate);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        shareItemHolder.ownerReleaseText.setText(dispalyTime);

                        shareItemHolder.shares.setText("" + zlInfo.getShares());
                        shareItemHolder.clicks.setText("" + zlInfo.getClicks());

                        // i is compared with the last index of the group's shares, which hides the
                        // divider below the final entry.
                        if (i == item.getShares().size() - 1) {
                            shareItemHolder.divider.setVisibility(View.GONE);
                        }
                        i++;
                        if (mine) {
                            // A final copy lets the anonymous listeners capture the current info.
                            final ZLInfo finalZlInfo = zlInfo;
                            shareItemHolder.menuButton.setVisibility(View.VISIBLE);
                            shareItemHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    // mine is read again at click time. When true, the
                                    // cancel-share sheet opens. If setMine(false) was called after
                                    // binding, the item menu opens instead and ZLActivityManager
                                    // starts the chosen action.
                                    if (mine) {
                                        final ArrayList<ActionItem> actionItems = ActionItem.getCancelShareItems(finalZlInfo);

                                        GridActionSheet.show(mContext, null, actionItems, new GridActionSheet.OnItemSelectListener() {
                                            @Override
                                            public void onSelect(int i) {
                                                ActionItem item = actionItems.get(i);
                                                // Only the cancel-share entry is reported, and only
                                                // when a listener is set; other entries in this
                                                // sheet do nothing here.
                                                if (actionListener != null && item.titleRes == R.string.zl_action_cancel_share) {
                                                    actionListener.onShareAction(shareItem, position);
                                                }


                                            }
                                        }, null);


                                    } else {

                                        final ArrayList<ActionItem> items = ActionItem.getItemMenuItems(finalZlInfo);
                                        GridActionSheet.show(mContext, null, items, new GridActionSheet.OnItemSelectListener() {
                                            @Override
                                            public void onSelect(int i) {
                                                ActionItem aitem = items.get(i);
                                                ZLActivityManager.startAction(mContext, aitem.titleRes, finalZlInfo, null);
                                            }
                                        }, null);


                                    }
                                }
                            });
                        } else {
                            shareItemHolder.menuButton.setVisibility(View.GONE);
                            shareItemHolder.menuButton.setOnClickListener(null);

                        }
                        final ZLInfo finalZlInfo = zlInfo;
                        // Tapping anywhere on a filled detail opens its album or item; details
                        // without info get no click handler.
                        shareItemView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                ZLActivityManager.openItem(mContext, finalZlInfo, null);
                            }
                        });


                    }
                    holder.contentLayout.addView(shareItemView);
                }
            }

        }
        return v;
    }


    public ShareActionListener getActionListener() {
        return actionListener;
    }

    /**
     * The listener may be null, in which case cancel-share choices are dropped.
     */
    public void setActionListener(ShareActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public boolean isMine() {
        return mine;
    }

    /**
     * Button visibility follows the new value on the next bind. Menu buttons already bound check
     * the value again on their next tap.
     */
    public void setMine(boolean mine) {
        this.mine = mine;
    }

    /**
     * Built for every freshly inflated detail view and not stored in a tag, since detail views are
     * inflated anew on every bind.
     */
    static class ShareDetailHolder {
        NetworkImageView icon;
        TextView title;
        TextView desc;
        TextView shares;
        TextView clicks;
        ImageButton menuButton;
        TextView ownerReleaseText;
        View divider;

        ShareDetailHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            icon = (NetworkImageView) v.findViewById(R.id.iconIv);
            title = (TextView) v.findViewById(R.id.titleTv);
            desc = (TextView) v.findViewById(R.id.descTv);

            menuButton = (ImageButton) v.findViewById(R.id.menuBtn);

            shares = (TextView) v.findViewById(R.id.sharesTv);
            clicks = (TextView) v.findViewById(R.id.clicksTv);
            ownerReleaseText = (TextView) v.findViewById(R.id.ownerReleaseTv);
            divider =  v.findViewById(R.id.subDivLine);
        }
    }

    /**
     * Kept in the day row's tag so recycled rows skip the view lookups.
     */
    static class ShareDayHolder {
        TextView dayText;
        TextView monthText;
        LinearLayout contentLayout;

        ShareDayHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            dayText = (TextView) v.findViewById(R.id.Tv_day);
            monthText = (TextView) v.findViewById(R.id.Tv_Month);
            contentLayout = (LinearLayout) v.findViewById(R.id.contentLayout);
        }
    }
}
