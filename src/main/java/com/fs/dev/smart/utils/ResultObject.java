/*
 * Carries a success flag, a message, an optional exception and a list of optionally named values
 * back from a call. Values and names are kept in two parallel Vectors that every add and remove
 * changes together. Positional access is 1-based, and access by name uses the first entry with
 * that name.
 */
package com.fs.dev.smart.utils;

import java.io.Serializable;
import java.util.Vector;

/**
 * Use for return method that return data in more than one value.
 * This utility can dynamic add and remove of object.
 */

public class ResultObject implements Serializable {

    private boolean result = true;
    private String msg = null;
    /**
     * valueList and nameList stay the same length; an entry added without a name gets "" as its
     * name.
     */
    private Vector valueList = new Vector();
    private Vector nameList = new Vector();
    private Exception ex = null;

    private String Version = "$Revision: 1.0 $";

    public ResultObject() {
    }

    public ResultObject(String m) {
        setMsg(m);
        setResult(false);
    }

    /**
     * Each element is added with an empty name, so these entries are found by position; get("")
     * returns only the first of them.
     */
    public ResultObject(Vector vt) {
        for (int i=0;i<vt.size();i++) {
          add("", vt.elementAt(i));
        }
        setResult(true);
    }

    public ResultObject(boolean b) {
        setResult(b);
    }

    public ResultObject(boolean b, String m) {
        setResult(b);
        setMsg(m);
    }

    public ResultObject(boolean b, Vector vt) {
        setResult(b);
        for (int i=0;i<vt.size();i++) {
          add("", vt.elementAt(i));
        }
    }

    public void add(Object val) {
        valueList.addElement(val);
        nameList.addElement("");
    }

    public void add(String name, Object val) {
        valueList.addElement(val);
        nameList.addElement(name);
    }

    public void clear() {
        // Nulls every value but keeps the slots and names, so count() is unchanged. removeAll
        // empties both lists instead.
        for (int i=0; i<valueList.size(); i++) valueList.set(i, null);
    }

    public int count() {
        return valueList.size();
    }

    public String fetchVersion() {
        return getClass().getName() +"=" + Version;
    }

    /**
     * Get Value indexed by position (1-based)
     */
    public Object get(int pos) {
        // Out-of-range positions, including 0, return null because the exception from elementAt is
        // caught.
        Object res = null;
        try {
          res = valueList.elementAt(pos - 1);
        } catch (Exception ex) {
            return null;
        }
        return res;
    }

    public Object get(String name) {
      int pos = getPos(name);
      if (pos >= 0) {
        return get(pos+1);
      } else {
        return null;
      }
    }

    public Exception getException() {
        return ex;
    }

    public String getMsg() {
        return msg;
    }

    private int getPos(String name) {
      return nameList.indexOf(name);
    }

    public boolean getResult() {
        return result;
    }

    public void printException() {
        if (ex != null) ex.printStackTrace();
        else System.out.println(msg);
    }

    public void remove(int pos) {
        // Positions outside 1..count() are ignored. remove(String) relies on this: a missing name
        // gives index -1, and thus position 0.
        if (pos > 0 && pos <= valueList.size()) {
           valueList.removeElementAt(pos - 1);
           nameList.removeElementAt(pos - 1);
        }
    }

    public void remove(String name) {
      int pos = getPos(name);
      remove(pos+1);
    }

    public void removeAll() {
        valueList.removeAllElements();
        nameList.removeAllElements();
    }

    public void set(int pos, Object val) {
        // A position past the end appends one unnamed value without padding: set(5, x) on a
        // 2-entry list makes x entry 3.
        if (pos > valueList.size()) add(val);
        else valueList.set(pos-1, val);
    }

    public void set(String name, Object val) {
      int pos = getPos(name);
      // getPos gives a 0-based index, used here directly, while an unknown name is appended.
      if (pos >= 0) {
        valueList.set(pos, val);
      } else {
        add(name, val);
      }
    }

    public void setException(Exception exception) {
      this.ex = exception;
    }

    public void setMsg(String m) {
        msg = m;
    }

    public void setResult(boolean r) {
        result = r;
    }

    public String toString() {
        return valueList.toString();
    }

}
