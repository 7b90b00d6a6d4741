/*
 * Works out how much of a customer's cash-balance entries has matured on the cash, margin,
 * available and available-margin sides, and wraps a set of database stored procedures. findMatBal
 * first calls cbFindBF. cbFindBF picks a brought-forward snapshot from hmcbl, steps it back past
 * open jcbl entries that span it, and replays the jcbl entries due before the business date. Each
 * entry's split is computed by cbFindMatBal for custacct "6" (the CBMARGIN set in isCustAcct) or
 * by cbFindMatBal2 otherwise, and the caller folds the results into running balances in due-date
 * and sequence order. findMatCoBal does a similar replay on its own from hmcbls, jcbls and tcbr
 * rules, and marks a target it does not reach with -1 instead of 0. The procedure methods each
 * prepare one CallableStatement on the caller's connection, bind inputs by position and read
 * out-parameters; most print failures and return a default, while the deposit, withdraw, approve,
 * reverse, VAT and sell-tax calls rethrow.
 */
package com.fs.dev.smart.store;

import com.fs.bean.EntityData;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.dev.smart.db.CBContent;
import com.fs.dev.smart.db.JRPMContent;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.interfaces.RelatableInterface;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * The only instance state is butil, so results depend on the arguments and the database contents
 * alone. getGlobal, close and getNewConnection are not defined here and come through StoreUnity.
 */
public class ProcedureUnity extends StoreUnity
{
	/**
	 * Shared helper used by every computing method here: it parses decimal columns read as text,
	 * compares dates, finds month ends and bank dates, parses SQL dates and tests set membership.
	 */
	private com.fs.bean.util.BeanUtility butil = new com.fs.bean.util.BeanUtility();
	
	public ProcedureUnity()
	{
		super();
	}

	public ProcedureUnity(RelatableInterface parent)
	{
		super(parent);
	}
	
	/**
	 * Find cash and margin balance brought forward before calculate Mature Balance.
	 * @param connection
	 * @param custacct
	 * @param custcode
	 * @param account
	 * @param xchgmkt
	 * @param pdate
	 * @return EntityData
	 * @throws Exception
	 */
	public EntityData cbFindBF(Connection connection,String custacct,String custcode,String account,String xchgmkt,Date pdate) throws Exception
	{
		// Returns the four brought-forward balances as of pdate. The schema names declared here
		// are the keys set at the end and the keys findMatBal reads back, so renaming one means
		// changing both places.
		com.fs.bean.EntityData e = new com.fs.bean.EntityData();
		e.addSchema("cashbalance",3);
		e.addSchema("margbalance",3);
		e.addSchema("availbalance",3);
		e.addSchema("availmargbalance",3);
		e.setRelatable(this);
		e.init(this.getGlobal());

		// Running balances: first taken from the chosen hmcbl snapshot, reset to zero if no
		// snapshot qualifies, then shifted by each jcbl entry replayed at the end.
		BigDecimal imgbalance = new BigDecimal(0);
		BigDecimal advbalance = new BigDecimal(0);
		BigDecimal cashbalance = new BigDecimal(0);
		BigDecimal margbalance = new BigDecimal(0);
		BigDecimal availbalance = new BigDecimal(0);
		BigDecimal availmargbalance = new BigDecimal(0);
		FsUtility util = new FsUtility();

		// Per-entry matured amounts returned by cbFindMatBal or cbFindMatBal2; reset to zero
		// before each replayed entry so an empty result adds nothing to the balances.
		BigDecimal _matcashamt = new BigDecimal(0);
		BigDecimal _matmargamt = new BigDecimal(0);
		BigDecimal _matavailamt = new BigDecimal(0);
		BigDecimal _matavailmargamt = new BigDecimal(0);

		// fdate stays at pdate throughout and is the exclusive upper bound of the final replay.
		// sdate is the snapshot date, which moves backwards. begindate and todate bound each hmcbl
		// search; the first search ends just before pdate and starts at util.minus(pdate,40).
		Date   fdate = pdate; //business date.
		Date   sdate = pdate; //calendar date.
		Date   begindate = util.minus(pdate,40);
		Date   todate = pdate;
		// tdate receives the earliest reference or due date of the open entries spanning sdate;
		// xdate holds the sdate seen at the start of each pass of the walk-back loop, and the loop
		// ends when a pass leaves sdate equal to it.
		Date   tdate = null;
		Date   tdate2 = null;
		Date   xdate = null;
		String cbreftype = null;
		String cashrule = null;
		String margrule = null;
		String availrule = null;
		String availmargrule = null;
		BigDecimal amt = null;
		EntityData cb = null;
		// foundflag is true only when an hmcbl row passed the date filters; exitflag ends the
		// walk-back when no open jcbl entry spans sdate.
		boolean foundflag = false;
		boolean exitflag = false;
		
		java.util.Date ldate = null;
		java.util.Date bdate = null;
		// One KnSQL object serves every query in this method; clear() is called before each new
		// statement so the appended text starts fresh instead of extending the previous query.
		com.fs.bean.misc.KnSQL knsql = new com.fs.bean.misc.KnSQL(this);
		// Newest-first search of hmcbl for this account and market with s_postdate from begindate
		// up to but excluding todate, so the first acceptable row is the latest snapshot before
		// pdate.
		knsql.append("select s_postdate,s_imgbalance,s_advbalance,s_cashbalance,s_availbalance,s_margbalance,s_availmargbalance ");
		knsql.append("from hmcbl ");
		knsql.append("where s_account = ?account ");
		knsql.append("and s_xchgmkt = ?xchgmkt ");
		knsql.append("and s_postdate >= ?begindate and s_postdate < ?todate ");
		knsql.append("order by s_postdate desc");
		knsql.setParameter("account",account);
		knsql.setParameter("xchgmkt",xchgmkt);
		knsql.setParameter("begindate",begindate);
		knsql.setParameter("todate",todate);
		java.sql.ResultSet rs = knsql.executeQuery(connection);
		// sdate and the balance variables are assigned before the date tests, so after the loop
		// they hold the last row read even when that row was rejected; only foundflag says whether
		// they form a usable snapshot.
		while(rs.next()){
			sdate = rs.getDate("s_postdate");
			imgbalance = butil.parseBigDecimal(rs.getString("s_imgbalance"));
			advbalance = butil.parseBigDecimal(rs.getString("s_advbalance"));
			cashbalance = butil.parseBigDecimal(rs.getString("s_cashbalance"));
			margbalance = butil.parseBigDecimal(rs.getString("s_margbalance"));
			availbalance = butil.parseBigDecimal(rs.getString("s_availbalance"));
			availmargbalance = butil.parseBigDecimal(rs.getString("s_availmargbalance"));
			// A row with no post date is passed over, but its balances stay in the variables until
			// another row overwrites them.
			if(sdate == null){
				continue;
			}
			// Rows dated on the last calendar day of their month are passed over, and so are rows
			// dated on the date butil.getBankDate returns for that month end with offset 0; the
			// first row matching neither is taken. Example: a row on the month's final day is
			// skipped and the next older row is tested.
			ldate = butil.getLastDateOfMonth(sdate);
			if(butil.compareDate(sdate,ldate) == 0){//lastdateofmonth.
				continue;
			}
			//skip holiday.
			bdate = butil.getBankDate(ldate,0);
			if(butil.compareDate(sdate,bdate) != 0){
				foundflag = true;
				break;
			}
		}
		// The result set is closed through the inherited close before rs is reused for the next
		// query.
		this.close(rs);

		// Walk-back loop: each pass asks whether any open jcbl entry spans the current snapshot
		// date and, if one does, searches for an older snapshot before that entry's earliest date.
		// Example: snapshot on D, an entry referenced on R before D and due after D spans it, so
		// the next search looks before R; if nothing spans the snapshot found there, the loop
		// stops with that date.
		xdate = null;
		tdate = null;
		tdate2 = null;
		while(butil.compareDate(sdate,xdate) != 0){
			exitflag = false;
			knsql.clear();
			// min() with no GROUP BY returns exactly one row, with null columns when no entry
			// matches. The filter keeps undeleted entries of this customer whose reference and due
			// dates differ and lie on either side of sdate in either order, limited by the
			// s_transtype1/s_transtype2 condition.
			knsql.append("select min(s_cbrefdate) as minrefdate,min(s_duedate) as minduedate ");
			knsql.append("from jcbl ");
			knsql.append("where s_custacct = ?custacct ");
			knsql.append("and s_custcode = ?custcode ");
			knsql.append("and (s_transtype2 >= 'I' or s_transtype1 = '6' and s_transtype2 = '4') ");
			knsql.append("and s_delflag = '0' and s_cbrefdate <> s_duedate ");
			knsql.append("and (?sdate1 between s_cbrefdate and s_duedate or ?sdate2 between s_duedate and s_cbrefdate) ");
			knsql.setParameter("custacct",custacct);
			knsql.setParameter("custcode",custcode);
			knsql.setParameter("sdate1",sdate);
			knsql.setParameter("sdate2",sdate);
			rs = knsql.executeQuery(connection);
			while(rs.next()){
				tdate = rs.getDate("minrefdate");
				tdate2 = rs.getDate("minduedate");
				// No spanning entry: sdate is final, tdate is set to it for the fallback below,
				// and the outer loop is left.
				if(tdate == null){
					tdate = sdate;
					exitflag = true;
					break;
				}
				// The earlier of the earliest reference date and the earliest due date becomes the
				// new search bound.
				if(butil.compareDate(tdate,tdate2) > 0){
					tdate = tdate2;
				}
				// When that bound equals the business date it is moved back one step with
				// util.minus, so the check after the loop sees a date other than fdate and the
				// older search runs.
				if(butil.compareDate(tdate,fdate) == 0){//matbal already.
					tdate = util.minus(tdate,1);
				}
			}
			if(exitflag == true){
				break;
			}
			// Records this pass's snapshot date; if the search below does not change sdate, the
			// while test ends the loop.
			xdate = sdate;
			// Repeats the snapshot search with the window ending just before tdate and starting at
			// util.minus(tdate,40); foundflag is cleared first so it reflects only this search.
			if(butil.compareDate(tdate,fdate) != 0){//matbal not yet.
				foundflag = false;
				begindate = util.minus(tdate,40);
				todate = tdate;
				knsql.clear();
				knsql.append("select s_postdate,s_imgbalance,s_advbalance,s_cashbalance,s_availbalance,s_margbalance,s_availmargbalance ");
				knsql.append("from hmcbl ");
				knsql.append("where s_account = ?account ");
				knsql.append("and s_xchgmkt = ?xchgmkt ");
				knsql.append("and s_postdate >= ?begindate and s_postdate < ?todate ");
				knsql.append("order by s_postdate desc");
				knsql.setParameter("account",account);
				knsql.setParameter("xchgmkt",xchgmkt);
				knsql.setParameter("begindate",begindate);
				knsql.setParameter("todate",todate);
				rs = knsql.executeQuery(connection);
				// Same filters as the first search: skip null dates, month-end dates and the
				// month-end bank date, and take the newest row that passes.
				while(rs.next()){
					sdate = rs.getDate("s_postdate");
					imgbalance = butil.parseBigDecimal(rs.getString("s_imgbalance"));
					advbalance = butil.parseBigDecimal(rs.getString("s_advbalance"));
					cashbalance = butil.parseBigDecimal(rs.getString("s_cashbalance"));
					margbalance = butil.parseBigDecimal(rs.getString("s_margbalance"));
					availbalance = butil.parseBigDecimal(rs.getString("s_availbalance"));
					availmargbalance = butil.parseBigDecimal(rs.getString("s_availmargbalance"));
					if(sdate == null){
						continue;
					}
					ldate = butil.getLastDateOfMonth(sdate);
					if(butil.compareDate(sdate,ldate) == 0){//lastdateofmonth.
						continue;
					}
					//skip holiday.
					bdate = butil.getBankDate(ldate,0);
					if(butil.compareDate(sdate,bdate) != 0){
						foundflag = true;
						break;
					}
				}
			}
		}

		// No snapshot passed the filters: the replay starts from zero balances at one step before
		// the earlier of sdate and tdate. Example: sdate later than tdate makes the start
		// util.minus(tdate,1), so entries due on tdate itself fall inside the replay window.
		if(foundflag == false){
			//hmcbl not found.
			if(butil.compareDate(sdate,tdate) < 0){
				sdate = util.minus(sdate,1);
			}else{
				sdate = util.minus(tdate,1);
			}
			imgbalance = new BigDecimal(0);
			advbalance = new BigDecimal(0);
			cashbalance = new BigDecimal(0);
			margbalance = new BigDecimal(0);
			availbalance = new BigDecimal(0);
			availmargbalance = new BigDecimal(0);
		}

		// Snapshot columns that parsed to null count as zero so the additions below always have a
		// value to work with.
		if(imgbalance == null){
			imgbalance = new BigDecimal(0);
		}
		if(advbalance == null){
			advbalance = new BigDecimal(0);
		}
		if(cashbalance == null){
			cashbalance = new BigDecimal(0);
		}
		if(margbalance == null){
			margbalance = new BigDecimal(0);
		}
		if(availbalance == null){
			availbalance = new BigDecimal(0);
		}
		if(availmargbalance == null){
			availmargbalance = new BigDecimal(0);
		}

		// isCustAcct with CBMARGIN is true only for custacct "6"; the flag selects cbFindMatBal
		// over cbFindMatBal2 and narrows which entries are replayed.
		boolean cbmargin = this.isCustAcct("CBMARGIN",custacct);//round trip custacct.

		// Replay query: undeleted entries of this customer and market due strictly after the
		// snapshot date and strictly before pdate, in due-date then sequence order, so each entry
		// sees the balances left by the ones before it. Entries due on pdate itself are handled by
		// findMatBal's own loop.
		knsql.clear();
		knsql.append("select s_cbreftype,s_cashrule,s_margrule,s_availrule,s_availmargrule,s_amt,s_duedate,s_havestock,s_seqno,s_cbrefdate ");
		knsql.append("from jcbl ");
		knsql.append("where s_custacct = ?custacct and s_custcode = ?custcode ");
		knsql.append("and s_duedate > ?sdate and s_duedate < ?fdate ");
		knsql.append("and s_delflag  = '0' and s_xchgmkt = ?xchgmkt ");
		knsql.append("order by s_duedate,s_seqno ");
		knsql.setParameter("custacct",custacct);
		knsql.setParameter("custcode",custcode);
		knsql.setParameter("sdate",sdate);
		knsql.setParameter("fdate",fdate);
		knsql.setParameter("xchgmkt",xchgmkt);
		rs = knsql.executeQuery(connection);
		while(rs.next()){
			// For custacct "6" only entries whose reference date is after the snapshot date are
			// replayed; for every other account type each returned entry is replayed.
			if((cbmargin == true && butil.compareDate(rs.getDate("s_cbrefdate"),sdate) > 0) || cbmargin == false){//round trip or non round trip.
				_matcashamt     = new BigDecimal(0);
				_matmargamt     = new BigDecimal(0);
				_matavailamt    = new BigDecimal(0);
				_matavailmargamt= new BigDecimal(0);
				cbreftype = rs.getString("s_cbreftype");
				cashrule = rs.getString("s_cashrule");
				margrule = rs.getString("s_margrule");
				availrule = rs.getString("s_availrule");
				availmargrule = rs.getString("s_availmargrule");
				// s_amt is read as text and parsed by butil; both split methods treat a null
				// amount as zero.
				amt = butil.parseBigDecimal(rs.getString("s_amt"));
				String havestock = rs.getString("s_havestock");
				cb = null;
				if(cbmargin == true){//round trip.
					// The running balances go in as arguments, but BigDecimal is immutable, so
					// whatever the split method adds to its own copies never reaches these
					// variables; that is why the rule factors are applied again below.
					cb = cbFindMatBal(connection,cbreftype,cashrule,margrule,availrule,availmargrule,amt,havestock,cashbalance,margbalance,availbalance,availmargbalance,pdate);
				}else{//non round trip. isCashBalance or isPortfolio. 
					cb = cbFindMatBal2(connection,cbreftype,cashrule,margrule,availrule,availmargrule,amt,havestock,cashbalance,margbalance,availbalance,availmargbalance,pdate);
				}
				// Only a non-empty result replaces the zeroed amounts.
				if(cb != null && cb.isEmpty() == false){
					_matcashamt = cb.getBigDecimal("matcashamt");
					_matmargamt = cb.getBigDecimal("matmargamt");
					_matavailamt = cb.getBigDecimal("matavailamt");
					_matavailmargamt = cb.getBigDecimal("matavailmargamt");
				}

				// Null rules become empty strings, and an empty rule leaves its balance untouched.
				if(cashrule == null){ cashrule = ""; }
				if(margrule == null){ margrule = ""; }
				if(availrule == null){ availrule = ""; }
				if(availmargrule == null){ availmargrule = ""; }
				//adjust cash and marg.
				String astr;
				BigDecimal avalue;
				// Each non-empty rule yields a factor: the text util.subStr takes from it, trimmed
				// and parsed as a BigDecimal, with blank meaning 0. The balance moves by factor
				// times matured amount. Example: factor -1 with matured cash 300 takes a cash
				// balance of 1000 to 700; a blank factor leaves 1000. Non-numeric factor text
				// makes new BigDecimal throw NumberFormatException.
				if(!"".equals(cashrule) && _matcashamt != null){
					astr = util.subStr(cashrule,2,3).trim();
					if(astr.equals("")){ astr = "0"; }
					avalue = new BigDecimal(astr);
					avalue = avalue.multiply(_matcashamt);
					cashbalance = cashbalance.add(avalue);
				}
				if(!"".equals(margrule) && _matmargamt != null){
					astr = util.subStr(margrule,2,3).trim();
					if(astr.equals("")){ astr = "0"; }
					avalue = new BigDecimal(astr);
					avalue = avalue.multiply(_matmargamt);
					margbalance = margbalance.add(avalue);
				}
				if(!"".equals(availrule) && _matavailamt != null){
					astr = util.subStr(availrule,2,3).trim();
					if(astr.equals("")){ astr = "0"; }
					avalue = new BigDecimal(astr);
					avalue = avalue.multiply(_matavailamt);
					availbalance = availbalance.add(avalue);
				}
				if(!"".equals(availmargrule) && _matavailmargamt != null){
					astr = util.subStr(availmargrule,2,3).trim();
					if(astr.equals("")){ astr = "0"; }
					avalue = new BigDecimal(astr);
					avalue = avalue.multiply(_matavailmargamt);
					availmargbalance = availmargbalance.add(avalue);
				}
			}
		}

		// findMatBal uses these replayed balances as the opening balances for the entries due on
		// its effective date.
		e.setBigDecimal("cashbalance",cashbalance);
		e.setBigDecimal("margbalance",margbalance);
		e.setBigDecimal("availbalance",availbalance);
		e.setBigDecimal("availmargbalance",availmargbalance);
		return e;
	}

	/**
	 * Calculate Mature Balance. Using for Round Trip Account.
	 * @param connection
	 * @param cbcon CBContent cashbalancecontent
	 * @return
	 * @throws Exception
	 */
	public EntityData cbFindMatBal(Connection connection,CBContent cbcon) throws Exception
	{
		// Unpacks a CBContent: its matured cash, margin, available and available-margin values
		// serve as the four current balances, and its cbrefdate serves as the date for the minimum
		// margin balance lookup.
		return cbFindMatBal(connection,cbcon.getCbreftype(),
				cbcon.getCashrule(),
				cbcon.getMargrule(),
				cbcon.getAvailrule(),
				cbcon.getAvailmargrule(),
				cbcon.getAmt(),
				cbcon.getHavestock(),
				cbcon.getMatcashamt(),
				cbcon.getMatmargamt(),
				cbcon.getMatavail(),
				cbcon.getMatavailmarg(),
				cbcon.getCbrefdate());
	}

	/**
	 * Calculate Mature Balance. Using for Round Trip Account.
	 * @param connection
	 * @param mcbreftype
	 * @param cashrule
	 * @param margrule
	 * @param availrule
	 * @param availmargrule
	 * @param amt
	 * @param havestock
	 * @param cashbalance
	 * @param margbalance
	 * @param availbalance
	 * @param availmargbalance
	 * @return EntityData [matcashamt,matmargamt,matavailamt,matavailmargamt] 
	 * @throws Exception
	 */
	public EntityData cbFindMatBal(Connection connection,
			String mcbreftype,
			String cashrule,String margrule,
			String availrule,String availmargrule,
			BigDecimal amt,String havestock,
			BigDecimal cashbalance,
			BigDecimal margbalance,
			BigDecimal availbalance,
			BigDecimal availmargbalance,
			Date pdate) throws Exception
	{
		// Result holds the four matured amounts, each defaulting to zero when its rule pair does
		// not apply.
		com.fs.bean.EntityData e = new com.fs.bean.EntityData();
		e.addSchema("matcashamt",3);
		e.addSchema("matmargamt",3);
		e.addSchema("matavailamt",3);
		e.addSchema("matavailmargamt",3);
		e.setRelatable(this);
		e.init(this.getGlobal());

		BigDecimal zero = new BigDecimal(0);
		BigDecimal _matcashamt = new BigDecimal(0);//mature cash balance defualt 0
		BigDecimal _matmargamt = new BigDecimal(0);//mature margin balance defualt 0
		BigDecimal _matavailamt = new BigDecimal(0);//mature avail cash balance defualt 0
		BigDecimal _matavailmargamt = new BigDecimal(0);//mature avail margin balance defualt 0
		//MinMarginBalance
		
		BigDecimal _minmargbal = new BigDecimal(0);
		// A zero or null amount short-cuts to four zeros without any database call, except for
		// reference type TR, which always goes through the full computation (a null TR amount then
		// counts as zero).
		if((amt == null || amt.compareTo(zero) == 0) && !"TR".equals(mcbreftype)){//amount zero no need cal.
		 e.setBigDecimal("matcashamt",_matcashamt);
		 e.setBigDecimal("matmargamt",_matmargamt);
		 e.setBigDecimal("matavailamt",_matavailamt);
		 e.setBigDecimal("matavailmargamt",_matavailmargamt);
		 return e;
		}
		// Takes the MINMARGBALANCE setting effective on pdate: rows with s_effdate on or before
		// pdate or with no date, newest first, and only the first row is read. With a null pdate
		// no date filter is added and the first row of the sorted list is used.
		KnSQL knsql = new KnSQL(this);
		knsql.append("select * from tcc2 ");
		knsql.append("where s_colname='MINMARGBALANCE' ");
		if(pdate != null)
		{
		knsql.append("and (s_effdate <= ?effdate or s_effdate is null) ");
		knsql.setParameter("effdate",pdate);
		}
		knsql.append("order by s_effdate desc");
		java.sql.ResultSet rs = knsql.executeQuery(connection);
		if(rs.next()){
			String colval = rs.getString("s_colval");
			// A null setting value counts as zero; non-numeric text makes new BigDecimal throw.
			if(colval == null){ colval = "0"; }
			_minmargbal = new BigDecimal(colval);
		}
		this.close(rs);

		// Null inputs become zero so the comparisons and arithmetic below have values.
		if(amt == null){ amt = new BigDecimal(0); }
		if(cashbalance == null){ cashbalance = new BigDecimal(0); }
		if(margbalance==null){ margbalance = new BigDecimal (0); }
		if(availbalance == null){ availbalance = new BigDecimal(0); }
		if(availmargbalance == null){ availmargbalance = new BigDecimal(0); }
		FsUtility util = new FsUtility();
		// Null rules become empty strings; an empty rule means that side takes no part in the
		// split.
		String _cashrule = (cashrule==null?"":cashrule);
		String _margrule = (margrule==null?"":margrule);
		String _availrule = (availrule==null?"":availrule);
		String _availmargrule = (availmargrule==null?"":availmargrule);

		//cashrule and margrule.
		if(!"".equals(_cashrule) && !"".equals(_margrule)){
			// cashrule starting with F puts the cash side first; any other first character hands
			// first place to the margin side.
			if(_cashrule.charAt(0) == 'F'){//cashrule first.
				// A + in the second position gives the cash side the whole amount, leaving zero
				// for margin.
				if(_cashrule.charAt(1) == '+'){//cashrule first plus.
					_matcashamt = amt.add(zero);//matcashamt = amt.
				}else{//cashrule first gether.
					// For BU and EW references the cash side holds back the minimum margin balance
					// unless amt is below it. Example: amt 10000 with minimum 2000 gives 8000; amt
					// 1500 gives 1500.
					if("BU".equals(mcbreftype) || "EW".equals(mcbreftype) ){
						if(amt.compareTo(_minmargbal) < 0){
							_matcashamt = amt.add(zero);//matcashamt = amt.
						}else{
							_matcashamt = amt.subtract(_minmargbal);	
						}
					}else{
						_matcashamt = amt.add(zero);//matcashamt = amt.
					}
					// The cash share is capped at the current cash balance. Example: 8000 against
					// a cash balance of 5000 becomes 5000, and the margin side then gets 10000 -
					// 5000 = 5000.
					if(_matcashamt.compareTo(cashbalance) > 0){
						_matcashamt = cashbalance.add(zero);//over cashbalance.
					}
				}
				//cash tmp plus.
				String astr = util.subStr(_cashrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				BigDecimal avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matcashamt);
				cashbalance = cashbalance.add(avalue);
				//matmargamt.
				_matmargamt = amt.subtract(_matcashamt);
				astr = util.subStr(_margrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matmargamt);
				margbalance = margbalance.add(avalue);
				//margin tmp plus.
			}else{//margrule first.
				// Margin first with a + takes the whole amount, so cash matures zero.
				if(_margrule.charAt(1) == '+'){//margrule first plus.
					_matmargamt = amt.add(zero);//matmargamt = amt.
				}else{//margrule first gether.
					// With havestock "1" the margin share leaves the minimum margin balance in
					// place: margin balance 10000 with minimum 2000 gives 8000, and a balance at
					// or below the minimum gives 0. Otherwise the whole margin balance is offered.
					if("1".equals(havestock)){
						if(margbalance.compareTo(_minmargbal) > 0){
						_matmargamt = margbalance.subtract(_minmargbal);
						}else{
							_matmargamt = new BigDecimal(0);//if equal to minmargbal.
						}
					}else{
						_matmargamt = margbalance.add(zero);//matmargamt = margbalance.
					}
					// The margin share is capped at amt: 8000 offered against amt 3000 becomes
					// 3000, leaving 0 for cash.
					if(_matmargamt.compareTo(amt) > 0){
						_matmargamt = amt.add(zero);//over amt to amt.
					}
				}
				//margin tmp plus.
				String astr = util.subStr(_margrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				BigDecimal avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matmargamt);
				margbalance = margbalance.add(avalue);
				//matcashamt.
				_matcashamt = amt.subtract(_matmargamt);
				astr = util.subStr(_cashrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matcashamt);
				cashbalance = cashbalance.add(avalue);
				//cash tmp plus.
			}
		}else if(!"".equals(_cashrule) && "".equals(_margrule)){
			_matcashamt = amt.add(zero);
		}
		
		//availrule and availmargrule.
		if(!"".equals(_availrule) && !"".equals(_availmargrule)){
			if(_availrule.charAt(0) == 'F'){//availrule first.
				if(_availrule.charAt(1) == '+'){//availrule first plus.
					_matavailamt = amt.add(zero);//matavailamt = amt.
				}else{//availrule first gether.
					if("BU".equals(mcbreftype) || "EW".equals(mcbreftype) ){
						if(amt.compareTo(_minmargbal) < 0){
							_matavailamt = amt.add(zero);//matavailamt = amt.
						}else{
							_matavailamt = amt.subtract(_minmargbal);	
						}
					}else{
						_matavailamt = amt.add(zero);//matavailamt = amt.
					}
					// Cap at the available balance, as the cash share is capped at the cash
					// balance.
					if(_matavailamt.compareTo(availbalance) > 0){
						_matavailamt = availbalance.add(zero);//over availbalance.
					}
				}
				//availrule first plus.
				String astr = util.subStr(_availrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				BigDecimal avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailamt);
				availbalance = availbalance.add(avalue);
				//matavailmargamt.
				_matavailmargamt = amt.subtract(_matavailamt);
				astr = util.subStr(_availmargrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailmargamt);
				availmargbalance = availmargbalance.add(avalue);
				//avaimailmargrule plus.
			}else{//availmargrule first.
				if(_availmargrule.charAt(1) == '+'){//availmargrule first plus.
					_matavailmargamt = amt.add(zero);//matavailmargamt = amt.
				}else{//availmargrule first gether.
					// havestock "1" keeps the minimum margin balance inside the available-margin
					// balance, as on the margin side.
					if("1".equals(havestock)){
						if(availmargbalance.compareTo(_minmargbal) > 0)
						{
							_matavailmargamt = availmargbalance.subtract(_minmargbal);
						}else{
							_matavailmargamt = new BigDecimal(0);//if equal to minmargbal.
						}
					}else{
						_matavailmargamt = availmargbalance.add(zero);//matavailmargamt = availmargbalance.
					}
					// The available-margin share is capped at amt, and the available side gets the
					// remainder.
					if(_matavailmargamt.compareTo(amt) > 0){
						_matavailmargamt = amt.add(zero);//over amt to amt.
					}
				}
				//availmargamt plus.
				String astr = util.subStr(_availmargrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				BigDecimal avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailmargamt);
				availmargbalance = availmargbalance.add(avalue);
				//matavailamt.
				_matavailamt = amt.subtract(_matavailmargamt);
				astr = util.subStr(_availrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailamt);
				availbalance = availbalance.add(avalue);
				//avaimail plus.
			}
		}else if(!"".equals(_availrule) && "".equals(_availmargrule)){
			_matavailamt = amt.add(zero);
		}
		
		e.setBigDecimal("matcashamt",_matcashamt);
		e.setBigDecimal("matmargamt",_matmargamt);
		e.setBigDecimal("matavailamt",_matavailamt);
		e.setBigDecimal("matavailmargamt",_matavailmargamt);
		return e;
	}

	/**
	 * Calculate Mature Balance. Using for Non Round Trip Account.
	 * @param connection
	 * @param cbcon CBContent cashbalancecontent
	 * @return
	 * @throws Exception
	 */
	public EntityData cbFindMatBal2(Connection connection,CBContent cbcon) throws Exception
	{
		// Same unpacking as the CBContent overload of cbFindMatBal, routed to the non-round-trip
		// computation.
		return cbFindMatBal2(connection,cbcon.getCbreftype(),
				cbcon.getCashrule(),
				cbcon.getMargrule(),
				cbcon.getAvailrule(),
				cbcon.getAvailmargrule(),
				cbcon.getAmt(),
				cbcon.getHavestock(),
				cbcon.getMatcashamt(),
				cbcon.getMatmargamt(),
				cbcon.getMatavail(),
				cbcon.getMatavailmarg(),
				cbcon.getCbrefdate());
	}

	/**
	 * Calculate Mature Balance. Using for Non Round Trip Account.
	 * @param connection
	 * @param mcbreftype
	 * @param cashrule
	 * @param margrule
	 * @param availrule
	 * @param availmargrule
	 * @param amt
	 * @param havestock
	 * @param cashbalance
	 * @param margbalance
	 * @param availbalance
	 * @param availmargbalance
	 * @return EntityData [matcashamt,matmargamt,matavailamt,matavailmargamt] 
	 * @throws Exception
	 */
	public EntityData cbFindMatBal2(Connection connection,
			String mcbreftype,
			String cashrule,String margrule,
			String availrule,String availmargrule,
			BigDecimal amt,String havestock,
			BigDecimal cashbalance,
			BigDecimal margbalance,
			BigDecimal availbalance,
			BigDecimal availmargbalance,
			Date pdate) throws Exception
	{
		// Same split rules as cbFindMatBal, with two differences: there is no zero-amount short
		// cut, and no tcc2 lookup, so the minimum margin balance is always zero here.
		com.fs.bean.EntityData e = new com.fs.bean.EntityData();
		e.addSchema("matcashamt",3);
		e.addSchema("matmargamt",3);
		e.addSchema("matavailamt",3);
		e.addSchema("matavailmargamt",3);
		e.setRelatable(this);
		e.init(this.getGlobal());

		BigDecimal zero = new BigDecimal(0);
		BigDecimal _matcashamt = new BigDecimal(0);//mature cash balance defualt 0
		BigDecimal _matmargamt = new BigDecimal(0);//mature margin balance defualt 0
		BigDecimal _matavailamt = new BigDecimal(0);//mature avail cash balance defualt 0
		BigDecimal _matavailmargamt = new BigDecimal(0);//mature avail margin balance defualt 0
		//MinMarginBalance
		BigDecimal _minmargbal = new BigDecimal(0);
		// A null amount counts as zero and still goes through every rule branch.
		if(amt == null){ amt = new BigDecimal(0); }
		if(cashbalance == null){ cashbalance = new BigDecimal(0); }
		if(margbalance==null){ margbalance = new BigDecimal (0); }
		if(availbalance == null){ availbalance = new BigDecimal(0); }
		if(availmargbalance == null){ availmargbalance = new BigDecimal(0); }
		FsUtility util = new FsUtility();
		String _cashrule = (cashrule==null?"":cashrule);
		String _margrule = (margrule==null?"":margrule);
		String _availrule = (availrule==null?"":availrule);
		String _availmargrule = (availmargrule==null?"":availmargrule);

		//cashrule and margrule.
		if(!"".equals(_cashrule) && !"".equals(_margrule)){
			// cashrule starting with F puts the cash side first, exactly as in cbFindMatBal.
			if(_cashrule.charAt(0) == 'F'){//cashrule first.
				if(_cashrule.charAt(1) == '+'){//cashrule first plus.
					_matcashamt = amt.add(zero);//matcashamt = amt.
				}else{//cashrule first gether.
					// With a zero minimum both branches of this test yield amt.
					if("BU".equals(mcbreftype) || "EW".equals(mcbreftype) ){
						if(amt.compareTo(_minmargbal) < 0){
							_matcashamt = amt.add(zero);//matcashamt = amt.
						}else{
							_matcashamt = amt.subtract(_minmargbal);	
						}
					}else{
						_matcashamt = amt.add(zero);//matcashamt = amt.
					}
					// The cash share is still capped at the cash balance, so this cap is what
					// limits a cash-first share in this method.
					if(_matcashamt.compareTo(cashbalance) > 0){
						_matcashamt = cashbalance.add(zero);//over cashbalance.
					}
				}
//				cash tmp plus.
				String astr = util.subStr(_cashrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				BigDecimal avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matcashamt);
				cashbalance = cashbalance.add(avalue);
				//matmargamt.
				_matmargamt = amt.subtract(_matcashamt);
				astr = util.subStr(_margrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matmargamt);
				margbalance = margbalance.add(avalue);
				//margin tmp plus.
			}else{//margrule first.
				// Margin-first branch; only the havestock "1" case differs from the plain margin
				// balance, through the zero minimum.
				if(_margrule.charAt(1) == '+'){//margrule first plus.
					_matmargamt = amt.add(zero);//matmargamt = amt.
				}else{//margrule first gether.
					if("1".equals(havestock)){
						if(margbalance.compareTo(_minmargbal) > 0){
						_matmargamt = margbalance.subtract(_minmargbal);
						}else{
							_matmargamt = new BigDecimal(0);//if equal to minmargbal.
						}
					}else{
						_matmargamt = margbalance.add(zero);//matmargamt = margbalance.
					}
					// Cap at amt, so a large margin balance cannot mature more than the entry's
					// amount.
					if(_matmargamt.compareTo(amt) > 0){
						_matmargamt = amt.add(zero);//over amt to amt.
					}
				}
				//margin tmp plus.
				String astr = util.subStr(_margrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				BigDecimal avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matmargamt);
				margbalance = margbalance.add(avalue);
				//matcashamt.
				_matcashamt = amt.subtract(_matmargamt);
				astr = util.subStr(_cashrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matcashamt);
				cashbalance = cashbalance.add(avalue);
				//cash tmp plus.
			}
		}else if(!"".equals(_cashrule) && "".equals(_margrule)){
			_matcashamt = amt.add(zero);
		}
		
		//availrule and availmargrule.
		if(!"".equals(_availrule) && !"".equals(_availmargrule)){
			if(_availrule.charAt(0) == 'F'){//availrule first.
				if(_availrule.charAt(1) == '+'){//availrule first plus.
					_matavailamt = amt.add(zero);//matavailamt = amt.
				}else{//availrule first gether.
					if("BU".equals(mcbreftype) || "EW".equals(mcbreftype) ){
						if(amt.compareTo(_minmargbal) < 0){
							_matavailamt = amt.add(zero);//matavailamt = amt.
						}else{
							_matavailamt = amt.subtract(_minmargbal);	
						}
					}else{
						_matavailamt = amt.add(zero);//matavailamt = amt.
					}
					if(_matavailamt.compareTo(availbalance) > 0){
						_matavailamt = availbalance.add(zero);//over availbalance.
					}
				}
				//availrule first plus.
				String astr = util.subStr(_availrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				BigDecimal avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailamt);
				availbalance = availbalance.add(avalue);
				//matavailmargamt.
				_matavailmargamt = amt.subtract(_matavailamt);
				astr = util.subStr(_availmargrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailmargamt);
				availmargbalance = availmargbalance.add(avalue);
				//avaimailmargrule plus.
			}else{//availmargrule first.
				if(_availmargrule.charAt(1) == '+'){//availmargrule first plus.
					_matavailmargamt = amt.add(zero);//matavailmargamt = amt.
				}else{//availmargrule first gether.
					if("1".equals(havestock)){
						if(availmargbalance.compareTo(_minmargbal) > 0)
						{
							_matavailmargamt = availmargbalance.subtract(_minmargbal);
						}else{
							_matavailmargamt = new BigDecimal(0);//if equal to minmargbal.
						}
					}else{
						_matavailmargamt = availmargbalance.add(zero);//matavailmargamt = availmargbalance.
					}
					if(_matavailmargamt.compareTo(amt) > 0){
						_matavailmargamt = amt.add(zero);//over amt to amt.
					}
				}
				//availmargamt plus.
				String astr = util.subStr(_availmargrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				BigDecimal avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailmargamt);
				availmargbalance = availmargbalance.add(avalue);
				//matavailamt.
				_matavailamt = amt.subtract(_matavailmargamt);
				astr = util.subStr(_availrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailamt);
				availbalance = availbalance.add(avalue);
				//avaimail plus.
			}
		}else if(!"".equals(_availrule) && "".equals(_availmargrule)){
			// Only availrule set: the available side takes the whole amount.
			_matavailamt = amt.add(zero);
		}
		
		e.setBigDecimal("matcashamt",_matcashamt);
		e.setBigDecimal("matmargamt",_matmargamt);
		e.setBigDecimal("matavailamt",_matavailamt);
		e.setBigDecimal("matavailmargamt",_matavailmargamt);
		return e;
	}
	
	@Override
	public String fetchVersion() 
	{
		// Appends this class's entry to the parent's version text: Class.toString gives "class "
		// plus the full class name, followed by =$Revision$ and a newline.
		return super.fetchVersion()+ProcedureUnity.class+"=$Revision$\n";
	}
	
	public EntityData findMatBal(Connection cn,String custacct,String custcode,String account,String xchgmkt,String cbreftype,Date cbrefdate,String cbrefno,Date effdate,Date yesterday,String havestock) throws Exception {
		// Returns the matured amounts of one entry, named by cbreftype, cbrefdate and cbrefno,
		// among the jcbl entries due on effdate, plus that entry's havestock. It replays that
		// day's entries in sequence order from the brought-forward balances, so earlier entries on
		// the same day change what later ones can take.
		com.fs.bean.EntityData e = new com.fs.bean.EntityData();		
		e.addSchema("matcashamt",3);
		e.addSchema("matmargamt",3);
		e.addSchema("matavailamt",3);
		e.addSchema("matavailmargamt",3);
		e.addSchema("havestock",12);
		e.setRelatable(this);
		e.init(this.getGlobal());
		// Defaults returned when the target is not reached; havestock falls back to the caller's
		// value.
		BigDecimal zero = new BigDecimal(0);
		BigDecimal _matcashamt = new BigDecimal(0);	
		BigDecimal _matmargamt = new BigDecimal(0);	
		BigDecimal _matavailamt = new BigDecimal(0);	
		BigDecimal _matavailmargamt = new BigDecimal(0);	
		String _havestock = havestock;
		
		FsUtility util = new FsUtility();
		BigDecimal cashbalance = new BigDecimal(0);
		BigDecimal margbalance = new BigDecimal(0);
		BigDecimal availbalance = new BigDecimal(0);
		BigDecimal availmargbalance = new BigDecimal(0);
		//find brought forward balance from hmcbl.
		EntityData bf = cbFindBF(cn,custacct,custcode,account,xchgmkt,effdate);
		if(bf != null && bf.isEmpty() == false){
			cashbalance = bf.getBigDecimal("cashbalance");
			margbalance = bf.getBigDecimal("margbalance");
			availbalance = bf.getBigDecimal("availbalance");
			availmargbalance = bf.getBigDecimal("availmargbalance");
		}		
		// Null balances from the brought-forward result count as zero.
		if(cashbalance == null){ cashbalance = new BigDecimal(0); }
		if(margbalance == null){ margbalance = new BigDecimal(0); }
		if(availbalance == null){ availbalance = new BigDecimal(0); }
		if(availmargbalance == null){ availmargbalance = new BigDecimal(0); }
		
		// These are overwritten from each row read; if no row is read they stay as set here, and
		// the match test after the loop compares the request with them.
		String   mcbreftype = "";
		Date     mcbrefdate = cbrefdate;
		String   mcbrefno = "00000";
		BigDecimal amt;
		String cashrule;
		String margrule;
		String availrule;
		String availmargrule;
		// Same round-trip test as cbFindBF: custacct "6" uses cbFindMatBal with the tcc2 minimum,
		// every other account uses cbFindMatBal2.
		boolean cbmargin = this.isCustAcct("CBMARGIN",custacct);//round trip custacct.
		
		// Entries of this customer and market due exactly on effdate, undeleted, in sequence
		// order; unlike cbFindBF there is no reference-date filter for custacct "6".
		KnSQL knsql = new KnSQL(this);
		knsql.append("select s_cbreftype,s_cbrefdate,s_cbrefno,s_cashrule,s_margrule,s_availrule,s_availmargrule,s_amt,s_duedate,s_seqno,s_havestock ");
		knsql.append("from jcbl ");
		knsql.append("where s_custacct = ?custacct ");
		knsql.append("and s_custcode = ?custcode ");
		knsql.append("and s_duedate = ?effdate ");
		knsql.append("and s_delflag = '0' ");
		knsql.append("and s_xchgmkt = ?xchgmkt ");	
		knsql.append("order by s_seqno ");
		knsql.setParameter("custacct",custacct);
		knsql.setParameter("custcode",custcode);
		knsql.setParameter("effdate",effdate);
		knsql.setParameter("xchgmkt",xchgmkt);
		ResultSet rs = knsql.executeQuery(cn);
		EntityData cb = null;
		while(rs.next()){						
			mcbreftype = rs.getString("s_cbreftype");			
			mcbrefdate = rs.getDate("s_cbrefdate");
			mcbrefno = rs.getString("s_cbrefno");
			// A row without a reference type stops the scan, and since cbreftype.equals(null) is
			// false the result is then zeros.
			if(mcbreftype == null){
				break;
			}
			
			// Reset per row so an empty split result contributes nothing.
			_matcashamt     = new BigDecimal(0);
			_matmargamt     = new BigDecimal(0);
			_matavailamt    = new BigDecimal(0);
			_matavailmargamt= new BigDecimal(0);
						
			cashrule = rs.getString("s_cashrule");
			margrule = rs.getString("s_margrule");
			availrule = rs.getString("s_availrule");
			availmargrule = rs.getString("s_availmargrule");			
			amt = butil.parseBigDecimal(rs.getString("s_amt"));
			// The row's own havestock is passed to the split and is returned if this row is the
			// target.
			_havestock = rs.getString("s_havestock");
			cb = null;
			
			if(cbmargin == true){//round trip.
				// effdate is the date cbFindMatBal uses for its minimum margin balance lookup.
				cb = cbFindMatBal(cn,mcbreftype,cashrule,margrule,availrule,availmargrule,amt,_havestock,cashbalance,margbalance,availbalance,availmargbalance,effdate);
			}else{//non round trip. isCashBalance or isPortfolio. 
				cb = cbFindMatBal2(cn,mcbreftype,cashrule,margrule,availrule,availmargrule,amt,_havestock,cashbalance,margbalance,availbalance,availmargbalance,effdate);
			}
			if(cb != null && cb.isEmpty() == false){
				_matcashamt = cb.getBigDecimal("matcashamt");
				_matmargamt = cb.getBigDecimal("matmargamt");
				_matavailamt = cb.getBigDecimal("matavailamt");
				_matavailmargamt = cb.getBigDecimal("matavailmargamt");
			}
			
			if(cashrule == null){ cashrule = ""; }
			if(margrule == null){ margrule = ""; }
			if(availrule == null){ availrule = ""; }
			if(availmargrule == null){ availmargrule = ""; }
			//adjust cash and marg.
			String astr;
			BigDecimal avalue;
			// Each rule's factor is applied to the running balances here, because the split
			// methods cannot change these BigDecimal variables; the next row due the same day sees
			// the updated balances. Example: an earlier row that moves cash by -5000 leaves a
			// later cash-first row capped by a cash balance 5000 lower.
			if(!"".equals(cashrule) && _matcashamt != null){
				astr = util.subStr(cashrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matcashamt);
				cashbalance = cashbalance.add(avalue);
			}
			if(!"".equals(margrule) && _matmargamt != null){
				astr = util.subStr(margrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matmargamt);
				margbalance = margbalance.add(avalue);
			}
			if(!"".equals(availrule) && _matavailamt != null){
				astr = util.subStr(availrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailamt);
				availbalance = availbalance.add(avalue);
			}
			if(!"".equals(availmargrule) && _matavailmargamt != null){
				astr = util.subStr(availmargrule,2,3).trim();
				if(astr.equals("")){ astr = "0"; }
				avalue = new BigDecimal(astr);
				avalue = avalue.multiply(_matavailmargamt);
				availmargbalance = availmargbalance.add(avalue);
			}
			// Stops at the requested entry, whose matured amounts and havestock are what get
			// returned; rows later in sequence are not read.
			if(cbreftype.equals(mcbreftype) && cbrefno.equals(mcbrefno) && butil.compareDate(mcbrefdate,cbrefdate) == 0){
				break;
			}
		}
		//if jcbl is not (cbreftype/cbrefno/cbrefdate),return zero.
		if(!cbreftype.equals(mcbreftype) || !cbrefno.equals(mcbrefno) || butil.compareDate(mcbrefdate,cbrefdate) != 0){			
			_matcashamt     = new BigDecimal(0);
			_matmargamt     = new BigDecimal(0);
			_matavailamt    = new BigDecimal(0);
			_matavailmargamt= new BigDecimal(0);
			_havestock = havestock;
		}
		e.setBigDecimal("matcashamt",_matcashamt);
		e.setBigDecimal("matmargamt",_matmargamt);
		e.setBigDecimal("matavailamt",_matavailamt);
		e.setBigDecimal("matavailmargamt",_matavailmargamt);				
		e.setString("havestock",_havestock); 		
		return e;
	}
	
	public EntityData findMatCoBal(Connection cn,String custacct,String custcode,String account,String xchgmkt,String cbreftype,Date cbrefdate,String cbrefno,Date effdate,Date yesterday,String havestock) throws Exception {
		// Returns the matured amounts of one entry, identified by cbreftype, cbrefdate and
		// cbrefno, by replaying jcbls entries referenced after a prior balance date up to
		// cbrefdate, using rules from tcbr and opening balances from hmcbls. A target that is not
		// reached yields -1 in all four amounts.
		com.fs.bean.EntityData e = new com.fs.bean.EntityData();		
		e.addSchema("matcashamt",3);
		e.addSchema("matmargamt",3);
		e.addSchema("matavailamt",3);
		e.addSchema("matavailmargamt",3);
		e.addSchema("havestock",12);
		e.setRelatable(this);
		e.init(this.getGlobal());
		// Each amount starts at -1 and is set by the rule branches as rows are replayed; a missed
		// target resets all four to -1 after the loop.
		BigDecimal zero = new BigDecimal(0);
		BigDecimal _matcashamt = new BigDecimal(-1);	
		BigDecimal _matmargamt = new BigDecimal(-1);	
		BigDecimal _matavailamt = new BigDecimal(-1);	
		BigDecimal _matavailmargamt = new BigDecimal(-1);		
		BigDecimal _minmargbal = new BigDecimal(0);
		FsUtility util = new FsUtility();
		BigDecimal imgbalance = new BigDecimal(0);
		BigDecimal advbalance = new BigDecimal(0);
		BigDecimal cashbalance = new BigDecimal(0);
		BigDecimal margbalance = new BigDecimal(0);
		BigDecimal availbalance = new BigDecimal(0);
		BigDecimal availmargbalance = new BigDecimal(0);
		
		// Minimum margin balance from tcc2, chosen as in cbFindMatBal but keyed on effdate.
		KnSQL knsql = new KnSQL(this);
		knsql.append("select * from tcc2 ");
		knsql.append("where s_colname='MINMARGBALANCE' ");
		if(effdate != null)
		{
		knsql.append("and (s_effdate <= ?effdate or s_effdate is null) ");
		knsql.setParameter("effdate",effdate);
		}
		knsql.append("order by s_effdate desc");
		java.sql.ResultSet rs = knsql.executeQuery(cn);
		if(rs.next()){
			String colval = rs.getString("s_colval");
			if(colval == null){ colval = "0"; }
			_minmargbal = new BigDecimal(colval);
		}
		this.close(rs);
		
		// Balance date: the latest hmcbls post date before cbrefdate across the whole table, as
		// this query has no customer filter. If there is none and the given yesterday is on or
		// after cbrefdate, the bank date one step before cbrefdate replaces it; otherwise the
		// given yesterday stands. Example: an empty hmcbls with yesterday equal to cbrefdate gives
		// getBankDate(cbrefdate,-1).
		Date yesterday1 = null;
		knsql.clear();
		knsql.append("select max(s_postdate) as maxdate from hmcbls where s_postdate < ?cbrefdate ");
		knsql.setParameter("cbrefdate",cbrefdate);
		rs = knsql.executeQuery(cn);
		if(rs.next()){
			yesterday1 = rs.getDate("maxdate");
		}
		this.close(rs);
		
		if(yesterday1 != null){
			yesterday = yesterday1;
		}else if(butil.compareDate(yesterday,cbrefdate) >= 0){
			java.util.Date bankdate = butil.getBankDate(cbrefdate,-1);
			if(bankdate != null){
				yesterday = new Date(bankdate.getTime());
			}
		}
		
		// Opening balances from hmcbls for this customer, account and market on the balance date;
		// only the first row is read, and a missing row leaves zeros.
		knsql.clear();
		knsql.append("select * from hmcbls ");
		knsql.append("where s_custacct = ?custacct ");
		knsql.append("and s_custcode = ?custcode ");
		knsql.append("and s_account  = ?account ");
		knsql.append("and s_xchgmkt  = ?xchgmkt ");
		knsql.append("and s_postdate = ?yesterday ");
		knsql.setParameter("custacct",custacct);
		knsql.setParameter("custcode",custcode);
		knsql.setParameter("account",account);
		knsql.setParameter("xchgmkt",xchgmkt);
		knsql.setParameter("yesterday",yesterday);
		rs = knsql.executeQuery(cn);
		if(rs.next()){
			imgbalance = butil.parseBigDecimal(rs.getString("s_imgbalance"));
			advbalance = butil.parseBigDecimal(rs.getString("s_advbalance"));
			cashbalance = butil.parseBigDecimal(rs.getString("s_cashbalance"));
			margbalance = butil.parseBigDecimal(rs.getString("s_margbalance"));
			availbalance = butil.parseBigDecimal(rs.getString("s_availbalance"));
			availmargbalance = butil.parseBigDecimal(rs.getString("s_availmargbalance"));
		}
		this.close(rs);

		// Null columns count as zero before the replay.
		if(imgbalance == null){ imgbalance = new BigDecimal(0); }
		if(advbalance == null){ advbalance = new BigDecimal(0); }
		if(cashbalance == null){ cashbalance = new BigDecimal(0); }
		if(margbalance == null){ margbalance = new BigDecimal(0); }
		if(availbalance == null){ availbalance = new BigDecimal(0); }
		if(availmargbalance == null){ availmargbalance = new BigDecimal(0); }
		
		String   mcbreftype = "";
		Date     mcbrefdate = cbrefdate;
		String   mcbrefno = "00000";
		BigDecimal amt = null;
		String imgrule;
		String advrule;
		String cashrule;
		String margrule;
		String availrule;
		String availmargrule;
		//rule lookup, executed for each jcbls row.
		KnSQL knsql2 = new KnSQL(this);
		knsql2.append("select s_imgrule,s_advrule,s_cashrule,s_availrule,s_margrule,s_availmargrule ");
		knsql2.append("from tcbr ");
		knsql2.append("where s_cbreftype = ?cbreftype ");
		knsql2.append("and s_transtype1 = ?transtype1 ");
		knsql2.append("and s_transtype2 = ?transtype2 ");
		knsql2.append("and s_subtype = ?subtype ");
		knsql2.append("and s_reverseflag = '0' ");
		
		// jcbls entries of this customer and account referenced after the balance date up to and
		// including cbrefdate, in sequence order. Unlike findMatBal there is no market filter, and
		// the window is by reference date rather than due date.
		knsql.clear();
		knsql.append("select s_cbreftype,s_cbrefdate,s_cbrefno,s_subtype,s_amt,s_seqno,s_transtype1,s_transtype2 ");
		knsql.append("from jcbls ");
		knsql.append("where s_custacct = ?custacct ");
		knsql.append("and s_custcode = ?custcode ");
		knsql.append("and s_account = ?account ");
		knsql.append("and (s_cbrefdate >  ?yesterday and s_cbrefdate <= ?cbrefdate) ");
		knsql.append("and s_delflag = '0' ");
		knsql.append("order by s_seqno ");
		knsql.setParameter("custacct",custacct);
		knsql.setParameter("custcode",custcode);
		knsql.setParameter("account",account);
		knsql.setParameter("yesterday",yesterday);
		knsql.setParameter("cbrefdate",cbrefdate);
		rs = knsql.executeQuery(cn);
		ResultSet rs2 = null;
		while(rs.next()){						
			mcbreftype = rs.getString("s_cbreftype");			
			mcbrefdate = rs.getDate("s_cbrefdate");
			mcbrefno = rs.getString("s_cbrefno");
			// A row with no reference type stops the scan, so the result is -1 since
			// cbreftype.equals(null) is false.
			if(mcbreftype == null){
				break;
			}
			String subtype = rs.getString("s_subtype");
			String transtype1 = rs.getString("s_transtype1");
			String transtype2 = rs.getString("s_transtype2");
			amt = butil.parseBigDecimal(rs.getString("s_amt"));
			knsql2.setParameter("cbreftype",mcbreftype);
			knsql2.setParameter("transtype1",transtype1);
			knsql2.setParameter("transtype2",transtype2);
			knsql2.setParameter("subtype",subtype);
			rs2 = knsql2.executeQuery(cn);
			// Only a row with a tcbr rule computes amounts and moves the balances.
			if(rs2.next()){
				imgrule = rs2.getString("s_imgrule");
				advrule = rs2.getString("s_advrule");
				cashrule = rs2.getString("s_cashrule");
				margrule = rs2.getString("s_margrule");
				availrule = rs2.getString("s_availrule");
				availmargrule = rs2.getString("s_availmargrule");
				if(imgrule == null){ imgrule = ""; }
				if(advrule == null){ advrule = ""; }
				if(cashrule == null){ cashrule = ""; }
				if(margrule == null){ margrule = ""; }
				if(availrule == null){ availrule = ""; }
				if(availmargrule == null){ availmargrule = ""; }
				
				//cashrule and margrule.
				if(!"".equals(cashrule) && !"".equals(margrule)){
					if(cashrule.charAt(0) == 'F'){//cashrule first.
						if(cashrule.charAt(1) == '+'){//cashrule first plus.
							_matcashamt = amt.add(zero);//matcashamt = amt.
						}else{//cashrule first gether.
							// BU and EW cash-first shares hold back the tcc2 minimum, as in
							// cbFindMatBal.
							if("BU".equals(mcbreftype) || "EW".equals(mcbreftype) ){
								if(amt.compareTo(_minmargbal) < 0){
									_matcashamt = amt.add(zero);//matcashamt = amt.
								}else{
									_matcashamt = amt.subtract(_minmargbal);	
								}
							}else{
								_matcashamt = amt.add(zero);//matcashamt = amt.
							}
							// The cap uses the running cash balance, already moved by earlier
							// rows.
							if(_matcashamt.compareTo(cashbalance) > 0){
								_matcashamt = cashbalance.add(zero);//over cashbalance.
							}
						}
//						cash tmp plus.
						String astr = util.subStr(cashrule,2,3).trim();
						if(astr.equals("")){ astr = "0"; }
						BigDecimal avalue = new BigDecimal(astr);
						avalue = avalue.multiply(_matcashamt);
						cashbalance = cashbalance.add(avalue);
						//matmargamt.
						_matmargamt = amt.subtract(_matcashamt);
						astr = util.subStr(margrule,2,3).trim();
						if(astr.equals("")){ astr = "0"; }
						avalue = new BigDecimal(astr);
						avalue = avalue.multiply(_matmargamt);
						margbalance = margbalance.add(avalue);
						//margin tmp plus.
					}else{//margrule first.
						if(margrule.charAt(1) == '+'){//margrule first plus.
							_matmargamt = amt.add(zero);//matmargamt = amt.
						}else{//margrule first gether.
							// The caller's havestock is used for every row, not a per-row value.
							if("1".equals(havestock)){
								if(margbalance.compareTo(_minmargbal) > 0){
								_matmargamt = margbalance.subtract(_minmargbal);
								}else{
									_matmargamt = new BigDecimal(0);//if equal to minmargbal.
								}
							}else{
								_matmargamt = margbalance.add(zero);//matmargamt = margbalance.
							}
							// Margin share capped at the row's amount.
							if(_matmargamt.compareTo(amt) > 0){
								_matmargamt = amt.add(zero);//over amt to amt.
							}
						}
						//margin tmp plus.
						String astr = util.subStr(margrule,2,3).trim();
						if(astr.equals("")){ astr = "0"; }
						BigDecimal avalue = new BigDecimal(astr);
						avalue = avalue.multiply(_matmargamt);
						margbalance = margbalance.add(avalue);
						//matcashamt.
						_matcashamt = amt.subtract(_matmargamt);
						astr = util.subStr(cashrule,2,3).trim();
						if(astr.equals("")){ astr = "0"; }
						avalue = new BigDecimal(astr);
						avalue = avalue.multiply(_matcashamt);
						cashbalance = cashbalance.add(avalue);
						//cash tmp plus.
					}
				}else if(!"".equals(cashrule) && "".equals(margrule)){
					_matcashamt = amt.add(zero);
				}
				
				//availrule and availmargrule.
				if(!"".equals(availrule) && !"".equals(availmargrule)){
					if(availrule.charAt(0) == 'F'){//availrule first.
						if(availrule.charAt(1) == '+'){//availrule first plus.
							_matavailamt = amt.add(zero);//matavailamt = amt.
						}else{//availrule first gether.
							if("BU".equals(mcbreftype) || "EW".equals(mcbreftype) ){
								if(amt.compareTo(_minmargbal) < 0){
									_matavailamt = amt.add(zero);//matavailamt = amt.
								}else{
									_matavailamt = amt.subtract(_minmargbal);	
								}
							}else{
								_matavailamt = amt.add(zero);//matavailamt = amt.
							}
							// Cap at the running available balance.
							if(_matavailamt.compareTo(availbalance) > 0){
								_matavailamt = availbalance.add(zero);//over availbalance.
							}
						}
						//availrule first plus.
						String astr = util.subStr(availrule,2,3).trim();
						if(astr.equals("")){ astr = "0"; }
						BigDecimal avalue = new BigDecimal(astr);
						avalue = avalue.multiply(_matavailamt);
						availbalance = availbalance.add(avalue);
						//matavailmargamt.
						_matavailmargamt = amt.subtract(_matavailamt);
						astr = util.subStr(availmargrule,2,3).trim();
						if(astr.equals("")){ astr = "0"; }
						avalue = new BigDecimal(astr);
						avalue = avalue.multiply(_matavailmargamt);
						availmargbalance = availmargbalance.add(avalue);
						//avaimailmargrule plus.
					}else{//availmargrule first.
						if(availmargrule.charAt(1) == '+'){//availmargrule first plus.
							_matavailmargamt = amt.add(zero);//matavailmargamt = amt.
						}else{//availmargrule first gether.
							// Again the caller's havestock decides whether the minimum is kept in
							// the available-margin balance.
							if("1".equals(havestock)){
								if(availmargbalance.compareTo(_minmargbal) > 0)
								{
									_matavailmargamt = availmargbalance.subtract(_minmargbal);
								}else{
									_matavailmargamt = new BigDecimal(0);//if equal to minmargbal.
								}
							}else{
								_matavailmargamt = availmargbalance.add(zero);//matavailmargamt = availmargbalance.
							}
							if(_matavailmargamt.compareTo(amt) > 0){
								_matavailmargamt = amt.add(zero);//over amt to amt.
							}
						}
						//availmargamt plus.
						String astr = util.subStr(availmargrule,2,3).trim();
						if(astr.equals("")){ astr = "0"; }
						BigDecimal avalue = new BigDecimal(astr);
						avalue = avalue.multiply(_matavailmargamt);
						availmargbalance = availmargbalance.add(avalue);
						//matavailamt.
						_matavailamt = amt.subtract(_matavailmargamt);
						astr = util.subStr(availrule,2,3).trim();
						if(astr.equals("")){ astr = "0"; }
						avalue = new BigDecimal(astr);
						avalue = avalue.multiply(_matavailamt);
						availbalance = availbalance.add(avalue);
						//avaimail plus.
					}
				}else if(!"".equals(availrule) && "".equals(availmargrule)){
					_matavailamt = amt.add(zero);
				}
			}
			// The rule result set is closed on each row before the next lookup reuses knsql2.
			this.close(rs2);
			//match cbreftype/cbrefno/cbrefdate,break!!
			if(cbreftype.equals(mcbreftype) && cbrefno.equals(mcbrefno) && butil.compareDate(mcbrefdate,cbrefdate) == 0){
				break;
			}
		}
		//if jcbls is not (cbreftype/cbrefno/cbrefdate),return -1.
		if(!cbreftype.equals(mcbreftype) || !cbrefno.equals(mcbrefno) || butil.compareDate(mcbrefdate,cbrefdate) != 0){			
			_matcashamt     = new BigDecimal(-1);
			_matmargamt     = new BigDecimal(-1);
			_matavailamt    = new BigDecimal(-1);
			_matavailmargamt= new BigDecimal(-1);
		}
		e.setBigDecimal("matcashamt",_matcashamt);
		e.setBigDecimal("matmargamt",_matmargamt);
		e.setBigDecimal("matavailamt",_matavailamt);
		e.setBigDecimal("matavailmargamt",_matavailmargamt);		
		// havestock in the result is always the argument passed in.
		e.setString("havestock",havestock);		
		return e;
	}
	
	private JRPMContent getJRPM(Connection cn,JRPMContent jrpm)throws Exception{
		// Fills the given JRPMContent from jrpm by its reference type, date and number and returns
		// the same object; when no row matches it comes back as passed in.
		KnSQL knsql = new KnSQL(this);
		knsql.append("select * from jrpm ");
		knsql.append("where s_rpreftype = ?rpreftype ");
		knsql.append("and s_rprefdate = ?rprefdate ");
		knsql.append("and s_rprefno = ?rprefno ");
		knsql.setParameter("rpreftype",jrpm.getRpreftype());
		knsql.setParameter("rprefdate",jrpm.getRprefdate());
		knsql.setParameter("rprefno",jrpm.getRprefno());
		java.sql.ResultSet rs = knsql.executeQuery(cn);
		if(rs.next()){
			jrpm.fetchResult(rs);
		}
		this.close(rs);
		return jrpm;
	}
	
	/** 
	 * check if custacct is in keyword.<br>
	 * <br> ALLCASH,CASH,FMCASH,ALLMARGIN,PMARGIN,CMARGIN,SMARGIN,CBMARGIN,INTERNET,CASHBALANCE,OPTIONS,FUTURES
	 * @param keyword: keyword.
	 * @param custacct: string.
	 * @return boolean
	 */	
	public boolean isCustAcct(String keyword,String custacct){
		// Maps a keyword, in any letter case, to a comma-separated list of custacct codes and
		// tests custacct against it with butil.isInset. Example: CBMARGIN with "6" is true,
		// CBMARGIN with "2" false. Null arguments or an unknown keyword give false. Unlike
		// isCustacct below, this does not query the database.
		if(keyword != null && custacct != null){
			if("ALLCASH".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"1,5,7,9,A,B,C,D,E,F,H,I,J,O,G,V");
			}else if("CASH".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"1");
			}else if("FMCASH".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"5");
			}else if("ALLMARGIN".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"2,3,4,6");
			}else if("PMARGIN".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"2");
			}else if("CMARGIN".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"3");
			}else if("SMARGIN".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"4");
			}else if("CBMARGIN".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"6");
			}else if("INTERNET".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"I,J");
			}else if("CASHBALANCE".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"H");
			}else if("OPTIONS".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"O");
			}else if("FUTURES".equalsIgnoreCase(keyword)){
				return butil.isInset(custacct,"F,G");
			}
		}
		return false;		
	}
	
	 /** 
	  * test function. parameters: <code>-ms section</code> <code>-act findmatbal|findmatcobal</code>
	  * <code>-ac account</code> <code>-amt amount</code> <code>-date yyyy-mm-dd</code>
	  * <code>-refer rp reference</code> <code>-cbref cb reference</code>
	  * @param args
	  */
	public static void main(String[] args) {
		// Command-line test harness: flags override the defaults, then the chosen action runs
		// against a fresh connection and the resulting EntityData is printed.
		try{
			//setup from parameters.
			String section = "SBA";
			String action = "findmatbal";
			com.fs.bean.util.BeanFormat format = new com.fs.bean.util.BeanFormat();
			Date sdate = new Date(System.currentTimeMillis());
			BigDecimal payamt = new BigDecimal(15000);
			String account = "00189990";
			String refer = "RV-20110707-00005";			
			String cbrefer = "DH-20110707-00005";
			// Each flag takes the next argument as its value; a flag at the end of the list has no
			// value and is ignored.
			if(args.length > 0){
				int isz = args.length;
				for(int i=0;i<isz;i++){
					String para = args[i];
					if(para.equalsIgnoreCase("-ms")){//section.
						if(args.length > (i+1)){
							section = args[i+1];
						}
					}
					else if(para.equalsIgnoreCase("-act")) {//action.
						if(args.length > (i+1)){
							action = args[i+1];
						}
					}
					else if(para.equalsIgnoreCase("-ac")) {//account.
						if(args.length > (i+1)){
							account = args[i+1];
						}
					}
					else if(para.equalsIgnoreCase("-amt")) {//payamt.
						if(args.length > (i+1)){
							// -amt must be a decimal string and -date must be yyyy-mm-dd, or
							// BigDecimal and Date.valueOf throw, which the outer catch prints.
							payamt = new BigDecimal(args[i+1]);
						}
					}
					else if(para.equalsIgnoreCase("-date")) {//date.
						if(args.length > (i+1)){
							sdate = Date.valueOf(args[i+1]);
						}
					}
					else if(para.equalsIgnoreCase("-refer")) {
						if(args.length > (i+1)){
							refer = args[i+1];
						}
					}
					else if(para.equalsIgnoreCase("-cbref")) {
						if(args.length > (i+1)){
							cbrefer = args[i+1];
						}
					}      
				}
			}
			// The cb reference and the payment reference are handed to setCBRefer and setRefer;
			// the account goes to the payment content.
			CBContent cbcon = new CBContent();
			cbcon.setCBRefer(cbrefer);
			JRPMContent jrpm = new JRPMContent();
			jrpm.setAccount(account);
			jrpm.setRefer(refer);
			//setup connection.
			Connection connection = getNewConnection(section,false);
			
			//setup accessor and global bean.
			com.fs.bean.util.AccessorBean accessorBean = new com.fs.bean.util.AccessorBean();
			accessorBean.setFsUser("demo");
			accessorBean.setFsBranch("00");
			accessorBean.setFsDate(format.formatDate(sdate,"dd/MM/yyyy"));
			com.fs.bean.util.GlobalBean globalBean = new com.fs.bean.util.GlobalBean();
			globalBean.obtain(accessorBean);
			//test.
			ProcedureUnity unity = new ProcedureUnity();
			// Loads the payment record first; the test methods take customer, account, market and
			// effective date from it.
			jrpm = unity.getJRPM(connection,jrpm);
			com.fs.bean.EntityData e = null;
			// An action other than findmatbal or findmatcobal leaves e null, so the printed result
			// is null.
			if("findmatbal".equals(action)){//case1.
				e = unity.testFindMatBal(connection,jrpm,cbcon);
			}else if("findmatcobal".equals(action)){//case2.
				e = unity.testFindMatCoBal(connection,jrpm,cbcon);
			}
			
			System.out.println("result : " + e);
		}catch(Exception ex){
			ex.printStackTrace(System.err);
			// SQL failures also print the vendor error code.
			if(ex instanceof SQLException){
				System.err.println("ERROR CODE : " + ((SQLException)ex).getErrorCode());
			}
		}
	}

	private EntityData testFindMatBal(Connection cn,JRPMContent jrpm,CBContent cbcon)throws Exception{
		// yesterday is the bank date one step before the payment's effective date; getBankDate
		// must return a date here, since its getTime is called directly.
		Date effdate = jrpm.getEffdate();
		java.util.Date bankdate = butil.getBankDate(effdate,-1);
		Date yesterday = new Date(bankdate.getTime());
		return findMatBal(cn,jrpm.getCustacct(),jrpm.getCustcode(),jrpm.getAccount(),jrpm.getXchgmkt(),cbcon.getCbreftype(),cbcon.getCbrefdate(),cbcon.getCbrefno(),effdate,yesterday,cbcon.getHavestock());
	}
	
	private EntityData testFindMatCoBal(Connection cn,JRPMContent jrpm,CBContent cbcon)throws Exception{
		// Same inputs as testFindMatBal; findMatCoBal may replace yesterday with an hmcbls date.
		Date effdate = jrpm.getEffdate();
		java.util.Date bankdate = butil.getBankDate(effdate,-1);
		Date yesterday = new Date(bankdate.getTime());
		
		return findMatCoBal(cn,jrpm.getCustacct(),jrpm.getCustcode(),jrpm.getAccount(),jrpm.getXchgmkt(),cbcon.getCbreftype(),cbcon.getCbrefdate(),cbcon.getCbrefno(),effdate,yesterday,cbcon.getHavestock());
	}
	/**
	 * call procedure p_getTrxSettleid.
	 * @param connection
	 * @param custcode
	 * @return String
	 * @throws Exception
	 */
	public String getTrxSettleid(Connection connection,String custcode)throws Exception
	{
		Trace.debug("=====================getTrxSettleid=====================");
		Trace.debug("custcode===========================" + custcode);
		// Returns the procedure's VARCHAR out-parameter; any failure is printed and an empty
		// string is returned, while a null out-value is returned as null.
		String result = "";
	    try
	    {
	     // Positional binding: custcode is the first parameter and the result comes back in the
	     // second.
	     CallableStatement cstmt = connection.prepareCall(
	     "{ call p_getTrxSettleid(?,?) }");
	     cstmt.setString(1,custcode);
		 cstmt.registerOutParameter(2, java.sql.Types.VARCHAR);
	     cstmt.execute();
	     result=cstmt.getString(2);
	     Trace.debug("result=========================" + result);
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	return result;
	}

	/**
	 * call procedure p_acct_trxid (get trxbranch, trxmktid, trxteamid).
	 * @param connection
	 * @param custacct
	 * @param custcode
	 * @param xchgmkt
	 * @param pdate
	 * @return EntityData
	 * @throws Exception
	 */
	public EntityData getAcctTrxid(Connection connection,String custacct,String custcode,String xchgmkt,Date pdate)throws Exception
	{
		Trace.debug("=====================getAcctTrxid=====================");
		Trace.debug("custacct===========================" + custacct);
		Trace.debug("custcode===========================" + custcode);
		Trace.debug("xchgmkt============================" + xchgmkt);
		Trace.debug("pdate==============================" + pdate);
		// Out-parameters 5 to 7 are stored as trxbranch, trxmktid and trxteamid; on failure the
		// trace is printed and the EntityData comes back without them.
		com.fs.bean.EntityData edata = new com.fs.bean.EntityData();
	    try
	    {
	     CallableStatement cstmt = connection.prepareCall(
	     "{ call p_acct_trxid(?,?,?,?,?,?,?) }");
	     cstmt.setString(1,custacct);
		 cstmt.setString(2, custcode);
		 cstmt.setString(3,xchgmkt);
	     // pdate is bound as a SQL DATE in position 4.
	     cstmt.setDate(4, pdate);
		 cstmt.registerOutParameter(5, java.sql.Types.VARCHAR);
		 cstmt.registerOutParameter(6, java.sql.Types.VARCHAR);
		 cstmt.registerOutParameter(7, java.sql.Types.VARCHAR);
	     cstmt.execute();
	     
	     Trace.debug("trxbranch=========================" + cstmt.getString(5));
	     Trace.debug("trxmktid==========================" + cstmt.getString(6));
	     Trace.debug("trxteamid=========================" + cstmt.getString(7));
	     
	     edata.setString("trxbranch",cstmt.getString(5));
	     edata.setString("trxmktid",cstmt.getString(6));
	     edata.setString("trxteamid",cstmt.getString(7));
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	return edata;
	}	

	/**
	 * call procedure p_getCBRule.
	 * @param connection
	 * @param transtype1
	 * @param transtype2
	 * @param subtype
	 * @param reverseflag
	 * @return EntityData
	 * @throws Exception
	 */
	public EntityData getCBRule(Connection connection,String transtype1,String transtype2,String subtype,String reverseflag)throws Exception
	{
		Trace.debug("=====================getAcctTrxid=====================");
		Trace.debug("transtype1===========================" + transtype1);
		Trace.debug("transtype2===========================" + transtype2);
		Trace.debug("subtype==============================" + subtype);
		Trace.debug("reverseflag==========================" + reverseflag);
		// Out-parameters come back in the order img, adv, avail, marg, cash, availmarg at
		// positions 5 to 10, so the keys are mapped by position. A failure is printed and leaves
		// the EntityData without these keys.
		com.fs.bean.EntityData edata = new com.fs.bean.EntityData();
	    try
	    {
	     CallableStatement cstmt = connection.prepareCall(
	     "{ call p_getCBRule(?,?,?,?,?,?,?,?,?,?) }");
	     cstmt.setString(1,transtype1);
		 cstmt.setString(2, transtype2);
	     cstmt.setString(3, subtype);
		 cstmt.setString(4,reverseflag);		 
		 cstmt.registerOutParameter(5, java.sql.Types.VARCHAR);
		 cstmt.registerOutParameter(6, java.sql.Types.VARCHAR);
		 cstmt.registerOutParameter(7, java.sql.Types.VARCHAR);
		 cstmt.registerOutParameter(8, java.sql.Types.VARCHAR);
		 cstmt.registerOutParameter(9, java.sql.Types.VARCHAR);
		 cstmt.registerOutParameter(10, java.sql.Types.VARCHAR);
	     cstmt.execute();
	     
	     Trace.debug("imgrule=========================" + cstmt.getString(5));
	     Trace.debug("advrule==========================" + cstmt.getString(6));
	     Trace.debug("availrule=========================" + cstmt.getString(7));
	     Trace.debug("margrule=========================" + cstmt.getString(8));
	     Trace.debug("cashrule==========================" + cstmt.getString(9));
	     Trace.debug("availmargrule======================" + cstmt.getString(10));
	     
	     edata.setString("imgrule",cstmt.getString(5));
	     edata.setString("advrule",cstmt.getString(6));
	     edata.setString("availrule",cstmt.getString(7));
	     edata.setString("margrule",cstmt.getString(8));
	     edata.setString("cashrule",cstmt.getString(9));	     
	     edata.setString("availmargrule",cstmt.getString(10));
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	return edata;
	}
	
	/**
	 * call procedure p_is_custacct to check if custacct is in keyword.
	 * @param connection
	 * @param keyword
	 * @param custacct
	 * @return int
	 * @throws Exception
	 */
	public int isCustacct(Connection connection,String keyword,String custacct)throws Exception
	{
		Trace.debug("=====================isCustacct=====================");
		Trace.debug("keyword===========================" + keyword);
		Trace.debug("custacct==========================" + custacct);
		// Database counterpart of isCustAcct: returns the procedure's integer out-parameter, or 0
		// if the call fails.
		int result = 0;
	    try
	    {
	     CallableStatement cstmt = connection.prepareCall(
	     "{ call p_is_custacct(?,?,?) }");
	     cstmt.setString(1,keyword);
		 cstmt.setString(2, custacct);
		 cstmt.registerOutParameter(3, java.sql.Types.INTEGER);
	     cstmt.execute();
	     result = cstmt.getInt(3);
	     Trace.debug("result=========================" + result);
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	return result;
	}
	
	/**
	 * p_setWFApprover 
	 * @param progid,modulename,event,userid,referid,connection
	 */
	public void call_p_setWFApprover(String progid,String modulename,String event,String userid,String referid,Connection connection)throws Exception
	{
		Trace.debug("    .call  Store  P_setWFApprover   [progid:"+progid+",modulename:"+modulename+",event:"+event+",userid:"+userid+",referid:"+referid+"]");
		try{	
			// Event names map to the action sent: ENTER, A, INSERT or ADD give ADD; EDIT or U give
			// UPDATE; DELETE gives DELETE; a null or other event sends an empty action. Matching
			// ignores case.
			String _action = "";
			if (event != null)
			{
				if(event.equalsIgnoreCase("ENTER") || event.equalsIgnoreCase("A") || event.equalsIgnoreCase("INSERT") || event.equalsIgnoreCase("ADD") )
				{
					_action = "ADD";
				}
				else if(event.equalsIgnoreCase("EDIT") || event.equalsIgnoreCase("U"))
				{
					_action = "UPDATE";
				}
				else if(event.equalsIgnoreCase("DELETE"))
						_action = "DELETE";
			}
			// Binding order: modulename goes first and progid second, the reverse of this method's
			// parameter order.
			CallableStatement cstmt = connection.prepareCall("{ call P_setWFApprover(?,?,?,?,?,?) }");
			cstmt.setString(1,modulename);
			cstmt.setString(2,progid);
			cstmt.setString(3,_action);
			cstmt.setString(4,userid);
			cstmt.setString(5,referid);
			cstmt.registerOutParameter(6, java.sql.Types.VARCHAR);
		    cstmt.execute();
		    
		    Trace.debug("result=======P_setWFApprover======"+cstmt.getString(6));
		    // The out-value is only logged.
		}catch(Exception e){
			// Failures are traced and printed, not rethrown.
			Trace.debug("Error :"+e.getMessage());
			e.printStackTrace();		
		}
	}
	public boolean  depositEquitySBL(Connection _conn,String _userid,String _branch,Date _logondate,
    	    		String _account,Date _effdate,String _transtype2,BigDecimal _payamt, String _remark,
    	    		String _xchgmkt,String _mode,String _paytype,String _bankcode,String _bankbranchcode,
    	    		String _cheqno,Date _cheqdate,BigDecimal _cheqamt,BigDecimal _useamt,String _clearbankcode,
    	    		String _rvrefer,String _rfrefer,String _cdrefer,String _sblflag,BigDecimal _sblamt, String _referid)throws Exception{
    	    	Trace.info("=== depositEquitySBL ===");
    	    	Trace.info("_userid "+_userid);
    	    	Trace.info("_branch "+_branch);
    	    	Trace.info("_logondate "+_logondate);
    	    	Trace.info("_account "+_account);
    	    	Trace.info("_effdate "+_effdate);
    	    	Trace.info("_transtype2 "+_transtype2);
    	    	Trace.info("_payamt "+_payamt);
    	    	Trace.info("_remark "+_remark);
    	    	Trace.info("_xchgmkt "+_xchgmkt);
    	    	Trace.info("_mode "+_mode);
    	    	Trace.info("_paytype "+_paytype);
    	    	Trace.info("_bankcode "+_bankcode);
    	    	Trace.info("_bankbranchcode "+_bankbranchcode);
    	    	Trace.info("_cheqno "+_cheqno);
    	    	Trace.info("_cheqdate "+_cheqdate);
    	    	Trace.info("_cheqamt "+_cheqamt);
    	    	Trace.info("_useamt "+_useamt);
    	    	Trace.info("_clearbankcode "+_clearbankcode);
    	    	Trace.info("_rvrefer "+_rvrefer);
    	    	Trace.info("_rfrefer "+_rfrefer);
    	    	Trace.info("_cdrefer "+_cdrefer);
    	    	Trace.info("_sblflag "+_sblflag);
    	    	Trace.info("_sblamt "+_sblamt);
    	    	Trace.info("_referid "+_referid);
    	    	// Binds all 24 arguments positionally in signature order. Any failure is rethrown
    	    	// as an SQLException carrying the method name as SQLState and a fixed vendor code,
    	    	// so a normal return yields true.
    	    	boolean result = true;
    	    	try{			 
    	    		CallableStatement cstmt = _conn.prepareCall("{ call p_depositEquitySBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) }");
    	    		cstmt.setString(1, _userid);
    	    		cstmt.setString(2, _branch);
    	    		cstmt.setDate(3, _logondate);
    	    		cstmt.setString(4, _account);
    	    		cstmt.setDate(5, _effdate);
    	    		cstmt.setString(6, _transtype2);
    	    		cstmt.setBigDecimal(7, _payamt);
    	    		cstmt.setString(8, _remark);
    	    		cstmt.setString(9, _xchgmkt);
    	    		cstmt.setString(10, _mode);
    	    		cstmt.setString(11, _paytype);
    	    		cstmt.setString(12, _bankcode);
    	    		cstmt.setString(13, _bankbranchcode);
    	    		cstmt.setString(14, _cheqno);
    	    		cstmt.setDate(15, _cheqdate);
    	    		cstmt.setBigDecimal(16, _cheqamt);
    	    		cstmt.setBigDecimal(17, _useamt);
    	    		cstmt.setString(18, _clearbankcode);
    	    		cstmt.setString(19, _rvrefer);
    	    		cstmt.setString(20, _rfrefer);
    	    		cstmt.setString(21, _cdrefer);
    	    		cstmt.setString(22, _sblflag);
    	    		cstmt.setBigDecimal(23, _sblamt);
    	    		cstmt.setString(24, _referid);

    	    		cstmt.execute();

    	    	}catch(Exception e){   	
    	    		result = false;
    	    		throw new SQLException(e.toString(),"depositEquitySBL",9010);	 
    	    	}

    	    	return result;
    	    }   
    	public boolean withdrawEquitySBL(Connection _conn,Date _logondate,String _branch,String _userid,String _action,String _account,
    	    		String _xchgmkt,BigDecimal _amt,Date _effdate,String _remark,String _transtype1,String _paytype,String _bankcheqcode,BigDecimal _cheqamt,
    	    		String _crosstype,String _cheqpname,String _cdrefer,String _rvrefer,String _rfrefer,String _transtype2,
    	    		String _sblflag,BigDecimal _sblamt, String _referid)throws Exception{
    	    	Trace.info("=== withdrawEquitySBL ===");
    	    	Trace.info(" _logondate = "+ _logondate);
    	    	Trace.info(" _branch= "+ _branch);
    	    	Trace.info(" _userid = "+ _userid);
    	    	Trace.info(" _action = "+ _action);
    	    	Trace.info(" _account = "+ _account);
    	    	Trace.info(" _xchgmkt = "+ _xchgmkt);
    	    	Trace.info(" _amt = "+ _amt);
    	    	Trace.info(" _effdate = "+ _effdate);
    	    	Trace.info(" _remark = "+ _remark);
    	    	Trace.info(" _transtype1 = "+ _transtype1);
    	    	Trace.info(" _paytype = "+ _paytype);
    	    	Trace.info(" _bankcheqcode = "+ _bankcheqcode);
    	    	Trace.info(" _cheqamt = "+ _cheqamt);
    	    	Trace.info(" _crosstype = "+ _crosstype);
    	    	Trace.info(" _cheqpname = "+ _cheqpname);
    	    	Trace.info(" _cdrefer = "+ _cdrefer);
    	    	Trace.info(" _rvrefer = "+ _rvrefer);
    	    	Trace.info(" _rfrefer = "+ _rfrefer);
    	    	Trace.info(" _transtype2 = "+ _transtype2);
    	    	Trace.info(" _sblflag = "+ _sblflag);
    	    	Trace.info(" _sblamt = "+ _sblamt);
    	    	Trace.info(" _referid = "+ _referid);
    	    	// Binds all 22 arguments positionally in signature order; failures are rethrown as
    	    	// an SQLException with the method name as SQLState, so a normal return yields
    	    	// true.
    	    	boolean result = true;
    	    	try{			 
    	    		CallableStatement cstmt = _conn.prepareCall("{ call p_withdrawEquitySBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) }");
    	    		cstmt.setDate(1, _logondate);
    	    		cstmt.setString(2, _branch);
    	    		cstmt.setString(3, _userid);
    	    		cstmt.setString(4, _action);
    	    		cstmt.setString(5, _account);
    	    		cstmt.setString(6, _xchgmkt);
    	    		cstmt.setBigDecimal(7, _amt);
    	    		cstmt.setDate(8, _effdate);
    	    		cstmt.setString(9, _remark);
    	    		cstmt.setString(10, _transtype1);
    	    		cstmt.setString(11, _paytype);
    	    		cstmt.setString(12, _bankcheqcode);
    	    		cstmt.setBigDecimal(13, _cheqamt);
    	    		cstmt.setString(14, _crosstype);
    	    		cstmt.setString(15, _cheqpname);
    	    		cstmt.setString(16, _cdrefer);
    	    		cstmt.setString(17, _rvrefer);
    	    		cstmt.setString(18, _rfrefer);
    	    		cstmt.setString(19, _transtype2);
    	    		cstmt.setString(20, _sblflag);
    	    		cstmt.setBigDecimal(21, _sblamt);
    	    		cstmt.setString(22, _referid);

    	    		cstmt.execute();

    	    	}catch(Exception e){   	
    	    		result = false;
    	    		throw new SQLException(e.toString(),"withdrawEquitySBL",9010);	 
    	    	}

    	    	return result;
    	    }
    	public void approveCashSBL(Connection conn,String _account,String _cbreftype,Date _cbrefdate,String _cbrefno,String _cdreftype,Date _cdrefdate,
				String _cdefno,String _frombranch,String _tobranch,String _logactionflag, Date _logondate,String _userid,String _sblflag, String _userbranch ) throws Exception
	{		
		Trace.info("=== approveCashSBL === ");
		Trace.info("_account "+_account);
		Trace.info("_cbreftype "+_cbreftype);
		Trace.info("_cbrefdate "+_cbrefdate);
		Trace.info("_cbrefno "+_cbrefno);
		Trace.info("_cdreftype "+_cdreftype);
		Trace.info("_cdrefdate "+_cdrefdate);
		Trace.info("_cdefno "+_cdefno);
		Trace.info("_frombranch "+_frombranch);
		Trace.info("_tobranch "+_tobranch);
		Trace.info("_logactionflag "+_logactionflag);
		Trace.info("_logondate "+_logondate);
		Trace.info("_userid "+_userid);
		Trace.info("_sblflag "+_sblflag);
		Trace.info("_userbranch "+_userbranch);
		
	    // Fifteen positional parameters, the last registered as an INTEGER out-parameter. Failures
	    // are traced and rethrown as an SQLException carrying the original exception's text.
	    try
	    {
		    CallableStatement cstmt = conn.prepareCall("{ call p_approveCashSBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) }");
		    cstmt.setString(1,_account);
			cstmt.setString(2, _cbreftype);
			cstmt.setDate(3,_cbrefdate);
			cstmt.setString(4, _cbrefno);
			cstmt.setString(5,_cdreftype);
			cstmt.setDate(6,_cdrefdate);
			cstmt.setString(7, _cdefno);
			cstmt.setString(8,_frombranch);
			cstmt.setString(9,_tobranch);
			cstmt.setString(10, _logactionflag);
			cstmt.setDate(11,_logondate);
			cstmt.setString(12,_userid);
			cstmt.setString(13, _sblflag);
			cstmt.setString(14, _userbranch);
			cstmt.registerOutParameter(15,java.sql.Types.INTEGER);
		    cstmt.execute();
		   
	    }
	    catch(Exception exc)
	    {
	    	Trace.info("Error approveCashSBL : "+exc.toString());
	    	throw new SQLException(exc.toString());
	    	
	    }
	}   
    public void reverseCashSBL(Connection conn,String _referenceno,String _account,String _cbreftype,Date _cbrefdate,String _cbrefno,String _cdreftype,
			  Date _cdrefdate,String _cdefno,String _frombranch,String _tobranch,String _logactionflag,Date _logondate,String _userid,String _sblflag,String _referid) throws Exception
	{
			
		Trace.info("=== reverseCashSBL === ");
		Trace.info("_account "+_account);
		Trace.info("_cbreftype "+_cbreftype);
		Trace.info("_cbrefdate "+_cbrefdate);
		Trace.info("_cbrefno "+_cbrefno);
		Trace.info("_cdreftype "+_cdreftype);
		Trace.info("_cdrefdate "+_cdrefdate);
		Trace.info("_cdefno "+_cdefno);
		Trace.info("_frombranch "+_frombranch);
		Trace.info("_tobranch "+_tobranch);
		Trace.info("_logactionflag "+_logactionflag);
		Trace.info("_logondate "+_logondate);
		Trace.info("_userid "+_userid);
		Trace.info("_sblflag "+_sblflag);
	    // Calls p_reverseCash with thirteen parameters: account, the cb reference triple, the cd
	    // reference triple, both branches, log action flag, logon date, user and _sblflag.
	    // Failures are traced and rethrown as SQLException.
	    try
	    {
		    CallableStatement cstmt = conn.prepareCall("{ call p_reverseCash(?,?,?,?,?,?,?,?,?,?,?,?,?) }");
		    cstmt.setString(1,_account);
			cstmt.setString(2, _cbreftype);
			cstmt.setDate(3,_cbrefdate);
			cstmt.setString(4, _cbrefno);
			cstmt.setString(5,_cdreftype);
			cstmt.setDate(6,_cdrefdate);
			cstmt.setString(7, _cdefno);
			cstmt.setString(8,_frombranch);
			cstmt.setString(9,_tobranch);
			cstmt.setString(10, _logactionflag);
			cstmt.setDate(11,_logondate);
			cstmt.setString(12,_userid);
			cstmt.setString(13, _sblflag);
		    cstmt.execute();
		   
	    }
	    catch(Exception exc)
	    {
	    	Trace.info("Error reverseCashSBL : "+exc.toString());
	    	throw new SQLException(exc.toString());
	    	
	    }
	}
   public boolean deleteCash(Connection conn,String _rprefer,String _cdrefer,String _cbrefer, String _userid,String _userbranch,String _sblflag,String _mode){
		
    	// Returns false instead of throwing when the call fails, after printing the trace, so
    	// callers must check the result.
    	boolean result = true;
		Trace.info("=== call p_deleteCash === ");
		Trace.info("_rprefer "+_rprefer);
    	Trace.info("_cdrefer "+_cdrefer);
    	Trace.info("_cbrefer "+_cbrefer);
    	Trace.info("_userid "+_userid);
    	Trace.info("_userbranch "+_userbranch);
    	Trace.info("_sblflag "+_sblflag);
    	Trace.info("_mode "+_mode);    	
	    try
	    {
		    CallableStatement cstmt = conn.prepareCall("{ call p_deleteCash(?,?,?,?,?,?,?) }");
		    cstmt.setString(1,_rprefer);
			cstmt.setString(2, _cdrefer);
			cstmt.setString(3,_cbrefer);
			cstmt.setString(4, _userid);
			cstmt.setString(5,_userbranch);
			cstmt.setString(6, _sblflag);
			cstmt.setString(7,_mode);
			
		    cstmt.execute();
		   
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    	result = false;
	    } 
	    
	    return result;
	}
   /**
	 * p_idxfcvsba2fis
	 * @param connection
	 * @param sbaaccount
	 * @return String
	 * @throws Exception
	 */
	public String idxfcvsba2fis(Connection connection,String sbaaccount)throws Exception
	{
		Trace.debug("=====================idxfcvsba2fis=====================");
		Trace.debug("sbaaccount===========================" + sbaaccount);
		// Returns the VARCHAR out-parameter for the given account, or an empty string after a
		// printed failure.
		String result = "";
	    try
	    {
	     CallableStatement cstmt = connection.prepareCall(
	     "{ call P_idxfcvsba2fis(?,?) }");
	     cstmt.setString(1,sbaaccount);
		 cstmt.registerOutParameter(2, java.sql.Types.VARCHAR);
	     cstmt.execute();
	     result = cstmt.getString(2);
	     Trace.debug("result=========================" + result);
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	return result;
	}
	/**
	 * p_get_mpkt
	 * @param account,connection
	 * @return packagetype
	 */
	public String call_p_get_mpkt(Connection connection,String account,String FsSystemdate)throws Exception
	{
		Trace.debug("========call_p_get_mpkt=========["+account+","+FsSystemdate+"]");
		// The second input is fixed at "1"; FsSystemdate is text parsed by butil.parseSQLDate. A
		// parse or call failure is printed and an empty string is returned.
		String packagetype="";
		try{	
			
			Trace.debug("   p_get_mpkt  account    ["+account+","+"'1'"+","+FsSystemdate+"]");
			CallableStatement cstmt = connection.prepareCall("{call p_get_mpkt(?, ?,?,?)}");
			cstmt.setString(1,account);
			cstmt.setString(2,"1");
		    cstmt.setDate(3,butil.parseSQLDate(FsSystemdate));
		    cstmt.registerOutParameter(4,java.sql.Types.CHAR);
		    cstmt.execute();
		    packagetype=cstmt.getString(4);
		    Trace.debug("    packagetype    ["+packagetype+"]");
		}catch(Exception e){e.printStackTrace();
		}
		return packagetype;
	}
	/**
	 * p_precomm_mrate
	 * @param account,orderdate,sharecode,servicetype,orderamt,connection
	 * @return commrate
	 */
	public BigDecimal call_p_precomm_mrate(Connection connection,String account,Date orderdate,String sharecode,String servicetype,BigDecimal orderamt)throws Exception
	{
		Trace.debug("========p_precomm_mrate=========");
		// Returns out-parameter 6, or zero after a printed failure; a null from the procedure is
		// returned as null, unlike call_p_find_vatamt.
		BigDecimal commrate = new BigDecimal(0);
		try{			
			Trace.debug("    call  Store  p_precomm_mrate   ["+account+","+orderdate+","+sharecode+","+servicetype+","+orderamt+"]");
			CallableStatement cstmt = connection.prepareCall("{ call p_precomm_mrate(?,?,?,?,?,?) }");
			cstmt.setString(1,account);
		    cstmt.setDate(2,orderdate);
		    cstmt.setString(3,sharecode);
		    cstmt.setString(4,servicetype);
		    cstmt.setBigDecimal(5,orderamt);
			cstmt.registerOutParameter(6, java.sql.Types.DECIMAL);
		    cstmt.execute();
		    commrate=cstmt.getBigDecimal(6);
		    Trace.debug(" commrate ========="+commrate);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return commrate;
	}
	
	/**
	 * p_mcalcomm_r
	 * @param account,orderdate,sharecode,servicetype,orderamt,connection
	 * @return commrate
	 */
	public BigDecimal call_p_mcalcomm_r(Connection connection,String account,Date orderdate,String sharecode,String servicetype,BigDecimal orderamt)throws Exception
	{
		Trace.debug("========call_p_mcalcomm_r=========");
		// Three DECIMAL out-parameters are registered, and only the sixth is returned; zero after
		// a printed failure.
		BigDecimal commrate = new BigDecimal(0);
		try{	
			Trace.debug("    call  Store  p_mcalcomm_r   ["+account+","+orderdate+","+sharecode+","+servicetype+","+orderamt+"]");
			CallableStatement cstmt = connection.prepareCall("{ call p_mcalcomm_r(?,?,?,?,?,?,?,?) }");
			cstmt.setString(1,account);
		    cstmt.setDate(2,orderdate);
		    cstmt.setString(3,sharecode);
		    cstmt.setString(4,servicetype);
		    cstmt.setBigDecimal(5,orderamt);
			cstmt.registerOutParameter(6, java.sql.Types.DECIMAL);
			cstmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			cstmt.registerOutParameter(8, java.sql.Types.DECIMAL);
		    cstmt.execute();
		    commrate=cstmt.getBigDecimal(6);
		    Trace.debug(" commrate ========="+commrate);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return commrate;
	}
	
	/**
	* p_cmethod_m
	* @param account,orderdate,sharecode,servicetype,connection
	* @return hashtable 
	*/
	public Hashtable call_p_cmethod_m(Connection conn,String account,Date orderdate,String sharecode,String servicetype){
		Trace.debug("    call  Store  p_cmethod_m   ["+account+","+orderdate+","+sharecode+","+servicetype+"]");
		// Inputs bind as account, servicetype, sharecode, orderdate, which differs from this
		// method's parameter order. Hashtable.put throws NullPointerException on a null value and
		// the catch absorbs it, so a null out-parameter leaves its key and any later keys out of
		// the map.
		Hashtable result = new Hashtable();
		try{
			CallableStatement cstmt = conn.prepareCall("{ call p_cmethod_m(?,?,?,?,?,?,?) }");
		    cstmt.setString(1,account);
		    cstmt.setString(2,servicetype);
		    cstmt.setString(3,sharecode);
		    cstmt.setDate(4,orderdate);
		    cstmt.registerOutParameter(5, java.sql.Types.VARCHAR);
		    cstmt.registerOutParameter(6, java.sql.Types.DECIMAL);
		    cstmt.registerOutParameter(7, java.sql.Types.DECIMAL);
		    cstmt.execute();
		    
		    result.put("commissioncode",cstmt.getString(5));
		    result.put("minperday",cstmt.getBigDecimal(6));
		    result.put("minperorder",cstmt.getBigDecimal(7));
		    Trace.debug(" p_cmethod_m ["+result+"]");
		}catch(Exception e){
			e.printStackTrace();
		}	
		return result;
	}
	
	/**
	 * find_vatamt
	 * @param custcode,comm,orderdate,connection
	 * @throws Exception
	 * @return result
	 */
	public BigDecimal call_p_find_vatamt(String custcode,BigDecimal comm,Date orderdate,Connection connection)throws Exception{
		// Unlike most wrappers here, failures are rethrown after printing.
		BigDecimal result = new BigDecimal(0);
		try{			
		    CallableStatement cstmt = connection.prepareCall("{ call p_find_vatamt(?,?,?,?) }");
		    cstmt.setString(1,custcode);
		    cstmt.setBigDecimal(2,comm);
		    cstmt.setDate(3,orderdate);
		    cstmt.registerOutParameter(4, java.sql.Types.DECIMAL);	    	    
		    cstmt.execute();
//		    get vatamt contained in here
		    result=cstmt.getBigDecimal(4);
		    Trace.debug("  find_VatAmt  call  Store  p_find_vatamt   result["+result+"]");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		// A null result from the procedure becomes zero.
		if (result == null)
		{
			result = new BigDecimal(0);
		}
		return result;
	}

	/**
	 * find_FSellTaxAmt
	 * @param custcode,sharecode,tradeamt,orderdate,connection
	 * @throws Exception
	 * @return result
	 */
	public BigDecimal call_p_find_fselltaxamt(String custcode,String sharecode,BigDecimal tradeamt,Date orderdate,Connection connection)throws Exception{
		// Same pattern as call_p_find_vatamt: failures are rethrown, and a null out-value becomes
		// zero.
		BigDecimal result = new BigDecimal(0);
		try{		
			Trace.debug("    call  Store  p_find_fselltaxamt   ["+custcode+","+sharecode+","+tradeamt+","+orderdate+"]");
			CallableStatement cstmt = connection.prepareCall("{ call p_find_fselltaxamt(?,?,?,?,?) }");
		    cstmt.setString(1,custcode);
		    cstmt.setString(2,sharecode);
		    cstmt.setBigDecimal(3,tradeamt);
		    cstmt.setDate(4,orderdate);
		    cstmt.registerOutParameter(5, java.sql.Types.DECIMAL);	    	    
		    cstmt.execute();
		    result=cstmt.getBigDecimal(5);
		    Trace.debug("  find_FSellTaxAmt  call  Store  p_find_fselltaxamt   result["+result+"]");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		// A null result becomes zero.
		if (result == null)
		{
			result = new BigDecimal(0);
		}
		return result;
	}
	/**
	 * get funtion GetCommpkt.
	 * @param accoount
	 * @param servicetype
	 * @param pdate
	 * @return EntityData
	 * @throws Exception
	 */
	public EntityData getCommpkt(Connection connection,String account,String servicetype,Date pdate)throws Exception
	{
		Trace.debug("=====================getCommpkt=====================");
		Trace.debug("account===========================" + account);
		Trace.debug("servicetype============================" + servicetype);
		Trace.debug("pdate==============================" + pdate);
		// Out-parameters 4 and 5 are stored as cmethod and ptype; a failure is printed and leaves
		// them unset.
		com.fs.bean.EntityData edata = new com.fs.bean.EntityData();
	    try
	    {
	     CallableStatement cstmt = connection.prepareCall(
	     "{ call p_get_commpkt(?,?,?,?,?) }");
	     cstmt.setString(1,account);
		 cstmt.setString(2, servicetype);
		 cstmt.setDate(3,pdate);	 
		 cstmt.registerOutParameter(4, java.sql.Types.VARCHAR);
		 cstmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	     cstmt.execute();
	     
	     Trace.debug("cmethod=========================" + cstmt.getString(4));
	     Trace.debug("ptype==========================" + cstmt.getString(5));	    
	     edata.setString("cmethod",cstmt.getString(4));
	     edata.setString("ptype",cstmt.getString(5));
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
		return edata;
	}
	/** 
	 * p_approveCashNoFlag.
	 * @param conn
	 * @param _account
	 * @param _cbreftype
	 * @param _cbrefdate
	 * @param _cbrefno
	 * @param _cdreftype
	 * @param _cdrefdate
	 * @param _cdefno
	 * @param _frombranch
	 * @param _tobranch
	 * @param _logactionflag
	 * @param _logondate
	 * @param _userid
	 * @param _sblflag
	 * @param _userbranch
	 * @throws Exception
	 */
	public void p_approveCashNoFlag(Connection conn,String _account,String _cbreftype,Date _cbrefdate,String _cbrefno,
			 String _cdreftype,Date _cdrefdate,String _cdefno,String _frombranch,String _tobranch,String _logactionflag,
			 Date _logondate,String _userid,String _sblflag, String _userbranch ) throws Exception
	{
		
		Trace.info("=== p_approveCashNoFlag === ");
		Trace.info("_account "+_account);
		Trace.info("_cbreftype "+_cbreftype);
		Trace.info("_cbrefdate "+_cbrefdate);
		Trace.info("_cbrefno "+_cbrefno);
		Trace.info("_cdreftype "+_cdreftype);
		Trace.info("_cdrefdate "+_cdrefdate);
		Trace.info("_cdefno "+_cdefno);
		Trace.info("_frombranch "+_frombranch);
		Trace.info("_tobranch "+_tobranch);
		Trace.info("_logactionflag "+_logactionflag);
		Trace.info("_logondate "+_logondate);
		Trace.info("_userid "+_userid);
		Trace.info("_sblflag "+_sblflag);
		Trace.info("_userbranch "+_userbranch);
		
	    // Same fifteen-parameter layout as approveCashSBL, sent to p_approveCashNoFlag; failures
	    // are traced and rethrown as SQLException.
	    try
	    {
		    CallableStatement cstmt = conn.prepareCall("{ call p_approveCashNoFlag(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) }");
		    cstmt.setString(1,_account);
			cstmt.setString(2, _cbreftype);
			cstmt.setDate(3,_cbrefdate);
			cstmt.setString(4, _cbrefno);
			cstmt.setString(5,_cdreftype);
			cstmt.setDate(6,_cdrefdate);
			cstmt.setString(7, _cdefno);
			cstmt.setString(8,_frombranch);
			cstmt.setString(9,_tobranch);
			cstmt.setString(10, _logactionflag);
			cstmt.setDate(11,_logondate);
			cstmt.setString(12,_userid);
			cstmt.setString(13, _sblflag);
			cstmt.setString(14,_userbranch);
			cstmt.registerOutParameter(15,java.sql.Types.INTEGER);
		    cstmt.execute();
	    }
	    catch(Exception exc)
	    {
	    	Trace.info("Error p_approveCashNoFlag : "+exc.toString());
	    	throw new SQLException(exc.toString());
	    }
	} 	
	/**
	 * cbAccountPGD
	 * @param account
	 * @param todate
	 * @param transtype1
	 * @param transtype2
	 * @return int
	 * @throws Exception
	 */
	public int cbAccountPGD(Connection connection,String account,Date todate,String transtype1,String transtype2)throws Exception
	{
		Trace.debug("=====================cbAccountPGD=====================");
		Trace.debug("account===========================" + account);
		Trace.debug("todate==========================" + todate);
		Trace.debug("transtype1=======================" + transtype1);
		Trace.debug("transtype2=======================" + transtype2);
		// Integer out-parameter 5, or 0 when the call fails.
		int result = 0;
	    try
	    {
	     CallableStatement cstmt = connection.prepareCall(
	     "{ call p_cbaccountpgd(?,?,?,?,?) }");
	     cstmt.setString(1,account);
		 cstmt.setDate(2, todate);
		 cstmt.setString(3,transtype1);
		 cstmt.setString(4, transtype2);
		 cstmt.registerOutParameter(5, java.sql.Types.INTEGER);
	     cstmt.execute();
	     result = cstmt.getInt(5);
	     Trace.debug("result=========================" + result);
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	return result;
	}
	/**
	 * get funtion GetCBInterest.
	 * @param account
	 * @param xchgmkt
	 * @param pdate
	 * @param flag
	 * @param piRefno
	 * @param miRefno
	 * @return EntityData
	 * @throws Exception
	 */
	public EntityData getCBInterest(Connection connection, String account, String xchgmkt, Date pdate, String flag, String piRefno, String miRefno)throws Exception
	{
		Trace.debug("=====================getCBInterest=====================");
		Trace.debug("account===========================" + account);
		Trace.debug("xchgmkt============================" + xchgmkt);
		Trace.debug("pdate==============================" + pdate);
		Trace.debug("flag===============================" + flag);
		Trace.debug("piRefno============================" + piRefno);
		Trace.debug("miRefno============================" + miRefno);
		// Nine out-parameters: positions 7 to 10 describe the NI reference and amount, 11 to 15
		// the PI reference, amount and tax.
		com.fs.bean.EntityData edata = new com.fs.bean.EntityData();
	    try
	    {
		     CallableStatement cstmt = connection.prepareCall(
		     "{ call p_cbinterest(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) }");
		     cstmt.setString(1,account);
			 cstmt.setString(2, xchgmkt);
			 cstmt.setDate(3,pdate);
			 cstmt.setString(4, flag);
			 cstmt.setString(5,piRefno);
			 cstmt.setString(6, miRefno);
			 cstmt.registerOutParameter(7, java.sql.Types.CHAR);
			 cstmt.registerOutParameter(8, java.sql.Types.DATE);
			 cstmt.registerOutParameter(9, java.sql.Types.CHAR);
			 cstmt.registerOutParameter(10, java.sql.Types.DECIMAL);
			 cstmt.registerOutParameter(11, java.sql.Types.CHAR);
			 cstmt.registerOutParameter(12, java.sql.Types.DATE);
			 cstmt.registerOutParameter(13, java.sql.Types.CHAR);
			 cstmt.registerOutParameter(14, java.sql.Types.DECIMAL);
			 cstmt.registerOutParameter(15, java.sql.Types.DECIMAL);
		     cstmt.execute();
		     
		     Trace.debug("ni_reftype=========================" + cstmt.getString(7));
		     Trace.debug("ni_refdate==========================" + cstmt.getDate(8));
		     Trace.debug("ni_refno========================" + cstmt.getString(9));
			 Trace.debug("NIAmount=======================" + cstmt.getBigDecimal(10));
			 Trace.debug("pi_reftype========================" + cstmt.getString(11));
			 Trace.debug("pi_refdate==========================" + cstmt.getDate(12));
		     Trace.debug("pi_refno========================" + cstmt.getString(13));
			 Trace.debug("PIAmount=======================" + cstmt.getBigDecimal(14));
			 Trace.debug("PITax==========================" + cstmt.getBigDecimal(15));
			 
			 // Each refer string is reftype, a dash, the date formatted yyyyMMdd and refno, with
			 // no separator before refno. The setters run only after both strings are built, so a
			 // failure while building them leaves the EntityData empty.
			 BeanFormat bformat = new BeanFormat();
			 String NIRefer = cstmt.getString(7) + "-" + bformat.formatDate(cstmt.getDate(8),"yyyyMMdd") + cstmt.getString(9);
			 String PIRefer = cstmt.getString(11) + "-" + bformat.formatDate(cstmt.getDate(12),"yyyyMMdd") + cstmt.getString(13);
			 edata.setString("NIRefer",NIRefer);
			 edata.setBigDecimal("NIAmount",cstmt.getBigDecimal(10));
			 edata.setString("PIRefer",PIRefer);
			 edata.setBigDecimal("PIAmount",cstmt.getBigDecimal(14));
			 edata.setBigDecimal("PITax",cstmt.getBigDecimal(15));
			}
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
		
		return edata;
	}	
	public boolean depositCash(Connection connection,String reftype,Date refdate,String refno,String isCG39,String branch,Date logondate,String user,String userbranch,String iseod)throws Exception{
		Trace.debug("===============ProcedureUnity.p_depositCash=========");
		Trace.debug(" reftype: "+reftype);
		Trace.debug(" refdate: "+refdate);
		Trace.debug(" refno: "+refno);
		Trace.debug(" isCG39: "+isCG39);
		Trace.debug(" branch: "+branch);
		Trace.debug(" logondate: "+logondate);
		Trace.debug(" user: "+user);
		Trace.debug(" userbranch: "+userbranch);
		Trace.debug(" iseod: "+iseod);
		// Nine inputs bound in signature order; failure is traced and rethrown as SQLException
		// with the method name as SQLState, so a normal return yields true.
		boolean result = true;
		try{			 
			CallableStatement cstmt = connection.prepareCall("{ call p_depositCash(?,?,?,?,?,?,?,?,?) }");
			cstmt.setString(1, reftype);
			cstmt.setDate(2, refdate);
			cstmt.setString(3, refno);
			cstmt.setString(4, isCG39);
			cstmt.setString(5, branch);
			cstmt.setDate(6, logondate);
			cstmt.setString(7, user);
			cstmt.setString(8, userbranch);
			cstmt.setString(9, iseod);

			cstmt.execute();

		}catch(Exception e){   	
			Trace.debug("Error : "+e.getMessage());
			result = false;
			throw new SQLException(e.toString(),"depositCash",9010);	 
		}

		return result;
	}
}
