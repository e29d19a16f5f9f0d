package com.teltario.zenlife.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

/**
 * Logging in from the log-in screen against the replacement server's stored accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class ZLUserLoginActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static ZLUserLoginActivity submit(String account, String password) {
        ZLUserLoginActivity activity = Robolectric.buildActivity(ZLUserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.userLoginAccountTxt)).setText(account);
        ((EditText) activity.findViewById(R.id.userLoginPasswordTxt)).setText(password);
        activity.findViewById(R.id.userLoginSureBtn).performClick();
        return activity;
    }

    private static void waitForUser(String userId) throws InterruptedException {
        for (int i = 0; i < 100 && !userId.equals(AppState.getUserId()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void emptyPasswordIsMarkedAndNothingIsSent() {
        ZLUserLoginActivity activity = submit("13800000001", "");
        assertNotNull(((EditText) activity.findViewById(R.id.userLoginPasswordTxt)).getError());
        assertNotEquals("10001", AppState.getUserId());
    }

    @Test
    public void storedAccountLogsIn() throws Exception {
        submit("13800000001", "123456");
        waitForUser("10001");
        assertEquals("10001", AppState.getUserId());
        assertNotNull(AppState.getToken());
    }
}
