/*
 * Base view for the app-center home sections: it keeps the Context and offers empty
 * loadData/refreshData hooks and a showing flag for subclasses.
 */
package com.teltario.zenlife.appcenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZLAppHomeBaseLayout extends LinearLayout {

	protected boolean showing;
	Context mContext;

	public ZLAppHomeBaseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public ZLAppHomeBaseLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	public ZLAppHomeBaseLayout(Context context) {
		super(context);
		initialize(context);
	}

	/**
	 * Runs inside every constructor, so an override executes before the subclass's own field
	 * initializers and must call super to set mContext.
	 */
	public void initialize(Context context) {
		mContext = context;
	}

	public void loadData(){

	};

	public void refreshData(){

	};

	public void setShowing(boolean showing) {
		this.showing = showing;
	};

}
