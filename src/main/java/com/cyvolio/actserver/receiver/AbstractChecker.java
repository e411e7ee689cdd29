/*
 * Abstract base with one hook that takes each message untyped, as Object.
 */
package com.cyvolio.actserver.receiver;

/**
 * 消息校验者：接收队列中每条消息的对象
 */
public abstract class AbstractChecker {
	
	public abstract void checkMessage(Object obj);
}
