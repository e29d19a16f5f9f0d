/*
 * Collects user feedback and posts it as JSON to a server URL. On open, the content field gets
 * focus and the keyboard is forced visible. Contact is prefilled with the logged-in user's mobile
 * number when one exists. Send runs validateInput, then shows a progress dialog and posts
 * {"contact", "content"}. The response either shows the server's message, or shows a success toast
 * and closes the screen. onDestroy hides the keyboard and asks ApiUtils to cancel this screen's
 * requests.
 */
package com.teltario.zenlife.activity.more;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.AdUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;

public class ZLFeedbackActivity extends Activity {
  ZLSubTitleLayout titleLayout;
  EditText contentEdit;
  EditText contactEdit;
  Button cancelBtn;
  Button sendBtn;

  /**
   * Binds the views and wires the content field's focus listener. It must run before onCreate
   * requests focus, so that listener fires on open.
   */
  private void initViews() {
    titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
    contentEdit = (EditText) findViewById(R.id.feedbackContent);
    contactEdit = (EditText) findViewById(R.id.feebackContact);
    cancelBtn = (Button) findViewById(R.id.cancelBtn);
    sendBtn = (Button) findViewById(R.id.sendBtn);
    contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        adjustSoftInput(v, hasFocus);
      }
    });
    // Prefills only when a user is logged in and has a mobile number. Otherwise the contact field
    // stays empty for the user to fill.
    if (AppState.getCurrentUser() != null && AppState.getCurrentUser().getMobile() != null) {
      contactEdit.setText(AppState.getCurrentUser().getMobile());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zl_activity_feedback);
    initViews();
    // Gaining focus here triggers adjustSoftInput, so the keyboard opens with the screen.
    contentEdit.requestFocus();
    titleLayout.setTitleAndBack(getString(R.string.zl_info_feedback), new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
    });
    NetworkUtils2.setTransparentStatusBar(getWindow());
    ZLUtils.setTitlebarStyle2(this, titleLayout);

    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    sendBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submitFeedback();
      }
    });
  }

  /**
   * Acts only on gaining focus; losing focus leaves the soft input mode as it was.
   */
  public void adjustSoftInput(View v, boolean hasFocus) {
    if (hasFocus) {
      getWindow().setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  /**
   * 提交反馈
   */
  public void submitFeedback() {
    // Nothing is built or sent unless both fields pass validation. Both values are trimmed before
    // they go into the body.
    if (validateInput()) {
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("contact", contactEdit.getText().toString().trim());
        jsonObject.put("content", contentEdit.getText().toString().trim());
      } catch (JSONException e1) {
        // A JSONException is only printed; the request still goes out with whatever fields were
        // put.
        e1.printStackTrace();
      }
      // Hides the keyboard before the progress dialog so the dialog is not shown under it.
      CommonUtils.hideKeyboard(this);
      ProgressDialogHelper.showProgress(this, getString(R.string.zl_feedback),
          getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              ApiUtils.cancelRequests(this);
            }
          });
      // The body is sent as a JSON string. The listener casts the response to JSONObject before
      // reading "code" and "msg".
      ApiUtils.postRequest(AdUrls.getAdUrl(), jsonObject.toString(), new Response.Listener() {
        @Override
        public void onResponse(Object response) {
          handleResponse((JSONObject)response);
        }
        public void handleResponse(JSONObject response){
          ProgressDialogHelper.dismissProgress();
          try {
            // A nonzero code shows the server's "msg" and keeps the screen open with the input
            // intact, so the user can edit and resend.
            if (response.getInt("code") != 0) {
              NetworkUtils2.showToast(ZLFeedbackActivity.this, response.getString("msg"));
              return;
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          NetworkUtils2.showToast(ZLFeedbackActivity.this, getString(R.string.zl_feedback_submit_succ));
          finish();
        }}, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Any Volley error, whatever its cause, dismisses the dialog and shows the
          // network-timeout toast.
          ProgressDialogHelper.dismissProgress();
          NetworkUtils2.showToast(ZLFeedbackActivity.this, getString(R.string.error_network_timeout));
        }});
    }
  }

  /**
   * Clears old errors first, then checks the content and then the contact, so only the first
   * failing field gets focus and an error. Trimmed content "abc" (3 chars) fails and "hello" (5
   * chars) passes. The contact only needs to be non-empty.
   */
  public boolean validateInput() {
    boolean valid = false;
    contentEdit.setError(null);
    contactEdit.setError(null);
    String content = contentEdit.getText().toString().trim();
    if (NetworkUtils2.isBlank(content) || content.length() < 5) {
      // Check for a valid feedback content.
      contentEdit.requestFocus();
      contentEdit.setError(getString(R.string.error_feedback_input_length));
    } else if (NetworkUtils2.isEmpty(contactEdit)) {
      // Check for a valid contact info.
      contactEdit.requestFocus();
      contactEdit.setError(getString(R.string.error_feedback_contact_info));
    } else {
      valid = true;
    }
    return valid;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    CommonUtils.hideKeyboard(this);
    // Asks ApiUtils to cancel requests for this activity when the screen goes away.
    ApiUtils.cancelRequests(this);
  }



  @Override
  public void onResume() {
    super.onResume();
    // Page start and end bracket the visit for analytics and are paired with onPause.
    MobclickAgent.onPageStart(AppState.PAGE_FEEDBACK);
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(AppState.PAGE_FEEDBACK);
    MobclickAgent.onPause(this);
  }
}
