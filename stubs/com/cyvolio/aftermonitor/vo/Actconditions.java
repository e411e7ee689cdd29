// Stand-in for a bean of the maker's com.cyvolio.aftermonitor library, which no registry serves.
package com.cyvolio.aftermonitor.vo;

public class Actconditions {
	private String actno;
	private String acttype;
	private String arrowrepeat;
	private String betime;
	private String limittype;
	private String actchannel;
	private String copartnerid;
	private String customcond;
	private int dayawards;
	private int totalawards;
	private int lowercount;

	public String getActno() {
		return actno;
	}
	public void setActno(String actno) {
		this.actno = actno;
	}
	public String getActtype() {
		return acttype;
	}
	public void setActtype(String acttype) {
		this.acttype = acttype;
	}
	public String getArrowrepeat() {
		return arrowrepeat;
	}
	public void setArrowrepeat(String arrowrepeat) {
		this.arrowrepeat = arrowrepeat;
	}
	public String getBetime() {
		return betime;
	}
	public void setBetime(String betime) {
		this.betime = betime;
	}
	public String getLimittype() {
		return limittype;
	}
	public void setLimittype(String limittype) {
		this.limittype = limittype;
	}
	public String getActchannel() {
		return actchannel;
	}
	public void setActchannel(String actchannel) {
		this.actchannel = actchannel;
	}
	public String getCopartnerid() {
		return copartnerid;
	}
	public void setCopartnerid(String copartnerid) {
		this.copartnerid = copartnerid;
	}
	public String getCustomcond() {
		return customcond;
	}
	public void setCustomcond(String customcond) {
		this.customcond = customcond;
	}
	public int getDayawards() {
		return dayawards;
	}
	public void setDayawards(int dayawards) {
		this.dayawards = dayawards;
	}
	public int getTotalawards() {
		return totalawards;
	}
	public void setTotalawards(int totalawards) {
		this.totalawards = totalawards;
	}
	public int getLowercount() {
		return lowercount;
	}
	public void setLowercount(int lowercount) {
		this.lowercount = lowercount;
	}
}
