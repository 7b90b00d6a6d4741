/*
 * Computes a credit-balance account's excess equity and the share units it may withdraw, from rows
 * read over a JDBC connection. Public methods fill instance fields step by step, and later steps
 * read what earlier ones left: initialData loads tcc2 settings, prepareForAccount the customer
 * adjustment rate, findClosepriceIMRate the price and effective rate, prepareDataForCalculate the
 * equity, balances and today's flows, and findShareInMUS the share's mus position. The
 * six-argument calculateExcessEquity combines these fields. Its connection overload runs the chain
 * in that order, or a shorter chain when inflag is "2". One instance holds one calculation's state
 * at a time, and reset restores the defaults.
 */
package com.fs.dev.smart.utils;

import com.fs.bean.EntityData;
import com.fs.bean.util.BeanFormat;
import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Extends LibraryUnity and uses its inherited setGlobalBean, close and fetchVersion. Calls on one
 * instance from several threads share every field below, because each step stores its results in
 * fields rather than returning them.
 */
public class ExcessLibrary extends LibraryUnity
    implements Serializable
{

    /**
     * Reported by fetchVersion after the class name.
     */
    private String version = "$Revision$";
    private String site;
    /**
     * Customer code written verbatim into findPledgeRisk's fallback queries in place of the
     * caller's custcode.
     */
    private String KN_BASE_CUSTCODE;
    /**
     * Scale passed to util.divide in getCanWithdrawUnit; the other divisions in this class use
     * scale 2.
     */
    public int SCALE_BIG = 6;
    /**
     * Customer adjustment from tcmr s_adjustinitialrate, set by prepareForAccount.
     * findClosepriceIMRate merges it into KN_CUSTIMRATE in the way KN_CBMARGRATEFLAG selects.
     */
    private BigDecimal KN_CUSTADJRATE;
    /**
     * Effective margin rate in percent for the current share. findClosepriceIMRate keeps it within
     * 0 to 100. At 100 the factor (1 - rate/100) is zero, so the share adds nothing to equity.
     */
    private BigDecimal KN_CUSTIMRATE;
    /**
     * Price used to value units, taken from getClosePrice. When it is zero, calculateExcessEquity
     * and getCanWithdrawUnit skip the unit divisions.
     */
    private BigDecimal ClosePrice;
    private BigDecimal KN_MINMARGBALANCE;
    /**
     * The flags below come from tcc2 through initialData. For the three ..FLAG fields, the first
     * character picks a switch case, so they must be non-empty before findClosepriceIMRate or
     * findMarginLevel runs.
     */
    private String KN_CBMARGRATEFLAG;
    private String KN_CBMARGRATEDATE;
    private String KN_CBMARGMAINTFLAG;
    private String KN_SHORTMARGMAINTFLAG;
    private String KN_CBMARGCALLPN;
    private String KN_CBMARGFORCESELL;
    /**
     * "1" builds equity from today's cash flows (ToDayCashDep/Wd); any other value uses the
     * available flows (ToDayAvailDep/Wd).
     */
    private String KN_CBEEFLAG;
    /**
     * The share's tcmst s_candeposit. findClosepriceIMRate tests only its first character for '1',
     * and otherwise forces the rate to 100. calculateExcessEquity compares the whole value with
     * "1".
     */
    private String KN_CANDEPOSIT;
    /**
     * When true, getClosePrice prefers a non-zero bid price to the close price.
     */
    private boolean KN_USEBIDPRICE;
    /**
     * COMP and SET initial, call and force-sell rates, with S-prefixed short variants. Only
     * findMarginLevel fills them, from tml, and then adjusts them by tcmr.
     */
    private BigDecimal KN_COMP_INITIALRATE;
    private BigDecimal KN_SET_INITIALRATE;
    private BigDecimal KN_COMP_CALLRATE;
    private BigDecimal KN_SET_CALLRATE;
    private BigDecimal KN_COMP_FORCERATE;
    private BigDecimal KN_SET_FORCERATE;
    private BigDecimal KN_COMP_SINITIALRATE;
    private BigDecimal KN_SET_SINITIALRATE;
    private BigDecimal KN_COMP_SCALLRATE;
    private BigDecimal KN_SET_SCALLRATE;
    private BigDecimal KN_COMP_SFORCERATE;
    private BigDecimal KN_SET_SFORCERATE;
    /**
     * Equity before the current transaction, set by prepareDataForCalculate: ExcessEQuity, plus
     * today's deposits, less today's withdrawals, plus TOT_DepMktVal, less TOT_WdMktVal. OverUnder
     * and the withdrawable units are measured against it.
     */
    private BigDecimal AdvEEBefTrans;
    /**
     * s_excessequity from the tmg row of the previous bank date; zero when no row exists.
     */
    private BigDecimal ExcessEQuity;
    /**
     * hmcbl available balance net of available margin balance. prepareDataForCalculate then raises
     * it by today's available deposits and lowers it by today's available withdrawals.
     */
    private BigDecimal AvailBalance;
    private BigDecimal DiffBalance;
    /**
     * Today's jcbl sums, excluding the current reference. Deposits are subtype "1" rows with a '+'
     * rule; withdrawals are subtype "0" rows with a '-' rule. All are held as positive amounts.
     */
    private BigDecimal ToDayAvailDep;
    private BigDecimal ToDayAvailWd;
    private BigDecimal ToDayCashDep;
    private BigDecimal ToDayCashWd;
    /**
     * Copy of AdvEEBefTrans, returned as equity when the share cannot be deposited.
     */
    private BigDecimal AvailEE;
    /**
     * Sums over the account's mus rows of deposit and withdrawal value times (1 - rate/100). The
     * current share's before-unit value is removed from the side that Sh_Inflag names.
     */
    private BigDecimal TOT_DepMktVal;
    private BigDecimal TOT_WdMktVal;
    /**
     * True when tcc2 PP04CALCEE is "1". When false, purpose "04" forces the rate to 100.
     */
    private boolean KN_PP04CALCEE;
    /**
     * Percentages of equity and of cash balance counted for withdrawal. With both at 100,
     * calculateExcessEquity and getCanWithdrawUnit use their simpler formulas.
     */
    private BigDecimal KN_PERCENT_EE_WD;
    private BigDecimal KN_PERCENT_CASHBAL_WD;
    /**
     * The current share's mus position, from findShareInMUS. When no row exists, the amounts are
     * zero and the three rates default to KN_CUSTIMRATE.
     */
    private BigDecimal Sh_DepMktVal;
    private BigDecimal Sh_WdMktVal;
    private BigDecimal Sh_BFMktVal;
    private BigDecimal Sh_DepMargRate;
    private BigDecimal Sh_WdMargRate;
    private BigDecimal Sh_MargRate;
    private BigDecimal Sh_BFUnit;
    private BigDecimal Sh_DepUnit;
    private BigDecimal Sh_WdUnit;
    /**
     * Units the transaction already held, and its inflag. calculateExcessEquity sets both, and
     * prepareDataForCalculate reads them, so they must be set before that method runs.
     */
    private BigDecimal Sh_Beforunit;
    /**
     * Raw PP04CALCEE value kept from initialData.
     */
    private String Sh_Temp;
    private String Sh_Inflag;
    private BeanUtility butil;
    private BeanFormat bformat;
    /**
     * Arithmetic helper for divide, multiply, add and minus. The connection overload of
     * calculateExcessEquity parses refer with its own local KnUtility instead.
     */
    private KnUtility util;

    /**
     * Sets every field to a neutral default: zero amounts and rates, empty flags, and 100 for both
     * percentages. With no tcc2 rows for the percentages, the simple formulas therefore apply.
     */
    public ExcessLibrary()
    {
        site = "";
        KN_BASE_CUSTCODE = "00000000";
        KN_CUSTADJRATE = new BigDecimal(0);
        KN_CUSTIMRATE = new BigDecimal(0);
        ClosePrice = new BigDecimal(0);
        KN_MINMARGBALANCE = new BigDecimal(0);
        KN_CBMARGRATEFLAG = "";
        KN_CBMARGRATEDATE = "0";
        KN_CBMARGMAINTFLAG = "";
        KN_SHORTMARGMAINTFLAG = "";
        KN_CBMARGCALLPN = "";
        KN_CBMARGFORCESELL = "";
        KN_CBEEFLAG = "";
        KN_CANDEPOSIT = "";
        KN_USEBIDPRICE = false;
        KN_COMP_INITIALRATE = new BigDecimal(0);
        KN_SET_INITIALRATE = new BigDecimal(0);
        KN_COMP_CALLRATE = new BigDecimal(0);
        KN_SET_CALLRATE = new BigDecimal(0);
        KN_COMP_FORCERATE = new BigDecimal(0);
        KN_SET_FORCERATE = new BigDecimal(0);
        KN_COMP_SINITIALRATE = new BigDecimal(0);
        KN_SET_SINITIALRATE = new BigDecimal(0);
        KN_COMP_SCALLRATE = new BigDecimal(0);
        KN_SET_SCALLRATE = new BigDecimal(0);
        KN_COMP_SFORCERATE = new BigDecimal(0);
        KN_SET_SFORCERATE = new BigDecimal(0);
        AdvEEBefTrans = new BigDecimal(0);
        ExcessEQuity = new BigDecimal(0);
        AvailBalance = new BigDecimal(0);
        DiffBalance = new BigDecimal(0);
        ToDayAvailDep = new BigDecimal(0);
        ToDayAvailWd = new BigDecimal(0);
        ToDayCashDep = new BigDecimal(0);
        ToDayCashWd = new BigDecimal(0);
        AvailEE = new BigDecimal(0);
        TOT_DepMktVal = new BigDecimal(0);
        TOT_WdMktVal = new BigDecimal(0);
        KN_PP04CALCEE = false;
        KN_PERCENT_EE_WD = new BigDecimal(100);
        KN_PERCENT_CASHBAL_WD = new BigDecimal(100);
        Sh_DepMktVal = new BigDecimal(0);
        Sh_WdMktVal = new BigDecimal(0);
        Sh_BFMktVal = new BigDecimal(0);
        Sh_DepMargRate = new BigDecimal(0);
        Sh_WdMargRate = new BigDecimal(0);
        Sh_MargRate = new BigDecimal(0);
        Sh_BFUnit = new BigDecimal(0);
        Sh_DepUnit = new BigDecimal(0);
        Sh_WdUnit = new BigDecimal(0);
        Sh_Beforunit = new BigDecimal(0);
        Sh_Temp = "";
        Sh_Inflag = "";
        butil = new BeanUtility();
        bformat = new BeanFormat();
        util = new KnUtility();
    }

    /**
     * Applies the same defaults as the no-argument constructor, then hands global to the inherited
     * setGlobalBean.
     */
    public ExcessLibrary(GlobalBean global)
    {
        site = "";
        KN_BASE_CUSTCODE = "00000000";
        KN_CUSTADJRATE = new BigDecimal(0);
        KN_CUSTIMRATE = new BigDecimal(0);
        ClosePrice = new BigDecimal(0);
        KN_MINMARGBALANCE = new BigDecimal(0);
        KN_CBMARGRATEFLAG = "";
        KN_CBMARGRATEDATE = "0";
        KN_CBMARGMAINTFLAG = "";
        KN_SHORTMARGMAINTFLAG = "";
        KN_CBMARGCALLPN = "";
        KN_CBMARGFORCESELL = "";
        KN_CBEEFLAG = "";
        KN_CANDEPOSIT = "";
        KN_USEBIDPRICE = false;
        KN_COMP_INITIALRATE = new BigDecimal(0);
        KN_SET_INITIALRATE = new BigDecimal(0);
        KN_COMP_CALLRATE = new BigDecimal(0);
        KN_SET_CALLRATE = new BigDecimal(0);
        KN_COMP_FORCERATE = new BigDecimal(0);
        KN_SET_FORCERATE = new BigDecimal(0);
        KN_COMP_SINITIALRATE = new BigDecimal(0);
        KN_SET_SINITIALRATE = new BigDecimal(0);
        KN_COMP_SCALLRATE = new BigDecimal(0);
        KN_SET_SCALLRATE = new BigDecimal(0);
        KN_COMP_SFORCERATE = new BigDecimal(0);
        KN_SET_SFORCERATE = new BigDecimal(0);
        AdvEEBefTrans = new BigDecimal(0);
        ExcessEQuity = new BigDecimal(0);
        AvailBalance = new BigDecimal(0);
        DiffBalance = new BigDecimal(0);
        ToDayAvailDep = new BigDecimal(0);
        ToDayAvailWd = new BigDecimal(0);
        ToDayCashDep = new BigDecimal(0);
        ToDayCashWd = new BigDecimal(0);
        AvailEE = new BigDecimal(0);
        TOT_DepMktVal = new BigDecimal(0);
        TOT_WdMktVal = new BigDecimal(0);
        KN_PP04CALCEE = false;
        KN_PERCENT_EE_WD = new BigDecimal(100);
        KN_PERCENT_CASHBAL_WD = new BigDecimal(100);
        Sh_DepMktVal = new BigDecimal(0);
        Sh_WdMktVal = new BigDecimal(0);
        Sh_BFMktVal = new BigDecimal(0);
        Sh_DepMargRate = new BigDecimal(0);
        Sh_WdMargRate = new BigDecimal(0);
        Sh_MargRate = new BigDecimal(0);
        Sh_BFUnit = new BigDecimal(0);
        Sh_DepUnit = new BigDecimal(0);
        Sh_WdUnit = new BigDecimal(0);
        Sh_Beforunit = new BigDecimal(0);
        Sh_Temp = "";
        Sh_Inflag = "";
        butil = new BeanUtility();
        bformat = new BeanFormat();
        util = new KnUtility();
        setGlobalBean(global);
    }

    /**
     * Combines the fields left by the lookup methods with the transaction's units or cash amount.
     * Returns every derived figure and the input fields under fixed keys. A null argument gives a
     * false result with no values. inflag "2" is a cash movement; "0" applies shareunit -
     * beforeunit to the withdrawal side of the mus position; any other value applies it to the
     * deposit side. Apart from Sh_Inflag and Sh_Beforunit, the fields are only read.
     */
    public ResultObject calculateExcessEquity(String inflag, BigDecimal beforeunit, BigDecimal shareunit, BigDecimal cashamount, BigDecimal prelotmargrate, BigDecimal lotmargrate)
    {
        ResultObject result = new ResultObject(false);
        if(inflag == null)
            return result;
        if(beforeunit == null)
            return result;
        if(shareunit == null)
            return result;
        if(cashamount == null)
            return result;
        if(prelotmargrate == null)
            return result;
        if(lotmargrate == null)
            return result;
        BigDecimal zero = new BigDecimal(0);
        BigDecimal onedigit=new BigDecimal(1);
        BigDecimal hundred = new BigDecimal(100);
        BigDecimal CalEE = new BigDecimal(0);
        BigDecimal CalCashEE = new BigDecimal(0);
        BigDecimal OverUnder = new BigDecimal(0);
        BigDecimal CanWdUnit = new BigDecimal(0);
        BigDecimal MargRate = new BigDecimal(0);
        BigDecimal TmpWdMktVal = new BigDecimal(0);
        BigDecimal TmpMktVal = new BigDecimal(0);
        BigDecimal CalAvailEE = new BigDecimal(0);
        BigDecimal DepMargRate = new BigDecimal(0);
        BigDecimal WdMargRate = new BigDecimal(0);
        BigDecimal DepMktVal = new BigDecimal(0);
        BigDecimal WdMktVal = new BigDecimal(0);
        BigDecimal DepUnit = new BigDecimal(0);
        BigDecimal WdUnit = new BigDecimal(0);
        // Stored so that a later prepareDataForCalculate on this instance subtracts this
        // transaction's earlier units. The connection overload also sets these fields before
        // calling it.
        Sh_Inflag = inflag;
        Sh_Beforunit = beforeunit;
        System.out.println((new StringBuilder("##########  valid parameters and inflag=")).append(inflag).append(" ########").toString());
        // Share branch: the local working values start from the mus position loaded by
        // findShareInMUS.
        if(!inflag.equals("2"))
        {
            DepMargRate = Sh_DepMargRate.add(zero);
            WdMargRate = Sh_WdMargRate.add(zero);
            MargRate = Sh_MargRate.add(zero);
            DepMktVal = Sh_DepMktVal.add(zero);
            System.out.println((new StringBuilder("**** Check Before =")).append(DepMktVal).toString());
            WdMktVal = Sh_WdMktVal.add(zero);
            DepUnit = Sh_DepUnit.add(zero);
            WdUnit = Sh_WdUnit.add(zero);
            if(inflag.equals("0"))
            {
                // avalue = WdMktVal * (1 - WdMargRate/100), the withdrawal value as mus counts it
                // now. For example, 20000 at rate 50 gives 10000.
                BigDecimal avalue = this.util.divide(WdMargRate, hundred, 2);
                avalue = this.util.minus(onedigit, avalue);
                avalue = this.util.multiply(WdMktVal, avalue);
                System.out.println((new StringBuilder("AvalueWDMkt=")).append(avalue).toString());

                // bvalue = beforeunit * ClosePrice * (1 - KN_CUSTIMRATE/100), the value of the
                // units this transaction already held. For example, 20 units at 10 with rate 50
                // give 100.
                BigDecimal bvalue = this.util.divide(KN_CUSTIMRATE, hundred, 2);
                System.out.println((new StringBuilder("KN_CUSTADJ=")).append(KN_CUSTIMRATE).toString());
                bvalue = this.util.minus(onedigit, bvalue); //(1-Imrate)
                System.out.println((new StringBuilder("CLOSEPRICE=")).append(ClosePrice).toString());
                bvalue = this.util.multiply(ClosePrice, bvalue);
                System.out.println((new StringBuilder("Sh_Beforeunit=")).append(Sh_Beforunit).toString());
                bvalue = this.util.multiply(Sh_Beforunit, bvalue);

                System.out.println((new StringBuilder("TmpWd!!=")).append(bvalue).toString());
                // Removes the earlier units from the mus withdrawal value, so they are not counted
                // twice once the new unit count is applied. With the figures above, 10000 - 100 =
                // 9900.
                TmpWdMktVal = this.util.minus(avalue, bvalue);

                if(KN_CBMARGRATEDATE.equals("0"))
                {
                    lotmargrate = MargRate.add(zero);
                    prelotmargrate = MargRate.add(zero);
                }
                // Applies only the change in units. With 100 units in mus, beforeunit 20 and
                // shareunit 50, WdUnit becomes 130.
                WdUnit = WdUnit.add(shareunit.subtract(beforeunit));
                // Any remaining withdrawal units take the current rate; zero units keep the mus
                // rate.
                if(WdUnit.compareTo(zero) != 0)
                    WdMargRate = KN_CUSTIMRATE.add(zero);
                System.out.println((new StringBuilder("WDMargRate=")).append(WdMargRate).toString());
                // Recomputed as units times ClosePrice, not adjusted from Sh_WdMktVal, so the
                // current price applies. For example, 130 units at 10 give 1300.
                WdMktVal = WdUnit.multiply(ClosePrice);
                // Only a depositable share changes equity; otherwise the before-transaction
                // figures are returned.
                if(KN_CANDEPOSIT.equals("1"))
                {
                    // aval is the new withdrawal value after the unit change. For example, 1300 at
                    // rate 50 gives 650.
                    BigDecimal aval = this.util.divide(WdMargRate, hundred, 2);
                    System.out.println((new StringBuilder("Divide by 100=")).append(aval).toString());
                    aval = onedigit.subtract(aval);
                    System.out.println((new StringBuilder("WdMktval=")).append(WdMktVal).toString());
                    aval = WdMktVal.multiply(aval);
                    System.out.println((new StringBuilder("Aval=")).append(aval).toString());
                    System.out.println((new StringBuilder("TOT_DepMktVal=")).append(TOT_DepMktVal).toString());
                    System.out.println((new StringBuilder("TOT_WdMktVal=")).append(TOT_WdMktVal).toString());
                    System.out.println((new StringBuilder("TmpWDMktVal=")).append(TmpWdMktVal).toString());
                    System.out.println((new StringBuilder("aValue=")).append(avalue).toString());
                    System.out.println((new StringBuilder("ExcessEq=")).append(ExcessEQuity).toString());
                    // Same base as AdvEEBefTrans in prepareDataForCalculate, plus the share's old
                    // withdrawal value without the earlier units (TmpWdMktVal), minus its new
                    // value (aval). KN_CBEEFLAG picks cash or available flows.
                    if(KN_CBEEFLAG.equals("1"))
                    {
                        CalEE = this.util.add(ExcessEQuity, ToDayCashDep);
                        CalEE = this.util.minus(CalEE, ToDayCashWd);
                        CalEE = this.util.add(CalEE, TOT_DepMktVal);
                        CalEE = this.util.minus(CalEE, TOT_WdMktVal);
                        CalEE = this.util.add(CalEE, TmpWdMktVal);
                        CalEE = this.util.minus(CalEE, aval);
                    } else
                    {
                        CalEE = this.util.add(ExcessEQuity, ToDayAvailDep);
                        CalEE = this.util.minus(CalEE, ToDayAvailWd);
                        CalEE = this.util.add(CalEE, TOT_DepMktVal);
                        CalEE = this.util.minus(CalEE, TOT_WdMktVal);
                        CalEE = this.util.add(CalEE, TmpWdMktVal);
                        CalEE = this.util.minus(CalEE, aval);
                    }//else
                    // Cash and available equity are the same figure in this branch.
                    CalAvailEE = CalEE.add(zero);
                    CalCashEE = CalEE.add(zero);
                    System.out.println((new StringBuilder("CalCashEE=")).append(CalCashEE).append(" AdvEEBefTrans=").append(AdvEEBefTrans).toString());
                    // OverUnder is the equity change caused by the transaction. A positive value
                    // is converted into units at ClosePrice * (1 - rate/100). For example, 5000
                    // over at price 10 and rate 50 gives 5000 / 5 = 1000 units.
                    OverUnder = CalCashEE.subtract(AdvEEBefTrans);
                    // The price and rate tests keep the divisor non-zero. When any test fails,
                    // CanWdUnit stays zero.
                    if(OverUnder.compareTo(zero) > 0 && ClosePrice.compareTo(zero) != 0 && KN_CUSTIMRATE.compareTo(hundred) != 0)
                    {
                    	BigDecimal bval = this.util.divide(KN_CUSTIMRATE, hundred, 2);
                        bval = onedigit.subtract(bval);
                        bval = ClosePrice.multiply(bval);
                        CanWdUnit = this.util.divide(OverUnder,bval,2);
                    }
                } else
                {
                    // Non-depositable share: equity stays at its before-transaction value and
                    // OverUnder stays zero. All units mus shows (brought forward, plus deposited,
                    // minus withdrawn) are reported as withdrawable.
                    CalEE = AvailEE.add(zero);
                    CalAvailEE = CalEE.add(zero);
                    CalCashEE = AdvEEBefTrans.add(zero);
                    CanWdUnit = Sh_BFUnit.add(Sh_DepUnit.subtract(Sh_WdUnit));
                }//else
            } else
            {
                // Deposit-side branch: nothing is reported as withdrawable.
                CanWdUnit = new BigDecimal(0);
                // TmpMktVal = DepMktVal*(1-DepMargRate/100) - beforeunit*ClosePrice*(1-rate/100).
                // This is the share's current deposit contribution without this transaction's
                // earlier units.
                BigDecimal avalue = this.util.divide(DepMargRate, hundred, 2);
                avalue = onedigit.subtract(avalue);
                BigDecimal bvalue = this.util.divide(KN_CUSTIMRATE, hundred, 2);
                bvalue = onedigit.subtract(bvalue);
                BigDecimal cvalue = Sh_Beforunit.multiply(ClosePrice);
                cvalue = cvalue.multiply(bvalue);
                TmpMktVal = DepMktVal.multiply(avalue);
                TmpMktVal = TmpMktVal.subtract(cvalue);
                // The existing mus deposit value is kept, and only the unit change valued at
                // ClosePrice is added. For example, 10000 plus (100 - 0) * 10 gives 11000.
                DepMktVal = DepMktVal.add(shareunit.subtract(beforeunit).multiply(ClosePrice));
                // DepUnit itself is not changed here. It is only used to decide whether the
                // deposit rate becomes the current rate.
                if(DepUnit.add(shareunit.subtract(beforeunit)).compareTo(zero) != 0)
                    DepMargRate = KN_CUSTIMRATE.add(zero);
                if(KN_CANDEPOSIT.equals("1"))
                {
                    BigDecimal aval = this.util.divide(DepMargRate, hundred, 2);
                    aval = onedigit.subtract(aval);
                    aval = DepMktVal.multiply(aval);
                    // Swaps the old contribution for the new one. With TmpMktVal 5000 (10000 at
                    // rate 50) and aval 5500 (11000 at rate 50), equity rises by 500 over the
                    // before-transaction figure.
                    if(KN_CBEEFLAG.equals("1"))
                    {
                        CalEE = ExcessEQuity.add(ToDayCashDep);
                        CalEE = CalEE.subtract(ToDayCashWd);
                        CalEE = CalEE.add(TOT_DepMktVal);
                        CalEE = CalEE.subtract(TOT_WdMktVal);
                        CalEE = CalEE.subtract(TmpMktVal);
                        CalEE = CalEE.add(aval);
                    } else
                    {
                        CalEE = ExcessEQuity.add(ToDayAvailDep);
                        CalEE = CalEE.subtract(ToDayAvailWd);
                        CalEE = CalEE.add(TOT_DepMktVal);
                        CalEE = CalEE.subtract(TOT_WdMktVal);
                        CalEE = CalEE.subtract(TmpMktVal);
                        CalEE = CalEE.add(aval);
                    }
                    CalAvailEE = CalEE.add(zero);
                    CalCashEE = CalEE.add(zero);
                } else
                {
                    // Non-depositable share: all three equity figures equal AdvEEBefTrans, so
                    // OverUnder below is zero.
                    CalEE = AdvEEBefTrans.add(zero);
                    CalAvailEE = AdvEEBefTrans.add(zero);
                    CalCashEE = AdvEEBefTrans.add(zero);
                }
                OverUnder = CalCashEE.subtract(AdvEEBefTrans);
            }//else
        } else
        {
            //cash transaction
            if(KN_PERCENT_EE_WD.compareTo(hundred) == 0 && KN_PERCENT_CASHBAL_WD.compareTo(hundred) == 0)
            {
                // Both percentages at 100: the two branches give the same equity, AdvEEBefTrans +
                // cashamount. Only a result that is zero or positive also stores AvailBalance +
                // cashamount in MargRate; a negative result leaves MargRate at zero.
                if(AdvEEBefTrans.add(cashamount).compareTo(zero) != 0 && AdvEEBefTrans.add(cashamount).compareTo(zero) < 0)
                {
                    CalEE = AdvEEBefTrans.add(cashamount);
                    CalAvailEE = CalEE.add(zero);
                    CalCashEE = CalEE.add(zero);
                } else
                {
                    CalEE = AdvEEBefTrans.add(cashamount);
                    CalAvailEE = CalEE.add(zero);
                    CalCashEE = CalEE.add(zero);
                    MargRate = AvailBalance.add(cashamount);
                }//else
            }
            else
            {
                // Scaled case: today's withdrawals are added back, the total is scaled by
                // KN_PERCENT_EE_WD, and the withdrawals are taken off again. With AdvEEBefTrans
                // 100000, withdrawals 20000, 80 percent and cashamount -10000: 120000 * 80 / 100 =
                // 96000, then -10000 and -20000, giving 66000.
                if(KN_CBEEFLAG.equals("1"))
                {
                    BigDecimal avalue = AdvEEBefTrans.add(ToDayCashWd);
                    avalue = avalue.multiply(KN_PERCENT_EE_WD);
                    avalue = this.util.divide(avalue, hundred, 2);
                    CalEE = avalue.add(cashamount);
                    CalEE = CalEE.subtract(ToDayCashWd);
                } else
                {
                    BigDecimal avalue = AdvEEBefTrans.add(ToDayAvailWd);
                    avalue = avalue.multiply(KN_PERCENT_EE_WD);
                    avalue = this.util.divide(avalue, hundred, 2);
                    CalEE = avalue.add(cashamount);
                    CalEE = CalEE.subtract(ToDayAvailWd);
                }//else
                // MargRate receives the cash-balance figure, built the same way from AvailBalance,
                // ToDayAvailWd and KN_PERCENT_CASHBAL_WD. It always uses the available
                // withdrawals, whatever KN_CBEEFLAG holds.
                BigDecimal bvalue = AvailBalance.add(ToDayAvailWd);
                bvalue = bvalue.multiply(KN_PERCENT_CASHBAL_WD);
                bvalue = this.util.divide(bvalue, hundred, 2);
                MargRate = bvalue.add(cashamount);
                MargRate = MargRate.subtract(ToDayAvailWd);
                // Available and cash equity stay unscaled, so only CalEE and MargRate reflect the
                // percentages.
                CalAvailEE = AdvEEBefTrans.add(cashamount);
                CalCashEE = AdvEEBefTrans.add(cashamount);
            }//else
            // In every cash case CalCashEE is AdvEEBefTrans + cashamount, so OverUnder equals
            // cashamount.
            OverUnder = CalCashEE.subtract(AdvEEBefTrans);
        }//else
        System.out.println((new StringBuilder("DepMktval2=")).append(DepMktVal).toString());
        // Success is set whenever all arguments were non-null. The keys also echo the fields
        // behind the result. In the cash path, "marginrate" carries the cash-balance figure
        // computed above.
        result.setResult(true);
        result.set("depositmarketvalue", DepMktVal);
        result.set("withdrawmarketvalue", WdMktVal);
        result.set("calee", CalEE);
        result.set("calavailee", CalAvailEE);
        result.set("calcashee", CalCashEE);
        result.set("overunder", OverUnder);
        result.set("canwithdrawunit", CanWdUnit);
        result.set("depositmarginrate", DepMargRate);
        result.set("withdrawmarginrate", WdMargRate);
        result.set("marginrate", MargRate);
        result.set("depositunit", DepUnit);
        result.set("withdrawunit", WdUnit);
        result.set("cbflag", KN_CBEEFLAG);
        result.set("availbalance", AvailBalance);
        result.set("excessequity", ExcessEQuity);
        result.set("availee", AvailEE);
        result.set("adveebeftrans", AdvEEBefTrans);
        result.set("todaycashdeposit", ToDayCashDep);
        result.set("todaycashwithdraw", ToDayCashWd);
        result.set("todayavaildeposit", ToDayAvailDep);
        result.set("todayavailwithdraw", ToDayAvailWd);
        result.set("totalwdmktvalue", TOT_WdMktVal);
        result.set("totaldepmktvalue", TOT_DepMktVal);
        return result;
    }//calculateExcessEquity

    /**
     * Runs the full lookup chain for one transaction. Returns the six-argument result plus
     * "s_warning" and "s_std_pnwithdraw". The result starts as a failure with a generic message,
     * so every early return is a failure. A null xchgmkt is tolerated, and share transactions
     * replace it with the share's own market. refer is split into reference type, date and number,
     * which prepareDataForCalculate uses to leave the current reference out of today's flows.
     */
    public ResultObject calculateExcessEquity(Connection connection, Date logondate, String refer, String account, String xchgmkt, 
            String sharecode, String purpose, String inflag, BigDecimal beforeunit,
            BigDecimal shareunit, BigDecimal cashamount,  BigDecimal prelotmargrate, 
            BigDecimal lotmargrate)
    {
        ResultObject result = new ResultObject(false, "General protection error occured");
        if(logondate == null)
            return result;
        if(refer == null)
            return result;
        if(account == null)
            return result;
        if(sharecode == null)
            return result;
        if(purpose == null)
            return result;
        if(inflag == null)
            return result;
        if(beforeunit == null)
            return result;
        if(shareunit == null)
            return result;
        if(cashamount == null)
            return result;
        if(prelotmargrate == null)
            return result;
        if(lotmargrate == null)
            return result;
        if(xchgmkt == null)
            xchgmkt = "";
        // Set before prepareDataForCalculate runs, so its totals drop this share's earlier units.
        Sh_Beforunit = beforeunit;
        Sh_Inflag = inflag;
        BigDecimal zero = new BigDecimal(0);
        BigDecimal std_pnwithdraw = new BigDecimal(0);
        KnUtility util = new KnUtility();
        // Slices refer with KnUtility.subStr at the positions given, and parses the date slice as
        // yyyyMMdd. A blank date slice leaves refdate null, which makes prepareDataForCalculate
        // return a failure.
        String reftype = util.subStr(refer, 1, 2).trim();
        String refdatestr = util.subStr(refer, 4, 11).trim();
        String refno = util.subStr(refer, 13, 17).trim();
        Date refdate = null;
        if(!refdatestr.equals(""))
            refdate = util.strToDate(refdatestr, "yyyyMMdd");
        // initialData must come first: later steps switch on the tcc2 flags it loads. It fails
        // when any of the six required flags is empty.
        String msg = initialData(connection);
        if(msg != null)
        {
            result.setMsg(msg);
            return result;
        }//if(msg != null)
        String warningmsg = null;
        String custacct = "";
        String custtype = "";
        String custcode = "";
        boolean cbaccount = false;
        // Only an account whose tca custacct is "6" continues. When no row matches, cbaccount
        // stays false, so the credit-balance error below replaces the message copied from aobj.
        ResultObject aobj = getAccountInformation(connection, account);
        if(aobj != null && aobj.getResult())
        {
            custacct = (String)aobj.get("s_custacct");
            custtype = (String)aobj.get("s_custtype");
            custcode = (String)aobj.get("s_custcode");
            if(custacct == null)
                custacct = "";
            if(custtype == null)
                custtype = "";
            if(custcode == null)
                custcode = "";
            if(custacct.equals("6"))
            {
                cbaccount = true;
            } else
            {
                cbaccount = false;
            }
        } else
        if(aobj == null)
            return result;
        else
            result.setMsg(aobj.getMsg());
        if(!cbaccount)
        {
            StringBuffer errmsg = new StringBuffer((new StringBuilder("Unknown Credit Balance Account [")).append(account).append("] \n").toString());
            errmsg.append("Can not calculate purchasing power \n");
            result.setMsg(errmsg.toString());
            System.out.println((new StringBuilder("Not C/B ")).append(result.getMsg()).toString());
            return result;
        }//if(!cbaccount)
        // SmartLibrary is given this instance and supplies the share's market and board row.
        SmartLibrary smlib = new SmartLibrary(this);
        if(!inflag.equals("2"))
        {
            try
            {
                // An empty row means the share is unknown. The market found here overrides the
                // caller's xchgmkt.
                EntityData e = smlib.readXChangeMktAndBoard(connection, sharecode);
                if(e.isEmpty())
                {
                    result.setMsg((new StringBuilder("UnKnown Share [")).append(sharecode).append("] \n Can not Calculate Purchasing Power ").toString());
                    System.out.println((new StringBuilder("read Xchgmkt ")).append(result.getMsg()).toString());
                    return result;
                }
                xchgmkt = e.getString("s_xchgmkt");
                if(xchgmkt == null)
                    xchgmkt = "";
            }
            catch(Exception ex)
            {
                result.setMsg(ex.getMessage());
                return result;
            }
            // purpose selects the mus row and triggers the "04" rate rule, so it must be
            // non-blank.
            if(purpose.trim().equals(""))
            {
                result.setMsg("Unknown purpose Can not calculate purchasing power ");
                return result;
            }//if(purpose.trim().equals(""))
            // Order matters. prepareForAccount loads KN_CUSTADJRATE, findClosepriceIMRate merges
            // it into KN_CUSTIMRATE and sets ClosePrice, prepareDataForCalculate values the
            // earlier units with both, and findShareInMUS defaults missing rates to KN_CUSTIMRATE.
            msg = prepareForAccount(connection, logondate, custacct, custcode);
            if(msg != null)
            {
                result.setMsg((new StringBuilder("Finding out account information error \n ")).append(msg).toString());
                return result;
            }//if(msg != null)
            msg = findClosepriceIMRate(connection, sharecode, purpose, reftype, 
                    logondate);
            if(msg != null)
            {
                result.setMsg((new StringBuilder("Finding out close price error \n ")).append(msg).toString());
                return result;
            }//if(msg != null)
            ResultObject bobj = prepareDataForCalculate(connection, logondate, custacct, custcode, 
                    xchgmkt, sharecode, reftype, refdate, refno);
            if(bobj == null || !bobj.getResult())
            {
                StringBuffer errmsg = new StringBuffer("Finding out data for calculate error \n");
                if(bobj != null)
                    errmsg.append(bobj.getMsg());
                result.setMsg(errmsg.toString());
                return result;
            }//if(bobj == null || !bobj.getResult())
            warningmsg = (String)bobj.get("s_warning");
            std_pnwithdraw = (BigDecimal)bobj.get("s_std_pnwithdraw");
            msg = findShareInMUS(connection, sharecode, purpose, custacct, custcode, 
                    xchgmkt);
            if(msg != null)
            {
                result.setMsg((new StringBuilder("Finding out detail in MUS error \n")).append(msg).toString());
                return result;
            }
            // Rejects a negative shareunit; zero passes to the calculation.
            if(shareunit.compareTo(zero) < 0)
            {
                result.setMsg("Invalid transaction unit (zero)");
                return result;
            }
            // The cash amount and both rate arguments are passed as zero, so only the unit figures
            // drive the share calculation.
            BigDecimal avalue = new BigDecimal(0);
            BigDecimal bvalue = new BigDecimal(0);
            BigDecimal cvalue = new BigDecimal(0);
            // result is replaced by the calculation's own object, which then receives the warning
            // and the standard figure below.
            result = calculateExcessEquity(inflag, beforeunit, shareunit, avalue, bvalue, cvalue);
        } else
        {
            // Cash path: no price, rate or mus lookup runs, so KN_CUSTIMRATE and ClosePrice keep
            // whatever this instance last held (zero on a fresh instance). Because Sh_Inflag is
            // "2", prepareDataForCalculate adjusts neither total.
            aobj = prepareDataForCalculate(connection, logondate, custacct, custcode, 
                    xchgmkt, sharecode, reftype, refdate, refno);
            if(aobj == null || !aobj.getResult())
            {
                StringBuffer errmsg = new StringBuffer("Finding out data for calculate error \n");
                if(aobj != null)
                    errmsg.append(aobj.getMsg());
                result.setMsg(errmsg.toString());
                return result;
            }//if(aobj == null || !aobj.getResult())
            warningmsg = (String)aobj.get("s_warning");
            std_pnwithdraw = (BigDecimal)aobj.get("s_std_pnwithdraw");
            BigDecimal avalue = new BigDecimal(0);
            BigDecimal bvalue = new BigDecimal(0);
            BigDecimal cvalue = new BigDecimal(0);
            BigDecimal dvalue = new BigDecimal(0);
            // Units and rates go in as zero; only cashamount is passed through.
            result = calculateExcessEquity(inflag, avalue, bvalue, cashamount, 
                    cvalue, dvalue);
        }//else
        // Added to whichever result the calculation returned. Both values come from
        // prepareDataForCalculate.
        result.add("s_warning", warningmsg);
        result.add("s_std_pnwithdraw", std_pnwithdraw);
        return result;
    }//calculateExcessEquity

    /**
     * Appends this class and its version field as one line to the inherited version text.
     */
    @Override
    public String fetchVersion()
    {
        return (new StringBuilder(String.valueOf(super.fetchVersion()))).append(ExcessLibrary.class).append("=").append(version).append("\n").toString();
    }

    /**
     * Runs the lookup chain and converts the resulting state into withdrawable units for the
     * change from oldunit to unit. Only initialData and prepareDataForCalculate can stop it. The
     * messages from prepareForAccount, findClosepriceIMRate and findShareInMUS are not checked, so
     * it continues with whatever rates and prices those methods left. Sh_Beforunit and Sh_Inflag
     * are not set here, so the per-share adjustment in prepareDataForCalculate uses values from
     * any earlier call.
     */
    public ResultObject findCanWithdrawUnit(Connection connection, Date logondate, String custacct, String custcode, 
    		String sharecode, String xchgmkt, String reftype, Date refdate, String refno, String purpose, BigDecimal oldunit, 
            BigDecimal unit)
    {
        ResultObject result = new ResultObject(false);
        String msg = initialData(connection);
        if(msg != null)
        {
            result.setMsg(msg);
            return result;
        }//if(msg != null)
        prepareForAccount(connection, logondate, custacct, custcode);
        findClosepriceIMRate(connection, sharecode, purpose, reftype, logondate);
        // result becomes prepareDataForCalculate's object, keeping its s_preee,
        // s_eebeforetransaction, s_warning and s_std_pnwithdraw entries.
        result = prepareDataForCalculate(connection, logondate, custacct, custcode, 
                xchgmkt, sharecode, reftype, refdate, refno);
        if(!result.getResult())
            return result;
        findShareInMUS(connection, sharecode, purpose, custacct, custcode, 
                xchgmkt);
        // Both unit arguments must be non-null. At rate 100 the whole difference is returned; for
        // example, unit 500 and oldunit 200 give 300.
        BigDecimal wdunit = getCanWithdrawUnit(unit.subtract(oldunit));
        if(wdunit != null)
        {
            result.setResult(true);
            result.add("s_withdrawunit", wdunit);
        } else
        {
            result.setResult(false);
            result.setMsg("Error in module getCanWithdrawUnit return null");
        }//else
        System.out.println((new StringBuilder(String.valueOf(getClass().getName()))).append(".findCanWithdrawUnit ").append(result).toString());
        return result;
    }//findCanWithdrawUnit

    /**
     * Loads ClosePrice and the share's tcmst rate and deposit flag, then derives KN_CUSTIMRATE
     * from the tcmst rate and KN_CUSTADJRATE. Returns null on success, or an error text.
     * initialData (for KN_CBMARGRATEFLAG, KN_PP04CALCEE and KN_USEBIDPRICE) and prepareForAccount
     * (for KN_CUSTADJRATE) must have run first.
     */
    public String findClosepriceIMRate(Connection connection, String sharecode, String purpose, String reftype, Date logondate)
    {
        StringBuffer msg = new StringBuffer("Error in finding out close price and rate");
        if(sharecode == null)
            return msg.toString();
        if(purpose == null)
            return msg.toString();
        if(reftype == null)
            return msg.toString();
        BigDecimal zero = new BigDecimal(0);
        BigDecimal hundred = new BigDecimal(100);
        // Reset first, so a missing tcmst row leaves the share non-depositable and does not keep a
        // previous share's rate. The check below then turns that into rate 100.
        KN_CUSTIMRATE = new BigDecimal(0);
        KN_CANDEPOSIT = "0";
        SmartLibrary smlib = new SmartLibrary();
        ClosePrice = getClosePrice(connection, logondate, sharecode);
        try
        {
        	msg = new StringBuffer("Error int finding out TCMST");
            StringBuffer SQL = new StringBuffer(500);
            SQL.append("select s_margrate,s_candeposit ");
            SQL.append("from tcmst ");
            SQL.append("where s_sharecode = ? ");
            // The tcmst type comes from SmartLibrary for "R" and the reference type. A null type
            // is bound as an empty string.
            String tcmsttype = smlib.readTCMSTType("R", reftype);
            if(tcmsttype == null)
                tcmsttype = "";
            SQL.append("and s_type = ? ");
            SQL.append("and s_effdate <= ? and s_enddate >= ? ");

            System.out.println(SQL);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
            {
                return msg.toString();
            }
            pSQL.setString(1, sharecode);
            pSQL.setString(2, tcmsttype);
            pSQL.setDate(3, logondate);
            pSQL.setDate(4, logondate);

            ResultSet rs = pSQL.executeQuery();
            // Only the first matching row is used. A SQL NULL rate reads as 0 through getDouble,
            // and a null flag becomes "0".
            if(rs.next())
            {
                KN_CUSTIMRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_margrate")));
                KN_CANDEPOSIT = rs.getString("s_candeposit");
                if(KN_CANDEPOSIT == null)
                    KN_CANDEPOSIT = "0";
            }//if(rs.next())
            close(rs);
        }//try
        catch(Exception ex)
        {
        	 ex.printStackTrace();
        	 // An exception returns its message and skips the rate rules below.
        	 return ex.getMessage();
        }
        System.out.println("====================================");
        System.out.println(" getRate for Calculation");
        System.out.println((new StringBuilder(" KN_CBMARGRATEFLAG=")).append(KN_CBMARGRATEFLAG).toString());
        System.out.println((new StringBuilder(" KN_CUSTIMRATE=")).append(KN_CUSTIMRATE).toString());
        System.out.println((new StringBuilder(" KN_CUSTADJRATE=")).append(KN_CUSTADJRATE).toString());
        // Depositable share: KN_CBMARGRATEFLAG picks how the adjustment applies. With tcmst rate
        // 50 and adjustment 40, '0' takes the lower (40), '1' the higher (50), '2' the sum (90),
        // and '3' or any other value keeps 50. charAt(0) needs a non-empty KN_CANDEPOSIT and flag.
        if(KN_CANDEPOSIT.charAt(0) == '1')
        {
            switch(KN_CBMARGRATEFLAG.charAt(0))
            {
            case 48: // '0'
                if(KN_CUSTIMRATE.compareTo(KN_CUSTADJRATE) > 0)
                    KN_CUSTIMRATE = KN_CUSTADJRATE.add(zero);
                break;

            case 49: // '1'
                if(KN_CUSTIMRATE.compareTo(KN_CUSTADJRATE) < 0)
                    KN_CUSTIMRATE = KN_CUSTADJRATE.add(zero);
                break;

            case 50: // '2'
                KN_CUSTIMRATE = KN_CUSTIMRATE.add(KN_CUSTADJRATE);
                break;

            case 51: // '3'
                KN_CUSTIMRATE = KN_CUSTIMRATE.add(zero);
                break;

            default:
                break;
            }//switch
        }else
        {
            // A non-depositable share counts for nothing: rate 100 makes (1 - rate/100) zero.
            KN_CUSTIMRATE = new BigDecimal(100);
        }//else
        // Purpose "04" is also counted as nothing, unless PP04CALCEE was "1".
        if(purpose.equalsIgnoreCase("04") && !KN_PP04CALCEE)
            KN_CUSTIMRATE = new BigDecimal(100);
        // Final clamp into 0..100 keeps the later (1 - rate/100) factors between 0 and 1. For
        // example, a sum of 70 and 40 becomes 100.
        if(KN_CUSTIMRATE.compareTo(zero) < 0)
            KN_CUSTIMRATE = new BigDecimal(0);
        if(KN_CUSTIMRATE.compareTo(hundred) > 0)
            KN_CUSTIMRATE = new BigDecimal(100);
        System.out.println((new StringBuilder("  So...used rate=")).append(KN_CUSTIMRATE).toString());
        System.out.println("====================================");
        return null;
    }//findClosepriceIMRate

    /**
     * Loads the account's long and short margin levels for a market and date into the KN_COMP_*
     * and KN_SET_* fields, then applies the customer's tcmr adjustments. Returns null on success,
     * or an error text. All twelve fields are zeroed first, so a missing tml row leaves them at
     * zero. initialData must have set KN_CBMARGMAINTFLAG and KN_SHORTMARGMAINTFLAG.
     */
    public String findMarginLevel(Connection connection, String custacct, String custcode, String xchgmkt, Date logondate)
    {
        StringBuffer msg = new StringBuffer("Can not find margin level");
        if(custacct == null)
            return msg.toString();
        if(custcode == null)
            return msg.toString();
        if(xchgmkt == null)
            return msg.toString();
        if(logondate == null)
            return msg.toString();
        BigDecimal zero = new BigDecimal(0);
        KN_COMP_INITIALRATE = new BigDecimal(0);
        KN_COMP_CALLRATE = new BigDecimal(0);
        KN_COMP_FORCERATE = new BigDecimal(0);
        KN_COMP_SINITIALRATE = new BigDecimal(0);
        KN_COMP_SCALLRATE = new BigDecimal(0);
        KN_COMP_SFORCERATE = new BigDecimal(0);
        KN_SET_INITIALRATE = new BigDecimal(0);
        KN_SET_CALLRATE = new BigDecimal(0);
        KN_SET_FORCERATE = new BigDecimal(0);
        KN_SET_SINITIALRATE = new BigDecimal(0);
        KN_SET_SCALLRATE = new BigDecimal(0);
        KN_SET_SFORCERATE = new BigDecimal(0);
        try
        {
            msg = new StringBuffer("#GEN001,Error finding out TML");
            StringBuffer SQL = new StringBuffer(500);
            // Ordering by s_effdate descending and reading one row picks the latest level in
            // effect on logondate.
            SQL.append("select * from tml ");
            SQL.append("where s_xchgmkt = ? ");
            SQL.append("and s_custacct = ? ");
            SQL.append("and s_effdate <= ? ");
            SQL.append("order by s_effdate desc ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(logondate).toString());
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return msg.toString();
            pSQL.setString(1, xchgmkt);
            pSQL.setString(2, custacct);
            pSQL.setDate(3, logondate);
            ResultSet rs = pSQL.executeQuery();
            if(rs.next())
            {
                KN_COMP_INITIALRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_comp_initialrate")));
                KN_COMP_CALLRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_comp_callrate")));
                KN_COMP_FORCERATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_comp_forcesellrate")));
                KN_COMP_SINITIALRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_comp_sinitialrate")));
                KN_COMP_SCALLRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_comp_scallrate")));
                KN_COMP_SFORCERATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_comp_sforcerate")));
                KN_SET_INITIALRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_std_initialrate")));
                KN_SET_CALLRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_std_callrate")));
                KN_SET_FORCERATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_std_forcesellrate")));
                KN_SET_SINITIALRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_std_sinitialrate")));
                KN_SET_SCALLRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_std_scallrate")));
                KN_SET_SFORCERATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_std_sforcerate")));
            }//if(rs.next())
            close(rs);
            msg = new StringBuffer("#GEN001,Error finding out TCMR");
            SQL = new StringBuffer(500);
            SQL.append("select * from tcmr ");
            SQL.append("where s_custacct = ? ");
            SQL.append("and s_custcode = ? ");
            SQL.append("and s_effdate <= ? ");
            SQL.append("and s_enddate >= ? ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(logondate).toString());
            System.out.println((new StringBuilder("2=")).append(logondate).toString());
            pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return msg.toString();
            pSQL.setString(1, custacct);
            pSQL.setString(2, custcode);
            pSQL.setDate(3, logondate);
            pSQL.setDate(4, logondate);
            rs = pSQL.executeQuery();
            if(rs.next())
            {
                // The same three adjustments feed both the long and the short switch.
                BigDecimal adjustinitialrate = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_adjustinitialrate")));
                BigDecimal adjustcallrate = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_adjustcallrate")));
                BigDecimal adjforcesellrate = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_adjforcesellrate")));
                // KN_CBMARGMAINTFLAG: '0' caps each rate at its adjustment, '1' raises it to at
                // least the adjustment, '2' adds the adjustment, and '3' or any other value leaves
                // it. For example, initial 50 with adjustment 60 gives 50, 60 and 110. No 0..100
                // clamp follows here.
                switch(KN_CBMARGMAINTFLAG.charAt(0))
                {
                case 48: // '0'
                    if(KN_COMP_INITIALRATE.compareTo(adjustinitialrate) > 0)
                        KN_COMP_INITIALRATE = adjustinitialrate.add(zero);
                    if(KN_COMP_CALLRATE.compareTo(adjustcallrate) > 0)
                        KN_COMP_CALLRATE = adjustcallrate.add(zero);
                    if(KN_COMP_FORCERATE.compareTo(adjforcesellrate) > 0)
                        KN_COMP_FORCERATE = adjforcesellrate.add(zero);
                    if(KN_SET_INITIALRATE.compareTo(adjustinitialrate) > 0)
                        KN_SET_INITIALRATE = adjustinitialrate.add(zero);
                    if(KN_SET_CALLRATE.compareTo(adjustcallrate) > 0)
                        KN_SET_CALLRATE = adjustcallrate.add(zero);
                    if(KN_SET_FORCERATE.compareTo(adjforcesellrate) > 0)
                        KN_SET_FORCERATE = adjforcesellrate.add(zero);
                    break;

                case 49: // '1'
                    if(KN_COMP_INITIALRATE.compareTo(adjustinitialrate) < 0)
                        KN_COMP_INITIALRATE = adjustinitialrate.add(zero);
                    if(KN_COMP_CALLRATE.compareTo(adjustcallrate) < 0)
                        KN_COMP_CALLRATE = adjustcallrate.add(zero);
                    if(KN_COMP_FORCERATE.compareTo(adjforcesellrate) < 0)
                        KN_COMP_FORCERATE = adjforcesellrate.add(zero);
                    if(KN_SET_INITIALRATE.compareTo(adjustinitialrate) < 0)
                        KN_SET_INITIALRATE = adjustinitialrate.add(zero);
                    if(KN_SET_CALLRATE.compareTo(adjustcallrate) < 0)
                        KN_SET_CALLRATE = adjustcallrate.add(zero);
                    if(KN_SET_FORCERATE.compareTo(adjforcesellrate) < 0)
                        KN_SET_FORCERATE = adjforcesellrate.add(zero);
                    break;

                case 50: // '2'
                    KN_COMP_INITIALRATE = KN_COMP_INITIALRATE.add(adjustinitialrate);
                    KN_COMP_CALLRATE = KN_COMP_CALLRATE.add(adjustcallrate);
                    KN_COMP_FORCERATE = KN_COMP_FORCERATE.add(adjforcesellrate);
                    KN_SET_INITIALRATE = KN_SET_INITIALRATE.add(adjustinitialrate);
                    KN_SET_CALLRATE = KN_SET_CALLRATE.add(adjustcallrate);
                    KN_SET_FORCERATE = KN_SET_FORCERATE.add(adjforcesellrate);
                    break;

                case 51: // '3'
                default:
                    break;
                }//switch
                // Applies the same rules to the short rates, chosen by KN_SHORTMARGMAINTFLAG.
                switch(KN_SHORTMARGMAINTFLAG.charAt(0))
                {
                case 48: // '0'
                    if(KN_COMP_SINITIALRATE.compareTo(adjustinitialrate) > 0)
                        KN_COMP_SINITIALRATE = adjustinitialrate.add(zero);
                    if(KN_COMP_SCALLRATE.compareTo(adjustcallrate) > 0)
                        KN_COMP_SCALLRATE = adjustcallrate.add(zero);
                    if(KN_COMP_SFORCERATE.compareTo(adjforcesellrate) > 0)
                        KN_COMP_SFORCERATE = adjforcesellrate.add(zero);
                    if(KN_SET_SINITIALRATE.compareTo(adjustinitialrate) > 0)
                        KN_SET_SINITIALRATE = adjustinitialrate.add(zero);
                    if(KN_SET_SCALLRATE.compareTo(adjustcallrate) > 0)
                        KN_SET_SCALLRATE = adjustcallrate.add(zero);
                    if(KN_SET_SFORCERATE.compareTo(adjforcesellrate) > 0)
                        KN_SET_SFORCERATE = adjforcesellrate.add(zero);
                    break;

                case 49: // '1'
                    if(KN_COMP_SINITIALRATE.compareTo(adjustinitialrate) < 0)
                        KN_COMP_SINITIALRATE = adjustinitialrate.add(zero);
                    if(KN_COMP_SCALLRATE.compareTo(adjustcallrate) < 0)
                        KN_COMP_SCALLRATE = adjustcallrate.add(zero);
                    if(KN_COMP_SFORCERATE.compareTo(adjforcesellrate) < 0)
                        KN_COMP_SFORCERATE = adjforcesellrate.add(zero);
                    if(KN_SET_SINITIALRATE.compareTo(adjustinitialrate) < 0)
                        KN_SET_SINITIALRATE = adjustinitialrate.add(zero);
                    if(KN_SET_SCALLRATE.compareTo(adjustcallrate) < 0)
                        KN_SET_SCALLRATE = adjustcallrate.add(zero);
                    if(KN_SET_SFORCERATE.compareTo(adjforcesellrate) < 0)
                        KN_SET_SFORCERATE = adjforcesellrate.add(zero);
                    break;

                case 50: // '2'
                    KN_COMP_SINITIALRATE = KN_COMP_SINITIALRATE.add(adjustinitialrate);
                    KN_COMP_SCALLRATE = KN_COMP_SCALLRATE.add(adjustcallrate);
                    KN_COMP_SFORCERATE = KN_COMP_SFORCERATE.add(adjforcesellrate);
                    KN_SET_SINITIALRATE = KN_SET_SINITIALRATE.add(adjustinitialrate);
                    KN_SET_SCALLRATE = KN_SET_SCALLRATE.add(adjustcallrate);
                    KN_SET_SFORCERATE = KN_SET_SFORCERATE.add(adjforcesellrate);
                    break;

                case 51: // '3'
                default:
                    break;
                }//switch
            }//if(rs.next())
            close(rs);
        }//try
        catch(Exception ex)
        {
        	// An exception returns its message. Fields read before the failure keep their new
        	// values.
        	ex.printStackTrace();
        	return ex.getMessage();
        }//catch
        return null;
    }//findMarginLevel

    /**
     * Finds the tpsv value factor for a share by trying up to six lookups, from most to least
     * specific, and stopping at the first hit. The result tells whether any row matched and
     * carries "s_factorvalue" (100 when none did). The message is empty, or the exception text on
     * failure. Null arguments return a plain failure with no factor.
     */
    public ResultObject findPledgeRisk(Connection connection, String custacct, String custcode, String xchgmkt, String sharecode, Date logondate)
    {
        ResultObject result = new ResultObject(false);
        if(custacct == null)
            return result;
        if(custcode == null)
            return result;
        if(xchgmkt == null)
            return result;
        if(sharecode == null)
            return result;
        if(logondate == null)
            return result;
        StringBuffer msg = new StringBuffer("Can not find pledge risk");
        BigDecimal pledgefactor = new BigDecimal(100);
        // Market-level share code used by the fallback lookups; xchgmkt "2" selects the other
        // code.
        String tpsvmkt = "000SET";
        if(xchgmkt.equals("2"))
            tpsvmkt = "000BSDC";
        boolean found = false;
        try
        {
        	 // This message stays on the result only when prepareStatement returns null; otherwise
        	 // it is replaced at the end.
        	 result.setMsg("#GEN001,Error finding out TPSV");
            StringBuffer SQL = new StringBuffer(500);
            SQL.append("select s_valuefactor from tpsv ");
            SQL.append("where s_sharecode = ? ");
            SQL.append("and s_custacct = ? ");
            SQL.append("and s_custcode = ? ");
            SQL.append("and s_effdate <= ? ");
            SQL.append("and s_enddate >= ? ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(logondate).toString());
            System.out.println((new StringBuilder("2=")).append(logondate).toString());
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, sharecode);
            pSQL.setString(2, custacct);
            pSQL.setString(3, custcode);
            pSQL.setDate(4, logondate);
            pSQL.setDate(5, logondate);
            ResultSet rs = pSQL.executeQuery();
            if(rs.next())
            {
                found = true;
                pledgefactor = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_valuefactor")));
            }//if(rs.next())
            close(rs);
            // Fallback order: market code/account/customer, then share/account/base code, then
            // share/"0"/base code, then market code/account/base code, then market code/"0"/base
            // code. Each query runs only if every earlier one found nothing.
            if(!found)
            {
                SQL = new StringBuffer(500);
                SQL.append("select s_valuefactor from tpsv ");
                SQL.append((new StringBuilder("where s_sharecode = '")).append(tpsvmkt).append("' ").toString());
                SQL.append("and s_custacct = ? ");
                SQL.append("and s_custcode = ? ");
                SQL.append("and s_effdate <= ? ");
                SQL.append("and s_enddate >= ? ");
                System.out.println(SQL);
                System.out.println((new StringBuilder("1=")).append(logondate).toString());
                System.out.println((new StringBuilder("2=")).append(logondate).toString());
                pSQL = connection.prepareStatement(SQL.toString());
                if(pSQL == null)
                    return result;
                pSQL.setString(1, custacct);
                pSQL.setString(2, custcode);
                pSQL.setDate(3, logondate);
                pSQL.setDate(4, logondate);
                rs = pSQL.executeQuery();
                if(rs.next())
                {
                    found = true;
                    pledgefactor = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_valuefactor")));
                }//if(rs.next())
                close(rs);
            }
            if(!found)
            {
                SQL = new StringBuffer(500);
                SQL.append("select s_valuefactor from tpsv ");
                SQL.append("where s_sharecode = ? ");
                SQL.append("and s_custacct = ? ");
                SQL.append((new StringBuilder("and s_custcode = '")).append(KN_BASE_CUSTCODE).append("' ").toString());
                SQL.append("and s_effdate <= ? ");
                SQL.append("and s_enddate >= ? ");
                System.out.println(SQL);
                System.out.println((new StringBuilder("1=")).append(logondate).toString());
                System.out.println((new StringBuilder("2=")).append(logondate).toString());
                pSQL = connection.prepareStatement(SQL.toString());
                if(pSQL == null)
                    return result;
                pSQL.setString(1, sharecode);
                pSQL.setString(2, custacct);
                pSQL.setDate(3, logondate);
                pSQL.setDate(4, logondate);
                rs = pSQL.executeQuery();
                if(rs.next())
                {
                    found = true;
                    pledgefactor = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_valuefactor")));
                }//if(rs.next())
                close(rs);
            }//if(!found)
            if(!found)
            {
                SQL = new StringBuffer(500);
                SQL.append("select s_valuefactor from tpsv ");
                SQL.append("where s_sharecode = ? ");
                SQL.append("and s_custacct = '0' ");
                SQL.append((new StringBuilder("and s_custcode = '")).append(KN_BASE_CUSTCODE).append("' ").toString());
                SQL.append("and s_effdate <= ? ");
                SQL.append("and s_enddate >= ? ");
                System.out.println(SQL);
                System.out.println((new StringBuilder("1=")).append(logondate).toString());
                System.out.println((new StringBuilder("2=")).append(logondate).toString());
                pSQL = connection.prepareStatement(SQL.toString());
                if(pSQL == null)
                    return result;
                pSQL.setString(1, sharecode);
                pSQL.setDate(2, logondate);
                pSQL.setDate(3, logondate);
                rs = pSQL.executeQuery();
                if(rs.next())
                {
                    found = true;
                    pledgefactor = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_valuefactor")));
                }//if(rs.next())
                close(rs);
            }//if(!found)
            if(!found)
            {
                SQL = new StringBuffer(500);
                SQL.append("select s_valuefactor from tpsv ");
                SQL.append((new StringBuilder("where s_sharecode = '")).append(tpsvmkt).append("' ").toString());
                SQL.append("and s_custacct = ? ");
                SQL.append((new StringBuilder("and s_custcode = '")).append(KN_BASE_CUSTCODE).append("' ").toString());
                SQL.append("and s_effdate <= ? ");
                SQL.append("and s_enddate >= ? ");
                System.out.println(SQL);
                System.out.println((new StringBuilder("1=")).append(logondate).toString());
                System.out.println((new StringBuilder("2=")).append(logondate).toString());
                pSQL = connection.prepareStatement(SQL.toString());
                if(pSQL == null)
                    return result;
                pSQL.setString(1, custacct);
                pSQL.setDate(2, logondate);
                pSQL.setDate(3, logondate);
                rs = pSQL.executeQuery();
                if(rs.next())
                {
                    found = true;
                    pledgefactor = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_valuefactor")));
                }//if(rs.next())
                close(rs);
            }//if(!found)
            if(!found)
            {
                SQL = new StringBuffer(500);
                SQL.append("select s_valuefactor from tpsv ");
                SQL.append((new StringBuilder("where s_sharecode = '")).append(tpsvmkt).append("' ").toString());
                SQL.append("and s_custacct = '0' ");
                SQL.append((new StringBuilder("and s_custcode = '")).append(KN_BASE_CUSTCODE).append("' ").toString());
                SQL.append("and s_effdate <= ? ");
                SQL.append("and s_enddate >= ? ");
                System.out.println(SQL);
                System.out.println((new StringBuilder("1=")).append(logondate).toString());
                System.out.println((new StringBuilder("2=")).append(logondate).toString());
                pSQL = connection.prepareStatement(SQL.toString());
                if(pSQL == null)
                    return result;
                pSQL.setDate(1, logondate);
                pSQL.setDate(2, logondate);
                rs = pSQL.executeQuery();
                if(rs.next())
                {
                    found = true;
                    pledgefactor = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_valuefactor")));
                }//if(rs.next())
                close(rs);
            }//if(!found)
            // Reached after all the lookups whether or not one matched, so a miss still leaves an
            // empty message.
            msg = new StringBuffer("");
        }//try
        catch(Exception ex)
        {
            msg = new StringBuffer(ex.getMessage());
            ex.printStackTrace();
        }//catch
        // On an exception, found keeps whatever the earlier lookups set, so a match before the
        // failure still reports true with its factor.
        result.setResult(found);
        result.set("s_factorvalue", pledgefactor);
        result.setMsg(msg.toString());
        return result;
    }//findPledgeRisk

    /**
     * Loads the current share's mus position for the account, customer, share and purpose into the
     * Sh_* fields. Returns null on success, including when no row exists, or an error text.
     * xchgmkt is only checked for null and is not part of the query.
     */
    public String findShareInMUS(Connection connection, String sharecode, String purpose, String custacct, String custcode, 
            String xchgmkt)
    {
        StringBuffer msg = new StringBuffer("Error int finding out share in MUS");
        if(sharecode == null)
            return msg.toString();
        if(purpose == null)
            return msg.toString();
        if(custacct == null)
            return msg.toString();
        if(custcode == null)
            return msg.toString();
        if(xchgmkt == null)
            return msg.toString();
        try
        {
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
            // Defaults are set before querying, so a missing row yields zero amounts and rates
            // equal to KN_CUSTIMRATE. findClosepriceIMRate must therefore have run first.
            Sh_BFMktVal = new BigDecimal(0);
            Sh_DepMktVal = new BigDecimal(0);
            Sh_WdMktVal = new BigDecimal(0);
            Sh_BFUnit = new BigDecimal(0);
            Sh_DepUnit = new BigDecimal(0);
            Sh_WdUnit = new BigDecimal(0);
            Sh_MargRate = KN_CUSTIMRATE.add(zero);
            Sh_DepMargRate = KN_CUSTIMRATE.add(zero);
            Sh_WdMargRate = KN_CUSTIMRATE.add(zero);
            PreparedStatement stm = connection.prepareStatement(SQL.toString());
            stm.setString(1, custacct);
            stm.setString(2, custcode);
            stm.setString(3, sharecode);
            stm.setString(4, purpose);
            ResultSet rs = stm.executeQuery();
            // Only the first row counts; SQL NULL columns read as zero.
            if(rs.next())
            {
                Sh_BFMktVal = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_bfmktval")));
                Sh_DepMktVal = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_depmktval")));
                Sh_WdMktVal = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_wdmktval")));
                Sh_MargRate = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_margrate")));
                Sh_DepMargRate = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_depmargrate")));
                Sh_WdMargRate = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_wdmargrate")));
                Sh_BFUnit = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_bfpaidunit")));
                Sh_DepUnit = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_depunit")));
                Sh_WdUnit = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_wdunit")));
            }//if(rs.next())
            close(rs);
        }//try
        catch(Exception ex)
        {
            ex.printStackTrace();
            return ex.getMessage();
        }//catch
        return null;
    }//findShareInMUS

    /**
     * Looks up an account in tca and returns its custtype, custacct and custcode under s_ keys,
     * with nulls turned into empty strings. Returns null for a null account, and a false result
     * with no values when no row matches. On an exception, it returns a false result carrying the
     * exception text.
     */
    public ResultObject getAccountInformation(Connection connection, String account)
    {
        if(account == null)
            return null;
        ResultObject result = new ResultObject(false);
        try
        {
            StringBuffer SQL = new StringBuffer(500);
            SQL.append("select * from tca ");
            SQL.append("where s_account=? ");
            System.out.println(SQL);
            PreparedStatement stm = connection.prepareStatement(SQL.toString());
            stm.setString(1, account);
            ResultSet rs = stm.executeQuery();
            if(rs.next())
            {
                String custtype = rs.getString("s_custtype");
                String custacct = rs.getString("s_custacct");
                String custcode = rs.getString("s_custcode");
                if(custtype == null)
                    custtype = "";
                if(custacct == null)
                    custacct = "";
                if(custcode == null)
                    custcode = "";
                result.set("s_custtype", custtype);
                result.set("s_custacct", custacct);
                result.set("s_custcode", custcode);
                result.setResult(true);
            }//if(rs.next())
            close(rs);
        }//try
        catch(Exception ex)
        {
            result.setMsg(ex.getMessage());
            ex.printStackTrace();
        }//catch
        return result;
    }//getAccountInformation

    /**
     * Converts AdvEEBefTrans into the units of the current share that could be withdrawn at
     * ClosePrice and KN_CUSTIMRATE. At rate 100 the share adds nothing to equity, so all of
     * withdrawunit is returned. With a zero price and any other rate the result is 0. Negative
     * results become 0.
     */
    public BigDecimal getCanWithdrawUnit(BigDecimal withdrawunit)
    {
        BigDecimal result = new BigDecimal(0);
        BigDecimal zero = new BigDecimal(0);
        BigDecimal onedigit=new BigDecimal(1);
        BigDecimal hundred = new BigDecimal(100);
        if(KN_CUSTIMRATE.compareTo(hundred) == 0)
            result = withdrawunit.add(zero);
        if(ClosePrice.compareTo(zero) != 0 && KN_CUSTIMRATE.compareTo(hundred) != 0)
        {
            // Simple case: AdvEEBefTrans / (ClosePrice * (1 - rate/100)). With equity 10000, price
            // 10 and rate 50, the divisor is 5 and the result is 2000. The extra argument 1 passed
            // to util.divide is defined by KnUtility.
            if(KN_PERCENT_EE_WD.compareTo(hundred) == 0 && KN_PERCENT_CASHBAL_WD.compareTo(hundred) == 0)
            {
            	System.out.println((new StringBuilder("canwdunit = trunc(")).append(AdvEEBefTrans).append("/(").append(ClosePrice).append("*(1-(").append(KN_CUSTIMRATE).append("/100))))").toString());
            	BigDecimal avalue = this.util.divide(KN_CUSTIMRATE, hundred, SCALE_BIG);
            	avalue = onedigit.subtract(avalue);
            	avalue = this.util.multiply(ClosePrice, avalue);
       		  	result = this.util.divide(AdvEEBefTrans, avalue, SCALE_BIG, 1);
            	
            } else
            {
            	// Scaled case: TOT_WdMktVal is added back, the sum is scaled by KN_PERCENT_EE_WD
            	// and converted to units, and the units for TOT_WdMktVal are subtracted. With
            	// equity 10000, TOT_WdMktVal 2000, 80 percent, price 10 and rate 50: 12000 * 80 /
            	// 100 = 9600, then / 5 = 1920, then minus 2000 / 5 = 400, giving 1520.
            	System.out.println((new StringBuilder("canwdunit = trunc((((")).append(AdvEEBefTrans).append("+").append(TOT_WdMktVal).append(")*").append(KN_PERCENT_CASHBAL_WD).append(")/100)/(").append(ClosePrice).append("*(1-(").append(KN_CUSTIMRATE).append("/100))))").toString());
                BigDecimal avalue = this.util.divide(KN_CUSTIMRATE, hundred, SCALE_BIG);
            	avalue = onedigit.subtract(avalue);
            	avalue = this.util.multiply(ClosePrice, avalue);
            	
            	BigDecimal bvalue = AdvEEBefTrans.add(TOT_WdMktVal);
            	bvalue = this.util.multiply(KN_PERCENT_EE_WD, bvalue);
            	bvalue = this.util.divide(bvalue, hundred, SCALE_BIG);
            	
            	result = this.util.divide(bvalue, avalue,SCALE_BIG);
            	
            	System.out.println((new StringBuilder("canwdunit = ")).append(result).append("-trunc(").append(TOT_WdMktVal).append("/(").append(ClosePrice).append("*(1-(").append(KN_CUSTIMRATE).append("/100))))").toString());
                result = result.subtract(this.util.divide(TOT_WdMktVal, avalue,SCALE_BIG,1));
            }//else
        }//if(ClosePrice.compareTo(zero) != 0 && KN_CUSTIMRATE.compareTo(hundred) !=
        // Clamped so a deficit never yields a negative withdrawable amount.
        if(result.compareTo(zero) < 0)
            result = new BigDecimal(0);
        System.out.println((new StringBuilder("getCanWithdrawUnit return ")).append(result).toString());
        return result;
    }//getCanWithdrawUnit

    /**
     * Returns the share's price on its latest tsp close date on or before logondate. With
     * KN_USEBIDPRICE set, a non-zero bid price wins over the close price. Null arguments, no row,
     * a null statement or any exception give 0, which callers treat as no price.
     */
    public BigDecimal getClosePrice(Connection connection, Date logondate, String sharecode)
    {
        BigDecimal result = new BigDecimal(0);
        if(logondate == null)
            return result;
        if(sharecode == null)
            return result;
        try
        {
            StringBuffer SQL = new StringBuffer(500);
            SQL.append("select s_closeprice,s_bidprice from tsp ");
            SQL.append("where s_sharecode = ? ");
            // The subquery picks the latest date, so a day without a row falls back to the last
            // earlier one.
            SQL.append("and s_closedate = ( ");
            SQL.append("select max(s_closedate) from tsp ");
            SQL.append("where s_sharecode = ? ");
            SQL.append("and s_closedate <= ?) ");
            System.out.println(SQL);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, sharecode);
            pSQL.setString(2, sharecode);
            pSQL.setDate(3, logondate);
            ResultSet rs = pSQL.executeQuery();
            if(rs.next())
            {
                BigDecimal bidprice = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_bidprice")));
                BigDecimal closeprice = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_closeprice")));
                BigDecimal zero = new BigDecimal(0);
                if(KN_USEBIDPRICE)
                {
                    if(bidprice.compareTo(zero) == 0)
                        result = closeprice.add(zero);
                    else
                        result = bidprice.add(zero);
		        } else
		        {
		            result = closeprice.add(zero);
		        }//else
            }//if(rs.next())
            close(rs);
        }//try
        catch(Exception ex)
        {
            ex.printStackTrace();
        }//catch
        return result;
    }//getClosePrice

    /**
     * Returns the site value stored by setSite; none of the calculations read it.
     */
    public String getSite()
    {
        return site;
    }//getSite

    /**
     * Reads selected tcc2 flags by exact, case-sensitive name. Any other name gives null, and a
     * null name throws NullPointerException. KN_PP04CALCEE is returned boxed as a Boolean.
     */
    public Object getValueOf(String field)
    {
        if(field.compareTo("KN_CBMARGRATEFLAG") == 0)
            return KN_CBMARGRATEFLAG;
        if(field.compareTo("KN_CBMARGMAINTFLAG") == 0)
            return KN_CBMARGMAINTFLAG;
        if(field.compareTo("KN_SHORTMARGMAINTFLAG") == 0)
            return KN_SHORTMARGMAINTFLAG;
        if(field.compareTo("KN_CBEEFLAG") == 0)
            return KN_CBEEFLAG;
        if(field.compareTo("KN_CBMARGCALLPN") == 0)
            return KN_CBMARGCALLPN;
        if(field.compareTo("KN_CBMARGFORCESELL") == 0)
            return KN_CBMARGFORCESELL;
        if(field.compareTo("KN_PP04CALCEE") == 0)
            return new Boolean(KN_PP04CALCEE);
        else
            return null;
    }//getValueOf

    /**
     * Loads the CB category settings from tcc2 into fields. Returns null, or an error text when a
     * query fails or any of the six string flags is still empty. Must run before
     * findClosepriceIMRate, findMarginLevel, getClosePrice and prepareDataForCalculate, which all
     * depend on these values.
     */
    public String initialData(Connection connection)
    {
        String result = null;
        try
        {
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
            String colname;        
            String colval;        
            while(rs.next())
            {
                colname = rs.getString("s_colname");
                colval = rs.getString("s_colval");
                // Null values are treated as empty, so an empty numeric setting keeps its default.
                if(colval == null)
                    colval = "";
                if(colname != null)
                {
                    if(colname.equals("CBMARGRATEFLAG"))
                        KN_CBMARGRATEFLAG = colval;
                    if(colname.equals("CBMARGMAINTFLAG"))
                        KN_CBMARGMAINTFLAG = colval;
                    if(colname.equals("SHORTMARGMAINTFLAG"))
                        KN_SHORTMARGMAINTFLAG = colval;
                    // A non-numeric value makes new BigDecimal throw NumberFormatException, which
                    // the SQLException handler below does not catch.
                    if(colname.equals("MINMARGBALANCE") && !colval.equals(""))
                        KN_MINMARGBALANCE = new BigDecimal(colval);
                    if(colname.equals("CBEEFLAG"))
                        KN_CBEEFLAG = colval;
                    if(colname.equals("CBMARGCALLPN"))
                        KN_CBMARGCALLPN = colval;
                    if(colname.equals("CBMARGFORCESELL"))
                        KN_CBMARGFORCESELL = colval;
                    // KN_PP04CALCEE and KN_USEBIDPRICE are only ever set to true here. A later run
                    // reading "0" leaves a true from an earlier run; only reset or a new instance
                    // returns them to false.
                    if(colname.equals("PP04CALCEE"))
                    {
                        Sh_Temp = colval;
                        if(Sh_Temp.equals("1"))
                            KN_PP04CALCEE = true;
                    }//if(colname.equals("PP04CALCEE"))
                    if(colname.equals("PERCENT_EE_WD") && !colval.equals(""))
                        KN_PERCENT_EE_WD = new BigDecimal(colval);
                    if(colname.equals("PERCENT_CASHBAL_WD") && !colval.equals(""))
                        KN_PERCENT_CASHBAL_WD = new BigDecimal(colval);
                    if(colname.equals("USEBIDPRICE") && colval.equals("1"))
                        KN_USEBIDPRICE = true;
                }//if(colname != null)
            }//while
            close(rs);
            // Missing rows do not clear settings kept from an earlier call on this instance, so
            // those settings also satisfy this check.
            if(KN_CBMARGRATEFLAG.equals("") || KN_CBMARGMAINTFLAG.equals("") || KN_SHORTMARGMAINTFLAG.equals("") || KN_CBEEFLAG.equals("") || KN_CBMARGCALLPN.equals("") || KN_CBMARGFORCESELL.equals(""))
                result = "Finding out information in TCC2 error";
        }//try
        catch(SQLException ex)
        {
            result = ex.getMessage();
            ex.printStackTrace();
        }//catch
        return result;
    }//initialData

    /**
     * Builds the account's equity before the transaction from four sources: the previous bank
     * date's tmg and hmcbl rows, today's jcbl movements other than the current reference, and the
     * margin-weighted mus totals. Results go to fields (ExcessEQuity, AvailBalance, today's flows,
     * the TOT_* totals, AdvEEBefTrans and AvailEE) and to s_preee, s_eebeforetransaction,
     * s_warning and s_std_pnwithdraw. Any null argument returns a false result. KN_CBEEFLAG,
     * KN_CUSTIMRATE, ClosePrice, Sh_Beforunit and Sh_Inflag must already be set.
     */
    public ResultObject prepareDataForCalculate(Connection connection, Date logondate, String custacct, String custcode, 
            String xchgmkt, String sharecode, String reftype, Date refdate, String refno)
    {
    	ResultObject result = new ResultObject(false);
        if(logondate == null)
            return result;
        if(custacct == null)
            return result;
        if(custcode == null)
            return result;
        if(xchgmkt == null)
            return result;
        if(sharecode == null)
            return result;
        if(reftype == null)
            return result;
        if(refdate == null)
            return result;
        if(refno == null)
            return result;
        StringBuffer msg = new StringBuffer("");
        StringBuffer warningmsg = new StringBuffer();
        BigDecimal zero = new BigDecimal(0);
        BigDecimal PreEE = new BigDecimal(0);
        BigDecimal EEBefTrans = new BigDecimal(0);
        BigDecimal std_pnwithdraw = new BigDecimal(0);
        // Balances come from the date butil.getBankDate returns for offset -1; when that is null,
        // logondate itself is used.
        java.util.Date bdate = butil.getBankDate(logondate, -1);
        Date bankdate = bdate != null?new Date(bdate.getTime()):logondate;
        try
        {
        	// Each stage sets its own message first, so an early return on a null statement names
        	// the table involved.
        	result.setMsg("Error in finding out TMG");
            StringBuffer SQL = new StringBuffer(500);
            SQL.append("select s_excessequity,s_std_pnwithdraw ");
            SQL.append("from tmg ");
            SQL.append("where s_xchgmkt = ? ");
            SQL.append("and s_custacct = ? ");
            SQL.append("and s_custcode = ? ");
            SQL.append("and s_postdate = ? ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(bankdate).toString());
            ExcessEQuity = new BigDecimal(0);
            PreparedStatement pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, xchgmkt);
            pSQL.setString(2, custacct);
            pSQL.setString(3, custcode);
            pSQL.setDate(4, bankdate);
            ResultSet rs = pSQL.executeQuery();
            if(rs.next())
            {
                ExcessEQuity = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_excessequity")));
                std_pnwithdraw = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_std_pnwithdraw")));
            } else
            {
                // A missing tmg row is not an error: equity starts at zero, and the date goes into
                // the warning.
                warningmsg = new StringBuffer("No Margin Information Found On TMG ");
                warningmsg.append(util.dateToStr(bankdate, "dd/MM/yyyy"));
            }//else
            close(rs);
            PreEE = ExcessEQuity.add(zero);
            result.setMsg("Error in finding out HMCBL");
            SQL = new StringBuffer(500);
            // Computed in SQL: diffbalance = cash - marg - avail + availmarg, and availbalance =
            // avail - availmarg.
            SQL.append("select (s_cashbalance-s_margbalance-s_availbalance+s_availmargbalance) s_diffbalance, ");
            SQL.append("(s_availbalance-s_availmargbalance) s_availbalance from hmcbl ");
            SQL.append("where s_xchgmkt = ? ");
            SQL.append("and s_custacct = ? ");
            SQL.append("and s_custcode = ? ");
            SQL.append("and s_postdate = ? ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(bankdate).toString());
            AvailBalance = new BigDecimal(0);
            DiffBalance = new BigDecimal(0);
            
            pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, xchgmkt);
            pSQL.setString(2, custacct);
            pSQL.setString(3, custcode);
            pSQL.setDate(4, bankdate);
            rs = pSQL.executeQuery();
            if(rs.next())
            {
                AvailBalance = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_availbalance")));
                DiffBalance = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_diffbalance")));
            }//if(rs.next())
            close(rs);
            result.setMsg("Error in finding out JCBL");
            SQL = new StringBuffer(500);
            SQL.append("select s_cashrule,sum(s_amt) s_cashdep ");
            SQL.append("from jcbl ");
            SQL.append("where jcbl.s_xchgmkt = ? ");
            SQL.append("and jcbl.s_custacct = ? ");
            SQL.append("and jcbl.s_custcode = ? ");
            SQL.append("and jcbl.s_delflag = '0' ");
            SQL.append("and jcbl.s_cdrefdate = ? ");
            // Excludes only rows that match the current reference in type, date and number. Since
            // s_cdrefdate already equals refdate, a row is kept when its type or number differs.
            SQL.append("and (jcbl.s_cdreftype <> ? ");
            SQL.append("or jcbl.s_cdrefdate <> ? ");
            SQL.append("or jcbl.s_cdrefno <> ?) ");
            SQL.append("and s_subtype = '1' ");
            SQL.append("group by s_cashrule ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(refdate).toString());
            System.out.println((new StringBuilder("2=")).append(refdate).toString());
            ToDayCashDep = new BigDecimal(0);
            pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, xchgmkt);
            pSQL.setString(2, custacct);
            pSQL.setString(3, custcode);
            pSQL.setDate(4, refdate);
            pSQL.setString(5, reftype);
            pSQL.setDate(6, refdate);
            pSQL.setString(7, refno);
            
            for(rs = pSQL.executeQuery(); rs.next();)
            {
                String rule = rs.getString("s_cashrule");
                // Rows are grouped by rule. Only rules whose second character is '+' are summed as
                // deposits; shorter or null rules are skipped.
                if(rule != null && rule.length() > 1 && rule.charAt(1) == '+')
                {
                    BigDecimal avalue = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_cashdep")));
                    ToDayCashDep = ToDayCashDep.add(avalue);
                }
            }//while
            close(rs);
            SQL = new StringBuffer(500);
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
            SQL.append("and s_subtype = '1' ");
            SQL.append("group by s_availrule ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(refdate).toString());
            System.out.println((new StringBuilder("2=")).append(refdate).toString());
            ToDayAvailDep = new BigDecimal(0);
            pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, xchgmkt);
            pSQL.setString(2, custacct);
            pSQL.setString(3, custcode);
            pSQL.setDate(4, refdate);
            pSQL.setString(5, reftype);
            pSQL.setDate(6, refdate);
            pSQL.setString(7, refno);
            rs = pSQL.executeQuery();
            while(rs.next()) 
            {
                String rule = rs.getString("s_availrule");
                if(rule != null && rule.length() > 1 && rule.charAt(1) == '+')
                {
                    BigDecimal avalue = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_availdep")));
                    ToDayAvailDep = ToDayAvailDep.add(avalue);
                }
            }//while
            close(rs);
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
            // Withdrawal queries use subtype "0" and count rules whose second character is '-'.
            // The sums are kept as positive amounts and subtracted later.
            SQL.append("and s_subtype = '0' ");
            SQL.append("group by s_cashrule ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(refdate).toString());
            System.out.println((new StringBuilder("2=")).append(refdate).toString());
            ToDayCashWd = new BigDecimal(0);
            pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, xchgmkt);
            pSQL.setString(2, custacct);
            pSQL.setString(3, custcode);
            pSQL.setDate(4, refdate);
            pSQL.setString(5, reftype);
            pSQL.setDate(6, refdate);
            pSQL.setString(7, refno);
            
            for(rs = pSQL.executeQuery(); rs.next();)
            {   
                String rule = rs.getString("s_cashrule");
                if(rule != null && rule.length() > 1 && rule.charAt(1) == '-')
                {
                    BigDecimal avalue = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_cashwd")));
                    ToDayCashWd = ToDayCashWd.add(avalue);
                }
            }//while
            close(rs);
            SQL = new StringBuffer(500);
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
            SQL.append("and s_subtype = '0' ");
            SQL.append("group by s_availrule ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(refdate).toString());
            System.out.println((new StringBuilder("2=")).append(refdate).toString());
            ToDayAvailWd = new BigDecimal(0);
            pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, xchgmkt);
            pSQL.setString(2, custacct);
            pSQL.setString(3, custcode);
            pSQL.setDate(4, refdate);
            pSQL.setString(5, reftype);
            pSQL.setDate(6, refdate);
            pSQL.setString(7, refno);
            
            for(rs = pSQL.executeQuery(); rs.next();)
            {   
                String rule = rs.getString("s_availrule");
                if(rule != null && rule.length() > 1 && rule.charAt(1) == '-')
                {
                    BigDecimal avalue = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_availwd")));
                    ToDayAvailWd = ToDayAvailWd.add(avalue);
                }
            }//while
            close(rs);
            result.setMsg("Error in finding out MUS and TCMST");
            SQL = new StringBuffer(500);
            // Each mus row contributes its value times (1 - rate/100), using the rates stored in
            // mus, for shares with a tcmst row in effect on logondate.
            SQL.append("select sum(s_depmktval*(1-(s_depmargrate/100))) s_depmktval, ");
            SQL.append("sum(s_wdmktval*(1-(s_wdmargrate/100))) s_wdmktval ");
            SQL.append("from mus,tcmst ");
            SQL.append("where s_xchgmkt = ? ");
            SQL.append("and s_custacct = ? ");
            SQL.append("and s_custcode = ? ");
            SQL.append("and mus.s_sharecode = tcmst.s_sharecode ");
            SQL.append("and tcmst.s_effdate <= ? ");
            SQL.append("and tcmst.s_enddate >= ? ");
            System.out.println(SQL);
            System.out.println((new StringBuilder("1=")).append(refdate).toString());
            System.out.println((new StringBuilder("2=")).append(refdate).toString());
            TOT_DepMktVal = new BigDecimal(0);
            TOT_WdMktVal = new BigDecimal(0);
            pSQL = connection.prepareStatement(SQL.toString());
            if(pSQL == null)
                return result;
            pSQL.setString(1, xchgmkt);
            pSQL.setString(2, custacct);
            pSQL.setString(3, custcode);
            pSQL.setDate(4, logondate);
            pSQL.setDate(5, logondate);
            rs = pSQL.executeQuery();
            if(rs.next())
            {
                TOT_DepMktVal = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_depmktval")));
                TOT_WdMktVal = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_wdmktval")));
                
                BigDecimal hund = new BigDecimal(100);
                BigDecimal one = new BigDecimal(1);
            	BigDecimal avalue = this.util.divide(KN_CUSTIMRATE,hund,2);
            	avalue = this.util.minus(one, avalue);
            	avalue = this.util.multiply(ClosePrice, avalue); //(1-IM%)*Cp
            	avalue = this.util.multiply(Sh_Beforunit, avalue); //EXistUnit*(1-IM)*Closeprice
            	// Takes the current share's earlier units out of the side being changed, so
            	// calculateExcessEquity can add back the new value without counting them twice.
            	// For example, 20 units at 10 and rate 50 lower the total by 100. Sh_Inflag "2" or
            	// empty changes neither total.
            	if(Sh_Inflag.equals("1"))
            		TOT_DepMktVal = this.util.minus(TOT_DepMktVal, avalue);
            	if(Sh_Inflag.equals("0"))
            		TOT_WdMktVal = this.util.minus(TOT_WdMktVal, avalue);
            	
            }//if(rs.next())
            close(rs);
            //EE before transaction
            PreEE = ExcessEQuity.add(zero);
            // KN_CBEEFLAG "1" uses the cash flows; any other value uses the available flows. For
            // example, 100000 + 20000 - 5000 + 30000 - 10000 = 135000.
            if(KN_CBEEFLAG.equals("1"))
            {
            	BigDecimal avalue = ExcessEQuity.add(ToDayCashDep);
            	avalue = avalue.subtract(ToDayCashWd);
            	avalue = avalue.add(TOT_DepMktVal);
                AdvEEBefTrans = avalue.subtract(TOT_WdMktVal);
            } else
            {
            	BigDecimal avalue = ExcessEQuity.add(ToDayAvailDep);
            	avalue = avalue.subtract(ToDayAvailWd);
            	avalue = avalue.add(TOT_DepMktVal);
                AdvEEBefTrans = avalue.subtract(TOT_WdMktVal);
            }//else
            AvailEE = AdvEEBefTrans.add(zero);
            EEBefTrans = AdvEEBefTrans.add(zero);
            // AvailBalance was re-read from hmcbl above, so rolling it forward by today's
            // available flows here does not accumulate across repeated calls.
            AvailBalance = AvailBalance.add(ToDayAvailDep.subtract(ToDayAvailWd));
            // On success the message becomes empty, and the final setMsg below keeps it empty
            // because msg is still empty.
            result.setMsg("");
            result.setResult(true);
            result.set("s_preee", PreEE);
            result.set("s_eebeforetransaction", EEBefTrans);
            result.add("s_warning", warningmsg.toString());
            result.add("s_std_pnwithdraw", std_pnwithdraw);
        }//try
        catch(Exception ex)
        {
            // On an exception, result stays false and carries the exception text. Fields set
            // before the failure keep their new values.
            msg = new StringBuffer(ex.getMessage());
            ex.printStackTrace();
        }//catch
        result.setMsg(msg.toString());
        return result;
    }//prepareDataForCalculate

    /**
     * Loads KN_CUSTADJRATE from the customer's tcmr row in effect on logondate. Returns null on
     * success, or an error text. With no row, the previous value remains (zero on a fresh or reset
     * instance).
     */
    public String prepareForAccount(Connection connection, Date logondate, String custacct, String custcode)
    {
        StringBuffer msg = new StringBuffer("Error in finding out account information");
        if(logondate == null)
            return msg.toString();
        if(custacct == null)
            return msg.toString();
        if(custcode == null)
            return msg.toString();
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
        if(pSQL == null)
            return msg.toString();
        // Binds the four parameters in query order.
        int j = 1;
        pSQL.setString((j++), custacct);
        pSQL.setString((j++), custcode);
        pSQL.setDate((j++), logondate);
        pSQL.setDate((j++), logondate);
        ResultSet rs = pSQL.executeQuery();
        if(rs.next()) 
        {
            KN_CUSTADJRATE = new BigDecimal(this.bformat.formatDecimal(rs.getDouble("s_adjustinitialrate")));
        }
        close(rs);
    	}catch(Exception ex)
    	{
    		ex.printStackTrace();
    		return ex.getMessage();
    	}
    	return null;
    }//prepareForAccount

    /**
     * Returns every calculation field and setting to the constructor defaults so the instance can
     * be reused for another account. site, KN_BASE_CUSTCODE, SCALE_BIG and the helper objects are
     * left unchanged.
     */
    public void reset()
    {
        KN_CUSTADJRATE = new BigDecimal(0);
        KN_CUSTIMRATE = new BigDecimal(0);
        ClosePrice = new BigDecimal(0);
        KN_MINMARGBALANCE = new BigDecimal(0);
        KN_CBMARGRATEFLAG = "";
        KN_CBMARGRATEDATE = "0";
        KN_CBMARGMAINTFLAG = "";
        KN_SHORTMARGMAINTFLAG = "";
        KN_CBMARGCALLPN = "";
        KN_CBMARGFORCESELL = "";
        KN_CBEEFLAG = "";
        KN_CANDEPOSIT = "";
        KN_USEBIDPRICE = false;
        KN_COMP_INITIALRATE = new BigDecimal(0);
        KN_SET_INITIALRATE = new BigDecimal(0);
        KN_COMP_CALLRATE = new BigDecimal(0);
        KN_SET_CALLRATE = new BigDecimal(0);
        KN_COMP_FORCERATE = new BigDecimal(0);
        KN_SET_FORCERATE = new BigDecimal(0);
        KN_COMP_SINITIALRATE = new BigDecimal(0);
        KN_SET_SINITIALRATE = new BigDecimal(0);
        KN_COMP_SCALLRATE = new BigDecimal(0);
        KN_SET_SCALLRATE = new BigDecimal(0);
        KN_COMP_SFORCERATE = new BigDecimal(0);
        KN_SET_SFORCERATE = new BigDecimal(0);
        AdvEEBefTrans = new BigDecimal(0);
        ExcessEQuity = new BigDecimal(0);
        AvailBalance = new BigDecimal(0);
        DiffBalance = new BigDecimal(0);
        ToDayAvailDep = new BigDecimal(0);
        ToDayAvailWd = new BigDecimal(0);
        ToDayCashDep = new BigDecimal(0);
        ToDayCashWd = new BigDecimal(0);
        AvailEE = new BigDecimal(0);
        TOT_DepMktVal = new BigDecimal(0);
        TOT_WdMktVal = new BigDecimal(0);
        KN_PP04CALCEE = false;
        KN_PERCENT_EE_WD = new BigDecimal(100);
        KN_PERCENT_CASHBAL_WD = new BigDecimal(100);
        Sh_DepMktVal = new BigDecimal(0);
        Sh_WdMktVal = new BigDecimal(0);
        Sh_BFMktVal = new BigDecimal(0);
        Sh_DepMargRate = new BigDecimal(0);
        Sh_WdMargRate = new BigDecimal(0);
        Sh_MargRate = new BigDecimal(0);
        Sh_BFUnit = new BigDecimal(0);
        Sh_DepUnit = new BigDecimal(0);
        Sh_WdUnit = new BigDecimal(0);
        Sh_Beforunit = new BigDecimal(0);
        Sh_Temp = "";
        Sh_Inflag = "";
    }//reset

    /**
     * Stores the value that getSite returns.
     */
    public void setSite(String site)
    {
        this.site = site;
    }//setSite
}//ExcessLibrary
