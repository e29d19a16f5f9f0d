/*
 * Lays out children as a flow: onMeasure gives each child its natural size and places children
 * left to right, starting a new row when a child's right edge would reach the available width. It
 * stores each child's bounds in a table. onLayout only applies those stored bounds, so it depends
 * on onMeasure having run for the current children. The measured width is the spec's size and the
 * height is the last child's bottom plus bottom padding.
 */
package com.teltario.zenlife.appcenter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.teltario.zenlife.R;

import java.util.Hashtable;

/**
 * Horizontal flow layout that wraps children into rows
 */
public class ZLCustomLinearLayout extends LinearLayout {

    /**
     * Scratch cursor for the current child, reset at the start of every measure pass.
     */
    int cursorX;
    int cursorRight;
    int rowTop;
    int rowBottom;

    private int horizontalSpacing; // Horizontal spacing between items.
    private int verticalSpacing; // Vertical spacing between items.
    Hashtable<View, ChildBounds> childBounds = new Hashtable<View, ChildBounds>();

    public ZLCustomLinearLayout(Context context) {
        // The styled spacing attributes are read only in the two-argument constructor, so this one
        // leaves both spacings at 0.
        super(context);
    }

    public ZLCustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults in raw pixels, used when the XML omits the attribute.
        int defaultHorSpace = 10;
        int defaultVerSpace = 13;
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ZLCustomLinearLayout);

        this.horizontalSpacing = mTypedArray.getDimensionPixelSize(R.styleable.ZLCustomLinearLayout_horizontalSpacing, defaultHorSpace);
        this.verticalSpacing = mTypedArray.getDimensionPixelSize(R.styleable.ZLCustomLinearLayout_verticalSpacing, defaultVerSpace);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);

        int mCount = getChildCount();

        cursorX = 0;
        cursorRight = 0;
        // The first row starts 5 pixels down; top padding is not added.
        rowTop = 5;
        rowBottom = 0;

        // Index of the first child in the current row, so i - j is the child's position within its
        // row.
        int j = 0;

        for (int i = 0; i < mCount; i++) {
            View child = getChildAt(i);

            // UNSPECIFIED as a raw spec carries size 0, so each child reports its natural size and
            // its LayoutParams are ignored.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();

            cursorRight += childw;

            ChildBounds position = new ChildBounds();
            // With width 300, spacing 10 and 100-pixel children: child 0 spans 0–100, child 1
            // spans 110–210, and child 2 would span 220–320.
            cursorX = leftOfChild(i - j, i);
            cursorRight = cursorX + child.getMeasuredWidth();

            // Child 2 from that example reaches 320 >= 300, so it wraps to the left padding. The
            // new row starts verticalSpacing plus this child's height below the previous row's
            // top; a child ending exactly at the width also wraps.
            if (cursorRight >= mWidth) {
                j = i;
                cursorX = getPaddingLeft();
                cursorRight = cursorX + child.getMeasuredWidth();
                rowTop += verticalSpacing + childh;
            }
            rowBottom = rowTop + child.getMeasuredHeight();

            position.left = cursorX;
            position.top = rowTop;
            position.right = cursorRight;
            position.bottom = rowBottom;
            childBounds.put(child, position);
        }
        // With no children rowBottom stays 0, so the height is just the bottom padding.
        setMeasuredDimension(mWidth, rowBottom + getPaddingBottom());
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get 1×1 pixel params; measuring ignores them anyway.
        return new LinearLayout.LayoutParams(1, 1);
    }

    private class ChildBounds {
        int left, top, right, bottom;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Children without stored bounds are not positioned in this pass.
            ChildBounds pos = childBounds.get(child);

            if (pos != null) {
                child.layout(pos.left, pos.top, pos.right, pos.bottom);
            }
        }
    }


    /**
     * Recursively adds each earlier child's width plus spacing back to the row start, which
     * returns the left padding. Recursion depth equals the child's position in its row.
     */
    public int leftOfChild(int IndexInRow, int childIndex) {
        if (IndexInRow > 0) {
            int pl = leftOfChild(IndexInRow - 1, childIndex - 1) + getChildAt(childIndex - 1).getMeasuredWidth() + horizontalSpacing;
            return pl;
        } else {
            return getPaddingLeft();
        }
    }
}
