/*
 * Lists finished downloads, each row showing a category icon, a title, a subtitle or description
 * line and a menu button. The menu turns the DownloadInfo into a ZLItem and shows the deletable
 * action set in a GridActionSheet. Delete goes back to the owner through DownloadedActionListener.
 * Any other action starts directly, with the whole list as context. No menu choice runs until
 * setActionListener has supplied a listener.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import will.common.download.models.DownloadInfo;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class DownloadedInfoAdapter extends BaseListAdapter<DownloadInfo> {

    public interface DownloadedActionListener {
        void onAction(DownloadInfo info);
    }
    private DownloadedActionListener actionListener;
    public DownloadedInfoAdapter(Context context) {
        super(context);
    }

    public void setActionListener(DownloadedActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final DownloadedViewHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_downloadinfo_lv_item, null);
            holder = new DownloadedViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (DownloadedViewHolder) row.getTag();
        }

        final DownloadInfo downloadInfo = getList().get(position);
        // Null entries are skipped, and a recycled row then keeps showing whatever it last
        // displayed.
        if (downloadInfo != null) {

            holder.titleView.setText(downloadInfo.getTitle());

            // No remote image is used here: the empty URL makes the view fall back to its default,
            // which is the icon picked for the download's type.
            holder.icon.setDefaultImageResId(AppState.getCategoryIcon(downloadInfo.getType()));
            holder.icon.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));

            // Subtitle wins over description. When both are empty the line is not touched, so a
            // recycled row keeps its earlier text.
            if (!TextUtils.isEmpty(downloadInfo.getSubtitle()))
                holder.descView.setText(downloadInfo.getSubtitle());
            else if (!TextUtils.isEmpty(downloadInfo.getDesc())) {
                holder.descView.setText(downloadInfo.getDesc());
            }
            holder.menuButton.setVisibility(View.VISIBLE);

            holder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ZLItem is built on each click, from the DownloadInfo captured when the
                    // row was bound.
                    final ZLItem zlItem = ZlDownloadHelper.fromDownloadInfo(downloadInfo);
                    final ArrayList<ActionItem> actionItems = ActionItem.getDeletableItems(zlItem);
                    GridActionSheet.show(mContext, null, actionItems,
                            new GridActionSheet.OnItemSelectListener() {
                                @Override
                                public void onSelect(int position) {
                                    ActionItem action = actionItems.get(position);
                                    // The listener check wraps both branches, so without a
                                    // listener even non-delete actions are ignored.
                                    if (actionListener != null) {
                                        if (action.titleRes == R.string.zl_action_delete)
                                            actionListener.onAction(downloadInfo);
                                        else {
                                            // Every entry of the adapter's current list is
                                            // converted, so the started action gets the full set
                                            // of downloads along with the chosen item.
                                            ZLActivityManager.startAction(mContext, action.titleRes, zlItem, ZlDownloadHelper.fromDownloadInfos(getList()));
                                        }
                                    }
                                }
                            }, null);
                }
            });
        }

        return row;
    }

    /**
     * Holds the row's child views for reuse across recycled rows.
     */
    static class DownloadedViewHolder {
        NetworkImageView icon;
        TextView titleView;
        TextView descView;
        ImageButton menuButton;
        private void bindViews(View view) {
            icon    = (NetworkImageView)view.findViewById(R.id.iconIv);
            titleView      = (TextView)view.findViewById(R.id.titleTv);
            descView      = (TextView)view.findViewById(R.id.descTv);
            menuButton = (ImageButton)view.findViewById(R.id.menuBtn);
        }
        DownloadedViewHolder(View view) {
            bindViews(view);
        }
    }
}
