/*
 * Declares the operations a playlist player offers: starting, pausing and stopping, moving between
 * tracks, swapping and restoring the playlist, reading and setting the playback mode, attaching
 * one listener, and seeking relative to the current position.
 */
package will.common.media.audio.engine;

import will.common.media.audio.model.Playlist;

/**
 * Track Player Interface
 *
 */
public interface PlayerEngine {
	public void play();
	
	public void pause();
	
	public void playNext();
	
	public void playPrevious();
	
	public void selectTrack(int index);
	
	public void stop();
	
	public boolean isPlaying();
	
	public void setPlaylist(Playlist playlist);
	
	public Playlist getPlaylist();

    public void restorePlaylist();
	
	public void setListener(PlayerEngineListener listener);
	
	public void setPlaybackMode(Playlist.PlaylistPlaybackMode playbackMode);

    public Playlist.PlaylistPlaybackMode getPlaybackMode();

	public void seekForward(int seconds);

    public void seekBackward(int seconds);
}
