/*
 * Serializable bean for one reward tier: the bounds from and to, and the award type and count
 * given inside them. awardtype starts as an empty string rather than null, and the int fields
 * start at zero.
 */
package com.cyvolio.actserver.vo;

import java.io.Serializable;

public class ActServiceConditionChild implements Serializable {
	private int from;// 档位下限
	private int to;// 档位上限
	private String awardtype = "";// 奖励类型
	private int awardnum;// 奖励数量
	
	public int getFrom() {
		return from;
	}
	public void setFrom(int from) {
		this.from = from;
	}
	public int getTo() {
		return to;
	}
	public void setTo(int to) {
		this.to = to;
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
