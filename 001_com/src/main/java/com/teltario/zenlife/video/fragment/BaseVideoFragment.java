package com.teltario.zenlife.video.fragment;

import android.support.v4.app.Fragment;

/**
 * the base fragment class for video module
 */
public class BaseVideoFragment extends Fragment {

    /**
     * called when this fragment is shown to the user
     */
    public void onFragmentShow() {

    }

    /**
     * called when back key is pressed
     * @return if the event is consumed, return true, else return false
     */
    public boolean onBackKeyPress() {
        // By default the back key is left to the activity. Subclasses return true to consume it.
        return false;
    }

}
