-- Reference rows for the command-line lookups: the lib mains (CompanyLibrary, ConfigLibrary,
-- DBLibrary, UserLibrary, StockLibrary, XLibrary) and SmartUtilities -act market|bank|paytype|purpose|
-- clearbank|bankbranch. Load after schema.sql: mariadb -uroot sba < src/main/resources/sql/data-cli.sql
-- Re-loading resets these rows (each block deletes its own keys first).

-- CompanyLibrary: head office 00 and branch 01 (English and local names)
delete from tbranch where s_branch in ('00', '01');
insert into tbranch (s_branch, s_headflag, s_ebranchname, s_lbranchname) values
  ('00', '1', 'Head Office', 'สำนักงานใหญ่'),
  ('01', '0', 'Silom Branch', 'สาขาสีลม');

-- ConfigLibrary main: the one-day CANBUY row of account 4400161 on 23/11/2011 (the main sets it to Y)
delete from taccstatusconfig where s_account = '4400161';
insert into taccstatusconfig (s_account, s_xchgmkt, s_category, s_configname, s_effdate, s_enddate, s_colval)
values ('4400161', '1', 'EQUITYTRADE', 'CANBUY', '2011-11-23', '2011-11-23', 'N');

-- DBLibrary main: the bank days around 26/01/2012 (a Thursday; weekends skipped)
delete from dim_time where transdate = '2012-01-26';
insert into dim_time (transdate, dayofweek, dayname, yesterday, pastdate1, pastdate2, pastdate3, pastdate4, pastdate5,
  duedate0, duedate1, duedate2, duedate3, duedate4, duedate5)
values ('2012-01-26', 5, 'Thursday', '2012-01-25', '2012-01-25', '2012-01-24', '2012-01-23', '2012-01-20', '2012-01-19',
  '2012-01-26', '2012-01-27', '2012-01-30', '2012-01-31', '2012-02-01', '2012-02-02');

-- UserLibrary main: user OAT (getUserInfo joins tuser, tuseraddr and tuserinfo)
delete from tuser where s_userid = 'OAT';
insert into tuser (s_userid, s_userename, s_useresurname, s_userbranch, s_divcode, s_teamid, s_email, s_status)
values ('OAT', 'Oat', 'Sombat', '01', 'OPS', 'T01', 'oat@example.com', 'A');
delete from tuseraddr where s_userid = 'OAT';
insert into tuseraddr (s_userid) values ('OAT');
delete from tuserinfo where s_userid = 'OAT';
insert into tuserinfo (s_userid) values ('OAT');

-- StockLibrary / XLibrary mains: two shares (tst) with their names (tmst) and average prices
delete from tst where s_shareid in (7001, 7002);
insert into tst (s_shareid, s_sharecode, s_board, s_avgprice) values
  (7001, 'CLIA', 'M', 12.50),
  (7002, 'CLIB', 'M', 7.25);
delete from tmst where s_shareid in (7001, 7002);
insert into tmst (s_shareid, s_shareename, s_xchgmkt) values
  (7001, 'CLI Alpha Public Company', '1'),
  (7002, 'CLI Beta Public Company', '1');

-- SmartUtilities lookups
delete from tmarket where s_market in ('1', '2');
insert into tmarket (s_market, s_edescription, s_ldescription) values
  ('1', 'SET', 'ตลาดหลักทรัพย์'),
  ('2', 'mai', 'ตลาดหลักทรัพย์ เอ็ม เอ ไอ');

delete from tbank where s_bankcode in ('002', '014');
insert into tbank (s_bankcode, s_edescription, s_ldescription, s_eshortname) values
  ('002', 'Bangkok Bank', 'ธนาคารกรุงเทพ', 'BBL'),
  ('014', 'Siam Commercial Bank', 'ธนาคารไทยพาณิชย์', 'SCB');

delete from tbankbranch where s_bankcode in ('002', '014');
insert into tbankbranch (s_bankcode, s_bankbranchcode, s_edescription, s_ldescription, s_bankcheqcode) values
  ('002', '0001', 'Silom', 'สีลม', '0020001'),
  ('002', '0002', 'Ratchawong', 'ราชวงศ์', null),
  ('014', '0001', 'Chidlom', 'ชิดลม', '0140001');

delete from tpy where s_paytype in ('01', '02', '09');
insert into tpy (s_paytype, s_description, s_subtype, s_cashflag) values
  ('01', 'Cash', '1', '1'),
  ('02', 'Cheque', '1', '0'),
  ('09', 'Transfer', '0', '0');

delete from tcpurpose where s_purpose in ('01', '02');
insert into tcpurpose (s_purpose, s_edescription, s_ldescription, s_debit_credit) values
  ('01', 'Trading', 'ซื้อขาย', 'D'),
  ('02', 'Pledge', 'จำนำ', 'C');

-- Account and customer lookup screens (AccountLKBean, CustomerLKBean through AccountLibrary and
-- CustomerLibrary.createSQLForSearch): customer 7700001 with account 77000011 at branch 01
delete from vtcust where v_custcode = '7700001';
insert into vtcust (v_custcode, v_customer, v_custtype, v_etitle, v_ename, v_esurname, v_ltitle, v_lname, v_lsurname, v_custstatus)
values ('7700001', '7700001', '1', 'Mr.', 'Somchai', 'Jaidee', 'นาย', 'สมชาย', 'ใจดี', 'A');
delete from vtcustcode where v_custcode = '7700001';
insert into vtcustcode (v_custcode, v_customer, v_cardid, v_cardtype) values ('7700001', '7700001', '3100100123456', '1');
delete from vtcustinfo where v_custcode = '7700001';
insert into vtcustinfo (v_custcode, v_customer, v_nationcode) values ('7700001', '7700001', '000');
delete from vtcustinfo2 where v_custcode = '7700001';
insert into vtcustinfo2 (v_custcode, v_customer) values ('7700001', '7700001');
delete from vtacc where v_account = '77000011';
insert into vtacc (v_account, v_branch, v_custtype, v_custacct, v_custcode) values ('77000011', '01', '1', '1', '7700001');
delete from vtaccstatus where v_account = '77000011';
insert into vtaccstatus (v_account, v_xchgmkt, v_custcode, v_custacct, v_acctstatus, v_cashcreditflag, v_branch)
values ('77000011', '1', '7700001', '1', 'A', 'C', '01');
delete from vtcustaddr where v_custcode = '7700001';
insert into vtcustaddr (v_custcode, v_customer, v_addrtype, v_telno1) values ('7700001', '7700001', 1, '026301234');
