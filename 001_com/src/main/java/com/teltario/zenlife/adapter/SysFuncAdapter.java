/*
 * Fills a grid of system-setting toggles whose item count comes from the adapter's list, mapping
 * each position p to key p*10. getView sets the label from a fixed map of eight keys. bindIcon
 * then picks an image level from the setting's current state, read through SystemUtils2. Positions
 * 4 and 7 get their label text from bindIcon instead.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.utils.SystemUtils2;

import java.util.HashMap;
import java.util.Map;

import will.utils.widget.BaseListAdapter;

public class SysFuncAdapter extends BaseListAdapter<Integer> {

	/**
	 * Keys are position*10 for positions 0 to 7, matching the levels that bindIcon uses.
	 */
	private Map<Integer, String> labels = new HashMap<Integer, String>();

	public SysFuncAdapter(Context context) {
		super(context);
		labels.put(0, "WLAN");
		labels.put(10, "飞行模式");
		labels.put(20, "蓝牙");
		labels.put(30, "位置信息");
		labels.put(40, "亮度");
		labels.put(50, "数据连接");
		labels.put(60, "手电筒");
		labels.put(70, "情景模式");
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemHolder gridItemHolder;
		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_sys_func_gv_item, null);
			gridItemHolder = new GridItemHolder(row);
			row.setTag(gridItemHolder);
		} else {
			gridItemHolder = (GridItemHolder) row.getTag();
		}

		// Example: position 2 becomes key 20, the Bluetooth entry. A position past 7 finds no
		// label, because get returns null, and matches no branch in bindIcon.
		int realposition = position * 10;
		// brightness and ring mode labels are set in bindIcon
		if(position!=7&&position!=4)
		gridItemHolder.label.setText(labels.get(realposition));

		bindIcon(gridItemHolder, realposition);

		return row;
	}

	/**
	 * On/off settings use the key as the level for off and key+1 for on, so Wi-Fi enabled gives
	 * level 1 and Bluetooth disabled gives 20. Brightness always uses 40 after SystemUtils2
	 * updates the views. Ring mode uses 70 plus the ringer mode value. Returns the same icon view
	 * it was given.
	 */
	private ImageView bindIcon(GridItemHolder sysFuncHolder, int position) {

		ImageView imgBtn = sysFuncHolder.icon;
		TextView text = sysFuncHolder.label;
		if (position == 0) { // wifi
			imgBtn.setImageLevel(SystemUtils2.isWifiEnabled(mContext) ? (position + 1) : position);

		}
		if (position == 10) { // airplane
			imgBtn.setImageLevel(SystemUtils2.isAirplaneModeOn(mContext) ? (position + 1) : position);

		}
		if (position == 20) { // bluetooth
			imgBtn.setImageLevel(SystemUtils2.isBluetoothEnabled() ? (position + 1) : position);

		}
		if (position == 30) { // gps
			imgBtn.setImageLevel(SystemUtils2.isGpsEnabled(mContext) ? (position + 1) : position);
		}

		if (position == 40) {
			SystemUtils2.updateBrightnessView(imgBtn, text, mContext);
			imgBtn.setImageLevel(position);
		}
		if (position == 50) {
			imgBtn.setImageLevel(SystemUtils2.isMobileDataEnabled(mContext) ? (position + 1) : position);
		}
		if (position == 60) {
			imgBtn.setImageLevel(SystemUtils2.isFlashlightOn() ? (position + 1) : position);
		}
		if (position == 70) {
			text.setText(AppState.ringModeNames.get(SystemUtils2.getRingerMode(mContext)));
			imgBtn.setImageLevel(position + SystemUtils2.getRingerMode(mContext));
		}
		return imgBtn;
	}

	static class GridItemHolder {
		ImageView icon;
		TextView label;

		GridItemHolder(View view) {
			bindViews(view);
		}

		private void bindViews(View view) {
			icon = (ImageView) view.findViewById(R.id.sysImg); // 系统设置图标
			label = (TextView) view.findViewById(R.id.sysName); // 系统设置nameid
		}
	}
}
