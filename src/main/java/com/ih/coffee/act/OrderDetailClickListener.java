/*
 * Central click handler for the order-detail screen, keyed by view id. Before any branch runs, it
 * copies the current remark text into the static OF_OrderDetailAct.comment. The branches then
 * submit, renew or cancel orders through mHandler, open address, invoice and remark screens for a
 * result, pick a delivery time, or switch the pay type. payType and order_sn decide whether a
 * takeout submit creates a new order or pays an existing one. takeBean is built here for the
 * takeout response handler to read.
 */
package com.ih.coffee.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.bean.TakeoutInfoBean;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.CommonUtils;

class OrderDetailClickListener implements View.OnClickListener {
    final OF_OrderDetailAct activity;

    OrderDetailClickListener(OF_OrderDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The remark is read from a different view for takeout (commentTxt, and only if
        // hasComment, else "") than for dine-in (edt). Because it runs before the switch, every
        // branch, including back, sees the current text.
        if (activity.bean.isOutTake())
            OF_OrderDetailAct.comment = activity.hasComment ? activity.commentTxt.getText().toString() : "";
        else
            OF_OrderDetailAct.comment = activity.edt.getText().toString();

        switch (v.getId()) {
            case R.id.backBtn:
                Intent intent = new Intent();
                // The edited food list is written into the bean before the bean is returned with
                // result code 3, so the caller gets the changes.
                activity.bean.setGoods_info(activity.addFoodlist);
                intent.putExtra("foodData", activity.bean);
                activity.setResult(3, intent);
                activity.finish();
                break;
            case R.id.submitOrder:
                // Submission continues only when CommonUtils.redirectIfNoData returns true. An
                // empty food list shows a message instead of sending a request.
                if (CommonUtils.redirectIfNoData(activity)) {
                    if (activity.addFoodlist.size() > 0) {
                        if (activity.bean.isOutTake()) {
                            // A takeout order needs a chosen address. Without one, the user gets a
                            // message dialog and nothing is sent.
                            if (activity.address != null) {
                                // Offline pay ("0") with an order_sn already set, which the
                                // takeout response stores on the activity, pays that existing
                                // order with "OFL_CASH" instead of submitting a second order.
                                // order_sn must not be null here.
                                if (activity.payType.equals("0") && activity.order_sn.length() > 0)
                                    activity.mHandler.payByType(activity.order_sn, "OFL_CASH");
                                else
                                {
                                    // takeBean is kept on the activity because the takeout success
                                    // handler attaches it to the bean and saves its contact,
                                    // telephone and address to prefs.
                                    activity.takeBean = new TakeoutInfoBean();
                                    activity.takeBean.setComment(OF_OrderDetailAct.comment);
                                    activity.takeBean.setContact(activity.contact);
                                    activity.takeBean.setTelephone(activity.telephone);
                                    activity.takeBean.setAddress(activity.address);
                                    activity.takeBean.setInvoiceTitle(activity.invoiceTitle);
                                    activity.takeBean.setInvoiced_info(activity.invoiceType);
                                    activity.takeBean.setPayInfo(activity.payType);
                                    activity.mHandler.submitTakeoutOrder(activity.addFoodlist, OF_OrderDetailAct.comment, activity.contact, activity.telephone, activity.address, activity.invoiceTitle, activity.invoiceType);
                                }
                            } else {
                                activity.dialog = new MessageDialog(activity, "提示", "请选择外送地址");
                                activity.dialog.show();
                            }
                        } else {
                            // If the stored QRTableCode equals the "___no_data___" marker, a plain
                            // order is saved; any other value is sent as the table code. The
                            // saveWithTable success handler writes the marker back, so a table
                            // code is used for one order. getString must not return null here.
                            final String codeStr = PrefsUtil.getString(activity, "QRTableCode");
                            if (codeStr.equals("___no_data___"))
                                activity.mHandler.saveOrderJson(activity.addFoodlist, OF_OrderDetailAct.comment);
                            else
                                activity.mHandler.saveOrderWithTable(activity.addFoodlist, OF_OrderDetailAct.comment, codeStr);
                        }
                    } else {
                        activity.dialog = new MessageDialog(activity, "提示", "您没有选择菜");
                        activity.dialog.show();
                    }
                }
                break;
            case R.id.modifyFinish:
                // Finishing a modification renews the existing order by its order_sn. If every
                // dish was removed, the user is asked instead whether to cancel the order through
                // CancelOrderConfirmListener.
                if (activity.addFoodlist.size() > 0)
                    activity.mHandler.renewOrderJson(activity.addFoodlist, OF_OrderDetailAct.comment, activity.bean.getOrder_sn());
                else {
                    activity.dialog = new MessageDialog(activity, "提示", "没有菜品，是否取消订单", new CancelOrderConfirmListener(this), false);
                    activity.dialog.show();
                }
                break;
            case R.id.addAddressLayout:
                if (CommonUtils.redirectIfNoData(activity)) {
                    Intent goToIntent = new Intent(activity, OF_UserAddressListAct.class);
                    // The current addressId is passed as "selection". The chosen address comes
                    // back through the result for request code reqAddress.
                    goToIntent.putExtra("selection", activity.addressId);
                    activity.startActivityForResult(goToIntent, activity.reqAddress);
                }
                break;
            case R.id.outtakeTime:
                // The options come from activity.items. DeliveryTimeSelectListener copies the
                // picked entry into deliveryTxt. The dialog is kept in activity.alert.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("请选择送餐时间");
                builder.setItems(activity.items, new DeliveryTimeSelectListener(this));
                activity.alert = builder.create();
                activity.alert.show();
                break;
            case R.id.commentLayout:
                activity.mHandler.getRecommendRemark();
                break;
            case R.id.invoiceLayout:
                Intent goToIntent = new Intent(activity, OF_ReceiptAct.class);
                // Invoice title and type are prefilled only when an invoice was already set. The
                // result returns under reqInvoice.
                if (activity.hasInvoice) {
                    goToIntent.putExtra("invoiceTitle", activity.invoiceTitle);
                    goToIntent.putExtra("invoiceType", activity.invoiceType);
                }
                activity.startActivityForResult(goToIntent, activity.reqInvoice);
                break;
            case R.id.offPayLayout:
                // Each pay option sets one icon selected and the other unselected. The resulting
                // payType is "0" for offline or "1" for online, which the submit branch checks.
                activity.offPayCheckBtn.setImageResource(R.drawable.of_takeaway_icon_sel);
                activity.onlinePayCheckBtn.setImageResource(R.drawable.of_takeaway_icon_unsel);
                activity.payType = "0";
                break;
            case R.id.onlinePayLayout:
                activity.offPayCheckBtn.setImageResource(R.drawable.of_takeaway_icon_unsel);
                activity.onlinePayCheckBtn.setImageResource(R.drawable.of_takeaway_icon_sel);
                activity.payType = "1";
                break;
            case R.id.addGoodBtn:
                // Loads the merchant's goods grouped by tag. The groupByTag response then opens
                // the food picker in change mode.
                activity.mHandler.getGoodsGroupedByTag(activity.bean.getMerchant_id(), "0");
                break;
        }
    }
}
