/*
 * Touch events go from onTouchEvent to the down, move and up handlers. These hit-test the finger
 * against the three rows and columns, grow the pattern list and its patternDrawLookup grid
 * together, and call the listener; onDraw then paints from that state. The grid answers whether a
 * dot is already joined without a scan, while the list keeps the drawing order. The owner sets the
 * display mode after onPatternDetected, and a new touch resets it to Correct.
 */
package com.rd.app.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 3x3 gesture pattern pad. The finger joins dots; a dot passed over on the straight way between two
 * joined dots is joined too. The listener hears when drawing starts, each dot added, and the
 * finished pattern when the finger is lifted. Correct draws the pattern in the normal colour,
 * Wrong in red, Animate replays it dot by dot.
 */
public class LockPatternView extends View {
	/**
	 * Time per dot in Animate replay; each cycle has one extra slot that shows the empty pad
	 * before the replay repeats.
	 */
	private static final long ANIMATE_CELL_MILLIS = 700;
	/**
	 * Share of each cell's width and height that counts as a hit, centred in the cell; the outer
	 * 20% on each side hits nothing, so the finger can pass between dots.
	 */
	private static final float HIT_FACTOR = 0.6f;

	/**
	 * One dot of the pad. There is one instance per dot (of), so patterns compare with equals.
	 */
	public static class Cell {
		/**
		 * All nine instances are built once here, so of returns shared objects.
		 */
		private static final Cell[][] CELLS = new Cell[3][3];

		static {
			for (int row = 0; row < 3; row++) {
				for (int column = 0; column < 3; column++) {
					CELLS[row][column] = new Cell(row, column);
				}
			}
		}

		private final int row;
		private final int column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public static Cell of(int row, int column) {
			if (row < 0 || row > 2 || column < 0 || column > 2) {
				throw new IllegalArgumentException("row and column must be 0..2");
			}
			return CELLS[row][column];
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Cell)) {
				return false;
			}
			Cell other = (Cell) o;
			return row == other.row && column == other.column;
		}

		@Override
		public int hashCode() {
			// Same index as the digit PatternUtils stores: row 1, column 2 gives 5.
			return row * 3 + column;
		}

		@Override
		public String toString() {
			return "(row=" + row + ",column=" + column + ")";
		}
	}

	public enum DisplayMode {
		/** The pattern as drawn. */
		Correct,
		/** The pattern replayed dot by dot. */
		Animate,
		/** The pattern in red: it was wrong. */
		Wrong
	}

	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		void onPatternDetected(List<Cell> pattern);
	}

	/**
	 * Joined dots in drawing order; never more than nine, since each dot can be joined only once.
	 */
	private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
	/**
	 * Mirrors pattern as a grid of flags, so a hit test can reject an already joined dot without
	 * scanning the list.
	 */
	private final boolean[][] patternDrawLookup = new boolean[3][3];
	private OnPatternListener onPatternListener;
	private DisplayMode patternDisplayMode = DisplayMode.Correct;
	/**
	 * True from the first dot hit until the finger lifts or the gesture is cancelled; while it is
	 * true, onDraw draws a line to the finger.
	 */
	private boolean patternInProgress;
	/**
	 * Last finger position, the loose end of the line being drawn.
	 */
	private float inProgressX = -1;
	private float inProgressY = -1;
	/**
	 * Start time of the Animate replay, set by setDisplayMode.
	 */
	private long animatingStart;

	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int normalColor = Color.parseColor("#FFCCCCCC");
	private final int correctColor = Color.parseColor("#FF3C8CE7");
	private final int wrongColor = Color.parseColor("#FFE7403A");

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(2 * density);
		dotPaint.setStyle(Paint.Style.FILL);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeWidth(4 * density);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
		pathPaint.setStrokeJoin(Paint.Join.ROUND);
		setClickable(true);
	}

	public void setOnPatternListener(OnPatternListener onPatternListener) {
		this.onPatternListener = onPatternListener;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		patternDisplayMode = displayMode;
		if (displayMode == DisplayMode.Animate) {
			// Resets the replay clock, so each switch to Animate starts again from an empty pad.
			animatingStart = SystemClock.elapsedRealtime();
		}
		invalidate();
	}

	/** Takes the pattern off the pad and goes back to Correct. */
	public void clearPattern() {
		pattern.clear();
		clearPatternDrawLookup();
		patternDisplayMode = DisplayMode.Correct;
		patternInProgress = false;
		invalidate();
	}

	private void clearPatternDrawLookup() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				patternDrawLookup[i][j] = false;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for 240 dp each way and then takes the smaller resolved side, so the pad is always
		// square.
		int minimum = (int) (240 * getResources().getDisplayMetrics().density);
		int width = resolveSize(minimum, widthMeasureSpec);
		int height = resolveSize(minimum, heightMeasureSpec);
		int size = Math.min(width, height);
		setMeasuredDimension(size, size);
	}

	private float squareWidth() {
		// Width of one of the three columns inside the padding; the dot centres and hit bands are
		// derived from it.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float squareHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerXForColumn(int column) {
		return getPaddingLeft() + column * squareWidth() + squareWidth() / 2f;
	}

	private float centerYForRow(int row) {
		return getPaddingTop() + row * squareHeight() + squareHeight() / 2f;
	}

	private int rowHit(float y) {
		float height = squareHeight();
		float hitSize = height * HIT_FACTOR;
		// The hit band of each row starts a fifth of a cell into it: with 100 px rows and no
		// padding, row 1 hits y from 120 to 180.
		float offset = getPaddingTop() + (height - hitSize) / 2f;
		for (int i = 0; i < 3; i++) {
			float top = offset + height * i;
			if (y >= top && y <= top + hitSize) {
				return i;
			}
		}
		// -1 when y falls in a gap between bands or outside the pad.
		return -1;
	}

	private int columnHit(float x) {
		float width = squareWidth();
		float hitSize = width * HIT_FACTOR;
		float offset = getPaddingLeft() + (width - hitSize) / 2f;
		for (int i = 0; i < 3; i++) {
			float left = offset + width * i;
			if (x >= left && x <= left + hitSize) {
				return i;
			}
		}
		return -1;
	}

	/** The dot under (x, y) if it is not joined yet, else null. */
	private Cell checkForNewHit(float x, float y) {
		int row = rowHit(y);
		int column = columnHit(x);
		// Null for a gap or for a dot already joined, so each dot joins at most once.
		if (row < 0 || column < 0 || patternDrawLookup[row][column]) {
			return null;
		}
		return Cell.of(row, column);
	}

	/** Joins the dot under (x, y), and the dot between it and the last one, if any. */
	private Cell detectAndAddHit(float x, float y) {
		Cell cell = checkForNewHit(x, y);
		if (cell == null) {
			return null;
		}
		if (!pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			int dRow = cell.row - last.row;
			int dColumn = cell.column - last.column;
			// The new dot is two steps away along a row, a column or a diagonal (each difference 0
			// or ±2, not both 0 because the dot is new), so exactly one dot lies between them;
			// e.g. from (0,0) to (2,2), (1,1) is joined first.
			if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
				Cell between = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
				// A middle dot that is already joined is skipped, so the path just crosses it.
				if (!patternDrawLookup[between.row][between.column]) {
					addCellToPattern(between);
				}
			}
		}
		addCellToPattern(cell);
		return cell;
	}

	private void addCellToPattern(Cell cell) {
		patternDrawLookup[cell.row][cell.column] = true;
		pattern.add(cell);
		if (onPatternListener != null) {
			// The listener gets a read-only copy, so later changes to the pad's list do not show
			// through it.
			onPatternListener.onPatternCellAdded(Collections.unmodifiableList(new ArrayList<Cell>(pattern)));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				handleActionDown(event);
				return true;
			case MotionEvent.ACTION_MOVE:
				handleActionMove(event);
				return true;
			case MotionEvent.ACTION_UP:
				// The lift position is handled as a move first, so a dot under the lifting finger
				// still joins.
				handleActionMove(event);
				handleActionUp();
				return true;
			case MotionEvent.ACTION_CANCEL:
				// When a gesture was in progress, the partial pattern is dropped and the listener
				// is told.
				if (patternInProgress) {
					patternInProgress = false;
					pattern.clear();
					clearPatternDrawLookup();
					if (onPatternListener != null) {
						onPatternListener.onPatternCleared();
					}
				}
				invalidate();
				return true;
			default:
				return false;
		}
	}

	private void handleActionDown(MotionEvent event) {
		// Every new touch wipes the previous pattern and any Wrong or Animate display, even when
		// it lands between dots.
		pattern.clear();
		clearPatternDrawLookup();
		patternDisplayMode = DisplayMode.Correct;
		if (onPatternListener != null) {
			onPatternListener.onPatternCleared();
		}
		float x = event.getX();
		float y = event.getY();
		// Drawing starts only if the touch lands on a dot; otherwise handleActionMove starts it at
		// the first dot the finger reaches.
		patternInProgress = false;
		Cell hit = checkForNewHit(x, y);
		if (hit != null) {
			patternInProgress = true;
			if (onPatternListener != null) {
				onPatternListener.onPatternStart();
			}
			detectAndAddHit(x, y);
		}
		inProgressX = x;
		inProgressY = y;
		invalidate();
	}

	private void handleActionMove(MotionEvent event) {
		// Walks the batched historical points and then the current one, so a fast swipe does not
		// skip a dot between two events.
		for (int i = 0; i < event.getHistorySize() + 1; i++) {
			float x = i < event.getHistorySize() ? event.getHistoricalX(i) : event.getX();
			float y = i < event.getHistorySize() ? event.getHistoricalY(i) : event.getY();
			if (checkForNewHit(x, y) != null && !patternInProgress) {
				patternInProgress = true;
				if (onPatternListener != null) {
					onPatternListener.onPatternStart();
				}
			}
			if (patternInProgress) {
				detectAndAddHit(x, y);
			}
			inProgressX = x;
			inProgressY = y;
		}
		invalidate();
	}

	private void handleActionUp() {
		// A lift with no dot joined reports nothing. Clearing patternInProgress removes the
		// trailing line to the finger; the pattern stays shown until it is cleared or the next
		// touch.
		if (!pattern.isEmpty()) {
			patternInProgress = false;
			if (onPatternListener != null) {
				onPatternListener.onPatternDetected(new ArrayList<Cell>(pattern));
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = pattern.size();
		if (patternDisplayMode == DisplayMode.Animate && count > 0) {
			long elapsed = SystemClock.elapsedRealtime() - animatingStart;
			long cycle = (count + 1) * ANIMATE_CELL_MILLIS;
			// Shows a growing prefix of the pattern: with 3 dots the cycle is 2800 ms, and 1500 ms
			// in gives 1500 / 700 = 2 dots; the first slot shows none and the last slot shows all
			// three.
			count = (int) Math.min(count, (elapsed % cycle) / ANIMATE_CELL_MILLIS);
			// Redraws four times per dot interval while animating, so the replay keeps moving
			// without any other trigger.
			postInvalidateDelayed(ANIMATE_CELL_MILLIS / 4);
		}
		// Local flags for the dots to highlight, limited to the first count dots, so during replay
		// only the shown prefix lights up.
		boolean[][] drawn = new boolean[3][3];
		for (int i = 0; i < count; i++) {
			Cell cell = pattern.get(i);
			drawn[cell.row][cell.column] = true;
		}
		int color = patternDisplayMode == DisplayMode.Wrong ? wrongColor : correctColor;
		float radius = Math.min(squareWidth(), squareHeight()) * 0.3f;

		if (count > 0) {
			pathPaint.setColor(color);
			Cell first = pattern.get(0);
			float lastX = centerXForColumn(first.column);
			float lastY = centerYForRow(first.row);
			for (int i = 1; i < count; i++) {
				Cell cell = pattern.get(i);
				float x = centerXForColumn(cell.column);
				float y = centerYForRow(cell.row);
				canvas.drawLine(lastX, lastY, x, y, pathPaint);
				lastX = x;
				lastY = y;
			}
			// While drawing, a loose segment runs from the last joined dot to the finger.
			if (patternInProgress) {
				canvas.drawLine(lastX, lastY, inProgressX, inProgressY, pathPaint);
			}
		}

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float cx = centerXForColumn(column);
				float cy = centerYForRow(row);
				boolean on = drawn[row][column];
				circlePaint.setColor(on ? color : normalColor);
				canvas.drawCircle(cx, cy, radius, circlePaint);
				dotPaint.setColor(on ? color : normalColor);
				// Joined dots get a filled centre twice the idle size: a third of the ring radius
				// instead of a sixth.
				canvas.drawCircle(cx, cy, on ? radius / 3f : radius / 6f, dotPaint);
			}
		}
	}
}
