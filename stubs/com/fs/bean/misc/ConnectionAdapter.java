/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.misc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.Properties;

/**
 * A java.sql.Connection that delegates every method to the real connection and carries the
 * section and settings it was made from. Result sets of its statements come as ResultSetAdapter,
 * so a column asked for without its s_/v_ prefix is found. There is no pool: close() closes the
 * real connection whether release is on (pooled use) or off.
 */
public class ConnectionAdapter implements Connection {
  private final Connection real;
  private final String section;
  private final Properties properties;
  private boolean release = true;

  public ConnectionAdapter(Connection real, String section, Properties properties) {
    this.real = real;
    this.section = section;
    this.properties = properties;
  }

  public void setRelease(boolean release) { this.release = release; }

  public String toString() { return "ConnectionAdapter[" + section + "," + (properties == null ? "" : properties.get("url")) + "]"; }

  /** The statement with every ResultSet it returns wrapped in a ResultSetAdapter. */
  private static <T extends Statement> T wrap(T st, Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
      try {
        Object r = m.invoke(st, args);
        return r instanceof ResultSet && !(r instanceof ResultSetAdapter) ? new ResultSetAdapter((ResultSet) r) : r;
      } catch (InvocationTargetException ex) {
        throw ex.getCause();
      }
    }));
  }

  public void abort(java.util.concurrent.Executor p0) throws SQLException { real.abort(p0); }
  public void clearWarnings() throws SQLException { real.clearWarnings(); }
  public void close() throws SQLException { real.close(); }
  public void commit() throws SQLException { real.commit(); }
  public Array createArrayOf(String p0, Object[] p1) throws SQLException { return real.createArrayOf(p0, p1); }
  public Blob createBlob() throws SQLException { return real.createBlob(); }
  public Clob createClob() throws SQLException { return real.createClob(); }
  public NClob createNClob() throws SQLException { return real.createNClob(); }
  public SQLXML createSQLXML() throws SQLException { return real.createSQLXML(); }
  public Statement createStatement() throws SQLException { return wrap(real.createStatement(), Statement.class); }
  public Statement createStatement(int p0, int p1, int p2) throws SQLException { return wrap(real.createStatement(p0, p1, p2), Statement.class); }
  public Statement createStatement(int p0, int p1) throws SQLException { return wrap(real.createStatement(p0, p1), Statement.class); }
  public Struct createStruct(String p0, Object[] p1) throws SQLException { return real.createStruct(p0, p1); }
  public boolean getAutoCommit() throws SQLException { return real.getAutoCommit(); }
  public String getCatalog() throws SQLException { return real.getCatalog(); }
  public java.util.Properties getClientInfo() throws SQLException { return real.getClientInfo(); }
  public String getClientInfo(String p0) throws SQLException { return real.getClientInfo(p0); }
  public int getHoldability() throws SQLException { return real.getHoldability(); }
  public DatabaseMetaData getMetaData() throws SQLException { return real.getMetaData(); }
  public int getNetworkTimeout() throws SQLException { return real.getNetworkTimeout(); }
  public String getSchema() throws SQLException { return real.getSchema(); }
  public int getTransactionIsolation() throws SQLException { return real.getTransactionIsolation(); }
  public java.util.Map<String, Class<?>> getTypeMap() throws SQLException { return real.getTypeMap(); }
  public SQLWarning getWarnings() throws SQLException { return real.getWarnings(); }
  public boolean isClosed() throws SQLException { return real.isClosed(); }
  public boolean isReadOnly() throws SQLException { return real.isReadOnly(); }
  public boolean isValid(int p0) throws SQLException { return real.isValid(p0); }
  public boolean isWrapperFor(Class<?> p0) throws SQLException { return real.isWrapperFor(p0); }
  public String nativeSQL(String p0) throws SQLException { return real.nativeSQL(p0); }
  public CallableStatement prepareCall(String p0, int p1, int p2, int p3) throws SQLException { return wrap(real.prepareCall(p0, p1, p2, p3), CallableStatement.class); }
  public CallableStatement prepareCall(String p0, int p1, int p2) throws SQLException { return wrap(real.prepareCall(p0, p1, p2), CallableStatement.class); }
  public CallableStatement prepareCall(String p0) throws SQLException { return wrap(real.prepareCall(p0), CallableStatement.class); }
  public PreparedStatement prepareStatement(String p0, int[] p1) throws SQLException { return wrap(real.prepareStatement(p0, p1), PreparedStatement.class); }
  public PreparedStatement prepareStatement(String p0, String[] p1) throws SQLException { return wrap(real.prepareStatement(p0, p1), PreparedStatement.class); }
  public PreparedStatement prepareStatement(String p0, int p1, int p2, int p3) throws SQLException { return wrap(real.prepareStatement(p0, p1, p2, p3), PreparedStatement.class); }
  public PreparedStatement prepareStatement(String p0, int p1, int p2) throws SQLException { return wrap(real.prepareStatement(p0, p1, p2), PreparedStatement.class); }
  public PreparedStatement prepareStatement(String p0, int p1) throws SQLException { return wrap(real.prepareStatement(p0, p1), PreparedStatement.class); }
  public PreparedStatement prepareStatement(String p0) throws SQLException { return wrap(real.prepareStatement(p0), PreparedStatement.class); }
  public void releaseSavepoint(Savepoint p0) throws SQLException { real.releaseSavepoint(p0); }
  public void rollback() throws SQLException { real.rollback(); }
  public void rollback(Savepoint p0) throws SQLException { real.rollback(p0); }
  public void setAutoCommit(boolean p0) throws SQLException { real.setAutoCommit(p0); }
  public void setCatalog(String p0) throws SQLException { real.setCatalog(p0); }
  public void setClientInfo(String p0, String p1) throws SQLClientInfoException { real.setClientInfo(p0, p1); }
  public void setClientInfo(java.util.Properties p0) throws SQLClientInfoException { real.setClientInfo(p0); }
  public void setHoldability(int p0) throws SQLException { real.setHoldability(p0); }
  public void setNetworkTimeout(java.util.concurrent.Executor p0, int p1) throws SQLException { real.setNetworkTimeout(p0, p1); }
  public void setReadOnly(boolean p0) throws SQLException { real.setReadOnly(p0); }
  public Savepoint setSavepoint() throws SQLException { return real.setSavepoint(); }
  public Savepoint setSavepoint(String p0) throws SQLException { return real.setSavepoint(p0); }
  public void setSchema(String p0) throws SQLException { real.setSchema(p0); }
  public void setTransactionIsolation(int p0) throws SQLException { real.setTransactionIsolation(p0); }
  public void setTypeMap(java.util.Map<String, Class<?>> p0) throws SQLException { real.setTypeMap(p0); }
  public <T> T unwrap(Class<T> p0) throws SQLException { return real.unwrap(p0); }
}
