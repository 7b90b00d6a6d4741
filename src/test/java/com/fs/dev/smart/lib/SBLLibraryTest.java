package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;

import com.fs.bean.util.GlobalBean;
import com.fs.smarte.im.IMServer;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The SBL link (SBLLibrary through IMSender "SBLLINK"), reached from SBASQLLibrary, against the IM stand-in. */
public class SBLLibraryTest {
	private static IMServer im;
	private static final SBASQLLibrary lib = new SBASQLLibrary(new GlobalBean());

	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("IM_PORT", String.valueOf(freePort()));
		im = IMServer.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		im.stop();
		System.clearProperty("IM_PORT");
	}

	private static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@Test
	public void withdrawCheckPledgeAndCashBalanceAtSbl() throws Exception {
		Map wd = lib.chkSBLWd(new Vector(Arrays.asList("LNKS01", "LNKUSER", "5000")), null);
		assertEquals("true", wd.get("result"));
		assertEquals("5000", wd.get("wdamount"));
		Map pledge = lib.updateSBLPledge(new Vector(Arrays.asList("LNKS01", "LNKUSER", "P", "A", "LNKSH", "T1", "300")), null);
		assertEquals("true", pledge.get("result"));
		assertEquals("300", pledge.get("availablevolume"));
		Hashtable cb = new Hashtable();
		for (String name : new String[] {"account", "custacct", "custcode", "effdate", "userid", "sblcashbalance", "sblplacedcollat"}) cb.put(name, "1");
		assertEquals("true", new SBLLibrary().updateCBSBL(cb).get("result"));
	}

	@Test
	public void imServerDownFailsTheCheck() throws Exception {
		String port = System.getProperty("IM_PORT");
		System.setProperty("IM_PORT", String.valueOf(freePort()));
		try {
			Map wd = lib.chkSBLWd(new Vector(Arrays.asList("LNKS01", "LNKUSER", "5000")), null);
			assertEquals("false", wd.get("result"));
			assertEquals("Connection refused", wd.get("err_msg"));
		} finally {
			System.setProperty("IM_PORT", port);
		}
	}
}
