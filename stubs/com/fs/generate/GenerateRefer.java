/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.generate;

import com.fs.bean.misc.DBConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Running reference numbers per prefix and date. The numbers become parts of row keys
 * (reftype-refdate-refno), so they are kept in the database (table tgenrefer of the SBA section)
 * and go on where they stopped after a restart and across processes.
 */
public class GenerateRefer {
	private static final GenerateRefer instance = new GenerateRefer();
	private static final String SECTION = "SBA";

	public static GenerateRefer getInstance() {
		return instance;
	}

	/** The next number for prefix and date, written into the '#' places of the mask ("#####" -> "00042"). */
	public String generateRefNo(String mask, String prefix, String date) throws Exception {
		int runno = next(prefix, date);
		int width = mask.replaceAll("[^#]", "").length();
		String digits = String.format("%0" + width + "d", runno);
		if (digits.length() > width) throw new Exception("Running number overflow: " + prefix + " " + date + " " + mask);
		StringBuilder result = new StringBuilder();
		for (int i = 0, d = 0; i < mask.length(); i++) {
			result.append(mask.charAt(i) == '#' ? digits.charAt(d++) : mask.charAt(i));
		}
		return result.toString();
	}

	private int next(String prefix, String date) throws Exception {
		Connection conn = DBConnection.getConnection(SECTION);
		try {
			conn.setAutoCommit(false);
			// the update locks the counter row until commit, so two callers never get the same number
			PreparedStatement up = conn.prepareStatement("update tgenrefer set s_runno=s_runno+1 where s_prefix=? and s_refdate=?");
			up.setString(1, prefix);
			up.setString(2, date);
			if (up.executeUpdate() == 0) {
				PreparedStatement in = conn.prepareStatement("insert into tgenrefer(s_prefix,s_refdate,s_runno) values(?,?,1)");
				in.setString(1, prefix);
				in.setString(2, date);
				in.executeUpdate();
			}
			PreparedStatement sel = conn.prepareStatement("select s_runno from tgenrefer where s_prefix=? and s_refdate=?");
			sel.setString(1, prefix);
			sel.setString(2, date);
			ResultSet rs = sel.executeQuery();
			rs.next();
			int runno = rs.getInt(1);
			conn.commit();
			return runno;
		} catch (Exception ex) {
			conn.rollback();
			throw ex;
		} finally {
			conn.setAutoCommit(true);
			DBConnection.release(conn, SECTION);
		}
	}
}
