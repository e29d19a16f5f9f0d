/*
 * Full-screen reader for one book's chapter list. It fetches a chapter over HTTP with Volley,
 * takes the "content" HTML from the JSON, turns it into plain text and writes it through FileUtil
 * under bookName+chapterId. BookPageFactory then paginates that text and draws pages onto two
 * screen-sized bitmaps that PageWidget flips between. Every network or cached-file result is
 * posted to contentHandler with a message code, so the page view is only changed there. Touch and
 * the volume keys turn pages; going past the first or last page moves chapterIndex, loads the
 * neighbouring chapter from the cached file or the network, and saves progress through BookDao.
 */
package com.belrozo.myreader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrozo.myreader.R;
import com.belrozo.myreader.bean.Chapter;
import com.belrozo.myreader.db.BookDao;
import com.belrozo.myreader.factory.BookPageFactory;
import com.belrozo.myreader.util.FileUtil;
import com.belrozo.myreader.views.PageWidget;
import com.belrozo.myreader.volley.GetHttpJson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("WrongCall")
public class BookActivity extends Activity {
	/**
	 * Codes for contentHandler; loadPrevChapter also posts the literal codes 3 (fetched from the
	 * network) and 4 (cached file found).
	 */
	public static final int MSG_OPEN_CHAPTER = 0;
	public static final int MSG_NEXT_CHAPTER = 1;
	public static final int MSG_NEXT_CHAPTER_LOCAL = 2;
	private PageWidget pageWidget;
	/**
	 * frontBitmap receives the page being left and backBitmap the page underneath it; drawing
	 * through frontCanvas or backCanvas updates these bitmaps, which PageWidget displays.
	 */
	private Bitmap frontBitmap;
	private Bitmap backBitmap;
	private Canvas frontCanvas;
	private Canvas backCanvas;
	private BookPageFactory pageFactory;
	private static Boolean isBusy = false;
	private static Boolean isPaused = false;
	/**
	 * Index 6 picks "40" from fontSizes.
	 */
	private int fontSizeIndex = 6;
	private int bgIndex = 0;
	final String[] fontSizes = { "20", "24", "26", "30", "32", "36", "40",
			"46", "50", "56", "60","66", "70" };
	Toast toast;
	int screenWidth;
	int screenHeight;
	BookDao dao;
	String bookId;//当前小说id
	String chapterId;//当前章节id
	String bookName;//当前小说名称
	Context context;
	Cursor cursor;
	int lastPage;
	/**
	 * Position in chapters of the chapter on screen; page turns past either end move it by one and
	 * then put it back or clamp it into 0..size-1.
	 */
	private int chapterIndex;//章节索引
	ArrayList<Chapter> chapters=new ArrayList<Chapter>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The screen size fixes the size of both page bitmaps and the layout area given to
		// pageFactory.
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
		screenHeight = display.getHeight(); // 屏幕高（像素，如：800p）
		System.out.println(screenWidth+"\t"+screenHeight);
		frontBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
				Bitmap.Config.ARGB_8888);
		backBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
				Bitmap.Config.ARGB_8888);
		frontCanvas = new Canvas(frontBitmap);
		backCanvas = new Canvas(backBitmap);
		pageFactory = new BookPageFactory(screenWidth, screenHeight, this);
		pageFactory.setBgBitmap(BitmapFactory.decodeResource(
				this.getResources(), R.drawable.bg));

		// ContentsActivity supplies these extras; "list" must be non-null and "position" must be a
		// valid index into it, or chapters.get throws.
		Intent intent =getIntent();
		bookId=intent.getStringExtra("bookId");
		chapterId=intent.getStringExtra("chapterId");
		bookName=intent.getStringExtra("bookname");
		chapterIndex=intent.getIntExtra("position", 0);
		chapters=(ArrayList<Chapter>) intent.getSerializableExtra("list");
		context = this;
		// The request is asynchronous and its result is handled on the main thread after onCreate
		// returns, so dao is already set by the time any handler case calls saveRecord.
		loadChapter(bookId,chapters.get(chapterIndex).getCid());
		dao=new BookDao(context);
		// Saves the starting chapter as this book's reading record.
		dao.saveRecord(bookId, chapterIndex, chapterId);
	}
	
	/**
	 * Builds the chapter URL from bookId and chapterId with page=1, GETs it through the
	 * GetHttpJson singleton, and hands the raw response string to contentHandler as
	 * MSG_OPEN_CHAPTER; on error only a toast is shown and the view is left as it was.
	 */
	public void loadChapter(String bookId,String chapterId){
		String url=com.teltario.ServerSetting.url("http://wap.cmread.com/r/")+bookId+"/"+chapterId+"/index.htm?page=1&vt=9&cm=M2040002";
		GetHttpJson.getInstance(this).getStringGETJsonData(url,new Response.Listener() {

			@Override
			public void onResponse(Object response) {
				String result = (String) response;
				Log.e("readInfo",""+result);
				Message message = new Message();
				message.what = MSG_OPEN_CHAPTER;
				message.obj = result;
				contentHandler.sendMessage(message);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("VolleyError",""+error);
				showToast("请求超时");		
				}
		});
	}

	/**
	 * If a file named bookName+chapterId already exists in the app's external files dir, it posts
	 * MSG_NEXT_CHAPTER_LOCAL with no payload, because the handler reopens the text by that name;
	 * otherwise it fetches the chapter and posts MSG_NEXT_CHAPTER with the response.
	 */
	public void loadNextChapter(String bookId,String chapterId){
		File file=new File(getExternalFilesDir(null).getAbsolutePath()+File.separator+bookName+chapterId);
		if(file.exists()){
			Message message = new Message();
			message.what =MSG_NEXT_CHAPTER_LOCAL;
			contentHandler.sendMessage(message);
			Log.e("","本地存在");
		}else{
	String url=com.teltario.ServerSetting.url("http://wap.cmread.com/r/")+bookId+"/"+chapterId+"/index.htm?page=1&vt=9&cm=M2040002";
		GetHttpJson.getInstance(this).getStringGETJsonData(url,new Response.Listener() {

			@Override
			public void onResponse(Object response) {
				String result = (String) response;
				Log.e("readNex",""+result);
				Message message = new Message();
				message.what = MSG_NEXT_CHAPTER;
				message.obj = result;
				contentHandler.sendMessage(message);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("VolleyError",""+error);
				showToast("请求超时");		
				}
		});
		}
		
	}
	
	/**
	 * Same as loadNextChapter for the previous chapter, but it posts code 4 when the file exists
	 * and code 3 with the response after fetching.
	 */
	public void loadPrevChapter(String bookId,String chapterId){
		File file=new File(getExternalFilesDir(null).getAbsolutePath()+File.separator+bookName+chapterId);
		if(file.exists()){
			Message message = new Message();
			message.what =4;
			contentHandler.sendMessage(message);
			Log.e("","本地存在");
		}else{
	String url=com.teltario.ServerSetting.url("http://wap.cmread.com/r/")+bookId+"/"+chapterId+"/index.htm?page=1&vt=9&cm=M2040002";
		GetHttpJson.getInstance(this).getStringGETJsonData(url,new Response.Listener() {

			@Override
			public void onResponse(Object response) {
				String result = (String) response;
				Log.e("readPre",""+result);
				Message message = new Message();
				message.what = 3;
				message.obj = result;
				contentHandler.sendMessage(message);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("VolleyError",""+error);
				showToast("请求超时");		
				}
		});
		}
	}
	
	/**
	 * Created on the main thread, so every case below runs there and may touch the views directly.
	 * The next-chapter cases call clear then nextPage, and the previous-chapter cases call
	 * preClear then prePage.
	 */
	Handler contentHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_OPEN_CHAPTER:
				try{
				String response=msg.obj.toString();
				//json解析
				JSONObject object=new JSONObject(response);
				// The response is JSON whose "content" field holds HTML; Html.fromHtml turns it
				// into plain text before it is written.
				String dataStr=object.getString("content");
				//删除html标签
				Log.e("content.length()", dataStr.length()+"----"+new String(Html.fromHtml(dataStr).toString().getBytes()));
				 // pageFactory.openbook below opens the same name, bookName+chapterId, so the text
				 // has to be written first.
				 FileUtil.writObjectIntoSDcard2(getApplicationContext(), bookName+chapterId, new String(Html.fromHtml(dataStr).toString().getBytes(),"UTF-8"));
				 // PageWidget is first created here, once content has arrived, and it replaces the
				 // content view.
				 pageWidget = new PageWidget(BookActivity.this, screenWidth, screenHeight);
			     setContentView(pageWidget);
				pageFactory.setFileName(bookName);
				pageFactory.openbook(getApplicationContext(), bookName+chapterId);

				pageFactory.onDraw(frontCanvas,chapters.get(chapterIndex).getChapterName());
				// Both slots get the same bitmap, so the first frame shows the current page with
				// no turn in progress.
				pageWidget.setBitmaps(frontBitmap, frontBitmap);
				// On ACTION_DOWN the page pair is prepared before any animation: the current page
				// is drawn to frontCanvas, the factory moves one page in the direction calcCorner
				// chose, and the target page is drawn to backCanvas. Later move and up events go
				// only to doTouchEvent.
				pageWidget.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent e) {
						boolean ret = false;
						if (v == pageWidget) {
							if (e.getAction() == MotionEvent.ACTION_DOWN) {
								pageWidget.abortAnimation();
								Log.e("mPageWidget ACTION_DOWN", e.getX()
										+ "--" + e.getY());
								pageWidget.calcCorner(e.getX(), e.getY());
								pageFactory.onDraw(frontCanvas,chapters.get(chapterIndex).getChapterName());

								if (pageWidget.isTurningBack()) { // 上一页
									try {
										pageFactory.prePage();
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									// At the first page the reader switches to the previous
									// chapter instead of animating, and returning false skips
									// doTouchEvent for this event. Example: chapterIndex 0 becomes
									// -1, fails the range check, and is reset to 0 with a toast.
									if (pageFactory.isfirstPage()) {
										chapterIndex=chapterIndex-1;
										if(chapterIndex<chapters.size() && chapterIndex>=0){
										showToast(chapters.get(chapterIndex).getChapterName());
										chapterId=chapters.get(chapterIndex).getCid();
										loadPrevChapter(bookId, chapterId);
										}else{
											chapterIndex=0;
										showToast("已经是首页");
										}
										return false;
									}
									pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
								} else {
									try {
										pageFactory.nextPage();
									} catch (IOException e1) {
										e1.printStackTrace();
									}
									Log.e("pagefactory.islastPage",pageFactory.islastPage()+"");
									// At the last page chapterIndex moves forward. A chapter whose
									// feeType is not "0" is not loaded, and the index is moved
									// back. Past the end of the list the index is clamped.
									// Example: with 10 chapters at index 9, the value 10 fails the
									// size check and becomes 9.
									if (pageFactory.islastPage()) {
										chapterIndex=chapterIndex+1;
										if(chapterIndex<chapters.size()){
											if(chapters.get(chapterIndex).getFeeType().equals("0")){
											showToast(chapters.get(chapterIndex).getChapterName());
											chapterId=chapters.get(chapterIndex).getCid();
											loadNextChapter(bookId, chapterId);
											}else{
												chapterIndex=chapterIndex-1;
												showToast("收费章节,请到咪咕阅读观看");
												return false;
											}
											}else{
												chapterIndex=chapters.size()-1;
											showToast("已是末尾了");
											}
										return false;
									}
									pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
								}
								// Front holds the page being left and back the page revealed;
								// doTouchEvent then drives the turn from the touch point.
								pageWidget.setBitmaps(frontBitmap, backBitmap);
							}
							ret = pageWidget.doTouchEvent(e);
						}
						return ret;
					}
				});
				}catch(Exception e1){
					e1.printStackTrace();
				}

				break;

			// Parses and writes the text as MSG_OPEN_CHAPTER does, then opens the new chapter
			// file, saves the reading record with the already updated chapterIndex and chapterId,
			// and resets the factory before drawing.
			case MSG_NEXT_CHAPTER:
				try {
					String response=msg.obj.toString();
				//json解析
				JSONObject object=new JSONObject(response);
				String dataStr=object.getString("content");
				FileUtil.writObjectIntoSDcard2(getApplicationContext(), bookName+chapterId, new String(Html.fromHtml(dataStr).toString().getBytes(),"UTF-8"));
			
				pageFactory.openbook(getApplicationContext(), bookName+chapterId);
				dao.saveRecord(bookId, chapterIndex, chapterId);

				pageFactory.clear();
				try {
					pageFactory.nextPage();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
               
				// Both slots get backBitmap, so the new chapter is shown directly rather than
				// through a turn.
				pageWidget.setBitmaps(backBitmap, backBitmap);
				pageWidget.postInvalidate();
		          } catch (UnsupportedEncodingException e) {
			        e.printStackTrace();
		          } catch (JSONException e) {
			        e.printStackTrace();
		  }
				break;
				
			// The text is already cached, so there is no payload; the file is opened by
			// bookName+chapterId, which the caller updated before posting.
			case MSG_NEXT_CHAPTER_LOCAL:
				pageFactory.openbook(getApplicationContext(), bookName+chapterId);
				dao.saveRecord(bookId, chapterIndex, chapterId);

				pageFactory.clear();
				try {
					pageFactory.nextPage();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
				//去掉翻页效果
			    pageWidget.clearTurnEffect();
				pageWidget.setBitmaps(backBitmap, backBitmap);
				pageWidget.postInvalidate();
				
				
				break;
				
			// Previous chapter fetched from the network: it is written like the other cases, then
			// preClear and prePage position the factory in that chapter before drawing with the
			// turn effect cleared.
			case 3:

				try {
					String response=msg.obj.toString();
				//json解析
				JSONObject object=new JSONObject(response);
				String dataStr=object.getString("content");
				FileUtil.writObjectIntoSDcard2(getApplicationContext(), bookName+chapterId, new String(Html.fromHtml(dataStr).toString().getBytes(),"UTF-8"));
			
				pageFactory.openbook(getApplicationContext(), bookName+chapterId);
				dao.saveRecord(bookId, chapterIndex, chapterId);

				pageFactory.preClear();
				try {
					pageFactory.prePage();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
               //去掉翻页效果
                pageWidget.clearTurnEffect();
				pageWidget.setBitmaps(backBitmap, backBitmap);
				pageWidget.postInvalidate();

		} catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
} catch (JSONException e) {
	        e.printStackTrace();
}
				break;
				
			// Previous chapter already cached, so this is case 3 without the parse and write.
			case 4:
				pageFactory.openbook(getApplicationContext(), bookName+chapterId);
				dao.saveRecord(bookId, chapterIndex, chapterId);

				pageFactory.preClear();
				try {
					pageFactory.prePage();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
				//去掉翻页效果
			    pageWidget.clearTurnEffect();
				pageWidget.setBitmaps(backBitmap, backBitmap);
				pageWidget.postInvalidate();
				break;
				
			}
		};
	};

	/**
	 * Code 0 restores a saved position from the last row returned by dao.queryRecords and redraws
	 * it; code 2 passes arg1 to changBackGround and redraws the front page.
	 */
	Handler dbHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					cursor = dao.queryRecords();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (cursor.getCount() > 0) {
					// The last row is read as the latest record; column 2 is parsed with
					// Integer.valueOf, so it must hold an integer string, and prePage is called
					// after setBeginPos to build the page to draw.
					cursor.moveToPosition(cursor.getCount() - 1);
					String pos = cursor.getString(2);
					String pageUrl = cursor.getString(1);
					pageFactory.setBeginPos(Integer.valueOf(pos));
					try {
						pageFactory.prePage();
					} catch (IOException e) {
						e.printStackTrace();
					}
					pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
					pageWidget.setBitmaps(frontBitmap, backBitmap);
					pageWidget.invalidate();
					dao.close();
				}
				break;
			case 2:

				pageFactory.changBackGround(msg.arg1);
				pageFactory.onDraw(frontCanvas,chapters.get(chapterIndex).getChapterName());
				pageWidget.postInvalidate();
				break;
			}

			super.handleMessage(msg);
		};
	};

	/**
	 * Sets the new size, then sets the current page's start offset back as the begin position and
	 * calls nextPage, so the page is rebuilt from the same offset. It is then shown in both slots
	 * with no turn.
	 */
	private void applyFontSize(int fontSize) {
		pageFactory.setFontSize(fontSize);
		int pos = pageFactory.getCurPostionBeg();
		pageFactory.setBeginPos(pos);
		try {
			pageFactory.nextPage();
		} catch (IOException e) {
			e.printStackTrace();
		}
		setContentView(pageWidget);
		pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
		pageWidget.setBitmaps(backBitmap, backBitmap);
		pageWidget.invalidate();
	}

	/**
	 * The volume keys follow the touch path without a gesture. calcCorner gets a fixed point,
	 * (100,200) for up and (screenWidth-200,200) for down, to choose the direction, and
	 * startTurnAnimation plays the turn from that point. Example: on a 480px-wide screen, volume
	 * down uses x=280.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP: { // 上一页
		     
			pageWidget.abortAnimation();
			pageWidget.calcCorner(100.0F, 200.0F);
			pageFactory.onDraw(frontCanvas,chapters.get(chapterIndex).getChapterName());
			try {
				pageFactory.prePage();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// Chapter boundaries are handled as in the touch listener; returning true consumes the
			// key, so the system volume does not change.
			if (pageFactory.isfirstPage()) {
				chapterIndex=chapterIndex-1;
				if(chapterIndex<chapters.size() && chapterIndex>=0){
				showToast(chapters.get(chapterIndex).getChapterName());
				chapterId=chapters.get(chapterIndex).getCid();
				loadPrevChapter(bookId, chapterId);
				}else{
					chapterIndex=0;
					showToast("已经是首页");
					}
				return true;
			}
			pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
			pageWidget.setBitmaps(frontBitmap, backBitmap);

			pageWidget.startTurnAnimation(100, 200);
			return true;

		}
		case KeyEvent.KEYCODE_VOLUME_DOWN: { // 下一页
			Log.e("", "KEYCODE_VOLUME_DOWN");
			pageWidget.abortAnimation();
			pageWidget.calcCorner(screenWidth - 200, 200.0F);
			pageFactory.onDraw(frontCanvas,chapters.get(chapterIndex).getChapterName());
			try {
				pageFactory.nextPage();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			if (pageFactory.islastPage()) {
				chapterIndex=chapterIndex+1;
				if(chapterIndex<chapters.size()){
				if(chapters.get(chapterIndex).getFeeType().equals("0")){
				showToast(chapters.get(chapterIndex).getChapterName());
				chapterId=chapters.get(chapterIndex).getCid();
				loadNextChapter(bookId, chapterId);
				}else{
					chapterIndex=chapterIndex-1;
					showToast("收费章节,请到咪咕阅读观看");
					return true;
				}
				}else{
					chapterIndex=chapters.size()-1;
				showToast("已是末尾了");
				}
				return true;
			}
			pageFactory.onDraw(backCanvas,chapters.get(chapterIndex).getChapterName());
			pageWidget.setBitmaps(frontBitmap, backBitmap);
			pageWidget.startTurnAnimation(screenWidth - 200, 200);

			return true;

		}
		// Mute is consumed as well, so only page turning reacts to these keys.
		case KeyEvent.KEYCODE_VOLUME_MUTE:
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * BookActivity extends Activity rather than BaseActivity, so it keeps its own copy of the
	 * reused-toast helper.
	 */
	public void showToast(String msg) {
		if (toast == null) {
			toast = Toast.makeText(getApplicationContext(), msg,
					Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

}
