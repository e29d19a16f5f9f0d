/*
 * Runs HTTP GET and POST requests, Android asset reads and local file reads on a worker pool, and
 * hands each result to a caller-supplied ResponseParser. Each load call builds a LoadItem,
 * registers a LoadThread in threads and submits it to the executor. That thread steps through
 * MSG_START, MSG_DOWNLOAD for network URLs, MSG_PARSE and MSG_FINISH on its own message looper.
 * Network attempts share one DefaultHttpClient, are retried up to three times, and are capped by a
 * Timer watchdog that aborts slow requests. Redirects replace the thread's current item, and
 * cancelLoad, cancelEntityLoad and cancelAll find running loads through the threads list.
 */
package com.zentezo.mmupdatesdk.urlloader;

import android.content.Context;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.zentezo.mmupdatesdk.apachefixed.FixedConnectionManagerFactory;
import com.zentezo.mmupdatesdk.apachefixed.FixedHttpClient;
import com.zentezo.mmupdatesdk.message.LocalMessage;
import com.zentezo.mmupdatesdk.message.MessageHandler;
import com.zentezo.mmupdatesdk.message.MessageLooper;
import com.zentezo.mmupdatesdk.net.NamedThreadFactory;
import com.zentezo.mmupdatesdk.net.UrlEncoder;
import com.zentezo.mmupdatesdk.net.UrlSchemes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ProtocolException;
import org.apache.http.StatusLine;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import elmero.util.LogUtil2;

/**
 * url加载器，使用httpclient获取http url对应的内容
 */
public class UrlLoader {
    private static final String TAG = "UrlLoader";
    /**
     * Watchdog delay for each network attempt: executeWithRetry schedules an AbortTimerTask with
     * it, apart from the HttpClient connect and read timeouts, so any single attempt is aborted
     * after 20 seconds.
     */
    public static final int DEFAULT_TIMEOUT = 20 * 1000; // 连接超时20s。
    /**
     * Shared across all loads and guarded by the UrlLoader.class lock in the accessors. The value
     * applies only to the next load submitted: loadUrl copies it into the LoadItem and then
     * restores 15000.
     */
    public static int connectTimeout = 15 * 1000;
    /**
     * A value of -1 or any other non-positive value reaches HttpClient as 0 in doHttpGet and
     * doHttpPost, so by default reads have no socket timeout.
     */
    public static int soTimeout = -1; // so read timeout

    // /////////////////////////////////////////////////////////////////
    // Error code sections
    public static final int ERROR_UNKNOWN = -99; // 未知错误
    /**
     * These codes go to ResponseParser.onError from the catch blocks of doHttpGet and doHttpPost,
     * together with a user-facing message and a stack trace.
     */
    public static final int ERROR_POOR_CONNECTION = -100; // 网络状况差
    public static final int ERROR_TIMEOUT = -101; // 连接超时，请稍后重试

    /**
     * Values of LocalMessage.what handled by each LoadThread's handler. A load that completes
     * normally moves in the order START, DOWNLOAD (network only), PARSE, FINISH.
     */
    public static final int MSG_START = 1;
    public static final int MSG_DOWNLOAD = 2; // 下载url
    public static final int MSG_PARSE = 3; // 解析url对应的数据
    public static final int MSG_FINISH = 4;

    /**
     * A single client serves every load, so its connection pool and redirect handler are shared by
     * all LoadThreads.
     */
    protected DefaultHttpClient httpClient;
    protected Context context;
    /**
     * One Timer thread runs the AbortTimerTask watchdogs for every load.
     */
    private Timer timer;

    // 执行具体的对url获取和解析的task
    protected ExecutorService executor;
    /**
     * Process-wide instance that getInstance creates lazily and rebuilds when the process id
     * changes.
     */
    private static UrlLoader instance = null;
    /**
     * Process id captured at construction; getInstance compares it with Process.myPid() to decide
     * whether the cached instance can be reused.
     */
    protected int pid;
    // //////////////////////////////////////////////////////////////////////

    public interface LoadListener {
        /**
         * Called on the pool thread from handleLoad before the load starts, unless that thread has
         * been interrupted.
         */
        void onLoadStarted(String url, String postdata);

        /**
         * May fire twice for one load: parseResponse reports the redirected URL after a redirect,
         * and run's cleanup then reports the original URL and post data.
         */
        void onLoadFinished(String url, String postdata);
    }

    /**
     * Keyed by Thread, so concurrent loads on different pool threads each keep their own redirect
     * handler.
     */
    private static Map<Thread, RedirectHandler> threadRedirectHandlers = new ConcurrentHashMap<Thread, RedirectHandler>();

    /**
     * 设置当前线程的redirect handler
     * 
     * @param handler
     */
    public static void setRedirectHandler(RedirectHandler handler) {
        Thread thread = Thread.currentThread();
        // Passing null removes the entry, which is how doHttpGet and doHttpPost clear it after
        // executeWithRetry returns.
        if (handler != null) {
            threadRedirectHandlers.put(thread, handler);
        } else {
            threadRedirectHandlers.remove(thread);
        }
    }

    /**
     * Returns the handler stored for the calling thread, or null when none has been set or it was
     * cleared.
     */
    public static RedirectHandler getRedirectHandler() {
        Thread thread = Thread.currentThread();
        return threadRedirectHandlers.get(thread);
    }

    /**
     * Every pool thread is built around one partial wake lock whose tag is the class name.
     * Subclasses can override this to supply a different executor, but loadUrl later casts the
     * result to ThreadPoolExecutor.
     */
    protected ExecutorService createExecutor() {
        final PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        // A SynchronousQueue holds no tasks, so each submit either goes to an idle thread or
        // starts a new one, with no upper bound. Threads beyond the two core threads end after 60
        // idle seconds.
        return new WakeLockThreadPool(wakeLock, 2, Integer.MAX_VALUE,
                60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("urlloader") // name it to debug
        );
    }

    /**
     * Loads are registered at submit and removed on cancel, on deliverFailure or when they end.
     */
    private List<LoadThread> threads = Collections
            .synchronizedList(new ArrayList<LoadThread>());

    /**
     * Protected so callers go through getInstance. It keeps the application context rather than
     * the caller's and configures the shared client before any request runs.
     */
    protected UrlLoader(Context context) {
        this.context = context.getApplicationContext();
        executor = createExecutor();
        httpClient = new FixedHttpClient();
        pid = Process.myPid();
        timer = new Timer();
        // Lets pooled connections be kept alive between requests; the cap is 60 open connections
        // in total and 30 to any one route.
        httpClient.setReuseStrategy(new DefaultConnectionReuseStrategy());
        HttpParams params = httpClient.getParams();
        ConnManagerParams.setMaxTotalConnections(params, 60);
        ConnPerRouteBean bean = new ConnPerRouteBean(30);
        ConnManagerParams.setMaxConnectionsPerRoute(params, bean);
        // Supplies the connection manager factory through client params. The client has to read it
        // when it first builds its connection manager, so it is set here, before any load is
        // submitted.
        params.setParameter("http.connection-manager.factory-object",
                new FixedConnectionManagerFactory());
    }

    /**
     * http request parameters of one load
     */
    public static class LoadItem {
        /**
         * Constructor for the GET-or-string-POST form: entity stays null, so downloadFromNet
         * chooses GET only when postdata is also null. Timeouts start at -1 (unset) until loadUrl
         * fills them in.
         */
        public LoadItem(String url, String postdata,
                HttpHeadMaker mkHttpHead, ResponseParser parser) {
            this.url = url;
            postData = postdata;
            entity = null;
            headerMaker = mkHttpHead;

            soTimeout = -1;
            connectTimeout = -1;

            responseParser = parser;
        }

        /**
         * Constructor for the entity form; postData stays null, so a non-null entity makes the
         * load a POST that sends this entity as its body.
         */
        public LoadItem(String url, HttpEntity hpEntity,
                HttpHeadMaker mkHttpHead, ResponseParser parser) {
            this.url = url;
            postData = null;
            entity = hpEntity;
            headerMaker = mkHttpHead;

            soTimeout = -1;
            connectTimeout = -1;

            responseParser = parser;
        }

        /**
         * Clears every reference the item holds; the timeout fields keep their values.
         */
        public void recycle() {
            url = null;
            postData = null;
            entity = null;
            headerMaker = null;
            responseParser = null;
        }

        public String url = null;
        public String postData = null;
        public HttpEntity entity = null;
        HttpHeadMaker headerMaker = null;
        ResponseParser responseParser = null; /* 对应某一次 */
        /**
         * Per-load copies of the loader's timeouts in milliseconds. Items created for a redirect
         * in getLocationURI keep -1, which is sent as 0 (no timeout).
         */
        public int soTimeout = -1;
        public int connectTimeout = -1;
    }

    /**
     * url加载线程
     * 
     */
    final class LoadThread implements Runnable {
        /**
         * 初始加载消息
         */
        private LocalMessage initialMessage = null;
        /**
         * 原始加载项
         */
        private LoadItem originalItem = null;

        /**
         * 当前加载项
         */
        private LoadItem currentItem = null;
        /**
         * 重定向url
         */
        private String redirectUrl = null;

        /**
         * Handle from executor.submit. abort and cancelFuture read it and set it to null before
         * cancelling, so the cancel runs at most once.
         */
        private Future<?> future;

        /**
         * Created inside run on the pool thread; handleLoad hands it to the parser so the parser
         * can post messages to this load's looper.
         */
        public MessageHandler messageHandler = null;
        private LoadListener listener;

        /**
         * 当前正在加载的http request. 不需要的时候必须设为null, 避免占用连接.
         */
        private HttpRequestBase request = null;
        /**
         * Set only by doHttpGet; run's cleanup consumes its entity so the connection is released
         * even when parsing never happened.
         */
        private HttpResponse response = null;

        /**
         * DelegateInputStreams that are still open for this load. Each stream is removed when
         * parseResponse closes it, and any left over are closed by closeAllStreams when run ends.
         */
        private List<InputStream> openStreams = Collections
                .synchronizedList(new ArrayList<InputStream>());

        public LoadThread(LoadListener loadListener) {
            this.listener = loadListener;
        }

        /**
         * Called from a cancelling thread while the pool thread may still be working. It aborts
         * the live request, cancels the parser so a parser waiting on data exits, then interrupts
         * the task and removes it from the pool queue.
         */
        public void abort() {
            // 通知等待中的parser退出
            ResponseParser parser = null;
            // The LoadThread's own monitor guards request, which the pool thread replaces in
            // doHttpGet, doHttpPost and executeWithRetry.
            synchronized (this) {
                if (request != null) {
                    request.abort();
                    request = null;
                }
                // The current item's parser wins; the original item's parser is used when no
                // current item exists yet, for example if the task has not started running.
                if (currentItem != null && currentItem.responseParser != null) {
                    parser = currentItem.responseParser;
                }
                if (parser == null && originalItem != null
                        && originalItem.responseParser != null) {
                    parser = originalItem.responseParser;
                }
            }

            // The parser is cancelled after the lock is released, so the parser's cancel code runs
            // without holding this monitor.
            if (parser != null) {
                parser.cancel();
            }

            /**
             * 中止相应的任务
             */
            Future<?> f = future;
            future = null;
            if (f != null) {
                // Passing true interrupts the pool thread if it is running; every message step in
                // run checks isInterrupted and quits the looper, and the finally block skips the
                // listener callback.
                boolean b = f.cancel(true);
                LogUtil2.debug(TAG, "task abort1 =" + b);
                // purge drops cancelled tasks still held by the executor, so a load cancelled
                // before it started never runs.
                if (executor instanceof ThreadPoolExecutor) {
                    ((ThreadPoolExecutor) executor).purge();
                }
            }
        }

        /**
         * 中止相应的任务
         */
        public void cancelFuture() {
            // The future-cancelling half of abort on its own: no request abort and no parser
            // cancel.
            Future<?> f = future;
            future = null;
            if (f != null) {
                boolean b = f.cancel(true);
                LogUtil2.debug(TAG, "task abort2 =" + b);
                if (executor instanceof ThreadPoolExecutor) {
                    ((ThreadPoolExecutor) executor).purge();
                }
            }
        }

        /**
         * Calls the original item's parser with the entity when one is set, else with the post
         * data. An exception from the parser is printed and not rethrown.
         */
        public void deliverStart() {
            LoadItem item = getOriginalItem();
            if (item != null) {
                ResponseParser parser = item.responseParser;
                if (parser != null) {
                    try {
                        if (item.entity != null) {
                            parser.onLoadStart(item.url, item.entity);
                        } else {
                            parser.onLoadStart(item.url, item.postData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Notifies the original item's parser in the same entity-or-postData form as deliverStart,
         * then removes this load from the registry so it no longer counts as pending.
         */
        public void deliverFailure() {
            LoadItem item = getOriginalItem();
            if (item != null) {
                ResponseParser parser = item.responseParser;
                if (parser != null) {
                    try {
                        if (item.entity != null) {
                            parser.onLoadFailed(item.url, item.entity);
                        } else {
                            parser.onLoadFailed(item.url, item.postData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (threads != null) {
                threads.remove(this);
            }
        }

        /**
         * 获取原始加载项
         */
        public LoadItem getOriginalItem() {
            return originalItem;
        }

        public LoadItem getCurrentItem() {
            return currentItem;
        }

        /**
         * Runs one load on a pool thread as a chain of messages: MSG_START, then MSG_DOWNLOAD for
         * network URLs, then MSG_PARSE, then MSG_FINISH. The cleanup in finally runs once
         * MessageLooper.loop() returns or throws.
         */
        @Override
        public void run() {
            // The looper for this pool thread is prepared before the handler is built and the
            // first message is sent to it.
            MessageLooper.prepare();
            LogUtil2.debug(TAG, "UrlLoadThread is running in thread:"
                    + Thread.currentThread().getName());
            // Every step runs on this pool thread. A step ends by sending the next message; any
            // step that throws, or finds the thread interrupted, quits the looper so loop returns
            // and cleanup runs.
            messageHandler = new MessageHandler() {

                @Override
                public void handleMessage(LocalMessage msg) {
                    switch (msg.what) {
                    case MSG_START:
                        // An interrupted thread skips the step and makes the same
                        // MessageLooper.myLooper().quit() call as MSG_FINISH; an exception from the step
                        // does the same.
                        if (!Thread.currentThread().isInterrupted()) {
                            try {
                                handleLoad(msg);
                            } catch (Exception e) {
                                LogUtil2.error(TAG,
                                        "Caught unexcepted exception,callstack="
                                                + Log.getStackTraceString(e));
                                MessageLooper.myLooper().quit();
                            }
                        } else {
                            MessageLooper.myLooper().quit();
                        }
                        break;
                    case MSG_DOWNLOAD:
                        if (!Thread.currentThread().isInterrupted()) {
                            try {
                                downloadFromNet();
                            } catch (Exception e) {
                                LogUtil2.error(TAG,
                                        "Caught unexcepted exception,callstack="
                                                + Log.getStackTraceString(e));
                                MessageLooper.myLooper().quit();
                            }
                        } else {
                            MessageLooper.myLooper().quit();
                        }
                        break;
                    case MSG_PARSE:
                        if (!Thread.currentThread().isInterrupted()) {
                            try {
                                parseResponse(msg);
                            } catch (Exception e) {
                                LogUtil2.error(TAG,
                                        "Caught unexcepted exception,callstack="
                                                + Log.getStackTraceString(e));
                                MessageLooper.myLooper().quit();
                            }
                        } else {
                            MessageLooper.myLooper().quit();
                        }
                        break;
                    case MSG_FINISH:
                        // Sent by parseResponse as the last step; quitting makes
                        // MessageLooper.loop() return into the finally block below.
                        MessageLooper.myLooper().quit();
                        break;
                    default:
                        super.handleMessage(msg);
                    }
                }
            };

            // loadUrl stores the MSG_START message here before submitting the task. It is set to
            // null after sending, so the load cannot be started a second time.
            if (initialMessage != null) {
                initialMessage.setTarget(messageHandler);
                initialMessage.sendToTarget();
                initialMessage = null;
            }

            try {
                MessageLooper.loop();
            } catch (Exception e) {
                LogUtil2.error(TAG, "MessageLooper.looper exception reason=" + e);
            } finally {
                // Consuming the entity lets HttpClient release the connection behind a GET
                // response even when parseResponse did not run.
                if (response != null) {
                    HttpEntity entity = response.getEntity();
                    if (entity != null) {
                        try {
                            entity.consumeContent();
                        } catch (IOException e) {
                            LogUtil2.error(TAG, "consumeContent exception reason="
                                    + e);
                        }
                    }
                    response = null;
                }

                try {
                    // Closes any stream that parseResponse did not close, such as one opened for a
                    // step that never ran because the looper quit early.
                    closeAllStreams();
                    try {
                        if (listener != null && originalItem != null) {
                            // An interrupted thread means the load was cancelled, so the listener
                            // hears nothing about it.
                            if (!Thread.currentThread().isInterrupted()) {
                                listener.onLoadFinished(originalItem.url,
                                        originalItem.postData);
                            }
                        }
                    } catch (Exception e) {
                        // a failing listener must not stop the cleanup
                    }
                    // Unregisters the finished load so getPendingCount and the cancel methods no
                    // longer see it, then drops references the thread held.
                    threads.remove(this);
                    messageHandler = null;
                    listener = null;
                    request = null;
                    openStreams = null;
                } catch (Exception e) {
                    LogUtil2.error(TAG,
                            "Caught unexcepted exception,callstack="
                                    + Log.getStackTraceString(e));
                }
            }
            LogUtil2.debug(TAG, "UrlLoadThread is completed in thread:"
                    + Thread.currentThread().getName());
        }

        /**
         * Iterates over a copy so the check does not hold the synchronized list's lock. Adding the
         * same stream object twice is ignored, because the test is identity and not equals.
         */
        private void addStream(InputStream newis) {
            CopyOnWriteArrayList<InputStream> items = new CopyOnWriteArrayList<InputStream>(
                    this.openStreams);
            for (InputStream is : items) {
                if (is == newis) {
                    return;
                }
            }
            openStreams.add(newis);
        }

        /**
         * Removes only the first entry identical to the given stream; a stream that was never
         * added is ignored.
         */
        private void removeStream(InputStream newis) {
            CopyOnWriteArrayList<InputStream> items = new CopyOnWriteArrayList<InputStream>(
                    this.openStreams);
            for (InputStream is : items) {
                if (is == newis) {
                    openStreams.remove(is);
                    break;
                }
            }
        }

        /**
         * The copy lets each close run without the list lock. A close that throws is logged, the
         * rest still close, and the list is cleared afterwards in every case.
         */
        private void closeAllStreams() {
            if (openStreams.size() > 0) {
                LogUtil2.verbose(TAG, "closeAllInputStream size=" + openStreams.size());

                CopyOnWriteArrayList<InputStream> items = new CopyOnWriteArrayList<InputStream>(
                        openStreams);
                for (InputStream is : items) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        LogUtil2.error(
                                TAG,
                                "close InputStream fail,reason="
                                        + ((e != null) ? e.getMessage()
                                                : "null"));
                    }
                }
                openStreams.clear();
            }
        }

        /**
         * MSG_START step. It chooses the source by URL scheme: asset and file URLs are opened here
         * and go straight to MSG_PARSE, while any other URL is queued for MSG_DOWNLOAD.
         */
        private void handleLoad(LocalMessage msg) {

            LoadItem urlLoadItem = (LoadItem) msg.obj;

            if (listener != null) {
                if (!Thread.currentThread().isInterrupted()) {
                    listener.onLoadStarted(urlLoadItem.url,
                            urlLoadItem.postData);
                }
            }

            // The parser gets this load's handler before any data arrives, so it can post to this
            // thread's looper.
            urlLoadItem.responseParser.setMessageHandler(this.messageHandler);
            currentItem = urlLoadItem;

            // loadUrl has already set originalItem, so it normally keeps the submitted item.
            // currentItem follows the item being loaded now.
            if (originalItem == null) {
                originalItem = urlLoadItem;
            }
            // Items without a header maker borrow the one from the original item.
            if (currentItem.headerMaker == null) {
                currentItem.headerMaker = originalItem.headerMaker;
            }

            String url = currentItem.url;

            if (UrlSchemes.isAssetUrl(url)) {
                // Asset file, not network download
                int pos = url.indexOf('?');
                String assetPath;
                if (pos > 0) {
                    assetPath = url.substring(
                            "file:///android_asset/".length(), pos);
                } else {
                    assetPath = url
                            .substring("file:///android_asset/"
                                    .length());
                }
                assetPath = UrlSchemes.decodePath(assetPath);
                InputStream is;
                InputStream dis;
                is = null;
                dis = null;
                try {
                    is = context.getAssets().open(assetPath);
                    // The wrapper is what parseResponse receives and closes, and it is what
                    // openStreams tracks, so cleanup can close it if parsing never happens.
                    dis = new DelegateInputStream(is);
                    addStream(dis);

                    LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                    ResponseHolder respHolder = new ResponseHolder(null,
                            dis);
                    parseMsg.obj = respHolder;
                    parseMsg.sendToTarget();
                } catch (Exception e) {
                    try {
                        if (dis != null) {
                            dis.close();
                        } else if (is != null) {
                            is.close();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    LogUtil2.warn(TAG, "Open asset " + url + " fail! reason=" + e);

                    // On failure the parse step still runs, with no response and no stream. The
                    // parser is called and the load ends through the usual MSG_FINISH path instead
                    // of stalling.
                    LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                    ResponseHolder respHolder = new ResponseHolder(null,
                            null);
                    parseMsg.obj = respHolder;
                    parseMsg.sendToTarget();
                }

            } else if (UrlSchemes.isFileUrl(url)) {
                // Local file
                int pos = url.indexOf('?');
                String filePath;
                if (pos > 0) {
                    filePath = url.substring("file://".length(),
                            pos);
                } else {
                    filePath = url.substring("file://".length());
                }
                filePath = UrlSchemes.decodePath(filePath);
                InputStream is = null;
                InputStream dis = null;
                try {
                    is = new FileInputStream(filePath);
                    dis = new DelegateInputStream(is);
                    addStream(dis);

                    LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                    ResponseHolder respHolder = new ResponseHolder(null,
                            dis);
                    parseMsg.obj = respHolder;
                    parseMsg.sendToTarget();
                } catch (Exception e) {
                    try {
                        if (dis != null) {
                            dis.close();
                        } else if (is != null) {
                            is.close();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    LogUtil2.warn(TAG, "Open file " + url + " fail! reason=" + e);
                    // Same fallback as the asset branch: a parse message with both holder fields
                    // null.
                    LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                    ResponseHolder respHolder = new ResponseHolder(null,
                            null);
                    parseMsg.obj = respHolder;
                    parseMsg.sendToTarget();
                }

            } else {
                // 通知下载消息
                LocalMessage netMsg = messageHandler.obtainMessage(MSG_DOWNLOAD);
                // Network URLs take a separate MSG_DOWNLOAD step, which checks the interrupt flag
                // again before running the HTTP call.
                netMsg.sendToTarget();
            }
        }

        /**
         * The request type depends only on the current item. After a redirect the new item has
         * neither post data nor an entity, so it is fetched with GET.
         */
        private void downloadFromNet() {
            try {
                if (currentItem.postData == null && currentItem.entity == null) {
                    doHttpGet();
                } else {
                    doHttpPost();
                }
            } catch (Exception e) {
                LogUtil2.error(TAG, "downloadFromNet fail,reason=" + e);
            }
        }

        /**
         * With a response, valid means a stream exists and the status is 200 or 206; for asset and
         * file reads (no response) a stream is enough. The result only decides whether failure
         * details are logged.
         */
        private boolean isResponseValid(HttpResponse resp, InputStream is) {
            boolean valid = true;
            if (resp != null) {
                StatusLine stl = resp.getStatusLine();
                if (is == null
                        || stl == null
                        || (stl.getStatusCode() != HttpStatus.SC_OK && stl
                                .getStatusCode() != HttpStatus.SC_PARTIAL_CONTENT)) {
                    valid = false;
                }
            } else {
                if (is == null) {
                    valid = false;
                }
            }
            return valid;
        }

        /**
         * MSG_PARSE step. It hands the response and stream to the parser, always releases the
         * request, entity and stream afterwards, then queues MSG_FINISH. It returns the last
         * Content-Length header value when one is present.
         */
        private String parseResponse(LocalMessage msg) {
            final String unknowLength = "";
            String retstr = unknowLength;
            ResponseHolder holder = (ResponseHolder) msg.obj;
            ResponseParser parser = currentItem.responseParser;
            String url = currentItem.url;
            String postdata = currentItem.postData;
            HttpResponse httpresp = holder.response;
            InputStream in = holder.is;

            try {
                // The parser sees the live request and entity only while doParse runs; both are
                // cleared in the finally block.
                parser.setRequest(request);
                parser.setEntity(currentItem.entity);

                boolean respok = isResponseValid(httpresp, in);

                // An invalid response is logged together with the request headers, but doParse
                // below still runs, so the parser sees failures too.
                if (!respok) {
                    StringBuilder str = new StringBuilder();
                    Header[] reqheaders = null;
                    synchronized (this) {
                        if (request != null) {
                            reqheaders = request.getAllHeaders();
                        }
                    }

                    if (reqheaders != null) {
                        if (httpresp != null) {
                            str.append("respfail is=").append(in)
                                    .append(",status=")
                                    .append(httpresp.getStatusLine());
                        } else {
                            str.append("respfail is=").append(in)
                                    .append(",status=httpres is null");
                        }

                        LogUtil2.error(TAG, str.toString());
                        str.setLength(0);
                        str.append("respfail, url=").append(url)
                                .append(",request header list as following:");
                        LogUtil2.error(TAG, str.toString());
                        LogUtil2.printHeaders(TAG, "respfail ,reqheader", reqheaders);
                    }
                }

                if (httpresp != null) {
                    Header header = httpresp.getLastHeader("Content-Length");
                    if (header != null) {
                        retstr = header.getValue();
                    }
                }
                // A parser exception is caught and logged, and the cleanup and MSG_FINISH below
                // still happen.
                parser.doParse(url, httpresp, in, postdata);
            } catch (Exception e) {
                LogUtil2.error(TAG,
                        "doParse ,reason=" + Log.getStackTraceString(e));
            } finally {
                parser.setRequest(null);
                parser.setEntity(null);
                synchronized (this) {
                    // Aborting a request that finished normally shuts down its connection, so
                    // nothing stays held by this load after parsing.
                    if (request != null && !request.isAborted()) {
                        request.abort();
                    }
                }

                try {
                    if (httpresp != null && httpresp.getEntity() != null) {
                        httpresp.getEntity().consumeContent();
                    }
                } catch (Exception e) {
                    LogUtil2.error(TAG,
                            "consumeContent exception reason=" + e);
                }

                // The stream is taken out of openStreams before closing, so closeAllStreams does
                // not close it a second time.
                if (in != null) {
                    try {
                        removeStream(in);
                        in.close();
                    } catch (Exception ie) {
                        ie.printStackTrace();
                    }
                }
            }

            // Any earlier FINISH is removed first, so exactly one FINISH is queued and the looper
            // quits after this parse.
            if (messageHandler.hasMessages(MSG_FINISH)) {
                messageHandler.removeMessages(MSG_FINISH);
            }
            LocalMessage m = messageHandler.obtainMessage(MSG_FINISH);
            m.sendToTarget();

            // Reported only after a redirect. Example: A redirects to B and B to C. getLocationURI
            // leaves redirectUrl = B and current item = C, so onLoadFinished(B) fires here, and
            // run's cleanup later reports A.
            if (listener != null) {
                if (originalItem != currentItem) {
                    if (!Thread.currentThread().isInterrupted()) {
                        if (redirectUrl != null) {
                            listener.onLoadFinished(redirectUrl,
                                    currentItem.postData);
                        } else {
                            listener.onLoadFinished(currentItem.url,
                                    currentItem.postData);
                        }
                    }
                }
            }

            return retstr;
        }

        private void checkPpsCode(HttpResponse response) {
            String originalUrl = originalItem.url; // 未重定向的url
            if (originalUrl == null || originalUrl.length() < 1) {
                return;
            }
            if (response == null) {
                return;
            }
            Header header = response.getFirstHeader("Pps-Code");

            String ppsCode = null;
            if (header != null) {
                ppsCode = header.getValue();
            }
            if (ppsCode == null || ppsCode.length() < 1) {
                int code = response.getStatusLine().getStatusCode();
                ppsCode = String.valueOf(code);
            }
        }

        /**
         * Runs the current request at most three times and returns the first acceptable response.
         * When all attempts fail it throws SocketTimeoutException, so callers map every exhausted
         * retry to ERROR_TIMEOUT.
         */
        private HttpResponse executeWithRetry() throws Exception {
            int connectTimes = 0;
            // Replace to ip address
            boolean isReplaceHostWithIp = false;
            AbortTimerTask timertask = null;
            // Trace: attempt 1 fails, sleep 250 ms; attempt 2 fails, sleep 500 ms; attempt 3
            // fails, sleep 750 ms, then the count check exits. An exception other than
            // NullPointerException or UnknownHostException on attempt 2 exits at once, without
            // sleeping.
            while (true) {
                if (connectTimes >= 3) {
                    break;
                }
                connectTimes++;
                try {
                    HttpRequestBase httpreq;
                    synchronized (this) {
                        // A request aborted by the watchdog cannot be executed again, so a clone
                        // is used for the retry. A null request means abort() cleared it, and that
                        // attempt fails with "be abort!".
                        if (request != null && request.isAborted()) {
                            LogUtil2.verbose(TAG, request + " isAborted, need renew!");
                            request = (HttpRequestBase) request.clone();
                        }
                        httpreq = request;
                        if (httpreq == null) {
                            throw new Exception("be abort!");
                        }
                    }

                    LogUtil2.info(TAG, "request host=" + httpreq.getURI().getHost());

                    // Each attempt gets a new watchdog. If it fires first, it aborts httpreq,
                    // execute throws, and the catch blocks see isTimedOut() and skip cancelling.
                    timertask = new AbortTimerTask(httpreq);
                    UrlLoader.this.timer.schedule(timertask, DEFAULT_TIMEOUT);

                    HeaderIterator reqheadesIt = httpreq.headerIterator();
                    LogUtil2.verbose(TAG, "request heades: \n");
                    while (reqheadesIt.hasNext()) {
                        Header h = reqheadesIt.nextHeader();
                        LogUtil2.verbose(TAG, h.getName() + " : "
                                + h.getValue());
                    }

                    // The shared client calls this load's UrlRedirectHandler, which was installed
                    // just before executeWithRetry was called.
                    HttpResponse response = UrlLoader.this.httpClient
                            .execute(httpreq);

                    boolean ret = timertask.cancel();
                    LogUtil2.info(TAG,
                            "HttpClient execute ok, cancel timertask=" + ret);

                    if (response != null) {
                        // Marks the response with the rewritten URI when an earlier attempt
                        // replaced the host with an IP from hostIpMap.
                        if (isReplaceHostWithIp) {
                            response.addHeader("ReplaceHostWithIpUrl", httpreq.getURI().toString());
                        }

                        HeaderIterator respheadesIt = response.headerIterator();
                        LogUtil2.verbose(TAG, "response heades: \n");
                        while (respheadesIt.hasNext()) {
                            Header h = respheadesIt.nextHeader();
                            LogUtil2.verbose(TAG, h.getName() + " : "
                                    + h.getValue());
                        }
                        // Any response with a status line is returned, except a 400 for a URI
                        // containing the literal "10086"; that case and a null response go to the
                        // next attempt.
                        if (response.getStatusLine() != null
                                && (response.getStatusLine().getStatusCode() != 400
                                        || !httpreq.getURI().toString()
                                                .contains("10086"))) {
                            return response;
                        }
                        LogUtil2.info(TAG,
                                "Get response 400 error from 10086, try again.");
                    } else {
                        LogUtil2.info(TAG,
                                "Get response null error, try again.");
                    }
                } catch (NullPointerException e) {
                    if (timertask != null && !timertask.isTimedOut()) {
                        boolean ret = timertask.cancel();
                        LogUtil2.verbose(TAG, "HttpClient execute error, cancel timertask=" + ret);
                    }
                    LogUtil2.info(TAG,
                            "Found apache http client bug, retry the connection. retry time: "
                                    + connectTimes + ",reason=" + e);
                } catch (UnknownHostException e) {
                    if (timertask != null && !timertask.isTimedOut()) {
                        boolean ret = timertask.cancel();
                        LogUtil2.verbose(TAG, "HttpClient execute error, cancel timertask=" + ret);
                    }
                    LogUtil2.error(TAG, "executeHttpRequest fail, reason=" + e);
                    // An unknown host triggers the host-to-IP rewrite on the same request object,
                    // so the next attempt uses the mapped address.
                    isReplaceHostWithIp = replaceHostWithIp();
                } catch (Exception e) {
                    if (timertask != null && !timertask.isTimedOut()) {
                        boolean ret = timertask.cancel();
                        LogUtil2.verbose(TAG, "HttpClient execute error, cancel timertask=" + ret
                                + ",reason=" + e);
                    } else {
                        LogUtil2.info(TAG, "catch Exception,reason is timertask timeout! reason=" + e);
                    }
                    // Errors other than the two handled above get only two attempts; breaking here
                    // skips the sleep and goes straight to the throw.
                    if (connectTimes >= 2) {
                        timer.purge();
                        break;
                    }
                }

                // 重试网络
                timer.purge();

                // Before retrying, expired connections and those idle for at least one second are
                // closed, so the next attempt is less likely to reuse a dead connection.
                ClientConnectionManager ccm = httpClient.getConnectionManager();
                if (ccm != null) {
                    ccm.closeExpiredConnections();
                    ccm.closeIdleConnections(1, TimeUnit.SECONDS);
                }
                // InterruptedException from this sleep is outside the try above, so a cancelled
                // load leaves the retry loop here and reaches the caller's generic catch.
                Thread.sleep(connectTimes * 250);
                LogUtil2.warn(TAG, request + " 网络连接异常，retryTime = " + connectTimes);
            }
            throw new SocketTimeoutException("网络或服务器无响应(重试"
                    + connectTimes + "次)");
        }
        
        /**
         * Looks up the request's host in hostIpMap. On a hit it replaces the first match of the
         * host in the URI text and sets the new URI on the request. It returns true only when a
         * mapping was found.
         */
        private boolean replaceHostWithIp(){
            boolean isReplaceHostWithIp = false;

            HttpRequestBase httpRequest = request;
            if (httpRequest != null) {
                URI u = httpRequest.getURI();
                if (u != null) {
                    String host = u.getHost();
                    if (hostIpMap != null && hostIpMap.get(host) != null) {
                        if (hostIpMap != null) {
                            LogUtil2.warn(TAG, host + " 的IP为 "
                                    + hostIpMap.get(host));
                            String oldUrl = u.toString();
                            String newUrl = oldUrl.replaceFirst(host, hostIpMap.get(host));
                            httpRequest.setURI(URI.create(newUrl));
                            LogUtil2.warn(TAG, "将域名替换成IP 新访问连接为"
                                    + newUrl);
                        }
                        isReplaceHostWithIp = true;
                    }
                }
            }
            return isReplaceHostWithIp;
        }

        /**
         * Builds and runs a GET for the current item and posts MSG_PARSE with the response and a
         * tracked stream. On any failure it aborts the request, reports onError and posts
         * MSG_PARSE with an empty holder, so the chain always reaches FINISH.
         */
        private void doHttpGet() {

            boolean excepted = false;
            try {
                String fixedurl = currentItem.url;
                LogUtil2.verbose(TAG, "doHttpGet fixedurl=" + fixedurl);

                HttpRequestBase httpreq;
                // The request is published under the lock so that abort() on another thread can
                // see it and abort it.
                synchronized (this) {
                    request = new HttpGet(fixedurl);
                    httpreq = request;
                }

                currentItem.headerMaker.addHeaders(httpreq, true);
                // Code 0 with empty text is reported before the request is sent; a later failure
                // in this method replaces it with a nonzero code.
                currentItem.responseParser.onError(0, "", null);

                // The header maker picks the proxy per URL; removing the parameter matters when
                // the request has no proxy, because UrlRedirectHandler may set it again for a
                // later Location.
                HttpHost proxy = currentItem.headerMaker
                        .getProxy(currentItem.url);
                HttpParams params = httpreq.getParams();
                if (proxy != null) {
                    params.setParameter("http.route.default-proxy", proxy);
                } else {
                    params.removeParameter("http.route.default-proxy");
                }

                // -1 (unset) or any other non-positive value is written as 0, which HttpClient
                // treats as no timeout. These are the request's own params, so each load keeps its
                // own values.
                if (currentItem.connectTimeout > 0) {
                    HttpConnectionParams.setConnectionTimeout(params,
                            currentItem.connectTimeout);
                } else {
                    HttpConnectionParams.setConnectionTimeout(params, 0);
                }
                if (currentItem.soTimeout > 0) {
                    HttpConnectionParams.setSoTimeout(params,
                            currentItem.soTimeout);
                } else {
                    HttpConnectionParams.setSoTimeout(params, 0);
                }

                LogUtil2.verbose(TAG, "Http get url=" + currentItem.url
                        + " proxy="
                        + (proxy == null ? "" : (proxy.getHostName() + ":" + proxy
                                .getPort())));
                // The handler shares this request's params, so a proxy it sets for a redirect
                // target applies to the following hop. It is installed on the shared client and
                // also recorded for this thread.
                UrlRedirectHandler redirHandler = new UrlRedirectHandler(
                        this, params);
                UrlLoader.this.httpClient.setRedirectHandler(redirHandler);
                setRedirectHandler(redirHandler);

                // Stored in the field rather than a local, so run's finally block can consume the
                // entity even if parsing is skipped.
                response = executeWithRetry();
                setRedirectHandler(null);
                LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                // The entity content is wrapped and registered in openStreams before being handed
                // to the parse step.
                InputStream dis = new DelegateInputStream(response.getEntity()
                        .getContent());
                addStream(dis);
                ResponseHolder respHolder = new ResponseHolder(response,
                        dis);
                parseMsg.obj = respHolder;
                parseMsg.sendToTarget();

                checkPpsCode(response);
            } catch (SocketTimeoutException e) {
                synchronized (this) {
                    if (request != null) {
                        request.abort();
                    }
                }

                LogUtil2.verbose(TAG, "Http get url reason=网络或服务器无响应,url="
                        + currentItem.url);

                // executeWithRetry reports exhausted retries as SocketTimeoutException, so
                // repeated failures of any kind end in this branch with ERROR_TIMEOUT.
                currentItem.responseParser.onError(ERROR_TIMEOUT, "连接服务器超时，请重试",
                        Log.getStackTraceString(e));
                excepted = true;
            } catch (ConnectException e) {
                synchronized (this) {
                    if (request != null) {
                        request.abort();
                    }
                }

                LogUtil2.verbose(TAG, "Http get url reason1=连接服务器超时,url="
                        + currentItem.url);

                currentItem.responseParser.onError(ERROR_POOR_CONNECTION,
                        "当前网络状况不佳，请稍后重试", Log.getStackTraceString(e));
                excepted = true;
            } catch (ConnectTimeoutException e) {
                synchronized (this) {
                    if (request != null) {
                        request.abort();
                    }
                }

                LogUtil2.verbose(TAG, "Http get url reason2=连接服务器超时,url="
                        + currentItem.url);

                currentItem.responseParser.onError(ERROR_POOR_CONNECTION,
                        "当前网络状况不佳，请稍后重试", Log.getStackTraceString(e));
                excepted = true;
            } catch (Exception e) {
                checkPpsCode(response);

                synchronized (this) {
                    if (request != null) {
                        request.abort();
                    }
                }

                LogUtil2.error(TAG, "doHttpGet fail, reason=" + e);

                String msg = e.getLocalizedMessage();
                if (msg == null || msg.length() == 0) {
                    msg = e.getMessage();
                }
                currentItem.responseParser.onError(ERROR_UNKNOWN, msg,
                        Log.getStackTraceString(e));
                excepted = true;
            }

            // Each failure path posts a parse message with no response and no stream, so the
            // parser's doParse still runs.
            if (excepted) {
                LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                ResponseHolder respHolder = new ResponseHolder(null,
                        null);
                parseMsg.obj = respHolder;
                parseMsg.sendToTarget();
            }
        }

        /**
         * Same flow as doHttpGet but with a POST body. The response stays local, so it is released
         * in parseResponse's finally block rather than in run's cleanup.
         */
        private void doHttpPost() {

            boolean excepted = false;
            try {
                String fixedurl = currentItem.url;
                LogUtil2.verbose(TAG, "doHttpPost fixedurl=" + fixedurl);

                HttpRequestBase httpreq;
                synchronized (this) {
                    request = new HttpPost(fixedurl);
                    httpreq = request;
                }

                currentItem.headerMaker.addHeaders(httpreq, true);
                currentItem.responseParser.onError(0, "", null);

                HttpEntity hpEntity = currentItem.entity;
                // A non-null postData takes priority over the entity and is sent as a UTF-8 string
                // body; the LoadItem constructors set only one of the two.
                if (currentItem.postData != null) {
                    try {
                        hpEntity = new StringEntity(currentItem.postData,
                                "UTF-8");
                    } catch (Exception e) {
                        // If the body cannot be built, the load goes straight to an empty parse
                        // step and no onError is reported.
                        LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                        ResponseHolder respHolder = new ResponseHolder(null, null);
                        parseMsg.obj = respHolder;
                        parseMsg.sendToTarget();
                        return;
                    }
                }
                ((HttpPost) httpreq).setEntity(hpEntity);

                HttpHost proxy = currentItem.headerMaker
                        .getProxy(currentItem.url);
                HttpParams params = httpreq.getParams();
                if (currentItem.connectTimeout > 0) {
                    HttpConnectionParams.setConnectionTimeout(params,
                            currentItem.connectTimeout);
                } else {
                    HttpConnectionParams.setConnectionTimeout(params, 0);
                }
                if (currentItem.soTimeout > 0) {
                    HttpConnectionParams.setSoTimeout(params,
                            currentItem.soTimeout);
                } else {
                    HttpConnectionParams.setSoTimeout(params, 0);
                }
                LogUtil2.verbose(
                        TAG,
                        "Http post url=" + currentItem.url + " data="
                                + currentItem.postData + " proxy="
                                + (proxy == null ? "" : (proxy.getHostName() + ":" + proxy.getPort())));

                UrlRedirectHandler redirHandler = new UrlRedirectHandler(this, params);
                UrlLoader.this.httpClient.setRedirectHandler(redirHandler);
                setRedirectHandler(redirHandler);
                
                // Setting the proxy after the redirect handler is created still takes effect,
                // because the handler holds this same params object.
                if (proxy != null) {
                    params.setParameter("http.route.default-proxy", proxy);
                } else {
                    params.removeParameter("http.route.default-proxy");
                }

                HttpResponse httpresp = executeWithRetry();
                setRedirectHandler(null);
                LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                InputStream dis = new DelegateInputStream(httpresp.getEntity()
                        .getContent());
                addStream(dis);
                ResponseHolder respHolder = new ResponseHolder(httpresp,
                        dis);
                parseMsg.obj = respHolder;
                parseMsg.sendToTarget();

                checkPpsCode(response);
            } catch (SocketTimeoutException e) {
                synchronized (this) {
                    if (request != null) {
                        request.abort();
                    }
                }
                currentItem.responseParser.onError(ERROR_TIMEOUT, "连接服务器超时，请重试",
                        Log.getStackTraceString(e));
                excepted = true;
            } catch (ConnectException e) {
                synchronized (this) {
                    if (request != null) {
                        request.abort();
                    }
                }

                currentItem.responseParser.onError(ERROR_POOR_CONNECTION,
                        "当前网络状况不佳，请稍后重试", Log.getStackTraceString(e));
                excepted = true;
            } catch (ConnectTimeoutException e) {
                synchronized (this) {
                    if (request != null) {
                        request.abort();
                    }
                }

                currentItem.responseParser.onError(ERROR_POOR_CONNECTION,
                        "当前网络状况不佳，请稍后重试", Log.getStackTraceString(e));
                excepted = true;
            } catch (Exception e) {
                checkPpsCode(response);

                synchronized (this) {
                    if (request != null) {
                        request.abort();
                    }
                }

                LogUtil2.error(TAG, "doHttpPost fail, reason=" + e);

                String msg = e.getLocalizedMessage();
                if (msg == null || msg.length() == 0) {
                    msg = e.getMessage();
                }
                currentItem.responseParser.onError(ERROR_UNKNOWN, msg,
                        Log.getStackTraceString(e));
                excepted = true;
            }

            if (excepted) {
                LocalMessage parseMsg = messageHandler.obtainMessage(MSG_PARSE);
                ResponseHolder respHolder = new ResponseHolder(null,
                        null);
                parseMsg.obj = respHolder;
                parseMsg.sendToTarget();
            }
        }

        /**
         * Carries what one step produced to the MSG_PARSE step. Either field may be null: the
         * response is absent for asset and file reads, and both are null after a failure.
         */
        private class ResponseHolder {
            HttpResponse response;
            InputStream is;

            ResponseHolder(HttpResponse httpres, InputStream is1) {
                response = httpres;
                is = is1;
            }
        }
    }

    /**
     * context already holds the application context, so this returns that same application
     * context.
     */
    public Context getContext() {
        return context.getApplicationContext();
    }

    /**
     * Applies to the next load submitted from any thread: loadUrl copies the value, then
     * resetTimeouts restores 15000. Example: setConnectTimeout(5000), then loadUrl(a), then
     * loadUrl(b) gives a 5000 ms and b 15000 ms.
     */
    public void setConnectTimeout(int value) {
        synchronized (UrlLoader.class) {
            connectTimeout = value;
        }
    }

    public void setSoTimeout(int value) {
        synchronized (UrlLoader.class) {
            soTimeout = value;
        }
    }

    /**
     * Called after every submit so a custom timeout affects only the load that follows it.
     */
    private void resetTimeouts() {
        synchronized (UrlLoader.class) {
            connectTimeout = 15 * 1000;
            soTimeout = -1;
        }
    }

    private int getConnectTimeout() {
        synchronized (UrlLoader.class) {
            return connectTimeout;
        }
    }

    private int getSoTimeout() {
        synchronized (UrlLoader.class) {
            return soTimeout;
        }
    }

    /**
     * Unlike the one-second sweep between retries, this closes expired connections and those idle
     * for three seconds or longer.
     */
    public void closeIdleConnections() {
        ClientConnectionManager ccm = httpClient.getConnectionManager();
        if (ccm != null) {
            ccm.closeExpiredConnections();
            ccm.closeIdleConnections(3, TimeUnit.SECONDS);
        }
    }

    /**
     * 加载url
     * @param url to be loaded
     * @param postdata the post data, null is for http get
     * @param headerMaker the request header maker
     * @param responseParser the parser which get the parse response data
     */
    public void loadUrl(String url, String postdata,
            HttpHeadMaker headerMaker, ResponseParser responseParser) {
        loadUrlWithListener(url, postdata, headerMaker, responseParser, null);
    }

    /**
     * 加载url
     * @param url to be loaded
     * @param postdata the post data, null is for http get
     * @param headerMaker the request header maker
     * @param responseParser the parser which get the parse response data
     * @param listener the listener of events
     */
    public void loadUrlWithListener(String url, String postdata,
            HttpHeadMaker headerMaker, ResponseParser responseParser,
            LoadListener listener) {
        // Created before the null check; with a null url the method returns without registering,
        // submitting or notifying the parser.
        LoadThread task = new LoadThread(listener);

        if (url == null) {
            LogUtil2.error(TAG, "loadUrl fail, reason is url=null ,stack"
                    + Log.getStackTraceString(new Exception("dbg")));
            return;
        }

        // The url is trimmed, then passed through UrlEncoder.a; cancelLoad applies the
        // same steps so its url compares equal to the stored one. If the call throws, the trimmed
        // url is kept.
        url = url.trim();
        try {
            url = UrlEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            LogUtil2.debug(TAG, "loadUrl:" + e.toString());
            url = url.trim();
        }

        // Registered before submit, so cancelLoad can find the load even before the pool thread
        // picks it up.
        threads.add(task);
        // The parser is reset before the new load starts and may be reused by later loads.
        responseParser.reset();
        LoadItem loadItem = new LoadItem(url, postdata, headerMaker,
                responseParser);
        LocalMessage msg = new LocalMessage();
        msg.what = MSG_START;
        msg.obj = loadItem;

        // originalItem and its timeouts are filled before submit, so cancelLoad can match on the
        // URL at once and doHttpGet sees the timeouts chosen here.
        task.initialMessage = msg;
        task.originalItem = (LoadItem) task.initialMessage.obj;
        task.originalItem.soTimeout = getSoTimeout();
        task.originalItem.connectTimeout = getConnectTimeout();
        task.future = executor.submit(task);

        // The cast is only for the pool statistics logged below, and it assumes createExecutor
        // returned a ThreadPoolExecutor.
        ThreadPoolExecutor es = (ThreadPoolExecutor) executor;
        LogUtil2.debug(TAG, "ThreadPool info: " + "actcount="
                + es.getActiveCount() + ",completedcount="
                + es.getCompletedTaskCount() + ",taskcount=" + es.getTaskCount()
                + ",queuecount=" + es.getQueue().size() + ",threadcount="
                + es.getPoolSize() + ",maxthreadcount="
                + es.getLargestPoolSize() + ",activetime="
                + es.getKeepAliveTime(TimeUnit.SECONDS));

        // Restores the shared defaults now that this load holds its own copies.
        resetTimeouts();
    }

    /**
     * 加载url
     * @param url to be loaded
     * @param hpEntity the post data, null is for http get
     * @param headerMaker the request header maker
     * @param responseParser the parser which get the parse response data
     */
    public void loadEntity(String url, HttpEntity hpEntity,
            HttpHeadMaker headerMaker, ResponseParser responseParser) {
        loadEntityWithListener(url, hpEntity, headerMaker, responseParser, null);
    }

    /**
     * 加载url
     * @param url to be loaded
     * @param hpEntity the post data, null is for http get
     * @param headerMaker the request header maker
     * @param responseParser the parser which get the parse response data
     * @param listener the listener of events
     */
    public void loadEntityWithListener(String url, HttpEntity hpEntity,
            HttpHeadMaker headerMaker, ResponseParser responseParser,
            LoadListener listener) {
        // Same flow as loadUrlWithListener, but the LoadItem carries the entity and no post data,
        // so cancelEntityLoad matches it by entity identity.
        LoadThread task = new LoadThread(listener);

        if (url == null) {
            LogUtil2.error(TAG, "loadUrl fail, reason is url=null ,stack"
                    + Log.getStackTraceString(new Exception("dbg")));
            return;
        }

        // The URL is encoded first and the result trimmed; if encoding throws, only the trimmed
        // input is used.
        try {
            url = UrlEncoder.encode(url, "UTF-8").trim();
        } catch (Exception e) {
            LogUtil2.debug(TAG, "loadUrl---:" + e.toString());
            url = url.trim();
        }

        threads.add(task);
        responseParser.reset();
        LoadItem loadItem = new LoadItem(url, hpEntity, headerMaker,
                responseParser);
        LocalMessage msg = new LocalMessage();
        msg.what = MSG_START;
        msg.obj = loadItem;

        task.initialMessage = msg;
        task.originalItem = (LoadItem) task.initialMessage.obj;
        task.originalItem.soTimeout = getSoTimeout();
        task.originalItem.connectTimeout = getConnectTimeout();
        task.future = executor.submit(task);

        ThreadPoolExecutor es = (ThreadPoolExecutor) executor;
        LogUtil2.debug(TAG, "ThreadPool info: " + "actcount="
                + es.getActiveCount() + ",completedcount="
                + es.getCompletedTaskCount() + ",taskcount=" + es.getTaskCount()
                + ",queuecount=" + es.getQueue().size() + ",threadcount="
                + es.getPoolSize() + ",maxthreadcount="
                + es.getLargestPoolSize() + ",activetime="
                + es.getKeepAliveTime(TimeUnit.SECONDS));

        resetTimeouts();
    }

    /**
     * 取消url加载
     * @param url to be cancelled
     * @param postdata
     */
    public void cancelLoad(String url, String postdata) {
        // Cancels only the first registered load whose normalized URL and post data match.
        // Example: with loads (u, null) and (u, "a=1"), cancelLoad(u, null) skips the second and
        // cancels only the first.
        if (url == null || threads.size() == 0) {
            return;
        }

        url = url.trim();
        try {
            url = UrlEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            LogUtil2.debug(TAG, "cancel---:" + e.toString());
            url = url.trim();
        }

        CopyOnWriteArrayList<LoadThread> items = new CopyOnWriteArrayList<LoadThread>(
                threads);
        for (LoadThread task : items) {
            if (task == null) {
                threads.remove(task);
                continue;
            }
            // Loads without an original item or URL never match.
            if (null == task.originalItem
                    || null == task.originalItem.url
                    || !task.originalItem.url.equals(url)) {
                continue;
            } else {
                // A null postdata matches only loads that have no post data; a non-null one must
                // equal the load's post data.
                if (postdata == null && task.originalItem.postData != null) {
                    continue;
                }
                if (postdata != null && !postdata.equals(task.originalItem.postData)) {
                    continue;
                }
            }
            // abort interrupts the running task and cancels its parser; the entry is then dropped
            // from the registry without waiting for run to end.
            task.abort();
            task.cancelFuture();
            threads.remove(task);
            return;
        }

    }

    /**
     * 取消url加载
     * @param url to be cancelled
     * @param hpEntity
     */
    public void cancelEntityLoad(String url, HttpEntity hpEntity) {
        // Same matching as cancelLoad, but the body is compared by entity identity: a null entity
        // matches only loads without one.
        if (url == null || threads.size() == 0) {
            return;
        }

        url = url.trim();
        try {
            url = UrlEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            LogUtil2.debug(TAG, "cancel---:" + e.toString());
            url = url.trim();
        }

        CopyOnWriteArrayList<LoadThread> items = new CopyOnWriteArrayList<LoadThread>(
                threads);
        for (LoadThread task : items) {
            if (task == null) {
                threads.remove(task);
                continue;
            }
            if (null == task.originalItem
                    || null == task.originalItem.url
                    || !task.originalItem.url.equals(url)) {
                continue;
            } else {
                if (hpEntity == null && task.originalItem.entity != null) {
                    continue;
                }
                if (hpEntity != null && hpEntity != task.originalItem.entity) {
                    continue;
                }
            }
            task.abort();
            task.cancelFuture();
            threads.remove(task);
            return;
        }

    }

    /**
     * The registry is copied and then cleared before any abort, so loads started during this call
     * are not cancelled, while every load in the copy is aborted.
     */
    public void cancelAll() {
        LoadThread task = null;

        CopyOnWriteArrayList<LoadThread> items = new CopyOnWriteArrayList<LoadThread>(
                threads);
        threads.clear();
        for (LoadThread thread : items) {
            task = thread;
            if (task != null) {
                task.abort();
                task.cancelFuture();
            }
        }
    }

    /**
     * One instance per process: a cached instance whose stored pid differs from the current one is
     * replaced by a new loader built from the given context.
     */
    public static UrlLoader getInstance(Context context) {
        int pid = Process.myPid();
        if (instance == null || pid != instance.pid) {
            if (instance != null) {
                LogUtil2.verbose(TAG, "*** appcontext = "
                                + context.getApplicationContext() + " oldcontext="
                                + instance.context);
            }
            instance = new UrlLoader(context);
        }
        return instance;
    }

    private List<NameValuePair> parseQuery(String poststr) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();

        String[] strs = poststr.split("&");
        for (String string : strs) {
            if (!TextUtils.isEmpty(string)) {
                String[] sString = string.split("=");
                if (sString != null && sString.length > 0) {
                    BasicNameValuePair basicNameValuePair = null;
                    if (sString.length == 1) {
                        basicNameValuePair = new BasicNameValuePair(sString[0],
                                "");

                    } else {
                        if (sString.length > 1) {
                            basicNameValuePair = new BasicNameValuePair(
                                    sString[0], sString[1]);
                        }
                    }
                    list.add(basicNameValuePair);
                }

            }
        }
        return list;
    }

    /**
     * Counts loads registered and not yet finished or cancelled; a running load counts until run's
     * cleanup removes it.
     */
    public int getPendingCount() {
        return threads.size();
    }

    /**
     * Per-load redirect policy. isRedirectRequested stores the Location header and asks the parser
     * whether to follow it; getLocationURI then moves the load onto the new URL.
     */
    private class UrlRedirectHandler implements RedirectHandler {
        private LoadThread loadThread;
        /**
         * Filled by isRedirectRequested and read by getLocationURI, so the client has to call them
         * in that order.
         */
        private Header locationHeader; // 第一次直接使用isRedirectRequested,因为接下来就要使用getLocationURI.

        private HttpParams params;
        public UrlRedirectHandler(LoadThread curthread, HttpParams params) {
            this.loadThread = curthread;
            this.locationHeader = null;
            this.params = params;
        }

        /**
         * Returns null when no Location header was stored, or when encoding fails.
         */
        @Override
        public URI getLocationURI(HttpResponse response, HttpContext context)
                throws ProtocolException {
            URI uri = null;
            if (locationHeader != null) {
                // Keeps the URL being left, so parseResponse can report it to the listener when
                // the load finishes.
                loadThread.redirectUrl = loadThread.currentItem.url;
                String url = locationHeader.getValue();
                // The new item has no post data and no entity, so the redirect target is fetched
                // with GET. It keeps the header maker and parser, and its timeouts are -1.
                loadThread.currentItem = new LoadItem(url, (String) null,
                        loadThread.currentItem.headerMaker,
                        loadThread.currentItem.responseParser);
                LogUtil2.verbose(TAG, "Redirect to " + loadThread.currentItem.url
                        + ",orgUrl=" + loadThread.originalItem.url);
                try {
                    uri = URI.create(
                            UrlEncoder.encode(loadThread.currentItem.url, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            return uri;
        }

        /**
         * Only 301, 302, 303 and 307 with a Location header can return true; every other status,
         * and those codes without a Location, return false.
         */
        @Override
        public boolean isRedirectRequested(HttpResponse response,
                HttpContext context) {
            int code = 0;
            code = response.getStatusLine().getStatusCode();
            switch (code) {
            case HttpStatus.SC_MOVED_PERMANENTLY:
            case HttpStatus.SC_MOVED_TEMPORARILY:
            case HttpStatus.SC_SEE_OTHER:
            case HttpStatus.SC_TEMPORARY_REDIRECT: // HTTP/1.1
                this.locationHeader = response.getFirstHeader("Location");
                if (locationHeader != null) {
                    String value = locationHeader.getValue();
                    LogUtil2.printHeaders(TAG,"RedirectHeader", response.getAllHeaders());
                    LogUtil2.verbose(TAG, "isRedirectRequested() Status code1="
                            + code + ",Location=" + value);

                    // The proxy is chosen for the redirect target and written into the shared
                    // request params, so the next hop goes through it.
                    HttpHost proxy = loadThread.currentItem.headerMaker.getProxy(value);

                    if (params != null) {
                        if (proxy != null) {
                            params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                        } else {
                            params.removeParameter(ConnRoutePNames.DEFAULT_PROXY);
                        }
                    }

                    // With a parser, its shouldFollowRedirect(code, url, location) result decides whether to follow;
                    // without one the redirect is always followed.
                    return loadThread.currentItem.responseParser != null ? loadThread.currentItem.responseParser
                            .shouldFollowRedirect(code, loadThread.currentItem.url, value) : true;
                } else {
                    LogUtil2.verbose(TAG, "isRedirectRequested() Status code2="
                            + code + ",Location=null");
                }
                break;

            default:
                LogUtil2.verbose(TAG, "isRedirectRequested() Status code="
                        + code);
                break;
            }

            return false;
        }
    }

    /**
     * 超时TimerTask.
     * 
     * 
     */
    static class AbortTimerTask extends TimerTask {
        /**
         * The request to abort; run sets it to null after aborting, so the task does not keep the
         * request reachable.
         */
        HttpRequestBase request;
        boolean timedOut;

        AbortTimerTask(HttpRequestBase req) {
            request = req;
            timedOut = false;
        }

        public boolean isTimedOut() {
            return timedOut;
        }

        /**
         * Runs on the loader's Timer thread when an attempt outlives DEFAULT_TIMEOUT; the abort
         * makes the blocked execute call on the pool thread throw.
         */
        @Override
        public void run() {
            request.abort();
            timedOut = true;
            LogUtil2.info(TAG, "Timertask executed, abort http request="+request.getURI());
            request = null;
        }
    }

    /**
     * Wraps a source stream so that close runs once and drops the source; after that, every method
     * goes down its null-delegate branch.
     */
    static final class DelegateInputStream extends InputStream {
        private InputStream delegate;
        private boolean closed;

        private DelegateInputStream(InputStream is) {
            this.delegate = is;
            // A null source starts out closed, so close on it does nothing.
            this.closed = (delegate == null);
        }

        @Override
        public int available() throws IOException {
            return (delegate == null) ? 0 : delegate.available();
        }

        /**
         * The closed flag is set before the source's close call, so a second close is ignored even
         * if the first one threw.
         */
        @Override
        public void close() throws IOException {
            if (!closed) {
                if (delegate != null) {
                    this.closed = true;
                    delegate.close();
                    this.delegate = null;
                } else {
                    this.closed = true;
                }
                super.close();
            }
        }

        @Override
        public void mark(int readlimit) {
            if (delegate != null) {
                delegate.mark(readlimit);
            }
        }

        @Override
        public boolean markSupported() {
            return (delegate == null) ? false : delegate.markSupported();
        }

        @Override
        public int read() throws IOException {
            return (delegate == null) ? 0 : delegate.read();
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return (delegate == null) ? 0 : delegate.read(buffer, offset, length);
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            return (delegate == null) ? 0 : delegate.read(buffer);
        }

        @Override
        public void reset() throws IOException {
            if (delegate != null) {
                delegate.reset();
            }
        }

        @Override
        public long skip(long byteCount) throws IOException {
            return (delegate == null) ? 0 : delegate.skip(byteCount);
        }
    }

    /**
     * Host names mapped to replacement addresses for the unknown-host retry in replaceHostWithIp;
     * an empty map means no rewrite.
     */
    private Map<String, String> hostIpMap = new HashMap<String, String>();

    /**
     * Sets the map of host and IP binding.
     * <p>
     * When a request fails because its host is unknown, the host is replaced with the mapped IP
     * before the request is retried.
     * @param map The mapping between host names and their corresponding IPs
     */
    public void setHostIpMap(Map<String, String> map) {
        // The caller's map itself is stored, so later changes to it are seen by loads. A null map
        // turns the rewrite off, because replaceHostWithIp checks for null.
        hostIpMap = map;
    }
}
