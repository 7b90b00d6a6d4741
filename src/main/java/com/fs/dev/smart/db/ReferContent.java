/*
 * Holds a reference made of a type, a date and a number, and toString joins them with hyphens, the
 * date formatted as yyyyMMdd, so type T and number 7 give T, hyphen, the eight-digit date, hyphen,
 * 7.
 */
package com.fs.dev.smart.db;

import com.fs.dev.smart.utils.FsUtility;

import java.sql.Date;

public class ReferContent {

	private String reftype = "";
	private Date refdate = null;
	private String refno = "";
	public String getReftype() {
		return reftype;
	}
	public void setReftype(String reftype) {
		this.reftype = reftype;
	}
	public Date getRefdate() {
		return refdate;
	}
	public void setRefdate(Date refdate) {
		this.refdate = refdate;
	}
	public String getRefno() {
		return refno;
	}
	public void setRefno(String refno) {
		this.refno = refno;
	}
	
	@Override
	public String toString() {
		FsUtility futil = new FsUtility();
		// With no setter called, the type and number parts are empty strings.
		String result = getReftype() + "-" + futil.dateToStr( getRefdate(), "yyyyMMdd" ) + "-" + getRefno();
		return result;

	}
	
}
