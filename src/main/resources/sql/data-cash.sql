-- Reference rows for the cash deposit (RV) and withdrawal (CN) programs and ProcedureUnity
-- (arap/DepositUnity, arap/WithdrawUnity, store/ProcedureUnity main). Load after schema.sql:
--   mariadb -uroot sba < src/main/resources/sql/data-cash.sql
-- Re-loading resets these rows (each block deletes its own keys first).

-- head office: running numbers (trn) are kept per head office branch
insert into tbranch (s_branch, s_headflag, s_ebranchname, s_lbranchname)
select '00', '1', 'Head Office', 'Head Office' from dual
where not exists (select 1 from tbranch where s_headflag = '1');

-- credit balance rules (tcbr): one per transaction type; a rule is type char, sign, factor
-- ("F+1": used first, add 1 x amount). Deposit: transtype1 6 (custacct 6), transtype2 I,
-- subtype 1; withdrawal: transtype1 6, transtype2 P, subtype 0.
delete from tcbr where s_cbreftype in ('DH', 'WD');
insert into tcbr (s_reverseflag, s_cbreftype, s_errcbreftype, s_transtype1, s_transtype2, s_subtype,
  s_imgrule, s_advrule, s_cashrule, s_availrule, s_margrule, s_availmargrule, s_description)
values ('0', 'DH', null, '6', 'I', '1', '', '', 'F+1', 'F+1', '', '', 'cash deposit'),
       ('0', 'WD', null, '6', 'P', '0', '', '', 'F-1', 'F-1', '', '', 'cash withdrawal');

-- days from the effective date to the credit balance gen date (0: the logon date)
delete from tcbs where s_cbreftype in ('DH', 'WD');
insert into tcbs (s_cbreftype, s_transtype1, s_transtype2, s_subtype, s_genday)
values ('DH', '6', 'I', '1', 0),
       ('WD', '6', 'P', '0', 0);

-- constants: post the credit balance at once (CBCONFIRMPOST), no auto confirm, no held cheques,
-- no minimum margin balance
delete from tcc2 where s_colname in ('CBCONFIRMPOST', 'CBAUTOCONFIRMPOST', 'WCHOLDCHEQ', 'MINMARGBALANCE');
insert into tcc2 (s_category, s_colname, s_colval, s_effdate)
values ('CB', 'CBCONFIRMPOST', '1', null),
       ('CB', 'CBAUTOCONFIRMPOST', '0', null),
       ('CB', 'WCHOLDCHEQ', '0', null),
       ('CB', 'MINMARGBALANCE', '0', null);

-- the demo account of the mains: 00189990, customer 0018999, credit balance account (custacct 6)
delete from tca where s_account = '00189990';
insert into tca (s_branch, s_custtype, s_custacct, s_custcode, s_account, s_cashbalanceflag)
values ('00', '1', '6', '0018999', '00189990', '0');

delete from tct where s_custcode = '0018999';
insert into tct (s_branch, s_custtype, s_custcode, s_customer, s_ename, s_locinvprint)
values ('00', '1', '0018999', 'Demo Customer', 'Demo', '00');

delete from vtcust where v_custcode = '0018999';
insert into vtcust (v_custcode, v_customer, v_custtype) values ('0018999', 'Demo Customer', '1');
delete from vtcustcode where v_custcode = '0018999';
insert into vtcustcode (v_custcode, v_customer) values ('0018999', 'Demo Customer');
delete from vtcustinfo where v_custcode = '0018999';
insert into vtcustinfo (v_custcode, v_customer) values ('0018999', 'Demo Customer');
delete from vtcustinfo2 where v_custcode = '0018999';
insert into vtcustinfo2 (v_custcode, v_customer) values ('0018999', 'Demo Customer');
delete from vtacc where v_account = '00189990';
insert into vtacc (v_account, v_branch, v_custtype, v_custacct, v_custcode)
values ('00189990', '00', '1', '6', '0018999');
delete from vtaccstatus where v_account = '00189990';
insert into vtaccstatus (v_account, v_xchgmkt, v_custcode, v_custacct, v_acctstatus, v_mktid, v_branch, v_settleid)
values ('00189990', '1', '0018999', '6', 'A', 'MKT01', '00', 'ST01');
-- the marketing officer of the account: trading branch and team (AccountLibrary.getTrxInfo)
delete from vtuser where v_userid = 'MKT01';
insert into vtuser (v_userid, v_userbranch, v_teamid) values ('MKT01', '00', 'T01');
-- how the account is paid (withdrawal cheque: pay type, clearing bank, cross type, payee)
delete from vtaccpayment where v_account = '00189990';
insert into vtaccpayment (v_account, v_transtype, v_rptype, v_custacct, v_custcode, v_paytype,
  v_clearbankcode, v_crosstype, v_bankaccname, v_effdate, v_enddate)
values ('00189990', 'TRADE', 'P', '6', '0018999', '02', '01', '1', 'Demo Customer', '2000-01-01', '2099-12-31');

-- the account's credit balance, market 1
delete from mcbl where s_account = '00189990';
insert into mcbl (s_custacct, s_custcode, s_account, s_xchgmkt, s_imgbalance, s_advbalance,
  s_cashbalance, s_availbalance, s_margbalance, s_availmargbalance)
values ('6', '0018999', '00189990', '1', 0, 0, 0, 0, 0, 0);

-- a deposit RV-20240315-00001 of 15000 and its jcbls entry DH-20240315-00001 (seqno as jcbl's:
-- yyyyMMdd, number, 000), the rows ProcedureUnity -act findmatcobal reads
delete from jrpm where s_rpreftype = 'RV' and s_rprefdate = '2024-03-15' and s_rprefno = '00001';
insert into jrpm (s_rpreftype, s_rprefdate, s_rprefno, s_custacct, s_custcode, s_account, s_xchgmkt, s_effdate, s_payamt)
values ('RV', '2024-03-15', '00001', '6', '0018999', '00189990', '1', '2024-03-15', 15000);
delete from jcbls where s_account = '00189990';
insert into jcbls (s_cbreftype, s_cbrefdate, s_cbrefno, s_subtype, s_amt, s_seqno, s_transtype1, s_transtype2,
  s_custacct, s_custcode, s_account, s_delflag)
values ('DH', '2024-03-15', '00001', '1', 15000, 2024031500001000, '6', 'I', '6', '0018999', '00189990', '0');
