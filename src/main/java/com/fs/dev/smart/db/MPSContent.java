/*
 * Maps one row of the mps table onto a bean whose values are stored in the BeanTable base under
 * their column names, not in Java fields. initialize registers thirty columns, each with a numeric
 * type code. The typed getters and setters read and write those named values. fetchResult fills
 * them from a ResultSet row, and insert builds a statement, binds every value through
 * assignParameters, then executes it. One string, such as s_certno, serves as the schema key, the
 * accessor key, the ResultSet column label and the statement parameter name, so all four places
 * must be spelled the same.
 */
package com.fs.dev.smart.db;

import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MPSContent extends com.fs.bean.ctrl.BeanTable
{
    @Override
    protected void initialize()
    {
        // The base setup runs before this class names its table and registers its columns, and
        // applyDefault runs only after the last column is added.
        super.initialize();

        // The table name is handed to the base class exactly as written here.
        setTable("mps");

        // Each code is paired with the ResultSet getter that fetchResult uses for that column: 12
        // with getString, 91 with getDate, 92 with getTime, 3 with text converted to BigDecimal, 4
        // with getInt and 8 with getDouble. If a column's code changes, its getter, setter, fetch
        // line and parameter line have to change to match.
        addSchema("s_sharecode",        12);
        addSchema("s_certno",           12);
        addSchema("s_unit",             3);
        addSchema("s_par",              8);
        addSchema("s_holdername",       12);
        addSchema("s_branch",           12);
        addSchema("s_editdate",         91);
        addSchema("s_edittime",         92);
        addSchema("s_effdate",          91);
        addSchema("s_reftype",          12);
        addSchema("s_refdate",          91);
        addSchema("s_refno",            12);
        addSchema("s_seqno",            4);
        addSchema("s_custtype",         12);
        addSchema("s_custacct",         12);
        addSchema("s_custcode",         12);
        addSchema("s_account",          12);
        addSchema("s_wddate",           91);
        // The s_wd columns repeat the reference, sequence, unit, customer and account fields above
        // as a second set, and s_wdbranchcode sits beside s_branch. s_wdlocationflag has no
        // counterpart in the first set.
        addSchema("s_wdreftype",        12);
        addSchema("s_wdrefdate",        91);
        addSchema("s_wdrefno",          12);
        addSchema("s_wdseqno",          4);
        addSchema("s_wdunit",           3);
        addSchema("s_wdbranchcode",     12);
        addSchema("s_wdlocationflag",   12);
        addSchema("s_wdcusttype",       12);
        addSchema("s_wdcustacct",       12);
        addSchema("s_wdcustcode",       12);
        addSchema("s_wdaccount",        12);
        // s_useunit is the third decimal unit column, and it is fetched and bound the same way as
        // s_unit and s_wdunit.
        addSchema("s_useunit",          3);

        // Called only after all thirty columns are registered, so it sees the complete list.
        applyDefault();
    }

    public String getSharecode()
    {
        return getString("s_sharecode");
    }

    public void setSharecode(String newSharecode)
    {
        setMember("s_sharecode", newSharecode);
    }

    public String getCertno()
    {
        return getString("s_certno");
    }

    public void setCertno(String newCertno)
    {
        setMember("s_certno", newCertno);
    }

    /**
     * Unit values are held as BigDecimal, while s_par is held as a double, so the two kinds of
     * numbers do not share arithmetic.
     */
    public BigDecimal getUnit()
    {
        return getBigDecimal("s_unit");
    }

    public void setUnit(BigDecimal newUnit)
    {
        setMember("s_unit", newUnit);
    }

    /**
     * s_par is the only double column. In fetchResult, getDouble turns a SQL NULL into 0.0, so an
     * absent par and a zero par read back the same.
     */
    public double getPar()
    {
        return getDouble("s_par");
    }

    public void setPar(double newPar)
    {
        setMember("s_par", newPar);
    }

    public String getHoldername()
    {
        return getString("s_holdername");
    }

    public void setHoldername(String newHoldername)
    {
        setMember("s_holdername", newHoldername);
    }

    public String getBranch()
    {
        return getString("s_branch");
    }

    public void setBranch(String newBranch)
    {
        setMember("s_branch", newBranch);
    }

    public java.sql.Date getEditdate()
    {
        return getDate("s_editdate");
    }

    public void setEditdate(java.sql.Date newEditdate)
    {
        setMember("s_editdate", newEditdate);
    }

    /**
     * The edit time is kept apart from s_editdate as a java.sql.Time, so a full edit moment needs
     * both values.
     */
    public java.sql.Time getEdittime()
    {
        return getTime("s_edittime");
    }

    public void setEdittime(java.sql.Time newEdittime)
    {
        setMember("s_edittime", newEdittime);
    }

    public java.sql.Date getEffdate()
    {
        return getDate("s_effdate");
    }

    public void setEffdate(java.sql.Date newEffdate)
    {
        setMember("s_effdate", newEffdate);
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

    /**
     * The sequence number is a plain int. getInt in fetchResult maps a NULL column to 0, so a row
     * with no sequence number reads as 0, not as null.
     */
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

    public java.sql.Date getWddate()
    {
        return getDate("s_wddate");
    }

    public void setWddate(java.sql.Date newWddate)
    {
        setMember("s_wddate", newWddate);
    }

    public String getWdreftype()
    {
        return getString("s_wdreftype");
    }

    public void setWdreftype(String newWdreftype)
    {
        setMember("s_wdreftype", newWdreftype);
    }

    public java.sql.Date getWdrefdate()
    {
        return getDate("s_wdrefdate");
    }

    public void setWdrefdate(java.sql.Date newWdrefdate)
    {
        setMember("s_wdrefdate", newWdrefdate);
    }

    public String getWdrefno()
    {
        return getString("s_wdrefno");
    }

    public void setWdrefno(String newWdrefno)
    {
        setMember("s_wdrefno", newWdrefno);
    }

    /**
     * Like s_seqno, a NULL s_wdseqno comes back as 0 after fetchResult.
     */
    public int getWdseqno()
    {
        return getInt("s_wdseqno");
    }

    public void setWdseqno(int newWdseqno)
    {
        setMember("s_wdseqno", newWdseqno);
    }

    public BigDecimal getWdunit()
    {
        return getBigDecimal("s_wdunit");
    }

    public void setWdunit(BigDecimal newWdunit)
    {
        setMember("s_wdunit", newWdunit);
    }

    public String getWdbranchcode()
    {
        return getString("s_wdbranchcode");
    }

    public void setWdbranchcode(String newWdbranchcode)
    {
        setMember("s_wdbranchcode", newWdbranchcode);
    }

    public String getWdlocationflag()
    {
        return getString("s_wdlocationflag");
    }

    public void setWdlocationflag(String newWdlocationflag)
    {
        setMember("s_wdlocationflag", newWdlocationflag);
    }

    public String getWdcusttype()
    {
        return getString("s_wdcusttype");
    }

    public void setWdcusttype(String newWdcusttype)
    {
        setMember("s_wdcusttype", newWdcusttype);
    }

    public String getWdcustacct()
    {
        return getString("s_wdcustacct");
    }

    public void setWdcustacct(String newWdcustacct)
    {
        setMember("s_wdcustacct", newWdcustacct);
    }

    public String getWdcustcode()
    {
        return getString("s_wdcustcode");
    }

    public void setWdcustcode(String newWdcustcode)
    {
        setMember("s_wdcustcode", newWdcustcode);
    }

    public String getWdaccount()
    {
        return getString("s_wdaccount");
    }

    public void setWdaccount(String newWdaccount)
    {
        setMember("s_wdaccount", newWdaccount);
    }

    public BigDecimal getUseunit()
    {
        return getBigDecimal("s_useunit");
    }

    public void setUseunit(BigDecimal newUseunit)
    {
        setMember("s_useunit", newUseunit);
    }

    @Override
    public void fetchResult(ResultSet rs) throws SQLException
    {
        // The base class reads its own state from the row first. Then every column is copied by
        // its label through the matching setter. If the query lacks a label, the ResultSet getter
        // throws SQLException, and the setters already called stay applied.
        super.fetchResult(rs);

        setSharecode(rs.getString("s_sharecode"));
        setCertno(rs.getString("s_certno"));
        // Decimal columns are read as text and converted by the inherited stringToBigDecimal
        // instead of getBigDecimal, so that helper decides what a NULL column, returned by
        // getString as null, becomes.
        setUnit(stringToBigDecimal(rs.getString("s_unit")));
        // getDouble here and getInt below return 0 for SQL NULL. For example, a NULL s_seqno ends
        // up stored as 0.
        setPar(rs.getDouble("s_par"));
        setHoldername(rs.getString("s_holdername"));
        setBranch(rs.getString("s_branch"));
        // getDate and getTime return null for SQL NULL, so the date and time members can hold null
        // after a fetch.
        setEditdate(rs.getDate("s_editdate"));
        setEdittime(rs.getTime("s_edittime"));
        setEffdate(rs.getDate("s_effdate"));
        setReftype(rs.getString("s_reftype"));
        setRefdate(rs.getDate("s_refdate"));
        setRefno(rs.getString("s_refno"));
        setSeqno(rs.getInt("s_seqno"));
        setCusttype(rs.getString("s_custtype"));
        setCustacct(rs.getString("s_custacct"));
        setCustcode(rs.getString("s_custcode"));
        setAccount(rs.getString("s_account"));
        setWddate(rs.getDate("s_wddate"));
        setWdreftype(rs.getString("s_wdreftype"));
        setWdrefdate(rs.getDate("s_wdrefdate"));
        setWdrefno(rs.getString("s_wdrefno"));
        setWdseqno(rs.getInt("s_wdseqno"));
        setWdunit(stringToBigDecimal(rs.getString("s_wdunit")));
        setWdbranchcode(rs.getString("s_wdbranchcode"));
        setWdlocationflag(rs.getString("s_wdlocationflag"));
        setWdcusttype(rs.getString("s_wdcusttype"));
        setWdcustacct(rs.getString("s_wdcustacct"));
        setWdcustcode(rs.getString("s_wdcustcode"));
        setWdaccount(rs.getString("s_wdaccount"));
        setUseunit(stringToBigDecimal(rs.getString("s_useunit")));
    }

    protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql) throws Exception
    {
        // With no statement there is nothing to bind, so the method returns at once.
        if (sql == null) return;

        // Every column is bound under its own name from the current members. The insert
        // statement's parameters must use these exact names, and the set of names must match the
        // schema list in initialize.
        sql.setParameter("s_sharecode", getSharecode());
        sql.setParameter("s_certno", getCertno());
        sql.setParameter("s_unit", getUnit());
        sql.setParameter("s_par", getPar());
        sql.setParameter("s_holdername", getHoldername());
        sql.setParameter("s_branch", getBranch());
        sql.setParameter("s_editdate", getEditdate());
        sql.setParameter("s_edittime", getEdittime());
        sql.setParameter("s_effdate", getEffdate());
        sql.setParameter("s_reftype", getReftype());
        sql.setParameter("s_refdate", getRefdate());
        sql.setParameter("s_refno", getRefno());
        sql.setParameter("s_seqno", getSeqno());
        sql.setParameter("s_custtype", getCusttype());
        sql.setParameter("s_custacct", getCustacct());
        sql.setParameter("s_custcode", getCustcode());
        sql.setParameter("s_account", getAccount());
        sql.setParameter("s_wddate", getWddate());
        sql.setParameter("s_wdreftype", getWdreftype());
        sql.setParameter("s_wdrefdate", getWdrefdate());
        sql.setParameter("s_wdrefno", getWdrefno());
        sql.setParameter("s_wdseqno", getWdseqno());
        sql.setParameter("s_wdunit", getWdunit());
        sql.setParameter("s_wdbranchcode", getWdbranchcode());
        sql.setParameter("s_wdlocationflag", getWdlocationflag());
        sql.setParameter("s_wdcusttype", getWdcusttype());
        sql.setParameter("s_wdcustacct", getWdcustacct());
        sql.setParameter("s_wdcustcode", getWdcustcode());
        sql.setParameter("s_wdaccount", getWdaccount());
        sql.setParameter("s_useunit", getUseunit());
    }

    @Override
    public int insert(Connection connection) throws Exception
    {
        // Builds the insert statement, binds all thirty current values, runs it, and returns the
        // int from executeUpdate unchanged.
        ExecuteStatement sql = createQueryForInsert(connection);
        assignParameters(sql);
        return sql.executeUpdate(connection);
    }

}
