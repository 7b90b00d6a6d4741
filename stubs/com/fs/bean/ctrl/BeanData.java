/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.ctrl;

/** Same contract as BeanTable (the other base of the table row beans). */
public class BeanData extends BeanTable {
  public String fetchVersion() {
    return super.fetchVersion() + BeanData.class + "=$Revision$\n";
  }
}
