/*
 * Part of the backend replacement (StubServer): accounts: captcha, SMS codes, register, login, token login, profiles, passwords (issue 4).
 */
package com.ih.server;

final class AccountMethods {
	static void register(StubServer server) {
	}
}
