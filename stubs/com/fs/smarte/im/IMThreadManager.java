// Stands in for the maker's framework (com.fs.smarte.im): keeps a program's IM link connected
// (reconnecting every 2 s while the IM server is away) and hands its incoming messages and
// requests to the listener. The link itself is the project's SmartLinkManager.Link (the adapter).
package com.fs.smarte.im;

import com.fs.bean.misc.Trace;
import com.fs.dev.smart.SmartLinkListener;
import com.fs.dev.smart.SmartLinkManager;
import com.fs.smarte.SmarteUtil;

public class IMThreadManager extends Thread {

	private SmartLinkManager.Link link;
	private volatile boolean interrupted = false;
	private volatile boolean closed = false;
	private volatile boolean critical = false;
	private volatile boolean imError = false;

	public void setConfigName(String name) {
		link = new SmartLinkManager.Link(name);
		setName("IM-" + name);
	}

	public void addSmartLinktListener(SmartLinkListener listener) {
		link.setListener(listener);
	}

	public String getTarget() {
		return link.getTarget();
	}

	public void setTarget(String target) {
		link.setTarget(target);
	}

	/** 1 when connected, 0 when not. */
	public int getStatusConnection() {
		SmartLinkManager.Link l = link;
		return l != null && l.isConnected() ? 1 : 0;
	}

	public Object getSmartLinkAdapter() {
		return link;
	}

	public void run() {
		while (!interrupted && link != null) {
			SmartLinkManager.Link l = link;
			if (!l.isConnected()) {
				try {
					l.connect();
					closed = false;
					imError = false;
				} catch (Exception ex) {
					Trace.info("IM server not reached (" + ex.getMessage() + "), retry in 2 s");
				}
			}
			SmarteUtil.isDelay(l.isConnected() ? 500 : 2000);
		}
	}

	public String request(String xml) throws Exception {
		return link.request(xml);
	}

	public void response(String sender, String xml) throws Exception {
		link.response(sender, xml);
	}

	public void accept(String sender, String xml) throws Exception {
		link.message(sender, xml);
	}

	public void reject(String sender, String xml) throws Exception {
		link.message(sender, xml);
	}

	public void imDestroy() {
		interrupted = true;
		imCloseConnection();
	}

	public void imCloseConnection() {
		SmartLinkManager.Link l = link;
		if (l != null) l.disconnect();
	}

	public void imCleartoNull() {
		link = null;
	}

	/** Waits for the link thread to end. */
	public void waitIMError() throws InterruptedException {
		if (Thread.currentThread() != this) join(5000);
	}

	public void setIsInterrupted(boolean interrupted) {
		this.interrupted = interrupted;
	}

	public void setIsClosed(boolean closed) {
		this.closed = closed;
	}

	public void setIsCritical(boolean critical) {
		this.critical = critical;
	}

	public void setisImError(boolean imError) {
		this.imError = imError;
	}
}
