/*
 * Base for tab fragments that a host builds from a class name and a tab index, then drives with
 * onShow and onHide. onShow marks the tab current and calls the subclass's onBindData;
 * setShouldBindData sets a flag that onShow clears. renderDone is cleared on each onCreateView and
 * set on the next onResume, which notifies the registered RenderListener once per view creation.
 */
package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ZLMagicBaseFragment extends android.app.Fragment {

    public interface RenderListener {
        void renderDone(ZLMagicBaseFragment fragment);
    }

    public boolean renderDone;
    private RenderListener renderListener;
    public int tab;
    protected boolean initialized;
    protected boolean isCurTab;
    public boolean bindDataImmediately;

    public abstract void umengPageStart();

    public abstract void umengPageEnd();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Fragment.instantiate builds the named class through its public no-argument constructor; the
     * cast fails if that class does not extend this one.
     */
    public static ZLMagicBaseFragment newInstance(Context context, String fname, int tab) {
        ZLMagicBaseFragment fragment = (ZLMagicBaseFragment) Fragment.instantiate(context, fname);
        fragment.tab = tab;
        return fragment;
    }

    public void setShouldBindData() {
        bindDataImmediately = true;
    }

    public void onHide() {
        isCurTab = false;
    }

    /**
     * Binds data on every show, not only the first.
     */
    public void onShow() {
        isCurTab = true;
        bindDataImmediately = false;
        onBindData();
    }

    public abstract void onBindData();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the first onResume after onCreateView calls the listener; later resumes skip it until
     * the view is created again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!renderDone) {
            renderDone = true;
            if (renderListener != null) {
                renderListener.renderDone(this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        renderDone = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setRenderListener(RenderListener listener) {
        this.renderListener = listener;
    }
}
