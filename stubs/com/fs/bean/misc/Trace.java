/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.misc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Static logging through slf4j. An owner object names the logger by its class. */
public class Trace {
  private static final Logger LOG = LoggerFactory.getLogger(Trace.class);

  private static Logger of(Object owner) {
    return owner == null ? LOG : LoggerFactory.getLogger(owner.getClass());
  }

  public static void debug(String msg) { LOG.debug(msg); }
  public static void debug(Object obj) { LOG.debug(String.valueOf(obj)); }
  public static void debug(Object owner, String msg) { of(owner).debug(msg); }

  public static void info(String msg) { LOG.info(msg); }
  public static void info(Object obj) { LOG.info(String.valueOf(obj)); }
  public static void info(Object owner, String msg) { of(owner).info(msg); }

  public static void error(String msg) { LOG.error(msg); }
  public static void error(Object obj) {
    if (obj instanceof Throwable) LOG.error(String.valueOf(obj), (Throwable) obj);
    else LOG.error(String.valueOf(obj));
  }
  public static void error(Object owner, Exception ex) { of(owner).error(String.valueOf(ex), ex); }
}
