/*
 * Runs a full-screen landscape client that logs in to a remote streaming server, shows rotating
 * loading images while the stream is prepared, then hosts the SDL surface that renders it and
 * forwards touch, key and sensor input back over SDLActivity's event channel. onCreate reads the
 * launch extras, creates the main handler and then mSoftPlayer, feeds it device, network and
 * location data, and starts UserLoginTask. Worker threads, timer tasks and the login task report
 * only by posting codes to that handler, and the `exiting` flag stops them posting once an exit
 * begins. On success MSG_TS_READY starts the CVPMain thread; exit reasons go through exitPro or
 * exitPro_m, which set the "errno" result, cancel the timer tasks, stop the player thread and
 * finish.
 */
package com.fennoro.player;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennoro.util.LoadImage;
import com.fennoro.util.Network;
import com.fennoro.util.RunParams;
import com.fennoro.util.stuKeyDown;
import com.fennoro.util.stuKeyUp;
import com.fennoro.util.stuMouseDown;
import com.fennoro.util.stuMouseUp;
import com.fennoro.util.stuSensorEvent;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.libsdl.app.SDLActivity;
import org.libsdl.app.SDLSurface;

/**
 * Many fields here are written from worker threads, the Timer thread or the sensor callback and
 * read on the main thread when the handler runs, so the message codes below are the only
 * sequencing between them.
 */
public class KudouPlayer extends Activity {
	private String  m_sevIp;
	private int 	m_appid;
	private int 	m_sevPort;
	private String 	m_appkey;
	private String 	m_userId;
	private String 	m_resPackName;
	private String 	m_AppParam;
	/**
	 * Launch extra "debug"; when 1 a red statistics TextView is laid over the video and refreshed
	 * on every MSG_STREAM_MONITOR, and the value is also passed to SDLActivity and to the login
	 * call.
	 */
	private int		m_debug;
	private int 	m_env;
	/**
	 * Countdown in seconds from RunParams; a positive value creates djsView and djsTask, keeps the
	 * accelerometer registered for orientation handling, and makes djsTask post MSG_DJS_END once
	 * it reaches 0.
	 */
	private int 	m_runTime;
	/**
	 * From RunParams; 1 creates and shows progressDialog during login, and the login progress and
	 * MSG_OPEN_OK handling only touch the dialog when this flag is set.
	 */
	private int 	m_loginShow;
	private int     mDelay;
	
	WindowManager      wm;
	WindowManager.LayoutParams wmParams;
	private Button xfButton;
	private SurfaceView preView;
    private DisplayMetrics dm;
    private String m_boxNo;
	
	private Handler handler;
	private TextView txtview; 
	private int curPoint_event;
	
	/**
	 * Receives codes from the CVPMain thread, which is given this handler in startPlayer; it is
	 * built in the constructor so it exists before that thread starts.
	 */
	Handler tsHandler;

	private boolean bExit;
	private int xOffset;
	/**
	 * Height of the band left over when a 16:9 picture fills the screen width; touch coordinates
	 * subtract half of it so the band is split evenly above and below the video.
	 */
	private int yOffset;// offset

	private int screenwidth;
	/**
	 * Always stored as the long side in screenwidth and the short side in screenheight, whatever
	 * the device orientation when onCreate runs.
	 */
	private int screenheight;// real width and height of the screen
	/**
	 * 1 from onPause until onResume has rebuilt the surface; while it is 1 countdown text updates
	 * are skipped and onResume knows it must recreate the SDL surface.
	 */
	private int surfaceFlag;
	private SDLActivity mSoftPlayer = null; 
	
	private SensorEventListener sEventListener;
	private SensorManager sm;
	
	private Sensor accSensor;
	private Sensor gyrSensor;
	private Sensor magSensor;
	
	/**
	 * Sampling values passed to SensorManager.registerListener; MSG_SENSOR_START replaces them
	 * with its arg2, and the accelerometer one goes back to 3 when its forwarding is stopped
	 * during a countdown.
	 */
	private int accDelay = 3;
	private int gyrDelay = 3;
	private int magDelay = 3;
	
	/**
	 * 1 means the remote side asked for that sensor's readings; onSensorChanged forwards a reading
	 * only when its flag is 1, and onResume re-registers each sensor whose flag is 1.
	 */
	private int accStatus = 0;
	private int gyrStatus = 0;
	private int magStatus = 0;
	private OutputStream outputStream; 
	private Uri imageUri; 
	public static final int REQUEST_IMAGE = 2000; 
	public static final int TAKE_PHOTO = 2001;
	
	private Activity own;
	private UserLoginTask mAuthTask = null;
	/**
	 * Set to 1 on MSG_OPEN_OK and back to 0 on exit or destroy; it gates touch forwarding, the
	 * stream statistics, FEC counters and countdown messages.
	 */
	private int stream_ok = 0;
	ProgressDialog progressDialog;
	/**
	 * 0 while running, 1 once exitPro or exitPro_m has begun; background threads and timer tasks
	 * check it before posting, and exitPro sets it back to 0 when a back press only shows the
	 * confirm toast.
	 */
	private int exiting;
	private TimerTask imageTask;
	private TimerTask djsTask;
	private TextView djsView;
	private TimerTask idleTask;
	private Timer timer;
	private int drawCount;
	private int imageCount;
	/**
	 * Offset applied to the rotated countdown view; it only grows, taking half the width-height
	 * difference of the view when that exceeds the current value.
	 */
	private int djsMargin = 42;
	private FrameLayout frameContainer;

	private String m_deviceId;
	private double mSpeed = 0, mDrops = 0, mOrders = 0;
	private int mNetType = 0, mDnsType = 0;
	private String mProvince;
	private String mCity;
	private String mLatitude;
	private String mLongitude;
	private String mBssid;
	private int mOperator;
	private String mOperatorName;
	private String mLocalIp;
	private String mInternetIp;
	private String mPhoneString;
	private String mOsString;
	private String mWifiName;
	private String mPackageName;
	private String strTemp;
	private int mSec;
	private int mBitStream;
	
	/**
	 * Last orientation the countdown view was laid out for; starting at unknown makes the first
	 * accelerometer reading always place the view.
	 */
	private int last_status = ORIENTATION_UNKNOWN;
	
	private static final int ORIENTATION_UNKNOWN = 0;
	private static final int ORIENTATION_LANDSCAPE = 1;
	private static final int ORIENTATION_RORERSELANDSCAPE = 2;

	/**
	 * Request address for the IP-based location lookup, passed through ServerSetting.url before
	 * use by getLocationFromIPAPI.
	 */
	private String json_address =  com.teltario.ServerSetting.url("http://api.map.baidu.com/location/ip?ak=YOUR_BAIDU_AK&ip=&coor=bd09ll");
	private LocationManager locationManager;
	private String providerString;
	private Location location;
	private LocationListener locationListener;
	
	/**
	 * Last formatted countdown text, written by djsTask on the Timer thread and reused when the
	 * view is re-added after an orientation change.
	 */
	private String djsString = " ";
	/**
	 * Seconds counted by idleTask while the activity is paused; onResume resets it, and 300 or
	 * more posts MSG_IDLE_LONGTIME.
	 */
	private int idle_seconds = 0;
	private int mCount, mrecover_pkts, mlost_pkts, last_drop;
	private String m_city;

	/**
	 * Time of the last back press that only showed the confirm toast; a second confirmed exit
	 * within 3000 ms of it goes through.
	 */
	private long exitTime = 0;
	private String TAG = "exit";
	
	/**
	 * Maintenance duration read from mSoftPlayer when login returns -9999, returned to the caller
	 * as the "duration" extra by exitPro_m.
	 */
	private String m_duration;
	
	private String m_slotNo;
	
	/**
	 * Codes from 1000 to 1028 are exit reasons that exitPro stores as the "errno" extra; codes
	 * from 1100 up are status messages handled without exiting.
	 */
	public final int MSG_CONNECT_ERR    				= 1000;
	public final int MSG_LOGIN_ERR    					= 1001;
	public final int MSG_NAT_THROUGH_ERR    			= 1002;
	public final int MSG_REQUEST_TS_ERR   				= 1003;
	
	public final int USER_EXIT_PLAY    					= 1004;
	public final int SYS_KEYCODE_BACK					= 1005;
	public final int CONNECT_WEB_TIMEOUT				= 1006;
	public final int TS_ERROR_EXIT						= 1007;
	public final int MSG_OPEN_TS_ERROR					= 1008;
	public final int MSG_APP_EXIT						= 1009;
	public final int MSG_DROP_FRAME_HARD				= 1010;
	public final int MSG_APP_CRASH						= 1011;
	public final int MSG_MAINTAIN_ERR					= 1012;
	public final int MSG_TIMEOUT_ERR					= 1013;
	public final int MSG_APPKEY_NONE					= 1014;
	public final int MSG_PARAMS_ERR						= 1015;
	public final int MSG_SERVER_UNREACHABLE				= 1016;
	public final int MSG_NETWORK_CHANGE					= 1017;
	public final int MSG_IDLE_LONGTIME					= 1018;
	public final int MSG_SERVER_TIMEOUT					= 1019;
	public final int MSG_DJS_END						= 1020;
	public final int MSG_APP_DOWN						= 1021;
	public final int MSG_APPID_ERR						= 1022;
	public final int MSG_CMD_ERR						= 1023;
	public final int MSG_WEB_RECYCLE					= 1024;
	public final int MSG_CONNECT_CARD_TIMEOUT			= 1025;
	public final int MSG_WAIT_CARD_TIMEOUT				= 1026;
	public final int MSG_CONNECT_CARD_ERR				= 1027;
	public final int MSG_SWITCH_BACK					= 1028;
	public final int MSG_OPEN_OK    					= 1100;
	public final int MSG_STREAM_MONITOR  				= 1101;
	public final int MSG_TS_READY  						= 1102;
	public final int MSG_STREAM_DELAY  					= 1103;
	public final int MSG_STREAM_FEC  					= 1104;
	public final int MSG_RESOLVE_LOCATION				= 1105;
	public final int MSG_CHANGE_IMAGE					= 1106;
	public final int MSG_DJS_COUNT						= 1107;
	public final int MSG_GET_INTERNETIP					= 1108;
	public final int MSG_GET_INTERNETIP_FAILED			= 1109;
	public final int MSG_GET_LOCATION_FAILED			= 1110;
	public final int MSG_OPEN_CAMERA					= 1200;
	public final int MSG_CLOSE_CAMERA					= 1201;
	public final int MSG_SENSOR_START					= 1210;
	public final int MSG_SENSOR_STOP					= 1211;
	
	/**
	 * Only sets counters and builds tsHandler; all other setup waits for onCreate.
	 */
	public KudouPlayer() {
		super();
		exiting = 0;
		imageCount = 0;
		drawCount = 0;
		mCount = 0;
		mSec = 0;
		mBitStream = 0;
		mlost_pkts = 0;
		mrecover_pkts = 0;
		bExit = false;
		
		// Codes 17 and 18 exit through exitPro with TS_ERROR_EXIT and MSG_DROP_FRAME_HARD; code 9
		// finishes directly with result code 0, without exitPro, its errno extra or its cleanup.
		tsHandler = new Handler(){
			public void handleMessage(Message msg) {
				
				switch (msg.what) {	
				case 9:
					setResult(0);
					finish();
					break;
				case 17:
					Log.v("exit","tsHandler recv 11 ");
					exitPro(false, true, TS_ERROR_EXIT);
					break;
				case 18:
					Log.v("exit","tsHandler recv 12 ");
					exitPro(false, true, MSG_DROP_FRAME_HARD);
					break;
				}
			}
		};
	}

	/**
	 * Looks up the public IP on a new thread with 5 s connect and read timeouts, reading the whole
	 * body into one JSON object. When "code" is "0" it stores data.ip and posts MSG_GET_INTERNETIP
	 * so the main thread hands it to mSoftPlayer. Any exception posts MSG_GET_INTERNETIP_FAILED,
	 * whose handler calls this method again, so exceptions retry until exiting is set; a non-200
	 * reply or another code only logs and does not retry.
	 */
	private void getInternetIpFromTaobao() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					String address = com.teltario.ServerSetting.url("http://ip.taobao.com/service/getIpInfo2.php?ip=myip");
					URL url = new URL(address);
					HttpURLConnection connection = (HttpURLConnection) url
							.openConnection();
					connection.setUseCaches(false);
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					connection.setDoInput(true);
					// 获得结果码
					int responseCode = connection.getResponseCode();
					if (responseCode == HttpURLConnection.HTTP_OK) {
						// 请求成功
						// 获得返回的流
						InputStream inputStream = connection.getInputStream();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(inputStream));

						String tmpString = null;
						StringBuilder retJSON = new StringBuilder();
						while ((tmpString = reader.readLine()) != null) {
							retJSON.append(tmpString + "\n");
						}
						JSONObject jsonObject = new JSONObject(retJSON.toString());
						
						String codeString = jsonObject.getString("code");
						if (codeString.equals("0")) {
							JSONObject dataJsonObject = jsonObject.getJSONObject("data");
							mInternetIp = dataJsonObject.getString("ip");
							
							// Checked so a lookup finishing after exit has begun posts nothing to
							// the handler.
							if (exiting == 0) {
								Log.v("Net", "send message for internetip " + mInternetIp);
								Message msg = new Message();
								msg.what = MSG_GET_INTERNETIP;
								handler.sendMessage(msg);								
							}
						}else {
							Log.v("Net", "Get Internet Ip error!");
						}
						connection.disconnect();
					} else {
						Log.v("Net", "Get Internet IP error");
						connection.disconnect();
					}
				} catch (Exception e) {
					Log.v("Net", "Get Internet Ip error " + e.toString());
					if (exiting == 0) {
						Message msg = new Message();
						msg.what = MSG_GET_INTERNETIP_FAILED;
						handler.sendMessage(msg);								
					}
				}
			}
		}).start();
	}

	/**
	 * Resolves operator, province, city and coordinates from the IP lookup service on a new
	 * thread, with the same timeouts and body reading as the IP lookup. A status other than 0 or a
	 * non-200 reply only logs, while any exception posts MSG_GET_LOCATION_FAILED, which calls this
	 * method again, so exceptions keep retrying until exit starts. On success it posts
	 * MSG_RESOLVE_LOCATION for the main thread to pass the location to mSoftPlayer.
	 */
	private void getLocationFromIPAPI() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					String baidu_address = json_address;
					URL url = new URL(baidu_address);
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setUseCaches(false);
			    	connection.setConnectTimeout(5000);
			    	connection.setReadTimeout(5000);
			    	connection.setDoInput(true);
			    	Log.v("gps", "send http request to Baidu");
			    	int responseCode = connection.getResponseCode();
			        if (responseCode == HttpURLConnection.HTTP_OK) {
			        	Log.v("gps", "Baidu return HTTP_OK");
			        	// 请求成功
		                // 获得返回的流
		                InputStream inputStream = connection.getInputStream();
		                BufferedReader reader = new BufferedReader(                       
		                        new InputStreamReader(inputStream));
		                
		                String tmpString = null;
		                StringBuilder retJSON = new StringBuilder();  
		                while ((tmpString = reader.readLine()) != null) {
		                    retJSON.append(tmpString + "\n");
		                }
		                JSONObject jsonObject = new JSONObject(retJSON.toString());
		                int status = jsonObject.getInt("status");
		                Log.v("gps", "Get location from Baidu_API, status is " + status);
		                
		                if (status == 0) {
		                		String address = jsonObject.getString("address");
		                		// The bar is escaped because split takes a regular expression; the
		                		// operator name is the fifth field, and a reply with fewer fields
		                		// throws inside the try and takes the retry path.
		                		String[] addr = address.split("\\|");
		                		
		                		mOperatorName = addr[4].toString();
		                		// An operator name of two characters or fewer counts as a failed
		                		// lookup and re-posts MSG_GET_LOCATION_FAILED, so the request is
		                		// repeated.
		                		if (mOperatorName == null || mOperatorName.length() <= 2) {
		                			if (exiting == 0) {
										Message msg = new Message();
										msg.what = MSG_GET_LOCATION_FAILED;
										handler.sendMessage(msg);								
									}
		                			connection.disconnect();
		                			return;
		                		}
		                		Log.v("gps", "operator is " + mOperatorName);
		                		// Matches case-insensitively and maps the name to a numeric
		                		// operator code: 4, 3, 2 or 1 for the recognised names and 0 for
		                		// anything else, sent with the name to mSoftPlayer.
		                		if (mOperatorName.equalsIgnoreCase("WASU")) {
									mOperator = 4;
		                		} else if (mOperatorName.equalsIgnoreCase("TELECOM") || mOperatorName.equalsIgnoreCase("CHINANET")) {
									mOperator = 3;
								} else if (mOperatorName.equalsIgnoreCase("UNICOM") || mOperatorName.equalsIgnoreCase("UNINET")) {
									mOperator = 2;
								} else if (mOperatorName.equalsIgnoreCase("MOBILE") || mOperatorName.equalsIgnoreCase("CMNET")) {
									mOperator = 1;
								} else {
									mOperator = 0;
								}
		                		
		                		Log.v("gps", "mOperator is " + mOperator);
		                		mSoftPlayer.setPhoneOperator(mOperator, mOperatorName);
		                		
		                		String content = jsonObject.getString("content");
		               
		                		// "content" is read as a string and parsed again, and
		                		// address_detail and point inside it are parsed the same way;
		                		// point.x becomes the longitude and point.y the latitude.
		                		JSONObject subObject = new JSONObject(content);
		                		String address_detail = subObject.getString("address_detail");
		                		JSONObject addressObject = new JSONObject(address_detail);
		                		
		                		String province = addressObject.getString("province");
		                        String city = addressObject.getString("city");
		                        mProvince = Network.convertUnicode(province);
		                        mCity = Network.convertUnicode(city);
		                		Log.v("gps", "city " + mCity + " province " + mProvince);
		                		
		                		String point = subObject.getString("point");
		                		JSONObject pointObject = new JSONObject(point);
		                		mLongitude = pointObject.getString("x");
		                		mLatitude = pointObject.getString("y");
		                		Log.v("gps", "Latitude is " + mLatitude + ", Longitude is " + mLongitude);

		            			if (exiting == 0) {
		            				Message msg = new Message();
		            				msg.what = MSG_RESOLVE_LOCATION;
		            				handler.sendMessage(msg);
		            			}
		                }
		                
			        }else{
			            Log.v("gps", "status is not 200!!!");
			        }
					connection.disconnect();

				} catch (Exception e) {
					e.printStackTrace();
					if (exiting == 0) {
						Message msg = new Message();
						msg.what = MSG_GET_LOCATION_FAILED;
						handler.sendMessage(msg);								
					}
				}
			}
		}).start();
	}
	
	/**
	 * Lets UserLoginTask report from its background thread, because the message runs on the
	 * handler's own thread.
	 */
	public void SendSelfMsg(int what, Handler handler) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}
	
	private CVPMain mCVPMain;
	private Thread mCVPThread;
	/**
	 * Runs CVPMain on its own thread at most once per activity: mCVPThread is never set back to
	 * null in this class, so a second MSG_TS_READY only logs.
	 */
	public void startPlayer() {
		Log.v(TAG, "######### startPlayer ###########");
		if (mCVPThread == null) {
			mCVPMain = new CVPMain(tsHandler, mSoftPlayer);
			mCVPMain.setbExit(false);
			mCVPThread = new Thread(mCVPMain, "CVPThread");
		
			mCVPThread.start();
		}else{
			Log.e(TAG, "######### startPlayer mCVPThread exist! ###########");
		}
	}

	/**
	 * Asks CVPMain to stop and then blocks the calling thread, the main thread when called from
	 * exitPro, until the player thread ends; an interrupt during the join is only logged.
	 */
	public void stopPlayer() {
		Log.v(TAG, "######### stopPlayer ###########");
		if (mCVPThread != null) {
			mCVPMain.stopCurrentThread();
			try {
				mCVPThread.join();
				Log.v(TAG, ":::::::::::: stop player thread join");
			} catch (InterruptedException e) {
				Log.e(TAG, "XXXXXXXXXXXX logout" + e.toString());
			}
		}else{
			Log.e(TAG, "######### stopPlayer mCVPThread exist! ###########");
		}
	}

	public void showLog(String str) {
		Log.i(TAG, str);
	}
	
	
    /**
     * Shows text as a long toast with a custom TextView anchored to the bottom-right corner, with
     * a translucent background and text colour.
     */
    public void showString(String str) {
        TextView logoText = new TextView(this);
        logoText.setText(str);
        logoText.setTextSize(18);
        logoText.setBackgroundColor(Color.argb(55, 0, 0, 0));
        logoText.setTextColor(Color.argb(100, 0, 0, 255));
        Toast logoToast = new Toast(this);
        logoToast.setDuration(Toast.LENGTH_LONG);
        logoToast.setView(logoText);
        logoToast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        logoToast.show();
    }
    
    /**
     * Returns ANDROID_ID, or when that is null or empty, the first 15 characters of Network.md5 of
     * the MAC address, falling back to a random MAC when no address is available.
     */
    public String getAndroidId() {
    		String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
		Log.v("New", "androidId is " + android_id + " length is " + (android_id != null ? android_id.length() : 0));
		if (android_id == null || android_id.equals("")) {
			String macAddr = Network.getLocalMacAddress(getApplicationContext());
			if (macAddr == null || macAddr.equals("")) {
				macAddr = Network.randMac();
			}
			android_id = Network.md5(macAddr).substring(0, 15);
		}

		return android_id;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		curPoint_event = 0;
		
		Log.v("New", "LGPlayer onCreate");
		
		mPackageName = getPackageName();
		
		m_runTime = RunParams.get_run_time();
		m_loginShow = RunParams.getLogin_show();
		
		own = this;
		Bundle bundle = this.getIntent().getExtras(); 
		if (bundle != null) {
			m_sevIp = bundle.getString("sevip");
			m_sevPort = bundle.getInt("sevport"); 
			m_appid = bundle.getInt("appid");
			m_debug = bundle.getInt("debug");
			m_env = bundle.getInt("envtype");
			m_appkey = bundle.getString("appkey");
			m_boxNo = bundle.getString("boxno");
			m_slotNo = bundle.getString("slotno");

			m_resPackName = bundle.getString("packname");
			m_userId = bundle.getString("uuid");
			m_AppParam = bundle.getString("appparam");
			Log.v("New", "app_param is " + m_AppParam);
		}

		String android_id = getAndroidId();
		Log.v("New", "android id is " + android_id);
		
		// Right-pads the id with '0' to exactly 32 characters; for example a 16-character id gets
		// 16 zeros. This assumes the id is at most 32 characters long.
		int pad_len = 32 - android_id.length();
		StringBuilder uuid_sb = new StringBuilder();
		uuid_sb.append(android_id);
		String padString = "00000000000000000000000000000000";
		uuid_sb.append(padString.substring(0, pad_len));
		
		m_deviceId = uuid_sb.toString();
		
		Log.v("New", "m_sevIp " + m_sevIp + " port " + m_sevPort 
					+ " appid " + m_appid
					+ " env " + m_env + " userid " +  m_userId + " appkey " + m_appkey);
		Log.v("New", "m_boxno " + m_boxNo + " m_slotno " + m_slotNo);

		sm = (SensorManager)getSystemService(SENSOR_SERVICE);  
		if (sm != null) {
			// One listener serves all three sensors; the types tested are the Sensor constants for
			// gyroscope (4), magnetic field (2) and accelerometer (1), sent with index 1, 2 and 0.
			sEventListener = new SensorEventListener(){  
				@Override  
				public void onAccuracyChanged(Sensor sensor, int accuracy) {  
				}  
				@Override  
				public void onSensorChanged(SensorEvent e) {  
					if (4 == e.sensor.getType()) {
						if (gyrStatus == 1) {
							stuSensorEvent se = new stuSensorEvent(e.values[0], e.values[1], e.values[2], e.timestamp, (byte) 1, (byte) 2);
							byte[] message;
							int msg_length;
							message = se.getMessage();
							msg_length = se.length();
							UdpConn(message, msg_length);
						}
					}else if (2 == e.sensor.getType()) {
						if (magStatus == 1) {
							stuSensorEvent se = new stuSensorEvent(e.values[0], e.values[1], e.values[2], e.timestamp, (byte)2, (byte) 2);
							byte[] message;
							int msg_length;
							message = se.getMessage();
							msg_length = se.length();
							UdpConn(message, msg_length);
						}
					}else if (1 == e.sensor.getType()) {
						if (accStatus == 1) {
							stuSensorEvent se = new stuSensorEvent(e.values[0], e.values[1], e.values[2], e.timestamp, (byte)0, (byte) 2);
							byte[] message;
							int msg_length;
							message = se.getMessage();
							msg_length = se.length();
							UdpConn(message, msg_length);
						}
						
						
						// Accelerometer readings also drive placement of the countdown view: the
						// angle of the gravity vector in the screen plane is measured from +y,
						// mirrored to 2π minus the angle when ax is negative, and then the display
						// rotation times 90 degrees is subtracted.
						float ax,ay;
	                    ax = e.values[0];
	                    ay = e.values[1];
	                      
	                     double g = Math.sqrt(ax*ax + ay*ay);    
	                     double cos = ay / g;    
	                     if (cos > 1) {    
	                       cos = 1;    
	                     } else if (cos < -1) {    
	                      cos = -1;    
	                      }    
	                      double rad = Math.acos(cos);    
	                      if (ax < 0) {    
	                         rad = 2*Math.PI - rad;    
	                     }    
	                      // Example: ax 9.8, ay 0 gives cos 0 and 90 degrees; with display
	                      // rotation 1 that becomes 0 degrees, which falls in the landscape band.
	                      int uiRot = KudouPlayer.this.getWindowManager().getDefaultDisplay().getRotation();
	                      double uiRad = Math.PI/2*uiRot;    
	                      rad -= uiRad;    
	                      int degrees = (int)(rad*180/Math.PI);
	                      // Angles from -45 to 45 or 135 to 225 count as landscape; everything
	                      // else is the other orientation. The view is moved only when the state
	                      // changes, so repeated readings in one band do nothing.
	                      if ((degrees >= -45 && degrees <= 45) || (degrees >= 135 && degrees <= 225)) {
							if (last_status == ORIENTATION_UNKNOWN) {
								last_status = ORIENTATION_LANDSCAPE;
								// Landscape places the countdown unrotated at the top-right
								// corner.
								if (djsView != null) {
				                    Log.v("djs", "Heng Ping : Width " + djsView.getWidth() + " Height " + djsView.getHeight());
				                    frameContainer.removeView(djsView);
									FrameLayout.LayoutParams djsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									djsParams.gravity = Gravity.TOP | Gravity.RIGHT;
								
									djsView.setText(djsString);
									djsView.setRotation(0);
									frameContainer.addView(djsView, djsParams);
				                }
								
							}else if (last_status == ORIENTATION_RORERSELANDSCAPE) {
								if (djsView != null) {
									Log.v("djs", "Heng Ping : Width " + djsView.getWidth() + " Height " + djsView.getHeight());
									frameContainer.removeView(djsView);
									FrameLayout.LayoutParams djsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									djsParams.gravity = Gravity.TOP | Gravity.RIGHT;
								
									djsView.setText(djsString);
									djsView.setRotation(0);
									frameContainer.addView(djsView, djsParams);
				                }

								last_status = ORIENTATION_LANDSCAPE;
							}
	                      }else {
						
							if (last_status == ORIENTATION_UNKNOWN) {
								last_status = ORIENTATION_RORERSELANDSCAPE;

								// The other orientation rotates the view by -90 degrees about its
								// centre and moves it to the top-left. For a 200x60 view the
								// margin becomes 70, so shifting it 70 down and 70 left puts the
								// rotated 60x200 box flush against the corner. Before the first
								// layout pass width and height are 0 and the existing margin is
								// kept.
								if (djsView != null) {
									FrameLayout.LayoutParams djsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									djsParams.gravity = Gravity.TOP | Gravity.LEFT;
									frameContainer.removeView(djsView);			
									djsView.setText(djsString);
									djsView.setRotation(-90);
									
									int djsWidth = djsView.getWidth();
									int djsHeight = djsView.getHeight();
									if (Math.abs((djsWidth - djsHeight)/2) > djsMargin) {
										djsMargin = Math.abs((djsWidth - djsHeight)/2);
									}
									djsParams.topMargin = djsMargin;
									djsParams.leftMargin = -djsMargin;
				                    Log.v("djs", "Shu Ping : Width " + djsView.getWidth() + " Height " + djsView.getHeight());
									frameContainer.addView(djsView, djsParams);									
								}							
								last_status = ORIENTATION_RORERSELANDSCAPE;
							}else if (last_status == ORIENTATION_LANDSCAPE) {
								if (djsView != null) {
									FrameLayout.LayoutParams djsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									djsParams.gravity = Gravity.TOP | Gravity.LEFT;
									frameContainer.removeView(djsView);
									
									djsView.setText(djsString);
									djsView.setRotation(-90);
									
									int djsWidth = djsView.getWidth();
									int djsHeight = djsView.getHeight();
									if (Math.abs((djsWidth - djsHeight)/2) > djsMargin) {
										djsMargin = Math.abs((djsWidth - djsHeight)/2);
									}
									djsParams.topMargin = djsMargin;
									djsParams.leftMargin = -djsMargin;
				                    Log.v("djs", "Shu Ping : Width " + djsView.getWidth() + " Height " + djsView.getHeight());
									frameContainer.addView(djsView, djsParams);
								}
								last_status = ORIENTATION_RORERSELANDSCAPE;
							}
	                      }
					}
				}
			};  	
		}

		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.v("SDL", "widthPixels " + dm.widthPixels + " heightPixels " + dm.heightPixels);
		
        // Takes the longer side as width so the values stay landscape even if the activity starts
        // in portrait before the requested orientation applies.
        if (dm.widthPixels >= dm.heightPixels) {
        		screenwidth = dm.widthPixels;
        		screenheight = dm.heightPixels;
		}else{
			screenwidth = dm.heightPixels;
        		screenheight = dm.widthPixels;
		}
        Log.v("SDL", "screenwidth " + screenwidth + " screenheight " + screenheight);
        
		// Example: 1280x800 gives 800 - 1280*720/1280 = 80 px of band; 2340x1080 gives 1080 -
		// 1316, which is negative and clamped to 0.
		yOffset = screenheight - (screenwidth * 720 / 1280);
		if (yOffset < 0) {
			yOffset = 0;
		}
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		
		Resources res=getResources();
		// Layout and container are looked up by name in the package given by the "packname" extra
		// rather than through R constants.
		int id_layout = res.getIdentifier("player", "layout", m_resPackName);
		setContentView(id_layout);
		
		int id_container = res.getIdentifier("framecontainer", "id", m_resPackName);
		frameContainer = (FrameLayout)findViewById(id_container);

		if (m_loginShow == 1) {
			progressDialog = new ProgressDialog(KudouPlayer.this);
		 	Window wd = progressDialog.getWindow();
		 	WindowManager.LayoutParams lp = wd.getAttributes();
		 	lp.alpha = 0.5f;
		 	lp.dimAmount = 0.5f;
		 	wd.setAttributes(lp);
	        progressDialog.setMessage("准备登录");
	        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        progressDialog.show();
		}

		// Created before mSoftPlayer, which takes this handler, so every status and error code
		// from the player, the login task, the timers and the lookup threads is handled here on
		// the main thread.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				if(Thread.currentThread().isInterrupted()) {
					//Do nothing
				} else {
					System.out.println("receive msg : " + msg.what);
					switch (msg.what) {
					case MSG_IDLE_LONGTIME:
					case MSG_TIMEOUT_ERR:
					case CONNECT_WEB_TIMEOUT:				
					case MSG_APPKEY_NONE:
					case MSG_CONNECT_ERR:
					case MSG_LOGIN_ERR:
					case MSG_SERVER_UNREACHABLE:
					case MSG_APP_EXIT:
					case MSG_APP_CRASH:
					case MSG_PARAMS_ERR:
					case MSG_NAT_THROUGH_ERR:
					case MSG_REQUEST_TS_ERR:
					case MSG_OPEN_TS_ERROR:
					case MSG_SERVER_TIMEOUT:
					case MSG_DJS_END:
					case MSG_NETWORK_CHANGE:
					case MSG_APPID_ERR:
					case MSG_CMD_ERR:
					case MSG_WEB_RECYCLE:
					case MSG_CONNECT_CARD_TIMEOUT:
					case MSG_WAIT_CARD_TIMEOUT:
						// All these reasons exit at once: bSure is false, so no double-press
						// confirmation is asked.
						Log.v("exit", "handler recv EXIT msg: " + msg.what);
						exitPro(false, true, msg.what);
						break;
					case MSG_DROP_FRAME_HARD:
						// A nonzero arg1 routes the hard frame-drop exit through the double-press
						// confirmation instead of exiting at once.
						if (msg.arg1 == 0) {
							Log.v("exit", "handler recv MSG_DROP_FRAME_HARD");
							exitPro(false, true, msg.what);
						}else {
							exitPro(true, true, msg.what);
						}
						break;
					case MSG_MAINTAIN_ERR:
						exitPro_m();
						break;
					// The stream is open: stop the loading image timer, hide the cover image and
					// enable input forwarding. When a countdown is configured, start it now along
					// with the accelerometer. A TimerTask can be scheduled only once, so this
					// relies on MSG_OPEN_OK arriving once.
					case MSG_OPEN_OK:
						Log.v("call", "msg_open_ok");
						if (m_loginShow == 1) {
							progressDialog.setMessage("准备播放...");
							progressDialog.dismiss();
						}
						if (imageTask != null)
							imageTask.cancel();
						if (m_runTime > 0) {
							timer.schedule(djsTask, 0, 1000);
							registerSensor(0);
						}
						
						if (imageView != null) {
							imageView.setVisibility(View.GONE);
						}
						stream_ok = 1;
						break;
					// arg1 is the byte count for this report and arg2 a frame figure; mSec counts
					// reports, and the totals feed the debug overlay only when m_debug is 1.
					case MSG_STREAM_MONITOR:
						if (stream_ok == 1) {
							mSec++;
							mBitStream += msg.arg1;
							strTemp = String.format("%sB/s %sB %dBF %dDT %dS\nLost: %d Recov: %d", FormatBitStream(msg.arg1), 
							FormatBitStream(mBitStream), msg.arg2, mDelay, mSec, mlost_pkts, mrecover_pkts);
							if (m_debug == 1) {
								txtview.setText(strTemp);
							}
							last_drop = msg.arg2;
						}
						break;
					case MSG_TS_READY:
						Log.v("call", "MSG_TS_READY");
						startPlayer();
						break;
					case MSG_STREAM_DELAY:
						mDelay = msg.arg1;
						break;
					case MSG_STREAM_FEC:
						if (stream_ok == 1) {
							mlost_pkts = msg.arg1;
							mrecover_pkts = msg.arg2;
						}
						break;
					case MSG_RESOLVE_LOCATION:
						Log.v("gps", "location: " + mLatitude + ", " + mLongitude + " bssid " + mBssid);
						
						if (mSoftPlayer != null && exiting == 0) {
							mSoftPlayer.setLocation(mLatitude, mLongitude, mCity, mProvince, mBssid);
						}
						
						break;
					// Sent every 500 ms by imageTask until MSG_OPEN_OK cancels it; the 41st image,
					// about 20 seconds after the first, ends the session with MSG_OPEN_TS_ERROR.
					case MSG_CHANGE_IMAGE:
						if (exiting == 0) {
							int drawId = LoadImage.getImageId(msg.arg1);
							Log.v("img", "drawId is " + drawId);
							if (drawId != 0) {
								Log.v("img", "MSG_CHANGE_IMAGE drawId is " + drawId);
								imageView.setImageResource(drawId);
							}
							drawCount++;
							if (drawCount > 40) {
								Log.v("exit", "MSG_CHANGE_IMAGE TIMEOUT");
								exitPro(false, true, MSG_OPEN_TS_ERROR);
							}
						}
						break;
					case MSG_DJS_COUNT:
						// Skipped while the surface is torn down; arg1 of 1 marks the last ten
						// seconds, which turn the text red and larger.
						if (djsView != null && surfaceFlag == 0 && m_runTime >= 0) {
							if (msg.arg1 == 1) {
								djsView.setTextColor(Color.argb(255, 255, 0, 0));
								djsView.setTextSize(32);
							}
							djsView.setText((String)(msg.obj)); 
						}
						break;
					case MSG_GET_INTERNETIP:
						if (mSoftPlayer != null && exiting == 0) {
							Log.v("Net", "setInternetIp");
							mSoftPlayer.setInternetIp(mInternetIp);
							Log.v("Net", "setInternetIp done!");
						}
						
						break;
					// Re-runs the lookup after an exception, so the lookup threads and this
					// handler form a retry loop that ends when exiting becomes 1.
					case MSG_GET_INTERNETIP_FAILED:
						if (exiting == 0) {
							getInternetIpFromTaobao();
						}
						break;
					case MSG_GET_LOCATION_FAILED:
						if (exiting == 0) {
							getLocationFromIPAPI();
						}
						break;
					case MSG_OPEN_CAMERA:
						Log.v("cam", "MSG_OPEN_CAMERA");
						start_camera_activity();
						break;
					// arg1 selects the sensor (0 accelerometer, 1 gyroscope, 2 magnetometer) and
					// arg2 its sampling value; unknown types log and register nothing.
					case MSG_SENSOR_START:
						int sensor_start = msg.arg1;
						
						if (sensor_start == 0) {
							accDelay = msg.arg2;
							accStatus = 1;
						}else if (sensor_start == 1){
							gyrDelay = msg.arg2;
							gyrStatus = 1;
						}else if (sensor_start == 2){
							magDelay = msg.arg2;
							magStatus = 1;;
						}else{
							Log.v("sensor", "unknown sensor type " + sensor_start);
							break;
						}
						registerSensor(sensor_start);
						break;
					// With a countdown running the accelerometer is re-registered at the default
					// value instead of stopped, because orientation handling needs it; accStatus
					// is left unchanged in that branch.
					case MSG_SENSOR_STOP:
						int sensor_stop = msg.arg1; 
						Log.v("sensor", "stop sensor " + sensor_stop);
						if (sensor_stop == 1 && gyrStatus == 1) {
							gyrStatus = 0;
							unregisterSensor(1);
						}else if (sensor_stop == 0 && accStatus == 1) {
							if (m_runTime > 0) {
								accDelay = 3;
								registerSensor(0);
							}else{
								accStatus = 0;
								unregisterSensor(0);
							}
						}
						break;
					case MSG_CLOSE_CAMERA:
						Log.v("cam", "MSG_CLOSE_CAMERA");
						break;
					}
				}
				super.handleMessage(msg);
			}
		};
				
    	Log.v("New", "\n\n\n new SDLActivity");
    	
    	if (m_appkey.contentEquals("fennoro_appkey_none")) {
        	Toast.makeText(this, "No FENNORO_APPKEY!!!", Toast.LENGTH_SHORT).show();
        }
		
    	Log.v("SDL", "create mSoftPlayer");
    	// Must come after handler is assigned, since SDLActivity is given the handler and reports
    	// to it.
    	mSoftPlayer = new SDLActivity(getApplicationContext(), handler, m_sevIp, m_debug);
    	Log.v("SDL", "create mSoftPlayer done");
    	mSoftPlayer.initRecord(mPackageName, "LG-Android-SDK-1.0.18", m_deviceId);
    	mSoftPlayer.setSDLResolution(screenwidth, screenheight);
    	
    	mSpeed = Network.getTestSpeed();
		mDrops = Network.getTestDrops();
		mOrders = Network.getTestOrders();
		Log.v("gps", "speed test result: " + mSpeed + ", " + mDrops + ", " + mOrders);
		mSoftPlayer.setSpeedResult(mSpeed, mDrops, mOrders);
		
		// The BSSID is only looked up for net type 1 and falls back to "none"; the reported type
		// packs net and DNS type as net*10 + dns, so net 1 with DNS 2 becomes 12.
		mNetType = Network.getNetType();
		if (mNetType == 1) {
			mBssid = Network.getM_Bssid();
			if (mBssid == null) {
				mBssid = Network.getBSSIDString(getApplicationContext());
			}
		}
		
		if (mBssid == null) {
			mBssid = "none";
		}

		mDnsType = Network.getResolveDns();
		Log.v("gps", "netType is " + mNetType + ", DnsType " + mDnsType);
		mNetType = mNetType * 10 + mDnsType;
		
		mPhoneString =  Build.MODEL;
		mOsString = Build.VERSION.RELEASE;
		mSoftPlayer.setPhoneInfo(mNetType, mPhoneString, mOsString);

		mInternetIp = Network.GetInternetIp();
		if (mInternetIp == null || mInternetIp.length() == 0 || mInternetIp.equals("0.0.0.0")) {
			Log.v("Net", "getInternetIpFromTaobao");
			getInternetIpFromTaobao();
			Log.v("Net", "getInternetIpFromTaobao done");
		}else {
			Log.v("Net", "setInternetIp");
			mSoftPlayer.setInternetIp(mInternetIp);
		}

		
		mProvince = Network.getM_Province();
		mCity = Network.getM_City();
		mLatitude = Network.getM_Latitude();
		mLongitude = Network.getM_Longitude();
		
		mOperator = Network.getM_Operator();
		mOperatorName = Network.getM_OperatorName();
		// A null or "0" coordinate triggers the network lookup; otherwise the cached location and
		// operator are passed on directly.
		if (mLatitude == null || mLatitude.equals("0") || mLongitude == null || mLongitude.equals("0")) {
			getLocationFromIPAPI();
		}else{
			Log.v("gps", "set Location: " + mLatitude + " "+ mLongitude + " " + mProvince + " " + mCity + " " + mBssid);
			mSoftPlayer.setLocation(mLatitude, mLongitude, mCity, mProvince, mBssid);
			mSoftPlayer.setPhoneOperator(mOperator, mOperatorName);
		}
    	
    	// Login runs in the background and reports only through handler messages, so the views
    	// built below are ready before any result arrives.
    	mAuthTask = new UserLoginTask(handler);
        mAuthTask.execute((Void) null);

        imageView = new ImageView(this);
        FrameLayout.LayoutParams lgparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lgparams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(lgparams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// Children are stacked in add order: SDL surface, statistics text, countdown, then
		// imageView last so the loading image covers everything until MSG_OPEN_OK hides it.
		SDLSurface surface = mSoftPlayer.getSDLSurface();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		surface.setLayoutParams(params);
		frameContainer.addView(surface);
				
		if (m_debug == 1) {
			FrameLayout.LayoutParams tparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tparams.gravity = Gravity.TOP | Gravity.LEFT;
			txtview = new TextView(this);
			txtview.setTextColor(Color.argb(255, 255, 0, 0));
			txtview.setText("");
			frameContainer.addView(txtview, tparams);
		}else{
			txtview = new TextView(this);
			txtview.setText(" ");
			frameContainer.addView(txtview);
		}
				
		if (m_runTime > 0) {
			Log.v("New", "m_runTime is " + m_runTime);
		
			FrameLayout.LayoutParams djsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			djsParams.gravity = Gravity.TOP | Gravity.RIGHT;
		
			djsView = new TextView(this);
			djsView.setTextColor(Color.argb(255, 0, 255, 0));
			djsView.setText(" ");
			djsView.setTextSize(28);
			djsView.setRotation(0);
				
			frameContainer.addView(djsView, djsParams);
			// Runs once a second after MSG_OPEN_OK. Each tick formats the remaining time as mm:ss,
			// so 125 gives "02:05", posts it while the stream is open, then decrements. At 0 it
			// posts MSG_DJS_END on every tick until exitPro cancels the task.
			djsTask = new TimerTask() {
				@Override
				public void run() {
					if (m_runTime > 0) {
						Log.v("timer", "m_runTime is " + m_runTime);
						djsString = String.format("%02d:%02d", m_runTime / 60, m_runTime % 60);
						if (stream_ok == 1 && exiting == 0) {
							Message msg = new Message();
							msg.what = MSG_DJS_COUNT;	
							if (m_runTime <= 10) {
								msg.arg1 = 1;
							}else {
								msg.arg1 = 0;
							}
							msg.obj = djsString;
							handler.sendMessage(msg);
						}
						
						m_runTime--;
					}else if (m_runTime == 0 && stream_ok == 1 && exiting == 0) {
						Message msg = new Message();
						msg.what = MSG_DJS_END;
						handler.sendMessage(msg);
					}
				}
			};
		}
        
		frameContainer.addView(imageView);
		// The first loading image is a drawable named "load_image" in the resource package; a
		// missing one leaves the view empty.
		int drawId = res.getIdentifier("load_image", "drawable", m_resPackName);
		if (drawId != 0) {
			Log.v("img", "drawId is " + drawId);
			imageView.setImageResource(drawId);
			Log.v("img", "setImageDrawable done");
		}
		timer = new Timer();
		imageCount = LoadImage.getImageCount();
		Log.v("img", "imageCount is " + imageCount);
		
		if (imageCount > 0) {
			// Cycles the image index through 0 to imageCount-1 every 500 ms; with 3 images the
			// sequence is 0, 1, 2, 0 and so on.
			imageTask = new TimerTask() {
				int index = 0;
				@Override		
				public void run() {
					Log.v("img", "index is " + index);
					if (exiting == 0) {
						Message msg = new Message();
						msg.what = MSG_CHANGE_IMAGE;	
						msg.arg1 = index;
						handler.sendMessage(msg);
					}
					index++;
					if (index == imageCount) {
						index = 0;
					}
				}
			};
			timer.schedule(imageTask, 0, 500);
		}
	
		Log.v("exit", "creat koudou over");
	}
	
	private ImageView imageView;
	
	@Override
	protected void onUserLeaveHint() {
		Log.v("exit", "onUserLeaveHint");
		super.onUserLeaveHint();
	}
	
	/**
	 * Stops rendering, pauses native code, destroys EGL and removes the surface, then unregisters
	 * every registered sensor. A new idleTask counts paused seconds and from 300 seconds, about
	 * five minutes, posts MSG_IDLE_LONGTIME every tick until the exit starts. surfaceFlag tells
	 * onResume to rebuild.
	 */
	@Override
	protected void onPause() {
		Log.v("exit", "KudouPlayer onPause");
		surfaceFlag = 1;
		SDLActivity.StopRender();
    	SDLActivity.nativePause();
    	SDLActivity.destroyEgl();
    	if (mSoftPlayer.getSDLSurface() != null) {
			mSoftPlayer.getSDLSurface().setVisibility(View.INVISIBLE);
    		frameContainer.removeView(mSoftPlayer.getSDLSurface());
    	}   

    	if (accSensor != null) {
    		unregisterSensor(0);
    	}
    	if (gyrSensor != null) {
			unregisterSensor(1);
		}
    	if (magSensor != null) {
    		unregisterSensor(2);
    	}
    			
		idleTask = new TimerTask() {
			@Override
			public void run() {
				idle_seconds++;
				if (idle_seconds >= 300 && exiting ==0) {
					Log.v("timer", "backend idle timeout");
					Message msg = new Message();
					msg.what = MSG_IDLE_LONGTIME;
					handler.sendMessage(msg);
				}
				Log.v("timer", "idle " + idle_seconds);
			}
		};
		timer.schedule(idleTask, 0, 1000);
		
		super.onPause();
	}
		
	@Override
	protected void onResume() {
		Log.v("exit", "KudouPlayer onResume");
		
		// Cancelling the idle task on return resets the five-minute idle limit for the next pause.
		if (idleTask != null) {
			idleTask.cancel();
			idle_seconds = 0;
		}
		
		if (gyrStatus == 1) {
			registerSensor(1);
		}
		// The accelerometer is registered whenever a countdown runs, even if the remote side never
		// asked for it, because countdown placement depends on it.
		if (accStatus == 1 || m_runTime > 0) {
			Log.v("sensor", "onResume register sensor 0");
			registerSensor(0);
		}
		if (magStatus == 1) {
			registerSensor(2);
		}
		
		// Runs only after a pause, not on the first resume after onCreate. The new surface is
		// added before the overlay views, which are re-added so they stay on top; the event socket
		// is rebuilt before the app restarts.
		if (surfaceFlag == 1) {
			DisplayMetrics dm2 = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm2);
			// Compares current metrics with the stored landscape size and forces the window back
			// to it when they differ.
			if (screenwidth != dm2.widthPixels || screenheight != dm2.heightPixels) {
				getWindow().setLayout(screenwidth, screenheight);
				this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					   WindowManager.LayoutParams.FLAG_FULLSCREEN);
					 
			}
		
			SDLSurface surface = mSoftPlayer.initSurface(this.getApplicationContext());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			surface.setLayoutParams(params);
			SDLActivity.initEGL(2, 0); 
			frameContainer.addView(surface);
			if (txtview != null) {
				frameContainer.removeView(txtview);
				frameContainer.addView(txtview);
			}
			if (m_runTime > 0 && djsView != null) {
				frameContainer.removeView(djsView);
				frameContainer.addView(djsView);
			}
			
			mSoftPlayer.rebuildEventSocket();
			
			SDLActivity.startApp();		
			surfaceFlag = 0;
		}
		
		super.onResume();
	}
		
	protected void onDestroy() {		
		Log.v("exit", "kudouplayer onDestroy");
		stream_ok = 0;
		// Cancelling the Timer also cancels every task scheduled on it, so the image, countdown
		// and idle tasks stop.
		timer.cancel();
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);	
		}
		super.onDestroy();
		mSoftPlayer.onDestroy();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are forwarded only after the stream opens, but the event is always consumed.
		if (stream_ok == 1) {
			SendTouchEvent(event);
		}
		return true;
	}
	
	/**
	 * Divides by 1000 at most twice, so labels run K, M, G. Example: 500 gives "500K", 2500 gives
	 * "2M", and 1500000000 stops after two divisions at "1500G". A value of exactly 1000 stays
	 * "1000K".
	 */
	private String FormatBitStream(int arg) {
		int k = 0;
		int value = arg;
		String[] unit = new String[]{"K", "M", "G"};
		// stop at the last unit so the index stays inside the array
		while (arg > 1000 && k < 2) {
			value = arg / 1000;
			k++;
			arg = value;
		}
		
		return new StringBuilder().append(String.valueOf(value)).append(unit[k]).toString();
	}
	
	/**
	 * Every key, touch and sensor message sent from this class goes through here into
	 * SDLActivity.SendEventOverTcp.
	 */
	public void UdpConn(byte[] message, int msg_length) {
		SDLActivity.SendEventOverTcp(message, msg_length);
	}
	
	/**
	 * Looks up the default sensor each time and stores it, so unregisterSensor and onPause can
	 * tell what is registered; with no SensorManager, no such sensor or an unknown type it does
	 * nothing.
	 */
	public void registerSensor(int sensorType){
		 if (sm != null) {
			 Log.v("sensor", "register sensor " + sensorType);
			 if (sensorType == 0) {
				accSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				if (accSensor != null) {
					sm.registerListener(sEventListener, accSensor, accDelay);
				}
			 }else if(sensorType == 1) {
				gyrSensor = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
				if (gyrSensor != null) {
					sm.registerListener(sEventListener, gyrSensor, gyrDelay);    	
				}            
			 }else if (sensorType == 2) {
				magSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
				if (magSensor != null) {
  					sm.registerListener(sEventListener, magSensor, magDelay);
				}
				
			 }
		 }			
	}
	
	/**
	 * Clears the stored sensor after unregistering so later calls and onPause skip it.
	 */
	public void unregisterSensor(int sensorType){
		if (sm != null) {
			 Log.v("sensor","unregister sensor " + sensorType);
			 if (sensorType == 0) {
				if (accSensor != null) {
					Log.v("sensor", "unregister sensor acc");
					sm.unregisterListener(sEventListener, accSensor);
					Log.v("sensor", "unregister sensor acc done");
					accSensor = null;
				}
			 }else if (sensorType == 1) {
				if (gyrSensor != null) {
					sm.unregisterListener(sEventListener, gyrSensor);
					gyrSensor = null;
				}
			 }else if (sensorType == 2) {
				if (magSensor != null) {
					sm.unregisterListener(sEventListener, magSensor);
					magSensor = null;
			    }
			 }		
		}
	}
	
	/**
	 * Broadcasts the action "com.lg" with the given value in the "code" extra.
	 */
	private void SendToUser(int code) {
		Intent intent = new Intent();
		intent.setAction("com.lg");
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}
	
	/**
	 * Maintenance exit: returns RESULT_OK with MSG_MAINTAIN_ERR and the maintenance duration,
	 * without the double-press prompt or any change to stored network info. The floating button is
	 * removed before the exiting check. The exit status reaches mSoftPlayer before the player
	 * thread is joined and the player exits.
	 */
	public void exitPro_m() {

		if (wm != null && xfButton != null) {
			wm.removeView(xfButton);
		}
		
		if (exiting != 1) {
			exiting = 1;
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("errno", MSG_MAINTAIN_ERR);
			bundle.putString("duration", m_duration);
			intent.putExtras(bundle);
			Log.v("exit", "\n\nmaintain exit\n\n");
			setResult(Activity.RESULT_OK, intent);
			stream_ok = 0;
			if (imageTask != null) {
				imageTask.cancel();
				imageTask = null;
			}
			
			if (djsTask != null) {
				djsTask.cancel();
				djsTask = null;
			}
			
			if (idleTask != null) {
				idleTask.cancel();
				idleTask = null;
			}
		
			if (mSoftPlayer != null) {
				mSoftPlayer.setExitStatus(MSG_MAINTAIN_ERR);
			}
			
			stopPlayer();
			
			if (mSoftPlayer != null) {
				mSoftPlayer.exit();
			}
			
			finish();
		}
	}
		
	/**
	 * Exit path for all other reasons. bExitHeart false returns RESULT_CANCELED; bSure true asks
	 * for a second press within 3 s. Example: exitTime 0 makes the first press show the toast,
	 * record the time and reset exiting; a press 2 s later proceeds. setExitStatus runs before
	 * this check, so a press that only shows the toast has already sent its code to mSoftPlayer.
	 */
	public void exitPro(boolean bSure, boolean bExitHeart, int exit_code) {
		int result_code = Activity.RESULT_OK;
		if (exiting != 1) {
			exiting = 1;
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("errno", exit_code);
			intent.putExtras(bundle);
			
			if (mSoftPlayer != null) {
				mSoftPlayer.setExitStatus(exit_code);
			}
			
			if (!bExitHeart) {
				result_code = Activity.RESULT_CANCELED;
				Log.v("exit", "105 exit");
			}else{
				if (bSure) {
					if ((System.currentTimeMillis() - exitTime) > 3000) {
						Toast.makeText(mSoftPlayer.getSDLSurface().getContext(),
								"再按一次退出", Toast.LENGTH_SHORT).show();
						exitTime = System.currentTimeMillis();
						exiting = 0;
						return;
					}
				}else {
					Log.v("exit", "keycode");
				}
			}
		
			if (wm != null && xfButton != null) {
				wm.removeView(xfButton);
			}
			
			stream_ok = 0;
			// Back presses and idle timeouts save the network info; the listed server-side or
			// session reasons keep it; any other reason clears it.
			if (exit_code == SYS_KEYCODE_BACK ||
					exit_code == MSG_IDLE_LONGTIME) {
				Network.saveNetInfoToSharedPreferences(getApplicationContext());
				Log.v("exit", "save SharedPreferences done");
			}else if (exit_code == MSG_APP_DOWN || 
					exit_code == MSG_APPID_ERR ||
					exit_code == MSG_WEB_RECYCLE ||
					exit_code == MSG_APP_CRASH ||
					exit_code == MSG_MAINTAIN_ERR ||
					exit_code == MSG_APPKEY_NONE ||
					exit_code == MSG_PARAMS_ERR ||
					exit_code == MSG_IDLE_LONGTIME ||
					exit_code == MSG_DJS_END ||
					exit_code == MSG_CMD_ERR ||
					exit_code == MSG_WEB_RECYCLE) {
				// keep the stored network info untouched
			}			
			else {
				Network.clearNetInfoToSharedPreferences(getApplicationContext());
				Log.v("exit", "clear SharedPreferences done!");
			}
			
			if (imageTask != null) {
				imageTask.cancel();
				imageTask = null;
			}
		
			if (djsTask != null) {
				djsTask.cancel();
				djsTask = null;
			}
			
			if (idleTask != null) {
				idleTask.cancel();
				idleTask = null;
			}
			
			// Rendering stops before the blocking join, mSoftPlayer exits after the player thread
			// is gone, and the result is set before finish so the caller receives errno.
			mSoftPlayer.stopRender();
			stopPlayer();
				
			if (mSoftPlayer != null) {
				mSoftPlayer.exit();
			}
			
			setResult(result_code, intent);
			finish();		
		}
	}
	
	/**
	 * A first back press goes to exitPro's double-press check, sends code 1 to the remote side and
	 * is consumed. Other keys are mapped to the remote side's codes, sent, and passed to the
	 * framework with the mapped code. Repeated back presses take the second branch with the raw
	 * code.
	 */
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// map Android key codes to the codes sent to the remote side
		int sendcode = keycode;
		if (keycode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Log.v("event", "keycode_back");
			exitPro(true, true, SYS_KEYCODE_BACK);
			SendKeyEvent(1, event);
		} else {		
			if (keycode == KeyEvent.KEYCODE_DPAD_UP) {
				sendcode = 103;
			}else if (keycode == KeyEvent.KEYCODE_DPAD_DOWN) {
				sendcode = 108;
			}else if (keycode == KeyEvent.KEYCODE_DPAD_LEFT) {
				sendcode = 105;
			}else if (keycode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				sendcode = 106;
			}else if (keycode == KeyEvent.KEYCODE_DPAD_CENTER) {
				sendcode = 353;
			}else if (keycode == KeyEvent.KEYCODE_ENTER) {
				sendcode = 28;
			}else if (keycode == KeyEvent.KEYCODE_MENU) {
				sendcode = 127;
			}else if (keycode == KeyEvent.KEYCODE_VOLUME_UP) {
				sendcode = 115;
			}else if (keycode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				sendcode = 114;
			}else {
				Log.v("key", "keyCode is " + keycode);
			}
			
			SendKeyEvent(sendcode, event);
			return super.onKeyDown(sendcode, event);
		}
		return true;
	}

	/**
	 * A single key-down sends both a key-down and a key-up message with the same code, so the
	 * remote side sees a full press each time.
	 */
	public boolean SendKeyEvent(int keycode, KeyEvent event) {
		stuKeyDown sk = new stuKeyDown(event);
		sk.setCode((short) keycode);
		byte[] message;
		int msg_length;
		message = sk.getMessage();
		msg_length = sk.length();
		UdpConn(message, msg_length);
		
		stuKeyUp su = new stuKeyUp(event);
		su.setCode((short) keycode);
		message = su.getMessage();
		msg_length = su.length();
		UdpConn(message, msg_length);
		
		return true;
	}

	/**
	 * Maps touches to a 1280x720 remote screen. ACTION_DOWN subtracts half the band and scales by
	 * the height without it: with 1280x800 and band 80, a touch at (640, 440) becomes (640, 400).
	 * The other actions scale y by the full screen height, so the same touch on ACTION_UP becomes
	 * (640, 360).
	 */
	public boolean SendTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		byte[] message = null;
		
		int msg_length = 0;
		Log.v("event", "x:" + String.valueOf(event.getX()) + " y:" + String.valueOf(event.getY()));
		Log.v("event", "screen:width=" + String.valueOf(screenwidth) + " height=" + String.valueOf(screenheight));
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			int xPrime = (int) (event.getX() * 1280 / (float) screenwidth);
			int yPrime = (int) ((event.getY() - yOffset / 2) * 720 / (float) (screenheight
					- yOffset));
			stuMouseDown sd = new stuMouseDown(event, xPrime, yPrime,
					event.getPointerId(0), true, 1);
			message = sd.getMessage();
			msg_length = sd.length();

			UdpConn(message, msg_length);
			Log.v("touch", "action_down " + event.getPointerId(0) +
					"(" + xPrime + "," + yPrime + ")");
			break;
			
		case MotionEvent.ACTION_UP:
			xPrime = (int) (event.getX() / (float) screenwidth * 1280);
			yPrime = (int) ((event.getY() - yOffset / 2) / (float) screenheight * 720);
			stuMouseUp su = new stuMouseUp(event, xPrime, yPrime, 1);
			message = su.getMessage();
			msg_length = su.length();

			UdpConn(message, msg_length);
			Log.v("touch", "action_up " +  event.getPointerId(0) +
					"(" + xPrime + "," + yPrime + ")");
			
			break;
			
		case MotionEvent.ACTION_MOVE:
			int num = event.getPointerCount();
			int[] xPrimes = new int[num];
			int[] yPrimes = new int[num];
			
			for (int i = 0; i < num; i++) {
				xPrimes[i] = (int)(event.getX(i) / (float)(screenwidth) * 1280);
				yPrimes[i] = (int)((event.getY(i) - (yOffset / 2)) / (float)screenheight * 720);
			}
			
			// Packs one record per pointer into a single buffer sent in one call; 140 bytes per
			// pointer assumes each record fits in that, the last record is flagged true, and the
			// pointer index is used as the id.
			byte[] sendMessage = new byte[140 * num];
			for (int i = 0; i < 140 * num; i++) {
				sendMessage[i] = 0;
			}
			
			int bufferOffset = 0;
			for (int ii = 0; ii < num; ii++) {
				if ((ii + 1) == num) {
					sd = new stuMouseDown(event, xPrimes[ii], yPrimes[ii], ii, true, 0);
				}else {
					sd = new stuMouseDown(event, xPrimes[ii], yPrimes[ii], ii, false, 0);
				}
				
				message = sd.getMessage();
				System.arraycopy(message, 0, sendMessage, bufferOffset, sd.GetMessageLength());
				bufferOffset += sd.GetMessageLength();
			}
			
			UdpConn(sendMessage, bufferOffset);
			Log.v("touch", "action_move");	
			
			break;

		// Sends a separate down record for every current pointer, flagging only the last one, each
		// with its real pointer id.
		case MotionEvent.ACTION_POINTER_DOWN:
			num = event.getPointerCount();
			for (int i = 0; i < num; i++) {
				xPrime = (int) (event.getX(i) / (float) screenwidth * 1280);
				yPrime = (int) ((event.getY(i) - yOffset / 2) / (float) screenheight * 720);
				if (i == num -1) {
					stuMouseDown spd = new stuMouseDown(event, xPrime, yPrime,
							event.getPointerId(i), true, 0);
					message = spd.getMessage();
					msg_length = spd.length();
				}else {
					stuMouseDown spd = new stuMouseDown(event, xPrime, yPrime,
							event.getPointerId(i), false, 0);
					message = spd.getMessage();
					msg_length = spd.length();
				}
				UdpConn(message, msg_length);
				Log.v("touch", "pointer_down len " + msg_length + " " + event.getPointerId(i) + "(" 
							+ xPrime + "," + yPrime + ")");
			}
			break;
			
		case MotionEvent.ACTION_POINTER_UP:
			num = event.getPointerCount();
			// Re-sends down records for the pointers whose id differs from the action index, so
			// the remote side is told which contacts remain.
			for (int i = 0; i < num; i++) {
				if (event.getPointerId(i) != event.getActionIndex()) {
					xPrime = (int) (event.getX(i) / (float) screenwidth * 1280);
					yPrime = (int) ((event.getY(i) - yOffset / 2) / (float) screenheight * 720);
					stuMouseDown spu = new stuMouseDown(event, xPrime, yPrime,
							event.getPointerId(i), true, 0);
					message = spu.getMessage();
					msg_length = spu.length();
					UdpConn(message, msg_length);
					Log.v("touch", "pointer_up " + event.getPointerId(i) + 
							"(" + xPrime + "," + yPrime + ")");
				}
			}
			break;
			
		case MotionEvent.ACTION_HOVER_MOVE:
			Log.v(TAG, "action_hover_move");
			break;

		default:
			Log.v(TAG, "default");
		}

		return true;
	}
	
	/**
	 * Recreates an empty tempImage1.jpg in external storage and asks a camera app to write its
	 * photo there, with the result arriving as TAKE_PHOTO; with no camera app it only logs.
	 */
	public void start_camera_activity() { //打开相机拍照
        try { 
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage1.jpg");
            if(outputImage.exists())
            {
               outputImage.delete();
            }    
			try {
				outputImage.createNewFile();
				Log.v("camera","create file done");
			} catch (IOException e) {
				e.printStackTrace();
			}
			Log.v("camera","start activity for camera");
            	imageUri = Uri.fromFile(outputImage);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
       
			startActivityForResult(intent, TAKE_PHOTO);    
            
        } catch (ActivityNotFoundException e) {//没有启动相机程序，返回到自己activity
        		Log.v("camera","no camera!!");
        		
        } 
    } 
	
	/**
	 * Scales the image to exactly width by height without keeping the aspect ratio, then encodes
	 * JPEG and lowers quality by 4 until the result is at most size KB by integer division. The
	 * first loop pass encodes at 100 again, then 96, 92 and so on. Decode failures other than I/O
	 * are not caught here.
	 */
	public void transImage(String fromFile, String toFile, int width,
			int height, int size) {
		try {
			Bitmap bitmap = BitmapFactory.decodeFile(fromFile);

			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();
			// 缩放图片的尺寸
			float scaleWidth = (float) width / bitmapWidth;
			float scaleHeight = (float) height / bitmapHeight;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			// 产生缩放后的Bitmap对象
			Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth,
					bitmapHeight, matrix, false);
			// save file
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			
			int options = 100; 
			Log.v("camera","baos.toByteArray().length " + baos.toByteArray().length);
			while ( baos.toByteArray().length / 1024 > size) {	//循环判断压缩后图片是否大于size KB,大于继续压缩         
				baos.reset();//重置baos即清空baos  
                resizeBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 4;//每次都减少4  
			}
			Log.v("camera","baos.toByteArray().length " + baos.toByteArray().length);
			File myCaptureFile = new File(toFile);
			FileOutputStream out = new FileOutputStream(myCaptureFile);

			out.write(baos.toByteArray());
			out.flush();
			out.close();
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			if (!resizeBitmap.isRecycled()) {
				resizeBitmap.recycle();
			}

		}catch (FileNotFoundException e) {  
            e.printStackTrace();  
      }catch (IOException ex) {  
          ex.printStackTrace();  
      } 
	}

	/**
	 * Polls for the photo on the main thread, 50 ms at a time, for at most 202 sleeps, about 10
	 * seconds. It then scales it to 720x1280 under 768 KB into tempImage.jpg and names that file
	 * to mSoftPlayer; a cancelled capture sends "canceled.jpg" instead.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
        switch (requestCode) { 
            
            case TAKE_PHOTO: 

                if (resultCode == RESULT_OK) { 
                	Log.v("camera", "TAKE_PHOTO done!");
                    File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage1.jpg");
                    int count = 0;
                    try {
                    		while(true) {
                    			if (outputImage.length() != 0) {
                    				break;
                    			}
                    			Thread.sleep(50);
                    			if (count++ > 200) {
                    				Log.v("camera", "save picture timeout!");
                    				break;
                    			}
                    		}
                    }catch (Exception e) {
						e.printStackTrace();
					}

                    Log.v("camera", "count is " + count);
                    Log.v("camera", "original picture size is " + outputImage.length());
                    File outputJpg = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
                    transImage(outputImage.getAbsolutePath(), outputJpg.getAbsolutePath(), 720, 1280, 768);
                    Log.v("camera", "after compress size " + outputJpg.length());
                    
                    if (mSoftPlayer != null) {
                    		mSoftPlayer.sendPicture("tempImage.jpg");
                    }
                } else if (resultCode == RESULT_CANCELED) {
                	if (mSoftPlayer != null) {
                		mSoftPlayer.sendPicture("canceled.jpg");
                	}
                }

                break; 
        } 
    } 
	
	/**
	 * Decodes the resource, copies it to a mutable bitmap in its own config or ARGB_8888, and
	 * draws bold green 60 px text starting 80 px from the left and 60 px above the bottom edge.
	 */
	public Bitmap drawTextToBitmap(Context gContext, int gResId, String gText) {

        Resources resources = gContext.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);

        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig(); 
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable, 
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);
        
        Canvas canvas = new Canvas(bitmap); 
        // new antialised Paint 
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String family = "宋体" ;
        Typeface font = Typeface.create(family, Typeface.BOLD);
        paint.setColor(Color.GREEN);
        paint.setTypeface(font);
        // text size in pixels 
        paint.setTextSize((float)60); 
        paint.setDither(true);
        paint.setFilterBitmap(true);
        
        Rect bounds = new Rect(); 
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        int x = 80;
        int y = bitmap.getHeight() - 60;
        canvas.drawText(gText, x, y, paint); 

        return bitmap;
    }
	
	/**
	 * Returns src unchanged for a zero size or null source; otherwise stretches it to exactly w by
	 * h with filtering, so 640x360 to 1280x720 scales both axes by 2.
	 */
	public static Bitmap scaleWithWH(Bitmap src, double w, double h) {
			
		if (w ==0 || h==0 || src == null)
	        return src;
	    else
	    {       
	        // 记录src的宽高
	        int width = src.getWidth();
	        int height = src.getHeight();
	        // 创建一个matrix容器
	        Matrix matrix = new Matrix();
	        // 计算缩放比例
	        float scaleWidth = (float) (w / width);
	        float scaleHeight = (float) (h / height);
	        // 开始缩放
	        matrix.postScale(scaleWidth, scaleHeight);
	        // 创建缩放后的图片
	        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
	    }
	}
	
	
	
	/**
	 * Scales the resource to 1280x720 density-independent pixels before drawing, so at density 2
	 * the bitmap is 2560x1440 and the 36 px text starts at (60, 60).
	 */
	public Bitmap drawTextToBitmapScale(Context gContext, int gResId, String gText) {

        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);
        
        bitmap = scaleWithWH(bitmap, 1280*scale, 720*scale);

        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig(); 
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable, 
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);
        
        Canvas canvas = new Canvas(bitmap); 
        // new antialised Paint 
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String family = "宋体" ;
        Typeface font = Typeface.create(family, Typeface.BOLD);
        paint.setColor(Color.GREEN);
        paint.setTypeface(font);
        // text size in pixels 
        paint.setTextSize((int) (18 * scale)); 
        paint.setDither(true);
        paint.setFilterBitmap(true);
        
        Rect bounds = new Rect(); 
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        int x = 30;
        int y = 30;
        canvas.drawText(gText, x*scale, y*scale, paint); 

        return bitmap;
    }
	
	/**
	 * Runs the login sequence off the main thread and reports every failure as a handler message,
	 * so the activity exits through its normal handler path.
	 */
	public class UserLoginTask extends AsyncTask<Void, Integer, Boolean> {
		
		private Handler mhandler;
		
		UserLoginTask(Handler handler) {
			mhandler = handler;
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean bResult=true;
			
			int error = 0;
			long time1 = System.currentTimeMillis();	
			
			error = mSoftPlayer.loginToWeb(m_sevIp, m_sevPort, m_userId, m_appkey, m_appid, m_env, m_debug, m_boxNo, m_slotNo);
			if (error != 0) {
				if (error == -1) {
					SendSelfMsg(MSG_LOGIN_ERR, mhandler);
				}else if (error == -2) {
					SendSelfMsg(MSG_SERVER_TIMEOUT, mhandler);
				}else if (error == -3) {
					SendSelfMsg(MSG_APPKEY_NONE, mhandler);
				}else if (error == -4) {
					Log.v("exit", "recv MSG_APPID_ERR");
					SendSelfMsg(MSG_APPID_ERR, mhandler);
				}else if (error == -9) {
					Log.v("exit", "recv MSG_CMD_ERR");
					SendSelfMsg(MSG_CMD_ERR, mhandler);
				}else if (error == -22) {
					SendSelfMsg(MSG_PARAMS_ERR, mhandler);
				}else if (error == -101) {
					SendSelfMsg(MSG_SERVER_UNREACHABLE, mhandler);
				}else if (error == -111) {
					SendSelfMsg(MSG_SERVER_UNREACHABLE, mhandler);
				}else if (error == -777) {
					
					error = mSoftPlayer.loginToWeb(m_sevIp, m_sevPort, m_userId, m_appkey, m_appid, m_env, m_debug, m_boxNo, m_slotNo);
					if (error != 0) {
						if (error == -1) {
							SendSelfMsg(MSG_LOGIN_ERR, mhandler);
						}else if (error == -2) {
							SendSelfMsg(MSG_SERVER_TIMEOUT, mhandler);
						}else if (error == -3) {
							SendSelfMsg(MSG_APPKEY_NONE, mhandler);
						}else if (error == -4) {
							Log.v("exit", "recv MSG_APPID_ERR");
							SendSelfMsg(MSG_APPID_ERR, mhandler);
						}else if (error == -9) {
							Log.v("exit", "recv MSG_CMD_ERR");
							SendSelfMsg(MSG_CMD_ERR, mhandler);
						}else if (error == -22) {
							SendSelfMsg(MSG_PARAMS_ERR, mhandler);
						}else if (error == -101) {
							SendSelfMsg(MSG_SERVER_UNREACHABLE, mhandler);
						}else if (error == -111) {
							SendSelfMsg(MSG_SERVER_UNREACHABLE, mhandler);
						}else if (error == -777) {
							SendSelfMsg(CONNECT_WEB_TIMEOUT, mhandler);
						}else if (error == -999) {
							SendSelfMsg(MSG_TIMEOUT_ERR, mhandler);
						}else if (error == -9999) {
							m_duration = mSoftPlayer.getMaintainDuration();
							Log.v("login", "duration is " + m_duration);
							SendSelfMsg(MSG_MAINTAIN_ERR, mhandler);
						}else{
							SendSelfMsg(MSG_CONNECT_ERR, mhandler);
						}
						bResult = false;
						return bResult;
					}
				}else if (error == -999) {
					SendSelfMsg(MSG_TIMEOUT_ERR, mhandler);
				}else if (error == -9999) {
					m_duration = mSoftPlayer.getMaintainDuration();
					Log.v("login", "duration is " + m_duration);
					SendSelfMsg(MSG_MAINTAIN_ERR, mhandler);
				}else{
					SendSelfMsg(MSG_CONNECT_ERR, mhandler);
				}
				// a successful retry goes on with the login
				if (error != 0) {
					bResult = false;
					return bResult;
				}
			}

			// Read before the first progress update so the dialog text can show the city.
			m_city = mSoftPlayer.getCurrentLGCity();
			publishProgress(20);	//login to web ok
			long time2 = System.currentTimeMillis();
			Log.v("Time", "login_to_web used " + (time2 - time1) + "ms");		
			
			error = mSoftPlayer.udpThroughNat();
			if (error != 0) {
				 Log.v("login", "udp through nat failed, try again!");
				 SendSelfMsg(MSG_NAT_THROUGH_ERR, mhandler);
			}
			publishProgress(50);
			time2 = System.currentTimeMillis();
			Log.v("Time", "udp_through_nat used " + (time2 - time1) + "ms");	
			
			error = mSoftPlayer.requestTsStream(m_AppParam);
			if (error != 0) {
				if (error == -1) {
					SendSelfMsg(MSG_REQUEST_TS_ERR, mhandler);
				}else if (error == -2) {
					SendSelfMsg(MSG_CONNECT_CARD_TIMEOUT, mhandler);
				}else if (error == -3) {
					SendSelfMsg(MSG_WAIT_CARD_TIMEOUT, mhandler);
				}else if (error == -4) {
					SendSelfMsg(MSG_CONNECT_CARD_ERR, mhandler);
				}
				bResult = false;					
			}else {
				publishProgress(80);	//request stream ok
				time2 = System.currentTimeMillis();
				Log.v("Time", "Total used " + (time2 - time1) + "ms");			
				// Starts the SDL app only after the stream request succeeds; onPostExecute then
				// posts MSG_TS_READY to start the player thread.
				SDLActivity.startApp();
			}
			
			return bResult;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (m_loginShow != 0) {
				String s;
				if (values[0] == 20) {
					s = "登录服务器(" + m_city + ")..";
					progressDialog.setMessage(s);
				}else if (values[0] == 50) {
					s = "登录服务器(" + m_city  + ")...";
					progressDialog.setMessage(s);
				}else if (values[0] == 80) {
					s = "登录服务器(" + m_city + ")成功...";
					progressDialog.setMessage(s);
				}
				super.onProgressUpdate(values);
			}
		}
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			mAuthTask = null;
			if (success) {
				SendSelfMsg(MSG_TS_READY, mhandler);	
			}
		}

		@Override
		protected void onCancelled() {
			mAuthTask = null;
		}
	}
}
