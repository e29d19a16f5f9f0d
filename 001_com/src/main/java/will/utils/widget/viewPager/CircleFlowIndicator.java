package will.utils.widget.viewPager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per real page of a {@link ViewFlow} (its side buffer), the page in view filled.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewFlow viewFlow;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x66FFFFFF);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        viewFlow = view;
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        int count = getCount();
        current = count > 0 ? position % count : 0;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    private int getCount() {
        return viewFlow == null ? 0 : viewFlow.getmSideBuffer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count <= 1) {
            return;
        }
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float left = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + step * i, y, radius, i == current ? activePaint : inactivePaint);
        }
    }
}
