/*
 * Custom condition that logs a marker line at info level and accepts every message by returning
 * true.
 */
package com.cyvolio.actserver.check;

import com.cyvolio.actserver.vo.ActMessage;

import org.apache.log4j.Logger;

public class Test extends AbstractCustomCond{
	private static Logger logger = Logger.getLogger(Test.class);
	
	@Override
	public Boolean check(ActMessage message) {
		logger.info("test____________------------");
		return true;
	}
}
