/*
 * Shows a scrolling help text framed by a 20-pixel title bar and a 20-pixel bottom bar with an
 * exit label. The constructor prepares both bars and a middle image 8 pixels narrower than the
 * canvas, puts the ScrollBar in that 8-pixel strip, and passes the text to setText. setText wraps
 * the text plus a fixed trailer into lines, drawItems paints them into the middle image at the
 * current scroll offset, and paint stacks the three images and the bar. The up and down keys move
 * the bar position and the offset together by one line; the exit key goes to the listener.
 */
package com.dorvalia.ui;

import com.nokia.mid.ui.FullCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HelpPage extends FullCanvas
{
    private PageListener listener;

    private Image imgBack;//背景图片
    private int crBack = 0x0000ff;//背景颜色

    private int width, height;//画布的宽和高
    private int tx, ty;//滚动

    private Image imgTopPanel;//顶部面板 Logo和标题
    private Graphics gTopPanel;

    private Image imgBtmPanel;//底部面板 提示信息
    private Graphics gBtmPanel;

    private Image imgScreen;//画布
    private Graphics gScreen;

    private Font font;//主字体
    private int fHeight;//字体高度
    private int itemHeight;//items总高度

    private Vector lines = new Vector();
    private ScrollBar sb = new ScrollBar();
    
    //文本内容
    private StringBuffer text = new StringBuffer();
    private final String info = "\n声明：本公司对联网服务暂时不收取服务费用，但移动公司仍然按正常收取GPRS流量费。\n客服电话:000-00000000\n客服Email：service@support.example\n\n示例软件工作室\n  \n   ";
    
    public HelpPage()
    {
    	this(null, null, null);
    }
    
    public HelpPage(PageListener listener)
    {
        this(listener, null, null);
    }

    public HelpPage(PageListener listener, String s, Image img)
    {
        this.listener = listener;
        imgBack = img;

        width = this.getWidth();
        height = this.getHeight();

        tx = 0;
        ty = 0;

        imgTopPanel = Image.createImage(width, 20);
        gTopPanel = imgTopPanel.getGraphics();
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        gTopPanel.setFont(f);
        int hOfFont = f.getHeight();
        //title
        gTopPanel.setColor(0xd6d3d6);//灰
        gTopPanel.fillRect(0, 0, width, 20);
        gTopPanel.setColor(0x000000);
        // The title is drawn in black one pixel right and down, then in blue on top, giving a
        // shadow; 10 - hOfFont/2 centres the text in the 20-pixel bar.
        gTopPanel.drawString("用户指南", width / 2 + 1, 11 - hOfFont / 2, Graphics.TOP | Graphics.HCENTER);
        gTopPanel.setColor(0x0000ff);
        gTopPanel.drawString("用户指南", width / 2, 10 - hOfFont / 2, Graphics.TOP | Graphics.HCENTER);
        ////top end


        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        fHeight = font.getHeight();

        imgBtmPanel = Image.createImage(width, 20);
        gBtmPanel = imgBtmPanel.getGraphics();
        gBtmPanel.setColor(0x000000);
        gBtmPanel.drawString("退出", width - 5, 10-fHeight/2, Graphics.TOP | Graphics.RIGHT);

        // Height minus 40 leaves room for both 20-pixel bars, and paint places this image at y 20.
        imgScreen = Image.createImage(width - 8, height - 40);
        gScreen = imgScreen.getGraphics();
        gScreen.setFont(font);
        int w = imgScreen.getWidth();
        int h = imgScreen.getHeight();//物品列表的高度
        gScreen.fillRect(0, 0, w, h);//背景


        //滚动线
        gScreen.setColor(0x000000);
        gScreen.fillRect(1, 20, w - 2, h);

        // The bar takes the strip right of the text area: x = width - 8, 8 pixels wide, as tall as
        // the text image.
        sb.move(w, 20, width - w, h);

        setText(s);
    }

    public void setListener(PageListener listener)
    {
        this.listener = listener;
    }

    public void setText(String s)
    {
        text = text.replace(0, text.length(), "");
        System.gc();

        // A null text leaves the previous lines, scroll range and text image as they were.
        if (s == null)
        {
            return;
        }

        // Three leading spaces indent the first paragraph; the fixed trailer follows the caller's
        // text.
        text.append("   ").append(s + info);

        lines.removeAllElements();//清空

        int n, m = 0, w = imgScreen.getWidth();
        // The bound is re-read each pass because paragraph indents are inserted into text as the
        // loop goes.
        for (n = 0; n < text.length(); n++)
        {
            // A newline ends a line without being kept itself, and three spaces inserted after it
            // indent the next paragraph; the loop then walks over those spaces too.
            if (text.charAt(n) == '\n')
            {
                String tmp = text.toString().substring(m, n);
                lines.addElement(tmp + " ");
                m = n + 1;
                
                text.insert(n + 1, "   ");
                
            }else if (font.stringWidth(text.toString().substring(m, n)) > w - 6)
            {
                lines.addElement(text.toString().substring(m, n - 1));
                m = n - 1;
            }
        }
        // Whatever follows the last break becomes the final line.
        if (m < text.length())
        {
            lines.addElement(text.toString().substring(m, text.length()));
        }

        this.drawItems();

        // Each line takes fHeight + 3 pixels and the gap after the last is dropped: with fHeight
        // 16, 10 lines give 187.
        itemHeight = lines.size() * (fHeight + 3) - 3;

        int h = imgScreen.getHeight();
        if (itemHeight > h)
        {
            // This counts the one-line scroll steps needed to show the overflow, rounded up. For
            // example, overflow 27 with a step of 19 gives 2. The range holds one more position,
            // the top. It stays unchanged when the text fits.
            h = (itemHeight - h) / (fHeight + 3);
            if(h * (fHeight + 3) < itemHeight - imgScreen.getHeight())
            {
                h++;
            }
            sb.setRange(h + 1);
            System.out.println("h = " + h);
        }
    }

    private void drawItems()
    {
        // translate is cumulative, so subtracting the current offset returns to the origin and the
        // background fill covers the whole image whatever the scroll.
        gScreen.translate(-gScreen.getTranslateX(), -gScreen.getTranslateY());

        gScreen.setColor(0xefebef);
        gScreen.fillRect(0, 0, width, height);
        gScreen.setColor(0x000000);
        // Then moves to (tx, ty) absolutely; a negative ty lifts the text up by that many pixels.
        gScreen.translate(tx - gScreen.getTranslateX(), ty - gScreen.getTranslateY());

        // Lines are anchored at their bottom, so starting at 3 + fHeight puts the first line's top
        // 3 pixels below the image top.
        int y = 3 + fHeight;

        for (int i = 0; i < lines.size(); i++)
        {
            gScreen.drawString(lines.elementAt(i).toString(), 3, y, Graphics.LEFT | Graphics.BOTTOM);
            y += fHeight + 3;
        }
    }

    public void setBackImage(Image img)
    {
        imgBack = null;
        System.gc();
        imgBack = img;
    }

    public void setBackColor(int color)
    {
        crBack = color;
    }

    public void paint(Graphics g)
    {
       g.drawImage(imgTopPanel, 0, 0, Graphics.LEFT | Graphics.TOP);
       g.drawImage(imgScreen, 0, 20, Graphics.LEFT | Graphics.TOP);
       g.drawImage(imgBtmPanel, 0, height - 20, Graphics.LEFT | Graphics.TOP);
       sb.draw(g);
    }

    /**
     * Overriding with an empty body means a held key scrolls only once, on release.
     */
    protected void keyRepeated(int i)
    {
    }

    protected void keyReleased(int i)
    {
        switch (i)
        {
        	//退出
        	case -7:
        		listener.keyProcess(this, -7);
        	break;
            // These branches move sb.pos and ty together, keeping ty equal to -sb.pos * (fHeight +
            // 3); the guards hold pos between 0 and range - 1.
            case -1:
                if (sb.pos > 0)
                {
                    sb.pos--;

                    ty += fHeight + 3;
                    drawItems();
                    System.out.println("ty = " + ty);
                    this.repaint();
                }
            break;
            case -2:
                if (sb.pos < sb.range - 1)
                {
                    sb.pos++;

                    ty -= fHeight + 3;
                    drawItems();
                    System.out.println("ty = " + ty);
                    this.repaint();
                }
            break;
        }
    }//keyReleased()

    protected void keyPressed(int i)
    {
        switch (i)
        {

        }
    }

    /**
     * Releases the images, lines, bar and text, so this is the last call made on the page.
     */
    public void destroy()
    {
        imgBack = null;
        imgBtmPanel = null;
        imgScreen = null;
        imgTopPanel = null;
        lines = null;
        sb = null;
        text = null;
        System.gc();
    }
}
