package com.fs.dev.smart.db;

import com.fs.bean.ctrl.BeanTable;
import com.fs.bean.misc.ExecuteStatement;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * A bean for table "mxr". The field list and SQL types are registered in initialize, and
 * fetchResult and assignParameters use the same column names.
 */
public class MXRContent extends BeanTable {
	public MXRContent() {
		super();
	}
	@Override
	protected void initialize() {
		// The parent's initialize must run first, before the table name and schema below are set.
		super.initialize();
		setTable("mxr");
		// The SQL types given here decide which typed getter each accessor uses: DECIMAL columns
		// are read with getBigDecimal, DATE with getDate and TIME with getTime.
		addSchema("s_sharecode", java.sql.Types.VARCHAR);
		addSchema("s_xdate", java.sql.Types.DATE);
		addSchema("s_closedate", java.sql.Types.DATE);
		addSchema("s_custtype", java.sql.Types.VARCHAR);
		addSchema("s_custacct", java.sql.Types.VARCHAR);
		addSchema("s_custcode", java.sql.Types.VARCHAR);
		addSchema("s_account", java.sql.Types.VARCHAR);
		addSchema("s_purpose", java.sql.Types.VARCHAR);
		addSchema("s_custunitbfxr", java.sql.Types.DECIMAL);
		addSchema("s_custunitdep", java.sql.Types.DECIMAL);
		addSchema("s_custunitwd", java.sql.Types.DECIMAL);
		addSchema("s_custduty", java.sql.Types.DECIMAL);
		addSchema("s_custfee", java.sql.Types.DECIMAL);
		addSchema("s_custamt", java.sql.Types.DECIMAL);
		addSchema("s_compunitbfxr", java.sql.Types.DECIMAL);
		addSchema("s_compunitdep", java.sql.Types.DECIMAL);
		addSchema("s_compunitwd", java.sql.Types.DECIMAL);
		addSchema("s_compduty", java.sql.Types.DECIMAL);
		addSchema("s_compfee", java.sql.Types.DECIMAL);
		addSchema("s_compamtconfirm", java.sql.Types.DECIMAL);
		addSchema("s_compamtnew", java.sql.Types.DECIMAL);
		addSchema("s_custconfirmflag", java.sql.Types.VARCHAR);
		addSchema("s_userid", java.sql.Types.VARCHAR);
		addSchema("s_userbranch", java.sql.Types.VARCHAR);
		addSchema("s_editdate", java.sql.Types.DATE);
		// This is the only TIME column; every other temporal column is a DATE.
		addSchema("s_edittime", java.sql.Types.TIME);
		addSchema("s_trxbranch", java.sql.Types.VARCHAR);
		addSchema("s_trxmktid", java.sql.Types.VARCHAR);
		addSchema("s_trxsettleid", java.sql.Types.VARCHAR);
		addSchema("s_trxteamid", java.sql.Types.VARCHAR);
	}
	/**
		* Method generated to support the sharecode property.
		* 
		* @return String
		* 
		*/
		public String getSharecode() {
			return getString("s_sharecode");
		}
	/**
		* Method generated to support the sharecode property.
		* 
		* @param newSharecode
		*  String
		* 
		*/
		public void setSharecode(String newSharecode) {
			setMember("s_sharecode", newSharecode);
	}
	/**
		* Method generated to support the xdate property.
		* 
		* @return java.sql.Date
		* 
		*/
		public java.sql.Date getXdate() {
			return getDate("s_xdate");
		}
	/**
		* Method generated to support the xdate property.
		* 
		* @param newXdate
		*  java.sql.Date
		* 
		*/
		public void setXdate(java.sql.Date newXdate) {
			setMember("s_xdate", newXdate);
	}
	/**
		* Method generated to support the closedate property.
		* 
		* @return java.sql.Date
		* 
		*/
		public java.sql.Date getClosedate() {
			return getDate("s_closedate");
		}
	/**
		* Method generated to support the closedate property.
		* 
		* @param newClosedate
		*  java.sql.Date
		* 
		*/
		public void setClosedate(java.sql.Date newClosedate) {
			setMember("s_closedate", newClosedate);
	}
	/**
		* Method generated to support the custtype property.
		* 
		* @return String
		* 
		*/
		public String getCusttype() {
			return getString("s_custtype");
		}
	/**
		* Method generated to support the custtype property.
		* 
		* @param newCusttype
		*  String
		* 
		*/
		public void setCusttype(String newCusttype) {
			setMember("s_custtype", newCusttype);
	}
	/**
		* Method generated to support the custacct property.
		* 
		* @return String
		* 
		*/
		public String getCustacct() {
			return getString("s_custacct");
		}
	/**
		* Method generated to support the custacct property.
		* 
		* @param newCustacct
		*  String
		* 
		*/
		public void setCustacct(String newCustacct) {
			setMember("s_custacct", newCustacct);
	}
	/**
		* Method generated to support the custcode property.
		* 
		* @return String
		* 
		*/
		public String getCustcode() {
			return getString("s_custcode");
		}
	/**
		* Method generated to support the custcode property.
		* 
		* @param newCustcode
		*  String
		* 
		*/
		public void setCustcode(String newCustcode) {
			setMember("s_custcode", newCustcode);
	}
	/**
		* Method generated to support the account property.
		* 
		* @return String
		* 
		*/
		public String getAccount() {
			return getString("s_account");
		}
	/**
		* Method generated to support the account property.
		* 
		* @param newAccount
		*  String
		* 
		*/
		public void setAccount(String newAccount) {
			setMember("s_account", newAccount);
	}
	/**
		* Method generated to support the purpose property.
		* 
		* @return String
		* 
		*/
		public String getPurpose() {
			return getString("s_purpose");
		}
	/**
		* Method generated to support the purpose property.
		* 
		* @param newPurpose
		*  String
		* 
		*/
		public void setPurpose(String newPurpose) {
			setMember("s_purpose", newPurpose);
	}
	/**
		* Method generated to support the custunitbfxr property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCustunitbfxr() {
			return getBigDecimal("s_custunitbfxr");
		}
	/**
		* Method generated to support the custunitbfxr property.
		* 
		* @param newCustunitbfxr
		*  java.math.BigDecimal
		* 
		*/
		public void setCustunitbfxr(java.math.BigDecimal newCustunitbfxr) {
			setMember("s_custunitbfxr", newCustunitbfxr);
	}
	/**
		* Method generated to support the custunitdep property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCustunitdep() {
			return getBigDecimal("s_custunitdep");
		}
	/**
		* Method generated to support the custunitdep property.
		* 
		* @param newCustunitdep
		*  java.math.BigDecimal
		* 
		*/
		public void setCustunitdep(java.math.BigDecimal newCustunitdep) {
			setMember("s_custunitdep", newCustunitdep);
	}
	/**
		* Method generated to support the custunitwd property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCustunitwd() {
			return getBigDecimal("s_custunitwd");
		}
	/**
		* Method generated to support the custunitwd property.
		* 
		* @param newCustunitwd
		*  java.math.BigDecimal
		* 
		*/
		public void setCustunitwd(java.math.BigDecimal newCustunitwd) {
			setMember("s_custunitwd", newCustunitwd);
	}
	/**
		* Method generated to support the custduty property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCustduty() {
			return getBigDecimal("s_custduty");
		}
	/**
		* Method generated to support the custduty property.
		* 
		* @param newCustduty
		*  java.math.BigDecimal
		* 
		*/
		public void setCustduty(java.math.BigDecimal newCustduty) {
			setMember("s_custduty", newCustduty);
	}
	/**
		* Method generated to support the custfee property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCustfee() {
			return getBigDecimal("s_custfee");
		}
	/**
		* Method generated to support the custfee property.
		* 
		* @param newCustfee
		*  java.math.BigDecimal
		* 
		*/
		public void setCustfee(java.math.BigDecimal newCustfee) {
			setMember("s_custfee", newCustfee);
	}
	/**
		* Method generated to support the custamt property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCustamt() {
			return getBigDecimal("s_custamt");
		}
	/**
		* Method generated to support the custamt property.
		* 
		* @param newCustamt
		*  java.math.BigDecimal
		* 
		*/
		public void setCustamt(java.math.BigDecimal newCustamt) {
			setMember("s_custamt", newCustamt);
	}
	/**
		* Method generated to support the compunitbfxr property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCompunitbfxr() {
			return getBigDecimal("s_compunitbfxr");
		}
	/**
		* Method generated to support the compunitbfxr property.
		* 
		* @param newCompunitbfxr
		*  java.math.BigDecimal
		* 
		*/
		public void setCompunitbfxr(java.math.BigDecimal newCompunitbfxr) {
			setMember("s_compunitbfxr", newCompunitbfxr);
	}
	/**
		* Method generated to support the compunitdep property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCompunitdep() {
			return getBigDecimal("s_compunitdep");
		}
	/**
		* Method generated to support the compunitdep property.
		* 
		* @param newCompunitdep
		*  java.math.BigDecimal
		* 
		*/
		public void setCompunitdep(java.math.BigDecimal newCompunitdep) {
			setMember("s_compunitdep", newCompunitdep);
	}
	/**
		* Method generated to support the compunitwd property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCompunitwd() {
			return getBigDecimal("s_compunitwd");
		}
	/**
		* Method generated to support the compunitwd property.
		* 
		* @param newCompunitwd
		*  java.math.BigDecimal
		* 
		*/
		public void setCompunitwd(java.math.BigDecimal newCompunitwd) {
			setMember("s_compunitwd", newCompunitwd);
	}
	/**
		* Method generated to support the compduty property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCompduty() {
			return getBigDecimal("s_compduty");
		}
	/**
		* Method generated to support the compduty property.
		* 
		* @param newCompduty
		*  java.math.BigDecimal
		* 
		*/
		public void setCompduty(java.math.BigDecimal newCompduty) {
			setMember("s_compduty", newCompduty);
	}
	/**
		* Method generated to support the compfee property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCompfee() {
			return getBigDecimal("s_compfee");
		}
	/**
		* Method generated to support the compfee property.
		* 
		* @param newCompfee
		*  java.math.BigDecimal
		* 
		*/
		public void setCompfee(java.math.BigDecimal newCompfee) {
			setMember("s_compfee", newCompfee);
	}
	/**
		* Method generated to support the compamtconfirm property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCompamtconfirm() {
			return getBigDecimal("s_compamtconfirm");
		}
	/**
		* Method generated to support the compamtconfirm property.
		* 
		* @param newCompamtconfirm
		*  java.math.BigDecimal
		* 
		*/
		public void setCompamtconfirm(java.math.BigDecimal newCompamtconfirm) {
			setMember("s_compamtconfirm", newCompamtconfirm);
	}
	/**
		* Method generated to support the compamtnew property.
		* 
		* @return java.math.BigDecimal
		* 
		*/
		public java.math.BigDecimal getCompamtnew() {
			return getBigDecimal("s_compamtnew");
		}
	/**
		* Method generated to support the compamtnew property.
		* 
		* @param newCompamtnew
		*  java.math.BigDecimal
		* 
		*/
		public void setCompamtnew(java.math.BigDecimal newCompamtnew) {
			setMember("s_compamtnew", newCompamtnew);
	}
	/**
		* Method generated to support the custconfirmflag property.
		* 
		* @return String
		* 
		*/
		public String getCustconfirmflag() {
			return getString("s_custconfirmflag");
		}
	/**
		* Method generated to support the custconfirmflag property.
		* 
		* @param newCustconfirmflag
		*  String
		* 
		*/
		public void setCustconfirmflag(String newCustconfirmflag) {
			setMember("s_custconfirmflag", newCustconfirmflag);
	}
	/**
		* Method generated to support the userid property.
		* 
		* @return String
		* 
		*/
		public String getUserid() {
			return getString("s_userid");
		}
	/**
		* Method generated to support the userid property.
		* 
		* @param newUserid
		*  String
		* 
		*/
		public void setUserid(String newUserid) {
			setMember("s_userid", newUserid);
	}
	/**
		* Method generated to support the userbranch property.
		* 
		* @return String
		* 
		*/
		public String getUserbranch() {
			return getString("s_userbranch");
		}
	/**
		* Method generated to support the userbranch property.
		* 
		* @param newUserbranch
		*  String
		* 
		*/
		public void setUserbranch(String newUserbranch) {
			setMember("s_userbranch", newUserbranch);
	}
	/**
		* Method generated to support the editdate property.
		* 
		* @return java.sql.Date
		* 
		*/
		public java.sql.Date getEditdate() {
			return getDate("s_editdate");
		}
	/**
		* Method generated to support the editdate property.
		* 
		* @param newEditdate
		*  java.sql.Date
		* 
		*/
		public void setEditdate(java.sql.Date newEditdate) {
			setMember("s_editdate", newEditdate);
	}
	/**
		* Method generated to support the edittime property.
		* 
		* @return java.sql.Time
		* 
		*/
		public java.sql.Time getEdittime() {
			return getTime("s_edittime");
		}
	/**
		* Method generated to support the edittime property.
		* 
		* @param newEdittime
		*  java.sql.Time
		* 
		*/
		public void setEdittime(java.sql.Time newEdittime) {
			setMember("s_edittime", newEdittime);
	}
	/**
		* Method generated to support the trxbranch property.
		* 
		* @return String
		* 
		*/
		public String getTrxbranch() {
			return getString("s_trxbranch");
		}
	/**
		* Method generated to support the trxbranch property.
		* 
		* @param newTrxbranch
		*  String
		* 
		*/
		public void setTrxbranch(String newTrxbranch) {
			setMember("s_trxbranch", newTrxbranch);
	}
	/**
		* Method generated to support the trxmktid property.
		* 
		* @return String
		* 
		*/
		public String getTrxmktid() {
			return getString("s_trxmktid");
		}
	/**
		* Method generated to support the trxmktid property.
		* 
		* @param newTrxmktid
		*  String
		* 
		*/
		public void setTrxmktid(String newTrxmktid) {
			setMember("s_trxmktid", newTrxmktid);
	}
	/**
		* Method generated to support the trxsettleid property.
		* 
		* @return String
		* 
		*/
		public String getTrxsettleid() {
			return getString("s_trxsettleid");
		}
	/**
		* Method generated to support the trxsettleid property.
		* 
		* @param newTrxsettleid
		*  String
		* 
		*/
		public void setTrxsettleid(String newTrxsettleid) {
			setMember("s_trxsettleid", newTrxsettleid);
	}
	/**
		* Method generated to support the trxteamid property.
		* 
		* @return String
		* 
		*/
		public String getTrxteamid() {
			return getString("s_trxteamid");
		}
	/**
		* Method generated to support the trxteamid property.
		* 
		* @param newTrxteamid
		*  String
		* 
		*/
		public void setTrxteamid(String newTrxteamid) {
			setMember("s_trxteamid", newTrxteamid);
	}
	/**
		* fetch result into data bean
		* 
		* @param rs
		* @throws java.sql.SQLException
		* 
		*/
		@Override
		public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {
			// The parent's fetchResult runs first, then every column below is copied onto the
			// bean. The column labels must match the names registered in initialize, or the
			// ResultSet lookup fails with an SQLException.
			super.fetchResult(rs);
			setSharecode(rs.getString("s_sharecode"));
			setXdate(rs.getDate("s_xdate"));
			setClosedate(rs.getDate("s_closedate"));
			setCusttype(rs.getString("s_custtype"));
			setCustacct(rs.getString("s_custacct"));
			setCustcode(rs.getString("s_custcode"));
			setAccount(rs.getString("s_account"));
			setPurpose(rs.getString("s_purpose"));
			// Decimal columns are read as text and converted with stringToBigDecimal instead of
			// rs.getBigDecimal. That keeps the stored value in the form the bean's converter
			// produces; a null column arrives here as a null string.
			setCustunitbfxr(stringToBigDecimal(rs.getString("s_custunitbfxr")));
			setCustunitdep(stringToBigDecimal(rs.getString("s_custunitdep")));
			setCustunitwd(stringToBigDecimal(rs.getString("s_custunitwd")));
			setCustduty(stringToBigDecimal(rs.getString("s_custduty")));
			setCustfee(stringToBigDecimal(rs.getString("s_custfee")));
			setCustamt(stringToBigDecimal(rs.getString("s_custamt")));
			setCompunitbfxr(stringToBigDecimal(rs.getString("s_compunitbfxr")));
			setCompunitdep(stringToBigDecimal(rs.getString("s_compunitdep")));
			setCompunitwd(stringToBigDecimal(rs.getString("s_compunitwd")));
			setCompduty(stringToBigDecimal(rs.getString("s_compduty")));
			setCompfee(stringToBigDecimal(rs.getString("s_compfee")));
			setCompamtconfirm(stringToBigDecimal(rs.getString("s_compamtconfirm")));
			setCompamtnew(stringToBigDecimal(rs.getString("s_compamtnew")));
			setCustconfirmflag(rs.getString("s_custconfirmflag"));
			setUserid(rs.getString("s_userid"));
			setUserbranch(rs.getString("s_userbranch"));
			// The date and time of the edit are kept in two separate columns, a DATE and a TIME,
			// matching the schema types registered for them.
			setEditdate(rs.getDate("s_editdate"));
			setEdittime(rs.getTime("s_edittime"));
			setTrxbranch(rs.getString("s_trxbranch"));
			setTrxmktid(rs.getString("s_trxmktid"));
			setTrxsettleid(rs.getString("s_trxsettleid"));
			setTrxteamid(rs.getString("s_trxteamid"));
			return;
		}
	/**
		* Binds every field of the bean as a statement parameter.
		* 
		* @param sql
		*  com.fs.bean.misc.ExecuteStatement
		* @exception java.lang.Exception
		*/
		protected void assignParameters(ExecuteStatement sql) throws java.lang.Exception {
			// A null statement is ignored without error, so a caller gets no parameters bound and
			// no exception.
			if (sql == null) {
				return;
			}
			// Every field is bound, including the key fields, whichever statement is passed in.
			// The parameter names are the same strings used in addSchema, so a renamed column must
			// be changed here as well.
			sql.setParameter("s_sharecode",getSharecode());
			sql.setParameter("s_xdate",getXdate());
			sql.setParameter("s_closedate",getClosedate());
			sql.setParameter("s_custtype",getCusttype());
			sql.setParameter("s_custacct",getCustacct());
			sql.setParameter("s_custcode",getCustcode());
			sql.setParameter("s_account",getAccount());
			sql.setParameter("s_purpose",getPurpose());
			sql.setParameter("s_custunitbfxr",getCustunitbfxr());
			sql.setParameter("s_custunitdep",getCustunitdep());
			sql.setParameter("s_custunitwd",getCustunitwd());
			sql.setParameter("s_custduty",getCustduty());
			sql.setParameter("s_custfee",getCustfee());
			sql.setParameter("s_custamt",getCustamt());
			sql.setParameter("s_compunitbfxr",getCompunitbfxr());
			sql.setParameter("s_compunitdep",getCompunitdep());
			sql.setParameter("s_compunitwd",getCompunitwd());
			sql.setParameter("s_compduty",getCompduty());
			sql.setParameter("s_compfee",getCompfee());
			sql.setParameter("s_compamtconfirm",getCompamtconfirm());
			sql.setParameter("s_compamtnew",getCompamtnew());
			sql.setParameter("s_custconfirmflag",getCustconfirmflag());
			sql.setParameter("s_userid",getUserid());
			sql.setParameter("s_userbranch",getUserbranch());
			sql.setParameter("s_editdate",getEditdate());
			sql.setParameter("s_edittime",getEdittime());
			sql.setParameter("s_trxbranch",getTrxbranch());
			sql.setParameter("s_trxmktid",getTrxmktid());
			sql.setParameter("s_trxsettleid",getTrxsettleid());
			sql.setParameter("s_trxteamid",getTrxteamid());
			return;
		}
	/**
		* Reads the record matching the key fields into this bean.
		* 
		* @return int number of records read
		* @param connection
		*  java.sql.Connection
		* @exception java.lang.Exception
		*/
		public int retrieve(Connection connection) throws java.lang.Exception {
			// Returns 0 when no record matches the key and 1 when one does. Only the first row of
			// the result is read, so further matching rows are ignored.
			int numberRow = 0;
			// The four key fields must be set before the query is built, because
			// createQueryForRetrieve is called only after them. The same four are set in update
			// and delete, so a change to the key has to be made in all three methods.
			this.setKeyField("s_sharecode");
		this.setKeyField("s_xdate");
		this.setKeyField("s_account");
		this.setKeyField("s_purpose");
			ExecuteStatement sql = createQueryForRetrieve(connection);
			assignParameters(sql);
			// The result set is closed only after a normal read. If fetchResult throws, the
			// exception leaves the method before close is reached.
			ResultSet resultSet = sql.executeQuery(connection);
			if (resultSet.next()) {
			numberRow++;
			fetchResult(resultSet);
			}
			// This is reached for both the matching and the empty case, so the result set is
			// closed either way.
			close(resultSet);
			return numberRow;
		}
	/**
		* Overriding insert method override parent method
		* 
		* @param connection
		* @return int number of record inserted
		* @throws Exception
		*             error messages
		* 
		*/
		@Override
		public int insert(Connection connection) throws java.lang.Exception {
			int recordCount;
			// Unlike retrieve, update and delete, insert sets no key fields before building its
			// statement.
			ExecuteStatement sql = createQueryForInsert(connection);
			assignParameters(sql);
			// The log entry is written with code "A" before the insert runs. If executeUpdate then
			// fails, the entry has already been written.
			logging(connection, "A");
			// This returns the row count reported by the driver, normally 1 for a single-row
			// insert.
			recordCount = sql.executeUpdate(connection);
			return recordCount;
		}
	/**
		* Updates the record matching the key fields.
		* 
		* @return int number of records updated
		* @param connection
		*  java.sql.Connection
		* @exception java.lang.Exception
		*/
		@Override
		public int update(Connection connection) throws java.lang.Exception {
			// The key fields are set before createQueryForUpdate, in the same order as in retrieve
			// and delete.
			int numberRow;
			this.setKeyField("s_sharecode");
		this.setKeyField("s_xdate");
		this.setKeyField("s_account");
		this.setKeyField("s_purpose");
			ExecuteStatement sql = createQueryForUpdate(connection);
			// All fields are bound, so every column of the matching record is overwritten with the
			// bean's current values, including nulls for fields never set.
			assignParameters(sql);
			// The count is 0 when no record matches the four key values. No logging call is made
			// on this path, unlike insert and delete.
			numberRow = sql.executeUpdate(connection);
			return numberRow;
		}
			/**
			 * Removes the record matching the four key fields and returns the number of rows
			 * removed, or 0 when nothing matched.
			 */
			public int delete(Connection connection) throws java.lang.Exception {
				int numberRow;
				this.setKeyField("s_sharecode");
			this.setKeyField("s_xdate");
			this.setKeyField("s_account");
			this.setKeyField("s_purpose");
				ExecuteStatement sql = createQueryForDelete(connection);
				// The full field set is bound here too, although only the key fields are set as
				// keys above.
				assignParameters(sql);
				// The entry is logged with code "D" before the delete runs, so it is written even
				// when no row is then removed.
				logging(connection, "D");
				numberRow = sql.executeUpdate(connection);
				return numberRow;
			}
}
