/*
 * Lets the user edit the number to recharge, starting from the "phoneNum" extra, or replace it
 * with one picked from the contacts. The contact pick returns through onActivityResult with
 * request code 0. There the first phone row found for the contact is cleaned and checked before it
 * replaces the text.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts.People;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

public class PayPhone_EditAct extends WalletAppFrameAct{

	EditText mPhoneNumET ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_edit);
		_setRightHome(R.drawable.right_home_icon, new EditPhoneClickListener(this));
		ImageButton contactBtn = (ImageButton) findViewById(R.id.contacts_btn);
		mPhoneNumET = (EditText) findViewById(R.id.phone_edit);
		String phoneNum = this.getIntent().getStringExtra("phoneNum");
		mPhoneNumET.setText(phoneNum);
		// Places the cursor after the prefilled number; a missing "phoneNum" extra makes this
		// throw NullPointerException.
		mPhoneNumET.setSelection(phoneNum.length());
		contactBtn.setOnClickListener(new ContactsClickListener(this));
		mPhoneNumET.setOnKeyListener(new EditPhoneKeyListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			
		// Only request code 0 is handled and resultCode is not checked; a null data leaves the
		// field unchanged.
		switch (requestCode)
		{
			//通讯录点击操作回调
			case 0 :
			{
				String phontNum="";
				if (data != null)
				{
					//返回URI
					Uri uri = data.getData();
					String Id = uri.getLastPathSegment();
					//人名和电话号码的查询
					String[] projection = new String[] { People._ID, People.NAME, People.NUMBER };
					Cursor people = getContentResolver().query(People.CONTENT_URI, projection, People._ID + " = ?", new String[] { Id }, People.NAME );
					// Phone rows are matched by the contact id taken from the returned URI, and
					// only the first row's number is used. With no rows the number stays empty,
					// fails the mobile check and shows the format toast.
					Cursor phones = getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[] { Id }, null);
					
					if (phones.moveToFirst())
					{
						phontNum = phones.getString(phones.getColumnIndex(Phone.NUMBER));
					}
					phones.close();
					if (people != null)
					{
						people.close();
					}

					// Separators are stripped before validation, so "123-4567 8901" becomes
					// "12345678901".
					phontNum=phontNum.replace("-", "").replace(" ", "");
					System.out.println("2.phont = " + phontNum);
					if(CommonUtils.isMobileNumber(phontNum)){
						mPhoneNumET.setText(phontNum);
						mPhoneNumET.setSelection(phontNum.length());
					}else{
						DialogUtil.showToast(this, "手机号码格式不正确");
					}
				}
				break;
			}
		}
	}
}
