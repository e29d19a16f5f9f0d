package com.daltedex.smartdialer_oem_module.sdk.element;

import com.daltedex.smartdialer.model.provider.YellowPageResult;

/**
 * A yellow-page search hit as the SDK hands it out (see DalteDexPhoneService.queryYellowPage).
 */
public class SearchResult {
    private final YellowPageResult mResult;

    public SearchResult(YellowPageResult result) {
        mResult = result;
    }

    public String getName() {
        return mResult.name;
    }

    public String getNumber() {
        return mResult.number;
    }

    public String getClassify() {
        return mResult.classify;
    }

    public String getAddress() {
        return mResult.address;
    }
}
