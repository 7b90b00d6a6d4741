/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

import com.fs.interfaces.RelatableInterface;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The session context. Every value lives in one var map under its fs name ("fsUser", "fsBranch",
 * "fsDate", "fsSystemDate", "fsSection", "fsProg", "fsAction", "fsMessage", or any other), so
 * setFsVar("fsUser", x) and getFsUser() meet.
 */
public class GlobalBean implements RelatableInterface, java.io.Serializable {
	private final Map<String, String> vars = new HashMap<>();
	private RelatableInterface relatable;
	private PermissionBean permission = new PermissionBean();
	private Throwable throwable;

	public GlobalBean() {
	}

	public GlobalBean(RelatableInterface relatable) {
		this.relatable = relatable;
	}

	public String getFsVar(String name) { return vars.get(name); }

	public void setFsVar(String name, String value) {
		if (value == null) vars.remove(name); else vars.put(name, value);
	}

	public String getFsUser() { return getFsVar("fsUser"); }
	public void setFsUser(String value) { setFsVar("fsUser", value); }
	public String getFsBranch() { return getFsVar("fsBranch"); }
	public void setFsBranch(String value) { setFsVar("fsBranch", value); }
	public String getFsSection() { return getFsVar("fsSection"); }
	public void setFsSection(String value) { setFsVar("fsSection", value); }
	public String getFsProg() { return getFsVar("fsProg"); }
	public void setFsProg(String value) { setFsVar("fsProg", value); }
	public String getFsAction() { return getFsVar("fsAction"); }
	public void setFsAction(String value) { setFsVar("fsAction", value); }
	public void setFsMessage(String value) { setFsVar("fsMessage", value); }
	public void setThrowable(Throwable throwable) { this.throwable = throwable; }
	public void setFsSystemdate(String value) { setFsVar("fsSystemDate", value); }

	/** The logon date "dd/MM/yyyy"; the system date when no logon date was set. */
	public String getFsDate() {
		String value = getFsVar("fsDate");
		return value != null ? value : getFsSystemdate();
	}

	/** The system date "dd/MM/yyyy"; else the logon date; else today. */
	public String getFsSystemdate() {
		String value = getFsVar("fsSystemDate");
		if (value == null) value = getFsVar("fsDate");
		return value != null ? value : new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
	}

	public PermissionBean getPermission() { return permission; }

	/** Takes over the values, permission and error of another bean; its values win. */
	public void wrap(GlobalBean other) {
		if (other == null) return;
		vars.putAll(other.vars);
		permission = other.permission;
		if (other.throwable != null) throwable = other.throwable;
	}

	/** Takes the user, branch and logon date of an accessor. */
	public void obtain(AccessorBean accessor) throws Exception {
		setFsVar("fsUser", accessor.getFsUser());
		setFsVar("fsBranch", accessor.getFsBranch());
		setFsVar("fsDate", accessor.getFsDate());
	}

	public String toString() {
		return "GlobalBean" + vars;
	}
}
