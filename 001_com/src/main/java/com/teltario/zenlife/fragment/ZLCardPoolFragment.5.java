package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.PlayRadioActivity;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.cardpool.AlbumItemAdapter;
import com.teltario.zenlife.cardpool.RadioCardAdapter;
import com.teltario.zenlife.cardpool.StockAdapter;
import com.teltario.zenlife.models.BaiduStockData;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.MiguMusicModel;
import com.teltario.zenlife.models.MyGridView;
import com.teltario.zenlife.models.RadioData;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.LoginPromptDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import will.utils.network.images.ImageCacheManager;

public class ZLCardPoolFragment extends Fragment implements ZLController.CardDataUpdateListener {
    private DownloadStockDataListener mStockListener;

    CategoryCard stockCard;

    private boolean insideStockMore;

    Timer mTimer;

    private HashMap<String, Object> mUpdateDataMap;
    MyTimerTask mTimerTask;

    private boolean downloadData;
    private long refreshTime;

    public interface DownloadStockDataListener {
        void onFinish();
        void onFail(String err);
    }

    class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder> {
        private ArrayList<CategoryCard> cards;
        public NewsSubscribeViewHolder mNewSubscribeViewHolder;

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            MyViewHolder holder = null;
            switch (viewType) {
                case 0:
                    mNewSubscribeViewHolder = new NewsSubscribeViewHolder(inflater
                            .inflate(R.layout.zl_cardpool_news_subscription, parent, false));
                    holder = mNewSubscribeViewHolder;
                    break;
                case 1:
                    holder = new LocViewHolder(inflater.inflate(R.layout.zl_cardpool_loc, parent,
                            false));
                    break;
                case 2:
                    holder = new MyFavorViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_flow_big_poster, parent, false));
                    break;
                case 3:
                    holder = new AppViewHolder(inflater.inflate(R.layout.zl_cardpool_apps, parent,
                            false));
                    break;
                case 4:
                    holder = new FriendsViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_flow_small_poster, parent, false));
                    break;
                case 5:
                    holder = new BigPosterViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_flow_big_poster, parent, false));
                    break;
                case 6:
                    holder = new SmallPosterViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_flow_small_poster, parent, false));
                    break;
                case 7:
                    holder = new CustomStockViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_custom_stock, parent, false));
                    break;
                case 8:
                    holder = new RadioViewHolder(inflater.inflate(R.layout.zl_cardpool_radio,
                            parent, false));
                    break;
                case 9:
                    holder = new AppVirGameViewHolder(inflater.inflate(R.layout.zl_cardpool_apps, parent,
                            false));
                    break;
                case 10:
                    holder = new MobileLoanViewHolder(inflater.inflate(R.layout.zl_cardpool_flow_mobile_loan,
                            parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            if (cards != null && position < cards.size()) {
                CategoryCard card = cards.get(position);
                holder.bindView(card);
            }
        }

        @Override
        public void onViewAttachedToWindow(MyViewHolder holder) {
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
        }

        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            if (cards != null && position < cards.size()) {
                viewType = 2;
                CategoryCard card = cards.get(position);
                if ("".equals(card.getCategory().id)) {
                    viewType = 0;
                } else if ("".equals(card.getCategory().id)) {
                    stockCard = cards.get(position);
                    viewType = 7;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 1;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 2;
                } else if ("".equals(card.getCategory().id)
                            || "".equals(card.getCategory().id)) {
                    viewType = 3;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 9;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 4;
                } else if ("".equals(card.getCategory().id) || "".equals(card.getCategory().id)) {
                    viewType = 8;
                } else if ("".equals(card.getCategory().id)
                        || "".equals(card.getCategory().id)
                        || "".equals(card.getCategory().id)
                        || "".equals(card.getCategory().id)) {
                    viewType = 10;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 6;
                } else if (card.getLayout() == 2) {
                    viewType = 5;
                } else if (card.getLayout() == 1) {
                    viewType = 6;
                }
            }
            return viewType;
        }

        @Override
        public int getItemCount() {
            return cards == null ? 0 : cards.size();
        }

        class SmallPosterViewHolder extends MyViewHolder {

            private ListView mDataGv;
            private AlbumItemAdapter appGvAdapter;

            public SmallPosterViewHolder(View view) {
                super(view);
                mDataGv = (ListView) view.findViewById(R.id.dataGv);
                appGvAdapter = new AlbumItemAdapter(getActivity());
                mDataGv.setAdapter(appGvAdapter);
            }

            @Override
            public void bindView(final CategoryCard card) {
                super.bindView(card);
                final ZLAlbum zlAlbum = (ZLAlbum) mUpdateDataMap.get(card.getCategory().id);
                if (zlAlbum == null) {
                    mViewFlipper.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    background.setVisibility(View.GONE);
                } else {
                    mLoadingLayout.setVisibility(View.GONE);
                    background.setVisibility(View.VISIBLE);
                    mViewFlipper.setVisibility(View.VISIBLE);
                    if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
                        mViewFlipper.setDisplayedChild(0);
                        appGvAdapter.setData(zlAlbum, card);
                        mDataGv.setAdapter(appGvAdapter);
                    } else {
                        mViewFlipper.setDisplayedChild(1);
                    }
                    mMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCard != null) {
                                Log.d("SmallPosterViewHolder", card.getCategory().id);
                                if (card.getCategory().id.equals("") ||
                                        card.getCategory().id.equals("") ||
                                        card.getCategory().id.equals("") ||
                                        card.getCategory().id.equals("")) {
                                    ZLActivityManager.newsSubject(getActivity(), card);
                                } else {
                                    ZLActivityManager.openItem(getActivity(), zlAlbum, null);
                                }
                            }
                        }
                    });


                    mNoDataTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCard != null) {
                                getFlowDataFromServer(mCard);
                            }
                        }
                    });
                }
            }
        }

        class RadioViewHolder extends MyViewHolder {

            private RadioCardAdapter radioGvAdapter;
            private GridView mRadioGv;
            private ZLNetworkImageView mBiggerImage;

            public RadioViewHolder(View view) {
                super(view);
                mRadioGv = (GridView) view.findViewById(R.id.radioGv);
                mBiggerImage = (ZLNetworkImageView) view.findViewById(R.id.biggerPoster);
                mBiggerImage.setRound(true);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void bindView(final CategoryCard card) {
                super.bindView(card);
                mRefreshLayout.setVisibility(View.GONE);
                mNoDataTv.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.VISIBLE);
                if (card.getCategory().id.equals("")) {
                    radioGvAdapter = new RadioCardAdapter(getActivity(), true);
                    mRadioGv.setAdapter(radioGvAdapter);

                    if (AppState.radioList != null && AppState.radioList.size() != 0) {
                        mNoDataTv.setVisibility(View.GONE);
                        radioGvAdapter.setData(AppState.radioList, mCard);
                        mBiggerImage.setDefaultImageResId(AppState.radioIconByName.get(AppState.radioList.get(0).channelName).intValue());
                        mBiggerImage.setImageUrl(AppState.radioList.get(0).url, ImageCacheManager.getInstance().getImageLoader(true));
                        radioGvAdapter.notifyDataSetChanged();
                        mLoadingLayout.setVisibility(View.GONE);

                    } else {
                        Cache cache = ZenLifeDatabase.getCache("radios");
                        if (cache == null || cache.content == null) {
                            mNoDataTv.setVisibility(View.GONE);
                        } else {
                            mNoDataTv.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            ArrayList<RadioData> _demoList = gson.fromJson(cache.content,
                                    new TypeToken<ArrayList<RadioData>>() {
                                    }.getType());
                            AppState.radioList.clear();
                            AppState.radioList.addAll(_demoList);
                            radioGvAdapter.setData(AppState.radioList, mCard);
                            mBiggerImage.setDefaultImageResId(AppState.radioIconByName.get(AppState.radioList.get(0).channelName).intValue());
                            mBiggerImage.setImageUrl(AppState.radioList.get(0).url, ImageCacheManager.getInstance().getImageLoader(true));
                            radioGvAdapter.notifyDataSetChanged();
                            mLoadingLayout.setVisibility(View.GONE);
                        }
                    }

                    mBiggerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), PlayRadioActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("radio", AppState.radioList.get(0));
                            bundle.putInt("position", -1);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                    mNoDataTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCard != null) {
                                getRadioFromServer(mCard);
                            }
                        }
                    });

                    mMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
                            ZLActivityManager.openRadioMore(getActivity());
                        }
                    });
                } else {

                    final ArrayList<MiguMusicModel> miguMusicArrayList = (ArrayList<MiguMusicModel>) mUpdateDataMap.get(card.getCategory().id);
                    if (miguMusicArrayList != null && miguMusicArrayList.size() > 0) {
                        radioGvAdapter = new RadioCardAdapter(getActivity(), false);
                        radioGvAdapter.setData(miguMusicArrayList, mCard);
                        mRadioGv.setAdapter(radioGvAdapter);
                        mBiggerImage.setDefaultImageResId(R.drawable.zl_app_default_card);
                        mBiggerImage.setImageUrl(miguMusicArrayList.get(0).getPicUrl(), ImageCacheManager.getInstance().getImageLoader(true));
                        radioGvAdapter.notifyDataSetChanged();
                        mLoadingLayout.setVisibility(View.GONE);
                        mBiggerImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
                                Log.d("RadioViewHolder", new Gson().toJson((Object) miguMusicArrayList.get(0)));
                                ZLActivityManager.miguMusicPlay(getActivity(), new Gson().toJson((Object) miguMusicArrayList.get(0)));
                            }
                        });


                        mMoreLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mCard != null) {
                                    UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
                                    if (mCard.getCategory().id.equals("")) {
                                        ZLActivityManager.videoMain(getActivity());
                                    } else {
                                        ZLActivityManager.miguMusicMain(getActivity());
                                    }
                                }
                            }
                        });


                    } else {
                        mNoDataTv.setVisibility(View.VISIBLE);
                    }

                    mNoDataTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCard != null) {
                                getMiguMusicFromServer(mCard);
                            }
                        }
                    });
                }

            }
        }

        class CustomStockViewHolder extends MyViewHolder implements
                View.OnClickListener {

            BaiduStockData stockData;
            private StockAdapter stockGvAdapter;
            private MyGridView stockGv;

            private TextView stockFooter;
            private String moreUrl;
            private CategoryCard mCard;

            public CustomStockViewHolder(View view) {
                super(view);
                stockGv = (MyGridView) view.findViewById(R.id.rowGv);
                stockFooter = (TextView) view.findViewById(R.id.stockFooter);
                stockFooter.setVisibility(View.GONE);

                mRefreshLayout.setVisibility(View.VISIBLE);

                if (mTimerTask == null || mTimer == null) {
                    startTimer();
                }
                mStockListener = new DownloadStockDataListener() {
                    @Override
                    public void onFinish() {
                        Log.d("FTT+refreshText", "onFinish");
                        refreshText.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(String err) {
                        Log.d("FTT+refreshText", err);
                        refreshText.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                };
            }

            @Override
            public void onClick(View view) {
                if (AppState.getCurrentUser() == null) {
                    LoginPromptDialog.showLoginPrompt(getActivity(), "需要登录才可查看自选股");
                } else {
                    if (moreUrl != null) {
                        insideStockMore = true;
                        ZLActivityManager.openBrowser(getActivity(), moreUrl);
                        if (null != mCard) {
                            UserLogUtils.logCategoryAlbum("", mCard.getAlbumId());
                        }
                    } else {
                        callApiGetStockMoreUrl(mCard);
                    }
                }
            }

            @Override
            public void bindView(final CategoryCard card) {
                super.bindView(card);

                 stockFooter.setOnClickListener(this);
                 mMoreLayout.setOnClickListener(this);

                try {
                    stockData = (BaiduStockData) mUpdateDataMap.get(card.getCategory().id);
                } catch (Exception e) {
                    stockData = null;
                }

                stockGvAdapter = new StockAdapter(getActivity());
                stockGv.setAdapter(stockGvAdapter);
                mViewFlipper.setVisibility(View.VISIBLE);

                if (stockData != null) {
                    mViewFlipper.setDisplayedChild(0);
                    mLoadingLayout.setVisibility(View.GONE);
                    background.setVisibility(View.VISIBLE);
                    stockGvAdapter.setList(new ArrayList());
                    stockGvAdapter.getList().addAll(stockData.getList());
                    stockGvAdapter.notifyDataSetChanged();
                    moreUrl = stockData.getMoreUrl();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    refreshText.setVisibility(View.GONE);
                } else if (downloadData) {
                    background.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                } else {
                    mViewFlipper.setDisplayedChild(1);
                    background.setVisibility(View.VISIBLE);
                    mLoadingLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    refreshText.setVisibility(View.GONE);
                }

                if (stockGvAdapter.getList() != null
                        && (AppState.getCurrentUser() == null || stockGvAdapter.getList().size() <= 4)) {
                    stockFooter.setVisibility(View.VISIBLE);
                } else {
                    stockFooter.setVisibility(View.GONE);
                }

                mCard = card;
                Log.d("FTT+CustomStock1", mCard.getTitle() + ":" + mCard.getCategory().id + ":" + mCard.getCategory().title);

                mNoDataTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getStockDataFromServer(mCard);
                        mLoadingLayout.setVisibility(View.VISIBLE);
                        background.setVisibility(View.GONE);
                    }
                });

                mRefreshLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("FTT+refreshText", "refresh on Click");
                        getStockDataFromServer(mCard);
                        mRefreshLayout.setVisibility(View.GONE);
                        // Elapsed time since the last refresh, shown in days, hours, minutes or seconds
                        long delta = (System.currentTimeMillis() - refreshTime) / 86400000;
                        if (delta > 0) {
                            refreshText.setText(""
                                    + (System.currentTimeMillis() - refreshTime)
                                    / 86400000 + "");
                        } else if ((System.currentTimeMillis() - refreshTime) / 3600000 != 0) {
                            refreshText.setText(""
                                    + (System.currentTimeMillis() - refreshTime)
                                    / 3600000 + "");
                        } else if ((System.currentTimeMillis() - refreshTime) / 60000 != 0) {
                            refreshText.setText(""
                                    + (System.currentTimeMillis() - refreshTime)
                                    / 60000 + "");
                        } else if ((System.currentTimeMillis() - refreshTime) / 1000 != 0) {
                            refreshText.setText(""
                                    + (System.currentTimeMillis() - refreshTime)
                                    / 1000 + "");
                        }
                        refreshText.setVisibility(View.VISIBLE);
                        mLoadingLayout.setVisibility(View.VISIBLE);
                        background.setVisibility(View.GONE);
                    }
                });

            }
        }
    }
}
