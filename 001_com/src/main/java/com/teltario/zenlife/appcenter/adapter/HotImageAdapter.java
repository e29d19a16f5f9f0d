/*
 * Feeds an endlessly repeating image strip: getCount reports Integer.MAX_VALUE and each position
 * is reduced modulo a list size, so position 7 over three images shows the image at index 1.
 * setData supplies parallel lists of image URLs, tag codes, titles, package names and redirect
 * URLs. It must be called with non-empty lists before any row is drawn, because getView and the
 * click handler index them and % by a size of zero throws. A click acts by tag: 1 fetches app
 * details and opens the detail screen, 2 opens a topic, and anything else opens a redirect URL in
 * a browser.
 */
package com.teltario.zenlife.appcenter.adapter;

import android.content.Context;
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
import java.util.Map;

import org.json.JSONObject;

import will.utils.network.images.ImageCacheManager;

public class HotImageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> urls;
    private ArrayList<Integer> tags;
    private ArrayList<String> redirectUrls;
    private String[] spareUrls;
    private String spareText;
    private String[] spareTitles;
    private ArrayList<String> titles;
    private ArrayList<String> packageNames;
    private ArrayList<View> views = new ArrayList<View>();

    public HotImageAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the references as given; one position reads the entry at position % size from each
     * list, so the items line up only when the lists have equal length.
     */
    public void setData(ArrayList<String> arrayList, ArrayList<Integer> tags, ArrayList<String> titles, ArrayList<String> packageNames, ArrayList<String> urlArrayList) {
        this.urls = arrayList;
        this.tags = tags;
        this.titles = titles;
        this.packageNames = packageNames;
        this.redirectUrls = urlArrayList;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // The position itself is the item, because the real data is looked up by modulo inside
        // getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is recycled; the image URL and click listener are
            // rebound on every call.
            convertView = inflater.inflate(R.layout.hotimage_item, null);
        }
        NetworkImageView hotImg = (NetworkImageView) convertView.findViewById(R.id.hotimgView);
        hotImg.setImageUrl(urls.get(position % urls.size()), ImageCacheManager.getInstance().getImageLoader(false));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("xczxyz",String.valueOf(tags.get(position % tags.size())));
                // Tag 1 also needs a package name: the details are posted for it, and only a
                // response flagged successful opens the detail screen and counts the click.
                if (tags.get(position % tags.size()) == 1 && packageNames.get(position % packageNames.size()) != null) {
                    Log.i("xczxyz","baoming" + AppCenterUrls.getAppUrl(packageNames.get(position
                            % packageNames.size())));
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("packageName", packageNames.get(position
                            % packageNames.size()));
                    ApiUtils.postJsonMap(AppCenterUrls.getAppUrl(packageNames.get(position
                            % packageNames.size())), map, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            handleResponse(response);
                        }

                        public void handleResponse(JSONObject response) {
                            // ApiResponse parses the JSON into a ZlAppInfo through the Gson type
                            // token; on failure nothing opens and the error path only prints the
                            // stack trace.
                            ApiResponse<ZlAppInfo> dataResponse=new ApiResponse<ZlAppInfo>(response, new TypeToken<ZlAppInfo>(){});
                            if (dataResponse.success) {
                                ZLActivityManager.openZLAppDetail(context,
                                        dataResponse.getData());
                                StatisticeUtil.saveClickNum(titles.get(position % titles.size()));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                        }
                    }, this);


                } else if (tags.get(position % tags.size()) == 2 && urls.get(position % urls.size()) != null && titles.get(position % titles.size()) != null) {
                    // Tag 2 uses the image URL list entry, not the redirect list, together with
                    // the title to open the topic, and it counts the click right away.
                    ZLActivityManager.getTopicIntent(context, urls.get(position % urls.size()), titles.get(position % titles.size()));
                    StatisticeUtil.saveClickNum(titles.get(position % titles.size()));
                } else if (redirectUrls.get(position % tags.size()) != null) {

                    // Fallback for any other tag or missing data: the redirect entry is picked
                    // modulo the tag list's size and opened in a browser.
                    ZLActivityManager.openBrowser(context,
                            redirectUrls.get(position % tags.size()), true);
                    StatisticeUtil.saveClickNum(titles.get(position % titles.size()));
                }
            }
        });
        return convertView;
    }

}
