/*
 * Shows one order's goods in a list, built from an OrderDetailBean passed in the fragment
 * arguments. A footer is chosen first: takeaway orders get contact, delivery, invoice and payment
 * details. Other orders get a footer only if they have a buyer remark or a sign image. The inner
 * adapter then binds each FoodBean of the goods info to a reusable row holder, loads images with
 * the shared ImageLoader and attaches a FoodSetmealClickListener to every row.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.TakeoutInfoBean;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

/**
 * 订单详情的Fragment类。
 */
public class OrderDetailFragment extends MallBaseFragment {
    private OrderDetailBean orderDetail ;
    private ArrayList<FoodBean> foodList=new ArrayList<FoodBean>();

    private ImageLoader imageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        imageLoader=ImageLoader.getInstance();
        // The fragment requires a Serializable OrderDetailBean stored under "OrderDetail" in its
        // arguments; the cast fails for any other type.
        orderDetail=(OrderDetailBean)getArguments().getSerializable("OrderDetail");

        View view =LayoutInflater.from(getActivity()).inflate(R.layout.list_in_fragment, null);

        ListView mList = (ListView) view.findViewById(R.id.detailList);
        if(orderDetail.isOutTake()){
            View  foot=LayoutInflater.from(getActivity()).inflate(R.layout.of_takeaway_contact_detail, null);
            TextView name = (TextView) foot.findViewById(R.id.of_takeaway_tv_contact_name_detail);
            TextView tel = (TextView) foot.findViewById(R.id.of_takeaway_tv_contact_tel_detail);
            TextView addr = (TextView) foot.findViewById(R.id.of_takeaway_tv_contact_addr_detail);
            TextView delime = (TextView) foot.findViewById(R.id.of_takeaway_tv_delivery_time_detail);
            TextView order_id = (TextView) foot.findViewById(R.id.of_takeaway_tv_order_id_detail);
            TextView memo = (TextView) foot.findViewById(R.id.of_takeaway_tv_memo_detail);
            TextView invoice = (TextView) foot.findViewById(R.id.of_takeaway_tv_invoice_detail);
            TextView pay = (TextView) foot.findViewById(R.id.of_takeaway_tv_pay_detail);
            TextView invoice_type = (TextView) foot.findViewById(R.id.of_takeaway_tv_invoice_type_detail);

            TakeoutInfoBean tb = orderDetail.getTakeBean();
            name.setText(tb.getContact());
            tel.setText(tb.getTelephone());
            addr.setText(tb.getAddress());
            delime.setText(tb.getTakeoutTime());

            order_id.setText(orderDetail.getOrder_sn());
            // An empty comment, invoice title or invoice info each shows the placeholder "无"
            // instead of a blank line.
            if(tb.getComment().length()>0) {
                memo.setText(tb.getComment());
            }
            else {
                memo.setText("无");
            }
            if(tb.getInvoiceTitle().length()>0) {
                invoice.setText(tb.getInvoiceTitle());
            }
            else {
                invoice.setText("无");
            }
            if(tb.getInvoiced_info().length()>0) {
                invoice_type.setText(tb.getInvoiced_info());
            }
            else {
                invoice_type.setText("无");
            }
            // Only "0" and "1" are mapped. Any other pay info leaves the pay text as the layout
            // defines it.
            if(tb.getPayInfo().equals("0"))
            {
                pay.setText("餐到付款");
            }
            else if(tb.getPayInfo().equals("1"))
            {
                pay.setText("在线支付");
            }
            // Footers are added before setAdapter below, because older ListView versions reject
            // addFooterView once an adapter is set.
            mList.addFooterView(foot);

        } else{
            // The comment footer is inflated only when there is a remark or a sign image, so
            // orders with neither get no footer.
            if (orderDetail.getBuyer_remark().length()>0 || orderDetail.getTakeBean().getSign_image().length()>0) {
                View commentLayout = LayoutInflater.from(getActivity()).inflate(R.layout.of_listbottom_comment, null);
                if (orderDetail.getBuyer_remark().length() > 0) {
                    commentLayout.findViewById(R.id.commentLayout).setVisibility(View.VISIBLE);
                    EditText comment = (EditText) commentLayout.findViewById(R.id.foodComment);
                    comment.setText(orderDetail.getBuyer_remark());
                    comment.setEnabled(false);
                    // The read-only remark is disabled to block editing, and its padding is given
                    // in raw pixels (30), not dp.
                    comment.setPadding(0, 30, 0, 30);
                    commentLayout.findViewById(R.id.commentHint).setVisibility(View.GONE);
                } else if (orderDetail.getTakeBean().getSign_image().length() > 0) {
                    commentLayout.findViewById(R.id.signLayout).setVisibility(View.VISIBLE);
                    ImageView img = (ImageView) commentLayout.findViewById(R.id.signImage);
                    // The sign image URL is the stored picture base URL with the relative path
                    // appended, the same as for food images below.
                    imageLoader.displayImage(SpUtils.getPicUrl(getActivity()) + orderDetail.getTakeBean().getSign_image(), img);
                }
                mList.addFooterView(commentLayout);
            }
        }
        // Rows come from goods_info, a LinkedList handed straight to the adapter, which reads it
        // by index.
        mList.setAdapter(new OrderDetailAdapter(getActivity(),orderDetail.getGoods_info()));
        return view;
    }

    /**
     * Adapter for the order's goods; each getView call reads the item's fields directly from
     * foods.
     */
    final class OrderDetailAdapter extends BaseAdapter {
        Context context;

        /**
         * This initial empty list is replaced by the constructor argument.
         */
        LinkedList<FoodBean> foods=new LinkedList<>();
        private LayoutInflater inflater;
        private DisplayImageOptions displayOptions ;
        int paddingPx ;
        public OrderDetailAdapter(Context context ,LinkedList<FoodBean> foods){
            this.context=context;
            this.foods=foods;
            inflater = LayoutInflater.from(context);
            displayOptions=BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
            // 15 dp converted to pixels through DensityUtil, computed once per adapter.
            paddingPx=DensityUtil.dpToPx(context, 15f);
        }

        @Override
        public int getCount() {
            return foods.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderDetailViewHolder holder;
            // A new row is inflated and its child views are looked up once. The holder is then
            // kept in the view's tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.of_orderdetail_listitem, null);
                holder = new OrderDetailViewHolder();
                holder.foodImage = (ImageView) convertView
                        .findViewById(R.id.of_foodimg);
                holder.numPrice = (TextView) convertView
                        .findViewById(R.id.of_foodnumprice);
                holder.name = (TextView) convertView
                        .findViewById(R.id.of_foodname);
                holder.price = (TextView) convertView
                        .findViewById(R.id.of_foodprice);
                holder.editLayout = (LinearLayout) convertView
                        .findViewById(R.id.editLayout);
                holder.discountHint = (TextView) convertView
                        .findViewById(R.id.foodhint);
                holder.setmealList = (LinearLayout) convertView
                        .findViewById(R.id.setmealList);

                holder.additionHint = (TextView) convertView
                        .findViewById(R.id.additionHint);

                convertView.setTag(holder);
            } else {
                holder = (OrderDetailViewHolder) convertView.getTag();
            }
            // Every bind sets each visibility again, because a recycled view may carry state from
            // another row; the edit controls always stay hidden here.
            holder.editLayout.setVisibility(View.GONE);

            holder.name.setText(foods.get(position).getName()); 
            // The price line reads "￥<price>/<unit>" and the count line "<num> x <price>"; e.g.
            // num 2 and price 18 give "2 x 18".
            holder.price.setText("￥" +foods.get(position).getPrice() + "/" + foods.get(position).getUnit());
            holder.numPrice.setText(foods.get(position).getNum() + " x "
                    + foods.get(position).getPrice());
            holder.numPrice.setVisibility(View.VISIBLE);
            // discountHint is shown only when is_discount equals "0" and is hidden for any other
            // value.
            if (foods.get(position).getIs_discount().equals("0")) {
                holder.discountHint.setVisibility(View.VISIBLE);
            } else {
                holder.discountHint.setVisibility(View.GONE);
            }
            if (foods.get(position).getRemark().length() > 0) {
                holder.additionHint.setVisibility(View.VISIBLE);
                holder.additionHint
                        .setText(foods.get(position).getRemark());
            } else {
                holder.additionHint.setVisibility(View.GONE);
            }

            imageLoader.displayImage(SpUtils.getPicUrl(context)
                            + foods.get(position).getImg(), holder.foodImage,
                    displayOptions);
            // A fresh listener is set on each bind so that a recycled row reports its current
            // position and holder.
            convertView.setOnClickListener(new FoodSetmealClickListener(this, position, holder));
            return convertView;
        }

        /**
         * Caches one row's child views; the private constructor still lets the enclosing adapter
         * create it.
         */
        final class OrderDetailViewHolder {
            ImageView foodImage;
            TextView name;
            TextView price;
            TextView numPrice;
            LinearLayout editLayout;
            TextView discountHint;
            TextView additionHint;
            LinearLayout setmealList;

            private OrderDetailViewHolder() {}
        }
    }
}
