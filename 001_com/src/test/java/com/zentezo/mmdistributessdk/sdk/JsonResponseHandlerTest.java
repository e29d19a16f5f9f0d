package com.zentezo.mmdistributessdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.android.json.stream.JsonObjectReader;
import com.zentezo.mmdistributessdk.model.DownloadUrlInfo;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class JsonResponseHandlerTest {

    /** Reads the reply into one object and keeps what the handler passed on. */
    static class Reader extends JsonResponseHandler {
        final Object target;
        String reason;
        Exception failure;
        boolean called;

        Reader(Object target) {
            super(RuntimeEnvironment.getApplication());
            this.target = target;
        }

        @Override
        protected boolean parseResponse(JsonObjectReader r, String reason, boolean fromcache) {
            called = true;
            this.reason = reason;
            try {
                r.readObject(target);
            } catch (Exception e) {
                failure = e;
            }
            return false;
        }

        int errorCode() {
            return errorCode;
        }
    }

    private static BasicHttpResponse response(int code, String reason) {
        return new BasicHttpResponse(HttpVersion.HTTP_1_1, code, reason);
    }

    @Test
    public void gzipReplyIsInflatedAndReadIntoTheObject() throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write("{\"downloadUrl\":\"http://h/x.apk\",\"other\":[1,2]}".getBytes(StandardCharsets.UTF_8));
        }
        BasicHttpResponse resp = response(200, "OK");
        resp.addHeader("Content-Encoding", "gzip");
        DownloadUrlInfo info = new DownloadUrlInfo();
        Reader handler = new Reader(info);

        handler.doParse("http://h/q", resp, new ByteArrayInputStream(zipped.toByteArray()), null);

        assertEquals("http://h/x.apk", info.getDownloadUrl());
        assertEquals(null, handler.failure);
    }

    @Test
    public void forbiddenReplyReportsTheLastPpsCode() {
        BasicHttpResponse resp = response(403, "Forbidden");
        resp.addHeader("Pps-Code", "11");
        resp.addHeader("Pps-Code", "107");
        Reader handler = new Reader(new DownloadUrlInfo());

        handler.doParse("http://h/q", resp, new ByteArrayInputStream("{}".getBytes(StandardCharsets.UTF_8)), null);

        assertEquals(107, handler.errorCode());
        assertEquals("Http Status=Forbidden", handler.reason);
    }

    @Test
    public void storeErrorInTheBodyBecomesUniformErrorException() {
        ApiError error = new ApiError();
        Reader handler = new Reader(error);

        handler.doParse("http://h/q", response(200, "OK"),
                new ByteArrayInputStream("{\"code\":105,\"message\":\"busy\"}".getBytes(StandardCharsets.UTF_8)), null);

        assertNotNull(handler.failure);
        assertEquals(UniformErrorException.class, handler.failure.getClass());
        assertEquals(105, ((UniformErrorException) handler.failure).code);
        assertEquals("busy", handler.failure.getMessage());
    }

    @Test
    public void noStreamGivesTheLoaderErrorAsReasonAndNoReader() {
        Reader handler = new Reader(new DownloadUrlInfo()) {
            @Override
            protected boolean parseResponse(JsonObjectReader r, String reason, boolean fromcache) {
                called = true;
                this.reason = reason;
                if (r != null) fail("no reader expected");
                return false;
            }
        };
        handler.onError(-101, "连接服务器超时，请重试", null);
        handler.doParse("http://h/q", null, null, null);
        assertEquals("连接服务器超时，请重试", handler.reason);
    }
}
