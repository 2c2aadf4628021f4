/*
 * Shows the home screen, a background image under a four-item menu, and turns the chosen item into
 * a call on the MIDlet. Menu choices are ignored until callBack sets finish and repaints. fire
 * matches the current label against the same strings given to the menu, so a label must be changed
 * in both places.
 */
package diving;

import com.dorvalia.ui.HomePage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HomeCanvas extends HomePage {

	private Image imgBack;

	private Image imgMenu;

	private boolean finish;

	private Diving midlet;

	// 初始化

	public HomeCanvas(Diving midlet) {
		String[] menuText = { "开始游戏", "帮助", "关于", "退出" };
		try {
			this.midlet = midlet;
			imgBack = Image.createImage("/backgroud.png");
			imgMenu = Image.createImage("/menu.png");
		} catch (Exception ex) {
			// On failure the images stay null, and the menu is given a null image.
			ex.printStackTrace();
		}
		super.menu.setItems(menuText);
		super.menu.setImage(imgMenu);
		super.menu.moveWindow(10, 113);
	}

	protected void paintBack(Graphics g) {
		// Fills with the current colour first, so any area the image leaves uncovered is cleared.
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(imgBack, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void fire() {
		if (finish == false)
			return;
		if (super.menu.currentText().equals("开始游戏")) {
			// 进入游戏界面
			midlet.showPlayCanvas();
			midlet.isActive=true;
		} else if (super.menu.currentText().equals("帮助")) {
			midlet.showHelpCanvas();
		} else if (super.menu.currentText().equals("关于")) {
			midlet.showAboutCanvas();
		} else if (super.menu.currentText().equals("退出")) {
			Diving.quitApp();
		}

	}

	public void cancel() {
	}

	protected void gcResource() {
		imgMenu = null;
		imgBack = null;
	}

	protected void callBack() {
		finish = true;
		repaint();
	}

	protected void draw(Graphics g) {
		paintBack(g);
		super.menu.visible = true;
		super.menu.draw(g);

	}

	public void destroy() {
		imgBack = null;
		imgMenu = null;
		System.gc();
	}

	

}
