/*
 * Initialises ZLController when the process starts; on termination it releases AppManager first,
 * then ends ZLController, the reverse of setup.
 */
package com.teltario.zenlife;

import android.support.multidex.MultiDexApplication;

import com.teltario.zenlife.utils.AppManager;

public class ZenlifeApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
    	super.onCreate();
    	
    	ZLController.init(this);

    }
    
    @Override
    public void onTerminate(){
    	super.onTerminate();
    	AppManager.getInstance().release();
    	ZLController.end();
    }

}
