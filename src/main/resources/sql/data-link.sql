-- Reference rows for the IM links: the SMARTLINK and SBL switches in tcc2 that
-- KnSmartLinkRmi, KnSmartLinkApp and Sbllink read, and the ts_constant sections of the FIS link.
-- Load after schema.sql: mariadb -uroot sba < src/main/resources/sql/data-link.sql

-- tcc holds the business date (the same as data-stock.sql); one row, added only when no other data
-- file brought one.
insert into tcc (systemdate, confirmpostshare) select '2024-03-15', '0' from dual where not exists (select 1 from tcc);

delete from tcc2 where category in ('SMARTLINK', 'SBL');
insert into tcc2 (category, colname, colval, effdate) values
  ('SMARTLINK', 'CASHMOVEMENT',    '1',   '2000-01-01'),  -- checkAccAtFis asks FIS
  ('SMARTLINK', 'XCHGMKTSCOPE',    '1',   '2000-01-01'),  -- markets sent to FIS
  ('SMARTLINK', 'CUSTACCTSCOPE',   '1,2', '2000-01-01'),  -- account types sent to FIS
  ('SMARTLINK', 'APPROVEDHCASH',   '0',   '2000-01-01'),  -- cash deposits post without approval
  ('SMARTLINK', 'APPROVEWDCASH',   '0',   '2000-01-01'),  -- cash withdrawals likewise
  ('SMARTLINK', 'OPENACCOUNTFSBL', '1',   '2000-01-01'),  -- Sbllink CT111 opens accounts at FSBL
  ('SBL',       'USESBL',          '1',   '2000-01-01');  -- Sbllink 1BDRQCT101 updates FSBL

delete from ts_constant where session in ('cashcreditflagnocash', 'PurposeToFIS');
insert into ts_constant (session, s_const, value) values
  ('cashcreditflagnocash', 'blank', 'C'),  -- credit type C: cash-only accounts
  ('PurposeToFIS',         '01',    'N');  -- purpose 01 goes to FIS as stock type N
