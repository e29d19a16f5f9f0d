package will.utils.widget.viewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A banner flow over an adapter: it shows the page at the selected position, a horizontal swipe
 * moves one page, and the auto flow timer moves one page every time span while it is showing.
 * The side buffer is the number of real pages behind the adapter's endless positions.
 */
public class ViewFlow extends AdapterView<Adapter> {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private Adapter mAdapter;
    private int mCurrentAdapterIndex;
    private int mSideBuffer;
    private boolean mShowing;
    private long mTimeSpan = 3000;
    private boolean mAutoFlow;
    private ViewSwitchListener mViewSwitchListener;
    private FlowIndicator mIndicator;
    private View mCurrentView;

    private final Handler mHandler = new Handler();
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetView();
        }

        @Override
        public void onInvalidated() {
            resetView();
        }
    };

    private final Runnable mFlowRunnable = new Runnable() {
        @Override
        public void run() {
            if (mShowing && mAdapter != null && mAdapter.getCount() > 1) {
                setSelection(mCurrentAdapterIndex + 1);
            }
            if (mAutoFlow) {
                mHandler.postDelayed(this, mTimeSpan);
            }
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        resetView();
    }

    @Override
    public View getSelectedView() {
        return mCurrentView;
    }

    @Override
    public int getSelectedItemPosition() {
        return mCurrentAdapterIndex;
    }

    @Override
    public void setSelection(int position) {
        mCurrentAdapterIndex = position;
        resetView();
    }

    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    public int getmSideBuffer() {
        return mSideBuffer;
    }

    public void setShowing(boolean showing) {
        mShowing = showing;
    }

    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        mHandler.removeCallbacks(mFlowRunnable);
        mHandler.postDelayed(mFlowRunnable, mTimeSpan);
    }

    public void stopAutoFlowTimer() {
        mAutoFlow = false;
        mHandler.removeCallbacks(mFlowRunnable);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mViewSwitchListener = listener;
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        mIndicator.setViewFlow(this);
    }

    private void resetView() {
        removeAllViewsInLayout();
        mCurrentView = null;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count <= 0) {
            requestLayout();
            return;
        }
        if (mCurrentAdapterIndex < 0 || mCurrentAdapterIndex >= count) {
            mCurrentAdapterIndex = 0;
        }
        mCurrentView = mAdapter.getView(mCurrentAdapterIndex, null, this);
        LayoutParams params = mCurrentView.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(mCurrentView, 0, params, true);
        requestLayout();
        invalidate();
        if (mIndicator != null) {
            mIndicator.onSwitched(mCurrentView, mCurrentAdapterIndex);
        }
        if (mViewSwitchListener != null) {
            mViewSwitchListener.onSwitched(mCurrentView, mCurrentAdapterIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mCurrentView != null) {
            mCurrentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                            ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = mCurrentView.getMeasuredHeight();
            }
        } else if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // With no page yet, a flow that takes its page's height takes none.
            height = 0;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mCurrentView != null) {
            mCurrentView.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                mDragging = false;
                if (Math.abs(dx) > mTouchSlop && mAdapter != null) {
                    int next = mCurrentAdapterIndex + (dx < 0 ? 1 : -1);
                    if (next >= 0 && next < mAdapter.getCount()) {
                        setSelection(next);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mFlowRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoFlow) {
            startAutoFlowTimer();
        }
    }
}
