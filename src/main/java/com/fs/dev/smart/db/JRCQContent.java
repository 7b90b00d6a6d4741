/*
 * Maps rows of the JRCQ table onto a bean whose sixteen column names carry no s_ prefix. Beyond
 * the read and bind steps of the other table beans, it has two more: obtain copies every field
 * from another schema bean through mapper, and collect runs the collect query and builds one new
 * JRCQContent per row, passing each to add. The column literals are repeated in the schema,
 * obtain, fetchResult and assignParameters, so changing one column touches all four.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.PermissionBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

public class JRCQContent extends BeanTable {

	/**
	 * Calls super.initialize first, then names the table and declares the sixteen columns with
	 * their JDBC types.
	 */
	protected void initialize() {
		super.initialize();

		setTable("JRCQ");

		addSchema("rpreftype", Types.CHAR);
		addSchema("rprefdate", Types.DATE);
		addSchema("rprefno", Types.CHAR);
		addSchema("paytype", Types.CHAR);
		addSchema("bankcode", Types.CHAR);
		addSchema("bankbranchcode", Types.CHAR);
		addSchema("cheqno", Types.CHAR);
		addSchema("cdreftype", Types.CHAR);
		addSchema("cdrefdate", Types.DATE);
		addSchema("cdrefno", Types.CHAR);
		addSchema("reftype", Types.CHAR);
		addSchema("refdate", Types.DATE);
		addSchema("refno", Types.CHAR);
		addSchema("seqno", Types.SMALLINT);
		addSchema("matamt", Types.DECIMAL);
		addSchema("delflag", Types.CHAR);
	}

	/**
	 * Appends this class and its revision marker to the version text from the superclass.
	 * Concatenating the Class object adds its toString form, giving a line such as "class
	 * com.fs.dev.smart.db.JRCQContent=$Revision$" followed by a newline.
	 */
	public String fetchVersion(){
		return super.fetchVersion() + JRCQContent.class + "=$Revision$\n";
	}

	// Members
	public String getRpreftype()
	{
		return getString("rpreftype");
	}

	public void setRpreftype(String newRpreftype)
	{
		setMember("rpreftype", newRpreftype);
	}

	public Date getRprefdate()
	{
		return getDate("rprefdate");
	}

	public void setRprefdate(Date newRprefdate)
	{
		setMember("rprefdate", newRprefdate);
	}

	public String getRprefno()
	{
		return getString("rprefno");
	}

	public void setRprefno(String newRprefno)
	{
		setMember("rprefno", newRprefno);
	}

	public String getPaytype()
	{
		return getString("paytype");
	}

	public void setPaytype(String newPaytype)
	{
		setMember("paytype", newPaytype);
	}

	public String getBankcode()
	{
		return getString("bankcode");
	}

	public void setBankcode(String newBankcode)
	{
		setMember("bankcode", newBankcode);
	}

	public String getBankbranchcode()
	{
		return getString("bankbranchcode");
	}

	public void setBankbranchcode(String newBankbranchcode)
	{
		setMember("bankbranchcode", newBankbranchcode);
	}

	public String getCheqno()
	{
		return getString("cheqno");
	}

	public void setCheqno(String newCheqno)
	{
		setMember("cheqno", newCheqno);
	}

	public String getCdreftype()
	{
		return getString("cdreftype");
	}

	public void setCdreftype(String newCdreftype)
	{
		setMember("cdreftype", newCdreftype);
	}

	public Date getCdrefdate()
	{
		return getDate("cdrefdate");
	}

	public void setCdrefdate(Date newCdrefdate)
	{
		setMember("cdrefdate", newCdrefdate);
	}

	public String getCdrefno()
	{
		return getString("cdrefno");
	}

	public void setCdrefno(String newCdrefno)
	{
		setMember("cdrefno", newCdrefno);
	}

	public String getReftype()
	{
		return getString("reftype");
	}

	public void setReftype(String newReftype)
	{
		setMember("reftype", newReftype);
	}

	public Date getRefdate()
	{
		return getDate("refdate");
	}

	public void setRefdate(Date newRefdate)
	{
		setMember("refdate", newRefdate);
	}

	public String getRefno()
	{
		return getString("refno");
	}

	public void setRefno(String newRefno)
	{
		setMember("refno", newRefno);
	}

	public int getSeqno()
	{
		return getInt("seqno");
	}

	public void setSeqno(int newSeqno)
	{
		setMember("seqno", newSeqno);
	}

	public BigDecimal getMatamt()
	{
		return getBigDecimal("matamt");
	}

	public void setMatamt(BigDecimal newMatamt)
	{
		setMember("matamt", newMatamt);
	}

	public String getDelflag()
	{
		return getString("delflag");
	}

	public void setDelflag(String newDelflag)
	{
		setMember("delflag", newDelflag);
	}

	/**
	 * Looks up each field of the given bean by the name mapper returns for the local column name.
	 * Each value is converted with asString, asDate, asInt or asBigDecimal to match this bean's
	 * member type. A null bean skips all copying and goes straight to super.obtain. super.obtain
	 * is called last in both cases, and its boolean is what the method returns.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if(bean == null) return super.obtain(bean);
		
		setRpreftype(bean.getFieldByName(mapper("rpreftype")).asString());
		setRprefdate(bean.getFieldByName(mapper("rprefdate")).asDate());
		setRprefno(bean.getFieldByName(mapper("rprefno")).asString());
		setPaytype(bean.getFieldByName(mapper("paytype")).asString());
		setBankcode(bean.getFieldByName(mapper("bankcode")).asString());
		setBankbranchcode(bean.getFieldByName(mapper("bankbranchcode")).asString());
		setCheqno(bean.getFieldByName(mapper("cheqno")).asString());
		setCdreftype(bean.getFieldByName(mapper("cdreftype")).asString());
		setCdrefdate(bean.getFieldByName(mapper("cdrefdate")).asDate());
		setCdrefno(bean.getFieldByName(mapper("cdrefno")).asString());
		setReftype(bean.getFieldByName(mapper("reftype")).asString());
		setRefdate(bean.getFieldByName(mapper("refdate")).asDate());
		setRefno(bean.getFieldByName(mapper("refno")).asString());
		setSeqno(bean.getFieldByName(mapper("seqno")).asInt());
		setMatamt(bean.getFieldByName(mapper("matamt")).asBigDecimal());
		setDelflag(bean.getFieldByName(mapper("delflag")).asString());
		
		return super.obtain(bean);
	}

	/**
	 * Fills this bean from the current row without advancing rs. matamt is read as text and parsed
	 * by stringToBigDecimal. seqno uses getInt, which yields 0 when the column is SQL NULL, and
	 * the three dates stay null when their columns are NULL.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setRpreftype(rs.getString("rpreftype"));
		setRprefdate(rs.getDate("rprefdate"));
		setRprefno(rs.getString("rprefno"));
		setPaytype(rs.getString("paytype"));
		setBankcode(rs.getString("bankcode"));
		setBankbranchcode(rs.getString("bankbranchcode"));
		setCheqno(rs.getString("cheqno"));
		setCdreftype(rs.getString("cdreftype"));
		setCdrefdate(rs.getDate("cdrefdate"));
		setCdrefno(rs.getString("cdrefno"));
		setReftype(rs.getString("reftype"));
		setRefdate(rs.getDate("refdate"));
		setRefno(rs.getString("refno"));
		setSeqno(rs.getInt("seqno"));
		setMatamt(stringToBigDecimal(rs.getString("matamt")));
		setDelflag(rs.getString("delflag"));
	}

	/**
	 * Binds each value under the same literal used in the schema and in fetchResult. A null
	 * statement binds nothing.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if(sql == null) return;

		sql.setParameter("rpreftype", getRpreftype());
		sql.setParameter("rprefdate", getRprefdate());
		sql.setParameter("rprefno", getRprefno());
		sql.setParameter("paytype", getPaytype());
		sql.setParameter("bankcode", getBankcode());
		sql.setParameter("bankbranchcode", getBankbranchcode());
		sql.setParameter("cheqno", getCheqno());
		sql.setParameter("cdreftype", getCdreftype());
		sql.setParameter("cdrefdate", getCdrefdate());
		sql.setParameter("cdrefno", getCdrefno());
		sql.setParameter("reftype", getReftype());
		sql.setParameter("refdate", getRefdate());
		sql.setParameter("refno", getRefno());
		sql.setParameter("seqno", getSeqno());
		sql.setParameter("matamt", getMatamt());
		sql.setParameter("delflag", getDelflag());
	}

	/**
	 * The insert statement is created and run on the connection argument alone, with all sixteen
	 * values bound by assignParameters. The count from executeUpdate is returned.
	 */
	public int insert(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		
		return sql.executeUpdate(connection);
	}

	/**
	 * Calls removeAlls, then runs the collect query. For each row it builds a fresh JRCQContent,
	 * loads it with fetchResult and passes it to add. The return value counts rows read: three
	 * rows make the loop run three times and return 3, while an empty result returns 0 with
	 * nothing added.
	 */
	public int collect(Connection connection, Connection centerConnection, Connection globalConnection, Map transientVar) throws Exception {
		removeAlls();
		PermissionBean fsPermission = (global == null) ? null : global.getPermission();

		ExecuteStatement sql = createQueryForCollect(connection);
		int result = 0;

		ResultSet rs = sql.executeQuery(connection);
		while (rs.next()) {
			result++;
			// A new bean is needed per row because fetchResult overwrites every field of the bean
			// it is called on. Reusing one instance would leave every added entry holding the last
			// row's values.
			JRCQContent content = new JRCQContent();
			content.fetchResult(rs);
			add(content);
		}
		// The result set is closed only after the loop has read every row, since each row is
		// consumed inside the loop.
		close(rs);
		
		return result;
	}

}
