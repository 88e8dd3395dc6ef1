/*
 * Routes taps on the home menu grid. Each item's tag holds the label string resource id set in
 * WalletHomeFragment.initViews, and that id selects the action. Known entries pass
 * CommonUtils.redirectIfNoData before starting an activity. Coupons and member cards build their
 * intent from a class name under the app package. Those two, and any unknown tag, show a
 * coming-soon toast when there is nothing to open.
 */
package com.ih.paywallet.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ih.paywallet.R;
import com.ih.paywallet.act.Pay_HelpForMoney;
import com.ih.paywallet.phone.PayPhone_MainAct;
import com.ih.paywallet.util.CommonUtils;

class MenuClickListener implements View.OnClickListener{

    final WalletHomeFragment owner;

    MenuClickListener(WalletHomeFragment wallet){
        owner = wallet;
    }


    @Override
    public void onClick(View v) {
        String msg;
        // The tag must be an Integer. A view with no tag, or a tag of another type, makes this
        // unboxing cast throw.
        int res = (Integer) v.getTag();
        // 获取被选中的功能
        if (res == R.string.menu_phone_recharge) {
            if (CommonUtils.redirectIfNoData(owner.getActivity())) {
                Intent intent = new Intent(owner.getActivity(),PayPhone_MainAct.class);
                owner.startActivity(intent);
            }
        } else if (res == R.string.menu_orders) {
            if (CommonUtils.redirectIfNoData(owner.getActivity())) {
				Intent intent = new Intent(owner.getActivity(),MyWallet_OrderListAct.class);
				owner.startActivity(intent);
            }
        } else if (res == R.string.menu_help_pay) {
            if (CommonUtils.redirectIfNoData(owner.getActivity())) {
				Intent intent = new Intent(owner.getActivity(),Pay_HelpForMoney.class);
				owner.startActivity(intent);
			}

        } else if (res == R.string.menu_coupons) {
            if (CommonUtils.redirectIfNoData(owner.getActivity())) {
				// The class name is built at runtime from the package name plus
				// ".page.Coffee_MemberCoupon". A null result means no matching screen, which is
				// handled by the toast below.
				Intent intentToCoupons = CommonUtils.createClearTopIntent(owner.getActivity(), owner.getActivity().getPackageName() + ".page.Coffee_MemberCoupon");
				if (intentToCoupons != null) {
					owner.startActivity(intentToCoupons);
				} else {
					msg = "敬请期待";
					Toast.makeText(owner.getActivity(), msg, 500).show();
				}
			}

        } else if (res == R.string.menu_member_cards) {
            if (CommonUtils.redirectIfNoData(owner.getActivity())) {
				Intent intentToMemberCardList = CommonUtils.createClearTopIntent(owner.getActivity(), owner.getActivity().getPackageName() + ".page.Coffee_MemberCardList");
				if (intentToMemberCardList != null) {
					owner.startActivity(intentToMemberCardList);
				} else {
					msg = "敬请期待";
					Toast.makeText(owner.getActivity(), msg, 500).show();
				}
			}

        } else {
            msg = "敬请期待";
            Toast.makeText(owner.getActivity(), msg, 500).show();
        }
    }
}
