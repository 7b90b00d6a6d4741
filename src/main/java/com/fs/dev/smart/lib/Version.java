/*
 * Extends the inherited version text with this package's own lines. fetchDefinition places the
 * parent's definition before this class's change entries. fetchVersion appends a revision line for
 * this class after the parent's.
 */
package com.fs.dev.smart.lib;

import com.fs.dev.version.VersionAdapter;

public class Version extends VersionAdapter {
	public String fetchDefinition() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(Version.class).append("\n");
		buffer.append("FS-20131202-170717 : Initialize version.\n");
		buffer.append("FS-20131206-121212 : Modified DBLibrary class.\n");
		buffer.append("\t- isTableExist method support various data source.\n");
		buffer.append("\t- provide getTCC2Category method.\n");
		buffer.append("FS-20131208-123040 : Modified PostSystemValue.\n");
		buffer.append("FS-20140318-162838 : Cleaning code.\n");
		buffer.append("FS-20140319-084858 : PostSystemValue fixed bug in case null value to parse int.\n");
		buffer.append("FS-20161121-114500 : Refactor class.\n");
		// Parent definition first, then this class's entries, matching the order fetchVersion
		// uses.
		return new StringBuilder().append(super.fetchDefinition()).append(buffer.toString()).toString();
	}

	public String fetchVersion() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.fetchVersion());
		buffer.append(Version.class).append("=$Revision: FS-20161121-114500 $\n");
		return buffer.toString();
	}
}
