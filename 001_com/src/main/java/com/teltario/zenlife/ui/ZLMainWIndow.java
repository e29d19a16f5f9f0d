/*
 * A home-screen panel that shows the clock, the next alarm, the current weather, the signed-in
 * user's avatar and up to three pending messages; it also turns daily forecasts into push
 * messages. After inflation, init finds the child views, wires the click handlers and binds each
 * area from stored state. After that, EventBus events refresh the panel, and each event's string
 * target chooses which area to rebind or which weather fetch to run. Weather goes from
 * WeatherFetcher into the database cache and back out through updateWeather, while messages go
 * through AppState's push-message list into bindMsgInfo. Attaching to a window registers an
 * EventBus subscriber, a settings observer and a broadcast receiver, and detaching undoes all
 * three.
 */
package com.teltario.zenlife.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.ZLController.PromptDialogClickListener;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.guide.GuideDeal;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.PushMsgModel;
import com.teltario.zenlife.models.ZLUserGuide;
import com.teltario.zenlife.models.weather.CurrentWeather;
import com.teltario.zenlife.models.weather.Forecast;
import com.teltario.zenlife.models.weather.ForecastWeather;
import com.teltario.zenlife.models.weather.WeatherInfo;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ModuleUrls;
import com.teltario.zenlife.utils.SystemUtils2;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.teltario.zenlife.utils.weather.WeatherFetcher;
import com.teltario.zenlife.utils.weather.WeatherListener;
import com.teltario.zenlife.video.util.VideoSubscribeNotifier;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.DateUtils2;
import will.utils.location.LocationManager2;

public class ZLMainWIndow extends FrameLayout {

	/**
	 * These are shared by all instances. mGetWeatherInfoFail is set by the scheduled morning and
	 * evening fetches and read by the retry event, so a retry only refetches after a failed
	 * attempt. mGetUserGuideInfoFial records how the last guide request ended.
	 */
	public static boolean mGetWeatherInfoFail = false, mGetUserGuideInfoFial = false;
	private TextView mAlarmTv;
	private ViewFlipper mMsgAreaVf;
	private LinearLayout mMsgLv;
	private TextView mNoMessageTV;
	private ImageView mHeadImg;
	private ImageButton mButtonOne, mButtonTwo;
	private MyTextClock mTimeClock, mWeek, mClock;
	private Context mContext;
	private Handler mHandler;
	private View mBtnOneGuideView, mBtnTwoGuideView, mUserCenterGuideView;

	/**
	 * Layout inflation calls this constructor. The Handler is bound to the constructing thread,
	 * and clearSmartCardMsg and onAttachedToWindow later post work to it.
	 */
	public ZLMainWIndow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mHandler = new Handler();
	}

	/**
	 * Inflates with no parent, so the caller must add the returned view itself. onFinishInflate
	 * runs during this inflation, so every area is already bound when the view is returned.
	 */
	public static ZLMainWIndow fromXml(Context context) {
		ZLMainWIndow view = (ZLMainWIndow) LayoutInflater.from(context).inflate(
				R.layout.zl_main_window_new, null);
		return view;
	}

	/**
	 * init runs here, not in the constructor, because the child views it looks up only exist once
	 * the layout has finished inflating.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	/**
	 * Every registration made here has a matching unregistration in onDetachedFromWindow. The
	 * receiver listens for screen-on and the two video-subscribe actions.
	 */
	@Override
	protected void onAttachedToWindow() {
		EventBus.getDefault().register(this);
		registerObserver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction("videoSubscribe_show_msg");
		filter.addAction("videoSubscribe_get_deal_msg");

		// The notifier's current-show flag is cleared before the receiver goes live, and a notify
		// check is posted for one second later.
		VideoSubscribeNotifier.setNotifyCurShow(false);
		mReceiver = new VideoSubscribeReceiver();
		mContext.registerReceiver(mReceiver, filter);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				VideoSubscribeNotifier.maybeNotify(true);
			}
		}, 1000);

		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Undoes the attach registrations and also cancels the weather alarms. unregisterReceiver
		// throws when the receiver was never registered, so this depends on onAttachedToWindow
		// having run first.
		EventBus.getDefault().unregister(this);
		unRegisterObserver();
		AppWidgetHelper.cancelWeatherAlarms(mContext);
		mContext.unregisterReceiver(mReceiver);
		super.onDetachedFromWindow();
	}

	/**
	 * Passes the same flag to all three clock views so they start or stop following time ticks
	 * together.
	 */
	public void setTimeTickRegister(boolean updateTime) {
		mTimeClock.setTimeTickRegister(updateTime);
		mWeek.setTimeTickRegister(updateTime);
		mClock.setTimeTickRegister(updateTime);
	}

	public void setTime() {
		mTimeClock.refresh();
		mWeek.refresh();
		mClock.refresh();
	}

	public void setTimeTickUnRegister() {
		mTimeClock.unregisterTimeTick();
		mWeek.unregisterTimeTick();
		mClock.unregisterTimeTick();
	}

	/**
	 * Called on the main thread for each posted Event, with the string target choosing the work. A
	 * weather refresh with request code 1 forces a remote fetch; any other code lets the cache be
	 * used.
	 */
	public void onEventMainThread(Event<Object> event) {
		String target = (String) event.getTarget();
		if ("com.teltario.zenlife.appwidget.refresh.userInfo".equals(target)) {
			bindUserInfo();
		} else if ("com.teltario.zenlife.appwidget.refresh.weatherInfo"
				.equals(target)) {
			bindWeatherInfo(event.getRequestCode() == 1);
		} else if ("com.teltario.zenlife.appwidget.refresh.alarmInfo".equals(target)) {
			bindAlarm();
		} else if ("com.teltario.zenlife.appwidget.location_done".equals(target)) {
			getWeatherInfo();
		} else if ("com.teltario.zenlife.appwidget.refresh.msgInfo".equals(target)) {
			bindMsgInfo();
		} else if ("com.teltario.zenlife.appwidget.clear.smartcard.msgInfo"
				.equals(target)) {
			clearSmartCardMsg();
		} else if ("com.teltario.zenlife.appwidget.weather_alarm_am".equals(target)) {
			// The morning alarm builds the message about today from a fresh fetch; the evening
			// alarm below builds the one about tomorrow.
			getWeatherInfoForInfoCneter(target);
			EventBus.getDefault().post(new Event<Object>(556));
		} else if ("com.teltario.zenlife.appwidget.weather_alarm_pm".equals(target)) {
			getWeatherInfoForInfoCneter(target);
		} else if ("com.teltario.zenlife.appwidget.weather_alarm_fail_retry".equals(target)) {
			// Refetches only if the last scheduled fetch failed. The current hour picks the
			// variant: 17:59 gives the morning one, and 18:00 gives the evening one.
			if (mGetWeatherInfoFail) {
				String realAction = null;
				if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) {
					realAction = "com.teltario.zenlife.appwidget.weather_alarm_am";
				} else {
					realAction = "com.teltario.zenlife.appwidget.weather_alarm_pm";
				}
				getWeatherInfoForInfoCneter(realAction);
			}
		} else if (event.getRequestCode() == 30) {
			// The launcher's guide was entered: run the guided button's own action.
			doWhenGuideAskEnter(target);
		}
	}

	/**
	 * Each guided control first offers its click to GuideDeal under its guide key, and the normal
	 * action runs only when GuideDeal returns false. The clock opens the calendar, while both the
	 * date and the alarm text open alarms.
	 */
	private void initTouchDeal() {
		mHeadImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean deal = GuideDeal.dealOnClick(mContext, "asus.usercenter");
				if (!deal) {
					dealHeadImgClick();
				}
			}
		});

		mButtonOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean deal = GuideDeal.dealOnClick(mContext, "asus.moneyplus");
				if (!deal) {
					dealBtnOneClick();
				}
			}
		});

		mButtonTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean deal = GuideDeal.dealOnClick(mContext,
						"asus.smsplus");
				if (!deal) {
					dealBtnTwoClick();
				}
			}
		});

		View timeClock = findViewById(R.id.timeClock);
		timeClock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemUtils2.openCalendar(mContext);
			}
		});

		View date = findViewById(R.id.date);
		date.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemUtils2.openAlarms(mContext);
			}
		});

		View weatherLayout = findViewById(R.id.weatherLayout);
		weatherLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ZLActivityManager.openWeather(mContext);
			}
		});

		View mAlarmTv = findViewById(R.id.alarmTv);
		mAlarmTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemUtils2.openAlarms(mContext);
			}
		});
	}

	/**
	 * Looks up the child views, then binds every area once from stored state.
	 * bindWeatherInfo(false) may also start a remote refresh when the cached weather is stale.
	 */
	private void init() {
		mMsgLv = (LinearLayout) findViewById(R.id.msgLv);
		mNoMessageTV = (TextView) findViewById(R.id.noMessageTV);
		mMsgAreaVf = (ViewFlipper) findViewById(R.id.msgAreaVf);
		mAlarmTv = (TextView) findViewById(R.id.alarmTv);
		mHeadImg = (ImageView) findViewById(R.id.headImg);
		mButtonOne = (ImageButton) findViewById(R.id.BtnOne);
		mButtonTwo = (ImageButton) findViewById(R.id.BtnTwo);
		mTimeClock = (MyTextClock) findViewById(R.id.timeClock);
		mWeek = (MyTextClock) findViewById(R.id.week);
		mClock = (MyTextClock) findViewById(R.id.clock);
		mBtnOneGuideView = findViewById(R.id.BtnOneGuideView);
		mBtnTwoGuideView = findViewById(R.id.BtnTwoGuideView);
		mUserCenterGuideView = findViewById(R.id.userCenterGuideView);

		initTouchDeal();
		bindUserInfo();
		bindWeatherInfo(false);
		bindMsgInfo();
		bindAlarm();
	}

	/**
	 * With no user, the default avatar and its circle overlay are shown. With a user, the overlay
	 * is hidden and the head bitmap is used only if it loaded and is not recycled; otherwise the
	 * previous image stays.
	 */
	private void bindUserInfo() {
		ImageView headImgCircleImg = (ImageView) findViewById(R.id.headImgCircleImg);
		if (AppState.getCurrentUser() == null) {
			mHeadImg.setImageResource(R.drawable.btn_personal_default);
			headImgCircleImg.setVisibility(View.VISIBLE);
		} else {
			headImgCircleImg.setVisibility(View.GONE);
			Bitmap bmp = CommonUtils.loadUserHeadBitmap(AppState
					.getCurrentUser());
			if (bmp != null && !bmp.isRecycled()) {
				mHeadImg.setImageBitmap(bmp);
			}
		}
	}

	/**
	 * A forced refresh skips the cache. Otherwise any cached weather is shown at once, and a
	 * refetch starts when the cache is missing, more than an hour old, or stamped later than now.
	 * Example: for weather cached at 10:00, at 11:05 the age is 65 minutes, so it refreshes; at
	 * 10:30 it does not.
	 */
	private void bindWeatherInfo(boolean isForce) {
		long curTime = System.currentTimeMillis();

		if (isForce) {
			refreshWeatherFromRemote();
		} else {
			Cache cache = ZenLifeDatabase.getCache("weatherInfo");
			Gson gson = new Gson();
			if (cache != null) {
				WeatherInfo weatherInfo = gson.fromJson(cache.content, WeatherInfo.class);
				updateWeather(weatherInfo);
				if (curTime - cache.time > DateUtils.HOUR_IN_MILLIS
						|| curTime < cache.time) {
					// 缓存超过一小时再刷新
					refreshWeatherFromRemote();
				}
			} else {
				refreshWeatherFromRemote();
			}
		}
	}

	/**
	 * Fetches weather for the scheduled morning or evening message. The action is passed through
	 * to dealWeatherInfo, and the success and error callbacks set the shared fail flag that the
	 * retry event checks.
	 */
	private void getWeatherInfoForInfoCneter(final String action) {
		Log.d("lxj", "weatherAlarm:start");
		WeatherFetcher.fetchLocation(new WeatherListener() {
			@Override
			public void onSuccess(WeatherInfo weatherInfo) {
				Log.e("lxj", "weatherAlarm:refresh");
				dealWeatherInfo(weatherInfo, action);
				mGetWeatherInfoFail = false;
			}

			@Override
			public void onError() {
				Log.e("lxj", "weatherAlarm:errorOccur");
				mGetWeatherInfoFail = true;
			}

			@Override
			public void onLoading() {
				System.out.println("weatherAlarm:showLoading");
			}

		});
	}

	/**
	 * Turns a forecast into at most one push message, of type 3. The code treats daily forecast
	 * index 0 as today and index 1 as tomorrow. The morning action compares today with yesterday's
	 * stored forecast, and any other action compares tomorrow with today. A message is added only
	 * if the builder ends up non-empty.
	 */
	private void dealWeatherInfo(WeatherInfo weatherInfo, String action) {
		Log.e("lxj", "dealWeatherInfo action:" + action);
		ForecastWeather forecastWeather = weatherInfo.getForecastWeather();
		if (forecastWeather != null) {
			boolean am = "com.teltario.zenlife.appwidget.weather_alarm_am"
					.equals(action);
			List<Forecast> forecasts = forecastWeather.getDailyForecasts();
			if (forecasts != null) {
				Forecast todayForecast = null, todayYesterdayForecast = null, tomorrowForecast = null;
				StringBuilder strb = new StringBuilder();
				String detailContent = null;
				if (forecasts.size() > 0) {
					todayForecast = forecasts.get(0);
				}
				if (forecasts.size() > 1) {
					tomorrowForecast = forecasts.get(1);
				}
				if (am && todayForecast != null) {
					// 早上存一份今天的天气
					todayYesterdayForecast = null;
					// The stored value starts with an eight-character yyyyMMdd date, followed by
					// the forecast JSON. It is used only when that date is yesterday, so after a
					// missed morning there is nothing to compare against.
					String data = ZenlifePrefs.getInstance().getWeatherInfo();
					if (data != null) {
						String date = data.substring(0,
								"yyyyMMdd".length());
						if (date.equals(DateUtils2.formatOffsetDateWithPattern(
								-1, "yyyyMMdd"))) {
							// 取出昨天存储的天气
							todayYesterdayForecast = new Gson().fromJson(data.substring("yyyyMMdd".length()), Forecast.class);
						}
					}
					// Today's forecast is stored after the old value has been read, so the next
					// morning's run can compare against it.
					ZenlifePrefs.getInstance().setWeatherInfo(new Gson().toJson(todayForecast), DateUtils2.formatNow("yyyyMMdd"));
					if (todayForecast.getDay().isBadWeather()) {
						strb.append("今日");
						strb.append(todayForecast.getDay().ShortPhrase);
					}
					if (todayYesterdayForecast != null) {
						int todayTemp = todayForecast.getTemperature()
								.getMaximum().getIntValue();
						int yestodayTemp = todayYesterdayForecast
								.getTemperature().getMaximum().getIntValue();
						int diff = todayTemp - yestodayTemp;
						// A cooling warning needs a maximum below 10 and a fall of more than five
						// degrees. Yesterday 12 and today 5 give a diff of -7, so the warning is
						// added; yesterday 9 and today 5 give -4, so it is not. When a bad-weather
						// phrase is already present, the warning is joined to it with a space;
						// otherwise it gets the day prefix.
						if (todayTemp < 10 && diff < -5) {
							if (strb.length() > 0) {
								strb.append(" ");
							} else {
								strb.append("今日");
							}
							strb.append("降温，注意保暖");
						}
					}
					detailContent = todayForecast.getMobileLink();
				}
				// The evening branch applies the same rules to tomorrow against today, and the
				// message links to tomorrow's detail page instead.
				if (!am && tomorrowForecast != null) {
					if (tomorrowForecast.getDay().isBadWeather()) {
						strb.append("明天");
						strb.append(tomorrowForecast.getDay().ShortPhrase);
					}
					if (todayForecast != null) {
						int tomorrowTemp = tomorrowForecast.getTemperature()
								.getMaximum().getIntValue();
						int todayTemp = todayForecast.getTemperature()
								.getMaximum().getIntValue();
						int diff = tomorrowTemp - todayTemp;
						if (tomorrowTemp < 10 && diff < -5) {
							if (strb.length() > 0) {
								strb.append(" ");
							} else {
								strb.append("明天");
							}
							strb.append("降温，注意保暖");
						}
					}
					detailContent = tomorrowForecast.getMobileLink();
				}
				Log.d("lxj", "strb:" + strb);
				// The message content is the forecast's mobile link. refreshMsgInfo then asks for
				// the message area to be rebound.
				if (strb.length() > 0) {
					PushMsg pushMsg = new PushMsg();
					pushMsg.setTitle(strb.toString());
					pushMsg.setContent(detailContent);
					pushMsg.setType(3);
					AppState.addPushMessage(mContext, pushMsg);
					AppWidgetHelper.refreshMsgInfo(mContext);
				}
			}
		}
	}

	/**
	 * 从服务器获取用户引导信息
	 */
	public void getUserGudieMsgFromService() {
		// Does nothing at all when AppState.isScCmcc() holds. The fail flag is set on a network
		// error, or on a successful response that lacks data or raw JSON; a response whose success
		// is false leaves the flag unchanged.
		if (!AppState.isScCmcc()) {
			ApiUtils.postRequest(ZlItemUrls.getTrendingUrl(), new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					ApiResponse<ZLUserGuide> result = new ApiResponse<ZLUserGuide>(
							response, new TypeToken<ZLUserGuide>() {
					});

					if (result.success) {
						if (result.getData() != null && result.getRawJson() != null) {
							dealUserGudieMsg(result.getData().getTitle(),
									result.getRawJson());
							mGetUserGuideInfoFial = false;
						} else {
							mGetUserGuideInfoFial = true;
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {
					mGetUserGuideInfoFial = true;
				}
			});
		}
	}

	/**
	 * The raw guide JSON is stored as the message content so that a later tap can parse it back
	 * into a ZLUserGuide. Nothing is added when the title is empty or the JSON is null.
	 */
	private void dealUserGudieMsg(String title, String userGuide) {
		if (!TextUtils.isEmpty(title) && userGuide != null) {
			PushMsg pushMsg = new PushMsg();
			pushMsg.setTitle(title);
			pushMsg.setContent(userGuide);
			pushMsg.setType(4);
			AppState.addPushMessage(mContext, pushMsg);
			AppWidgetHelper.refreshMsgInfo(mContext);
		}
	}

	/**
	 * The removal is posted to the Handler instead of running inline, so it happens after the
	 * current event handler returns.
	 */
	private void clearSmartCardMsg() {
		Log.d("lxjzlw", "clearSmartCardMsg");
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				AppState.removePushMessagesOfType(5);
				AppWidgetHelper.refreshMsgInfo(mContext);
			}
		});
	}

	/**
	 * Rebuilds the message rows from AppState in list order. Null messages and skipped
	 * notification rows are not counted. Any exception silently ends the loop but keeps the rows
	 * already added. The flipper shows child 1 when at least one row was added, and child 0, the
	 * empty state, otherwise.
	 */
	private void bindMsgInfo() {
		boolean hasMsg = false;
		try {
			mMsgLv.removeAllViews();
			ArrayList<PushMsg> pushMsgs = AppState.getPushMessages();
			Log.d("lxjzlw", "bindMsgInfo:" + pushMsgs);
			int count = 0;
			if (pushMsgs != null) {
				for (final PushMsg pushMsg : pushMsgs) {
					if (pushMsg != null) {
						LinearLayout rowRv = (LinearLayout) LayoutInflater
								.from(mContext).inflate(
										R.layout.zl_main_window_new_msg_row,
										null);
						TextView msgTv = (TextView) rowRv
								.findViewById(R.id.msgTv);
						ImageView msgIconIv = (ImageView) rowRv
								.findViewById(R.id.msgIconIv);
						// Type 2 wraps a status-bar notification. Its row text is the ticker text,
						// falling back to the public version's ticker on Lollipop and later.
						if (pushMsg.getType() == 2) {
							final StatusBarNotification sbn = pushMsg.getSbn();
							Notification notification = sbn.getNotification();
							boolean hasTicker = false;
							if (!TextUtils.isEmpty(notification.tickerText)) {
								msgTv.setText(notification.tickerText);
								hasTicker = true;
							} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && notification.publicVersion != null
									&& !TextUtils.isEmpty(notification.publicVersion.tickerText)) {
								msgTv.setText(notification.publicVersion.tickerText);
								hasTicker = true;
							}
							// With a mapped icon and no ticker, only the phone and calendar icons
							// get a generic line, and any other mapped package's row is skipped.
							// Phone tickers that mention a headset are skipped as well.
							Integer imgResID = AppWidgetConstants.packageIconMap
									.get(sbn.getPackageName());
							if (imgResID != null) {
								msgIconIv
										.setImageResource(AppWidgetConstants.packageIconMap
												.get(sbn.getPackageName()));
								if (!hasTicker) {
									if (imgResID == R.drawable.icon_phone) {
										msgTv.setText("您有未接电话");
									} else if (imgResID == R.drawable.icon_calendar) {
										msgTv.setText("您有日程提醒");
									} else {
										continue;
									}
								} else if (imgResID == R.drawable.icon_phone) {
									String tickerTxt = notification.tickerText.toString();
									if (tickerTxt.contains("耳机")
											|| tickerTxt.toLowerCase().contains("headset")
											|| tickerTxt.toLowerCase().contains("耳機")) {
										continue;
									}
								}
							} else {
								// For a package without a mapped icon, its own notification icon
								// is loaded through a package context. If it cannot be loaded,
								// the row is still shown, without an icon.
								try {
									Drawable iconDrable = mContext.createPackageContext(sbn.getPackageName(), Context.CONTEXT_IGNORE_SECURITY).getResources().getDrawable(notification.icon);
									if (iconDrable != null) {
										msgIconIv.setImageDrawable(iconDrable);
									}
								} catch (Exception e) {
								}
							}
							// Tapping the row opens an agent intent whose action embeds the
							// message key; the key is also passed as the msgKey extra.
							final Intent receiveIntent = ZLActivityManager.getAgentIntent(
											mContext,
											String.format(
													"%s.%s",
													"checkNotificationMsg",
													pushMsg.getKey()));
							receiveIntent.putExtra("msgKey", pushMsg.getKey());
							rowRv.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									mContext.startActivity(receiveIntent);
								}
							});
						} else {
							// All other types show their title and choose an icon by type, with
							// types 6 and 7 sharing one icon and unknown types getting the system
							// icon.
							msgTv.setText(pushMsg.getTitle());
							if (pushMsg.getType() == 1) {
								msgIconIv.setImageResource(R.drawable.icon_food);
							} else if (pushMsg.getType() == 3) {
								msgIconIv.setImageResource(R.drawable.icon_weather);
							} else if (pushMsg.getType() == 4) {
								msgIconIv.setImageResource(R.drawable.icon_tutorial);
							} else if (pushMsg.getType() == 5) {
								msgIconIv.setImageResource(R.drawable.icon_smartcard);
							} else if (pushMsg.getType() == 6
									|| pushMsg.getType() == 7) {
								msgIconIv.setImageResource(R.drawable.icon_video_sub);
							} else {
								msgIconIv.setImageResource(R.drawable.icon_system);
							}
							rowRv.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// A tap does something only when the content is non-null; in
									// that case the type's action runs, then the message is
									// removed and the message area refreshed. Type 1 content is
									// parsed as DpBusiness JSON, type 4 as ZLUserGuide JSON and
									// type 7 as PushMsgModel JSON.
									String content = pushMsg.getContent();
									if (content != null) {
										int type = pushMsg.getType();
										if (type == 0) {
											ZLActivityManager.openBrowser(mContext, content);
										} else if (type == 1) {
											DpBusiness busi = new Gson().fromJson(content, DpBusiness.class);
											ZLActivityManager.openBrowser(mContext,  busi.business_url);
										} else if (type == 3) {
											ZLActivityManager.openWeather(mContext);
										} else if (type == 4) {
											ZLUserGuide userGuide = new Gson().fromJson(content, ZLUserGuide.class);
											ZLActivityManager.userGuide(mContext, userGuide);
										} else if (type == 5) {
											ZLActivityManager.smartInfoCenter(mContext);
										} else if (type == 6) {
											VideoSubscribeNotifier.openVipPrice(mContext);
										} else if (type == 7) {
											// Type 7 cancels the matching system notification by
											// id. For h5 messages only, it opens the signed proxy
											// URL, first going through login when no user is
											// signed in and the message needs login. Every type 7
											// tap is then reported.
											final PushMsgModel pushMsgModel = new Gson().fromJson(pushMsg.getContent(), PushMsgModel.class);
											NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
											notificationManager.cancel(pushMsgModel.getId());
											
											
											if (pushMsgModel.getMsgType().equals("h5")) {
												if (AppState.getCurrentUser() == null  && pushMsgModel.needLogin()) {
													LoginHelper.login(mContext, new LoginHelper.LoginListener() {
														
														@Override
														public void login() {
															ZLActivityManager.openBrowser(mContext,  ZLUrls.getSignedProxyUrl(pushMsgModel.getIndexInfo()));
														}
														
														@Override
														public void finish() {} });
												} else {
													ZLActivityManager.openBrowser(mContext,  ZLUrls.getSignedProxyUrl(pushMsgModel.getIndexInfo()));
												}
											}
											
											callApiRecordMsg(pushMsgModel);
										}
										AppState.removePushMessage(pushMsg);
										AppWidgetHelper.refreshMsgInfo(mContext);
									}
								}
							});
						}
						mMsgLv.addView(rowRv);
						hasMsg = true;
						// count becomes 1 after the first row and 2 after the second; the third
						// row is added and the loop then breaks, so at most three rows are shown.
						if (count < 2) {// 最多显示三条
							count++;
						} else {
							break;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		if (hasMsg) {
			mMsgAreaVf.setDisplayedChild(1);
			mMsgAreaVf.setOnClickListener(null);
		} else {
			mMsgAreaVf.setDisplayedChild(0);
			// When listener access looks missing, the empty area shows a prompt and becomes a link
			// to the notification listener settings; if that screen fails to start, the error is
			// only logged.
			if (isHasNotificationRight()) {
				mNoMessageTV.setTextColor(getResources().getColor(
						R.color.zl_magic_theme_light_alpha_cc));
				mNoMessageTV.setText(getResources().getString(
						R.string.no_message));
				mMsgAreaVf.setOnClickListener(null);
			} else {
				mNoMessageTV.setTextColor(getResources().getColor(
						R.color.zl_magic_theme_light));
				mNoMessageTV.setText(getResources().getString(
						R.string.open_smartInfo_right));
				mMsgAreaVf.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mContext.startActivity(new Intent(
									"android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}
	}

	/**
	 * On Lollipop and later, the next alarm comes from AlarmManager, formatted as HH:mm. If that
	 * gives nothing or throws, the system NEXT_ALARM_FORMATTED setting is used instead.
	 */
	private void bindAlarm() {
		String alarm = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			try {
				AlarmManager alarmManager = (AlarmManager) mContext
						.getSystemService(Context.ALARM_SERVICE);
				AlarmManager.AlarmClockInfo clockInfo = alarmManager
						.getNextAlarmClock();
				if (clockInfo != null) {
					Long alamtime = clockInfo.getTriggerTime();
					Date date = new Date(alamtime);
					SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
					alarm = sd.format(date);
				}
			} catch (Exception e) {
			}
		}
		if (alarm == null) {
			try {
				alarm = Settings.System.getString(
						mContext.getContentResolver(),
						Settings.System.NEXT_ALARM_FORMATTED);
				if (alarm != null) {
					// A leading weekday prefix is cut off. A one-character prefix plus the day
					// character is two characters, and a two-character prefix plus the day
					// character is three, so the remaining text starts after the weekday.
					if (alarm.startsWith("周") || alarm.startsWith("週")) {
						alarm = alarm.substring(2);
					} else if (alarm.startsWith("星期")
							|| alarm.startsWith("禮拜")) {
						alarm = alarm.substring(3);
					}
				}
			} catch (Exception e) {
			}
		}
		mContext.getResources().getDisplayMetrics();
		// With no alarm, the placeholder is shown at size 11, and on devices that CommonUtils
		// flags the view is hidden while keeping its space. A real alarm is shown at size 13 and
		// makes the view visible again on those devices.
		if (TextUtils.isEmpty(alarm)) {
			mAlarmTv.setTextSize(11);
			mAlarmTv.setText(mContext.getString(R.string.zl_no_alarm));
			if (CommonUtils.isVivoDevice()) {
				mAlarmTv.setVisibility(View.INVISIBLE);
			}
		} else {
			if (CommonUtils.isVivoDevice()) {
				mAlarmTv.setVisibility(View.VISIBLE);
			}
			mAlarmTv.setTextSize(13);
			mAlarmTv.setText(alarm);
		}
	}

	/**
	 * Weather is fetched directly only when the last location fix is at most ten minutes old; for
	 * example, a 9-minute-old fix fetches now, while an 11-minute-old one asks AppWidgetHelper to
	 * start locating. The location_done event handled in onEventMainThread leads to
	 * getWeatherInfo.
	 */
	private void refreshWeatherFromRemote() {
		if (System.currentTimeMillis() - LocationManager2.getInstance().getMyLocation().timestamp > 10 * DateUtils.MINUTE_IN_MILLIS) {
			AppWidgetHelper.startLocationIfAgreed(mContext);
		} else {
			getWeatherInfo();
		}
	}

	/**
	 * Runs only after the prompt has been agreed. A result is cached only if it has current
	 * weather, after which refreshWeatherInfo is asked with false so that a rebind reads the new
	 * cache. Errors are ignored, so the old cache stays.
	 */
	private void getWeatherInfo() {
		if (ZLController.isAgreedPrompt()) {
			WeatherFetcher.fetchLocation(new WeatherListener() {
				@Override
				public void onSuccess(WeatherInfo weatherInfo) {
					if (weatherInfo.getCurrentWeather() != null) {
						ZenLifeDatabase.saveCache("weatherInfo", null, new Gson().toJson(weatherInfo),
								System.currentTimeMillis());
						AppWidgetHelper.refreshWeatherInfo(mContext, false);
					}
				}

				@Override
				public void onError() {
				}

				@Override
				public void onLoading() {
				}
			});
		}
	}

	/**
	 * The icon is read from assets as weatherImg/<icon>.png. A missing asset is only logged, and
	 * the temperature is still set. Any other exception is swallowed and skips
	 * ensureWeatherAlarms.
	 */
	private void updateWeather(WeatherInfo weatherInfo) {
		try {
			if (weatherInfo != null
					&& weatherInfo.getCurrentWeather() != null) {
				CurrentWeather currentWeather = weatherInfo.getCurrentWeather();
				String icon = currentWeather.getWeatherIcon() + ".png";
				InputStream in = null;
				try {
					in = mContext.getAssets().open("weatherImg/" + icon);
					ImageView weatherIcon = (ImageView) findViewById(R.id.weatherIcon);
					weatherIcon.setImageBitmap(BitmapFactory.decodeStream(in));
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				TextView weatherTemperature = (TextView) findViewById(R.id.weatherTemperature);
				weatherTemperature.setText(""
						+ currentWeather.getTemperature().getMetric()
								.getIntValue());
				Log.e("lxj", "updateWeather");
				AppWidgetHelper.ensureWeatherAlarms(mContext);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Defaults to true and returns false only when the enabled-listeners setting exists and does
	 * not contain this package name. A null setting or a failed read counts as having access.
	 */
	private boolean isHasNotificationRight() {
		boolean ret = true;
		ContentResolver contentResolver = mContext.getContentResolver();
		try {
			String enabledNotificationListeners = Settings.Secure.getString(
					contentResolver,
					"enabled_notification_listeners");
			String packageName = mContext.getPackageName();
			if (enabledNotificationListeners != null) {
				if (enabledNotificationListeners == null
						|| !enabledNotificationListeners
								.contains(packageName)) {
					ret = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Watches all of Settings.Secure, including descendants, so any change to a secure setting
	 * rebinds the messages, not only a change in listener access.
	 */
	private void registerObserver() {
		ContentResolver resolver = mContext.getContentResolver();
		try {
			resolver.registerContentObserver(
					Settings.Secure.CONTENT_URI, true,
					mNotifyRightChangeObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void unRegisterObserver() {
		ContentResolver resolver = getContext().getContentResolver();
		try {
			resolver.unregisterContentObserver(mNotifyRightChangeObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The observer's Handler is created on the constructing thread, so onChange is delivered
	 * there.
	 */
	private final ContentObserver mNotifyRightChangeObserver = new ContentObserver(
			new Handler()) {
		@Override
		public void onChange(boolean selfChange, Uri uri) {
			bindMsgInfo();
		}
	};

	/**
	 * All three control actions wait for the prompt agreement. If it is not yet given, a dialog is
	 * shown and the action runs only on confirm, while reject does nothing. Without a signed-in
	 * user, the head image opens login with the open-user-center extra.
	 */
	private void dealHeadImgClick() {
		if (!ZLController.isAgreedPrompt()) {
			ZLController.showPromptDialog(mContext,
					new PromptDialogClickListener() {

						@Override
						public void onClickReject() {
						}

						@Override
						public void onClickConfirm() {
							if (AppState.getCurrentUser() != null) {
								ZLActivityManager.userCenter(mContext);
							} else {
								Intent i = new Intent(mContext,
										ZLUserLoginActivity.class);
								i.putExtra(
										"open user center",
										true);
								mContext.startActivity(i);
							}
						}
					});
		} else {
			if (AppState.getCurrentUser() != null) {
				ZLActivityManager.userCenter(mContext);
			} else {
				Intent i = new Intent(mContext, ZLUserLoginActivity.class);
				i.putExtra("open user center", true);
				mContext.startActivity(i);
			}
		}
	}

	/**
	 * A signed-in user goes to the mission screen; anyone else is sent to login.
	 */
	private void dealBtnOneClick() {
		if (!ZLController.isAgreedPrompt()) {
			ZLController.showPromptDialog(mContext,
					new PromptDialogClickListener() {

						@Override
						public void onClickReject() {
						}

						@Override
						public void onClickConfirm() {
							if (AppState.getCurrentUser() != null) {
								ZLActivityManager.mission(mContext);
							} else {
								ZLActivityManager.userLogin(mContext);
							}
						}
					});
		} else {
			if (AppState.getCurrentUser() != null) {
				ZLActivityManager.mission(mContext);
			} else {
				ZLActivityManager.userLogin(mContext);
			}
		}
	}

	/**
	 * Needs no user, only the prompt agreement, before opening the smart info center.
	 */
	private void dealBtnTwoClick() {
		if (!ZLController.isAgreedPrompt()) {
			ZLController.showPromptDialog(mContext,
					new PromptDialogClickListener() {

						@Override
						public void onClickReject() {
						}

						@Override
						public void onClickConfirm() {
							ZLActivityManager.smartInfoCenter(mContext);
						}
					});
		} else {
			ZLActivityManager.smartInfoCenter(mContext);
		}
	}

	/**
	 * Maps a guide key to its badge view. A null or unknown key is ignored. visible is passed
	 * straight to setVisibility, so it must be a View visibility constant.
	 */
	public void setGuidIconVibisble(String clsName, int visible) {
		if (clsName != null) {
			View v = null;
			if (clsName.equals("asus.usercenter")) {
				v = mUserCenterGuideView;
			} else if (clsName.equals("asus.smsplus")) {
				v = mBtnTwoGuideView;
			} else if (clsName.equals("asus.moneyplus")) {
				v = mBtnOneGuideView;
			}
			if (v != null) {
				v.setVisibility(visible);
			}
		}
	}

	/**
	 * Takes the same keys as setGuidIconVibisble and runs the action the matching control would
	 * run when GuideDeal does not handle its click.
	 */
	public void doWhenGuideAskEnter(String clsName) {
		if (clsName != null) {
			if (clsName.equals("asus.usercenter")) {
				dealHeadImgClick();
			} else if (clsName.equals("asus.smsplus")) {
				dealBtnTwoClick();
			} else if (clsName.equals("asus.moneyplus")) {
				dealBtnOneClick();
			}
		}
	}

	/**
	 * Reports a tapped type 7 message with the device id, message id and message type. Both
	 * callbacks ignore the outcome, so a failed report has no visible effect.
	 */
	private void callApiRecordMsg(final PushMsgModel pushMsgModel) {
		Map<String, String> map = new ArrayMap<String, String>();
		
		map.put("imei", AppState.getDeviceId2());
		map.put("msgId", pushMsgModel.getId() + "");
		map.put("msgType", pushMsgModel.getMsgType());
		
		ApiUtils.postJsonMap(ModuleUrls.getModuleDetailUrl(), map, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject jsonObject) {}
			},
			new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {}
			});
	}

	/**
	 * Replaced on every attach and unregistered on detach.
	 */
	private VideoSubscribeReceiver mReceiver;

	/**
	 * Forwards every broadcast it receives to VideoSubscribeNotifier.
	 */
	private class VideoSubscribeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			VideoSubscribeNotifier.onReceive(context, intent);
		}
	}
}
