package com.teltario.zenlife.collect.item;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import com.teltario.zenlife.utils.ApiUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley POST request that uploads one file as multipart/form-data. The body is built once, in the
 * constructor. The String response is parsed as JSON and handed to the listener.
 */
public class MultipartFileRequest extends Request {

    private final String boundary;
    private final String lineEnd = "\r\n";
    private final String endBoundary;
    private final File file;
    private String fileField;
    private String fileName;
    private String fileType;
    private ByteArrayOutputStream bodyStream;
    private Map<String, String> params = new HashMap<String, String>();
    private final Response.Listener<JSONObject> listener;

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(Object response) {
        dispatchResponse((String) response);
    }


    /**
     * Initialize the Multi-part request.
     *
     * @param url           Url for the request
     * @param listener      Listener for a successful response
     * @param errorListener Listener for a error response
     * @param file          The file that can be uploaded
     * @param fileName      Name the file on the server
     * @param fileField     Form field name of the file part
     * @param fileType      The mime type of the file
     */
    public MultipartFileRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, File file, String fileName, String fileField, String fileType) {
        super(Method.POST, url, errorListener);

        this.listener = listener;
        this.file = file;
        // A random UUID makes the boundary unlikely to occur inside the uploaded bytes. In the
        // body each delimiter line is "--" followed by this value.
        this.boundary = "-----------------" + UUID.randomUUID();
        // This starts with CRLF because the file bytes are written straight before it. That CRLF
        // ends the file part, and the trailing "--" marks the closing delimiter.
        this.endBoundary = lineEnd + "--" + boundary + "--" + lineEnd;
        this.fileField = fileField;
        this.fileName = fileName;
        this.fileType = fileType;
        // The body is fixed here. Values passed later to setParams, setFileField, setFileName or
        // setFileType do not reach the body.
        this.buildBody();
    }

    /**
     * 上传log文件
     */
    public MultipartFileRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, File file, String fileName) {
        // Log upload with the default form field and MIME type.
        this(url, listener, errorListener, file, fileName, "asus/errorlogs", "application/logs");
    }

    /**
     * Builds the multipart body from the params and the file.
     */
    private void buildBody() {

        bodyStream = new ByteArrayOutputStream();

        try {
            String boundary = getBoundaryMessage();
            bodyStream.write(boundary.getBytes());
            // Only cache.size bytes of cache.data are sent. If any write or read throws, the error
            // is logged and the body keeps whatever was written before it.
            FileLogger.FileBytes cache = FileLogger.readFileBytes(file);
            AppLog.logError(cache.toString());
            bodyStream.write(cache.data, 0, cache.size);
            bodyStream.write(endBoundary.getBytes());
        } catch (Exception e) {
            AppLog.logExceptionTagged("", e);
        }
    }

    /**
     * Builds every header text that comes before the file bytes. One part is added per param, then
     * the file part header ends with a blank line. With no params this gives "--<boundary>\r\n",
     * then the Content-Disposition line, then "Content-Type: <type>\r\n\r\n".
     */
    String getBoundaryMessage() {

        StringBuffer res = new StringBuffer("--").append(boundary).append("\r\n");

        for (String key : params.keySet()) {

            String value = params.get(key);

            res.append("Content-Disposition: form-data; name=\"").append(key).append("\"\r\n").append("\r\n").append(value).append("\r\n").append("--").append(boundary).append("\r\n");
        }

        res.append("Content-Disposition: form-data; name=\"").
                append(fileField).append("\"; filename=\"").
                append(fileName).append("\"\r\n").
                append("Content-Type: ").append(fileType).append("\r\n\r\n");

        AppLog.logError("getBoundaryMessage>>" + res.toString());
        return res.toString();
    }

    @Override
    public String getBodyContentType() {
        AppLog.logError("getBodyContentType>>" + "multipart/form-data; boundary=" + boundary);
        // Must use the same boundary that was written into the body.
        return "multipart/form-data; boundary=" + boundary;
    }


    @Override
    public byte[] getBody() throws AuthFailureError {

        try {
            AppLog.logError("getBody>>" + bodyStream);
            // Closing a ByteArrayOutputStream has no effect, so a retried request calling this
            // again gets the same bytes.
            return bodyStream != null ? bodyStream.toByteArray() : null;
        } finally {
            try {
                bodyStream.close();
            } catch (IOException e) {
                AppLog.logError("getBody" + e);
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        //把公用的请求头信息都保存进headers里
        Map<String, String> header = ApiUtils.buildHeaders();
        if (bodyStream != null) {
            // toByteArray copies the whole body just to get its length.
            int len = bodyStream.toByteArray().length;
            header.put("Content-Length", "" + len);
        }
        return header;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppLog.logDebug("parseNetworkResponse>>");
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If the charset named in the headers is unsupported, the platform default charset is
            // used.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    protected void dispatchResponse(String response) {
        AppLog.logDebug("deliverResponse>>");
        if (listener != null) {
            try {
                // A response that is not valid JSON is only logged. Neither listener is called.
                listener.onResponse(new JSONObject(response));
            } catch (JSONException e) {
                AppLog.logExceptionTagged("deliverResponse>>", e);
            }
        }
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getFileField() {
        return fileField;
    }

    public void setFileField(String fileField) {
        this.fileField = fileField;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
