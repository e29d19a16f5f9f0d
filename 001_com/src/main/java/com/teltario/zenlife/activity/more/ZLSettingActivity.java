/*
 * Shows the settings screen as a list of four fixed options. Each option's index in the list is
 * its position, and onOptionClick maps that position to an action. Position 0 shows the app
 * version and does nothing when tapped. Position 1 opens MsgSettingActivity. Position 2 asks for
 * confirmation and then clears caches on a background AsyncTask behind a progress dialog. Position
 * 3 opens the FAQ web page in a browser.
 */
package com.teltario.zenlife.activity.more;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.OptionAdapter;
import com.teltario.zenlife.appwidget.msgsetting.MsgSettingActivity;
import com.teltario.zenlife.models.Option;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiUrls;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import will.utils.NetworkUtils2;

public class ZLSettingActivity extends Activity {
  ZLSubTitleLayout titleLayout;
  ListView optionList;
  OptionAdapter optionAdapter;

  private long clickTime;
  private int counter;
  private final int debounceMillis = 800;

  private void initViews() {
    titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
    optionList = (ListView) findViewById(R.id.optionLv);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zl_activity_setting);
    initViews();
    optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int
          position, long id) {
        onOptionClick(parent, view, position, id);
      }
    });
    // The adapter is filled at the end of onCreate, after the titles are built.
    optionAdapter = new OptionAdapter(this);

    titleLayout.setTitleAndBack(getString(R.string.zl_setting), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // set the list values
    String[] titles = {
        String.format(getString(R.string.zl_app_version),
          NetworkUtils2.getVersionName(this) + (AppState.isRelease ? ""
              : "-测试")),
        getString(R.string.zl_app_intro),
        getString(R.string.zl_clear_cache),
        getString(R.string.zl_fqa),
    };
    ArrayList<Option> options = new ArrayList<Option>();
    for (int i = 0; i < titles.length; i++){
      Option option = new Option();
      option.option = titles[i];
      // Only positions 2 and 3 (clear cache, FAQ) show an arrow.
      if (i>1){
        option.showArrorw = true;
      }
      options.add(option);
    }
    optionAdapter.setList(options);
    optionList.setAdapter(optionAdapter);
  }

  public void adjustSoftInput(View v, boolean hasFocus) {
    if (hasFocus) {
      getWindow().setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  public void onOptionClick(AdapterView<?> parent, View view, int position, long id) {
    if (1 == position) {
      Intent intent = new Intent();
      intent.setClass(this, MsgSettingActivity.class);
      startActivity(intent);
    } else if (2 == position) {
      // 清除cache dialog
      NetworkUtils2.showTitledDialogNoIcon(this, getString(R.string.zl_clear_cache),
          getString(R.string.zl_clear_cache_confirm),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // onPreExecute shows the progress dialog on the main thread, clearCache runs in the
              // background, and showResult runs back on the main thread.
              new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                  return clearCache((Void[]) params);
                }

                @Override
                protected void onPostExecute(Object result) {
                  showResult((Boolean) result);
                }

                @Override
                protected void onPreExecute() {
                  super.onPreExecute();
                  ProgressDialogHelper.showProgress(ZLSettingActivity.this, null,
                      getString(R.string.zl_cache_clearing), false, null);
                }

                // Any exception from clearing yields false. Then no success toast is shown, but
                // the dialog is still dismissed.
                protected Boolean clearCache(Void... params) {
                  try {
                    AppState.clearCaches();
                    return true;
                  } catch (Exception e) {
                    return false;
                  }
                }

                protected void showResult(Boolean result) {
                  // isDestroyed here is the activity's method. If the screen was destroyed while
                  // clearing ran, no toast is shown and the dialog is not dismissed.
                  if (!isDestroyed()) {
                    if (result) {
                      NetworkUtils2.showToast(ZLSettingActivity.this, getString(R.string.zl_cache_clear_done));
                    }
                    ProgressDialogHelper.dismissProgress();
                  }
                }
              }.execute(new Void[0]);
            }
          });
    } else if (3 == position) {
      // The FAQ page is the fixed path "/web/faq.html" on the primary HTTP host.
      ZLActivityManager.openBrowser(this, ApiUrls.getPrimaryHttpHost() + "/web/faq.html");
    }
  }



  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Page start and end bracket the visit for analytics and are paired with onPause.
    MobclickAgent.onPageStart(AppState.PAGE_SETTING);
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(AppState.PAGE_SETTING);
    MobclickAgent.onPause(this);
  }
}
