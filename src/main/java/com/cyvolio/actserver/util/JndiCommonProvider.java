/*
 * Reads three sets of pool settings (main, core and monitor) from a properties file on the
 * classpath, builds a MySQL DBCP pool for each, and binds them under JNDI names using the
 * org.apache.naming context factory. Code that looks up these data sources by name needs init to
 * have run first in the same JVM. main shows that order: it calls init and only then reaches the
 * facade.
 */
package com.cyvolio.actserver.util;

import com.cyvolio.thundercore.facade.IFacade;

import java.io.InputStream;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.dbcp.BasicDataSource;

public class JndiCommonProvider {

	/**
	 * The leading slash makes getResourceAsStream resolve from the classpath root rather than from
	 * this class's package.
	 */
	private static String fileName = "/dbjndi.properties";

	private JndiCommonProvider() {
	}

	public static void init() throws Exception {
		Properties prop = new Properties();
		InputStream is = JndiCommonProvider.class.getResourceAsStream(fileName);

		prop.load(is);
		if(is!=null){
			is.close();
		}
		
		String url = prop.getProperty("pool.url");
		String user = prop.getProperty("pool.user");
		String pwd = prop.getProperty("pool.password");
		
		String urlcore = prop.getProperty("pool.urlcore");
		String usercore = prop.getProperty("pool.usercore");
		String pwdcore = prop.getProperty("pool.passwordcore");

		String urlmonitor = prop.getProperty("pool.urlmonitor");
		String usermonitor = prop.getProperty("pool.usermonitor");
		String pwdmonitor = prop.getProperty("pool.passwordmonitor");

		// These must be set before new InitialContext is created below, because the context reads
		// them to choose its factory.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.naming.java.javaURLContextFactory");
		System.setProperty(Context.URL_PKG_PREFIXES, "org.apache.naming");
		BasicDataSource source = new BasicDataSource();
		source.setDriverClassName("com.mysql.jdbc.Driver");
		source.setUrl(url);
		source.setUsername(user);
		source.setPassword(pwd);

		BasicDataSource sourcecore = new BasicDataSource();
		sourcecore.setDriverClassName("com.mysql.jdbc.Driver");
		sourcecore.setUrl(urlcore);
		sourcecore.setUsername(usercore);
		sourcecore.setPassword(pwdcore);

		BasicDataSource sourcemonitor = new BasicDataSource();
		sourcemonitor.setDriverClassName("com.mysql.jdbc.Driver");
		sourcemonitor.setUrl(urlmonitor);
		sourcemonitor.setUsername(usermonitor);
		sourcemonitor.setPassword(pwdmonitor);

		Context context = new InitialContext();
		// The main pool is bound twice: here under jdbc, and again below under java:comp/env/jdbc
		// with a different name.
		context.createSubcontext("jdbc").rebind("xunlei", source);

		// Each createSubcontext call nests one level, so the three rebinds below land under
		// java:comp/env/jdbc.
		context = context.createSubcontext("java:comp").createSubcontext("env").createSubcontext("jdbc");
		context.rebind("xlmonitor", sourcemonitor);
		context.rebind("xlthundercore", sourcecore);
		context.rebind("xlcard", source);
	}


	public static void main(String[] args) throws Throwable {
		init();
		IFacade facade = IFacade.INSTANCE;
		System.out.print("001");
	}
}
