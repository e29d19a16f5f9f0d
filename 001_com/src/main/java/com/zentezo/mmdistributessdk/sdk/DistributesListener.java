/*
 * Callbacks used by DistributesClient: onChannelResult for each channel page, onAppListResult with
 * install states, and onStatus for download URL lookups. Zero means success, negative codes mean
 * failure.
 */
package com.zentezo.mmdistributessdk.sdk;

import java.util.ArrayList;
import java.util.List;

import com.zentezo.mmdistributessdk.model.AppDetail;
import com.zentezo.mmdistributessdk.model.AppState;

public interface DistributesListener {

	void onAppListResult(int code, List<AppState> datas);
	
	void onChannelResult (int code, String error, int totalRows, int totalPage, int currentPage, ArrayList<AppDetail> datas);
	
	void onStatus (int code, String msg);
}
