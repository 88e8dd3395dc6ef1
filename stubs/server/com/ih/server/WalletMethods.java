/*
 * Part of the backend replacement (StubServer): wallets: balance, channels, identity, pay password, payments, top-up, transfer, bills, vouchers, phone recharge (issues 11-14).
 */
package com.ih.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

final class WalletMethods {
	static void register(StubServer server) {
		// ---- Wallet model (issue 11): the wallet of each user, in data "wallet_accounts" by usercode:
		// is_open_paycard ("0" not opened, "1" opened, "2" gesture password set), orderid_type,
		// orderid, username (real name), pay_password and offline_password (as the app sends them),
		// balance (cents), limit_desc, change_device, token (the last one handed out).
		// Helpers for every wallet method: wallet(server, user), openWallet(server, form),
		// checkPayPassword(wallet, password), take(wallet, cents), give(wallet, cents), newToken(wallet),
		// checkToken(wallet, token). Transfers between wallets are kept in data "wallet_transfers":
		// {payer, payee (usercodes), amount (cents), comment, create_time}, newest last.

		// ---- Wallet home, opening the wallet, offline pay (issue 11)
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

		// ---- Checkout and paying an order (issue 12)
		// ---- Top-up, transfer, bills, settings (issues 13-14)
	}

	/** The wallet of the user; a user who has none gets an unopened one. */
	static JSONObject wallet(StubServer server, JSONObject user) throws Exception {
		JSONObject wallets = server.data.optJSONObject("wallet_accounts");
		if (wallets == null) {
			wallets = new JSONObject();
			server.data.put("wallet_accounts", wallets);
		}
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
