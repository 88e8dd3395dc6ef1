/*
 * Part of the backend replacement (StubServer): wallets: balance, channels, identity, pay password, payments, top-up, transfer, bills, vouchers, phone recharge.
 */
package com.ih.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class WalletMethods {
	static void register(StubServer server) {
		// ---- Wallet model: the wallet of each user, in data "wallet_accounts" by usercode:
		// is_open_paycard ("0" not opened, "1" opened, "2" gesture password set), orderid_type,
		// orderid, username (real name), pay_password and offline_password (as the app sends them),
		// balance (cents), limit_desc, change_device, token (the last one handed out).
		// Helpers for every wallet method: wallet(server, user), openWallet(server, form),
		// checkPayPassword(wallet, password), take(wallet, cents), give(wallet, cents), newToken(wallet),
		// checkToken(wallet, token). Transfers between wallets are kept in data "wallet_transfers":
		// {payer, payee (usercodes), amount (cents), comment, create_time}, newest last.

		// ---- Wallet home, opening the wallet, offline pay
		server.on("ih.cardcenter.card.getCardBalance", form -> {
			JSONObject wallet = openWallet(server, form);
			return new JSONObject().put("available_balance", String.valueOf(wallet.optLong("balance")))
					.put("limit_desc", wallet.optString("limit_desc"));
		});
		server.on("ih.boss.info.getDepositChannels", form -> {
			openWallet(server, form);
			return server.data.getJSONArray("wallet_deposit_channels");
		});
		server.on("ih.boss.bill.getRecentTransfers", form -> {
			String usercode = server.user(form).getString("usercode");
			JSONArray transfers = StubServer.array(server.data, "wallet_transfers"), payees = new JSONArray();
			java.util.Set<String> seen = new java.util.HashSet<>();
			for (int i = transfers.length() - 1; i >= 0 && payees.length() < 20; i--) {
				JSONObject transfer = transfers.getJSONObject(i);
				JSONObject payee = server.findUser("usercode", transfer.getString("payee"));
				if (transfer.getString("payer").equals(usercode) && payee != null && seen.add(payee.getString("usercode"))) {
					payees.put(new JSONObject().put("username", wallet(server, payee).optString("username", payee.optString("nickname")))
							.put("phone", payee.optString("phone")).put("usercode", payee.getString("usercode"))
							.put("avatar", payee.optString("avatar")));
				}
			}
			return new JSONObject().put("transfer_data", payees);
		});
		server.on("ih.user.wallet.checkId", form -> {
			JSONObject wallet = wallet(server, server.user(form));
			String type = StubServer.need(form, "orderid_type"), number = StubServer.need(form, "orderid");
			if (type.equals("A") && !number.matches("\\d{17}[\\dXx]")) {
				throw new StubServer.ApiError("-340005", "证件号码不正确");
			}
			wallet.put("checked_id", type + ":" + number);
			return new JSONObject().put("token", newToken(wallet));
		});
		server.on("ih.user.wallet.registerOnline", form -> {
			JSONObject wallet = wallet(server, server.user(form));
			checkToken(wallet, form.get("token"));
			String type = StubServer.need(form, "orderid_type"), number = StubServer.need(form, "orderid");
			if (!wallet.optString("checked_id").equals(type + ":" + number)) {
				throw new StubServer.ApiError("-340005", "证件号码不正确");
			}
			wallet.put("orderid_type", type).put("orderid", number).put("username", StubServer.need(form, "username"))
					.put("pay_password", StubServer.need(form, "password")).put("is_open_paycard", "1");
			return "";
		});
		server.on("ih.cardcenter.card.checkPayPassword", form -> {
			JSONObject wallet = openWallet(server, form);
			checkPayPassword(wallet, form.get("password"));
			return new JSONObject().put("token", newToken(wallet));
		});
		server.on("ih.cardcenter.card.setOffPassword", form -> {
			JSONObject wallet = openWallet(server, form);
			checkToken(wallet, form.get("token"));
			wallet.put("offline_password", StubServer.need(form, "password")).put("is_open_paycard", "2")
					.put("change_device", "0").remove("offline_locked");
			return "";
		});
		server.on("ih.cardcenter.card.lockOffPassword", form -> {
			JSONObject user = server.findUser("usercode", StubServer.need(form, "usercode"));
			if (user == null) {
				throw new StubServer.ApiError("-340006", "用户不存在");
			}
			wallet(server, user).put("offline_locked", "1");
			return "";
		});

		// ---- Checkout and paying an order. An order is paid through a payment (newPayment,
		// type "order", with its order_code and product_code); wallet, credit and quick pay are
		// decided here, Alipay, WeChat and UnionPay by their plug-ins (whose stand-ins never pay).
		server.on("ih.boss.info.getPayChannels", form -> {
			JSONObject user = server.user(form);
			JSONArray all = server.data.getJSONArray("wallet_pay_channels"), channels = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				// an order paid for someone else can't be handed on once more
				if (!("1".equals(form.get("from_replace")) && all.getJSONObject(i).getString("paychannel_code").equals("PB_RP"))) {
					channels.put(all.getJSONObject(i));
				}
			}
			if ("630065".equals(form.get("app_key"))) {
				// this app pays with the user's bank cards too ("wallet_bank_cards"), by SMS code
				return new JSONObject().put("paychannels", channels).put("cards", MemberMethods.mine(server, user, "wallet_bank_cards"));
			}
			return channels;
		});
		for (String bank : new String[] {"mspay", "ms_abc", "ms_ceb", "ms_ccb", "ms_icbc", "ms_boc"}) {
			server.on("ih.boss." + bank + ".submit", form -> {
				String sn = orderPayment(server, form, StubServer.need(form, "pay_channel"));
				server.data.getJSONObject("wallet2_payments").getJSONObject(sn).put("account", StubServer.need(form, "account"))
						.put("verify_code", StubServer.smsCode());
				return new JSONObject().put("payment_sn", sn).put("verify_flag", "1");
			});
			server.on("ih.boss." + bank + ".pay", form -> {
				JSONObject payment = payment(server, form, bank.equals("mspay") ? "PO_MSWALLET" : bank.toUpperCase());
				if (!payment.getString("verify_code").equals(form.get("verify_code"))) {
					throw new StubServer.ApiError("-345010", "验证码错误");
				}
				paid(server, form, payment, "银行卡支付");
				return "";
			});
		}
		// the bank sends the card's phone a new code
		server.on("ih.boss.resendotp", form -> {
			JSONObject payment = StubServer.map(server.data, "wallet2_payments").optJSONObject(StubServer.need(form, "payment_sn"));
			if (payment == null || !payment.has("account") || !payment.getString("usercode").equals(server.user(form).getString("usercode"))) {
				throw new StubServer.ApiError("-340009", "交易不存在");
			}
			payment.put("verify_code", StubServer.smsCode());
			return "";
		});
		server.on("ih.boss.smtpay.submit", form -> {
			openWallet(server, form);
			return new JSONObject().put("payment_sn", orderPayment(server, form, "PB_SMT"));
		});
		server.on("ih.boss.smtpay.balancepay", form -> {
			JSONObject wallet = openWallet(server, form), payment = payment(server, form, "PB_SMT");
			checkPayPassword(wallet, form.get("password"));
			take(wallet, payment.getLong("amount"));
			paid(server, form, payment, "钱包支付");
			return "";
		});
		server.on("ih.boss.upmp.submit", form -> new JSONObject().put("upmp_sn", orderPayment(server, form, StubServer.need(form, "paychannel"))));
		server.on("ih.boss.pay.submit", form -> {
			if (form.containsKey("sign_no")) {
				// quick pay with a signed card: the bank sends the card's phone a code to confirm with
				JSONObject sign = sign(server, form, form.get("sign_no"));
				String sn = orderPayment(server, form, form.get("paychannel"));
				server.data.getJSONObject("wallet2_payments").getJSONObject(sn).put("sign_no", sign.getString("sign_no"))
						.put("verify_code", StubServer.smsCode());
				return new JSONObject().put("payment_sn", sn);
			}
			String channel = StubServer.need(form, "pay_channel");
			if (channel.equals("PB_CREDIT")) {
				openWallet(server, form);
			}
			String sn = orderPayment(server, form, channel);
			long amount = server.data.getJSONObject("wallet2_payments").getJSONObject(sn).getLong("amount");
			if (channel.equals("PO_ALIPAY") && "wap".equals(form.get("pay_method"))) {
				// Alipay's web cashier can't be had: its address here is a page no one serves
				return new JSONObject().put("securitypay_string", "").put("submit_url", server.apiUrl().replace("/platform/api", "/files/alipay-wap-") + sn);
			} else if (channel.equals("PO_ALIPAY")) {
				return new JSONObject().put("securitypay_string", "out_trade_no=\"" + sn + "\"&total_fee=\"" + amount / 100.0
						+ "\"&subject=\"" + form.getOrDefault("goods_name", "") + "\"");
			} else if (channel.equals("PO_WXPAY")) {
				return new JSONObject().put("wx_res", new JSONObject().put("appid", "wx-stub").put("mch_id", "stub").put("prepay_id", sn)
						.put("package", "Sign=WXPay").put("nonce_str", UUID.randomUUID().toString().replace("-", ""))
						.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000)));
			}
			return new JSONObject().put("payment_sn", sn);
		});
		server.on("ih.boss.pay.payConfirm", form -> {
			JSONObject payment = payment(server, form, StubServer.need(form, "paychannel"));
			if (payment.has("sign_no")) {
				checkPayPassword(openWallet(server, form), form.get("password"));
				if (!payment.getString("verify_code").equals(form.get("verify_code"))) {
					throw new StubServer.ApiError("-345010", "验证码错误");
				}
				paid(server, form, payment, "快捷支付");
			} else {
				// credit pay: the wallet's credit line, with the pay password
				JSONObject wallet = openWallet(server, form);
				checkPayPassword(wallet, form.get("password"));
				if (wallet.optLong("credit") < payment.getLong("amount")) {
					throw new StubServer.ApiError("-340012", "信用额度不足");
				}
				wallet.put("credit", wallet.optLong("credit") - payment.getLong("amount"));
				paid(server, form, payment, "信用支付");
			}
			return "";
		});
		// member-card pay of a coffee order: the card's balance (yuan), with the wallet's pay password
		server.on("xd.for_user.payment.payment", form -> {
			JSONObject wallet = openWallet(server, form), order = unpaid(server, form);
			JSONObject card = card(server, server.user(form), "m_usercode", form.get("m_usercode"));
			if (card == null) {
				throw new StubServer.ApiError("-345018", "未获取到会员卡信息");
			}
			checkPayPassword(wallet, form.get("pay_pwd"));
			java.math.BigDecimal balance = new java.math.BigDecimal(card.getString("balance")), amount = new java.math.BigDecimal(order.getString("amount"));
			if (balance.compareTo(amount) < 0) {
				throw new StubServer.ApiError("-345019", "会员卡余额不足");
			}
			card.put("balance", OrderMethods.money(balance.subtract(amount)));
			order.put("status", "10").put("status_desc", "已支付").put("payment_name", "会员卡支付").put("payment_code", "PO_MCARD");
			return "";
		});
		// quick pay: the user's signed bank cards ("wallet_signs": sign_no, usercode, card_no, mobile_no, card_type, paychannel)
		server.on("ih.boss.ojlbank.querySignList", form -> {
			return new JSONObject().put("sign_list", MemberMethods.mine(server, server.user(form), "wallet_signs"));
		});
		server.on("ih.boss.ojlbank.sign", form -> {
			String card = StubServer.need(form, "card_no"), phone = StubServer.need(form, "mobile_no");
			if (!card.matches("\\d{12,19}")) {
				throw new StubServer.ApiError("-345011", "卡号不正确");
			}
			JSONArray signs = StubServer.array(server.data, "wallet_signs");
			String signNo = "S" + (1001 + signs.length());
			signs.put(new JSONObject().put("sign_no", signNo).put("usercode", server.user(form).getString("usercode")).put("card_no", card)
					.put("mobile_no", phone).put("card_type", form.getOrDefault("card_type", "D")).put("paychannel", form.get("paychannel"))
					.put("user_name", StubServer.need(form, "user_name")).put("paper_no", StubServer.need(form, "paper_no")));
			return new JSONObject().put("sign_no", signNo);
		});
		// pay by another: the other user is looked up by phone, then asked to pay the order
		server.on("ih.user.auth.existUsernameEx", form -> {
			server.user(form);
			JSONObject other = server.findUser("phone", StubServer.need(form, "username"));
			return new JSONObject().put("usercode", other == null ? "" : other.getString("usercode"));
		});
		server.on("ih.boss.pay.replace_apply", form -> {
			JSONObject user = server.user(form);
			payable(server, user, StubServer.need(form, "order_code"));
			// asked of one user (by usercode or phone), or of anyone on the help platform
			JSONObject other = form.containsKey("rep_usercode") ? server.findUser("usercode", form.get("rep_usercode"))
					: form.containsKey("rep_userphone") ? server.findUser("phone", form.get("rep_userphone")) : new JSONObject().put("usercode", "");
			if (other == null) {
				throw new StubServer.ApiError("-345012", "该手机号没有注册");
			}
			if (other.getString("usercode").equals(user.getString("usercode"))) {
				throw new StubServer.ApiError("-345013", "不能找自己代付");
			}
			StubServer.array(server.data, "wallet_replace_pays").put(new JSONObject().put("usercode", user.getString("usercode"))
					.put("rep_usercode", other.getString("usercode")).put("order_code", form.get("order_code"))
					.put("product_code", form.getOrDefault("product_code", "")).put("amount", form.get("amount")).put("create_time", now()));
			return "";
		});
		// dining checkout: a coupon or the member discount off the coffee order, one at a time
		server.on("xd.for_user.coupon.canUseList", form -> {
			JSONObject user = server.user(form);
			java.math.BigDecimal amount = new java.math.BigDecimal(form.getOrDefault("order_amount", "0"));
			String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
			JSONArray coupons = StubServer.array(server.data, "coupons"), usable = new JSONArray();
			for (int i = 0; i < coupons.length(); i++) {
				JSONObject c = coupons.getJSONObject(i);
				if (c.getString("usercode").equals(user.getString("usercode")) && "0".equals(c.optString("status"))
						&& c.optString("usage_end").compareTo(today) >= 0 && amount.compareTo(new java.math.BigDecimal(c.optString("rule_order_amount", "0"))) >= 0
						&& form.getOrDefault("coupon_code", c.getString("coupon_code")).equals(c.getString("coupon_code"))) {
					usable.put(c);
				}
			}
			return new JSONObject().put("pcoupon_info", usable);
		});
		server.on("xd.for_user.coupon.use", form -> {
			JSONObject order = unpaid(server, form), coupon = coupon(server, form);
			java.math.BigDecimal total = new java.math.BigDecimal(order.getString("total_price"));
			if ("2".equals(form.get("done_type"))) {
				// the coupon taken off again
				releaseCoupon(server, form, order);
			} else if (!"0".equals(coupon.optString("status")) || total.compareTo(new java.math.BigDecimal(coupon.optString("rule_order_amount", "0"))) < 0) {
				throw new StubServer.ApiError("-345014", "该优惠券不可用");
			} else {
				releaseCoupon(server, form, order);
				coupon.put("status", "1");
				java.math.BigDecimal rest = total.subtract(new java.math.BigDecimal(coupon.getString("amount"))).max(java.math.BigDecimal.ZERO);
				order.put("is_use_coupon", "1").put("coupon_code", coupon.getString("coupon_code")).put("coupon_amount", coupon.getString("amount"))
						.put("is_use_member", "0").put("amount", OrderMethods.money(rest));
			}
			return new JSONObject().put("order_amount", order.getString("amount"));
		});
		server.on("xd.for_user.coupon.back", form -> {
			JSONObject order = unpaid(server, form);
			coupon(server, form);
			releaseCoupon(server, form, order);
			return new JSONObject().put("order_amount", order.getString("amount"));
		});
		server.on("xd.for_user.order.discount", form -> {
			JSONObject user = server.user(form), order = unpaid(server, form);
			releaseCoupon(server, form, order);
			java.math.BigDecimal total = new java.math.BigDecimal(order.getString("total_price"));
			if ("2".equals(form.get("done_type"))) {
				// the discount given back when the payment is left
				order.put("is_use_member", "0").put("amount", OrderMethods.money(total));
			} else {
				JSONObject card = card(server, user, "merchant_id", order.getString("merchant_id"));
				if (card == null) {
					throw new StubServer.ApiError("-345015", "您还不是该店会员");
				}
				java.math.BigDecimal discounted = total.multiply(new java.math.BigDecimal(card.getString("discount"))).movePointLeft(2);
				order.put("is_use_member", "1").put("amount", OrderMethods.money(discounted));
			}
			return new JSONObject().put("order_amount", order.getString("amount"));
		});

		// ---- Top-up, transfer, bills, settings
		// Prepaid cards ("wallet2_cards": card_no, cvn, password, amount in cents, used) take their
		// password RSA-encrypted with the key the init hands out (config PUBLIC_KEY, made here).
		java.security.KeyPair rsa = rsaKey(server);
		addUsers(server);
		server.on("ih.boss.deposit.prepaidcard", form -> {
			JSONObject wallet = openWallet(server, form);
			long amount = useCard(server, rsa, form);
			give(wallet, amount);
			log(server, server.user(form), wallet, amount, "C", "预付卡充值");
			return new JSONObject().put("amount", String.valueOf(amount));
		});
		// A prepaid card recharges one of the user's member cards ("cards", balance in yuan) instead.
		server.on("xd.for_user.payment.rechargeCard", form -> {
			JSONObject card = card(server, server.user(form), "m_usercode", form.get("m_usercode"));
			if (card == null) {
				throw new StubServer.ApiError("-340015", "会员卡不存在");
			}
			long amount = useCard(server, rsa, form);
			card.put("balance", new java.math.BigDecimal(card.getString("balance")).add(java.math.BigDecimal.valueOf(amount, 2)).toPlainString());
			return new JSONObject().put("amount", String.valueOf(amount));
		});
		// UnionPay top-up and credit-card repayment: a trade number for the UnionPay plug-in; the money
		// moves only when the plug-in reports it paid, which its stand-in never does.
		server.on("ih.boss.deposit.upmp.submit", form -> {
			openWallet(server, form);
			return new JSONObject().put("upmp_sn", newPayment(server, "deposit", server.user(form), form, cents(form.get("amount"))));
		});
		// Alipay web top-up: the cashier page (data.files) for the waiting deposit, which its stand-in never pays.
		server.on("ih.boss.deposit.submit", form -> {
			openWallet(server, form);
			String sn = newPayment(server, "deposit", server.user(form), form, cents(form.get("amount")));
			return new JSONObject().put("submit_url", server.apiUrl().replace("/platform/api", "/files/alipay-cashier.html?out_trade_no=") + sn);
		});
		server.on("ih.boss.info.getRepaymentChannels", form -> {
			openWallet(server, form);
			return server.data.getJSONArray("wallet2_repay_channels");
		});
		server.on("ih.boss.repayment.submit", form -> {
			openWallet(server, form);
			return new JSONObject().put("upmp_sn", newPayment(server, "repayment", server.user(form), form, cents(form.get("amount"))));
		});
		// Member-card recharge order, in yuan; paid afterwards on the channel the user chose.
		server.on("xd.for_user.payment.recharge", form -> {
			String amount = StubServer.need(form, "amount");
			String code = newPayment(server, "recharge", server.user(form), form, cents(new java.math.BigDecimal(amount).movePointRight(2).toBigInteger().toString()));
			return new JSONObject().put("amount", amount).put("order_code", code);
		});
		// Transfer: the payee looked up by phone, then submit (a payment_sn) and confirm with the pay password.
		server.on("ih.user.wallet.getPayeeByPhone", form -> {
			server.user(form);
			JSONArray users = server.data.getJSONArray("users"), payees = new JSONArray();
			for (int i = 0; i < users.length(); i++) {
				JSONObject user = users.getJSONObject(i);
				if (user.optString("phone").equals(StubServer.need(form, "phone"))) {
					JSONObject wallet = wallet(server, user);
					payees.put(new JSONObject().put("username", wallet.optString("username", user.optString("nickname")))
							.put("phone", user.optString("phone")).put("usercode", user.getString("usercode"))
							.put("avatar", user.optString("avatar"))
							.put("wallet_status", wallet.optString("is_open_paycard").equals("0") ? "0" : "1"));
				}
			}
			return payees;
		});
		server.on("ih.boss.smttransfer.submit", form -> {
			JSONObject user = server.user(form);
			openWallet(server, form);
			JSONObject payee = server.findUser("phone", StubServer.need(form, "payee_phone"));
			if (payee == null || wallet(server, payee).optString("is_open_paycard").equals("0")) {
				throw new StubServer.ApiError("-340007", "该用户没有开通钱包");
			}
			if (payee.getString("usercode").equals(user.getString("usercode"))) {
				throw new StubServer.ApiError("-340008", "不能向自己转账");
			}
			String sn = newPayment(server, "transfer", user, form, cents(form.get("amount")));
			server.data.getJSONObject("wallet2_payments").getJSONObject(sn).put("payee", payee.getString("usercode"));
			return new JSONObject().put("payment_sn", sn);
		});
		server.on("ih.boss.smttransfer.confirm", form -> {
			JSONObject user = server.user(form), wallet = openWallet(server, form);
			JSONObject payment = StubServer.map(server.data, "wallet2_payments").optJSONObject(StubServer.need(form, "payment_sn"));
			if (payment == null || !payment.getString("type").equals("transfer") || !payment.getString("usercode").equals(user.getString("usercode"))
					|| payment.optBoolean("paid")) {
				throw new StubServer.ApiError("-340009", "交易不存在");
			}
			checkPayPassword(wallet, form.get("password"));
			take(wallet, payment.getLong("amount"));
			JSONObject payee = server.findUser("usercode", payment.getString("payee"));
			give(wallet(server, payee), payment.getLong("amount"));
			log(server, user, wallet, payment.getLong("amount"), "D", "转账给" + payee.optString("phone"));
			log(server, payee, wallet(server, payee), payment.getLong("amount"), "C", "收到" + user.optString("phone") + "的转账");
			payment.put("paid", true);
			StubServer.array(server.data, "wallet_transfers").put(new JSONObject().put("payer", user.getString("usercode"))
					.put("payee", payment.getString("payee")).put("amount", payment.getLong("amount"))
					.put("comment", payment.optString("comment")).put("create_time", now()));
			return new JSONObject().put("payment_sn", form.get("payment_sn"));
		});
		// The transfers between the user and ref_usercode, newest first: username is the payer's
		// name, ref_username the payee's, and usercode the payee's (the history lists show a record
		// as the user's own when usercode is the other party's).
		server.on("ih.boss.bill.getTransferRecords", form -> {
			String me = server.user(form).getString("usercode"), other = StubServer.need(form, "ref_usercode");
			JSONArray transfers = StubServer.array(server.data, "wallet_transfers");
			List<JSONObject> mine = new ArrayList<>();
			for (int i = transfers.length() - 1; i >= 0; i--) {
				JSONObject t = transfers.getJSONObject(i);
				if (t.getString("payer").equals(me) && t.getString("payee").equals(other) || t.getString("payer").equals(other) && t.getString("payee").equals(me)) {
					JSONObject payer = server.findUser("usercode", t.getString("payer")), payee = server.findUser("usercode", t.getString("payee"));
					mine.add(new JSONObject().put("username", wallet(server, payer).optString("username", payer.optString("nickname")))
							.put("usercode", t.getString("payee")).put("avatar", payer.optString("avatar"))
							.put("ref_username", wallet(server, payee).optString("username", payee.optString("nickname")))
							.put("ref_usercode", t.getString("payee")).put("amount", String.valueOf(t.getLong("amount")))
							.put("comment", t.optString("comment")).put("status_msg", "转账成功").put("create_time", t.getString("create_time")));
				}
			}
			return page(mine, form.get("page_num"), 10);
		});
		// Pay password: change with the old one, or recover it: identity (ID number and real name)
		// sends an SMS code ("wallet2_sms" by uuid), the code gives a token, the token sets the new one.
		server.on("ih.cardcenter.card.changePayPwd", form -> {
			JSONObject wallet = openWallet(server, form);
			checkPayPassword(wallet, form.get("pay_pwd"));
			wallet.put("pay_password", StubServer.need(form, "new_pay_pwd"));
			return "";
		});
		server.on("ih.cardcenter.card.checkUserInfo", form -> {
			JSONObject user = server.user(form), wallet = openWallet(server, form);
			if (!wallet.optString("orderid").equalsIgnoreCase(form.get("orderid")) || !wallet.optString("username").equals(form.get("username"))) {
				throw new StubServer.ApiError("-340012", "证件号或姓名不正确");
			}
			String uuid = UUID.randomUUID().toString();
			StubServer.array(server.data, "wallet2_sms").put(new JSONObject().put("uuid", uuid).put("usercode", user.getString("usercode"))
					.put("phone", user.optString("phone")).put("code", StubServer.smsCode()));
			return new JSONObject().put("uuid", uuid);
		});
		server.on("ih.cardcenter.card.checkSmsAuthCode", form -> {
			JSONObject user = server.user(form), wallet = openWallet(server, form);
			JSONArray sms = StubServer.array(server.data, "wallet2_sms");
			for (int i = 0; i < sms.length(); i++) {
				JSONObject sent = sms.getJSONObject(i);
				if (sent.getString("uuid").equals(form.get("token")) && sent.getString("usercode").equals(user.getString("usercode"))
						&& sent.getString("code").equals(form.get("auth_code"))) {
					sms.remove(i);
					return new JSONObject().put("token", newToken(wallet));
				}
			}
			throw new StubServer.ApiError("-340013", "验证码不正确");
		});
		server.on("ih.cardcenter.card.resetPayPwd", form -> {
			JSONObject wallet = openWallet(server, form);
			checkToken(wallet, form.get("token"));
			wallet.put("pay_password", StubServer.need(form, "pay_pwd"));
			return "";
		});
		// "易通" vouchers ("wallet2_vouchers": code, amount in cents, order_id once used) pay an order.
		server.on("ih.cbsticket.promotion.pay", form -> {
			server.user(form);
			JSONArray vouchers = server.data.getJSONArray("wallet2_vouchers");
			for (int i = 0; i < vouchers.length(); i++) {
				JSONObject voucher = vouchers.getJSONObject(i);
				if (voucher.getString("code").equals(form.get("promotion_code"))) {
					if (voucher.has("order_id")) {
						throw new StubServer.ApiError("-350002", "该易通支付号码已使用");
					}
					voucher.put("order_id", form.getOrDefault("order_id", ""));
					return new JSONObject().put("amount", String.valueOf(voucher.getLong("amount")));
				}
			}
			throw new StubServer.ApiError("-350001", "易通支付号码无效");
		});
		// Statements: the wallet's money movements ("wallet2_logs") between two dates, newest first.
		server.on("ih.cardcenter.card.getCardLogs", form -> {
			String usercode = server.user(form).getString("usercode");
			String start = form.getOrDefault("start_date", form.getOrDefault("start", "")), end = form.getOrDefault("end_date", form.getOrDefault("end", ""));
			int page = Integer.parseInt(form.getOrDefault("current_page", "1")), count = Integer.parseInt(form.getOrDefault("count", "10"));
			JSONArray logs = StubServer.array(server.data, "wallet2_logs");
			List<JSONObject> found = new ArrayList<>();
			for (int i = logs.length() - 1; i >= 0; i--) {
				JSONObject entry = logs.getJSONObject(i);
				String date = entry.getString("transaction_date");
				if (entry.getString("usercode").equals(usercode) && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
					found.add(entry);
				}
			}
			return new JSONArray(StubServer.onePage(found, page, count));
		});
		// Bills ("wallet2_bills", each seen by the users in "usercodes"): the tabs show shopping
		// (tab 1: bill_type 0100), payment (2: 0200) and recharge (3: 0400) bills, the menu (tab 4)
		// one bill_type. A bill asking someone for money (0300) holds a transfer (product 0020)
		// that its payer confirms with the pay password as any transfer. bill_status is "1" to pay and
		// "0" paid (closed), as BillDetailFragment reads it; payed_amount is in cents.
		server.on("ih.boss.bill.get", form -> {
			String usercode = server.user(form).getString("usercode"), tab = form.getOrDefault("tab_id", "1");
			String type = tab.equals("4") ? form.get("bill_type") : new String[] {"0100", "0200", "0400"}[Math.max(0, Math.min(2, Integer.parseInt(tab) - 1))];
			JSONArray bills = StubServer.array(server.data, "wallet2_bills");
			List<JSONObject> found = new ArrayList<>();
			for (int i = bills.length() - 1; i >= 0; i--) {
				JSONObject bill = bills.getJSONObject(i);
				if (bill.getJSONArray("usercodes").toString().contains("\"" + usercode + "\"") && bill.getString("bill_type").equals(type)) {
					found.add(bill);
				}
			}
			int size = Integer.parseInt(form.getOrDefault("page_size", "20")), page = Integer.parseInt(form.getOrDefault("page_num", "1"));
			return new JSONObject().put("bill_data", new JSONArray(StubServer.onePage(found, page, size)))
					.put("total_page", StubServer.pageTotal(found.size(), size));
		});
		server.on("ih.boss.bill.getDetail", form -> {
			String usercode = server.user(form).getString("usercode");
			JSONArray bills = StubServer.array(server.data, "wallet2_bills");
			for (int i = 0; i < bills.length(); i++) {
				JSONObject bill = bills.getJSONObject(i);
				if (bill.getString("payment_sn").equals(form.get("payment_sn")) && bill.getJSONArray("usercodes").toString().contains("\"" + usercode + "\"")) {
					JSONObject payment = StubServer.map(server.data, "wallet2_payments").optJSONObject(bill.getString("payment_sn"));
					if (payment != null && payment.optBoolean("paid") || "10".equals(bill.optString("status"))) {
						bill.put("bill_status", "0").put("bill_status_info", "已付款").put("status_desc", "已付款");
					}
					return bill;
				}
			}
			throw new StubServer.ApiError("-340014", "账单不存在");
		});
		server.on("ih.boss.bill.submitPrivate", form -> {
			JSONObject user = server.user(form);
			JSONObject payer = server.findUser("usercode", StubServer.need(form, "ref_usercode"));
			if (payer == null || wallet(server, payer).optString("is_open_paycard").equals("0")) {
				throw new StubServer.ApiError("-340007", "该用户没有开通钱包");
			}
			// the transfer the payer confirms: from the payer to the user
			String sn = newPayment(server, "transfer", payer, form, cents(form.get("amount")));
			server.data.getJSONObject("wallet2_payments").getJSONObject(sn).put("payee", user.getString("usercode"));
			return addBill(server, user, payer, sn, form, "0300", "0020", "求助账单").getString("payment_sn");
		});
		server.on("ih.boss.bill.submitPublic", form -> {
			JSONObject user = server.user(form);
			String sn = newPayment(server, "public_bill", user, form, cents(form.get("amount")));
			return addBill(server, user, null, sn, form, "0300", "0200", "众筹账单").getString("payment_sn");
		});
		// The profile the wallet settings save (and RegisterFinish): reserved message, avatar, name.
		server.on("ih.user.auth.setProfile", form -> {
			JSONObject user = server.user(form);
			for (String[] key : new String[][] {{"message", "message"}, {"avatar", "avatar"}, {"name", "nickname"}}) {
				if (form.containsKey(key[0])) {
					user.put(key[1], form.get(key[0]));
				}
			}
			return "";
		});
		// Phone recharge: the products for a number's carrier ("wallet2_phone_prices"; the carrier and
		// province from "wallet2_phone_isp" by the number's first three digits) and the recharge orders
		// ("wallet2_phone_orders"; orderStatus "0" unpaid).
		server.on("ih.ebp.query.getProductList", form -> {
			String phone = StubServer.need(form, "mobileNum");
			JSONObject isp = server.data.getJSONObject("wallet2_phone_isp").optJSONObject(phone.length() == 11 ? phone.substring(0, 3) : "");
			if (isp == null || !phone.matches("1\\d{10}")) {
				throw new StubServer.ApiError("-470001", "暂不支持该号码充值");
			}
			JSONArray prices = server.data.getJSONArray("wallet2_phone_prices"), products = new JSONArray();
			for (int i = 0; i < prices.length(); i++) {
				products.put(new JSONObject(prices.getJSONObject(i).toString()).put("prodIspType", isp.getString("isp"))
						.put("prodProvinceid", isp.getString("province")));
			}
			return products;
		});
		server.on("ih.ebp.pay.submitOrder", form -> {
			JSONObject user = server.user(form), product = null;
			JSONArray prices = server.data.getJSONArray("wallet2_phone_prices");
			for (int i = 0; i < prices.length(); i++) {
				if (prices.getJSONObject(i).getString("prodId").equals(form.get("prodId"))) {
					product = prices.getJSONObject(i);
				}
			}
			if (product == null || !StubServer.need(form, "telPhone").matches("1\\d{10}")) {
				throw new StubServer.ApiError("-470002", "订单信息不正确");
			}
			JSONArray orders = StubServer.array(server.data, "wallet2_phone_orders");
			long time = System.currentTimeMillis();
			JSONObject order = new JSONObject().put("id", "PH" + (time * 10 + orders.length() % 10)).put("orderName", "手机充值" + product.getString("prodContent") + "元")
					.put("price", product.getString("prodContent")).put("actualPay", product.getString("prodPrice"))
					.put("shouldPay", product.getString("prodPrice")).put("buyCount", "1").put("buyerId", user.getString("usercode"))
					.put("buyerPhone", form.get("telPhone")).put("orderFrom", form.getOrDefault("channel_code", "")).put("orderStatus", "0")
					.put("orderTime", now()).put("overTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(time + 600000)));
			orders.put(order);
			return order;
		});
		server.on("ih.ebp.query.getOrderList", form -> {
			String usercode = server.user(form).getString("usercode");
			JSONArray orders = StubServer.array(server.data, "wallet2_phone_orders"), mine = new JSONArray();
			for (int i = orders.length() - 1; i >= 0; i--) {
				if (orders.getJSONObject(i).getString("buyerId").equals(usercode)) {
					JSONObject order = orders.getJSONObject(i);
					mine.put(order.put("orderStatus", "10".equals(order.optString("status")) ? "1" : order.getString("orderStatus")));
				}
			}
			return mine;
		});
	}

	/** The server's RSA key pair; its modulus is the PUBLIC_KEY the init hands the app. */
	static java.security.KeyPair rsaKey(StubServer server) {
		try {
			java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
			generator.initialize(new java.security.spec.RSAKeyGenParameterSpec(1024, java.math.BigInteger.valueOf(65537)));
			java.security.KeyPair pair = generator.generateKeyPair();
			server.data.getJSONObject("config").put("PUBLIC_KEY", ((java.security.interfaces.RSAPublicKey) pair.getPublic()).getModulus().toString(16));
			return pair;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The other wallet users ("wallet2_users": the user and its wallet) join the users. */
	static void addUsers(StubServer server) {
		try {
			JSONArray more = server.data.getJSONArray("wallet2_users");
			for (int i = 0; i < more.length(); i++) {
				JSONObject user = new JSONObject(more.getJSONObject(i).toString());
				JSONObject wallet = (JSONObject) user.remove("wallet");
				server.data.getJSONArray("users").put(user);
				wallet(server, user);
				server.data.getJSONObject("wallet_accounts").put(user.getString("usercode"), wallet);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Decrypts a password the app encrypted (RsaEncryptor): two length digits, the text, padding. */
	static String decrypt(java.security.KeyPair rsa, String hex) {
		java.security.interfaces.RSAPrivateKey key = (java.security.interfaces.RSAPrivateKey) rsa.getPrivate();
		byte[] bytes = new java.math.BigInteger(hex, 16).modPow(key.getPrivateExponent(), key.getModulus()).toByteArray();
		int length = (bytes[0] - '0') * 10 + bytes[1] - '0';
		return new String(bytes, 2, length, java.nio.charset.StandardCharsets.UTF_8);
	}

	/** Uses up the prepaid card of the form (card_no, cvn, pwd); its amount in cents. */
	static long useCard(StubServer server, java.security.KeyPair rsa, Map<String, String> form) throws Exception {
		JSONArray cards = server.data.getJSONArray("wallet2_cards");
		for (int i = 0; i < cards.length(); i++) {
			JSONObject card = cards.getJSONObject(i);
			if (card.getString("card_no").equals(form.get("card_no")) && card.getString("cvn").equals(form.get("cvn"))
					&& card.getString("password").equals(decrypt(rsa, StubServer.need(form, "pwd")))) {
				if (card.optBoolean("used")) {
					throw new StubServer.ApiError("-340011", "该卡已充值");
				}
				card.put("used", true);
				return card.getLong("amount");
			}
		}
		throw new StubServer.ApiError("-340010", "卡号或密码错误");
	}

	/** An amount in cents as the app sends it; zero or malformed answers an error. */
	static long cents(String amount) throws Exception {
		if (amount == null || !amount.matches("\\d{1,11}") || Long.parseLong(amount) <= 0) {
			throw new StubServer.ApiError("-340002", "金额不正确");
		}
		return Long.parseLong(amount);
	}

	/** Keeps a payment waiting (data "wallet2_payments" by its sn); its sn. */
	static String newPayment(StubServer server, String type, JSONObject user, Map<String, String> form, long amount) throws Exception {
		JSONObject payments = StubServer.map(server.data, "wallet2_payments");
		String sn = String.valueOf(System.currentTimeMillis() * 100 + payments.length());
		payments.put(sn, new JSONObject().put("type", type).put("usercode", user.getString("usercode")).put("amount", amount)
				.put("comment", form.getOrDefault("comment", "")).put("m_usercode", form.getOrDefault("m_usercode", ""))
				.put("paychannel", form.getOrDefault("paychannel", "")));
		return sn;
	}

	/** Adds a money movement to the user's statement: C in, D out, with the balance after it. */
	static void log(StubServer server, JSONObject user, JSONObject wallet, long cents, String flag, String resume) throws Exception {
		String[] time = now().split(" ");
		StubServer.array(server.data, "wallet2_logs").put(new JSONObject().put("usercode", user.getString("usercode"))
				.put("transaction_date", time[0]).put("transaction_time", time[1]).put("money", String.valueOf(cents))
				.put("balance", String.valueOf(wallet.optLong("balance"))).put("dc_flag", flag).put("resume", resume));
	}

	/**
	 * The user's order of the wallet screens by its code, shaped as a coffee order for the pay
	 * methods (order_sn, amount in yuan, status "0" unpaid): a phone recharge order (its id), a
	 * member-card recharge (its sn) or a bill (its order_code); null when none. Putting status "10"
	 * on the answer marks the order paid.
	 */
	static JSONObject walletOrder(StubServer server, JSONObject user, String code) throws Exception {
		String usercode = user.getString("usercode");
		JSONArray phones = StubServer.array(server.data, "wallet2_phone_orders"), bills = StubServer.array(server.data, "wallet2_bills");
		for (int i = 0; i < phones.length(); i++) {
			JSONObject order = phones.getJSONObject(i);
			if (order.getString("id").equals(code) && order.getString("buyerId").equals(usercode)) {
				return order.put("order_sn", code).put("amount", order.getString("actualPay")).put("status", order.optString("status", "0"));
			}
		}
		JSONObject payment = StubServer.map(server.data, "wallet2_payments").optJSONObject(code);
		if (payment != null && payment.getString("type").equals("recharge") && payment.getString("usercode").equals(usercode)) {
			// shaped once: its amount in cents becomes the order's amount in yuan
			if (!payment.has("order_sn")) {
				payment.put("order_sn", code).put("amount", java.math.BigDecimal.valueOf(payment.getLong("amount"), 2).toPlainString());
			}
			return payment.put("status", payment.optString("status", "0"));
		}
		for (int i = 0; i < bills.length(); i++) {
			JSONObject bill = bills.getJSONObject(i);
			if (bill.getString("order_code").equals(code) && bill.getJSONArray("usercodes").toString().contains("\"" + usercode + "\"")) {
				return bill.put("order_sn", code).put("amount", bill.getString("bill_amount")).put("status", bill.optString("status", "0"));
			}
		}
		return null;
	}

	/** A new bill of the user (and of the payer asked, if any) for a waiting payment. */
	static JSONObject addBill(StubServer server, JSONObject user, JSONObject payer, String sn, Map<String, String> form,
			String type, String product, String title) throws Exception {
		JSONArray pics = new JSONArray(form.getOrDefault("pic_list", "[]"));
		String yuan = new java.math.BigDecimal(form.get("amount")).movePointLeft(2).toPlainString();
		JSONObject bill = new JSONObject().put("usercodes", new JSONArray().put(user.getString("usercode")))
				.put("payment_sn", sn).put("order_code", sn).put("product_code", product).put("bill_type", type)
				.put("bill_title", title).put("content", form.getOrDefault("remark", "")).put("remark", form.getOrDefault("remark", ""))
				.put("bill_amount", yuan).put("payed_amount", "0").put("bill_status", "1").put("bill_status_info", "待付款").put("status_desc", "待付款")
				.put("username", wallet(server, user).optString("username", user.optString("nickname"))).put("bill_usercode", user.getString("usercode"))
				.put("bill_phone", user.optString("phone")).put("ref_username", wallet(server, user).optString("username", user.optString("nickname")))
				.put("ref_phone", user.optString("phone")).put("create_time", now()).put("is_replace", "0").put("pic_list", pics)
				.put("transfer_type", title);
		if (payer != null) {
			bill.getJSONArray("usercodes").put(payer.getString("usercode"));
			bill.put("bill_username", wallet(server, payer).optString("username", payer.optString("nickname"))).put("payer", payer.optString("phone"));
		}
		StubServer.array(server.data, "wallet2_bills").put(bill);
		return bill;
	}

	static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}

	/** One page (from 1) of a list: {transfer_data, total_page}. */
	static JSONObject page(List<JSONObject> all, String pageNum, int size) throws Exception {
		int page = pageNum == null ? 1 : Math.max(1, Integer.parseInt(pageNum));
		return new JSONObject().put("transfer_data", new JSONArray(StubServer.onePage(all, page, size)))
				.put("total_page", StubServer.pageTotal(all.size(), size));
	}

	/**
	 * A new payment of the form's order (order_code, product_code) on the channel: its sn. The order
	 * (payable) is not paid yet: coffee and phone orders in state "0", mall orders in "11".
	 */
	static String orderPayment(StubServer server, Map<String, String> form, String channel) throws Exception {
		JSONObject user = server.user(form), order = payable(server, user, StubServer.need(form, "order_code"));
		if (!order.optString("status", order.optString("orderStatus")).equals(order.has("logs") ? "11" : "0")) {
			throw new StubServer.ApiError("-345001", "订单已支付或已取消");
		}
		Map<String, String> fields = new java.util.HashMap<>(form);
		fields.put("paychannel", channel);
		String amount = order.has("actualPay") ? order.getString("actualPay") : order.getString("amount");
		String sn = newPayment(server, "order", user, fields, new java.math.BigDecimal(amount).movePointRight(2).longValueExact());
		server.data.getJSONObject("wallet2_payments").getJSONObject(sn).put("order_code", form.get("order_code"))
				.put("product_code", form.getOrDefault("product_code", ""));
		return sn;
	}

	/** The user's coffee, mall ("mall2_orders", MallMethods), phone recharge, member-card recharge or bill order of the number. */
	static JSONObject payable(StubServer server, JSONObject user, String code) throws Exception {
		JSONArray phoneOrders = StubServer.array(server.data, "wallet2_phone_orders"), mallOrders = StubServer.array(server.data, "mall2_orders");
		for (int i = 0; i < phoneOrders.length(); i++) {
			JSONObject order = phoneOrders.getJSONObject(i);
			if (order.getString("id").equals(code) && order.getString("buyerId").equals(user.getString("usercode"))) {
				return order;
			}
		}
		for (int i = 0; i < mallOrders.length(); i++) {
			JSONObject order = mallOrders.getJSONObject(i);
			if (order.getString("code").equals(code) && order.getString("usercode").equals(user.getString("usercode"))) {
				return order;
			}
		}
		JSONObject walletOrder = walletOrder(server, user, code);
		return walletOrder != null ? walletOrder : OrderMethods.find(server, user, code);
	}

	/** The user's order payment of the form's payment_sn on the channel, not paid yet. */
	static JSONObject payment(StubServer server, Map<String, String> form, String channel) throws Exception {
		JSONObject payment = StubServer.map(server.data, "wallet2_payments").optJSONObject(StubServer.need(form, "payment_sn"));
		if (payment == null || !payment.getString("type").equals("order") || !payment.getString("paychannel").equals(channel)
				|| !payment.getString("usercode").equals(server.user(form).getString("usercode")) || payment.optBoolean("paid")) {
			throw new StubServer.ApiError("-340009", "交易不存在");
		}
		return payment;
	}

	/** The user's member card ("cards", MemberMethods) whose key has the value, or null. */
	static JSONObject card(StubServer server, JSONObject user, String key, String value) throws Exception {
		JSONArray cards = StubServer.array(server.data, "cards");
		for (int i = 0; i < cards.length(); i++) {
			if (cards.getJSONObject(i).getString("usercode").equals(user.getString("usercode")) && cards.getJSONObject(i).getString(key).equals(value)) {
				return cards.getJSONObject(i);
			}
		}
		return null;
	}

	/** The user's coffee order of the form's order_sn, not paid yet. */
	static JSONObject unpaid(StubServer server, Map<String, String> form) throws Exception {
		JSONObject order = OrderMethods.find(server, server.user(form), StubServer.need(form, "order_sn"));
		if (!order.getString("status").equals("0")) {
			throw new StubServer.ApiError("-345001", "订单已支付或已取消");
		}
		return order;
	}

	/** Gives the coupon used on the order back: the order's full amount again. */
	static void releaseCoupon(StubServer server, Map<String, String> form, JSONObject order) throws Exception {
		if (order.optString("coupon_code").length() > 0) {
			coupon(server, server.user(form), order.getString("coupon_code")).put("status", "0");
		}
		order.put("is_use_coupon", "0").put("coupon_code", "").put("coupon_amount", "").put("amount", order.getString("total_price"));
	}

	/** The user's coupon of the form's coupon_code. */
	static JSONObject coupon(StubServer server, Map<String, String> form) throws Exception {
		return coupon(server, server.user(form), StubServer.need(form, "coupon_code"));
	}

	static JSONObject coupon(StubServer server, JSONObject user, String code) throws Exception {
		JSONArray coupons = StubServer.array(server.data, "coupons");
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject c = coupons.getJSONObject(i);
			if (c.getString("usercode").equals(user.getString("usercode")) && c.getString("coupon_code").equals(code)) {
				return c;
			}
		}
		throw new StubServer.ApiError("-345016", "没有找到对应的优惠券");
	}

	/** The user's signed card of the number. */
	static JSONObject sign(StubServer server, Map<String, String> form, String signNo) throws Exception {
		JSONArray signs = StubServer.array(server.data, "wallet_signs");
		String usercode = server.user(form).getString("usercode");
		for (int i = 0; i < signs.length(); i++) {
			JSONObject sign = signs.getJSONObject(i);
			if (sign.getString("sign_no").equals(signNo) && sign.getString("usercode").equals(usercode)) {
				return sign;
			}
		}
		throw new StubServer.ApiError("-345017", "签约不存在");
	}

	/** Marks the payment and its order paid. */
	static void paid(StubServer server, Map<String, String> form, JSONObject payment, String name) throws Exception {
		payment.put("paid", true);
		JSONObject order = payable(server, server.user(form), payment.getString("order_code"));
		if (order.has("orderStatus")) {
			order.put("orderStatus", "1");
		} else if (order.has("logs")) {
			MallMethods.log(order, "20", "订单已支付（" + name + "）");
		} else {
			order.put("status", "10").put("status_desc", "已支付").put("payment_name", name).put("payment_code", payment.getString("paychannel"));
			// a paid member-card recharge credits its card
			JSONObject card = order.optString("type").equals("recharge") ? card(server, server.user(form), "m_usercode", order.getString("m_usercode")) : null;
			if (card != null) {
				card.put("balance", new java.math.BigDecimal(card.getString("balance")).add(new java.math.BigDecimal(order.getString("amount"))).toPlainString());
			}
		}
	}

	/** The wallet of the user; a user who has none gets an unopened one. */
	static JSONObject wallet(StubServer server, JSONObject user) throws Exception {
		JSONObject wallets = StubServer.map(server.data, "wallet_accounts");
		String usercode = user.getString("usercode");
		JSONObject wallet = wallets.optJSONObject(usercode);
		if (wallet == null) {
			wallet = new JSONObject().put("is_open_paycard", "0").put("balance", 0).put("change_device", "0");
			wallets.put(usercode, wallet);
		}
		return wallet;
	}

	/** The opened wallet of the form's logged-in user, or the error that it is not opened. */
	static JSONObject openWallet(StubServer server, Map<String, String> form) throws Exception {
		JSONObject wallet = wallet(server, server.user(form));
		if (wallet.optString("is_open_paycard").equals("0")) {
			throw new StubServer.ApiError("-340001", "您还没有开通钱包");
		}
		return wallet;
	}

	/** The pay password check; a wrong one answers the code the app shows as a pay-password error. */
	static void checkPayPassword(JSONObject wallet, String password) throws Exception {
		if (!wallet.optString("pay_password").equals(password)) {
			throw new StubServer.ApiError("-345003", "支付密码错误");
		}
	}

	/** Takes an amount in cents from the balance, or answers that it is too small. */
	static void take(JSONObject wallet, long cents) throws Exception {
		if (cents <= 0) {
			throw new StubServer.ApiError("-340002", "金额不正确");
		}
		if (wallet.optLong("balance") < cents) {
			throw new StubServer.ApiError("-340003", "余额不足");
		}
		wallet.put("balance", wallet.optLong("balance") - cents);
	}

	/** Adds an amount in cents to the balance. */
	static void give(JSONObject wallet, long cents) throws Exception {
		wallet.put("balance", wallet.optLong("balance") + cents);
	}

	/** A new one-time token for the wallet's next step (open, set the offline password ...). */
	static String newToken(JSONObject wallet) throws Exception {
		String token = UUID.randomUUID().toString();
		wallet.put("token", token);
		return token;
	}

	/** Uses up the wallet's token; another token answers an error. */
	static void checkToken(JSONObject wallet, String token) throws Exception {
		if (token == null || !token.equals(wallet.optString("token", null))) {
			throw new StubServer.ApiError("-340004", "验证已失效，请重新验证");
		}
		wallet.remove("token");
	}
}
