package com.teltario.launcher3;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The desktop: pages of CellLayout grids, one shown at a time. A swipe turns the page; a swipe
 * right on the first page goes to the life-services card pool. Icons are dragged from and
 * dropped on the shown page.
 */
public class Workspace extends FrameLayout implements DragSource, DropTarget {

    /** True while the launcher is in edit mode. */
    public static boolean sEditMode = false;

    private Launcher launcher;
    private DragController dragController;
    private final ArrayList<CellLayout> pages = new ArrayList<CellLayout>();
    private int currentPage;
    private boolean arrangeMode;
    private CellLayout.CellInfo dragInfo;

    private final int touchSlop;
    private float downX;
    private float downY;
    private final int[] tmpXY = new int[2];

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setup(Launcher launcher, DragController dragController) {
        this.launcher = launcher;
        this.dragController = dragController;
        dragController.addDropTarget(this);
    }

    public boolean isInArrangeMode() {
        return arrangeMode;
    }

    void setArrangeMode(boolean arrange) {
        arrangeMode = arrange;
        sEditMode = arrange;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pages.size();
    }

    /** The page for screenId, made (with the pages before it) when missing. */
    CellLayout getScreen(long screenId) {
        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
        while (pages.size() <= screenId) {
            CellLayout page = new CellLayout(getContext());
            page.setGridSize((int) grid.numColumns, (int) grid.numRows);
            page.setCellDimensions(grid.cellWidth, grid.cellHeight);
            Rect padding = grid.getWorkspacePadding(grid.isLandscape ? 0 : 1);
            page.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            page.setOnLongClickListener(launcher);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            page.setVisibility(pages.size() - 1 == currentPage ? VISIBLE : GONE);
        }
        return pages.get((int) screenId);
    }

    /**
     * Every row keeps to the height the workspace is given, which is less than the screen's below
     * the life-services main window: the rows share it when it is short of the cells' height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
            for (CellLayout page : pages) {
                int fit = (MeasureSpec.getSize(heightMeasureSpec) - page.getPaddingTop() - page.getPaddingBottom())
                        / Math.max(page.getCountY(), 1);
                int height = Math.max(1, Math.min(grid.cellHeight, fit));
                if (page.getCellHeight() != height) {
                    page.setCellDimensions(grid.cellWidth, height);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    void removeAllPages() {
        removeAllViews();
        pages.clear();
        currentPage = 0;
    }

    public void snapToPage(int page) {
        if (page < 0 || page >= pages.size()) {
            return;
        }
        currentPage = page;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == page ? VISIBLE : GONE);
        }
    }

    /**
     * Puts the child in the cell of the given desktop page.
     */
    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY) {
        CellLayout layout = getScreen(screenId);
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        ItemInfo info = (ItemInfo) child.getTag();
        child.setVisibility(VISIBLE);
        layout.addViewToCellLayout(child, -1, (int) info.id, lp, true);
    }

    /** The first free cell from the shown page on, as {screen, x, y}; a new page when all are full. */
    int[] findFreeCell() {
        int[] cell = new int[2];
        for (int i = currentPage; i < pages.size(); i++) {
            if (pages.get(i).findCellForSpan(cell, 1, 1)) {
                return new int[]{i, cell[0], cell[1]};
            }
        }
        getScreen(pages.size());
        return new int[]{pages.size() - 1, 0, 0};
    }

    public CellLayout.CellInfo getDragInfo() {
        return dragInfo;
    }

    /**
     * Starts dragging a desktop icon: it stays in its cell, hidden, until the drop is done.
     */
    void startDrag(View child) {
        dragInfo = new CellLayout.CellInfo(child, (ItemInfo) child.getTag());
        child.setVisibility(INVISIBLE);
        dragController.startDrag(child, this, child.getTag());
    }

    /**
     * Starts dragging a view that another source (a folder, the transit strip, the cloud apps)
     * owns.
     */
    public void beginDragShared(View child, DragSource source) {
        dragController.startDrag(child, source, child.getTag());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || ev.getY() - downY > touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * A horizontal swipe of a quarter width turns the page, one downward pulls the information
     * center down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) {
                        if (currentPage == 0) {
                            launcher.showCardPoolScreen();
                        } else {
                            snapToPage(currentPage - 1);
                        }
                    } else {
                        snapToPage(currentPage + 1);
                    }
                } else if (dy > getHeight() / 4f) {
                    launcher.onWorkspacePulledDown();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean isDropEnabled() {
        return !pages.isEmpty();
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        return d.dragInfo instanceof ItemInfo;
    }

    /**
     * Drops the item in the free cell nearest the drop point on the shown page, or the first free
     * one there.
     */
    @Override
    public void onDrop(DragObject d) {
        CellLayout page = pages.get(currentPage);
        ItemInfo info = (ItemInfo) d.dragInfo;
        launcher.getDragLayer().getDescendantCoordRelativeToSelf(page, tmpXY);
        int[] cell = page.findNearestArea(d.x - tmpXY[0], d.y - tmpXY[1], 1, 1, null);
        View view = d.dragSource == this && dragInfo != null ? dragInfo.cell : null;
        if (view != null) {
            page.clearCellsForView(view);
        }
        if (page.getChildAt(cell[0], cell[1]) != null && page.getChildAt(cell[0], cell[1]) != view
                && !page.findCellForSpan(cell, 1, 1)) {
            if (view != null) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
                page.animateChildToPosition(view, lp.cellX, lp.cellY, 0, 0, true, true);
            }
            d.dragAccepted = false;
            return;
        }
        if (view == null) {
            view = info instanceof FolderInfo ? launcher.createFoldIcon((FolderInfo) info)
                    : launcher.createShortcut((ShortcutInfo) info);
        } else if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        LauncherModel.addOrMoveItemInDatabase(launcher, info, LauncherModel.CONTAINER_DESKTOP, currentPage,
                cell[0], cell[1]);
        addInScreen(view, LauncherModel.CONTAINER_DESKTOP, currentPage, cell[0], cell[1], 1, 1);
    }

    @Override
    public void onDragEnter(DragObject d) {
    }

    @Override
    public void onDragOver(DragObject d) {
    }

    @Override
    public void onDragExit(DragObject d) {
    }

    @Override
    public void onFlingToDelete(DragObject d, int x, int y, PointF vec) {
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        launcher.getDragLayer().getDescendantRectRelativeToSelf(this, outRect);
    }

    @Override
    public float getIntrinsicIconScaleFactor() {
        return 1f;
    }

    /**
     * Dropped elsewhere: the icon leaves the desktop. Not dropped: it shows again where it was.
     */
    @Override
    public void onDropCompleted(View target, DragObject d, boolean isFlingToDelete, boolean success) {
        if (dragInfo == null) {
            return;
        }
        View cell = dragInfo.cell;
        if (success && target != this) {
            if (cell.getParent() != null && cell.getParent().getParent() instanceof CellLayout) {
                ((CellLayout) cell.getParent().getParent()).removeView(cell);
            }
        } else {
            cell.setVisibility(VISIBLE);
        }
        dragInfo = null;
    }
}
