/*
 * Base class for the library helpers. It holds an optional GlobalBean, closes result sets together
 * with their statements, and builds a per-program GlobalBean and a SmartUtilities instance. Every
 * log and dumpLog overload ends in log(boolean, String, String). An overload without the flag
 * logs, and one without a type logs at info level.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.AbandonException;
import com.fs.bean.util.GlobalBean;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.smart.utils.SmartUtilities;
import com.fs.dev.version.VersionAdapter;
import com.fs.interfaces.RelatableInterface;

import java.io.File;
import java.sql.ResultSet;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LibraryUnity extends VersionAdapter {

	public static String ERROR = "error";
	public static String WARNING = "warning";
	public static String DEBUG = "debug";

	public final static int THAI = 1;
	public final static int ENGLISH = 2;

	private GlobalBean global = null;

	public LibraryUnity(){
	}
	
	public LibraryUnity(RelatableInterface parent) {
	 super(parent);
	}

	protected static Logger getLogger(String name){
	  return LoggerFactory.getLogger(name);
	}

	public static String getCurrentUser(){
		return System.getProperty("user.name");
	}
	
	public static void showMessage(String msg){
		System.out.println(msg);
	}
	
	@Override
	protected void close(ResultSet rs){
		if(rs!=null){
			try{
				Statement stm = rs.getStatement();
			  if(stm!=null){
				 stm.close();
			  }
			}catch(Throwable ign){
			try{
				rs.close();
			   }catch(Throwable ign2){}
		  		return;
		  	}
	    		try{
				   rs.close();
			    }catch(Throwable ign){}
		}
	}

	/**
	 * Returns the class name without its package. A name with no dot is returned whole.
	 */
	protected String getClassName(){
		String filename = getClass().getName();
		int idx = filename.lastIndexOf(".");
		if(idx>0){
		filename = filename.substring(idx+1);
		}
		return filename;
	}

	/**
	 * Builds a new bean on every call, set to section "SBA", this class's simple name and the OS
	 * user. It wraps the stored global only when one was set.
	 */
	protected GlobalBean getGlobal(){
		GlobalBean fsGlobalBean = new GlobalBean(this);
		fsGlobalBean.setFsSection( "SBA" );
		fsGlobalBean.setFsProg( getClassName() );
		fsGlobalBean.setFsVar( "fsUser", getCurrentUser() );
		if(global!=null){
			fsGlobalBean.wrap(global);
		}
		return fsGlobalBean;
	}
    
	/**
	 * The logger is named after the relatable when there is one, otherwise after getName(),
	 * otherwise after the class name.
	 */
	protected Logger getLogger(){
		return getLogger(getRelatable()==null 
			? ((getName()==null) ? getClass().getName() : getName())
			:  getRelatable());
	}

	/**
	 * A trailing separator is added only when PATH lacks one, so the directory ends up as
	 * PATH/xml. Without PATH, no directory is set.
	 */
	protected SmartUtilities getSmartUtilities(){
		SmartUtilities smutil = new SmartUtilities();
		smutil.setConfigfile("cashconfig.xml");
		String path = (String) GlobalVariable.getVariable("PATH");
		if(path!=null){
			if(path.charAt(path.length()-1)!=File.separatorChar){
				path = path + File.separator;
			}
			smutil.setDirectory(path+"xml");
		}
		return smutil;
	}

	/**
	 * Always throws an AbandonException with code -8000.
	 */
	public void abort() throws AbandonException {
		throw new AbandonException(getClassName() + " abort", -8000);
	}
	
	public void dumpLog(boolean logging, String msg) {
		dumpLog(logging, "", msg);
	}
	
	public void dumpLog(boolean logging, String type, String msg) {
		log(logging, type, msg);
	}
	
	public void dumpLog(String msg) {
		dumpLog("", msg);
	}
	
	public void dumpLog(String type, String msg) {
		dumpLog(true, type, msg);
	}

	@Override
	public String fetchVersion() {
		return super.fetchVersion()   + LibraryUnity.class + "=$Revision$\n";
	}

	public String getBranch(){
		return (global==null ? null : global.getFsBranch());
	}

	public String getUser(){
		return (global==null ? null : global.getFsUser());
	}

	public void log(boolean logging, String msg) {
		log(logging, "", msg);
	}
	
	/**
	 * The type is matched case-insensitively. Any other type, including "", logs at info level,
	 * and logging=false suppresses output at every level.
	 */
	public void log(boolean logging, String type, String msg) {
		if(ERROR.equalsIgnoreCase(type)){
		   if(logging)
		   getLogger().error(msg);
		}else if(WARNING.equalsIgnoreCase(type)) {
		   if(logging)
		   getLogger().warn(msg);
		}else if(DEBUG.equalsIgnoreCase(type)) {
		   if(logging)
		   getLogger().debug(msg);
		}else {
		   if(logging)
		   getLogger().info(msg);
		}
	}
	
	public void log(String msg) {
		log("", msg);
	}
	
	public void log(String type, String msg) {
		log(true, type, msg);
	}

	public void setGlobalBean(GlobalBean bean) {
	global =bean;
	}
}
