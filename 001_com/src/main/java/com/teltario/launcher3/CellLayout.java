package com.teltario.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of countX x countY cells of one size. Children sit in cells given by their
 * LayoutParams; occupied[x][y] marks the taken cells.
 */
public class CellLayout extends ViewGroup {
    private int cellWidth;
    private int cellHeight;
    private int widthGap;
    private int heightGap;
    private int countX;
    private int countY;
    private int fixedWidth = -1;
    private int fixedHeight = -1;

    boolean[][] occupied = new boolean[0][0];

    private final ShortcutAndWidgetContainer shortcutsAndWidgets;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(shortcutsAndWidgets);
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return shortcutsAndWidgets;
    }

    public void setCellDimensions(int width, int height) {
        cellWidth = width;
        cellHeight = height;
        shortcutsAndWidgets.setCellDimensions(cellWidth, cellHeight, widthGap, heightGap, countX);
        requestLayout();
    }

    /**
     * Keeps the marks of the cells that still exist.
     */
    public void setGridSize(int x, int y) {
        boolean[][] old = occupied;
        countX = x;
        countY = y;
        occupied = new boolean[countX][countY];
        for (int i = 0; i < Math.min(old.length, countX); i++) {
            for (int j = 0; j < Math.min(old[i].length, countY); j++) {
                occupied[i][j] = old[i][j];
            }
        }
        shortcutsAndWidgets.setCellDimensions(cellWidth, cellHeight, widthGap, heightGap, countX);
        requestLayout();
    }

    public void setInvertIfRtl(boolean invert) {
        shortcutsAndWidgets.setInvertIfRtl(invert);
    }

    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
    }

    public int getCountX() {
        return countX;
    }

    public int getCountY() {
        return countY;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public int getHeightGap() {
        return heightGap;
    }

    public int getDesiredWidth() {
        return getPaddingLeft() + getPaddingRight() + (countX * cellWidth) + (Math.max(countX - 1, 0) * widthGap);
    }

    public int getDesiredHeight() {
        return getPaddingTop() + getPaddingBottom() + (countY * cellHeight) + (Math.max(countY - 1, 0) * heightGap);
    }

    public View getChildAt(int x, int y) {
        return shortcutsAndWidgets.getChildAt(x, y);
    }

    /**
     * Adds the child in its cell. Returns false, adding nothing, when the cell lies outside the
     * grid.
     */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        if (params.cellX < 0 || params.cellY < 0 || params.cellX + params.cellHSpan > countX
                || params.cellY + params.cellVSpan > countY) {
            return false;
        }
        child.setId(childId);
        if (child.getParent() != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        shortcutsAndWidgets.addView(child, index, params);
        if (markCells) {
            markCellsForView(params.cellX, params.cellY, params.cellHSpan, params.cellVSpan, true);
        }
        return true;
    }

    @Override
    public void removeAllViews() {
        clearOccupiedCells();
        shortcutsAndWidgets.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if (view != null && view.getParent() == shortcutsAndWidgets) {
            markCellsForView(view, false);
            shortcutsAndWidgets.removeView(view);
        }
    }

    public void clearCellsForView(View view) {
        markCellsForView(view, false);
    }

    /** Takes the child out of the grid without touching the cell marks. */
    public void detachChildView(View view) {
        shortcutsAndWidgets.removeView(view);
    }

    private void clearOccupiedCells() {
        for (int x = 0; x < countX; x++) {
            for (int y = 0; y < countY; y++) {
                occupied[x][y] = false;
            }
        }
    }

    private void markCellsForView(View view, boolean value) {
        if (view == null || !(view.getLayoutParams() instanceof LayoutParams)) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        markCellsForView(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, value);
    }

    private void markCellsForView(int cellX, int cellY, int spanX, int spanY, boolean value) {
        for (int x = cellX; x < cellX + spanX && x < countX; x++) {
            for (int y = cellY; y < cellY + spanY && y < countY; y++) {
                if (x >= 0 && y >= 0) {
                    occupied[x][y] = value;
                }
            }
        }
    }

    /**
     * Moves the child to the free cell (cellX, cellY). Returns false when there is no child or
     * the cell is taken.
     */
    public boolean animateChildToPosition(final View child, int cellX, int cellY, int duration, int delay,
                                          boolean permanent, boolean adjustOccupied) {
        if (child == null || child.getParent() != shortcutsAndWidgets) {
            return false;
        }
        if (cellX < 0 || cellY < 0 || cellX >= countX || cellY >= countY || occupied[cellX][cellY]) {
            return false;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (adjustOccupied) {
            markCellsForView(lp.cellX, lp.cellY, lp.cellHSpan, lp.cellVSpan, false);
            markCellsForView(cellX, cellY, lp.cellHSpan, lp.cellVSpan, true);
        }
        lp.cellX = cellX;
        lp.cellY = cellY;
        if (permanent && child.getTag() instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) child.getTag();
            info.cellX = cellX;
            info.cellY = cellY;
        }
        shortcutsAndWidgets.requestLayout();
        return true;
    }

    /** The first free span in reading order, or false when none fits. */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                if (isRegionVacant(x, y, spanX, spanY)) {
                    cellXY[0] = x;
                    cellXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean findVacantCell(int[] vacant, int spanX, int spanY) {
        return findCellForSpan(vacant, spanX, spanY);
    }

    private boolean isRegionVacant(int x, int y, int spanX, int spanY) {
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (occupied[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The cell nearest the pixel (pixelX, pixelY), clamped into the grid.
     */
    public int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, int[] result) {
        if (result == null) {
            result = new int[2];
        }
        int x = (pixelX - getPaddingLeft()) / Math.max(cellWidth + widthGap, 1);
        int y = (pixelY - getPaddingTop()) / Math.max(cellHeight + heightGap, 1);
        result[0] = Math.max(0, Math.min(x, countX - spanX));
        result[1] = Math.max(0, Math.min(y, countY - spanY));
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = fixedWidth > 0 ? fixedWidth : getDesiredWidth();
        int height = fixedHeight > 0 ? fixedHeight : getDesiredHeight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        shortcutsAndWidgets.measure(
                MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height - getPaddingTop() - getPaddingBottom(), 0), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        shortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    /**
     * Where a child sits: its cell, its span and, once measured, its pixel box.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;
        int x;
        int y;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        void setup(int cellWidth, int cellHeight, int widthGap, int heightGap, boolean invertHorizontally, int colCount) {
            int col = invertHorizontally ? colCount - cellX - cellHSpan : cellX;
            width = cellHSpan * cellWidth + (cellHSpan - 1) * widthGap;
            height = cellVSpan * cellHeight + (cellVSpan - 1) * heightGap;
            x = col * (cellWidth + widthGap);
            y = cellY * (cellHeight + heightGap);
        }
    }

    /**
     * The cell a view was dragged from.
     */
    public static final class CellInfo {
        public View cell;
        public int cellX = -1;
        public int cellY = -1;
        public int spanX;
        public int spanY;
        public long screenId;
        public long container;

        public CellInfo(View v, ItemInfo info) {
            cell = v;
            cellX = info.cellX;
            cellY = info.cellY;
            spanX = info.spanX;
            spanY = info.spanY;
            screenId = info.screenId;
            container = info.container;
        }
    }
}
