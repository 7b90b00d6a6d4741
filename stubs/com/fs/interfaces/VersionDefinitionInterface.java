/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.interfaces;

/** Gives the change-log text beside the revision lines. */
public interface VersionDefinitionInterface extends VersionInterface {
  String fetchDefinition();
}
