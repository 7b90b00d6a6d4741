/*
 * Carries the outcome of an operation as a success flag plus either an integer value or a message,
 * depending on which constructor built it; the field not set keeps its Java default, 0 or null.
 */
package com.fs.dev.smart.encrypt;

public class ResultObject { 
	private String version = "$Revision: 1.2 $" ;
	
	public String fetchVersion(){
		// Produces the class name, "=", the revision text and a newline.
		StringBuilder buf = new StringBuilder(this.getClass().getName()).append("=").append(version).append("\n");
		return buf.toString();
	}
	
    private int number;
    private boolean status;
    private String message;

    public ResultObject(boolean status, int value) {
        this.status = status;
        this.number = value;
    }

    public ResultObject(boolean status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public int getValue() {
        return number;
    }
    
}
