/*
 * Renders a list of albums as rows whose form depends on each album's layout code and whether it
 * has items. A layout-3 album with items becomes an auto-scrolling banner, built once per album
 * and kept in a map. Every other album is bound onto an inflated row whose holder owns item
 * adapters and shows either a grid, a list or a subject header. enableTransMode and setShowMore
 * only store flags: transMode is read when a row holder is created, and showMoreButton is read on
 * each bind.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLBlurPoster;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;
import will.utils.widget.MultiGridView;
import will.utils.widget.MultiListView;
import will.utils.widget.viewPager.LoopViewPager;

/**
 * The row kind is decided on every getView call, so a recycled view may switch between the banner
 * form and the normal form.
 */
public class AlbumAdapter2 extends BaseListAdapter<ZLAlbum> {

    /**
     * Passed to the item adapters only when a row holder is created, so rows inflated before
     * enableTransMode keep the value they were built with.
     */
    private boolean transMode;

    /**
     * Banner holders are cached per album, so a banner keeps its pager, page position and scroll
     * timer across getView calls instead of being rebuilt.
     */
    private HashMap<ZLAlbum, BannerHolder> bannerHolders = new HashMap<ZLAlbum, BannerHolder>();

    private boolean showMoreButton;

    public AlbumAdapter2(Context context) {
        super(context);
    }

    public void enableTransMode() {
        transMode = true;
    }

    public void setShowMore(boolean showMore) {
        showMoreButton = showMore;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ZLAlbum zlAlbum = getList().get(position);

        // Only layout 3 with at least one item becomes a banner. A layout-3 album with no items
        // falls through to the normal row, where it shows the subject header if it has a title, or
        // an empty row if it has none.
        if (zlAlbum.getLayout() == 3 && zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
            // 如果是banner模式,进行单独处理
            BannerHolder holder = getBannerHolder(mContext, zlAlbum);
            // The row is the holder's own banner view rather than convertView, so the same View
            // object is returned for that album every time. Tagging it with the BannerHolder lets
            // the normal branch recognise it.
            view = holder.bannerView;
            view.setTag(holder);
        } else {
            // 以下是非banner部分的处理
            AlbumViewHolder holder;
            // 如果当前是banner,则需要进行处理
            if (view == null || view.getTag() instanceof BannerHolder) {
                // Casting a BannerHolder tag to AlbumViewHolder would fail, so a fresh row is
                // inflated instead of reusing a banner view.
                LayoutInflater inflater = LayoutInflater.from(mContext);
                view = inflater.inflate(R.layout.zl_album_lv_item, null);
                holder = new AlbumViewHolder(view, mContext, transMode);
                view.setTag(holder);
            } else {
                holder = (AlbumViewHolder) view.getTag();
            }

            // Both sections are hidden first because a recycled row may still show the previous
            // album. The branches below reveal only the section that applies.
            holder.subjectLayout.setVisibility(View.GONE);
            holder.itemsLayout.setVisibility(View.GONE);

            boolean isNews = zlAlbum.isCategoryNews();

            if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
                holder.itemsLayout.setVisibility(View.VISIBLE);

                boolean showBottomMore = false;
                // The title block is revealed only for a titled album in a list of more than one.
                // For example, with getCount() == 1 the title stays hidden and showBottomMore
                // stays false, so the more button is hidden below.
                holder.blockTitleLayout.setVisibility(View.GONE);
                holder.blockTitleLayout.setActionVisible(false);

                if (getCount() > 1 && !StringUtils2.isEmpty(zlAlbum.getTitle())) {
                    showBottomMore = showMoreButton;
                    holder.blockTitleLayout.setVisibility(View.VISIBLE);
                    holder.blockTitleLayout.setActionVisible(showMoreButton);
                    // 如果没有来源的话
                    if (TextUtils.isEmpty(zlAlbum.getSource()) && !zlAlbum.isSubject()) {
                        holder.blockTitleLayout.setActionVisible(false);
                    }

                    holder.blockTitleLayout.setTitle(zlAlbum.getTitle());
                }

                if (showBottomMore) {
                    holder.blockTitleLayout.setMoreBtn(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ZLActivityManager.openItem(mContext, zlAlbum, null);
                        }
                    });
                } else {
                    holder.blockTitleLayout.setMoreVisible(false);
                }
                // Whatever was chosen above, the action is hidden here. Among the branches below,
                // only the news-from-flow case sets an action again.
                holder.blockTitleLayout.setActionVisible(false);

                holder.itemsListView.setVisibility(View.GONE);
                holder.itemsGridView.setVisibility(View.GONE);

                // News albums reuse one FlowAdapter with a row layout chosen per album. Layout 2
                // goes to the grid with big posters, layout 1 to the list with small posters, and
                // any other value to the list without posters.
                if (isNews) {

                    if (zlAlbum.isFromFlow()) {
                        // Flow-sourced news gets a refresh action that posts an Event with code
                        // 400 on the default EventBus.
                        holder.blockTitleLayout.setAction(mContext.getString(R.string.zl_refresh),
                                R.drawable.zl_btn_ref_selector, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventBus.getDefault().post(
                                                new Event<Integer>(400));
                                    }
                                });
                    } else {
                        holder.blockTitleLayout.setActionVisible(false);
                    }
                    if (zlAlbum.getLayout() == 2) {
                        holder.itemsGridView.setVisibility(View.VISIBLE);
                        holder.itemsGridView.setAdapter(holder.newsAdapter);
                        holder.newsAdapter.setListAndLayout(zlAlbum.getItems(),
                                R.layout.zl_albumitem_gv_item_for_big_poster);
                    } else {
                        holder.itemsListView.setVisibility(View.VISIBLE);
                        holder.itemsListView.setAdapter(holder.newsAdapter);
                        holder.newsAdapter.setListAndLayout(
                                zlAlbum.getItems(),
                                zlAlbum.getLayout() == 1 ? R.layout.zl_albumitem_lv_item_for_small_poster
                                        : R.layout.zl_albumitem_lv_item_for_no_poster);

                    }
                } else {
                    // Non-news albums swap adapters instead of row layouts: layout 2 puts
                    // bigPosterAdapter in the grid, layout 1 puts smallPosterAdapter in the list,
                    // and anything else puts noPosterAdapter in the list.
                    if (zlAlbum.getLayout() == 2) {
                        holder.itemsGridView.setVisibility(View.VISIBLE);
                        holder.itemsGridView.setAdapter(holder.bigPosterAdapter);
                        holder.bigPosterAdapter.setList(zlAlbum.getItems());
                    } else {

                        holder.itemsListView.setVisibility(View.VISIBLE);
                        if (zlAlbum.getLayout() == 1) {
                            holder.itemsListView.setAdapter(holder.smallPosterAdapter);
                            holder.smallPosterAdapter.setList(zlAlbum.getItems());
                        } else {
                            holder.itemsListView.setAdapter(holder.noPosterAdapter);
                            holder.noPosterAdapter.setList(zlAlbum.getItems());
                        }
                    }
                }

            } else if (!StringUtils2.isEmpty(zlAlbum.getTitle())) {
                // An album without items but with a title shows a header card in place of an item
                // list.
                holder.subjectLayout.setVisibility(View.VISIBLE);
                // The poster view is hidden when there is no poster URL, so a recycled row does
                // not keep an empty image area.
                if (!TextUtils.isEmpty(zlAlbum.getPoster())) {
                    holder.posterView.setVisibility(View.VISIBLE);
                    holder.posterView.setImageUrl(zlAlbum.getPoster(), ImageCacheManager
                            .getInstance().getImageLoader(false));
                } else {
                    holder.posterView.setVisibility(View.GONE);
                }
                holder.titleView.setText(zlAlbum.getTitle());

                if (!TextUtils.isEmpty(zlAlbum.getDesc())) {
                    holder.descView.setVisibility(View.VISIBLE);
                    holder.descView.setText(zlAlbum.getDesc());
                } else {
                    holder.descView.setVisibility(View.GONE);
                }

                // A tap picks its target in priority order: a source URL opens in the browser,
                // otherwise a subject opens the subject screen, otherwise the album's item list
                // opens.
                holder.subjectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (zlAlbum.isSourceUrl()) {
                            ZLActivityManager.openBrowser(mContext, zlAlbum.getSource());
                        } else if (zlAlbum.isSubject()) {
                            ZLActivityManager.sysSubject(mContext, zlAlbum);
                        } else {
                            ZLActivityManager.ablumItems(mContext, zlAlbum);
                        }
                    }
                });
            }
        }

        return view;
    }

    /**
     * Building a holder inflates the banner and posts its first auto-scroll. This happens once per
     * album for as long as the map keeps the holder.
     */
    private BannerHolder getBannerHolder(Context context, ZLAlbum zlAlbum) {
        BannerHolder holder = bannerHolders.get(zlAlbum);

        if (holder == null) {
            holder = new BannerHolder(context, zlAlbum);
            bannerHolders.put(zlAlbum, holder);
        }

        return holder;
    }

    /**
     * Clears the poster bitmaps of every cached banner. The holders stay in the map and are
     * returned again by later getView calls.
     */
    public void releaseBanners() {
        if (bannerHolders != null && bannerHolders.size() > 0) {
            Iterator<Map.Entry<ZLAlbum, BannerHolder>> iter = bannerHolders.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<ZLAlbum, BannerHolder> entry = iter.next();
                BannerHolder holder = entry.getValue();
                holder.releaseViews();
            }
        }

    }

    /**
     * Owns one album's banner view, its looping pager, the page indicators and the timer that
     * advances pages every delayMillis milliseconds.
     */
    static class BannerHolder {
        View bannerView;
        LoopViewPager viewPager;
        BannerPagerAdapter pagerAdapter;
        LinearLayout indicatorLayout;

        final int delayMillis = 4000;
        /**
         * Advances one page and wraps after the last one. For example, with 3 items and the
         * current page at 2, the check 2 < 2 is false, so page 0 is shown.
         */
        Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                int curPosition = viewPager.getCurrentItem();
                if (curPosition < pagerAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(curPosition + 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        };

        BannerHolder(Context context, ZLAlbum zlAlbum) {
            pagerAdapter = new BannerPagerAdapter(context);

            bannerView = LayoutInflater.from(context).inflate(R.layout.zl_album_banner, null);
            ZLBlockTitleLayout blockTitleLayout = (ZLBlockTitleLayout) bannerView
                    .findViewById(R.id.blockTitleLayout);
            indicatorLayout = (LinearLayout) bannerView.findViewById(R.id.indicator);
            viewPager = (LoopViewPager) bannerView.findViewById(R.id.bannerVp);
            blockTitleLayout.setTitle(zlAlbum.getTitle());
            blockTitleLayout.setActionVisible(false);
            pagerAdapter = new BannerPagerAdapter(context);
            pagerAdapter.setItems(zlAlbum.getItems());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCleanListeners(new LoopViewPager.CleanListener() {
                @Override
                public void clean() {
                    // 停止自动滚动
                    bannerView.removeCallbacks(scrollRunnable);
                    // 释放图片资源
                    releaseViews();
                }
            });

            // Adds one 12×12 pixel dot per item, with the default margin on both sides, and marks
            // the dot for the current item as selected. Items are non-empty here because getView
            // only builds banners for albums that have items.
            for (int i = 0; i < zlAlbum.getItems().size(); i++) {
                View indicator = new View(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);
                layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(
                        R.dimen.zl_default_margin);
                layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(
                        R.dimen.zl_default_margin);
                indicator.setLayoutParams(layoutParams);

                indicator
                        .setBackgroundResource(i == viewPager.getCurrentItem() ? R.drawable.zl_page_indicator_selected
                                : R.drawable.zl_page_indicator_normal);
                indicatorLayout.addView(indicator);
            }

            // The first auto-scroll is posted on bannerView. After that, every page change
            // re-posts it from onPageSelected, so a manual swipe also restarts the timer.
            bannerView.postDelayed(scrollRunnable, delayMillis);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    for (int v = 0; v < indicatorLayout.getChildCount(); v++) {
                        View indicator = indicatorLayout.getChildAt(v);
                        indicator.setBackgroundResource(v == i ? R.drawable.zl_page_indicator_selected
                                : R.drawable.zl_page_indicator_normal);
                    }

                    // Removing before posting keeps at most one pending scroll, so a swipe delays
                    // the next automatic move by a full delayMillis.
                    bannerView.removeCallbacks(scrollRunnable);
                    bannerView.postDelayed(scrollRunnable, delayMillis);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }

        /**
         * The cast holds because setItems only ever adds ZLBlurPoster views.
         */
        public void releaseViews() {
            if (pagerAdapter != null) {
                ArrayList<View> views = pagerAdapter.getViews();
                if (views != null && views.size() > 0) {
                    for (View view : views) {
                        ((ZLBlurPoster) view).clearBitmaps();
                    }
                }
            }
        }
    }

    // banner adapter
    static class BannerPagerAdapter extends PagerAdapter {

        /**
         * Page views are prebuilt here, one per item in item order, and are served to the pager
         * instead of being created in instantiateItem.
         */
        private ArrayList<View> views = new ArrayList<View>();
        private Context mContext;
        private ArrayList<ZLItem> zlItems;

        public BannerPagerAdapter(Context context) {
            this.mContext = context;
        }

        public ArrayList<View> getViews() {
            return views;
        }

        /**
         * Rebuilds every page view from the items and starts each poster's image load at the app's
         * poster width. A null or empty list leaves no views and a count of zero. A tap opens the
         * tapped item together with the whole item list.
         */
        public void setItems(ArrayList<ZLItem> items) {
            zlItems = items;

            views.clear();
            if (zlItems != null && zlItems.size() > 0) {

                for (final ZLItem zlItem : zlItems) {
                    ZLBlurPoster zlBlurPoster = new ZLBlurPoster(mContext);
                    zlBlurPoster.bindItem(mContext, zlItem, null);
                    zlBlurPoster.loadImage(zlItem.getPoster(), AppState.getPosterWidth());

                    zlBlurPoster.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ZLActivityManager.openItem(mContext, zlItem, zlItems);
                        }
                    });
                    views.add(zlBlurPoster);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return zlItems == null ? 0 : zlItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page is identified by its view itself, since instantiateItem returns the view it
            // adds.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // destroyItem does not remove views, so a view may still be in the container from an
            // earlier instantiation. It is removed first because ViewGroup.addView throws for a
            // child that already has a parent.
            if (views != null && views.size() != 0) {
                ZLBlurPoster imageView = (ZLBlurPoster) views.get(position);
                if (imageView.getParent() != null) {
                    container.removeView(imageView);
                }
                container.addView(imageView);
                return imageView;
            }
            return null;
        }
    }

    /**
     * Holds a normal row's child views and the four item adapters that getView swaps in. The
     * adapters live as long as the row view, so a recycled row reuses them with new lists.
     */
    static class AlbumViewHolder {
        NetworkImageView posterView;
        TextView titleView;
        TextView descView;
        ImageButton moreButton;
        LinearLayout subjectLayout;

        ZLBlockTitleLayout blockTitleLayout;

        MultiListView itemsListView;
        MultiGridView itemsGridView;
        LinearLayout itemsLayout;

        ZlItemAdapter bigPosterAdapter;
        ZLItemAdapter smallPosterAdapter;
        ZLItemAdapter noPosterAdapter;
        FlowAdapter newsAdapter;

        private void initViews(View view) {
            posterView = (NetworkImageView) view.findViewById(R.id.posterIv);
            titleView = (TextView) view.findViewById(R.id.albumTitleTv);
            descView = (TextView) view.findViewById(R.id.albumDescTv);
            moreButton = (ImageButton) view.findViewById(R.id.moreBtn);

            subjectLayout = (LinearLayout) view.findViewById(R.id.subjectTitleLayout);

            blockTitleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.albumTitleLayout);

            itemsListView = (MultiListView) view.findViewById(R.id.zlItemsLv);
            itemsGridView = (MultiGridView) view.findViewById(R.id.zlItemsGv);

            itemsLayout = (LinearLayout) view.findViewById(R.id.albumItemsLayout);
        }

        /**
         * Adapters are built once per inflated row with the transMode in effect at that moment.
         * The grid starts with bigPosterAdapter, and getView sets the adapters again on each bind.
         */
        AlbumViewHolder(View view, Context context, boolean transMode) {
            initViews(view);
            bigPosterAdapter = new ZlItemAdapter(context, transMode);
            itemsGridView.setAdapter(bigPosterAdapter);

            smallPosterAdapter = new ZLItemAdapter(context,
                    R.layout.zl_albumitem_lv_item_for_small_poster, transMode);
            noPosterAdapter = new ZLItemAdapter(context,
                    R.layout.zl_albumitem_lv_item_for_no_poster, transMode);
            newsAdapter = new FlowAdapter(context, transMode);
        }
    }
}
