/*
 * Builds search queries from the account and customer lookup beans through AccountLibrary and
 * CustomerLibrary, runs them with TheTransportor under a GlobalBean for the SBA section, and
 * checks a column of the first row. The same account search run under branch 00 returns no rows,
 * so the branch on the GlobalBean narrows what the search finds.
 */
package com.fs.bean;

import static org.junit.Assert.assertEquals;

import com.fs.bean.ctrl.TheTransportor;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.PermissionBean;
import com.fs.dev.smart.lib.AccountLibrary;
import com.fs.dev.smart.lib.CustomerLibrary;

import org.junit.Test;

/** The searches built from the lookup screen beans. */
public class ScreenBeansTest {

	/**
	 * A new bean is built on each call, so setting branch 00 for one search leaves every other
	 * search on branch 01.
	 */
	private static GlobalBean global() {
		GlobalBean global = new GlobalBean();
		global.setFsSection("SBA");
		global.setFsAction("collect");
		global.setFsBranch("01");
		return global;
	}

	@Test
	public void accountAndCustomerSearches() throws Exception {
		AccountLKBean account = new AccountLKBean();
		account.setTelno("02630");
		account.setEname("Som");
		AccountLibrary alib = new AccountLibrary(global());
		ExecuteBean found = alib.createSQLForSearch("P", account, new PermissionBean());
		TheTransportor.transport(global(), found);
		EntityBean row = (EntityBean) found.elements().nextElement();
		assertEquals("77000011", row.getString("v_account"));
		assertEquals("3100100123456", row.getString("v_cardid"));

		GlobalBean other = global();
		other.setFsBranch("00");
		// The same lookup bean is reused; only the GlobalBean given to the library and the
		// transport differs.
		found = new AccountLibrary(other).createSQLForSearch("P", account, new PermissionBean());
		TheTransportor.transport(other, found);
		// hasMoreElements being false means the search returned no rows.
		assertEquals(false, found.elements().hasMoreElements());

		CustomerLKBean customer = new CustomerLKBean();
		customer.setLname("สมชาย");
		customer.setEsurname("Jaidee");
		found = new CustomerLibrary(global()).createSQLForSearch("H", customer);
		TheTransportor.transport(global(), found);
		assertEquals("7700001", ((EntityBean) found.elements().nextElement()).getString("v_custcode"));
	}
}
