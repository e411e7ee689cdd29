-- The sender's saved positions (Libclassd, classno Actmaxseqid), loaded after stubs/schema.sql.
-- An empty itemvalue makes the sender start at the newest record of that table.
INSERT IGNORE INTO monitor.libclassd (classno, itemno, itemvalue) VALUES
	('Actmaxseqid', 'Actcardpayed', ''), ('Actmaxseqid', 'Actdirectadd', ''), ('Actmaxseqid', 'Act99bill', ''),
	('Actmaxseqid', 'Actyeepayed', ''), ('Actmaxseqid', 'Actextalipay', ''), ('Actmaxseqid', 'Actconsume', '');
