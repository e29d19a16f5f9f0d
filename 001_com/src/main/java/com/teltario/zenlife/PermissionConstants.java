/*
 * Permission names made by appending a suffix to AppConfig.APPLICATION_ID.
 */
package com.teltario.zenlife;

/*****
 * permission name constants
 * **/
public final class PermissionConstants {
	
	public static final class AccountPermission{
		public static final String WRITE_ACCOUNT_PERMISSION = AppConfig.APPLICATION_ID + ".permission.WRITE_ACCOUNT";
	}
	
}
