package will.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view of the wallpaper screens that tells a listener where it scrolled to.
 */
public class MyScrollView4Wallpaper extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener onScrollListener;
    private int heightOutOfScreen;

    public MyScrollView4Wallpaper(Context context) {
        super(context);
    }

    public MyScrollView4Wallpaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * The height of the part above the pages (the banner) that may scroll out of the screen; the
     * view scrolls no further, so the pages below stay on the screen. 0 leaves scrolling free.
     */
    public void setHeightOutOfScreen(int height) {
        this.heightOutOfScreen = height;
        requestLayout();
    }

    /**
     * Filling the viewport, the content is that much taller again, so that once the banner has
     * scrolled out, the pages below fill the screen.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isFillViewport() && heightOutOfScreen > 0 && getChildCount() > 0
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            View child = getChildAt(0);
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() + heightOutOfScreen;
            if (child.getMeasuredHeight() < height) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (heightOutOfScreen > 0 && t > heightOutOfScreen) {
            scrollTo(l, heightOutOfScreen);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
