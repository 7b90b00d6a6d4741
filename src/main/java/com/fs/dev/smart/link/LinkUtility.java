/*
 * Sends confirm requests to the SMARTVNLINK link and turns the XML reply into a Hashtable. All
 * three methods share one path: put the fields into a Hashtable, wrap it with
 * MessageStd.createMessageStd, send it with SmartLinkInterface.request, then load the reply into a
 * DOMReader and convert it. An empty or null reply never reaches the parser. Instead the caller
 * gets a Hashtable with result "N" and a reason text read from messages.xml. The variants differ
 * only in the extra fields they send: tablemaster, and then updatekey as well.
 */
package com.fs.dev.smart.link;

import com.fs.bean.misc.Trace;
import com.fs.dev.smart.SmartLinkInterface;
import com.fs.dev.smart.SmartLinkManager;
import com.fs.dev.smart.utils.ReadXMLConfig;
import com.fs.dom.DOMReader;
import com.fs.smarte.xml.MessageStd;

import java.util.Hashtable;

/**
 * Holds no state, so each call looks up its own link interface and builds its own message.
 */
public class LinkUtility {
	
	/**
	 * Send Message Confirm to SmartLink
	 * @param table
	 * @param key
	 * @param value
	 * @param userid
	 * @param userbranch
	 * @param prog
	 * @param fromconn
	 * @param toconn
	 * @param genreferflag
	 * @param updateflag
	 * @return Hashtable
	 */
	public Hashtable sendMessageConfirm(String table,String key,String value,String userid,String userbranch,String prog,String fromconn,String toconn,String genreferflag,String updateflag) throws Exception{
		Trace.info("|=== sendMessageConfirm  ===|");
		
		DOMReader dom = new DOMReader();
		SmartLinkInterface si = SmartLinkManager.getSmartLinkInterface("SMARTVNLINK");
		
		Trace.info("|=== 1  ===|");
		// Hashtable rejects null values, so table, key, value, userid, userbranch, prog, fromconn
		// and toconn must all be non-null or put throws NullPointerException.
		Hashtable messagehash = new Hashtable();
		messagehash.put("table",table);
		messagehash.put("key",key);
		messagehash.put("value",value);
		messagehash.put("userid",userid);
		messagehash.put("branch",userbranch);
		messagehash.put("prog",prog);
		messagehash.put("fromconn",fromconn);
		messagehash.put("toconn",toconn);
		
		// The optional flags are put only when present, so a null flag is left out of the message
		// and does not make put throw.
		if(genreferflag!=null) messagehash.put("genreferflag",genreferflag);
		if(updateflag!=null) messagehash.put("updateflag",updateflag);
		Trace.info("|=== 2  ===|");
		// Every variant uses the same message code and the same second argument, so they differ
		// only in the fields of messagehash.
		String reqmessage = MessageStd.createMessageStd("0BRRQCT501","0",messagehash);
		Trace.info("|=== 3  ===|");
        // Failures in the request are not caught here; they reach the caller through the throws
        // clause.
        String resmessage = si.request(reqmessage);
        Trace.info("|=== 4  ===|");
		// Only a non-empty reply is parsed; a null or empty one goes to the error branch.
		if( resmessage!=null && !resmessage.equals("") ){
			dom.loadXML(resmessage);
		}else{
			ReadXMLConfig readxmlconfig = new ReadXMLConfig();
			// The reason text is the emsg element under ESBA0137 in messages.xml, so changing that
			// entry changes what callers see.
			String emsg = readxmlconfig.getElementByTag("messages.xml","ESBA0137","emsg");
			Trace.debug("----"+emsg);
			Hashtable errorhash = new Hashtable();
			// A result of "N" marks the empty-reply case to the caller.
			errorhash.put("result","N");
			errorhash.put("reason",emsg);
			return errorhash;
		}
		// The parsed reply's parameters become the returned Hashtable.
		return MessageStd.isParaToHash(dom);
	}
	
	/**
	 * Send Message Confirm to SmartLink
	 * @param table
	 * @param tablemaster
	 * @param key
	 * @param value
	 * @param userid
	 * @param userbranch
	 * @param prog
	 * @param fromconn
	 * @param toconn
	 * @param genreferflag
	 * @param updateflag
	 * @return Hashtable
	 */
	public Hashtable sendMessageConfirmByTableMaster(String table,String tablemaster,String key,String value,String userid,String userbranch,String prog,String fromconn,String toconn,String genreferflag,String updateflag) throws Exception{
		Trace.info("=== sendMessageConfirm  ===");

		SmartLinkInterface si = SmartLinkManager.getSmartLinkInterface("SMARTVNLINK");
		
		Hashtable messagehash = new Hashtable();
		messagehash.put("table",table);
		// tablemaster is put unconditionally, so it must be non-null, like the other required
		// fields.
		messagehash.put("tablemaster",tablemaster);
		messagehash.put("key",key);
		messagehash.put("value",value);
		messagehash.put("userid",userid);
		messagehash.put("branch",userbranch);
		messagehash.put("prog",prog);
		messagehash.put("fromconn",fromconn);
		messagehash.put("toconn",toconn);
		
		if(genreferflag!=null) messagehash.put("genreferflag",genreferflag);
		if(updateflag!=null) messagehash.put("updateflag",updateflag);

		// Same message code as sendMessageConfirm; the receiver can tell the variants apart only
		// by the extra tablemaster field.
		String reqmessage = MessageStd.createMessageStd("0BRRQCT501","0",messagehash);
		String resmessage = si.request(reqmessage);
		Trace.info("resmessage ====================== "+resmessage);
		
		// The reader is made only after the request returns, but the reply is handled just as in
		// sendMessageConfirm.
		DOMReader dom = new DOMReader();
		if( resmessage!=null && !resmessage.equals("") ){
			dom.loadXML(resmessage);
		}else{
			ReadXMLConfig readxmlconfig = new ReadXMLConfig();
			String emsg = readxmlconfig.getElementByTag("messages.xml","ESBA0137","emsg");
			Trace.debug("----"+emsg);
			Hashtable errorhash = new Hashtable();
			errorhash.put("result","N");
			errorhash.put("reason",emsg);
			return errorhash;
		}
		return MessageStd.isParaToHash(dom);
	}


	   /**
		 * Send Message Confirm to SmartLink
		 * @param table
		 * @param tablemaster
		 * @param key
		 * @param value
		 * @param userid
		 * @param userbranch
		 * @param prog
		 * @param fromconn
		 * @param toconn
		 * @param genreferflag
		 * @param updateflag
		 * @param updatekey
		 * @return Hashtable
		 */
		public Hashtable sendMessageConfirmByTableMaster2(String table,String tablemaster,String key,String value,String userid,String userbranch,String prog,String fromconn,String toconn,String genreferflag,String updateflag,String updatekey) throws Exception{
			Trace.info("=== sendMessageConfirm  ===");
			// updatekey is logged before the send, so the value is recorded even if the request
			// later throws.
			Trace.info("=== updatekey "+updatekey);

			SmartLinkInterface si = SmartLinkManager.getSmartLinkInterface("SMARTVNLINK");
			
			Hashtable messagehash = new Hashtable();
			messagehash.put("table",table);
			messagehash.put("tablemaster",tablemaster);
			messagehash.put("key",key);
			messagehash.put("value",value);
			messagehash.put("userid",userid);
			messagehash.put("branch",userbranch);
			messagehash.put("prog",prog);
			messagehash.put("fromconn",fromconn);
			messagehash.put("toconn",toconn);
			// Unlike the optional flags, updatekey is put without a null check, so a null value
			// makes Hashtable.put throw before anything is sent.
			messagehash.put("updatekey",updatekey);
			
			if(genreferflag!=null) messagehash.put("genreferflag",genreferflag);
			if(updateflag!=null) messagehash.put("updateflag",updateflag);

			String reqmessage = MessageStd.createMessageStd("0BRRQCT501","0",messagehash);
			String resmessage = si.request(reqmessage);
			Trace.info("resmessage ====================== "+resmessage);
			
			DOMReader dom = new DOMReader();
			// The reply check and the "N" fallback match the other two methods.
			if( resmessage!=null && !resmessage.equals("") ){
				dom.loadXML(resmessage);
			}else{
				ReadXMLConfig readxmlconfig = new ReadXMLConfig();
				String emsg = readxmlconfig.getElementByTag("messages.xml","ESBA0137","emsg");
				Trace.debug("----"+emsg);
				Hashtable errorhash = new Hashtable();
				errorhash.put("result","N");
				errorhash.put("reason",emsg);
				return errorhash;
			}
			return MessageStd.isParaToHash(dom);
		}

	
	
}
