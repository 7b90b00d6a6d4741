package com.fs.dev.smart.lib;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.AccountContent;
import com.fs.dev.smart.utils.FsUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Library of SQL-backed lookups for the smart module. Each call of getDirectMatch replaces the
 * accountlib field, so one instance should not serve overlapping calls.
 */
public class SBASQLLibrary extends LibraryUnity {

 // Format helpers for converting dates and decimal values.
 private FsUtility fsutil = new FsUtility();

 private BeanFormat bformat = new BeanFormat();

 private AccountLibrary accountlib;

 public GlobalBean G_GlobalBean;

 /**
		 * 驗證訊息內容
		 *
		 * @param targetprogram
		 *            目前程式
		 * @param program
		 *            以逗號分隔的程式名
		 * @param msgcode
		 *            以逗號分隔的訊息內容
		 * @param defaultmsg
		 *            default value
		 * @return String
		 */
 public String getTVALIDATELOOKUPMSG(String targetprogram, String program, String msgcode, String defaultmsg) {
  // Splits the two comma lists by position: the n-th program pairs with the n-th message code.
  String[] allprogram = program.split(",");

  String[] allmsgcode = msgcode.split(",");

  int indexprogram = -1;

  // No break, so if a program appears more than once, the last one wins.
  for (int i = 0; i < allprogram.length; i++) {
   // 找出目前程式在程式清單中的位置
   if (allprogram[i].equals(targetprogram)) {
    indexprogram = i;
   }
  }

  // An unknown program falls back to the default message.
  if (indexprogram == -1) {
   return defaultmsg;
  }

  // A message list shorter than the program list throws ArrayIndexOutOfBoundsException, which is
  // caught here and turns into the default.
  try {
   // A blank entry also gives the default. A non-blank entry is returned untrimmed.
   if (allmsgcode[indexprogram].trim().equals("")) {
    return defaultmsg;
   } else {
    return allmsgcode[indexprogram];
   }
  } catch (Exception ex) {
   Trace.info("getTVALIDATELOOKUPMSG error " + ex.toString());
   return defaultmsg;
  }
 }

 /**
		 * 主要服務 : getDirectMatch 查詢尚未配對之庫存明細及其可配對單位數, 以 XML 回傳 (key: resultxml)
		 *
		 * @param pList
		 *            Vector
		 * @param connection
		 *            Connection
		 * @return Hashtable
		 */
 public Hashtable getDirectMatch(Vector pList, Connection connection) throws Exception {
  Trace.info("==== getDirectMatch [Servlet] param : " + pList + "=====");
  StringBuffer result = new StringBuffer();
  // An empty parameter list returns null, not a Hashtable. Callers must check for this.
  if (pList.size() <= 0) {
   return null;
  }
  String pRefer = (String) pList.elementAt(0);

  String pReftype = BeanUtility.getReftype(pRefer);
  Date pRefdate = BeanUtility.getRefdate(pRefer, 1);
  // 與查詢結果的日期字串比對用
  String pRefdateStr = pRefdate == null ? null : fsutil.dateToStr(pRefdate, "yyyyMMdd");
  String pRefno = BeanUtility.getRefno(pRefer);

  // Positions are fixed: refer, account, stock, option, purpose, market, in_out. A shorter list
  // throws ArrayIndexOutOfBoundsException.
  String pAccountno = (String) pList.elementAt(1);
  String pStock = (String) pList.elementAt(2);
  String pOptionSelect = (String) pList.elementAt(3);
  String pPurpose = (String) pList.elementAt(4);
  // A missing market defaults to "1".
  String xchgmkt = (String) (pList.elementAt(5) == null ? "1" : pList.elementAt(5));
  // 進出別旗標, "1" 時以轉出欄位 (s_out*) 配對
  String in_out = (String) pList.elementAt(6);

  String match_set = "", sharenetflag = "";

// 配對關係標記
  String inflag = "0";

// DE、TI, 或 in_out 為 "1" 的 TC、GC 時 inflag 為 "1"
  if (("DE".equals(pOptionSelect.trim()) || "TI".equals(pOptionSelect.trim())
   || "TC".equals(pOptionSelect.trim()) && "1".equals(in_out)
   || "GC".equals(pOptionSelect.trim()) && "1".equals(in_out))) {
   inflag = "1";
  }

// 取帳戶資料以得 sharenetflag
  accountlib = new AccountLibrary(G_GlobalBean);

  accountlib.setsbaConnection(connection);

  Trace.debug("=========G_GlobalBean=======[" + G_GlobalBean + "]");

  // The account is read at the refer date and market to get the share-net flag that keys the
  // setting lookup.
  AccountContent acctcont = accountlib.getAccountData(connection, pAccountno, xchgmkt, pRefdate, true);

  sharenetflag = acctcont.getSharenetflag();

  // 取撮合科目設定 (s_match_set)
  KnSQL sql1 = new KnSQL();

  Trace.debug("=========sharenetflag=======[" + sharenetflag + "]");

  ResultSet rs = null;
  sql1.clear();
  sql1.append(" select s_match_set from tmt ");
  sql1.append(" where s_tableclass ='C' ");
  sql1.append(" and s_reftype=?reftype ");
  sql1.append(" and s_purpose =?purpose ");
  sql1.append(" and s_loctype ='9' ");
  sql1.append(" and s_inflag =?inflag ");
  sql1.append(" and s_sharenetflag =?sharenetflag ");
  sql1.setParameter("reftype", pReftype);
  sql1.setParameter("inflag", inflag);
  sql1.setParameter("purpose", pPurpose);
  sql1.setParameter("sharenetflag", sharenetflag);

  rs = sql1.executeQuery(connection);

  // Only the first matching setting row is used. With no row, match_set stays "", so no line
  // qualifies and all rows report zeros.
  if (rs.next()) {
   match_set = rs.getString("s_match_set");
  }

  // 已配對但尚未過帳之單位數查詢

  KnSQL sql2 = new KnSQL();

  // For DE/TI/TC/GC, matches are joined on the out side of mcsd (s_out*) and the in-side account
  // and stock of jsh. The purpose filter uses s_outpurpose.
  if (("DE".equals(pOptionSelect.trim()) || "TI".equals(pOptionSelect.trim())
   || "TC".equals(pOptionSelect.trim()) || "GC".equals(pOptionSelect.trim()))) {
   sql2.clear();
   sql2.append(" select h.s_reftype,h.s_refdate, ");
   sql2.append(" h.s_refno,m.s_matreftype, ");
   sql2.append(" m.s_matrefdate,m.s_matrefno, ");
   sql2.append(" sum(m.s_matunit) smatunit ");
   sql2.append(" from jsm m, jsh h, mcsd ");
   sql2.append(" where mcsd.s_matdate is null ");

   // The literal string "null" is treated like a missing value, so the filter is dropped.
   if (pAccountno != null && !pAccountno.equals("null")) {
    sql2.append(" and mcsd.s_account =?account ");
   }
   if (pStock != null && !pStock.equals("null")) {
    sql2.append(" and mcsd.s_sharecode =?stock ");
   }
   if (pPurpose != null && !pPurpose.equals("null")) {
    sql2.append(" and mcsd.s_outpurpose =?purpose ");
   }

   sql2.append(" and m.s_contraflag ='0' ");
   sql2.append(" and h.s_lpostdate is null ");
   sql2.append(" and h.s_reftype = m.s_reftype ");
   sql2.append(" and h.s_refdate = m.s_refdate ");
   sql2.append(" and h.s_refno = m.s_refno ");
   sql2.append(" and m.s_matreftype = mcsd.s_outtype ");
   sql2.append(" and m.s_matrefdate = mcsd.s_outdate ");
   sql2.append(" and m.s_matrefno = mcsd.s_outno ");
   sql2.append(" and h.s_inaccount = mcsd.s_account ");
   sql2.append(" and h.s_insharecode =  mcsd.s_sharecode ");
   sql2.append(" group by h.s_reftype,h.s_refdate,h.s_refno, ");
   sql2.append(" m.s_matreftype,m.s_matrefdate, ");
   sql2.append(" m.s_matrefno ");
  } else if ("WD".equals(pOptionSelect.trim()) || "TO".equals(pOptionSelect.trim())) {
   sql2.append(" select h.s_reftype,h.s_refdate, ");
   sql2.append(" h.s_refno,m.s_matreftype, ");
   sql2.append(" m.s_matrefdate,m.s_matrefno, ");
   sql2.append(" sum(m.s_matunit) smatunit ");
   sql2.append(" from jsm m, jsh h, mcsd ");
   sql2.append(" where mcsd.s_matdate is null ");

   if (pAccountno != null && !pAccountno.equals("null")) {
    sql2.append(" and mcsd.s_account =?account ");
   }
   if (pStock != null && !pStock.equals("null")) {
    sql2.append(" and mcsd.s_sharecode =?stock ");
   }
   if (pPurpose != null && !pPurpose.equals("null")) {
    sql2.append(" and mcsd.s_inpurpose =?purpose ");
   }
   sql2.append(" and m.s_contraflag ='0' ");
   sql2.append(" and h.s_lpostdate is null ");
   sql2.append(" and h.s_reftype = m.s_reftype ");
   sql2.append(" and h.s_refdate = m.s_refdate ");
   sql2.append(" and h.s_refno = m.s_refno ");
   sql2.append(" and m.s_matreftype = mcsd.s_intype ");
   sql2.append(" and m.s_matrefdate = mcsd.s_indate ");
   sql2.append(" and m.s_matrefno = mcsd.s_inno ");
   sql2.append(" and h.s_outaccount = mcsd.s_account ");
   sql2.append(" and h.s_outsharecode =  mcsd.s_sharecode ");
   sql2.append(" group by h.s_reftype,h.s_refdate, ");
   sql2.append(" h.s_refno,m.s_matreftype, ");
   sql2.append(" m.s_matrefdate,m.s_matrefno ");
  }

  // Parameters are set even when their clause was left out. The query text decides which ones are
  // used.
  sql2.setParameter("account", pAccountno);
  sql2.setParameter("stock", pStock);
  sql2.setParameter("purpose", pPurpose);

  KnSQL sql = new KnSQL();
  sql.clear();
  sql.clearParameters();
  sql.append(" select s_outtype,s_outdate,s_outno, ");
  sql.append(" s_outunit,s_outamt,s_outpurpose,   ");
  sql.append(" s_intype,s_indate,s_inno,s_inunit, ");
  sql.append(" s_inamt,s_inpurpose  ");
  sql.append(" from mcsd  ");
  sql.append(" where s_matdate is null ");

  if (pAccountno != null && !pAccountno.equals("null")) {
   sql.append(" and s_account =?account ");
  }
  if (pStock != null && !pStock.equals("null")) {
   sql.append(" and s_sharecode=?stock ");
  }

  // in_out 為 "1" 時以轉出欄位篩選及排序, 否則以轉入欄位
  if ("DE".equals(pOptionSelect.trim()) || "TI".equals(pOptionSelect.trim())
   || "TC".equals(pOptionSelect.trim()) || "GC".equals(pOptionSelect.trim())) {
   // When in_out is "1", filtering and ordering use the out-side date and number, matching the
   // fields read per row below.
   if ("1".equals(in_out)) {
    if (pPurpose != null && !pPurpose.equals("null")) {
     sql.append(" and s_outpurpose =?purpose ");
    }
    sql.append(" order by s_outdate , s_outno ");
   } else {
    if (pPurpose != null && !pPurpose.equals("null")) {
     sql.append(" and s_inpurpose =?purpose ");
    }
    sql.append(" order by s_indate , s_inno ");
   }
  } else if ("WD".equals(pOptionSelect.trim()) || "TO".equals(pOptionSelect.trim())) {
   // WD/TO always read the in-side fields of mcsd, whatever in_out is.
   if (pPurpose != null && !pPurpose.equals("null")) {
    sql.append(" and s_inpurpose =?purpose ");
   }
   sql.append(" order by s_indate, s_inno ");
  }

  sql.setParameter("account", pAccountno);
  sql.setParameter("stock", pStock);
  sql.setParameter("purpose", pPurpose);

  rs = sql.executeQuery(connection);

  // Rows are numbered from 1 in result order, as the grid id.
  result.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");
  int grid_id = 0;

  // Every key input must be present and not the literal string "null". Otherwise no rows are
  // written and the XML holds only an empty root.
  if (((pRefer != null) && (!"null".equals(pRefer)))// 異動明細流水號
   && ((pAccountno != null) && (!"null".equals(pAccountno)))// 帳號
   && ((pStock != null) && (!"null".equals(pStock)))// 股票
   && ((pPurpose != null) && (!"null".equals(pPurpose)))// 交易目的
   && ((xchgmkt != null) && (!"null".equals(xchgmkt)))) // 交易所別 市場別
  {

   while (rs.next()) {
    String tmp = "";

    grid_id++;
    // Every row starts with its id. The branches below add the matchreferid and the four amounts.
    result.append("<row id=\"" + grid_id + "\">");

    if (("DE".equals(pOptionSelect.trim()) || "TI".equals(pOptionSelect.trim())
     || "TC".equals(pOptionSelect.trim()) || "GC".equals(pOptionSelect.trim()))) {
     // 該筆庫存已配對但未過帳之單位數
     BigDecimal sum_TotalNonPostUnit = new BigDecimal(0);
     // 其中屬於目前異動單據之單位數
     BigDecimal sum_TotalCurrentUnit = new BigDecimal(0);
     BigDecimal totalMatchUnit = new BigDecimal(0);
     BigDecimal price = new BigDecimal(0);
     BigDecimal oldMatchUnit = new BigDecimal(0);
     BigDecimal currentMatchUnit = new BigDecimal(0);
     String matchtype = "", matchdate = "", matchno = "";

     Trace.debug("=========in_out flag=======[" + ("1".equals(in_out) ? "in" : "out") + "]");

     // The choice here must match the sort and filter side chosen for the query above, or the
     // reference and units will come from the other side.
     if ("1".equals(in_out)) {
      tmp = rs.getString("s_outtype") + rs.getString("s_outpurpose");
      matchtype = rs.getString("s_outtype");
      matchdate = fsutil.dateToStr(rs.getDate("s_outdate"), "yyyyMMdd");
      matchno = rs.getString("s_outno");
      Trace.debug("=========s_outtype+s_outpurpose=======[" + tmp + "]");
     } else {
      tmp = rs.getString("s_intype") + rs.getString("s_inpurpose");
      matchtype = rs.getString("s_intype");
      matchdate = fsutil.dateToStr(rs.getDate("s_indate"), "yyyyMMdd");
      matchno = rs.getString("s_inno");
      Trace.debug("=========s_intype+s_inpurpose=======[" + tmp + "]");
     }

     Trace.debug("=========matchtype=======[" + matchtype + "]");
     Trace.debug("=========matchdate=======[" + matchdate + "]");
     Trace.debug("=========matchno=======[" + matchno + "]");
     Trace.debug("=========match_set.indexOf(tmp)=======[" + match_set.indexOf(tmp) + "]");

     result.append("<matchreferid>");
     // The reference is type-date-number, with the date in yyyyMMdd.
     result.append(matchtype + "-" + matchdate + "-" + matchno);
     result.append("</matchreferid>");

     // Only lines whose type plus purpose appears as a substring of match_set are computed. Other
     // rows are still emitted, with all four amounts 0.
     if (((match_set != null)
      && (matchtype != null) && (matchdate != null) && (matchno != null)
      && (match_set.indexOf(tmp) >= 0))) {

      // sql2 is rerun for every row. It is not limited to this line, so rows are filtered in Java
      // by the match reference.
      ResultSet rs2 = sql2.executeQuery(connection);

      while (rs2.next()) {
       String matchtype2 = rs2.getString("s_matreftype");
       String matchdate2 = fsutil.dateToStr(rs2.getDate("s_matrefdate"), "yyyyMMdd");
       String matchno2 = rs2.getString("s_matrefno");
       String reftype = rs2.getString("s_reftype");
       String refdate = fsutil.dateToStr(rs2.getDate("s_refdate"), "yyyyMMdd");
       String refno = rs2.getString("s_refno");

       // Counts every unposted match against this stock line, whichever document made it.
       if (((matchtype != null) && (matchdate != null) && (matchno != null) && (matchtype2 != null)
        && (matchdate2 != null) && (matchno2 != null) && (matchtype.equals(matchtype2))
        && (matchdate.equals(matchdate2)) && (matchno.equals(matchno2)))) {
        sum_TotalNonPostUnit = sum_TotalNonPostUnit.add(rs2.getBigDecimal("smatunit"));
       }
       // Counts only the part made by the requested document (pReftype, pRefdateStr, pRefno). If
       // pRefdateStr is null, this never matches and the current share stays 0.
       if (((matchtype != null) && (matchdate != null) && (matchno != null) && (matchtype2 != null)
        && (matchdate2 != null) && (matchno2 != null) && (reftype != null) && (refdate != null) && (refno != null)
        && (matchtype.equals(matchtype2)) && (matchdate.equals(matchdate2)) && (matchno.equals(matchno2))
        && (reftype.equals(pReftype)) && (refdate.equals(pRefdateStr)) && (refno.equals(pRefno)))) {
        sum_TotalCurrentUnit = sum_TotalCurrentUnit.add(rs2.getBigDecimal("smatunit"));
       }
      }
      // The statement is closed before the result set, and errors from either close are ignored,
      // so cleanup never aborts building the XML.
      try {
       if (rs2 != null) {
        Statement stm = rs2.getStatement();

        if (stm != null) {
         stm.close();
        }
       }
      } catch (Throwable ignore) {
      }
      try {
       if (rs2 != null) {
        rs2.close();
       }
      } catch (Throwable ignore) {
      }

      // Variable names say "in", but with in_out "1" the values come from the out columns.
      if ("1".equals(in_out)) {
       BigDecimal inunit = (rs.getBigDecimal("s_outunit") == null) ? BigDecimal.ZERO
        : rs.getBigDecimal("s_outunit");
       BigDecimal inamt = (rs.getBigDecimal("s_outamt") == null) ? BigDecimal.ZERO
        : rs.getBigDecimal("s_outamt");

       // Units still free to match on this stock line. Units matched but not yet posted are taken
       // off, and the current document's own share is added back so it can be re-edited. Example:
       // 1000 units, 300 unposted, of which 100 belong to this document, gives 1000 - 300 + 100 =
       // 800.
       totalMatchUnit = inunit.subtract(sum_TotalNonPostUnit).add(sum_TotalCurrentUnit);
       if (inunit.compareTo(BigDecimal.ZERO) != 0) {
        // Unit price is rounded half-up to two decimals, e.g. 1234.56 / 100 = 12.3456 becomes
        // 12.35. When the unit count is zero or missing, the price is 0 instead of dividing.
        price = inamt.divide(inunit, 2, BigDecimal.ROUND_HALF_UP);
       } else {
        price = BigDecimal.ZERO;
       }

      } else {
       BigDecimal inunit = (rs.getBigDecimal("s_inunit") == null) ? BigDecimal.ZERO
        : rs.getBigDecimal("s_inunit");
       BigDecimal inamt = (rs.getBigDecimal("s_inamt") == null) ? BigDecimal.ZERO
        : rs.getBigDecimal("s_inamt");

       totalMatchUnit = inunit.subtract(sum_TotalNonPostUnit).add(sum_TotalCurrentUnit);
       if (inunit.compareTo(BigDecimal.ZERO) != 0) {
        price = inamt.divide(inunit, 2, BigDecimal.ROUND_HALF_UP);
       } else {
        price = BigDecimal.ZERO;
       }
      }
      // The old and current match units both start as this document's existing share.
      oldMatchUnit = sum_TotalCurrentUnit;
      currentMatchUnit = sum_TotalCurrentUnit;
     }
     result.append("<totalmatchunit>");
     result.append(bformat.formatDecimal(totalMatchUnit));
     result.append("</totalmatchunit>");
     result.append("<price>");
     result.append(bformat.formatDecimal(price));
     result.append("</price>");
     result.append("<oldmatchunit>");
     result.append(bformat.formatDecimal(oldMatchUnit));
     result.append("</oldmatchunit>");
     result.append("<currentmatchunit>");
     result.append(bformat.formatDecimal(currentMatchUnit));
     result.append("</currentmatchunit>");
    } else if (("WD".equals(pOptionSelect.trim()) || "TO".equals(pOptionSelect.trim()))) {
     // 該筆庫存已配對但未過帳之單位數
     BigDecimal sum_TotalNonPostUnit = new BigDecimal(0);
     // 其中屬於目前異動單據之單位數
     BigDecimal sum_TotalCurrentUnit = new BigDecimal(0);
     BigDecimal totalMatchUnit = new BigDecimal(0);
     BigDecimal price = new BigDecimal(0);
     BigDecimal oldMatchUnit = new BigDecimal(0);
     BigDecimal currentMatchUnit = new BigDecimal(0);

     tmp = rs.getString("s_intype") + rs.getString("s_inpurpose");
     String matchtype = rs.getString("s_intype");
     String matchdate = fsutil.dateToStr(rs.getDate("s_indate"), "yyyyMMdd");
     String matchno = rs.getString("s_inno");
     result.append("<matchreferid>");
     result.append(matchtype + "-" + matchdate + "-" + matchno);
     result.append("</matchreferid>");

     Trace.debug("=========s_intype+s_inpurpose=======[" + tmp + "]");
     Trace.debug("=========matchtype=======[" + matchtype + "]");
     Trace.debug("=========matchdate=======[" + matchdate + "]");
     Trace.debug("=========matchno=======[" + matchno + "]");
     Trace.debug("=========match_set.indexOf(tmp)=======[" + match_set.indexOf(tmp) + "]");

     if (((match_set != null)
      && (matchtype != null) && (matchdate != null) && (matchno != null)
      && (match_set.indexOf(tmp) >= 0))) {
      ResultSet rs2 = sql2.executeQuery(connection);

      while (rs2.next()) {
       String matchtype2 = rs2.getString("s_matreftype");
       String matchdate2 = fsutil.dateToStr(rs2.getDate("s_matrefdate"), "yyyyMMdd");
       String matchno2 = rs2.getString("s_matrefno");
       String reftype = rs2.getString("s_reftype");
       String refdate = fsutil.dateToStr(rs2.getDate("s_refdate"), "yyyyMMdd");
       String refno = rs2.getString("s_refno");

       if (((matchtype != null) && (matchdate != null) && (matchno != null) && (matchtype2 != null)
        && (matchdate2 != null) && (matchno2 != null) && (matchtype.equals(matchtype2))
        && (matchdate.equals(matchdate2)) && (matchno.equals(matchno2)))) {
        sum_TotalNonPostUnit = sum_TotalNonPostUnit.add(rs2.getBigDecimal("smatunit"));
       }
       if (((matchtype != null) && (matchdate != null) && (matchno != null) && (matchtype2 != null)
        && (matchdate2 != null) && (matchno2 != null) && (reftype != null) && (refdate != null) && (refno != null)
        && (matchtype.equals(matchtype2)) && (matchdate.equals(matchdate2)) && (matchno.equals(matchno2))
        && (reftype.equals(pReftype)) && (refdate.equals(pRefdateStr)) && (refno.equals(pRefno)))) {
        sum_TotalCurrentUnit = sum_TotalCurrentUnit.add(rs2.getBigDecimal("smatunit"));
       }
      }
      try {
       if (rs2 != null) {
        Statement stm = rs2.getStatement();

        if (stm != null) {
         stm.close();
        }
       }
      } catch (Throwable ignore) {
      }
      try {
       if (rs2 != null) {
        rs2.close();
       }
      } catch (Throwable ignore) {
      }

      // Named out*, but these come from the in columns, as WD/TO matches on the in side.
      BigDecimal outunit = (rs.getBigDecimal("s_inunit") == null) ? BigDecimal.ZERO
       : rs.getBigDecimal("s_inunit");
      BigDecimal outamt = (rs.getBigDecimal("s_inamt") == null) ? BigDecimal.ZERO
       : rs.getBigDecimal("s_inamt");

      totalMatchUnit = outunit.subtract(sum_TotalNonPostUnit)
       .add(sum_TotalCurrentUnit);
      if (outunit.compareTo(BigDecimal.ZERO) != 0) {
       // Same price rule as the DE/TI/TC/GC branch: two decimals, half-up, and 0 when units are
       // zero.
       price = outamt.divide(outunit, 2, BigDecimal.ROUND_HALF_UP);
      } else {
       price = BigDecimal.ZERO;
      }
      oldMatchUnit = sum_TotalCurrentUnit;
      currentMatchUnit = sum_TotalCurrentUnit;
     }
     result.append("<totalmatchunit>");
     result.append(bformat.formatDecimal(totalMatchUnit));
     result.append("</totalmatchunit>");
     result.append("<price>");
     result.append(bformat.formatDecimal(price));
     result.append("</price>");
     result.append("<oldmatchunit>");
     result.append(bformat.formatDecimal(oldMatchUnit));
     result.append("</oldmatchunit>");
     result.append("<currentmatchunit>");
     result.append(bformat.formatDecimal(currentMatchUnit));
     result.append("</currentmatchunit>");
    }

    result.append("</row>");
   }
  }

  // Closes the main query the same way. rs is reassigned from the setting query earlier, so only
  // the last result set is closed here.
  try {
   if (rs != null) {
    Statement stm = rs.getStatement();

    if (stm != null) {
     stm.close();
    }
   }
  } catch (Throwable ignore) {
  }
  try {
   if (rs != null) {
    rs.close();
   }
  } catch (Throwable ignore) {
  }

  Hashtable hash = new Hashtable();

  result.append("</root>");
  // The caller reads the XML under the key "resultxml".
  hash.put("resultxml", result.toString());

  return hash;

 }

}
