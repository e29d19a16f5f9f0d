/*
 * Provides one shared playback controller that keeps a playlist and sends every command through an
 * inner forwarding engine. That engine stores the playlist on the outer object and passes calls to
 * the engine set with setEngine; when none is set, it sends the command as an Intent action to a
 * player service. The attached engine gets the playlist lazily, on the first play, next or
 * previous call when it has none. Equalizer settings are applied when an equalizer responds and
 * are saved as a string in the default shared preferences, and volume changes go to the music
 * stream through AudioManager.
 */
package will.common.media.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.preference.PreferenceManager;

import will.common.media.audio.engine.PlayerEngine;
import will.common.media.audio.engine.PlayerEngineListener;
import will.common.media.audio.model.Album;
import will.common.media.audio.model.Playlist;
import will.common.media.audio.model.Playlist.PlaylistPlaybackMode;
import will.common.media.audio.model.Track;
import will.common.media.audio.service.PalyerServiceForCommon;
import will.common.media.audio.service.PlayerService;
import will.utils.AppUtils;

@SuppressWarnings("deprecation")
public class AudioPlayer {
    public static String LOG_TAG = "MediaLib";

    private MediaPlayer mediaPlayer;
    private Equalizer equalizer;
    /**
     * Starts at -2 until setEqualizerPreset is called; this class only stores the value and does
     * not apply it to the equalizer.
     */
    private short equalizerPreset = -2;
    private Equalizer.Settings equalizerSettings;
    public static final String EQUALIZER_KEY = "equalizer";
    private Context context;
    /**
     * Optional playing engine; while it is null, commands fall back to service Intents and
     * isPlaying reports false.
     */
    public PlayerEngine engine;
    /**
     * Inner forwarding engine that every public playback method goes through.
     */
    private PlayerEngine defaultEngine;
    private PlayerEngineListener engineListener;
    private static AudioPlayer instance;
    private String packageName;
    private AudioManager audioManager;


    public static final String FORMAT_MP3 = "mp31";
    public static final String FORMAT_OGG = "ogg2";

    /**
     * The one playlist shared by this object and ServicePlayerEngine; it changes through the inner
     * engine's setPlaylist.
     */
    private Playlist playlist;

    /**
     * Returns null until getOrCreate has run once.
     */
    public static AudioPlayer getInstance() {
        return instance;
    }

    /**
     * The first call's context is kept for the life of the instance and later contexts are
     * ignored, while each non-null listener replaces the previous one.
     */
    public static AudioPlayer getOrCreate(Context context, PlayerEngineListener listener) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        if (listener != null)
            instance.setEngineListener(listener);
        return instance;
    }

    public AudioPlayer(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.defaultEngine = new ServicePlayerEngine();
        packageName = AppUtils.getPackageName(context);
    }

    public void adjustVolume(int steps, boolean showUI) {
        if (steps == 0 || audioManager == null)
            return;
        // Without UI, the flag also suppresses the feedback sound and vibration.
        final int flags = showUI ? AudioManager.FLAG_SHOW_UI : AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE;
        // A single step uses the system's own raise or lower; larger steps set the level directly,
        // clamped to 0..max, so level 5 with max 15 becomes 15 for steps 12 and 0 for steps -8.
        if (Math.abs(steps) == 1) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    steps < 0 ? AudioManager.ADJUST_LOWER : AudioManager.ADJUST_RAISE, flags);
        } else {
            final int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final int volume = Math.max(0, Math.min(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    + steps));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flags);
        }
    }

    /**
     * Replaces the playlist with one track of id "1" and selects index 0; the selection only
     * reaches an attached engine, and this method makes no play call.
     */
    public void playUrl(String media_url) {
        clearPlaylist();
        addTrack("1", media_url);
        if (getPlaylist() != null && getPlaylist().size() > 0)
            defaultEngine.selectTrack(getPlaylist().size() - 1);
    }

    public void playTrackAt(int index) {
        // Out-of-range indexes and an empty or missing playlist are ignored without error.
        if (getPlaylist() != null && getPlaylist().size() > 0 && index >= 0 && index < getPlaylist().size()) {
            getPlaylist().select(index);
            play();
        }
    }

    public void setPlaylist(Playlist p) {
        defaultEngine.setPlaylist(p);
    }

    /**
     * Appends to the current playlist, or to a new one when none exists, pairing each track with a
     * fresh empty Album; the playlist is set again so an attached engine receives it.
     */
    public void addTrack(String id, String media_url) {
        Playlist p;
        if (null != defaultEngine.getPlaylist()) {
            p = defaultEngine.getPlaylist();
        } else {
            p = new Playlist();
        }
        Album al = new Album();

        Track tr = new Track();
        tr.setId(id);
        tr.setStream(media_url);
        p.addTrack(tr, al);
        defaultEngine.setPlaylist(p);
    }

    public void removeTrack(int position) {
        Playlist p = defaultEngine.getPlaylist();
        if (p != null) {
            // Removing the selected track stops playback first, and the stop goes to the service
            // as an Intent.
            if (p.getSelectedIndex() == position)
                defaultEngine.stop();
            defaultEngine.getPlaylist().remove(position);
        }
    }

    public void clearPlaylist() {
        // isPlaying is false without an engine, so the stop is only sent while an attached engine
        // reports that it is playing.
        if (this.defaultEngine.isPlaying()) {
            this.defaultEngine.stop();
        }
        this.defaultEngine.setPlaylist((Playlist) null);
    }

    public void play() {
        defaultEngine.play();
    }

    public void pause() {
        defaultEngine.pause();
    }

    public void stop() {
        defaultEngine.stop();
    }

    public void playNext() {
        defaultEngine.playNext();
    }

    public void playPrevious() {
        defaultEngine.playPrevious();
    }

    public boolean isPlaying() {
        return defaultEngine.isPlaying();
    }

    public void selectTrack(int position) {
        defaultEngine.selectTrack(position);
    }

    public void setPlaybackMode(PlaylistPlaybackMode mode) {
        defaultEngine.setPlaybackMode(mode);
    }

    public PlaylistPlaybackMode getPlaybackMode() {
        return (defaultEngine.getPlaybackMode() != null ? defaultEngine.getPlaybackMode() : null);
    }

    /**
     * Only stores the engine; it receives the playlist later through attachPlaylistToEngine or the
     * next setPlaylist.
     */
    public void setEngine(PlayerEngine engine) {
        this.engine = engine;
    }

    public void setMediaPlayer(MediaPlayer mp) {
        mediaPlayer = mp;
    }

    public void setEqualizer(Equalizer equalizer) {
        this.equalizer = equalizer;
    }

    public Equalizer getEqualizer() {
        return this.equalizer;
    }

    public Equalizer.Settings getEqualizerSettings() {
        return this.equalizerSettings;
    }

    public void setEqualizerSettings(Equalizer.Settings settings) {
        // Settings are applied only when the equalizer answers getProperties, and an unsupported
        // operation is ignored; the settings are stored and saved in every case.
        if (isEqualizerAvailable()) {
            try {
                equalizer.setProperties(settings);
            } catch (UnsupportedOperationException e) {
            }
        }

        equalizerSettings = settings;
        saveEqualizerSettings(equalizerSettings);

    }

    private void saveEqualizerSettings(Equalizer.Settings settings) {
        // Saved in the Settings string form, which loadEqualizerSettings parses back.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString(EQUALIZER_KEY, settings.toString())
                .apply();
    }

    private void loadEqualizerSettings() {
        final String value = PreferenceManager.getDefaultSharedPreferences(context).getString(EQUALIZER_KEY, null);
        // A missing or empty value leaves equalizerSettings unchanged.
        if (value != null && value.length() > 0) {
            equalizerSettings = new Equalizer.Settings(value);
        }
    }

    public boolean isEqualizerAvailable() {
        // Probes the equalizer with getProperties and treats any RuntimeException as unavailable.
        if (equalizer != null) {
            try {
                equalizer.getProperties();
                return true;
            } catch (RuntimeException e) {
            }
        }
        return false;
    }

    public void setEqualizerPreset(short preset) {
        equalizerPreset = preset;

    }


    public short getEqualizerPreset() {
        return equalizerPreset;
    }

    public PlayerEngine getEngineOrDefault() {

        // Recreates the forwarding engine if the field was cleared, so callers never get null.
        if (defaultEngine == null)
            defaultEngine = new ServicePlayerEngine();

        return defaultEngine;
    }

    /**
     * The listener is stored on this object through the inner engine and is not passed to any
     * attached engine here.
     */
    public void setEngineListener(PlayerEngineListener engineListener) {
        getEngineOrDefault().setListener(engineListener);
    }

    public PlayerEngineListener getEngineListener() {
        return engineListener;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    // Forwards to the attached engine, or to the player service when no engine is set.
    private class ServicePlayerEngine implements PlayerEngine {

        @Override
        public Playlist getPlaylist() {
            return playlist;
        }

        @Override
        public boolean isPlaying() {
            return (engine == null ? false : engine.isPlaying());
        }

        @Override
        public void playNext() {
            if (engine != null) {
                attachPlaylistToEngine();
                engine.playNext();
            } else
                sendAction("next");
        }

        @Override
        public void setPlaylist(Playlist playlist) {
            AudioPlayer.this.playlist = playlist;
            if (engine != null)
                engine.setPlaylist(playlist);
        }

        @Override
        public void pause() {
            if (engine != null) {
                engine.pause();
            } else
                sendAction("pause");
        }

        @Override
        public void play() {
            if (engine != null) {
                attachPlaylistToEngine();
                engine.play();
            } else
                sendAction("play");
        }

        @Override
        public void playPrevious() {
            if (engine != null) {
                attachPlaylistToEngine();
                engine.playPrevious();
            } else
                sendAction("prev");
        }

        @Override
        public void setListener(PlayerEngineListener listener) {
            AudioPlayer.this.engineListener = listener;
            if (engine == null && AudioPlayer.this.engineListener != null) {
            }
        }

        @Override
        public void selectTrack(int position) {
            // Selection, seeking and restoring do nothing without an attached engine.
            if (engine != null)
                engine.selectTrack(position);
        }

        @Override
        public void stop() {
            // Stop always goes to the service, even when an engine is attached.
            sendAction("stop");
        }

        private void sendAction(String action) {
            Intent intent = new Intent(context, PlayerService.class);
            // Apps whose package name contains "common" use PalyerServiceForCommon instead of
            // PlayerService; the action string tells the service which command to run.
            if (packageName.contains("common"))
                intent = new Intent(context, PalyerServiceForCommon.class);
            intent.setAction(action);
            context.startService(intent);
        }

        private void attachPlaylistToEngine() {
            // Passes the shared playlist on only when the engine has none yet, so a playlist
            // already set on the engine is not replaced.
            if (engine != null && engine.getPlaylist() == null && playlist != null)
                engine.setPlaylist(playlist);
        }

        @Override
        public void setPlaybackMode(PlaylistPlaybackMode aMode) {
            // Writes the mode directly onto the shared playlist, so a playlist must be set first.
            playlist.setPlaylistPlaybackMode(aMode);
        }

        @Override
        public PlaylistPlaybackMode getPlaybackMode() {
            return (playlist != null && playlist.getPlaylistPlaybackMode() != null ? playlist
                    .getPlaylistPlaybackMode() : null);
        }

        @Override
        public void seekForward(int i) {
            if (engine != null)
                engine.seekForward(i);
        }

        @Override
        public void seekBackward(int i) {
            if (engine != null)
                engine.seekBackward(i);
        }

        @Override
        public void restorePlaylist() {
            if (engine != null)
                engine.restorePlaylist();
        }
    }

}
