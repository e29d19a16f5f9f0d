package com.daltedex.smartdialer.model;

import com.daltedex.smartdialer.model.provider.ISearchResult;

import java.util.ArrayList;
import java.util.List;

public class NativeQueryCmd extends Cmd {

    private final String mText;
    private final boolean mReallocate;
    private final boolean mContainYellowPage;
    private final int mFlag;
    private final int mBlackListFlag;
    private ArrayList<ISearchResult> mResult;

    public NativeQueryCmd(String text, boolean reallocate, boolean containYellowPage, int flag, int blackListFlag) {
        mText = text;
        mReallocate = reallocate;
        mContainYellowPage = containYellowPage;
        mFlag = flag;
        mBlackListFlag = blackListFlag;
    }

    public void execute() {
        ArrayList<ISearchResult> result = new ArrayList<ISearchResult>();
        TEngine.nativeQuery(mText, mReallocate, mContainYellowPage, mFlag, result);
        mResult = result;
    }

    /** null when the command did not run. */
    public List<ISearchResult> getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeQueryCmd";
    }
}
