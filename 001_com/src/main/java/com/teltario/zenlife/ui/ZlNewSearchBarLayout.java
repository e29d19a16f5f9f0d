/*
 * A search bar that flips between a tap-to-search mask (flipper child 0) and an editable field
 * (child 1). Until enterSearchMode is called, tapping the bar opens search with no query. After
 * that, typing drives suggestions: local contacts and apps plus remote suggestion words, all
 * delivered through SearchListener. A keyboard action, the search button or a voice result all
 * submit through submitSearch, which gives the word to the listener or, if there is none, opens
 * search directly.
 */
package com.teltario.zenlife.ui;

import android.app.Activity;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.yunzhisheng.basic.USCRecognizerDialog;
import cn.yunzhisheng.basic.USCRecognizerDialogListener;
import cn.yunzhisheng.common.USCError;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.SearchUrls;
import com.teltario.zenlife.utils.AppFilter;
import com.teltario.zenlife.utils.AppFilter.FilterListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import will.utils.NetworkUtils2;
import will.utils.contact.Contact;
import will.utils.contact.ContactSearch;
import will.utils.contact.ContactSearch.ContactsCallback;
import will.utils.widget.InstantAutoComplete;
import will.utils.widget.MyViewFlipper;

public class ZlNewSearchBarLayout extends FrameLayout {
	

	View container;
	MyViewFlipper searchBarFlipper;
	TextView maskTv;
	
	ImageButton clearButton;
	InstantAutoComplete searchEt;
	ImageButton micButton;
	ImageButton secondaryButton;
	LinearLayout rightLayout;
	TextView searchButton;
	
	LinearLayout actionLayout;
	LinearLayout scanLayout;
	public TextView getMaskTv() {
		return maskTv;
	}

	TextView cancelBtn;
	
	/**
	 * Set by hideActionLayout and never cleared. While true, showFocusedState and showEmptyState
	 * leave the action row alone.
	 */
	private boolean actionHidden;
	
	private SearchListener searchListener;
	/**
	 * Collects partial recognizer results for one voice session. It is cleared before each session
	 * starts and read when the recognizer ends.
	 */
	private StringBuilder voiceResult = new StringBuilder();
	
	private void initViews(){
		container = findViewById(R.id.container);
		
		searchBarFlipper = (MyViewFlipper) findViewById(R.id.searchbarVf);
		clearButton = (ImageButton) findViewById(R.id.searchEtClearBtn);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchEt = (InstantAutoComplete) findViewById(R.id.searchEt);
		maskTv = (TextView) findViewById(R.id.maskTv);
		
		micButton = (ImageButton) findViewById(R.id.micBtn);
		
		rightLayout = (LinearLayout) findViewById(R.id.rightLayout);
		
		actionLayout = (LinearLayout) findViewById(R.id.actionLayout);
		scanLayout = (LinearLayout) findViewById(R.id.scanLayout);
		cancelBtn = (TextView) findViewById(R.id.cancelBtn);
		
		// Any editor action submits the current text. submitSearch ignores blank input, and
		// returning true consumes the action.
		searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String word = v.getText().toString();
				submitSearch(word);
				return true;
			}
		});
		
		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(searchEt.getText()!=null && searchEt.getText().length()>0){
					submitSearch(searchEt.getText().toString());
				}
			}
		});
		
		cancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
				if(searchListener!=null){
					searchListener.onCancel();
				}
			}
		});
		
		micButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing here stops text from an earlier voice session being prepended to the
				// new one. If the recognizer failed to initialise, the exception from show is
				// caught and printed.
				if (voiceResult.length() > 0) {
					voiceResult.delete(0, voiceResult.length());
				}
				
				try {
					recognizer.show();
					MobclickAgent.onPageStart(AppState.PAGE_VOICE_RECO);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		});
		
		initRecognizer();
	}
	
	private void initRecognizer(){
		// Succeeds at most once. If construction throws, recognizerReady stays false and no
		// listener is set.
		if(!recognizerReady){
			try{
				recognizer = new USCRecognizerDialog(getContext(), AppState.storedKeyMaterial);
				recognizer.setListener(new USCRecognizerDialogListener() {
		
					@Override
					public void onResult(String result, boolean isLast) {
						voiceResult.append(result);
					}
		
					@Override
					public void onEnd(USCError error) {
		
						MobclickAgent.onPageEnd(AppState.PAGE_VOICE_RECO);
		
						// Only an error-free end acts. Text has its ideographic full stops removed
						// and is submitted; no text just clears focus. An error only ends the
						// analytics page.
						if (error == null) {
		
							if (voiceResult.length() > 0) {
								String str = voiceResult.toString().replace("。", "");
								submitSearch(str);
							}else{
								clearFocus();
							}
						}
					}
		
				});
				recognizerReady = true;
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	public void startVoiceInput(boolean agree){
		if(agree){
			if (voiceResult.length() > 0) {
				voiceResult.delete(0, voiceResult.length());
			}
			recognizer.show();
			MobclickAgent.onPageStart(AppState.PAGE_VOICE_RECO);
		}
	}

	public void clearBackground(){
		container.setBackground(null);
	}
    public void submitSearch(String word) {
    	// The bar returns to the focused layout and drops the keyboard, and any pending suggestion
    	// request is cancelled so late suggestions do not arrive after the search is submitted.
    	if (!NetworkUtils2.isBlank(word)) {
    		
    		showFocusedState();
    		hideKeyboard();
    		
    		cancelAssoRequest();
    		
    		if(searchListener!=null){
    			searchListener.onSearchSubmit(word);
    		}else {
				ZLActivityManager.search(getContext(), word);
			}
        }
    }
    
    /**
     * Clearing focus also fires the focus listener, which in search mode switches to the focused
     * layout. The view's context must be an Activity, or the cast throws.
     */
    private void hideKeyboard(){
    	searchEt.clearFocus();
  	  	NetworkUtils2.hideKeyboard((Activity) getContext());
  	  	
    }
    
    public void setHint(String hint){
    	maskTv.setHint(hint);
    	searchEt.setHint(hint);
    }
	
	private USCRecognizerDialog recognizer;
	private boolean recognizerReady;
	
	public ZlNewSearchBarLayout(Context context) {
		super(context);
		initLayout(null);
	}

	public ZlNewSearchBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(attrs);
	}

	public ZlNewSearchBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLayout(attrs);
	}

	
	private void initLayout(AttributeSet attrs) {
		inflate(getContext(), R.layout.zl_search_first_bar, this);
		
		initViews();
		// Before search mode the whole bar acts as a button that opens search with no query.
		// enterSearchMode replaces this listener with null.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ZLActivityManager.search(getContext(), null);
			}
		});
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		// In search mode the keyboard may be up for the field, so it is hidden when the bar leaves
		// the window.
		if(isSearchMode()){
			NetworkUtils2.hideKeyboard((Activity) getContext());
		}
	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	
    public void openFindUser() {
    	ZLActivityManager.findUser(getContext());
    }

    
    public void setEditText(String query) {
    	// currentQuery is set before the text, so the watcher sees an unchanged query and skips
    	// the lookups. Child 0 shows the text on the mask; child 1 puts it in the field with the
    	// cursor at the end.
    	currentQuery=query;
    	if(searchBarFlipper.getDisplayedChild()==0){
    			maskTv.setText(query);
    	}else if(searchBarFlipper.getDisplayedChild()==1){
    		searchEt.setText(query);
    		if(searchEt.getText().length()>0){
        		searchEt.setSelection(searchEt.getText().length());
        	}
    	}
    }

    public EditText getEditText(){
    	return searchEt;
    }

    public void setOnSearchListener(SearchListener onSearchListener) {
    	this.searchListener = onSearchListener;
    }
    
    private String currentQuery;

    /**
     * When false, typing still loads suggestion words but skips the contact and app search.
     */
    public boolean assoEnabled = true;
    
    private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			if(s!=null && s.length()>0){
				String input = s.toString();
				// Example: after setEditText("tea"), a watcher call with "tea" does nothing, while
				// typing "team" triggers both lookups.
				if(!input.equals(currentQuery)){
					currentQuery = input;
					showTypingState();
					if(assoEnabled){
						searchAssoResults(input);
					}
					loadAssoWords(input);
				}
			}else{
				// Resetting to null means that retyping an earlier query searches again.
				currentQuery = null;
				showEmptyState();
				
				cancelAssoRequest();
				
				if(searchListener!=null){
	    			searchListener.onTextCleared();
	    		}
			}
		}
	};

	private AppFilter appSearcher;
	private ContactsCallback contactsCallback = new ContactsCallback(){
		@Override
		public void onContactsLoaded(ArrayList<Contact> contacts) {
			if(searchListener!=null){
    			searchListener.onContactsLoaded(contacts);
    		}
		}
	};
	
	private FilterListener appsCallback = new FilterListener(){
		@Override
		public void onFilterResult(ArrayList<App> nativeApps) {
			if(searchListener!=null){
    			searchListener.onAppsLoaded(nativeApps);
    		}			
		}
	};

    
	public void enterSearchMode(){
		searchBarFlipper.setDisplayedChild(1);
		
		setOnClickListener(null);
		
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(searchEt.getText()!=null && searchEt.getText().length()>0){
					searchEt.setText("");
				}
			}
		});

		searchEt.addTextChangedListener(textWatcher);

		searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Losing focus restores the default hint and the focused layout. Gaining focus
				// shows the typing layout if there is text; otherwise it clears the hint and shows
				// the empty layout. The listener hears every change, even outside search mode.
				if(isSearchMode()){
					if (!hasFocus) {
						searchEt.setHint(getResources().getString(R.string.zl_search_hint));
						showFocusedState();
					} else if (!TextUtils.isEmpty(searchEt.getText())) {
						showTypingState();
					} else {
						searchEt.setHint("");
						showEmptyState();
					}
				}
				
				if (searchListener!=null) {
					searchListener.onFocusChanged(hasFocus);
				}
			}
		});
		searchEt.setFocusable(true);
	}
	
	public boolean isSearchMode(){
		return searchBarFlipper.getDisplayedChild()==1;
	}
	
	public void requestSearchFocus() {
		searchEt.requestFocus();
		NetworkUtils2.showKeyboard(getContext(), searchEt);
	}

	
	/**
	 * Focused shows clear and search, shows the action row unless hidden, and hides cancel. Typing
	 * hides the action row, and Empty hides clear and search but shows cancel.
	 */
	private void showFocusedState(){
		clearButton.setVisibility(View.VISIBLE);
		if(!actionHidden){
			searchButton.setVisibility(View.VISIBLE);
			actionLayout.setVisibility(View.VISIBLE);
			scanLayout.setVisibility(View.GONE);
		}
		cancelBtn.setVisibility(View.GONE);
	}
	
	private void showTypingState(){
		clearButton.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.VISIBLE);
		actionLayout.setVisibility(View.GONE);
		cancelBtn.setVisibility(View.GONE);
	}

	public void showEmptyState(){
		clearButton.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);
		if(!actionHidden){
			actionLayout.setVisibility(View.VISIBLE);
			scanLayout.setVisibility(View.GONE);
		}
		cancelBtn.setVisibility(View.VISIBLE);
	}
	
	public void hideActionLayout(){
		actionHidden = true;
		actionLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Every suggestion-word request uses this tag, so one cancel call drops whichever is pending.
	 */
	private Object requestTag = "assoword";
	public void cancelAssoRequest(){
		// Exceptions are swallowed. onAssoCleared fires whenever cancelRequests returns, even if
		// nothing was pending.
		try{
			ApiUtils.cancelRequests(requestTag );
			if(searchListener!=null){
    			searchListener.onAssoCleared();
    		}
        } catch (Exception ex){
        	// DO NOTHING
        }
	}
	
    public void disableAssoSearch(){
    	assoEnabled = false;
    }
	
	public void searchAssoResults(String input) {
		// Without a listener the results have nowhere to go, so nothing is searched. The app
		// filter is created on first use and then reused.
		if (searchListener != null) {
			ContactSearch.getInstance().searchContacts(input, contactsCallback);
			
			if(appSearcher == null){
				appSearcher = new AppFilter(getContext());
			}
			appSearcher.search(input, appsCallback);
		}
	}
	
	public void loadAssoWords(final String input) {
        // Cancelling first means only the latest input's response reaches the listener.
        ApiUtils.cancelRequests(requestTag );
        ApiUtils.getArrayRequest(SearchUrls.getSogouSuggestUrl(input), new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                parseAssoResponse((JSONArray)response);
            }

            public void parseAssoResponse(JSONArray response) {
				try {
					ArrayList<String> words = new ArrayList<String>();
					// Element 0 is added as a string. From the array at element 1, entries are
					// added until index 6, so at most seven: with 10 entries, j runs 0 to 6 and
					// breaks after the seventh. Other elements are ignored.
					for (int i = 0; i < response.length(); i++) {
						if (i == 1) {
							int t = response.getJSONArray(1).length();
							for (int j = 0; j < t; j++) {
								words.add(response.getJSONArray(1).get(j).toString());
								if (j > 5) {
									break;
								}
							}
						} else if (i == 0) {
							words.add(response.getString(i));
						}
					}
					// If parsing throws, the JSONException is printed and the listener is not
					// called.
					if(searchListener!=null){
		    			searchListener.onAssoWordsLoaded(words);
		    		}
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
    			// On a network error the listener gets null rather than an empty list.
    			if (searchListener != null) {
    				Log.e("mSearchVf", "callAssoWordApi volleyError");
    				searchListener.onAssoWordsLoaded(null);
    			}
                Log.e("mSearchVf", "callAssoWordApi volleyError" + volleyError);
            }
        }, requestTag);
	}
	/**
	 * Callbacks for the bar's state changes. Every call site checks for null, so a listener is
	 * optional.
	 */
	public interface SearchListener {
		void onAssoCleared();
		void onSearchSubmit(String word);
		void onAssoWordsLoaded(ArrayList<String> words);
		void onFocusChanged(boolean hasFocus);
		void onTextCleared();
		void onContactsLoaded(ArrayList<Contact> contacts);
		void onCancel();
		void onAppsLoaded(ArrayList<App> apps);
		
	}
}
