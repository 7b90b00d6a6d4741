/*
 * Connects one or two instant-message links through SmartLinkManager at startup, then lets HTTP
 * clients stop, start or reset the first link through a type request parameter. init reads the
 * instancename parameter into the linker field. service uses that same name to look up the link,
 * or uses the default link when the name is blank. Every service branch replies with a small XML
 * message element, written out by sendResponse.
 */
package com.fs.dev.servlet;

import com.fs.bean.misc.Trace;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.SmartLinkInterface;
import com.fs.dev.smart.SmartLinkManager;
import com.fs.interfaces.VersionInterface;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TheServletInstance extends HttpServlet implements java.io.Serializable, VersionInterface {
	/**
	 * Link name from the instancename init parameter; null or blank selects the default link. It
	 * is set once in init and read by every service branch.
	 */
	private String linker = null;
	
	@Override
	public String fetchVersion() {
		return this.getClass()+"=$Revision: 1.1 $\n"; 
	}
	
	public void init(ServletConfig config) throws javax.servlet.ServletException {
		super.init(config);
        System.out.println("-----------------------------------------------------------------");
        System.out.println(this.getClass().getName()+" servlet initialize ...");
        System.out.println("------------------------------------------------------------------");

        String homepath = config.getServletContext().getRealPath("");
        System.out.println("init on " + homepath);        
		        
        // Prints every init parameter as key=value to standard output before any link is opened.
        Enumeration en = config.getInitParameterNames();
        while(en.hasMoreElements()) {
        	String key = (String)en.nextElement();
        	System.out.println(key + "="+config.getInitParameter(key));
        }
        
        linker = config.getInitParameter("instancename");
        
        Trace.debug(this, "Try to connect to intant message server ...");
        // One try covers both links, so a failure on the first skips the second, and init still
        // returns normally with the link unconnected.
        try {
        	SmartLinkInterface si = null;
        	if(linker != null && !linker.trim().equals("")) { 
        		Trace.debug(this, "(1)......Connection using name as "+linker);
        		si = SmartLinkManager.getSmartLinkInterface(linker);
        	}
        	else {
        		Trace.debug(this, "(1).......Connection using name as default");
        		si = SmartLinkManager.getSmartLinkInterface();        	
        	}

            // Opens the first link; later start, stop and reset requests look it up again by the
            // same name.
            si.connect();
            
    		Trace.debug(this, "IM Connected............");
    		
    		// optional second instance, connected only when named
    		String linker = config.getInitParameter("instancename2");
    		        
            Trace.debug(this, "Try to connect to intant message server ...");
            // The second link is looked up by name only, and skipped when instancename2 is blank.
            // It is not kept in a field, so service never refers to it directly.
            si = null;
        	if(linker != null && !linker.trim().equals("")) { 
        		Trace.debug(this, "(2)......Connection using name as "+linker);
        		si = SmartLinkManager.getSmartLinkInterface(linker);

                si.connect();
                
        		Trace.debug(this, "IM Connected.......(2)");
        	}
    		
        } catch (Exception ex) {
        	Trace.debug("Error :: "+ex.getMessage());
        	ex.printStackTrace();
        }
                        
	}
	
	/**
	 * Prefixes text with an XML declaration in GlobalVariable's encoding, or with nothing when
	 * text is blank. It then writes, flushes and closes the stream. Expires is set to the current
	 * time so the reply is stale at once. Any exception is dropped and no reply is sent.
	 */
	protected void sendResponse(HttpServletResponse response, String text) {
		try {
			String header = "";
			if(!text.trim().equals("") ) {
				header = "<?xml version=\"1.0\" encoding=\""+GlobalVariable.getEncoding()+"\"?>";
			}
		    response.setDateHeader("Expires", System.currentTimeMillis());
			response.getOutputStream().println(header+text);
			response.getOutputStream().flush();
			response.getOutputStream().close();
		} catch (Exception e) { }	
	}

	/**
	 * Dispatches on type: reset disconnects then connects, stop only disconnects, start only
	 * connects, and anything else, including no type, gets a none reply. For example, a stop that
	 * succeeds sends <message type="result"><body>ok</body></message>.
	 */
	public void service(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException	{
        response.setContentType("text/xml; charset=windows-874");
		String type = request.getParameter("type");
		if("reset".equals(type)) {
			String result ="result";
			String status = "ok";
			try {
				SmartLinkInterface si = null;
				// Same lookup as init: a non-blank linker picks the named link, otherwise the
				// default one.
				if(linker != null && !linker.trim().equals("")) { 
					Trace.debug(this, "Connection using name as "+linker);
					si = SmartLinkManager.getSmartLinkInterface(linker);
				}
				else {
					Trace.debug(this, "Connection using name as default");
					si = SmartLinkManager.getSmartLinkInterface();        	
				}
				
				Trace.debug(this, "Try to disconnect IM server...");
				// If disconnect throws, connect is skipped and the exception message becomes the
				// reply body.
				si.disconnect();
				Trace.debug(this, "IM Disconnected.");
				
				Trace.debug(this, "Try to connect IM server...");
				si.connect();
				Trace.debug(this, "IM Connected.");
			}
			catch(Exception ex) {
				result = "error";
				status = ex.getMessage();	
				Trace.error(this, ex);
			}
			
			// result stays "result" or becomes "error", and status holds "ok" or the exception
			// message.
			StringBuffer buf = new StringBuffer();
			buf.append("<message type=\"" +result+"\">");
			buf.append("<body>"+status+"</body>");
			buf.append("</message>");
			sendResponse(response,buf.toString());
		}
		else if("stop".equals(type)) {
			String result ="result";
			String status = "ok";
			try {
				SmartLinkInterface si = null;
				if(linker != null && !linker.trim().equals("")) { 
					Trace.debug(this, "Connection using name as "+linker);
					si = SmartLinkManager.getSmartLinkInterface(linker);
				}
				else {
					Trace.debug(this, "Connection using name as default");
					si = SmartLinkManager.getSmartLinkInterface();        	
				}
				
				Trace.debug(this, "Try to disconnect IM server...");
				si.disconnect();
				Trace.debug(this, "IM Disconnected.");
			}
			catch(Exception ex) {
				result = "error";
				status = ex.getMessage();
				Trace.error(this, ex);
			}
			StringBuffer buf = new StringBuffer();
			buf.append("<message type=\"" +result+"\">");
			buf.append("<body>"+status+"</body>");
			buf.append("</message>");
			sendResponse(response,buf.toString());
		}
		else if("start".equals(type)) {
			String result ="result";
			String status = "ok";
			try {
				SmartLinkInterface si = null;
				if(linker != null && !linker.trim().equals("")) { 
					Trace.debug(this, "Connection using name as "+linker);
					si = SmartLinkManager.getSmartLinkInterface(linker);
				}
				else {
					Trace.debug(this, "Connection using name as default");
					si = SmartLinkManager.getSmartLinkInterface();        	
				}
				
				Trace.debug(this, "Try to connect IM server...");
				si.connect();
				Trace.debug(this, "IM Connected.");
			}
			catch(Exception ex) {
				result = "error";
				status = ex.getMessage();
				Trace.error(this, ex);
			}
			StringBuffer buf = new StringBuffer();
			buf.append("<message type=\"" +result+"\">");
			buf.append("<body>"+status+"</body>");
			buf.append("</message>");
			sendResponse(response,buf.toString());
		}
		else {
			// No link is touched and the reply type is none.
			StringBuffer buf = new StringBuffer();
			buf.append("<message type=\"none\">");
			buf.append("<body>" + "Unknown request type" + "</body>");
			buf.append("</message>");
			sendResponse(response,buf.toString());
		}
	}
}
