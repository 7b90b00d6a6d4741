/*
 * Serves SBASQLLibraryServlet from an embedded Jetty on a free local port and calls it over HTTP.
 * Each call names a methodname, a comma-separated param list and, optionally, datatype=xml. Before
 * each test the rows the calls read are inserted through the SBAV connection: a payment row in
 * vtaccpayment, a short position in jss and a price change in jjbo for account SRVT001. @After
 * stops the server and deletes those rows. Answers are compared as exact trimmed strings, so key
 * order, number format and XML layout are all part of what is checked.
 */
package com.fs.dev.smart.servlet;

import static org.junit.Assert.assertEquals;

import com.fs.bean.misc.DBConnection;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** SBASQLLibraryServlet in an embedded Jetty, answering real requests on rows in MariaDB. */
public class SBASQLLibraryServletTest {
  private Server server;
  private String base;

  @Before
  public void start() throws Exception {
    // Deletes the payment row first so that a row left by an aborted run does not break the
    // insert.
    sql("delete from vtaccpayment where v_account = 'SRVT001'",
        "insert into vtaccpayment (v_account, v_transtype, v_rptype, v_paytype, v_bankcode, v_bankbranchcode,"
            + " v_bankaccno, v_bankaccname, v_crosstype, v_clearbankcode, v_effdate, v_enddate)"
            + " values ('SRVT001', '01', 'P', '05', '002', '0001', '1110001111', 'ทดสอบ', '1', '002', '2000-01-01', '2099-12-31')",
        "insert into jss (s_account, s_sharecode, s_shortunit) values ('SRVT001', 'SRVSH', 100)",
        "insert into jjbo (s_suborderno, s_orderseqno, s_xchgmkt, s_account, s_sharecode, s_price, s_oldprice, s_action, s_confirmflag)"
            + " values (990103, 1, '1', 'SRVT001', 'SRVSH', 12, 10, 'U', '0')");
    // The connector is given no port, so Jetty binds a free one, read back once the server has
    // started.
    server = new Server();
    ServerConnector connector = new ServerConnector(server);
    // Listens on loopback only.
    connector.setHost("127.0.0.1");
    server.addConnector(connector);
    ServletContextHandler context = new ServletContextHandler();
    context.addServlet(SBASQLLibraryServlet.class, "/SBASQLLibraryServlet");
    server.setHandler(context);
    server.start();
    // getLocalPort gives the bound port only after start; the trailing ? lets each test append its
    // query.
    base = "http://127.0.0.1:" + connector.getLocalPort() + "/SBASQLLibraryServlet?";
  }

  @After
  public void stop() throws Exception {
    server.stop();
    sql("delete from vtaccpayment where v_account = 'SRVT001'", "delete from jss where s_account = 'SRVT001'",
        "delete from jjbo where s_suborderno = 990103");
  }

  /** The payment lookup needs a GlobalBean (system date), which the servlet hands on. */
  @Test
  public void lookupAsJson() throws Exception {
    // The JSON wraps the method's map under objresult, with the account name in cheqpname and the
    // payment row's codes under their own keys.
    assertEquals("{\"objresult\":{\"rptype\":\"P\",\"crosstype\":\"1\",\"bankcheqcode\":\"002\",\"transtype\":\"01\","
        + "\"bankaccno\":\"1110001111\",\"cheqpname\":\"ทดสอบ\",\"bankbranchcode\":\"0001\",\"paytype\":\"05\",\"bankcode\":\"002\"}}",
        get("methodname=getPaymentInfo&param=SRVT001,01"));
  }

  @Test
  public void lookupAsXml() throws Exception {
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<root><row><rptype>P</rptype><crosstype>1</crosstype>"
        + "<bankcheqcode>002</bankcheqcode><transtype>01</transtype><bankaccno>1110001111</bankaccno><cheqpname>ทดสอบ</cheqpname>"
        + "<bankbranchcode>0001</bankbranchcode><paytype>05</paytype><bankcode>002</bankcode></row></root>",
        get("methodname=getPaymentInfo&param=SRVT001,01&datatype=xml"));
  }

  /** askShortsell answers a Hashtable: an open short sale of the account's share or none. */
  @Test
  public void hashtableAnswer() throws Exception {
    // SRVSH has a jss row for the account, so result is true; SRVSH2 has none, so the XML form
    // answers false.
    assertEquals("{\"objresult\":{\"result\":true}}", get("methodname=askShortsell&param=SRVT001,SRVSH"));
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<root><row><result>false</result></row></root>",
        get("methodname=askShortsell&param=SRVT001,SRVSH2&datatype=xml"));
  }

  /** compareDifferentData takes (Vector, Connection, Connection): the journal's changed price. */
  @Test
  public void compareWithSecondConnection() throws Exception {
    // After the two table names come pipe-separated key columns and their values, sent as %7C:
    // s_suborderno, s_orderseqno and s_xchgmkt of 990103, 1 and 1. The answer shows s_price at 12
    // against s_oldprice at 10, each value prefixed @%@ and printed with six decimals.
    assertEquals("{\"objresult\":{\"s_data\":\"@%@12.000000\",\"s_oldfield\":\"@%@s_oldprice\",\"s_field\":\"@%@s_price\","
        + "\"s_olddata\":\"@%@10.000000\",\"mask\":\"@%@1\"}}",
        get("methodname=compareDifferentData&param=jjbo,jbo,s_suborderno%7Cs_orderseqno%7Cs_xchgmkt,990103%7C1%7C1,j"));
  }

  @Test
  public void unknownMethodGivesNoResult() throws Exception {
    // An unknown method still answers, with a null objresult in JSON and an empty root in XML.
    assertEquals("{\"objresult\":null}", get("methodname=noSuchMethod&param=SRVT001"));
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<root></root>", get("methodname=noSuchMethod&param=SRVT001&datatype=xml"));
  }

  private String get(String query) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(base + query).openConnection();
    // Every call, an unknown method included, must answer HTTP 200.
    assertEquals(200, http.getResponseCode());
    try (InputStream in = http.getInputStream()) {
      // Decoded as UTF-8 so the non-ASCII account name compares equal, then trimmed of surrounding
      // whitespace.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
    }
  }

  private static void sql(String... statements) throws Exception {
    // Statements run in the order given, on one statement of an SBAV connection closed afterwards.
    try (Connection conn = DBConnection.getConnection("SBAV"); Statement st = conn.createStatement()) {
      for (String s : statements) st.executeUpdate(s);
    }
  }
}
