/*
 * Looks up account, customer, configuration, trade-flag and receive/payment data for trading
 * accounts through KnSQL queries run by ExecuteData on a caller-supplied JDBC connection. The
 * private createSQLFor* builders assemble the parameterised statements, and the public getters run
 * them and copy the first or every row into content beans or EntityData. Several lookups retry
 * with wider keys when the exact account has no row: the literal "ALL" for account config and
 * trade config, and "DEFAULT" for status config. Per-instance state is shared between calls:
 * loadRecPayInfo fills the receive and payment maps read later by getReceiveInfo and
 * getPaymentInfo. The connection stored by setSbaConnection is used inside trade-flag loading, so
 * it must be set before getAccountData is asked to load trade flags.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.AccountLKBean;
import com.fs.bean.EntityData;
import com.fs.bean.ExecuteBean;
import com.fs.bean.ExecuteData;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.PermissionBean;
import com.fs.dev.smart.db.AccountContent;
import com.fs.dev.smart.db.CustomerFullContent;
import com.fs.dev.smart.db.TRXContent;
import com.fs.dev.smart.db.TTRADECONFIGContent;
import com.fs.dev.smart.db.VTACCContent;
import com.fs.dev.smart.db.VTACCPAYMENTContent;
import com.fs.dev.smart.db.VTBANKBRANCHContent;
import com.fs.dev.smart.utils.FsUtility;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Extends LibraryUnity, which supplies getGlobal and setGlobalBean; each query bean is built with
 * this instance as its relatable owner.
 */
public class AccountLibrary extends LibraryUnity implements Serializable {
	private BeanUtility butil = new BeanUtility();
	/**
	 * Receive entries, keyed by transtype, for the rows loadRecPayInfo read with rptype "R". A
	 * later row with the same transtype replaces the earlier one, and entries from earlier loads
	 * stay because the map is never cleared.
	 */
	private Hashtable G_taccrec = new Hashtable();
	/**
	 * Payment entries, keyed by transtype, for rows with rptype "P". They are filled and
	 * overwritten the same way as the receive map.
	 */
	private Hashtable G_taccpay = new Hashtable();
	/**
	 * Stays null until loadTradeFlagInfo runs; getTradeFlagString uses that null as its cue to
	 * load.
	 */
	private Hashtable G_ttradeconfig = null;
	/**
	 * Set only by the three-argument constructor; getTradeFlagString loads trade flags for this
	 * account.
	 */
	private String 		G_account = null;
	/**
	 * Connection used inside loadTradeFlagInfo for the customer lookup and by getAccountData for
	 * its trade-flag load. Both setters below write it.
	 */
	private Connection 	G_sbaConn = null;
	private PermissionBean fsPermission = null;
	
	public AccountLibrary() {
		super();
	}
	
	/**
	 * Hands the global bean to the parent constructor and then also registers it through
	 * setGlobalBean.
	 */
	public AccountLibrary(GlobalBean fsGlobalBean) {
		super(fsGlobalBean);
		setGlobalBean(fsGlobalBean);
	}
	
	/**
	 * Calls the no-argument parent constructor, so the global bean reaches the instance only
	 * through setGlobalBean. It also fixes the account that getTradeFlagString works on.
	 */
	public AccountLibrary(GlobalBean fsGlobalBean,String account) {
		super();
		setGlobalBean(fsGlobalBean);
		G_account = account;
	}

	/**
	 * Manual harness that builds a LOGON GlobalBean with a fixed user and system date and opens
	 * the SBAV connection. Each lookup block below is guarded by the testing flag, so with the
	 * flag false only the setup and the connection run.
	 */
	public static void main(String[] args) {
		try{
			GlobalBean fsGlobalBean = new GlobalBean();
			
			fsGlobalBean.setFsSection("LOGON");
			fsGlobalBean.setFsProg("qry001");
			fsGlobalBean.setFsVar("fsUser","tso");
			fsGlobalBean.setFsVar("fsSystemDate","16/02/2012");
			
			Connection sbaConn = DBConnection.getConnection("SBAV");
			
			// Set this to true to run every block that follows against the opened connection.
			boolean testing = false;

			
			if(testing){
				AccountLibrary alib = new AccountLibrary(fsGlobalBean);
				EntityData edata = alib.getAccConfigInfo(sbaConn,"0000022","1","TRADE",null);
				System.out.println("\n\n ---> CATEGORY ");
				
				if (edata != null) {
					Enumeration it = edata.childs();
					while(it != null && it.hasMoreElements()) {
						ExecuteData arow = (ExecuteData)it.nextElement();
						System.out.println("\n arow "+arow);
					}
				}
				
			}
			
			if(testing){
				AccountLibrary alib = new AccountLibrary(fsGlobalBean);
				TRXContent edata = alib.getTrxInfo(sbaConn,"0000022","1");
				System.out.println("getTrxbranch "+edata.getTrxbranch());
				System.out.println("getTrxteamid "+edata.getTrxteamid());
				System.out.println("getTrxmktid "+edata.getTrxmktid());
				System.out.println("getTrxsettleid "+edata.getTrxsettleid());
			}
			
			if (testing) {
				AccountLibrary alib = new AccountLibrary(fsGlobalBean);
				String colval = alib.getAccConfigString(sbaConn,"0000022","1","TRADE","COMMISSIONPACKAGE",null);
				System.out.println("\n\n ---> ALL CATEGORY 0000022.1.TRADE.COMMISSIONPACKAGE="+colval);
				colval = alib.getAccConfigString(sbaConn,"0000011","1","TRADE","COMMISSIONPACKAGE",null);
				System.out.println("\n\n ---> ALL CATEGORY 0000022.1.TRADE.COMMISSIONPACKAGE="+colval);
			}
						
			if(testing){
				AccountLibrary alib = new AccountLibrary(fsGlobalBean);
				alib.setSbaConnection(sbaConn);
				AccountContent adata = alib.getAccountData(sbaConn,"0000022","1",null,true);
				System.out.println("---------------AccountContent adata="+adata);
				
				System.out.println("getAccount "+adata.getAccount());
				System.out.println("getAcctstatus "+adata.getAcctstatus());
				System.out.println("getCustacct "+adata.getCustacct());
				System.out.println("getCusttype "+adata.getCusttype());
				System.out.println("getCustomer "+adata.getCustomer());
				System.out.println("getMktid "+adata.getMktid());
				System.out.println("getClosedate "+adata.getClosedate());
				System.out.println("getTwodaybef "+adata.getTwodaybef());
				System.out.println("getAcctnetflag "+adata.getAccnetflag());
			}
			
			if(testing){
				AccountLibrary alib = new AccountLibrary(fsGlobalBean);
				alib.loadRecPayInfo(sbaConn,"0000011");
				
				System.out.println(" "+alib.getReceiveInfo("TRADE").getTranstype());
				System.out.println(" "+alib.getReceiveInfo("TRADE").getRptype());
				System.out.println(" "+alib.getReceiveInfo("J").getBankaccname());
				System.out.println(" "+alib.getReceiveInfo("J").getBankaccno());
				System.out.println(" "+alib.getReceiveInfo("J").getBankbranchcode());
				System.out.println(" "+alib.getReceiveInfo("J").getBankcode());
				System.out.println(" "+alib.getReceiveInfo("J").getClearbankcode());
				
				alib.loadRecPayInfo(sbaConn,"0000011");
				
				System.out.println(" "+alib.getPaymentInfo("INT").getTranstype());
				System.out.println(" "+alib.getPaymentInfo("INT").getRptype());
				System.out.println(" "+alib.getPaymentInfo("INT").getBankaccname());
				System.out.println(" "+alib.getPaymentInfo("INT").getBankaccno());
				System.out.println(" "+alib.getPaymentInfo("INT").getBankbranchcode());
				System.out.println(" "+alib.getPaymentInfo("X").getBankcode());
				System.out.println(" "+alib.getPaymentInfo("X").getClearbankcode());
			}
			
			if(testing){
				AccountLibrary alib = new AccountLibrary(fsGlobalBean);
				alib.setSbaConnection(sbaConn);

					EntityData taccconfig = alib.getAccStatusConfigData(
							sbaConn, "5000041","EQ","1","TRADE", null, null);

					System.out.println("CANBUY="+taccconfig.getString("CANBUY"));
					System.out.println("CANCOLWARRENT="+taccconfig.getString("CANCOLWARRENT"));
					System.out.println("CANWARRENTBUY="+taccconfig.getString("CANWARRENTBUY"));
			}
			
			if(testing){
				AccountLibrary alib = new AccountLibrary(fsGlobalBean);
				alib.setSbaConnection(sbaConn);
				
				alib.getAccountData(sbaConn,"5000041","1",null,true);
			}
			
		} catch(Exception ex) {
			ex.printStackTrace();
			if(ex instanceof SQLException) {
				System.out.println("ERROR CODE = " + ((SQLException)ex).getErrorCode());
			}
		}		
	}
	
	
	/**
	 * Builds a select on taccconfig for one account. Market, category and config name narrow the
	 * query only when they are non-blank, so passing null for category returns every category of
	 * the account.
	 */
	private KnSQL createSQLForAcccConfig(String account,String xchgmkt,String category,String configname,Date trxdate){
		KnSQL knsql = new KnSQL(this);
		
		knsql.append(" select * ");
		knsql.append(" from taccconfig ");
		knsql.append(" where s_account = ?account");
		knsql.setParameter("account",account);
		
		if (xchgmkt != null && xchgmkt.trim().length() > 0) {
			knsql.append(" and s_xchgmkt = ?xchgmkt");
			knsql.setParameter("xchgmkt",xchgmkt);
		}
		
		if (category != null && category.trim().length() > 0) {
			knsql.append(" and s_category = ?category");
			knsql.setParameter("category",category);
		}
		
		if (configname != null && configname.trim().length() > 0) {
			knsql.append(" and s_configname = ?configname");
			knsql.setParameter("configname",configname);
		}
		
		// With a date given, only rows whose effective-to-end window contains it match; for
		// example effdate 01/01 and enddate 31/12 contain 16/02.
		if (trxdate != null) {
			knsql.append(" and s_effdate <= ?trxdate");
			knsql.append(" and s_enddate >= ?trxdate");
		}
		// The trxdate parameter is bound even when null, because the date clauses are only
		// appended when a date is given.
		knsql.setParameter("trxdate",trxdate);
		
		return knsql;
	}
	
	/**
	 * Joins the customer tables vtcust, vtcustcode, vtcustinfo and vtcustinfo2 to the account and
	 * its vtaccstatus rows through v_custcode and v_account for one account.
	 */
	private KnSQL createSQLForAccountInfo(String account,String xchgmkt, Date kndate) {

		KnSQL knsql = new KnSQL(this);
		
		knsql.append(" select c.*,cc.*,a.*,s.*,i.*,f.*  ");
		knsql.append(" from vtcust c,vtcustcode cc,vtcustinfo i,vtcustinfo2 f,vtacc a,vtaccstatus s");
		knsql.append(" where c.v_custcode = cc.v_custcode");
		knsql.append(" and cc.v_custcode = f.v_custcode");
		knsql.append(" and cc.v_custcode = i.v_custcode");
		knsql.append(" and cc.v_custcode = a.v_custcode");
		knsql.append(" and a.v_account = s.v_account");
		knsql.append(" and a.v_account = ?account");
		knsql.setParameter("account",account);
	
		// Without a market the query returns one row per market status row of the account, so
		// callers that keep a single row see whichever comes first.
		if(xchgmkt != null && xchgmkt.trim().length() > 0){
			knsql.append(" and s.v_xchgmkt = ?xchgmkt");
			knsql.setParameter("xchgmkt",xchgmkt);
		}
		
		return knsql;
	}

	/**
	 * Same shape as the taccconfig builder, but account and product are always required. Market,
	 * category, config name and the date window are optional filters.
	 */
	private KnSQL createSQLForAccStatusConfig(String account,String product,String xchgmkt,String category,String configname,Date trxdate){
		KnSQL knsql = new KnSQL(this);
		
		knsql.append(" select * ");
		knsql.append(" from vtaccstatusconfig ");
		knsql.append(" where v_account = ?account");
		knsql.append("   and v_product = ?product");
		knsql.setParameter("account",account);
		knsql.setParameter("product",product);
		
		if (xchgmkt != null && xchgmkt.trim().length() > 0) {
			knsql.append(" and v_xchgmkt = ?xchgmkt");
			knsql.setParameter("xchgmkt",xchgmkt);
		}
		
		if (category != null && category.trim().length() > 0) {
			knsql.append(" and v_category = ?category");
			knsql.setParameter("category",category);
		}
		
		if (configname != null && configname.trim().length() > 0) {
			knsql.append(" and v_configname = ?configname");
			knsql.setParameter("configname",configname);
		}
		
		if (trxdate != null) {
			knsql.append(" and v_effdate <= ?trxdate");
			knsql.append(" and v_enddate >= ?trxdate");
		}
		knsql.setParameter("trxdate",trxdate);
		
		return knsql;
	}
	
	/**
	 * Every one of the seven keys is an equality test with no optional part. Callers widen the
	 * match by passing the literal "ALL" in place of a key rather than by dropping the clause.
	 */
	private KnSQL createSQLForTTradeConfig(String account,String xchgmkt,String custtype,String custodianflag,String custacct,String clienttype,String personcode){
		KnSQL knsql = new KnSQL(this);
		
		knsql.append(" select * from ttradeconfig ");
		
		knsql.append(" where     s_account = ?account ");
		knsql.append(" and      s_xchgmkt = ?xchgmkt ");
		knsql.append(" and      s_custtype = ?custtype ");
		knsql.append(" and s_custodianflag = ?custodianflag ");
		knsql.append(" and      s_custacct = ?custacct ");
		knsql.append(" and    s_clienttype = ?clienttype ");
		knsql.append(" and    s_personcode = ?personcode ");
		
		knsql.setParameter("account",account);
		knsql.setParameter("xchgmkt",xchgmkt);
		knsql.setParameter("custtype",custtype);
		knsql.setParameter("custodianflag",custodianflag);
		knsql.setParameter("custacct",custacct);
		knsql.setParameter("clienttype",clienttype);
		knsql.setParameter("personcode",personcode);
		
		return knsql;
	}
	
	/**
	 * Builds the account search used by lookup screens from the non-blank fields of the bean. The
	 * so code picks the match style: H means exact, P prefix, S suffix and W contains. The
	 * parameter fsPermission here is the argument, not the field of the same name.
	 */
	public ExecuteBean createSQLForSearch(String so,AccountLKBean fsAccountBean,PermissionBean fsPermission) {
	
	    KnSQL knsql = new KnSQL(this);            
	    // distinct folds the duplicate rows that the vtcustaddr join produces when a customer has
	    // several address rows.
	    knsql.append(" select distinct c.*,cc.*,a.*,s.*,i.*,f.*  ");
	    knsql.append(" from vtcust c,vtcustcode cc,vtcustinfo i,vtcustinfo2 f,vtacc a,vtaccstatus s,vtcustaddr ad");
	    knsql.append(" where c.v_custcode = cc.v_custcode");
	    knsql.append(" and cc.v_custcode = f.v_custcode");
	    knsql.append(" and cc.v_custcode = i.v_custcode");
	    knsql.append(" and cc.v_custcode = a.v_custcode");
	    knsql.append(" and cc.v_custcode = ad.v_custcode"); 
	    knsql.append(" and a.v_account = s.v_account");
	    
	    String account 	= fsAccountBean.getAccount();
	    String cardid 	= fsAccountBean.getCardid();
	    String lname 	= fsAccountBean.getLname();
	    String lsurname = fsAccountBean.getLsurname();
	    String ename 	= fsAccountBean.getEname();
	    String esurname = fsAccountBean.getEsurname();
	    String cashcreditflag = fsAccountBean.getCashcreditflag();
	    String telno = fsAccountBean.getTelno();
	    
	    if (account != null && account.trim().length() > 0) {
	      // P, S and W switch the comparison to LIKE, and any other code keeps equality. The same
	      // pattern repeats for card id and the four name fields.
	      if(butil.isInset(so,"P,S,W")){
	        knsql.append(" and a.v_account like ?account ");
	      }else{ 
	        knsql.append(" and a.v_account = ?account ");
	      }
	        
	      // Wildcards are added to the bound value, not the SQL; for example account "123" binds
	      // "123%" under P, "%123" under S and "%123%" under W.
	      if ("W".equals(so)){
	        knsql.setParameter("account","%"+account+"%");
	      }else if ("H".equals(so)){
	        knsql.setParameter("account",account);
	      }else if ("P".equals(so)){
	        knsql.setParameter("account",account+"%");
	      }else if ("S".equals(so)){
	        knsql.setParameter("account","%"+account);
	      }  
	    }
	            
	    if (cardid != null && cardid.trim().length() > 0) {
	      if(butil.isInset(so,"P,S,W")){
	        knsql.append(" and cc.v_cardid like ?cardid ");
	      }else{ 
	        knsql.append(" and cc.v_cardid = ?cardid ");
	      }
	        
	      if ("W".equals(so)){
	        knsql.setParameter("cardid","%"+cardid+"%");
	      }else if ("H".equals(so)){
	        knsql.setParameter("cardid",cardid);
	      }else if ("P".equals(so)){
	        knsql.setParameter("cardid",cardid+"%");
	      }else if ("S".equals(so)){
	        knsql.setParameter("cardid","%"+cardid);
	      }  
	    }
	    if (lname != null && lname.trim().length() > 0) {
	      if(butil.isInset(so,"P,S,W")){
	        knsql.append(" and c.v_lname like ?lname ");
	      }else{ 
	        knsql.append(" and c.v_lname = ?lname ");
	      }
	        
	      if ("W".equals(so)){
	        knsql.setParameter("lname","%"+lname+"%");
	      }else if ("H".equals(so)){
	        knsql.setParameter("lname",lname);
	      }else if ("P".equals(so)){
	        knsql.setParameter("lname",lname+"%");
	      }else if ("S".equals(so)){
	        knsql.setParameter("lname","%"+lname);
	      }  
	    }
	    
	    if (lsurname != null && lsurname.trim().length() > 0) {
	      if(butil.isInset(so,"P,S,W")){
	        knsql.append(" and c.v_lsurname like ?lsurname ");
	      }else{ 
	        knsql.append(" and c.v_lsurname = ?lsurname ");
	      }
	        
		      if ("W".equals(so)){
		        knsql.setParameter("lsurname","%"+lsurname+"%");
		      }else if ("H".equals(so)){
		        knsql.setParameter("lsurname",lsurname);
		      }else if ("P".equals(so)){
		        knsql.setParameter("lsurname",lsurname+"%");
		      }else if ("S".equals(so)){
		        knsql.setParameter("lsurname","%"+lsurname);
		      }  
	        }
	        
	        if (ename != null && ename.trim().length() > 0) {
	          if(butil.isInset(so,"P,S,W")){
	            knsql.append(" and c.v_ename like ?ename ");
	          }else{ 
	            knsql.append(" and c.v_ename = ?ename ");
	          }
	              
		      if ("W".equals(so)){
		        knsql.setParameter("ename","%"+ename+"%");
		      }else if ("H".equals(so)){
		        knsql.setParameter("ename",ename);
		      }else if ("P".equals(so)){
		        knsql.setParameter("ename",ename+"%");
		      }else if ("S".equals(so)){
		        knsql.setParameter("ename","%"+ename);
		      }  
	        }
	        
	        if (esurname != null && esurname.trim().length() > 0) {
	          if(butil.isInset(so,"P,S,W")){
	            knsql.append(" and c.v_esurname like ?esurname ");
	          }else{ 
	            knsql.append(" and c.v_esurname = ?esurname ");
	          }
	              
		      if ("W".equals(so)){
		        knsql.setParameter("esurname","%"+esurname+"%");
		      }else if ("H".equals(so)){
		        knsql.setParameter("esurname",esurname);
		      }else if ("P".equals(so)){
		        knsql.setParameter("esurname",esurname+"%");
		      }else if ("S".equals(so)){
		        knsql.setParameter("esurname","%"+esurname);
		      }  
	        }
	        
	        
	    
	    // A comma list becomes one numbered parameter per flag. For example "C, M" yields "in
	    // (?cashcreditflag0,?cashcreditflag1)" bound to "C" and "M" after trimming.
	    if (cashcreditflag != null && cashcreditflag.trim().length() > 0) {
	      String[] flags = cashcreditflag.split(",");
	      StringBuilder inlist = new StringBuilder();
	      for (int i = 0; i < flags.length; i++) {
	        if (i > 0) {
	          inlist.append(",");
	        }
	        inlist.append("?cashcreditflag").append(i);
	        knsql.setParameter("cashcreditflag"+i,flags[i].trim());
	      }
	      knsql.append(" and s.v_cashcreditflag in ("+inlist+") ");
	    }
	                
	    // Phone numbers always match by prefix, whatever the so code, against either of the two
	    // telephone columns; the same named parameter is used in both places.
	    if (telno != null && telno.trim().length() > 0) {
	      knsql.append("  and (ad.v_telno1 like ?telno or ad.v_telno2 like ?telno) ");
	      knsql.setParameter("telno",telno+"%");
	    }
	
	    // Users without the all-branches permission only see accounts whose status branch equals
	    // the session branch from the global bean.
	    if(! fsPermission.canAlls()){
	      knsql.append(" and s.v_branch = ?branch \n ");
	      knsql.setParameter("branch",getGlobal().getFsBranch());
	    }
	            
	    
	    if(! fsPermission.canViewgroup()){
	      fsPermission.canViewhierarchy();
	    }
	
	    // Results come back sorted by account number.
	    knsql.append(" order by a.v_account ");
	    ExecuteBean xbean = new ExecuteBean(knsql);
	    return xbean;
	  
	}
	    
	/**
	 * Appends this class's revision line after the lines returned by the parent.
	 */
	@Override
	public String fetchVersion() {
		return super.fetchVersion() + AccountLibrary.class + "=$Revision$\n";
	}
	
	/**
	 * Delegates with no category filter, so the result holds every category configured for the
	 * account and market.
	 */
	public EntityData getAccConfigInfo(Connection sbaConn,String account,String xchgmkt,Date trxdate) throws Exception {
		return getAccConfigInfo(sbaConn,account,xchgmkt,null,trxdate);
	}
	
	/**
	 * Uses collect, so every matching row becomes a child of the returned ExecuteData; main walks
	 * them with childs(). An account with no rows gives an ExecuteData with no children, not null.
	 */
	public EntityData getAccConfigInfo(Connection sbaConn,String account,String xchgmkt,String category,Date trxdate) throws Exception {
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		edata.setKnSQL(createSQLForAcccConfig(account,xchgmkt,category,null,null));
		edata.collect(sbaConn);
		return edata;
	}
	
	/**
	 * Returns the s_colval of the row read for account, market, category and config name, or null
	 * when neither the account nor "ALL" has a row.
	 */
	public String getAccConfigString(Connection sbaConn,String account,String xchgmkt,String category,String configname,Date trxdate) throws Exception {
		String colval = null;
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		edata.setKnSQL(createSQLForAcccConfig(account,xchgmkt,category,configname,trxdate));
		int rows = edata.retrieve(sbaConn);
		// If the account has no own setting, the query is rebuilt with the literal account "ALL"
		// and run again on the same ExecuteData.
		if (rows == 0) {
			edata.setKnSQL(createSQLForAcccConfig("ALL",xchgmkt,category,configname,trxdate));
			rows = edata.retrieve(sbaConn);
		}
		if (rows > 0) {
			colval = edata.getString("s_colval");
		}
		return colval;
	}
	
	public String getAccount() {
		return G_account;
	}
	
	public AccountContent getAccountData(Connection sbaConn,String account,String xchgmkt) throws Exception {
		return getAccountData(sbaConn,account,xchgmkt,null,false);
	}
	
	/**
	 * Copies the joined customer/account/status row into an AccountContent. When no row matches,
	 * an uninitialised empty AccountContent is returned rather than null.
	 */
	public AccountContent getAccountData(Connection sbaConn,String account,String xchgmkt,Date kndate,boolean isloadttradeconfig) throws Exception {
		
		Trace.debug(this," getAccountData = sbaConn "+sbaConn);
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		edata.setKnSQL(createSQLForAccountInfo(account,xchgmkt,kndate));
		
		int rows = edata.retrieve(sbaConn);
		Trace.debug(this,"getAccountData result="+rows+" row(s)");
		
		AccountContent accountdata = new AccountContent();
		if(rows > 0) {
			accountdata.init(getGlobal());
			accountdata.retain(edata,false);
			
			// Trade flags come from loadTradeFlagInfo over the connection stored by
			// setSbaConnection, not the sbaConn argument. That load calls the three-argument
			// getAccountData, which passes false here, so the two methods do not recurse into each
			// other.
			if (isloadttradeconfig) {
				TTRADECONFIGContent ttradecfg = loadTradeFlagInfo(G_sbaConn,account,kndate);
				accountdata.setSharenetflag(ttradecfg.getSharenetflag());
				accountdata.setAccnetflag(ttradecfg.getAcctnetflag());
				accountdata.setShortsell(ttradecfg.getShortsell());
				accountdata.setSameday(ttradecfg.getSameday());
				accountdata.setYesterday(ttradecfg.getYesterday());
				accountdata.setTwodaybef(ttradecfg.getTwodaybef());
				accountdata.setThreedaybef(ttradecfg.getThreedaybef());
				accountdata.setSharematch(ttradecfg.getSharematchflag());
				
			}
		}
		return accountdata;
	}
	
	
	public EntityData getAccountInfo(Connection sbaConn,String account,String xchgmkt) throws Exception {
		return getAccountInfo(sbaConn,account,xchgmkt,null);
	}
	
	/**
	 * Returns the ExecuteData itself whatever the row count, so callers must check its contents
	 * for a zero-row result.
	 */
	public EntityData getAccountInfo(Connection sbaConn,String account,String xchgmkt,Date kndate) throws Exception {
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		edata.setKnSQL(createSQLForAccountInfo(account,xchgmkt,kndate));
		
		int rows = edata.retrieve(sbaConn);
		Trace.debug(this,"getAccountInfo result="+rows+" row(s)");
		
		return edata;
	}
	
	/**
	 * Gathers every matching config row into a new EntityData, keyed by v_configname with v_colval
	 * as the value. main reads keys such as CANBUY back with getString.
	 */
	public EntityData getAccStatusConfigData(Connection sbaConn,String account,String product,String xchgmkt,String category,String configname,Date trxdate) throws Exception {
		
		EntityData rs_entity = new EntityData();
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		edata.setKnSQL(createSQLForAccStatusConfig(account,product,xchgmkt,category,configname,trxdate));
		
		int rows = edata.collect(sbaConn);
		
		 ExecuteData arow =null;
		if (rows > 0) {
			Enumeration it = edata.childs();
			while (it != null && it.hasMoreElements()) {
				 arow = (ExecuteData)it.nextElement();
			rs_entity.setString(arow.getString("v_configname"),arow.getString("v_colval"));
			}				
		} 
		else {
			// When the account has no rows for the product, the same filters are rerun with
			// account and product both set to "DEFAULT". If that also finds nothing, the returned
			// EntityData is empty.
			edata.init(getGlobal());
			edata.setKnSQL(createSQLForAccStatusConfig("DEFAULT","DEFAULT",xchgmkt,category,configname,trxdate));
			rows = edata.collect(sbaConn);
			arow =null;
			if(edata != null) {
				Enumeration it = edata.childs();
				while (it != null && it.hasMoreElements()) {			 
			     arow = (ExecuteData)it.nextElement();			 
						rs_entity.setString(arow.getString("v_configname"),arow.getString("v_colval"));
					}
				}
			}	
		
		Trace.debug(this," rs_entity=== "+rs_entity);
		return rs_entity;
	}
	
	/**
	 * Maps a custacct code to a one-letter type: "1" gives "C", "2" "M", "3" "A", "4" "S" and "6"
	 * "B", while "I" and "F" map to themselves. Every other code, for example "5", falls through
	 * to "O". A null code throws NullPointerException at the first equals call.
	 */
	public String getFront_Acctype(String _custacct) {
		String acct_type = "O";
		if (_custacct.equals("1")) {
			acct_type = "C";
		} else if (_custacct.equals("2")) {
			acct_type = "M";
		} else if (_custacct.equals("3")) {
			acct_type = "A";
		} else if (_custacct.equals("4")) {
			acct_type = "S";
		} else if (_custacct.equals("6")) {
			acct_type = "B";
		} else if (_custacct.equals("I")) {
			acct_type = "I";
		} else if (_custacct.equals("F")) {
			acct_type = "F";
		} else {
			acct_type = "O";
		}
		return acct_type;
	}

	public PermissionBean getFsPermission() {
		return fsPermission;
	}

	/**
	 * Returns the payment entry cached by loadRecPayInfo for transtype, or a fresh empty bean when
	 * none was loaded, so the result is never null.
	 */
	public VTACCPAYMENTContent getPaymentInfo(String transtype) throws Exception {	
		VTACCPAYMENTContent taccpay = new VTACCPAYMENTContent();
		
		if(G_taccpay == null) {
			return taccpay;
		}
			
		if(G_taccpay.get(transtype)!=null){
			taccpay = (VTACCPAYMENTContent)G_taccpay.get(transtype);
		}	
		return taccpay;
	}
	
	/**
	 * Receive-side twin of getPaymentInfo; it reads the map filled from rptype "R" rows and
	 * returns an empty bean on a miss.
	 */
	public VTACCPAYMENTContent getReceiveInfo(String transtype) throws Exception {
		
		VTACCPAYMENTContent taccrec = new VTACCPAYMENTContent();
		if(G_taccrec == null) {
			return taccrec;
		}	
		if(G_taccrec.get(transtype)!=null){
			taccrec = (VTACCPAYMENTContent)G_taccrec.get(transtype);
		}
		return taccrec;
		
	}
	
	/**
	 * Looks the flag up under the key product + "|" + config name, so product "EQ" with config
	 * "CANBUY" reads key "EQ|CANBUY". It returns null when the key is absent.
	 */
	public String getTradeFlagString(Connection sbaConn,String s_product,String s_configname,Date trxdate) throws Exception {
		String fval = null;
		
		// The first call triggers loadTradeFlagInfo for the constructor-supplied account; that
		// call also creates the map, so the lookup below does not meet a null.
		if(G_ttradeconfig == null) {		
			loadTradeFlagInfo(sbaConn,G_account,null);
		}	
		
		String akey = s_product+"|"+s_configname;
		
		if(G_ttradeconfig.get(akey)!=null){
			fval = (String)G_ttradeconfig.get(akey);
		}
		
		return fval;
	}

	public TRXContent getTrxInfo(Connection sbaConn,String account,String xchgmkt) throws Exception {
		return getTrxInfo(sbaConn,account,xchgmkt,null);
	}
	
	/**
	 * Returns a TRXContent filled from the first row read, or an initialised empty one when the
	 * query finds nothing.
	 */
	public TRXContent getTrxInfo(Connection sbaConn,String account,String xchgmkt,Date trxdate) throws Exception {
		TRXContent trx = new TRXContent();
		trx.init(getGlobal());
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		
		// The session system date is held as a dd/MM/yyyy string, for example "16/02/2012", and it
		// becomes the default transaction date.
		Date kndate = FsUtility.strToDate(getGlobal().getFsSystemdate(),"dd/MM/yyyy");
		
		if (trxdate == null) {
			trxdate = kndate;
		}
		
		// For today's date the current market officer, branch, team and settlement come from the
		// live account status. For any other date they come from posted jcvb rows dated after
		// trxdate, ordered by effective date, so the earliest later change is read first.
		if (butil.compareDate(trxdate,kndate) == 0) {
			knsql.append(" select s.v_mktid trxmktid,u.v_userbranch trxbranch,u.v_teamid trxteamid,s.v_settleid trxsettleid");
			knsql.append(" from vtaccstatus s,vtuser u");
			knsql.append(" where s.v_mktid = u.v_userid");
			knsql.append(" and s.v_account = ?account");
			knsql.append(" and s.v_xchgmkt = ?xchgmkt");
			knsql.setParameter("account",account);
			knsql.setParameter("xchgmkt",xchgmkt);
		} else {
			knsql.append(" select s_oldbranch trxoldbranch,s_oldmktid oldmktid,s_oldsettleid oldsettleid,s_oldteamid oldteamid from jcvb");
			knsql.append(" where s_account =?account");
			knsql.append(" and s_xchgmkt = ?xchgmkt");
			knsql.append(" and s_effdate > ?effdate");
			knsql.append(" and s_postdate is not null");
			knsql.append(" order by s_effdate ");
			// The bound value is trxdate.
			knsql.setParameter("effdate",trxdate);
			knsql.setParameter("account",account);
			knsql.setParameter("xchgmkt",xchgmkt);
		}
		
		edata.setKnSQL(knsql);
		
		int rows = edata.retrieve(sbaConn);
		if(rows > 0) {
			trx.retain(edata,false);
		}
		
		return trx;
	}

	/**
	 * Reads the vtacc row for a customer code and account type pair; an empty initialised
	 * VTACCContent means no such account exists.
	 */
	public VTACCContent getVTAccountInfo(Connection conn,String _custacct,String _custcode) throws Exception {
		VTACCContent vtacct = new VTACCContent();
		vtacct.init(getGlobal());
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		
		knsql.append("select * ");
		knsql.append("  from vtacc ");
		knsql.append(" where v_custacct = ?v_custacct ");
		knsql.append("   and v_custcode = ?v_custcode ");
		
		knsql.setParameter("v_custacct",_custacct);
		knsql.setParameter("v_custcode",_custcode);
		
		edata.setKnSQL(knsql);
		int rows = edata.retrieve(conn);
		if(rows > 0) {
			vtacct.retain(edata,false);
		}
		return vtacct;
	}
	
	/**
	 * Loads the bank branch row for a clearing bank code, returning an initialised empty bean when
	 * the code is unknown.
	 */
	public VTBANKBRANCHContent getVTBankBranch(Connection sbaConn,String _clearbankcode) throws Exception {
		VTBANKBRANCHContent vtbankbranch = new VTBANKBRANCHContent();
		vtbankbranch.init(getGlobal());
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		knsql.append("select * ");
		knsql.append("  from vtbankbranch ");
		knsql.append(" where v_clearbankcode = ?v_clearbankcode ");
		knsql.setParameter("v_clearbankcode",_clearbankcode);
		edata.setKnSQL(knsql);
		int rows = edata.retrieve(sbaConn);
		if(rows > 0) {
			vtbankbranch.retain(edata,false);
		}
		return vtbankbranch;
	}
	
	/**
	 * Treats an account as closed when its close date is on or before the given date, which
	 * defaults to the session system date.
	 */
	public boolean isAccountClosed(Connection sbaConn,String _account,Date _pdate) throws Exception {
		boolean G_AccIsClosed = false;
		
		if(_pdate == null) {
			_pdate = FsUtility.strToDate(getGlobal().getFsSystemdate(),"dd/MM/yyyy");
		}
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		
		knsql.append("select v_closedate \n");
		knsql.append("  from vtacc \n");
		knsql.append(" where v_account    = ?v_account \n");
		// For example a close date of 10/02 and a check date of 16/02 gives a row and so true. A
		// future close date, or a null close date that fails the comparison, gives false.
		knsql.append("   and v_closedate <= ?v_closedate \n");
		
		knsql.setParameter("v_account",_account);
		knsql.setParameter("v_closedate",_pdate);
		
		edata.setKnSQL(knsql);
		int rows = edata.retrieve(sbaConn);
		if(rows > 0) {
			G_AccIsClosed = true;
		} else {
			G_AccIsClosed = false;
		}
		
		return G_AccIsClosed;
	}
	
	/**
	 * Uses the session system date, so only receive and payment rows effective today are loaded.
	 */
	public void loadRecPayInfo(Connection sbaConn,String account) throws Exception {
		Date kndate = FsUtility.strToDate(getGlobal().getFsSystemdate(),"dd/MM/yyyy");
		loadRecPayInfo(sbaConn,account,kndate);
	}
	
	/**
	 * Reads every vtaccpayment row of the account whose effective window contains pdate and caches
	 * each one by transtype in the receive or payment map.
	 */
	public void loadRecPayInfo(Connection sbaConn,String account,Date pdate) throws Exception {
		
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		
		knsql.append(" select *");
		knsql.append(" from vtaccpayment");
		knsql.append(" where v_account = ?account");
		knsql.append(" and v_effdate <= ?pdate");
		knsql.append(" and v_enddate >= ?pdate");
		
		knsql.setParameter("account",account);
		knsql.setParameter("pdate",pdate);
		
		edata.setKnSQL(knsql);
		int rows = edata.collect(sbaConn);
		if (rows > 0) {
			Enumeration it = edata.childs();
			while(it != null && it.hasMoreElements()) {
				ExecuteData arow = (ExecuteData)it.nextElement();
				
				VTACCPAYMENTContent recpay = new VTACCPAYMENTContent();
				recpay.init(getGlobal());
				recpay.retain(arow,false);
				
				// Rows whose rptype is neither "R" nor "P" are read but not cached.
				if(recpay.getRptype().equals("R")) {
					G_taccrec.put(recpay.getTranstype(),recpay);
				} else if(recpay.getRptype().equals("P")) {
					G_taccpay.put(recpay.getTranstype(),recpay);
				}
			}
		}
		
		Trace.debug(this," G_taccrec "+G_taccrec);
		Trace.debug(this," G_taccpay "+G_taccpay);
		
	}
	
	/**
	 * Resolves the trade-config row that applies to an account from the account's market, customer
	 * type, custodian flag, account type, client type and person code. If the account itself has
	 * no row, the lookup falls back through progressively wider keys. The returned bean holds
	 * whatever the last query read and stays unfilled when even the all-"ALL" row is missing.
	 */
	public TTRADECONFIGContent loadTradeFlagInfo(Connection sbaConn,String account,Date trxdate) throws Exception {
		
		Date kndate = FsUtility.strToDate(getGlobal().getFsSystemdate(),"dd/MM/yyyy"); 
		
		if (trxdate == null){
			trxdate = kndate;
		}
		
		String xchgmkt = "1";
		// The account row is first read for market "1" only to learn its customer code and
		// attributes; the market actually used afterwards is the one stored on that row.
		AccountContent acct_data = getAccountData(sbaConn,account,xchgmkt);
		CustomerLibrary clib = new CustomerLibrary(getGlobal());
		// The customer lookup runs on the stored connection, so setSbaConnection must have been
		// called before this method.
		CustomerFullContent cust_data = clib.getCustomerFullInfo(G_sbaConn,acct_data.getCustcode());
		
		xchgmkt = acct_data.getXchgmkt();
		String custtype = acct_data.getCusttype();
		String custodianflag = cust_data.getCustodianflag();
		String custacct = acct_data.getCustacct();
		String clienttype = cust_data.getClienttype();
		String personcode = cust_data.getPersoncode();
		
		// Each call replaces the flag map with a new empty one, so a later getTradeFlagString no
		// longer sees it as null.
		G_ttradeconfig = new Hashtable();
				
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		edata.init(getGlobal());
		
		KnSQL knsql = createSQLForTTradeConfig(account,xchgmkt,custtype,custodianflag,custacct,clienttype,personcode);
		
		edata.setKnSQL(knsql);
		
		int rows = edata.retrieve(sbaConn);
		
		Trace.debug(this," AAA rows="+rows);
		
		// fall back to ever wider "ALL" matches until a config row is found
		if (rows == 0) {
			// The keys are given up in a fixed order: account first, then person code, client
			// type, account type, custodian flag, customer type and finally market, giving at most
			// eight queries.
			edata.setKnSQL(createSQLForTTradeConfig("ALL",xchgmkt,custtype,custodianflag,custacct,clienttype,personcode));
			rows = edata.retrieve(sbaConn);
			Trace.debug(this," BBB rows="+rows);
			
			if (rows == 0) {
				edata.setKnSQL(createSQLForTTradeConfig("ALL",xchgmkt,custtype,custodianflag,custacct,clienttype,"ALL"));
				rows = edata.retrieve(sbaConn);
				Trace.debug(this," CCC rows="+rows);
				
				if (rows == 0) {
					edata.setKnSQL(createSQLForTTradeConfig("ALL",xchgmkt,custtype,custodianflag,custacct,"ALL","ALL"));
					rows = edata.retrieve(sbaConn);
					Trace.debug(this," DDD rows="+rows);
					
					if (rows == 0) {
						edata.setKnSQL(createSQLForTTradeConfig("ALL",xchgmkt,custtype,custodianflag,"ALL","ALL","ALL"));
						rows = edata.retrieve(sbaConn);
						Trace.debug(this," EEE rows="+rows);
						
						if (rows == 0) {
							edata.setKnSQL(createSQLForTTradeConfig("ALL",xchgmkt,custtype,"ALL","ALL","ALL","ALL"));
							rows = edata.retrieve(sbaConn);
							Trace.debug(this," FFF rows="+rows);
							
							if (rows == 0) {
								edata.setKnSQL(createSQLForTTradeConfig("ALL",xchgmkt,"ALL","ALL","ALL","ALL","ALL"));
								rows = edata.retrieve(sbaConn);
								Trace.debug(this," GGG rows="+rows);
								
								if (rows == 0) {
									// Last resort: a row whose seven keys are all "ALL".
									edata.setKnSQL(createSQLForTTradeConfig("ALL","ALL","ALL","ALL","ALL","ALL","ALL"));
									rows = edata.retrieve(sbaConn);
									Trace.debug(this," HHH rows="+rows);
								}
							}
						}
					}
				}
			}
		}	
		
									Trace.debug(this,"   edata = "+edata);

		
		// The bean is filled from edata even when every fallback found nothing.
		TTRADECONFIGContent ttradeconfig = new TTRADECONFIGContent();
		ttradeconfig.retain(edata,false);
		
								Trace.debug(this," loadTradeFlagInfo="+ttradeconfig);

		return ttradeconfig;
	}
	
	public void setFsPermission(PermissionBean fsPermission) {
		this.fsPermission = fsPermission;
	}	
	
	/**
	 * Same effect as setSbaConnection; both names write the stored connection.
	 */
	public void setsbaConnection(Connection sbaConn) {
		G_sbaConn = sbaConn;
	}
	
	public void setSbaConnection(Connection sbaConn){
		G_sbaConn = sbaConn;
	}
	
	public boolean validateAccount(Connection sbaConn,String _account,Date _pdate,String checkstring) throws Exception {
		boolean G_AccIsValid = false;
		
		return G_AccIsValid;
	}
}
