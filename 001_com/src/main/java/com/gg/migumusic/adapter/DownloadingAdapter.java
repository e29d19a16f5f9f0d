/*
 * Binds a list of DownloadBean entries to download rows showing title, singer and progress.
 * getView hands each bean the holder now displaying it, so the bean stays tied to its live row
 * views after each bind. The delete button only reports the row position through
 * DownloadingInterface, and the caller decides what to remove. A private confirmation dialog can
 * also delete a file by path and drop its entry from the list. setList refreshes the rows from new
 * data.
 */
package com.gg.migumusic.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.bean.DownloadBean;
import com.gg.migumusic.bean.DownloadViewHolder;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadingAdapter extends BaseAdapter {
    private List<DownloadBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Set through setDownloadingInterface; while it is null, delete clicks are ignored.
     */
    DownloadingInterface downloadingInterface;

    /**
     * The list is kept by reference, so setList later clears and refills this same object.
     */
    public DownloadingAdapter(Context mContext, List<DownloadBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Copies the new entries into the existing list instead of swapping references, so the list
     * handed to the constructor is emptied and refilled in place before the rows redraw.
     */
    public void setList(List<DownloadBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        DownloadViewHolder viewHolder;
        if (view == null) {
            viewHolder = new DownloadViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_downloading, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.singername = (TextView) view.findViewById(R.id.singername);
            viewHolder.tvmore = (ImageView) view.findViewById(R.id.tv_list_more);
            viewHolder.sb_progress = (ProgressBar) view.findViewById(R.id.progressbar);
            viewHolder.downloadingSize = (TextView) view.findViewById(R.id.tv_downloading_size);
            viewHolder.totalSize = (TextView) view.findViewById(R.id.tv_download_total);
            viewHolder.ll_progressbar = (LinearLayout) view.findViewById(R.id.ll_progressbar);
            viewHolder.rl_icon_delete = (RelativeLayout) view.findViewById(R.id.rl_icon_delete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (DownloadViewHolder) view.getTag();
        }

        DownloadBean downloadbean = list.get(position);
        // Rebinds the bean to this holder on every call, since a recycled row view may earlier
        // have belonged to another bean.
        downloadbean.setViewHolder(viewHolder);
        Music music = list.get(position).getMusic();
        String songer;
        // Online tracks take their name and singer from the online fields; any other type uses the
        // local title and artist.
        if (music.getType() == MusicType.ONLINE) {
            viewHolder.tvTitle.setText(music.getMusicName());
            songer = music.getSongerName();
        } else {
            viewHolder.tvTitle.setText(music.getTitle());
            songer = music.getArtist();
        }
        // A missing singer falls back to a fixed placeholder label, so the text view never
        // receives null.
        if (songer == null) {
            songer = "未知";
        }
        // Progress is cleared first and then set from the bean, so a recycled row never keeps
        // another download's bar.
        viewHolder.sb_progress.setProgress(0);
        viewHolder.singername.setText("歌唱者");
        viewHolder.singername.setText(songer);
        // The download length is turned into text and parsed as an int, so it must be a whole
        // number within int range, or parseInt throws NumberFormatException.
        viewHolder.sb_progress.setProgress(Integer.parseInt("" + list.get(position).getDownloadLenght()));

        // A paused download shows the singer line in place of the progress bar; an active one
        // shows the bar and hides the singer.
        if (downloadbean.isPause()) {
            viewHolder.ll_progressbar.setVisibility(View.GONE);
            viewHolder.singername.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_progressbar.setVisibility(View.VISIBLE);
            viewHolder.singername.setVisibility(View.GONE);
        }

        // position is captured per bind, and a new listener replaces the old one each time the row
        // is reused.
        viewHolder.rl_icon_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (downloadingInterface != null) {
                    downloadingInterface.delete(position);
                }
            }
        });

        return view;
    }

    public void setDownloadingInterface(DownloadingInterface downloadingInterface) {
        this.downloadingInterface = downloadingInterface;
    }

    public interface DownloadingInterface {
        void delete(int position);
    }

    /**
     * With flag 1 the positive button deletes the file at path, removes the entry at position and
     * redraws; with any other flag it shows a notice whose positive button does nothing. Both
     * negative buttons only dismiss.
     */
    private void dialog(Context context, int flag, final int position, final String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (flag == 1) {
            builder.setMessage("确定删除歌曲吗？");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    native_item_delete(path);
                    System.out.println("****************" + path);
                    // The file step comes first; the list entry at position is removed even when
                    // no file existed at path.
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setMessage("手机铃声设置成功");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        builder.create().show();
    }

    /**
     * 根据路径删除
     * @param path
     */
    private void native_item_delete(final String path) {
        File file = new File(path);
        // Only an existing file is deleted, and the boolean result of delete is not checked, so a
        // failed delete goes unreported.
        if (file.exists()) {
            System.out.println(path + "****************");
            file.delete();
        }
    }
}
