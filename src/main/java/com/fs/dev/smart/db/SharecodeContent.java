/*
 * Holds one row describing a share as named columns inside the inherited ExecuteData store: names,
 * sector, par and capital, type and flag codes, prices and totals for a close date, identifier
 * codes, validity dates, board lot and sell tax. initialize registers each column name with a
 * java.sql.Types code. The typed getters and setters read and write those same names, and
 * fetchResult fills every column from the current row of a JDBC ResultSet. The string literals are
 * the only link between these three parts, so renaming a column means changing it in all of them.
 */
package com.fs.dev.smart.db;

import com.fs.bean.ExecuteData;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Each getter or setter is a thin wrapper over the inherited getX and setMember calls. Its name
 * string must match, character for character, the one passed to addSchema in initialize.
 */
public class SharecodeContent extends ExecuteData {
    /**
     * super.initialize runs before any column is added, so the parent's setup comes first.
     * applyDefault runs only after all columns are registered; a column added below it would miss
     * whatever that call does for the schema.
     */
    @Override
    protected void initialize()  {
        super.initialize();
        addSchema("shareid", java.sql.Types.INTEGER);
        addSchema("sharetname", java.sql.Types.CHAR);
        addSchema("shareename", java.sql.Types.CHAR);
        addSchema("sectorcode", java.sql.Types.CHAR);
        // par is the only DOUBLE column. It is read with getDouble and setPar takes a primitive
        // double, unlike the DECIMAL money columns, which use BigDecimal.
        addSchema("par",  java.sql.Types.DOUBLE);
        // DECIMAL columns are exposed as BigDecimal, so exact decimal digits survive instead of
        // being rounded through a double.
        addSchema("capital", java.sql.Types.DECIMAL);
        addSchema("commissiontype", java.sql.Types.CHAR);
        addSchema("sharetype", java.sql.Types.CHAR);
        addSchema("subsharetype", java.sql.Types.CHAR);
        addSchema("xchgmkt", java.sql.Types.CHAR);
        // bissharetype and securitynum are declared SMALLINT, but their accessors use int, so
        // every SMALLINT value fits without narrowing.
        addSchema("bissharetype", java.sql.Types.SMALLINT);
        addSchema("sdcflag", java.sql.Types.CHAR);
        addSchema("regisflag", java.sql.Types.CHAR);
        addSchema("dutyflag", java.sql.Types.CHAR);
        addSchema("fundtaxexempt", java.sql.Types.CHAR);
        addSchema("sharecommgroup", java.sql.Types.CHAR);
        addSchema("sharecode", java.sql.Types.CHAR);
        // The three DATE columns (closedate, effdate, expdate) use java.sql.Date, the same type
        // ResultSet.getDate returns, so fetchResult passes those values straight through.
        addSchema("closedate", java.sql.Types.DATE);
        addSchema("closeprice", java.sql.Types.DECIMAL);
        addSchema("openprice", java.sql.Types.DECIMAL);
        addSchema("highprice", java.sql.Types.DECIMAL);
        addSchema("lowprice", java.sql.Types.DECIMAL);
        addSchema("avgprice", java.sql.Types.DECIMAL);
        addSchema("totalunit", java.sql.Types.DECIMAL);
        addSchema("totalvolume", java.sql.Types.DECIMAL);
        addSchema("securitynum", java.sql.Types.SMALLINT);
        addSchema("board", java.sql.Types.CHAR);
        addSchema("securitycode", java.sql.Types.CHAR);
        addSchema("sedolcode", java.sql.Types.CHAR);
        addSchema("riccode", java.sql.Types.CHAR);
        addSchema("isincode", java.sql.Types.CHAR);
        addSchema("stc", java.sql.Types.CHAR);
        addSchema("effdate", java.sql.Types.DATE);
        addSchema("expdate", java.sql.Types.DATE);
        addSchema("boardlot", java.sql.Types.INTEGER);
        addSchema("selltax", java.sql.Types.CHAR);
        applyDefault();
    }
    /**
     * shareid is an INTEGER column held as a primitive int, so a caller can't express a missing
     * value through this accessor.
     */
    public int getShareid(){
        return getInt("shareid");
    }
    public void setShareid(int shareid){
        setMember("shareid", shareid);
    }
    public String getSharecode(){
        return getString("sharecode");
    }
    public void setSharecode(String sharecode){
        setMember("sharecode",sharecode);

    }

    public Date getClosedate(){
        return getDate("closedate");
    }
    public void setClosedate(Date closedate){
        setMember("closedate",closedate);
    }

    public BigDecimal getCloseprice(){
        return getBigDecimal("closeprice");
    }

    public void setCloseprice(BigDecimal closeprice){
        setMember("closeprice",closeprice);
    }

    public BigDecimal getOpenprice(){
        return getBigDecimal("openprice");
    }
    
    public void setOpenprice(BigDecimal openprice){
        setMember("openprice",openprice);
    }

    public BigDecimal getHighprice(){
        return getBigDecimal("highprice");
    }
    
    public void setHighprice(BigDecimal highprice){
        setMember("highprice",highprice);
    }

    /**
     * getSlowprice and setSlowprice read and write the lowprice column. The method name and the
     * column key differ, so a search for "lowprice" finds only the string literals.
     */
    public BigDecimal getSlowprice(){
        return getBigDecimal("lowprice");
    }
    
    public void setSlowprice(BigDecimal lowprice){
        setMember("lowprice",lowprice);
    }

    public BigDecimal getAvgprice(){
        return getBigDecimal("avgprice");
    }
    
    public void setAvgprice(BigDecimal avgprice){
        setMember("avgprice",avgprice);
    }

    public BigDecimal getTotalunit(){
        return getBigDecimal("totalunit");
    }
    
    public void setTotalunit(BigDecimal totalunit){
        setMember("totalunit",totalunit);
    }

    public BigDecimal getTotalvolume(){
        return getBigDecimal("totalvolume");
    }
    
    public void setTotalvolume(BigDecimal totalvolume){
        setMember("totalvolume",totalvolume);
    }

    /**
     * getEcuritynum and setEcuritynum map to the securitynum column. getEcuritycode and
     * getEdolcode below likewise map to securitycode and sedolcode.
     */
    public  int getEcuritynum(){
        return getInt("securitynum");
    }  
    public void setEcuritynum(int securitynum){
        setMember("securitynum", securitynum);
    }

    public String getBoard(){
        return getString("board");
    }
    public void setBoard(String board){
        setMember("board", board);
    }

     public String getEcuritycode(){
        return getString("securitycode");
    }
    public void setEcuritycode(String securitycode){
        setMember("securitycode", securitycode);
    }

     public String getEdolcode(){
        return getString("sedolcode");
    }
    public void setEdolcode(String sedolcode){
        setMember("sedolcode", sedolcode);
    }

     public String getRiccode(){
        return getString("riccode");
    }
    public void setRiccode(String riccode){
        setMember("riccode", riccode);
    }

      public String getIsincode(){
        return getString("isincode");
    }
    public void setIsincode(String isincode){
        setMember("isincode", isincode);
    }

      public String getSharetname(){
        return getString("sharetname");
    }
    public void setSharetname(String sharetname){
        setMember("sharetname", sharetname);
    }

      public String getShareename(){
        return getString("shareename");
    }
    public void setShareename(String shareename){
        setMember("shareename", shareename);
    }

      public String getSectorcode(){
        return getString("sectorcode");
    }
    public void setSectorcode(String sectorcode){
        setMember("sectorcode", sectorcode);
    }

      /**
       * Returns whatever the inherited getDouble yields for par. fetchResult stores 0.0 for a SQL
       * NULL par because ResultSet.getDouble returns 0.0 in that case.
       */
      public double  getPar(){
        return  getDouble("par");
    }
    public void setPar(double par){
        setMember("par", par);
    }

      public BigDecimal getCapital(){
        return getBigDecimal("capital");
    }
    public void setCapital(BigDecimal capital){
        setMember("capital",capital);
    }

     public String getCommissiontype(){
        return getString("commissiontype");
    }
    public void setCommissiontype(String commissiontype){
        setMember("commissiontype", commissiontype);
    } 

    public String getSharetype(){
        return getString("sharetype");
    }
    public void setSharetype(String sharetype){
        setMember("sharetype", sharetype);
    } 

    public String getSubsharetype(){
        return getString("subsharetype");
    }
    public void setSubsharetype(String subsharetype){
        setMember("subsharetype", subsharetype);
    }
    public String getXchgmkt(){
        return getString("xchgmkt");
    }
    public void setXchgmkt(String xchgmkt){
        setMember("xchgmkt", xchgmkt);
    }

     /**
      * bissharetype is kept as an int code; nothing in this class checks its range.
      */
     public int getBissharetype(){
        return getInt("bissharetype");
    }
    public void setBissharetype(int bissharetype){
        setMember("bissharetype", bissharetype);
    }

    public String getSdcflag(){
        return getString("sdcflag");
    }
    public void setSdcflag(String sdcflag){
        setMember("sdcflag", sdcflag);
    }

    public String getRegisflag(){
        return getString("regisflag");
    }
    public void setRegisflag(String regisflag){
        setMember("regisflag", regisflag);
    }

    public String getDutyflag(){
        return getString("dutyflag");
    }
    public void setDutyflag(String dutyflag){
        setMember("dutyflag", dutyflag);
    }

    public String getFundtaxexempt(){
        return getString("fundtaxexempt");
    }
    public void setFundtaxexempt(String fundtaxexempt){
        setMember("fundtaxexempt", fundtaxexempt);
    }

    public String getSharecommgroup(){
        return getString("sharecommgroup");
    }
    public void setSharecommgroup(String sharecommgroup){
        setMember("sharecommgroup", sharecommgroup);
    }
    
    public String getStc(){
        return getString("stc");
    }
    public void setStc(String stc){
        setMember("stc",stc);
    }

    public Date getEffdate(){
         return getDate("effdate");
    }
    public void setEffdate(Date effdate){
        setMember("effdate",effdate); 
    }

    public Date getExpdate(){
         return getDate("expdate");
    }
    public void setExpdate(Date expdate){
         setMember("expdate",expdate);
    }
    /**
     * boardlot is an INTEGER column read through getInt. A NULL boardlot in the database therefore
     * arrives here as 0 after fetchResult.
     */
    public int getBoardlot(){
        return getInt("boardlot");
    }
    public void setBoardlot(int boardlot){
        setMember("boardlot",boardlot);
    }

    public  String getSelltax(){
        return getString("selltax");
    }
    public void setSelltax(String selltax){
        setMember("selltax", selltax);
    }

    /**
     * Copies the current row of rs into this object. The caller must have positioned rs on a row,
     * and the query must select every column named below. Otherwise the JDBC getter for a missing
     * label throws SQLException, leaving the columns before it already set and the rest untouched.
     */
    @Override
    public void fetchResult(ResultSet rs)
    throws SQLException
        {
        // The parent's fetch runs first, so any column it also sets is overwritten by the explicit
        // copies that follow.
        super.fetchResult(rs);
        // ResultSet.getInt returns 0 for SQL NULL. So shareid, securitynum, bissharetype and
        // boardlot can't tell NULL from a stored zero; for example, a NULL shareid leaves
        // getShareid returning 0.
        setShareid(rs.getInt("shareid"));
        setSharecode(rs.getString("sharecode"));
        setClosedate(rs.getDate("closedate"));
        // Money and volume columns are fetched as text and converted by stringToBigDecimal rather
        // than with getBigDecimal. For example, a DECIMAL close price of 12.50 reaches the
        // converter as the string "12.50" and never passes through a double. A SQL NULL arrives as
        // a null string, and the result depends on how the converter treats null.
        setCloseprice(stringToBigDecimal(rs.getString("closeprice")));
        setOpenprice(stringToBigDecimal(rs.getString("openprice")));
        setHighprice(stringToBigDecimal(rs.getString("highprice")));
        setSlowprice(stringToBigDecimal(rs.getString("lowprice")));
        setAvgprice(stringToBigDecimal(rs.getString("avgprice")));
        setTotalunit(stringToBigDecimal(rs.getString("totalunit")));
        setTotalvolume(stringToBigDecimal(rs.getString("totalvolume")));
        // securitynum is read with getInt even though its schema type is SMALLINT. The JDBC driver
        // widens the value to int.
        setEcuritynum(rs.getInt("securitynum"));
        setBoard(rs.getString("board"));
        setEcuritycode(rs.getString("securitycode"));
        setEdolcode(rs.getString("sedolcode"));
        setRiccode(rs.getString("riccode"));
        setIsincode(rs.getString("isincode"));
        setSharetname(rs.getString("sharetname"));
        setShareename(rs.getString("shareename"));
        setSectorcode(rs.getString("sectorcode"));
        // par is read with getDouble, matching its DOUBLE schema type, so NULL becomes 0.0 here.
        setPar(rs.getDouble("par"));
        setCapital(stringToBigDecimal(rs.getString("capital")));
        setCommissiontype(rs.getString("commissiontype"));
        setSharetype(rs.getString("sharetype"));
        setSubsharetype(rs.getString("subsharetype"));
        setXchgmkt(rs.getString("xchgmkt"));
        setBissharetype(rs.getInt("bissharetype"));
        setSdcflag(rs.getString("sdcflag"));
        setRegisflag(rs.getString("regisflag"));
        setDutyflag(rs.getString("dutyflag"));
        setFundtaxexempt(rs.getString("fundtaxexempt"));
        setSharecommgroup(rs.getString("sharecommgroup"));
        setShareid(rs.getInt("shareid"));
        setStc(rs.getString("stc"));
        // getDate returns null for SQL NULL, so effdate and expdate stay null rather than
        // defaulting to a date.
        setEffdate(rs.getDate("effdate"));
        setExpdate(rs.getDate("expdate"));
        setBoardlot(rs.getInt("boardlot"));
        // selltax, like the other CHAR columns, is copied with getString. Any padding that the
        // database keeps on fixed-width CHAR values is kept as returned by the driver.
        setSelltax(rs.getString("selltax"));
    }
   

    
}
