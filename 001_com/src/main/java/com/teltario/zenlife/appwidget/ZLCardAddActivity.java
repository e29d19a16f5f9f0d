/*
 * Lets the user choose which category cards a widget shows, and keeps that choice as a JSON list
 * in preferences. onCreate reads the saved selection into addedCards, then fills the list from the
 * database cache under the key "cardCategorys". It fetches from the server only when the cache
 * leaves the adapter empty. applyCards fills the adapter and ticks the rows whose category id
 * appears in addedCards, so addedCards must be loaded before it runs. Row clicks edit addedCards
 * in memory, and saveSelection writes it back when the user leaves through the title bar's back
 * action or the back key.
 */
package com.teltario.zenlife.appwidget;

import android.app.Activity;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.CategoryCardAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class ZLCardAddActivity extends Activity {

    private ListView listView;
    private CategoryCardAdapter adapter;
    ZLLoadingLayout loadingLayout;
    /**
     * Loading mode of the last loadCards call, reused by the retry click so a retry shows the same
     * kind of loading view.
     */
    private boolean showFullLoading;

    /**
     * Cards the user has chosen, matched to list rows by category id rather than by object
     * identity. It stays null until a saved selection is read or the first row is ticked.
     */
    private ArrayList<CategoryCard> addedCards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_appwidget_card_add);

        ZLSubTitleLayout subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);
        // Saving before finish means both the title bar's back action and the system back key
        // persist the selection.
        subTitleLayout.setTitleAndBack(getString(R.string.zl_card_add), new View.OnClickListener() {
            @Override public void onClick(View v) {
                saveSelection();
                finish();
            }
        });

        loadingLayout = (ZLLoadingLayout) findViewById(R.id.cardsloadingLayout);
        listView = (ListView) findViewById(R.id.categoryLv);

        adapter = new CategoryCardAdapter(this);
        listView.setAdapter(adapter);
        adapter.setListView(listView);

        String fitlerList = ZenlifePrefs.getInstance().getWidgetCardsAdded();
        if (fitlerList != null) {
            addedCards = AppWidgetHelper.parseCardList(fitlerList);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // Flips the row's checked state by hand, and the branches below read this new
                // state, so a tap on an unchecked row means add.
                listView.setItemChecked(position, !listView.isItemChecked(position));
                try {
                    CategoryCard cardAdd = (CategoryCard) adapter.getItem(position);
                    if (listView.isItemChecked(position)) {
                        if (addedCards == null) {
                            addedCards = new ArrayList<CategoryCard>();
                        }
                        // Adds only when no entry with the same category id exists, so repeated
                        // taps never duplicate a card.
                        boolean add = true;
                        for (CategoryCard card : addedCards) {
                            if (card.getCategory().id.equals(cardAdd.getCategory().id)) {
                                add = false;
                                break;
                            }
                        }
                        if (add) {
                            addedCards.add(cardAdd);
                        }
                    } else if (addedCards != null) {
                        // With addedCards [A, B], unticking B removes it and leaves [A]. Unticking
                        // A then reaches the else branch, which ticks the row again, so the
                        // selection never drops below one card.
                        if (addedCards.size() > 1) {
                            for (CategoryCard card : addedCards) {
                                if (card.getCategory().id.equals(cardAdd.getCategory().id)) {
                                    // The break right after remove stops the for-each, so the
                                    // iteration does not continue over the modified list.
                                    addedCards.remove(card);
                                    break;
                                }
                            }
                        } else {
                            // keep at least one card selected
                            listView.setItemChecked(position, true);
                        }
                    }
                } catch (Exception e) {

                }
                // Redraws the rows so their appearance follows the checked states changed above.
                adapter.notifyDataSetChanged();
            }
        });
        listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
                    boolean checked) {

            }

            // Returning false here means no contextual action mode is started.
            @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override public void onDestroyActionMode(ActionMode mode) {
            }
        });

        // Cached categories are shown first without waiting on the network.
        Cache c = ZenLifeDatabase.getCache("cardCategorys");
        if (c != null && c.content != null) {
            Gson gson = new Gson();
            ArrayList<CategoryCard> cacheCarList =
                    gson.fromJson(c.content, new TypeToken<ArrayList<CategoryCard>>() {
                    }.getType());
            applyCards(cacheCarList);
        }
        // An empty adapter at this point means there was no usable cache, so a full-screen load
        // runs.
        if (adapter.getList() == null || adapter.getList().size() == 0) {
            loadCards(true);
        } else if (c != null && System.currentTimeMillis() - c.time > 1000 * 60 * 60) {
        }

    }

    /**
     * Replaces the adapter contents with a copy of list, then walks each row. Every row is
     * unticked first and ticked again where its category id matches an entry in addedCards, with
     * the matches collected in addList. For example, saved ids A and B against rows A, B, C tick
     * rows 0 and 1 and give addList [A, B].
     */
    private void applyCards(List<CategoryCard> list) {
        ArrayList<CategoryCard> addList = new ArrayList<CategoryCard>();
        if (list != null && list.size() > 0) {

            final ArrayList<CategoryCard> current = new ArrayList<CategoryCard>(list);

            adapter.setList(current);

            for (int i = 0; i < list.size(); i++) {
                listView.setItemChecked(i, false);
                CategoryCard check = current.get(i);
                if (addedCards != null && addedCards.size() > 0) {
                    for (CategoryCard c : addedCards) {
                        if (check.getCategory().id.equals(c.getCategory().id)) {
                            listView.setItemChecked(i, true);
                            addList.add(check);
                            break;
                        }
                    }
                }
            }
        } else {
            adapter.setList(new ArrayList<CategoryCard>());
        }

        // When no row matches the saved selection, which includes a null or empty list, the stored
        // preference is replaced with an empty JSON list. addedCards in memory is left as it was.
        if (addList.size() == 0) {
            ZenlifePrefs.getInstance().setWidgetCardsAdded((new Gson()).toJson(addList));
        } else if (addedCards == null) {
            addedCards = new ArrayList<CategoryCard>();
        }
    }

    /**
     * Shows the loading view, then posts the category request. The activity is passed in the
     * request call, and onDestroy passes the same activity to cancelRequests.
     */
    private void loadCards(boolean fullLoading) {
        showFullLoading = fullLoading;
        loadingLayout.showLoadingWithSize(fullLoading, new View.OnClickListener() {
            @Override public void onClick(View arg0) {
                loadCards(showFullLoading);
            }
        });
        ApiUtils.postRequest2(ZLUrls.getStoreCategoryUrl(), new Response.Listener<JSONObject>() {

            @Override public void onResponse(JSONObject response) {
                ApiResponse<PageResult<CategoryCard>> res =
                        new ApiResponse<PageResult<CategoryCard>>(response,
                                new TypeToken<PageResult<CategoryCard>>() {
                                });

                if (res.success) {
                    loadingLayout.hide();
                    List<CategoryCard> newList = res.getData().getList();
                    // Titles are adjusted before caching, so the cache stores the adjusted list.
                    AppState.applyCardTitleOverrides(newList);
                    // An empty result is not cached, so an earlier non-empty cache is kept.
                    if (newList.size() > 0) {
                        Gson gson = new Gson();
                        ZenLifeDatabase.saveCache("cardCategorys", null,
                                gson.toJson(newList), System.currentTimeMillis());
                    }
                    applyCards(newList);
                } else {
                    showLoadError(res.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override public void onErrorResponse(VolleyError arg0) {
                try {
                    showLoadError(null);
                } catch (Exception e) {

                }
            }
        }, this, 2);

    }

    private void showLoadError(String message) {
        // If rows are already shown, the failure appears as a toast over them. If there are none,
        // the loading view is swapped for the empty content.
        if (adapter.getList() != null && adapter.getList().size() != 0) {
            loadingLayout.showErrorToast(message);
        } else {
            loadingLayout.showContent();
        }
    }

    @Override public void onBackPressed() {
        saveSelection();
        super.onBackPressed();
    }

    private void saveSelection() {
        // Always writes a value, an empty JSON list when nothing is selected, so the preference
        // matches the latest in-memory selection.
        if (addedCards != null && addedCards.size() != 0) {
            ZenlifePrefs.getInstance().setWidgetCardsAdded((new Gson()).toJson(addedCards));
        } else {
            ZenlifePrefs.getInstance()
                    .setWidgetCardsAdded((new Gson()).toJson(new ArrayList<CategoryCard>()));
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels requests issued under this activity so their responses do not update views of a
        // destroyed screen.
        ApiUtils.cancelRequests(this);
    }
}
