/*
 * Runs the search-and-browse screen as a standalone activity: a search box, a left menu of
 * top-level categories headed by a fixed "品牌" (brands) row, and a staggered grid of brands.
 * Categories come from the MallData cache; when it is empty MallStoreRequest loads the category
 * names and a loading view shows until SearchDataHandler handles the reply. Brands also come from
 * MallData; when none are cached and getBrands is false, all brands are requested with a company
 * id chosen by whether the stored "url_api" starts with https. pressPos marks which menu row the
 * adapter highlights.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.adapter.MallstoreCategorySelectorAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.waterfall.StaggeredGridView;

import java.util.ArrayList;

/**
 * 商品搜索
 *
 */
public class SGoods_SearchAct extends SMallAppFrameAct {

    // 搜索编辑框
    EditText editSearch;

    // 搜索按钮
    private Button btnSearch;
    ListView menuLeft;

    private ImageView img;

    StaggeredGridView mGridView;

    com.ih.mallstore.view.LoadingStateView loadview;

    /**
     * Menu rows are offset by one from these indexes because row 0 is the brand row.
     */
    ArrayList<CategoryBean> dirData;

    /**
     * MenuLeftAdapter highlights the row whose position equals this value; 0 is the brand row.
     */
    int pressPos = 0;

    /**
     * While true, setBrandInfo does not request brands again when the cached list is empty.
     */
    boolean getBrands = false;

    /**
     * Created with the field initializers, so it is ready before onCreate; replies go to
     * SearchDataHandler.
     */
    com.ih.mallstore.handler.MallStoreRequest handler = new com.ih.mallstore.handler.MallStoreRequest(this, new SearchDataHandler(this, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_search);
        _setHeaderGone();
        init();

        // 获取缓存产品资料
        dirData = MallData.getDirData(this);
        // An empty cache means a network load with a spinner; otherwise the menu is built and
        // brands shown at once.
        if (dirData.size() == 0) {
            handler.loadCategoryNames();
            loadview.showLoading();
        } else {
            MenuLeftAdapter menuAdapter = new MenuLeftAdapter(dirData);
            menuLeft.setAdapter(menuAdapter);
            setBrandInfo();
        }
    }

    private void init() {
        NavClickListener listener = new NavClickListener();
        menuLeft = (ListView) findViewById(R.id.menuLeft);
        mGridView = (StaggeredGridView) findViewById(R.id.gridView);
        menuLeft.setOnItemClickListener(new MenuLeftItemClickListener(this));

        // The home button is hidden, so only the back button reaches NavClickListener here.
        findViewById(R.id.appHome).setVisibility(View.GONE);
        findViewById(R.id.appBack).setOnClickListener(listener);
        btnSearch = (Button) findViewById(R.id.searchBtn);
        btnSearch.setOnClickListener(new BackClickListener(this));
        editSearch = (EditText) findViewById(R.id.searchEdit);
        String hint = PrefsUtil.getString(getApplicationContext(), "search_hint");

        // The hint is set only when it is non-empty and not the placeholder that
        // SGoods_MainAct.initHandler stores while notices load; otherwise the layout's own hint
        // stays.
        if (hint.length() > 0) if (!hint.equals("___no_data___")) editSearch.setHint(hint);

        // Gives the keyboard a search key, whose action SearchEditorActionListener2 handles.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setInputType(InputType.TYPE_CLASS_TEXT);

        editSearch.setOnEditorActionListener(new SearchEditorActionListener2(this));
        RelativeLayout frame = (RelativeLayout) findViewById(R.id.loadingFrame);
        // The retry listener is handed to the loading view so a failed category load can be
        // started again.
        loadview = new com.ih.mallstore.view.LoadingStateView(this, frame, new SearchRetryClickListener(this));
    }

    @SuppressLint("NewApi")
    final void setBrandInfo() {
        ArrayList<CategoryBean> list = MallData.getBrandData(this);

        mGridView.setAdapter(new MallstoreCategorySelectorAdapter(this, list));
        if (list.size() > 0) {
            mGridView.setOnItemClickListener(new SearchCategoryItemClickListener(this, list));
        } else {
            if (!getBrands) {
                String companyId = "";
                if (PrefsUtil.getString(this, "url_api").startsWith("https"))
                    // 正式环境
                    companyId = "951";
                else
                    // 测试环境
                    companyId = "2357";
                handler.loadAllBrands("0", companyId);
            }
        }
    }

    /**
     * 类说明：侧边导航栏适配器 
     */
    public class MenuLeftAdapter extends BaseAdapter {

        LayoutInflater inflater;

        private ArrayList<CategoryBean> datalist = new ArrayList<CategoryBean>();

        public MenuLeftAdapter(ArrayList<CategoryBean> list) {
            this.datalist = list;

            inflater = LayoutInflater.from(SGoods_SearchAct.this);
        }

        @Override
        public int getCount() {
            return datalist.size() + 1;

        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not a CategoryBean, so callers must index the data themselves.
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
                holder.divider = convertView.findViewById(R.id.menuDivider);
                holder.titleText = (TextView) convertView.findViewById(R.id.menuTitle);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both the divider and the background are set on every call because a recycled row may
            // have been the highlighted one.
            if (pressPos == position) {
                holder.divider.setVisibility(View.VISIBLE);
                convertView.setBackgroundColor(getResources().getColor(android.R.color.white));

            } else {
                holder.divider.setVisibility(View.GONE);
                convertView.setBackgroundColor(getResources().getColor(R.color.menuUnselectedBackground));

            }
            if (position == 0)
                holder.titleText.setText("品牌");
            else
                holder.titleText.setText(datalist.get(position - 1).getName());

            return convertView;

        }

        class ViewHolder {
            TextView titleText;
            View divider;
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

    private class NavClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.appHome) {
                com.ih.mallstore.util.AppUtils.openMainActivity(SGoods_SearchAct.this);
            } else if (id == R.id.appBack) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
