/*
 * Lays out data items as a two-column table of rows: each item becomes a title TextView with a
 * content TextView under it, and every two consecutive items share a RelativeLayout row split by a
 * fixed-size, horizontally centered spacer view. getHolder is called once per position. addView
 * builds and stores each item's holder, and when a pair is complete addViewToRelativeLayout builds
 * the row, places the two items beside the spacer and stacks the row under the previous one. A
 * flag that flips on every item decides the column, and an odd item count is closed with an empty
 * filler item.
 */
package cn.com.xy.sms.sdk.ui.popu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.util.ViewUtil;

public class DuoquTwoVertItemTable extends DuoquBaseTable{

    /**
     * Base offsets keep the ids of rows, spacers, titles and contents in separate ranges while the
     * counters stay below 1000; an item's title and content ids differ by exactly 1000, which
     * getLayoutParams(int) relies on.
     */
    private static final int LAYOUT_ID_BEGIN = 1000;    private static final int CENTER_VIEW_ID_BEGIN = 2000;    private static final int TITLE_VIEW_ID_BEGIN = 3000;    private static final int CONTENT_VIEW_ID_BEGIN = 4000;

    private static final int CENTER_VIEW_WIDTH = (int)ViewUtil.getDimension(R.dimen.duoqu_center_view_width);
    private static final int CENTER_VIEW_HEIGHT = (int)ViewUtil.getDimension(R.dimen.duoqu_center_view_height);

    private int mTitleSize = 0;
    private int mContentSize = 0;
    private int mTitleColor = 0;
    private int mTitlePaddingTop = 0;
    private int mLineSpacing = 0;
    /**
     * Holder being built: getHolder creates it and addView fills and stores it.
     */
    private DuoquBaseTable.ViewHolder mHolder = null;
    private int mMarginTop = 0;
    /**
     * Flips on every addView call, so the first, third and fifth items go to the left column and
     * the others to the right.
     */
    private boolean mIsLeft = false;
    /**
     * Counts rows built so far; row n gets id 1000 + n and its spacer 2000 + n.
     */
    private int mLayoutId = 0;
    
    public DuoquTwoVertItemTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }
    
    /**
     * Reads sizes, title color, padding, row spacing and top margin from duoqu_table_attr,
     * rounding dimensions to whole pixels; an absent attribute becomes 0.
     */
    @Override
    protected void initParams(Context context, AttributeSet attrs) {
        TypedArray duoquTbAttr = context.obtainStyledAttributes(attrs, R.styleable.duoqu_table_attr);        mTitleSize = Math.round(duoquTbAttr.getDimension(R.styleable.duoqu_table_attr_title_textsize, 0));
        mContentSize = Math.round(duoquTbAttr.getDimension(R.styleable.duoqu_table_attr_content_textsize, 0));
        mTitleColor = duoquTbAttr.getResourceId(R.styleable.duoqu_table_attr_title_textcolor, 0);        mTitlePaddingTop = Math.round(duoquTbAttr.getDimension(R.styleable.duoqu_table_attr_title_paddingtop, 0));
        mLineSpacing = Math.round(duoquTbAttr.getDimension(R.styleable.duoqu_table_attr_line_spacing, 0));
        mMarginTop = Math.round(duoquTbAttr.getDimension(R.styleable.duoqu_table_attr_margin_top, 0));
        duoquTbAttr.recycle();

        // Only a non-zero top margin replaces this view's layout params, with full width, wrapped
        // height and that margin.
        if(mMarginTop != 0) {
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            rp.setMargins(0, mMarginTop, 0, 0);
            setLayoutParams(rp);
        }
    }
    
    /**
     * Reads pairs from mViewHolderList by index, so holders must be appended one per position
     * starting from 0. For dataSize 3: pos 0 is stored, pos 1 completes row 1 from entries 0 and
     * 1, and pos 2, being last with an odd count, gets an empty partner so row 2 uses entries 2
     * and 3.
     */
    @Override
    protected void getHolder(int pos, BusinessSmsMessage message, int dataSize, String dataKey, boolean isRebind, int maxLength) {
        mHolder = new DuoquBaseTable.ViewHolder();
        addView(pos, message, dataKey, isRebind, maxLength);
        if(((pos+1) % 2) == 0) {
            addViewToRelativeLayout(pos);
        }else if((pos == dataSize - 1) && (((pos+1) % 2) != 0)) {
            mHolder = new DuoquBaseTable.ViewHolder();
            addView(-1, message, dataKey, isRebind, maxLength);
            addViewToRelativeLayout(pos + 1);
        }
    }
    
    /**
     * Creates one item's views, assigns ids from the inherited mChildId counter, applies sizes,
     * color and padding, tags the column and appends the holder; a negative pos leaves the item
     * without content.
     */
    private void addView(int pos, BusinessSmsMessage message, String dataKey, boolean isRebind, int maxLength) {
        mIsLeft = !mIsLeft;
        mHolder.titleView = new TextView(getContext());
        // Title and content share one counter value, e.g. counter 3 gives title 3003 and content
        // 4003.
        mHolder.contentView = new TextView(getContext());        mChildId++;        mHolder.titleView.setId(mChildId + TITLE_VIEW_ID_BEGIN);
        mHolder.contentView.setId(mChildId + CONTENT_VIEW_ID_BEGIN);
        mHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        mHolder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentSize);
        // The column flag travels on the views so getLayoutParams(TextView, int) can read it when
        // the row is built.
        mHolder.titleView.setTag(R.id.tag_text_view_align, mIsLeft);        mHolder.contentView.setTag(R.id.tag_text_view_align, mIsLeft);
        mHolder.titleView.setTextColor(mTitleColor);        mHolder.titleView.setPadding(0, mTitlePaddingTop, 0, 0);
        if(pos >= 0) {
            mHolder.setContent(pos, message, dataKey, isRebind, maxLength);        }
        mViewHolderList.add(mHolder);
    }
    
    /**
     * Content ids lie above 4000, so a content view goes below its title, found by subtracting
     * 1000: content 4003 goes below title 3003. Title ids get no vertical rule.
     */
    @Override
    protected RelativeLayout.LayoutParams getLayoutParams(int viewId) {        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(viewId > CONTENT_VIEW_ID_BEGIN) {
            int titleViewId = viewId - (CONTENT_VIEW_ID_BEGIN - TITLE_VIEW_ID_BEGIN);
            params.addRule(RelativeLayout.BELOW, titleViewId);
        }
        return params;
    }
    /**
     * Builds the next row: a new layout holding the spacer, the left item from entry pos-1 and the
     * right item from entry pos, then adds the row to this table.
     */
    private void addViewToRelativeLayout(int pos) {        mLayoutId ++;        int relativeLayoutId = mLayoutId + LAYOUT_ID_BEGIN;
        RelativeLayout relativeLayout = createRelativeLayout(relativeLayoutId);        int centerViewId = mLayoutId + CENTER_VIEW_ID_BEGIN;        View centerView = createCenterView(mLayoutId + CENTER_VIEW_ID_BEGIN);
        relativeLayout.addView(centerView);
        DuoquBaseTable.ViewHolder leftViewHolder = mViewHolderList.get(pos-1);
        DuoquBaseTable.ViewHolder rightViewHolder = mViewHolderList.get(pos);
        addViewToRelativeLayout(relativeLayout, leftViewHolder, centerViewId);
        addViewToRelativeLayout(relativeLayout, rightViewHolder, centerViewId);
        // Stores the row on the left item's content view, so the row can be reached from that
        // view.
        leftViewHolder.contentView.setTag(R.id.tag_parent_layout, relativeLayout);
        addView(relativeLayout);
    }
    
    private void addViewToRelativeLayout(RelativeLayout relativeLayout, DuoquBaseTable.ViewHolder viewHolder, int centerViewId) {    
        RelativeLayout.LayoutParams titleParam = getLayoutParams(viewHolder.titleView, centerViewId);
        relativeLayout.addView(viewHolder.titleView, titleParam);
        RelativeLayout.LayoutParams contentParam = getLayoutParams(viewHolder.contentView, centerViewId);
        relativeLayout.addView(viewHolder.contentView, contentParam);
    }
    
    /**
     * A left item spans from the parent's left edge to the spacer with left-aligned text; a right
     * item spans from the spacer to the parent's right edge with right-aligned text.
     */
    private RelativeLayout.LayoutParams getLayoutParams(TextView textView, int centerViewId) {
        RelativeLayout.LayoutParams param = getLayoutParams(textView.getId());
        // Unboxes the tag set in addView, so every view passed here must carry it.
        if((Boolean)textView.getTag(R.id.tag_text_view_align)) {
            param.addRule(RelativeLayout.LEFT_OF, centerViewId);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            textView.setGravity(Gravity.LEFT);
        }else {
            param.addRule(RelativeLayout.RIGHT_OF, centerViewId);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textView.setGravity(Gravity.RIGHT);
        }
        return param;
    }

    /**
     * Row 1001 is the first and gets no rule; each later row goes below the row whose id is one
     * less, separated by mLineSpacing, e.g. row 1003 below 1002.
     */
    private RelativeLayout createRelativeLayout(int viewId) {        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(viewId > LAYOUT_ID_BEGIN + 1) {
            int prevLayoutId = viewId - 1;
            params.addRule(RelativeLayout.BELOW, prevLayoutId);
            params.setMargins(0, mLineSpacing, 0, 0);
        }
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setId(viewId);
        relativeLayout.setLayoutParams(params);
        return relativeLayout;
    }

    private View createCenterView(int viewId) {        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CENTER_VIEW_WIDTH, CENTER_VIEW_HEIGHT);
        // -1 is the value RelativeLayout treats as true for rules without an anchor.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        View centerView = new View(getContext());
        centerView.setId(viewId);
        centerView.setLayoutParams(params);
        return centerView;
    }
}
