/*
 * Grid adapter for choosing installed apps, keeping a selected flag per position and a running
 * count. setList seeds the flags from each app's pinned field. getView draws the row with its
 * selection style. setSelected changes one flag and restyles the holder remembered for that
 * position without a data-set refresh. The flags, count and holder map are public fields.
 */
package com.teltario.zenlife.app.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.app.model.SortableApp;
import com.teltario.zenlife.app.stats.AppLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import will.utils.widget.BaseListAdapter;

public class NativeAppAdapter extends BaseListAdapter<SortableApp> {

    /**
     * Maps list position to selection state. It is rebuilt on every setList, so selections do not
     * survive a list change.
     */
    public Map<Integer, Boolean> selections;
    public int selectedCount;
    /**
     * Holds the first holder bound at each position; setSelected restyles rows through it.
     */
    public Map<Integer, NativeAppHolder> holders = new HashMap<Integer, NativeAppHolder>();

    public NativeAppAdapter(Context context) {
        super(context);
    }

    // 初始化selections
    public void initSelections() {
        // Example: pinned flags true, false, true give selections {0:true, 1:false, 2:true} and
        // selectedCount 2.
        selections = new HashMap<Integer, Boolean>();
        selectedCount = 0;
        ArrayList<SortableApp> list = getList();
        for (int i = 0; i < list.size(); i++) {
            boolean pinned = list.get(i).pinned;
            selections.put(i, pinned);
            if (pinned) {
                selectedCount++;
            }
        }
    }

    @Override
    public void setList(ArrayList<SortableApp> list) {
        super.setList(list);
        // Seeds the flags at once, so isSelected answers for every position of the new list before
        // any getView.
        initSelections();
    }

    // 打开/关闭指定位置
    public void setSelected(int position, boolean isSelect) {
        // The count moves by one on every call, whatever the earlier state. It stays right only
        // when callers pass the opposite of the current flag, e.g. selecting an already selected
        // position twice adds 2.
        selections.put(position, isSelect);
        if (isSelect) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        // The position must have been bound at least once, otherwise no holder is stored and
        // updateHolder receives null.
        NativeAppHolder holder = holders.get(position);
        updateHolder(holder, isSelect);
    }

    // 当前是否选中
    public boolean isSelected(int position) {
        // Unboxing throws for a position beyond the list given to the last setList, because the
        // map has no entry there.
        return selections.get(position).booleanValue();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        NativeAppHolder holder = null;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_app_center_native_app_gv_item, null);
            holder = new NativeAppHolder(row);
            row.setTag(holder);
        } else {
            holder = (NativeAppHolder) row.getTag();
        }

        SortableApp app = getList().get(position);
        PackageManager pm = mContext.getPackageManager();
        holder.name.setText(AppLoader.getAppLabel(pm, app.packageId));
        try {
            // A failing icon lookup is printed and leaves the row's previous icon in place.
            holder.icon.setImageDrawable(AppLoader.getAppIcon(pm, app.packageId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateHolder(holder, isSelected(position));

        // Later binds of the same position keep the holder stored first.
        if (!holders.containsKey(position)) {
            holders.put(position, holder);
        }
        return row;
    }

    // 根据选择状态修改样式
    private void updateHolder(NativeAppHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundResource(R.drawable.zl_app_center_app_selected_bk);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so toggling does not reflow
            // the cell; resource 0 removes the background.
            holder.selectedIcon.setVisibility(View.INVISIBLE);
            holder.layout.setBackgroundResource(0);
        }
    }

    static class NativeAppHolder {
        ImageView icon;
        TextView name;
        ImageView selectedIcon;
        LinearLayout layout;

        private void bindViews(View view) {
            icon = (ImageView) view.findViewById(R.id.nativeAppIcon);
            name = (TextView) view.findViewById(R.id.nativeAppName);
            selectedIcon = (ImageView) view.findViewById(R.id.appSelectedIcon);
            layout = (LinearLayout) view.findViewById(R.id.nativeAppGvItemLayout);
        }

        NativeAppHolder(View view) {
            bindViews(view);
        }
    }

}
