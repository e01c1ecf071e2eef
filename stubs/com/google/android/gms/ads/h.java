package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google's banner ad view; the ad service is not rebuilt and nothing goes to the
 * network. Once a request has loaded it shows a plain amber placeholder of the size its g gives.
 */
public class h
  extends TextView
{
  private String adUnitId;
  private g size;
  private boolean paused;

  public h(Context context)
  {
    super(context);
    setBackgroundColor(0xFFFFC107);
    setTextColor(0xFF000000);
    setGravity(Gravity.CENTER);
    setVisibility(GONE);
  }

  public void setAdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(g size)
  {
    this.size = size;
  }

  public g getAdSize()
  {
    return this.size;
  }

  public boolean isPaused()
  {
    return this.paused;
  }

  /**
   * Loads the request and shows the placeholder.
   */
  public void a(d_2 request)
  {
    setText(request.testDevices.isEmpty() ? "Ad" : "Test ad");
    setVisibility(VISIBLE);
  }

  public void a()
  {
    this.paused = false;
  }

  public void b()
  {
    this.paused = true;
  }

  public void c()
  {
    setVisibility(GONE);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    int width = this.size.width < 0 ? metrics.widthPixels : Math.round(this.size.width * metrics.density);
    setMeasuredDimension(width, Math.round(this.size.height * metrics.density));
  }
}
