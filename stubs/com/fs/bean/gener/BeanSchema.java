/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.gener;

import com.fs.interfaces.VersionInterface;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Base of the screen beans: declared fields whose values are all strings. */
public class BeanSchema implements BeanSchemaInterface, VersionInterface, Serializable {
  private final Map<String, Integer> schema = new LinkedHashMap<>();
  private final Map<String, String> members = new LinkedHashMap<>();
  /** Rows affected by the last action on this bean. */
  protected int effected;

  public BeanSchema() {
    initialize();
  }

  /** Hook where subclasses declare their fields. */
  protected void initialize() {
  }

  protected void addSchema(String name, int sqlType) {
    schema.put(name, sqlType);
  }

  /** The flag marks a field that is not a column of any table; it is kept like any other. */
  protected void addSchema(String name, int sqlType, boolean flag) {
    addSchema(name, sqlType);
  }

  public String getMember(String name) {
    return members.get(name);
  }

  public void setMember(String name, String value) {
    members.put(name, value);
  }

  public BeanField getFieldByName(String name) {
    if (!schema.containsKey(name)) throw new IllegalArgumentException("No field " + name + " in " + getClass().getName());
    return new BeanField(name, members.get(name));
  }

  public int effectedTransactions() {
    return effected;
  }

  public String fetchVersion() {
    return BeanSchema.class + "=$Revision$\n";
  }

  public String toString() {
    return getClass().getName() + members;
  }
}
