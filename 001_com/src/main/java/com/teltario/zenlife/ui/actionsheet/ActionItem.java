/*
 * Builds the lists of ActionItem entries (a title string resource, a background drawable and an
 * icon drawable) that the action sheet dialogs render as buttons. Each static getter assembles a
 * fresh list from a ZLInfo's class, type and flags, except getShareItems, which caches its list in
 * a static field. Several getters consult AppState.isShareRestricted() to drop share entries, and
 * getDeletableItems and getActionItems reuse getItemMenuItems, which in turn starts from
 * getTypeActionItems. A listener receives an index into the list built here, and that index shifts
 * whenever a conditional entry is skipped, so the order of additions matters.
 */
package com.teltario.zenlife.ui.actionsheet;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;

import java.util.ArrayList;

public class ActionItem {
	/**
	 * Resource ids; a field left unset stays 0, as backgroundRes does in getAlbumItems and for
	 * most entries of getFavoriteItems, and ActionItemAdapter still passes it to
	 * setBackgroundResource, which then clears the background.
	 */
	public int titleRes;
	public int backgroundRes;
	public int iconRes;
	
	// 获取通用分享item
	private static ArrayList<ActionItem> shareItems;
	/**
	 * shareTitles, shareIcons and shareBackgrounds are parallel arrays: index i of each describes
	 * the same share target, so all three must keep the same length (ten now) and the same order.
	 */
	private static int[] shareTitles = {
			R.string.zl_share_to_album,
			R.string.zl_share_wechat,
			R.string.zl_share_sina_weibo,
			R.string.zl_share_friend,
			R.string.zl_share_qq,
			R.string.zl_share_qzone,
			R.string.zl_share_email,
			R.string.zl_share_message,
			R.string.zl_share_yixin,
			R.string.zl_share_yixin_friend,
	};
	private static int[] shareIcons = {
			R.drawable.zl_share_wqd_selector,
			R.drawable.zl_share_wechat_selector,
			R.drawable.zl_share_sina_weibo_selector,
			R.drawable.zl_share_friend_selector,
			R.drawable.zl_share_qq_selector,
			R.drawable.zl_share_qzone_selector,
			R.drawable.zl_share_mail_selector,
			R.drawable.zl_share_sms_selector,
			R.drawable.zl_share_yixin_selector,
			R.drawable.zl_share_yixin_friend_selector
	};
	private static int[] shareBackgrounds = {
			R.drawable.zl_share_bg_welist_selector,
			R.drawable.zl_share_bg_webchat_selector,
			R.drawable.zl_share_bg_weibo_selector,
			R.drawable.zl_share_bg_webchat_selector,
			R.drawable.zl_share_bg_qq_selector,
			R.drawable.zl_share_bg_qqzone_selector,
			R.drawable.zl_share_bg_qqzone_selector,
			R.drawable.zl_share_bg_sms_selector,
			R.drawable.zl_share_bg_yixin_selector,
			R.drawable.zl_share_bg_yixin_selector
	};
	public static ArrayList<ActionItem> getShareItems() {
		if(shareItems != null) {
			return shareItems;
		}

		shareItems = new ArrayList<ActionItem>();

		// 受限版本屏蔽专辑、易信、易信朋友圈
		for(int i = 0; i < shareTitles.length; i++){
			// Restricted builds skip the album and both yixin entries, matched by title id, and
			// the seven remaining items keep their relative order; for example, with the
			// restriction on, the wechat entry moves from index 1 to index 0.
			if(AppState.isShareRestricted() && (shareTitles[i] == R.string.zl_share_to_album || shareTitles[i] == R.string.zl_share_yixin_friend || shareTitles[i] == R.string.zl_share_yixin)) {
				continue;
			}
			ActionItem item = new ActionItem();
			item.titleRes = shareTitles[i];
			item.backgroundRes = shareBackgrounds[i];
			item.iconRes = shareIcons[i];
			shareItems.add(item);
		}
		return shareItems;
	}

	// 获取取消分享item
	public static ArrayList<ActionItem> getCancelShareItems(ZLInfo zlInfo) {
		// zlInfo is not read; the result is always a one-element list holding the cancel-share
		// entry.
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		ActionItem item = new ActionItem();
		item.titleRes = R.string.zl_action_cancel_share;
		item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
		item.iconRes = R.drawable.zl_action_delete_selector;
		items.add(item);
		return items;
	}
	
	/**
	 * 获取删除item
	 * @param zlInfo
	 * @return
	 */
	public static ArrayList<ActionItem> getDeleteItems(ZLInfo zlInfo) {
		
		// zlInfo is not read; share comes first unless restricted, so delete sits at index 1
		// normally and at index 0 under the restriction.
		ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
		
		// 受限版本屏蔽分享
		if(!AppState.isShareRestricted()){
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_share;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_share_selector;
			actionItems.add(item);
		}
		
		ActionItem item = new ActionItem();
		item.titleRes = R.string.zl_action_delete;
		item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
		item.iconRes = R.drawable.zl_action_delete_selector;
		actionItems.add(item);
		
		return actionItems;
	}
	/**
	 * 获取取消收藏item
	 * @param zlInfo
	 * @return
	 */
	public static ArrayList<ActionItem> getCommonDeleteItems(ZLInfo zlInfo) {
		
		// Produces the same two entries in the same order as getDeleteItems, and zlInfo is not
		// read here either.
		ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
		// 受限版本屏蔽分享
		if(!AppState.isShareRestricted()){
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_share;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_share_selector;
			actionItems.add(item);
		}
		
		ActionItem item = new ActionItem();
		item.titleRes = R.string.zl_action_delete;
		item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
		item.iconRes = R.drawable.zl_action_delete_selector;
		actionItems.add(item);
		
		return actionItems;
	}
	
	// 获取专辑item
	public static ArrayList<ActionItem> getAlbumItems(ZLInfo zlInfo) {
		// Entries here carry icons but no backgroundRes. Share is added with no restriction check,
		// manage only for a ZLAlbum whose isMyFavorCreatedByMe() is true, and batch download only
		// when hasCanDownloadItems() is true.
		ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
		
		// 1.分享
		ActionItem item = new ActionItem();
		item.titleRes = R.string.zl_action_share;
		item.iconRes = R.drawable.zl_icon_action_share_selector;
		actionItems.add(item);
		
		// 2管理
		if(zlInfo instanceof ZLAlbum && ((ZLAlbum)zlInfo).isMyFavorCreatedByMe()) {
			item = new ActionItem();
			item.titleRes = R.string.zl_action_manage;
			item.iconRes = R.drawable.zl_icon_action_manage_selector;
			actionItems.add(item);
		}

		// 3 批量下载
		if(zlInfo.hasCanDownloadItems()){ // 存在可下载item
			item = new ActionItem();
			item.titleRes = R.string.zl_action_batch_download;
			item.iconRes = R.drawable.zl_icon_action_batch_downloads_selector;
			actionItems.add(item);
		}
		
		return actionItems;
	}
	
	// 获取"我的收藏"item
	public static ArrayList<ActionItem> getFavoriteItems(ZLInfo zlInfo) {
		// Share is always first, fav only for non-system subjects, and batch download (the only
		// entry here given a background) when hasCanDownloadItems() is true, so the list holds one
		// to three entries.
		ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
		
		// 1.分享
		ActionItem item = new ActionItem();
		item.titleRes = R.string.zl_action_share;
		item.iconRes = R.drawable.zl_icon_action_share_selector;
		actionItems.add(item);
		
		// 2.收藏
		if(!zlInfo.isSysSubject()) { // 非系统专辑
			item = new ActionItem();
			item.titleRes = R.string.zl_action_fav;
			item.iconRes = R.drawable.zl_icon_action_fav_selector;
			actionItems.add(item);
		}
		if(zlInfo.hasCanDownloadItems()){ // 存在可下载item
			item = new ActionItem();
			item.titleRes = R.string.zl_action_batch_download;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_icon_action_batch_downloads_selector;
			actionItems.add(item);
		}
		
		return actionItems;
	}
	// 获取可删除的菜单
	public static ArrayList<ActionItem> getDeletableItems(ZLInfo zlInfo) {
		
		// Delete is appended after whatever getItemMenuItems returns, so it is always the last
		// entry.
		ArrayList<ActionItem> actionItems = getItemMenuItems(zlInfo);
		
		// 删除
		ActionItem item = new ActionItem();
		item.titleRes = R.string.zl_action_delete;
		item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
		item.iconRes = R.drawable.zl_action_delete_selector;
		actionItems.add(item);
		
		return actionItems;
	}
	/**
	 * Chooses the list by runtime class: a ZLAlbum gets getAlbumMenuItems, and a ZLItem gets
	 * getItemMenuItems plus a trailing delete unless isMyFavor() is true. Any other ZLInfo gets an
	 * empty list.
	 */
	public static ArrayList<ActionItem> getActionItems(ZLInfo zlInfo) {
		ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
		if (zlInfo instanceof ZLAlbum) { // 1、判断是不是专辑
			actionItems = getAlbumMenuItems(zlInfo);
		}

		if (zlInfo instanceof ZLItem) { // 2、判断是不是item对象
			actionItems = getItemMenuItems(zlInfo);
			// 不是我的私藏，添加删除按钮
			if (!((ZLItem) zlInfo).isMyFavor()) {
					ActionItem item = new ActionItem();
					item.titleRes = R.string.zl_action_delete;
					item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
					item.iconRes = R.drawable.zl_action_delete_selector;
					actionItems.add(item);
				}
		}
		return actionItems;
	}
	// 获取专辑item
	public static ArrayList<ActionItem> getAlbumMenuItems(ZLInfo zlInfo) {
		// Share (unless restricted), then fav (unless a system subject), then delete, which is
		// always present and always last.
		ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
		
		// 受限版本屏蔽分享
		if(!AppState.isShareRestricted()){
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_share;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_share_selector;
			actionItems.add(item);
		}
		if (!zlInfo.isSysSubject()) {// 非系统专辑才有收藏按钮
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_fav;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_fav_selector;
			actionItems.add(item);
		}
		ActionItem item = new ActionItem();
		item.titleRes = R.string.zl_action_delete;
		item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
		item.iconRes = R.drawable.zl_action_delete_selector;
		actionItems.add(item);
		return actionItems;
	}
	// item的菜单
	public static ArrayList<ActionItem> getItemMenuItems(ZLInfo zlInfo) {
		// Starts from getTypeActionItems, then appends fav and, for non-album entries, download
		// and delete. Example: an unrestricted, non-system "video" ZLItem that can download and is
		// in a favor album yields play, share, fav, download and delete, five entries.
		ArrayList<ActionItem> actionItems = getTypeActionItems(zlInfo);
		String type;
		if (zlInfo instanceof ZLAlbum) {
			type = "album";
		} else {
			// Any ZLInfo that is not a ZLAlbum is cast to ZLItem, so callers must pass one of
			// these two types or get a ClassCastException.
			type = ((ZLItem) zlInfo).getType();
		}
		if (!zlInfo.isSysSubject()) {
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_fav;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_fav_selector;
			actionItems.add(item);

		}
		
		// Albums skip the ZLItem-only download and delete checks; a null type from getType() fails
		// this equals test and so takes the ZLItem branch.
		if (!"album".equals(type)) {
			ZLItem zlItem = (ZLItem) zlInfo;
			if (zlItem.canDownload()) {
				ActionItem item = new ActionItem();
				item.titleRes = R.string.zl_action_download;
				item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
				item.iconRes = R.drawable.zl_action_download_selector;
				actionItems.add(item);
			}

			if (zlItem.isInFavorAlbum()) {
				ActionItem item = new ActionItem();
				item.titleRes = R.string.zl_action_delete;
				item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
				item.iconRes = R.drawable.zl_action_delete_selector;
				actionItems.add(item);
			}
		}
		return actionItems;
	}
	
	/**
	 * 根据不同的类型，获得动作按钮
	 * @param zlInfo
	 * @return
	 */
	private static ArrayList<ActionItem> getTypeActionItems(ZLInfo zlInfo){
		
		// 1、拿到类型
		String type;
		if (zlInfo instanceof ZLAlbum) {
			type = "album";
		} else {
			type = ((ZLItem) zlInfo).getType();
		}

		// 2、创建所有的动作
		ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
		// At most one type-specific action is added: play for video or music, read for book or
		// news, open for app, start game for game, check for goods. Any other type, including
		// album or null, adds none, and share then becomes the first entry.
		if ("video".equals(type) || "music".equals(type)) {
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_play;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_play_selector;
			actionItems.add(item);
		} else if ("book".equals(type) || "news".equals(type)) {
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_read;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_read_selector;
			actionItems.add(item);
		} else if ("app".equals(type)) {
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_open;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_open_selector;
			actionItems.add(item);
		} else if ("game".equals(type)) {
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_start_game;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_game_selector;
			actionItems.add(item);
		}  else if ("goods".equals(type)) {
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_check;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_check_selector;
			actionItems.add(item);
		} 
		
		// 受限版本屏蔽分享
		if(!AppState.isShareRestricted()){
			// 分享操作
			ActionItem item = new ActionItem();
			item.titleRes = R.string.zl_action_share;
			item.backgroundRes = R.drawable.zl_btn_bg_circle_selector;
			item.iconRes = R.drawable.zl_action_share_selector;
			actionItems.add(item);
		}
		return actionItems;
	}
}
