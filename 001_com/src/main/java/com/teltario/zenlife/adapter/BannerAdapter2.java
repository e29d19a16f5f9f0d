/*
 * Feeds banner images to a scrolling view that seems endless. With any number of banners other
 * than one it reports Integer.MAX_VALUE rows and maps each position back onto the list by
 * remainder. Each row loads its banner image and, on tap, opens the banner's redirect link in a
 * browser when one is set. setBanners must be called with a non-empty list before the view asks
 * for rows.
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
import com.teltario.zenlife.models.mission.ZLMissionCenterBanner;

import java.util.ArrayList;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

public class BannerAdapter2 extends BaseAdapter {


    private ArrayList<ZLMissionCenterBanner> banners;
    private Context context;
    private LayoutInflater inflater;
    public BannerAdapter2(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public void setBanners(ArrayList<ZLMissionCenterBanner> banners){
    	this.banners = banners;
    }

    @Override
    public int getCount() {
        // A single banner gives one row, so it does not repeat; any other size, zero included,
        // gives Integer.MAX_VALUE.
        int count = banners.size() != 1 ? Integer.MAX_VALUE : 1;
        
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the banner.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	
    	if(convertView == null){
    		convertView = inflater.inflate(R.layout.hotimage_item, null);
    	}
        
        NetworkImageView imgView = (NetworkImageView) convertView.findViewById(R.id.hotimgView);
        imgView.setDefaultImageResId(R.drawable.zl_banner_default);
        imgView.setErrorImageResId(R.drawable.zl_banner_default);
        // Example: with 3 banners, position 7 shows banners.get(7 % 3), the second banner. An
        // empty list would make this a division by zero.
        String url = banners.get(position%banners.size()).getImageUrl();
        imgView.setImageUrl(url, ImageCacheManager.getInstance().getImageLoader(false));
        
        convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The banner is looked up again when the tap happens, so the click reads whatever
				// list is set at that moment.
				if(!StringUtils2.isEmpty(banners.get(position%banners.size()).getRedirectUrl()))
					ZLActivityManager.openBrowser(context, banners.get(position%banners.size()).getRedirectUrl());
			}
		});
        
        return convertView;
    }
}
