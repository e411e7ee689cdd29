// Stand-in for a bean of the maker's com.cyvolio.aftermonitor library, which no registry serves.
package com.cyvolio.aftermonitor.vo;

public class Conditionschild {
	private String actno;
	private int thunderfrom;
	private int thunderto;
	private String awardtype;
	private int awardnum;

	public String getActno() {
		return actno;
	}
	public void setActno(String actno) {
		this.actno = actno;
	}
	public int getThunderfrom() {
		return thunderfrom;
	}
	public void setThunderfrom(int thunderfrom) {
		this.thunderfrom = thunderfrom;
	}
	public int getThunderto() {
		return thunderto;
	}
	public void setThunderto(int thunderto) {
		this.thunderto = thunderto;
	}
	public String getAwardtype() {
		return awardtype;
	}
	public void setAwardtype(String awardtype) {
		this.awardtype = awardtype;
	}
	public int getAwardnum() {
		return awardnum;
	}
	public void setAwardnum(int awardnum) {
		this.awardnum = awardnum;
	}
}
