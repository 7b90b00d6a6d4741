-- Reference rows for the stock, excess equity, commission, customer code, compare data, change
-- confirm and ADVW jobs. Load after schema.sql:
--   mariadb -uroot sba < src/main/resources/sql/data-stock.sql
-- Re-loading resets these rows (each block deletes its own keys first). Logon date 15/03/2024
-- (a Friday; the bank day before is 14/03/2024). Customer ST6601 has a credit balance (margin)
-- account ST66016 (custacct 6) and a cash account ST66011 (custacct 1); share STKA (SET, board M).

-- share STKA: master, market, price, margin rate
delete from tmst where s_shareid = 99001;
insert into tmst (s_shareid, s_xchgmkt, s_par, s_commissiontype, s_dutyflag, s_shareename)
values (99001, '1', 1, '1', '0', 'STOCK A');
delete from tst where s_sharecode = 'STKA';
insert into tst (s_sharecode, s_shareid, s_board, s_sharecommgroup) values ('STKA', 99001, 'M', '1');
delete from tmst2 where s_shareid = 99001;
insert into tmst2 (s_shareid, s_effdate, s_selltax) values (99001, '2024-01-01', '0');
delete from tsp where s_sharecode = 'STKA';
insert into tsp (s_sharecode, s_closedate, s_closeprice, s_bidprice) values ('STKA', '2024-03-14', 10, 9.9);
-- TypeMC (cashconfig.xml /config/TypeMC/RefType) holds the deposit and withdrawal types DE, WD
delete from tcmst where s_sharecode = 'STKA';
insert into tcmst (s_sharecode, s_type, s_effdate, s_enddate, s_margrate, s_candeposit, s_canbuy, s_cansell)
values ('STKA', 'MC', '2024-01-01', '2024-12-31', 30, '1', '1', '1');

-- customer and accounts
delete from tca where s_account in ('ST66016', 'ST66011');
insert into tca (s_account, s_custtype, s_custacct, s_custcode)
values ('ST66016', '1', '6', 'ST6601'), ('ST66011', '1', '1', 'ST6601');
delete from vtacc where v_account in ('ST66016', 'ST66011');
insert into vtacc (v_account, v_custtype, v_custacct, v_custcode)
values ('ST66016', '1', '6', 'ST6601'), ('ST66011', '1', '1', 'ST6601');
delete from tct where s_custcode = 'ST6601';
insert into tct (s_custcode, s_customer, s_vatflag) values ('ST6601', 'Stock Customer', '0');
delete from tcustconfig where s_custcode = 'ST6601';
insert into tcustconfig (s_custcode, s_product, s_configname, s_colval) values ('ST6601', 'EQUITYTRADE', 'VATFLAG', '0');

-- units held (mus): purpose 01 brought forward 1000 (800 paid), deposited 200, withdrawn 100;
-- purpose 42 (iFIS) 500 paid
delete from mus where s_account = 'ST66016';
insert into mus (s_custacct, s_custcode, s_account, s_sharecode, s_purpose, s_xchgmkt, s_bfunit, s_bfpaidunit,
  s_depunit, s_wdunit, s_negativeunit, s_depdebt, s_wddebt, s_deppnused, s_wdpnused, s_bfmktval,
  s_depmktval, s_wdmktval, s_depmargrate, s_wdmargrate, s_margrate)
values ('6', 'ST6601', 'ST66016', 'STKA', '01', '1', 1000, 800, 200, 100, 0, 0, 0, 0, 0, 10000, 2000, 1000, 30, 30, 30),
       ('6', 'ST6601', 'ST66016', 'STKA', '42', '1', 500, 500, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 30, 30, 30);

-- a stock withdrawal WD-15/03/2024-00001 of 100 units, confirmed
delete from jsh where s_reftype = 'WD' and s_refdate = '2024-03-15' and s_refno = 'ST001';
insert into jsh (s_reftype, s_refdate, s_refno, s_outaccount, s_outcustacct, s_outcustcode, s_outsharecode,
  s_outpurpose, s_unit, s_pconfirm, s_lconfirmflag)
values ('WD', '2024-03-15', 'ST001', 'ST66016', '6', 'ST6601', 'STKA', '01', 100, '1', '1');

-- X-right of STKA open on the logon date; purposes 01,02 may register; account's X name is set;
-- X registrations wait for confirmation (AutoConfirmX yes)
delete from jxr where s_sharecode = 'STKA';
insert into jxr (s_sharecode, s_xdate, s_closedate, s_confirmflag) values ('STKA', '2024-03-10', '2024-03-20', '1');
delete from txx1 where s_xtype = 'XR';
insert into txx1 (s_xtype, s_ok, s_purpose) values ('XR', '1', '01,02');
delete from tcax where s_custcode = 'ST6601';
insert into tcax (s_custacct, s_custcode, s_account, s_xchgmkt, s_board, s_xtype, s_xname)
values ('6', 'ST6601', 'ST66016', '1', 'M', 'XR', '1');
delete from ts_constant where session = 'AutoConfirmX';
insert into ts_constant (session, s_const, value) values ('AutoConfirmX', 'AutoConfirmX', 'yes');

-- excess equity settings (tcc2 category CB): lower of share and customer rate, EE on cash journal
delete from tcc2 where s_category = 'CB' and s_colname in ('CBMARGRATEFLAG', 'CBMARGMAINTFLAG', 'SHORTMARGMAINTFLAG',
  'CBEEFLAG', 'CBMARGCALLPN', 'CBMARGFORCESELL', 'PP04CALCEE', 'PERCENT_EE_WD', 'PERCENT_CASHBAL_WD', 'USEBIDPRICE');
insert into tcc2 (s_category, s_colname, s_colval, s_effdate)
values ('CB', 'CBMARGRATEFLAG', '0', null), ('CB', 'CBMARGMAINTFLAG', '0', null), ('CB', 'SHORTMARGMAINTFLAG', '0', null),
       ('CB', 'CBEEFLAG', '1', null), ('CB', 'CBMARGCALLPN', '0', null), ('CB', 'CBMARGFORCESELL', '0', null),
       ('CB', 'PP04CALCEE', '0', null), ('CB', 'PERCENT_EE_WD', '100', null), ('CB', 'PERCENT_CASHBAL_WD', '100', null),
       ('CB', 'USEBIDPRICE', '0', null);
-- customer margin adjustment 40 (the share's 30 is lower and used)
delete from tcmr where s_custcode = 'ST6601';
insert into tcmr (s_custacct, s_custcode, s_effdate, s_enddate, s_adjustinitialrate, s_adjustcallrate, s_adjforcesellrate)
values ('6', 'ST6601', '2024-01-01', '2024-12-31', 40, 50, 60);
-- yesterday's margin (excess equity 5000) and balances; today's cash deposit of 1000
delete from tmg where s_custcode = 'ST6601';
insert into tmg (s_postdate, s_xchgmkt, s_custacct, s_custcode, s_account, s_excessequity, s_std_pnwithdraw)
values ('2024-03-14', '1', '6', 'ST6601', 'ST66016', 5000, 0);
delete from hmcbl where s_account = 'ST66016';
insert into hmcbl (s_postdate, s_custacct, s_custcode, s_account, s_xchgmkt, s_cashbalance, s_availbalance,
  s_margbalance, s_availmargbalance)
values ('2024-03-14', '6', 'ST6601', 'ST66016', '1', 1000, 800, 0, 0);
delete from jcbl where s_account = 'ST66016';
insert into jcbl (s_custacct, s_custcode, s_account, s_xchgmkt, s_cdreftype, s_cdrefdate, s_cdrefno, s_subtype,
  s_amt, s_cashrule, s_availrule, s_delflag)
values ('6', 'ST6601', 'ST66016', '1', 'DH', '2024-03-15', 'ST001', '1', 1000, 'F+1', 'F+1', '0');
-- margin levels of credit balance accounts, pledge factor of STKA for the customer
delete from tml where s_custacct = '6' and s_xchgmkt = '1' and s_effdate = '2024-01-01';
insert into tml (s_effdate, s_xchgmkt, s_custacct, s_comp_initialrate, s_comp_callrate, s_comp_forcesellrate,
  s_comp_sinitialrate, s_comp_scallrate, s_comp_sforcerate, s_std_initialrate, s_std_callrate, s_std_forcesellrate,
  s_std_sinitialrate, s_std_scallrate, s_std_sforcerate)
values ('2024-01-01', '1', '6', 50, 35, 30, 150, 130, 120, 50, 35, 30, 150, 130, 120);
delete from tpsv where s_custcode = 'ST6601';
insert into tpsv (s_sharecode, s_custacct, s_custcode, s_account, s_effdate, s_enddate, s_valuefactor)
values ('STKA', '6', 'ST6601', 'ST66016', '2024-01-01', '2024-12-31', 80);

-- commission: share type 1 with customer type 1 pays 0.25% (min 50), the broker 0.10% (min 20); VAT 7;
-- withholding tax 3 for person code 1; account ST66011 on package STP (0.25%, min 50 per order)
delete from tcct where s_custcode = 'ST6601';
insert into tcct (s_custcode, s_effdate, s_commissiontype) values ('ST6601', '2024-01-01', '1');
delete from tsc where s_sharecommtype = 1 and custcommtype = 1;
insert into tsc (effdate, commrate, mincomm, brokercommrate, brokermincomm, s_sharecommtype, custcommtype)
values ('2024-01-01', 0.25, 50, 0.10, 20, 1, 1);
delete from tvr where s_effdate = '2024-01-01';
insert into tvr (s_effdate, s_vatrate) values ('2024-01-01', 7);
delete from ttfg where s_sharecode = 'STKA';
insert into ttfg (s_sharecode, s_effdate, s_gaprate) values ('STKA', '2024-01-01', 0.001);
delete from twht where s_account = 'ST66011';
insert into twht (s_account, s_personcode, s_effdate, s_taxrate) values ('ST66011', '1', '2024-01-01', 3);
delete from ttr where s_taxtype = '5' and s_effdate = '2024-01-01';
insert into ttr (s_taxtype, s_personcode, s_nationcode, s_effdate, s_taxrate) values ('5', '1', '000', '2024-01-01', 0.1);
delete from tacr where s_account = 'ST66011';
insert into tacr (s_account, s_custacct, s_custcode, s_xchgmkt, s_servicetype, s_effdate, s_enddate,
  s_calcommmethod, s_packagetype)
values ('ST66011', '1', 'ST6601', '1', '01', '2024-01-01', '2024-12-31', 'C', 'STP');
delete from tcommpackage where s_packagetype = 'STP';
insert into tcommpackage (s_packagetype, s_calvolmethod, s_calmethod, s_commrate, s_commissioncode,
  s_minperday, s_minperorder)
values ('STP', 'O', 'F', 0.25, 'STP', 0, 50);

-- customer code channels: 001 from 000001 to 999999 (next 000006); S02 from 000001 to 000003, used up
delete from tcustchannel where s_custchannelid in ('001', 'S02');
insert into tcustchannel (s_custchannelid, s_fromcustcode, s_tocustcode) values ('001', '000001', '999999'), ('S02', '000001', '000003');
delete from tcustrunno where s_custchannelid in ('001', 'S02');
insert into tcustrunno (s_custchannelid, s_custrunno) values ('001', '000005'), ('S02', '000003');
delete from tcustgapno where s_custchannelid in ('001', 'S02');
delete from tcustcode where s_custcode in ('000001', '000002', '000003', '000004', '000005');
insert into tcustcode (s_custcode) values ('000001'), ('000002'), ('000003'), ('000004'), ('000005');

-- sell order 990101 of ST66011 (1000 STKA at 10, due in 2 days): its journal copy (jjbo), not yet
-- confirmed, asks to change the price to 11
delete from jbo where s_suborderno in (990101, 990102);
insert into jbo (s_suborderno, s_orderseqno, s_xchgmkt, s_side, s_account, s_custacct, s_custcode, s_sharecode,
  s_price, s_openunit, s_orderdate, s_dueday, s_servicetype, s_life)
values (990101, 1, '1', 'S', 'ST66011', '1', 'ST6601', 'STKA', 10, 1000, '2024-03-15', 2, '01', 'N');
delete from jbd where s_suborderno in (990101, 990102);
insert into jbd (s_suborderno, s_orderseqno, s_confirmno, s_xchgmkt, s_unit, s_price, s_confirmdate)
values (990101, 1, 1, '1', 1000, 10, '2024-03-15');
delete from jjbo where s_suborderno = 990101;
insert into jjbo (s_suborderno, s_orderseqno, s_xchgmkt, s_side, s_account, s_custacct, s_custcode, s_sharecode,
  s_price, s_openunit, s_orderdate, s_dueday, s_servicetype, s_life, s_action, s_confirmflag)
values (990101, 1, '1', 'S', 'ST66011', '1', 'ST6601', 'STKA', 11, 1000, '2024-03-15', 2, '01', 'N', 'U', '0');
delete from ljjbo where s_suborderno = 990101;

-- business date (tcc, vtcomp) and head office location (tlc), added only when no other data file
-- brought them; PostSystemValue reads the FM account type switch of tcc2 REFERENCE
insert into tcc (systemdate, confirmpostshare) select '2024-03-15', '0' from dual where not exists (select 1 from tcc);
insert into vtcomp (v_systemdate) select '2024-03-15' from dual where not exists (select 1 from vtcomp);
insert into tlc (loccode, loctype, logbranchflag, branchflag) select '000100', '4', '1', '1' from dual
where not exists (select 1 from tlc where loctype = '4' and branchflag = '1');
delete from tcc2 where s_category = 'REFERENCE' and s_colname = 'USEFMACCTYPE';
insert into tcc2 (s_category, s_colname, s_colval, s_effdate) values ('REFERENCE', 'USEFMACCTYPE', '0', null);
