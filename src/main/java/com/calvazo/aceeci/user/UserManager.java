/*
 * Keeps a map from session id to user id, letting callers look up a session's user, find a session
 * for a user, and add or remove entries. One user id may appear under several session ids.
 */
package com.calvazo.aceeci.user;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UserManager {

	private Map<String, String> users;
	
	public UserManager() {
		users = new HashMap<String, String>();
	}
	
	public void clear() {
		users.clear();
	}
	
	public boolean containsSessionId(String sessionId) {
		return users.containsKey(sessionId);
	}

	public boolean containsUser(String user) {
		return users.containsValue(user);
	}
	
	public String getUserId(String sessionId) {
		return users.get(sessionId);
	}
	
	/**
	 * Linear scan over all entries; when a user has several sessions, which id comes back depends
	 * on HashMap iteration order, and null means none matched.
	 */
	public String getSessionId(String userId) {
		Set<String> keys = users.keySet();
		Iterator<String> it = keys.iterator();
		while (it.hasNext()) {
			String sessionId = it.next();
			if (users.get(sessionId).equals(userId)) {
				return sessionId;
			}
		}
		return null;
	}
	
	public boolean isEmpty() {
		return users.isEmpty();
	}
	
	/**
	 * Returns the user id previously stored for this session id, or null if there was none.
	 */
	public String put(String sessionId, String user) {
		return users.put(sessionId, user);
	}
	
	public String removeUser(String sessionId) {
		return users.remove(sessionId);
	}
	
	public int size() {
		return users.size();
	}

}
