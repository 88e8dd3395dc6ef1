/*
 * Part of the backend replacement (StubServer): member cards, coupons, avatar and upload, delivery addresses and invoice titles (issues 8, 9, 18).
 */
package com.ih.server;

final class MemberMethods {
	static void register(StubServer server) {
	}
}
