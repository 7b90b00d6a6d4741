package com.fs.dev.smart.unuse;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Container class for either input or result.
 *
 */
public class InputResult 
{
    private static final String G_THIS = "InputResult";

    /* Return Value */
    
    /** Result of process ok */
    public static final int MROK = 3;

    

    /** Result code */
    private int Result = 0;

    /** List of value  */
    private Vector ValueList = new Vector();

    /** List of name coresponding to value list */
    private Vector NameList = new Vector();

    /** Version */
    private String Version = "$Revision: 1.0 $";

    
    public InputResult()
    {
    }

    
    /**
     *  Add value to list
     *
     *  @param aValue - String a value
     */
    public void addValue( String aValue )
    {
        // Unnamed values get an empty name so the value and name lists keep matching indexes.
        ValueList.addElement( aValue );
        NameList.addElement( "" );
    }

    /**
     *  Add value to list
     *
     *  @param aValue - String a value
     */
    public void addValue( String aValue, String aName )
    {
        ValueList.addElement( aValue );
        NameList.addElement( aName );
    }

    /**
     *  Reset all values to empty string
     */
    public void clear()
    {
        // Keeps every entry and its name; only the values become empty strings.
        for (int i=0; i<ValueList.size(); i++)
        {
            ValueList.setElementAt( "" , i );
        }
    }

    /**
     *  Get version string of this object
     *
     *  @return Version string
     */
    public String fetchVersion() {
        // Unlike the other version strings, this one has no trailing newline.
        return getClass().getName()+"="+Version;
    }
    

    /**
     *  Get all data on object
     *
     *  @return Object
     */
    public Object getObject()
    {
        StringBuffer buf = new StringBuffer("");
        for (int i=0; i<ValueList.size(); i++ )
        {
            // Every value is followed by a newline, the last one included; an empty list gives "".
            buf.append((String)ValueList.elementAt(i));
            buf.append("\n");
        }
        return buf.toString();
    }

    /**
     *  Get result code
     *
     *  @return int result code
     */
    public int getResult() 
    {
        return Result;
    }  
    
    /**
     *  Get first value on list
     *
     *  @return String first value
     */
    public String getValue()
    {
        return getValueAt( 0 );
    }

    /**
     *  Get value by name
     *
     *  @return String value of name
     */
    public String getValue( String aName )
    {
        for ( int i=0; i< NameList.size();i++)
        {
            String item = (String) NameList.elementAt(i);
            // The name match ignores case, and the first match wins.
            if ( item.equalsIgnoreCase(aName))
            {
                try
                {
                    // After setString or setObject shrink the value list, names can outnumber
                    // values. A name past the last value then gives null.
                    return (String) ValueList.elementAt(i);
                }
                catch ( Exception e )
                {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     *  Get value at specified index
     *
     *  @param anIndex - int
     *  @return String value
     */
    public String getValueAt( int anIndex )
    {
        String tResult=null;

        // An index that is negative or past the end gives null instead of throwing.
        if ( anIndex < 0 )
            return tResult;

        if ( ValueList.size() > anIndex )
            return (String) ValueList.elementAt(anIndex);

        return tResult;
    }

	/**
	 *  Get the number of values in object
	 *
	 *  @return int The number of values in object
	 */
	public int getValueCount()
	{
		return ValueList.size();
	}

    /**
     *  Check if this object is result code of process is ok
     *
     *  @return boolean 
     */
    public boolean isOK()
    {
        // Only MROK (3) counts as ok; the initial code 0 does not.
        if ( Result == MROK )
            return true;
        else
            return false;
    }


    /**
     *  Remove all data from object
     */
    public void removeAll()
    {
        ValueList.removeAllElements();
        NameList.removeAllElements();
    }


    /**
     *  Set inputResult object
     *
     *  @param anObject - Object
     */
    public void setObject( Object anObject)
    {
     	// Only String objects are taken; anything else leaves the contents unchanged.
     	if ( anObject == null )
     		return;

    	// for type string
    	if ( anObject instanceof java.lang.String )
		{
	        String tTemp = (String) anObject;

			ValueList.removeAllElements();
			
			// StringTokenizer skips empty lines, so "a\n\nb" stores ["a","b"]. The name list is
			// left as it was, so names may no longer line up with values.
			java.util.StringTokenizer tST = new java.util.StringTokenizer(tTemp,"\n");
			while ( tST.hasMoreTokens() )
			{
		        ValueList.addElement( tST.nextToken() );
			}
	        return;
	    }
    }

    /**
     *  Set result code
     *
     *  @param aCode result code
     */
    public void setResult( int aCode ) 
    {
        Result = aCode;
    }  
    
	/**
	 *  Set string to inputResult
	 *
	 *  @param aString String
	 */
	public void setString( String aString )
	{
     	if ( aString == null )
     		return;

        String tTemp = aString;

		ValueList.removeAllElements();
			
		// Same splitting as setObject: empty lines are dropped and names are untouched.
		java.util.StringTokenizer tST = new java.util.StringTokenizer(tTemp,"\n");
		while ( tST.hasMoreTokens() )
		{
	        ValueList.addElement( tST.nextToken() );
		}
	}

    /**
     *  Set first value on list
     *
     *  @param aValue String first value
     */
    public void setValue( String aValue )
    {
        setValueAt( 0 , aValue );
    }

    /**
     *  Set value by name
     *
     *  @param aValue - String a value
     *  @param aName - String name associated with value
     */
    public void setValue( String aValue, String aName )
    {
        for ( int i=0; i< NameList.size();i++)
        {
            String item = (String) NameList.elementAt(i);
            // Every entry with a matching name is updated, not just the first.
            if ( item.equalsIgnoreCase(aName))
            {
                setValueAt( i , aValue );
            }
        }
    }

    /**
     *  Set value at specified index
     *
     *  @param anIndex - int
     *  @param aValue - String 
     */
    public void setValueAt( int anIndex, String aValue )
    {
        if ( anIndex < 0 )
            return;

        // On a non-empty list an index past the end is ignored. On an empty list the value is
        // appended whatever the index, so setValueAt(5, "x") stores "x" at 0.
        if ( ValueList.size() > 0 )
        {
            if ( ValueList.size() > anIndex )
            	ValueList.setElementAt( aValue, anIndex );
        }
        else
        {
        	ValueList.addElement( aValue );
	        NameList.addElement( "" );
        }
    }

    /** Dump  */
    public String toString()
    {
        return "InputResult={RESULT="+getResult()+" VALUE="+ValueList+" NAME="+NameList+"}";
    }

}
