// Stand-in for a bean of the maker's com.cyvolio.card library, which no registry serves.
package com.cyvolio.card.vo;

public class Cardpayed {
	private long seqid;
	private String cardno;
	private int parvalue;
	private String copartnerid;
	private String payedby;
	private String payedtime;
	private String balancedate;
	private String maxseqid;

	public long getSeqid() {
		return seqid;
	}
	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}
	public String getCardno() {
		return cardno;
	}
	public void setCardno(String cardno) {
		this.cardno = cardno;
	}
	public int getParvalue() {
		return parvalue;
	}
	public void setParvalue(int parvalue) {
		this.parvalue = parvalue;
	}
	public String getCopartnerid() {
		return copartnerid;
	}
	public void setCopartnerid(String copartnerid) {
		this.copartnerid = copartnerid;
	}
	public String getPayedby() {
		return payedby;
	}
	public void setPayedby(String payedby) {
		this.payedby = payedby;
	}
	public String getPayedtime() {
		return payedtime;
	}
	public void setPayedtime(String payedtime) {
		this.payedtime = payedtime;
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
