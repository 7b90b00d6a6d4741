/*
 * Maps one row of the "jjcbl" table onto a BeanData subclass and moves its 50 columns in and out
 * of the bean. initialize registers each column name with its JDBC type. Each get/set pair reads
 * or writes the member stored under that same "s_" key through the superclass. Three copy paths
 * use the same keys: obtain fills the bean from another schema bean, fetchResult fills it from the
 * current ResultSet row, and assignParameters binds the values into a statement. insert binds and
 * runs a single update, and collect runs a query and adds one new child bean per returned row.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Map;

/**
 * Column values live in the superclass under their "s_" column names rather than in Java fields.
 * So the same literal key must appear in initialize, in the accessor pair, and in obtain,
 * fetchResult and assignParameters. A key misspelled or left out in one of them drops that column
 * from that path only.
 */
public class JJCBLContent extends BeanData
{
	
	/**
	 * The superclass initialize runs first, so its setup is in place before this table and its
	 * columns are declared on top of it.
	 */
	protected void initialize()
	{
		super.initialize();
		
		setTable("jjcbl");
		
		// Each column is registered with a java.sql.Types code, and the typed getter used for it
		// matches that code. DATE pairs with getDate, TIME with getTime, DECIMAL with
		// getBigDecimal, and CHAR or VARCHAR with getString.
		addSchema("s_transdate", java.sql.Types.DATE);
		addSchema("s_userid", java.sql.Types.CHAR);
		addSchema("s_userbranch", java.sql.Types.CHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_action", java.sql.Types.CHAR);
		addSchema("s_confirmuser", java.sql.Types.VARCHAR);
		addSchema("s_confirmuserbranch", java.sql.Types.CHAR);
		addSchema("s_confirmflag", java.sql.Types.CHAR);
		addSchema("s_confirmdate", java.sql.Types.DATE);
		addSchema("s_confirmtime", java.sql.Types.TIME);
		addSchema("s_remark", java.sql.Types.VARCHAR);
		// s_seqno is the first of four DECIMAL columns, with s_amt, s_matcashamt and s_matmargamt.
		// They are held as BigDecimal, so fractional values keep their exact decimal digits.
		addSchema("s_seqno", java.sql.Types.DECIMAL);
		addSchema("s_custacct", java.sql.Types.CHAR);
		addSchema("s_custcode", java.sql.Types.CHAR);
		addSchema("s_account", java.sql.Types.CHAR);
		addSchema("s_cbreftype", java.sql.Types.CHAR);
		addSchema("s_cbrefdate", java.sql.Types.DATE);
		addSchema("s_cbrefno", java.sql.Types.CHAR);
		addSchema("s_reftype", java.sql.Types.CHAR);
		addSchema("s_refdate", java.sql.Types.DATE);
		addSchema("s_refno", java.sql.Types.CHAR);
		addSchema("s_cdreftype", java.sql.Types.CHAR);
		addSchema("s_cdrefdate", java.sql.Types.DATE);
		addSchema("s_cdrefno", java.sql.Types.CHAR);
		addSchema("s_transtype1", java.sql.Types.CHAR);
		addSchema("s_transtype2", java.sql.Types.CHAR);
		addSchema("s_subtype", java.sql.Types.CHAR);
		addSchema("s_duedate", java.sql.Types.DATE);
		addSchema("s_gendate", java.sql.Types.DATE);
		addSchema("s_amt", java.sql.Types.DECIMAL);
		addSchema("s_matcashamt", java.sql.Types.DECIMAL);
		addSchema("s_matmargamt", java.sql.Types.DECIMAL);
		addSchema("s_postdate", java.sql.Types.DATE);
		addSchema("s_genpostdate", java.sql.Types.DATE);
		addSchema("s_xchgmkt", java.sql.Types.CHAR);
		addSchema("s_reposttype", java.sql.Types.CHAR);
		addSchema("s_repostdate", java.sql.Types.DATE);
		addSchema("s_repostno", java.sql.Types.CHAR);
		addSchema("s_imgrule", java.sql.Types.CHAR);
		addSchema("s_advrule", java.sql.Types.CHAR);
		addSchema("s_cashrule", java.sql.Types.CHAR);
		addSchema("s_availrule", java.sql.Types.CHAR);
		addSchema("s_margrule", java.sql.Types.CHAR);
		addSchema("s_availmargrule", java.sql.Types.CHAR);
		addSchema("s_havestock", java.sql.Types.CHAR);
		addSchema("s_referid", java.sql.Types.VARCHAR);
		addSchema("s_rpreftype", java.sql.Types.CHAR);
		addSchema("s_rprefdate", java.sql.Types.DATE);
		addSchema("s_rprefno", java.sql.Types.CHAR);
	}
	
	/**
	 * The string starts from String.valueOf of the superclass text, so a null there becomes the
	 * four letters "null" instead of causing an exception. Appending the Class object uses its
	 * toString. The result is therefore the parent text followed by "class
	 * com.fs.dev.smart.db.JJCBLContent=$Revision$" and a newline.
	 */
	public String fetchVersion()
	{
		StringBuffer sb = new StringBuffer(String.valueOf(super.fetchVersion()));
		sb.append(JJCBLContent.class).append("=$Revision$\n");
		return sb.toString();		
	}
	
	/**
	 * Each getter returns whatever is stored under its column key, converted by the superclass's
	 * typed getter. A setter with a different key or type would not be seen here.
	 */
	public Date getTransdate()
	{
		return getDate("s_transdate");
	}

	public void setTransdate(Date newTransdate)
	{
		setMember("s_transdate", newTransdate);
	}
	
	public String getUserid()
	{
		return getString("s_userid");
	}

	public void setUserid(String newUserid)
	{
		setMember("s_userid", newUserid);
	}
	
	public String getUserbranch()
	{
		return getString("s_userbranch");
	}

	public void setUserbranch(String newUserbranch)
	{
		setMember("s_userbranch", newUserbranch);
	}
	
	public Date getEditdate()
	{
		return getDate("s_editdate");
	}

	public void setEditdate(Date newEditdate)
	{
		setMember("s_editdate", newEditdate);
	}
	
	/**
	 * The two TIME columns, s_edittime and s_confirmtime, use java.sql.Time. The matching date
	 * lives in a separate DATE column, s_editdate or s_confirmdate.
	 */
	public Time getEdittime()
	{
		return getTime("s_edittime");
	}

	public void setEdittime(Time newEdittime)
	{
		setMember("s_edittime", newEdittime);
	}
	
	public String getAction()
	{
		return getString("s_action");
	}

	public void setAction(String newAction)
	{
		setMember("s_action", newAction);
	}
	
	public String getConfirmuser()
	{
		return getString("s_confirmuser");
	}

	public void setConfirmuser(String newConfirmuser)
	{
		setMember("s_confirmuser", newConfirmuser);
	}
	
	public String getConfirmuserbranch()
	{
		return getString("s_confirmuserbranch");
	}

	public void setConfirmuserbranch(String newConfirmuserbranch)
	{
		setMember("s_confirmuserbranch", newConfirmuserbranch);
	}
	
	public String getConfirmflag()
	{
		return getString("s_confirmflag");
	}

	public void setConfirmflag(String newConfirmflag)
	{
		setMember("s_confirmflag", newConfirmflag);
	}
	
	public Date getConfirmdate()
	{
		return getDate("s_confirmdate");
	}

	public void setConfirmdate(Date newConfirmdate)
	{
		setMember("s_confirmdate", newConfirmdate);
	}
	
	public Time getConfirmtime()
	{
		return getTime("s_confirmtime");
	}

	public void setConfirmtime(Time newConfirmtime)
	{
		setMember("s_confirmtime", newConfirmtime);
	}
	
	public String getRemark()
	{
		return getString("s_remark");
	}

	public void setRemark(String newRemark)
	{
		setMember("s_remark", newRemark);
	}
	
	/**
	 * s_seqno is typed as BigDecimal here, and fetchResult fills it through stringToBigDecimal
	 * rather than a numeric ResultSet getter.
	 */
	public BigDecimal getSeqno()
	{
		return getBigDecimal("s_seqno");
	}

	public void setSeqno(BigDecimal newSeqno)
	{
		setMember("s_seqno", newSeqno);
	}
	
	public String getCustacct()
	{
		return getString("s_custacct");
	}

	public void setCustacct(String newCustacct)
	{
		setMember("s_custacct", newCustacct);
	}
	
	public String getCustcode()
	{
		return getString("s_custcode");
	}

	public void setCustcode(String newCustcode)
	{
		setMember("s_custcode", newCustcode);
	}
	
	public String getAccount()
	{
		return getString("s_account");
	}

	public void setAccount(String newAccount)
	{
		setMember("s_account", newAccount);
	}
	
	public String getCbreftype()
	{
		return getString("s_cbreftype");
	}

	public void setCbreftype(String newCbreftype)
	{
		setMember("s_cbreftype", newCbreftype);
	}
	
	public Date getCbrefdate()
	{
		return getDate("s_cbrefdate");
	}

	public void setCbrefdate(Date newCbrefdate)
	{
		setMember("s_cbrefdate", newCbrefdate);
	}
	
	public String getCbrefno()
	{
		return getString("s_cbrefno");
	}

	public void setCbrefno(String newCbrefno)
	{
		setMember("s_cbrefno", newCbrefno);
	}
	
	public String getReftype()
	{
		return getString("s_reftype");
	}

	public void setReftype(String newReftype)
	{
		setMember("s_reftype", newReftype);
	}
	
	public Date getRefdate()
	{
		return getDate("s_refdate");
	}

	public void setRefdate(Date newRefdate)
	{
		setMember("s_refdate", newRefdate);
	}
	
	public String getRefno()
	{
		return getString("s_refno");
	}

	public void setRefno(String newRefno)
	{
		setMember("s_refno", newRefno);
	}
	
	public String getCdreftype()
	{
		return getString("s_cdreftype");
	}

	public void setCdreftype(String newCdreftype)
	{
		setMember("s_cdreftype", newCdreftype);
	}
	
	public Date getCdrefdate()
	{
		return getDate("s_cdrefdate");
	}

	public void setCdrefdate(Date newCdrefdate)
	{
		setMember("s_cdrefdate", newCdrefdate);
	}
	
	public String getCdrefno()
	{
		return getString("s_cdrefno");
	}

	public void setCdrefno(String newCdrefno)
	{
		setMember("s_cdrefno", newCdrefno);
	}
	
	public String getTranstype1()
	{
		return getString("s_transtype1");
	}

	public void setTranstype1(String newTranstype1)
	{
		setMember("s_transtype1", newTranstype1);
	}
	
	public String getTranstype2()
	{
		return getString("s_transtype2");
	}

	public void setTranstype2(String newTranstype2)
	{
		setMember("s_transtype2", newTranstype2);
	}
	
	public String getSubtype()
	{
		return getString("s_subtype");
	}

	public void setSubtype(String newSubtype)
	{
		setMember("s_subtype", newSubtype);
	}
	
	public Date getDuedate()
	{
		return getDate("s_duedate");
	}

	public void setDuedate(Date newDuedate)
	{
		setMember("s_duedate", newDuedate);
	}
	
	public Date getGendate()
	{
		return getDate("s_gendate");
	}

	public void setGendate(Date newGendate)
	{
		setMember("s_gendate", newGendate);
	}
	
	/**
	 * The three amount accessors store BigDecimal as passed. No scale or rounding is applied in
	 * this class.
	 */
	public BigDecimal getAmt()
	{
		return getBigDecimal("s_amt");
	}

	public void setAmt(BigDecimal newAmt)
	{
		setMember("s_amt", newAmt);
	}
	
	public BigDecimal getMatcashamt()
	{
		return getBigDecimal("s_matcashamt");
	}

	public void setMatcashamt(BigDecimal newMatcashamt)
	{
		setMember("s_matcashamt", newMatcashamt);
	}
	
	public BigDecimal getMatmargamt()
	{
		return getBigDecimal("s_matmargamt");
	}

	public void setMatmargamt(BigDecimal newMatmargamt)
	{
		setMember("s_matmargamt", newMatmargamt);
	}
	
	public Date getPostdate()
	{
		return getDate("s_postdate");
	}

	public void setPostdate(Date newPostdate)
	{
		setMember("s_postdate", newPostdate);
	}
	
	public Date getGenpostdate()
	{
		return getDate("s_genpostdate");
	}

	public void setGenpostdate(Date newGenpostdate)
	{
		setMember("s_genpostdate", newGenpostdate);
	}
	
	public String getXchgmkt()
	{
		return getString("s_xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt)
	{
		setMember("s_xchgmkt", newXchgmkt);
	}
	
	public String getReposttype()
	{
		return getString("s_reposttype");
	}

	public void setReposttype(String newReposttype)
	{
		setMember("s_reposttype", newReposttype);
	}
	
	public Date getRepostdate()
	{
		return getDate("s_repostdate");
	}

	public void setRepostdate(Date newRepostdate)
	{
		setMember("s_repostdate", newRepostdate);
	}
	
	public String getRepostno()
	{
		return getString("s_repostno");
	}

	public void setRepostno(String newRepostno)
	{
		setMember("s_repostno", newRepostno);
	}
	
	public String getImgrule()
	{
		return getString("s_imgrule");
	}

	public void setImgrule(String newImgrule)
	{
		setMember("s_imgrule", newImgrule);
	}
	
	public String getAdvrule()
	{
		return getString("s_advrule");
	}

	public void setAdvrule(String newAdvrule)
	{
		setMember("s_advrule", newAdvrule);
	}
	
	public String getCashrule()
	{
		return getString("s_cashrule");
	}

	public void setCashrule(String newCashrule)
	{
		setMember("s_cashrule", newCashrule);
	}
	
	public String getAvailrule()
	{
		return getString("s_availrule");
	}

	public void setAvailrule(String newAvailrule)
	{
		setMember("s_availrule", newAvailrule);
	}
	
	public String getMargrule()
	{
		return getString("s_margrule");
	}

	public void setMargrule(String newMargrule)
	{
		setMember("s_margrule", newMargrule);
	}
	
	public String getAvailmargrule()
	{
		return getString("s_availmargrule");
	}

	public void setAvailmargrule(String newAvailmargrule)
	{
		setMember("s_availmargrule", newAvailmargrule);
	}
	
	public String getHavestock()
	{
		return getString("s_havestock");
	}

	public void setHavestock(String newHavestock)
	{
		setMember("s_havestock", newHavestock);
	}
	
	public String getReferid()
	{
		return getString("s_referid");
	}

	public void setReferid(String newReferid)
	{
		setMember("s_referid", newReferid);
	}
	
	public String getRpreftype()
	{
		return getString("s_rpreftype");
	}

	public void setRpreftype(String newRpreftype)
	{
		setMember("s_rpreftype", newRpreftype);
	}
	
	public Date getRprefdate()
	{
		return getDate("s_rprefdate");
	}

	public void setRprefdate(Date newRprefdate)
	{
		setMember("s_rprefdate", newRprefdate);
	}
	
	public String getRprefno()
	{
		return getString("s_rprefno");
	}

	public void setRprefno(String newRprefno)
	{
		setMember("s_rprefno", newRprefno);
	}
	
	/**
	 * A null bean skips all copying and goes straight to the superclass. Otherwise every column
	 * name is first passed through mapper, and the result is looked up in the source bean. This
	 * lets the source expose the same data under whatever names mapper returns. Each value is
	 * converted with the as-method that matches the column's schema type.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception
	{
		if(bean==null) return super.obtain(bean);
		
		// Each lookup result is dereferenced at once with no null check. The conversion call must
		// therefore find a field object for every one of the 50 mapped names.
		setTransdate(bean.getFieldByName(mapper("s_transdate")).asDate());
		setUserid(bean.getFieldByName(mapper("s_userid")).asString());
		setUserbranch(bean.getFieldByName(mapper("s_userbranch")).asString());
		setEditdate(bean.getFieldByName(mapper("s_editdate")).asDate());
		setEdittime(bean.getFieldByName(mapper("s_edittime")).asTime());
		setAction(bean.getFieldByName(mapper("s_action")).asString());
		setConfirmuser(bean.getFieldByName(mapper("s_confirmuser")).asString());
		setConfirmuserbranch(bean.getFieldByName(mapper("s_confirmuserbranch")).asString());
		setConfirmflag(bean.getFieldByName(mapper("s_confirmflag")).asString());
		setConfirmdate(bean.getFieldByName(mapper("s_confirmdate")).asDate());
		setConfirmtime(bean.getFieldByName(mapper("s_confirmtime")).asTime());
		setRemark(bean.getFieldByName(mapper("s_remark")).asString());
		// Numeric columns are taken with asBigDecimal so they match the BigDecimal setters. For
		// example, s_seqno, s_amt, s_matcashamt and s_matmargamt are all converted this way.
		setSeqno(bean.getFieldByName(mapper("s_seqno")).asBigDecimal());
		setCustacct(bean.getFieldByName(mapper("s_custacct")).asString());
		setCustcode(bean.getFieldByName(mapper("s_custcode")).asString());
		setAccount(bean.getFieldByName(mapper("s_account")).asString());
		setCbreftype(bean.getFieldByName(mapper("s_cbreftype")).asString());
		setCbrefdate(bean.getFieldByName(mapper("s_cbrefdate")).asDate());
		setCbrefno(bean.getFieldByName(mapper("s_cbrefno")).asString());
		setReftype(bean.getFieldByName(mapper("s_reftype")).asString());
		setRefdate(bean.getFieldByName(mapper("s_refdate")).asDate());
		setRefno(bean.getFieldByName(mapper("s_refno")).asString());
		setCdreftype(bean.getFieldByName(mapper("s_cdreftype")).asString());
		setCdrefdate(bean.getFieldByName(mapper("s_cdrefdate")).asDate());
		setCdrefno(bean.getFieldByName(mapper("s_cdrefno")).asString());
		setTranstype1(bean.getFieldByName(mapper("s_transtype1")).asString());
		setTranstype2(bean.getFieldByName(mapper("s_transtype2")).asString());
		setSubtype(bean.getFieldByName(mapper("s_subtype")).asString());
		setDuedate(bean.getFieldByName(mapper("s_duedate")).asDate());
		setGendate(bean.getFieldByName(mapper("s_gendate")).asDate());
		setAmt(bean.getFieldByName(mapper("s_amt")).asBigDecimal());
		setMatcashamt(bean.getFieldByName(mapper("s_matcashamt")).asBigDecimal());
		setMatmargamt(bean.getFieldByName(mapper("s_matmargamt")).asBigDecimal());
		setPostdate(bean.getFieldByName(mapper("s_postdate")).asDate());
		setGenpostdate(bean.getFieldByName(mapper("s_genpostdate")).asDate());
		setXchgmkt(bean.getFieldByName(mapper("s_xchgmkt")).asString());
		setReposttype(bean.getFieldByName(mapper("s_reposttype")).asString());
		setRepostdate(bean.getFieldByName(mapper("s_repostdate")).asDate());
		setRepostno(bean.getFieldByName(mapper("s_repostno")).asString());
		setImgrule(bean.getFieldByName(mapper("s_imgrule")).asString());
		setAdvrule(bean.getFieldByName(mapper("s_advrule")).asString());
		setCashrule(bean.getFieldByName(mapper("s_cashrule")).asString());
		setAvailrule(bean.getFieldByName(mapper("s_availrule")).asString());
		setMargrule(bean.getFieldByName(mapper("s_margrule")).asString());
		setAvailmargrule(bean.getFieldByName(mapper("s_availmargrule")).asString());
		setHavestock(bean.getFieldByName(mapper("s_havestock")).asString());
		setReferid(bean.getFieldByName(mapper("s_referid")).asString());
		setRpreftype(bean.getFieldByName(mapper("s_rpreftype")).asString());
		setRprefdate(bean.getFieldByName(mapper("s_rprefdate")).asDate());
		setRprefno(bean.getFieldByName(mapper("s_rprefno")).asString());		
		
		// The superclass obtain runs only after all 50 columns are copied, and its boolean result
		// is what the caller gets.
		return super.obtain(bean);
	}
	
	/**
	 * This reads the row the cursor currently stands on, so the caller must have already advanced
	 * it; collect does so with rs.next(). The superclass reads its part first, and then each
	 * column is read by its label.
	 */
	public void fetchResult(ResultSet rs) throws SQLException
	{
		super.fetchResult(rs);
		// For DATE and TIME columns, getDate and getTime return null for SQL NULL, and getString
		// does the same for CHAR and VARCHAR. Those nulls are handed straight to the setters.
		setTransdate(rs.getDate("s_transdate"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setAction(rs.getString("s_action"));
		setConfirmuser(rs.getString("s_confirmuser"));
		setConfirmuserbranch(rs.getString("s_confirmuserbranch"));
		setConfirmflag(rs.getString("s_confirmflag"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmtime(rs.getTime("s_confirmtime"));
		setRemark(rs.getString("s_remark"));
		// The decimal columns are read as text and converted by stringToBigDecimal instead of
		// rs.getBigDecimal. For example, a stored 1250.50 arrives as "1250.50" before conversion,
		// and SQL NULL arrives as a null string.
		setSeqno(stringToBigDecimal(rs.getString("s_seqno")));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setCbreftype(rs.getString("s_cbreftype"));
		setCbrefdate(rs.getDate("s_cbrefdate"));
		setCbrefno(rs.getString("s_cbrefno"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setCdreftype(rs.getString("s_cdreftype"));
		setCdrefdate(rs.getDate("s_cdrefdate"));
		setCdrefno(rs.getString("s_cdrefno"));
		setTranstype1(rs.getString("s_transtype1"));
		setTranstype2(rs.getString("s_transtype2"));
		setSubtype(rs.getString("s_subtype"));
		setDuedate(rs.getDate("s_duedate"));
		setGendate(rs.getDate("s_gendate"));
		// The three amount columns follow the same string-then-convert path as s_seqno.
		setAmt(stringToBigDecimal(rs.getString("s_amt")));
		setMatcashamt(stringToBigDecimal(rs.getString("s_matcashamt")));
		setMatmargamt(stringToBigDecimal(rs.getString("s_matmargamt")));
		setPostdate(rs.getDate("s_postdate"));
		setGenpostdate(rs.getDate("s_genpostdate"));
		setXchgmkt(rs.getString("s_xchgmkt"));
		setReposttype(rs.getString("s_reposttype"));
		setRepostdate(rs.getDate("s_repostdate"));
		setRepostno(rs.getString("s_repostno"));
		setImgrule(rs.getString("s_imgrule"));
		setAdvrule(rs.getString("s_advrule"));
		setCashrule(rs.getString("s_cashrule"));
		setAvailrule(rs.getString("s_availrule"));
		setMargrule(rs.getString("s_margrule"));
		setAvailmargrule(rs.getString("s_availmargrule"));
		setHavestock(rs.getString("s_havestock"));
		setReferid(rs.getString("s_referid"));
		setRpreftype(rs.getString("s_rpreftype"));
		setRprefdate(rs.getDate("s_rprefdate"));
		setRprefno(rs.getString("s_rprefno"));		
	}
	
	/**
	 * A null statement returns at once with nothing bound. Otherwise all 50 current values are
	 * bound by column name, including nulls returned by the getters. Which of them the statement
	 * actually uses depends on the SQL it was created with.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		if(sql==null) return;
		
		// Binding goes through the public getters, so a subclass that overrides a getter changes
		// the value written here as well.
		sql.setParameter("s_transdate", getTransdate());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_action", getAction());
		sql.setParameter("s_confirmuser", getConfirmuser());
		sql.setParameter("s_confirmuserbranch", getConfirmuserbranch());
		sql.setParameter("s_confirmflag", getConfirmflag());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmtime", getConfirmtime());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_cbreftype", getCbreftype());
		sql.setParameter("s_cbrefdate", getCbrefdate());
		sql.setParameter("s_cbrefno", getCbrefno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_cdreftype", getCdreftype());
		sql.setParameter("s_cdrefdate", getCdrefdate());
		sql.setParameter("s_cdrefno", getCdrefno());
		sql.setParameter("s_transtype1", getTranstype1());
		sql.setParameter("s_transtype2", getTranstype2());
		sql.setParameter("s_subtype", getSubtype());
		sql.setParameter("s_duedate", getDuedate());
		sql.setParameter("s_gendate", getGendate());
		sql.setParameter("s_amt", getAmt());
		sql.setParameter("s_matcashamt", getMatcashamt());
		sql.setParameter("s_matmargamt", getMatmargamt());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_genpostdate", getGenpostdate());
		sql.setParameter("s_xchgmkt", getXchgmkt());
		sql.setParameter("s_reposttype", getReposttype());
		sql.setParameter("s_repostdate", getRepostdate());
		sql.setParameter("s_repostno", getRepostno());
		sql.setParameter("s_imgrule", getImgrule());
		sql.setParameter("s_advrule", getAdvrule());
		sql.setParameter("s_cashrule", getCashrule());
		sql.setParameter("s_availrule", getAvailrule());
		sql.setParameter("s_margrule", getMargrule());
		sql.setParameter("s_availmargrule", getAvailmargrule());
		sql.setParameter("s_havestock", getHavestock());
		sql.setParameter("s_referid", getReferid());
		sql.setParameter("s_rpreftype", getRpreftype());
		sql.setParameter("s_rprefdate", getRprefdate());
		sql.setParameter("s_rprefno", getRprefno());	
	}
	
	/**
	 * Only conn is used in this body; conn2, conn3 and varPar are accepted but not read. The
	 * statement is built on conn, bound from the current members, and executed on the same
	 * connection. The update count is returned, for example 1 when one row is written. Any
	 * exception propagates to the caller.
	 */
	public int insert(Connection conn, Connection conn2, Connection conn3, Map varPar) throws Exception
	{
		// The initial zero is always replaced by the executeUpdate result before the method
		// returns.
		int result=0;
		ExecuteStatement sql = createQueryForInsert(conn);
		// Parameters must be bound after the statement is created and before it runs, because
		// executeUpdate uses whatever has been set at that moment.
		assignParameters(sql);
		
		result = sql.executeUpdate(conn);		
		
		return result;
	}
		
	/**
	 * This calls removeAlls before querying, so the children added below come from this query
	 * alone. The return value counts the rows read. For example, a query returning three rows adds
	 * three child beans and returns 3, and an empty result adds none and returns 0. As in insert,
	 * conn2, conn3 and varPar go unused.
	 */
	public int collect(Connection conn, Connection conn2, Connection conn3, Map varPar) throws Exception
	{
		removeAlls();
		
		int result = 0;
		// The collect statement is built without assignParameters, so this class binds none of its
		// own member values into it.
		ExecuteStatement sql = createQueryForCollect(conn);

		ResultSet rs = sql.executeQuery(conn);
		// The loop body runs once per row that rs.next() moves onto. It ends when next returns
		// false after the last row.
		while(rs.next())
		{
			result++;
			// A fresh bean is needed for every row because fetchResult overwrites every column.
			// Reusing one object would leave every added entry as the same object holding the last
			// row's values.
			JJCBLContent aJJCBLContent = new JJCBLContent();
			aJJCBLContent.fetchResult(rs);
			add(aJJCBLContent);
		}
		// The result set is closed only after every row has been copied into its own child bean.
		// The children keep their values once the cursor is gone.
		close(rs);
		
		return result;
	}	
	
}
