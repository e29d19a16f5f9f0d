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
        // The list and the page index go in the arguments, so a fragment that the system recreates
        // shows the same page.
        Bundle args = new Bundle();
        args.putSerializable("apps", new ArrayList<ZlAppDto>(app));
        args.putInt("pageIndex", pageIndex);
        SearchAppFragment pageFragment = (SearchAppFragment)  Fragment.instantiate(context, SearchAppFragment.class.getName(), args);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApps = (List<ZlAppDto>) getArguments().getSerializable("apps");
        mPageIndex = getArguments().getInt("pageIndex");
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
