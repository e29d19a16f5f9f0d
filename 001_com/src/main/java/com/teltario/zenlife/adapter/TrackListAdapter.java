/*
 * Lists tracked albums and items. Each row shows title, poster, time, description, click count and
 * owner, with a menu of actions and an optional multi-select mode. A long press enters selection
 * mode and shows the checkboxes. After that, row clicks toggle the track's id in selectedIds
 * instead of opening the item. Selection survives row recycling because each bind reapplies the
 * checkbox state from selectedIds. Callers learn of entry into selection mode through
 * SelectionListener and read the chosen ids with getSelectedIds.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.ZLTrack;
import com.teltario.zenlife.ui.actionsheet.ActionItem;
import com.teltario.zenlife.ui.actionsheet.GridActionSheet;
import com.google.gson.Gson;

import java.util.ArrayList;

import will.utils.DateUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class TrackListAdapter extends BaseListAdapter<ZLTrack> {
	/**
	 * True while in selection mode. It controls checkbox visibility and what a row click does.
	 */
	private boolean checkBoxVisible;
	private int selectedPosition = -1;
	private boolean showCheckBoxes;
	private boolean allSelected;
	/**
	 * Holds track ids rather than positions, so a selection stays attached to its track.
	 * getSelectedIds returns this same list, so changes made by a caller affect the adapter.
	 */
	private ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	private SelectionListener selectionListener;
	public interface SelectionListener{
		void onSelectionChanged();
	}

	public TrackListAdapter(Context context) {
		super(context);
	}



	/**
	 * Triggers notifyDataSetChanged so every visible row rebinds with the new checkbox visibility.
	 */
	public void setCheckBoxVisible(boolean isShowCheckBox) {
		checkBoxVisible = isShowCheckBox;
		notifyDataSetChanged();
	}

	public Boolean getCheckBoxVisible() {
		return checkBoxVisible;
	}

	public void setAllSelected(boolean selectAll) {
		this.allSelected = selectAll;
		this.notifyDataSetChanged();
	}
	public ArrayList<Integer> getSelectedIds(){
		return selectedIds;
	}

	public void setShowFlag(boolean show) {
		showCheckBoxes = show;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TrackViewHolder trackViewHolder;
		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_track_lv_item, null);
			trackViewHolder = new TrackViewHolder(row);
			row.setTag(trackViewHolder);
		} else {
			trackViewHolder = (TrackViewHolder) row.getTag();
		}

		
		final ZLTrack zlTrack = getList().get(position);
		if (zlTrack != null) {

			ZLInfo zlInfo = null;
			// getItemType() must not be null. Any type other than album is parsed as ZLItem, and a
			// new Gson is created on every bind.
			if (zlTrack.getItemType().equals("album")) {
				zlInfo = new Gson().fromJson(zlTrack.getContent(), ZLAlbum.class);
			} else {
				zlInfo = new Gson().fromJson(zlTrack.getContent(), ZLItem.class);
			}
			final ZLInfo info = zlInfo;

			trackViewHolder.title.setText(zlTrack.getTitle());
			trackViewHolder.poster.setDefaultImageResId(AppState.nextPosterResId());
			// getTime() holds seconds. The 1000L factor makes the product a long, so values above
			// about 2.1 million seconds don't overflow int when converted to milliseconds.
			trackViewHolder.time.setText(DateUtils2.formatTimestamp(zlTrack.getTime() * 1000L, "yyyy/MM/dd, HH:mm"));
			
			trackViewHolder.poster.setImageUrl(zlTrack.getPoster(),ImageCacheManager.getInstance().getImageLoader(true));
			
			if (!TextUtils.isEmpty(zlTrack.getDesc()))
				trackViewHolder.subtitle.setText(zlTrack.getDesc());
			else 
				trackViewHolder.subtitle.setText("");
			// if clicks
			if (info.getClicks() > 0) {
				trackViewHolder.clicks.setVisibility(View.VISIBLE);
				trackViewHolder.clicks.setText(String.valueOf(info.getClicks()));
			} else {
				trackViewHolder.clicks.setVisibility(View.GONE);
			}

			// if owner and album
			if (info.getOwner() != null && ("album".equals(zlTrack.getType()) || "ablums".equals(zlTrack.getType()))) {
				trackViewHolder.user.setVisibility(View.VISIBLE);
				trackViewHolder.user.setText(info.getOwner());
			} else {
				trackViewHolder.user.setVisibility(View.GONE);
			}

			// handle menu button
			final TrackViewHolder rowHolder = trackViewHolder;

			// The listener captures position at bind time. Delete removes the track from the
			// database, then from the list at that position, and then refreshes.
			trackViewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final ArrayList<ActionItem> items = ActionItem.getActionItems(info);
					GridActionSheet.show(mContext, null, items, new GridActionSheet.OnItemSelectListener() {
						@Override
						public void onSelect(int which) {
							ActionItem actionItem = items.get(which);
							if (R.string.zl_action_delete == actionItem.titleRes) {
								ZenLifeDatabase.deleteTrack(zlTrack.getId());
								ArrayList<ZLTrack> tracks = getList();
								if (tracks != null && tracks.size() > 0) {
									tracks.remove(position);
									notifyDataSetChanged();
								}
							} else {
								ZLActivityManager.startAction(mContext, actionItem.titleRes, info, null);
							}
						}
					}, null);
				}
			});

			// When selection mode is off, the checkbox keeps its old state but is hidden below.
			if(checkBoxVisible)
				trackViewHolder.checkBox.setChecked(selectedIds.contains(zlTrack.getId()));
			row.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(checkBoxVisible){
						// The checkbox is toggled first, and its new state decides whether the id
						// is added or removed. The contains checks keep selectedIds free of
						// duplicates.
						rowHolder.checkBox.setChecked(!rowHolder.checkBox.isChecked());
						if(rowHolder.checkBox.isChecked()){
							if(!selectedIds.contains(zlTrack.getId())){
								selectedIds.add(zlTrack.getId());
							}
						}else {
							if(selectedIds.contains(zlTrack.getId())){
								// Integer.valueOf turns this into remove(Object), which deletes
								// the id by value. Passing the int would call remove(int) and
								// delete by index instead.
								selectedIds.remove(Integer.valueOf(zlTrack.getId()));
							}
						}
					}else{
						ZLActivityManager.openItem(mContext, info, null);
					}
				}
			});

			Log.d("ZLTrackLvAdapter", "zlTrack.getId():" + zlTrack.getId());
			Log.d("ZLTrackLvAdapter", "mSelectedID.contains(zlTrack.getId()):" + selectedIds.contains(zlTrack.getId()));
			trackViewHolder.checkBox.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);

			// A long press that enters selection mode clears selectedIds. In selection mode it keeps
			// them, returns false and leaves the event unconsumed.
			row.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if(!checkBoxVisible){
						selectedIds.clear();
						allSelected=false;
						rowHolder.checkBox.setChecked(true);
						selectedIds.add(zlTrack.getId());
						// setCheckBoxVisible refreshes the whole list, so the rebind shows this
						// row checked from selectedIds.
						setCheckBoxVisible(true);
						selectedPosition = position;
						if (selectionListener != null)
							selectionListener.onSelectionChanged();
						return true;
					}
					return false;
				}
			});
		}
		return row;
	}
	/**
	 * The listener is called only when a long press enters selection mode, not on each later
	 * toggle.
	 */
	public void setSelectionListener(SelectionListener listener){
		selectionListener = listener;
	}


	static class TrackViewHolder {
		NetworkImageView poster;
		TextView title;
		TextView subtitle;
		ImageButton menuButton;
		TextView clicks;
		TextView user;
		TextView time;
		CheckBox checkBox;

		TrackViewHolder(View view) {
			bindViews(view);
		}

		private void bindViews(View view) {
			checkBox = (CheckBox) view.findViewById(R.id.chkSelect);
			poster = (NetworkImageView) view.findViewById(R.id.posterIv);
			title = (TextView) view.findViewById(R.id.titleTv);
			subtitle = (TextView) view.findViewById(R.id.subtitleTv);
			menuButton = (ImageButton) view.findViewById(R.id.menuBtn);
			clicks = (TextView) view.findViewById(R.id.clicksTv);
			user = (TextView) view.findViewById(R.id.userTv);
			time = (TextView) view.findViewById(R.id.timeTv);
		}
	}
}
