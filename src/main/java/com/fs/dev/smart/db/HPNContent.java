/*
 * Maps one row of the HPN table to a bean holding a date, account keys, two decimal amounts, a
 * type and three transaction codes. A row can be filled from another schema bean through obtain or
 * from a result set through fetchResult, and bound to a statement through assignParameters. insert
 * chains the inherited insert query, assignParameters and executeUpdate. collect replaces this
 * bean's children with one new HPNContent per row the collect query returns and reports how many
 * it added.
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

public class HPNContent extends BeanTable {

  /**
   * Appends this class and a revision marker line to the version text of the superclass, so the
   * result lists one line per class in the chain.
   */
  public String fetchVersion() {
    return super.fetchVersion() +(HPNContent.class+ "=$Revision$\n");
  }

  /**
   * The column names registered here are the keys that every accessor, obtain, fetchResult and
   * assignParameters use, so they must stay in step with them.
   */
  protected void initialize(){
    super.initialize();
    setTable("HPN");
    addSchema("pndate", Types.DATE);
    addSchema("custacct", Types.CHAR);
    addSchema("custcode", Types.CHAR);
    addSchema("account", Types.CHAR);
    addSchema("pnamt", Types.DECIMAL);
    addSchema("pnint", Types.DECIMAL);
    addSchema("xchgmkt", Types.CHAR);
    addSchema("pntype", Types.CHAR);
    addSchema("trxbranch", Types.CHAR);
    addSchema("trxmktid", Types.CHAR);
    addSchema("trxteamid", Types.CHAR);
  }

  public Date getPndate(){
    return getDate("pndate");
  }

  public void setPndate(Date newPndate) {
		setMember("pndate", newPndate);
	}

  public String getCustacct(){
    return getString("custacct");
  }

  public void setCustacct(String newCustacct) {
		setMember("custacct", newCustacct);
	}

  public String getCustcode(){
    return getString("custcode");
  }

  public void setCustcode(String newCustcode) {
		setMember("custcode", newCustcode);
	}

  public String getAccount(){
    return getString("account");
  }

  public void setAccount(String newAccount) {
		setMember("account", newAccount);
	}

  public BigDecimal getPnamt(){
    return getBigDecimal("pnamt");
  }

  public void setPnamt(BigDecimal newPnamt) {
		setMember("pnamt", newPnamt);
	}

  public BigDecimal getPnint(){
    return getBigDecimal("pnint");
  }

  public void setPnint(BigDecimal newPnint) {
		setMember("pnint", newPnint);
	}

  public String getXchgmkt(){
    return getString("xchgmkt");
  }

  public void setXchgmkt(String newXchgmkt) {
		setMember("xchgmkt", newXchgmkt);
	}

  public String getPntype(){
    return getString("pntype");
  }

  public void setPntype(String newPntype) {
		setMember("pntype", newPntype);
	}

  public String getTrxbranch(){
    return getString("trxbranch");
  }

  public void setTrxbranch(String newTrxbranch) {
		setMember("trxbranch", newTrxbranch);
	}

  public String getTrxmktid(){
    return getString("trxmktid");
  }

  public void setTrxmktid(String newTrxmktid) {
		setMember("trxmktid", newTrxmktid);
	}

  public String getTrxteamid(){
    return getString("trxteamid");
  }

  public void setTrxteamid(String newTrxteamid) {
		setMember("trxteamid", newTrxteamid);
	}

  /**
   * With a null source bean nothing is copied and the inherited obtain alone decides the result.
   * Otherwise each column is read from the source field whose name mapper gives for it and
   * converted to the column's Java type. The inherited obtain then runs last on the same bean and
   * its result is returned.
   */
  public boolean obtain(BeanSchemaInterface bean) throws Exception {
		if (bean == null) return super.obtain(bean);
    setPndate(bean.getFieldByName(mapper("pndate")).asDate());
    setCustacct(bean.getFieldByName(mapper("custacct")).asString());
    setCustcode(bean.getFieldByName(mapper("custcode")).asString());
    setAccount(bean.getFieldByName(mapper("account")).asString());
    setPnamt(bean.getFieldByName(mapper("pnamt")).asBigDecimal());
    setPnint(bean.getFieldByName(mapper("pnint")).asBigDecimal());
    setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
    setPntype(bean.getFieldByName(mapper("pntype")).asString());
    setTrxbranch(bean.getFieldByName(mapper("trxbranch")).asString());
    setTrxmktid(bean.getFieldByName(mapper("trxmktid")).asString());
    setTrxteamid(bean.getFieldByName(mapper("trxteamid")).asString());
    return super.obtain(bean);
	}

  public void fetchResult(ResultSet rs) throws SQLException {
    super.fetchResult(rs);
    setPndate(rs.getDate("pndate"));
    setCustacct(rs.getString("custacct"));
    setCustcode(rs.getString("custcode"));
    setAccount(rs.getString("account"));
    // The two amounts are read as strings and turned into BigDecimal by the inherited
    // stringToBigDecimal, so whatever handling it has for a null column applies here.
    setPnamt(stringToBigDecimal(rs.getString("pnamt")));
    setPnint(stringToBigDecimal(rs.getString("pnint")));
    setXchgmkt(rs.getString("xchgmkt"));
    setPntype(rs.getString("pntype"));
    setTrxbranch(rs.getString("trxbranch"));
    setTrxmktid(rs.getString("trxmktid"));
    setTrxteamid(rs.getString("trxteamid"));
  }

  /**
   * A null statement binds nothing; otherwise each column is bound under the same name it has in
   * the schema.
   */
  protected void assignParameters(ExecuteStatement sql) throws Exception {
    if(sql == null) return;
    sql.setParameter("pndate", getPndate());
    sql.setParameter("custacct", getCustacct());
    sql.setParameter("custcode", getCustcode());
    sql.setParameter("account", getAccount());
    sql.setParameter("pnamt", getPnamt());
    sql.setParameter("pnint", getPnint());
    sql.setParameter("xchgmkt", getXchgmkt());
    sql.setParameter("pntype", getPntype());
    sql.setParameter("trxbranch", getTrxbranch());
    sql.setParameter("trxmktid", getTrxmktid());
    sql.setParameter("trxteamid", getTrxteamid());
  }

	/**
	 * Builds the insert statement on connection, binds all eleven columns and returns the row
	 * count from executeUpdate.
	 */
	public int insert(Connection connection,Connection brconn ,Connection glcon, Map transientVar)
      throws Exception {
		ExecuteStatement sql = createQueryForInsert(connection);
		assignParameters(sql);
                return sql.executeUpdate(connection);
	}
        
        public int collect(Connection connection,Connection brconn ,Connection glcon, Map transientVar)
      throws Exception {
      // Clears any children left from an earlier collect, so the bean holds only this query's
      // rows.
      removeAlls();
      PermissionBean fsPermission =
            global ==null ? null: global.getPermission();
      // The collect query is built and run on the first connection. Its result set must carry
      // every column that fetchResult reads, or getString or getDate throws SQLException.
      ExecuteStatement sql = createQueryForCollect(connection);
      int result = 0;
      ResultSet rs =sql.executeQuery(connection);
      // Each row becomes a fresh HPNContent so rows do not share members, and result counts them:
      // for example, three rows give three children and a return of 3.
      while(rs.next()){
        result ++;
        HPNContent c = new HPNContent();
        c.fetchResult(rs);
        add(c);
      }
      // The result set is closed through the inherited close once every row has been read.
      close(rs);
      return result;
   }
}
