/*
 * Lists installed applications, each row showing icon, label, version and APK size read through
 * PackageUtils, with an uninstall button that passes the ApplicationInfo to the registered
 * ActionListener. An optional checkbox column is driven by selectedStates, keyed by row position.
 * The constructor, setList, setShowCheckBox and setAllSelected fill that map for every index of
 * the current list.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.utils.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import will.common.download.constants.DownloadDirectory;
import will.utils.widget.BaseListAdapter;

public class InstalledAppAdapter extends BaseListAdapter<ApplicationInfo> {
    private ActionListener actionListener;
    private boolean showCheckBox;
    /**
     * Keyed by list position, so a check stays with the index, not the app, when the list changes.
     */
    public Map<Integer, Boolean> selectedStates = new HashMap<>();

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
     * Overwrites entries 0 to size-1 without clearing, so after a shorter list is set, keys past
     * its end keep their old values; a null or empty list leaves the map untouched.
     */
    private void applySelection(boolean selectAll) {
        if (null != getList() && getList().size() > 0) {
            for (int i = 0; i < getList().size(); i++) {
                selectedStates.put(i, selectAll);
            }
        }
    }

    @Override
    public void setList(ArrayList<ApplicationInfo> list) {
        super.setList(list);
        applySelection(false);
    }

    public InstalledAppAdapter(Context context) {
        super(context);
        applySelection(false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        InstalledViewHolder holder = null;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            rowView = inflater.inflate(R.layout.zl_app_installed_item, null);
            holder = new InstalledViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (InstalledViewHolder) rowView.getTag();
        }

        final ApplicationInfo appInfo = getList().get(position);
        if (null != appInfo) {
            final PackageManager pm = mContext.getPackageManager();
            holder.icon.setImageDrawable(PackageUtils.getAppIcon(pm, appInfo.packageName));
            holder.appName.setText(PackageUtils.getAppLabel(pm, appInfo.packageName));
            // Version name and formatted APK size are filled into the zl_app_verion_size_desc
            // format string.
            holder.appDesc.setText(String.format(mContext.getString(R.string.zl_app_verion_size_desc),
                    PackageUtils.getVersionName(pm, appInfo.packageName),
                    DownloadDirectory.formatSize(PackageUtils.getApkSize(appInfo))));
            holder.actionButton.setText(R.string.zl_app_action_uninstall);
            // The listener field is read at click time, so one set after the rows were bound still
            // gets the click; with none set the click does nothing.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAction(appInfo);
                    }
                }
            });
        }
        holder.checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // Relies on applySelection having put an entry for this position.
        holder.checkBox.setChecked(selectedStates.get(position));
        return rowView;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onAction(final ApplicationInfo appInfo);
    }

    static class InstalledViewHolder {
        CheckBox checkBox;
        ImageView icon;
        TextView appName;
        TextView appDesc;
        Button actionButton;

        private void bindViews(View rootView) {
            checkBox = (CheckBox) rootView.findViewById(R.id.chkSelect);
            icon = (ImageView) rootView.findViewById(R.id.iconIv);
            appName = (TextView) rootView.findViewById(R.id.appNameTv);
            appDesc = (TextView) rootView.findViewById(R.id.appDesTv);
            actionButton = (Button) rootView.findViewById(R.id.actionBtn);
        }

        InstalledViewHolder(View view) {
            bindViews(view);
        }
    }
}
