/*
 * Hosts a grid of cloud-app icons inside a CloudAppScrollView, showing at most two rows at once,
 * and acts as both drag source and drop target for those icons. addCloudApps drops entries whose
 * intent URI is already in the grid, creates the grid on first use and appends new icons in
 * row-major order after the existing ones. The first call also registers this view with the
 * launcher's drag controller, and removeCloudAppContent undoes that. A long click starts a drag,
 * hides the icon and records its cell in dragInfo. onDropCompleted then either animates the icon
 * back, or removes it, shifts later icons back one cell and hands its info to RecommendAppCache.
 * onFinishInflate must run before onMeasure or addCloudApps, because it assigns scrollView.
 */
package com.teltario.launcher3.folder.cloudApp;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.teltario.launcher3.BubbleTextView;
import com.teltario.launcher3.CellLayout;
import com.teltario.launcher3.DeviceProfile;
import com.teltario.launcher3.DragLayer;
import com.teltario.launcher3.DragSource;
import com.teltario.launcher3.DropTarget;
import com.teltario.launcher3.Folder;
import com.teltario.launcher3.ItemInfo;
import com.teltario.launcher3.Launcher;
import com.teltario.launcher3.LauncherAppState;
import com.teltario.launcher3.R;
import com.teltario.launcher3.ShortcutAndWidgetContainer;
import com.teltario.launcher3.ShortcutInfo;
import com.teltario.launcher3.folder.moreApp.RecommendAppCache;
import com.teltario.launcher3.folder.moreApp.RecommendAppLoader;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CloudAppScrollViewLayout extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, DragSource, DropTarget {

	
	/**
	 * Column count from the device profile; every index/cell conversion here uses index = cellY *
	 * cellCountX + cellX.
	 */
	private int cellCountX;
	private LayoutInflater layoutInflater;
	private Launcher launcher;
	private Folder folder;
	/**
	 * Cell and view of the icon picked up by the last long click; onDrop and onDropCompleted read
	 * it, so they require a long click to have happened first.
	 */
	private CellLayout.CellInfo dragInfo;
	private CloudAppScrollView scrollView;
	private PullToRefreshScrollView parentScrollView;
	private BubbleTextView longClickedView;
	private static final int DEFAULT_MAX_ROWS = 2;
	/**
	 * Null until addCloudApps adds at least one icon, and set back to null by
	 * removeCloudAppContent.
	 */
	private CellLayout cloudAppContent;
	
	
	public CloudAppScrollViewLayout(Context context) {
		super(context);
		initialize(context);
	}
	
	public CloudAppScrollViewLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		initialize(context);
	}
	
	public CloudAppScrollViewLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initialize(context);
	}

	private void initialize(Context context) {
		// The cast requires the hosting context to be the Launcher activity.
		launcher = (Launcher) context;
		layoutInflater = LayoutInflater.from(context);
		LauncherAppState app = LauncherAppState.getInstance();
		DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();
		this.cellCountX = (int) grid.numColumns;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		scrollView = (CloudAppScrollView) findViewById(R.id.cloudApp_scrollview);
		if(parentScrollView != null)
			scrollView.setParentScrollView(parentScrollView);
	}
	
	public CellLayout getCloudAppContent() {
	    return cloudAppContent;
	}
	
	public void setFolderListener(Folder folder) {
		this.folder = folder;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (this.cloudAppContent != null)
		{
			// Fixing the grid at its full desired size lets it grow taller than the visible area,
			// so the scroll view can scroll through the rows beyond two.
			this.cloudAppContent.setFixedSize(this.cloudAppContent.getDesiredWidth(), this.cloudAppContent.getDesiredHeight());
			int displayRows = 2;
			if (this.cloudAppContent.getCountY() < DEFAULT_MAX_ROWS) {
				displayRows = this.cloudAppContent.getCountY();
			}
			
			int displayHeight = this.cloudAppContent.getPaddingTop() + this.cloudAppContent.getPaddingBottom() + this.cloudAppContent.getCellHeight() * displayRows;
			// Two visible rows have one gap between them.
			if (displayRows >= DEFAULT_MAX_ROWS)
				displayHeight += this.cloudAppContent.getHeightGap();
			
			int i = MeasureSpec.makeMeasureSpec(this.cloudAppContent.getDesiredWidth(), MeasureSpec.EXACTLY);
			int j = MeasureSpec.makeMeasureSpec(displayHeight, MeasureSpec.EXACTLY);

			scrollView.measure(i, j);
			
			setMeasuredDimension(LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile().availableWidthPx, displayHeight);
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * Returns true only if at least one new icon was added. Entries already shown are removed from
	 * the caller's list as a side effect.
	 */
	public boolean addCloudApps(ArrayList<CloudAppShortcutInfo> cloudAppInfos) {
		
		// New icons are placed after this many existing ones.
		int itemsInContent = removeExistingInfos(cloudAppInfos);
		
		ArrayList<BubbleTextView> items = new ArrayList<BubbleTextView>();
		
		Iterator<CloudAppShortcutInfo> iter = cloudAppInfos.iterator();
		while (iter.hasNext()) {
		    CloudAppShortcutInfo info = iter.next();
			
	    	BubbleTextView iconView = createIconView(R.layout.folder_application, info);
	    	info.setIconView(iconView);
	    	iconView.setCloudApp(true);
	    	items.add(iconView);
		}
		
		if(items.size() > 0) {
			// ceiling (total items / columns)
			int totalRows = (items.size() + itemsInContent) / cellCountX;
			if( (items.size() + itemsInContent) % cellCountX > 0)
				totalRows += 1;
			
			DeviceProfile profile = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
			
			if (cloudAppContent == null)
			{
				cloudAppContent = (CellLayout) layoutInflater.inflate(R.layout.cloud_app, null);
				// Each cell is the available width divided by the column count, e.g. 1080 / 4 =
				// 270 px.
				int paddingHorizontal = profile.availableWidthPx / cellCountX;
				this.cloudAppContent.setCellDimensions(paddingHorizontal, profile.folderCellHeightPx);
				this.cloudAppContent.setGridSize(this.cellCountX, totalRows);
				this.cloudAppContent.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
				this.cloudAppContent.setInvertIfRtl(true);
				scrollView.addView(this.cloudAppContent);
				// Registered only when the grid is created, so repeated calls do not register
				// twice.
				launcher.getDragController().addDropTarget(this);
			} else {
				this.cloudAppContent.setGridSize(this.cellCountX, totalRows);
			}

			for (int i = 0; i < items.size() ; i++) {
			    BubbleTextView itemView = items.get(i);
			    ItemInfo info = (ItemInfo) itemView.getTag();
			    // Example: with 5 existing icons and 4 columns, the first new icon (i = 0) gets
			    // index 5, which is cellX 1, cellY 1.
			    info.cellX = (itemsInContent + i) % cellCountX;
			    info.cellY = (itemsInContent + i) / cellCountX;
			    CellLayout.LayoutParams lp = new CellLayout.LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY);
			    this.cloudAppContent.addViewToCellLayout(itemView, -1, (int) info.id, lp, true);
			}
		    
		    
		}
		
		return (items.size() > 0);
		
		
	}
	
    /**
     * Returns the number of distinct intent URIs already in the grid, or 0 when there is no grid.
     * Entries in cloudAppInfos whose intent URI matches one of them are removed. Entries that
     * duplicate each other inside cloudAppInfos are not filtered.
     */
    public int removeExistingInfos(ArrayList<CloudAppShortcutInfo> cloudAppInfos) {
        int count = 0;
        if (cloudAppContent != null) {
        	
        	ShortcutAndWidgetContainer container = cloudAppContent.getShortcutsAndWidgets();
        	int childrenCount = container.getChildCount();
        	
        	HashMap<String, ShortcutInfo> existingItems = new HashMap<String, ShortcutInfo>();
        	for (int i = 0; i < childrenCount; i++) {
        	    // Reads by cell position rather than child index, so it assumes the existing icons
        	    // fill cells 0 to childrenCount − 1 with no gaps.
        	    BubbleTextView view = (BubbleTextView) container.getChildAt(i % cellCountX, i / cellCountX);
        	    if (view != null) {
        	    	CloudAppShortcutInfo info = (CloudAppShortcutInfo) view.getTag();
        	    	existingItems.put(info.intent.toUri(0), info);
        	    }
            }
        	
        	ArrayList<CloudAppShortcutInfo> removeItems = new ArrayList<CloudAppShortcutInfo>();
        	for(int k =0; k<cloudAppInfos.size(); k++) {
                CloudAppShortcutInfo info = cloudAppInfos.get(k);
                if (existingItems.get(info.intent.toUri(0)) != null) {
                	removeItems.add(info);
                }
            }
        	cloudAppInfos.removeAll(removeItems);
        	count = existingItems.size();
        }
        return count;
    }
	
	/**
	 * Each icon reports clicks and long clicks back to this layout, and gets its picture through
	 * the shared icon cache.
	 */
	private BubbleTextView createIconView(int layoutId, CloudAppShortcutInfo appInfo){
		BubbleTextView iconView = (BubbleTextView) this.layoutInflater.inflate(layoutId, null);
		iconView.setOnClickListener(this);
		iconView.setOnLongClickListener(this);
		LauncherAppState app = LauncherAppState.getInstance();
		iconView.applyFromShortcutInfo(appInfo, app.getIconCache(), true);
		return iconView;
	}
	
	
	/**
	 * Shows each cloud app's icon again, as the current theme draws it.
	 */
	public void refresh() {
		if (cloudAppContent == null) {
			return;
		}
		ShortcutAndWidgetContainer container = cloudAppContent.getShortcutsAndWidgets();
		for (int i = 0; i < container.getChildCount(); i++) {
			// Walks children by child index, so it covers every icon regardless of its cell.
			BubbleTextView view = (BubbleTextView) container.getChildAt(i);
			view.applyFromShortcutInfo((ShortcutInfo) view.getTag(), LauncherAppState.getInstance().getIconCache(), true);
		}
	}
	
	/**
	 * Clearing the grid makes onMeasure fall back to the default measuring. The folder's scroll
	 * view is reset to the top.
	 */
	public void removeCloudAppContent() {
		if (cloudAppContent != null)
		{
			launcher.getDragController().removeDropTarget((DropTarget) this);
			scrollView.removeView(cloudAppContent);
			cloudAppContent = null;
		}
		
		if (folder != null)
			folder.scrollView.scrollToPosition(0, 0);
		
		requestLayout();
	}

	/**
	 * Requires both the grid and a previously long-clicked view to exist.
	 */
	public void restoreLongClickedView() {
	    cloudAppContent.removeView(longClickedView);
	    longClickedView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Closes the hole left at cell (x, y). length is the number of icons still present, so the
	 * original indices ran 0..length. Example with 4 columns: removing (1,0) with length 5 moves
	 * indices 2..5 to 1..4, and the grid becomes ceil(5 / 4) = 2 rows.
	 */
	public void removeItemsAfter(int x, int y, int length) {
		// Nothing left to show: tear down the grid and re-lay out the folder. This path requires
		// folder to be set.
		if (length <= 0)
		{
			removeCloudAppContent();
			folder.requestLayout();
			return;
		}
		
		int startPos = (y * this.cellCountX) + x + 1;
		int total = length;
		
		// The loop bound is inclusive of length, the last original index.
		for (int i = startPos; i < (length + 1); i++) {
			int x_edit = i % this.cellCountX;
			int y_edit = i / this.cellCountX;
			BubbleTextView bubbleView = (BubbleTextView) cloudAppContent.getChildAt(x_edit, y_edit);
			// An empty cell means one fewer icon counted toward the new row total.
			if(bubbleView == null) {
				total--;
				continue;
			}
			cloudAppContent.removeView(bubbleView);
			ItemInfo info = (ItemInfo) bubbleView.getTag();
			CellLayout.LayoutParams lp = (CellLayout.LayoutParams) bubbleView.getLayoutParams();
			lp.cellX = (i - 1) % cellCountX;
    		lp.cellY = (i - 1) / cellCountX;
    		info.cellX = lp.cellX;
    		info.cellY = lp.cellY;
    		
    	    // Re-adds the view one cell earlier, with its params and item info both updated to the
    	    // new cell.
    	    this.cloudAppContent.addViewToCellLayout(bubbleView, (i - 1), bubbleView.getId(), lp, true);
		}
		
		if (total <= 0) {
	    	removeCloudAppContent();
	    	folder.requestLayout();
	    } else {
	    	// Ceiling of total / cellCountX, as in addCloudApps.
	    	int totalRows = total / cellCountX;
			if(total % cellCountX > 0) {
				totalRows += 1;
			}
	    	cloudAppContent.setGridSize(this.cellCountX, totalRows);
	    }
	}
	
	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		if ((tag instanceof CloudAppShortcutInfo)){
			CloudAppShortcutInfo appInfo = (CloudAppShortcutInfo)tag;
			
			RecommendAppLoader.openPackage(launcher, appInfo);
		}
	}
	
	@Override
	public boolean onLongClick(View longClicked) {
		if (!launcher.isDraggingEnabled()){
			return true;
		}
		Object tag = longClicked.getTag();
		if ((tag instanceof ShortcutInfo)){
			ShortcutInfo shortcut = (ShortcutInfo)tag;
			if (!longClicked.isInTouchMode())
				return false;
			
			// Passing this as the drag source is what makes acceptDrop and onDropCompleted apply
			// to this drag.
			launcher.getWorkspace().beginDragShared(longClicked, this);

			longClickedView = (BubbleTextView)longClicked;

		    dragInfo = new CellLayout.CellInfo(longClicked, shortcut);
		    
		    longClickedView.setVisibility(View.INVISIBLE);
		    
		    // Lets the inner scroll view give touch interception back to its parent on the next
		    // move.
		    scrollView.setLongClickState(true);
		    
		    // The more-app button and folder indicator are hidden for the drag and shown again in
		    // onDropCompleted.
		    if (folder.launcher.isFolderHolderOpen()) {
		    	folder.hideMoreAppButton(false);
		    	folder.launcher.setFolderIndicateVisible(View.INVISIBLE);
		    }
		}
		return true;
	}
	
	@Override
	public void onDropCompleted(View target, DragObject dragObject, boolean isFlingToDelete, boolean success) {
	    // The local copy keeps the view fixed for the rest of this callback.
	    BubbleTextView longClickedView = this.longClickedView;
        if (folder.launcher.isFolderHolderOpen()) {
        	folder.showMoreAppButton();
        	folder.launcher.setFolderIndicateVisible(View.VISIBLE);
        }
	    if (!success) {
	        // A failed drop animates the icon back into its original cell through onDrop.
	        onDrop(dragObject);
	    } else if(target != null && success && !dragObject.cancelled && dragObject.dragInfo != null && dragObject.dragInfo instanceof ItemInfo) {
	        // If the drop landed on this view itself, the drag info keeps the original cell
	        // coordinates.
	        if (target != this) {
    	        // dropped elsewhere: remove the dragged view and move the following items back
    	        if (cloudAppContent != null && longClickedView != null) {
    	            // Counted before the removal, so productCount − 1 is the number of icons left,
    	            // which removeItemsAfter takes as length.
    	            int productCount = cloudAppContent.getShortcutsAndWidgets().getChildCount();
    	            cloudAppContent.removeView(longClickedView);
    	            removeItemsAfter(dragInfo.cellX, dragInfo.cellY, productCount - 1);
    	        }
    	        
    	        // The dropped app's info goes to RecommendAppCache once it has left this grid.
    	        if (longClickedView != null)
    	        	RecommendAppCache.getInstance().addInfo((ShortcutInfo) longClickedView.getTag());
        	}
	        else {
            ((ItemInfo) dragObject.dragInfo).cellX = dragInfo.cellX;
            ((ItemInfo) dragObject.dragInfo).cellY = dragInfo.cellY;
	        }
	    }
	}

	@Override
	public void onFlingToDeleteCompleted() {
		
	}

	@Override
	public void onDragEnter(DragObject dragObject) {
		
	}

	@Override
	public void onDragOver(DragObject dragObject) {
		
	}

	@Override
	public void onDragExit(DragObject dragObject) {
		
	}

	@Override
	public void onDrop(DragObject dragObject) {
		// animate the dragged view back into its original cell
		DragLayer dragLayer = this.launcher.getDragLayer();
		// Animates over 300 ms back to the view recorded at long-click time.
		dragLayer.animateViewIntoPosition(dragObject.dragView, dragInfo.cell, 300, null, this);
    }	

	@Override
	public boolean acceptDrop(DragObject dragObject) {
		// Only drags started here are accepted.
		return dragObject.dragSource == this;
	}

	@Override
	public boolean supportsFlingToDelete() {
		return true;
	}

	@Override
	public boolean supportsAppInfoDropTarget() {
		return true;
	}

	@Override
	public boolean supportsDeleteDropTarget() {
		return true;
	}

	@Override
	public void onFlingToDelete(DragObject dragObject, int x, int y, PointF vec) {
		
		
	}

	@Override
	public boolean isDropEnabled() {
		return false;
	}

	@Override
	public float getIntrinsicIconScaleFactor() {
		return 1.0f;
	}

	@Override
	public void getLocationInDragLayer(int[] loc) {
		DragLayer dl = this.launcher.getDragLayer();
		// Gives this view's position in drag-layer coordinates.
		dl.getLocationInDragLayer(this, loc);
	}

	@Override
	public void getHitRectRelativeToDragLayer(Rect dest) {
		DragLayer dl = this.launcher.getDragLayer();
		// Fills dest with this view's bounds in drag-layer coordinates.
		dl.getDescendantRectRelativeToSelf(this, dest);
	}
	
}
