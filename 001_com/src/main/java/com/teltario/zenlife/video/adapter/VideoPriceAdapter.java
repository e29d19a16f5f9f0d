/*
 * Renders package price options as grid items, one per VideoPrice in the BaseListAdapter list.
 * Each item shows a group header when the VIP flag changes from the previous item, a background
 * chosen by position, the price, comment and traffic text, and marks for the current and
 * next-month packages. The two package ids are set from outside and compared with each price's id
 * parsed as an integer. Their setters do not refresh the view, so the caller notifies the adapter
 * after setting them.
 */
package com.teltario.zenlife.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.video.data.VideoPrice;

import will.utils.widget.BaseListAdapter;

public class VideoPriceAdapter extends BaseListAdapter<VideoPrice> {

    public VideoPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        VideoPriceViewHolder viewHolder;
        // Views are looked up once at inflation and kept in the tag, so recycled items skip
        // findViewById.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.video_vip_price_gv_layout, null);
            viewHolder = new VideoPriceViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (VideoPriceViewHolder) view.getTag();
        }
        VideoPrice price = getList().get(position);
        viewHolder.typeText.setText(price.isVip() ? "VIP套餐" : "普通套餐");
        // The header works as a group label, which assumes VIP and non-VIP prices sit together in
        // the list. It shows on the first item unless that item is the only one, and wherever
        // isVip differs from the item before. For example, flags false,false,true give headers at
        // positions 0 and 2 only.
        if (position == 0) {
            if (getCount() == 1) {
                viewHolder.typeText.setVisibility(View.GONE);
            } else {
                viewHolder.typeText.setVisibility(View.VISIBLE);
            }

        } else if (price.isVip() != getList().get(position - 1).isVip()) {
            viewHolder.typeText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.typeText.setVisibility(View.GONE);
        }

        // Positions 0, 1 and 2 each get their own background, and position 3 onward share the last
        // one.
        switch (position) {
            case 0:
                viewHolder.bgImage.setImageResource(R.drawable.bg_18);
                break;
            case 1:
                viewHolder.bgImage.setImageResource(R.drawable.bg_28);
                break;
            case 2:
                viewHolder.bgImage.setImageResource(R.drawable.bg_38);
                break;
            default:
                viewHolder.bgImage.setImageResource(R.drawable.bg_58);
                break;
        }

        // Reset first because the view may be recycled from an item that showed the mark.
        viewHolder.nextMonthImage.setVisibility(View.GONE);
        // With no next-month package (0), the current package gets the ordered background.
        // Otherwise only the next-month package gets that background plus the next-month mark, and
        // the current package keeps its position background. getId must be a numeric string, or
        // parseInt throws NumberFormatException.
        if(nextMonthPackageId == 0) {
            if(Integer.parseInt(price.getId()) == currentPackageId) {
                viewHolder.bgImage.setImageResource(R.drawable.bg_yidinggou);
            }
        } else{
            if(Integer.parseInt(price.getId()) == nextMonthPackageId) {
                viewHolder.bgImage.setImageResource(R.drawable.bg_yidinggou);
                viewHolder.nextMonthImage.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.priceText.setText(price.getActualPrice() / 100 + "");
        viewHolder.vipText.setText(price.getComment());

        // A province traffic of 0 switches the text to the country-wide amount.
        viewHolder.dataText.setText(price.getProvinceTraffic() == 0 ? price.getCountryTraffic() + "GB-全网 定向流量" : price.getProvinceTraffic() + "GB-省内 定向流量");
        // The current-package label follows currentPackageId whether or not a next-month package
        // is set.
        viewHolder.currentPackageText.setVisibility(Integer.parseInt(price.getId()) == currentPackageId ? View.VISIBLE : View.GONE);
        return view;
    }

    int currentPackageId;
    public void setCurrentPackageId(int currentPackageId) {
        this.currentPackageId = currentPackageId;
    }

    int nextMonthPackageId;
    public void setNextMonthPackageId(int id) {
        nextMonthPackageId = id;
    }

    static class VideoPriceViewHolder {
        LinearLayout rootLayout;
        TextView dataText;
        TextView timeText;
        TextView priceText;
        TextView typeText;
        TextView vipText;
        TextView currentPackageText;
        ZLNetworkImageView bgImage;
        ImageView nextMonthImage;

        VideoPriceViewHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {

            rootLayout = (LinearLayout) v.findViewById(R.id.rootLayout);
            priceText = (TextView) v.findViewById(R.id.priceTv);

            dataText = (TextView) v.findViewById(R.id.dataTv);
            vipText = (TextView) v.findViewById(R.id.vipTv);
            timeText = (TextView) v.findViewById(R.id.timeTv);
            typeText = (TextView) v.findViewById(R.id.typeTv);
            bgImage = (ZLNetworkImageView) v.findViewById(R.id.bgIv);
            currentPackageText = (TextView) v.findViewById(R.id.currentPackageTv);
            nextMonthImage = (ImageView) v.findViewById(R.id.nextMonthIv);
        }

    }
}
