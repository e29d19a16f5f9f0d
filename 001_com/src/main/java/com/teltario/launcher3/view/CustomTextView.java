/*
 * Draws a launcher app label and adds layers over its top compound drawable: a grayed-out state,
 * selection check boxes, a message-count badge, small corner flag images, and, for clock or
 * calendar apps, a live analog clock face or a day-of-month calendar icon. The constructor reads
 * dimension resources and styled attributes into fields. onDraw then lets TextView draw the text
 * and icon before painting the extra layers chosen by appType and checkBoxMode. Clock and calendar
 * drawing reads time fields that only getTimeChanged writes, so refresh or applyIconStyle must run
 * before those icons show the current time. One Paint is shared by several draw helpers, and the
 * two flag drawables are static, so every instance shares them.
 */
package com.teltario.launcher3.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.teltario.launcher3.Refreshable;
import com.teltario.launcherlib.R;

/**
 * A TextView that is also Checkable, with a check state that toggles only while the check box is
 * shown, and Refreshable, so an outside caller can ask it to re-read the clock.
 */
public class CustomTextView extends TextView implements Checkable, Refreshable{
	
	/**
	 * Shared by all instances and loaded once by the first constructor that finds it null, so its
	 * bounds use that first view's cloudFlagSize; drawCloudFlag places it by translating the
	 * canvas rather than by changing bounds.
	 */
	private static Drawable cloudFlagDrawable;
	/**
	 * Loaded once like cloudFlagDrawable, with bounds from the origin to guideFlagWidth by
	 * guideFlagHeight; drawGuideFlag moves it with a canvas translation.
	 */
	private static Drawable guideFlagDrawable;
	/**
	 * Captured in the constructor in TextView's left, top, right, bottom order; restoreColors puts
	 * these four back.
	 */
	private Drawable[] compoundDrawables = new Drawable[4];
	/**
	 * Filled by toGrayDrawables from compoundDrawables in the same slot order, and installed by
	 * applyGrayColors.
	 */
	private Drawable[] grayCompoundDrawables = new Drawable[4];
	private boolean showGuideIcon;
    // Style 2/3 icon resources
    private static int[] calendarStyle23Drawables = { 
    	R.drawable.calendar_bg_2_3, 
        
    	R.drawable.calendar_num_01_2_3,
        R.drawable.calendar_num_02_2_3,
        R.drawable.calendar_num_03_2_3,
        R.drawable.calendar_num_04_2_3,
        R.drawable.calendar_num_05_2_3,
        R.drawable.calendar_num_06_2_3,
        R.drawable.calendar_num_07_2_3,
        R.drawable.calendar_num_08_2_3,
        R.drawable.calendar_num_09_2_3,
        R.drawable.calendar_num_10_2_3,
        R.drawable.calendar_num_11_2_3,
        R.drawable.calendar_num_12_2_3,
        R.drawable.calendar_num_13_2_3,
        R.drawable.calendar_num_14_2_3,
        R.drawable.calendar_num_15_2_3,
        R.drawable.calendar_num_16_2_3,
        R.drawable.calendar_num_17_2_3,
        R.drawable.calendar_num_18_2_3,
        R.drawable.calendar_num_19_2_3,
        R.drawable.calendar_num_20_2_3,
        R.drawable.calendar_num_21_2_3,
        R.drawable.calendar_num_22_2_3,
        R.drawable.calendar_num_23_2_3,
        R.drawable.calendar_num_24_2_3,
        R.drawable.calendar_num_25_2_3,
        R.drawable.calendar_num_26_2_3,
        R.drawable.calendar_num_27_2_3,
        R.drawable.calendar_num_28_2_3,
        R.drawable.calendar_num_29_2_3,
        R.drawable.calendar_num_30_2_3,
        R.drawable.calendar_num_31_2_3,
        
        R.drawable.calendar_topbg_2_3
	};
    // Fancy icon resources
    private static int[] calendarFancyDrawables = { 
    	R.drawable.calendar_bg_fancy, 
    
    	R.drawable.calendar_num_01_fancy,
        R.drawable.calendar_num_02_fancy,
        R.drawable.calendar_num_03_fancy,
        R.drawable.calendar_num_04_fancy,
        R.drawable.calendar_num_05_fancy,
        R.drawable.calendar_num_06_fancy,
        R.drawable.calendar_num_07_fancy,
        R.drawable.calendar_num_08_fancy,
        R.drawable.calendar_num_09_fancy,
        R.drawable.calendar_num_10_fancy,
        R.drawable.calendar_num_11_fancy,
        R.drawable.calendar_num_12_fancy,
        R.drawable.calendar_num_13_fancy,
        R.drawable.calendar_num_14_fancy,
        R.drawable.calendar_num_15_fancy,
        R.drawable.calendar_num_16_fancy,
        R.drawable.calendar_num_17_fancy,
        R.drawable.calendar_num_18_fancy,
        R.drawable.calendar_num_19_fancy,
        R.drawable.calendar_num_20_fancy,
        R.drawable.calendar_num_21_fancy,
        R.drawable.calendar_num_22_fancy,
        R.drawable.calendar_num_23_fancy,
        R.drawable.calendar_num_24_fancy,
        R.drawable.calendar_num_25_fancy,
        R.drawable.calendar_num_26_fancy,
        R.drawable.calendar_num_27_fancy,
        R.drawable.calendar_num_28_fancy,
        R.drawable.calendar_num_29_fancy,
        R.drawable.calendar_num_30_fancy,
        R.drawable.calendar_num_31_fancy
	};

    /**
     * Index 0 is the background and indices 1 to 31 are the day numbers, so Time.monthDay (1 to
     * 31) indexes the array directly; the other calendar arrays use the same layout, and the style
     * 2/3 array adds one more entry at index 32 that no monthDay reaches.
     */
    private static int[] calendarClassicDrawables = { 
    	R.drawable.calendar_bg_classic, 
    
    	R.drawable.calendar_num_01_classic,
        R.drawable.calendar_num_02_classic,
        R.drawable.calendar_num_03_classic,
        R.drawable.calendar_num_04_classic,
        R.drawable.calendar_num_05_classic,
        R.drawable.calendar_num_06_classic,
        R.drawable.calendar_num_07_classic,
        R.drawable.calendar_num_08_classic,
        R.drawable.calendar_num_09_classic,
        R.drawable.calendar_num_10_classic,
        R.drawable.calendar_num_11_classic,
        R.drawable.calendar_num_12_classic,
        R.drawable.calendar_num_13_classic,
        R.drawable.calendar_num_14_classic,
        R.drawable.calendar_num_15_classic,
        R.drawable.calendar_num_16_classic,
        R.drawable.calendar_num_17_classic,
        R.drawable.calendar_num_18_classic,
        R.drawable.calendar_num_19_classic,
        R.drawable.calendar_num_20_classic,
        R.drawable.calendar_num_21_classic,
        R.drawable.calendar_num_22_classic,
        R.drawable.calendar_num_23_classic,
        R.drawable.calendar_num_24_classic,
        R.drawable.calendar_num_25_classic,
        R.drawable.calendar_num_26_classic,
        R.drawable.calendar_num_27_classic,
        R.drawable.calendar_num_28_classic,
        R.drawable.calendar_num_29_classic,
        R.drawable.calendar_num_30_classic,
        R.drawable.calendar_num_31_classic
	};

    // Axon Classic icon resources
    private static int[] calendarAxonClassicDrawables = {
            R.drawable.calendar_bg_axon_classic,

            R.drawable.calendar_num_01_axon_classic,
            R.drawable.calendar_num_02_axon_classic,
            R.drawable.calendar_num_03_axon_classic,
            R.drawable.calendar_num_04_axon_classic,
            R.drawable.calendar_num_05_axon_classic,
            R.drawable.calendar_num_06_axon_classic,
            R.drawable.calendar_num_07_axon_classic,
            R.drawable.calendar_num_08_axon_classic,
            R.drawable.calendar_num_09_axon_classic,
            R.drawable.calendar_num_10_axon_classic,
            R.drawable.calendar_num_11_axon_classic,
            R.drawable.calendar_num_12_axon_classic,
            R.drawable.calendar_num_13_axon_classic,
            R.drawable.calendar_num_14_axon_classic,
            R.drawable.calendar_num_15_axon_classic,
            R.drawable.calendar_num_16_axon_classic,
            R.drawable.calendar_num_17_axon_classic,
            R.drawable.calendar_num_18_axon_classic,
            R.drawable.calendar_num_19_axon_classic,
            R.drawable.calendar_num_20_axon_classic,
            R.drawable.calendar_num_21_axon_classic,
            R.drawable.calendar_num_22_axon_classic,
            R.drawable.calendar_num_23_axon_classic,
            R.drawable.calendar_num_24_axon_classic,
            R.drawable.calendar_num_25_axon_classic,
            R.drawable.calendar_num_26_axon_classic,
            R.drawable.calendar_num_27_axon_classic,
            R.drawable.calendar_num_28_axon_classic,
            R.drawable.calendar_num_29_axon_classic,
            R.drawable.calendar_num_30_axon_classic,
            R.drawable.calendar_num_31_axon_classic
    };

    // Axon Mini icon resources
    private static int[] calendarAxonMiniDrawables = {
            R.drawable.calendar_bg_axon_mini,

            R.drawable.calendar_num_01_axon_mini,
            R.drawable.calendar_num_02_axon_mini,
            R.drawable.calendar_num_03_axon_mini,
            R.drawable.calendar_num_04_axon_mini,
            R.drawable.calendar_num_05_axon_mini,
            R.drawable.calendar_num_06_axon_mini,
            R.drawable.calendar_num_07_axon_mini,
            R.drawable.calendar_num_08_axon_mini,
            R.drawable.calendar_num_09_axon_mini,
            R.drawable.calendar_num_10_axon_mini,
            R.drawable.calendar_num_11_axon_mini,
            R.drawable.calendar_num_12_axon_mini,
            R.drawable.calendar_num_13_axon_mini,
            R.drawable.calendar_num_14_axon_mini,
            R.drawable.calendar_num_15_axon_mini,
            R.drawable.calendar_num_16_axon_mini,
            R.drawable.calendar_num_17_axon_mini,
            R.drawable.calendar_num_18_axon_mini,
            R.drawable.calendar_num_19_axon_mini,
            R.drawable.calendar_num_20_axon_mini,
            R.drawable.calendar_num_21_axon_mini,
            R.drawable.calendar_num_22_axon_mini,
            R.drawable.calendar_num_23_axon_mini,
            R.drawable.calendar_num_24_axon_mini,
            R.drawable.calendar_num_25_axon_mini,
            R.drawable.calendar_num_26_axon_mini,
            R.drawable.calendar_num_27_axon_mini,
            R.drawable.calendar_num_28_axon_mini,
            R.drawable.calendar_num_29_axon_mini,
            R.drawable.calendar_num_30_axon_mini,
            R.drawable.calendar_num_31_axon_mini
    };
	
	/**
	 * If the attributes are absent, checked defaults to true and the other two flags default to
	 * false.
	 */
	private boolean newInstallFlag, showCheckBoxFlag, checked;
	
	/**
	 * Screen density, used to turn dp offsets into pixels as n * density + 0.5, which rounds to
	 * the nearest pixel.
	 */
	private float density;
	private Context context;
    private Resources resources;
	private String checkBoxMode;
	/**
	 * Shared by the badge, the overlays and the corner triangle; each of those sets its own color
	 * before drawing, and drawTopBackground and drawNewMessageBadge reset the paint first.
	 */
	private Paint paint = new Paint();
	/**
	 * Set up once in the constructor with the badge text color and size, and used only for the
	 * badge number.
	 */
	private TextPaint textPaint = new TextPaint();
	/**
	 * Reused by drawCornerTriangle and drawTopBackground so those paths do not allocate a new
	 * object on every draw.
	 */
	private Path path = new Path();
	private RectF rectF = new RectF();
	private Rect rect = new Rect();
	/**
	 * Badge geometry and colors come from the view's attributes, with the resource dimensions read
	 * earlier as fallbacks.
	 */
	private int appIconRadius, newMessageNum, badgeCornerRadius, badgeTextSize,
	        badgeTextColor, badgeBackgroundColor, badgeBackgroundSize;
	/**
	 * topDrawableSize is the side of the square icon area that the clock, the calendar and the
	 * check box overlays all center on.
	 */
	private int topDrawableSize, newMessageBackgroundSize, newMessageCornerRadius, newMessageTextSize;
	private Drawable checkOffDrawable, checkOnDrawable, checkSelectDrawable;
	private int checkBoxSize;
    private int cloudFlagSize;
    private int guideFlagWidth;
    private int guideFlagHeight;
    /**
     * Read at construction, before any gray color is applied, so restoreColors has the original to
     * return to.
     */
    private int originalTextColor;

    // calendar & clock
	private boolean grayFlag; 
    /**
     * Changed by setIsShowTip; it hides only the message badge, and newMessageNum is kept as it
     * is.
     */
    private boolean showBadge = true;
	private String appType;
    private Drawable hourHandDrawable;
    private Drawable minuteHandDrawable;
    private Drawable secondHandDrawable;
    private Drawable dialDrawable;
    private Drawable calendarBackground;
    private Drawable calendarDayDrawable;
    /**
     * Styles not listed, such as 3, match no branch in setClockDrawables or setCalendarDrawables
     * and leave the current drawables as they were.
     */
    private int iconStyle; // 0 : fancy,  1: classic, 2 : style2/3, 4 : Axon classic, 5 : Axon mini
    /**
     * Created lazily by refresh or getTimeChanged, then reused and reset to the current time on
     * each call.
     */
    private Time time;
    /**
     * Starts at 0, which no monthDay equals, so the first calendar refresh always loads the day
     * drawables.
     */
    private int lastDay;
    /**
     * Written only by getTimeChanged and read by drawClock, so the hands show the time of the last
     * getTimeChanged call, not the time of the draw.
     */
    private float hourFraction;
    private float minuteFraction;
    private float secondValue;

    /**
     * Set through setCloudApp; when true, onDraw adds the cloud flag above the icon.
     */
    protected boolean cloudApp;

	public CustomTextView(Context context) {
		this(context, null);
	}

	/**
	 * Both shorter constructors end up in the three-argument one, with null attributes and default
	 * style 0 where not given.
	 */
	public CustomTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The resource dimensions are read before the TypedArray because they serve as defaults for
	 * the badge attributes below.
	 */
	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
        resources = this.context.getResources();
		density = resources.getDisplayMetrics().density;
        topDrawableSize = resources.getDimensionPixelSize(R.dimen.top_drawable_dimen);
        newMessageBackgroundSize = resources.getDimensionPixelSize(
                R.dimen.new_message_background_size);
        newMessageCornerRadius = resources.getDimensionPixelSize(
                R.dimen.new_message_corner_radius);
        newMessageTextSize = resources.getDimensionPixelSize(R.dimen.new_message_text_size);

        // Attributes not set in XML or in defStyle fall back to the defaults passed to each
        // getter.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView,defStyle,0);

		newInstallFlag = ta.getBoolean(R.styleable.CustomTextView_isNew, false);
		showCheckBoxFlag = ta.getBoolean(R.styleable.CustomTextView_isShowCheckBox, false);
		checked = ta.getBoolean(R.styleable.CustomTextView_isChecked, true);
		checkBoxMode = ta.getString(R.styleable.CustomTextView_currentMode);
		appIconRadius = ta.getDimensionPixelSize(R.styleable
                .CustomTextView_appIconRadius, 0);

		newMessageNum = ta.getInteger(R.styleable.CustomTextView_newMessageNum, 0);
		badgeCornerRadius = ta.getDimensionPixelSize(
                R.styleable.CustomTextView_newMessageCornerRadius, newMessageCornerRadius);
		badgeTextSize = ta.getDimensionPixelSize(
                R.styleable.CustomTextView_newMessageTextSize, newMessageTextSize);
		badgeTextColor = ta.getColor(R.styleable.CustomTextView_newMessageTextColor, Color.WHITE);
		badgeBackgroundColor = ta.getColor(
                R.styleable.CustomTextView_newMessageBackgroundColor, Color.RED);
		badgeBackgroundSize = ta.getDimensionPixelSize(
                R.styleable.CustomTextView_newMessageBackgroundSize, newMessageBackgroundSize);

        grayFlag = ta.getBoolean(R.styleable.CustomTextView_isGray, false);
        appType = ta.getString(R.styleable.CustomTextView_appType);
        // Clock drawables can come from XML; setClockDrawables later replaces the dial, hour and
        // minute hands, but never the second hand.
        dialDrawable = ta.getDrawable(R.styleable.CustomTextView_dial);
        hourHandDrawable = ta.getDrawable(R.styleable.CustomTextView_hand_hour);
        minuteHandDrawable = ta.getDrawable(R.styleable.CustomTextView_hand_minute);
        secondHandDrawable = ta.getDrawable(R.styleable.CustomTextView_hand_second);

		// The TypedArray must be recycled only after the last read; right after this, checkBoxMode
		// is forced to normal, so the currentMode attribute read above never outlasts
		// construction.
		ta.recycle();
        // mode
		checkBoxMode = "normal";
		// init an anti-alias paint
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// The initial color is the badge background, but later draw helpers overwrite it, so it
		// holds no value that can be relied on between draws.
		paint.setColor(badgeBackgroundColor);
		// init text paint
		textPaint.setAntiAlias(true);
        textPaint.setColor(badgeTextColor);
        textPaint.setTextSize(badgeTextSize);
        textPaint.setTypeface(Typeface.DEFAULT);
		// init check box view
		checkOffDrawable = resources.getDrawable(R.drawable.icon_check_off);
		checkOnDrawable = resources.getDrawable(R.drawable.icon_check_on);
		checkSelectDrawable = resources.getDrawable(R.drawable.icon_check_select);
		checkBoxSize = resources.getDimensionPixelSize(R.dimen.check_box_size);

		cloudFlagSize = resources.getDimensionPixelSize(R.dimen.cloudAppFlag_drawable_dimen);
		// The null check makes the cloud flag drawable load once per process instead of once per
		// view.
		if(cloudFlagDrawable == null) {
			cloudFlagDrawable = resources.getDrawable(R.drawable.ic_cloud_flag);
			cloudFlagDrawable.setBounds(new Rect(0, 0, cloudFlagSize, cloudFlagSize));
		}

        guideFlagWidth = resources.getDimensionPixelSize(R.dimen.guideFlag_W_dimen);
        guideFlagHeight = resources.getDimensionPixelSize(R.dimen.guideFlag_H_dimen);
        if (guideFlagDrawable == null) {
            guideFlagDrawable = resources.getDrawable(R.drawable.asus_new);
            guideFlagDrawable.setBounds(new Rect(0, 0, guideFlagWidth, guideFlagHeight));
        }

        originalTextColor = this.getCurrentTextColor();
        // TextView returns a four-slot array here, with null in each slot that has no drawable, so
        // the length check below always passes for it.
        compoundDrawables = this.getCompoundDrawables();
        if (compoundDrawables.length > 0)
            grayCompoundDrawables = toGrayDrawables(compoundDrawables);
		// The appType attribute read above is replaced by an empty string, so every view starts as
		// a plain icon; a caller must use setAppType to turn it into a clock or calendar, and
		// iconStyle starts at 0, the fancy style.
		appType = "";
        iconStyle = 0;
    }

	/**
	 * Fills a four-sided band across the top-right corner, using sixths of the width; for w 120
	 * the points are (80,0), (100,0), (120,20) and (120,40), and because the division runs first,
	 * w 125 gives the same sixths of 20.
	 */
	void drawCornerTriangle(Canvas canvas) {
		int w = getWidth();
		int offset_x1 = w / 6 * 4;
		int offset_x2 = w / 6 * 5;
		int offset_y1 = w / 6;
		int offset_y2 = w / 6 * 2;

		// This color stays on the shared paint after the triangle is drawn.
		paint.setColor(Color.argb(255, 69, 112, 234));

		path.reset();
		path.moveTo(offset_x1, 0);
		path.lineTo(offset_x2, 0);
		path.lineTo(w, offset_y1);
		path.lineTo(w, offset_y2);
		path.close();

		canvas.drawPath(path, paint);
	}

	public boolean getNewInstallFlag() {

		return newInstallFlag;
	}

	/**
	 * Like the other flag setters, this redraws only when the value actually changes.
	 */
	public void setNewInstallFlag(boolean flag) {
		if ( newInstallFlag != flag ) {
			newInstallFlag = flag;
			invalidate();
		}
	}

	public boolean getShowCheckBoxFlag() {

		return showCheckBoxFlag;
	}

	public void setShowCheckBoxFlag(boolean flag) {
		if ( showCheckBoxFlag != flag ) {
			showCheckBoxFlag = flag;
			invalidate();
		}
	}

	@Override
	public void setChecked(boolean flag) {
		if ( checked != flag ) {
			checked = flag;
			invalidate();
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	/**
	 * Does nothing while the check box is hidden, so clicks cannot change the selection then.
	 */
	@Override
	public void toggle() {
		if(showCheckBoxFlag) {
			setChecked(!checked);
		}
	}

	public String getCheckBoxMode() {

		return checkBoxMode;
	}

	/**
	 * The test compares references, so an equal string held in a different object still gets
	 * stored and redrawn.
	 */
	public void setCheckBoxMode(String mode) {
		if ( checkBoxMode != mode) {
			checkBoxMode = mode;
			invalidate();
		}
	}

	public int getNewMessageNum()
	{
		return newMessageNum;
	}

    public void setNewMessageNum(int num)
    {
    	if (newMessageNum != num) {
    		newMessageNum = num;
    		invalidate();
		}
    }

    /**
     * Get whether the text is disabled or enabled
     *
     * @return A boolean value indicate the text of CustomTextView is disabled(True) or enabled(False)
     */
    public boolean getGrayFlag() {

        return grayFlag;
    }

	/**
	 * Does nothing when the flag is unchanged or when no compound drawables were captured;
	 * otherwise it swaps both the icon set and the text color.
	 */
	public void setGrayFlag(boolean flag) {
        if ((compoundDrawables.length != 0) && (grayFlag != flag)) {
            grayFlag = flag;
            if (grayFlag) {
                applyGrayColors();
            } else {
                restoreColors();
            }
        }
	}

	/**
	 * disable text color and top icon of CustomTextView
	 */
    private void applyGrayColors() {
        // The arguments keep TextView's left, top, right, bottom order, which is the order in
        // which the arrays were filled.
        setCompoundDrawables(grayCompoundDrawables[0], grayCompoundDrawables[1],
                grayCompoundDrawables[2], grayCompoundDrawables[3]);
        this.setTextColor(getResources().getColor(R.color.custom_gray));
    }

    /**
     * restore text color and top icon of CustomTextView
     */
    private void restoreColors() {
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                compoundDrawables[2], compoundDrawables[3]);
        this.setTextColor(originalTextColor);
    }

    /**
     * Get the grayscale drawables of original drawables
     *
     * @param drawables
     *            The original compound drawable list (0-3 item)
     * @return A grayscale drawable list. If the original drawable is null,
     *         then the corresponding grayScale drawable is null as well.
     */
    private Drawable[] toGrayDrawables(Drawable[] drawables) {
        // Builds a new four-slot array; each non-null drawable gets a filter that removes all
        // color, and each null slot stays null.
        Drawable[] grayDrawables = new Drawable[4];
        for (int i = 0; i < 4; i++) {
            if (drawables[i] != null) {
                Drawable mDrawable = drawables[i];
                mDrawable.mutate();
                ColorMatrix cm = new ColorMatrix();
                // A saturation of 0 maps each color to a gray of the same brightness.
                cm.setSaturation(0);
                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                mDrawable.setColorFilter(cf);
                grayDrawables[i] = mDrawable;
            } else {
                grayDrawables[i] = null;
            }
        }
        return grayDrawables;
    }

    public String getAppType() {

        return appType;
    }

    /**
     * Reloads the clock or calendar drawables for the current style but does not call invalidate,
     * so the new icon appears on the next redraw.
     */
    public void setAppType(String type) {
        if (!appType.equals(type)) {
            appType = type;
            applyIconStyle(iconStyle);
        }
    }

    @Override
    public void refresh() {
        if (("clock".equals(appType)) || ("calendar".equals(appType))) {
            if (null == time) {
                time = new Time();
            }
            updateCalendarDay();
        }
    }

    public int getIconStyle() {

        return iconStyle;
    }

    /**
     * Unlike setAppType, this also invalidates, so a style change shows at once.
     */
    public void setIconStyle(int style) {
        if (iconStyle != style) {
            iconStyle = style;
            applyIconStyle(iconStyle);
            invalidate();
        }
    }

    /**
     * getTimeChanged runs first, both to get today's day for the calendar and to update the hand
     * fractions that the clock uses.
     */
    public void applyIconStyle(int style) {
        if (("clock".equals(appType)) || ("calendar".equals(appType))) {
            int day = getTimeChanged();
            if ("clock".equals(appType))
                setClockDrawables(style);
            if ("calendar".equals(appType))
                setCalendarDrawables(style, day);
        }
    }

    /**
     * day must be 1 to 31, as Time.monthDay returns, because it indexes the arrays directly.
     */
    private void setCalendarDrawables(int style, int day) {
        // 0 - fancy , 1 - classic, 2 - style 2/3; 4 - Axon classic; 5 - Axon mini
        if (style == 0) {
            calendarBackground = resources.getDrawable(calendarFancyDrawables[0]);
            calendarDayDrawable = resources.getDrawable(calendarFancyDrawables[day]);
        } else if (style == 1) {
            calendarBackground = resources.getDrawable(calendarClassicDrawables[0]);
            calendarDayDrawable = resources.getDrawable(calendarClassicDrawables[day]);
        } else if (style == 2) {
            calendarBackground = resources.getDrawable(calendarStyle23Drawables[0]);
            calendarDayDrawable = resources.getDrawable(calendarStyle23Drawables[day]);
        } else if (style == 4) {
            calendarBackground = resources.getDrawable(calendarAxonClassicDrawables[0]);
            calendarDayDrawable = resources.getDrawable(calendarAxonClassicDrawables[day]);
        } else if (style == 5) {
            calendarBackground = resources.getDrawable(calendarAxonMiniDrawables[0]);
            calendarDayDrawable = resources.getDrawable(calendarAxonMiniDrawables[day]);
        }
    }

    /**
     * Each style loads a matched dial and hour and minute hands; secondHandDrawable is never
     * replaced here.
     */
    private void setClockDrawables(int style) {
        if (style == 0) {
            dialDrawable = resources.getDrawable(R.drawable.clock_bg_fancy);
            hourHandDrawable = resources.getDrawable(R.drawable.hour_fancy);
            minuteHandDrawable = resources.getDrawable(R.drawable.minute_fancy);
        } else if (style == 1) {
            dialDrawable = resources.getDrawable(R.drawable.clock_bg_classic);
            hourHandDrawable = resources.getDrawable(R.drawable.hour_classic);
            minuteHandDrawable = resources.getDrawable(R.drawable.minute_classic);
        } else if (style == 2) {
            dialDrawable = resources.getDrawable(R.drawable.clock_bg_2_3);
            hourHandDrawable = resources.getDrawable(R.drawable.hour_2_3);
            minuteHandDrawable = resources.getDrawable(R.drawable.minute_2_3);
        } else if (style == 4) {
            dialDrawable = resources.getDrawable(R.drawable.clock_bg_axon_classic);
            hourHandDrawable = resources.getDrawable(R.drawable.hour_axon_classic);
            minuteHandDrawable = resources.getDrawable(R.drawable.minute_axon_classic);
        } else if (style == 5) {
            dialDrawable = resources.getDrawable(R.drawable.clock_bg_axon_mini);
            hourHandDrawable = resources.getDrawable(R.drawable.hour_axon_mini);
            minuteHandDrawable = resources.getDrawable(R.drawable.minute_axon_mini);
        }
    }

	/**
	 * Reading the time also updates the clock fractions, so a clock view only needs the invalidate
	 * below.
	 */
	private void updateCalendarDay() {
		int day = getTimeChanged();
		if ("calendar".equals(appType)) {
			if (day != lastDay) {
				lastDay = day;
                setCalendarDrawables(iconStyle, lastDay);
				invalidate();
			}
		} else if ("clock".equals(appType)) {
			invalidate();
		}
	}

	/**
	 * For 3:30:00 this gives minuteFraction 30 and hourFraction 3 + 30 / 60 = 3.5, and it returns
	 * the day of the month.
	 */
	private int getTimeChanged() {
		if (null == time)
			time = new Time();
		time.setToNow();
		int hour = time.hour;
        int minute = time.minute;
        int second = time.second;
        int day = time.monthDay;
        secondValue = second;
        minuteFraction = minute + second / 60.0f;
        hourFraction = hour + (minuteFraction) / 60 + (secondValue) / 3600;
        return day;
	}

	/**
	 * Needs a dial and both main hands; if any is missing, the clock is not drawn and the plain
	 * top icon stays visible.
	 */
	private void drawClock(Canvas canvas) {
        if (null == dialDrawable || null == hourHandDrawable || null == minuteHandDrawable) {
            return;
        }
        int startScrollX = getScrollX();
        int startScrollY = getScrollY();
        int startPaddingTop = getPaddingTop();
        int textviewWidth = getWidth();
        int availableWidth = topDrawableSize;
        int availableHeight = topDrawableSize;
        // The center is half the view width across and, vertically, the middle of the icon square
        // below the top padding; scroll offsets are added because the canvas is in scrolled
        // coordinates.
        int x = startScrollX + textviewWidth / 2;
        int y = startScrollY + startPaddingTop + availableHeight / 2;
        Drawable dial = dialDrawable;
        int w = dial.getIntrinsicWidth();
        int h = dial.getIntrinsicHeight();
        boolean scaled = false;
        // The drawing shrinks only when the dial is larger than the icon square: a 128 by 128 dial
        // in a square of 96 is scaled by 0.75 around the center, and because the scale is on the
        // canvas, the hands shrink with the dial.
        if (availableWidth < w || availableHeight < h) {
            scaled = true;
            float scale = Math.min(
                    (float) availableWidth / w, (float) availableHeight / h);
            // This save is paired with the restore under the scaled check at the end, so the scale
            // applies to the dial and both hands.
            canvas.save();
            canvas.scale(scale, scale, x, y);
        }
        dial.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
        dial.draw(canvas);
        canvas.save();
		// Each hour adds 30 degrees to a base turn of 270; at hourFraction 3.5 the turn is 270 +
		// 105 = 375 degrees, the same as 15.
		canvas.rotate(270f + hourFraction / 12 * 360f,x,y);
        Drawable hourHand = hourHandDrawable;
        w = hourHand.getIntrinsicWidth();
        h = hourHand.getIntrinsicHeight();
        hourHand.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
        hourHand.draw(canvas);
        canvas.restore();

        canvas.save();
        // Each minute adds 6 degrees to the same base of 270, so 30 minutes gives 450 degrees, the
        // same as 90.
        canvas.rotate(270f + minuteFraction / 60 * 360f,x,y);
        Drawable minuteHand = minuteHandDrawable;
        w = minuteHand.getIntrinsicWidth();
        h = minuteHand.getIntrinsicHeight();
        minuteHand.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
        minuteHand.draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.restore();
        if (scaled) {
            canvas.restore();
        }
	}

    /**
     * Draws nothing until setCalendarDrawables has loaded both images.
     */
    private void drawCalendar(Canvas canvas) {
        if (null == calendarBackground || null == calendarDayDrawable) {
            return;
        }
        int startScrollX = getScrollX();
        int startScrollY = getScrollY();
        int startPaddingTop = getPaddingTop();
        int textviewWidth = getWidth();
        int availableWidth = topDrawableSize;
        int availableHeight = topDrawableSize;
        int x = startScrollX + textviewWidth / 2;
        int y = startScrollY + startPaddingTop + availableHeight / 2;
        calendarBackground.setBounds(x - availableWidth / 2, y - availableHeight / 2,
                x + availableWidth / 2, y + availableHeight / 2);
        calendarBackground.draw(canvas);
        // The day image is inset 5 pixels on each side inside the background; with a square of 96
        // it spans 86 pixels, 43 on each side of the center.
        int calendar_day_today_width = availableWidth - 10;
        int calendar_day_today_height = availableHeight - 10;
        calendarDayDrawable.setBounds(x - calendar_day_today_width / 2,
                y - calendar_day_today_height / 2, x + calendar_day_today_width / 2,
                y + calendar_day_today_height / 2);
        calendarDayDrawable.draw(canvas);
	}

	/**
	 * TextView draws the text and compound icons first; the flags and overlays then paint over
	 * them.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

		if (cloudApp) {
			drawCloudFlag(canvas);
		}
		if(showGuideIcon){
			drawGuideFlag(canvas);
		}
		// An empty appType marks a plain app icon; any other type besides clock and calendar, or a
		// null one, gets only the flags drawn above.
		if ("".equals(appType)) {
			drawCheckBox(checkBoxMode, checked, canvas);
			if (newMessageNum > 0) {
				if (showBadge)
					drawNewMessageBadge(newMessageNum, canvas);
			}
		} else if ("clock".equals(appType)) {
            // Only negative styles skip the clock face, and the check box is still drawn over it.
            if (iconStyle >= 0) {
                drawClock(canvas);
            }
            drawCheckBox(checkBoxMode, checked, canvas);
        } else if ("calendar".equals(appType)) {
            if (iconStyle >= 0) {
                drawCalendar(canvas);
            }
            drawCheckBox(checkBoxMode, checked, canvas);
            if (newMessageNum > 0) {
                if (showBadge)
                    drawNewMessageBadge(newMessageNum, canvas);
            }
        }
	}
	/**
	 * Only the folder and uninstall modes draw anything, so the default normal mode leaves the
	 * icon untouched.
	 */
	private void drawCheckBox(String mode, boolean isChecked, Canvas canvas) {
		int w = getWidth();
        int compoundPaddingTop = getCompoundPaddingTop();
        int startPaddingTop = getPaddingTop();
        int x , y;
		if(mode.equals("folder")){
			if (showCheckBoxFlag) {
                if (isChecked) {
					x = getScrollX() + (w - checkBoxSize) / 2;
					// The box is centered in the band between the top padding and the text; with
					// padding 10, compound padding 120 and a box of 40, y is (120 - 10 - 40) / 2 +
					// 10 = 45.
					y = getScrollY() + (compoundPaddingTop - startPaddingTop - checkBoxSize) / 2 + startPaddingTop;
					checkSelectDrawable.setBounds(x, y, x + checkBoxSize, y + checkBoxSize);
					checkSelectDrawable.draw(canvas);
				} else if (!isChecked){
                    // In folder mode, items that are not selected are covered with a see-through
                    // white layer under the empty box.
                    drawTopBackground(0xbfffffff, canvas);
					x = getScrollX() + (w - checkBoxSize) / 2;
                    y = getScrollY() + (compoundPaddingTop - startPaddingTop - checkBoxSize) / 2 + startPaddingTop;
                    checkOffDrawable.setBounds(x, y, x + checkBoxSize, y + checkBoxSize);
                    checkOffDrawable.draw(canvas);
                }
            }
        } else if (mode.equals("uninstall")) {
            if (showCheckBoxFlag) {
                if (isChecked) {
                    // In uninstall mode, the red layer marks the icon whether or not it is
                    // checked, and only the box image changes.
                    drawTopBackground(0x66ff0048, canvas);
                    x = getScrollX() + (w - checkBoxSize) / 2;
                    y = getScrollY() + (compoundPaddingTop - startPaddingTop - checkBoxSize) / 2 + startPaddingTop;
                    checkOnDrawable.setBounds(x, y, x + checkBoxSize, y + checkBoxSize);
                    checkOnDrawable.draw(canvas);
                } else if(!isChecked) {
                    drawTopBackground(0x66ff0048, canvas);
                    x = getScrollX() + (w - checkBoxSize) / 2;
                    y = getScrollY() + (compoundPaddingTop - startPaddingTop - checkBoxSize) / 2 + startPaddingTop;
                    checkOffDrawable.setBounds(x, y, x + checkBoxSize, y + checkBoxSize);
                    checkOffDrawable.draw(canvas);
                }
            } else {
                // In uninstall mode without a check box, the icon is only covered with the
                // see-through white layer.
                drawTopBackground(0xbfffffff, canvas);
            }
        }
	}

	/**
	 * Resetting first clears any color or style left on the shared paint by earlier helpers; the
	 * rounded shape is used only when appIconRadius is positive.
	 */
	private void drawTopBackground(int color, Canvas canvas) {

		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		int topDrawableLeft = (getWidth() - topDrawableSize) / 2;
		int topDrawableRight = topDrawableLeft + topDrawableSize;
		int topDrawableTop = getPaddingTop();
		int topDrawableBottom = topDrawableTop + topDrawableSize;
		if (appIconRadius > 0) {
			rectF.left = getScrollX() + topDrawableLeft;
			rectF.top = getScrollY() + topDrawableTop;
			rectF.right = getScrollX() + topDrawableRight;
			rectF.bottom = getScrollY() + topDrawableBottom;
			canvas.drawRoundRect(rectF, appIconRadius, appIconRadius, paint);
		} else {
			rect.left = getScrollX() + topDrawableLeft;
			rect.top = getScrollY() + topDrawableTop;
			rect.right = getScrollX() + topDrawableRight;
			rect.bottom = getScrollY() + topDrawableBottom;
			canvas.drawRect(rect, paint);
		}
	}

    /**
     * Draws a rounded square badge up and to the right of the icon center, sized
     * badgeBackgroundSize on each side.
     */
    private void drawNewMessageBadge(int num, Canvas canvas) {
        int w = getWidth();
        int x = getScrollX();
        int y = getScrollY();
        int paddingTop = getPaddingTop();
        // make badge visually center in the icon by adjusting position
        float offset_top = paddingTop - (5 * density + 0.5f);
        float offset_bottom = offset_top + badgeBackgroundSize;
        float offset_right = w / 2 + (35 * density + 0.5f);
        float offset_left = offset_right - badgeBackgroundSize;

        // draw background
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(badgeBackgroundColor);
        RectF rectf = new RectF(x + offset_left, y + offset_top, x + offset_right,
                y + offset_bottom);
        canvas.drawRoundRect(rectf, badgeCornerRadius, badgeCornerRadius, paint);
        // draw text
        String text;
        // Counts of 100 or more are shown as N, so the text always stays short enough for the
        // badge.
        if (num < 100) {
            text = "" + num;
        } else {
            text = "N";
        }
        // The layout is as wide as the badge and centers its text, so the horizontal offset below
        // works out to zero and only the height needs centering.
        StaticLayout layout = new StaticLayout(text, textPaint, badgeBackgroundSize,
                Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        int textLayoutWidth = layout.getWidth();
        int textLayoutHeight = layout.getHeight();
        float textLeft = x + offset_left + (badgeBackgroundSize - textLayoutWidth) / 2;
        float textTop = y + offset_top + (badgeBackgroundSize - textLayoutHeight) / 2;
        // The canvas is translated without a matching restore, so in onDraw the badge must stay
        // the last thing drawn.
        canvas.translate(textLeft, textTop);
        layout.draw(canvas);
    }

	/**
	 * This does not invalidate, so the flag shows or hides on the next redraw.
	 */
	public void setCloudApp(boolean isCloud){
		cloudApp = isCloud;
	}

	private void drawCloudFlag(Canvas canvas) {
		// Slot 1 is the top drawable; the flag is drawn only when the view has an icon to sit on.
		Drawable topDrawable = this.getCompoundDrawables()[1];
		if (topDrawable != null) {
			int w = getWidth();
			int h = getHeight();
			int x = getScrollX();
			int y = getScrollY();
			int scrollPaddingTop = getPaddingTop();
			int scrollPaddingRight = getPaddingRight();

			float offset_right = w / 2 + (25 * density + 0.5f);
			float offset_left = offset_right - cloudFlagSize;
			// The flag sits above the text area, cloudFlagSize plus 5 dp above the extended top
			// padding, and its right edge is 25 dp right of the center.
			float offset_top = getExtendedPaddingTop() - cloudFlagSize - (5 * density + 0.5f);

			canvas.save();
			canvas.translate(x + offset_left, y + offset_top);
			if (cloudFlagDrawable != null) {
				cloudFlagDrawable.draw(canvas);
			}
			canvas.restore();
		}
	}

    /**
     * Like setCloudApp, this only takes effect on the next redraw.
     */
    public void setShowGuideIcon(boolean show){
        showGuideIcon = show;
    }

    public boolean getShowGuideIcon(){
        return showGuideIcon;
    }

	private void drawGuideFlag(Canvas canvas) {
		Drawable topDrawable = this.getCompoundDrawables()[1];
		if (topDrawable != null) {
			int w = getWidth();
			int h = getHeight();
			int x = getScrollX();
			int y = getScrollY();
			int scrollPaddingRight = getPaddingRight();

			// The guide flag's right edge is 32 dp right of the center and its top is 3 dp above
			// the top padding, so it overlaps the icon's upper-right corner.
			float offset_right = w / 2 + (32 * density + 0.5f);
			float offset_left = offset_right - guideFlagWidth;
			float offset_top = getPaddingTop() - (3 * density + 0.5f);

			canvas.save();
			canvas.translate(x + offset_left, y + offset_top);
			if (guideFlagDrawable != null) {
				guideFlagDrawable.draw(canvas);
			}
			canvas.restore();
		}
	}
    /**
     * Toggles only the message badge; the count itself is kept for when it is shown again.
     */
    public void setIsShowTip(boolean isShow){
        showBadge = isShow;
    }

}
