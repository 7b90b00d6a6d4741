/*
 * Maps one row of the jjcdm table onto a bean. initialize declares each column with its SQL type.
 * Typed getters and setters store values under those column names. fetchResult copies a JDBC row
 * into the members, and assignParameters copies them back out as named statement parameters.
 * insert binds every column and runs the statement built by createQueryForInsert; retrieve names
 * four columns as key fields, runs the query from createQueryForRetrieve and loads at most the
 * first row. The column-name strings are the shared state: a column round-trips only if the same
 * literal appears in initialize, its accessor pair, fetchResult and assignParameters.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.misc.Trace;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Statement building, key-field handling, member storage, decimal conversion and result-set
 * closing are called here unqualified but not defined here, so they come from the supertypes; this
 * class supplies only the column list and the copying between JDBC and members.
 */
public class JJCDMContent extends BeanTable {

	/**
	 * super.initialize runs first so the inherited setup is in place before the table name and
	 * columns are set on top of it. To add a column, declare it here, add a getter and setter,
	 * read it in fetchResult and bind it in assignParameters, all with the identical name string.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jjcdm");
		// The declared SQL type sets the Java type of the column's accessors: CHAR and VARCHAR map
		// to String, DATE to java.sql.Date, TIME to java.sql.Time and DECIMAL to BigDecimal.
		addSchema("s_referid",Types.VARCHAR);
		addSchema("s_userid",Types.CHAR);
		addSchema("s_userbranch",Types.CHAR);
		addSchema("s_editdate",Types.DATE);
		addSchema("s_edittime",Types.TIME);
		addSchema("s_action",Types.CHAR);
		addSchema("s_confirmuser",Types.VARCHAR);						
		addSchema("s_confirmuserbranch",Types.CHAR);						
		addSchema("s_confirmflag",Types.CHAR);						
		addSchema("s_confirmdate",Types.DATE);					
		addSchema("s_confirmtime",Types.TIME);	
		
		// The reference triple s_cdreftype, s_cdrefdate and s_cdrefno, together with s_account
		// further down, are the four columns retrieve names as key fields.
		addSchema("s_cdreftype",Types.CHAR);
		addSchema("s_cdrefdate",Types.DATE);		
		addSchema("s_cdrefno",Types.CHAR);		
		addSchema("s_transtype1",Types.CHAR);								
		addSchema("s_transtype2",Types.CHAR);								
		addSchema("s_subtype",Types.CHAR);	
		addSchema("s_custtype",Types.CHAR);	
		addSchema("s_custacct",Types.CHAR);	

		addSchema("s_custcode",Types.CHAR);	
		addSchema("s_account",Types.CHAR);	
		addSchema("s_duedate",Types.DATE);	
		// DECIMAL columns are bound as BigDecimal in assignParameters, but fetchResult reads them
		// as strings and converts them, unlike the date and time columns.
		addSchema("s_amt",Types.DECIMAL);	
		addSchema("s_taxamt",Types.DECIMAL);	
		
		addSchema("s_remainamt",Types.DECIMAL);
		addSchema("s_dueremainamt",Types.DECIMAL);
		addSchema("s_chqpassremainamt",Types.DECIMAL);	
		addSchema("s_taxreftype",Types.CHAR);	
		addSchema("s_taxrefdate",Types.DATE);
		
		addSchema("s_taxrefno",Types.CHAR);	
		addSchema("s_captaxreftype",Types.CHAR);	
		addSchema("s_captaxrefdate",Types.DATE);	
		addSchema("s_captaxrefno",Types.CHAR);	
		addSchema("s_taxtype",Types.CHAR);

		addSchema("s_postdate",Types.DATE);	
		addSchema("s_cheqpostdate",Types.DATE);	
		addSchema("s_paytype",Types.CHAR);	
		addSchema("s_oldpaytype",Types.CHAR);	
		addSchema("s_remark",Types.VARCHAR);
		
		addSchema("s_reposttype",Types.CHAR);	
		addSchema("s_repostdate",Types.DATE);	
		addSchema("s_repostno",Types.CHAR);	
		addSchema("s_xchgmkt",Types.CHAR);	
		addSchema("s_trxbranch",Types.CHAR);

		addSchema("s_trxmktid",Types.CHAR);	
		addSchema("s_trxsettleid",Types.CHAR);	
		addSchema("s_trxteamid",Types.CHAR);	
		addSchema("s_buyamt",Types.DECIMAL);	
		addSchema("s_sellamt",Types.DECIMAL);

		addSchema("s_costamt",Types.DECIMAL);	
		addSchema("s_intamt",Types.DECIMAL);	
		addSchema("s_instflag",Types.CHAR);	
		addSchema("s_instdate",Types.DATE);				
		// applyDefault is called only after every addSchema call, so it runs once the whole column
		// list has been declared.
		applyDefault();
	}
	
	/**
	 * Each getter reads the member through the typed reader that matches the column's declared SQL
	 * type, and each setter hands its argument straight to setMember under the same name. These
	 * setters do no checking, so null or any other value is passed on unchanged.
	 */
	public String getReferid() {return getString("s_referid");		 }
	public void setReferid(String newReferid){setMember("s_referid", newReferid);	 }
	public String getUserid() {return getString("s_userid");		 }
	public void setUserid(String newUserid){setMember("s_userid", newUserid);	 }
	public String getUserbranch() {return getString("s_userbranch");		 }
	public void setUserbranch(String newUserbranch){setMember("s_userbranch", newUserbranch);	 }
	public java.sql.Date getEditdate() {return getDate("s_editdate");		 }
	public void setEditdate(java.sql.Date newEditdate){setMember("s_editdate", newEditdate);	 }
	public java.sql.Time getEdittime() {return getTime("s_edittime");		 }
	public void setEdittime(java.sql.Time newEdittime){setMember("s_edittime", newEdittime);	 }
	public String getAction() {return getString("s_action");		 }
	public void setAction(String newAction){setMember("s_action", newAction);	 }
	public String getConfirmuser() {return getString("s_confirmuser");		 }
	public void setConfirmuser(String newConfirmuser){setMember("s_confirmuser", newConfirmuser);	 }
	public String getConfirmuserbranch() {return getString("s_confirmuserbranch");		 }
	/**
	 * Same one-line pattern as the other setters, only wrapped over two lines.
	 */
	public void setConfirmuserbranch(String newConfirmuserbranch){setMember("s_confirmuserbranch", 
					newConfirmuserbranch);	 }
	public String getConfirmflag() {return getString("s_confirmflag");		 }
	public void setConfirmflag(String newConfirmflag){setMember("s_confirmflag", newConfirmflag);	 }
	public java.sql.Date getConfirmdate() {return getDate("s_confirmdate");		 }
	public void setConfirmdate(java.sql.Date newConfirmdate){setMember("s_confirmdate", newConfirmdate);	 }
	public java.sql.Time getConfirmtime() {return getTime("s_confirmtime");		 }
	public void setConfirmtime(java.sql.Time newConfirmtime){setMember("s_confirmtime", newConfirmtime);	 }




	/**
	 * Accessors for the reference triple that retrieve uses as part of its key.
	 */
	public String getCdreftype() {return getString("s_cdreftype");		  }
	public void setCdreftype(String newCdreftype){setMember("s_cdreftype", newCdreftype );	  }
	public java.sql.Date getCdrefdate() {return getDate("s_cdrefdate");		  }
	public void setCdrefdate(java.sql.Date newCdrefdate){setMember("s_cdrefdate", newCdrefdate );	  }
	public String getCdrefno() {return getString("s_cdrefno");		  }
	public void setCdrefno(String newCdrefno){setMember("s_cdrefno", newCdrefno );	  }
	public String getTranstype1() {return getString("s_transtype1");		  }
	public void setTranstype1(String newTranstype1){setMember("s_transtype1", newTranstype1 );	  }
	public String getTranstype2() {return getString("s_transtype2");		  }
	public void setTranstype2(String newTranstype2){setMember("s_transtype2", newTranstype2 );	  }
	public String getSubtype() {return getString("s_subtype");		  }
	public void setSubtype(String newSubtype){setMember("s_subtype", newSubtype );	  }
	public String getCusttype() {return getString("s_custtype");		  }
	public void setCusttype(String newCusttype){setMember("s_custtype", newCusttype );	  }
	public String getCustacct() {return getString("s_custacct");		  }
	public void setCustacct(String newCustacct){setMember("s_custacct", newCustacct );	  }
	public String getCustcode() {return getString("s_custcode");		  }
	public void setCustcode(String newCustcode){setMember("s_custcode", newCustcode );	  }
	public String getAccount() {return getString("s_account");		  }
	public void setAccount(String newAccount){setMember("s_account", newAccount );	  }
	public java.sql.Date getDuedate() {return getDate("s_duedate");		  }
	public void setDuedate(java.sql.Date newDuedate){setMember("s_duedate", newDuedate );	  }
	/**
	 * Amount accessors work in BigDecimal, so values keep their exact decimal scale and are not
	 * rounded to binary floating point.
	 */
	public BigDecimal getAmt() {return getBigDecimal("s_amt");		  }
	public void setAmt(BigDecimal newAmt){setMember("s_amt", newAmt );	  }
	public BigDecimal getTaxamt() {return getBigDecimal("s_taxamt");		  }
	public void setTaxamt(BigDecimal newTaxamt){setMember("s_taxamt", newTaxamt );	  }
	public BigDecimal getRemainamt() {return getBigDecimal("s_remainamt");		  }
	public void setRemainamt(BigDecimal newRemainamt){setMember("s_remainamt", newRemainamt );	  }
	public BigDecimal getDueremainamt() {return getBigDecimal("s_dueremainamt");		  }
	public void setDueremainamt(BigDecimal newDueremainamt){setMember("s_dueremainamt", newDueremainamt );	  }
	public BigDecimal getChqpassremainamt() {return getBigDecimal("s_chqpassremainamt");		  }
	/**
	 * s_chqpassremainamt follows the same pattern as the other remaining-amount columns above it.
	 */
	public void setChqpassremainamt(BigDecimal newChqpassremainamt){setMember("s_chqpassremainamt", newChqpassremainamt);	 }
	public String getTaxreftype() {return getString("s_taxreftype");		  }
	public void setTaxreftype(String newTaxreftype){setMember("s_taxreftype", newTaxreftype);	 }
	public java.sql.Date getTaxrefdate() {return getDate("s_taxrefdate");		  }
	public void setTaxrefdate(java.sql.Date newTaxrefdate){setMember("s_taxrefdate", newTaxrefdate);	 }
	public String getTaxrefno() {return getString("s_taxrefno");		  }
	public void setTaxrefno(String newTaxrefno){setMember("s_taxrefno", newTaxrefno);	 }
	public String getCaptaxreftype() {return getString("s_captaxreftype");		  }
	public void setCaptaxreftype(String newCaptaxreftype){setMember("s_captaxreftype", newCaptaxreftype);	 }
	public java.sql.Date getCaptaxrefdate() {return getDate("s_captaxrefdate");		  }
	public void setCaptaxrefdate(java.sql.Date newCaptaxrefdate){setMember("s_captaxrefdate", newCaptaxrefdate);	}
	public String getCaptaxrefno() {return getString("s_captaxrefno");		  }
	public void setCaptaxrefno(String newCaptaxrefno){setMember("s_captaxrefno", newCaptaxrefno);	 }
	public String getTaxtype() {return getString("s_taxtype");		  }
	public void setTaxtype(String newTaxtype){setMember("s_taxtype", newTaxtype);	 }
	public java.sql.Date getPostdate() {return getDate("s_postdate");		  }
	public void setPostdate(java.sql.Date newPostdate){setMember("s_postdate", newPostdate);	 }
	public java.sql.Date getCheqpostdate() {return getDate("s_cheqpostdate");		  }
	public void setCheqpostdate(java.sql.Date newCheqpostdate){setMember("s_cheqpostdate", newCheqpostdate);	 }
	public String getPaytype() {return getString("s_paytype");		  }
	public void setPaytype(String newPaytype){setMember("s_paytype", newPaytype);	 }
	public String getOldpaytype() {return getString("s_oldpaytype");		  }
	public void setOldpaytype(String newOldpaytype){setMember("s_oldpaytype", newOldpaytype);	 }
	public String getRemark() {return getString("s_remark");		  }
	public void setRemark(String newRemark){setMember("s_remark", newRemark);	 }
	public String getReposttype() {return getString("s_reposttype");		  }
	public void setReposttype(String newReposttype){setMember("s_reposttype", newReposttype);	}
	/**
	 * Repost date is a java.sql.Date like the other DATE columns, so it carries no time of day.
	 */
	public java.sql.Date getRepostdate() {return getDate("s_repostdate");		  }
	public void setRepostdate(java.sql.Date newRepostdate){setMember("s_repostdate", newRepostdate);	 }
	public String getRepostno() {return getString("s_repostno");		  }
	public void setRepostno(String newRepostno){setMember("s_repostno", newRepostno);	 }
	public String getXchgmkt() {return getString("s_xchgmkt");		  }
	public void setXchgmkt(String newXchgmkt){setMember("s_xchgmkt", newXchgmkt);	 }
	public String getTrxbranch() {return getString("s_trxbranch");		  }
	public void setTrxbranch(String newTrxbranch){setMember("s_trxbranch", newTrxbranch);	 }
	public String getTrxmktid() {return getString("s_trxmktid");		  }
	public void setTrxmktid(String newTrxmktid){setMember("s_trxmktid", newTrxmktid);	 }
	public String getTrxsettleid() {return getString("s_trxsettleid");		  }
	public void setTrxsettleid(String newTrxsettleid){setMember("s_trxsettleid", newTrxsettleid);	 }
	public String getTrxteamid() {return getString("s_trxteamid");		  }
	public void setTrxteamid(String newTrxteamid){setMember("s_trxteamid", newTrxteamid);	 }
	public BigDecimal getBuyamt() {return getBigDecimal("s_buyamt");		  }
	public void setBuyamt(BigDecimal newBuyamt){setMember("s_buyamt", newBuyamt);	 }
	public BigDecimal getSellamt() {return getBigDecimal("s_sellamt");		  }
	public void setSellamt(BigDecimal newSellamt){setMember("s_sellamt", newSellamt);	 }
	public BigDecimal getCostamt() {return getBigDecimal("s_costamt");		  }
	public void setCostamt(BigDecimal newCostamt){setMember("s_costamt", newCostamt);	 }
	public BigDecimal getIntamt() {return getBigDecimal("s_intamt");		  }
	public void setIntamt(BigDecimal newIntamt){setMember("s_intamt", newIntamt);	 }
	public String getInstflag() {return getString("s_instflag");		  }
	public void setInstflag(String newInstflag){setMember("s_instflag", newInstflag);	 }
	public java.sql.Date getInstdate() {return getDate("s_instdate");		  }
	public void setInstdate(java.sql.Date newInstdate){setMember("s_instdate", newInstdate);	 }





	/**
	 * super.fetchResult runs first, and then every declared column is overwritten from the row by
	 * label. Because each value goes through its setter, the members end up exactly as read, with
	 * SQL NULL becoming null for string, date and time columns. JDBC throws SQLException for a
	 * label missing from the result set, so the query must select every column listed here.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setReferid(rs.getString("s_referid"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		// Dates and times come from getDate and getTime, which return null for SQL NULL, so an
		// empty edit date is stored as null rather than a placeholder.
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setAction(rs.getString("s_action"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		
		
		
		
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setTranstype1(rs.getString("s_transtype1"));
		setTranstype2(rs.getString("s_transtype2"));
		setSubtype(rs.getString("s_subtype"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setDuedate(rs.getDate("s_duedate"));
		// Decimal columns are read with getString and passed to the inherited stringToBigDecimal
		// instead of getBigDecimal. That helper therefore decides what a NULL or unparsable value
		// becomes, and the same applies to the buy, sell, cost and interest amounts below.
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setTaxamt(stringToBigDecimal(rs.getString("s_taxamt")));
		setRemainamt(stringToBigDecimal(rs.getString("s_remainamt")));
		setDueremainamt(stringToBigDecimal(rs.getString("s_dueremainamt")));
		setChqpassremainamt(stringToBigDecimal(rs.getString("s_chqpassremainamt")));
		setTaxreftype(rs.getString("s_taxreftype"));
		setTaxrefdate(rs.getDate("s_taxrefdate"));
		setTaxrefno(rs.getString("s_taxrefno"));
		setCaptaxreftype(rs.getString("s_captaxreftype"));
		setCaptaxrefdate(rs.getDate("s_captaxrefdate"));
		setCaptaxrefno(rs.getString("s_captaxrefno"));
		setTaxtype(rs.getString("s_taxtype"));
		setPostdate(rs.getDate("s_postdate"));
		setCheqpostdate(rs.getDate("s_cheqpostdate"));
		setPaytype(rs.getString("s_paytype"));
		setOldpaytype(rs.getString("s_oldpaytype"));
		setRemark(rs.getString("s_remark"));
		setReposttype(rs.getString("s_reposttype"));
		setRepostdate(rs.getDate("s_repostdate"));
		setRepostno(rs.getString("s_repostno"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setTrxbranch(rs.getString("s_trxbranch"));
		setTrxmktid(rs.getString("s_trxmktid"));
		setTrxsettleid(rs.getString("s_trxsettleid"));
		setTrxteamid(rs.getString("s_trxteamid"));
		setBuyamt(stringToBigDecimal(rs.getString("s_buyamt")));
		setSellamt(stringToBigDecimal(rs.getString("s_sellamt")));
		setCostamt(stringToBigDecimal(rs.getString("s_costamt")));
		setIntamt(stringToBigDecimal(rs.getString("s_intamt")));
		setInstflag(rs.getString("s_instflag"));
		setInstdate(rs.getDate("s_instdate"));

	}

	
	/**
	 * Binds every column to the statement by its column name, taking each value from the matching
	 * getter. Whatever the members hold at call time is sent, null included.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		// With no statement there is nothing to bind, so the method returns without touching any
		// member.
		if(sql == null) {
			return;
		}
		sql.setParameter("s_referid",getReferid());
		sql.setParameter("s_userid",getUserid());
		sql.setParameter("s_userbranch",getUserbranch());
		sql.setParameter("s_editdate",getEditdate());
		sql.setParameter("s_edittime",getEdittime());
		sql.setParameter("s_action",getAction());
		sql.setParameter("s_confirmuser",getConfirmuser());
		sql.setParameter("s_confirmuserbranch",getConfirmuserbranch());
		sql.setParameter("s_confirmflag",getConfirmflag());
		sql.setParameter("s_confirmdate",getConfirmdate());
		sql.setParameter("s_confirmtime",getConfirmtime());
		sql.setParameter("s_cdreftype",getCdreftype());
		sql.setParameter("s_cdrefdate",getCdrefdate());
		sql.setParameter("s_cdrefno",getCdrefno());
		sql.setParameter("s_transtype1",getTranstype1());
		sql.setParameter("s_transtype2",getTranstype2());
		sql.setParameter("s_subtype",getSubtype());
		sql.setParameter("s_custtype",getCusttype());
		sql.setParameter("s_custacct",getCustacct());
		sql.setParameter("s_custcode",getCustcode());
		sql.setParameter("s_account",getAccount());
		sql.setParameter("s_duedate",getDuedate());
		// Amounts are bound as BigDecimal, matching the DECIMAL type declared for them in
		// initialize.
		sql.setParameter("s_amt",getAmt());
		sql.setParameter("s_taxamt",getTaxamt());
		sql.setParameter("s_remainamt",getRemainamt());
		sql.setParameter("s_dueremainamt",getDueremainamt());
		sql.setParameter("s_chqpassremainamt",getChqpassremainamt());
		sql.setParameter("s_taxreftype",getTaxreftype());
		sql.setParameter("s_taxrefdate",getTaxrefdate());
		sql.setParameter("s_taxrefno",getTaxrefno());
		sql.setParameter("s_captaxreftype",getCaptaxreftype());
		sql.setParameter("s_captaxrefdate",getCaptaxrefdate());
		sql.setParameter("s_captaxrefno",getCaptaxrefno());
		sql.setParameter("s_taxtype",getTaxtype());
		sql.setParameter("s_postdate",getPostdate());
		sql.setParameter("s_cheqpostdate",getCheqpostdate());
		sql.setParameter("s_paytype",getPaytype());
		sql.setParameter("s_oldpaytype",getOldpaytype());
		sql.setParameter("s_remark",getRemark());
		sql.setParameter("s_reposttype",getReposttype());
		sql.setParameter("s_repostdate",getRepostdate());
		sql.setParameter("s_repostno",getRepostno());
		sql.setParameter("s_xchgmkt",getXchgmkt());
		sql.setParameter("s_trxbranch",getTrxbranch());
		sql.setParameter("s_trxmktid",getTrxmktid());
		sql.setParameter("s_trxsettleid",getTrxsettleid());
		sql.setParameter("s_trxteamid",getTrxteamid());
		sql.setParameter("s_buyamt",getBuyamt());
		sql.setParameter("s_sellamt",getSellamt());
		sql.setParameter("s_costamt",getCostamt());
		sql.setParameter("s_intamt",getIntamt());
		sql.setParameter("s_instflag",getInstflag());
		sql.setParameter("s_instdate",getInstdate());
	}
	/**
	 * Builds the insert statement, binds every column and executes it on the given connection. The
	 * return value is whatever executeUpdate reports, normally the number of rows written.
	 */
	public int insert(Connection connection) throws Exception {
		
		ExecuteStatement sql = createQueryForInsert(connection);
		// Binding must happen after createQueryForInsert and before executeUpdate, because the
		// parameters are set on the statement object that call returned.
		assignParameters(sql);
		return sql.executeUpdate(connection);
		
	}

	/**
	 * Loads one jjcdm row into this bean and returns 1 if a row was found, else 0. The key columns
	 * are named before the query is built, so createQueryForRetrieve sees them when it builds the
	 * query.
	 */
	public int retrieve(Connection connection) throws Exception {
		// Writes a fixed marker line to the debug trace on every call, with no column values.
		Trace.debug("====== retrieve JJCDMContent ======");
		// Four columns are passed to setKeyField on every call: s_cdreftype, s_cdrefdate,
		// s_cdrefno and s_account.
		setKeyField("s_cdreftype");	
		setKeyField("s_cdrefdate");	
		setKeyField("s_cdrefno");	
		setKeyField("s_account");	
		
		// The retrieve statement is built only after the key fields are set, and it runs on the
		// same connection the caller passed in.
		ExecuteStatement sql = createQueryForRetrieve(connection);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		// An if rather than a loop reads at most one row. If the query matches two rows, result
		// becomes 1 and the members hold the first row's values. If it matches none, fetchResult
		// never runs and every member keeps its earlier value.
		if(rs.next()) {
			result++;
			fetchResult(rs);
		}
		// The result set is closed through the inherited close helper once the single row, if any,
		// has been copied into the members.
		close(rs);
		// result can only be 0 or 1, so callers can treat it as a found flag.
		return result;
	}


}
