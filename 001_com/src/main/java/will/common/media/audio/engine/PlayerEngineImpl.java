/*
 * Plays the selected entry of a playlist through one MediaPlayer subclass at a time, which play()
 * creates when needed and releasePlayer() tears down. play() compares the player's entry with the
 * playlist selection and rebuilds the player when they differ. It then either starts the player
 * or, while asynchronous preparation is still running, sets playWhenReady so that the prepared
 * callback calls play() again. Completion, error and buffering callbacks lead back into stop(),
 * playNext() and the listener. setPlaylist must have stored a non-empty playlist before
 * selectTrack or the playback-mode methods are used.
 */
package will.common.media.audio.engine;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import will.common.media.audio.AudioPlayer;
import will.common.media.audio.model.Playlist;
import will.common.media.audio.model.PlaylistEntry;
import will.common.media.audio.model.Track;

/**
 * Track Player Engine Implementation
 *
 */
public class PlayerEngineImpl implements PlayerEngine {
	/**
	 * Length of the error window in milliseconds, measured from the first what == -1 error of a
	 * run.
	 */
	private static final long FAIL_TIME_FRAME = 1000;
	/**
	 * More errors than this within one window abort playback; for example, a third error within
	 * 1000 ms gives failCount 3, which is above 2.
	 */
	private static final int MAX_FAILS = 2;

	private PlayerEngineListener listener;
	
	private Playlist playlist = null;

	private Playlist previousPlaylist = null;

	private TrackPlayer engine;

	/**
	 * Removes itself before reposting, so only one copy is ever queued. It reports the position in
	 * whole seconds, so 83500 ms becomes 83, and it stops rescheduling once the listener becomes
	 * null.
	 */
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			handler.removeCallbacks(this);
			if (listener != null) {
				if (engine != null) {
					listener.onProgress(0, engine.getCurrentPosition() / 1000);
				}
				handler.postDelayed(this, 1000);
			}
		}
	};

	/**
	 * The error window state belongs to the engine rather than to each player, so failures keep
	 * counting after a new TrackPlayer replaces the old one.
	 */
	private long lastFailTime = 0;
	private long failCount = 0;

	private Handler handler = new Handler();

	@Override
	public void playNext() {
		if (playlist != null) {

			// Moving the selection first makes play() see a mismatched entry, so it releases the
			// old player and prepares a new one.
			playlist.selectNext();
			play();
		}
	}

	@Override
	public void setPlaylist(Playlist playlist) {
		// Only a non-empty playlist moves the current one into previousPlaylist. Null or empty
		// input clears the playlist but leaves previousPlaylist and the existing player untouched.
		if (playlist != null && !playlist.isEmpty()) {
            previousPlaylist = this.playlist;
            this.playlist = playlist;
		} else {
			this.playlist = null;
		}
	}

	@Override
	public void pause() {
		if (engine != null) {
			// During preparation, pausing only cancels the deferred start, so onPrepared will not
			// call play().
			if (engine.preparing) {
				engine.playWhenReady = false;
			} else {
				if (engine.isPlaying()) {
					engine.pause();
					if (listener != null) {
						listener.onPaused();
					}
				}
			}
		}
	}
	
	@Override
	public void play() {

		// The listener can refuse playback through canPlay; with no listener set, playback always
		// proceeds.
		if (listener == null || listener.canPlay()) {
			if (playlist != null) {
				if (engine == null) {
					engine = createPlayer(playlist.getSelectedTrack());
				}
				// This is a reference comparison. createPlayer may return null when the path is
				// empty or the data source fails, and the return below handles that case.
				if (engine != null && engine.entry != playlist.getSelectedTrack()) {
					releasePlayer();
					engine = createPlayer(playlist.getSelectedTrack());
				}

				if (engine == null) {
					return;
				}

				if (!engine.preparing) {
					if (!engine.isPlaying()) {
						AudioPlayer.getInstance();
						// Restarting the progress loop keeps exactly one copy pending.
						handler.removeCallbacks(progressRunnable);
						handler.post(progressRunnable);
						/**
						 * Start media player
						 */
						engine.start();

						try {
							/**
							 * Update track length
							 */
							Track track = getPlaylist().getSelectedTrack().getTrack();
							// The duration is filled in only when it is unknown, converted from
							// milliseconds to seconds; any exception is swallowed so that playback
							// which has already started continues.
							if (track.getDuration() == 0) {
								track.setDuration(engine.getDuration() / 1000);
							}
						} catch (Exception e) {
						}
					}
				} else {
					// Preparation is still running, so the start is left to onPrepared, which
					// calls play() again.
					engine.playWhenReady = true;
				}
			}
			// This runs when the playlist is null or a player exists, and hands over the current
			// engine, which may be null.
			AudioPlayer.getInstance().setMediaPlayer(engine);
		}
	}

	@Override
	public void playPrevious() {
		if (playlist != null) {
			playlist.selectPrev();
			play();
		}
	}

	@Override
	public void selectTrack(int index) {
		// Requires a playlist, because there is no null check here.
		playlist.select(index);
		play();
	}

	@Override
	public void stop() {
		releasePlayer();

		if (listener != null) {
            listener.onStopped();
		}
	}


    /**
     * Release player instance
     */
    private void releasePlayer() {
        // stop() can throw IllegalStateException in some player states. That exception is ignored,
        // and release and clearing the reference still happen. The shared equalizer is released
        // only when a player existed.
        if (engine != null) {
            try {
                engine.stop();
            } catch (IllegalStateException e) {
            } finally {
                engine.release();
                engine = null;
            }

            Equalizer eq = AudioPlayer.getInstance().getEqualizer();
            if (eq != null) {
                eq.release();
                AudioPlayer.getInstance().setEqualizer(null);
            }
        }
    }

	/**
	 * Uses the stream when there is no local path. An empty path reports an error, announces the
	 * entry, calls stop() and returns null. Otherwise it wires the callbacks, starts prepareAsync
	 * and returns the player while it is still preparing; failures while setting the data source
	 * are printed and give null.
	 */
	private TrackPlayer createPlayer(PlaylistEntry playlistEntry) {
		TrackPlayer mediaPlayer = new TrackPlayer();
		String path = playlistEntry.getTrack().getLocalPath();
		if (path == null) {
			path = playlistEntry.getTrack().getStream();
		}

		if (path.length() == 0) {
			if (listener != null) {
				listener.onError();
				listener.onTrackChanged(playlist.getSelectedTrack());
			}
			stop();
			mediaPlayer = null;
		} else {

			try {
				mediaPlayer.setDataSource(path);
				mediaPlayer.entry = playlistEntry;
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// On the last track, playback ends unless the mode is REPEAT or
						// SHUFFLE_AND_REPEAT; otherwise playNext() advances, wrapping as the
						// playlist decides.
						if (playlist.isLastTrackOnList() && playlist.getPlaylistPlaybackMode() != Playlist.PlaylistPlaybackMode.REPEAT && playlist.getPlaylistPlaybackMode() != Playlist.PlaylistPlaybackMode.SHUFFLE_AND_REPEAT) {
							stop();
						} else {
							playNext();
						}
					}
				});
				// The entry check stops a player that was replaced while it was preparing from
				// starting playback.
				final TrackPlayer preparedPlayer = mediaPlayer;
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						preparedPlayer.preparing = false;
						if (playlist.getSelectedTrack() == preparedPlayer.entry) {
							if (preparedPlayer.playWhenReady) {
								preparedPlayer.playWhenReady = false;
								play();
							}
						}
					}
				});
				mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

					@Override
					public void onBufferingUpdate(MediaPlayer mp, int percent) {
						if (listener != null) {
							listener.onBuffering(percent);
						}
					}

				});
				mediaPlayer.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {

					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						boolean result = false;

						Log.w(AudioPlayer.LOG_TAG, "PlayerEngineImpl fail, what (" + what + ") extra (" + extra + ")");

						// Returning true marks the error as handled. Returning false lets
						// MediaPlayer go on to call the completion listener, which stops playback
						// or moves to the next track.
						if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
							if (listener != null) {
								listener.onError();
							}
							stop();
							result = true;
						} else if (what == -1) {
							// Example: errors at 0, 400 and 800 ms give counts 1, 2 and 3, and the
							// third aborts playback. An error at 1500 ms after the first one
							// starts a new window with a count of 1.
							long now = System.currentTimeMillis();
							if (now - lastFailTime > FAIL_TIME_FRAME) {
								failCount = 1;
								lastFailTime = now;
								Log.w(AudioPlayer.LOG_TAG, "PlayerEngineImpl " + failCount + " fail within FAIL_TIME_FRAME");
							} else {
								failCount++;
								if (failCount > MAX_FAILS) {
									Log.w(AudioPlayer.LOG_TAG, "PlayerEngineImpl too many fails, aborting playback");
									if (listener != null) {
										listener.onError();
									}
									stop();
									result = true;
								}
							}
						}
						return result;
					}
				});

				Log.i(AudioPlayer.LOG_TAG, "Player [buffering] " + mediaPlayer.entry.getTrack().getName());

				// The flag is set before prepareAsync, so a play() call during preparation is
				// deferred instead of starting an unprepared player.
				mediaPlayer.preparing = true;
				mediaPlayer.prepareAsync();

				if (listener != null) {
					listener.onTrackChanged(playlist.getSelectedTrack());
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				mediaPlayer = null;
			} catch (IllegalStateException e) {
				e.printStackTrace();
				mediaPlayer = null;
			} catch (IOException e) {
				e.printStackTrace();
				mediaPlayer = null;
			}
		}
		return mediaPlayer;
	}

	@Override
	public Playlist getPlaylist() {
		return playlist;
	}

	@Override
	public boolean isPlaying() {
		// A player that is still preparing reports that it is not playing, without querying
		// MediaPlayer.
		return engine != null && !engine.preparing ? engine.isPlaying() : false;
	}

	@Override
	public void setListener(PlayerEngineListener playerEngineListener) {
		this.listener = playerEngineListener;
	}

	@Override
	public void setPlaybackMode(Playlist.PlaylistPlaybackMode aMode) {
		this.playlist.setPlaylistPlaybackMode(aMode);
	}

    @Override
    public Playlist.PlaylistPlaybackMode getPlaybackMode() {
        return this.playlist.getPlaylistPlaybackMode();
    }

    @Override
	public void seekForward(int time){
		// The offset is added directly to the millisecond position from getCurrentPosition, and
		// this requires an existing player.
		engine.seekTo(engine.getCurrentPosition() + time);
	}

    @Override
    public void seekBackward(int time) {
        engine.seekTo(engine.getCurrentPosition() - time);
    }

    @Override
    public void restorePlaylist() {
        if (previousPlaylist != null) {
            setPlaylist(previousPlaylist);
            play();
        }
    }

    private class TrackPlayer extends MediaPlayer {
		public PlaylistEntry entry;
		public boolean preparing = false;
		public boolean playWhenReady = false;
	}

}
