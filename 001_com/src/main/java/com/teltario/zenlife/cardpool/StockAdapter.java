/*
 * Fills each row of a stock list with the stock's name, closing value and percent change, and
 * opens the stock's page in a browser when the row is tapped. Rows come from the list held by
 * BaseListAdapter. A card set through setCard supplies the category and album ids that are logged
 * on each tap.
 */
package com.teltario.zenlife.cardpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.BaiduStockDetail;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.userlog.UserLogUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import will.utils.widget.BaseListAdapter;

/**
 * Stock list adapter
 * 
 */
public class StockAdapter extends BaseListAdapter<BaiduStockDetail> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional; when it is null, taps open the page without logging.
     */
    private CategoryCard card;

    public StockAdapter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCard (CategoryCard card)
    {
    	this.card = card;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        StockViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zl_cardpool_custom_stock_gd_item, null);
            holder = new StockViewHolder();
            holder.stockName = (TextView) convertView.findViewById(R.id.stockName);
            holder.stockIndex = (TextView) convertView.findViewById(R.id.stockIndex);
            holder.percentage = (TextView) convertView.findViewById(R.id.percentage);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (StockViewHolder) convertView.getTag();
        }        
        BaiduStockDetail stock = getList().get(position);
        holder.stockName.setText(stock.getStockName());
        // Formats the close with exactly two decimals and no grouping: 3245.678 becomes 3245.68,
        // and 7 becomes 7.00.
        DecimalFormat df = new DecimalFormat("###0.00");
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(2);
        StringBuilder sb = new StringBuilder();
        sb.append(df.format(stock.getClose()));
        holder.stockIndex.setText(sb.toString());
        sb = new StringBuilder();
        // The ratio is in percent units and the percent formatter multiplies by 100, so dividing
        // first keeps the value: 1.5 becomes 0.015 and shows as 1.50%, with symbol and separators
        // following the default locale.
        sb.append(nf.format(stock.getNetChangeRatio()/100.0));
        holder.percentage.setText(sb.toString());
        // Selected only when the change is below zero; a change of 0 leaves it unselected.
        holder.percentage.setSelected(stock.getNetChangeRatio() < 0);

        holder.itemLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads the list again at click time through the captured position, so the tap
                // uses whatever stock sits at that position then.
                ZLActivityManager.openBrowser(context, getList().get(position).getUrl());
                if(card != null)
                    UserLogUtils.logCategoryAlbum(card.getCategory().id, card.getAlbumId());
            }
        });
        return convertView;
    }


    public final class StockViewHolder {
        public TextView stockName;
        public TextView stockIndex;
        public TextView percentage;
        public RelativeLayout itemLayout;
    }

}
