/*
 * Part of the backend replacement (StubServer): menus: taste, goods by tag, goods view and details, set meals, goods search (issue 6).
 */
package com.ih.server;

final class OrderingMethods {
	static void register(StubServer server) {
	}
}
