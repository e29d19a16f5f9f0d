/*
 * One page of the recommendation pager: a 3 by 3 CellLayout holding up to nine app icons.
 * onCreateView builds the grid from the device profile; setItemInfos, called later by the adapter,
 * picks this page's slice of the shared list by mPosition and adds a BubbleTextView for each item
 * in the next free cell. Tapping an icon asks for the app-detail screen of that package in the
 * current category.
 */
package com.teltario.launcher3.folder.moreApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.launcher3.BubbleTextView;
import com.teltario.launcher3.CellLayout;
import com.teltario.launcher3.DeviceProfile;
import com.teltario.launcher3.IconCache;
import com.teltario.launcher3.LauncherAppState;
import com.teltario.launcher3.R;

import java.util.ArrayList;

public class RecommendAppFragment extends Fragment {
    /**
     * The 3 by 3 grid matches the nine items per page that setItemInfos takes.
     */
    private static int CountX = 3;
    private static int CountY = 3;
    private CellLayout mContent;
    private Context mContext;
    private IconCache mIconCache;
    private LayoutInflater mInflater;
    private int mPosition;
    private String mCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mContext = getActivity();

        mInflater = LayoutInflater.from(mContext);
        View  v = mInflater.inflate(R.layout.fragment_recommend_app, null);
        mContent = (CellLayout) v.findViewById(R.id.RemcommedApp_fragment_content);
        LauncherAppState app = LauncherAppState.getInstance();
        DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();
        mIconCache = app.getIconCache();
        // Cells are 20% wider than the launcher's usual cell and keep its height; e.g. a 100 pixel
        // cell width becomes 120.
        float width = (1.2f * grid.cellWidth);
        mContent.setCellDimensions((int)width, grid.cellHeight);
        mContent.setGridSize(CountX, CountY);
        // With splitting disabled, a second finger's touch is not dispatched to a different icon
        // while the first is down.
        mContent.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
        mContent.setInvertIfRtl(true);
        return v;
    }

    public void setPosition(int pos){
        mPosition = pos;
    }

    public void setCategory(String category){
        mCategory = category;
    }

    /**
     * Needs mInflater and mContent, which exist only after onCreateView, and mPosition set
     * beforehand.
     */
    public void setItemInfos(ArrayList<RecommendAppInfo> shortcutInfos){
        if(shortcutInfos != null) {
            // The slice is [pos*9, min(pos*9+9, size)); with 20 items page 2 takes indices 18 and
            // 19, and a null list adds nothing.
            int start = mPosition * 9;
            int end = start + 9;
            if (end >= shortcutInfos.size())
                end = shortcutInfos.size();
            for (int i = start; i < end; i++) {
                RecommendAppInfo info = shortcutInfos.get(i);
                createAndAddRecommandApp(info);
            }
        }
    }

    private View createAndAddRecommandApp(RecommendAppInfo item){
        final BubbleTextView shortcut = (BubbleTextView) mInflater.inflate(R.layout.folder_application, mContent, false);
        shortcut.applyFromShortcutInfo(item, mIconCache, true);
        shortcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item back from the view's tag rather than from the captured item, so
                // the tag must hold a RecommendAppInfo.
                RecommendAppInfo info = (RecommendAppInfo)view.getTag();
                Intent intent = new Intent("com.appcloud_launcher.sc.cmcc.action.SHOW_APP_DETAIL");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("category", mCategory);
                intent.putExtra("packageName", info.getIntent().getComponent().getPackageName());
                // Started from the application context, which is why the intent carries
                // FLAG_ACTIVITY_NEW_TASK.
                Context context = mContext.getApplicationContext();
                context.startActivity(intent);
            }
        });
        // Linking the view to the item lets the item start downloading its icon and put it on this
        // view when it arrives.
        item.setIconView(shortcut);

        // place the view in the first vacant cell
        int[] result = new int[2];
        // Each icon takes one cell, and items arrive in list order, so they fill cells in the
        // order findVacantCell searches.
        mContent.findVacantCell(result, 1, 1);
        item.cellX = result[0];
        item.cellY = result[1];
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(item.cellX,
                item.cellY, item.spanX, item.spanY);
        boolean insert = false;
        // insert is always false here, so -1 is the index passed.
        mContent.addViewToCellLayout(shortcut, insert ? 0 : -1, (int) item.id, lp, true);

        return shortcut;
    }
}
