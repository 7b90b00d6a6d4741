/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.interfaces;

/** Marks an object that is handed down a chain of objects as their parent. */
public interface RelatableInterface {
}
