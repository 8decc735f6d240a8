/*
 * Tests the two-way map between session ids and user ids, and the web-root path that GlobalInfo
 * keeps.
 */
package com.calvazo.aceeci.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.calvazo.aceeci.frame.GlobalInfo;

import java.io.File;

import org.junit.Test;
import org.springframework.mock.web.MockServletContext;

public class UserManagerTest {

	@Test
	public void mapsSessionsToUsers() {
		UserManager manager = new UserManager();
		manager.put("s1", "u1");
		manager.put("s2", "u2");

		assertEquals("u1", manager.getUserId("s1"));
		assertEquals("s2", manager.getSessionId("u2"));
		assertNull(manager.getSessionId("u3"));
		// Removing by session returns its user and also clears the lookup from the user side.
		assertEquals("u1", manager.removeUser("s1"));
		assertFalse(manager.containsUser("u1"));
	}

	@Test
	public void webRootPathEndsWithSlash() {
		File root = new File(System.getProperty("java.io.tmpdir"));
		// Once set up with a context, getInstance() with no arguments returns a path with a
		// trailing slash added.
		GlobalInfo.getInstance(new MockServletContext("file:" + root.getPath()));
		assertEquals(root.getPath() + "/", GlobalInfo.getInstance().getContextPath());
	}

}
