/*
 * Reads a category from the launching intent, hands it to DalteDexLauncher, then closes. When a
 * user is signed in, it first posts the user id to the rank URL behind a progress dialog. It
 * passes the returned string on success or an empty string on error; otherwise it launches at once
 * with an empty string.
 */
package com.teltario.zenlife.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.daltedex.DalteDexLauncher;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Passes the "category" extra to DalteDexLauncher, first fetching data from the rank URL when a user
 * is signed in.
 */
public class DalteDexJumpActivity extends Activity {
    /**
     * Set from the intent extra in onCreate and read later by both request callbacks.
     */
    String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getIntent().getStringExtra("category");
        Log.d("ZLActivityManager", category);
        if (AppState.getCurrentUser() != null) {
            Map<String, String> param = new HashMap<>();
            // Request body is the signed-in user's id plus a fixed "from" value.
            param.put("id", AppState.getUserId());
            param.put("from", "touchpal");
            ProgressDialogHelper.showIndeterminateProgress(this, "", getString(R.string.zl_loading), null);
            ApiUtils.postJsonMap(ZlUserUrls.getRankUrl(), param, new Response.Listener<JSONObject>() {
                public void handleResponse(JSONObject response) {
                    ApiResponse<String> apiResponse = new ApiResponse<>(response, new TypeToken<String>() {
                    });
                    // A response without success still launches, with an empty string in place of
                    // the data.
                    DalteDexLauncher.launchCategory(DalteDexJumpActivity.this, category, apiResponse.getSuccess() ? apiResponse.getData() : "", 2);
                    ProgressDialogHelper.dismissProgress();
                }

                @Override
                public void onResponse(JSONObject response) {
                    handleResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server errors still launch the category, only without the fetched
                    // string.
                    DalteDexLauncher.launchCategory(DalteDexJumpActivity.this, category, "", 2);
                    ProgressDialogHelper.dismissProgress();

                }
            }, this);
        } else {
            DalteDexLauncher.launchCategory(DalteDexJumpActivity.this, category, "", 2);
        }
        // Runs right after the request is queued, not from a callback, so the activity finishes
        // while the request is still pending.
        finish();
    }

}
