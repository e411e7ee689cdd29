// Stand-in for a bean of the maker's com.cyvolio.card library, which no registry serves.
package com.cyvolio.card.vo;

public class Extalipayok {
	private long seqid;
	private String orderid;
	private String copartnerid;
	private int payedvalue;
	private String payedby;
	private String resulttime;
	private String balancedate;
	private String maxseqid;

	public long getSeqid() {
		return seqid;
	}
	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getCopartnerid() {
		return copartnerid;
	}
	public void setCopartnerid(String copartnerid) {
		this.copartnerid = copartnerid;
	}
	public int getPayedvalue() {
		return payedvalue;
	}
	public void setPayedvalue(int payedvalue) {
		this.payedvalue = payedvalue;
	}
	public String getPayedby() {
		return payedby;
	}
	public void setPayedby(String payedby) {
		this.payedby = payedby;
	}
	public String getResulttime() {
		return resulttime;
	}
	public void setResulttime(String resulttime) {
		this.resulttime = resulttime;
	}
	public String getBalancedate() {
		return balancedate;
	}
	public void setBalancedate(String balancedate) {
		this.balancedate = balancedate;
	}
	public String getMaxseqid() {
		return maxseqid;
	}
	public void setMaxseqid(String maxseqid) {
		this.maxseqid = maxseqid;
	}
}
