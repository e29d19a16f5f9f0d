/*
 * Builds the card pool from the server's store category list and reports it through ZLController.
 * Each download posts to the store category URL with Volley, parses a PageResult of CategoryCard,
 * applies AppState title overrides, stores the list as JSON under the cache key "cardCategorys"
 * when it is non-empty, and separates out the cards marked default. For a logged-in user, a second
 * request fetches subscription statuses. These are matched to cards by category id to build the
 * added list and an ordered user list, which are saved in ZenlifePrefs for the widget.
 * AppState.subscribedAlbumStatus and the widget preference flags are shared with the rest of the
 * app and rewritten by these callbacks.
 */
package com.teltario.zenlife.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLAlbumSubStatus;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CardPoolManager {


    /**
     * Chooses the path by login state. With no current user, only the store list is fetched and
     * the default cards are reported as the added set. With a user, the store list is followed by
     * the subscription status request. Both run asynchronously, so the method returns before any
     * data arrives.
     */
    public static void refreshCards() {
        // refresh card pool
        // Callback will be notified from ZLController
        if (AppState.getCurrentUser() == null) downloadAllCards();
        else downloadCardsAndAddedStatus();
    }

    /**
     * Contract for receivers of the added cards alongside the full card list, or of an error
     * message.
     */
    public interface CardPoolListener {
        void onCardsUpdated(ArrayList<CategoryCard> addedCards, ArrayList<CategoryCard> allCards);

        void onError(String message);
    }

    /**
     * One static slot: each setListener call replaces the previous listener, so only the latest
     * registration is held.
     */
    private static CardPoolListener listener;

    public static void setListener(CardPoolListener listener) {
        CardPoolManager.listener = listener;
    }

    /**
     * Fetches the full store list without consulting the cache. On success it refreshes the cache,
     * notifies with the default cards as the added set, then asks ZLController to refresh card
     * data. A response whose success flag is false produces no notification at all.
     */
    public static void downloadAllCards() {
        ApiUtils.postRequest2(ZLUrls.getStoreCategoryUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<PageResult<CategoryCard>> result = new ApiResponse<>(response, new TypeToken<PageResult<CategoryCard>>() {
                });
                if (result.success) {
                    ArrayList<CategoryCard> allCards = (ArrayList<CategoryCard>) result.getData().getList();

                    // Overrides are applied before caching, so both the cache and the
                    // notifications carry the overridden titles and loadCards need not reapply
                    // them.
                    AppState.applyCardTitleOverrides(allCards);

                    // An empty list is not written, so an earlier non-empty cache survives and
                    // loadCards keeps serving it.
                    if (allCards.size() > 0) {
                        // Add to card cached
                        ZenLifeDatabase.saveCache("cardCategorys", null, new Gson().toJson(allCards), System.currentTimeMillis());
                    }


                    // Cards with isDefault() true fill the first argument of
                    // notifyCardDataUpdated, the slot that the logged-in path fills with
                    // subscribed cards.
                    ArrayList<CategoryCard> defaultCards = new ArrayList<CategoryCard>();
                    // filter out the default cards
                    for (CategoryCard card : allCards
                            ) {
                        if (card.isDefault()) {
                            defaultCards.add(card);
                        }
                    }
                    ZLController.notifyCardDataUpdated(new Gson().toJson(defaultCards),new Gson().toJson(allCards) );
                    // Runs after the notification; loadCards does not make this call.
                    ZLController.refreshCardData(ZLController.appContext);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The empty catch keeps an exception thrown by the failure notification from
                // escaping the Volley error callback.
                try {
                    ZLController.notifyGetCardDataFail("Fail to download all cards");
                } catch (Exception e) {

                }
            }
        }, 2);
    }


    //get card categories from cache or download from server
    public static void loadCards(final Context mContext) {

        ArrayList<CategoryCard> allDefaultCards = new ArrayList<>();
        ArrayList<CategoryCard> allCards = new ArrayList<>();

        // Reads the entry that the download paths write under the same key; a missing row or null
        // content falls through to a network request.
        Cache cache = ZenLifeDatabase.getCache("cardCategorys");
        //load cards from cache
        if (cache != null && cache.content != null) {
            // The TypeToken keeps the element type, so Gson builds CategoryCard objects rather
            // than maps.
            allCards = new Gson().fromJson(cache.content, new TypeToken<ArrayList<CategoryCard>>() {
            }.getType());

            ArrayList<CategoryCard> defaultCards = new ArrayList<CategoryCard>();
            // filter out the default cards
            for (CategoryCard card : allCards
                    ) {
                if (card.isDefault()) {
                    defaultCards.add(card);
                }
            }

            // On a cache hit the notification happens synchronously, before loadCards returns, and
            // no request is made. A stale cache is therefore served until a download path
            // overwrites it.
            ZLController.notifyCardDataUpdated(new Gson().toJson(defaultCards),new Gson().toJson(allCards));

        //if cache not exist, load cards from server
        } else {
            // Cache miss: the same parse, override, cache and default-filter sequence as
            // downloadAllCards, except that the context is passed to the request and
            // refreshCardData is not called afterwards.
            ApiUtils.postRequest2(ZLUrls.getStoreCategoryUrl(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ArrayList<CategoryCard> allDefaultCards = new ArrayList<>();
                    ArrayList<CategoryCard> allCards = new ArrayList<>();

                    ApiResponse<PageResult<CategoryCard>> result = new ApiResponse<>(response, new TypeToken<PageResult<CategoryCard>>() {
                    });
                    if (result.success) {
                        allCards = (ArrayList<CategoryCard>) result.getData().getList();

                        AppState.applyCardTitleOverrides(allCards);

                        if (allCards.size() > 0) {
                            // Add to card cached
                            ZenLifeDatabase.saveCache("cardCategorys", null, new Gson().toJson(allCards), System.currentTimeMillis());
                        }

                        ArrayList<CategoryCard> defaultCards = new ArrayList<CategoryCard>();
                        // filter out the default cards
                        for (CategoryCard card : allCards
                                ) {
                            if (card.isDefault()) {
                                defaultCards.add(card);
                            }
                        }


                        ZLController.notifyCardDataUpdated(new Gson().toJson(defaultCards),new Gson().toJson(allCards) );
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        ZLController.notifyGetCardDataFail("Fail to download all cards");
                    } catch (Exception e) {

                    }
                }
            }, mContext, 2);
        }
    }


    //get complete card categories from server
    public static void downloadCardsAndAddedStatus() {

        // Two chained requests: the store list first, then, only from its success callback, the
        // subscription statuses. If the first fails, ZLController gets the failure notice and the
        // second request is never sent. Failures of the second only set the widget update flag to
        // false.
        ApiUtils.postRequest2(ZLUrls.getStoreCategoryUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ArrayList<CategoryCard> cardsAdded = new ArrayList<>();
                ArrayList<CategoryCard> allCards = new ArrayList<>();

                ApiResponse<PageResult<CategoryCard>> result = new ApiResponse<>(response, new TypeToken<PageResult<CategoryCard>>() {
                });
                if (result.success) {
                    allCards = (ArrayList<CategoryCard>) result.getData().getList();

                    AppState.applyCardTitleOverrides(allCards);


                    if (allCards.size() > 0) {
                        // Add to card cached
                        ZenLifeDatabase.saveCache("cardCategorys", null, new Gson().toJson(allCards), System.currentTimeMillis());
                    }

                    ArrayList<CategoryCard> defaultCards = new ArrayList<CategoryCard>();
                    // filter out the default cards
                    for (CategoryCard card : allCards
                            ) {
                        if (card.isDefault()) {
                            defaultCards.add(card);
                        }
                    }

                    //get more details from service, to know which category card has been added
                    String url = ZLUrls.getCustomUrlA();
                    Log.d("FTT+getAddedCard", url);

                    // allCards is reassigned above, so it is not effectively final; this copy is
                    // what the nested anonymous listener is allowed to capture.
                    ArrayList<CategoryCard> finalAllCards = allCards;
                    // Issued only after the store list parsed successfully, so matching uses the
                    // freshly downloaded list.
                    ApiUtils.postRequest2(url, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            ArrayList<CategoryCard> cardsAdded = new ArrayList<CategoryCard>();
                            ApiResponse<List<ZLAlbumSubStatus>> result = new ApiResponse<>(response, new TypeToken<List<ZLAlbumSubStatus>>() {});

                            Log.d("FTT+getAddedCard", result.getMessage() + ":" + result);
                            if (result.success) {

                                // An empty status list still marks the widget update as done, but
                                // it writes no card lists and sends no notification, so the
                                // previously stored widget lists remain.
                                if (result.getData().size() == 0) {
                                    ZenlifePrefs.getInstance().setWidgetUserCardsUpdate(true);

                                } else {
                                    // tag the update status
                                    ZenlifePrefs.getInstance().setWidgetUserCardsUpdate(true);

                                    Log.d("FTT+getAddedCard", response.toString());
                                    ArrayList<CategoryCard> allUserCards = new ArrayList<CategoryCard>();
                                    // The shared list is replaced and persisted empty at once. It
                                    // is refilled below with statuses whose album has no matching
                                    // card and saved again before notifying.
                                    AppState.subscribedAlbumStatus = new ArrayList<ZLAlbumSubStatus>();
                                    ZenlifePrefs.getInstance().setDeleteCard(AppState.subscribedAlbumStatus);
                                    // add the user added cards first
                                    for (int i = 0; i < result.getData().size(); i++) {
                                        // Each status is handled in server order. A subscribed one
                                        // with a matching card goes to cardsAdded, any status with
                                        // a matching card goes to allUserCards whatever its
                                        // subscribed flag, and an unmatched one goes to
                                        // AppState.subscribedAlbumStatus. Example: cards A, B, C
                                        // and statuses C (subscribed), X (not subscribed), A (not
                                        // subscribed) give cardsAdded [C], allUserCards [C, A] and
                                        // subscribedAlbumStatus [X].
                                        ZLAlbumSubStatus cardCat = result.getData().get(i);
                                        if (cardCat.subscribed) {
                                            Log.d("FTT", cardCat.albumId+";"+String.valueOf(finalAllCards));
                                            // A null context means a miss only returns null and
                                            // never starts loadCards.
                                            CategoryCard card = findCardByCategoryId(finalAllCards, cardCat.albumId, null);
                                            if (card != null) {
                                                cardsAdded.add(card);
                                            } else {
                                               Log.d("FTT", "Cannot find albumId"+cardCat.albumId);
                                        }
                                        }
                                        //also add the card to all user cards list
                                        CategoryCard card = findCardByCategoryId(finalAllCards, cardCat.albumId, null);
                                        if (card != null) {
                                            allUserCards.add(card);
                                        } else {
                                            AppState.subscribedAlbumStatus.add(cardCat);
                                    }
                                    }


                                    // append the left allCards in which the user has not subscribed
                                    boolean isExist = false;
                                    // Cards not yet in allUserCards are appended in their store
                                    // order, compared by category id; continuing the example, B is
                                    // appended to give [C, A, B]. Two statuses for the same album
                                    // would each have added that card, since the loop above does
                                    // not check for repeats.
                                    if (finalAllCards != null && finalAllCards.size() > 0) {
                                        for (int i = 0; i < finalAllCards.size(); i++) {
                                            isExist = false;
                                            for (int k = 0; k < allUserCards.size(); k++) {
                                                if (finalAllCards.get(i).getCategory().id.equals(allUserCards.get(k).getCategory().id)) {
                                                    isExist = true;
                                                    break;
                                                }
                                            }
                                            if (!isExist) {
                                                allUserCards.add(finalAllCards.get(i));
                                            }
                                        }
                                    }


                                    // fall back to the added cards stored in preferences
                                    if ((cardsAdded == null)||(cardsAdded.size() == 0)) {
                                        // When no subscribed status matched a card, the previously
                                        // saved added list is parsed from preferences. If that
                                        // preference is null, cardsAdded stays empty, and
                                        // whichever list results is written back below.
                                        Log.d("FTT+getAddedCard", "cardpool:cardsAdded is null");
                                        String cardsAddedStr = ZenlifePrefs.getInstance().getWidgetCardsAdded();
                                        if (cardsAddedStr != null) {
                                            cardsAdded = AppWidgetHelper.parseCardList(cardsAddedStr);
                                        }
                                    }


                                    Log.d("FTT+getAddedCard", "addedCards:" + cardsAdded.size());
                                    // The ordered user list, the added list and the unmatched
                                    // statuses are persisted before the notification, so the
                                    // widget preferences match what listeners receive.
                                    ZenlifePrefs.getInstance().setWidgetUserCards(new Gson().toJson(allUserCards));
                                    ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(cardsAdded));
                                    ZenlifePrefs.getInstance().setDeleteCard(AppState.subscribedAlbumStatus);
                                    // The second argument is the plain store list, not the
                                    // reordered allUserCards.
                                    ZLController.notifyCardDataUpdated(new Gson().toJson(cardsAdded),new Gson().toJson(finalAllCards) );
                                    ZLController.refreshCardData(ZLController.appContext);
                                }


                            } else {
                                // A response without success leaves every stored list untouched
                                // and only sets the update flag to false.
                                ZenlifePrefs.getInstance().setWidgetUserCardsUpdate(false);

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("FTT+getAddedCard", "ErrorResponse");

                            ZenlifePrefs.getInstance().setWidgetUserCardsUpdate(false);

                        }
                    }, 1);


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Only a failure of this first request reaches ZLController as an error.
                    ZLController.notifyGetCardDataFail("Fail to download all cards");
                } catch (Exception e) {

                }
            }
        }, 2);
    }

    /**
     * Repeats the subscription matching against a caller-supplied card list. Requests are tagged,
     * and any pending one with the same tag is cancelled first, so only the latest call gets a
     * response. Unlike the chained path, an empty status list is not special-cased: it yields an
     * empty cardsAdded, which falls back to preferences, and an allUserCards equal to allCards.
     * refreshCardData is not called.
     */
    public static void refreshAddedCards(final Context mContext, final ArrayList<CategoryCard> allCards) {

        String TAG = "ZLCardPoolFragment";

        ApiUtils.cancelRequests((Object) TAG);
        String url = ZLUrls.getCustomUrlA();
        Log.d("FTT+getAddedCard", url);



        ApiUtils.postRequest2(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ArrayList<CategoryCard> cardsAdded = new ArrayList<CategoryCard>();

                ApiResponse<List<ZLAlbumSubStatus>> hotMerchantResponse = new ApiResponse<>(response, new TypeToken<List<ZLAlbumSubStatus>>() {
                });
                if (hotMerchantResponse.success) {
                    ZenlifePrefs.getInstance().setWidgetUserCardsUpdate(true);
                    ArrayList<CategoryCard> allUserCards = new ArrayList<CategoryCard>();
                    AppState.subscribedAlbumStatus = new ArrayList<ZLAlbumSubStatus>();
                    ZenlifePrefs.getInstance().setDeleteCard(AppState.subscribedAlbumStatus);
                    // add the user added cards first
                    for (int i = 0; i < hotMerchantResponse.getData().size(); i++) {
                        ZLAlbumSubStatus cardCat = hotMerchantResponse.getData().get(i);
                        if (cardCat.subscribed) {
                            // Because the context is passed, when allCards is null or empty every
                            // lookup returns null and starts loadCards, so each status here can
                            // trigger a load.
                            CategoryCard card = findCardByCategoryId(allCards, cardCat.albumId, mContext);
                            if (card != null) {
                                cardsAdded.add(card);
                            }
                        }

                        //also add the card to all user cards list
                        CategoryCard card = findCardByCategoryId(allCards, cardCat.albumId, mContext);
                        if (card != null) {
                            allUserCards.add(card);
                        } else {
                            AppState.subscribedAlbumStatus.add(cardCat);
                        }
                    }


                    // append the left allCards in which the user has not subscribed
                    boolean isExist = false;
                    // Same append step as in downloadCardsAndAddedStatus; a null allCards skips
                    // it, and since no lookup matched either, allUserCards stays empty.
                    if (allCards != null && allCards.size() > 0) {
                        for (int i = 0; i < allCards.size(); i++) {
                            isExist = false;
                            for (int k = 0; k < allUserCards.size(); k++) {
                                if (allCards.get(i).getCategory().id.equals(allUserCards.get(k).getCategory().id)) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                allUserCards.add(allCards.get(i));
                            }
                        }
                    }


                    // fall back to the added cards stored in preferences
                    if ((cardsAdded == null)||(cardsAdded.size() == 0)) {
                        Log.d("FTT+getAddedCard", "cardpool:cardsAdded is null");
                        String cardsAddedStr = ZenlifePrefs.getInstance().getWidgetCardsAdded();
                        if (cardsAddedStr != null) {
                            cardsAdded = AppWidgetHelper.parseCardList(cardsAddedStr);
                        }
                    }

                    ZenlifePrefs.getInstance().setWidgetUserCards(new Gson().toJson(allUserCards));
                    ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(cardsAdded));
                    ZenlifePrefs.getInstance().setDeleteCard(AppState.subscribedAlbumStatus);
                    // Listeners receive the list exactly as passed in, not the reordered
                    // allUserCards.
                    ZLController.notifyCardDataUpdated(new Gson().toJson(cardsAdded),new Gson().toJson(allCards) );


                } else {
                    ZenlifePrefs.getInstance().setWidgetUserCardsUpdate(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("FTT+getAddedCard", "ErrorResponse");

                ZenlifePrefs.getInstance().setWidgetUserCardsUpdate(false);
            }
        }, TAG, 1);


    }

    /**
     * Linear scan returning the first card whose category id equals categoryId, or null; a null
     * categoryId never matches. When the list is null or empty and a context is given, loadCards
     * is started and null is still returned, since any cards it produces arrive through
     * ZLController rather than through this call.
     */
    public static CategoryCard findCardByCategoryId (ArrayList<CategoryCard> allCards, String categoryId, Context mContext) {
        if (allCards != null && allCards.size() > 0) {
            for (int i = 0; i < allCards.size(); i++) {
                if (categoryId != null && categoryId.equals(allCards.get(i).getCategory().id)) {
                    Log.d("FTT", categoryId + ":" + allCards.get(i).getCategory().id);
                    return allCards.get(i);
                }
            }

       //no cards given, load them from cache or server
        } else {
            if (mContext != null) {
                CardPoolManager.loadCards(mContext);
            }
        }
        return null;
    }

    /**
     * Posts the caller's request body to the subscription URL. A JSON code of 0 counts as success:
     * it sets AppState.isFirstRun and the posted-user-card preference to true and sets
     * AppState.subscribedAlbumStatus to null, so later readers of that field see null. Any other
     * code or a network error sets both flags false. A body without an integer code throws inside
     * the try, is printed, and changes nothing.
     */
    public static void SubscribeCards(String data) {
        String url = ZLUrls.getCustomUrlB();
        Log.d("FTT+cardSub", url);

        ApiUtils.postRequest(url, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    boolean succ = jsonObject.getInt("code") == 0;
                    if (succ) {
                        AppState.isFirstRun = true;
                        ZenlifePrefs.getInstance().setPostUserCard(true);
                        AppState.subscribedAlbumStatus = null;

                        Log.d("FTT", "post user card success!");

                    } else {
                        AppState.isFirstRun = false;
                        ZenlifePrefs.getInstance().setPostUserCard(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppState.isFirstRun = false;
                ZenlifePrefs.getInstance().setPostUserCard(false);
                volleyError.printStackTrace();
            }
        });
    }

}
