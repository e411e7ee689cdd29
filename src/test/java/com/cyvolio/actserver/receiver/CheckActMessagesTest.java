/*
 * Checks CheckActMessages against the local database. Each test empties the monitor tables and
 * thundercore.accountitem, then inserts activities through activity(). It loads them with the
 * static loadParas, passes ActMessages to checkMessage, and reads back awardrecords, statinfos or
 * exceptiondata. After any change to the activity rows the tests reload, either directly or, in
 * the queue test, by sending a MSGCOMMAND message.
 */
package com.cyvolio.actserver.receiver;

import static org.junit.Assert.assertEquals;

import com.cyvolio.actserver.Db;
import com.cyvolio.actserver.vo.ActMessage;

import java.sql.SQLException;
import java.util.List;

import javax.jms.Queue;

import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jms.core.JmsTemplate;

public class CheckActMessagesTest {

	/**
	 * Falls inside the window every activity() row gets; 2027-01-01 falls after it.
	 */
	private static final String IN = "2026-12-10 10:00:00";
	/**
	 * Columns are actno, user, amount checked, awardnum of the tier granted, awardtype and betime;
	 * seqid keeps each activity's rows in insert order.
	 */
	private static final String AWARDS = "select actno, userid, thundernum, awarddetail, awardtype, betime from monitor.awardrecords order by actno, seqid";
	private static final String STATS = "select actno, winawards, failawards from monitor.statinfos order by actno";
	private final CheckActMessages checker = new CheckActMessages();

	@Before
	public void clean() throws SQLException {
		// Rows persist between tests and runs, so each test starts from empty tables.
		Db.run("truncate monitor.actinfos", "truncate monitor.actconditions", "truncate monitor.conditionschild",
				"truncate monitor.awardrecords", "truncate monitor.statinfos", "truncate monitor.exceptiondata",
				"truncate thundercore.accountitem");
	}

	@Test
	public void rechargeActivityGrantsItsTierAndCountsFails() throws SQLException {
		// R1: acttype 01, channels 00 and 10, copartners cp1 and cp2, totalawards 2, lowercount
		// 10.
		activity("R1", "Y", "'01', 'Y', '0', '01', '00;10', 'cp1;cp2', '', 0, 2, 10");
		CheckActMessages.loadParas();
		// 45 is above 40, so the second tier applies: 9 of type 02.
		check(message("MSGDEBIT", "00", "cp1", "u1", 45, IN));
		// Channel 20 and then copartner cp9 are outside R1's lists and count as fails.
		check(message("MSGDEBIT", "20", "cp1", "u1", 45, IN));
		check(message("MSGDEBIT", "00", "cp9", "u1", 45, IN));
		// Expected to give no award and to count as a fail.
		check(message("MSGDEBIT", "10", "cp2", "u1", 5, IN));
		check(message("MSGDEBIT", "00", "cp1", "u1", 45, "2027-01-01 00:00:00"));
		// 500 is past the second tier's upper bound of 100, yet the expected record still grants 9
		// of type 02.
		check(message("MSGDEBIT", "10", "cp2", "u2", 500, IN));
		// u3 would be a third award while totalawards is 2; the test expects a fail.
		check(message("MSGDEBIT", "00", "cp1", "u3", 45, IN));
		assertEquals(List.of("R1 u1 45 9 02 0", "R1 u2 500 9 02 0"), Db.rows(AWARDS));
		// Seven messages: two grants and five fails.
		assertEquals(List.of("R1 2 5"), Db.rows(STATS));
	}

	@Test
	public void accumulatedRechargeSumsTheChannelsAndKeepsTheCaps() throws SQLException {
		// R2: limittype 02, arrowrepeat N, dayawards 2, lowercount 100.
		activity("R2", "Y", "'01', 'N', '0', '02', '00', '', '', 2, 0, 100");
		// For u1 only the transkind 20, bizno 000010 rows inside December count, -60 and -50,
		// summing to 110; the other u1 rows differ in bizno or transkind or fall in 2027.
		Db.run("insert into thundercore.accountitem (accountno, transkind, accounttype, bizno, transvalue, transtime) values"
				+ " ('u1', '20', 'X', '000010', -60, '2026-12-05 10:00:00'), ('u1', '20', 'X', '000010', -50, '2026-12-06 10:00:00'),"
				+ " ('u1', '20', 'X', '001010', -1000, '2026-12-06 10:00:00'), ('u1', '22', 'X', '000010', -1000, '2026-12-06 10:00:00'),"
				+ " ('u1', '20', 'X', '000010', -1000, '2027-02-01 10:00:00'), ('u2', '20', 'X', '000010', -99, '2026-12-06 10:00:00'),"
				+ " ('u3', '20', 'X', '000010', -200, '2026-12-06 10:00:00'), ('u4', '20', 'X', '000010', -300, '2026-12-06 10:00:00')");
		CheckActMessages.loadParas();
		for (String user : new String[] { "u1", "u1", "u2", "u3", "u4" }) {
			// Each message carries amount 1, yet the award records the summed total.
			check(message("MSGDEBIT", "00", "", user, 1, IN));
		}
		// The expected fails are u1's second message, u2 with 99 below 100, and u4 after two
		// awards.
		assertEquals(List.of("R2 u1 110 9 02 0", "R2 u3 200 9 02 0"), Db.rows(AWARDS));
		assertEquals(List.of("R2 2 3"), Db.rows(STATS));
	}

	@Test
	public void consumptionActivityGrantsOnConsumeMessagesOnly() throws SQLException {
		// C1 checks the single amount (limittype 01, lowercount 10); C2 checks the sum with
		// lowercount 100.
		activity("C1", "Y", "'02', 'Y', '0', '01', '000020', '', '', 0, 0, 10");
		activity("C2", "Y", "'02', 'Y', '0', '02', '000020', '', '', 0, 0, 100");
		Db.run("insert into thundercore.accountitem (accountno, transkind, accounttype, bizno, transvalue, transtime) values"
				+ " ('u1', '22', 'X', '000020', -80, '2026-12-05 10:00:00'), ('u1', '22', 'X', '000020', -40, '2026-12-06 10:00:00'),"
				+ " ('u1', '22', 'X', '000010', -1000, '2026-12-06 10:00:00')");
		CheckActMessages.loadParas();
		// 30 falls in the first tier, so C1 grants 5 of type 01; C2 grants on 80 + 40 = 120.
		check(message("MSGCONSUME", "000020", "", "u1", 30, IN));
		// Bizno 000010 is not the activity channel, so each activity records one fail.
		check(message("MSGCONSUME", "000010", "", "u1", 30, IN));
		// The debit adds neither a grant nor a fail to either consumption activity, as the counts
		// of 1 and 1 show.
		check(message("MSGDEBIT", "000020", "", "u1", 30, IN));
		assertEquals(List.of("C1 u1 30 5 01 1", "C2 u1 120 9 02 0"), Db.rows(AWARDS));
		assertEquals(List.of("C1 1 1", "C2 1 1"), Db.rows(STATS));
	}

	@Test
	public void commandMessageThroughTheQueueReloadsTheActivities() throws Exception {
		// Q1 is inactive when loaded, so u1's debit is expected to give nothing.
		activity("Q0", "Y", "'02', 'Y', '0', '01', '000020', '', '', 0, 0, 10");
		activity("Q1", "N", "'01', 'Y', '0', '01', '00', 'cp1', '', 0, 0, 10");
		CheckActMessages.loadParas();
		// Starts the listener; from here the messages are handled asynchronously, hence the
		// polling below.
		MessageListenerSetup.main(new String[0]);
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext_send.xml");
		JmsTemplate template = context.getBean(JmsTemplate.class);
		Queue queue = context.getBean(Queue.class);
		template.convertAndSend(queue, message("MSGDEBIT", "00", "cp1", "u1", 45, IN));
		// The update lands before MSGCOMMAND is sent, so the reload it triggers sees Q1 active,
		// and u2's debit queues after it.
		Db.run("update monitor.actinfos set actstatus = 'Y' where actno = 'Q1'");
		template.convertAndSend(queue, message("MSGCOMMAND", "", "", "", 0, ""));
		template.convertAndSend(queue, message("MSGDEBIT", "00", "cp1", "u2", 45, IN));
		// Up to 100 polls 100 ms apart, about 10 s.
		for (int i = 0; i < 100 && Db.rows(AWARDS).isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals(List.of("Q1 u2 45 9 02 0"), Db.rows(AWARDS));
		context.close();
	}

	@Test
	public void failedCheckIsRecordedAndItsResendMarksItDone() throws SQLException {
		// A custom condition class that does not exist makes the check fail.
		activity("E1", "Y", "'02', 'Y', '0', '01', '000020', '', 'no.such.Cond', 0, 0, 10");
		CheckActMessages.loadParas();
		ActMessage message = message("MSGCONSUME", "000020", "", "u1", 30, IN);
		String failures = "select actno, monitortype, tradeseqid, failcount, status from monitor.exceptiondata";
		check(message);
		// tradeseqid 7 comes from message(); a first failure gets failcount 1 and status N.
		assertEquals(List.of("E1 Actconsume 7 1 N"), Db.rows(failures));
		// A resend carries its failnum, and the same row is updated to failcount 2 rather than a
		// second row being added.
		message.setFailnum(1);
		check(message);
		assertEquals(List.of("E1 Actconsume 7 2 N"), Db.rows(failures));
		// With the condition cleared and reloaded, the third try succeeds: the row turns Y and
		// keeps failcount 2.
		Db.run("update monitor.actconditions set customcond = ''");
		CheckActMessages.loadParas();
		message.setFailnum(2);
		check(message);
		assertEquals(List.of("E1 Actconsume 7 2 Y"), Db.rows(failures));
	}

	@Test
	public void activitiesWithoutChannelsGrantAndDeactivatedOnesStopOnReload() throws SQLException {
		// No activities are loaded, so the debit grants nothing.
		CheckActMessages.loadParas();
		check(message("MSGDEBIT", "00", "cp1", "u1", 45, IN));
		// N1 and N2 have an empty actchannel, yet channels 30 and 001020 are expected to be
		// granted.
		activity("N1", "Y", "'01', 'Y', '0', '01', '', 'cp1', '', 0, 0, 10");
		activity("N2", "Y", "'02', 'Y', '0', '01', '', '', '', 0, 0, 10");
		CheckActMessages.loadParas();
		check(message("MSGDEBIT", "30", "cp1", "u2", 45, IN));
		check(message("MSGCONSUME", "001020", "", "u2", 30, IN));
		// Once deactivated and reloaded, u3's debit gets nothing.
		Db.run("update monitor.actinfos set actstatus = 'N'");
		CheckActMessages.loadParas();
		check(message("MSGDEBIT", "30", "cp1", "u3", 45, IN));
		assertEquals(List.of("N1 u2 45 9 02 0", "N2 u2 30 5 01 1"), Db.rows(AWARDS));
	}

	@Test
	public void customConditionPluginsDecide() throws SQLException {
		// Plugins are named by full class name; the expected stats show P1's granting and P2's
		// refusing.
		activity("P1", "Y", "'01', 'Y', '0', '01', '00', 'cp1', 'com.cyvolio.actserver.check.Test', 0, 0, 10");
		activity("P2", "Y", "'01', 'Y', '0', '01', '00', 'cp1', 'com.cyvolio.actserver.check.CustomSelfCond', 0, 0, 10");
		CheckActMessages.loadParas();
		check(message("MSGDEBIT", "00", "cp1", "u1", 45, IN));
		assertEquals(List.of("P1 u1 45 9 02 0"), Db.rows(AWARDS));
		assertEquals(List.of("P1 1 0", "P2 0 1"), Db.rows(STATS));
	}

	/**
	 * an activity of December 2026 with the tiers (0, 40] of 5 (awardtype 01) and above 40 of 9 (02);
	 * conditions: acttype, arrowrepeat, betime, limittype, actchannel, copartnerid, customcond, dayawards, totalawards, lowercount
	 */
	private static void activity(String actno, String status, String conditions) throws SQLException {
		// The conditions string is pasted in as is, so each value carries its own quotes.
		Db.run("insert into monitor.actinfos (actno, actstatus, begintime, endtime) values ('" + actno + "', '" + status
				+ "', '2026-12-01 00:00:00', '2026-12-31 23:59:59')",
				"insert into monitor.actconditions (actno, acttype, arrowrepeat, betime, limittype, actchannel, copartnerid,"
						+ " customcond, dayawards, totalawards, lowercount) values ('" + actno + "', " + conditions + ")",
				"insert into monitor.conditionschild (actno, thunderfrom, thunderto, awardtype, awardnum) values ('" + actno
						+ "', 0, 40, '01', 5), ('" + actno + "', 40, 100, '02', 9)");
	}

	private void check(ActMessage message) {
		checker.checkMessage(message);
	}

	private static ActMessage message(String msgtype, String channel, String copartner, String user, int thundernum, String tradetime) {
		ActMessage message = new ActMessage();
		message.setMsgtype(msgtype);
		// Only MSGCONSUME maps to Actconsume; every other type, MSGCOMMAND included, is tagged
		// Actcardpayed.
		message.setMonitortype(msgtype.equals("MSGCONSUME") ? "Actconsume" : "Actcardpayed");
		message.setChannel(channel);
		message.setCopartner(copartner);
		message.setXunleiid(user);
		message.setThundernum(thundernum);
		message.setTradetime(tradetime);
		message.setBalancedate("2026-12-01");
		// Fixed at 7, which the failure test reads back as tradeseqid.
		message.setTrandseqid(7);
		return message;
	}
}
