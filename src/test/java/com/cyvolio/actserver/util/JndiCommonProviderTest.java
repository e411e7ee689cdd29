/*
 * Checks that JndiCommonProvider.init binds three DataSource names whose connections open on the
 * card, thundercore and monitor databases.
 */
package com.cyvolio.actserver.util;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.Test;

public class JndiCommonProviderTest {

	@Test
	public void bindsTheThreeDataSources() throws Exception {
		JndiCommonProvider.init();
		String[][] names = { { "java:comp/env/jdbc/xlcard", "card" }, { "java:comp/env/jdbc/xlthundercore", "thundercore" },
				{ "java:comp/env/jdbc/xlmonitor", "monitor" } };
		for (String[] name : names) {
			// getCatalog gives the connection's current database.
			try (Connection con = ((DataSource) new InitialContext().lookup(name[0])).getConnection()) {
				assertEquals(name[1], con.getCatalog());
			}
		}
	}
}
