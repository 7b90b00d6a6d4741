package com.fs.dev.smart.utils;

import com.fs.interfaces.VersionInterface;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * This is cheque content structure. This content store in receipt for used in creating income.<br>
 * User must be space support in recipt page.<br>
 * 
 * @see com.fs.bean.util.VerbObject
 * 
 * @version $Revision$
 */
public class ChequeContent implements Serializable, VersionInterface {
	
	/** Version */
	private String version = "$Revision$";
	
	/** Ref type */
	public String rpreftype = "";
	
	/** Ref date */
	public String rprefdate = "";
	
	/** Ref number */
	public String rprefno = "";
	
	/** Pay type */
	public String paytype = "";
	
	/** Bank */
	public String bank = "";
	
	/** Branch */
	public String branch = "";
	
	/** Cheque number */
	public String cheqno = "";
	
	/** Cheque date */
	public String cheqdate = "";
	
	/** Cheque Amount */
	public BigDecimal cheqamt = new BigDecimal(0);
	
	/** Use Amount */
	public BigDecimal useamt = new BigDecimal(0);
	
	/** Clear bank from user, just for check */
	public String clearbankcode = "";
	
	/** Index of gadget */
	public int index = 0;
	
	/** For server check with valid */
	public boolean valid = true;
	
	/** Message of validate result */
	public String message = "";
	
    /** 
     * Get currect version of class :<br>
     * Class : Revision number( Version date Version number )
     * 
     * @return version support customization
     */
	@Override
    public String fetchVersion() {
    	// Uses getClass(), so a subclass reports its own name with this revision. The line is
    	// newline ended so version lines can be concatenated.
    	return this.getClass().getName() + "=" + version + "\n";
    }

}
