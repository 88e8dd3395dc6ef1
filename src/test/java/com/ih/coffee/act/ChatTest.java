package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.ShowWebImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Customer service from the main screen: the service list, a chat with text, location and picture messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	Context app = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void customerServiceChat() throws Exception {
		TestApp.startServer();
		TestApp.login("u1001");
		// where the main screen's location client last put the user
		PrefsUtil.putString(app, "La", "39.9");
		PrefsUtil.putString(app, "Lo", "116.4");
		PrefsUtil.putString(app, "my_address", "建国路1号");
		// no chat service started and no chat user signed in yet (statics outlive other tests)
		java.lang.reflect.Field manager = com.avoscloud.leanchatlib.a.c.class.getDeclaredField("instance");
		manager.setAccessible(true);
		manager.set(null, null);
		AVUser.changeCurrentUser(null, false);
		TestApp.startApp(true);
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> !PrefsUtil.getUserInfo(app).equals("___no_data___"));

		// the chat user signs in on the first tap, the list opens on the next
		main.findViewById(R.id.service_icon).performClick();
		assertEquals("服务启动中，请稍后再试", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.service_icon).performClick();
		Intent listIntent = TestApp.nextStarted();
		CM_MessageListAct list = TestApp.launch(CM_MessageListAct.class, listIntent);
		ListView services = (ListView) list.findViewById(R.id.service_list);
		assertEquals("客服小咖", ((TextView) services.getAdapter().getView(0, null, services)).getText().toString());
		services.performItemClick(null, 0, 0);
		Intent open = TestApp.waitForStarted();
		CM_MessageChatAct chat = TestApp.launch(CM_MessageChatAct.class, open);
		View screen = chat.getWindow().getDecorView();

		TestApp.find(screen, EditText.class, null).setText("你好");
		TestApp.find(screen, Button.class, "发送").performClick();
		TestApp.waitFor(() -> TestApp.screenText(chat).contains(": 你好"));

		// a location: picked on the map screen, sent back as a location message
		TestApp.find(screen, Button.class, "位置").performClick();
		Intent pick = TestApp.nextStarted();
		assertTrue(pick.getBooleanExtra("LocationSelection", false));
		CM_TargetLocationAct target = TestApp.launch(CM_TargetLocationAct.class, pick);
		target.findViewById(R.id.tv_app_right).performClick();
		ShadowActivity picked = Shadows.shadowOf(target);
		assertEquals(Activity.RESULT_OK, picked.getResultCode());
		Shadows.shadowOf(chat).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
		TestApp.waitFor(() -> TestApp.screenText(chat).contains("[位置] 建国路1号"));
		TestApp.find(screen, ListView.class, null).performItemClick(null, 1, 1);
		Intent shown = TestApp.nextStarted();
		assertEquals(CM_TargetLocationAct.class.getName(), shown.getComponent().getClassName());
		assertEquals(116.4, shown.getDoubleExtra(ScreenUtils.EXTRA_LONGITUDE, 0), 0.001);
		assertTrue(TestApp.screenText(TestApp.launch(CM_TargetLocationAct.class, shown)).contains("位置"));
		// with no known address and none typed, the picker stays with its message
		PrefsUtil.putString(app, "my_address", "___no_data___");
		CM_TargetLocationAct noAddress = TestApp.launch(CM_TargetLocationAct.class, pick);
		noAddress.findViewById(R.id.tv_app_right).performClick();
		assertEquals("未获取到地址，请重新选择", ShadowToast.getTextOfLatestToast());
		assertEquals(false, noAddress.isFinishing());
		chat.finish();

		// the service answers with a picture and text: the list shows the unread count and last message
		AVIMConversation service = AVIMClient.getInstance("13900000009").getConversation(open.getStringExtra(com.avoscloud.leanchatlib.utils.e.h));
		service.sendMessage(new AVIMImageMessage("", TestApp.server.apiUrl() + "/menu.png"), null);
		AVIMMessage reply = new AVIMMessage();
		reply.setContent("您好，请问有什么可以帮您");
		Thread.sleep(2);
		service.sendMessage(reply, null);
		CM_MessageListAct back = TestApp.launch(CM_MessageListAct.class, listIntent);
		TestApp.waitFor(() -> TestApp.screenText(back).contains("客服小咖 (2)\n您好，请问有什么可以帮您"));
		// and so does the row of the chat room
		RecyclerView rooms = (RecyclerView) back.findViewById(R.id.room_list);
		TestApp.waitFor(() -> rooms.getChildCount() == 1
				&& ((TextView) rooms.getChildAt(0)).getText().toString().endsWith(" (2)\n您好，请问有什么可以帮您"));

		CM_MessageChatAct again = TestApp.launch(CM_MessageChatAct.class, open);
		TestApp.find(again.getWindow().getDecorView(), ListView.class, null).performItemClick(null, 2, 2);
		Intent image = TestApp.nextStarted();
		assertEquals(ShowWebImageActivity.class.getName(), image.getComponent().getClassName());
		assertTrue(image.getStringExtra("image").endsWith("/menu.png"));
	}
}
