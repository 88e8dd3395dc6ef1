/*
 * Fragment listing one level of sub-categories from the locally cached category tree. It sends no
 * request. It walks the cached tree along the "posList" argument, titles the host SGoods_MainAct
 * with the name of the last node reached, and lists that node's children, showing an empty-text
 * view when there are none. Taps go to CategorySelectorItemClickListener2, which reads the
 * categories field.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.impl.callback.HttpCallback;
import com.ih.mallstore.adapter.MallstoreCategoryAdapter;
import com.ih.mallstore.adapter.MallstoreCategorySelectorAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;

import java.util.ArrayList;

/**
 * ClassName: CategorySelectorFragment. <br/>
 * Function: 商品分之选择页面二级分类. <br/>
 */
public class CategorySelectorFragment extends MallBaseFragment implements HttpCallback {

	private MallstoreCategoryAdapter topCategoryAdapter;

	private MallstoreCategoryAdapter categoryAdapter;

	private ListView listView;

	private TextView emptyView;
	
	private int selectedPosition = -1;
	

	/** 商品分类集合. */
	ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		AppUtils.initImageLoader(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.category_selector, container, false);

		listView = (ListView) v.findViewById(R.id.categorySelectorList);
		listView.setOnItemClickListener(new CategorySelectorItemClickListener2(this));
		
		emptyView = (TextView) v.findViewById(R.id.emptyText);
		
		// The field is reassigned here so the click listener indexes the same list the adapter
		// shows.
		categories = startTask();
		// With no children the empty-text view is shown, but the empty adapter is still set.
		if (categories.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		listView.setAdapter(new MallstoreCategorySelectorAdapter(getActivity(), categories));
		
		setTouchListener(v);
		return v;
	}

	/**
	 * startTask:(获取本地分类列表数据). <br/>
	 */
	private ArrayList<CategoryBean> startTask() {
		// Stays empty when posList is empty or every index is out of range, and then the title is
		// set to "".
		String name = "";
		ArrayList<CategoryBean> mCategories = MallData.getDirData(getActivity());
		ArrayList<Integer> posList = getArguments().getIntegerArrayList("posList");
		// Each index descends one level. For example, posList [2, 0] takes top item 2, then its
		// child 0, and returns child 0's sublist with child 0's name as the title.
		for (int i = 0; i < posList.size(); i ++) {
			// An index past the end of the current level is skipped, so the walk stays on that
			// level and the name is not changed.
			if (mCategories.size() > posList.get(i)) {
				name = mCategories.get(posList.get(i)).getName();
				mCategories = mCategories.get(posList.get(i)).getSublist();
			}
		}
		((SGoods_MainAct) getActivity()).setTitle(name);
		return mCategories;
	}

	@Override
	public void httpCallback(String url, String json) {
		
	}
}
