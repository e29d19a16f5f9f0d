package com.teltario.zenlife.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.teltario.zenlife.R;

/**
 * Ring that fills clockwise from the top with progress out of max (check-in days, plan usage).
 */
public class ZLRoundProgressBar extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private float ringWidth;
    /** The ring and its filled arc; white on a faint white ring unless the layout names others. */
    private int roundColor;
    private int roundProgressColor;

    public ZLRoundProgressBar(Context context) {
        this(context, null);
    }

    public ZLRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZLRoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ringWidth = 6 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, 0x33FFFFFF);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.WHITE);
        a.recycle();
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        this.max = max;
        if (progress > max) {
            progress = max;
        }
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(roundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        if (max > 0) {
            paint.setColor(roundProgressColor);
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
