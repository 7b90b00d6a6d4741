/*
 * Loads one user's profile for a given user id, and extends the inherited version text with this
 * class's revision line. getUserInfo joins the user, address and info tables on s_userid and
 * copies the first result into a UserContent. If nothing matches, it returns an empty UserContent
 * instead of null. main is a console check that prints a few fields of one lookup.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.ExecuteData;
import com.fs.bean.misc.DBConnection;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.db.UserContent;
import com.fs.interfaces.RelatableInterface;

import java.io.Serializable;
import java.sql.Connection;

public class UserLibrary extends LibraryUnity implements Serializable {

	public UserLibrary() {}
	public UserLibrary(GlobalBean global) {
		setGlobalBean(global);
	}
	
	public UserLibrary(RelatableInterface parent) {
		super(parent);
	}
	
	public String fetchVersion() {
		StringBuffer buffer = new StringBuffer();
		// The parent's version text comes first, so each subclass adds its own line after the
		// lines of its ancestors.
		buffer.append(super.fetchVersion());
		buffer.append(UserLibrary.class).append("=$Revision$\n");
		return buffer.toString();
	}
	
	/**
	 *@param refConn
	 * @param userid
	 * @return UserContent
	 * @throws Exception
	 */
	public UserContent getUserInfo(Connection refConn,String userid) throws Exception {
		UserContent user = new UserContent();
		ExecuteData edata = new ExecuteData();
		edata.setRelatable(this);
		// The ExecuteData is tied to this library and given its global context before its KnSQL is
		// fetched and filled.
		edata.init(getGlobal());
		KnSQL knsql = edata.getKnSQL();
		knsql.append("  select *");
		knsql.append("  from tuser u,tuseraddr a,tuserinfo i ");
		knsql.append("  where u.s_userid=a.s_userid ");
		knsql.append("  and u.s_userid=i.s_userid ");
		// ?userid is a named placeholder; setParameter on the next line binds the caller's value
		// to it.
		knsql.append("  and u.s_userid=?userid ");
		knsql.setParameter("userid",userid);
		edata.setKnSQL(knsql);
		int rows = edata.retrieve(refConn);
		// With zero rows, retain is skipped and the caller gets the newly built UserContent with
		// nothing filled in.
		if(rows>0){
			user.retain(edata, false);			
		}
		return user;
	}
	
	/** Test */
	public static void main(String[] args) {
		try {
			// The global bean gets a section, program and session variables so the library has a
			// context, as a real caller would give it.
			GlobalBean fsGlobalBean = new GlobalBean(); fsGlobalBean.setFsSection("LOGON"); fsGlobalBean.setFsProg("qry001");
			fsGlobalBean.setFsVar("fsUser", "tso"); fsGlobalBean.setFsVar("fsSystemDate", "23/11/2011");
			Connection refConn = DBConnection.getConnection("REFERENCE");
			UserLibrary ulib = new UserLibrary(fsGlobalBean);
			UserContent userinfo = ulib.getUserInfo(refConn, "OAT");
			System.out.println(" getDivcode="+userinfo.getDivcode());
			System.out.println(" getTeamid="+userinfo.getTeamid());
			System.out.println(" getUserename="+userinfo.getUserename());
			System.out.println(" getUseresurname="+userinfo.getUseresurname());
			System.out.println(" getUserbranch="+userinfo.getUserbranch());
			System.out.println(" getEmail="+userinfo.getEmail());
		} catch (Exception ex) { ex.printStackTrace(); }
	}
}
