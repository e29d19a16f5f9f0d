package com.teltario.zenlife.activity.user;

import static com.teltario.zenlife.activity.ScreenTesting.idleUntil;
import static com.teltario.zenlife.activity.ScreenTesting.logIn;
import static com.teltario.zenlife.activity.ScreenTesting.alertMessage;
import static com.teltario.zenlife.activity.ScreenTesting.open;
import static com.teltario.zenlife.activity.ScreenTesting.pressOk;
import static com.teltario.zenlife.activity.ScreenTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.activity.mine.ZLNewAlbumActivity;
import com.teltario.zenlife.activity.mine.ZLUserExchangeInfoActivity;
import com.teltario.zenlife.activity.more.ZLFeedbackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import stubs.server.ReplacementServer;
import stubs.server.ZenlifeActivityApi;

/** The account screens against the replacement server: register, password, name, mobile, profile. */
@RunWith(RobolectricTestRunner.class)
public class ZLUserAccountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks for a code on the screen's mobile row and types in the one the server texted. */
    static void verify(Activity screen, String mobile) throws Exception {
        set(screen, R.id.verifyMobileTxt, mobile);
        screen.findViewById(R.id.getVerifyCodeBtn).performClick();
        assertTrue(idleUntil(() -> ZenlifeActivityApi.sentCode(mobile) != null));
        set(screen, R.id.verifyCodeTxt, ZenlifeActivityApi.sentCode(mobile));
    }

    @Test
    public void registerWithTheAgreementThenLogIn() throws Exception {
        ScreenTesting.grantConsent();
        ZLUserRegActivity reg = open(ZLUserRegActivity.class);
        reg.findViewById(R.id.agreementTxt).performClick();
        Intent agreement = shadowOf(reg).getNextStartedActivity();
        assertEquals(ZLUserRegProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        open(ZLUserRegProtocolActivity.class, agreement);

        // a number that has an account gets no code
        set(reg, R.id.verifyMobileTxt, "13800000001");
        reg.findViewById(R.id.getVerifyCodeBtn).performClick();
        assertTrue(idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));

        verify(reg, "13900000011");
        set(reg, R.id.userRegPasswordTxt, "abc123");
        reg.findViewById(R.id.userRegSureBtn).performClick();
        assertTrue(idleUntil(reg::isFinishing));
        assertEquals("13900000011", AppState.getUser().getMobile());

        assertTrue(logIn("13900000011", "abc123").isFinishing());
        // the stored accounts stay
        assertTrue(logIn("13800020001", "123456").isFinishing());
    }

    /** Each input box of the account screens shows what it takes, and the boxes of one screen are told apart. */
    @Test
    public void everyBoxSaysWhatItTakes() throws Exception {
        logIn("13800000001", "123456");
        Object[][] screens = {
                {ZLUserLoginActivity.class, new int[]{R.id.userLoginAccountTxt, R.id.userLoginPasswordTxt}},
                {ZLUserRegActivity.class, new int[]{R.id.userRegPasswordTxt}},
                {ZLUserFindPwdActivity.class, new int[]{R.id.userFindPwdNewPwdTxt}},
                {ZLUserModifyNameActivity.class, new int[]{R.id.userModifyNamePwdTxt}},
                {ZLUserModifyPwdActivity.class, new int[]{R.id.userModifyPwdOrgTxt, R.id.userModifyPwdNewTxt, R.id.userModifyPwdNew2Txt}},
                {ZLUserSetPwdActivity.class, new int[]{R.id.userModifyPwdTxt, R.id.userModifyPwd2Txt}},
                {ZLUserInfoActivity.class, new int[]{R.id.userInfoEmail, R.id.userInfoBirthday, R.id.userInfoCity}},
                {ZLFeedbackActivity.class, new int[]{R.id.feedbackContent}},
                {ZLNewAlbumActivity.class, new int[]{R.id.newAblumName}},
                {ZLUserExchangeInfoActivity.class, new int[]{R.id.nameTv, R.id.mobileTv, R.id.postcodeTv, R.id.addressTv}}};
        for (Object[] screen : screens) {
            Activity shown = open(((Class<?>) screen[0]).asSubclass(Activity.class));
            Set<String> hints = new HashSet<String>();
            for (int id : (int[]) screen[1]) {
                TextView box = (TextView) shown.findViewById(id);
                assertTrue(box.isShown() && box.getHint() != null && box.getHint().length() > 0);
                assertTrue(hints.add(box.getHint().toString()));
            }
        }
    }

    @Test
    public void findSetAndChangeThePassword() throws Exception {
        ScreenTesting.grantConsent();
        ZLUserFindPwdActivity find = open(ZLUserFindPwdActivity.class);
        verify(find, "13800000002");
        set(find, R.id.userFindPwdNewPwdTxt, "pass01");
        find.findViewById(R.id.userFindPwdSureBtn).performClick();
        pressOk();
        assertTrue(find.isFinishing());
        logIn("13800000002", "pass01");
        assertEquals("10002", AppState.getUserId());

        ZLUserModifyPwdActivity modify = open(ZLUserModifyPwdActivity.class);
        set(modify, R.id.userModifyPwdOrgTxt, "wrong1");
        set(modify, R.id.userModifyPwdNewTxt, "pass02");
        set(modify, R.id.userModifyPwdNew2Txt, "pass02");
        modify.findViewById(R.id.userModifyPwdSureBtn).performClick();
        assertEquals("原密码错误", alertMessage());
        set(modify, R.id.userModifyPwdOrgTxt, "pass01");
        modify.findViewById(R.id.userModifyPwdSureBtn).performClick();
        assertTrue(idleUntil(modify::isFinishing));

        ZLUserSetPwdActivity setPwd = open(ZLUserSetPwdActivity.class);
        set(setPwd, R.id.userModifyPwdTxt, "pass03");
        set(setPwd, R.id.userModifyPwd2Txt, "pass04");
        setPwd.findViewById(R.id.userModifyPwdSureBtn).performClick();
        assertNotNull(((EditText) setPwd.findViewById(R.id.userModifyPwd2Txt)).getError());
        set(setPwd, R.id.userModifyPwd2Txt, "pass03");
        setPwd.findViewById(R.id.userModifyPwdSureBtn).performClick();
        assertTrue(idleUntil(setPwd::isFinishing));
        assertTrue(logIn("13800000002", "pass03").isFinishing());
    }

    @Test
    public void aGuestNamesItsAccount() throws Exception {
        logIn("zl_guest_10004", "123456");
        ZLUserModifyNameActivity name = open(ZLUserModifyNameActivity.class);
        set(name, R.id.userModifyNameTxt, "13800000001");
        set(name, R.id.userModifyNamePwdTxt, "name01");
        name.findViewById(R.id.userRegSureBtn).performClick();
        assertEquals("该用户名已被使用", alertMessage());

        set(name, R.id.userModifyNameTxt, "zenfan");
        name.findViewById(R.id.userRegSureBtn).performClick();
        assertTrue(idleUntil(() -> "zenfan".equals(AppState.getUser().getName())));
        pressOk();
        assertTrue(name.isFinishing());
        assertTrue(logIn("zenfan", "name01").isFinishing());
        assertEquals("10004", AppState.getUserId());
    }

    @Test
    public void bindAMobileAndEditTheProfileWithAnAvatar() throws Exception {
        logIn("13800000003", "123456");
        ZLUserBindMobileActivity bind = open(ZLUserBindMobileActivity.class);
        verify(bind, "13900000033");
        bind.findViewById(R.id.userRegSureBtn).performClick();
        assertTrue(idleUntil(() -> "13900000033".equals(AppState.getUser().getMobile())));

        ZLUserInfoActivity info = open(ZLUserInfoActivity.class);
        info.toggleEdit();
        set(info, R.id.userInfoNickName, "林间");
        set(info, R.id.userInfoCity, "杭州");
        info.toggleEdit();
        assertTrue(idleUntil(() -> "林间".equals(AppState.getUser().getNickname())));
        assertEquals("杭州", AppState.getUser().getCity());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(info.findViewById(R.id.userInfoPhoto));
        ScreenTesting.alert().getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(idleUntil(() -> AppState.getUser().getHeadImg() != null));
        assertTrue(AppState.getUser().getHeadImg().contains("/user/headImg/10003"));
    }
}
