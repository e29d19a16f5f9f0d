package me.maxwin.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.huewu.pla.lib.internal.PLA_AdapterView;

/**
 * Stand-in for the open-source waterfall XListView, which no registry serves:
 *
 * A two-column waterfall list, shown at its full height inside a scrolling parent: each item goes
 * to the shorter column. Positions count a header row first, so item i is position i + 1. When
 * loading more is on, a footer below the columns asks the listener for more.
 */
public class XListView extends PLA_AdapterView<ListAdapter> {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int COLUMNS = 2;
    private static final int HEADER_COUNT = 1;

    private ListAdapter mAdapter;
    private IXListViewListener mListener;
    private boolean mPullRefreshEnable;
    private boolean mPullLoadEnable;
    private boolean mPullLoading;
    private int mTotalItemCount;
    private final TextView mFooterView;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, 24, 0, 24);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        updateFooter();
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mPullLoading = false;
        updateFooter();
    }

    public void setmTotalItemCount(int totalItemCount) {
        mTotalItemCount = totalItemCount;
    }

    public void stopRefresh() {
    }

    public void stopLoadMore() {
        mPullLoading = false;
        updateFooter();
    }

    private void startLoadMore() {
        if (mPullLoadEnable && !mPullLoading && mListener != null) {
            mPullLoading = true;
            updateFooter();
            mListener.onLoadMore();
        }
    }

    private void updateFooter() {
        mFooterView.setVisibility(mPullLoadEnable ? VISIBLE : GONE);
        mFooterView.setText(mPullLoading ? "正在加载..." : "查看更多");
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillItems();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillItems() {
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i + HEADER_COUNT;
            final View child = mAdapter.getView(i, null, this);
            final long id = mAdapter.getItemId(i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(child, position, id);
                }
            });
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        addViewInLayout(mFooterView, -1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), true);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columnWidth = width / COLUMNS;
        int[] heights = new int[COLUMNS];
        int childSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mFooterView) {
                continue;
            }
            child.measure(childSpec, unspecified);
            int column = shortestColumn(heights);
            heights[column] += child.getMeasuredHeight();
        }
        int height = Math.max(heights[0], heights[1]);
        if (mFooterView.getVisibility() != GONE) {
            mFooterView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
            height += mFooterView.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columnWidth = (r - l) / COLUMNS;
        int[] heights = new int[COLUMNS];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mFooterView) {
                continue;
            }
            int column = shortestColumn(heights);
            int left = column * columnWidth;
            child.layout(left, heights[column], left + child.getMeasuredWidth(),
                    heights[column] + child.getMeasuredHeight());
            heights[column] += child.getMeasuredHeight();
        }
        if (mFooterView.getVisibility() != GONE) {
            int top = Math.max(heights[0], heights[1]);
            mFooterView.layout(0, top, r - l, top + mFooterView.getMeasuredHeight());
        }
    }

    private static int shortestColumn(int[] heights) {
        int column = 0;
        for (int i = 1; i < heights.length; i++) {
            if (heights[i] < heights[column]) {
                column = i;
            }
        }
        return column;
    }
}
