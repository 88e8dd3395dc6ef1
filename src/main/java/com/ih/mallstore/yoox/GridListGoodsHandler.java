/*
 * Handles goods-list responses for the horizontal two-list grid screen. Any of six list or search
 * modes advances currentpage and stores the page total. On a refresh, TwoList splits the parsed
 * list between both lists, and new adapters are built at half the list layout's height and given
 * item listeners. On a load-more, the items are appended and the adapters notified. The refresh
 * flag is cleared afterwards.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;

import com.ih.mallstore.adapter.GoodsAdapter;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

class GridListGoodsHandler extends MallStoreHttpCallback
{

	final GridList_GoodAct_Horizontal gridAct;
	
	GridListGoodsHandler(GridList_GoodAct_Horizontal gridAct, Activity ac)
	{
		super(ac);
		this.gridAct = gridAct;
	}

	@Override
	public void handleResult(String mode, String result)
	{
		if (mode.equals(AppUtils.getAppPrefix(gridAct) + ApiConstants.goodsByIdListApi) 
				|| mode.equals(AppUtils.getAppPrefix(gridAct) + ApiConstants.goodsListApi) 
				|| mode.equals(AppUtils.getAppPrefix(gridAct) + ApiConstants.newGoodsListApi) 
				|| mode.equals(AppUtils.getAppPrefix(gridAct) + ApiConstants.yooxSearchApi) 
				|| mode.equals(AppUtils.getAppPrefix(gridAct) + ApiConstants.goodsByMultiBrandListApi) 
				|| mode.equals(AppUtils.getAppPrefix(gridAct) + ApiConstants.goodsByMultiCateListApi))
		{
			gridAct.currentpage++;
			gridAct.totalpage = MallJsonParser.parsePageTotal(result);
			if (gridAct.refresh)
			{
				ArrayList<TopicItemBean> list = MallJsonParser.parseGoodsList(result);
				gridAct.TwoList(list, true);

				// Each list's items get half of listLayout's height; for example, 800 px gives 400
				// px per list.
				gridAct.adapter1 = new GoodsAdapter(gridAct, gridAct.datalist1, gridAct.listLayout.getHeight() / 2);
				gridAct.adapter2 = new GoodsAdapter(gridAct, gridAct.datalist2, gridAct.listLayout.getHeight() / 2);
				gridAct.goodGridlist1.setAdapter(gridAct.adapter1);
				gridAct.goodGridlist2.setAdapter(gridAct.adapter2);
				// On refresh the counter is reset to 1 after the increment, so the next load-more
				// asks for page 2.
				gridAct.currentpage=1;
				String recentProduceCodeValue = gridAct.goodshandler.getProductCode();
				gridAct.adapter1.setLoadMoreListener(new GridListLeftItemClickListener(this,recentProduceCodeValue));
				gridAct.adapter2.setLoadMoreListener(new GridListRightItemClickListener(this,recentProduceCodeValue));
			}
			else
			{
				ArrayList<TopicItemBean> list = MallJsonParser.parseGoodsList(result);
				gridAct.TwoList(list, false);
				if (list.size() > 0)
				{
					gridAct.adapter1.notifyDataSetChanged();
					gridAct.adapter2.notifyDataSetChanged();
				}
			}
			gridAct.refresh = false;
		}
	}

}
