/*
 * Binds App models into list rows that show a name, an optional description built around a search
 * word, and an icon taken from the installed package, a remote URL or a drawable resource. Callers
 * fill the adapter through setList, which shows every item, or setListWithLimit, which caps
 * getCount. setWord must be called before rows are bound for the search-word description path to
 * apply. Each row reuses an AppViewHolder kept in its view tag. A click goes to the registered
 * OnAppClickListener if there is one, otherwise to ZLActivityManager.openApp.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.App;

import java.util.ArrayList;

import will.utils.BitmapUtils;
import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class AppHorizontalAdapter extends BaseListAdapter<App> {

    public AppHorizontalAdapter(Context context) {
        super(context);
    }

    /**
     * Search term spliced into descriptions; while it is null, getView takes the plain-description
     * branch instead.
     */
    private String word;

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Row cap, where zero means no cap. Example: showCount 3 with 5 apps gives getCount 3, and
     * with 2 apps gives 2.
     */
    private int showCount;

    @Override
    public int getCount() {
        return showCount == 0 ?
                super.getCount() :
                    Math.min(showCount, super.getCount());
    }

    @Override
    public void setList(ArrayList<App> list) {
        // Reset the cap so a limit left by an earlier setListWithLimit call does not cut this list
        // short.
        showCount = 0;
        super.setList(list);
    }

    /**
     * Passing 0 as showCount behaves like setList and shows the whole list.
     */
    public void setListWithLimit(ArrayList<App> list, int showCount) {
        this.showCount = showCount;
        super.setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        AppViewHolder holder;
        // Only new rows are inflated and have their child views looked up; recycled rows carry
        // their holder in the tag.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_app_hor_row, null);
            holder = new AppViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (AppViewHolder) row.getTag();
        }
        final App app = mList.get(position);
        // INVISIBLE keeps the name's space in the layout, unlike GONE.
        if (app.name == null) {
            holder.name.setVisibility(View.INVISIBLE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(app.name);
        }
        holder.desc.setVisibility(View.GONE);
        if (app.localapp) {
            holder.desc.setVisibility(View.GONE);
        } else if (word != null) {
            holder.desc.setVisibility(View.GONE);
            if (NetworkUtils2.isBlank(app.desc)) {
                NetworkUtils2.setSpannableText(mContext, holder.desc,
                        new String[]{},
                        new int[]{},
                        null);
            } else {
                // Split the description around the "{word}" placeholder and insert the search word
                int index = app.desc.indexOf("{word}");
                // Example: desc "Find {word} here" with word "tea" gives index 5, s1 "Find " and
                // s2 " here" (taken from 5 + 6), drawn in the normal, highlight and normal
                // colours.
                if (index >= 0) {
                    // A placeholder at the very start gives an empty leading part.
                    String s1 = (index == 0) ? "" :
                        app.desc.substring(0, index);
                    String s2 = app.desc.substring("{word}".length() + index);
                    NetworkUtils2.setSpannableText(mContext, holder.desc,
                            new String[]{s1, word, s2},
                            new int[]{holder.desc.getCurrentTextColor(), mContext.getResources().getColor(R.color.zl_app_keyword_highlight), holder.desc.getCurrentTextColor()},
                            null);
                } else {
                    // Without the placeholder, the spannable text is given no parts at all.
                    NetworkUtils2.setSpannableText(mContext, holder.desc,
                            new String[]{},
                            new int[]{},
                            null);
                }
            }
        } else {
            holder.desc.setVisibility(View.GONE);
            if (!NetworkUtils2.isBlank(app.desc)) {
                holder.desc.setText(String.format("",
                        mContext.getString(R.string.zl_webapp),
                        app.desc));
            }
        }
        // Hide both icon views first so a recycled row does not keep the previous app's icon; at
        // most one is shown again below, and if no branch matches, the row has no icon.
        holder.icon.setVisibility(View.GONE);
        holder.appIcon.setVisibility(View.GONE);
        if (app.localapp) {
            holder.cloudIcon.setVisibility(View.GONE);
            // Installed apps without appInfo leave both icon views hidden.
            if (app.appInfo != null) {
                holder.appIcon.setVisibility(View.VISIBLE);
                holder.appIcon.setImageDrawable(app.appInfo.getAppIcon(mContext));
            }
        } else if (!TextUtils.isEmpty(app.icon)) {
            holder.cloudIcon.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            // Remote icons load through Volley's NetworkImageView with the rounded image loader
            // and get the cloud badge.
            holder.icon.setImageUrl(app.icon, ImageCacheManager.getInstance()
                    .getRoundImageLoader(false));
        } else if (app.iconResId > 0) {
            holder.appIcon.setVisibility(View.VISIBLE);
            // Decode the bundled drawable and round its corners with radius 8 before display.
            holder.appIcon.setImageBitmap(
                    BitmapUtils.getRoundedBitmap(BitmapFactory.decodeResource(
                            mContext.getResources(), app.iconResId), 8f));
        }
        // A new listener is set on each bind because the captured app changes when the row is
        // recycled.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAppSelected(app);
                } else {
                    ZLActivityManager.openApp(mContext, app);
                }
            }
        });
        return row;
    }

    /**
     * Optional; while it is null, clicks open the app directly.
     */
    private OnAppClickListener listener;
    public void setOnAppClickListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    public static interface OnAppClickListener {
        public void onAppSelected(App app);
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class AppViewHolder {
		FrameLayout frame;
		FrameLayout iconLayout;
		NetworkImageView icon;
        ImageView appIcon;
        ImageView cloudIcon;
		TextView name;
		LinearLayout nameLayout;
		TextView desc;
		public AppViewHolder(View row) {
		    iconLayout = (FrameLayout) row.findViewById(R.id.iconLayout);
			icon = (NetworkImageView) row.findViewById(R.id.iconIv);
            appIcon = (ImageView) row.findViewById(R.id.appIconIv);
            cloudIcon = (ImageView) row.findViewById(R.id.icon_cloud);
			name = (TextView) row.findViewById(R.id.nameTv);
			nameLayout = (LinearLayout) row.findViewById(R.id.nameLayout);
			desc = (TextView) row.findViewById(R.id.descTv);
		}
	}
}
