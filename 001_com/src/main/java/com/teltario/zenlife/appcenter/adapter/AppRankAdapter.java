/*
 * Binds a ranked list of ZlAppInfo items to rows, each showing a rank number, an icon, a title,
 * either size or version metrics or live download progress, and one action button. getView reuses
 * RankViewHolder objects stored as view tags, then fills the row in a fixed order in which later
 * steps can override earlier ones, most visibly the button label. An optional search keyword set
 * through setKeyword switches the title to highlighted rendering through highlightMatch. Button
 * taps are passed to the OnAppActionListener. indexOfId lets callers find a row by the id that
 * AppInfoUtils.createFileId builds for each item.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;

import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class AppRankAdapter extends BaseListAdapter<ZlAppInfo> {
    /**
     * Callback for the row's action button; the adapter does not decide what installing, running,
     * pausing or updating means, it only reports which app was tapped.
     */
    public static interface OnAppActionListener {
        /**
         * 用户点击操作按钮的回调方法
         */
        void onAppAction(ZlAppInfo zlAppInfo);
    }

    /**
     * May stay null, in which case button taps are ignored.
     */
    private OnAppActionListener actionListener;

    //显示版本信息
    private boolean showVersion = false;
    /**
     * A non-empty keyword turns on title highlighting in getView, and highlightMatch searches
     * titles for this same value, so it affects every row on its next bind.
     */
    private String keyword;//记录搜索关键字

    public AppRankAdapter(Context context) {
        super(context);
    }

    /**
     * With showVersion true, rows outside the download layout show version name and size instead
     * of size, download count and tagline, and the title uses the larger action text size.
     */
    public AppRankAdapter(Context context, boolean showVersion) {
        super(context);
        this.showVersion = showVersion;
    }


    public void setActionListener(OnAppActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * 记录搜索时关键字
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RankViewHolder holder;
        // A fresh row is inflated and its holder cached as the tag; recycled rows reuse the
        // holder, so each visible field is rewritten on every bind.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_app_hor_rank_item, null);
            holder = new RankViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (RankViewHolder) view.getTag();
        }
        final ZlAppInfo appInfo = getList().get(position);
        //list标号
        if (position == 0) {
            holder.rankTv.setText("" + (position + 1));
            holder.rankTv.setTextColor(mContext.getResources().getColor(R.color.rank_one));

        } else if (position == 1) {
            holder.rankTv.setText("" + (position + 1));
            holder.rankTv.setTextColor(mContext.getResources().getColor(R.color.rank_two));

        } else if (position == 2) {
            holder.rankTv.setText("" + (position + 1));
            holder.rankTv.setTextColor(mContext.getResources().getColor(R.color.rank_three));

        } else {
            holder.rankTv.setText("" + (position + 1));
            holder.rankTv.setTextColor(Color.GRAY);

        }

        //加载状态
        holder.iconIv.setDefaultImageResId(R.drawable.zl_app_default_icon);
        // Only the first icon entry whose type equals "icon", ignoring case, is loaded, and the
        // loop stops there.
        boolean hasImg = false;
        if (appInfo.getZlAppIcons() != null) {
            for (ZlAppIcon icon : appInfo.getZlAppIcons()) {
                if (icon.getType().equalsIgnoreCase("icon")) {
                    holder.iconIv.setImageUrl(icon.getUrl(), ImageCacheManager.getInstance().getRoundImageLoader(true));
                    hasImg = true;
                    break;
                }
            }
        }

        // Runs when the icon list is null or has no entry of type "icon".
        if (!hasImg) {
            holder.iconIv.setImageUrl("", ImageCacheManager.getInstance().getRoundImageLoader(true));
        }
        // Stays false when the app has no type; an alias of "web", in any case, marks a cloud app,
        // shows the cloud badge, and later hides the metrics line and forces the run label.
        boolean isCloud = false;
        if (appInfo.getZlAppType() != null) {
            isCloud = appInfo.getZlAppType().getAlias().equalsIgnoreCase("web");
            holder.iconCloudIv.setVisibility(isCloud ? View.VISIBLE : View.GONE);
        }

        //appName 标题

        if (!StringUtils2.isEmpty(keyword)) {
            highlightMatch(appInfo.getTitle(), holder.appNameTv);
        } else {
            holder.appNameTv.setText(appInfo.getTitle());
        }


        DownloadInfo downloadInfo = appInfo.getDownloadInfo();

        // Only a positive point value shows the badge, e.g. 5 becomes "+5"; zero or less hides the
        // whole frame.
        if (appInfo.getPoint() > 0) {
            holder.pointFrameLy.setVisibility(View.VISIBLE);
            holder.appPoint.setText("+" + appInfo.getPoint());
        } else {
            holder.pointFrameLy.setVisibility(View.GONE);
        }
        // Rows whose download info has any status other than 2 show the progress layout; rows with
        // no download info or with status 2 take the description layout instead.
        if (downloadInfo != null && downloadInfo.getStatus() != 2) {
            holder.appNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.zl_title_action_textsize));

            //铺滿
            holder.appDescLayout.setVisibility(View.GONE);
            holder.downloadLayout.setVisibility(View.VISIBLE);

            holder.downloadInfoTv.setText(String.format("", DownloadDirectory.formatSize(downloadInfo.downloadSize), DownloadDirectory.formatSize(downloadInfo.totalSize)));
            // The bar is driven by the percent reported by the download info.
            holder.downloadingPb.setProgress(downloadInfo.getDownloadPercent());

            // Status 0 offers pause and status 1 offers continue; for status 1 a non-blank error
            // field selects the interrupted text, otherwise the paused text. Other statuses leave
            // the status text and button label untouched here.
            switch (downloadInfo.getStatus()) {
                case 0:
                    holder.downloadStatusTv.setText(downloadInfo.getDownloadPercent() == 0 ? R.string.zl_download_prepare : R.string.zl_downloading);
                    holder.downloadStatusTv.setText(R.string.zl_downloading);
                    holder.actionBtn.setText(R.string.zl_app_action_pause);
                    break;
                case 1:
                    holder.downloadStatusTv.setText(NetworkUtils2.isBlank(downloadInfo.error) ? R.string.zl_app_action_status_paused : R.string.zl_interrupt);
                    holder.actionBtn.setText(R.string.zl_app_action_continue);
                    break;
                default:
                    break;
            }
        } else {
            holder.appDescLayout.setVisibility(View.VISIBLE);
            holder.downloadLayout.setVisibility(View.GONE);
            // Size comes from the app's byte count, not from the download info.
            String sizeDesc = DownloadDirectory.formatSize(appInfo.getBytes());
            if (showVersion) {
                holder.appNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.zl_title_action_textsize));
                holder.appMetricsTv.setText(String.format(mContext.getResources().getString(R.string.zl_app_verion_size_desc), appInfo.getVersionName(), sizeDesc));
                holder.appDesTv.setVisibility(View.GONE);
            } else {
                holder.appNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.zl_option_textsize));
                holder.appMetricsTv.setText(String.format(mContext.getResources().getString(R.string.zl_app_metric_desc), sizeDesc, appInfo.getDownloadCountStr()));
                if (!StringUtils2.isEmpty(appInfo.getTagline())) {
                    holder.appDesTv.setVisibility(View.VISIBLE);
                    holder.appDesTv.setText(Html.fromHtml(appInfo.getTagline()));
                } else {
                    holder.appDesTv.setVisibility(View.GONE);
                }
                // Cloud apps hide the size and download-count line even though it was just filled.
                if (isCloud) {
                    holder.appMetricsTv.setVisibility(View.GONE);
                } else {
                    holder.appMetricsTv.setVisibility(View.VISIBLE);
                }
            }
            // Default label for the description branch; the checks after this block may still
            // replace it.
            holder.actionBtn.setText(R.string.zl_app_action_install);
            if (downloadInfo != null && downloadInfo.getStatus() == 2) {
                holder.actionBtn.setText(R.string.zl_app_action_install);
            }
        }
        // The order of these overrides sets the label priority: cloud beats update, update beats
        // installed, and installed beats any download label; e.g. an installed app that canUpdate
        // shows the update label, while a web app always shows run.
        if (appInfo.isInstalled()) {
            holder.actionBtn.setText(R.string.zl_app_action_run);
        }
        if (appInfo.canUpdate()) {
            //更新
            holder.actionBtn.setText(R.string.zl_app_action_update);
        }
        if (isCloud) {
            holder.actionBtn.setText(R.string.zl_app_action_run);
        }
        // A new listener is attached on each bind so the tap reports this row's appInfo, not the
        // app a recycled view showed before.
        holder.actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAppAction(appInfo);
                }
            }
        });
        return view;
    }

    /**
     * Scans linearly and returns the first index whose created file id matches id ignoring case,
     * or -1 when nothing matches or the list is empty.
     */
    public int indexOfId(String id) {
        int position = -1;
        if (getList().size() > 0) {
            for (int i = 0; i < getList().size(); i++) {
                String fieldID = AppInfoUtils.createFileId(getList().get(i));
                if (fieldID.equalsIgnoreCase(id)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    static class RankViewHolder {
        TextView rankTv;
        FrameLayout iconLayout;
        NetworkImageView iconIv;
        ImageView iconCloudIv;
        TextView appNameTv;

        LinearLayout appDescLayout;
        TextView appMetricsTv;
        TextView appDesTv;

        View downloadLayout;
        TextView downloadStatusTv;
        TextView downloadInfoTv;
        ProgressBar downloadingPb;
        TextView appPoint;//积分
        FrameLayout pointFrameLy;//Point number 适度隐藏显示
        Button actionBtn;

        public RankViewHolder(View view) {
            rankTv = (TextView) view.findViewById(R.id.num_id);
            iconLayout = (FrameLayout) view.findViewById(R.id.iconLayout);
            iconIv = (NetworkImageView) view.findViewById(R.id.iconIv);
            iconCloudIv = (ImageView) view.findViewById(R.id.iconCloudIv);
            appNameTv = (TextView) view.findViewById(R.id.appNameTv);

            appDescLayout = (LinearLayout) view.findViewById(R.id.appDescLayout);
            appMetricsTv = (TextView) view.findViewById(R.id.appMetricsTv);
            appDesTv = (TextView) view.findViewById(R.id.appDesTv);

            downloadLayout = view.findViewById(R.id.downloadLayout);
            downloadStatusTv = (TextView) view.findViewById(R.id.downloadStatusTv);
            downloadInfoTv = (TextView) view.findViewById(R.id.downloadInfoTv);
            downloadingPb = (ProgressBar) view.findViewById(R.id.downloadingPb);

            appPoint = (TextView) view.findViewById(R.id.appPoint);

            pointFrameLy = (FrameLayout) view.findViewById(R.id.point_frameLy);

            actionBtn = (Button) view.findViewById(R.id.actionBtn);
        }
    }

    /**
     * 搜索高亮
     */
    private void highlightMatch(String str, TextView textView) {

        // Splits the title around the first case-sensitive occurrence of keyword into left,
        // keyword and right parts and colors only the middle; e.g. title "Zen Music" with keyword
        // "Mus" gives "Zen ", "Mus" and "ic". With no match the plain title is set.
        int index = str.indexOf(keyword);
        int end;
        if (index >= 0) {
            String leftString = "";
            String rightString = "";
            String keyString = "";
            if (index == 0) {
                leftString = "";
            } else {
                leftString = str.substring(0, index);
            }
            keyString = keyword;
            // end marks the first character after the match, so the right part is empty when the
            // keyword ends the title.
            end = index + keyword.length();
            rightString = str.substring(end);
            String[] textItems = new String[3];
            textItems[0] = leftString;
            textItems[1] = keyString;
            textItems[2] = rightString;

            // The left and right parts keep the view's current text color, so only the matched
            // part stands out.
            int color = textView.getCurrentTextColor();
            NetworkUtils2.setSpannableText(mContext, textView, textItems,
                    new int[]{color, mContext.getResources().getColor(R.color.zl_app_keyword_highlight), color}, null);
        } else {
            textView.setText(str);
        }
    }

}
