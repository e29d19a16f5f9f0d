package will.common.media.audio.model;

public class Review {

    private String lang;

    public String getLang() {
        return lang;
    }
}
