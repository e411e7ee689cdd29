/*
 * Describes one activity's rules: its code and type, the validity window, which recharge channels
 * and partners qualify, total and daily reward caps, the user time range, the spending limit type,
 * whether users may repeat, a list of child conditions and a custom condition. String fields start
 * as "" while the three lists start as null, so a caller must check the lists before iterating.
 */
package com.cyvolio.actserver.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ActServiceCondition implements Serializable {
	private String actno = "";// 活动编码
	private String acttype = "";// 活动类型
	private String fromtime = "";// 有效开始
	private String totime = "";// 有效截至
	/**
	 * Entries are channel codes such as ACTCHANNEL_TYPE_CARD "00" or ACTCHANNEL_TYPE_BANK "20".
	 */
	private ArrayList<String> channellist = null;// 充值渠道
	private ArrayList<String> copartnerlist = null;// 合作伙伴
	private int totalawards;// 总奖励量
	private int dayawards;// 每天奖励量
	private int lowercount;
	/**
	 * ACT_BETIME_0 ("0") limits to the current day, ACT_BETIME_1 ("1") to the current month.
	 */
	private String betime = "";// 参加用户时间限制
	/**
	 * ACT_LIMITTYPE_1 ("01") limits each single purchase, ACT_LIMITTYPE_2 ("02") limits the
	 * running total.
	 */
	private String limittype = "";// 消费限制类型
	/**
	 * Holds ACT_ALLOWREPEAT_Y or ACT_ALLORREPEAT_N, both "Y" or "N".
	 */
	private String allowrepeat = "";// 是否允许重复参与
	private ArrayList<ActServiceConditionChild> childlist = null;
	private String customcond = "";// 定制条件
	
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
	public String getFromtime() {
		return fromtime;
	}
	public void setFromtime(String fromtime) {
		this.fromtime = fromtime;
	}
	public String getTotime() {
		return totime;
	}
	public void setTotime(String totime) {
		this.totime = totime;
	}
	public ArrayList<String> getChannellist() {
		return channellist;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show up here; the same holds
	 * for the other list setters.
	 */
	public void setChannellist(ArrayList<String> channellist) {
		this.channellist = channellist;
	}
	public ArrayList<String> getCopartnerlist() {
		return copartnerlist;
	}
	public void setCopartnerlist(ArrayList<String> copartnerlist) {
		this.copartnerlist = copartnerlist;
	}
	public int getTotalawards() {
		return totalawards;
	}
	public void setTotalawards(int totalawards) {
		this.totalawards = totalawards;
	}
	public int getDayawards() {
		return dayawards;
	}
	public void setDayawards(int dayawards) {
		this.dayawards = dayawards;
	}
	public int getLowercount() {
		return lowercount;
	}
	public void setLowercount(int lowercount) {
		this.lowercount = lowercount;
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
	public String getAllowrepeat() {
		return allowrepeat;
	}
	public void setAllowrepeat(String allowrepeat) {
		this.allowrepeat = allowrepeat;
	}
	public ArrayList<ActServiceConditionChild> getChildlist() {
		return childlist;
	}
	public void setChildlist(ArrayList<ActServiceConditionChild> childlist) {
		this.childlist = childlist;
	}
	public String getCustomcond() {
		return customcond;
	}
	public void setCustomcond(String customcond) {
		this.customcond = customcond;
	}
	
}
