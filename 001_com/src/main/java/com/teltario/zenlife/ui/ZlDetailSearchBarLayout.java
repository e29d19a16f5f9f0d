/*
 * A search bar that flips between two children: a read-only mask (child 0), whose tap opens the
 * search screen, and an editable field (child 1), switched in by enableEditing. Once editing is
 * on, each text change runs a local contact and app search and a remote suggestion request, and
 * every result goes to the SearchListener. A query can be submitted by the keyboard action, the
 * search button or the voice recognizer; each route ends in search(), which hides the keyboard,
 * cancels pending suggestion requests and hands the word to the listener, or to ZLActivityManager
 * when none is set. Three private methods switch which buttons are visible for the idle, typing
 * and action states.
 */
package com.teltario.zenlife.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.yunzhisheng.basic.USCRecognizerDialog;
import cn.yunzhisheng.basic.USCRecognizerDialogListener;
import cn.yunzhisheng.common.USCError;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.activity.discover.ZLSearchActivity;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.AppFilter;
import com.teltario.zenlife.utils.SearchUrls;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import will.utils.NetworkUtils2;
import will.utils.contact.Contact;
import will.utils.contact.ContactSearch;
import will.utils.widget.InstantAutoComplete;
import will.utils.widget.MyViewFlipper;

public class ZlDetailSearchBarLayout extends FrameLayout {


    ImageButton clearButton, micButton;
    TextView maskView, searchButton, cancelButton;
    InstantAutoComplete searchEdit;
    ImageView logoView;
    LinearLayout rightLayout, actionLayout;
    LinearLayout scanLayout;
    MyViewFlipper searchFlipper;
    ImageButton moreButton;
    View containerView;
    private USCRecognizerDialog recognizerDialog;
    private boolean recognizerReady;
    /**
     * Voice results arrive in pieces; each piece is appended here and the buffer is emptied before
     * each mic session.
     */
    private StringBuilder recognizedText = new StringBuilder();
    private SearchListener searchListener;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count
        ) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                String key = s.toString();
                // Skipping text equal to currentQuery avoids repeat work; setEditText sets
                // currentQuery before calling setText, so filling the field from code does not
                // start a fetch.
                if (!key.equals(currentQuery)) {
                    currentQuery = key;
                    showTypingState();
                    if (autoSuggest) {
                        searchContactsAndApps(key);
                    }
                    fetchSuggestions(key);
                }
            } else {
                // When the field is emptied, pending suggestion requests are dropped so late
                // responses do not refill a cleared list.
                currentQuery = null;
                showActionState();
                cancelRequests();
                if (searchListener != null) {
                    searchListener.onTextCleared();
                }
            }
        }
    };
    private ContactSearch.ContactsCallback contactCallback = new ContactSearch.ContactsCallback() {
        @Override
        public void onContactsLoaded(ArrayList<Contact> contacts) {
            if (searchListener != null) {
                searchListener.onContactsFound(contacts);
            }
        }

    };
    /**
     * Never set in this class, so it stays false and both idle and action states show actionLayout
     * and hide scanLayout.
     */
    private boolean expanded;
    private String currentQuery;
    private AppFilter.FilterListener appCallback = new AppFilter.FilterListener() {
        @Override
        public void onFilterResult(ArrayList<App> result) {
            if (searchListener != null) {
                searchListener.onAppsFound(result);
            }
        }

    };

    private AppFilter appSearcher;
    public boolean autoSuggest = true;
    /**
     * Volley tag shared by every suggestion request so cancelRequests can drop all of them at
     * once.
     */
    private Object requestTag = "assoword";

    private void initViews() {
        containerView = findViewById(R.id.container);
        searchFlipper = (MyViewFlipper) findViewById(R.id.searchbarVf);
        clearButton = (ImageButton) findViewById(R.id.searchEtClearBtn);
        searchButton = (TextView) findViewById(R.id.searchBtn);
        searchEdit = (InstantAutoComplete) findViewById(R.id.searchEt);
        maskView = (TextView) findViewById(R.id.maskTv);
        micButton = (ImageButton) findViewById(R.id.micBtn);
        rightLayout = (LinearLayout) findViewById(R.id.rightLayout);
        actionLayout = (LinearLayout) findViewById(R.id.actionLayout);
        scanLayout = (LinearLayout) findViewById(R.id.scanLayout);
        cancelButton = (TextView) findViewById(R.id.cancelBtn);


        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId,
                                          KeyEvent event) {
                String word = view.getText().toString();
                // Submits for any editor action; blank text is filtered inside search().
                search(word);
                return true;
            }
        });

        searchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button reacts only to non-empty text.
                if (searchEdit.getText() != null
                        && searchEdit.getText().length() > 0) {
                    String word = searchEdit.getText().toString();
                    search(word);
                }
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (searchListener != null) {
                    searchListener.onCancel();
                }
            }
        });

        micButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recognizedText.length() > 0) {
                    recognizedText.delete(0, recognizedText.length());
                }
                // Errors from showing the dialog, including when initRecognizer could not create
                // it, are logged and the tap does nothing more.
                try {
                    recognizerDialog.show();
                    MobclickAgent.onPageStart(AppState.PAGE_VOICE_RECO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        initRecognizer();
    }

    private void initRecognizer() {
        // The ready flag makes creation happen once; it stays false if the constructor throws, so
        // a later call can retry.
        if (!recognizerReady) {
            try {
                recognizerDialog = new USCRecognizerDialog(getContext(),
                        AppState.storedKeyMaterial);
                recognizerDialog
                        .setListener(new USCRecognizerDialogListener() {

                            @Override
                            public void onResult(String  words, boolean isLast) {
                                recognizedText.append(words);

                            }

                            @Override
                            public void onEnd(USCError error) {
                                MobclickAgent.onPageEnd(AppState.PAGE_VOICE_RECO);
                                // On error nothing is searched; on success the ideographic full
                                // stop is removed first, so a phrase ending in it searches without
                                // it.
                                if (error == null) {
                                    if (recognizedText.length() > 0) {
                                        String word = recognizedText.toString();
                                        word = word.replace("。", "");
                                        search(word);
                                    } else {
                                        // An empty result only drops focus from the bar.
                                        clearFocus();
                                    }
                                }
                            }
                        });
                recognizerReady = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the mic handler, this path has no try, so it expects the dialog to exist.
     */
    public void showRecognizer(boolean agree) {
        if (agree) {
            recognizerDialog.show();
            MobclickAgent.onPageStart(AppState.PAGE_VOICE_RECO);
        }
    }

    public void clearMask() {
        containerView.setBackground(null);
    }

    public void search(String word) {
        // Blank words are ignored, so no state changes and no listener call happen.
        if (!NetworkUtils2.isBlank(word)) {
            showIdleState();
            hideKeyboard();
            // Cancelling after the state change keeps a slow suggestion response from arriving
            // after a submitted search.
            cancelRequests();
            if (searchListener != null) {
                searchListener.onSearch(word);
            } else {
                ZLActivityManager.search(getContext(), word);
            }

        }
    }


    private void hideKeyboard() {
        searchEdit.clearFocus();
        // Casts the context to Activity, so the bar must be hosted by an Activity context.
        NetworkUtils2.hideKeyboard((Activity) getContext());
    }


    public void setHint(String word) {
        maskView.setHint(word);
        searchEdit.setHint(word);
    }

    public ZlDetailSearchBarLayout(Context context) {
        super(context);
        setup(null);
    }

    public ZlDetailSearchBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public ZlDetailSearchBarLayout(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        setup(attrs);
    }

    private void setup(AttributeSet attrs) {
        inflate(getContext(), R.layout.zl_search_detail_bar, this);
        initViews();


        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on the mask opens the search screen with no query; enableEditing removes
                // this listener.
                ZLActivityManager.search(getContext(), null);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The keyboard belongs only to the editable child, so it is hidden on detach only in edit
        // mode.
        if (isEditMode()) {
            NetworkUtils2.hideKeyboard((Activity) getContext());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void openUser() {

        ZLActivityManager.findUser(getContext());
    }


    public void setEditText(String word) {
        currentQuery = word;
        // Writes to whichever child is showing; in edit mode the cursor is moved to the end of the
        // new text.
        if (searchFlipper.getDisplayedChild() == 0) {
            maskView.setText(word);
        } else if (searchFlipper.getDisplayedChild() == 1) {
            searchEdit.setText(word);
            if (searchEdit.getText().length() > 0) {
                searchEdit.setSelection(searchEdit.getText().length());
            }
        }

    }


    public EditText getEditText() {
        return searchEdit;
    }


    public void setOnSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    public void enableEditing() {
        searchFlipper.setDisplayedChild(1);

        // Removes the whole-view click from setup so taps reach the field rather than opening the
        // search screen.
        setOnClickListener(null);
        clearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (searchEdit.getText() != null
                        && searchEdit.getText().length() > 0) {
                    // Emptying the field runs the watcher's empty branch, which resets state and
                    // notifies onTextCleared.
                    searchEdit.setText("");
                }
            }
        });
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Visibility changes here are in edit mode only, while onFocusChanged goes to the
                // listener in every case.
                if (isEditMode()) {
                    if (!hasFocus) {
                        searchEdit.setHint(getResources().getString(
                                R.string.zl_search_hint));
                        showIdleState();
                    } else if (!TextUtils.isEmpty(searchEdit.getText())) {
                        Intent i = new Intent(getContext(),
                                ZLSearchActivity.class);
                        // The flag is set before startActivity so the launched screen sees it when
                        // it starts.
                        ZLSearchActivity.needsRefresh = true;
                        getContext().startActivity(i);
                        showTypingState();
                    } else {
                        searchEdit.setHint("");

                        showActionState();
                    }
                }
                if (searchListener != null) {
                    searchListener.onFocusChanged(hasFocus);
                }
            }
        });

        searchEdit.setFocusable(true);
    }

    public boolean isEditMode() {
        return searchFlipper.getDisplayedChild() == 1;
    }

    public void focusInput() {

        searchEdit.requestFocus();
        NetworkUtils2.showKeyboard(getContext(), searchEdit);
    }

    /**
     * Idle hides clear and search and shows cancel; the hint is blanked here and restored by the
     * focus-loss branch.
     */
    private void showIdleState() {
        clearButton.setVisibility(GONE);
        if (!expanded) {
            searchButton.setVisibility(GONE);
            actionLayout.setVisibility(VISIBLE);
            scanLayout.setVisibility(GONE);
        }
        cancelButton.setVisibility(VISIBLE);
        searchEdit.setHint("");
    }

    /**
     * Typing shows clear and search and hides the action row and cancel.
     */
    private void showTypingState() {
        clearButton.setVisibility(VISIBLE);
        searchButton.setVisibility(VISIBLE);
        actionLayout.setVisibility(GONE);
        cancelButton.setVisibility(GONE);
    }

    /**
     * Differs from idle only in leaving the hint unchanged.
     */
    public void showActionState() {
        clearButton.setVisibility(GONE);
        searchButton.setVisibility(GONE);
        if (!expanded) {
            actionLayout.setVisibility(VISIBLE);
            scanLayout.setVisibility(GONE);
        }
        cancelButton.setVisibility(VISIBLE);
    }

    /**
     * Receives every result and event of the bar: searches, suggestions, local contact and app
     * matches, focus, clear, cancel and request cancellation.
     */
    public interface SearchListener {
        public void onRequestsCancelled();

        public void onSearch(String word);

        public void onTextCleared();

        public void onSuggestions(ArrayList<String> words);

        public void onFocusChanged(boolean hasFocus);

        void onCancel();

        void onContactsFound(ArrayList<Contact> contacts);

        void onAppsFound(ArrayList<App> apps);
    }

    public void cancelRequests() {
        // Any exception from cancelling is swallowed, which also skips the onRequestsCancelled
        // call.
        try {
            ApiUtils.cancelRequests(requestTag);
            if (searchListener != null)
                searchListener.onRequestsCancelled();
        } catch (Exception e) {

        }
    }

    public void disableAutoSuggest() {
        autoSuggest = false;
    }

    private void searchContactsAndApps(String key) {
        // Results only go to the listener, so without one no search runs; the AppFilter is built
        // on first use and reused.
        if (searchListener != null) {
            ContactSearch.getInstance().searchContacts(key, contactCallback);

            if (appSearcher == null) {
                appSearcher = new AppFilter(getContext());
            }
            appSearcher.search(key, appCallback);
        }
    }

    private void fetchSuggestions(String key) {
        // Cancels the previous key's request so that, typing "a" then "ab", only the "ab" request
        // is still pending.
        ApiUtils.cancelRequests(requestTag);
        ApiUtils.getArrayRequest(SearchUrls.getSogouSuggestUrl(key),
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            ArrayList<String> words = new ArrayList<>();
                            // Only elements 0 and 1 are read: element 0 as a string, then up to
                            // four entries of the array at 1;
                            // ["ab",["abc","abd","abe","abf","abg"]] gives
                            // ["ab","abc","abd","abe","abf"].
                            for (int i = 0; i < response.length(); ++i) {
                                if (i == 0) {
                                    words.add(response.getString(i));
                                } else if (i == 1) {
                                    for (int j = 0; j < 4 && j < response.getJSONArray(1).length(); ++j) {
                                        words.add(response.getJSONArray(1).get(j).toString());
                                    }
                                }
                            }
                            if (searchListener != null)
                                searchListener.onSuggestions(words);

                        } catch (JSONException e) {
                            // A malformed response is logged and the listener gets no suggestions
                            // for that key.
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network errors are only logged; the listener is not told.
                        Log.e("search", "volleyError " + volleyError);
                    }
                }, requestTag);
    }

    public TextView getMaskTv() {
        return maskView;
    }
}
