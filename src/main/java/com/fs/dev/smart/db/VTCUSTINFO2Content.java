/*
 * Maps a row of the vtcustinfo2 table onto a bean whose values are kept in the BeanTable member
 * store by column name rather than in Java fields. initialize registers the table name and 48
 * columns with their SQL types. The typed getters and setters read and write those columns by
 * name. fetchResult copies a ResultSet row into the bean through the setters, and assignParameters
 * binds the same 48 values onto an ExecuteStatement under the same names. insert chains statement
 * creation, binding and execution, so a column added in one place must be added in all of them.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Bean for the vtcustinfo2 table, built on the BeanTable base class. It declares no instance
 * fields of its own, so all state sits in the inherited member store under the names passed to
 * addSchema.
 */
public class VTCUSTINFO2Content extends BeanTable
{
    /**
     * Declares the table and its columns. The getters, setters, fetchResult and assignParameters
     * all refer to these names by string, so a column renamed here must be renamed in each of them
     * or its value goes unread or unbound.
     */
    protected void initialize()
    {
        // Runs the base setup first, so the base class is prepared before this class registers its
        // table name and columns.
        super.initialize();
        // Names the table this bean reads and writes; createQueryForInsert in insert works from
        // the bean it is called on.
        setTable("vtcustinfo2");
        // The SQL type given here matches the Java type its accessor uses: CHAR and VARCHAR to
        // String, DECIMAL to BigDecimal, TINYINT to int and DATE to java.sql.Date.
        addSchema("v_custcode", Types.CHAR);
        addSchema("v_customer", Types.CHAR);
        addSchema("v_comptitlecode", Types.CHAR);
        addSchema("v_comptitle", Types.VARCHAR);
        addSchema("v_ecompname", Types.VARCHAR);
        addSchema("v_lcompname", Types.VARCHAR);
        addSchema("v_compposition", Types.VARCHAR);
        addSchema("v_sptitlecode", Types.CHAR);
        addSchema("v_spetitle", Types.VARCHAR);
        addSchema("v_espname", Types.VARCHAR);
        addSchema("v_espsurname", Types.VARCHAR);
        addSchema("v_spltitle", Types.VARCHAR);
        addSchema("v_lspname", Types.VARCHAR);
        addSchema("v_lspsurname", Types.VARCHAR);
        addSchema("v_spoccpcode", Types.CHAR);        
        
        // Money-like columns are declared DECIMAL and handled as BigDecimal, which keeps exact
        // decimal values with no float rounding.
        addSchema("v_income", Types.DECIMAL);
        addSchema("v_refperson", Types.VARCHAR);
        addSchema("v_specialflag", Types.CHAR);
        addSchema("v_vipflag", Types.CHAR);
        addSchema("v_groupflag", Types.CHAR);
        addSchema("v_category", Types.CHAR);
        addSchema("v_otherincome", Types.DECIMAL);
        addSchema("v_srcotherincome", Types.VARCHAR);
        addSchema("v_expense", Types.DECIMAL);
        addSchema("v_education", Types.CHAR);
        addSchema("v_institutename", Types.VARCHAR);
        addSchema("v_marital", Types.CHAR);
        // The only integer column. Its accessors use a primitive int, so the bean itself cannot
        // report a missing count apart from 0.
        addSchema("v_noofchildren", Types.TINYINT);
        
        // Columns from here to v_remark2 repeat the earlier company, income and expense layout for
        // the second party, prefixed "sp", followed by asset amounts and two remarks.
        addSchema("v_spcomptitlecode", Types.CHAR);
        addSchema("v_spcomptitle", Types.VARCHAR);
        addSchema("v_espcompname", Types.VARCHAR);
        addSchema("v_lspcompname", Types.VARCHAR);
        addSchema("v_spposition", Types.VARCHAR);
        addSchema("v_spincome", Types.DECIMAL);
        addSchema("v_spotherincome", Types.DECIMAL);
        addSchema("v_spsrcotherincome", Types.VARCHAR);
        addSchema("v_spexpense", Types.DECIMAL);
        addSchema("v_landamt", Types.DECIMAL);
        addSchema("v_lhamt", Types.DECIMAL);
        addSchema("v_motoramt", Types.DECIMAL);
        addSchema("v_fixamt", Types.DECIMAL);
        addSchema("v_otherassetamt", Types.DECIMAL);
        addSchema("v_remark1", Types.VARCHAR);
        addSchema("v_remark2", Types.VARCHAR);
        
        // Card columns: two text columns and two DATE columns read and written as java.sql.Date.
        addSchema("v_spcardidtype", Types.CHAR);
        addSchema("v_spcardid", Types.CHAR);
        addSchema("v_spcardexpire", Types.DATE);
        addSchema("v_spcardissue", Types.DATE);
    }
 
    /**
     * Each accessor pair from here on is a thin wrapper over one column. The getter reads the
     * member store by column name, and the setter writes it through setMember, so accessor and
     * column share a single source of truth.
     */
    public String getCustcode()
    {
        return getString("v_custcode");
    }

    /**
     * Accepts whatever string it is given, null included. The method does no trimming, length
     * check or CHAR padding.
     */
    public void setCustcode(String newCustcode)
    {
        setMember("v_custcode", newCustcode);
    }

    public String getCustomer()
    {
        return getString("v_customer");
    }

    public void setCustomer(String newCustomer)
    {
        setMember("v_customer", newCustomer);
    }

    public String getComptitlecode()
    {
        return getString("v_comptitlecode");
    }

    public void setComptitlecode(String newComptitlecode)
    {
        setMember("v_comptitlecode", newComptitlecode);
    }

    public String getComptitle()
    {
        return getString("v_comptitle");
    }

    public void setComptitle(String newComptitle)
    {
        setMember("v_comptitle", newComptitle);
    }
    
    public String getEcompname()
    {
        return getString("v_ecompname");
    }
    
    public void setEcompname(String newEcompname)
    {
        setMember("v_ecompname", newEcompname);
    }
    
    public String getLcompname()
    {
        return getString("v_lcompname");
    }
    
    public void setLcompname(String newLcompname)
    {
        setMember("v_lcompname", newLcompname);
    }
    
    public String getCompposition()
    {
        return getString("v_compposition");
    }
    
    public void setCompposition(String newCompposition)
    {
        setMember("v_compposition", newCompposition);
    }
    
    public String getSptitlecode()
    {
        return getString("v_sptitlecode");
    }
    
    public void setSptitlecode(String newSptitlecode)
    {
        setMember("v_sptitlecode", newSptitlecode);
    }
    
    public String getSpetitle()
    {
        return getString("v_spetitle");
    }
    
    public void setSpetitle(String newSpetitle)
    {
        setMember("v_spetitle", newSpetitle);
    }
    
    public String getEspname()
    {
        return getString("v_espname");
    }
    
    public void setEspname(String newEspname)
    {
        setMember("v_espname", newEspname);
    }
    
    public String getEspsurname()
    {
        return getString("v_espsurname");
    }
    
    public void setEspsurname(String newEspsurname)
    {
        setMember("v_espsurname", newEspsurname);
    }
         
    public String getSpltitle()
    {
        return getString("v_spltitle");
    }
    
    public void setSpltitle(String newSpltitle)
    {
        setMember("v_spltitle", newSpltitle);
    }    
    
    public String getLspname()
    {
        return getString("v_lspname");
    }
    
    public void setLspname(String newLspname)
    {
        setMember("v_lspname", newLspname);
    }
    
    public String getLspsurname()
    {
        return getString("v_lspsurname");
    }
 
    public void setLspsurname(String newLspsurname)
    {
        setMember("v_lspsurname", newLspsurname);
    }
    
    public String getSpoccpcode()
    {
        return getString("v_spoccpcode");
    }

    public void setSpoccpcode(String newSpoccpcode)
    {
        setMember("v_spoccpcode", newSpoccpcode);
    }
    
    /**
     * Returns the income column as BigDecimal through getBigDecimal. Its value comes from
     * stringToBigDecimal when loaded by fetchResult, or from setIncome when set directly.
     */
    public BigDecimal getIncome()
    {
        return getBigDecimal("v_income");
    }

    public void setIncome(BigDecimal newIncome)
    {
        setMember("v_income", newIncome);
    }
    
    public String getRefperson()
    {
        return getString("v_refperson");
    }
    
    public void setRefperson(String newRefperson)
    {
        setMember("v_refperson", newRefperson);
    }
    
    public String getSpecialflag()
    {
        return getString("v_specialflag");
    }
    
    public void setSpecialflag(String newSpecialflag)
    {
        setMember("v_specialflag", newSpecialflag);
    }
    
    public String getVipflag()
    {
        return getString("v_vipflag");
    }
    
    public void setVipflag(String newVipflag)
    {
        setMember("v_vipflag", newVipflag);
    }
    
    public String getGroupflag()
    {
        return getString("v_groupflag");
    }
                
    public void setGroupflag(String newGroupflag)
    {
        setMember("v_groupflag", newGroupflag);
    }
    
    public String getCategory()
    {
        return getString("v_category");
    }
    
    public void setCategory(String newCategory)
    {
        setMember("v_category", newCategory);
    }
    
    /**
     * Other-income amount; its text source is held separately in v_srcotherincome.
     */
    public BigDecimal getOtherincome()
    {
        return getBigDecimal("v_otherincome");
    }  
    
    public void setOtherincome(BigDecimal newOtherincome)
    {
        setMember("v_otherincome", newOtherincome);
    } 
    
    public String getSrcotherincome()
    {
        return getString("v_srcotherincome");
    }  
    
    public void setSrcotherincome(String newSrcotherincome)
    {
        setMember("v_srcotherincome", newSrcotherincome);
    }
    
    public BigDecimal getExpense()
    {
        return getBigDecimal("v_expense");
    }
    
    public void setExpense(BigDecimal newExpense)
    {
        setMember("v_expense", newExpense);
    }
    
    public String getEducation()
    {
        return getString("v_education");
    }  
    
    public void setEducation(String newEducation)
    {
        setMember("v_education", newEducation);
    }
    
    public String getInstitutename()
    {
        return getString("v_institutename");
    }  
    
    public void setInstitutename(String newInstitutename)
    {
        setMember("v_institutename", newInstitutename);
    }
    
    public String getMarital()
    {
        return getString("v_marital");
    }  
    
    public void setMarital(String newMarital)
    {
        setMember("v_marital", newMarital);
    }
   
    /**
     * Reads the TINYINT column through getInt and returns a primitive, so callers always get a
     * number and never null.
     */
    public int getNoofchildren()
    {
        return getInt("v_noofchildren");
    }
    
    /**
     * Stores the primitive count. After fetchResult this holds 0 both for a stored 0 and for a SQL
     * NULL, because JDBC getInt returns 0 for NULL.
     */
    public void setNoofchildren(int newNoofchildren)
    {
        setMember("v_noofchildren", newNoofchildren);
    }
    
    public String getSpcomptitlecode()
    {
        return getString("v_spcomptitlecode");
    }  
    
    public void setSpcomptitlecode(String newSpcomptitlecode)
    {
        setMember("v_spcomptitlecode", newSpcomptitlecode);
    }
    
    public String getSpcomptitle()
    {
        return getString("v_spcomptitle");
    }  
    
    public void setSpcomptitle(String newSpcomptitle)
    {
        setMember("v_spcomptitle", newSpcomptitle);
    }    
    
    public String getEspcompname()
    {
        return getString("v_espcompname");
    }  
    
    public void setEspcompname(String newEspcompname)
    {
        setMember("v_espcompname", newEspcompname);
    } 

    public String getLspcompname()
    {
        return getString("v_lspcompname");
    }  
    
    public void setLspcompname(String newLspcompname)
    {
        setMember("v_lspcompname", newLspcompname);
    }    
    
    public String getSpposition()
    {
        return getString("v_spposition");
    }
    
    public void setSpposition(String newSpposition)
    {
        setMember("v_spposition", newSpposition);
    }    
    
    /**
     * From here to getSpexpense the accessors mirror the income and expense ones above for the
     * "sp" columns, with the same BigDecimal handling.
     */
    public BigDecimal getSpincome()
    {
        return getBigDecimal("v_spincome");
    }
    
    public void setSpincome(BigDecimal newSpincome)
    {
        setMember("v_spincome", newSpincome);
    } 
    
    public BigDecimal getSpotherincome()
    {
        return getBigDecimal("v_spotherincome");
    }
    
    public void setSpotherincome(BigDecimal newSpotherincome)
    {
        setMember("v_spotherincome", newSpotherincome);
    } 
    
    public String getSpsrcotherincome()
    {
        return getString("v_spsrcotherincome");
    }
    
    public void setSpsrcotherincome(String newSpsrcotherincome)
    {
        setMember("v_spsrcotherincome", newSpsrcotherincome);
    }
    
    public BigDecimal getSpexpense()
    {
        return getBigDecimal("v_spexpense");
    }
    
    public void setSpexpense(BigDecimal newSpexpense)
    {
        setMember("v_spexpense", newSpexpense);
    } 
    
    /**
     * The five asset amounts that follow are each a separate DECIMAL column. No totals are derived
     * here, so any sum has to be computed by the caller.
     */
    public BigDecimal getLandamt()
    {
        return getBigDecimal("v_landamt");
    }
    
    public void setLandamt(BigDecimal newLandamt)
    {
        setMember("v_landamt", newLandamt);
    } 
    
    public BigDecimal getLhamt()
    {
        return getBigDecimal("v_lhamt");
    }
    
    public void setLhamt(BigDecimal newLhamt)
    {
        setMember("v_lhamt", newLhamt);
    } 
    
    public BigDecimal getMotoramt()
    {
        return getBigDecimal("v_motoramt");
    }
    
    public void setMotoramt(BigDecimal newMotoramt)
    {
        setMember("v_motoramt", newMotoramt);
    } 
    
    public BigDecimal getFixamt()
    {
        return getBigDecimal("v_fixamt");
    }
    
    public void setFixamt(BigDecimal newFixamt)
    {
        setMember("v_fixamt", newFixamt);
    } 
    
    public BigDecimal getOtherassetamt()
    {
        return getBigDecimal("v_otherassetamt");
    }
    
    public void setOtherassetamt(BigDecimal newOtherassetamt)
    {
        setMember("v_otherassetamt", newOtherassetamt);
    } 
   
    public String getRemark1()
    {
        return getString("v_remark1");
    }  
    
    public void setRemark1(String newRemark1)
    {
        setMember("v_remark1", newRemark1);
    }    
    
    public String getRemark2()
    {
        return getString("v_remark2");
    }  
    
    public void setRemark2(String newRemark2)
    {
        setMember("v_remark2", newRemark2);
    }

    public String getSpcardidtype()
    {
        return getString("v_spcardidtype");
    }
    
    public void setSpcardidtype(String newSpcardidtype)
    {
        setMember("v_spcardidtype", newSpcardidtype);
    }    
    
    public String getSpcardid()
    {
        return getString("v_spcardid");
    }
    
    public void setSpcardid(String newSpcardid)
    {
        setMember("v_spcardid", newSpcardid);
    }
    
    /**
     * Returns the expiry date as java.sql.Date. It is null when fetchResult read a SQL NULL, since
     * JDBC getDate returns null for NULL.
     */
    public Date getSpcardexpire()
    {
        return getDate("v_spcardexpire");
    }
    
    public void setSpcardexpire(Date newSpcardexpire)
    {
        setMember("v_spcardexpire", newSpcardexpire);
    }
    
    public Date getSpcardissue()
    {
        return getDate("v_spcardissue");
    }
    
    public void setSpcardissue(Date newSpcardissue)
    {
        setMember("v_spcardissue", newSpcardissue);
    }
    
    /**
     * Loads one row from the current position of rs into the bean. The caller must have already
     * moved rs onto a row, because every read here uses that cursor row and fails with
     * SQLException on a missing column name.
     */
    public void fetchResult(ResultSet rs) throws java.sql.SQLException
    {
        // Lets the base class read its part of the row before the 48 columns are copied in; a
        // SQLException from either stops the load partway.
        super.fetchResult(rs);
        // Text columns come through getString, which yields null for SQL NULL, so the setters may
        // store null.
        setCustcode(rs.getString("v_custcode"));
        setCustomer(rs.getString("v_customer"));
        setComptitlecode(rs.getString("v_comptitlecode"));
        setComptitle(rs.getString("v_comptitle"));
        setEcompname(rs.getString("v_ecompname"));
        setLcompname(rs.getString("v_lcompname"));
        setCompposition(rs.getString("v_compposition"));
        setSptitlecode(rs.getString("v_sptitlecode"));
        setSpetitle(rs.getString("v_spetitle"));
        setEspname(rs.getString("v_espname"));
        setEspsurname(rs.getString("v_espsurname"));
        setSpltitle(rs.getString("v_spltitle"));
        setLspname(rs.getString("v_lspname"));
        setLspsurname(rs.getString("v_lspsurname"));
        setSpoccpcode(rs.getString("v_spoccpcode"));
        // Decimal columns are read as text and converted by stringToBigDecimal instead of
        // rs.getBigDecimal. Any parsing or null handling is therefore whatever that helper does.
        setIncome(stringToBigDecimal(rs.getString("v_income")));
        setRefperson(rs.getString("v_refperson"));
        setSpecialflag(rs.getString("v_specialflag"));
        setVipflag(rs.getString("v_vipflag"));
        setGroupflag(rs.getString("v_groupflag"));
        setCategory(rs.getString("v_category"));
        setOtherincome(stringToBigDecimal(rs.getString("v_otherincome")));    
        setSrcotherincome(rs.getString("v_srcotherincome"));    
        setExpense(stringToBigDecimal(rs.getString("v_expense")));    
        setEducation(rs.getString("v_education"));    
        setInstitutename(rs.getString("v_institutename"));    
        setMarital(rs.getString("v_marital"));    
        // getInt maps a NULL child count to 0. A row read here and then passed to insert writes 0
        // back, not NULL.
        setNoofchildren(rs.getInt("v_noofchildren"));    
        setSpcomptitlecode(rs.getString("v_spcomptitlecode"));    
        setSpcomptitle(rs.getString("v_spcomptitle"));    
        setEspcompname(rs.getString("v_espcompname"));    
        setLspcompname(rs.getString("v_lspcompname"));    
        setSpposition(rs.getString("v_spposition"));
        setSpincome(stringToBigDecimal(rs.getString("v_spincome")));
        setSpotherincome(stringToBigDecimal(rs.getString("v_spotherincome")));
        setSpsrcotherincome(rs.getString("v_spsrcotherincome"));
        setSpexpense(stringToBigDecimal(rs.getString("v_spexpense")));
        setLandamt(stringToBigDecimal(rs.getString("v_landamt")));
        setLhamt(stringToBigDecimal(rs.getString("v_lhamt")));
        setMotoramt(stringToBigDecimal(rs.getString("v_motoramt")));      
        setFixamt(stringToBigDecimal(rs.getString("v_fixamt")));
        setOtherassetamt(stringToBigDecimal(rs.getString("v_otherassetamt")));
        setRemark1(rs.getString("v_remark1"));
        setRemark2(rs.getString("v_remark2"));
        setSpcardidtype(rs.getString("v_spcardidtype"));
        setSpcardid(rs.getString("v_spcardid"));
        // Both date columns use getDate, keeping the java.sql.Date type the setters expect.
        setSpcardexpire(rs.getDate("v_spcardexpire"));
        setSpcardissue(rs.getDate("v_spcardissue"));
    }

    /**
     * Binds the current value of every declared column onto sql by column name. It is used by
     * insert and is protected so other statement builders in the hierarchy can reuse it.
     */
    protected void assignParameters(ExecuteStatement sql) throws Exception
    {
        // A null statement is tolerated here: nothing is bound and the method returns normally.
        if (sql == null)
            return;
        // Parameter names repeat the schema names exactly. setParameter matches them against the
        // statement, so a typo would leave a parameter unbound.
        sql.setParameter("v_custcode", getCustcode());
        sql.setParameter("v_customer", getCustomer());
        sql.setParameter("v_comptitlecode",getComptitlecode());
        sql.setParameter("v_comptitle",getComptitle());
        sql.setParameter("v_ecompname",getEcompname());
        sql.setParameter("v_lcompname",getLcompname());
        sql.setParameter("v_compposition",getCompposition());
        sql.setParameter("v_sptitlecode",getSptitlecode());
        sql.setParameter("v_spetitle",getSpetitle());
        sql.setParameter("v_espname",getEspname());
        sql.setParameter("v_espsurname",getEspsurname());
        sql.setParameter("v_spltitle",getSpltitle());
        sql.setParameter("v_lspname",getLspname());
        sql.setParameter("v_lspsurname",getLspsurname());
        sql.setParameter("v_spoccpcode",getSpoccpcode());
        // BigDecimal values are passed through unchanged, so a null amount is handed to
        // setParameter as null.
        sql.setParameter("v_income", getIncome());
        sql.setParameter("v_refperson", getRefperson());
        sql.setParameter("v_specialflag", getSpecialflag());
        sql.setParameter("v_vipflag", getVipflag());
        sql.setParameter("v_groupflag", getGroupflag());
        sql.setParameter("v_category", getCategory());
        sql.setParameter("v_otherincome", getOtherincome());
        sql.setParameter("v_srcotherincome", getSrcotherincome());
        sql.setParameter("v_expense", getExpense());
        sql.setParameter("v_education", getEducation());
        sql.setParameter("v_institutename", getInstitutename());
        sql.setParameter("v_marital", getMarital());
        // The child count is bound from the primitive getter. A NULL that was read earlier is
        // bound here as 0.
        sql.setParameter("v_noofchildren", getNoofchildren());
        sql.setParameter("v_spcomptitlecode", getSpcomptitlecode());
        sql.setParameter("v_spcomptitle", getSpcomptitle());
        sql.setParameter("v_espcompname", getEspcompname());
        sql.setParameter("v_lspcompname", getLspcompname());
        sql.setParameter("v_spposition", getSpposition());
        sql.setParameter("v_spincome", getSpincome());
        sql.setParameter("v_spotherincome", getSpotherincome());
        sql.setParameter("v_spsrcotherincome", getSpsrcotherincome());
        sql.setParameter("v_spexpense", getSpexpense());
        sql.setParameter("v_landamt", getLandamt());
        sql.setParameter("v_lhamt", getLhamt());
        sql.setParameter("v_motoramt", getMotoramt());
        sql.setParameter("v_fixamt", getFixamt());
        sql.setParameter("v_otherassetamt", getOtherassetamt());
        sql.setParameter("v_remark1", getRemark1());
        sql.setParameter("v_remark2", getRemark2());
        sql.setParameter("v_spcardidtype", getSpcardidtype());
        sql.setParameter("v_spcardid", getSpcardid());
        // The two dates are bound last as java.sql.Date values, which may be null when never set
        // or read as NULL.
        sql.setParameter("v_spcardexpire", getSpcardexpire());
        sql.setParameter("v_spcardissue", getSpcardissue());
            }
            
    /**
     * Inserts this bean as one row using the given connection and returns the int that
     * executeUpdate reports. Exceptions from building, binding or executing the statement
     * propagate to the caller unchanged.
     */
    public int insert(Connection con) throws Exception
            {
        // The insert statement comes from the base class, which has the table and columns
        // registered in initialize.
        ExecuteStatement sql = createQueryForInsert(con);
        // Values must be bound after the statement is created and before it runs. Skipping this
        // would execute the insert with no values bound.
        assignParameters(sql);
        // The same connection builds and runs the statement. Transaction and commit handling is
        // left to whoever owns con.
        return sql.executeUpdate(con);
    }
}
