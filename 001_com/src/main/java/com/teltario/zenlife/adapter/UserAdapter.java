/*
 * Lists users with their avatar, nickname, points and a follow button. A tap starts a login when
 * no user is signed in; otherwise it calls toggleFollow, which shows a progress dialog and sends
 * the follow request with this adapter as its last argument. Closing the dialog passes the same
 * adapter to ApiUtils.cancelRequests. On success the handler flips the user's flag, relabels the
 * tapped row's button, updates the current user through opSubscr and posts an Event with code 113;
 * on an error it shows a timeout message.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.BaseListAdapter;

public class UserAdapter extends BaseListAdapter<User> {

    /**
     * Set from each bound user in getView and only logged on tap; toggleFollow reads the user's
     * own flag instead.
     */
    Boolean isFollowed;

    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final User user = getList().get(position);

        UserViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.zl_user_lv_item, null);
            holder = new UserViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (UserViewHolder) view.getTag();
        }

        if (StringUtils2.isEmpty(user.getHeadImg())) {
            holder.headImg.setBackgroundResource(R.drawable.zl_user_photo_default);
        } else {
            holder.headImg.setBackgroundResource(R.drawable.zl_user_bg_default);

        }
        CommonUtils.loadImageOrClear(user.getHeadImg(), holder.headImg);
        isFollowed = user.getIsFollowed();
        holder.nameView.setText(user.getNickname());
        holder.scoreView.setText(user.getPoints() + "");
        // The button text names the action a tap will take: unfollow for a followed user, follow
        // otherwise.
        if (isFollowed) {
            holder.menuButton.setText(mContext.getString(R.string.zl_cancel_attention));
        } else {
            holder.menuButton.setText(mContext.getString(R.string.zl_attention));
        }

        holder.menuButton.setVisibility(View.VISIBLE);
        // The holder is captured so the response handler can relabel this row's button directly,
        // without rebinding the list.
        final UserViewHolder clickHolder = holder;
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("loc", position + " " + isFollowed);
                if (AppState.getCurrentUser() == null) {
                    LoginHelper.loginWithAction(mContext, -1, null);
                } else {
                    // 3 cancels the subscription, 2 subscribes
                    toggleFollow(user.getIsFollowed() ? 3 : 2, user, clickHolder);
                }
            }
        });
        return view;
    }

    /**
     * method is passed unchanged to ApiUtils.sendRequest along with the user's subscribing URL.
     * The caller chooses it from the user's current follow flag.
     */
    private void toggleFollow(final int method, final User user, final UserViewHolder holder) {
        // The follow state is read once before sending, and the handler derives the toast, the new
        // flag and the button text from it. For example, true gives the unsubscribe toast, the
        // flag false, and the follow label on the button.
        final Boolean isFollowed = user.getIsFollowed();

        ProgressDialogHelper.showProgress(mContext, isFollowed ? mContext
                        .getString(R.string.zl_cancel_attention) : mContext
                        .getString(R.string.zl_attention),
                mContext.getString(R.string.zl_data_submiting), true, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing the progress dialog cancels outstanding requests for this
                        // adapter, the same object passed as the last sendRequest argument.
                        ApiUtils.cancelRequests(UserAdapter.this);
                    }
                }
        );

        ApiUtils.sendRequest(method, ZlUserUrls.getSubscribingUrl(user.getId()),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is closed first on both the success path and the error path.
                        ProgressDialogHelper.dismissProgress();

                        ApiResponse<String> result = new ApiResponse<String>(response,
                                new TypeToken<String>() {
                                });

                        // A response whose success is false shows the server's message and leaves
                        // the follow flag and button unchanged.
                        if (!result.success) {
                            NetworkUtils2.showToast(mContext, result.getMessage());
                        } else {
                            String msg;
                            if (isFollowed) {
                                msg = mContext.getString(R.string.zl_unsubscr_succ);
                            } else {
                                msg = mContext.getString(R.string.zl_subscr_succ);
                            }

                            NetworkUtils2.showToast(mContext, msg);
                            user.setIsFollowed(!isFollowed);
                            holder.menuButton
                                    .setText(!isFollowed ? mContext
                                            .getString(R.string.zl_cancel_attention) : mContext
                                            .getString(R.string.zl_attention));
                            // 订阅的用户，原用户为当前用户
                            AppState.getCurrentUser().opSubscr(!isFollowed);
                            // The event is posted after the user and the current user have been
                            // updated.
                            EventBus.getDefault().post(
                                    new Event<Integer>(113));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ProgressDialogHelper.dismissProgress();
                        NetworkUtils2.showToast(mContext, mContext
                                .getString(R.string.error_network_timeout));
                    }
                }, this);
    }

    /**
     * Recycles each user's cached bitmap and skips users that have none. A recycled bitmap cannot
     * be drawn again, so this belongs where rows no longer display these users.
     */
    public void recycleImages() {
        List<User> list = getList();
        if (list != null) {
            Bitmap bitmap;
            for (int i = 0; i < list.size(); i++) {
                bitmap = list.get(i).getCacheImg();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    static class UserViewHolder {
        ImageView headImg;
        TextView nameView;
        TextView scoreView;
        Button menuButton;

        private void initViews(View view) {
            headImg = (ImageView) view.findViewById(R.id.headImg);
            nameView = (TextView) view.findViewById(R.id.nameTv);
            scoreView = (TextView) view.findViewById(R.id.scoreTv);
            menuButton = (Button) view.findViewById(R.id.menuBtn);
        }

        UserViewHolder(View view) {
            initViews(view);
        }
    }
}
