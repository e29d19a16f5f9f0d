/*
 * Keeps the process-wide list of folder icons and a parallel list of pager fragments, where index
 * i in both refers to the same folder, ordered by home screen position. setup must be called once
 * before getInstance. The adapter and tab indicator read the lists through getInstance, and each
 * add, remove or clear pushes notifyDataSetChanged to whichever of them has been registered. When
 * a folder is removed it is also dropped as a drop target from the drag controller, if one is set.
 * Sorting reads the grid size from the device profile in LauncherAppState.
 */
package com.teltario.launcher3.folder;

import com.teltario.launcher3.DeviceProfile;
import com.teltario.launcher3.DragController;
import com.teltario.launcher3.DropTarget;
import com.teltario.launcher3.Folder;
import com.teltario.launcher3.FolderIcon;
import com.teltario.launcher3.FolderInfo;
import com.teltario.launcher3.LauncherAppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FolderFragmentManager {

    private ArrayList<FolderIcon> folderIcons = new ArrayList<>();
    private ArrayList<FolderFragment> folderFragments = new ArrayList<>();
    private DragController dragControl;
    private FolderAdapter adapter;
    private TabPageIndicator tabIndicator;

    /**
     * Assigned only by setup; getInstance throws until then, and a second setup call throws.
     */
    private static FolderFragmentManager instance;

    public static FolderFragmentManager getInstance() {
        if (instance == null)
            throw new RuntimeException("setup FolderFragmentManager first");
        else
            return instance;
    }

    public static void setup() {
        if (instance != null)
            throw new RuntimeException("you needn't call setup twice");
        else
            instance = new FolderFragmentManager();
    }

    /**
     * Scores fragments with the same formula as FolderIconComparator so that the two lists sort
     * into matching order.
     */
    public static class FolderFragmentComparator implements Comparator {
        private int maxX;
        private int maxY;

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareScore((FolderFragment) lhs, (FolderFragment) rhs);
        }

        public FolderFragmentComparator(int maxX, int maxY) {
            this.maxX = maxX;
            this.maxY = maxY;
        }

        public int compareScore(FolderFragment s1, FolderFragment s2) {
            FolderInfo infoS1 = s1.getFolder().getInfo();
            FolderInfo infoS2 = s2.getFolder().getInfo();
            // The score flattens screen, row and column into one number: with 4 columns and 5
            // rows, screen 2, row 1, column 3 gives 2*20 + 1*4 + 3 = 47, while the highest score
            // on screen 1 is 1*20 + 4*4 + 3 = 39, so every folder on an earlier screen sorts
            // first.
            long lScore = infoS1.screenId * maxX * maxY + infoS1.cellY * maxX + infoS1.cellX;
            long rScore = infoS2.screenId * maxX * maxY + infoS2.cellY * maxX + infoS2.cellX;
            // Negative when the left folder scores lower, giving ascending order.
            return rScore > lScore ? -1 : (rScore == lScore ? 0 : 1);
        }
    }

    /**
     * Same ordering for icons, read from each icon's own folder info.
     */
    public static class FolderIconComparator implements Comparator {

        private int maxX;
        private int maxY;

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareScore((FolderIcon) lhs, (FolderIcon) rhs);
        }

        public FolderIconComparator(int maxX, int maxY) {
            this.maxX = maxX;
            this.maxY = maxY;
        }

        public int compareScore(FolderIcon s1, FolderIcon s2) {
            FolderInfo infoS1 = s1.getFolderInfo();
            FolderInfo infoS2 = s2.getFolderInfo();
            long lScore = infoS1.screenId * maxX * maxY + infoS1.cellY * maxX + infoS1.cellX;
            long rScore = infoS2.screenId * maxX * maxY + infoS2.cellY * maxX + infoS2.cellX;
            return rScore > lScore ? -1 : (rScore == lScore ? 0 : 1);
        }
    }

    /**
     * Replaces or inserts a folder: an entry with the same folder id is removed from both lists at
     * the same index, then a fresh fragment is built for the given icon's folder.
     */
    public void addFolder(FolderIcon folderIcon, boolean isNew) {
        boolean isUpdated = false;
        long addId = folderIcon.getFolderInfo().id;
        int size = folderIcons.size();
        for (int i = 0; i < size; i++) {
            FolderIcon cur = folderIcons.get(i);
            FolderInfo curInfo = cur.getFolderInfo();
            if (curInfo.id == addId) {
                folderIcons.remove(i);
                folderFragments.remove(i);
                isUpdated = true;
                break;
            }
        }
        // A new fragment is built even when an id matched, so an updated folder always gets a
        // fresh page.
        if (!(folderIcons.contains(folderIcon))) {
            FolderFragment folderFragment = new FolderFragment();
            folderFragment.setFolder(folderIcon.getFolder());
            if (isNew) {
                // isNew puts the entry first, but sortFolders reorders right after; because
                // Collections.sort is stable, the front position only decides order among folders
                // with equal scores.
                folderIcons.add(0, folderIcon);
                folderFragments.add(0, folderFragment);
            } else {
                folderIcons.add(folderIcon);
                folderFragments.add(folderFragment);
            }
            sortFolders();
            isUpdated = true;
        }
        // Listeners are told only when an entry was replaced or added.
        if (isUpdated) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            if (tabIndicator != null)
                tabIndicator.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list itself; a caller that changes it must keep folderFragments in step.
     */
    public ArrayList<FolderIcon> getFolderIcons() {
        return folderIcons;
    }

    /**
     * Returns -1 when the icon is not listed.
     */
    public int getFolderIconIndex(FolderIcon folderIcon) {
        return folderIcons.indexOf(folderIcon);
    }

    /**
     * The index follows sorted order, the same index the pager and the tabs use.
     */
    public Folder getFolderAt(int index) {
        return folderIcons.get(index).getFolder();
    }

    /**
     * Only empties the two lists and notifies; drop targets registered with the drag controller
     * are left as they are.
     */
    public void clearFolders() {
        if (folderIcons != null) {
            folderIcons.clear();
        }
        if (folderFragments != null) {
            folderFragments.clear();
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (tabIndicator != null)
            tabIndicator.notifyDataSetChanged();
    }

    public ArrayList<FolderFragment> getFolderFragments() {
        return folderFragments;
    }

    /**
     * The index is read before the icon is removed so the fragment at that same index can be
     * removed as well.
     */
    public void removeFolder(FolderIcon folderIcon) {
        if (folderIcons.contains(folderIcon)) {
            int position = folderIcons.indexOf(folderIcon);

            folderIcons.remove(folderIcon);
            folderFragments.remove(position);
            // The folder is unregistered only when the drag controller has it as a drop target.
            if (dragControl != null && dragControl.hasDropTarget(folderIcon.getFolder()))
                dragControl.removeDropTarget((DropTarget) folderIcon.getFolder());

            if (adapter != null)
                adapter.notifyDataSetChanged();
            if (tabIndicator != null)
                tabIndicator.notifyDataSetChanged();
        }
    }

    public void setAdapter(FolderAdapter folderHolderAdapter) {
        adapter = folderHolderAdapter;
    }

    public void setTabIndicator(TabPageIndicator tabPageIndicator) {
        tabIndicator = tabPageIndicator;
    }

    public void setDragControl(DragController dragController) {
        dragControl = dragController;
    }

    /**
     * Both lists are sorted with one grid size so they stay aligned; the grid in LauncherAppState
     * must be ready before this runs.
     */
    public void sortFolders() {
        LauncherAppState app = LauncherAppState.getInstance();
        DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();
        int maxX = (int) grid.numColumns;
        int maxY = (int) grid.numRows;
        Collections.sort(folderIcons, new FolderIconComparator(maxX, maxY));
        Collections.sort(folderFragments, new FolderFragmentComparator(maxX, maxY));
    }

    /**
     * Refreshes each folder's cloud apps and clears its guide flag; neither the adapter nor the
     * tabs are notified.
     */
    public void resetGuideFlags() {
        for (FolderIcon folderIcon : folderIcons) {
            folderIcon.getFolder().refreshCloudApps();
            folderIcon.getFolder().setHasDealGuideFlag(false);
        }
    }

    /**
     * Performs the same steps as clearFolders.
     */
    public void clearFoldersAndNotify() {
        if (folderIcons != null) {
            folderIcons.clear();
        }
        if (folderFragments != null) {
            folderFragments.clear();
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (tabIndicator != null)
            tabIndicator.notifyDataSetChanged();
    }
}
