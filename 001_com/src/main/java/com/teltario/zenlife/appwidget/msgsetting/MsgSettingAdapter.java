/*
 * List adapter for the message settings rows: each row shows an app's icon, its name and a
 * checkbox whose state comes from isSelected. setList rebuilds that position-to-flag map with
 * every entry false. select marks a row without redrawing, for the initial setup, while
 * setSelected marks a row and redraws. Rows are recycled through a ViewHolder kept as the view's
 * tag.
 */
package com.teltario.zenlife.appwidget.msgsetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import will.utils.widget.BaseListAdapter;

public class MsgSettingAdapter extends BaseListAdapter<AppInfo2> {
	/**
	 * Keyed by list position, not package, and null until setList runs. MsgSettingActivity reads
	 * it directly when saving.
	 */
	public Map<Integer, Boolean> isSelected;
	private Context context;
	private String label;
	private boolean flag = false;

	public MsgSettingAdapter(Context context) {
		super(context);
		this.context = context;
	}

	static class ViewHolder {
		public TextView nameView;
		public ImageView iconView;
		public CheckBox checkBox;

		private void bindViews(View view) {
			nameView = (TextView) view.findViewById(R.id.appname_id);
			iconView = (ImageView) view.findViewById(R.id.icon_id);
			checkBox = (CheckBox) view.findViewById(R.id.checkbox_id);
		}

		ViewHolder(View view) {
			bindViews(view);
		}
	}

	@Override
	public void setList(ArrayList<AppInfo2> list) {
		super.setList(list);
		isSelected = new HashMap<Integer, Boolean>();
		// 初始化数据
		for (int i = 0; i < getList().size(); i++) {
			isSelected.put(i, false);
		}
	}

	/**
	 * Use this method for user toggles, since it triggers the redraw that updates the checkbox.
	 */
	public void setSelected(int position, boolean isSelect) {
		isSelected.put(position, isSelect);
		notifyDataSetChanged();
	}
	
	public void select(int position) {
		isSelected.put(position, true);
	}

	public boolean isSelected(int position) {
		// Precondition: position must lie within the list last passed to setList, since the stored
		// Boolean is unboxed.
		return isSelected.get(position);
	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		View row = view;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			row = inflater.inflate(R.layout.zl_msglist_item, null);
			holder = new ViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		AppInfo2 appInfo = getList().get(position);
		// For this one package the row shows a fixed string resource instead of the stored name.
		if (appInfo.getPackageName() != null&& appInfo.getPackageName().equals("com.tencent.mm")) {
			holder.nameView.setText(context.getResources().getText( R.string.zl_desk_setting_weixin));
		} else {
			holder.nameView.setText(appInfo.name);
		}
		holder.iconView.setBackground(appInfo.icon);
		// The checkbox is set on every bind, so a recycled row never keeps the previous row's
		// state.
		holder.checkBox.setChecked(isSelected.get(position));
		return row;
	}


}
