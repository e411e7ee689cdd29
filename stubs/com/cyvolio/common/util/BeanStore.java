// Stand-in helper behind the stand-in facades of the maker's libraries, which no registry serves:
// JDBC on the DataSource bound under a JNDI name; one table per bean (its name in lower case),
// a column per property, seqid the auto-increment key.
package com.cyvolio.common.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class BeanStore {
	/** properties of an example that are bounds, not columns, with the condition each stands for */
	private static final Map<String, String> BOUNDS = Map.of("maxseqid", "seqid >= ?", "tocount", "failcount < ?");
	private final String jndiName;

	public BeanStore(String jndiName) {
		this.jndiName = jndiName;
	}

	/** the rows equal to each property that the example sets (a non-empty string, a non-zero number); null matches all */
	public <T> Sheet<T> query(Class<T> type, T example, PagedFliper fliper) {
		StringBuilder where = new StringBuilder(" where 1=1");
		List<Object> args = new ArrayList<Object>();
		for (PropertyDescriptor p : example == null ? List.<PropertyDescriptor>of() : properties(type, true)) {
			Object value = read(p, example);
			if (value == null || "".equals(value) || (value instanceof Number && ((Number) value).doubleValue() == 0)) {
				continue;
			}
			where.append(" and ").append(BOUNDS.getOrDefault(p.getName(), p.getName() + " = ?"));
			args.add(value);
		}
		String order = fliper == null || fliper.getSortColumn() == null ? "seqid" : fliper.getSortColumn();
		return new Sheet<T>(select(type, "select * from " + table(type) + where + " order by " + order, args));
	}

	public <T> T get(Class<T> type, long seqid) {
		List<T> rows = select(type, "select * from " + table(type) + " where seqid = ?", List.of(seqid));
		return rows.isEmpty() ? null : rows.get(0);
	}

	public void insert(Object bean) {
		List<String> names = new ArrayList<String>();
		List<Object> args = new ArrayList<Object>();
		for (PropertyDescriptor p : properties(bean.getClass(), false)) {
			if (!p.getName().equals("seqid")) {
				names.add(p.getName());
				args.add(read(p, bean));
			}
		}
		execute("insert into " + table(bean.getClass()) + " (" + String.join(",", names) + ") values ("
				+ String.join(",", Collections.nCopies(names.size(), "?")) + ")", args);
	}

	/** writes the bean back by its seqid */
	public void update(Object bean) {
		List<String> names = new ArrayList<String>();
		List<Object> args = new ArrayList<Object>();
		Object seqid = null;
		for (PropertyDescriptor p : properties(bean.getClass(), false)) {
			if (p.getName().equals("seqid")) {
				seqid = read(p, bean);
			} else {
				names.add(p.getName() + " = ?");
				args.add(read(p, bean));
			}
		}
		args.add(seqid);
		execute("update " + table(bean.getClass()) + " set " + String.join(",", names) + " where seqid = ?", args);
	}

	/** the first column of the first row */
	public Object scalar(String sql, List<?> args) {
		try (Connection con = connection(); PreparedStatement st = prepare(con, sql, args); ResultSet rs = st.executeQuery()) {
			return rs.next() ? rs.getObject(1) : null;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private <T> List<T> select(Class<T> type, String sql, List<?> args) {
		List<T> rows = new ArrayList<T>();
		List<PropertyDescriptor> columns = properties(type, false);
		try (Connection con = connection(); PreparedStatement st = prepare(con, sql, args); ResultSet rs = st.executeQuery()) {
			while (rs.next()) {
				T row = type.getDeclaredConstructor().newInstance();
				for (PropertyDescriptor p : columns) {
					Class<?> t = p.getPropertyType();
					String name = p.getName();
					p.getWriteMethod().invoke(row, t == int.class ? rs.getInt(name) : t == long.class ? rs.getLong(name)
							: t == double.class ? (Object) rs.getDouble(name) : rs.getString(name));
				}
				rows.add(row);
			}
			return rows;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void execute(String sql, List<?> args) {
		try (Connection con = connection(); PreparedStatement st = prepare(con, sql, args)) {
			st.executeUpdate();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private Connection connection() throws Exception {
		return ((DataSource) new InitialContext().lookup(jndiName)).getConnection();
	}

	private static PreparedStatement prepare(Connection con, String sql, List<?> args) throws Exception {
		PreparedStatement st = con.prepareStatement(sql);
		for (int i = 0; i < args.size(); i++) {
			st.setObject(i + 1, args.get(i));
		}
		return st;
	}

	private static String table(Class<?> type) {
		return type.getSimpleName().toLowerCase();
	}

	private static List<PropertyDescriptor> properties(Class<?> type, boolean withBounds) {
		List<PropertyDescriptor> list = new ArrayList<PropertyDescriptor>();
		try {
			for (PropertyDescriptor p : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
				if (withBounds || !BOUNDS.containsKey(p.getName())) {
					list.add(p);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

	private static Object read(PropertyDescriptor p, Object bean) {
		try {
			return p.getReadMethod().invoke(bean);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
