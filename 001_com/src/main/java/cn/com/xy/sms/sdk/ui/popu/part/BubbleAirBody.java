/*
 * Fills a flight-ticket bubble from a BusinessSmsMessage: initUi looks up the views, so it must
 * run before setContent, which writes departure, arrival, flight number and themed colors, then
 * sets the body background and logo. When the message has no arrival time, arrival fields are
 * filled at once from FlightDataUtil's interface data and a query is started whose callback
 * repeats that fill on the UI thread. The current message lives in mMessage, which the query
 * callback checks results against, and the flight number is shared through
 * mBasePopupView.groupValue.
 */
package cn.com.xy.sms.sdk.ui.popu.part;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.util.BottomButtonUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ContentUtil;
import cn.com.xy.sms.sdk.ui.popu.util.FlightDataUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ThemeUtil;
import cn.com.xy.sms.sdk.ui.popu.util.TravelDataUtil;
import cn.com.xy.sms.sdk.ui.popu.util.ViewManger;
import cn.com.xy.sms.sdk.util.StringUtils;
import cn.com.xy.sms.util.SdkCallBack;

public class BubbleAirBody extends UIPart {
    private TextView mTvFightNum = null;
    private TextView mTvFightNumTitle = null;
    private TextView mDepartCityTextView = null;
    private TextView mDepartDateTextView = null;
    private TextView mDepartTimeTextView = null;

    private TextView mArriveCityTextView = null;
    private TextView mArriveDateTextView = null;
    private TextView mArriveTimeTextView = null;

    private ImageView mBodyLogo = null;
    /**
     * Shared singleton used both to format departure and arrival text and to run and read the
     * flight query.
     */
    protected final FlightDataUtil mFlightDataUtil = FlightDataUtil.getInstance();

    public BubbleAirBody(Activity context, BusinessSmsMessage message, XyCallBack xyCallBack,
                         int layoutId, ViewGroup contentView, int id) {
        super(context, message, xyCallBack, layoutId, contentView, id);
    }

    @Override
    public void initUi() {
        mTvFightNum = (TextView) mView.findViewById(R.id.duoqu_tv_fight_num);
        mTvFightNumTitle = (TextView) mView.findViewById(R.id.duoqu_tv_fight_num_title);
        mDepartCityTextView = (TextView) mView.findViewById(R.id.duoqu_tv_depart_city);
        mDepartDateTextView = (TextView) mView.findViewById(R.id.duoqu_tv_depart_date);
        mDepartTimeTextView = (TextView) mView.findViewById(R.id.duoqu_tv_depart_time);
        mArriveCityTextView = (TextView) mView.findViewById(R.id.duoqu_tv_arrive_city);
        mArriveDateTextView = (TextView) mView.findViewById(R.id.duoqu_tv_arrive_date);
        mArriveTimeTextView = (TextView) mView.findViewById(R.id.duoqu_tv_arrive_time);
        mBodyLogo = (ImageView) mView.findViewById(R.id.duoqu_air_body_logo);
    }

    @Override
    public void setContent(BusinessSmsMessage message, boolean recycle) throws Exception {
        // mMessage must be updated before binding: a pending flight query compares its result with
        // mMessage, so a recycled view drops results for the previous message.
        mMessage = message;
        bindAirTickeInfo(message);
    }

    private void bindAirTickeInfo(BusinessSmsMessage message) {
        try {
            // Texts go first because setTextAndColor stores the flight number in
            // mBasePopupView.groupValue, which the hasBtn check below reads.
            setTextAndColor(message);

            String bodyColor = (String) mMessage.getValue("v_by_bg");
            String logoImageName = message.getImgNameByKey("v_by_icon");
            // An expired message swaps both background color and logo for their expire variants.
            if (ViewManger.isDeadline(message)) {
                bodyColor = (String) mMessage.getValue("v_by_bg_expire");
                logoImageName = message.getImgNameByKey("v_by_icon_expire");
            }

            if (StringUtils.isNull(bodyColor)) {
                // A missing color becomes "-1" before it reaches ThemeUtil.
                bodyColor = "-1";
            }
            // Without bottom buttons the duoqu_bottom_bg drawable is also passed along with the
            // color.
            if (BottomButtonUtil.hasBtn(mContext, message, mBasePopupView.groupValue)) {
                ThemeUtil.setViewBg(mContext, mView, bodyColor, ThemeUtil.THEME_DETAULT_BG_COLOR);
            } else {
                ThemeUtil.setViewBg(mContext, mView, bodyColor, R.drawable.duoqu_bottom_bg, -1, ThemeUtil.THEME_DETAULT_BG_COLOR);
            }

            ThemeUtil.setViewBg(mContext, mBodyLogo, logoImageName, R.drawable.duoqu_plane_logo);
        } catch (Exception e) {
            // A failure here leaves whatever texts and backgrounds were already applied.
            e.printStackTrace();
        }
    }

    private void setTextAndColor(BusinessSmsMessage message) {
        // A null message leaves every view and groupValue unchanged.
        if (message != null) {
            String groupStr = (String) message.getValue("m_flightnum_arr");
            ContentUtil.setText(mTvFightNum, groupStr, ContentUtil.NO_DATA);

            // Both city lines are built with getDepartString from a city and an airport value,
            // falling back to an empty string.
            ContentUtil.setText(mDepartCityTextView,
                    mFlightDataUtil.getDepartString((String) message.getValue("m_from_city_arr"),
                            (String) message.getValue("m_from_airport_arr")), "");
            ContentUtil.setText(mArriveCityTextView,
                    mFlightDataUtil.getDepartString((String) message.getValue("m_to_city_arr"),
                            (String) message.getValue("m_to_airport_arr")), "");


            ContentUtil.setText(mDepartDateTextView, (String) message.getValue("m_departuredate_arr"), "");
            ContentUtil.setText(mArriveDateTextView, (String) message.getValue("m_arrivaldate_arr"), "");

            String departTime = (String) message.getValue("m_departuretime_arr");
            ContentUtil.setText(mDepartTimeTextView, departTime,
                    ContentUtil.NO_DEPART_TIME_DATA);
            // The time shows at 20 dip while the placeholder is used and at 28 dip with a real
            // time; the arrival time below follows the same rule.
            if (StringUtils.isNull(departTime)) {
                mDepartTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else {
                mDepartTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            }

            String r_m_arrivaltime_arr = (String) message.getValue("m_arrivaltime_arr");
            ContentUtil.setText(mArriveTimeTextView, r_m_arrivaltime_arr, ContentUtil.NO_ARRIVE_TIME_DATA);
            if (StringUtils.isNull(r_m_arrivaltime_arr)) {
                mArriveTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                // A missing arrival time is first filled synchronously from whatever the interface
                // data gives now, then again after the async query answers.
                flyDataCompletion(message);
                queryFlyDataAsy(message);
            } else {
                mArriveTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            }

            ThemeUtil.setTextColor(mContext, mDepartDateTextView,
                    (String) message.getValue("v_by_text_fir_l_color"), ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            ThemeUtil.setTextColor(mContext, mArriveDateTextView,
                    (String) message.getValue("v_by_text_fir_r_color"), ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            ThemeUtil.setTextColor(mContext, mDepartTimeTextView,
                    (String) message.getValue("v_by_text_sec_l_color"), ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            ThemeUtil.setTextColor(mContext, mArriveTimeTextView,
                    (String) message.getValue("v_by_text_sec_r_color"), ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            ThemeUtil.setTextColor(mContext, mDepartCityTextView,
                    (String) message.getValue("v_by_text_thr_l_color"), ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            ThemeUtil.setTextColor(mContext, mArriveCityTextView,
                    (String) message.getValue("v_by_text_thr_r_color"), ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            ThemeUtil.setTextColor(mContext, mTvFightNum,
                    (String) message.getValue("v_by_text_5th_color"), ThemeUtil.THEME_DEFAULT_TEXT_COLOR);

            String textColor = (String) message.getValue("v_by_text_4th_color");
            // Only the flight number title color has an expire variant.
            if (ViewManger.isDeadline(message)) {
                textColor = (String) message.getValue("v_by_text_4th_color_expire");
            }
            ThemeUtil.setTextColor(mContext, mTvFightNumTitle, textColor,
                    ThemeUtil.THEME_DEFAULT_TEXT_COLOR);
            // Stored last, after all texts and colors, for the button check in bindAirTickeInfo.
            mBasePopupView.groupValue = groupStr;
        }
    }

    /**
     * 异步查询飞行信息数据
     *
     * @param message
     */
    protected void queryFlyDataAsy(final BusinessSmsMessage message) {
        // No query is started when bubbleDataIsNull reports the message as empty;
        // flyDataCompletion makes the same check.
        if (!ContentUtil.bubbleDataIsNull(message)) {
            mFlightDataUtil.queryFlyData(message, new SdkCallBack() {
                @Override
                public void execute(Object... p) {
                    if (isInvalidResult(p)) {
                        return;
                    }
                    // Drops a result for a different message, for example when the view has been
                    // rebound while the query ran.
                    if (!mFlightDataUtil.dataBelongCurrentMsg(mMessage, p)) {
                        return;
                    }
                    // Views are only touched on the UI thread and only while the activity is not
                    // finishing.
                    if (mContext != null && !mContext.isFinishing()) {
                        try {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Uses the captured message, which the check above has matched
                                    // against mMessage.
                                    flyDataCompletion(message);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private boolean isInvalidResult(Object... p) {
                    // True for a null or empty argument array or a null first element.
                    return p == null || p.length < 1 || p[0] == null;
                }
            });
        }
    }

    /**
     * 更新飞行信息
     *
     * @param message
     */
    protected void flyDataCompletion(BusinessSmsMessage message) {
        // Each arrival field is written only when TravelDataUtil.hasValue, given that field's
        // placeholder, returns false; the method runs both at bind time and after the query.
        if (!ContentUtil.bubbleDataIsNull(message)) {// 尝试接口查询
            // 到达城市
            if (!TravelDataUtil.hasValue(mArriveCityTextView, ContentUtil.NO_DATA_EN)) {
                ContentUtil.setText(mArriveCityTextView,
                        this.mFlightDataUtil.getInterfaceFlightArriveCity(message), "");
            }

            // 到达日期
            if (!TravelDataUtil.hasValue(mArriveDateTextView, ContentUtil.NO_DATA_EN)) {
                ContentUtil.setText(mArriveDateTextView,
                        this.mFlightDataUtil.getInterfaceFlightArriveDate(message), "");
            }
            // 到达时间（完整查询接口的，需要获取数据）
            if (!TravelDataUtil.hasValue(mArriveTimeTextView, ContentUtil.NO_ARRIVE_TIME_DATA)) {
                String arriveTime = this.mFlightDataUtil
                        .getInterfaceFlightArriveTime(message);
                // An empty interface time keeps the placeholder and its 20 dip size; a real time
                // gets the 28 dip size used for times from the message.
                if (!StringUtils.isNull(arriveTime)) {
                    mArriveTimeTextView.setText(arriveTime);
                    mArriveTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                }
            }
        }
    }
}
