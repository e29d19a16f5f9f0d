/*
 * Shows a question-and-answer chat between the signed-in user and support, backed by locally
 * cached records. onCreate builds the views and loads history, putting a welcome record with id -1
 * at index 0 when the cache does not already start with one. While the screen is resumed, a
 * Handler reruns PollTask to fetch replies newer than a timestamp. sendMessage appends the user's
 * own message once the server answers. onPause stops that loop, saves the records and hands
 * polling to ZLUserAskService with lastTime as an extra; onResume cancels that service polling
 * again.
 */
package com.teltario.zenlife.activity.tutorial;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.QaChatAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLUserQaRecord;
import com.teltario.zenlife.service.ZLUserAskService;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.PollingUtils;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.StringUtils2;
import will.utils.ToastUtils;

public class ZLTutorialAskActivity extends Activity {

    ZLSubTitleLayout titleLayout;

    ListView chatList;
    Button sendButton;
    EditText inputEditText;
    QaChatAdapter chatAdapter;

    View sendLayout;

    /**
     * Newest record flagged isLast. PollTask fetches replies after its createDateTime unless it is
     * unset or is the id -1 welcome record.
     */
    private ZLUserQaRecord latestRecord;
    private final int minDelay = 200;
    /**
     * Milliseconds between PollTask runs. It starts at 30 s and drops to 10 s after any successful
     * send; nothing in this class raises it again.
     */
    private int pollInterval = 30 * 1000;
    /**
     * Timestamp string in yyyy-MM-dd HH:mm:ss form. PollTask uses it as the fetch point when
     * latestRecord is unusable, and onPause passes it to the background service. loadHistory and
     * each send response replace it.
     */
    private String lastTime = "2005-12-14 15:43:12";


    /**
     * Time and vertical position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from
     * a drag.
     */
    private long touchDownTime = 0;
    private float touchDownY = 0;

    Handler handler = new Handler();
    PollTask pollTask = new PollTask();

    /**
     * List shared with chatAdapter. After loadHistory, index 0 is always the id -1 welcome record,
     * so the list is never empty and size()-1 is a valid scroll target.
     */
    ArrayList<ZLUserQaRecord> records = new ArrayList<>();

    private void initViews()
    {
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.showSubTitle();
        titleLayout.setTitleAndBack("我要提问", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chatList = (ListView) findViewById(R.id.dialogLv);
        chatAdapter = new QaChatAdapter(this);
        chatAdapter.setList(records);
        chatList.setAdapter(chatAdapter);
        inputEditText = (EditText) findViewById(R.id.inputText);
        chatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // keyboard opened: keep the latest message visible
                if(oldBottom - bottom > 200){
                    chatList.smoothScrollToPosition(records.size()-1);
                }
            }
        });
        sendButton = (Button) findViewById(R.id.sendBtn);
        sendLayout = findViewById(R.id.sendLayout);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored. The field is cleared as soon as the request is queued,
                // not when the server replies.
                if(!StringUtils2.isEmpty(inputEditText.getText().toString())) {
                    sendMessage(inputEditText.getText().toString());
                    inputEditText.setText("");
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zl_activity_tutorial_ask);
        initViews();
        // History has to load after initViews, because loadHistory notifies chatAdapter and
        // scrolls chatList.
        loadHistory();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(7777);
        PollingUtils.cancelPolling(this, ZLUserAskService.class,
                "com.teltario.zenlife.service.ZLUserAskService");
        MobclickAgent.onPageStart(AppState.PAGE_TUTORIAL_ASK);
        MobclickAgent.onResume(this);
        // Starts the foreground loop; the first fetch runs one interval after resuming, not at
        // once.
        handler.postDelayed(pollTask, pollInterval);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_TUTORIAL_ASK);
        MobclickAgent.onPause(this);
        // Removes every pending callback on this Handler, which breaks PollTask's
        // self-rescheduling chain.
        handler.removeCallbacksAndMessages(null);
        // With more than two records, the welcome record takes the second record's time. For
        // example, [welcome, A at 10:00, B] gives the welcome record A's 10:00 stamp before
        // saving.
        if(records.size()>2) {
            records.get(0).setCreateDateTime(records.get(1).getCreateDateTime());
        }
        ZenLifeDatabase.saveQaRecords(records, AppState.getUserId());
        Bundle extras = new Bundle();
        extras.putString("lastTime", lastTime);
        // Hands polling to ZLUserAskService with interval 60 * 60 and the newest known timestamp
        // in the extras.
        PollingUtils.startPollingWithExtras(this, 60 * 60, ZLUserAskService.class,
                "com.teltario.zenlife.service.ZLUserAskService", extras);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            touchDownTime = System.currentTimeMillis();
            touchDownY=event.getY();
        }
        // a short tap above the input area hides the keyboard
        if( event.getAction()==MotionEvent.ACTION_UP
            && event.getY()<sendLayout.getY()
            && System.currentTimeMillis()-touchDownTime<200
            && Math.abs(touchDownY-event.getY())<10){
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * If the cached list already starts with the id -1 welcome record, the loop takes the last
     * isLast record in list order as latestRecord and copies its time into lastTime. Otherwise a
     * new welcome record is built and inserted at index 0, and latestRecord stays null.
     */
    private void loadHistory(){
        records.addAll(ZenLifeDatabase.getQaRecords(AppState.getUserId()));
        if(records.size()!=0&&records.get(0).getId()==-1){
            for (ZLUserQaRecord record:records) {
                if(record.isLast()){
                    latestRecord = record;
                    lastTime = record.getCreateDateTime();
                }
            }
        }else{
            ZLUserQaRecord record = new ZLUserQaRecord();
            // The welcome record counts as latest only when there is no history, so a later load's
            // first branch can pick it.
            record.setIsLast(records.size()==0);
            record.setIsUser(false);
            record.setUserId(AppState.getUserId());
            record.setId(-1L);
            // Stamped with the current local time when history is empty, otherwise with the time
            // of the first cached record.
            record.setCreateDateTime(records.size()==0? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())):records.get(0).getCreateDateTime());
            record.setContext("尊敬的用户您好：\n" +
                       "      在使用产品和服务上，有问题可以在这里给我留言，我会尽快给您解答.");
            records.add(0, record);
        }
        chatAdapter.notifyDataSetChanged();
        chatList.smoothScrollToPosition(records.size() - 1);
    }

    /**
     * Posts the text as the JSON field context. The message joins the list only after a successful
     * reply, whose msg field becomes its timestamp.
     */
    private void sendMessage(final String message){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("context", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiUtils.postRequest(ZlItemUrls.getRecommendUrl(), jsonObject.toString(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleSendResponse((JSONObject)response);
            }
            public void handleSendResponse(JSONObject result){
                try {
                    Log.d("ZLTutorialAskActivity", result.getString("msg"));
                    // The server's msg doubles as the send time for lastTime and the new record.
                    // If msg is missing, the JSONException skips the whole append.
                    lastTime = result.getString("msg");
                    ZLUserQaRecord newRecord = new ZLUserQaRecord();
                    newRecord.setContext(message);
                    newRecord.setCreateDateTime(result.getString("msg"));
                    newRecord.setIsUser(true);
                    newRecord.setIsLast(true);
                    newRecord.setUserId(AppState.getUserId());

                    records.add(newRecord);
                    // Saved on its own here; the full list is saved again in onPause.
                    ZenLifeDatabase.saveQaRecord(newRecord);
                    chatAdapter.notifyDataSetChanged();
                    chatList.smoothScrollToPosition(records.size()-1);
                    // The shorter interval applies from PollTask's next reschedule.
                    pollInterval = 10*1000;
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLTutorialAskActivity.this, getString(R.string.error_network_timeout));
            }
        });

    }

    /**
     * Asks for records after dateTime, which is sent both in the URL and as a form parameter. A
     * non-empty successful result is appended as is and saved, and latestRecord is reset by
     * rescanning the whole list, where the last isLast record wins. Failure only logs or shows a
     * timeout toast, and polling goes on.
     */
    private void fetchReplies(final String dateTime){
        Map<String, String> params = new HashMap<>();
        params.put("dateTime", dateTime);
        ApiUtils.postRequest(ZlItemUrls.getByDateUrl(dateTime),
                params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleRepliesResponse((JSONObject) response);
                    }

                    public void handleRepliesResponse(JSONObject result) {
                        ApiResponse<ArrayList<ZLUserQaRecord>> response = new ApiResponse<>(result, new TypeToken<ArrayList<ZLUserQaRecord>>() {
                        });
                        if (!response.success) {
                            Log.d("ZLUserGuideActivity", response.getMessage());
                        } else {
                            if (response.getData() != null && response.getData().size() > 0) {
                                records.addAll(response.getData());
                                chatAdapter.notifyDataSetChanged();
                                ZenLifeDatabase.saveQaRecords(response.getData(), AppState.getUserId());
                                for (ZLUserQaRecord record : records) {
                                    if (record.isLast()) {
                                        latestRecord = record;
                                    }
                                }
                                chatList.smoothScrollToPosition(records.size() - 1);
                            }


                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showShort(ZLTutorialAskActivity.this, getString(R.string.error_network_timeout));
                    }
                });
    }
    private class PollTask implements Runnable
    {

        @Override
        public void run()
        {
            // When no usable latest record is known (null, or the id -1 welcome record), lastTime
            // is the fetch point.
            if (latestRecord != null && latestRecord.getId() != -1){
                fetchReplies(latestRecord.getCreateDateTime());
            } else {
                fetchReplies(lastTime);
            }
            // Reschedules with the current pollInterval, so a change made in sendMessage takes
            // effect here.
            handler.postDelayed(this, pollInterval);
        }
    }

}
