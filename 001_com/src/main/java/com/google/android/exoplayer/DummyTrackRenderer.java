/*
 * A renderer with no tracks. It reports preparation as finished at once with a track count of
 * zero. Every other callback throws IllegalStateException, so any call beyond preparing and
 * counting tracks is treated as misuse.
 */
package com.google.android.exoplayer;

/**
 * A {@link TrackRenderer} stub.
 */
public final class DummyTrackRenderer extends TrackRenderer {

  @Override
  protected boolean doPrepare(long positionUs) throws ExoPlaybackException {
    // Returning true reports preparation as done immediately, since there is nothing to load.
    return true;
  }
  @Override
  protected int getTrackCount() {
    // With zero tracks there is no valid index, so getFormat always throws.
    return 0;
  }
  @Override
  protected MediaFormat getFormat(int index) {
    throw new IllegalStateException();
  }
  @Override
  protected boolean isEnded() {
    throw new IllegalStateException();
  }
  @Override
  protected boolean isReady() {
    throw new IllegalStateException();
  }
  @Override
  protected void seekTo(long positionUs) {
    throw new IllegalStateException();
  }
  @Override
  protected void doSomeWork(long positionUs, long elapsedRealtimeUs) {
    throw new IllegalStateException();
  }
  @Override
  protected void maybeThrowError() {
    throw new IllegalStateException();
  }
  @Override
  protected long getDurationUs() {
    throw new IllegalStateException();
  }
  @Override
  protected long getBufferedPositionUs() {
    throw new IllegalStateException();
  }

}
