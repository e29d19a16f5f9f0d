package com.gg.migumusic.cycleview;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gg.migumusic.R;
import com.gg.migumusic.bean.MusicItems;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图。With cycling on, the views are [last, item 1 .. item n, first]: reaching either copy
 * at the ends jumps to the real page, so swiping goes round. With the wheel on, the page moves on
 * every "time" milliseconds.
 */
public class CycleViewPager extends Fragment {
    private ViewPager viewPager;
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<MusicItems> infos = new ArrayList<MusicItems>();
    private BannerClickListener listener;
    private boolean isCycle = false;
    private boolean isWheel = false;
    private int time = 5000;
    private int currentPosition = 0;
    private CycleViewHandler handler;

    private final Runnable wheel = new Runnable() {
        @Override
        public void run() {
            if (isWheel && views.size() > 1) {
                viewPager.setCurrentItem((currentPosition + 1) % views.size(), true);
                handler.postDelayed(this, time);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.migu_music_view_cycle_viewpager_contet, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        handler = new CycleViewHandler(getActivity());
        return view;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        handler.removeCallbacks(wheel);
        if (isWheel) {
            handler.postDelayed(wheel, time);
        }
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * views: the page views (with the two end copies when cycling); list: the item of each real
     * page, handed to the listener on a tap.
     */
    public void setData(List<ImageView> views, List<MusicItems> list, BannerClickListener listener) {
        this.views = views;
        this.infos = list;
        this.listener = listener;
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CycleViewPager.this.listener != null) {
                        int index = position;
                        if (isCycle) {
                            // The end copies stand for the last and the first item.
                            index = position == 0 ? infos.size() - 1
                                    : position == CycleViewPager.this.views.size() - 1 ? 0 : position - 1;
                        }
                        CycleViewPager.this.listener.onBannerClick(infos.get(index), index, v);
                    }
                }
            });
        }
        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a swipe settles on an end copy, move to the real page it stands for.
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && CycleViewPager.this.views.size() > 2) {
                    int max = CycleViewPager.this.views.size() - 1;
                    if (currentPosition == 0) {
                        viewPager.setCurrentItem(max - 1, false);
                    } else if (currentPosition == max) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        currentPosition = isCycle && views.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(wheel);
        super.onDestroyView();
    }

    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerClickListener {
        void onBannerClick(MusicItems info, int position, View imageView);
    }
}
