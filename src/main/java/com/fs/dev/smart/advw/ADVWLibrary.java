/*
 * Computes amounts per settlement for an account's unsettled sales. getAdvwTransactionDetail reads
 * sell orders from jbo/jbd and cheque groups from mcq/htr, takes commission, VAT and tax off each
 * trade, and attaches pledge, loan and already-withdrawn amounts. Commission comes from comm(),
 * which uses the package settings that getCountcommpackage and getPackageComm read from
 * tcommpackage. The minimum-per-day value that comm() returns can trigger a proportional re-spread
 * of commission across the sell rows. Loan amounts come from find_LastTLI and prior withdrawals
 * from findBFwdamt; queries run on the caller's connection and due dates are resolved on a second
 * one, and each result set is released through close().
 */
package com.fs.dev.smart.advw;

import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.lib.DBLibrary;
import com.fs.dev.smart.store.ProcedureUnity;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class ADVWLibrary {

	/**
	 * Resolves due dates with getDimTime and reads TCC2 configuration values such as
	 * PAYTYPENOTALLOW and PCTDEFLOAN.
	 */
	DBLibrary dblib = new DBLibrary();

	/**
	 * Compares dates and parses the session's date strings into SQL dates for query parameters and
	 * comparisons.
	 */
	BeanUtility butil = new BeanUtility();

	/**
	 * Divisor that turns the percentage values used here (commission rate, VAT, default loan) into
	 * fractions; dividing by 100 always terminates, so the unscaled BigDecimal.divide calls cannot
	 * throw for want of rounding.
	 */
	BigDecimal _HUNDRED = new BigDecimal(100);

	/**
	 * Source of the stored-procedure results this class depends on: package type, commission rate
	 * or amount, minimums, VAT and sell tax.
	 */
	ProcedureUnity procedureunity = new ProcedureUnity();

	/**
	 * Read only through isJboOrder; when true, find_LastTLI also filters tli rows by due date.
	 * Starts false.
	 */
	private boolean jboOrder = false;
	
	public ADVWLibrary() {

	}

	/**
	 * Returns one HashMap per sell-order group and per cheque settlement group, keyed by sellamt,
	 * pledgeamt, totalamount, loanamt, withdrawbef, availableamount and others. Three phases run
	 * in order: collect rows, optionally re-spread a daily minimum commission over the sell rows,
	 * then merge sell rows sharing both dates. Sell rows must be collected first, because the
	 * re-spread uses sum_tradeamt and sum_comm totalled during that pass.
	 */
	public Vector getAdvwTransactionDetail(String account, String custacct,
			String custcode, GlobalBean global, Connection connection,
			Connection globalConnection) throws Exception {
		HashMap result = new HashMap();
		Vector resVector = new Vector();
		java.sql.Date duedate = null;
		java.sql.Date orderdate = null;
		java.sql.Date Cheqdate = null;
		java.sql.Date Cdrefdate = null;
		String sharecode = "";
		String servicetype = "";
		java.math.BigDecimal Tradeamt = new java.math.BigDecimal(0);
		java.math.BigDecimal Vatamt = new java.math.BigDecimal(0);
		java.math.BigDecimal Taxamt = new java.math.BigDecimal(0);
		java.math.BigDecimal comm = new java.math.BigDecimal(0);
		java.math.BigDecimal Unitxprice = new java.math.BigDecimal(0);
		java.math.BigDecimal Totaltrade = new java.math.BigDecimal(0);
		java.math.BigDecimal Pledgeamt = new java.math.BigDecimal(0);
		java.math.BigDecimal Pledge = new java.math.BigDecimal(0);
		java.math.BigDecimal Loanamt = new java.math.BigDecimal(0);
		java.math.BigDecimal Bfwdamt = new java.math.BigDecimal(0);
		java.math.BigDecimal sum_comm = new java.math.BigDecimal(0);
		java.math.BigDecimal sum_tradeamt = new java.math.BigDecimal(0);
		// Holds the minperday from the most recent comm() call, so after the sell loop it reflects
		// the last sell row; it stays zero when there are no sell rows.
		java.math.BigDecimal minperday = new java.math.BigDecimal(0);
		String life = "";
		// Package settings are looked up once and reused for every row's commission.
		String type_comm = getCountcommpackage(connection);
		String packagetype = procedureunity.call_p_get_mpkt(connection, account, global.getFsDate());		
		String calmethod = getPackageComm(connection, packagetype);
		Trace.debug("## getAdvwTransactionDetail ##");
		Trace.debug("Param: account[" + account + "] custacct["
				+ custacct + "] custcode[" + custcode + "] FsSystemdate[" + global.getFsSystemdate()
				+ "]");
		// Sell orders on market 1, one row per order date, due day, sub-order, sequence, share,
		// service type and life, with the summed unit times price of their jbd details.
		KnSQL sql = new KnSQL();
		sql
				.append(" select a.s_orderdate,a.s_dueday dueday,a.s_suborderno,a.s_orderseqno, ");
		sql.append(" a.s_sharecode,a.s_servicetype,a.s_life, ");
		sql.append(" sum(s_unit * b.s_price) tradeamt ");
		sql.append(" from jbo a, jbd b ");
		sql.append(" where a.s_suborderno = b.s_suborderno ");
		sql.append(" and a.s_orderseqno = b.s_orderseqno  ");
		sql.append(" and a.s_xchgmkt = b.s_xchgmkt  ");
		sql.append(" and s_account = ?account ");
		sql.append(" and a.s_xchgmkt = '1' ");
		sql.append(" and a.s_side = 'S' ");
		sql.append(" group by a.s_orderdate,a.s_dueday,a.s_suborderno, ");
		sql.append(" a.s_orderseqno,  a.s_sharecode,a.s_servicetype,a.s_life ");
		sql.append(" order by 1,2,5,3,4 ");
		sql.setParameter("account", account);
		ResultSet rs = sql.executeQuery(connection);
		if (rs != null) {
			while (rs.next()) {
				// Due date derived from the order date and the due-day count, looked up on the
				// reference connection.
				duedate = dblib.getDimTime(globalConnection, rs
						.getDate("s_orderdate"), rs.getInt("dueday"));

				Tradeamt = rs.getBigDecimal("tradeamt");
				orderdate = rs.getDate("s_orderdate");
				sharecode = rs.getString("s_sharecode");
				servicetype = rs.getString("s_servicetype");
				Trace.debug("orderdate ===" + orderdate);
				Trace.debug("duedate ===" + duedate);
				Trace.debug("Tradeamt ===" + Tradeamt);
				// Running totals that feed the minimum-per-day check after both loops.
				sum_tradeamt = sum_tradeamt.add(Tradeamt);

				// p_comm
				Hashtable hashcomm = comm(connection, account, global.getFsSystemdate(),type_comm,packagetype,calmethod,orderdate,sharecode,servicetype,Tradeamt);
				// comm already includes any per-order minimum; minperday is only carried forward
				// here.
				comm = (java.math.BigDecimal) hashcomm.get("comm");
				minperday = (java.math.BigDecimal) hashcomm.get("minperday");
				sum_comm = sum_comm.add(comm);

				// p_vat_amt
				Vatamt = (comm.multiply(find_VatAmt(custcode, comm, orderdate,
						connection))).divide(_HUNDRED);

				// p_fselltax_amt
				Taxamt = find_FSellTaxAmt(custcode, sharecode, Tradeamt,
						orderdate, connection);

				// The VAT step above applies find_VatAmt's result as a percent of comm: comm 50
				// with a value of 7 gives 50*7/100 = 3.5.
				Unitxprice = Tradeamt;
				// Net proceeds; e.g. trade 10000, comm 25, VAT 1.75 and tax 0 give 9973.25.
				Totaltrade = Tradeamt.subtract(comm).subtract(Vatamt).subtract(
						Taxamt);

				life = rs.getString("s_life");
				// Only life P rows count as pledged: the whole net goes to pledgeamt and the gross
				// to pledge. Other rows carry zero for both, so their sellamt equals totalamount.
				if ("P".equals(life)) {
					Pledgeamt = Tradeamt.subtract(comm).subtract(Vatamt)
							.subtract(Taxamt);
					Pledge = Tradeamt;
				} else {
					Pledgeamt = java.math.BigDecimal.ZERO;
					Pledge = java.math.BigDecimal.ZERO;
				}

				// flagNotNull is false here, so a missing loan sum yields zero instead of the
				// PCTDEFLOAN default.
				Loanamt = find_LastTLI(account, Pledgeamt, orderdate, duedate,
						global.getFsDate(), false, connection);
				Trace.debug("Tradeamt[" + Tradeamt + "] comm[" + comm
						+ "] Vatamt[" + Vatamt + "] Taxamt[" + Taxamt
						+ "] Loanamt[" + Loanamt + "]");

				Bfwdamt = findBFwdamt(connection, account, orderdate, duedate);

				result = new HashMap();
				result.put("orderdate", rs.getDate("s_orderdate"));
				result.put("duedate", duedate);
				result.put("sellamt", Totaltrade.subtract(Pledgeamt));
				result.put("pledgeamt", Pledgeamt);
				result.put("totalamount", Totaltrade);
				result.put("loanamt", Loanamt);
				result.put("withdrawbef", Bfwdamt);
				// Net minus loan, e.g. 9973.25 - 3000 = 6973.25.
				result.put("availableamount", Totaltrade.subtract(Loanamt));
				result.put("taxamt", Taxamt);
				result.put("pledge", Pledge);
				result.put("sellvalue", Unitxprice.subtract(Pledge));
				result.put("comm", comm);
				result.put("sumcomm", sum_comm);
				result.put("minperday", minperday);
				result.put("tradeamt", Tradeamt);
				result.put("life", life);
				// Marks a sell row; the re-spread and merge phases recalculate only rows marked
				// false.
				result.put("isMcq", false);
				resVector.addElement(result);
				Trace.debug("result jbo : "+result);
			} // loop
		}// if
		// -----------------------------------------------------------------
		// cheque list
		// ------------------------------------------------------------------
		
		String PAYTYPENOTALLOW = dblib.getTCC2String(connection, "PAYTYPENOTALLOW",
				"ADVWD");
		sql.clear();
		// Cheque groups: mcq rows with a reference date other than the system date, settling after
		// it, not yet printed and in the listed transaction types, totalled per reference date and
		// settle date.
		sql.append(" select s_cdrefdate,s_settledate ,sum(s_amt) as s_amt ");
		sql.append(" from mcq ");
		sql.append(" where  s_cdrefdate <>?systemdate ");
		sql.append(" and s_cdrefno > '' ");
		sql.append(" and s_cdreftype > '' ");
		sql.append(" and s_account=?account ");
		sql.append(" and s_custacct=?custacct ");
		sql.append(" and s_custcode=?custcode ");
		sql.append(" and s_settledate>?logondate ");
		sql
		.append(" and ((s_transtype1='1' and s_transtype2 <='6') or ");
		sql
		.append(" (s_transtype1='6' and s_transtype2<='4')) ");
		// Optional pay-type exclusion; when set and not blank, the value is spliced into the query
		// as a single quoted literal.
		if (PAYTYPENOTALLOW != null && !"".equals(PAYTYPENOTALLOW.trim())) {
			sql.append(" and s_paytype not in ('" + PAYTYPENOTALLOW + "') ");
		}
		sql.append(" and s_printdate is null ");
		sql.append(" group by s_cdrefdate,s_settledate ");
		sql.setParameter("systemdate", butil.parseSQLDate(global
				.getFsSystemdate()));
		sql.setParameter("account", account);
		sql.setParameter("custacct", custacct);
		sql.setParameter("custcode", custcode);
		sql.setParameter("logondate", butil.parseSQLDate(global
				.getFsSystemdate()));

		// Releases the sell-order result set before the variable is reused.
		close(rs);
		rs = sql.executeQuery(connection);
		if (rs != null) {
			while (rs.next()) {

				orderdate = rs.getDate("s_cdrefdate");
				duedate = rs.getDate("s_settledate");
				Cheqdate = rs.getDate("s_settledate");
				Cdrefdate = rs.getDate("s_cdrefdate");

				Bfwdamt = findBFwdamt(connection, account, Cdrefdate, Cheqdate);

				// Trade history for the cheque's reference date, grouped by group flag and due
				// day.
				KnSQL sql2 = new KnSQL();
				sql2
						.append(" select s_refgrpflag,s_dueday,sum(s_unit*s_price) unitxprice, ");
				sql2
						.append(" sum(s_amt) as amount,sum(s_commbroker+s_commsub) as commamt, ");
				sql2
						.append(" sum(s_vatsub) vatamt,sum(s_dutycust) taxamt ");
				sql2.append(" from htr ");
				sql2.append(" where s_refdate=?s_cdrefdate ");
				sql2.append(" and s_refno > '' ");
				sql2.append(" and s_reftype='SE' ");
				sql2.append(" and s_account=?account ");
				sql2.append(" group by s_refgrpflag,s_dueday ");
				sql2.setParameter("s_cdrefdate", Cdrefdate);
				sql2.setParameter("account", account);
				ResultSet rs2 = sql2.executeQuery(connection);

				java.math.BigDecimal sumPledge = new java.math.BigDecimal(0);
				java.math.BigDecimal sumPledge2 = new java.math.BigDecimal(0);
				java.math.BigDecimal sumTradeamt = new java.math.BigDecimal(0);
				java.math.BigDecimal sumComm = new java.math.BigDecimal(0);
				java.math.BigDecimal sumVat = new java.math.BigDecimal(0);
				java.math.BigDecimal sumTax = new java.math.BigDecimal(0);
				java.math.BigDecimal sumUnitxprice = new java.math.BigDecimal(0);
				// A history group counts only when its derived due date equals the cheque's settle
				// date and its group flag is not null; P groups also add their amount to sumPledge
				// and their unit times price to sumPledge2.
				while (rs2.next()) {
					java.sql.Date duedatetemp = dblib.getDimTime(globalConnection, rs
							.getDate("s_cdrefdate"), rs2.getInt("s_dueday"));
					java.sql.Date checqdate = rs.getDate("s_settledate");
					if (butil.compareDate(duedatetemp, checqdate) == 0) {
						life = "";
						if (rs2.getString("s_refgrpflag") != null) {
							life = rs2.getString("s_refgrpflag");
							if ("P".equals(life)) {
								sumPledge = sumPledge
										.add(rs2.getBigDecimal("amount"));
								sumPledge2 = sumPledge2.add(rs2
										.getBigDecimal("unitxprice"));
							}
							sumTradeamt = sumTradeamt.add(rs2
									.getBigDecimal("amount"));
							sumComm = sumComm
									.add(rs2.getBigDecimal("commamt"));
							sumVat = sumVat.add(rs2.getBigDecimal("vatamt"));
							sumTax = sumTax.add(rs2.getBigDecimal("taxamt"));
							sumUnitxprice = sumUnitxprice.add(rs2
									.getBigDecimal("unitxprice"));
						}

					}
				}

				// The loan for a cheque group uses its pledged amount and its reference and settle
				// dates.
				Loanamt = find_LastTLI(account, sumPledge, Cdrefdate, Cheqdate,
						global.getFsDate(), false, connection);

				Totaltrade = sumTradeamt;
				Vatamt = sumVat;
				Taxamt = sumTax;
				Unitxprice = sumUnitxprice;
				Pledgeamt = sumPledge;
				Pledge = sumPledge2;

				result = new HashMap();
				result.put("orderdate", Cdrefdate);
				result.put("duedate", duedate);
				result.put("sellamt", Totaltrade.subtract(Pledgeamt));
				result.put("pledgeamt", Pledgeamt);
				result.put("pledge", Pledge);
				result.put("totalamount", Totaltrade);
				result.put("loanamt", Loanamt);
				result.put("withdrawbef", Bfwdamt);
				result.put("availableamount", Totaltrade.subtract(Loanamt));
				result.put("taxamt", Taxamt);
				result.put("sellvalue", Unitxprice.subtract(Pledge));
				result.put("comm", sumComm);
				result.put("sumcomm", sumComm);
				// Cheque rows carry the minperday left from the sell loop and a zero tradeamt, so
				// they take no share in the re-spread.
				result.put("minperday", minperday);
				result.put("tradeamt", BigDecimal.ZERO);
				
				// life is the flag of the last history group whose dates matched; if none matched,
				// it keeps the value from the previous row.
				result.put("life", life);
				result.put("isMcq", true);

				resVector.addElement(result);
				// rs2 is closed per cheque group, after its values are stored.
				close(rs2);
			}
		}
		close(rs);
		
		
		Vector resultVec = new Vector();
		// Remaining trade total and remaining minimum, both reduced row by row so the shares add
		// up exactly to minperday.
		java.math.BigDecimal sumtrade_new = sum_tradeamt;
		java.math.BigDecimal commamt = minperday;
		//Re-calculate for minperday 
		//case sum_comm < minperday
		if(minperday.compareTo(BigDecimal.ZERO) > 0 
		&& sum_comm.compareTo(minperday) < 0 ){
			// Rebuilds the row list: cheque rows pass through unchanged, and sell rows are
			// replaced by copies with the new commission.
			Vector recal_data = new Vector();
			int isize = resVector.size();
			for (int i = 0; i < isize; i++) {
				HashMap Adata = (HashMap) resVector.elementAt(i);
						Trace.debug("######  Start Re-Cal #####");
						Trace.debug("** orderdate:"+((java.sql.Date) Adata.get("orderdate")));
						Trace.debug("** duedate:"+((java.sql.Date) Adata.get("duedate")));
						Trace.debug("** isMcq:"+((Boolean) Adata.get("isMcq")));
						Trace.debug("** tradeamt:"+((java.math.BigDecimal)Adata.get("tradeamt")));
						Trace.debug("** sumtrade_new:"+sumtrade_new);
						if((Boolean) Adata.get("isMcq")){
							recal_data.addElement(Adata);
						}else{
							java.math.BigDecimal new_sellamt = ((java.math.BigDecimal) Adata.get("sellamt"));
							java.math.BigDecimal oldcomm = ((java.math.BigDecimal) Adata.get("comm"));
							java.math.BigDecimal tradeamt = ((java.math.BigDecimal) Adata.get("tradeamt"));
							java.math.BigDecimal pledgeamt = ((java.math.BigDecimal) Adata.get("pledgeamt"));
							java.math.BigDecimal totalamount = ((java.math.BigDecimal) Adata.get("totalamount"));
							java.math.BigDecimal availableamount = ((java.math.BigDecimal) Adata.get("availableamount"));
							// share of the remaining minimum commission by trade amount
							java.math.BigDecimal new_comm = tradeamt.multiply(commamt);
							Trace.debug("** tradeamt * minperday:"+new_comm);
							// Each share is tradeamt times the remaining minimum over the
							// remaining trade total, at 6 decimals half up. With minperday 50 and
							// trades 3000 then 2000, the first gets 3000*50/5000 = 30, leaving 20
							// over 2000, so the last gets exactly 20.
							new_comm = new_comm.divide(sumtrade_new,6,BigDecimal.ROUND_HALF_UP);							
							sumtrade_new = sumtrade_new.subtract(tradeamt);
							// Swaps the old commission for the new one in each net amount; VAT and
							// tax are not recomputed. An amount that was zero or negative before
							// stays at zero.
							java.math.BigDecimal new_pledgeamt = pledgeamt.subtract(new_comm);
							new_pledgeamt = new_pledgeamt.add(oldcomm);
							if(pledgeamt.compareTo(BigDecimal.ZERO) <= 0){
								new_pledgeamt = new BigDecimal(0);
							}
							java.math.BigDecimal new_totalamount = totalamount.subtract(new_comm);
							new_totalamount = new_totalamount.add(oldcomm);										
							if(totalamount.compareTo(BigDecimal.ZERO) <= 0){
								new_totalamount = new BigDecimal(0);
							}						
							java.math.BigDecimal new_availableamount = availableamount.subtract(new_comm);
							new_availableamount = new_availableamount.add(oldcomm);							
							if(availableamount.compareTo(BigDecimal.ZERO) <= 0){
								new_availableamount = new BigDecimal(0);
							}						
							commamt = commamt.subtract(new_comm);
							// sellamt is rebuilt from the adjusted amounts rather than taken from
							// the old row.
							new_sellamt = new_totalamount.subtract(new_pledgeamt);
							
							Trace.debug("** new_comm:"+new_comm);
							Trace.debug("** sumtrade_new:"+sumtrade_new);
							Trace.debug("** new_pledgeamt:"+new_pledgeamt);
							Trace.debug("** new_totalamt : "+new_totalamount);
							Trace.debug("** new_availableamount : "+new_availableamount);
							Trace.debug("** commamt : "+commamt);
							
							// The copy omits the sumcomm, minperday and life keys.
							HashMap tmp_hash = new HashMap();
							tmp_hash.put("orderdate", ((java.sql.Date) Adata.get("orderdate"))); 
							tmp_hash.put("duedate", ((java.sql.Date) Adata.get("duedate"))); 							
							tmp_hash.put("sellamt", new_sellamt); 						
							tmp_hash.put("pledgeamt", new_pledgeamt); 
							tmp_hash.put("pledge", ((java.math.BigDecimal) Adata.get("pledge"))); 
							tmp_hash.put("totalamount", new_totalamount);
							tmp_hash.put("loanamt", ((java.math.BigDecimal) Adata.get("loanamt")));
							tmp_hash.put("withdrawbef", ((java.math.BigDecimal) Adata.get("withdrawbef"))); 
							tmp_hash.put("availableamount", new_availableamount);
							tmp_hash.put("taxamt", ((java.math.BigDecimal) Adata.get("taxamt")));
							tmp_hash.put("sellvalue", ((java.math.BigDecimal) Adata.get("sellvalue")));
							tmp_hash.put("comm", new_comm);
							tmp_hash.put("isMcq", false);
							tmp_hash.put("tradeamt", tradeamt);
							
							recal_data.addElement(tmp_hash);
						Trace.debug("######  End Re-Cal #####");
						}
					}
					
			// From here on, resVector holds the re-spread rows.
			resVector = recal_data;
			int isize1 = resVector.size();
			for (int i = 0; i < isize1; i++) {
					HashMap Adata = (HashMap) resVector.elementAt(i);					
			Trace.debug("**after re-cal  Vector elementAt["+i+"]"+Adata);
			}
		}
		
		// merge non-cheque rows that share order date and due date
		int isize = resVector.size();
		// isize is refreshed inside the loop as rows are removed, so the condition tracks the
		// shrinking list.
		for (int i = 0; i < isize; i++) {
			HashMap Adata = (HashMap) resVector.elementAt(i);
			// Snapshot of the list at the start of this pass; j indexes it, and j - removed maps
			// that index onto resVector after earlier removals in the same pass.
			Vector tmp = (Vector) resVector.clone();
			
			Trace.debug("** Return Result elementAt["+i+"]");
			Trace.debug("** orderdate:"+((java.sql.Date) Adata.get("orderdate")));
			Trace.debug("** duedate:"+((java.sql.Date) Adata.get("duedate")));
			Trace.debug("** sellamt:"+((java.math.BigDecimal) Adata.get("sellamt")));
			Trace.debug("** pledgeamt:"+((java.math.BigDecimal) Adata.get("pledgeamt")));
			Trace.debug("** totalamount:"+((java.math.BigDecimal) Adata.get("totalamount")));
			Trace.debug("** loanamt:"+((java.math.BigDecimal) Adata.get("loanamt")));
			Trace.debug("** withdrawbef:"+((java.math.BigDecimal) Adata.get("withdrawbef")));
			Trace.debug("** availableamount:"+((java.math.BigDecimal) Adata.get("availableamount")));
			Trace.debug("** taxamt:"+((java.math.BigDecimal) Adata.get("taxamt")));
			Trace.debug("** sellvalue:"+((java.math.BigDecimal) Adata.get("sellvalue")));
			Trace.debug("** pledge:"+((java.math.BigDecimal) Adata.get("pledge")));
			Trace.debug("** comm:"+((java.math.BigDecimal) Adata.get("comm")));
			Trace.debug("** tradeamt:"+((java.math.BigDecimal) Adata.get("tradeamt")));
			Trace.debug("** isMcq:"+((Boolean) Adata.get("isMcq")));
			
			java.math.BigDecimal sellamt_tmp = ((java.math.BigDecimal) Adata.get("sellamt")); 						
			java.math.BigDecimal pledgeamt_tmp = ((java.math.BigDecimal) Adata.get("pledgeamt")); 					
			java.math.BigDecimal totalamount_tmp = ((java.math.BigDecimal) Adata.get("totalamount"));	
			java.math.BigDecimal loanamt_tmp = ((java.math.BigDecimal) Adata.get("loanamt"));
			java.math.BigDecimal withdrawbef_tmp = ((java.math.BigDecimal) Adata.get("withdrawbef")); 					
			java.math.BigDecimal availableamount_tmp = ((java.math.BigDecimal) Adata.get("availableamount"));		
			java.math.BigDecimal taxamt_tmp = ((java.math.BigDecimal) Adata.get("taxamt"));		
			java.math.BigDecimal sellvalue_tmp = ((java.math.BigDecimal) Adata.get("sellvalue"));		
			java.math.BigDecimal pledge_tmp = ((java.math.BigDecimal) Adata.get("pledge"));		
			java.math.BigDecimal comm_tmp = ((java.math.BigDecimal) Adata.get("comm"));		
			java.math.BigDecimal tradeamt_tmp = ((java.math.BigDecimal) Adata.get("tradeamt"));		
			java.math.BigDecimal sumtradeamt_tmp = tradeamt_tmp;		
			
			// Cheque rows are copied out unchanged. A sell row absorbs every other row still in
			// the list, of either kind, with equal order and due dates, and those rows are removed
			// so later passes skip them.
			if(!(Boolean) Adata.get("isMcq")){
				int jsize = tmp.size();
				int removed = 0;
				for(int j=0; j < jsize; j++){								
					Trace.debug("** ==========res size:"+tmp.size());
					HashMap bdata = (HashMap) tmp.elementAt(j);
					if(i != j && Adata.get("orderdate").equals((bdata).get("orderdate")) 
							&& Adata.get("duedate").equals((bdata).get("duedate"))){
								sellamt_tmp = sellamt_tmp.add(((java.math.BigDecimal) bdata.get("sellamt")));
								pledgeamt_tmp = pledgeamt_tmp.add(((java.math.BigDecimal) bdata.get("pledgeamt")));
								totalamount_tmp = totalamount_tmp.add(((java.math.BigDecimal) bdata.get("totalamount")));
								tradeamt_tmp = tradeamt_tmp.add(((java.math.BigDecimal) bdata.get("tradeamt")));
								// Recomputed from the running total and row i's loan only; loans
								// of absorbed rows are not added.
								availableamount_tmp = totalamount_tmp.subtract(loanamt_tmp);
								taxamt_tmp = taxamt_tmp.add(((java.math.BigDecimal) bdata.get("taxamt")));
								sellvalue_tmp = sellvalue_tmp.add(((java.math.BigDecimal) bdata.get("sellvalue")));
								pledge_tmp = pledge_tmp.add(((java.math.BigDecimal) bdata.get("pledge")));
								comm_tmp = comm_tmp.add(((java.math.BigDecimal) bdata.get("comm")));
								sumtradeamt_tmp = sumtradeamt_tmp.add(tradeamt_tmp);
								resVector.removeElementAt(j - removed);
								removed++;
								isize = resVector.size();
								jsize = tmp.size();
								Trace.debug("** res vec isize:"+isize);
								Trace.debug("** res vec jsize:"+jsize);
						}
					}
				Trace.debug("######  End Re-Cal #####");
				
				// The merged row keeps row i's dates, loan and prior withdrawal, and has no isMcq,
				// tradeamt or life keys.
				HashMap tmp_hash = new HashMap();
				tmp_hash.put("orderdate", ((java.sql.Date) Adata.get("orderdate"))); 
				tmp_hash.put("duedate", ((java.sql.Date) Adata.get("duedate"))); 			
				tmp_hash.put("sellamt", sellamt_tmp);
				tmp_hash.put("pledgeamt", pledgeamt_tmp);
				tmp_hash.put("pledge", pledge_tmp);
				tmp_hash.put("totalamount", totalamount_tmp);
				tmp_hash.put("loanamt", loanamt_tmp);
				tmp_hash.put("withdrawbef", withdrawbef_tmp); 
				tmp_hash.put("availableamount", availableamount_tmp);
				tmp_hash.put("taxamt", taxamt_tmp);
				tmp_hash.put("sellvalue", sellvalue_tmp);
				tmp_hash.put("comm", comm_tmp);
																	
				resultVec.addElement(tmp_hash);
			}else{
				resultVec.addElement(Adata);
			}		
		}			
		
		return resultVec;
	}

	/**
	 * Returns a Hashtable with comm and minperday. F applies a percentage rate to tradeamt, R
	 * takes the procedure's amount, and any other calmethod leaves comm at zero. A positive
	 * minperorder raises comm to at least that value: trade 10000 at rate 0.25 gives 25, which a
	 * minperorder of 50 raises to 50.
	 */
	public Hashtable comm(Connection connection, String account,
			String FsSystemdate, String type_comm,String packagetype,String calmethod,
			java.sql.Date orderdate,String sharecode,String servicetype,java.math.BigDecimal tradeamt) throws Exception{

		java.math.BigDecimal orderamt = new java.math.BigDecimal(0);
		java.math.BigDecimal commrate = new java.math.BigDecimal(0);
		java.math.BigDecimal comm = new java.math.BigDecimal(0);
		KnSQL sql = new KnSQL();

			sql.clear();

		// With type D, the basis passed to the rate procedures is the account's whole sell total
		// on market 1; otherwise it is this row's tradeamt.
		if (type_comm.equalsIgnoreCase("D")) {
			sql
					.append(" select sum(b.s_unit*b.s_price) sum_tradeamt ");
			sql.append(" from jbo a,jbd b ");
			sql.append(" where a.s_suborderno=b.s_suborderno ");
			sql.append(" and a.s_orderseqno = b.s_orderseqno ");
			sql.append(" and a.s_xchgmkt=b.s_xchgmkt ");
			sql.append(" and s_account=?account ");
			sql.append(" and a.s_xchgmkt='1' ");
			if (type_comm.equalsIgnoreCase("D"))
				sql.append(" and a.s_side='S' ");
			sql.setParameter("account", account);
			// The aggregate has no GROUP BY, so it returns one row; with no matching orders its
			// sum is null and becomes orderamt.
			ResultSet rs = sql.executeQuery(connection);
			if (rs != null) {
				while (rs.next()) {
					if (type_comm.equalsIgnoreCase("D"))
						orderamt = rs.getBigDecimal("sum_tradeamt");
				}
			}
			close(rs);
		}else orderamt = tradeamt;
		

		if("F".equals(calmethod)){
			commrate = procedureunity.call_p_precomm_mrate(connection, account,
					orderdate, sharecode, servicetype, orderamt);
			Trace.debug("----------------- commrate =================" + commrate);
			Trace.debug("tradeamt ========" + tradeamt);
			comm = tradeamt.multiply(commrate).divide(_HUNDRED);
			Trace.debug("----------------- comm =================" + comm);
		}else if("R".equals(calmethod))
			comm = procedureunity.call_p_mcalcomm_r(connection, account,
					orderdate, sharecode, servicetype, orderamt);
		
Trace.debug("    comm before check minperorder/minperday   ["+comm +"]");
		Hashtable cmethodhash = procedureunity.call_p_cmethod_m(connection,account,orderdate
				,sharecode,servicetype);
		// minperday is passed back unapplied; getAdvwTransactionDetail enforces it over all sell
		// rows.
		java.math.BigDecimal minperday = (java.math.BigDecimal) cmethodhash.get("minperday");
		java.math.BigDecimal minperorder = (java.math.BigDecimal) cmethodhash.get("minperorder");
Trace.debug("     check minperorder/minperday   ["+minperorder +"],["+ minperday +"]");
		if(minperorder.compareTo(new BigDecimal(0)) >0 ){
			if(minperorder.compareTo(comm) > 0)
				comm = minperorder;
		}
		
		// Covers a null amount when minperorder does not replace it.
		if (comm == null) comm = new java.math.BigDecimal(0);
		
		Hashtable result_hash = new Hashtable();
		result_hash.put("comm", comm);
		result_hash.put("minperday", minperday);
		Trace.debug("    call  Store  comm   ["+result_hash +"]");
		return result_hash;
	}

	/**
	 * Returns the procedure's value, which the caller treats as a percent of comm.
	 */
	public java.math.BigDecimal find_VatAmt(String custcode,
			java.math.BigDecimal comm, java.sql.Date orderdate, Connection connection)
			throws Exception {

		return procedureunity.call_p_find_vatamt(custcode, comm, orderdate,
				connection);
	}

	/**
	 * Returns the sell tax from the stored procedure, which the caller subtracts as an absolute
	 * amount.
	 */
	public java.math.BigDecimal find_FSellTaxAmt(String custcode,
			String sharecode, java.math.BigDecimal tradeamt,
			java.sql.Date orderdate, Connection connection) throws Exception {
		return procedureunity.call_p_find_fselltaxamt(custcode, sharecode,
				tradeamt, orderdate, connection);
	}

	/**
	 * When cdrefdate differs from FsDate, this sums mcq pay type 30 rows for that reference and
	 * settle date; on FsDate itself it sums tli rows effective that day. With flagNotNull true, a
	 * missing or null sum is replaced by Pledgeamt times the PCTDEFLOAN percent.
	 */
	public java.math.BigDecimal find_LastTLI(String account,
			java.math.BigDecimal Pledgeamt, java.sql.Date cdrefdate,
			java.sql.Date cheqdate, String FsDate, boolean flagNotNull,
			Connection connection) throws Exception {
		java.math.BigDecimal result = new java.math.BigDecimal(0);
		KnSQL knsql = new KnSQL();
		Trace.debug("====find_LastTLI====cdrefdate[" + cdrefdate + "], date[" + FsDate
				+ "]");
		if (butil.compareDate(cdrefdate, butil.parseSQLDate(FsDate)) != 0) {
			knsql.clear();
			knsql.append(" select sum(s_amt) as loadamt ");
			knsql.append(" from mcq ");
			knsql.append(" where s_cdrefdate=?cdrefdate ");
			knsql.append(" and s_cdrefno>'' ");
			knsql.append(" and s_cdreftype>'' ");
			knsql.append(" and s_account=?account ");
			knsql.append(" and s_settledate=?cheqdate ");
			knsql.append(" and s_paytype='30' ");
			knsql
					.append(" and ((s_transtype1='1' and s_transtype2 <='6') "
							+ "or (s_transtype1='6' and s_transtype2 <='4')) ");
			knsql.setParameter("cdrefdate", cdrefdate);
			knsql.setParameter("account", account);
			knsql.setParameter("cheqdate", cheqdate);
		} else {
			knsql.clear();
			knsql.append(" select sum(s_amt) as loadamt ");
			knsql.append(" from tli ");
			knsql.append(" where s_effdate=?cdrefdate ");
			knsql.append(" and s_account=?account ");
			if (isJboOrder()) {
				knsql.append(" and s_duedate=?cheqdate ");
			}
			knsql.setParameter("cdrefdate", cdrefdate);
			knsql.setParameter("account", account);
			knsql.setParameter("cheqdate", cheqdate);
		}
		ResultSet rs = knsql.executeQuery(connection);
		// A sum query normally returns one row even when nothing matches, with a null value, so
		// the null check inside is the usual not-found path; the else branch covers an empty
		// result set.
		if (rs != null && rs.next()) {
			result = rs.getBigDecimal("loadamt");
			Trace.debug("found loanamt..."+result);
			if (result == null && flagNotNull) {
				BigDecimal tmp = new BigDecimal(0);

				String pctdefloan = dblib.getTCC2String(connection, "PCTDEFLOAN",
						"ADVWD");
				Trace.debug("TCC2.ADVWD.PCTDEFLOAN..."+pctdefloan);
				// PCTDEFLOAN missing or 0 means 30 percent; an unparsable value means 0. Pledgeamt
				// 10000 at the default of 30 gives 3000.
				if (pctdefloan != null && !pctdefloan.equals("0")) {
					try {
						tmp = new BigDecimal(pctdefloan);
					} catch (Exception e) {
						tmp = new BigDecimal(0);
					}
				} else {
					tmp = new BigDecimal(30);
				}
				BigDecimal loanamt = Pledgeamt.multiply(tmp);
				loanamt = loanamt.divide(_HUNDRED);
				result = loanamt;
				Trace.debug("loanamt.PCTDEFLOAN..."+loanamt);
			}
		}else{
			Trace.debug("not found loanamt..."+flagNotNull);
			// Same default rule as above, applied when the query returned no row.
			if(flagNotNull){
				BigDecimal tmp = new BigDecimal(0);

				String pctdefloan = dblib.getTCC2String(connection, "PCTDEFLOAN",
						"ADVWD");
				Trace.debug("TCC2.ADVWD.PCTDEFLOAN..."+pctdefloan);
				if (pctdefloan != null && !pctdefloan.equals("0")) {
					try {
						tmp = new BigDecimal(pctdefloan);
					} catch (Exception e) {
						tmp = new BigDecimal(0);
					}
				} else {
					tmp = new BigDecimal(30);
				}
				BigDecimal loanamt = Pledgeamt.multiply(tmp);
				loanamt = loanamt.divide(_HUNDRED);
				result = loanamt;
				Trace.debug("loanamt.PCTDEFLOAN..."+loanamt);
			}
		}
		// Without flagNotNull, a null sum ends as zero.
		if (result == null)
			result = new java.math.BigDecimal(0);

		close(rs);
		return result;
	}

	public boolean isJboOrder() {
		return jboOrder;
	}
	

	/**
	 * Sums confirmed WA withdrawals already recorded for the account against this order date and
	 * due date; returns zero when there are none.
	 */
	public java.math.BigDecimal findBFwdamt(Connection connection,
			String account, java.sql.Date orderdate, Date duedate)
			throws Exception {
		java.math.BigDecimal result = new java.math.BigDecimal(0);
		KnSQL knsql = new KnSQL();

		knsql.append(" select sum(s_wdamt) as useamt ");
		knsql.append(" from jadvw ");
		knsql.append(" where s_refdate is not null ");
		knsql.append(" and s_refno >'' ");
		knsql.append(" and s_reftype ='WA' ");
		knsql.append(" and s_confirmflag='1' ");
		knsql.append(" and s_account=?account ");
		knsql.append(" and s_orderdate=?orderdate ");
		knsql.append(" and s_duedate =?duedate ");
		knsql.setParameter("orderdate", orderdate);
		knsql.setParameter("account", account);
		knsql.setParameter("duedate", duedate);
		ResultSet rs = knsql.executeQuery(connection);

		if (rs.next()) {
			result = rs.getBigDecimal("useamt");
		}
		if (result == null)
			result = new java.math.BigDecimal(0);
		close(rs);
		return result;
	}



		/**
		 * Prints the advance-withdrawal rows of an account: arg account custacct custcode
		 * logondate (dd/MM/yyyy), on the SBAV and REFERENCE sections.
		 */
		public static void main(String[] arg) {
			try {
				GlobalBean global = new GlobalBean();
				// The fourth argument is the only date input, and both date settings take it.
				global.setFsVar("fsDate", arg[3]);
				global.setFsSystemdate(arg[3]);
				// Queries run on the SBAV connection, and due dates are resolved on REFERENCE.
				Vector rows = new ADVWLibrary().getAdvwTransactionDetail(arg[0], arg[1], arg[2], global,
						DBConnection.getConnection("SBAV"), DBConnection.getConnection("REFERENCE"));
				for (int i = 0; i < rows.size(); i++) System.out.println(rows.elementAt(i));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		/**
		 * Closes the owning statement, then the result set; null is ignored and any error from
		 * either close is swallowed.
		 */
		public static void close(ResultSet rs) {
			if (rs != null) {
				try {
					Statement stm = rs.getStatement();
					if (stm != null) stm.close();
				} catch(Throwable e) {
				} finally {
					try {
						rs.close();
					} catch(Throwable e) {
					}
				}
			}
		}
		
		/**
		 * Returns the single distinct s_calvolmethod in tcommpackage, or O when there are none or
		 * more than one; comm() bases the rate lookup on the account's whole sell total only for
		 * D.
		 */
		public String getCountcommpackage(Connection conn) throws SQLException {
			String type_comm = "O";
			KnSQL sql= new KnSQL();
			sql.append(" select distinct s_calvolmethod from tcommpackage ");
			ResultSet rs=sql.executeQuery(conn);
			int count=0;
			if(rs!=null){
				while(rs.next()){
					type_comm=rs.getString("s_calvolmethod");
					count++;
				}
			}
			close(rs);
			if(count>1)type_comm="O";
			return type_comm;
		}
		
		/**
		 * Returns s_calmethod of the first matching tcommpackage row, or F when none. A null
		 * column comes back as null, which comm() treats like any value other than F or R, leaving
		 * comm at zero before minimums.
		 */
		public String getPackageComm(Connection conn ,String packagetype) throws SQLException{
			String calmethod = "F" ;
			KnSQL sql= new KnSQL();
			sql.clear();
			sql.append(" select s_calmethod from tcommpackage where s_packagetype=?packagetype");
			sql.setParameter("packagetype",packagetype);
			ResultSet rs=sql.executeQuery(conn);
			if(rs!=null && rs.next()){
				calmethod =	rs.getString("s_calmethod");
			}
			else {
				calmethod = "F";
			}
			close(rs);
			Trace.debug("    calmethod    ["+calmethod+"]");
			return calmethod ;
		}
}
