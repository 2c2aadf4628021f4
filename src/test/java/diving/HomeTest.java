/*
 * Drives the home menu of a freshly started MIDlet with key codes. -1 moves the selection back,
 * wrapping from the first item to the last, and -2 moves it forward, wrapping from the last to the
 * first. Selecting the last item with -5 must destroy the MIDlet.
 */
package diving;

import static diving.Phone.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class HomeTest {

	@Test
	public void splashEndsOnHomeMenuWhoseSelectionWraps() throws Exception {
		start();
		HomeCanvas home = (HomeCanvas) current();
		assertEquals(Arrays.asList("开始游戏", "帮助", "关于", "退出"), home.menu.items);
		assertEquals(0, home.menu.index);
		key(-1);
		assertEquals(3, home.menu.index);
		key(-2);
		assertEquals(0, home.menu.index);
		key(-2);
		assertEquals(1, home.menu.index);
	}

	@Test
	public void quitDestroysTheMidlet() throws Exception {
		Diving diving = start();
		// From index 0, -1 wraps to the last item, which -5 then selects.
		key(-1);
		key(-5);
		assertNull(Diving.instance);
		assertNotSame(diving, MIDletBridge.getCurrentMIDlet());
	}
}
