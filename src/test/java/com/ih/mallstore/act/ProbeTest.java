package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void probe() throws Exception {
		TestApp.startServer();
		com.ih.mallstore.util.AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
		String[] specs = System.getProperty("probe", "").split(";");
		for (String spec : specs) {
			String[] p = spec.split(",");
			PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", p[1]);
			PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code_Tmp", p[1]);
			Intent intent = new Intent();
			for (int i = 2; i + 1 < p.length; i += 2) {
				if (p[i + 1].startsWith("i:")) intent.putExtra(p[i], Integer.parseInt(p[i + 1].substring(2)));
				else if (p[i + 1].startsWith("b:")) intent.putExtra(p[i], Boolean.parseBoolean(p[i + 1].substring(2)));
				else if (p[i + 1].startsWith("l:")) intent.putStringArrayListExtra(p[i], new java.util.ArrayList<>(java.util.Arrays.asList(p[i + 1].substring(2).split("\\|"))));
				else intent.putExtra(p[i], p[i + 1]);
			}
			System.out.println("=== PROBE " + spec);
			try {
				Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(p[0]);
				intent.setClassName(RuntimeEnvironment.getApplication(), p[0]);
				Activity a = TestApp.launch(cls, intent);
				long end = System.currentTimeMillis() + 1500;
				TestApp.waitFor(() -> System.currentTimeMillis() > end);
				System.out.println("TEXT: " + TestApp.screenText(a).replace('\n', '|'));
				System.out.println("DIALOG: " + TestApp.dialogText().replace('\n', '|'));
			} catch (Throwable t) {
				System.out.println("FAIL: " + t);
				for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.ih")) System.out.println("  at " + e);
				if (t.getCause() != null) System.out.println("CAUSE " + t.getCause());
			}
		}
	}
}
