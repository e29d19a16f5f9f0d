/*
 * Shows a bottom-anchored dialog of share actions, paged with a ViewPager whose pages are
 * four-column grids of at most PAGE_SIZE items each. The full item list is fetched once, and
 * getPageItems slices it per page when the pager asks for a page. A tap maps the page index and
 * cell index back to the full list before calling the listener. Dot indicators below the pager
 * follow the selected page, and the cancel button dismisses and reports a null item.
 */
package com.teltario.zenlife.ui.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.ArrayList;

import will.utils.CommonUtils;
import will.utils.widget.MyViewPager;

public class ActionSheet {

    /**
     * Items per page; with four columns a full page is two rows (8 / 4).
     */
    private static final int PAGE_SIZE = 8;

    /**
     * Builds, shows and returns the dialog; a null title hides the title view, and a null listener
     * means taps and cancel only dismiss.
     */
    public static Dialog show(final Context context, String title,
            final OnActionSheetSelectListener listener,
            DialogInterface.OnCancelListener onCancelListener) throws Exception {
        final ArrayList<ActionItem> items = ActionItem.getShareItems();
        final int page = CommonUtils.countPages(items.size(), PAGE_SIZE); // page number
        final ActionSheetDialog dialog = new ActionSheetDialog(context, R.style.MMTheme_DataSheet);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.zl_alert_dialog_share_gv_layout, null);
        // A very large minimum width pushes the content to the widest the dialog window allows.
        layout.setMinimumWidth(10000);
        final TextView titleTv = (TextView) layout.findViewById(R.id.titleTv);
        final TextView cancelBtn = (TextView) layout.findViewById(R.id.cancelBtn);
        final MyViewPager bannerVp = (MyViewPager) layout.findViewById(R.id.bannerVp);
        final LinearLayout indicatorLayout = (LinearLayout) layout.findViewById(R.id.indicator);

        if (title != null) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (page == 1) {
            indicatorLayout.setVisibility(View.GONE);
        }

        // Using the page count as the offscreen limit keeps every page's grid alive instead of
        // rebuilding it on swipe.
        bannerVp.setOffscreenPageLimit(page);
        bannerVp.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Works because instantiateItem returns the GridView itself as the page key.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                    Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                GridView gridView = new GridView(context);
                ActionItemAdapter adapter = new ActionItemAdapter(context);
                // Each page gets its own copy of its slice; for 10 items, page 1 holds items 8 and
                // 9.
                adapter.setList(getPageItems(position, PAGE_SIZE, items));
                gridView.setAdapter(adapter);
                gridView.setNumColumns(4); // 设置每行列数
                gridView.setVerticalSpacing(context.getResources()
                        .getDimensionPixelOffset(R.dimen.zl_action_sheet_gv_ver_space));
                container.addView(gridView);
                // 去掉GridView的选中背景
                gridView.setSelector(android.R.color.transparent);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position1, long id) {
                        if (listener != null) {
                            // position is the page and position1 the cell within it; on page 1,
                            // cell 1 gives 1 * 8 + 1 = 9.
                            listener.onItemSelected(items.get(position * PAGE_SIZE + position1), true, true);
                        }
                        // Dismisses after every tap, after the listener has run.
                        dialog.dismiss();
                    }
                });
                return gridView;
            }
        });

        bannerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indicator child j stands for page j, since the loop below adds exactly one dot
                // per page in order.
                for (int j = 0; j < indicatorLayout.getChildCount(); j++) {
                    View view = indicatorLayout.getChildAt(j);
                    view.setBackgroundResource(j == position ? R.drawable.zl_indicator_on : R.drawable.zl_indicator_off);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One 12x12 pixel dot per page; these are still built when page is 1, but stay hidden by
        // the check above.
        for (int i = 0; i < page; i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12,12);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.zl_default_margin);
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.zl_default_margin);
            view.setLayoutParams(params);
            view.setBackgroundResource(i == bannerVp.getCurrentItem() ? R.drawable.zl_indicator_on : R.drawable.zl_indicator_off);
            indicatorLayout.addView(view);
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() does not fire the OnCancelListener, so the cancel button reports
                // through the listener instead, with a null item and both flags false.
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemSelected(null, false, false);
                }
            }
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Anchors the window at the bottom of the screen; the changed attributes are pushed
        // through onWindowAttributesChanged.
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        // Back or an outside touch cancels the dialog, which reaches onCancelListener but not the
        // select listener.
        dialog.setCanceledOnTouchOutside(true);
        if (onCancelListener != null){
            dialog.setOnCancelListener(onCancelListener);
        }
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * Copies items [position * pageSize, min(index + pageSize, size)) into a new list; a position
     * whose start index is past the list size makes subList throw.
     */
    public static ArrayList<ActionItem> getPageItems(int position, int pageSize, ArrayList<ActionItem> items) {
        int index = position * pageSize;
        ArrayList<ActionItem> pageItems = new ArrayList<ActionItem>();
        pageItems.addAll(items.subList(index,Math.min(index + pageSize, items.size())));
        return pageItems;
    }

    public interface OnActionSheetSelectListener {
        /**
         * item is null only on cancel; a grid tap passes true for both flags.
         */
        void onItemSelected(ActionItem item, boolean isSelected, boolean canOpenWebview);
    }
}
