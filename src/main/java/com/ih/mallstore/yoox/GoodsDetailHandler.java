/*
 * Routes HTTP callbacks for the goods detail screen by mode; each mode is the app prefix plus an
 * ApiConstants path. A detail response is parsed into detailAct.detail. When it has an id, it is
 * recorded as recently viewed, then initData fills the screen. A collect response flips
 * is_collected and the button icon. Errors and connectivity messages for the detail APIs open a
 * confirm dialog that closes the activity; other modes go to the superclass.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.app.Activity;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

/**
 * 
 * 与商品详细数据拉取相关的handler
 * 
 */
class GoodsDetailHandler extends MallStoreHttpCallback
{

	final Goods_DetailAct detailAct;

	GoodsDetailHandler(Goods_DetailAct detailAct, Activity ac)
	{
		super(ac);
		this.detailAct = detailAct;
	}

	@Override
	public void handleResult(String mode, String result)
	{
		if (mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailForYooxApi)
				|| mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailByCodeApi))
		{
			detailAct.detail = MallJsonParser.parseGoodDetail(result);

			// With an empty id nothing is stored and initData is skipped, so the screen stays
			// unfilled.
			if (detailAct.detail.getId().length() != 0)
			{
				String product_code = detailAct.detail.getProduct_code();
				// The product code is kept in preferences under "Produce_code_Tmp" and also on the
				// recent-item bean.
				PrefsUtil.putString(detailAct, "Produce_code_Tmp", product_code);
				//保存最近浏览商品
				CollectListInfoBean recentBean = new CollectListInfoBean();
				recentBean.setId(detailAct.detail.getId());
				recentBean.setName(detailAct.detail.getName());
				recentBean.setPrice(detailAct.detail.getPrice());
				if (detailAct.detail.getS_pic().size() > 0)
					recentBean.setS_pic(detailAct.detail.getS_pic().get(0));
				recentBean.setProduct_code(product_code);
				MallData.addRecent(recentBean);
				detailAct.initData();
			}
		}
		else if (mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.operationAddCollectApi))
		{
			String info;
			// The flag is flipped from its value before the request, so the toast and icon match
			// the action GoodsDetailClickListener sent.
			if (detailAct.detail.getIs_collected().equals("0"))
			{
				info = "收藏成功";
				detailAct.detail.setIs_collected("1");
				detailAct.collectBtn.setImageResource(R.drawable.collect_selected);
			}
			else
			{
				info = "取消收藏成功";
				detailAct.detail.setIs_collected("0");
				detailAct.collectBtn.setImageResource(R.drawable.collect_normal);
			}
			DialogUtil.showToast(detailAct, info);
			detailAct.pressCollection = false;
		}
	}

	@Override
	public void showError(String mode, String result)
	{
		// The error branch also matches goodsDetailApi, which handleResult does not handle.
		if (mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailApi)
				|| mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailByCodeApi)
				|| mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailForYooxApi))
		{
			String code = MallJsonParser.getReturnCode(result);
			String msg = MallJsonParser.getReturnMessage(result);
			// The server's return code becomes the dialog title and its message becomes the body.
			DialogUtil.showConfirmDialog(detailAct, code, msg, new DetailFinishClickListener(this));
		}
		else
		{
			super.showError(mode, result);
		}
	}

	@Override
	public void showMessage(String mode, String result)
	{
		if (mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailApi)
				|| mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailByCodeApi)
				|| mode.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailForYooxApi))
		{
			String title = "提示";
			String msg = "无法与服务器通讯,请连接到移动数据网络或者wifi";
			DialogUtil.showConfirmDialog(detailAct, title, msg, new DetailExitClickListener(this));
		}
		else
		{
			super.showMessage(mode, result);
		}
	}

}
