package diving;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet in MicroEmulator's headless mode, as the host does, and presses
 * the phone's keys through the emulator's display.
 */
public class Phone {

	public static Diving midlet;

	/** Starts a fresh Diving and waits until the splash has ended and the home menu takes keys. */
	public static Diving start() throws Exception {
		Diving.instance = null;
		Headless.main(new String[] { "--appclassloader", "system", "diving.Diving" });
		await(() -> Diving.instance != null && current() instanceof HomeCanvas
				&& (Boolean) get(current(), "finish"));
		return midlet = Diving.instance;
	}

	public static Displayable current() {
		return Display.getDisplay(Diving.instance != null ? Diving.instance : midlet).getCurrent();
	}

	/** Waits until the display shows a screen of the given type, which setCurrent switches to later. */
	public static <T> T shown(Class<T> type) throws Exception {
		await(() -> type.isInstance(current()));
		return type.cast(current());
	}

	/**
	 * Presses and releases a key, then waits until the emulator has handed both to the screen, or
	 * until the MIDlet has been destroyed.
	 */
	public static void key(int code) throws Exception {
		Display display = Display.getDisplay(midlet);
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(code);
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(code);
		CountDownLatch done = new CountDownLatch(1);
		display.callSerially(done::countDown);
		await(() -> done.getCount() == 0 || Diving.instance == null);
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	public static void await(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(1);
		}
	}

	/** Reads a field of the program's own state, private ones included. */
	public static Object get(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	public static int intOf(Object o, String name) {
		return (Integer) get(o, name);
	}
}
