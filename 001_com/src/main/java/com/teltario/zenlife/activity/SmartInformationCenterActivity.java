/*
 * Shows SMS-derived information cards as a filterable, animated card list over a blurred
 * wallpaper, backed by the shared list AppState.smartInfoList. On creation the list is reused if
 * it already holds items; otherwise it is read from ZenLifeDatabase on a background thread and
 * handed back to the main thread through the handler. partitionMessages sorts the shared list
 * newest first and splits it into newCards and oldCards by deadline, and currentFilter picks which
 * of the three lists is copied into the adapter. Deleting a card removes it from the database and
 * the lists, plays a shrink animation, then collapses the row and re-partitions. Sender logos
 * missing from the image cache are fetched on resume and stored under the phone number.
 */
package com.teltario.zenlife.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.xy.sms.util.PublicInfoParseManager;
import cn.com.xy.sms.util.SdkCallBack;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.smartinformationcenter.MessageCardAdapter;
import com.teltario.zenlife.smartinformationcenter.RemoveListView;
import com.teltario.zenlife.smartinformationcenter.SmsMessageItem;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.BitmapUtils;
import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;

public class SmartInformationCenterActivity extends Activity implements RemoveListView.OnItemRemovedListener{
    /**
     * Filter codes; each value is also the index into typeIds, typeLayoutIds and typeTitleIds, and
     * the row index in the sorting popup.
     */
    private static final int FILTER_ALL = 0;
    private static final int FILTER_NEW = 1;
    private static final int FILTER_OLD = 2;
    private ListView cardList;
    private MessageCardAdapter cardAdapter;
    private Bitmap unusedBitmapH;
    private Bitmap unusedBitmapI;
    private TextView cardBackView;
    private LinearLayout cardSortingLayout;
    private int unusedIndex;
    private View unusedView;
    private ImageView imageBack;
    private TextView currentCardText;
    private PopupWindow sortingPopup;
    private TextView remindView;
    /**
     * Parallel arrays, one entry per filter: the label view, the clickable row and the title
     * string of each popup option.
     */
    private final int[] typeIds = new int[] {
            R.id.type0, R.id.type1, R.id.type2
    };

    private final int[] typeLayoutIds = new int[] {
            R.id.z_layout0, R.id.z_layout1, R.id.z_layout2
    };
    private final int[] typeTitleIds = new int[] {
            R.string.zl_allcard, R.string.zl_newcard, R.string.zl_oldcard
    };
    /**
     * Subsets of AppState.smartInfoList holding the same item objects, rebuilt from scratch by
     * partitionMessages and repartitionMessages.
     */
    private ArrayList<SmsMessageItem> newCards = new ArrayList<SmsMessageItem>();
    private ArrayList<SmsMessageItem> oldCards = new ArrayList<SmsMessageItem>();
    private ArrayList<SmsMessageItem> unusedCards = new ArrayList<SmsMessageItem>();
    /**
     * Decides which list the adapter mirrors, and so how an adapter position maps back to a list
     * during deletion.
     */
    private int currentFilter = FILTER_ALL;
    private LinearLayout loadingLayout;
    /**
     * Set while the database read is in progress so onResume keeps the loading indicator up
     * instead of touching the list.
     */
    private boolean loading;
    private FrameLayout frameBackground;
    private FrameLayout titleFrame;
    private FrameLayout bodyFrame;
    /**
     * Created during construction on the main thread, so runnables posted here run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private Bitmap blurredBitmap;
    private Drawable unusedDrawable;
    private ImageView wappImage;
    private int screenWidth;
    private int screenHeight;
    /**
     * Setup order matters: the adapter gets an empty list before any data is copied into it, and
     * every later refresh replaces that list's contents rather than the list itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.smart_information_center);
        // Enter animation only; the matching exit animation is applied after each finish() call
        // below.
        overridePendingTransition(R.anim.smartinformation_in, 0);
        // Translucent status bar needs API 19 or later; on older versions the window is left as
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        remindView = (TextView)findViewById(R.id.remind_id);
        cardBackView = (TextView)findViewById(R.id.card_back_id);
        imageBack = (ImageView)findViewById(R.id.image_back_id);
        loadingLayout = (LinearLayout)findViewById(R.id.loadingLayout);
        frameBackground = (FrameLayout)findViewById(R.id.frame_bk);
        bodyFrame = (FrameLayout)findViewById(R.id.bodyframe_id);
        titleFrame = (FrameLayout)findViewById(R.id.titlefl_id);
        currentCardText = (TextView)findViewById(R.id.the_current_card_id);
        currentCardText.setText(getString(R.string.zl_allcard));
        cardSortingLayout = (LinearLayout) findViewById(R.id.card_sorting_id);
        cardSortingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortingPopup();
                // The popup is rebuilt on every tap so its counts reflect the current newCards and
                // oldCards sizes; the offsets are in pixels from the top-right of the window.
                sortingPopup.showAtLocation(cardSortingLayout, Gravity.RIGHT | Gravity.TOP,
                        10, 165);
            }
        });
        remindView.setTextColor(0x99ffffff);

        wappImage = (ImageView) findViewById(R.id.wapp_id);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        // The screen size is passed so the wallpaper bitmap can be scaled to it; on null the image
        // view keeps its layout default.
        Bitmap bitmap = NetworkUtils2.getBlurredWallpaper(this, wappImage,screenWidth,screenHeight);
        if(bitmap != null){
            wappImage.setImageBitmap(bitmap);
        }
        
        cardList = (ListView) findViewById(R.id.cardList);
        cardAdapter = new MessageCardAdapter(this, cardList);
        cardAdapter.setList(new ArrayList<SmsMessageItem>());
        cardList.setAdapter(cardAdapter);
        // A non-empty shared list from earlier in the process is shown immediately; an empty one
        // triggers the database load, which shows the loading layout until done.
        if (AppState.smartInfoList!=null&&AppState.smartInfoList.size()>0) {
            partitionMessages();
            setListData(AppState.smartInfoList);
            updateEmptyState();
        } else {
            loadMessages();
        }
        // Registered after the adapter exists, because onEventMainThread uses it; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        cardBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0,R.anim.smartinformation_out);
            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While delete icons are shown, the back arrow only leaves that mode and
                // re-enables flipping; otherwise it closes the screen.
                if(cardAdapter.getShowIcon()){
                    cardAdapter.setShowIcon(false);
                    cardAdapter.setFlipEnabled(true);
                    cardAdapter.notifyDataSetChanged();
                }else{
                    finish();
                    overridePendingTransition(0,R.anim.smartinformation_out);
                }
            }
        });

        cardAdapter.setItemListener(new MessageCardAdapter.CardLongClickListener() {
            @Override
            public void onCardLongClick() {
                // Long press toggles the delete-icon mode; flipping is re-enabled either way,
                // undoing any disable made by scrolling.
                if (cardAdapter.getShowIcon()) {
                    cardAdapter.setShowIcon(false);
                    cardAdapter.notifyDataSetChanged();
                } else {
                    cardAdapter.setShowIcon(true);
                    cardAdapter.notifyDataSetChanged();
                }
                cardAdapter.setFlipEnabled(true);
            }
        });

        cardAdapter.setActionListener(new MessageCardAdapter.ItemActionListener(){
            @Override
            public void onItemAction(final View view, final View cardOppositeView,int position, final View cardView, final ImageView imageLogo, final TextView timeView) {
                // position indexes the list currently shown, so the item is looked up in the list
                // matching currentFilter. The row is removed from the database first, then from
                // the in-memory lists, and only then animated.
                if(currentFilter==FILTER_ALL){
                    SmsMessageItem messageModel = AppState.smartInfoList.get(position);
                    ZenLifeDatabase.deleteSmartInformationMessage(messageModel.getMsgid(),messageModel.getMsgTime()+"",new Gson().toJson(messageModel));
                    // In the all view the adapter mirrors the shared list, so the adapter item at
                    // position is the same object taken from it one line up.
                    AppState.smartInfoList.remove(cardAdapter.getItem(position));
                }else if(currentFilter==FILTER_NEW){
                    SmsMessageItem messageModel = newCards.get(position);
                    ZenLifeDatabase.deleteSmartInformationMessage(messageModel.getMsgid(),messageModel.getMsgTime()+"",new Gson().toJson(messageModel));
                    newCards.remove(cardAdapter.getItem(position));
                    // The card is also dropped from the shared list by id, so the next
                    // partitionMessages does not put it back into newCards.
                    removeMessageById(AppState.smartInfoList,messageModel.getMsgid());
                }else if(currentFilter==FILTER_OLD){
                    SmsMessageItem messageModel = oldCards.get(position);
                    ZenLifeDatabase.deleteSmartInformationMessage(messageModel.getMsgid(),messageModel.getMsgTime()+"",new Gson().toJson(messageModel));
                    oldCards.remove(cardAdapter.getItem(position));
                    removeMessageById(AppState.smartInfoList,messageModel.getMsgid());
                }
                // Animates whichever face of the card is showing. cardOppositeView is used when
                // the front view is not VISIBLE.
                final View animationView = view.getVisibility() == View.VISIBLE ? view : cardOppositeView;
                timeView.setVisibility(View.INVISIBLE);//让显示时间的消失
                // Shrinks the visible face from full size to zero on both axes over 200 ms and
                // keeps the final state so it does not spring back.
                ScaleAnimation mScaleAnimation = new ScaleAnimation(1.0f,0.0f,1.0f,0,-1, 0f, -1, 0f);
                mScaleAnimation.setDuration(200);
                mScaleAnimation.setFillAfter(true);

                // From and to deltas are equal, so this is a fixed shift of -20 px in x and -30 px
                // in y for the whole 200 ms, not a motion.
                TranslateAnimation mTranslateAnimation = new TranslateAnimation(-20,-20,-30,-30);
                mTranslateAnimation.setDuration(200);
                // true makes both children share the set's interpolator; fill-after is set on the
                // set as well so the shrunken, shifted state stays after the end.
                AnimationSet mAnimationSet = new AnimationSet(true);
                mAnimationSet.addAnimation(mScaleAnimation);
                mAnimationSet.setFillAfter(true);
                mAnimationSet.addAnimation(mTranslateAnimation);//两个Animation实现大小和位置缩放
                //是要回调函数的
                mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        Log.i("Animation","Start");
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Log.i("Animation", "End");
                        imageLogo.setVisibility(View.INVISIBLE);
                    }
                });
                // The logo is hidden only when this 200 ms animation ends, while the time label
                // was hidden before it started.
                animationView.startAnimation(mAnimationSet);

                // Runs after the row has collapsed and rebuilds the view for the active filter
                // from the updated shared list.
                final Animation.AnimationListener al = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        if(currentFilter==FILTER_ALL){
                            partitionMessages();
                            setListData(AppState.smartInfoList);
                            updateEmptyState();
                        }else if(currentFilter == FILTER_NEW){
                            partitionMessages();
                            if (newCards != null && newCards.size() > 0) {
                                cardAdapter.getList().clear();
                                cardAdapter.getList().addAll(newCards);
                                cardAdapter.notifyDataSetChanged();
                            } else if(AppState.smartInfoList!=null&&AppState.smartInfoList.size()>0){
                                bodyFrame.setVisibility(View.INVISIBLE);
                                cardAdapter.getList().clear();
                                cardAdapter.notifyDataSetChanged();
                            } else {
                                frameBackground.setVisibility(View.VISIBLE);
                                bodyFrame.setVisibility(View.INVISIBLE);
                                titleFrame.setVisibility(View.INVISIBLE);
                            }
                        }else if(currentFilter == FILTER_OLD){
                            partitionMessages();
                            if (oldCards != null && oldCards.size() > 0) {
                                cardAdapter.getList().clear();
                                cardAdapter.getList().addAll(oldCards);
                                cardAdapter.notifyDataSetChanged();
                            } else if(AppState.smartInfoList!=null&&AppState.smartInfoList.size()>0){
                                bodyFrame.setVisibility(View.INVISIBLE);
                                cardAdapter.getList().clear();
                                cardAdapter.notifyDataSetChanged();
                            } else {
                                frameBackground.setVisibility(View.VISIBLE);
                                bodyFrame.setVisibility(View.INVISIBLE);
                                titleFrame.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                };
                // The 500 ms delay outlasts the 200 ms shrink, so the row height collapses only
                // after the card face has vanished.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        collapseCard(animationView, al,cardView);
                    }
                }, 500);
            }
        });
        cardList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Any scroll callback turns card flipping off; a long press is what turns it back
                // on.
                cardAdapter.setFlipEnabled(false);
            }
        });
    }

    /**
     * Finds the first item whose msgid equals msgId and removes it by index from
     * AppState.smartInfoList, stopping after one match. Example: ids [a, b, c] with msgId b gives
     * j = 1, so index 1 is removed.
     */
    private void removeMessageById(ArrayList<SmsMessageItem> messageList,String msgId){
        int j = 0;
        for(SmsMessageItem messageModelist:messageList){
            if(messageModelist.getMsgid().equals(msgId)){
                // The loop breaks right after removing, so the for-each iterator is never advanced
                // past a changed list.
                AppState.smartInfoList.remove(j);
                break;
            }
            j++;
        }
    }

    /**
     * Shrinks cardView's layout height linearly from the measured height of view down to zero.
     * Example: originHeight 300 at interpolatedTime 0.25 gives 300 - 75 = 225.
     */
    private void collapseCard(final View view, Animation.AnimationListener al, final View cardView){
        // The height is read from view, the animated face, but applied to cardView, the whole row.
        final int originHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,Transformation t) {
                // At the last frame the row is set GONE instead of height zero, so it takes no
                // space even if the layout is measured again.
                if(interpolatedTime == 1){
                    cardView.setVisibility(View.GONE);
                }else{
                    ViewGroup.LayoutParams lp = cardView.getLayoutParams();
                    // Example: originHeight 300 at interpolatedTime 0.5 gives 300 - 150 = 150 px,
                    // and requestLayout makes the list apply it on that frame.
                    lp.height = originHeight
                            - (int)(originHeight * interpolatedTime);
                    cardView.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The listener is optional; with null the row still collapses but no list rebuild follows.
        if (al != null) {
            animation.setAnimationListener(al);
        }
        animation.setDuration(200);
        cardView.startAnimation(animation);
    }

    /**
     * Converts density-independent pixels to pixels, rounding to nearest. Example: 40 dp at
     * density 1.5 gives 60 + 0.5 = 60.5, cast to 60.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The database is read off the main thread; every list and view change happens in the posted
     * runnable on the UI thread.
     */
    private void loadMessages() {
        loading = true;
        loadingLayout.setVisibility(View.VISIBLE);
        ZLUtils.runAsyncSerial(new Runnable() {
            @Override
            public void run() {
                final ArrayList<SmsMessageItem> smartSms = ZenLifeDatabase.getAllSmartInformationMessages();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The shared list is refilled in place rather than replaced, so other
                        // holders of the same list object see the loaded items.
                        AppState.smartInfoList.clear();
                        AppState.smartInfoList.addAll(smartSms);
                        partitionMessages();
                        setListData(AppState.smartInfoList);
                        loading = false;
                        loadingLayout.setVisibility(View.GONE);
                        updateEmptyState();
                    }
                });
            }
        });
    }

    /**
     * EventBus delivers onEventMainThread on the UI thread. Only request code 55 is handled, and
     * the null check skips events arriving before the adapter is built.
     */
    public void onEventMainThread(Event<Object> ev) {
        if (ev.getRequestCode() == 55) {
            if (cardAdapter != null) {
                partitionMessages();
                refreshList();
            }
        }
    }
    /**
     * Sorts the shared list in place, newest msgTime first, then splits it. A deadline strictly
     * before now means old. A deadline equal to or after now, or none (0), means new. Both filtered lists keep
     * the sorted order and hold the same item objects as the shared list.
     */
    private void partitionMessages() {
        oldCards.clear();
        newCards.clear();
        // Sorts in place, so the shared list itself ends up newest first. Example: msgTime 5 as
        // lhs and 9 as rhs gives 1, placing 5 after 9.
        Collections.sort(AppState.smartInfoList, new Comparator<SmsMessageItem>() {
            @Override
            public int compare(SmsMessageItem lhs, SmsMessageItem rhs) {
                return lhs.getMsgTime() < rhs.getMsgTime() ? 1 : lhs.getMsgTime() == rhs
                        .getMsgTime()
                        ? 0 : -1;
            }
        });
        for(int i = 0; i<AppState.smartInfoList.size(); i++){
            // A deadline of 0 or less counts as no deadline and lands in newCards; otherwise it is
            // compared with the current time in milliseconds.
            if(AppState.smartInfoList.get(i).getDeadline()>0&&AppState.smartInfoList.get(i).getDeadline()<System.currentTimeMillis()){
                oldCards.add(AppState.smartInfoList.get(i));
            }else{
                newCards.add(AppState.smartInfoList.get(i));
            }
        }
    }
    /**
     * Does the same sort and split as partitionMessages but reports whether either list's size
     * changed. Example: new 3 and old 2 becoming new 2 and old 3 returns true; if items swap
     * between lists with both sizes kept, it returns false.
     */
    private boolean repartitionMessages() {
        int lastNewSize = newCards.size();
        int lastOldSize = oldCards.size();
        oldCards.clear();
        newCards.clear();
        Collections.sort(AppState.smartInfoList, new Comparator<SmsMessageItem>() {
            @Override
            public int compare(SmsMessageItem lhs, SmsMessageItem rhs) {
                return lhs.getMsgTime() < rhs.getMsgTime() ? 1 : lhs.getMsgTime() == rhs
                        .getMsgTime()
                        ? 0 : -1;
            }
        });
        for(int i = 0; i<AppState.smartInfoList.size(); i++){
            if(AppState.smartInfoList.get(i).getDeadline()>0&&AppState.smartInfoList.get(i).getDeadline()<System.currentTimeMillis()){
                oldCards.add(AppState.smartInfoList.get(i));
            }else{
                newCards.add(AppState.smartInfoList.get(i));
            }
        }
        return lastNewSize != newCards.size() || lastOldSize != oldCards.size();
    }
    /**
     * Decided only by the shared list, whatever filter is active: any card shows body and title,
     * none shows the empty background.
     */
    private void updateEmptyState() {
        if(AppState.smartInfoList!=null&&AppState.smartInfoList.size()>0){
            frameBackground.setVisibility(View.GONE);
            bodyFrame.setVisibility(View.VISIBLE);
            titleFrame.setVisibility(View.VISIBLE);
        }else{
            frameBackground.setVisibility(View.VISIBLE);
            bodyFrame.setVisibility(View.INVISIBLE);
            titleFrame.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Copies into the adapter's own list instead of handing it this one, so later changes to the
     * source do not alter the adapter until the next refresh; null is ignored.
     */
    private void setListData(ArrayList<SmsMessageItem> list) {
        if (list != null) {
            cardAdapter.getList().clear();
            cardAdapter.getList().addAll(list);
            cardAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Mirrors the list for currentFilter into the adapter; FILTER_ALL and any unknown value fall
     * through to the shared list.
     */
    private void refreshList() {
        ArrayList<SmsMessageItem> list = AppState.smartInfoList;
        switch (currentFilter) {
            case FILTER_NEW:
                list = newCards;
                break;
            case FILTER_OLD:
                list = oldCards;
                break;
        }
        cardAdapter.getList().clear();
        cardAdapter.getList().addAll(list);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Deadlines are compared against the clock, so cards can move from new to old while the screen
     * is away; the re-split on resume catches that.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!loading) {
            loadingLayout.setVisibility(View.GONE);
            updateEmptyState();
            // The adapter is refreshed only when a list size changed.
            if (repartitionMessages()) {
                refreshList();
            }
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        //Load sender logos that are not cached yet
        for(SmsMessageItem messageModel:AppState.smartInfoList){
            Log.i("getView", "" + messageModel.getPhonenum());
            // Logos are cached under the sender's phone number; a task is started only for numbers
            // whose rounded logo is not cached yet.
            if(ImageCacheManager.getInstance().getBitmap(messageModel.getPhonenum(),true) == null){
                LoadLogoTask asyncTask = new LoadLogoTask();
                // The thread pool executor lets several logo lookups run in parallel instead of
                // one after another.
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{messageModel.getPhonenum()});
            }
        }
        // Two events are posted on every resume: request code 56, and code 0 with the widget clear
        // string as payload.
        EventBus.getDefault().post(new Event<Object>(56));
        EventBus.getDefault().post(new Event<Object>(0,"com.teltario.zenlife.appwidget.clear.smartcard.msgInfo"));
        // Page tracking opened here is closed in onPause, so the two must stay paired.
        MobclickAgent.onPageStart(AppState.PAGE_SMART_INFO);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_SMART_INFO);
        MobclickAgent.onPause(this);
    }

    /**
     * Creates a new PopupWindow each time; the click listener in onCreate calls this before
     * showAtLocation, so sortingPopup is never null there.
     */
    private void showSortingPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.zl_card_sorting_item, null);
        for (int r = 0; r < typeIds.length; r++) {
            TextView typeTv = (TextView) popupView.findViewById(typeIds[r]);
            final LinearLayout typrLayout = (LinearLayout) popupView.findViewById(typeLayoutIds[r]);
            // Each label shows its filter's title plus a count taken from the list that filter
            // would display.
            if (r == 0) {
                typeTv.setText(getString(typeTitleIds[r])+"("+AppState.smartInfoList.size()+")");
            } else if (r == 1) {
                typeTv.setText(getString(typeTitleIds[r])+"("+newCards.size()+")");
            } else if(r==2){
                typeTv.setText(getString(typeTitleIds[r])+"("+oldCards.size()+")");
            }
            final int typeIndex = r;
            typrLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A filter is switched to only if its list has items; otherwise a toast is
                    // shown and currentFilter and the adapter stay unchanged.
                    if (typeIndex == 0) {
                        if (AppState.smartInfoList!=null&&AppState.smartInfoList.size()>0) {
                            bodyFrame.setVisibility(View.VISIBLE);
                            currentFilter = FILTER_ALL;
                            currentCardText.setText(getString(R.string.zl_allcard));
                            cardAdapter.getList().clear();
                            cardAdapter.getList().addAll(AppState.smartInfoList);
                            cardAdapter.notifyDataSetChanged();
                        } else {
                            NetworkUtils2.showToast(SmartInformationCenterActivity.this,
                                    getString(R.string.zl_nocard));
                        }
                    } else if (typeIndex == 1) {
                        if (newCards != null && newCards.size() > 0) {
                            bodyFrame.setVisibility(View.VISIBLE);
                            currentFilter = FILTER_NEW;
                            currentCardText.setText(getString(R.string.zl_newcard));
                            cardAdapter.getList().clear();
                            cardAdapter.getList().addAll(newCards);
                            cardAdapter.notifyDataSetChanged();
                        } else {
                            NetworkUtils2.showToast(SmartInformationCenterActivity.this,
                                    getString(R.string.zl_no_new_card));
                        }
                    } else if (typeIndex == 2) {
                        if (oldCards != null && oldCards.size() > 0) {
                            bodyFrame.setVisibility(View.VISIBLE);
                            currentFilter = FILTER_OLD;
                            currentCardText.setText(getString(R.string.zl_oldcard));
                            cardAdapter.getList().clear();
                            cardAdapter.getList().addAll(oldCards);
                            cardAdapter.notifyDataSetChanged();
                        } else {
                            NetworkUtils2.showToast(SmartInformationCenterActivity.this,
                                    getString(R.string.zl_no_expired_card));
                        }
                    }
                    // Dismissed whether or not the filter changed.
                    sortingPopup.dismiss();
                }
            });
        }
        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        sortingPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortingPopup.setTouchable(true);
        sortingPopup.setOutsideTouchable(true);
        // A non-null background is set so that, together with setOutsideTouchable, a touch outside
        // the popup dismisses it.
        sortingPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置好参数之后再show
        sortingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.d("CreditActivity", "dismiss");
            }
        });
    }

    @Override
    public void onItemRemoved(RemoveListView.SwipeDirection direction, int position) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unusedBitmapH != null) {
            unusedBitmapH.recycle();
        }
        if (unusedBitmapI != null) {
            unusedBitmapI.recycle();
        }

        // Matches the register call in onCreate, so events stop reaching this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back mirrors the back arrow: it leaves delete-icon mode if active, otherwise finishes with
     * the exit animation. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(cardAdapter.getShowIcon()){
                cardAdapter.setShowIcon(false);
                cardAdapter.setFlipEnabled(true);
                cardAdapter.notifyDataSetChanged();
            }else{
                finish();
                overridePendingTransition(0,R.anim.smartinformation_out);
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    /**
     * Starts an asynchronous logo lookup for one phone number; the result arrives through SDK
     * callbacks, not through the task's own return value.
     */
    public class LoadLogoTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // params is the String array passed to executeOnExecutor, and its first element is the
            // phone number.
            return loadLogo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            showLogo((String) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Issues a two-step lookup: first the logo name for the number, then the bitmap for that
         * name. Both steps report through callbacks, and this method returns without waiting for
         * them.
         */
        protected String loadLogo(final String... params) {
            Log.i("getView", "" + "22222222222222222222"+params[0]);
            PublicInfoParseManager.getNameAndLogoNameByNum(SmartInformationCenterActivity.this, params[0], 1, 2, null, null, new SdkCallBack() {
                @Override
                public void execute(Object... objects) {
                    // The first callback argument is a JSONObject; null means nothing was found,
                    // and no further lookup happens.
                    JSONObject result = (JSONObject) objects[0];
                    Log.i("getView", ">>>>>>>>>>>>>" + result);
                    if (result != null) {
                        try {
                            // The logo is requested at 40 dp square, converted to pixels for the
                            // current screen density.
                            PublicInfoParseManager.findBitmapLogoByLogoName(SmartInformationCenterActivity.this, result.getString("logoName"), dpToPx(SmartInformationCenterActivity.this, 40), dpToPx(SmartInformationCenterActivity.this, 40), null, new SdkCallBack() {
                                @Override
                                public void execute(Object... objects) {
                                    BitmapDrawable btresult = (BitmapDrawable) objects[0];
                                    if (btresult != null) {
                                        // The bitmap is rounded and cached under the phone number,
                                        // the same key onResume checks before starting a lookup.
                                        blurredBitmap = BitmapUtils.getRoundedBitmap(btresult.getBitmap(), 360.0f);
                                        ImageCacheManager.getInstance().putBitmap(params[0], blurredBitmap, true);
                                        // The SDK callback may run off the UI thread, so the
                                        // adapter refresh is posted to the main-thread handler.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                cardAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
            // Returned right away; the logo, if any, is delivered later through the callbacks
            // above.
            return null;
        }

        protected void showLogo(String result) {
            super.onPostExecute(result);
        }
    }
}
