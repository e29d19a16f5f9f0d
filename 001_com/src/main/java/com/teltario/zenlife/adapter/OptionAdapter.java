/*
 * Draws a settings-style list of Option entries, each with a label, an optional icon, an optional
 * arrow and an optional description. The holder is created once per inflated row and reused
 * through the view tag on later binds.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.Option;

import will.utils.widget.BaseListAdapter;

public class OptionAdapter extends BaseListAdapter<Option> {

    public OptionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OptionViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_option_lv_item, null);
            holder = new OptionViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (OptionViewHolder) view.getTag();
        }

        Option option = getList().get(position);
        holder.optionView.setText(option.option);
        // A zero or negative iconResId leaves the icon untouched, so a recycled row can still show
        // the icon of the entry it displayed before.
        if (option.iconResId > 0) {
            holder.iconView.setImageResource(option.iconResId);
        }
        // Arrow visibility follows the showArrorw flag on every bind, so a recycled row always
        // gets reset.
        holder.arrowView.setVisibility(option.showArrorw ? View.VISIBLE : View.GONE);
        // A null desc hides the line; an empty string still shows it, with no text.
        if (option.desc != null) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(option.desc);
        } else {
            holder.descView.setVisibility(View.GONE);
        }

        return view;
    }

    static class OptionViewHolder {

        NetworkImageView iconView;
        TextView optionView;
        ImageView arrowView;
        TextView descView;

        private void bindViews(View view) {
            iconView = (NetworkImageView) view.findViewById(R.id.iconIv);
            optionView = (TextView) view.findViewById(R.id.optionTv);
            arrowView = (ImageView) view.findViewById(R.id.arrowIv);
            descView = (TextView) view.findViewById(R.id.descTv);
        }

        OptionViewHolder(View view) {
            bindViews(view);
        }
    }
}
