/*
 * Runs SendMessage against the local card, thundercore and monitor databases and the queue of
 * applicationContext_send.xml, then drains the queue with received() to see what was sent. Each
 * source's read position is a monitor.libclassd row with classno Actmaxseqid, and failures to
 * resend are rows of monitor.exceptiondata. Each test empties the sources and sets those positions
 * before sending.
 */
package com.cyvolio.actserver.send;

import static org.junit.Assert.assertEquals;

import com.cyvolio.actserver.Db;
import com.cyvolio.actserver.vo.ActMessage;

import java.util.ArrayList;
import java.util.List;

import javax.jms.Destination;
import javax.jms.Queue;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jms.core.JmsTemplate;

public class SendMessageTest {

	private JmsTemplate template;
	private Queue queue;

	@Test
	public void sendsNewRecordsOnceAndResendsFailedOnes() throws Exception {
		// Positions start at 1 for card payments and consumption, and empty for the rest. Only the
		// two status N failures with failcounts 2 and 1 are expected back; the Actdirectadd row
		// with failcount 5 and the Y row are not.
		Db.run("truncate card.cardpayed", "truncate card.addthundercurrencytouser", "truncate card.ext99billok",
				"truncate card.extyeepayok", "truncate card.extalipayok", "truncate thundercore.accountitem",
				"truncate monitor.exceptiondata", "update monitor.libclassd set itemvalue = ''",
				"update monitor.libclassd set itemvalue = '1' where itemno in ('Actcardpayed', 'Actconsume')",
				"insert into card.cardpayed (cardno, parvalue, copartnerid, payedby, payedtime, balancedate) values"
						+ " ('c1', 10, 'cp1', 'u1', '2026-12-01 10:00:00', '2026-12-01'), ('c2', 20, 'cp2', 'u2', '2026-12-01 11:00:00', '2026-12-01')",
				"insert into card.addthundercurrencytouser (outaccount, inaccount, inqty, operatetime, balancedate) values"
						+ " ('o1', 'u3', 30, '2026-12-01 12:00:00', '2026-12-01')",
				"insert into card.ext99billok (orderid, extproductno, copartnerid, payedvalue, payedby, resulttime, balancedate) values"
						+ " ('b0', 'SZX', 'cp0', 1, 'u0', '2026-12-01 12:30:00', '2026-12-01'), ('b1', 'SZX', 'cp3', 40, 'u4', '2026-12-01 13:00:00', '2026-12-01')",
				"insert into card.extyeepayok (orderid, extproductno, copartnerid, payedvalue, payedby, resulttime, balancedate) values"
						+ " ('y1', 'TEL', 'cp4', 50, 'u5', '2026-12-01 14:00:00', '2026-12-01')",
				"insert into card.extalipayok (orderid, copartnerid, payedvalue, payedby, resulttime, balancedate) values"
						+ " ('a1', 'cp5', 60, 'u6', '2026-12-01 15:00:00', '2026-12-01')",
				"insert into thundercore.accountitem (accountno, transkind, accounttype, bizno, transvalue, transtime, balancedate) values"
						+ " ('u7', '20', 'X', '000010', -70, '2026-12-01 16:00:00', '2026-12-01'),"
						+ " ('u7', '22', 'X', '000020', -80, '2026-12-01 17:00:00', '2026-12-01')",
				"insert into monitor.exceptiondata (actno, monitortype, balancedate, tradeseqid, failcount, status) values"
						+ " ('A1', 'Actcardpayed', '2026-12-01', 1, 2, 'N'), ('A1', 'Actdirectadd', '2026-12-01', 1, 5, 'N'),"
						+ " ('A1', 'Actextalipay', '2026-12-01', 1, 1, 'Y'), ('A1', 'Actconsume', '2026-12-01', 2, 1, 'N')");
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext_send.xml");
		template = context.getBean(JmsTemplate.class);
		queue = context.getBean(Queue.class);
		((ActiveMQConnectionFactory) template.getConnectionFactory()).setTrustAllPackages(true);
		// ActiveMQ only deserializes object messages from trusted packages, hence the call above;
		// receiveAndConvert then returns null after 2 s without a message, which ends received().
		template.setReceiveTimeout(2000);
		// Drains leftovers so they stay out of the assertion.
		received();

		// New rows go out first with failnum 0, then the failures are resent with their failcount
		// as failnum.
		SendMessage.main(new String[0]);
		List<String> resent = List.of("MSGDEBIT Actcardpayed 1 00 cp1 u1 10 2026-12-01 10:00:00 2",
				"MSGCONSUME Actconsume 2 000020  u7 80 2026-12-01 17:00:00 1");
		// Per the expectation, b0 (ext99billok seqid 1) and u7's transkind 20 row are not sent.
		// The consume message takes bizno as channel and the negated transvalue, 80, as amount.
		assertEquals(List.of("MSGDEBIT Actcardpayed 1 00 cp1 u1 10 2026-12-01 10:00:00 0",
				"MSGDEBIT Actcardpayed 2 00 cp2 u2 20 2026-12-01 11:00:00 0",
				"MSGDEBIT Actdirectadd 1 10  u3 30 2026-12-01 12:00:00 0",
				"MSGDEBIT Act99bill 2 30 cp3 u4 40 2026-12-01 13:00:00 0",
				"MSGDEBIT Actyeepayed 1 40 cp4 u5 50 2026-12-01 14:00:00 0",
				"MSGDEBIT Actextalipay 1 20 cp5 u6 60 2026-12-01 15:00:00 0",
				"MSGCONSUME Actconsume 2 000020  u7 80 2026-12-01 17:00:00 0", resent.get(0), resent.get(1)), received());
		// Each position ends one past the last seqid sent: two cardpayed rows give 3, the single
		// directadd row gives 2.
		assertEquals(List.of("Act99bill 3", "Actcardpayed 3", "Actconsume 3", "Actdirectadd 2", "Actextalipay 2", "Actyeepayed 2"),
				Db.rows("select itemno, itemvalue from monitor.libclassd where classno = 'Actmaxseqid' order by itemno"));

		// No new rows remain, but the same two failures, still N, are resent.
		SendMessage.main(new String[0]);
		assertEquals(resent, received());
	}

	@Test
	public void aFailedSendStaysTheSavedPosition() throws Exception {
		// Every position starts at 1, and each source has two rows, seqids 1 and 2.
		Db.run("truncate card.cardpayed", "truncate card.addthundercurrencytouser", "truncate card.ext99billok",
				"truncate card.extyeepayok", "truncate card.extalipayok", "update monitor.libclassd set itemvalue = '1'",
				"insert into card.cardpayed (cardno, parvalue, payedby) values ('c1', 10, 'u1'), ('c2', 20, 'u2')",
				"insert into card.addthundercurrencytouser (outaccount, inaccount, inqty) values ('o1', 'u3', 30), ('o2', 'u4', 40)",
				"insert into card.ext99billok (orderid, extproductno, payedvalue, payedby) values ('b1', 'SZX', 1, 'u5'), ('b2', 'TEL', 2, 'u6')",
				"insert into card.extyeepayok (orderid, extproductno, payedvalue, payedby) values ('y1', 'TEL', 5, 'u7'), ('y2', 'SZX', 6, 'u8')",
				"insert into card.extalipayok (orderid, payedvalue, payedby) values ('a1', 60, 'u9'), ('a2', 70, 'u10')");
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext_send.xml");
		SendMessage sender = (SendMessage) context.getBean("messageSender");
		template = sender.getTemplate();
		queue = sender.getDestination();
		((ActiveMQConnectionFactory) template.getConnectionFactory()).setTrustAllPackages(true);
		template.setReceiveTimeout(2000);
		// init runs with the context's template, before the failing one replaces it.
		sender.init();
		// The counter spans all five send methods, so odd sends pass and even ones throw: each
		// source's first row is sent and its second fails.
		sender.setTemplate(new JmsTemplate(template.getConnectionFactory()) {
			private int sends;

			@Override
			public void convertAndSend(Destination destination, Object message) {
				if (++sends % 2 == 0) {
					throw new IllegalStateException("broker gone");
				}
				super.convertAndSend(destination, message);
			}
		});
		// The test expects each send method to return despite the thrown exception.
		sender.sendCardpayed();
		sender.sendDirectadd();
		sender.send99Billok();
		sender.sendExtyeeok();
		sender.sendExtalipayok();
		// Each position stops at 2, the seqid whose send failed, so a later run reads it again;
		// Actconsume is excluded because it isn't sent here.
		assertEquals(List.of("Act99bill 2", "Actcardpayed 2", "Actdirectadd 2", "Actextalipay 2", "Actyeepayed 2"), Db.rows(
				"select itemno, itemvalue from monitor.libclassd where classno = 'Actmaxseqid' and itemno <> 'Actconsume' order by itemno"));
		assertEquals(5, received().size());
		context.close();
	}

	/** the messages on the queue, each as its fields joined by spaces */
	private List<String> received() {
		List<String> list = new ArrayList<String>();
		ActMessage m;
		// Empty fields are still joined, so an empty copartner shows as two adjacent spaces in the
		// expected strings.
		while ((m = (ActMessage) template.receiveAndConvert(queue)) != null) {
			list.add(String.join(" ", m.getMsgtype(), m.getMonitortype(), String.valueOf(m.getTrandseqid()), m.getChannel(),
					m.getCopartner(), m.getXunleiid(), String.valueOf(m.getThundernum()), m.getTradetime(), String.valueOf(m.getFailnum())));
		}
		return list;
	}
}
