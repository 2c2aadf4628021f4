/*
 * Abstract home screen that plays a splash sequence on its own thread and then hands over to an
 * image menu. The constructor loads the splash images, paints a white off-screen image and starts
 * run, which animates the logos into that image and then sets showMenu, frees the splash resources
 * and calls callBack. Until showMenu is set, paint shows the off-screen image and keys are
 * ignored; afterwards paint draws the subclass content plus the menu and keys go to the menu.
 * Subclasses supply the drawing, the callback, cleanup and the menu's fire and cancel actions.
 */
package com.dorvalia.ui;

import com.dorvalia.utils.Tools;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class HomePage extends FullCanvas implements Runnable, MenuListener
{
    public int width, height;

    private Thread reThread;

    private final int NUM_MONLOGO = 3;

    private Image[] imgMonLogo = new Image[NUM_MONLOGO];
    private int[] hOfml = new int[NUM_MONLOGO];
    private int wOfml1;
    private int space;//空间

    private Image imgScreen;//画布切换缓存图片
    private Graphics gScreen;//offScreen Transfer Bitmap Graphics

    /**
     * Written by the splash thread and read by paint and key handling, hence volatile.
     */
    public volatile boolean showMenu = false;
    
    private final int NUM_LOGO = 5;//龙赛滚动次数
    private Image imgLogo;//龙赛logo图片
    private Image imgBall;//龙赛图片中的小球
    private int loopCount = 0;//龙赛图片的循环次数
    
    public ImageMenu menu;

    public HomePage()
    {
    	menu = new ImageMenu(this, this);
        width = this.getWidth();
        height = this.getHeight();

        imgScreen = Image.createImage(width, height);
        gScreen = imgScreen.getGraphics();
        gScreen.setColor(0xffffff);//背景
        gScreen.fillRect(0, 0, width, height);

        try
        {
            reInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        reThread = new Thread(this);
        reThread.start();
    }

    protected void paint(Graphics g)
    {
    	if(showMenu == false)
        {
            // The image has the canvas size, so centring it covers the screen exactly.
            g.drawImage(imgScreen, width / 2, height / 2, Graphics.VCENTER|Graphics.HCENTER);
        }
        else
        {
        	draw(g);
        	menu.draw(g);
        }
	}
    
    protected abstract void draw(Graphics g); 

    public void run()
    {
        //mon logo animation
        Tools.delay(800);
        int ix = 0;
        wOfml1 = imgMonLogo[1].getWidth();
        int xx = Math.max((width-wOfml1)/2, 0);
        // Places the middle logo one space below the top logo, which is drawn at 8 * space.
        int xy = hOfml[0] + 9 * space;
        // Reveals the middle logo left to right, a tenth per frame: width 100 gives clip widths
        // 10, 20 up to 110, eleven frames.
        while(ix <= wOfml1)
        {
            ix += wOfml1/10;
            gScreen.setClip(xx, xy, ix, imgMonLogo[1].getHeight());
            gScreen.drawImage(imgMonLogo[1], xx, xy, Graphics.LEFT | Graphics.TOP);
            this.repaint();
            this.serviceRepaints();
            Tools.delay(100);
        }

        // The clip must be reset after the reveal or the top logo would be cut to the last reveal
        // rectangle.
        gScreen.setClip(0, 0, width, height);
        gScreen.drawImage(imgMonLogo[0], width / 2, 8 * space, Graphics.TOP | Graphics.HCENTER);
        this.repaint();
        this.serviceRepaints();

        Tools.delay(500);
        
        //longstar animation
        
        gScreen.fillRect(0, 0, width, height);
        
        gScreen.drawImage(imgMonLogo[2], 0, 0, Graphics.LEFT | Graphics.TOP);
        
        int x1 = (width-imgLogo.getWidth())/2;
        // Centres the logo in the area between the bottom of the third splash image and the bottom
        // of the screen.
        int y1 = (height+imgMonLogo[2].getHeight()-imgLogo.getHeight())/2;
        gScreen.drawImage(imgLogo, x1, y1, Graphics.LEFT | Graphics.TOP);
        x1 += 22;
        y1 += 10;
        gScreen.setClip(x1, y1, 8, 8);
        gScreen.drawImage(imgBall, x1, y1, Graphics.LEFT | Graphics.TOP);
        
        this.repaint();
        this.serviceRepaints();
        loopCount = 0;

        int i;
        // Ten ball frames, each drawn five times with a delay step between, all under the 8x8 clip
        // set above.
        for (i = 0; i < 10; i++)
        {
        	for(int j = 0; j < 5; j++)
        	{
	        	gScreen.drawImage(imgBall, x1 - 8 * i, y1, Graphics.LEFT | Graphics.TOP);
	            loopCount++;
	            Tools.delay(40);
	            this.repaint();
	            this.serviceRepaints();
        	}
        }
        
        //显示菜单        
        showMenu = true;
        
        gc();//gc
        
        callBack();//回调
    }

    private void reInit() throws Exception
    {
        //mon logo
        for (int i = 0; i < NUM_MONLOGO; i++)
        {
            imgMonLogo[i] = Image.createImage("/icons/mon/ml" + i + ".png");
            hOfml[i] = imgMonLogo[i].getHeight();
        }
        // A sixteenth of the height left by the first two logos, floored at 0: height 208 with two
        // 40-pixel logos gives 8, putting the top logo at 64 and the middle one at 112.
        space = (height - hOfml[0] - hOfml[1]) >> 4;
        if(space < 0)
        {
            space = 0;
        }
        
        //longstar
        imgLogo = Image.createImage("/icons/lon/logo.png");
        imgBall = Image.createImage("/icons/lon/ball.png");
    }

    protected abstract void callBack();

    public void gc()
    {
        // destroy calls this again after the splash thread has already run it.
        for (int i = 0; imgMonLogo != null && i < imgMonLogo.length; i++)
        {
            imgMonLogo[i] = null;
        }
        imgMonLogo = null;
        imgLogo = null;
        imgBall = null;
        imgScreen = null;
        gScreen = null;
        System.gc();
    }

    public void keyReleased(int i)
    {
        if(showMenu)
        {
            menu.keyReleased(i);
        }
    }

    /**
     * Frees the splash images again if the thread already did, drops the menu, then lets the
     * subclass release its own resources.
     */
    public void destroy()
    {
        gc();
        menu = null;
        gcResource();
    }
    
    protected abstract void gcResource();
    public abstract void fire();
    public abstract void cancel();
}
