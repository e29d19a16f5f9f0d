package com.teltario.zenlife.ui;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MyTextClock extends TextView {
    /** 
     * A Calendar instance used to build the time string
     */
    private Calendar calendar;

    /** 
     * The displayed time format.
     */
    private CharSequence displayFormat;

    /**
     * The 24-hour and 12-hour formats read from the XML attributes.
     */
    private CharSequence format24Hour;
    private CharSequence format12Hour;

    /** 
     * Whether the receivers and the settings observer are registered.
     */
    private boolean attached;

    /** 
     * The time zone to display the time of
     */
    private String timeZone;

    /** 
     * Whether the time tick receiver is registered
     */
    private boolean timeTickRegistered;

    /** 
     * Updates the time displayed in the TextClock.
     */
    private final Runnable secondTicker = new Runnable() {
        @Override
        public void run() {
            updateTime();

            // Schedule the tick at the turn of the next second
            long uptime = SystemClock.uptimeMillis();
            // Aligns the next tick to the next whole second of uptime. For example, uptime 12345
            // gives delta 655, so the tick is posted at 13000.
            long delta = 1000 - (uptime % 1000);
            long now = uptime + delta;
            getHandler().postAtTime(this, now);
        }
    };

    /** 
     * A broadcast receiver to receive time and time zone changes
     */
    private final BroadcastReceiver timeZoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's "time-zone" extra is followed only when no fixed zone came from the
            // timeZone attribute. A fixed zone keeps its calendar, and both actions still redraw
            // below.
            if (timeZone == null && Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                String tz = intent.getStringExtra("time-zone");
                updateCalendar(tz);
            }
            updateTime();
        }
    };

    /** 
     * A broadcast receiver to receive time tick
     */
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTime();
        }
    };

    /** 
     * A content observer to receive system settings changes
     */
    @SuppressWarnings("deprecation")
    private final ContentObserver settingsObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Both onChange overloads rebuild the format, since the platform may call either one.
            // This is how a change to the 24-hour setting reaches the clock.
            chooseFormat();
            updateTime();
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            chooseFormat();
            updateTime();
        }
    };

    /**
     * Creates a new clock.
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     */
    public MyTextClock(Context context) {
        super(context);
        init();
    }

    /**
     * Creates a new clock inflated from XML. This object's properties are intialized from the
     * attributes specified in XML.
     * This constructor uses a style of 0 and so does not extend any style 
     * from the current theme.
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public MyTextClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates a new clock inflated from XML. This object's properties are intialized from the
     * attributes specified in XML.
     *
     * @param context  The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view. If 0, no style 
     * will be applied (beyond what is included in the theme). This
     * may either be an attribute resource, whose value will be 
     * retrieved from the current theme, or an explicit style 
     * resource.
     */
    public MyTextClock(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Creates a new clock inflated from XML. This object's properties are intialized from the
     * attributes specified in XML.
     * 
     * @param context  The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view. If 0, no style will be applied 
     * (beyond what is included in the theme). This may either be
     * an attribute resource, whose value will be retrieved 
     * from the current theme, or an explicit style resource.
     */
    public MyTextClock(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        // The TypedArray is recycled in finally so it is returned even if reading an attribute
        // throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextClock, defStyle, defStyleRes);
        try {
            format12Hour = a.getText(R.styleable.MyTextClock_format12Hour);
            format24Hour = a.getText(R.styleable.MyTextClock_format24Hour);
            timeZone = a.getString(R.styleable.MyTextClock_timeZone);
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        // The calendar and the format must both be set before any updateTime call, which reads
        // both.
        updateCalendar(timeZone);
        chooseFormat();
    }

    private void updateCalendar(String tz) {
        // A null zone means the device's default zone. Java's TimeZone.getTimeZone returns GMT for
        // an ID it cannot parse, so a bad attribute shows GMT time.
        if(tz != null) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(tz));
        } else {
            calendar = Calendar.getInstance();
        }
    }

    /**
     * Indicates whether the system is in 24-hour mode or not.
     *
     * @return true if the user has enabled 24-hour format, false otherwise.
     */    
    public boolean is24HourModeEnabled() {
        return android.text.format.DateFormat.is24HourFormat(getContext());
    }

    /**
     * Selects the 24-hour or the 12-hour format depending on whether the user has
     * selected 24-hour format, falling back to the other one if it is not set.
     */
    private void chooseFormat() {
        final boolean format24Requested = is24HourModeEnabled();
        if (format24Requested) {
            // If only one format attribute is set, it is used in both modes. The requested mode
            // only decides which one wins when both are present.
            displayFormat = firstNonNull(firstNonNull(format24Hour, format12Hour), "H:mm");
        } else {
            displayFormat = firstNonNull(firstNonNull(format12Hour, format24Hour), "h:mm a");
        }
    }

    private static CharSequence firstNonNull(CharSequence first, CharSequence second) {
        return (first != null) ? first : second;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The attached flag keeps receivers and the observer from being registered twice. Handlers
        // are registered with getHandler() so callbacks run on the view's thread.
        if (!attached) {
            attached = true;
            registerTimeReceivers();
            registerSettingsObserver();
            // False skips the redraw here, because the calendar is rebuilt and redrawn just below.
            setTimeTickRegister(false);
            // The calendar is rebuilt because the default zone may have changed while the view was
            // detached.
            updateCalendar(timeZone);
            updateTime();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Undoes everything registered in onAttachedToWindow. The attached guard keeps
        // unregisterReceiver from being called for a receiver that was never registered, which
        // would throw.
        if (attached) {
            unregisterTimeZoneReceiver();
            unregisterSettingsObserver();
            unregisterTimeTick();
            getHandler().removeCallbacks(secondTicker);
            attached = false;
        }
    }

    /**
     * ACTION_TIME_TICK is broadcast once a minute. The flag allows at most one registration, and
     * isRefresh true also redraws immediately.
     */
    public void setTimeTickRegister(boolean isRefresh) {
        if (!timeTickRegistered) {
            timeTickRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            getContext().registerReceiver(timeTickReceiver, filter, null, getHandler());
        }
        if (isRefresh)
            updateTime();
    }

    public void unregisterTimeTick() {
        // Does nothing when not registered, so it can be called repeatedly without
        // unregisterReceiver throwing.
        if (timeTickRegistered) {
            timeTickRegistered = false;
            getContext().unregisterReceiver(timeTickReceiver);
        }
    }

    /**
     * Redraws with the current time and format. It does not rebuild the calendar, so the time zone
     * is left as it is.
     */
    public void refresh() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        setText(android.text.format.DateFormat.format(displayFormat, calendar));
    }

    private void registerTimeReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(timeZoneReceiver, filter, null, getHandler());
    }

    private void registerSettingsObserver() {
        final ContentResolver resolver = getContext().getContentResolver();
        // notifyForDescendants is true, so a change to any Settings.System key triggers a format
        // re-check.
        resolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }

    private void unregisterTimeZoneReceiver() {
        getContext().unregisterReceiver(timeZoneReceiver);
    }

    private void unregisterSettingsObserver() {
        final ContentResolver resolver = getContext().getContentResolver();
        resolver.unregisterContentObserver(settingsObserver);
    }

    private void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        setText(android.text.format.DateFormat.format(displayFormat, calendar));
    }
}
