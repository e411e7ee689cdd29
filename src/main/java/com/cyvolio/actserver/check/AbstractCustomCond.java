/*
 * Base for pluggable act conditions. Subclasses implement check, and the checker loads them by
 * class name and calls check for each message.
 */
package com.cyvolio.actserver.check;

import com.cyvolio.actserver.receiver.CheckActMessages;
import com.cyvolio.actserver.vo.ActMessage;

//扩展接口如需通用接口，可直接继承CheckActMessages,并实现checkMessage接口，需定时加载配置载入。
public abstract class AbstractCustomCond extends CheckActMessages {
	public static final int lowerthundercount = 10;
	
	public abstract Boolean check(ActMessage message);
}
