/*
 * Callbacks the engine uses to report progress, buffering, stops, pauses, errors and track
 * changes, and to ask canPlay before starting.
 */
package will.common.media.audio.engine;

import will.common.media.audio.model.PlaylistEntry;

/**
 * Track Player Listener
 *
 */
public interface PlayerEngineListener {

	public void onProgress(int seconds, int duration);
	
	public void onBuffering(int percent);
	
	public void onStopped();
	
	public void onPaused();
	
	public void onError();
	
	public void onTrackChanged(PlaylistEntry playlistEntry);

	public boolean canPlay();

}
