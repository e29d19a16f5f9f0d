/*
 * Feeds the folder pager from the shared FolderFragmentManager: pages come from its fragment list
 * and tab titles from its icon list, so both lists must stay index-aligned.
 */
package com.teltario.launcher3.folder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.teltario.launcher3.FolderIcon;

public class FolderAdapter extends FragmentStatePagerAdapter {

    public FolderAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return FolderFragmentManager.getInstance().getFolderFragments().size();
    }

    @Override
    public Fragment getItem(int position) {
        return FolderFragmentManager.getInstance().getFolderFragments().get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the icon at the same index as the fragment page, which relies on
        // the manager keeping both lists in one order.
        return FolderFragmentManager.getInstance().getFolderIcons().get(position).getFolderIconTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so each notifyDataSetChanged destroys and rebuilds all
        // pages and no fragment stays at an old index after a reorder or removal.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
