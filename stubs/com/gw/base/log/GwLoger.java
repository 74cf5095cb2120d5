package com.gw.base.log;

/** Stand-in for the base framework's logger factory. */
public class GwLoger implements GiLoger {

	public static GiLoger getLoger(Class<?> type) {
		return new GwLoger();
	}
}
