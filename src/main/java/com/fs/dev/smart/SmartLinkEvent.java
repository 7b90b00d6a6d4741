package com.fs.dev.smart;

/**
 * One incoming IM event. The source is the message text. Types: 0 message, 1 approve, 2 request
 * (answer it with a response to the sender), 3 closed, 4 error, 5 critical.
 */
public class SmartLinkEvent extends java.util.EventObject {

	private int type;
	private String sender;

	/**
	 * The type is one of the codes listed above; a type 2 event must be answered to this sender.
	 */
	public SmartLinkEvent(Object source, int type, String sender) {
		super(source);
		this.type = type;
		this.sender = sender;
	}

	public int getType() {
		return type;
	}

	public String getSender() {
		return sender;
	}
}
