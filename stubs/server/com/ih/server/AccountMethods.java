/*
 * Part of the backend replacement (StubServer): accounts: captcha, SMS codes, register, login, token login, profiles, passwords.
 * Passwords are kept as the app sends them (its SHA-1 hex). The captcha and SMS codes it makes are
 * kept in data "account_captchas" (token to code) and "account_sms" (uuid to phone, use_type, code),
 * where a test can read them; the captcha image is drawn into a PNG file the app loads by its URL.
 */
package com.ih.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

final class AccountMethods {
	private static final Random RANDOM = new Random();
	/** The lit segments of each digit, bits from the top one clockwise, then the middle one. */
	private static final int[] SEGMENTS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };

	static void register(StubServer server) {
		JSONObject data = server.data;
		server.on("ih.captcha.image.generate", form -> {
			String token = UUID.randomUUID().toString(), code = String.format("%04d", RANDOM.nextInt(10000));
			StubServer.map(data, "account_captchas").put(token, code);
			return new JSONObject().put("token", token).put("captcha_url", captchaImage(code));
		});
		server.on("ih.captcha.image.check", form -> {
			if (!StubServer.map(data, "account_captchas").optString(StubServer.need(form, "token")).equals(form.get("captcha"))) {
				throw new StubServer.ApiError("-300201", "验证码错误");
			}
			return "";
		});
		server.on("ih.user.auth.login", form -> {
			JSONObject user = server.findUser("username", StubServer.need(form, "username"));
			if (user == null || !user.getString("password").equals(form.get("password"))) {
				throw new StubServer.ApiError("-301002", "用户名或密码错误");
			}
			return login(server, user);
		});
		server.on("ih.user.auth.tokenAuth", form -> {
			JSONObject user = server.findUser("token", StubServer.need(form, "token"));
			if (user == null) {
				throw new StubServer.ApiError("-301003", "登录已失效，请重新登录");
			}
			return login(server, user);
		});
		server.on("ih.user.auth.getProfile", form -> {
			JSONObject user = server.user(form);
			return profile(form.containsKey("usercode") ? server.findUser("usercode", form.get("usercode")) : user);
		});
		server.on("ih.user.auth.getProfiles", form -> {
			server.user(form);
			JSONArray profiles = new JSONArray();
			for (String usercode : StubServer.need(form, "usercodes").split(",")) {
				JSONObject user = server.findUser("usercode", usercode);
				if (user != null) {
					profiles.put(profile(user));
				}
			}
			return profiles;
		});

		// use_type "1" registers a new phone, "2" resets the password of a registered one
		server.on("ih.user.auth.getSmsAuthCode", form -> {
			String phone = StubServer.need(form, "phone"), type = StubServer.need(form, "use_type");
			if ("1".equals(type) && server.findUser("username", phone) != null) {
				throw new StubServer.ApiError("-301007", "该手机号已注册");
			}
			if ("2".equals(type) && server.findUser("username", phone) == null) {
				throw new StubServer.ApiError("-301008", "该手机号未注册");
			}
			String uuid = UUID.randomUUID().toString();
			StubServer.map(data, "account_sms").put(uuid, new JSONObject().put("phone", phone).put("use_type", type)
					.put("code", StubServer.smsCode()));
			return new JSONObject().put("uuid", uuid);
		});
		server.on("ih.user.auth.checkSmsAuthCode", form -> {
			sms(data, StubServer.need(form, "uuid"), form.get("auth_code")).put("checked", true);
			return "";
		});
		// the register form names no SMS code: the phone must have passed checkSmsAuthCode
		server.on("ih.user.auth.register", form -> {
			String phone = StubServer.need(form, "username");
			if (server.findUser("username", phone) != null) {
				throw new StubServer.ApiError("-301007", "该手机号已注册");
			}
			JSONObject smsCodes = StubServer.map(data, "account_sms");
			String checked = null;
			for (Iterator<String> uuids = smsCodes.keys(); uuids.hasNext();) {
				String uuid = uuids.next();
				JSONObject sms = smsCodes.getJSONObject(uuid);
				if (sms.getString("phone").equals(phone) && sms.getString("use_type").equals("1") && sms.optBoolean("checked")) {
					checked = uuid;
				}
			}
			if (checked == null) {
				throw new StubServer.ApiError("-301009", "请先验证手机号");
			}
			smsCodes.remove(checked);
			JSONArray users = data.getJSONArray("users");
			JSONObject user = new JSONObject().put("usercode", "u" + (1001 + users.length())).put("username", phone)
					.put("phone", phone).put("password", StubServer.need(form, "password")).put("nickname", "")
					.put("avatar", "").put("message", "普通会员").put("token", UUID.randomUUID().toString());
			users.put(user);
			return "1".equals(form.get("need_login")) ? login(server, user) : profile(user);
		});
		server.on("ih.user.auth.setPassword", form -> {
			String uuid = StubServer.need(form, "uuid");
			JSONObject sms = sms(data, uuid, form.get("auth_code"));
			JSONObject user = server.findUser("username", StubServer.need(form, "username"));
			if (user == null || !sms.getString("phone").equals(user.getString("username")) || !sms.getString("use_type").equals("2")) {
				throw new StubServer.ApiError("-301010", "验证码错误");
			}
			user.put("password", StubServer.need(form, "password"));
			StubServer.map(data, "account_sms").remove(uuid);
			return "";
		});
		server.on("ih.user.auth.modifyPassword", form -> {
			JSONObject user = server.user(form);
			if (!user.getString("password").equals(form.get("old_password"))) {
				throw new StubServer.ApiError("-301011", "原密码错误");
			}
			user.put("password", StubServer.need(form, "new_password"));
			return "";
		});
	}

	/** A new session for the user: what login, token login and register answer. */
	private static JSONObject login(StubServer server, JSONObject user) throws Exception {
		JSONObject wallets = server.data.optJSONObject("wallet_accounts");
		JSONObject wallet = wallets == null ? null : wallets.optJSONObject(user.getString("usercode"));
		JSONObject answer = profile(user).put("sessionid", server.openSession(user)).put("token", user.getString("token"))
				.put("reg_username", user.getString("username"))
				.put("is_open_paycard", wallet == null ? "0" : wallet.optString("is_open_paycard", "0"))
				.put("totp_key", user.optString("totp_key"));
		if (wallet != null) {
			answer.put("wallet", new JSONObject().put("username", wallet.optString("username"))
					.put("offline_password", wallet.optString("offline_password")).put("change_device", wallet.optString("change_device")));
		}
		return answer;
	}

	private static JSONObject profile(JSONObject user) throws Exception {
		if (user == null) {
			throw new StubServer.ApiError("-301004", "用户不存在");
		}
		// "username" is the name the app shows (the chat's); the login name is "reg_username"
		return new JSONObject().put("usercode", user.getString("usercode")).put("username", user.optString("nickname"))
				.put("phone", user.getString("phone")).put("avatar", user.optString("avatar")).put("message", user.optString("message"));
	}

	/** The SMS code sent under uuid, when code is the one sent. */
	private static JSONObject sms(JSONObject data, String uuid, String code) throws Exception {
		JSONObject sms = StubServer.map(data, "account_sms").optJSONObject(uuid);
		if (sms == null || !sms.getString("code").equals(code)) {
			throw new StubServer.ApiError("-301010", "验证码错误");
		}
		return sms;
	}

	/** Draws the code in seven-segment digits into a PNG file; its file URL. */
	private static String captchaImage(String code) throws Exception {
		BufferedImage image = new BufferedImage(8 + 20 * code.length(), 32, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(new Color(0x1565C0));
		for (int i = 0; i < code.length(); i++) {
			int x = 6 + 20 * i, lit = SEGMENTS[code.charAt(i) - '0'];
			int[][] segments = { { x + 2, 4, 10, 2 }, { x + 12, 4, 2, 12 }, { x + 12, 16, 2, 12 }, { x + 2, 26, 10, 2 },
					{ x, 16, 2, 12 }, { x, 4, 2, 12 }, { x + 2, 15, 10, 2 } };
			for (int s = 0; s < 7; s++) {
				if ((lit >> s & 1) != 0) {
					g.fillRect(segments[s][0], segments[s][1], segments[s][2], segments[s][3]);
				}
			}
		}
		g.dispose();
		File file = File.createTempFile("captcha-", ".png");
		file.deleteOnExit();
		ImageIO.write(image, "png", file);
		return "file://" + file.getAbsolutePath();
	}
}
