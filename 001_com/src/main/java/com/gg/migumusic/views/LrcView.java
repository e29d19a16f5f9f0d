/*
 * Draws synced lyrics as a centred, vertically scrolling list, with the current line in its own
 * colour. loadLrcFile reads a UTF-8 file line by line, parseLrcLine turns each [m:s.xx]text line
 * into Lrc entries with millisecond times, and the list is then sorted by time. updateByTime
 * follows playback forward and updateByProgress seeks from the start; both set currentIndex and
 * call startAnimation, whose animated scrollOffset onDraw adds to every line's baseline. reset
 * clears the list and the position before each load or search, and with no lyrics onDraw shows
 * statusText instead.
 */
package com.gg.migumusic.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.gg.migumusic.R;
import com.gg.migumusic.bean.Lrc;
import com.gg.migumusic.util.ScreenUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    private float textSize;
    private Paint normalPaint;
    private Paint currentPaint;
    private List<Lrc> lyrics;
    private float dividerHeight;
    /**
     * Start time of the line after the current one; updateByTime does nothing until playback
     * reaches it.
     */
    private long nextLineTime = 0;
    private int currentIndex = 0;
    /**
     * Once set, updateByTime ignores every call; only reset and updateByProgress clear it.
     */
    private boolean lastLineReached = false;
    /**
     * Extra downward shift of all lines, animated from one line step to 0 after each line change.
     */
    private float scrollOffset;
    private long animationDuration;
    private String statusText = "暂无歌词";

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);

    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LrcView);
        textSize = ta.getDimension(R.styleable.LrcView_lrcTextSize, ScreenUtils.sp2px(16));
        dividerHeight = ta.getDimension(R.styleable.LrcView_lrcDividerHeight, ScreenUtils.dp2px(18));
        animationDuration = ta.getInt(R.styleable.LrcView_animationDuration, 1000);// 动画持续时间，默认1s
        // Negative durations fall back to 1000 ms, since ValueAnimator.setDuration rejects
        // negative values.
        animationDuration = animationDuration < 0 ? 1000 : animationDuration;
        int normalTextColor = ta.getColor(R.styleable.LrcView_normalTextColor, 0xffffffff);// 非当前行文件颜色，默认白色
        int currentTextColor = ta.getColor(R.styleable.LrcView_currentTextColor, 0xffff4081);// 当前行文字颜色
        ta.recycle();

        lyrics = new ArrayList<Lrc>();
        normalPaint = new Paint();
        currentPaint = new Paint();

        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalTextColor);
        normalPaint.setTextSize(textSize);


        currentPaint.setAntiAlias(true);
        currentPaint.setColor(currentTextColor);
        currentPaint.setTextSize(textSize);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Baseline of the current line: with a height of 800 and a textSize of 48 it is 400 + 24 =
        // 424, plus scrollOffset.
        float centerY = getHeight() / 2 + textSize / 2 + scrollOffset;
        if (hasLyrics()) {
            // 画当前行
            String currStr = lyrics.get(currentIndex).centent;
            float currX = (getWidth() - currentPaint.measureText(currStr)) / 2;
            canvas.drawText(currStr, currX, centerY, currentPaint);
            // 画上面的歌词
            for (int i = currentIndex - 1; i >= 0; i--) {
                String upStr = lyrics.get(i).centent;
                float upX = (getWidth() - normalPaint.measureText(upStr)) / 2;
                // Each line sits textSize + dividerHeight from its neighbour; with 48 and 54, the
                // line two above the current one is 204 px higher.
                float upY = centerY - (textSize + dividerHeight) * (currentIndex - i);
                // Lines are drawn outward from the current one, so the first that would cross the
                // top ends the loop.
                if (upY - textSize < 0)
                    break;
                canvas.drawText(upStr, upX, upY, normalPaint);
            }
            // 画下面的歌词
            for (int i = currentIndex + 1; i < lyrics.size(); i++) {
                String downStr = lyrics.get(i).centent;
                float downX = (getWidth() - normalPaint.measureText(downStr)) / 2;
                float downY = centerY + (textSize + dividerHeight) * (i - currentIndex);
                // Likewise stops at the first line whose baseline lies below the bottom edge.
                if (downY > getHeight())
                    break;
                canvas.drawText(downStr, downX, downY, normalPaint);
            }
        } else {
            float centerX = (getWidth() - currentPaint.measureText(statusText)) / 2;
            canvas.drawText(statusText, centerX, centerY, currentPaint);
        }





    }

    /**
     * 显示正在搜索歌词
     */
    public void showSearching() {
        reset();
        statusText = "正在搜索歌词";
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    /**
     * 加载本地歌词文件
     */
    public void loadLrcFile(String spath) {
        reset();
        // A null, empty or missing path shows the no-lyrics status.
        if (!TextUtils.isEmpty(spath) && new File(spath).exists()) {
            FileInputStream fis = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                fis = new FileInputStream(new File(spath));
                isr = new InputStreamReader(fis, "utf-8");
                br = new BufferedReader(isr);
                String inputString;
                // Lines that fail the tag pattern set the no-lyrics status text, but parsing
                // continues, so later valid lines still load.
                while ((inputString = br.readLine()) != null) {
                    parseLrcLine(inputString);
                }
                //list排序
                Collections.sort(lyrics, new Comparator<Lrc>() {
                    @Override
                    public int compare(Lrc o1, Lrc o2) {
                        return Long.compare(o1.time, o2.time);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {

                    if (fis != null) {
                        fis.close();
                    }
                    if (isr != null) {
                        isr.close();
                    }
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            statusText = "暂无歌词";
            postInvalidate();
        }
    }

    private void reset() {
        lyrics.clear();
        currentIndex = 0;
        nextLineTime = 0;
        lastLineReached = false;
    }

    /**
     * 根据当前播放时间更新歌词进度
     *
     * @param time 播放时间
     */
    public synchronized void updateByTime(long time) {
        // 如果播放时间小于下一行的开始时间
        if (time < nextLineTime || lastLineReached)
            return;

        // Scans forward from currentIndex: the first entry later than time becomes the next line
        // and the one before it becomes current. With times 0, 5000 and 9000 and a time of 6000,
        // i=2 matches, so nextLineTime is 9000 and currentIndex is 1. If no entry is later, the
        // last line becomes current and lastLineReached stops further updates.
        for (int i = currentIndex; i < lyrics.size(); i++) {
            // 如果播放时间小于i+1的开始时间，说明播放时间介于i和i+1之间，需要更新
            if (lyrics.get(i).time > time) {
                // 重新设置下一行开始时间
                nextLineTime = (lyrics.get(i).time);
                // 重新设置当前行的索引
                currentIndex = i < 1 ? 0 : i - 1;
                // 开始动画
                startAnimation();
                break;
            }
            // 如果播放时间大于等于最后一行，说明是播放完了
            if (i == lyrics.size() - 1) {
                // 重新设置当前行的索引
                currentIndex = lyrics.size() - 1;
                // 下一行无歌词
                lastLineReached = true;
                // 开始动画
                startAnimation();
                break;
            }
        }
    }

    /**
     * 根据进度条更新歌词进度
     *
     * @param process 播放时间
     */
    public void updateByProgress(int process) {
        // Searches from index 0 so a seek can move backwards, and clears lastLineReached. If
        // process is past the last entry's time, nothing matches and the position stays as it was.
        for (int i = 0; i < lyrics.size(); i++) {
            if (lyrics.get(i).time > process) {
                nextLineTime = (lyrics.get(i).time);
                // 重新设置当前行的索引
                currentIndex = i < 1 ? 0 : i - 1;
                // 下一行有歌词
                lastLineReached = false;
                // 开始动画
                startAnimation();
                break;
            }
        }
    }

    /**
     * 是否有歌词
     */
    public boolean hasLyrics() {
        return lyrics != null && !lyrics.isEmpty();
    }

    private String[] splitLine(String line) {
        // Accepts only lines that start with one digits:digits.digits tag followed by at least one
        // character. It returns the tag as millisecond text followed by the rest of the line split
        // on ].
        Pattern pattern = Pattern.compile("\\[(\\d)+:(\\d)+(\\.)(\\d+)\\].+");
        Matcher matcher = pattern.matcher(line);
        if (!matcher.matches()) {
            return null;
        }
        line = line.replaceAll("\\[", "");
        String[] times = line.split("\\]");
        times[0] = timeToMillis(times[0]);

        return times;
    }

    private void parseLrcLine(String lrcLine) {
        // Tags without the digits:digits.digits form fail the match and add no entry.
        Pattern pattern = Pattern.compile("\\[(\\d)+:(\\d)+(\\.)(\\d+)\\].+");
        Matcher matcher = pattern.matcher(lrcLine);
        if (!matcher.matches()) {
            statusText = "暂无歌词";
            postInvalidate();
        } else if (lrcLine.contains("][")) {
            // Multi-tag lines share their text: [00:01.00][00:10.00]Hi splits into 00:01.00,
            // 00:10.00 and Hi, giving two entries at 1000 and 10000 ms.
            String[] result = lrcLine.replaceAll("\\[", "").split("]");
            for (int i = 0; i < result.length - 1; i++) {
                Lrc lrc = new Lrc();
                lrc.time = Long.parseLong(timeToMillis(result[i]));
                lrc.centent = result[result.length - 1];
                lyrics.add(lrc);
            }
        } else {
            // A single tag splits into the time and the text; only the piece right after the first
            // ] is kept as text.
            String[] result = lrcLine.replaceAll("\\[", "").split("\\]");
            result[0] = timeToMillis(result[0]);
            Lrc lrc = new Lrc();
            lrc.time = Long.parseLong(result[0]);
            lrc.centent = result[1];
            lyrics.add(lrc);
        }
    }

    private String timeToMillis(String time) {
        // Turns m:s.ff into milliseconds, treating the fraction as hundredths: 01:02.50 gives
        // 60000 + 2000 + 500 = 62500. A number that fails to parse yields 0.
        time = time.replaceAll(":", "\\.");
        String[] times = time.split("\\.");
        long millis = 0;
        try {
            long min = Long.parseLong(times[0]);
            long sec = Long.parseLong(times[1]);
            long mil = Long.parseLong(times[2]);
            millis = min * 60 * 1000 + sec * 1000 + mil * 10;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return String.valueOf(millis);
    }

    /**
     * 当前行的歌词实现向上滚动的动画效果
     */
    private void startAnimation() {
        // Starting one line step down puts the new current line where it was drawn as the next
        // line, then slides it up to the centre.
        ValueAnimator animator = ValueAnimator.ofFloat(textSize + dividerHeight, 0);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated value and redraws.
                scrollOffset = Float.parseFloat("" + animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.start();
    }
}
