/*
 * Holds one row of the TSP table, nineteen columns of prices, dates and flags, and can also act as
 * a list of such rows. Values reach the members in three ways: from another bean through obtain,
 * which resolves each column name with mapper, from a JDBC row through fetchResult, or through the
 * setters. assignParameters binds the members for insert, which executes on the first connection
 * only. collect runs the collect query and adds a fresh TSPContent for each result row to this
 * instance, so one object serves as the container while each child holds a single row.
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
import java.sql.Timestamp;
import java.util.Map;

public class TSPContent extends BeanTable {

	protected void initialize() {
		super.initialize();
		setTable("TSP");

		addSchema("sharecode", java.sql.Types.CHAR);

		addSchema("closedate", java.sql.Types.DATE);

		addSchema("avgprice", java.sql.Types.DECIMAL);

		addSchema("closeprice", java.sql.Types.DECIMAL);

		addSchema("today_unit", java.sql.Types.DECIMAL);

		addSchema("sectorial_number", java.sql.Types.CHAR);

		addSchema("designed", java.sql.Types.CHAR);

		addSchema("suspension", java.sql.Types.CHAR);

		addSchema("notice", java.sql.Types.CHAR);

		addSchema("todayamt", java.sql.Types.DECIMAL);

		addSchema("lastclosedate", java.sql.Types.DATE);

		addSchema("lastcloseprice", java.sql.Types.DECIMAL);

		addSchema("bidprice", java.sql.Types.DECIMAL);

		addSchema("offerprice", java.sql.Types.DECIMAL);

		addSchema("avgbidprice", java.sql.Types.DECIMAL);

		addSchema("avgofferprice", java.sql.Types.DECIMAL);

		addSchema("theoryprice", java.sql.Types.DECIMAL);

		addSchema("complienceflag", java.sql.Types.CHAR);
		
		addSchema("volatility", java.sql.Types.DECIMAL);
	}
	
	/**
	 * Appends to the superclass string the Class object's toString, which Java renders as "class "
	 * plus the qualified name, followed by "=$Revision$" and a newline, e.g. "class
	 * com.fs.dev.smart.db.TSPContent=$Revision$\n".
	 */
	public String fetchVersion() {
		return super.fetchVersion() + TSPContent.class + "=$Revision$\n";
	}

	public String getSharecode() {
		return getString("sharecode");
	}

	public void setSharecode(String newSharecode) {
		setMember("sharecode", newSharecode);
	}

	public java.sql.Date getClosedate() {
		return getDate("closedate");
	}

	public void setClosedate(java.sql.Date newClosedate) {
		setMember("closedate", newClosedate);
	}
	
	/**
	 * Converts a Timestamp to java.sql.Date through its epoch milliseconds and keeps null as null,
	 * so through either overload the closedate member holds a java.sql.Date or null. The time of
	 * day stays inside the millisecond value; only the type changes.
	 */
	public void setClosedate(Timestamp newClosedate) {
		Date date = null;
		if (newClosedate != null)
			date = new Date(newClosedate.getTime());
		setMember("closedate", date);
	}

	public BigDecimal getAvgprice() {
		return getBigDecimal("avgprice");
	}

	public void setAvgprice(BigDecimal newAvgprice) {
		setMember("avgprice", newAvgprice);
	}

	public BigDecimal getCloseprice() {
		return getBigDecimal("closeprice");
	}

	public void setCloseprice(BigDecimal newCloseprice) {
		setMember("closeprice", newCloseprice);
	}

	/**
	 * The accessor names drop the underscore of today_unit and sectorial_number, but the column
	 * strings keep it, and those strings must match the schema.
	 */
	public BigDecimal getTodayunit() {
		return getBigDecimal("today_unit");
	}

	public void setTodayunit(BigDecimal newTodayunit) {
		setMember("today_unit", newTodayunit);
	}

	public String getSectorialnumber() {
		return getString("sectorial_number");
	}

	public void setSectorialnumber(String newSectorialnumber) {
		setMember("sectorial_number", newSectorialnumber);
	}

	public String getDesigned() {
		return getString("designed");
	}

	public void setDesigned(String newDesigned) {
		setMember("designed", newDesigned);
	}

	public String getSuspension() {
		return getString("suspension");
	}

	public void setSuspension(String newSuspension) {
		setMember("suspension", newSuspension);
	}

	public String getNotice() {
		return getString("notice");
	}

	public void setNotice(String newNotice) {
		setMember("notice", newNotice);
	}

	public BigDecimal getTodayamt() {
		return getBigDecimal("todayamt");
	}

	public void setTodayamt(BigDecimal newTodayamt) {
		setMember("todayamt", newTodayamt);
	}

	public java.sql.Date getLastclosedate() {
		return getDate("lastclosedate");
	}

	public void setLastclosedate(java.sql.Date newLastclosedate) {
		setMember("lastclosedate", newLastclosedate);
	}

	public BigDecimal getLastcloseprice() {
		return getBigDecimal("lastcloseprice");
	}

	public void setLastcloseprice(BigDecimal newLastcloseprice) {
		setMember("lastcloseprice", newLastcloseprice);
	}

	public BigDecimal getBidprice() {
		return getBigDecimal("bidprice");
	}

	public void setBidprice(BigDecimal newBidprice) {
		setMember("bidprice", newBidprice);
	}

	public BigDecimal getOfferprice() {
		return getBigDecimal("offerprice");
	}

	public void setOfferprice(BigDecimal newOfferprice) {
		setMember("offerprice", newOfferprice);
	}

	public BigDecimal getAvgbidprice() {
		return getBigDecimal("avgbidprice");
	}

	public void setAvgbidprice(BigDecimal newAvgbidprice) {
		setMember("avgbidprice", newAvgbidprice);
	}

	public BigDecimal getAvgofferprice() {
		return getBigDecimal("avgofferprice");
	}

	public void setAvgofferprice(BigDecimal newAvgofferprice) {
		setMember("avgofferprice", newAvgofferprice);
	}

	public BigDecimal getTheoryprice() {
		return getBigDecimal("theoryprice");
	}

	public void setTheoryprice(BigDecimal newTheoryprice) {
		setMember("theoryprice", newTheoryprice);
	}

	public String getComplienceflag() {
		return getString("complienceflag");
	}

	public void setComplienceflag(String newComplienceflag) {
		setMember("complienceflag", newComplienceflag);
	}
	
	public BigDecimal getVolatility() {
		return getBigDecimal("volatility");
	}

	public void setVolatility(BigDecimal newVolatility) {
		setMember("volatility", newVolatility);
	}

	/**
	 * A null source bean skips all copying and goes straight to super.obtain. Otherwise every
	 * column is copied first, each looked up under the field name that mapper returns for that
	 * column, and super.obtain runs last with the same bean and supplies the return value.
	 */
	public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if (bean == null)
			return super.obtain(bean);
		setSharecode(bean.getFieldByName(mapper("sharecode")).asString());

		setClosedate(bean.getFieldByName(mapper("closedate")).asDate());

		setAvgprice(bean.getFieldByName(mapper("avgprice")).asBigDecimal());

		setCloseprice(bean.getFieldByName(mapper("closeprice")).asBigDecimal());

		setTodayunit(bean.getFieldByName(mapper("today_unit"))
				.asBigDecimal());

		setSectorialnumber(bean.getFieldByName(
				mapper("sectorial_number")).asString());

		setDesigned(bean.getFieldByName(mapper("designed")).asString());

		setSuspension(bean.getFieldByName(mapper("suspension")).asString());

		setNotice(bean.getFieldByName(mapper("notice")).asString());

		setTodayamt(bean.getFieldByName(mapper("todayamt")).asBigDecimal());

		setLastclosedate(bean.getFieldByName(mapper("lastclosedate"))
				.asDate());

		setLastcloseprice(bean.getFieldByName(mapper("lastcloseprice"))
				.asBigDecimal());

		setBidprice(bean.getFieldByName(mapper("bidprice")).asBigDecimal());

		setOfferprice(bean.getFieldByName(mapper("offerprice"))
				.asBigDecimal());

		setAvgbidprice(bean.getFieldByName(mapper("avgbidprice"))
				.asBigDecimal());

		setAvgofferprice(bean.getFieldByName(mapper("avgofferprice"))
				.asBigDecimal());

		setTheoryprice(bean.getFieldByName(mapper("theoryprice"))
				.asBigDecimal());

		setComplienceflag(bean.getFieldByName(mapper("complienceflag"))
				.asString());
		
		setVolatility(bean.getFieldByName(mapper("volatility"))
				.asBigDecimal());
		
		return super.obtain(bean);
	}

	/**
	 * Decimal columns are read as strings and parsed by stringToBigDecimal; dates use rs.getDate,
	 * which gives null for NULL and selects the java.sql.Date overload of setClosedate.
	 */
	public void fetchResult(ResultSet rs) throws SQLException {
		super.fetchResult(rs);

		setSharecode(rs.getString("sharecode"));

		setClosedate(rs.getDate("closedate"));

		setAvgprice(stringToBigDecimal(rs.getString("avgprice")));

		setCloseprice(stringToBigDecimal(rs.getString("closeprice")));

		setTodayunit(stringToBigDecimal(rs.getString("today_unit")));

		setSectorialnumber(rs.getString("sectorial_number"));

		setDesigned(rs.getString("designed"));

		setSuspension(rs.getString("suspension"));

		setNotice(rs.getString("notice"));

		setTodayamt(stringToBigDecimal(rs.getString("todayamt")));

		setLastclosedate(rs.getDate("lastclosedate"));

		setLastcloseprice(stringToBigDecimal(rs.getString("lastcloseprice")));

		setBidprice(stringToBigDecimal(rs.getString("bidprice")));

		setOfferprice(stringToBigDecimal(rs.getString("offerprice")));

		setAvgbidprice(stringToBigDecimal(rs.getString("avgbidprice")));

		setAvgofferprice(stringToBigDecimal(rs.getString("avgofferprice")));

		setTheoryprice(stringToBigDecimal(rs.getString("theoryprice")));

		setComplienceflag(rs.getString("complienceflag"));
		
		setVolatility(stringToBigDecimal(rs.getString("volatility")));
	}

	/**
	 * A null statement means nothing to bind. All nineteen columns are bound under the names
	 * registered in initialize, the underscore forms today_unit and sectorial_number included.
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception {
		if (sql == null)
			return;

		sql.setParameter("sharecode", getSharecode());
		
		sql.setParameter("closedate", getClosedate());
		
		sql.setParameter("avgprice", getAvgprice());
		
		sql.setParameter("closeprice", getCloseprice());
		
		sql.setParameter("today_unit", getTodayunit());
		
		sql.setParameter("sectorial_number", getSectorialnumber());
		
		sql.setParameter("designed", getDesigned());
		
		sql.setParameter("suspension", getSuspension());
		
		sql.setParameter("notice", getNotice());
		
		sql.setParameter("todayamt", getTodayamt());
		
		sql.setParameter("lastclosedate", getLastclosedate());
		
		sql.setParameter("lastcloseprice", getLastcloseprice());
		
		sql.setParameter("bidprice", getBidprice());
		
		sql.setParameter("offerprice", getOfferprice());
		
		sql.setParameter("avgbidprice", getAvgbidprice());
		
		sql.setParameter("avgofferprice", getAvgofferprice());
		
		sql.setParameter("theoryprice", getTheoryprice());
		
		sql.setParameter("complienceflag", getComplienceflag());
		
		sql.setParameter("volatility", getVolatility());
	}

	/**
	 * Only con is used: the statement is created, bound and executed on it, while origCon,
	 * globalCon and outputVar are accepted but not read here.
	 */
	public int insert(Connection con, Connection origCon, Connection globalCon, Map outputVar) throws Exception {
		ExecuteStatement sql = createQueryForInsert(con);
		assignParameters(sql);
		return sql.executeUpdate(con);
	}

	/**
	 * removeAlls is called before any row is added. The loop counts rows as it builds one bean per
	 * row, so the return value equals the number of beans added by this call; for example a
	 * three-row result returns 3 and adds three beans. The result set is closed after the loop.
	 */
	public int collect(Connection con, Connection origCon, Connection globalCon, Map outputVar) throws Exception {
		removeAlls();
		
		PermissionBean fsPermission = (global==null) ? null : global.getPermission();
		ExecuteStatement sql = createQueryForCollect(con);
		int result = 0;
		ResultSet rs = sql.executeQuery(con);
		// Each row gets a new TSPContent instead of reusing this instance, so the rows do not
		// overwrite each other; fetchResult copies the current row into the new bean before it is
		// added.
		while (rs.next()) {
			result++;
			TSPContent aTSPContent = new TSPContent();
			aTSPContent.fetchResult(rs);
			add(aTSPContent);
		}
		close(rs);
		return result;
	}

}
