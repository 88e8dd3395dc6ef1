/*
 * Shows the message from the Name extra with a button handled by FinishClickListener. The screen
 * title comes from the title extra, or a default when it is absent, and the back button is hidden.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.widget.TextView;

import com.ih.paywallet.R;

public class Pay_ByOtherPhone_Finish extends WalletAppFrameAct{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payByOtherPhoneFinish);
		initView();
		_setLeftBackGone();
		if(this.getIntent().hasExtra("title")){
			_setHeaderTitle(this.getIntent().getStringExtra("title"));
		}else{
			_setHeaderTitle("找人代付");
		}
		
	}
	
	private void initView(){
		((TextView)findViewById(R.id.finishMessage)).setText(this.getIntent().getStringExtra("Name"));
		findViewById(R.id.finishButton).setOnClickListener(new FinishClickListener(Pay_ByOtherPhone_Finish.this));
	}
}
