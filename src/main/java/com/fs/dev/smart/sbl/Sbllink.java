/*
 * Bridges an instant-messaging link, held in IMThreadManager, with a JDBC database, answering
 * request messages by querying local tables and relaying requests to other message targets. main
 * registers a shutdown hook and opens the IM link, then loops forever keeping the database
 * connection open, reopening it whenever isDBConnected turns false. Events arrive on the IM thread
 * in notifyMessage, and receiveMessage parses each request into a Hashtable and dispatches on its
 * code to one handler. The handlers build outbound XML, call requestIM and turn the reply into a
 * response message, logging to jlink where shown. All of them share dbConn, the scratch tables
 * G_rehash and G_hasht, the DOM reader G_dom, and flags that receiveMessage refreshes from tcc2
 * before each dispatch.
 */
package com.fs.dev.smart.sbl;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.ResultSetAdapter;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.SmartLinkEvent;
import com.fs.dev.smart.SmartLinkListener;
import com.fs.dom.DOMReader;
import com.fs.interfaces.VersionInterface;
import com.fs.smarte.SendMailStd;
import com.fs.smarte.SmarteUtil;
import com.fs.smarte.business.Kn_TCC;
import com.fs.smarte.im.IMThreadManager;
import com.fs.smarte.xml.MessageStd;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Extends Thread only so that an instance can be handed to the runtime as a shutdown hook; main
 * never starts it directly, and run() exists to tear the IM link down on exit.
 */
public class Sbllink extends Thread implements VersionInterface,SmartLinkListener,Runnable
{

	/**
	 * CVS-style revision string, printed in the startup banner and returned by fetchVersion.
	 */
	private String version = "$Revision: 1.3 $";
	/**
	 * Raw XML of the request being handled, kept so that sendErrorMailIM can attach it to an error
	 * mail.
	 */
	private String G_msgxml = "";
	/**
	 * Refer of the current request, reused as the refer of outbound messages that are built with
	 * G_refer; receiveMessage and several handlers overwrite it per request.
	 */
	private String G_refer = "";
	/**
	 * Company name read from configuration, used only in the startup banner.
	 */
	private String NAME_COMPANY;
	private String G_DRIVER;
	private String G_URL;
	private String G_USER;
	private String G_PASSWORD;
	private String G_ENCRYPT_TCON;
	/**
	 * Holds SBA_URL like G_URL; unlike G_URL it is not replaced when the generic fallback keys are
	 * used.
	 */
	private String G_SBA_URL;

	/**
	 * Number of IM events handled on one database connection before CheckDBCount forces a
	 * reconnect.
	 */
	private final int G_MAXDBQUERY=30;
	/**
	 * Seconds waitDBError pauses before a reconnect after a failure.
	 */
	private final int G_MAXWAIT=5;
	private int G_SEQNO =100;

	/**
	 * Shared utility for decimal parsing and date formatting across the handlers.
	 */
	private BeanUtility butil =new BeanUtility();
	/**
	 * Shared statement builder; any method that calls clear() on it discards a statement another
	 * method is still building, so calls that use it must not interleave.
	 */
	private KnSQL knsql = new KnSQL();
	/**
	 * Refreshed from tcc2 SMARTLINK.OPENACCOUNTFSBL on every request; when false, account opening
	 * answers Y without touching FSBL.
	 */
	private boolean G_isEnableSBLModuleFlag = false;
	/**
	 * Refreshed per request from tcc2 SMARTLINK.FSBLSTOPTIME; true once the database clock has
	 * reached the configured stop time.
	 */
	private boolean G_isStopTimeFSBL;
	/**
	 * Single DOM reader reused for every parse; each loadXML replaces what the previous call
	 * loaded.
	 */
	private DOMReader  G_dom = new DOMReader();
	private Kn_TCC knTCC=new Kn_TCC();
	/**
	 * Cached business date from getTCCDate; null until the first read.
	 */
	private Date Kn_Date =null;
	/**
	 * Scratch table for the account-opening and credit-line messages; it is cleared before each
	 * outbound payload and often replaced by the parsed reply, so values must be read out before
	 * the next request.
	 */
	private Hashtable G_rehash = new Hashtable();
	/**
	 * Scratch table for the message1... handlers, used the same way as G_rehash.
	 */
	private Hashtable G_hasht = new Hashtable();
	/**
	 * Refreshed per request from tcc2 REFERENCE.KEEPTHDVAL; when false, amounts going out are
	 * divided by 1000 and FSBL amounts coming back are multiplied by 1000.
	 */
	private boolean G_KEEPTHDVAL=false;
	private BeanFormat bformat = new BeanFormat();

	//Constructor Sbllink
    public Sbllink()
    {
    	 // Builds and logs the startup banner, then reads the database settings from
    	 // GlobalVariable; a failed read is logged as a warning and construction continues with
    	 // whatever was read.
    	 StringBuffer display = new StringBuffer(200);
        display.append("\n-------------------------------------------------------------------------");
        display.append("\n| Program : Sbllink");
        display.append("\n| Release Version : "+version);
        display.append("\n-------------------------------------------------------------------------");
        display.append("\n| Start Date : "+(new java.util.Date()));
        display.append("\n-------------------------------------------------------------------------");
        Trace.info(display);
        try
        {
        	// SBA_* keys take priority; the generic keys below are used only when both SBA_URL and
        	// SBA_USER are absent.
        	G_DRIVER = (String )GlobalVariable.getVariable("SBA_DRIVER") ;
        	G_SBA_URL = (String )GlobalVariable.getVariable("SBA_URL") ;
        	G_URL=(String )GlobalVariable.getVariable("SBA_URL");
        	G_USER=(String )GlobalVariable.getVariable("SBA_USER");
        	G_PASSWORD=(String )GlobalVariable.getVariable("SBA_PASSWORD");
        	G_ENCRYPT_TCON=(String )GlobalVariable.getVariable("SBA_PASSWORD_ENCRYPT_TCON");
        		
        	// Falls back only when URL and user are both null; with SBA_URL set but SBA_USER
        	// missing, the user stays null and the connection attempt in isConnectionDB fails.
        	if(G_URL==null && G_USER==null){
        		G_DRIVER = (String )GlobalVariable.getVariable("DRIVER");
        		G_URL=(String )GlobalVariable.getVariable("URL");
        		G_USER=(String )GlobalVariable.getVariable("USER");
        		G_PASSWORD=(String )GlobalVariable.getVariable("PASSWORD");
        		G_ENCRYPT_TCON=(String )GlobalVariable.getVariable("PASSWORD_ENCRYPT_TCON");
        		
        	}
        	NAME_COMPANY = (String )GlobalVariable.getVariable("NAME_COMPANY");
        	
        }
        catch(Exception ex)
        {
        	SmarteUtil.showLog(ex,"WARNING");
        }
        // The second banner shows driver, user, URL and the TCON setting but leaves out the
        // password.
        StringBuffer displayConfig = new StringBuffer();
        displayConfig.append("\n| Config Global Config ");
        displayConfig.append("\n| Company Name : "+NAME_COMPANY);
        displayConfig.append("\n-------------------------------------------------------------------------");
        displayConfig.append("\n| Database Config");
        displayConfig.append("\n| Connection Driver : "+G_DRIVER);
        displayConfig.append("\n| Connection User : "+G_USER);
        displayConfig.append("\n| Connection URL : "+G_URL);
        displayConfig.append("\n| Use Encrypt TCON Library : "+G_ENCRYPT_TCON );
        displayConfig.append("\n-------------------------------------------------------------------------");
        Trace.info(displayConfig);
    }

    public String fetchVersion()
    {
    	return version;
    }

    /**
     * Default IM target captured at setup; switchtarget("") restores it before each outbound
     * request.
     */
    private String G_Target = "";
    /**
     * Set by run() during JVM shutdown; notifyMessage ignores every event once it is true.
     */
    private boolean shutdown=false;
    /**
     * When true, notifyMessage drops incoming events.
     */
    private boolean disconnect=false;
    /**
     * Current IM manager; setImClearReConnect replaces it, so code must read this field each time
     * rather than keep a copy.
     */
    private IMThreadManager im ;

    /**
     * Creates a new IM manager under config name "sbllink" and registers this object so that
     * events reach notifyMessage. It records the default target before start() and blocks until
     * the link reports a usable status.
     */
    private void setUpImConfig() throws Exception
    {
    	im = new IMThreadManager();
    	im.setConfigName("sbllink");
    	im.addSmartLinktListener(this);
    	G_Target=im.getTarget();
    	im.start();
    	waitImConnected();
    }
    
    private void waitImConnected(){
    	// Polls every 2 seconds with no time limit until the status is one of the three accepted
    	// values, so a link that never reaches one of them blocks the caller indefinitely.
    	while(im.getStatusConnection()!=1 && im.getStatusConnection()!=2 && im.getStatusConnection()!=7){
    		SmarteUtil.isDelay(2000);
    	}
    }
   
    /**
     * Tears down the current manager step by step (destroy, close, clear, wait for its error
     * handling), then drops it and builds a fresh one through setUpImConfig.
     */
    private void setImClearReConnect() throws Exception{
    	im.imDestroy();
    	im.imCloseConnection();
    	im.imCleartoNull();
    	im.waitIMError();
    	im=null;
    	setUpImConfig();
    }
   
    /**
     * Runs on the IM thread for each event. It drops null events and events after shutdown or
     * disconnect, waits for a usable link, then acts on the event type. Any Throwable is logged
     * rather than rethrown, so one bad message does not stop the listener.
     */
    public void notifyMessage(SmartLinkEvent event)
    {
    	String msgrespone ="";
    	if(event==null) return ;
    	if(disconnect) return ;
    	if(shutdown) return ;
    	waitImConnected();
    	
	    try
	    {
	    	// For type 0 the reply built by receiveMessage is only stored locally and is not
	    	// passed to im, unlike type 2.
	    	if(event.getType()== 0)
	    	{
	    		SmarteUtil.showLog("[Message]: "+event.getSource().toString(),"DEBUG");
            	msgrespone = receiveMessage(event.getSource().toString());

	    	}
	    	else if (event.getType()== 1)
	    	{
	    		SmarteUtil.showLog("[Approve]: "+event.getSource().toString(),"DEBUG");
	    		// For an approval event, a probe query on chkdb decides the answer: success
	    		// accepts with an AC response, failure rejects with RJ and marks the database as
	    		// disconnected.
	    		if ( reCheckQuery())
	    		{
	    			im.accept(event.getSender(), getResponseMsg("AC"));
	    		}
	    		else
	    		{
	    			im.reject(event.getSender(), getResponseMsg("RJ"));
	    		}
	    	}
	    	else if(event.getType()== 2)
    		{
	    		SmarteUtil.showLog("[Request]: "+event.getSource().toString(),"DEBUG");
	    		// For a request/response event, the reply XML from receiveMessage goes straight
	    		// back to the sender.
	    		msgrespone = receiveMessage(event.getSource().toString());
	    		SmarteUtil.showLog("[Response]: "+msgrespone,"DEBUG");
    			im.response(event.getSender(), msgrespone);
    		}
	    	else if(event.getType()== 3)
    		{
	    		SmarteUtil.showLog("[Closed]: "+event.getSource().toString(),"DEBUG");
    			// Close and error events only set flags on the manager; the manager itself acts on
    			// them.
    			im.setIsClosed(true);
    		}
	    	else if(event.getType()== 5)
    		{
	    		SmarteUtil.showLog("[Critical]: "+event.getSource().toString(),"DEBUG");
	    		im.setIsCritical(true);
	    		// A critical event replaces the whole IM manager; the call blocks until the new
	    		// link is usable.
	    		setImClearReConnect();
    		}
	    	else if(event.getType()== 4)
    		{
	    		SmarteUtil.showLog("[Error]: "+event.getSource().toString(),"DEBUG");
	    		im.setisImError(true);
    		}
	    	// Every handled event, whatever its type, counts toward the per-connection budget, so
	    	// a busy link recycles the database connection after G_MAXDBQUERY events.
	    	CheckDBCount(); //check maximum connect DB
	    }
	    catch(Throwable thb)
	    {
	    	SmarteUtil.showLog(thb,"ERROR");
	    }
    }

  /**
   * Database Connection
   */
    private Connection dbConn;
    /**
     * Polled every second by main; CheckDBCount, reCheckQuery and fixDatabaseWithSQLException
     * clear it, and main then closes and reopens the connection.
     */
    public boolean isDBConnected;

    /**
     * Loads the driver class and opens a connection with auto-commit, so each statement commits as
     * soon as it runs. On failure it logs and returns false without changing isDBConnected.
     */
    private boolean isConnectionDB()
    {
    	boolean isconnnected =false;
    	try{

    		Trace.info(" Connection to Database Server .... ");
    		// Restores the full wait before the connection attempt, so a failure after a planned
    		// recycle (which set the wait to 0) pauses for the full G_MAXWAIT seconds again.
    		maxtimewait = G_MAXWAIT;
  			Class.forName(G_DRIVER);
  			dbConn=DriverManager.getConnection(G_URL,G_USER,G_PASSWORD);
  			dbConn.setAutoCommit(true);
  			isconnnected = true;
  			isDBConnected = true;
  			Trace.info("  [ Database Ok ]");
  		}
	    catch(Exception ex)
  		{
  			SmarteUtil.showLog(ex,"ERROR");
  		}
  		return isconnnected;
    }

    private void closeDBConnection()
    {
    	try
    	{
    		// Resets the event budget before the next connection opens; errors from close() are
    		// swallowed, and dbConn is nulled in finally even when it was already null.
    		maxDBQuery=G_MAXDBQUERY;
  			isDBConnected = false;
   			dbConn.close(); //close db beforre connect again
    	}
    	catch(Exception e)
    	{

    	}
    	finally
    	{
    		dbConn=null;
    	}
    }

    /**
     * Counts one event. For example, after 30 events maxDBQuery reaches 0: the wait drops to 0 and
     * the flag clears, so within a second main closes the connection, skips the countdown and
     * reconnects at once.
     */
    private void CheckDBCount()
    {
    	maxDBQuery--;
    	if(maxDBQuery<=0){
    		maxtimewait=0;
    		isDBConnected=false;
    	}
   	}

   /**
    * Gives the main loop one 3-second chance to restore a lost connection before a request is
    * refused. Example: the flag is false, main reconnects within the 3 s, and the recheck returns
    * true.
    */
   private boolean isCheckDBConnected()
   {
   		if( !isDBConnected )
   		{
   			SmarteUtil.isDelay(3000);
   			if(isDBConnected)
   				return true;
   			return false;
   		}
   		return true;
   	}

    /**
     * Seconds of the next reconnect pause; 5 after an isConnectionDB call, 0 after a
     * budget-triggered recycle.
     */
    private int maxtimewait=G_MAXWAIT;
    /**
     * Remaining event budget for the current connection.
     */
    private int maxDBQuery=G_MAXDBQUERY;
   /**
    * Logs a countdown and sleeps one second per step, maxtimewait steps in all; with maxtimewait
    * at 0 it returns at once.
    */
   private void waitDBError(){
    	Trace.info("  ");
    	Trace.info(" wait "+maxtimewait+" second for connect Database again .... ");
    	for(int i=0;i<maxtimewait;i++){
    		Trace.info(" [ "+(maxtimewait-i)+" ]");
    		SmarteUtil.isDelay(1000);
    	}

    }

    /**
     * Probes the connection by running a query on chkdb without reading its rows; any exception
     * marks the database as disconnected so the main loop reconnects.
     */
    public boolean reCheckQuery()
    {
    	Statement stmt = null;
    	StringBuffer sql = new StringBuffer(100);
  	    sql.append(" select checkflag from chkdb ");
  	    boolean canQuery=false;
  	    try{
  	    	stmt=dbConn.createStatement();
  	    	stmt.executeQuery(sql.toString());
  	    	stmt.close();
  	    	canQuery = true;
  	    	stmt =null;
  	    }
	    catch(Exception ex)
	    {
	    	SmarteUtil.showLog(ex,"ERROR");
  	    	canQuery = false;
   	    	isDBConnected =false;
  	    	stmt =null;
	    }
  	    finally
  	   {
  	    	stmt =null;
  	    }
  	    return canQuery ;
    }

    /**
     * Closes the statement that produced rs, then rs itself, ignoring failures; a null rs passes
     * the first block but throws NullPointerException at rs.close(), since only SQLException is
     * caught there.
     */
    public void clearStatement(ResultSet rs)
    {
  		try
  		{
  			Statement stm = rs.getStatement();
  			if(stm!=null) stm.close();
  		}
  		catch(Throwable e) { }
  		try
  		{
  			rs.close();
  		}
  		catch(SQLException e) { }
  	}
    /**
     * Rolls back conn and logs it; any failure is ignored.
     */
    public void rollbackExcpetion(Connection conn){
    	try{
    		conn.rollback();
    		Trace.info("  [ROLLBACK]");
    	}
    	catch(Exception e){
    	
    	}
    }
	/**
	 * Only these four vendor error codes mark the connection as lost; any other SQL error leaves
	 * the flag alone, so the same connection stays in use.
	 */
	public void fixDatabaseWithSQLException(SQLException exSQL)
	{
		if(exSQL.getErrorCode() == -908)
		{
			isDBConnected =false;
 		}
		else if(exSQL.getErrorCode() == -761)
		{
 			isDBConnected =false;
		}
		else if(exSQL.getErrorCode() == -79716)
		{
			isDBConnected =false;
		}
		else if(exSQL.getErrorCode() == -208)
		{
 			isDBConnected =false;
		}
 	}

  /**
   * Builds a reply code from the type; for example "AC" gives "0UDACCK002". The current time is
   * the refer and the parameter table is empty.
   */
  public String getResponseMsg(String type){
  	String msgcode ="0UD"+type+"CK002";
  	return MessageStd.createMessageStd(msgcode,(new java.util.Date()).toString(),new Hashtable());
  }

    private Runtime runtime = Runtime.getRuntime();
    /**
     * Registers a new Thread wrapping this object, so JVM exit runs run() and then onExit().
     */
    public void setShutDownHook()
    {
    	runtime.addShutdownHook(new Thread(this));
    }

   public void run()
   {
   		// The flag is set before teardown so that notifyMessage ignores events that arrive while
   		// the link closes.
   		shutdown = true;
   		onExit();

   }
   /**
    * Marks the manager as interrupted, destroys it and joins its thread so that exit waits for it
    * to finish. The field is nulled even when a step throws.
    */
   public void onExit()
   {
	   	try
	   	{
	   		im.setIsInterrupted(true);
			im.imDestroy();
			Trace.info("DisConnected All...");
			im.join();
	   	}
  	    catch(Exception ex)
  	    {
  	     SmarteUtil.showLog(ex,"WARNING");
  	    }
  	    finally
  	    {
  	     im=null;
  	    }

  		Trace.info("\n------------------- END "+(new java.util.Date())+"------------------------");
   }

/*
 * sBLLink MainFunction
 */
public static void main(String args[]) throws Throwable
{
	 // Order matters: the hook first, then the IM link (which blocks until usable), then the
	 // endless database loop.
	 Sbllink SendObj = new Sbllink();
	try{
	   
		SendObj.setShutDownHook();
		SendObj.setUpImConfig();
		while(true)
	 	{
	 		// A successful connect keeps the thread in the 1-second polling loop until some path
	 		// clears isDBConnected; a failed connect falls through at once to close and wait.
	 		if( SendObj.isConnectionDB() ){
	 			do
	 			{
	 				SmarteUtil.isDelay(1000);
	 			}
	 			while(SendObj.isDBConnected);
	 		}
   		    // Also runs after a failed connect with dbConn possibly null; closeDBConnection
   		    // swallows that exception and resets the budget.
   		    SendObj.closeDBConnection();
	 		SendObj.waitDBError();
	 	}
	}
     catch(Throwable thb)
     {
      // Only a Throwable outside the reconnect loop, such as from IM setup, reaches here; it is
      // logged and main returns.
      SmarteUtil.showLog(thb,SmarteUtil.ERROR);
     }
 	}

   /**
    * Parses the request, remembers its raw XML and requires a "code" parameter. It refreshes three
    * tcc2 flags and the business date, then dispatches on the code. Every failure path returns a
    * reply with result N, and an exception also sends an error mail.
    */
   public String receiveMessage(String strxml) {

   Trace.info("###### Start receiveMessage ######");
   String result = "";
   Hashtable Hash = null;
   Timestamp ServTime =new Timestamp(System.currentTimeMillis());
   String code = "";
   String refer = "";
   String key = "";
   Hashtable hashresult = new Hashtable();

     try {
      G_dom.loadXML(strxml);
      Hash = MessageStd.isParaToHash(G_dom);
      G_msgxml=strxml;
      // Without a code, none of the database work happens and the reply below is built from an
      // empty code string.
      if(Hash.get("code")!=null)
      {
     	 code = (String)Hash.get("code");
	     refer = (String)Hash.get("refer");
	     key = (String)Hash.get("key");
	     G_refer = refer;
	     Trace.debug(" >>>>> code : "+code);

	     if(isCheckDBConnected())
	     {
	    	 // These flags are re-read on every request, so tcc2 changes apply from the next
	    	 // message on without a restart.
	    	 G_isEnableSBLModuleFlag = getSysValueEnable("SMARTLINK" , "OPENACCOUNTFSBL");
	    	 G_isStopTimeFSBL = getSysValueCheckStopTime("SMARTLINK" , "FSBLSTOPTIME");
	    	 G_KEEPTHDVAL=getSysValueEnable("REFERENCE" , "KEEPTHDVAL");
	    	 getTCCDate(true);
	    	 // Takes the code from index 5 onward; "1BDRQCT111" gives "CT111", so any
	    	 // five-character prefix followed by CT111 reaches processModuleCT111. A code shorter
	    	 // than five characters throws here and ends in the N reply of the catch block.
	    	 String modulecode = code.substring(5);
	    	 if("CT111".equals(modulecode))
	    	 {
	    		 // The CT111 check runs before the exact-code branches, so it wins for any code
	    		 // ending in CT111.
	    		 result = processModuleCT111(Hash,hashresult);
	    	 }
	    	 else if("1BDRQCT101".equals(code))
	    	 {
	    		 result = message1BDRQCT101(dbConn,Hash);
	    	 }
	    	 else if("1BDRQBL001".equals(code))
	    	 {
	    		 result = message1BDRQBL001(dbConn,Hash);
	    	 }
	    	 else if("1BDRQCB001".equals(code))
	    	 {
	    		 result = message1BDRQCB001(dbConn,Hash);
	    	 }
	    	 else if("1BDRQCQ003".equals(code))
	    	 {
	    		 result = message1BDRQCQ003(dbConn,Hash);
	    	 }
	    	 else if("1BDRQCQ004".equals(code))
	    	 {
	    		 result = message1BDRQCQ004(dbConn,Hash);
	    	 }
	    	 else if("1BDRQAP024".equals(code))
	    	 {
	    		 // The 1BDRQAP024 request is answered by the handler named message1DSRQAP024.
	    		 result = message1DSRQAP024(dbConn,Hash);
	    	 }
	    	 else
	    	 {
	    		  // An unknown code gets result N with the logged warning text as its reason.
	    		  String err = SmarteUtil.showLog("Module isn't avaliable for this message",SmarteUtil.WARN);
	        	 hashresult.clear();
	        	 hashresult.put("result","N");
	    		  hashresult.put("reason",err);
	        	 result = MessageStd.createMessageStd(MessageStd.genMsgReposecode(code,MessageStd.RP), refer,hashresult);
	    	 }
	    }
	    else
	    {
	    	 // Reached only after isCheckDBConnected's 3-second grace period fails to find a
	    	 // connection.
	    	 String err = SmarteUtil.showLog("[DBConnection]: Sorry Connection of Database isn't connected",SmarteUtil.WARN);
       	 hashresult.clear();
       	 hashresult.put("result","N");
   		  hashresult.put("reason",err);
       	 result = MessageStd.createMessageStd(MessageStd.genMsgReposecode(code,MessageStd.RP), refer,hashresult);
	    }
      }
      else
      {
     	  String err = SmarteUtil.showLog("[XML]: Message Code is missing",SmarteUtil.WARN);
     	 hashresult.clear();
   	 	 hashresult.put("result","N");
   	 	 hashresult.put("reason",err);
       	 result = MessageStd.createMessageStd(MessageStd.genMsgReposecode(code,MessageStd.RP), refer,hashresult);
      }
   }
   catch(Exception ex)
   {
	   // Any exception, including one thrown before code or refer were read, ends here; code and
	   // refer may still be empty strings when the reply is built.
	   hashresult.clear();
 	   hashresult.put("result","N");
		  hashresult.put("reason","[@SBL DAEMON]\n"+ex.getMessage());
     result = MessageStd.createMessageStd(MessageStd.genMsgReposecode(code,MessageStd.RP), refer, hashresult);
     // The mail carries the logged exception text along with the stored raw request.
     sendErrorMailIM(SmarteUtil.showLog(ex,""));

   }
   return result;
 }

//********************** PROCESS MODULE - CT111 *******************************************************/
 
 public String processModuleCT111(Hashtable _Hash,Hashtable hashresult) throws Exception
 {
	String code = (String) _Hash.get("code");
	String refer = (String) _Hash.get("refer");
	String account = (String) _Hash.get("account");
    String xchgmkt = (String)_Hash.get("xchgmkt"); //marketmodule
    String effdate = (String)_Hash.get("logondate");
  	String userid = (String) _Hash.get("userid");
    String sblside = (String)_Hash.get("sblside");
    
    if(userid == null)
    {
    	throw new Exception("[SMS012] Invalidate data must not null @ userid");
    }

    try
    {
    	if("1".equals(xchgmkt))  //Equity
    	{
    		isOpenAccountEquity(hashresult,account,xchgmkt,userid,code,effdate,sblside);	
    	}
        
    	else
    	{
    		hashresult.clear();
    		hashresult.put("result","Y");
    		hashresult.put("reason","Module Market["+xchgmkt+"] Not Found");
    	}
    	
    }
    catch(SQLException exSQL)
    {
    	// An SQLException may mark the connection as lost through fixDatabaseWithSQLException, so
    	// the main loop reconnects after this reply.
    	SmarteUtil.showLog(exSQL,"ERROR");
    	fixDatabaseWithSQLException(exSQL);
    	// These branches add to hashresult without clearing it first, so keys left over from an
    	// earlier step stay in the reply.
    	hashresult.put("result","N");
    	hashresult.put("reason",exSQL.getMessage());
    }
    catch(Exception ex)
    {
    	SmarteUtil.showLog(ex,"ERROR");
    	hashresult.put("result","N");
    	hashresult.put("reason",ex.getMessage());
    }
   

    return MessageStd.createMessageStd(MessageStd.genMsgReposecode(code,MessageStd.RP), refer, hashresult);
 }

 
  /*
   * Open the account at FSBL
   */
  public void isOpenAccountEquity(Hashtable hashresult,String _account,String _xchgmkt,String _userid,String _code,String _effdate,String sblside)  throws Exception
  {
	 isOpenAccountSBLEquity(hashresult,_account,_xchgmkt,_userid,_code,_effdate,sblside); //send FSBL	
  }
  
  

  /**
   * Opens or updates the account at FSBL. If the module is disabled or the stop time has passed,
   * it answers Y and does nothing else. Otherwise it inserts tcaf_sbl through a procedure, loads
   * that row, asks FSBL whether the account exists, then sends an update with credit deltas or a
   * full insert. It returns true only when that second reply is Y.
   */
  public boolean isOpenAccountSBLEquity(Hashtable hashresult,String _account,String _xchgmkt,String _userid,String _code,String _effdate,String sblside)  throws Exception
  {
 	Trace.info(" OPEN ACCOUNT SBL EQUITY @ FRONT ");
 	 
  	if(!G_isEnableSBLModuleFlag)
  	{
  		hashresult.put("result","Y");
	    hashresult.put("reason","[SMS012] Open FSBL Flag is Disable@TCC2");
  		SmarteUtil.showLog("  [FSBL Disable]",SmarteUtil.INFO);
  		return false;
  	}
  	else if (G_isStopTimeFSBL)
  	{
  		hashresult.put("result","Y");
	    hashresult.put("reason","[SMS012] Time is Over FSBL STOPTIME@TCC2");
  		SmarteUtil.showLog("  [FSBL STOP TIME]",SmarteUtil.WARN);
  		return false;
  	}
  	
  	
  	// The local tcaf_sbl row must exist before the select below, because both send methods throw
  	// when the result set is empty.
  	InsertTCAF_SBL(dbConn,_account,_xchgmkt,_userid,sblside);
	// The open result set is consumed by sendUpdateMSGtoFSBL or sendInsertMSGtoFSBL, which read
	// only its first row; it is not closed here.
	ResultSet rs = selectTCAFData("tcaf_sbl",_account);
	String resultans ="";
	String reason = "";
	 
    // A Y result takes the update path below; any other non-null result takes the insert path; a
    // null result throws.
    Hashtable hash_reponse = queryFSBLAccountExist(_account); // Query Account SBL Equity
    resultans = (String) hash_reponse.get("result");
    reason = (String) hash_reponse.get("reason");
    if(resultans!=null)
    {
       if("Y".equals(resultans))
       {
       		// The FSBL query reply is passed on so that the update can send differences against
       		// FSBL's current credit limits.
       		G_rehash =  sendUpdateMSGtoFSBL(_code,_userid,_effdate, rs, hash_reponse) ;
       }
       else
       {
       		G_rehash =  sendInsertMSGtoFSBL(_code,_userid,_effdate, rs);
       }
       resultans = (String)G_rehash.get("result");
       reason = (String)G_rehash.get("reason");
       hashresult.clear();
       if (resultans != null)
	    {
  	      hashresult.put("result",resultans);

	      if("Y".equals(resultans))
	      {
   	      hashresult.put("reason","SMS012@Completed");
		     return true;
	      }
	      else
	      {
	         // A failed answer keeps FSBL's reason, or puts a fixed text in its place when the
	         // reason is blank.
	         if (reason != null && !reason.trim().equals(""))
	         {
	           hashresult.put("reason",reason);
	         }
	         else
	         {
	           hashresult.put("reason","Unknow Error : Reason from Front SBL was null");
	         }
	      }
	    }
	    else
	    {
	      hashresult.put("result","N");
	      hashresult.put("reason","Result from Front SBL was null");
	    }
    }
    else
    {
    	throw new Exception("[SMS012]Missing result from FSBL !!!");
    }
    return false;
  }
  
  
  /**
   * Only impactfsbl "B" or "L" reaches FSBL; any other value returns without touching hashresult.
   */
  public void isAdvanceAppcreditEquity(Hashtable hashresult,String userid,String progname,String customer,String custacct,String custcode,
			 							String account,String xchgmkt,String appcreditline, String lineeffective, String impactfsbl) throws Exception
  { 

	if("B".equals(impactfsbl) || "L".equals(impactfsbl))
		isAdvanceAppcreditSBLEquity(hashresult,account,appcreditline,impactfsbl);
  }
  
  
  /**
   * Sets one FSBL credit side to a requested total. It queries FSBL's current credit, then sends
   * an update carrying the difference for the side named by impactfsbl and "0.00" for the other
   * side. Example: appcreditline 500000, current lend 300000, "L" gives approvelendcredit
   * "200000". A zero difference sends nothing and answers Y. Past the stop time it answers Y at
   * once.
   */
  public void isAdvanceAppcreditSBLEquity(Hashtable hashresult,String account,String appcreditline,String impactfsbl) throws Exception
  {
	
 	
	Trace.info(" ADVANCE APPCREDITLINE FSBL EQUITY ");
  	if(G_isStopTimeFSBL)
  	{
  		hashresult.put("result","Y");
	    hashresult.put("reason","[SMS012] Time is Over FSBL STOPTIME@TCC2");
  		SmarteUtil.showLog("  [FSBL STOP TIME]",SmarteUtil.WARN);
  		return ;
  	}
  	
  	  G_rehash.clear();
      // The query payload replaces G_rehash, and its reply replaces it again below, so the flags
      // must be read out before the update payload is built.
      G_rehash.put("account",accountSba2Fis(account));
      G_rehash.put("mode","Q");
      switchtarget("");
      String xmlmessage = MessageStd.createMessageStd("0DSRQFE002",G_refer,G_rehash);
      String response = requestIM("[FSBL]:Query",xmlmessage);
      if (response == null){
   		throw new Exception("[SMS012]Request to FSBL Time Out !!!");
      }

      G_dom.loadXML(response);
      G_rehash = MessageStd.isParaToHash(G_dom);

      String resultans = (String)G_rehash.get("result");
      String reason = (String)G_rehash.get("reason");
      hashresult.clear();
      
      if(resultans!=null)
      {
      	hashresult.put("result",resultans);

      	if("Y".equals(resultans))
      	{
      	 
      	 String canborrowflag = (String)G_rehash.get("canborrowflag");
	     String canlendflag= (String)G_rehash.get("canlendflag");	     
	     String approvelendcredit = (String)G_rehash.get("approvelendcredit");
	     String approveborrowcredit = (String)G_rehash.get("approveborrowcredit");
	     
	     G_rehash.clear();
	     G_rehash.put("mode","U");
	     G_rehash.put("account",accountSba2Fis(account));
	     G_rehash.put("canborrowflag",canborrowflag);
	     G_rehash.put("canlendflag",canlendflag);
	     BigDecimal adjustappcreditline = new BigDecimal(0);
             
	     // The impact value is compared here without regard to case, though the entry check in
	     // isAdvanceAppcreditEquity is case-sensitive.
	     if("L".equalsIgnoreCase(impactfsbl))
	     {
	     	G_rehash.put("approveborrowcredit","0.00");
	     	BigDecimal xml_appcreditline = butil.parseBigDecimal(appcreditline);
	     	BigDecimal bcapprovecredit = butil.parseBigDecimal(approvelendcredit);
	     	adjustappcreditline = xml_appcreditline.subtract(bcapprovecredit);
	        
	     	Trace.info(" AdjustAppcreditLinl ["+adjustappcreditline.toString()+"]");
	     	G_rehash.put("approvelendcredit",adjustappcreditline.toString());
	      }
	      else if("B".equalsIgnoreCase(impactfsbl))
	      {
	        G_rehash.put("approvelendcredit","0.00");
	    	BigDecimal xml_appcreditline = butil.parseBigDecimal(appcreditline);
	    	BigDecimal bcapprovecredit = butil.parseBigDecimal(approveborrowcredit);
	    	adjustappcreditline = xml_appcreditline.subtract(bcapprovecredit);
	        
	    	Trace.info(" AdjustAppcreditLinl ["+adjustappcreditline.toString()+"]");
	    	G_rehash.put("approveborrowcredit",adjustappcreditline.toString());
	      }
 
	    // compareTo ignores scale, so "0" and "0.00" both count as no change.
	    if (adjustappcreditline.compareTo(new BigDecimal(0)) != 0)
	    {	
	      switchtarget("");
	      xmlmessage = MessageStd.createMessageStd("0DSRQFE002",G_refer,G_rehash);
	      response = requestIM("[FSBL]:Update",xmlmessage);
	      if (response == null){
	   		throw new Exception("[SMS012]Request to FSBL Time Out !!!");
	      }
	      G_dom.loadXML(response);
	      G_rehash = MessageStd.isParaToHash(G_dom);

	      resultans = (String)G_rehash.get("result");
	      reason = (String)G_rehash.get("reason");
	      hashresult.clear();
	      if (resultans == null){
		      	hashresult.put("result","N");
		      	hashresult.put("reason","Result from FSBL was null");
		      	return;
	      }
	      hashresult.put("result",resultans);
		  if(!"Y".equals(resultans))
		  {
	     	if (reason != null && !reason.trim().equals("")){
	        	hashresult.put("reason",reason);
	     	}
	     	else{
	      		hashresult.put("reason","Unknow Error : Reason from FSBL was null");
	       	}
	       	return;
		  }
	    }
	    else
	    {
	      hashresult.clear();
	      hashresult.put("result","Y");
	      hashresult.put("reason","");
	    }

	    return;
	  }
      else{
     	if (reason != null && !reason.trim().equals("")){
        	hashresult.put("reason",reason);
     	}
     	else{
      		hashresult.put("reason","Unknow Error : Reason from FSBL was null");
       	}
      	return;
      }
      }
      // Reached when FSBL's query reply had no result at all.
      hashresult.put("result","N");
      hashresult.put("reason","Result from FSBL was null");
  }
 
  /**
   * Asks iFIS through message 0BDRQCB002 whether the account exists, sending a freshly re-read
   * business date, the account and the user; returns the parsed reply, and a null reply throws as
   * a timeout.
   */
  public Hashtable queryIFISAccountExist(String _account,String _userid) throws Exception
  {
	    Trace.debug(" >>>>> queryIFISAccountExist Mode[Query] ");
        G_rehash.clear();
  		G_rehash.put("effdate",getTCCDate(true).toString());
  		G_rehash.put("account",_account);
   		G_rehash.put("userid",_userid);
  		switchtarget("");
    	String xmlmessage = MessageStd.createMessageStd("0BDRQCB002",G_refer,G_rehash);
    	String response = requestIM("iFIS [Query]",xmlmessage);
    	if (response == null){
    		throw new Exception("[SMS012]Request to iFIS Time Out !!!");
    	}
    	G_dom.loadXML(response);
    	return MessageStd.isParaToHash(G_dom); //reponse data from FIS
  }
  

   /**
    * Sends an ADD of the account to iFIS built from the first row of rs. Four key fields must be
    * non-empty or it throws, naming the field. The English name is cut to 50 characters and the
    * margin rate to its integer part. The message code swaps the request prefix; for example
    * "1BDRQCT111" becomes "0DFRQCT111". An empty rs throws.
    */
   public Hashtable sendMSGtoiFIS(String code,String userid,String effdate,ResultSet rs) throws Exception
   {
	    Trace.debug(" >>>>> sendMSGtoiFIS ");
	    G_rehash.clear();
  		G_rehash.put("userid",userid);
  		G_rehash.put("progid","SMS012");
  		G_rehash.put("editdate",effdate);
  		// The database clock, not the JVM clock, stamps sysdate.
  		G_rehash.put("sysdate",getCurrentTimeFromDBServer(dbConn).toString());
  		G_rehash.put("action","ADD");

	   if(rs.next())
	   {
    	 	// validateNullData turns each null column into "", so the checks below never see null.
    	 	String frontcustomer		= validateNullData(rs.getString("frontcustomer"));
		 	String frontaccount			= validateNullData(rs.getString("frontaccount"));
		 	String ename				= validateNullData(rs.getString("ename"));
		 	String tname				= validateNullData(rs.getString("tname"));
		 	String custpassword			= validateNullData(rs.getString("custpassword"));
		 	String frontcustacct		= validateNullData(rs.getString("frontcustacct"));
		 	String frontcusttype		= validateNullData(rs.getString("frontcusttype"));
		 	String credittype			= validateNullData(rs.getString("credittype"));
		 	String commissiontype		= validateNullData(rs.getString("commissiontype"));
		 	String margincode			= validateNullData(rs.getString("margincode"));
		 	String subaccount			= validateNullData(rs.getString("subaccount"));
		 	String custcode			    = validateNullData(rs.getString("custcode"));
		 	String marginrate			= validateNullData(rs.getString("marginrate"));
		 	String appcreditline		= validateNullData(rs.getString("appcreditline"));
		 	String creditlineflag		= validateNullData(rs.getString("creditlineflag"));
		 	String tradergroup			= validateNullData(rs.getString("tradergroup"));
		 	String frontbranch			= validateNullData(rs.getString("frontbranch"));
		 
		 	String traderid				= validateNullData(rs.getString("traderid"));
		 	String buycredit			= validateNullData(rs.getString("buycredit"));
		 	String sellcredit			= validateNullData(rs.getString("sellcredit"));
		 	String totalcredit			= validateNullData(rs.getString("totalcredit"));
		 	String limitvalorder		= validateNullData(rs.getString("limitvalorder"));
		 	String percentapprove		= validateNullData(rs.getString("percentapprove"));
		 	String cashbalance			= validateNullData(rs.getString("cashbalance"));
		 	String collateral			= validateNullData(rs.getString("collateral"));
		 	String debt					= validateNullData(rs.getString("debt"));
		 	String canbuy				= validateNullData(rs.getString("canbuy"));
		 	String cansell				= validateNullData(rs.getString("cansell"));
		 	String canshortvolume		= validateNullData(rs.getString("canshortvolume"));
		 	String canshortlending		= validateNullData(rs.getString("canshortlending"));
		 	String canbuyds				= validateNullData(rs.getString("canbuyds"));
		 	String canovercredit		= validateNullData(rs.getString("canovercredit"));
		 	String canmtm				= validateNullData(rs.getString("canmtm"));
		 	String scrollmsgzone		= validateNullData(rs.getString("scrollmsgzone"));
		 	String frontmarket			= validateNullData(rs.getString("frontmarket"));
		 	String restrictid1			= validateNullData(rs.getString("restrictid1"));
		 	String restrictid2			= validateNullData(rs.getString("restrictid2"));
		 	String restrictid3			= validateNullData(rs.getString("restrictid3"));
		 	String restrictid4			= validateNullData(rs.getString("restrictid4"));
		 	String restrictid5			= validateNullData(rs.getString("restrictid5"));
		 	String restrictid6			= validateNullData(rs.getString("restrictid6"));
		 	String calcommmethod		= validateNullData(rs.getString("calcommmethod"));

		 	String packagetype		    = validateNullData(rs.getString("packagetype"));
		 	String canentryorder		= validateNullData(rs.getString("canentryorder"));
		 	String accesslevel		    = validateNullData(rs.getString("accesslevel"));
		 	String canchangeorder		= validateNullData(rs.getString("canchangeorder"));
		 	
		 	validateKeyData(frontaccount,"frontaccount");
		 	validateKeyData(frontcustacct,"frontcustacct");
		 	validateKeyData(frontcusttype,"frontcusttype");
		 	validateKeyData(custcode,"custcode");
		 	
		 	if(ename.length()>50)
		 	{
		 			ename = ename.substring(0,50);
		 	}
		 	if(marginrate !=null)
		 	{
		 		// Drops the fraction only when a dot follows at least one digit: "12.50" gives
		 		// "12", "0.5" gives "0", and ".5" stays ".5".
		 		int k = marginrate.indexOf(".");
		 		if(k>0)
		 		{
		 			marginrate = marginrate.substring(0,k);
		 		}
		 	}
		 	
  			G_rehash.put("customer",frontcustomer);
  			G_rehash.put("cust_id",frontaccount);
	    	G_rehash.put("cust_name",ename);
		 	G_rehash.put("cust_tname",tname);
		 	G_rehash.put("password",custpassword);
		 	G_rehash.put("acc_type",frontcustacct);
		 	G_rehash.put("cust_type",frontcusttype);
		 	G_rehash.put("credit_type",credittype);
		 	G_rehash.put("comm_cust_type",commissiontype);
		 	G_rehash.put("margin_code",margincode);
		 	G_rehash.put("sub_acc_code",subaccount);
		 	G_rehash.put("cust_code",custcode);
		 	G_rehash.put("cust_mrg_rate",marginrate);
		 	G_rehash.put("credit_limit",appcreditline);
		 	G_rehash.put("credit_line",creditlineflag);
		 	G_rehash.put("trader_group",tradergroup);
		 	G_rehash.put("branch_id",frontbranch);
	     	G_rehash.put("sub_broker_id","");
		 	G_rehash.put("mutual_id","");
		 	G_rehash.put("trader_id",traderid);
		 	G_rehash.put("buy_credit",buycredit);
		 	G_rehash.put("sell_credit",sellcredit);
		 	G_rehash.put("total_credit",totalcredit);
		 	G_rehash.put("limit_val_order",limitvalorder);
		 	G_rehash.put("limit_per_app",percentapprove);
		 	G_rehash.put("cash_balance",cashbalance);
		 	G_rehash.put("collateral",collateral);
		 	G_rehash.put("debt",debt);
		 	G_rehash.put("can_buy",canbuy);
		 	G_rehash.put("can_sell",cansell);
		 	G_rehash.put("can_short_vol",canshortvolume);
		 	G_rehash.put("can_short_lending",canshortlending);
		 	G_rehash.put("can_buy_ds",canbuyds);
		 	G_rehash.put("can_over_credit",canovercredit);
		 	G_rehash.put("can_mtm",canmtm);
		 	G_rehash.put("scroll_msg_zone",scrollmsgzone);
		 	G_rehash.put("market",frontmarket);
		 	G_rehash.put("rest_cust0",restrictid1);
		 	G_rehash.put("rest_cust1",restrictid2);
		 	G_rehash.put("rest_cust2",restrictid3);
		 	G_rehash.put("rest_cust3",restrictid4);
		 	G_rehash.put("rest_cust4",restrictid5);
		 	G_rehash.put("rest_cust5",restrictid6);
		 	G_rehash.put("cal_comm_method",calcommmethod);
		 	G_rehash.put("pck_type",packagetype);
		 	G_rehash.put("can_entry",canentryorder);
		 	G_rehash.put("access_level",accesslevel);
		 	G_rehash.put("canchangeorder",canchangeorder);
		 	G_rehash.put("forceupdate","false");

			switchtarget("");
     		String xmlmessage = MessageStd.createMessageStd(genMsgcode(code,"0DFRQ"),G_refer,G_rehash);
     		String response = requestIM("FIS",xmlmessage);
     		if (response == null){
    			throw new Exception("[SMS012]Request to iFIS Time Out !!!");
     		}
     		G_dom.loadXML(response);
     		return MessageStd.isParaToHash(G_dom);
       }
       throw new Exception("[SMS012] Account not found in tcaf !!!");
  }

	 // FSBL Query
  public Hashtable queryFSBLAccountExist(String _account) throws Exception
  {
	    Trace.debug(" >>>>> queryFSBLAccountExist Mode[Query] ");
        G_rehash.clear();
  		G_rehash.put("mode","Q");
  		G_rehash.put("account",accountSba2Fis(_account));
  		switchtarget("");
    	String xmlmessage = MessageStd.createMessageStd("0DSRQFE002",G_refer,G_rehash);
    	String response = requestIM("FSBL [Query]",xmlmessage);
    	if (response == null){
    		throw new Exception("[SMS012]Request to iFIS Time Out !!!");
    	}
    	G_dom.loadXML(response);
    	return MessageStd.isParaToHash(G_dom); //reponse data from FSBL
  }
   
 
  /**
   * Sends an ADD of the account to FSBL from the first row of rs, with credits converted by
   * ks_mapFISAmt and account type "C". A null credit column becomes "", which makes ks_mapFISAmt
   * throw NumberFormatException. An empty rs throws.
   */
  public Hashtable sendInsertMSGtoFSBL(String code,String userid,String effdate,ResultSet rs) throws Exception
  {
	  
	    Trace.debug(" >>>>> sendInsertMSGtoFSBL ");
	    G_rehash.clear();
  		G_rehash.put("userid",userid);
  		G_rehash.put("progid","SMS012");
  		G_rehash.put("editdate",effdate);
  		G_rehash.put("sysdate",getCurrentTimeFromDBServer(dbConn).toString());
  		G_rehash.put("action","ADD");

	   if(rs.next())
	   {
		 
		   	String frontaccount		    = validateNullData(rs.getString("frontaccount"));
		 	String trader			    = validateNullData(rs.getString("trader"));
		 	String engname				= validateNullData(rs.getString("engname"));
		 	String engsurname			= validateNullData(rs.getString("engsurname"));
		 	String thainame		 	    = validateNullData(rs.getString("thainame"));
		 	String thaisurname			= validateNullData(rs.getString("thaisurname"));
		 	String custaddr		    	= validateNullData(rs.getString("custaddr"));
		 	String custtelno			= validateNullData(rs.getString("custtelno"));
		 	String custpass				= validateNullData(rs.getString("custpass"));
		 
		 	String apprlendcredit 	= rs.getString("apprlendcredit");
		 	String approvelendcredit    = validateNullData(apprlendcredit);
		 	String apprborrowcredit 	  	= rs.getString("apprborrowcredit");
		 	String approveborrowcredit    = validateNullData(apprborrowcredit);
		 	
		 	String canborrowflag    	= validateNullData(rs.getString("canborrowflag"));
		 	String canlendflag   	    = validateNullData(rs.getString("canlendflag"));
		 	

		 	
		 	G_rehash.put("account",frontaccount);
	    	G_rehash.put("trader",trader);
		 	G_rehash.put("engname",engname);
		 	G_rehash.put("engsurname",engsurname);
		 	G_rehash.put("thainame",thainame);
		 	G_rehash.put("thaisurname",thaisurname);
		 	G_rehash.put("custaddr",custaddr);
		 	G_rehash.put("custtelno",custtelno);
		 	G_rehash.put("custpass",custpass);
		 	G_rehash.put("approvelendcredit",ks_mapFISAmt(approvelendcredit));
		 	G_rehash.put("approveborrowcredit",ks_mapFISAmt(approveborrowcredit));
		 	G_rehash.put("canborrowflag",canborrowflag);
		 	G_rehash.put("canlendflag",canlendflag);
		  	G_rehash.put("accounttype","C");

			switchtarget("");
     		String xmlmessage = MessageStd.createMessageStd("0DSRQFE001",G_refer,G_rehash);
     		String response = requestIM("FSBL",xmlmessage);

			if (response == null){
	    		throw new Exception("[SMS012]Request to FSBL Time Out !!!");
	    	}

			G_dom.loadXML(response);
			
			
			return MessageStd.isParaToHash(G_dom);
       }
       throw new Exception("[SMS012] Account not found in tcaf_sbl !!!");
  }
  
  
  
  /**
   * Prints each byte in brackets and then the size to standard output; a null array throws
   * NullPointerException, which is caught silently.
   */
  public static void printBytes(byte[] array)
  {

  	  try{
  	  for(int k=0;k<array.length;k++){
  	  	System.out.print("["+array[k]+"]");
	  }
      System.out.print(" size = "+array.length);
      }
      catch(Exception e){

      }
   }

	/**
	 * Sends FSBL the difference between local and FSBL credit limits. FSBL's limits are scaled up
	 * by 1000 unless KEEPTHDVAL is set, then subtracted from the tcaf_sbl values, and ks_mapFISAmt
	 * scales the result back. Example: local lend 250000, FSBL 200, giving 200000 and a delta of
	 * 50000, sent as "50.00"; local 150000 gives "-50.00".
	 */
	public Hashtable sendUpdateMSGtoFSBL(String code,String userid,String effdate,ResultSet rs,Hashtable rhash) throws Exception
	{
			Trace.debug(" >>>>> sendUpdateMSGtoFSBL ");	
			
			String fsbllendcreditlimit 	= (String)rhash.get("approvelendcredit");
			String fsblborrowcreditlimit  = (String)rhash.get("approveborrowcredit");
			
			BigDecimal BDfsbllendcreditlimit = butil.parseBigDecimal(fsbllendcreditlimit);  
			BigDecimal BDfsblborrowcreditlimit = butil.parseBigDecimal(fsblborrowcreditlimit);  
		
			// FSBL amounts are in thousands unless KEEPTHDVAL is enabled
			if(!G_KEEPTHDVAL)
			{
				BDfsbllendcreditlimit = BDfsbllendcreditlimit.multiply( new BigDecimal(1000));
				BDfsblborrowcreditlimit = BDfsblborrowcreditlimit.multiply( new BigDecimal(1000));
			}
		
			G_rehash.clear();
  			G_rehash.put("userid",userid);
  			G_rehash.put("progid","SMS012");
  			G_rehash.put("editdate",effdate);
  			G_rehash.put("sysdate",getCurrentTimeFromDBServer(dbConn).toString());
  			G_rehash.put("action","UPDATE");
  			
	   // Reads only the first row; an empty rs throws instead of sending.
	   if(rs.next())
	   {
		    String frontaccount		 = validateNullData(rs.getString("frontaccount"));
		   
		 	String approvelendcredit = validateNullData(rs.getString("apprlendcredit"));
		 	String approveborrowcredit = validateNullData(rs.getString("apprborrowcredit"));
		 	String canborrowflag = validateNullData(rs.getString("canborrowflag"));
		 	String canlendflag = validateNullData(rs.getString("canlendflag"));
			 
		 	BigDecimal BDapprovelendcredit = butil.parseBigDecimal(approvelendcredit);
		 	BigDecimal BDapproveborrowcredit = butil.parseBigDecimal(approveborrowcredit);
		 	
		    BigDecimal adjustlendappcreditline = BDapprovelendcredit.subtract(BDfsbllendcreditlimit);
		 	BigDecimal adjustborrowappcreditline = BDapproveborrowcredit.subtract(BDfsblborrowcreditlimit);
		 	
		 	Trace.info(" Adjust Lend creditLinl ["+adjustlendappcreditline.toString()+"]");
		 	Trace.info(" Adjust Borrow creditLinl ["+adjustborrowappcreditline.toString()+"]");
		 	
		 	G_rehash.put("mode","U");
		  	G_rehash.put("account",frontaccount);
		  	G_rehash.put("canlendflag",canlendflag);
		  	G_rehash.put("canborrowflag",canborrowflag);
		  	G_rehash.put("approvelendcredit",ks_mapFISAmt(adjustlendappcreditline.toString()));
		  	G_rehash.put("approveborrowcredit",ks_mapFISAmt(adjustborrowappcreditline.toString()));
		  	
		 	switchtarget("");
     		String xmlmessage = MessageStd.createMessageStd("0DSRQFE002",G_refer,G_rehash);
     		String response = requestIM("FSBL",xmlmessage);

			if (response == null){
	    		throw new Exception("[SMS012]Request to FSBL Time Out !!!");
	    	}
			G_dom.loadXML(response);
			return MessageStd.isParaToHash(G_dom);
	   }
	   throw new Exception("[SMS012] Account not found in tcaf_sbl !!!");
  }
  
  public BigDecimal getIFISCreditlimit(String modefield,String iddata) throws Exception
  {
	   BigDecimal creditlimit = null;
	   String codemsg ="";
	   if("custcode".equals(modefield))
	   {
	   	codemsg="0DFRQCT105";
	   	iddata = custcodeSba2Fis(iddata);
	   }
	   else if ("account".equals(modefield))
	   {
	   	codemsg="0DFRQCT103";
	   	iddata = accountSba2Fis(iddata);
	   }
       
	   // The parameter name sent is modefield itself, so only "custcode" and "account" match a
	   // message code chosen above.
	   G_rehash.clear();
	   G_rehash.put(modefield,iddata);
	   String messagetofis= MessageStd.createMessageStd(codemsg, G_refer, G_rehash);
       String response = requestIM("qCrediLimit["+modefield+"]",messagetofis);
       if (response == null) {
          throw new Exception("[SMS012]Request to iFIS Time Out !!!");
       }

       G_dom.loadXML(response);
       G_rehash = MessageStd.isParaToHash(G_dom);   //get reponse data.
       String result = (String)G_rehash.get("result");
       String reason = (String)G_rehash.get("reason");
       if("Y".equalsIgnoreCase(result))
       {
       	  creditlimit = butil.parseBigDecimal((String)G_rehash.get("creditlimit"));
       }
       else if("Custcode Not Found @iFIS".equalsIgnoreCase(reason)){
      	   creditlimit = new BigDecimal("0.00");
       }
       else
       {
       	  throw new Exception("[SMS012]qCreditLimit["+modefield+"] "+reason);
       } 
	   return creditlimit;
  }
   
  /**
   * Creates the local account record through a market-specific procedure: "1" for equity, "7" for
   * the TFEX variant. The refer is the user id followed by the database time formatted as
   * yyyyMMddhhmmss.
   */
  public void InsertTCAF(Connection conn,String _account,String _xchgmkt,String _userid) throws Exception
  {
    Trace.info(" Insert TCAF ");
    // The refer is computed before knsql.clear() because getCurrentTimeFromDBServer itself uses
    // the shared knsql.
    String refer = _userid+butil.formatDateTime(getCurrentTimeFromDBServer(conn),"yyyyMMddhhmmss");
    Trace.debug(" >>>>> refer : "+refer);

    knsql.clear();

    if ("1".equals(_xchgmkt))
    {
        knsql.append("execute procedure P_InsertTCAF(?account,?userid,?refer)");
        knsql.setParameter("account",_account);
        knsql.setParameter("userid",_userid);
        knsql.setParameter("refer",refer);
  	}
   	else if ("7".equals(_xchgmkt))
   	{
        knsql.append("execute procedure P_InsertTCAF_TFEX(?account,?userid,?refer)");
        knsql.setParameter("account",_account);
        knsql.setParameter("userid",_userid);
        knsql.setParameter("refer",refer);
   	}

    knsql.executeUpdate(conn);
  }


  /**
   * Like InsertTCAF but for the SBL table, passing the side as a fourth procedure argument; only
   * market "1" has a procedure here.
   */
  public void InsertTCAF_SBL(Connection conn,String _account,String _xchgmkt,String _userid,String _sblside) throws Exception
  {
    Trace.info(" Insert TCAF_SBL ");
    String refer = _userid+butil.formatDateTime(getCurrentTimeFromDBServer(conn),"yyyyMMddhhmmss");
    Trace.debug(" >>>>> refer : "+refer);
    Trace.info("account : "+_account);
    Trace.info("_userid : "+_userid);
    Trace.info("_xchgmkt : "+_xchgmkt);
    knsql.clear();

    if ("1".equals(_xchgmkt))
    {
        knsql.append("execute procedure p_inserttcaf_sbl(?account,?userid,?refer,?sblside)");
        knsql.setParameter("account",_account);
        knsql.setParameter("userid",_userid);
        knsql.setParameter("refer",refer);
        knsql.setParameter("sblside",_sblside);
  	}
    knsql.executeUpdate(conn);
  }
  
  /**
   * Journals a customer credit-line change in jcust with sendflag "0" and action 'A'. The
   * transdate is the cached business date, not a re-read one; the row count is only logged.
   */
  public void InsertCustJCUST(Connection conn,String referid,String userid,String progname,
                              String customer,String custcode,BigDecimal credit,BigDecimal oldcredit) throws Exception
  {
    knsql.clear();
    knsql.append(" insert into jcust ");
    knsql.append("(transdate,referid,userid,progname,customer,custcode,custcreditline,oldcustcreditline,sendflag,action)");
    knsql.append(" values ");
    knsql.append("(?transdate,?referid,?userid,?progname,?customer,?custcode,?custcreditline,?oldcustcreditline,?sendflag,'A')");

    knsql.setParameter("transdate",getTCCDate(false));
    knsql.setParameter("referid",referid);
    knsql.setParameter("userid",userid);
    knsql.setParameter("progname",progname);
    knsql.setParameter("customer",customer);
    knsql.setParameter("custcode",custcode);
    knsql.setParameter("custcreditline",credit);
    knsql.setParameter("oldcustcreditline",oldcredit);
    knsql.setParameter("sendflag","0");

    int row = knsql.executeUpdate(conn);
    Trace.info(" Insert Customer JCUST["+row+"]");

  }

  /**
   * Same journal entry as InsertCustJCUST but keyed by account, with the application credit
   * columns instead of the customer credit line.
   */
  public void InsertAcctJCUST(Connection conn,String referid,String userid,String progname,
                              String account,String custcode,BigDecimal credit,BigDecimal oldcredit) throws Exception
  {
    knsql.clear();
    knsql.append(" insert into jcust ");
    knsql.append("(transdate,referid,userid,progname,account,custcode,appcredit,oldappcredit,sendflag,action)");
    knsql.append(" values ");
    knsql.append("(?transdate,?referid,?userid,?progname,?account,?custcode,?appcredit,?oldappcredit,?sendflag,'A')");

    knsql.setParameter("transdate",getTCCDate(false));
    knsql.setParameter("referid",referid);
    knsql.setParameter("userid",userid);
    knsql.setParameter("progname",progname);
    knsql.setParameter("account",account);
    knsql.setParameter("custcode",custcode);
    knsql.setParameter("appcredit",credit);
    knsql.setParameter("oldappcredit",oldcredit);
    knsql.setParameter("sendflag","0");

    int row = knsql.executeUpdate(conn);
    Trace.info(" Insert Account JCUST["+row+"]");
  }

  /**
   * Marks the customer's jcust row for today's date and this referid as sent: sendflag becomes
   * '1', and the edit and send times get the same database time.
   */
  public void stampCustJCUST(Connection conn,String referid,String customer,String sendflag) throws Exception
  {
    knsql.clear();
    knsql.append(" update jcust set sendflag='1',edittime=?edittime,sendtime=?sendtime ");
    knsql.append("  where transdate=?transdate ");
    knsql.append("    and referid=?referid ");
    knsql.append("    and customer=?customer ");

    // The time comes from the shared dbConn while the update runs on conn.
    java.sql.Time edittime = knTCC.getDatabaseTime(dbConn);
    knsql.setParameter("edittime",edittime);
    knsql.setParameter("sendtime",edittime);

    knsql.setParameter("transdate",getTCCDate(false));
    knsql.setParameter("referid",referid);
    knsql.setParameter("customer",customer);

    int row = knsql.executeUpdate(conn);
    Trace.info(" Update Customer JCUST["+row+"]");
  }

  /**
   * Account-keyed counterpart of stampCustJCUST.
   */
  public void stampAcctJCUST(Connection conn,String referid,String account,String sendflag) throws Exception
  {
    knsql.clear();
    knsql.append(" update jcust set sendflag='1',edittime=?edittime,sendtime=?sendtime ");
    knsql.append("  where transdate=?transdate ");
    knsql.append("    and referid=?referid ");
    knsql.append("    and account=?account ");

    java.sql.Time  edittime = knTCC.getDatabaseTime(dbConn);
    knsql.setParameter("edittime",edittime);
    knsql.setParameter("sendtime",edittime);

    knsql.setParameter("transdate",getTCCDate(false));
    knsql.setParameter("referid",referid);
    knsql.setParameter("account",account);

    int row = knsql.executeUpdate(conn);
    Trace.info(" Update Account JCUST["+row+"]");
  }

  /**
   * Selects every column for one account from the named table; the table name is inserted as
   * given, and the caller owns the open result set.
   */
  public ResultSet selectTCAFData(String _tablename,String _account) throws Exception
  {
    knsql.clear();
    knsql.append("select * from "+_tablename+" ");
    knsql.append(" where account = ?account ");
    knsql.setParameter("account",_account);
    return knsql.executeQuery(dbConn);
  }

  /**
   * Returns the first matching tctl credit line at scale 2, or null when there is no row.
   */
  public BigDecimal getAppCreditTCTLData(String _custcode,String _xchgmkt) throws Exception
  {
    BigDecimal appcreditline = null;
    knsql.clear();
    knsql.append("select appcreditline,xchgmkt from tctl ");
    knsql.append(" where custcode = ?custcode ");
    knsql.append("   and xchgmkt = ?xchgmkt ");
    knsql.setParameter("custcode",_custcode);
    knsql.setParameter("xchgmkt",_xchgmkt);

    ResultSet result = knsql.executeQuery(dbConn);

    if (result!=null &&
        result.next())
    {
       appcreditline = result.getBigDecimal("appcreditline",2);
    }
    clearStatement(result);
    return appcreditline;
  }
  
  
  /**
   * Sums the credit lines of the customer's other accounts in the market, leaving out
   * ignoreaccount. SUM over no rows gives SQL NULL, which becomes 0.0. A local KnSQL is used, so
   * the shared statement is left untouched.
   */
  public BigDecimal isQuerySumAppCreditTCASnonAcct(String custcode,String ignoreaccount,String xchgmkt) throws Exception
  {
       KnSQL knsql = new KnSQL();
       knsql.append(" select sum(appcreditline) sumappcreditline ");
       knsql.append("   from tcas");
       knsql.append(" where custcode=?custcode ");
       knsql.append("   and xchgmkt=?xchgmkt  ");
       knsql.append("   and account<>?ignoreaccount  ");
       knsql.setParameter("custcode",custcode);
       knsql.setParameter("xchgmkt",xchgmkt);
       knsql.setParameter("ignoreaccount",ignoreaccount);

       ResultSet resultset = knsql.executeQuery(dbConn);

       BigDecimal sumappcreditline = new BigDecimal(0);
       if (resultset!=null &&
		 resultset.next())
	 {
	   sumappcreditline = resultset.getBigDecimal("sumappcreditline",2);
	 }

	 if(sumappcreditline==null)
	 {
	   sumappcreditline=new BigDecimal("0.0");
	 }
	 Trace.info(" Query Sum AppcreditLine@TCAS ["+sumappcreditline+"]");
	 clearStatement(resultset);
	 return sumappcreditline;
 }
   //Function query current time
  public Timestamp getCurrentTimeFromDBServer(Connection dbConn) throws Exception
  {
	  	Timestamp time = null;
	  	knsql.clear();
		knsql.append("select current as cur from tcc");
	    ResultSet rs = knsql.executeQuery(dbConn);
		if (rs.next())
	    {
	     	time = rs.getTimestamp("cur");
	    }
	    clearStatement(rs);
	    return time;
  }

  /**
   * Trims the account and returns null for null; no other mapping happens.
   */
  public String accountSba2Fis(String account) throws Exception{
  	if(account==null) return null;
  	String frontaccount = null;
  	frontaccount = account.trim();
   	return frontaccount;
  }

  /**
   * Maps a customer code through a stored procedure, returning the first column of its first row,
   * or null when there is no row or the input is null.
   */
  public String custcodeSba2Fis(String custcode) throws Exception{
  	if(custcode==null) return null;
  	String frontcustcode = null;
  	KnSQL knsql = new KnSQL();
  	knsql.append(" execute procedure p_idxfcvcustsba2fis(?custcode) ");
  	knsql.setParameter("custcode",custcode.trim());
   	ResultSet result = knsql.executeQuery(dbConn);
    if (result!=null && result.next()){
       frontcustcode = result.getString(1);
    }
    clearStatement(result);
    return frontcustcode;
  }
  
  public java.sql.Date getTCCDate(boolean newquery) throws Exception
  {
  	// The date is cached and read from the database again only on request or on first use.
  	// receiveMessage asks for a fresh read on every message.
  	if(Kn_Date==null || newquery)
  		Kn_Date = knTCC.getTCCDate(dbConn);

  	return Kn_Date;
  }

  /**
   * Re-reads the business date and compares dates only; a null argument throws
   * NullPointerException from compareTo.
   */
  public boolean isTodayEffective(java.sql.Date lineeffective) throws Exception
  {
     java.sql.Date today = getTCCDate(true);
     if(today.compareTo(lineeffective)==0)
     {
     	return true;
     }
     return false;
  }

  /**
   * Compares the database time, as "HH:MM:SS" text, with tcc2 SMARTLINK.STOPTIME as text. Example:
   * "16:30:00" against "16:00:00" means stop time reached. The compare is only meaningful when
   * colval uses the same zero-padded format. Unlike getSysValueCheckStopTime, it does not filter
   * on effdate.
   */
  public boolean isSTOPTIME() throws Exception
    {
    	boolean isstoptime = false;

    	KnSQL SQL = new KnSQL();
        SQL.append("select colval,current current ");
        SQL.append("  from tcc2");
        SQL.append(" where category = 'SMARTLINK' ");
	    SQL.append("   and  colname = 'STOPTIME' ");

    	ResultSet rs = SQL.executeQuery(dbConn);
    	if(rs!=null && rs.next())
    	{
   	     String colval = rs.getString("colval");
   	     java.sql.Time times = rs.getTime("current");

	     try
	     {
          String strnow = times.toString();
          Trace.debug(" Now["+strnow+"] Stop["+colval+"]");
          if(strnow.compareTo(colval)>=0)
          {
             isstoptime=true;
          }
	     }
	     catch(Exception ex)
	     {
	     	SmarteUtil.showLog(ex,"WARNING");
	     }
    	}
    	clearStatement(rs);
    	return isstoptime;
  }   
  
  /**
   * True only when the trimmed value is exactly "1"; a missing row or any other value gives false.
   */
  public boolean getSysValueEnable(String category,String colname) throws Exception
  {
       boolean result = false;

       String  colval = getSysValue(category,colname);
       if(colval!=null && colval.trim().equals("1"))
       {
          result = true;
       }
       Trace.info(" Enable "+colname+"["+result+"] ");
       return result;
  }
  
  /**
   * Returns the colval of the latest tcc2 row effective on or before the system date, sorting on
   * effdate through column 2. Example: rows effective the day before yesterday ("0"), yesterday
   * ("1") and tomorrow ("0") give "1". With no row it returns null.
   */
  public String getSysValue(String category,String colname) throws Exception
  {
       String colval = null;
       StringBuffer sqlbuff = new StringBuffer(500);
       sqlbuff.append("select tcc2.colval ,tcc2.effdate, tcc.systemdate ");
       sqlbuff.append("  from tcc2,tcc");
       sqlbuff.append(" where tcc2.category = '"+category+"' ");
       sqlbuff.append("   and tcc2.colname = '"+colname+"' ");
       sqlbuff.append("   and effdate <= tcc.systemdate ");
       sqlbuff.append(" order by 2 desc ");

       Statement stmt = dbConn.createStatement();
       ResultSet rs = stmt.executeQuery(sqlbuff.toString());
       if(rs!=null && rs.next())
       {
              colval = rs.getString("colval");
       }
       Trace.info(" getSysValue TCC2."+category+"."+colname+" ["+colval+"] ");
       clearStatement(rs);
       return colval;
  }
  
  /**
   * Picks the same latest effective row as getSysValue, then compares the database time with
   * colval as text. Example: "17:05:00" against "17:00:00" gives true. A null time or colval is
   * caught and logged, leaving false.
   */
  public boolean getSysValueCheckStopTime(String category,String stopcolname) throws Exception
  {
       boolean isstoptime = false;

       StringBuffer sqlbuff = new StringBuffer(500);
       sqlbuff.append("select tcc2.colval ,tcc2.effdate, tcc.systemdate ,current current ");
       sqlbuff.append("  from tcc2,tcc");
       sqlbuff.append(" where tcc2.category = '"+category+"' ");
       sqlbuff.append("   and tcc2.colname = '"+stopcolname+"' ");
       sqlbuff.append("   and effdate <= tcc.systemdate ");
       sqlbuff.append(" order by 2 desc ");

       Statement stmt = dbConn.createStatement();
       ResultSet rs = stmt.executeQuery(sqlbuff.toString());

       if(rs!=null && rs.next()){
   	     String colval = rs.getString("colval");
   	     java.sql.Time times = rs.getTime("current");

	     try{
             String strnow = times.toString();
             Trace.debug(" Now["+strnow+"] Stop["+colval+"]");
             if(strnow.compareTo(colval)>=0){
              isstoptime=true;
             }
	     }
	     catch(Exception ex){
	       SmarteUtil.showLog(ex,"WARNING");
	     }

       }
       clearStatement(rs);
       Trace.info(" getSysValueCheck TCC2."+category+"."+stopcolname+" ["+isstoptime+"]");
       return isstoptime;
  }
  
  /**
   * "" restores the default target. Any other name replaces the part before '@' and keeps the
   * rest: "svc" with default "a@x" gives "svc@x". A default without '@' makes substring throw.
   */
  public void switchtarget(String _newtarget)
  {
  	if("".equals(_newtarget)) im.setTarget(G_Target);
  	else im.setTarget(_newtarget+G_Target.substring(G_Target.indexOf("@")));
    Trace.info(" Switch Target ["+im.getTarget()+"] ");
  }

  /**
   * Sends synchronously through the current IM manager and logs the message, the elapsed
   * milliseconds and the reply; callers treat a null reply as a timeout.
   */
  public String requestIM(String names,String xmlmessage) throws Exception{
  	long bftime = System.currentTimeMillis();
  	Trace.info("[Reqeust To "+names+"] "+xmlmessage);
  	String response = im.request(xmlmessage);
  	Trace.info("[Use Time] "+ (System.currentTimeMillis()-bftime));
  	Trace.info("[Response From "+names+"] "+response);
  	return response;
  }

  /**
   * Replaces as many leading characters as the prefix has: "1BDRQCB001" with "0DBRP" gives
   * "0DBRPCB001". A code shorter than the prefix throws.
   */
  public String genMsgcode(String code,String prefix){
  	int length = prefix.length();
  	return prefix+code.substring(length);
  }

  /**
   * Concatenates the decimal code of each character; "AB" gives "6566".
   */
  public String convertToACSII(String code)
  {
    String strACSII = "";
    for(int i=0; i<code.length(); i++)
    {
      int acsii = code.charAt(i);
        strACSII += acsii;
    }
    return strACSII;
  }

  /**
   * Mails through IM message 0FUSDML001. Only progname BFE028 gets a payload (account, Thai user
   * name, credit line) and is renamed OPENACCOUNT with action ADD; other prognames send a null
   * payload. A missing progname or action throws, which is caught and logged.
   */
  private void sendMail(Connection conn,Hashtable param)
  {
    Trace.info("Send Mail ... "+(String)param.get("account"));
    BeanUtility util = new BeanUtility();
    try
    {
       Hashtable hashdata = null;
       String progname = (String)param.get("progname");
       String action = (String)param.get("action");
       if(progname.equals("BFE028"))
       {

          progname = "OPENACCOUNT";
          action ="ADD";
          hashdata = new Hashtable();
          hashdata.put("account",(String)param.get("account"));
          hashdata.put("usertname",(String)param.get("usertname"));
          hashdata.put("TEXT1",(String)param.get("appcreditline"));
      }

      SendMailStd sendMail = new SendMailStd();
      sendMail.setIMObject(im.getSmartLinkAdapter());
      sendMail.setMessageCode("0FUSDML001");
      sendMail.setReferNo("SMS012"+util.formatDateTime(BeanUtility.getCurrentTimestamp(),"yyyyMMddhhmm"));
      sendMail.SendMessageWithIM(progname,action.toUpperCase(),hashdata);
    }
    catch(Exception ex)
    {
    	ex.printStackTrace();
      SmarteUtil.showLog(ex,"ERROR");
    }
  }

  /**
   * Mails the stored request XML and the given text; failures are only logged, so the reply path
   * is not interrupted.
   */
  private void sendErrorMailIM(String text)
  {
    Trace.info(" >>>>> sendErrorMailIM ");
    BeanUtility util = new BeanUtility();
    try
    {
       Hashtable hashdata = new Hashtable();
       hashdata.put("TEXT1",BeanUtility.parseXML(G_msgxml));
       hashdata.put("TEXT2",text);

       SendMailStd sendMail = new SendMailStd();
       sendMail.setIMObject(im.getSmartLinkAdapter());
       sendMail.setMessageCode("0FUSDML001");
       sendMail.setReferNo("SMS012"+util.formatDateTime(BeanUtility.getCurrentTimestamp(),"yyyyMMddhhmm"));
       sendMail.SendMessageWithIM("SMS012","ERROR",hashdata);
    }
    catch(Exception ex)
    {
      SmarteUtil.showLog(ex,"WARNING");
    }
  }


  /**
   * Rejects null or "" but accepts whitespace-only values.
   */
  public void validateKeyData(String _data,String keyname) throws Exception
  {
  	if(_data!=null && !_data.equals("")) return ;
  	throw new Exception("[SMS012] Invalidate data must not null @ "+keyname);
  }

  /**
   * Maps null to ""; every other value is returned as is.
   */
  public String validateNullData(String _data) throws Exception
  {
  	if(_data==null) _data = "";
  	return _data;
  }

  /**
   * Formats a date as yyyyMMdd; null gives "".
   */
  public String validateNullDate(java.sql.Date _data) throws Exception
  {
  	String strdata = "";
  	if(_data!=null)
  	{
    	strdata = butil.formatDateTime(_data,"yyyyMMdd");
  	}
  	return strdata;
  }

  /**
   * Returns the time's toString text, or "" for null.
   */
  public String validateNullTime(java.sql.Time _data) throws Exception
  {
  	String strdata = "";
  	if(_data!=null)
  	{
    	strdata = _data.toString();
  	}
  	return strdata;
  }

  /**
   * Returns the plain toString of the decimal, or "" for null.
   */
  public String validateNullBigDecimal(BigDecimal _data) throws Exception
  {
  	String strdata = "";
  	if(_data!=null)
  	{
    	strdata = _data.toString();
  	}
  	return strdata;
  }

  /************** Function ConvertSBAToFIS is return account FIS structure
   * @param conn of database connect
   * @param account SBA account
   * @return account FIS structure that is returned 
   */
    public String ConvertSBAToFIS(Connection conn,String account)
    throws Exception {
        String fisaccount = "";
        // Returns the account unchanged, without the trim that accountSba2Fis applies.
        fisaccount = account;
        return fisaccount;
        
    }
    
    /*************************************************
     * Update lend/borrow credit and flags at FSBL when SBL is in use
     * Insert sent and received messages to jlink
     * Answer SmartOrder with the FSBL result
     * Throw Exception in case message from FSBL system null
     * 
     * @param dbConn of database connect
     * @param param data for send
     * @return responsemessage
     * @throws Exception on missing param or request failure
     */
    
    public String message1BDRQCT101(Connection dbConn, Hashtable param) throws Exception {
        String fisresult ="";
        String fisreason ="";

        if (param == null) {
            throw new Exception("param is null");
        }
        String code = (String) param.get("code");
        String refer = (String) param.get("refer");
        String key = (String) param.get("key");
        String sbaaccount = (String) param.get("account");
        String fisaccount = ConvertSBAToFIS(dbConn,sbaaccount);
        
        String approvelendcredit = (String) param.get("approvelendcredit");
        String approveborrowcredit = (String) param.get("approveborrowcredit");
        String canlendflag = (String) param.get("canlendflag");
        String canborrowflag = (String) param.get("canborrowflag");
        Trace.info(this,"approvelendcredit : "+approvelendcredit);
        Trace.info(this,"approveborrowcredit : "+approveborrowcredit);
      

    boolean isCloseSBLOnly = false;
	String receiveStr="";
	// USESBL is read on every call; when it is off, no FSBL request is made and the reply carries
	// empty result and reason.
	boolean G_USESBL = getSysValueEnable("SBL" , "USESBL");
	Trace.info(this,"G_USESBL             "+G_USESBL);
	//If use fisbl
	if(G_USESBL)
	{
		
		G_hasht.clear();
		G_hasht.put("mode","U");
		G_hasht.put("approvelendcredit",ks_mapFISAmt(approvelendcredit));
		G_hasht.put("approveborrowcredit",ks_mapFISAmt(approveborrowcredit));
		G_hasht.put("account",fisaccount);
		G_hasht.put("canlendflag",canlendflag);
		G_hasht.put("canborrowflag",canborrowflag);
		
		String messagetofsbl =MessageStd.createMessageStd("0DSRQFE002",G_refer,G_hasht);
		//log message start
		param.put("code","0DSRQFE002");
		param.put("msgcontent",messagetofsbl);
		insertJLINK(dbConn,param,"S");
		//log message end
		//send message to FSBL
		receiveStr =requestIM("Update Flag FSBL",messagetofsbl);
		if(receiveStr==null) throw new Exception("IM FSBL Request Timeout");
		G_dom.loadXML(receiveStr);
		// Uses this class's own parser, which stores an empty string for a param without a value.
		G_hasht = isParaToHash(G_dom);
		//update code to jlink with answer code 
		param.put("code",G_hasht.get("code"));
        param.put("msgcontent",receiveStr);
        insertJLINK(dbConn,param,"R");
        fisresult = (String) G_hasht.get("result");
        fisreason = (String) G_hasht.get("reason");

	}
     
        G_hasht.clear();
        G_hasht.put("result",fisresult);
        G_hasht.put("reason",fisreason);

        // The reply code swaps the first five characters; "1BDRQCT101" gives "0DBRPCT101".
        String messagetosba = MessageStd.createMessageStd(genMsgcode(code,"0DBRP"),refer,G_hasht);
        param.put("code",genMsgcode(code,"0DBRP"));
        param.put("msgcontent",messagetosba);
        insertJLINK(dbConn,param,"S");
        
        return messagetosba;

    }
    
    /**
     * Starts from the root element's attributes and adds each param element by name, with "" when
     * it has no value; a repeated name keeps the last value.
     */
    public Hashtable isParaToHash(DOMReader dom) throws Exception
    {
       Hashtable hash = dom.getRootAttributes();

       Vector vec = dom.getElementsByTagName("param");

       int len = vec.size();

       for(int i=0;i<len;i++)
       {
           Hashtable para = (Hashtable)vec.elementAt(i);
           if( para.get("param") !=null )
           {
             hash.put((String)para.get("name"),para.get("param"));
           }
           else
           {
              hash.put((String)para.get("name"),"");
           }
       }
	   return hash;
    }

    /**
     * Writes one jlink row per message logged. Serial id is the refer, and track id is refer plus
     * message code, so a request and its reply logged with different codes get different track
     * ids. Content is stored as bytes in the platform charset; a null msgcontent throws
     * NullPointerException.
     */
    public void insertJLINK(Connection dbConn, Hashtable param, String rstype) throws Exception
    {
    	String msgcontent = (String) param.get("msgcontent");
		String refer = (String) param.get("refer");
        String msgtype = (String) param.get("code");
        Timestamp ServTime =getCurrentTimeFromDBServer(dbConn);
        KnSQL SQL = new KnSQL("insert into jlink (transdate,userid,userbranch,custacct,custcode,");
        SQL.append("account,reftype,refdate,refno,serialid,trackid,msgtype,msgcontent,");
        SQL.append("tranvalue,sharecode,purpose,rstype,senddate,sendtime) values(");
        SQL.append("?transdate,?userid,?userbranch,?custacct,?custcode,?account,");
        SQL.append("?reftype,?refdate,?refno,?serialid,?trackid,?msgtype,?msgcontent,");
        SQL.append("?tranvalue,?sharecode,?purpose,?rstype,?senddate,?sendtime) ");

		SQL.setParameter("transdate",param.get("transdate"));
		SQL.setParameter("userid",param.get("userid"));
		SQL.setParameter("userbranch",param.get("userbranch"));
		SQL.setParameter("custacct",param.get("custacct"));
		SQL.setParameter("custcode",param.get("custcode"));
		SQL.setParameter("account",param.get("account"));
		SQL.setParameter("reftype",param.get("reftype"));
		SQL.setParameter("refdate",param.get("refdate"));
		SQL.setParameter("refno",param.get("refno"));
		SQL.setParameter("serialid",refer);
		SQL.setParameter("trackid",refer+msgtype);
      	SQL.setParameter("msgtype",msgtype);
		SQL.setParameter("msgcontent",msgcontent.getBytes());
      	SQL.setParameter("tranvalue",param.get("tranvalue"));
      	SQL.setParameter("sharecode",param.get("sharecode"));
      	SQL.setParameter("purpose",param.get("purpose"));
		SQL.setParameter("rstype",rstype);
		// Send date and send time both take the same database timestamp.
		SQL.setParameter("senddate",ServTime);
		SQL.setParameter("sendtime",ServTime);

		SQL.executeUpdate(dbConn);

	}
    
    /*************************************************
     * checkLendBorrow
     * send Message to FSBL !
     * Answer result "E" in case message from FSBL system null
     * 
     * @param dbConn of database connect
     * @param param data for send
     * @return responsemessage
     * @throws Exception on request failure
     */
    public String message1BDRQBL001(Connection dbConn, Hashtable param) throws Exception
    {
    	Trace.debug(" ========= message1BDRQBL001 =============");
    	String answerMessage = "" ;
    	String code = (String)param.get("code");
        String refer = (String)param.get("refer");

        String sbaaccount = (String) param.get("account");
        Trace.info(" Account ["+sbaaccount+"]");
        String fisaccount = ConvertSBAToFIS(dbConn,sbaaccount);
        
        String result ="";
    	String reason ="";
        
        G_hasht.clear();
		G_hasht.put("account",fisaccount);
		String messagetofront = MessageStd.createMessageStd("0DSRQBL001",refer,G_hasht);
		//send message To FSBL
		String receiveStr = requestIM("[CheckLendBorrow]",messagetofront);
		// A null reply becomes result "E" rather than an exception, unlike the other FSBL
		// handlers.
		if(receiveStr==null)
		{
		 	//reject message if FSBL reject
		 	G_hasht.clear();
			G_hasht.put("result",(String)SmarteUtil.isNullToBlank("E"));
			G_hasht.put("reason",(String)SmarteUtil.isNullToBlank("@Request to FSBL(SMS009)"));
			answerMessage = MessageStd.createMessageStd(MessageStd.genMsgReposecode(code,MessageStd.RP),refer,G_hasht);
			return answerMessage ;
		}
		G_dom.loadXML(receiveStr);
		G_hasht = MessageStd.isParaToHash(G_dom);
		result = (String) G_hasht.get("result");
		reason = (String) G_hasht.get("reason");
		
		G_hasht.clear();
    	// Null result or reason from FSBL is sent back as blank.
    	G_hasht.put("result",(String)SmarteUtil.isNullToBlank(result));
    	G_hasht.put("reason",(String)SmarteUtil.isNullToBlank(reason));
    
    	answerMessage = MessageStd.createMessageStd(MessageStd.genMsgReposecode(code,MessageStd.RP),refer,G_hasht);
    
    	return answerMessage ;

    }
    
    /**
     * Checks the account at FSBL and, when a cash balance was sent, pushes cash balance and placed
     * collateral to FSBL through CB802. The FSBL lookup runs first for every account, and a non-Y
     * answer throws. Accounts with custacct "6" then skip the rest; others must pass the borrower
     * check. The final reply is logged to jlink under the request's code.
     */
    public String message1BDRQCB001(Connection dbConn, Hashtable param) throws Exception {
        String result = "";

        if (param == null) {
            throw new Exception("param is null");
        }
        String code = (String) param.get("code");
        String refer = (String) param.get("refer");
        String key = (String) param.get("key");
		//refer for message to TCC
        G_refer = refer;
		
        String userid = (String) param.get("userid");
        String sbaaccount = (String) param.get("account");
	    String custacct = (String) param.get("custacct");
	    String custcode = (String) param.get("custcode");
	    String sblcashbalance = (String) param.get("sblcashbalance");
        String sblplacedcollat = (String) param.get("sblplacedcollat");
        // The effdate from the request only selects which CHECKBUYCREDIT row applies.
        java.sql.Date transdate =butil.parseSQLDate((String) param.get("effdate"));
        String checkbuyTCC2 = CheckBuyCredit(dbConn,transdate);
        String xchgmkt = "1";
        String fisaccount = ConvertSBAToFIS(dbConn,sbaaccount);

      	boolean ishaveaccountFSBL =false;
      	ArrayList listCreditFsbl = new ArrayList();// approved lend/borrow credit from FSBL

    	//เป็นการส่ง ID Fis เพื่อ ไปตรวจสอบว่า  Account SMARTLINK เรามีอยู่ใน FSBL หรือปล่าว

    		isHaveFSBLAccount(listCreditFsbl,fisaccount); //เช็คค่า บัญชี SMARTLINK ใน FSBL

    		if(!listCreditFsbl.isEmpty())
			{
    			// isHaveFSBLAccount fills the list only on a Y answer and throws otherwise.
    			ishaveaccountFSBL = true;
			}

        String messagetosba = null;
    	boolean issendmail = true;
    	boolean issenddatatosbl = false;

    		// Accounts with custacct "6" skip all FSBL checks and get a plain "Y" reply.
    		if(!"6".equalsIgnoreCase(custacct)){

    			if(ishaveaccountFSBL) //ถ้าเรามี Account Smartlink อยู่ใน FSBL
    			{

    				// Uses the cached business date, which receiveMessage refreshed for this
    				// request.
    				boolean sblborrower = checkIsBorrowerAcct(this.dbConn,sbaaccount,custacct,custcode,getTCCDate(false));
    				Trace.info("sblborrower : "+sblborrower);
    				if(!sblborrower)
    				{
    					 throw new Exception("This account is disabled at SBL");

    				}

        			// FSBL is updated only when a cash balance was sent. With an empty string,
        			// the plain "Y" reply is used.
        			if( sblcashbalance.length()!=0 )
        	    	{
        				// A null cash balance fails the length check above with
        				// NullPointerException, which receiveMessage turns into an N reply.
        				issenddatatosbl =true;

        				G_hasht.clear();
        	    		G_hasht.put("account",fisaccount);
        	    		G_hasht.put("userid",userid);
        	    		G_hasht.put("cashbalance",ks_mapFISAmt(sblcashbalance));
        	    		G_hasht.put("placedcollateral",ks_mapFISAmt(sblplacedcollat));
        	    		G_hasht.put("checkbuycreditenough",checkbuyTCC2);

        	    		String messagetofsbl = MessageStd.createMessageStd("0DSRQCB802",refer,G_hasht);
        	    		// The fallback message for iFIS is empty here, so a failed FSBL update
        	    		// sends "" as the reversal request.
        	    		messagetosba = messageSBLCB802(dbConn,param,messagetofsbl,"");
        	    		G_dom.loadXML(messagetosba);
        	    		G_hasht = isParaToHash(G_dom);
        	    		String sblresult = (String) G_hasht.get("result");

        	    		if(!"Y".equals(sblresult))
        	    		{
        	    			issendmail = false;
        	    		}

        	    	}
    			}
    			else
    			{
    			throw new Exception("Not use SBL  or  ["+sbaaccount+"] does not exist in SBL");

    			}
    		}

    		// No FSBL update was made, either because custacct was "6" or because the cash balance
    		// was empty, so the reply is a plain Y.
    		if(messagetosba == null)
    		{
    			G_hasht.clear();
    			G_hasht.put("result","Y");
    			G_hasht.put("reason","");
    			messagetosba = MessageStd.createMessageStd(MessageStd.genMsgReposecode(code,MessageStd.RP),refer,G_hasht);
    		}

    		//update Jlink
    		param.put("code",code);
	        param.put("msgcontent",messagetosba);
	        insertJLINK(dbConn,param,"S");

        result = messagetosba;
        return result;
    }

    /**
     * Queries FSBL by account with mode Q. On Y it refills the list with lend credit then borrow
     * credit and returns the reason; any other result throws with FSBL's reason, and a null reply
     * throws as a timeout.
     */
    public String isHaveFSBLAccount(ArrayList listCreditFsbl, String _fisaccount) throws Exception
    {
    	G_hasht.clear();
     	G_hasht.put("account",_fisaccount);
 		G_hasht.put("mode","Q");
 		String messagetofsbl = MessageStd.createMessageStd("0DSRQFE002",G_refer,G_hasht);
 		String receiveStr = requestIM("Query Flag From FSBL",messagetofsbl);
 		if(receiveStr==null) throw new Exception("IM FSBL Request Timeout");

		G_dom.loadXML(receiveStr);
		G_hasht = isParaToHash(G_dom);
		String sblresult = (String) G_hasht.get("result");
		String sblreason = (String) G_hasht.get("reason");
		
		listCreditFsbl.clear();
		
		if("Y".equalsIgnoreCase(sblresult))
		{
			listCreditFsbl.add(G_hasht.get("approvelendcredit"));
			listCreditFsbl.add(G_hasht.get("approveborrowcredit"));
		}
		else
		{
			throw new Exception(sblreason);
		}
					
		return sblreason;

    }


    
    /**
     * Runs p_isBorrower and returns true only when its first column is "1"; no row gives false.
     */
    public boolean checkIsBorrowerAcct(Connection conn,String account,String custacct,String custcode,java.sql.Date effdate) throws Exception
    {

    	boolean isBorrower = false;

    	KnSQL SQL = new KnSQL();
    	SQL.append("execute procedure p_isBorrower(?account,?custacct,?custcode,?effdate) ");
    	SQL.setParameter("account",account);
    	SQL.setParameter("custacct",custacct);
    	SQL.setParameter("custcode",custcode);
    	SQL.setParameter("effdate",effdate);

    	ResultSetAdapter rs =new ResultSetAdapter(SQL.executeQuery(conn));
    	if ( rs!=null && rs.next() )
    	{
    		 String result = rs.getString(1);
    		 if("1".equals(result))
    		 {
    		 	isBorrower=true;
    		 }
    		 else
    		 {
    		 	isBorrower=false;
    		 }
    	}
    	clearStatement(rs);

    	return isBorrower;
    }


    /**
     * Logs the outbound message, sends it, and logs the reply under the reply's own code. On Y it
     * answers Y with FSBL's reason. Otherwise it mails the error, sends remessagetofis to iFIS as
     * a reversal and answers N, tagging the reason [Rollback] if iFIS agreed or [Error@Rollback]
     * otherwise. The reply code is 0DBRP plus the FSBL reply code's suffix.
     */
    public String messageSBLCB802(Connection dbConn, Hashtable param,String messagetofsbl,String remessagetofis) throws Exception
    {
    	String response="";
		param.put("code","0DSRQCB802");
        param.put("msgcontent",messagetofsbl);
        insertJLINK(dbConn,param,"S");
        String receiveStr = requestIM("[Update CashBalance@SBL #1]",messagetofsbl);
		if(receiveStr==null) throw new Exception("[CB802]Request to FSBL Time Out !!!");
		G_dom.loadXML(receiveStr);
		G_hasht = isParaToHash(G_dom);
		param.put("code",(String)G_hasht.get("code"));
        param.put("msgcontent",receiveStr);
        insertJLINK(dbConn,param,"R");

      	String fsblresult = (String) G_hasht.get("result");
	 	String fsblreason = (String) G_hasht.get("reason");

    	// Built from the code FSBL returned, which the line above stored in param; a reply without
    	// a code makes genMsgcode throw.
    	String code = genMsgcode((String)param.get("code"),"0DBRP");
     	String refer = (String)param.get("refer");

        if("Y".equalsIgnoreCase(fsblresult))
        {
         	G_hasht.clear();
         	G_hasht.put("result","Y");
         	G_hasht.put("reason",fsblreason);
         	response = MessageStd.createMessageStd(code,refer,G_hasht);

        }
        else
        {
        	Trace.error(fsblreason);
        	sendErrorMailIM(fsblreason);

        	param.put("code","0DFRQCB001");
       		param.put("msgcontent",remessagetofis);
       		insertJLINK(dbConn,param,"S");

        	receiveStr = requestIM("[Re-Update CashBalance #1]",remessagetofis);
	 	    if(receiveStr==null) throw new Exception("[CB802]["+fsblreason+"][Re-Request to IFIS Time Out !!!]");

	 	    G_dom.loadXML(receiveStr);
			G_hasht = isParaToHash(G_dom);
			param.put("code",(String)G_hasht.get("code"));
       		param.put("msgcontent",receiveStr);
     		insertJLINK(dbConn,param,"R");

     		String ifisresult = (String)G_hasht.get("result");
     		String ifisreason = (String)G_hasht.get("reason");

        	G_hasht.clear();
         	G_hasht.put("result","N");

         	if("Y".equalsIgnoreCase(ifisresult))
	 	    {
	 			Trace.info("  [Re-Update IFIS Successed]");
	 	    	G_hasht.put("reason","[Rollback] "+fsblreason);
	 	    }
	 	    else
	 	    {
	 	    	G_hasht.put("reason","[Error@Rollback] "+fsblreason+" *Must Check data @iFis*");
	 	    	Trace.error("[Error@Rollback] reverse ifis reason : "+ifisreason);
	 	    	Trace.error(G_hasht.get("reason"));
	 	    	sendErrorMailIM((String)G_hasht.get("reason"));
	 	    }
         	response = MessageStd.createMessageStd(code,refer,G_hasht);
        }

  		return response;

    }
    
	 /***********************check config from tcc2 SmartLink CheckBuyCredit************************/
    public String CheckBuyCredit(Connection conn,java.sql.Date effdate) throws Exception{
    	String result="true";
    	KnSQL SQL = new KnSQL();
    	SQL.append("select * from tcc2 ");
    	SQL.append("where category = 'SMARTLINK' ");
    	SQL.append("and colname = 'CHECKBUYCREDIT' ");
    	SQL.append("and effdate <= ?effdate ");
    	SQL.append("order by effdate desc ");
		SQL.setParameter("effdate",effdate);
		ResultSetAdapter rs = new ResultSetAdapter(SQL.executeQuery(conn));
    	if(rs.next()){
    		String val = rs.getString("colval");
    		if(val!=null && val.equals("0")) result="false";
    	}
	    clearStatement(rs);
    	return result;
  	}
   
// *************************** epsCQ004 ********************************** //

    public String message1BDRQCQ004(Connection dbConn, Hashtable param) throws Exception {
        String result = "";

        if (param == null) {
            throw new Exception("param is null");
        }
        String code = (String) param.get("code");
        String refer = (String) param.get("refer");
        String key = (String) param.get("key");
		//refer for message to TCC
        G_refer = refer;
		
        String userid = (String) param.get("userid");
        String sbaaccount = (String) param.get("account");
        String fisaccount = ConvertSBAToFIS(dbConn,sbaaccount);

		String messagetosba = null;
    	boolean issenddatatosbl = false;

        G_hasht.clear();
    	G_hasht.put("account",fisaccount);
    	G_hasht.put("userid",userid);
 		String messagetofsbl = MessageStd.createMessageStd("0DSRQCQ004",refer,G_hasht);
 		messagetosba = messageSBLCQ004(dbConn,param,messagetofsbl,"");
 		G_dom.loadXML(messagetosba);
 		G_hasht = isParaToHash(G_dom);
 		String sblresult = (String) G_hasht.get("result");

 		//update Jlink
 		param.put("code",code);
        param.put("msgcontent",messagetosba);
        insertJLINK(dbConn,param,"S");

        result = messagetosba;
        return result;
    }

    /**
     * Same send, log and reverse pattern as messageSBLCB802, but the reply code takes prefix
     * 0DSRP, and the reversal is logged under 0DSRQCQ004.
     */
    public String messageSBLCQ004(Connection dbConn, Hashtable param,String messagetofsbl,String remessagetofis) throws Exception
    {
    	String response="";
		param.put("code","0DSRQCQ004");
        param.put("msgcontent",messagetofsbl);
        insertJLINK(dbConn,param,"S");
        String receiveStr = requestIM("[Update CashBalance@SBL #1]",messagetofsbl);
		if(receiveStr==null) throw new Exception("[CQ004]Request to FSBL Time Out !!!");
		G_dom.loadXML(receiveStr);
		G_hasht = isParaToHash(G_dom);
		param.put("code",(String)G_hasht.get("code"));
        param.put("msgcontent",receiveStr);
        insertJLINK(dbConn,param,"R");

      	String fsblresult = (String) G_hasht.get("result");
	 	String fsblreason = (String) G_hasht.get("reason");

    	String code = genMsgcode((String)param.get("code"),"0DSRP");
     	String refer = (String)param.get("refer");

        if("Y".equalsIgnoreCase(fsblresult))
        {
         	G_hasht.clear();
         	G_hasht.put("result","Y");
         	G_hasht.put("reason",fsblreason);

         	response = MessageStd.createMessageStd(code,refer,G_hasht);

        }
        else
        {
        	Trace.error(fsblreason);
        	sendErrorMailIM(fsblreason);

        	param.put("code","0DSRQCQ004");
       		param.put("msgcontent",remessagetofis);
       		insertJLINK(dbConn,param,"S");

        	receiveStr = requestIM("[Re-Update CashBalance #1]",remessagetofis);
	 	    if(receiveStr==null) throw new Exception("[sbllink]["+fsblreason+"][Re-Request to IFIS Time Out !!!]");

	 	    G_dom.loadXML(receiveStr);
			G_hasht = isParaToHash(G_dom);
			param.put("code",(String)G_hasht.get("code"));
       		param.put("msgcontent",receiveStr);
     		insertJLINK(dbConn,param,"R");

     		String ifisresult = (String)G_hasht.get("result");
     		String ifisreason = (String)G_hasht.get("reason");

        	G_hasht.clear();
         	G_hasht.put("result","N");

         	if("Y".equalsIgnoreCase(ifisresult))
	 	    {
	 			Trace.info("  [Re-Update IFIS Successed]");
	 	    	G_hasht.put("reason","[Rollback] "+fsblreason);
	 	    }
	 	    else
	 	    {
	 	    	G_hasht.put("reason","[Error@Rollback] "+fsblreason+" *Must Check data @iFis*");
	 	    	Trace.error("[Error@Rollback] reverse ifis reason : "+ifisreason);
	 	    	Trace.error(G_hasht.get("reason"));
	 	    	sendErrorMailIM((String)G_hasht.get("reason"));
	 	    }



         	response = MessageStd.createMessageStd(code,refer,G_hasht);
        }

  		return response;

    }
    
    

   // *************************** epsCQ003 ********************************** //
    public String message1BDRQCQ003(Connection dbConn, Hashtable param) throws Exception {
        String result = "";

        if (param == null) {
            throw new Exception("param is null");
        }
        String code = (String) param.get("code");
        String refer = (String) param.get("refer");
        String key = (String) param.get("key");
		//refer for message to TCC
        G_refer = refer;
		
        String userid = (String) param.get("userid");
        String sbaaccount = (String) param.get("account");
        String wdamount = (String)param.get("wdamount");
        String fisaccount = ConvertSBAToFIS(dbConn,sbaaccount);

		String messagetosba = null;
    	boolean issenddatatosbl = false;

        G_hasht.clear();
    	G_hasht.put("account",fisaccount);
    	G_hasht.put("userid",userid);
    	G_hasht.put("wdamount",ks_mapFISAmt(wdamount));
 		String messagetofsbl = MessageStd.createMessageStd("0DSRQCQ003",refer,G_hasht);
 		messagetosba = messageSBLCQ003(dbConn,param,messagetofsbl,"");
 		G_dom.loadXML(messagetosba);
 		G_hasht = isParaToHash(G_dom);
 		String sblresult = (String) G_hasht.get("result");

 		//update Jlink
 		param.put("code",code);
        param.put("msgcontent",messagetosba);
        insertJLINK(dbConn,param,"S");

        result = messagetosba;
        return result;
    }

    /**
     * Follows the CQ004 pattern. On Y, FSBL's wdamount is scaled back up unless KEEPTHDVAL is set.
     * Blank becomes 0.00; for example "12.5" gives "12500.00". Unlike CB802 and CQ004, a failure
     * here sends no error mail.
     */
    public String messageSBLCQ003(Connection dbConn, Hashtable param,String messagetofsbl,String remessagetofis) throws Exception
    {
    	String response="";
		param.put("code","0DSRQCQ003");
        param.put("msgcontent",messagetofsbl);
        insertJLINK(dbConn,param,"S");
        String receiveStr = requestIM("[Update CashBalance@SBL #1]",messagetofsbl);
		if(receiveStr==null) throw new Exception("[CQ003]Request to FSBL Time Out !!!");
		G_dom.loadXML(receiveStr);
		G_hasht = isParaToHash(G_dom);
		param.put("code",(String)G_hasht.get("code"));
        param.put("msgcontent",receiveStr);
        insertJLINK(dbConn,param,"R");

      	String fsblresult = (String) G_hasht.get("result");
	 	String fsblreason = (String) G_hasht.get("reason");

    	String code = genMsgcode((String)param.get("code"),"0DSRP");
     	String refer = (String)param.get("refer");
     	
     	// Read before G_hasht is cleared below, because the cleared table no longer holds the
     	// reply.
     	String wdamt = (String) G_hasht.get("wdamount");

        if("Y".equalsIgnoreCase(fsblresult))
        {
         	G_hasht.clear();
         	G_hasht.put("result","Y");
         	G_hasht.put("reason",fsblreason);
         	//If  TDH
         	if(!G_KEEPTHDVAL)
    		{			
    			if ( wdamt == null || wdamt.equals("") )
    			{
    					wdamt = "0.00";
    			}			
    			BigDecimal cash_amt = new BigDecimal(wdamt);			
    			//TDH
    			cash_amt = cash_amt.multiply( new BigDecimal(1000));
    			wdamt = bformat.formatDecimal(cash_amt,"###########0.00");			
    		}
         	G_hasht.put("wdamount",wdamt);
         	response = MessageStd.createMessageStd(code,refer,G_hasht);

        }
        else
        {
        	Trace.error(fsblreason);

        	param.put("code","0DSRQCQ003");
       		param.put("msgcontent",remessagetofis);
       		insertJLINK(dbConn,param,"S");

        	receiveStr = requestIM("[Re-Update CashBalance #1]",remessagetofis);
	 	    if(receiveStr==null) throw new Exception("[sbllink]["+fsblreason+"][Re-Request to IFIS Time Out !!!]");

	 	    G_dom.loadXML(receiveStr);
			G_hasht = isParaToHash(G_dom);
			param.put("code",(String)G_hasht.get("code"));
       		param.put("msgcontent",receiveStr);
     		insertJLINK(dbConn,param,"R");

     		String ifisresult = (String)G_hasht.get("result");
     		String ifisreason = (String)G_hasht.get("reason");

        	G_hasht.clear();
         	G_hasht.put("result","N");

         	if("Y".equalsIgnoreCase(ifisresult))
	 	    {
	 			Trace.info("  [Re-Update IFIS Successed]");
	 	    	G_hasht.put("reason","[Rollback] "+fsblreason);
	 	    }
	 	    else
	 	    {
	 	    	G_hasht.put("reason","[Error@Rollback] "+fsblreason+" *Must Check data @iFis*");
	 	    	Trace.error("[Error@Rollback] reverse ifis reason : "+ifisreason);
	 	    	Trace.error(G_hasht.get("reason"));
	 	    }



         	response = MessageStd.createMessageStd(code,refer,G_hasht);
        }

  		return response;

    }
    
    
    /*
     * Convert an amount to FSBL units (divided by 1000 unless KEEPTHDVAL is set), formatted with two decimals
     */
    
    
    public String ks_mapFISAmt(String amount)
    {
    	// Parsed outside the try, so null throws NullPointerException and "" or non-numeric text
    	// throws NumberFormatException to the caller. Example: "250000" gives "250.00", or
    	// "250000.00" with KEEPTHDVAL set. Dividing by 1000 always ends in a finite decimal.
    	BigDecimal amt = new BigDecimal(amount);
    	String fis_amt = "";
    	BigDecimal result = new BigDecimal(0);
    	 try
    	 {
         	if (G_KEEPTHDVAL)
        	{
        		result = new BigDecimal(amount);
        	}
        	else
        	{
        		result = (amt).divide( new BigDecimal(1000) );
        	}

        }
        catch(Exception e)
        {
        	Trace.debug(this,"Error ! map FIS Amount : " + e.getMessage());
        }
       

        fis_amt = bformat.formatDecimal(result,"###########0.00");
        return fis_amt;
    }
    
    
    
    /**
     * Forwards account, type, mode, share code (sent as symbol), trustee and volume to FSBL
     * unchanged, with no unit scaling, and logs the final reply under the request's code.
     */
    public String message1DSRQAP024(Connection dbConn, Hashtable param) throws Exception {
        String result = "";

        if (param == null) {
            throw new Exception("param is null");
        }
        String code = (String) param.get("code");
        String refer = (String) param.get("refer");
        String key = (String) param.get("key");
		//refer for message to TCC
        G_refer = refer;
		
        String sbaaccount= (String) param.get("account");
        String type = (String) param.get("type");
        String mode = (String)param.get("mode");
        String sharecode = (String)param.get("sharecode");
        String trustee = (String)param.get("trustee");
        String volume = (String)param.get("volume");
        String fisaccount = ConvertSBAToFIS(dbConn,sbaaccount);

		String messagetosba = null;
    	boolean issenddatatosbl = false;

        G_hasht.clear();
    	G_hasht.put("account",fisaccount);
    	G_hasht.put("type",type);
    	G_hasht.put("mode",mode);
    	G_hasht.put("symbol",sharecode);
    	G_hasht.put("trustee",trustee);
    	G_hasht.put("volume",volume);
 		String messagetofsbl = MessageStd.createMessageStd("0DSRQAP024",refer,G_hasht);
 		messagetosba = messageSBLAP024(dbConn,param,messagetofsbl,"");
 		G_dom.loadXML(messagetosba);
 		G_hasht = isParaToHash(G_dom);
 		String sblresult = (String) G_hasht.get("result");

 		//update Jlink
 		param.put("code",code);
        param.put("msgcontent",messagetosba);
        insertJLINK(dbConn,param,"S");

        result = messagetosba;
        return result;
    }

    /**
     * Follows the same send, log and reverse pattern. On Y, availablevolume and totalvolume are
     * formatted to two decimals, with blanks becoming 0.00, but are not scaled by 1000. A null
     * reversal reply throws with only FSBL's reason as the message.
     */
    public String messageSBLAP024(Connection dbConn, Hashtable param,String messagetofsbl,String remessagetofis) throws Exception
    {
    	String response="";
		param.put("code","0DSRQAP024");
        param.put("msgcontent",messagetofsbl);
        insertJLINK(dbConn,param,"S");
        String receiveStr = requestIM("[Update CashBalance@SBL #1]",messagetofsbl);
		if(receiveStr==null) throw new Exception("[AP024]Request to FSBL Time Out !!!");
		G_dom.loadXML(receiveStr);
		G_hasht = isParaToHash(G_dom);
		param.put("code",(String)G_hasht.get("code"));
        param.put("msgcontent",receiveStr);
        insertJLINK(dbConn,param,"R");

      	String fsblresult = (String) G_hasht.get("result");
	 	String fsblreason = (String) G_hasht.get("reason");

    	String code = genMsgcode((String)param.get("code"),"0DSRP");
     	String refer = (String)param.get("refer");
     	
     	String availvolume = (String) G_hasht.get("availablevolume");
     	String totalvolume = (String) G_hasht.get("totalvolume");

        if("Y".equalsIgnoreCase(fsblresult))
        {
         	G_hasht.clear();
         	G_hasht.put("result","Y");
         	G_hasht.put("reason",fsblreason);
         	
         	if ( availvolume == null || availvolume.equals("") )
			{
					availvolume = "0.00";
			}			
			BigDecimal cash_amt = new BigDecimal(availvolume);			
			availvolume = bformat.formatDecimal(cash_amt,"###########0.00");			
         	
			if ( totalvolume == null || totalvolume.equals("") )
			{
					totalvolume = "0.00";
			}			
			BigDecimal totalamt = new BigDecimal(totalvolume);			
			totalvolume = bformat.formatDecimal(totalamt,"###########0.00");	
			
         	G_hasht.put("availablevolume",availvolume);
         	G_hasht.put("totalvolume",totalvolume);
        
         	response = MessageStd.createMessageStd(code,refer,G_hasht);

        }
        else
        {
        	Trace.error(fsblreason);

        	param.put("code","0DSRQAP024");
       		param.put("msgcontent",remessagetofis);
       		insertJLINK(dbConn,param,"S");

        	receiveStr = requestIM("[Re-Update CashBalance #1]",remessagetofis);
	 	    if(receiveStr==null) throw new Exception(fsblreason);

	 	    G_dom.loadXML(receiveStr);
			G_hasht = isParaToHash(G_dom);
			param.put("code",(String)G_hasht.get("code"));
       		param.put("msgcontent",receiveStr);
     		insertJLINK(dbConn,param,"R");

     		String ifisresult = (String)G_hasht.get("result");
     		String ifisreason = (String)G_hasht.get("reason");

        	G_hasht.clear();
         	G_hasht.put("result","N");

         	if("Y".equalsIgnoreCase(ifisresult))
	 	    {
	 			Trace.info("  [Re-Update IFIS Successed]");
	 	    	G_hasht.put("reason","[Rollback] "+fsblreason);
	 	    }
	 	    else
	 	    {
	 	    	G_hasht.put("reason","[Error@Rollback] "+fsblreason+" *Must Check data @iFis*");
	 	    	Trace.error("[Error@Rollback] reverse ifis reason : "+ifisreason);
	 	    	Trace.error(G_hasht.get("reason"));
	 	    }

         	response = MessageStd.createMessageStd(code,refer,G_hasht);
        }

  		return response;

    }
    
}
