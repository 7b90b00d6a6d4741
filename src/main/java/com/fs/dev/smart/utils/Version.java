package com.fs.dev.smart.utils;

import com.fs.dev.version.VersionAdapter;

/**
 * This class defines the version history of this package. It extends
 * VersionAdapter and implements {@link VersionAdapter#fetchDefinition()} to
 * describe each release version.<br>
 * <br>
 * 
 * @see VersionAdapter
 */
public class Version extends VersionAdapter {

	/**
	 * Fetch version definition as string.<br>
	 * 
	 * @see VersionAdapter#fetchDefinition()
	 * 
	 * @return version definition
	 */
	public String fetchDefinition() {
		StringBuffer buffer = new StringBuffer();
		// Entries are appended oldest first after the parent's definition, so new releases belong
		// at the end of the list.
		buffer.append(Version.class + "\n");
		buffer.append("FS-20111014-172737 : Start version definition and write out comments as java doc.\n");
		buffer.append("FS-20111019-104959 : Refactor SmartUtilities extend SmartFunction.\n");
		buffer.append("FS-20111121-135758 : Modified LibraryUnity class to support dumpLog method.\n");
		buffer.append("FS-20120131-163040 : Provide method abort() to abort process.\n");
		// The parent's definition comes first and this package's lines follow it.
		return super.fetchDefinition() + buffer.toString();
	}// end of method

	/**
	 * Fetch version of class as string.<br>
	 * 
	 * @see VersionAdapter#fetchVersion()
	 */
	public String fetchVersion() {
		// The revision line should match the newest entry in fetchDefinition.
		return super.fetchVersion()
				+ Version.class
				+ "=$Revision: FS-20120131-163040 $\n";
	}// end of method
} // end of class
