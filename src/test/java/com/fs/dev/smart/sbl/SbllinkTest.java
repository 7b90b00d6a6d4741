/*
 * Runs the Sbllink daemon through its main method in a separate JVM and talks to it over an
 * IMServer started in this JVM. The child gets the same IM port, SBA_URL and class path, and its
 * combined output goes to a temporary log file. ask attaches that log to any failure, and stop
 * checks it for the shutdown message. Requests go to sbllink through a SmartLinkManager.Link named
 * SBATEST as MessageStd messages, and the replies are parsed back into a Hashtable. The jlink rows
 * of the LNKSB serials are deleted when the class ends.
 */
package com.fs.dev.smart.sbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fs.bean.misc.DBConnection;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.SmartLinkManager;
import com.fs.dom.DOMReader;
import com.fs.smarte.im.IMServer;
import com.fs.smarte.xml.MessageStd;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Sbllink daemon started by its main in a JVM of its own, with the IM stand-in running here. */
public class SbllinkTest {
	private static IMServer im;
	private static Process daemon;
	private static File log;
	/**
	 * One link, connected in start and disconnected in stop, is shared by every request.
	 */
	private static SmartLinkManager.Link sba;

	@BeforeClass
	public static void start() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("IM_PORT", String.valueOf(s.getLocalPort()));
		}
		im = IMServer.start();
		// The java binary of the running JVM, so the daemon runs on the same runtime.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		log = File.createTempFile("sbllink", ".log");
		log.deleteOnExit();
		// The -D options hand the port and database URL to the child as system properties; stderr
		// is merged into the same log.
		daemon = new ProcessBuilder(java, "-DIM_PORT=" + System.getProperty("IM_PORT"), "-DSBA_URL=" + GlobalVariable.getVariable("SBA_URL"), "-cp", System.getProperty("java.class.path"),
				Sbllink.class.getName()).redirectErrorStream(true).redirectOutput(log).start();
		sba = new SmartLinkManager.Link("SBATEST");
		sba.connect();
	}

	@AfterClass
	public static void stop() throws Exception {
		try (Connection conn = DBConnection.getConnection("SBA")) {
			conn.createStatement().executeUpdate("delete from jlink where serialid like 'LNKSB%'");
		}
		sba.disconnect();
		// waitFor makes sure the process has ended, and its log is complete, before the log is
		// read below.
		daemon.destroy();
		daemon.waitFor();
		im.stop();
		System.clearProperty("IM_PORT");
		// The message DisConnected All... in the log is taken as proof that the daemon's shutdown
		// hook ran.
		assertTrue("shutdown hook ran", new String(Files.readAllBytes(log.toPath())).contains("DisConnected All..."));
	}

	/** Sends a request to the daemon, waiting while it starts and connects to the database. */
	private static Hashtable ask(String code, String refer, String... params) throws Exception {
		Hashtable p = new Hashtable();
		// params are read as name and value pairs; an odd count throws when the last name has no
		// value.
		for (int i = 0; i < params.length; i += 2) p.put(params[i], params[i + 1]);
		// Retries every 500 ms while the daemon is still starting, about 30 seconds at most: a
		// reason that mentions [DBConnection] means it has no database yet, and an exception that
		// mentions not online means it cannot be reached yet.
		for (int i = 0; ; i++) {
			try {
				String reply = sba.request("sbllink", MessageStd.createMessageStd(code, refer, p));
				DOMReader dom = new DOMReader();
				dom.loadXML(reply);
				Hashtable h = MessageStd.isParaToHash(dom);
				// Once the tries run out, a reply is returned as it is, while an exception still
				// fails the test.
				if (i < 60 && String.valueOf(h.get("reason")).contains("[DBConnection]")) Thread.sleep(500);
				else return h;
			} catch (Exception e) {
				// Any other error, or one after the last try, fails with the daemon's whole log
				// added to the message.
				if (i >= 60 || !e.getMessage().contains("not online")) throw new AssertionError(e.getMessage() + "\n" + new String(Files.readAllBytes(log.toPath())), e);
				Thread.sleep(500);
			}
		}
	}

	@Test
	public void withdrawCheckGoesToFsblAndIsLogged() throws Exception {
		// A withdrawal check of 5000 is expected to answer Y and echo the amount with two
		// decimals.
		Hashtable h = ask("1BDRQCQ003", "LNKSB1", "account", "LNKSB01", "userid", "LNKUSER", "wdamount", "5000");
		assertEquals("Y", h.get("result"));
		assertEquals("5000.00", h.get("wdamount"));
		try (Connection conn = DBConnection.getConnection("SBA");
				PreparedStatement st = conn.prepareStatement("select rstype, msgtype from jlink where serialid = ? order by rstype desc, msgtype")) {
			st.setString(1, "LNKSB1");
			ResultSet rs = st.executeQuery();
			StringBuilder rows = new StringBuilder();
			while (rs.next()) rows.append(rs.getString(1)).append(rs.getString(2)).append(' ');
			// Two S rows and one R row are expected: the request and the 0DSRQCQ003 message passed
			// on, then the 0DSRPCQ003 answer.
			assertEquals("S0DSRQCQ003 S1BDRQCQ003 R0DSRPCQ003 ", rows.toString());
		}
	}

	/** A flag update is answered with its response code; then a custacct 6 cash balance skips FSBL and is answered Y. */
	@Test
	public void flagUpdateThenCashBalanceOfCustacct6() throws Exception {
		Hashtable h = ask("1BDRQCT101", "LNKSB3", "account", "LNKSB06", "approvelendcredit", "1000", "approveborrowcredit", "2000",
				"canlendflag", "Y", "canborrowflag", "Y");
		// The reply carries the response code that belongs to request 1BDRQCT101.
		assertEquals("0DBRPCT101", h.get("code"));
		assertEquals("Y", h.get("result"));
		// effdate goes as dd/MM/yyyy, and the two SBL amounts are sent empty.
		h = ask("1BDRQCB001", "LNKSB4", "account", "LNKSB06", "custacct", "6", "custcode", "LNKC06", "effdate", "15/03/2024",
				"userid", "LNKUSER", "sblcashbalance", "", "sblplacedcollat", "");
		assertEquals("Y", h.get("result"));
	}

	@Test
	public void unknownCodeAnswersN() throws Exception {
		Hashtable h = ask("1BDRQZZ999", "LNKSB2", "account", "LNKSB01");
		assertEquals("N", h.get("result"));
		// The reason text is matched exactly, spelled as the daemon sends it.
		assertEquals("Module isn't avaliable for this message", h.get("reason"));
	}
}
