package com.teltario.zenlife;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.fragment.ZLCardPoolFragment;
import com.teltario.zenlife.service.PushMsgService;
import com.teltario.zenlife.utils.ApiUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The app's start: the application sets the app up, network features wait for the data-use consent. */
@RunWith(RobolectricTestRunner.class)
public class ZenlifeStartTest {

    @Test
    public void homeStartsAndNetworkWaitsForTheConsentPrompt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZenlifeApplication);
        assertTrue(ZLController.isInit);
        ZenlifeTests.freshApp(false);
        assertFalse(ZLController.isAgreedPrompt());

        // Before consent a request fails at once, without going out.
        final VolleyError[] error = new VolleyError[1];
        ApiUtils.getRequest("http://127.0.0.1:1/none", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                error[0] = e;
            }
        });
        assertTrue(error[0] instanceof NetworkError);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.zlCardPoolFragment) instanceof ZLCardPoolFragment);

        // Entering the card pool asks for consent; accepting it turns the network features on.
        ZLController.launcherScreenChanged(home, true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        prompt.findViewById(R.id.prompt_gprs_warnning_dialog_button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ZLController.isAgreedPrompt());
        assertTrue(startedServices().contains(PushMsgService.class.getName()));
    }

    @After
    public void withdrawConsent() {
        ZenlifeTests.withdrawConsent();
    }

    private static List<String> startedServices() {
        List<String> names = new ArrayList<String>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }
}
