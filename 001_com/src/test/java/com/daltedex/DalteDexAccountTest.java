package com.daltedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.alipay.sdk.app.PayTask;
import com.daltedex.eden.Activator;
import com.daltedex.net.android.NetTestHelper;
import com.daltedex.pay.PayCore;
import com.daltedex.pay.PayType;
import com.daltedex.pay.helper.PayCallBack;
import com.daltedex.pay.request.AlipayReq;
import com.daltedex.pay.request.WeChatReq;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;
import com.daltedex.touchlife.activity.YPLoginActivity;
import com.daltedex.utils.LoginUtil;
import com.daltedex.utils.RewardUtil;
import com.daltedex.utils.ShareUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import stubs.server.ReplacementServer;

/** Activation, sign-in and sign-out, payment, invitation and reward. */
@RunWith(RobolectricTestRunner.class)
public class DalteDexAccountTest {

    private DalteDexPhoneService service;
    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        SdkSession.start();
        service = DalteDexPhoneService.getInstance();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        SdkSession.stop();
    }

    /**
     * The activation token signs the third-party log-in; the VoIP settings ask for the log-in until
     * it is done; log-out ends the token.
     */
    @Test
    public void activationLogInAndLogOut() {
        assertTrue(Activator.getCookie().startsWith("auth_token=" + Activator.getToken()));

        service.launchVoipSetting(host);
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(YPLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("com.daltedex.smartdialer.action.launchVoipCenter",
                ((Intent) login.getParcelableExtra("target_intent")).getAction());

        assertFalse(service.asusAuthLogin("unknown-token", 2));
        assertTrue(service.asusAuthLogin("asus-token-1", 2));
        assertEquals("13800000001", LoginUtil.getPhoneNumber());
        assertTrue(service.getSettingsManager().isVoipLogin());
        service.launchVoipSetting(host);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent center = sent.get(sent.size() - 1);
        assertEquals("com.daltedex.smartdialer.action.launchVoipCenter", center.getAction());

        assertTrue(service.logout());
        assertFalse(service.getSettingsManager().isVoipLogin());
        assertFalse(service.logout());
    }

    /** No payment service is here: Alipay answers unpaid, WeChat has no plug-in to pay through. */
    @Test
    public void paymentsAnswerUnpaid() {
        assertEquals(PayTask.RESULT_UNPAID, PayCore.pay(PayType.AliPay, new AlipayReq(host, "order=1")));
        final String[] wechat = new String[1];
        PayCore.asynPay(PayType.WeChatPay, new WeChatReq(host, "order=1", "cb"), new PayCallBack() {
            public void onFinished(String ret) {
                wechat[0] = ret;
            }
        });
        assertEquals("oemAIDL is null", wechat[0]);
    }

    /** An invitation opens the SMS composer with the invitation text; the month's reward is given once. */
    @Test
    public void invitationAndReward() {
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        ResolveInfo messaging = new ResolveInfo();
        messaging.activityInfo = new ActivityInfo();
        messaging.activityInfo.packageName = "com.example.sms";
        messaging.activityInfo.name = "Compose";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(sms, messaging);
        PrefUtil.setKey("SHARE_SMS_SHORT_URL", "http://s.example/i");

        ShareUtil.showShareDialog(host);
        Intent composer = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, composer.getAction());
        assertTrue(composer.getStringExtra("sms_body").endsWith("试试吧：http://s.example/i"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(service.asusAuthLogin("asus-token-2", 2));
        assertFalse(RewardUtil.isCurmonthGived(RewardUtil.INVITE_EVENT_ID));
        RewardUtil.setCurmonthGived(host, RewardUtil.INVITE_EVENT_ID, true);
        assertTrue(RewardUtil.isCurmonthGived(RewardUtil.INVITE_EVENT_ID));
        assertFalse(RewardUtil.giveReward(host, RewardUtil.INVITE_EVENT_ID));
    }

    /** The network check sends the token and the user's number as written, a "+" included. */
    @Test
    public void netCheckSendsTheNumberAsWritten() throws Exception {
        final String[] sent = new String[2];
        ReplacementServer.start().on("test.example", "/test/test.html", r -> {
            sent[0] = r.param("token");
            sent[1] = r.param("id");
            return ReplacementServer.Response.text(200, "ok");
        });
        NetTestHelper.checkNet("+8613800000001");
        assertEquals(Activator.getToken(), sent[0]);
        assertEquals("+8613800000001", sent[1]);
    }
}
