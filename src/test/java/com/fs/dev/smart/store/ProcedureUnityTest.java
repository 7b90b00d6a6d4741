/*
 * Two tests call ProcedureUnity balance lookups on SBA connections and check the returned amounts
 * with compareTo, so a scale difference such as 15000 against 15000.00 still passes.
 */
package com.fs.dev.smart.store;

import static org.junit.Assert.assertEquals;

import com.fs.bean.EntityData;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.arap.DepositUnity;
import com.fs.dev.smart.arap.DepositUnityTest;
import com.fs.dev.smart.db.JCBLContent;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;

/**
 * findMatBal on a deposit that was just posted (shipped account 00189990, rolled back), findMatCoBal
 * on the jcbls entry DH-20240315-00001 of data-cash.sql.
 */
public class ProcedureUnityTest {
	@Test
	public void findMatBalOfPostedDeposit() throws Exception {
		Connection conn = StoreUnity.getNewConnection("SBA");
		// Autocommit is off so the posted deposit exists only in this transaction; the rollback in
		// finally removes it even when an assertion fails.
		conn.setAutoCommit(false);
		try {
			Date today = new Date(System.currentTimeMillis());
			DepositUnity deposit = new DepositUnity();
			GlobalBean global = new GlobalBean();
			global.setFsVar("fsDate", new SimpleDateFormat("dd/MM/yyyy").format(today));
			deposit.setGlobalBean(global);
			List done = DepositUnityTest.deposit(deposit, conn, today, "I", new BigDecimal(15000));
			// The third element of the returned list is taken as the JCBLContent entry whose
			// reference type, date and number key the lookup.
			JCBLContent jcbl = (JCBLContent) done.get(2);

			EntityData mat = new ProcedureUnity().findMatBal(conn, "6", "0018999", DepositUnityTest.ACCOUNT, "1",
					jcbl.getCbreftype(), jcbl.getCbrefdate(), jcbl.getCbrefno(), today, today, "0");
			assertEquals(0, new BigDecimal(15000).compareTo(mat.getBigDecimal("matcashamt")));
			assertEquals(0, new BigDecimal(15000).compareTo(mat.getBigDecimal("matavailamt")));
			// No margin part is expected on the 15000 deposit.
			assertEquals(0, BigDecimal.ZERO.compareTo(mat.getBigDecimal("matmargamt")));
		} finally {
			conn.rollback();
			conn.close();
		}
	}

	@Test
	public void findMatCoBalOfShippedEntry() throws Exception {
		// Nothing is posted in this test, so the connection is only closed by try-with-resources,
		// with no rollback.
		try (Connection conn = StoreUnity.getNewConnection("SBA")) {
			Date day = Date.valueOf("2024-03-15");
			EntityData mat = new ProcedureUnity().findMatCoBal(conn, "6", "0018999", DepositUnityTest.ACCOUNT, "1",
					"DH", day, "00001", day, Date.valueOf("2024-03-14"), "0");
			assertEquals(0, new BigDecimal(15000).compareTo(mat.getBigDecimal("matcashamt")));
			assertEquals(0, new BigDecimal(15000).compareTo(mat.getBigDecimal("matavailamt")));
		}
	}
}
