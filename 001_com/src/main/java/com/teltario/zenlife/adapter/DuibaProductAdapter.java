/*
 * Shows products in a RecyclerView, each with an image, a price, a unit and a promotion label.
 * onCreateViewHolder hands off to createProductViewHolder, which inflates the item layout and sets
 * up the image once per holder. onBindViewHolder hands off to bindViewHolder, which fills the
 * fields for one position and attaches the click listener. The list given to the constructor is
 * kept as the data source, and getProduct lets a click handler map the reported position back to
 * its product.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLDuibaProduct;

import java.util.List;

import will.utils.network.images.ImageCacheManager;

public class DuibaProductAdapter extends RecyclerView.Adapter {

    public interface DuibaProductClickListener
    {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(DuibaProductClickListener mOnItemClickLitener)
    {
        this.clickListener = mOnItemClickLitener;
    }

    private List<ZLDuibaProduct> products;
    private LayoutInflater inflater;
    private DuibaProductClickListener clickListener;


    public DuibaProductAdapter(Context context, List<ZLDuibaProduct> products)
    {
        inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public int getItemCount()
    {
        return products.size();
    }

    public static class DuibaProductViewHolder extends RecyclerView.ViewHolder
    {
        TextView zenBiView;
        NetworkImageView image;
        TextView promotionTextView;
        TextView unitView;
        public DuibaProductViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder((DuibaProductViewHolder)holder,position);
    }


    public DuibaProductViewHolder createProductViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflated with the parent but not attached, so the RecyclerView adds it itself using the
        // parent's layout params.
        View view = inflater.inflate(R.layout.zl_user_center_gallery_item,
                viewGroup, false);
        DuibaProductViewHolder viewHolder = new DuibaProductViewHolder(view);
        viewHolder.image = (NetworkImageView) view
                .findViewById(R.id.gallery_item_image);
        viewHolder.image.setAdjustViewBounds(true);
        viewHolder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The default image resource is picked once per created holder, so a recycled holder keeps
        // the same placeholder across binds.
        viewHolder.image.setDefaultImageResId(AppState.nextPosterResId());
        viewHolder.zenBiView = (TextView) view.findViewById(R.id.gallery_item_zenb);
        viewHolder.promotionTextView = (TextView) view.findViewById(R.id.gallery_item_promotion_text);
        viewHolder.unitView = (TextView) view.findViewById(R.id.unitText);

        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        return createProductViewHolder(viewGroup,i);
    }

    public void bindViewHolder(final DuibaProductViewHolder viewHolder, final int position)
    {
        viewHolder.image.setImageUrl(products.get(position).getUrl(),
                ImageCacheManager.getInstance().getImageLoader(false));
        // Appending an empty string turns the numeric price into its text form.
        viewHolder.zenBiView.setText(products.get(position).getPrice()+ "");
        // The promotion label shows only for products flagged for a lottery draw.
        viewHolder.promotionTextView.setVisibility(products.get(position).getLotteryDraw() ? View.VISIBLE : View.GONE);
        viewHolder.unitView.setText(products.get(position).getUnit());

        // The listener is attached only if one was set before this bind; one set later takes
        // effect as rows are bound again. The position reported is the one captured at bind time.
        if (clickListener != null)
        {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    clickListener.onItemClick(viewHolder.itemView, position);
                }
            });

        }
    }

    public ZLDuibaProduct getProduct(int position) {
       return products.get(position);
    }

    public List<ZLDuibaProduct> getProducts() {
        return products;
    }
}
