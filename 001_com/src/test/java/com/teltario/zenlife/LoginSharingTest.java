package com.teltario.zenlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.account.ZlAccountProvider;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.service.GetLoginInfoService;
import com.teltario.zenlife.utils.ApiResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The signed-in user is shared with the other apps through GetLoginInfoService; when the server
 * refuses the user's token, the user is signed out and asked to sign in again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSharingTest {

    @After
    public void signOut() {
        AppState.clearUserSession();
    }

    private static JSONObject sharedLogin(Application app) throws Exception {
        IBinder binder = Robolectric.buildService(GetLoginInfoService.class).create().get().onBind(new Intent());
        return new JSONObject(LoginInfoService.LoginInfoStub.asInterface(binder).getLoginInfo());
    }

    @Test
    public void aRefusedTokenSignsTheUserOutAndAsksToSignInAgain() throws Exception {
        Application app = ZenlifeTests.freshApp(false);
        // Signing in is kept by the account provider, and this process holds it as its account
        // observer copies it.
        User user = new User();
        user.setMobile("13800000001");
        AccountManager.setUser(app, user);
        app.getContentResolver().update(ZlAccountProvider.ACCOUNT_URI, ZlAccountProvider.buildAccountValues("1", "10001", "t-10001"),
                "_id=?", new String[]{"1"});
        shadowOf(Looper.getMainLooper()).idle();
        AppState.setCurrentUser(AccountManager.getUser(app));
        AppState.setUserId("10001");
        AppState.setToken("t-10001");
        JSONObject login = sharedLogin(app);
        assertTrue(login.getBoolean("isLogin"));
        assertEquals("t-10001", login.getString("token"));
        assertEquals("10001", login.getString("id"));

        // An answer refusing the token opens the safety prompt, which signs the user out.
        new ApiResponse<Object>(new JSONObject("{\"code\":-20030,\"msg\":\"token expired\"}"), new TypeToken<Object>() { });
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthenFialQueryActivity.class.getName(), prompt.getComponent().getClassName());
        AuthenFialQueryActivity query = Robolectric.buildActivity(AuthenFialQueryActivity.class, prompt).setup().get();
        assertNull(AppState.getCurrentUser());
        assertFalse(sharedLogin(app).getBoolean("isLogin"));

        // Signing in again opens the log-in screen with the user's number.
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent signIn = shadowOf(query).getNextStartedActivity();
        assertEquals(ZLUserLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("13800000001", signIn.getStringExtra("mobile"));
        assertTrue(query.isFinishing());
    }
}
