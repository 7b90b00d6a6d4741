/*
 * Checks that the SBL withdrawal check fails with Connection refused when IM_PORT names a port on
 * which nothing listens.
 */
package com.fs.dev.smart.lib;

import static org.junit.Assert.assertEquals;

import com.fs.bean.util.GlobalBean;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

/** The SBL link (SBLLibrary through IMSender "SBLLINK"), reached from SBASQLLibrary, with no IM server. */
public class SBLLibraryTest {

	@Test
	public void imServerDownFailsTheCheck() throws Exception {
		// Binding port 0 picks a free port; closing the socket at once leaves that port with no
		// listener.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("IM_PORT", String.valueOf(s.getLocalPort()));
		}
		try {
			Map wd = new SBASQLLibrary(new GlobalBean()).chkSBLWd(new Vector(Arrays.asList("LNKS01", "LNKUSER", "5000")), null);
			assertEquals("false", wd.get("result"));
			assertEquals("Connection refused", wd.get("err_msg"));
		} finally {
			// Cleared in finally so the port does not leak into other tests of the same JVM.
			System.clearProperty("IM_PORT");
		}
	}
}
