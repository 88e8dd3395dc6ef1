/*
 * Shows the transfer history between the current user and one counterpart as a paged, chat-style
 * list, and handles the replies of the two-step submit/confirm transfer. onCreate reads the
 * counterpart bean from the intent, builds the list and the WalletApiClient, then requests page 1.
 * Each reply arrives in httpCallback, keyed by API name. Record replies append to datalist, which
 * the adapter holds by reference, so notifyDataSetChanged is enough to redraw. A submit reply
 * feeds its payment_sn into the confirm call, and a confirm reply opens the finish screen.
 */
package com.ih.paywallet.act;

import com.ih.paywallet.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.bean.ProductInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.ResponseParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * 转账聊天记录
 */
public class Pay_Transfer_History extends WalletAppFrameAct {

	private ImageLoader imageDownloader;

	PullToRefreshListView transferHistoryList;
	/**
	 * Created in onCreate after initView, and used both for the first records request and for the
	 * confirm call in httpCallback.
	 */
	com.ih.paywallet.handler.WalletApiClient mHandler;

	/**
	 * These stay empty in this screen and are forwarded unchanged to confirmTransferPayment.
	 */
	private String product_code = "", order_code = "";

	private boolean changeMoney = true;

	/**
	 * Replaced in onCreate by the TransferInfo extra; its usercode selects whose records are
	 * fetched and which rows render as the user's own.
	 */
	PayWalletNameBean transferInfo = new PayWalletNameBean();
	/**
	 * Counts the pages that returned at least one record; each request asks for page_num + 1, so
	 * the first request is page 1, and after two filled pages the next request is page 3.
	 */
	int page_num = 0;
	private String money, psw;

	@Override
	public void httpCallback(String apiName, String json) {

		// Submit is the first step of a transfer: its data carries a payment_sn that is sent back,
		// together with psw and the two codes, in the confirm call.
		if (ApiEndpoints.BOSS_SMTTRANSFER_SUBMIT.equals(apiName)) {
			String data = ResponseParser.getData(json);
			String payment_sn = ResponseParser.getJsonString(data,
					"payment_sn");

			mHandler.confirmTransferPayment(payment_sn, psw, product_code, order_code);
		} else if (ApiEndpoints.BOSS_SMTTRANSFER_CONFIRM.equals(apiName)) {
			Intent intent = new Intent(Pay_Transfer_History.this,
					Pay_ByOtherPhone_Finish.class);
			intent.putExtra("Name", "您已成功向"
					+ CommonUtils.maskLastChar(transferInfo.getName()) + "("
					+ CommonUtils.maskMiddle(transferInfo.getPhone())+ ")转账 ￥" + money);
			intent.putExtra("title", "钱包转账");
			startActivity(intent);
		} else if (ApiEndpoints.BOSS_BILL_GET_TRANSFER_RECORDS
				.equals(apiName)) {
			// The list starts with pulling disabled; the first records reply, even an empty one,
			// switches it to pull-up so further pages can be requested.
			transferHistoryList
			.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
			
			ArrayList<ProductInfoBean> mData = ResponseParser
					.parseTransferRecords(json);
			// Only a non-empty page advances page_num, so pulling again after an empty page asks
			// for the same page number; the empty case just shows a toast.
			if (mData.size() > 0) {
				page_num++;
				datalist.addAll(mData);
				historyAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getApplicationContext(), "已加载完成", 500).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transferHistory);

		// This extra must be present: getUsercode is called on it later in onCreate and in every
		// getView, so a missing extra ends in a NullPointerException.
		transferInfo = (PayWalletNameBean) getIntent().getSerializableExtra(
				"TransferInfo");
		myName = PrefsUtil.getString(this, "username");
		myPhone = PrefsUtil.getString(this, "phone");
		myAvatar = PrefsUtil.getString(this, "userImageUrl");
		imageDownloader = ImageLoader.getInstance();

		initView();
		mHandler = new WalletApiClient(this, this);

		_setHeaderTitle("钱包转账");

		// request the first page of transfer history
		mHandler.getTransferRecords(transferInfo.getUsercode(), page_num + 1);
	}

	private String myName = "";
	private String myPhone = "";
	private String myAvatar = "";
	private ArrayList<ProductInfoBean> datalist = new ArrayList<ProductInfoBean>();
	private TransferHistoryAdapter historyAdapter;
	private int commentfocusNum = 0;
	private int amountfocusNum = 0;
	Handler handler = new Handler();

	private void initView() {
		findViewById(R.id.transferInputPanel).setVisibility(
				View.GONE);

		transferHistoryList = (PullToRefreshListView) findViewById(R.id.transferHistoryList);
		// Stays disabled until the first records reply arrives, so no pull can fire before page 1
		// is loaded.
		transferHistoryList.setMode(PullToRefreshBase.Mode.DISABLED);

		transferHistoryList
				.setOnRefreshListener(new PayTransferHistoryRefreshListener(
						this));

		// The adapter holds the same list instance as datalist, so appends in httpCallback are
		// visible to it without copying.
		historyAdapter = new TransferHistoryAdapter(datalist);
		transferHistoryList.setAdapter(historyAdapter);

	}

	/**
	 * Renders each record as an outgoing or incoming row. convertView is not reused; every call inflates
	 * a fresh row from one of two layouts.
	 */
	private final class TransferHistoryAdapter extends BaseAdapter {

		ArrayList<ProductInfoBean> items = new ArrayList<ProductInfoBean>();
		LayoutInflater inflater;
		/**
		 * Universal Image Loader options: avatars are cached in memory and on disc, subsampled by
		 * integer factors and decoded as RGB_565, with defaultAvatar shown while loading, for an
		 * empty URI and on failure.
		 */
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(
				true).cacheOnDisc(true).imageScaleType(
				ImageScaleType.IN_SAMPLE_INT).showImageOnLoading(R.drawable.defaultAvatar)
				.showImageForEmptyUri(R.drawable.defaultAvatar).showImageOnFail(
						R.drawable.defaultAvatar).bitmapConfig(Bitmap.Config.RGB_565).build();

		public TransferHistoryAdapter(ArrayList<ProductInfoBean> mData) {
			this.items = mData;
			this.inflater = LayoutInflater.from(Pay_Transfer_History.this);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ProductInfoBean produceinfo = items.get(position);
			
			boolean isMe = false;
			
			View view;

			// A record whose model equals the counterpart's usercode gets the outgoing layout and
			// is labelled as the user's own; getModel must not return null. Example: with usercode
			// U, a record with model U renders as 我转账给 followed by its masked color field.
			if (produceinfo.getModel().equals(transferInfo.getUsercode())) {// 我
				view = inflater.inflate(
						R.layout.transferHistoryItemOut, null);
				isMe = true;
			} else {
				view = inflater.inflate(
						R.layout.transferHistoryItemIn, null);
			}

			ImageView avatarView = (ImageView) view
					.findViewById(R.id.historyAvatar);
			TextView nameView = (TextView) view
					.findViewById(R.id.historyName);
			
			TextView name = (TextView) view.findViewById(R.id.historySize);
			TextView count = (TextView) view.findViewById(R.id.historyUnit);
			
			TextView productname = (TextView) view.findViewById(R.id.historyDescription);
			TextView price = (TextView) view.findViewById(R.id.historyAmount);
			TextView num = (TextView) view.findViewById(R.id.historyGrade);
			
			if (!isMe) {
				// Incoming rows name the other party from the brand field, masked by maskLastChar.
				nameView.setText(CommonUtils.maskLastChar(produceinfo.getBrand()));
				productname.setText(CommonUtils.maskLastChar(produceinfo.getBrand())
						+ "给我转账");
				
				imageDownloader.displayImage(produceinfo.getWeight(),
						avatarView, displayOptions);
			} else {
				nameView.setText("我");
				
				productname.setText("我转账给"
						+ CommonUtils.maskLastChar(produceinfo.getColor()));
				imageDownloader.displayImage(produceinfo.getWeight(),
						avatarView, displayOptions);
			}
			
			// The material field goes through CommonUtils.formatCents and is prefixed with the
			// yuan sign.
			price.setText("￥"
					+ CommonUtils.formatCents(produceinfo
							.getMaterial()));
			num.setText(produceinfo.getGrade());
			name.setText(produceinfo.getSize());
			count.setText(produceinfo.getUnit());
			return view;
		}
	}

}
