/*
 * Backs a view pager with one full-size poster page per news item. setItems builds every page view
 * up front; each view loads its item's large thumbnail and opens the item's URL in a browser on
 * tap. It then refreshes the pager. The views list keeps the pages for the adapter's life rather
 * than rebuilding them per position. Returning POSITION_NONE makes the pager place all of them
 * again after each setItems.
 */
package com.teltario.zenlife.cardpool;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ZLNetworkImageView;

import java.util.ArrayList;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class NewsPagerAdapter extends PagerAdapter {
	/**
	 * Page views in the same order as newses; getCount follows this list, not the news list.
	 */
	private ArrayList<View> views = new ArrayList<>();
	private ArrayList<ZlNews> newses = new ArrayList<>();
	private Context mContext;
	private CategoryCard mCard;
	public NewsPagerAdapter(Context context) {
		this.mContext = context;
	}

	public ArrayList<View> getViews ()
	{
		return views;
	}

	public ArrayList<ZlNews> getNews () {
		return newses;
	}

	public void setCard(CategoryCard card) {this.mCard = card;}

	public void setItems(ArrayList<ZlNews> newses) {
		// Old pages are dropped before the new list is checked, so null or empty input leaves zero
		// pages.
		views.clear();
		this.newses = newses;
		if(newses != null && newses.size() > 0){
			for(final ZlNews news : newses){
				ZLNetworkImageView poster = new ZLNetworkImageView(mContext);
				poster.setDefaultImageResId(R.drawable.img_headline);
				poster.setImageUrl(news.getThumbBig(), ImageCacheManager.getInstance().getRoundImageLoader(false));
				poster.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// With no network, the tap only shows a toast; nothing opens and
							// nothing is logged.
							if (!NetworkUtils2.isNetworkAvailable(mContext)) {
	
								Toast.makeText(mContext,
										R.string.error_network_timeout, Toast.LENGTH_SHORT)
										.show();
								return;
							}
							ZLActivityManager.openBrowser(mContext, news.getUrl(), "news");
							// Logged only when a card was set, and after the browser call.
							if (null != mCard )
								UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
						} catch (Exception e) {

						}
					}
				});
				views.add(poster);
			}
		}
		notifyDataSetChanged();
	}


	@Override 
	public int getItemPosition(Object object) 
	{ 
	       // Marks every held page as stale, so after notifyDataSetChanged the pager discards and
	       // re-instantiates them instead of keeping old posters.
	       return POSITION_NONE; 
	}  


	public ZlNews getItem (int position) 
	{
		if ((null != newses) && (position < newses.size()))
			return newses.get(position);
		return null;
	}

	@Override
	public int getCount() {
		return (null != views ? views.size() : 0);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	/**
	 * Leaves the page attached; views stay owned by the views list, and instantiateItem adds them
	 * again.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        
		ZLNetworkImageView v = null;
		if(views != null && views.size() != 0){
			v = (ZLNetworkImageView) views.get(position);
	        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A kept view may still be attached from an earlier instantiation; it is removed from
			// this container first because addView throws for a child that already has a parent.
			if(v.getParent()!=null)
				container.removeView(v);
			container.addView(v, new ViewGroup.LayoutParams( 
					ViewGroup.LayoutParams.MATCH_PARENT,  
					ViewGroup.LayoutParams.MATCH_PARENT)); 
		}
		// Null when there are no pages.
		return v;
	}
}
