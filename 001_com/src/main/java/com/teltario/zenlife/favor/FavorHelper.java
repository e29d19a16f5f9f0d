package com.teltario.zenlife.favor;

import android.content.Context;

import com.teltario.zenlife.userlog.UserLogUtils;

/**
 * What follows an album's being added to the user's favourites.
 */
public class FavorHelper {

    /**
     * Records the favoured album in the usage log, as a view of that album.
     */
    public static void onAlbumFavored(String albumId, Context context) {
        UserLogUtils.logAlbumView(albumId, context);
    }
}
