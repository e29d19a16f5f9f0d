/*
 * Shows mission apps in a RecyclerView, each with an icon, a name and an action button whose look
 * and label depend on the app's reward points and install state. createAppViewHolder inflates and
 * sets up a holder, and bindViewHolder fills it for one position. Clicks on the button and on the
 * whole row both go to one MissionAppClickListener along with the clicked view, so the receiver
 * can tell them apart. setApps only swaps the list, so the caller has to request the redraw.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.models.mission.ZLMissionApp;

import java.util.List;

import will.utils.network.images.ImageCacheManager;

public class MissionAppAdapter extends RecyclerView.Adapter {

    public interface MissionAppClickListener
    {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(MissionAppClickListener mOnItemClickLitener)
    {
        this.clickListener = mOnItemClickLitener;
    }

    private List<ZLMissionApp> apps;
    private LayoutInflater inflater;
    private MissionAppClickListener clickListener;
    private Context context;

    public MissionAppAdapter(Context context, List<ZLMissionApp> apps)
    {
        inflater = LayoutInflater.from(context);
        this.apps = apps;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return apps.size();
    }

    public static class MissionAppViewHolder extends RecyclerView.ViewHolder
    {
        NetworkImageView icon;
        TextView zenBiView;
        TextView nameView;

        public MissionAppViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder((MissionAppViewHolder)holder,position);
    }


    public MissionAppViewHolder createAppViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = inflater.inflate(R.layout.zl_mission_gallery_item, viewGroup, false);
        MissionAppViewHolder viewHolder = new MissionAppViewHolder(view);
        viewHolder.icon = (NetworkImageView) view.findViewById(R.id.imageView);
        viewHolder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.icon.setDefaultImageResId(R.drawable.zl_app_default_icon);
        viewHolder.zenBiView = (TextView) view.findViewById(R.id.zenBiTv);
        viewHolder.nameView = (TextView) view.findViewById(R.id.nameTv);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        return createAppViewHolder(viewGroup,i);
    }

    public void bindViewHolder(final MissionAppViewHolder viewHolder, final int position)
    {
        // The reward style applies only when getIsDownload() is 0, the app offers more than zero
        // points and it is not installed; for 20 points the button reads "+20" in white on the
        // download background. Every other case gets the green background with blue text.
        if(apps.get(position).getIsDownload()==0&&apps.get(position).getZlApp().getPoint()>0&&!apps.get(position).getZlApp().isInstalled()) {
            viewHolder.zenBiView.setTextColor(Color.WHITE);
            viewHolder.zenBiView.setBackground(context.getResources().getDrawable(R.drawable.btn_download_selector));
            viewHolder.zenBiView.setText("+" + apps.get(position).getZlApp().getPoint());
        } else {
            viewHolder.zenBiView.setBackground(context.getResources().getDrawable(R.drawable.zl_btn_solid_green_selector));
            viewHolder.zenBiView.setTextColor(context.getResources().getColor(R.color.zl_blue_normal));
            // Installed apps get the open label, others the download label.
            if (apps.get(position).getZlApp().isInstalled()) {
                viewHolder.zenBiView.setText("打开");
            }else {
                viewHolder.zenBiView.setText("下载");
            }
        }
        viewHolder.nameView.setText(apps.get(position).getZlApp().getTitle());

        // The image is cleared first, so a recycled holder does not keep the previous app's icon
        // when this app has no entry of type "icon".
        viewHolder.icon.setImageUrl(null, null);
        // Only the first entry whose type is "icon" is used; later ones are ignored.
        for (ZlAppIcon icon : apps.get(position).getZlApp().getZlAppIcons()) {
            if (icon.getType().equals("icon")) {
                viewHolder.icon.setImageUrl(icon.getUrl(), ImageCacheManager.getInstance().getImageLoader(false));
                break;
            }
        }

        // Both listeners are attached only if one was set before binding, and they report the
        // position captured at bind time.
        if (clickListener != null)
        {
            viewHolder.zenBiView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    clickListener.onItemClick(viewHolder.zenBiView, position);
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(viewHolder.itemView, position);
                }
            });

        }
    }

    public ZLMissionApp getApp(int position) {
       return apps.get(position);
    }

    public List<ZLMissionApp> getApps() {
        return apps;
    }

    /**
     * Does not call notifyDataSetChanged.
     */
    public void setApps(List<ZLMissionApp> apps) {
        this.apps = apps;
    }
}
