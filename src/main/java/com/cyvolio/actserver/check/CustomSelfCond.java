/*
 * Custom condition that prints a marker line and rejects every message by returning false.
 */
package com.cyvolio.actserver.check;

import com.cyvolio.actserver.vo.ActMessage;

public class CustomSelfCond extends AbstractCustomCond{

	@Override
	public Boolean check(ActMessage message) {
		
		System.out.println("aaaaaaaaaaaaaaaaaaaaaa");
		//自定义接口实现部分。
		return false;
	}

}
