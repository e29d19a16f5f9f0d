/*
 * Footer view for a list that shows either a "view more" hint, a "release" hint or a spinner.
 * setState picks one of these from the state code. hide and show collapse and restore the content
 * height. The bottom-margin methods let a caller raise the content by a margin and read that
 * margin back.
 */
package com.gg.migumusic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gg.migumusic.R;

/**
 * ListView底部布局类
 */
public class XListViewFooter extends LinearLayout {
	private Context context;

	/**
	 * State codes accepted by setState; any value other than READY or LOADING shows the "view
	 * more" hint.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private View contentView;//底部布局
	private View progressBar;//加载的圆形进度条
	private TextView hintTextView;//加载显示文字

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}
	
	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public void setState(int state) {
		// Both views are first made invisible, so exactly one of the hint or the spinner is
		// visible afterwards.
		hintTextView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintTextView.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintTextView.setVisibility(View.VISIBLE);
			hintTextView.setText("松开显示更多");
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintTextView.setVisibility(View.VISIBLE);
			hintTextView.setText("查看更多");
		}
	}
	
	public void setBottomMargin(int height) {
		// Negative heights are ignored and the last margin stays in place; zero resets it.
		if (height < 0) return ;
		// The cast assumes contentView's parent in the inflated layout is a LinearLayout.
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	/**
	 * 加载更多的时候显示文字
	 */
	public void showHint() {
		// Unlike setState, these use GONE, so the hidden view also gives up its space.
		hintTextView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * 隐藏文字信息，显示进度条
	 */
	public void showProgress() {
		hintTextView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 隐藏
	 */
	public void hide() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		// Height 0 collapses the footer without removing it; show restores WRAP_CONTENT.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/**
	 * 显示
	 */
	public void show() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 初始化底部布局
	 * @param context
	 */
	private void initView(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		// Params set after addView replace the ones addView generated, which makes the footer full
		// width.
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintTextView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	
}
