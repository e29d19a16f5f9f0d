/*
 * Shows ZlAppInfo items as simple rows with a round icon, a title and an open button, reusing rows
 * through a VersionViewHolder kept in the view tag. The open button hands the app to an
 * OnAppClickListener when one is set. Otherwise it opens the app directly through
 * ZLActivityManager.openZLCenterApp, so setting a listener replaces that default.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class AppVersionListAdapter extends BaseListAdapter<ZlAppInfo> {

    /**
     * Optional handler for the open button; while null, the default ZLActivityManager behaviour is
     * used.
     */
    private OnAppClickListener listener;


    public AppVersionListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VersionViewHolder holder;
        View view = convertView;
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            view = layoutInflater.inflate(R.layout.zl_app_ver_item, null);
            holder = new VersionViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (VersionViewHolder) view.getTag();
        }

        final ZlAppInfo app = getList().get(position);
        holder.appNameTv.setText(app.getTitle());
        holder.iconIv.setDefaultImageResId(R.drawable.zl_app_default_icon);
        // Picks the first icon entry typed "icon", ignoring case. The fallback below still calls
        // setImageUrl when none matches, so a recycled row never keeps an old URL.
        boolean imgFound = false;
        if (app.getZlAppIcons() != null) {
            for (ZlAppIcon appIcon : app.getZlAppIcons()) {
                if (appIcon.getType().equalsIgnoreCase("icon")) {
                    holder.iconIv.setImageUrl(appIcon.getUrl(), ImageCacheManager.getInstance().getRoundImageLoader(false));
                    imgFound = true;
                    break;
                }
            }
        }
        if (!imgFound) {
            holder.iconIv.setImageUrl("", ImageCacheManager.getInstance().getRoundImageLoader(false));
        }
        // Rebound on each call so that the click captures this position's app rather than the app
        // a recycled row showed before.
        holder.openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAppClick(app);
                } else {
                    ZLActivityManager.openZLCenterApp(mContext, app);
                }

            }
        });
        return view;
    }

    public void setOnAppClickListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    static class VersionViewHolder {
        FrameLayout iconLayout;
        NetworkImageView iconIv;
        ImageView iconCloudIv;
        TextView appNameTv;
        Button openBtn;

        public VersionViewHolder(View view) {
            iconLayout = (FrameLayout) view.findViewById(R.id.iconLayout);
            iconIv = (NetworkImageView) view.findViewById(R.id.iconIv);
            iconCloudIv = (ImageView) view.findViewById(R.id.iconCloudIv);
            appNameTv = (TextView) view.findViewById(R.id.appNameTv);
            openBtn = (Button) view.findViewById(R.id.openBtn);
        }
    }

    /**
     * Receives the app whose open button was tapped.
     */
    public interface OnAppClickListener {
        void onAppClick(ZlAppInfo appInfo);
    }
}
