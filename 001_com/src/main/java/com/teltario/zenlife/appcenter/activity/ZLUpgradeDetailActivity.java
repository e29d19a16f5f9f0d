/*
 * Shows the upgrade screen for one installed app. It compares the installed version and package
 * size, read from the package manager, with the update's version, size, changelog and icon, taken
 * from a ZlAppInfo passed in the launching intent. onCreate inflates the layout and wires the
 * views before reading that extra, then bindData fills them. The uninstall and upgrade buttons
 * each hand the app to a helper and close the screen. onResume and onPause report page analytics,
 * and onDestroy cancels API requests tied to this activity.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.utils.ApiUtils;
import com.umeng.analytics.MobclickAgent;

import will.common.download.constants.DownloadDirectory;
import will.utils.StringUtils2;

/**
 * App升级详情界面
 */
public class ZLUpgradeDetailActivity extends Activity {

	static final int MAX_RETRY_COUNT = 5;

	// 可能为Null
	ZlAppInfo appInfo;

	// 头部应用图标
	ImageView icon;

	TextView appNameView;
	TextView appSubNameView;

	// 当前版本
	TextView appVersionView;
	// 当前版本的安装包大小
	TextView appPkgSizeView;

	//升级版本
	TextView upgradeVersionView;
	// 升级版本的安装包大小
	TextView upgradePkgSizeView;

	TextView appDescView;

	Button uninstallButton;
	Button upgradeButton;

	/**
	 * Must run after setContentView, because every lookup searches the inflated
	 * zl_upgrade_detail_activity layout.
	 */
	void initViews() {
		icon = (ImageView) findViewById(R.id.iconIv);
		appNameView = (TextView) findViewById(R.id.appNameTv);
		appSubNameView = (TextView) findViewById(R.id.appSubNameTv);
		appVersionView = (TextView) findViewById(R.id.appVersionTv);
		appPkgSizeView = (TextView) findViewById(R.id.appPkgSizeTv);
		upgradeVersionView = (TextView) findViewById(R.id.upgradeVesionTv);
		upgradePkgSizeView = (TextView) findViewById(R.id.upgradePkgSizeTv);
		appDescView = (TextView) findViewById(R.id.appDescTv);
		uninstallButton = (Button) findViewById(R.id.uninstallAppBtn);
		upgradeButton = (Button) findViewById(R.id.upgradeAppBtn);

		uninstallButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both buttons finish right after starting their action, so this screen does not
				// stay on the back stack behind the uninstall or upgrade flow.
				PackageUtils.uninstallApp(ZLUpgradeDetailActivity.this,
						appInfo.getPackageName());
				finish();
			}
		});

		upgradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ZLActivityManager.UpgradeApp(ZLUpgradeDetailActivity.this,
						appInfo);
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zl_upgrade_detail_activity);
		initViews();

		// Read after initViews so that bindData can write straight into the views; a missing extra
		// leaves appInfo null and bindData then sets nothing.
		appInfo = (ZlAppInfo) getIntent().getSerializableExtra(
				"app_upgrade_detail_key");
		bindData();
	}

	/**
	 * Installed-side values come from the local package manager and update-side values from
	 * appInfo. For example, installed "1.2" and update "1.3" render as "1.2  ->  1.3", while an
	 * empty update version name shows just "1.2".
	 */
	void bindData() {
		if (appInfo != null) {
			appNameView.setText(appInfo.getTitle());

			if (!StringUtils2.isEmpty(appInfo.getTagline())) {
				appSubNameView.setText(appInfo.getTagline());
			} else {
				// GONE rather than empty text, so the missing tagline takes no space in the
				// layout.
				appSubNameView.setVisibility(View.GONE);
			}

			String upgradePkgSize = DownloadDirectory.formatSize(appInfo
					.getBytes());

			String appVersion = PackageUtils.getVersionName(getPackageManager(),
					appInfo.getPackageName());
			String appPkgSize = DownloadDirectory.formatSize(PackageUtils.getApkSizeByPackage(
					ZLUpgradeDetailActivity.this, appInfo.getPackageName()));

			appVersionView.setText(appVersion);
			appPkgSizeView.setText(appPkgSize);

			if (!StringUtils2.isEmpty(appInfo.getVersionName())) {
				upgradeVersionView.setText(appVersion + "  ->  "
						+ appInfo.getVersionName());
			} else {
				upgradeVersionView.setText(appVersion);
			}

			upgradePkgSizeView.setText(upgradePkgSize);
			// The changelog is parsed as HTML, so tags in it render as formatting rather than
			// appearing as text.
			appDescView.setText(Html.fromHtml(appInfo.getChangelog()));
			icon.setImageDrawable(PackageUtils.getAppIcon(getPackageManager(),
					appInfo.getPackageName()));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ZLUpgradeDetailPage");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ZLUpgradeDetailPage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		ApiUtils.cancelRequests(this);
		super.onDestroy();
	}

}
