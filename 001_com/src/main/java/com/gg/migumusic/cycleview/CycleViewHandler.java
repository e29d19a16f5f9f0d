/*
 * Handler subclass that keeps the Context it was built with; super() binds it to the constructing
 * thread's looper.
 */
package com.gg.migumusic.cycleview;

import android.content.Context;
import android.os.Handler;

public class CycleViewHandler extends Handler{

	Context context = null;
	
	public CycleViewHandler(Context context) {
		super();
		this.context = context;
	}

}
