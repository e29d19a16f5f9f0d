/*
 * Static helpers that tell the app's widget services and in-app listeners to refresh. Most methods
 * ask AppWidgetManager for the ids of one provider's placed widgets and, only when at least one
 * exists, start that provider's service with the ids and an action string. Several also post an
 * Event on the default EventBus whether or not any widget is placed, so open screens update as
 * well. Favor, app, friends, flow and news refreshes can be narrowed to widgets whose stored card
 * is out of the card pool, through filterOutOfPoolWidgetIds and loadCardData, which read JSON kept
 * in each widget's options bundle. The rest manage two repeating daily weather alarms keyed by
 * broadcast action, plus location start-up.
 */
package com.teltario.zenlife.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.service.LocationService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

public class AppWidgetHelper {
	
	/**
	 * Starts the given service with the standard update action and the caller's ids as they are;
	 * unlike the other helpers it neither queries placed widgets nor skips null or empty ids.
	 */
	public static void startUpdateService(Context context, Class serviceCls, int[] appWidgetIds) {
		Intent intent = new Intent(context, serviceCls);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		context.startService(intent);
	}
	
	
	public static void refreshUserInfo(Context context) {
	    ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
	    int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
	            .getAppWidgetIds(thisWidget);
	    
	    // With no main-window widget placed, getAppWidgetIds gives nothing and no service is
	    // started; the same guard recurs in the methods below.
	    if (allWidgetIds != null && allWidgetIds.length > 0) {
	        Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	        intent.setAction("com.teltario.zenlife.appwidget.refresh.userInfo");
	        context.startService(intent);
	    }
	    // Posted even when no widget exists, so in-app subscribers still see the user-info
	    // refresh; the Event type is 0 here.
	    EventBus.getDefault().post(new Event(0, "com.teltario.zenlife.appwidget.refresh.userInfo"));
	}
	
	public static void refreshWeatherInfo(Context context, boolean refreshData) {
	    ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
	    int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
	            .getAppWidgetIds(thisWidget);
	    
	    if (allWidgetIds != null && allWidgetIds.length > 0) {
	        Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	        // refreshData picks between the action that fetches new weather and the _widget
	        // variant that only redraws; for example, false sends the weatherInfo_widget action.
	        intent.setAction(refreshData ? "com.teltario.zenlife.appwidget.refresh.weatherInfo" : "com.teltario.zenlife.appwidget.refresh.weatherInfo_widget");
	        context.startService(intent);
	    }
	    // EventBus always receives the plain weatherInfo action, and the fetch-or-redraw choice
	    // travels as type 1 or 0 instead.
	    int type = refreshData? 1 : 0;
	    EventBus.getDefault().post(new Event(type, "com.teltario.zenlife.appwidget.refresh.weatherInfo"));
	}

	public static void changeMainPageStyle(Context context, int style) {
	    ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
	    int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
	            .getAppWidgetIds(thisWidget);
	    
	    if (allWidgetIds != null && allWidgetIds.length > 0) {
	        Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	        // The style is passed through as an int extra; no Event is posted, so only the widgets
	        // learn of this change.
	        intent.putExtra("style", style);
	        intent.setAction("com.teltario.zenlife.appwidget.change_mainpage_style");
	        context.startService(intent);
	    }
	}

	/**
	 * Only forwards the request to the main-window service with its own action; nothing is posted
	 * on EventBus.
	 */
	public static void startLocServiceAlarm(Context context) {
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);
        
        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            intent.setAction("com.teltario.zenlife.appwidget.loc_service_alarm");
            context.startService(intent);
        }
    }

	/**
	 * The caller's action string serves both as the service action and as the EventBus event name,
	 * so both receivers must recognise the same string.
	 */
	public static void updateWeatherAlertInfo(Context context, String action) {
	    ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
	    int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
	            .getAppWidgetIds(thisWidget);
	    Log.d("jdoe", "updateWeatherAlartInfo allWidgetIds:"+allWidgetIds);
	    
	    if (allWidgetIds != null && allWidgetIds.length > 0) {
	        Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	        intent.setAction(action);
	        context.startService(intent);
	    }
	    EventBus.getDefault().post(new Event(0, action));
	}
	
	/**
	 * Unlike refreshWeatherInfo, the done signal reaches only the widgets; no Event is posted.
	 */
	public static void refreshWeatherInfoDone(Context context) {
	    ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
	    int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
	            .getAppWidgetIds(thisWidget);
	    
	    if (allWidgetIds != null && allWidgetIds.length > 0) {
	        Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	        intent.setAction("com.teltario.zenlife.appwidget.refresh.weatherInfo.done");
	        context.startService(intent);
	    }
	}
	
	public static void refreshAlarmInfo(Context context) {
	    ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
	    int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
	            .getAppWidgetIds(thisWidget);
	    
	    if (allWidgetIds != null && allWidgetIds.length > 0) {
	        Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	        intent.setAction("com.teltario.zenlife.appwidget.refresh.alarmInfo");
	        context.startService(intent);
	    }
	    EventBus.getDefault().post(new Event(0, "com.teltario.zenlife.appwidget.refresh.alarmInfo"));
	}
	public static void refreshMsgInfo(Context context) {
	    ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
	    int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
	            .getAppWidgetIds(thisWidget);
	    
	    if (allWidgetIds != null && allWidgetIds.length > 0) {
	        Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	        intent.setAction("com.teltario.zenlife.appwidget.refresh.msgInfo");
	        context.startService(intent);
	    }
	    EventBus.getDefault().post(new Event(0, "com.teltario.zenlife.appwidget.refresh.msgInfo"));
	}
	/**
	 * Uses the same action as refreshMsgInfo but adds the PushMsg as a pushMsg extra, which needs
	 * PushMsg to be Serializable or Parcelable for putExtra to accept it; no Event is posted.
	 */
	public static void refreshMsgWithPush(Context context, PushMsg pushMsg) {
	    ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
	    int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
	            .getAppWidgetIds(thisWidget);
	    
	    if (allWidgetIds != null && allWidgetIds.length > 0) {
	        Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
            intent.putExtra("pushMsg", pushMsg);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	        intent.setAction("com.teltario.zenlife.appwidget.refresh.msgInfo");
	        context.startService(intent);
	    }
	}
	
	/**
	 * Refreshes every favor widget with no out-of-pool filter; server true asks for new data,
	 * false only a redraw.
	 */
	public static void refreshFavorData(Context context, boolean server) {
		refreshFavorWidgets(context,server,false);
	}
	
	public static void refreshFavorWidgets(Context context, boolean server, boolean forOutOfPool) {
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLMyFavorProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);
        // Filtering runs before the empty check, so when no widget is out of the pool the filter's
        // null result suppresses the service start.
        if (forOutOfPool) {
        	allWidgetIds = filterOutOfPoolWidgetIds(context, allWidgetIds);
        }
        
        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLMyFavorService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            // server chooses the data action over the widget-redraw action; the friends, location,
            // flow and news paths use the same pair.
            intent.setAction(server ? "com.teltario.zenlife.appwidget.refresh.data" : "com.teltario.zenlife.appwidget.refresh.widget");
            context.startService(intent);
        }
    }
	
    /**
     * Default path covers every app widget, without the out-of-pool filter.
     */
    public static void refreshAppWidgetsDefault(Context context) {
        refreshAppWidgets(context, false);
    }
    
    public static void refreshAppWidgets(Context context, boolean forOutOfPool) {
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLAppProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);
        if (forOutOfPool) {
        	allWidgetIds = filterOutOfPoolWidgetIds(context, allWidgetIds);
        }
        
        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLAppService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            // The app service always receives check_update_apps; there is no data-versus-redraw
            // choice here.
            intent.setAction("com.teltario.zenlife.appwidget.check_update_apps");
            context.startService(intent);
        }
    }
    
    public static void refreshFriendsWidgetsData(Context context, boolean server) {
		refreshFriendsWidgets(context, server, false);
	}
    
    public static void refreshFriendsWidgets(Context context, boolean server, boolean forOutOfPool) {
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLFriendsProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);
        if (forOutOfPool) {
        	allWidgetIds = filterOutOfPoolWidgetIds(context, allWidgetIds);
        }
        
        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLFriendsService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            intent.setAction(server ? "com.teltario.zenlife.appwidget.refresh.data" : "com.teltario.zenlife.appwidget.refresh.widget");
            context.startService(intent);
        }
    }
    
    /**
     * Starts the app service for caller-chosen ids without checking them for null or empty, unlike
     * startFlowService.
     */
    public static void refreshAppWidgetIds(Context context, int[] allWidgetIds) {
        Intent intent = new Intent(context.getApplicationContext(), ZLAppService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
        intent.setAction("com.teltario.zenlife.appwidget.check_update_apps");
        context.startService(intent);
    }

	/**
	 * Location widgets get no out-of-pool filter, so every placed instance is refreshed.
	 */
	public static void refreshLocWidgets(Context context, boolean server) {
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLLocProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);

        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLLocService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            intent.setAction(server ? "com.teltario.zenlife.appwidget.refresh.data" : "com.teltario.zenlife.appwidget.refresh.widget");
            context.startService(intent);
        }
    }

    public static void refreshFlowWidgetsDefault(Context context) {
        refreshFlowWidgets(context, false);
    }
    
    public static void refreshFlowWidgets(Context context, boolean forOutOfPool) {
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLFlowProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);
        if (forOutOfPool) {
        	allWidgetIds = filterOutOfPoolWidgetIds(context, allWidgetIds);
        }
        
        if (allWidgetIds != null && allWidgetIds.length > 0) {
        	// Always passes server true, so flow widgets fetch fresh data rather than only
        	// redrawing.
        	startFlowService(context, true, allWidgetIds);
        }
    }
    
    // Keeps only widgets whose card is marked out of the card pool; returns null when none match.
    public static int[] filterOutOfPoolWidgetIds(Context context, int[] allWidgetIds) {
    	int widgetId;
        ArrayList<Integer> widgetIds = new ArrayList<Integer>();
        // Calls loadCardData for each id, so each widget's options JSON is parsed once; widgets
        // with no stored card are dropped.
        for (int i = 0; i < allWidgetIds.length; i++) {
        	widgetId = allWidgetIds[i];
    		CategoryCard cardInfo = AppWidgetHelper.loadCardData(context,widgetId);
    		if (cardInfo != null && cardInfo.isOutOfCardPool()) {
    			widgetIds.add(widgetId);
    		}
        }

        // Returning null instead of an empty array lets the callers here treat "none out of pool"
        // exactly like "no widgets", since each checks null before length. Example: ids {4, 7, 9}
        // where only 7 has outOfCardPool true gives {7}.
        int[] widgetIds2 = null;
        if (widgetIds.size() > 0) {
        	widgetIds2 = new int[widgetIds.size()];
        	for (int i = 0; i < widgetIds2.length; i++) {
        		widgetIds2[i] = widgetIds.get(i);
        	}
        }
        return widgetIds2;
    }

    public static void refreshNewsWidgetsDefault(Context context) {
        refreshNewsWidgets(context, false);
    }
    
    /**
     * Same pattern as the app refresh, but the news service always receives check_update_news.
     */
    public static void refreshNewsWidgets(Context context, boolean forOutofPool) {
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLNewsProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);
        if (forOutofPool) {
        	allWidgetIds = filterOutOfPoolWidgetIds(context, allWidgetIds);
        }
        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLNewsService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            intent.setAction("com.teltario.zenlife.appwidget.check_update_news");
            context.startService(intent);
        }
    }
    
    public static void startFlowService(Context context, boolean server, int[] widgetIds) {
        // The early return on null or empty ids lets a caller pass a filter result straight in.
        if (widgetIds == null || widgetIds.length == 0) {
            return;
        }
        Intent intent = new Intent(context.getApplicationContext(), ZLFlowService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        intent.setAction(server ? "com.teltario.zenlife.appwidget.refresh.data" : "com.teltario.zenlife.appwidget.refresh.widget");
        context.startService(intent);
    }
    
    public static void startNewsService(Context context, boolean server, int[] widgetIds) {
        if (widgetIds == null || widgetIds.length == 0) {
            return;
        }
        // Like startFlowService but aimed at the news service; server again picks data fetch over
        // redraw.
        Intent intent = new Intent(context.getApplicationContext(), ZLNewsService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        intent.setAction(server ? "com.teltario.zenlife.appwidget.refresh.data" : "com.teltario.zenlife.appwidget.refresh.widget");
        context.startService(intent);
    }
    
    /**
     * succ selects one action, done or fail, that is sent to both the location widgets and the
     * main-window widgets.
     */
    public static void broadcastLocationResult(Context context, boolean succ) {
        String action = null;
        if (succ) {
            action = "com.teltario.zenlife.appwidget.location_done";
        } else {
            action = "com.teltario.zenlife.appwidget.location_fail";
        }
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLLocProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);

        // Each provider is queried and started on its own, so having no location widget does not
        // stop the main-window notice.
        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLLocService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            intent.setAction(action);
            context.startService(intent);
        }
        
        thisWidget = new ComponentName(context.getApplicationContext(), ZLMainWindowProvider.class);
        allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);

        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLMainWindowService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            intent.setAction(action);
            context.startService(intent);
        }
        // Only success is posted on EventBus; a failure reaches the widgets alone.
        if (succ) {
            EventBus.getDefault().post(new Event(0, "com.teltario.zenlife.appwidget.location_done"));
        }
    }
    
    /**
     * Asks the location service to locate again, only when a location widget is placed.
     */
    public static void relocate(Context context) {
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), ZLLocProvider.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext())
                .getAppWidgetIds(thisWidget);

        if (allWidgetIds != null && allWidgetIds.length > 0) {
            Intent intent = new Intent(context.getApplicationContext(), ZLLocService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            intent.setAction("com.teltario.zenlife.appwidget.relocation");
            context.startService(intent);
        }
    }
    
    public static void startLocationIfAgreed(Context context) {
        // Without prior agreement, LocationService is not started and both widget groups are sent
        // the fail action, so they still receive a result.
        if (!ZLController.isAgreedPrompt()) {
            broadcastLocationResult(context, false);
        } else {
            Intent intent = new Intent(context, LocationService.class);
            // A SecurityException from startService is printed and swallowed; in that case no fail
            // result is sent to the widgets.
            try {
            	context.startService(intent);
            } catch (SecurityException e) {
            	e.printStackTrace();
            }
        }
    }
    
    private static void cancelAlarm(Context ctx, String action) {
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns an existing matching PendingIntent or null and never creates one;
        // matching uses the action and request code 0, the same values the schedulers use.
        PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, new Intent(action),   
                PendingIntent.FLAG_NO_CREATE);
        if (sender != null) {
        	// Cancelling the PendingIntent itself makes later FLAG_NO_CREATE lookups in isAlarmSet
        	// return null, while am.cancel removes the scheduled alarm.
        	sender.cancel();
	        am.cancel(sender);
        }
    }
    
    /**
     * Reports "set" when a broadcast PendingIntent for the action exists; it does not ask
     * AlarmManager, so it relies on cancelAlarm also cancelling the PendingIntent.
     */
    public static boolean isAlarmSet(Context context, String action) {
        boolean alarmUp = (PendingIntent.getBroadcast(context, 0,   
                    new Intent(action),   
                    PendingIntent.FLAG_NO_CREATE) != null);
        Log.d("jdoe","alarmUp:"+alarmUp);
        return alarmUp;
    }
    
    public static void ensureWeatherAlarms(Context ctx){
    	Context appCtx = ctx.getApplicationContext();
        // Schedules each alarm only when it is missing, so repeated calls neither reset an
        // existing schedule nor send extra immediate broadcasts.
        if (!isAlarmSet(appCtx, "com.teltario.zenlife.appwidget.weather_alarm_am")) {
        	scheduleAmWeatherAlarm(appCtx);
        }
        
        if (!isAlarmSet(appCtx, "com.teltario.zenlife.appwidget.weather_alarm_pm")) {
        	schedulePmWeatherAlarm(appCtx);
        }
    }
    
    public static void cancelWeatherAlarms(Context ctx){
    	Context appCtx = ctx.getApplicationContext();
        // The isAlarmSet checks just skip the lookup-and-cancel work when an alarm was never
        // scheduled.
        if (isAlarmSet(appCtx,"com.teltario.zenlife.appwidget.weather_alarm_am")) {
        	cancelAlarm(appCtx,"com.teltario.zenlife.appwidget.weather_alarm_am");
        }

        if (isAlarmSet(appCtx,"com.teltario.zenlife.appwidget.weather_alarm_pm")) {
        	cancelAlarm(appCtx,"com.teltario.zenlife.appwidget.weather_alarm_pm");
        }
    }
    
    // Daily alarm at 6:00; if that time has already passed today (before 18:00), fire once right away.
    private static void scheduleAmWeatherAlarm(Context ctx){
        Intent intent = new Intent("com.teltario.zenlife.appwidget.weather_alarm_am");
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this action, so a later
        // setRepeating replaces the alarm rather than adding a second one.
        PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, 
                PendingIntent.FLAG_UPDATE_CURRENT);
        
        Calendar setCal = Calendar.getInstance();
        // The hour is read before the calendar is moved to 6:00, so it reflects the current time
        // of day.
        int hour = setCal.get(Calendar.HOUR_OF_DAY);
        setCal.set(Calendar.HOUR_OF_DAY, 6);
        setCal.set(Calendar.MINUTE, 0);
        setCal.set(Calendar.SECOND, 0);
        
        // Example: at 14:30 the 6:00 target has passed and the hour is 14, so one broadcast goes
        // out now and the first alarm lands at 6:00 tomorrow. At 19:00 no broadcast is sent,
        // leaving evenings to the PM alarm, but the alarm still moves to tomorrow.
        if (System.currentTimeMillis() > setCal.getTimeInMillis()) {
        	if(hour<18){
	        	Intent intentBroadCast = new Intent("com.teltario.zenlife.appwidget.weather_alarm_am");
	        	ctx.sendBroadcast(intentBroadCast);
        	}
            setCal.add(Calendar.DAY_OF_YEAR, 1);
        }
        Log.d("jdoe", "set weatheralarm am");
        // The interval 24*60*60*1000 is 86,400,000 ms, one day, and fits in an int without
        // overflow.
        am.setRepeating(AlarmManager.RTC_WAKEUP, setCal.getTimeInMillis(), 
        		24*60*60*1000, sender);
    }
    
    // Daily alarm at 18:00; if that time has already passed today, fire once right away.
    private static void schedulePmWeatherAlarm(Context ctx){
        Intent intent = new Intent("com.teltario.zenlife.appwidget.weather_alarm_pm");
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, 
                PendingIntent.FLAG_UPDATE_CURRENT);
        
        Calendar setCal = Calendar.getInstance();
        // The hour is read before the calendar is set to 18:00, keeping the current time for the
        // check below.
        int hour = setCal.get(Calendar.HOUR_OF_DAY);
        setCal.set(Calendar.HOUR_OF_DAY, 18);
        setCal.set(Calendar.MINUTE, 0);
        setCal.set(Calendar.SECOND, 0);
        // Example: at 20:15 the 18:00 target has passed and the hour is 20, so one broadcast goes
        // out and the first alarm is 18:00 tomorrow; at 10:00 the target is still ahead and the
        // alarm is set for 18:00 today.
        if (System.currentTimeMillis() > setCal.getTimeInMillis()) {
        	if(hour >= 18){
	        	Intent intentBroadCast = new Intent("com.teltario.zenlife.appwidget.weather_alarm_pm");
	        	ctx.sendBroadcast(intentBroadCast);
        	}
            setCal.add(Calendar.DAY_OF_YEAR, 1);
        }
        Log.d("jdoe", "set weatheralarm pm");
        am.setRepeating(AlarmManager.RTC_WAKEUP, setCal.getTimeInMillis(), 
        		24*60*60*1000, sender);
    }
    
    /**
     * Reads the card JSON kept in the widget's options bundle under cardData and builds a
     * CategoryCard with Gson; it returns null when the bundle or that key is absent.
     */
    public static CategoryCard loadCardData(Context context, int widgetId) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
		Bundle bundle = appWidgetManager.getAppWidgetOptions(widgetId);
		CategoryCard card = null;
		if (bundle != null && bundle.containsKey("cardData")) {
			String wdata = bundle.getString("cardData");
			Gson gson = new Gson();
			// Gson exceptions on malformed JSON are not caught here, unlike parseCardList, so they
			// reach the caller, including filterOutOfPoolWidgetIds.
			card = gson.fromJson(wdata, CategoryCard.class);
			// The separate outOfCardPool option, when present, overrides whatever flag the JSON
			// carried; filterOutOfPoolWidgetIds reads the result.
			if(bundle.containsKey("outOfCardPool")) {
				card.setOutOfCardPool(bundle.getBoolean("outOfCardPool"));
			}
		} else {
			Log.d("CardWidget", "CardWidget data:"+"no option data");
		}
		return card;
	}
    
    public static ArrayList<CategoryCard> parseCardList(String data) {
    	ArrayList<CategoryCard> cards = null;
		try {
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
			// builds CategoryCard objects instead of generic maps.
			Type listType = new TypeToken<ArrayList<CategoryCard>>() {
			}.getType();
			cards = gson.fromJson(data, listType);
		} catch (Exception e) {
			// malformed data yields null
		}
		return cards;
	}
 }
