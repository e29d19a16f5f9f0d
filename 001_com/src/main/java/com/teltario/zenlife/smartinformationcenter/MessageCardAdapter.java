/*
 * Fills list rows with message cards from SmsMessageItem entries. getView reuses or inflates a row
 * and its CardViewHolder. It picks the logo from the bitmap cache or AppState.smartInfoIconMap,
 * shows the receive time and marks expired items. Inside SmartInformationCenterActivity it lets
 * the holder's CardViewManager bind the card. showIcon swaps the logo for a delete button, either
 * at once or with a flip animation when flipEnabled is set. Delete clicks and card long clicks are
 * passed to listeners registered from outside.
 */
package com.teltario.zenlife.smartinformationcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.xy.sms.sdk.ui.simplebubbleview.CardViewManager;
import cn.com.xy.sms.sdk.ui.simplebubbleview.IXYSmartMessageListItem;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.SmartInformationCenterActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.BaseListAdapter;

public class MessageCardAdapter extends BaseListAdapter<SmsMessageItem> {
    /**
     * When true, rows show the delete button in place of the logo. getView applies this on every
     * bind.
     */
    private boolean showIcon;
    /**
     * Chooses whether getView swaps logo and delete button with the flip animation or by setting
     * visibility directly.
     */
    private boolean flipEnabled = false;
    /**
     * Handed to each holder when it is created, so a listener set later does not reach holders
     * already built for reused rows.
     */
    public CardLongClickListener itemListener;
    private ListView listView = null;
    private ItemActionListener actionListener;

    /**
     * Row holder that is also the IXYSmartMessageListItem given to its own CardViewManager. It
     * gives the list view as parent, the row as item view and the container as the group for rich
     * card content.
     */
    static class CardViewHolder implements IXYSmartMessageListItem {
        ImageView logo;
        TextView receiveTime;
        RelativeLayout container;
        ImageView deleteButton;
        private CardViewManager cardViewManager = null;
        private ListView listView = null;
        private View itemView = null;
        private CardLongClickListener longClickListener = null;
        /**
         * One handler serves both card and message-body long clicks. It always returns true,
         * consuming the event even when no listener is set.
         */
        private View.OnLongClickListener longClickHandler = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != longClickListener) {
                    longClickListener.onCardLongClick();
                }
                return true;
            }
        };

        public CardViewHolder(Context context,
                              View row, ListView listView, CardLongClickListener longListener) {
            logo = (ImageView) row.findViewById(R.id.logo);
            receiveTime = (TextView) row.findViewById(R.id.receiveTime);
            container = (RelativeLayout) row.findViewById(R.id.container);
            deleteButton = (ImageView) row.findViewById(R.id.card_delete);
            this.listView = listView;
            this.itemView = row;
            this.longClickListener = longListener;
            this.cardViewManager = new CardViewManager(context, this, R.id.duoqu_sms_body_view_stub);
        }

        @Override
        public ViewGroup getParentView() {
            return this.listView;
        }

        @Override
        public View getItemView() {
            return this.itemView;
        }

        @Override
        public ViewGroup getRichItemGroup() {
            return this.container;
        }

        @Override
        public View.OnLongClickListener getCardLongClickListener() {
            return this.longClickHandler;
        }

        @Override
        public View.OnLongClickListener getSmsBodyLongClickListener() {
            return this.longClickHandler;
        }

    }

    public MessageCardAdapter(Context context, ListView listView) {
        super(context);
        this.listView = listView;

    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. For
     * example, pattern "HH:mm MM/dd" turns 14:05 on March 9 into "14:05 03/09".
     */
    public static String formatDate(String pattern, long dateTime) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime));
    }


    public void setShowIcon(boolean isShowIcon) {
        this.showIcon = isShowIcon;
    }

    public boolean getShowIcon() {
        return showIcon;
    }

    public void setFlipEnabled(boolean tag) {
        flipEnabled = tag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final CardViewHolder holder;
        // A row is inflated fresh when none is recycled or the recycled row is not visible. Only a
        // visible recycled row keeps its tagged holder.
        if (row == null || row.getVisibility() != View.VISIBLE) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.zl_card_item, null);
            holder = new CardViewHolder(mContext, row, listView, itemListener);
            row.setTag(holder);
        } else {
            holder = (CardViewHolder) row.getTag();
        }
        SmsMessageItem messageModel = this.getList().get(position);
        // A cached bitmap for the phone number wins; otherwise the icon comes from the first five
        // characters of titleNo; a shorter or missing titleNo, like an unmapped prefix, gets the
        // map's placeholder.
        if (ImageCacheManager.getInstance().getBitmap(messageModel.getPhonenum(), true) != null) {
            holder.logo.setImageBitmap(ImageCacheManager.getInstance().getBitmap(messageModel.getPhonenum(), true));
        } else {
            String titleNo = messageModel.getTitleNo();
            holder.logo.setImageResource(AppState.smartInfoIconMap.get(titleNo != null && titleNo.length() >= 5 ? titleNo.substring(0, 5) : titleNo));
        }
        String time = formatDate("HH:mm MM/dd", messageModel.getMsgTime());
        holder.receiveTime.setText(time);
        Log.i("cardView", formatDate("HH:mm yyyy-MM-dd", messageModel.getDeadline()) + ">>>>" + formatDate("HH:mm yyyy-MM-dd", System.currentTimeMillis()));
        // Expired messages are shown with card type -1; a card without a deadline (0) never expires
        if (messageModel.getDeadline() > 0 && messageModel.getDeadline() < System.currentTimeMillis()) {
            Log.i("cardView", "ccccccccccccccccc");
            // Written into the item's extend map before bindView, so the card manager sees the
            // marker on this bind. It stays on that item object for later binds.
            messageModel.getExtend().put("cardType", -1);
        }
        // Card binding runs only when the context is SmartInformationCenterActivity. An exception
        // from it is swallowed and the row is still returned with its logo and time.
        try {
            if (mContext instanceof SmartInformationCenterActivity) {
                holder.cardViewManager.bindView(messageModel);
            }
        } catch (Exception e) {

        }
        // Final copies let the click listener reach this row's views. The listener is replaced on
        // every bind, so the captured position always matches the current item.
        final View finalRow = row;
        final CardViewHolder holderCopy = holder;

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (actionListener != null) {

                    actionListener.onItemAction(holderCopy.container, holderCopy.cardViewManager.getSmsBodyLayout(), position, finalRow, holderCopy.deleteButton, holderCopy.receiveTime);
                }
            }
        });
        // While flipping is enabled, every bind runs the flip, so rows bound during that time
        // animate too.
        if (flipEnabled)
            animateFlip(holder.deleteButton, holder.logo, showIcon);
        else {
            holder.deleteButton.setVisibility(showIcon ? (View.VISIBLE) : View.GONE);
            holder.logo.setVisibility(showIcon ? View.GONE : View.VISIBLE);
        }
        return row;
    }

    public void setItemListener(CardLongClickListener listener) {
        itemListener = listener;
    }


    public interface CardLongClickListener {
        void onCardLongClick();
    }

    public interface ItemActionListener {
        void onItemAction(View container, View smsBodyLayout,
                          int position, View row, ImageView deleteButton, TextView receiveTime);
    }


    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Turns the shown image edge-on over 80 ms while accelerating, hides it, then shows the other
     * image and rotates it flat over 80 ms while decelerating. For example, with showDeleteImg
     * true the logo turns 0 to 90 degrees, then the delete button turns -90 to 0. The incoming
     * image is hidden first, so only the outgoing one shows during the first half.
     */
    private void animateFlip(final ImageView delImageView, final ImageView logoImageView, Boolean showDeleteImg) {
        Interpolator accelerator = new AccelerateInterpolator();
        Interpolator decelerator = new DecelerateInterpolator();
        final ImageView visibleList;
        final ImageView invisibleList;
        ObjectAnimator visToInvis;
        ObjectAnimator invisToVis;
        if (showDeleteImg) {
            delImageView.setVisibility(View.GONE);
            visibleList = logoImageView;
            invisibleList = delImageView;
            visToInvis = ObjectAnimator.ofFloat(visibleList, "rotationY", 0f, 90f);
            invisToVis = ObjectAnimator.ofFloat(invisibleList, "rotationY", -90f, 0f);
        } else {
            logoImageView.setVisibility(View.GONE);
            visibleList = delImageView;
            invisibleList = logoImageView;
            visToInvis = ObjectAnimator.ofFloat(visibleList, "rotationY", 0f, -90f);
            invisToVis = ObjectAnimator.ofFloat(invisibleList, "rotationY", 90f, 0f);
        }
        visToInvis.setDuration(80);
        invisToVis.setDuration(80);
        visToInvis.setInterpolator(accelerator);
        final ObjectAnimator invisToVisAnimator = invisToVis;
        invisToVis.setInterpolator(decelerator);
        // Starting the second animator from the first one's end keeps the two halves in order
        // instead of overlapping.
        visToInvis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                visibleList.setVisibility(View.GONE);
                invisToVisAnimator.start();
                invisibleList.setVisibility(View.VISIBLE);
            }
        });
        visToInvis.start();
    }

}
