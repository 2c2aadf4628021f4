/*
 * Walks from the home menu to the help and about pages and back, checking what each page holds in
 * its private fields and draws on its off-screen image. Each test starts a fresh MIDlet, moves the
 * selection with -2, selects with -5 and waits with shown until the next screen appears.
 * creditsChange compares pixel snapshots of the credit area to prove the about page keeps
 * animating.
 */
package diving;

import static diving.Phone.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import com.dorvalia.ui.AboutPage;
import com.dorvalia.ui.HelpPage;
import com.dorvalia.ui.ScrollBar;

public class PagesTest {

	@Test
	public void helpShowsWrappedGuideScrollsAndReturnsHome() throws Exception {
		start();
		// Index 1 of the home menu opens HelpPage.
		key(-2);
		key(-5);
		HelpPage help = shown(HelpPage.class);
		Vector lines = (Vector) get(help, "lines");
		Font font = (Font) get(help, "font");
		int width = ((Image) get(help, "imgScreen")).getWidth();
		// The built-in guide must wrap into more than ten lines, the first one indented by three
		// spaces.
		assertTrue(lines.size() > 10);
		assertTrue(lines.get(0).toString().startsWith("   跳水是"));
		for (Object line : lines) {
			// drawn from x = 3; a line cut at a newline carries one trailing space
			assertTrue(line.toString(), 3 + font.stringWidth(line.toString().replaceAll(" $", "")) <= width);
		}
		ScrollBar sb = (ScrollBar) get(help, "sb");
		assertTrue(sb.range > 1);
		// One press of -2 scrolls one step, and -1 then scrolls back to the top.
		key(-2);
		assertEquals(1, sb.pos);
		assertEquals(-(font.getHeight() + 3), intOf(help, "ty"));
		key(-1);
		assertEquals(0, sb.pos);
		assertEquals(0, intOf(help, "ty"));
		// -7 leaves help for the home canvas.
		key(-7);
		shown(HomeCanvas.class);
	}

	@Test
	public void aboutShowsAndCyclesCreditsAndAnyKeyReturnsHome() throws Exception {
		start();
		key(-2);
		key(-2);
		// Two steps down select index 2, which opens AboutPage.
		key(-5);
		AboutPage about = shown(AboutPage.class);
		assertEquals(Arrays.asList("基类设计:王小明", "程序：张三", "李四", "策划：赵六", "美工：孙七"),
				get(about, "author"));
		creditsChange(about);
		// A key other than select also returns home; the next test uses -5 for the same purpose.
		key(-4);
		shown(HomeCanvas.class);
	}

	@Test
	public void aboutAnimatesAgainOnLaterVisits() throws Exception {
		start();
		key(-2);
		key(-2);
		// Three visits check that the credits animate again each time the page is reopened.
		for (int visit = 1; visit <= 3; visit++) {
			key(-5);
			creditsChange(shown(AboutPage.class));
			key(-5);
			shown(HomeCanvas.class);
		}
	}

	/** Waits until the credit line, drawn between the logo and the hint, shows another name. */
	private static void creditsChange(AboutPage about) throws Exception {
		Image screen = (Image) get(about, "imgScreen");
		int top = intOf(about, "btmLogo");
		// The band runs from btmLogo down to one font height above the bottom; for example, height
		// 320, hOfFont 16 and btmLogo 200 give 104 rows.
		int rows = intOf(about, "height") - intOf(about, "hOfFont") - top;
		int[] first = new int[screen.getWidth() * rows];
		int[] now = new int[first.length];
		// First wait until the band is not one flat colour, so that a line is actually drawn when
		// the snapshot is taken.
		await(() -> {
			screen.getRGB(first, 0, screen.getWidth(), 0, top, screen.getWidth(), rows);
			return Arrays.stream(first).anyMatch(p -> p != first[0]);
		});
		// Then wait until any pixel differs from that snapshot, meaning another name has replaced
		// the first.
		await(() -> {
			screen.getRGB(now, 0, screen.getWidth(), 0, top, screen.getWidth(), rows);
			return !Arrays.equals(first, now);
		});
	}
}
