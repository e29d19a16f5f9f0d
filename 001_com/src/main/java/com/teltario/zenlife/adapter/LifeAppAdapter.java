/*
 * Shows life apps as rows with an icon and a name, optionally capped to a maximum number of rows.
 * setListWithLimit hands the list to the base adapter and stores the cap that getCount applies.
 * getView binds a recycled or new LifeAppHolder and labels the row with the app's name, or its
 * category when the name is empty. It then loads the icon from its URL on top of a local default
 * looked up by name.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.LifeApp;

import java.util.ArrayList;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class LifeAppAdapter extends BaseListAdapter<LifeApp> {
    /**
     * Row cap used by getCount. It stays in effect across later plain setList calls, which this
     * class does not override.
     */
    private int maxCount;

    public LifeAppAdapter(Context context) {
        super(context);
    }

    public void setListWithLimit(ArrayList<LifeApp> list, int maxCount) {
        super.setList(list);
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // A cap of zero or less means no limit. For example, cap 4 with 9 apps reports 4, while
        // cap 0 or -1 reports all 9.
        return maxCount > 0 ? Math.min(maxCount, super.getCount()) : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        LifeAppHolder holder;
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.zl_loc_life_item, null);

            holder = new LifeAppHolder(v);
            v.setTag(holder);
        } else {
            holder = (LifeAppHolder) v.getTag();
        }

        LifeApp app = getList().get(position);
        holder.nameText.setText(StringUtils2.isEmpty(app.name) ? app.category : app.name);

        // The local drawable serves only as the default for the network image. It is applied only
        // when AppState maps this app name to one.
        Integer iconResId = AppState.categoryIconByName.get(app.name);
        if (iconResId != null) holder.icon.setDefaultImageResId(iconResId);

        if (!TextUtils.isEmpty(app.icon))
            holder.icon.setImageUrl(app.icon, ImageCacheManager.getInstance()
                    .getImageLoader(false));

        return v;
    }

    static class LifeAppHolder {
        NetworkImageView icon;
        TextView nameText;

        LifeAppHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            icon = (NetworkImageView) v.findViewById(R.id.iconIv);
            nameText = (TextView) v.findViewById(R.id.nameTv);
        }
    }
}
