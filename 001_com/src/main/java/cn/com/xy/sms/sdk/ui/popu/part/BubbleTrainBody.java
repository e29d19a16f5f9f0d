/*
 * Binds a train-ticket bubble: it fills the train number, cities, times and seat views from the
 * message's values and themes them by whether the message is past its deadline. It also finds a
 * station list, either cached in the bubble JSON or fetched once through
 * ParseManager.queryTrainInfo, and uses it to fill in missing times. Tapping the arrival city or
 * its icon opens a dialog of the stations between departure and arrival. The chosen station is
 * written back into bubbleJsonObj as db_train_arrive_city/time, so later binds keep it. initUi
 * must run before setContent, because every binding step writes to the view fields it looks up.
 */
package cn.com.xy.sms.sdk.ui.popu.part;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.constant.Constant;
import cn.com.xy.sms.sdk.net.NetUtil;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.util.BottomButtonUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ContentUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ThemeUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ViewManger;
import cn.com.xy.sms.sdk.ui.popu.util.ViewUtil;
import cn.com.xy.sms.sdk.ui.popu.widget.OnSurelistener;
import cn.com.xy.sms.sdk.ui.popu.widget.PlaceListDialog;
import cn.com.xy.sms.sdk.util.JsonUtil;
import cn.com.xy.sms.sdk.util.StringUtils;
import cn.com.xy.sms.util.ParseManager;
import cn.com.xy.sms.util.SdkCallBack;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 火车布局
 */

@SuppressLint("ResourceAsColor")
public class BubbleTrainBody extends UIPart{
    private TextView mDepartCity;
    private ImageView mSelectTrainPlace;
    private TextView mDepartDateTime;	
    private TextView mArriveDateTime;
    private TextView mTrainNumber;
    private TextView mArriveCity;	
    private TextView mSeatInfo;
    private TextView mArriveString;
    private TextView mDepartString;
    private RelativeLayout mTrainBody;
    /**
     * Bound to the looper of the thread that constructs this part, so setQueryDate can hand
     * station results from the query callback back to that thread before touching views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Static, so it is shared by every train bubble: it is set when a station dialog is shown and
     * cleared only by osl, and while it is true any tap on an arrival city does nothing.
     */
    private static boolean mIsPopupStationInfoList= false;
    /**
     * Resolved once when the class loads; its "{0}" placeholder is replaced with the train number
     * when a toast is shown.
     */
    private static final String NO_TRAIN_INFO = ContentUtil.getResourceString(Constant.getContext(), R.string.duoqu_no_train_info);
    public BubbleTrainBody(Activity context, BusinessSmsMessage smsMessage,
            XyCallBack callBack, int layoutId, ViewGroup parentView, int partId) {
        super(context, smsMessage, callBack, layoutId, parentView, partId);
    }

    /**
     * Looks up every view this part writes to; setContent and the click handlers assume these
     * lookups already ran.
     */
    @Override
    public void initUi() throws Exception {
        mDepartCity = (TextView) mView.findViewById(R.id.duoqu_train_depart_city);
        mDepartDateTime = (TextView) mView.findViewById(R.id.duoqu_train_depart_date_time);	
        mArriveDateTime = (TextView) mView.findViewById(R.id.duoqu_train_arrive_date_time);
        mTrainNumber = (TextView) mView.findViewById(R.id.duoqu_base_train_number);
        mSeatInfo = (TextView) mView.findViewById(R.id.duoqu_train_seat_info);
        mArriveCity = (TextView) mView.findViewById(R.id.duoqu_train_arrive_city);
        mSelectTrainPlace = (ImageView) mView.findViewById(R.id.duoqu_train_select_arrive);
        mDepartString = (TextView) mView.findViewById(R.id.duoqu_train_depart_string);
        mArriveString = (TextView) mView.findViewById(R.id.duoqu_train_arrive_string);
        mTrainBody=(RelativeLayout)mView.findViewById(R.id.duoqu_base_train_body);
    }

    /**
     * mMessage is stored first because trainInfoCompletion, setQueryDate and the click listener
     * read mMessage rather than the parameter. Binding runs before setStyle, so setStyle sees the
     * groupValue that bindTrainTickeInfo assigns.
     */
    @Override
    public void setContent(BusinessSmsMessage smsMessage, boolean isPopupShow) throws Exception {
        this.mMessage = smsMessage;
        bindTrainTickeInfo(smsMessage);
        setStyle(smsMessage, isPopupShow);
    }

    /**
     * The left-hand texts always use the normal color keys; only the icon, right-hand texts and
     * seat info switch to the "_expire" keys once the message is past its deadline.
     */
    private void setStyle(BusinessSmsMessage smsMessage, boolean isPopupShow){
        boolean isDeadline = ViewManger.isDeadline(smsMessage);
        String textFirColor = (String) smsMessage.getValue("v_by_text_fir_color");
        ThemeUtil.setTextColor(mContext, mTrainNumber, textFirColor, R.color.duoqu_theme_color_4010);
        String textSecLeftColor = (String) smsMessage.getValue("v_by_text_sec_l_color");
        ThemeUtil.setTextColor(mContext, mDepartCity, textSecLeftColor, R.color.duoqu_theme_color_4010);
        String textThrLeftColor = (String) smsMessage.getValue("v_by_text_thr_l_color");
        ThemeUtil.setTextColor(mContext, mDepartDateTime, textThrLeftColor, R.color.duoqu_theme_color_4010);

        ThemeUtil.setTextColor(mContext, mArriveDateTime, textThrLeftColor, R.color.duoqu_theme_color_4010);

        if (isDeadline) {
            String icon_deadline = (String) smsMessage.getValue("v_by_icon_2");
            ViewManger.setImageSrc(mContext, mSelectTrainPlace, icon_deadline, R.drawable.duoqu_air_more_deadline);
            String textSecRightColor_deadline = (String) smsMessage.getValue("v_by_text_sec_r_color_expire");
            ThemeUtil.setTextColor(mContext, mArriveCity, textSecRightColor_deadline, R.color.duoqu_theme_color_2010);
            String textThrRightColor = (String) smsMessage.getValue("v_by_text_thr_r_color_expire");
            ThemeUtil.setTextColor(mContext, mDepartString, textThrRightColor, R.color.duoqu_theme_color_2010);
            ThemeUtil.setTextColor(mContext, mArriveString, textThrRightColor, R.color.duoqu_theme_color_2010);

            String text4thColor = (String) smsMessage.getValue("v_by_text_4th_color_expire");
            ThemeUtil.setTextColor(mContext, mSeatInfo, text4thColor, R.color.duoqu_theme_color_2010);
        }else{
            String icon = (String) smsMessage.getValue("v_by_icon_1");
            ViewManger.setImageSrc(mContext, mSelectTrainPlace, icon, R.drawable.duoqu_air_more);
            String textSecRightColor = (String) smsMessage.getValue("v_by_text_sec_r_color");
            ThemeUtil.setTextColor(mContext, mArriveCity, textSecRightColor, R.color.duoqu_theme_color_2010);
            String textThrRightColor = (String) smsMessage.getValue("v_by_text_thr_r_color");
            ThemeUtil.setTextColor(mContext, mDepartString, textThrRightColor, R.color.duoqu_theme_color_2010);
            ThemeUtil.setTextColor(mContext, mArriveString, textThrRightColor, R.color.duoqu_theme_color_2010);

            String text4thColor = (String) smsMessage.getValue("v_by_text_4th_color");
            ThemeUtil.setTextColor(mContext, mSeatInfo, text4thColor, R.color.duoqu_theme_color_2010);
        }

        // Past the deadline the expire background is used even when it is empty, with no fallback;
        // otherwise an empty value is replaced by "-1" before being handed to ThemeUtil.
        String v_by_bg = (String)smsMessage.getValue("v_by_bg");
        if(ViewManger.isDeadline(smsMessage)){
            v_by_bg = (String)smsMessage.getValue("v_by_bg_expire");
        }else if (StringUtils.isNull(v_by_bg)) {
            v_by_bg = "-1";
        }
        int defBgId = R.color.duoqu_theme_color_1010;
        if(ViewManger.isDeadline(smsMessage)){
            defBgId = R.color.duoqu_theme_color_5010;
        }
        // groupValue here is the train number that bindTrainTickeInfo just stored. When there are
        // no bottom buttons, the overload that also takes duoqu_bottom_bg is used.
        if(BottomButtonUtil.hasBtn(mContext,mMessage,mBasePopupView.groupValue)){
            ThemeUtil.setViewBg(mContext, mTrainBody, v_by_bg, defBgId);
        }else{
            ThemeUtil.setViewBg(mContext, mTrainBody, v_by_bg, R.drawable.duoqu_bottom_bg,-1,defBgId);
        }
    }

    /**
     * Order matters: plain values are set first, then setArrayCity overrides the arrival city and
     * time with any user-chosen station. Next the station list fills gaps, and a network query may
     * start. The train number becomes the popup's groupValue last.
     */
    private void bindTrainTickeInfo(BusinessSmsMessage smsMessage) {
        String trainnumber = (String)smsMessage.getValue("m_trainnumber");
        ContentUtil.setText(mTrainNumber, trainnumber, "");
        ContentUtil.setText(mDepartCity, (String) smsMessage.getValue("view_depart_city"), "");
        ContentUtil.setText(mArriveCity, (String) smsMessage.getValue("view_arrive_city"), "到达站");
        ContentUtil.setText(mSeatInfo, (String) smsMessage.getValue("view_seat_info"), "");

        String departDate = (String)smsMessage.getValue("view_depart_date");
        String departTime = (String)smsMessage.getValue("view_depart_time");

        // The joined string is never null and always holds the separating space; trim drops it
        // when one part is missing, e.g. date "3月5日" with no time gives "3月5日".
        String departDateTime = (StringUtils.isNull(departDate)? "" : departDate)+" "+(StringUtils.isNull(departTime)? "" : departTime);
        ContentUtil.setText(mDepartDateTime, departDateTime.trim(), "");

        String arriveDate = (String)smsMessage.getValue("view_arrive_date");
        String arriveTime = (String)smsMessage.getValue("view_arrive_time");
        String arriveDateTime = (StringUtils.isNull(arriveDate)? "" : arriveDate)+" "+(StringUtils.isNull(arriveTime)? "" : arriveTime);
        ContentUtil.setText(mArriveDateTime, StringUtils.isNull(arriveDateTime) ? ""  : "- "+arriveDateTime.trim(), "");
        setArriveStringShowMode(StringUtils.isNull(arriveDateTime));

        // Rewrites the arrival city and time just set above whenever db_train_* values exist, so a
        // station the user picked earlier wins over the parsed one.
        setArrayCity(smsMessage, (String) smsMessage.getValue("view_arrive_city"), arriveDateTime);
        JSONArray allStationInfoJSONArray = null;
        try {
            // A parsed array cached under station_list_obj is preferred. Otherwise the
            // station_list string is parsed once and cached under station_list_obj for later
            // binds. A parse or cast failure leaves the array null.
            allStationInfoJSONArray = (JSONArray) smsMessage.getValue("station_list_obj");
            if (allStationInfoJSONArray == null && smsMessage.getValue("station_list") != null) {
                allStationInfoJSONArray = new JSONArray((String)smsMessage.getValue("station_list"));
                if(allStationInfoJSONArray != null) {
                    smsMessage.bubbleJsonObj.put("station_list_obj", allStationInfoJSONArray);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch(ClassCastException e){
            e.printStackTrace();
        }
        // Runs even with a null array, so the click listener is still attached and can explain why
        // no stations are available.
        trainInfoCompletion(allStationInfoJSONArray);

        queryTrainDataArr(smsMessage);

        mBasePopupView.groupValue = trainnumber;

    }

    /**
     * Values stored from the station dialog take priority over the message's own arrival city and
     * time. The "到达站" default shows when neither source has a city.
     */
    private void setArrayCity(BusinessSmsMessage smsMessage, String arriveCity, String arriveDateTime) {
        String dbArriveCity = (String)smsMessage.getValue("db_train_arrive_city");
        String dbArriveDateTime = (String)smsMessage.getValue("db_train_arrive_time");
        if (StringUtils.isNull(dbArriveCity)) {
            ContentUtil.setText(mArriveCity, arriveCity, "到达站");
        } else {
            ContentUtil.setText(mArriveCity, dbArriveCity, "到达站");
        }

        if (StringUtils.isNull(dbArriveDateTime)) {
            ContentUtil.setText(mArriveDateTime, StringUtils.isNull(arriveDateTime) ? "" : "- " + arriveDateTime.trim(), "");
        } else {
            ContentUtil.setText(mArriveDateTime, "- " + dbArriveDateTime.trim(), "");
        }
        // The arrival label is hidden only when neither the message nor a stored selection has an
        // arrival time.
        setArriveStringShowMode(StringUtils.isNull(arriveDateTime) && StringUtils.isNull(dbArriveDateTime));
    }

    /**
     * true hides the arrival label; false shows it.
     */
    private void setArriveStringShowMode(boolean b) {
        if (b) {
            mArriveString.setVisibility(View.GONE);
        } else {
            mArriveString.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries only while no station_list is stored. It queries when the last try was not today or
     * ended offline, and the device has network or the last try was not offline. For example, a
     * missing QueryTime (optLong gives 0) with no networkState passes both tests. A last try
     * marked offNetwork with no network now fails the second test.
     */
    private void queryTrainData(final BusinessSmsMessage smsMessage, final String trainNum,
            final String departCity, final String arriveCity) {
        if (smsMessage != null
                && smsMessage.bubbleJsonObj != null
                && smsMessage.messageBody != null) {
            try {
                if (smsMessage.getValue("station_list") == null) {
                    long queryTime = smsMessage.bubbleJsonObj.optLong("QueryTime");
                    String networkState = (String) JsonUtil.getValueFromJsonObject(smsMessage.bubbleJsonObj, "networkState");
                    if((!DateUtils.isToday(queryTime) || "offNetwork".equalsIgnoreCase(networkState)) &&
                            (NetUtil.checkAccessNetWork()
                                    || !"offNetwork".equalsIgnoreCase(networkState))) {
                        // Stamped before the request, so rebinding the same message later today
                        // does not send a second query unless the callback resets it.
                        smsMessage.bubbleJsonObj.put("QueryTime", System.currentTimeMillis());
                        SdkCallBack xyCallBack = new SdkCallBack() {
                            @Override
                            public void execute(Object... obj) {
                                // Success is six results with a message id in obj[0] and a JSON
                                // object holding station_list in obj[1]. The pair [stations, id]
                                // goes under qStation_List for setQueryDate to apply.
                                if (obj != null && obj.length == 6
                                        && obj[0] != null && obj[1] != null) {
                                    try {
                                        String stationList = JsonUtil.getValueFromJsonObject(
                                                (JSONObject) obj[1], "station_list").toString();
                                        JSONArray queryMessage = new JSONArray();
                                        String smsId = obj[0].toString();
                                        queryMessage.put(stationList);
                                        queryMessage.put(smsId);
                                        smsMessage.putValue("qStation_List", queryMessage);
                                        setQueryDate(smsMessage);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // An offNetwork reply is recorded and QueryTime reset to
                                        // 0, so the next bind may retry once network returns; a
                                        // null first result also resets the time.
                                        if (obj != null && obj.length > 0
                                                && obj[0] != null && "offNetwork".equalsIgnoreCase(obj[0].toString())) {
                                            smsMessage.bubbleJsonObj.put("networkState", "offNetwork");
                                            smsMessage.bubbleJsonObj.put("QueryTime", 0);
                                        }
                                        if (obj != null && obj.length > 0 && obj[0] == null) {
                                            smsMessage.bubbleJsonObj.put("QueryTime", 0);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        };
                        // The extra map hands the query the sender number, title, message id, body
                        // and a string copy of the current bubble JSON.
                        String smsId = String.valueOf(smsMessage.getSmsId());
                        HashMap<String, Object> extend = new HashMap<String, Object>();
                        extend.put("phoneNumber", smsMessage.getValue("phoneNum"));
                        extend.put("titleNo", smsMessage.getTitleNo());
                        extend.put("msgId", smsId);
                        extend.put("bubbleJsonObj", smsMessage.bubbleJsonObj.toString());
                        extend.put("messageBody", smsMessage.getMessageBody());

                        // Putting null removes the key in org.json, clearing any earlier
                        // offNetwork mark before the new attempt.
                        smsMessage.bubbleJsonObj.put("networkState", null);
                        ParseManager.queryTrainInfo(smsId, trainNum, departCity, arriveCity, extend,
                                xyCallBack);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Strips every "次" from the train number, e.g. "G123次" becomes "G123", and turns missing
     * cities into empty strings before querying.
     */
    private void queryTrainDataArr(BusinessSmsMessage smsMessage) {

        String trainNum = (String) smsMessage.getValue("m_trainnumber");
        trainNum = StringUtils.isNull(trainNum) ? "" : trainNum.replaceAll("次", "");

        String departCity = (String) smsMessage.getValue("view_depart_city");
        String arriveCity = (String) smsMessage.getValue("view_arrive_city");
        departCity = StringUtils.isNull(departCity) ? "" : departCity;
        arriveCity = StringUtils.isNull(arriveCity) ? "" : arriveCity;
        queryTrainData(smsMessage, trainNum, departCity, arriveCity);

        // Called right after the query starts, so a result already stored under qStation_List by
        // an earlier callback is applied straight away.
        setQueryDate(smsMessage);
    }

    /**
     * Copies a stored query result into station_list, which stops further queries in
     * queryTrainData, and parses its first element into station_list_obj. The views are updated
     * only when the result's id in the second element matches the message currently bound to this
     * part. All exceptions are swallowed, leaving the views as they are.
     */
    private void setQueryDate(BusinessSmsMessage smsMessage) {
        try {
            String viewContentKey = "qStation_List";
            JSONArray stationList = (JSONArray) smsMessage.getValue(viewContentKey);
            if (stationList != null) {
                smsMessage.bubbleJsonObj.put("station_list", stationList);
                final JSONArray allStationInfoJsonArray = new JSONArray(stationList.getString(0));
                if (allStationInfoJsonArray != null) {
                    smsMessage.bubbleJsonObj.put("station_list_obj", allStationInfoJsonArray);
                }
                String thisSmsId = String.valueOf(mMessage.getSmsId());
                String smsId = stationList.getString(1);
                // Storing happens before this check, so a result for another message still updates
                // that message's JSON but not these views.
                if (StringUtils.isNull(thisSmsId)
                        || !smsId.equals(thisSmsId)) {
                    return;
                }

                // The callback may arrive off the UI thread, so the view updates are posted to
                // mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        trainInfoCompletion(allStationInfoJsonArray);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

	/**
	 * A null array only attaches the click listener. Otherwise, if view_depart_date is empty, the
	 * departure view is set from the "stt" of the station named like the departure city. If
	 * view_arrive_time is empty, the "spt" of the arrival-city station fills the arrival time and
	 * the loop returns.
	 */
	private void trainInfoCompletion(JSONArray allStationInfoJsonArray) { //车辆信息完善
		 if (allStationInfoJsonArray == null) {
			 bindPopupStationInfoList(allStationInfoJsonArray);
		 } else {
			 String departCity = null;
			 String departDatetime = null;
	         String arriveCity = null;
	         String arriveDatetime = null;
	         boolean needSetDepartDatetime;
	         try {
	            departCity = (String) mMessage.getValue("view_depart_city");
	            departDatetime = (String) mMessage.getValue("view_depart_date");
	            arriveCity = (String) mMessage.getValue("view_arrive_city");
	            arriveDatetime = (String) mMessage.getValue("view_arrive_time");
				bindPopupStationInfoList(allStationInfoJsonArray);

	            if (StringUtils.isNull(departDatetime)
	                    || departDatetime.equalsIgnoreCase("")) {
	                needSetDepartDatetime = true;
	            } else {
	                needSetDepartDatetime = false;
	            }
	            int len = allStationInfoJsonArray.length();
	            for (int i = 0; i < len; i++) {
	                String stationName = (String) JsonUtil
	                        .getValueFromJsonObject(
	                                allStationInfoJsonArray
	                                        .getJSONObject(i), "name");
	                if (needSetDepartDatetime
	                        && stationName.equalsIgnoreCase(departCity)) {
	            	String stationDepartTime = (String) JsonUtil
	                        .getValueFromJsonObject(
	                                allStationInfoJsonArray
	                                        .getJSONObject(i), "stt");
	                ContentUtil.setText(mDepartDateTime, stationDepartTime, "");
	                }
	                if (stationName.equalsIgnoreCase(arriveCity)
	                        && StringUtils.isNull(arriveDatetime)) {
	                	String stationArriveTime = (String) JsonUtil
		                        .getValueFromJsonObject(
		                                allStationInfoJsonArray
		                                        .getJSONObject(i), "spt");
		                ContentUtil.setText(mArriveDateTime, StringUtils.isNull(stationArriveTime) ? "" : "- " + stationArriveTime.trim(), "");
		                setArriveStringShowMode(StringUtils.isNull(stationArriveTime));
						// Leaves the loop at the first matching arrival station; the finally block
						// below still runs.
						return;
	                }                

	            }

	        } catch (JSONException e) {
					e.printStackTrace();
				} catch (ClassCastException e) {
					e.printStackTrace();
				} finally {
					// Runs on every path, including the return and caught exceptions, reapplying
					// any station the user stored so it overrides station-list times.
					arriveCity = (String)mMessage.getValue("db_train_arrive_city");
					String arriveTime = (String)mMessage.getValue("db_train_arrive_time");
					if(!StringUtils.isNull(arriveCity)) {
						ContentUtil.setText(mArriveCity, arriveCity, "到达站");
					}
					if(!StringUtils.isNull(arriveTime)) {
						// Removes every space, e.g. "3月5日 08:15" becomes "3月5日08:15". Inside this
						// branch the visibility argument is always false, so the label is shown.
						ContentUtil.setText(mArriveDateTime, "- " + arriveTime.replaceAll(" ", ""), "");
						setArriveStringShowMode(StringUtils.isNull(arriveTime));
					}
				}
		 }
	}
	
    /**
     * One listener is attached to both the arrival city text and the select icon, and only if the
     * city view exists. The array is captured per bind, so a later bind replaces the listener with
     * one holding newer data.
     */
    private void bindPopupStationInfoList(final JSONArray allStationInfoJsonArray) { //点开查看所有站点
        View.OnClickListener popupStationInfoListClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mIsPopupStationInfoList) {
                    String trainNum = (String)mMessage.getValue("m_trainnumber");
                    // With no station data, the toast asks for network when offline; otherwise it
                    // says no train info exists for this train number.
                    if (allStationInfoJsonArray == null) {
                        if(!NetUtil.checkAccessNetWork()) {
                            Toast.makeText(mContext, "站点选择需开启网络链接", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, NO_TRAIN_INFO.replace("{0}", trainNum),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String departCity = (String) mMessage.getValue("view_depart_city");
                        String arriveCity = (String) mMessage.getValue("view_arrive_city");
                        JSONArray mListJsonArray = null;
                        try {
                            // A JSON error while filtering ends the tap quietly with no dialog and
                            // no toast.
                            mListJsonArray = stationFilter(allStationInfoJsonArray,departCity,arriveCity);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The dialog's current destination is the arrival view's shown text, which
                        // may be a previously chosen station rather than view_arrive_city.
                        if (mListJsonArray != null && mListJsonArray.length() != 0) {
                            mIsPopupStationInfoList = true;
                            String sestinationName = arriveCity;
                            if (mArriveCity != null) {
                                sestinationName = mArriveCity.getText().toString();
                            }
                            PlaceListDialog dialog = new PlaceListDialog(osl,
                                    mListJsonArray, mContext, R.style.Theme_dialog,
                                    sestinationName);
                            Window win = dialog.getWindow();
                            // Insets the dialog window 49dp on the left and 28dp on the right;
                            // width -1 is WindowManager.LayoutParams.MATCH_PARENT.
                            int paddingRightDp = ViewUtil.dp2px(mContext, 28);
                            int paddingLeftDp = ViewUtil.dp2px(mContext, 49);
                            win.getDecorView().setPadding(paddingLeftDp, 0, paddingRightDp, 0);
                            WindowManager.LayoutParams lp = win.getAttributes();
                            lp.width = -1;
                            win.setAttributes(lp);
                            dialog.show();
                        } else {
                            Toast.makeText(mContext, NO_TRAIN_INFO.replace("{0}", trainNum),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
        if (mArriveCity != null) {
            mArriveCity.setOnClickListener(popupStationInfoListClickListener);
            mSelectTrainPlace.setOnClickListener(popupStationInfoListClickListener);
        }
    }
    
    /**
     * Returns the stations after the departure station up to and including the arrival station.
     * For example, names [A,B,C,D] with departure B and arrival D give [C,D]. If departure is not
     * found, or arrival comes before it, the result is empty. A null arrival name never matches,
     * so the list runs to the end.
     */
    private static JSONArray stationFilter(JSONArray allStationInfoJsonArray,String departName,String arriveName) throws JSONException {
        JSONArray listJsonArray = new JSONArray();
        boolean addStationInfo = false;
        int len = allStationInfoJsonArray.length();
        for (int i = 0; i < len; i++) {
            String stationName = (String) JsonUtil.getValueFromJsonObject(
                    allStationInfoJsonArray.getJSONObject(i), "name");
            if (addStationInfo) {
                listJsonArray.put(allStationInfoJsonArray.getJSONObject(i));
            }
            if (stationName.equalsIgnoreCase(departName)) {
                addStationInfo = true;
            }
            if (stationName.equalsIgnoreCase(arriveName)) {
                break;
            }
        }
        return listJsonArray;
        
    }
    
    /**
     * Called by the station dialog; it always clears the shared popup flag. With a station, it
     * shows the name and its "spt" time, hiding the label when there is no time. It then stores
     * both as db_train_arrive_city/time and pushes the message to updateMatchCacheManager, so
     * setArrayCity and trainInfoCompletion restore the choice on later binds.
     */
    OnSurelistener osl = new OnSurelistener() {
        @Override
        public void onClick(JSONObject jsonobject) {
            mIsPopupStationInfoList = false;
            if(jsonobject != null) {
                String stationName = (String) JsonUtil.getValueFromJsonObject(jsonobject, "name");
                String arriveTime = (String) JsonUtil.getValueFromJsonObject(jsonobject, "spt");
                if (!StringUtils.isNull(stationName)) {
                    ContentUtil.setText(mArriveCity, stationName, "到达站");
                }
                if (!StringUtils.isNull(arriveTime)) {
                    ContentUtil.setText(mArriveDateTime, "- " + arriveTime.trim(), "");
                }
                // When the chosen station has no time, the previous time text stays on screen but
                // its label is hidden.
                setArriveStringShowMode(StringUtils.isNull(arriveTime));
                if (mMessage != null && mMessage.bubbleJsonObj != null) {
                    try {
                        mMessage.bubbleJsonObj.put("db_train_arrive_city", stationName);
                        mMessage.bubbleJsonObj.put("db_train_arrive_time", arriveTime);
                        ParseManager.updateMatchCacheManager(mMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
            }
        }
    };
    
}
