/*
 * A card view that shows one video category: a header with a title and an optional "more" link, an
 * optional banner for the first video, and a grid of video tiles. setData stores a VideoCardData
 * and calls bindCard, which decodes cardData.type into footer visibility, grid column count, tile
 * size and placeholder image, then refills the adapter's list. Tapping the footer advances
 * cardData.start and fetches a replacement batch on a worker thread. That fetch reports back
 * through the Handler field, whose message codes (1 to rebind, 0 for an error, 3 for nothing
 * found) all close the progress dialog. Tapping the header passes the card to the registered
 * FilterListener.
 */
package com.teltario.zenlife.video.card;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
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
import com.teltario.zenlife.video.view.VideoNetworkImageView;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.adapter.VideoCardItemAdapter;
import com.teltario.zenlife.video.data.JasonSubjectData;
import com.teltario.zenlife.video.util.VideoApiUrls;
import com.teltario.zenlife.video.util.VideoDataParser;
import com.teltario.zenlife.video.util.VideoLauncher;
import com.teltario.zenlife.video.util.VideoLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.MultiGridView;

public class VideoCardX extends RelativeLayout implements View.OnClickListener
{
    private final String logTag = "KAI>> VideoCard";
    /**
     * Set only by setData; onClick reads cardData.type straight away, so setData must run before
     * the card can be tapped.
     */
    private VideoCardData cardData;
    private RelativeLayout topLayout;
    private LinearLayout bottomLayout;
    private TextView titleView;
    private TextView moreTextView;
    private ImageView moreImage;
    private MultiGridView gridView;
    private VideoCardItemAdapter adapter;
    /**
     * Given to the adapter in initViews; bindCard clears and refills this same list, then calls
     * notifyDataSetChanged so the grid redraws.
     */
    private ArrayList<VideoDetailItem> itemList;

    private LinearLayout bannerLayout;
    private VideoNetworkImageView bannerImage;
    private TextView itemTitleView, itemContentView;

    private View placeholderView;
    /**
     * Optional; when it is null, header taps pass the network check and then do nothing.
     */
    private FilterListener clickListener;
    private VideoCardItem largeItem;

    private Context context;
    private final int invalidPosition = -2;
    private int screenWidth;
    private int counter = 0;

    public VideoCardX(Context context)
    {
        super(context);
        initViews(context);
    }

    public VideoCardX(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public VideoCardX(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Shared by all three constructors. It inflates the layout into this view, so the findViewById
     * lookups that follow only work after the inflate. Both the header and the footer route their
     * clicks to this class's onClick.
     */
    private void initViews(Context context)
    {
        this.context = context;
        readScreenWidth(this.context);
        inflate(context, R.layout.video_cardx_lay, this);
        topLayout = (RelativeLayout) findViewById(R.id.VideoCardTop);
        topLayout.setOnClickListener(this);

        bottomLayout = (LinearLayout) findViewById(R.id.VideoCardBottom);

        titleView = findViewById(R.id.VideoCardTitle);
        moreImage = findViewById(R.id.VideoCardMoreP);
        gridView = findViewById(R.id.VideoCardItemLay);

        itemList = new ArrayList<>();
        adapter = new VideoCardItemAdapter(this.context);
        adapter.setItems(itemList);
        gridView.setAdapter(adapter);

        moreTextView = (TextView) findViewById(R.id.VideoCardMoreT);
        bottomLayout.setOnClickListener(this);

        largeItem = findViewById(R.id.VideoCardLarge);
        bannerImage = findViewById(R.id.VideoCardBannerIv);
        bannerLayout = (LinearLayout) findViewById(R.id.VideoBannerLayout);
        itemTitleView = (TextView) findViewById(R.id.VideoItemTitle);
        itemContentView = (TextView) findViewById(R.id.VideoItemContent);
    }

    /**
     * Stores the default display's width in pixels in screenWidth.
     */
    private void readScreenWidth(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
    }

    /**
     * Reads cardData.type, moreText, navId and items, and sets layout visibility and tile geometry
     * before copying the items into itemList. It runs on every setData call and again from the
     * handler after a successful "change" fetch.
     */
    private void bindCard()
    {
        int type = cardData.type;

        // Types above 10 carry two digits. Values above 30 keep the footer and others hide it,
        // then the last digit picks the layout. For example, 32 keeps the footer and gives layout
        // 2, and 21 hides the footer and gives layout 1. Types up to 10 always show the footer,
        // and 10 itself falls to the default case.
        if (type > 10)
        {
            bottomLayout.setVisibility(type > 30 ? VISIBLE : GONE);
            type = cardData.type % 10;
        }
        else
            bottomLayout.setVisibility(VISIBLE);



        // The "more" text and arrow hide together when moreText is null or empty, and show
        // together otherwise.
        if (StringUtils2.isEmpty(cardData.moreText))
        {
            moreTextView.setVisibility(GONE);
            moreImage.setVisibility(GONE);
        }
        else
        {
            moreTextView.setVisibility(VISIBLE);
            moreImage.setVisibility(VISIBLE);
            moreTextView.setText(cardData.moreText);
        }

        VideoLog.logInfo("mVideoCardData.NavId>>>>"+cardData.navId);

        Log.d("VideoCardX", "type:" + type);
        Log.d("VideoCardX", cardData.title);

        int rank;
        int width;
        int height;

        // Layouts 0 and 2 use three columns with the 3x2 tile dimensions; layouts 1 and 3 use two
        // columns with the 2x3 dimensions. Layouts 2 and 3 also show the banner, and any other
        // value, including negatives and 4 to 9, behaves like 0.
        switch (type)
        {
            default:
            case 0:
                bannerLayout.setVisibility(View.GONE);
                rank = R.drawable.video_default_3x4;
                width = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_3x2);
                height = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_3x2);
                gridView.setNumColumns(3);
                break;

            case 1:
                bannerLayout.setVisibility(View.GONE);
                rank = R.drawable.video_default_3x2;
                width = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_2x3);
                height = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_2x3);
                gridView.setNumColumns(2);
                break;

            case 2:
                bannerLayout.setVisibility(View.VISIBLE);
                rank = R.drawable.video_default_3x4;
                width = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_3x2);
                height = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_3x2);
                gridView.setNumColumns(3);
                break;

            case 3:
                bannerLayout.setVisibility(View.VISIBLE);
                rank = R.drawable.video_default_3x2;
                width = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_2x3);
                height = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_2x3);
                gridView.setNumColumns(2);
                break;
        }

        //直播界面规则单独处理,直播强行3个布局
        if (cardData.navId == 500020) {
            // For navId 500020 this overrides the switch: banner hidden, three columns and its own
            // tile dimensions. The local type is unchanged, so layouts 2 and 3 still take the
            // banner branch below and leave out the first item from the grid.
            bannerLayout.setVisibility(View.GONE);
            rank = R.drawable.video_default_3x2;
            width = context.getResources().getDimensionPixelOffset(R.dimen.video_item_width_zhibo);
            height = context.getResources().getDimensionPixelOffset(R.dimen.video_item_height_zhibo);
            gridView.setNumColumns(3);
        }

        // Clearing first makes each bind replace the grid contents instead of adding to them.
        itemList.clear();
        // Banner layouts split the items: item 0 fills the banner and the rest go to the grid.
        // With four items, the banner shows item 0 and the grid gets three tiles; with a single
        // item, the grid is empty.
        if (type == 2 || type == 3)
        {

            if (cardData.items != null) {

                if (cardData.items.size() > 0) {
                    final VideoDetailItem itemData = cardData.items.get(0);
                    bannerImage.setDefaultImageResId(R.drawable.video_default_720x288);
                    bannerImage.setErrorImageResId(R.drawable.video_default_720x288);
                    // A null picture URL is passed as an empty string, so the default/error
                    // drawable set just above is what appears.
                    bannerImage.setImageUrl((itemData.detail.videoPic == null) ? "" : itemData.detail.videoPic,
                            ImageCacheManager.getInstance().getImageLoader(true));
                    if (itemData.detail.videoName != null) {
                        itemTitleView.setText(itemData.detail.videoName);
                    }
                    if (itemData.detail.videoDesc != null) {
                        itemContentView.setText(itemData.detail.videoDesc);
                    }
                    // The listener captures this bind's first item, so a later bind installs a new
                    // listener for the new first item.
                    bannerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoLauncher.openVideoWithPlayType(context,String.valueOf(itemData.detail.RealId),itemData.detail.type,itemData.detail.playType);
                        }
                    });
                }

                // count is only incremented once, so the loop skips item 0 and adds every item
                // after it.
                if (cardData.items.size() > 1) {
                    int count = 0;
                    for (VideoDetailItem videoDetailItem : cardData.items) {
                        if (count == 0) {
                            count++;
                        } else {
                            // Each item carries its tile geometry into the adapter: the
                            // placeholder drawable in rank, the pixel width in position and the
                            // pixel height in sequence.
                            videoDetailItem.rank = rank;
                            videoDetailItem.position = width;
                            videoDetailItem.sequence = height;
                            this.itemList.add(videoDetailItem);
                        }
                    }
                }


            }

        }
        else
            for (VideoDetailItem videoDetailItem : cardData.items)
            {
                // Non-banner layouts put every item into the grid with the same geometry fields.
                videoDetailItem.rank = rank;
                videoDetailItem.position = width;
                videoDetailItem.sequence = height;
                this.itemList.add(videoDetailItem);
            }

        Log.d("VideoCardX", "mCardItemDataList size >>" + this.itemList.size());
        // Must follow the list refill; without it the grid keeps showing the previous rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * Public entry point: sets the title here and leaves everything else to bindCard.
     */
    public void setData(VideoCardData data)
    {
        this.cardData = data;
        titleView.setText(cardData.title);

        VideoLog.logInfo("getView  NEW>>>>>" + cardData.title);

        bindCard();
    }

    /**
     * Implemented by the host to react to header taps; it receives the whole card data.
     */
    public interface FilterListener
    {
        void enterFilter(VideoCardData cardData);
    }

    /**
     * Posts message 0 to the handler. handleMessage looks only at what, so the error text in the
     * bundle is not shown.
     */
    private void sendError(String error)
    {
        Message msg = new Message();
        msg.what = 0;
        Bundle data = new Bundle();
        data.putString("error", error);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Requests the next batch for this card using its current start offset. It toasts and returns
     * when offline; otherwise the request runs off the UI thread and results come back only
     * through the handler.
     */
    private void fetchChangedCard()
    {
        VideoLog.logInfo("changeTheCard Start>>>>");
        if (!NetworkUtils2.isNetworkAvailable(context))
        {
            Toast.makeText(context, context.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
        }
        else
        {
            // The request is issued from a new thread.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Parameters are start, subNavId and navId, so the server decides the next
                    // batch from the page offset and both navigation ids.
                    Map<String, String> map = new HashMap<>();
                    map.put("start", String.valueOf(cardData.start));
                    map.put("subNavId", String.valueOf(cardData.subNavId));
                    map.put("navId", String.valueOf(cardData.navId));

                    String ResultUrl;
                    // VIP cards use a separate endpoint; the parameters are the same.
                    if (cardData.isVip)
                        ResultUrl = VideoApiUrls.vipRecommendChangeUrl();
                    else
                        ResultUrl = VideoApiUrls.indexChangeUrl();

                    VideoLog.logInfo("VideoCardX changeTheCard ResultUrl>>" + ResultUrl);
                    VideoLog.logInfo("VideoCardX changeTheCard map>>" + map.toString());
                    // Both callbacks report through the handler, either with a message code or by
                    // way of sendError.
                    ApiUtils.postJsonMap(ResultUrl, map, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response)
                        {
                            VideoLog.logInfo("changeTheCard onResponse>>" + response);
                            ApiResponse<ArrayList<JasonSubjectData>> result =
                                    new ApiResponse<>(response, new TypeToken<ArrayList<JasonSubjectData>>()
                                    {
                                    });

                            // Only the first returned subject is used; any further entries in the
                            // list are ignored.
                            if (result.getSuccess())
                            {
                                ArrayList<JasonSubjectData> cards = result.getData();
                                if (cards.size() > 0)
                                {
                                    JasonSubjectData card = cards.get(0);

                                    if (card.subVideoList != null && card.subVideoList.size() > 0)
                                    {
                                        // Items are replaced in place, then the handler's message
                                        // 1 makes bindCard redraw from the new list.
                                        cardData.items.clear();
                                        VideoDataParser.parseVideoCards(card.subVideoList, cardData.type, cardData.items, 6);

                                        handler.sendEmptyMessage(1);
                                    }
                                    else if(cardData.start == 0)
                                    {
                                        // An empty result at offset 0 means there is nothing to
                                        // show, so message 3 only closes the progress dialog.
                                        handler.sendEmptyMessage(3);
                                    }
                                    else
                                    {
                                        // An empty result past offset 0 wraps back to the first
                                        // page and retries. For example, start 4 returning nothing
                                        // resets to 0, and if that is also empty the branch above
                                        // sends message 3, so at most one retry happens.
                                        cardData.start = 0;
                                        fetchChangedCard();
                                    }
                                }
                                else if(cardData.start == 0)
                                {
                                    handler.sendEmptyMessage(3);
                                }
                                else
                                {
                                    cardData.start = 0;
                                    fetchChangedCard();
                                }
                            }
                            else
                            {
                                // A response that arrives but reports failure is handled like a
                                // network error.
                                sendError(result.getMessage());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            VideoLog.logInfo("changeTheCard onErrorResponse>>" + error);
                            // Transport failures go through the same path as server-reported
                            // failures.
                            sendError(error.getMessage());
                        }
                    });
                }
            }).start();
        }
    }

    public void setClickListener(FilterListener l)
    {
        this.clickListener = l;
    }

    @Override
    public void onClick(View v)
    {
        VideoLog.logInfo("VideoCard onClick>>>>");
        VideoLog.logInfo("VIP>> onClick View>>>>" + v);
        VideoLog.logInfo("VIP>> onClick mVideoCardData.type>>>>" + cardData.type);
        // Footer tap means "change batch"; header tap means "open filter".
        if (v.equals(bottomLayout))
        {
            if (!NetworkUtils2.isNetworkAvailable(context))
            {

                Toast.makeText(context, context.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            }
            else
            {
                // The offset is advanced before the fetch, so the first tap asks for page 1;
                // fetchChangedCard may reset it to 0.
                cardData.start++;
                // Any dialog already showing is dismissed first, so repeated taps do not stack
                // dialogs; the handler closes this one when the fetch finishes.
                ProgressDialogHelper.dismissProgress();
                ProgressDialogHelper.showProgress(context, null, "获取数据", true, new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {

                    }
                });

                fetchChangedCard();
            }
        }
        else if (v.equals(topLayout))
        {
            // A null moreText makes the header inert; an empty string still lets the tap through
            // even though the "more" views are hidden.
            if (cardData.moreText != null)
            {
                VideoLog.logInfo("VIP>> onClick mClickListener>>>" + clickListener);
                if (!NetworkUtils2.isNetworkAvailable(context))
                {
                    Toast.makeText(context, context.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
                }
                else
                {
                    if (clickListener != null)
                    {
                        clickListener.enterFilter(cardData);
                    }
                }
            }
        }
    }

    /**
     * Created when the view is constructed, so its messages are handled on that thread's looper,
     * where views can be updated.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Every message closes the progress dialog, including code 3, which needs no other
            // handling.
            ProgressDialogHelper.dismissProgress();
            if (msg.what == 1)
            {
                bindCard();
            }
            else if (msg.what == 0)
            {
                // An error is shown as a server problem while the network is up, and as no network
                // otherwise.
                if (NetworkUtils2.isNetworkAvailable(context))
                    Toast.makeText(context, context.getString(R.string.NoSever), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(context, context.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            }
        }
    };
}
