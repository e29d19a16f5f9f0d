/*
 * Shows a discover fragment under a search bar that sits over a transparent status bar. The bar's
 * background starts clear and fades in to the status bar color as the fragment scrolls past its
 * banner. The scroll listener reads the color channels and banner height captured once in
 * onCreate. The window is registered with UserPresentWindowManager on create, has the show-on-lock
 * flags added on each resume and is removed on destroy.
 */
package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.teltario.zenlife.R;
import com.teltario.zenlife.fragment.ZLDiscoverNewFragment;
import com.teltario.zenlife.ui.ZLSearchbarLayout;
import com.teltario.zenlife.utils.UserPresentWindowManager;
import com.umeng.analytics.MobclickAgent;

import will.utils.NetworkUtils2;
import will.utils.widget.MyScrollView;

public class ZLDiscoverWithSearchActivity extends Activity {
    ZLSearchbarLayout searchbarLayout;
    View topLayout;
    ImageButton searchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target color's own alpha sets how opaque the bar gets when fully faded in.
        int c = getResources().getColor(R.color.zl_statusbar_color);
        // Scroll distance, in pixels, over which the fade runs, measured against the banner height
        // minus the top bar's height.
        final int y = getResources().getDimensionPixelOffset(R.dimen.zl_search_discover_banner_height);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_discover_with_search);
        topLayout = findViewById(R.id.topLayout);
        searchbarLayout = (ZLSearchbarLayout) findViewById(R.id.searchbarLayout);
        // Cleared so the bar starts see-through and only the scroll listener paints its
        // background.
        searchbarLayout.clearBackground();
        findViewById(R.id.scanLayout).setVisibility(View.VISIBLE);
        // Channels are split once so each scroll event only rebuilds the color with a scaled
        // alpha.
        final int a = Color.alpha(c);
        final int r = Color.red(c);
        final int g = Color.green(c);
        final int b = Color.blue(c);
        ZLDiscoverNewFragment fragment = (ZLDiscoverNewFragment) getFragmentManager().findFragmentById
                (R.id.zlDiscoverNewFragment);
        fragment.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int o, int oldt) {
                // Fade in the status bar color and fade out the first child as the banner scrolls away
                float rawRatio = (float) t / (float) (y - topLayout.getHeight());
                // Clamped to 0..1 so a negative overscroll offset or scrolling past the banner
                // cannot push the alpha out of range.
                float ratio = Math.max(0.0F, Math.min(1.0F, rawRatio));
                // With ratio 0.5 and a color alpha of 255, the background alpha is 127.
                topLayout.setBackgroundColor(Color.argb((int) (a * ratio), r, g, b));
                FrameLayout root = (FrameLayout) topLayout;
                // The first child fades four times faster, so it is fully hidden once ratio
                // reaches 0.25 (50 px in the example above).
                root.getChildAt(0).setAlpha(Math.max(0.0F, 1.0F - 4.0F * ratio));
            }
        });
        UserPresentWindowManager.getInstance().addWindow(getWindow());
    }

    @Override
    protected void onResume() {
        getWindow();
        super.onResume();
        // Reapplied on every resume rather than once in onCreate.
        UserPresentWindowManager.addShowOnLockFlags(getWindow());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addWindow call made in onCreate.
        UserPresentWindowManager.getInstance().removeWindow(getWindow());
    }
}
