/*
 * Wraps an already built Folder in a pager fragment, and that same Folder instance becomes the
 * fragment's view; setFolder must run before the pager creates the view.
 */
package com.teltario.launcher3.folder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.launcher3.Folder;

public class FolderFragment extends Fragment {
    private Folder mFolder;

    public void setFolder(Folder folder) {
        mFolder = folder;
    }

    public Folder getFolder() {
        return mFolder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mFolder;
    }
}
