/*
 * Part of the backend replacement (StubServer): merchants, chefs, promotions, recommended goods and the Food pages (issue 5).
 */
package com.ih.server;

final class MerchantMethods {
	static void register(StubServer server) {
	}
}
