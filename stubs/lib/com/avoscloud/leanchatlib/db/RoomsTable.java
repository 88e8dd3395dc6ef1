// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib): the signed-in user's
// recent rooms, as conversation ids with the time each was last read, kept in memory.
package com.avoscloud.leanchatlib.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoomsTable {
	private final Map<String, Long> lastRead = new LinkedHashMap<String, Long>();

	/** Adds the room of this conversation, if it isn't there yet. */
	public synchronized void b(String conversationId) {
		if (!lastRead.containsKey(conversationId))
			lastRead.put(conversationId, 0L);
	}

	/** When the room was last read, 0 if never. */
	public synchronized long a(String conversationId) {
		Long time = lastRead.get(conversationId);
		return time == null ? 0 : time;
	}

	/** The room was read now. */
	public synchronized void c(String conversationId) {
		lastRead.put(conversationId, System.currentTimeMillis());
	}

	public synchronized List<String> ids() {
		return new ArrayList<String>(lastRead.keySet());
	}
}
