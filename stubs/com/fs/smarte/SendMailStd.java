// Stands in for the maker's framework (com.fs.smarte): sends a mail request as an IM message
// (to the target IM_MAIL_TARGET; the IM stand-in only logs it).
package com.fs.smarte;

import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.SmartLinkManager;
import com.fs.smarte.xml.MessageStd;

import java.util.Hashtable;

public class SendMailStd {

	private String code = "";
	private String refer = "";
	private Object im;

	public void setMessageCode(String code) {
		this.code = code;
	}

	public void setReferNo(String refer) {
		this.refer = refer;
	}

	/** The IM link (IMThreadManager.getSmartLinkAdapter()) the mail goes through. */
	public void setIMObject(Object im) {
		this.im = im;
	}

	public void SendMessageWithIM(String prog, String action, Hashtable data) throws Exception {
		Hashtable params = new Hashtable();
		if (data != null) params.putAll(data);
		params.put("prog", prog);
		params.put("action", action);
		Object target = GlobalVariable.getVariable("IM_MAIL_TARGET");
		((SmartLinkManager.Link) im).message(target == null ? "MAIL" : target.toString(), MessageStd.createMessageStd(code, refer, params));
	}
}
