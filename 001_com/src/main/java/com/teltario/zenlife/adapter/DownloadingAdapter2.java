/*
 * Lists downloads still in progress, each row showing a combined title, size progress, a status
 * line and an action menu. getView fills each row from its DownloadInfo. Progress and sizes appear
 * only once the total size is known, and the status text depends on the status code, the error
 * text and the percent done. The menu converts the entry to a ZLItem and shows the actions from
 * ActionItem.getCommonDeleteItems. Delete goes to DownloadingActionListener if one is set. Other
 * actions start through ZLActivityManager with the whole list, whether or not a listener exists.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.actionsheet.ActionItem;
import com.teltario.zenlife.ui.actionsheet.GridActionSheet;
import com.teltario.zenlife.utils.ZlDownloadHelper;

import java.util.ArrayList;

import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class DownloadingAdapter2 extends BaseListAdapter<DownloadInfo> {
    public interface DownloadingActionListener {
        void onAction(DownloadInfo info);
    }
    private DownloadingActionListener actionListener;

    public DownloadingAdapter2(Context context) {
        super(context);
    }

    public void setActionListener(DownloadingActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final DownloadingViewHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_downloading_lv_item, null);
            holder = new DownloadingViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (DownloadingViewHolder) row.getTag();
        }

        final DownloadInfo downloadInfo = getList().get(position);
        if (downloadInfo != null) {

            // Joins title and description with a dash, or shows the title alone: "Song" with
            // description "Live" becomes "Song-Live", and with an empty description just "Song".
            holder.titleView.setText(String.format("%s%s",
                    downloadInfo.getTitle(), !TextUtils.isEmpty(downloadInfo.getDesc()) ?
                    "-" + downloadInfo.getDesc() : ""));

            holder.icon.setDefaultImageResId(AppState.getCategoryIcon(downloadInfo.getType()));
            // The empty URL keeps only the default image, which is the icon for the download's
            // type.
            holder.icon.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));

            holder.menuButton.setVisibility(View.VISIBLE);

            holder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ZLItem zlItem = ZlDownloadHelper.fromDownloadInfo(downloadInfo);
                    final ArrayList<ActionItem> actionItems = ActionItem.getCommonDeleteItems(zlItem);

                    GridActionSheet.show(mContext, null, actionItems,
                            new GridActionSheet.OnItemSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    ActionItem action = actionItems
                                            .get(position);
                                    // Only delete depends on the listener; other actions start
                                    // even when none is set.
                                    if (action.titleRes == R.string.zl_action_delete) {
                                        if (actionListener != null) {
                                            actionListener.onAction(downloadInfo);
                                        }
                                    } else {
                                        ZLActivityManager.startAction(
                                                mContext, action.titleRes, zlItem, ZlDownloadHelper.fromDownloadInfos(getList()));
                                    }

                                }
                            }, null);

                }
            });

            // Read once and used both for the bar and for choosing between the preparing and
            // downloading texts.
            final int percent = downloadInfo.getDownloadPercent();

            // A total of zero or less means the size is not known yet, so the bar and the size
            // text are both hidden. Once it is known, the text shows the two formatted sizes
            // joined by a slash, for example downloaded over total, and the bar shows the percent
            // from getDownloadPercent.
            if (downloadInfo.totalSize > 0) {
                holder.downloadInfoView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(percent);
                holder.downloadInfoView.setText(String.format("%s/%s",
                        DownloadDirectory.formatSize(downloadInfo.downloadSize),
                        DownloadDirectory.formatSize(downloadInfo.totalSize)));
            } else {
                holder.downloadInfoView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }

            // status 1: paused; an error message means the download was interrupted
            if (downloadInfo.getStatus() == 1) {
                holder.statusView.setText(NetworkUtils2.isBlank(downloadInfo.error) ?  R.string.zl_paused : R.string.zl_interrupt);
            } else {
                // Any status other than 1 counts as active: 0 percent reads as preparing, and
                // anything above reads as downloading.
                holder.statusView.setText(percent == 0 ?  R.string.zl_download_prepare : R.string.zl_downloading);
            }
        }

        return row;
    }

    /**
     * Caches the row's child views, including the progress bar and status text, for recycled rows.
     */
    static class DownloadingViewHolder {
        NetworkImageView icon;
        TextView titleView;
        ProgressBar progressBar;
        TextView statusView;
        ImageButton menuButton;
        TextView downloadInfoView;
        private void bindViews(View view) {
            icon    = (NetworkImageView)view.findViewById(R.id.iconIv);
            titleView      = (TextView)view.findViewById(R.id.titleTv);
            progressBar = (ProgressBar)view.findViewById(R.id.downloadingPb);
            menuButton = (ImageButton)view.findViewById(R.id.menuBtn);
            statusView = (TextView)view.findViewById(R.id.statusTv);
            downloadInfoView = (TextView)view.findViewById(R.id.downloadInfoTv);
        }
        DownloadingViewHolder(View view) {
            bindViews(view);
        }
    }
}
