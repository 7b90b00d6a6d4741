/*
 * Holds public Custacct, Custcode and Account strings; fetchVersion reports them as
 * "classname=Version\n".
 */
package com.fs.dev.smart.db;

public class ErrorAccount extends com.fs.dev.version.VersionAdapter implements java.io.Serializable {

    public String Version = "$Revision: 1.0 $";

	public String fetchVersion(){
		return this.getClass().getName()+"="+Version+"\n";
  		}

	public String Custacct;
	public String Custcode;
	public String Account;

}
