/*
 * Shows a points ranking in a RecyclerView, with the rank number, name, total points and avatar on
 * each row. onCreateViewHolder and onBindViewHolder pass straight to createRankViewHolder and
 * bindViewHolder, which look up the child views once and then fill them per position. Avatars come
 * from the shared image cache when present; otherwise a bitmap request is queued, and its result
 * is cached and set on the holder. The list is either given to the constructor or set later
 * through setRanks, and an optional click listener is attached at bind time.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.mission.ZLUserPropertyRank;

import java.util.List;

import will.utils.StringUtils2;
import will.utils.network.RequestManager;
import will.utils.network.images.ImageCacheManager;
import will.utils.network.images.request.BitmapRequest;

public class RankAdapter extends RecyclerView.Adapter {
    /**
     * Ranking rows in display order; a row's index decides both its rank number and its color.
     */
    private List<ZLUserPropertyRank> ranks;
    private LayoutInflater inflater;
    /**
     * Optional receiver for row taps; it is read at bind time, so setting it later affects only
     * rows bound after that.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // The cast holds because onCreateViewHolder only ever creates RankViewHolder instances.
        bindViewHolder((RankViewHolder) holder, i);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRankViewHolder(viewGroup, i);
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.onItemClickListener = mOnItemClickLitener;
    }

    public RankAdapter(Context context, List<ZLUserPropertyRank> ranks) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.ranks = ranks;
    }

    /**
     * This constructor leaves ranks unset, so setRanks must be called before the list is shown,
     * since getItemCount reads the list directly.
     */
    public RankAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override public int getItemCount() {
        return ranks.size();
    }

    public RankViewHolder createRankViewHolder(ViewGroup viewGroup, int i) {
        final View view = inflater.inflate(R.layout.zl_mission_rank_item, viewGroup, false);
        final RankViewHolder viewHolder = new RankViewHolder(view);

        // The child views are looked up once here and kept in the holder for every later bind.
        viewHolder.headImg = (ImageView) view.findViewById(R.id.headImg);
        viewHolder.headImg.setAdjustViewBounds(true);
        viewHolder.headImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewHolder.rank = (TextView) view.findViewById(R.id.rankTv);
        viewHolder.name = (TextView) view.findViewById(R.id.nameTv);
        viewHolder.count = (TextView) view.findViewById(R.id.countTv);

        return viewHolder;

    }

    public void bindViewHolder(final RankViewHolder viewHolder, final int position) {
        // The displayed rank is one-based: position 0 shows "1".
        viewHolder.rank.setText(position + 1 + "");
        // The first three positions each get their own color and every other position shares a
        // grey.
        switch (position) {
            case 0:
                viewHolder.rank.setTextColor(0xffe60012);
                break;
            case 1:
                viewHolder.rank.setTextColor(0xffffae11);
                break;
            case 2:
                viewHolder.rank.setTextColor(0xff15a6ef);
                break;
            default:
                viewHolder.rank.setTextColor(0xff868686);
                break;
        }
        viewHolder.name.setText(ranks.get(position).getUserName());
        viewHolder.count.setText(ranks.get(position).getTotalPoint() + "");
        // The default avatar is set before any load, so a recycled row does not show the previous
        // user's picture while the new one loads.
        viewHolder.headImg.setImageDrawable(context.getResources().getDrawable(R.drawable.body_default));
        if (StringUtils2.isEmpty(ranks.get(position).getUserHeadImg())) {
            viewHolder.headImg.setImageDrawable(context.getResources().getDrawable(R.drawable.body_default));
        } else {
            // A cache hit is shown at once and no request is made.
            if (ImageCacheManager.getInstance().getBitmap(ranks.get(position).getUserHeadImg(), false) != null) {
                viewHolder.headImg.setImageBitmap(ImageCacheManager.getInstance().getBitmap(ranks.get(position).getUserHeadImg(), false));
            } else {
                // On a miss, a request sized to the view's current width and height loads the
                // avatar as RGB_565; the response puts the bitmap in the cache under the same URL
                // and then sets it on this holder.
                BitmapRequest imageRequest = new BitmapRequest(ranks.get(position).getUserHeadImg(), new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        onBitmapLoaded(response);
                    }

                    public void onBitmapLoaded(Bitmap response) {
                        ImageCacheManager.getInstance().putBitmap(ranks.get(position).getUserHeadImg(), response, false);
                        viewHolder.headImg.setImageBitmap(response);
                    }
                },
                        viewHolder.headImg.getWidth(),
                        viewHolder.headImg.getHeight(),
                        Bitmap.Config.RGB_565,
                        new Response.ErrorListener() {

                            // A failed load keeps the default avatar already set above.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        }, 360);
                RequestManager.getInstance().addRequest(imageRequest);
            }
        }
        // With no listener set, rows are bound without a click handler.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the bound position and the row view itself.
                    onItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public ZLUserPropertyRank getRank(int index) {

        return ranks.get(index);
    }

    public List<ZLUserPropertyRank> getRanks() {
        return ranks;
    }

    public void setRanks(List<ZLUserPropertyRank> ranks) {
        this.ranks = ranks;
    }

    /**
     * Holds the four views of a ranking row; they are filled in by createRankViewHolder, not by
     * this constructor.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView rank, name, count;

        public RankViewHolder(View itemView) {
            super(itemView);
        }
    }
}
