/*
 * Shows the app's product page: intro text, a build-dependent icon, the app label with its
 * version, and one upgrade button whose role switches between checking for an update and
 * installing one already downloaded. onResume calls refreshUpgradeButton, which asks
 * AutoUpdateUtil whether an update is pending and picks the button mode. Update callbacks never
 * touch views directly. They post messages to UpdateHandler: what 1 carries a check status, and
 * what 2 carries a button state that enables, disables or re-chooses the button mode.
 */
package com.teltario.zenlife.activity.more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.autoupdate.utils.AutoUpdateUtil;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.umeng.analytics.MobclickAgent;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;

public class ProductIntroActivity extends Activity {
  private Button upgradeButton;
  /**
   * Created with the activity, so it is bound to the main thread's looper and every update
   * callback's view change runs there.
   */
  public UpdateHandler handler = new UpdateHandler();
  private Context context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zl_activity_product_intro);
    TextView content = (TextView) findViewById(R.id.contentTv);
    content.setText(CommonUtils.getAppNameString(this, R.string.zl_app_intro_content));

    ImageView introIcon = (ImageView) findViewById(R.id.introIcon);
    if (AppState.isCloudMobileBuild()) {
      introIcon.setImageResource(R.mipmap.cloud_mobile);
    } else {
      introIcon.setImageResource(R.drawable.asus_ic_appicon);
    }

    context = ProductIntroActivity.this;
    ZLSubTitleLayout subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
    subTitleLayout.setTitleAndBack(getString(R.string.zl_product), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    TextView versionTv = (TextView) findViewById(R.id.versionTv);
    // Joins label and version with " V", so label "App" and version "1.2" give "App V1.2".
    versionTv.setText(String.format("%s V%s", CommonUtils.getAppLabel(this), NetworkUtils2.getVersionName(this)));
    versionTv.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        NetworkUtils2.showToast(ProductIntroActivity.this, "0911");
        // Returning false leaves the long press unconsumed.
        return false;
      }
    });

    // The button has no text or listener yet; onResume, which runs after onCreate, gives it both
    // through refreshUpgradeButton.
    upgradeButton = (Button) findViewById(R.id.checkUpgradeBtn);
  }

  /**
   * Wraps a button state in a what 2 message: 0 disables the button, 1 re-enables it, 2 re-enables
   * it and re-chooses its mode.
   */
  private void sendUpdateState(int state) {
    Message message = new Message();
    message.what = 2;
    message.arg1 = state;
    handler.sendMessage(message);
  }

  private void showCheckUpgrade() {
    upgradeButton.setText(getString(R.string.zl_check_app_upgrade));
    upgradeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Disables the button first so repeated taps don't start parallel checks; the what 1
        // status message re-enables it.
        sendUpdateState(0);
        AutoUpdateUtil.fetchUpdateInfo(context, new AutoUpdateUtil.AutoUpdateListener() {
          @Override
          public void onStatus(int status) {
            Message message = new Message();
            message.what = 1;
            message.arg1 = status;
            handler.sendMessage(message);
          }

          @Override
          public void onDownloadRequested(String name, String info, String url) {
            // The button stays disabled while the download service runs. Completion sends 2 and
            // declining sends 1.
            sendUpdateState(0);
            AutoUpdateUtil.startDownloadService(context, name, info, url);
          }

          @Override
          public void onDownloadComplete() {
            sendUpdateState(2);
          }

          @Override
          public void onDownloadDeclined() {
            sendUpdateState(1);
          }
        });
      }
    });
  }

  private void showInstall() {
    upgradeButton.setText(getString(R.string.au_install));
    upgradeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AutoUpdateUtil.showPendingUpdate(context);
      }
    });
  }

  /**
   * Picks the mode from the persisted pending-update flag, so the button is right after a restart
   * as well.
   */
  private void refreshUpgradeButton() {
    if (AutoUpdateUtil.hasPendingUpdate(context)) {
      showInstall();
    } else {
      showCheckUpgrade();
    }
  }

  // what 1: result of the update check; what 2: change of the button state
  private class UpdateHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      // Any status re-enables the button. Status 1 shows the newest-version toast, 0 shows
      // nothing, and any other value, for example 3, shows the error toast.
      if (1 == msg.what) {
        upgradeButton.setEnabled(true);
        if (msg.arg1 == 1) {
          NetworkUtils2.showToast(ProductIntroActivity.this, getString(R.string.zl_newest_version));
        } else if (msg.arg1 != 0) {
          NetworkUtils2.showToast(ProductIntroActivity.this, getString(R.string.au_getnear_error));
        }
      } else if (2 == msg.what) {
        AutoUpdateUtil.logDebug("ProductIntroActivity", "msg.wha>>2 ;msg.arg1>>" + msg.arg1);
        if (msg.arg1 == 0) {
          upgradeButton.setEnabled(false);
        } else if (msg.arg1 == 1) {
          upgradeButton.setEnabled(true);
        } else if (msg.arg1 == 2) {
          // Re-choosing the mode after a finished download is what flips the button from check to
          // install.
          upgradeButton.setEnabled(true);
          refreshUpgradeButton();
        }
      }
    }
  }


  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(AppState.PAGE_PRODUCT_INTRO);
    MobclickAgent.onResume(this);
    // Refreshing on every resume shows an update that was downloaded while another screen was open
    // as installable.
    refreshUpgradeButton();
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(AppState.PAGE_PRODUCT_INTRO);
    MobclickAgent.onPause(this);
  }
}
