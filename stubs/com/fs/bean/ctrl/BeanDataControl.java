/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.ctrl;

import com.fs.bean.gener.BeanField;

import java.math.BigDecimal;

/** Static helpers of the bean layer. */
public class BeanDataControl {
  /** Null-safe parse: null, blank or unreadable text gives null. */
  public static BigDecimal stringToBigDecimal(String s) {
    return new BeanField(null, s).asBigDecimal();
  }
}
