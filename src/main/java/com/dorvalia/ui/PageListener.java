/*
 * Receives each key a page passes on, with the page itself.
 */
package com.dorvalia.ui;

import javax.microedition.lcdui.Displayable;

public interface PageListener 
{
	public void keyProcess(Displayable d, int keyCode);
}
