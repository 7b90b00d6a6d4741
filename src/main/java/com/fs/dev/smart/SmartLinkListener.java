package com.fs.dev.smart;

/** Receives the messages and requests that come in on an IM link. */
public interface SmartLinkListener extends java.util.EventListener {

	/**
	 * A type 2 event must be answered through the link's response with the event's sender.
	 */
	public void notifyMessage(SmartLinkEvent event);
}
