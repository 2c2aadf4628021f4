/*
 * Exercises ImageMenu and HelpPage directly, using the canvas that the started MIDlet shows;
 * Phone.start runs once for the whole class. The menu test counts listener callbacks for each key
 * code. The help tests read HelpPage's private fields through Phone.get and intOf to check two
 * things: how setText splits text into lines, and how keyReleased moves the scroll bar and the
 * text offset ty in step.
 */
package com.dorvalia.ui;

import static diving.Phone.get;
import static diving.Phone.intOf;
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import diving.Phone;

public class UiTest {

	@BeforeClass
	public static void startPhone() throws Exception {
		Phone.start();
	}

	@Test
	public void menuFiresOnSelectKeysAndCancelsOnRightSoftKey() throws Exception {
		// One-element arrays let the anonymous listener increment counts that the test body then
		// reads.
		int[] fired = new int[1], cancelled = new int[1];
		ImageMenu menu = new ImageMenu((Canvas) Phone.current(), new MenuListener() {
			public void fire() {
				fired[0]++;
			}

			public void cancel() {
				cancelled[0]++;
			}
		});
		menu.setItems(new String[] { "a", "b" });
		// Codes -5, -6 and 8 each act as a select: each must call fire once and hide the menu.
		for (int code : new int[] { -5, -6, 8 }) {
			// The menu is shown again before each key because every handled key hides it.
			menu.visible = true;
			menu.keyReleased(code);
			assertFalse(menu.visible);
		}
		assertEquals(3, fired[0]);
		assertEquals(0, cancelled[0]);
		menu.visible = true;
		// -7 calls cancel instead of fire, so fired stays at 3.
		menu.keyReleased(-7);
		assertFalse(menu.visible);
		assertEquals(3, fired[0]);
		assertEquals(1, cancelled[0]);
	}

	@Test
	public void helpWrapsLongLinesAndIndentsEachParagraph() {
		HelpPage page = new HelpPage(null);
		StringBuilder paragraph = new StringBuilder();
		// Forty consecutive CJK characters with no spaces, so the page must break the paragraph in
		// mid-text.
		for (int i = 0; i < 40; i++) {
			paragraph.append((char) ('一' + i));
		}
		page.setText(paragraph + "\nB");
		Vector lines = (Vector) get(page, "lines");
		Font font = (Font) get(page, "font");
		int width = ((Image) get(page, "imgScreen")).getWidth();
		StringBuilder joined = new StringBuilder();
		int i = 0;
		// Wrapped pieces carry no trailing space, but the piece that ends a paragraph does, which
		// is how the loop finds it.
		for (; !lines.get(i).toString().endsWith(" "); i++) {
			// Each piece must fit within the image width less 6 pixels.
			assertTrue(font.stringWidth(lines.get(i).toString()) <= width - 6);
			joined.append(lines.get(i));
		}
		assertTrue("the paragraph is not wrapped", i > 0);
		// Joined back, the pieces give a three-space indent, the whole paragraph and one space
		// where the newline was, so no character is lost or doubled.
		assertEquals("   " + paragraph + " ", joined.append(lines.get(i)).toString());
		assertEquals("   B ", lines.get(i + 1));
	}

	@Test
	public void helpScrollingStopsAtBothEnds() {
		HelpPage page = new HelpPage(null);
		page.setText("1\n2\n3\n4\n5\n6\n7\n8\n9");
		ScrollBar sb = (ScrollBar) get(page, "sb");
		// One scroll step moves the text by one font height plus 3 pixels.
		int step = ((Font) get(page, "font")).getHeight() + 3;
		assertTrue(sb.range > 1);
		// range + 1 presses is one more than the number of steps needed, so the extra press must
		// not move past the end.
		for (int i = 0; i <= sb.range; i++) {
			page.keyReleased(-2);
		}
		// pos stops at range - 1; for example, with range 4 it ends at 3 and ty ends at -3 * step.
		assertEquals(sb.range - 1, sb.pos);
		assertEquals(-(sb.range - 1) * step, intOf(page, "ty"));
		// itemHeight plus the negative offset is the bottom edge of the text, which must lie
		// inside the screen image.
		assertTrue("the last line is out of reach",
				intOf(page, "itemHeight") + intOf(page, "ty") <= ((Image) get(page, "imgScreen")).getHeight());
		for (int i = 0; i <= sb.range; i++) {
			page.keyReleased(-1);
		}
		// Scrolling back the same number of times clamps at the top.
		assertEquals(0, sb.pos);
		assertEquals(0, intOf(page, "ty"));
	}
}
