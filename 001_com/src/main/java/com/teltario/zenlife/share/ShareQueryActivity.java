/*
 * Starts a share of the item passed in the "zlInfo" extra. A missing item closes the screen with
 * an error toast, and a signed-out user is sent to login with the share action, which also closes
 * the screen. Otherwise ShareHelper runs the share query. firstResume and sharePending let
 * onResume tell the first resume from a return from the share screen, and results from launched
 * activities go to ShareHelper.shareApi.
 */
package com.teltario.zenlife.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ShareHelper;

import will.utils.NetworkUtils2;

public class ShareQueryActivity extends Activity {
    private ZLInfo shareInfo;
    /**
     * True only until the first onResume after onCreate, so any later resume means the user came
     * back from another screen.
     */
    private boolean firstResume = true;
    /**
     * Set only when the share query was started, so only that path closes on a later resume. It is
     * cleared before finishing.
     */
    private boolean sharePending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_query);

        Intent data = getIntent();
        if (data.hasExtra("zlInfo")) {
            shareInfo = (ZLItem) data.getSerializableExtra("zlInfo");
        }

        if (shareInfo == null) {
            NetworkUtils2.showToast(this, getString(R.string.error_invalid_browser_op_source));
            finish();
        } else if (AppState.getCurrentUser() == null) {
            LoginHelper.loginWithAction(this, R.string.zl_action_share, shareInfo);
            finish();
        } else {
            sharePending = true;
            // A cancelled query closes the activity at once. Any other result leaves closing to
            // onResume when the user returns.
            ShareHelper.shareWithQuery(this, shareInfo, new ResultCallback() {
                @Override
                public void onResult(boolean cancel) {
                    if (cancel) {finish();}
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from the share screen closes this activity
        if (!firstResume && sharePending) {
            sharePending = false;
            finish();
        }

        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.shareApi.onActivityResult(requestCode, resultCode, data);
    }

    public interface ResultCallback {
        void onResult(boolean cancel);
    }
}
