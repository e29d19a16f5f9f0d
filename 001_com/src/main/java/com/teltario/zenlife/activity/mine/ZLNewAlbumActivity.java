/*
 * Lets the user name and create a new album. The name field drives a live character counter, and
 * Save checks that the name is present, then sends it to the server under a progress dialog. A
 * successful reply with album data is marked as a favorite, stored in the local database, passed
 * to the app widget refresh and the user log, and posted on the EventBus with code 100, and then
 * the screen closes. A failed reply or a network error shows the server message or a generic
 * failure toast. Requests are tagged with this activity, so dismissing the dialog or destroying
 * the screen cancels them.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;

public class ZLNewAlbumActivity extends Activity {
    EditText albumNameInput;
    TextView fontCountTv;
    Button saveBtn;
    Button cancelBtn;

    /**
     * Binds the four views from the layout set in onCreate, so it must run after setContentView;
     * before that findViewById would return null.
     */
    private void initViews() {
        albumNameInput = (EditText) findViewById(R.id.newAblumName);
        fontCountTv = (TextView) findViewById(R.id.fontCount);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);

        albumNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including pastes and deletions, so the counter always
                // reflects the whole current text.
                updateFontCount();
            }
        });

        albumNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onNameFocusChange(v, hasFocus);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zl_activity_new_album);
        initViews();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier error first, so a valid retry does not keep the old message.
                albumNameInput.setError(null);
                if (NetworkUtils2.isEmpty(albumNameInput)) {
                    albumNameInput.setError(getString(R.string.error_album_name_require));
                } else {
                    // The title is trimmed before sending, so surrounding spaces never reach the
                    // server.
                    createAlbum(albumNameInput.getText().toString().trim());
                }
            }
        });

        // Fills the counter once at start, before any edit fires the watcher, so it shows the
        // count for the initial text.
        updateFontCount();
    }

    private void showCreatingDialog() {
        ProgressDialogHelper.showProgress(this, null, getString(R.string.zl_creating), true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the dialog, whether by the user or by dismissCreatingDialog, cancels
                // any requests still tagged with this activity.
                ApiUtils.cancelRequests(ZLNewAlbumActivity.this);
            }
        });
    }

    private void dismissCreatingDialog() {
        ProgressDialogHelper.dismissProgress();
    }

    private void showCreateError(String error) {
        ProgressDialogHelper.dismissProgress();
        // A null message, as passed from the network error path, falls back to the generic failure
        // string.
        NetworkUtils2.showToast(this, error == null ? getString(R.string.zl_create_fail) : error);
    }

    private void createAlbum(String title) {
        showCreatingDialog();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("title", title);

        ApiUtils.putJsonMap(ZLUrls.getAppUrl(), paramMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog closes before the reply is parsed, so it closes whatever the outcome.
                dismissCreatingDialog();

                final ApiResponse<ZLAlbum> result = new ApiResponse<>(response, new TypeToken<ZLAlbum>() {
                });
                if (!result.success) {
                    showCreateError(result.getMessage());
                } else {
                    ZLAlbum zlAlbum = result.getData();
                    // A success without album data leaves the screen open and shows no message.
                    if (zlAlbum != null) {
                        // Marked as a favorite before it is saved, so the stored copy and the
                        // widget refresh below both treat it as one.
                        zlAlbum.setMyFavor(true);
                        ZenLifeDatabase.saveAlbum(zlAlbum);

                        AppWidgetHelper.refreshFavorData(ZLNewAlbumActivity.this, false);
                        UserLogUtils.logAlbumList(zlAlbum.getId(), ZLNewAlbumActivity.this);

                        // event
                        EventBus.getDefault().post(new Event<ZLAlbum>(100, zlAlbum));

                        // The screen closes only after the album is stored and the event is
                        // posted.
                        finish();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any exception thrown while showing the failure is swallowed, so the error
                // callback never throws.
                try {
                    showCreateError(null);
                } catch (Exception e) {
                    // ignore
                }
            }
        }, this, 1);
    }

    private void updateFontCount() {
        // Counts the characters of the untrimmed text, so spaces are included. For the text "ab "
        // the format string receives 3.
        String fontStr = String.format(getResources().getString(R.string.zl_new_album_font_count), albumNameInput.getText().toString().length());
        fontCountTv.setText(fontStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged with this activity, so their callbacks are not delivered
        // to a destroyed screen.
        ApiUtils.cancelRequests(this);
        CommonUtils.toggleSoftInput(this);
    }

    public void refreshFontCount() {
        updateFontCount();
    }

    public void onNameFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Keeps the soft keyboard shown while the name field has focus. Losing focus changes
            // nothing here.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }
    }

    public void onResume() {
        super.onResume();
        // Page start here pairs with page end in onPause, so analytics measure the time this
        // screen is visible.
        MobclickAgent.onPageStart(AppState.PAGE_NEW_ALBUM); //统计页面
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_NEW_ALBUM);
        MobclickAgent.onPause(this);
    }
}
