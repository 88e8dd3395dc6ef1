package com.ih.coffee.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.ImMessageBean;
import com.ih.coffee.login.LoginApiRequester;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ToastUtils;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Customer-service list: the service contacts saved under the "Service" preference, and the
 * recent chat rooms with their last message. Tapping a contact fetches its profile; UserInfoResponseHandler
 * then caches it and opens the chat. Tapping a room opens that conversation.
 */
public class CM_MessageListAct extends OF_AppFrameAct {

	List<ImMessageBean> services = new ArrayList<ImMessageBean>();
	ServiceAdapter serviceAdapter;
	RoomAdapter itemAdapter;
	String findUsercode = "";
	private LoginApiRequester mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cm_message_list_act);
		_setHeaderTitle("客服");
		_setRightHomeGone();
		mHandler = new LoginApiRequester(this, new UserInfoResponseHandler(this, this, true));

		String service = PrefsUtil.getString(this, "Service");
		if (!service.equals("___no_data___")) {
			services = JsonParser.parseServiceContacts(service);
		}
		ListView serviceList = (ListView) findViewById(R.id.service_list);
		serviceAdapter = new ServiceAdapter(this);
		serviceAdapter.setDataList(services);
		serviceList.setAdapter(serviceAdapter);
		serviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The contact's phone is its chat user id.
				findUsercode = services.get(position).getTimestamp();
				mHandler.requestProfile(findUsercode);
			}
		});

		RecyclerView roomList = (RecyclerView) findViewById(R.id.room_list);
		roomList.setLayoutManager(new LinearLayoutManager(this));
		itemAdapter = new RoomAdapter(this);
		roomList.setAdapter(itemAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The rooms fill the list; the same rooms give each service contact its last message.
		com.avoscloud.leanchatlib.a.c manager = com.avoscloud.leanchatlib.a.c.a();
		if (manager != null) {
			manager.findRecentRooms(new MessageRoomsQueryCallback(this));
			manager.findRecentRooms(new MessageConversationsCallback(this));
		}
	}

	/** True when there is no error; an error is logged and shown. */
	boolean filterException(Exception e) {
		if (e != null) {
			LogUtil.logException(e);
			ToastUtils.showShortToast(this, e.getMessage());
			return false;
		}
		return true;
	}

	/** Asks each room for its last message; MessageItemQueryCallback redraws the row. */
	void updateLastMessage(List<com.avoscloud.leanchatlib.model.d> rooms) {
		for (com.avoscloud.leanchatlib.model.d room : rooms) {
			room.c().getLastMessage(new MessageItemQueryCallback(this, room, rooms));
		}
	}

	/** Fetches the profiles of the other members of the rooms, so rows can show their names. */
	void cacheRelatedUsers(List<com.avoscloud.leanchatlib.model.d> rooms) {
		List<String> ids = new ArrayList<String>();
		String me = PrefsUtil.getUserCode(this);
		for (com.avoscloud.leanchatlib.model.d room : rooms) {
			for (String member : room.c().getMembers()) {
				if (!member.equals(me) && !ids.contains(member))
					ids.add(member);
			}
		}
		if (ids.size() > 0) {
			com.avoscloud.leanchatlib.utils.c.a(ids, new MessageRefreshErrorCallback(this));
			mHandler.requestUserProfiles(TextUtils.join(",", ids));
		}
	}

	/** Newest room first. */
	List sortRooms(List<com.avoscloud.leanchatlib.model.d> rooms) {
		Collections.sort(rooms, new RoomTimeComparator(this));
		return rooms;
	}

	final class ServiceAdapter extends BaseAdapter {
		private final Context context;
		private List<ImMessageBean> list = new ArrayList<ImMessageBean>();

		ServiceAdapter(Context context) {
			this.context = context;
		}

		void setDataList(List<ImMessageBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
			tv.setPadding(30, 30, 30, 30);
			tv.setTextSize(16);
			tv.setTextColor(0xFF333333);
			ImMessageBean service = list.get(position);
			// the name, the unread count and the service's last message
			tv.setText(service.getSenderId() + (service.getUnreadCount() > 0 ? " (" + service.getUnreadCount() + ")" : "")
					+ (service.getMessage() != null ? "\n" + service.getMessage().getContent() : ""));
			return tv;
		}
	}

	final class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomHolder> {
		private final Context context;
		private List<com.avoscloud.leanchatlib.model.d> list = new ArrayList<com.avoscloud.leanchatlib.model.d>();

		RoomAdapter(Context context) {
			this.context = context;
		}

		void setDataList(List list) {
			this.list = list;
		}

		@Override
		public int getItemCount() {
			return list.size();
		}

		@Override
		public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			TextView tv = new TextView(context);
			tv.setPadding(30, 30, 30, 30);
			tv.setTextSize(16);
			tv.setTextColor(0xFF333333);
			return new RoomHolder(tv);
		}

		@Override
		public void onBindViewHolder(RoomHolder holder, int position) {
			final com.avoscloud.leanchatlib.model.d room = list.get(position);
			int unread = room.e();
			// the other member's name once cacheRelatedUsers has fetched it, else its id
			String member = com.avoscloud.leanchatlib.a.i.c(room.c());
			com.avoscloud.leanchatlib.model.a_2 user = com.avoscloud.leanchatlib.utils.c.a(member);
			Object name = user == null ? null : user.get("username");
			// the name, the unread count and the room's last message
			holder.name.setText((name == null ? member : name) + (unread > 0 ? " (" + unread + ")" : "")
					+ (room.d() != null ? "\n" + room.d().getContent() : ""));
			holder.name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, CM_MessageChatAct.class);
					intent.putExtra(com.avoscloud.leanchatlib.utils.e.h, room.c().getConversationId());
					context.startActivity(intent);
				}
			});
		}

		final class RoomHolder extends RecyclerView.ViewHolder {
			final TextView name;

			RoomHolder(TextView view) {
				super(view);
				name = view;
			}
		}
	}
}
