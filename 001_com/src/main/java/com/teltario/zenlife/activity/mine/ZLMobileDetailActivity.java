/*
 * Fetches the current user's detail entries from the server with one POST carrying the user id,
 * then lists them. A progress dialog is shown before the request and dismissed in both the success
 * callback and the error callback. A successful response with data fills the adapter and attaches
 * it to the list. A failed response or a network error shows a timeout toast. Pending requests for
 * this activity are cancelled in onDestroy.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.adapter.MobileDetailAdapter;
import com.teltario.zenlife.models.MobileDetail;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.ToastUtils;

public class ZLMobileDetailActivity extends Activity {

    ZLSubTitleLayout titleLayout;
    ListView listView;
    MobileDetailAdapter detailAdapter;
    /**
     * Starts empty and is replaced by the parsed response list, which the adapter then shows.
     */
    ArrayList<MobileDetail> mobileDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_mobile_detail);

        NetworkUtils2.setTransparentStatusBar(getWindow());
        titleLayout = (ZLSubTitleLayout)findViewById(R.id.subTitleLayout);
        ZLUtils.setTitlebarStyle2(this, titleLayout);
        titleLayout.setTitleAndBack("套餐详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        detailAdapter = new MobileDetailAdapter(this);
        listView = (ListView)findViewById(R.id.listView);
        // Loading starts only once, in onCreate. Resuming the screen does not reload it.
        loadMobileDetails();
    }


    private void loadMobileDetails(){
        // The dialog stays up until one of the two callbacks dismisses it.
        ProgressDialogHelper.showProgress(this, "", getString(R.string.zl_loading), false, null);
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AppState.getUserId());
        ApiUtils.postJsonMap(ZlUserUrls.getMessageUrl(), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                handleResponse(jsonObject);
            }

            public void handleResponse(JSONObject jsonObject){
                ProgressDialogHelper.dismissProgress();
                // The TypeToken tells the parser that the data field is a list of MobileDetail, so
                // the element type survives Java's generic type erasure.
                ApiResponse<ArrayList<MobileDetail>> result = new ApiResponse<ArrayList<MobileDetail>>(jsonObject, new TypeToken<ArrayList<MobileDetail>>(){});
                if(result.getSuccess()){
                    // A successful response with null or empty data changes nothing: the list view
                    // gets no adapter and no message is shown.
                    if(result.getData() != null && result.getData().size() > 0){
                        mobileDetails = result.getData();
                        detailAdapter.setList(mobileDetails);
                        detailAdapter.notifyDataSetChanged();
                        // The adapter is attached only after it has data, so the list view stays
                        // empty until a non-empty response arrives.
                        listView.setAdapter(detailAdapter);
                    }
                }else {
                    // A failed response is logged in full, while the user sees the same timeout
                    // message as for a network error.
                    Log.d("ZLMobileDetailActivity", jsonObject.toString());
                    ToastUtils.showShort(ZLMobileDetailActivity.this, getString(R.string.error_network_timeout));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ProgressDialogHelper.dismissProgress();
                ToastUtils.showShort(ZLMobileDetailActivity.this, getString(R.string.error_network_timeout));
            }
        }, ZLMobileDetailActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending requests started with this activity from
        // running their callbacks against a closing screen.
        ApiUtils.cancelRequests(this);
        super.onDestroy();
    }
}
