package com.ih.mallstore.yoox;

import android.app.Activity;

import com.ih.mallstore.adapter.GoodsAdapter;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

/**
 * Fills the two grids of GridList_GoodAct_Horizontal from any of the six list or search responses.
 */
class GridListGoodsHandler extends MallStoreHttpCallback
{

	final GridList_GoodAct_Horizontal activity12;
	
	GridListGoodsHandler(GridList_GoodAct_Horizontal activity12, Activity ac)
	{
		super(ac);
		this.activity12 = activity12;
	}

	@Override
	public void handleResult(String mode, String result)
	{
		if (mode.equals(AppUtils.getAppPrefix(activity12) + ApiConstants.goodsByIdListApi) 
				|| mode.equals(AppUtils.getAppPrefix(activity12) + ApiConstants.goodsListApi) 
				|| mode.equals(AppUtils.getAppPrefix(activity12) + ApiConstants.newGoodsListApi) 
				|| mode.equals(AppUtils.getAppPrefix(activity12) + ApiConstants.yooxSearchApi) 
				|| mode.equals(AppUtils.getAppPrefix(activity12) + ApiConstants.goodsByMultiBrandListApi) 
				|| mode.equals(AppUtils.getAppPrefix(activity12) + ApiConstants.goodsByMultiCateListApi))
		{
			// The page count is advanced before the refresh check, and a refresh then resets it to
			// 1.
			activity12.currentpage++;
			activity12.totalpage = MallJsonParser.parsePageTotal(result);
			if (activity12.refresh)
			{
				ArrayList<TopicItemBean> list = MallJsonParser.parseGoodsList(result);
				activity12.TwoList(list, true);

				// Each adapter is sized to half the list layout height, e.g. 800 px gives 400 px.
				activity12.adapter1 = new GoodsAdapter(activity12, activity12.datalist1, activity12.listLayout.getHeight() / 2);
				activity12.adapter2 = new GoodsAdapter(activity12, activity12.datalist2, activity12.listLayout.getHeight() / 2);
				activity12.goodGridlist1.setAdapter(activity12.adapter1);
				activity12.goodGridlist2.setAdapter(activity12.adapter2);
				activity12.currentpage=1;
				// The recent product code is read once and shared by both item listeners.
				String recentProduceCodeValue = activity12.goodshandler.getProductCode();
				activity12.adapter1.setLoadMoreListener(new GridListLeftItemClickListener(this,recentProduceCodeValue));
				activity12.adapter2.setLoadMoreListener(new GridListRightItemClickListener(this,recentProduceCodeValue));
			}
			else
			{
				ArrayList<TopicItemBean> list = MallJsonParser.parseGoodsList(result);
				activity12.TwoList(list, false);
				// When appending, the adapters are notified only if the page returned items.
				if (list.size() > 0)
				{
					activity12.adapter1.notifyDataSetChanged();
					activity12.adapter2.notifyDataSetChanged();
				}
			}
			// refresh is always cleared, so the next response appends unless a caller sets it
			// again.
			activity12.refresh = false;
		}
	}

}
