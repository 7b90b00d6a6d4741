/*
 * Plain holder of public fields for customer and account settings, rates and per-transaction
 * amounts, with no methods or checks. String and BigDecimal fields stay null until assigned, and
 * the two int fields start at 0.
 */
package com.fs.dev.smart.db;

import java.math.BigDecimal;

public class CTRSTATUS {

	public String cust_share_net;
	public String acct_share_match;
	public BigDecimal margin_rate;
	public BigDecimal smargin_rate;
	public String Gr_BuySide;
	public String Gr_SellSide;
	public String vat_flag;
	
	public String match_set;
	
	public int trans_seqno;
	  public int trans_cutorder;
	  public BigDecimal trans_unit;
	  public BigDecimal trans_amt;
	  public BigDecimal trans_amtmake;
	  public BigDecimal trans_cost;
	  public BigDecimal trans_commbroker;
	  public BigDecimal trans_commsub;
	  public BigDecimal trans_vatbroker;
	  public BigDecimal trans_vatsub;
	  public BigDecimal trans_duty;
	  public BigDecimal trans_paidamt;
}
