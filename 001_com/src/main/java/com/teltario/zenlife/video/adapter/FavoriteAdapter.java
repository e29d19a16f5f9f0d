/*
 * Binds favorite videos to list rows and, in edit mode, tracks which ones the user has ticked.
 * getView fills a recycled row through a FavoriteHolder, picks a thumbnail and wires two click
 * paths: a row click toggles the checkbox when it is showing and otherwise launches the video,
 * while a direct checkbox click only updates the selection. The selection lives in selectedIds,
 * apart from the views, so each bind rebuilds the checkbox state from it. toggleEditMode and
 * resetSelection change this shared state and call notifyDataSetChanged so that visible rows are
 * bound again.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.video.FavoriteModel;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.video.data.JasonVideoImage;
import com.teltario.zenlife.video.util.VideoLauncher;

import java.util.ArrayList;

import will.utils.widget.BaseListAdapter;
import will.utils.network.images.ImageCacheManager;

public class FavoriteAdapter extends BaseListAdapter<FavoriteModel> {

    /**
     * Sets checkbox visibility on every bind; the row click handler then reads that visibility
     * rather than this flag.
     */
    boolean editMode = false;
    /**
     * Fixed at construction; it picks the type passed to the launcher, -1 for live and VIDEO_TYPE
     * otherwise.
     */
    boolean isLive;
    /**
     * Ids are stored as strings ("" + id), so contains and remove compare by string equality, and
     * remove drops one matching entry.
     */
    ArrayList<String> selectedIds = new ArrayList<String>();

    public FavoriteAdapter(Context context, boolean isLive) {
        super(context);
        this.isLive = isLive;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final FavoriteHolder holder;

        // Only a fresh row is inflated and has its child views looked up; a recycled row brings
        // its holder back through its tag.
        if (row == null) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            row = mInflater.inflate(R.layout.favorite_list_item, null);

            holder = new FavoriteHolder();
            holder.titleView = (TextView) row.findViewById(R.id.tv_title);
            holder.descView = (TextView) row.findViewById(R.id.tv_desc);
            holder.timesView = (TextView) row.findViewById(R.id.tv_times);
            holder.thumbView = (ZLNetworkImageView) row.findViewById(R.id.iv_image);
            holder.checkBox = (CheckBox) row.findViewById(R.id.selectBtn);

            row.setTag(holder);
        } else {
            holder = (FavoriteHolder) row.getTag();
        }

        final FavoriteModel favorite = this.mList.get(position);
        // Each bind first loads an empty URL, so a recycled row gets a load call of its own even
        // when no image below matches.
        holder.thumbView.loadImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));

        // Only the first image whose ratio field is 4 is used; the loop stops there.
        for (JasonVideoImage image : favorite.getImages()) {
            if (image.ratio == 4) {
                holder.thumbView.loadImageUrl(image.url, ImageCacheManager.getInstance().getImageLoader(true));
                break;
            }
        }
        holder.titleView.setText(favorite.getShortName());
        holder.descView.setText(favorite.getDetail());
        holder.timesView.setText(favorite.getPlayTimes());
        holder.checkBox.setVisibility(this.editMode ? View.VISIBLE : View.GONE);

        final FavoriteHolder holderRef = holder;
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is read when the click happens, so the handler follows the edit mode
                // of the latest bind, not the one in force when the listener was made.
                if (holderRef.checkBox.getVisibility() == View.VISIBLE) {
                    holderRef.checkBox.setChecked(!holderRef.checkBox.isChecked());
                    if (holderRef.checkBox.isChecked()) {
                        selectedIds.add("" + favorite.getId());
                    } else {
                        selectedIds.remove("" + favorite.getId());
                    }
                } else {

                    VideoLauncher.openVideoWithType(mContext, favorite.getRelId(), isLive ? -1 : VideoLauncher.VIDEO_TYPE);
                }
            }
        });

        // A recycled checkbox keeps the previous item's state, so it is reset from selectedIds on
        // every bind; setChecked does not fire the click listener set below.
        holder.checkBox.setChecked(selectedIds.contains("" + favorite.getId()));

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderRef.checkBox.isChecked()) {
                    selectedIds.add("" + favorite.getId());
                } else {
                    selectedIds.remove("" + favorite.getId());
                }
            }
        });
        return row;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Selects every model in modelList and drops the old selection; outside edit mode, or for an
     * empty list, it does nothing and does not refresh.
     */
    public void resetSelection(@NonNull ArrayList<FavoriteModel> modelList) {
        if (this.editMode && modelList.size() > 0) {
            this.selectedIds.clear();
            for (FavoriteModel favoriteModel : modelList) {
                this.selectedIds.add("" + favoriteModel.getId());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Flipping the mode keeps selectedIds, so earlier ticks show again when edit mode returns.
     */
    public void toggleEditMode() {
        this.editMode = !this.editMode;
        notifyDataSetChanged();
    }

    public final class FavoriteHolder {
        public TextView titleView;
        public TextView descView;
        public TextView timesView;
        public ZLNetworkImageView thumbView;
        CheckBox checkBox;
    }
}
