package com.teltario.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The picture of the dragged icon that follows the finger in the drag layer.
 */
public class DragView extends View {
    private final Bitmap bitmap;
    private final Rect dragRegion;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean drawn = true;
    private DragLayer dragLayer;

    public DragView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        dragRegion = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public Rect getDragRegion() {
        return dragRegion;
    }

    /** False means the view is not shown and no drop animation runs for it. */
    public void setDrawn(boolean drawn) {
        this.drawn = drawn;
        setVisibility(drawn ? VISIBLE : INVISIBLE);
    }

    public boolean hasDrawn() {
        return drawn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /** Adds the view to the drag layer with its top left corner at (x, y). */
    public void show(DragLayer layer, int x, int y) {
        dragLayer = layer;
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        layer.addView(this, lp);
        move(x, y);
    }

    public void move(int x, int y) {
        setTranslationX(x);
        setTranslationY(y);
    }

    public void remove() {
        if (dragLayer != null && getParent() == dragLayer) {
            dragLayer.removeView(this);
        }
    }
}
