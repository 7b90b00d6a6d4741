/*
 * Reports this class name with its fixed revision tag.
 */
package com.fs.dev.smart.arap;

import com.fs.interfaces.VersionInterface;

public class Version implements VersionInterface {

	public String fetchVersion() {
		return Version.class+"=$Revision: TSO-20110706-120000 $\n";
	}
}
