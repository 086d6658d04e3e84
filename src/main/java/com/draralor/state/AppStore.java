/*
 * Mutable static fields shared process-wide; the ints start at 0 and the Strings at null until
 * assigned.
 */
package com.draralor.state;

public class AppStore {

	public static int gonggaoID;
	public static int changjianwentiID;
	public static String weizhi;
	public static String shoufeiID;
	public static int manyidu;

}
