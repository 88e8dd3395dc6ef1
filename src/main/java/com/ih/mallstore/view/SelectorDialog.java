package com.ih.mallstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.AppResources;

public class SelectorDialog extends Dialog{

  public interface ActionCallback {
    void run();
  }

  Context context;
  LayoutInflater inflater;

  ListView itemList;
  TextView titleView, messageView;
  ActionCallback callback;

  public SelectorDialog(Context _context, ActionCallback _callback) {
    super(_context, AppResources.LayoutIds.selectorDialogStyle);

    context = _context;
    callback = _callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content must be set before initViews so views can be found by id there.
    setContentView(AppResources.LayoutRes.selectorDialog);
    initViews();
  }

  /**
   * Called once from onCreate, after the layout has been inflated.
   */
  public void initViews() {
  }

}
