/*
 * Describes this package's version. fetchDefinition returns the class name followed by one line
 * per change entry, each tagged with a build label. fetchVersion returns the class name with the
 * last entry's label as its revision.
 */
package com.fs.dev.smart;

import com.fs.interfaces.VersionDefinitionInterface;

public class Version implements VersionDefinitionInterface {

	public String fetchDefinition() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Version.class+"\n");
        buffer.append("FS-20131108-163646 : Start version definition.\n");
        buffer.append("FS-20160216-105500 : Re-package & update class from server.\n");
        buffer.append("FS-20160219-160606 : MCSDContent method insert2 was change.\n");	
        buffer.append("FS-20160621-155000 : DBLibrary getTCC2Info using getTCC2Information in order to get from cache.\n");
        buffer.append("FS-20170508-165600 : Update package com.fs.dev.smart.db & com.fs.dev.smart.lib.\n");
        buffer.append("FS-20170509-134000 : Update libraries.\n");
        return buffer.toString();
	}
    public String fetchVersion() {
        return Version.class+"=$Revision: FS-20170509-134000 $\n";
    }	
}
