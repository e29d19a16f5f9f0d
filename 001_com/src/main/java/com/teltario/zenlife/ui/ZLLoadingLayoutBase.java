/*
 * Overlay that switches a view flipper between a loading child (0), the child shown by showContent
 * (1), an empty child (2) and a retry child (3). Subclasses supply only the layout, through
 * inflateLayout, and that layout must contain the flipper and the empty-text view. It starts
 * hidden and clickable. Once lock has been called, the show methods do nothing, but hide and
 * showErrorToast still work.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

import will.utils.NetworkUtils2;
import will.utils.widget.MyViewFlipper;

public abstract class ZLLoadingLayoutBase extends FrameLayout {
    MyViewFlipper viewFlipper;
    TextView emptyText;

    private void findViews() {
        emptyText = (TextView) findViewById(R.id.noDataBtn);
        viewFlipper = (MyViewFlipper) findViewById(R.id.loadingVf);
    }

    public ZLLoadingLayoutBase(Context context) {
        super(context);
        initView();
    }

    public ZLLoadingLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZLLoadingLayoutBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Called from the constructor, so overrides must not use the subclass's own fields, which are
     * not yet set.
     */
    protected abstract void inflateLayout();

    private void initView() {
        inflateLayout();
        findViews();
        // Being clickable lets the overlay take touches, so views underneath do not get them.
        setClickable(true);
        setVisibility(GONE);
    }

    private boolean locked;
    /**
     * There is no way to unlock; a locked layout can still be hidden but never shown again.
     */
    public void lock() {
        locked = true;
    }

    public boolean isShowingContent() {
        // True for any child other than loading, including the empty and retry children.
        return viewFlipper.getDisplayedChild() != 0;
    }

    /**
     * A reload may start unless the layout is locked or already shows the loading child.
     */
    public boolean canReload() {
        // For example, a visible layout on child 0 returns false, while a hidden layout on child 0
        // returns true.
        return !locked && !(getVisibility() == VISIBLE && viewFlipper.getDisplayedChild() == 0);
    }

    public void showLoading(final OnClickListener clickRetryListener) {
        if(!locked) {
            setVisibility(VISIBLE);
            viewFlipper.setDisplayedChild(0);
            if (clickRetryListener != null) {
                // The click listener is replaced on each call with a retry listener, and only
                // clicks made outside the loading child reach it.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //只有在出错之时才接收用户出发.
                        if (viewFlipper.getDisplayedChild() != 0) {
                            clickRetryListener.onClick(view);
                        }
                    }
                });
            }
        }
    }

    public void setClickRetryListener(final OnClickListener clickRetryListener) {
        if(clickRetryListener != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //只有在出错之时才接收用户出发.
                    if(viewFlipper.getDisplayedChild() != 0) {
                        clickRetryListener.onClick(view);
                    }
                }
            });
        }
    }

    public void showLoadingWithSize(boolean matchParent, final OnClickListener clickRetryListener) {
        if(!locked) {
            showLoading(clickRetryListener);
            // Height is applied after showing; it changes only when layout params exist, which is
            // not the case before the view has a parent.
            setMatchParent(matchParent);
        }
    }

    public void showErrorToast(String message) {
        // Hides the overlay and shows the message as a toast, falling back to the load-fail string
        // when the message is null.
        setVisibility(GONE);
        NetworkUtils2.showToast(getContext(), message == null ? getResources().getString(R.string.zl_load_fail) : message);
    }

    public void showContent() {
        if(!locked) {
            setVisibility(VISIBLE);
            viewFlipper.setDisplayedChild(1);
        }
    }

    public void showEmpty() {
        if(!locked) {
            setVisibility(VISIBLE);
            viewFlipper.setDisplayedChild(2);
        }
    }

    public void showEmptyMessage(String message) {
        showEmpty();
        // Text is set after switching, and it is set even when the layout is locked and the switch
        // did nothing.
        emptyText.setText(message);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setMatchParent(boolean value) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams != null) {
            layoutParams.height = value ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void showRetry() {
        if(!locked) {
            setVisibility(VISIBLE);
            viewFlipper.setDisplayedChild(3);
        }
    }
}
