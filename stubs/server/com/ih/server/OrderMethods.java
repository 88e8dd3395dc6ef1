/*
 * Part of the backend replacement (StubServer): coffee orders: save, renew, takeout, cancel, pay by cash, table binding, remarks, invoice categories, order lists (issues 7, 8).
 */
package com.ih.server;

final class OrderMethods {
	static void register(StubServer server) {
	}
}
