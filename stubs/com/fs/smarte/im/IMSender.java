// Stands in for the maker's framework (com.fs.smarte.im): a one-shot IM sender. It logs in,
// sends one request to the target of its config name and logs out, through the project's IM
// link (com.fs.dev.smart.SmartLinkManager.Link).
package com.fs.smarte.im;

import com.fs.dev.smart.SmartLinkManager;

public class IMSender {

	private final SmartLinkManager.Link link;

	public IMSender(String configName) {
		link = new SmartLinkManager.Link(configName);
	}

	public void setUser(String user) {
		link.setUser(user);
	}

	/** Returns the reply, or null when none came in time. */
	public String requestOneStep(String xml) throws Exception {
		link.connect();
		try {
			return link.request(xml);
		} finally {
			link.disconnect();
		}
	}

	public String request(String xml) throws Exception {
		return requestOneStep(xml);
	}
}
