/*
 * Draws a horizontally scrolling row of tabs, one per page of a ViewPager, and animates them as
 * the pages move. setViewPager installs the internal PageListener on the pager and calls
 * populateTabs, which builds an icon tab when the adapter implements TabIconProvider and a text
 * tab otherwise. Page scroll events reach onPageOffset, which grows the tab being entered and
 * shrinks the one being left in both text size and alpha, and scrolls the strip to follow. Flags
 * such as userSelecting, movingRight, clickNavigation and pendingTab are shared between tab
 * clicks, drags and the idle reset, so each gesture is styled from the right starting tab.
 */
package com.teltario.zenlife.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.Locale;

/**
 * Horizontal tab strip bound to a ViewPager; the current tab's title is enlarged and highlighted while pages scroll.
 */
public class ZLAppCenterClassifyDetailTitle extends HorizontalScrollView {
	private static final int[] TEXT_ATTRS = { android.R.attr.textSize, android.R.attr.textColor };

	/**
	 * A TabIconProvider supplies the icon (drawable resource) shown as the content of a tab.
	 * 
	 */
	public interface TabIconProvider {
		public int getIconResId(int position);
	}

	private final PageListener pageListener = new PageListener();
	/**
	 * Receives every pager event after this strip has handled it. Set it here rather than on the
	 * pager, because setViewPager replaces the pager's listener.
	 */
	public ViewPager.OnPageChangeListener externalPageListener;

	private LinearLayout tabStrip;

	private ViewPager viewPager;
	/**
	 * Pixel offset at the last restyle, compared against the 5-pixel threshold in onPageScrolled
	 * and reset to 0 when the pager goes idle.
	 */
	private int lastOffsetPixels;
	private int currentPosition = 0;

	private int tabCount;

	private boolean equalWidth = false;
	private boolean allCaps = true;

	/**
	 * Given in dp and converted to pixels in the constructor, so 52 dp at density 2 becomes 104
	 * px. It is the gap kept to the left of the tab being followed.
	 */
	private int scrollOffset = 52;
	private int tabPadding = 8;

	private LinearLayout.LayoutParams wrapTabParams;
	private Locale locale;

	private int textColor = 0xFFFFFFFF;

	private int lastScrollX = 0;

	/**
	 * Gesture state. movingRight picks the interpolation direction, pendingTab holds the page that
	 * was current when a tab was clicked, userSelecting marks a gesture in progress,
	 * clickNavigation marks a gesture started by a click, and tabScrolled limits the special first
	 * scroll of a click to one step.
	 */
	private boolean movingRight = false;
	private int pendingTab;
	private boolean userSelecting = false;
	private int scrollState;
	private boolean clickNavigation = false;
	private boolean tabScrolled = false;

	/**
	 * Defaults only. loadStyleValues replaces both sizes from dimension resources and recomputes
	 * textSizeDelta, because the initializer here used these defaults.
	 */
	private int textSizeUnselected = 32;
	private int textSizeSelected = 48;
	private int textSizeDelta = textSizeSelected - textSizeUnselected;
	/**
	 * Unselected and selected opacity; with these values alphaDelta is 0.5.
	 */
	private float alphaUnselected = 0.4f;
	private float alphaSelected = 0.9f;
	private float alphaDelta = alphaSelected - alphaUnselected;

	private LinearLayout.LayoutParams weightTabParams;

	public ZLAppCenterClassifyDetailTitle(Context context) {
		this(context, null);
	}

	public ZLAppCenterClassifyDetailTitle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ZLAppCenterClassifyDetailTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Field initializers have already run at this point, so the resource values loaded here
		// win over the defaults above.
		loadStyleValues();

		setFillViewport(true);
		setWillNotDraw(false);

		tabStrip = new LinearLayout(context);
		tabStrip.setOrientation(LinearLayout.HORIZONTAL);
		tabStrip.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabStrip);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
		tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);

		TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
		a.recycle();

		wrapTabParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		weightTabParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

		// locale is only used to upper-case titles on platforms without setAllCaps.
		if (locale == null) {
			locale = getResources().getConfiguration().locale;
		}
	}

	private void loadStyleValues() {
		textSizeUnselected = getResources().getDimensionPixelSize(R.dimen.zl_app_center_title_textsize_1);
		textSizeSelected = getResources().getDimensionPixelSize(R.dimen.zl_app_center_title_textsize);
		textSizeDelta = textSizeSelected - textSizeUnselected;
		textColor = getResources().getColor(R.color.zl_app_center_white);
	}

	/**
	 * The pager must already have an adapter, since the tab count and titles are read from it.
	 */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;

		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}

		// This replaces any page listener previously set on the pager; callers get events through
		// setOnPageChangeListener instead.
		pager.setOnPageChangeListener(pageListener);

		populateTabs();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touches delivered to the strip itself are not consumed. Its scroll position comes from
		// scrollTo in onPageOffset, while the tab children still get their own clicks.
		return false;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.externalPageListener = listener;
	}

	/**
	 * Rebuilds every tab from the adapter, so it can be called again after the page count or
	 * titles change.
	 */
	public void populateTabs() {
		tabStrip.removeAllViews();
		currentPosition = viewPager.getCurrentItem();
		tabCount = viewPager.getAdapter().getCount();

		for (int i = 0; i < tabCount; i++) {

			if (viewPager.getAdapter() instanceof TabIconProvider) {
				addIconTab(i, ((TabIconProvider) viewPager.getAdapter()).getIconResId(i));
			} else {
				addTextTab(i, viewPager.getAdapter().getPageTitle(i).toString());
			}

		}

		updateTabStyles();

		// Tab widths and positions are known only after layout. The first scroll to the current
		// tab therefore waits for the next global layout, then this one-shot listener unregisters
		// itself.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressLint("NewApi")
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// userSelecting is raised only for this call, so that onPageOffset's guard lets it
				// through and its zero-offset branch styles the tabs around the current page.
				userSelecting = true;
				movingRight = true;
				onPageOffset(currentPosition, 0);
				userSelecting = false;
			}
		});
	}

	private void addTextTab(final int position, String title) {

		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		tab.setSingleLine();

		addTab(position, tab);
	}

	private void addIconTab(final int position, int res) {

		ImageButton tab = new ImageButton(getContext());
		tab.setImageResource(res);

		addTab(position, tab);

	}

	/**
	 * Each tab is inserted at its page index, so child i of tabStrip matches page i.
	 */
	private void addTab(final int position, View tab) {
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Clicks are ignored while a drag or an earlier click is still animating. The
				// flags set here are cleared when the pager goes idle.
				if (!userSelecting) {
					userSelecting = true;
					clickNavigation = true;
					tabScrolled = false;
					// pendingTab remembers the page being left, because after setCurrentItem,
					// getCurrentItem already returns the target page while the scroll frames
					// arrive.
					pendingTab = viewPager.getCurrentItem();

					if (position > viewPager.getCurrentItem()) {
						movingRight = true;
					} else {
						movingRight = false;
					}

					viewPager.setCurrentItem(position, true);
				}
			}
		});

		tab.setPadding(tabPadding, 0, tabPadding, 0);
		tabStrip.addView(tab, position, equalWidth ? weightTabParams : wrapTabParams);
	}

	/**
	 * Only TextView tabs are styled, so icon tabs are skipped. The current tab gets the selected
	 * size and alpha, and the rest get the unselected ones.
	 */
	private void updateTabStyles() {

		for (int i = 0; i < tabCount; i++) {

			View v = tabStrip.getChildAt(i);

			if (v instanceof TextView) {

				TextView tab = (TextView) v;
				tab.setTextColor(textColor);

				if (i == currentPosition) {
					tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
					tab.setAlpha(alphaSelected);
				} else {
					tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUnselected);
					tab.setAlpha(alphaUnselected);
				}

				if (allCaps) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						tab.setAllCaps(true);
					} else {
						tab.setText(tab.getText().toString().toUpperCase(locale));
					}
				}

			}
		}
	}

	/**
	 * Restyles and scrolls the tab row for one scroll step. It does nothing unless userSelecting
	 * marks a gesture and there is at least one tab.
	 */
	private void onPageOffset(int position, float positionOffset) {

		int offset;

		if (tabCount != 0 && userSelecting) {
			float positionOffsetPercent = positionOffset;
			// At a resting offset, it resets a window running from two tabs before to three after
			// the current page. Children outside the range come back as null and are skipped.
			if (positionOffsetPercent == 0) {

				int currentPosition = viewPager.getCurrentItem();
				for (int z = -2; z < 4; z++) {
					TextView tab = (TextView) tabStrip.getChildAt(currentPosition + z);
					if (z == 0) {
						tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
						tab.setAlpha(alphaSelected);
					} else if (tab != null) {
						tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUnselected);
						tab.setAlpha(alphaUnselected);
					}
				}

			} else {
				// Between pages, the leaving tab shrinks and the entering tab grows linearly with
				// the offset. With sizes of 48 and 32 px at offset 0.25, the leaving tab gets 48 −
				// 16 × 0.25 = 44 px and alpha 0.775, and the entering tab gets 36 px and alpha
				// 0.525.
				TextView leavingTab = null;
				TextView enteringTab = null;
				if (movingRight) {
					// For a click, the endpoints are fixed: the page that was current at click
					// time and the page it targets.
					if (clickNavigation) {
						leavingTab = (TextView) tabStrip.getChildAt(pendingTab);

						if (positionOffsetPercent == 0f) {
							positionOffsetPercent = 1;
						}

						enteringTab = (TextView) tabStrip.getChildAt(viewPager.getCurrentItem());
					} else {
						leavingTab = (TextView) tabStrip.getChildAt(position);

						// While dragging, a position equal to the current page means the next page
						// is coming in. The exception is when the pager is settling with an offset
						// above 0.6; then the previous tab is taken as the one entering.
						if (position == viewPager.getCurrentItem()) {
							if (scrollState == ViewPager.SCROLL_STATE_SETTLING && (positionOffsetPercent == 0.0f || positionOffsetPercent > 0.6f)) {
								enteringTab = (TextView) tabStrip.getChildAt(position - 1);
							} else {
								enteringTab = (TextView) tabStrip.getChildAt(position + 1);
							}
						} else {
							enteringTab = (TextView) tabStrip.getChildAt(viewPager.getCurrentItem());
						}
					}
					if (leavingTab != null) {
						leavingTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected - textSizeDelta * positionOffsetPercent);
						leavingTab.setAlpha(alphaSelected - alphaDelta * positionOffsetPercent);
					}
					if (enteringTab != null) {
						enteringTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUnselected + textSizeDelta * positionOffsetPercent);
						enteringTab.setAlpha(alphaUnselected + alphaDelta * positionOffsetPercent);
					}
				} else {

					// Moving left, the pager's offset falls toward 0 as the left page comes in, so
					// 1 − offset is the progress. At offset 0.25 the entering tab is 75% of the
					// way to its selected style.
					if (position == viewPager.getCurrentItem()) {
						leavingTab = (TextView) tabStrip.getChildAt(position + 1);
					} else {
						leavingTab = (TextView) tabStrip.getChildAt(viewPager.getCurrentItem());
					}

					enteringTab = (TextView) tabStrip.getChildAt(position);
					if (leavingTab != null) {
						leavingTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected - textSizeDelta * (1 - positionOffsetPercent));
						leavingTab.setAlpha(alphaSelected - alphaDelta * (1 - positionOffsetPercent));
					}
					if (enteringTab != null) {
						enteringTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUnselected + textSizeDelta * (1 - positionOffsetPercent));
						enteringTab.setAlpha(alphaUnselected + alphaDelta * (1 - positionOffsetPercent));
					}
				}
			}
			// The strip follows the pager: the target is the left edge of the tab at position plus
			// the same fraction of its width. For a tab at 300 px that is 120 px wide, offset 0.5
			// gives 360, before scrollOffset is subtracted.
			offset = (int) (positionOffset * tabStrip.getChildAt(position).getWidth());
			// On the first step of a rightward click at zero offset, scrolling starts from the tab
			// that was clicked away from, a full tab width ahead.
			if (movingRight && clickNavigation && !tabScrolled && positionOffset == 0) {
				offset = tabStrip.getChildAt(position).getWidth();
			}
			int newScrollX = tabStrip.getChildAt(position).getLeft() + offset;
			if (movingRight && clickNavigation && !tabScrolled && positionOffset == 0) {
				newScrollX = tabStrip.getChildAt(pendingTab).getLeft() + offset;
			}

			// Marks the first click step as done, so the override above applies once per click.
			if (clickNavigation) {
				tabScrolled = true;
			}

			// scrollOffset is only subtracted once past the very start, so the first tab rests
			// flush at scroll 0.
			if (position > 0 || offset > 0) {
				newScrollX -= scrollOffset;
			}

			// Skips scrollTo when the target has not changed.
			if (newScrollX != lastScrollX) {
				lastScrollX = newScrollX;
				scrollTo(newScrollX, 0);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		updateTabStyles();
	}

	public int getTextColor() {
		return textColor;
	}

	/**
	 * Restores only the remembered position; requestLayout lays the tabs out again with it.
	 */
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		currentPosition = savedState.scrollPosition;
		requestLayout();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		savedState.scrollPosition = currentPosition;
		return savedState;
	}

	/**
	 * Carries currentPosition across a save and restore. The order in writeToParcel must match the
	 * order the Parcel constructor reads.
	 */
	static class SavedState extends BaseSavedState {
		int scrollPosition;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			scrollPosition = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(scrollPosition);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			// A drag that starts while no gesture is active begins one. A position equal to the
			// current page means the offset is growing toward the next page, so the motion counts
			// as rightward.
			if (!userSelecting) {

				if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
					userSelecting = true;
					if (position == viewPager.getCurrentItem()) {
						movingRight = true;
					} else {
						movingRight = false;
					}
				}

			}

			// Tracks the left page of the visible pair, which is the value onSaveInstanceState
			// stores.
			currentPosition = position;

			// Only restyle when the page has moved more than a few pixels since the last update
			if (positionOffsetPixels == 0 || Math.abs(positionOffsetPixels - lastOffsetPixels) > 5) {
				lastOffsetPixels = positionOffsetPixels;

				onPageOffset(position, positionOffset);
			}
			invalidate();

			if (externalPageListener != null) {
				externalPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// The state is kept for the settling check in onPageOffset.
			scrollState = state;
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// The final restyle runs before userSelecting is cleared, since onPageOffset does
				// nothing once that flag is false.
				onPageOffset(viewPager.getCurrentItem(), 0);
				userSelecting = false;
				clickNavigation = false;
				lastOffsetPixels = 0;
			}
			if (externalPageListener != null) {
				externalPageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// A selection change needs no restyle here; it is only forwarded.
			if (externalPageListener != null) {
				externalPageListener.onPageSelected(position);
			}
		}
	}

}
