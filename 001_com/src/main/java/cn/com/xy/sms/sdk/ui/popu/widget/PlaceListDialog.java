/*
 * Shows a list of JSON objects, each labelled by its "name" field, in a dialog pinned to the
 * bottom of the screen at full display width, with a radio button per row. StationListAdapter
 * preselects the row whose name equals the default station, or the last row if none does. Tapping
 * a row or its radio button marks that row, passes its object to the listener and dismisses the
 * dialog. dismiss calls the listener with null while mNoDataReturn is true.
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

public class PlaceListDialog extends Dialog {

    private Context mContext;
    /**
     * Must be non-null: onCreate and the adapter read its length without a check.
     */
    public JSONArray mDataSourceJsonArray = null;
    private OnSurelistener mOls = null;
    private String mDefaultSelectedStation;
    private boolean mNoDataReturn = true;

    public PlaceListDialog(OnSurelistener listener, JSONArray dataSourceJsonArray, Context context, int theme, String defaultSelectedStation) {
        super(context, theme);
        this.mDataSourceJsonArray = dataSourceJsonArray;
        this.mOls = listener;
        this.mContext = context;
        this.mDefaultSelectedStation = defaultSelectedStation;
    }

    /**
     * Anchors the window at the bottom at full display width and binds the adapter. With more than
     * 5 entries the list is fixed at 260dp and scrolls (6 entries give 260dp); otherwise it keeps
     * its layout height.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.duoqu_list_dialog);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();

        Display display = window.getWindowManager().getDefaultDisplay();

        // 设置宽度
        lp.width = display.getWidth();
        window.setAttributes(lp);

        ListView dataListView = (ListView) findViewById(R.id.list);
        StationListAdapter drawAdapter = new StationListAdapter();
        dataListView.setAdapter(drawAdapter);

        if (mDataSourceJsonArray.length() > 5) {
            ViewGroup.LayoutParams params = dataListView.getLayoutParams();
            params.height = ViewUtil.dp2px(mContext, 260);
            dataListView.setLayoutParams(params);
        }
    }

    /**
     * While mNoDataReturn is true the listener receives null before closing; row clicks also end
     * here, after their own onClick with the chosen object.
     */
    @Override
    public void dismiss() {
        if (mNoDataReturn) {
            if (this.mOls != null) {
                this.mOls.onClick(null);
            }
        }
        super.dismiss();
    }


    /**
     * 自定义适配器
     */
    class StationListAdapter extends BaseAdapter {
        /**
         * Checked flag per row, keyed by the row index as a string.
         */
        private HashMap<String, Boolean> checkedStates = new HashMap<String, Boolean>();

        /**
         * Names [A, B, C] with default B give {0:false, 1:true, 2:false}, and with default X they
         * give {0:false, 1:false, 2:true}; an empty array leaves the map empty. If several names
         * match, each of them stays marked.
         */
        public StationListAdapter() {
            int j = -1;
            for (int i = 0; i < mDataSourceJsonArray.length(); i++) {
                String name = mDataSourceJsonArray.optJSONObject(i).optString("name");
                if (name.equals(mDefaultSelectedStation)) {
                    j = i;
                }
                if (j == i) {
                    checkedStates.put(String.valueOf(i), true);
                } else {
                    checkedStates.put(String.valueOf(i), false);
                }
                if (j == -1 && i == mDataSourceJsonArray.length() - 1) {
                    checkedStates.put(String.valueOf(i), true);
                }
            }
        }

        @Override
        public int getCount() {
            return mDataSourceJsonArray.length();
        }

        /**
         * Returns null, after printing the exception, when the entry is not a JSON object.
         */
        @Override
        public Object getItem(int position) {
            JSONObject jsonObject = null;
            try {
                jsonObject = mDataSourceJsonArray.getJSONObject(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses the cached views when convertView is given, and sets fresh click listeners on
         * each bind because they capture this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.duoqu_list_items_content, null);
                viewHolder = new ItemViewHolder();
                viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.item_rb);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }
            viewHolder.nameText.setText(((JSONObject) getItem(position)).optString("name"));
            // The radio button gets the same handler as the row, since a clickable RadioButton
            // takes the taps on itself, which then do not reach the row's listener.
            viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting this row leaves just one row marked.
                    for (String key : checkedStates.keySet()) {
                        checkedStates.put(key, false);
                    }
                    checkedStates.put(String.valueOf(position), true);
                    if (mOls != null) {
                        try {
                            mOls.onClick(mDataSourceJsonArray.getJSONObject(position));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    PlaceListDialog.this.dismiss();
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (String key : checkedStates.keySet()) {
                        checkedStates.put(key, false);
                    }
                    checkedStates.put(String.valueOf(position), true);
                    if (mOls != null) {
                        try {
                            mOls.onClick(mDataSourceJsonArray.getJSONObject(position));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    PlaceListDialog.this.dismiss();
                }
            });
            // A missing or false flag is stored as false and shown unchecked; only a true flag
            // checks the button, which also resets a recycled view's state.
            boolean res = false;
            if (checkedStates.get(String.valueOf(position)) == null
                    || !checkedStates.get(String.valueOf(position))) {
                checkedStates.put(String.valueOf(position), false);
            } else {
                res = true;
            }
            viewHolder.radioButton.setChecked(res);
            return convertView;
        }
    }

    /**
     * 列表项Holder
     */
    class ItemViewHolder {
        protected TextView nameText;
        protected RadioButton radioButton;
    }
}
