/*
 * Shows a product grid in one or two columns, loaded through MallStoreRequest, whose
 * VerticalGoodsListCallback receives the results. onCreate reads the intent "type" to choose one
 * of six listing modes, builds the category names, and starts the first page-1 load. The category
 * menu, the sort and price positions in dosearch, the filter screen result in onActivityResult,
 * and setSelection all rebuild the same per-mode request. These paths share the filter fields
 * cate_id, brand_id, orderby, sorttype, min, max, cm and color. initView must run before
 * initHandler, and expandTabView must be found before setSelector uses it.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.menuselector.ExpandTabView;
import com.ih.mallstore.menuselector.ViewLeft;
import com.ih.mallstore.pullgrid.PullToRefreshBase;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GridList_GoodAct_Vertical extends SMallAppFrameAct{
	PullToRefreshGridView gridlist;
	GridView mGridView;
	BaseAdapter adapter;
	MallStoreRequest goodshandler;
	TextView promptTxt;//显示提示语的textview
	String cm;
	String color;

	/**
	 * Holds the product rows for the grid; nothing in this class fills it.
	 */
	ArrayList <TopicItemBean> datalist=new ArrayList<TopicItemBean>();
    public static final int TypeCate=1;//专属于分类的
    public static final int TypeBrand=2;//专属于品牌的
    public static final int TypeNew=3;
    public static final int TypeSearch=4;//专属于搜索的
    public static final int TypeStore=5;
    public static final int TypePromotion=6;

    /**
     * These labels and the prices labels below are in the same order as the sort and price
     * positions that dosearch maps.
     */
    private String types[]=new String[]{
    		"折扣由高到低", "折扣由低到高",
			"价格由低到高", "价格由高到低",
			"人气由高到低", "人气由低到高", 
			"上架时间"};
    
    private String prices[]=new String[]{"不限","0~500元","500~3000元","3000~10000元","10000元以上"};
    String pageSize="20";
    int currentpage=0;
    int totalpage=1;
    /**
     * Selects how dosearch reads a menu position: 0 is category, 1 is sort order, 2 is price
     * range.
     */
    int clicketype=0;//用于标记点击的菜单顺序
    /**
     * The starting orderby 6 and sorttype 1 are the same pair that sort position 0 sets in
     * dosearch.
     */
    int orderby=6;
    int sorttype=1;
    int action=-1;
    private int scrollstatus=0;
    
    String searchWord;
    
    String cate_id="";
    String brand_id="";
	/**
	 * Keeps the id passed in for TypeCate, so that choosing "全部" restores it after a subcategory
	 * was picked.
	 */
	private String all="";
    
	String BrandName = "";
	private int first=0;
	private ImageLoader imageDownloader=ImageLoader.getInstance();
	private DisplayImageOptions options=new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565) .build();
    
	int lastCMRes=-1;
	int lastColorRes=-1;
	int lastPriceRes=-1;
	
	int type=0;
	private boolean fromActivity=false;
    private ArrayList<CategoryBean> catelist=new ArrayList<CategoryBean>();
    private String cateNames[]=null;
    boolean refresh=true;
	String min="";
	String max="";
	
	private int namepos=0;
	
	private ArrayList<View>mViewArray = new ArrayList<View>();
	
	private ViewLeft viewLeftCate;
	private ViewLeft viewLeftSort;
	private ViewLeft viewLeftPrice;
	
	private PopupWindow pop;
	private View popView;
	private View outView;
	ExpandTabView expandTabView;
	boolean oneColumns=false;
	String productCode="";
	
	String cateTitle="";
	
	String store_id="0";
	
    @Override
    public void onBackPressed() {
        // Back only leaves the screen when the tab view returns false, meaning it did not take the
        // press itself.
        if (!expandTabView.onPressBack()) {
            super.onBackPressed();
        }
    }
	private void initHandler() {
		goodshandler=new MallStoreRequest(this, new VerticalGoodsListCallback(this, this));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yoox_gridlist_vertical_indexed);
		ScreenInfo.cacheScreenMetrics(this);
		if(getIntent().hasExtra("oneColumns")){
			oneColumns=getIntent().getBooleanExtra("oneColumns", false);
		}
		initView();
		initHandler();
		// This must come after initHandler, because goodshandler is created there.
		productCode=goodshandler.getProductCode();
		// A missing "type" extra falls back to TypeNew.
		type=getIntent().getIntExtra("type", TypeNew);
		if(type==TypeCate)
		{
			all=getIntent().getStringExtra("id");
			 cate_id=all;
			 catelist=((CategoryBean)getIntent().getSerializableExtra("cateData")).getSublist();
			 // Slot 0 holds "全部", so subcategory i sits at i+1; for example, 3 subcategories give
			 // a 4-entry array, and dosearch turns menu position 2 back into catelist.get(1).
			 cateNames=new String[catelist.size()+1];
			 cateNames[0]="全部";
			 for (int i=0;i<catelist.size();i++) 
			 {
				cateNames[i+1]=catelist.get(i).getName();
			 }
			 
			 // An id holding a comma is sent as a list to loadProductsByCategories; a single id
			 // goes to loadCategoryProducts.
			 if(cate_id.contains(",")){
				 goodshandler.loadProductsByCategories(
						 cate_id, orderby, sorttype, 1, type, max, min, brand_id,cm,color);
			 }else{
				 goodshandler.loadCategoryProducts(
						 cate_id, orderby, sorttype, 1,type, max, min, brand_id,cm,color);
			 }
			
		}else if(type==TypeBrand){
			//品牌要传上品牌id，表示只显示该品牌的数据。
			brand_id=getIntent().getStringExtra("id");
			
			// Without "cateJson" the menu has only "全部", which hides the tab view further down.
			if(getIntent().hasExtra("cateJson")){
				String cateJson=getIntent().getStringExtra("cateJson");
				catelist=MallJsonParser.parseCategories(cateJson, this);
				cateNames=new String[catelist.size()+1];
				 cateNames[0]="全部";
					for (int i=0;i<catelist.size();i++) 
					 {
						cateNames[i+1]=catelist.get(i).getName();
					 }
			}else{
				cateNames=new String[]{"全部"};
			}
			// A comma-separated brand id switches to the multi-brand request.
			if(brand_id.contains(",")){
				 goodshandler.loadProductsByCategoriesBrands(
						 cate_id, orderby, sorttype, 1, type, max, min, brand_id,cm,color);
			 }else{
				 goodshandler.loadCategoryProducts(
						 cate_id, orderby, sorttype, 1,type, max, min, brand_id,cm,color);
			 }
			 BrandName=getIntent().getStringExtra("title");
		}else if(type==TypeNew){
			cate_id=getIntent().getStringExtra("id");
			// Without "cateData", catelist stays empty and cateNames becomes just {"全部"}.
			if (getIntent().hasExtra("cateData")) {
				catelist=((CategoryBean)getIntent().getSerializableExtra("cateData")).getSublist();
			}
			cateNames=new String[catelist.size()+1];
			cateNames[0]="全部";
			for (int i=0;i<catelist.size();i++)
			{
				cateNames[i+1]=catelist.get(i).getName();
			}
			if(getIntent().hasExtra("store_id")){
				store_id=getIntent().getStringExtra("store_id");
			}
			// store_id keeps its default "0" unless the intent supplies one.
			goodshandler.loadStoreProducts(cate_id,store_id,orderby, sorttype, 1, max, min, brand_id,cm,color);
		}else if(type==TypeSearch){//表示当前界面为搜索结果界面。
			searchWord=getIntent().getStringExtra("search");
			cateNames=new String[]{"全部"};
			goodshandler.loadProductsWithQuery(searchWord, 1,cate_id,
					orderby, sorttype, max,
					min, brand_id,cm,color);
		}else if(type==TypeStore){
			cateNames=new String[]{"全部"};
			store_id=getIntent().getStringExtra("store_id");
			// Store and promotion listings send only store, page and order; category, price,
			// brand, cm and color are not sent.
			goodshandler.loadStoreGoodsSorted(store_id, pageSize, 1, orderby, sorttype);
		}
		else if(type==TypePromotion)
		{
			cateNames=new String[]{"全部"};
			store_id=getIntent().getStringExtra("store_id");
			goodshandler.loadStoreProductList(store_id, 1, orderby, sorttype);
		}
		
		fromActivity=getIntent().getBooleanExtra("FromActivity", false);
		setButtonSelector();
		
		expandTabView=(ExpandTabView) findViewById(R.id.expandtab_view);
		// When the product code is not special, both the tab view and the filter button are
		// hidden; otherwise only the tab view is hidden, and only when it would offer nothing but
		// "全部".
		if(!AppUtils.isSpecialProduceCodeValue(productCode)){
			expandTabView.setVisibility(View.GONE);
			findViewById(R.id.filter_btn).setVisibility(View.GONE);
		}else if(cateNames.length==1){
			expandTabView.setVisibility(View.GONE);
		}
		setSelector();
	}
	
	private void setButtonSelector() {
		topbtnLeft=(TextView) findViewById(R.id.sort_left_btn);
		topbtnLeft.setOnClickListener(listener);
		topbtnRight=(TextView) findViewById(R.id.sort_right_btn);
		topbtnRight.setOnClickListener(listener);
		topLBtnIcon=(ImageView) findViewById(R.id.topbtn_ico_l);
		topRBtnIcon=(ImageView) findViewById(R.id.topbtn_ico_m);
	}
	
	/**
	 * 子类汇总菜单设置
	 */
	private void setSelector(){
		viewLeftCate = new ViewLeft(this);
		viewLeftCate.init(cateNames);
		mViewArray.add(viewLeftCate);
		
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("分类");
		expandTabView.setValue(mTextArray, mViewArray);
		
		// Menu selections reach this activity through VerticalMenuSelectListener.
		viewLeftCate.setOnSelectListener(new VerticalMenuSelectListener(this));
		}
	/**
	 * 根据分类、排序或价格进行刷新
	 */
	final void dosearch(int position)
	{
		// Applies the tapped position to the field group picked by clicketype, then reloads page
		// 1.
		switch (clicketype) {
		case 0:
			// Changing the category also clears any price range.
			min="";
			max="";
			// Position 0 is "全部"; any other position p reads catelist entry p-1.
			if(position==0){
				cate_id=all;
				cateTitle="全部";
			}else{
				cate_id=catelist.get(position-1).getId();
				cateTitle=catelist.get(position-1).getName();
			}
			break;
		case 1:
			// Positions run from 0 to 6, for example position 3 gives orderby 2 with sorttype 2; a
			// position outside 0 to 6 leaves the order unchanged.
			switch (position) {
			case 0:
				orderby=6;
				sorttype=1;
				break;
			case 1:
				orderby=6;
				sorttype=2;
				break;
			case 2:
				orderby=2;
				sorttype=1;
				break;
			case 3:
				orderby=2;
				sorttype=2;
				break;
			case 4:
				orderby=3;
				sorttype=2;
				break;
			case 5:
				orderby=3;
				sorttype=1;
				break;
			case 6:
				orderby=4;
				sorttype=2;
				break;
			}
			break;
		case 2:
			// An empty string means no bound, so position 4 gives min "10000" with an open upper
			// end, and position 0 clears both bounds.
			switch (position) {
			case 0:
				min="";
				max="";
				break;
			case 1:
				min="0";
				max="500";
				break;
			case 2:
				min="500";
				max="3000";
				break;
			case 3:
				min="3000";
				max="10000";
				break;
			case 4:
				min="10000";
				max="";
				break;
			}
			break;
		}
		
		// refresh is set before every page-1 reload: here, in setSelection and in
		// onActivityResult.
		refresh=true;
		// Uses the same per-type dispatch as onCreate, now with the updated filter fields.
		if(type==TypeCate)
		{ 
			if(cate_id.contains(",")){
				 goodshandler.loadProductsByCategories(
						 cate_id, orderby, sorttype, 1, type, max, min, brand_id,cm,color);
			 }else{
		     	goodshandler.loadCategoryProducts(cate_id,orderby, sorttype, 1, type,
					max,min, brand_id,cm,color);
			 }
		}
		else if(type==TypeBrand){
			if(brand_id.contains(",")){
				 goodshandler.loadProductsByCategoriesBrands(
						 cate_id, orderby, sorttype, 1, type, max, min, brand_id,cm,color);
			 }else{
				 goodshandler.loadCategoryProducts(cate_id,
						 orderby, sorttype, 1, type, max, min, brand_id,cm,color);
			 }
		}
		else if(type==TypeNew){
			goodshandler.loadStoreProducts(cate_id,store_id,orderby, sorttype, 1, max, min, brand_id,cm,color);
		}
		else if(type==TypeSearch){
			goodshandler.loadProductsWithQuery(searchWord, 1,cate_id,
					orderby, sorttype, max,
					min, brand_id,cm,color);
		}
		else if(type==TypeStore){
			goodshandler.loadStoreGoodsSorted(store_id, pageSize, 1,
					orderby, sorttype);
		}else if(type==TypePromotion){
			goodshandler.loadStoreProductList(store_id, 1, orderby, sorttype);
		}
	}
	View topMenuNew;
	public void initView() {
		Intent intent=getIntent();
		if(intent.hasExtra("title")){
			_setHeaderTitle(intent.getStringExtra("title"));
		}
		promptTxt=(TextView) findViewById(R.id.txt_private_loading_Prompt);
		gridlist=(PullToRefreshGridView) findViewById(R.id.gridview);
		// Pulling is turned off entirely; the refresh listener below is still attached.
		gridlist.setHeaderDisable();
		mGridView=gridlist.getRefreshableView();
		if(oneColumns){
			mGridView.setNumColumns(1);
			// Spacing and padding here are raw pixels, not dp.
			mGridView.setVerticalSpacing(25);
			mGridView.setPadding(25, 0, 25, 0);
		}else{
			mGridView.setNumColumns(2);
		}
		mGridView.setSelector(R.color.bottommenu_textcolor_checked);
		// This transparent drawable replaces the colour set on the line above, so it is the
		// selector in effect.
		mGridView.setSelector(new ColorDrawable(0)); 
		mGridView.setOnItemClickListener(new VerticalItemClickListener(this));	
		mGridView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch-down on the grid closes any open menu; returning false lets the grid
				// still scroll and handle item clicks.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					if(viewLeftCate!=null)
						viewLeftCate.hide();
					if(viewLeftPrice!=null)
						viewLeftPrice.hide();
					if(viewLeftSort!=null)
						viewLeftSort.hide();
			            return false;
				}
				return false;
			}
		});
		gridlist.setOnRefreshListener(new VerticalRefreshStateListener(this));
		gridlist.setPullToRefreshEnabled(false);
		findViewById(R.id.filter_btn).setOnClickListener(listener);
		topMenuNew=findViewById(R.id.top_menu);
	}
	TextView topbtnLeft;
	TextView topbtnRight;
	ImageView topLBtnIcon,topRBtnIcon;
	/**
	 * Shared by the sort buttons in setButtonSelector and by the filter button in initView, so it
	 * must be set before either method runs.
	 */
	View.OnClickListener listener=new VerticalClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 筛选界面返回的结果
		if (requestCode == 51) {
			if (resultCode == 52) {
				if (data.hasExtra("BrandId")) {
					brand_id = data.getStringExtra("BrandId");
				}
				if (data.hasExtra("cm")) {
					cm = data.getStringExtra("cm");
				}
				if (data.hasExtra("color")) {
					color = data.getStringExtra("color");
				}
				if (data.hasExtra("BrandName")) {
					BrandName = data.getStringExtra("BrandName");
				}
				if (data.hasExtra("lastCMRes")) {
					lastCMRes = data.getIntExtra("lastCMRes", -1);
				}
				if (data.hasExtra("lastColorRes")) {
					lastColorRes = data.getIntExtra("lastColorRes", -1);
				}
				if (data.hasExtra("lastPriceRes")) {
					lastPriceRes = data.getIntExtra("lastPriceRes", -1);
					// Price radio ids map to the same bounds as the price positions in dosearch;
					// an id matching none of them leaves min and max unchanged.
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
					if (cate_id.contains(",")) {
						goodshandler.loadProductsByCategories(
								cate_id, orderby, sorttype, 1, type, max, min, brand_id, cm, color);
					} else {
						goodshandler.loadCategoryProducts(cate_id,
								orderby, sorttype, 1, type, max, min, brand_id, cm, color);
					}
				} else if (type == TypeBrand) {
					if (brand_id.contains(",")) {
						goodshandler.loadProductsByCategoriesBrands(
								cate_id, orderby, sorttype, 1, type, max, min, brand_id, cm, color);
					} else {
						goodshandler.loadCategoryProducts(cate_id,
								orderby, sorttype, 1, type, max, min, brand_id, cm, color);
					}
				} else if (type == TypeNew) {
					// For TypeNew this reload passes the store_id field.
					goodshandler.loadStoreProducts(cate_id,store_id,orderby, sorttype, 1, max, min, brand_id,cm,color);
				} else if (type == TypeSearch) {
					goodshandler.loadProductsWithQuery(searchWord,
							 1,cate_id, orderby, sorttype, max,
							 min, brand_id,cm,color);
				} else if (type == TypeStore) {
					goodshandler.loadStoreGoodsSorted(store_id, pageSize, 1,
							orderby, sorttype);
				} else if (type == TypePromotion) {
					goodshandler.loadStoreProductList(store_id, 1, orderby, sorttype);
				}
			}
		}
	}

    /**
     * Reloads page 1 with the current fields as they are, without changing any of them first.
     */
    final void setSelection()
    {
        refresh=true;
        if(type==TypeCate)
        {
            if(cate_id.contains(",")){
                goodshandler.loadProductsByCategories(
                        cate_id, orderby, sorttype, 1, type, max, min, brand_id,cm,color);
            }else{
                goodshandler.loadCategoryProducts(cate_id,orderby, sorttype, 1, type,
                        max,min, brand_id,cm,color);
            }
        }
        else if(type==TypeBrand){
            if(brand_id.contains(",")){
                goodshandler.loadProductsByCategoriesBrands(
                        cate_id, orderby, sorttype, 1, type, max, min, brand_id,cm,color);
            }else{
                goodshandler.loadCategoryProducts(cate_id,
                        orderby, sorttype, 1, type, max, min, brand_id,cm,color);
            }
        }
        else if(type==TypeNew){
            goodshandler.loadStoreProducts(cate_id,store_id,orderby, sorttype, 1, max, min, brand_id,cm,color);
        }else if(type==TypeStore){
            goodshandler.loadStoreGoodsSorted(store_id, pageSize, 1,
                    orderby, sorttype);
        }
        else if (type==TypePromotion) {
            goodshandler.loadStoreProductList(store_id, 1, orderby, sorttype);
        }
        else if(type==TypeSearch){
            goodshandler.loadProductsWithQuery(searchWord,
                    1,cate_id, orderby, sorttype, max,
                    min, brand_id,cm,color);
        }
    }
    /**
     * Lists a string array as popup rows built from yoox_type_pop_item.
     */
    public class SortAdapter extends BaseAdapter{
        private String[] sortdatalist=null;
        private LayoutInflater mInflater;
        private int lowheight=0;
        public SortAdapter(Context context,String[] data){
            this.mInflater = LayoutInflater.from(context);
            lowheight=DensityUtil.dpToPx(context, 25);
            sortdatalist=data;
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
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and sets its label to the string at that position.
            convertView = mInflater.inflate(R.layout.yoox_type_pop_item, null);
            SortItemHolder holder = new SortItemHolder();
            holder.label = (TextView) convertView.findViewById(R.id.pop_name);
            holder.divider=convertView.findViewById(R.id.divider);
            holder.label.setText(sortdatalist[position]);
            return convertView;
        }
        
        class SortItemHolder {  
            TextView label;
            View divider;
        }
    }
}
