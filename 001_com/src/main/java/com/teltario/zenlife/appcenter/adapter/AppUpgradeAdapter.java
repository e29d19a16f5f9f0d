/*
 * Renders rows for apps with an available update, each showing the installed app's icon, its title
 * and an action button. Rows whose ZlAppInfo carries a DownloadInfo show a progress section driven
 * by its status; the rest show version and size text. Button taps go to the OnAppActionListener
 * set by the owner. findPositionById locates a row by the file id that AppInfoUtils.createFileId
 * builds for each item.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;

import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.BaseListAdapter;

public class AppUpgradeAdapter extends BaseListAdapter<ZlAppInfo> {
    private OnAppActionListener actionListener;

    public AppUpgradeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row and the ViewHolder in its tag, inflating and tagging a new row
        // only when none is given.
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_app_upgrade_item, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        final ZlAppInfo appInfo = getList().get(position);
        PackageManager pm = mContext.getPackageManager();
        // The icon is read from the installed package; without a package name the default icon is
        // used.
        if (!StringUtils2.isEmpty(appInfo.getPackageName())) {
            holder.icon.setImageDrawable(PackageUtils.getAppIcon(pm, appInfo.getPackageName()));
        }else{
            holder.icon.setImageResource(R.drawable.zl_app_default_icon);
        }
        holder.title.setText(appInfo.getTitle());
        DownloadInfo downloadInfo = appInfo.getDownloadInfo();
        if (downloadInfo != null) {
            // Text size, section visibility and texts are set in both branches because a recycled
            // row may still show another app's state.
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.zl_title_action_textsize));
            holder.descLayout.setVisibility(View.GONE);
            holder.downloadLayout.setVisibility(View.VISIBLE);
            // Shows downloaded and total sizes, which status 2 replaces with the app's full size.
            holder.downloadInfoText.setText(String.format("%s/%s",
                    DownloadDirectory.formatSize(downloadInfo.downloadSize),
                    DownloadDirectory.formatSize(downloadInfo.totalSize)));

            holder.downloadProgress.setProgress(downloadInfo.getDownloadPercent());
            switch (downloadInfo.getStatus()) {
                case 0:
                    holder.downloadStatusText.setText(downloadInfo.getDownloadPercent() == 0
                            ? R.string.zl_download_prepare : R.string.zl_downloading);
                    holder.downloadStatusText.setText(R.string.zl_downloading);
                    holder.actionButton.setText(R.string.zl_app_action_pause);
                    break;
                case 1:
                    // Status 1 shows the paused label when the error is blank and the interrupted
                    // label otherwise; the button then offers to continue.
                    holder.downloadStatusText.setText(NetworkUtils2.isBlank(downloadInfo.error) ?
                            R.string.zl_app_action_status_paused : R.string.zl_interrupt);
                    holder.actionButton.setText(R.string.zl_app_action_continue);
                    break;
                case 2:
                    // Status 2 fills the bar and offers the update action for the finished
                    // download.
                    holder.downloadInfoText.setText(DownloadDirectory.formatSize(appInfo.getBytes()));
                    holder.downloadProgress.setProgress(100);
                    holder.downloadStatusText.setText(R.string.zl_app_action_status_downloaded);
                    holder.actionButton.setText(R.string.zl_app_action_update);
                    break;
            }
        } else {
            holder.descLayout.setVisibility(View.VISIBLE);
            holder.downloadLayout.setVisibility(View.GONE);
            String size = DownloadDirectory.formatSize(appInfo.getBytes());
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.zl_title_action_textsize));
            holder.metricsText.setText(String.format(mContext.getResources().getString(R.string.zl_app_verion_size_desc),
                    appInfo.getVersionName(), size));
            holder.descText.setVisibility(View.GONE);
            holder.actionButton.setText(R.string.zl_app_action_update);
        }

        // A new listener is attached on each bind, so a recycled button acts on the app now at
        // this position; taps do nothing until setActionListener is called.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onAppAction(appInfo);
                }
            }
        });
        return row;
    }

    public void setActionListener(OnAppActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Compares each item's createFileId with id, ignoring case, and returns the first matching
     * index, or -1 when nothing matches or the list is empty.
     */
    public int findPositionById(String id) {
        if (getList().size() > 0) {
            for (int i=0; i < getList().size(); i++) {
                String fieldId = AppInfoUtils.createFileId(getList().get(i));
                if (fieldId.equalsIgnoreCase(id)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Holds a row's child views, looked up once per inflated row so later binds skip findViewById.
     */
    static class ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout descLayout;
        TextView metricsText;
        TextView descText;
        View downloadLayout;
        TextView downloadStatusText;
        TextView downloadInfoText;
        ProgressBar downloadProgress;
        Button actionButton;

        public ViewHolder(View row) {
            icon = (ImageView) row.findViewById(R.id.iconIv);
            title = (TextView) row.findViewById(R.id.appNameTv);
            descLayout = (LinearLayout)row.findViewById(R.id.appDescLayout);
            metricsText = (TextView) row.findViewById(R.id.appMetricsTv);
            descText = (TextView) row.findViewById(R.id.appDesTv);
            downloadLayout = row.findViewById(R.id.downloadLayout);
            downloadStatusText = (TextView) row.findViewById(R.id.downloadStatusTv);
            downloadInfoText = (TextView) row.findViewById(R.id.downloadInfoTv);
            downloadProgress = (ProgressBar) row.findViewById(R.id.downloadingPb);
            actionButton = (Button) row.findViewById(R.id.actionBtn);
        }
    }

    /**
     * Receives the app whose row's action button was tapped.
     */
    public interface OnAppActionListener {
        void onAppAction(ZlAppInfo appInfo);
    }
}
