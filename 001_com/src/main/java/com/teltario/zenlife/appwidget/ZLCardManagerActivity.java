/*
 * Lets a user pick which catalog category cards the widget shows, and in what order, on a
 * drag-sortable list. loadData fills allCards from a database cache or the store category endpoint
 * and picks out defaultCards by their isDefault flag. loadCards then merges the saved or
 * server-side subscription state through syncCards for a logged-in user, or shows the plain
 * catalog for a guest. Each successful path ends in updateCards, which fills the adapter and hides
 * the loading layout. Taps, drags and removals edit the adapter's list and the added-card
 * preference. persistCards posts the full order when a logged-in user leaves through back, the
 * title button or the home key.
 */
package com.teltario.zenlife.appwidget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.adapter.CategorySwitchAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLAlbumSubStatus;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import de.greenrobot.event.EventBus;

import will.utils.NetworkUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZLCardManagerActivity extends Activity {
    private ZLLoadingLayout loadingLayout;
    private DragSortListView cardListView;
    private CategorySwitchAdapter cardAdapter;
    private DragSortController dragController;

    /**
     * Full catalog from the cache or the server; findCard resolves every id lookup against this
     * list, so it must be loaded before loadCards runs.
     */
    private ArrayList<CategoryCard> allCards;
    /**
     * Catalog cards flagged isDefault; updateCards marks these as added when nothing else is, and
     * event 12 writes them back as the added set.
     */
    private ArrayList<CategoryCard> defaultCards;
    /**
     * Cards currently subscribed; loadCards replaces it with an empty list on each load, so every
     * merge rebuilds it from scratch.
     */
    private ArrayList<CategoryCard> addedCards;
    /**
     * Catalog cards in server order, created once in onCreate and only appended to by the server
     * branch of syncCards.
     */
    private ArrayList<CategoryCard> sortedCards;

    /**
     * Remembered so the retry click on the loading layout reloads in the same mode.
     */
    private boolean fullLoading;

    /**
     * State that a guest asked for on pendingCard, which is the opposite of the card's state at
     * tap time; syncCards writes it into the merged list.
     */
    private boolean pendingAdded;
    /**
     * Set by every updateCards call; onDestroy sends the update notice and broadcast only when it
     * is true.
     */
    private boolean cardsChanged;

    private CategoryCard pendingCard = null;

    /**
     * Created on the activity's thread; HomeKeyReceiver queues persistCards through it.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // apply the window style
        NetworkUtils2.setTransparentStatusBar(getWindow());

        setContentView(R.layout.zl_activity_appwidget_card_manager);
        ZLSubTitleLayout subTitleLayout = findViewById(R.id.subTitleLayout);
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);
        // As in onBackPressed, only a logged-in user's list is posted and saved before the screen
        // closes; a guest's edits are dropped.
        subTitleLayout.setTitleAndBack(getString(R.string.zl_card_managment), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.getCurrentUser() != null) {
                    persistCards();
                }
                finish();
            }
        });

        loadingLayout = findViewById(R.id.cardsloadingLayout);
        cardListView = findViewById(R.id.categoryLv);
        // The same controller must serve as both the float view manager and the touch listener, so
        // that long-press drags and delete clicks reach it.
        dragController = createDragController(cardListView);
        cardListView.setFloatViewManager(dragController);
        cardListView.setOnTouchListener(dragController);
        cardListView.setDragEnabled(true);

        cardListView.setDropListener(dropListener);
        cardListView.setRemoveListener(removeListener);
        // The adapter's list is the working copy that taps, drops and removals edit, and
        // persistCards serializes it.
        cardAdapter = new CategorySwitchAdapter(this);
        cardListView.setAdapter(cardAdapter);

        // Needed for onEvent to receive posted Event objects; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        sortedCards = new ArrayList<>();

        // Each session starts with an empty list of off-catalog status entries, and that empty
        // list is persisted, so syncCards rebuilds it fresh.
        AppState.subscribedAlbumStatus = new ArrayList<>();
        ZenlifePrefs.getInstance().setDeleteCard(AppState.subscribedAlbumStatus);

        // Runs after sortedCards exists, because the server path of syncCards appends to it.
        loadData(true);

        cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleCard(position);
            }
        });

        // onCreateActionMode returns false, so no contextual action mode ever starts.
        cardListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    /**
     * With addedCards empty, a guest's updateCards call takes its default branch and marks every
     * default card as added.
     */
    public void loadCards(){
        addedCards = new ArrayList<>();
        if(AppState.getCurrentUser()!=null){
            syncCards();
        } else {
            updateCards(allCards);
        }
    }

    /**
     * Clears any earlier pending choice first. A guest gets the login dialog, and the card and its
     * wished-for state are recorded without changing the card. A logged-in user's card is flipped,
     * addedCards is updated, and a one-entry array is posted. Example: tapping row 3 on an
     * unsubscribed card sends [{"albumId":id,"subscribed":true,"orderNo":3}].
     */
    public void toggleCard(int position){

        if(pendingCard != null){
            pendingCard = null;
            pendingAdded = false;
        }

        if(AppState.getCurrentUser()==null){
            showLoginDialog();
            pendingCard = cardAdapter.getList().get(position);
            pendingAdded = !pendingCard.isAdded();
        } else {
            CategoryCard card = cardAdapter.getList().get(position);
            card.setAdded(!card.isAdded());
            if(card.isAdded())
            {
               if( addedCards == null){
                   addedCards = new ArrayList<>();
               }
                addedCards.add(card);
            } else if(addedCards.size()>1) {
                for(final CategoryCard addCard : addedCards){
                    if(addCard.getCategory().id.equals(card.getCategory().id)){
                        addedCards.remove(addCard);
                        break;
                    }
                }
            }
            cardAdapter.notifyDataSetChanged();

            //同步服务器
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("albumId", card.getCategory().id);
                jsonObject.put("subscribed", card.isAdded());
                jsonObject.put("orderNo", position);
                jsonArray.put(0, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // false keeps subscribedAlbumStatus when the server accepts this single-card update.
            saveCardOrder(jsonArray.toString(), false);
        }
    }

    /**
     * Linear scan of allCards by category id. Returns null when the catalog is not loaded, when id
     * is null, or when nothing matches.
     */
    public CategoryCard findCard(String id){
        if(allCards != null){
            for(int i = 0; i < allCards.size(); i++){
                if(id!=null && id.equals(allCards.get(i).getCategory().id)){
                    return allCards.get(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Prefers the user card list saved in preferences; the server is asked only when nothing is
     * saved there.
     */
    public void syncCards(){
        //获取和同步服务器的配置信息
        boolean get = false;
        String cardConfig = ZenlifePrefs.getInstance().getWidgetUserCards();

        final ArrayList<CategoryCard> dbCards;
        if(cardConfig != null)
        {
            get = true;
            dbCards = AppWidgetHelper.parseCardList(cardConfig);

            // The pending guest choice wins: a saved card with the same id takes pendingAdded, and
            // if there is none, pendingCard itself is appended with that state.
            if(pendingCard != null){
                boolean updated = false;
                for(int i = 0; i < dbCards.size(); i++){
                    if(pendingCard.getCategory().id.equals(dbCards.get(i).getCategory().id)){
                        dbCards.get(i).setAdded(pendingAdded);
                        updated = true;
                        break;
                    }
                }
                if(!updated){
                    pendingCard.setAdded(pendingAdded);
                    dbCards.add(pendingCard);
                }
            }
            // Saved cards still in the catalog keep their saved order. The others are recorded as
            // unsubscribed status entries with orderNo -1, so persistCards later sends them to the
            // server.
            ArrayList<CategoryCard> syncCards = new ArrayList<CategoryCard>();
            for(int i=0; i < dbCards.size(); i++){
                CategoryCard dbCard = dbCards.get(i);
                CategoryCard localCard = findCard(dbCard.getCategory().id);
                if(localCard != null){
                    syncCards.add(dbCards.get(i));
                } else {
                    ZLAlbumSubStatus dData = new ZLAlbumSubStatus();
                    dData.albumId = dbCards.get(i).getCategory().id;
                    dData.subscribed = false;
                    dData.orderNo = -1;
                    if (AppState.subscribedAlbumStatus != null)
                    {
                        AppState.subscribedAlbumStatus.add(dData);
                    }
                }
            }
            // Catalog cards missing from the saved list are appended in catalog order. Example:
            // saved [B, A] with catalog [A, B, C] gives [B, A, C].
            for(int i = 0; i < allCards.size(); i++){
                boolean found = false;
                for(int j = 0; j < syncCards.size(); j++){
                    if(allCards.get(i).getCategory().id.equals(syncCards.get(j).getCategory().id)) {
                        found = true;
                        break;
                    }
                }
                if(!found){
                    syncCards.add(allCards.get(i));
                }
            }

            for(int i = 0; i < syncCards.size(); i++){
                if(syncCards.get(i).isAdded())
                    addedCards.add(syncCards.get(i));
            }
            // If nothing is subscribed, the last saved added-card set is used instead.
            if(addedCards == null || addedCards.size() == 0)
            {
                String defaultCards = ZenlifePrefs.getInstance().getWidgetCardsAdded();
                if(defaultCards != null){
                    addedCards = AppWidgetHelper.parseCardList(defaultCards);
                }
            }
            // The added set and status list are written before display, so the widget preference
            // matches what is shown.
            ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(addedCards));
            ZenlifePrefs.getInstance().setDeleteCard(AppState.subscribedAlbumStatus);
            updateCards(syncCards);
            return;
        }
        // get is true whenever the saved-config branch ran, and that branch returns, so this
        // request runs only when no config is saved.
        if(!get)
        {
            final String TAG = "ZLCardManagerActivity";
            // Cancels any earlier sync still in flight under this tag, so only one response fills
            // addedCards and sortedCards.
            ApiUtils.cancelRequests(TAG);
            String url = ZLUrls.getCustomUrlA();
            Log.d("FTT+cardSub", url);
            ApiUtils.getRequest(url, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    handleResponse(response);
                }

                public void handleResponse(JSONObject response) {
                    ApiResponse<List<ZLAlbumSubStatus>> apiResponse = new ApiResponse<List<ZLAlbumSubStatus>>(response, new TypeToken<List<ZLAlbumSubStatus>>() {
                    });
                    // A failed or empty server answer shows the plain catalog.
                    if (!apiResponse.success) {
                        updateCards(allCards);
                    } else if (apiResponse.getData().size() == 0) {
                        updateCards(allCards);
                    } else {
                        Log.d("FTT+download:", response.toString());
                        List<ZLAlbumSubStatus> tmpCards = apiResponse.getData();
                        //检查是否有换机子状态在里面，如果在的话更新tmpCards里面的数据
                        if (pendingCard != null) {
                            boolean updated = false;
                            for (int i = 0; i < tmpCards.size(); i++) {
                                if (tmpCards.get(i).albumId.equals(pendingCard.getCategory().id)) {
                                    updated = true;
                                    tmpCards.get(i).subscribed = pendingAdded;
                                    break;
                                }
                            }
                            if (!updated) {
                                ZLAlbumSubStatus card = new ZLAlbumSubStatus();
                                card.albumId = pendingCard.getCategory().id;
                                card.subscribed = pendingAdded;
                                card.orderNo = tmpCards.size();
                            }
                        }
                        // For each server entry, a subscribed entry found in the catalog joins
                        // addedCards. Catalog matches take the server's state and join sortedCards
                        // in server order. Unknown ids go into subscribedAlbumStatus unchanged,
                        // keeping the server's orderNo.
                        for (int i = 0; i < tmpCards.size(); i++) {
                            ZLAlbumSubStatus cardCat = tmpCards.get(i);
                            if (cardCat.subscribed) {
                                CategoryCard cardTmp = findCard(cardCat.albumId);
                                if (cardTmp != null) {
                                    addedCards.add(cardTmp);
                                }
                            }
                            CategoryCard dbCard = findCard(cardCat.albumId);
                            if (dbCard != null) {
                                dbCard.setAdded(cardCat.subscribed);
                                sortedCards.add(dbCard);
                            } else if (AppState.subscribedAlbumStatus != null && cardCat != null) {
                                AppState.subscribedAlbumStatus.add(cardCat);
                            }
                        }

                        // Catalog cards the server did not list are appended after the
                        // server-ordered ones.
                        for (int i = 0; i < allCards.size(); i++) {
                            boolean found = false;
                            for (int j = 0; j < sortedCards.size(); j++) {
                                if (allCards.get(i).getCategory().id.equals(sortedCards.get(j).getCategory().id)) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                CategoryCard card = allCards.get(i);
                                sortedCards.add(card);
                            }
                        }
                        if (addedCards == null || addedCards.size() == 0) {
                            String defaultCards = ZenlifePrefs.getInstance().getWidgetCardsAdded();
                            if (defaultCards != null) {
                                addedCards = AppWidgetHelper.parseCardList(defaultCards);
                            }
                        }
                        ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(addedCards));
                        if (sortedCards != null && sortedCards.size() > 0) {
                            updateCards(sortedCards);
                        } else {
                            updateCards(allCards);
                        }
                        // Saving the merged order as the user config makes the next syncCards take
                        // the saved-config branch without a request.
                        ZenlifePrefs.getInstance().setWidgetUserCards(new Gson().toJson(sortedCards));
                        ZenlifePrefs.getInstance().setDeleteCard(AppState.subscribedAlbumStatus);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    updateCards(allCards);
                }
            }, TAG, 1);
        }
    }

    /**
     * Used by persistCards, whose payload includes the status entries, so a success also clears
     * and persists a null status list.
     */
    public void saveCardOrder(String param){
        saveCardOrder(param, true);
    }

    /**
     * Posts the JSON array string. A response code of 0 records the post as done and sets
     * AppState.isFirstRun to true. Any other code, or a network error, sets both to false.
     */
    private void saveCardOrder(String param, final boolean statusSent){
        String url = ZLUrls.getCustomUrlB();
        ApiUtils.postRequest(url,param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }

            public void handleResponse(JSONObject response)
            {
                try {
                    int code = response.getInt("code");
                    // Code 0 means the order was accepted. When the off-catalog entries were sent,
                    // the status list is cleared and null is persisted.
                    if (code == 0) {
                        ZenlifePrefs.getInstance().setPostUserCard(true);
                        AppState.isFirstRun = true;
                        if (statusSent) {
                            AppState.subscribedAlbumStatus = null;
                            ZenlifePrefs.getInstance().setDeleteCard(AppState.subscribedAlbumStatus);
                        }
                    } else {
                        ZenlifePrefs.getInstance().setPostUserCard(false);
                        AppState.isFirstRun = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppState.isFirstRun = false;
                ZenlifePrefs.getInstance().setPostUserCard(false);
                error.printStackTrace();
            }
        });
    }

    /**
     * Request code 10 merges the cards again. Code 12 reloads the catalog, clears the saved user
     * config so the next sync asks the server, resets the added set to the defaults, and shows the
     * catalog. With a cache hit, loadData finishes before these lines run; otherwise they use
     * whatever allCards and defaultCards hold at that moment.
     */
    public void onEvent(Event<Object> event) {
        if (event.getRequestCode() == 10) {
            syncCards();
        } else if (event.getRequestCode() == 12) {
            loadData(true);
            ZenlifePrefs.getInstance().setWidgetUserCards(null);
            ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(defaultCards));
            updateCards(allCards);
        }
    }

    /**
     * Cancel does nothing. Confirm opens ZLUserLoginActivity. pendingCard stays set, so the next
     * syncCards run applies the guest's choice.
     */
    private void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("登录提示");
        builder.setMessage("您还没有登录，立即登录管理您的卡片");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 不做任何事情
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ZLCardManagerActivity.this, ZLUserLoginActivity.class);
                startActivity(intent);
            }
        });
        builder.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        registerHomeKeyReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterHomeKeyReceiver(this);
    }

    @Override
    public void onBackPressed() {
        if (AppState.getCurrentUser() != null)
        {
            persistCards();
        }
        super.onBackPressed();
    }

    /**
     * Requires addedCards to be non-null, which loadCards ensures. With nothing added, every
     * default card is marked added and saved as the added set, and cards is shown only when
     * defaults exist; otherwise the adapter keeps its list. Otherwise the adapter gets a copy of
     * cards, and every card whose id is in addedCards is marked added. Both branches set
     * cardsChanged and hide the loading layout.
     */
    private void updateCards(ArrayList<CategoryCard> cards){
        if(addedCards.isEmpty()) {
            for (int i = 0; i < defaultCards.size(); i++) {
                CategoryCard card = defaultCards.get(i);
                card.setAdded(true);
            }
            if(defaultCards.size()>0){
                ArrayList<CategoryCard> added = new ArrayList<CategoryCard>();
                added.addAll(defaultCards);
                ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(added));
                cardAdapter.setList(cards);
            }
            cardsChanged = true;
            loadingLayout.hide();
        } else {
            ArrayList<CategoryCard> added = new ArrayList<CategoryCard>();
            if (cards != null && cards.size() > 0) {
                // A new list, so drag reorders in the adapter leave the caller's list alone; the
                // card objects are shared, so setAdded below shows up in the adapter.
                ArrayList<CategoryCard> list = new ArrayList<CategoryCard>(cards);
                cardAdapter.setList(list);
                for (int i = 0; i < cards.size(); i++) {
                    CategoryCard card = cards.get(i);
                    if(addedCards != null && addedCards.size() > 0) {
                        for (CategoryCard addCard : addedCards) {
                            if (card.getCategory().id.equals(addCard.getCategory().id)) {
                                card.setAdded(true);
                                added.add(card);
                                break;
                            }
                        }
                    }
                }
            }else{
                cardAdapter.setList(new ArrayList<CategoryCard>());
            }
            // When no shown card matched addedCards, an empty added set is saved.
            if (added.size() == 0) {
                ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(added));
            } else if (addedCards == null) {
                addedCards = new ArrayList<CategoryCard>();
            }
            cardsChanged = true;
            loadingLayout.hide();
        }
    }

    /**
     * A long press on itemLayout starts a drag, a click on deleteItemBtn removes the row, and the
     * dragged row is drawn with zl_card_drag_bg.
     */
    private DragSortController createDragController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.itemLayout);
        controller.setClickRemoveId(R.id.deleteItemBtn);
        controller.setSortEnabled(true);
        controller.setBackgroundColor(getResources().getColor(R.color.zl_card_drag_bg));
        controller.setDragInitMode(DragSortController.ON_LONG_PRESS);
        return controller;
    }

    /**
     * Only a logged-in user's drop reorders the adapter list; a guest gets the login dialog and
     * the list stays as it was. Example: moving from 0 to 2 on [A, B, C] removes A to give [B, C],
     * then inserts it at 2 for [B, C, A]. The added set is then rebuilt and saved in the new
     * order.
     */
    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                if (AppState.getCurrentUser() != null)
                {
                    CategoryCard item = cardAdapter.getList().remove(from);
                    cardAdapter.getList().add(to, item);
                    cardAdapter.notifyDataSetChanged();
                    addedCards = getAddedCards();
                    ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(getAddedCards()));
                }
                else {
                    showLoginDialog();
                }
            }
        }
    };

    /**
     * Removal has no login check; the removed card leaves the saved added set and every later
     * persisted order.
     */
    private DragSortListView.RemoveListener removeListener = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            cardAdapter.getList().remove(which);
            cardAdapter.notifyDataSetChanged();
            addedCards = getAddedCards();
            ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(getAddedCards()));
        }
    };

    /**
     * Filters the adapter list by isAdded, keeping display order, so the saved added set follows
     * the on-screen order.
     */
    private ArrayList<CategoryCard> getAddedCards() {
        ArrayList<CategoryCard> counts = cardAdapter.getList();
        ArrayList<CategoryCard> added = new ArrayList<CategoryCard>();

        for (int i = 0; i < counts.size(); i++) {
            if (counts.get(i).isAdded()) {
                added.add(counts.get(i));
            }
        }
        return added;
    }

    /**
     * Rebuilds addedCards from the adapter list and writes one entry per card, with its index as
     * orderNo. The status entries follow at the next indices with their stored orderNo. Example:
     * three cards and one status entry give indices 0–2 for the cards and index 3 for the entry
     * with orderNo -1. The array is posted with statusSent true.
     */
    private void persistCards() {
            if (addedCards != null){
                addedCards.clear();
            }
            ArrayList<CategoryCard> cards = cardAdapter.getList();
            JSONArray cardOrder = new JSONArray();
            if (cards != null) {
                for (int i = 0; i < cards.size(); i++) {
                    if (cards.get(i).isAdded()) {
                        addedCards.add(cards.get(i));
                    }
                    try {
                        JSONObject jObject = new JSONObject();
                        jObject.put("albumId", cards.get(i).getCategory().id);
                        jObject.put("subscribed", cards.get(i).isAdded());
                        jObject.put("orderNo", i);
                        cardOrder.put(i, jObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(AppState.subscribedAlbumStatus!=null && AppState.subscribedAlbumStatus.size()>0){
                    for(int i = 0; i<AppState.subscribedAlbumStatus.size(); i++){
                        try {
                            JSONObject jObject = new JSONObject();
                            jObject.put("albumId", AppState.subscribedAlbumStatus.get(i).albumId);
                            jObject.put("subscribed", AppState.subscribedAlbumStatus.get(i).subscribed);
                            jObject.put("orderNo", AppState.subscribedAlbumStatus.get(i).orderNo);
                            cardOrder.put(cards.size()+i, jObject);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                saveCardOrder(cardOrder.toString());

                // Saving the whole shown list makes the next syncCards use this order from the
                // saved-config branch.
                ZenlifePrefs.getInstance().setWidgetUserCards(new Gson().toJson(cards));
                if(addedCards == null){
                    ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(defaultCards));
                } else {
                    ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(addedCards));
                }

            }

    }

    /**
     * Shows the loading layout with a retry that repeats this call. A cached catalog is parsed on
     * this thread and loadCards runs at once; without a cache the store category list is
     * requested, and loadCards runs in the response.
     */
    private void loadData(boolean fullLoading) {
        this.fullLoading = fullLoading;
        loadingLayout.showLoadingWithSize(fullLoading, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(ZLCardManagerActivity.this.fullLoading);
            }
        });
        final String cache_key = "cardCategorys";
        Cache cache = ZenLifeDatabase.getCache(cache_key);

        if (cache != null && cache.content != null) {

            allCards = new Gson().fromJson(cache.content, new TypeToken<ArrayList<CategoryCard>>(){}.getType());
            // The catalog is ready here, so the spinner is hidden before the merge; updateCards
            // hides it again at the end.
            loadingLayout.hide();

            defaultCards = new ArrayList<CategoryCard>();
            for(CategoryCard card : allCards){
                if(card.isDefault()){
                    defaultCards.add(card);
                }
            }

            loadCards();

        } else {
            final Object tag = this;
        ApiUtils.getRequest(ZLUrls.getStoreCategoryUrl(), new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    handleResponse(response);
                }

                public void handleResponse(JSONObject response) {

                    ApiResponse<PageResult<CategoryCard>> apiAlbums = new ApiResponse<PageResult<CategoryCard>>(response, new TypeToken<PageResult<CategoryCard>>() {
                    });


                    if (!apiAlbums.success) {
                        onLoadError(apiAlbums.getMessage());
                    } else {
                        loadingLayout.hide();
                        List<CategoryCard> categorys = apiAlbums.getData().getList();
                        // Title overrides are applied before caching, so the cached copy already
                        // carries them.
                        AppState.applyCardTitleOverrides(categorys);


                        // Only a non-empty result is cached, so an empty catalog is requested
                        // again next time.
                        if (categorys.size() > 0) {
                            ZenLifeDatabase.saveCache(cache_key, null, new Gson().toJson(categorys), System.currentTimeMillis());
                        }

                        // The cast relies on PageResult handing back an ArrayList.
                        allCards = (ArrayList<CategoryCard>) categorys;
                        defaultCards = new ArrayList<CategoryCard>();
                        for(CategoryCard card : allCards){
                            if(card.isDefault()){
                                defaultCards.add(card);
                            }
                        }
                        loadCards();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Any exception thrown while showing the error state is swallowed, so an
                        // error response cannot end the activity.
                        onLoadError(null);
                    } catch (Exception e) {
                    }
                }
            }, tag, 2);
        }

    }

    private void onLoadError(String msg){

        // Switches the loading layout to its content state.
        loadingLayout.showContent();
    }

    @Override
    protected void onDestroy() {
        // Reads the added set from preferences, not from addedCards, so the notice and broadcast
        // carry the last saved state. When cardsChanged is set, ZLController gets the added set
        // and the catalog as JSON, and CARDS_UPDATED carries the added set, or "" when none is
        // saved.
        super.onDestroy();

        boolean cardChanged = cardsChanged;
        EventBus.getDefault().unregister(this);

        //Update ZenLife
        String defaultCards = ZenlifePrefs.getInstance().getWidgetCardsAdded();
        if (cardChanged) {
            ZLController.notifyCardDataUpdated(defaultCards, (new Gson().toJson(allCards)));

            Intent i = new Intent("com.teltario.zenlife.CARDS_UPDATED");
            i.putExtra("data", defaultCards != null ? defaultCards : "");
            sendBroadcast(i);

        }

        // Cancels the catalog request tagged with this activity in loadData; the sync request uses
        // its own string tag.
        ApiUtils.cancelRequests(this);
    }

    /**
     * On ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey", a logged-in user's list is saved
     * through persistCards, queued on the handler instead of run inside onReceive.
     */
    private class HomeKeyReceiver extends BroadcastReceiver {

        private static final String REASON_KEY = "reason";
        private static final String HOMEKEY_VALUE = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(REASON_KEY);
                if (HOMEKEY_VALUE.equals(reason)) {
                    // home键
                    if (AppState.getCurrentUser()!=null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                persistCards();
                            }
                        });
                    }
                }
            }
        }
    }

    private HomeKeyReceiver homeKeyReceiver = null;

    /**
     * A new receiver is made on each onResume, paired with the unregister in onPause.
     */
    private void registerHomeKeyReceiver(Context context) {
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeKeyReceiver, homeFilter);
    }

    /**
     * The field is not reset after unregistering; the next onResume replaces it with a new
     * receiver.
     */
    private void unregisterHomeKeyReceiver(Context context) {
        if (null != homeKeyReceiver) {
            context.unregisterReceiver(homeKeyReceiver);
        }
    }
}
