/*
 * Handles successful replies for the order-detail screen, choosing a branch by the request name
 * held in `message`. Save, takeout and offline-pay replies open OF_OrderFinishlAct with ListType 0
 * for result code 3. A renew reply opens OF_OrderInfoAct. A cancel reply goes home or to the bill
 * list. Other replies open the remarks screen, the food picker or a taste FilterDialog. It reads
 * and replaces the activity's bean, order_sn and takeBean, and writes several prefs keys that
 * OrderDetailClickListener and other screens read.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.login.ApiConstants;
import com.ih.coffee.page.Coffee_OrderFoodAct;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.FilterDialog;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;

import java.util.List;
import com.ih.paywallet.util.CommonUtils;
import com.ih.coffee.utils.ScreenUtils;

class OrderDetailResponseCallback extends LoadingCallback {
    final OF_OrderDetailAct activity;

    OrderDetailResponseCallback(OF_OrderDetailAct activity, Activity context, boolean showLoadingDialog) {
        super(context, showLoadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        // Both save requests return a full order detail, so the bean is replaced outright before
        // being handed to the finish screen.
        if (message.equals("ih.xdining.order.save") || message.equals("xd.for_user.order.saveWithTable")) {
            activity.bean = JsonParser.parseOrderDetail(responseInfo);

            // Resetting QRTableCode to the marker makes the next submit use the plain save path
            // instead of reusing this table code.
            if (message.equals("xd.for_user.order.saveWithTable"))
                PrefsUtil.putString(activity, "QRTableCode", "___no_data___");

            Intent intent = new Intent(activity, OF_OrderFinishlAct.class);
            intent.putExtra("OrderDetail", activity.bean);
            intent.putExtra("ListType", 0);
            activity.startActivityForResult(intent, 3);
        } else if (message.equals("ih.xdining.order.renew")) {
            // Merchant name and branch are read before the bean is replaced and copied onto the
            // parsed one. These two values therefore carry over from the old bean whatever the
            // renew reply contains.
            final String merchantName = activity.bean.getMerchant_name();
            final String branch = activity.bean.getBranch();

            activity.bean = JsonParser.parseOrderDetail(responseInfo);

            activity.bean.setMerchant_name(merchantName);
            activity.bean.setBranch(branch);

            Intent intent = new Intent(activity, OF_OrderInfoAct.class);
            // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing
            // OF_OrderInfoAct in the task instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ListType", 1);
            intent.putExtra("OrderDetail", activity.bean);
            activity.startActivity(intent);
        } else if (message.equals("ih.xdining.order.cancel")) {
            // A cancelled new order returns to the home screen. For an existing order,
            // BillNeedRefresh is set to "1" and the meal bill list is brought to the top.
            if (activity.bean.isNewOrder()) {
                CommonUtils.startHomeActivity(activity);
            } else {
                PrefsUtil.putString(activity, "BillNeedRefresh", "1");
                Intent intent = new Intent(activity, OF_BillAct.class);
                intent.putExtra("order_type", "meal");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        } else if (message.equals("ih.xdining.order.takeout")) {
            // The takeout reply updates the existing bean field by field instead of replacing it,
            // so fields not listed here keep their earlier values. Storing order_sn on the
            // activity makes the next offline-pay submit call payByType instead of creating
            // another order.
            final String data = JsonParser.getData(responseInfo);
            activity.order_sn = JsonParser.getStringField(data, "order_sn");

            activity.bean.setOrder_sn(JsonParser.getStringField(data, "order_sn"));
            activity.bean.setPost_amount(JsonParser.getStringField(data, "post_amount"));
            activity.bean.setAmount(JsonParser.getStringField(data, "amount"));
            activity.bean.setBranch(JsonParser.getStringField(data, "branch"));
            activity.bean.setM_usercode(JsonParser.getStringField(data, "m_usercode"));
            // Goods are parsed from the whole responseInfo, while the other fields are read from
            // its data section.
            activity.bean.setGoods_info(JsonParser.parseGoodsInfo(responseInfo));
            activity.bean.setTotal_price(JsonParser.getStringField(data, "total_price"));
            activity.bean.setCreate_time(JsonParser.getStringField(data, "create_time"));
            activity.bean.setMerchant_id(JsonParser.getStringField(data, "merchant_id"));
            activity.bean.setPack_amount(JsonParser.getStringField(data, "pack_amount"));
            activity.bean.setDiscount_support(JsonParser.getStringField(data, "discount_support"));
            activity.bean.setTheoretic_discount_amount(JsonParser.getStringField(data, "theoretic_discount_amount"));
            activity.bean.setTakeBean(activity.takeBean);
            // The address is saved as one string in the form "contact,telephone,address". It
            // depends on takeBean having been set by the submit click.
            PrefsUtil.putString(activity, "takeoutAddress", activity.takeBean.getContact() + "," + activity.takeBean.getTelephone() + "," + activity.takeBean.getAddress());
            Intent intent = new Intent(activity, OF_OrderFinishlAct.class);
            intent.putExtra("OrderDetail", activity.bean);
            intent.putExtra("ListType", 0);
            activity.startActivityForResult(intent, 3);
        } else if (message.equals(ApiConstants.xdiningOffpayApi)) {
            // An offline-pay success changes nothing in the bean. The current bean goes to the
            // finish screen as it is.
            Intent intent = new Intent(activity, OF_OrderFinishlAct.class);
            intent.putExtra("OrderDetail", activity.bean);
            intent.putExtra("ListType", 0);
            activity.startActivityForResult(intent, 3);
        } else if ((message.equals("ih.xdining.recommend.remark"))) {
            // The raw reply is passed as "tag" for OF_RemarksAct to parse. The existing remark is
            // prefilled only when hasComment is true, and the result returns under reqComment.
            Intent goToInfo = new Intent(activity, OF_RemarksAct.class);
            goToInfo.putExtra("tag", responseInfo);
            if (activity.hasComment)
                goToInfo.putExtra("comment", activity.commentTxt.getText());
            activity.startActivityForResult(goToInfo, activity.reqComment);
        } else if (message.equals("ih.xdining.goods.groupByTag")) {
            // The food picker opens in change mode only when at least one goods group was parsed.
            // Before that, the bean's goods are set to the current list so that "foodData" carries
            // the edits.
            if (JsonParser.parseGoodsGroups(responseInfo).size() > 0) {
                Intent intent1 = new Intent(activity, Coffee_OrderFoodAct.class);
                intent1.putExtra("jsonData", responseInfo);
                intent1.putExtra("changeMode", true);
                intent1.putExtra("orderSn", activity.bean.getOrder_sn());
                activity.bean.setGoods_info(activity.addFoodlist);
                intent1.putExtra("merchantName", activity.bean.getMerchant_name());
                intent1.putExtra("Branch", activity.bean.getBranch());
                intent1.putExtra("merchantId", activity.bean.getMerchant_id());
                intent1.putExtra("foodData", activity.bean);
                intent1.putExtra("comment", activity.edt.getText().toString());
                intent1.putExtra("isOutTake", false);
                activity.startActivity(intent1);
            } else {
                MessageDialog dialog = new MessageDialog(activity, "提示", "没有获取到分类");
                dialog.show();
            }
        } else if (message.equals("xd.for_user.merchant.taste")) {
            // The raw taste reply is cached under TASTE_KEY. Each TagInfo whose name equals
            // merchant_id opens a FilterDialog seeded with the remark of the food at editPos, so
            // editPos must be a valid index.
            PrefsUtil.putString(activity, ScreenUtils.TASTE_KEY, responseInfo);
            List<TagInfo> tagSet = JsonParser.parseTastes(responseInfo);
            for (TagInfo info : tagSet) {
                if (info.getName().equals(activity.merchant_id)) {
                    FilterDialog dialog = new FilterDialog(activity, activity.addFoodlist.get(activity.editPos).getRemark(), info.getValues(), activity.dialogListener);
                    dialog.show();
                }
            }
        }
    }
}
