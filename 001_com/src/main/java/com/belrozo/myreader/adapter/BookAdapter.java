package com.belrozo.myreader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrozo.myreader.R;
import com.belrozo.myreader.bean.BannerResoult;

import java.util.List;

/**
 * Book grid cells: cover and name. Covers go through the image loader MainActivity sets up.
 */
public class BookAdapter extends BaseAdapter {
	Context context;
	List<BannerResoult> books;

	public BookAdapter(Context context, List<BannerResoult> books) {
		super();
		this.context = context;
		this.books = books;
	}

	/**
	 * Does not refresh the grid; call notifyDataSetChanged after swapping.
	 */
	public void setBooks(List<BannerResoult> books) {
		this.books = books;
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookViewHolder holder;
		if (convertView == null) {
			holder = new BookViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.main_gridview_item, parent, false);
			holder.cover = (ImageView) convertView.findViewById(R.id.item_image);
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(holder);
		} else {
			holder = (BookViewHolder) convertView.getTag();
		}
		BannerResoult book = books.get(position);
		holder.name.setText(book.getBookName());
		ImageLoader.getInstance().displayImage(book.getBigCoverLogo(), holder.cover);
		return convertView;
	}

	class BookViewHolder {
		ImageView cover;
		TextView name;
	}
}
