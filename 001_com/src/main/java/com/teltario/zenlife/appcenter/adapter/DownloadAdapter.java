/*
 * Backs a list of download records (DownloadInfo) whose rows show an icon, title, byte progress
 * and a status that follows the record's status code, plus an optional selection checkbox.
 * Selection lives in selectedStates, keyed by file id, and is reset to all-false by the
 * constructor, setList and setShowCheckBox, so each record in the current list gets an entry
 * before getView reads it. The row buttons do not act themselves: the cancel icon hands the record
 * to the listener from setClickListener, and the main button to the one from setActionListener.
 * indexOfFileId lets callers find a record's row to refresh it.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class DownloadAdapter extends BaseListAdapter<DownloadInfo> {
    private ActionListener clickListener;
    private ActionListener actionListener;
    private boolean showCheckBox;
    /**
     * Public so callers can read which records are checked; entries are keyed by getFileId(), so
     * two records with the same file id share one entry.
     */
    public Map<String, Boolean> selectedStates = new HashMap<>();

    public void setShowCheckBox(boolean isShowCheckBox) {
        showCheckBox = isShowCheckBox;
        applySelection(false);
        notifyDataSetChanged();
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setAllSelected(boolean selectAll) {
        applySelection(selectAll);
        notifyDataSetChanged();
    }

    /**
     * Clears the map first, so ids no longer in the list drop out. On a null or empty list it
     * returns without touching the map, which keeps any earlier entries.
     */
    public void applySelection(boolean selectAll) {
        if (null != getList() && getList().size() > 0) {
            selectedStates.clear();
            for (DownloadInfo info : getList()) {
                selectedStates.put(info.getFileId(), selectAll);
            }
        }
    }

    /**
     * Selection is reset after the parent stores the list, so each new record starts unchecked and
     * has the entry that getView's checkbox reads.
     */
    @Override
    public void setList(ArrayList<DownloadInfo> list) {
        super.setList(list);
        applySelection(false);
    }

    public DownloadAdapter(Context context) {
        super(context);
        // If getList() is null or empty at this point the call does nothing, and the map stays
        // empty until setList runs.
        applySelection(false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        DownloadViewHolder2 holder;
        // Holder reuse: a fresh row is inflated and its views looked up once, while a recycled row
        // brings its holder in the tag, so any field not set below keeps the previous record's
        // value.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            rowView = inflater.inflate(R.layout.zl_app_download_item, null);
            holder = new DownloadViewHolder2(rowView);
            rowView.setTag(holder);
        } else {
            holder = (DownloadViewHolder2) rowView.getTag();
        }


        final DownloadInfo info = getList().get(position);
        if (null != info) {
            final PackageManager pm = mContext.getPackageManager();
            String packageName = AppInfoUtils.parsePackageName(info.getFileId());
            // Without an image URL the installed package's icon is shown instead; if no drawable
            // comes back, both icon views keep whatever visibility the row already had.
            if (StringUtils2.isEmpty(info.getImgUrl())) {
                if (!StringUtils2.isEmpty(packageName)) {
                    final Drawable drawable = PackageUtils.getAppIcon(pm, packageName);
                    if (null != drawable) {
                        holder.localIcon.setVisibility(View.VISIBLE);
                        holder.icon.setVisibility(View.GONE);
                        holder.localIcon.setImageDrawable(drawable);
                    }
                }
            } else {
                holder.localIcon.setVisibility(View.GONE);
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setDefaultImageResId(R.drawable.zl_app_default_icon);
                holder.icon.setImageUrl(info.getImgUrl(), ImageCacheManager.getInstance().getRoundImageLoader(true));
            }
            holder.appName.setText(info.getTitle());

            // These three are reset on every bind because the finished case below flips them, and
            // a recycled row could still carry that state.
            holder.downloadLayout.setVisibility(View.VISIBLE);
            holder.appDesc.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.VISIBLE);

            // Byte counts come from the public downloadSize and totalSize fields, each passed
            // through DownloadDirectory.formatSize, while the bar uses the record's percent.
            holder.infoText.setText(String.format("%s/%s", DownloadDirectory.formatSize(info.downloadSize), DownloadDirectory.formatSize(info.totalSize)));
            holder.progressBar.setProgress(info.getDownloadPercent());
            // Status codes other than 0, 1 and 2 match no case, so the status text and button
            // label stay as the recycled row left them.
            switch (info.getStatus()) {
                case 0: // downloading
                    // A zero percent is shown as preparing rather than downloading.
                    holder.statusText.setText(info.getDownloadPercent() == 0L ? R.string.zl_download_prepare
                            : R.string.zl_downloading);
                    holder.actionButton.setText(R.string.zl_app_action_pause);
                    break;
                case 1: // paused
                    // A non-blank error string marks the pause as an interruption rather than a
                    // user pause.
                    holder.statusText.setText(
                            NetworkUtils2.isBlank(info.error) ? R.string.zl_app_action_status_paused :
                                    R.string.zl_interrupt);
                    holder.actionButton.setText(R.string.zl_app_action_continue);
                    break;
                case 2: // finished
                    holder.downloadLayout.setVisibility(View.GONE);
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.appDesc.setVisibility(View.VISIBLE);
                    holder.statusText.setText(R.string.zl_download_done);
                    holder.actionButton.setText(R.string.zl_app_action_run);
                    // Install is offered when the package is missing or the downloaded version is
                    // newer: a download with version code 12 against an installed 10 shows
                    // install, while 10 against 10 keeps the run label.
                    int downVersionCode = AppInfoUtils.parseVersionCode(info.getFileId());
                    if (!PackageUtils.isPackageInstalled(pm, packageName)) {
                        holder.appDesc.setText(R.string.zl_app_action_status_wait_install);
                        holder.actionButton.setText(R.string.zl_app_action_install);
                    } else if (downVersionCode > PackageUtils.getVersionCode(pm, packageName)) {
                        holder.appDesc.setText(R.string.zl_app_action_status_wait_install);
                        holder.actionButton.setText(R.string.zl_app_action_install);
                    } else {
                        holder.appDesc.setText(R.string.zl_app_action_status_installed);
                    }
                    break;
            }
        }
        // The checkbox state is read from selectedStates by this record's file id, so an entry
        // must exist for it.
        holder.checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(selectedStates.get(info.getFileId()));

        // New listeners are attached on each bind so a click reports this position's record; the
        // listener fields are read at click time, so a listener set later still takes effect.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAction(info);
                }
            }
        });
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAction(info);
                }
            }
        });

        return rowView;
    }

    public void setClickListener(ActionListener listener) {
        this.clickListener = listener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    static class DownloadViewHolder2 {
        CheckBox checkBox;
        NetworkImageView icon;
        ImageView localIcon;
        TextView appName;
        TextView appDesc;
        View downloadLayout;
        TextView statusText;
        TextView infoText;
        ProgressBar progressBar;
        ImageView cancelButton;
        Button actionButton;

        private void bindViews(View rootView) {
            checkBox = (CheckBox) rootView.findViewById(R.id.chkSelect);
            icon = (NetworkImageView) rootView.findViewById(R.id.iconIv);
            localIcon = (ImageView) rootView.findViewById(R.id.iconLocalIv);
            appName = (TextView) rootView.findViewById(R.id.appNameTv);
            appDesc = (TextView) rootView.findViewById(R.id.appDesTv);
            downloadLayout = rootView.findViewById(R.id.downloadLayout);
            statusText = (TextView) rootView.findViewById(R.id.downloadStatusTv);
            infoText = (TextView) rootView.findViewById(R.id.downloadInfoTv);
            progressBar = (ProgressBar) rootView.findViewById(R.id.downloadingPb);
            cancelButton = (ImageView) rootView.findViewById(R.id.cancelBtn);
            actionButton = (Button) rootView.findViewById(R.id.actionBtn);
        }

        DownloadViewHolder2(View view) {
            bindViews(view);
        }
    }

    public interface ActionListener {
        void onAction(final DownloadInfo currentInfo);
    }

    /**
     * Linear, case-insensitive search over the current list that returns -1 when nothing matches
     * or the list is empty; fileId must not be null because it is the receiver of
     * equalsIgnoreCase.
     */
    public int indexOfFileId(String fileId) {
        if (getList().size() > 0) {
            for (int i = 0; i < getList().size(); i++) {
                if (fileId.equalsIgnoreCase(getList().get(i).getFileId())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
