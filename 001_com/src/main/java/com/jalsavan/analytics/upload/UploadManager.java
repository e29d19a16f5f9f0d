/*
 * Drains cached analytics records to the server in size-limited batches. The constructor fills six
 * lists from one JSON string. flush starts uploadBatch, which moves records from the front of five
 * lists into a payload whose summed record sizes stay under sizeLimit, posts it, and calls itself
 * until those lists are empty. Only then does it loop uploadRequests over the request list, delete
 * the cache file, and store pendingLog, where mergeIntoPending has collected every payload whose
 * post returned false. Records taken from the lists are never put back, so a failed batch survives
 * only through pendingLog.
 */
package com.jalsavan.analytics.upload;

import android.content.Context;

import com.jalsavan.analytics.common.Endpoints;
import com.jalsavan.analytics.common.HttpSender;
import com.jalsavan.analytics.common.Logger;
import com.jalsavan.analytics.bean.ActionInfo;
import com.jalsavan.analytics.bean.ActivityInfo2;
import com.jalsavan.analytics.bean.ClientInfo;
import com.jalsavan.analytics.bean.ErrorInfo;
import com.jalsavan.analytics.bean.RequestInfo;
import com.jalsavan.analytics.bean.TagInfo;
import com.jalsavan.analytics.dao.LogStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {

    // maximum size of one upload batch, in KB
    final double sizeLimit = 32;
    /**
     * Filled by the constructor and drained by uploadBatch and uploadRequests, which remove
     * records through iterators as they take them.
     */
    ArrayList<ActionInfo> actions = new ArrayList<ActionInfo>();
    ArrayList<ErrorInfo> errors = new ArrayList<ErrorInfo>();
    ArrayList<ActivityInfo2> activities = new ArrayList<ActivityInfo2>();
    ArrayList<ClientInfo> clients = new ArrayList<ClientInfo>();
    ArrayList<TagInfo> tags = new ArrayList<TagInfo>();
    ArrayList<RequestInfo> requests = new ArrayList<RequestInfo>();
    ArrayList<Boolean> flags = new ArrayList<Boolean>();
    // data whose upload failed, kept to be stored locally
    JSONObject pendingLog = null;
    /**
     * Used for the files directory, the package name and LogStore.save once the last batch is
     * done.
     */
    Context context;

    /**
     * constructor for UploadManager, filling all buffers from the cached json
     *
     * @param context
     * @param existJson
     */
    public UploadManager(Context context, String existJson) {
        // All six lists come from the same string. If it does not parse, the lists stay empty, so
        // flush has no records to send and deletes the unreadable cache.
        this.context = context;
        try {
            actions = BufferJsonReader.parseActions(existJson);
            errors = BufferJsonReader.parseErrors(existJson);
            activities = BufferJsonReader.parseActivities(existJson);
            clients = BufferJsonReader.parseClients(existJson);
            tags = BufferJsonReader.parseTags(existJson);
            requests = BufferJsonReader.parseRequests(existJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A JSONException stops the drain partway through. Batches already taken are gone from the
     * lists, and the cache file is neither deleted nor pendingLog saved, because both happen only
     * at the end of uploadBatch.
     */
    public void flush() {
        try {
            uploadBatch();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one batch of buffered data and recurses until all buffers are empty.
     *
     * @throws JSONException
     */
    public void uploadBatch() throws JSONException {

        // size is not reset between the five loops, so one budget covers the whole batch. Example
        // with sizeLimit 32: actions of 10, 15 and 9 KB give running sums of 10 and 25, so both
        // are taken; 34 fails, so the third action stays and the loop stops. The errors loop then
        // adds to 34 and stops at once, as do the later loops, so this batch holds two actions
        // only.
        double size = 0;

        ArrayList<ActionInfo> actBuffer = new ArrayList<ActionInfo>();
        ArrayList<ErrorInfo> errorBuffer = new ArrayList<ErrorInfo>();
        ArrayList<ActivityInfo2> activityBuffer = new ArrayList<ActivityInfo2>();
        ArrayList<ClientInfo> clientBuffer = new ArrayList<ClientInfo>();
        ArrayList<TagInfo> tagBuffer = new ArrayList<TagInfo>();
        Iterator<ActionInfo> actsIt = actions.iterator();
        while (actsIt.hasNext()) {
            ActionInfo action = actsIt.next();
            size += action.getSize();
            // The current record is added to the sum before the check, so a record that would
            // reach the limit stays in its list for a later batch; the test is strict, so a
            // running total of exactly 32 is not taken.
            if (size < sizeLimit) {
                actBuffer.add(action);
                actsIt.remove();
            }
            else {
                break;
            }
        }

        Iterator<ErrorInfo> errorsIt = errors.iterator();
        while (errorsIt.hasNext()) {
            ErrorInfo error = errorsIt.next();
            size += error.getSize();
            if (size < sizeLimit) {
                errorBuffer.add(error);
                errorsIt.remove();
            }
            else {
                break;
            }
        }

        Iterator<ActivityInfo2> activitiesIt = activities.iterator();
        while (activitiesIt.hasNext()) {
            ActivityInfo2 activity = activitiesIt.next();
            size += activity.getSize();
            if (size < sizeLimit) {
                activityBuffer.add(activity);
                activitiesIt.remove();
            }
            else {
                break;
            }
        }

        Iterator<ClientInfo> clientsIt = clients.iterator();
        while (clientsIt.hasNext()) {
            ClientInfo client = clientsIt.next();
            size += client.getSize();
            if (size < sizeLimit) {
                clientBuffer.add(client);
                clientsIt.remove();
            }
            else {
                break;
            }
        }

        Iterator<TagInfo> tagIt = tags.iterator();
        while (tagIt.hasNext()) {
            TagInfo temp = tagIt.next();
            size += temp.getSize();
            if (size < sizeLimit) {
                tagBuffer.add(temp);
                tagIt.remove();
            }
            else {
                break;
            }
        }
        // All five keys are written even when a buffer is empty, so every batch payload has the
        // same shape.
        JSONObject requestJSON = new JSONObject();
        BufferJsonWriter.writeActions(requestJSON, actBuffer);
        BufferJsonWriter.writeErrors(requestJSON, errorBuffer);
        BufferJsonWriter.writeActivities(requestJSON, activityBuffer);
        BufferJsonWriter.writeClients(requestJSON, clientBuffer);
        BufferJsonWriter.writeTags(requestJSON, tagBuffer);
        // The records in this payload are already gone from the lists, so when post returns false
        // they are kept only by merging into pendingLog.
        boolean isFlag = HttpSender.post(Endpoints.LOG_UPLOAD_URL, requestJSON.toString());
        if (!isFlag) {
            mergeIntoPending(requestJSON);
        }
        int actsSum = actions.size(), errorsSum = errors.size(), activitiesSum = activities.size(), clientsSum = clients.size(), tagsSum = tags.size();
        int sum = actsSum + errorsSum + activitiesSum + clientsSum + tagsSum;
        // Each round that leaves records behind recurses once, so the stack grows by one frame per
        // batch.
        if (sum > 0) {
            uploadBatch();
        } else {
            while (uploadRequests() > 0) ;

            // Reached after the loop above has run until uploadRequests reports no requests left.
            // The file is deleted whether or not some posts failed; the failed data is written
            // through LogStore instead.
            File cacheFile = new File(context.getFilesDir()+"/hmt_agent_cached_"+context.getPackageName());
            cacheFile.delete();
            Logger.log("UploadService","hmt_agent_cached_ is deleted");
            // pendingLog is non-null only if at least one post returned false during this drain.
            if (pendingLog != null) {
                LogStore.save(context, pendingLog);
                Logger.log("uploadError", "uploadLog Error");
            }
        }
    }

    /**
     * Takes the next requests that fit into sizeLimit and uploads them
     * when their total size is zero.
     *
     * @return number of requests still waiting in the buffer
     * @throws JSONException
     */
    public int uploadRequests() throws JSONException {
        // Takes requests from the front of the list with the same running-sum rule as uploadBatch,
        // starting from zero on each call.
        double size = 0;
        ArrayList<RequestInfo> reqBuffer = new ArrayList<RequestInfo>();
        Iterator<RequestInfo> reqIt = requests.iterator();
        while (reqIt.hasNext()) {
            RequestInfo temp = reqIt.next();
            size += temp.getSize();
            if (size < sizeLimit) {
                reqBuffer.add(temp);
                reqIt.remove();
            }
            else {
                break;
            }
        }

        if (size == 0) {
            JSONObject requestJSON = new JSONObject();
            BufferJsonWriter.writeRequests(requestJSON, reqBuffer);
            boolean isFlag = HttpSender.post(Endpoints.REQ_UPLOAD_URL, requestJSON.toString());
            if (!isFlag) {
                mergeIntoPending(requestJSON);
            }
        }
        // uploadBatch calls this method repeatedly until it returns 0.
        int reqSum = requests.size();
        return reqSum;
    }

    /**
     * Appends the lists of a failed upload to the pending log.
     *
     * @param requestJSON
     */
    public void mergeIntoPending(JSONObject requestJSON) {
        // The first failed payload is kept by reference, so later merges append into that same
        // object's arrays.
        if (pendingLog == null) {
            pendingLog = requestJSON;
        } else {
            try {
                Iterator<String> iterator = requestJSON.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Every key in a payload built by the writers holds an array, so getJSONArray
                    // succeeds; a JSONException here is caught below and ends the merge for the
                    // remaining keys.
                    JSONArray newData = requestJSON.getJSONArray(key);
                    if (pendingLog.has(key)) {
                        JSONArray newDataArray = pendingLog.getJSONArray(key);
                        // Example: if pending act_list has 2 entries and a new failed batch brings
                        // 3, the merged act_list holds 5, with the new entries after the old ones.
                        // A failed req_list payload adds its own key next to the batch lists.
                        for (int i = 0, length = newData.length(); i < length; i++) {
                            newDataArray.put(newData.get(i));
                        }
                    } else {
                        pendingLog.put(key, requestJSON.getJSONArray(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
