/*
 * Lists unfinished downloads and lets the user stop, resume or delete them. The state lives in two
 * static maps on DownloadService: downloadBeans holds each download's data by id, and
 * downloadTasks holds the running task for each id. updateList copies the beans into a local list,
 * and that same list instance backs the DownloadingAdapter. A row counts as downloading while its
 * progress bar is visible. Tapping a row, or pressing pause or go on, flips that visibility and
 * either cancels the task or restarts it through the service. updateHolder writes progress figures
 * into a row's view holder, and update rebuilds the list and redraws it.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.DownloadingAdapter;
import com.gg.migumusic.bean.DownloadBean;
import com.gg.migumusic.bean.DownloadViewHolder;
import com.gg.migumusic.service.DownloadService;
import com.gg.migumusic.util.FileUtil;
import com.gg.migumusic.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment extends BaseFragment implements View.OnClickListener {
	private View view;
	private ListView listview;
	/**
	 * The adapter keeps this exact instance, so the list is cleared and refilled in place and
	 * never reassigned.
	 */
	private List<DownloadBean> list=new ArrayList<DownloadBean>();
	DownloadingAdapter downloadingAdapter;
	TextView tv_downloading_pause,tv_downloading_go_on,tv_downloading_clear;
	MainActivity mainActivity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity=(MainActivity) getParentFragment().getActivity();
		view=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_downloading, null);
		view.setClickable(true);
		return view;
	}
	@Override
	protected void init() {
		LogUtil.e("", "DownloadingFragment intit");
		listview=(ListView) view.findViewById(R.id.listview);
		tv_downloading_pause=(TextView) view.findViewById(R.id.tv_downloading_pause);
		tv_downloading_go_on=(TextView) view.findViewById(R.id.tv_downloading_go_on);
		tv_downloading_clear=(TextView) view.findViewById(R.id.tv_downloading_clear);
		// Filled before the adapter is created, so the first layout already shows every known
		// download.
		updateList();
		downloadingAdapter=new DownloadingAdapter(mainActivity, list);
		downloadingAdapter.setDownloadingInterface(new DownloadingAdapter.DownloadingInterface() {
			@Override
			public void delete(int position) {
				// Removes the row by position, cancels its task if one is running, drops the bean
				// from the shared map, then asks the parent DownloadFragment to refresh.
				DownloadBean downloadBean=list.remove(position);
			
				// The containsKey check matters because remove returns null for a download that
				// has no running task, and calling cancel on that null would throw.
				if(DownloadService.downloadTasks.containsKey(downloadBean.getDownloadid())){
					DownloadService.downloadTasks.remove(downloadBean.getDownloadid()).cancel(true);
				}
				DownloadService.downloadBeans.remove(downloadBean.getDownloadid());
				((DownloadFragment)getParentFragment()).updateDownloading();
			}
			
		});
		listview.setAdapter(downloadingAdapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				DownloadViewHolder downloadViewHolder=(DownloadViewHolder) view.getTag();
				DownloadBean downloadBean=list.get(position);
				String key=downloadBean.getDownloadid();
				// The progress bar's visibility is the row's state: visible means downloading, so
				// a tap stops it; gone means stopped, so a tap restarts it.
				if(downloadViewHolder.ll_progressbar.getVisibility()==View.VISIBLE){
					downloadViewHolder.ll_progressbar.setVisibility(View.GONE);
					downloadViewHolder.singername.setVisibility(View.VISIBLE);
					if(DownloadService.downloadTasks.containsKey(key)){				
						DownloadService.downloadTasks.remove(key).cancel(true);
					}
				}else{
					downloadViewHolder.ll_progressbar.setVisibility(View.VISIBLE);
					downloadViewHolder.singername.setVisibility(View.GONE);
					// Restarting passes the same music and type back to the service; the task it
					// creates is tracked there, not in this fragment.
					mainActivity.getDownloadService().startDownload(downloadBean.getMusic(), downloadBean.getType());
				}
			}
		});
	}
	public void updateList(){
		list.clear();
		LogUtil.e("downloadingfragmetn updateList", DownloadService.downloadBeans.size()+"++++");
		// Row order follows the map's key iteration order, not the order in which downloads were
		// added.
		for(String downloadid:DownloadService.downloadBeans.keySet()){
			list.add(DownloadService.downloadBeans.get(downloadid));
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_downloading_pause:
			if(DownloadService.downloadTasks.size()>0){
				// Each task is cancelled before the map is cleared, because clearing the map alone
				// would leave the tasks running.
				for(String tast:DownloadService.downloadTasks.keySet()){
					DownloadService.downloadTasks.get(tast).cancel(true);
				}
				DownloadService.downloadTasks.clear();
			}
			if(list.size()>0){
				for (int i = 0; i < list.size(); i++) {
					DownloadBean downloadBean=list.get(i);
					// Only rows still showing progress are switched to stopped, and their shared
					// bean is flagged as paused so the state survives a list rebuild.
					if (downloadBean.getViewHolder().ll_progressbar.getVisibility()==View.VISIBLE) {
						downloadBean.getViewHolder().ll_progressbar.setVisibility(View.GONE);
						downloadBean.getViewHolder().singername.setVisibility(View.VISIBLE);
						DownloadService.downloadBeans.get(downloadBean.getDownloadid()).setPause(true);
					}
				}
			}
			
			break;
		case R.id.tv_downloading_go_on:
			if(list.size()>0){
				for (int i = 0; i < list.size(); i++) {
					DownloadBean downloadBean=list.get(i);
					// Only stopped rows are restarted, so downloads that are already active are
					// not started a second time.
					if (downloadBean.getViewHolder().ll_progressbar.getVisibility()==View.GONE) {
						downloadBean.getViewHolder().ll_progressbar.setVisibility(View.VISIBLE);
						downloadBean.getViewHolder().singername.setVisibility(View.GONE);
						mainActivity.getDownloadService().startDownload(downloadBean.getMusic(), downloadBean.getType());
						DownloadService.downloadBeans.get(downloadBean.getDownloadid()).setPause(false);
					}
				}
			}
			break;
		case R.id.tv_downloading_clear:
			if(DownloadService.downloadTasks.size()>0){
				for(String tast:DownloadService.downloadTasks.keySet()){
					DownloadService.downloadTasks.get(tast).cancel(true);
				}
				DownloadService.downloadTasks.clear();
			}
			// The beans are dropped only after every task has been cancelled, then the parent
			// redraws with an empty list.
			DownloadService.downloadBeans.clear();
			((DownloadFragment)getParentFragment()).updateDownloading();
			break;
		default:
			break;
		}
	}
	@Override
	protected void setListener() {
		tv_downloading_pause.setOnClickListener(this);
		tv_downloading_go_on.setOnClickListener(this);
		tv_downloading_clear.setOnClickListener(this);
	}
	public void updateHolder(String downloadId,long totlelengeth,long nowlength){
		// The percentage is worked out in double; for example, 512000 of 2048000 bytes gives 0.25
		// × 100 = 25. With totlelengeth 0 the division yields NaN or Infinity, which the int cast
		// turns into 0 or Integer.MAX_VALUE.
		LogUtil.e("updateHolder"+list.size(), (int)((nowlength/(double)totlelengeth)*100)+"---"+nowlength);
		for(int i=0;i<list.size();i++){	
			// The loop does not stop at the first match, so every row with this id is updated.
			if(list.get(i).getDownloadid().equals(downloadId)){
				list.get(i).getViewHolder().sb_progress.setProgress((int)((nowlength/(double)totlelengeth)*100));
				list.get(i).getViewHolder().totalSize.setText(FileUtil.LongToSize(totlelengeth));
				list.get(i).getViewHolder().downloadingSize.setText(FileUtil.LongToSize(nowlength)+"/");
			}
		}
		
	}
	public void update(){
		LogUtil.e("DownloadingFragment", "update");
		// The list is rebuilt from the shared map first, so notifyDataSetChanged redraws current
		// data.
		updateList();
		downloadingAdapter.notifyDataSetChanged();
	}
}
