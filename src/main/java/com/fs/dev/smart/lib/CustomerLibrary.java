/*
 * Looks up customer records over JDBC connections by building named-parameter KnSQL statements and
 * running them through ExecuteData. It either copies one matching row into CustomerNameContent,
 * CustomerAddrContent or CustomerFullContent, or keeps all rows for address lists.
 * createSQLForSearch instead returns an unexecuted ExecuteBean whose filters depend on which
 * fields of a CustomerLKBean are filled and on a match mode. Per-customer configuration flags are
 * held in a Hashtable keyed by product and config name. getCustomerFlagString fills that table
 * lazily through loadCustomerFlagInfo, using the customer code given to the constructor. Each
 * lookup ties its query object to this instance through setRelatable and initialises it from the
 * GlobalBean returned by getGlobal().
 */
package com.fs.dev.smart.lib;

import com.fs.bean.CustomerLKBean;
import com.fs.bean.EntityData;
import com.fs.bean.ExecuteBean;
import com.fs.bean.ExecuteData;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.CustomerAddrContent;
import com.fs.dev.smart.db.CustomerFullContent;
import com.fs.dev.smart.db.CustomerNameContent;
import com.fs.dev.smart.utils.FsUtility;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public class CustomerLibrary extends LibraryUnity implements Serializable {
    /**
     * Flag cache keyed as product|configname. It stays null until loadCustomerFlagInfo builds it,
     * and getCustomerFlagString uses that null as its signal to load.
     */
    private Hashtable G_tcustconfig = null;
    /**
     * Customer code whose flags getCustomerFlagString loads. Only the three-argument constructor
     * sets it; otherwise it stays null.
     */
    private String G_custcode = null;
    /**
     * Used for the isInset match-mode checks in createSQLForSearch.
     */
    private BeanUtility butil = new BeanUtility();

    public CustomerLibrary() {

    }

    public CustomerLibrary(GlobalBean global) {
        super(global);

        setGlobalBean(global);
    }

    /**
     * Unlike the one-argument constructor, this one sets the global bean only through
     * setGlobalBean and does not pass it to the superclass constructor. It also records the
     * customer code for later flag lookups.
     */
    public CustomerLibrary(GlobalBean global,String custcode) {
        setGlobalBean(global);
        G_custcode = custcode;

    }

    /**
     * Manual harness that builds a LOGON session GlobalBean, opens the REFERENCE and SBAV
     * connections and runs sample lookups. Each sample is guarded by the testing flag, so with the
     * flag false only the connections are opened.
     */
    public static void main(String[] args) {
        CustomerLibrary custlib =null;
        try {
            GlobalBean fsGlobalBean = new GlobalBean();

            fsGlobalBean.setFsSection("LOGON");
            fsGlobalBean.setFsProg("qry001");
            fsGlobalBean.setFsVar("fsUser", "devuser");
            fsGlobalBean.setFsVar("fsSystemDate", "23/11/2011");

            Connection refConn = DBConnection.getConnection("REFERENCE");
            Connection sbaConn = DBConnection.getConnection("SBAV");

            boolean testing = false;

            if (testing) {
                custlib = new CustomerLibrary(fsGlobalBean);
                CustomerNameContent cust = custlib.getCustomerNameInfo(refConn,"440012") ;
                System.out.println(" getCustomer="+ cust.getCustomer());
                System.out.println(" getCusttype="+ cust.getCusttype());
                System.out.println(" getEname="+ cust.getEname());
                System.out.println(" getEsurname="+ cust.getEsurname());
                System.out.println(" getEfullname="+ cust.getEfullname());
            }


            if (testing) {
                custlib = new CustomerLibrary(fsGlobalBean);
                EntityData edata = custlib.getCustomerAddressInfo(refConn, "111222");
                if(edata!=null){
                    Enumeration it = edata.childs();
                    while (it!=null && it.hasMoreElements()) {
                        ExecuteData arow = (ExecuteData)it.nextElement();
                        System.out.println(" \n s_addrtype="+ arow.getString("s_addrtype"));
                        System.out.println(" \n s_addr="+ arow.getString("s_addr"));
                    }
                    }else{
                    System.out.println(" No Data");

                    }
                }
            if (testing) {
                custlib = new CustomerLibrary(fsGlobalBean);
                CustomerAddrContent custaddr = custlib.getCustomerAddressInfo(refConn, "222333","1");
                if(custaddr!=null){

                    System.out.println(" \n custaddr="+ custaddr);
                    System.out.println(" \n custaddr.getAddrtype()="+ custaddr.getAddrtype());
                    System.out.println(" \n custaddr.getStreet()="+ custaddr.getStreet());
                    System.out.println(" \n custaddr.getString(s_addr)="+ custaddr.getString("s_addr"));
                }else{
                    System.out.println(" No Data");

                }
            }

                if(testing){
                 custlib = new CustomerLibrary(fsGlobalBean);
                CustomerFullContent custfull = custlib.getCustomerFullInfo(refConn,"111222");
            }

            // Uses the constructor that takes a customer code, because getCustomerFlagString loads
            // flags for G_custcode rather than taking a code argument.
            if (testing) {
                custlib = new CustomerLibrary(fsGlobalBean, "111222");
                String val = custlib.getCustomerFlagString(sbaConn, "EQUITYTRADE", "BLCHECK", null);
                System.out.println("\n>>>>>>>BLCHECK " + val);
                val = custlib.getCustomerFlagString(sbaConn, "EQUITYTRADE", "LENDACCNO", null);
                System.out.println("\n>>>>>>>LENDACCNO " + val);
                val = custlib.getCustomerFlagString(sbaConn, "EQUITYTRADE", "SUBLEDGER", null);
                System.out.println("\n>>>>>>>SUBLEDGER " + val);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // For SQL failures the vendor-specific error code is printed in addition to the stack
            // trace.
            if (ex instanceof java.sql.SQLException) {
                System.out.println("ERROR CODE = "+((java.sql.SQLException)ex).getErrorCode());
            }
        }
    }

    /**
     * Builds, without running it, a query joining vtcust, vtcustcode, vtcustinfo and vtcustinfo2
     * on v_custcode. It then adds one filter for each non-blank search field of fsCustomerBean:
     * customer, cardid, lname, lsurname, ename and esurname. so selects the match mode: P, S and W
     * give a LIKE clause, and any other value gives an equality clause. All filters are ANDed, so
     * filling more fields narrows the result, and a field that is null or only whitespace adds no
     * filter.
     */
    public ExecuteBean createSQLForSearch(String so, CustomerLKBean fsCustomerBean) {
        Trace.debug("------------createSQLForSearch-------------");

        KnSQL knsql = new KnSQL(this);

        knsql.append(" select c.*,cc.*,i.*,f.* ");
        knsql.append(" from vtcust c,vtcustcode cc,vtcustinfo i,vtcustinfo2 f");
        knsql.append(" where c.v_custcode = cc.v_custcode");
        knsql.append(" and cc.v_custcode = f.v_custcode");
        knsql.append(" and cc.v_custcode = i.v_custcode");

        String cardid = fsCustomerBean.getCardid();
        String lname = fsCustomerBean.getLname();
        String lsurname = fsCustomerBean.getLsurname();
        String ename = fsCustomerBean.getEname();
        String esurname = fsCustomerBean.getEsurname();
        String customer = fsCustomerBean.getCustomer();


        // Example: customer "AB" with so "P" appends " and c.v_customer like ?customer " bound to
        // "AB%". With S the binding is "%AB", with W it is "%AB%", and H uses = with "AB"
        // unchanged. The untrimmed value is bound, so spaces around it remain part of the pattern.
        if (customer != null && customer.trim().length() > 0) {
            if (butil.isInset(so, "P,S,W")) {
                knsql.append(" and c.v_customer like ?customer ");
            } else {
                knsql.append(" and c.v_customer = ?customer ");
            }

            if ("W".equals(so)) {
                knsql.setParameter("customer", "%" + customer + "%");
            } else if ("H".equals(so)) {
                knsql.setParameter("customer", customer);
            } else if ("P".equals(so)) {
                knsql.setParameter("customer", customer + "%");
            } else if ("S".equals(so)) {
                knsql.setParameter("customer", "%" + customer);
            }
        }


        // Same mode rules as the customer filter, applied to cc.v_cardid from the code table
        // instead of vtcust.
        if (cardid != null && cardid.trim().length() > 0) {
            if (butil.isInset(so, "P,S,W")) {
                knsql.append(" and cc.v_cardid like ?cardid ");
            } else {
                knsql.append(" and cc.v_cardid = ?cardid ");
            }

            if ("W".equals(so)) {
                knsql.setParameter("cardid", "%" + cardid + "%");
            } else if ("H".equals(so)) {
                knsql.setParameter("cardid", cardid);
            } else if ("P".equals(so)) {
                knsql.setParameter("cardid", cardid + "%");
            } else if ("S".equals(so)) {
                knsql.setParameter("cardid", "%" + cardid);
            }

        }

        // The lname, lsurname, ename and esurname blocks repeat the same pattern against the
        // matching vtcust columns. Each parameter name equals its field name.
        if (lname != null && lname.trim().length() > 0) {
            if (butil.isInset(so, "P,S,W")) {
                knsql.append(" and c.v_lname like ?lname ");
            } else {
                knsql.append(" and c.v_lname = ?lname ");
            }

            if ("W".equals(so)) {
                knsql.setParameter("lname", "%" + lname + "%");
            } else if ("H".equals(so)) {
                knsql.setParameter("lname", lname);
            } else if ("P".equals(so)) {
                knsql.setParameter("lname", lname + "%");
            } else if ("S".equals(so)) {
                knsql.setParameter("lname", "%" + lname);
            }

        }


        if (lsurname != null && lsurname.trim().length() > 0) {
            if (butil.isInset(so, "P,S,W")) {
                knsql.append(" and c.v_lsurname like ?lsurname ");
            } else {
                knsql.append(" and c.v_lsurname = ?lsurname ");
            }

            if ("W".equals(so)) {
                knsql.setParameter("lsurname", "%" + lsurname + "%");
            } else if ("H".equals(so)) {
                knsql.setParameter("lsurname", lsurname);
            } else if ("P".equals(so)) {
                knsql.setParameter("lsurname", lsurname + "%");
            } else if ("S".equals(so)) {
                knsql.setParameter("lsurname", "%" + lsurname);
            }

        }

        if (ename != null && ename.trim().length() > 0) {
            if (butil.isInset(so, "P,S,W")) {
                knsql.append(" and c.v_ename like ?ename ");
            } else {
                knsql.append(" and c.v_ename = ?ename ");
            }

            if ("W".equals(so)) {
                knsql.setParameter("ename", "%" + ename + "%");
            } else if ("H".equals(so)) {
                knsql.setParameter("ename", ename);
            } else if ("P".equals(so)) {
                knsql.setParameter("ename", ename + "%");
            } else if ("S".equals(so)) {
                knsql.setParameter("ename", "%" + ename);
            }

        }


        if (esurname != null && esurname.trim().length() > 0) {
            if (butil.isInset(so, "P,S,W")) {
                knsql.append(" and c.v_esurname like ?esurname ");
            } else {
                knsql.append(" and c.v_esurname = ?esurname ");
            }

            if ("W".equals(so)) {
                knsql.setParameter("esurname", "%" + esurname + "%");
            } else if ("H".equals(so)) {
                knsql.setParameter("esurname", esurname);
            } else if ("P".equals(so)) {
                knsql.setParameter("esurname", esurname + "%");
            } else if ("S".equals(so)) {
                knsql.setParameter("esurname", "%" + esurname);
            }

        }



        // No connection is used here; the statement and its bound parameters are handed back
        // inside the ExecuteBean.
        ExecuteBean xbean = new ExecuteBean(knsql);

        return xbean;
    }

    @Override
    public String fetchVersion() {
        // Appends this class's own entry to the version chain from LibraryUnity. Concatenating the
        // Class object adds its toString form, "class " followed by the fully qualified name.
        return super.fetchVersion() + CustomerLibrary.class + "=$Revision$\n";
    }

    /**
     * Returns the commission type for _custcode as of _pdate. Rows with s_effdate not after _pdate
     * are sorted newest first, so the latest effective entry comes first. When no row qualifies,
     * the empty string is returned, not null.
     */
    public String getCommissiontype(Connection sbaConn, String _custcode, Date _pdate) throws Exception {

        String value = new String();
        com.fs.bean.ExecuteData edata = new com.fs.bean.ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());

        KnSQL knsql = edata.getKnSQL();
        knsql.append("select s_commissiontype ");
        knsql.append("  from tcct ");
        knsql.append(" where s_custcode = ?s_custcode ");
        knsql.append("   and s_effdate <= ?s_effdate ");
        knsql.append(" order by s_effdate desc ");

        knsql.setParameter("s_custcode", _custcode);
        knsql.setParameter("s_effdate", _pdate);

        edata.setKnSQL(knsql);
        int rows = edata.retrieve(sbaConn);
        if (rows > 0)
            value = edata.getString("s_commissiontype");
        return value;
    }


    public String getCustcode() {
        return G_custcode;
    }


    /**
     * Collects every vtcustaddr row for custcode, and the rows are reached afterwards through
     * childs() as separate ExecuteData entries. The ExecuteData object is returned whether or not
     * any row matched.
     */
    public ExecuteData getCustomerAddressInfo(Connection sbaConn, String custcode) throws Exception {

        ExecuteData edata = new ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());



        KnSQL knsql = edata.getKnSQL();
        knsql.append(" select * ");
        knsql.append(" from vtcustaddr ");
        knsql.append(" where v_custcode = ?custcode");
        knsql.setParameter("custcode", custcode);

        edata.setKnSQL(knsql);
        edata.collect(sbaConn);
        return edata;
    }

    /**
     * Narrows the lookup to a single address type. When a row is found, retain copies its columns
     * into the content bean; with no match an empty CustomerAddrContent is returned, never null.
     */
    public CustomerAddrContent getCustomerAddressInfo(Connection sbaConn, String custcode,String addrtype) throws Exception {

        CustomerAddrContent custaddr = new CustomerAddrContent();
        ExecuteData edata = new ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());


        KnSQL knsql = edata.getKnSQL();
        knsql.append(" select * ");
        knsql.append(" from vtcustaddr ");
        knsql.append(" where v_custcode = ?custcode");
        knsql.append(" and v_addrtype = ?addrtype");
        knsql.setParameter("custcode", custcode);
        knsql.setParameter("addrtype", addrtype);

        edata.setKnSQL(knsql);

        int rows = edata.retrieve(sbaConn);

        if (rows > 0) {
            custaddr.retain(edata, false);
        }

        return custaddr;
    }

    /**
     * On the first call this loads the cache for G_custcode with a null date, so the load falls
     * back to the system date. Later calls answer from memory and never reload, so this instance
     * does not see configuration changed after the first load. Example: product EQUITYTRADE and
     * name BLCHECK give the key "EQUITYTRADE|BLCHECK", and a missing key returns null.
     */
    public String getCustomerFlagString(Connection sbaConn, String s_product, String s_configname, Date trxdate) throws Exception {
        String fval = null;
        if (G_tcustconfig == null) {
            loadCustomerFlagInfo(sbaConn, G_custcode, null);

        }
        String akey = s_product + "|" + s_configname;

        if (G_tcustconfig.get(akey) != null) {
            fval = (String)G_tcustconfig.get(akey);
        }

        return fval;
    }

    /**
     * Joins the two customer info tables on v_custcode. A customer present in only one of them
     * yields no row, and the returned bean stays empty.
     */
    public CustomerFullContent getCustomerFullInfo(Connection sbaConn, String custcode) throws Exception {

        CustomerFullContent cust = new CustomerFullContent();
        ExecuteData edata = new ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());


        KnSQL knsql = edata.getKnSQL();
        knsql.append(" select * from vtcustinfo i,vtcustinfo2 i2  ");
        knsql.append(" where i.v_custcode= i2.v_custcode ");
        knsql.append(" and i.v_custcode = ?custcode");
        knsql.setParameter("custcode", custcode);

        edata.setKnSQL(knsql);

        int rows = edata.retrieve(sbaConn);

        if (rows > 0) {
            cust.retain(edata, false);

        }

        return cust;
    }

    /**
     * Reads the vtcust row for custcode into a CustomerNameContent. An unknown code gives an empty
     * bean rather than null.
     */
    public CustomerNameContent getCustomerNameInfo(Connection sbaConn, String custcode) throws Exception {

        CustomerNameContent cust = new CustomerNameContent();
        ExecuteData edata = new ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());


        KnSQL knsql = edata.getKnSQL();
        knsql.append(" select * ");
        knsql.append(" from vtcust ");
        knsql.append(" where v_custcode = ?custcode");
        knsql.setParameter("custcode", custcode);

        edata.setKnSQL(knsql);

        int rows = edata.retrieve(sbaConn);

        if (rows > 0) {
            cust.retain(edata, false);

        }

        return cust;
    }

    /**
     * Rebuilds the flag cache from tcustconfig in two passes: first the rows with s_custcode
     * 'ALL', then the rows for custcode. Both passes put into the same Hashtable with
     * product|configname keys. A customer row therefore replaces the shared default with the same
     * key, while defaults with no customer row remain.
     */
    public void loadCustomerFlagInfo(Connection sbaConn, String custcode, Date trxdate) throws Exception {
        // fsSystemDate must be in dd/MM/yyyy form, and it supplies trxdate when the caller passes
        // null.
        Date kndate = FsUtility.strToDate(getGlobal().getFsSystemdate(), "dd/MM/yyyy");
        if (trxdate == null)
            trxdate = kndate;
        // A fresh table replaces any earlier cache, so repeated calls for different codes do not
        // mix their entries.
        G_tcustconfig = new Hashtable();

        ExecuteData edata = new ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());

        // defaults shared by all customers are loaded first
        KnSQL knsql = edata.getKnSQL();
        knsql.append(" select * from tcustconfig ");
        knsql.append(" where s_custcode = 'ALL'");
        knsql.setParameter("custcode", custcode);
        edata.setKnSQL(knsql);

        int rows = edata.collect(sbaConn);

        if (rows > 0) {
            Enumeration it = edata.childs();
            while (it!=null && it.hasMoreElements()) {
                ExecuteData arow = (ExecuteData)it.nextElement();
                String s_product = arow.getString("s_product");
                String s_configname = arow.getString("s_configname");
                String s_colval = arow.getString("s_colval");

                String akey = s_product + "|" + s_configname;

                G_tcustconfig.put(akey, s_colval);
            }
        }

        // customer specific entries override the defaults
        knsql = new KnSQL(this);
        knsql.append(" select * from tcustconfig ");
        knsql.append(" where s_custcode = ?custcode");
        knsql.setParameter("custcode", custcode);
        // The same ExecuteData is reused with the statement built just above. That statement
        // starts empty, so no text of the defaults query carries over.
        edata.setKnSQL(knsql);

        rows = edata.collect(sbaConn);

        if (edata != null) {
            Enumeration it = edata.childs();
            while (it!=null && it.hasMoreElements()) {
                ExecuteData arow = (ExecuteData)it.nextElement();
                String s_product = arow.getString("s_product");
                String s_configname = arow.getString("s_configname");
                String s_colval = arow.getString("s_colval");

                String akey = s_product + "|" + s_configname;

                G_tcustconfig.put(akey, s_colval);
            }

        }

        // Traces the merged table, showing which value won for each key after the override pass.
        Trace.debug(this, "loadCustomerFlagInfo G_tcustconfig = " + G_tcustconfig);
    }


}
