/*
 * Starts the listener process by building a Spring context from applicationContext_receive.xml on
 * the classpath, then prints a running notice.
 */
package com.cyvolio.actserver.receiver;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MessageListenerSetup {
	
	public static void main(String[] args) throws Exception {
		new ClassPathXmlApplicationContext(new String[] {"applicationContext_receive.xml"});
		System.out.println("ActService Message Listener is running......");
	}
}
