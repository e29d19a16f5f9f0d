/*
 * Runs the search screen: a text box whose keyword, once submitted by Enter, the search button or
 * a history row, is passed to three result pages (song name, singer, album) through
 * searchListener, searchListener2 and searchListener3. Each submitted keyword is stored in the
 * SQLite table records unless a row with the same name already exists. A ViewFlipper shows child 0
 * once a keyword is dispatched and child 1 while typing, where queryData lists up to five recent
 * names matching the current text. init binds views, builds the pager and tab underline and opens
 * DatabaseHelper, while setListener wires focus, key, text and item listeners and ends by focusing
 * the box. onStop hides the keyboard and empties the box, which refreshes the history.
 */
package com.gg.migumusic.fragment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.FragmentAdapter;
import com.gg.migumusic.adapter.SearchHistoryAdapter;
import com.gg.migumusic.callback.ListKeyCallback;
import com.gg.migumusic.database.DatabaseHelper;
import com.gg.migumusic.util.LogUtil;
import com.gg.migumusic.views.MyListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Also implements ListKeyCallback, whose listKey does nothing here.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener,ListKeyCallback{

    /**
     * Index of the last selected pager page, written by onPageSelected.
     */
    private int currentIndex;
    private TextView mSong;
    private ImageView mTabLineIv;//滚动条图片
    private TextView mSinger;
    private LinearLayout tvSong,tvSinger,tvAlbum;
    private TextView mAlbum;
    /**
     * Display width in pixels set by initTabLineWidth; the tab underline is a third of it and
     * slides by a third of the page scroll.
     */
    private int screenWidth;
    private ViewPager mPageVp;
    private EditText mtext;
    private MainActivity activity;
    private View view;
    private ImageView mback;
    private InputMethodManager imm;
    private RelativeLayout msearch;
    private RelativeLayout title_layout;
    private TextView tv_tip, tv_clear;
    private ViewFlipper mViewFlipper;
    private LinearLayout search_switch, search_result;
    private MyListView mlistView; //自定义的listview
    private RelativeLayout deleteText;

    /**
     * Opens the database holding the records table; created in init and needed by every queryData,
     * hasData, insertData and deleteData call.
     */
    private DatabaseHelper helper;
    private com.gg.migumusic.adapter.FragmentAdapter mFragmentAdapter;

    /**
     * Handle from the latest insertData or deleteData write, closed after that write.
     */
    private SQLiteDatabase db;
    /**
     * Replaced with a new SearchHistoryAdapter on every queryData call.
     */
    private BaseAdapter madapter;

    /**
     * History names shown in mlistView, newest first and at most five, rebuilt in place by
     * queryData.
     */
    List<String> list = new ArrayList<String>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);
        view.setClickable(true);//避免底层事件穿透
        // The host must be MainActivity; any other host makes this cast throw ClassCastException.
        activity = (MainActivity) getActivity();
        return view;
    }


    //添加监听事件
    @Override
    protected void setListener() {
        tv_clear.setOnClickListener(this);

        msearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search_result panel is visible only while msearch holds focus; INVISIBLE
                // keeps its space in the layout.
                search_result.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);

            }
        });

        mtext.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press submits once rather
                // than on both down and up.
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && KeyEvent.ACTION_DOWN == event.getAction()) {
                    InputMethodManager inputManager = (InputMethodManager)

                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(
                            activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Stores the trimmed text when no row has that exact name, then reloads the
                    // history with an empty filter.
                    boolean data=hasData(mtext.getText().toString().trim());
                    if(!data){
                        insertData(mtext.getText().toString().trim());
                        queryData("");
                    }


                    // Non-empty text is dispatched untrimmed to all three pages; the second
                    // hasData check finds the row just stored above, so nothing is stored twice.
                    // Empty text only shows a toast.
                    if(!mtext.getText().toString().equals("")&&mtext.getText()!=null){
                        mViewFlipper.setDisplayedChild(0);
                        searchListener.searchKey(mtext.getText().toString());
                        searchListener2.searchKey(mtext.getText().toString());
                        searchListener3.searchKey(mtext.getText().toString());
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        boolean data1=hasData(mtext.getText().toString().trim());
                        if(!data1){
                            insertData(mtext.getText().toString().trim());
                            queryData("");
                        }
                    }else {
                        toast.makeText(activity,"输入字符不能为空",Toast.LENGTH_LONG).show();
                    }

                }
                // Returning false leaves the key unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });

        mtext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                // Any edit returns the flipper to child 1, so the filtered history replaces the
                // results while typing.
                mViewFlipper.setDisplayedChild(1);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text labels the list as search history, other text as search results; for
                // example typing "ab" then runs queryData("ab").
                if (s.toString().trim().length() == 0) {
                    tv_tip.setText("搜索历史");
                } else
                    tv_tip.setText("搜索结果");

                String temp_name=mtext.getText().toString();
                queryData(temp_name);

            }
        });



        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                // The view parameter here is the clicked row, so its window token is used to hide
                // the keyboard.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                TextView textView=(TextView)view.findViewById(R.id.search_history_titile);
                RelativeLayout delete=(RelativeLayout)view.findViewById(R.id.search_history_delete);
                // The row's delete control gets its handler only once the row has been clicked; it
                // drops that position from list and refreshes the adapter.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        list.remove(position);
                        madapter.notifyDataSetChanged();
                    }
                });

                String name=textView.getText().toString();
                // Setting the text fires the TextWatcher, which flips to child 1 and re-queries,
                // so the flip to child 0 below has to come after it.
                mtext.setText(name);

                CharSequence text = mtext.getText();
                // Moves the cursor to the end of the name; the instanceof check avoids a failed
                // cast if the text is not Spannable.
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }

                mViewFlipper.setDisplayedChild(0);
                // A chosen history row is dispatched without being stored again.
                searchListener.searchKey(mtext.getText().toString());
                searchListener2.searchKey(mtext.getText().toString());
                searchListener3.searchKey(mtext.getText().toString());
            }
        });

        mtext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the history for the current text is shown and a keyboard toggle
                // is posted 400 ms later; toggleSoftInput toggles, so it opens the keyboard only
                // if it is hidden at that moment.
                if (hasFocus) {

                    mViewFlipper.setDisplayedChild(1);
                    String temp_name=mtext.getText().toString();
                    queryData(temp_name);
                    mtext.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                        }
                    }, 400);
                }
            }
        });
        // Runs after the focus listener is attached, so gaining focus here shows the history and
        // keyboard as the screen opens.
        mtext.requestFocus();
    }

    /**
     * Adds top padding of height pixels to the title bar; init calls this only when
     * isTranslucentStatus() holds.
     */
    private void setImmersion() {


        title_layout.setPadding(0, height, 0, 0);
    }

    //绑定控件
    private void findById() {

        // Must run before initTabLineWidth and setListener, which use these views; the pager is
        // looked up inside the flipper.
        msearch = (RelativeLayout) view.findViewById(R.id.search_fragment_search);
        title_layout= (RelativeLayout) view.findViewById(R.id.search_titile_main);
        mtext=(EditText)view.findViewById(R.id.search_text);
        mback=(ImageView)view.findViewById(R.id.search_back);
        deleteText=(RelativeLayout) view.findViewById(R.id.online_delete_layout);
        mAlbum = (TextView) view.findViewById(R.id.id_search_album_tv);
        mSong = (TextView) view.findViewById(R.id.id_search_song);
        mSinger = (TextView) view.findViewById(R.id.id_search_singer);
        mTabLineIv = (ImageView) view.findViewById(R.id.id_tab_line_iv);
        tvSong = (LinearLayout) view.findViewById(R.id.id_tab_song_ll);
        tvSinger = (LinearLayout) view.findViewById(R.id.id_tab_singer_ll);
        tvAlbum = (LinearLayout) view.findViewById(R.id.id_tab_album_ll);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        mlistView = (MyListView) view.findViewById(R.id.listView);
        tv_clear = (TextView) view.findViewById(R.id.tv_clearAll);
        search_switch = (LinearLayout) view.findViewById(R.id.switch_tab_layout);
        search_result = (LinearLayout) view.findViewById(R.id.search_result);
        mViewFlipper = (ViewFlipper)view.findViewById(R.id.search_vf);
        // With all children measured, the flipper's size does not change when it switches
        // children; it starts on child 1.
        mViewFlipper.setMeasureAllChildren(true);
        mViewFlipper.setDisplayedChild(1);
        mPageVp=(ViewPager) mViewFlipper.findViewById(R.id.id_page_vp);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support Fragment's private mChildFragmentManager by reflection so that a
        // later attach builds a new child manager; a missing or inaccessible field becomes an
        // unchecked RuntimeException.
        try {
            //清除子FragmentManager的引用
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }


    @Override
    protected void init() {
        // Views are bound before the tab line is sized, which reads mTabLineIv.
        findById();
        initTabLineWidth();
        helper=new DatabaseHelper(activity);
        //给viewpager添加fragment
        mFragmentAdapter=new FragmentAdapter(getChildFragmentManager());

        // Page order 0 song, 1 singer, 2 album matches the indexes in onClick and onPageSelected.
        mFragmentAdapter.addFragment(new Search_Songname_Fragment());
        mFragmentAdapter.addFragment(new Search_Singer_Fragment());
        mFragmentAdapter.addFragment(new Search_Album_Fragment());

        mPageVp.setAdapter(mFragmentAdapter);
        // A limit of 2 keeps both other pages alive beside the current one, so all three exist at
        // once.
        mPageVp.setOffscreenPageLimit(2);
        mPageVp.setCurrentItem(0);
        // Page 0 starts highlighted; onPageSelected handles later highlights.
        mSong.setTextColor(0xffec353b);

        deleteText.setOnClickListener(this);
        msearch.setOnClickListener(this);
        mback.setOnClickListener(this);
        tvSong.setOnClickListener(this);
        tvSinger.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (isTranslucentStatus()) {
            setImmersion();
        }
        mPageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineIv
                        .getLayoutParams();
                // The underline moves one tab width per page and follows the drag proportionally;
                // with screenWidth 1080, position 1 and 540 offset pixels, leftMargin is 360 + 180
                // = 540.
                lp.leftMargin = screenWidth / 3 * position + positionOffsetPixels / 3;
                mTabLineIv.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                mPageVp.setCurrentItem(position);
                // Sets all three labels to opaque black before the selected one is turned red.
                resetTextView();
                switch (position) {
                    case 0:
                        mSong.setTextColor(0xffec353b);// 红色
                        break;
                    case 1:
                        mSinger.setTextColor(0xffec353b);
                        break;
                    case 2:
                        mAlbum.setTextColor(0xffec353b);
                        break;
                    default:
                        break;
                }
                currentIndex = position;

            }
        });
    }

    /**
     * Sizes the underline to a third of the display width, for example 1080 px gives 360 px;
     * integer division drops any remainder.
     */
    private void initTabLineWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineIv
                .getLayoutParams();
        lp.width = screenWidth / 3;
        mTabLineIv.setLayoutParams(lp);
    }

    private void resetTextView() {
        mSong.setTextColor(0xff000000);
        mSinger.setTextColor(0xff000000);
        mAlbum.setTextColor(0xff000000);
    }


    @Override
    public void onClick(View v) {
        // Tab clicks only move the pager; onPageSelected updates the colors and onPageScrolled
        // moves the underline.
        switch (v.getId()) {
            case R.id.id_tab_song_ll:
                mPageVp.setCurrentItem(0);
                break;
            case R.id.id_tab_singer_ll:
                mPageVp.setCurrentItem(1);
                break;
            case R.id.id_tab_album_ll:
                mPageVp.setCurrentItem(2);
                break;
            case R.id.search_back:
                // The keyboard is hidden before back handling is handed to the activity.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                activity.onBackPressed();
                break;
            case R.id.online_delete_layout:
                // Clearing the text fires the TextWatcher, which shows the full history.
                mtext.setText("");
                break;
            case R.id.search_fragment_search:
                // Same submit path as the Enter key: dispatch to the three pages, hide the
                // keyboard and store a new keyword.
                if(!mtext.getText().toString().equals("")&&mtext.getText()!=null){
                    mViewFlipper.setDisplayedChild(0);
                    searchListener.searchKey(mtext.getText().toString());
                    searchListener2.searchKey(mtext.getText().toString());
                    searchListener3.searchKey(mtext.getText().toString());
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    boolean data=hasData(mtext.getText().toString().trim());
                    if(!data){
                        insertData(mtext.getText().toString().trim());
                        queryData("");
                    }
                }else{
                    toast.makeText(activity,"输入字符不能为空",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.tv_clearAll:
                // Deletes every row from records, then reloads so the list shows empty.
                deleteData();
                queryData("");
                break;
        }
    }

    /**
     * Empty names are not stored; callers pass trimmed text, so a blank entry is never recorded.
     */
    private void insertData(String temp_name){
        db=helper.getWritableDatabase();

        if(!temp_name.equals("")){
            db.execSQL("insert into records(name) values(?)", new Object[] { temp_name });
            db.close();
        }

    }

    //模糊查询数据
    private void queryData(String temp_name){
        // Matches names containing temp_name anywhere, newest id first, keeping at most five; with
        // rows 1 "love", 2 "loving", 3 "rock" and filter "lov", the list becomes "loving", "love".
        // An empty filter matches every row.
        Cursor cursor=helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc "
                , new String[] { "%"+temp_name+"%" });
        list.clear();
        int count=cursor.getCount();
        if(count>0){
            for(int i=0;i<count;i++){
                cursor.moveToPosition(i);
                // Column 1 is name; column 0 is id aliased as _id.
                list.add(cursor.getString(1));
                if(list.size()==5){
                    break;
                }
            }
        }
        for(int i=0;i<list.size();i++){
            LogUtil.e("这是list里面的内容",list.get(i));
        }
        cursor.close();
        // A new adapter gets mPlayService, the shared list and a writable database, and is bound
        // to the list on every call.
        madapter=new SearchHistoryAdapter(mPlayService,list,helper.getWritableDatabase());
        mlistView.setAdapter(madapter);
        madapter.notifyDataSetChanged();

    }

    /**
     * True when at least one row has exactly this name; with "love" stored, hasData("love") is
     * true but hasData("lov") is false, unlike the partial match in queryData.
     */
    private boolean hasData(String tempName) {
        // 从Record这个表里找到name=tempName的id
        Cursor cursor = helper.getReadableDatabase()
                .rawQuery(
                        "select id as _id,name from records where name =?",
                        new String[] { tempName });
        //判断是否有下一个
        return cursor.moveToNext();
    }

    private void deleteData() {
        db=helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * ListKeyCallback hook; does nothing here.
     */
    @Override
    public void listKey(int position) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Emptying the box fires the TextWatcher, so the next visit starts on child 1 with the
        // full history.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        mtext.setText("");
    }
}
