/*
 * Declares callbacks for pull progress at a position and for a pull-triggered refresh.
 */
package com.ih.mallstore.adapter;

public abstract interface PullListener
{
  public abstract void onPullProgress(int position);
  
  public abstract void onPullRefresh();
}
