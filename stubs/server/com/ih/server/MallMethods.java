/*
 * Part of the backend replacement (StubServer): the mall: home, categories, brands, goods, detail, cart, orders, logistics, returns, favourites (issues 15-18).
 */
package com.ih.server;

final class MallMethods {
	static void register(StubServer server) {
	}
}
