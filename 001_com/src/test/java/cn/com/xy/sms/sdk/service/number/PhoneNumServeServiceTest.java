package cn.com.xy.sms.sdk.service.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import cn.com.xy.sms.sdk.constant.Constant;
import cn.com.xy.sms.sdk.db.entity.NumberInfoManager;
import cn.com.xy.sms.util.PublicInfoParseManager;
import cn.com.xy.sms.util.SdkCallBack;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumServeServiceTest {

    private final LinkedBlockingQueue<Object[]> answers = new LinkedBlockingQueue<Object[]>();
    private final SdkCallBack callBack = new SdkCallBack() {
        @Override
        public void execute(Object... obj) {
            answers.add(obj);
        }
    };

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        Constant.initContext(RuntimeEnvironment.getApplication());
        PhoneNumServeService.numberCache.clear();
    }

    @After
    public void tearDown() {
        ReplacementServer.stop();
    }

    private Object[] next() throws InterruptedException {
        Object[] answer = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", answer);
        return answer;
    }

    @Test
    public void oneNumberComesFromTheServerThenFromTheStoreAndTheCache() throws Exception {
        PhoneNumServeService.queryNumberInfo("10086", "北京", callBack);
        Object[] answer = next();
        assertEquals(102, answer[0]);
        assertEquals("中国移动", ((JSONObject) answer[1]).getString("name"));
        assertTrue(NumberInfoManager.queryNumberInfo("10086", "北京").result.contains("中国移动"));

        PhoneNumServeService.queryNumberInfo("10086", "北京", callBack);
        assertSame(answer[1], next()[1]);

        PhoneNumServeService.numberCache.clear();
        PhoneNumServeService.queryNumberInfo("10086", "北京", callBack);
        assertEquals("中国移动", ((JSONObject) next()[1]).getString("name"));
    }

    @Test
    public void aReplyEndingWithAnotherNumberLeavesTheAskedOneCached() throws Exception {
        new NumberRequestCallBack(null, "10086", "10086:北京", "北京", callBack).execute(3,
                "[{\"phone\":\"10086\",\"area\":\"\",\"name\":\"中国移动\"},{\"phone\":\"10010\",\"area\":\"\",\"name\":\"中国联通\"}]");
        assertEquals("中国移动", ((JSONObject) next()[1]).getString("name"));
        PhoneNumServeService.queryNumberInfo("10086", "北京", callBack);
        assertEquals("中国移动", ((JSONObject) next()[1]).getString("name"));
    }

    @Test
    public void theNameAndLogoOfANumberComeThroughThePublicInfoManager() throws Exception {
        PublicInfoParseManager.getNameAndLogoNameByNum(RuntimeEnvironment.getApplication(), "95588", 1, 2, null, null,
                callBack);
        JSONObject info = (JSONObject) next()[0];
        assertEquals("工商银行", info.getString("name"));
        PublicInfoParseManager.findBitmapLogoByLogoName(RuntimeEnvironment.getApplication(), info.getString("logoName"),
                40, 40, null, callBack);
        BitmapDrawable logo = (BitmapDrawable) next()[0];
        assertEquals(40, logo.getBitmap().getWidth());
        PublicInfoParseManager.findBitmapLogoByLogoName(RuntimeEnvironment.getApplication(), "nobody.png", 40, 40,
                null, callBack);
        assertNull(next()[0]);
    }

    @Test
    public void aNumberNobodyKnowsIsReportedAsNotFound() throws Exception {
        PhoneNumServeService.queryNumberInfo("13900000000", "北京", callBack);
        Object[] answer = next();
        assertEquals(100, answer[0]);
        assertNull(answer[1]);
    }

    @Test
    public void aBatchIsAnsweredFromTheStoreAndTheServerInTwoParts() throws Exception {
        NumberInfoManager.saveNumberInfo("10010", "上海", new JSONObject("{\"phone\":\"10010\",\"area\":\"\",\"name\":\"中国联通\"}"),
                System.currentTimeMillis());
        PhoneNumServeService.queryNumberInfos(Arrays.asList("10010", "95588"), "上海", callBack);
        JSONArray local = (JSONArray) next()[1];
        assertEquals(1, local.length());
        assertEquals("中国联通", local.getJSONObject(0).getString("name"));
        JSONArray net = (JSONArray) next()[1];
        assertEquals(1, net.length());
        assertEquals("工商银行", net.getJSONObject(0).getString("name"));
        assertTrue(NumberInfoManager.queryNumberInfo("95588", "").result.contains("工商银行"));
    }

    @Test
    public void anAreaGivesItsOwnNumbersAndAnUnknownAreaNone() throws Exception {
        PhoneNumServeService.queryAreaNumbers("北京", callBack);
        Object[] answer = next();
        assertEquals(102, answer[0]);
        assertEquals(2, ((JSONArray) answer[1]).length());
        assertNotNull(NumberInfoManager.queryNumberInfo("01062345678", "北京"));

        PhoneNumServeService.queryAreaNumbers("火星", callBack);
        assertEquals(100, next()[0]);
    }

    @Test
    public void expiredRecordsAreCleanedUp() throws Exception {
        long eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
        NumberInfoManager.saveNumberInfo("10000", "", new JSONObject("{\"phone\":\"10000\"}"), eightDaysAgo);
        NumberInfoManager.saveNumberInfo("95588", "", new JSONObject("{\"phone\":\"95588\"}"), System.currentTimeMillis());
        new DexCycleCleanupTask().run();
        assertNull(NumberInfoManager.queryNumberInfo("10000", ""));
        assertNotNull(NumberInfoManager.queryNumberInfo("95588", ""));
    }
}
