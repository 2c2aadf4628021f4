// Stand-in for Nokia's UI API class com.nokia.mid.ui.FullCanvas, which no registry here serves.
// It only makes the canvas full-screen through MIDP 2.0, which is all this game relies on.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
