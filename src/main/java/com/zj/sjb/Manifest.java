/*
 * Holds the push-message permission name as a string constant for lookups.
 */
package com.zj.sjb;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.zj.sjb.permission.JPUSH_MESSAGE";
	}
}
