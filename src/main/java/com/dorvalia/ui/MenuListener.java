/*
 * Callbacks an ImageMenu makes when its menu is confirmed or cancelled.
 */
package com.dorvalia.ui;

public interface MenuListener
{
	/**
	 * 确认回调
	 */
	public void fire();
	
	/**
	 * 取消回调
	 */
	public void cancel();
}
