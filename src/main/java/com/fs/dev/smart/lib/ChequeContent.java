/*
 * Serializable cheque record made of public fields that callers read and write directly. Strings
 * start empty, both amounts start at zero and valid starts true, so a new instance has no null
 * fields.
 */
package com.fs.dev.smart.lib;

import com.fs.interfaces.VersionInterface;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChequeContent implements Serializable,VersionInterface {
	public String rpreftype = "";
	public String rprefdate = "";
	public String rprefno = "";
	public String paytype = "";
	public String bank = "";	
	public String branch = "";	
	public String cheqno = "";	
	public String cheqdate = "";	
	public BigDecimal cheqamt = new BigDecimal(0);	
	public BigDecimal useamt = new BigDecimal(0);	
	public String clearbankcode = "";
	
	public int index = 0;
	
	public boolean valid = true;
	public String message = "";
	
	private String version = "$Revision$" ;
	
	@Override
	public String fetchVersion() {
		// Yields the fully qualified class name, "=", the revision text and a newline.
		StringBuilder buf = new StringBuilder(this.getClass().getName()).append("=").append(version).append("\n");
		return buf.toString();
	}
}
