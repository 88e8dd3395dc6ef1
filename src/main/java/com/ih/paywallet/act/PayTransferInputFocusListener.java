/*
 * Records that the new transfer input screen's comment field has gained focus at least once by
 * moving commentfocusNum from 0 to 1.
 */
package com.ih.paywallet.act;

import android.view.View;

class PayTransferInputFocusListener implements View.OnFocusChangeListener {
	
	 final Pay_Transfer_InputNew inputNew;

	PayTransferInputFocusListener(
			Pay_Transfer_InputNew pay_Transfer_InputNew) {
		inputNew=pay_Transfer_InputNew;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		
		 if(hasFocus){
	            // Later focus gains leave the counter at 1, and losing focus changes nothing.
	            if( inputNew. commentfocusNum==0){               
	                 inputNew. commentfocusNum++;
	            }
	        }
	}

}
