/*
 * Handles the button clicks on the add-to-cart screen and reads the quantity from the screen's
 * goodNum field for every button. Buy-now builds a GoodBean from the chosen spec entry of the
 * shown goods detail and opens order submission. Plus and minus step the quantity and keep it
 * between 1 and 9999. Add-to-cart builds a fuller bean, passes it to MallData's gift or cart
 * lookup, then saves the cart data and closes the screen. Every path that builds an item reads
 * detail.getTypes() at cart.itemPos, so the screen must already hold a valid itemPos.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;

class AddToCartClickListener implements View.OnClickListener {
    final SGoods_AddToCart cart;

    AddToCartClickListener(SGoods_AddToCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        // An empty quantity stops every button, plus and minus included, with a toast, because the
        // parse below would throw on an empty string.
        if (cart.goodNum.getText().toString().length() == 0) {
            DialogUtil.showToast(cart, "请填写数量");
            return;
        }
        // Parsed once before the branch so that all four buttons work from the same value.
        int number = Integer.valueOf(cart.goodNum.getText().toString());
        int id = v.getId();
        if (id == R.id.add_btn) {//立即购买
            // Buy-now does nothing when cart.hasItem rejects this quantity.
            if (!cart.hasItem(number)) {
                return;
            }

            // When launchSetupIfNeeded returns false, the order screen is not opened.
            if (!AppUtils.launchSetupIfNeeded(cart)){
                return;
            }
            GoodBean item = new GoodBean();
            item.setId(cart.detail.getId());
            // Spec values are copied only when the goods has specs (spec_qty > 0); otherwise spec1
            // and spec2 stay unset on the bean.
            if (cart.spec_qty > 0) {
                item.setSpec1(cart.detail.getTypes().get(cart.itemPos)
                        .getSpec_v1());
                item.setSpec2(cart.detail.getTypes().get(cart.itemPos)
                        .getSpec_v2());
            }
            item.setName(cart.detail.getName());
            item.setPrice(cart.detail.getTypes().get(cart.itemPos).getPrice());
            // The thumbnail is the first small picture if any exist, else the main image.
            if (cart.detail.getS_pic().size() > 0) {
                item.setS_pic(cart.detail.getS_pic().get(0));
            } else {
                item.setS_pic(cart.detail.getImg());
            }
            item.setType(cart.detail.getTypes().get(cart.itemPos).getSpec_id());
            item.setStoreid(cart.detail.getStore_id());
            item.setStoreName(cart.detail.getStore_name());
            item.setProduct_code(cart.detail.getProduct_code());
            item.setNum(number);

            Intent intent = new Intent(cart, SPay_SubmitOrderAct.class);
            // GoodBean can travel as an extra only because it is Serializable or Parcelable.
            intent.putExtra("item", item);
            // Cart checkout passes the total count here, while buy-now always passes the string
            // "1"; the chosen quantity travels inside item instead.
            intent.putExtra("num", "1");

            cart.startActivity(intent);
        }
        else if (id == R.id.add) {//增加数值
            number += 1;
            // Example: 9999 plus 1 gives 10000, which is clamped back to 9999.
            if (number > 9999) number = 9999;// 最大只能排9999件
            cart.goodNum.setText("" + number);
            // Moves the cursor to the end of the new text, so further typing appends to it.
            cart.goodNum.setSelection(cart.goodNum.getText().toString()
                    .length());

        }

        else if (id == R.id.dec) {//减少数值
            number -= 1;
            // Example: 1 minus 1 gives 0, which is raised back to 1, so the quantity never drops
            // below one.
            if (number <= 0) number = 1;
            cart.goodNum.setText("" + number);
            cart.goodNum.setSelection(cart.goodNum.getText().toString()
                    .length());
        }
        else if (id == R.id.add_and_go_on_btn) {//加入购物车

            // When hasItem rejects the quantity, nothing is added and the screen stays open.
            if (cart.hasItem(number)) {

                // isGift decides whether the bean goes to the gift list through findInGift or to
                // the cart through findInCart; both beans are built the same way.
                if (cart.isGift) {
                    GoodBean bean = new GoodBean();
                    bean.setId(cart.detail.getId());
                    if (cart.spec_qty > 0) {
                        bean.setSpec1(cart.detail.getTypes().get(cart.itemPos).getSpec_v1());
                        bean.setSpec2(cart.detail.getTypes().get(cart.itemPos).getSpec_v2());
                    }

                    bean.setName(cart.detail.getName());
                    bean.setPrice(cart.detail.getTypes().get(cart.itemPos).getPrice());
                    if (cart.detail.getS_pic().size() > 0) {
                        bean.setS_pic(cart.detail.getS_pic().get(0));
                    } else {
                        bean.setS_pic(cart.detail.getImg());
                    }
                    LogUtil.log("test", "item2:" + bean.getS_pic());
                    LogUtil.log("test", "detail:" + cart.detail.getImg());
                    bean.setType(cart.detail.getTypes().get(cart.itemPos).getSpec_id());
                    bean.setStoreid(cart.detail.getStore_id());
                    bean.setStoreName(cart.detail.getStore_name());
                    bean.setProduct_code(cart.detail.getProduct_code());
                    // Unlike the buy-now bean, the stored beans also carry spec_qty, spec_k1 and
                    // spec_k2 from the detail.
                    bean.setSpec_qty(cart.detail.getSpec_qty());

                    bean.setSpec_k1(cart.detail.getSpec_k1());
                    bean.setSpec_k2(cart.detail.getSpec_k2());
                    bean.setNum(number);

                    MallData.findInGift(bean);

                } else {
                    GoodBean item = new GoodBean();
                    item.setId(cart.detail.getId());
                    if (cart.spec_qty > 0) {
                        item.setSpec1(cart.detail.getTypes().get(cart.itemPos).getSpec_v1());
                        item.setSpec2(cart.detail.getTypes().get(cart.itemPos).getSpec_v2());
                    }

                    item.setName(cart.detail.getName());
                    item.setPrice(cart.detail.getTypes().get(cart.itemPos).getPrice());
                    if (cart.detail.getS_pic().size() > 0) {
                        item.setS_pic(cart.detail.getS_pic().get(0));
                    } else {
                        item.setS_pic(cart.detail.getImg());
                    }
                    LogUtil.log("test", "item2:" + item.getS_pic());
                    LogUtil.log("test", "detail:" + cart.detail.getImg());
                    item.setType(cart.detail.getTypes().get(cart.itemPos).getSpec_id());
                    item.setStoreid(cart.detail.getStore_id());
                    item.setStoreName(cart.detail.getStore_name());
                    item.setProduct_code(cart.detail.getProduct_code());
                    item.setSpec_qty(cart.detail.getSpec_qty());
                    item.setSpec_k1(cart.detail.getSpec_k1());
                    item.setSpec_k2(cart.detail.getSpec_k2());
                    item.setNum(number);

                    MallData.findInCart(item);
                }

                // Runs only after an item was handed to MallData: it saves the cart data first and
                // only then closes the screen.
                cart.saveCartData();
                cart.finish();
            }

        }

    }
}
