/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

/** The user, branch and logon date ("dd/MM/yyyy") handed to GlobalBean.obtain. */
public class AccessorBean implements java.io.Serializable {
	private String fsUser, fsBranch, fsDate;

	public String getFsUser() { return fsUser; }
	public void setFsUser(String fsUser) { this.fsUser = fsUser; }
	public String getFsBranch() { return fsBranch; }
	public void setFsBranch(String fsBranch) { this.fsBranch = fsBranch; }
	public String getFsDate() { return fsDate; }
	public void setFsDate(String fsDate) { this.fsDate = fsDate; }
}
