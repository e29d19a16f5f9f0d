/*
 * Lists items where each row stacks two copies of the same cell layout in a FrameLayout and
 * crossfades to the other copy when the item at a position changes. getView compares each item
 * with the one last bound at that position (previousItems). When they differ, the old item goes
 * into the visible cell, the new one into the hidden cell, and the hidden cell fades in. The
 * replaced item is also kept in outgoingItems, so any further getView for that position within one
 * second replays the same crossfade instead of switching instantly. FlipViewHolder manages the two
 * cells and which one is visible, and CellViewHolder binds one item into one cell.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.actionsheet.ActionItem;
import com.teltario.zenlife.ui.actionsheet.GridActionSheet;

import java.util.ArrayList;
import java.util.HashMap;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class FlowAdapter extends BaseListAdapter<ZLItem> {

	/**
	 * Passed to every CellViewHolder. When true, cells show their background view or text
	 * background and use the solid text styles instead of a divider.
	 */
	private boolean transMode;
	/**
	 * Set only by setListAndLayout. Both cells of a row are inflated from it when the row is first
	 * created, so it must be set before the first getView.
	 */
	private int layoutResId;
	
	public FlowAdapter(Context context) {
		super(context);
	}
	
	public FlowAdapter(Context context,boolean transMode){
		super(context);
		this.transMode = transMode;
	}
	
	/**
	 * Last item bound at each position. It is compared with equals to decide whether that
	 * position's content has changed.
	 */
	private HashMap<Integer, ZLItem> previousItems = new HashMap<Integer, ZLItem>();
	/**
	 * Item being faded out at each position. It is cleared once more than a second has passed
	 * since the last bind.
	 */
	private HashMap<Integer, ZLItem> outgoingItems = new HashMap<Integer, ZLItem>();
	private long lastUpdateTime;
	
	@Override
	public void setList(ArrayList<ZLItem> list) {
		super.setList(list);
	}
	
	public void setListAndLayout(ArrayList<ZLItem> list,int layoutId){
		this.layoutResId = layoutId;
		super.setList(list);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		FlipViewHolder holder = null;
		
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_albumitem_vf_item, null);
			
			// The holder keeps the position it was created for, but the row may later be recycled
			// for other positions.
			holder = new FlipViewHolder(mContext, row, layoutResId, transMode, position);
			row.setTag(holder);
		} else {
			holder = (FlipViewHolder) row.getTag();
		}

		// A gap of more than 1000 ms ends any pending transitions. For example, a last bind at
		// t=5000 and this call at t=6200 gives 1200 > 1000, so outgoingItems is emptied and no
		// crossfade is replayed.
		if (System.currentTimeMillis() - lastUpdateTime > 1000) {
			outgoingItems.clear();
		}
		
		final ZLItem zlItem = getList().get(position);
		if (zlItem != null) {
			ZLItem preItem = previousItems.get(position);
			// The content has changed. If visibleIndex is 0, then newChildId is 1: cell 0 is
			// rebound with the old item so it is what fades out, and cell 1 gets the new item and
			// fades in.
			if (preItem != null && !preItem.equals(zlItem)) {
				final int newChildId = holder.getVisibleIndex() == 0 ? 1 : 0;
				
				holder.bindItem(mContext, layoutResId, preItem, holder.getVisibleIndex());
				holder.bindItem(mContext, layoutResId, zlItem, newChildId);
				holder.showChild(mContext, layoutResId, newChildId, true);
				
				outgoingItems.put(position, preItem);
			} else {
				final int newChildId = holder.getVisibleIndex() == 0 ? 1 : 0;
				holder.bindItem(mContext, layoutResId, zlItem, newChildId);
				if (outgoingItems.containsKey(position)) {
					ZLItem preZlItem = outgoingItems.get(position);
					holder.bindItem(mContext, layoutResId, preZlItem, holder.getVisibleIndex());
					holder.showChild(mContext, layoutResId, newChildId, true);
				} else {
					holder.showChild(mContext, layoutResId, newChildId, false);
				}
			}
			
			// Updated after every non-null bind, so the next comparison is against what this row
			// now shows.
			previousItems.put(position, zlItem);
			lastUpdateTime = System.currentTimeMillis();
		}
		
		return row;
	}
	
	static class FlipViewHolder {
		
		FrameLayout container;
		
		/**
		 * The two inflated cells, added in order, so views[i] is child i of the container and
		 * holders[i] binds it.
		 */
		View[] views = new View[2];
		
		CellViewHolder[] holders = new CellViewHolder[2];

		Animation fadeInAnim, fadeOutAnim;
		
		int position;
		
		/**
		 * Which child is showing. In the animated path it is updated only when the fade-in ends,
		 * so getView calls made during the fade still see the old index.
		 */
		private int visibleIndex;
		
		
		FlipViewHolder(Context context, View view, int layoutResId, boolean transmode, int position) {
			container = (FrameLayout) view.findViewById(R.id.itemVf);
			
			LayoutInflater inflater = LayoutInflater.from(context);
			for (int i = 0; i < views.length; i++) {
				views[i] = inflater.inflate(layoutResId, null);
				container.addView(views[i]);
				holders[i] = new CellViewHolder(views[i], transmode);
			}
			
			this.position = position;
			
			fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.flow_news_fade_in);
			fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.flow_news_fade_out);
		}
		
		ZLItem currentItem;
		
		int getVisibleIndex() {
			return visibleIndex;
		}
		
		/**
		 * Shows the child at index, either crossfading from the other child or switching at once.
		 */
		void showChild(Context context, int layoutResId, final int index, boolean ani) {
			
			final View child0 = container.getChildAt(0);
			final View child1 = container.getChildAt(1);
			if (ani) {
				// Must ensure child0 and child1 are both visible when doing
				// animation!
				child0.setVisibility(View.VISIBLE);
				child1.setVisibility(View.VISIBLE);
				
				if (index == 0) {
					child0.startAnimation(fadeInAnim);
					child1.startAnimation(fadeOutAnim);
				} else {
					child1.startAnimation(fadeInAnim);
					child0.startAnimation(fadeOutAnim);
				}

				// The listener is replaced on each animated call, so at the end of the fade-in
				// only the latest requested index is applied and the other child is hidden.
				fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						// After fadeIn, must set child0 or child1's visibility!
						visibleIndex = index;
						if (index == 0) {
							child0.setVisibility(View.VISIBLE);
							child1.setVisibility(View.GONE);
						} else {
							child1.setVisibility(View.VISIBLE);
							child0.setVisibility(View.GONE);
						}
					}
				});
				
			} else {
				
				// Removing the listener and both animations stops a fade still in progress from
				// overriding this instant choice when it ends.
				fadeInAnim.setAnimationListener(null);
				child0.setAnimation(null);
				child1.setAnimation(null);
				
				if (index == 0) {
					child0.setVisibility(View.VISIBLE);
					child1.setVisibility(View.GONE);
				} else {
					child1.setVisibility(View.VISIBLE);
					child0.setVisibility(View.GONE);
				}
				
				visibleIndex = index;
			}
		}
		
		/**
		 * Fills one of the two cells without changing which cell is visible.
		 */
		void bindItem(Context context, int layoutResId, ZLItem zlitem, final int index) {
			holders[index].bind(context, layoutResId, zlitem);
		}

	}
	
	static class CellViewHolder {
		
		View itemView;
		
		NetworkImageView poster;
		TextView title, subtitle;
		ImageButton menuButton;
		
		View bgView;
		View textLayout;
		
		View divider;
		
		FrameLayout clicksLayout; 
		TextView clicksTv;
		
		/**
		 * Views that some layouts lack stay null, and later code null-checks them. The try blocks
		 * also absorb a cast failure when an id belongs to another view type.
		 */
		CellViewHolder(View itemView, boolean transMode) {
			this.itemView = itemView;

			poster = (NetworkImageView) itemView.findViewById(R.id.posterIv);
			title = (TextView) itemView.findViewById(R.id.titleTv);
			subtitle = (TextView) itemView.findViewById(R.id.subtitleTv);
			
			try {
				menuButton = (ImageButton) itemView.findViewById(R.id.menuBtn);
			} catch (Exception e) {
				// No menu button
			}

			try {
				bgView = itemView.findViewById(R.id.bgView);
			} catch (Exception e) {
			}
			
			try {
				textLayout = itemView.findViewById(R.id.textLayout);
			} catch (Exception e) {
			}
			
			try {
				divider = itemView.findViewById(R.id.divider);
			} catch (Exception e) {
				// No divider
			}
			
			// Keep the title on one line when the font scale is enlarged.
			Configuration conf = itemView.getContext().getResources().getConfiguration();
	        if(conf.fontScale>1){
	        	title.setSingleLine(true);
	        }
			
			try {
				clicksLayout = (FrameLayout) itemView.findViewById(R.id.clicksLayout);
			} catch (Exception e) {
				// No view count/click view layout
			}

			try {
				clicksTv = (TextView) itemView.findViewById(R.id.clicksTv);
			} catch (Exception e) {
			}
			
			// In trans mode, the divider is hidden. A background view is shown if the layout has
			// one; otherwise the text area gets the selector background with padding in pixels: 10
			// left, 0 top, 10 right, 10 bottom.
			if (transMode) {
				if (divider != null) {
					divider.setVisibility(View.GONE);
				}

				if (bgView != null) {
					bgView.setVisibility(View.VISIBLE);
				} else if (textLayout != null) {
					textLayout.setBackgroundResource(R.drawable.zl_item_text_bg_selector);
					textLayout.setPadding(10, 0, 10, 10);
				}
				
				
				title.setTextAppearance(title.getContext(), R.style.zl_option_solid);
				subtitle.setTextAppearance(subtitle.getContext(), R.style.zl_desc_solid);
				
			} else {
				if (bgView != null) {
					bgView.setVisibility(View.GONE);
				}
				if (divider != null) {
					divider.setVisibility(View.VISIBLE);
				}
			}

		}
		
		/**
		 * Rebinds the click listener every time, so a cell reused for a new item opens that item.
		 * No list is passed to openItem.
		 */
		void bind(Context context, int layoutResId, ZLItem zlItem) {
			
			itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ZLActivityManager.openItem(context, zlItem, null);
				}
			});
			
			poster.setVisibility(View.VISIBLE);
			
			// Poster layouts show the item's poster, falling back to the default image. A null URL
			// clears any poster left from the previous item.
			if (layoutResId == R.layout.zl_albumitem_gv_item_for_big_poster|| layoutResId==R.layout.zl_albumitem_lv_item_for_small_poster) {
				// Set poster
				poster.setDefaultImageResId(AppState.getDefaultPosterResId());
				if (!TextUtils.isEmpty(zlItem.getPoster())) {
					poster.setImageUrl(zlItem.getPoster(), ImageCacheManager.getInstance().getImageLoader(true));
				} else {
					poster.setImageUrl(null, ImageCacheManager.getInstance().getImageLoader(true));
				}
			} else if (layoutResId == R.layout.zl_albumitem_lv_item_for_no_poster) {
				String type = zlItem.getType();
				poster.setDefaultImageResId(AppState.getTypeIconResId(type));
				poster.setImageUrl("", ImageCacheManager.getInstance().getImageLoader(true));
			}

			
			String subtitleText = null;
			// Choosing the subtitle. In the big-poster layout, albums show their owner, news items
			// show no subtitle but get a title of up to two lines, and other types show their
			// subtitle. In other layouts, news shows its description on up to two lines, and
			// anything else shows its subtitle on one line.
			if (layoutResId == R.layout.zl_albumitem_gv_item_for_big_poster) {
				if ("album".equals(zlItem.getType())) {
					subtitleText = zlItem.getOwner();
				} else if ("news".equals(zlItem.getType())) {
					title.setSingleLine(false);
					title.setMaxLines(2);
				} else {
					subtitleText = zlItem.getSubtitle();
				}
			} else {
				if ("news".equals(zlItem.getType())) {
					subtitleText = zlItem.getDesc();
					subtitle.setSingleLine(false);
					subtitle.setMaxLines(2);
				} else {
					subtitleText = zlItem.getSubtitle();
					subtitle.setSingleLine(true);
					subtitle.setMaxLines(1);
				}
			}
			
			// An empty subtitle hides the view, letting the title use the space.
			if(!TextUtils.isEmpty(subtitleText)) {
				subtitle.setVisibility(View.VISIBLE);
				subtitle.setText(subtitleText);
			
			} else {
				subtitle.setVisibility(View.GONE);
			}
			
			title.setText(zlItem.getTitle());
			
			// The click-count views are always hidden here.
			if (clicksLayout != null) {
				clicksLayout.setVisibility(View.GONE);
			}
			
			if (clicksTv != null) {
				clicksTv.setVisibility(View.GONE);
			}
			if (menuButton != null) {
				// Album items get no menu, and the listener is removed so a recycled cell does not
				// act on an earlier item.
				if ("album".equals(zlItem.getType())) {
					menuButton.setVisibility(View.GONE);
					menuButton.setOnClickListener(null);
				} else {
					menuButton.setVisibility(View.VISIBLE);
					menuButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final ArrayList<ActionItem> items = ActionItem.getActionItems(zlItem);
							GridActionSheet.show(context, null, items, new GridActionSheet.OnItemSelectListener() {
								@Override
								public void onSelect(int position) {
									final ActionItem item = items.get(position);
									ZLActivityManager.startAction(context, item.titleRes, zlItem, null);
								}
							}, null);
						}
					});
				}
			}
		}
	}
	
}
