/*
 * Binds ZlAppDto search results into rows with a title, a network icon and a cloud badge. The type
 * id string decides both the badge and what a tap opens. Type 1 sends the package name to
 * ZLActivityManager's browser helper, and any other type opens the app detail screen.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.ZlAppDto;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class SearchAppAdapter extends BaseListAdapter<ZlAppDto> {

    public SearchAppAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchAppViewHolder searchAppVH;
        // New rows are inflated and their views cached in a SearchAppViewHolder kept in the tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            searchAppVH = new SearchAppViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.search_app_item, null);
            searchAppVH.title = (TextView) convertView.findViewById(R.id.app_name);
            searchAppVH.icon = (NetworkImageView) convertView.findViewById(R.id.icon_app);
            searchAppVH.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            searchAppVH.cloudIcon = (ImageView) convertView.findViewById(R.id.icon_cloud);
            convertView.setTag(searchAppVH);
        } else {
            searchAppVH = (SearchAppViewHolder) convertView.getTag();
        }
        final ZlAppDto apps = mList.get(position);
        searchAppVH.title.setText(apps.getTitle());
        // Only a null URL falls back to the default poster background; an empty URL is still
        // passed to the image loader.
        if (apps.getImgUrl() != null) {
            searchAppVH.icon.setImageUrl(apps.getImgUrl(), ImageCacheManager.getInstance().getImageLoader(true));
        } else {
            searchAppVH.icon.setBackgroundResource(R.drawable.zl_poster_default_bg0);
        }
        // Type 1 marks a third-party (cloud) search result
        if (Integer.parseInt(apps.getTypeId()) == 1) {
            searchAppVH.cloudIcon.setVisibility(View.VISIBLE);
        } else {
            searchAppVH.cloudIcon.setVisibility(View.GONE);
        }
        // The listener reads the type id again at click time and is replaced on every bind because
        // the captured item changes when the row is recycled.
        searchAppVH.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(apps.getTypeId()) == 1) {
                    ZLActivityManager.openBrowserSouGou(mContext, apps.getPackageName());
                } else {
                    ZLActivityManager.openZLAppDetail(mContext, apps.getPackageName());
                }
            }
        });

        return  convertView;
    }
    /**
     * Plain view cache whose fields are filled in getView rather than in a constructor.
     */
    static class SearchAppViewHolder {
        TextView title;
        NetworkImageView icon;
        LinearLayout itemLayout;
        ImageView cloudIcon;
    }
}
