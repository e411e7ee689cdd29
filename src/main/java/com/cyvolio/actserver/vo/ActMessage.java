/*
 * Carries one queued event: its message type, the channel and partner it came from, the user id,
 * trade time, account date and type, and counters for failures and reward amount. Every String
 * field starts as "" and every number as 0, so an unset field reads as empty rather than null.
 */
package com.cyvolio.actserver.vo;

import java.io.Serializable;

public class ActMessage<T> implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The three values match the ACT_MESSAGETYPE_* constants in ActserviceConstant.
	 */
	private String msgtype = "";// 消息类型：MSGCONSUME-消费消息；MSGDEBIT-账户入帐消息；MSGCOMMAND-服务类消息
	/**
	 * Holds a two-digit code such as ACTCHANNEL_TYPE_CARD ("00") or ACTCHANNEL_TYPE_DIRECT ("10").
	 */
	private String channel = "";
	private String copartner = "";
	private String xunleiid = "";
	private String tradetime = "";
	private String balancedate = "";	// 帐目日期
	private String monitortype = "";	// 帐目类别
	/**
	 * ActserviceConstant sets the failed-message handling count at ACT_MAX_FAILCOUNT = 5.
	 */
	private int failnum = 0;	// 消息未处理的失败次数
	private int thundernum = 0;	// 未满足消账额，不下发迅雷豆，所以需要记录消息所对应的spec标识消息对应的迅雷豆数量（按最大迅雷豆计算）
	private long trandseqid = 0;	// 点卡充值交易号
	
	public String getMsgtype() {
		return msgtype;
	}
	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getCopartner() {
		return copartner;
	}
	public void setCopartner(String copartner) {
		this.copartner = copartner;
	}
	public String getXunleiid() {
		return xunleiid;
	}
	public void setXunleiid(String xunleiid) {
		this.xunleiid = xunleiid;
	}
	public int getThundernum() {
		return thundernum;
	}
	public void setThundernum(int thundernum) {
		this.thundernum = thundernum;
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
	public String getTradetime() {
		return tradetime;
	}
	public void setTradetime(String tradetime) {
		this.tradetime = tradetime;
	}
	public long getTrandseqid() {
		return trandseqid;
	}
	public void setTrandseqid(long trandseqid) {
		this.trandseqid = trandseqid;
	}
	
	@Override
	public String toString(){
		// Prints only msgtype, xunleiid, channel, copartner and thundernum; tradetime,
		// balancedate, monitortype, failnum and trandseqid are left out.
		String rtn = new StringBuilder("message : msgtype = ").append(msgtype).append("; ")
				.append("xunleiid = ").append(xunleiid).append("; ")
				.append("channel = ").append(channel).append("; ")
				.append("copartner = ").append(copartner).append("; ")
				.append("thundernum = ").append(thundernum).toString();
		
		return rtn;
	}
	public int getFailnum() {
		return failnum;
	}
	public void setFailnum(int failnum) {
		this.failnum = failnum;
	}

	
}
