package will.common.media.audio.model;

import java.io.Serializable;

/**
 * A track in a playlist, with the album it came from.
 */
public class PlaylistEntry implements Serializable {

    private Track track;
    private Album album;

    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }
}
