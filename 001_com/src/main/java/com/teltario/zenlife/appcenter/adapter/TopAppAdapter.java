/*
 * Renders Block rows, each with an optional advertising banner image above a nested MultiListView
 * of the block's apps. A banner shows only when the block carries exactly one banner and the row
 * is not the first; tapping it branches on the banner's redirect type to open an app detail
 * fetched from the server, a topic screen, or a browser page. Before an app detail opens, the
 * installed packages are checked so the detail can open already marked installed. Nested app lists
 * get a fresh AppListAdapter on each bind, and item taps open the detail and record a click by
 * package name.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.Block;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlHotBanners;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;
import will.utils.widget.MultiListView;

public class TopAppAdapter extends BaseListAdapter<Block> {
    private ArrayList<String> urls;
    private ArrayList<Integer> tags;
    private ArrayList<String> titles;
    private ArrayList<String> packageNames;
    private ArrayList<String> redirectUrls;
    private int recommendType;
    /**
     * Context used for the package-manager lookup and for opening the detail inside the network
     * callback.
     */
    private Context appContext;


    public TopAppAdapter(Context context, int recommendType) {
        super(context);
        this.recommendType = recommendType;
        this.appContext = context;
    }

    public TopAppAdapter(Context mContext) {
        super(mContext);
        this.appContext = mContext;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TopAppViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_top_app_item, null);
            holder = new TopAppViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (TopAppViewHolder) view.getTag();
        }
        //每个app store 添加了一个view 作为广告条
        final Block block = getList().get(position);
        // Requires exactly one banner and a position other than 0; e.g. row 0 with one banner, or
        // any row with two banners, hides the image.
        if (block.getZlAppBanners() != null && block.getZlAppBanners().size() == 1 && position != 0) {

            holder.itemView.setVisibility(View.VISIBLE);
            ZlHotBanners bannersitem = block.getZlAppBanners().get(0);
            // Banner values are copied into final locals so the click handler keeps this block's
            // banner even after the row view is reused for another block.
            final String adimage = bannersitem.getImageUrl();
            final int tags = bannersitem.getRedirectType();
            final String titles = bannersitem.getThemeName();
            final String pakname = bannersitem.getPackageName();
            final String redirecUrl = bannersitem.getRedirectUrl();

            holder.itemView.setImageUrl(adimage, ImageCacheManager.getInstance().getImageLoader(false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Type 1 needs a package name and an available network; without network a
                    // toast is shown and nothing is requested.
                    if (tags == 1 && pakname != null) {
                        Log.i("down", "dddd");
                        if (NetworkUtils2.isNetworkAvailable(mContext)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("packageName", pakname);
                            ApiUtils.postRequest(AppCenterUrls.getAppDetailUrl(pakname), map, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {

                                    ApiResponse<ZlAppInfo> result = new ApiResponse<ZlAppInfo>(response, new TypeToken<ZlAppInfo>() {
                                    });
                                    // On success the installed application list is scanned for the
                                    // banner's package; a match marks the fetched info installed
                                    // before opening its detail, and clearing postTag stops the
                                    // second open. With no match the detail opens unchanged; an
                                    // unsuccessful response opens nothing.
                                    if (result.success) {
                                        boolean postTag = true;
                                        // Flag 0 asks the package manager for basic info only,
                                        // which is enough to compare package names.
                                        List<ApplicationInfo> listAppcations = appContext.getPackageManager().getInstalledApplications(0);
                                        for (ApplicationInfo app : listAppcations) {
                                            if (app.packageName.equals(pakname)) {
                                                ZlAppInfo zlAppInfo = result.getData();
                                                zlAppInfo.setInstallStatus(true);
                                                Log.i("down", "dddd" + pakname + "xxxxxx" + app.packageName);
                                                postTag = false;
                                                ZLActivityManager.openZLAppDetail(appContext, zlAppInfo);
                                                break;
                                            }
                                        }
                                        if (postTag) {
                                            ZLActivityManager.openZLAppDetail(appContext, result.getData());
                                        }

                                    }
                                }

                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Request failures are only printed; no detail screen opens.
                                    error.printStackTrace();
                                }
                            }, this);
                        } else {
                            NetworkUtils2.showToast(mContext, mContext.getString(R.string.zl_no_network));
                        }
                    } else if (tags == 2) {
                        ZLActivityManager.getTopicIntent(mContext, adimage, titles);
                    } else {
                        ZLActivityManager.openBrowser(mContext, redirecUrl, true);
                    }

                }
            });


        } else {
            holder.itemView.setVisibility(View.GONE);
        }


        // A new nested adapter per bind makes the nested list show this block's apps even in a
        // recycled row.
        if (block.getZlApps() != null && block.getZlApps().size() > 0) {
            holder.appList = new AppListAdapter(mContext);

            holder.appList.setActionListener(new AppListAdapter.OnActionClickListener() {
                @Override
                public void onActionClick(ZlAppInfo info) {
                    Log.i("", "RunAction");
                    ZLActivityManager.openZLCenterApp(mContext, info);

                }
            });

            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tap reads the adapter held by the holder at tap time and checks the
                    // position against its list, then records the click with only the package name
                    // filled in and the other arguments null.
                    if (holder.appList.getList().size() > position) {
                        ZLActivityManager.openZLAppDetail(mContext, holder.appList.getList().get(position));

                        StatisticeUtil.saveClickNum(null, holder.appList.getList().get(position).getPackageName(), null, null, null);

                    }
                }
            });

            holder.appList.setList(block.getZlApps());
            holder.listView.setAdapter(holder.appList);
        } else {
            // Clearing the adapter keeps a recycled row from showing the apps of the block it held
            // before.
            holder.listView.setAdapter(null);
        }
        return view;
    }

    /**
     * Caches the banner image, title bar and nested list of a block, plus the nested adapter last
     * built for it.
     */
    static class TopAppViewHolder {
        NetworkImageView itemView;
        ZLBlockTitleLayout titleLayout;
        MultiListView listView;
        AppListAdapter appList;

        public TopAppViewHolder(View view) {
            itemView = (NetworkImageView) view.findViewById(R.id.item_view);
            titleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.recommendTitleLayout);
            listView = (MultiListView) view.findViewById(R.id.appandgame);


        }
    }


}
