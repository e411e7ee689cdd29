/*
 * Scores incoming act messages against every active act and records each outcome. When the class
 * loads, a static block initialises JNDI and the three facade singletons. Act settings are cached
 * in a static table that loadParas fills from the monitor facade, and getParas builds it lazily.
 * checkMessage either reloads that table on a command message or, for each cached act, sends debit
 * messages for type "01" acts to checkGainMessage and consume messages for type "02" acts to
 * checkCousomMessage. A positive result makes sendAwards insert an award record for the matching
 * tier, statRecord counts wins and fails per act, and a check that throws is stored as exception
 * data for later retries.
 */
package com.cyvolio.actserver.receiver;

import com.cyvolio.actserver.util.ActserviceConstant;
import com.cyvolio.actserver.util.JndiCommonProvider;
import com.cyvolio.actserver.vo.ActMessage;
import com.cyvolio.actserver.vo.ActServiceCondition;
import com.cyvolio.actserver.vo.ActServiceConditionChild;
import com.cyvolio.aftermonitor.util.Utility;
import com.cyvolio.aftermonitor.vo.Actconditions;
import com.cyvolio.aftermonitor.vo.Actinfos;
import com.cyvolio.aftermonitor.vo.Awardrecords;
import com.cyvolio.aftermonitor.vo.Conditionschild;
import com.cyvolio.aftermonitor.vo.Exceptiondata;
import com.cyvolio.aftermonitor.vo.Statinfos;
import com.cyvolio.card.facade.IFacade;
import com.cyvolio.common.util.Sheet;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class CheckActMessages extends AbstractChecker {
	
	private static Logger logger = Logger.getLogger(CheckActMessages.class);
	/**
	 * Facades are set once in the static block below. If init throws, only the stack trace is
	 * printed and these fields stay null, so later queries fail.
	 */
	public static IFacade facadecard;
	public static com.cyvolio.aftermonitor.facade.IFacade facademonitor;
	public static com.cyvolio.thundercore.facade.IFacade facadecore;
	/**
	 * Act settings keyed by act number. The table is null until first loaded and is set back to
	 * null whenever the query finds no active act.
	 */
	private static Hashtable<String, ActServiceCondition> actparam = null;

	static {
		try {
			JndiCommonProvider.init();
			facadecard = IFacade.INSTANCE;
			facademonitor = com.cyvolio.aftermonitor.facade.IFacade.INSTANCE;
			facadecore = com.cyvolio.thundercore.facade.IFacade.INSTANCE;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前参数
	 * 
	 */
	public static Hashtable<String, ActServiceCondition> getParas() {
		// A null table triggers a fresh query. While no act is active the table stays null, so
		// this query runs again on every call.
		if (actparam == null) {
			loadParas();
		}
		return actparam;
	}
	
	/**
	 * 加载活动参数
	 * 
	 */
	public static void loadParas() {
		Actinfos act = new Actinfos();
		act.setActstatus(ActserviceConstant.ACT_ACTSTATUS_Y);
		Sheet<Actinfos> sheet = facademonitor.queryActinfos(act,null);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Actinfos> list = (List<Actinfos>) sheet.getDatas();
			// An existing table is cleared and refilled in place, so any caller holding the
			// reference sees the new contents.
			if(actparam == null){
				actparam = new Hashtable<String, ActServiceCondition>();
			}else{
				actparam.clear();
			}
			logger.info(" total has "+list.size()+" active act is running...");
			for (Actinfos data : list) {
				ActServiceCondition cond = getCondbyActinfo(data);
				// An act with no condition row yields null and is left out of the table.
				if (cond != null) {
					actparam.put(data.getActno(), cond);
				}
			}
		} else {
			actparam = null;
		}
	}

	/**
	 *  初始化活动条件
	 * 
	 */
	public static ActServiceCondition getCondbyActinfo(Actinfos info) {
		ActServiceCondition cond = null;
		String actno = info.getActno();
		Actconditions upcond = new Actconditions();
		upcond.setActno(actno);
		Sheet<Actconditions> sheet = facademonitor.queryActconditions(upcond,
				null);
		if (sheet != null && sheet.getRowcount() > 0) {
			List<Actconditions> list = (List<Actconditions>) sheet.getDatas();
			// Only the first condition row of the act is used; any further rows are ignored.
			upcond = list.get(0);
			cond = new ActServiceCondition();

			Conditionschild child = new Conditionschild();
			child.setActno(actno);
			Sheet<Conditionschild> sheetchild = facademonitor
					.queryConditionschild(child, null);
			// Stays null when the act has no tier rows, and sendAwards then returns without
			// inserting any record.
			ArrayList<ActServiceConditionChild> actchildlist = null;
			if (sheetchild != null && sheetchild.getRowcount() > 0) {
				List<Conditionschild> listchild = (List<Conditionschild>) sheetchild.getDatas();
				actchildlist = new ArrayList<ActServiceConditionChild>();
				for (Conditionschild item : listchild) {
					ActServiceConditionChild actchild = new ActServiceConditionChild();
					// Tiers keep the query order, and sendAwards treats the last one as open-ended
					// whatever its stored upper bound.
					actchild.setFrom(item.getThunderfrom());
					actchild.setTo(item.getThunderto());
					actchild.setAwardtype(item.getAwardtype());
					actchild.setAwardnum(item.getAwardnum());
					actchildlist.add(actchild);
				}
			}

			cond.setActno(actno);
			cond.setActtype(upcond.getActtype());
			cond.setAllowrepeat(upcond.getArrowrepeat());
			cond.setBetime(upcond.getBetime());
			cond.setLimittype(upcond.getLimittype());
			cond.setChannellist(stringtoList(upcond.getActchannel()));
			cond.setCopartnerlist(stringtoList(upcond.getCopartnerid()));
			cond.setChildlist(actchildlist);
			cond.setCustomcond(upcond.getCustomcond());
			cond.setDayawards(upcond.getDayawards());
			cond.setTotalawards(upcond.getTotalawards());
			cond.setLowercount(upcond.getLowercount());
			// The active window comes from the act info rather than the condition row, and the
			// check methods compare it as strings against the trade time.
			cond.setFromtime(info.getBegintime());
			cond.setTotime(info.getEndtime());

		}

		logger.info("[INFO] encapsulation actno : " + actno + " success...");
		return cond;
	}
	
	/**
	 * 字符串转列表
	 * 
	 * */
	public static ArrayList<String> stringtoList(String str){
		ArrayList<String> rtnlist = new ArrayList<String>();
		// Null or empty input gives an empty list, which the check methods treat as no channel
		// restriction.
		if(str == null || "".equals(str)) return rtnlist;
		
		// StringTokenizer skips empty pieces, so "a;;b;" gives [a, b].
		StringTokenizer token = new StringTokenizer(str,";");
		while(token.hasMoreTokens()){
			String item = token.nextToken();
			rtnlist.add(item);
		}
		return rtnlist;
	}
	
	/**
	 * Maps channel names to the business codes passed to thunderAddCondAct. Matching ignores case,
	 * unknown channels add nothing, and the output keeps the input order.
	 */
	public ArrayList<String> channellistToBiznolist(ArrayList<String> channellist){
		ArrayList<String> rtnlist = new ArrayList<String>();
		if(channellist == null || channellist.size() <= 0) return rtnlist;
		
		for(String channel : channellist){
			if(channel.equalsIgnoreCase(ActserviceConstant.ACTCHANNEL_TYPE_CARD)){
				rtnlist.add("000010");
			}
			
			if(channel.equalsIgnoreCase(ActserviceConstant.ACTCHANNEL_TYPE_DIRECT)){
				rtnlist.add("000020");
			}
			
			if(channel.equalsIgnoreCase(ActserviceConstant.ACTCHANNEL_TYPE_BANK)){
				rtnlist.add("001010");
			}
			
			if(channel.equalsIgnoreCase(ActserviceConstant.ACTCHANNEL_TYPE_SZX)){
				rtnlist.add("001020");
			}
			
			if(channel.equalsIgnoreCase(ActserviceConstant.ACTCHANNEL_TYPE_TEL)){
				rtnlist.add("001030");
			}
		
			if(channel.equalsIgnoreCase(ActserviceConstant.ACTCHANNEL_TYPE_LIANTONG)){
				rtnlist.add("001040");
			}
				
		}
		
		return rtnlist;
	}

	/**
	 * 校验方法，校验消息体
	 * 
	 * @param obj
	 * 
	 */
	@Override
	public void checkMessage(Object obj) {
		// Objects that are not ActMessage are ignored without any log beyond this line.
		logger.info("get message ....");
		if (obj instanceof ActMessage) {
			ActMessage message = (ActMessage) obj;
			logger.info("message  Monitortype type :"
					+ message.getMonitortype());
			
			String msgtype = message.getMsgtype();
			int failcount = message.getFailnum();
			// A command message only reloads the act table; no act is checked against it.
			if (msgtype.equalsIgnoreCase(ActserviceConstant.ACT_MESSAGETYPE_COMMAND)) {
				//重新加载活动参数
				loadParas();
				logger.info("************ reload act params success**********");
			} else {
				Hashtable<String, ActServiceCondition> condtable = getParas();
				if (condtable != null && condtable.size() > 0) {
					Set<Map.Entry<String, ActServiceCondition>> set = condtable
					.entrySet();
					Iterator<Map.Entry<String, ActServiceCondition>> it = set .iterator();
					while (it.hasNext()) {
						Map.Entry<String, ActServiceCondition> entry = it.next();
						String actno = entry.getKey();
						ActServiceCondition cond = entry.getValue();
						String acttype = cond.getActtype();
						// Stays 0 when the act type does not fit the message type, so that act is
						// logged as a fail but is not counted in the stats.
						int thundernum = 0;
						boolean exceptionflag = false;
						
						//获得奖励
						try{
							if (acttype.equals("01") && msgtype.equals(ActserviceConstant.ACT_MESSAGETYPE_DEBIT)) {
								thundernum = checkGainMessage(actno,cond,message);
							}
							
							if (acttype.equals("02") && msgtype.equals(ActserviceConstant.ACT_MESSAGETYPE_CONSUME)){
								thundernum = checkCousomMessage(actno,cond,message);
							}
						}catch(Exception e){
							logger.info("[Exception ERROR..] ");
							exceptionflag = true;
							dealExcetiondata(actno,message);
						}

						if (thundernum >0) { //发送奖励字段
							sendAwards(cond,message.getBalancedate(),message.getXunleiid(),thundernum);
							
							// Stats are only counted when the act type and the message type form
							// one of the two routed pairs.
							if ((msgtype.equals(ActserviceConstant.ACT_MESSAGETYPE_DEBIT) && acttype.equals("01")) || (acttype.equals("02") && msgtype.equals(ActserviceConstant.ACT_MESSAGETYPE_CONSUME))){
								statRecord(actno,true);
							}
						} else {
							
							logger.info("[FAIL]:  user :"
									+ message.getXunleiid() + ",MONITORTYPE:"
									+ message.getMonitortype() + ",SEQID :"
									+ message.getTrandseqid() +", fail to get "+actno+" awards...");
							if ((msgtype.equals(ActserviceConstant.ACT_MESSAGETYPE_DEBIT) && acttype.equals("01")) || (acttype.equals("02") && msgtype.equals(ActserviceConstant.ACT_MESSAGETYPE_CONSUME))){
								statRecord(actno,false);
							}
						}
						
						//如果队列出现异常，且在数据库有记录，那么把当前的记录状态更改
						if (failcount > 0 && !exceptionflag) {
							Exceptiondata exceptiondata = new Exceptiondata();
							exceptiondata.setActno(actno);
							exceptiondata.setMonitortype(message.getMonitortype());
							exceptiondata.setTradeseqid(message .getTrandseqid());
							Sheet<Exceptiondata> sheet = facademonitor.queryExceptiondata(exceptiondata,null);
							logger.info(" actno ="+actno+" monitortype = "+message.getMonitortype()+" seqid ="+message.getTrandseqid()+" count = "+sheet.getRowcount()+",failcount = "+message.getFailnum());
							if (sheet != null && sheet.getRowcount() > 0) {
								exceptiondata = ((List<Exceptiondata>) sheet.getDatas()).get(0);
								exceptiondata.setStatus(ActserviceConstant.ACT_EXCEPTIONSTATUS_Y);
								facademonitor.updateExceptiondata(exceptiondata);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 发放奖励
	 * 
	 */	 
	public void sendAwards(ActServiceCondition condup,String balancedate,String userid,int num) {
		// Picks the award tier for the count. With no tiers, nothing is recorded.
		ArrayList<ActServiceConditionChild> childcond = condup.getChildlist();
		if(childcond == null || childcond.size() == 0){return;};
		
		int length = childcond.size();
		for(int i=0;i<childcond.size();i++){
			ActServiceConditionChild cond = childcond.get(i);
			int from = cond.getFrom();
			int to = cond.getTo();
			//最后一档不设上限
			if(i == length -1){
				to = Integer.MAX_VALUE;
			}
			int awardcount = cond.getAwardnum();
			String type = cond.getAwardtype();
			// Tiers are open at from and closed at to. With tiers (0,10], (10,50] and a last tier
			// from 50, a count of 50 takes the second tier and 80 takes the last. A count of 0 or
			// below matches nothing.
			if(num > from && num <= to){
				
				Awardrecords record = new Awardrecords();
				record.setActno(condup.getActno());
				record.setAwardtype(type);
				record.setBalancedate(balancedate);
				record.setChecktime(Utility.timeofnow());
				record.setThundernum(num);
				record.setAwarddetail(String.valueOf(awardcount));
				record.setUserid(userid);
				record.setGetstatus("N");
				// Award type 1 gets its betime from a constant; every other type uses the act's
				// own betime.
				if(type.equals(ActserviceConstant.ACT_AWARDTYPE_1)){
					record.setBetime(ActserviceConstant.ACT_BETIME_1);
				}else{
					record.setBetime(condup.getBetime());
				}
				facademonitor.insertAwardrecords(record);
				logger.info("[SUCCESS]  user :"+userid+"  get "+condup.getActno()+" awards");
				
				// Only the first matching tier is paid, so overlapping tiers never produce two
				// records.
				break;
			}
		}
	}

	/**
	 * 统计活动效果
	 * 
	 */	
	
	public void statRecord(String actno,boolean flag){
		Statinfos stat = new Statinfos();
		stat.setActno(actno);
		// One stats row per act. If a row exists, the matching counter is raised by one; otherwise
		// a new row starts with 1 in that counter and 0 in the other.
		Sheet<Statinfos> sheet = facademonitor.queryStatinfos(stat,null);
		if(sheet != null && sheet.getRowcount() > 0){
			stat = ((List<Statinfos>) sheet.getDatas()).get(0);	
			if(flag){
				stat.setWinawards(stat.getWinawards()+1);
			}else{
			    stat.setFailawards(stat.getFailawards()+1);
			    
			}
			facademonitor.updateStatinfos(stat);
		}else{
			if(flag){
				stat.setWinawards(1);
				stat.setFailawards(0);
			}else{
				stat.setFailawards(1);
				stat.setWinawards(0);
				
			}
			facademonitor.insertStatinfos(stat);
		}
		
	}
	
	/**
	 * Keyed by act number, monitor type, balance date and trade sequence id. An existing row gets
	 * its fail count raised by one and its check time refreshed; otherwise a row with count 1 and
	 * status N is inserted.
	 */
	public void dealExcetiondata(String actno,ActMessage message){
		logger.info("handel Exception RECORD.... ");
		Exceptiondata exceptiondata = new Exceptiondata();
		exceptiondata.setActno(actno);
		exceptiondata.setMonitortype(message.getMonitortype());
		exceptiondata.setBalancedate(message.getBalancedate());
		exceptiondata.setTradeseqid(message.getTrandseqid());
		Sheet<Exceptiondata> sheet = facademonitor.queryExceptiondata(exceptiondata,null);
		// 如果当前流水号已经重入队列后还是失败，那么把当前失败次数加1
		if (sheet != null && sheet.getRowcount() > 0) {
			exceptiondata = ((List<Exceptiondata>) sheet.getDatas()).get(0);
			exceptiondata.setFailcount(exceptiondata.getFailcount() + 1);
			exceptiondata.setChecktime(Utility.timeofnow());
			facademonitor.updateExceptiondata(exceptiondata);
		} else { //当前流水是当前消息在队列第一次出现无异常记录，则进行持久化
			exceptiondata.setFailcount(1);
			exceptiondata.setStatus(ActserviceConstant.ACT_EXCEPTIONSTATUS_N);// 当前失败 表示未成功。
			exceptiondata.setChecktime(Utility.timeofnow());
			facademonitor.insertExceptiondata(exceptiondata);
		}
	}

		
	/**
	 * 获取金币奖励
	 * 
	 * @param actno
	 * @param cond
	 * @param obj
	 */
	
	public int checkGainMessage(String actno,ActServiceCondition cond,ActMessage obj) throws Exception{
		// Returns the count used to choose a tier, or 0 if any check fails. Several checks return
		// 0 early, and the rest set flags that must all be true at the end.
		int rtnnum = 0;
		boolean success = false;
		boolean limitlavel = false;
		boolean channelflag = false;
		boolean copartnerflag = false;
		boolean repeatflag = false;
		boolean daylimitflag = false;
		boolean totallimitflag = false;
		boolean customcondflag = false;
		
		// Times are compared as strings, so the trade time and the act window must share a
		// sortable format. Outside the window every flag stays false and 0 is returned.
		String limittype = cond.getLimittype();
		int lowercount = cond.getLowercount();
		int thundernum = obj.getThundernum();
		String tradetime = obj.getTradetime();
		String fromtime = cond.getFromtime();
		String totime = cond.getTotime();
		
		//时间段验证
		if(tradetime.compareTo(fromtime) >= 0 && tradetime.compareTo(totime) <= 0){
		
			//check limit条件	
			if(limittype.equalsIgnoreCase(ActserviceConstant.ACT_LIMITTYPE_1)){
				// Limit type 1 uses the message's own count. With lowercount 10, a count of 8
				// returns 0, while 12 returns 12 if the other checks pass.
				if(thundernum < lowercount){
					return 0;
				}else{
					rtnnum = thundernum;
					limitlavel = true;
				}
			}else{
				// Other limit types ask the core facade for the user's count over the act window,
				// filtered by the mapped business codes, and that count becomes the result.
				ArrayList<String> biznolist = channellistToBiznolist(cond.getChannellist());
				int num = facadecore.thunderAddCondAct(obj.getXunleiid(), "20", fromtime, totime,biznolist);
				
				if(num < lowercount){
					return 0;
				}else{
					rtnnum = num;
					limitlavel = true;
				}
			}
		
			//check 渠道条件
			ArrayList<String> channellist = cond.getChannellist();
			// The message channel must equal one listed channel, ignoring case. An empty list
			// accepts any channel.
			if(channellist.size() > 0){
				for(String channel : channellist){
					if(obj.getChannel().equalsIgnoreCase(channel)){
						channelflag = true;
					}
				}
			}else{
				channelflag = true;
			}
		
			//check copartner条件
			if(limittype.equalsIgnoreCase(ActserviceConstant.ACT_LIMITTYPE_1)){
				// Copartners are only checked for limit type 1. An empty copartner list leaves the
				// flag false, so such an act returns 0.
				ArrayList<String> copartnerlist = cond.getCopartnerlist();
				if(copartnerlist.size() >0){
					for(String copartner : copartnerlist){
						if(obj.getCopartner().equalsIgnoreCase(copartner)){
							copartnerflag =  true;
						}
					}
				}
			}else{
				copartnerflag = true;
			}
		
			
			//check allowrepeat 是否允许重复参与
			if(cond.getAllowrepeat().equalsIgnoreCase(ActserviceConstant.ACT_ALLORREPEAT_N)){
				// When repeats are barred, any existing award record for this user and act ends
				// the check with 0.
				Awardrecords record = new Awardrecords();
				record.setActno(actno);
				record.setUserid(obj.getXunleiid());
				Sheet<Awardrecords> recordsheet = facademonitor.queryAwardrecords(record,null);
				if(recordsheet!= null && recordsheet.getRowcount() > 0){
					repeatflag = false;
					return 0;
				}else{
					repeatflag = true;
				}
			}else{
				repeatflag = true;
			}
			
		
			//check dayawards 是否超出每日奖励上限
			if(cond.getDayawards() > 0){
				// Counts this act's award records for the message's balance date. With dayawards
				// 100 and 100 records already stored, the check returns 0. A value of 0 or less
				// means no daily limit.
				Awardrecords record = new Awardrecords();
				record.setActno(actno);
				record.setBalancedate(obj.getBalancedate());
				Sheet<Awardrecords> recordsheet = facademonitor.queryAwardrecords(record,null);
				if(recordsheet!= null && recordsheet.getRowcount() >= cond.getDayawards()){
					daylimitflag = false;
					return 0;
				}else{
					daylimitflag = true;
				}
			}else{
				daylimitflag = true;
			}
		
			//check totalawards 总奖励上限
			if(cond.getTotalawards() > 0){
				// The same check across all dates. A totalawards of 0 or less means no limit.
				Awardrecords record = new Awardrecords();
				record.setActno(actno);
				Sheet<Awardrecords> recordsheet = facademonitor.queryAwardrecords(record,null);
				if(recordsheet!= null && recordsheet.getRowcount() >= cond.getTotalawards()){
					totallimitflag = false;
					return 0;
				}else{
					totallimitflag = true;
				}
			}else{
				totallimitflag = true;
			}
			
			//check customcond扩展条件
			if(cond.getCustomcond() != null && !"".equals(cond.getCustomcond())){
				// The named class is loaded, built through its no-argument constructor, and its
				// check method is called. Any exception is only printed and leaves the flag false,
				// so the act returns 0.
				try{
					String className = cond.getCustomcond();
					Class curclass = Class.forName(className);
					logger.info("className = "+className);
					
					Class[] parameterTypes = {ActMessage.class};
			        Method method = curclass.getMethod("check", parameterTypes);
			        if(method != null){
						Boolean flag = (Boolean) method.invoke(curclass.newInstance(),obj);
						customcondflag = flag;
			        }
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				customcondflag = true;
			}
		}
	
		// Every flag must be true, so any check skipped by the time window also yields 0.
		success = limitlavel && channelflag && copartnerflag && repeatflag && daylimitflag && totallimitflag && customcondflag;
		if(success) return rtnnum;
		
		return 0;
	}
		
	
	/**
	 * 获取金币消费奖励
	 * 
	 * @param obj
	 * 
	 */
	public int checkCousomMessage(String actno,ActServiceCondition cond,ActMessage obj)throws Exception{
		// Follows checkGainMessage, except that the core facade gets code "22" and the unmapped
		// channel list, there is no copartner check, and custom-condition exceptions are not
		// caught here.
		int rtnnum = 0;
		boolean success = false;
		boolean limitlavel = false;
		boolean channelflag = false;
		boolean repeatflag = false;
		boolean daylimitflag = false;
		boolean totallimitflag = false;
		boolean customcondflag = false;
		
		String limittype = cond.getLimittype();
		int lowercount = cond.getLowercount();
		int thundernum = obj.getThundernum();
		String tradetime = obj.getTradetime();
		String fromtime = cond.getFromtime();
		String totime = cond.getTotime();
		
		if(tradetime.compareTo(fromtime) >= 0 && tradetime.compareTo(totime) <= 0){
		
			//check limit条件	
			if(limittype.equalsIgnoreCase(ActserviceConstant.ACT_LIMITTYPE_1)){
				if(thundernum < lowercount){
					return 0;
				}else{
					rtnnum = thundernum;
					limitlavel = true;
				}
			}else{
				// The channel names go to the core facade as they are, without the business-code
				// mapping used for gain messages.
				ArrayList<String> biznolist = cond.getChannellist();
				int num = facadecore.thunderAddCondAct(obj.getXunleiid(), "22", fromtime, totime,biznolist);
				
				if(num < lowercount){
					return 0;
				}else{
					rtnnum = num;
					limitlavel = true;
				}
			}
		
			//check 渠道条件
			ArrayList<String> channellist = cond.getChannellist();
			if(channellist.size() > 0){
				for(String channel : channellist){
					if(obj.getChannel().equalsIgnoreCase(channel)){
						channelflag = true;
					}
				}
			}else{
				channelflag = true;
			}
		
			//check allowrepeat 是否允许重复参与
			if(cond.getAllowrepeat().equalsIgnoreCase(ActserviceConstant.ACT_ALLORREPEAT_N)){
				Awardrecords record = new Awardrecords();
				record.setActno(actno);
				record.setUserid(obj.getXunleiid());
				Sheet<Awardrecords> recordsheet = facademonitor.queryAwardrecords(record,null);
				if(recordsheet!= null && recordsheet.getRowcount() > 0){
					repeatflag = false;
					return 0;
				}else{
					repeatflag = true;
				}
			}else{
				repeatflag = true;
			}
			
		
			//check dayawards 是否超出每日奖励上限
			if(cond.getDayawards() > 0){
				Awardrecords record = new Awardrecords();
				record.setActno(actno);
				record.setBalancedate(obj.getBalancedate());
				Sheet<Awardrecords> recordsheet = facademonitor.queryAwardrecords(record,null);
				if(recordsheet!= null && recordsheet.getRowcount() >= cond.getDayawards()){
					daylimitflag = false;
					return 0;
				}else{
					daylimitflag = true;
				}
			}else{
				daylimitflag = true;
			}
		
			//check totalawards 总奖励上限
			if(cond.getTotalawards() > 0){
				Awardrecords record = new Awardrecords();
				record.setActno(actno);
				Sheet<Awardrecords> recordsheet = facademonitor.queryAwardrecords(record,null);
				if(recordsheet!= null && recordsheet.getRowcount() >= cond.getTotalawards()){
					totallimitflag = false;
					return 0;
				}else{
					totallimitflag = true;
				}
			}else{
				totallimitflag = true;
			}
			
			//check customcond扩展条件
			if(cond.getCustomcond() != null && !"".equals(cond.getCustomcond())){
				// An exception in loading or invoking this class propagates to checkMessage, which
				// writes exception data for the message.
				String className = cond.getCustomcond();
				Class curclass = Class.forName(className);
				Class[] parameterTypes = {ActMessage.class};
		        Method method = curclass.getMethod("check", parameterTypes);
		        if(method != null){
					Boolean flag = (Boolean) method.invoke(curclass.newInstance(),obj);
					customcondflag = flag;
		        }
			}else{
				customcondflag = true;
			}
		}
	
		// Every flag must be true for the count to be returned.
		success = limitlavel && channelflag && repeatflag && daylimitflag && totallimitflag && customcondflag;
		if(success) return rtnnum;
		return 0;
	}
}
