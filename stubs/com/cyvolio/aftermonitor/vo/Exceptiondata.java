// Stand-in for a bean of the maker's com.cyvolio.aftermonitor library, which no registry serves.
package com.cyvolio.aftermonitor.vo;

public class Exceptiondata {
	private long seqid;
	private String actno;
	private String monitortype;
	private String balancedate;
	private long tradeseqid;
	private int failcount;
	private String status;
	private String checktime;
	private int tocount;

	public long getSeqid() {
		return seqid;
	}
	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}
	public String getActno() {
		return actno;
	}
	public void setActno(String actno) {
		this.actno = actno;
	}
	public String getMonitortype() {
		return monitortype;
	}
	public void setMonitortype(String monitortype) {
		this.monitortype = monitortype;
	}
	public String getBalancedate() {
		return balancedate;
	}
	public void setBalancedate(String balancedate) {
		this.balancedate = balancedate;
	}
	public long getTradeseqid() {
		return tradeseqid;
	}
	public void setTradeseqid(long tradeseqid) {
		this.tradeseqid = tradeseqid;
	}
	public int getFailcount() {
		return failcount;
	}
	public void setFailcount(int failcount) {
		this.failcount = failcount;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getChecktime() {
		return checktime;
	}
	public void setChecktime(String checktime) {
		this.checktime = checktime;
	}
	public int getTocount() {
		return tocount;
	}
	public void setTocount(int tocount) {
		this.tocount = tocount;
	}
}
