/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.bean.util;

/** What the session user may see: all branches, his group, his hierarchy. Nothing is granted by default. */
public class PermissionBean implements java.io.Serializable {
	private final boolean alls, viewgroup, viewhierarchy;

	public PermissionBean() {
		this(false, false, false);
	}

	public PermissionBean(boolean alls, boolean viewgroup, boolean viewhierarchy) {
		this.alls = alls;
		this.viewgroup = viewgroup;
		this.viewhierarchy = viewhierarchy;
	}

	public boolean canAlls() { return alls; }

	public boolean canViewgroup() { return viewgroup; }

	public boolean canViewhierarchy() { return viewhierarchy; }
}
