package live.scenic.gg.com.scenicspotlive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import live.scenic.gg.com.scenicspotlive.R;
import live.scenic.gg.com.scenicspotlive.activity.ScanActivity;
import live.scenic.gg.com.scenicspotlive.bean.AreaDetail;

/**
 * Grid of scenic areas; tapping one opens its cameras in ScanActivity.
 */
public class ScenicAdapter extends BaseAdapter {
	ArrayList<AreaDetail> aArea = new ArrayList<>();
	Context context;

	public ScenicAdapter(Context context) {
		this.context = context;
	}

	public void setList(ArrayList<AreaDetail> aArea) {
		this.aArea = aArea;
	}

	@Override
	public int getCount() {
		return aArea.size();
	}

	@Override
	public Object getItem(int position) {
		return aArea.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_senic_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.item_name);
		name.setText(aArea.get(position).getName());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AreaDetail area = aArea.get(position);
				Intent intent = new Intent(context, ScanActivity.class);
				intent.putExtra("aSeed", area.getaSeed());
				intent.putExtra("title", area.getName());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
