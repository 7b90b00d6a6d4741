package com.fs.dev.smart.lib;

import com.fs.bean.util.BeanUtility;

import java.sql.Connection;

public class FsRepostUtility{

	private DBLibrary dblib = new DBLibrary();
	private BeanUtility butil = new BeanUtility();
	
	public FsRepostUtility(){
	}

	/**
	 * Returns true when the service is NOT allowed; a null argument returns false.
	 */
	public boolean validAuthorizeService(Connection connection, String custacct, String servicetype, String servicenotallow)throws Exception{
		String buffer;

		if(custacct==null){
			return false;
		}

		if(servicetype==null){
			return false;
		}

		if(servicenotallow==null){
			return false;
		}

		// A null value for the account means nothing is configured, and the service is then
		// allowed.
		buffer = dblib.getTconstantString(connection,"ServiceTypeNotAllow",custacct);
		if(buffer!=null){
			// buffer = service not allow of this account
			if(butil.isInset(servicetype, buffer)){
				return true;
			}
			// An empty value for the account falls back to the caller's not-allowed list.
			if(buffer.equals("")&&butil.isInset(servicetype, servicenotallow)){
				// no value defined for this account, so the given not-allowed list applies
				return true;
			}
		}
		return false;
	}
}
