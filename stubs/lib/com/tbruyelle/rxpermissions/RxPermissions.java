// Stand-in for RxPermissions (com.tbruyelle.rxpermissions), which no registry serves: request
// emits one Boolean, true when Android already grants every asked permission to the app
// (Context.checkSelfPermission); it shows no system prompt.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import rx.Observable;

public class RxPermissions {
	private final Context context;

	private RxPermissions(Context context) {
		this.context = context;
	}

	public static RxPermissions getInstance(Context context) {
		return new RxPermissions(context.getApplicationContext());
	}

	public Observable<Boolean> request(final String... permissions) {
		return Observable.fromCallable(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (String permission : permissions) {
					if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
						return false;
				}
				return true;
			}
		});
	}
}
