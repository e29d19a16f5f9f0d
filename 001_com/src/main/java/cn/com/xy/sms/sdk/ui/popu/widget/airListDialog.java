/*
 * Shows a full-width dialog at the bottom of the screen that lists the strings of a JSON array,
 * each with a radio button, and reports the chosen row to an OnSurelistener. The constructor
 * stores the data. onCreate builds the list, and ChoiceAdapter seeds a map from row index (as a
 * string) to a checked flag, taken either from mValue or from the first row equal to
 * mDefaultSelectedStation. Tapping a row or its radio button checks only that row, sends {"index":
 * position} to the listener and dismisses. dismiss also sends null to the listener while
 * mNoDataReturn is true.
 */
package cn.com.xy.sms.sdk.ui.popu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.ui.popu.util.ViewUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class airListDialog extends Dialog {

	private Context mContext;
	/**
	 * Must be non-null before onCreate, because both onCreate and the adapter call length() on it.
	 */
	public JSONArray mDataSourceJsonArray = null;
	private OnSurelistener mOls = null;
	//标识用户点外面，是否需要返回对话框选择前的数据。
	private boolean mNoDataReturn = true;
	//标识默认项是否尚未选中，保证默认项只选中一次
	private boolean mFlage = true;
	private String mDefaultSelectedStation;
	/**
	 * Used directly as a key in checkedStates, so it checks a row only when it equals an index
	 * string such as "2".
	 */
	private String mValue;
	public airListDialog(OnSurelistener osl, JSONArray dataSourceJsonArray, Context context, int theme,String defaultSelectedStation,String value) {
		super(context, theme);
         
		mDataSourceJsonArray = dataSourceJsonArray;
		mOls = osl;
		mContext = context;
		mDefaultSelectedStation = defaultSelectedStation;
		mValue = value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 指定布局
		this.setContentView(R.layout.duoqu_list_dialog);
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);// 设置对话框位置
		WindowManager.LayoutParams lp = window.getAttributes();
		Display display = window.getWindowManager().getDefaultDisplay();
		// Setting the width to the display width makes the dialog span the whole screen.
		lp.width = display.getWidth();// 设置宽度
		window.setAttributes(lp);

		ListView dataListView = (ListView) this.findViewById(R.id.list);

		ChoiceAdapter drawAdapter = new ChoiceAdapter();
		dataListView.setAdapter(drawAdapter);
		//超过5个地址，设置高度260dp
		if(mDataSourceJsonArray.length() > 5){
			ViewGroup.LayoutParams params = dataListView.getLayoutParams(); 
			params.height = ViewUtil.dp2px(mContext, 260);
			dataListView.setLayoutParams(params);
		}
	}

	@Override
	public void dismiss() {
		// mNoDataReturn is never changed in this class, so the null callback also follows the
		// dismiss that comes after a row tap.
		if (mNoDataReturn && mOls != null)
			mOls.onClick(null);// 如果用户点对话框以外的位置则不更新数据

		super.dismiss();
	}

	class ChoiceAdapter extends BaseAdapter {
		/**
		 * Maps a row position string to whether that row's radio button is checked; getView reads
		 * it and fills in missing rows as false.
		 */
		private HashMap<String, Boolean> checkedStates = new HashMap<String, Boolean>();

		public ChoiceAdapter() {
			// All rows start false, then the mValue key is set true; if mValue is not an index in
			// range, no row is checked and one extra key is added.
			if(mValue != null){
				//遍历数组
				for (int i =0; i < mDataSourceJsonArray.length(); i++) {
					checkedStates.put(String.valueOf(i), false);
				}
				checkedStates.put(mValue, true);
			}else{
				// j holds the latest matching index, and mFlage lets only the first match be
				// checked; for ["A","B","A"] with default "A", only row 0 is checked. With no
				// match, such as default "C" in ["A","B"], j stays -1 and the last row (1) is
				// checked.
				int j = -1;
				for (int i = 0; i < mDataSourceJsonArray.length(); i++) {
					String jsonObject = null;
					try {
						jsonObject = mDataSourceJsonArray.getString(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					//匹配数组中的每个地址，检查是否与默认站点匹配
					if (jsonObject.equals(mDefaultSelectedStation)) {
						j=i;
					}
					//判断是否达到默认项，是就设置将checkedStates列表项设置为默认值，true值相对应的列表项为选中的项
					if (j == i && mFlage) {
						checkedStates.put(String.valueOf(i), true);
						//找到默认值之后，Flage保证只执行一次
						mFlage = false;
					} else {
						checkedStates.put(String.valueOf(i), false);
					}
					//如果列表中不存在默认值，则默认最后一个站点为选项。
					if (j == -1 && i == mDataSourceJsonArray.length()-1) {
						checkedStates.put(String.valueOf(i), true);
					}
				}
			}
			
		}

		@Override
		public int getCount() {
			return mDataSourceJsonArray.length();
		}

		@Override
		public Object getItem(int position) {
			String item = null;
			try {
				item = mDataSourceJsonArray.getString(position);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return item;
		}

		@Override
		public long getItemId(int position) {
			// Row ids are not used, so every row returns 0.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ItemViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.duoqu_list_items_content, null);
				viewHolder = new ItemViewHolder();
				viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.item_rb);
				viewHolder.text = (TextView) convertView.findViewById(R.id.item_text);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ItemViewHolder) convertView.getTag();
			}

			viewHolder.text.setText((String) getItem(position));
			// The listener is set again on every bind because a recycled row view can now show a
			// different position.
			viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing every key before setting one keeps exactly one row true, and
					// notifyDataSetChanged redraws the radio buttons before the dialog closes.
					for (String key : checkedStates.keySet()) {
						checkedStates.put(key, false);
					}
					checkedStates.put(String.valueOf(position), true);
					ChoiceAdapter.this.notifyDataSetChanged();
					if (mOls != null) {
						try {
							mOls.onClick(new JSONObject().put("index", String.valueOf(position)));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					airListDialog.this.dismiss();
				}
			});
			
			// This does the same as the radio-button handler, so a tap anywhere in the row selects
			// it.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (String key : checkedStates.keySet()) {
						checkedStates.put(key, false);
					}
					checkedStates.put(String.valueOf(position), true);
					ChoiceAdapter.this.notifyDataSetChanged();
					if (mOls != null) {
						try {
							mOls.onClick(new JSONObject().put("index", String.valueOf(position)));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					airListDialog.this.dismiss();
				}
			});
			boolean res = false;
			// 未记录的项视为未选中
			if (checkedStates.get(String.valueOf(position)) == null || checkedStates.get(String.valueOf(position)) == false) {
				res = false;
				// Storing false records the row, so later clear-all loops cover it.
				checkedStates.put(String.valueOf(position), false);
			} else
				res = true;
			viewHolder.radioButton.setChecked(res);
			return convertView;
		}

	}

	// ListView 中某项的结构
	class ItemViewHolder {
		/**
		 * Cached on the row view through setTag so that recycled rows skip findViewById.
		 */
		protected RadioButton radioButton;
		protected TextView text;
	}

}
