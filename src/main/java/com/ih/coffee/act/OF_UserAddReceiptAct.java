/*
 * Creates or edits an invoice title. initView sets the "new" header, looks up the name field and
 * sends the save button to ReceiptSaveListener. If the "config" extra equals "edit", the
 * InvoiceBean passed as "bean" becomes mBean, its content fills et_name and the header switches to
 * the edit title; otherwise mBean starts as a fresh bean. Request results from mBaseHandler go to
 * ReceiptResultHandler.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.handler.MallStoreApiRequester;
import com.ih.paywallet.util.DialogUtil;

/**
 * 
 * 发票抬头添加、修改
 *
 */
public class OF_UserAddReceiptAct extends OF_AppFrameAct {

	private LinearLayout layout_content;
	private ImageButton btn_add;

	private ScrollView scroll;
	private Button finishSelector, nextSelector;
	private LinearLayout buttonLayout;// 按钮布局
	private ListView lv_province;// 省显示列表
	private ListView lv_city;// 市显示列表
	private ListView lv_district;// 区显示列表
	private TextView tv_province;
	EditText et_name;// 发票抬头
	
	InvoiceBean mBean;

	String config;
	

	InvoiceBean infoBean = new InvoiceBean();
	Bundle bundle = new Bundle();
	Intent intent = new Intent();
	/**
	 * Built during field initialisation with this activity as its context, and reused for every
	 * request the screen makes.
	 */
	MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this,
			new ReceiptResultHandler(this, this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_add_receipt);

		initView();

		config = getIntent().getStringExtra("config");
		// The literal comes first, so a missing "config" extra (null) falls through to create mode
		// instead of throwing.
		if ("edit".equals(config)) {
			InvoiceBean mBean = (InvoiceBean) getIntent().getSerializableExtra("bean");
			// Runs after initView, so the edit header replaces the "new" one and et_name already
			// exists.
			initViewForEdit(mBean);
		}else{
			mBean = new InvoiceBean();
		}
	}
	
	private void initViewForEdit(InvoiceBean in) {
		
		// The field is set here because onCreate reads the bean into a local variable of the same
		// name.
		mBean=in;
		

		_setHeaderTitle("编辑发票抬头");

		et_name.setText(in.getContent());
	}

	private void initView() {
		_setHeaderTitle("新建发票抬头");
	
		_setRightHomeGone();
		et_name = (EditText) findViewById(R.id.contac_person);
		
		_setRightHomeText("保存", new ReceiptSaveListener(this));
		
		
	}

	/**
	 * Uses the application context, so the toast does not depend on this activity still being
	 * shown.
	 */
	protected void _setShowToast(String s) {
		DialogUtil.showToast(getApplicationContext(), s);
	}
}
