/*
 * Callback that receives the province, city and district nodes chosen together.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.bean.CategoryNode;

public interface SelectorListener {
	void selectotListener(CategoryNode province,CategoryNode city,CategoryNode area);
}
