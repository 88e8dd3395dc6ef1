// Stand-in for the LeanCloud SDK (com.avos.avoscloud.AVUser), an outside IM service that can't be
// had here: a chat user kept in memory, an id (objectId) and named fields (username, avatar ...).
// The current user is the one the chat library signs in with changeCurrentUser.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

public class AVUser {
	private static AVUser currentUser;

	private String objectId;
	private final Map<String, Object> fields = new HashMap<String, Object>();

	public static AVUser getCurrentUser() {
		return currentUser;
	}

	public static void changeCurrentUser(AVUser user, boolean save) {
		currentUser = user;
	}

	/** A new, empty user of the given subclass; the second argument is not used. */
	public static <T extends AVUser> T newAVUser(Class<T> clazz, Object callback) {
		try {
			return clazz.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException(clazz + " needs a public no-argument constructor", e);
		}
	}

	public void put(String key, Object value) {
		fields.put(key, value);
	}

	public Object get(String key) {
		return fields.get(key);
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectId() {
		return objectId;
	}
}
