/*
 * Lets the user pick another wallet holder to pay an order, either by typing a phone number or by
 * choosing an address-book contact. The order amount comes from the bean in the launching intent.
 * A number is checked against the user's own phone and a mobile-number test before WalletApiClient
 * sends it. Replies come back through httpCallback, which dispatches on the endpoint name and
 * shows a confirm dialog, a choice list or a message. Tapping the input field moves the screen
 * into a search mode, and the cancel button undoes it. The dialog, alert and items fields are
 * reused by each new dialog, so each one replaces the previous reference.
 */
package com.ih.paywallet.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.JsonMessage;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.util.SecureKeypad;
import com.ih.coffee.view.MessageDialog;

import java.util.ArrayList;

/**
 * Implements SecureKeypad.ActionListener so that onResume can register this activity, and the
 * keypad's confirm key then reaches btnAction.
 */
public class Pay_ByOtherPhone extends WalletAppFrameAct implements SecureKeypad.ActionListener{
	RelativeLayout listLayout;
	private EditText inPutEt;
	private LinearLayout hiddenLayout;
	LinearLayout hintLayout,cancelBtn;
	TextView toContacelayout;
	private ScrollView padScrollView;
	View exline;
	WalletApiClient walletHandler;
	View contentView;
	private TextView enptyView;
	Button nextBtn;
	OrderInfoBean infoBean;
	TextView checkbox1,checkbox2;
	Drawable checked,uncheck;
	AlertDialog alert;
	TextView hintTxtByInput;
	/**
	 * Holds the last number the user typed or picked, and is passed as the title argument of
	 * setMess.
	 */
	String phone="";
	/**
	 * Holds the labels of whichever choice dialog was built last: either wallets from the payee
	 * lookup or a contact's phone numbers.
	 */
	CharSequence[] items;
	/**
	 * Starts as an empty bean and is replaced when a lookup returns exactly one wallet.
	 */
	PayWalletNameBean bean=new PayWalletNameBean();
	ArrayList<PayWalletNameBean> payWalletNameBeans=new ArrayList<PayWalletNameBean>();
	/**
	 * Is true while search mode is open, so a second tap on the input field does not shift the
	 * layout again.
	 */
	boolean inSearch=false;
	MessageDialog dialog;
	private TextView amountTxt;
	String usercode="";
	String name;
	Handler mHandler=new Handler();
	//是否是找人代付
	boolean payByContact=true;
	/**
	 * Holds the user's own phone, read from preferences in onCreate, and is used to stop a user
	 * from asking themselves to pay.
	 */
	private String userphone="";
	/**
	 * One listener is shared by the header buttons, both checkboxes, the next button and the
	 * confirm dialogs.
	 */
	View.OnClickListener listener=new ByPhoneClickListener(Pay_ByOtherPhone.this);
	/**
	 * Dispatches each API reply by its endpoint name; replies for any other endpoint are ignored.
	 */
	@Override
	public void httpCallback(String method, String json) {
		
		if(ApiEndpoints.USER_WALLET_GET_PAYEE_BY_PHONE.equals(method)){
			// Every payee lookup sets the flow back to pay-by-contact, so a later apply reply
			// shows the in-place dialog.
			payByContact=true;
			payWalletNameBeans=ResponseParser.parseWalletNames(json);
			if(payWalletNameBeans.size()>0){
				
				// With exactly one wallet, its status decides the result: "1" opens a confirm
				// dialog, "2" gives one message, and any other value is reported as mobile banking
				// not opened.
				if(payWalletNameBeans.size()==1){
					bean=payWalletNameBeans.get(0);
					name=payWalletNameBeans.get(0).getName();
					// This local phone is the wallet's number from the reply and shadows the
					// field, so the field keeps the number that was entered.
					String  phone=payWalletNameBeans.get(0).getPhone();   
					String message = "是否确定找("+CommonUtils.maskLastChar(name)+")代付？";
					String wallet_status=payWalletNameBeans.get(0).getWallet_status();
					if("1".equals(wallet_status)){
						dialog=new MessageDialog(Pay_ByOtherPhone.this, phone, message,"取   消","确   定", listener);
						dialog.show();
					}else 
						if("2".equals(wallet_status)){
							setMess(phone, "手机银行不能用");
						}else{
							setMess(phone, "没有开通手机银行");
						}
				}else{
				 AlertDialog.Builder builder = new AlertDialog.Builder(this);
				 builder.setTitle("该手机号绑定多个账号，请选择");
				 // The array has one slot more than the wallet count: with two wallets, items has
				 // length 3 and index 2 holds the cancel entry.
				 this.items=new CharSequence[payWalletNameBeans.size()+1];
					for(int i=0;i<payWalletNameBeans.size();i++){
						this.items[i]="("+CommonUtils.maskLastChar(payWalletNameBeans.get(i).getName())+") "+payWalletNameBeans.get(i).getPhone();
					}
					this.items[payWalletNameBeans.size()]="取消";
				 // Taps on any row go to WalletSelectListener, including the cancel entry.
				 builder.setItems(items, new WalletSelectListener(Pay_ByOtherPhone.this));
				 alert = builder.create();
				 alert.show();
				}
			}else {
				// An empty reply list is handled the same way as a wallet whose mobile banking was
				// never opened.
				setMess(phone, "没有开通手机银行");
			}
			
			
		}else if(ApiEndpoints.BOSS_PAY_REPLACE_APPLY.equals(method)){
			// A successful apply opens the finish screen only when payByContact is false, passing
			// its message in the Name extra that Pay_ByOtherPhone_Finish displays.
			if(!payByContact){
				Intent intent=new Intent(Pay_ByOtherPhone.this,Pay_ByOtherPhone_Finish.class);
				intent.putExtra("Name", "已成功发送至求助平台");
				startActivity(intent);
			}else {
				dialog= new MessageDialog(Pay_ByOtherPhone.this, "提示","请求已发出", "确定",new PaySuccessClickListener(Pay_ByOtherPhone.this));
				dialog.show();
			}
			
		}
		
		else if(ApiEndpoints.USER_AUTH_EXIST_USERNAME_EX.equals(method)){
			// A non-empty usercode in the reply's data means the number is registered; the confirm
			// dialog then shows the masked number instead of a name.
			String data = ResponseParser.getData(json);
			usercode = ResponseParser.getJsonString(data, "usercode");
			if(usercode.length() > 0){
				String message = "是否确定找("+CommonUtils.maskMiddle(phone)+")代付？";
				dialog=new MessageDialog(Pay_ByOtherPhone.this, "", message,"取   消","确   定", listener);
				dialog.show();
			}else{
				setMess(phone, "该手机号没有注册");
			}
		}
	}
	
	/**
	 * infoBean must be read before initView, because initView writes its amount into amountText;
	 * walletHandler is created last, but still before any click can send a request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payByOtherPhone);
		infoBean = (OrderInfoBean) this.getIntent().getSerializableExtra("社区参数bean");
		this._setHeaderTitle("找人代付");
		this.userphone = PrefsUtil.getString(this.getApplicationContext(), "phone");
		initView();
		_setHeaderGone();
		setHeader();
		walletHandler = new WalletApiClient(Pay_ByOtherPhone.this,this);
	}
	
 	/**
 	 * Fills the header inside this layout; the back and help buttons both go to the shared
 	 * listener.
 	 */
 	private void setHeader() {
		View view=this.findViewById(R.id.header);
		TextView title=(TextView) view.findViewById(R.id.headerTitle);
		title.setVisibility(View.VISIBLE);
		title.setText("手机号代付");
		ImageButton back=(ImageButton) view.findViewById(R.id.headerLeftButton);
		back.setOnClickListener(listener);
		back.setVisibility(View.VISIBLE);
		ImageButton help=(ImageButton) view.findViewById(R.id.headerRightButton);
		help.setOnClickListener(listener);
		help.setVisibility(View.VISIBLE);
	}
	
	private void initView(){
		// setCompoundDrawables draws with each drawable's own bounds, so both get a 45x45 box
		// here; with no bounds set they would not show.
		checked=Pay_ByOtherPhone.this.getResources().getDrawable(  R.drawable.checkboxChecked);
		checked.setBounds(0, 0, 45, 45);
		uncheck=Pay_ByOtherPhone.this.getResources().getDrawable(  R.drawable.checkboxUnchecked);
		uncheck.setBounds(0, 0, 45, 45);
		View.OnClickListener contactListener=new ContactClickListener();
		exline=findViewById(R.id.exLine);
		contentView=findViewById(R.id.contentLayout);
		enptyView=(TextView) findViewById(R.id.emptyView);
		padScrollView=(ScrollView) findViewById(R.id.padScrollView);
		inPutEt=(EditText) findViewById(R.id.inputEdit);
		cancelBtn=(LinearLayout)findViewById(R.id.cancelButton);
		padScrollView.setVisibility(View.GONE);
		
		amountTxt = (TextView) findViewById(R.id.amountText);
		// If the intent carried no order bean, this line throws, because infoBean is dereferenced
		// here.
		amountTxt.setText("￥"+infoBean.getAmount());
		
		checkbox1=(TextView) findViewById(R.id.checkbox1);
		// checkbox1 starts selected and checkbox2 starts unselected.
		checkbox1.setCompoundDrawables(checked, null, null, null);
		checkbox1.setOnClickListener(listener);
		checkbox2=(TextView) findViewById(R.id.checkbox2);
		checkbox2.setCompoundDrawables(uncheck, null, null, null);
		checkbox2.setOnClickListener(listener);
		nextBtn=(Button) findViewById(R.id.nextButton);
		nextBtn.setOnClickListener(listener);
		hintTxtByInput=(TextView) findViewById(R.id.hintTextByInput);
		inPutEt.addTextChangedListener(new PhoneInputWatcher(Pay_ByOtherPhone.this));
		cancelBtn=(LinearLayout)findViewById(R.id.cancelButton);
		hiddenLayout=(LinearLayout) findViewById(R.id.hiddenLayout);
		hintLayout=(LinearLayout) findViewById(R.id.hintLayout);
		// hintLayout starts hidden; tapping it submits the typed number for lookup.
		hintLayout.setVisibility(View.GONE);
		hintLayout.setOnClickListener(contactListener);
		cancelBtn.setOnClickListener(contactListener);
		inPutEt.setOnClickListener(contactListener);
		toContacelayout=(TextView) findViewById(R.id.toContactLayout);
		listLayout=(RelativeLayout) findViewById(R.id.listLayout);
		toContacelayout.setOnClickListener(contactListener);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// When the secure keypad is on, it is bound to the input field and cancel button on each
		// resume, and this activity receives its confirm action.
		if(SecureKeypad.enabled){
			SecureKeypad.showKeyboard(this,inPutEt,R.id.keypadContainer, true, cancelBtn, false);
			SecureKeypad.setAnchorView(padScrollView);
			SecureKeypad.setActionListener((SecureKeypad.ActionListener)this);
		}
	}

	/**
	 * The title argument goes only into the JsonMessage's code; the dialog itself shows a fixed
	 * prompt title, Mess, and a single confirm button.
	 */
	final void setMess(String title,String Mess) {
		JsonMessage re=new JsonMessage();
		re.setMessage(Mess);
		re.setCode(title);
		dialog= new MessageDialog(Pay_ByOtherPhone.this, "提示",
				Mess, "确   定");
		dialog.show();
	}
	
	/**
	 * Slides cancelBtn sideways from marginstart to marginend pixels over 300 ms; entering search
	 * mode uses 150 to 0, and runAction uses 0 to 150.
	 */
	public void startAnimationUp(int marginstart,int marginend) {
		AnimationSet animationSet = new AnimationSet(true);  
	    TranslateAnimation translateAnimation = new TranslateAnimation(marginstart, marginend, 0, 0); 
	     translateAnimation.setDuration(300);  
	    animationSet.addAnimation(translateAnimation);  
	    cancelBtn.startAnimation(animationSet);
	    animationSet.setAnimationListener(new SearchAnimListener(Pay_ByOtherPhone.this));
	}
	
	/**
	 * Adds dy to contentView's top margin; contentView must sit in a RelativeLayout or the cast
	 * fails. The int cast drops fractions, so a dy of 0.7 moves nothing.
	 */
	public void postTranslate(float dx, float dy) {
		
		RelativeLayout.LayoutParams param=(RelativeLayout.LayoutParams) contentView.getLayoutParams();
		param.topMargin+=(int)dy;
		contentView.setLayoutParams(param);
	}
	
	/**
	 * Resets _dy, then posts a ScrollAnimRunnable with dy spread evenly over dur milliseconds; for
	 * example, dy of -150 px over a dur of 300 gives a stepY of -0.5 px per ms.
	 */
	protected void postTranslateDur(float dy, final float dur) {
		this._dy=0f;
		final  long  startTime=System.currentTimeMillis();
		float stepY=dy/dur;
		this.mHandler.post(new ScrollAnimRunnable(Pay_ByOtherPhone.this, dur, startTime,stepY));
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// request code 4: a contact picked from the address book
		if (requestCode == 4 && data != null) {
			// The picked contact's URI ends in its contact ID, and that ID keys both the name
			// query and the phone query below.
			Uri result=data.getData();
			String id=result.getLastPathSegment();
			Cursor nameCursor = getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					new String[]{ContactsContract.Data.CONTACT_ID,ContactsContract.Data.DISPLAY_NAME}, ContactsContract.Data.CONTACT_ID +"=?", new String[]{String.valueOf(id)}, null);
			// If no row matches, name keeps its earlier value.
			if (nameCursor.moveToFirst()) {
					name = nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			}
			nameCursor.close();
			
			 // Every number stored for the contact is collected, so a contact with several numbers
			 // gives several entries.
			 Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(id)}, null);
			 ArrayList<String> phones=new ArrayList<String>();
			 if (phoneCursor != null) {  
		            while (phoneCursor.moveToNext()) {  
		                
		            	phones.add(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))); 
		            }  	 
			 }
			 
			 
			 
			 if (phoneCursor != null) {
				 phoneCursor.close();
			 }
			items=new CharSequence[phones.size()];
			for(int i=0;i<items.length;i++){
				items[i]=phones.get(i);
			}
			 // Several numbers open a chooser, and one number goes straight to setContact; with no
			 // numbers, an empty string is passed to setContact.
			 if(items.length>1){
				 AlertDialog.Builder builder = new AlertDialog.Builder(this);
				 builder.setTitle("请选择电话号码");
				 builder.setItems(items, new ContactPickListener(Pay_ByOtherPhone.this));
				 alert = builder.create();
				 alert.show();
			 }else if(items.length == 1){
				 phone = items[0].toString();
				 setContact(phone);
			 }else {
				 phone="";
				 setContact(phone);
		     }
			 
		}
		}
	
	/**
	 * Handles taps on the input field, the cancel button, the contacts link and the hint row, and
	 * tells them apart by view id.
	 */
	private final class ContactClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int i=v.getId();
			if( i==R.id.inputEdit){
				 // Search mode is entered only once: content moves up 50 dp, cancelBtn slides in
				 // from 150 px, the hidden section disappears and the list turns gray. Later taps
				 // on the field do nothing while inSearch is true.
				 if(!inSearch){
						inSearch=true;
						 postTranslateDur(-DialogUtil.dpToPx(Pay_ByOtherPhone.this, 50), 300);
						 startAnimationUp(150, 0);
				 		hiddenLayout.setVisibility(View.GONE);
				 		listLayout.setBackgroundColor(Color.GRAY);
						return;
					}
			}else 
			 if(i==R.id.cancelButton){
				runAction();
				return;
			}else if(i==R.id.toContactLayout){
				Intent intent = new Intent();  
				intent.setAction(Intent.ACTION_PICK);  
				intent.setData(ContactsContract.Contacts.CONTENT_URI);  
				// Request code 4 is the code that onActivityResult checks for.
				startActivityForResult(intent, 4);
				return;
			}
			else if(i==R.id.hintLayout){  
				// Length is checked first, then format; a valid number equal to the user's own
				// phone is rejected before any request is sent.
				if(inPutEt.getText().length()<11
						|| !CommonUtils.isMobileNumber(inPutEt.getText().toString())){
					JsonMessage re=new JsonMessage();
					DialogUtil.showToast(Pay_ByOtherPhone.this, "请输入11位手机号");
				}
				else
					if(inPutEt.getText().toString().equals(userphone)){
						new MessageDialog(Pay_ByOtherPhone.this, "提示", "请勿输入当前帐号的手机号").show();
					}else
					{
					// Unlike setContact, this path sends the typed number as it is, without
					// removing dashes or spaces.
					phone=inPutEt.getText().toString();
					walletHandler.queryUserByName(phone);
				}
				return;
			}	
		}	
	}
	
	
	/**
	 * Strips dashes and spaces before checking, so "138-0013 8000" becomes "13800138000". The
	 * stripped number is then compared with the user's own phone, tested as a mobile number, and
	 * sent to queryUserByName.
	 */
	final void  setContact(String phont){
		System.out.println("1.phont = "+phont);
		phont = phont.replace("-", "").replace(" ", "");
		System.out.println("2.phont = "+phont);
		if(phont.equals(userphone)){
			new MessageDialog(Pay_ByOtherPhone.this, "提示", "请勿输入当前帐号的手机号").show();
		}else
		if(CommonUtils.isMobileNumber(phont)){
			String name=phont;
			walletHandler.queryUserByName(name);
		}else
			DialogUtil.showToast(Pay_ByOtherPhone.this, "手机号码格式不正确");
	}

	/**
	 * Called on the secure keypad's confirm key; it copies the typed text into phone and checks it
	 * through setContact.
	 */
	@Override
	public void btnAction() {
		 phone=inPutEt.getText().toString();
		 setContact(phone);
	}
	/**
	 * Undoes search mode: content moves back down 50 dp, cancelBtn slides out to 150 px, the
	 * hidden section and white background come back, and the input is cleared.
	 */
	private void runAction(){
		inSearch=false;
		postTranslateDur(DialogUtil.dpToPx(Pay_ByOtherPhone.this, 50), 300);
		startAnimationUp(0, 150);
		hiddenLayout.setVisibility(View.VISIBLE);
		listLayout.setBackgroundColor(Color.WHITE);
		inPutEt.setText("");
	}
	
	/**
	 * Set back to zero at the start of each postTranslateDur run.
	 */
	float _dy=0;
	
}
