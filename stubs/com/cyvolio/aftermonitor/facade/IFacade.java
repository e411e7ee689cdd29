// Stand-in for the maker's com.cyvolio.aftermonitor library, which no registry serves: the rows of the
// database bound at java:comp/env/jdbc/xlmonitor, through BeanStore.
package com.cyvolio.aftermonitor.facade;

import com.cyvolio.aftermonitor.vo.Actconditions;
import com.cyvolio.aftermonitor.vo.Actinfos;
import com.cyvolio.aftermonitor.vo.Awardrecords;
import com.cyvolio.aftermonitor.vo.Conditionschild;
import com.cyvolio.aftermonitor.vo.Exceptiondata;
import com.cyvolio.aftermonitor.vo.Libclassd;
import com.cyvolio.aftermonitor.vo.Statinfos;
import com.cyvolio.common.util.BeanStore;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;

public class IFacade {
	public static final IFacade INSTANCE = new IFacade();
	private final BeanStore store = new BeanStore("java:comp/env/jdbc/xlmonitor");

	public Sheet<Actinfos> queryActinfos(Actinfos example, PagedFliper fliper) {
		return store.query(Actinfos.class, example, fliper);
	}
	public Sheet<Actconditions> queryActconditions(Actconditions example, PagedFliper fliper) {
		return store.query(Actconditions.class, example, fliper);
	}
	public Sheet<Conditionschild> queryConditionschild(Conditionschild example, PagedFliper fliper) {
		return store.query(Conditionschild.class, example, fliper);
	}
	public Sheet<Awardrecords> queryAwardrecords(Awardrecords example, PagedFliper fliper) {
		return store.query(Awardrecords.class, example, fliper);
	}
	public Sheet<Exceptiondata> queryExceptiondata(Exceptiondata example, PagedFliper fliper) {
		return store.query(Exceptiondata.class, example, fliper);
	}
	public Sheet<Statinfos> queryStatinfos(Statinfos example, PagedFliper fliper) {
		return store.query(Statinfos.class, example, fliper);
	}
	public Sheet<Libclassd> queryLibclassd(Libclassd example, PagedFliper fliper) {
		return store.query(Libclassd.class, example, fliper);
	}
	public void insertAwardrecords(Awardrecords data) {
		store.insert(data);
	}
	public void insertExceptiondata(Exceptiondata data) {
		store.insert(data);
	}
	public void insertStatinfos(Statinfos data) {
		store.insert(data);
	}
	public void updateExceptiondata(Exceptiondata data) {
		store.update(data);
	}
	public void updateStatinfos(Statinfos data) {
		store.update(data);
	}
	public void updateLibclassd(Libclassd data) {
		store.update(data);
	}
}
