package com.ih.impl.config;

import android.content.Context;

/**
 * Names the app's screens for the packages that open them by class name, so paywallet and
 * mallstore need not import coffee.
 */
public class ClassNameResolver {
	public static String getLoginClassName(Context context) {
		return "com.ih.coffee.login.AppLoginAct";
	}

	public static String getMainActivityName(Context context) {
		return "com.ih.coffee.scene.CoffeeMain";
	}

	public static String getSetupActivityName(Context context) {
		return getLoginClassName(context);
	}

	/**
	 * Paying a coffee order (dine-in or takeout): its discount, coupon and merchant extras.
	 */
	public static String getPayActivityName(Context context) {
		return "com.ih.paywallet.act.Pay_SelectionDiningAct";
	}

	/**
	 * Paying a mall, wallet or phone order.
	 */
	public static String getPayClassName(Context context) {
		return "com.ih.paywallet.act.Pay_SelectionAct";
	}

	/**
	 * The progress-dialog factory: a class with getProgressDialog(Context, String).
	 */
	public static String getDialogClassName(Context context) {
		return "com.ih.coffee.utils.progress";
	}

	/**
	 * The mapped value of name for type; no mapping is configured, so name itself.
	 */
	public static String resolve(Context context, String name, String type) {
		return name;
	}
}
