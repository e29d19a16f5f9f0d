/*
 * Shows one titled video card: a header row, an optional large item and up to three rows of grid
 * items, built from the VideoCardData passed to setData. refreshCards rebuilds the grid from the
 * data's type and items, sizing each cell from the screen width measured at construction. Tapping
 * the bottom row bumps the data's start, shows a progress dialog and fetches a new item set on a
 * worker thread. Results come back as messages to a Handler, which closes the dialog and then
 * redraws the grid or shows a toast. Tapping the header hands the data to a FilterListener, only
 * for types below 10.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.data.JasonSubjectData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoDataParser;
import com.teltario.zenlife.video.util.VideoLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

/**
 * Card
 */
public class VideoCard extends RelativeLayout implements View.OnClickListener {

    private final String TAG = "ZED>> VideoCard";
    private final int WRAP_CONTENT_VALUE = ViewGroup.LayoutParams.WRAP_CONTENT;

    private Context context;
    private RelativeLayout topLayout;
    private TextView titleView;
    private ImageView morePicView;
    private TextView moreTitleView;
    private LinearLayout bottomLayout;
    private VideoCardItem largeItem;
    private LinearLayout[] lineLayouts;
    /**
     * Kept as the caller's object; setData must run before any click or refresh, since those paths
     * read it without a null check.
     */
    private VideoCardData cardData;
    /**
     * Pixel width of the default display, set once in initView; a later rotation or resize doesn't
     * update it.
     */
    private int screenWidth;
    private FilterListener clickListener;

    /**
     * Called when the header row is tapped on a card whose type is below 10.
     */
    public interface FilterListener {
        public void enterFilter(VideoCardData cardData);
    }

    public VideoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCard(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // refreshCards derives every cell width and image height from screenWidth, so it has to be
        // measured here first.
        initScreenWidth(this.context);

        LayoutInflater.from(context).inflate(R.layout.video_card_lay, this);

        topLayout = (RelativeLayout) findViewById(R.id.VideoCardTop);
        topLayout.setOnClickListener(this);

        bottomLayout = (LinearLayout) findViewById(R.id.VideoCardBottom);

        titleView = (TextView) findViewById(R.id.VideoCardTitle);
        morePicView = (ImageView) findViewById(R.id.VideoCardMoreP);
        moreTitleView = (TextView) findViewById(R.id.VideoCardMoreT);

        // The header and bottom rows both route to onClick, which tells them apart by identity.
        bottomLayout.setOnClickListener(this);

        largeItem = (VideoCardItem) findViewById(R.id.VideoCardLarge);
        // Three fixed grid rows; refreshCards never needs a fourth, because its loop stops once
        // the row index reaches 3.
        lineLayouts = new LinearLayout[3];
        lineLayouts[0] = (LinearLayout) findViewById(R.id.VideoCardLineX);
        lineLayouts[1] = (LinearLayout) findViewById(R.id.VideoCardLineY);
        lineLayouts[2] = (LinearLayout) findViewById(R.id.VideoCardLineZ);

    }

    private void initScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        screenWidth = width;
    }

    /**
     * Called by setData and again by the handler after a reload, so the rows are cleared on each
     * run before they are refilled.
     */
    private void refreshCards() {

        int lTheNum = 0;
        int lTheRealType = cardData.type;

        // Types above 10 hide the "more" label, its icon and the bottom row, so such a card can't
        // be reloaded. They keep only the last digit as the layout type: 13 becomes 3 and 11
        // becomes 1. Type 10 is left as it is.
        if (cardData.type > 10) {
            moreTitleView.setVisibility(View.GONE);
            morePicView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            lTheRealType = cardData.type % 10;
        }

        // Even real types lay out two columns and odd ones three. On a 1080 px screen, two columns
        // give (1080-100)/2 = 490 px cells with 980/3 = 326 px images. Three columns give 326 px
        // cells with 980*4/9 = 435 px images and the 3x4 placeholder.
        int preWeight = 2;

        int channelXWeight = 2;
        int channelWidth = (screenWidth - 100) / channelXWeight;
        int rightMargin = 35 + 2;
        int imageHeight = (screenWidth - 100) / 3;
        int defaultSource = R.drawable.video_default_3x2;

        if (lTheRealType % preWeight != 0) {
            channelXWeight = 3;
            rightMargin = 23 + 2;
            channelWidth = (screenWidth - 100) / channelXWeight;
            imageHeight = (screenWidth - 100) * 4 / 9;
            defaultSource = R.drawable.video_default_3x4;
        }

        /** the large item is shown only for types below 2 */
        if (lTheRealType < 2) {
            // Starting at -1 sends the first item to largeItem; -1 / channelXWeight is 0 in Java
            // integer division, so the grid still starts in row 0.
            lTheNum = -1;
            largeItem.setVisibility(View.VISIBLE);
        } else {
            lTheNum = 0;
            largeItem.setVisibility(View.GONE);
        }

        /** clear lineLayouts each time */
        lineLayouts[0].removeAllViews();
        lineLayouts[1].removeAllViews();
        lineLayouts[2].removeAllViews();
        // This one LayoutParams instance is shared by every grid cell; each cell sets the same
        // width and margin, so a change made for one cell applies to all of them.
        LinearLayout.LayoutParams lLP = new LinearLayout.LayoutParams(WRAP_CONTENT_VALUE, WRAP_CONTENT_VALUE);

        /** up to 3 lines of channelXWeight items each, at most 9 items */
        int itemIteatorNumber = lTheNum / channelXWeight;

        // position, sequence and rank carry layout hints into VideoCardItem.setData. A position of
        // -1 selects the large style; otherwise position holds the cell width, sequence the image
        // height and rank the placeholder drawable.
        for (VideoDetailItem item : cardData.items) {
            if (lTheNum < 0) {
                item.sequence = -1;
                item.position = -1;
                item.rank = R.drawable.video_default_720x288;
                largeItem.setData(item);
                lTheNum++;
                continue;
            }
            VideoCardItem cardItem = new VideoCardItem(context);
            lLP.width = channelWidth;
            lLP.rightMargin = rightMargin;
            cardItem.setLayoutParams(lLP);
            item.position = channelWidth;
            item.sequence = imageHeight;
            item.rank = defaultSource;
            cardItem.setData(item);
            lineLayouts[itemIteatorNumber].addView(cardItem);
            lTheNum++;
            // With two columns, lTheNum is 6 after the sixth cell and 6/2 = 3, so the loop stops.
            // With three columns both checks trip at the ninth cell. Any further items stay
            // unshown.
            itemIteatorNumber = lTheNum / channelXWeight;
            if (itemIteatorNumber == 3 || lTheNum == 9)
                break;
        }
    }

    /**
     * Keeps the caller's object, not a copy, and clicks and reloads later change its start
     * and items. A null data throws here.
     */
    public void setData(VideoCardData data) {
        cardData = data;
        // Titles are set only here, so a reload replaces the items but keeps the current title
        // texts.
        titleView.setText(cardData.title);
        moreTitleView.setText(cardData.moreText);
        refreshCards();
    }

    /**
     * Requests the next set of items on a new thread, using start. Results go
     * to the handler, which refreshes the views and closes the progress dialog.
     */
    private void reloadChangedCard() {
        VideoLog.logInfo("changeTheCard Start>>>>");
        new Thread(new Runnable() {
            public void run() {
                String url;
                Map<String, String> map = new HashMap<String, String>();
                // start was already incremented by onClick before this thread reads it, and an
                // empty answer below resets it to 0.
                map.put("start", String.valueOf(cardData.start));
                map.put("subNavId", String.valueOf(cardData.subNavId));
                VideoLog.logInfo("changeTheCard postString map subNavId>>" + cardData.subNavId);
                VideoLog.logInfo("changeTheCard postString map start>>" + cardData.start);
                // VIP cards use a separate change endpoint; both endpoints receive the same start
                // and subNavId fields.
                if (cardData.isVip) {
                    url = VideoApiUrls.vipRecommendChangeUrl();
                } else {
                    url = VideoApiUrls.indexChangeUrl();
                }
                ApiUtils.postJsonMap(url, map, new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        VideoLog.logInfo("changeTheCard onResponse>>" + response);
                        ApiResponse<ArrayList<JasonSubjectData>> lTheRes = new ApiResponse<ArrayList<JasonSubjectData>>(
                                response, new TypeToken<ArrayList<JasonSubjectData>>() {
                                });

                        // Only the first subject in the response is used. Its subVideoList
                        // replaces the card's items in place, and then message 1 asks the handler
                        // to redraw.
                        if (lTheRes.getSuccess()) {
                            ArrayList<JasonSubjectData> lTheList = lTheRes.getData();
                            VideoLog.logInfo("changeTheCard JasonSubjectData>>" + lTheList);
                            if (lTheList.size() > 0) {
                                JasonSubjectData lThecardData = lTheList.get(0);
                                if (lThecardData.subVideoList != null
                                        && lThecardData.subVideoList.size() > 0) {
                                    // The list is cleared and refilled on this callback, not on
                                    // the handler; refreshCards reads the new contents when
                                    // message 1 arrives.
                                    cardData.items.clear();
                                    VideoDataParser.parseVideoCards(lThecardData.subVideoList,
                                            cardData.type, cardData.items, 6);
                                    handler.sendEmptyMessage(1);
                                    VideoLog.logInfo("changeTheCard  H.sendEmptyMessage(1)>>");
                                    return;
                                }
                            }
                            /** no items: restart from the first page, or report an empty result */
                            VideoLog.logInfo("changeTheCard  changedCount>>"
                                    + cardData.start);
                            // This retries at most once per empty run: after the reset, start is
                            // 0, so a second empty answer sends message 3 instead of requesting
                            // again.
                            if (cardData.start != 0) {
                                cardData.start = 0;
                                reloadChangedCard();
                            } else
                                handler.sendEmptyMessage(3);
                        } else {
                            // API failures and Volley errors both end up as message 0 through
                            // sendErrorMessage.
                            sendErrorMessage(lTheRes.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        VideoLog.logInfo("changeTheCard onErrorResponse>>" + error);
                        sendErrorMessage(error.getMessage());
                    }
                });
            }
        }).start();
    }

    public void setClickListener(FilterListener listener) {
        clickListener = listener;

    }

    @Override
    public void onClick(View view) {
        VideoLog.logInfo("VideoCard onClick>>>>");
        // Bottom row: move to the next page, replace any progress dialog already showing with a
        // new one, then fetch.
        if (view.equals(bottomLayout)) {
            cardData.start++;
            ProgressDialogHelper.dismissProgress();
            ProgressDialogHelper.showProgress(context, null, "获取数据", true,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface p2) {

                        }

                    });
            reloadChangedCard();
        } else if (view.equals(topLayout)) {
            // Types 10 and above don't open the filter, and nothing happens when no listener is
            // set.
            if (cardData.type < 10) {
                if (clickListener != null) {
                    clickListener.enterFilter(cardData);
                }
            }
        }
    }

    /**
     * Stores the text under "error" in message 0; the handler checks that the bundle exists, but
     * picks its toast only from the network state.
     */
    private void sendErrorMessage(String message) {
        VideoLog.logInfo("sendErrorMsg>>>" + message);
        Message msg = new Message();
        msg.what = 0;
        Bundle b = new Bundle();
        b.putString("error", message);
        msg.setData(b);
        handler.sendMessage(msg);
    }

    /**
     * Built during construction, so it runs on that thread's looper. Every message first closes
     * the progress dialog. Then message 1 redraws the grid, 0 shows a server or no-network toast,
     * and 3 reports an empty result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            ProgressDialogHelper.dismissProgress();
            /** 更换某一冠大卡片的 */
            if (msg.what == 1) {
                refreshCards();
            } else if (msg.what == 0) {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    String error = bundle.getString("error");
                    if (NetworkUtils2.isNetworkAvailable(context)) {
                        Toast.makeText(context, context.getString(R.string.NoSever),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, context.getString(R.string.NoNet),
                                Toast.LENGTH_LONG).show();
                    }
                }
            } else if (msg.what == 3) {
                Toast.makeText(context, context.getString(R.string.VideoSearchNull),
                        Toast.LENGTH_LONG).show();
            }
        }
    };

    private int pendingCount = 0;
    
}
