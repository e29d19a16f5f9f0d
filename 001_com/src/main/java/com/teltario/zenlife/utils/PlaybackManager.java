/*
 * Turns app ZLItems into Playlists of Tracks and Albums for the shared AudioPlayer, preferring a
 * downloaded local file when one exists. It also relays player engine callbacks to registered
 * listeners. init must run first: it creates the player with a relay listener that tracks the
 * current entry and passes each callback to the listeners list, and getPlayer and isPlaying use
 * the player it stores. playingItems remembers the last list played, so playing the same list
 * again reuses the player's playlist.
 */
package com.teltario.zenlife.utils;

import android.content.Context;
import android.text.TextUtils;

import com.teltario.zenlife.models.ZLItem;

import java.io.File;
import java.util.ArrayList;

import will.common.media.audio.AudioPlayer;
import will.common.media.audio.engine.PlayerEngineListener;
import will.common.media.audio.model.Album;
import will.common.media.audio.model.Playlist;
import will.common.media.audio.model.PlaylistEntry;
import will.common.media.audio.model.Track;

public class PlaybackManager {
    /**
     * The list most recently handed to playPlaylist or built by playItem; getPlaylistItems returns
     * this same object, not a copy.
     */
    private static ArrayList<ZLItem> playingItems;

    private static AudioPlayer player;
    /**
     * Set by onTrackChanged and cleared by onStopped in the relay listener from init; null before
     * any track has played.
     */
    private static PlaylistEntry currentEntry;
    private static ArrayList<PlayerEngineListener> listeners = new ArrayList<>();

    /**
     * Null items does nothing. A negative startPosition loads the playlist and mode without
     * starting playback.
     */
    public static void playPlaylist(ArrayList<ZLItem> items, int startPosition, Playlist.PlaylistPlaybackMode playbackMode) {
        if (null != items) {
            Playlist playlist;
            // ArrayList.equals compares element by element, so an equal list also reuses the old
            // playlist, and local paths are not checked again for files downloaded since.
            if (items.equals(playingItems)) {
                // same items as before: reuse the player's current playlist
                playlist = AudioPlayer.getInstance().getPlaylist();
            } else {
                playlist = new Playlist();
                Track track;
                Album album;

                for (ZLItem item : items) {
                    album = new Album();
                    album.setId(item.getZlAlbumId());
                    album.setArtistName(item.getSubtitle());
                    if (!TextUtils.isEmpty(item.getPoster())) {
                        album.setImage(item.getPoster());
                    }

                    track = new Track();
                    track.setId(item.getId());
                    track.setName(item.getTitle());
                    File file = new File(ZlDownloadHelper.getFilePath(item));
                    // The local path is set only when the downloaded file exists; otherwise it is
                    // null and only the stream is set.
                    track.setLocalPath(file.exists() ? file.toString() : null);
                    track.setStream(item.getSource());
                    playlist.addTrack(track, album);
                }
            }
            playingItems = items;
            AudioPlayer.getInstance().setPlaylist(playlist);
            AudioPlayer.getInstance().setPlaybackMode(playbackMode);
            if (startPosition >= 0) {
                AudioPlayer.getInstance().playTrackAt(startPosition);
            }
        }
    }

    /**
     * Plays one item as a one-track playlist and sets playingItems to that item, so a later
     * playPlaylist with the old list builds a new playlist. Unlike playPlaylist, the album
     * gets no id and the poster is set even when empty.
     */
    public static void playItem(ZLItem item) {
        Playlist playlist = new Playlist();
        Album album = new Album();
        album.setArtistName(item.getSubtitle());
        album.setImage(item.getPoster());

        Track track = new Track();
        track.setId(item.getId());
        track.setName(item.getTitle());
        track.setStream(item.getSource());
        File file = new File(ZlDownloadHelper.getFilePath(item));
        track.setLocalPath(file.exists() ? file.toString() : null);

        playlist.addTrack(track, album);
        playingItems = new ArrayList<>();
        playingItems.add(item);
        AudioPlayer.getInstance().setPlaylist(playlist);
        // Starts with play() instead of playTrackAt and leaves the playback mode as it was.
        AudioPlayer.getInstance().play();
    }

    public static AudioPlayer getPlayer() {
        return player;
    }

    public static boolean isPlaying() {
        // Throws NullPointerException if init has not run, because player is only set there.
        return player.isPlaying();
    }

    public static PlaylistEntry getCurrentEntry() {
        return currentEntry;
    }

    public static void addListener(PlayerEngineListener listener) {
        // Duplicates are ignored, so each registered listener gets each callback once.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public static void removeListener(PlayerEngineListener listener) {
        if (listeners.contains(listener))
            listeners.remove(listener);
    }

    public static void init(Context context) {
        // The relay listener given here records currentEntry and forwards each callback to the
        // registered listeners in the order they were added.
        player = AudioPlayer.getOrCreate(context, new PlayerEngineListener() {
            @Override
            public boolean canPlay() {
                // Listener results are ignored; this always reports that playback may proceed.
                for (PlayerEngineListener listener : listeners)
                    listener.canPlay();
                return true;
            }

            @Override
            public void onTrackChanged(PlaylistEntry entry) {
                currentEntry = entry;
                for (PlayerEngineListener listener : listeners)
                    listener.onTrackChanged(entry);
            }

            @Override
            public void onProgress(int progress, int duration) {
                for (PlayerEngineListener listener : listeners)
                    listener.onProgress(progress, duration);
            }

            @Override
            public void onBuffering(int percent) {
                for (PlayerEngineListener listener : listeners)
                    listener.onBuffering(percent);
            }

            @Override
            public void onStopped() {
                currentEntry = null;
                for (PlayerEngineListener listener : listeners)
                    listener.onStopped();
            }

            @Override
            public void onPaused() {
                for (PlayerEngineListener listener : listeners)
                    listener.onPaused();
            }

            @Override
            public void onError() {
                for (PlayerEngineListener listener : listeners)
                    listener.onError();
            }
        });
    }

    public static ArrayList<ZLItem> getPlaylistItems() {
        return playingItems;
    }

    public static Playlist.PlaylistPlaybackMode getPlaybackMode() {
        return AudioPlayer.getInstance().getPlaybackMode();
    }
}
