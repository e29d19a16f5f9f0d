/*
 * Supplies the SDK's timing intervals, per-brand on/off switches and per-brand configuration
 * arrays through the OnlineUpdateCycleConfigInterface methods. getUpdateCycle maps a numeric
 * update type to a millisecond interval from the constants below, or returns the caller's default.
 * getConfigByType sends type 2 to the menu builder and type 3 to a one-element array holding
 * appid, mch_id and key. The menu builder tests bit flags in showflag with isHasFunctionState and
 * adds menu entries that are built once and cached per instance. Failures inside the builders go
 * to logError, which reaches an error logger class by reflection and swallows its own failures.
 */
package cn.com.xy.sms.sdk.Iservice;

import android.text.TextUtils;

import cn.com.xy.sms.sdk.dex.DexUtil;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineUpdateCycleConfig implements OnlineUpdateCycleConfigInterface
{
    //更新周期单位
    private static final long MINUTE = 60 * 1000;
    /**
     * Interval constants are in milliseconds. Spans of 30 days or more need the 3600L literal so
     * the product is computed in long. 3600*24*30*1000 is 2,592,000,000, which is above the int
     * maximum of 2,147,483,647. The 14-day 1,209,600,000 and the 15-day 1,296,000,000 still fit in
     * int arithmetic.
     */
    public static final long HISTORY_SHARD_DELETE_CYCLE = 3600L * 24 * 30 * 1000;
    
    
    public static final long CENTER_NUM_LOCATION_INFO_CHECK_CYCLE = 3600L * 24 * 90 * 1000;
    public static final long DELETE_INVALID_NET_QUERY_NUM_CYCLE = 3600L * 24 * 90 * 1000;
    public static final long FIRST_POST_ICCID_SCENE_COUNT = 3600 * 24 * 14 * 1000;
    public static final long JAR_UPDATE_CYCLE = 10 * MINUTE;
    public static final long SCENE_CONFIG_UPDATE_CYCLE = 3600 * 24 * 14 * 1000;
    public static final long SCENE_RULE_UPDATE_CYCLE = 3600 * 24 * 14 * 1000;
    public static final long PUBLIC_NUM_INFO_UPDATE_CYCLE = 3600 * 24 * 1000;
    public static final long LAST_LOAD_TIME_ADD = 3600 * 24 * 1000;
    public static final long QUERY_PUB_INFO_CYCLE = 3600 * 24 * 7 * 1000;
    public static final long NET_ERROR_REQUERY_PUBINFO_CYCLE = 3600 * 2 * 1000;
    public static final long LOGO_RESOURSE_UPDATE_CYCLE = 3600 * 48 * 1000;
    public static final long BATCH_PUBLIC_NUM_INFO_UPDATE_CYCLE = 3600 * 24 * 7 * 1000;
    public static final long EXIST_PUBLIC_NUM_INFO_UPDATE_CYCLE = 3600 * 24 * 7 * 1000;
    public static final long REPARSE_CYCLE = 3600 * 24 * 15 * 1000;
    public static final long POST_ICCID_SCENE_COUNT = 3600L * 24 * 60 * 1000;
    public static final long PARSE_FAIL_REPARSE_CYCLE = 3600 * 6 * 1000;
    public static final long REPARSE_BUBBLE_CYCLE = 3600 * 6 * 1000;
    public static final long RELOAD_ICCID_LOCATE_CYCLE = 3600L * 24 * 56 * 1000;
    public static final long URL_VAILD_CYCLE_CYCLE = 3600L * 24 * 30 * 1000;
    public static final long TRAIN_DATA_CYCLE = 3600L * 24 * 30 * 1000;
    public static final long TRAIN_DATA_VALID_CYCLE = 3600 * 24 * 7 * 1000;
    public static final long TRAIN_DATA_QUERY_CYCLE = 3600L * 24 * 30 * 1000;
    public static final long UPDATE_LAST_PARSE_TIME_CYCLE = 10 * MINUTE;
    public static final long SIGN_QUERY_CYCLE = 3600 * 24 * 1000; //sign查询周期
    public static final long JAR_FILE_UPDATE_CYCLE = 3600 * 24* 1000;
    public static final long FIND_MENU_LIST_CYCLE = 3600 * 24 * 1000;
    public static final long REQUERY_ICCID_INFO_CYCLE = 30 * 1000;
    public static final long REDOWNLOAD_LOGO_INTERVAL = MINUTE;
    public static final long REDOWNLOAD_RESOURSE_CYCLE = 3600 * 1000;
    public static final long RUN_RESOURSE_QUEUE_CYCLE = 3600 * 1000;
    public static final long CHECK_INIT_CYCLE = 600 * 1000;
    public static final long REPARSE_SIMPLE_CYCLE = 3600* 6 * 1000;
    /**
     * Bit masks that getSuportMenuDataById tests against showflag: 2 selects the refresh entry and
     * 4 selects the common entries (about and help).
     */
    public static final int WM_FLASH_STATE = 2; //刷新功能位
    public static final int WM_FLASH_STATE_MOVE = 1; //刷新功能位
    public static final int WEB_MENU_COMMON_STATE_MOVE = 2; //常用功能
    public static final int WEB_MENU_COMMON_STATE = 4; //常用功能
    private static final boolean WEB_HELP_SUPPORT=false;
    
    
    private static final long DAY = 24*3600* 1000;
    private static final long HOUR = 3600 * 1000;
 
    
	private static final String mSdkversion = "201605101230";
    private static boolean mDebug = false;
    private JSONObject mWebAbout = null;
    private JSONObject mWebHelp = null;
    private JSONObject mWmFlash = null;
	/**
	 * Shared by all instances and kept once the reflective lookup succeeds. While the lookup fails
	 * it stays null and is tried again on the next logError call.
	 */
	private static Class mErrorLogManager = null;	
	private static final String APP_ID = "";
	private static final String MCH_ID = "";
	private static final String APP_KEY = "";
    public OnlineUpdateCycleConfig(){
    	
    }
    /**
     * Forwards to the method e(String, String, Throwable) of the reflectively loaded error logger.
     * Exceptions from the lookup or the invocation are swallowed, so logging does not pass them on
     * to the builders that call it.
     */
    private void logError(String tag, String text,Throwable e) {
    	if(mErrorLogManager == null) {
    		try {
    			mErrorLogManager = DexUtil.getClassBymap(null, "cn.com.xy.sms.sdk.Iservice.ErrorLogManager");
			} catch (Throwable e2) {
				if(mDebug) {
				}
			}    		
    	}
    	if(mErrorLogManager == null) {
    		if(mDebug) {
    		}
    		return;
    	}
    	try {
			Method method = mErrorLogManager.getMethod("e", new Class[]{String.class,String.class,Throwable.class});
			// The Class object is passed as the target, which Method.invoke ignores when e is
			// static.
			method.invoke(mErrorLogManager, tag,text,e);
    	}catch (Exception e2) {
			if(mDebug) {
			}
		}
    }
    
    /**
     * 获取云能短功能列表
     * @param showflag
     * @param brand
     * @return
     */
    private JSONArray getSuportMenuDataById(Integer showflag,String brand) {
    	JSONArray arrays = null;
    	try {
    		  // Entries are appended in a fixed order: about, then help, then refresh. With
    		  // showflag 2 only the refresh check passes, because 2&4 is 0, so the array holds
    		  // just the refresh entry. With showflag 6 both checks pass.
    		  arrays = new JSONArray();
    		  //如果常用功能开启
    		  if(isHasFunctionState(OnlineUpdateCycleConfig.WEB_MENU_COMMON_STATE,showflag)) {
                  //添加关于支持
                  JSONObject webabout = getWebAbout(brand);   			  
                  if(webabout != null) {
                	  arrays.put(webabout);
                  }
                  //添加360帮助支持
                  JSONObject web360helpabout = getWebHelp(brand);   			  
                  if(web360helpabout != null) {
                	  arrays.put(web360helpabout);
                  }
	            }
			    if(isHasFunctionState(OnlineUpdateCycleConfig.WM_FLASH_STATE,showflag)) {
				    //添加刷新
	                JSONObject webflash = getWmFlash(brand);   			  
	                if(webflash != null) {
	                   arrays.put(webflash);
	                }
			  }
    	}catch (Throwable t) {
            logError("examplevendor",
                    "OnlineUpdateCycleConfig getSuportMenuDataById："+t.getMessage(), t);
			// Any failure, including a null showflag failing to unbox in the checks above, is
			// logged and yields null rather than a partly filled array.
			arrays = null;
		}
    	return arrays;
    }
    
    private  JSONObject getWebHelp(String brand) {
    	if("360OS".equals(brand)) {
    	}
        return null;
    }
    
    private  JSONObject getWebAbout(String brand) {
    	// Built on the first call and kept in the instance field, so later calls return the same
    	// object whatever the brand. action_data holds the encoded text of a nested object whose
    	// only key is type, set to WEB_ABOUT.
    	if(mWebAbout == null) {
    		try {
    			mWebAbout = new JSONObject();
    			JSONObject webaction = new JSONObject();
    			webaction.put("type", "WEB_ABOUT");
    			mWebAbout.put("type", "WEB_ABOUT");
    			mWebAbout.put("name","网页说明");
    			mWebAbout.put("action_data", ParseUtilCommon.encode(webaction.toString()));
    		} catch (Exception e) {
			}
    		
    	}
    	return mWebAbout;
    }
    private JSONArray getWeiXinInfo() {
		// Builds one object with the appid, mch_id and key constants and wraps it in a
		// single-element array. On failure it logs and returns null.
		JSONArray arrays = null;;
		try {
			 arrays = new JSONArray();    
			 JSONObject json = new JSONObject();
	         json.put("appid",APP_ID);
	         json.put("mch_id", MCH_ID);
	         json.put("key",APP_KEY);
	         arrays.put(json);
		}catch (Throwable t) {
            logError("examplevendor",
                    "OnlineUpdateCycleConfig getConfigByType："+t.getMessage(), t);
			arrays = null;
		}
		return arrays;
    }
    private  JSONObject getWmFlash(String brand) {
    	// Cached per instance like the about entry, but it is keyed by web_menu_type rather than
    	// type. Its action_data encodes an empty JSON object, "{}".
    	if(mWmFlash == null) {
    		try {
    			mWmFlash = new JSONObject();
    			JSONObject webaction = new JSONObject();
    		    mWmFlash.put("web_menu_type", "WM_RELOAD");
    			mWmFlash.put("name","刷新");
    			mWmFlash.put("action_data", ParseUtilCommon.encode(webaction.toString()));
    		} catch (Exception e) {
			}
    		
    	}
    	return mWmFlash;
    }
    /**
     * True only when every bit of state is set in showFunctionState. For state 4 and flags 6
     * (binary 110), 6&4 is 4, so it is true. For flags 3, 3&4 is 0, so it is false. A state of 0
     * is true for any flags.
     */
    public static boolean isHasFunctionState(int state, int showFunctionState) {
      boolean bo_state = ((showFunctionState & state) == state);
      return bo_state;
    }
	@Override
	public boolean geOnOffByType(Integer type, String brand) {
		boolean opon_off = false;
		// A null or empty brand leaves the answer false. Otherwise type is unboxed by the switch
		// or the comparison, so it must not be null. SMARTISAN is on only for type 3, and every
		// other brand, listed or not, only for type 2. For example, (2, "ONE+") gives true and (3,
		// "ONE+") gives false.
		if(!TextUtils.isEmpty(brand)) {
		  if("CNSAMSUNG".equals(brand)) {//三星开关
			   switch (type) {
			    	case 2:
			    		opon_off = true;
			    		break;
			    }			
		    }else if("ONE+".equals(brand)) {//一加开关
		    	switch (type) {
		    	    case 2:
		    		    opon_off = true;
			    	break;
			    }
		    }else if("IUNI".equals(brand)) {//IUNI开关
		    	switch (type) {
		    	   case 2:
			    	opon_off = true;
			    	break;
			    }
		    } else if("SMARTISAN".equals(brand)) {//SMARTISAN开关
			    switch (type) {
			 	     case 3: 
			 	         opon_off = true;
				         break;
		       }
		    } else if("360OS".equals(brand)) {//360开关
			    switch (type) {
			 	     case 2: 
			 	    	opon_off = true;
				         break;
		       }
		    }  else {
		    	if(type==2) {
		    		opon_off = true;
		    	}
		    }
		}
		return opon_off;
	}
	@Override
	public JSONArray getConfigByType(Integer type, String brand,
			String brand_os_version, String sdkversion,Integer showflag) {
		JSONArray arrays=null;
		// A null or empty brand returns null without looking at type. Otherwise type 2 builds the
		// menu array, type 3 builds the appid array, and any other value leaves null. The switch
		// unboxes type, so it must be non-null whenever brand is non-empty.
		if(!TextUtils.isEmpty(brand)) {
			switch (type) {
			    case 2:
			    	arrays = getSuportMenuDataById(showflag,brand);
				    break;
			    case 3:
			    	arrays  = getWeiXinInfo();
				    break;
			}
		}
		return arrays;
	}
    // 按更新类型返回更新周期，未知类型返回传入的默认值
    public long getUpdateCycle(int updateCycleType, long defaultUpdateCycle) {
        // Unlisted types, for example 99, return defaultUpdateCycle unchanged. Type 6 gives
        // JAR_UPDATE_CYCLE, which is 10*60,000 = 600,000 ms. Type 0 gives the 90-day
        // DELETE_INVALID_NET_QUERY_NUM_CYCLE of 7,776,000,000 ms.
        long updateCycle = defaultUpdateCycle;

        switch (updateCycleType) {
            case 40:
        		updateCycle = CENTER_NUM_LOCATION_INFO_CHECK_CYCLE;
        		break;
            case 0:
        		updateCycle = DELETE_INVALID_NET_QUERY_NUM_CYCLE;
        		break;
            case 37:
            	updateCycle = HISTORY_SHARD_DELETE_CYCLE;
            	break;
            case 36:
            	updateCycle = TRAIN_DATA_QUERY_CYCLE;
            	break;
            case 24:
            	updateCycle = TRAIN_DATA_VALID_CYCLE;
            	break;
            case 35:
            	updateCycle = TRAIN_DATA_CYCLE;
            	break;
            case 16:
            	updateCycle = RELOAD_ICCID_LOCATE_CYCLE;
            	break;
            case 34:
            	updateCycle = SIGN_QUERY_CYCLE;
            	break;
            case 28:
            	updateCycle = URL_VAILD_CYCLE_CYCLE;
            	break;
            case 6:
                updateCycle = JAR_UPDATE_CYCLE;
                break;
            case 10:
                updateCycle = SCENE_CONFIG_UPDATE_CYCLE;
                break;
            case 11:
                updateCycle = SCENE_RULE_UPDATE_CYCLE;
                break;
            case 3:
                updateCycle = PUBLIC_NUM_INFO_UPDATE_CYCLE;
                break;
            case 18:
            	updateCycle = LAST_LOAD_TIME_ADD;
            	break;
            case 5:
                updateCycle = JAR_FILE_UPDATE_CYCLE;
                break;
            case 21:
                updateCycle = QUERY_PUB_INFO_CYCLE;
                break;
            case 8:
                updateCycle = FIND_MENU_LIST_CYCLE;
                break;
            case 41:
            	updateCycle   =  NET_ERROR_REQUERY_PUBINFO_CYCLE;
            	break;
            case 4:
            	updateCycle  =  REQUERY_ICCID_INFO_CYCLE;
            	break;
            case 9:
                updateCycle = LOGO_RESOURSE_UPDATE_CYCLE;
                break;
            case 1:
                updateCycle = BATCH_PUBLIC_NUM_INFO_UPDATE_CYCLE;
                break;
            case 2:
                updateCycle = EXIST_PUBLIC_NUM_INFO_UPDATE_CYCLE;
                break;
            case 22:
                updateCycle = REPARSE_CYCLE;
                break;
            case 14:
                updateCycle = PARSE_FAIL_REPARSE_CYCLE;
                break;
            case 13:
                // Type 13 waits 60 days, while type 12 just below uses the 14-day
                // FIRST_POST_ICCID_SCENE_COUNT.
                updateCycle = POST_ICCID_SCENE_COUNT;
                break;
            case 12:
                updateCycle = FIRST_POST_ICCID_SCENE_COUNT;
                break;
            case 17:
                // Type 17 uses the private HOUR constant directly, 3,600,000 ms. This equals
                // REDOWNLOAD_RESOURSE_CYCLE, which type 20 returns.
                updateCycle = HOUR;
                break;            
            case 20:
                updateCycle =REDOWNLOAD_RESOURSE_CYCLE;
                break;   
            case 19:
                updateCycle =REDOWNLOAD_LOGO_INTERVAL;
                break;
            case 15:
                updateCycle =REPARSE_BUBBLE_CYCLE;
                break;
            case 23:
            	updateCycle =REPARSE_SIMPLE_CYCLE;
            	break;
            case 7:
                updateCycle =CHECK_INIT_CYCLE;
                break;
            case 33:
            	updateCycle =UPDATE_LAST_PARSE_TIME_CYCLE;
            	break;
            default:
                break;
        }

        // Returns either the mapped constant or the caller's default. No arithmetic is done on the
        // chosen value.
        return updateCycle;
    }


}
