/*
 * Collects a recipient name, mobile, optional postcode and address for the goods whose id arrives
 * as "goodsId", then submits them as an order request. submitExchange checks the fields with
 * validateForm, shows a cancellable progress dialog and sends the request. On success it deducts
 * the returned item's points from the AppState user and posts an EventBus event with code 500 and
 * the intent's position. The screen closes after the user acknowledges the success alert, and
 * pending requests are cancelled when the activity is destroyed.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.models.ZLExchangeRecord;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.GoodsUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.CommonUtils;
import will.utils.StringUtils2;

/**
 * 兑换码兑换 - 提交个人信息
 */
public class ZLUserExchangeInfoActivity extends Activity {

    EditText nameEdit, mobileEdit, postcodeEdit, addressEdit;
    Button cancelButton, submitButton;

    /**
     * Required for submission; submitExchange stops with a toast when it is empty or absent.
     */
    String goodsId;
    /**
     * -1 when absent; it is only forwarded in the success event.
     */
    int position;

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.nameTv);
        mobileEdit = (EditText) findViewById(R.id.mobileTv);
        postcodeEdit = (EditText) findViewById(R.id.postcodeTv);
        addressEdit = (EditText) findViewById(R.id.addressTv);

        cancelButton = (Button) findViewById(R.id.cancelBtn);
        submitButton = (Button) findViewById(R.id.submitBtn);

        // Only the name field gets the focus listener that forces the soft keyboard visible.
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFieldFocusChanged(v, hasFocus);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitExchange();
            }
        });
    }

    // --------------------- intent handle ---------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_user_exchange_info);

        goodsId = getIntent().getStringExtra("goodsId");
        position = getIntent().getIntExtra("position", -1);

        initViews();
    }

    public void onFieldFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // The window keeps this soft-input mode once it is set; losing focus does not reset
            // it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void cancel() {
        // Finishes first, then hides the keyboard; no request is sent on this path.
        finish();
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiUtils.cancelRequests(this);
    }

    // --------------------- services ---------------------

    public void submitExchange() {
        if (StringUtils2.isEmpty(goodsId)) {
            NetworkUtils2.showToast(this, getString(R.string.zl_exhange_no_goods));
            return;
        }
        final String name = nameEdit.getText().toString();
        final String mobile = mobileEdit.getText().toString();
        final String postcode = postcodeEdit.getText().toString();
        final String address = addressEdit.getText().toString();
        // validateForm returns the first invalid field or null, and only null lets the request go
        // out.
        View focusView = validateForm(name, mobile, postcode, address);
        if (focusView != null) {
            focusView.requestFocus();
        } else {

            ProgressDialogHelper.showProgress(this, null, getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ApiUtils.cancelRequests(this);
                }
            });
            // All form values and the goods id are built into the order URL by GoodsUrls.
            ApiUtils.getRequest(GoodsUrls.getGoodsOrderUrl(goodsId, name, mobile, address, postcode), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    ProgressDialogHelper.dismissProgress();

                    ApiResponse<ZLExchangeRecord> result = new ApiResponse<ZLExchangeRecord>(jsonObject, new TypeToken<ZLExchangeRecord>() {
                    });
                    if (!result.success) {
                        NetworkUtils2.showToast(ZLUserExchangeInfoActivity.this, result.getMessage());
                    } else {

                        // The success payload is a ZLExchangeRecord whose goods item supplies the
                        // points to deduct and the title for the alert.
                        ZLExchangeRecord record = result.getData();
                        ZLExchangeItem item = record.getGoods();

                        //更新减去相应的积分;
                        AppState.getUser().decreasePoints(item.getPoints());

                        // Only points change here, unlike the detail screen's direct exchange,
                        // which also adjusts coupons and the remaining count.
                        EventBus.getDefault().post(new Event<Integer>(500, position));
                        NetworkUtils2.showAlert(ZLUserExchangeInfoActivity.this, String.format(getString(R.string.zl_exchange_success), item.getTitle()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The screen closes only after the user confirms the success
                                // alert.
                                ZLUserExchangeInfoActivity.this.finish();
                            }
                        });

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ProgressDialogHelper.dismissProgress();

                    // Any Volley error shows the timeout message.
                    NetworkUtils2.showToast(ZLUserExchangeInfoActivity.this, getString(R.string.error_network_timeout));
                }
            }, this, 1);
        }
    }

    // --------------------- helpers ---------------------

    private View validateForm(String name, String mobile, String postcode, String address) {
        // Clears earlier errors so only the field failing this pass shows one.
        nameEdit.setError(null);
        mobileEdit.setError(null);
        postcodeEdit.setError(null);
        addressEdit.setError(null);

        View focusView = null;

        // Checks run in field order and stop at the first failure.
        if (TextUtils.isEmpty(name)) {
            nameEdit.setError(getString(R.string.error_invalid_realname));
            focusView = nameEdit;
        } else if (TextUtils.isEmpty(mobile) || !CommonUtils.isValidMobile(mobile)) {
            mobileEdit.setError(getString(R.string.error_invalid_mobile));
            focusView = mobileEdit;
        } else if (!TextUtils.isEmpty(postcode) && postcode.length() != 6) {
            postcodeEdit.setError(getString(R.string.error_invalid_postcode));
            focusView = postcodeEdit;
        } else if (TextUtils.isEmpty(address)) {
            addressEdit.setError(getString(R.string.error_invalid_address));
            focusView = addressEdit;
        }
        return focusView;
    }

    // --------------------- statistic ---------------------

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is bracketed by onPageStart here and onPageEnd in onPause, both under the
        // same AppState page key.
        MobclickAgent.onPageStart(AppState.PAGE_USER_EXCHANGE_INFO);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_EXCHANGE_INFO); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

}
