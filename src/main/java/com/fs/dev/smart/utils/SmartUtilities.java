package com.fs.dev.smart.utils;

import com.fs.bean.EntityBean;
import com.fs.bean.ExecuteBean;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.AccessorBean;
import com.fs.bean.util.GlobalBean;
import com.fs.interfaces.RelatableInterface;

import java.io.File;
import java.sql.Types;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * This functional class contain function methods which extends from
 * {@linkplain SmartFunction} class. It also used as a main class to initial some
 * relevant function methods. This class support most of utilities, need in
 * application development. Most of methods is shortcut to collect small data to
 * application.<br>
 * <br>
 * 
 * @see SmartFunction
 * @see EntityBean
 * @see ExecuteBean
 */
public class SmartUtilities extends SmartFunction {

	/**
	 * Main routine to execute action by called from command prompt or terminal
	 * in Operation System. This method support some of utility parameter as
	 * below :<br>
	 * <li>-u {name} is Name of user who is calling to execute when error occur
	 * <li>-pid {name} is program id to diagnosis when error occur
	 * <li>-ms {name} is message system code to diagnosis when error occur
	 * <li>-act {name} is action to collect (market, bank, paytype, purpose,
	 * clearbank, bankbranch)
	 * <br>
	 * <br>
	 * 
	 * @param args
	 *            parameter
	 */
	public static void main(String[] args) {
		try {
			SmartUtilities util = new SmartUtilities();
			if (args.length > 0) {
				String action = null;

				GlobalBean global = new GlobalBean();
				// The action is fixed to "collect", matching the GlobalBean built by the section
				// and pid overloads below.
				global.setFsAction("collect");
				// Flags may come in any order. A repeated flag overwrites the earlier value. A
				// flag given as the last argument has no value and is ignored. The value after a
				// flag is not skipped, so a value spelled like a flag is also read as a flag.
				for (int i = 0, isize = args.length; i < isize; i++) {
					String para = args[i];
					if (para.equalsIgnoreCase("-u")) {
						if (args.length > i + 1) {
							global.setFsVar("fsUser", args[i + 1]);
						}
					} else if (para.equalsIgnoreCase("-pid")) {
						if (args.length > i + 1) {
							global.setFsProg(args[i + 1]);
						}
					} else if (para.equalsIgnoreCase("-ms")) {
						if (args.length > i + 1) {
							global.setFsSection(args[i + 1]);
						}
					} else if (para.equalsIgnoreCase("-act")) {
						if (args.length > i + 1) {
							action = args[i + 1];
						}
					}
				} // end for
				if (action != null) {
					EntityBean bean = null;
					Map map = null;
					// Action names are matched without regard to case. An unknown action leaves
					// both bean and map null, which prints "map : null" and skips the entity dump.
					if ("market".equalsIgnoreCase(action)) {
						// A null accessor is passed, so the lookup relies entirely on getEntities
						// and the GlobalBean for its connection settings.
						bean = util.getMarket(null, global);
						map = util.createMarket(bean);
					} else if ("bank".equalsIgnoreCase(action)) {
						bean = util.getBank(null, global);
						map = util.createBank(bean);
					} else if ("paytype".equalsIgnoreCase(action)) {
						bean = util.getPaytype(null, global);
						map = util.createPaytype(bean);
					} else if ("purpose".equalsIgnoreCase(action)) {
						bean = util.getPurpose(null, global);
						map = util.createPurpose(bean);
					} else if ("clearbank".equalsIgnoreCase(action)) {
						bean = util.getClearingBank(null, global);
						map = util.createClearingBank(bean);
					} else if ("bankbranch".equalsIgnoreCase(action)) {
						bean = util.getBankBranch(null, global);
						map = util.createBankBranch(bean);
					}
					System.out.println("map : " + map);
					if (bean != null) {
						Enumeration ens = bean.elements();
						if (ens != null) {
							while (ens.hasMoreElements()) {
								System.out.println(ens.nextElement());
							}
						}

						// Both list builders run on the same bean with null arguments so their
						// outputs can be compared side by side.
						List list = util.createListEntities(bean, null, null);
						System.out.println("create list entities : " + list);
						list = util.createEntitiesAsList(bean, null, null);
						System.out.println("create as list : " + list);
					}
				}
			}
			// The running value for "ST" is printed on every run, even with no arguments or no
			// action.
			System.out.println(util.getRunning("ST", new Date()));
		} catch (Exception ex) {
			// Errors are only printed. The process still reaches System.exit(0), so the exit
			// status never signals a failure.
			ex.printStackTrace();
		}
		// The JVM is ended explicitly, so any non-daemon threads started by the lookups cannot
		// keep the process alive.
		System.exit(0);
	}

	/**
	 * Constructor of class
	 */
	public SmartUtilities() {
		super();
	}

	/**
	 * Constructor of class
	 * 
	 * @param global
	 *            globalBean
	 */
	public SmartUtilities(GlobalBean global) {
		super(global);
	}

	/**
	 * Constructor of class
	 * 
	 * @param parent
	 *            Parent of implement class
	 */
	public SmartUtilities(RelatableInterface parent) {
		super(parent);
	}

	/**
	 * Constructor of class
	 * 
	 * @param section
	 *            File group section
	 */
	public SmartUtilities(String section) {
		super(section);
	}

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used {@link GlobalBean} as
	 * default information to implement.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return {@link Map} of {@link String}(bankName, short remittance),
	 *         {@link String}(bankBation, long remittance)
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 * @see GlobalBean
	 */
	public Map createBank(AccessorBean accessor, GlobalBean global)
			throws Exception {
		return this.createBank(this.getBank(accessor, global));
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used message section and
	 * program id instead of {@link GlobalBean} class to support by internal
	 * process.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return map of bankInformation
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createBank(AccessorBean accessor, String section, String pid)
			throws Exception {
		return this.createBank(this.getBank(accessor, section, pid));
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information. This method relies on
	 * {@link #createBank(EntityBean, String)} method.<br>
	 * 
	 * @param entity
	 *            EntityBean of bank data
	 * @return {@link Map} of {@link String}(bankName, short remittance),
	 *         {@link String}(bankBation, long remittance)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createBank(EntityBean, String)
	 */
	public Map createBank(EntityBean entity) throws Exception {
		return this.createBank(entity, "EN");
	} // end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information.<br>
	 * <br>
	 * 
	 * @param entity
	 *            EntityBean of bank data
	 * @param language
	 *            "EN" English, other local language
	 * @return {@link Map} of {@link String}(bankName, short remittance),
	 *         {@link String}(bankBation, long remittance)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createMapEntities(EntityBean, String, String, String, String)
	 */
	public Map createBank(EntityBean entity, String language) throws Exception {
		// The language test is exact and case-sensitive. Only "EN" picks s_edescription. Any other
		// value, including "en" or null, picks s_ldescription. The code column s_bankcode must
		// stay in the select of getBank.
		return this.createMapEntities(entity, null, null, "s_bankcode",
				"EN".equals(language) ? "s_edescription" : "s_ldescription");
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used {@link GlobalBean} as
	 * default information to implement.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return {@link Map} of {@link String}(branchName, short remittance),
	 *         {@link String}(bankationBranch, long remittance)
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 * @see GlobalBean
	 */
	public Map createBankBranch(AccessorBean accessor, GlobalBean global)
			throws Exception {
		return this.createBankBranch(this.getBankBranch(accessor, global));
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used message section and
	 * program id instead of {@link GlobalBean} class to support by internal
	 * process.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return map of bankBranchInformation
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createBankBranch(AccessorBean accessor, String section,
			String pid) throws Exception {
		return this.createBankBranch(this.getBankBranch(accessor, section, pid));
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information. This method relies on
	 * {@link #createBankBranch(EntityBean, String)} method.<br>
	 * 
	 * @param entity
	 *            EntityBean of bankBranch data
	 * @return {@link Map} of {@link String}(bankBranchName, short remittance),
	 *         {@link String}(bankBationBranch, long remittance)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createBankBranch(EntityBean, String)
	 */
	public Map createBankBranch(EntityBean entity) throws Exception {
		return this.createBankBranch(entity, "EN");
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information.<br>
	 * <br>
	 * 
	 * @param entity
	 *            EntityBean of bankBranch data
	 * @param language
	 *            "EN" English, other local language
	 * @return {@link Map} of {@link String}(branchName, short key),
	 *         {@link String}(bankationBranch, long key, bankNo)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createMapEntries(EntityBean, String, String, String, String)
	 */
	public Map createBankBranch(EntityBean entity, String language)
			throws Exception {
		// Unlike the other lookups this calls createMapEntries. Bank code is passed as the third
		// argument and branch code as the fourth, so a branch is identified by the pair of codes,
		// since branch codes alone may repeat across banks. The description column follows the
		// same "EN" rule as createBank.
		return createMapEntries(entity, null, "s_bankcode", "s_bankbranchcode",
				"EN".equals(language) ? "s_edescription" : "s_ldescription");
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used {@link GlobalBean} as
	 * default information to implement.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return {@link Map} of {@link String}(clearingName, short code),
	 *         {@link String}(clearingCode, long code)
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createClearingBank(AccessorBean accessor, GlobalBean global)
			throws Exception {
		return this.createClearingBank(this.getClearingBank(accessor, global));
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used message section and
	 * program id instead of {@link GlobalBean} class to support by internal
	 * process.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return map of clearingBankInformation
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createClearingBank(AccessorBean accessor, String section,
			String pid) throws Exception {
		return this.createClearingBank(this
				.getClearingBank(accessor, section, pid));
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information. This method relies on
	 * {@link #createClearingBank(EntityBean, String)} method.<br>
	 * 
	 * @param entity
	 *            EntityBean of clearingBank data
	 * @return {@link Map} of {@link String}(clearingName, long code),
	 *         {@link String}(clearingCode, short code)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createClearingBank(EntityBean, String)
	 */
	public Map createClearingBank(EntityBean entity) throws Exception {
		return this.createClearingBank(entity, "EN");
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information.<br>
	 * 
	 * @param entity
	 *            EntityBean of clearingBank data
	 * @param language
	 *            indication of english or other.<br>
	 * @return {@link Map} of {@link String}(clearingName, long code),
	 *         {@link String}(clearingCode, short code)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createMapEntities(EntityBean, String, String, String, String)
	 */
	public Map createClearingBank(EntityBean entity, String language)
			throws Exception {
		// The map is keyed by cheque clearing code. getClearingBank already drops rows whose code
		// is null, so no null key is offered here.
		return createMapEntities(entity, null, null, "s_bankcheqcode",
				"EN".equals(language) ? "s_edescription" : "s_ldescription");
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used {@link GlobalBean} as
	 * default information to implement.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return {@link Map} of {@link String}(code, short market)
	 *         {@link String}(code, long market)
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createMarket(AccessorBean accessor, GlobalBean global)
			throws Exception {
		return this.createMarket(this.getMarket(accessor, global));
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used message section and
	 * program id instead of {@link GlobalBean} class to support by internal
	 * process.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return map of marketInformation
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createMarket(AccessorBean accessor, String section, String pid)
			throws Exception {
		return this.createMarket(this.getMarket(accessor, section, pid));
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information. This method relies on
	 * {@link #createMarket(EntityBean, String)} method.<br>
	 * 
	 * @param entity
	 *            EntityBean of marketTable data
	 * @return {@link Map} of {@link String}(code, short market),
	 *         {@link String}(code, long market)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createMarket(EntityBean, String)
	 */
	public Map createMarket(EntityBean entity) throws Exception {
		return this.createMarket(entity, "EN");
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information.<br>
	 * 
	 * @param entity
	 *            EntityBean of marketTable data
	 * @param language
	 *            indication of english or other.<br>
	 * @return {@link Map} of {@link String}(code, short market),
	 *         {@link String}(code, long market)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createMapEntities(EntityBean, String, String, String, String)
	 */
	public Map createMarket(EntityBean entity, String language) throws Exception {
		// The tmarket schema built in getMarket must keep s_market and both description columns
		// for this mapping to find its values.
		return this.createMapEntities(entity, null, null, "s_market",
				"EN".equals(language) ? "s_edescription" : "s_ldescription");
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used {@link GlobalBean} as
	 * default information to implement.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return {@link Map} of {@link String}(name, short payment),
	 *         {@link String}(bank payment, long payment)
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createPaytype(AccessorBean accessor, GlobalBean global)
			throws Exception {
		return this.createPaytype(this.getPaytype(accessor, global));
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used message section and
	 * program id instead of {@link GlobalBean} class to support by internal
	 * process.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return map of payTypeInformation
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createPaytype(AccessorBean accessor, String section, String pid)
			throws Exception {
		return this.createPaytype(this.getPaytype(accessor, section, pid));
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information. This method relies on
	 * {@link #createPaytype(EntityBean, String)} method with subtype "1".<br>
	 * 
	 * @param entity
	 *            EntityBean of payType data
	 * @return {@link Map} of {@link String}(name, short payment),
	 *         {@link String}(bank payment, long payment)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createPaytype(EntityBean, String)
	 */
	public Map createPaytype(EntityBean entity) throws Exception {
		// The no-argument form selects subtype "1" only. Rows of other subtypes are left out of
		// the map.
		return this.createPaytype(entity, "1");
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information.<br>
	 * 
	 * @param entity
	 *            EntityBean of payType data
	 * @param subtype
	 *            subtype of payment to select
	 * @return {@link Map} of {@link String}(code, short payment),
	 *         {@link String}(bank payment, long payment)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createMapEntities(EntityBean, String, String, String, String)
	 */
	public Map createPaytype(EntityBean entity, String subtype)
			throws Exception {
		// Pay types are filtered by s_subtype equal to the subtype given. s_description is used
		// whatever the language, because tpy has a single description column. All three columns
		// must stay in the select of getPaytype.
		return this.createMapEntities(entity, subtype, "s_subtype", "s_paytype",
				"s_description");
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used {@link GlobalBean} as
	 * default information to implement.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return {@link Map} of {@link String}(code, short purpose),
	 *         {@link String}(description purpose, long purpose)
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createPurpose(AccessorBean accessor, GlobalBean global)
			throws Exception {
		return this.createPurpose(this.getPurpose(accessor, global));
	}// end of method

	/**
	 * This method deal with implement {@linkplain AccessorBean} class that
	 * provide from execution parameter. This method used message section and
	 * program id instead of {@link GlobalBean} class to support by internal
	 * process.<br>
	 * <br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return map of purposeInformation
	 * @throws Exception
	 *             exception
	 * 
	 * @see AccessorBean
	 */
	public Map createPurpose(AccessorBean accessor, String section, String pid)
			throws Exception {
		return this.createPurpose(this.getPurpose(accessor, section, pid));
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information. This method relies on
	 * {@link #createPurpose(EntityBean, String)} method.<br>
	 * 
	 * @param entity
	 *            EntityBean of purpose data
	 * @return {@link Map} of {@link String}(code, short purpose),
	 *         {@link String}(description purpose, long purpose)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createPurpose(EntityBean, String)
	 */
	public Map createPurpose(EntityBean entity) throws Exception {
		return this.createPurpose(entity, "EN");
	}// end of method

	/**
	 * This method deal with {@linkplain EntityBean}, that is contain data to
	 * create return as map information.<br>
	 * 
	 * @param entity
	 *            EntityBean of purpose data
	 * @param language
	 *            "EN" English, other local language
	 * @return {@link Map} of {@link String}(code, short purpose),
	 *         {@link String}(description purpose, long purpose)
	 * @throws Exception
	 *             exception
	 * 
	 * @see #createMapEntities(EntityBean, String, String, String, String)
	 */
	public Map createPurpose(EntityBean entity, String language)
			throws Exception {
		// The code column s_purpose and both description columns must stay in the select of
		// getPurpose. s_debit_credit is fetched but not placed in the map.
		return this.createMapEntities(entity, null, null, "s_purpose",
				"EN".equals(language) ? "s_edescription" : "s_ldescription");
	}// end of method

	/**
	 * Fetch version of class as string.<br>
	 * 
	 * @return version information
	 */
	public String fetchVersion() {
		// The text is appended after the parent's, so the result lists each class in the chain
		// with its own revision line.
		return super.fetchVersion()
				+ SmartUtilities.class
				+ "=$Revision: TSO-20110606-110909 $\n";
	}// end of method

	/**
	 * This method is deal with data collecting to table 'tbank'.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return Entity collect from table 'tbank'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getEntities(EntityBean, AccessorBean, GlobalBean)
	 */
	public EntityBean getBank(AccessorBean accessor, GlobalBean global)
			throws Exception {
		ExecuteBean entity = new ExecuteBean();
		KnSQL knsql = entity.getKnSQL();
		knsql.clear();
		knsql.append("select s_bankcode,s_edescription,s_ldescription,s_eshortname ");
		knsql.append("from tbank ");
		knsql.append("order by s_bankcode ");
		// Row order follows s_bankcode, which fixes the order in which codes reach the map and
		// list builders.
		return this.getEntities(entity, accessor, global);
	}// end of method

	/**
	 * This method support parameter instead of {@link GlobalBean} class. This
	 * method instance {@link GlobalBean} and call method
	 * {@link #getBank(AccessorBean, GlobalBean)}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return Entity collect from table 'tbank'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getBank(AccessorBean, GlobalBean)
	 */
	public EntityBean getBank(AccessorBean accessor, String section, String pid)
			throws Exception {
		// A fresh GlobalBean carries only section, program and action. Nothing else from the
		// caller's context is passed on.
		GlobalBean global = new GlobalBean();
		global.setFsSection(section);
		global.setFsProg(pid);
		global.setFsAction("collect");
		return this.getBank(accessor, global);
	}// end of method

	/**
	 * This method is deal with data collecting to table 'tbankbranch', by
	 * giving requirement for select database from {@linkplain AccessorBean}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return Entity collect from table 'tbankbranch'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getEntities(EntityBean, AccessorBean, GlobalBean)
	 */
	public EntityBean getBankBranch(AccessorBean accessor, GlobalBean global)
			throws Exception {
		ExecuteBean entity = new ExecuteBean();
		KnSQL knsql = entity.getKnSQL();
		knsql.clear();
		// s_bankcheqcode is read here as well, from the same table getClearingBank uses, so both
		// lookups see the same branch rows.
		knsql.append("select s_bankcode,s_bankbranchcode,s_edescription,s_ldescription,s_bankcheqcode ");
		knsql.append("from tbankbranch ");
		// Ordering by bank and then branch keeps all branches of one bank together.
		knsql.append("order by s_bankcode,s_bankbranchcode ");
		return this.getEntities(entity, accessor, global);
	}// end of method

	/**
	 * This method support parameter instead of {@link GlobalBean} class. This
	 * method instance {@link GlobalBean} and call method
	 * {@link #getBankBranch(AccessorBean, GlobalBean)}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return Entity collect from table 'tbankbranch'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getBankBranch(AccessorBean, GlobalBean)
	 */
	public EntityBean getBankBranch(AccessorBean accessor, String section,
			String pid) throws Exception {
		GlobalBean global = new GlobalBean();
		global.setFsSection(section);
		global.setFsProg(pid);
		global.setFsAction("collect");
		return this.getBankBranch(accessor, global);
	}// end of method

	/**
	 * This method is deal with data collecting clearing bank codes from table
	 * 'tbankbranch', by giving requirement for select database from
	 * {@linkplain AccessorBean}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return Entity collect from table 'tbankbranch'.<br>
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getEntities(EntityBean, AccessorBean, GlobalBean)
	 */
	public EntityBean getClearingBank(AccessorBean accessor, GlobalBean global)
			throws Exception {
		ExecuteBean entity = new ExecuteBean();
		KnSQL knsql = entity.getKnSQL();
		knsql.clear();
		knsql.append("select s_bankcheqcode,s_edescription,s_ldescription ");
		knsql.append("from tbankbranch ");
		// Only branches with a clearing code take part. The query does not collapse several
		// branches that share one code.
		knsql.append("where s_bankcheqcode is not null ");
		// Ordering by clearing code lets repeated codes arrive next to each other.
		knsql.append("order by s_bankcheqcode ");
		return this.getEntities(entity, accessor, global);
	}// end of method

	/**
	 * This method support parameter instead of {@link GlobalBean} class. This
	 * method instance {@link GlobalBean} and call method
	 * {@link #getClearingBank(AccessorBean, GlobalBean)}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return Entity collect from table 'tbankbranch'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getClearingBank(AccessorBean, GlobalBean)
	 */
	public EntityBean getClearingBank(AccessorBean accessor, String section,
			String pid) throws Exception {
		GlobalBean global = new GlobalBean();
		global.setFsSection(section);
		global.setFsProg(pid);
		global.setFsAction("collect");
		return this.getClearingBank(accessor, global);
	}// end of method

	/**
	 * This method is deal with data collecting to table 'tmarket', by giving
	 * requirement for select database from {@linkplain AccessorBean}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return Entity collect from table 'tmarket'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getEntities(EntityBean, AccessorBean, GlobalBean)
	 */
	public EntityBean getMarket(AccessorBean accessor, GlobalBean global)
			throws Exception {
		// This lookup is built from a table name and schema instead of SQL text. No order is
		// stated, so the row order is whatever getEntities produces.
		EntityBean entity = new EntityBean();
		entity.setTable("tmarket");
		entity.addSchema("s_market", Types.VARCHAR);
		entity.addSchema("s_edescription", Types.VARCHAR);
		entity.addSchema("s_ldescription", Types.VARCHAR);
		return this.getEntities(entity, accessor, global);
	}// end of method

	/**
	 * This method support parameter instead of {@link GlobalBean} class. This
	 * method instance {@link GlobalBean} and call method
	 * {@link #getMarket(AccessorBean, GlobalBean)}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return Entity collect from table 'tmarket'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getMarket(AccessorBean, GlobalBean)
	 */
	public EntityBean getMarket(AccessorBean accessor, String section,
			String pid) throws Exception {
		GlobalBean global = new GlobalBean();
		global.setFsSection(section);
		global.setFsProg(pid);
		global.setFsAction("collect");
		return this.getMarket(accessor, global);
	}// end of method

	/**
	 * This method is deal with data collecting to table 'tpy', by giving
	 * requirement for select database from {@linkplain AccessorBean}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return Entity collect from table 'tpy'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getEntities(EntityBean, AccessorBean, GlobalBean)
	 */
	public EntityBean getPaytype(AccessorBean accessor, GlobalBean global)
			throws Exception {
		ExecuteBean entity = new ExecuteBean();
		KnSQL knsql = entity.getKnSQL();
		knsql.clear();
		knsql.append("select s_paytype,s_description,s_subtype,s_cashflag ");
		knsql.append("from tpy ");
		knsql.append("order by s_paytype ");
		return this.getEntities(entity, accessor, global);
	}// end of method

	/**
	 * This method support parameter instead of {@link GlobalBean} class. This
	 * method instance {@link GlobalBean} and call method
	 * {@link #getPaytype(AccessorBean, GlobalBean)}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return Entity collect from table 'tpy'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getPaytype(AccessorBean, GlobalBean)
	 */
	public EntityBean getPaytype(AccessorBean accessor, String section,
			String pid) throws Exception {
		GlobalBean global = new GlobalBean();
		global.setFsSection(section);
		global.setFsProg(pid);
		global.setFsAction("collect");
		return this.getPaytype(accessor, global);
	}// end of method

	/**
	 * This method is deal with data collecting to table 'tcpurpose', by giving
	 * requirement for select database from {@linkplain AccessorBean}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return Entity collect from table 'tcpurpose'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getEntities(EntityBean, AccessorBean, GlobalBean)
	 */
	public EntityBean getPurpose(AccessorBean accessor, GlobalBean global)
			throws Exception {
		ExecuteBean entity = new ExecuteBean();
		KnSQL knsql = entity.getKnSQL();
		knsql.clear();
		knsql.append("select s_purpose,s_edescription,s_ldescription,s_debit_credit ");
		knsql.append("from tcpurpose ");
		knsql.append("order by s_purpose ");
		return this.getEntities(entity, accessor, global);
	}// end of method

	/**
	 * This method support parameter instead of {@link GlobalBean} class. This
	 * method instance {@link GlobalBean} and call method
	 * {@link #getPurpose(AccessorBean, GlobalBean)}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return Entity collect from table 'tcpurpose'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getPurpose(AccessorBean, GlobalBean)
	 */
	public EntityBean getPurpose(AccessorBean accessor, String section,
			String pid) throws Exception {
		GlobalBean global = new GlobalBean();
		global.setFsSection(section);
		global.setFsProg(pid);
		global.setFsAction("collect");
		return this.getPurpose(accessor, global);
	}// end of method

	/**
	 * Get random file name from directory.<br>
	 * 
	 * @param directory
	 *            directory name
	 * @return fileName
	 */
	public String getRandomFile(String directory) {
		return this.getRandomFile(directory, null);
	}// end of method

	/**
	 * Get random file name from directory. Returns null when the chosen file
	 * name contains one of the excepted texts.<br>
	 * 
	 * @param directory
	 *            directory name
	 * @param excepts
	 *            File that is not want to get
	 * @return fileName
	 */
	public String getRandomFile(String directory, String[] excepts) {
		// A null directory returns null before any File is built. A path that does not exist also
		// ends in null.
		if (directory == null) {
			return null;
		} // end if
		File dir = new File(directory);
		if (dir.exists()) {
			// listFiles returns null when the path is not a directory or cannot be read. An empty
			// array means an empty directory. Both cases fall through to the null result below.
			File[] files = dir.listFiles();
			if (files != null && files.length > 0) {
				boolean found = false;
				// Only one file is ever drawn. If the name contains an excepted text, found
				// becomes true and the loop ends, so the method returns null instead of drawing
				// again. Otherwise the name is returned straight away. Callers must therefore
				// expect null even when the directory holds files that are not excepted.
				while (!found) {
					int minquest = 1;
					int maxquest = files.length;
					// A new Random is created for each draw. The choice is uniform over the listed
					// entries, and those entries include subdirectories as well as files.
					Random ran = new Random();
					// This picks a one-based position n from 1 to files.length. For example, with
					// 5 files nextInt(5) gives 0 to 4, so n is 1 to 5 and files[n - 1] is index 0
					// to 4. Keep the +1 here and the -1 below together, or the first or last file
					// is lost or the index overruns.
					int n = ran.nextInt(maxquest - minquest + 1) + minquest;
					// With a single file, nextInt(1) already gives 0 and so n is 1. This forces
					// the same value explicitly for that case.
					if (maxquest <= 1) {
						n = 1;
					} // end if
					File f = files[n - 1];
					if (f != null) {
						if (excepts != null) {
							for (String s : excepts) {
								// The check is a substring match on the bare name, not an exact
								// match. An except text of "tmp" excludes "a_tmp.txt" as well as
								// "tmp".
								if (f.getName().indexOf(s) >= 0) {
									found = true;
								} // end if
							} // end for
						} // end if
						if (!found) {
							return f.getName();
						} // end if
					} // end if
				} // end while
			} // end if
		} // end if
		return null;
	}// end of method

	/**
	 * This method is deal with data collecting to table 'tcc2', by giving
	 * requirement for select database from {@linkplain AccessorBean}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param global
	 *            globalBean
	 * @return Entity collect from table 'tcc2'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getEntities(EntityBean, AccessorBean, GlobalBean)
	 */
	public EntityBean getTCC2(AccessorBean accessor, GlobalBean global)
			throws Exception {
		// The three schema columns are exactly the ones getTCC2ByCategory reads. Adding or
		// renaming one here must be matched there.
		EntityBean entity = new EntityBean();
		entity.setTable("tcc2");
		entity.addSchema("category", Types.VARCHAR);
		entity.addSchema("colname", Types.VARCHAR);
		entity.addSchema("colval", Types.VARCHAR);
		return this.getEntities(entity, accessor, global);
	}// end of method

	/**
	 * This method support parameter instead of {@link GlobalBean} class. This
	 * method instance {@link GlobalBean} and call method
	 * {@link #getTCC2(AccessorBean, GlobalBean)}.<br>
	 * 
	 * @param accessor
	 *            AccessorBean
	 * @param section
	 *            messageSection to diagnosis
	 * @param pid
	 *            programId to diagnosis
	 * @return Entity collect from table 'tcc2'
	 * @throws Exception
	 *             exception
	 * 
	 * @see #getTCC2(AccessorBean, GlobalBean)
	 */
	public EntityBean getTCC2(AccessorBean accessor, String section, String pid)
			throws Exception {
		GlobalBean global = new GlobalBean();
		global.setFsSection(section);
		global.setFsProg(pid);
		global.setFsAction("collect");
		return this.getTCC2(accessor, global);
	}// end of method

	/**
	 * This method will get data that is category parallel to entity contain.
	 * 
	 * @param entity
	 *            EntityBean
	 * @param gid
	 *            category
	 * @return Map of colname and colval of tcc2
	 * @throws Exception
	 *             exception
	 */
	public Map getTCC2ByCategory(EntityBean entity, String gid)
			throws Exception {
		// Rows are filtered by category equal to gid, and the map pairs colname with colval. The
		// entity should come from getTCC2 so that all three columns exist.
		return this.createMapEntities(entity, gid, "category", "colname",
				"colval");
	}// end of method
} // end of class
