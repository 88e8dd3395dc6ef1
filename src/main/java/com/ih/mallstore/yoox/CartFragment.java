/*
 * Shows the shopping cart held in the shared list MallData.cart, with quantity controls on each
 * item, and keeps a total price and item count in a bottom bar. onResume builds a new adapter each
 * time the fragment returns, so changes made elsewhere to MallData.cart appear. startTask
 * recomputes the totals from the cart, and the row listeners call it through the adapter after
 * every quantity change or removal. Checkout reads totalCount, so it carries whatever the last
 * startTask run computed.
 */
package com.ih.mallstore.yoox;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.act.MallBaseFragment;
import com.ih.mallstore.act.SGoods_MainAct;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.view.ConfirmDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CartFragment extends MallBaseFragment {

    ListView listView;
    CartAdapter adapter;
    /**
     * Delete confirmation created by QuantityDecreaseListener and dismissed by
     * DeleteDialogClickListener.
     */
    ConfirmDialog deleteDialog;
    private TextView totalPriceView;
    private Button checkoutButton;
    /**
     * Sum of all item quantities, recomputed by startTask and sent along at checkout.
     */
    int totalCount = 0;

    private TextView emptyView;
    private RelativeLayout bottomBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_cart, container, false);
        // Only the presence of the PaddingBottom key matters, not its value; 55 dp of bottom
        // padding is then added to the whole layout.
        if (getArguments() != null && getArguments().containsKey("PaddingBottom") ) {
            layout.setPadding(0, 0, 0, DensityUtil.dpToPx(getActivity(), 55));
        }
        emptyView = (TextView) layout.findViewById(R.id.emptyView);
        bottomBar = (RelativeLayout) layout.findViewById(R.id.bottomBar);
        listView = (ListView) layout.findViewById(R.id.listView);
        // Must run here, before onResume calls startTask, because startTask writes to
        // totalPriceView.
        bindViews(layout);
        listView.setFooterDividersEnabled(true);
        setTouchListener(layout);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches install a fresh adapter so the list reads MallData.cart again; only the
        // non-empty branch runs startTask, which shows the bottom bar and totals.
        if (MallData.cart.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter = new CartAdapter();
            listView.setAdapter(adapter);
            startTask();
        } else {
            emptyView.setText("暂没有购买的商品，您可以继续购物");
            emptyView.setVisibility(View.VISIBLE);
            MallData.cart.clear();
            adapter = new CartAdapter();
            listView.setAdapter(adapter);
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter over MallData.cart by index. Each row keeps the cart position it was built for, and
     * its listeners write quantity changes straight into that cart entry.
     */
    class CartAdapter extends BaseAdapter {

        // Lets the item listeners reach the owning fragment
        final CartFragment fragment = CartFragment.this;
        ImageLoader imageLoader;
        DisplayImageOptions displayOptions;
        /**
         * Scratch value shared by the decrease listener and the delete dialog, holding the
         * quantity they last parsed or set; it is not kept per row.
         */
        int quantity = 1;

        private CartAdapter() {
            imageLoader = ImageLoader.getInstance();
            // Images are cached in memory and on disk and decoded as RGB_565, and the app's
            // default image shows when the URL is empty.
            displayOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory()
                    .cacheOnDisc()
                    .showImageForEmptyUri(
                            AppUtils.getDefaultImageRes(getActivity()))
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused. This gives each
            // row new listeners that carry its current position, which matters after a removal
            // shifts items.
            View layout = LayoutInflater.from(getActivity()).inflate(
                    R.layout.adapter_cart, null);
            CartViewHolder viewHolder = new CartViewHolder();
            viewHolder.storeHeader = (TextView) layout.findViewById(R.id.storeHeader);
            viewHolder.productImage = (ImageView) layout.findViewById(R.id.productImage);
            viewHolder.nameView = (TextView) layout.findViewById(R.id.nameView);
            viewHolder.brandView = (TextView) layout.findViewById(R.id.brandView);
            viewHolder.priceView = (TextView) layout.findViewById(R.id.priceView);
            viewHolder.quantityEdit = (EditText) layout.findViewById(R.id.quantityEdit);
            viewHolder.spec1View = (TextView) layout.findViewById(R.id.spec1View);
            viewHolder.spec2View = (TextView) layout.findViewById(R.id.spec2View);
            viewHolder.quantityEdit
                    .setOnFocusChangeListener(new QuantityFocusListener(this, viewHolder, position));
            viewHolder.plusButton = (ImageView) layout.findViewById(R.id.plusButton);
            viewHolder.plusButton.setOnClickListener(new QuantityIncreaseListener(this, viewHolder, position));
            viewHolder.minusButton = (ImageView) layout.findViewById(R.id.minusButton);
            viewHolder.minusButton.setOnClickListener(new QuantityDecreaseListener(this, viewHolder, position));
            // Items flagged as headers show their store name above them; the other items hide it.
            if (MallData.cart.get(position).isIsheader() == true) {
                viewHolder.storeHeader.setVisibility(View.VISIBLE);
                viewHolder.storeHeader
                        .setText(MallData.cart.get(position).getStoreName());
            } else {
                viewHolder.storeHeader.setVisibility(View.GONE);
            }

            viewHolder.spec1View.setText(MallData.cart.get(position).getSpec_k1()
                    + "  " + MallData.cart.get(position).getSpec1());
            viewHolder.spec2View.setText(MallData.cart.get(position).getSpec_k2()
                    + "  " + MallData.cart.get(position).getSpec2());
            viewHolder.brandView.setText(MallData.cart.get(position).getBrand());
            // The name goes through AppUtils.toHalfWidth. A space is then put before the first '('
            // and after the first ')', so "Coat(Red)Size" becomes "Coat (Red)Size" and then "Coat
            // (Red) Size".
            String cartName = AppUtils.toHalfWidth(MallData.cart.get(position).getName());
            cartName = cartName.replaceFirst("[(]", " (");
            cartName = cartName.replaceFirst("[)]", ") ");
            viewHolder.nameView.setText(cartName);
            viewHolder.priceView.setText(getResources().getString(R.string.S_PRICE) + MallData.cart.get(position).getPrice());
            viewHolder.quantityEdit.setText("" + MallData.cart.get(position).getNum());
            String imageUrl = MallData.cart.get(position).getS_pic();
            LogUtil.log("test", "ImageUrl:"+imageUrl);
            viewHolder.productImage.setTag(imageUrl);

            String produce_code = MallData.cart.get(position).getProduct_code();

            // The full URL is the base from AppUtils.getPicBaseUrl followed by the item's picture
            // path.
            imageLoader.displayImage(AppUtils.getPicBaseUrl(getActivity(), imageUrl)
                    + imageUrl, viewHolder.productImage, displayOptions);
            viewHolder.productImage.setOnClickListener(new ProductClickListener(this, produce_code, position));

            return layout;
        }

        /**
         * Holds one row's views so that row's listeners can read and rewrite its quantity field.
         */
        class CartViewHolder {

            TextView storeHeader;
            ImageView productImage;
            TextView nameView;
            TextView brandView;
            TextView priceView;
            EditText quantityEdit;
            ImageView plusButton;
            ImageView minusButton;
            TextView spec1View;
            TextView spec2View;
        }


    }

    /**
     * Recomputes the totals from MallData.cart. The total price is the sum of price times
     * quantity, and totalCount is the sum of quantities. Example: 12.50 x 2 plus 3 x 1 gives 28.0,
     * shown with ￥ through AppUtils.formatPriceTwoDecimals, with totalCount 3. When the host
     * activity is an SGoods_MainAct, it is also asked to refresh its price.
     */
    final void startTask() {
        // The bar is shown first and hidden again below if the cart is empty, for example after
        // the last item was deleted.
        bottomBar.setVisibility(View.VISIBLE);

        if (MallData.cart.size() > 0) {
            float total = 0;
            totalCount = 0;
            for (int i = 0; i < MallData.cart.size(); i++) {
                // Prices are stored as strings and parsed as float, so the total may carry float
                // rounding until it is formatted.
                float price = Float.valueOf(MallData.cart.get(i).getPrice());
                total += (price * MallData.cart.get(i).getNum());
                totalCount += MallData.cart.get(i).getNum();
            }

            totalPriceView.setText("￥" + AppUtils.formatPriceTwoDecimals("" + total));
        } else {
            emptyView.setText("暂没有购买的商品，您可以继续购物");
            emptyView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        }

        if (getActivity() instanceof SGoods_MainAct)
        {
            SGoods_MainAct mact = (SGoods_MainAct)getActivity();
            if(mact!=null) mact.refreshPrice();
        }

    }

    /**
     * Looks up the checkout button and the total price view and wires checkout to
     * CheckoutClickListener.
     */
    private void bindViews(View layout) {
        checkoutButton = (Button) layout.findViewById(R.id.checkoutButton);
        totalPriceView = (TextView) layout.findViewById(R.id.totalPriceView);
        checkoutButton.setOnClickListener(new CheckoutClickListener(this));
    }

}
