// Stand-in for NCalendar (com.necer.ncalendar, not served by any registry): a month calendar drawn as a grid of
// days; tapping a day or setDate selects it and tells the listener, and setPoint marks days (with an optional
// count shown under the day).
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.ncalendar.listener.OnCalendarChangedListener;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Draws one month as seven columns, with a row of week names and then six weeks starting on
 * Sunday, around the selected day. Unlike the library's NCalendar, it does not page between months
 * by swiping or fold into a week view, so only setDate or a tap on a grey day from a neighbouring
 * month moves it to another month.
 */
public class NCalendar extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 7; // week names and six weeks

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<LocalDate> points = new HashSet<>();
    private final Map<String, String> pointCounts = new HashMap<>();
    private LocalDate selected = new LocalDate();
    private OnCalendarChangedListener listener;

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Tells the listener at once (after the current work) of the date selected now, as on first show. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    /** Selects a day given as yyyy-MM-dd. */
    public void setDate(String date) {
        select(parse(date));
    }

    /** Marks the days given as yyyy-MM-d; counts maps a day of the month to the text shown under it. */
    public void setPoint(List<String> pointList, Map<String, String> counts) {
        points.clear();
        pointCounts.clear();
        if (pointList != null) {
            for (String point : pointList) {
                points.add(parse(point));
            }
        }
        if (counts != null) {
            pointCounts.putAll(counts);
        }
        invalidate();
    }

    private static LocalDate parse(String date) {
        String[] parts = date.trim().split("-");
        return new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private void select(LocalDate date) {
        selected = date;
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onCalendarChanged(selected.toDateTimeAtStartOfDay());
        }
    }

    /** Day shown in the first cell: the Sunday on or before the first of the month. */
    private LocalDate firstCell() {
        LocalDate first = selected.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (ROWS * paint.getTextSize() * 2.5f);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), cellHeight / 2 + textOffset, paint);
        }
        LocalDate day = firstCell();
        for (int row = 1; row < ROWS; row++) {
            for (int col = 0; col < 7; col++, day = day.plusDays(1)) {
                float cx = cellWidth * (col + 0.5f);
                float cy = cellHeight * (row + 0.5f);
                boolean inMonth = day.getMonthOfYear() == selected.getMonthOfYear();
                if (day.equals(selected)) {
                    paint.setColor(Color.rgb(0x3f, 0x8c, 0xff));
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2.5f, paint);
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(inMonth ? Color.BLACK : Color.LTGRAY);
                }
                canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy + textOffset, paint);
                if (inMonth && points.contains(day)) {
                    String count = pointCounts.get(String.valueOf(day.getDayOfMonth()));
                    paint.setColor(Color.RED);
                    if (count != null) {
                        float size = paint.getTextSize();
                        paint.setTextSize(size * 0.6f);
                        canvas.drawText(count, cx, cy + cellHeight * 0.4f, paint);
                        paint.setTextSize(size);
                    } else {
                        canvas.drawCircle(cx, cy + cellHeight * 0.35f, 3 * getResources().getDisplayMetrics().density, paint);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / (float) ROWS));
            if (row >= 1 && row < ROWS && col >= 0 && col < 7) {
                select(firstCell().plusDays((row - 1) * 7 + col));
            }
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
