/*
 * Shows an about screen: the constructor draws a white page with a centred logo, an 8x8 ball cell
 * inside it and a bottom hint line into one off-screen image, and paint only copies that image.
 * start launches a thread whose loop redraws the ball cell with the next frame each tick and,
 * every 32 ticks, replaces one text line below the logo with the next entry of the author list.
 * setAuthors fills that list, stop lowers the loop flag and destroy also drops the images; every
 * key release goes to the listener.
 */
package com.dorvalia.ui;

import com.dorvalia.utils.Tools;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutPage extends FullCanvas implements Runnable
{
    private PageListener listener;
    private int width, height;//画布的宽和高
    private int x1, y1;//龙赛图片中小球的初始坐标

    private Thread thread;
    private boolean bAnimation = false;
    private Image imgBall;//龙赛图片中的小球
    private Image imgLogo;//龙赛logo图片
    private int btmLogo;//logo图片的底部坐标
    private int hOfFont;//首选字体高度

    private Image imgScreen;//画布切换缓存图片
    private Graphics gScreen;//offScreen Transfer Bitmap Graphics

    private Vector author = new Vector();//作者显示信息
    
    public AboutPage()
    {
    	this(null);
    }

    public AboutPage(PageListener listener)
    {
        this.listener = listener;

        //load image file
        try {
            imgBall = Image.createImage("/icons/lon/ball.png");
            imgLogo = Image.createImage("/icons/lon/logo.png");
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        //Screen
        width = this.getWidth();
        height = this.getHeight();

        imgScreen = Image.createImage(width, height);
        gScreen = imgScreen.getGraphics();
        gScreen.setColor(0xffffff);
        gScreen.fillRect(0, 0, width, height);

        //draw logo
        x1 = (width - imgLogo.getWidth()) / 2;
        // The logo sits a quarter of the way down the free vertical space, leaving room below it
        // for the author line.
        y1 = (height - imgLogo.getHeight()) / 4;
        btmLogo = y1+imgLogo.getHeight();
        gScreen.drawImage(imgLogo, x1, y1, Graphics.LEFT | Graphics.TOP);
        // x1 and y1 now mark the 8x8 cell inside the logo where ball frames go; the run loop keeps
        // drawing into this same cell.
        x1 += 22;
        y1 += 10;
        gScreen.setClip(x1, y1, 8, 8);
        gScreen.drawImage(imgBall, x1, y1, Graphics.LEFT | Graphics.TOP);

        //返回提示
        hOfFont = gScreen.getFont().getHeight();
        // The clip is still the 8x8 ball cell here, so it must be widened to the bottom strip or
        // the hint would not appear.
        gScreen.setClip(0, height - hOfFont, width, hOfFont);
        gScreen.setColor(0x000000);
        gScreen.drawString("按任意键返回", width / 2, height, Graphics.BOTTOM | Graphics.HCENTER);

        this.repaint();
        this.serviceRepaints();
    }

    public void setListener(PageListener listener)
    {
        this.listener = listener;
    }

    protected void paint(Graphics g)
    {
    	g.drawImage(imgScreen, 0, 0, Graphics.LEFT | Graphics.TOP);
    }

    public void run()
    {
    	 
    		try{ 
    			int ix = 0;//图标移动计数
    			int index = 0;//当前显示的作者序号
    			int iy = 0;//作者刷新显示计数
    			
    			
    			while (bAnimation)
    			{
                    //第二次显示  图标移动
                    gScreen.setClip(x1, y1, 8, 8);
    				// Under the 8x8 clip, shifting the strip left by (ix+1)*8 shows one frame: ix
    				// cycles 0 to 4, so frames 1 to 5 repeat while frame 0 is only drawn by the
    				// constructor.
    				gScreen.drawImage(imgBall, x1 - ix * 8 - 8, y1, Graphics.LEFT | Graphics.TOP);
               
                    if (ix < 4)
                    {
                        ix++;
                    } else
                    {
                        ix = 0;
                    }
                    //作者信息刷新
                    //主要代码在这里
                    if (author.size()>0 && iy == 0)
                    {
                        gScreen.setColor(0xffffff);
                        // The line sits one eighth of the way into the space under the logo:
                        // height 208 and logo bottom 100 give 13 + 100 = 113.
                        int btm = (height-btmLogo)/8 + btmLogo;
                        gScreen.setClip(0, btm, width, hOfFont);
                        // Blanking the strip in white first keeps a shorter entry from leaving
                        // pixels of the previous one.
                        gScreen.fillRect(0, btm, width, hOfFont);
                        gScreen.setColor(0x000000);
                        gScreen.drawString(author.elementAt(index).toString(), width/2, btm, Graphics.TOP | Graphics.HCENTER);
                        if(index < author.size() - 1)
                        {
                        	index++;
                        }
                        else
                        {
                        	index = 0;
                        }
                        iy++;
                    }else if (iy>30)
                    {
                    	iy = 0;
                    }
                    else{
                    	iy++;
                    }

                    Thread.sleep(50);//延时
                    this.repaint();
                    this.serviceRepaints();
                }
                //end while
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
    }

    /**
     * Clears the list and puts a fixed first entry ahead of the given strings, so after this call
     * the loop has at least one entry; a null array adds nothing beyond it.
     */
    public void setAuthors(String[] mb)
    {
        author.removeAllElements();
        author.addElement("基类设计:王小明");

        if(mb != null)
        {
            for (int i = 0; i < mb.length; i++)
            {
                author.addElement(mb[i]);
            }
        }
    }

    /**
     * Lowers the flag first so a loop still running exits at its next check, then starts a fresh
     * thread with the flag raised.
     */
    public void start()
    {
    	bAnimation = false;
        Tools.delay(5);
        thread = null;
        System.gc();
        
        bAnimation = true;
        thread = new Thread(this);
        thread.start();
    }

    public void stop()
    {
        bAnimation = false;
    }

    /**
     * Ends the loop and releases the images and the author list, so this is the last call made on
     * the page.
     */
    public void destroy()
    {
    	bAnimation = false;
        Tools.delay(5);
        thread = null;
        imgBall = null;
        imgLogo = null;
        imgScreen = null;
        author = null;
        System.gc();
    }

    /**
     * Any key leaves the page; the listener, given to the constructor or setListener, must be
     * non-null by now.
     */
    public void keyReleased(int keyCode)
    {
        listener.keyProcess(this, keyCode);
    }
}
