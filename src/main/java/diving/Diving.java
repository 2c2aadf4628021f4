/*
 * Runs the diving game as a MIDlet and switches the display between its pages. The constructor
 * stores itself in the static instance and builds the play and home canvases, and startApp shows
 * the home canvas, whose menu calls the show methods. Help and about pages are built on first
 * request and then reused. Keys from the pages arrive through keyProcess, which always returns to
 * the home canvas.
 */
package diving;

import com.dorvalia.ui.AboutPage;
import com.dorvalia.ui.HelpPage;
import com.dorvalia.ui.PageListener;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * 游戏主体，管理各界面的切换
 */
public class Diving extends MIDlet implements PageListener {

	/**
	 * Set by the constructor and cleared by quitApp, which uses it from static code.
	 */
	protected static Diving instance;

	// 主界面
	private HomeCanvas homeCanvas;

	// 游戏界面
	private PlayCanvas playCanvas;

	// 帮助界面
	public HelpPage helpPage;

	// 关于界面
	private AboutPage aboutPage;

	// 游戏循环是否已经开始
	public boolean isActive = false;

	public Diving() {
		instance = this;
		playCanvas = new PlayCanvas(this);
		homeCanvas = new HomeCanvas(this);
	}

	public void startApp() {
		Display.getDisplay(this).setCurrent(homeCanvas);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {

		if (homeCanvas != null) {
			homeCanvas.destroy();
		}

		if (playCanvas != null) {
			playCanvas.destroy();
		}

		System.gc();
	}

	public static void quitApp() {
		instance.destroyApp(true);
		instance.notifyDestroyed();
		instance = null;
	}

	public void keyProcess(Displayable d, int keyCode) {
		// aboutPage may still be null here, and equals then returns false for any page.
		if (d.equals(aboutPage)) {
			aboutPage.stop();

		}

		Display.getDisplay(this).setCurrent(homeCanvas);

	}

	public void showHelpCanvas() {
		if (helpPage == null) {
			helpPage = new HelpPage(this);

			helpPage
					.setText("跳水是大众喜闻乐见的体育项目，本游戏模仿了真实跳水运动，玩家控制屏幕上方跳台上的运动员，游戏主要考验的是玩家的反应速度 \n "
							+ "游戏方法： "
							+ "游戏进入后玩家先选择动作难度，然后运动员跳起，在倒数准备结束后，"
							+ "按闪动的按键输入提示，输入相应方向，这决定动作的完成，之后按确定键在屏幕右下方的角度表选择入水角度，这影响玩家的入水动作");
		}
		Display.getDisplay(this).setCurrent(helpPage);
	}

	public void showPlayCanvas() {
		if (playCanvas == null) {
			playCanvas = new PlayCanvas(this);
		}
		Display.getDisplay(this).setCurrent(playCanvas);
		// Started after it becomes current, on every visit.
		playCanvas.start();
	}

	public void showAboutCanvas() {
		if (aboutPage == null) {
			aboutPage = new AboutPage(this);

			aboutPage.setAuthors(new String[] { "程序：张三", "李四", "策划：赵六",
					"美工：孙七" });
		}
		// keyProcess stops the animation on each exit, so it is started on every visit.
		aboutPage.start();
		Display.getDisplay(this).setCurrent(aboutPage);
	}
}
