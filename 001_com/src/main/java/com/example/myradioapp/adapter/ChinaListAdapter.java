/*
 * Backs a list of ChinaListInfo rows, each showing a name and an image decoded from an app
 * resource id. getView reuses row views through a holder kept in the view tag, tags the ImageView
 * with the row's resource id, then calls loadBitmap. loadBitmap decodes synchronously at a size
 * fitted to the ImageView and sets the bitmap only when the tag still matches.
 */
package com.example.myradioapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myradioapp.R;
import com.example.myradioapp.bean.ChinaListInfo;
import com.example.myradioapp.imageloader.ImageUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ChinaListAdapter extends BaseAdapter {
 ArrayList<ChinaListInfo> chinaList = new ArrayList<ChinaListInfo>();
 Context context;

 public ChinaListAdapter(Context context,
   ArrayList<ChinaListInfo> chinaList) {
  this.context = context;
  // Kept by reference, not copied; it must be non-null, as getCount and getView read it directly.
  this.chinaList = chinaList;
 }

 @Override
 public int getCount() {
  return chinaList.size();
 }

 @Override
 public Object getItem(int position) {
  return chinaList.get(position);
 }

 @Override
 public long getItemId(int position) {
  return 0;
 }

 @Override
 public View getView(int position, View convertView, ViewGroup parent) {
  ChinaViewHolder viewHolder = null;

  if (convertView == null) {
   viewHolder = new ChinaViewHolder();
   // attachToRoot false gives the row the parent's layout params while leaving the adding to the
   // list.
   convertView = LayoutInflater.from(
     context.getApplicationContext()).inflate(
     R.layout.item_china_list, parent, false);
   viewHolder.imageView = (ImageView) convertView
     .findViewById(R.id.imageview);
   viewHolder.textView = (TextView) convertView
     .findViewById(R.id.tv_name);

   convertView.setTag(viewHolder);

  } else {
   viewHolder = (ChinaViewHolder) convertView.getTag();
  }
  
  // the tag lets loadBitmap skip views that were recycled for another item
  viewHolder.imageView.setTag("" + chinaList.get(position).getImageId());
  viewHolder.textView.setText(chinaList.get(position).getName());
  loadBitmap(chinaList.get(position).getImageId(), viewHolder.imageView);

  return convertView;
 }

 class ChinaViewHolder {
  ImageView imageView;
  TextView textView;
 }

 public Bitmap loadBitmap(int resouceId, ImageView imageview) {
  Bitmap bitmap = null;
  InputStream is = null;
  try {
   is = context.getResources().openRawResource(resouceId);
   final BitmapFactory.Options opts = new BitmapFactory.Options();
   // This pass fills only outWidth and outHeight, allocating no pixels, so the sample size can be
   // chosen first.
   opts.inJustDecodeBounds = true;
   // RGB_565 uses 2 bytes per pixel, so a 200x200 bitmap takes 80,000 bytes instead of 160,000.
   opts.inPreferredConfig = Bitmap.Config.RGB_565;
   opts.inPurgeable = true;
   opts.inInputShareable = true;
   
   BitmapFactory.decodeStream(is, null, opts);
   
   // Calculate inSampleSize
   ImageUtils2.ImageSize imageViewSize = ImageUtils2.getImageSize(imageview);
   // A value of 2 keeps every second pixel per side, turning 400x400 into 200x200.
   opts.inSampleSize = ImageUtils2.calculateInSampleSize(opts, 
     imageViewSize.width, 
     imageViewSize.height);
  
   // Decode bitmap with inSampleSize set
   opts.inJustDecodeBounds = false;
   // The bounds pass consumed the stream; if it cannot be rewound, the exception lands in the
   // catch and null is returned with the view unchanged.
   is.reset();
   bitmap = BitmapFactory.decodeStream(is, null, opts);

   if (imageview.getTag().toString()
     .equals("" + resouceId))
    imageview.setImageBitmap(bitmap);

  } catch (Exception e) {
   e.printStackTrace();
   bitmap = null;
  } finally {
   if (is != null)
    try {
     is.close();
    } catch (IOException e) {
    }
  }

  return bitmap;
 }

}
