/*
 * Reads share reference data, tnvtf and tsp rows, tmt and tcu settings and margin rates through
 * parameterized KnSQL queries on a Connection that the caller supplies and that no method here
 * closes. The bean-style lookups build an ExecuteData tied to this object and the global bean,
 * retrieve one result and pass it to a content bean with retain. The scalar lookups run a KnSQL
 * directly, read only the first row, and return a fixed default when no row comes back.
 * findMarginRate and findCBMarginRate layer these lookups: they take a share-level rate with
 * fallbacks, then a customer rate from tcmr, combine the two by a flag and cap the result at 100.
 * Both replace the shared PS field with a connection-backed PostSystemValue before reading its
 * cash account types, so PS holds whatever the latest such call set.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.ExecuteData;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.SharecodeContent;
import com.fs.dev.smart.db.TNVTFContent;
import com.fs.dev.smart.db.TSPContent;
import com.fs.dev.smart.utils.FsUtility;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Enumeration;

/**
 * Stock library class (share, tnvtf, tsp, match set and margin rate lookups)
 *
 */

public class StockLibrary extends LibraryUnity implements Serializable {
    /**
     * Revision text that fetchVersion appends to the parent's version string.
     */
    private String version = "$Revision$";

    /**
     * Used for the isInset membership tests on board, account type and fn_rate codes.
     */
    private BeanUtility butil = new BeanUtility();

    /**
     * Supplies the gt and eq comparisons used for the 100 cap and for the multiplier zero check.
     */
    private FsUtility fsutil  = new FsUtility();

    /**
     * PostSystemValue whose CASH_ACCTYPE decides the cash-account case. The constructors obtain it
     * with no library or connection, and both margin-rate finders replace it on every call, so it
     * is mutable state shared across calls on one instance.
     */
    PostSystemValue PS=null;

    /**
     * Upper bound for the percentage rates returned; a rate that fsutil.gt ranks above it is
     * replaced by this same instance.
     */
    private BigDecimal G_HUNDRED = new BigDecimal(100);

    /**
     * Initial value in getShareCBMarginRate, so that method yields zero when no tcmst row matches.
     */
    private BigDecimal      G_zero = BigDecimal.ZERO;

    /**
     * Obtains PS with a null global bean, library and connection; this constructor sets no global
     * bean itself.
     */
    public StockLibrary() {
        this.PS = PostSystemValue.getInstance((GlobalBean)null,butil,(DBLibrary)null,(Connection)null,null);
    }

    /**
     * Stores the global bean first, so the PS lookup and the later ExecuteData and content-bean
     * inits all see the same global.
     */
    public StockLibrary(GlobalBean global) {
        super();
        setGlobalBean(global);
        this.PS = PostSystemValue.getInstance(global,butil,(DBLibrary)null,(Connection)null,null);
    }

    /**
     * Hands the parent to the superclass; PS is still obtained with a null global bean, as in the
     * no-argument constructor.
     */
    public StockLibrary(RelatableInterface parent) {
        super(parent);
        this.PS = PostSystemValue.getInstance((GlobalBean)null,butil,(DBLibrary)null,(Connection)null,null);
    }

    /**
     * Extends the parent's chain with one line of the form "class
     * com.fs.dev.smart.lib.StockLibrary=$Revision$" followed by a newline.
     */
    public String fetchVersion() {
        return new StringBuilder().append(super.fetchVersion()).append(StockLibrary.class).append("=").append(this.version).append("\n").toString();
    }

    /**
     * Runs the given query and wraps each row in its own SharecodeContent, added to one aggregate.
     * The aggregate is created lazily on the first row, so the result is null when knsql is null,
     * when the query yields no result set or no rows, or when an exception occurs before the first
     * row.
     */
    public SharecodeContent collectSharecode(Connection connection,KnSQL knsql) {
        SharecodeContent result=null;

        if (knsql == null ) return null;

        try {
            ResultSet rs = knsql.executeQuery(connection);

            if (rs != null) {
                while (rs.next()) {
                    SharecodeContent share = new SharecodeContent();
                    share.fetchResult(rs);
                    
                    if (result == null) result = new SharecodeContent();
                    result.add(share);
                }
            }
            close(rs);
        } catch (Exception ex ) {
            ex.printStackTrace();
        }

        return result;
    }
    
    /** Retrieve Sharecode into ExtendData Bean */
    public SharecodeContent getSharecodeInfo(Connection connection, String sharecode) throws Exception{
        // Looks up a sharecode by joining tst to tmst and tmst2 on s_shareid, then loads what was
        // retrieved into a SharecodeContent initialised with the global bean. A new bean is
        // returned in every case, never null. getTnvtfInfo reads its board, and both margin-rate
        // finders read its exchange market.
        SharecodeContent sharecodecontent = new SharecodeContent();
        sharecodecontent.init(getGlobal());                  /* tmst present logical file*/

        // Each bean lookup builds a fresh ExecuteData related to this library and initialised with
        // the same global bean. Its KnSQL carries ?name placeholders that setParameter fills.
        ExecuteData edata=new ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());

        KnSQL knsql=edata.getKnSQL();
        // Being an inner join, a sharecode with no matching tmst or tmst2 row yields nothing.
        knsql.append("select tst.*,tmst.*,tmst2.* ");
        knsql.append("  from tst,tmst,tmst2 ");
        knsql.append(" where tst.s_sharecode = ?s_sharecode ");
        knsql.append("   and tst.s_shareid   = tmst.s_shareid ");
        knsql.append("   and tmst.s_shareid  = tmst2.s_shareid ");
        knsql.setParameter("s_sharecode",sharecode);
        edata.setKnSQL(knsql);

        edata.retrieve(connection);
        if (edata != null) {
            sharecodecontent.retain(edata,false);
        }

        return sharecodecontent;
    }


    /** Retrieve SharecodeTnvtf into ExtendData
     * @param localshare
     * @param trusteeid
     */
    public TNVTFContent getTnvtfInfo(Connection conn, String localshare, String trusteeid) throws Exception{
        // Fetches the tnvtf row matching both the local share and the trustee id, and passes it to
        // a TNVTFContent via retain.
        TNVTFContent tnvtf = new TNVTFContent();
        tnvtf.init(getGlobal()); /* tnvtf Present logical file*/

        ExecuteData edata=new ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());

        KnSQL knsql=edata.getKnSQL();
            knsql.append(" select * from tnvtf ");
            knsql.append(" where s_localshare = ?s_localshare ");
            knsql.append("   and s_trusteeid  = ?s_trusteeid ");
            knsql.setParameter("s_localshare",localshare);
            knsql.setParameter("s_trusteeid",trusteeid);
        edata.setKnSQL(knsql);
        edata.retrieve(conn);
        if (edata != null) {
           tnvtf.retain(edata,false);
        }
        return(tnvtf);
    }

    /** Retrieve SharecodeTnvtf into ExtendData
     * @param sharecode
     */
    public TNVTFContent getTnvtfInfo(Connection conn, String sharecode) throws Exception{
        // Resolves the tnvtf mapping for a sharecode in two steps. First getSharecodeInfo supplies
        // the board. Then, unless butil.isInset finds that board in "L,F", tnvtf is queried by
        // s_sharecode for s_localshare and s_trusteeid. For board L or F no tnvtf query runs, and
        // the sharecode itself becomes the local share with trustee "0".
        TNVTFContent tnvtf = new TNVTFContent();
        tnvtf.init(getGlobal());

        // This runs the full three-table share query just to read the board, so a non-L/F share
        // costs two queries per call.
        String _board=getSharecodeInfo(conn, sharecode).getBoard();

        if (!this.butil.isInset(_board,"L,F")) {
            ExecuteData edata=new ExecuteData();
            edata.setRelatable(this);
            edata.init(getGlobal());

            KnSQL knsql=edata.getKnSQL();
                knsql.append("select s_localshare,s_trusteeid ");
                knsql.append("  from tnvtf ");
                knsql.append(" where s_sharecode = ?s_sharecode ");
                knsql.setParameter("s_sharecode",sharecode);
            edata.setKnSQL(knsql);
            edata.retrieve(conn);

            if (edata != null) {
                tnvtf.retain(edata,false);

            }
            else {
                tnvtf.setLocalshare(sharecode);
                tnvtf.setTrusteeid("0");
            }
        }
        else {
            tnvtf.setLocalshare(sharecode);
            tnvtf.setTrusteeid("0");
        }
        return(tnvtf);
    }

    /** ดึงข้อมูลจาก tsp ของ Sharecode ตามวันที่ปิด (s_closedate)
     * @param conn
     * @param _sharecode
     * @param _pdate
     */
    public TSPContent getTspInfo(Connection conn, String _sharecode,Date _pdate) throws Exception{
        // Loads the tsp row for one sharecode on one close date. The date must equal s_closedate
        // exactly, so a date with no row gets no earlier price.
        TSPContent tsp = new TSPContent();
        tsp.init(getGlobal()); /* TSP-Present logical file*/

        ExecuteData edata=new ExecuteData();
        edata.setRelatable(this);
        edata.init(getGlobal());

        KnSQL knsql=edata.getKnSQL();
            knsql.append("select * ");
            knsql.append("  from tsp ");
            knsql.append(" where s_sharecode = ?s_sharecode ");
            knsql.append("   and s_closedate = ?s_closedate ");
            knsql.setParameter("s_sharecode",_sharecode);
            knsql.setParameter("s_closedate",_pdate);
        edata.setKnSQL(knsql);
        edata.retrieve(conn);
        if (edata != null) {
           tsp.retain(edata,false);
        }
        return(tsp);
    }

    /** Collect match set form tmt
     * @param conn
     * @param _tableclass    [in]  Table Class   (Customer,Exchange,Contra)
     * @param _reftype       [in]  Reference Type  (Customer,Exchange,ConfirmNum)
     * @param _purpose       [in]  Purpose     (Trade,Margin-A/C,Withdraw,Stock,Debt,Dividend,Warrant)
     * @param _loctype       [in]  Location Type  (Custodian,Market)
     * @param _sharenetflag  [in]  Share Net Flag  (Y,N)
     * @param _inflag        [in]  In Transaction Flag   (I,X)
     */

    public String getMatchSet(Connection conn,String _tableclass,String _reftype,String _purpose,String _loctype,String _sharenetflag,String _inflag) throws Exception {
        // Returns s_match_set from the first tmt row matching all six keys. When none matches, it
        // logs each key through dumpLog and returns an empty string.
        String mset="";

        KnSQL knsql = new KnSQL();
        knsql.append("select s_match_set ");
        knsql.append("  from tmt ");
        knsql.append(" where s_tableclass   = ?s_tableclass ");
        knsql.append("   and s_reftype      = ?s_reftype ");
        knsql.append("   and s_purpose      = ?s_purpose ");
        knsql.append("   and s_loctype      = ?s_loctype ");
        knsql.append("   and s_sharenetflag = ?s_sharenetflag ");
        knsql.append("   and s_inflag       = ?s_inflag ");
        knsql.setParameter("s_tableclass",_tableclass);
        knsql.setParameter("s_reftype",_reftype);
        knsql.setParameter("s_purpose",_purpose);
        knsql.setParameter("s_loctype",_loctype);
        knsql.setParameter("s_sharenetflag",_sharenetflag);
        knsql.setParameter("s_inflag",_inflag);

        ResultSet rs = knsql.executeQuery(conn);
        // Only one rs.next() is taken, so if several tmt rows match, the one the database returns
        // first wins.
        if (rs != null && rs.next()) {
            mset=rs.getString("s_match_set");
        }
        else {
            dumpLog(new StringBuilder().append("Not Found TableClass [").append(_tableclass).append("] ReferType [").append(_reftype).append("] Purpose [").append(_purpose).append("] Location Type [").append(_loctype).append("] Share NetFlag [").append(_sharenetflag).append("] Inflag [").append(_inflag).append("] in TMT").toString());
        }
        return mset;
    }

    /** Get Inflag from tmt
     * @param conn
     * @param _tableclass  [in]  Table Class    (Customer,Exchange,Contra)
     * @param _reftype      [in] Reference Type (Customer,Exchange,ConfirmNum)
     * @param _purpose       [in]  Purpose      (Trade,Margin-A/C,Withdraw,Stock,Debt,Dividend,Warrant)
     * @param _loctype       [in]  Location Type (Custodian,Market)
     */

    public String getInFlag(Connection conn,String _tableclass,String _reftype,String _purpose,String _loctype) throws Exception {
        
        // Looks up s_inflag in tmt on four of getMatchSet's six keys. The first matching row wins;
        // when none matches, it logs the keys and returns null.
        KnSQL knsql = new KnSQL();
        knsql.append("select s_inflag ");
        knsql.append("  from tmt ");
        knsql.append(" where s_tableclass = ?s_tableclass ");
        knsql.append("   and s_reftype    = ?s_reftype ");
        knsql.append("   and s_purpose    = ?s_purpose ");
        knsql.append("   and s_loctype    = ?s_loctype ");
        
        knsql.setParameter("s_tableclass",_tableclass);
        knsql.setParameter("s_reftype",_reftype);
        knsql.setParameter("s_purpose",_purpose);
        knsql.setParameter("s_loctype",_loctype);

        ResultSet rs = knsql.executeQuery(conn);
        if (rs != null && rs.next()) {
            return rs.getString("s_inflag");
        }
        else {
            dumpLog(new StringBuilder().append("Not Found TableClass [").append(_tableclass).append("] ReferType [").append(_reftype).append("] Purpose [").append(_purpose).append("] Location Type [").append(_loctype).append("] in TMT").toString());
        }

        return null;
    }

    /** Get Cutorder from tcu
     * @param conn
     * @param _tableclass  [in]  Table Class    (Customer,Exchange,Contra)
     * @param _reftype     [in]  Reference Type (Customer,Exchange,ConfirmNum)
     * @param _purpose     [in]  Purpose      (Trade,Margin-A/C,Withdraw,Stock,Debt,Dividend,Warrant)
     */

    public int getCutOrder(Connection conn,String _tableclass,String _reftype,String _purpose) throws Exception {

        // Reads s_cutorder from tcu for the class, reference type and purpose. A missing row is
        // logged and yields 0, which callers cannot tell apart from a stored 0.
        KnSQL knsql = new KnSQL();
        knsql.append("select s_cutorder ");
        knsql.append("  from tcu ");
        knsql.append(" where s_tableclass   = ?s_tableclass ");
        knsql.append("   and s_reftype      = ?s_reftype ");
        knsql.append("   and s_purpose      = ?s_purpose ");
                
        knsql.setParameter("s_tableclass",_tableclass);
        knsql.setParameter("s_reftype",_reftype);
        knsql.setParameter("s_purpose",_purpose);
       
        ResultSet rs = knsql.executeQuery(conn);
        if (rs != null && rs.next()) {
            return rs.getInt("s_cutorder");
        }
        else {
            dumpLog(new StringBuilder().append("Not Found TableClass [").append(_tableclass).append("] ReferType [").append(_reftype).append("] Purpose [").append(_purpose).append("] in TCU").toString());
        }

        return 0;
    }

    /** Retrieve Sharemargin rate จาก tsm (ให้คืนค่าเป็น % ด้วย เช่น 10 = 10% )
     * @param conn
     * @param _sharecode
     * @param _pdate
    */

    public BigDecimal getSharemarginRate(Connection conn, String _sharecode, Date _pdate) throws Exception{
        // Finds the tsm share margin rate of type "MR" whose s_effdate to s_enddate range, both
        // ends inclusive, contains the date. No row, or a NULL column, gives null. Otherwise a
        // stored 120 comes back as 100 and a stored 35 as 35.
        BigDecimal _marginrate=null;
        String _type="MR";

        KnSQL knsql = new KnSQL();
        knsql.append("select s_margrate ");
        knsql.append("  from tsm ");
        knsql.append(" where s_type      = ?s_type ");
        knsql.append("   and s_sharecode = ?s_sharecode ");
        knsql.append("   and s_effdate  <= ?pdate ");
        knsql.append("   and s_enddate  >= ?pdate ");

        knsql.setParameter("s_type",_type);
        knsql.setParameter("s_sharecode",_sharecode);
        knsql.setParameter("pdate",_pdate);

        ResultSet rs = knsql.executeQuery(conn);
        if (rs != null && rs.next()) {
            _marginrate=rs.getBigDecimal("s_margrate");
            if (this.fsutil.gt(_marginrate,this.G_HUNDRED)) {
                _marginrate = this.G_HUNDRED;
            }
        }
        return _marginrate;
    }

    /** Retrieve Customer margin rate  จาก tcmr (ให้คืนค่าเป็น % ด้วย เช่น 10 = 10% )
     * @param conn
     * @param custacct
     * @param custcode
     * @param _pdate
    */

    public BigDecimal getCustmarginRate(Connection conn, String custacct, String custcode, Date _pdate,String fn_rate) throws Exception{
        // Reads the tcmr row in force on the date for the customer account and code, and returns
        // one rate column chosen by fn_rate. "1" to "3" pick s_adjustinitialrate, s_adjustcallrate
        // and s_adjforcesellrate; "4" to "6" pick the s_s-prefixed counterparts. Any other
        // fn_rate, no row, or a NULL column gives null, and a value above 100 is capped at 100.
        BigDecimal _marginrate=null;

        KnSQL knsql = new KnSQL();
        knsql.append("select * ");
        knsql.append("  from tcmr ");
        knsql.append(" where s_custacct  = ?s_custacct ");
        knsql.append("   and s_custcode  = ?s_custcode ");
        knsql.append("   and s_effdate  <= ?pdate ");
        knsql.append("   and s_enddate  >= ?pdate ");
        knsql.setParameter("s_custacct",custacct);
        knsql.setParameter("s_custcode",custcode);
        knsql.setParameter("pdate",_pdate);

        ResultSet rs = knsql.executeQuery(conn);
        if (rs != null && rs.next()) {
            // fn_rate must be non-null once a row is found, since equals is called on it.
            if (fn_rate.equals("1")){
                _marginrate=rs.getBigDecimal("s_adjustinitialrate");
            }
            else if (fn_rate.equals("2")) {
                _marginrate=rs.getBigDecimal("s_adjustcallrate");
            }
            else if (fn_rate.equals("3")) {
                _marginrate=rs.getBigDecimal("s_adjforcesellrate");
            }
            else if (fn_rate.equals("4")) {
                _marginrate=rs.getBigDecimal("s_sadjustinitialrate");
            }
            else if (fn_rate.equals("5")) {
                _marginrate=rs.getBigDecimal("s_sadjustcallrate");
            }
            else if (fn_rate.equals("6")) {
                _marginrate=rs.getBigDecimal("s_sadjforcesellrate");
            }
            if (_marginrate != null && this.fsutil.gt(_marginrate,this.G_HUNDRED)) {
                _marginrate = this.G_HUNDRED;
            }
        }
        return _marginrate;
    }

    /** หา Margin Rate
     *  โดยพิจารณาจาก Default Flag (tcc2:MARGRATEFLAG)
     *  1 = Higher
     *  2 = Add-On
     * @param conn
     * @param custacct
     * @param custcode
     * @param sharecode
     * @param pdate
     */

    public BigDecimal findMarginRate(Connection conn, String custacct, String custcode, String sharecode, BigDecimal stdmrrate, Date pdate,String fn_rate) throws Exception{
        // Combines share and customer margin rates under the tcc2 MARGRATEFLAG value read for
        // "CENTER". The share rate comes from tsm. If tsm has none, stdmrrate is used unless
        // fn_rate is "1". Failing that, the tsm rate of sharecode "000BSDC" is used when the
        // share's exchange market is "2", otherwise that of "000SET".
        BigDecimal marginrate1=new BigDecimal(0);
        BigDecimal marginrate2=new BigDecimal(0);
        BigDecimal marginrate3=new BigDecimal(0);
        DBLibrary dblib =new DBLibrary(this.getGlobal());
        // The flag is read before the account check, so it is fetched even for cash accounts.
        String marginrateflag = dblib.getTCC2String(conn,"MARGRATEFLAG","CENTER");
        // Rebinds PS to the current global bean, this DBLibrary and the connection before
        // CASH_ACCTYPE is tested.
        this.PS = PostSystemValue.getInstance(this.getGlobal(),this.butil,dblib,conn,null);
        // For a cash account the tsm lookups are skipped and marginrate1 keeps its initial zero.
        // The result stays zero only if getCustmarginRate then finds nothing; otherwise that zero
        // is combined with the customer rate below.
        if (this.butil.isInset(custacct,this.PS.CASH_ACCTYPE)) {
            // กรณี custacct เป็น Cash Account ให้ set Marginrate = 0 %
            marginrate3= new BigDecimal(0);
        }
        else {
            marginrate1 = getSharemarginRate(conn,sharecode,pdate);
            if (marginrate1 == null) {
                if (!fn_rate.equals("1")){
                    if (stdmrrate!=null)  {
                        marginrate1 = stdmrrate;
                    }
                }
                if (marginrate1 == null) {
                    // The exchange market is fetched only on this last fallback, and it must be
                    // non-null for the equals call.
                    String share_xchgmkt =this.getSharecodeInfo(conn,sharecode).getXchgmkt();
                    if (share_xchgmkt.equals("2")) {
                        marginrate1 = getSharemarginRate(conn,"000BSDC",pdate);
                    } else {
                        marginrate1 = getSharemarginRate(conn,"000SET",pdate);
                    }
                }
            }
        }
        // The customer rate is looked up for every account type. When it is absent, marginrate1 is
        // returned as found, without the cap applied below.
        marginrate2 = getCustmarginRate(conn,custacct,custcode,pdate,fn_rate);
        if (marginrate2 == null) {
            marginrate3=marginrate1;
        }
        else {
            // Flag "1" keeps whichever rate fsutil.gt ranks higher: share 50 and customer 60 give
            // 60. Flag "2" adds them: 50 + 60 = 110, which the cap brings to 100. Any other flag
            // leaves marginrate3 at its initial zero.
            if (marginrateflag.equals("1")) {
                if (this.fsutil.gt(marginrate1,marginrate2)) {
                    marginrate3 = marginrate1;
                }
                else {
                    marginrate3 = marginrate2;}
            }
            else if (marginrateflag.equals("2")) {
                // A null share rate makes the add-on result just the customer rate.
                marginrate3 = (marginrate1 == null) ? marginrate2 : marginrate1.add(marginrate2);
            }
            if (marginrate3!=null && this.fsutil.gt(marginrate3, this.G_HUNDRED)) {
                marginrate3= this.G_HUNDRED;
            }
        }
        return marginrate3;
    }
    

    /** หา Margin Rate สำหรับการคำนวณแนะนำการควบคุมความเสี่ยง
     *   ค่าที่ใช้ในการคำนวณขึ้นอยูกับ CBMARGRATEFLAG
     *   CBMARGRATEFLAG = 0 = Lower Customer/Sharecode Marginrate
     *   CBMARGRATEFLAG = 1 = Higher Marginrate
     *   CBMARGRATEFLAG = 2 = Add-On
     *   CBMARGRATEFLAG = 3 = Sharecode Marginrate
     *   - กรณี Custacct เป็น Cash A/C ให้ set Marginrate = 0 %
     * @param conn
     * @param custacct
     * @param custcode
     * @param sharecode
     * @param pdate
     */

    public BigDecimal findCBMarginRate(Connection conn, String custacct, String custcode, String sharecode, BigDecimal stdmrrate, Date pdate,String fn_rate,String Gr_CBMargRateFlag) throws Exception{
        // Follows the same steps as findMarginRate, with two differences. The share rate comes
        // from tcmst through getShareCBMarginRate, using type "MC" or "MS" by fn_rate. The
        // combination is chosen by the caller's Gr_CBMargRateFlag instead of a tcc2 value.
        BigDecimal marginrate1=new BigDecimal(0);
        BigDecimal marginrate2=new BigDecimal(0);
        BigDecimal marginrate3=new BigDecimal(0);
        DBLibrary dblib =new DBLibrary(this.getGlobal());
        this.PS = PostSystemValue.getInstance(this.getGlobal(),this.butil,dblib,conn,null);
        if (this.butil.isInset(custacct,this.PS.CASH_ACCTYPE)) {
            // กรณี custacct เป็น Cash Account ให้ set Marginrate = 0 %
            marginrate3= new BigDecimal(0);
        }
        else {
            // getShareCBMarginRate gives zero, not null, when no tcmst row matches. So the
            // stdmrrate and "000BSDC"/"000SET" fallbacks run only when a matched row's s_margrate
            // is NULL.
            marginrate1 = getShareCBMarginRate(conn,sharecode,pdate,fn_rate);
            if (marginrate1 == null) {
                if (!fn_rate.equals("1")){
                    if (stdmrrate!=null)  {
                        marginrate1 = stdmrrate;
                    }
                }
                if (marginrate1 == null) {
                    String share_xchgmkt =this.getSharecodeInfo(conn,sharecode).getXchgmkt();
                    if (share_xchgmkt.equals("2")){
                        marginrate1 = getShareCBMarginRate(conn,"000BSDC",pdate,fn_rate);
                    }
                    else{
                        marginrate1 = getShareCBMarginRate(conn,"000SET",pdate,fn_rate);
                    }
                }
            }
        }
        marginrate2 = getCustmarginRate(conn,custacct,custcode,pdate,fn_rate);
        if (marginrate2 == null) {
            marginrate3=marginrate1;
        }
        else {
            // With share 50 and customer 60: flag "0" keeps the lower, 50; "1" the higher, 60; "2"
            // the sum, 110, capped to 100; "3" the share rate, 50. Any other flag leaves zero.
            if (Gr_CBMargRateFlag.equals("0")){
                if (this.fsutil.gt(marginrate1,marginrate2)) {
                    marginrate3 = marginrate2;}
                else {
                    marginrate3 = marginrate1;}
            }
            else if (Gr_CBMargRateFlag.equals("1")){
                if (this.fsutil.gt(marginrate1,marginrate2)) {
                    marginrate3 = marginrate1;}
                else {
                    marginrate3 = marginrate2;}
            }
            else if (Gr_CBMargRateFlag.equals("2"))  {
                marginrate3=marginrate1.add(marginrate2);
            }
            else if (Gr_CBMargRateFlag.equals("3"))  {
                marginrate3=marginrate1;

            }
            if (marginrate3!=null && this.fsutil.gt(marginrate3, this.G_HUNDRED)) {
              marginrate3= this.G_HUNDRED;
            }
        }
        return marginrate3;
    }

    /** หา Multiplier จาก tnst (ถ้าไม่พบหรือเป็น 0 ให้ใช้ 1000)
     * @param conn
     * @param _sharecode
    */

    public BigDecimal getMultiplier(Connection conn,String _sharecode) throws Exception {
        // Reads s_multiplier from tnst for the sharecode. No row, a NULL column, or a value that
        // fsutil.eq finds equal to 0 all give 1000, so callers never receive zero or null.
        BigDecimal _multiplier=new BigDecimal(0);

        KnSQL knsql = new KnSQL();
        knsql.append("select s_multiplier ");
        knsql.append("  from tnst ");
        knsql.append(" where s_sharecode = ?s_sharecode ");
        knsql.setParameter("s_sharecode",_sharecode);

        ResultSet rs = knsql.executeQuery(conn);
        if (rs != null && rs.next()) {
            _multiplier=rs.getBigDecimal("s_multiplier");
        }
        if (_multiplier == null || this.fsutil.eq(_multiplier,0)) {
            _multiplier = new BigDecimal(1000);
        }
        return _multiplier;
    }
    
    /** หา ClosePrice จาก TSP
     * @param conn
     * @param _sharecode
     * @param _pdate
     */
    
    public BigDecimal getClosePrice(Connection conn, String _sharecode,Date _pdate)  throws Exception{
        // Returns the tsp close price for the sharecode on exactly that date: zero when no row
        // matches, and null when the matched row's s_closeprice is NULL.
        BigDecimal closeprice = BigDecimal.ZERO;

        KnSQL knsql = new KnSQL();
        knsql.append("select s_closeprice ");
        knsql.append("  from tsp ");
        knsql.append(" where s_sharecode = ?s_sharecode ");
        knsql.append("   and s_closedate = ?s_closedate ");

        knsql.setParameter("s_sharecode",_sharecode);
        knsql.setParameter("s_closedate",_pdate);

        ResultSet rs = knsql.executeQuery(conn);
        if (rs != null && rs.next()) {

            closeprice=rs.getBigDecimal("s_closeprice");
        }

        rs.close();

        return closeprice;
    }

    /** เช็คว่า Sharecode นี้เป็น CB-marginable หรือไม่
     * @param conn
     * @param _sharecode
     * @param _pdate
     */

    public boolean findShareCB_Marginable(Connection conn, String _sharecode, Date _pdate,String fn_rate) throws Exception{
        // Reports whether any tcmst row for the sharecode is in force on the date, with type "MC"
        // for fn_rate "1", "2" or "3" and "MS" for any other fn_rate. This is the same type rule
        // getShareCBMarginRate uses. A count of 0, or no result, gives false.
        String _type = null;
        int _counter = 0;
        boolean _result = true;
        if (this.butil.isInset(fn_rate,"1,2,3")) {
            _type = "MC";
        }
        else {
            _type = "MS";
        }

        KnSQL knsql = new KnSQL();
        knsql.append("select count(*) s_count \n");
        knsql.append("  from tcmst \n");
        knsql.append(" where s_sharecode = ?s_sharecode \n");
        knsql.append("   and s_effdate  <= ?pdate \n");
        knsql.append("   and s_enddate  >= ?pdate \n");
        knsql.append("   and s_type      = ?s_type \n");

        knsql.setParameter("s_sharecode",_sharecode);
        knsql.setParameter("pdate",_pdate);
        knsql.setParameter("s_type",_type);

        ResultSet rs = knsql.executeQuery(conn);
        if (rs != null && rs.next()) {
            // count(*) is aliased to s_count in the query so the column can be read by that name.
            _counter=rs.getInt("s_count");
        }
        if (_counter == 0) _result = false;
        return (_result);
    }
    
    /** หา CB-marginrate จาก tcmst (ให้คืนค่าเป็น % ด้วย เช่น 10 = 10% )
     * @param conn
     * @param _sharecode
     * @param _pdate
     */

    public BigDecimal getShareCBMarginRate(Connection conn, String _sharecode, Date _pdate,String fn_rate) throws Exception {
        // Reads s_margrate from tcmst under the same type rule as findShareCB_Marginable: fn_rate
        // "2" queries type "MC" and "5" queries "MS". No row leaves zero, a NULL column gives
        // null, and a value above 100 becomes a new BigDecimal of 100.
        BigDecimal _marginrate=this.G_zero;
        String _type = null;

        if (this.butil.isInset(fn_rate,"1,2,3")) {
            _type = "MC";
        }
        else{
            _type = "MS";
        }

        KnSQL knsql = new KnSQL();
        knsql.append("select s_margrate \n");
        knsql.append("  from tcmst \n");
        knsql.append(" where s_sharecode = ?s_sharecode \n");
        knsql.append("   and s_effdate  <= ?pdate \n");
        knsql.append("   and s_enddate  >= ?pdate \n");
        knsql.append("   and s_type      = ?s_type \n");

        knsql.setParameter("s_sharecode",_sharecode);
        knsql.setParameter("pdate",_pdate);
        knsql.setParameter("s_type",_type);

        ResultSet rs = knsql.executeQuery(conn);
        if (rs != null && rs.next()) {
            _marginrate=rs.getBigDecimal("s_margrate");
        }
        if (_marginrate != null && this.fsutil.gt(_marginrate,new BigDecimal(100))) {
            _marginrate = new BigDecimal(100);
        }
        return(_marginrate);
    }
    
    
    /**
     * Sets logon values on a GlobalBean and opens a connection through DBConnection.getConnection.
     * It lists each tst/tmst row through collect and childs, then switches the action to retrieve
     * and reads the sum and minimum of s_avgprice via execute.
     */
    public static void main(String[] args) {
        try {

            // put SetParam

            GlobalBean fsGlobalBean = new GlobalBean();
            fsGlobalBean.setFsSection("LOGON");
            fsGlobalBean.setFsProg("qry001");

            fsGlobalBean.setFsVar("fsUser","testuser");

            // global -> System date  :  fmt : dd/mm/yyyy
            fsGlobalBean.setFsVar("fsSystemDate","23/11/2011");

            Connection conn = DBConnection.getConnection("SBAV");

            KnSQL knsql = new KnSQL();
            knsql.append("   select a.*,b.* ");
            knsql.append("   from tst a, tmst b  where a.s_shareid = b.s_shareid ");

            ExecuteData edata = new ExecuteData();
            edata.init(fsGlobalBean);
            edata.setKnSQL(knsql);

            int rows = edata.collect(conn);
            if (edata != null ) {
                System.out.println(new StringBuilder().append(" effected ").append(rows).append(" rows.  edata != null  ").append(edata).toString());
                // collect returns the row count and exposes each row as a child ExecuteData; the
                // loop also stops if childs yields null.
                for ( Enumeration it = edata.childs() ; it != null && it.hasMoreElements() ; ) {
                    ExecuteData arow = (ExecuteData) it.nextElement();
                    System.out.println(new StringBuilder().append(" s_shareename=").append(arow.getString("s_shareename")).toString());
                    System.out.println(new StringBuilder().append(" s_avgprice=").append(arow.getBigDecimal("s_avgprice")).toString());
                }

            } else {
                System.out.println(" No Data");
            }

             System.out.println(" >>>>>>>>>>>>>>>>>>> ");

            fsGlobalBean.setFsAction("retrieve");
            
            // change to retrieve
            knsql = new KnSQL();
            knsql.append("   select sum(a.s_avgprice) total ,min(a.s_avgprice) mtotal");
            knsql.append("   from tst a, tmst b  where a.s_shareid = b.s_shareid ");

            edata = new ExecuteData();
            edata.init(fsGlobalBean);
            edata.setKnSQL(knsql);

            rows = edata.execute(conn);
            if (edata != null ) {
                System.out.println(new StringBuilder().append(" effected ").append(rows).append(" rows.  edata != null  ").append(edata).toString());

                // The aggregate values are read from edata itself, not from child rows as in the
                // collect pass.
                ExecuteData arow = edata;
                System.out.println(new StringBuilder().append(" total=").append(arow.getBigDecimal("total")).toString());
                System.out.println(new StringBuilder().append(" mtotal=").append(arow.getBigDecimal("mtotal")).toString());

            } else {
                System.out.println(" No Data");
            }
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }

    }
}
