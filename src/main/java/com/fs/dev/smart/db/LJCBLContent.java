/*
 * Holds one row of the ljcbl table as a BeanTable whose members are keyed by column name.
 * initialize registers each column with a java.sql.Types code, and the typed getters and setters
 * read and write those named members. fetchResult fills the members from the current row of a
 * ResultSet, and assignParameters copies every member into an ExecuteStatement as a named
 * parameter. insert chains createQueryForInsert, assignParameters and executeUpdate, so the
 * members must be set before it is called. Each column name string appears in four places (schema,
 * accessor, fetch and bind), and renaming a column means changing all four to the same spelling.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * 内容类，<i>映射ljcbl表中每一行的数据</i>。
 * 
 */
public class LJCBLContent extends BeanTable
{
	/**
	 * Builds the column schema that the accessors, fetchResult and assignParameters all refer to
	 * by name, so a column missing here has no registered type for the rest of the class.
	 */
	protected void initialize()
	{
		// The inherited setup runs before any table or schema call, so the registrations below are
		// made on an initialized base and not overwritten by it.
		super.initialize();

		// 字段类型取 java.sql.Types 的值
		setTable("ljcbl");
		// The codes used are 1 (CHAR) for text, 93 (TIMESTAMP) for logsysdate only, 91 (DATE) for
		// the other date columns, 4 (INTEGER) for logseqno and 3 (DECIMAL) for the sequence number
		// and amounts; each code matches the Java type of that column's accessor pair.
		addSchema("loguserid", 1);
		addSchema("loguserbranch", 1);
		// 93 is TIMESTAMP, the only column that keeps a time of day; it pairs with getLogsysdate
		// returning java.sql.Timestamp rather than java.sql.Date.
		addSchema("logsysdate", 93);
		addSchema("logprogname", 1);
		addSchema("logeditdate", 91);
		addSchema("logaction", 1);
		// 4 is INTEGER, the only integer column, read back through getInt and stored through an
		// int setter.
		addSchema("logseqno", 4);
		addSchema("logoldflag", 1);
		// 3 is DECIMAL; s_seqno, s_amt, s_matcashamt and s_matmargamt all use it and are handled
		// as java.math.BigDecimal.
		addSchema("s_seqno", 3);
		addSchema("s_custacct", 1);
		addSchema("s_custcode", 1);
		addSchema("s_account", 1);
		addSchema("s_cbreftype", 1);
		addSchema("s_cbrefdate", 91);
		addSchema("s_cbrefno", 1);
		addSchema("s_reftype", 1);
		addSchema("s_refdate", 91);
		addSchema("s_refno", 1);
		addSchema("s_cdreftype", 1);
		addSchema("s_cdrefdate", 91);
		addSchema("s_cdrefno", 1);
		addSchema("s_transtype1", 1);
		addSchema("s_transtype2", 1);
		addSchema("s_subtype", 1);
		addSchema("s_duedate", 91);
		addSchema("s_gendate", 91);
		addSchema("s_amt", 3);
		addSchema("s_matcashamt", 3);
		addSchema("s_matmargamt", 3);
		addSchema("s_postdate", 91);
		addSchema("s_genpostdate", 91);
		addSchema("s_xchgmkt", 1);
		addSchema("s_reposttype", 1);
		addSchema("s_repostdate", 91);
		addSchema("s_repostno", 1);
		addSchema("s_imgrule", 1);
		addSchema("s_advrule", 1);
		addSchema("s_cashrule", 1);
		addSchema("s_availrule", 1);
		addSchema("s_margrule", 1);
		addSchema("s_availmargrule", 1);
		addSchema("s_havestock", 1);	
		// Placed after the last addSchema so that it runs against the full set of registered
		// columns.
		this.applyDefault();
	}

	/**
	 * Each accessor pair reads or writes the member whose key is the same string passed to
	 * addSchema; a typo in that string would read or write a different key than the one
	 * fetchResult and assignParameters use.
	 */
	public String getLoguserid()
	{
		return this.getString("loguserid");
	}

	public void setLoguserid(String newLoguserid)
	{
		this.setMember("loguserid", newLoguserid);
	}

	public String getLoguserbranch()
	{
		return this.getString("loguserbranch");
	}

	public void setLoguserbranch(String newLoguserbranch)
	{
		this.setMember("loguserbranch", newLoguserbranch);
	}

	/**
	 * Returns a Timestamp because logsysdate was registered with code 93, unlike the date-only log
	 * column logeditdate.
	 */
	public Timestamp getLogsysdate()
	{
		return this.getTimestamp("logsysdate");
	}

	public void setLogsysdate(Timestamp newLogsysdate)
	{
		this.setMember("logsysdate", newLogsysdate);
	}


	public String getLogprogname()
	{
		return this.getString("logprogname");
	}

	public void setLogprogname(String newLogprogname)
	{
		this.setMember("logprogname", newLogprogname);
	}

	public java.sql.Date getLogeditdate()
	{
		return this.getDate("logeditdate");
	}

	public void setLogeditdate(java.sql.Date newLogeditdate)
	{
		this.setMember("logeditdate", newLogeditdate);
	}

	public String getLogaction()
	{
		return this.getString("logaction");
	}

	public void setLogaction(String newLogaction)
	{
		this.setMember("logaction", newLogaction);
	}

	/**
	 * Returns a primitive int, so callers cannot see a missing value as null here.
	 */
	public int getLogseqno()
	{
		return this.getInt("logseqno");
	}

	public void setLogseqno(int newLogseqno)
	{
		this.setMember("logseqno", newLogseqno);
	}

	public String getLogoldflag()
	{
		return this.getString("logoldflag");
	}

	public void setLogoldflag(String newLogoldflag)
	{
		this.setMember("logoldflag", newLogoldflag);
	}
	
	/**
	 * The Java property names drop the s_ prefix of the column, so getSeqno maps to s_seqno,
	 * getAmt to s_amt, and so on for every s_ column below.
	 */
	public java.math.BigDecimal getSeqno(){
	    return this.getBigDecimal("s_seqno");
    }
    
    public void setSeqno(java.math.BigDecimal newSeqno){
	    this.setMember("s_seqno", newSeqno);
    }
    
    public String getCustacct()
	{
		return this.getString("s_custacct");
	}

	public void setCustacct(String newCustacct)
	{
		this.setMember("s_custacct", newCustacct);
	}
	
	public String getCustcode()
	{
		return this.getString("s_custcode");
	}

	public void setCustcode(String newCustcode)
	{
		this.setMember("s_custcode", newCustcode);
	}
	
	public String getAccount()
	{
		return this.getString("s_account");
	}

	public void setAccount(String newAccount)
	{
		this.setMember("s_account", newAccount);
	}
	
	public String getCbreftype()
	{
		return this.getString("s_cbreftype");
	}

	public void setCbreftype(String newCbreftype)
	{
		this.setMember("s_cbreftype", newCbreftype);
	}
	
	public java.sql.Date getCbrefdate()
	{
		return this.getDate("s_cbrefdate");
	}

	public void setCbrefdate(java.sql.Date newCbrefdate)
	{
		this.setMember("s_cbrefdate", newCbrefdate);
	}
	
	public String getCbrefno(){
	    return this.getString("s_cbrefno");
    }
    
    public void setCbrefno(String newCbrefno){
	    this.setMember("s_cbrefno",newCbrefno);
    }
    
    public String getReftype()
	{
		return this.getString("s_reftype");
	}

	public void setReftype(String newReftype)
	{
		this.setMember("s_reftype", newReftype);
	}

	public java.sql.Date getRefdate(){
	    return this.getDate("s_refdate");
    }
    
    public void setRefdate(java.sql.Date newRefdate){
	    this.setMember("s_refdate", newRefdate);
    }
    
    public String getRefno(){
	    return this.getString("s_refno");
    }
    
    public void setRefno(String newRefno){
	    this.setMember("s_refno",newRefno);
    }
    
    public String getCdreftype(){
	    return this.getString("s_cdreftype");
    }
    
    public void setCdreftype(String newCdreftype){
	    this.setMember("s_cdreftype",newCdreftype);
    }
    
    public java.sql.Date getCdrefdate(){
        return this.getDate("s_cdrefdate");
    }
    
    public void setCdrefdate(java.sql.Date newCdrefdate){
        this.setMember("s_cdrefdate", newCdrefdate);
    }
    
    public String getCdrefno(){
        return this.getString("s_cdrefno");
    }
    
    public void setCdrefno(String newCdrefno){
        this.setMember("s_cdrefno",newCdrefno);
    }
    
    public String getTranstype1(){
        return this.getString("s_transtype1");
    }
    
    public void setTranstype1(String newTranstype1){
        this.setMember("s_transtype1", newTranstype1);
    }
    
    public String getTranstype2(){
        return this.getString("s_transtype2");
    }
    
    public void setTranstype2(String newTranstype2){
        this.setMember("s_transtype2", newTranstype2);
    }
    
    public String getSubtype(){
	    return this.getString("s_subtype");
    }
    
    public void setSubtype(String newSubtype){
	    this.setMember("s_subtype", newSubtype);
    }
    
    public java.sql.Date getDuedate(){
	    return this.getDate("s_duedate");
    }
    
    public void setDuedate(java.sql.Date newDuedate){
	    this.setMember("s_duedate",newDuedate);
    }
    
    public java.sql.Date getGendate(){
	    return this.getDate("s_gendate");
    }
    
    public void setGendate(java.sql.Date newGendate){
	    this.setMember("s_gendate",newGendate);
    }
    
    /**
     * Amounts are kept as BigDecimal to match the DECIMAL code 3, which avoids the rounding a
     * double would add to decimal values.
     */
    public java.math.BigDecimal getAmt(){
	    return this.getBigDecimal("s_amt");
    }
    
    public void setAmt(java.math.BigDecimal newAmt){
	    this.setMember("s_amt",newAmt);
    }
    
    /**
     * Same DECIMAL handling as s_amt, applied to s_matcashamt.
     */
    public java.math.BigDecimal getMatcashamt(){
	    return this.getBigDecimal("s_matcashamt");
    }
    
    public void setMatcashamt(java.math.BigDecimal newMatcashamt){
	    this.setMember("s_matcashamt",newMatcashamt);
    }
    
    /**
     * Same DECIMAL handling as s_amt, applied to s_matmargamt.
     */
    public java.math.BigDecimal getMatmargamt(){
        return this.getBigDecimal("s_matmargamt");
    }
    
    public void setMatmargamt(java.math.BigDecimal newMatmargamt){
        this.setMember("s_matmargamt", newMatmargamt);
    }
    
    public java.sql.Date getPostdate(){
	    return this.getDate("s_postdate");
    }
    
    public void setPostdate(java.sql.Date newPostdate){
	    this.setMember("s_postdate",newPostdate);
    }
    
    public java.sql.Date getGenpostdate(){
	    return this.getDate("s_genpostdate");
    }
    
    public void setGenpostdate(java.sql.Date newGenpostdate){
	    this.setMember("s_genpostdate",newGenpostdate);
    }
    
    public String getXchgmkt(){
	    return this.getString("s_xchgmkt");
    }
    
    public void setXchgmkt(String newXchgmkt){
	    this.setMember("s_xchgmkt",newXchgmkt);
    }
    
    public String getReposttype(){
	    return this.getString("s_reposttype");
    }
    
    public void setReposttype(String newReposttype){
	    this.setMember("s_reposttype",newReposttype);
    }
    
    public java.sql.Date getRepostdate(){
	    return this.getDate("s_repostdate");
    }
    
    public void setRepostdate(java.sql.Date newRepostdate){
	    this.setMember("s_repostdate",newRepostdate);
    }
    
    public String getRepostno(){
	    return this.getString("s_repostno");
    }
    
    public void setRepostno(String newRepostno){
	    this.setMember("s_repostno",newRepostno);
    }
    
    public String getImgrule(){
	    return this.getString("s_imgrule");
    }
    
    public void setImgrule(String newImgrule){
	    this.setMember("s_imgrule",newImgrule);
    }
    
    public String getAdvrule(){
	    return this.getString("s_advrule");
    }
    
    public void setAdvrule(String newAdvrule){
	    this.setMember("s_advrule",newAdvrule);
    }
    
    public String getCashrule(){
	    return this.getString("s_cashrule");
    }
    
    public void setCashrule(String newCashrule){
	    this.setMember("s_cashrule",newCashrule);
    }
    
    public String getAvailrule(){
	    return this.getString("s_availrule");
    }
    
    public void setAvailrule(String newAvailrule){
	    this.setMember("s_availrule",newAvailrule);
    }
    
    public String getMargrule(){
	    return this.getString("s_margrule");
    }
    
    public void setMargrule(String newMargrule){
	    this.setMember("s_margrule",newMargrule);
    }
    
    public String getAvailmargrule(){
	    return this.getString("s_availmargrule");
    }
    
    public void setAvailmargrule(String newAvailmargrule){
	    this.setMember("s_availmargrule",newAvailmargrule);
    }
    
    /**
     * s_havestock is the last column registered in initialize, and it is also the last one fetched
     * and bound below.
     */
    public String getHavestock(){
	    return this.getString("s_havestock");
    }
    
    public void setHavestock(String newHavestock){
	    this.setMember("s_havestock",newHavestock);
    }
	/**
	 * 将结果集中每个字段的内容赋给 <code>BeanTable</code> 的各个域。
	 * @param rs <code>ResultSet</code> 类型的参数。
	 * @exception SQLException
	 */
	public void fetchResult(ResultSet rs) throws SQLException
	{
	    // The inherited fetch runs first, so any member it sets for these columns is then
	    // overwritten by the explicit setters below, which decide the final value of each listed
	    // column.
	    super.fetchResult(rs);

		// Each column is read by name with the JDBC getter that matches its registered type; a
		// name absent from the result set makes the JDBC call throw SQLException, and the members
		// set before that point stay changed.
		setLoguserid(rs.getString("loguserid"));
		setLoguserbranch(rs.getString("loguserbranch"));
		setLogsysdate(rs.getTimestamp("logsysdate"));
		setLogprogname(rs.getString("logprogname"));
		setLogeditdate(rs.getDate("logeditdate"));
		setLogaction(rs.getString("logaction"));
		// JDBC getInt returns 0 for SQL NULL, so a NULL logseqno is stored as 0 and cannot be told
		// apart from a real 0 afterwards.
		setLogseqno(rs.getInt("logseqno"));
		setLogoldflag(rs.getString("logoldflag"));
		// The DECIMAL column is read as text and converted with the inherited stringToBigDecimal,
		// not with rs.getBigDecimal; the amount columns below use the same route.
		setSeqno(stringToBigDecimal(rs.getString("s_seqno")));
		setCustacct(rs.getString("s_custacct"));
		setCustcode(rs.getString("s_custcode"));
		setAccount(rs.getString("s_account"));
		setCbreftype(rs.getString("s_cbreftype"));
		// JDBC getDate returns null for SQL NULL, so a NULL date column reaches the member as
		// null, unlike the int column above.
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
		// s_amt, s_matcashamt and s_matmargamt use the same string-then-convert path as s_seqno.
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
		// This is the last column; it matches the final addSchema entry, so every registered
		// column is read once in schema order.
		setHavestock(rs.getString("s_havestock"));		
	}

	/**
	 * 在 <code>ExecuteStatement</code> 类的实例中为每个字段设置参数。
	 * @param sql <code>ExecuteStatement</code> 类型的参数。
	 * @exception Exception
	 */
	protected void assignParameters(ExecuteStatement sql) throws Exception
	{
		// A null statement is tolerated here: the method returns without binding anything and
		// without throwing.
		if (sql == null)
			return;

		// Parameter names are the column names exactly as registered in initialize, so the
		// statement built by createQueryForInsert must use these same names for binding to match.
		sql.setParameter("loguserid", getLoguserid());
		sql.setParameter("loguserbranch", getLoguserbranch());
		sql.setParameter("logsysdate", getLogsysdate());
		sql.setParameter("logprogname", getLogprogname());
		sql.setParameter("logeditdate", getLogeditdate());
		sql.setParameter("logaction", getLogaction());
		// The int from getLogseqno is passed straight through, so a row fetched with a NULL
		// logseqno is written back as 0.
		sql.setParameter("logseqno", getLogseqno());
		sql.setParameter("logoldflag", getLogoldflag());
		// The BigDecimal values are bound as they are, keeping their decimal scale for the DECIMAL
		// columns.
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
		// Binding ends with the same final column as the schema and fetchResult, keeping all three
		// lists the same length and order.
		sql.setParameter("s_havestock", getHavestock());
	}

	/**
	 * 向数据库ljcbl表中插入当前对象中的数据。
	 * 
	 * @exception Exception
	 */
	 public int insert(Connection connection) throws Exception
	 {
		 // Builds the statement first; the parameters can only be bound once the statement exists,
		 // and executeUpdate must come after binding or the insert would run with unset values.
		 ExecuteStatement sql = createQueryForInsert(connection);
		 assignParameters(sql);
		 // Runs the insert on the same connection that was used to build the statement and returns
		 // the int that executeUpdate reports.
		 return sql.executeUpdate(connection);
	}
}
