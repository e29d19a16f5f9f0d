package will.utils.widget.viewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A banner pager whose owners wrap its pages themselves; when it leaves the window it tells its
 * clean listener, which stops the owner's auto scroll and releases the pages' images.
 */
public class LoopViewPager extends ViewPager {

    public interface CleanListener {
        void clean();
    }

    private CleanListener cleanListener;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCleanListeners(CleanListener listener) {
        cleanListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cleanListener != null) {
            cleanListener.clean();
        }
        super.onDetachedFromWindow();
    }
}
