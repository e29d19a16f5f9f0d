package com.daltedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;
import com.daltedex.smartdialer_oem_module.sdk.element.CallerIdDetail;
import com.teltario.daltedex.DalteDexSDKUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class DalteDexPhoneServiceTest {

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
        Context ctx = RuntimeEnvironment.getApplication();
        File root = new File(ctx.getFilesDir(), "sdk");
        new File(root, "base").mkdirs();
        new File(root, "yellowpage/webpages").mkdirs();
        write(new File(root, "base/system_config"), "{\"init_native\":false,\"init_sms\":false,\"init_yellowpage\":true,"
                + "\"init_touchlife\":true,\"attr_enable\":true,\"google_attr\":true,\"google_attr_english\":true,"
                + "\"network_access\":true,\"presentation\":false}");
        write(new File(root, "yellowpage/webpages/index.json"), "{\"hot_category\":[],\"items\":[]}");
        assertTrue(DalteDexSDKUtils.initSdkWithDataPath(ctx, root.getAbsolutePath(), "", "", null));
        service = DalteDexPhoneService.getInstance();
    }

    @After
    public void tearDown() {
        DalteDexSDKUtils.deinitSdk();
    }

    private static void write(File f, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    @Test
    public void foreignNumberAttributeComesFromLibphonenumber() {
        assertEquals("London", service.getPhoneAttribute("+442071234567"));
        assertEquals("London", service.getPhoneAttribute("00442071234567"));
    }

    @Test
    public void callerIdComesFromServerAndMarksWin() {
        CallerIdDetail[] details = service.queryCallerIdDetail(new String[]{"95588", null}, DalteDexPhoneService.SCENE_INOUT_CALL);
        assertNotNull(details);
        assertEquals("工商银行", details[0].getName());
        assertNull(details[1]);

        assertTrue(service.markCallerName("95588", "我的银行"));
        CallerIdDetail marked = service.queryCallerIdDetail(new String[]{"95588"}, DalteDexPhoneService.SCENE_INOUT_CALL)[0];
        assertEquals("我的银行", marked.getName());
        assertTrue(marked.isMarked());

        service.unMarkCaller("95588");
        assertEquals("工商银行", service.queryCallerIdDetail(new String[]{"95588"}, DalteDexPhoneService.SCENE_INOUT_CALL)[0].getName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
