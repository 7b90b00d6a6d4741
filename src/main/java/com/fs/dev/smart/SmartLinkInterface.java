package com.fs.dev.smart;

/**
 * A named link to the instant-message (IM) server: connect and disconnect it, and send a request
 * to the link's target and wait for its reply.
 */
public interface SmartLinkInterface {

	/**
	 * In SmartLinkManager.Link, request and response throw until connect has succeeded.
	 */
	public void connect() throws Exception;

	public void disconnect() throws Exception;

	/** Sends the XML to the link's target and returns the reply, or null when none came in time. */
	public String request(String xml) throws Exception;
}
