/*
 * Shows apps (ZlAppInfo), each with its title, an icon from its icon entries, and either a point
 * badge or an alternate marker. Selection is kept in a static map shared by all instances and
 * keyed by position; the two-argument constructor replaces it and marks every app in its list as
 * selected. Tapping an icon toggles that app, but refuses when no other app is selected, and then
 * passes the selected apps to InstallAlert.refreshApps. Rows are drawn from getList() while the
 * click count runs over the constructor's list, so both are indexed by the same positions.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.ui.InstallAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class InstallsAdapter extends BaseListAdapter<ZlAppInfo> {
    private SelectListener listener;
    private List<ZlAppInfo> apps;
    private Context context;
    /**
     * Static, so every adapter and every caller of the static accessors read and write the same
     * map; building a new adapter with a list discards the earlier selection.
     */
    private static HashMap<Integer, Boolean> selectedStates;

    public InstallsAdapter(Context ctx, List<ZlAppInfo> list) {
        super(ctx);
        this.apps = list;
        this.context = ctx;
        selectedStates = new HashMap<Integer,Boolean>();
        initSelection();
    }

    /**
     * This constructor leaves the static map as it is, so getView depends on a map already set by
     * the other constructor or by setSelectedStates.
     */
    public InstallsAdapter(Context ctx) {
        super(ctx);
    }

    public static HashMap<Integer, Boolean> getSelectedStates() {
        return selectedStates;
    }

    public static void setSelectedStates(HashMap<Integer, Boolean> selectedStates) {
        InstallsAdapter.selectedStates = selectedStates;
    }

    /**
     * Starts with every app selected, using the indexes of the constructor's list.
     */
    private void initSelection(){
        for (int i = 0; i < apps.size(); i++) {
                getSelectedStates().put(i, true);
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        InstallsViewHolder holder;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            rowView = inflater.inflate(R.layout.zl_installs_item, null);
            holder = new InstallsViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (InstallsViewHolder) rowView.getTag();
        }

        final ZlAppInfo app = getList().get(position);
        holder.name.setText(app.getTitle());
        holder.icon.setDefaultImageResId(R.drawable.zl_app_default_icon);
        // A positive point value shows a "+n" badge, for example "+5" for 5; zero or less hides it
        // and shows point2 instead.
        if (app.getPoint() > 0) {
            holder.pointLayout.setVisibility(View.VISIBLE);
            holder.pointText.setVisibility(View.VISIBLE);
            holder.pointText.setText("+"+app.getPoint());
            holder.point2.setVisibility(View.GONE);
        } else {
            holder.pointLayout.setVisibility(View.GONE);
            holder.pointText.setVisibility(View.GONE);

            holder.point2.setVisibility(View.VISIBLE);
        }
        boolean hasImg = false;
        // The first icon entry whose type is "icon", in any case, supplies the URL; without one
        // the URL is set empty, so Volley shows the default image set above instead of a recycled
        // row's image.
        if (null != app.getZlAppIcons()) {
            for (ZlAppIcon icon : app.getZlAppIcons()) {
                if (icon.getType().equalsIgnoreCase("icon")) {
                    holder.icon.setImageUrl(icon.getUrl(), ImageCacheManager.getInstance().getRoundImageLoader(false));
                    hasImg = true;
                    break;
                }
            }
        }
        if (!hasImg) {
            holder.icon.setImageUrl("", ImageCacheManager.getInstance().getRoundImageLoader(false));
        }
        final InstallsViewHolder finalHolder = holder;
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // num reaches 2 only while another app than this one is selected
                    int num = 0;
                    // With apps 0 and 1 selected, tapping 0 adds 1 for index 0 and 2 for index 1,
                    // a total of 3, so it toggles; with only 0 selected the total is 1 and the
                    // toast shows instead, so the last selected app cannot be cleared.
                    for (int i = 0; i < apps.size(); i++) {
                        if (getSelectedStates() != null
                                && getSelectedStates().get(i) != null
                                && getSelectedStates().get(i)) {
                            num++;
                            if (i != position)
                                num++;
                        }
                    }

                    if (num >= 2) {
                        // The background is swapped on the held row at once, while setChecked
                        // below runs only when the row is bound again.
                        if (getSelectedStates().get(position)) {
                            getSelectedStates().put(position, false);
                            finalHolder.checkBox.setBackground(context.getResources()
                                    .getDrawable(R.drawable.checkbox_btn_uncheck_n));
                        } else {
                            getSelectedStates().put(position, true);
                            finalHolder.checkBox.setBackground(context.getResources()
                                    .getDrawable(R.drawable.checkbox_btn_uncheck_p));
                        }
                        // Rebuilds the selected apps from getList() in position order and hands
                        // them to InstallAlert.
                        List<ZlAppInfo> appList = new ArrayList<>();
                        for(int i=0;i<getList().size();i++){
                            if (getSelectedStates().get(i))
                                appList.add(getList().get(i));
                        }
                        InstallAlert.refreshApps(appList);
                    } else {

                        NetworkUtils2.showToast(mContext, mContext.getString(R.string.zl_num_select));
                    }
            }
        });
        // The checkbox takes no clicks, so selection changes only through the icon handler above.
        holder.checkBox.setClickable(false);
        // Reads the shared map by position, so an entry must exist for each row.
        holder.checkBox.setChecked(getSelectedStates().get(position));
        return rowView;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onSelect(final ZlAppInfo appInfo);
    }

    static class InstallsViewHolder {
        NetworkImageView icon;
        TextView name;
        CheckBox checkBox;
        FrameLayout pointLayout;
        TextView pointText;
        View point1;
        View point2;

        public InstallsViewHolder(View row) {
            icon = (NetworkImageView) row.findViewById(R.id.iconIv);
            name = (TextView) row.findViewById(R.id.nameTv);
            checkBox = (CheckBox) row.findViewById(R.id.fansCb);
            pointLayout = (FrameLayout) row.findViewById(R.id.point_frameLy);
            pointText = (TextView) row.findViewById(R.id.appPoint);
            point1 = row.findViewById(R.id.appPoint1);
            point2 = row.findViewById(R.id.appPoint2);
        }
    }
}
