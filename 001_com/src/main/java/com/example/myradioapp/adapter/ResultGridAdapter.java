/*
 * Backs a grid of Result items, each cell showing a name, an FM frequency string and a logo.
 * getView reuses cells through a holder stored in the view tag, fills both text fields, resets the
 * logo to a placeholder, then hands the logo string and view to the ImageLoader2 singleton.
 */
package com.example.myradioapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myradioapp.R;
import com.example.myradioapp.bean.Result;
import com.example.myradioapp.imageloader.ImageLoader2;

import java.util.List;

//BaseAdapter是个抽象类，可以用getView()方法控制每一个条目，拉伸性比较好
public class ResultGridAdapter extends BaseAdapter {
 Context context;
 List<Result> results;

 public void setResults(List<Result> results) {
  // Only swaps the reference; the grid shows the new list once the caller calls
  // notifyDataSetChanged, and a null list makes getCount throw.
  this.results = results;
 }

 public ResultGridAdapter(Context context, List<Result> results) {
  this.context = context;
  this.results = results;
 }

 @Override
 public int getCount() {
  return results.size();
 }

 @Override
 public Object getItem(int position) {
  return results.get(position);
 }

 @Override
 public long getItemId(int position) {
  return 0;
 }

 @Override
 public View getView(int position, View convertView, ViewGroup parent) {
  GridViewHolder viewHolder = null;
  if (convertView == null) {
   // 使用LayoutInflater为布局创建view
   viewHolder = new GridViewHolder();
   convertView = LayoutInflater.from(context.getApplicationContext())
     .inflate(R.layout.item_main_gridview_bottom, parent, false);
   viewHolder.logoView = (ImageView) convertView
     .findViewById(R.id.gridview_bottom_image);
   viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
   viewHolder.frequencyView = (TextView) convertView.findViewById(R.id.tv_fm_frequency);
   convertView.setTag(viewHolder);
  } else {
   viewHolder = (GridViewHolder) convertView.getTag();
  }
  viewHolder.nameView.setText(results.get(position)
    .getName());
  viewHolder.frequencyView.setText(results.get(position)
    .getFm_frequency());
  // Set before displayImage so a recycled cell never keeps the logo of the row it showed before.
  viewHolder.logoView.setImageResource(R.drawable.load_faild);
  // init runs on every getView call, just ahead of each displayImage, with the adapter's context.
  ImageLoader2.getInstance().init(context);
  ImageLoader2.getInstance().displayImage(results.get(position).getLogo(), viewHolder.logoView, true);

  return convertView;
 }

 // class定义在getView方法外边，变成一个能复用的类
 class GridViewHolder {
  ImageView logoView;
  TextView nameView;
  TextView frequencyView;
 }

}
