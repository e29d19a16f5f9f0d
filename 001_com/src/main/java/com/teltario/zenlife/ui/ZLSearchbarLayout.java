/*
 * Provides a search bar that flips between a tappable mask (child 0) and an editable field (child
 * 1). It sends typed, submitted or spoken queries to an OnSearchListener, or to
 * ZLActivityManager.search when no listener is set. Text watching and focus handling are attached
 * only by enterSearchMode; until then a tap on the bar opens the search screen. In search mode,
 * each new non-empty text starts contact and app filtering plus a remote suggestion request tagged
 * with requestTag, while empty text cancels requests. Three visibility methods pick which of the
 * clear, search, action and cancel widgets show, and actionHidden keeps the action layout hidden
 * once showMicMode has run.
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
import android.widget.Button;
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
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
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

public class ZLSearchbarLayout extends FrameLayout{
	
	////////
	//ui
	//////
	View container;
	/**
	 * Child 0 holds the read-only mask text and child 1 the editable field; isInSearchMode and
	 * setEditText branch on which one is displayed.
	 */
	MyViewFlipper searchbarFlipper;
	
	ImageView searchIconView;
	ImageButton clearBtn,micBtn ,scanBtn;
	
	/**
	 * Set only by showMicMode; once true, showActionLayout and showCancelControls leave the action
	 * layout hidden.
	 */
	private boolean actionHidden;
	Button searchBtn ,cancelBtn;
	InstantAutoComplete searchEdit;
	TextView maskText;
	
	LinearLayout rightLayout,actionLayout;
	
	
	//////////////
	//last query
	//the string in searchbar
	///////////
	private String lastQuery;
	
	private OnSearchListener searchListener;
	private USCRecognizerDialog recognizerDialog;
	/**
	 * Collects partial recognition results across onResult calls; emptied on each mic tap before
	 * the dialog opens.
	 */
	private StringBuilder voiceResult = new StringBuilder();
	
	
	
	private void initViews(){
		container = findViewById(R.id.container);
		searchbarFlipper = (MyViewFlipper)findViewById(R.id.searchbarVf);
		searchIconView = (ImageView)findViewById(R.id.searchIconIv);
		clearBtn = (ImageButton)findViewById(R.id.searchEtClearBtn);
		searchBtn = (Button) findViewById(R.id.searchBtn);
		searchEdit = (InstantAutoComplete)findViewById(R.id.searchEt);
		maskText = (TextView)findViewById(R.id.maskTv);
		micBtn = (ImageButton)findViewById(R.id.micBtn);
		scanBtn = (ImageButton)findViewById(R.id.scanBtn);
		rightLayout = (LinearLayout)findViewById(R.id.rightLayout);
		actionLayout = (LinearLayout)findViewById(R.id.actionLayout);
		cancelBtn = (Button)findViewById(R.id.cancelBtn);
		
		
		// Any editor action goes to search, which itself ignores blank input.
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String word = v.getText().toString();
				search(word);
				return true;
			}
		});
		
		
		searchBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only non-empty text is submitted from the button.
				if(searchEdit.getText()!=null && searchEdit.getText().length()>0){
					search(searchEdit.getText().toString());
				}
			}
		});
		cancelBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideKeyboard();
				if(searchListener!=null)searchListener.onCancel();
			}
			
			
			
		});
		
		micBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(voiceResult.length()>0)voiceResult.delete(0, voiceResult.length());
				try {
					// Any exception here, including when recognizerDialog was never created below,
					// is caught, so the tap then does nothing.
					recognizerDialog.show();             
					MobclickAgent.onPageStart(AppState.PAGE_VOICE_RECO);               
				} catch (Exception e) {
					
				}
			
			}
		}); 
		
		
		try {
			// The constructor receives the stored key material from AppState; a failure here is
			// caught and leaves recognizerDialog null.
			recognizerDialog = new USCRecognizerDialog(getContext(), AppState.storedKeyMaterial);
			recognizerDialog.setListener(new USCRecognizerDialogListener() {

				@Override
				public void onResult(String result, boolean isLast) {
						voiceResult.append(result);		
				}

				@Override
				public void onEnd(USCError error) {
					MobclickAgent.onPageEnd(AppState.PAGE_VOICE_RECO);
					// On a recognition error only the page timing ends; with no error but no text,
					// focus is dropped instead of searching.
					if (error == null) {   
						if (voiceResult.length() > 0) {
							// Removes every full-width full stop, so a result of "天气。" is searched
							// as "天气".
							String str = voiceResult.toString().replace("。", "");
							search(str);
						} else {
							clearFocus();
						}					
					}			
				}
			});

		} catch (Exception e) {
			

		}
		
		
	}
	
	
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
				// Only a changed, non-empty value refetches, so setting the same text again does
				// nothing.
				if(input.equals(lastQuery)==false){
					lastQuery = input;
					
					showSearchControls();
				
					// Local contact and app matching stops after disableSuggest, but remote
					// suggestions are still requested.
					if(suggestEnabled)fetchContactsAndApps(input);
					fetchSuggestions(input);
				}
			}else{
				// Clearing lastQuery lets retyping the previous text fetch again.
				lastQuery = null;
				showCancelControls();
				//stop search reques from server
				cancelRequests();
				if(searchListener!=null)searchListener.onEmptyInput();
			}
			
		}
	};
	
	
	///////
	//contact 
	////
	private ContactSearch.ContactsCallback contactCallback = new ContactSearch.ContactsCallback(){
		@Override
		public void onContactsLoaded(ArrayList<Contact> contacts) {
			if(searchListener!=null)searchListener.onContactsLoaded(contacts);
		}
		
	};
	
	private AppFilter appSearcher;
	private AppFilter.FilterListener appCallback = new AppFilter.FilterListener(){

		@Override
		public void onFilterResult(ArrayList<App> nativeApps) {
			if(searchListener!=null)searchListener.onAppsLoaded(nativeApps);
		}
		
	};
	
	
	
	
	public void clearBackground(){
		container.setBackground(null);
	}
	
	
	/////////////
	//search
	////////
	
	public void search(String word){
		// Blank words are ignored; otherwise the bar switches to the action layout, hides the
		// keyboard and cancels pending suggestion requests before dispatching the search.
		if(!NetworkUtils2.isBlank(word)){
			showActionLayout();;
			hideKeyboard();
			cancelRequests();
			if(searchListener!=null){
				searchListener.onSearch(word);
			}else{
				ZLActivityManager.search(getContext(),word);
			}
			
			
		}
	}
	
	
	///////////////
	// keyboard
	///////
	private void hideKeyboard(){
		searchEdit.clearFocus();
		// Casts the context to Activity, so this view needs an Activity context.
		NetworkUtils2.hideKeyboard((Activity)getContext());
	}
	
	
	public void setHint(String hint){
		maskText.setHint(hint);
		searchEdit.setHint(hint);
	}
	
	
	
	public ZLSearchbarLayout(Context context) {
		super(context);
		initLayout(null);
	}
	
	
	public ZLSearchbarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(attrs);
	}
	
	
	
	public ZLSearchbarLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initLayout(attrs);
	}
	
	
	private void initLayout(AttributeSet attrs){
		inflate(getContext(), R.layout.zl_searchbar, this);
		initViews();
		// Until enterSearchMode removes it, a tap anywhere on the bar opens the search screen with
		// no query.
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ZLActivityManager.search(getContext(),null);
			}
		});
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Hides the keyboard only in search mode, where the field may have held focus.
		if(isInSearchMode())NetworkUtils2.hideKeyboard((Activity)getContext());
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	public void openUser(){
		ZLActivityManager.findUser(getContext());
	}
	
	
	public void setEditText(String query){
		this.lastQuery = query;
		// In mask mode only the mask text changes; in edit mode the field is set and the cursor
		// moved to the end, e.g. "abc" puts the selection at 3.
		if(searchbarFlipper.getDisplayedChild()==0){
			maskText.setText(query);
		}else if(searchbarFlipper.getDisplayedChild()==1){
			searchEdit.setText(query);
			if(searchEdit.getText().length()>0)searchEdit.setSelection(searchEdit.getText().length());
		}
	}
	
	
	public EditText getEditText(){
		return searchEdit;
	}
	
	public void setOnSearchListener(OnSearchListener onSearchListener) {
		this.searchListener = onSearchListener;
	}
	
	
	
	
	public void enterSearchMode(){
		searchbarFlipper.setDisplayedChild(1);
		// Drops the tap-to-open-search handler, since the field now takes input directly.
		setOnClickListener(null);
		clearBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(searchEdit.getText()!=null && searchEdit.getText().length()>0){
					// Setting empty text runs the watcher's empty branch, which cancels requests
					// and calls onEmptyInput.
					searchEdit.setText("");
				}
			}
		});
		////////////
		//search et
		/////////
		searchEdit.addTextChangedListener(textWatcher);
		searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Control visibility changes only in search mode, but the listener hears of every
				// focus change.
				if(isInSearchMode()){
					if(!hasFocus){
						showActionLayout();
					}else{
						if(!TextUtils.isEmpty(searchEdit.getText())){
							showSearchControls();
						}else{
							showCancelControls();
						}
					}
				}
				if(searchListener!=null)searchListener.onFocusChanged(hasFocus);
			}
		});
		
	
		searchEdit.setFocusable(true);
		
	}
	
	
	public boolean isInSearchMode(){
		return searchbarFlipper.getDisplayedChild()==1;
	}
	
	public void focusSearchInput(){
		searchEdit.requestFocus();
		NetworkUtils2.showKeyboard(getContext(),searchEdit);
	}
	
	
	
	//収索框換模式
	public void showMicMode(){
		actionHidden = true;
		actionLayout.setVisibility(GONE);
		searchIconView.setImageResource(R.drawable.zl_btn_man_selector);
	}
	
	
	public void setSearchIcon(int iconResId){
		searchIconView.setImageResource(iconResId);
	}
	
	
	/**
	 * State after a search or focus loss: clear, search and cancel buttons hidden, action layout
	 * shown unless actionHidden.
	 */
	private void showActionLayout(){
		clearBtn.setVisibility(GONE);
		if(!actionHidden){
			searchBtn.setVisibility(GONE);
			actionLayout.setVisibility(VISIBLE);
		}
		cancelBtn.setVisibility(GONE);
		
	}
	

	/**
	 * Typing state: clear and search buttons shown, action layout and cancel hidden.
	 */
	private void showSearchControls(){
		
		clearBtn.setVisibility(VISIBLE);
		searchBtn.setVisibility(VISIBLE);
		actionLayout.setVisibility(GONE);
		cancelBtn.setVisibility(GONE);	
		
	}
	
	/**
	 * Empty-input state: cancel shown, plus the action layout unless actionHidden.
	 */
	public void showCancelControls(){
		
		clearBtn.setVisibility(GONE);
		searchBtn.setVisibility(GONE);
		if(!actionHidden){
			actionLayout.setVisibility(VISIBLE);
		}
		cancelBtn.setVisibility(VISIBLE);	
	}
	
	
	
	
	////////////
	//request management
	/////////////
	public void cancelRequests(){
		// If the cancel call throws, onRequestCancelled is not called.
		try{
			ApiUtils.cancelRequests(requestTag);
			if(searchListener!=null)searchListener.onRequestCancelled();
		}catch(Exception e){
			
		}
	}
	

	
	
	/**
	 * Every suggestion request shares this tag, so one cancel call drops all pending ones.
	 */
	private Object requestTag = "assoword";
	public boolean suggestEnabled = true;

	public void disableSuggest() {
		suggestEnabled = false;		
	}
	
	
	/**
	 * Nothing is searched without a listener, since results would have nowhere to go; the
	 * AppFilter is built on first use and reused.
	 */
	private void fetchContactsAndApps(String input){
		if(searchListener!=null){
			ContactSearch.getInstance().searchContacts(input,contactCallback);
			if(appSearcher==null)appSearcher = new AppFilter(getContext());
			appSearcher.search(input,appCallback);
		}
	}
	
	
	private void fetchSuggestions(String input){
		// Cancels the previous suggestion request first, so a slower earlier response does not
		// reach the listener after the newer input.
		ApiUtils.cancelRequests(requestTag);
		ApiUtils.getArrayRequest(SearchUrls.getSogouSuggestUrl(input), new Response.Listener<JSONArray>(){

			@Override
			public void onResponse(JSONArray response) {
				parseSuggestions(response);	
			}
			
			
			
			// Expects element 0 to echo the query and element 1 to be a suggestion array; the list
			// keeps the echo plus at most four suggestions, e.g.
			// ["ab",["abc","abd","abe","abf","abg"]] gives ab, abc, abd, abe, abf. Later elements
			// are ignored, and a JSON type mismatch drops the whole list.
			void parseSuggestions(JSONArray response){
				try{
					ArrayList<String> words = new ArrayList<String>();
					for(int i=0;i<response.length();i++){
						if(i==0){
							words.add(response.getString(i));
						}else if(i==1){
							for(int j=0;j<4 && j<response.getJSONArray(1).length();j++){
								words.add(response.getJSONArray(1).get(j).toString());
							}
						}
					}
					if(searchListener!=null)searchListener.onSuggestions(words);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}}, new Response.ErrorListener(){

					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Errors are only logged; the listener gets no callback.
						Log.e("search","volleyError "+volleyError);
						
					}}, requestTag);
	}

	public TextView getMaskTv() {
		return maskText;
	}
	
	/////////
	//search listener
	//////
	public static interface OnSearchListener{
		public void onSearch(String word);
		public void onRequestCancelled();
		public void onSuggestions(ArrayList<String> words);
		public void onFocusChanged(boolean hasFocus);
		public void onEmptyInput();
		public void onContactsLoaded(ArrayList<Contact> contacts);
		public void onAppsLoaded(ArrayList<App> nativeApps);
		public void onCancel();
		
	}
}
