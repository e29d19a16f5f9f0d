/*
 * Fills a list of shared albums or items with a poster, sharer avatar, title, description, share
 * summary and counts. Each row finds its content from the entry's content type and picks the first
 * subscribing sharer to show. The menu button opens a grid action sheet whose choices depend on
 * isMine: cancel-share actions are passed to ShareActionListener, and other actions go to
 * ZLActivityManager. Avatar taps are sent to OwnerClickListener with the sharer's uid.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.Sharer;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.ui.actionsheet.ActionItem;
import com.teltario.zenlife.ui.actionsheet.GridActionSheet;

import java.util.ArrayList;
import java.util.List;

import will.utils.CommonUtils;
import will.utils.DateUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class ShareAdapter extends BaseListAdapter<ShareItem> {
  /**
   * Defaults to true, so the menu shows cancel-share actions until setMine(false) is called.
   */
  private boolean isMine = true;
  private ShareActionListener actionListener;
  private OwnerClickListener ownerClickListener;

  public ShareAdapter(Context context) {
    super(context);
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    View row = convertView;
    ShareViewHolder holder;

    if (row == null) {
      LayoutInflater inflater = LayoutInflater.from(mContext);
      row = inflater.inflate(R.layout.zl_mine_share_lv_item, null);
      holder = new ShareViewHolder(row);
      row.setTag(holder);
    } else {
      holder = (ShareViewHolder) row.getTag();
    }

    final ShareItem shareItem = getList().get(position);
    ZLInfo zlInfo = null;

    // The content type string picks which part of the entry to show; a type that matches neither
    // album nor item leaves zlInfo null and the row's content is not filled.
    if (ZLInfo.TYPE.album.toString().equals(shareItem.getContentType())) {
      zlInfo = shareItem.getAlbum();
    }

    if (ZLInfo.TYPE.item.toString().equals(shareItem.getContentType())) {
      zlInfo = shareItem.getItem();
    }

    // A new default poster resource is taken from AppState on each bind.
    holder.icon.setDefaultImageResId(AppState.nextPosterResId());

    if (zlInfo != null) {
      // A missing poster hides the image view instead of showing the placeholder.
      if (!TextUtils.isEmpty(zlInfo.getPoster())) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageUrl(zlInfo.getPoster(), ImageCacheManager.getInstance().getImageLoader(true));
      } else {
        holder.icon.setVisibility(View.GONE);
      }

      List<Sharer> sharerList = shareItem.getSharers();
      String shareName = "";

      if (sharerList != null && sharerList.size() > 0) {
        // An empty Sharer is the fallback, so when no sharer is subscribing its uid, nickname and
        // head image are whatever a new Sharer holds.
        Sharer sharer = new Sharer();

        // The first subscribing sharer wins; later ones are ignored.
        for (Sharer tempSharer : sharerList) {
          if (tempSharer.isSubscribing()) {
            sharer = tempSharer;
            break;
          }
        }

        // The uid is copied into a final local so the click listener below can use it.
        final String uid = sharer.getUid();
        shareName = sharer.getNickname();

        // 个人信息
        if (StringUtils2.isEmpty(sharer.getHeadImg())) {
          holder.headImg.setBackgroundResource(R.drawable.zl_user_photo_default);
        } else {
          holder.headImg.setBackgroundResource(R.drawable.zl_user_bg_default);
        }

        // Loading the avatar is passed to a shared helper, which also receives this adapter.
        CommonUtils.loadSharerImage(sharer, holder.headImg, this);

        // The avatar tap is wired only when the entry has sharers, and it does nothing until an
        // owner listener is set.
        holder.headImg.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (ownerClickListener != null) {
              ownerClickListener.onOwnerClick(uid);
            }
          }
        });
      }

      holder.title.setText(zlInfo.getTitle());
      String info = "";

      if (!StringUtils2.isEmpty(zlInfo.getDesc())) {
        holder.desc.setVisibility(View.VISIBLE);
        holder.desc.setText(zlInfo.getDesc());
      } else {
        holder.desc.setVisibility(View.GONE);
      }

      if (!StringUtils2.isEmpty(shareName)) {
        // The sharer's nickname is put into the share-info string resource; with no nickname, info
        // stays empty.
        info = String.format(mContext.getString(R.string.zl_user_share_info), shareName);
      }
      if (shareItem.getShareTime() > 0) {
        // A positive share time is appended after a full-width comma as a relative time, so the
        // summary reads as the share info followed by how long ago it happened.
        info = info + "\uFF0C" + DateUtils2.formatRelativeTime(shareItem.getShareTime());
      }

      holder.ownerRelease.setText(info);
      // The detail area's background and the sub divider are cleared on every bind, so recycled
      // rows look the same in this list.
      holder.detailInfo.setBackground(null);
      holder.subDivider.setVisibility(View.GONE);
      holder.menuButton.setVisibility(View.VISIBLE);
      holder.shares.setText(zlInfo.getShares() + "");
      holder.clicks.setText(zlInfo.getClicks() + "");

      // A final copy of zlInfo lets the menu click handler use it after getView returns.
      final ZLInfo finalZlInfo = zlInfo;
      holder.menuButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // For the user's own shares, only the cancel-share choice reaches actionListener, along
          // with the entry and its position; other choices in that sheet do nothing here.
          if (isMine) {
            final ArrayList<ActionItem> actionItems = ActionItem.getCancelShareItems(finalZlInfo);

            GridActionSheet.show(mContext, null, actionItems, new GridActionSheet.OnItemSelectListener() {
              @Override
              public void onSelect(int which) {
                ActionItem item = actionItems.get(which);

                if (actionListener != null && item.titleRes == R.string.zl_action_cancel_share) {
                  actionListener.onAction(shareItem, position);
                }
              }
            }, null);
          } else {
            // For other users' shares, the chosen item's title resource is passed to
            // ZLActivityManager as the action to run on this content.
            final ArrayList<ActionItem> items = ActionItem.getItemMenuItems(finalZlInfo);
            GridActionSheet.show(mContext, null, items, new GridActionSheet.OnItemSelectListener() {
              @Override
              public void onSelect(int which) {
                ActionItem aitem = items.get(which);
                ZLActivityManager.startAction(mContext, aitem.titleRes, finalZlInfo, null);
              }
            }, null);
          }
        }
      });
    }

    return row;
  }

  public void setActionListener(ShareActionListener actionListener) {
    this.actionListener = actionListener;
  }

  public boolean isMine() {
    return isMine;
  }

  public void setMine(boolean mine) {
    isMine = mine;
  }

  /**
   * Called when the user picks cancel share on one of their own entries.
   */
  public interface ShareActionListener {
    void onAction(ShareItem item, int position);
  }

  public ShareActionListener getActionListener() {
    return actionListener;
  }

  /**
   * Keeps a row's child views so each is found only once when the row is inflated.
   */
  static class ShareViewHolder {
    NetworkImageView icon;
    ImageView headImg;
    TextView title, desc, ownerRelease, shares, clicks;
    ImageButton menuButton;
    View detailInfo, subDivider;

    private void bindViews(View view) {
      headImg = (ImageView) view.findViewById(R.id.headImg);
      icon = (NetworkImageView) view.findViewById(R.id.iconIv);
      title = (TextView) view.findViewById(R.id.titleTv);
      desc = (TextView) view.findViewById(R.id.descTv);
      menuButton = (ImageButton) view.findViewById(R.id.menuBtn);
      shares = (TextView) view.findViewById(R.id.sharesTv);
      clicks = (TextView) view.findViewById(R.id.clicksTv);
      ownerRelease = (TextView) view.findViewById(R.id.ownerReleaseTv);
      detailInfo = view.findViewById(R.id.detailInfo);
      subDivider = view.findViewById(R.id.subDivLine);
    }

    ShareViewHolder(View view) {
      bindViews(view);
    }
  }

  public void setOwnerClickListener(OwnerClickListener ownerClickListener) {
    this.ownerClickListener = ownerClickListener;
  }

  /**
   * Receives the uid of the sharer whose avatar was tapped.
   */
  public interface OwnerClickListener {
    void onOwnerClick(String userId);
  }
}
