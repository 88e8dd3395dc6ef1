// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib), an outside IM library
// that can't be had here: a plain chat screen for the conversation whose id comes in the Intent
// extra utils.e.h. It shows a header area (R.id.headerLayout, for the subclass), the messages as
// text rows, a location button, a text field and a send button. A tap on a location or picture
// message, or on the location button, goes to onEvent, which subclasses override.
package com.avoscloud.leanchatlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avoscloud.leanchatlib.a.i;
import com.avoscloud.leanchatlib.b.d;
import com.avoscloud.leanchatlib.b.f;
import com.avoscloud.leanchatlib.b.j;
import com.avoscloud.leanchatlib.utils.c;
import com.avoscloud.leanchatlib.utils.e;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity {
	private AVIMConversation conversation;
	private final List<AVIMMessage> messages = new ArrayList<AVIMMessage>();
	private ArrayAdapter<String> rows;
	private String selfName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String selfId = AVUser.getCurrentUser().getObjectId();
		conversation = AVIMClient.getInstance(selfId).getConversation(getIntent().getStringExtra(e.h));
		com.avoscloud.leanchatlib.a.c.a().e().b(conversation.getConversationId());

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout header = new LinearLayout(this);
		header.setId(com.ih.coffee.R.id.headerLayout);
		header.setOrientation(LinearLayout.VERTICAL);
		root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		ListView list = new ListView(this);
		rows = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(rows);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AVIMMessage message = messages.get(position);
				if (message instanceof AVIMLocationMessage)
					onEvent(new j(message));
				else if (message instanceof AVIMImageMessage)
					onEvent(new d(message));
			}
		});
		root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout bar = new LinearLayout(this);
		Button location = new Button(this);
		location.setText("位置");
		location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onEvent(new f());
			}
		});
		bar.addView(location);
		final EditText input = new EditText(this);
		bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				if (text.length() > 0) {
					AVIMMessage message = new AVIMMessage();
					message.setContent(text);
					sendMessage(message);
					input.setText("");
				}
			}
		});
		bar.addView(send);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		setHeaderTitle(nameOf(i.c(conversation)));
		showMessages();
	}

	@Override
	protected void onResume() {
		super.onResume();
		showMessages();
	}

	public void setHeaderTitle(String title) {
		setTitle(title);
	}

	/** The signed-in user's name on their own messages; rows show no pictures. */
	public void setNameAndAvatar(String name, String avatar) {
		selfName = name;
		showMessages();
	}

	public void sendMessage(AVIMMessage message) {
		conversation.sendMessage(message, new AVIMConversationCallback() {
			@Override
			public void done(AVIMException e) {
				if (e != null)
					showToast(e.getMessage());
				showMessages();
			}
		});
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/** A tap on a picture message; nothing by default. */
	public void onEvent(d event) {
	}

	/** A tap on the location button; nothing by default. */
	public void onEvent(f event) {
	}

	/** A tap on a location message; nothing by default. */
	public void onEvent(j event) {
	}

	private String nameOf(String userId) {
		AVUser self = AVUser.getCurrentUser();
		if (self != null && userId.equals(self.getObjectId()) && selfName.length() > 0)
			return selfName;
		AVUser user = c.a(userId);
		Object name = user == null ? null : user.get("username");
		return name == null ? userId : name.toString();
	}

	private void showMessages() {
		if (rows == null)
			return;
		messages.clear();
		messages.addAll(conversation.getMessages());
		rows.clear();
		for (AVIMMessage message : messages) {
			String text = message.getContent();
			if (message instanceof AVIMLocationMessage)
				text = "[位置] " + text;
			else if (message instanceof AVIMImageMessage)
				text = "[图片]";
			rows.add(nameOf(message.getFrom()) + ": " + text);
		}
	}
}
