/*
 * Part of the backend replacement (StubServer): customer-service chat and the web activity page (issue 10).
 */
package com.ih.server;

final class ChatMethods {
	static void register(StubServer server) {
	}
}
