package com.google.android.exoplayer;

/**
 * A {@link y} stub.
 */
public final class g extends y {

  @Override
  protected boolean a(long positionUs) throws ExoPlaybackException {
    return true;
  }
  @Override
  protected int j_() {
    return 0;
  }
  @Override
  protected MediaFormat a(int index) {
    throw new IllegalStateException();
  }
  @Override
  protected boolean b() {
    throw new IllegalStateException();
  }
  @Override
  protected boolean c() {
    throw new IllegalStateException();
  }
  @Override
  protected void b(long positionUs) {
    throw new IllegalStateException();
  }
  @Override
  protected void a(long positionUs, long elapsedRealtimeUs) {
    throw new IllegalStateException();
  }
  @Override
  protected void d() {
    throw new IllegalStateException();
  }
  @Override
  protected long e() {
    throw new IllegalStateException();
  }
  @Override
  protected long f() {
    throw new IllegalStateException();
  }

}
