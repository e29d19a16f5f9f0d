/*
 * Shows a strip of loan banners that appears endless, with each row showing a network image and
 * opening a link when tapped. The caller must call setBanners before the list asks for a count,
 * since getCount and getView read the list directly. Every position is folded onto the banner list
 * with a modulo, so any position maps to a real banner. A tap chooses among opening the raw URL,
 * opening a signed callback URL, or asking the user to log in first, depending on the card's
 * category and whether a user is logged in.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZLMobileLoanItem;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ZLUrls;

import java.util.ArrayList;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

public class HotImageAdapter2 extends BaseAdapter {

    /**
     * Backing list for the strip, set from outside through setBanners; every banner lookup below
     * reads it as position modulo its size.
     */
    private ArrayList<ZLMobileLoanItem> banners;

    public void setBanners(ArrayList<ZLMobileLoanItem> banners) {
        this.banners = banners;
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Card whose category id decides how a tap is handled and whose category and album ids are
     * passed to the album log.
     */
    CategoryCard card;


    public HotImageAdapter2(Context context, CategoryCard card) {
        this.card = card;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Endless cycling unless there is only a single banner
    @Override
    public int getCount() {
        // Returning Integer.MAX_VALUE lets the strip scroll far in either direction; getView then
        // wraps each position back onto the real list.
        return banners.size() != 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public Object getItem(int position) {
        // The position itself stands in for the item, since the real banner is only found through
        // the modulo in getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only a missing one is inflated, with no parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotimage_item, null);
        }
        NetworkImageView view = (NetworkImageView) convertView.findViewById(R.id.hotimgView);
        // The same placeholder is used while loading and after a failed load, so a broken URL
        // still shows a banner-shaped image.
        view.setDefaultImageResId(R.drawable.zl_banner_default);
        view.setErrorImageResId(R.drawable.zl_banner_default);
        // With 3 banners, position 7 gives 7 % 3 = 1, so the second banner's image path is loaded
        // through the shared image loader.
        view.setImageUrl(banners.get(position % banners.size()).getPath(), ImageCacheManager.getInstance().getImageLoader(false));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner with an empty URL does nothing on tap.
                if (!StringUtils2.isEmpty(banners.get(position % banners.size()).getUrl())) {
                    // Banners on the "AI30" category open their URL directly, with no login check,
                    // no logging and no signing.
                    if (card.getCategory().id.equals("AI30")) {
                        ZLActivityManager.openBrowser(context, banners.get(position % banners.size()).getUrl());

                    } else {
                        // A logged-in user gets the album logged and is sent to the signed
                        // callback URL at once.
                        if (AppState.getCurrentUser() != null)
                        {
                            UserLogUtils.logCategoryAlbum(card.getCategory().id, card.getAlbumId());
                            ZLActivityManager.openBrowser(context,
                                    ZLUrls.getSignedCallbackUrl(
                                            banners.get(position % banners.size()).getUrl()));
                        } else {
                            // With no current user, the login flow runs first, and its login
                            // callback then does the same logging and opening as the logged-in
                            // branch.
                            LoginHelper.login(context, new LoginHelper.LoginListener() {
                                @Override
                                public void login() {
                                    UserLogUtils.logCategoryAlbum(card.getCategory().id, card.getAlbumId());
                                    ZLActivityManager.openBrowser(context,
                                            ZLUrls.getSignedCallbackUrl(
                                                    banners.get(position % banners.size()).getUrl()));
                                }

                                // Closing the login flow without logging in leaves the banner
                                // unopened.
                                @Override
                                public void finish() {

                                }
                            });
                        }
                    }
                }

            }
        });
        return convertView;
    }
}
