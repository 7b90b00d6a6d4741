/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.interfaces;

/** Gives the revision lines of a class and its superclasses. */
public interface VersionInterface {
  String fetchVersion();
}
