/*
 * Declares callbacks for a finished load and for a loaded page with a distance.
 */
package com.ih.mallstore.adapter;

public abstract interface LoadCallback
{
  public abstract void onLoadFinished();
  
  public abstract void onPageLoaded(int distance);
}
