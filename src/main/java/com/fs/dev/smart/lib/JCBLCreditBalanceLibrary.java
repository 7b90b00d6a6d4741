/*
 * Keeps the tcbs and tcbr tables in memory as maps stored in DataManager under "tcbs_tmp" and
 * "tcbr_tmp", and answers rule and state lookups from those maps. It also derives a generation
 * date from a state row and builds jcbl sequence numbers from the post date, the current time and
 * the account. optimize must run first; until it does, every lookup returns null. Each table is
 * read at most once, because a cache that already exists is never reloaded.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.TCBRContent;
import com.fs.dev.smart.db.TCBSContent;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.interfaces.RelatableInterface;
import com.fs.sba.util.DataManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.HashMap;
import java.util.Map;

public class JCBLCreditBalanceLibrary extends LibraryUnity implements Serializable{
    
	private BeanUtility butil = new BeanUtility();
	private BeanFormat bformat = new BeanFormat();

	public JCBLCreditBalanceLibrary(){}

	public JCBLCreditBalanceLibrary(GlobalBean global) { 
		setGlobalBean(global);
	}

  public JCBLCreditBalanceLibrary(RelatableInterface parent) {
    super(parent);
  }

	@Override
	public String fetchVersion() {
		return super.fetchVersion()   + JCBLCreditBalanceLibrary.class + "=$Revision$\n";
	}

	/**
	 * The connection is ignored, and the lookup reads only the cached tcbr map.
	 */
	public TCBRContent find_CBrule  (Connection connection , String _cbreftype , String _transtype1 , String _transtype2 , String _subtype  , String  _reverseflag  )  throws  Exception { 
		return find_CBrule(  _cbreftype ,  _transtype1 ,  _transtype2 ,  _subtype  ,   _reverseflag ); 
	}
	
	/**
	 * The key joins the five arguments with hyphens, so a null argument becomes the text "null".
	 * That matches how cacheTCBR builds keys from null columns.
	 */
	public TCBRContent find_CBrule  ( String _cbreftype , String _transtype1 , String _transtype2 , String _subtype , String   _reverseflag  )  throws  Exception { 
	@SuppressWarnings("unchecked")
	Map<String,TCBRContent> datamap = (Map<String, TCBRContent>) DataManager.get("tcbr_tmp");
    if(datamap!=null){
		TCBRContent t = datamap.get(_cbreftype+"-"+_transtype1+"-"+_transtype2+"-"+_subtype+"-"+_reverseflag);
		if(t!=null){
			return t;
		}
	}
	  return null;
	}
	
	/**
	 * Same lookup as find_CBrule, but on the tcbs map with a four-part key and no reverse flag.
	 */
	public TCBSContent find_CBstate (String _cbreftype , String _transtype1 , String _transtype2 , String _subtype  )  throws  Exception { 
	@SuppressWarnings("unchecked")
	Map<String,TCBSContent> datamap = (Map<String, TCBSContent>) DataManager.get("tcbs_tmp");
    if(datamap!=null){
		TCBSContent t = datamap.get(_cbreftype+"-"+_transtype1+"-"+_transtype2+"-"+_subtype);
		if(t!=null){
			return t;
		}
	}
	  return null;
	}
		
	/**
	 * Counts the jcbl rows for this account and post date whose seqno is above the seed, and
	 * returns their highest seqno.
	 */
	public  ResultSet C_SelJCBLSeqno(Connection conn , String _account , Date _pdate , BigDecimal _seqno	  )  throws  Exception {
	KnSQL	  knsql =  new KnSQL();
		
		knsql.append("select max(seqno) maxseqno,count(*) cnt ");
		knsql.append("  from jcbl ");
		knsql.append(" where account  = ?account ");
		knsql.append("   and postdate = ?postdate ");
		knsql.append("   and seqno    > ?seqno ");

		knsql.setParameter("account"  , _account);
		knsql.setParameter("postdate" , _pdate);
		knsql.setParameter("seqno"    , _seqno);

	  return (ResultSet) knsql.executeQuery(conn) ;
	}	
		
	
	/**
	 * The seed is the post date as yyyyMMdd, then the time as HHmmss, then the account, then
	 * "000". For example, at 09:15:30 with account 123 it ends in "091530123000". The account must
	 * be all digits, or new BigDecimal throws NumberFormatException.
	 */
	public  BigDecimal genjcblseqno(Connection conn ,Date _pdate , String _account ) throws Exception  {
		BigDecimal		_seqno				=	null;
		String				_sseqno 			=	null;	
		Time          _time					= BeanUtility.getCurrentTime();
		String        _txttimes			= _time.toString();
		// Time.toString gives hh:mm:ss, and these substrings drop the colons.
		String        _txttime1 		= _txttimes.substring(0,2)+_txttimes.substring(3,5)+_txttimes.substring(6,8);
		int						_counter		  =0;

		_sseqno  = bformat.formatDate(_pdate,"yyyyMMdd") + _txttime1.trim()+_account.trim() + "000";
		_seqno = new BigDecimal(_sseqno);	

		ResultSet  rs_seq=C_SelJCBLSeqno(conn,_account,_pdate,_seqno);

		if(rs_seq!=null && rs_seq.next()){
			_seqno   = rs_seq.getBigDecimal("maxseqno");
			_counter   = rs_seq.getInt("cnt");
			if(_counter==0){
				// No later row exists, so the last three digits become the milliseconds of the
				// time; the trailing "000" of the seed is replaced, whatever the account length.
				_sseqno = _sseqno.substring(0, _sseqno.length()-3)+String.format("%03d", _time.getTime() % 1000);
				_seqno = new BigDecimal(_sseqno);	
			}else{
			// Later rows already exist, so the highest of them plus one is used. This keeps the
			// new number above every existing seqno for that account and day.
			_seqno = _seqno.add(new BigDecimal(1));
			}
		}
		rs_seq.close();
		return  _seqno;
	}

	/**
	 * Returns null when no state row matches. Otherwise getBankDate works out the date from the
	 * effective date and the row's gen day, and it is converted to java.sql.Date.
	 */
	public Date find_CB_gendate(String _reftype , String _transtype1 , String _transtype2 , String _subtype , Date _cbeffdate  ) throws Exception {
		TCBSContent Lr_TCBS = find_CBstate(_reftype, _transtype1, _transtype2, _subtype);

		Date _gendate = null;
		if(Lr_TCBS!=null){
			_gendate = FsUtility.utilDateToSQLDate(butil.getBankDate(_cbeffdate, Lr_TCBS.getGenday() ));
		}

		return _gendate;
	}	
	
	@SuppressWarnings("unchecked")
	private void cacheTCBS(Connection conn  ) throws Exception {
		Trace.debug("***cacheTCBS***");
		Map<String,TCBSContent> datamap = (Map<String, TCBSContent>) DataManager.get("tcbs_tmp");
		if(datamap!=null){
			return;
		}
		datamap = new   HashMap<String,TCBSContent>();
		// The map is published only after it is filled, so a concurrent lookup never sees a partial map.
		datamap.clear();

		KnSQL knsql = new KnSQL(this);
		knsql.append("select * ");
		knsql.append("  from tcbs ");
		ResultSet  rs = knsql.executeQuery(conn);
		while( rs.next() ){
			TCBSContent t = new TCBSContent();
			t.fetchResult(rs);
			String key = rs.getString("cbreftype")+"-"+rs.getString("transtype1")+"-"+rs.getString("transtype2")+"-"+rs.getString("subtype");
			datamap.put(key, t);
		}
		close(rs);
		DataManager.put("tcbs_tmp", datamap);
	}
	
	@SuppressWarnings("unchecked")
	private void cacheTCBR(Connection conn  ) throws Exception {
		Trace.debug("***cacheTCBR***");
		Map<String,TCBRContent> datamap = (Map<String, TCBRContent>) DataManager.get("tcbr_tmp");
		if(datamap!=null){
			return;
		}
		datamap = new   HashMap<String,TCBRContent>();
		datamap.clear();

		KnSQL knsql = new KnSQL(this);
		knsql.append("select * ");
		knsql.append("  from tcbr ");
		ResultSet  rs = knsql.executeQuery(conn);
		while( rs.next() ){
			TCBRContent t = new TCBRContent();
			t.fetchResult(rs);
			String key = rs.getString("cbreftype")+"-"+rs.getString("transtype1")+"-"+rs.getString("transtype2")+"-"+rs.getString("subtype")+"-"+rs.getString("reverseflag");
			datamap.put(key, t);
		}
		close(rs);
		DataManager.put("tcbr_tmp", datamap);
	}
	
	public static void main(String[] args) {}
	
	/**
	 * Only the connection is used, and TCBS is loaded before TCBR. A second call does nothing once
	 * both maps are stored.
	 */
	public void optimize(Connection conn, Map transientVar, String userid, String userbranch ) throws Exception {
      cacheTCBS( conn );
      cacheTCBR( conn );
	}


}
