package com.google.android.gms.ads;

/**
 * Stand-in for an ad size: a fixed banner (a) or one as wide as the screen (g), in dp.
 */
public final class g
{
  public static final g a = new g(320, 50);
  public static final g g = new g(-1, 50);
  final int width;
  final int height;

  private g(int width, int height)
  {
    this.width = width;
    this.height = height;
  }
}
