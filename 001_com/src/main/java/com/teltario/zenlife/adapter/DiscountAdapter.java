/*
 * Lists the user's exchange codes, with a copy button that puts a code on the clipboard. Each code
 * is tracked by a key made of its item id and code. Keys of copied codes go into a set that is
 * kept as JSON in ZenlifePrefs under "itemid" and written back asynchronously. A row shows a
 * marker icon until its key is in that set. getView rebuilds the set from the stored JSON on each
 * bind, and the copy handler updates the set, the JSON copy and the preference together, then
 * redraws the list so the marker disappears.
 */
package com.teltario.zenlife.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Set;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.BaseListAdapter;

/**
 * discount adapter
 */
public class DiscountAdapter extends BaseListAdapter<ZLExchangeItem> {
	private SharedPreferences.Editor editor;
	private SharedPreferences preferences;
	private ZenlifePrefs prefStore = ZenlifePrefs.getInstance();
	private ClipboardManager clipboard;
	private Context context;
	/**
	 * Keys are the item id concatenated with its code, so id 12 with code "AB" gives "12AB". The
	 * set is stored as JSON under "itemid" in ZenlifePrefs.
	 */
	private Set<String> copiedKeys;
	/**
	 * Latest JSON form of copiedKeys, read from preferences in the constructor and replaced after
	 * each new copy. While it is null, getView leaves the marker's visibility as it already was.
	 */
	private String savedKeysJson;

	public DiscountAdapter(Context context) {
		super(context);
		this.context = context;
		clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Starts empty so the copy handler can add keys even when nothing was stored yet.
		copiedKeys = new HashSet<String>();
		savedKeysJson = prefStore.getString("itemid");
	}


	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		final DiscountViewHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_user_discounts_lv_item, null);
			holder = new DiscountViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (DiscountViewHolder) row.getTag();
		}
		final ZLExchangeItem item = getList().get(position);
		// Same key format as copiedKeys, used to decide this row's marker.
		final String id = item.getId() + item.getCode();

		// The set is replaced by a fresh parse on each bind. This agrees with the click handler's
		// changes only because that handler also refreshes savedKeysJson.
		if (savedKeysJson != null) {
			copiedKeys = new Gson().fromJson(savedKeysJson,
					new TypeToken<Set<String>>() {
					}.getType());

			// the marker stays until the code has been copied once
			if (copiedKeys.contains(id)) {
				holder.pointIcon.setVisibility(View.GONE);
			} else {
				holder.pointIcon.setVisibility(View.VISIBLE);
			}
		}
		Log.i("xxx", position + "=" + item.getId() + item.getCode());
		holder.price.setText(StringUtils2.formatPrice(item.getPrice()));
		holder.discountTitle.setText(mContext.getString(R.string.zl_exchange_code)
				+ item.getCode());
		holder.expiredDate.setText(item.getValidityStr());
		holder.redemptionDate.setText(item.getRedemaptiondate());
		holder.desc.setText(item.getShortDesc());
		holder.copyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clip label is empty and the clip text is just the code.
				clipboard.setPrimaryClip(ClipData.newPlainText("",
						item.getCode()));
				NetworkUtils2.showToast(mContext,
						String.format(mContext.getString(
								R.string.zl_exchange_copyed),
								item.getCode()));
				String ss = item.getId() + item.getCode();
				// Only the first copy of a code is persisted and triggers a redraw; later copies
				// just copy again and show the toast.
				if (!copiedKeys.contains(ss)) {		
					copiedKeys.add(item.getId() + item.getCode());
					savedKeysJson = new Gson().toJson(copiedKeys).toString();
					prefStore.putStringAsync("itemid", savedKeysJson);
					// The redraw rebinds this row, so its marker is hidden now that its key is in
					// the set.
					notifyDataSetChanged();
				}
			}
		});
		
		return row;
	}

	static class DiscountViewHolder {
		TextView price;
		TextView discountTitle;
		TextView expiredDate;
		TextView desc;
		TextView redemptionDate;
		Button copyButton;
		ImageView pointIcon;

		private void bindViews(View view) {
			price = (TextView) view.findViewById(R.id.priceTv);
			discountTitle = (TextView) view.findViewById(R.id.discountTitleTv);
			expiredDate = (TextView) view.findViewById(R.id.expiredDateTv);
			desc = (TextView) view.findViewById(R.id.descTv);
			copyButton = (Button) view.findViewById(R.id.copyActionBtn);
			redemptionDate = (TextView) view.findViewById(R.id.redemption_date_id);
			pointIcon = (ImageView) view.findViewById(R.id.point);
		}

		DiscountViewHolder(View view) {
			bindViews(view);
		}
	}

}
