/*
 * Paints a translucent black overlay after the view's normal drawing, so anything beneath this
 * view shows through dimmed. The overlay covers the default display's full pixel size, which
 * initDimmer reads once during construction and every later draw reuses.
 */
package com.teltario.launcher3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class BackgrandDimLayout extends View {
	/**
	 * ARGB color string: alpha 0xBF (191 of 255, about 75% opaque) over pure black.
	 */
	private static final String DIM_COLOR = "#BF000000";
	private int screenWidth, screenHeight;
	private ColorDrawable dimDrawable;
	
	public BackgrandDimLayout(Context context) {
		this(context, null);
	}
	
	public BackgrandDimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Constructor */
    public BackgrandDimLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDimmer();
    }
    
    /**
     * Runs from the three-argument constructor, so the screen size and drawable are ready before
     * the first onDraw.
     */
    private void initDimmer(){
    	WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		dimDrawable = new ColorDrawable(Color.parseColor(DIM_COLOR));
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	drawDimmer(canvas);
    }
    
    private void drawDimmer(Canvas canvas){
    	// The rectangle starts at the view's own origin and spans the whole screen size, not the
    	// view's measured size.
    	Rect rect = new Rect(0, 0, screenWidth, screenHeight);
    	dimDrawable.setBounds(rect);
    	dimDrawable.draw(canvas);
    }
    
}
