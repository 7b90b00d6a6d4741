/*
 * Writes per-account configuration values keyed by account, exchange market, category and config
 * name for a given date. Each method first updates the value on rows whose effective period covers
 * that date. If no row changed, it inserts a new single-day row through TACCCONFIGContent and logs
 * it with action "A". It then runs the same update a second time and returns that count. The two
 * methods differ in target table, in the order of logging and insert, and in the remark set on the
 * inserted row.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.ExecuteData;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.TACCCONFIGContent;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;

public class ConfigLibrary extends LibraryUnity implements Serializable {
	
	private String version = "$Revision$" ;
	
	// Constructors 
	public ConfigLibrary() {
	   super();
	}

	public ConfigLibrary(GlobalBean global) {
		super();
	    setGlobalBean(global);
    }

    public ConfigLibrary(RelatableInterface parent) {
    	super(parent);
    }	
    
	@Override
	public String fetchVersion() { 
		// Class toString puts "class " before the name, so this adds "class
		// com.fs.dev.smart.lib.ConfigLibrary=$Revision$" and a newline after the parent's text.
		return super.fetchVersion() + ConfigLibrary.class + "=" + version + "\n";
	}

	public int updateTAccConfig(Connection sbaconn,String account,String xchgmkt,String category,String confignamem,String value,Date kndate) throws Exception {
		
		KnSQL knsql = new KnSQL(this);
		knsql.append(" Update taccconfig set s_colval = ?value ");
		knsql.append(" where s_account = ?account ");
		knsql.append(" and s_xchgmkt = ?xchgmkt ");
		knsql.append(" and s_category = ?category ");
		knsql.append(" and s_configname = ?configname ");
		// The date test requires s_effdate on or before kndate and s_enddate on or after it, so a
		// row matches when its effective period spans kndate, including the single-day rows
		// this method inserts.
		knsql.append(" and s_effdate <= ?kndate ");
		knsql.append(" and s_enddate >= ?kndate ");
		// Values are bound to the ?name placeholders by name; the configname placeholder takes the
		// confignamem argument.
		knsql.setParameter("value", value);
		knsql.setParameter("account", account);
		knsql.setParameter("xchgmkt", xchgmkt);
		knsql.setParameter("category", category);
		knsql.setParameter("configname", confignamem);
		knsql.setParameter("kndate", kndate);
		// The result is the number of rows changed; it decides whether a fallback insert is
		// needed.
		int update_rs = knsql.executeUpdate(sbaconn) ;

		dumpLog(DEBUG,"updateTAccConfig update="+update_rs) ;
		// Zero means no row for this key has a period covering kndate, so one is created.
		if(update_rs == 0 ){
			
	        TACCCONFIGContent taccconfig = new TACCCONFIGContent();
	        // Initialised with this library's global bean before any field is set.
	        taccconfig.init(this.getGlobal());
	        
	        taccconfig.setAccount(account);
	        taccconfig.setXchgmkt(xchgmkt);
	        taccconfig.setCategory(category);
	        taccconfig.setConfigname(confignamem);
            // Using kndate for both dates gives a one-day row, which the update's range test then
            // matches.
            taccconfig.setEffdate(kndate) ;
            taccconfig.setEnddate(kndate) ;
            taccconfig.setColval(value);
            // Here the row is logged before it is inserted; the status variant logs after the
            // insert.
            taccconfig.logging(sbaconn, "A") ;
            update_rs = taccconfig.insert(sbaconn) ;
            
			// The insert count is only logged; it does not become the return value.
			dumpLog(DEBUG,"updateTAccConfig insert="+update_rs) ;            
		}
		
		// Reruns the same update on the connection, so a row just inserted with kndate as both
		// dates is counted too.
		return knsql.executeUpdate(sbaconn);		
	}
	
	
	/**
	 * Same update-then-insert flow against taccstatusconfig, but the fallback insert is built with
	 * TACCCONFIGContent pointed at taccstatusconfig and tagged with a fixed remark.
	 */
	public int updateTAccStatusConfig(Connection sbaconn,String account,String xchgmkt,String category,String confignamem,String value,Date kndate) throws Exception {
		
		KnSQL knsql = new KnSQL(this);
		knsql.append(" Update taccstatusconfig set s_colval = ?value ");
		knsql.append(" where s_account = ?account ");
		knsql.append(" and s_xchgmkt = ?xchgmkt ");
		knsql.append(" and s_category = ?category ");
		knsql.append(" and s_configname = ?configname ");
		knsql.append(" and s_effdate <= ?kndate ");
		knsql.append(" and s_enddate >= ?kndate ");
		knsql.setParameter("value", value);
		knsql.setParameter("account", account);
		knsql.setParameter("xchgmkt", xchgmkt);
		knsql.setParameter("category", category);
		knsql.setParameter("configname", confignamem);
		knsql.setParameter("kndate", kndate);
		int update_rs = knsql.executeUpdate(sbaconn) ;

		dumpLog(DEBUG,"updateTAccStatusConfig update="+update_rs) ;
		if(update_rs == 0 ){
			
	        TACCCONFIGContent taccconfig = new TACCCONFIGContent();
	        taccconfig.init(this.getGlobal());
	        // Points the content object at taccstatusconfig instead of its default table for this
	        // insert.
	        taccconfig.setTable("taccstatusconfig");
	        
	        taccconfig.setAccount(account);
	        taccconfig.setXchgmkt(xchgmkt);
	        taccconfig.setCategory(category);
	        taccconfig.setConfigname(confignamem);
            taccconfig.setEffdate(kndate) ;
            taccconfig.setEnddate(kndate) ;
            taccconfig.setColval(value);
            // The fixed remark marks rows created by this fallback path.
            taccconfig.setRemark("tcas2.class2");
            update_rs = taccconfig.insert(sbaconn) ;
            taccconfig.logging(sbaconn, "A") ;
            
			dumpLog(DEBUG,"updateTAccStatusConfig insert="+update_rs) ;            
		}
		
		return knsql.executeUpdate(sbaconn);		
	}	
	
	
	/**
	 * Builds a global bean with section, program, user and a system date, then sets CANBUY to "Y"
	 * for one account, using that system date parsed as dd/MM/yyyy as the effective date.
	 */
	public static void main(String[] args) {
		try {
            GlobalBean fsGlobalBean = new GlobalBean() ;
            fsGlobalBean.setFsSection("LOGON") ;
            fsGlobalBean.setFsProg("qry001") ;
            fsGlobalBean.setFsVar("fsUser","tso") ;
            fsGlobalBean.setFsVar("fsSystemDate","23/11/2011") ;
            
            Connection sbaconn = DBConnection.getConnection("SBAV");
            ExecuteData edata = new ExecuteData() ;  
            edata.init(fsGlobalBean);
            ConfigLibrary clib = new ConfigLibrary(fsGlobalBean) ;
            clib.updateTAccStatusConfig(sbaconn, "4400161", "1", "EQUITYTRADE", "CANBUY", "Y", FsUtility.strToDate(fsGlobalBean.getFsSystemdate(), "dd/MM/yyyy"));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
		
	}	
	
}
