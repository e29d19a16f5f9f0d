/*
 * Runs a login flow that can finish a deferred action once the user signs in. loginWithAction
 * stores the action and its item in static fields, registers a fresh LoginEventReceiver on the
 * default EventBus and calls ZLActivityManager.userLogin. When a login event code arrives, the
 * receiver runs the stored action, calls the listener and then finishLogin. finishLogin
 * unregisters the receiver, cancels requests tagged with loginUser and clears the shared state.
 * All state is static, so only one flow is tracked at a time, and a new call replaces the pending
 * action and receiver.
 */
package com.teltario.zenlife.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import will.utils.NetworkUtils2;

public class LoginHelper {
    public interface LoginListener {
        void login();

        void finish();
    }

    /**
     * Set only by login() and cleared by finishLogin after finish() is called, so calling
     * loginWithAction directly keeps whatever listener an unfinished login left behind.
     */
    private static LoginListener loginListener;

    /**
     * Serves as the request tag for performLogin's request, so finishLogin and the progress
     * dialog's dismiss handler can cancel that request by it.
     */
    private static final User loginUser = new User();

    /**
     * Holds a string resource id naming the action to run after login; login() passes 0, which
     * matches no branch in onEvent, so then only the listener is called.
     */
    private static int pendingAction;
    private static ZLInfo pendingInfo;
    private static LoginEventReceiver eventReceiver;

    public static void login(Context context, LoginListener listener) {
        loginListener = listener;
        loginWithAction(context, 0, null);
    }

    /**
     * Must be paired with a later event of code 10, 11, 13 or 14 on the default bus, otherwise the
     * receiver stays registered and the pending fields stay set.
     */
    public static void loginWithAction(Context context, int action, ZLInfo info) {
        pendingAction = action;
        pendingInfo = info;

        // Dropping the previous receiver first keeps two receivers from both reacting to one login
        // event and running the shared pending action twice.
        if (eventReceiver != null) {
            EventBus.getDefault().unregister(eventReceiver);
        }
        eventReceiver = new LoginEventReceiver(context);
        EventBus.getDefault().register(eventReceiver);

        ZLActivityManager.userLogin(context);
    }

    public static class LoginEventReceiver {
        private Context context;

        public LoginEventReceiver(Context ctx) {
            context = ctx;
        }

        /**
         * EventBus delivers posted Event objects here by the onEvent method name; codes other than
         * 10, 11, 13 and 14 are ignored and the receiver stays registered.
         */
        public void onEvent(Event<Object> event) {
            // 13, 10 and 11 report a successful login, 14 ends the login flow
            if (event.getRequestCode() == 13 || event.getRequestCode() == 10 || event.getRequestCode() == 11) {
                // Share starts from ZLController's application context rather than the context
                // given to loginWithAction; the other actions use the stored context.
                if (pendingAction == R.string.zl_action_share) {
                    ZLActivityManager.startAction(ZLController.appContext, R.string.zl_action_share, pendingInfo,null);
                } else if (pendingAction == R.string.zl_action_fav) {
                    ZLActivityManager.addFavor(context, pendingInfo);
                } else if (pendingAction == R.string.zl_share_friend) {
                    ZLActivityManager.myFriendsCenter(context);
                } else if (pendingAction == R.string.zl_my_share) {
                    ZLActivityManager.userShareDetail(context, "");
                } else if (pendingAction == R.string.zl_new_album) {
                    ZLActivityManager.newAlbum(context);
                } else if (pendingAction == R.string.zl_share_album) {
                    // Requires the context given to loginWithAction to be an Activity when the
                    // pending action is zl_share_album; any other context throws
                    // ClassCastException here.
                    ZLActivityManager.albumItemToShare((Activity)context);
                } else if (pendingAction == R.string.zl_my_track) {
                    ZLActivityManager.mineTrack(context);
                }

                // On success the listener sees login() and then, through finishLogin, finish();
                // code 14 gives only finish().
                if (loginListener != null) {
                    loginListener.login();
                }
                finishLogin();
            } else if (event.getRequestCode() == 14) {
                finishLogin();
            }
        }
    }

    /**
     * Runs after the pending action, since it nulls pendingInfo; pendingAction itself is left as
     * is and is replaced by the next loginWithAction.
     */
    private static void finishLogin() {
        if (eventReceiver != null) {
            EventBus.getDefault().unregister(eventReceiver);
        }
        // Cancels any request still tagged with loginUser, for example a performLogin request
        // whose answer has not arrived.
        ApiUtils.cancelRequests(loginUser);
        pendingInfo = null;
        eventReceiver = null;

        if (loginListener != null) {
            loginListener.finish();
            loginListener = null;
        }
    }

    /**
     * Shows a progress dialog and sends a GET tagged with loginUser. A successful answer saves the
     * user and posts Event code 13, which the registered receiver handles as a login. A failed
     * answer or a network error ends the flow through finishLogin and shows a toast.
     */
    private static void performLogin(final Context context) {
        ProgressDialogHelper.showProgress(context,
                context.getString(R.string.zl_user_login),
                context.getString(R.string.zl_logining), true,
                new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing the dialog cancels the request, so no callback runs after the
                        // user leaves the dialog.
                        ApiUtils.cancelRequests(loginUser);
                    }
                });

        ApiUtils.getRequest(ZlUserUrls.getLogoutUrl(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject)response);
                    }
                    public void handleResponse(JSONObject result) {
                        ProgressDialogHelper.dismissProgress();

                        ApiResponse<User> resp = new ApiResponse<User>(
                                result,
                                new TypeToken<User>() {
                                });

                        // The dialog is dismissed before the result is checked, so both outcomes
                        // close it.
                        if (!resp.success) {
                            finishLogin();
                            NetworkUtils2.showToast(context, resp.getMessage());
                        } else {
                            User user = resp.getData();
                            AppState.saveUserAndRefresh(user, true);
                            // Code 13 is one of the success codes in LoginEventReceiver.onEvent,
                            // so the pending action and listener run from that handler and not
                            // here.
                            EventBus.getDefault().post(new Event<Object>(13));
                        }
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Ends the flow before closing the dialog; the dialog's dismiss handler
                        // then only cancels a request that has already failed.
                        finishLogin();
                        ProgressDialogHelper.dismissProgress();

                        NetworkUtils2.showToast(context, context.getString(R.string.error_network_timeout));
                    }
                }, loginUser);
    }
}
