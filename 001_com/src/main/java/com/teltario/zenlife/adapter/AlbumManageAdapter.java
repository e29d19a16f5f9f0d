/*
 * Shows albums as rows, each with a poster, a title, a description, a radio button and a menu
 * button, and tracks which single row is checked. The checked flags live in a map keyed by row
 * position: setList rebuilds it for the new list and selectPosition rewrites it and redraws. How
 * each row's menu button behaves depends on setInfo, setShare and the album type. A delete chosen
 * from the menu goes to the registered listener when there is one, and every other action goes to
 * ZLActivityManager.startAction.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.ui.actionsheet.ActionItem;
import com.teltario.zenlife.ui.actionsheet.GridActionSheet;
import com.teltario.zenlife.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class AlbumManageAdapter extends BaseListAdapter<ZLAlbum> {


	private ZLInfo info;
	private boolean isShare = false;
	
	public AlbumManageAdapter(Context mContext) {
		super(mContext);
	}
	

	/**
	 * Row position to checked flag. Every position must have an entry before getView runs, because
	 * the Boolean read there is unboxed straight into setChecked.
	 */
	public Map<Integer,Boolean> checkedStates;
	/**
	 * Passing true builds a fresh map. Passing false reuses the existing map, so it needs an
	 * earlier call with true. Either way every current position is then set to unchecked.
	 */
	public void initChecked(boolean isInit) {
		if(isInit) {
			checkedStates = new HashMap<Integer, Boolean>();
		}
		for(int i = 0 ;i<getList().size(); i++) {
			checkedStates.put(i, false);
		}
	}
		
	public void setShare(boolean isShare) {
		this.isShare = isShare;
	}
	
	@Override
	public void setList(ArrayList<ZLAlbum> list) {
		super.setList(list);
		
		// Rebuilding here keeps the map's keys in line with the new list's indices, and leaves
		// every row unchecked.
		initChecked(true);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		final AlbumViewHolder holder;

		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_album_manage_lv_item, null);
			holder = new AlbumViewHolder(row);

			row.setTag(holder);
		} else {
			holder = (AlbumViewHolder) row.getTag();
		}

		final ZLAlbum album = getList().get(position);
		
		// Both branches use the same default image. The empty URL in the else branch leaves that
		// default showing instead of a poster from an earlier album bound to the recycled row.
		if(!NetworkUtils2.isBlank(album.getPoster())) {
			holder.poster.setDefaultImageResId(AppState.getDefaultPosterResId());
			holder.poster.setImageUrl(album.getPoster(), ImageCacheManager.getInstance().getImageLoader(true));
		} else {
			holder.poster.setDefaultImageResId(AppState.getDefaultPosterResId());
			holder.poster.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));
		}
		holder.title.setText(album.getTitle());
		holder.desc.setText(album.getDesc());

		holder.checkBox.setChecked(checkedStates.get(position));
		bindActions(album, holder);
		
		return row;
	}
	
	private void bindActions(final ZLAlbum album, AlbumViewHolder holder) {
		// When an info object is set, the menu is hidden but the radio button stays. The listener
		// is cleared so a recycled row cannot open the menu for the album it showed before.
		if(info!=null) {
			holder.menuButton.setVisibility(View.GONE);
			holder.menuButton.setOnClickListener(null);
		}
		//share mode: no menu and no selection
		else if(isShare) {
			holder.menuButton.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
		} 
		//albums of type 11 get no menu
		else if(album.getType() == 11) {
			holder.menuButton.setVisibility(View.GONE);
			holder.menuButton.setOnClickListener(null);
		}
		else {
			holder.menuButton.setVisibility(View.VISIBLE);
			holder.menuButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final ArrayList<ActionItem> actionItems = ActionItem.getAlbumMenuItems(album);
	
					GridActionSheet.show(mContext, null, actionItems, new GridActionSheet.OnItemSelectListener() {
						@Override
						public void onSelect(int which) {
							ActionItem item = actionItems.get(which);
							// A delete is handed to the listener when one is registered, so the
							// host decides what deleting means. Without a listener, delete is
							// started like any other action.
							if(item.titleRes == R.string.zl_action_delete) {
								if(actionListener != null) {
									actionListener.onAlbumAction(album);
								} else {
									ZLActivityManager.startAction(mContext, item.titleRes, album, null);
								}
							} else {
								ZLActivityManager.startAction(mContext, item.titleRes, album, null);
							}
						}
					}, null);
				
				}
			});
		}
	}
	
	public static interface OnAlbumActionListener {
		void onAlbumAction(ZLAlbum album);
	}
	
	private OnAlbumActionListener actionListener;
	public void setActionListener(OnAlbumActionListener actionListener) {
		this.actionListener = actionListener;
	}
	
	/**
	 * Enforces single selection: everything is reset first, then one row is marked. For example,
	 * with four albums, selectPosition(2) leaves the map as {0:false, 1:false, 2:true, 3:false}.
	 */
	public void selectPosition(int position) {
		initChecked(false);
    	checkedStates.put(position, true);
    	notifyDataSetChanged();
	}
	 
	public void setInfo(ZLInfo info) {
		this.info = info;
	}
	
	/**
	 * Created once per inflated row and kept in the row's tag, so recycled rows skip the
	 * findViewById lookups.
	 */
	static class AlbumViewHolder {

		NetworkImageView poster;
		TextView title, desc;
		ImageButton menuButton;
		RadioButton checkBox;
		
		private void bindViews(View root) {
			poster = (NetworkImageView) root.findViewById(R.id.iconIv);
			title = (TextView) root.findViewById(R.id.titleTv);
			desc = (TextView) root.findViewById(R.id.descTv);
			menuButton = (ImageButton) root.findViewById(R.id.menuBtn);
			checkBox = (RadioButton)root.findViewById(R.id.itemRd);
		}
		
		AlbumViewHolder(View root) {
			bindViews(root); 
		}

	}
}
