/*
 * Supplies pages for a looping banner carousel from parallel lists of image URLs, tags, titles,
 * package names and redirect URLs given through setData. Each page loads its image and, on tap,
 * either fetches the app detail for its package and opens it, or opens a browser page, recording
 * the click under the banner title. Positions are folded onto the lists with modulo, so setData
 * must be called with non-empty lists before the first getView.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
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
import java.util.Map;

import org.json.JSONObject;

import will.utils.network.images.ImageCacheManager;

public class BannerAdapter2 extends BaseAdapter {
    private String[] urlArray;
    private String[] titleArray;

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<View> views = new ArrayList<>();
    private String defaultUrl;
    private ArrayList<String> urls;
    private ArrayList<Integer> tags;
    private ArrayList<String> titles;
    private ArrayList<String> packageNames;
    private ArrayList<String> redirectUrls;


    public BannerAdapter2(Context context) {
        this.context = context;
        // The inflater is taken from the context's system service once and reused for every page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * 设置数据
     *
     * @param urls          图像地址
     * @param tags          标记
     * @param packageNames  包名
     * @param titles        title
     * @param redirectUrles 跳转的地址
     */
    public void setData(ArrayList<String> urls, ArrayList<Integer> tags, ArrayList<String> titles, ArrayList<String> packageNames, ArrayList<String> redirectUrles) {
        // The lists are read by index in parallel, so entry i of each list describes the same
        // banner and all lists should have the same length.
        this.urls = urls;
        this.tags = tags;
        this.titles = titles;
        this.packageNames = packageNames;
        this.redirectUrls = redirectUrles;
    }

    @Override
    public int getCount() {
        // The count is effectively unbounded so the carousel can keep scrolling; getView folds any
        // position back into range, e.g. with 3 URLs position 7 uses index 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a banner object.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only inflation is skipped for recycled views; the image and click handler are reset on
        // every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotimage_item, null);
        }
        NetworkImageView imgView = (NetworkImageView) convertView.findViewById(R.id.hotimgView);

        imgView.setImageUrl(urls.get(position % urls.size()), ImageCacheManager.getInstance().getImageLoader(false));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 1 requests the app detail for the banner's package and opens the detail
                // screen only when the response reports success; tag 3 opens the redirect URL in
                // the browser; any other tag does nothing. Both handled paths record a click under
                // the banner title.
                if (tags.get(position % tags.size()) == 1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("packageName", packageNames.get(position % packageNames.size()));
                    ApiUtils.postRequest(AppCenterUrls.getAppDetailUrl(packageNames.get(position % packageNames.size())), map, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The response JSON is parsed into a ZlAppInfo through the Gson
                            // TypeToken.
                            ApiResponse<ZlAppInfo> result = new ApiResponse<ZlAppInfo>(response, new TypeToken<ZlAppInfo>() {
                            });
                            if (result.success) {
                                ZLActivityManager.openZLAppDetail(context, result.getData());
                                StatisticeUtil.saveClickNum(titles.get(position % titles.size()));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Request failures are only printed; no screen opens and no click is
                            // recorded.
                            error.printStackTrace();
                        }
                    }, this);

                } else if (tags.get(position % tags.size()) == 3) {
                    //跳轉到瀏覽
                    ZLActivityManager.openBrowser(context, redirectUrls.get(position % tags.size()), true);
                    StatisticeUtil.saveClickNum(titles.get(position % titles.size()));
                }

            }
        });
        return convertView;
    }


}
