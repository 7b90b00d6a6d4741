/*
 * Computes excess equity, cash withdrawal figures and withdrawable share units for a credit
 * balance account. It first loads parameters and balances from database tables into instance
 * fields, then does BigDecimal arithmetic on those fields. The connection-taking
 * calculateExcessEquity drives the flow: initialData reads control flags, getAccountInformation
 * resolves the account, then prepareForAccount, findClosepriceIMRate, prepareDataForCalculate and
 * findShareInMUS fill fields that the arithmetic-only calculateExcessEquity overload reads. Every
 * step communicates through shared mutable fields, so the call order matters and results depend on
 * what earlier calls left on the same instance. Loaders report failure as a non-null message
 * string or an unsuccessful ResultObject.
 */
package com.fs.dev.smart.lib;

import com.fs.bean.EntityData;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.utils.FsUtility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The inherited close(ResultSet), setGlobalBean and fetchVersion come from LibraryUnity; all state
 * below is per instance and is rewritten by each loading step rather than passed between methods.
 */
public class ExcessLibrary extends LibraryUnity implements Serializable{

	/**
	 * Only read and written through getSite and setSite; no calculation uses it.
	 */
	private String site = "";
	/**
	 * Base customer code substituted into the pledge-risk queries for the third to sixth fallback
	 * levels of findPledgeRisk.
	 */
	private String KN_BASE_CUSTCODE = "00000000";
        /**
         * Scale argument for the divisions in getCanWithdrawUnit; public, so a caller can change
         * precision for later calls.
         */
        public int SCALE_BIG = 6;
	//*----------------------------------------*//
	//*-- Global Variable                     --*//
	//*----------------------------------------*//
	private BigDecimal KN_CUSTADJRATE   = new BigDecimal(0);
	/**
	 * Effective margin rate in percent, set by findClosepriceIMRate from the tcmst rate combined
	 * with KN_CUSTADJRATE and clamped to 0..100. Most formulas use it as (1 - rate/100), so 100
	 * makes a share worth nothing and 0 counts its full price.
	 */
	private BigDecimal KN_CUSTIMRATE    = new BigDecimal(0);
	/**
	 * Price per unit used for every valuation, loaded by getClosePrice; zero when no price row
	 * exists or the lookup fails.
	 */
	private BigDecimal ClosePrice       = new BigDecimal(0);
	/**
	 * Loaded from the MINMARGBALANCE control row when that row is non-empty; reset() returns it to
	 * zero.
	 */
	BigDecimal KN_MINMARGBALANCE        = new BigDecimal(0);
	/**
	 * Its first character selects how findClosepriceIMRate combines the tcmst rate with the
	 * customer adjustment; initialData rejects an empty value.
	 */
	private String KN_CBMARGRATEFLAG    = "";
	/**
	 * When it holds "0", its declared and reset value, the withdrawal path replaces both lot rate
	 * arguments with the mus margin rate.
	 */
	private String KN_CBMARGRATEDATE    = "0";
	/**
	 * First character chooses how findMarginLevel merges tcmr adjustments into the long-side
	 * initial, call and force-sell rates.
	 */
	private String KN_CBMARGMAINTFLAG   = "";
	/**
	 * Same role as KN_CBMARGMAINTFLAG for the short-side rates in findMarginLevel.
	 */
	private String KN_SHORTMARGMAINTFLAG= "";
	/**
	 * Loaded from tcc2 and required to be non-empty by initialData; exposed through getValueOf.
	 */
	private String KN_CBMARGCALLPN      = "";
	/**
	 * Loaded from tcc2 and required to be non-empty by initialData; exposed through getValueOf.
	 */
	private String KN_CBMARGFORCESELL   = "";
	/**
	 * "1" makes the equity formulas use today's cash deposit and withdrawal totals; any other
	 * value uses the availability totals.
	 */
	private String KN_CBEEFLAG          = "";
	/**
	 * Copied from tcmst s_candeposit; "1" lets deposits and withdrawals of the share change
	 * equity, otherwise the rate is forced to 100 and the share path keeps equity unchanged.
	 */
	private String KN_CANDEPOSIT        = "";
	/**
	 * When true, getClosePrice prefers the bid price and falls back to the close price only if the
	 * bid is zero.
	 */
	private boolean KN_USEBIDPRICE      = false;

	/**
	 * The twelve company (COMP) and standard (SET) rates for long and short sides are filled by
	 * findMarginLevel from the latest tml row and then adjusted by tcmr.
	 */
	private BigDecimal KN_COMP_INITIALRATE  = new BigDecimal(0);
	private BigDecimal KN_SET_INITIALRATE   = new BigDecimal(0);
	private BigDecimal KN_COMP_CALLRATE     = new BigDecimal(0);
	private BigDecimal KN_SET_CALLRATE      = new BigDecimal(0);
	private BigDecimal KN_COMP_FORCERATE    = new BigDecimal(0);
	private BigDecimal KN_SET_FORCERATE     = new BigDecimal(0);
	private BigDecimal KN_COMP_SINITIALRATE = new BigDecimal(0);
	private BigDecimal KN_SET_SINITIALRATE  = new BigDecimal(0);
	private BigDecimal KN_COMP_SCALLRATE    = new BigDecimal(0);
	private BigDecimal KN_SET_SCALLRATE     = new BigDecimal(0);
	private BigDecimal KN_COMP_SFORCERATE   = new BigDecimal(0);
	private BigDecimal KN_SET_SFORCERATE    = new BigDecimal(0);

	/**
	 * Excess equity before this transaction, including today's movements and the market value
	 * totals; computed by prepareDataForCalculate and used as the baseline for OverUnder.
	 */
	private BigDecimal AdvEEBefTrans        = new BigDecimal(0);
	/**
	 * Excess equity of the previous bank date from tmg; zero when no row exists.
	 */
	private BigDecimal ExcessEQuity         = new BigDecimal(0);
	/**
	 * Available balance from hmcbl for the previous bank date, to which prepareDataForCalculate
	 * adds today's available deposits and subtracts today's available withdrawals.
	 */
	private BigDecimal AvailBalance         = new BigDecimal(0);
	/**
	 * Difference column computed in SQL from the hmcbl row; zero when no row exists.
	 */
	BigDecimal DiffBalance                  = new BigDecimal(0);
	/**
	 * The four ToDay totals are sums over jcbl entries dated on the reference date that do not
	 * belong to the current reference, split by cash rule or availability rule and by deposit or
	 * withdrawal.
	 */
	private BigDecimal ToDayAvailDep        = new BigDecimal(0);
	private BigDecimal ToDayAvailWd         = new BigDecimal(0);
	private BigDecimal ToDayCashDep         = new BigDecimal(0);
	private BigDecimal ToDayCashWd          = new BigDecimal(0);
	/**
	 * Copy of AdvEEBefTrans; the share withdrawal path returns it unchanged when the share cannot
	 * be deposited.
	 */
	private BigDecimal AvailEE              = new BigDecimal(0);
	/**
	 * Sums over all mus shares of market value times (1 - margin rate/100), less the before-unit
	 * value of the current mode.
	 */
	private BigDecimal TOT_DepMktVal        = new BigDecimal(0);
	private BigDecimal TOT_WdMktVal         = new BigDecimal(0);
	/**
	 * True only when the PP04CALCEE control row is "1"; when false, purpose "04" gets a 100 rate.
	 */
	private boolean KN_PP04CALCEE           = false;
	/**
	 * Percentages applied in the cash withdrawal and withdraw-unit formulas; when both stay at 100
	 * the simpler formulas are used.
	 */
	private BigDecimal KN_PERCENT_EE_WD     = new BigDecimal(100);
	private BigDecimal KN_PERCENT_CASHBAL_WD= new BigDecimal(100);

	/**
	 * Sh_ values describe the position in one share and purpose, loaded by findShareInMUS; without
	 * a mus row the values are zero and the rates equal KN_CUSTIMRATE.
	 */
	private BigDecimal Sh_DepMktVal         = new BigDecimal(0);
	private BigDecimal Sh_WdMktVal          = new BigDecimal(0);
	BigDecimal Sh_BFMktVal                  = new BigDecimal(0);
	private BigDecimal Sh_DepMargRate       = new BigDecimal(0);
	private BigDecimal Sh_WdMargRate        = new BigDecimal(0);
	private BigDecimal Sh_MargRate          = new BigDecimal(0);
	private BigDecimal Sh_BFUnit            = new BigDecimal(0);
	private BigDecimal Sh_DepUnit           = new BigDecimal(0);
	private BigDecimal Sh_WdUnit            = new BigDecimal(0);
	/**
	 * Units already counted before this transaction; their valuation is subtracted from the totals
	 * and then handled by the arithmetic step.
	 */
	private BigDecimal Sh_Beforunit         = new BigDecimal(0);
	/**
	 * Holds the raw PP04CALCEE value while initialData tests it.
	 */
	private String Sh_Temp                  = "";
	/**
	 * Mode of the current calculation: "0" share withdrawal, "1" share deposit, "2" cash
	 * withdrawal; prepareDataForCalculate reads it to decide which total loses the before-unit
	 * value.
	 */
	private String Sh_Inflag                = "";

	private BeanUtility butil = new BeanUtility();
	private BeanFormat  bformat = new BeanFormat();
        /**
         * Arithmetic helper used by the share withdrawal formulas and getCanWithdrawUnit; the
         * connection overload of calculateExcessEquity declares its own local of the same type.
         */
        private FsUtility util = new FsUtility();

	//*----------------------------------------*//
	//*-- Constructor                         --*//
	//*----------------------------------------*//
	public ExcessLibrary(){
		super();
	}

	/**
	 * Stores the GlobalBean through the superclass before any calculation, so it is in place for
	 * methods that use it.
	 */
	public ExcessLibrary(GlobalBean global){
		super();
		setGlobalBean(global);
	}

	//*----------------------------------------*//
	//*-- Calculate Excess Equity             --*//
	//*----------------------------------------*//
        public ResultObject calculateExcessEquity(String inflag , BigDecimal beforeunit , BigDecimal shareunit , BigDecimal cashamount , BigDecimal prelotmargrate , BigDecimal lotmargrate){
            // Reads the fields loaded earlier and returns the derived figures without touching the
            // database. inflag "0" treats shareunit - beforeunit as extra withdrawn units, "2"
            // treats cashamount as a cash movement, and any other value takes the deposit path,
            // since only "0" is tested inside the non-"2" branch. Any null argument returns this
            // unsuccessful result with no values.
            ResultObject result = new ResultObject(false);

            //** check initial **//
            if(inflag == null) return result;
            if(beforeunit == null) return result;
            if(shareunit == null) return result;
            if(cashamount == null) return result;
            if(prelotmargrate == null) return result;
            if(lotmargrate == null) return result;

            //** Calculate **//
            BigDecimal zero = new BigDecimal(0);
            // onedigit and hundred build the (1 - rate/100) factor that turns a market value into
            // its counted value.
            BigDecimal onedigit = new BigDecimal(1);
            BigDecimal hundred  = new BigDecimal(100);

            BigDecimal CalEE        = new BigDecimal(0);
            BigDecimal CalCashEE    = new BigDecimal(0);
            BigDecimal OverUnder    = new BigDecimal(0);
            BigDecimal CanWdUnit    = new BigDecimal(0);
            BigDecimal MargRate     = new BigDecimal(0);
            BigDecimal TmpWdMktVal  = new BigDecimal(0);
            BigDecimal TmpMktVal    = new BigDecimal(0);
            BigDecimal CalAvailEE   = new BigDecimal(0);
            BigDecimal DepMargRate  = new BigDecimal(0);
            BigDecimal WdMargRate   = new BigDecimal(0);
            BigDecimal DepMktVal    = new BigDecimal(0);
            BigDecimal WdMktVal     = new BigDecimal(0);
            BigDecimal DepUnit      = new BigDecimal(0);
            BigDecimal WdUnit       = new BigDecimal(0);

            // Copied into fields because the formulas below read Sh_Beforunit rather than the
            // parameter, and a later prepareDataForCalculate on this instance reads Sh_Inflag.
            Sh_Inflag              = inflag;
            Sh_Beforunit           = beforeunit;

            System.out.println("##########  valid parameters and inflag="+inflag+" ########");

            // Working copies of the mus position; findShareInMUS must have run on this instance,
            // or these hold whatever an earlier call left.
            if(!inflag.equals("2")){
                DepMargRate = Sh_DepMargRate.add(zero);
                WdMargRate  = Sh_WdMargRate.add(zero);
                MargRate    = Sh_MargRate.add(zero);
                DepMktVal   = Sh_DepMktVal.add(zero);
                System.out.println("**** Check Before ="+DepMktVal);
                WdMktVal    = Sh_WdMktVal.add(zero);
                DepUnit     = Sh_DepUnit.add(zero);
                WdUnit      = Sh_WdUnit.add(zero);
                if(inflag.equals("0")){
                    // avalue is the counted value of units already withdrawn: WdMktVal * (1 -
                    // WdMargRate/100). Example: WdMktVal 10000 at rate 50 gives 10000 * 0.50 =
                    // 5000.
                    BigDecimal avalue = util.divide(WdMargRate , hundred , 2);
                    avalue            = util.minus(onedigit , avalue);
                    avalue            = util.multiply(WdMktVal , avalue);
                    System.out.println("AvalueWDMkt="+avalue);
                    // bvalue is the counted value of the before units at today's price and rate.
                    // Example: rate 60, price 10, 100 before units gives 0.40 * 10 * 100 = 400.
                    BigDecimal bvalue = util.divide(KN_CUSTIMRATE , hundred , 2);
                    System.out.println("KN_CUSTADJ="+KN_CUSTIMRATE);

                    bvalue = util.minus(onedigit , bvalue);
                    System.out.println("CLOSEPRICE="+ClosePrice);
                    bvalue = util.multiply(ClosePrice , bvalue);
                    System.out.println("Sh_Beforeunit="+Sh_Beforunit);
                    bvalue = util.multiply(Sh_Beforunit , bvalue);

                    System.out.println("TmpWd!!="+bvalue);
                    // Withdrawn value without the before units of this transaction; with the
                    // numbers above, 5000 - 400 = 4600.
                    TmpWdMktVal = util.minus(avalue , bvalue);
                    // The lot rate arguments are overwritten here only; no other line in this
                    // method reads them.
                    if(KN_CBMARGRATEDATE.equals("0")){
                        lotmargrate = MargRate.add(zero);
                        prelotmargrate = MargRate.add(zero);
                    }
                    // Total withdrawn units grow by the net change of this transaction. Example:
                    // 200 in mus, shareunit 150, beforeunit 100 gives 250.
                    WdUnit = WdUnit.add(shareunit.subtract(beforeunit));
                    // Any non-zero withdrawn position is revalued at the current effective rate
                    // instead of the rate stored in mus.
                    if(WdUnit.compareTo(zero) != 0){
                        //** if new rate **//
                        WdMargRate = KN_CUSTIMRATE.add(zero);
                    }
                    System.out.println("WDMargRate="+WdMargRate);
                    // Withdrawn market value is recomputed for all withdrawn units at today's
                    // price, for example 250 * 10 = 2500, which also becomes the returned
                    // withdrawmarketvalue.
                    WdMktVal   = WdUnit.multiply(ClosePrice);
                    // Only a depositable share changes equity; otherwise equity and the
                    // withdrawable count come straight from stored figures.
                    if(KN_CANDEPOSIT.equals("1")){
                        // aval is the new counted value of the withdrawn position, WdMktVal * (1 -
                        // WdMargRate/100), subtracted from equity below.
                        BigDecimal aval = util.divide(WdMargRate , hundred , 2);
                        System.out.println("Divide by 100="+aval);
                        aval            = onedigit.subtract(aval);
                        System.out.println("WdMktval="+WdMktVal);
                        aval            = WdMktVal.multiply(aval);
                        System.out.println("Aval="+aval);
                        System.out.println("TOT_DepMktVal="+TOT_DepMktVal);
                        System.out.println("TOT_WdMktVal="+TOT_WdMktVal);
                        System.out.println("TmpWDMktVal="+TmpWdMktVal);
                        System.out.println("aValue="+avalue);
                        System.out.println("ExcessEq="+ExcessEQuity);
                        // Both branches apply the same formula; KN_CBEEFLAG only selects cash or
                        // availability movement totals.
                        if(KN_CBEEFLAG.equals("1")){
                            // CalEE = ExcessEQuity + deposits - withdrawals + TOT_DepMktVal -
                            // TOT_WdMktVal + TmpWdMktVal - aval: the old withdrawn value is added
                            // back and the new one taken off. Example: 10000 + 0 - 0 + 6000 - 2000
                            // + 4600 - 5000 = 13600.
                            CalEE     = util.add(ExcessEQuity , ToDayCashDep);
                            CalEE     = util.minus(CalEE , ToDayCashWd);
                            CalEE     = util.add(CalEE, TOT_DepMktVal);
                            CalEE     = util.minus(CalEE, TOT_WdMktVal);
                            CalEE     = util.add(CalEE, TmpWdMktVal);
                            CalEE     = util.minus(CalEE, aval);
                        }
                        else{
                            // Same as the cash branch but with today's availability deposit and
                            // withdrawal totals.
                            CalEE = util.add(ExcessEQuity , ToDayAvailDep);
                            CalEE = util.minus(CalEE , ToDayAvailWd);
                            CalEE = util.add(CalEE, TOT_DepMktVal);
                            CalEE = util.minus(CalEE, TOT_WdMktVal);
                            CalEE = util.add(CalEE, TmpWdMktVal);
                            CalEE = util.minus(CalEE, aval);
                        }
                        // In this path all three equity figures are equal.
                        CalAvailEE = CalEE.add(zero);
                        CalCashEE  = CalEE.add(zero);
                        System.out.println("CalCashEE="+CalCashEE+" AdvEEBefTrans="+AdvEEBefTrans);
                        // Change in equity caused by this transaction relative to the baseline
                        // computed in prepareDataForCalculate.
                        OverUnder = CalCashEE.subtract(AdvEEBefTrans);
                        // Units are derived only from a gain; a zero price or a 100 rate would
                        // make the divisor ClosePrice * (1 - rate/100) zero, so those cases leave
                        // CanWdUnit at zero.
                        if((OverUnder.compareTo(zero) > 0) && (ClosePrice.compareTo(zero) != 0) && (KN_CUSTIMRATE.compareTo(hundred) != 0)){
                            BigDecimal bval = util.divide(KN_CUSTIMRATE , hundred , 2);
                            bval = onedigit.subtract(bval);
                            bval = ClosePrice.multiply(bval);

                            // Units the gain can cover. Example: OverUnder 800, price 10, rate 60
                            // gives 800 / (10 * 0.40) = 200.
                            CanWdUnit = util.divide(OverUnder , bval , 2);
                        }
                    }
                    else{
                        // Non-depositable share: equity stays at the pre-transaction value and
                        // OverUnder keeps its initial zero.
                        CalEE      = AvailEE.add(zero);
                        CalAvailEE = CalEE.add(zero);
                        CalCashEE  = AdvEEBefTrans.add(zero);
                        // Whole position may be withdrawn: brought forward plus deposited minus
                        // withdrawn units, for example 1000 + 200 - 300 = 900.
                        CanWdUnit = Sh_BFUnit.add(Sh_DepUnit.subtract(Sh_WdUnit));
                     }
                }
                else{
                    //*-- inflag == 1 --**/
                    CanWdUnit = new BigDecimal(0);
                    // TmpMktVal is the counted value of the stored deposit position minus that of
                    // the before units. Example: DepMktVal 20000 at rate 50 gives 10000; before
                    // units 100 at price 10 and rate 60 give 400; TmpMktVal is 9600.
                    BigDecimal avalue = util.divide(DepMargRate , hundred , 2);
                    avalue            = onedigit.subtract(avalue);
                    BigDecimal bvalue = util.divide(KN_CUSTIMRATE , hundred , 2);
                    bvalue            = onedigit.subtract(bvalue);
                    BigDecimal cvalue = Sh_Beforunit.multiply(ClosePrice);
                    cvalue            = cvalue.multiply(bvalue);
                    // Removes the old deposit value so the recomputed one below can replace it.
                    TmpMktVal = DepMktVal.multiply(avalue);
                    TmpMktVal = TmpMktVal.subtract(cvalue);
                    // Deposit market value grows by the net units at today's price, for example
                    // (150 - 100) * 10 = 500 added to 20000; unlike the withdrawal path the stored
                    // value is not revalued.
                    DepMktVal = DepMktVal.add(shareunit.subtract(beforeunit).multiply(ClosePrice));
                    // A non-zero deposit position after this transaction switches to the current
                    // effective rate.
                    if((DepUnit.add(shareunit.subtract(beforeunit))).compareTo(zero) != 0){
                        //** if new rate **//
                        DepMargRate = KN_CUSTIMRATE.add(zero);
                    }
                    // Only a depositable share changes equity; otherwise all figures equal the
                    // baseline and OverUnder comes out zero.
                    if(KN_CANDEPOSIT.equals("1")){
                        // aval is the counted value of the updated deposit position, added to
                        // equity after TmpMktVal is removed.
                        BigDecimal aval = util.divide(DepMargRate , hundred , 2);
                        aval            = onedigit.subtract(aval);
                        aval            = DepMktVal.multiply(aval);
                        if(KN_CBEEFLAG.equals("1")){
                            // CalEE = ExcessEQuity + deposits - withdrawals + TOT_DepMktVal -
                            // TOT_WdMktVal - TmpMktVal + aval, using cash movement totals.
                            CalEE     = ExcessEQuity.add(ToDayCashDep);
                            CalEE     = CalEE.subtract(ToDayCashWd);
                            CalEE     = CalEE.add(TOT_DepMktVal);
                            CalEE     = CalEE.subtract(TOT_WdMktVal);
                            CalEE     = CalEE.subtract(TmpMktVal);
                            CalEE     = CalEE.add(aval);
                        }
                        else{
                            // Same deposit formula using the availability movement totals.
                            CalEE     = ExcessEQuity.add(ToDayAvailDep);
                            CalEE     = CalEE.subtract(ToDayAvailWd);
                            CalEE     = CalEE.add(TOT_DepMktVal);
                            CalEE     = CalEE.subtract(TOT_WdMktVal);
                            CalEE     = CalEE.subtract(TmpMktVal);
                            CalEE     = CalEE.add(aval);
                        }
                        CalAvailEE = CalEE.add(zero);
                        CalCashEE  = CalEE.add(zero);
                    }
                    else{
                        // Non-depositable share leaves all three equity figures at the
                        // pre-transaction value.
                        CalEE      = AdvEEBefTrans.add(zero);
                        CalAvailEE = AdvEEBefTrans.add(zero);
                        CalCashEE  = AdvEEBefTrans.add(zero);
                    }
                    // CanWdUnit stays zero on the deposit path; OverUnder reports the equity
                    // change of the deposit.
                    OverUnder = CalCashEE.subtract(AdvEEBefTrans);
                }
            }
            else{
                //*-- inflag == 2 (wd cash) --**/
                if(KN_PERCENT_EE_WD.compareTo(hundred) == 0 && KN_PERCENT_CASHBAL_WD.compareTo(hundred) == 0){

                    //if this withdraw EE account is > Credit balance
                    if(((AdvEEBefTrans.add(cashamount)).compareTo(zero) != 0) && ((AdvEEBefTrans.add(cashamount)).compareTo(zero) < 0)){
                        // cashamount is added as given to the pre-transaction equity; this branch
                        // and the next produce the same equity figures.
                        CalEE      = AdvEEBefTrans.add(cashamount);
                        CalAvailEE = CalEE.add(zero);
                        CalCashEE  = AdvEEBefTrans.add(cashamount);
                    }
                    else{
                        // Only this branch sets MargRate, to AvailBalance + cashamount; when the
                        // sum above is below zero MargRate keeps its initial zero.
                        CalEE      = AdvEEBefTrans.add(cashamount);
                        CalAvailEE = CalEE.add(zero);
                        CalCashEE  = AdvEEBefTrans.add(cashamount);
                        // In cash mode the marginrate key carries this balance amount rather than
                        // a rate.
                        MargRate   = AvailBalance.add(cashamount);
                    }
                }
                else{
                    // Reduced-percentage path: today's withdrawals are added back, the percentage
                    // applied, then the withdrawals and cashamount applied. Example: AdvEEBefTrans
                    // 10000, today's withdrawals 2000, 50 percent, cashamount -1000 gives 12000 *
                    // 50 / 100 - 1000 - 2000 = 3000.
                    if(KN_CBEEFLAG.equals("1")){
                        BigDecimal avalue = AdvEEBefTrans.add(ToDayCashWd);
                        avalue = avalue.multiply(KN_PERCENT_EE_WD);
                        avalue = util.divide(avalue , hundred , 2);
                        CalEE  = avalue.add(cashamount);
                        CalEE  = CalEE.subtract(ToDayCashWd);
                    }
                    else{
                        // Same formula with today's availability withdrawals when KN_CBEEFLAG is
                        // not "1".
                        BigDecimal avalue = AdvEEBefTrans.add(ToDayAvailWd);
                        avalue = avalue.multiply(KN_PERCENT_EE_WD);
                        avalue = util.divide(avalue , hundred , 2);
                        CalEE  = avalue.add(cashamount);
                        CalEE  = CalEE.subtract(ToDayAvailWd);
                    }

                    // Cash balance limit: (AvailBalance + ToDayAvailWd) * KN_PERCENT_CASHBAL_WD /
                    // 100 + cashamount - ToDayAvailWd, always using availability withdrawals
                    // whatever KN_CBEEFLAG holds; returned under marginrate.
                    BigDecimal bvalue = AvailBalance.add(ToDayAvailWd);
                    bvalue = bvalue.multiply(KN_PERCENT_CASHBAL_WD);
                    bvalue = util.divide(bvalue , hundred , 2);
                    MargRate  = bvalue.add(cashamount);
                    MargRate  = MargRate.subtract(ToDayAvailWd);

                    // The available and cash equity figures ignore both percentages.
                    CalAvailEE = AdvEEBefTrans.add(cashamount);
                    CalCashEE  = AdvEEBefTrans.add(cashamount);
                }
                // Because CalCashEE is AdvEEBefTrans + cashamount in every cash branch, OverUnder
                // equals cashamount here.
                OverUnder = CalCashEE.subtract(AdvEEBefTrans);
            }
            System.out.println("DepMktval2="+DepMktVal);
            // Besides the derived figures, the loaded balances and totals are echoed so the caller
            // sees the inputs the formulas used.
            result.setResult(true);
            result.set("depositmarketvalue" , DepMktVal);
            result.set("withdrawmarketvalue" , WdMktVal);
            result.set("calee" , CalEE);
            result.set("calavailee" , CalAvailEE);
            result.set("calcashee" , CalCashEE);
            result.set("overunder" , OverUnder);
            result.set("canwithdrawunit" , CanWdUnit);
            result.set("depositmarginrate" , DepMargRate);
            result.set("withdrawmarginrate" , WdMargRate);
            result.set("marginrate" , MargRate);
            result.set("depositunit" , DepUnit);
            result.set("withdrawunit" , WdUnit);
            result.set("cbflag" , KN_CBEEFLAG);
            result.set("availbalance" , AvailBalance);
            result.set("excessequity" , ExcessEQuity);
            result.set("availee" , AvailEE);
            result.set("adveebeftrans" , AdvEEBefTrans);
            result.set("todaycashdeposit" , ToDayCashDep);
            result.set("todaycashwithdraw" , ToDayCashWd);
            result.set("todayavaildeposit" , ToDayAvailDep);
            result.set("todayavailwithdraw" , ToDayAvailWd);
            result.set("totalwdmktvalue" , TOT_WdMktVal);
            result.set("totaldepmktvalue" , TOT_DepMktVal);

            return result;
	}

	//*----------------------------------------*//
	//*-- Calculate Excess Equity             --*//
	//*----------------------------------------*//
	public ResultObject calculateExcessEquity(Connection connection , Date logondate , 
	                                          String refer , String account , String xchgmkt , 
	                                          String sharecode , String purpose , 
	                                          String inflag , BigDecimal beforeunit , BigDecimal shareunit , BigDecimal cashamount , BigDecimal prelotmargrate , BigDecimal lotmargrate){

		// Runs the full load-then-calculate pipeline for one transaction against the given
		// connection and returns the arithmetic result plus warning and std_pnwithdraw. Every
		// early exit returns this unsuccessful object carrying either the default text or a
		// step-specific message.
		ResultObject result = new ResultObject(false , "General protection error occured");

		//** check initial **//
		if(logondate == null) return result;
		// Each required argument must be non-null; xchgmkt alone may be null and is replaced
		// below.
		if(refer == null) return result;
		if(account == null) return result;
		if(sharecode == null) return result;
		if(purpose == null) return result;
		if(inflag == null) return result;
		if(beforeunit == null) return result;
		if(shareunit == null) return result;
		if(cashamount == null) return result;
		if(prelotmargrate == null) return result;
		if(lotmargrate == null) return result;
		if(xchgmkt == null) xchgmkt = "";

		// Must be set before prepareDataForCalculate, which reads both fields to take the
		// before-unit value out of the market value totals.
		Sh_Beforunit           = beforeunit;
		Sh_Inflag              = inflag;

		//** Calculate **//
		BigDecimal zero       = new BigDecimal(0);
		// Stays zero when prepareDataForCalculate finds no tmg row.
		BigDecimal std_pnwithdraw    = new BigDecimal(0);
		FsUtility util    = new FsUtility();

		// refer carries reference type, date and number at fixed positions; each slice is trimmed
		// so padding does not reach the SQL parameters.
		String reftype        = util.subStr(refer , 1 , 2).trim();
		String refdatestr     = util.subStr(refer , 4 , 11).trim();
		String refno          = util.subStr(refer , 13 , 17).trim();
		Date refdate          = null;

		// An empty date slice leaves refdate null, which makes prepareDataForCalculate return
		// unsuccessfully, so the request fails with the calculate-data error.
		if(!refdatestr.equals("")) refdate = FsUtility.strToDate(refdatestr , "yyyyMMdd");

		//** Initial data **//
		String msg = initialData(connection);
		// initialData must succeed first because every later step reads its flags; a missing flag
		// stops the calculation here.
		if(msg != null){
			result.setMsg(msg);
			return result;
		}
		String warningmsg = null;

		//** Get Account information **//
		String custacct       = "";
		// If the account lookup fails these stay empty and cbaccount stays false.
		String custtype       = "";
		String custcode       = "";
		boolean cbaccount     = false;

		// The lookup message set on failure is overwritten by the credit balance message below,
		// since cbaccount stays false.
		ResultObject aobj     = getAccountInformation(connection , account);
		if(aobj != null && aobj.getResult()){
			custacct    = (String)aobj.get("s_custacct");
			custtype    = (String)aobj.get("s_custtype");
			custcode    = (String)aobj.get("s_custcode");
			if(custacct == null) custacct       = "";
			if(custtype == null) custtype       = "";
			if(custcode == null) custcode       = "";
			// Only custacct "6" counts as a credit balance account; anything else stops the
			// calculation.
			if(custacct.equals("6")) cbaccount = true;
		}
		else{
			if(aobj == null) return result;
			result.setMsg(aobj.getMsg());
		}

		if(!cbaccount){
			StringBuffer errmsg = new StringBuffer("Unknown Credit Balance Account ["+account+"] \n");
			errmsg.append("Can not calculate purchasing power \n");
			result.setMsg(errmsg.toString());
			System.out.println("Not C/B "+result.getMsg());
			return result;
		}


		SmartLibrary smlib = new SmartLibrary(this);

		// Share modes need the market, price, rate and mus position; cash mode skips all of them.
		if(!inflag.equals("2")){

			//** If inflag not equal 2 then find Exchange Market **//
			try{
				// The market comes from the share record and replaces any xchgmkt the caller
				// passed; an empty record means the share is unknown.
				EntityData e = smlib.readXChangeMktAndBoard(connection , sharecode);
				if(e.isEmpty()){
					result.setMsg("UnKnown Share ["+sharecode+"] \n Can not Calculate Purchasing Power ");
					System.out.println("read Xchgmkt "+result.getMsg());
					return result;
				}
				xchgmkt = e.getString("s_xchgmkt");
				if(xchgmkt == null) xchgmkt = "";
			}
			catch(Exception ex){
				result.setMsg(ex.getMessage());
				return result;
			}


			//** find purpose **//
			if(purpose.trim().equals("")){
				// A blank purpose is rejected because the mus position is looked up by purpose.
				result.setMsg("Unknown purpose Can not calculate purchasing power ");
				return result;
			}


			//** Finding data for procedure **//
			msg = prepareForAccount(connection , logondate , custacct , custcode);
			// Loads KN_CUSTADJRATE, which findClosepriceIMRate needs, so this must run first.
			if(msg != null){
				result.setMsg("Finding out account information error \n "+msg);
				return result;
			}

			// Must precede prepareDataForCalculate and findShareInMUS: the first subtracts the
			// before units at ClosePrice and KN_CUSTIMRATE, the second uses KN_CUSTIMRATE as its
			// default rates.
			msg = findClosepriceIMRate(connection , sharecode , purpose , reftype , logondate);
			if(msg != null){
				result.setMsg("Finding out close price error \n "+msg);
				return result;
			}

			ResultObject bobj = prepareDataForCalculate(connection , logondate , custacct , custcode , xchgmkt , sharecode , reftype , refdate , refno);
			if(bobj == null || !bobj.getResult()){
				StringBuffer errmsg = new StringBuffer("Finding out data for calculate error \n");
				if(bobj != null) errmsg.append(bobj.getMsg());
				result.setMsg(errmsg.toString());
				return result;
			}
			// Kept in locals because the result object is replaced by the arithmetic result and
			// both values are added back at the end.
			warningmsg = (String)bobj.get("s_warning");
			std_pnwithdraw = (BigDecimal)bobj.get("s_std_pnwithdraw");


			//** find share on MUS **//
			msg = findShareInMUS(connection , sharecode , purpose , custacct , custcode , xchgmkt);
			// Fills the Sh_ fields read by the arithmetic overload; a query error stops the
			// calculation.
			if(msg != null){
				result.setMsg("Finding out detail in MUS error \n"+msg);
				return result;
			}

			//** Check transaction unit (shareunit) **//
			if(shareunit.compareTo(zero) < 0){
				// Only a negative unit count is rejected; zero continues.
				result.setMsg("Invalid transaction unit (zero)");
				return result;
			}

			BigDecimal avalue = new BigDecimal(0);
			BigDecimal bvalue = new BigDecimal(0);
			BigDecimal cvalue = new BigDecimal(0);

			// Share modes pass zero for cashamount and both lot rates; only inflag, beforeunit,
			// shareunit and the loaded fields affect the share figures.
			result = calculateExcessEquity(inflag , beforeunit , shareunit , avalue , bvalue , cvalue);
                        
		}
		else{
			//*-- if inflag eq. 2 --*//
			aobj = prepareDataForCalculate(connection , logondate , custacct , custcode , xchgmkt , sharecode , reftype , refdate , refno);
			// Cash mode runs no price or rate lookup, so ClosePrice and KN_CUSTIMRATE keep
			// whatever earlier calls on this instance left; with Sh_Inflag "2" no before-unit
			// value is subtracted.
			if(aobj == null || !aobj.getResult()){
				StringBuffer errmsg = new StringBuffer("Finding out data for calculate error \n");
				if(aobj != null) errmsg.append(aobj.getMsg());
				result.setMsg(errmsg.toString());
				return result;
			}
			warningmsg = (String)aobj.get("s_warning");
			std_pnwithdraw = (BigDecimal)aobj.get("s_std_pnwithdraw");
			BigDecimal avalue = new BigDecimal(0);
			BigDecimal bvalue = new BigDecimal(0);
			BigDecimal cvalue = new BigDecimal(0);
			BigDecimal dvalue = new BigDecimal(0);

			// Only cashamount matters in cash mode; the unit and rate arguments are passed as
			// zero.
			result = calculateExcessEquity(inflag , avalue , bvalue , cashamount , cvalue , dvalue);
		}

                // Added to whichever result the arithmetic step returned, successful or not.
                result.add("s_warning"           , warningmsg);
                result.add("s_std_pnwithdraw"    , std_pnwithdraw);
          
		return result;
	}

	//*----------------------------------------*//
	//*-- Get Version                         --*//
	//*----------------------------------------*//
	@Override
	public String fetchVersion(){
		// Appends this class and its revision keyword to the parent's version text, producing one
		// line per class in the chain.
		return super.fetchVersion()+ExcessLibrary.class+"=$Revision$\n";
	}

	//*----------------------------------------*//
	//*-- Find Can Withdraw Unit              --*//
	//*----------------------------------------*//
	public ResultObject findCanWithdrawUnit(Connection connection, Date logondate , String custacct , String custcode , String sharecode , String xchgmkt , String reftype , Date refdate , String refno , String purpose , BigDecimal oldunit , BigDecimal unit){
		// Answers how many units can be withdrawn for a change from oldunit to unit, running the
		// same loads as the share path. Sh_Inflag is cleared so prepareDataForCalculate subtracts
		// no before-unit value, which is why it can run before findClosepriceIMRate here.
		ResultObject result = new ResultObject(false);

		//** Initial data **//
		String msg = initialData(connection);
		// Control flags must be loaded before any other step reads them.
		if(msg != null){
			result.setMsg(msg);
			return result;
		}


		//** Finding data for procedure **//
		msg = prepareForAccount(connection , logondate , custacct , custcode);
		// Loads KN_CUSTADJRATE needed by findClosepriceIMRate below.
		if(msg != null){
			result.setMsg(msg);
			return result;
		}

		Sh_Inflag              = "";
		Sh_Beforunit           = new BigDecimal(0);
		// The prepared object becomes the returned result, so s_preee, s_eebeforetransaction,
		// s_warning and s_std_pnwithdraw travel with the withdraw unit.
		result = prepareDataForCalculate(connection , logondate , custacct , custcode , xchgmkt , sharecode , reftype , refdate , refno);
		if(!result.getResult()) return result;


		msg = findClosepriceIMRate(connection , sharecode , purpose , reftype , logondate);
		// The mus lookup runs only if the price and rate lookup succeeded; either message fails
		// the whole call.
		if(msg == null) msg = findShareInMUS(connection , sharecode , purpose , custacct , custcode , xchgmkt);
		if(msg != null){
			result.setResult(false);
			result.setMsg(msg);
			return result;
		}
			
		// Passes the net change in units; getCanWithdrawUnit uses it only when the effective rate
		// is 100.
		BigDecimal wdunit = getCanWithdrawUnit(unit.subtract(oldunit));
		if(wdunit != null){
			result.setResult(true);
			result.add("s_withdrawunit" , wdunit);
		}
		else{
			result.setResult(false);
			result.setMsg("Error in module getCanWithdrawUnit return null");
		}
		System.out.println(this.getClass().getName()+".findCanWithdrawUnit "+result);
		return result;
	}

	//*----------------------------------------*//
	//*-- Find Close Price and IM Rate        --*//
	//*----------------------------------------*//
	public String findClosepriceIMRate(Connection connection , String sharecode , String purpose , String reftype , Date logondate){
		// Sets ClosePrice, KN_CUSTIMRATE and KN_CANDEPOSIT for one share. Returns null on success
		// or an error message; a missing tcmst row is not an error.
		StringBuffer msg = new StringBuffer("Error in finding out close price and rate");
		if(sharecode == null) return msg.toString();
		if(purpose == null) return msg.toString();
		if(reftype == null) return msg.toString();

		//** get Close Price **//
		BigDecimal zero       = new BigDecimal(0);
		// Resetting here means a missing tcmst row leaves the rate at zero and KN_CANDEPOSIT at
		// "0", and the latter forces the rate to 100 below.
		BigDecimal hundred    = new BigDecimal(100);
		KN_CUSTIMRATE         = new BigDecimal(0);
		KN_CANDEPOSIT         = "0";


		SmartLibrary smlib = new SmartLibrary();

		//**** get close price and Bid Price
		ClosePrice = getClosePrice(connection , logondate , sharecode);

		//**** get IM Rate
		try{
			// Message returned if the statement cannot be prepared.
			msg = new StringBuffer("Error int finding out TCMST");

			// The tcmst type is derived from the reference type through SmartLibrary; a null
			// answer becomes an empty string, which then matches no row unless such a type exists.
			String tcmsttype = smlib.readTCMSTType("R" , reftype);
			if(tcmsttype == null) tcmsttype = "";

		    StringBuffer SQL = new StringBuffer(500);
		    SQL.append("select s_margrate,s_candeposit ");
		    SQL.append("from tcmst ");
		    SQL.append("where s_sharecode = ? ");
		    SQL.append("and s_type = ? ");
		    // Only a row whose effective window covers the logon date is used.
		    SQL.append("and s_effdate <= ? and s_enddate >= ? ");

		    System.out.println(SQL);
		    PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
		    if(pSQL == null) return msg.toString();

		    pSQL.setString(1 , sharecode);
		    pSQL.setString(2 , tcmsttype);
		    pSQL.setDate(3 , logondate);
		    pSQL.setDate(4 , logondate);

		    ResultSet rs = pSQL.executeQuery();
		    // Only the first matching row is read.
		    if(rs.next()){
				// The double column is converted through BeanFormat.formatDecimal text before
				// building the BigDecimal.
				KN_CUSTIMRATE  = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_margrate")));
				KN_CANDEPOSIT  = rs.getString("s_candeposit");
				if(KN_CANDEPOSIT == null) KN_CANDEPOSIT = "0";
			}
			close(rs);
		}
		catch(Exception ex){
			ex.printStackTrace();
			return ex.getMessage();
		}

		//** get Rate for Calculation **//
		System.out.println("====================================");
		// Logs the inputs of the rate combination below.
		System.out.println(" getRate for Calculation");
		System.out.println(" KN_CBMARGRATEFLAG="+KN_CBMARGRATEFLAG);
		System.out.println(" KN_CUSTIMRATE="+KN_CUSTIMRATE);
		System.out.println(" KN_CUSTADJRATE="+KN_CUSTADJRATE);
		// The rate flag is applied only to depositable shares.
		if(KN_CANDEPOSIT.charAt(0) == '1'){
			// '0' keeps the lower of the tcmst and adjustment rates, '1' the higher, '2' their
			// sum, '3' the tcmst rate; any other character leaves it unchanged. Example: tcmst 60,
			// adjustment 50 gives 50, 60, 110 (clamped to 100 below) or 60.
			switch(KN_CBMARGRATEFLAG.charAt(0)){
				case '0'   : if(KN_CUSTIMRATE.compareTo(KN_CUSTADJRATE) > 0) KN_CUSTIMRATE = KN_CUSTADJRATE.add(zero);
					     break;
				case '1'   : if(KN_CUSTIMRATE.compareTo(KN_CUSTADJRATE) < 0) KN_CUSTIMRATE = KN_CUSTADJRATE.add(zero);
					     break;
				case '2'   : KN_CUSTIMRATE = KN_CUSTIMRATE.add(KN_CUSTADJRATE);
					     break;
				case '3'   : KN_CUSTIMRATE = KN_CUSTIMRATE.add(zero);
					     break;
			}
		}
		else{
			// A rate of 100 makes (1 - rate/100) zero, so the share counts for nothing in the
			// equity formulas.
			KN_CUSTIMRATE = new BigDecimal(100);
		}

		// Purpose "04" is counted at 100 unless PP04CALCEE enabled it.
		if(purpose.equalsIgnoreCase("04")){
			if(!KN_PP04CALCEE){
				KN_CUSTIMRATE = new BigDecimal(100);
			}
		}

		// Clamps the final rate to 0..100 so the factor (1 - rate/100) stays between 0 and 1.
		if(KN_CUSTIMRATE.compareTo(zero) < 0){
			KN_CUSTIMRATE = new BigDecimal(0);
		}
		if(KN_CUSTIMRATE.compareTo(hundred) > 0){
			KN_CUSTIMRATE = new BigDecimal(100);
		}

		System.out.println("  So...used rate="+KN_CUSTIMRATE);
		System.out.println("====================================");

		return null;
	}

	//*----------------------------------------*//
	//*-- Find Margin Level                   --*//
	//*----------------------------------------*//
	public String findMarginLevel(Connection connection , String custacct , String custcode , String xchgmkt , Date logondate){
		// Loads the company and standard initial, call and force-sell rates for both sides from
		// the most recent tml row effective on the logon date, then merges the active tcmr
		// adjustments. Returns null on success, including when no rows exist, which leaves the
		// rates at zero.
		StringBuffer msg    = new StringBuffer("Can not find margin level");
		if(custacct == null) return msg.toString();
		if(custcode == null) return msg.toString();
		if(xchgmkt == null) return msg.toString();
		if(logondate == null) return msg.toString();

		BigDecimal zero = new BigDecimal(0);

		// Zeroed first so a missing tml row yields zero rates instead of values from an earlier
		// call.
		KN_COMP_INITIALRATE  = new BigDecimal(0);
		KN_COMP_CALLRATE     = new BigDecimal(0);
		KN_COMP_FORCERATE    = new BigDecimal(0);
		KN_COMP_SINITIALRATE = new BigDecimal(0);
		KN_COMP_SCALLRATE    = new BigDecimal(0);
		KN_COMP_SFORCERATE   = new BigDecimal(0);
		//----
		KN_SET_INITIALRATE   = new BigDecimal(0);
		KN_SET_CALLRATE      = new BigDecimal(0);
		KN_SET_FORCERATE     = new BigDecimal(0);
		KN_SET_SINITIALRATE  = new BigDecimal(0);
		KN_SET_SCALLRATE     = new BigDecimal(0);
		KN_SET_SFORCERATE    = new BigDecimal(0);

		try{
			// Message returned if the statement cannot be prepared.
			msg = new StringBuffer("#GEN001,Error finding out TML");
		    StringBuffer SQL = new StringBuffer(500);
		    SQL.append("select * from tml ");
		    SQL.append("where s_xchgmkt = ? ");
		    SQL.append("and s_custacct = ? ");
		    SQL.append("and s_effdate <= ? ");
		    // Sorted newest first and only the first row is read, so the latest effective rates
		    // win.
		    SQL.append("order by s_effdate desc ");

		    System.out.println(SQL);
		    System.out.println("1="+logondate);

		    PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
		    if(pSQL == null) return msg.toString();
		    pSQL.setString(1 , xchgmkt);
		    pSQL.setString(2 , custacct);
		    pSQL.setDate(3 , logondate);


		    ResultSet rs = pSQL.executeQuery();
		    if(rs.next()){
				KN_COMP_INITIALRATE  = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_comp_initialrate")));
				KN_COMP_CALLRATE     = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_comp_callrate")));
				KN_COMP_FORCERATE    = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_comp_forcesellrate")));
				KN_COMP_SINITIALRATE = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_comp_sinitialrate")));
				KN_COMP_SCALLRATE    = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_comp_scallrate")));
				KN_COMP_SFORCERATE   = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_comp_sforcerate")));
				KN_SET_INITIALRATE   = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_std_initialrate")));
				KN_SET_CALLRATE      = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_std_callrate")));
				KN_SET_FORCERATE     = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_std_forcesellrate")));
				KN_SET_SINITIALRATE  = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_std_sinitialrate")));
				KN_SET_SCALLRATE     = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_std_scallrate")));
				KN_SET_SFORCERATE    = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_std_sforcerate")));
			}
			close(rs);


			/** finding TCMR **/
			msg = new StringBuffer("#GEN001,Error finding out TCMR");
			// The tcmr row must be active on the logon date; without one the tml rates are kept as
			// loaded.
			SQL = new StringBuffer(500);
			SQL.append("select * from tcmr ");
			SQL.append("where s_custacct = ? ");
			SQL.append("and s_custcode = ? ");
			SQL.append("and s_effdate <= ? ");
			SQL.append("and s_enddate >= ? ");

			System.out.println(SQL);
			System.out.println("1="+logondate);
			System.out.println("2="+logondate);

			pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return msg.toString();

			pSQL.setString(1 , custacct);
			pSQL.setString(2 , custcode);
			pSQL.setDate(3 , logondate);
			pSQL.setDate(4 , logondate);

			rs = pSQL.executeQuery();
			if(rs.next()){
				// One set of three adjustments is merged into both the long and the short rates.
				BigDecimal adjustinitialrate = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_adjustinitialrate")));
				BigDecimal adjustcallrate    = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_adjustcallrate")));
				BigDecimal adjforcesellrate  = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_adjforcesellrate")));

                                // '0' caps each rate at the adjustment, '1' raises it to the
                                // adjustment, '2' adds it; other characters leave the rates.
                                // Example: company call rate 40 with adjustment 35 gives 35, 40 or
                                // 75.
                                switch(KN_CBMARGMAINTFLAG.charAt(0)){
					case '0':
						if(KN_COMP_INITIALRATE.compareTo(adjustinitialrate) > 0) KN_COMP_INITIALRATE = adjustinitialrate.add(zero);
						if(KN_COMP_CALLRATE.compareTo(adjustcallrate) > 0) KN_COMP_CALLRATE = adjustcallrate.add(zero);
						if(KN_COMP_FORCERATE.compareTo(adjforcesellrate) > 0) KN_COMP_FORCERATE = adjforcesellrate.add(zero);
						if(KN_SET_INITIALRATE.compareTo(adjustinitialrate) > 0) KN_SET_INITIALRATE = adjustinitialrate.add(zero);
						if(KN_SET_CALLRATE.compareTo(adjustcallrate) > 0) KN_SET_CALLRATE = adjustcallrate.add(zero);
						if(KN_SET_FORCERATE.compareTo(adjforcesellrate) > 0) KN_SET_FORCERATE = adjforcesellrate.add(zero);
						break;
					case '1':
						if(KN_COMP_INITIALRATE.compareTo(adjustinitialrate) < 0) KN_COMP_INITIALRATE = adjustinitialrate.add(zero);
						if(KN_COMP_CALLRATE.compareTo(adjustcallrate) < 0) KN_COMP_CALLRATE = adjustcallrate.add(zero);
						if(KN_COMP_FORCERATE.compareTo(adjforcesellrate) < 0) KN_COMP_FORCERATE = adjforcesellrate.add(zero);
						if(KN_SET_INITIALRATE.compareTo(adjustinitialrate) < 0) KN_SET_INITIALRATE = adjustinitialrate.add(zero);
						if(KN_SET_CALLRATE.compareTo(adjustcallrate) < 0) KN_SET_CALLRATE = adjustcallrate.add(zero);
						if(KN_SET_FORCERATE.compareTo(adjforcesellrate) < 0) KN_SET_FORCERATE = adjforcesellrate.add(zero);
						break;
					case '2':
						KN_COMP_INITIALRATE = KN_COMP_INITIALRATE.add(adjustinitialrate);
						KN_COMP_CALLRATE = KN_COMP_CALLRATE.add(adjustcallrate);
						KN_COMP_FORCERATE = KN_COMP_FORCERATE.add(adjforcesellrate);
						KN_SET_INITIALRATE = KN_SET_INITIALRATE.add(adjustinitialrate);
						KN_SET_CALLRATE = KN_SET_CALLRATE.add(adjustcallrate);
						KN_SET_FORCERATE = KN_SET_FORCERATE.add(adjforcesellrate);
						break;
				}

				// The same three rules for the short-side rates, driven by their own flag.
				switch(KN_SHORTMARGMAINTFLAG.charAt(0)){
					case '0':
						if(KN_COMP_SINITIALRATE.compareTo(adjustinitialrate) > 0) KN_COMP_SINITIALRATE = adjustinitialrate.add(zero);
						if(KN_COMP_SCALLRATE.compareTo(adjustcallrate) > 0) KN_COMP_SCALLRATE = adjustcallrate.add(zero);
						if(KN_COMP_SFORCERATE.compareTo(adjforcesellrate) > 0) KN_COMP_SFORCERATE = adjforcesellrate.add(zero);
						if(KN_SET_SINITIALRATE.compareTo(adjustinitialrate) > 0) KN_SET_SINITIALRATE = adjustinitialrate.add(zero);
						if(KN_SET_SCALLRATE.compareTo(adjustcallrate) > 0) KN_SET_SCALLRATE = adjustcallrate.add(zero);
						if(KN_SET_SFORCERATE.compareTo(adjforcesellrate) > 0) KN_SET_SFORCERATE = adjforcesellrate.add(zero);
						break;
					case '1':
						if(KN_COMP_SINITIALRATE.compareTo(adjustinitialrate) < 0) KN_COMP_SINITIALRATE = adjustinitialrate.add(zero);
						if(KN_COMP_SCALLRATE.compareTo(adjustcallrate) < 0) KN_COMP_SCALLRATE = adjustcallrate.add(zero);
						if(KN_COMP_SFORCERATE.compareTo(adjforcesellrate) < 0) KN_COMP_SFORCERATE = adjforcesellrate.add(zero);
						if(KN_SET_SINITIALRATE.compareTo(adjustinitialrate) < 0) KN_SET_SINITIALRATE = adjustinitialrate.add(zero);
						if(KN_SET_SCALLRATE.compareTo(adjustcallrate) < 0) KN_SET_SCALLRATE = adjustcallrate.add(zero);
						if(KN_SET_SFORCERATE.compareTo(adjforcesellrate) < 0) KN_SET_SFORCERATE = adjforcesellrate.add(zero);
						break;
					case '2':
						KN_COMP_SINITIALRATE = KN_COMP_SINITIALRATE.add(adjustinitialrate);
						KN_COMP_SCALLRATE = KN_COMP_SCALLRATE.add(adjustcallrate);
						KN_COMP_SFORCERATE = KN_COMP_SFORCERATE.add(adjforcesellrate);
						KN_SET_SINITIALRATE = KN_SET_SINITIALRATE.add(adjustinitialrate);
						KN_SET_SCALLRATE = KN_SET_SCALLRATE.add(adjustcallrate);
						KN_SET_SFORCERATE = KN_SET_SFORCERATE.add(adjforcesellrate);
						break;
				}
			}
			close(rs);
		}
		catch(Exception ex){
			ex.printStackTrace();
			return ex.getMessage();
		}

		return null;
	}

	//*----------------------------------------*//
	//*-- Find Pledge Risk                    --*//
	//*----------------------------------------*//
	public ResultObject findPledgeRisk(Connection connection , String custacct , String custcode, String xchgmkt , String sharecode , Date logondate){
		// Finds a pledge value factor by trying six lookups in order and keeping the first match.
		// The result is successful only when some row matched; s_factorvalue is 100 when none did.
		ResultObject result = new ResultObject(false);

		//**** initial check
		if(custacct == null ) return result;
		// Any null argument returns an unsuccessful result with no factor and no message.
		if(custcode == null ) return result;
		if(xchgmkt == null) return result;
		if(sharecode == null) return result;
		if(logondate == null) return result;

		StringBuffer msg = new StringBuffer("Can not find pledge risk");
		BigDecimal pledgefactor = new BigDecimal(100);
		String tpsvmkt = "000SET";
		// Market "2" selects the second market-level share code used by the second, fifth and
		// sixth lookups.
		if(xchgmkt.equals("2")) tpsvmkt = "000BSDC";
		boolean found = false;
		//**** get pledge share information and find pledge risk factor
		/** 1.Share , customer , normal account **/
		/** 2.Share/Mkt , customer , normal account **/
		/** 3.Share , KN_BASECUSTCODE , normal account **/
		/** 4.Share , KN_BASECUSTCODE , sub account **/
		/** 5.Share/MKt , KN_BASECUSTCODE , normal account **/
		/** 6.Share/MKt , KN_BASECUSTCODE , sub account **/

		/** finding TPSV for 1st condition **/
		try{
			// Stays as the message when a statement cannot be prepared and the method returns
			// early.
			result.setMsg("#GEN001,Error finding out TPSV");
			StringBuffer SQL = new StringBuffer(500);
			SQL.append("select s_valuefactor from tpsv ");
			SQL.append("where s_sharecode = ? ");
			SQL.append("and s_custacct = ? ");
			SQL.append("and s_custcode = ? ");
			SQL.append("and s_effdate <= ? ");
			SQL.append("and s_enddate >= ? ");

			System.out.println(SQL);
			System.out.println("1="+logondate);
			System.out.println("2="+logondate);

			PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return result;

			pSQL.setString(1 , sharecode);
			pSQL.setString(2 , custacct);
			pSQL.setString(3 , custcode);
			pSQL.setDate(4 , logondate);
			pSQL.setDate(5 , logondate);

			ResultSet rs = pSQL.executeQuery();
			if(rs.next()){
				found = true;
				pledgefactor = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_valuefactor")));
			}
			close(rs);

			// Second level: market-level share code for the same customer.
			if(!found){
				/** finding TPSV for 2nd condition **/
				SQL = new StringBuffer(500);
				SQL.append("select s_valuefactor from tpsv ");
				SQL.append("where s_sharecode = '"+tpsvmkt+"' ");
				SQL.append("and s_custacct = ? ");
				SQL.append("and s_custcode = ? ");
				SQL.append("and s_effdate <= ? ");
				SQL.append("and s_enddate >= ? ");

				System.out.println(SQL);
				System.out.println("1="+logondate);
				System.out.println("2="+logondate);

				pSQL = connection.prepareStatement(SQL.toString());
				if(pSQL == null) return result;

				pSQL.setString(1 , custacct);
				pSQL.setString(2 , custcode);
				pSQL.setDate(3 , logondate);
				pSQL.setDate(4 , logondate);

				rs = pSQL.executeQuery();
				if(rs.next()){
					found = true;
					pledgefactor = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_valuefactor")));
				}
				close(rs);
			}


			// Third level: the share under the base customer code and this account.
			if(!found){
				/** finding TPSV for 3rd condition **/
				SQL = new StringBuffer(500);
				SQL.append("select s_valuefactor from tpsv ");
				SQL.append("where s_sharecode = ? ");
				SQL.append("and s_custacct = ? ");
				SQL.append("and s_custcode = '"+KN_BASE_CUSTCODE+"' ");
				SQL.append("and s_effdate <= ? ");
				SQL.append("and s_enddate >= ? ");

				System.out.println(SQL);
				System.out.println("1="+logondate);
				System.out.println("2="+logondate);

				pSQL = connection.prepareStatement(SQL.toString());
				if(pSQL == null) return result;

				pSQL.setString(1 , sharecode);
				pSQL.setString(2 , custacct);
				pSQL.setDate(3 , logondate);
				pSQL.setDate(4 , logondate);

				rs = pSQL.executeQuery();
				if(rs.next()){
					found = true;
					pledgefactor = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_valuefactor")));
				}
				close(rs);
			}

			// Fourth level: the share under the base customer code and account '0'.
			if(!found){
				/** finding TPSV for 4th condition **/
				SQL = new StringBuffer(500);
				SQL.append("select s_valuefactor from tpsv ");
				SQL.append("where s_sharecode = ? ");
                                SQL.append("and s_custacct = '0' ");
				SQL.append("and s_custcode = '"+KN_BASE_CUSTCODE+"' ");
				SQL.append("and s_effdate <= ? ");
				SQL.append("and s_enddate >= ? ");

				System.out.println(SQL);
				System.out.println("1="+logondate);
				System.out.println("2="+logondate);

				pSQL = connection.prepareStatement(SQL.toString());
				if(pSQL == null) return result;

				pSQL.setString(1 , sharecode);
				pSQL.setDate(2 , logondate);
				pSQL.setDate(3 , logondate);

				rs = pSQL.executeQuery();
				if(rs.next()){
					found = true;
					pledgefactor = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_valuefactor")));
				}
				close(rs);
			}

			// Fifth level: market-level share code under the base customer code and this account.
			if(!found){
				/** finding TPSV for 5th condition **/
				SQL = new StringBuffer(500);
				SQL.append("select s_valuefactor from tpsv ");
				SQL.append("where s_sharecode = '"+tpsvmkt+"' ");
				SQL.append("and s_custacct = ? ");
				SQL.append("and s_custcode = '"+KN_BASE_CUSTCODE+"' ");
				SQL.append("and s_effdate <= ? ");
				SQL.append("and s_enddate >= ? ");

				System.out.println(SQL);
				System.out.println("1="+logondate);
				System.out.println("2="+logondate);

				pSQL = connection.prepareStatement(SQL.toString());
				if(pSQL == null) return result;

				pSQL.setString(1 , custacct);
				pSQL.setDate(2 , logondate);
				pSQL.setDate(3 , logondate);

				rs = pSQL.executeQuery();
				if(rs.next()){
					found = true;
					pledgefactor = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_valuefactor")));
				}
				close(rs);
			}

			// Last level: market-level share code under the base customer code and account '0',
			// needing only the dates.
			if(!found){
				/** finding TPSV for 6th condition **/
				SQL = new StringBuffer(500);
				SQL.append("select s_valuefactor from tpsv ");
				SQL.append("where s_sharecode = '"+tpsvmkt+"' ");
                                SQL.append("and s_custacct = '0' ");
				SQL.append("and s_custcode = '"+KN_BASE_CUSTCODE+"' ");
				SQL.append("and s_effdate <= ? ");
				SQL.append("and s_enddate >= ? ");

				System.out.println(SQL);
				System.out.println("1="+logondate);
				System.out.println("2="+logondate);

				pSQL = connection.prepareStatement(SQL.toString());
				if(pSQL == null) return result;

				pSQL.setDate(1 , logondate);
				pSQL.setDate(2 , logondate);

				rs = pSQL.executeQuery();
				if(rs.next()){
					found = true;
					pledgefactor = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_valuefactor")));
				}
				close(rs);
			}
			// Cleared after all lookups ran, whether or not one matched.
			msg = new StringBuffer("");
		}
		catch(Exception ex){
			// On an exception, found and the factor keep what earlier lookups set, and the
			// exception text becomes the message.
			msg = new StringBuffer(ex.getMessage());
			ex.printStackTrace();
		}

		result.setResult(found);
		result.set("s_factorvalue" , pledgefactor);
		result.setMsg(msg.toString());

		return result;
	}

	//*----------------------------------------*//
	//*-- Find Share unit on MUS              --*//
	//*----------------------------------------*//
	public String findShareInMUS(Connection connection , String sharecode , String purpose , String custacct , String custcode , String xchgmkt){
		// Loads the customer's position in one share and purpose into the Sh_ fields. Returns null
		// on success, including when no mus row exists, or the exception message.
		StringBuffer msg = new StringBuffer("Error int finding out share in MUS");
		if(sharecode == null) return msg.toString();
		if(purpose == null) return msg.toString();
		if(custacct == null) return msg.toString();
		if(custcode == null) return msg.toString();
		if(xchgmkt == null) return msg.toString();
		try{
		    StringBuffer SQL = new StringBuffer(500);
		    SQL.append("select s_bfmktval,s_margrate,s_depmktval,s_depmargrate,s_depunit, ");
		    SQL.append("s_wdmktval,s_wdmargrate,s_bfpaidunit,s_wdunit ");
		    SQL.append("from mus ");
		    SQL.append("where s_custacct = ? ");
		    SQL.append("and s_custcode = ? ");
		    SQL.append("and s_sharecode = ? ");
		    SQL.append("and s_purpose = ? ");

		    System.out.println(SQL);

		    BigDecimal zero = new BigDecimal(0);

                    // Reset before the query so a missing row means no position at the current
                    // effective rate; KN_CUSTIMRATE must already be set by findClosepriceIMRate.
                    Sh_BFMktVal    = new BigDecimal(0);
                    Sh_DepMktVal   = new BigDecimal(0);
                    Sh_WdMktVal    = new BigDecimal(0);
                    Sh_BFUnit      = new BigDecimal(0);
                    Sh_DepUnit     = new BigDecimal(0);
                    Sh_WdUnit      = new BigDecimal(0);
                    Sh_MargRate    = KN_CUSTIMRATE.add(zero);
                    Sh_DepMargRate = KN_CUSTIMRATE.add(zero);
                    Sh_WdMargRate  = KN_CUSTIMRATE.add(zero);

		    PreparedStatement stm = connection.prepareStatement(SQL.toString());
		    stm.setString(1 , custacct);
		    stm.setString(2 , custcode);
		    stm.setString(3 , sharecode);
		    stm.setString(4 , purpose);

		    ResultSet rs = stm.executeQuery();
		    // Only the first matching row is read; every Sh_ field is replaced from it.
		    if(rs.next()){
                        Sh_BFMktVal    = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_bfmktval")));
                        Sh_DepMktVal   = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_depmktval")));
                        Sh_WdMktVal    = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_wdmktval")));
                        Sh_MargRate    = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_margrate")));
                        Sh_DepMargRate = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_depmargrate")));
                        Sh_WdMargRate  = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_wdmargrate")));
                        Sh_BFUnit      = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_bfpaidunit")));
                        Sh_DepUnit     = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_depunit")));
                        Sh_WdUnit      = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_wdunit")));
		    }

		    close(rs);

		    return null;
		}
		catch(Exception ex){
		    ex.printStackTrace();
		    return ex.getMessage();
		}
	}

	//*----------------------------------------*//
	//*-- Get Account information             --*//
	//*----------------------------------------*//
	public ResultObject getAccountInformation(Connection connection , String account){
		// Returns null for a null account; otherwise the result is successful only when a tca row
		// exists, and null columns become empty strings.
		if(account == null) return null;

		ResultObject result = new ResultObject(false);
		try{
		    StringBuffer SQL = new StringBuffer(500);
		    SQL.append("select * from tca ");
		    SQL.append("where s_account=? ");

		    System.out.println(SQL);

		    PreparedStatement stm = connection.prepareStatement(SQL.toString());
		    stm.setString(1 , account);

		    ResultSet rs = stm.executeQuery();
		    if(rs.next()){
				String custtype = rs.getString("s_custtype");
				String custacct = rs.getString("s_custacct");
				String custcode = rs.getString("s_custcode");

				if(custtype == null) custtype = "";
				if(custacct == null) custacct = "";
				if(custcode == null) custcode = "";

				result.set("s_custtype" , custtype);
				result.set("s_custacct" , custacct);
				result.set("s_custcode" , custcode);
				result.setResult(true);
			}

			close(rs);
		}
		catch(Exception ex){
			// A query failure keeps the result unsuccessful and carries the exception text.
			result.setMsg(ex.getMessage());
			ex.printStackTrace();
		}

		return result;
	}

	//*----------------------------------------*//
	//*-- Get Can Withdraw Unit               --*//
	//*----------------------------------------*//
	public BigDecimal getCanWithdrawUnit(BigDecimal withdrawunit){
		// Computes how many units may be withdrawn from ClosePrice, KN_CUSTIMRATE, AdvEEBefTrans
		// and the percentage fields, which earlier loads must have set. The result is never
		// negative.
		BigDecimal result = new BigDecimal(0);
		BigDecimal zero   = new BigDecimal(0);
		BigDecimal onedigit = new BigDecimal(1);
		BigDecimal hundred= new BigDecimal(100);

		// At rate 100 the share has no counted value, so the requested change is allowed in full;
		// withdrawunit is used nowhere else.
		if(KN_CUSTIMRATE.compareTo(hundred) == 0){
                    result = withdrawunit.add(zero);
                }

		// With a zero price and a rate other than 100 no branch runs and the result stays zero.
		if((ClosePrice.compareTo(zero) != 0) && (KN_CUSTIMRATE.compareTo(hundred) != 0)){
			// Full-percentage case: units = AdvEEBefTrans / (ClosePrice * (1 - rate/100)).
			// Example: 8000 / (10 * 0.40) = 2000.
			if(KN_PERCENT_EE_WD.compareTo(hundred) == 0 && KN_PERCENT_CASHBAL_WD.compareTo(hundred) == 0){
				System.out.println("canwdunit = trunc("+AdvEEBefTrans+"/("+ClosePrice+"*(1-("+KN_CUSTIMRATE+"/100))))");

                                BigDecimal avalue = util.divide(KN_CUSTIMRATE , hundred , SCALE_BIG);
                                avalue            = onedigit.subtract(avalue);
				avalue            = util.multiply(ClosePrice , avalue);

				// The extra argument 1 is passed to FsUtility.divide for this final quotient only.
				result            = util.divide(AdvEEBefTrans , avalue , SCALE_BIG , 1);
			}
			else{
				System.out.println("canwdunit = trunc((((" +
					                          AdvEEBefTrans+"+"+
					                          TOT_WdMktVal+")*"+KN_PERCENT_CASHBAL_WD+")/100)/("+ClosePrice+"*(1-("+KN_CUSTIMRATE+"/100))))");


                                // Divisor is the counted value of one unit, ClosePrice * (1 -
                                // rate/100).
                                BigDecimal avalue = util.divide(KN_CUSTIMRATE , hundred , SCALE_BIG);
                                avalue            = onedigit.subtract(avalue);
                                avalue            = util.multiply(ClosePrice , avalue);

				// Withdrawn value is added back, the percentage applied, and the withdrawn units
				// removed afterwards. Example: (8000 + 2000) * 50 / 100 = 5000, / 4 = 1250, minus
				// 2000 / 4 = 500, gives 750.
				BigDecimal bvalue = AdvEEBefTrans.add(TOT_WdMktVal);
                                bvalue            = util.multiply(KN_PERCENT_EE_WD , bvalue);
                                bvalue            = util.divide(bvalue , hundred , SCALE_BIG);

                                result = util.divide(bvalue , avalue , SCALE_BIG);

				System.out.println("canwdunit = "+result+"-trunc("+TOT_WdMktVal+"/("+ClosePrice+"*(1-("+KN_CUSTIMRATE+"/100))))");

				result = result.subtract(util.divide(TOT_WdMktVal , avalue , SCALE_BIG , 1));
			}
		}
		// Negative results are clamped to zero.
		if(result.compareTo(zero) < 0) result = new BigDecimal(0);
		System.out.println("getCanWithdrawUnit return "+result);

		return result;
	}

	//*----------------------------------------*//
	//*-- Get Closing Price                   --*//
	//*----------------------------------------*//
	public BigDecimal getClosePrice(Connection connection , Date logondate , String sharecode){
		// Returns the price used for valuation of a share on the logon date, or zero for null
		// arguments, a missing row or a query error.
		BigDecimal result = new BigDecimal(0);

		if(logondate == null) return result;
		if(sharecode == null) return result;

		try{
		    StringBuffer SQL = new StringBuffer(500);
		    SQL.append("select s_closeprice,s_bidprice from tsp ");
		    SQL.append("where s_sharecode = ? ");
		    // Takes the latest close date on or before the logon date, so days without a price
		    // reuse the last known one.
		    SQL.append("and s_closedate = ( ");
		    SQL.append("select max(s_closedate) from tsp ");
		    SQL.append("where s_sharecode = ? ");
		    SQL.append("and s_closedate <= ?) ");

		    System.out.println(SQL);

		    PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
		    if(pSQL == null) return result;

		    pSQL.setString(1 , sharecode);
		    pSQL.setString(2 , sharecode);
		    pSQL.setDate(3 , logondate);

		    ResultSet rs = pSQL.executeQuery();
		    if(rs.next()){
				BigDecimal bidprice   = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_bidprice")));
				BigDecimal closeprice = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_closeprice")));
				BigDecimal zero = new BigDecimal(0);

				// Bid price is used only when enabled and non-zero.
				if(KN_USEBIDPRICE){
					if(bidprice.compareTo(zero) == 0) result = closeprice.add(zero);
					else result = bidprice.add(zero);
				}
				else{
					result = closeprice.add(zero);
				}
			}

			close(rs);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

		return result;
	}

	//*----------------------------------------*//
	//*-- Get Site                            --*//
	//*----------------------------------------*//
	public String getSite(){
		// Returns the value set by setSite, empty by default.
		return site;
	}

	//*----------------------------------------*//
	//*-- Get Value of field                  --*//
	//*----------------------------------------*//
	public Object getValueOf(String field){
		// Exposes the loaded control flags by exact field name; an unknown name returns null and a
		// null name throws NullPointerException from compareTo.
		if(field.compareTo("KN_CBMARGRATEFLAG") == 0) return KN_CBMARGRATEFLAG;
		if(field.compareTo("KN_CBMARGMAINTFLAG") == 0) return KN_CBMARGMAINTFLAG;
		if(field.compareTo("KN_SHORTMARGMAINTFLAG") == 0) return KN_SHORTMARGMAINTFLAG;
		if(field.compareTo("KN_CBEEFLAG") == 0) return KN_CBEEFLAG;
		if(field.compareTo("KN_CBMARGCALLPN") == 0) return KN_CBMARGCALLPN;
		if(field.compareTo("KN_CBMARGFORCESELL") == 0) return KN_CBMARGFORCESELL;
		if(field.compareTo("KN_PP04CALCEE") == 0) return new Boolean(KN_PP04CALCEE);
		return null;
	}

	//*----------------------------------------*//
	//*-- Initial data                        --*//
	//*----------------------------------------*//
	public String initialData(Connection connection){
		// Loads control values from tcc2 category 'CB'. Returns null on success, or an error
		// message when any of the six text flags is empty or a SQL error occurs.
		String result = null;
		try{
		    StringBuffer SQL = new StringBuffer(500);
		    SQL.append("select s_colname,s_colval ");
		    SQL.append("from tcc2 ");
		    SQL.append("where s_category='CB' ");
		    SQL.append("and s_colname in('CBMARGRATEFLAG',");
		    SQL.append("'CBMARGMAINTFLAG',");
		    SQL.append("'SHORTMARGMAINTFLAG',");
		    SQL.append("'MINMARGBALANCE',");
		    SQL.append("'CBEEFLAG',");
		    SQL.append("'CBMARGCALLPN',");
		    SQL.append("'CBMARGFORCESELL',");
		    SQL.append("'PP04CALCEE',");
		    SQL.append("'PERCENT_EE_WD',");
		    SQL.append("'PERCENT_CASHBAL_WD',");
		    SQL.append("'USEBIDPRICE') ");

		    System.out.println(SQL);

		    Statement stm = connection.createStatement();
		    ResultSet rs = stm.executeQuery(SQL.toString());
		    // Fields are written only for rows present, so values from an earlier call on this
		    // instance survive when a row is absent.
		    while(rs.next()){
				String colname = rs.getString("s_colname");
				String colval  = rs.getString("s_colval");

				// A null value becomes empty, which fails the completeness check below for text
				// flags and is skipped for numeric ones.
				if(colval == null) colval = "";

				if(colname != null){
					if(colname.equals("CBMARGRATEFLAG")) KN_CBMARGRATEFLAG = colval;
					if(colname.equals("CBMARGMAINTFLAG")) KN_CBMARGMAINTFLAG = colval;
					if(colname.equals("SHORTMARGMAINTFLAG")) KN_SHORTMARGMAINTFLAG = colval;
					// Non-numeric text makes the BigDecimal constructor throw
					// NumberFormatException, which the SQLException handler below does not catch,
					// so it reaches the caller.
					if(colname.equals("MINMARGBALANCE") && !colval.equals("")) KN_MINMARGBALANCE = new BigDecimal(colval);
					if(colname.equals("CBEEFLAG")) KN_CBEEFLAG = colval;
					if(colname.equals("CBMARGCALLPN")) KN_CBMARGCALLPN = colval;
					if(colname.equals("CBMARGFORCESELL")) KN_CBMARGFORCESELL = colval;

					// Only "1" sets the flag; nothing here sets it back to false, which reset()
					// does.
					if(colname.equals("PP04CALCEE")){
                                            Sh_Temp=colval;
						if(Sh_Temp.equals("1")) KN_PP04CALCEE = true;
					}

					if(colname.equals("PERCENT_EE_WD") && !colval.equals("")) KN_PERCENT_EE_WD = new BigDecimal(colval);
					if(colname.equals("PERCENT_CASHBAL_WD") && !colval.equals("")) KN_PERCENT_CASHBAL_WD = new BigDecimal(colval);
					// Only "1" enables bid prices; reset() is the only place that turns it off
					// again.
					if(colname.equals("USEBIDPRICE") && colval.equals("1")) KN_USEBIDPRICE = true;
				}
			}

			close(rs);

			// The six text flags are required; the numeric and boolean settings fall back to their
			// declared defaults.
			if(KN_CBMARGRATEFLAG.equals("") || KN_CBMARGMAINTFLAG.equals("") || KN_SHORTMARGMAINTFLAG.equals("") ||
			   KN_CBEEFLAG.equals("") || KN_CBMARGCALLPN.equals("") || KN_CBMARGFORCESELL.equals("")){
				result = "Finding out information in TCC2 error";
			}
	    	}
		catch(SQLException ex){
			result = ex.getMessage();
			ex.printStackTrace();
		}
		return result;
	}

	//*----------------------------------------*//
	//*-- Prepare data for calculation        --*//
	//*----------------------------------------*//
	public ResultObject prepareDataForCalculate(Connection connection , Date logondate , String custacct , String custcode , String xchgmkt , String sharecode , String reftype , Date refdate , String refno){
		// Loads the previous bank date's excess equity and balances, today's deposit and
		// withdrawal totals excluding the current reference, and the market value totals, then
		// derives AdvEEBefTrans and AvailEE. Every argument must be non-null or the result is
		// unsuccessful.
		ResultObject result = new ResultObject(false);

		if(logondate == null) return result;
		if(custacct == null) return result;
		if(custcode == null) return result;
		if(xchgmkt == null) return result;
		if(sharecode == null) return result;
		if(reftype == null) return result;
		if(refdate == null) return result;
		if(refno == null) return result;

		StringBuffer msg = new StringBuffer("");
        StringBuffer warningmsg = new StringBuffer();
		BigDecimal   zero    = new BigDecimal(0);
		BigDecimal   PreEE   = new BigDecimal(0);
		BigDecimal   EEBefTrans = new BigDecimal(0);
		BigDecimal   std_pnwithdraw = new BigDecimal(0);
        // Shifts the logon date back one bank day; if no bank date is found the logon date itself
        // is used.
        java.util.Date bdate = butil.getBankDate(logondate , -1);
        Date bankdate = (bdate == null) ? logondate : new Date(bdate.getTime());

		try{
/**Finding TMG of the previous bank date*/
			result.setMsg("Error in finding out TMG");
			// The stage message set just above stays on the result if a statement cannot be
			// prepared.
			StringBuffer SQL = new StringBuffer(500);
			SQL.append("select s_excessequity,s_std_pnwithdraw ");
			SQL.append("from tmg ");
			SQL.append("where s_xchgmkt = ? ");
			SQL.append("and s_custacct = ? ");
			SQL.append("and s_custcode = ? ");
			SQL.append("and s_postdate = ? ");

			System.out.println(SQL);
			System.out.println("1="+bankdate);

			// Reset before the query so a missing tmg row means zero equity.
			ExcessEQuity = new BigDecimal(0);

			PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return result;
			pSQL.setString(1 , xchgmkt);
			pSQL.setString(2 , custacct);
			pSQL.setString(3 , custcode);
			pSQL.setDate(4 , bankdate);
			ResultSet rs = pSQL.executeQuery();

			// A missing row is not an error; it only produces a warning naming the bank date.
			if(rs.next()){
				ExcessEQuity= new BigDecimal(bformat.formatDecimal(rs.getDouble("s_excessequity")));
				std_pnwithdraw = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_std_pnwithdraw")));
			}else{
                warningmsg =   new StringBuffer("No Margin Information Found On TMG ");
                warningmsg.append(util.dateToStr( bankdate, "dd/MM/yyyy")  ); 
            }

			close(rs);
			PreEE = ExcessEQuity.add(zero);

/**Finding HMCBL of the previous bank date*/
			result.setMsg("Error in finding out HMCBL");
			SQL = new StringBuffer(500);
			// Both balance figures are computed in SQL from the hmcbl columns.
			SQL.append("select (s_cashbalance-s_margbalance-s_availbalance+s_availmargbalance) s_diffbalance, ");
			SQL.append("(s_availbalance-s_availmargbalance) s_availbalance from hmcbl ");
			SQL.append("where s_xchgmkt = ? ");
			SQL.append("and s_custacct = ? ");
			SQL.append("and s_custcode = ? ");
			SQL.append("and s_postdate = ? ");

		    System.out.println(SQL);
			System.out.println("1="+bankdate);

			// Zeroed first so a missing hmcbl row means zero balances.
			AvailBalance = new BigDecimal(0);
			DiffBalance  = new BigDecimal(0);

			pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return result;

			pSQL.setString(1 , xchgmkt);
			pSQL.setString(2 , custacct);
			pSQL.setString(3 , custcode);
			pSQL.setDate(4 , bankdate);

			rs = pSQL.executeQuery();
			if(rs.next()){
				AvailBalance = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_availbalance")));
				DiffBalance  = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_diffbalance")));
			}

			close(rs);

/**Finding JCBL deposit*/
			result.setMsg("Error in finding out JCBL");
			// Today's cash deposits: entries on the reference date, not deleted, with subtype '1',
			// grouped by cash rule.
			SQL = new StringBuffer(500);
			SQL.append("select s_cashrule,sum(s_amt) s_cashdep ");
			SQL.append("from jcbl ");
			SQL.append("where jcbl.s_xchgmkt = ? ");
			SQL.append("and jcbl.s_custacct = ? ");
			SQL.append("and jcbl.s_custcode = ? ");
			SQL.append("and jcbl.s_delflag = '0' ");
			// Excludes the transaction itself: a row counts if its type, date or number differs,
			// and since its date equals refdate here, effectively only type or number can differ.
			SQL.append("and jcbl.s_cdrefdate = ? ");
			SQL.append("and (jcbl.s_cdreftype <> ? ");
			SQL.append("or jcbl.s_cdrefdate <> ? ");
			SQL.append("or jcbl.s_cdrefno <> ?) ");
			SQL.append("and s_subtype = '1' group by s_cashrule ");

		    System.out.println(SQL);
			System.out.println("1="+refdate);
			System.out.println("2="+refdate);

			ToDayCashDep = new BigDecimal(0);

			pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return result;

			pSQL.setString(1 , xchgmkt);
			pSQL.setString(2 , custacct);
			pSQL.setString(3 , custcode);
			pSQL.setDate(4 , refdate);
			pSQL.setString(5 , reftype);
			pSQL.setDate(6 , refdate);
			pSQL.setString(7 , refno);

			rs = pSQL.executeQuery();
			// Each group is added only when its rule's second character is '+'; rules shorter than
			// two characters are ignored.
			while(rs.next()){
				String rule  = rs.getString("s_cashrule");
				if(rule != null && rule.length() > 1){
					if(rule.charAt(1) == '+'){
						BigDecimal avalue = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_cashdep")));
						ToDayCashDep = ToDayCashDep.add(avalue);
					}
				}
			}

			close(rs);
			SQL = new StringBuffer(500);
			// Same deposit totals grouped by availability rule instead of cash rule.
			SQL.append("select s_availrule,sum(s_amt) s_availdep ");
			SQL.append("from jcbl ");
			SQL.append("where jcbl.s_xchgmkt = ? ");
			SQL.append("and jcbl.s_custacct = ? ");
			SQL.append("and jcbl.s_custcode = ? ");
			SQL.append("and jcbl.s_delflag = '0' ");
			SQL.append("and jcbl.s_cdrefdate = ? ");
			SQL.append("and (jcbl.s_cdreftype <> ? ");
			SQL.append("or jcbl.s_cdrefdate <> ? ");
			SQL.append("or jcbl.s_cdrefno <> ?) ");
			SQL.append("and s_subtype = '1' group by s_availrule ");

		    System.out.println(SQL);
			System.out.println("1="+refdate);
			System.out.println("2="+refdate);

			ToDayAvailDep = new BigDecimal(0);

			pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return result;

			pSQL.setString(1 , xchgmkt);
			pSQL.setString(2 , custacct);
			pSQL.setString(3 , custcode);
			pSQL.setDate(4 , refdate);
			pSQL.setString(5 , reftype);
			pSQL.setDate(6 , refdate);
			pSQL.setString(7 , refno);

			rs = pSQL.executeQuery();
			while(rs.next()){
				String rule  = rs.getString("s_availrule");
				if(rule != null && rule.length() > 1){
					if(rule.charAt(1) == '+'){
						BigDecimal avalue = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_availdep")));
						ToDayAvailDep = ToDayAvailDep.add(avalue);
					}
				}
			}

/**Finding JCBL withdraw*/
			close(rs);
			// Today's cash withdrawals use subtype '0' and keep groups whose rule has '-' as
			// second character.
			SQL = new StringBuffer(500);
			SQL.append("select s_cashrule,sum(s_amt) s_cashwd ");
			SQL.append("from jcbl ");
			SQL.append("where jcbl.s_xchgmkt = ? ");
			SQL.append("and jcbl.s_custacct = ? ");
			SQL.append("and jcbl.s_custcode = ? ");
			SQL.append("and jcbl.s_delflag = '0' ");
			SQL.append("and jcbl.s_cdrefdate = ? ");
			SQL.append("and (jcbl.s_cdreftype <> ? ");
			SQL.append("or jcbl.s_cdrefdate <> ? ");
			SQL.append("or jcbl.s_cdrefno <> ?) ");
			SQL.append("and s_subtype = '0' group by s_cashrule ");

		    System.out.println(SQL);
			System.out.println("1="+refdate);
			System.out.println("2="+refdate);

			ToDayCashWd = new BigDecimal(0);

			pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return result;

			pSQL.setString(1 , xchgmkt);
			pSQL.setString(2 , custacct);
			pSQL.setString(3 , custcode);
			pSQL.setDate(4 , refdate);
			pSQL.setString(5 , reftype);
			pSQL.setDate(6 , refdate);
			pSQL.setString(7 , refno);

			rs = pSQL.executeQuery();
			while(rs.next()){
				String rule  = rs.getString("s_cashrule");
				if(rule != null && rule.length() > 1){
					if(rule.charAt(1) == '-'){
						BigDecimal avalue = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_cashwd")));
						ToDayCashWd = ToDayCashWd.add(avalue);
					}
				}
			}

			close(rs);
			SQL = new StringBuffer(500);
			// Same withdrawal totals grouped by availability rule.
			SQL.append("select s_availrule,sum(s_amt) s_availwd ");
			SQL.append("from jcbl ");
			SQL.append("where jcbl.s_xchgmkt = ? ");
			SQL.append("and jcbl.s_custacct = ? ");
			SQL.append("and jcbl.s_custcode = ? ");
			SQL.append("and jcbl.s_delflag = '0' ");
			SQL.append("and jcbl.s_cdrefdate = ? ");
			SQL.append("and (jcbl.s_cdreftype <> ? ");
			SQL.append("or jcbl.s_cdrefdate <> ? ");
			SQL.append("or jcbl.s_cdrefno <> ?) ");
			SQL.append("and s_subtype = '0' group by s_availrule ");
		    System.out.println(SQL);
			System.out.println("1="+refdate);
			System.out.println("2="+refdate);

			ToDayAvailWd = new BigDecimal(0);

			pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return result;

			pSQL.setString(1 , xchgmkt);
			pSQL.setString(2 , custacct);
			pSQL.setString(3 , custcode);
			pSQL.setDate(4 , refdate);
			pSQL.setString(5 , reftype);
			pSQL.setDate(6 , refdate);
			pSQL.setString(7 , refno);

			rs = pSQL.executeQuery();
			while(rs.next()){
				String rule  = rs.getString("s_availrule");
				if(rule != null && rule.length() > 1){
					if(rule.charAt(1) == '-'){
						BigDecimal avalue = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_availwd")));
						ToDayAvailWd = ToDayAvailWd.add(avalue);
					}
				}
			}

/**Finding MUS and TCMST*/
			result.setMsg("Error in finding out MUS and TCMST");
			SQL = new StringBuffer(500);
			// Sums each mus share's market value times (1 - margin rate/100) over shares with a
			// tcmst row active on the logon date.
			SQL.append("select sum(s_depmktval*(1-(s_depmargrate/100))) s_depmktval, ");
			SQL.append("sum(s_wdmktval*(1-(s_wdmargrate/100))) s_wdmktval ");
			SQL.append("from mus ");
			SQL.append("where s_xchgmkt = ? ");
			SQL.append("and s_custacct = ? ");
			SQL.append("and s_custcode = ? ");
			SQL.append("and exists (select 1 from tcmst where mus.s_sharecode = tcmst.s_sharecode ");
			SQL.append("and tcmst.s_effdate <= ? ");
			SQL.append("and tcmst.s_enddate >= ?) ");

		    System.out.println(SQL);
			System.out.println("1="+refdate);
			System.out.println("2="+refdate);

			TOT_DepMktVal = new BigDecimal(0);
			TOT_WdMktVal  = new BigDecimal(0);

			pSQL = connection.prepareStatement(SQL.toString());
			if(pSQL == null) return result;

			pSQL.setString(1 , xchgmkt);
			pSQL.setString(2 , custacct);
			pSQL.setString(3 , custcode);
			pSQL.setDate(4 , logondate);
			pSQL.setDate(5 , logondate);

			rs = pSQL.executeQuery();
			// An aggregate query returns one row even with no matches; a NULL sum is read by
			// getDouble as 0.
			if(rs.next()){
				TOT_DepMktVal = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_depmktval")));
				TOT_WdMktVal  = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_wdmktval")));


                                BigDecimal hund = new BigDecimal(100);
                                BigDecimal one  = new BigDecimal(1);
				// Value of the before units at today's price and rate, taken off the total of the
				// current mode so the arithmetic step can add the new value back. Example: rate
				// 60, price 10, 100 units gives 400.
				BigDecimal avalue = util.divide(KN_CUSTIMRATE , hund , 2);

                                avalue = util.minus(one , avalue);
				avalue = util.multiply(ClosePrice , avalue);
				avalue = util.multiply(Sh_Beforunit , avalue);

				// ClosePrice and KN_CUSTIMRATE must already be set for modes "0" and "1"; other
				// modes subtract nothing.
				if(Sh_Inflag.equals("1")) TOT_DepMktVal = util.minus(TOT_DepMktVal , avalue);
				if(Sh_Inflag.equals("0")) TOT_WdMktVal = util.minus(TOT_WdMktVal , avalue);
			}

			close(rs);

			PreEE = ExcessEQuity.add(zero);

			// AdvEEBefTrans = ExcessEQuity + deposits - withdrawals + TOT_DepMktVal -
			// TOT_WdMktVal. Example: 10000 + 3000 - 1000 + 6000 - 2000 = 16000.
			if(KN_CBEEFLAG.equals("1")){
				BigDecimal avalue = ExcessEQuity.add(ToDayCashDep);
				avalue   = avalue.subtract(ToDayCashWd);
				avalue   = avalue.add(TOT_DepMktVal);
				AdvEEBefTrans  = avalue.subtract(TOT_WdMktVal);
			}
			else{
				BigDecimal avalue = ExcessEQuity.add(ToDayAvailDep);
				avalue   = avalue.subtract(ToDayAvailWd);
				avalue   = avalue.add(TOT_DepMktVal);
				AdvEEBefTrans  = avalue.subtract(TOT_WdMktVal);
			}

			// AvailEE and EEBefTrans start equal to the pre-transaction equity.
			AvailEE = AdvEEBefTrans.add(zero);
			EEBefTrans =  AdvEEBefTrans.add(zero);
			// Available balance always includes today's availability movements, whatever
			// KN_CBEEFLAG holds.
			AvailBalance = AvailBalance.add(ToDayAvailDep.subtract(ToDayAvailWd));

			result.setMsg("");
			result.setResult(true);

			// Keys read by callers: previous equity, equity before the transaction, the tmg
			// warning text and std_pnwithdraw.
			result.set("s_preee"                 , PreEE);
			result.set("s_eebeforetransaction"   , EEBefTrans);
            result.add("s_warning", warningmsg.toString());
            result.add("s_std_pnwithdraw",std_pnwithdraw );
		}
		catch(Exception ex){
			// On an exception the result stays unsuccessful and carries the exception text.
			msg = new StringBuffer(ex.getMessage());
			ex.printStackTrace();
		}
		// Overwrites the stage message: empty on success, the exception text on failure.
		result.setMsg(msg.toString());

		return result;
	}

	//*----------------------------------------*//
	//*-- Prepare data for Account            --*//
	//*----------------------------------------*//
	public String prepareForAccount(Connection connection , Date logondate , String custacct , String custcode){
		// Loads the customer's adjust initial rate from the tcmr row active on the logon date into
		// KN_CUSTADJRATE. Returns null on success or an error message.
		StringBuffer msg = new StringBuffer("Error in finding out account information");
		if(logondate == null) return msg.toString();
		if(custacct == null) return msg.toString();
		if(custcode == null) return msg.toString();

		/** finding TCMR **/

		try{
		    StringBuffer SQL = new StringBuffer(500);
		    SQL.append("select s_adjustinitialrate ");
		    SQL.append("from tcmr ");
		    SQL.append("where s_custacct = ? ");
		    SQL.append("and s_custcode = ? ");
		    SQL.append("and s_effdate <= ? ");
		    SQL.append("and s_enddate >= ? ");

		    System.out.println(SQL);
		    PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
		    if(pSQL == null) return msg.toString();

		    pSQL.setString(1 , custacct);
		    pSQL.setString(2 , custcode);
		    pSQL.setDate(3 , logondate);
		    pSQL.setDate(4 , logondate);

		    // Zero when no active row exists, so the adjustment has no effect under flags '2' and
		    // '3'.
		    KN_CUSTADJRATE = new BigDecimal(0);
		    ResultSet rs = pSQL.executeQuery();
		    if(rs.next())
		    KN_CUSTADJRATE = new BigDecimal(bformat.formatDecimal(rs.getDouble("s_adjustinitialrate")));
		    close(rs);

		    return null;
		}
		catch(Exception ex){
		    ex.printStackTrace();
		    return ex.getMessage();
		}
	}

	//*----------------------------------------*//
	//*-- Reset Variable                      --*//
	//*----------------------------------------*//
	public void reset(){
		// Restores the flag, rate, balance, total and position fields to their declared starting
		// values before a new calculation; site, SCALE_BIG, KN_BASE_CUSTCODE and the helper
		// objects keep their current values.
		KN_CUSTADJRATE         = new BigDecimal(0);
    	KN_CUSTIMRATE          = new BigDecimal(0);
    	ClosePrice             = new BigDecimal(0);
    	KN_MINMARGBALANCE      = new BigDecimal(0);
    	KN_CBMARGRATEFLAG      = "";
    	KN_CBMARGRATEDATE      = "0";
    	KN_CBMARGMAINTFLAG     = "";
    	KN_SHORTMARGMAINTFLAG  = "";
    	KN_CBMARGCALLPN        = "";
    	KN_CBMARGFORCESELL     = "";
    	KN_CBEEFLAG            = "";
    	KN_CANDEPOSIT          = "";
    	KN_USEBIDPRICE         = false;

    	KN_COMP_INITIALRATE    = new BigDecimal(0);
    	KN_SET_INITIALRATE     = new BigDecimal(0);
    	KN_COMP_CALLRATE       = new BigDecimal(0);
    	KN_SET_CALLRATE        = new BigDecimal(0);
    	KN_COMP_FORCERATE      = new BigDecimal(0);
    	KN_SET_FORCERATE       = new BigDecimal(0);
    	KN_COMP_SINITIALRATE   = new BigDecimal(0);
    	KN_SET_SINITIALRATE    = new BigDecimal(0);
    	KN_COMP_SCALLRATE      = new BigDecimal(0);
    	KN_SET_SCALLRATE       = new BigDecimal(0);
    	KN_COMP_SFORCERATE     = new BigDecimal(0);
    	KN_SET_SFORCERATE      = new BigDecimal(0);

    	AdvEEBefTrans          = new BigDecimal(0);
    	ExcessEQuity           = new BigDecimal(0);
    	AvailBalance           = new BigDecimal(0);
    	DiffBalance            = new BigDecimal(0);
    	ToDayAvailDep          = new BigDecimal(0);
    	ToDayAvailWd           = new BigDecimal(0);
    	ToDayCashDep           = new BigDecimal(0);
    	ToDayCashWd            = new BigDecimal(0);
    	AvailEE                = new BigDecimal(0);
    	TOT_DepMktVal          = new BigDecimal(0);
    	TOT_WdMktVal           = new BigDecimal(0);
    	KN_PP04CALCEE          = false;
    	KN_PERCENT_EE_WD       = new BigDecimal(100);
    	KN_PERCENT_CASHBAL_WD  = new BigDecimal(100);

    	Sh_DepMktVal           = new BigDecimal(0);
    	Sh_WdMktVal            = new BigDecimal(0);
    	Sh_BFMktVal            = new BigDecimal(0);
    	Sh_DepMargRate         = new BigDecimal(0);
    	Sh_WdMargRate          = new BigDecimal(0);
    	Sh_MargRate            = new BigDecimal(0);
    	Sh_BFUnit              = new BigDecimal(0);
    	Sh_DepUnit             = new BigDecimal(0);
    	Sh_WdUnit              = new BigDecimal(0);

    	Sh_Beforunit           = new BigDecimal(0);
    	Sh_Temp                = "";
    	Sh_Inflag              = "";

	}

	//*----------------------------------------*//
	//*-- Set Site                            --*//
	//*----------------------------------------*//
	public void setSite(String site){
		this.site = site;
	}
}
