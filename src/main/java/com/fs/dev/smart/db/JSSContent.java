/*
 * Maps one row of the jss table onto a bean with twenty-seven named, typed columns, following the
 * same pattern as the other content beans. initialize registers the table and columns using raw
 * java.sql.Types codes. The getters and setters read and write members by column name. fetchResult
 * copies a query row into them, and insert builds an insert statement, binds each member by its
 * column name and executes it. Beyond the reference key, the row carries customer and share codes,
 * a matched reference, an old reference, a repost reference, user fields and edit and cancel
 * stamps.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class JSSContent extends BeanTable
{
	/**
	 * The second addSchema argument is a numeric java.sql.Types code: 1 is CHAR, 3 DECIMAL, 4
	 * INTEGER, 5 SMALLINT, 12 VARCHAR, 91 DATE and 92 TIME. So s_seqno is SMALLINT while
	 * s_oldseqno is INTEGER, although both are handled as int. applyDefault stays last, after
	 * every column is registered.
	 */
	protected void initialize()
	{
		super.initialize();
		setTable("jss");
		addSchema("s_reftype", 1);
		addSchema("s_refdate", 91);
		addSchema("s_refno", 1);
		addSchema("s_seqno", 5);
		addSchema("s_custtype", 1);
		addSchema("s_custacct", 1);
		addSchema("s_custcode", 1);
		addSchema("s_account", 1);
		addSchema("s_sharecode", 1);
		addSchema("s_matreftype", 1);
		addSchema("s_matrefdate", 91);
		addSchema("s_matrefno", 1);
		addSchema("s_shortunit", 3);
		addSchema("s_oldreftype", 1);
		addSchema("s_oldrefdate", 91);
		addSchema("s_oldrefno", 1);
		addSchema("s_oldseqno", 4);
		addSchema("s_userid", 1);
		addSchema("s_userbranch", 1);
		// s_remark is the only VARCHAR column; every other text column is CHAR.
		addSchema("s_remark", 12);
		addSchema("s_reposttype", 1);
		addSchema("s_repostdate", 91);
		addSchema("s_repostno", 1);
		addSchema("s_authorizeuser", 1);
		addSchema("s_editdate", 91);
		// s_edittime is the only TIME column and is read with getTime and ResultSet.getTime,
		// separate from the DATE column s_editdate.
		addSchema("s_edittime", 92);
		addSchema("s_canceldate", 91);
		applyDefault();
	}

	public String getReftype()
	{
		return getString("s_reftype");
	}

	public void setReftype(String newReftype)
	{
		setMember("s_reftype", newReftype);
	}

	public java.sql.Date getRefdate()
	{
		return getDate("s_refdate");
	}

	public void setRefdate(java.sql.Date newRefdate)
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

	public int getSeqno()
	{
		return getInt("s_seqno");
	}

	public void setSeqno(int newSeqno)
	{
		setMember("s_seqno", newSeqno);
	}

	public String getCusttype()
	{
		return getString("s_custtype");
	}

	public void setCusttype(String newCusttype)
	{
		setMember("s_custtype", newCusttype);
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

	public String getSharecode()
	{
		return getString("s_sharecode");
	}

	public void setSharecode(String newSharecode)
	{
		setMember("s_sharecode", newSharecode);
	}

	public String getMatreftype()
	{
		return getString("s_matreftype");
	}

	public void setMatreftype(String newMatreftype)
	{
		setMember("s_matreftype", newMatreftype);
	}

	public java.sql.Date getMatrefdate()
	{
		return getDate("s_matrefdate");
	}

	public void setMatrefdate(java.sql.Date newMatrefdate)
	{
		setMember("s_matrefdate", newMatrefdate);
	}

	public String getMatrefno()
	{
		return getString("s_matrefno");
	}

	public void setMatrefno(String newMatrefno)
	{
		setMember("s_matrefno", newMatrefno);
	}

	/**
	 * s_shortunit is the only DECIMAL column and the only value here carried as BigDecimal.
	 */
	public java.math.BigDecimal getShortunit()
	{
		return getBigDecimal("s_shortunit");
	}

	public void setShortunit(java.math.BigDecimal newShortunit)
	{
		setMember("s_shortunit", newShortunit);
	}

	public String getOldreftype()
	{
		return getString("s_oldreftype");
	}

	public void setOldreftype(String newOldreftype)
	{
		setMember("s_oldreftype", newOldreftype);
	}

	public java.sql.Date getOldrefdate()
	{
		return getDate("s_oldrefdate");
	}

	public void setOldrefdate(java.sql.Date newOldrefdate)
	{
		setMember("s_oldrefdate", newOldrefdate);
	}

	public String getOldrefno()
	{
		return getString("s_oldrefno");
	}

	public void setOldrefno(String newOldrefno)
	{
		setMember("s_oldrefno", newOldrefno);
	}

	/**
	 * Returns an int for an INTEGER column; s_seqno uses the same int getter for its SMALLINT
	 * column.
	 */
	public int getOldseqno()
	{
		return getInt("s_oldseqno");
	}

	public void setOldseqno(int newOldseqno)
	{
		setMember("s_oldseqno", newOldseqno);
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

	public String getRemark()
	{
		return getString("s_remark");
	}

	public void setRemark(String newRemark)
	{
		setMember("s_remark", newRemark);
	}

	public String getReposttype()
	{
		return getString("s_reposttype");
	}

	public void setReposttype(String newReposttype)
	{
		setMember("s_reposttype", newReposttype);
	}

	public java.sql.Date getRepostdate()
	{
		return getDate("s_repostdate");
	}

	public void setRepostdate(java.sql.Date newRepostdate)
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

	public String getAuthorizeuser()
	{
		return getString("s_authorizeuser");
	}

	public void setAuthorizeuser(String newAuthorizeuser)
	{
		setMember("s_authorizeuser", newAuthorizeuser);
	}

	public java.sql.Date getEditdate()
	{
		return getDate("s_editdate");
	}

	public void setEditdate(java.sql.Date newEditdate)
	{
		setMember("s_editdate", newEditdate);
	}

	public java.sql.Time getEdittime()
	{
		return getTime("s_edittime");
	}

	public void setEdittime(java.sql.Time newEdittime)
	{
		setMember("s_edittime", newEdittime);
	}

	public java.sql.Date getCanceldate()
	{
		return getDate("s_canceldate");
	}

	public void setCanceldate(java.sql.Date newCanceldate)
	{
		setMember("s_canceldate", newCanceldate);
	}

	/**
	 * Calls the inherited fetchResult first, then sets every column in schema order. For SQL NULL,
	 * ResultSet.getInt returns 0, so a NULL s_oldseqno reads back as 0. s_shortunit is fetched as
	 * a string and converted with the inherited stringToBigDecimal; dates and the time use the
	 * matching ResultSet getters.
	 */
	public void fetchResult(ResultSet rs)
	throws SQLException
	{
		super.fetchResult(rs);
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setSeqno(rs.getInt("s_seqno"));
		setCusttype(rs.getString("s_custtype"));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setSharecode(rs.getString("s_sharecode"));
		setMatreftype(rs.getString("s_matreftype"));
		setMatrefdate(rs.getDate("s_matrefdate"));
		setMatrefno(rs.getString("s_matrefno"));
		setShortunit(stringToBigDecimal(rs.getString("s_shortunit")));
		setOldreftype(rs.getString("s_oldreftype"));
		setOldrefdate(rs.getDate("s_oldrefdate"));
		setOldrefno(rs.getString("s_oldrefno"));
		setOldseqno(rs.getInt("s_oldseqno"));
		setUserid(rs.getString("s_userid"));
		setUserbranch(rs.getString("s_userbranch"));
		setRemark(rs.getString("s_remark"));
		setReposttype(rs.getString("s_reposttype"));
		setRepostdate(rs.getDate("s_repostdate"));
		setRepostno(rs.getString("s_repostno"));
		setAuthorizeuser(rs.getString("s_authorizeuser"));
		setEditdate(rs.getDate("s_editdate"));
		setEdittime(rs.getTime("s_edittime"));
		setCanceldate(rs.getDate("s_canceldate"));
	}

	/**
	 * A null statement ends the call with nothing bound. Otherwise every column value is bound
	 * under its own column name, so a column added to initialize needs a line here and one in
	 * fetchResult to take part in inserts and reads.
	 */
	protected void assignParameters(ExecuteStatement sql)
	throws Exception
	{
		if(sql == null)
			return;
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_seqno", getSeqno());
		sql.setParameter("s_custtype", getCusttype());
		sql.setParameter("s_custacct", getCustacct());
		sql.setParameter("s_custcode", getCustcode());
		sql.setParameter("s_account", getAccount());
		sql.setParameter("s_sharecode", getSharecode());
		sql.setParameter("s_matreftype", getMatreftype());
		sql.setParameter("s_matrefdate", getMatrefdate());
		sql.setParameter("s_matrefno", getMatrefno());
		sql.setParameter("s_shortunit", getShortunit());
		sql.setParameter("s_oldreftype", getOldreftype());
		sql.setParameter("s_oldrefdate", getOldrefdate());
		sql.setParameter("s_oldrefno", getOldrefno());
		sql.setParameter("s_oldseqno", getOldseqno());
		sql.setParameter("s_userid", getUserid());
		sql.setParameter("s_userbranch", getUserbranch());
		sql.setParameter("s_remark", getRemark());
		sql.setParameter("s_reposttype", getReposttype());
		sql.setParameter("s_repostdate", getRepostdate());
		sql.setParameter("s_repostno", getRepostno());
		sql.setParameter("s_authorizeuser", getAuthorizeuser());
		sql.setParameter("s_editdate", getEditdate());
		sql.setParameter("s_edittime", getEdittime());
		sql.setParameter("s_canceldate", getCanceldate());
	}

	/**
	 * Creates the insert statement, fills it with assignParameters, then executes it on the same
	 * connection and returns the int from executeUpdate.
	 */
	public int insert(Connection connection)
	throws Exception
	{
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	/**
	 * Empty; the schema is set up in initialize.
	 */
	public JSSContent()
	{
	}
}
