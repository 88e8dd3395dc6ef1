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

	final Goods_DetailAct activity11;

	GoodsDetailHandler(Goods_DetailAct activity11, Activity ac)
	{
		super(ac);
		this.activity11 = activity11;
	}

	@Override
	public void handleResult(String mode, String result)
	{
		// The Yoox detail and by-code detail responses are handled the same way; other modes are
		// ignored here.
		if (mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.goodsDetailForYooxApi)
				|| mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.goodsDetailByCodeApi))
		{
			activity11.detail = MallJsonParser.parseGoodDetail(result);

			// An empty id means no usable detail, so nothing is saved and initData is not called.
			if (activity11.detail.getId().length() != 0)
			{
				String product_code = activity11.detail.getProduct_code();
				// The product code is stored under "Produce_code_Tmp" before the recent-view entry
				// is added.
				PrefsUtil.putString(activity11, "Produce_code_Tmp", product_code);
				//保存最近浏览商品
				CollectListInfoBean recentBean = new CollectListInfoBean();
				recentBean.setId(activity11.detail.getId());
				recentBean.setName(activity11.detail.getName());
				recentBean.setPrice(activity11.detail.getPrice());
				// Only the first small picture is kept, and only when the list is not empty.
				if (activity11.detail.getS_pic().size() > 0)
					recentBean.setS_pic(activity11.detail.getS_pic().get(0));
				recentBean.setProduct_code(product_code);
				MallData.addRecent(recentBean);
				activity11.initData();
			}
		}
		else if (mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.operationAddCollectApi))
		{
			String info;
			// The collect response toggles the local flag instead of reading it from the result:
			// "0" becomes "1" and any other value becomes "0".
			if (activity11.detail.getIs_collected().equals("0"))
			{
				info = "收藏成功";
				activity11.detail.setIs_collected("1");
				activity11.collectBtn.setImageResource(R.drawable.collect_selected);
			}
			else
			{
				info = "取消收藏成功";
				activity11.detail.setIs_collected("0");
				activity11.collectBtn.setImageResource(R.drawable.collect_normal);
			}
			DialogUtil.showToast(activity11, info);
			// Clearing pressCollection marks the collect request as finished.
			activity11.pressCollection = false;
		}
	}

	@Override
	public void showError(String mode, String result)
	{
		// Errors for the three detail modes show a dialog that closes the screen; other modes use
		// the default handling.
		if (mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.goodsDetailApi)
				|| mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.goodsDetailByCodeApi)
				|| mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.goodsDetailForYooxApi))
		{
			String code = MallJsonParser.getReturnCode(result);
			String msg = MallJsonParser.getReturnMessage(result);
			DialogUtil.showConfirmDialog(activity11, code, msg, new DetailFinishClickListener(this));
		}
		else
		{
			super.showError(mode, result);
		}
	}

	@Override
	public void showMessage(String mode, String result)
	{
		if (mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.goodsDetailApi)
				|| mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.goodsDetailByCodeApi)
				|| mode.equals(AppUtils.getAppPrefix(activity11) + ApiConstants.goodsDetailForYooxApi))
		{
			String title = "提示";
			String msg = "无法与服务器通讯,请连接到移动数据网络或者wifi";
			DialogUtil.showConfirmDialog(activity11, title, msg, new DetailExitClickListener(this));
		}
		else
		{
			super.showMessage(mode, result);
		}
	}

}
