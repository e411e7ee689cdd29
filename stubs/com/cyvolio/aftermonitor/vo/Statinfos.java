// Stand-in for a bean of the maker's com.cyvolio.aftermonitor library, which no registry serves.
package com.cyvolio.aftermonitor.vo;

public class Statinfos {
	private long seqid;
	private String actno;
	private int winawards;
	private int failawards;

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
	public int getWinawards() {
		return winawards;
	}
	public void setWinawards(int winawards) {
		this.winawards = winawards;
	}
	public int getFailawards() {
		return failawards;
	}
	public void setFailawards(int failawards) {
		this.failawards = failawards;
	}
}
