/*
 * Reads new payment, direct-credit and consumption records from the card and core services and
 * publishes each one as an ActMessage to a JMS queue, then resends records listed as exceptions by
 * the monitor service. Each channel method runs the same steps in order. It reads the stored seqid
 * checkpoint from the monitor service and falls back to the highest seqid in the source table when
 * the checkpoint is 0. It then fetches the records for that seqid, sends them one at a time with a
 * 300 ms pause, and stores the last sent seqid plus one. The three static facades are shared by
 * every method and set only by init(), so init() must run before any send method.
 */
package com.cyvolio.actserver.send;

import com.cyvolio.actserver.util.ActserviceConstant;
import com.cyvolio.actserver.util.JndiCommonProvider;
import com.cyvolio.actserver.vo.ActMessage;
import com.cyvolio.aftermonitor.vo.Exceptiondata;
import com.cyvolio.card.facade.IFacade;
import com.cyvolio.card.vo.Addthundercurrencytouser;
import com.cyvolio.card.vo.Cardpayed;
import com.cyvolio.card.vo.Ext99billok;
import com.cyvolio.card.vo.Extalipayok;
import com.cyvolio.card.vo.Extyeepayok;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.thundercore.vo.Accountitem;

import java.util.List;

import javax.jms.Queue;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jms.core.JmsTemplate;

/**
 * 
 * 消息发送者
 * 
 *
 */
public class SendMessage extends SenderSupport {
	
	private static Logger logger = Logger.getLogger(SendMessage.class); 
	
	/**
	 * 消息模板
	 * 		一般用jmsTemplate发送消息
	 * 		也可以使用producer直接发送
	 */ 
	public JmsTemplate template;
	
	/**
	 * 消息目的地
	 */
	public Queue destination;
	/**
	 * Static service handles shared by all instances; each is assigned only in init() and stays
	 * null if init() fails before reaching it.
	 */
	private static IFacade facadecard;
	private static com.cyvolio.aftermonitor.facade.IFacade facademonitor;
	private static com.cyvolio.thundercore.facade.IFacade facadecore;
	
	/**
	 * Calls JndiCommonProvider.init() before reading each service's INSTANCE. Any exception is
	 * only logged, so a failed init leaves the facades null, and the send methods then fail when
	 * they first use them.
	 */
	public void init() {
		try {
			JndiCommonProvider.init();
			facadecard = IFacade.INSTANCE;
			facademonitor = com.cyvolio.aftermonitor.facade.IFacade.INSTANCE;
			facadecore = com.cyvolio.thundercore.facade.IFacade.INSTANCE;
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 会员充值通道
	 */
	public void sendCardpayed() {
		// These hold the seqid of the last message actually sent and how many were sent; both are
		// declared outside the try so the checkpoint update after it still sees what went out
		// before a failure.
		long updateseqid =0;
		int count =0;
		try {
			// The checkpoint comes back from the monitor library table as an int and is widened to
			// long; 0 means no checkpoint value is stored yet.
			long maxseqid = getMaxSeqid(facademonitor,ActserviceConstant.ACT_SEND_CARDPAYED);  //获取保存的最大seqid
			
			// With no checkpoint, start from the highest seqid currently in the card table, which
			// is itself 0 if that table is empty.
			if (maxseqid == 0L) {  //如果系统中没有保存的seqid 则找card库中的 最大seqid
				maxseqid = getCardpayedMaxseqid(facadecard);
			}
			
			// The list is sent in the order the card service returns it, and the checkpoint is
			// taken from the seqid of the last element in that order.
			List<Cardpayed> list = getCardpayed(maxseqid, facadecard); //获取该seqid之后的 所有充值成功的交易
			for (Cardpayed data : list) {
				
				ActMessage<Cardpayed>  message = new ActMessage<Cardpayed>();
				message.setChannel(ActserviceConstant.ACTCHANNEL_TYPE_CARD);
				message.setMonitortype(ActserviceConstant.ACT_SEND_CARDPAYED);
				message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
				message.setCopartner(data.getCopartnerid());
				message.setFailnum(0);
				
				message.setThundernum(data.getParvalue());
				// The source row's seqid travels as the trade seqid; sendExceptionRecord reloads
				// rows by a trade seqid through the matching service lookup.
				message.setTrandseqid(data.getSeqid());  //生成交易seqid
				message.setXunleiid(data.getPayedby());
				message.setTradetime(data.getPayedtime());
				
				message.setBalancedate(data.getBalancedate());
				//消息发送
				template.convertAndSend(destination, message);
				count++;
				// Recorded only after convertAndSend returns, so a send that throws does not move
				// the checkpoint past that record.
				updateseqid = data.getSeqid();
				logger.info("send cardpayed cardno : "+data.getCardno());
				// Pauses 300 ms after every message, so for example 200 new records take at least
				// 60 seconds to send.
				Thread.sleep(300);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		logger.info("========Cardpayed total send message :"+count);
		
		// The checkpoint advances only when something was sent, and the stored value is the last
		// sent seqid plus one: sending seqids 501, 502 and 503 stores 504. Because the catch above
		// swallows errors, a failure after the second message still stores 503.
		if (count>0) {
			updateseqid = updateseqid +1;
			updateMaxSeqid(facademonitor, ActserviceConstant.ACT_SEND_CARDPAYED, String.valueOf(updateseqid)); //将最大的seqid 保存到library
		}
	}
	
	
	/**
	 * 直冲通道
	 */
	public void sendDirectadd() {
		long updateseqid =0;
		int count =0;
		try {
			long maxseqid = getMaxSeqid(facademonitor,ActserviceConstant.ACT_SEND_DIRECTADD);
			
			if (maxseqid == 0L) {
				maxseqid = getDirectAddMaxseqid(facadecard);
			}
			List<Addthundercurrencytouser> list = getDirectAddRecord(maxseqid, facadecard);
			for (Addthundercurrencytouser data : list) {
				
				ActMessage<Addthundercurrencytouser>  message = new ActMessage<Addthundercurrencytouser>();

				message.setChannel(ActserviceConstant.ACTCHANNEL_TYPE_DIRECT);
				message.setMonitortype(ActserviceConstant.ACT_SEND_DIRECTADD);
				message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
				// Direct credits send an empty copartner; the user is the credited account and the
				// amount is inqty.
				message.setCopartner("");
				message.setFailnum(0);
				message.setTrandseqid(data.getSeqid()); 
				message.setThundernum(data.getInqty());
				message.setXunleiid(data.getInaccount());
				message.setTradetime(data.getOperatetime());
				
				message.setBalancedate(data.getBalancedate());
				template.convertAndSend(destination, message);

				count++;
				updateseqid = data.getSeqid();
				logger.info("send Addthundercurrencytouser Outaccount : "+data.getOutaccount());
				Thread.sleep(300);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("========Directadd total send message :"+count);
		if (count>0) {
			updateseqid = updateseqid +1;
			updateMaxSeqid(facademonitor, ActserviceConstant.ACT_SEND_DIRECTADD, String.valueOf(updateseqid));
		}
	}
	
	
	/**
	 * 快钱 发送消息
	 */
	public void send99Billok() {
		long updateseqid =0;
		int count =0;
		try {
			long maxseqid = getMaxSeqid(facademonitor,ActserviceConstant.ACT_SEND_99BILL);
			
			if (maxseqid == 0L) {
				maxseqid = get99billMaxseqid(facadecard);
			}
			List<Ext99billok> list = getExt99billok(maxseqid, facadecard);
			
			for (Ext99billok data : list) {
				
				ActMessage<Ext99billok>  message = new ActMessage<Ext99billok>();
				
				message.setTrandseqid(data.getSeqid());
				// The channel is derived from the external product number instead of a fixed
				// constant; see getchannelbyproductno for the mapping.
				message.setChannel(getchannelbyproductno(data.getExtproductno()));
				message.setMonitortype(ActserviceConstant.ACT_SEND_99BILL);
				message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
				message.setCopartner(data.getCopartnerid());
				message.setFailnum(0);
				message.setThundernum(data.getPayedvalue());
				message.setXunleiid(data.getPayedby());
				message.setTradetime(data.getResulttime());
				
				
				message.setBalancedate(data.getBalancedate());
				
				//发送消息
				template.convertAndSend(destination, message);

				logger.info("send Ext99billok Orderid : "+data.getOrderid());
				count++;
				updateseqid = data.getSeqid();
				Thread.sleep(300);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("========99Billok total send message :"+count);
		if (count>0) {
			updateseqid = updateseqid +1;
			updateMaxSeqid(facademonitor, ActserviceConstant.ACT_SEND_99BILL, String.valueOf(updateseqid));
		}
	}
	
	
	/**
	 * 易宝支付通道
	 */
	public void sendExtyeeok() {
		long updateseqid =0;
		int count =0;
		try {
			long maxseqid = getMaxSeqid(facademonitor,ActserviceConstant.ACT_SEND_YEEPAYED);
			
			if (maxseqid == 0L) {
				maxseqid = getExtyeepayMaxseqid(facadecard);
			}
			List<Extyeepayok> list = getExtyeepayok(maxseqid, facadecard);
			
			for (Extyeepayok data : list) {
				
				ActMessage<Extyeepayok>  message = new ActMessage<Extyeepayok>();
				
				message.setTrandseqid(data.getSeqid());
				// Uses the same product-number mapping as the 99bill path.
				message.setChannel(getchannelbyproductno(data.getExtproductno()));
				message.setMonitortype(ActserviceConstant.ACT_SEND_YEEPAYED);
				message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
				message.setCopartner(data.getCopartnerid());
				message.setFailnum(0);
				
				message.setThundernum(data.getPayedvalue());
				message.setXunleiid(data.getPayedby());
				message.setTradetime(data.getResulttime());
				
				
				message.setBalancedate(data.getBalancedate());
				template.convertAndSend(destination, message);
				count++;
				updateseqid = data.getSeqid();
				logger.info("send Extyeepayok Orderid : "+data.getOrderid());
				Thread.sleep(300);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("========extyeeok total send message :"+count);
		if (count>0) {
			updateseqid = updateseqid +1;
			updateMaxSeqid(facademonitor, ActserviceConstant.ACT_SEND_YEEPAYED, String.valueOf(updateseqid));
		}
	}
	
	
	/**
	 * 支付宝支付通道
	 */
	public void sendExtalipayok() {
		long updateseqid =0;
		int count =0;
		try {
			long maxseqid = getMaxSeqid(facademonitor,ActserviceConstant.ACT_SEND_EXTALIPAY);
			
			if (maxseqid == 0L) {
				maxseqid = getExtyalipayMaxseqid(facadecard);
			}
			List<Extalipayok> list = getExtalipayok(maxseqid, facadecard);
			
			for (Extalipayok data : list) {
				
				ActMessage<Extalipayok>  message = new ActMessage<Extalipayok>();
				message.setTrandseqid(data.getSeqid());
				// Alipay records always use the bank channel, with no product-number lookup.
				message.setChannel(ActserviceConstant.ACTCHANNEL_TYPE_BANK);
				message.setMonitortype(ActserviceConstant.ACT_SEND_EXTALIPAY);
				message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
				message.setCopartner(data.getCopartnerid());
				message.setThundernum(data.getPayedvalue());
				
				message.setFailnum(0);
				message.setXunleiid(data.getPayedby());
				message.setTradetime(data.getResulttime());
				
				message.setBalancedate(data.getBalancedate());
				template.convertAndSend(destination, message);
				
				count++;
				updateseqid = data.getSeqid();
				
				logger.info("send Extalipayok Orderid : "+data.getOrderid());
				Thread.sleep(300);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("========extalipayok total send message :"+count);
		
		if (count>0) {
			updateseqid = updateseqid +1;
			updateMaxSeqid(facademonitor, ActserviceConstant.ACT_SEND_EXTALIPAY, String.valueOf(updateseqid));
		}
	}


	/**
	 * 消费通道
	 * @throws InterruptedException 
	 */
	public void sendConsumeRecord() throws InterruptedException {
		// This method has no try/catch. Any failure, including an interrupted sleep, propagates to
		// the caller, and the checkpoint update at the end is skipped.
		long updateseqid =0;
		int count =0;
		
			// The fallback starting seqid comes from the core service's account items, not from
			// the card service.
			long maxseqid = getMaxSeqid(facademonitor,ActserviceConstant.ACT_SEND_CONSUME);
			
			if (maxseqid == 0L) {
				maxseqid = getAccountitemMaxseqid(facadecore);
			}
			List<Accountitem> list = getAccountitem(maxseqid, facadecore);
			
			for (Accountitem data : list) {
				
				// Set before the message is sent, so it always holds the current item's seqid. If
				// the send throws, the exception still skips the checkpoint update.
				updateseqid =data.getSeqid();
				
				ActMessage<Accountitem>  message = new ActMessage<Accountitem>();
				// The channel is the item's business number as stored, not a mapped constant.
				message.setChannel(data.getBizno());
				message.setTrandseqid(data.getSeqid());
				message.setMonitortype(ActserviceConstant.ACT_SEND_CONSUME);
				message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_CONSUME);
				message.setCopartner("");
				message.setFailnum(0);
				message.setXunleiid(data.getAccountno());
				 
				// The transaction value is cast to int and made non-negative, so a value of -50 is
				// sent as 50 units.
				message.setThundernum((Math.abs((int)data.getTransvalue())));
				message.setTradetime(data.getTranstime());
				message.setBalancedate(data.getBalancedate());
				template.convertAndSend(destination, message);
				count++;
				logger.info("send Extalipayok accountno:"+data.getAccountno());
				Thread.sleep(300);
			}
		
		logger.info("========Accountitem total send message :"+count);
		// Same checkpoint rule as the other channels: the last sent seqid plus one.
		if (count>0) {
			updateseqid = updateseqid +1;
			updateMaxSeqid(facademonitor, ActserviceConstant.ACT_SEND_CONSUME, String.valueOf(updateseqid));
		}
	}
	

	/**
	 * 异常记录重新发送
	 */
	public void sendExceptionRecord() {
		// Query template for exception records with status N; it also carries ACT_MAX_FAILCOUNT as
		// tocount.
		Exceptiondata data = new Exceptiondata();
		data.setStatus(ActserviceConstant.ACT_EXCEPTIONSTATUS_N);
		int count =0;
		data.setTocount(ActserviceConstant.ACT_MAX_FAILCOUNT);
		
		// Queried with no paging object. A null sheet or a zero row count sends nothing and logs
		// nothing.
		Sheet<Exceptiondata> sheet = facademonitor.queryExceptiondata(data, null);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Exceptiondata>  list = (List<Exceptiondata>)sheet.getDatas();
				for (Exceptiondata item : list) {
					// Counts every exception record read, including those whose monitor type
					// matches no branch below and so sends nothing.
					count++;
					
					long seqid = item.getTradeseqid();
					String type = item.getMonitortype();
					
					// The type is compared case-insensitively. Each branch reloads the source row
					// by its stored trade seqid through the matching facade and builds the same
					// message the channel method would. A null monitor type throws here. If a
					// lookup returns null, the first getter throws, and the exception leaves this
					// method with the remaining records unsent.
					if (type.equalsIgnoreCase(ActserviceConstant.ACT_SEND_CARDPAYED)) {  //通过monitortype 进行根据tradeseqid查询到对应的实体再封装后发送消息
						ActMessage<Cardpayed>  message = new ActMessage<Cardpayed>();
						Cardpayed card = facadecard.getCardpayedById(seqid);
						message.setTrandseqid(card.getSeqid());
						message.setChannel(ActserviceConstant.ACTCHANNEL_TYPE_CARD);
						message.setMonitortype(ActserviceConstant.ACT_SEND_CARDPAYED);
						message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
						
						message.setCopartner(card.getCopartnerid());
						message.setThundernum(card.getParvalue());
						// The failure count stored on the exception record is sent instead of the
						// 0 used on first delivery.
						message.setFailnum(item.getFailcount());
						message.setXunleiid(card.getPayedby());
						message.setTradetime(card.getPayedtime());

						
						message.setBalancedate(card.getBalancedate());
						template.convertAndSend(destination, message);
					}else if (type.equalsIgnoreCase(ActserviceConstant.ACT_SEND_DIRECTADD)) {
						ActMessage<Addthundercurrencytouser>  message = new ActMessage<Addthundercurrencytouser>();
						Addthundercurrencytouser add = facadecard.getAddthundercurrencytouserById(seqid);
						message.setTrandseqid(add.getSeqid());
						message.setChannel(ActserviceConstant.ACTCHANNEL_TYPE_DIRECT);
						message.setMonitortype(ActserviceConstant.ACT_SEND_DIRECTADD);
						message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
						message.setCopartner("");
						message.setFailnum(item.getFailcount());
						message.setThundernum(add.getInqty());
						message.setXunleiid(add.getInaccount());
						message.setTradetime(add.getOperatetime());

						
						message.setBalancedate(add.getBalancedate());
						template.convertAndSend(destination, message);
					}else if (type.equalsIgnoreCase(ActserviceConstant.ACT_SEND_99BILL)) {
						ActMessage<Ext99billok>  message = new ActMessage<Ext99billok>();
						Ext99billok bill = facadecard.findExt99billok(seqid);
						message.setTrandseqid(bill.getSeqid());
						message.setChannel(getchannelbyproductno(bill.getExtproductno()));
						message.setMonitortype(ActserviceConstant.ACT_SEND_99BILL);
						message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
						message.setCopartner(bill.getCopartnerid());
						message.setThundernum(bill.getPayedvalue());
						message.setXunleiid(bill.getPayedby());
						// The trade time here is taken from the deal time, while send99Billok
						// takes it from the result time.
						message.setTradetime(bill.getDealtime());
						message.setFailnum(item.getFailcount());
						
						message.setBalancedate(bill.getBalancedate());
						template.convertAndSend(destination, message);
					}else if (type.equalsIgnoreCase(ActserviceConstant.ACT_SEND_YEEPAYED)) {
						ActMessage<Extyeepayok>  message = new ActMessage<Extyeepayok>();
						Extyeepayok yeepay = facadecard.getExtyeepayokById(seqid);
						message.setTrandseqid(yeepay.getSeqid());
						message.setChannel(getchannelbyproductno(yeepay.getExtproductno()));
						message.setMonitortype(ActserviceConstant.ACT_SEND_YEEPAYED);
						message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
						
						message.setCopartner(yeepay.getCopartnerid());
						message.setThundernum(yeepay.getPayedvalue());
						message.setXunleiid(yeepay.getPayedby());
						message.setTradetime(yeepay.getResulttime());
						
						message.setBalancedate(yeepay.getBalancedate());
						message.setFailnum(item.getFailcount());
						template.convertAndSend(destination, message);
					}else if (type.equalsIgnoreCase(ActserviceConstant.ACT_SEND_EXTALIPAY)) {
						ActMessage<Extalipayok>  message = new ActMessage<Extalipayok>();
						Extalipayok alipay = facadecard.getExtalipayokById(seqid);
						message.setTrandseqid(alipay.getSeqid());
						message.setChannel(ActserviceConstant.ACTCHANNEL_TYPE_BANK);
						message.setMonitortype(ActserviceConstant.ACT_SEND_EXTALIPAY);
						message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_DEBIT);
						message.setCopartner(alipay.getCopartnerid());
						message.setThundernum(alipay.getPayedvalue());
						message.setXunleiid(alipay.getPayedby());
						message.setTradetime(alipay.getResulttime());
						message.setFailnum(item.getFailcount());
						
						message.setBalancedate(alipay.getBalancedate());
						template.convertAndSend(destination, message);
					}else if (type.equalsIgnoreCase(ActserviceConstant.ACT_SEND_CONSUME)) {
						// Consumption records are reloaded from the core service, and their amount
						// is made non-negative as in sendConsumeRecord.
						ActMessage<Accountitem>  message = new ActMessage<Accountitem>();
						Accountitem accountitem = facadecore.getAccountitemById(seqid);
						message.setChannel(accountitem.getBizno());
						message.setTrandseqid(accountitem.getSeqid());
						message.setMonitortype(ActserviceConstant.ACT_SEND_CONSUME);
						message.setMsgtype(ActserviceConstant.ACT_MESSAGETYPE_CONSUME);
						message.setCopartner("");
						message.setXunleiid(accountitem.getAccountno());
						
						message.setThundernum(Math.abs((int)accountitem.getTransvalue()));
						message.setTradetime(accountitem.getTranstime());
						message.setBalancedate(accountitem.getBalancedate());
						message.setFailnum(item.getFailcount());
						template.convertAndSend(destination, message);
					}
				
				}
				// Logs how many exception records were read, not how many messages were sent.
				logger.info("send exception data count : "+count);
		}
		
	}

	
	/**
	 * 区分 渠道
	 * @param productno
	 * @return
	 */
	public String getchannelbyproductno(String productno) {
		String channel = "";
		// Matching ignores case, so "tel" and "TEL" both give the TEL channel. A null product
		// number throws on this first comparison.
		if (productno.equalsIgnoreCase("SZX")) {  //神州行
			channel = ActserviceConstant.ACTCHANNEL_TYPE_SZX;
		} else if (productno.equalsIgnoreCase("TEL")) {
			channel = ActserviceConstant.ACTCHANNEL_TYPE_TEL;
		} else if (productno.equalsIgnoreCase("LTJFK")) {
			channel = ActserviceConstant.ACTCHANNEL_TYPE_LIANTONG;
		} else {
			// Any other product number, including an empty one, falls back to the bank channel.
			channel = ActserviceConstant.ACTCHANNEL_TYPE_BANK;
		}
		return channel;
	}
	
	
	
	/**
	 * Command-line entry point. It builds the Spring context from applicationContext_send.xml,
	 * takes the messageSender bean and runs init. It then runs each channel once in a fixed order
	 * and finally the exception resend.
	 */
	public static void main(String[] args) {
		logger.info("message send begin...");
		try {
			ApplicationContext context = new ClassPathXmlApplicationContext(new String[] { 
					"applicationContext_send.xml" });

			SendMessage  sender = (SendMessage) context.getBean("messageSender");
			sender.init();
			sender.sendCardpayed();
			sender.sendDirectadd();
			sender.send99Billok();
			sender.sendExtyeeok();
			sender.sendExtalipayok();
			// If sendConsumeRecord throws, control jumps to the catch below and the exception
			// resend does not run.
			sender.sendConsumeRecord();

			sender.sendExceptionRecord();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		
		
	}


	public JmsTemplate getTemplate() {
		return template;
	}


	/**
	 * Every send method passes both the template and the destination to convertAndSend, so both
	 * must be set before any send runs.
	 */
	public void setTemplate(JmsTemplate template) {
		this.template = template;
	}


	public Queue getDestination() {
		return destination;
	}


	public void setDestination(Queue destination) {
		this.destination = destination;
	}
	
}
