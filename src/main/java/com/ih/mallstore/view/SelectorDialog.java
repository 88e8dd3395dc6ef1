/*
 * Dialog themed with selectorDialogStyle that keeps the context and ActionCallback passed to it.
 * In onCreate it sets the selector_dialog layout and then calls initViews, whose body is empty.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;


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
    super(_context, R.style.selectorDialogStyle);

    context = _context;
    callback = _callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.selector_dialog);
    initViews();
  }

  public void initViews() {
  }

}
