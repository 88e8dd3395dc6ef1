/*
 * Binds an existing order, passed in the "OrderDetail" extra, to a table. Clicks on the QR image
 * and the submit button go to one ScanMainClickListener, and server replies go to
 * ScanOrderCallback. onActivityResult reads the scanned text as either a query string carrying
 * "table=" or a JSON object carrying "code". It then calls bindOrderWithTable with the order
 * number, or shows a toast or dialog when no code can be read.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ToastUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;
import com.ih.impl.util.LogUtil;

/*
 * 扫描
 */
public class Coffee_ScanMainAct extends OF_AppFrameAct {

	OrderDetailBean bean;

	private String selectedTable = "";
	EditText codeEdt;

	// 相关接口
	CoffeeApi mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_scanmain);

		_setHeaderTitle("绑定桌位");

		bean = (OrderDetailBean) getIntent()
				.getSerializableExtra("OrderDetail");

		initHandle();

		initView();
	}

	private void initView() {

		findViewById(R.id.qrcodeImg).setOnClickListener(listener);

		findViewById(R.id.submitBtn).setOnClickListener(listener);

		codeEdt = (EditText) findViewById(R.id.codeEdt);
	}

	private void initHandle() {

		mHandler = new CoffeeApi(this, new ScanOrderCallback(this, this, true));
	}

	View.OnClickListener listener = new ScanMainClickListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only the scanner's answer (request 1, as openWalletCapture asks, with result 1) is
		// handled. Past this check, data and its "id" extra are assumed present.
		if (requestCode != 1 || resultCode != 1)
			return;

		String stringId = data.getStringExtra("id");

		if (stringId.contains("table=")) {
			// 此为二维码桌位表
			String tableCode = stringId.split("table=", -1)[1].split("&", -1)[0];

			if (tableCode != null && tableCode.length() > 0) {

				// The scanned table code is also stored under QRTableCode before the bind request.
				PrefsUtil.putString(this, "QRTableCode", tableCode);
				mHandler.bindOrderWithTable(bean.getOrder_sn(), tableCode);

			} else {

				ToastUtils.showLongToast(this, "未识别该二维码");
			}

		}else{
			JSONObject json = null;

			// Text that is not JSON is only logged, leaving json null so the dialog below is
			// shown.
			try {
				json = new JSONObject(stringId);
			} catch (JSONException e) {
				LogUtil.error("GLBS.error",e.getMessage(), e.getCause());
			}

			if (json != null) {

				String type = JsonParser.getStringField(json.toString(), "type");

				// A "table" type is bound without an empty-code check; other types are bound only
				// when code is non-empty.
				if (type.equals("table")) {
					String code = JsonParser.getStringField(json.toString(),
							"code");

					mHandler.bindOrderWithTable(bean.getOrder_sn(), code);

				} else {

					String code = JsonParser.getStringField(stringId,
							"code");

					if (code != null && code.length() > 0)
						mHandler.bindOrderWithTable(bean.getOrder_sn(), code);
					else {

						MessageDialog dialog = new MessageDialog(this, "提示",
								"未能识别此二维码");
						dialog.show();

					}

				}

			} else {

				MessageDialog dialog = new MessageDialog(this, "提示", "未能识别此二维码");
				dialog.show();
			}
		}

	}
}
