-- Reference rows for the web app (SBASQLLibraryServlet): one account 9900001 (customer 990001,
-- market 1) with balances, payment/receive details, trading team, debit notes and cheques, one
-- share WEBX, the amount limits and a tcc2 constant. Load after schema.sql:
--   mariadb -uroot sba < src/main/resources/sql/data-web.sql
-- Holidays are Saturdays and Sundays (BeanUtility in stubs/); no rows are needed for them.

-- business date (one row, kept when another data file brought one) and the amount limits
insert into vtcomp (v_systemdate) select current_date from dual where not exists (select 1 from vtcomp);
insert into tcc (systemdate) select current_date from dual where not exists (select 1 from tcc);
update tcc set s_underallow = 100, s_overallow = -100 where s_underallow is null;

-- validateAmount: pay types that must be negative, may go to 09, may take any sign
delete from ts_constant where session in ('CHECKAUTHOVERUNDER', 'CBLessThanZeroGang', 'CBCanChangePaytype09', 'CBEveryValueGang');
insert into ts_constant (session, s_const, value) values
  ('CHECKAUTHOVERUNDER', 'valid', '1'),
  ('CBLessThanZeroGang', 'blank', '05,06'),
  ('CBCanChangePaytype09', 'blank', '06'),
  ('CBEveryValueGang', 'blank', '07');

-- getTCC2String: REFERENCE.SDCACC2IFIS (0: FIS gets the account as it is)
delete from tcc2 where s_category = 'REFERENCE' and s_colname = 'SDCACC2IFIS';
insert into tcc2 (s_category, s_colname, s_colval, s_effdate) values ('REFERENCE', 'SDCACC2IFIS', '0', '2000-01-01');

-- balances
delete from mcbl where s_account = '9900001';
insert into mcbl (s_custacct, s_custcode, s_account, s_xchgmkt, s_cashbalance, s_availbalance)
  values ('990001', '990001', '9900001', '1', 250000.50, 200000.25);
delete from mccbl where s_account = '9900001';
insert into mccbl (s_account, s_xchgmkt, s_cashbalance, s_availbalance) values ('9900001', '1', 5000, 4000);
delete from tmg where s_account = '9900001';
insert into tmg (s_custacct, s_custcode, s_account, s_xchgmkt, s_postdate, warrantlineavail)
  select '990001', '990001', '9900001', '1', v_systemdate, 150000 from vtcomp;
delete from jcdm where s_account = '9900001';
insert into jcdm (s_cdreftype, s_cdrefdate, s_cdrefno, s_transtype1, s_transtype2, s_subtype, s_account, s_xchgmkt,
                  s_remainamt, s_dueremainamt, s_chqpassremainamt, s_delflag) values
  ('DN', '2026-12-01', 'WEB0001', '1', '1', '1', '9900001', '1', 1000, 1000, 0, '0'),
  ('DN', '2026-12-02', 'WEB0002', '1', '1', '1', '9900001', '1', 500, 0, 0, '0');

-- validateCheqAmt: cheque C0000001 of bank 002 branch 0001 on two open RV receipts of 5000
delete from jcq where s_transactionno = 'C0000001';
insert into jcq (s_rpreftype, s_rprefdate, s_rprefno, s_cbankcode, s_cbankbranchcode, s_transactionno,
                 s_useamt, s_totalamt, s_account, s_delflag) values
  ('RV', '2026-12-01', 'WEB0001', '002', '0001', 'C0000001', 5000, 10000, '9900001', '0'),
  ('RV', '2026-12-02', 'WEB0002', '002', '0001', 'C0000001', 5000, 10000, '9900001', '0');

-- ValidSharecode
delete from tst where s_sharecode = 'WEBX';
insert into tst (s_sharecode, s_shareid, s_board) values ('WEBX', 990001, 'M');

-- getPaymentInfo / getReceiveInfo: transaction type 01, paid and received by transfer
delete from vtaccpayment where v_account = '9900001';
insert into vtaccpayment (v_account, v_transtype, v_rptype, v_custacct, v_custcode, v_paytype, v_clearbankcode,
                          v_bankcode, v_bankbranchcode, v_bankacctype, v_bankaccno, v_bankaccname, v_crosstype,
                          v_effdate, v_enddate) values
  ('9900001', '01', 'P', '990001', '990001', '05', '002', '002', '0001', 'S', '1110001111', 'ทดสอบ เว็บ', '1', '2000-01-01', '2099-12-31'),
  ('9900001', '01', 'R', '990001', '990001', '07', '004', '004', '0002', 'S', '2220002222', 'WEB RECEIVER', '2', '2000-01-01', '2099-12-31');

-- getTrxInfo: the account's marketing officer and the officer's branch and team
delete from vtaccstatus where v_account = '9900001';
insert into vtaccstatus (v_account, v_xchgmkt, v_custacct, v_custcode, v_acctstatus, v_mktid, v_branch, v_settleid)
  values ('9900001', '1', '990001', '990001', 'A', 'WEBMKT', '01', 'S1');
delete from vtuser where v_userid = 'WEBMKT';
insert into vtuser (v_userid, v_userbranch, v_teamid, v_status) values ('WEBMKT', '01', 'T09', 'A');

-- getCustomerFullInfo
delete from vtcustinfo where v_custcode = '990001';
insert into vtcustinfo (v_custcode, v_customer, v_subtype, v_custgrp, v_nationcode, v_personcode)
  values ('990001', 'WEB CUSTOMER', '1', 'G1', 'TH', 'P01');
delete from vtcustinfo2 where v_custcode = '990001';
insert into vtcustinfo2 (v_custcode, v_customer) values ('990001', 'WEB CUSTOMER');
