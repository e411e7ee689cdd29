// Stand-in for the maker's com.cyvolio.aftermonitor library, which no registry serves.
package com.cyvolio.aftermonitor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utility {
	/** the time now, in the form that activity and trade times are compared in */
	public static String timeofnow() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
