package will.common.media.audio.model;

import java.io.Serializable;

/**
 * The album a track is played from.
 */
public class Album implements Serializable {

    private String id;
    private String artistName;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
