package com.teltario.zenlife.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;

/**
 * Logging in from the log-in screen against the replacement server's stored accounts.
 * The screen reads its words and shows its forgot-password link and sign-in buttons.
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

    @Test
    public void emptyPhoneOrPasswordIsMarkedAndNothingIsSent() throws Exception {
        ZLUserLoginActivity login = ScreenTesting.logIn("", "123456");
        EditText account = (EditText) login.findViewById(R.id.userLoginAccountTxt);
        assertNotNull(account.getError());
        assertTrue(account.hasFocus());

        ((EditText) login.findViewById(R.id.userLoginAccountTxt)).setText("13800000002");
        ((EditText) login.findViewById(R.id.userLoginPasswordTxt)).setText("");
        login.findViewById(R.id.userLoginSureBtn).performClick();
        assertNull(account.getError());
        assertNotNull(((EditText) login.findViewById(R.id.userLoginPasswordTxt)).getError());
        assertTrue(ScreenTesting.idleUntil(() -> true));
        assertTrue(!"10002".equals(AppState.getUserId()));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void storedAccountLogsInAndAWrongPasswordIsRefused() throws Exception {
        ZLUserLoginActivity login = ScreenTesting.logIn("13800000001", "654321");
        ScreenTesting.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());

        login = ScreenTesting.logIn("13800000001", "123456");
        assertEquals("10001", AppState.getUserId());
        assertTrue(AppState.getToken().length() > 0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void theScreenShowsItsWordsTheForgotLinkAndTheSignInButtons() throws Exception {
        ScreenTesting.grantConsent();
        ZLUserLoginActivity login = ScreenTesting.open(ZLUserLoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.zl_app_Login), ((TextView) login.findViewById(R.id.userLoginSureBtn)).getText().toString());
        assertEquals(login.getString(R.string.zl_reg), ((TextView) login.findViewById(R.id.userRegBtn)).getText().toString());
        TextView forgot = (TextView) login.findViewById(R.id.userForgetPwdTxt);
        assertEquals(login.getString(R.string.zl_forget_pwd), forgot.getText().toString());
        for (int id : new int[] {R.id.qqLogonBtn, R.id.sinaWeiboLogonBtn, R.id.weixinLogonBtn}) {
            ImageView signIn = (ImageView) login.findViewById(id);
            assertNotNull(signIn.getDrawable());
            assertTrue(signIn.isShown() && signIn.getHeight() > 0);
        }

        forgot.performClick();
        assertEquals(ZLUserFindPwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
