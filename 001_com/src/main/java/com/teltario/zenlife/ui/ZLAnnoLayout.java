/*
 * Inflates a notice layout, fills its text from a string resource through CommonUtils, and titles
 * it with the app label while hiding the title's action area. The agree button calls access on the
 * listener. A cancel button is made visible and calls exit only when the hosting package name
 * equals the one hard-coded in the check. Clicks do nothing while no listener is set.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

import will.utils.CommonUtils;

/**
 * 用户须知
 */
public class ZLAnnoLayout extends FrameLayout {
	public AccessListener accessListener;

	public ZLAnnoLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ZLAnnoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ZLAnnoLayout(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.zl_anno, this);
		
		TextView announcement = (TextView) findViewById(R.id.announcement);
		announcement.setText(CommonUtils.getRepeatedAppNameString(getContext(), R.string.zl_announcement, 5));
		
		ZLBlockTitleLayout titleTv = (ZLBlockTitleLayout) findViewById(R.id.blockTitleTv);
		titleTv.setTitle(CommonUtils.getAppLabel(getContext()));
		titleTv.setActionVisible(false);
		
		//不同意使用的button只在ZenLife应用本身内显示
		if("com.teltario.zenlife".equals(getContext().getPackageName())) {
			Button cancelBtn = (Button) findViewById(R.id.cancelBtn);
			cancelBtn.setVisibility(View.VISIBLE);
			cancelBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (accessListener != null) {
						accessListener.exit();
					}
				}
			});
		}
		
		Button agreeBtn = (Button) findViewById(R.id.agreeBtn);
		agreeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (accessListener != null) {
					accessListener.access();
				}
			}
		});
	}

	public void setAccessListener(AccessListener accessListener) {
		this.accessListener = accessListener;
	}

	public static interface AccessListener {
		public void exit();

		public void access();
	}
}
