// Stand-in for a bean of the maker's com.cyvolio.aftermonitor library, which no registry serves.
package com.cyvolio.aftermonitor.vo;

public class Awardrecords {
	private String actno;
	private String awardtype;
	private String balancedate;
	private String checktime;
	private int thundernum;
	private String awarddetail;
	private String userid;
	private String getstatus;
	private String betime;

	public String getActno() {
		return actno;
	}
	public void setActno(String actno) {
		this.actno = actno;
	}
	public String getAwardtype() {
		return awardtype;
	}
	public void setAwardtype(String awardtype) {
		this.awardtype = awardtype;
	}
	public String getBalancedate() {
		return balancedate;
	}
	public void setBalancedate(String balancedate) {
		this.balancedate = balancedate;
	}
	public String getChecktime() {
		return checktime;
	}
	public void setChecktime(String checktime) {
		this.checktime = checktime;
	}
	public int getThundernum() {
		return thundernum;
	}
	public void setThundernum(int thundernum) {
		this.thundernum = thundernum;
	}
	public String getAwarddetail() {
		return awarddetail;
	}
	public void setAwarddetail(String awarddetail) {
		this.awarddetail = awarddetail;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getGetstatus() {
		return getstatus;
	}
	public void setGetstatus(String getstatus) {
		this.getstatus = getstatus;
	}
	public String getBetime() {
		return betime;
	}
	public void setBetime(String betime) {
		this.betime = betime;
	}
}
