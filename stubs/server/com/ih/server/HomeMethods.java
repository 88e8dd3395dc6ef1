/*
 * Part of the backend replacement (StubServer): home scenes, activities, services, provinces and cities, cooperation and feedback (issue 3).
 */
package com.ih.server;

final class HomeMethods {
	static void register(StubServer server) {
	}
}
