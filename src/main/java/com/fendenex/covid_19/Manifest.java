/*
 * Holds the app's MAPS_RECEIVE permission name as a nested string constant.
 */
package com.fendenex.covid_19;

public final class Manifest
{
	public Manifest()
	{
	}

	public static final class permission
	{
		public static final String MAPS_RECEIVE = "com.fendenex.covid_19.permission.MAPS_RECEIVE";
	}
}
