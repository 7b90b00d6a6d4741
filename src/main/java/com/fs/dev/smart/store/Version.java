package com.fs.dev.smart.store;

import com.fs.interfaces.VersionInterface;

/**
 * This is store version, will use to fetch current version.<br>
 * User can be override the class but important is must be keep
 * method implement VersionInterface and position is in package root.
 *
 * @version $Revision: TSO-20110706-120000 $
 */
public class Version implements VersionInterface {
    
    /** Version */
    public String fetchVersion() {
        // Uses Version.class rather than getClass(), so a subclass reports this class name unless
        // it overrides the method too.
        return Version.class + "=$Revision: TSO-20110706-120000 $\n";
    }

}
