/*
 * Network callback for SGoods_DetailAct. A detail response is parsed into detailAct.detail. When
 * it has an id, the product code goes to preferences, a CollectListInfoBean is added to MallData's
 * recent list, and initData fills the screen. A collect response flips is_collected and the button
 * icon. Failures and messages on detail requests show a confirm dialog whose listener closes the
 * activity, and other requests fall back to the base class.
 */
package com.ih.mallstore.act;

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

class GoodsDetailHandler extends MallStoreHttpCallback {

	final SGoods_DetailAct detailAct;
	
	GoodsDetailHandler(SGoods_DetailAct act, Activity activity) {
		super(activity);
		this.detailAct = act;
	}
	
	@Override
	public void handleResult(String methodName, String resultStr) {
		if(methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailApi)
				|| methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailByCodeApi)
				) {
			this.detailAct.detail = MallJsonParser.parseGoodDetail(resultStr);
			// An empty id means no usable goods came back, so the screen is not initialized.
			if(this.detailAct.detail.getId().length() != 0) {
				/**
				 * 把产品的编号存放在本地的 Tmp配置中
				 */
				String product_code = detailAct.detail.getProduct_code();
				// Stored under Produce_code_Tmp, the same key GoodsOpenClickListener writes before
				// it opens a detail screen.
				PrefsUtil.putString(detailAct, "Produce_code_Tmp", product_code);
				
				CollectListInfoBean recent = new CollectListInfoBean();
				recent.setId(detailAct.detail.getId());
				recent.setName(detailAct.detail.getName());
				recent.setPrice(detailAct.detail.getPrice());
				// Only the first small picture, if any, becomes the recent entry's image.
				if(detailAct.detail.getS_pic().size() > 0) {
					recent.setS_pic(detailAct.detail.getS_pic().get(0));
				}
				recent.setProduct_code(product_code);
				MallData.addRecent(recent);
				
				detailAct.initData();
			}
		}
		else if(methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.operationAddCollectApi)) {
			String message = "";
			// The message and the new state follow the flag as it was before the request: "0"
			// becomes "1" (collected), and any other value becomes "0".
			if(this.detailAct.detail.getIs_collected().equals("0")) {
				message = "收藏成功";
				this.detailAct.detail.setIs_collected("1");
				this.detailAct.collectBtn.setImageResource(R.drawable.ic_collected);
			}
			else {
				message = "取消收藏成功";
				this.detailAct.detail.setIs_collected("0");
				this.detailAct.collectBtn.setImageResource(R.drawable.ic_uncollected);
			}
			
			DialogUtil.showToast(this.detailAct, message);
			this.detailAct.pressCollection = false;
		}
	}
	
	@Override
	public void showError(String methodName, String errorStr) {
		if(methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailApi) || methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailByCodeApi)||methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailForYooxApi)) {
			String code = MallJsonParser.getReturnCode(errorStr);
			String msg = MallJsonParser.getReturnMessage(errorStr);
			
			// When the screen was opened with the fromMain extra, the server message is replaced
			// by a could-not-recognize-QR-code notice.
			if(this.detailAct.getIntent().hasExtra("fromMain")) {
				msg = "无法识别该二维码";
			}
			
			DialogUtil.showConfirmDialog(this.detailAct, code, msg, new CloseDialogClickListener(this));
		}
		else {
			super.showError(methodName, errorStr);
		}
	}
	
	@Override
	public void showMessage(String methodName, String message) {
		// Messages for any of the three detail request names show a no-network dialog that closes
		// the screen.
		if(methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailApi) || methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailByCodeApi)||methodName.equals(AppUtils.getAppPrefix(detailAct) + ApiConstants.goodsDetailForYooxApi)) {
			DialogUtil.showConfirmDialog(this.detailAct, "提示", "无法与服务器通讯,请连接到移动数据网络或者wifi", new CloseDialogClickListener2(this));
		}
		else {
			super.showMessage(methodName, message);
		}
	}
}
