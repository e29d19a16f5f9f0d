/*
 * Reads an app id from the launching intent, shows a loading image, and builds an AppPlayer for
 * that id on a background thread, passing the static currentActivity as its host. currentActivity
 * is set in onCreate and cleared in onDestroy, so getCurrentActivity returns null once this screen
 * is gone. Results for request code REQUEST_PRE_APP come back through onActivityResult, which may
 * show a toast for the error code and then finishes the screen.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.teltario.zenlife.R;
import com.fennoro.player.AppPlayer;
import com.fennoro.util.LoadImage;
import com.fennoro.util.RunParams;

//按 intent 中的 app id 在后台线程创建快端 AppPlayer，并在此处理其返回结果
    public class ZLAppPreKdActivity extends  Activity{
    	
    	/**
    	 * Static so other code can reach the live instance through getCurrentActivity; written in
    	 * onCreate and reset to null in onDestroy.
    	 */
    	private static Activity currentActivity=null;
    	 /**
    	  * Only results with this request code are handled in onActivityResult; any other result
    	  * is logged and the screen stays open.
    	  */
    	 private static final int REQUEST_PRE_APP = 2106;
    	/**
    	 * Intent extra key for the app id; a missing extra reads as -1, which makes onCreate
    	 * finish.
    	 */
    	public static final String EXTRA_APP_ID="pre_app_id"; 
    	
    	public  static Activity getCurrentActivity(){
    		return currentActivity;
    	}
 

    	private int appId;
	 	/**
	 	 * Set to 0 in onCreate before the worker starts and to appId once the AppPlayer
	 	 * constructor returns, so a 0 in the lifecycle logs means the player was not built yet.
	 	 */
	 	private int playerAppId;
		private AppPlayer player;


  
    	public void setAppId(int appId2) {
    		   appId=appId2;
    	}
 
 
 
		private int lastAppId;
      public ZLAppPreKdActivity(){
    	  
      }
      
      /**
       * Keeps the image setup and AppPlayer construction off the main thread on a thread named
       * NewAppPlayer; player and playerAppId are written from that thread.
       */
      private void startMakeNewAppPlayer() {
    		new Thread(new Runnable(){

    			@Override
    			public void run() {
    				Log.d("LEE_KD", "ZLAppPreKdActivity startMakeNewAppPlayer>>"+";mAppID>>"+appId);
    				// Calls initImageIds with 1 and stores the loading drawable at index 0 before
    				// the player is built; the screen itself shows the same drawable.
    				LoadImage.initImageIds(1);
    				LoadImage.setImageId(R.drawable.loading, 0);
    				RunParams.setLogin_show(1);
    				
    				// currentActivity is read on the worker thread; it already refers to this
    				// activity because onCreate set it before starting the thread.
    				player = new AppPlayer(appId,true,currentActivity);
    				playerAppId=appId;
    				
    				Log.d("LEE_KD", "ZLAppPreKdActivity startMakeNewAppPlayer>>"+";mAppPlayer>>"+player);
    			}
    			
    		}, "NewAppPlayer").start();
    	}

	

     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         Log.d("LEE_KD","ZLAppPreKdActivity onCreate Start>>");
         currentActivity=this;
         // This local shadows the field; setAppId copies it across only on the valid path.
         int appId = getIntent().getIntExtra(EXTRA_APP_ID, -1);
         Log.d("LEE_KD","ZLAppPreKdActivity onCreate appId>>"+appId);
         // finish() does not end onCreate, so the loading image below is still set before the
         // activity closes.
         if (appId == -1) {
             finish();
         } else {
        	 setAppId(appId);
    		 playerAppId = 0;
    		 startMakeNewAppPlayer();
         }
         
         ImageView imgContent = new ImageView(this);
         imgContent.setImageResource(R.drawable.loading);
         setContentView(imgContent);
         Log.d("LEE_KD","ZLAppPreKdActivity onCreate End>>");
         
         
     }

  @Override
    public  void onResume(){
    	super.onResume();
    	 Log.d("LEE_KD","ZLAppPreKdActivity onResume mAppPlayerId>>"+playerAppId+";mAppID>>"+appId);
  }
	

     
         @Override
         public void onStop(){
         	super.onStop();
         	   Log.d("LEE_KD","ZLAppPreKdActivity onStop mAppPlayerId>>"+playerAppId+";mAppID>>"+appId);
         	   
         }
         
           @Override
         public void onDestroy(){   
        	 currentActivity=null;
        	   Log.d("LEE_KD","ZLAppPreKdActivity onDestroy mAppPlayerId>>"+playerAppId+";mAppID>>"+appId);
           	   super.onDestroy();        
         }
          
          
       private void startIdleThread() {
     		new Thread(new Runnable(){

     			@Override
     			public void run() {
     			}
     			
     		}).start();
     	}
         
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			
			super.onActivityResult(requestCode, resultCode, data);
			Log.d("LEE_KD","ZLAppPreKdActivity onActivityResult requestCode>>"+requestCode+";resultCode>>"+resultCode+"");
			Bundle bundle = null;
			if(requestCode == REQUEST_PRE_APP ){
				if(resultCode == Activity.RESULT_OK){
					Log.d("LEE_KD","ZLAppPreKdActivity RESULT_OK>>");
					//统一在这里对错误码进行处理
					if(data != null)bundle = data.getExtras();
					if(bundle != null){
						// getInt returns 0 when errno is absent, and 0 is not among the excluded
						// codes, so an OK result without errno shows the exit toast with CODE>>0.
						int errno = bundle.getInt("errno");
						Log.d("LEE_KD","ZLAppPreKdActivity errno>>"+errno);
						// Code 1012 shows the duration string from the bundle in a long toast
						// instead of the generic exit message.
						if (errno==1012 ) {
	       			String duration = bundle.getString("duration");
	       			Log.d("LEE_KD","ZLAppPreKdActivity 服务器运维中 duration>>"+duration);
	       		    Toast.makeText(currentActivity.getApplicationContext(),"服务器运维中 >>"+duration, Toast.LENGTH_LONG).show();
						}	
						//除 1004、1005、1009 以外的错误码提示"试玩退出"
                        else if (errno!=1004 && errno!=1005
                                        && errno!=1009 ) {
                        	Toast.makeText(currentActivity.getApplicationContext(),"试玩退出 CODE>>"+errno, Toast.LENGTH_LONG).show();
	       				}
					}
					
				} else if(resultCode == Activity.RESULT_CANCELED){
					Log.d("LEE_KD","ZLAppPreKdActivity RESULT_CANCELED>>");
					 // On cancel any errno, including the default 0, is shown as a start failure;
					 // with no extras nothing is shown.
					 if(data != null)bundle = data.getExtras();
					 if(bundle != null){
						int errno = bundle.getInt("errno");
						Log.d("LEE_KD","启动失败 ERROR_CODE>>>>"+errno);
		       			Toast.makeText(currentActivity.getApplicationContext(),"启动失败 ERROR_CODE>>"+errno, Toast.LENGTH_LONG).show();
		       			
					 }
					
				}
	        	 // Every result with this request code closes the screen, including result codes
	        	 // other than OK or CANCELED, which show nothing.
	        	 finish();
	        }
		}
		 
     
    }
