/*
 * Feeds a strip of live-spot images: setLives supplies the list, getCount reports its length, and
 * getView maps each position back onto the list with a modulo so that more than one live repeats
 * without end. Each item shows the live's path as a network image, with one default drawable for
 * both loading and errors, and a tap opens the scenic-spot live screen. setLives must run before
 * the adapter is attached, because getCount reads the list size.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ScenicSpotLiveModel;

import java.util.ArrayList;

import will.utils.network.images.ImageCacheManager;

public class HotImageAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
    CategoryCard card;
	private ArrayList<ScenicSpotLiveModel> liveList;
	public HotImageAdapter(Context context,CategoryCard card) {
        this.card = card;
		this.context=context;
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	

	/**
	 * Keeps the list by reference and does not call notifyDataSetChanged, so the caller refreshes
	 * the view.
	 */
	public void setLives(ArrayList<ScenicSpotLiveModel> lives) {
		liveList = lives;
	}
	

	// Several lives scroll endlessly, so the count is practically unbounded
	@Override
	public int getCount() {
		// With one live or none, the real size is returned and no wrapping happens.
		return liveList.size()>1?Integer.MAX_VALUE:liveList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw position, which can pass the list size once the count is
		// Integer.MAX_VALUE.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=convertView;
        int realPosition = position;
		if(view == null){
			// Recycled views skip inflation and only get a new image and click binding below.
			view = inflater.inflate(R.layout.hotimage_item, null);
		}
		NetworkImageView imgvIcon = (NetworkImageView)view.findViewById(R.id.hotimgView);
        imgvIcon.setDefaultImageResId(R.drawable.zl_banner_default);
        imgvIcon.setErrorImageResId(R.drawable.zl_banner_default);
        // The modulo wraps the position: with 3 lives, position 7 shows item 7 % 3 = 1.
        imgvIcon.setImageUrl(liveList.get(position % liveList.size()).getPath(), ImageCacheManager.getInstance().getImageLoader(false));
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // realPosition is captured so the tap picks the same wrapped item the image shows.
                openLive(liveList.get(realPosition % liveList.size()));
			}
		});

		return view;
	}

    private void openLive(ScenicSpotLiveModel live) {
        ZLActivityManager.openScenicSpotLive(context);
    }

}
