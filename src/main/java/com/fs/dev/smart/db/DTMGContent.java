/*
 * Maps dtmg rows, each holding a post date, market, customer and account codes, a share code and
 * purpose, with a price, a unit count and several market value amounts. Members can be filled from
 * another bean through obtain, from a ResultSet row through fetchResult, or through the setters.
 * insert binds the members with assignParameters and runs one update. collect clears this object,
 * then adds one new DTMGContent child per row of a collect query and returns how many it added.
 */
package com.fs.dev.smart.db;

public class DTMGContent
    extends com.fs.bean.ctrl.BeanTable
                 {

  /**
   * mkt_pledgem and mkt_pledgef keep their underscores as schema keys while their accessors drop
   * them (getMktpledgem), so the string inside each accessor, not the method name, must match the
   * column.
   */
  protected void initialize(){
  super.initialize();

  setTable("dtmg");

  addSchema( "postdate", java.sql.Types.DATE );
  addSchema( "xchgmkt", java.sql.Types.CHAR );
  addSchema( "custacct", java.sql.Types.CHAR );
  addSchema( "custcode", java.sql.Types.CHAR );
  addSchema( "account", java.sql.Types.CHAR );
  addSchema( "sharecode", java.sql.Types.CHAR );
  addSchema( "purpose", java.sql.Types.CHAR );
  addSchema( "closeprice", java.sql.Types.DECIMAL );
  addSchema( "unit", java.sql.Types.DECIMAL );
  addSchema( "mktval", java.sql.Types.DECIMAL );
  addSchema( "mkt_pledgem", java.sql.Types.DECIMAL );
  addSchema( "mkt_pledgef", java.sql.Types.DECIMAL );
  addSchema( "mktright", java.sql.Types.DECIMAL );
  }



    /**
     * Appends to the parent's version text. Concatenating the Class object uses its toString, so
     * the added part reads "class com.fs.dev.smart.db.DTMGContent=$Revision$" followed by a
     * newline.
     */
    public String fetchVersion(){
      return super.fetchVersion()
             +DTMGContent.class
             +"=$Revision$\n";
      }



//postdate DATE
  public java.sql.Date getPostdate(){
    return getDate("postdate");
  }
  public void setPostdate(java.sql.Date newPostdate){
    setMember("postdate",newPostdate);
  }
//xchgmkt CHAR
  public String getXchgmkt(){
    return getString("xchgmkt");
  }
  public void setXchgmkt(String newXchgmkt){
    setMember("xchgmkt",newXchgmkt);
  }
//custacct CHAR
  public String getCustacct(){
    return getString("custacct");
  }
  public void setCustacct(String newCustacct){
    setMember("custacct",newCustacct);
  }
//custcode CHAR
  public String getCustcode(){
    return getString("custcode");
  }
  public void setCustcode(String newCustcode){
    setMember("custcode",newCustcode);
  }
//account CHAR
  public String getAccount(){
    return getString("account");
  }
  public void setAccount(String newAccount){
    setMember("account",newAccount);
  }
//sharecode CHAR
  public String getSharecode(){
    return getString("sharecode");
  }
  public void setSharecode(String newSharecode){
    setMember("sharecode",newSharecode);
  }
//purpose CHAR
  public String getPurpose(){
    return getString("purpose");
  }
  public void setPurpose(String newPurpose){
    setMember("purpose",newPurpose);
  }
//closeprice DECIMAL
  public java.math.BigDecimal getCloseprice(){
    return getBigDecimal("closeprice");
  }
  public void setCloseprice(java.math.BigDecimal newCloseprice){
    setMember("closeprice",newCloseprice);
  }
//unit DECIMAL
  public java.math.BigDecimal getUnit(){
    return getBigDecimal("unit");
  }
  public void setUnit(java.math.BigDecimal newUnit){
    setMember("unit",newUnit);
  }
//mktval DECIMAL
  public java.math.BigDecimal getMktval(){
    return getBigDecimal("mktval");
  }
  public void setMktval(java.math.BigDecimal newMktval){
    setMember("mktval",newMktval);
  }
//mkt_pledgem DECIMAL
  public java.math.BigDecimal getMktpledgem(){
    return getBigDecimal("mkt_pledgem");
  }
  public void setMktpledgem(java.math.BigDecimal newMktpledgem){
    setMember("mkt_pledgem",newMktpledgem);
  }
//mkt_pledgef DECIMAL
  public java.math.BigDecimal getMktpledgef(){
    return getBigDecimal("mkt_pledgef");
  }
  public void setMktpledgef(java.math.BigDecimal newMktpledgef){
    setMember("mkt_pledgef",newMktpledgef);
  }
//mktright DECIMAL
  public java.math.BigDecimal getMktright(){
    return getBigDecimal("mktright");
  }
  public void setMktright(java.math.BigDecimal newMktright){
    setMember("mktright",newMktright);
  }




   /**
    * With a null bean it goes straight to super.obtain without touching the members. Otherwise
    * each member is read from the source field whose name mapper returns for the column name,
    * converted by the as-method matching its type, and set before super.obtain runs, so the parent
    * sees the copied values.
    */
   public boolean obtain(
          com.fs.bean.gener.BeanSchemaInterface bean)
          throws Exception{

     if (bean==null) return super.obtain(bean);

        setPostdate(bean.getFieldByName(mapper("postdate")).asDate());
        setXchgmkt(bean.getFieldByName(mapper("xchgmkt")).asString());
        setCustacct(bean.getFieldByName(mapper("custacct")).asString());
        setCustcode(bean.getFieldByName(mapper("custcode")).asString());
        setAccount(bean.getFieldByName(mapper("account")).asString());
        setSharecode(bean.getFieldByName(mapper("sharecode")).asString());
        setPurpose(bean.getFieldByName(mapper("purpose")).asString());
        setCloseprice(bean.getFieldByName(mapper("closeprice")).asBigDecimal());
        setUnit(bean.getFieldByName(mapper("unit")).asBigDecimal());
        setMktval(bean.getFieldByName(mapper("mktval")).asBigDecimal());
        setMktpledgem(bean.getFieldByName(mapper("mkt_pledgem")).asBigDecimal());
        setMktpledgef(bean.getFieldByName(mapper("mkt_pledgef")).asBigDecimal());
        setMktright(bean.getFieldByName(mapper("mktright")).asBigDecimal());

      return super.obtain(bean);
    }


/**
 * Reads the row the cursor is on now. DECIMAL columns are fetched as text with getString and
 * turned into BigDecimal by the inherited stringToBigDecimal, so null or odd text is handled
 * however that helper handles it. Date and CHAR columns are stored as returned, with SQL NULL as
 * null.
 */
public void fetchResult( java.sql.ResultSet rs )
       throws java.sql.SQLException{
  super.fetchResult(rs);



            setPostdate( rs.getDate("postdate") );

            setXchgmkt( rs.getString("xchgmkt") );

            setCustacct( rs.getString("custacct") );

            setCustcode( rs.getString("custcode") );

            setAccount( rs.getString("account") );

            setSharecode( rs.getString("sharecode") );

            setPurpose( rs.getString("purpose") );

            setCloseprice( stringToBigDecimal(rs.getString("closeprice")) );

            setUnit( stringToBigDecimal(rs.getString("unit")) );

            setMktval( stringToBigDecimal(rs.getString("mktval")) );

            setMktpledgem( stringToBigDecimal(rs.getString("mkt_pledgem")) );

            setMktpledgef( stringToBigDecimal(rs.getString("mkt_pledgef")) );

            setMktright( stringToBigDecimal(rs.getString("mktright")) );



}




  /**
   * Binds the thirteen members under their column names; a null statement returns at once, and the
   * decimal amounts are passed as BigDecimal objects.
   */
  protected void assignParameters(com.fs.bean.misc.ExecuteStatement sql)
                            throws Exception{
    if ( sql == null ) return;

        sql.setParameter("postdate",getPostdate());

        sql.setParameter("xchgmkt",getXchgmkt());

        sql.setParameter("custacct",getCustacct());

        sql.setParameter("custcode",getCustcode());

        sql.setParameter("account",getAccount());

        sql.setParameter("sharecode",getSharecode());

        sql.setParameter("purpose",getPurpose());

        sql.setParameter("closeprice",getCloseprice());

        sql.setParameter("unit",getUnit());

        sql.setParameter("mktval",getMktval());

        sql.setParameter("mkt_pledgem",getMktpledgem());

        sql.setParameter("mkt_pledgef",getMktpledgef());

        sql.setParameter("mktright",getMktright());


  }

  /**
   * The statement is built from connection and executed on it, with binding between the two steps
   * so the update carries this object's current values. The return is the count executeUpdate
   * reports.
   */
  public int insert(java.sql.Connection connection,
             java.sql.Connection centerConnection,
             java.sql.Connection globalConnection,
             java.util.Map transientVar)
      throws Exception{
  com.fs.bean.misc.ExecuteStatement sql = createQueryForInsert(connection);

  assignParameters(sql);

  return sql.executeUpdate(connection);
  }

  public int collect(java.sql.Connection connection,
             java.sql.Connection centerConnection,
             java.sql.Connection globalConnection,
             java.util.Map transientVar)
    throws Exception{
    // Clears earlier children first, so calling collect twice does not keep rows from the first
    // run in this object.
    removeAlls();

    com.fs.bean.util.PermissionBean fsPermission=
                   global==null?
                          null
                          :global.getPermission();

    com.fs.bean.misc.ExecuteStatement sql = createQueryForCollect(connection);
    int result=0;

    java.sql.ResultSet rs = sql.executeQuery(connection);

    // Each row becomes a fresh DTMGContent filled by fetchResult and appended in result-set order.
    // With three rows the loop adds three children and returns 3; with none, this object is left
    // empty and 0 is returned.
    while ( rs.next() ){

      result++;

      DTMGContent aDTMGContent = new DTMGContent ();

      aDTMGContent.fetchResult(rs);
      add(aDTMGContent);
    }
    close(rs);

    return result;
  }

}
