/*
 * Stacks data items in one column. getHolder gives each item a title TextView and a content
 * TextView with consecutive ids from the inherited mChildId counter, adds both, fills them and
 * stores the holder. getLayoutParams(int) turns each id into placement rules: it puts every view
 * below the one whose id is one less, and it adds row spacing above each item's title except the
 * first.
 */
package cn.com.xy.sms.sdk.ui.popu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;

public class DuoquVertItemTable extends DuoquBaseTable{

    private int mTitlePaddingTop = 0;    private int mLineSpacing = 0;    private int mMarginTop = 0;
    public DuoquVertItemTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }
    
    /**
     * Reads title padding, row spacing and top margin, rounded to pixels and 0 when absent; a
     * non-zero top margin replaces this view's layout params.
     */
    @Override
    protected void initParams(Context context, AttributeSet attrs) {
        TypedArray duoquTbAttr = context.obtainStyledAttributes(attrs, R.styleable.duoqu_table_attr);
        mTitlePaddingTop = Math.round(duoquTbAttr.getDimension(R.styleable.duoqu_table_attr_title_paddingtop, 0));        mLineSpacing = Math.round(duoquTbAttr.getDimension(R.styleable.duoqu_table_attr_line_spacing, 0));
        mMarginTop = Math.round(duoquTbAttr.getDimension(R.styleable.duoqu_table_attr_margin_top, 0));
        duoquTbAttr.recycle();
        
        if(mMarginTop != 0) {
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);            rp.setMargins(0, mMarginTop, 0, 0);
            setLayoutParams(rp);
        }
    }
    
    @Override
    protected void getHolder(int pos, BusinessSmsMessage message, int dataSize, String dataKey, boolean isRebind, int maxLength) {
        DuoquBaseTable.ViewHolder holder = new DuoquBaseTable.ViewHolder();
        holder.titleView = new TextView(getContext());
        holder.contentView = new TextView(getContext());
        
        // Pre-increment gives the title the next id, e.g. 1 for the first item if the counter
        // starts at 0, and the content the id after it.
        holder.titleView.setId(++mChildId);
        RelativeLayout.LayoutParams leftParam = getLayoutParams(mChildId);
        addView(holder.titleView, leftParam);

        holder.contentView.setId(++mChildId);
        RelativeLayout.LayoutParams rightParam = getLayoutParams(mChildId);
        addView(holder.contentView, rightParam);
        
        // Without font padding, the vertical gaps come from mTitlePaddingTop and mLineSpacing
        // rather than from extra font space.
        holder.titleView.setIncludeFontPadding(false);        holder.contentView.setIncludeFontPadding(false);        
        if(mTitlePaddingTop > 0) {
            holder.titleView.setPadding(0, mTitlePaddingTop, 0, 0);
        }

        holder.setContent(pos, message, dataKey, isRebind, maxLength);        mViewHolderList.add(holder);
    }

    /**
     * Id 1 is pinned to the top, and every other id goes below id - 1 at the left edge. Odd ids
     * above 1 are the titles of later items and get mLineSpacing above them: with the counter
     * starting at 0, item 2 has title 3 below content 2 with spacing, and content 4 below title 3
     * without it.
     */
    @Override
    protected RelativeLayout.LayoutParams getLayoutParams(int childId) {        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(childId == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.BELOW, childId - 1);
        }
        
        if(childId != 1 && (childId % 2) != 0 && mLineSpacing > 0) {
            params.setMargins(0, mLineSpacing, 0, 0);
        }
        return params;
    }
    
}
