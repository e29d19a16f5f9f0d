package com.zentezo.mmupdatesdk.urlloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zentezo.mmupdatesdk.message.MessageLooper;
import com.zentezo.mmupdatesdk.sdk.DefaultHttpHeadMaker;

import org.apache.http.HttpResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.sun.net.httpserver.HttpServer;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class UrlLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** Keeps what UrlLoader hands over. */
    static class Recorder extends ResponseParser {
        final CountDownLatch parsed = new CountDownLatch(1);
        volatile HttpResponse response;
        volatile byte[] body;
        volatile String url;
        volatile int code;
        volatile String redirectAsked;

        @Override
        public void doParse(String originUrl, HttpResponse httpresp, InputStream is, String postData) {
            url = originUrl;
            response = httpresp;
            code = errorCode;
            try {
                if (is != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[256];
                    for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
                    body = out.toByteArray();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            parsed.countDown();
        }

        @Override
        public boolean shouldFollowRedirect(int code, String url, String location) {
            redirectAsked = location;
            return true;
        }
    }

    private static UrlLoader loader() {
        return UrlLoader.getInstance(RuntimeEnvironment.getApplication());
    }

    private static DefaultHttpHeadMaker headers() {
        return new DefaultHttpHeadMaker(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fileAddressIsReadWithoutTheQueryAndWithItsEscapesDecoded() throws Exception {
        File f = tmp.newFile("a b.json");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("{\"k\":1}".getBytes(StandardCharsets.UTF_8));
        }
        Recorder r = new Recorder();
        String url = "file://" + f.getAbsolutePath().replace(" ", "%20") + "?v=2";
        loader().loadUrl(url, null, headers(), r);

        assertTrue(r.parsed.await(10, TimeUnit.SECONDS));
        assertNull(r.response);
        assertArrayEquals("{\"k\":1}".getBytes(StandardCharsets.UTF_8), r.body);
    }

    @Test
    public void missingAssetReachesTheParserWithoutAStream() throws Exception {
        Recorder r = new Recorder();
        loader().loadUrl("file:///android_asset/none/such.json", null, headers(), r);

        assertTrue(r.parsed.await(10, TimeUnit.SECONDS));
        assertNull(r.response);
        assertNull(r.body);
    }

    @Test
    public void redirectIsAskedOfTheParserAndFollowed() throws Exception {
        String target = server.base() + "/api.appstore.example/t.do?requestid=sony_widget_download&goodsid=300001";
        HttpServer moved = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        moved.createContext("/old", ex -> {
            ex.getResponseHeaders().set("Location", target);
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        moved.start();
        try {
            Recorder r = new Recorder();
            String url = "http://127.0.0.1:" + moved.getAddress().getPort() + "/old";
            loader().loadUrl(url, null, headers(), r);

            assertTrue(r.parsed.await(10, TimeUnit.SECONDS));
            assertEquals(target, r.redirectAsked);
            assertEquals(target, r.url);
            assertEquals(200, r.response.getStatusLine().getStatusCode());
            assertEquals("{\"downloadUrl\":\"http://api.appstore.example/dl/300001.apk\"}",
                    new String(r.body, StandardCharsets.UTF_8));
        } finally {
            moved.stop(0);
        }
    }

    @Test
    public void refusedConnectionEndsAsTimeoutAfterRetries() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Recorder r = new Recorder();
        loader().loadUrl("http://127.0.0.1:" + port + "/x", null, headers(), r);

        assertTrue(r.parsed.await(15, TimeUnit.SECONDS));
        assertEquals(UrlLoader.ERROR_TIMEOUT, r.code);
        assertEquals("连接服务器超时，请重试", r.getErrorMessage());
        assertNull(r.response);
        assertNull(r.body);
    }

    @Test
    public void aLoopIdleOnItsThreadEndsWhenQuitFromAnother() throws Exception {
        AtomicReference<MessageLooper> looper = new AtomicReference<MessageLooper>();
        Thread thread = new Thread(() -> {
            MessageLooper.prepare();
            looper.set(MessageLooper.myLooper());
            try {
                MessageLooper.loop();
            } catch (InterruptedException e) {
            }
        });
        thread.start();
        for (int i = 0; i < 100 && thread.getState() != Thread.State.WAITING; i++) Thread.sleep(20);

        looper.get().quit();
        thread.join(2000);
        try {
            assertFalse("the loop still waits", thread.isAlive());
        } finally {
            thread.interrupt();
        }
    }

    @Test
    public void cancelAbortsAHangingLoadAndTellsTheParser() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            Recorder r = new Recorder();
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/slow";
            UrlLoader loader = loader();
            int before = loader.getPendingCount();
            loader.loadUrl(url, null, headers(), r);
            try (Socket connected = silent.accept()) {
                Thread.sleep(100);

                loader.cancelLoad(url, null);

                assertTrue(r.cancelled);
                assertEquals(before, loader.getPendingCount());
                assertEquals(1, r.parsed.getCount());
            }
        }
    }

    @Test
    public void cancelStopsTheRunningLoadOfAnAddressLoadedBefore() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        CountDownLatch hanging = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        HttpServer feed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        feed.createContext("/feed", ex -> {
            // The first request is answered at once; the second hangs until the test ends.
            if (asked.incrementAndGet() > 1) {
                hanging.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
            }
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
        feed.start();
        try {
            String url = "http://127.0.0.1:" + feed.getAddress().getPort() + "/feed";
            UrlLoader loader = loader();
            Recorder first = new Recorder();
            loader.loadUrl(url, null, headers(), first);
            assertTrue(first.parsed.await(10, TimeUnit.SECONDS));
            Thread.sleep(200);

            Recorder second = new Recorder();
            loader.loadUrl(url, null, headers(), second);
            assertTrue(hanging.await(10, TimeUnit.SECONDS));
            loader.cancelLoad(url, null);

            assertTrue(second.cancelled);
            assertEquals(1, second.parsed.getCount());
        } finally {
            release.countDown();
            feed.stop(0);
        }
    }
}
