/*
 * Provides the search-and-browse screen as a fragment, which SGoods_MainAct.goSubPage places in
 * its frame. Like the activity form it shows a search box, a left menu of categories headed by a
 * "品牌" row, and a grid, but the grid can show either the brand list or the sub-categories held in
 * rootCategory. Category and brand loads each have their own loading view, and replies from the
 * MallStoreRequest built in startTask go to SearchFrgDataCallback. Brands are requested with
 * loadCategoryBrands, taking no company id.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.PrefsUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.adapter.MallstoreCategorySelectorAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class SGoods_SearchFrg extends MallBaseFragment {
    // 搜索编辑框
    EditText editSearch;

    // 搜索按钮
    private Button btnSearch;

    ListView menuLeft;

    private ImageView img;

    private GridView mGridView;

    com.ih.mallstore.view.LoadingStateView loadview;

    /**
     * Covers brandLoadingFrame, so a brand load shows its own spinner and refresh button apart
     * from the category load.
     */
    com.ih.mallstore.view.LoadingStateView loadview2;

    ArrayList<CategoryBean> dirData;

    /**
     * Kept in a field, unlike the activity version, so it stays reachable after onCreateView.
     */
    MenuLeftAdapter menuAdapter;

    int pressPos = 0;

    boolean getBrands = false;

    com.ih.mallstore.handler.MallStoreRequest goodHandler;

    /**
     * Starts as a new, empty CategoryBean; showSubCategories shows whatever sublist it holds when
     * it is called.
     */
    CategoryBean rootCategory = new CategoryBean();

    /**
     * Calls getActivity, so it needs the fragment attached; each call replaces the previous
     * handler.
     */
    public void startTask() {
        goodHandler = new com.ih.mallstore.handler.MallStoreRequest(getActivity(), new SearchFrgDataCallback(this,
                getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.goods_search, container, false);
        // The handler must exist before the cache check below, which may call loadCategoryNames.
        startTask();
        initView(v);

        // 获取缓存产品资料
        dirData = MallData.getDirData(getActivity());
        // An empty cache starts a network load with the category spinner; otherwise the menu is
        // built and brands shown at once.
        if (dirData.size() == 0) {
            // 获取产品资料
            goodHandler.loadCategoryNames();
            loadview.showLoading();
        } else {
            menuAdapter = new MenuLeftAdapter(dirData);
            menuLeft.setAdapter(menuAdapter);
            showBrands();
        }
        return v;

    }

    private void initView(View v) {
        NavClickListener listener = new NavClickListener();
        menuLeft = (ListView) v.findViewById(R.id.menuLeft);
        mGridView = (GridView) v.findViewById(R.id.gridView);
        // Menu taps go to MenuLeftItemClickListener2, which receives this fragment.
        menuLeft.setOnItemClickListener(new MenuLeftItemClickListener2(this));

        btnSearch = (Button) v.findViewById(R.id.searchBtn);
        btnSearch.setOnClickListener(new FinishClickListener(this));
        editSearch = (EditText) v.findViewById(R.id.searchEdit);
        String hint = PrefsUtil.getString(getActivity(), "search_hint");

        // The hint is set only when it is non-empty and not the placeholder that
        // SGoods_MainAct.initHandler stores while notices load.
        if (hint.length() > 0) if (!hint.equals("___no_data___")) editSearch.setHint(hint);

        // Gives the keyboard a search key, whose action SearchFrgEditorActionListener handles.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setInputType(InputType.TYPE_CLASS_TEXT);

        editSearch.setOnEditorActionListener(new SearchFrgEditorActionListener(this));
        RelativeLayout frame = (RelativeLayout) v.findViewById(R.id.loadingFrame);
        RelativeLayout frame2 = (RelativeLayout) v.findViewById(R.id.brandLoadingFrame);
        loadview = new com.ih.mallstore.view.LoadingStateView(getActivity(), frame, new SearchFrgRetryClickListener(
                this));
        loadview2 = new com.ih.mallstore.view.LoadingStateView(getActivity(), frame2,
                new SearchFrgRefreshClickListener(this));
    }

    @SuppressLint("NewApi")
    final void showBrands() {
        ArrayList<CategoryBean> list = MallData.getBrandData(getActivity());
        mGridView.setAdapter(new MallstoreCategorySelectorAdapter(getActivity(), list));
        if (list.size() > 0) {
            mGridView.setOnItemClickListener(new SearchFrgCategoryItemClickListener(this, list));
        } else {
            if (!getBrands) {
                goodHandler.loadCategoryBrands();
                loadview2.showLoading();
            }
        }
    }

    @SuppressLint("NewApi")
    final void showSubCategories() {
        mGridView.setAdapter(new MallstoreCategorySelectorAdapter(getActivity(), rootCategory.getSublist()));
        mGridView.setOnItemClickListener(new SearchFrgSubCategoryItemClickListener(this));
    }

    /**
     * 类说明：侧边导航栏适配器 
     */
    public class MenuLeftAdapter extends BaseAdapter {

        LayoutInflater inflater;

        private ArrayList<CategoryBean> datalist = new ArrayList<CategoryBean>();

        public MenuLeftAdapter(ArrayList<CategoryBean> list) {
            this.datalist = list;

            inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            return datalist.size() + 1;

        }

        @Override
        public Object getItem(int position) {
            return position;

        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.menu_left_item, null);
                holder.titleText = (TextView) convertView.findViewById(R.id.menuTitle);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Text color and background are set on every call because a recycled row may have been
            // the highlighted one.
            if (pressPos == position) {
                holder.titleText.setTextColor(getResources().getColor(R.color.menuTextSelected));
                convertView.setBackgroundColor(getResources().getColor(android.R.color.white));
            } else {
                holder.titleText.setTextColor(getResources().getColor(R.color.menuTextNormal));
                convertView.setBackgroundColor(getResources().getColor(R.color.menuNormalBackground));
            }
            if (position == 0)
                holder.titleText.setText("品牌");
            else
                holder.titleText.setText(datalist.get(position - 1).getName());

            return convertView;
        }

        class ViewHolder {
            TextView titleText;
        }
    }

    private class NavClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.appHome) {
                com.ih.mallstore.util.AppUtils.openMainActivity(getActivity());
            } else if (id == R.id.appBack) {
                getActivity().finish();
            }
        }
    }

    /**
     * 显示软键盘
     * 
     * @param v 软键盘操作需要获取的view对象
     */
    public void showSoftKeys(View v) {
        InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles the keyboard, so if it is already showing this call hides it.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏软键盘
     * 
     * @param v 软键盘操作需要获取的view对象
     */
    public void hideSoftKeys(View v) {
        InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a view attached to the window that holds the focus.
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
