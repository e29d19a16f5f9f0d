/*
 * Shows a paged list of video favorites in a ListView, lets the user select and delete them, and
 * asks the server for ten items at a time. inflateView wires up the list, a clickable footer
 * flipper and three buttons, then starts the first load. loadFavorites posts the offset and a
 * style chosen by isLive, appends the returned page to favoriteList, and updates pageOffset and
 * the footer. deleteFavorites sends the selected ids joined by commas; on success it drops those
 * items locally and flips edit mode. setLive must be called before the view is created, because
 * the adapter and every request read isLive.
 */
package com.teltario.zenlife.video.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.video.FavoriteModel;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.adapter.FavoriteAdapter;
import com.teltario.zenlife.video.data.DefaultData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import will.utils.ToastUtils;
import will.utils.widget.MyViewFlipper;

public class VideoFavoriteFragment extends Fragment {
    private ListView listView;
    private FavoriteAdapter adapter;

    Button selectButton;
    Button editButton;
    Button deleteButton;
    MyViewFlipper footerView;
    TextView emptyText;

    /**
     * Picks live or ordinary favorites. It is read when the adapter is built and on each request,
     * so set it through setLive before onCreateView.
     */
    boolean isLive = false;

    /**
     * Start index sent with the next page request. It is set to favoriteList.size() after each
     * successful load or delete, so with 10 items held the next request asks for start=10.
     */
    int pageOffset = 0;

    ArrayList<FavoriteModel> favoriteList = new ArrayList<>();

    /**
     * True while in edit mode; it is flipped only by toggleEditMode, which also switches the
     * select and delete buttons between VISIBLE and GONE.
     */
    boolean editMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState, R.layout.fragment_ordinary);
    }

    /**
     * Builds the favorites view from the given layout, which must contain the lv_favorite_direct,
     * selectBtn, delBtn and editBtn ids. It fires the first page request before returning.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int listResource) {
        View listLayout = inflater.inflate(listResource, container, false);
        listView = (ListView) listLayout.findViewById(R.id.lv_favorite_direct);

        adapter = new FavoriteAdapter(getActivity(), isLive);
        adapter.setList(new ArrayList());
        // The footer's displayed child tracks load state: 0 while a request runs, 1 when more
        // items remain, and 2 for an empty or failed result.
        footerView = (MyViewFlipper) LayoutInflater.from(getActivity()).inflate(R.layout.zl_list_footer, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap loads the next page when more remain (child 1) or after a failure (child 2
                // showing the failure text). With child 2 showing the no-data text set below, the
                // tap does nothing, because that text contains the checked substring.
                if (footerView.getDisplayedChild() == 1
                        || footerView.getDisplayedChild() == 2 && !emptyText.getText().toString().contains("没有")) {
                    loadFavorites();
                }
            }
        });
        emptyText = (TextView) footerView.findViewById(R.id.noDataTv);
        emptyText.setText("没有数据");
        // The footer is added before setAdapter, which ListView requires on older Android
        // versions.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        adapter.setList(favoriteList);
        adapter.notifyDataSetChanged();

        selectButton = (Button) listLayout.findViewById(R.id.selectBtn);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.resetSelection(favoriteList);
            }
        });

        deleteButton = (Button) listLayout.findViewById(R.id.delBtn);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected ids come from the adapter. A null or empty selection only shows a
                // toast in deleteFavorites.
                deleteFavorites(adapter.getSelectedIds());
            }
        });

        editButton = (Button) listLayout.findViewById(R.id.editBtn);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleEditMode();
            }
        });

        // The first page is requested as soon as the view exists, starting at whatever pageOffset
        // holds, which is 0 on a new fragment.
        loadFavorites();

        return listLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Flips edit mode and keeps the edit button label, the visibility of the select and delete
     * buttons, and the adapter's mode in step with it.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        editButton.setText(editMode ? R.string.zl_cancel : R.string.zl_edit);
        selectButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.toggleEditMode();
    }

    /**
     * Requests up to ten favorites starting at pageOffset. Results are appended to favoriteList
     * instead of replacing it.
     */
    private void loadFavorites() {

        Map<String, String> params = new ArrayMap<>();
        params.put("start", "" + pageOffset);
        params.put("limit", "10");
        if (isLive) {
            params.put("style", DefaultData.VIDEO_LIVE_FAV);

        } else {
            params.put("style", DefaultData.VIDEO_ORDINARY_FAV);

        }

        // The loading child stays shown until the response or error listener switches the footer.
        footerView.setDisplayedChild(0);

        Log.d("VideoOrdinaryFavFragmen", ApiUtils.toJsonString(params));

        ApiUtils.postJsonMap(VideoApiUrls.queryFavoriteUrl(), params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject jsonObject) {
                System.out.println("VideoOrdinaryFavFragmenjsonObject:" + jsonObject.toString());
                ApiResponse<PageResult<FavoriteModel>> apiResponse = new ApiResponse<PageResult<FavoriteModel>>(jsonObject,
                        new TypeToken<PageResult<FavoriteModel>>() {
                        });
                if (!apiResponse.success) {
                    Log.d("VideoFavFragment", apiResponse.getMessage());
                    emptyText.setText("加载失败，请重试");
                    footerView.setDisplayedChild(2);
                } else if (apiResponse.getData().getList() == null || 0 >= apiResponse.getData().getList().size()) {
                    footerView.setDisplayedChild(2);
                } else {
                    favoriteList.addAll(apiResponse.getData().getList());
                    adapter.notifyDataSetChanged();
                    // The offset becomes the number of items held so far. For example, after pages
                    // of 10 and 5 with a total of 15 it is 15, which matches the total, so the
                    // footer is hidden.
                    pageOffset = favoriteList.size();
                    if (pageOffset == apiResponse.getData().getTotal()) { // no more
                        footerView.setVisibility(View.GONE);
                    } else {
                        footerView.setDisplayedChild(1);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                emptyText.setText("加载失败，请重试");
                footerView.setDisplayedChild(2);
            }
        });
    }

    /**
     * Sends the selected ids as one comma-joined string, so ["3","7"] becomes "3,7". The substring
     * drops the trailing comma, which is why the non-empty check must come first.
     */
    private void deleteFavorites(ArrayList<String> selectedIds) {
        Map<String, String> params = new ArrayMap<>();

        if (selectedIds != null && selectedIds.size() > 0) {
            String ids = "";
            for (String id : selectedIds) {
                ids += id + ",";
            }
            ids = ids.substring(0, ids.length() - 1);

            Log.d("VideoHistoryActivity", ids);

            params.put("ids", ids);
            Log.d("VideoHistoryActivity", ApiUtils.toJsonString(params));

            ApiUtils.postJsonMap(VideoApiUrls.deleteFavoriteUrl(), params, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((JSONObject) response);
                }

                public void handleResponse(JSONObject jsonObject) {

                    Log.d("VideoHistoryActivity", jsonObject.toString());

                    ApiResponse<String> apiResponse = new ApiResponse<String>(jsonObject, new TypeToken<String>() {
                    });
                    if (apiResponse.getSuccess()) {
                        // For each deleted id, every matching item is removed. After a removal i
                        // is not advanced, because the next item has shifted into slot i.
                        for (String s : selectedIds) {
                            int i = 0;
                            while (i < favoriteList.size()) {
                                if (s.equals("" + favoriteList.get(i).getId())) {
                                    favoriteList.remove(favoriteList.get(i));
                                    continue;
                                }
                                i++;
                            }
                        }
                        // Resetting the offset to the remaining count keeps the next page request
                        // aligned with what the list now holds.
                        pageOffset = favoriteList.size();
                        adapter.getSelectedIds().clear();
                        adapter.notifyDataSetChanged();
                        // Flips edit mode after a successful delete, which leaves it when the
                        // delete was started from edit mode.
                        toggleEditMode();
                        ToastUtils.showShort(getActivity(), "删除成功");
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }, VideoFavoriteFragment.this);

        } else {
            ToastUtils.showShort(getActivity(), "请至少选择一项后删除");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        footerView.onDetachedFromWindow();
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

}
