package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.guide.GuideDeal;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.NewsRepository;
import com.teltario.zenlife.utils.CardPoolManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.network.images.ImageCacheManager;

public class ZLCardPoolFragment extends Fragment implements ZLController.CardDataUpdateListener{
    private Handler mHandler;
    private CardAdapter mAdapter;
    private boolean mAllNeedRefesh = false;
    private boolean mNewsNeedRefresh = false;
    private View noNetworkView;
    CategoryCard stockCard;
    private boolean insideCardpool;
    private ArrayList<String> mHeadLineReadedIds;
    private ArrayList<long[]> mHeadLineTimeRange;
    private long newsUpdateTime;
    private boolean mHasAllRefesh = false;
    private boolean mHasNewsRefreshOnly = false;
    private  ArrayList<String> mFailGetCardId;// 需要重新加载
    private View mServiceCardGuideView;
    public ArrayList<CategoryCard> allCards;
    private ArrayList<CategoryCard> mCurCards;
    private int bSubGuideShow;
    /**
     * Fetches only cards that are not already in mCurCards. Any id without its own branch falls
     * through to the flow loader, so a new card type lands there until it gets a branch.
     */
    private void sheduleDataUpdate(ArrayList<CategoryCard> updateCards){
    	for(CategoryCard card : updateCards){
    		if(!ZLUtils.isInCard(mCurCards, card)){
    			String id = card.getCategory().id;
    			if("AI6".equals(id)||"AI4".equals(id)){
    				getAppGameData(card);
    			}else if("AI25".equals(id)){
                    getHeadLineReadedIds();
                    getHeadLineTimeRange();
                    getNewsData(card);
                }else if("AI21".equals(id)){
    				getVirGame(card);
    			}else if("AI19".equals(id)){
                    getStockDataFromServer(card);
                }else if("AI11".equals(id)){
    				getLocData(card);
    			}else if("AI10".equals(id)){
    				getMyFavorData(card);
    			}else if("AI12".equals(id)){
    				getFriendsData(card);
    			} else if("AI16".equals(id)){
                    getRadioData(card);
                }else if("AI27".equals(id)){
                    getMobileLoanData(card);
                }else if("AI28".equals(id)){
                    getAdData(card);
                }else if("AI30".equals(id)){
                    getGlobalShoppingData(card);
                }else if ("AI13".equals(id)) {
                    getMiguMusicData(card);
                }else if("AI33".equals(id)){
                    getScenicSpotLiveData(card);
                }else{
                    getFlowData(card);
                }
    		}
    	}
    }

    private  Runnable refreshRunnable;
    private void doNewsFresh(){
        CategoryCard card = getNewsCard();
        if(card!=null){
            getHeadLinesFromServer(true,card,(long) 0);
            refreshCardpoolBanner(card);
            refreshSubscription(card);
        }
    }
    /**
     * The window is 1000*60*20 = 1,200,000 ms, which is 20 minutes. This only sets
     * mNewsNeedRefresh. The timestamp moves only when a news card exists, so a missing card is
     * checked again on the next call.
     */
    private void refreshNew(){
        long updateInTime = 1000*60*20;
        Log.d("lxj", "refreshNew check:"+newsUpdateTime+"cur"+System.currentTimeMillis());
        if(System.currentTimeMillis()-newsUpdateTime>updateInTime){
            CategoryCard newsCard = getNewsCard();
            if(newsCard==null) {
                Log.d("lxj", "newsCard is null");
                return;
            }
            mNewsNeedRefresh = true;
            newsUpdateTime = System.currentTimeMillis();
        }
        // Trims the shared recent-favor list once it grows past 200 entries. The 201st item
        // triggers the clear.
        if(AppWidgetConstants.recentFavorItems.size()>200)
            AppWidgetConstants.recentFavorItems.clear();
    }
    /**
     * Returns null when there is no AI25 card. The call to checkCurCards may also request default
     * cards as a side effect.
     */
    private CategoryCard getNewsCard(){
        checkCurCards();
        CategoryCard newsCard = null;
        for(CategoryCard card : mCurCards){
            if(card!=null&&card.getCategory().id.equals("AI25")){
                newsCard = card;
                break;
            }
        }
        return newsCard;
    }
    private void dealRefresh(){
        Log.d("lxj", "dealRefresh:");
        checkCurCards();
        for(CategoryCard card : mCurCards){
            String id = card.getCategory().id;
            Log.d("lxj", "dealRefresh id:" + id);
            realDoRefresh(id,card);
        }
    }
    /**
     * Unlike the first-load dispatch, AI10 is fetched only for a logged-in user and AI11 restarts
     * location. AI16 has no branch here, so it goes to the flow loader.
     */
    private void realDoRefresh(String id,CategoryCard card){
        if("AI6".equals(id)||"AI4".equals(id)){
            getAppGameData(card);
        }else if("AI21".equals(id)){
            getVirGame(card);
        }else if("AI25".equals(id)){
            getHeadLinesFromServer(true,card,(long) 0);
            refreshCardpoolBanner(card);
            refreshSubscription(card);
        }else if("AI11".equals(id)){
            startLocing(card);
        }else if("AI10".equals(id)){
            if(AppState.getCurrentUser()!=null)
                getMyFavorDataFromServer(card);
        }else if("AI12".equals(id)){
            getFriendsData(card);
        }
        else if("AI19".equals(id)){
            getStockDataFromServer(card);
        }else if("AI27".equals(id)){
            getMobileLoanFromServer(card);
        }else if("AI28".equals(id)){
            getAdBannerFromServer(card);
        }else if ("AI30".equals(id)) {
            getGlobalShoppingFromServer(card);
        }else if("AI13".equals(id)){
            getMiguMusicFromServer(card);
        }else if("AI33".equals(id)){
            getScenicSpotLiveFromServer(card);
        } else {
            getFlowDataFromServer(card);
        }
    }
    /**
     * The failure list is cleared only when mCurCards was already filled. When it was empty,
     * default cards are requested and the ids are kept for the next retry.
     */
    private  void doFailUpdateRetry(){
        Log.d("lxj", "doFailUpdateRetry");
        boolean allCardRight = checkCurCards();
        for(CategoryCard card : mCurCards){

            String id = card.getCategory().id;
            Log.d("lxj", "doFailUpdateRetry id:" + id);
            boolean needRefresh = mFailGetCardId.contains(id);
            if(needRefresh){
                Log.d("lxj", "doFailUpdateRetry needRefreshId:" + id);
                realDoRefresh(id,card);
            }
        }
        if(allCardRight)
            mFailGetCardId.clear();
    }
    /**
     * Returns the first card with the given id, or null. Unlike getNewsCard, it does not call
     * checkCurCards first.
     */
    private CategoryCard getCategoryCard(String id){
        CategoryCard retCard = null;
        for(CategoryCard card : mCurCards){
            if(card.getCategory().id.equals(id)){
                retCard = card;
                break;
            }
        }
        return retCard;
    }
    /**
     * The stock card is fetched whether or not a user is logged in. A logged-out user only gets a
     * redraw of the favor and friend cards. A logged-in user gets cached data when it is
     * non-empty, and otherwise a server fetch.
     */
    private void doWhenLogin(){
            CategoryCard myFavorCard = null;
            CategoryCard friendCard = null;
            for(CategoryCard card  : mCurCards){
               String id = card.getCategory().id;
               if("AI10".equals(id)){
                    myFavorCard = card;
               }else if("AI12".equals(id)){
                    friendCard = card;
                }
               else if("AI19".equals(id)){
                    getStockDataFromServer(card);
               }
            }
            if(AppState.getCurrentUser()==null){
                if(myFavorCard!=null){
                    mAdapter.notifyItemChange(myFavorCard.getCategory().id);
                }
                if(friendCard!=null){
                    mAdapter.notifyItemChange(friendCard.getCategory().id);
                }
            }else{
                ArrayList<ZLAlbum> zlAlbums = null;
                if(myFavorCard!=null){
                    zlAlbums = getMyFavorDataFromCache();
                    if(zlAlbums!=null&&zlAlbums.size()!=0){
                        mAdapter.notifyItemChange(myFavorCard.getCategory().id);
                    }else{
                        getMyFavorDataFromServer(myFavorCard);
                    }
                }
                if(friendCard!=null){
                    ArrayList<ShareItem> shareItems = getShareItemsFrom();
                    if(shareItems!=null&&shareItems.size()!=0){
                        mAdapter.notifyItemChange(friendCard.getCategory().id);
                    }else{
                        getShareItemsFromServer(friendCard);
                    }
                }
            }
    }
    private void doWhenResme(){
        doWhenLogin();
    }
    private boolean isNoNetWorkViewShow(){
        return noNetworkView!=null&&noNetworkView.getVisibility()==View.VISIBLE;
    }
    /**
     * Keeps each id in mFailGetCardId at most once: a first-load failure adds it, and only a later
     * success removes it. A failed retry leaves it in place, and a success on first load never
     * touches the list.
     */
    private void dealUpdateCard(String id,boolean suc){
        if(mFailGetCardId.contains(id)){
            // 重新加载的情况
            if(suc)
                mFailGetCardId.remove(id);
        }else{ // 第一次加载的情况
            if(!suc)
                mFailGetCardId.add(id);
        }
    }
    private class refreshActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent==null)
                return;
            String action = intent.getAction();
            Log.d("lxj", "refreshActionReceiver action:" + action);
            if (action == null)
                return;

            // Nothing is scheduled when there is no network. Removing the callback first keeps
            // only one pending refresh when screen-off repeats. The delay is 3*1000 = 3000 ms.
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            	if(!will.utils.NetworkUtils2.isNetworkAvailable(context)) return;
                Log.d("lxj", "ACTION_SCREEN_OFF");
                mHandler.removeCallbacks(refreshRunnable);
                mHandler.postDelayed(refreshRunnable, 3*1000);

            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                Log.d("lxj","ACTION_SCREEN_ON:"+mHasAllRefesh+";"+mHasNewsRefreshOnly);

                // A full refresh wins and clears both flags. The news-only flag stays set while no
                // news card is present, so it is tried again on the next screen-on.
                if(mHasAllRefesh){
                    mAdapter.notifyDataSetChanged();
                    mHasAllRefesh = false;
                    mHasNewsRefreshOnly = false;
                }else if(mHasNewsRefreshOnly){
                    CategoryCard card = getNewsCard();
                    if(card!=null){
                        mAdapter.notifyItemChange(card.getCategory().id);
                        mHasNewsRefreshOnly = false;
                    }
                }
            } else if ("com.teltario.zenlife.action.launcherScreenToCardPool".equals(action)) {
                mAllNeedRefesh = true;
            } else if ("com.teltario.zenlife.action.launcherScreenToCardPool_fialcardupdate".equals(action)) {
                refreshNew();
                 // The retry is posted to mHandler, so it runs after onReceive returns.
                 mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doFailUpdateRetry();
                    }
                 });
            }
            else if("com.teltario.zenlife.action.locrefresh".equals(action)){
                String msg = ZenlifePrefs.getInstance().getPostNewsSubscriptionData();
                if(msg!=null&&!ZenlifePrefs.getInstance().getPostNewsSubscription()){
                    Log.d("FTT","CARDPOOL_NEED_REFRESH_LOC:"+msg);
                    String newLoc = LocationManager2.getInstance().getMyLocation().province;
                    JSONObject json = new Gson().fromJson(msg, JSONObject.class);
                    try {
                        json.put("location",newLoc);
                    } catch (JSONException e) {
                       e.printStackTrace();
                    }
                    NewsRepository.postNewsSubscribe(getActivity(),json.toString(),"chinanews");
                }
                // Only the first AI11 card is redrawn, and only when an adapter exists.
                Iterator<CategoryCard> iter = mCurCards.iterator();
                CategoryCard locCard = null;
                while(iter.hasNext()){
                    CategoryCard card = iter.next();
                    if("AI11".equals(card.getCategory().id)){
                        locCard = card;
                        break;
                    }
                }
                if(locCard!=null){
                    if(mAdapter!=null)
                        mAdapter.notifyItemChange(locCard.getCategory().id);
                }
            }else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Default cards are requested only after the prompt has been agreed.
                if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                    if (ZLController.isAgreedPrompt()) {
                        ZLController.getDefaultCards(getActivity());
                    }

                    // 卡片公用数据刷新
                    // 卡片数据刷新
                    if (!ZenlifePrefs.getInstance().getWidgetUserCardsUpdate() &&
                            allCards != null) {
                        CardPoolManager.refreshAddedCards(getActivity(), allCards);
                    }

                    // Stock data is fetched on reconnect only when the card is added and the
                    // fragment is inside the card pool.
                    if (stockCard != null && stockCard.isAdded() && insideCardpool) {
                        getStockDataFromServer(stockCard);
                    }

                    boolean postNewsSubscription = ZenlifePrefs.getInstance().getPostNewsSubscription();
                    if(!postNewsSubscription){
                        String postData = ZenlifePrefs.getInstance().getPostNewsSubscriptionData();
                        if(postData!=null){
                        	JSONObject json = new Gson().fromJson(postData, JSONObject.class);
                        	try {
                        		String location = json.getString("location");
                                if(location!=null){
                                    NewsRepository.postNewsSubscribe(getActivity(), ZenlifePrefs.getInstance().getPostNewsSubscriptionData(), "chinanews");
                                }else{
                                	String newLoc = LocationManager2.getInstance().getMyLocation().province;
                                    json.put("location",newLoc);
                                    NewsRepository.postNewsSubscribe(getActivity(),ZenlifePrefs.getInstance().getPostNewsSubscriptionData(),"chinanews");
                                }
                        	} catch (JSONException e) {
                    			e.printStackTrace();
                    		}
                        }
                    }
                    // 订阅公用数据刷新，如果还没有获取
                    if(!AppState.isFirstRun){
                        String cards = ZenlifePrefs.getInstance().getWidgetUserCards();
                        if (cards != null) {
                            // This local allCards hides the field of the same name for the rest of
                            // this block.
                            ArrayList<CategoryCard> allCards = AppWidgetHelper.parseCardList(cards);
                            JSONArray jsonArray = new JSONArray();
                            if (allCards != null && allCards.size() > 0) {
                                for (int i = 0; i < allCards.size(); i++) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("albumId", allCards.get(i).getCategory().id);
                                        json.put("subscribed", allCards.get(i).isAdded());
                                        // The list position is sent as the card's order, so the
                                        // first card is 0.
                                        json.put("orderNo", i);
                                        jsonArray.put(i, json);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (AppState.subscribedAlbumStatus != null && AppState.subscribedAlbumStatus.size() > 0) {
                                for (int i = 0; i < AppState.subscribedAlbumStatus.size(); i++) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("albumId", AppState.subscribedAlbumStatus.get(i).albumId);
                                        json.put("subscribed", AppState.subscribedAlbumStatus.get(i).subscribed);
                                        json.put("orderNo", AppState.subscribedAlbumStatus.get(i).orderNo);
                                        jsonArray.put(i, json);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            CardPoolManager.subscribeCards(jsonArray.toString());
                        }
                    }
                }
            } else if (Intent.ACTION_SHUTDOWN.equals(action)) {
                // The disk image cache is dropped when the device shuts down.
                ImageCacheManager.getInstance().clearDiskCache();
            }
        }
    }

	private void getHeadLineReadedIds(){
        String tmp = ZenlifePrefs.getInstance().getHeadLineReadedIds();
        if(!TextUtils.isEmpty(tmp)) {
            mHeadLineReadedIds = new Gson().fromJson(tmp,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
        }
    }
    private void getHeadLineTimeRange(){
        String tmp = ZenlifePrefs.getInstance().getHeadLineGetTimeRangs();
        if(!TextUtils.isEmpty(tmp)) {
            mHeadLineTimeRange = new Gson().fromJson(tmp,
                    new TypeToken<ArrayList<long[]>>() {
                    }.getType());
        }
    }
    /**
     * Returns false and requests default cards when mCurCards is null or empty. It does not fill
     * mCurCards itself, so callers see the same list afterwards.
     */
    private boolean checkCurCards(){
        boolean rightNow = true;
        if(mCurCards==null||mCurCards.size()<=0){
            Log.d("lxj", "mCurCards size is 0");
            ZLController.getDefaultCards(getActivity());
            rightNow = false;
        }
        return rightNow;
    }

    /**
     * The card manager opens only after the prompt is agreed and the guide does not need to ask.
     * Rejecting the prompt does nothing.
     */
    private void dealMoreBtnClick(){
        boolean prompt = ZLController.isAgreedPrompt();
        if(!prompt){
            ZLController.showPromptDialog(getActivity(), new ZLController.PromptDialogClickListener() {
                @Override
                public void onClickConfirm() {
                    boolean needAsk = GuideDeal.dealOnClick(getActivity(), "asus.servicecard");
                    if(!needAsk){
                        ZLActivityManager.appwidgetCardManager(getActivity());
                    }
                }
                @Override
                public void onClickReject() {
                }
            });
        }else{
            boolean needAsk = GuideDeal.dealOnClick(getActivity(), "asus.servicecard");
            if(!needAsk){
                ZLActivityManager.appwidgetCardManager(getActivity());
            }
        }
    }
    private void dealSubcribeClick(){
    	if(mAdapter!=null){
    		if(mAdapter.mNewSubscribeViewHolder!=null){
    			Log.d("lxj123", "dealSubcribeClick2");
    			mAdapter.mNewSubscribeViewHolder.subscribeNews();
    		}
    	}
    }
	/**
	 * The subscription guide flag is stored only while a subscribe view holder exists. The news
	 * card is then redrawn so it can read bSubGuideShow.
	 */
	public void setGuidIconVibisble(String id,int visible){
		if(id!=null){
			Log.d("lxj123", "setGuidIconVibisble v:"+visible);
			if(id.equals("asus.servicecard")){
				mServiceCardGuideView.setVisibility(visible);
			}else if(id.equals("asus.subscription")){
				if(mAdapter!=null&&mAdapter.mNewSubscribeViewHolder!=null){
                    bSubGuideShow = visible;
                    CategoryCard card = getNewsCard();
                    if(card!=null){
                        mAdapter.notifyItemChange(card.getCategory().id);
                    }
                }
			}
			
		}
	}
	public void doWhenGuideAskEnter(String id){
		if(id!=null){
			if(id.equals("asus.servicecard")){
				dealMoreBtnClick();
			}else if(id.equals("asus.subscription")){
				dealSubcribeClick();
			}
		}
	}

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Every item except the first gets space above it, so the list starts flush with the
            // top.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = space;
            }
        }
    }
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder>{
        private ArrayList<CategoryCard> cards;
        public NewsSubscribeViewHolder mNewSubscribeViewHolder;

        /**
         * Keeps the caller's list, not a copy, and redraws every item.
         */
        public void setData(ArrayList<CategoryCard> cards) {
            this.cards = cards;
            notifyDataSetChanged();

        }
        // 类似notifyDataSetChanged的原理，避免了刷新全部
        public void notifyItemChange(String id){
            if(cards!=null){
                int i = 0;
                for(CategoryCard card : cards){
                    if(card.getCategory().id.equals(id)){
                        notifyItemChanged(i);
                        return;
                    }
                    i++;
                }
            }
        }
    }

}
