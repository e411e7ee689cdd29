package com.cyvolio.actserver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/** Plain SQL on the MariaDB of dbjndi.properties, for setting up and reading back the tests' rows. */
public final class Db {

	private Db() {
	}

	public static void run(String... statements) throws SQLException {
		try (Connection con = connect(); Statement st = con.createStatement()) {
			for (String sql : statements) {
				// Runs in the given order on one connection; the first statement that throws ends
				// the run, so later ones never execute.
				st.execute(sql);
			}
		}
	}

	/** each row of the query, its columns joined by spaces */
	public static List<String> rows(String query) throws SQLException {
		List<String> rows = new ArrayList<String>();
		try (Connection con = connect(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(query)) {
			while (rs.next()) {
				StringJoiner row = new StringJoiner(" ");
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					// A SQL NULL column is added as the text null, since StringJoiner writes null
					// that way.
					row.add(rs.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	private static Connection connect() throws SQLException {
		// The URL selects no schema, so every statement must name its schema, as
		// monitor.statinfos.
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/", "root", "");
	}
}
