/*
 * Feeds an endless banner carousel: getCount reports Integer.MAX_VALUE, and every list lookup
 * reduces the position modulo that list's size, so the supplied banners repeat. setData must be
 * called before any view is bound, because getView and the click handler both read those lists. A
 * tap routes by tag type: type 1 fetches the app's details over the network and opens its detail
 * page, marking it installed when the package is on the device. Type 2 opens a topic, and other
 * banners open their redirect URL in a browser. Each of these routes records a click against the
 * banner's title.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class BannerAdapter extends BaseAdapter {
    private ArrayList<View> recycledViews = new ArrayList();
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> imageUrls;
    private ArrayList<String> descriptions;
    private ArrayList<Integer> tagTypes;
    private ArrayList<Integer> indices;
    private String[] labels;
    private String[] values;
    private String selectedTag;
    private ArrayList<String> redirectUrls;
    private ArrayList<String> packageNames;
    private ArrayList<String> titles;

    /**
     * Keeps the context for inflation, installed-package lookups and launching screens.
     */
    public BannerAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The lists are read in parallel, so entry i of each describes banner i. They are stored by
     * reference, and an empty image, tag-type or title list makes the modulo lookups throw
     * ArithmeticException.
     */
    public void setData(ArrayList<String> imageUrls,ArrayList<Integer> tagTypes,ArrayList<String> titles,ArrayList<String> packageNames,ArrayList<String> redirectUrls) {
        this.imageUrls = imageUrls;
        this.tagTypes=tagTypes;
        this.titles=titles;
        this.packageNames=packageNames;
        this.redirectUrls=redirectUrls;

    }

    @Override
    public int getCount() {
        // Effectively unbounded so the carousel can keep scrolling; the real item is position
        // modulo list size. For example, with 3 images, position 7 shows image 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw position, not a banner object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only the image view is looked up here, so no holder object is kept.
            convertView = inflater.inflate(R.layout.hotimage_item, null);
        }
        NetworkImageView hotimgView = (NetworkImageView) convertView.findViewById(R.id.hotimgView);

        hotimgView.setImageUrl(imageUrls.get(position % imageUrls.size()), ImageCacheManager.getInstance().getImageLoader(false));

        // The listener is replaced on each bind and captures the final position, so a tap acts on
        // the banner currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("", "ApplyBannerImageAdapter >");

                // App banners need a package name; a type 1 banner with a null one falls through
                // to the later branches.
                if (tagTypes.get(position % tagTypes.size()) == 1 && packageNames.get(position % packageNames.size()) != null) {

                    Log.i("onClick", "baoming" + AppCenterUrls.getAppUrl(packageNames.get(position % packageNames.size())));
                    Log.d("", "ApplyBannerImageAdapter >" + AppCenterUrls.getAppUrl(packageNames.get(position % packageNames.size())));


                    // Without a network, only a toast is shown and no click is recorded.
                    if (NetworkUtils2.isNetworkAvailable(context)) {
                        Log.d("", "ApplyBannerImageAdapter > isNetworkAvailable");

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("packageName", packageNames.get(position % packageNames.size()));
                        // The package name is used both to build the URL and as a posted
                        // parameter.
                        ApiUtils.postJsonMap(AppCenterUrls.getAppUrl(packageNames.get(position % packageNames.size())), params, new Response.Listener<JSONObject>() {

                                    @Override
                                    public void onResponse(JSONObject jsonObject) {
                                        ApiResponse<ZlAppInfo> result = new ApiResponse<ZlAppInfo>(jsonObject, new TypeToken<ZlAppInfo>() {
                                        });
                                        Log.d("", "ApplyBannerImageAdapter onResponse>" + jsonObject);
                                        Log.d("", "ApplyBannerImageAdapter result>" + result.success);

                                        // When the response is not a success, nothing opens and no
                                        // click is counted.
                                        if (result.success) {
                                            boolean notInstalled = true;

                                            // Scans the installed applications for the banner's
                                            // package. A match opens the detail page with the app
                                            // flagged as installed; otherwise notInstalled stays
                                            // true and the plain detail page opens.
                                            List<ApplicationInfo> listAppcations = context.getPackageManager().getInstalledApplications(0);
                                            for (ApplicationInfo app : listAppcations) {
                                                Log.i("onClick", "<<<<<<<<<<<<" + app.packageName + ">>>>>>>>>>>>" + packageNames.get(position % packageNames.size()));
                                                if (!app.packageName.equals(packageNames.get(position % packageNames.size())))
                                                    continue;

                                                notInstalled = false;
                                                ZlAppInfo appInfo= result.getData();
                                                appInfo.setInstallStatus(true);
                                                ZLActivityManager.openZLAppDetail(context,appInfo);
                                                break;
                                            }

                                            if (notInstalled) {
                                                ZLActivityManager.openZLAppDetail(context,result.getData());
                                            }
                                            // Counted only after a successful response, so taps
                                            // whose request fails are never recorded.
                                            StatisticeUtil.saveClickNum(titles.get(position%titles.size()));
                                        }
                                    }
                                }, new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        // Errors are only logged, and the user sees no message.
                                        Log.d("", "ApplyBannerImageAdapter onErrorResponse> " + volleyError);
                                    }
                                }, Objects.class
                        );
                    } else {
                        NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
                    }

                } else if (tagTypes.get(position % tagTypes.size()) == 2 && imageUrls.get(position % imageUrls.size()) != null && titles.get(position % titles.size()) != null) {

                 // Type 2 banners hand their image URL and title to
                 // ZLActivityManager.getTopicIntent, then record the click.
                 ZLActivityManager.getTopicIntent(context, imageUrls.get(position % imageUrls.size()), titles.get(position % titles.size())) ;
                    StatisticeUtil.saveClickNum(titles.get(position%titles.size()));

                } else if (redirectUrls.get(position % tagTypes.size()) != null && titles.get(position % titles.size()) != null) {

                    // Remaining banners with a redirect URL and a title open that URL in a
                    // browser, then record the click.
                    ZLActivityManager.openBrowser(context,redirectUrls.get(position % tagTypes.size()), true);
                    StatisticeUtil.saveClickNum(titles.get(position%titles.size()));
                }

            }
        });
        return convertView;
    }

}
