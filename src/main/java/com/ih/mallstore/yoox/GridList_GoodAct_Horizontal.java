/*
 * Activity that lists products in two horizontally scrolling rows and reloads them when the
 * shopper changes category, sort order, price range or the separate filter screen's choices.
 * onCreate reads the intent's "type" (category, brand, new or search), builds the category names
 * for the dropdown and asks MallStoreRequest for page 1, with results going to
 * GridListGoodsHandler. Query state is held in shared fields (cate_id, brand_id, min, max,
 * orderby, sorttype, cm, color). dosearch, setSelection and onActivityResult first change those
 * fields, then set refresh to true and issue a fresh page-1 request. TwoList splits each batch of
 * items alternately between the two row lists.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.adapter.GoodsAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.menuselector.ExpandTabView;
import com.ih.mallstore.menuselector.ViewLeft;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.HoriRecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GridList_GoodAct_Horizontal extends SMallAppFrameAct {

    HoriRecyclerView goodGridlist1;
    HoriRecyclerView goodGridlist2;
    MallStoreRequest goodshandler;
    /**
     * Backing lists for the two rows; TwoList fills them, even-indexed items going to datalist1
     * and odd-indexed ones to datalist2.
     */
    ArrayList<TopicItemBean> datalist1 = new ArrayList<TopicItemBean>();
    ArrayList<TopicItemBean> datalist2 = new ArrayList<TopicItemBean>();
    GoodsAdapter adapter1;
    GoodsAdapter adapter2;

    ExpandTabView expandTabView;
    private ViewLeft viewLeftCate;
    private ViewLeft viewLeftSort;
    private ViewLeft viewLeftPrice;
    private PopupWindow pop;
    private View popView;
    private View outView;

    private View topMenuNew;
    TextView topbtnLeft;
    TextView topbtnRight;
    ImageView topLBtnIcon;
    ImageView topRBtnIcon;
    View listLayout;
    Button scrollType;

    /**
     * Sort labels; the index of each label is the pos that dosearch's sort case maps to an
     * orderby/sorttype pair, so the order must stay aligned with that switch.
     */
    private String[] types = {"折扣由高到低", "折扣由低到高", "价格由低到高",
            "价格由高到低", "人气由高到低", "人气由低到高",
            "上架时间"};
    /**
     * Price labels whose index matches dosearch's price case, e.g. index 2 gives min "500", max
     * "3000"; index 0 clears both bounds.
     */
    private String[] prices = {"不限", "0~500元", "500~3000元", "3000~10000元", "10000元以上"};

    /**
     * Values of the intent extra "type", which onCreate reads with TypeNew as the default and
     * which selects the request method used on every reload.
     */
    public final static int TypeCate = 1;
    public final static int TypeBrand = 2;
    public final static int TypeNew = 3;
    public final static int TypeSearch = 4;
    private String pageSize = "20";
    int currentpage = 0;
    int totalpage = 1;
    int clicketype = 0;

    /**
     * Defaults equal the sort choice at position 0 (orderby 6, sorttype 1), so the first load
     * matches the first sort label.
     */
    int orderby = 6;
    int sorttype = 1;
    private int action = -1;
    private int scrollstatus = 0;
    String cate_id = "";
    String brand_id = "";
    /**
     * For TypeCate this keeps the category id from the intent, so choosing "all" at dropdown
     * position 0 restores it; in the other modes it stays empty.
     */
    private String all = "";
    String BrandName = "";

    private int first = 0;
    private ImageLoader imageDownloader = ImageLoader.getInstance();
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

    String cm;
    String color;
    /**
     * Resource ids of the last choices returned by the filter screen, -1 until one is returned;
     * lastPriceRes also decides min and max.
     */
    int lastCMRes = -1;
    int lastColorRes = -1;
    int lastPriceRes = -1;
    int type = 0;
    private boolean fromActivity = false;
    private ArrayList<CategoryBean> catelist = new ArrayList<CategoryBean>();
    private String[] cateNames = null;
    /**
     * Set to true before each new page-1 request made after a filter change.
     */
    boolean refresh = true;
    /**
     * Price bounds sent with each request; an empty string leaves that side open, e.g. min "10000"
     * with max "" means 10000 and above.
     */
    String min = "";
    String max = "";

    private int namepos = 0;
    private ArrayList<View> mViewArray = new ArrayList<View>();
    int speedrate = 3;
    int touchlist = -1;
    boolean fling = false;

    private String productCode = "";
    String searchWord;

    /**
     * Must run before anything that uses goodshandler; onCreate reads the product code from it
     * straight after.
     */
    private void initHandler() {
        goodshandler = new MallStoreRequest(this, new GridListGoodsHandler(this, this));
    }

    /**
     * With isFirst both lists are cleared first; otherwise items are appended. For a list of 5
     * items, indices 0, 2 and 4 go to datalist1 and 1 and 3 to datalist2. The alternation restarts
     * at index 0 for every call, whatever the two lists already hold.
     */
    final void TwoList(ArrayList<TopicItemBean> list, boolean isFirst) {

        if (isFirst) {
            datalist1.clear();
            datalist2.clear();
        }

        for (int i = 0; i < list.size(); i++) {
            if (i % 2 == 0)
                datalist1.add(list.get(i));
            else
                datalist2.add(list.get(i));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        this.setContentView(R.layout.gridlist_good_horizontal);
        ScreenInfo.cacheScreenMetrics(this);
        initView();
        initHandler();
        productCode = goodshandler.getProductCode();
        type = getIntent().getIntExtra("type", TypeNew);

        // For TypeCate and TypeNew the "cateData" extra must be present, because its sublist is
        // read without a null check.
        if (type == TypeCate) {
            all = getIntent().getStringExtra("id");
            cate_id = all;
            catelist = ((CategoryBean) getIntent().getSerializableExtra("cateData")).getSublist();
            // Slot 0 holds the "all" entry, so dropdown position k refers to catelist entry k - 1;
            // with 3 subcategories the array has 4 names.
            cateNames = new String[catelist.size() + 1];
            cateNames[0] = "全部";
            for (int i = 0; i < catelist.size(); i++)
                cateNames[i + 1] = catelist.get(i).getName();
            // A comma in the id means several categories, e.g. "12,15", and needs
            // loadProductsByCategories; a single id such as "12" uses loadCategoryProducts.
            if (cate_id.contains(","))
                goodshandler.loadProductsByCategories(cate_id, orderby,
                        sorttype, 1, type, max, min, brand_id, cm, color);
            else
                goodshandler.loadCategoryProducts(cate_id, orderby,
                        sorttype, 1, type, max, min, brand_id, cm, color);
        } else if (type == TypeBrand) {
            brand_id = getIntent().getStringExtra("id");
            // Without "cateJson" the dropdown has only the "all" entry, which later hides the tab
            // view.
            if (getIntent().hasExtra("cateJson")) {
                catelist = MallJsonParser.parseCategories(getIntent().getStringExtra("cateJson"), this);
                cateNames = new String[catelist.size() + 1];
                cateNames[0] = "全部";
                for (int i = 0; i < catelist.size(); i++)
                    cateNames[i + 1] = catelist.get(i).getName();
            } else
                cateNames = new String[]{"全部"};

            // The same comma test as for categories, applied here to the brand id.
            if (brand_id.contains(","))
                goodshandler.loadProductsByCategoriesBrands(cate_id, orderby,
                        sorttype, 1, type, max, min, brand_id, cm, color);
            else
                goodshandler.loadCategoryProducts(cate_id, orderby, sorttype, 1, type,
                        max, min, brand_id, cm, color);

        } else if (type == TypeNew) {

            cate_id = getIntent().getStringExtra("id");
            catelist = ((CategoryBean) getIntent().getSerializableExtra("cateData")).getSublist();
            cateNames = new String[catelist.size() + 1];
            cateNames[0] = "全部";
            for (int i = 0; i < catelist.size(); i++)
                cateNames[i + 1] = catelist.get(i).getName();
            goodshandler.loadStoreProducts(cate_id, "0",
                    orderby, sorttype, 1, max, min, brand_id, cm, color);

        } else if (type == TypeSearch) {
            searchWord = getIntent().getStringExtra("search");
            cateNames = new String[]{"全部"};
            goodshandler.loadProductsWithQuery(searchWord, 1, cate_id, orderby, sorttype, max, min, brand_id, cm, color);
        }
        // Only read here; nothing shown in this class uses it.
        fromActivity = getIntent().getBooleanExtra("FromActivity", false);

        setButtonSelector();
        expandTabView = (ExpandTabView) this.findViewById(R.id.expand_tab_view);
        // The filter tab and filter button show only for product codes that AppUtils treats as
        // special. Even then, the tab is hidden when cateNames holds just the "all" entry.
        if (!AppUtils.isSpecialProduceCodeValue(productCode)) {
            expandTabView.setVisibility(View.GONE);
            findViewById(R.id.filter_btn).setVisibility(View.GONE);
        } else if (cateNames.length==1)
            expandTabView.setVisibility(View.GONE);
        // Runs after cateNames and expandTabView are set, because setSelector builds the dropdown
        // from both.
        setSelector();
    }

    private void setButtonSelector() {

        topbtnLeft = (TextView) this
                .findViewById(R.id.sort_left_btn);
        topbtnLeft.setOnClickListener(listener);

        topbtnRight = (TextView) this
                .findViewById(R.id.sort_right_btn);
        topbtnRight.setOnClickListener(listener);

        topLBtnIcon = (ImageView) this
                .findViewById(R.id.top_left_btn_icon);

        topRBtnIcon = (ImageView) this
                .findViewById(R.id.top_right_btn_icon);

    }

    /**
     * clicketype decides what pos indexes: 0 for category, 1 for sort, 2 for price. A pos outside
     * a switch's cases leaves that field unchanged. The reload then uses the same per-type request
     * choice as onCreate.
     */
    final void dosearch(int pos) {
        switch (clicketype) {
            case 0:// 分类
                // Changing category clears any price bounds, so the new category loads unfiltered
                // by price.
                min = "";
                max = "";
                if (pos == 0) {
                    // Position 0 is the "all" entry. It restores the id in all, which is empty in
                    // every mode except TypeCate.
                    cate_id = all;
                } else {
                    cate_id = catelist.get(pos - 1).getId();
                }
                break;
            case 2:// 价格

                switch (pos) {
                    case 0:
                        min = "";
                        max = "";
                        break;
                    case 1:
                        min = "0";
                        max = "500";
                        break;
                    case 2:
                        min = "500";
                        max = "3000";
                        break;
                    case 3:
                        min = "3000";
                        max = "10000";
                        break;
                    case 4:
                        min = "10000";
                        max = "";
                        break;
                }
                break;

            case 1:// 排序
                switch (pos) {
                    case 0:
                        orderby = 6;
                        sorttype = 1;
                        break;
                    case 1:
                        orderby = 6;
                        sorttype = 2;
                        break;
                    case 2:
                        orderby = 2;
                        sorttype = 1;
                        break;
                    case 3:
                        orderby = 2;
                        sorttype = 2;
                        break;
                    case 4:
                        orderby = 3;
                        sorttype = 2;
                        break;
                    case 5:
                        orderby = 3;
                        sorttype = 1;
                        break;
                    case 6:
                        orderby = 4;
                        sorttype = 2;
                        break;
                }
                break;
        }

        // Set before the request so that the new results are handled as a fresh first page.
        refresh = true;
        if (type == TypeCate) {
            if (cate_id.contains(","))
                goodshandler.loadProductsByCategories(cate_id, orderby,
                        sorttype, 1, type, max, min, brand_id, cm, color);
            else
                goodshandler.loadCategoryProducts(cate_id, orderby, sorttype, 1, type,
                        max, min, brand_id, cm, color);

        } else if (type == TypeBrand) {
            if (brand_id.contains(","))
                goodshandler.loadProductsByCategoriesBrands(cate_id, orderby, sorttype, 1, type, max, min, brand_id, cm, color);
            else
                goodshandler.loadCategoryProducts(cate_id, orderby, sorttype, 1, type,
                        max, min, brand_id, cm, color);
        } else if (type == TypeNew)
            goodshandler.loadStoreProducts(cate_id, "0",
                    orderby, sorttype, 1, max, min, brand_id, cm, color);
        else if (type == TypeSearch) {
            goodshandler.loadProductsWithQuery(searchWord, 1, cate_id, orderby, sorttype, max, min, brand_id, cm, color);
        }
    }

    public void initView() {

        Intent intent = getIntent();
        if (intent.hasExtra("title"))
            this._setHeaderTitle(intent.getStringExtra("title"));
        scrollType = (Button) findViewById(R.id.scroll_type_btn);
        scrollType.setOnClickListener(listener);

        // The two rows are separate HoriRecyclerViews, each with its own move and scroll listener.
        listLayout = findViewById(R.id.list_layout);
        goodGridlist1 = (HoriRecyclerView) findViewById(R.id.good_gridlist1);
        goodGridlist2 = (HoriRecyclerView) findViewById(R.id.good_gridlist2);
        goodGridlist1.setHasFixedSize(true);
        goodGridlist2.setHasFixedSize(true);
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager01=new LinearLayoutManager(this);
        layoutManager01.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodGridlist1.setLayoutManager(layoutManager);
        goodGridlist1.setOnMoveListener(new GridListRightScrollListener(this), 1);
        goodGridlist2.setLayoutManager(layoutManager01);
        goodGridlist2.setOnMoveListener(new GridListLeftScrollListener(this), 2);
        goodGridlist1.setOnScrollListener(new GoodGridList1ScrollListener(this));
        goodGridlist2.setOnScrollListener(new GoodGridList2ScrollListener(this));
        findViewById(R.id.filter_btn).setOnClickListener(listener);
        topMenuNew = (View) findViewById(R.id.top_menu_new);


    }

    /**
     * Builds a single "分类" tab backed by viewLeftCate. mViewArray and mTextArray must keep
     * matching lengths and order for expandTabView.setValue.
     */
    private void setSelector() {

        viewLeftCate = new ViewLeft(this);

        viewLeftCate.init(cateNames);
        mViewArray.add(viewLeftCate);

        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add("分类");

        this.expandTabView.setValue(mTextArray, mViewArray);
        viewLeftCate.setOnSelectListener(new HorizontalMenuSelectListener(this));

    }

    /**
     * Reissues page 1 with the current fields, but only for TypeCate and TypeBrand; for the other
     * types no request is made.
     */
    final void setSelection() {

        refresh = true;
        if (type == TypeCate) {
            if (cate_id.contains(","))
                goodshandler.loadProductsByCategories(cate_id, orderby,
                        sorttype, 1, type, max, min, brand_id, cm, color);
            else
                goodshandler.loadCategoryProducts(cate_id, orderby, sorttype, 1, type,
                        max, min, brand_id, cm, color);

        } else if (type == TypeBrand) {
            if (brand_id.contains(","))
                goodshandler.loadProductsByCategoriesBrands(cate_id, orderby, sorttype, 1, type, max, min, brand_id, cm, color);
            else
                goodshandler.loadCategoryProducts(cate_id, orderby, sorttype, 1, type,
                        max, min, brand_id, cm, color);
        }
    }

    /**
     * A field initializer, so the listener exists before onCreate when initView and
     * setButtonSelector attach it to their buttons.
     */
    View.OnClickListener listener = new HorizontalClickListener(this);


    @Override
    public void onBackPressed() {
        // A true result means the tab view used the press, so the activity stays open; otherwise
        // normal back handling runs.
        if (!this.expandTabView.onPressBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the filter screen started with request code 51
        if (requestCode == 51 && resultCode == 52) {
            // Each value is copied only if its extra is present, so choices the filter screen did
            // not return keep their previous values.
            if (data.hasExtra("BrandId"))
                brand_id = data.getStringExtra("BrandId");
            if (data.hasExtra("cm"))
                cm = data.getStringExtra("cm");
            if (data.hasExtra("color"))
                color = data.getStringExtra("color");
            if (data.hasExtra("BrandName"))
                BrandName = data.getStringExtra("BrandName");
            if (data.hasExtra("lastCMRes"))
                lastCMRes = data.getIntExtra("lastCMRes", -1);
            if (data.hasExtra("lastColorRes"))
                lastColorRes = data.getIntExtra("lastColorRes", -1);
            if (data.hasExtra("lastPriceRes")) {
                lastPriceRes = data.getIntExtra("lastPriceRes", -1);
                // Maps the chosen price option to the same bounds as dosearch's price case. An id
                // matching none of these keeps the current min and max.
                if (lastPriceRes == R.id.cm_price_section_onetothree) {
                    min = "";
                    max = "";
                } else if (lastPriceRes == R.id.cm_price_section_threetofive) {
                    min = "0";
                    max = "500";
                } else if (lastPriceRes == R.id.cm_price_section_fivetoten) {
                    min = "500";
                    max = "3000";
                } else if (lastPriceRes == R.id.cm_price_section_sixtotwenty) {
                    min = "3000";
                    max = "10000";
                } else if (lastPriceRes == R.id.cm_price_section_morethantwenty) {
                    min = "10000";
                    max = "";
                }
            }
            refresh = true;
            if (type == TypeCate) {
                if (cate_id.contains(","))
                    goodshandler.loadProductsByCategories(cate_id, orderby,
                            sorttype, 1, type, max, min, brand_id, cm, color);
                else
                    goodshandler.loadCategoryProducts(cate_id, orderby, sorttype, 1, type,
                            max, min, brand_id, cm, color);
            } else if (type == TypeBrand) {
                if (brand_id.contains(","))
                    goodshandler.loadProductsByCategoriesBrands(cate_id, orderby, sorttype, 1, type, max, min, brand_id, cm, color);
                else
                    goodshandler.loadCategoryProducts(cate_id, orderby, sorttype, 1, type,
                            max, min, brand_id, cm, color);
            } else if (type == TypeNew)
                goodshandler.loadStoreProducts(cate_id, "0",
                        orderby, sorttype, 1, max, min, brand_id, cm, color);
            else if (type == TypeSearch) {
                goodshandler.loadProductsWithQuery(searchWord, 1, cate_id, orderby, sorttype, max, min, brand_id, cm, color);
            }
        }
    }

    /**
     * Adapter for a list of plain text rows taken from a string array, e.g. the sort labels; the
     * row count is the array length.
     */
    public class SortAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private String[] sortdatalist = null;


        private int lowheight = 0;

        public SortAdapter(Context context, String[] sortdatalist) {
            mInflater = LayoutInflater.from(context);
            lowheight = DensityUtil.dpToPx(context, 25.0f);
            this.sortdatalist = sortdatalist;
        }

        @Override
        public int getCount() {
            return sortdatalist.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a fresh sort_list_item row on every call and sets its text to the label at
         * position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = mInflater.inflate(
                    R.layout.sort_list_item,
                    null);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) convertView
                    .findViewById(R.id.sort_item_text);
            holder.lineView = convertView
                    .findViewById(R.id.sort_item_line);
            holder.textView.setText(sortdatalist[position]);
            return convertView;
        }

        class ViewHolder {
            TextView textView;
            View lineView;

        }
    }

}
