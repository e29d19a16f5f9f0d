package com.teltario.zenlife.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.teltario.zenlife.R;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import will.utils.NetworkUtils2;

/**
 * Mobile number and SMS code inputs with the button that asks the server to text a code.
 * The type tells the server what the code is for: 0 registering or binding, 1 finding the password.
 */
public class ZLMobileVerifyLayout extends LinearLayout {

    EditText mobileInput;
    EditText codeInput;
    Button getCodeBtn;
    int type;

    public ZLMobileVerifyLayout(Context context) {
        super(context);
        initView();
    }

    public ZLMobileVerifyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.zl_mobile_verify_layout, this);
        mobileInput = (EditText) findViewById(R.id.verifyMobileTxt);
        codeInput = (EditText) findViewById(R.id.verifyCodeTxt);
        getCodeBtn = (Button) findViewById(R.id.getVerifyCodeBtn);
        getCodeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhoneNumber() {
        return mobileInput.getText().toString().trim();
    }

    public String getVerifiedCode() {
        return codeInput.getText().toString().trim();
    }

    /**
     * Marks the first empty input and gives it the focus.
     */
    public boolean validateInput(String mobile, String code) {
        mobileInput.setError(null);
        codeInput.setError(null);
        if (TextUtils.isEmpty(mobile)) {
            mobileInput.setError(getContext().getString(R.string.error_invalid_mobile));
            mobileInput.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            codeInput.setError(getContext().getString(R.string.error_invalid_verify_code));
            codeInput.requestFocus();
            return false;
        }
        return true;
    }

    private void requestCode() {
        final String mobile = getPhoneNumber();
        mobileInput.setError(null);
        if (TextUtils.isEmpty(mobile)) {
            mobileInput.setError(getContext().getString(R.string.error_invalid_mobile));
            mobileInput.requestFocus();
            return;
        }
        getCodeBtn.setEnabled(false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        ApiUtils.postJsonMap(ApiUtils.buildUrl(Uri.parse(ApiUrls.ZenlifeVerifyApi.zenlifeVerifyPath).buildUpon()), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        getCodeBtn.setEnabled(true);
                        ApiResponse<String> result = new ApiResponse<String>(response, new TypeToken<String>() {
                        });
                        NetworkUtils2.showToast(getContext(), result.success
                                ? getContext().getString(R.string.zl_verify_code_sent) : result.getMessage());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        getCodeBtn.setEnabled(true);
                        NetworkUtils2.showToast(getContext(), getContext().getString(R.string.error_network_timeout));
                    }
                }, getContext());
    }
}
