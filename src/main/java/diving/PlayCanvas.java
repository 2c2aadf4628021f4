/*
 * Runs a single-player diving game on a full-screen canvas. A thread in run() moves a state
 * machine one step per tick and repaints: countdown, direction-key entry, angle gauge, fall with
 * rolls, water entry, then the round score table. paint() draws the frame for the current state
 * from sprite strips, each clipped to one cell, and the player-drawing helpers also move the
 * player and scroll the background. Key handlers only record the last direction key in actionState
 * or pass soft keys to two ImageMenu objects, which call back fire() and cancel(). run(), fire()
 * and keyProcess() all synchronize on the canvas, so menu actions and help-page pausing never
 * interleave with a tick.
 */
package diving;

import com.dorvalia.ui.HelpPage;
import com.dorvalia.ui.ImageMenu;
import com.dorvalia.ui.MenuListener;
import com.dorvalia.ui.PageListener;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runnable supplies the tick loop; the menu and page listener callbacks are fire(), cancel() and
 * keyProcess().
 */
public class PlayCanvas extends FullCanvas implements Runnable, MenuListener, PageListener {
	private Diving midlet;
	
	//比赛的状态
	private final int stateBegin = 0;
	private final int stateDirect = 1;// 方向
	private final int stateArc = 2;// 角度
	private final int stateJumping = 3;
	private final int stateEnterWater = 4;
	private final int stateShowScore = 5;
	/**
	 * Within a round it only moves forward from stateBegin to stateShowScore; only fire() sets it
	 * back to stateBegin.
	 */
	private int gameState = stateBegin;
	
	
	/**
	 * Holds the last key mapped to UP..OK, or -1 when no key is pending; stateDirect clears it
	 * every tick so each press is judged once.
	 */
	private int actionState = -1;
	// 行动状态,与游戏状态对应
	private final int UP = 1;
	private final int LEFT = 2;
	private final int RIGHT = 3;
	private final int DOWN = 4;
	private final int OK = 5;
	
	// 角度
	private int angle;
	/**
	 * Degrees added to angle per tick in stateArc; its sign flips at the ends, so the gauge sweeps
	 * 0 to 180 and back (restart sets 2, choosing a difficulty sets 3).
	 */
	private int step = 3;
	
	// 玩家按错标记
	private boolean pressWrong = false;
	
	// 完成动作的方向
	private int finishDirect = 0;
	
	// 动作方向图
	private Image directImage;
	
	// 错误条
	private Image wrongImage;
	
	// 动作方向序列的坐标
	private final int directPointX = 0;
	/**
	 * Direction icons form a row at y 188, cell i at x 20*i, each icon 20 px square, cut from a
	 * strip of 20-px columns.
	 */
	private final int directPointY = 188;
	private final int directSpace = 20;
     
	private Thread thread;
	
	/**
	 * Loop condition of run(); destroy() and the "menu" item clear it, and start() sets it again.
	 */
	private boolean alive = true;
	
	//背景
	private Image backImage;
	
	// 背景画面坐标
	private final int backImageX = 0;
	/**
	 * Goes negative to scroll the background up once the player has reached playerOffY, so the
	 * fall keeps going past the screen edge.
	 */
	private int backImageY = 0;
	
	//时间条的长度
	private int timeBarLength = 0;
	
	private final int screenWidth;
	private final int screenHeight;
	
	//运动员图象
	private Image playerImage;
	
	//运动员画面坐标
	private int playerX;
	private int playerY;
	//运动员的宽高
	private final int playerWidth =65;
	private final int playerHeight=65;
	
	//运动员的起点Y值
	private final int playerOffY;
	
	//包腰图
	private Image baoxiImage;
	//左曲腿
	private Image qutiLImage;
	//右曲腿
	private Image qutiRImage;
	//入水图(右翻)
	private Image enterWaterImageR;
	//入水图(左翻)
	private Image enterWaterImageL;
	//水花
	private Image shuihuaImage;
	
	//选择难度的菜单图片
	private Image nanDuImage;
	
	//价分背景的图片
	private Image backNanImage;
	
	//选择难度的菜单
	private ImageMenu nanDuMenu;
	
	//内容菜单
	private ImageMenu contentMenu;
	
	private Image contentImage;
	
	private boolean isNanDuMenu = true;
	
	private Image fanPlayerImage;
	
	//动作序列
	private int[] diveAction;
	
	//每轮的得分
	private int[] roundScore = new int[]{0,0,0,0,0,0};
	
	//每轮的动作
	private int[] roundAction = new int[]{0,0,0,0,0,0};
	
	//每轮的难度
	private int[] roundDiffi = new int[]{0,0,0,0,0,0};
	
	//轮次
	private int round = 0;
	
	//要移动的总路程
	private int moveFar = 210+60;
	
	// 转动的次数
	private int roll;
	
	//每次移动的距离
	private final int changeY = 45;
	/**
	 * Pixels of fall per roll, moveFar/roll with integer division: 270/12=22, 270/28=9, 270/36=7
	 * for the three menu items.
	 */
	private int moveY;
	
	private Image imgNumber;
	private Image imgScoreBar;
	private Image imgCode;
	
	//时间条
	private Image timeImage;
	//时间条上的箭头
	private Image timeArrowImage;
	//黑色背景
	private Image blackBackImage; 
	//默认黑色背景Y值,给游戏的大部分时间都使用这个值
	private final int blackBackY = 156+12;
	
	// 弧线
	private Image arcImage;
	
	//控制渲染器休眠的时间
	private int timeSleep = 10;
	/**
	 * Phase counter: 0..3 in stateDirect and 0..1 in stateArc; its parity makes the direction
	 * icons blink and halves the timer rate.
	 */
	private int timeSpeed = 0;
	
	// 跟踪已翻转的次数
	private int countRoll = 0;
	
	/**
	 * Difficulty values, indexed by roundAction-1; the same value is also the base score for
	 * finishing the direction sequence.
	 */
	private final int[] nanDu = new int[]{20,30,35};
	
	// go的标志
	private Image goImage;
	
	/**
	 * True until a confirming key has reached the difficulty menu; while set, keyReleased ignores
	 * code -7 there.
	 */
	private boolean isFirst = true;
	/**
	 * Set when the help page opens; run() then waits on this monitor until keyProcess() clears it
	 * and calls notify().
	 */
	private boolean isSetThreadWait = false;
	
	/**
	 * Reads the screen size first because the final playerOffY is derived from it; all images load
	 * inside one try, so the first failing load skips every later one.
	 */
	public PlayCanvas(Diving midlet) {
		screenWidth = getWidth();
		screenHeight = getHeight();
		
		// The player falls until this y (130 px above the bottom), after which the background
		// scrolls instead.
		playerOffY = screenHeight-130;
		
		this.midlet = midlet;
		try {
			backImage = Image.createImage("/back.png");
			
			playerImage = Image.createImage("/player.png");
			
			directImage = Image.createImage("/direct.png");
			
			//难度选择菜单
			nanDuImage = Image.createImage("/nandu.png");
			// Visible from the start, so the first screen is the difficulty choice and diveAction
			// gets built before any game frame is painted.
			nanDuMenu = new ImageMenu(this, this, 11, 90);
			nanDuMenu.visible = true;
			nanDuMenu.setItems(new String[]{"401B","107B","109C"});
			nanDuMenu.setImage(nanDuImage);
			
			//内容菜单
			contentImage = Image.createImage("/contentmenu.png");
			// These item texts are the exact strings fire() compares against.
			contentMenu = new ImageMenu(this, this, 57, 55);
			contentMenu.visible = false;
			contentMenu.setItems(new String[]{"return","restart","menu","help","quit"});
			contentMenu.setImage(contentImage);
			contentMenu.setSpace(0);
			
			//go的图片
			goImage = Image.createImage("/go.png");
			//得分背景
			backNanImage = Image.createImage("/backnan.png");
			
			fanPlayerImage = Image.createImage("/fanplayer.png");
			playerImage = Image.createImage("/player.png");
			//包腰图
			baoxiImage = Image.createImage("/baoxi.png");
			//左曲腿
			qutiLImage = Image.createImage("/qutil.png");
			//右曲腿
			qutiRImage = Image.createImage("/qutir.png");
			//入水图(右翻)
			enterWaterImageR = Image.createImage("/enterwaterr.png");
			//入水图(左翻)
			enterWaterImageL = Image.createImage("/enterwaterl.png");
			//水花
			shuihuaImage = Image.createImage("/shuihua.png");
			
			//每轮得分的画面
			imgNumber = Image.createImage("/number.png");
			imgScoreBar = Image.createImage("/scorebar.png");
			imgCode = Image.createImage("/code.png");
			
			//控制时间的时间,箭头,黑色背景以及弧线角度
			timeImage = Image.createImage("/timebar.png");
			timeArrowImage = Image.createImage("/timearrow.png");
			blackBackImage = Image.createImage("/black.png");
			arcImage = Image.createImage("/arc.png");
			
			playerX = 12;
			playerY = 25;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The thread is only created here; start() replaces it and starts the loop.
		thread = new Thread(this);
	}
	
	/**
	 * Sets alive before starting a fresh thread, so run() loops even after destroy() or the "menu"
	 * item cleared it.
	 */
	public void start() {

		thread = null;
		System.gc();
		alive = true;
		thread = new Thread(this);
		thread.start();
	}
	
	/**
	 * Paints a game frame only when both menus are hidden; otherwise it draws just the visible
	 * menu, with the difficulty menu over its own background.
	 */
	public void paint(Graphics g) {
		
		if(!nanDuMenu.visible && !contentMenu.visible) {
			
			// Each helper leaves a small cell clip behind, so the clip is widened before the next
			// full-screen drawing.
			g.setClip(0, 0, screenWidth, screenHeight);
			switch (gameState) {
			case stateBegin:
				
				
				g.drawImage(backImage, backImageX, backImageY, Graphics.TOP | Graphics.LEFT);
				g.drawImage(blackBackImage, 0, blackBackY, Graphics.TOP
						| Graphics.LEFT);
				paintScore(g);
				// 时间条
				g.drawImage(timeImage, 165, 20, Graphics.TOP | Graphics.LEFT);
				// 弧线
				g.drawImage(arcImage, 136, 188, Graphics.TOP | Graphics.LEFT);
				// 箭头
				g.drawImage(timeArrowImage, 160, 16, Graphics.TOP
						| Graphics.LEFT);
				
				
				// Below 20 the countdown value picks the player frame; from 20 the ready pose
				// stays and the GO image is revealed in three 10-tick bands. Each band uses
				// another 29-px column (x offset 0, -29, -58), and the clip height grows 12, 20,
				// 32 within a band. timeSleep is raised to hold the last frames longer.
				if(timeBarLength<20) {
					// 画运动员,当时间小于20时
					paintPlayer(timeBarLength, g);
				} else {
					// 画准备ok的时侯的图
					paintPlayer(20, g);
					//画go
					
					g.setClip(0, 0, screenWidth, screenHeight);
					
					final int lenTime = 110;
					final int txPlace = 60;
					final int tyPlace = 90;
					
					timeSleep = 2;
					
					if(timeBarLength>=20 && timeBarLength<50) {
						
						if(timeBarLength<30) {
							
							g.setClip(txPlace, tyPlace, 29, 12);
							// Shifting the image up by 52 puts its rows 52–63 inside the 12-px
							// clip at y 90.
							g.drawImage(goImage, txPlace, tyPlace-32-7-13, Graphics.TOP|Graphics.LEFT);
							
						} else if(timeBarLength<40) {
							
							g.setClip(txPlace, tyPlace, 29, 20);
							g.drawImage(goImage, txPlace, tyPlace-32, Graphics.TOP|Graphics.LEFT);
							
						} else {
							
							timeSleep = 50;
							
							g.setClip(txPlace, tyPlace, 29, 32);
							g.drawImage(goImage, txPlace, tyPlace, Graphics.TOP|Graphics.LEFT);
							
						}
						
					} else if(timeBarLength>=50 && timeBarLength<80) {
						
						if(timeBarLength<60) {
							
							g.setClip(txPlace, tyPlace, 29, 12);
							g.drawImage(goImage, txPlace-29, tyPlace-32-7-13, Graphics.TOP|Graphics.LEFT);
							
						} else if(timeBarLength<70) {
							
							g.setClip(txPlace, tyPlace, 29, 20);
							g.drawImage(goImage, txPlace-29, tyPlace-32, Graphics.TOP|Graphics.LEFT);
							
						} else {
							
							timeSleep = 50;
							
							g.setClip(txPlace, tyPlace, 29, 32);
							g.drawImage(goImage, txPlace-29, tyPlace, Graphics.TOP|Graphics.LEFT);
							
						}
						
					} else if(timeBarLength>=80 && timeBarLength<lenTime) {
						
						if(timeBarLength<90) {
							
							g.setClip(txPlace, tyPlace, 29, 12);
							g.drawImage(goImage, txPlace-58, tyPlace-32-7-13, Graphics.TOP|Graphics.LEFT);
							
						} else if(timeBarLength<100) {
							
							g.setClip(txPlace, tyPlace, 29, 20);
							g.drawImage(goImage, txPlace-58, tyPlace-32, Graphics.TOP|Graphics.LEFT);
							
						} else if(timeBarLength<lenTime-4){
							
							timeSleep = 100;
							
							g.setClip(txPlace, tyPlace, 29, 32);
							g.drawImage(goImage, txPlace-58, tyPlace, Graphics.TOP|Graphics.LEFT);
							
						} else {
							
							timeSleep = 250;
							
							// In the last four countdown ticks (106–109) a clip three columns wide
							// (87 px) at x 40 shows the image shifted up by 64.
							g.setClip(txPlace-20, tyPlace, 29*3, 33);
							g.drawImage(goImage, txPlace-20, tyPlace-32-7-13-12, Graphics.TOP|Graphics.LEFT);
							
						}
						
					}
					
				}
				// 画动作图
				paintDirect(6, 2, g);
				break;

			case stateDirect:
				g.drawImage(backImage, backImageX, backImageY, Graphics.TOP | Graphics.LEFT);
				g.drawImage(blackBackImage, 0, blackBackY, Graphics.TOP
						| Graphics.LEFT);	
				paintScore(g);
				// 时间条
				g.drawImage(timeImage, 165, 20, Graphics.TOP | Graphics.LEFT);
				// 弧线
				g.drawImage(arcImage, 136, 188, Graphics.TOP | Graphics.LEFT);
				
				// 画运动员
				paintPlayer(20, g);
				
				// The arrow below then moves from y 16 to y 86 as the remaining time falls from 70
				// to 0.
				g.setClip(0, 0, screenWidth, screenHeight);
				
				//时间条上的箭头
				g.drawImage(timeArrowImage, 160, 16+(70-timeBarLength), Graphics.TOP | Graphics.LEFT);
		
				if (actionState > 0 && diveAction[finishDirect] != actionState) {
					
					// 一但出错,当前的图标就换成红叉
					g.setClip(directPointX + directSpace * finishDirect,
							directPointY, 20, 20);
					g.drawImage(directImage, directPointX + directSpace
							* finishDirect - 60, directPointY, Graphics.TOP | Graphics.LEFT);
				}
				
				if(timeBarLength==0) {
					paintDirect(finishDirect, timeSpeed, g);
				}
				// 一但完成当前动作,就有下一个图
				paintDirect(finishDirect, timeSpeed, g);
				
				break;

			case stateArc:
				g.drawImage(backImage, backImageX, backImageY, Graphics.TOP | Graphics.LEFT);
				g.drawImage(blackBackImage, 0, blackBackY, Graphics.TOP
						| Graphics.LEFT);
				paintScore(g);
				// 时间条
				g.drawImage(timeImage, 165, 20, Graphics.TOP | Graphics.LEFT);
				// 弧线
				g.drawImage(arcImage, 136, 188, Graphics.TOP | Graphics.LEFT);				
				
				paintPlayer(20, g);
				
				// This arrow continues from y 86 to y 146 as the angle timer falls from 60 to 0.
				g.setClip(0, 0, screenWidth, screenHeight);
				
				//时间条上的箭头
				g.drawImage(timeArrowImage, 160, 86+(60-timeBarLength), Graphics.TOP | Graphics.LEFT);
				
				// 画动作图
				paintDirect(finishDirect, timeSpeed, g);
				break;

			case stateJumping:				
				g.drawImage(backImage, backImageX, backImageY, Graphics.TOP | Graphics.LEFT);
				g.drawImage(blackBackImage, 0, blackBackY, Graphics.TOP
						| Graphics.LEFT);
				paintScore(g);
				// 时间条
				g.drawImage(timeImage, 165, 20, Graphics.TOP | Graphics.LEFT);
				// 弧线
				g.drawImage(arcImage, 136, 188, Graphics.TOP | Graphics.LEFT);
				//时间条上的箭头
				g.drawImage(timeArrowImage, 160, 146, Graphics.TOP | Graphics.LEFT);
				
				//图像直接来个大的
				g.setClip(0, 0, screenWidth, screenHeight*2);
				// Until the player is below y 45, the jump frame counter (starting at 20) drives
				// the takeoff animation; after that a roll frame is drawn while countRoll is below
				// roll.
				if(playerY<changeY) {
					paintPlayer(timeBarLength, g);
				} else {//只当向下移动后才开始翻腾
					if(countRoll<roll) {
						paintJump(countRoll, timeBarLength, g);
					}
				}
				
				//显示方向
				paintDirect(finishDirect, timeSpeed, g);	
				
				break;

			case stateEnterWater:
				
				g.drawImage(backImage, backImageX, backImageY, Graphics.TOP | Graphics.LEFT);
				g.drawImage(blackBackImage, 0, blackBackY, Graphics.TOP
						| Graphics.LEFT);
				paintScore(g);
				// 时间条
				g.drawImage(timeImage, 165, 20, Graphics.TOP | Graphics.LEFT);
				// 弧线
				g.drawImage(arcImage, 136, 188, Graphics.TOP | Graphics.LEFT);
				
				//时间条上的箭头
				g.drawImage(timeArrowImage, 160, 146, Graphics.TOP | Graphics.LEFT);
				
				// Water entry lasts 60 frames; run() switches to the score table when the counter
				// reaches 60.
				if(timeBarLength<60) {
					paintEnterWater(timeBarLength, g);
				}
				
				paintDirect(finishDirect, timeSpeed, g);
				
				break;
				
			case stateShowScore:
				
				drawRoundScore(g, roundScore, roundAction, nanDu);
				
				break;

			}		
			
			// 画角度
			if(gameState==stateArc || gameState==stateJumping || gameState==stateEnterWater) {
				// Fills a sector from 0 to angle degrees over the gauge image in the arc, jumping
				// and water states, so the chosen angle stays visible after OK.
				g.setClip(0, 0, screenWidth, screenHeight);
				g.setColor(0, 130, 214);
				g.fillArc(137,189,35,36,0,angle);
			}
		} else if(nanDuMenu.visible) {
			g.drawImage(backNanImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			nanDuMenu.draw(g);
			
		} else if(contentMenu.visible) {
			contentMenu.draw(g);
		}
		
	}

	/**
	 * Each pass, under the monitor, pauses while the help page is up and moves the state one step;
	 * then, outside it, paints synchronously and sleeps timeSleep ms. Sleeping outside the lock
	 * lets fire() and keyProcess() get in between ticks. timeBarLength is shared by all states:
	 * countdown 0..110, remaining time 70..0, angle time 60..0, then frame counters.
	 */
	public void run() {
		
		int timeRes = 0;
		
		while(alive) {
			
			synchronized (this) {
				
				try {
					// Waits on this canvas; keyProcess() wakes it, and an interrupt just lets the
					// loop go on.
					if(isSetThreadWait) {
						wait();
					}
					
				} catch (InterruptedException e) {}
								
				if(!nanDuMenu.visible && !contentMenu.visible) {
					
					switch (gameState) {
					case stateBegin:
						
						// Counts up one per tick; at 110 the direction phase starts with 70 units
						// of time.
						if(timeBarLength == 110) {
							gameState = stateDirect;
							timeBarLength = 70;
							
							timeSleep = 10;
						} else {
							timeBarLength++;
						}
						
						break;

					case stateDirect:
						
						// Example: diveAction {2,4,1,3} with finishDirect 0 and LEFT (2) pressed
						// moves on to index 1. After the last entry the round gets the base score
						// nanDu[roundAction-1], e.g. 20 for the first menu item.
						if (diveAction[finishDirect] == actionState) {// 一但完成当前动作就有下一个
							finishDirect++;
							if(finishDirect>=diveAction.length) {//完成动作序列
								gameState = stateArc;
								
								timeBarLength = 60;
								
								timeSleep = 2;
								
								if(roundAction[round]==1) {
									
									roundScore[round] = nanDu[0];
									
								} else if(roundAction[round]==2) {
									
									roundScore[round] = nanDu[1];
									
								} else if(roundAction[round]==3) {
									
									roundScore[round] = nanDu[2];
									
								}
								
							}	
						} else {
							// 一旦按错按键
							if (actionState > 0 && diveAction[finishDirect] != actionState) {
								// Set only when a key was actually pressed; -1 means no key this
								// tick.
								pressWrong = true;
							}
						}
						
						//速度控制,每隔两次轮询才前进一格
						timeSpeed = ++timeSpeed%4;
						// timeSpeed runs 1,2,3,0; on 2 and 0 the timer drops by 2 (by 1 once it is
						// negative), so 70 units last about 70 ticks.
						if((timeSpeed)%2==0) {
							
							if(timeBarLength>=0) {
								timeBarLength--;
							}
							timeBarLength--;
						}
						
						//当操作还没结束的时候，如果直接掉下去了
						actionState = -1;
						// Running out of time wipes the base score, but the angle phase still runs
						// and can add points.
						if(timeBarLength<=0) {
							gameState = stateArc;
							
							roundScore[round] = 0;
							
							timeBarLength = 60;
							
							timeSleep = 2;
						}
						
						break;

					case stateArc:
						
						// OK or the timer hitting exactly 0 ends the gauge. The score then adds 65
						// - |angle-90|/2: angle 90 gives +65, angle 30 gives +35, angle 180 gives
						// +20; with a base of 20 and +65 the round shows "8.5".
						if (actionState == OK || timeBarLength==0) {
							gameState = stateJumping;
							timeBarLength = 20;
							
							timeSleep = 3;
							
							// 入水角度越接近90度得分越高
							roundScore[round] += 65 - Math.abs(angle-90)/2;
							
							if(roundAction[round]==1) {
								if(angle<90+5) {
									
								} else {
									
								}
							} else if(roundAction[round]==2) {
								
							} else if(roundAction[round]==3) {	
								
							}
							
						} else {
							// The angle moves 0, 3, ..., 180, flips at the bounds and comes back
							// down to 0.
							angle += step;
							if (angle > 178 || angle < 2) {
								step = 0-step;
							}
							if(timeBarLength>=0) {
								timeBarLength--;
							}
							// Only the low bit is used here; the gauge does not blink in this
							// state.
							timeSpeed = ++timeSpeed%2;
						}
						
						break;

					case stateJumping:
						
						// Distance fallen is playerY minus backImageY, which grows both as the
						// player moves down and as the background scrolls up; the next roll is
						// counted past 45 + moveY*(countRoll+1). Example with moveY 22: rolls at
						// 67, 89, 111.
						if(playerY-backImageY>=changeY+moveY*(countRoll+1)) {
							countRoll++;
						}
						if(playerY<changeY) {
							
						} else {
							
						}
						
						// This counter is the frame passed to paintPlayer during takeoff, so it is
						// raised every tick.
						timeBarLength++;
						
						// After all rolls the counter restarts at 0 as the water-entry frame
						// count.
						if(countRoll>=roll) {
							gameState = stateEnterWater;
							timeBarLength = 0;
						}
						
						break;

					case stateEnterWater:
						
						if(timeBarLength>=60) {
							gameState = stateShowScore;
							// round now counts finished rounds; paintScore and keyReleased read
							// it.
							round++;
							
							timeSleep = 10;
						} else {
							timeBarLength++;
						}
						
						break;
						
					case stateShowScore:
						
						
						break;

					}
				}
			}
			
			
			// serviceRepaints() blocks until paint() has run, so the state painted is the one just
			// computed.
			try {
				repaint();
				serviceRepaints();
				Thread.sleep(timeSleep);
			} catch (Exception e) {
				
			}
			
		}
	}
	
	/**
	 * Only records the key for run() to consume; nothing is read while a menu is shown.
	 */
	protected void keyPressed(int keyCode) {
		
		// Key presses are ignored while either menu is visible.
		if(!nanDuMenu.visible && !contentMenu.visible) {
			
		} else {
			return ;
		}
		// Codes -1 to -5 map to UP, DOWN, LEFT, RIGHT and OK; any other code clears the pending
		// key.
		switch (keyCode) {
		case -1:
			actionState = UP;
			break;
		case -2:
			actionState = DOWN;
			break;
		case -3:
			actionState = LEFT;
			break;
		case -4:
			actionState = RIGHT;
			break;
		case -5:
			actionState = OK;
			break;
		default:
			actionState = -1;
		}

	}

	/**
	 * Handles soft keys and menu navigation on release, separately from direction entry on press.
	 */
	protected void keyReleased(int keyCode) {
		
		switch (gameState) {
		case stateBegin:
		case stateDirect:
		case stateArc:
		case stateJumping:
		case stateEnterWater:	
			// During play, keys go to the content menu while it is open, and code -6 opens it.
			if(!nanDuMenu.visible) {
				// isNanDuMenu is set before forwarding so that fire() can tell which menu made the
				// choice.
				if(contentMenu.visible) {
					isNanDuMenu = false;
					contentMenu.keyReleased(keyCode);
				} else if(keyCode==-6) {
					// 按左软键打开内容菜单
					contentMenu.visible = true;
				} else {
					
				}
			} else if(isFirst){
				// While isFirst holds, code -7 is ignored; other keys reach the menu, and -6 or -5
				// also clear isFirst.
				if(keyCode==-7) {
					
				} else {
					if(keyCode==-6 || keyCode==-5) {
						isNanDuMenu = true;
						nanDuMenu.keyReleased(keyCode);
						isFirst = false;
					}
					isNanDuMenu = true;
					nanDuMenu.keyReleased(keyCode);
				}
			} else {
				isNanDuMenu = true;
				nanDuMenu.keyReleased(keyCode);
				isFirst = false;
			}	
			break;
		case stateShowScore:
			// After fewer than six rounds, -6 opens the difficulty menu for the next round; after
			// six, it opens the content menu.
			if(round<6) {
				if(nanDuMenu.visible) {
					isNanDuMenu = true;
					nanDuMenu.keyReleased(keyCode);
				} else if(keyCode==-6) {
					nanDuMenu.visible = true;
				}
			} else {
				if(contentMenu.visible) {
					isNanDuMenu = false;
					contentMenu.keyReleased(keyCode);
				} else if(keyCode==-6) {
					contentMenu.visible = true;
				}
			}
			
			
			break;
		}
		
	}

	/**
	 * Clearing alive lets the run loop end after its current pass; the references are dropped so
	 * the images can be collected.
	 */
	public void destroy() {		
		alive = false;
		midlet = null;
		directImage = null;
		wrongImage = null;
		thread = null;
		
		backImage = null;
		
		playerImage = null;
		fanPlayerImage = null;
		//运动员图象的变量
			baoxiImage = null;
			//左曲腿
			qutiLImage = null;
			//右曲腿
			qutiRImage = null;
			//入水图（右翻）
			enterWaterImageR = null;
			//入水图（左翻）
			enterWaterImageL = null;
			//水花
			shuihuaImage = null;
			
		nanDuImage = null;
		backNanImage = null;
		nanDuMenu = null;
		
		contentImage = null;
		
		diveAction = null;
		//每轮的得分
			roundScore = null;
			//每轮的动作
			roundAction = null;
			//每轮的难度
			roundDiffi = null;
			
			imgNumber = null;
			imgScoreBar = null;
			imgCode = null;
			timeImage = null;
			timeArrowImage = null;
			blackBackImage = null;
			
		arcImage = null;
		
		System.gc();
	}

	/**
	 * Menu selection callback; isNanDuMenu, set in keyReleased, decides which menu's current text
	 * is read.
	 */
	public void fire() {
		String selectText = null;
		if(!isNanDuMenu) {
			synchronized (this) {
				selectText = contentMenu.currentText();
				
				// Ends this loop, returns to the midlet's start screen and points the shared help
				// page back at the midlet.
				if(selectText.equals("menu")) {
					//游戏菜单
					alive = false;
					midlet.startApp();
					if(midlet.helpPage!=null) {
						midlet.helpPage.setListener(midlet);
					}
				} else if(selectText.equals("restart")) {//重新开始
					// Restart clears all six rounds and reopens the difficulty menu with isFirst
					// set, like a new game.
					actionState = -1;
					
					// 角度
					angle = 0;
					step = 2;
					
					// 玩家按错标记
					pressWrong = false;
					
					// 背景画面坐标
					backImageY = 0;
					
					//时间条的长度
					timeBarLength = 0;
					
					//运动员画面坐标
					playerX = 12;
					playerY = 25;
					
					/////////////////////释放变量/////////////////////////////////
					//动作序列
					diveAction = null;
					
					//每轮的得分
					roundScore = null;
					roundAction = null;
					roundDiffi = null;
					
					System.gc();
					
					roundScore = new int[]{0,0,0,0,0,0};
					
					//每轮的动作
					roundAction = new int[]{0,0,0,0,0,0};
					
					//每轮的难度
					roundDiffi = new int[]{0,0,0,0,0,0};
					
					//轮次
					round = 0;
					
					// 完成动作的方向
					finishDirect = 0;
					
					//速度控制,每隔两次轮询才前进一格
					timeSpeed = 0;
					
					timeSleep = 10;
					
					gameState = stateBegin;
					//////////////////////////////////
					
					nanDuMenu.visible = true;
					contentMenu.visible = false;
					
					isFirst = true;
				} else if(selectText.equals("return")) {
					contentMenu.visible = false;
				} else if(selectText.equals("quit")) {
					//退出
					Diving.quitApp();
				} else if(selectText.equals("help")) {
					// The help page is created once and shared through the midlet. Setting this
					// canvas as its listener makes closing it call keyProcess(), and
					// isSetThreadWait pauses run() at its next pass.
					if(midlet.helpPage==null) {
						midlet.helpPage = new HelpPage(this);
						midlet.helpPage.setText("跳水是大众喜闻乐见的体育项目，本游戏模仿了真实跳水运动，玩家控制屏幕上方跳台上的运动员，游戏主要考验的是玩家的反应速度 \n 游戏方法： 游戏进入后玩家先选择动作难度，然后运动员跳起，在倒数准备结束后，按闪动的按键输入提示，输入相应方向，这决定动作的完成，之后按确定键在屏幕右下方的角度表选择入水角度，这影响玩家的入水动作");
					}
					midlet.helpPage.setListener(this);
					midlet.showHelpCanvas();
					isSetThreadWait = true;
				}
			}
			
		} else { // 当选择难度菜单时
			// Acts only if the difficulty menu is already hidden when this callback runs.
			if(!nanDuMenu.visible) {
				synchronized (this) {
					selectText = nanDuMenu.currentText();
					diveAction = null;
					// Each item sets the sequence length, roll count, action code (1..3),
					// difficulty and the cap on repeats per direction. Example: "109C" gives 6
					// directions, each used at most 3 times, and 36 rolls.
					if(selectText.equals("401B")) {
						diveAction = new int[4];
						
						// 下落过程中翻转的次数
						roll = 10+2;
						roundAction[round] = 1;
						
						roundDiffi[round] = nanDu[0];
						
						produceDirect(4,2);
					} else if(selectText.equals("107B")) {
						diveAction = new int[5];
						roll = 20+8;
						roundAction[round] = 2;
						
						roundDiffi[round] = nanDu[1];
						
						produceDirect(5,2);
					} else if(selectText.equals("109C")) {
						diveAction = new int[6];
						roll = 28+8;
						roundAction[round] = 3;
						
						roundDiffi[round] = nanDu[2];
						
						produceDirect(6,3);
					}
					// roll is set in each branch above, so this divides 270 by 12, 28 or 36.
					moveY = moveFar/roll;
					finishDirect = 0;
					actionState = -1;
					step = 3;
					
					// 玩家按错标记
					pressWrong = false;
					// 背景画面坐标
					backImageY = 0;
					
					//时间条的长度
					timeBarLength = 0;
					
					// 角度
					angle=0;
					
					//运动员画面坐标
					playerX = 12;
					playerY = 25;
					
					//速度控制,每隔两次轮询才前进一格
					timeSpeed = 0;
					countRoll = 0;
					
					gameState = stateBegin;
					//////////////////////////////////
					
					nanDuMenu.visible = false;
					
					for(int itc=0;itc<diveAction.length;itc++) {
					}
				}
			}
		}
	}

	/**
	 * Hides whichever menu is visible; the next repaint draws the game frame again.
	 */
	public void cancel() {
		if(nanDuMenu.visible) {
			nanDuMenu.visible = false;
		}
		
		if(contentMenu.visible) {
			contentMenu.visible = false;
		}
	}

	/////////////////////////////////////////////////////////////
	
	private void paintPlayer(int action, Graphics g) {
		
		// Draws one 65x65 cell of the player strip, the column picked by action, and moves the
		// player as a side effect, so movement happens once per repaint. Values 10–19 fall into
		// the rising branch, so the countdown lifts the player 10 px before the fixed frame at 20.
		// Action code 1 uses the other strip.
		g.setClip(playerX, playerY, playerWidth, playerHeight);
		
		if (action < 5) {// 单信号
			if(roundAction[round]==1) {
				
				g.drawImage(fanPlayerImage, playerX, playerY, Graphics.TOP
						| Graphics.LEFT);
			} else {
				g.drawImage(playerImage, playerX, playerY, Graphics.TOP
						| Graphics.LEFT);
			}
		} else if (action < 10) {// 双脚准备ok
			if(roundAction[round]==1) {
				
				g.drawImage(fanPlayerImage, playerX-playerWidth, playerY, Graphics.TOP
						| Graphics.LEFT);
				if(action%2==0) {
					playerX++;
				}
			} else {
				g.drawImage(playerImage, playerX-playerWidth, playerY, Graphics.TOP
						| Graphics.LEFT);
			}
		} else if (action == 20) {// 双脚尖上准备跳
			if(roundAction[round]==1) {
				
				g.drawImage(fanPlayerImage, playerX-2*playerWidth, playerY, Graphics.TOP
						| Graphics.LEFT);
			} else {
				g.drawImage(playerImage, playerX-2*playerWidth, playerY, Graphics.TOP
						| Graphics.LEFT);
			}
		} else if (action < 25) {
			if(roundAction[round]==1) {
				
				g.drawImage(fanPlayerImage, playerX-2*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			} else {
				g.drawImage(playerImage, playerX-2*playerWidth, playerY, Graphics.TOP
						| Graphics.LEFT);
			}
			// Frames 21–24 raise the player one pixel each.
			playerY--;
		} else if (action < 40) {
			if(roundAction[round]==1) {
				
				g.drawImage(fanPlayerImage, playerX-2*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			} else {
				
				g.drawImage(playerImage, playerX-3*playerWidth, playerY, Graphics.TOP
						| Graphics.LEFT);
				
				if(action%2 == 0) {
					playerX++;
					playerY--;
				}
			}
			
		} else if (action < 65) {
			if(roundAction[round]==1) {
				
				g.drawImage(fanPlayerImage, playerX-2*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			} else {
				
				g.drawImage(playerImage, playerX-4*playerWidth, playerY, Graphics.TOP
						| Graphics.LEFT);
				playerX++;
			}
			
		} else if (action < 80) {
			if(roundAction[round]==1) {
				
				g.drawImage(fanPlayerImage, playerX-2*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			} else {
				
				g.drawImage(playerImage, playerX-5*playerWidth, playerY, Graphics.TOP
						| Graphics.LEFT);
				
				playerY++;
				
			}

		} else {
			// Past frame 80 the player drops one pixel per call until y equals playerOffY, then
			// the background scrolls until it has moved one screen height.
			if(backImageY>0-screenHeight) {
				
				if(roundAction[round]==1) {
					
					g.drawImage(qutiLImage, playerX, playerY, Graphics.TOP
						| Graphics.LEFT);
				} else {
					
					g.drawImage(playerImage, playerX-5*playerWidth, playerY, Graphics.TOP
							| Graphics.LEFT);
				}
				
				// Equality works because playerY changes in 1-px steps from above playerOffY.
				if(playerY==playerOffY) {
					backImageY--;
				} else {
					playerY++;
				}
				
			}
		}
	}
	
	/**
	 * Scores are kept in tenths: 85 draws as "8.5" at x 5+22*i, and "10.0" is shortened to "10".
	 * The total is drawn at x 145 only when it is nonzero.
	 */
	private void paintScore(Graphics g) {
		int sumValue = 0;
		//分数显示
		g.setColor(255,255,255);
		for(int i=0;i<round;i++) {
			String score = Integer.toString(roundScore[i]/10)+"."+Integer.toString(roundScore[i]%10);
			if(score.equals("10.0")) {
				score = "10";
			}
			g.drawString(score, 5+i*22, 170, Graphics.LEFT|Graphics.TOP);
			sumValue += roundScore[i];
		}
		if(sumValue!=0) {
			String score = Integer.toString(sumValue/10)+"."+Integer.toString(sumValue%10);
			g.drawString(score, 145, 170, Graphics.LEFT|Graphics.TOP);
		}
	}
	
	// 随机生成动作方向序列,每个方向最多出现nanDu次
	private void produceDirect(int time, int nanDu) {
		
		// Rejection sampling: each slot draws a direction 1..4 until fewer than nanDu earlier
		// slots hold it. The parameter hides the field, and diveAction must already be sized to
		// time. The pairs (4,2), (5,2) and (6,3) allow 8, 8 and 12 slots, so each slot finds a
		// value.
		int counts = 0;
		
		int temp = 0;
		
		Random rd= new Random();
		
		for (int i = 0; i < time; i++) {
			counts = 1;

			while (counts != 0) {
				// nextInt()%4 lies in -3..3, so abs plus 1 gives 1..4.
				temp = Math.abs(rd.nextInt() % 4) + 1;
				int ds = 0;
				for (int j = 0; j < i; j++) {
					if (diveAction[j] == temp) {
						ds++;
					}
				}

				if (ds < nanDu) {
					diveAction[i] = temp;
					counts = 0;
				} else {
					counts = 1;
				}
			}
		}
	}
	
	/**
	 * Draws column 0 of the strip in every cell first, then the icons from findir on. In
	 * stateDirect an icon alternates between column d and d+4 with the parity of timeSpeed; in
	 * other states column d is shown plainly. Passing 6 from the countdown leaves only column 0
	 * showing.
	 */
	private void paintDirect(int finishDirect, int timeSpeed, Graphics g) {
		
		//画动作的整图
		int findir = finishDirect;
		
		for (int i = 0; i < diveAction.length; i++) {
			g.setClip(directPointX + i * directSpace, directPointY, 20, 20);
			g.drawImage(directImage, directPointX
					+ i
					* directSpace, directPointY, Graphics.TOP | Graphics.LEFT);
		}
		
		if(gameState==stateDirect) {
			// A wrong key puts column 9 in the current cell and starts the blinking icons one cell
			// later.
			if (pressWrong) {// 一但出错
				
				// 当前的图标换成红叉
				g.setClip(directPointX + directSpace * findir, directPointY, 20, 20);
				g.drawImage(directImage, directPointX + directSpace 
						* findir - 9 * 20,
						directPointY, Graphics.TOP | Graphics.LEFT);
				
				++findir;
				// 闪烁一次后还原
				if(timeSpeed<2) {
					// The mark is cleared only once the phase is 0 or 1, so it stays up for at
					// least one frame.
					pressWrong = false;		
				}	
			}
			
			for (int i = findir; i < diveAction.length; i++) {
				
				g.setClip(directPointX + i * directSpace, directPointY, 20, 20);
				g.drawImage(directImage, directPointX + directSpace 
						* i - (diveAction[i] + 4 * (1-timeSpeed%2)) * 20,
						directPointY, Graphics.TOP | Graphics.LEFT);
			}
			
		} else {
			for (int i = findir; i < diveAction.length; i++) {
				
				g.setClip(directPointX + i * directSpace, directPointY, 20, 20);
				g.drawImage(directImage, directPointX + directSpace 
						* i - diveAction[i] * 20, directPointY, Graphics.TOP | Graphics.LEFT);
			}
		}
		
		
	}
	
	/**
	 * If the sequence was not finished (time ran out), a fixed pose falls; otherwise roll frame
	 * countRoll%8 is taken from the strip for the action code. Each call then moves the player, or
	 * scrolls the background, 1 px, or 2 px for action code 1.
	 */
	private void paintJump(int countRoll, int action, Graphics g) {
		g.setClip(playerX, playerY, playerWidth, playerHeight);
		
		if(finishDirect<diveAction.length) {//当动作序列没过
			if(roundAction[round]==1) {
				
				g.drawImage(fanPlayerImage, playerX-3*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			} else {
			
				g.drawImage(playerImage, playerX-5*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			}
		} else {
			
			final int playImg = countRoll%8;
			
			if(roundAction[round]==1) {
				
				g.drawImage(qutiLImage, playerX-(playImg)*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			} else if(roundAction[round]==2) {
			
				g.drawImage(qutiRImage, playerX-(playImg)*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			} else if(roundAction[round]==3) {
				
				g.drawImage(baoxiImage, playerX-(playImg)*playerWidth, playerY, Graphics.TOP
					| Graphics.LEFT);
			}
			
		}
		
		if(playerY<playerOffY) {
			playerY++;
			if(roundAction[round]==1) {
				playerY++;
			}
		} else {
			backImageY--;	
			if(roundAction[round]==1) {
				backImageY--;
			}
		}
	}
	
	/**
	 * The angle picks the animation: 85–95 gives entry columns 0–1 then splash columns 0–1; 45–135
	 * otherwise gives entry columns 2–3 and then a splash. Outside 45–135, entry column 4 sinks
	 * for 5 frames before the splash. Example: angle 100 uses the middle case.
	 */
	private void paintEnterWater(int countFrame, Graphics g) {
		
		g.setClip(playerX, playerY, playerWidth, playerHeight);
		
		if(angle<=90+45 && angle>=90-45) {// 入水角度在45到135度之间
			if(angle<=90+5 && angle>=90-5) {
				if(countFrame<15) {
					if(roundAction[round]==1) {
						g.drawImage(enterWaterImageR, playerX, playerY, Graphics.TOP | Graphics.LEFT);
					} else {
						g.drawImage(enterWaterImageL, playerX, playerY, Graphics.TOP | Graphics.LEFT);
					}
					
				} else if(countFrame<30) {
					
					if(roundAction[round]==1) {
						g.drawImage(enterWaterImageR, playerX-1*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					} else {
						g.drawImage(enterWaterImageL, playerX-1*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					}
					
				} else if(countFrame<50) {
					
					g.drawImage(shuihuaImage, playerX, playerY, Graphics.TOP | Graphics.LEFT);
					
				}  else if(countFrame<60) {
					
					g.drawImage(shuihuaImage, playerX-1*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					
				}
			
			} else if(angle>90+5 || angle<90-5) {
				if(countFrame<15) {
					if(roundAction[round]==1) {
						g.drawImage(enterWaterImageR, playerX-2*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					} else {
						g.drawImage(enterWaterImageL, playerX-2*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					}
					
					
				} else if(countFrame<30) {
					
					if(roundAction[round]==1) {
						g.drawImage(enterWaterImageR, playerX-3*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					} else {
						g.drawImage(enterWaterImageL, playerX-3*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					}
					
				} else if(countFrame<50) {
					
					g.drawImage(shuihuaImage, playerX, playerY, Graphics.TOP | Graphics.LEFT);
					
				} else if(countFrame<60) {
					
					g.drawImage(shuihuaImage, playerX-1*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					
				} else if(countFrame<70) {
					
					g.drawImage(shuihuaImage, playerX-2*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					
				} else if(countFrame<75) {
					
					g.drawImage(shuihuaImage, playerX-1*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
					
				} else if(countFrame<80) {
					
					g.drawImage(shuihuaImage, playerX, playerY, Graphics.TOP | Graphics.LEFT);
					
				}
			}
			
		} else {
			
			if(countFrame<5) {
				if(roundAction[round]==1) {
					g.drawImage(enterWaterImageR, playerX-4*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
				} else {
					g.drawImage(enterWaterImageL, playerX-4*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
				}
				playerY++;
			} else if(countFrame<30) {
				
				g.drawImage(shuihuaImage, playerX, playerY, Graphics.TOP | Graphics.LEFT);
				
			} else if(countFrame<45) {
				
				g.drawImage(shuihuaImage, playerX-2*playerWidth, playerY, Graphics.TOP | Graphics.LEFT);
				
			} else if(countFrame<60) {
				
				g.drawImage(shuihuaImage, playerX, playerY, Graphics.TOP | Graphics.LEFT);
				
			}
			
			
		}
	}
	
	//在这里是仅用于分数的图片显示
	//要显示的数,每个数的宽度,每个数的高度,放置的坐标(x,y)
	public void drawNum(Graphics g, int value, int numw, int numh, int x, int y)
    {
        // Splits the value into ones, tens and hundreds (e.g. 85 gives 5, 8, 0).
        int a[] = new int[3];

        a[0] = value % 10;
        a[1] = (value / 10) % 10;
        a[2] = value / 100;

        // Cell 0 shows the hundreds only when nonzero; offset x - numw*d brings column d of the
        // strip under the clip.
        if (a[2] > 0)
        {
            g.setClip(x, y, numw, numh);
            g.drawImage(imgNumber,  x - numw * a[2], y, Graphics.LEFT | Graphics.TOP);
        }
        // Cell k at x+numw*k shows column d through the offset numw*(k-d). Example with x 136 and
        // numw 6: the tens 8 appears at 142 and the ones 5 at 154.
        g.setClip(x + numw, y, numw, numh);
        g.drawImage(imgNumber, x + numw * (1-a[1]), y, Graphics.LEFT | Graphics.TOP);
        g.setClip(x + numw * 2, y, numw, numh);
        // Cell 2 always shows the fixed column 10 of the strip.
        g.drawImage(imgNumber, x + numw * (2 - 10), y, Graphics.LEFT | Graphics.TOP);
        g.setClip(x + numw * 3, y, numw, numh);
        g.drawImage(imgNumber, x + numw * (3-a[0]), y, Graphics.LEFT | Graphics.TOP);
    }
	
	/**
	 * Draws six round rows at y 64+20*i and a seventh total row. Each row gets an action code
	 * column (0 maps to column 3), its difficulty and its score; the score counts as 0 when no
	 * action was chosen. Example: scores 85 and 70 with actions 1 and 2 show difficulties 20 and
	 * 30 and a total of 155.
	 */
	public void drawRoundScore(Graphics g, int rs[], int ra[], int rdi[]) {
		final int numh = imgNumber.getHeight();
		final int codeh = imgCode.getHeight();
		
		int sumScore = 0;
		int getScore = 0;
		int diffScore = 0;
		
		g.drawImage(imgScoreBar, 0, 0, Graphics.LEFT|Graphics.TOP);
		// The extra pass i == rs.length draws the running sum in the score column.
		for(int i=0;i<=rs.length;i++) {
			
			if(i==rs.length) {//求总和
				
				getScore = sumScore;
				
			} else {
				
				int raCode = (ra[i]==0) ? 3 : ra[i]-1;
				
				g.setClip(51, 64+20*i, 32, codeh);
				g.drawImage(imgCode, 51 - raCode*32, 64+20*i, Graphics.LEFT|Graphics.TOP);
				if(raCode==3) {
					diffScore = 0;
				} else {
					diffScore = rdi[raCode];
				}
				
				if(diffScore==0) {
					getScore = 0;
				} else {
					getScore = rs[i];
				}
				
				sumScore += getScore;
				drawNum(g, diffScore, 6, numh, 92, 66+i*20);
			}
			
			drawNum(g, getScore, 6, numh, 136, 66+i*20);
			
		}
		
	}

	/**
	 * Called when the help page closes: shows this canvas again and wakes run() if it was paused;
	 * notify() needs the monitor held.
	 */
	public void keyProcess(Displayable d, int type) {
		Display.getDisplay(midlet).setCurrent(this);
		synchronized (this) {
			if(isSetThreadWait) {
				isSetThreadWait = false;
				this.notify();
			}
			
		}
		
	}
	
}
