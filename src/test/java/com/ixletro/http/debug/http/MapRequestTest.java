/*
 * Checks MapRequest against an EchoServer, which answers each POST with its own body, so a
 * successful call must return a map equal to the one sent. The server starts once on the port of
 * DefaultUrlHandler.baseUrl() and stops after all tests. The callback stores each response in
 * reply, and the assertions read reply right after requestAsynch returns, so the callback must
 * have run by then.
 */
package com.ixletro.http.debug.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ixletro.http.debug.http.functions.RequestCallback;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.EchoServer;

public class MapRequestTest {

	private static HttpServer server;

	private final AtomicReference<Map<String, Object>> reply = new AtomicReference<>();
	private final RequestCallback<Map<String, Object>, Map<String, Object>> callback = (req, res, ex) -> reply.set(res);

	@BeforeClass
	public static void startServer() throws Exception {
		server = EchoServer.start(URI.create(DefaultUrlHandler.baseUrl()).getPort());
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static Map<String, Object> item() {
		Map<String, Object> item = new HashMap<>();
		// The three-argument call takes no app name and an empty map is refused, so the app name
		// is read from this entry.
		item.put("getAppName", "com.example.SampleApp");
		item.put("roleCode", "R1");
		return item;
	}

	@Test
	public void appNameFromEntryRequestReturnsEqualMap() throws Exception {
		MapRequest request = new MapRequest();
		request.requestAsynch("listRoles", item(), callback, true);
		assertEquals(item(), reply.get());
		// Clearing reply shows that the second call delivers its own result rather than leaving
		// the first one in place.
		reply.set(null);
		request.requestAsynch("listRoles", item(), callback, true);
		assertEquals("a second asynchronous call on the same instance", item(), reply.get());
	}

	@Test
	public void namedRequestReturnsEqualMap() throws Exception {
		new MapRequest().requestAsynch("com.example.SampleApp", "listRoles", item(), callback, false);
		assertEquals(item(), reply.get());
	}

	@Test(expected = IllegalArgumentException.class)
	public void emptyAppNameIsThrownWithoutCallback() throws Exception {
		// fail throws AssertionError, not IllegalArgumentException, so reaching the callback fails
		// the test.
		new MapRequest().requestAsynch("listRoles", new HashMap<>(), (req, res, ex) -> fail("no callback"), false);
	}

	@Test(expected = IllegalArgumentException.class)
	public void emptyMethodNameIsThrownWithoutCallback() throws Exception {
		new MapRequest().requestAsynch("com.example.SampleApp", " ", item(), (req, res, ex) -> fail("no callback"), false);
	}
}
