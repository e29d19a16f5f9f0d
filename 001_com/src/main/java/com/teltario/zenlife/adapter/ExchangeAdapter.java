/*
 * Lists exchangeable goods and the user's already-exchanged items in one adapter. A row with no
 * deal time is an offer: it shows remaining stock and an action button. The button checks the
 * validity end date, stock and the user's points, then asks for confirmation. After confirming,
 * type 2 items fetch a code from the server and on success update the user's points, coupons and
 * the item's stock, while type 1 items open an exchange info screen. A row with a deal time shows
 * that time and, when showStatus is set, an expired or used label. Today's date is fixed when the
 * adapter is built.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.GoodsUrls;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

/**
 * exchange adapter
 */
public class ExchangeAdapter extends BaseListAdapter<ZLExchangeItem> {
	
	/**
	 * Receives success notices from the type 2 request path.
	 */
	private ExchangeListener listener;
	/**
	 * Only affects rows that already have a deal time.
	 */
	private boolean showStatus;
	/**
	 * Today as yyyy-MM-dd, built once in the constructor, so an adapter kept past midnight still
	 * compares against the day it was created.
	 */
	private String today;
	/**
	 * Shared by all rows and clicks: when a click finds no validity prefix or can't parse the end
	 * date, the value from an earlier click, or 0 at first, decides the expiry check.
	 */
	private long remainingSeconds;
	public ExchangeAdapter(Context context) {
		super(context);
		Calendar c = Calendar.getInstance();
		today = c.get(Calendar.YEAR) + "-" + padTwoDigits((c.get(Calendar.MONTH)+1)) + "-" + padTwoDigits(c.get(Calendar.DAY_OF_MONTH));
		
	}

	/**
	 * Zero-pads a day or month to two digits, e.g. 3 gives "03" and 12 stays "12".
	 */
	private String padTwoDigits(int d) {
		return d >= 10 ? ""+d : "0"+d;
	}
	
	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		final ExchangeViewHolder holder;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			row = inflater.inflate(R.layout.zl_user_exchange_lv_item, null);
			holder = new ExchangeViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (ExchangeViewHolder) row.getTag();
		}
		
		final ZLExchangeItem item = getList().get(position);
		
		// Both branches set the default poster; an empty thumb URL leaves that default shown.
		if (!StringUtils2.isEmpty(item.getThumb())) {
			holder.icon.setDefaultImageResId(AppState
					.getDefaultPosterResId());
			holder.icon.setImageUrl(
					item.getThumb(),
					ImageCacheManager.getInstance().getImageLoader(true));

		} else {
			holder.icon.setDefaultImageResId(AppState
					.getDefaultPosterResId());
			holder.icon.setImageUrl("",
					ImageCacheManager.getInstance().getImageLoader(
							true));
		}
		holder.title.setText(item.getTitle());
		holder.points.setText(String.format(
				mContext.getString(R.string.zl_exchange_points),
				item.getPoints()));
		
		// Points are highlighted only for items that are neither expired nor in status 2.
		if (!item.isExpired() && item.getStatus() != 2) {
			holder.points.setTextColor(mContext.getResources().getColor(
					R.color.zl_highlight));
		} else {
			holder.points
					.setTextColor(mContext
							.getResources()
							.getColor(
									R.color.zl_theme_info_color_selector));
		}
		holder.realPrice.setText(mContext
				.getString(R.string.zl_exchange_value)
				+ StringUtils2.formatPrice(item.getPrice())
				+ mContext.getString(R.string.zl_exchange_unit));
		// No deal time marks an offer row; otherwise the row is a past exchange.
		if (item.getDealTime() == null) {
			holder.remain.setText(mContext.getString(R.string.zl_exchange_remain)+item.getRemain());
			holder.exchangeLayout.setVisibility(View.VISIBLE);
			// Zero or negative stock only changes the button's look; the click still runs and
			// shows the out-of-stock toast.
			if (item.getRemain() <= 0) {
				holder.actionButton.setTextColor(mContext.getResources().getColor(R.color.zl_exchange_title));
				holder.actionButton.setBackgroundResource(R.drawable.zl_ic_btn_solid_green_p);
				holder.actionButton.setText(R.string.zl_exhange_out);
			} else {
				holder.actionButton.setTextColor(mContext.getResources().getColor(R.color.zl_highlight_blue));
				holder.actionButton.setBackgroundResource(R.drawable.zl_ic_btn_solid_green);
				holder.actionButton.setText(R.string.zl_exchange);
				Log.i("time1", ""+item.getValidityStr());
			}
			
			holder.actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The end date comes from getValidityStr in one of two forms, each starting
					// with a prefix literal. With "有效期:" the rest is a range split on "-", and its
					// second part, dotted like yyyy.MM.dd, becomes yyyy-MM-dd. With "有效期至:" the
					// whole rest is that single end date. The difference from today is stored in
					// seconds, e.g. an end date one day after today gives 86400, and an end date
					// before today gives a negative value.
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					String values = item.getValidityStr();
					// seconds between today and the end of the validity period
					if(!StringUtils2.isEmpty(values)){
						if(values.indexOf("有效期:")!=-1){
							String[] temp = values.replaceAll("有效期:", "").split("-");
							String s = temp[0];
							String endtime = temp[1];
							String endDateText = endtime.replace(".", "-");
							Date endDate = null;
							Date todayDate = null;
							try {
								endDate = df.parse(""+endDateText);
								todayDate = df.parse(""+today);
								long diff = endDate.getTime() - todayDate.getTime();
								remainingSeconds = diff / 1000;
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}else if(values.indexOf("有效期至:")!=-1){
							String str = values.replaceAll("有效期至:", "");
							String endDateText = str.replace(".", "-");
							Date endDate = null;
							Date todayDate = null;
							try {
								endDate = df.parse(""+endDateText);
								todayDate = df.parse(""+today);
								long diff = endDate.getTime() - todayDate.getTime();
								remainingSeconds = diff / 1000;
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
					}
					// Checks run in order: expired, then out of stock, then too few points; only
					// when all pass is the confirm dialog shown.
					if(remainingSeconds < 0){
						NetworkUtils2.showToast(mContext, mContext.getString(R.string.zl_exchange_fordate));
					}else if (item.getRemain() <= 0) {
						NetworkUtils2.showToast(mContext, mContext.getString(R.string.zl_exchange_no_enough_remain));
					} else if (AppState.getUser().getPoints() < item
							.getPoints()) {
						NetworkUtils2.showToast(
								mContext,
								mContext.getString(R.string.zl_exchange_no_enough_points));
					} else {
					
						NetworkUtils2.showOkCancelDialog(
								mContext,
								String.format(mContext.getString(R.string.zl_exchange_confirm),
										item.getPoints(), item.getTitle()),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
											int arg1) {
										// Type 2 shows a cancelable progress dialog whose
										// dismissal cancels every request tagged with this
										// adapter. The GET below is sent with this adapter as its
										// tag for that reason.
										if (item.getType() == 2) {
											ProgressDialogHelper.showProgress(
													mContext,
													"",
													mContext.getString(R.string.zl_data_submiting),
													true,
													new DialogInterface.OnDismissListener() {

														@Override
														public void onDismiss(
																DialogInterface arg0) {
															ApiUtils.cancelRequests(ExchangeAdapter.this);
														}
													});
											ApiUtils.getRequest(
													GoodsUrls.getGoodsCodeUrl(item.getId()),
													new Response.Listener<JSONObject>() {

														@Override
														public void onResponse(
																JSONObject response) {
															ProgressDialogHelper.dismissProgress();
															final ApiResponse<ZLExchangeItem> result = new ApiResponse<ZLExchangeItem>(
																	response,
																	new TypeToken<ZLExchangeItem>() {
																	});
															// A failed result only shows the server's message
															// and changes nothing locally.
															if (!result.success) {
																NetworkUtils2.showToast(
																		mContext,
																		result.getMessage());
															} else {
																// On success the user's points drop by the item's
																// price, one coupon is added, stock drops by one,
																// and the list is redrawn before the listener hears
																// of it.
																AppState.getUser()
																		.decreasePoints(
																				item.getPoints());
																AppState.getUser()
																.increaseCoupons(1);
																item.setRemain(item
																		.getRemain() - 1);
																notifyDataSetChanged();
																if(listener != null){
																	listener.onExchangeSuccess();
																}
																
																
																
																// The success text is shown as a toast for type 1
																// and otherwise as an alert whose OK calls
																// onSuccessDialogClosed.
																if (item.getType() == 1) {
																	NetworkUtils2.showToast(
																			mContext,
																			String.format(
																					mContext.getString(R.string.zl_exchange_success),
																					item.getTitle()));
																} else {
																	NetworkUtils2.showAlert(
																			mContext,
																			String.format(
																					mContext.getString(R.string.zl_exchange_success),
																					item.getTitle()),
																			new DialogInterface.OnClickListener() {

																				@Override
																				public void onClick(
																						DialogInterface arg0,
																						int arg1) {
																					listener.onSuccessDialogClosed();
																				}
																			});
																}
															}
														}
													}, new Response.ErrorListener() {
														@Override
														public void onErrorResponse(
																VolleyError arg0) {
															// Any transport error dismisses the progress dialog
															// and shows the timeout message.
															ProgressDialogHelper.dismissProgress();
															NetworkUtils2
																	.showToast(mContext,
																			mContext.getString(R.string.error_network_timeout));
														}
													},this,1);
										}
										
										// Type 1 makes no server call here; it opens the exchange
										// info screen with the item id and the row position.
										if (item.getType() == 1) {
											ZLActivityManager.userExchangeInfo(mContext,item.getId(),position);
										}
									}
								});

					}

				}
			});

		} else {
			// A past exchange shows its deal date in place of the stock count.
			holder.remain.setVisibility(View.GONE);
			holder.exchangeDateLayout.setVisibility(View.VISIBLE);
			holder.exchangeDate.setText(item.getDealTimeStr());
			if (showStatus) {
				holder.exchangeStatus.setVisibility(View.VISIBLE);
				// The label is cleared first so an item that is neither expired nor used shows an
				// empty label; the strike-through applies to whichever text follows.
				holder.exchangeStatus.setText("");
				holder.exchangeStatus.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG
						| Paint.ANTI_ALIAS_FLAG);
				// Expired takes precedence over used when both hold.
				if (item.isExpired()) {
					holder.exchangeStatus.setText(R.string.zl_expired);
				} else if (item.getStatus() == 2) {
					holder.exchangeStatus.setText(R.string.zl_used);
				}
			}
		}
		return row;
	}
	
	
	
	public ExchangeListener getListener() {
		return listener;
	}



	public void setListener(ExchangeListener actionListener) {
		this.listener = actionListener;
	}



	public boolean isShowStatus() {
		return showStatus;
	}

	public void setShowStatus(boolean isShowStatus) {
		this.showStatus = isShowStatus;
	}
	
	static class ExchangeViewHolder {		
		NetworkImageView icon;
		TextView title;
		TextView points;
		TextView realPrice;
		TextView remain;
		TextView exchangeDate;
		LinearLayout exchangeLayout;
		LinearLayout exchangeDateLayout;
		Button actionButton;
		TextView exchangeStatus;
		private void bindViews(View view) {
			icon = (NetworkImageView) view.findViewById(R.id.iconIv);
			title = (TextView) view.findViewById(R.id.titleTv);
			points = (TextView) view.findViewById(R.id.pointsTv);
			realPrice = (TextView) view.findViewById(R.id.realPriceTv);
			remain = (TextView) view.findViewById(R.id.remainTv);
			exchangeDate = (TextView) view.findViewById(R.id.exchangeDateTv);
			exchangeLayout = (LinearLayout) view.findViewById(R.id.exchangeLayout);
			exchangeDateLayout = (LinearLayout) view.findViewById(R.id.exchangeDateLayout);
			actionButton = (Button) view.findViewById(R.id.actionBtn);
			exchangeStatus = (TextView) view.findViewById(R.id.exchangeStatusTv);
		}

		ExchangeViewHolder(View view) {
			bindViews(view);
		}
	}
	
	
	/**
	 * Compares the int 1 with BigDecimal 1.0 floored to two decimals and converted to double; the
	 * int is widened to double, so it prints true.
	 */
	public static void checkPriceEquality(String args[]){
		int price = 1;
		BigDecimal tempPrice1 = new BigDecimal(1.0); 
		double tempPrice2 = tempPrice1.setScale(2,BigDecimal.ROUND_FLOOR).doubleValue();
		System.out.println((price == tempPrice2));
	}
	
	
	/**
	 * Callbacks for a completed type 2 exchange and for closing the success alert.
	 */
	public interface ExchangeListener {
		public void onExchangeSuccess();
		public void onSuccessDialogClosed();
	}
}
