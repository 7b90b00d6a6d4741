/*
 * Reports the version as one newline-ended line: the class name and its revision tag.
 */
package com.fs.dev.smart.db;

import com.fs.interfaces.VersionInterface;

public class Version implements VersionInterface {

  /**
   * Fetch the version.
   */
  public String fetchVersion() {
    // The leading "" turns the Class object into text via its toString.
    return "" +
      Version.class + "=$Revision: TSO-20160219-160000 $\n";
  }
}
