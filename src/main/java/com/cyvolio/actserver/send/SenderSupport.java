/*
 * Holds the query helpers behind SendMessage's incremental sending. Each channel's checkpoint is a
 * monitor library row with class number ACT_MAXSEQID and an item number naming the channel;
 * getMaxSeqid reads it and updateMaxSeqid rewrites it. The per-table max-seqid methods give the
 * starting seqid when no checkpoint value is stored. The list methods fetch records by passing
 * that seqid as a string in the maxseqid field of an example object sent to the card or core
 * service.
 */
package com.cyvolio.actserver.send;

import com.cyvolio.actserver.util.ActserviceConstant;
import com.cyvolio.aftermonitor.facade.IFacade;
import com.cyvolio.aftermonitor.vo.Libclassd;
import com.cyvolio.card.vo.Addthundercurrencytouser;
import com.cyvolio.card.vo.Cardpayed;
import com.cyvolio.card.vo.Ext99billok;
import com.cyvolio.card.vo.Extalipayok;
import com.cyvolio.card.vo.Extyeepayok;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.thundercore.vo.Accountitem;

import java.util.List;

/**
 * Holds no state: every method receives the facade it uses as a parameter.
 */
public class SenderSupport {

	/**
	 * 查询出最大id的值
	 * @param itemno
	 * @return
	 */
	public int getMaxSeqid(IFacade facademonitor,String itemno) {
		// Looks up the checkpoint row by class and item number and reads only the first result. A
		// row must already exist, because get(0) on an empty list throws
		// IndexOutOfBoundsException.
		Libclassd classd = new Libclassd();
		classd.setClassno(ActserviceConstant.ACT_MAXSEQID);
		classd.setItemno(itemno);
		List<Libclassd> list = (List<Libclassd>)facademonitor.queryLibclassd(classd, null).getDatas();
		classd =list.get(0);
		String value = classd.getItemvalue();
		// A null or empty value means no checkpoint and returns 0. Otherwise the value is parsed
		// as an int, so a non-numeric value, or one above 2147483647, throws
		// NumberFormatException, even though callers hold seqids as long.
		if (value!=null && !value.equals("")) {
			return Integer.parseInt(value);
		}else {
			return 0;
		}
	}
	
	/**
	 * 更新最大id 
	 * @param itemno
	 * @param value
	 */
	public void updateMaxSeqid(IFacade facademonitor,String itemno,String value) {
		// Finds the checkpoint row by the same key and rewrites its value. It never inserts a row,
		// so a missing row throws at get(0) just as in getMaxSeqid.
		Libclassd classd = new Libclassd();
		classd.setClassno(ActserviceConstant.ACT_MAXSEQID);
		classd.setItemno(itemno);
		List<Libclassd> list = (List<Libclassd>)facademonitor.queryLibclassd(classd, null).getDatas();
		classd =list.get(0);
		classd.setItemvalue(value);
		facademonitor.updateLibclassd(classd);
	}
	
	
	/**
	 * 获取快钱最大的seqid
	 * @return
	 */
	public long get99billMaxseqid(com.cyvolio.card.facade.IFacade facadecard) {
		long seqid = 0;
		PagedFliper fliper = new PagedFliper();
		// Sorting by seqid descending puts the highest seqid in the first row returned. A null
		// sheet, a zero row count or an empty list leaves the result at 0.
		fliper.setSortColumn("seqid desc ");
		Sheet<Ext99billok> sheet = facadecard.queryExt99billok(null, fliper);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Ext99billok>  list = (List<Ext99billok>)sheet.getDatas();
			if (list.size()>0) {
				Ext99billok bill = list.get(0);
				seqid = bill.getSeqid();
			}
		}
		
		return seqid;
	}
	
	
	
	
	/**
	 * 获取cardpayed最大的seqid
	 * @param facadecard
	 * @return
	 */
	public long getCardpayedMaxseqid(com.cyvolio.card.facade.IFacade facadecard) {
		long seqid = 0;
		PagedFliper fliper = new PagedFliper();
		// Same descending-sort lookup as get99billMaxseqid, applied to paid card records.
		fliper.setSortColumn("seqid desc ");
		Sheet<Cardpayed> sheet = facadecard.queryCardpayed(null, fliper);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Cardpayed>  list = (List<Cardpayed>)sheet.getDatas();
			if (list.size()>0) {
				Cardpayed card = list.get(0);
				seqid = card.getSeqid();
			}
		}
		
		return seqid;
	}
	
	
	/**
	 * 获取直冲表最大seqid
	 * @param facadecard
	 * @return
	 */
	public long getDirectAddMaxseqid(com.cyvolio.card.facade.IFacade facadecard) {
		long seqid = 0;
		PagedFliper fliper = new PagedFliper();
		fliper.setSortColumn("seqid desc ");
		// Same lookup for direct-credit records; 0 when there are none.
		Sheet<Addthundercurrencytouser> sheet = facadecard.queryAddthundercurrencytouser(null, fliper);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Addthundercurrencytouser>  list = (List<Addthundercurrencytouser>)sheet.getDatas();
			if (list.size()>0) {
				Addthundercurrencytouser bill = list.get(0);
				seqid = bill.getSeqid();
			}
		}
		
		return seqid;
	}
	
	
	/**
	 * 获取易宝最大seqid
	 * @param facadecard
	 * @return
	 */
	public long getExtyeepayMaxseqid(com.cyvolio.card.facade.IFacade facadecard) {
		long seqid = 0;
		PagedFliper fliper = new PagedFliper();
		fliper.setSortColumn("seqid desc ");
		Sheet<Extyeepayok> sheet = facadecard.queryExtyeepayok(null, fliper);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Extyeepayok>  list = (List<Extyeepayok>)sheet.getDatas();
			if (list.size()>0) {
				Extyeepayok bill = list.get(0);
				seqid = bill.getSeqid();
			}
		}
		
		return seqid;
	}
	
	
	/**
	 * 获取支付宝最大的seqid
	 * @param facadecard
	 * @return
	 */
	public long getExtyalipayMaxseqid(com.cyvolio.card.facade.IFacade facadecard) {
		long seqid = 0;
		PagedFliper fliper = new PagedFliper();
		fliper.setSortColumn("seqid desc ");
		Sheet<Extalipayok> sheet = facadecard.queryExtalipayok(null, fliper);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Extalipayok>  list = (List<Extalipayok>)sheet.getDatas();
			if (list.size()>0) {
				Extalipayok bill = list.get(0);
				seqid = bill.getSeqid();
			}
		}
		
		return seqid;
	}
	
	
	/**
	 * 获取accountitem最大seqid
	 * @param facadecore
	 * @return
	 */
	public long getAccountitemMaxseqid(com.cyvolio.thundercore.facade.IFacade facadecore) {
		long seqid = 0;
		PagedFliper fliper = new PagedFliper();
		fliper.setSortColumn("seqid desc ");
		// Same descending lookup, run against the core service's account items instead of the card
		// service.
		Sheet<Accountitem> sheet = facadecore.queryAccountitem(null, fliper);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Accountitem>  list = (List<Accountitem>)sheet.getDatas();
			if (list.size()>0) {
				Accountitem item = list.get(0);
				seqid = item.getSeqid();
			}
		}
		
		return seqid;
	}
	
	
	
	/**
	 * 根据maxseqid 获取 cardpayed
	 * @param maxseqid
	 * @return
	 */
	public List<Cardpayed> getCardpayed(long maxseqid,com.cyvolio.card.facade.IFacade facadecard) {
		Cardpayed card = new Cardpayed();
		// The seqid is converted to a string and set as the only field of the example object, and
		// the query runs with no paging object.
		card.setMaxseqid(String.valueOf(maxseqid));
		return (List<Cardpayed>)facadecard.queryCardpayed(card, null).getDatas();
	}
	
	
	/**
	 * 根据seqid 获取addthundercurrencytouser
	 * @param maxseqid
	 * @return
	 */
	public List<Addthundercurrencytouser> getDirectAddRecord(long maxseqid,com.cyvolio.card.facade.IFacade facadecard) {
		Addthundercurrencytouser add = new Addthundercurrencytouser();
		// Same pattern as getCardpayed, applied to direct-credit records.
		add.setMaxseqid(String.valueOf(maxseqid));
		return (List<Addthundercurrencytouser>)facadecard.queryAddthundercurrencytouser(add, null).getDatas();
	}
	

	/**
	 * 根据seqid 获取ext99billok
	 * @param maxseqid
	 * @return
	 */
	public List<Ext99billok> getExt99billok(long maxseqid,com.cyvolio.card.facade.IFacade facadecard) {
		Ext99billok bill = new Ext99billok();
		bill.setMaxseqid(String.valueOf(maxseqid));
		return (List<Ext99billok>)facadecard.queryExt99billok(bill, null).getDatas();
	}
	
	
	/**
	 * 根据seqid获取extyeepayok
	 * @param maxseqid
	 * @return
	 */
	public List<Extyeepayok> getExtyeepayok(long maxseqid,com.cyvolio.card.facade.IFacade facadecard) {
		Extyeepayok yeepay = new Extyeepayok();
		yeepay.setMaxseqid(String.valueOf(maxseqid));
		return (List<Extyeepayok>)facadecard.queryExtyeepayok(yeepay, null).getDatas();
	}
	
	
	/**
	 * 根据最大 seqid获取支付宝记录
	 * @param maxseqid
	 * @return
	 */
	public List<Extalipayok> getExtalipayok(long maxseqid,com.cyvolio.card.facade.IFacade facadecard) {
		Extalipayok alipay = new Extalipayok();
		alipay.setMaxseqid(String.valueOf(maxseqid));
		return (List<Extalipayok>)facadecard.queryExtalipayok(alipay, null).getDatas();
	}
	
	
	
	/**
	 * 根据最大seqid获取消费记录
	 * @param maxseqid
	 * @return
	 */
	public List<Accountitem> getAccountitem(long maxseqid,com.cyvolio.thundercore.facade.IFacade facadecore) {
		Accountitem item = new Accountitem();
		item.setMaxseqid(String.valueOf(maxseqid));
		// Besides the seqid, the query also sets transkind "22" and account type "X" on the
		// account-item example.
		item.setTranskind("22");//组装参数
		item.setAccounttype("X");
		return (List<Accountitem>)facadecore.queryAccountitem(item, null).getDatas();
	}
	
}
