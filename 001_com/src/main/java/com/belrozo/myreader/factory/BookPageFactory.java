package com.belrozo.myreader.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.belrozo.myreader.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays one cached chapter out in screen pages. The page shown covers the characters from
 * bufBegin to bufEnd; nextPage and prePage move that window, and onDraw paints it with the
 * chapter title and the reading percentage.
 */
public class BookPageFactory {
	private static final int MARGIN_WIDTH = 30;
	private static final int MARGIN_HEIGHT = 60;
	/** Page colours that changBackGround chooses from; index 0 is the background bitmap. */
	private static final int[] BACKGROUNDS = { 0, 0xfff5ecd7, 0xffcce8cf, 0xff2b2b2b };

	private final int width;
	private final int height;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<String> lines = new ArrayList<String>();

	private String fileName;
	private String text = "";
	private int bufBegin = 0;
	private int bufEnd = 0;
	private int fontSize = 40;
	private int lineCount;
	private boolean firstPage;
	private boolean lastPage;
	private Bitmap bgBitmap;
	private int bgIndex = 0;

	public BookPageFactory(int width, int height, Context context) {
		this.width = width;
		this.height = height;
		paint.setColor(Color.BLACK);
		infoPaint.setColor(Color.DKGRAY);
		infoPaint.setTextSize(24);
		setFontSize(fontSize);
	}

	public void setBgBitmap(Bitmap bitmap) {
		bgBitmap = bitmap;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Reads the cached chapter called name and starts at its beginning. A chapter that can't be
	 * read is empty.
	 */
	public void openbook(Context context, String name) {
		text = "";
		try {
			InputStream in = new FileInputStream(FileUtil.chapterFile(context, name));
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				text = out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		clear();
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		paint.setTextSize(fontSize);
		lineCount = Math.max(1, (height - MARGIN_HEIGHT * 2) / fontSize);
	}

	public int getCurPostionBeg() {
		return bufBegin;
	}

	/**
	 * Moves to pos: the next nextPage lays out the page that starts there.
	 */
	public void setBeginPos(int pos) {
		bufBegin = pos;
		bufEnd = pos;
		lines.clear();
	}

	/** Back to the chapter's start, with no page laid out. */
	public void clear() {
		setBeginPos(0);
		firstPage = false;
		lastPage = false;
	}

	/** To the chapter's end, so that prePage lays out its last page. */
	public void preClear() {
		setBeginPos(text.length());
		firstPage = false;
		lastPage = false;
	}

	public boolean isfirstPage() {
		return firstPage;
	}

	public boolean islastPage() {
		return lastPage;
	}

	/**
	 * The page after the one shown. At the chapter's end nothing moves and islastPage is true.
	 */
	public void nextPage() throws IOException {
		if (bufEnd >= text.length()) {
			lastPage = true;
			return;
		}
		lastPage = false;
		bufBegin = bufEnd;
		lines.clear();
		lines.addAll(pageDown());
	}

	/**
	 * The page before the one shown. At the chapter's start nothing moves and isfirstPage is
	 * true.
	 */
	public void prePage() throws IOException {
		if (bufBegin <= 0) {
			bufBegin = 0;
			firstPage = true;
			return;
		}
		firstPage = false;
		pageUp();
		bufEnd = bufBegin;
		lines.clear();
		lines.addAll(pageDown());
	}

	public void changBackGround(int index) {
		bgIndex = index >= 0 && index < BACKGROUNDS.length ? index : 0;
		paint.setColor(bgIndex == BACKGROUNDS.length - 1 ? Color.LTGRAY : Color.BLACK);
	}

	/**
	 * Paints the page shown (laying out the first one if none is yet), the chapter title above it
	 * and how far into the chapter it ends.
	 */
	public void onDraw(Canvas canvas, String chapterName) {
		if (lines.isEmpty() && bufEnd < text.length()) {
			bufBegin = bufEnd;
			lines.addAll(pageDown());
		}
		if (bgIndex == 0 && bgBitmap != null) {
			canvas.drawBitmap(bgBitmap, null, new Rect(0, 0, width, height), null);
		} else {
			canvas.drawColor(bgIndex == 0 ? BACKGROUNDS[1] : BACKGROUNDS[bgIndex]);
		}
		if (chapterName != null) {
			canvas.drawText(chapterName, MARGIN_WIDTH, MARGIN_HEIGHT / 2, infoPaint);
		}
		int y = MARGIN_HEIGHT;
		for (String line : lines) {
			y += fontSize;
			canvas.drawText(line, MARGIN_WIDTH, y, paint);
		}
		float percent = text.length() == 0 ? 0 : bufEnd * 100f / text.length();
		String percentText = new DecimalFormat("#0.0").format(percent) + "%";
		canvas.drawText(percentText, width - MARGIN_WIDTH - infoPaint.measureText(percentText),
				height - MARGIN_HEIGHT / 3, infoPaint);
	}

	/**
	 * Lines of the page that starts at bufEnd; bufEnd moves past the characters they hold, and
	 * to the chapter's end when nothing but line breaks is left after them.
	 */
	private List<String> pageDown() {
		List<String> page = new ArrayList<String>();
		while (page.size() < lineCount && bufEnd < text.length()) {
			int paragraphEnd = text.indexOf('\n', bufEnd);
			if (paragraphEnd < 0) {
				paragraphEnd = text.length();
			}
			int pos = bufEnd;
			while (pos < paragraphEnd && page.size() < lineCount) {
				int count = breakLine(pos, paragraphEnd);
				page.add(text.substring(pos, pos + count));
				pos += count;
			}
			if (pos >= paragraphEnd) {
				pos = Math.min(paragraphEnd + 1, text.length());
			}
			bufEnd = pos;
		}
		if (text.substring(bufEnd).replace("\n", "").isEmpty()) {
			bufEnd = text.length();
		}
		return page;
	}

	/**
	 * Moves bufBegin back by one page: whole paragraphs before it are laid out, and the lines
	 * that don't fit on the page are left at its top.
	 */
	private void pageUp() {
		List<Integer> lineStarts = new ArrayList<Integer>();
		int end = bufBegin;
		while (lineStarts.size() < lineCount && end > 0) {
			int paragraphStart = text.lastIndexOf('\n', end - 2) + 1;
			int paragraphEnd = text.charAt(end - 1) == '\n' ? end - 1 : end;
			List<Integer> starts = new ArrayList<Integer>();
			int pos = paragraphStart;
			while (pos < paragraphEnd) {
				starts.add(pos);
				pos += breakLine(pos, paragraphEnd);
			}
			lineStarts.addAll(0, starts);
			end = paragraphStart;
		}
		int firstLine = Math.max(0, lineStarts.size() - lineCount);
		bufBegin = lineStarts.isEmpty() ? end : lineStarts.get(firstLine);
	}

	/** How many characters from start fit on one line, at least one. */
	private int breakLine(int start, int end) {
		int count = paint.breakText(text, start, end, true, width - MARGIN_WIDTH * 2, null);
		return Math.max(1, count);
	}
}
