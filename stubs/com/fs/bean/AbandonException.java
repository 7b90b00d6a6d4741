/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean;

/** Thrown when a running job is abandoned; the code tells why. */
public class AbandonException extends Exception {
  private final int code;

  public AbandonException(String msg, int code) {
    super(msg);
    this.code = code;
  }

  public String toString() { return super.toString() + " (" + code + ")"; }
}
