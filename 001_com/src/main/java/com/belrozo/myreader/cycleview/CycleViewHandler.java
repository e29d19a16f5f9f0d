/*
 * A Handler subclass that stores a Context and overrides no message handling.
 */
package com.belrozo.myreader.cycleview;

import android.content.Context;
import android.os.Handler;

public class CycleViewHandler extends Handler{
	Context context;
	public CycleViewHandler(Context context){
		this.context=context;
	}
}
