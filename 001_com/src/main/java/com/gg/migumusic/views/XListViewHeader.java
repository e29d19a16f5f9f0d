/*
 * Pull-to-refresh header whose visible height is set from outside as the user drags. setState
 * moves between normal, ready and loading: it rotates the arrow up or down, or swaps it for a
 * spinner, and updates the hint text. Setting the state it already holds does nothing. The header
 * starts at height 0 with bottom gravity, so a growing height reveals the content from its bottom
 * edge.
 */
package com.gg.migumusic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gg.migumusic.R;

/**
 * ListView头部布局类
 */
public class XListViewHeader extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	/**
	 * Last state applied; setState compares against it to choose the arrow animation.
	 */
	private int state = STATE_NORMAL;

	private LinearLayout container;//头部清空布局显示
	private ImageView arrowImage;//箭头图标
	private ProgressBar progressBar;//进度条
	private TextView hintTextView;//加载文字
	private final int rotateDuration=180;//动画时间
	private Animation rotateUpAnim;//箭头动画，向上
	private Animation rotateDownAnim;//箭头动画，向下

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 初始化view：可见原高度设为0；加载对应头部文件；开始：能看到箭头；加载中：进度条一直不停的转圈圈
	 * @param context
	 */
	private void initView(Context context) {
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		// Looked up from this view, which already contains the inflated container.
		arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintTextView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);

		//箭头动画，向上
		rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// Each turn takes 180 ms, and fillAfter keeps the arrow at its end angle instead of
		// snapping back; the READY and NORMAL transitions rely on this.
		rotateUpAnim.setDuration(rotateDuration);
		rotateUpAnim.setFillAfter(true);
		//箭头动画，向下
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnim.setDuration(rotateDuration);
		rotateDownAnim.setFillAfter(true);
	}

	/**
	 * 根据状态改变
	 * @param state
	 */
	public void setState(int state) {
		// The early return stops the arrow from replaying its animation when the same state is set
		// repeatedly.
		if (state == this.state) return;

		// LOADING clears the arrow's rotation and swaps the arrow for the spinner; every other
		// state shows the arrow.
		if (state == STATE_LOADING) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch(state){
			case STATE_NORMAL:
				// From READY the arrow turns back down from -180 to 0 degrees. From LOADING its
				// rotation is cleared, so it reappears pointing down.
				if (this.state == STATE_READY) {
					arrowImage.startAnimation(rotateDownAnim);
				}
				if (this.state == STATE_LOADING) {
					arrowImage.clearAnimation();
				}
				hintTextView.setText("下拉刷新");
				break;
			case STATE_READY:
				if (this.state != STATE_READY) {
					// The old animation is cleared before turning up. For example, NORMAL to READY
					// rotates the arrow from 0 to -180 degrees about its center.
					arrowImage.clearAnimation();
					arrowImage.startAnimation(rotateUpAnim);
					hintTextView.setText("松开刷新数据");
				}
				break;
			case STATE_LOADING:
				hintTextView.setText("加载中...");
				break;
			default:
		}

		this.state = state;
	}

	/**
	 * 改变可拉动的顶部布局高度是否显示
	 * @param height
     */
	public void setVisiableHeight(int height) {
		// Negative heights are clamped, so for example -15 gives a fully collapsed header.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	/**
	 * 获取顶部布局的高度
	 * @return 当前可见高度
     */
	public int getVisiableHeight() {
		// Returns the laid-out height, which reflects a new value from setVisiableHeight only
		// after the next layout pass.
		return container.getHeight();
	}

}
