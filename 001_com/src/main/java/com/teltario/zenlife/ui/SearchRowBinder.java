/*
 * Fills one search-result row from a ZLInfo: the poster image, a title that can be highlighted for
 * the search key, a subtitle chosen by the kind of info, and a click that opens the item.
 * RowHolder looks up the row's views once and applies layout tweaks when it is created. bindRow
 * then only writes data into those cached views, so one holder can be rebound to different rows.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.ZLUtils;

import will.utils.network.images.ImageCacheManager;

public class SearchRowBinder {

	public static void bindRow(final Context mContext, View row, RowHolder holder, final ZLInfo zlInfo, boolean transMode,String keyStr){
		// The default image is set before the URL so it shows while loading and whenever the URL
		// is null.
		holder.poster.setDefaultImageResId(AppState.nextPosterResId());
		if(!TextUtils.isEmpty(zlInfo.getPoster())){
			holder.poster.setImageUrl(zlInfo.getPoster(), ImageCacheManager.getInstance().getImageLoader(true));
		}else{
			holder.poster.setImageUrl(null, ImageCacheManager.getInstance().getImageLoader(true));
		}
		
		holder.clicksLayout.setVisibility(View.GONE);
		
		String subtitle = null;
		// Subtitle rule: a ZLItem of type "album" shows its owner, any other ZLItem its subtitle,
		// and a ZLAlbum its owner. Any other ZLInfo leaves it null, which hides the subtitle view
		// below.
		if(zlInfo instanceof ZLItem){
			ZLItem zlItem = (ZLItem) zlInfo;
			if("album".equals(zlItem.getType())){
				subtitle = zlItem.getOwner();
			}else{
				subtitle = zlItem.getSubtitle();
			}
		}else if(zlInfo instanceof ZLAlbum){
			subtitle = zlInfo.getOwner();
		}
		
		    // A non-null key goes through ZLUtils.showHighlight with the normal and highlight
		    // colors. Null, which the shorter overload always passes, sets the plain title.
		    if(keyStr != null){
                String title = zlInfo.getTitle();
                 ZLUtils.showHighlight(mContext, holder.title, title, keyStr, mContext.getResources().getColor(R.color.zl_theme_option_color_selector), mContext.getResources().getColor(R.color.zl_highlight));
         }else{
        	 holder.title.setText(zlInfo.getTitle());	
         }
		
		
		if(!TextUtils.isEmpty(subtitle)){
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(subtitle);
		}else{
			holder.subtitle.setVisibility(View.GONE);
		}

		// The listener captures this row's zlInfo, so rebinding the row replaces it with the new
		// item.
		row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ZLActivityManager.openItem(mContext, zlInfo,null);
			}
		});
	}
	
	public static void bindRow(final Context mContext, View row, RowHolder holder, final ZLInfo zlInfo, boolean transMode){
		bindRow(mContext, row, holder, zlInfo, transMode, null);
	}
	
    public static class RowHolder {

		NetworkImageView poster;
    	LinearLayout textLayout;
		TextView title;
		TextView subtitle;
		FrameLayout clicksLayout;
		TextView clicksText;
		
		private void bindViews(View view, boolean transMode){
			poster = ((NetworkImageView) view.findViewById(R.id.posterIv));
			
			textLayout = (LinearLayout) view.findViewById(R.id.textLayout);
			title = ((TextView) view.findViewById(R.id.titleTv));
			subtitle = ((TextView) view.findViewById(R.id.subtitleTv));
			clicksLayout = ((FrameLayout) view.findViewById(R.id.clicksLayout));
			clicksText = ((TextView) view.findViewById(R.id.clicksTv));
			
			Configuration conf = view.getContext().getResources().getConfiguration();
			// Above the normal font scale, for example 1.15, the title is kept to a single line.
			if(conf.fontScale>1){
				title.setSingleLine(true);
			}
			
			// Transparent mode swaps the text block's background and text styles. The padding
			// values are raw pixels.
			if(transMode){
				textLayout.setBackgroundResource(R.drawable.zl_item_text_bg_selector);
				textLayout.setPadding(10, 0, 10, 10);
				title.setTextAppearance(title.getContext(), R.style.zl_option_solid);
				subtitle.setTextAppearance(subtitle.getContext(), R.style.zl_desc_solid);
			}
			
		}
		public RowHolder(View view, boolean transMode){
			bindViews(view, transMode);
		}
    }
	
}
