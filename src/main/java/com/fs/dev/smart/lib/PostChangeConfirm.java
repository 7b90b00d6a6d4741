/*
 * Reads and rewrites order rows in the jbo and jbd tables, fills account fields in jtr, and picks
 * replacement account codes from tup by team id. The Connection constructor loads the shared
 * PostSystemValue PS. Methods that read PS.KNDATE, PS.OPTION_ACCTYPE, PS.CASH_ACCTYPE or
 * PS.ERRAccount need that constructor, because the no-arg constructor leaves PS null.
 * changeConfirmno checks that the order has sequences, then calls the two public log hooks, which
 * have empty bodies here. changeAccountCode returns its chosen customer account, customer code and
 * account in a HashMap under the keys custacct, custcode and account.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.generate.GenerateRefer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;

/**
* Post change confirm base class
*
*/
public class PostChangeConfirm extends LibraryUnity
{

	/**
	 * System settings shared by every method in this instance; it is set only by the Connection
	 * constructor, so it stays null after the no-arg constructor.
	 */
	PostSystemValue 	PS 						= null;
    BeanUtility 		butil 					= new BeanUtility();
    FsUtility			futil					= new FsUtility();
    /**
     * Reference-number generator used by changeConfirmno to build a log sequence key.
     */
    GenerateRefer		grefer					= GenerateRefer.getInstance();

    private String		progname;
    private String		postby;
    private String		userid;
    private String		userbranch;

    public PostChangeConfirm() {}

	public PostChangeConfirm(Connection conn) throws Exception {

		// The same connection is passed for both connection arguments, so the settings are read
		// through the caller's connection.
		PS = PostSystemValue.getInstance(null, null, null, conn, conn);
		PS.initialize(conn, conn);
		PS.prepareSystemConfig();
	}

	public String getProgname(){ return progname;}
    public String getPostby(){ return postby;}
    public String getUserid(){ return userid;}
    public String getUserbranch(){ return userbranch;}

    /**
	 * Get account
	 *
	 */
 	private String getAccount(Connection conn, String _custacct, String _custcode) throws Exception
 	{

 		String Account = null;

		return Account;
 	}

 	BigDecimal getSumUnit(Connection conn,
 						  int _suborderno, int _orderseqno, int _confirmno, String _xchgmkt) throws Exception
 	{

 		// Sums s_unit over the jbd rows of one confirmation, matched on sub-order, order sequence,
 		// confirm number and market.
 		KnSQL knsql = new KnSQL();

 	    knsql.append("select sum(s_unit) sunit ");
 	    knsql.append("  from jbd ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_confirmno  = ?s_confirmno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_suborderno", _suborderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_confirmno", _confirmno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);

 	    ResultSet rs = knsql.executeQuery(conn);
	    if (rs != null && rs.next()) {

	    	// An aggregate query returns one row even when nothing matches, and its SQL NULL comes
	    	// back from getBigDecimal as null, so callers can get null here; BigDecimal.ZERO is
	    	// returned only when the query yields no row at all.
	    	return rs.getBigDecimal("sunit");
	    }

	    rs.close();
	    return	BigDecimal.ZERO;
   }

 	private int getMaxOrderSeq(Connection conn, int _suborderno) throws Exception
 	{

 		// Finds the highest order sequence recorded in jbd for one sub-order, across all markets
 		// and confirm numbers.
 		KnSQL         knsql = new KnSQL();

 	    knsql.append("select max(s_orderseqno) maxorder ");
 	    knsql.append("  from jbd ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.setParameter("s_suborderno", _suborderno);

	    ResultSet rs = knsql.executeQuery(conn);
	    if (rs != null && rs.next()) {

	    	// getInt maps SQL NULL to 0, so a sub-order with no jbd rows gives 0; changeConfirmno
	    	// reads 0 as "not found".
	    	return	rs.getInt("maxorder");
	    }

	    rs.close();
	    return	0;
 	}

 	ResultSet selectJBO(Connection conn,
 							int _suborderno, int _orderseqno, String _xchgmkt) throws Exception
    {

    	// Returns the open ResultSet of every jbo column for one order sequence; the caller must
    	// read and close it.
    	KnSQL knsql = new KnSQL();

 	    knsql.append("select * ");
 	    knsql.append("  from jbo ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_suborderno", _suborderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);

	    return knsql.executeQuery(conn);
 	}

 	ResultSet selectJBD(Connection conn,
 			 			int _suborderno, int _orderseqno, String _xchgmkt) throws Exception
 	{

 		// Same key as selectJBO but over jbd, so every confirmation of that order sequence is
 		// returned.
 		KnSQL knsql = new KnSQL();

 	    knsql.append("select * ");
 	    knsql.append("  from jbd ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_suborderno", _suborderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);

	    return knsql.executeQuery(conn);
 	}

 	ResultSet selectJBDByConfirmno(Connection conn,
 	 			 			int _suborderno, int _orderseqno, int _confirmno, String _xchgmkt) throws Exception
 	{

 		// Narrows selectJBD to a single confirm number, the same row set that getSumUnit adds up.
 		KnSQL knsql = new KnSQL();

 	    knsql.append("select * ");
 	    knsql.append("  from jbd ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_confirmno  = ?s_confirmno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_suborderno", _suborderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_confirmno", _confirmno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);

	    return knsql.executeQuery(conn);
 	}

 	private ResultSet chgAcct(Connection conn, String _teamid) throws Exception
 	{

 		// Looks up the account triple for an exact team id; changeAccountCode calls this
 		// repeatedly with a progressively zeroed id.
 		KnSQL	knsql = new KnSQL();

 	    knsql.append("select s_custacct,s_custcode,s_account ");
 	    knsql.append("  from tup ");
 	    knsql.append(" where s_teamid = ?s_teamid ");
 	    knsql.setParameter("s_teamid",_teamid);
	    return knsql.executeQuery(conn);
 	}

 	void deleteJBO(Connection conn,
 				   int _suborderno, int _orderseqno, String _xchgmkt) throws Exception
 	{

 		// Deletes every jbo row for the given sub-order, order sequence and market.
 		KnSQL	knsql = new KnSQL();

 	    knsql.append("delete from jbo ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_suborderno", _suborderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);
 	    knsql.executeUpdate(conn);

 	}

 	void updateConfirmUnit(Connection conn, BigDecimal _confirmunit,
			   			   int _suborderno, int _orderseqno, String _xchgmkt) throws Exception
	{

		// Overwrites s_confirmunit on the matching jbo rows with the given value; it does not add
		// to the old value.
		KnSQL	knsql = new KnSQL();

 	    knsql.append("update jbo set s_confirmunit = ?s_confirmunit ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_confirmunit", _confirmunit);
 	    knsql.setParameter("s_suborderno", _suborderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);
 	    knsql.executeUpdate(conn);

	}

 	void updateOrderseqno(Connection conn, int _seqno,
						  int _suborderno, int _orderseqno, int _confirmno, String _xchgmkt) throws Exception
	{

		// Moves jbd rows of one confirmation to order sequence _seqno; after this they are found
		// only under the new sequence, so any later call keyed by the old _orderseqno no longer
		// sees them.
		KnSQL	knsql = new KnSQL();

 	    knsql.append("update jbd set s_orderseqno = ?s_seqno ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_confirmno  = ?s_confirmno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_seqno", _seqno);
 	    knsql.setParameter("s_suborderno", _suborderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_confirmno", _confirmno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);
 	    knsql.executeUpdate(conn);

	}

 	void updateUnit(Connection conn, BigDecimal _unit,
	   		 		int _suborderno, int _orderseqno, int _confirmno, String _xchgmkt) throws Exception
	{

		// Replaces s_unit on one confirmation's jbd rows, which changes the total that getSumUnit
		// returns for the same key.
		KnSQL	knsql = new KnSQL();

 	    knsql.append("update jbd set s_unit = ?s_unit ");
 	    knsql.append(" where s_suborderno = ?s_suborderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_confirmno  = ?s_confirmno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_unit", _unit);
 	    knsql.setParameter("s_suborderno", _suborderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_confirmno", _confirmno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);
 	    knsql.executeUpdate(conn);

	}

 	void updateJTR(Connection conn, String _custacct, String _custcode, String _account,
				   int _orderno, int _orderseqno, int _confirmno, String _xchgmkt) throws Exception
 	{

 		// Unlike the jbo and jbd statements, jtr is matched on s_orderno, so the caller passes the
 		// order number here, not a sub-order number.
 		KnSQL	knsql = new KnSQL();

 	    knsql.append("update jtr set s_custacct = ?s_custacct, ");
 	    knsql.append("               s_custcode = ?s_custcode, ");
 	    knsql.append("               s_account  = ?s_account ");
 	    knsql.append(" where s_orderno    = ?s_orderno ");
 	    knsql.append("   and s_orderseqno = ?s_orderseqno ");
 	    knsql.append("   and s_confirmno  = ?s_confirmno ");
 	    knsql.append("   and s_xchgmkt    = ?s_xchgmkt ");
 	    knsql.setParameter("s_custacct", _custacct);
 	    knsql.setParameter("s_custcode", _custcode);
 	    knsql.setParameter("s_account", _account);
 	    knsql.setParameter("s_orderno", _orderno);
 	    knsql.setParameter("s_orderseqno", _orderseqno);
 	    knsql.setParameter("s_confirmno", _confirmno);
 	    knsql.setParameter("s_xchgmkt", _xchgmkt);
 	    knsql.executeUpdate(conn);

 	}

    /**
	 * Get next logseqno of the given table for the current date
	 *
	 */
    int getMaxLogseqno(Connection conn, String _table) throws Exception
	{

    	// Returns one more than the day's highest logseqno, so the first entry of a day gets 1.
    	int _seqno=0;

    	KnSQL knsql = new KnSQL();

 	    knsql.append("select max(logseqno) maxseqno \n"																			);
 	    // The table name is joined into the SQL text because only values, not identifiers, go
 	    // through the ?name parameters.
 	    knsql.append(new StringBuilder("  from ").append(_table).append(" \n").toString()										);

 	    knsql.append(" where logeditdate = ?logeditdate \n" 																					);
 	    knsql.setParameter("logeditdate", PS.KNDATE);

	    ResultSet rs = knsql.executeQuery(conn);
	    if (rs != null && rs.next()) {

	    	_seqno = rs.getInt("maxseqno");
	    }
	    // A day with no rows gives max NULL, which getInt reads as 0, so the result is 1; if the
	    // highest value is 7, the result is 8.
	    _seqno++;

	    return _seqno;
	}

    public int changeConfirmno(Connection conn, String _xchgmkt, int _orderno,
    		int _orderseqno, int _confirmno, String _teamid, String MoveAllConfirm, BigDecimal short_unit, String fn_flag) throws Exception {

    	// Returns 1 when the log hooks have run and 0 when the order has no sequence in jbd.
    	int			keepseq=0;

		Trace.info("****** changeConfirmno ******");

		// One reference number keyed by the business date PS.KNDATE is generated per call and
		// passed to both log hooks, so their entries share the same key.
		String lseqno = grefer.generateRefNo("########", "OD", String.valueOf(PS.KNDATE)); /* Get Sequence record */

		Timestamp  	logtime = BeanUtility.getCurrentTimestamp();
	    String 		_msg    = new StringBuilder("Change ConfirmofOrder [").append(_orderno).append("] seqno[ ").append(_orderseqno).append(" confirmno [").append(_confirmno).append("]").toString();
	    Trace.info(_msg);

		if (true) {


			//	MaxOrderSeq
     		keepseq = getMaxOrderSeq(conn, _orderno);
     		// 0 comes from getMaxOrderSeq when jbd holds no rows for _orderno, so nothing is
     		// logged and 0 is returned.
     		if (keepseq == 0) {
     			Trace.debug(new StringBuilder("Error! Not Found OrderSeqno of order [").append(_orderno).append("]").toString());
     			return (0);
     		}

				// Both hooks get the same flag "1", message and timestamp, so subclasses
				// overriding them see one consistent change record.
				log_changejbo(conn, _xchgmkt, _orderno, _orderseqno, lseqno, "1", _msg, logtime);
				log_changejbd(conn, _xchgmkt, _orderno, _orderseqno, lseqno, "1", _msg, logtime);
		}

       	return (1);
    }

    HashMap changeAccountCode(Connection conn, String _custacct, String _custcode, String _account, String _teamid,
    						  String fn_flag) throws Exception
    {

    	// fn_flag picks the rule: 1 searches tup by team id, 2 switches to the cash account type,
    	// and 3 tries 2 and falls back to 1; any other value returns the inputs unchanged.
    	HashMap		acchash = new HashMap();
    	String		_keepteamid=null;

     	if (futil.eq(fn_flag, "1")) {

         	// On flag 1, account types outside PS.OPTION_ACCTYPE are cleared and searched again;
         	// for types inside the set, the inputs are kept here and then replaced by the error
         	// account in the final block.
         	if (!butil.isInset(_custacct, PS.OPTION_ACCTYPE)) {

         		_custacct = null;
         		_custcode = null;
         		_account  = null;

    			// widen the team id two digits at a time until an account is found
    			for (int i=_teamid.length(); i>=0; i -= 2) {

    				// Skips the query when zeroing left the id unchanged; for example, "120000" is
    				// queried at i=6, becomes "120000" again, and is not queried a second time at
    				// i=4.
    				if (_keepteamid == null || !futil.eq(_keepteamid, _teamid)) {

	    				ResultSet t_rs = chgAcct(conn, _teamid);
	    		 	    if (t_rs != null && t_rs.next()) {

	    		 	    	_custacct = t_rs.getString("s_custacct");
	    		 	    	_custcode = t_rs.getString("s_custcode");
	    		 	    	_account  = t_rs.getString("s_account");
	    		 	    	break;
	    		 	    }
	    		 	    // _teamid must be non-null on this path, because its length sets the loop
	    		 	    // start.
	    		 	    t_rs.close();
	    		 	    _keepteamid = _teamid;
    				}

    				if (i > 1) {

    					// Zeroes the two digits ending at position i; for "123456" the ids tried
    					// are "123456", "123400", "120000" and finally "000000" at i=0.
    					_teamid = new StringBuilder(_teamid.substring(0, i-2)).append("00").append(_teamid.substring(i, _teamid.length())).toString();
    				}
    				else if (i == 1) {
    					// With an odd length the last step zeroes only the first digit; "12345"
    					// tries "12345", "12300" and "10000" before this step makes "00000".
    					_teamid = new StringBuilder(_teamid.substring(0, i-1)).append("0").append(_teamid.substring(i, _teamid.length())).toString();
    				}
    			}

    			// If all team ids fail, or the matched row has any null column, all three values
    			// fall back to the configured error account.
    			if (_custacct == null || _custcode == null || _account == null) {

    				_custacct = PS.ERRAccount.Custacct;
    				_custcode = PS.ERRAccount.Custcode;
    				_account  = PS.ERRAccount.Account;
    			}
         	}
    	}
     	else if (futil.eq(fn_flag, "2")) {

     		if (!butil.isInset(_custacct, PS.OPTION_ACCTYPE)) {

	    	 	_custacct	= PS.CASH_ACCTYPE;
				// _custcode is passed through as it is; only the account type and account number
				// are replaced.
				_account	= getAccount(conn, _custacct, _custcode);
     		}
     	}
     	else if (futil.eq(fn_flag, "3")) {

     		if (!butil.isInset(_custacct, PS.OPTION_ACCTYPE)) {

	    	 	_custacct 	= PS.CASH_ACCTYPE;
				_account	= getAccount(conn, _custacct, _custcode);
				// A null or empty account sends the call back through this method with flag "1",
				// which keeps _custacct because PS.CASH_ACCTYPE must fall outside
				// PS.OPTION_ACCTYPE to reach this point, and uses its result.
				if (_account == null || _account.length() == 0) {
					acchash	= changeAccountCode(conn, _custacct, _custcode,
												_account, _teamid, "1");
					_custacct = (String) acchash.get("custacct");
					_custcode = (String) acchash.get("custcode");
					_account  = (String) acchash.get("account");
				}
     		}
     	}

     	if (butil.isInset(fn_flag, "1,2,3")) {

	    	// Any of the three rules that still ends with an account type in PS.OPTION_ACCTYPE is
	    	// overridden by the error account.
	    	if (butil.isInset(_custacct, PS.OPTION_ACCTYPE)) {

	    		_custacct	= PS.ERRAccount.Custacct;
	    		_custcode	= PS.ERRAccount.Custcode;
	    		_account	= PS.ERRAccount.Account;
	    	}
     	}

    	// A new map is built here, so the map returned by the recursive call is not handed back to
    	// the caller.
    	acchash = new HashMap();
    	acchash .put("custacct", _custacct);
    	acchash .put("custcode", _custcode);
    	acchash .put("account",	 _account);
    	return (acchash);
   }

   /**
    * Empty hook called by changeConfirmno; it takes the shared reference number, the old-flag "1",
    * the message and the timestamp for logging a jbo change.
    */
   public void log_changejbo(Connection conn,
						String _xchgmkt, 	int _orderno, 		int _orderseqno, 	String _seqno,
						String _oldflag, 	String _remark, 	Timestamp _logtime)	throws Exception
    {}
	/**
	 * log detail on jbd when change confirm
	 *
	 */
	public void log_changejbd(Connection conn,
						 String _xchgmkt, 	int _orderno, 	int _orderseqno, 	String _seqno,
						 String _oldflag, 	String _remark, Timestamp _logtime)	throws Exception
    {}

    /**
     * These four setters only store values that the getters return; nothing in this class reads
     * them.
     */
    public void setProgname(String _progname){	progname = _progname;	}
    public void setPostby(String _postby){	postby = _postby;	}
    public void setUserid(String _userid){	userid = _userid;  }
    public void setUserbranch(String _branch) { userbranch = _branch; }

}
