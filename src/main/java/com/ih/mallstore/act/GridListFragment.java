/*
 * Shows one category's products in a paged grid. onCreateView hides the grid, binds the adapter to
 * datalist and requests page 1, while a loading view covers the layout. GridListResultHandler
 * later appends results to datalist and reveals the grid. SortReloadHandler restarts the list with
 * a new page value and a toggled sort flag.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.LogUtil;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.LoadingStateView;
import com.ih.mallstore.yoox.GoodsListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GridListFragment extends MallBaseFragment {
    /**
     * Its replies go to GridListResultHandler, which reads and writes this fragment's fields
     * directly.
     */
    MallStoreRequest handler;
    PullToRefreshGridView pullGridView;
    GoodsListAdapter adapter;
    private GridView gridView;

    TextView emptyTxt;
    private DisplayImageOptions displayOptions;

    LoadingStateView promptView;
    private ListView listView;

    //data
    ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();
    String pageSize = "20";
    /**
     * Counts goods list replies; SortReloadHandler resets it to 0.
     */
    int loadedPages = 0;
    int firstPage = 1;
    int pageNum = 1;

    /**
     * Each reload sends defaultType % 2 + 1, so the parity of defaultType selects sort value "1"
     * or "2".
     */
    int defaultType = 2;
    int selectedIndex = -1;

    private int type = 0;

    private int state = 0;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    String cateId = "";

    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MallStoreRequest(this.getActivity(), new GridListResultHandler(this, getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.initImageLoader(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View _v = inflater.inflate(R.layout.goods_gridlist, container, false);

        // 加载默认图
        int defaultImageId = AppUtils.getDefaultImageRes(getActivity());
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .showImageForEmptyUri(defaultImageId)
                .showImageOnLoading(defaultImageId)
                .showImageOnFail(defaultImageId)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Empties the loader's memory cache before this grid shows images; onDestroy empties it
        // again.
        imageLoader.clearMemoryCache();

        pullGridView = (PullToRefreshGridView) _v.findViewById(R.id.goods_gridview);
        emptyTxt = (TextView) _v.findViewById(R.id.empty_txt);
        pullGridView.setHandler(uiHandler);
        pullGridView.setHeaderDisable();
        gridView = pullGridView.getRefreshableView();
        // The adapter gets datalist itself, so appending to it and calling notifyDataSetChanged
        // refreshes the grid.
        adapter = new GoodsListAdapter(getActivity(), datalist, false);
        gridView.setAdapter(adapter);
        // Hidden until the first reply; the result handler shows it for results, errors and
        // messages.
        pullGridView.setVisibility(View.GONE);
        gridView.setSelector(new ColorDrawable(0));
        gridView.setOnItemClickListener(new ProductItemClickListener(this));
        pullGridView.setOnRefreshListener(new RefreshStateListener(this));

        // An explicit cate_id argument wins; otherwise the id comes from the posList path.
        if (getArguments().containsKey("cate_id")) {
            cateId = getArguments().getString("cate_id");
        } else {
            cateId = startTask();
        }

        LogUtil.log("gridlist", "gridlist_id: " + cateId);
        handler.loadProductsByType(cateId, pageSize, String.valueOf(pageNum), "1", "1", "1");

        RelativeLayout goodsLayout = (RelativeLayout) _v.findViewById(R.id.goods_layout);
        promptView = new LoadingStateView(getActivity(), goodsLayout, new ReloadClickListener(this));
        promptView.showLoading();

        setTouchListener(_v);

        return _v;
    }

    /**
     * Follows posList through the cached category tree; each index picks an entry at the current
     * level, then the walk descends into that entry's sublist. Example: [2, 0] picks entry 0 of
     * top entry 2's sublist; its id is returned and its name becomes the title. An empty posList
     * yields "" and an empty title.
     */
    private String startTask() {
        ArrayList<CategoryBean> lists = MallData.getDirData(getActivity());

        ArrayList<Integer> idList = getArguments().getIntegerArrayList("posList");
        String cid = "";
        String title = "";
        for (int i = 0; i < idList.size(); i++) {
            int index = idList.get(i);
            cid = lists.get(index).getId();
            title = lists.get(index).getName();
            lists = lists.get(index).getSublist();
        }

        ((SGoods_MainAct) getActivity()).setTitle(title);
        return cid;

    }


    @Override
    public void onDestroy() {
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }

    /**
     * Clears datalist and the paging counters, then requests the page given by msg.what with a
     * toggled sort flag.
     */
    static class SortReloadHandler extends Handler {
        final GridListFragment fragment;

        SortReloadHandler(GridListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A new what value resets the sort, and repeating the same value flips it. Example:
            // from defaultType 2, a new what gives 2 and sends "1"; the same what again gives 3
            // and sends "2".
            if (fragment.pageNum != msg.what) {
                fragment.defaultType = 1;
            }
            ++fragment.defaultType;
            fragment.pageNum = msg.what;
            fragment.loadedPages = 0;
            fragment.firstPage = 1;
            fragment.datalist.clear();
            fragment.handler.loadProductsByType(fragment.cateId,
                    fragment.pageSize, String.valueOf(fragment.pageNum),
                    String.valueOf((fragment.defaultType % 2 + 1)),
                    "1", "1");
        }
    }
}
