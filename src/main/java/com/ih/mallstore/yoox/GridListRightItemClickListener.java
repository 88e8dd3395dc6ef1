/*
 * Listener on the second list's adapter; it works like the first list's listener but reads items
 * from datalist2. A tap saves the temporary product code. The tap then opens Goods_DetailAct for a
 * result when isSpecialProduceCodeValue accepts the key, and SGoods_DetailAct otherwise. A pull
 * asks for page currentpage + 1, and the grid's type chooses the loader. Because it shares
 * currentpage and refresh with the first list, a pull from either list fetches the same next page
 * for both.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;

import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.adapter.PullListener;
import com.ih.mallstore.util.AppUtils;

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
		AppUtils.saveProduceCodeTmp(owner.gridAct.getApplicationContext());
		if (AppUtils.isSpecialProduceCodeValue(key))
		{
			Intent it = new Intent(owner.gridAct, Goods_DetailAct.class);
			// Position i indexes datalist2, and that item's cover value becomes the id extra.
			it.putExtra("id", owner.gridAct.datalist2.get(i).getCover());
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.gridAct.startActivityForResult(it, 0);
		}
		else
		{
			Intent it = new Intent(owner.gridAct, SGoods_DetailAct.class);
			it.putExtra("id", owner.gridAct.datalist2.get(i).getCover());
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.gridAct.startActivity(it);
		}
	}

	@Override
	public void onPullRefresh()
	{
		/* 上拉加载 */
		owner.gridAct.refresh = false;
		if (owner.gridAct.type == 1)
		{
			// For type 1, a comma-separated cate_id such as "3,7" uses the multi-category loader;
			// a single id uses the plain category loader.
			if (owner.gridAct.cate_id.contains(","))
			{
				owner.gridAct.goodshandler.loadProductsByCategories(owner.gridAct.cate_id, owner.gridAct.orderby, owner.gridAct.sorttype, owner.gridAct.currentpage + 1, owner.gridAct.type, owner.gridAct.max, owner.gridAct.min, owner.gridAct.brand_id, owner.gridAct.cm, owner.gridAct.color);
			}
			else
			{
				owner.gridAct.goodshandler.loadCategoryProducts(owner.gridAct.cate_id, owner.gridAct.orderby, owner.gridAct.sorttype, owner.gridAct.currentpage + 1, owner.gridAct.type, owner.gridAct.max, owner.gridAct.min, owner.gridAct.brand_id, owner.gridAct.cm, owner.gridAct.color);
			}
		}
		else if (owner.gridAct.type == 2)
		{
			// For type 2, the comma test moves to brand_id: several brands use the brands loader,
			// and one brand falls back to the category loader.
			if (owner.gridAct.brand_id.contains(","))
			{
				owner.gridAct.goodshandler.loadProductsByCategoriesBrands(owner.gridAct.cate_id, owner.gridAct.orderby, owner.gridAct.sorttype, owner.gridAct.currentpage + 1, owner.gridAct.type, owner.gridAct.max, owner.gridAct.min, owner.gridAct.brand_id, owner.gridAct.cm, owner.gridAct.color);
			}
			else
			{
				owner.gridAct.goodshandler.loadCategoryProducts(owner.gridAct.cate_id, owner.gridAct.orderby, owner.gridAct.sorttype, owner.gridAct.currentpage + 1, owner.gridAct.type, owner.gridAct.max, owner.gridAct.min, owner.gridAct.brand_id, owner.gridAct.cm, owner.gridAct.color);
			}
		}
		else if (owner.gridAct.type == 3)
		{
			owner.gridAct.goodshandler.loadStoreProducts(owner.gridAct.cate_id, "0", owner.gridAct.orderby, owner.gridAct.sorttype, owner.gridAct.currentpage + 1, owner.gridAct.max, owner.gridAct.min, owner.gridAct.brand_id, owner.gridAct.cm, owner.gridAct.color);
		}
		else if (owner.gridAct.type == 4)
		{
			// Type 4 searches with searchWord; any type outside 1..4 sends nothing.
			owner.gridAct.goodshandler.loadProductsWithQuery(owner.gridAct.searchWord, owner.gridAct.currentpage + 1, owner.gridAct.cate_id, owner.gridAct.orderby, owner.gridAct.sorttype, owner.gridAct.max, owner.gridAct.min, owner.gridAct.brand_id, owner.gridAct.cm, owner.gridAct.color);
		}
	}
}
