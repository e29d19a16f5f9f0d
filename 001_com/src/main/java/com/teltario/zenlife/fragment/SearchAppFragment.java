package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.SearchAppAdapter;
import com.teltario.zenlife.models.ZlAppDto;

import java.util.ArrayList;
import java.util.List;

import will.utils.widget.MultiGridView;

/**
 * Shows one page of app search results in a grid.
 */
public class SearchAppFragment extends Fragment {

    private List<ZlAppDto> mApps = new ArrayList<ZlAppDto>();
    private int mPageIndex;
    private ArrayList<ZlAppDto> mApp = new ArrayList<ZlAppDto>();
    private MultiGridView mAppList;
    private SearchAppAdapter mAppAdapter;

    public static SearchAppFragment newInstance(Context context, List<ZlAppDto> app, int pageIndex) {
        Log.e("fragment", "SearchAppFragment  newInstance");
        SearchAppFragment pageFragment = (SearchAppFragment)  Fragment.instantiate(context, SearchAppFragment.class.getName());
        // Clears only the initial empty list, and then keeps the caller's own list reference. The
        // list is not saved in arguments, so it is lost if the fragment is recreated.
        pageFragment.mApps.clear();
        pageFragment.mApps = app;
        pageFragment.mPageIndex = pageIndex;
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_banner_fragment, container, false);
        mAppList = (MultiGridView) view.findViewById(R.id.list_app);
        mAppAdapter = new SearchAppAdapter(getActivity());
        mAppList.setAdapter(mAppAdapter);

        // The items are copied into mApp, so the adapter does not hold the caller's list. A null
        // or empty input empties the grid.
        if (mApps != null && mApps.size() != 0){
                Log.e("fragment", "SearchAppFragment  onCreateView2");
                // Clearing first keeps repeated onCreateView calls from duplicating items.
                mApp.clear();
                for (int i=0;i<mApps.size();i++)
                    mApp.add(mApps.get(i));

                mAppAdapter.setList(mApp);
            }else {
                Log.e("fragment", "SearchAppFragment  onCreateView1");
                mApp.clear();
                // The adapter list is cleared in place, and listeners are notified only if it had
                // items.
                if (mAppAdapter.getCount() > 0) {
                    mAppAdapter.getList().clear();
                    mAppAdapter.notifyDataSetChanged();
                }
        }
        return view;
    }
}
