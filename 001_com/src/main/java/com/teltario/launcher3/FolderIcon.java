package com.teltario.launcher3;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * A folder's icon on the desktop: the theme's folder picture over the folder's name. Icons
 * dropped on it go into the folder.
 */
public class FolderIcon extends BubbleTextView implements DropTarget, FolderInfo.FolderListener {
    private Launcher launcher;
    private Folder folder;
    private FolderInfo info;

    public FolderIcon(Context context) {
        super(context);
    }

    /**
     * Builds the icon and its folder, and binds the folder's items.
     */
    static FolderIcon fromXml(Launcher launcher, FolderInfo folderInfo) {
        FolderIcon icon = new FolderIcon(launcher);
        icon.launcher = launcher;
        icon.info = folderInfo;
        icon.setTag(folderInfo);
        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
        FastBitmapDrawable d = new FastBitmapDrawable(ThemeManager.getInstance().getFolderIcon());
        d.setBounds(0, 0, grid.iconSizePx, grid.iconSizePx);
        icon.setCompoundDrawables(null, d, null, null);
        icon.setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        icon.setText(folderInfo.title);
        icon.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        icon.setOnClickListener(launcher);
        icon.setOnLongClickListener(launcher);

        Folder folder = Folder.inflateFolder(launcher);
        folder.setDragController(launcher.getDragController());
        folder.setFolderIcon(icon);
        icon.folder = folder;
        folder.bind(folderInfo);
        folderInfo.addListener(icon);
        return icon;
    }

    public Folder getFolder() {
        return folder;
    }

    public FolderInfo getFolderInfo() {
        return info;
    }

    public CharSequence getFolderIconTitle() {
        return info.title == null ? "" : info.title;
    }

    /** Runs onComplete at once: the folder goes without an animation. */
    public void performDestroyAnimation(android.view.View finalView, Runnable onComplete) {
        onComplete.run();
    }

    @Override
    public boolean isDropEnabled() {
        return isShown();
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        if (!(d.dragInfo instanceof ShortcutInfo) || folder.isFull()) {
            return false;
        }
        int type = ((ShortcutInfo) d.dragInfo).itemType;
        return type == 0 || type == 1 || type == 18;
    }

    /**
     * Puts the dragged item in the folder, at the end.
     */
    @Override
    public void onDrop(DragObject d) {
        ShortcutInfo item = (ShortcutInfo) d.dragInfo;
        item.cellX = -1;
        item.cellY = -1;
        info.add(item);
        LauncherModel.addOrMoveItemInDatabase(launcher, item, info.id, 0, item.cellX, item.cellY);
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
    public void onItemAdded(ShortcutInfo item) {
    }

    @Override
    public void onItemRemoved(ShortcutInfo item) {
    }

    @Override
    public void onTitleChanged(CharSequence title) {
        setText(title);
    }

    @Override
    public void onContentsChanged() {
    }
}
