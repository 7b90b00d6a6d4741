/*
 * Holds one row of the jcf table, kept in the inherited member store under its column names:
 * program name, confirmation date, number and sequence number, a type-date-number reference, post
 * date and two error messages. initialize declares the ten columns and zeroes the sequence number.
 * fetchResult fills the members from a row, and assignParameters binds them back for insert,
 * update and delete. retrieve, update and delete take their key columns from a "key" map in
 * transientVar, or else fall back to reference number, type and date. The write operations log
 * with a one-letter code when transientVar sets "logging" to true. getRefer and setRefer convert
 * the three reference members to and from one dash-separated string.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanData;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.BeanFormat;
import com.fs.dev.smart.utils.FsUtility;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

public class JCFContent extends BeanData  {

	/**
	 * Used only by setRefer, to cut the reference string into its parts.
	 */
	private FsUtility knutil = new FsUtility();
	/**
	 * Used only by getRefer, to print the reference date as yyyyMMdd.
	 */
	private BeanFormat format = new BeanFormat();

	/**
	 * Copies the ten columns by name after the parent has read its part. getInt turns a SQL NULL
	 * sequence number into 0.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setProgname(rs.getString("s_progname"));
		setConfirmdate(rs.getDate("s_confirmdate"));
		setConfirmno(rs.getString("s_confirmno"));
		setReftype(rs.getString("s_reftype"));
		setRefdate(rs.getDate("s_refdate"));
		setRefno(rs.getString("s_refno"));
		setPostdate(rs.getDate("s_postdate"));
		setErrormsg1(rs.getString("s_errormsg1"));
		setErrormsg2(rs.getString("s_errormsg2"));
		setConfirmseqno(rs.getInt("s_confirmseqno"));
	}


	public Date getConfirmdate() {
		return getDate("s_confirmdate");
	}


	public String getConfirmno() {
		return getString("s_confirmno");
	}


	public int getConfirmseqno() {
		return getInt("s_confirmseqno");
	}


	public String getErrormsg1() {
		return getString("s_errormsg1");
	}
	
	
	public String getErrormsg2() {
		return getString("s_errormsg2");
	}


	public Date getPostdate() {
		return getDate("s_postdate");
	}


	public String getProgname() {
		return getString("s_progname");
	}


	public Date getRefdate() {
		return getDate("s_refdate");
	}

	/**
	 * Joins type, date and number with dashes; for example, type AB and number 12345 give
	 * AB-<yyyyMMdd>-12345. StringBuffer.append writes a null String as the text null, so a missing
	 * type or number appears that way.
	 */
	public String getRefer() {
		StringBuffer refer = new StringBuffer();
		refer.append(getReftype());
		refer.append("-");
		refer.append(format.formatDate(getRefdate(),"yyyyMMdd"));
		refer.append("-");
		refer.append(getRefno());
		return refer.toString();
	}

	public String getRefno() {
		return getString("s_refno");
	}


	public String getReftype() {
		return getString("s_reftype");
	}

	/**
	 * Declares the ten columns before initValues runs, so the zero sequence number is set on a
	 * column that is already in the schema.
	 */
	protected void initialize() {
		super.initialize();
		setTable("jcf");
		addSchema("s_progname", Types.VARCHAR);
		addSchema("s_confirmdate", Types.DATE);
		addSchema("s_confirmno", Types.VARCHAR);
		addSchema("s_reftype", Types.VARCHAR);
		addSchema("s_refdate", Types.DATE);
		addSchema("s_refno", Types.VARCHAR);
		addSchema("s_postdate", Types.DATE);
		addSchema("s_errormsg1", Types.VARCHAR);
		addSchema("s_errormsg2", Types.VARCHAR);
		addSchema("s_confirmseqno", Types.SMALLINT);

		initValues();
	}


	protected void initValues() {
		setConfirmseqno(0);
	}


	/**
	 * Passes null for every extra argument, so this path never logs.
	 */
	public int insert(Connection connection) throws Exception {
		return insert(connection, null, null, null);
	}
	public int insert(Connection connection, 
						Connection centerConnection, 
						Connection globalConnection, 
						Map transientVar) throws Exception {
		// The statement is built and bound first, and logging with code A follows, so the log call
		// runs before the row is actually written.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql); //mapping values and add to the sql.

		// Logs only when transientVar maps logging to a String equal to true, in any case. A
		// non-String value there throws ClassCastException.
		if (transientVar != null && transientVar.get("logging") != null) {
			if ("true".equalsIgnoreCase((String) transientVar.get("logging"))) {
				logging(connection,"A");
			}
		}
		return sql.executeUpdate(connection);
	}


	public int retrieve(Connection connection, 
						Connection centerConnection, 
						Connection globalConnection, 
						Map transientVar) throws Exception {
		// A key map replaces the key columns. Its entries must sit under the strings 0, 1, 2 and
		// so on, because the loop looks them up by index text for size() steps. For example,
		// {0=s_refno, 1=s_reftype} sets those two, while a gap such as {0=..., 2=...} passes null
		// for index 1 and never reaches 2.
		if (transientVar != null && transientVar.get("key") != null ) {
			removeKeyFields();	
			HashMap key = (HashMap) transientVar.get("key");
			for (int i = 0 ; i < key.size() ; i++){
				setKeyField((String) key.get(i + ""));
			}
		} else {
			// Without a key map, the reference number, type and date become the key. They are
			// added without first clearing earlier key fields, as the branch above does.
			setKeyField("s_refno");
			setKeyField("s_reftype");
			setKeyField("s_refdate");
		}
		// Only the first matching row is read. The result is 1 when a row was found and copied
		// into this bean, otherwise 0, and the result set is closed before returning.
		ExecuteStatement sql = createQueryForRetrieve(connection);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		if (rs.next()) {
			result ++;
			fetchResult(rs);
		}
		close(rs);		
		return result;
	}


	/**
	 * Chooses key columns the same way as retrieve, binds every member, logs with code D when
	 * asked, then runs the delete and returns its update count.
	 */
	public int delete(Connection connection, 
						Connection centerConnection, 
						Connection globalConnection, 
						Map transientVar) throws Exception {
		if (transientVar != null && transientVar.get("key") != null ) {
			removeKeyFields();	
			HashMap key = (HashMap) transientVar.get("key");
			for (int i = 0 ; i < key.size() ; i++){
				setKeyField((String) key.get(i + ""));
			}
		} else {
			setKeyField("s_refno");
			setKeyField("s_reftype");
			setKeyField("s_refdate");
		}
		ExecuteStatement sql = createQueryForDelete(connection);
		assignParameters(sql); //mapping values and add to the sql.

		if (transientVar != null && transientVar.get("logging") != null) {
			if ("true".equalsIgnoreCase((String) transientVar.get("logging"))) {
				logging(connection,"D");
			}
		}
		return sql.executeUpdate(connection);
	}


	/**
	 * Uses the same key choice and logging rule as delete, with code U. All members are bound,
	 * including the key columns.
	 */
	public int update(Connection connection, 
						Connection centerConnection, 
						Connection globalConnection, 
						Map transientVar) throws Exception {

		if (transientVar != null && transientVar.get("key") != null ) {
			removeKeyFields();	
			HashMap key = (HashMap) transientVar.get("key");
			for (int i = 0 ; i < key.size() ; i++){
				setKeyField((String) key.get(i + ""));
			}
		} else {
			setKeyField("s_refno");
			setKeyField("s_reftype");
			setKeyField("s_refdate");
		}
		ExecuteStatement sql = createQueryForUpdate(connection);
		assignParameters(sql); //mapping values and add to the sql.
		
		if (transientVar != null && transientVar.get("logging") != null) {
			if ("true".equalsIgnoreCase((String) transientVar.get("logging"))) {
				logging(connection,"U");
			}
		}
		return sql.executeUpdate(connection);
	}


	/**
	 * Binds the same ten named parameters for insert, update and delete alike.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null) return;
		sql.setParameter("s_progname", getProgname());
		sql.setParameter("s_confirmdate", getConfirmdate());
		sql.setParameter("s_confirmno", getConfirmno());
		sql.setParameter("s_reftype", getReftype());
		sql.setParameter("s_refdate", getRefdate());
		sql.setParameter("s_refno", getRefno());
		sql.setParameter("s_postdate", getPostdate());
		sql.setParameter("s_errormsg1", getErrormsg1());
		sql.setParameter("s_errormsg2", getErrormsg2());
		sql.setParameter("s_confirmseqno", getConfirmseqno());
	}


	public void setConfirmdate(Date newConfirmdate) {
		setMember("s_confirmdate", newConfirmdate);
	}


	public void setConfirmno(String newConfirmno) {
		setMember("s_confirmno", newConfirmno);
	}


	public void setConfirmseqno(int newConfirmseqno) {
		setMember("s_confirmseqno", newConfirmseqno);
	}


	public void setErrormsg1(String newErrormsg1) {
		setMember("s_errormsg1", newErrormsg1);
	}
	
	
	public void setErrormsg2(String newErrormsg2) {
		setMember("s_errormsg2", newErrormsg2);
	}


	public void setPostdate(Date newPostdate) {
		setMember("s_postdate", newPostdate);
	}


	public void setProgname(String newProgname) {
		setMember("s_progname", newProgname);
	}


	public void setRefdate(Date newRefdate) {
		setMember("s_refdate", newRefdate);
	}


 	/**
 	 * A null reference clears type, date and number together; otherwise each part is cut from
 	 * fixed positions and trimmed. Counted from 1 with both ends included, positions 1-2, 4-11 and
 	 * 13-17 match getRefer's layout AB-yyyyMMdd-12345: a two-character type, a dash, an
 	 * eight-digit date, a dash and a five-character number. A reference built from a longer type
 	 * or number does not fit these positions.
 	 */
 	public void setRefer(String refer) {
		if (refer == null) {
			setReftype(null);
			setRefdate(null);
			setRefno(null);
			return;
		}
		setReftype(knutil.subStr(refer,1,2).trim());
		String refdate = knutil.subStr(refer,4,11).trim();
		// The eight characters are parsed with the same yyyyMMdd pattern that getRefer prints
		// with.
		setRefdate(FsUtility.strToDate(refdate,"yyyyMMdd"));
		setRefno(knutil.subStr(refer,13,17).trim());
	}

	public void setRefno(String newRefno) {
		setMember("s_refno", newRefno);
	}


	public void setReftype(String newReftype) {
		setMember("s_reftype", newReftype);
	}
}
