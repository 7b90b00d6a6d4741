/*
 * Looks up and maintains per-customer share holding records and X-type account settings through
 * SQL built with KnSQL and run on a caller-supplied Connection. Account lookups read tcax and txx2
 * rows into content beans, and purpose checks read txx1. create_TempMCSM builds the global temp
 * table ##tempmcsm of holdings and then deletes the rows whose purpose is_Okpurpose rejects.
 * updateMcsm either adds deltas to an existing mcsm row or inserts a new one, and returns the
 * totals held before the change. find_AllX and findX_defaultxtype detect which tx* tables have
 * rows for a share on a date and pick a default X type from that list.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.ExecuteData;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.MCSMContent;
import com.fs.dev.smart.db.SharecodeContent;
import com.fs.dev.smart.db.TCAXContent;
import com.fs.dev.smart.db.TXX2Content;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Enumeration;

public class XLibrary extends LibraryUnity implements Serializable {
	/**
	 * Used for isInset membership tests of one value against the set-style columns read from txx1,
	 * txx2 and the margin account types.
	 */
	private BeanUtility butil = new BeanUtility();
	private FsUtility fsutil = new FsUtility();    
	private DBLibrary dblib = new DBLibrary();
	/**
	 * Parsed from the global system date in dd/MM/yyyy form, and set only by the GlobalBean
	 * constructor; the other two constructors leave it null, yet create_TempMCSM and find_Xname
	 * bind it as a parameter.
	 */
	private java.sql.Date KNDATE = null;
    /**
     * Overwritten on every find_Xname call with the TCC2 pledge name, so it holds only the result
     * of the latest lookup.
     */
    private String G_PledgeShareCustName = null;
	
    public XLibrary() {
    }

    public XLibrary(GlobalBean global) {
      setGlobalBean(global);
      KNDATE = FsUtility.strToDate(getGlobal().getFsSystemdate(),"dd/MM/yyyy");
    }

    public XLibrary(RelatableInterface parent) {
      super(parent);
    }
  
	@Override
	public String fetchVersion() {
		// Appends this class name and its revision marker to the parent's version text, one line
		// per class in the chain.
		return super.fetchVersion()
			+ XLibrary.class
			+ "=$Revision$\n";
	}

	/**
	 * Builds the five-key tcax lookup; each ?name placeholder is bound by the setParameter call
	 * with the same name.
	 */
	private KnSQL createSQLForXAccountInfo(String _custacct,String _custcode,String _xchgmkt,
	                                       String _board,String _xtype) throws Exception {
		KnSQL knsql = new KnSQL();	
		knsql.append(" select *  ");
        knsql.append(" from tcax");
		knsql.append(" where s_custcode = ?s_custcode ");
        knsql.append("   and s_custacct = ?s_custacct ");
        knsql.append("   and s_xchgmkt  = ?s_xchgmkt ");
        knsql.append("   and s_board    = ?s_board ");
	    knsql.append("   and s_xtype    = ?s_xtype ");
		knsql.setParameter("s_custcode",_custcode);
		knsql.setParameter("s_custacct",_custacct);
		knsql.setParameter("s_xchgmkt",_xchgmkt);
		knsql.setParameter("s_board",_board);
		knsql.setParameter("s_xtype",_xtype);
		return knsql;
	}
	
	/**
	 * The same tcax lookup without the s_board condition, used as a fallback so a row stored under
	 * any board still matches; more than one row can match here.
	 */
	private KnSQL createSQLForXAccountInfo(String _custacct,String _custcode,String _xchgmkt,
                                           String _xtype) throws Exception {
		KnSQL knsql = new KnSQL();	
		knsql.append(" select *  ");
        knsql.append(" from tcax");
		knsql.append(" where s_custcode = ?s_custcode ");
        knsql.append("   and s_custacct = ?s_custacct ");
        knsql.append("   and s_xchgmkt  = ?s_xchgmkt ");
	    knsql.append("   and s_xtype    = ?s_xtype ");
		knsql.setParameter("s_custcode",_custcode);
		knsql.setParameter("s_custacct",_custacct);
		knsql.setParameter("s_xchgmkt",_xchgmkt);
		knsql.setParameter("s_xtype",_xtype);
		return knsql;
	}

	/**
	 * Get X_TYPE account information, falling back to a lookup without board.
	 * @return  tcax 
	 * @throws  Exception
	 */
	public TCAXContent getXAccountData(Connection sbaconn,String _custacct,String _custcode,String _xchgmkt,
	                                   String _board,String _xtype) throws Exception {
		System.out.println(" getXAccountData = sbaconn "+sbaconn);                                   	
		int rows = 0;
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		// The exact lookup that includes the board is tried first.
		edata.setKnSQL(createSQLForXAccountInfo(_custacct,_custcode,_xchgmkt,_board,_xtype));
		rows = edata.retrieve(sbaconn);
		
		if(rows<=0) {
		  // edata is initialised again before the board-less query is set and retrieved.
		  edata.init(getGlobal());
		  edata.setKnSQL(createSQLForXAccountInfo(_custacct,_custcode,_xchgmkt,_xtype));
		  rows = edata.retrieve(sbaconn);
		} 
		System.out.println("getXAccountData result="+rows+" row(s)");
		
		// A bean is returned even when neither query finds a row, so callers never get null from
		// this method.
		TCAXContent xdata = new TCAXContent();
		if(edata!=null){
			xdata.init(getGlobal());
			xdata.retain(edata,false);
			// A null xname becomes "0", the same value find_Xname treats as having no name.
			if(xdata.getXname()==null) xdata.setXname("0");
		}
		return xdata;
	}


	/**
	 * No order by is given, so callers scanning these rows see them in whatever order the database
	 * returns.
	 */
	private KnSQL createSQLForTXX2(String _xtype,String _purpose) throws Exception {
		KnSQL knsql = new KnSQL();	
		knsql.append(" select * \n");
        knsql.append(" from txx2 \n");
		knsql.append(" where s_xtype        = ?s_xtype \n");
        knsql.append("   and s_mompurpose   = ?s_mompurpose \n");
		knsql.setParameter("s_xtype",_xtype);
		knsql.setParameter("s_mompurpose",_purpose);
		return knsql;
	}


	/**
	 * Reads the share type through StockLibrary, then scans the txx2 rows for the X type and
	 * purpose and stops at the first row whose Momsharetype set holds the share type and whose
	 * Momcustacct set holds the account. If no row matches, the bean keeps the last row scanned,
	 * or only its init state when there are no rows.
	 */
	public TXX2Content get_Sonpurpose(Connection sbaconn,String _xtype,String _custacct,String _sharecode,String _purpose) throws Exception {
		System.out.println(" get_Sonpurpose = sbaconn "+sbaconn);
		
		StockLibrary stlib = new StockLibrary(getGlobal());
		SharecodeContent share = stlib.getSharecodeInfo(sbaconn,_sharecode);
		String _sharetype = share.getSharetype();
				
		TXX2Content xdata = new TXX2Content();
		xdata.init(getGlobal());
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		edata.setKnSQL(createSQLForTXX2(_xtype,_purpose));
		edata.collect(sbaconn);
	    Enumeration it = edata.childs();	
	    while(it!=null && it.hasMoreElements()) {
		     ExecuteData arow = (ExecuteData) it.nextElement();
		     // retain overwrites xdata with each row in turn, which is why the break leaves the
		     // matching row in place.
		     xdata.retain(arow,false);
		     if(butil.isInset(_sharetype,xdata.getMomsharetype()) &&
		        butil.isInset(_custacct,xdata.getMomcustacct())) break;
	    }			
		
		return xdata;
	}
	
	/**
	 * Runs the same scan as get_Sonpurpose but returns only whether a row matched, and a
	 * Momsharetype of "*" accepts any share type. The account must still be in Momcustacct.
	 */
	public boolean is_chgXacct(Connection sbaconn,String _xtype,String _custacct,String _sharecode,String _purpose) throws Exception {
		boolean _result = false;
		
		StockLibrary stlib = new StockLibrary(getGlobal());
		SharecodeContent share = stlib.getSharecodeInfo(sbaconn,_sharecode);
		String _sharetype = share.getSharetype();
		
   	    TXX2Content xdata = new TXX2Content();
		xdata.init(getGlobal());
				
        System.out.println(" is_chgXacct = sbaconn "+sbaconn);
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		edata.setKnSQL(createSQLForTXX2(_xtype,_purpose));
		edata.collect(sbaconn);
	    Enumeration it = edata.childs();	
	    while(it!=null && it.hasMoreElements()) {
		     ExecuteData arow = (ExecuteData) it.nextElement();
		     xdata.retain(arow,false);
		     if((butil.isInset(_sharetype,xdata.getMomsharetype()) ||
	    		 fsutil.eq(xdata.getMomsharetype(),"*" ))&&
		        butil.isInset(_custacct,xdata.getMomcustacct())) {
		    	 _result = true;
		    	 break;
		     } 	 
	    }	
	    
	    return _result;
	}
	
	
	/**
	 * True when any txx1 row for the X type with s_ok '1' has an s_purpose set containing
	 * _purpose. A true result is then turned to false when _xonx is "0" and the purpose starts
	 * with "1". Example: a listed purpose "12" with _xonx "0" gives false, while a listed "02"
	 * gives true.
	 */
	public boolean is_Okpurpose(Connection sbaconn,String _xtype,String _purpose,String _xonx) throws Exception {
		boolean _result = false;
		String l_purpose = "";
		
		KnSQL knsql = new KnSQL();
		knsql.append("select s_purpose \n");
		knsql.append("  from txx1 \n");
		knsql.append(" where s_xtype   = ?s_xtype \n");
		knsql.append("   and s_ok      = '1' \n");
		knsql.setParameter("s_xtype",_xtype);
		
		ResultSet rs = knsql.executeQuery(sbaconn);
		while(rs.next()) {
			l_purpose = rs.getString("s_purpose");
			if (butil.isInset(_purpose,l_purpose)) {
				_result = true;
				break;
		    } 
		}
		rs.close();
	    if (fsutil.eq(_xonx,"0") && 
	        _purpose != null &&
	    	fsutil.eq(_purpose.substring(0,1),"1") &&
	        _result) 
	       _result = false;
	    
		return _result;
	}


	/**
	 * Builds ##tempmcsm for one share. With fn_flag "0" it copies the mcsm rows that have a
	 * nonzero net balance; any other flag rebuilds balances from mcsd movements as of _pdate. Both
	 * paths then delete the purposes is_Okpurpose rejects for _xtype and _onxr. SELECT INTO
	 * requires that ##tempmcsm not exist yet, and this method leaves it in place for the caller.
	 */
	public void create_TempMCSM(Connection conn,String _sharecode,java.sql.Date _pdate,String _xtype,String fn_flag,String _onxr) throws Exception {
	   MCSMContent Lr_TEMPMCSM = new MCSMContent();
	   Lr_TEMPMCSM.init(getGlobal());
	   String _temppp = null; 
	   
	   KnSQL knsql = new KnSQL();
	   if (fsutil.eq(fn_flag,"0")) {
	       knsql.clear();
	       knsql.append("select * into ##tempmcsm \n");
	       knsql.append("  from mcsm \n");
	       knsql.append(" where s_sharecode = ?s_sharecode \n");
	       // Keeps only rows whose net units are nonzero; a row with 100 positive and 100 negative
	       // is skipped.
	       knsql.append("   and s_positiveunit - s_negativeunit <> 0 \n");
	       knsql.setParameter("s_sharecode",_sharecode);
	       knsql.executeUpdate(conn);
	   } else {
	    knsql.clear();
	    // Incoming units count when s_inrealdate is on or before _pdate and the row is either not
	    // matured or matures after _pdate. Purpose 42 rows count here only while their due date is
	    // on or after KNDATE.
	    knsql.append("select s_custacct,s_custcode,s_account,s_sharecode,s_inpurpose s_purpose,\n");
		knsql.append("       sum(s_inunit) s_positiveunit,0 s_negativeunit,s_remark into ##tempmcsm1\n");
        knsql.append("  from mcsd \n");
        knsql.append(" where s_sharecode     = ?s_sharecode \n");
        knsql.append("   and ((s_inrealdate <= ?pdate \n");
        knsql.append("   and s_matdate is null) \n");
        knsql.append("    or (s_inrealdate  <= ?pdate \n");
        knsql.append("   and s_matdate       > ?pdate)) \n");
        knsql.append("   and (s_inpurpose   <> '42' \n");
        knsql.append("    or (s_inpurpose    = '42' and s_duedate >= ?kndate)) \n");
        knsql.append(" group by s_custacct,s_custcode,s_account,s_sharecode,s_inpurpose,s_remark \n");
		knsql.setParameter("s_sharecode",_sharecode);
		knsql.setParameter("pdate",_pdate);
		knsql.setParameter("kndate",KNDATE);
        knsql.executeUpdate(conn);
        knsql.clear();
       	   
        // incoming purpose-42 units past their due date are counted as purpose 02
        knsql.append("insert into ##tempmcsm1 \n");
        knsql.append("select s_custacct,s_custcode,s_account,s_sharecode,'02' s_purpose, \n");
	knsql.append("       sum(s_inunit) s_positiveunit,0 s_negativeunit,s_remark \n");	 
        knsql.append("  from mcsd \n");
        knsql.append(" where s_sharecode     = ?s_sharecode \n");
        knsql.append("   and ((s_inrealdate <= ?pdate \n");
        knsql.append("   and s_matdate is null) \n");
        knsql.append("    or (s_inrealdate  <= ?pdate \n");
        knsql.append("   and s_matdate       > ?pdate)) \n");
        knsql.append("   and s_duedate       < ?kndate \n");
        knsql.append("   and s_inpurpose     = '42' \n");
        knsql.append(" group by s_custacct,s_custcode,s_account,s_sharecode,s_remark ");
		knsql.setParameter("s_sharecode",_sharecode);
		knsql.setParameter("pdate",_pdate);
		knsql.setParameter("kndate",KNDATE);
        knsql.executeUpdate(conn);
        knsql.clear();
       	   
        // outgoing units
	knsql.append("insert into ##tempmcsm1 \n");
        knsql.append("select s_custacct,s_custcode,s_account,s_sharecode, \n");
        knsql.append("       s_outpurpose s_purpose,0 s_positiveunit,sum(s_outunit) s_negativeunit,s_remark \n");
        knsql.append("  from mcsd \n");
        knsql.append(" where s_sharecode      = ?s_sharecode \n");
        knsql.append("   and ((s_outrealdate <= ?pdate \n");
        knsql.append("   and s_matdate is null) \n");
        knsql.append("    or (s_outrealdate  <= ?pdate \n");
        knsql.append("   and s_matdate        > ?pdate)) \n");
        knsql.append(" group by s_custacct,s_custcode,s_account,s_sharecode,s_outpurpose,s_remark \n");
		knsql.setParameter("s_sharecode",_sharecode);
		knsql.setParameter("pdate",_pdate);
        knsql.executeUpdate(conn);
        knsql.clear();
       	   
	 	   
	    // Merges the incoming and outgoing rows per account, share, purpose and remark, and starts
	    // both amounts at 0. Example: 100 units in and 30 units out for one key give a single row
	    // with positive 100 and negative 30.
	    knsql.append("select s_custacct,s_custcode,s_account,s_sharecode,s_purpose, \n");
        knsql.append("       sum(s_positiveunit) s_positiveunit,sum(s_negativeunit) s_negativeunit, \n");
        knsql.append("       0 s_mavgamt,0 s_fifoamt,s_remark into ##tempmcsm \n");
        knsql.append("  from ##tempmcsm1 \n");
        knsql.append(" group by s_custacct,s_custcode,s_account,s_sharecode,s_purpose,s_remark \n");
        knsql.executeUpdate(conn);
        knsql.clear();
            
        // The staging table is dropped only after its rows have been merged into ##tempmcsm.
        knsql.append("drop table ##tempmcsm1 \n");
        knsql.executeUpdate(conn);	 	
	   }
	   
	   knsql.clear();
	   // The distinct purposes are copied into their own table, so the loop below reads that table
	   // while it deletes from ##tempmcsm.
	   knsql.append("select distinct s_purpose into ##temp_mcsmpp \n");
	   knsql.append("  from ##tempmcsm \n");
	   knsql.executeUpdate(conn);
	   
       knsql.clear();
	   knsql.append("select s_purpose \n");
	   knsql.append("  from ##temp_mcsmpp \n");
       
	   ResultSet rs = knsql.executeQuery(conn);
	   while(rs.next()) {
		   _temppp = rs.getString("s_purpose");
		  // Rows with a null purpose are never deleted, because they never reach the is_Okpurpose
		  // check.
		  if (_temppp != null) {
		      // is_Okpurpose runs its own query on the same connection while rs is still open;
		      // every row of a rejected purpose is deleted at once.
		      if (!is_Okpurpose(conn,_xtype,_temppp,_onxr)){ 
		    	  knsql.clear();
		    	  knsql.append("delete from ##tempmcsm \n");
		    	  knsql.append(" where s_purpose = ?s_purpose \n");
		    	  knsql.setParameter("s_purpose",_temppp);
		    	  knsql.executeUpdate(conn);
		      }   
		   }
	   }
	   rs.close();	
	   
	   knsql.clear();
       knsql.append("drop table ##temp_mcsmpp \n");
	   knsql.executeUpdate(conn);
	   
	}

	/**
	 * Returns the open ResultSet to updateMcsm, which reads at most its first row and then closes
	 * it.
	 */
	private ResultSet selectMCSM(Connection conn,String _custacct,String _custcode,String _sharecode,String _purpose) throws Exception {
		KnSQL knsql = new KnSQL();
		
		knsql.append("select s_positiveunit,s_negativeunit,s_mavgamt,s_fifoamt \n");
		knsql.append("  from mcsm \n");
		knsql.append(" where s_custacct  = ?s_custacct \n");
		knsql.append("   and s_custcode  = ?s_custcode \n");
		knsql.append("   and s_sharecode = ?s_sharecode \n");
		knsql.append("   and s_purpose   = ?s_purpose \n");
		knsql.setParameter("s_custacct",_custacct);
		knsql.setParameter("s_custcode",_custcode);
		knsql.setParameter("s_sharecode",_sharecode);
		knsql.setParameter("s_purpose",_purpose);
		
		return knsql.executeQuery(conn);

	}
	
	/**
	 * Adds the deltas to the stored values instead of replacing them, so repeating a call with the
	 * same arguments doubles its effect.
	 */
	private void updateTableMCSM(Connection conn,BigDecimal _positiveunit,BigDecimal _negativeunit,
			                     BigDecimal _mavgamt,BigDecimal _fifoamt,String _custacct,
			                     String _custcode,String _sharecode,String _purpose) throws Exception {
		KnSQL knsql = new KnSQL();
		
		knsql.append("update mcsm \n");
		knsql.append("   set s_positiveunit = s_positiveunit + ?s_positiveunit, \n");
		knsql.append("       s_negativeunit = s_negativeunit + ?s_negativeunit, \n");
		knsql.append("       s_mavgamt      = s_mavgamt + ?s_mavgamt, \n");
		knsql.append("       s_fifoamt      = s_fifoamt + ?s_fifoamt \n");
		knsql.append("  from mcsm \n");
		knsql.append(" where s_custacct  = ?s_custacct \n");
		knsql.append("   and s_custcode  = ?s_custcode \n");
		knsql.append("   and s_sharecode = ?s_sharecode \n");
		knsql.append("   and s_purpose   = ?s_purpose \n");
		knsql.setParameter("s_positiveunit",_positiveunit);
		knsql.setParameter("s_negativeunit",_negativeunit);
		knsql.setParameter("s_mavgamt",_mavgamt);
		knsql.setParameter("s_fifoamt",_fifoamt);
		knsql.setParameter("s_custacct",_custacct);
		knsql.setParameter("s_custcode",_custcode);
		knsql.setParameter("s_sharecode",_sharecode);
		knsql.setParameter("s_purpose",_purpose);
		knsql.executeUpdate(conn);
	}

	/**
	 * Reads the current mcsm row for the account, customer, share and purpose. An existing row
	 * gets the deltas added; otherwise a new row is inserted holding the deltas as its values. The
	 * result carries the totals from before the change, all zero for a new row.
	 */
	public EntityData updateMcsm(Connection conn,String _custacct,String _custcode,
                                 String _account,String _sharecode,String _purpose,
                                 BigDecimal _positiveunit,BigDecimal _negativeunit,
                                 BigDecimal _mavgamt,BigDecimal _fifoamt) throws Exception {
		MCSMContent Lr_MCSM = new MCSMContent();
		Lr_MCSM.init(getGlobal());
		
		Lr_MCSM.setCustacct(_custacct);
		Lr_MCSM.setCustcode(_custcode);
		Lr_MCSM.setAccount(_account);
		Lr_MCSM.setSharecode(_sharecode);
		Lr_MCSM.setPurpose(_purpose);
		Lr_MCSM.setPositiveunit(_positiveunit);
		Lr_MCSM.setNegativeunit(_negativeunit);
		Lr_MCSM.setMavgamt(_mavgamt);
		Lr_MCSM.setFifoamt(_fifoamt);
		
		BigDecimal l_posunit = BigDecimal.ZERO;
		BigDecimal l_negunit = BigDecimal.ZERO;
		BigDecimal l_mavgamt = BigDecimal.ZERO;
		BigDecimal l_fifoamt = BigDecimal.ZERO;
	   	
		ResultSet rs_mcsm = selectMCSM(conn,Lr_MCSM.getCustacct(),Lr_MCSM.getCustcode(),Lr_MCSM.getSharecode(),Lr_MCSM.getPurpose());
		if (rs_mcsm != null && rs_mcsm.next()) {
               l_posunit = rs_mcsm.getBigDecimal("s_positiveunit");
               l_negunit = rs_mcsm.getBigDecimal("s_negativeunit");
               l_mavgamt = rs_mcsm.getBigDecimal("s_mavgamt");
               l_fifoamt = rs_mcsm.getBigDecimal("s_fifoamt");
	             
               // When fsutil.eq finds the stored positive units plus the positive delta equal to
               // zero, the two amount deltas are sent as zero, so the stored amounts stay
               // unchanged. Example: stored 100 with a delta of -100 leaves mavgamt and fifoamt as
               // they were.
               if (fsutil.eq(l_posunit.add(Lr_MCSM.getPositiveunit()),BigDecimal.ZERO)) {
            	   Lr_MCSM.setMavgamt(BigDecimal.ZERO); 
	               Lr_MCSM.setFifoamt(BigDecimal.ZERO);
	           }

               updateTableMCSM(conn,Lr_MCSM.getPositiveunit(),Lr_MCSM.getNegativeunit(), Lr_MCSM.getMavgamt(), Lr_MCSM.getFifoamt(), 
            	               Lr_MCSM.getCustacct(), Lr_MCSM.getCustcode(), Lr_MCSM.getSharecode(), Lr_MCSM.getPurpose());
                       
	    }else {
               l_posunit = BigDecimal.ZERO;
               l_negunit = BigDecimal.ZERO;
               l_mavgamt = BigDecimal.ZERO;
               l_fifoamt = BigDecimal.ZERO;
	             
               // The account code is set on the bean only for this insert; the update path keys on
               // custacct, custcode, sharecode and purpose alone.
               Lr_MCSM.insert(conn);
	    } 

		rs_mcsm.close();
		
	    EntityData edata = new EntityData();
	    // Callers read the prior totals under the keys posunit, negunit, mavgamt and fifoamt.
	    edata.setBigDecimal("posunit",l_posunit);
	    edata.setBigDecimal("negunit",l_negunit);
	    edata.setBigDecimal("mavgamt",l_mavgamt);
	    edata.setBigDecimal("fifoamt",l_fifoamt);
	    	    
		return edata;
	}
	
	/**
	 * A list longer than two characters means more than one X type is present; "XD" has length 2,
	 * while "XD,XE" has length 5. For such a list the TCC2 DEFAULTXNAME value for the list is
	 * tried, then the one for "X*", then _xtype. With one X type or none, _xtype is returned
	 * directly.
	 */
	public String findX_defaultxtype(Connection conn,String _sharecode,java.sql.Date _xdate,String _xtype,java.sql.Date _pdate) throws Exception {
		String _xval = null;
		String _colname = "DEFAULTXNAME";
		
		String _xlist = find_AllX(conn,_sharecode,_xdate);
		if (_xlist.length()>2) {
			_xval = dblib.getTCC2String(conn,_colname,_xlist,_pdate);
			if(_xval==null){
				_xval = dblib.getTCC2String(conn,_colname,"X*",_pdate);
			}
		    if(_xval==null) _xval = _xtype;
	    } else {
	    	_xval = _xtype;
	    }
		
	    dumpLog("XToday ["+_xlist+"]   default X["+_xval+"]");
	    
		return _xval;
	}

	/**
	 * The table name is concatenated into the SQL text, and find_AllX passes only fixed names. The
	 * method returns the row count for the share and X date, or 0 when the query returns no row.
	 */
	private int countTX(Connection conn,String _sharecode,java.sql.Date _xdate,String _tabname) throws Exception {
		KnSQL knsql = new KnSQL();
	
		knsql.append("select count(*) s_count \n");
		knsql.append("  from "+_tabname+" \n");
		knsql.append(" where s_sharecode = ?s_sharecode \n");
		knsql.append("   and s_xdate     = ?s_xdate \n");
		knsql.setParameter("s_sharecode",_sharecode);
		knsql.setParameter("s_xdate",_xdate);
		
		ResultSet rs = knsql.executeQuery(conn);
		if(rs!=null && rs.next()) { 
			return rs.getInt("s_count");
		}
		rs.close();
		return 0;		
	}

	/**
	 * Builds a comma-separated list in the fixed order XD, XE, XM, XO, XR, XS, XZ, adding each
	 * code whose table has rows for the share on _xdate. It returns an empty string when none do.
	 */
	public String find_AllX(Connection conn,String _sharecode,java.sql.Date _xdate) throws Exception {
		int _xcount = 0;
		String _xlist = "";
				
		_xcount = countTX(conn,_sharecode,_xdate,"txd");
		if (_xcount > 0) _xlist = "XD";

		_xcount = 0;
		_xcount = countTX(conn,_sharecode,_xdate,"txe");
		if (_xcount > 0) _xlist = _xlist.trim() + ",XE";

		_xcount = 0;
		_xcount = countTX(conn,_sharecode,_xdate,"txm");
		if (_xcount > 0) _xlist = _xlist.trim() + ",XM";

		_xcount = 0;
		_xcount = countTX(conn,_sharecode,_xdate,"txo");
		if (_xcount > 0) _xlist = _xlist.trim() + ",XO";

		_xcount = 0;
		_xcount = countTX(conn,_sharecode,_xdate,"txr");
		if (_xcount > 0) _xlist = _xlist.trim() + ",XR";

		_xcount = 0;
		_xcount = countTX(conn,_sharecode,_xdate,"txs");
		if (_xcount > 0) _xlist = _xlist.trim() + ",XS";

		_xcount = 0;
		_xcount = countTX(conn,_sharecode,_xdate,"txz");
		if (_xcount > 0) _xlist = _xlist.trim() + ",XZ";
		
		// Every code after XD is added with a leading comma, so the list starts with one when txd
		// had no rows. Example: only txe and txs give ",XE,XS", which becomes "XE,XS".
		if(_xlist!=null && !_xlist.trim().equals("") && fsutil.eq(_xlist.substring(0,1),","))
			_xlist = _xlist.substring(1,_xlist.length());

		return _xlist;
	}

	/**
	 * For an account in the margin account types, with purpose "04" and an X type other than "XS",
	 * the name is the TCC2 PLEDGESHARECUSTNAM value under XSYSTEM at KNDATE. Otherwise, or when
	 * that value is null or "0", it is the xname of the tcax row from getXAccountData, which may
	 * itself be "0". refconn is used only to obtain the PostSystemValue instance.
	 */
	public String find_Xname(Connection conn,Connection refconn,String _custacct,String _custcode,String _xchgmkt,
                             String _board,String _xtype,String _purpose,java.sql.Date _pdate) throws Exception {
		
        String _xname = null;
        PostSystemValue PS = PostSystemValue.getInstance(getGlobal(),butil,dblib,conn,refconn);

        // For pledge x-name
        G_PledgeShareCustName  = dblib.getTCC2String(conn,"PLEDGESHARECUSTNAM","XSYSTEM",KNDATE);
        if (butil.isInset(_custacct,PS.MARGIN_ACCTYPE) &&
        	    fsutil.eq(_purpose,"04") && !fsutil.eq(_xtype,"XS")){
        	    _xname = G_PledgeShareCustName;
	   	}
	   	if(_xname==null || fsutil.eq(_xname,"0")) {	
	   		TCAXContent tcax = getXAccountData(conn,_custacct,_custcode,_xchgmkt,_board,_xtype);
	   		_xname = tcax.getXname();
	   	}
	   	
	   	return _xname;
	}

	/**
	 * A manual run against a named connection. The first query uses collect and reads each joined
	 * row from edata's children. The second sets the retrieve action, runs execute, and reads the
	 * aggregate columns straight from edata itself.
	 */
	public static void main(String args[]) {
		try {
			GlobalBean fsGlobalBean = new GlobalBean();

			fsGlobalBean.setFsSection("LOGON");
			fsGlobalBean.setFsProg("qry001");
			fsGlobalBean.setFsVar("fsUser","tso");
			fsGlobalBean.setFsVar("fsSystemDate","23/11/2011");
			
			Connection conn = DBConnection.getConnection("SBAV");
			
			KnSQL knsql = new KnSQL();
			ExecuteData edata = null;
			int rows = 0;

			knsql.append("   select a.*,b.* ");
			knsql.append("   from tst a, tmst b  where a.s_shareid = b.s_shareid ");
			edata = new ExecuteData();
			edata.init(fsGlobalBean);
			edata.setKnSQL(knsql);
			rows = edata.collect(conn);
			if (edata != null) {
				System.out.println(" effected " + rows + " rows.  edata != null  " + edata);
				Enumeration it = edata.childs();
				while (it != null && it.hasMoreElements()) {
					ExecuteData arow = (ExecuteData) it.nextElement();
					System.out.println(" s_shareename=" + arow.getString("s_shareename"));
					System.out.println(" s_avgprice=" + arow.getBigDecimal("s_avgprice"));
				}
			}
			System.out.println(" >>>>>>>>>>>>>>>>>>> ");

			fsGlobalBean.setFsAction("retrieve");
			knsql = new KnSQL();
			knsql.append("   select sum(a.s_avgprice) total ,min(a.s_avgprice) mtotal");
			knsql.append("   from tst a, tmst b  where a.s_shareid = b.s_shareid ");
			edata = new ExecuteData();
			edata.init(fsGlobalBean);
			edata.setKnSQL(knsql);
			rows = edata.execute(conn);
			if (edata != null) {
				System.out.println(" effected " + rows + " rows.  edata != null  " + edata);
				ExecuteData arow = edata;
				System.out.println(" total=" + arow.getBigDecimal("total"));
				System.out.println(" mtotal=" + arow.getBigDecimal("mtotal"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
