/*
 * Binds each ZlAppInfo in the adapter's list to a horizontal app row. The row shows either a
 * description view or a download-progress view, chosen from the app's DownloadInfo, and the main
 * button's label and background are then settled through a fixed chain of overrides. Row widgets
 * are looked up once into an AppViewHolder kept in the view's tag, so every widget state must be
 * set again on each bind of a recycled row. Callers can plug in an OnActionClickListener for the
 * main button and can set a keyword, which highlightKeyword colors inside titles. getPositionById
 * maps a file id back to a list index so a single row can be located.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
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
import com.teltario.zenlife.appcenter.activity.ZLAppPreKdActivity;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;

import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class AppListAdapter extends BaseListAdapter<ZlAppInfo> {

    /**
     * Receives the row's ZlAppInfo when the main button is tapped; while null, taps on that button
     * do nothing.
     */
    private OnActionClickListener actionListener;
    /**
     * When true, rows show a version-and-size line with the larger title size and hide the
     * tagline; when false, they show size and download count plus the tagline.
     */
    private boolean showVersionDesc = false;
    /**
     * Search text to highlight in titles; null or empty means titles are shown plain.
     */
    private String keyword;

    public AppListAdapter(Context context) {
        super(context);
    }

    public AppListAdapter(Context context, boolean showDesc) {
        super(context);
        this.showVersionDesc = showDesc;
    }

    public void setActionListener(OnActionClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        View view = convertView;
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            view = layoutInflater.inflate(R.layout.zl_app_hor_item, null);
            holder = new AppViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AppViewHolder) view.getTag();
        }

        final ZlAppInfo appInfo = getList().get(position);
        // Placeholder shown while the icon URL loads or when no icon loads.
        holder.iconIv.setDefaultImageResId(R.drawable.zl_app_default_icon);

        // Uses the first icon entry whose type is "icon", compared ignoring case, and stops
        // looking after it.
        boolean imgFound = false;
        if (appInfo.getZlAppIcons() != null) {
            for (ZlAppIcon appIcon : appInfo.getZlAppIcons()) {
                if (appIcon.getType().equalsIgnoreCase("icon")) {
                    holder.iconIv.setImageUrl(appIcon.getUrl(), ImageCacheManager.getInstance().getRoundImageLoader(true));
                    imgFound = true;
                    break;
                }
            }
        }

        // This fallback means setImageUrl runs on every bind, so a recycled row is always given a
        // new URL rather than keeping the previous app's one.
        if (!imgFound) {
            holder.iconIv.setImageUrl("", ImageCacheManager.getInstance().getRoundImageLoader(true));
        }

        // An app counts as cloud when its type alias is "web"; this flag later hides the metrics
        // line and forces the Run label.
        boolean isCloud = false;
        if (appInfo.getZlAppType() != null) {
            isCloud = appInfo.getZlAppType().getAlias().equalsIgnoreCase("web");
            holder.iconCloudIv.setVisibility(isCloud ? View.VISIBLE : View.GONE);
        }

        if (StringUtils2.isEmpty(keyword)) {
            holder.appNameTv.setText(appInfo.getTitle());
        } else {
            highlightKeyword(appInfo.getTitle(), holder.appNameTv);
        }

        // A null DownloadInfo or status 2 takes the idle path with description text; any other
        // status takes the progress path.
        DownloadInfo downloadInfo = appInfo.getDownloadInfo();
        if (downloadInfo == null || downloadInfo.getStatus() == 2) {

            Log.d("", "appInfo " + appInfo.getTitle() + ">>getGameId>>" + appInfo.getGameId());

            // The secondary button is offered only for apps with a non-zero game id, since its
            // click passes that id on.
            if (appInfo.getGameId() == 0) {
                holder.actionBtnX.setVisibility(View.GONE);
            } else {
                holder.actionBtnX.setVisibility(View.VISIBLE);
            }

            holder.appDescLayout.setVisibility(View.VISIBLE);
            holder.downloadLayout.setVisibility(View.GONE);
            String fileSize = DownloadDirectory.formatSize(appInfo.getBytes());
            if (showVersionDesc) {
                holder.appNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.zl_title_action_textsize));

                // The format string receives the version name first, then the formatted file size.
                String desc = String.format(mContext.getResources().getString(R.string.zl_app_verion_size_desc), appInfo.getVersionName(), fileSize);
                holder.appMetricsTv.setText(desc);
                holder.appDesTv.setVisibility(View.GONE);
            } else {
                holder.appNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.zl_option_textsize));

                // The format string receives the file size first, then the download count.
                String desc = String.format(mContext.getResources().getString(R.string.zl_app_metric_desc), fileSize, appInfo.getDownloadCountStr());
                holder.appMetricsTv.setText(desc);

                if (!StringUtils2.isEmpty(appInfo.getTagline())) {
                    holder.appDesTv.setVisibility(View.VISIBLE);
                    holder.appDesTv.setText(Html.fromHtml(appInfo.getTagline()));
                } else {
                    holder.appDesTv.setVisibility(View.GONE);
                }

                // cloud app, hide metrics info
                if (isCloud) {
                    holder.appMetricsTv.setVisibility(View.GONE);
                } else {
                    holder.appMetricsTv.setVisibility(View.VISIBLE);
                }
            }

            holder.actionBtn.setText(R.string.zl_app_action_install);
            if(downloadInfo!=null&&downloadInfo.getStatus() == 2){
                holder.actionBtn.setText(R.string.zl_app_action_install);
            }
            // Apps with a point value show the points background and the reward instead of
            // Install; for example, a point value of 50 gives the text "    +50".
            if (appInfo.getPoint() > 0) {
                holder.actionBtn.setBackgroundResource(R.drawable.zl_point_img_zenbi_n);
                holder.actionBtn.setText("    +" + appInfo.getPoint());
            } else {
                holder.actionBtn.setBackgroundResource(R.drawable.zl_ic_btn_solid_green_n);
                holder.actionBtn.setText(R.string.zl_app_action_install);
            }
        } else {
            // Progress path: the download layout replaces the description, and the title uses the
            // larger size.
            holder.appNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.zl_title_action_textsize));
            holder.appDescLayout.setVisibility(View.GONE);
            holder.downloadLayout.setVisibility(View.VISIBLE);

            String downloadedStr = DownloadDirectory.formatSize(downloadInfo.downloadSize);
            String totalSize = DownloadDirectory.formatSize(downloadInfo.totalSize);
            holder.downloadInfoTv.setText(String.format("", downloadedStr, totalSize));
            holder.downloadingPb.setProgress(downloadInfo.getDownloadPercent());

            // Status 0 shows a running download with Pause; status 1 shows Paused when the error
            // is blank, or otherwise the interrupted message, with Continue. Statuses other than 0
            // and 1 set neither text here.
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
            }
            holder.actionBtnX.setVisibility(View.GONE);
            holder.actionBtn.setBackgroundResource(R.drawable.zl_btn_solid_green_selector);
        }

        // The three checks below run in order, and each later one overwrites the button, so cloud
        // wins over update, update over installed, and installed over the download state. For
        // example, an installed app that can be updated shows Update.
        if (appInfo.isInstalled()) {
            holder.actionBtn.setText(R.string.zl_app_action_run);
            holder.actionBtnX.setVisibility(View.GONE);
            holder.actionBtn.setBackgroundResource(R.drawable.zl_btn_solid_green_selector);
        }

        if (appInfo.canUpdate()) {
            holder.actionBtn.setText(R.string.zl_app_action_update);
            holder.actionBtnX.setVisibility(View.GONE);
            holder.actionBtn.setBackgroundResource(R.drawable.zl_btn_solid_green_selector);
        }

        if (isCloud) {
            holder.actionBtn.setText(R.string.zl_app_action_run);
            holder.actionBtnX.setVisibility(View.GONE);
            holder.actionBtn.setBackgroundResource(R.drawable.zl_btn_solid_green_selector);
        }

        // A new listener is attached on every bind so that it captures this row's appInfo, not the
        // one a recycled view showed before.
        holder.actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onActionClick(appInfo);
                }
            }
        });

        // Opens ZLAppPreKdActivity with the game id, the same value that decided whether this
        // button is visible.
        holder.actionBtnX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ZLAppPreKdActivity.class);

                Log.d("", "actionBtnX Start ZLAppPreKdActivity By id>>" + appInfo.getId());
                intent.putExtra(ZLAppPreKdActivity.EXTRA_APP_ID, appInfo.getGameId());
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Scans the list in order and returns the index of the first item whose
     * AppInfoUtils.createFileId equals Id, ignoring case. Returns -1 when nothing matches or the
     * list is empty.
     */
    public int getPositionById(String Id) {
        if (getList().size() > 0) {
            for (int i = 0; i < getList().size(); i++) {
                String fieldID = AppInfoUtils.createFileId(getList().get(i));
                if (fieldID.equalsIgnoreCase(Id))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Splits the title at the first case-sensitive match of keyword and colors the three parts,
     * with the current text color on either side of the highlight color. For example, "Photo
     * Editor" with keyword "Edit" gives "Photo ", "Edit" and "or". With no match, the title is set
     * plain.
     */
    private void highlightKeyword(String name, TextView appNameTv) {
        int position = name.indexOf(keyword);
        if (position >= 0) {
            String before = position == 0 ? "" : name.substring(0, position);
            final String highlight = keyword;
            String after = name.substring(position + keyword.length());
            String[] values = new String[]{before, highlight, after};
            int color = appNameTv.getCurrentTextColor();
            NetworkUtils2.setSpannableText(mContext, appNameTv, values,
                    new int[]{color, mContext.getResources().getColor(R.color.zl_app_keyword_highlight), color}, null);
        } else {
            appNameTv.setText(name);
        }
    }

    /**
     * Caches the row's child views so that findViewById runs only when a row is inflated.
     */
    static class AppViewHolder {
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
        Button actionBtn;
        Button actionBtnX;

        public AppViewHolder(View view) {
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

            actionBtn = (Button) view.findViewById(R.id.actionBtn);
            actionBtnX = (Button) view.findViewById(R.id.actionBtnX);
        }
    }

    /**
     * Callback for the main action button; it receives the bound app whatever the button's label
     * is (Install, Pause, Continue, Run or Update).
     */
    public interface OnActionClickListener {
        void onActionClick(ZlAppInfo appInfo);
    }
}
