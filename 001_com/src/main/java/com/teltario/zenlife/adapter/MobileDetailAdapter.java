/*
 * Renders one row per mobile data-plan entry. Total, used and remaining amounts arrive as strings,
 * are parsed, scaled for a progress bar and a percentage, and formatted as megabytes. A note
 * layout appears only under the final row. The holder is attached through the view tag so recycled
 * rows skip the view lookups.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.MobileDetail;

import will.utils.widget.BaseListAdapter;

public class MobileDetailAdapter extends BaseListAdapter<MobileDetail> {

    public MobileDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        MobileDetailViewHolder holder;

        final MobileDetail mobileDetail = getList().get(position);

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.mobile_detail_item_layout, null);
            holder = new MobileDetailViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MobileDetailViewHolder) view.getTag();
        }

        // Long.parseLong throws NumberFormatException on a blank or non-numeric field, so each
        // entry needs numeric strings here.
        long total = Long.parseLong(mobileDetail.getTotal());
        long used = Long.parseLong(mobileDetail.getUsed());
        long remain = Long.parseLong(mobileDetail.getRemain());

        holder.nameView.setText(mobileDetail.getProd_PRC_NAME());
        // The cast applies to total before the division, so this is integer division by 1000: a
        // total of 2048000 gives a max of 2048, and any total under 1000 gives 0.
        holder.progressBar.setMax((int) total / 1000);
        holder.progressBar.setProgress((int) used / 1000);

        // A zero max would make the percentage divide by zero, so 0.00% is printed instead.
        if (holder.progressBar.getMax() == 0) {
            holder.percentView.setText("0.00%");
        } else{
            // Uses the scaled bar values rather than the raw ones: progress 512 of max 1024 prints
            // 50.00%.
            holder.percentView.setText(String.format("%.2f%%", (holder.progressBar.getProgress()
                    / 1.0 / holder.progressBar.getMax() * 100)));
        }

        // Raw values divided by 1024.0 give megabytes with two decimals, so a value of 2048 prints
        // as 2.00M.
        holder.usedView.setText(String.format("已用%.2fM/%.2fM", used / 1024.0, total / 1024.0));
        holder.restView.setText(String.format("剩余%.2fM", remain / 1024.0));

        // Visibility is set in both branches because a recycled row may have last shown the final
        // position.
        if(position == getList().size()-1){
            holder.noteLayout.setVisibility(View.VISIBLE);
        }else{
            holder.noteLayout.setVisibility(View.GONE);
        }

        return view;
    }

    static class MobileDetailViewHolder{

        TextView nameView;
        TextView percentView;
        TextView usedView;
        TextView restView;
        ProgressBar progressBar;
        LinearLayout noteLayout;

        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.nameTv);
            percentView = (TextView) view.findViewById(R.id.percentTv);
            usedView = (TextView) view.findViewById(R.id.usedTv);
            restView = (TextView) view.findViewById(R.id.restTv);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            noteLayout = (LinearLayout) view.findViewById(R.id.noteLayout);
        }

        MobileDetailViewHolder(View view) {
            bindViews(view);
        }
    }
}
