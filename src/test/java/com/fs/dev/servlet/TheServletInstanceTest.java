/*
 * Starts an IMServer on a free port and a Jetty server with two TheServletInstance mappings: one
 * plain, and one with the instancename init parameter. It then sends stop, start, reset and an
 * unknown type as HTTP GET requests. Each answer must end with the expected XML message, and the
 * link's connected state is read from the one SmartLinkManager.Link cached for its name. Both
 * links and the IM server are shut down once, after all tests.
 */
package com.fs.dev.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fs.dev.smart.SmartLinkManager;
import com.fs.smarte.im.IMServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** TheServletInstance in Jetty: start, stop and reset of the default IM link against the IM stand-in. */
public class TheServletInstanceTest {
	private static IMServer im;
	private static Server jetty;
	private static String url;
	private static String namedUrl;

	@BeforeClass
	public static void start() throws Exception {
		// The port is fixed before IMServer.start and before Jetty loads the servlets, so it is in
		// place when they connect.
		System.setProperty("IM_PORT", String.valueOf(freePort()));
		im = IMServer.start();
		jetty = new Server();
		ServerConnector http = new ServerConnector(jetty);
		http.setHost("127.0.0.1");
		jetty.addConnector(http);
		ServletContextHandler context = new ServletContextHandler();
		// Init order 1 makes Jetty load and initialise the servlet when it starts rather than on
		// its first request. This is why each test can expect its link to be connected already.
		context.addServlet(TheServletInstance.class, "/instance").setInitOrder(1);
		ServletHolder named = context.addServlet(TheServletInstance.class, "/named");
		named.setInitParameter("instancename", "SRVNAMED");
		named.setInitOrder(1);
		jetty.setHandler(context);
		jetty.start();
		// The connector's port is known only after jetty.start. Each URL ends with type= so that a
		// test appends just the command.
		url = "http://127.0.0.1:" + http.getLocalPort() + "/instance?type=";
		namedUrl = "http://127.0.0.1:" + http.getLocalPort() + "/named?type=";
	}

	@AfterClass
	public static void stop() throws Exception {
		jetty.stop();
		// Both links are disconnected by name before the IM server stops. Each reader thread then
		// sees its socket closed and fails any request still waiting.
		SmartLinkManager.getSmartLinkInterface().disconnect();
		SmartLinkManager.getSmartLinkInterface("SRVNAMED").disconnect();
		im.stop();
		// Clearing the property keeps this port from reaching test classes that run later in the
		// same JVM.
		System.clearProperty("IM_PORT");
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system pick an unused port; the socket is closed on return so that the
		// IM server can bind it.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static String get(String type) throws Exception {
		return get(url, type);
	}

	private static String get(String url, String type) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(url + type).openConnection();
		try (InputStream in = http.getInputStream()) {
			// trim drops trailing whitespace so that endsWith can match the closing message tag.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
	}

	private static boolean connected() {
		// The cast reaches isConnected, which SmartLinkInterface does not declare.
		// getSmartLinkInterface returns the same cached Link on every call for a name.
		return ((SmartLinkManager.Link) SmartLinkManager.getSmartLinkInterface()).isConnected();
	}

	private static boolean namedConnected() {
		return ((SmartLinkManager.Link) SmartLinkManager.getSmartLinkInterface("SRVNAMED")).isConnected();
	}

	@Test
	public void stopStartAndResetTheLink() throws Exception {
		assertTrue("init connects", connected());
		assertTrue(get("stop").endsWith("<message type=\"result\"><body>ok</body></message>"));
		assertEquals(false, connected());
		assertTrue(get("start").endsWith("<message type=\"result\"><body>ok</body></message>"));
		assertTrue(connected());
		assertTrue(get("reset").endsWith("<message type=\"result\"><body>ok</body></message>"));
		// After reset the link is expected to be connected again.
		assertTrue(connected());
	}

	/** With only instancename set, the commands act on that instance, not on the default link. */
	@Test
	public void namedInstanceIsStoppedAndStarted() throws Exception {
		assertTrue("init connects the named instance", namedConnected());
		assertTrue(get(namedUrl, "stop").endsWith("<message type=\"result\"><body>ok</body></message>"));
		assertEquals(false, namedConnected());
		// Stopping the named instance must leave the default link connected.
		assertTrue("default link untouched", connected());
		assertTrue(get(namedUrl, "start").endsWith("<message type=\"result\"><body>ok</body></message>"));
		assertTrue(namedConnected());
	}

	@Test
	public void unknownTypeAnswersNone() throws Exception {
		// A type other than stop, start or reset gets a none message instead of a result.
		assertTrue(get("status").endsWith("<message type=\"none\"><body>Unknown request type</body></message>"));
	}
}
