/*
 * A Dialog that slides its content view in on show and slides it out before really dismissing.
 * Only the setContentView(View) overload records the view that show, dismiss and
 * onDetachedFromWindow animate, so it must be called before any of them.
 */
package com.teltario.zenlife.ui.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.teltario.zenlife.R;

public class ActionSheetDialog extends Dialog{

	private View contentView;
	
	public ActionSheetDialog(Context context) {
		super(context);
	}
	
	public ActionSheetDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public ActionSheetDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	@Override
	public void setContentView(View view) {
		this.contentView = view;
		super.setContentView(view);
	}
	
	@Override
	public void show() {
		contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.zl_app_center_push_bottom_in));
		super.show();
	}
	
	@Override
	public void dismiss() {
		// Only starts the exit animation; the real dismissal happens in dismissNow when the
		// animation ends, and setFillAfter keeps the view at the animation's final state until
		// then.
		Animation outAni = AnimationUtils.loadAnimation(getContext(), R.anim.zl_app_center_push_bottom_out);
		outAni.setFillAfter(true);
		outAni.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Posting moves dismissNow out of the animation callback and onto a later message
				// on the view's thread.
				contentView.post(new Runnable() {
					@Override
					public void run() {
						dismissNow();
						contentView.removeCallbacks(this);
					}
				});
			}
		});
		contentView.startAnimation(outAni);
	}
	
	/**
	 * Dismisses at once with no animation, and any exception from the underlying dismiss is
	 * swallowed.
	 */
	public void dismissNow() {
		try{
			super.dismiss();
		} catch (Exception ex){
			
		}
	}

	@Override
	public void onDetachedFromWindow() {
		// Clears the view's animation, then dismisses at once, since the window is going away.
		contentView.setAnimation(null);
		dismissNow();
		super.onDetachedFromWindow();
	}
}
