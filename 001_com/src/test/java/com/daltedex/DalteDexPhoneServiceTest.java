package com.daltedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.attr.AttrManager;
import com.daltedex.smartdialer.sms.SmsManager;
import com.daltedex.smartdialer.update.CityDataUpdater;
import com.daltedex.smartdialer.utils.VoipActionReceiver;
import com.daltedex.smartdialer.websearch.listener.ActivityNotificationReceiver;
import com.daltedex.smartdialer_oem_module.sdk.CityDataManager;
import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;
import com.daltedex.smartdialer_oem_module.sdk.IDownloadCallback;
import com.daltedex.smartdialer_oem_module.sdk.element.CallerIdDetail;
import com.daltedex.smartdialer_oem_module.sdk.element.CallerIdDetailEx;
import com.daltedex.smartdialer_oem_module.sdk.element.CityInfo;
import com.daltedex.smartdialer_oem_module.sdk.element.SMSCallerIdDetail;
import com.daltedex.smartdialer_oem_module.sdk.element.SearchResult;
import com.daltedex.smartdialer_oem_module.sdk.element.SmsInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;

/** The number jobs of the SDK, started on its shipped data with the replacement server behind it. */
@RunWith(RobolectricTestRunner.class)
public class DalteDexPhoneServiceTest {

    private Context ctx;
    private DalteDexPhoneService service;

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
        ctx = SdkSession.start();
        service = DalteDexPhoneService.getInstance();
    }

    @After
    public void tearDown() {
        SdkSession.stop();
    }

    /** Chinese numbers from the engine's attribute data, others from libphonenumber; other apps ask the provider. */
    @Test
    public void attributesComeFromTheProvider() {
        Cursor c = ctx.getContentResolver().query(Uri.parse("content://com.daltedex.smartdialer.PhoneAttrProvider/query/number"),
                null, null, new String[]{"13912345678", "+86 138 0013 8000", "02112345678", "00442071234567"}, null);
        List<String> attrs = new ArrayList<String>();
        while (c.moveToNext()) {
            attrs.add(c.getString(c.getColumnIndex("phone_attr")));
        }
        c.close();
        assertEquals(4, attrs.size());
        assertEquals("上海 移动", attrs.get(0));
        assertEquals("北京 移动", attrs.get(1));
        assertEquals("上海", attrs.get(2));
        assertEquals("London", attrs.get(3));
        assertEquals("中国移动", service.getPhoneAttribute("13800000000"));

        assertEquals("", AttrManager.getInstance().getCarrier("13912345678"));
        assertEquals("Three", AttrManager.getInstance().getCarrier("+447400123456"));
    }

    /**
     * The user's mark, the engine's yellow pages, then the server; other apps ask by broadcast. The SDK's run-time
     * receivers act once: one answer to a query, one page for a notification click.
     */
    @Test
    public void callerIdForCallsAndByBroadcast() throws Exception {
        CallerIdDetail[] details = service.queryCallerIdDetail(new String[]{"95588", "10086", null}, DalteDexPhoneService.SCENE_INOUT_CALL);
        assertEquals("工商银行", details[0].getName());
        assertEquals("中国移动", details[1].getName());
        assertEquals("通信", details[1].getClassify());
        assertNull(details[2]);

        assertTrue(service.markCallerName("95588", "我的银行"));
        CallerIdDetail marked = service.queryCallerIdDetail(new String[]{"95588"}, DalteDexPhoneService.SCENE_CALL_LOG)[0];
        assertEquals("我的银行", marked.getName());
        assertTrue(marked.isMarked());
        service.unMarkCaller("95588");
        assertEquals("工商银行", service.queryCallerIdDetail(new String[]{"95588"}, DalteDexPhoneService.SCENE_INOUT_CALL)[0].getName());

        JSONObject grade = service.queryGrade("+8695588", new JSONObject());
        assertEquals(4.5, grade.getDouble("rating"), 0.001);

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ctx.sendBroadcast(new Intent(VoipActionReceiver.DISTINGUISH_QUERY).putExtra("number", "4001234567"));
        shadowOf(Looper.getMainLooper()).idle();
        String[] answer = null;
        int answers = 0;
        for (Intent i : app.getBroadcastIntents()) {
            if (VoipActionReceiver.DISTINGUISH_RECEIVE.equals(i.getAction())) {
                answer = i.getStringArrayExtra("distinguishMes");
                answers++;
            }
        }
        assertArrayEquals(new String[]{"顺心快递", "快递"}, answer);
        assertEquals(1, answers);

        app.clearNextStartedActivities();
        ctx.sendBroadcast(new Intent(ActivityNotificationReceiver.ACTION_CLICK).putExtra("EXTRA_URL_STRING", "http://search.oem.vendor.example/page/movie.html"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://search.oem.vendor.example/page/movie.html", app.getNextStartedActivity().getStringExtra("EXTRA_URL_STRING"));
        assertNull(app.getNextStartedActivity());
    }

    /** A survey rides on a caller id until the user answers it. */
    @Test
    public void surveyIsAskedUntilAnswered() {
        String[] number = {"+8613912345678"};
        CallerIdDetailEx asked = service.queryCallerIdDetailEx(number)[0];
        assertEquals(128, asked.getMarkedCount());
        assertEquals("骚扰电话", asked.getSurveyClassify());

        assertTrue(service.ugcSurveyResult("+8613912345678", "", "骚扰电话", true));
        CallerIdDetailEx after = service.queryCallerIdDetailEx(number, DalteDexPhoneService.CALLERID_QUERY_STRATEGY_ONLINE_ONLY)[0];
        assertEquals("骚扰电话", after.getClassify());
        assertNull(after.getSurveyClassify());
    }

    @Test
    public void yellowPageSearchByNumber() {
        List<SearchResult> hits = service.queryYellowPage("955 55");
        assertEquals(1, hits.size());
        assertEquals("招商银行", hits.get(0).getName());
        assertEquals("银行", hits.get(0).getClassify());
        assertEquals(2, service.queryYellowPage("00").size());
        assertNull(service.queryYellowPage("400"));
        assertNull(service.queryYellowPage("kfc"));
    }

    /** Spam by the engine's model or the fraud centre, the kind of message, and who sent it. */
    @Test
    public void smsParsingAndSenderId() throws Exception {
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return SmsManager.isYpLoadFinish();
            }
        });
        SmsInfo code = service.parseSMS("您的验证码是 123456，请勿泄露", "95588", "+8613800000001");
        assertEquals(1, code.getMode());
        assertEquals(5, code.getType());
        assertEquals("123456", code.getData().getJSONObject("sms_data").getString("code"));
        assertEquals(3, service.parseSMS("恭喜您中奖了，请回电领取", "13712345678", "+8613800000001").getMode());
        assertEquals(3, service.parseSMS("您的快递已到", "95588", "+8613800000000").getMode());

        SMSCallerIdDetail bank = service.querySMSCallerId("95555");
        assertEquals("招商银行", bank.getName());
        assertArrayEquals(new String[]{"银行"}, bank.getTags());
        SMSCallerIdDetail notice = service.querySMSCallerId("1069000012");
        assertNotNull(notice);
        assertNull(notice.getName());
        assertNull(service.querySMSCallerId("13712345678"));
        assertNull(service.querySMSCallerId("+442071234567"));
    }

    /** The located city's check, due hourly, does not put off the weekly update of the downloaded cities. */
    @Test
    public void theLocatedCityCheckLeavesTheCityUpdateTimeAlone() {
        PrefUtil.setKey("CITYDATA_CHECK_STRATEGY", 1);
        PrefUtil.setKey("CITYDATA_LOC_CHECK_INTERVAL", 3600 * 1000L);
        long dayAgo = System.currentTimeMillis() - 24 * 3600 * 1000L;
        PrefUtil.setKey("LAST_SUCCESS_UPDATE_CITYDATA", dayAgo);
        new CityDataUpdater(ctx, ctx.getFilesDir().getPath()).update();
        assertEquals(dayAgo, PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_CITYDATA"));
        assertTrue(PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_LOC_CITYDATA") > dayAgo);
    }

    /** The server's city list, a city's data downloaded and chosen for search, and the settings. */
    @Test
    public void cityDataAndSettings() throws Exception {
        // The device's SD card, where downloaded cities go: mounted, 1 GB free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
        CityDataManager cities = service.getCityDataManager();
        List<CityInfo> all = cities.getAllCitiesInfo();
        assertEquals(2, all.size());
        assertEquals("上海", all.get(0).getName());

        final IDownloadCallback.DownloadResult[] result = new IDownloadCallback.DownloadResult[1];
        service.getCityDataDownloader().startDownload("shanghai", new IDownloadCallback() {
            public void onDownloading(int progress) {
            }

            public void onDownloadFinished(String url, String filePath, DownloadResult r) {
                result[0] = r;
            }
        }, false);
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return result[0] != null;
            }
        });
        assertEquals(IDownloadCallback.DownloadResult.DownloadSuccess, result[0]);
        List<String> downloaded = new ArrayList<String>();
        for (CityInfo city : cities.getDownloadedCitiesInfo()) downloaded.add(city.getId());
        assertTrue(downloaded.contains("shanghai"));
        assertTrue(cities.hasDataUpdate("shanghai"));
        assertTrue(cities.setupCurrentCity("shanghai"));
        assertEquals("招商银行", service.queryYellowPage("95555").get(0).getName());

        service.setSelectedCity("上海");
        assertEquals("上海", PrefUtil.getKeyString("city"));
        service.getSettingsManager().setSimOperator("46001");
        assertEquals("46001", PrefUtil.getKeyString("SIM_OPERATOR"));
        service.getSettingsManager().setCountryISO("HK");
        assertEquals("HK", service.getSettingsManager().getCountryISO());
        Thread.sleep(100);
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return SmsManager.isYpLoadFinish();
            }
        });
        assertEquals(3, service.parseSMS("恭喜您中獎了", "+85261234567", "").getMode());
    }
}
