/*
 * Holds one static StockDetailListener, replaced by each setListener call, for loaded stock
 * details with a string or an error message, plus a package-visible enabled flag that starts true.
 */
package com.teltario.zenlife.utils;

import com.teltario.zenlife.models.BaiduStockDetail;

import java.util.ArrayList;

public class StockDetailManager {
    static boolean enabled = true;
    public interface StockDetailListener {
        void onStockDetailsLoaded(ArrayList<BaiduStockDetail> stockDetails, String s);

        void onError(String message);
    }

    private static StockDetailListener listener;

    public static void setListener(final StockDetailListener listener) {
        StockDetailManager.listener = listener;
    }
}
