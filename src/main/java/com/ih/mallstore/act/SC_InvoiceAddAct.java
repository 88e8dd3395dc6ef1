/*
 * Collects one invoice title from an EditText. The confirm button shows a toast if the field is
 * empty; otherwise it stores the text in infoBean and passes it to mBaseHandler.submitComment. The
 * back button returns infoBean in a bundle with result code 1 and finishes. SC_InvoiceAct treats
 * code 1 as clearing its addSuccess flag.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.handler.MallStoreApiRequester;
import com.ih.paywallet.util.StringUtil;

public class SC_InvoiceAddAct extends SMallAppFrameAct {
	private   ImageButton btn_add;
	private EditText et_name;
	private RelativeLayout invoiceTypeLayout;
	/**
	 * Held for the whole screen, so a back press returns the content from the last confirmed
	 * submit, or an empty bean if none was made.
	 */
	InvoiceBean infoBean = new InvoiceBean();
	Bundle bundle = new Bundle();
	Intent intent = new Intent();
	private MallStoreApiRequester mBaseHandler = new MallStoreApiRequester(this, new InvoiceAddHandler(this, this));
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_invoice_add);
		initView();
	}
	
	private void initView() {

		InvoiceAddClickListener listener = new InvoiceAddClickListener();
		_setHeaderTitle("添加发票抬头");
		btn_add = (ImageButton) findViewById(R.id.header_right_btn);
		btn_add.setImageResource(R.drawable.icon_confirm);
		btn_add.setOnClickListener(listener);
		findViewById(R.id.header_back_btn).setOnClickListener(listener);
		invoiceTypeLayout = (RelativeLayout) findViewById(R.id.invoice_type_layout);
		// The invoice type row is hidden, so only the title is collected.
		invoiceTypeLayout.setVisibility(View.GONE);
		et_name = (EditText) findViewById(R.id.invoice_name_edit);
		
		
	}
	private class InvoiceAddClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			//设置提交按钮触发事件
			int id = v.getId();
			if (id == R.id.header_right_btn) {
				String Tatile = et_name.getText().toString();
				// The emptiness check takes the EditText itself, while the text read just above is
				// what gets stored and submitted.
				if(StringUtil.isEmpty(et_name)){
					_setShowToast("请填写入发票名称!");
				}else{
					infoBean.setContent(Tatile);
					mBaseHandler.submitComment(Tatile);
				}
			} else if (id == R.id.header_back_btn){
			    //使用bundle类保存数据返回上一个页面
				bundle.putSerializable("infoBean", infoBean);
				intent.putExtras(bundle);
				// Result code 1 signals SC_InvoiceAct that no new title needs a reload.
				setResult(1, intent);
				finish();
			}
		}
	}

}
