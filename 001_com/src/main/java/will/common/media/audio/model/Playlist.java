package will.common.media.audio.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

/**
 * The tracks to play, the selected one and how the next one is chosen.
 */
public class Playlist implements Serializable {

    public enum PlaylistPlaybackMode {
        NORMAL, SHUFFLE, REPEAT, SHUFFLE_AND_REPEAT
    }

    private final ArrayList<PlaylistEntry> entries = new ArrayList<PlaylistEntry>();
    private int selected = -1;
    private PlaylistPlaybackMode playlistPlaybackMode = PlaylistPlaybackMode.NORMAL;
    private final Random random = new Random();

    public void addTrack(Track track, Album album) {
        PlaylistEntry entry = new PlaylistEntry();
        entry.setTrack(track);
        entry.setAlbum(album);
        entries.add(entry);
        if (selected < 0) selected = 0;
    }

    public int size() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /** Removes one entry; the selection stays on the entry it was on, or the one that moves up. */
    public void remove(int position) {
        if (position < 0 || position >= entries.size()) return;
        entries.remove(position);
        if (position < selected || selected >= entries.size()) selected--;
        if (entries.isEmpty()) selected = -1;
        else if (selected < 0) selected = 0;
    }

    public PlaylistEntry getSelectedTrack() {
        return selected >= 0 && selected < entries.size() ? entries.get(selected) : null;
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void select(int index) {
        if (index >= 0 && index < entries.size()) selected = index;
    }

    public boolean isLastTrackOnList() {
        return selected == entries.size() - 1;
    }

    /** The next entry, a random one in the shuffle modes; after the last it wraps to the first. */
    public void selectNext() {
        if (entries.isEmpty()) return;
        if (isShuffle()) {
            selected = random.nextInt(entries.size());
        } else {
            selected = (selected + 1) % entries.size();
        }
    }

    public void selectPrev() {
        if (entries.isEmpty()) return;
        if (isShuffle()) {
            selected = random.nextInt(entries.size());
        } else {
            selected = (selected - 1 + entries.size()) % entries.size();
        }
    }

    private boolean isShuffle() {
        return playlistPlaybackMode == PlaylistPlaybackMode.SHUFFLE
                || playlistPlaybackMode == PlaylistPlaybackMode.SHUFFLE_AND_REPEAT;
    }

    public PlaylistPlaybackMode getPlaylistPlaybackMode() {
        return playlistPlaybackMode;
    }

    public void setPlaylistPlaybackMode(PlaylistPlaybackMode mode) {
        this.playlistPlaybackMode = mode;
    }
}
