/*
 * Compares rows waiting in journal tables (those with s_confirmflag '0') against the matching
 * master or log rows, and keeps the differences. It serves three jobs: findDifferentValue writes
 * the master's differing values into the journal's s_old columns; getDiffentDataForDetail builds
 * "@%@"-joined field, value and mask strings for showing a change; insertLogJournal copies pending
 * journal rows into "l"-prefixed log tables. Throughout, key names and key values arrive as
 * "|"-separated lists, column lists are comma-separated, and one row's values are joined with
 * "@%@". findDifferentValue sets fromConnName before getColumnData reads it, and getSystemdate
 * fills G_serverdate before insertLogMaster writes it. checkName rejects any table or key name
 * with characters outside a narrow set before that name is placed into SQL text.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.misc.KnSQL;
import com.fs.bean.misc.Trace;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalConfig;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.library.TheLibrary;
import com.fs.dev.smart.utils.FsUtility;

import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Instances hold per-call state in fromConnName and G_serverdate, which one method sets and a
 * later method reads. Two calls that overlap on the same instance would therefore see each other's
 * values.
 */
@SuppressWarnings({"all"})
public class CompareDataLibrary {

    // Turns decimal columns into text using a picture from genPictureFromDecimal. Journal and
    // master values pass through the same formatting, so equal numbers compare as equal strings.
    private BeanFormat formatter = new BeanFormat();
    // Used only for its isInset checks of a value against a comma-separated list of names.
    private BeanUtility butil = new BeanUtility();
    // insertLogJournal gives it the caller's GlobalBean, and it supplies the log sequence number
    // for each inserted log row.
    private DBLibrary dblib = new DBLibrary();
    private TheLibrary tlib = new TheLibrary();
    // Database prefix placed in front of the master side's INFORMATION_SCHEMA in getColumnData.
    // findDifferentValue sets it on every call, so getColumnData needs no other setup when it runs
    // from there.
    private String fromConnName = null;
    // Stays null until getSystemdate reads it from vtcomp. insertLogMaster writes it into
    // logeditdate, and the text "null" there becomes an SQL null.
    private Date G_serverdate ;

    // The keys read from hashrec are table, tablemaster, key, value, flag, viewtable and referid.
    // key and value are parallel "|" lists, and a value of "ALL" means the key is not filtered.
    // Returns a map with "result" set to Y or N and a "reason"; exceptions are caught and reported
    // there rather than thrown. centerConnection is not read, and every query runs on connection.
    public Hashtable findDifferentValue(Connection connection, Connection centerConnection, Hashtable hashrec) {
        Hashtable hresult = new Hashtable();

        // This is reassigned for each journal row, so the final Y/N comes from the last row
        // processed. When master rows exist but no journal rows do, the value stays 0 and the
        // result is N.
        int update_result = 0;
        String table = (String) hashrec.get("table");
        String tablemaster = (String) hashrec.get("tablemaster");
        String keys = (String) hashrec.get("key");
        String values = (String) hashrec.get("value");
        // Defaults to "0", which reads the master columns through the connection's own
        // INFORMATION_SCHEMA.
        String flag = "0";
        if ((String) hashrec.get("flag") != null) {
            flag = (String) hashrec.get("flag");
        }
        // A null viewtable makes getMasterData read tablemaster itself. A non-null viewtable makes
        // it read the view, with key and column names renamed from s_ to v_.
        String viewtable = null;

        if ((String) hashrec.get("viewtable") != null) {
            viewtable = (String) hashrec.get("viewtable");
        }
        // A null or empty referid adds no s_referid filter to the journal query.
        String referid = null;
        if ((String) hashrec.get("referid") != null) {
            referid = (String) hashrec.get("referid");
        }

        Trace.info("table ======================== " + table);
        Trace.info("table master ======================== " + tablemaster);
        Trace.info("key ========================== " + keys);
        Trace.info("value ======================== " + values);
        Trace.info("flag [0: sba ; 1:reference ======================== " + flag);
        Trace.info("viewtable ======================== " + viewtable);
        Trace.info("referid ======================== " + referid);


        // flag "1" reads the master columns from the reference database (MariaDB/MySQL: the one
        // INFORMATION_SCHEMA holds every database)
        if (flag.equals("1") && !GlobalConfig.MYSQL.equals(GlobalConfig.getDataSource(connection))) {
            // Only the part before the first dot is kept, plus a dot. For example, a domain
            // "ab.cd" gives the prefix "ab.", which is joined onto INFORMATION_SCHEMA.COLUMNS.
            fromConnName = FsUtility.getDomainDB("REFERENCE").split("[.]")[0] + ".";
        } else {
            // With an empty prefix, both the journal and master column lists come from the
            // connection's own catalog.
            fromConnName = "";
        }

        try {

            Hashtable columndata = null;
            // Returns only the columns that the journal and master tables share by name, excluding
            // columns tied to a constraint. Both data queries below select this same list, so the
            // value at position n always belongs to the same column on both sides.
            columndata = getColumnData(connection, table, tablemaster);
            String allcolumnname = (String) columndata.get("columnname");
            String allcolumntype = (String) columndata.get("columntype");
            String allnumberscale = (String) columndata.get("numberscale");

            // Fetches the pending journal rows for the key values, optionally limited by
            // s_referid. ALL keys have their per-row values kept in each row's keynovalue map.
            Hashtable journaldata = getJournalData(connection, table, keys, values, allcolumnname, allcolumntype, allnumberscale, referid);
            Vector allrowdata = (Vector) journaldata.get("allrowdata");
            // Master rows carry no s_confirmflag filter; any row that matches the non-ALL keys is
            // returned.
            Hashtable masterdata = getMasterData(connection, tablemaster, keys, values, allcolumnname, allcolumntype, allnumberscale, viewtable);
            Vector allrowmasterdata = (Vector) masterdata.get("allrowdata");

            Trace.info("allrowmasterdata ============" + allrowmasterdata.size());
            Trace.info("allrowdata ============" + allrowdata.size());

            // With no master rows at all, nothing is compared, and the call counts as a success.
            if (allrowmasterdata.size() > 0) {
                for (int i = 0; i < allrowdata.size(); i++) {
                    Hashtable jdata = (Hashtable) allrowdata.get(i);
                    String alldatajournal = (String) jdata.get("data");

                    // the master row of the journal row's own key values (the rows come in no set order)
                    String rowvalues = rowKeyValues(jdata, keys, values, null);
                    Hashtable mdata = null;
                    // Linear search that stops at the first master row with the same key string.
                    // The work grows with journal rows times master rows.
                    for (int m = 0; m < allrowmasterdata.size() && mdata == null; m++) {
                        if (rowvalues.equals(rowKeyValues((Hashtable) allrowmasterdata.get(m), keys, values, viewtable))) {
                            mdata = (Hashtable) allrowmasterdata.get(m);
                        }
                    }
                    if (mdata == null) {
                        // a new row: no master values to keep
                        update_result = 1;
                        continue;
                    }
                    String alldatamaster = (String) mdata.get("data");

                    Trace.info("alldata Journal====================== " + alldatajournal);
                    Trace.info("alldata Master====================== " + alldatamaster);
                    // row values are joined with "@%@"
                    String[] dataArrJournal = alldatajournal.split("\\@\\%\\@");
                    String[] dataArrMaster = alldatamaster.split("\\@\\%\\@");
                    // Blank values were turned into null and then appended as the text "null", so
                    // no field is empty. Each split therefore yields one entry per name in allcol.
                    String[] allcol = allcolumnname.split("[,]");

                    String diffColumnName = "";
                    String diffMasterData = "";


                    // The comparison is plain string equality on the formatted text. A null on one
                    // side is the word "null", which equals only another null.
                    for (int columnIdx = 0; columnIdx < dataArrJournal.length; columnIdx++) {
                        String data_journal = dataArrJournal[columnIdx];
                        String data_master = dataArrMaster[columnIdx];
                        String col_name = allcol[columnIdx];
                        Trace.info("** col_name[" + col_name + "] data_journal[" + data_journal + "] data_master[" + data_master + "] is Equals[" + (data_journal.equals(data_master)) + "]");
                        // A differing column is recorded together with the master value. When the
                        // master side holds null, the journal's own value is recorded instead. For
                        // example, journal "5" and master "null" store "5", while journal "5" and
                        // master "3" store "3".
                        if (!data_journal.equals(data_master)) {
                            diffColumnName += "," + col_name;

                            // The first value gets no separator and later ones are prefixed with
                            // "@%@". This keeps diffMasterData aligned one to one with the names
                            // in diffColumnName.
                            if (diffMasterData.trim().length() > 0) {
                                if (data_master.equalsIgnoreCase("null")) {
                                    diffMasterData += "@%@" + data_journal;
                                } else {
                                    diffMasterData += "@%@" + data_master;
                                }
                            } else {
                                if (data_master.equalsIgnoreCase("null")) {
                                    diffMasterData += data_journal;
                                } else {
                                    diffMasterData += data_master;
                                }
                            }

                        }

                    }

                    if (diffColumnName != null && diffColumnName.trim().length() > 0) {
                        // Drops the leading comma that the loop always adds. For example,
                        // ",s_qty,s_price" becomes "s_qty,s_price".
                        diffColumnName = diffColumnName.substring(1, diffColumnName.length());
                    }
                    Trace.info("** [Different Column(old) : " + diffColumnName.replace("s_", "s_old") + "]" + diffColumnName.length());
                    Trace.info("** [Different Master Data : " + diffMasterData + "]" + diffMasterData.length());

                    if ((diffColumnName != null && diffColumnName.trim().length() > 0)
                            || (diffMasterData != null && diffMasterData.trim().length() > 0)) {
                        // Each "s_" becomes "s_old", so "s_qty,s_price" targets s_oldqty and
                        // s_oldprice. rowvalues supplies this row's own values for any ALL keys,
                        // so only this row's journal record is updated.
                        update_result = updateS_OldColumnInJournal(connection, table, keys, rowvalues, diffColumnName.replace("s_", "s_old"), diffMasterData);
                    } else {
                        update_result = 1;
                    }

                }


            } else {
                update_result = 1;
            }

            // A positive count means the last update touched at least one row, or that no update
            // was needed.
            if (update_result > 0) {
                hresult = new Hashtable();
                hresult.put("result", "Y");
                hresult.put("reason", "Process success");
            } else {
                hresult = new Hashtable();
                hresult.put("result", "N");
                hresult.put("reason", "Error when check Defferent data in master table!");
            }

        } catch (Exception ex) {

            Trace.info("Error :" + ex.getMessage());
            hresult = new Hashtable();
            hresult.put("result", "N");
            hresult.put("reason", ex.getMessage());
        }

        Trace.info("finish findDifferentValue :" + hresult);
        return hresult;
    }


    // the key values of a row, an "ALL" key with the row's own value (views name the keys v_)
    private String rowKeyValues(Hashtable rowdata, String allkey, String allvalue, String viewtable) {
        // The map holds only the ALL keys, filled from the row itself. For master rows read
        // through a view, these keys are stored under their v_ names.
        Hashtable keynovalue = (Hashtable) rowdata.get("keynovalue");
        String[] key = allkey.split("[|]");
        String[] value = allvalue.split("[|]");
        String rowvalues = "";
        for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
            String keyname = viewtable != null ? key[keyIndex].replace("s_", "v_") : key[keyIndex];
            // Example: keys "s_acct|s_seq", values "A1|ALL", and a row whose keynovalue is
            // {s_seq=7} give "A1|7". Journal and master rows with the same text are treated as the
            // same record.
            rowvalues += (keyIndex > 0 ? "|" : "") + (value[keyIndex].equals("ALL") ? keynovalue.get(keyname) : value[keyIndex]);
        }
        return rowvalues;
    }

    // Builds one UPDATE that sets each named s_old column from its matching master value, only on
    // pending journal rows (s_confirmflag '0') that match every key value. Returns the JDBC update
    // count. updateColumn and diffMasterData must have the same number of entries, in the same
    // order.
    private int updateS_OldColumnInJournal
            (Connection dbConn, String table, String allkey, String allvalue, String updateColumn, String diffMasterData
            ) throws Exception {
        // Key names go into the SQL text, so they are checked first. An invalid name throws before
        // any statement runs.
        String[] key = checkNames(allkey.split("[|]"));
        String[] keyvalue = allvalue.split("[|]");
        String[] column = updateColumn.split("[,]");
        String[] value = diffMasterData.split("\\@\\%\\@");

        KnSQL sql = new KnSQL();
        sql.append("update " + checkName(table) + " set ");

        for (int colIndex = 0; colIndex < column.length; colIndex++) {


            if (colIndex == 0) {
                // Each column is bound through a named parameter with the column's own name, as in
                // "s_oldqty = ?s_oldqty".
                sql.append(column[colIndex] + " = ?" + column[colIndex]);
            } else {
                sql.append("," + column[colIndex] + " = ?" + column[colIndex]);
            }

            // The text "NULL", in any case, is bound as an SQL null rather than as the four-letter
            // string.
            if (value[colIndex].equalsIgnoreCase("NULL")) {
                sql.setParameter(column[colIndex], null);
            } else {
                sql.setParameter(column[colIndex], value[colIndex]);
            }


        }


        // Limits the update to rows that are still pending, so rows with any other s_confirmflag
        // keep their old values.
        sql.append(" where s_confirmflag = '0' ");

        for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {

            sql.append(" and " + key[keyIndex] + " = ?" + key[keyIndex]);
            // keyvalue is split on "|" like the key names, so both lists must have the same length
            // and order.
            sql.setParameter(key[keyIndex], keyvalue[keyIndex]);


        }


        int i = sql.executeUpdate(dbConn);
        return i;
    }


    // Reads pending journal rows and turns each into a map. "data" holds the row's formatted
    // column values joined with "@%@", "keynovalue" holds this row's values for ALL keys, and
    // "action" and "paytype" are stored as empty strings.
    private Hashtable getJournalData
            (Connection dbConn, String table, String allkey, String allvalue, String allcolumnname, String
                    allcolumntype, String allnumberscale, String referid) throws Exception {
        Trace.info("=== getJournalData ===");
        Hashtable journaldata = new Hashtable();
        Hashtable keynovalue = new Hashtable();
        Vector journalrow = new Vector();
        Hashtable rowdata = new Hashtable();
        String data = "";
        String action = "";
        String paytype = "";

        // Throws IllegalArgumentException if the table name has a character other than a letter,
        // digit, '_', '.', '$' or '#'.
        checkName(table);
        String[] key = checkNames(allkey.split("[|]"));
        String[] value = allvalue.split("[|]");
        String[] columnname = null;
        if (allcolumnname != null) {
            columnname = allcolumnname.split("[,]");
        }
        String[] columntype = null;
        if (allcolumntype != null) {
            columntype = allcolumntype.split("[,]");
        }
        String[] numberscale = null;
        if (allnumberscale != null) {
            numberscale = allnumberscale.split("[,]");
        }

        KnSQL sql = new KnSQL();
        // allcolumnname is placed into the SQL as is and also fixes the column order of the "data"
        // string built below.
        sql.append("select " + allcolumnname + " from " + table);
        sql.append(" where s_confirmflag = '0' ");
        if (referid != null && (!referid.equals(""))) {
            sql.append(" and s_referid = ?s_referid ");
            sql.setParameter("s_referid", referid);
        }

        // a key whose value is "ALL" is not filtered; its value is read from each row instead
        for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
            if (!value[keyIndex].equals("ALL")) {
                sql.append(" and " + key[keyIndex] + " = ?" + key[keyIndex]);
                sql.setParameter(key[keyIndex], value[keyIndex]);
            } else {
                keynovalue.put(key[keyIndex], "");
            }

        }
        java.sql.ResultSet rs = sql.executeQuery(dbConn);

        while (rs != null && rs.next()) {
            // A fresh map for each row, so every row keeps its own ALL-key values rather than
            // sharing one map.
            keynovalue = new Hashtable();
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (value[keyIndex].equals("ALL")) {
                    keynovalue.put(key[keyIndex], "");
                }

            }

            rowdata = new Hashtable();
            data = "";


            for (int columnIdx = 0; columnIdx < columnname.length; columnIdx++) {
                String columnvalue = "";

                columnvalue = rs.getString(columnname[columnIdx]);
                // Only non-null decimal columns are reformatted. The scale from INFORMATION_SCHEMA
                // sets the number of zeros, for example scale 2 gives picture "###.00". Columns of
                // other types keep the driver's getString text.
                if (columnvalue != null && columntype[columnIdx].equals("decimal") && numberscale != null) {
                    int decimal = Integer.parseInt(numberscale[columnIdx]);
                    String picture = genPictureFromDecimal(decimal);
                    columnvalue = formatter.formatDecimal(rs.getBigDecimal(columnname[columnIdx]), picture);
                }

                // Whitespace-only values become null, so a blank and a null compare as equal
                // against the master.
                if (columnvalue != null && columnvalue.trim().equals("")) {
                    columnvalue = null;
                }

                // The first value has no separator, so n columns give n - 1 separators.
                if (columnIdx > 0) {
                    data += "@%@" + columnvalue;
                } else {
                    data += columnvalue;
                }
            }

            Iterator it = keynovalue.keySet().iterator();
            while (it != null && it.hasNext()) {
                String keyno = (String) it.next();
                // Each ALL key takes this row's value by column name. This is what rowKeyValues
                // later uses to pair journal and master rows.
                keynovalue.put(keyno, rs.getString(keyno));
            }

            rowdata.put("data", data);
            rowdata.put("action", action);
            rowdata.put("keynovalue", keynovalue);
            rowdata.put("paytype", paytype);
            journalrow.add(rowdata);
        }
        journaldata.put("allrowdata", journalrow);


        return journaldata;
    }

    // For each pending journal row, pairs every s_oldXXX column with its current s_XXX column and
    // appends "@%@"-prefixed pieces to five strings. s_field and s_data hold the new side,
    // s_oldfield and s_olddata hold the old side, and mask holds 1 or 0. What is added depends on
    // the row's s_action: U, A or D.
    private Hashtable getJournalDataForDetail
            (Connection dbConn, String table, String allkey, String allvalue, String allcolumnname, String
                    allcolumntype, String allnumberscale) throws Exception {
        Trace.info("=== getJournalDataForDetail ===");
        Hashtable journaldata = new Hashtable();
        Vector journalrow = new Vector();
        Hashtable rowdata = new Hashtable();
        checkName(table);
        String[] key = checkNames(allkey.split("[|]"));
        String[] value = allvalue.split("[|]");
        String[] columnname = null;
        if (allcolumnname != null) {
            columnname = allcolumnname.split("[,]");
        }
        KnSQL sql = new KnSQL();

        // For jmbl, the s_fromcertno and s_tocertno keys are turned into one range test on
        // s_certno. The SQL text only forms a valid "between ?s_fromcertno and ?s_tocertno" when
        // s_fromcertno comes directly before s_tocertno in the key list.
        if (table.equalsIgnoreCase("jmbl")) {
            String maxcert = "";
            String mincert = "";
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (key[keyIndex].equalsIgnoreCase("s_fromcertno")) {
                    mincert = value[keyIndex];
                } else if (key[keyIndex].equalsIgnoreCase("s_tocertno")) {
                    maxcert = value[keyIndex];
                }

            }
            // Adds names for the extra select items, so the loop below sees s_fromcertno and
            // s_tocertno filled with the requested range. s_oldfromcertno and s_oldtocertno are
            // selected as null, so they fall into the null-old branch with mask 0.
            columnname = allcolumnname.replace("s_certno", "s_certno,s_fromcertno,s_tocertno,s_oldfromcertno,s_oldtocertno").split("[,]");
            // Example: "s_x,s_certno" becomes "s_x,s_certno,?mincert s_fromcertno,?maxcert
            // s_tocertno,null s_oldfromcertno,null s_oldtocertno". The range values are bound as
            // selected constants.
            allcolumnname = allcolumnname.replace("s_certno", "s_certno,?mincert s_fromcertno,?maxcert s_tocertno,null s_oldfromcertno,null s_oldtocertno");
            sql.append("select " + allcolumnname + " from " + table);
            sql.setParameter("mincert", mincert);
            sql.setParameter("maxcert", maxcert);
            sql.append(" where s_confirmflag = '0' ");
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (key[keyIndex].equalsIgnoreCase("s_fromcertno")) {
                    sql.append(" and s_certno between ?" + key[keyIndex]);
                } else if (key[keyIndex].equalsIgnoreCase("s_tocertno")) {
                    sql.append(" and ?" + key[keyIndex]);
                } else {
                    sql.append(" and " + key[keyIndex] + " = ?" + key[keyIndex]);
                }

                sql.setParameter(key[keyIndex], value[keyIndex]);
            }
        } else {

            sql.append("select " + allcolumnname + " from " + table);
            sql.append(" where s_confirmflag = '0' ");
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {

                sql.append(" and " + key[keyIndex] + " = ?" + key[keyIndex]);
                sql.setParameter(key[keyIndex], value[keyIndex]);
            }
        }


        boolean foreignflag = false;

        // For jst, a key s_board with value F (any case) turns on foreignflag. Every field name is
        // then prefixed with "f_".
        if (table.equalsIgnoreCase("jst")) {
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (key[keyIndex].equalsIgnoreCase("s_board") && value[keyIndex].equalsIgnoreCase("F")) {
                    foreignflag = true;
                }
            }
        }

        Trace.debug("========== columnname ==========" + columnname);
        java.sql.ResultSet rs = sql.executeQuery(dbConn);
        while (rs != null && rs.next()) {
            String s_field = "";
            String s_oldfield = "";
            String s_data = "";
            String s_olddata = "";
            String mask = "";
            rowdata = new Hashtable();
            for (int columnIdx = 0; columnIdx < columnname.length; columnIdx++) {
                String col_name = columnname[columnIdx];
                int idx = col_name.indexOf("s_old");

                Trace.debug("***** Column [" + col_name + "] length[" + idx + "] *****");
                // The length test means only names with text after "s_old" are paired. A column
                // named exactly "s_old" is skipped.
                if (idx != -1 && col_name.length() > 5) {
                    // each s_oldXXX column is paired with its current s_XXX column
                    String twinField = col_name.replace("s_old", "s_");
                    // For jcvb, these four columns are left out of the output entirely.
                    if ("jcvb".equalsIgnoreCase(table) && butil.isInset(twinField, "s_branch,s_mktid,s_settleid,s_teamid")) {
                        continue;
                    }
                    // Update rows have three cases. Example with s_qty "5": if s_oldqty is "3",
                    // the pieces are field s_qty, old field s_oldqty, data 5, olddata 3, mask 1.
                    // If s_oldqty is "5", olddata is a single space with mask 1. If s_oldqty is
                    // null, the old side repeats s_qty and 5 with mask 0.
                    if ("U".equalsIgnoreCase(rs.getString("s_action"))) {

                        Trace.debug("- new [" + rs.getString(twinField) + "] old[" + rs.getString(col_name) + "] ");

                        if (rs.getString(col_name) != null && (!rs.getString(col_name).equals(rs.getString(twinField)))) {
                            if (!foreignflag) {
                                s_field = s_field + "@%@" + twinField;
                                s_oldfield = s_oldfield + "@%@" + col_name;
                            } else {
                                s_field = s_field + "@%@f_" + twinField;
                                s_oldfield = s_oldfield + "@%@f_" + col_name;
                            }
                            s_data = s_data + "@%@" + rs.getString(twinField);
                            s_olddata = s_olddata + "@%@" + rs.getString(col_name);
                            mask = mask + "@%@1";
                        } else if (rs.getString(col_name) != null && (rs.getString(twinField).equals(rs.getString(col_name)))) {

                            if (!foreignflag) {
                                s_field = s_field + "@%@" + twinField;
                                s_oldfield = s_oldfield + "@%@" + col_name;
                            } else {
                                s_field = s_field + "@%@f_" + twinField;
                                s_oldfield = s_oldfield + "@%@f_" + col_name;
                            }
                            s_data = s_data + "@%@" + rs.getString(twinField);
                            s_olddata = s_olddata + "@%@ ";
                            mask = mask + "@%@1";
                        } else if (rs.getString(col_name) == null) {
                            if (!foreignflag) {
                                s_field = s_field + "@%@" + twinField;
                                s_oldfield = s_oldfield + "@%@" + twinField;
                            } else {
                                s_field = s_field + "@%@f_" + twinField;
                                s_oldfield = s_oldfield + "@%@f_" + twinField;
                            }
                            s_data = s_data + "@%@" + rs.getString(twinField);
                            s_olddata = s_olddata + "@%@" + rs.getString(twinField);
                            mask = mask + "@%@0";

                        }
                    } else if ("A".equalsIgnoreCase(rs.getString("s_action"))) {
                        if (!foreignflag) {
                            s_field = s_field + "@%@" + twinField;
                        } else {
                            s_field = s_field + "@%@f_" + twinField;
                        }
                        s_data = s_data + "@%@" + rs.getString(twinField);
                        mask = mask + "@%@0";
                    } else if ("D".equalsIgnoreCase(rs.getString("s_action"))) {
                        if (!foreignflag) {
                            s_oldfield = s_oldfield + "@%@" + twinField;
                        } else {
                            s_oldfield = s_oldfield + "@%@f_" + twinField;
                        }
                        s_olddata = s_olddata + "@%@" + rs.getString(twinField);
                        mask = mask + "@%@0";
                    }
                }
            }
            // Every piece was prefixed, so each string starts with "@%@" and splitting it yields
            // an empty first entry.
            rowdata.put("s_data", s_data);
            rowdata.put("s_field", s_field);
            rowdata.put("s_olddata", s_olddata);
            rowdata.put("s_oldfield", s_oldfield);
            rowdata.put("mask", mask);
            journalrow.add(rowdata);
        }
        journaldata.put("allrowdata", journalrow);

        return journaldata;
    }

    // Reads master rows that match every key and lists all selected columns per row as
    // "@%@"-prefixed names in s_field and values in s_data. With view true, the where clause uses
    // v_ column names but still binds parameters under the s_ names.
    Hashtable getMasterDataForDetail
            (Connection dbConn, String table, String allkey, String allvalue, String allcolumnname, String
                    allcolumntype, String allnumberscale, boolean view) throws Exception {
        Trace.info("=== getMasterDataForDetail ===");
        Hashtable journaldata = new Hashtable();
        Vector journalrow = new Vector();
        Hashtable rowdata = new Hashtable();
        checkName(table);
        String[] key = checkNames(allkey.split("[|]"));
        String[] value = allvalue.split("[|]");
        String[] columnname = null;
        if (allcolumnname != null) {
            columnname = allcolumnname.split("[,]");
        }
        KnSQL sql = new KnSQL();
        if (table.equalsIgnoreCase("mbl")) {
            // For mbl, the certificate range is returned as min and max of s_certno. Example:
            // "s_x,s_certno" selects "s_x,s_certno,min(s_certno) s_fromcertno,max(s_certno)
            // s_tocertno".
            columnname = allcolumnname.replace("s_certno", "s_certno,s_fromcertno,s_tocertno").split("[,]");
            allcolumnname = allcolumnname.replace("s_certno", "s_certno,min(s_certno) s_fromcertno,max(s_certno) s_tocertno");
            sql.append("select " + allcolumnname + " from " + table);
            String sqlcond = " where ";
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (key[keyIndex].equalsIgnoreCase("s_fromcertno")) {
                    sql.append(" and s_certno between ?" + key[keyIndex]);
                } else if (key[keyIndex].equalsIgnoreCase("s_tocertno")) {
                    sql.append(" and ?" + key[keyIndex]);
                } else {
                    sql.append("" + sqlcond + " " + key[keyIndex] + " = ?" + key[keyIndex]);
                }
                sql.setParameter(key[keyIndex], value[keyIndex]);
                // After the first key, every further condition is joined with " and ".
                sqlcond = " and ";
            }
            // Removes the two aggregate items again, so the rows are grouped by every plain
            // selected column.
            sql.append(" group by " + allcolumnname.replace(",min(s_certno) s_fromcertno,max(s_certno) s_tocertno", ""));
        } else {
            sql.append("select " + allcolumnname + " from " + table);
            String sqlcond = " where ";
            if (view) {
                for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                    sql.append("" + sqlcond + " " + key[keyIndex].replace("s_", "v_") + " = ?" + key[keyIndex]);
                    sql.setParameter(key[keyIndex], value[keyIndex]);
                    sqlcond = " and ";
                }

            } else {
                for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {

                    sql.append("" + sqlcond + " " + key[keyIndex] + " = ?" + key[keyIndex]);
                    sql.setParameter(key[keyIndex], value[keyIndex]);
                    sqlcond = " and ";
                }
            }
        }
        boolean foreignflag = false;
        // For tst, a key s_board equal to F prefixes every field name with "f_". The loop stops at
        // the first match.
        if (table.equalsIgnoreCase("tst")) {
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (key[keyIndex].equalsIgnoreCase("s_board") && value[keyIndex].equalsIgnoreCase("F")) {
                    foreignflag = true;
                    break;
                }
            }
        }

        java.sql.ResultSet rs = sql.executeQuery(dbConn);
        while (rs != null && rs.next()) {
            String s_field = "";
            String s_data = "";
            rowdata = new Hashtable();
            for (int columnIdx = 0; columnIdx < columnname.length; columnIdx++) {
                String col_name = columnname[columnIdx];

                if (foreignflag) {
                    s_field = s_field + "@%@f_" + col_name;
                } else {
                    s_field = s_field + "@%@" + col_name;
                }

                s_data = s_data + "@%@" + rs.getString(col_name);

            }
            rowdata.put("s_data", s_data);
            rowdata.put("s_field", s_field);
            journalrow.add(rowdata);

        }
        journaldata.put("allrowdata", journalrow);

        return journaldata;
    }

    // Reads master rows for the non-ALL keys, with no s_confirmflag filter. Each row becomes a map
    // with "data" (formatted values joined with "@%@", in allcolumnname order) and "keynovalue"
    // (this row's values for ALL keys). When every key is ALL, no where clause is added and the
    // whole table or view is read.
    private Hashtable getMasterData
            (Connection dbConn, String table, String allkey, String allvalue, String allcolumnname, String
                    allcolumntype, String allnumberscale, String viewtable) throws Exception {
        Trace.info("=== getMasterData ===");
        Hashtable journaldata = new Hashtable();
        Hashtable keynovalue = new Hashtable();
        Vector masterrow = new Vector();
        Hashtable rowdata = new Hashtable();
        String data = "";
        // views name their columns v_ instead of s_
        if (viewtable != null) {
            // Every "s_" in the key and column lists becomes "v_", for example "s_acct|s_seq"
            // becomes "v_acct|v_seq". This happens before the names are checked and placed into
            // SQL.
            allkey = allkey.replace("s_", "v_");
            allcolumnname = allcolumnname.replace("s_", "v_");
        }


        checkName(table);
        // A null viewtable passes the check unchanged.
        checkName(viewtable);
        String[] key = checkNames(allkey.split("[|]"));
        String[] value = allvalue.split("[|]");
        String[] columnname = null;
        if (allcolumnname != null) {
            columnname = allcolumnname.split("[,]");
        }
        String[] columntype = null;
        if (allcolumntype != null) {
            columntype = allcolumntype.split("[,]");
        }
        String[] numberscale = null;
        if (allnumberscale != null) {
            numberscale = allnumberscale.split("[,]");
        }

        KnSQL sql = new KnSQL();
        if (viewtable != null) {
            sql.append("select " + allcolumnname + " from " + viewtable);
        } else {
            sql.append("select " + allcolumnname + " from " + table);
        }

        // The first condition opens with " where " and every later one with " and ". ALL keys are
        // skipped, so they never leave a dangling keyword.
        String wherecond = " where ";
        for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {

            if (!value[keyIndex].equals("ALL")) {
                sql.append("" + wherecond + " " + key[keyIndex] + " = ?" + key[keyIndex]);
                sql.setParameter(key[keyIndex], value[keyIndex]);

                if (!" and ".equals(wherecond)) {
                    wherecond = " and ";
                }
            } else {
                keynovalue.put(key[keyIndex], "");
            }

        }

        java.sql.ResultSet rs = sql.executeQuery(dbConn);
        while (rs != null && rs.next()) {
            keynovalue = new Hashtable();
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (value[keyIndex].equals("ALL")) {
                    keynovalue.put(key[keyIndex], "");
                }

            }

            rowdata = new Hashtable();
            data = "";
            for (int columnIdx = 0; columnIdx < columnname.length; columnIdx++) {
                String columnvalue = "";

                columnvalue = rs.getString(columnname[columnIdx]);
                // Decimal columns are formatted with the same picture rule as the journal side, so
                // equal amounts yield equal text in findDifferentValue.
                if (columnvalue != null && columntype[columnIdx].equals("decimal") && numberscale != null) {
                    int decimal = Integer.parseInt(numberscale[columnIdx]);
                    String picture = genPictureFromDecimal(decimal);
                    columnvalue = formatter.formatDecimal(rs.getBigDecimal(columnname[columnIdx]), picture);

                }

                // Blank values become null here too, matching getJournalData so the positions and
                // texts compare the same way.
                if (columnvalue != null && columnvalue.trim().equals("")) {
                    columnvalue = null;
                }

                if (columnIdx > 0) {
                    data += "@%@" + columnvalue;
                } else {
                    data += columnvalue;
                }

            }

            Iterator it = keynovalue.keySet().iterator();
            while (it != null && it.hasNext()) {
                String keyno = (String) it.next();
                // In view mode the key names are v_ names, so these values are read from the v_
                // columns of the view.
                keynovalue.put(keyno, rs.getString(keyno));
            }

            rowdata.put("data", data);
            rowdata.put("keynovalue", keynovalue);

            masterrow.add(rowdata);
        }
        journaldata.put("allrowdata", masterrow);


        return journaldata;
    }

    // Joins the journal table's columns to the master table's columns by name. The left joins on
    // KEY_COLUMN_USAGE and TABLE_CONSTRAINTS fill pk for columns in any listed constraint. Only
    // rows with a null pk are kept, and the result is comma-separated name, type and scale lists
    // in the same order.
    private Hashtable getColumnData(Connection dbConn, String tablejournal, String tablemaster) throws Exception {
        Trace.info("=== getColumnname ===");
        Hashtable columndata = new Hashtable();
        String columnname = "";
        String columntype = "";
        String numberscale = "";
        String pk = "";
        // default master table: journal name with its first letter replaced by "t"
        if (tablemaster == null) {
            // Example: journal "jabc" with no master given uses master "tabc".
            tablemaster = "t" + tablejournal.substring(1, tablejournal.length());
        }
        KnSQL sql = new KnSQL();
        sql.append("  select distinct s.COLUMN_NAME,s.DATA_TYPE,s.NUMERIC_SCALE");
        sql.append(" ,r.TABLE_NAME,tc.CONSTRAINT_TYPE pk");
        // fromConnName is applied only to the master side's COLUMNS. An empty prefix reads both
        // sides from the same catalog.
        sql.append("   from INFORMATION_SCHEMA.COLUMNS s," + fromConnName + "INFORMATION_SCHEMA.COLUMNS r ");
        sql.append("   left outer join INFORMATION_SCHEMA.KEY_COLUMN_USAGE kcu");
        sql.append(" 		on r.TABLE_NAME = kcu.TABLE_NAME");
        sql.append(" 		and r.COLUMN_NAME = kcu.COLUMN_NAME");

        sql.append("   left outer join INFORMATION_SCHEMA.TABLE_CONSTRAINTS tc");
        sql.append(" 		on kcu.TABLE_NAME = tc.TABLE_NAME");
        sql.append(" 		and kcu.CONSTRAINT_NAME = tc.CONSTRAINT_NAME");

        sql.append("   where s.TABLE_NAME = ?tablejournal ");
        sql.setParameter("tablejournal", tablejournal);

        sql.append("   and r.TABLE_NAME = ?tablemaster ");
        sql.setParameter("tablemaster", tablemaster);

        sql.append("  and s.COLUMN_NAME = r.COLUMN_NAME ");

        Trace.info("|||||||. " + sql);
        java.sql.ResultSet rs = sql.executeQuery(dbConn);
        int row = 0;
        if (rs != null) {
            while (rs.next()) {
                pk = rs.getString("pk");

                // key columns are left out of the comparison
                if (row > 0) {
                    if (pk == null) {
                        columnname += "," + rs.getString("COLUMN_NAME");
                        columntype += "," + rs.getString("DATA_TYPE");
                        numberscale += "," + rs.getString("NUMERIC_SCALE");

                    }
                } else {
                    // If the first row is a constraint column, nothing is set here and the next
                    // kept column is appended with a leading comma, which is removed below.
                    if (pk == null) {
                        columnname = rs.getString("COLUMN_NAME");
                        columntype = rs.getString("DATA_TYPE");
                        numberscale = rs.getString("NUMERIC_SCALE");

                    }
                }
                row += 1;
            }

            // Example: the first row skipped as constrained, then s_a and s_b kept, gives
            // ",s_a,s_b", trimmed to "s_a,s_b". The type and scale lists are trimmed by one
            // character in the same way.
            if (columnname != null && columnname.trim().length() > 0 && columnname.substring(0, 1).equals(",")) {
                columnname = columnname.substring(1, columnname.length());
                columntype = columntype.substring(1, columntype.length());
                numberscale = numberscale.substring(1, numberscale.length());
            }


            Trace.info("columnname ====================== " + columnname);
            Trace.info("columntype ====================== " + columntype);
            Trace.info("numberscale ===================== " + numberscale);
            Trace.info("pk ===================== " + pk);



        columndata.put("columnname", columnname);
        columndata.put("columntype", columntype);
        // Non-numeric columns have a null scale, which appears as the text "null" in this list. It
        // is parsed only for decimal columns, so that text is never read as a number.
        columndata.put("numberscale", numberscale + "");

        return columndata;
    }
    // When the driver returns no result set, the map is empty and callers read null for all three
    // lists.
    return columndata;
}

// Builds a decimal picture with one "0" per decimal place: 2 gives "###.00", and 0 gives "###."
// with no zeros.
private String genPictureFromDecimal(int decimal){
    String picture = "###.";
    for (int i = 0; i<decimal; i++){
        picture += "0";
    }
    return picture;
}



    // Lists every column of one table, including constrained ones, with no master join and no
    // database prefix. pk is fetched but only written to the trace.
    private Hashtable getColumnDataForRetrieve(Connection dbConn, String tablejournal) throws Exception {
        Trace.info("=== getColumnDataForRetrieve ===");
        Hashtable columndata = new Hashtable();
        String columnname = "";
        String columntype = "";
        String numberscale = "";
        String pk = "";
        KnSQL sql = new KnSQL();
        sql.append("  select distinct s.COLUMN_NAME,s.DATA_TYPE,s.NUMERIC_SCALE");
        sql.append(" ,tc.CONSTRAINT_TYPE pk");
        sql.append("   from INFORMATION_SCHEMA.COLUMNS s ");
        sql.append("   left outer join INFORMATION_SCHEMA.KEY_COLUMN_USAGE kcu");
        sql.append(" 		on s.TABLE_NAME = kcu.TABLE_NAME");
        sql.append(" 		and s.COLUMN_NAME = kcu.COLUMN_NAME");

        sql.append("   left outer join INFORMATION_SCHEMA.TABLE_CONSTRAINTS tc");
        sql.append(" 		on kcu.TABLE_NAME = tc.TABLE_NAME");
        sql.append(" 		and kcu.CONSTRAINT_NAME = tc.CONSTRAINT_NAME");

        sql.append("   where s.TABLE_NAME = ?tablejournal ");
        sql.setParameter("tablejournal", tablejournal);

        Trace.info("|||||||. " + sql);
        java.sql.ResultSet rs = sql.executeQuery(dbConn);
        int row = 0;
        if (rs != null) {
            while (rs.next()) {
                pk = rs.getString("pk");

                if (row > 0) {
                    columnname += "," + rs.getString("COLUMN_NAME");
                    columntype += "," + rs.getString("DATA_TYPE");
                    numberscale += "," + rs.getString("NUMERIC_SCALE");
                } else {
                    // The first row always sets the lists here, since no rows are skipped, so the
                    // lists start without a comma.
                    columnname = rs.getString("COLUMN_NAME");
                    columntype = rs.getString("DATA_TYPE");
                    numberscale = rs.getString("NUMERIC_SCALE");
                }

                row += 1;
            }

            if (columnname != null && columnname.trim().length() > 0 && columnname.substring(0, 1).equals(",")) {
                columnname = columnname.substring(1, columnname.length());
                columntype = columntype.substring(1, columntype.length());
                numberscale = numberscale.substring(1, numberscale.length());
            }
            Trace.info("columnname ====================== " + columnname);
            Trace.info("columntype ====================== " + columntype);
            Trace.info("numberscale ===================== " + numberscale);
            Trace.info("pk ===================== " + pk);


            columndata.put("columnname", columnname);
            columndata.put("columntype", columntype);
            columndata.put("numberscale", numberscale + "");

            return columndata;
        }
        return columndata;
    }


    // param holds, in order, journal table, master table, "|" key names, "|" key values, a flag,
    // and an optional program name. Reads the log-side and journal-side detail rows, then
    // concatenates the five strings from the side the flag picks. An empty param, or a flag other
    // than m or j, returns all five entries as empty strings.
    public Hashtable getDiffentDataForDetail(Connection connection, Connection centerConnection, Vector param) throws Exception {
        String s_data = "";
        String s_field = "";
        String s_olddata = "";
        String s_oldfield = "";
        String mask = "";
        String _table;
        String _tableMaster;
        String _keyfield;
        String _valueofkey;
        String _flag;
        String _progname;
        int paramSize = param.size();
        if (paramSize > 0) {


            _table = (String) param.elementAt(0);
            _tableMaster = (String) param.elementAt(1);
            _keyfield = (String) param.elementAt(2);
            _valueofkey = (String) param.elementAt(3);
            _flag = (String) param.elementAt(4);
            _progname = "";
            if (paramSize > 5) {
                _progname = (String) param.elementAt(5);
            }

            Trace.info("table ===========" + _table);
            Trace.info("_tableMaster ===========" + _tableMaster);
            Trace.info("_keyfield ===========" + _keyfield);
            Trace.info("_valueofkey ===========" + _valueofkey);
            Trace.info("_flag ===========" + _flag);
            Trace.info("_progname ===========" + _progname);

            Hashtable journaldata = null;
            Vector allrowdata = null;

            Hashtable masterdata = null;
            Vector allrowMasterdata = null;

            Hashtable columndata = null;
            // The column list of the journal table drives both reads, so the log table queried
            // below must have the same column names.
            columndata = getColumnDataForRetrieve(connection, _table);
            String allcolumnname = (String) columndata.get("columnname");
            String allcolumntype = (String) columndata.get("columntype");
            String allnumberscale = (String) columndata.get("numberscale");
            Trace.debug("## allcolumnname :" + allcolumnname);

            Hashtable masterColumndata = null;
            // The master table's column list is fetched but used only in the trace.
            masterColumndata = getColumnDataForRetrieve(connection, _tableMaster);
            String allMastercolumnname = (String) masterColumndata.get("columnname");
            Trace.debug("## allMastercolumnname :" + allMastercolumnname);


            // the "master" side is read from the log table ("l" + journal table)
            if (butil.isInset(_progname, "sbfe418,sbfe419")) {

                Trace.debug("_____progname : " + _progname);
                // For these programs, the key value lists may hold "^"-separated detail values. In
                // that case one combined entry is built per table rather than one per row.
                masterdata = getJournalDataForJCC2Detail(connection, "l" + _table, _keyfield, _valueofkey, allcolumnname, allcolumntype, allnumberscale);
                allrowMasterdata = (Vector) masterdata.get("allrowdata");

                journaldata = getJournalDataForJCC2Detail(connection, _table, _keyfield, _valueofkey, allcolumnname, allcolumntype, allnumberscale);
                allrowdata = (Vector) journaldata.get("allrowdata");
            } else {


                // All three branches make the same two calls: the log table "l" + _table through
                // getLJournalDataForDetail, and the journal through getJournalDataForDetail.
                if (_tableMaster.equalsIgnoreCase("mbl")) {
                    masterdata = getLJournalDataForDetail(connection, "l" + _table, _keyfield, _valueofkey, allcolumnname, allcolumntype, allnumberscale);
                    allrowMasterdata = (Vector) masterdata.get("allrowdata");

                    journaldata = getJournalDataForDetail(connection, _table, _keyfield, _valueofkey, allcolumnname, allcolumntype, allnumberscale);
                    allrowdata = (Vector) journaldata.get("allrowdata");
                } else if (_progname.toUpperCase().indexOf("VIEW") >= 0) {
                    masterdata = getLJournalDataForDetail(connection, "l" + _table, _keyfield, _valueofkey, allcolumnname, allcolumntype, allnumberscale);
                    allrowMasterdata = (Vector) masterdata.get("allrowdata");

                    journaldata = getJournalDataForDetail(connection, _table, _keyfield, _valueofkey, allcolumnname, allcolumntype, allnumberscale);
                    allrowdata = (Vector) journaldata.get("allrowdata");
                } else {
                    masterdata = getLJournalDataForDetail(connection, "l" + _table, _keyfield, _valueofkey, allcolumnname, allcolumntype, allnumberscale);
                    allrowMasterdata = (Vector) masterdata.get("allrowdata");

                    journaldata = getJournalDataForDetail(connection, _table, _keyfield, _valueofkey, allcolumnname, allcolumntype, allnumberscale);
                    allrowdata = (Vector) journaldata.get("allrowdata");
                }
            }


            // "m" (any case) returns the log-table side and "j" returns the journal side. Rows are
            // joined end to end, which works because every piece already carries its own "@%@"
            // prefix.
            if ("m".equalsIgnoreCase(_flag)) {


                for (int i = 0; i < allrowMasterdata.size(); i++) {
                    Hashtable jdata = (Hashtable) allrowMasterdata.get(i);
                    s_data = s_data + (String) jdata.get("s_data");
                    s_field = s_field + (String) jdata.get("s_field");
                    s_olddata = s_olddata + (String) jdata.get("s_olddata");
                    s_oldfield = s_oldfield + (String) jdata.get("s_oldfield");
                    mask = mask + (String) jdata.get("mask");
                    Trace.debug("================== Data different Row[" + i + 1 + "] =====================");
                    Trace.debug("s_field :" + s_field);
                    Trace.debug("s_data  :" + s_data);
                    Trace.debug("s_oldfield :" + s_oldfield);
                    Trace.debug("s_olddata  :" + s_olddata);
                    Trace.debug("mask  :" + mask);

                }
            } else if ("j".equalsIgnoreCase(_flag)) {
                for (int i = 0; i < allrowdata.size(); i++) {
                    Hashtable jdata = (Hashtable) allrowdata.get(i);
                    s_data = s_data + (String) jdata.get("s_data");
                    s_field = s_field + (String) jdata.get("s_field");
                    s_olddata = s_olddata + (String) jdata.get("s_olddata");
                    s_oldfield = s_oldfield + (String) jdata.get("s_oldfield");
                    mask = mask + (String) jdata.get("mask");
                    Trace.debug("================== Data different Row[" + i + 1 + "] =====================");
                    Trace.debug("s_field :" + s_field);
                    Trace.debug("s_data  :" + s_data);
                    Trace.debug("s_oldfield :" + s_oldfield);
                    Trace.debug("s_olddata  :" + s_olddata);
                    Trace.debug("mask  :" + mask);
                }
            }

            Trace.debug("================== End Different Data =====================");

        }
        Hashtable res = new Hashtable();
        res.put("s_field", s_field);
        res.put("s_data", s_data);
        res.put("s_oldfield", s_oldfield);
        res.put("s_olddata", s_olddata);
        res.put("mask", mask);

        return res;
    }


    // Reads rows for the keys, where a value containing "^" becomes an in (...) list and marks
    // that key as the detail column. All matching rows merge into a single map. Each detail column
    // value is appended as a field name with s_colval as its data, and the other key columns are
    // appended once.
    Hashtable getMasterDataForJCC2Detail
            (Connection dbConn, String table, String allkey, String allvalue, String allcolumnname, String
                    allcolumntype, String allnumberscale) throws Exception {
        Trace.info("=== getMasterDataForJCC2Detail ===");
        Hashtable journaldata = new Hashtable();
        Vector journalrow = new Vector();
        Hashtable rowdata = new Hashtable();
        String column_detail = "";

        checkName(table);
        String[] key = checkNames(allkey.split("[|]"));
        String[] value = allvalue.split("[|]");
        String[] columnname = null;
        if (allcolumnname != null) {
            columnname = allcolumnname.split("[,]");
        }
        KnSQL sql = new KnSQL();
        sql.append("select " + allcolumnname + " from " + table);
        String sqlcond = " where ";

        for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
            // a value containing "^" is a list of detail values matched with "in (...)"
            if (value[keyIndex].indexOf("^") > 0) {
                sql.append("" + sqlcond + " " + key[keyIndex] + " in (" + BeanUtility.getFilterQoute(value[keyIndex].replace("^", ",")).trim() + ")");
                column_detail = key[keyIndex];
            } else {
                sql.append("" + sqlcond + " " + key[keyIndex] + " = ?" + key[keyIndex]);
                sql.setParameter(key[keyIndex], value[keyIndex]);
            }
            sqlcond = " and ";
        }

        java.sql.ResultSet rs = sql.executeQuery(dbConn);
        String s_field = "";
        String s_data = "";

        rowdata = new Hashtable();
        boolean setKeyColumn = true;
        int countSetKey = 0;
        while (rs != null && rs.next()) {
            for (int columnIdx = 0; columnIdx < columnname.length; columnIdx++) {
                String col_name = columnname[columnIdx];

                if (column_detail.trim().length() > 0 && column_detail.equals(col_name)) {
                    s_field = s_field + "@%@" + rs.getString(col_name);
                    // The value comes from s_colval, so the selected columns must include
                    // s_colval.
                    s_data = s_data + "@%@" + rs.getString("s_colval");
                } else {
                    // key columns are added only from the first row that has them
                    if (setKeyColumn) {
                        // Adds a column only if it is one of the key names. A key listed twice in
                        // the key list is appended twice.
                        for (String item : key) {

                            if (col_name.equalsIgnoreCase(item)) {
                                s_field = s_field + "@%@" + col_name;
                                s_data = s_data + "@%@" + rs.getString(col_name);
                                countSetKey++;
                            }

                        }
                    }
                }
            }
            // After the first row that added any key column, later rows add only detail entries,
            // so the key columns appear once.
            if (countSetKey > 0) {
                setKeyColumn = false;
            }

        }
        rowdata.put("s_data", s_data);
        rowdata.put("s_field", s_field);
        journalrow.add(rowdata);

        journaldata.put("allrowdata", journalrow);

        return journaldata;
    }

    // Journal-side version of the detail builder, reading rows whose s_confirmflag is not 'D'. For
    // the detail column, the field name is the row's detail value and the data is s_colval, or
    // s_oldcolval for the old side. Key columns are added once, and all rows merge into one map.
    private Hashtable getJournalDataForJCC2Detail
            (Connection dbConn, String table, String allkey, String allvalue, String allcolumnname, String
                    allcolumntype, String allnumberscale) throws Exception {
        Trace.info("=== getJournalDataForJCC2Detail ===");
        Hashtable journaldata = new Hashtable();
        Vector journalrow = new Vector();
        Hashtable rowdata = new Hashtable();
        checkName(table);
        String[] key = checkNames(allkey.split("[|]"));
        String[] value = allvalue.split("[|]");
        String column_detail = "";
        String[] columnname = null;
        if (allcolumnname != null) {
            columnname = allcolumnname.split("[,]");
        }
        KnSQL sql = new KnSQL();


        sql.append("select " + allcolumnname + " from " + table);
        sql.append(" where s_confirmflag <> 'D' ");
        for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
            // A "^"-separated value turns that key into an in (...) list, as in
            // getMasterDataForJCC2Detail.
            if (value[keyIndex].indexOf("^") > 0) {
                sql.append(" and " + key[keyIndex] + " in (" + BeanUtility.getFilterQoute(value[keyIndex].replace("^", ",")).trim() + ")");
                column_detail = key[keyIndex];
            } else {
                sql.append(" and " + key[keyIndex] + " = ?" + key[keyIndex]);
                sql.setParameter(key[keyIndex], value[keyIndex]);
            }

        }


        java.sql.ResultSet rs = sql.executeQuery(dbConn);
        String s_field = "";
        String s_oldfield = "";
        String s_data = "";
        String s_olddata = "";
        String mask = "";
        rowdata = new Hashtable();
        boolean setKeyColumn = true;
        int countSetKey = 0;
        while (rs != null && rs.next()) {

            for (int columnIdx = 0; columnIdx < columnname.length; columnIdx++) {
                String col_name = columnname[columnIdx];
                int idx = col_name.indexOf("s_old");
                if (idx != -1 && col_name.length() > 5) {
                    String twinField = col_name.replace("s_old", "s_");
                    // Added and deleted rows append the detail entry with mask 0 and no old side.
                    // Their key columns come from the row's current columns.
                    if ("A".equalsIgnoreCase(rs.getString("s_action")) || "D".equalsIgnoreCase(rs.getString("s_action"))) {
                        if (column_detail.trim().length() > 0 && column_detail.equals(twinField)) {
                                s_field = s_field + "@%@" + rs.getString(twinField);
                                s_data = s_data + "@%@" + rs.getString("s_colval");
                                mask = mask + "@%@0";

                        } else {
                            if (setKeyColumn) {
                                for (String item : key) {
                                    if (twinField.equalsIgnoreCase(item)) {
                                        s_field = s_field + "@%@" + twinField;
                                        s_data = s_data + "@%@" + rs.getString(twinField);
                                        mask = mask + "@%@0";
                                        countSetKey++;
                                    }
                                }
                            }
                        }

                    } else if ("U".equalsIgnoreCase(rs.getString("s_action"))) {
                        if (column_detail.trim().length() > 0 && column_detail.equals(twinField)) {
                            Trace.debug("########### 1 [" + rs.getString(col_name) + "] [" + rs.getString(twinField) + "] ");
                            // An update whose s_oldcolval differs from s_colval adds both sides
                            // with mask 1. When the old detail column is null, the current values
                            // are repeated on the old side with mask 0. An unchanged entry with a
                            // non-null old column adds nothing.
                            if (rs.getString("s_oldcolval") != null &&
                                    (!rs.getString("s_oldcolval").equals(rs.getString("s_colval")))) {
                                s_field = s_field + "@%@" + rs.getString(twinField);
                                s_data = s_data + "@%@" + rs.getString("s_colval");
                                s_oldfield = s_oldfield + "@%@" + rs.getString(col_name);
                                s_olddata = s_olddata + "@%@" + rs.getString("s_oldcolval");
                                mask = mask + "@%@1";
                            } else if (rs.getString(col_name) == null) {
                                s_field = s_field + "@%@" + rs.getString(twinField);
                                s_data = s_data + "@%@" + rs.getString("s_colval");
                                s_oldfield = s_oldfield + "@%@" + rs.getString(twinField);
                                s_olddata = s_olddata + "@%@" + rs.getString("s_colval");
                                mask = mask + "@%@0";
                            }

                        } else {
                            // For updates, each key column is repeated on the old side with its
                            // current value and mask 0, so both sides keep the same key entries.
                            if (setKeyColumn) {
                                for (String item : key) {
                                    if (twinField.equalsIgnoreCase(item)) {
                                        s_field = s_field + "@%@" + twinField;
                                        s_data = s_data + "@%@" + rs.getString(twinField);
                                        s_oldfield = s_oldfield + "@%@" + twinField;
                                        s_olddata = s_olddata + "@%@" + rs.getString(twinField);
                                        mask = mask + "@%@0";
                                        countSetKey++;
                                    }
                                }
                            }
                        }
                    }

                }
            }

            if (countSetKey > 0) {
                setKeyColumn = false;
            }
        }
        rowdata.put("s_data", s_data);
        rowdata.put("s_field", s_field);
        rowdata.put("s_olddata", s_olddata);
        rowdata.put("s_oldfield", s_oldfield);
        rowdata.put("mask", mask);
        journalrow.add(rowdata);

        journaldata.put("allrowdata", journalrow);

        return journaldata;
    }


    // Same pairing as getJournalDataForDetail, but reading the log table with s_confirmflag not
    // 'D'. The special cases use the log names ljmbl, ljst and ljcvb.
    private Hashtable getLJournalDataForDetail
            (Connection dbConn, String table, String allkey, String allvalue, String allcolumnname, String
                    allcolumntype, String allnumberscale) throws Exception {
        Trace.info("=== getJournalDataForDetail ===");
        Hashtable journaldata = new Hashtable();
        Vector journalrow = new Vector();
        Hashtable rowdata = new Hashtable();
        checkName(table);
        String[] key = checkNames(allkey.split("[|]"));
        String[] value = allvalue.split("[|]");
        String[] columnname = null;
        if (allcolumnname != null) {
            columnname = allcolumnname.split("[,]");
        }

        KnSQL sql = new KnSQL();

        // As in the jmbl branch, the range test is only valid when s_fromcertno comes directly
        // before s_tocertno in the key list.
        if (table.equalsIgnoreCase("ljmbl")) {
            String maxcert = "";
            String mincert = "";
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (key[keyIndex].equalsIgnoreCase("s_fromcertno")) {
                    mincert = value[keyIndex];
                } else if (key[keyIndex].equalsIgnoreCase("s_tocertno")) {
                    maxcert = value[keyIndex];
                }

            }
            columnname = allcolumnname.replace("s_certno", "s_certno,s_fromcertno,s_tocertno,s_oldfromcertno,s_oldtocertno").split("[,]");
            allcolumnname = allcolumnname.replace("s_certno", "s_certno,?mincert s_fromcertno,?maxcert s_tocertno,null s_oldfromcertno,null s_oldtocertno");
            sql.append("select " + allcolumnname + " from " + table);
            sql.setParameter("mincert", mincert);
            sql.setParameter("maxcert", maxcert);
            sql.append(" where s_confirmflag <> 'D' ");
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (key[keyIndex].equalsIgnoreCase("s_fromcertno")) {
                    sql.append(" and s_certno between ?" + key[keyIndex]);
                } else if (key[keyIndex].equalsIgnoreCase("s_tocertno")) {
                    sql.append(" and ?" + key[keyIndex]);
                } else {
                    sql.append(" and " + key[keyIndex] + " = ?" + key[keyIndex]);
                }

                sql.setParameter(key[keyIndex], value[keyIndex]);
            }
        } else {

            sql.append("select " + allcolumnname + " from " + table);
            sql.append(" where s_confirmflag <> 'D' ");
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {

                sql.append(" and " + key[keyIndex] + " = ?" + key[keyIndex]);
                sql.setParameter(key[keyIndex], value[keyIndex]);
            }
        }


        boolean foreignflag = false;

        // For ljst, a key s_board equal to F prefixes field names with "f_", as in the journal
        // version.
        if (table.equalsIgnoreCase("ljst")) {
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (key[keyIndex].equalsIgnoreCase("s_board") && value[keyIndex].equalsIgnoreCase("F")) {
                    foreignflag = true;
                }
            }
        }

        Trace.debug("========== columnname ==========" + columnname);
        java.sql.ResultSet rs = sql.executeQuery(dbConn);
        while (rs != null && rs.next()) {
            String s_field = "";
            String s_oldfield = "";
            String s_data = "";
            String s_olddata = "";
            String mask = "";
            rowdata = new Hashtable();
            for (int columnIdx = 0; columnIdx < columnname.length; columnIdx++) {
                String col_name = columnname[columnIdx];
                int idx = col_name.indexOf("s_old");

                Trace.debug("***** Column [" + col_name + "] length[" + idx + "] *****");
                if (idx != -1 && col_name.length() > 5) {
                    String twinField = col_name.replace("s_old", "s_");
                    // For ljcvb, these four columns are left out, as for jcvb.
                    if ("ljcvb".equalsIgnoreCase(table) && butil.isInset(twinField, "s_branch,s_mktid,s_settleid,s_teamid")) {
                        continue;
                    }
                    if ("U".equalsIgnoreCase(rs.getString("s_action"))) {

                        Trace.debug("- new [" + rs.getString(twinField) + "] old[" + rs.getString(col_name) + "] ");

                        // Same three update cases as the journal version. A changed old value
                        // gives mask 1, an equal one gives olddata " " with mask 1, and a null one
                        // repeats the current value with mask 0.
                        if (rs.getString(col_name) != null && (!rs.getString(col_name).equals(rs.getString(twinField)))) {
                            if (!foreignflag) {
                                s_field = s_field + "@%@" + twinField;
                                s_oldfield = s_oldfield + "@%@" + col_name;
                            } else {
                                s_field = s_field + "@%@f_" + twinField;
                                s_oldfield = s_oldfield + "@%@f_" + col_name;
                            }
                            s_data = s_data + "@%@" + rs.getString(twinField);
                            s_olddata = s_olddata + "@%@" + rs.getString(col_name);
                            mask = mask + "@%@1";
                        } else if (rs.getString(col_name) != null && (rs.getString(twinField).equals(rs.getString(col_name)))) {

                            if (!foreignflag) {
                                s_field = s_field + "@%@" + twinField;
                                s_oldfield = s_oldfield + "@%@" + col_name;
                            } else {
                                s_field = s_field + "@%@f_" + twinField;
                                s_oldfield = s_oldfield + "@%@f_" + col_name;
                            }
                            s_data = s_data + "@%@" + rs.getString(twinField);
                            s_olddata = s_olddata + "@%@ ";
                            mask = mask + "@%@1";
                        } else if (rs.getString(col_name) == null) {
                            if (!foreignflag) {
                                s_field = s_field + "@%@" + twinField;
                                s_oldfield = s_oldfield + "@%@" + twinField;
                            } else {
                                s_field = s_field + "@%@f_" + twinField;
                                s_oldfield = s_oldfield + "@%@f_" + twinField;
                            }
                            s_data = s_data + "@%@" + rs.getString(twinField);
                            s_olddata = s_olddata + "@%@" + rs.getString(twinField);
                            mask = mask + "@%@0";

                        }
                    } else if ("A".equalsIgnoreCase(rs.getString("s_action"))) {
                        if (!foreignflag) {
                            s_field = s_field + "@%@" + twinField;
                        } else {
                            s_field = s_field + "@%@f_" + twinField;
                        }
                        s_data = s_data + "@%@" + rs.getString(twinField);
                        mask = mask + "@%@0";
                    } else if ("D".equalsIgnoreCase(rs.getString("s_action"))) {
                        if (!foreignflag) {
                            s_oldfield = s_oldfield + "@%@" + twinField;
                        } else {
                            s_oldfield = s_oldfield + "@%@f_" + twinField;
                        }
                        s_olddata = s_olddata + "@%@" + rs.getString(twinField);
                        mask = mask + "@%@0";
                    }
                }
            }
            rowdata.put("s_data", s_data);
            rowdata.put("s_field", s_field);
            rowdata.put("s_olddata", s_olddata);
            rowdata.put("s_oldfield", s_oldfield);
            rowdata.put("mask", mask);
            journalrow.add(rowdata);
        }
        journaldata.put("allrowdata", journalrow);

        return journaldata;
    }

    // Lists every column of the table as seen in the SBAV domain's catalog, including constrained
    // ones. columnname_postcolumn is built as an identical copy of columnname. The local
    // fromConnName hides the field of the same name and leaves the field unchanged.
    public Hashtable getAllColumnDataJournal(Connection conn, String tablejournal) throws Exception {
        Trace.info("=== getColumnname Journal===");
        String fromConnDomain = FsUtility.getDomainDB("SBAV");
        // MariaDB/MySQL have one INFORMATION_SCHEMA for all databases, with no database prefix
        String fromConnName = GlobalConfig.MYSQL.equals(GlobalConfig.getDataSource(conn)) ? "" : fromConnDomain.split("[.]")[0] + ".";
        // On a null result set this map stays empty, and getJournalData would then get null lists.
        Hashtable columndata = new Hashtable();
        String columnname = "";
        String columntype = "";
        String numberscale = "";
        String columnname_postcolumn = "";
        KnSQL sql = new KnSQL();
        sql.append("select distinct s.COLUMN_NAME,s.DATA_TYPE,s.NUMERIC_SCALE ");
        sql.append("from " + fromConnName + "INFORMATION_SCHEMA.COLUMNS s ");
        sql.append("where s.TABLE_NAME = ?tablejournal ");
        sql.setParameter("tablejournal", tablejournal);

        java.sql.ResultSet rs = sql.executeQuery(conn);
        int row = 0;
        if (rs != null) {
            while (rs.next()) {
                if (row > 0) {
                    columnname += "," + rs.getString("COLUMN_NAME");
                    columntype += "," + rs.getString("DATA_TYPE");
                    numberscale += "," + rs.getString("NUMERIC_SCALE");
                    columnname_postcolumn += "," + rs.getString("COLUMN_NAME");

                } else {
                    columnname = rs.getString("COLUMN_NAME");
                    columntype = rs.getString("DATA_TYPE");
                    numberscale = rs.getString("NUMERIC_SCALE");
                    columnname_postcolumn = rs.getString("COLUMN_NAME");
                }

                row += 1;
            }

            Trace.info("columnname ====================== " + columnname);

            columndata.put("columnname", columnname);
            columndata.put("columntype", columntype);
            columndata.put("numberscale", numberscale + "");
            columndata.put("columnname_postcolumn", columnname_postcolumn);

            return columndata;
        }
        return columndata;
    }


    // Inserts one log row. Eight log header columns come first, then the given columns, and every
    // value is bound through a named parameter. Returns the update count.
    public int insertLogMaster(Connection conn, String table, String allcolumn, String alldata,
                               String _logaction, String _logoldflag, int logseqno,
                               String progname, String userid, String userbranch) throws Exception {
        // Both the timestamp and G_serverdate become text through string concatenation before they
        // are bound.
        Timestamp G_servertimestamp = tlib.getServerTimestamp(conn);
        // log header columns come first, followed by the journal row
        allcolumn = "loguserid,loguserbranch,logsysdate,logprogname,logeditdate,logaction,logseqno,logoldflag," + allcolumn;
        // Example: allcolumn "s_a,s_b" with alldata "1@%@null" gives 10 columns and 10 values. s_b
        // is bound as null, and so is logeditdate if G_serverdate is still null.
        alldata = userid + "@%@" + userbranch + "@%@" + G_servertimestamp + "@%@" + progname + "@%@" + G_serverdate + "@%@" + _logaction + "@%@" + logseqno + "@%@" + _logoldflag + "@%@" + alldata;

        String[] columns = allcolumn.split("[,]");
        String[] datas = alldata.split("\\@\\%\\@");
        // Each column becomes a named placeholder, so parameter names equal column names.
        String valuefield = setParameterField(allcolumn);

        KnSQL sql = new KnSQL();
        sql.append("insert into " + checkName(table));
        sql.append("(" + allcolumn + ")");
        sql.append(" values (" + valuefield + ")");
        for (int columnIdx = 0; columnIdx < columns.length; columnIdx++) {
            String value = datas[columnIdx];

            // Only the exact lower-case text "null", as produced by concatenating a Java null,
            // becomes an SQL null.
            if (value.equals("null")) {
                value = null;
            }
            sql.setParameter(columns[columnIdx], value);
        }

        return sql.executeUpdate(conn);
    }

    // Public variant used for log copies. s_action is added to the select but not to the column
    // array, so it is fetched without appearing in "data". A non-blank allcolumnname_postcolumn
    // replaces the selected list and the array. action, refno and paytype stay empty strings, so
    // rows carry "" as action.
    public Hashtable getJournalData(Connection conn, String table, String allkey, String allvalue, String allcolumnname, String allcolumntype, String allnumberscale, String allcolumnname_postcolumn, String genreferflag) throws Exception {
        Trace.info("=== getJournalData ===");
        Hashtable journaldata = new Hashtable();
        Hashtable keynovalue = new Hashtable();
        Vector journalrow = new Vector();
        Hashtable rowdata = new Hashtable();
        String data = "";
        String action = "";
        String refno = "";
        String paytype = "";

        checkName(table);
        String[] key = checkNames(allkey.split("[|]"));
        String[] value = allvalue.split("[|]");
        String[] columnname = null;
        if (allcolumnname != null) {
            columnname = allcolumnname.split("[,]");
        }
        String[] columntype = null;
        if (allcolumntype != null) {
            columntype = allcolumntype.split("[,]");
        }
        String[] numberscale = null;
        if (allnumberscale != null) {
            numberscale = allnumberscale.split("[,]");
        }
        // Added after the column array was split, so the loop below never reads s_action into the
        // data string.
        allcolumnname += ",s_action";

        KnSQL sql = new KnSQL();

        // The postcolumn list decides both the query and the order of "data". The type and scale
        // arrays still follow the original list, so both lists must be in the same order.
        if (allcolumnname_postcolumn.trim().length() > 0) {
            columnname = null;
            if (allcolumnname_postcolumn != null) {
                columnname = allcolumnname_postcolumn.split("[,]");
            }
            allcolumnname_postcolumn += ",s_action";
            sql.append("select " + allcolumnname_postcolumn + " from " + table);
        } else {
            sql.append("select " + allcolumnname + " from " + table);
        }
        sql.append(" where s_confirmflag = '0' ");

        for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {

            if (!value[keyIndex].equals("ALL")) {
                sql.append(" and " + key[keyIndex] + " = ?" + key[keyIndex]);
                sql.setParameter(key[keyIndex], value[keyIndex]);
            } else {
                keynovalue.put(key[keyIndex], "");
            }

        }

        java.sql.ResultSet rs = sql.executeQuery(conn);
        while (rs != null && rs.next()) {
            keynovalue = new Hashtable();
            for (int keyIndex = 0; keyIndex < key.length; keyIndex++) {
                if (value[keyIndex].equals("ALL")) {
                    keynovalue.put(key[keyIndex], "");
                }

            }

            rowdata = new Hashtable();
            data = "";
            for (int columnIdx = 0; columnIdx < columnname.length; columnIdx++) {
                String columnvalue = "";
                columnvalue = rs.getString(columnname[columnIdx]);
                if (columnvalue != null && columntype[columnIdx].equals("decimal") && numberscale != null) {
                    int decimal = Integer.parseInt(numberscale[columnIdx]);
                    String picture = genPictureFromDecimal(decimal);
                    columnvalue = formatter.formatDecimal(rs.getBigDecimal(columnname[columnIdx]), picture);
                }

                // These substitutions depend on action being "A" and genreferflag being "1".
                // insertLogJournal passes "0".
                if (action.equals("A") && genreferflag.equals("1")) {
                    if (columnname[columnIdx].equals("s_refdate")) {
                        columnvalue = G_serverdate.toString();
                    }
                    if (columnname[columnIdx].equals("s_refno")) {
                        columnvalue = refno;
                    }
                }
                if (columnvalue != null && columnvalue.trim().equals("")) {
                    columnvalue = null;
                }

                if (columnIdx > 0) {
                    data += "@%@" + columnvalue;
                } else {
                    data += columnvalue;
                }
            }

            Iterator it = keynovalue.keySet().iterator();
            while (it != null && it.hasNext()) {
                String keyno = (String) it.next();
                keynovalue.put(keyno, rs.getString(keyno));
            }

            rowdata.put("data", data);
            rowdata.put("action", action);
            rowdata.put("keynovalue", keynovalue);
            rowdata.put("paytype", paytype);
            journalrow.add(rowdata);
        }
        journaldata.put("allrowdata", journalrow);

        return journaldata;
    }

    // hashrq holds comma-separated tables with parallel comma-separated key and value lists, plus
    // a GlobalBean under "global" for program, user and branch. For example, table "ja,jb", key
    // "s_x|s_y,s_z", value "1|ALL,2". Every pending row of each table is copied into "l" + table
    // with logaction "D" and logoldflag "1". Returns true when no exception is thrown.
    public boolean insertLogJournal(Connection conn, Hashtable hashrq) throws Exception {
        String tables = (String) hashrq.get("table");
        String keys = (String) hashrq.get("key");
        String values = (String) hashrq.get("value");
        GlobalBean global = (GlobalBean) hashrq.get("global");
        String progname = global.getFsProg();
        String userid = global.getFsUser();
        String userbranch = global.getFsBranch();
        dblib.setGlobalBean(global);
        String[] table = tables.split("[,]");
        String[] key = keys.split("[,]");
        String[] value = values.split("[,]");
        // Must run before any insertLogMaster call so that logeditdate and s_refdate see the
        // system date. A failure here only logs, and the date stays at its previous value.
        getSystemdate(conn);


        for (int tableIndex = 0; tableIndex < table.length; tableIndex++) {
            // The column list comes from the SBAV catalog and is used both to read the journal and
            // to name the log columns. The log table must therefore have the same columns plus the
            // eight log headers.
            Hashtable columndataJournal = getAllColumnDataJournal(conn, table[tableIndex]);
            Hashtable alljournaldata = getJournalData(conn, table[tableIndex],
                    key[tableIndex], value[tableIndex],
                    (String) columndataJournal.get("columnname"),
                    (String) columndataJournal.get("columntype"),
                    (String) columndataJournal.get("numberscale"),
                    (String) columndataJournal.get("columnname_postcolumn"),
                    "0"
            );
            Vector allrowdata_journal = (Vector) alljournaldata.get("allrowdata");

            for (int rowIdx = 0; rowIdx < allrowdata_journal.size(); rowIdx++) {
                Hashtable journalrowdata = (Hashtable) allrowdata_journal.get(rowIdx);
                String journal_data = (String) journalrowdata.get("data");

                // The sequence number is requested again for every row, after the previous row's
                // insert on the same connection.
                int maxseq = dblib.getMaxLogseqno(conn, "l" + table[tableIndex]);

                insertLogMaster(conn, "l" + table[tableIndex],
                        (String) columndataJournal.get("columnname"),
                        journal_data,
                        "D",
                        "1",
                        maxseq,
                        progname,
                        userid,
                        userbranch
                );

            }
        }

        return true;
    }

    // Reads v_systemdate from the first row of vtcomp into G_serverdate. With no rows, or on any
    // error, the field keeps its previous value, which is null on a new instance.
    public void getSystemdate(Connection conn) {
        Trace.info("======================= getSystemdate ====================");
        try {
            KnSQL sql = new KnSQL();
            sql.append("select v_systemdate from vtcomp ");
            java.sql.ResultSet rs = sql.executeQuery(conn);
            if (rs.next()) {
                G_serverdate = rs.getDate("v_systemdate");
            }
        } catch (Exception ex) {
            Trace.info("getSystemdate Error " + ex.toString());
        }
    }

    // Turns a column list into named placeholders, for example "a,b,c" becomes "?a,?b,?c".
    public String setParameterField(String allfield) {
        String fieldparameter = "";
        String[] fields = null;
        fields = allfield.split("[,]");
        for (int fieldIdx = 0; fieldIdx < fields.length; fieldIdx++) {
            if (fieldIdx == 0) {
                fieldparameter += "?" + fields[fieldIdx];
            } else {
                fieldparameter += ",?" + fields[fieldIdx];
            }

        }

        return fieldparameter;
    }

    // Accepts Unicode letters and digits plus '_', '.', '$' and '#', so "db.tab_1" passes but "tab
    // 1" or "t;x" throws IllegalArgumentException. null passes unchanged. Returns the name so it
    // can be used inline.
    private static String checkName(String name) {
        if (name != null) {
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '$' && c != '#') {
                    throw new IllegalArgumentException("Invalid name: " + name);
                }
            }
        }
        return name;
    }

    // Checks each name in place and returns the same array. An empty array passes.
    private static String[] checkNames(String[] names) {
        for (int i = 0; i < names.length; i++) {
            checkName(names[i]);
        }
        return names;
    }
}
