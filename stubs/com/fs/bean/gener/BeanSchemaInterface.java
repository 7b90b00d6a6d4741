/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.gener;

/** A bean whose fields can be read by name, the source of the table beans' obtain(). */
public interface BeanSchemaInterface {
  /** The named field; an unknown name throws IllegalArgumentException. */
  BeanField getFieldByName(String name);
}
