/*
 * Part of the backend replacement (StubServer): wallets: balance, channels, identity, pay password, payments, top-up, transfer, bills, vouchers, phone recharge (issues 11-14).
 */
package com.ih.server;

final class WalletMethods {
	static void register(StubServer server) {
	}
}
