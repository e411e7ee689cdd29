/*
 * Holds one check result for a user: the account type and date checked, whether the check passed,
 * and the reward type and count it produced.
 */
package com.cyvolio.actserver.vo;

import java.io.Serializable;

public class ActCheckResult implements Serializable {
	
	private String monitorType;// 账目类型00-充值账目,10-消费账目
	private String balanceDate;// 账目日期
	/**
	 * Holds ACT_CHECKSTATUS_Y, _N or _E from ActserviceConstant, where E marks an invalid result
	 * caused by an error.
	 */
	private String checkstatus;// 状态 有效/无效
	private String userid;// 用户ID
	private String checkTime;// 盘账时间
	/**
	 * Holds ACT_AWARDTYPE_1 ("01", consume reward) or ACT_AWARDTYPE_2 ("02", recharge reward).
	 */
	private String awardtype;// 盘账结果 奖励类型	01-消费奖励,02-充值奖励
	private int awardnum;// 盘账结果 迅雷豆数量
	
	public String getMonitorType() {
		return monitorType;
	}
	public void setMonitorType(String monitorType) {
		this.monitorType = monitorType;
	}
	public String getBalanceDate() {
		return balanceDate;
	}
	public void setBalanceDate(String balanceDate) {
		this.balanceDate = balanceDate;
	}
	public String getCheckstatus() {
		return checkstatus;
	}
	public void setCheckstatus(String checkstatus) {
		this.checkstatus = checkstatus;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getCheckTime() {
		return checkTime;
	}
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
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
