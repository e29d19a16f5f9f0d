/*
 * Hosts the card pool fragment and, when started by the launcher, behaves like a launcher page. In
 * that mode it plays slide animations on entry and exit, and a leftward fling or the Back key
 * sends the task to the background instead of finishing. Each incoming intent, through onCreate or
 * onNewIntent, resets fromLauncher and slideAction, so gesture detection and transitions follow
 * the latest intent. The push agent is enabled and told of the app start on creation.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.teltario.zenlife.fragment.ZLCardPoolFragment;
import com.umeng.message.PushAgent;

public class HomeActivity extends Activity {

    // call to move the home activity to the back
    public static final String START_TO_BACK_ACTION = "com.teltario.zenlife.startToBack";

    public static final String FLOW_ACTION = "com.teltario.zenlife.flow";
    public static final String MINE_ACTION = "com.teltario.zenlife.mine";
    public static final String DISCOVER_ACTION = "com.teltario.zenlife.discover";

    private ZLCardPoolFragment cardPoolFragment;

    /**
     * True only while the latest intent carried the launcher extra. It gates both gesture
     * detection and the slide transitions.
     */
    boolean fromLauncher;
    private GestureDetectorCompat gestureDetector;
    /**
     * Slide direction taken from the launcher extra, kept so that leaving can mirror the entry
     * animation.
     */
    private String slideAction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_home);
        cardPoolFragment = (ZLCardPoolFragment)
                getFragmentManager().findFragmentById(R.id.zlCardPoolFragment);
        handleIntent(getIntent());
        gestureDetector = new
                GestureDetectorCompat(this, new SwipeBackListener());
        setupPush();
    }


    private void setupPush() {
        // The agent is enabled only when it is currently disabled; onAppStart is then reported on
        // every creation.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        if(!mPushAgent.isEnabled()) {
            mPushAgent.enable();
        }
        mPushAgent.onAppStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Reset before each intent, so an intent without the launcher extra turns gestures and
        // transitions off again.
        fromLauncher = false;
        if (intent != null) {
            slideAction = null;
            if (intent.hasExtra("com.teltario.launcher")) {
                fromLauncher = true;
                slideAction = intent.getStringExtra("com.teltario.launcher");
                // The entry animation is overridden right away, while the activity is being shown.
                applySlideTransition(slideAction, true);
            }
            String action = intent.getAction();
            if (START_TO_BACK_ACTION.equals(action)) {
                // moveTaskToBack(true) moves the whole task back even when this is not its root
                // activity, and the activity stays alive.
                moveTaskToBack(true);
            }
        }
    }

    private void applySlideTransition(String slideAction, boolean start) {
        if (fromLauncher && slideAction != null
                && "slide_to_left".equals(slideAction)) {
            if (start) {
                overridePendingTransition(R.anim.launcher_slide_in_right,
                        R.anim.launcher_slide_out_right);
            } else {
                overridePendingTransition(R.anim.launcher_slide_in_left,
                        R.anim.launcher_slide_out_left);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity; like a swipe, it broadcasts the close and moves to
        // the background.
        exitToBackground();
    }

    private void exitToBackground() {
        // broadcast the closing action
        Intent closedIntent = new Intent("com.teltario.zenlife.closed");
        // Sent before the task moves back, so listeners hear of the close on every exit path,
        // whether Back or swipe.
        sendBroadcast(closedIntent);
        // move the task to the back without finishing the activity
        moveTaskToBack(true);
        // The transition is overridden after moveTaskToBack so that it replaces the animation of
        // leaving.
        applySlideTransition(slideAction, false);
    }

    // apply the slide transition when finishing as well
    @Override
    public void finish() {
        super.finish();
        applySlideTransition(slideAction, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches still reach the views whether or not the detector sees them; detection only adds
        // the swipe-to-exit behaviour.
        if (fromLauncher) {
            // detect gestures only when we are launched from the launcher
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_EXTRA_THRESHOLD = 80;
        private static final int MIN_SWIPE_DISTANCE = 40;
        private static final int MAX_SWIPE_OFFSET = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                // Vertical drift is taken as an absolute value, while horizontal movement keeps
                // its sign, so diffX is positive only for right-to-left motion. Example: a fling
                // from x=300 to x=250 with 30 px vertical change gives diffX 50 > 40 and exits.
                // The same fling with 250 px vertical drift exceeds 200 and is ignored.
                float diffY = Math.abs(e1.getY() - e2.getY());
                float diffX = e1.getX() - e2.getX();
                if (!(diffY > MAX_SWIPE_OFFSET)) {
                    if (diffX > MIN_SWIPE_DISTANCE) {
                        // swipe the home activity back
                        exitToBackground();
                        result = true;
                    }
                }
            } catch (Exception exception) {
                // Any exception is logged, and the fling is reported as not consumed.
                Log.e("Home", "Error on gestures");
            }
            return result;
        }
    }
}
