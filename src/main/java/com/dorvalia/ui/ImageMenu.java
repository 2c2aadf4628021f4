/*
 * Draws a vertical menu from one sprite image whose left half holds the normal look and right half
 * the selected look, one row per item. setItems must come before setImage, since the row height is
 * the image height divided by the item count. draw paints every row and then overdraws the
 * selected row from the right half; keyReleased moves the selection with wrap-around, or hides the
 * menu and calls the listener's fire or cancel.
 */
package com.dorvalia.ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * 自定义软键类
 */

public class ImageMenu
{
    public int x, y;
    public int width, height;
    private Canvas parent;
    public boolean visible;
    private MenuListener listener;
    public Vector items = new Vector();
    public Image imgMenu;
    public int wOfItem, hOfItem;
    public int space;

    public int index = 0;//当前选择项

    public ImageMenu(Canvas parent, MenuListener listener, int x, int y)
    {
        this.parent = parent;
        this.listener = listener;
        this.x = x;
        this.y = y;
        this.width = 0;
        this.height = 0;
        this.visible = true;
        this.imgMenu = null;
        this.wOfItem = 0;
        this.hOfItem = 0;
        this.space = 5;
    }
    
    public ImageMenu(Canvas parent, MenuListener listener)
    {
    	this(parent, listener, 0, 0);
    }

    public ImageMenu()
    {
    	this(null, null, 0, 0);
    }

    public void moveWindow(int x, int y)
    {
        this.x = x;
        this.y = y;
    }
    
    public void setParent(Canvas c)
    {
    	parent = c;
    }
    
    public void setListener(MenuListener ml)
    {
    	listener = ml;
    }

    /**
     * Appends without clearing, so repeated calls add to the list; a null array adds nothing.
     */
    public void setItems(String[] str)
    {
        if(str != null)
        {
	        for (int i = 0; i < str.length; i++)
	        {
	            items.addElement(str[i]);
	        }
        }

    }

    /**
     * With no items the division throws ArithmeticException.
     */
    public void setImage(Image img)
    {
        imgMenu = img;
        wOfItem = imgMenu.getWidth() / 2;
        hOfItem = imgMenu.getHeight() / items.size();
    }

    public void draw(Graphics g)
    {
        if (visible)
        {
            int w = this.x;
            int h = this.y;
            for (int i = 0; i < items.size(); i++)
            {
                g.setClip(w, h, wOfItem, hOfItem);
                // Lifting the image by i rows puts row i in the clip: with hOfItem 20, space 5 and
                // y 30, row 1 is clipped at 55 and the image drawn at 35.
                g.drawImage(imgMenu, w, h - i*hOfItem, Graphics.LEFT | Graphics.TOP);
                h += hOfItem + space;
            }

            // The selected row comes from the right half by shifting left by wOfItem; for index 2
            // the clip starts at 80 and the image is drawn at 40.
            g.setClip(w, this.y + index * (space + hOfItem), wOfItem, hOfItem);
            g.drawImage(imgMenu, w - wOfItem, this.y + index * (space + hOfItem) - index * hOfItem, Graphics.LEFT | Graphics.TOP);

        }
    }

    public void keyReleased(int i)
    {
        switch (i)
        {
            case -7://取消
                // Cancel repaints the parent at once; the confirm keys do not repaint here.
                visible = false;
                listener.cancel();
                parent.repaint();
                break;
            case -5://确定
            case 8://enter
            case -6:
                visible = false;
                listener.fire();
            break;
            case -1://上
            case Canvas.KEY_NUM2://numpad-2
                // Selection wraps: up from 0 goes to the last item, down from the last returns to
                // 0.
                if (index > 0)
                {
                    index--;
                } else
                {
                    index = items.size() - 1;
                }
                parent.repaint();//坐标变化 外置修改了、
                break;
            case -2://下
            case Canvas.KEY_NUM8://numpad-8
                if (index < items.size() - 1)
                {
                    index++;
                } else
                {
                    index = 0;
                }
                parent.repaint();//坐标变化 外置修改了
                break;
        }
    }

    public void destroy()
    {
        items = null;
        System.gc();
    }

	public void setSpace(int space) {
		this.space = space;
	}
	
	/**
	 * Requires a non-empty item list.
	 */
	public String currentText()
	{
		return items.elementAt(index).toString();
	}
}
