/*
 * Vertical scroll indicator drawn as a black box with striped body lines and a solid cursor.
 * Callers set range and move pos directly; draw places the cursor in proportion, so with height
 * 100, cursor 40 and range 4, pos 1 sits at y + 20 and pos 3 at y + 60. A range of 1 or less fills
 * the whole bar.
 */
package com.dorvalia.ui;

import javax.microedition.lcdui.Graphics;

public class ScrollBar
{
	public int x, y;//坐标
	public int width, height;//画布宽 高
	public int range;//滚动范围
	public int pos;//滚动指针位置
	public boolean visible;//可见 默认true
	
	private int crBody;//滚动面板颜色
	private int crCursor;//滚动指针颜色
	private int hOfCursor;//指示条高度
	
	public ScrollBar()
	{
		this(0, 0, 8, 100);
	}
	
	public ScrollBar(int x, int y)
	{
		this(x, y, 8, 100);
	}
	
	public ScrollBar(int x, int y, int w, int h)
	{
		this.x = x;
		this.y = y;
		width = w;
		height = h;
		range = 1;
		pos = 0;
		visible = true;
		
		crBody = 0xff6500;
		crCursor = 0xff0000;
		hOfCursor = 40;
	}
	
	public void move(int x, int y, int w, int h)
	{
		this.x = x;
		this.y = y;
		width = w;
		height = h;
	}
	
	public void move(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
	
	public void setBodyColor(int color)
	{
		crBody = color;
	}
	
	public void setCursorColor(int color)
	{
		crCursor = color;
	}
	
	public void setColors(int b, int c)
	{
		crBody = b;
		crCursor = c;
	}
	
	public void setCursorHeight(int h)
	{
		// Clamped to 1..height so the cursor fits the bar; with a height below 1 the result is 1.
		hOfCursor = Math.max(1, Math.min(h, height));
	}
	
	/*
	 * 画布面板的高度 height
	 * 
	 * */
	public void draw(Graphics g)
	{
		//底色
		g.setColor(0x000000);
		g.fillRect(x, y, width, height);
		//画布面板
		g.setColor(crBody);
		for(int i = y; i < y+height; i+=2)
		{
			g.drawLine(x, i, x+width-1, i);
		}
		//滑标指针
		g.setColor(crCursor);
		if(range <= 1)
		{
			g.fillRect(x, y, width, height);//整额面板
		}
		else if(pos < range-1)
		{
			g.fillRect(x, y+(height-hOfCursor)*pos/(range-1), width, hOfCursor);//指示线段高度
		}
		else
		{
			g.fillRect(x, y+height-hOfCursor, width, hOfCursor);
		}
	}
	
	public void setValue(int v)
	{
		pos = v;
	}
	
	public int getValue()
	{
		return pos;
	}
	
	public void setRange(int r)
	{
		range = r;
	}
}
