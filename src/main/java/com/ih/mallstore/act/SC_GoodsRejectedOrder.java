/*
 * Lists the buyer's orders one goods item per row, either as after-sales candidates or, when the
 * intent carries "History", as past return requests. onCreate picks the mode, builds the
 * pull-to-refresh list and requests page 1; requestOrders records the page and calls one of two
 * list loads on MallStoreRequest, whose replies go to OrderListHandler. Each GoodsIdsBean points
 * at its order through getListOrderPos, and its first and last flags decide where the store header
 * and the totals footer appear. Outside history mode, tapping rows adds goods to rejectedGoods,
 * which selectGoods limits to one order and whose code it keeps in orderCode.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.mallstore.bean.OrderInfoBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.view.ConfirmDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 售后服务
 */
public class SC_GoodsRejectedOrder extends SMallAppFrameAct {

    // 列表控件
    PullToRefreshListView mListView;

    RejectedGoodsAdapter mAdapter;
    private View footView;

    TextView hint;

    OrderInfoBean orderinfo;

    private LayoutInflater inflater;
    /**
     * Code of the order the selected goods belong to; selectGoods sets it on the first selection.
     */
    String orderCode = "";
    ArrayList<OrderInfoBean> dataList = new ArrayList<OrderInfoBean>();//订单列表

    ArrayList<GoodsIdsBean> itemList = new ArrayList<GoodsIdsBean>();//商品列表

    /**
     * Every entry belongs to the same order, because selectGoods refuses goods from any other one.
     */
    ArrayList<GoodsIdsBean> rejectedGoods = new ArrayList<GoodsIdsBean>();//已选退货商品

    private boolean isClickMore = false;
    /**
     * pageIndexTmp holds the page most recently requested, set in requestOrders before the call
     * goes out.
     */
    int total = 0, pageIndex = 1, pageIndexTmp = 1;

    /**
     * 是否查看历史记录
     */
    private boolean isHistory = false;

    private ConfirmDialog dialog;

    /**
     * Created during field setup with an OrderListHandler given this activity twice, so requests
     * can be made as soon as onCreate runs.
     */
    MallStoreRequest mGoodsHandler = new MallStoreRequest(this, new OrderListHandler(this, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(R.layout.sc_goods_rejected_order);
        // hasExtra tests only that the key is present, so any value, false included, turns on
        // history mode.
        if (getIntent().hasExtra("History")) {
            isHistory = true;
        }
        initView();
        requestOrders(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        hint = (TextView) findViewById(R.id.hint_text);
        mListView = (PullToRefreshListView) findViewById(R.id.order_list);
        // BOTH allows pulling from the top and from the bottom, and both gestures go to
        // OrderListRefreshListener.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new OrderListRefreshListener(this));

        // History rows open through an item click listener and have no selection; the other mode
        // shows the bottom bar, the link to the history screen and the submit button.
        if (isHistory) {
            _setHeaderTitle("售后记录");
            mListView.setOnItemClickListener(new OrderItemClickListener(this));
        } else {
            findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
            _setHeaderTitle("售后服务");
            _setRightText("申请记录", new OpenHistoryClickListener(this));
            View confirmView = findViewById(R.id.submit_btn);
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setOnClickListener(new SubmitReturnClickListener(this));
        }
    }


    /**
     * The page is sent as a decimal string, e.g. 2 becomes "2"; history mode loads the return list
     * and the other mode loads the refund list.
     */
    final void requestOrders(int pageIndexTmp) {

        this.pageIndexTmp = pageIndexTmp;
        if (isHistory) {
            mGoodsHandler.loadReturnList(pageIndexTmp + "");
        } else {
            mGoodsHandler.loadRefundList(pageIndexTmp + "");
        }
    }

    /**
     * Turns orders into one row per goods item, and the item's flags show the order's store header
     * and total footer only on its first and last rows.
     */
    class RejectedGoodsAdapter extends BaseAdapter {
        final SC_GoodsRejectedOrder order = SC_GoodsRejectedOrder.this;

        final ArrayList<OrderInfoBean> orders;
        final ArrayList<GoodsIdsBean> goodsList;

        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions displayOptions;

        public RejectedGoodsAdapter(ArrayList<OrderInfoBean> orders, ArrayList<GoodsIdsBean> goodsList) {
            this.orders = orders;
            this.goodsList = goodsList;
            displayOptions = DensityUtil.getImageOptions(SC_GoodsRejectedOrder.this.getApplicationContext());
        }

        @Override
        public int getCount() {
            // Counts goods, not orders, so an order with three goods fills three rows.
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the order that holds the goods, so every row of one order gives back the
            // same object.
            return orders.get(goodsList.get(position).getListOrderPos());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            GoodsItemHolder holder;
            // A new row builds its holder once and stores it as the tag; reused rows take the
            // holder back from the tag and skip the view lookups.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.rejected_goods_item, null);
                holder = new GoodsItemHolder();

                holder.totalCountText = (TextView) convertView
                        .findViewById(R.id.total_count);

                holder.storeName = (TextView) convertView
                        .findViewById(R.id.store_name);

                holder.goodsImage = (ImageView) convertView
                        .findViewById(R.id.goods_image);

                holder.statusDesc = (TextView) convertView
                        .findViewById(R.id.status_desc);


                holder.goodsName = (TextView) convertView
                        .findViewById(R.id.goods_name);

                holder.brandName = (TextView) convertView
                        .findViewById(R.id.brand_name);


                holder.spec1Text = (TextView) convertView
                        .findViewById(R.id.spec1);

                holder.spec2Text = (TextView) convertView
                        .findViewById(R.id.spec2);


                holder.priceText = (TextView) convertView
                        .findViewById(R.id.goods_price);

                holder.quantityText = (TextView) convertView
                        .findViewById(R.id.goods_num);

                holder.amountText = (TextView) convertView
                        .findViewById(R.id.order_amount);


                holder.button1 = (Button) convertView
                        .findViewById(R.id.order_button1);

                holder.button2 = (Button) convertView
                        .findViewById(R.id.order_button2);

                holder.headerLayout = convertView
                        .findViewById(R.id.order_header);

                holder.footerLayout = convertView
                        .findViewById(R.id.order_footer);

                holder.checkBox = (ImageView) convertView
                        .findViewById(R.id.select_check);
                convertView.setTag(holder);

            } else {
                holder = (GoodsItemHolder) convertView.getTag();
            }

            GoodsIdsBean item = goodsList.get(position);
            OrderInfoBean orderInfo = orders.get(item.getListOrderPos());

            // Header and footer visibility is set in both branches, because a reused row may still
            // show them from an earlier item.
            if (item.isFirst()) {
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.storeName.setText(orderInfo.getStore_name());
                holder.statusDesc.setText(orderInfo.getStatus_desc());
            } else {
                holder.headerLayout.setVisibility(View.GONE);
            }

            holder.goodsName.setText(item.getGoods_name());
            holder.brandName.setText(item.getBrand_name());

            // An empty spec key blanks the line instead of showing a bare ": value"; the key must
            // not be null, since length() is called on it.
            if (item.getSpec_k1().length() > 0) {
                holder.spec1Text.setText(item.getSpec_k1() + ": " + item.getGoods_spec1());
            } else {
                holder.spec1Text.setText("");
            }

            if (item.getSpec_k2().length() > 0) {
                holder.spec2Text.setText(item.getSpec_k2() + ": " + item.getGoods_spec2());
            } else {
                holder.spec2Text.setText("");
            }

            holder.priceText.setText("价格: ￥" + item.getGoods_price());
            holder.quantityText.setText("数量: " + item.getGoods_num());

            if (item.isLast()) {

                holder.footerLayout.setVisibility(View.VISIBLE);

                holder.amountText.setText("￥" + orderInfo.getAmount());
                int c = 0;
                // Sums goods_num over all goods of the order, not just this row; e.g. counts "2"
                // and "3" give 共5件商品. Integer.valueOf throws on a count that is not a number.
                for (int i = 0; i < orderInfo.getGoodsIdsBeans().size(); i++) {
                    c += Integer.valueOf(orderInfo.getGoodsIdsBeans().get(i).getGoods_num()).intValue();
                }
                holder.totalCountText.setText("共" + c + "件商品");

            } else {
                holder.footerLayout.setVisibility(View.GONE);
            }

            // The image URL is the base URL for the image path followed by that path.
            imageLoader.displayImage(AppUtils.getPicBaseUrl(getApplicationContext(), item.getGoods_img()) + item.getGoods_img(), holder.goodsImage, displayOptions);

            // The check state comes from the item each time, so a reused row does not keep the
            // previous item's state.
            holder.checkBox.setSelected(item.isSelected());


            if (!isHistory) {
                // A new listener is made on every bind, holding the current item and holder.
                convertView.setOnClickListener(new GoodsSelectClickListener(this, item, holder));
            } else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        /**
         * Returns false and changes nothing when the goods belong to a different order than the
         * first selected goods. The first selection sets orderCode, and a later goods item is
         * added without checking whether it is already in the list.
         */
        final boolean selectGoods(GoodsIdsBean goods) {
            if (rejectedGoods.size() > 0) {

                OrderInfoBean select = orders.get(goods.getListOrderPos());

                OrderInfoBean selected = orders.get(rejectedGoods.get(0).getListOrderPos());
                if (select.getCode().equals(selected.getCode())) {
                    rejectedGoods.add(goods);
                } else {
                    return false;
                }
            } else {
                rejectedGoods.add(goods);
                orderCode = orders.get(goods.getListOrderPos()).getCode();
            }

            return true;
        }

        /**
         * Matches on goods_id and removes only the first match, returning whether anything was
         * removed. orderCode is kept even when the list empties, and the next first selection
         * overwrites it.
         */
        final boolean deselectGoods(GoodsIdsBean goods) {
            for (int i = 0; i < rejectedGoods.size(); i++) {
                if (rejectedGoods.get(i).getGoods_id().equals(goods.getGoods_id())) {
                    rejectedGoods.remove(i);
                    return true;
                }
            }
            return false;
        }

        class GoodsItemHolder {
            TextView totalCountText;//商品总数
            TextView storeName;//店铺名称
            TextView statusDesc;

            TextView goodsName;

            TextView brandName;

            TextView spec1Text, spec2Text;

            TextView priceText, quantityText;
            TextView amountText;
            ImageView goodsImage, checkBox;
            Button button1, button2;

            View headerLayout, footerLayout;

        }
    }

}
