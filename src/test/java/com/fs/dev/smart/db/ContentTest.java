/*
 * Writes the row beans TXNContent, JXNContent and JXSDContent on an SBA connection with
 * auto-commit off. It reads each back through a new bean that has only key fields set, and the
 * rollback after each test undoes every write. The tests pin each retrieve's key: share and
 * effective date for TXN, those plus confirm flag for JXN, and share and xdate for JXSD.
 */
package com.fs.dev.smart.db;

import static org.junit.Assert.assertEquals;

import com.fs.bean.misc.DBConnection;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Row beans written and read back by the key of their retrieve; the rows are rolled back. */
public class ContentTest {
	private Connection conn;

	@Before
	public void open() throws Exception {
		conn = DBConnection.getConnection("SBA");
		conn.setAutoCommit(false);
	}

	@After
	public void close() throws Exception {
		conn.rollback();
		conn.close();
	}

	@Test
	public void nameChangeKeyedOnShareAndEffectiveDate() throws Exception {
		TXNContent txn = new TXNContent();
		txn.setSharecode("CTEST");
		txn.setEffdate(Date.valueOf("2024-03-15"));
		txn.setNewsharecode("CTEST2");
		// Unlike the other inserts here, this one's row count is not checked.
		txn.insert(conn);
		TXNContent found = new TXNContent();
		found.setSharecode("CTEST");
		found.setEffdate(Date.valueOf("2024-03-15"));
		// The lookup bean has only share and date set, so a count of 1 shows they are enough to
		// key the retrieve. The new share code then comes from the stored row.
		assertEquals(1, found.retrieve(conn));
		assertEquals("CTEST2", found.getNewsharecode());
		found.setNewsharecode("CTEST3");
		assertEquals(1, found.update(conn));
		// Update and delete use the same two key fields and must each touch exactly one row.
		assertEquals(1, found.delete(conn));

		JXNContent jxn = new JXNContent();
		jxn.setSharecode("CTEST");
		jxn.setEffdate(Date.valueOf("2001-02-03"));
		jxn.setConfirmflag("1");
		jxn.setPurpose("P1");
		assertEquals(1, jxn.insert(conn));
		JXNContent foundJxn = new JXNContent();
		foundJxn.setSharecode("CTEST");
		foundJxn.setEffdate(Date.valueOf("2001-02-03"));
		foundJxn.setConfirmflag("1");
		// The confirm flag is set on the lookup because the JXN retrieve keys on it as well.
		assertEquals(1, foundJxn.retrieve(conn));
		assertEquals("P1", foundJxn.getPurpose());
	}

	@Test
	public void detailOfShareAndDateKeyedWithoutConfirmFlag() throws Exception {
		JXSDContent jxsd = new JXSDContent();
		jxsd.setSharecode("CTEST");
		jxsd.setXdate(Timestamp.valueOf("2001-02-03 00:00:00"));
		jxsd.setOld(new BigDecimal("4"));
		assertEquals(1, jxsd.insert(conn));
		JXSDContent found = new JXSDContent();
		found.setSharecode("CTEST");
		found.setXdate(Timestamp.valueOf("2001-02-03 00:00:00"));
		// No confirm flag exists here; share and timestamp alone find the row.
		assertEquals(1, found.retrieve(conn));
		assertEquals(0, new BigDecimal("4").compareTo(found.getOld()));
	}
}
