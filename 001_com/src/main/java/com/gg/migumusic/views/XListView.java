package com.gg.migumusic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView with a "load more" footer (XListViewFooter), shown while loading more is enabled.
 */
public class XListView extends ListView {
    private XListViewFooter footerView;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        footerView = new XListViewFooter(context);
        addFooterView(footerView);
    }

    public void setPullLoadEnable(boolean enable) {
        if (enable) {
            footerView.show();
            footerView.setState(XListViewFooter.STATE_NORMAL);
        } else {
            footerView.hide();
        }
    }

    /**
     * 下拉刷新和加载更多的回调
     */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
