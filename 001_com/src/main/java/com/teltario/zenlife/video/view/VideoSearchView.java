/*
 * Search bar widget with a text field, a clear button and one action button whose label and
 * meaning switch between search and clear. The caller sets the base state with setTheState, and
 * onTextChanged then moves the working mode between the two as the text becomes empty or
 * non-empty. Action-button presses and the Enter key hide the soft keyboard and report the current
 * text to a SearchListener. Focus changes on the field show or hide the keyboard.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.util.VideoLog;

public class VideoSearchView extends RelativeLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
    public static final int TYPE_SEARCH = 0;
    public static final int TYPE_CLEAR = 1;

    private Context context;
    private TextView actionButton;
    private EditText searchInput;
    private LinearLayout clearButton;
    private SearchListener listener;
    /**
     * state is the base set by the caller; mode is what the action button does right now, and it
     * is the value reported to the listener.
     */
    private int state = TYPE_SEARCH;
    private int mode = TYPE_SEARCH;
    private boolean isFocusing = false;

    public VideoSearchView(Context context) {
        this(context, null);
    }

    public VideoSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        inflate(this.context, R.layout.video_view_search, this);
        actionButton = (TextView)this.findViewById(R.id.VideoSeaDel);
        actionButton.setOnClickListener(this);
        searchInput = (EditText)this.findViewById(R.id.VideoSeaInputEdit);
        searchInput.addTextChangedListener(this);
        searchInput.setOnKeyListener(keyListener);
        searchInput.setOnFocusChangeListener(this);
        clearButton = (LinearLayout)this.findViewById(R.id.VideoSeaInputClear);
        clearButton.setOnClickListener(this);
    }

    /**
     * text must be non-null, since its length places the cursor at the end; setting text also runs
     * onTextChanged, which updates the button label and the clear button.
     */
    public void setText(String text) {
        VideoLog.logInfo("VideoSearchView setText>>" + text);
        searchInput.setText(text);
        searchInput.setSelection(text.length());
    }

    /**
     * Sets both the base state and the current mode, so the label holds until the next text change
     * recomputes mode.
     */
    public void setTheState(int state) {
        this.state = state;
        this.mode = state;
        if (this.state == TYPE_SEARCH) {
            actionButton.setText(getResources().getString(R.string.VideoSearch));
        } else {
            actionButton.setText(getResources().getString(R.string.VideoClear));
        }
    }

    public void showAndFocus() {
        VideoLog.logInfo("showNow>>>>>>>>>>>");
        searchInput.requestFocus();
    }

    /**
     * In clear mode the field is emptied before the listener runs, so the listener gets TYPE_CLEAR
     * with an empty key; in search mode it gets TYPE_SEARCH with the typed text.
     */
    private void onActionPressed() {
        hideKeyboard();
        if (mode == TYPE_CLEAR) searchInput.setText("");
        if (listener != null) listener.onBtnPress(mode, getSearchKey());
    }

    private void clearInput() {
        searchInput.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.equals(actionButton)) {
            onActionPressed();
        } else if (v.equals(clearButton)) {
            clearInput();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        VideoLog.logInfo("beforeTextChanged>>>>>>");
    }

    /**
     * Non-empty text always means search mode with the clear button shown. Empty text hides the
     * clear button and switches to clear mode only when the base state is TYPE_CLEAR; with base
     * TYPE_SEARCH the mode stays as it was. Example: with base TYPE_CLEAR, typing "a" sets SEARCH,
     * and deleting it sets CLEAR again with the clear label.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("DEVLLX","onTextChanged>>" + s);
        if (s != null && s.length() > 0) {
            actionButton.setText(getResources().getString(R.string.VideoSearch));
            clearButton.setVisibility(VISIBLE);
            mode = TYPE_SEARCH;
        } else {
            clearButton.setVisibility(GONE);
            if (state == TYPE_CLEAR) {
                mode = TYPE_CLEAR;
                actionButton.setText(getResources().getString(R.string.VideoClear));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        VideoLog.logInfo("afterTextChanged>>>>>>");
    }

    private String getInputTest() {
        if (searchInput.getText() == null || searchInput.getText().length() == 0) {
            return null;
        } else {
            return searchInput.getText().toString();
        }
    }

    private OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of Enter triggers a search. Returning true consumes it so the
            // field does not handle Enter itself, while key-up falls through with false.
            if ((keyCode == KeyEvent.KEYCODE_ENTER)&&(event.getAction() == KeyEvent.ACTION_DOWN)) {
                hideKeyboard();
                String key = getSearchKey();
                VideoLog.logInfo("mVideoSearchView.getSearchKey()>>" + key);
                if (listener != null) listener.onEnterKey(key);
                return true;
            }
            return false;
        }
    };

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the search field is handled: gaining focus shows the keyboard and losing it hides
        // the keyboard.
        if (!v.equals(searchInput)) return;
        if (hasFocus) {
            Log.d("DEVLLL","onFocusChange>>hasFocus");
            showKeyboard();
        } else {
            Log.d("DEVLLL","onFocusChange>>clearFocus");
            hideKeyboard();
        }
    }

    public interface SearchListener {
        public void onEnterKey(String searchKey);
        public void onBtnPress(int mode, String searchKey);
    }

    public void setVideoSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * A blank field gives an empty string rather than null.
     */
    public String getSearchKey() {
        Editable text = searchInput.getText();
        if (text == null) return null;
        return text.toString();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown or hidden only when the input method manager reports it is active.
        if (imm.isActive()) {
            imm.showSoftInput(searchInput, 0);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

}
