// Stand-in for a bean of the maker's com.cyvolio.card library, which no registry serves.
package com.cyvolio.card.vo;

public class Addthundercurrencytouser {
	private long seqid;
	private String outaccount;
	private String inaccount;
	private int inqty;
	private String operatetime;
	private String balancedate;
	private String maxseqid;

	public long getSeqid() {
		return seqid;
	}
	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}
	public String getOutaccount() {
		return outaccount;
	}
	public void setOutaccount(String outaccount) {
		this.outaccount = outaccount;
	}
	public String getInaccount() {
		return inaccount;
	}
	public void setInaccount(String inaccount) {
		this.inaccount = inaccount;
	}
	public int getInqty() {
		return inqty;
	}
	public void setInqty(int inqty) {
		this.inqty = inqty;
	}
	public String getOperatetime() {
		return operatetime;
	}
	public void setOperatetime(String operatetime) {
		this.operatetime = operatetime;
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
