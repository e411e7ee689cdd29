// Stand-in for a bean of the maker's com.cyvolio.thundercore library, which no registry serves.
package com.cyvolio.thundercore.vo;

public class Accountitem {
	private long seqid;
	private String accountno;
	private String transkind;
	private String accounttype;
	private String bizno;
	private double transvalue;
	private String transtime;
	private String balancedate;
	private String maxseqid;

	public long getSeqid() {
		return seqid;
	}
	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}
	public String getAccountno() {
		return accountno;
	}
	public void setAccountno(String accountno) {
		this.accountno = accountno;
	}
	public String getTranskind() {
		return transkind;
	}
	public void setTranskind(String transkind) {
		this.transkind = transkind;
	}
	public String getAccounttype() {
		return accounttype;
	}
	public void setAccounttype(String accounttype) {
		this.accounttype = accounttype;
	}
	public String getBizno() {
		return bizno;
	}
	public void setBizno(String bizno) {
		this.bizno = bizno;
	}
	public double getTransvalue() {
		return transvalue;
	}
	public void setTransvalue(double transvalue) {
		this.transvalue = transvalue;
	}
	public String getTranstime() {
		return transtime;
	}
	public void setTranstime(String transtime) {
		this.transtime = transtime;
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
