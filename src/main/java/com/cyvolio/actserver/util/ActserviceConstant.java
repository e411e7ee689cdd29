package com.cyvolio.actserver.util;

/**
 * Codes are compared as strings, so the exact text matters: channel codes are two digits with a
 * leading zero ("00", not "0"). Several codes share one value across unrelated fields ("Y"/"N" for
 * the status, repeat and check flags; "01"/"02" for limit and award type), so a stored value means
 * something only together with its field.
 */
public final class ActserviceConstant {
	/** 活动下一个可用流水号信息保存在table的名称 */
	public static final String ACT_MAXSEQID = "Actmaxseqid";
	/**
	 * Each key names a separate queue. Changing a value sends producers and consumers to different
	 * queues unless both sides change together.
	 */
	public static final String ACT_SEND_CARDPAYED = "Actcardpayed";// 卡消息队列key
	public static final String ACT_SEND_DIRECTADD = "Actdirectadd";// 直充消息队列key
	public static final String ACT_SEND_99BILL = "Act99bill";// 快钱点卡
	public static final String ACT_SEND_YEEPAYED = "Actyeepayed";// 易宝点卡
	public static final String ACT_SEND_EXTALIPAY = "Actextalipay";// 支付宝点卡
	public static final String ACT_SEND_CONSUME = "Actconsume";// 消息队列key
	
	/** 充值渠道-点卡 */
	public static final String ACTCHANNEL_TYPE_CARD = "00";
	/** 充值渠道-直充 */
	public static final String ACTCHANNEL_TYPE_DIRECT = "10";
	/** 充值渠道-银行 */
	public static final String ACTCHANNEL_TYPE_BANK = "20";
	/** 充值渠道-SZX */
	public static final String ACTCHANNEL_TYPE_SZX = "30";
	/** 充值渠道-座机充值 */
	public static final String ACTCHANNEL_TYPE_TEL = "40";
	/** 充值渠道-联通点卡 */
	public static final String ACTCHANNEL_TYPE_LIANTONG = "50";
	
	/** 消息类型-消费消息 */
	public static final String ACT_MESSAGETYPE_CONSUME = "MSGCONSUME";
	/** 消息类型-账户入帐消息 */
	public static final String ACT_MESSAGETYPE_DEBIT = "MSGDEBIT";
	/** 消息类型-服务类消息 */
	public static final String ACT_MESSAGETYPE_COMMAND = "MSGCOMMAND";
	
	/** 失败消息处理次数 */
	public static final int ACT_MAX_FAILCOUNT = 5;
	/** 未满足消账额，不下发迅雷豆 */
	public static final int ACT_LOWER_THUNDERNUM = 10;
	/** 活动例外状态（异常状态） 是 */
	public static final String ACT_EXCEPTIONSTATUS_Y = "Y";
	/** 活动例外状态（异常状态） 否 */
	public static final String ACT_EXCEPTIONSTATUS_N = "N";
	/** 活动状态 有效 */
	public static final String ACT_ACTSTATUS_Y = "Y";
	/** 活动状态 无效 */
	public static final String ACT_ACTSTATUS_N = "N";
	/** 活动是否允许重复参与 允许 */
	public static final String ACT_ALLOWREPEAT_Y = "Y";
	/** 活动是否允许重复参与 不允许 */
	public static final String ACT_ALLORREPEAT_N = "N";
	/** 盘账结果 有效 */
	public static final String ACT_CHECKSTATUS_Y = "Y";
	/** 盘账结果 无效 */
	public static final String ACT_CHECKSTATUS_N = "N";
	/** 盘账结果 无效-差错 */
	public static final String ACT_CHECKSTATUS_E = "E";
	/** 消费限制类型 单笔消费限制 */
	public static final String ACT_LIMITTYPE_1 = "01";
	/** 消费限制类型 累计消费限制 */
	public static final String ACT_LIMITTYPE_2 = "02";
	/** 奖励类型 消费奖励 */
	public static final String ACT_AWARDTYPE_1 = "01";
	/** 奖励类型 充值奖励 */
	public static final String ACT_AWARDTYPE_2 = "02";
	/** 企业用户参加活动的时间范围限制 本日 */
	public static final String ACT_BETIME_0 = "0";
	/** 企业用户参加活动的时间范围限制 本月 */
	public static final String ACT_BETIME_1 = "1";
}
