/*
 * Callback interface through which a chosen GoodBean is handed over.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.bean.GoodBean;

public interface GoodBeanListener {

  void onGoodSelected(GoodBean goodBean);

}
