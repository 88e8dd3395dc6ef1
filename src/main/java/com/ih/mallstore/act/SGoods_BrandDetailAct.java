/*
 * Lists the products of a brand group in a pull-up list with sort tabs. onCreate caches screen
 * metrics, builds the views and creates a MallStoreRequest wired to a BrandDetailHandler. It then
 * requests page 1 of grouped products for the intent's "id". Tapping a sort tab changes orderby,
 * sorttype or showArrowPos and reloads page 1 through setSelection. The style button rebuilds the
 * adapter over datalist in one- or two-column mode. Most state fields are package-visible rather
 * than private.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.mallstore.adapter.BrandDetailAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.menuselector.ExpandTabView;
import com.ih.mallstore.menuselector.ViewLeft;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SGoods_BrandDetailAct extends SMallAppFrameAct implements View.OnClickListener
{
    /**
     * Listing type codes; setSelection compares type with 4, the TypeSearch value, to pick the
     * search request.
     */
    public static final int TypeCate =1;
    public static final int TypeBrand = 2;
    public static final int TypeNew = 3;
    public static final int TypeSearch = 4;
    ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();

    private int clicketype = 0;
    BrandDetailAdapter adapter;
    MallStoreRequest goodshandler;
    String cate_id = "";
    String brand_id = "";
    private String all = "";

    private String BrandName = "";
    String brand_group = "";
    private int first = 0;

    private ImageLoader imageDownloader = ImageLoader.getInstance();
    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

    PullToRefreshListView brandGoodsList; // 商品列表
    String min ="";
    String max ="";
    private View outView;
    private View topMenuNew;
    private ViewLeft viewLeftCate;
    private ViewLeft viewLeftPrice;
    private ViewLeft viewLeftSort;
    ExpandTabView expandTabView;

    private String productCode ="";
    String cateTitle = "";

    String color;
    String cm;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgoods_brand_detail);
        ScreenInfo.cacheScreenMetrics(this);
        initView();
        initHandler();
        // Reads the handler's product code right after the handler is created and before any
        // request is issued.
        productCode = goodshandler.getProductCode();
        brand_group = getIntent().getStringExtra("id");
        // The first load passes a null category, page 1, type 0, empty price bounds and the null
        // cm and color fields.
        goodshandler.loadGroupedProducts(null,orderby,sorttype,
                1,type,max,min,brand_id, cm, color,brand_group);
    }
    private void initHandler()
    {
        goodshandler = new MallStoreRequest(this, new BrandDetailHandler(this,this));
    }

    private PopupWindow pop;
    private View popView;
    @SuppressWarnings("deprecation")
    public void initView()
    {
        Intent intent = getIntent();
        if (intent.hasExtra("title"))
            _setHeaderTitle(intent.getStringExtra("title"));
        promptTxt = (TextView) findViewById(R.id.prompt_txt);
        brandGoodsList = (PullToRefreshListView) findViewById(R.id.brand_goods_list);
        brandGoodsList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);//Mode.PULL_DOWN_TO_REFRESH当只有下拉刷新时就用到这个..Mode.DISABLED当都禁止
        brandGoodsList.setOnRefreshListener(new BrandDetailRefreshListener(this));
    }

    TextView promptTxt;


    /**
     * Always reloads from page 1 with the current filters and sort. It uses the query request for
     * type 4 and the grouped request for all other types.
     */
    @SuppressWarnings("deprecation")
    private void setSelection(){
        refresh=true;
        if (type == 4) {
            goodshandler.loadProductsWithQuery(searchWord, 1, cate_id,orderby, sorttype,	max, min, brand_id, cm, color);
        }
        else
            goodshandler.loadGroupedProducts(cate_id,orderby,sorttype,1,type,max,min,brand_id, cm, color,brand_group);
    }

    /**条件筛选是否刷新标记**/
    boolean refresh=true;


    int type = 0;
    private boolean fromActivity = false;
    private ArrayList<CategoryBean> catelist = new ArrayList<CategoryBean>();
    private String[] cateNames = null;
    private int namepos = 0;


    boolean oneColumns = false;
    @Override
    public void onClick(View v) {
        // Tapping the active tab flips sorttype between 1 and 2; any other sorttype value is left
        // as is. Tapping the other tab switches orderby and resets sorttype to 1. Example: with
        // orderby 2, a tap here gives orderby 6 and sorttype 1, and a second tap gives sorttype 2.
        if (v.getId() == R.id.sort_tab) {
            if (this.orderby == 6) {
                if (sorttype == 1) {
                    sorttype = 2;
                } else if(sorttype==2){
                    sorttype=1;
                }
            } else {
                this.orderby = 6;
                sorttype = 1;
            }
            // showArrowPos records the last tapped tab: 0 for none, 1 for sort, 2 for new goods.
            // It is passed to the adapter.
            showArrowPos = 1;
            setSelection();
        } else if (v.getId() == R.id.new_goods_tab) {
            if (this.orderby == 2) {
                if (sorttype == 1) {
                    sorttype = 2;
                } else if(sorttype==2){
                    sorttype=1;
                }
            } else {
                this.orderby = 2;
                sorttype = 1;
            }
            showArrowPos = 2;
            setSelection();
        } else if (v.getId() == R.id.show_style_button) {
            // The adapter is recreated rather than updated so that the column mode, sort state and
            // the intent's img and title take effect.
            oneColumns = !oneColumns;
            adapter = new BrandDetailAdapter(
                    SGoods_BrandDetailAct.this,
                    datalist,

                    oneColumns, SGoods_BrandDetailAct.this,getIntent().getStringExtra("img") ,getIntent().getStringExtra("title"),orderby,sorttype,showArrowPos);
            brandGoodsList.setAdapter(adapter);
        } else if (v.getId() == R.id.brand_header) {
            // Retargets this activity's own intent object, so every extra it carries also reaches
            // the description screen.
            Intent intent = getIntent();
            intent.setClass(this, SC_BrandDesc.class);
            startActivity(intent);
        }
    }

    private String pageSize = "20";

    int currentpage = 0;
    int totalpage = 1;
    private String searchWord;
    /**
     * Defaults match the sort tab, orderby 6 with direction code 1.
     */
    int orderby = 6;
    int sorttype = 1;
    private int action = -1;

    private int scrollstatus = 0;
    /**
     * Each value is -1 until a resource is chosen for that filter.
     */
    int lastCMRes = -1 , lastColorRes = -1 , lastPriceRes = -1;

    private ArrayList<View> mViewArray = new ArrayList<View>();

    int showArrowPos = 0;

}
