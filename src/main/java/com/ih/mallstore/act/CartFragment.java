/*
 * Shows the shared MallData.cart list with a footer that holds the totals and the checkout button.
 * onResume builds a new adapter each time; it adds the footer when the cart has items and removes
 * it when the cart is empty, then calls startTask. startTask sums price times quantity and the
 * total count into the footer views and asks SGoods_MainAct to refresh its price. The row
 * listeners for plus, minus, focus and image change MallData.cart directly and call startTask so
 * the totals stay current.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.ConfirmDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CartFragment extends MallBaseFragment {
    ListView listView;
    View footerView;
    TextView totalCountView;
    CartAdapter adapter;
    private TextView emptyView;
    private TextView totalPriceView;
    private Button checkoutButton;
    ConfirmDialog loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.cart_fragment, container, false);

        emptyView = (TextView) fragmentView.findViewById(R.id.cart_empty);
        listView = (ListView) fragmentView.findViewById(R.id.cart_list);

        setTouchListener(fragmentView);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MallData.cart.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter = new CartAdapter();
            // The footer is inflated only once; on later resumes it is added again only if an
            // empty cart removed it before.
            if (footerView == null) {
                initFooter();
            } else if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView);
            }

            // The adapter is set after the footer is added, because older ListView versions accept
            // footers only before setAdapter.
            listView.setAdapter(adapter);

            startTask();

        } else {
            emptyView.setText("暂没有购买的商品，您可以继续购物");
            emptyView.setVisibility(View.VISIBLE);
            // In the empty case the cart is cleared and the list gets an adapter with no rows, and
            // the footer is removed so no totals or checkout button are shown.
            MallData.cart.clear();
            adapter = new CartAdapter();
            listView.setAdapter(adapter);
            if (footerView != null) {
                listView.removeFooterView(footerView);
            }
        }
    }

    // Recalculates the cart totals and refreshes the price shown by the main activity.
    final void startTask() {
        if (MallData.cart != null && MallData.cart.size() > 0) {
            int totalCount = 0;
            float totalPrice = 0;
            for (int i = 0; i < MallData.cart.size(); i++) {
                // Prices are stored as strings and parsed as floats. Example: price "12.5" with
                // quantity 2 adds 25.0 to the total and 2 to the count; the total is then shown
                // with two decimals.
                float price = Float.valueOf(MallData.cart.get(i).getPrice());
                float count = MallData.cart.get(i).getNum();
                totalPrice += count * price;
                totalCount += MallData.cart.get(i).getNum();
            }
            totalPriceView.setText("￥" + AppUtils.formatPriceTwoDecimals("" + totalPrice));
            totalCountView.setText("" + totalCount);


        } else {
            emptyView.setText("暂没有购买的商品，您可以继续购物");
            emptyView.setVisibility(View.VISIBLE);
            listView.removeFooterView(footerView);
        }

        // The instanceof test is also false when the fragment is detached, because getActivity()
        // then returns null.
        if (getActivity() instanceof SGoods_MainAct) {

            SGoods_MainAct activity = (SGoods_MainAct) getActivity();
            if (activity != null) {

                activity.refreshPrice();
            }
        }

    }

    private void initFooter() {
        footerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.cart_footer, null);
        totalPriceView = (TextView) footerView.findViewById(R.id.total_price);
        totalCountView = (TextView) footerView.findViewById(R.id.total_count);
        checkoutButton = (Button) footerView.findViewById(R.id.checkout);
        checkoutButton.setOnClickListener(new CheckoutClickListener(this));

        listView.addFooterView(footerView);
    }

    class CartAdapter extends BaseAdapter {
        final CartFragment fragment = CartFragment.this;
        ImageLoader imageLoader = ImageLoader.getInstance();
        /**
         * Images are cached in memory and on disk, shown as RGB_565 bitmaps, and replaced by the
         * app's default image when the URI is empty.
         */
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageForEmptyUri(AppUtils.getDefaultImageRes(getActivity())).bitmapConfig(Bitmap.Config.RGB_565).build();
        int minQty = 1;

        private CartAdapter() {
        }

        @Override
        public int getCount() {
            return MallData.cart.size();
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and binds new listeners to this position, so no state
            // is carried from one row to another.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.cart_item, null);
            final CartItemHolder mHolder = new CartItemHolder();
            mHolder.storeView = (TextView) view.findViewById(R.id.store_name);
            mHolder.imageView = (ImageView) view.findViewById(R.id.goods_image);
            mHolder.titleView = (TextView) view.findViewById(R.id.goods_name);
            mHolder.priceView = (TextView) view.findViewById(R.id.goods_price);
            mHolder.qtyEdit = (EditText) view.findViewById(R.id.goods_num);
            mHolder.specView = (TextView) view.findViewById(R.id.goods_spec);

            mHolder.qtyEdit.setOnFocusChangeListener(new CartQuantityFocusListener(this, mHolder, position));
            mHolder.plusButton = (Button) view.findViewById(R.id.num_add);
            mHolder.plusButton.setOnClickListener(new CartPlusButtonClickListener(this, mHolder, position));

            mHolder.minusButton = (Button) view
                    .findViewById(R.id.num_dec);
            mHolder.minusButton.setOnClickListener(new CartNumberClickListener(this, mHolder, position));

            // The store name appears only on rows flagged as a header, which groups the items
            // under their store.
            if (MallData.cart.get(position).isIsheader()) {
                mHolder.storeView.setVisibility(View.VISIBLE);
                mHolder.storeView.setText(MallData.cart.get(position).getStoreName());
            } else {
                mHolder.storeView.setVisibility(View.GONE);
            }
            mHolder.specView.setText(MallData.cart.get(position).getSpec1() + "  " + MallData.cart.get(position).getSpec2());

            // Example: "Shirt(Red)M" becomes "Shirt (Red) M", because only the first "(" and the
            // first ")" are padded.
            String name = AppUtils.toHalfWidth(MallData.cart.get(position).getName());
            name = name.replaceFirst("[(]", " (");
            name = name.replaceFirst("[)]", ") ");
            mHolder.titleView.setText(name);

            mHolder.priceView.setText(getResources().getString(R.string.price_symbol)
                    + MallData.cart.get(position).getPrice());
            mHolder.qtyEdit.setText("" + MallData.cart.get(position).getNum());
            String imageUrl = MallData.cart.get(position).getS_pic();
            LogUtil.log("test", "ImageUrl:" + imageUrl);
            // The image view is tagged with its relative URL.
            mHolder.imageView.setTag(imageUrl);
            final String produceCode = MallData.cart.get(position).getProduct_code();

            // The full image URL is the picture base URL for that path followed by the stored
            // relative path.
            imageLoader.displayImage(AppUtils.getPicBaseUrl(getActivity(), imageUrl) + imageUrl, mHolder.imageView, displayOptions);
            // Tapping the image opens the goods by its product code and row position.
            mHolder.imageView.setOnClickListener(new GoodsOpenClickListener(this, produceCode, position));
            return view;
        }

        class CartItemHolder {
            TextView titleView;
            TextView priceView;
            TextView storeView;
            TextView specView;
            ImageView imageView;
            Button plusButton;
            Button minusButton;
            EditText qtyEdit;
        }
    }
}
