package com.jalsavan.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsavan.analytics.bean.ActionInfo;
import com.jalsavan.analytics.bean.RequestInfo;
import com.jalsavan.analytics.bean.TagInfo;
import com.jalsavan.analytics.dao.LogStore;
import com.jalsavan.analytics.upload.BufferJsonReader;
import com.jalsavan.analytics.upload.BufferJsonWriter;
import com.teltario.ServerSetting;
import com.jalsavan.analytics.upload.UploadManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {
    private static final String LOG = ServerSetting.url("http://analytics.example/hmt/log");
    private static final String REQ = ServerSetting.url("http://analytics.example/hmt/req");

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ReplacementServer.start();
    }

    @After
    public void tearDown() {
        ReplacementServer.stop();
    }

    /** 30 actions of about 1.5 KB each, a tag and two requests, as the agent caches them: more than one 32 KB batch. */
    private static JSONObject cachedRecords() throws Exception {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < 1500; i++) name.append('x');
        ArrayList<ActionInfo> acts = new ArrayList<ActionInfo>();
        for (int i = 0; i < 30; i++) {
            ActionInfo act = new ActionInfo();
            act.setActName("open_" + i + name);
            act.setActCount("1");
            acts.add(act);
        }
        TagInfo tag = new TagInfo();
        tag.setTagName("vip");
        ArrayList<RequestInfo> reqs = new ArrayList<RequestInfo>();
        for (int i = 0; i < 2; i++) {
            RequestInfo req = new RequestInfo();
            req.setUrl("http://example.test/" + i);
            reqs.add(req);
        }
        JSONObject first = new JSONObject();
        BufferJsonWriter.writeActions(first, acts);
        BufferJsonWriter.writeTags(first, new ArrayList<TagInfo>(Collections.singletonList(tag)));
        BufferJsonWriter.writeRequests(first, reqs);
        // read back and written again, every field is present as it is in the agent's cache
        JSONObject json = new JSONObject();
        BufferJsonWriter.writeActions(json, BufferJsonReader.parseActions(first.toString()));
        BufferJsonWriter.writeTags(json, BufferJsonReader.parseTags(first.toString()));
        BufferJsonWriter.writeRequests(json, BufferJsonReader.parseRequests(first.toString()));
        return json;
    }

    private static JSONObject read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    @Test
    public void startingTheAgentPostsTheCacheInBatchesUnder32KbAndDeletesIt() throws Exception {
        File cache = LogStore.cacheFile(context);
        LogStore.save(context, cachedRecords());

        HMTAgent.initialize(context, null);
        long deadline = System.currentTimeMillis() + 20000;
        while (cache.exists() && System.currentTimeMillis() < deadline) Thread.sleep(50);

        assertFalse(cache.exists());
        JSONObject log = read(LOG);
        assertTrue("split into batches", log.getInt("batches") >= 2);
        assertEquals(30, log.getJSONArray("act_list").length());
        assertEquals("open_0", log.getJSONArray("act_list").getJSONObject(0).getString("act_name").substring(0, 6));
        assertEquals("vip", log.getJSONArray("tag_list").getJSONObject(0).getString("tag_name"));
        assertEquals(2, read(REQ).getJSONArray("req_list").length());
    }

    @Test
    public void startingTheAgentOnATruncatedCacheDropsItInsteadOfFailing() throws Exception {
        File cache = LogStore.cacheFile(context);
        String whole = cachedRecords().toString();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(whole.substring(0, whole.length() / 2).getBytes("UTF-8"));
        }

        HMTAgent.initialize(context, null);
        long deadline = System.currentTimeMillis() + 10000;
        while (cache.exists() && System.currentTimeMillis() < deadline) Thread.sleep(50);

        assertFalse("the unreadable cache is still there", cache.exists());
    }

    @Test
    public void failedBatchesAreKeptInTheCacheAndGoOutNextTime() throws Exception {
        ReplacementServer.stop();
        new UploadManager(context, cachedRecords().toString()).flush();

        String kept = LogStore.load(context);
        JSONObject pending = new JSONObject(kept);
        assertEquals(30, pending.getJSONArray("act_list").length());
        assertEquals(2, pending.getJSONArray("req_list").length());

        ReplacementServer.start();
        new UploadManager(context, kept).flush();
        assertEquals(30, read(LOG).getJSONArray("act_list").length());
        assertFalse(LogStore.cacheFile(context).exists());
    }
}
