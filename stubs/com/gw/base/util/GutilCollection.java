package com.gw.base.util;

import java.util.Collection;

/** Stand-in for the base framework's collection helpers. */
public class GutilCollection {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
