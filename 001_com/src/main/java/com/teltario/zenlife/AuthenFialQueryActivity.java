/*
 * Forces the signed-in user to sign out through a blocking dialog. It clears the local user
 * session, then binds to an account service in another package. It offers two choices, and both
 * notify that service of the logout and unbind it. One choice reopens the login flow with the
 * user's mobile number; the other starts the launcher activity in this app's own package. The Back
 * key is disabled, so the dialog is the only way out.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import backup.account.aidl.AccountService;
import com.teltario.zenlife.activity.user.ZLUserInfoActivity;
import com.teltario.zenlife.pref.ZenlifePrefs;
import will.utils.NetworkUtils2;

public class AuthenFialQueryActivity extends Activity {
    /**
     * Set when the bound service connects and cleared on disconnect. It stays null until the
     * connection arrives, which is why logout checks it first.
     */
    AccountService accountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenfail_query);
        // With no current user there is nothing to sign out, so the activity closes at once and
        // skips the bind and the dialog.
        if (AppState.getCurrentUser() == null) {
            finish();
            return;
        }
        // The mobile number is read before the session is cleared so it can still be handed to the
        // login screen by the first button.
        String mobile = AppState.getCurrentUser().getMobile();
        ZLUserInfoActivity.clearUserSession(ZLController.appContext, ZenlifePrefs.getInstance());
        Intent service = new Intent("com.teltario.zenlife.action.LogInOutService");
        service.setPackage("asus.com.backup");
        // Binding is asynchronous, so accountService stays null until onServiceConnected runs. A
        // button tapped before that only logs the failure and unbinds. The serviceConnection field
        // is initialised before onCreate, so it is non-null here.
        bindService(service, serviceConnection, BIND_AUTO_CREATE);
        NetworkUtils2.showCustomDialog(this, 3, false,
                getString(R.string.zl_safety_tips), getString(R.string.zl_safety_consideration),
                new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                        ZLActivityManager.userLogin(AuthenFialQueryActivity.this, mobile);
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            // The launcher component is looked up in this app's own package. If it
                            // cannot be started, the exception is printed and the activity still
                            // finishes.
                            ComponentName componetName = new ComponentName(AuthenFialQueryActivity.this.getPackageName(),
                                    "com.teltario.launcher3.Launcher");
                            intent.setComponent(componetName);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                });

    }

    /**
     * Back is swallowed so the user has to pick one of the dialog buttons.
     */
    @Override
    public void onBackPressed() {
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            accountService = null;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            accountService = AccountService.Stub.asInterface(iBinder);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("AuthenFialQuery", "onDestroy :" );
    }

    private void logout() {
        try {
            if (accountService != null) {
                // Empty first two arguments together with the logout action are what the remote
                // service receives as the sign-out notice.
                accountService.notifyUserAction("", "", "com.teltario.zenlife.action.logout");
                Log.d("UserState", "Logout success.");
            } else {
                Log.d("UserState", "Logout failure.");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Unbinding runs even if the service never connected. Any exception, such as the
            // IllegalArgumentException thrown for a connection that is not bound, is printed and
            // ignored.
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
