-- Stand-in schema for the maker's databases: one table per bean of the stand-in facades in stubs/.
-- Strings stay strings, so times compare as the code compares them.
CREATE DATABASE IF NOT EXISTS monitor;
CREATE TABLE IF NOT EXISTS monitor.actinfos (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, actno VARCHAR(100), actstatus VARCHAR(100), begintime VARCHAR(100), endtime VARCHAR(100));
CREATE TABLE IF NOT EXISTS monitor.actconditions (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, actno VARCHAR(100), acttype VARCHAR(100), arrowrepeat VARCHAR(100), betime VARCHAR(100), limittype VARCHAR(100), actchannel VARCHAR(100), copartnerid VARCHAR(100), customcond VARCHAR(100), dayawards INT NOT NULL DEFAULT 0, totalawards INT NOT NULL DEFAULT 0, lowercount INT NOT NULL DEFAULT 0);
CREATE TABLE IF NOT EXISTS monitor.conditionschild (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, actno VARCHAR(100), thunderfrom INT NOT NULL DEFAULT 0, thunderto INT NOT NULL DEFAULT 0, awardtype VARCHAR(100), awardnum INT NOT NULL DEFAULT 0);
CREATE TABLE IF NOT EXISTS monitor.awardrecords (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, actno VARCHAR(100), awardtype VARCHAR(100), balancedate VARCHAR(100), checktime VARCHAR(100), thundernum INT NOT NULL DEFAULT 0, awarddetail VARCHAR(100), userid VARCHAR(100), getstatus VARCHAR(100), betime VARCHAR(100));
CREATE TABLE IF NOT EXISTS monitor.exceptiondata (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, actno VARCHAR(100), monitortype VARCHAR(100), balancedate VARCHAR(100), tradeseqid BIGINT NOT NULL DEFAULT 0, failcount INT NOT NULL DEFAULT 0, status VARCHAR(100), checktime VARCHAR(100));
CREATE TABLE IF NOT EXISTS monitor.statinfos (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, actno VARCHAR(100), winawards INT NOT NULL DEFAULT 0, failawards INT NOT NULL DEFAULT 0);
CREATE TABLE IF NOT EXISTS monitor.libclassd (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, classno VARCHAR(100), itemno VARCHAR(100), itemvalue VARCHAR(100), UNIQUE (classno, itemno));
CREATE DATABASE IF NOT EXISTS card;
CREATE TABLE IF NOT EXISTS card.cardpayed (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, cardno VARCHAR(100), parvalue INT NOT NULL DEFAULT 0, copartnerid VARCHAR(100), payedby VARCHAR(100), payedtime VARCHAR(100), balancedate VARCHAR(100));
CREATE TABLE IF NOT EXISTS card.addthundercurrencytouser (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, outaccount VARCHAR(100), inaccount VARCHAR(100), inqty INT NOT NULL DEFAULT 0, operatetime VARCHAR(100), balancedate VARCHAR(100));
CREATE TABLE IF NOT EXISTS card.ext99billok (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, orderid VARCHAR(100), extproductno VARCHAR(100), copartnerid VARCHAR(100), payedvalue INT NOT NULL DEFAULT 0, payedby VARCHAR(100), resulttime VARCHAR(100), dealtime VARCHAR(100), balancedate VARCHAR(100));
CREATE TABLE IF NOT EXISTS card.extyeepayok (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, orderid VARCHAR(100), extproductno VARCHAR(100), copartnerid VARCHAR(100), payedvalue INT NOT NULL DEFAULT 0, payedby VARCHAR(100), resulttime VARCHAR(100), balancedate VARCHAR(100));
CREATE TABLE IF NOT EXISTS card.extalipayok (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, orderid VARCHAR(100), copartnerid VARCHAR(100), payedvalue INT NOT NULL DEFAULT 0, payedby VARCHAR(100), resulttime VARCHAR(100), balancedate VARCHAR(100));
CREATE DATABASE IF NOT EXISTS thundercore;
CREATE TABLE IF NOT EXISTS thundercore.accountitem (seqid BIGINT AUTO_INCREMENT PRIMARY KEY, accountno VARCHAR(100), transkind VARCHAR(100), accounttype VARCHAR(100), bizno VARCHAR(100), transvalue DOUBLE NOT NULL DEFAULT 0, transtime VARCHAR(100), balancedate VARCHAR(100));
