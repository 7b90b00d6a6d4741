package com.fs.dev.smart.lib;

import com.fs.interfaces.VersionInterface;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds a success flag, a message, an optional exception and parallel name and value lists that
 * share the same index.
 */
public class ResultObject implements Serializable , VersionInterface
{
	private boolean result = true;
	private String msg  = null;
	/**
	 * valueList and nameList must always change together, because names are looked up by index
	 * into valueList.
	 */
	private Vector valueList = new Vector();
	private Vector nameList = new Vector();
	private Throwable ex = null;
	
	/**
	 * Class Constructor
	 */
	public ResultObject()
	{
	}
	
	/**
	 * Constructor with msg
	 * @param m message
	 */
	public ResultObject( String m )
	{
		setMsg( m );
		setResult( false );
	}
	
	/**
	 * Constructor with value list
	 * @param vt value list
	 */
	public ResultObject( Vector vt )
	{
		for( int i = 0 ; i < vt.size() ; i++ )
		{
			// Values added this way get the empty name, so get("") returns only the first of them.
			add( "" , vt.elementAt( i ) );
		}
		
		setResult( true );
	}
	
	/**
	 * Constructor with default result
	 * @param b default result
	 */
	public ResultObject( boolean b )
	{
		setResult( b );
	}
	
	/**
	 * Constructor with default result and message
	 * @param b result
	 * @param m message
	 */
	public ResultObject( boolean b , String m )
	{
		setResult( b );
		setMsg( m );
	}
	
	/**
	 * Constructor with default result and value list
	 * @param b result
	 * @param vt value list
	 */
	public ResultObject( boolean b , Vector vt )
	{
		setResult( b );
		
		for( int i = 0 ; i < vt.size() ; i++ )
		{
			add( "" , vt.elementAt( i ) );
		}
	}
	
	/**
	 * add Value to result with default name
	 * @param val Value 
	 */
	public void add( Object val )
	{
		valueList.addElement( val );
		nameList.addElement( "" );
	}
	
	/**
	 * add Value to result
	 * @param name Value Name
	 * @param val Value 
	 */
	public void add( String name, Object val )
	{
		valueList.addElement( val );
		nameList.addElement( name );
	}
	
	/**
	 * clear all value
	 */
	public void clear()
	{
		// Nulls each value but keeps the slots and names, so count() is unchanged. Use removeAll
		// to empty the lists.
		for( int i = 0 ; i < valueList.size() ; i++ )
		{  
			  valueList.set( i , null );
		}
	}
	
	/**
	 * Get result Value Count
	 * @return value count
	 */
	public int count()
	{
		return valueList.size();
	}
	
	
	public String fetchVersion()
    {
		return this.getClass().getName() + "=" + "$Revision$" + "\n";
    }
	
	
	/**
	 * Get value from result object 
	 * @param pos start from 1
	 * @return value
	 */
	public Object get( int pos )
	{
		Object res = null;
		
		try
		{
			// Positions start at 1. A position out of range returns null instead of throwing.
			res = valueList.elementAt(pos - 1);
		}
		catch (Exception ex)
		{
			res = null;
		}
		
		return res;
	}
	
	/**
	 * Get value from result object
	 * @param name value name
	 * @return value
	 */
	public Object get( String name )
	{
		int pos = getPos( name );
		
		if( pos >= 0 )
		{
			// getPos counts from 0 and get(int) counts from 1, hence the +1.
			return get( pos + 1 );
		}
		
		return null;
	}
	
	/**
	 * Get Exception that set to result 
	 * @return value Exception
	 */
	public Throwable getException()
	{
		return ex;
	}
	
	/**
	 * retrieve assign message
	 * @return message
	 */
	public String getMsg()
	{
		return msg;
	}
	
	
	/**
	 * Get result position from name
	 * @param name value name
	 * @return position (start from 0)
	 */
	private int getPos( String name )
	{
		// Returns -1 when the name is absent. With duplicate names only the first one is found.
		return nameList.indexOf( name );
	}
	
	/**
	 * Get the result of this operation
	 * @return result
	 */
	public boolean getResult()
	{
		return result;
	} 
	
	/**
	 * Print Exception Stack Trace
	 * If there is no Exception, print message instead
	 */
	public void printException()
	{
		if( ex != null )
		{
			ex.printStackTrace();
		}
		else
		{
			System.out.println( msg );
		}
	}
	
	/**
	 * remove value from result object
	 * @param pos start from 1
	 */
	public void remove( int pos )
	{
		if( pos > 0 && pos <= valueList.size() )
		{  
			  valueList.removeElementAt( pos - 1 );
			  nameList.removeElementAt( pos - 1 );
		}
	}
	
	/**
	 * remove result object
	 * @param name value name 
	 */
	public void remove( String name )
	{
		int pos = getPos( name );
		
		// An unknown name gives pos -1, so remove(0) is called and nothing happens.
		remove( pos + 1 );
	}
	
	/**
	 * remove all result
	 */
	public void removeAll()
	{
		valueList.removeAllElements();
		nameList.removeAllElements();
	}
	
	/**
	 * Set value to particular position
	 * @param pos start from 1
	 * @param val Value 
	 */
	public void set( int pos, Object val )
	{
		// A position outside 1..count appends the value under the empty name instead of failing.
		if( pos < 1 || pos > valueList.size() )
		{
			add( val );
		}
		else
		{
			valueList.set( pos - 1 , val );
		}
	}
	
	/**
	 * Set value by name
	 * @param name name
	 * @param val Value 
	 */
	public void set( String name, Object val )
	{
		int pos = getPos( name );
		
		if( pos >= 0 )
		{
			// getPos is 0-based, so no -1 here, unlike set(int, Object).
			valueList.set( pos , val );
		}
		else
		{
			add( name , val );
		}
	}
	
	/**
	 * assign exception to result
	 * @param exception Exception
	 */
	public void setException( Throwable exception )
	{
		this.ex = exception;
	}
	
	/**
	 * Set operation message
	 * @param m message
	 */
	public void setMsg( String m )
	{
		msg = m;
	}
	
	/**
	 * Set result of operation
	 * @param r result (true : success)
	 */
	public void setResult( boolean r )
	{
		result = r;
	}
	
	public String toString() 
	{
		return valueList.toString();
	}
	
	
}
