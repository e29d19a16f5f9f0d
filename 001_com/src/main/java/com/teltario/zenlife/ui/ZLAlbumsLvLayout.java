/*
 * Shows a list of albums in a ListView backed by an AlbumAdapter2, filled either from a list the
 * caller passes in or from a network request. A request goes through ApiUtils.postRequest, and its
 * parsed result is turned into albums based on the name of the requested TypeToken type. An
 * optional loading layout, stored by startLoading, shows loading, empty, retry and error states
 * around each request. Requests are cancelled by pause and on detach, and callers can listen for
 * raw data updates and for scroll offsets.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.adapter.AlbumAdapter2;
import com.teltario.zenlife.models.Flow;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ZLAlbumsLvLayout<T> extends ListView {
	private AlbumAdapter2 adapter;
	private ZLLoadingLayoutBase loadingLayout;
	private ScrollListener scrollListener;

	private String keyword;

	public ZLAlbumsLvLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAdapter();
	}

	public ZLAlbumsLvLayout(Context context,
							AttributeSet attrs) {
		super(context, attrs);
		initAdapter();
	}

	public ZLAlbumsLvLayout(Context context) {
		super(context);
		initAdapter();
	}

	private void initAdapter() {
		adapter = new AlbumAdapter2(getContext());
		setAdapter(adapter);
	}
	
	public void clearAdapter() {
		adapter.enableTransMode();
	}

	@Override
	public void addHeaderView(View v) {
		// ListView on older platform levels refuses header views once an adapter is set, so the
		// adapter is detached first and then set again, which wraps it together with the new
		// header.
		setAdapter(null);
		super.addHeaderView(v);
		setAdapter(adapter);
	}

	public void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}

	public void startLoading(final TypeToken<T> typeToken, final String apiUrl,
							 final String params, ZLLoadingLayoutBase loadingLayout, boolean showMoreBtn) {
		// Stored before request runs, because request and its callbacks read this field; load
		// reuses whatever layout was stored last.
		this.loadingLayout = loadingLayout;
		adapter.setShowMore(showMoreBtn);
		request(apiUrl, params, typeToken);
	}

	/**
	 * Leaves room below the list for the navigation bar, so the last rows can scroll above it.
	 */
	public void adjustLayout() {
		// Looks up the platform dimension by name; the id is 0 when it does not exist, and then
		// the padding is left as it is. Each call adds the bar height to the bottom padding again.
		int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (id > 0) {
			setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
					getPaddingBottom() + getResources().getDimensionPixelSize(id));
			// Lets rows draw into the added bottom padding instead of being cut off at its edge.
			setClipToPadding(false);
		}
	}

	/**
	 * While the list is hidden its pending requests are dropped.
	 */
	public void pause() {
		cancelRequests();
	}

	/**
	 * Redraws the rows after the flow's news items changed.
	 */
	public void notifyNewsChanged() {
		adapter.notifyDataSetChanged();
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	/**
	 * 设置该容器展示的所有专辑
	 */
	public void setAlbums(ArrayList<ZLAlbum> zlAlbums, boolean showMoreBtn,
			ZLLoadingLayoutBase loadingLayout) {
		
		adapter.setShowMore(showMoreBtn);
		
		// A null or empty list clears any rows shown before and shows the empty state, so
		// loadingLayout must not be null in that case.
		if (zlAlbums != null && zlAlbums.size() > 0) {
			adapter.setList(zlAlbums);
		} else {
			if (adapter.getCount() > 0) {
				adapter.getList().clear();
				adapter.notifyDataSetChanged();
			}
			loadingLayout.showEmpty();
		}
	}

	public void clearList() {
		if (adapter != null && adapter.getCount() > 0) {
			adapter.getList().clear();
			adapter.notifyDataSetChanged();
		}
	}
	
	public void cancelRequests() {
		ApiUtils.cancelRequests(this);
	};

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		cancelRequests();
		if (adapter != null && adapter.getCount() > 0) {
			adapter.releaseBanners();
		}
	}

	/**
	 * 判断Adapter中有没有数据
	 */
	public boolean hasData() {
		// Counts as no data both when the adapter's list is null and when it is empty.
		return adapter.getList() != null && adapter.getList().size() > 0;
	}

	public ArrayList<ZLAlbum> getData() {
		return adapter.getList();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	/**
	 * 如果Adapter中有数据，显示Toast，否则显示错误
	 */
	private void showMessage(String msg) {
		// With no data loaded, msg is dropped and the retry view is shown instead.
		if (loadingLayout != null) {
			if (hasData()) {
				loadingLayout.showErrorToast(msg);
			} else {
				loadingLayout.showRetry();
			}
		}
	}
	
	/**
	 * 从网络获取数据
	 */
	public void load(final String apiUrl, final String params, final TypeToken<T> typeToken) {
		request(apiUrl, params, typeToken);
	}

	/**
	 * 从网络获取数据
	 */
	@SuppressWarnings("unchecked")
	private void request(final String apiUrl, final String params, final TypeToken<T> typeToken) {

		if (loadingLayout != null) {
			// The first argument is true only when no rows are loaded yet, and the click listener
			// repeats the same request with the same URL, parameters and type.
			loadingLayout.showLoadingWithSize(!hasData(),  new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					request(apiUrl, params, typeToken);	
				}
			});
		}

		ApiUtils.postRequest(apiUrl, params,
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						ApiResponse<T> result = new ApiResponse<T>(
								response, typeToken);
						if (!result.success) {

							// A result code of -1100 always goes to a toast, even when no rows are
							// loaded, while other failures go through showMessage.
							if (result.getCode().intValue() == -1100) {
								loadingLayout.showErrorToast(result.getMessage());
							} else {
								showMessage(result.getMessage());
							}
						} else {

							String msgJson = result.getRawJson();
							T data = result.getData();

							String type = typeToken.getType().toString();

							ArrayList<ZLAlbum> zlAlbums = null;

							// The type is chosen by searching the type's string form, and the
							// checks run in this order. For example TypeToken<ArrayList<ZLItem>>
							// matches only "ZLItem", so its items are grouped into albums, while a
							// type that matches none of the three leaves zlAlbums null and shows
							// the empty state.
							if (type.indexOf("Flow") != -1) {
								Flow flow = (Flow) data;
								zlAlbums = flow.albums;
							} else if (type.indexOf("ZLAlbum") != -1) {
								zlAlbums = (ArrayList<ZLAlbum>) data;
							} else if (type.indexOf("ZLItem") != -1) {
								ArrayList<ZLItem> zlItems = (ArrayList<ZLItem>) data;
								if(!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword)) {
									ZLUtils.sortZLItemWithKeyword(zlItems, keyword);
								}
								zlAlbums = toAlbums(zlItems);
							}

							if (zlAlbums != null && zlAlbums.size() > 0) {
								adapter.setList(zlAlbums);
							} else {
								if (loadingLayout != null) {
									loadingLayout.showEmpty();
								}
							}
							
							// The listener gets the raw JSON and the parsed data only when raw
							// JSON is present, and it runs before the loading layout is hidden.
							if (dataUpdateListener != null && msgJson != null) {
								dataUpdateListener.dataUpdate(msgJson, data);
							}

							if (loadingLayout != null) {
								loadingLayout.hide();
							}
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						try {
							// Any exception thrown while showing the error state is caught and
							// dropped.
							showMessage(null);
						} catch (Exception e) {
						}
					}
				});
	}

	/**
	 * Groups items into albums by category id, keeping the order in which each category first
	 * appears. The first item of a category sets its title and layout: "music" gives 0 and
	 * anything else gives 1. For example, items A(category 1, music), B(category 2, video) and
	 * C(category 1) give album 1 with [A, C] and layout 0, then album 2 with [B] and layout 1. A
	 * null or empty list returns null, not an empty list.
	 */
	public ArrayList<ZLAlbum> toAlbums(ArrayList<ZLItem> zlItems) {
		ArrayList<ZLAlbum> zlAlbums = null;

		if (zlItems != null && zlItems.size() > 0) {
			HashMap<String, ZLAlbum> zlAlbumMap = new HashMap<String, ZLAlbum>();
			zlAlbums = new ArrayList<ZLAlbum>();
			ZLAlbum zlAlbum = null;

			for (ZLItem item : zlItems) {
				zlAlbum = zlAlbumMap.get(item.getCategoryId());
				if (zlAlbum == null) {
					zlAlbum = new ZLAlbum();
					
					if("music".equals(item.getType())) {
						zlAlbum.setLayout(0);	
					} else {
						zlAlbum.setLayout(1);
					}
					
					zlAlbum.setTitle(item.getCategory());

					zlAlbumMap.put(item.getCategoryId(), zlAlbum);
					zlAlbums.add(zlAlbum);
				}

				zlAlbum.addItem(item);
			}
		}

		return zlAlbums;
	}

	public static interface DataUpdateListener {
		public void dataUpdate(String msgJson, Object obj);
	}

	private DataUpdateListener dataUpdateListener;

	public void setDataUpdateListener(DataUpdateListener dataUpdateListener) {
		this.dataUpdateListener = dataUpdateListener;
	}

	public void refreshAdapter() {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	/**
	 * 设置监听器
	 */  
	public void setOnScrollListener(ScrollListener onScrollChangedListener) {  
	    this.scrollListener = onScrollChangedListener;  
	} 
	
    @Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);  
        // The listener gets the computed vertical offset in place of t, while oldl and oldt are
        // passed on unchanged.
        if (scrollListener != null) {  
            scrollListener.onScroll(l,  
                    computeVerticalScrollOffset(), oldl, oldt);  
        }  
    } 
    
    /**
     * 滚动监听接口
     */
    public interface ScrollListener {  
        public void onScroll(int scrollX, int scrollY, int oldScrollX,  
                int oldScrollY);  
    }  
}
