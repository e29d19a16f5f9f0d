/*
 * Backs the seed grid and tracks which single seed is selected. getView inflates or reuses item
 * views through ViewHolder. It colours the selected item red and the rest black, and gives each
 * view a click listener that moves the highlight and reports the position through SelectSeed. The
 * first bind of position 0 selects it automatically, which starts playback without a tap.
 * selectPosition and currViewHolder are shared between getView and the click listeners, and both
 * are updated together so they refer to the same item.
 */
package live.scenic.gg.com.scenicspotlive.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import live.scenic.gg.com.scenicspotlive.R;
import live.scenic.gg.com.scenicspotlive.bean.SeedDetail;

public class ScanAdapter extends BaseAdapter {
	ArrayList<SeedDetail> aSeed = new ArrayList<>();
	Context context;
	/**
	 * -1 means nothing has been selected yet.
	 */
	int selectPosition = -1;
	SelectSeed selectSeed;
	/**
	 * Holder last highlighted; a click uses it to clear the previous highlight.
	 */
	ViewHolder currViewHolder;
	public ScanAdapter(Context context) {
		this.context = context;
	}
public interface SelectSeed{
	void select(int pos);
}
	public void setSelectSeed(SelectSeed selectSeed) {
		this.selectSeed = selectSeed;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// No item is enabled for the grid's own item clicks, so taps are handled by the listener
		// that getView sets on each view.
		return false;
	}

	/**
	 * Observers are not kept, so setList has to be called before setAdapter; list changes made
	 * later do not refresh the grid.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {

	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {

	}

	@Override
	public int getCount() {
		return aSeed.size();
	}

	@Override
	public Object getItem(int position) {
		return aSeed.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * Position 0 is auto-selected only once. The grid may call getView(0) again, and repeating it would
	 * fire select(0) and restart playback each time.
	 */
	boolean initPosition0 =false;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if(convertView==null){//初始化各组件
			viewHolder=new ViewHolder();			
			convertView= LayoutInflater.from(context).inflate(R.layout.layout_scan_item, null);
			viewHolder.button=(ImageView) convertView.findViewById(R.id.imageview_icon);
			viewHolder.name=(TextView) convertView.findViewById(R.id.tv_seed_name);
			convertView.setTag(viewHolder);
		}else{//获取之前设置好的值
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// Computed before initPosition0 is set below, so only the first bind of position 0 sees
		// true.
		final boolean autoSelect = initPosition0==false && position==0;
		{
			if(position == 0){
				initPosition0=true;
			}
			viewHolder.name.setText(aSeed.get(position).getName());
			// Recorded so a click can tell whether a recycled currViewHolder still shows the
			// selected row.
			viewHolder.position=position;
			//设置选中项
			Log.e("getView","position:"+position);
			// The selected row keeps its red highlight each time it is rebound, but only
			// autoSelect fires the callback.
			if(autoSelect || position==selectPosition){
				viewHolder.name.setTextColor(context.getResources().getColor(R.color.red));
				viewHolder.button.setSelected(true);
				if(autoSelect && selectSeed != null)
				selectSeed.select(position);
				selectPosition = position;
				currViewHolder = viewHolder;
			}else{
				viewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
				viewHolder.button.setSelected(false);
			}
			final ViewHolder holder = viewHolder;
			/**
			 * 设置点击事件
			 */
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The first tap, when nothing is selected, has no previous highlight to clear.
					if(selectPosition==-1){
						holder.name.setTextColor(context.getResources().getColor(R.color.red));
						holder.button.setSelected(true);
						if(selectSeed != null)
							selectSeed.select(position);
						selectPosition = position;
						currViewHolder = holder;
					}else{
						// A recycled holder may now show another row. For example, with row 2
						// selected and its view reused for row 9, position is 9, so that view is
						// left alone because getView already drew it black.
						if(currViewHolder.position == selectPosition){
							currViewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
							currViewHolder.button.setSelected(false);
						}
						holder.name.setTextColor(context.getResources().getColor(R.color.red));
						holder.button.setSelected(true);
						if(selectSeed != null)
							selectSeed.select(position);
						selectPosition = position;
						currViewHolder = holder;
					}
				}
			});
		}

		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	/**
	 * Replaces the backing list reference, and getCount and getView read from it afterwards.
	 */
	public void setList(ArrayList<SeedDetail> aSeed) {
		this.aSeed = aSeed;
	}

	/**
	 * Caches one item's views and the position it is currently bound to.
	 */
	class ViewHolder{
		ImageView button;
		TextView name;
		int position;
	}
}
