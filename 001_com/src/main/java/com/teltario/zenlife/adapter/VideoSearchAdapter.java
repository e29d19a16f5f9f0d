/*
 * Lists video search results, each row showing name, publish time, play count and, depending on
 * the entry, either a large poster with actor, director and play text or a small icon, plus a
 * strip of sub-serial ids. getCount caps the rows at showCount when one is set through
 * setListWithCount, and setList clears that cap. getView first chooses the layout from whether the
 * entry has sub-serial ids and an actor. A second pass then sets the actor and director lines from
 * their own values, and a third fills the serials strip from a list shared by every row. Tapping
 * the row or its play text starts ZLVideoPlayActivity for type 7 and ZLLivePlayActivity otherwise,
 * passing relId and type.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appvideoplayer.ZLLivePlayActivity;
import com.teltario.zenlife.appvideoplayer.ZLVideoPlayActivity;
import com.teltario.zenlife.models.ZlVideoDto;
import com.teltario.zenlife.video.view.VideoSerialsView;

import java.util.ArrayList;
import java.util.Collections;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class VideoSearchAdapter extends BaseListAdapter<ZlVideoDto> {

    /**
     * Zero means no cap.
     */
    private int showCount;
    private String keyword;
    /**
     * A single list is shared by all rows. Each serials view receives this same instance when its
     * row is inflated, and getView clears and refills it, so every strip reflects the row bound
     * most recently.
     */
    private ArrayList<String> subSerialIds = new ArrayList<String>();
    private String firstSerialId ;

    public VideoSearchAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String word) {
        this.keyword = word;
    }

    @Override
    public int getCount() {
        // With a cap of 5 and 12 results, 5 rows show; with a cap of 20 and 12 results, all 12
        // show.
        return showCount == 0 ? super.getCount() : Math.min(showCount, super.getCount());
    }

    @Override
    public void setList(ArrayList<ZlVideoDto> list) {
        // Clears any cap left over from setListWithCount before the base adapter takes the list.
        showCount = 0;
        super.setList(list);
    }

    public void setListWithCount(ArrayList<ZlVideoDto> list, int showCount) {
        this.showCount = showCount;
        super.setList(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        VideoViewHolder holder;


        // All views are looked up only on inflation; recycled rows reuse the holder from the tag.
        if (view == null) {
            holder = new VideoViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.search_video_item, null);
            holder.videoNameView = (TextView) view.findViewById(R.id.video_name);
            holder.announceTimeView = (TextView) view.findViewById(R.id.announce_time);
            holder.playNumbersView = (TextView) view.findViewById(R.id.play_numbers);
            holder.iconView = (NetworkImageView)view.findViewById(R.id.video_icon);
            holder.searchVideoLayout = (LinearLayout)view.findViewById(R.id.search_video_layout);
            holder.mainIconView = (NetworkImageView)view.findViewById(R.id.video_icon_main);
            holder.directorLayout = (LinearLayout)view.findViewById(R.id.layout_video_director);
            holder.actorLayout = (LinearLayout)view.findViewById(R.id.layout_video_actor);
            holder.playNumLayout = (LinearLayout)view.findViewById(R.id.layout_play_num);
            holder.actorView = (TextView)view.findViewById(R.id.video_actor);
            holder.directorView = (TextView)view.findViewById(R.id.video_director);
            holder.doPlayView = (TextView)view.findViewById(R.id.video_do_play);
            holder.serialsView = (VideoSerialsView)view.findViewById(R.id.video_all_show);
            // Hands the shared subSerialIds instance to the serials view once; later refills of
            // that list reach this view without another setData call.
            holder.serialsView.setData(subSerialIds);
            view.setTag(holder);
        } else {
            holder = (VideoViewHolder) view.getTag();
        }
        // position stays below the list size because getCount never exceeds super.getCount().
        final ZlVideoDto video = mList.get(position);
        holder.videoNameView.setText(video.getName());
        holder.announceTimeView.setText(video.getPublishTime());


        // A missing play count shows as "0" rather than blank.
        if (video.getPlayTime() == null) {
            holder.playNumbersView.setText("0");
        } else {
            holder.playNumbersView.setText(video.getPlayTime());
        }
        // Entries with sub-serial ids go here. An actor selects the large poster layout with the
        // actor line, director layout and play text; without one, the small icon layout is used
        // with those hidden.
        if(video.getSubSerialIds() != null && video.getSubSerialIds().length() > 0){
            holder.serialsView.setVisibility(View.VISIBLE);

            if(video.getActor() != null && video.getActor().length() > 0){
                holder.directorLayout.setVisibility(View.VISIBLE);
                holder.mainIconView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);

                holder.actorLayout.setVisibility(View.VISIBLE);

                holder.doPlayView.setVisibility(View.VISIBLE);

                holder.actorView.setText(video.getActor());
                // Here the placeholder is set as the background, and the poster URL is loaded only
                // when it is non-null.
                holder.mainIconView.setBackgroundResource(R.drawable.video_default_3x4);
                if(video.getImgUrl()!= null)
                    holder.mainIconView.setImageUrl(video.getImgUrl(), ImageCacheManager.getInstance().getImageLoader(true));
            }else{
                holder.mainIconView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.directorLayout.setVisibility(View.GONE);
                holder.actorLayout.setVisibility(View.GONE);

                holder.doPlayView.setVisibility(View.GONE);
                holder.iconView.setBackgroundResource(R.drawable.img_video_default);
                if(video.getImgUrl()!= null)
                    holder.iconView.setImageUrl(video.getImgUrl(), ImageCacheManager.getInstance().getImageLoader(true));
            }

        }else{
            // Entries without sub-serial ids hide the strip. Without an actor they get the small
            // icon, which falls back to the default background when there is no URL.
            holder.serialsView.setVisibility(View.GONE);
            if(video.getActor() == null || video.getActor().length() ==0){
                holder.mainIconView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.directorLayout.setVisibility(View.GONE);
                holder.actorLayout.setVisibility(View.GONE);

                holder.doPlayView.setVisibility(View.GONE);
                if(video.getImgUrl()!= null){
                    holder.iconView.setImageUrl(video.getImgUrl(), ImageCacheManager.getInstance().getImageLoader(true));
                }else{
                    holder.iconView.setBackgroundResource(R.drawable.img_video_default);
                }
            }else{
                holder.directorLayout.setVisibility(View.VISIBLE);
                holder.mainIconView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
                holder.actorLayout.setVisibility(View.VISIBLE);
                holder.doPlayView.setVisibility(View.VISIBLE);
                holder.actorView.setText(video.getActor());
                // In this branch the placeholder is the network view's default image rather than
                // its background.
                holder.mainIconView.setDefaultImageResId(R.drawable.video_default_3x4);
                if(video.getImgUrl()!= null)
                    holder.mainIconView.setImageUrl(video.getImgUrl(), ImageCacheManager.getInstance().getImageLoader(true));
            }

        }


        // This pass runs after the layout branches and overrides them: the actor line follows only
        // whether actor is non-empty, and the director layout shows only when a director is
        // present, even in the poster layout.
        if(video.getActor() != null && video.getActor().length() >0){
            holder.actorView.setVisibility(View.VISIBLE);
            holder.actorView.setText(video.getActor());
        }else{
            holder.actorView.setVisibility(View.GONE);
        }
        if(video.getDirector() != null && video.getDirector().length() > 0){
            holder.directorLayout.setVisibility(View.VISIBLE);
            holder.directorView.setText(video.getDirector());
        }else{
            holder.directorLayout.setVisibility(View.GONE);
        }

        if(video.getSubSerialIds() != null && video.getSubSerialIds().length() > 0) {
            try {
                // parseInt throws on a null or non-numeric serial count; the catch then hides the
                // strip.
                int serialCount = Integer.parseInt(video.getSerialCount());

                if (serialCount >0 && video.getSubSerialIds() != null && video.getSubSerialIds().length() > 0 ) {

                    holder.serialsView.setVisibility(View.VISIBLE);
                    // The comma-separated ids replace the contents of the shared list, so "a,b,c"
                    // yields three ids. buildChanelPages runs after the refill so the strip is
                    // built from them.
                    String[] sids = video.getSubSerialIds().split(",");
                    subSerialIds.clear();
                    Collections.addAll(subSerialIds, sids);
                    holder.serialsView.buildChanelPages();
                    // A string made only of commas splits to an empty array, so the size check
                    // guards get(0).
                    if (subSerialIds.size() > 0) {
                        firstSerialId = subSerialIds.get(0);
                    }
                } else {
                    holder.serialsView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.serialsView.setVisibility(View.GONE);
            }
        }else{
            // Without sub-serial ids, firstSerialId takes the entry's relId.
            firstSerialId = video.getRelId();
            holder.serialsView.setVisibility(View.GONE);
        }

        holder.doPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Type 7 opens ZLVideoPlayActivity and any other type opens ZLLivePlayActivity;
                // both get relId and type as extras.
                if (video.getType() == 7) {
                    intent = new Intent(mContext, ZLVideoPlayActivity.class);
                } else {
                    intent = new Intent(mContext, ZLLivePlayActivity.class);
                }

                try {
                    intent.putExtra("relId", video.getRelId());
                    intent.putExtra("type", video.getType());
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Log.e("openVideoDetail ", "Exception" + e);
                }
            }
        });
        // The whole row behaves like the play text, with the same activity choice and the same
        // extras.
        holder.searchVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //openVideoDetail
                Intent intent;
                if (video.getType() == 7) {
                    intent = new Intent(mContext, ZLVideoPlayActivity.class);
                } else {
                    intent = new Intent(mContext, ZLLivePlayActivity.class);
                }

                try {
                    intent.putExtra("relId", video.getRelId());
                    intent.putExtra("type", video.getType());
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Log.e("openVideoDetail ", "Exception" + e);
                }
            }
        });
        return view;
    }

    /**
     * A plain view cache; its fields are filled once in getView on inflation and stored in the
     * view tag.
     */
    static class VideoViewHolder{

        public TextView videoNameView;
        public TextView announceTimeView;
        public TextView playNumbersView;
        public TextView actorView;
        public TextView directorView;
        public TextView doPlayView;
        public NetworkImageView iconView;
        LinearLayout searchVideoLayout;
        VideoSerialsView serialsView;
        public NetworkImageView mainIconView;
        LinearLayout directorLayout;
        LinearLayout actorLayout;
        LinearLayout playNumLayout;
    }
}
