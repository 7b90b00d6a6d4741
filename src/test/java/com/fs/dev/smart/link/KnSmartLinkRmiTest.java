/*
 * Drives the FIS link through an IMServer started on a free port, with KnSmartLinkRmi,
 * KnSmartLinkApp and SBASQLLibrary sending requests through it and reading and writing the SBA
 * database. Setup inserts account LNKF01 and share LNKSH (id 990001) into vtaccstatus, tca, tmst
 * and tst. clean removes those rows together with the llink and jauth rows of both test users, and
 * it runs both before and after the class. global carries user LNKUSER, whose llink rows the cash
 * test inspects; global2 wraps global and then has its user set to LNKUSR2, so the other tests
 * write their rows under another user.
 */
package com.fs.dev.smart.link;

import static org.junit.Assert.assertEquals;

import com.fs.bean.misc.DBConnection;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.lib.SBASQLLibrary;
import com.fs.smarte.im.IMServer;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The FIS link: KnSmartLinkRmi and KnSmartLinkApp against the IM stand-in and MariaDB. */
public class KnSmartLinkRmiTest {
	private static final String ACC = "LNKF01";
	private static IMServer im;
	private static Connection conn;
	private static final GlobalBean global = new GlobalBean();
	private static final GlobalBean global2 = new GlobalBean();
	/**
	 * Today's date as yyyy-MM-dd, taken once when the class loads and used as the effective date
	 * of the requests.
	 */
	private static final String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());

	@BeforeClass
	public static void start() throws Exception {
		// Binding port 0 picks a free port; IM_PORT is set before IMServer.start and cleared in
		// stop.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("IM_PORT", String.valueOf(s.getLocalPort()));
		}
		im = IMServer.start();
		conn = DBConnection.getConnection("SBA");
		global.setFsUser("LNKUSER");
		global.setFsBranch("00");
		global.setFsProg("SBFE001");
		global2.wrap(global);
		global2.setFsUser("LNKUSR2");
		// clean runs before the inserts so that rows left by an aborted earlier run do not clash
		// with them.
		clean();
		exec("insert into vtaccstatus (v_account, v_xchgmkt, v_custacct, v_credittype) values ('LNKF01', '1', '1', 'M')");
		exec("insert into tca (s_account, s_custacct) values ('LNKF01', '1')");
		exec("insert into tmst (s_shareid, s_xchgmkt) values (990001, '1')");
		exec("insert into tst (s_shareid, s_sharecode) values (990001, 'LNKSH')");
	}

	@AfterClass
	public static void stop() throws Exception {
		clean();
		conn.close();
		im.stop();
		System.clearProperty("IM_PORT");
	}

	private static void clean() throws Exception {
		exec("delete from vtaccstatus where v_account = 'LNKF01'");
		exec("delete from tca where s_account = 'LNKF01'");
		exec("delete from tmst where s_shareid = 990001");
		exec("delete from tst where s_shareid = 990001");
		// The link calls write llink and jauth rows under the test users; these are removed here
		// as well.
		exec("delete from llink where s_userid in ('LNKUSER', 'LNKUSR2')");
		exec("delete from jauth where s_userid = 'LNKUSR2'");
	}

	private static void exec(String sql) throws Exception {
		conn.createStatement().executeUpdate(sql);
	}

	private static String llink(String rstype) throws Exception {
		// Returns the message types of LNKUSER's llink rows of one rstype, sorted and joined by
		// spaces, for example UC UC VC VC.
		ResultSet rs = conn.createStatement().executeQuery("select s_msgtype from llink where s_userid = 'LNKUSER' and s_rstype = '" + rstype + "' order by s_msgtype");
		StringBuilder types = new StringBuilder();
		while (rs.next()) types.append(rs.getString(1)).append(' ');
		return types.toString().trim();
	}

	@Test
	public void cashAndLoanPostedCreditReadBackAndReversed() throws Exception {
		java.sql.Date date = java.sql.Date.valueOf(today);
		String ymd = today.replace("-", "");
		// The cash pre-request is expected to pass with needAuth 0, so no authorisation is asked
		// for.
		Hashtable pre = new KnSmartLinkApp(conn, "LNKUSER", date).kb_PreRequestCashToFIS(conn, "1", date, date, "1", "DC");
		assertEquals("true", pre.get("result"));
		assertEquals("0", pre.get("needAuth"));

		KnSmartLinkRmi rmi = new KnSmartLinkRmi(conn, global, null, null);
		// Posts cash of 5000, then a loan of 2000, for the same account and date.
		assertEquals("true", rmi.kb_updateCashToFIS(ACC, "DC", today, "0001", "5000", "1", "F+1", ymd, 1, "1", "5000").get("result"));
		assertEquals("true", rmi.kb_updateLoanToFIS(ACC, "DC", today, "0002", "2000", "1", "F+1", ymd, 1, "1").get("result"));
		// FIS is expected to report a cash balance of 5000 and a buy credit of 7000, the cash and
		// the loan added together.
		Map credit = new SBASQLLibrary(global).checkAccAtFis(new Vector(Arrays.asList(ACC, "1", "1")), conn);
		assertEquals("true", credit.get("result"));
		assertEquals("5000.00", credit.get("cashbalance"));
		assertEquals("7000.00", credit.get("buycredit"));

		// After the reversal and kb_repairFIS, the buy credit is expected back at 5000, the cash
		// alone.
		assertEquals("true", rmi.kb_reverseFIS().get("result"));
		rmi.kb_repairFIS();
		credit = new SBASQLLibrary(global).checkAccAtFis(new Vector(Arrays.asList(ACC, "1", "1")), conn);
		assertEquals("5000.00", credit.get("buycredit"));
		// Each posting, reversal and repair leaves llink rows; the expected lists follow the order
		// of llink's s_msgtype sort.
		assertEquals("UC UC VC VC", llink("S"));
		assertEquals("RUC RVC RVC", llink("R"));
	}

	@Test
	public void shareUnitFlagAndAuth() throws Exception {
		KnSmartLinkRmi rmi = new KnSmartLinkRmi(conn, global2, null, null);
		// A share request for 100 units of LNKSH is expected to be sent, and the unit request then
		// reports those 100 units.
		Hashtable share = rmi.kb_requestShareToFIS("01", ACC, "LNKSH", "100", "0", "DE", today, "0003");
		assertEquals("true", share.get("sendfis"));
		Map unit = new SBASQLLibrary(global2).kb_requestUnitToFIS(new Vector(Arrays.asList(ACC, "LNKSH", "01")), conn);
		assertEquals("true", unit.get("fisresponse"));
		assertEquals("100", unit.get("unit"));
		assertEquals("true", rmi.kb_requestEnableFlagToFIS(ACC, "1", "1", "MC", "Y").get("fisresponse"));
		// The jauth row is written under the user of global2, LNKUSR2, with s_sendfis true, which
		// the count below checks.
		rmi.ks_insertJAUTH("1", "LNKC01", ACC, "1", "DE", today, "0003", today, today, "A", "true");
		ResultSet rs = conn.createStatement().executeQuery("select count(*) from jauth where s_userid = 'LNKUSR2' and s_sendfis = 'true'");
		rs.next();
		assertEquals(1, rs.getInt(1));
	}

	/** FIS not reached: the credit and flag requests fail. */
	@Test
	public void unreachableFis() throws Exception {
		KnSmartLinkRmi rmi = new KnSmartLinkRmi(conn, global2, null, null);
		// Requests go to target FISDOWN, which the test expects to be unreachable; the property is
		// cleared in finally so the other tests still reach FIS.
		System.setProperty("IM_SMARTLINK_TARGET", "FISDOWN");
		try {
			assertEquals("false", rmi.kb_requestCreditToFIS(ACC, "1").get("fisresponse"));
			Hashtable flag = rmi.kb_requestEnableFlagToFIS(ACC, "1", "1", "MC", "Y");
			assertEquals("false", flag.get("fisresponse"));
			assertEquals("false", flag.get("sendfis"));
		} finally {
			System.clearProperty("IM_SMARTLINK_TARGET");
		}
	}
}
