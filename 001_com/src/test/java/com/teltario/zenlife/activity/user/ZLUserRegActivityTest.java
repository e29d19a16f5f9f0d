package com.teltario.zenlife.activity.user;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.activity.mine.ZLUserCenterActivity;
import com.teltario.zenlife.activity.mission.ZLMissionNewsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

/**
 * A new account is signed in at once. The only test of its class (a process of its own), so the
 * account provider's watcher that the app set up at its start hears the register screen's writes.
 */
@RunWith(RobolectricTestRunner.class)
public class ZLUserRegActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void aNewAccountIsSignedInAtOnce() throws Exception {
        ScreenTesting.grantConsent();
        ZLUserRegActivity reg = open(ZLUserRegActivity.class);
        // the screen reads its words: the register button, the consent box and the agreement link beside it
        assertEquals(reg.getString(R.string.zl_reg), ((TextView) reg.findViewById(R.id.userRegSureBtn)).getText().toString());
        CheckBox agree = (CheckBox) reg.findViewById(R.id.agreementChk);
        assertTrue(agree.isChecked());
        assertEquals(reg.getString(R.string.zl_reg_agree), agree.getText().toString());
        TextView agreement = (TextView) reg.findViewById(R.id.agreementTxt);
        assertEquals(reg.getString(R.string.zl_reg_agreement_title), agreement.getText().toString());
        assertTrue(agreement.isShown() && agreement.getHeight() > 0);
        ZLUserAccountTest.verify(reg, "13900000012");
        ZLUserAccountTest.set(reg, R.id.userRegPasswordTxt, "abc123");
        reg.findViewById(R.id.userRegSureBtn).performClick();
        assertTrue(idleUntil(reg::isFinishing));

        // the centre shows the new account and the missions open, without the log-in screen
        ZLUserCenterActivity centre = open(ZLUserCenterActivity.class);
        assertNull(shadowOf(centre).getNextStartedActivity());
        assertEquals("13900000012", ((TextView) centre.findViewById(R.id.userBarName)).getText().toString());
        assertNull(shadowOf(open(ZLMissionNewsActivity.class)).getNextStartedActivity());
    }
}
