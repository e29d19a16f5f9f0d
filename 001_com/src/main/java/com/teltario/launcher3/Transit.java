/*
 * Keeps a horizontal row of shortcut and folder views and lets the user click them, drag them out
 * or hand them back to the launcher. setTransitAdapter builds a view for an ItemInfo and puts it
 * at the front of items, and removeItem takes it out again. Both pass that same list to
 * TransitAdapter, and ListHorizontalScroller rebuilds the whole row from the adapter each time. A
 * long press starts a launcher drag with this panel as the source and removes the item at once; if
 * no target accepts it, onDragComplete opens the item through the launcher instead.
 */
package com.teltario.launcher3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.teltario.launcher3.view.SpringScrollView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint( "ClickableViewAccessibility" )
public class Transit extends FrameLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,
    DragSource, DropTarget {

    /**
     * Item views, newest first. The adapter holds this same list object, so changes here show up
     * at the next setItemAdapter.
     */
    private ArrayList<View>      items        = new ArrayList<View>();
    /**
     * Maps each added ItemInfo to the view built for it, so removeItem can find the view from the
     * info; it is cleared only by clearItems.
     */
    private HashMap<ItemInfo, View> viewsByInfo  = new HashMap<ItemInfo, View>();

    private Launcher             launcher;
    private TransitAdapter       adapter;
    private TextView             emptyText;

    private ListHorizontalScroller scroller;
    private View                 dragView;
    /**
     * True from a widget's onDragEnter until the drag exits or is dropped here.
     */
    private boolean dragWidgetToTransit = false;

    public Transit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Transit(Context context) {
        this(context, null);
    }

    public Transit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }

    public void setDragView(View view) {
        dragView = view;
    }

    public void setLauncher(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Empties the row but keeps the container (see the scroller's removeAllViews), drops both
     * collections and shows the empty text again.
     */
    private void clearItems() {
        if(scroller != null) {
            scroller.removeAllViews();
        }
        this.items.clear();
        this.viewsByInfo.clear();
        emptyText.setVisibility( View.VISIBLE );
    }

    /**
     * Runs after inflation, so the empty-text view already exists. The scroller is added as the
     * last child and so is stacked above the inflated views.
     */
    private void initViews() {
        emptyText = (TextView) findViewById( R.id.icon_trim_textview );
        scroller = new ListHorizontalScroller( getContext() );
        LayoutParams param = new LayoutParams( LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT );
        addView( scroller, param );
        setBackgroundColor( getResources().getColor( R.color.transit_bg ) );
        // Since onTouch always returns true, touches on the bare panel are consumed and do not
        // reach views behind it.
        setOnTouchListener( this );
    }

    /**
     * Changes nothing unless the device profile asks for a bottom margin. The cast needs the
     * parent to have supplied FrameLayout layout params.
     */
    public void setBottomMargin( int height ) {
        if(DeviceProfile.needsBottomMargin()){
            LayoutParams lp = (LayoutParams) getLayoutParams();
            lp.bottomMargin = height;
            setLayoutParams( lp );
        }
    }

    public void removeItemView( View v ) {
        Object tag = v.getTag();
        ItemInfo info = (ItemInfo) tag;
        removeItem( info );
    }

    /**
     * Collects the ItemInfo tags of all views in row order, hands them to launcher.recover only if
     * there is at least one, then empties the row.
     */
    public void recoverItems() {
        ArrayList<ItemInfo> list = new ArrayList<ItemInfo>();
        for (final View view : items) {
            ItemInfo temp = (ItemInfo) view.getTag();
            list.add( temp );
        }
        if(list != null && list.size() > 0) {
            launcher.recover( list );
        }
        this.clearItems();
    }

    /**
     * A null item is ignored. If the item has no view, items.remove(null) changes nothing, but the
     * row is still rebuilt. The adapter is created on first use and otherwise pointed at the same
     * list, and setItemAdapter redraws every view.
     */
    private void removeItem( ItemInfo item ) {
        if(null != item) {
            View view = viewsByInfo.get( item );
            items.remove( view );
            if(null != scroller) {
                if(null == adapter) {
                    adapter = new TransitAdapter( items );
                } else {
                    adapter.setItems( items );
                }
                scroller.setItemAdapter( adapter );
            }
        }
    }

    /**
     * Inserts the new view at index 0, so the newest item shows leftmost. If createItemView
     * returns null for an unhandled type, nothing is added, but the row is still rebuilt.
     */
    public void setTransitAdapter( ItemInfo item ) {
        if(null != item) {
            View view = createItemView( item );
            if(null != view) {
                this.items.add( 0, view );
                viewsByInfo.put( item, view );
            }
            Log.d( "DropTarget", "add_items:" + this.items.size() );
            if(null != scroller) {
                if(null == adapter) {
                    adapter = new TransitAdapter( this.items );
                } else {
                    adapter.setItems( this.items );
                }
                scroller.setItemAdapter( adapter );
            }
        }
    }

    /**
     * Adapter over ready-made views: getView ignores convertView and returns the stored view
     * itself, so item views are reused as they are and never inflated here.
     */
    public static class TransitAdapter extends BaseAdapter implements ListAdapter {
        private ArrayList<View> items;

        public TransitAdapter(ArrayList<View> items) {
            this.items = items;
        }

        public void setItems( ArrayList<View> list ) {
            this.items = list;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem( int position ) {
            return items.get( position );
        }

        @Override
        public long getItemId( int position ) {
            return position;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {
            return getItemView( position, parent );
        }

        private View getItemView( int position, ViewGroup layout ) {
            return items.get( position );
        }
    }

    /**
     * Spring scroller holding one LinearLayout that is created on the first setItemAdapter and
     * then kept. It is an inner class so it can reach emptyText and use Transit as the click
     * listener.
     */
    public class ListHorizontalScroller extends SpringScrollView {

        /**
         * Each constructor replaces these defaults in loadDimensions. All three margins read the
         * same dimension, so they end up equal.
         */
        private int firstMargin = 20;
        private int middleMargin = 20;
        private int lastMargin = 20;
        private int layoutHeight = 200;
        private int itemHeight = 180;

        protected LinearLayout container;

        public ListHorizontalScroller( Context context ) {
            super( context );
            loadDimensions( context );
        }

        public ListHorizontalScroller( Context context, AttributeSet attrs ) {
            super( context, attrs );
            loadDimensions( context );
        }

        public ListHorizontalScroller( Context context, AttributeSet attrs, int defStyle ){
            super( context, attrs, defStyle );
            loadDimensions( context );
        }

        private void loadDimensions( Context context ){
            Resources r = context.getResources();
            firstMargin = r.getDimensionPixelSize( R.dimen.icon_trim_item_margin );
            middleMargin = r.getDimensionPixelSize( R.dimen.icon_trim_item_margin );
            lastMargin = r.getDimensionPixelSize( R.dimen.icon_trim_item_margin );
            layoutHeight = r.getDimensionPixelSize( R.dimen.icon_trim_height );

            LauncherAppState app = LauncherAppState.getInstance();
            DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();

            itemHeight = grid.iconHeight;

            setEnableDrag( false );
            setLayoutDirection( 0 ); //set LTR on horizontal scroller.
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
        }

        /**
         * Empties only the container, so the container stays attached and is reused by the next
         * setItemAdapter.
         */
        @Override
        public void removeAllViews() {
            if(container != null) {
                container.removeAllViews();
            }
        }

        /**
         * Sets the empty text from the count, then removes and re-adds every view with a fresh
         * WRAP_CONTENT by itemHeight layout. List changes therefore appear only when this is
         * called.
         */
        public void setItemAdapter( BaseAdapter adapter ) {
            int nCount = adapter.getCount();
            if(nCount==0) {
                emptyText.setVisibility( View.VISIBLE );
            } else {
                emptyText.setVisibility( View.GONE );
            }
            if(container == null) {
                container = createContainer();
            }
            container.removeAllViews();
            container.setGravity( Gravity.CENTER_VERTICAL );
            for (int i = 0; i < nCount; ++i) {
                View thumbnail = adapter.getView( i, null, container );
                thumbnail.setOnClickListener( Transit.this );

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, itemHeight );
                // The first item gets firstMargin on the left and the others get middleMargin;
                // only the last item gets lastMargin on the right. With three items the margins
                // are (first,0,0,0), (middle,0,0,0) and (middle,0,last,0), and a single item gets
                // both first and last.
                param.setMargins( i==0 ? firstMargin : middleMargin, 0, i==nCount-1 ? lastMargin:0, 0 );
                container.addView( thumbnail, i, param );
            }
        }

        private LinearLayout createContainer() {
            LinearLayout layout = new LinearLayout( getContext() );
            layout.setOrientation( LinearLayout.HORIZONTAL );
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,
                layoutHeight );
            layout.setGravity( Gravity.CENTER_VERTICAL );
            addView( layout, param );
            return layout;
        }

    }

    /**
     * Shortcut views are cast to BubbleTextView and shown in gray with the tip hidden, while
     * folders get a folder icon; both get this panel as long-click listener. Any other type
     * returns null.
     */
    public View createItemView( ItemInfo item ) {
        View view = null;
        // item types: 0, 1 and 18 are shortcuts, 2 is a folder
        switch (item.itemType) {
            case 0:
            case 1:
            case 18:
                ShortcutInfo shortcutInfo = (ShortcutInfo) item;
                view = launcher.createShortcut( shortcutInfo );

                view.setOnLongClickListener( this );
                ((BubbleTextView) view).applyGrayColors();
                ((BubbleTextView) view).setIsShowTip( false );
                ((BubbleTextView) view).invalidate();
                break;
            case 2:
                FolderInfo folderInfo = (FolderInfo) item;
                view = launcher.createFoldIcon( folderInfo );
                view.setOnLongClickListener( this );
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public boolean isDropEnabled() {
        return false;
    }

    @Override
    public boolean isShownOnScreen() {
        return this.isShown();
    }

    @Override
    public boolean isDragEnabled() {
        return false;
    }

    @Override
    public boolean isFlingEnabled() {
        return false;
    }

    @Override
    public float getIntrinsicIconScaleFactor() {
        return 1.0f;
    }

    public boolean isDragViewWidget() {
        if(null != dragView) {
            ItemInfo info = (ItemInfo) dragView.getTag();
            // item type 4 is an app widget
            if(info.itemType == 4)
                return true;
        }
        return false;
    }

    @Override
    public void onDragEnter( DragObject dragObject ) {

        // Acts only on a widget dragged from a workspace cell. The floating drag image is hidden
        // and the cell is shown again, freed in its CellLayout (its grandparent) and detached. The
        // launcher is then told to show the widget moving here.
        CellLayout.CellInfo dragInfo = launcher.getWorkspace().getDragInfo();
        if(isDragViewWidget() && dragInfo != null) {
            View cell = dragInfo.cell;
            dragObject.dragView.setDrawn( false );
            dragObject.showDragView = false;
            cell.setVisibility( VISIBLE );
            final CellLayout layout = (CellLayout) cell.getParent().getParent();
            layout.clearCellsForView( cell );

            layout.detachChildView( cell );
            launcher.showDragWidgetToTransit();
            setDragWidgetToTransit( true );
        }
    }

    @Override
    public void onDragOver( DragObject dragObject ) {

    }

    @Override
    public void onDragExit( DragObject dragObject ) {
        dragObject.dragAccepted = false;
        setDragWidgetToTransit( false );
    }

    @Override
    public void onDrop( DragObject dragObject ) {
        // Drops from other sources open the stored drag view only if the drop really happened;
        // drags that started in this row are left to onDragComplete.
        if (dragObject.dragSource != this) {
            if(dragObject.dropped){
                launchDragView( dragObject );
            }
        }
        setDragWidgetToTransit( false );
    }

    /**
     * Opens the stored dragged view as a click on its shortcut or folder, then clears it. For a
     * widget nothing happens and the view stays stored.
     */
    private void launchDragView( DragObject dragObject ) {
        if(null != dragObject && null != dragView) {
            if(!isDragViewWidget()) {
                dragObject.showDragView = false;
                ItemInfo info = (ItemInfo) dragView.getTag();
                if(info instanceof ShortcutInfo) {
                    launcher.clickIcon( dragView );
                } else if(info instanceof FolderInfo) {
                    launcher.clickFolder( dragView );
                }
                this.dragView = null;
            }
        }
    }

    @Override
    public void onFlingToDelete( DragObject dragObject, int x, int y, PointF vec ) {

    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void onDragComplete( View target, DragObject dragObject, boolean isFlingToDelete, boolean success ) {

        // A drag that started here and that no target accepted ends by opening the item through
        // launchDragView.
        if( dragObject.dragSource == this && dragObject.dragAccepted == false ){
            launchDragView( dragObject );
        }
    }

    /**
     * getHitRect gives the rect in parent coordinates; offsetTo keeps its size but moves its
     * origin to this view's position in the drag layer.
     */
    @Override
    public void computeHitRect( Rect outRect ) {
        super.getHitRect( outRect );
        int[] coords = new int[2];
        launcher.getDragLayer().getDescendantCoordRelativeToSelf( this, coords );
        outRect.offsetTo( coords[0], coords[1] );
    }

    @Override
    public void getDragLayerLocation( int[] loc ) {
        launcher.getDragLayer().getLocationInDragLayer( this, loc );
    }

    @Override
    public boolean acceptDrop( DragObject dragObject ) {
        return true;
    }

    /**
     * Every click is passed to launcher.transit with the clicked view, and shortcut views then
     * show their tip again.
     */
    @Override
    public void onClick( View v ) {
        if(launcher != null) {
            launcher.transit( v );
        }
        if(v instanceof BubbleTextView) {
            ((BubbleTextView) v).setIsShowTip( true );
            ((BubbleTextView) v).invalidate();
        }
    }

    @Override
    public boolean onLongClick( View v ) {
        if( !launcher.isDraggingEnabled()) {
            return true;
        }
        if(v instanceof BubbleTextView) {
            ((BubbleTextView) v).setIsShowTip( true );
            ((BubbleTextView) v).invalidate();
        }
        Object tag = v.getTag();
        ItemInfo item = (ItemInfo) tag;
        // Outside touch mode the tip is already shown, but no drag starts and the press is not
        // consumed.
        if (!v.isInTouchMode()) {
            return false;
        }
        // The drag starts while v is still in the row. removeItem then rebuilds the row without
        // it, and setDragView keeps v for launchDragView.
        launcher.mAttachElement = true;
        launcher.getWorkspace().beginDragShared( v, this );
        removeItem( item );
        setDragView( v );
        return true;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        return true;
    }

    public boolean isDragWidgetToTransit() {
        return dragWidgetToTransit;
    }

    public void setDragWidgetToTransit( boolean isDragWidgetToTransit ) {
        this.dragWidgetToTransit = isDragWidgetToTransit;
    }
}
