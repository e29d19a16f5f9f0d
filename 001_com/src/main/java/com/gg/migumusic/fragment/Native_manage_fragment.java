/*
 * Lets the user pick songs from the shared static MainActivity.nativePlayList and delete them from
 * the list and from disk. check_hash maps each list position to a selected flag. The adapter draws
 * rows from the list and those flags, and row taps and the select-all box write the flags. The
 * confirm button walks the flags, removes each chosen song, then rebuilds check_hash for the
 * shorter list. The back button refreshes NativeFragment's adapter before MainActivity hides this
 * fragment.
 */
package com.gg.migumusic.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.download.DownloadDir;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class Native_manage_fragment extends BaseFragment implements View.OnClickListener
{
	private ListView list;
	/**
	 * Keys are positions 0 to size-1 of nativePlayList. The map must be rebuilt whenever the list
	 * changes length, because getView unboxes check_hash.get(position) and a missing key there
	 * throws.
	 */
	private HashMap<Integer, Boolean> check_hash;
	private CheckBox check_all, check_item;// 全选框和单个选项框
	private TextView music_count, no_music;
	private View view;
	private Context context;
	RelativeLayout title_layout;
	/**
	 * flag is the last tapped row and count is how many taps it has had in a row, where an odd
	 * count means checked. Because flag starts at 0, a first tap on row 0 goes through the
	 * counting branch: count becomes 1, which is odd, so the row gets checked.
	 */
	private int count = 0, flag;
	/**
	 * Holds how many songs the current confirm pass has already removed. Original index i
	 * therefore sits at i-deleteOffset in the shrinking list.
	 */
	int deleteOffset=0;
    /**
     * Only sumCount adds to this, and nothing shown resets it.
     */
    int sum=0;

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = getActivity();
		

	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

	    // init builds the view here, so onCreateView can return it.
	    init();
		return view;
	}

	@Override protected void init()
	{
		// onCreateView has already run init() to build the view; the base class's later call
		// must not build a second, detached one.
		if (view != null) return;
		// Every current song starts unselected.
		check_hash = new HashMap<Integer, Boolean>();
		for(int i=0;i<MainActivity.nativePlayList.size();i++){
			check_hash.put(i,false);
		}
		view = LayoutInflater.from(context).inflate(R.layout.fragment_native_manage,null);
		// A clickable root consumes taps on its empty areas, so they don't reach views underneath.
		view.setClickable(true);
		music_count = (TextView) view.findViewById(R.id.native_manage_count);
		list = (ListView)view. findViewById(R.id.country_manage_lvcountry);
		check_all=(CheckBox)view. findViewById(R.id.native_selectall);
		no_music =(TextView) view.findViewById(R.id.manage_nomusic);
		Button confirm=(Button)view. findViewById(R.id.native_confirm);
	    ImageView back=(ImageView)view. findViewById(R.id.native_manage_back);
		title_layout=(RelativeLayout)view. findViewById(R.id.native_manage_titile);
		// 设置沉浸式状态栏
		if (isTranslucentStatus())
		{
			setImmersion();
		}
		music_count.setText("本地音乐共有  "+ MainActivity.nativePlayList.size() + " 首歌曲");
		list.setAdapter(adapter);
		check_all.setOnCheckedChangeListener(check_listener);
		confirm.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override protected void setListener()
	{
	
	}

	BaseAdapter adapter = new BaseAdapter()
	{

		@Override public int getCount()
		{
			return MainActivity.nativePlayList.size();
		}

		@Override public Object getItem(int position)
		{
			return MainActivity.nativePlayList.get(position);
		}

		@Override public long getItemId(int position)
		{
			return position;
		}

		class ViewHolder
		{
			CheckBox checkBox;
			TextView songName;
			TextView singerName;
		}

		@Override public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// A recycled row that carries a holder skips inflation and the findViewById lookups.
			if (convertView != null && convertView.getTag() != null)
			{
				holder = (ViewHolder) convertView.getTag();
			}
			else
			{
				convertView = LayoutInflater.from(context).inflate(R.layout.native_manage_item, null, false);
				holder = new ViewHolder();
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.native_manage_box);
				holder.singerName = (TextView) convertView.findViewById(R.id.local_manage_singername);
				holder.songName = (TextView) convertView.findViewById(R.id.native_manage_songname);
				convertView.setTag(holder);
			}

			// The listener is attached again on every bind so it captures this row's current
			// position.
			convertView.setOnClickListener(new View.OnClickListener()
			{

				@Override public void onClick(View v)
				{

					// setboxtrue and setboxfalse act on check_item, so it must be set to this
					// row's box before either is called.
					check_item = (CheckBox) v.findViewById(R.id.native_manage_box);
					// Example: tapping row 3 three times after another row gives checked (count 1,
					// else branch), then unchecked (count 2), then checked (count 3).
					if (flag == position)
					{
						count++;
						if (count % 2 == 0)

						{
							setboxfalse(position);
						}
						else
						{
							setboxtrue(position);
						}

					}
					else
					{

						// For a newly tapped row, its box's current state decides which way it
						// toggles.
						if (check_item.isChecked())
						{
							setboxfalse(position);
						}
						else
						{
							setboxtrue(position);
						}
						flag = position;
						count = 1;

					}

				}
			});

			// An empty map means the last rebuild found no songs.
			if (check_hash.size() != 0)
			{
					holder.checkBox.setChecked(check_hash.get(position));
					holder.singerName.setText(MainActivity.nativePlayList.get(position).getArtist());
					holder.songName.setText(MainActivity.nativePlayList.get(position).getTitle());

			}
			else
			{
				Toast.makeText(mPlayService, "已无本地音乐", Toast.LENGTH_LONG).show();
                convertView=null;
			}

			return convertView;
		}

	};

	CompoundButton.OnCheckedChangeListener check_listener = new CompoundButton.OnCheckedChangeListener()
	{

		// Writes the same flag for every song, then redraws so each row reads the new value from
		// check_hash.
		@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{

			if (!isChecked)
			{
				for (int i= 0; i<MainActivity.nativePlayList.size(); i++)
				{
					check_hash.put(i, false);
				}
			}
			else
			{
				for (int i= 0; i<MainActivity.nativePlayList.size(); i++)
				{
					check_hash.put(i, true);
				}
			}
			adapter.notifyDataSetChanged();

		}
	};


	private void setImmersion()
	{
		// height comes from BaseFragment; padding the title bar by it keeps the title below the
		// status bar.
		title_layout.setPadding(0, height, 0, 0);
	}


	@Override public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.native_manage_back:
				// Redraws the main local list so it reflects any deletions made here.
				NativeFragment.adapter.notifyDataSetChanged();
				((MainActivity) getActivity()).hideNativiemanageFragment();
				break;
			case R.id.native_confirm:
				if (check_hash.containsValue(true))
				{
					// Loops over the pre-delete indices, since check_hash keeps its old size until
					// it is rebuilt below. Example: with 5 songs and rows 1 and 3 chosen, index 1
					// is removed, deleteOffset becomes 1, and row 3 is then found at 3-1=2.
					for (int i = 0; i < check_hash.size(); i++)
					{

						if (check_hash.get(i))
						{
							LogUtil.e("本地列表的大小", MainActivity.nativePlayList.get(i-deleteOffset).getTitle() + "   " + MainActivity.nativePlayList.get(i-deleteOffset).getUri());
							native_item_delete(MainActivity.nativePlayList.get(i-deleteOffset).getUri(), i-deleteOffset,MainActivity.nativePlayList);
							deleteOffset++;
						}
					}
					music_count.setText("本地音乐共有  "+ MainActivity.nativePlayList.size() + " 首歌曲");
					LogUtil.e("這是本地列表", "本地音乐共有  "+ MainActivity.nativePlayList.size() + " 首歌曲" + "music_count=" + music_count.getText().toString());
					// The list is shorter now, so the flags are rebuilt at the new size, all
					// unselected.
					check_hash.clear();
					for (int i = 0; i < MainActivity.nativePlayList.size(); i++)
					{
						check_hash.put(i, false);
					}

				}
                // Reset on both paths so the next confirm pass starts mapping from zero.
                deleteOffset=0;
				adapter.notifyDataSetChanged();
				// Shows the empty-state text in place of the list once no songs remain.
				if (MainActivity.nativePlayList.size() == 0)
				{
					LogUtil.e("容器等于零啦", "哈哈");
					list.setVisibility(View.INVISIBLE);
					no_music.setVisibility(View.VISIBLE);

				}
				else
				{
					no_music.setVisibility(View.INVISIBLE);
					list.setVisibility(View.VISIBLE);
				}
				LogUtil.e("本地歌曲的大小", "" + MainActivity.nativePlayList.size());

				break;

		}

	}

	/**
	 * Keeps the visible box and the stored flag in step, so the row draws the same state after
	 * recycling.
	 */
	public void setboxtrue(int position)
	{
		check_item.setChecked(true);
		check_hash.put(position, true);

	}

	public void setboxfalse(int position)
	{
		check_item.setChecked(false);
		check_hash.put(position, false);
	}
	/**
	 * Counts the selected flags and shows that count next to the total.
	 */
	public void sumCount(){
		for(int i=0;i<MainActivity.nativePlayList.size();i++){
			if(check_hash.get(i)){
            sum=sum+1;
			}
		}
		music_count.setText("本地音乐共有  "+ MainActivity.nativePlayList.size() + " 你选择了 " + sum + " 首歌曲");

	}



	/**
	 * Removes the entry from the list even when the file is already gone. Only when the file
	 * exists does it delete it, call restoreState on the play service, and broadcast a scan of the
	 * path so the media store drops the file.
	 */
	private void native_item_delete(String path, int position, List<Music> list)
	{
		File file = new File(path);
		list.remove( position);
		if (file.exists())
		{
			file.delete();
           mPlayService.restoreState();
			Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Intent intentReceiver = new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED);
			intentScan.setData(Uri.fromFile(new File(path)));

			getActivity().sendBroadcast(intentScan);
			getActivity().sendBroadcast(intentReceiver);
		    adapter.notifyDataSetChanged();

		}

	}
	//扫描下载目录并广播媒体扫描完成
	public void updateStore(){
		android.media.MediaScannerConnection.scanFile(context,
				new String[]{DownloadDir.getDownloadDir() + File.separator + "migumusic"}, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {

						LogUtil.e("管理列表更新","哈哈");
						Intent intentReceiver = new Intent();
						intentReceiver.setAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
						context.sendBroadcast(intentReceiver);
					}
				}
		);
	}
	//删除MediaStore中title等于该歌曲artist值的记录
	public void deleteDate(Music music){
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		LogUtil.e("URI",""+uri);

		ContentValues values = new ContentValues();
		LogUtil.e("ARTIST",""+music.getSongerName());
		// The title column is matched against the song's artist value, and the number of deleted
		// rows is ignored.
		context.getContentResolver().delete(uri, "title=?", new String[] { music.getArtist() });
		LogUtil.e("downloadId",""+music.getArtist());
	}
	@Override
	public void onResume() {
		super.onResume();
		// setChecked fires check_listener only when the state actually changes. If the box is
		// already unchecked, the stored flags are left as they are.
		check_all.setChecked(false);

	}



}
