// Stand-in for a bean of the maker's com.cyvolio.aftermonitor library, which no registry serves.
package com.cyvolio.aftermonitor.vo;

public class Actinfos {
	private String actno;
	private String actstatus;
	private String begintime;
	private String endtime;

	public String getActno() {
		return actno;
	}
	public void setActno(String actno) {
		this.actno = actno;
	}
	public String getActstatus() {
		return actstatus;
	}
	public void setActstatus(String actstatus) {
		this.actstatus = actstatus;
	}
	public String getBegintime() {
		return begintime;
	}
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
}
