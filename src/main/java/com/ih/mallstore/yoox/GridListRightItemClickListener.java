package com.ih.mallstore.yoox;

import android.content.Intent;

import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.adapter.PullListener;
import com.ih.mallstore.util.AppUtils;

/**
 * Item taps and load-more requests for the right grid, which reads from datalist2.
 */
class GridListRightItemClickListener implements PullListener
{

	final GridListGoodsHandler owner;
	final String key;
	
	GridListRightItemClickListener(GridListGoodsHandler owner, String key)
	{
		this.owner = owner;
		this.key = key;
	}
	
	@Override
	public void onPullProgress(int i)
	{
		// The temporary product code is saved before any detail screen opens.
		AppUtils.saveProduceCodeTmp(owner.activity12.getApplicationContext());
		// key is the recent product code captured when the adapters were built; it picks
		// Goods_DetailAct, opened for a result, or SGoods_DetailAct.
		if (AppUtils.isSpecialProduceCodeValue(key))
		{
			Intent it = new Intent(owner.activity12, Goods_DetailAct.class);
			it.putExtra("id", owner.activity12.datalist2.get(i).getCover());
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.activity12.startActivityForResult(it, 0);
		}
		else
		{
			Intent it = new Intent(owner.activity12, SGoods_DetailAct.class);
			it.putExtra("id", owner.activity12.datalist2.get(i).getCover());
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.activity12.startActivity(it);
		}
	}

	@Override
	public void onPullRefresh()
	{
		/* 上拉加载 */
		owner.activity12.refresh = false;
		// Requests page currentpage + 1 with the current filters, and the handler advances
		// currentpage when the page arrives; any type other than 1 to 4 sends no request.
		if (owner.activity12.type == 1)
		{
			// Types 1 and 2 switch to the multi-category or multi-brand call when cate_id or
			// brand_id holds a comma.
			if (owner.activity12.cate_id.contains(","))
			{
				owner.activity12.goodshandler.loadProductsByCategories(owner.activity12.cate_id, owner.activity12.orderby, owner.activity12.sorttype, owner.activity12.currentpage + 1, owner.activity12.type, owner.activity12.max, owner.activity12.min, owner.activity12.brand_id, owner.activity12.cm, owner.activity12.color);
			}
			else
			{
				owner.activity12.goodshandler.loadCategoryProducts(owner.activity12.cate_id, owner.activity12.orderby, owner.activity12.sorttype, owner.activity12.currentpage + 1, owner.activity12.type, owner.activity12.max, owner.activity12.min, owner.activity12.brand_id, owner.activity12.cm, owner.activity12.color);
			}
		}
		else if (owner.activity12.type == 2)
		{
			if (owner.activity12.brand_id.contains(","))
			{
				owner.activity12.goodshandler.loadProductsByCategoriesBrands(owner.activity12.cate_id, owner.activity12.orderby, owner.activity12.sorttype, owner.activity12.currentpage + 1, owner.activity12.type, owner.activity12.max, owner.activity12.min, owner.activity12.brand_id, owner.activity12.cm, owner.activity12.color);
			}
			else
			{
				owner.activity12.goodshandler.loadCategoryProducts(owner.activity12.cate_id, owner.activity12.orderby, owner.activity12.sorttype, owner.activity12.currentpage + 1, owner.activity12.type, owner.activity12.max, owner.activity12.min, owner.activity12.brand_id, owner.activity12.cm, owner.activity12.color);
			}
		}
		else if (owner.activity12.type == 3)
		{
			// The second argument is the fixed string "0".
			owner.activity12.goodshandler.loadStoreProducts(owner.activity12.cate_id, "0", owner.activity12.orderby, owner.activity12.sorttype, owner.activity12.currentpage + 1, owner.activity12.max, owner.activity12.min, owner.activity12.brand_id, owner.activity12.cm, owner.activity12.color);
		}
		else if (owner.activity12.type == 4)
		{
			owner.activity12.goodshandler.loadProductsWithQuery(owner.activity12.searchWord, owner.activity12.currentpage + 1, owner.activity12.cate_id, owner.activity12.orderby, owner.activity12.sorttype, owner.activity12.max, owner.activity12.min, owner.activity12.brand_id, owner.activity12.cm, owner.activity12.color);
		}
	}
}
