/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean;

/** A business error carrying a message key (e.g. "ESBA0018") and a numeric code. */
public class BeanException extends Exception {
  private final String errorCode;
  private final int code;

  public BeanException(String msg, String errorCode, int code) {
    super(msg == null || msg.isEmpty() ? errorCode : msg);
    this.errorCode = errorCode;
    this.code = code;
  }

  public String toString() { return super.toString() + " (" + errorCode + "," + code + ")"; }
}
