/*
 * Binds items into a single layout chosen at construction. Rows get a poster or type icon, a title
 * and subtitle with the search keyword highlighted, a row click that opens the item, and a menu
 * button that opens an action sheet. A delete chosen from that sheet posts the item's removal from
 * its album to the server. On success it removes the item from the local database and from this
 * adapter's list, clears the album poster when the album has nothing left, refreshes the widget
 * data and posts an event. All other menu actions, and opening the item, are passed the adapter's
 * full list.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.actionsheet.ActionItem;
import com.teltario.zenlife.ui.actionsheet.GridActionSheet;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class ZLItemAdapter extends BaseListAdapter<ZLItem> {

	private int layoutResId;
	/**
	 * Read when each row holder is created, so changing it later affects only rows inflated
	 * afterwards.
	 */
	boolean transMode = false;
	
	public ZLItemAdapter(Context context, int layoutResId,boolean transmode) {
		super(context);
		this.layoutResId = layoutResId;
		transMode = transmode;
	}
	
	@Override
	public void setList(ArrayList<ZLItem> list) {
		super.setList(list);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ItemViewHolder holder = null;
		
		if(row==null){
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(layoutResId, null);
			
			holder = new ItemViewHolder(row,transMode);
			row.setTag(holder);
		}else{
			holder = (ItemViewHolder) row.getTag();
		}
		
		final ZLItem zlItem = getList().get(position);

		if (zlItem != null) {

			holder.poster.setVisibility(View.VISIBLE);

			// The no-poster layout uses an icon for the item's type, kept showing by the empty
			// URL.
			if (layoutResId == R.layout.zl_albumitem_lv_item_for_no_poster) {
				String type = zlItem.getType();
				holder.poster.setDefaultImageResId(AppState.getTypeIconResId(type));
				holder.poster.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));
			} else {
				holder.poster.setDefaultImageResId(AppState.getDefaultPosterResId());
				// Resetting to the empty URL first means a recycled row whose new item has a blank
				// poster shows the default image, not the previous item's poster.
				holder.poster.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));
				if(!NetworkUtils2.isBlank(zlItem.getPoster())) {
					holder.poster.setImageUrl(zlItem.getPoster(), ImageCacheManager.getInstance().getImageLoader(true));
				}
			}
			
			// When the item has a search keyword, the keyword is highlighted in the title and
			// subtitle, each keeping its own base color.
			String keyword = zlItem.getKeyword();
			if (!TextUtils.isEmpty(keyword)) {
				ZLUtils.showHighlight(mContext, holder.title, zlItem.getTitle(), keyword, mContext.getResources().getColor(R.color.zl_theme_option_color_selector), mContext.getResources().getColor(R.color.zl_highlight));
			} else {
				holder.title.setText(zlItem.getTitle());
			}

			holder.subtitle.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(zlItem.getSubtitle())) {
				if (!TextUtils.isEmpty(keyword)) {
					ZLUtils.showHighlight(mContext, holder.subtitle, zlItem.getSubtitle(), keyword, mContext.getResources().getColor(R.color.zl_theme_info_color_selector), mContext.getResources().getColor(R.color.zl_highlight));
				} else {
					holder.subtitle.setText(zlItem.getSubtitle());
				}
			} else {
				holder.subtitle.setVisibility(View.GONE);
			}

			// Only items whose type is exactly "ablums" hide the menu button; every other type
			// gets the action sheet.
			if("ablums".equals(zlItem.getType())) {
				holder.menuButton.setVisibility(View.GONE);
				holder.menuButton.setOnClickListener(null);
			}
			else {
				holder.menuButton.setVisibility(View.VISIBLE);
				holder.menuButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final ArrayList<ActionItem> items = ActionItem.getActionItems(zlItem);
						GridActionSheet.show(mContext, null, items, new GridActionSheet.OnItemSelectListener() {
							@Override
							public void onSelect(int position) {
								final ActionItem item = items.get(position);
								if (R.string.zl_action_delete == item.titleRes) {
									// A delete goes to the server only for an item linked to an
									// album; for other items choosing delete does nothing.
									if (zlItem.getBelongToZlAlbum() != null || zlItem.getZlAlbumId() != null) {
										ProgressDialogHelper.showProgress(mContext, null, mContext.getString(R.string.zl_deleting), false, null);
										
										String id;
										// getZlAlbumId is preferred. The id of the album the item
										// belongs to is used only when getZlAlbumId is empty.
										if(StringUtils2.isEmpty(zlItem.getZlAlbumId())) {
											id = zlItem.getBelongToZlAlbum().getId();
										} else {
											id = zlItem.getZlAlbumId();
										}
										final String albumId = id;
										
										// The request carries the album id and a JSON array string
										// holding one item id, for example {"id": albumId, "item":
										// "[\"<item id>\"]"}.
										JSONArray itemArr = new JSONArray();
										itemArr.put(zlItem.getId());
										
										Map<String, String> params = new HashMap<String, String>();
										params.put("id", albumId);
										params.put("item", itemArr.toString());

										ApiUtils.postJsonMap(ZLUrls.getCategoryUrl(), params,  new Response.Listener<JSONObject>() {
		
													@Override
													public void onResponse(JSONObject response) {
														ProgressDialogHelper.dismissProgress();
														
														ApiResponse<List<ZLItem>> result = new ApiResponse<List<ZLItem>>(
																response, new TypeToken<List<ZLItem>>() {
																});
														// When the returned item list is empty, the album's
														// poster is cleared in the database. The item is
														// then removed from the adapter's own list and the
														// list is redrawn.
														if (result.success) {
															ZenLifeDatabase.deleteItem(zlItem);
															if (result.getData().size() == 0) {
																ZLAlbum album = new ZLAlbum();
																album.setId(albumId);
																album.setPoster("");
																
																ZenLifeDatabase.updateAlbumPoster(album);
															}
															getList().remove(zlItem);
															notifyDataSetChanged();
															
															AppWidgetHelper.refreshFavorData(mContext, false);
															EventBus.getDefault().post(new Event<String>(111));
														} else {
															NetworkUtils2.showToast(mContext, result.getMessage());
														}
													}
												}, new Response.ErrorListener() {
													@Override
													public void onErrorResponse(VolleyError error) {
														ProgressDialogHelper.dismissProgress();
														NetworkUtils2.showToast(mContext, mContext.getString(R.string.error_network_timeout));
													}
												}, this);
									}
								} else {
									// Other actions get the whole list so the action can work with
									// the neighbouring items.
									ZLActivityManager.startAction(mContext, item.titleRes, zlItem, getList());
								}
							}
						}, null);
					}
				});
			}

			
			// Set on every bind so a recycled row opens the item it now shows.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ZLActivityManager.openItem(mContext, zlItem, getList());
				}
			});
		
		}
		
		return row;
	}
	
	static class ItemViewHolder {

		NetworkImageView poster;
		TextView title, subtitle;
		ImageButton menuButton;

		View background;
		View divider;

		/**
		 * Every layout used here must contain the background and divider views, because both are
		 * used without null checks. Trans mode shows the background and solid text styles;
		 * otherwise only the divider shows.
		 */
		private void bindViews(View root,boolean transMode) {
			poster = (NetworkImageView) root.findViewById(R.id.posterIv);
			
			title = (TextView) root.findViewById(R.id.titleTv);
			subtitle = (TextView) root.findViewById(R.id.subtitleTv);

			menuButton = (ImageButton) root.findViewById(R.id.menuBtn);

			background = root.findViewById(R.id.bgView);
			divider = root.findViewById(R.id.divider);
			
			if (transMode) {
				background.setVisibility(View.VISIBLE);
				divider.setVisibility(View.GONE);

				title.setTextAppearance(title.getContext(), R.style.zl_option_solid);
				subtitle.setTextAppearance(subtitle.getContext(), R.style.zl_desc_solid);
			} else {
				divider.setVisibility(View.VISIBLE);
				background.setVisibility(View.GONE);
			}
		}

		ItemViewHolder(View root, boolean transMode) {
			bindViews(root, transMode);
		}

	}
}
