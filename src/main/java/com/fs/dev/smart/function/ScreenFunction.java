/*
 * Returns a hidden HTML div holding a message code when the bean reports no affected transactions,
 * and an empty string when it reports one or more.
 */
package com.fs.dev.smart.function;

import com.fs.bean.gener.BeanSchema;

public class ScreenFunction {

	public static String CheckSearchNotFound(BeanSchema beanProg , String msgNo){
		// A null or blank code falls back to ISBA0001, so the div never comes out empty.
		if(msgNo == null || msgNo.trim().equals("")){
			msgNo = "ISBA0001";
		}
		String msgResult = "<div id=\"searchstatus\" style=\"display:none;\">"+msgNo+"</div>";
		if(beanProg.effectedTransactions() > 0){
			msgResult =  "";
		}
		return msgResult;
	}

	public static String CheckSearchNotFound(BeanSchema beanProg ){
		String msgResult = "<div id=\"searchstatus\" style=\"display:none;\">ISBA0001</div>";
		if(beanProg.effectedTransactions() > 0){
			msgResult =  "";
		}
		return msgResult;
	}
}
