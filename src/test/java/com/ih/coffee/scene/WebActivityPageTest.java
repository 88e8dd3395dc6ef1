/*
 * Prepends a link tile to the stub server's default home page and starts the app. It taps the
 * tile's image in the first row of the main screen and checks that the web screen shows the title
 * and loads the tile's content URL. The server data is changed before startApp, so the home page
 * answer already includes the new tile.
 */
package com.ih.coffee.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.mallstore.yoox.Yoox_WebAct;
import com.ih.server.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A "link" tile of the home page opens its activity web page (extras title and Url). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityPageTest {
	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void linkTileOpensTheActivityPage() throws Exception {
		// Started inside the test, since the test edits its data before the app starts.
		StubServer server = TestApp.startServer();
		JSONArray tiles = server.data.getJSONObject("home_pages").getJSONObject("default").getJSONArray("tile");
		// The page is served by the stub server itself: the API path is swapped for a files path
		// on the same host.
		String url = server.apiUrl().replace("/platform/api", "/files/publicity.html");
		JSONArray withLink = new JSONArray().put(new JSONObject().put("type", "link").put("title", "春季活动")
				.put("content", url).put("image", "spring.png").put("image_size", new JSONArray().put("720").put("360")).put("scale", "1"));
		// The link tile goes first and the existing tiles follow it, so row 0 of the home list is
		// the link tile.
		for (int i = 0; i < tiles.length(); i++) {
			withLink.put(tiles.get(i));
		}
		server.data.getJSONObject("home_pages").getJSONObject("default").put("tile", withLink);
		TestApp.startApp(true);
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		RecyclerView rows = (RecyclerView) main.findViewById(R.id.mRecyclerView);
		TestApp.waitFor(() -> rows.getChildCount() > 0);
		// A null text argument makes find match by class alone, returning the tile's image view.
		ScaleImageView tile = TestApp.find(rows.getChildAt(0), ScaleImageView.class, null);
		tile.performClick();
		Intent page = TestApp.waitForStarted();
		assertEquals(Yoox_WebAct.class.getName(), page.getComponent().getClassName());
		Yoox_WebAct web = TestApp.launch(Yoox_WebAct.class, page);
		assertTrue(TestApp.screenText(web).contains("春季活动"));
		// The shadow reports the URL that the web view last loaded, which must be the tile's
		// content.
		assertEquals(url, Shadows.shadowOf(TestApp.find(web.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl());
	}
}
