/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.dev.version;

import com.fs.interfaces.RelatableInterface;
import com.fs.interfaces.VersionDefinitionInterface;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Statement;

/** Base of the project's library classes: version text, the parent object, quiet closing of a result set. */
public class VersionAdapter implements VersionDefinitionInterface, RelatableInterface, java.io.Serializable {
	private RelatableInterface relatable;

	public VersionAdapter() {
	}

	public VersionAdapter(RelatableInterface relatable) {
		this.relatable = relatable;
	}

	public String fetchVersion() {
		return VersionAdapter.class + "=$Revision: stand-in $\n";
	}

	public String fetchDefinition() {
		return "";
	}

	/** The parent's name (its logical name, else its class name); null without a parent. */
	public String getRelatable() {
		if (relatable == null) return null;
		if (relatable instanceof VersionAdapter && ((VersionAdapter) relatable).getName() != null) {
			return ((VersionAdapter) relatable).getName();
		}
		return relatable.getClass().getName();
	}

	/** A logical name; none by default. */
	public String getName() {
		return null;
	}

	/** A number text (commas allowed); null, blank or not a number gives 0. */
	public BigDecimal getBigDecimal(String value) {
		try {
			return new BigDecimal(value.trim().replace(",", ""));
		} catch (Exception ex) {
			return BigDecimal.ZERO;
		}
	}

	/** Closes the statement of the result set, then the result set; errors are ignored. */
	protected void close(ResultSet rs) {
		if (rs == null) return;
		try {
			Statement stm = rs.getStatement();
			if (stm != null) stm.close();
		} catch (Exception ex) {
			// ignored
		}
		try {
			rs.close();
		} catch (Exception ex) {
			// ignored
		}
	}
}
