/*
 * Holds one row of the JRPM table as a bean of named, typed members, and moves those values
 * between a source bean, a JDBC ResultSet and a named-parameter statement. initialize registers
 * each column with its SQL type and then gives both amount members a zero default. Every typed
 * getter and setter reaches its value by column name through getString, getDate, getBigDecimal,
 * getTimestamp or setMember. obtain and fetchResult fill the members, assignParameters binds them
 * for insert, and collect runs a query and adds one new instance per row to this bean. The refer
 * methods join or split a type, a date and a number as one dash-separated string, for the rp set
 * and the cd set of columns.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.ExecuteStatement;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.PermissionBean;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;

public class JRPMContent extends BeanTable {
	/**
	 * Used only for subStr when the set...Refer methods cut a reference string into its parts.
	 */
	private FsUtility knutil = new FsUtility();
	/**
	 * Formats the date part of the strings built by the get...Refer methods with the yyyyMMdd
	 * pattern.
	 */
	private BeanFormat format = new BeanFormat();

	@Override
	protected void initialize() {
		super.initialize();
		// The table name and these column names are the keys used by every getter, setter,
		// ResultSet read and statement parameter below, so renaming a column means changing each
		// of those places too.
		setTable("JRPM");
		addSchema("rpreftype", Types.CHAR);
		addSchema("rprefdate", Types.DATE);
		addSchema("rprefno", Types.CHAR);
		addSchema("cdreftype", Types.CHAR);
		addSchema("cdrefdate", Types.DATE);
		addSchema("cdrefno", Types.CHAR);
		addSchema("transtype1", Types.CHAR);
		addSchema("transtype2", Types.CHAR);
		addSchema("locationflag", Types.CHAR);
		addSchema("custtype", Types.CHAR);
		addSchema("custacct", Types.CHAR);
		addSchema("custcode", Types.CHAR);
		addSchema("account", Types.CHAR);
		addSchema("duepostflag", Types.CHAR);
		addSchema("duepostdate", Types.DATE);
		addSchema("payamt", Types.DECIMAL);
		addSchema("userid", Types.CHAR);
		addSchema("userbranch", Types.CHAR);
		addSchema("editdate", Types.DATE);
		addSchema("edittime", Types.TIMESTAMP);
		addSchema("delflag", Types.CHAR);
		addSchema("printflag", Types.CHAR);
		addSchema("remark", Types.CHAR);
		addSchema("xchgmkt", Types.CHAR);
		addSchema("effdate", Types.DATE);
		addSchema("trxbranch", Types.CHAR);
		addSchema("trxmktid", Types.CHAR);
		addSchema("trxsettleid", Types.CHAR);
		addSchema("trxteamid", Types.CHAR);
		// oldpayamt is the only member registered with the extra true argument; obtain and
		// fetchResult do not fill it and assignParameters does not bind it.
		addSchema("oldpayamt", Types.DECIMAL,true);
		initValues();
	}
	/**
	 * Sets payamt and oldpayamt to zero, so a new bean starts with both amounts at zero until
	 * obtain or fetchResult replaces payamt. It runs at the end of initialize, after both members
	 * have been declared.
	 */
	protected void initValues() {
		setPayamt(new BigDecimal(0));
		setOldpayamt(new BigDecimal(0));
	}
	public String fetchVersion() {
		// Concatenating the Class object uses its toString, the word class followed by the full
		// class name, which is followed by the unexpanded Revision marker and a newline.
		return super.fetchVersion() + JRPMContent.class + "=$Revision$\n";
	}
	// public methods
	public String getRpreftype() {
		return getString("rpreftype");
	}

	public void setRpreftype(String newRpreftype) {
		setMember("rpreftype", newRpreftype);
	}

	public Date getRprefdate() {
		return getDate("rprefdate");
	}

	public void setRprefdate(Date newRprefdate) {
		setMember("rprefdate", newRprefdate);
	}

	public String getRprefno() {
		return getString("rprefno");
	}

	public void setRprefno(String newRprefno) {
		setMember("rprefno", newRprefno);
	}

	public String getCdreftype() {
		return getString("cdreftype");
	}

	public void setCdreftype(String newCdreftype) {
		setMember("cdreftype", newCdreftype);
	}

	public Date getCdrefdate() {
		return getDate("cdrefdate");
	}

	public void setCdrefdate(Date newCdrefdate) {
		setMember("cdrefdate", newCdrefdate);
	}

	public String getCdrefno() {
		return getString("cdrefno");
	}

	public void setCdrefno(String newCdrefno) {
		setMember("cdrefno", newCdrefno);
	}

	public String getTranstype1() {
		return getString("transtype1");
	}

	public void setTranstype1(String newTranstype1) {
		setMember("transtype1", newTranstype1);
	}

	public String getTranstype2() {
		return getString("transtype2");
	}

	public void setTranstype2(String newTranstype2) {
		setMember("transtype2", newTranstype2);
	}

	public String getLocationflag() {
		return getString("locationflag");
	}

	public void setLocationflag(String newLocationflag) {
		setMember("locationflag", newLocationflag);
	}

	public String getCusttype() {
		return getString("custtype");
	}

	public void setCusttype(String newCusttype) {
		setMember("custtype", newCusttype);
	}

	public String getCustacct() {
		return getString("custacct");
	}

	public void setCustacct(String newCustacct) {
		setMember("custacct", newCustacct);
	}

	public String getCustcode() {
		return getString("custcode");
	}

	public void setCustcode(String newCustcode) {
		setMember("custcode", newCustcode);
	}

	public String getAccount() {
		return getString("account");
	}

	public void setAccount(String newAccount) {
		setMember("account", newAccount);
	}

	public String getDuepostflag() {
		return getString("duepostflag");
	}

	public void setDuepostflag(String newDuepostflag) {
		setMember("duepostflag", newDuepostflag);
	}

	public Date getDuepostdate() {
		return getDate("duepostdate");
	}

	public void setDuepostdate(Date newDuepostdate) {
		setMember("duepostdate", newDuepostdate);
	}

	public BigDecimal getPayamt() {
		return getBigDecimal("payamt");
	}

	public void setPayamt(BigDecimal newPayamt) {
		setMember("payamt", newPayamt);
	}

	public String getUserid() {
		return getString("userid");
	}

	public void setUserid(String newUserid) {
		setMember("userid", newUserid);
	}

	public String getUserbranch() {
		return getString("userbranch");
	}

	public void setUserbranch(String newUserbranch) {
		setMember("userbranch", newUserbranch);
	}

	public Date getEditdate() {
		return getDate("editdate");
	}

	public void setEditdate(Date newEditdate) {
		setMember("editdate", newEditdate);
	}

	public Timestamp getEdittime() {
		return getTimestamp("edittime");
	}

	public void setEdittime(Timestamp newEdittime) {
		setMember("edittime", newEdittime);
	}

	/**
	 * Overload for a time-of-day value: the Time's millisecond count is copied into a new
	 * Timestamp, so edittime is stored as a Timestamp here too. A null Time stores null.
	 */
	public void setEdittime(Time newEdittime) {
		Timestamp ts = null;
		if (newEdittime != null) {
			ts = new Timestamp(newEdittime.getTime());
		}
		setMember("edittime", ts);
	}

	public String getDelflag() {
		return getString("delflag");
	}

	public void setDelflag(String newDelflag) {
		setMember("delflag", newDelflag);
	}

	public String getPrintflag() {
		return getString("printflag");
	}

	public void setPrintflag(String newPrintflag) {
		setMember("printflag", newPrintflag);
	}

	public String getRemark() {
		return getString("remark");
	}

	public void setRemark(String newRemark) {
		setMember("remark", newRemark);
	}

	public String getXchgmkt() {
		return getString("xchgmkt");
	}

	public void setXchgmkt(String newXchgmkt) {
		setMember("xchgmkt", newXchgmkt);
	}

	public Date getEffdate() {
		return getDate("effdate");
	}

	public void setEffdate(Date newEffdate) {
		setMember("effdate", newEffdate);
	}

	public String getTrxbranch() {
		return getString("trxbranch");
	}

	public void setTrxbranch(String newTrxbranch) {
		setMember("trxbranch", newTrxbranch);
	}

	public String getTrxmktid() {
		return getString("trxmktid");
	}

	public void setTrxmktid(String newTrxmktid) {
		setMember("trxmktid", newTrxmktid);
	}

	public String getTrxsettleid() {
		return getString("trxsettleid");
	}

	public void setTrxsettleid(String newTrxsettleid) {
		setMember("trxsettleid", newTrxsettleid);
	}

	public String getTrxteamid() {
		return getString("trxteamid");
	}

	public void setTrxteamid(String newTrxteamid) {
		setMember("trxteamid", newTrxteamid);
	}

	/**
	 * Copies every column except oldpayamt from another bean, looking each one up under the name
	 * mapper gives for the column, then returns what the parent's obtain reports for the same
	 * bean. A null bean skips the copying and goes straight to the parent.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if (bean == null)
			return super.obtain(bean);
		setRpreftype(bean.getFieldByName(mapper("rpreftype")).asString());
		setRprefdate(bean.getFieldByName(mapper("rprefdate")).asDate());
		setRprefno(bean.getFieldByName(mapper("rprefno")).asString());
		setCdreftype(bean.getFieldByName(mapper("cdreftype")).asString());
		setCdrefdate(bean.getFieldByName(mapper("cdrefdate")).asDate());
		setCdrefno(bean.getFieldByName(mapper("cdrefno")).asString());
		setTranstype1(bean.getFieldByName(mapper("transtype1")).asString());
		setTranstype2(bean.getFieldByName(mapper("transtype2")).asString());
		setLocationflag(bean.getFieldByName(mapper("locationflag")).asString());
		setCusttype(bean.getFieldByName(mapper("custtype")).asString());
		setCustacct(bean.getFieldByName(mapper("custacct")).asString());
		setCustcode(bean.getFieldByName(mapper("custcode")).asString());
		setAccount(bean.getFieldByName(mapper("account")).asString());
		setDuepostflag(bean.getFieldByName(mapper("duepostflag")).asString());
		setDuepostdate(bean.getFieldByName(mapper("duepostdate")).asDate());
		// payamt arrives as a BigDecimal and replaces the zero default from initValues.
		setPayamt(bean.getFieldByName(mapper("payamt")).asBigDecimal());
		setUserid(bean.getFieldByName(mapper("userid")).asString());
		setUserbranch(bean.getFieldByName(mapper("userbranch")).asString());
		setEditdate(bean.getFieldByName(mapper("editdate")).asDate());
		setEdittime(bean.getFieldByName(mapper("edittime")).asTimestamp());
		setDelflag(bean.getFieldByName(mapper("delflag")).asString());
		setPrintflag(bean.getFieldByName(mapper("printflag")).asString());
		setRemark(bean.getFieldByName(mapper("remark")).asString());
		setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
		setEffdate(bean.getFieldByName(mapper("effdate")).asDate());
		setTrxbranch(bean.getFieldByName(mapper("trxbranch")).asString());
		setTrxmktid(bean.getFieldByName(mapper("trxmktid")).asString());
		setTrxsettleid(bean.getFieldByName(mapper("trxsettleid")).asString());
		setTrxteamid(bean.getFieldByName(mapper("trxteamid")).asString());
		return super.obtain(bean);
	}

	/**
	 * Reads the current row of rs into this bean by column name. The parent's fetchResult runs
	 * first, so these column values overwrite anything it assigned to the same members. rs is not
	 * advanced here, and oldpayamt keeps whatever it held.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);
		setRpreftype(rs.getString("rpreftype"));
		setRprefdate(rs.getDate("rprefdate"));
		setRprefno(rs.getString("rprefno"));
		setCdreftype(rs.getString("cdreftype"));
		setCdrefdate(rs.getDate("cdrefdate"));
		setCdrefno(rs.getString("cdrefno"));
		setTranstype1(rs.getString("transtype1"));
		setTranstype2(rs.getString("transtype2"));
		setLocationflag(rs.getString("locationflag"));
		setCusttype(rs.getString("custtype"));
		setCustacct(rs.getString("custacct"));
		setCustcode(rs.getString("custcode"));
		setAccount(rs.getString("account"));
		setDuepostflag(rs.getString("duepostflag"));
		setDuepostdate(rs.getDate("duepostdate"));
		// payamt is read as text and converted through stringToBigDecimal rather than with
		// getBigDecimal.
		setPayamt(stringToBigDecimal(rs.getString("payamt")));
		setUserid(rs.getString("userid"));
		setUserbranch(rs.getString("userbranch"));
		setEditdate(rs.getDate("editdate"));
		setEdittime(rs.getTimestamp("edittime"));
		setDelflag(rs.getString("delflag"));
		setPrintflag(rs.getString("printflag"));
		setRemark(rs.getString("remark"));
		setXchgmkt(rs.getString("xchgmkt"));
		setEffdate(rs.getDate("effdate"));
		setTrxbranch(rs.getString("trxbranch"));
		setTrxmktid(rs.getString("trxmktid"));
		setTrxsettleid(rs.getString("trxsettleid"));
		setTrxteamid(rs.getString("trxteamid"));
	}

	/**
	 * Binds each member to the statement parameter of the same name; oldpayamt is not bound. A
	 * null statement is ignored, so callers need no check of their own.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;
		sql.setParameter("rpreftype", getRpreftype());
		sql.setParameter("rprefdate", getRprefdate());
		sql.setParameter("rprefno", getRprefno());
		sql.setParameter("cdreftype", getCdreftype());
		sql.setParameter("cdrefdate", getCdrefdate());
		sql.setParameter("cdrefno", getCdrefno());
		sql.setParameter("transtype1", getTranstype1());
		sql.setParameter("transtype2", getTranstype2());
		sql.setParameter("locationflag", getLocationflag());
		sql.setParameter("custtype", getCusttype());
		sql.setParameter("custacct", getCustacct());
		sql.setParameter("custcode", getCustcode());
		sql.setParameter("account", getAccount());
		sql.setParameter("duepostflag", getDuepostflag());
		sql.setParameter("duepostdate", getDuepostdate());
		sql.setParameter("payamt", getPayamt());
		sql.setParameter("userid", getUserid());
		sql.setParameter("userbranch", getUserbranch());
		sql.setParameter("editdate", getEditdate());
		sql.setParameter("edittime", getEdittime());
		sql.setParameter("delflag", getDelflag());
		sql.setParameter("printflag", getPrintflag());
		sql.setParameter("remark", getRemark());
		sql.setParameter("xchgmkt", getXchgmkt());
		sql.setParameter("effdate", getEffdate());
		sql.setParameter("trxbranch", getTrxbranch());
		sql.setParameter("trxmktid", getTrxmktid());
		sql.setParameter("trxsettleid", getTrxsettleid());
		sql.setParameter("trxteamid", getTrxteamid());
	}

	// Action Methods
	public int insert(Connection connection, Connection centerConnection,
			Connection globalConnection, Map transientVar) throws Exception {
		// Builds the insert statement on connection, binds the members and returns the update
		// count from executeUpdate; the other two connections and transientVar are not used here.
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
		return sql.executeUpdate(connection);
	}

	public int collect(Connection connection, Connection centerConnection,
			Connection globalConnection, Map transientVar) throws Exception {
		// removeAlls runs first, so a second call does not keep the entries of the first. With no
		// rows the result is 0 and the bean is left empty.
		removeAlls();
		PermissionBean fsPermission = (global == null) ? null : global.getPermission();
		ExecuteStatement sql = createQueryForCollect(connection);
		int result = 0;
		ResultSet rs = sql.executeQuery(connection);
		while (rs.next()) {
			result++;
			// Each row becomes its own new JRPMContent filled through fetchResult and added to
			// this bean; the count returned equals the number of entries added.
			JRPMContent jrpmContent = new JRPMContent();
			jrpmContent.fetchResult(rs);
			add(jrpmContent);
		}
		// The result set is closed only after the loop has read every row.
		close(rs);
		return result;
	}

	/**
	 * Joins cdreftype, cdrefdate as yyyyMMdd and cdrefno with dashes; for example, type AB and
	 * number 12345 give AB, a dash, eight date digits, a dash, then 12345. A null type or number
	 * is written by StringBuffer as the text null.
	 */
	public String getCDRefer() {
		StringBuffer refer = new StringBuffer();
		refer.append(getCdreftype());
		refer.append("-");
		refer.append(format.formatDate(getCdrefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getCdrefno());
		return refer.toString();
	}
	
	/**
	 * Builds exactly the same rp reference string as getRPRefer.
	 */
	public String getRefer() {
		StringBuffer refer = new StringBuffer();
		refer.append(getRpreftype());
		refer.append("-");
		refer.append(format.formatDate(getRprefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getRprefno());
		return refer.toString();
	}
	
	/**
	 * Same layout as getCDRefer, for the rp columns: rpreftype, rprefdate as yyyyMMdd and rprefno
	 * joined with dashes. setRPRefer splits this layout back into the three members.
	 */
	public String getRPRefer() {
		StringBuffer refer = new StringBuffer();
		refer.append(getRpreftype());
		refer.append("-");
		refer.append(format.formatDate(getRprefdate(), "yyyyMMdd"));
		refer.append("-");
		refer.append(getRprefno());
		return refer.toString();
	}

	/**
	 * Splits a string in the layout getCDRefer builds into cdreftype, cdrefdate and cdrefno. The
	 * offsets 1 to 2, 4 to 11 and 13 to 17 fit a two-character type, a dash, eight date digits, a
	 * dash and a five-character number, 17 characters in all; each part is trimmed. A null string
	 * clears all three members.
	 */
	public void setCDRefer(String refer) {
		if (refer == null) {
			setCdreftype(null);
			setCdrefdate(null);
			setCdrefno(null);
			return;
		}
		setCdreftype(knutil.subStr(refer, 1, 2).trim());
		String cdrefdate = knutil.subStr(refer, 4, 11).trim();
		// The eight digits are parsed back with the same yyyyMMdd pattern that getCDRefer writes.
		setCdrefdate(FsUtility.strToDate(cdrefdate, "yyyyMMdd"));
		setCdrefno(knutil.subStr(refer, 13, 17).trim());
	}
	
	/**
	 * Same parsing and null handling as setRPRefer, writing the rp members.
	 */
	public void setRefer(String refer) {
		if (refer == null) {
			setRpreftype(null);
			setRprefdate(null);
			setRprefno(null);
			return;
		}
		setRpreftype(knutil.subStr(refer, 1, 2).trim());
		String refdate = knutil.subStr(refer, 4, 11).trim();
		setRprefdate(FsUtility.strToDate(refdate, "yyyyMMdd"));
		setRprefno(knutil.subStr(refer, 13, 17).trim());
	}
	
	/**
	 * Counterpart of getRPRefer, using the same fixed offsets as setCDRefer; a null string clears
	 * rpreftype, rprefdate and rprefno.
	 */
	public void setRPRefer(String refer) {
		if (refer == null) {
			setRpreftype(null);
			setRprefdate(null);
			setRprefno(null);
			return;
		}
		setRpreftype(knutil.subStr(refer, 1, 2).trim());
		String refdate = knutil.subStr(refer, 4, 11).trim();
		setRprefdate(FsUtility.strToDate(refdate, "yyyyMMdd"));
		setRprefno(knutil.subStr(refer, 13, 17).trim());
	}
	/**
	 * Within this class, oldpayamt is read and written only through this pair and initValues.
	 */
	public BigDecimal getOldpayamt() {
		return getBigDecimal("oldpayamt");
	}
	
	public void setOldpayamt(BigDecimal newOldpayamt) {
		setMember("oldpayamt", newOldpayamt);
	}
	

}
