/*
 * Tests flxgrid under Robolectric against the stub runtime. Each test gets a fresh activity panel
 * and a three-column grid whose event name Grid1 routes taps into a module object, which logs them
 * as text. Helpers attach the grid at 300 by 200 and fill rows with text made of the row and
 * column digits, so row 2, column 1 reads 21. Assertions read the grid's public fields and the
 * Android views directly, and check layout pixels, background colors, the selection and the events
 * raised.
 */
package Flx.Grid;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class flxgridTest {
	/**
	 * Event target passed to _initialize; its subs are found by lower-cased name, and each call
	 * appends one entry such as Click 1,2; to events, so a test can check both order and count.
	 */
	public static class module {
		public String events = "";
		public void _grid1_click(int row, int col) {
			events += "Click " + row + "," + col + ";";
		}
		public void _grid1_longclick(int row, int col) {
			events += "LongClick " + row + "," + col + ";";
		}
	}
	private final module mod = new module();
	private ActivityWrapper act;
	private flxgrid grid;

	@Before
	public void setUp() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(activity);
		act = new ActivityWrapper();
		act.Initialize(ba, "");
		activity.setContentView(act.getObject());
		grid = new flxgrid();
		grid._initialize(ba, mod, "Grid1");
		grid._addcolumn("A");
		grid._addcolumn("B");
		grid._addcolumn("C");
	}
	/**
	 * Attaches first, then adds rows; cell (i, j) gets the text i followed by j, so row 1, column
	 * 2 holds 12.
	 */
	private void attach(int rows) throws Exception {
		grid._attachto(act, 0, 0, 300, 200);
		for (int i = 0; i < rows; i++) {
			grid._addrow();
			for (int j = 0; j < 3; j++)
				grid._setcelltext(i, j, i + "" + j);
		}
	}
	private TextView cell(int row, int col) throws Exception {
		return grid._getcell(row, col).getObject();
	}
	/**
	 * Reads a background set through setColor, which leaves a ColorDrawable; any other background
	 * would fail the cast.
	 */
	private static int color(TextView v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/**
	 * Column 0 is fixed at 100 before attaching, so the free 200 pixels are split over the other
	 * two columns, giving 100 each. Header labels sit inside their columns: label 1 starts at 102
	 * and is 98 wide, label 2 is 96 wide, and all are 30 high, while rows step by 32. The scroll
	 * view starts under the header at y 30 and takes the remaining 200 - 30 = 170.
	 */
	@Test
	public void attachto_lays_out_header_and_shares_free_width() throws Exception {
		grid._columnwidths[0] = 100;
		grid._attachto(act, 0, 0, 300, 200);
		assertArrayEquals(new int[] {100, 100, 100}, java.util.Arrays.copyOf(grid._columnwidths, 3));
		assertEquals(32, grid._rowstep);
		TextView header = (TextView) grid._hpanel.GetView(1).getObject();
		assertEquals("B", header.getText().toString());
		assertEquals(Typeface.DEFAULT_BOLD, header.getTypeface());
		assertEquals(Color.rgb(78, 104, 122), color(header));
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) header.getLayoutParams();
		assertEquals(102, lp.x);
		assertEquals(98, lp.width);
		assertEquals(30, lp.height);
		assertEquals(96, grid._hpanel.GetView(2).getObject().getLayoutParams().width);
		AbsoluteLayout.LayoutParams svlp = (AbsoluteLayout.LayoutParams) grid._sv.getObject().getLayoutParams();
		assertEquals(30, svlp.y);
		assertEquals(170, svlp.height);
	}

	@Test
	public void addrow_stripes_rows_and_fills_cells() throws Exception {
		attach(2);
		assertEquals(2, grid._getrowcount());
		assertEquals("12", grid._getcelltext(1, 2));
		// Rows 0 and 1 get different stripe colors. Two rows at a step of 32 make the row panel 64
		// high, and its width is 2 less than the 300 passed to _attachto.
		assertEquals(Color.rgb(233, 233, 233), color(cell(0, 0)));
		assertEquals(Color.rgb(215, 224, 226), color(cell(1, 0)));
		assertEquals(64, grid._p.getObject().getLayoutParams().height);
		assertEquals(298, grid._p.getWidth());
		assertEquals(android.view.Gravity.CENTER, cell(1, 2).getGravity());
	}

	@Test
	public void missing_cell_reads_empty() throws Exception {
		attach(1);
		// With one row, row 1 does not exist: reading it gives null or an empty string, writing
		// text records the exception in ba.lastException instead of throwing, and a color write
		// leaves _cellcolors at 0.
		assertNull(grid._getcell(1, 0));
		grid._setcelltext(1, 0, "x");
		assertEquals("", grid._getcelltext(1, 0));
		assertNotNull(grid.ba.lastException);
		grid._setcellcolor(1, 0, Color.RED);
		assertEquals(0, grid._cellcolors[1][0]);
	}

	@Test
	public void removerow_moves_later_rows_up_and_clearrows_empties() throws Exception {
		attach(3);
		grid._removerow(1);
		assertEquals(2, grid._getrowcount());
		// Removing row 1 of three moves old row 2 up, so row 1 now reads 21; clearing then leaves
		// no rows and a panel height of 0.
		assertEquals("00", grid._getcelltext(0, 0));
		assertEquals("21", grid._getcelltext(1, 1));
		grid._clearrows();
		assertEquals(0, grid._getrowcount());
		assertEquals(0, grid._p.getObject().getLayoutParams().height);
	}

	@Test
	public void selectcell_paints_cell_or_full_row_and_restores_previous() throws Exception {
		attach(2);
		grid._selectcell(0, 1);
		// A selected cell gets the selection color and white text, while its neighbours keep the
		// stripe color.
		assertEquals(Color.rgb(8, 41, 148), color(cell(0, 1)));
		assertEquals(Color.WHITE, cell(0, 1).getCurrentTextColor());
		assertEquals(Color.rgb(233, 233, 233), color(cell(0, 2)));
		grid._fullrowselect = true;
		// With _fullrowselect set, the new selection paints every cell of row 1, and the earlier
		// single cell (0,1) goes back to its stripe color and black text.
		grid._selectcell(1, 0);
		assertEquals(Color.rgb(233, 233, 233), color(cell(0, 1)));
		assertEquals(Color.BLACK, cell(0, 1).getCurrentTextColor());
		assertEquals(Color.rgb(8, 41, 148), color(cell(1, 2)));
		assertEquals(Color.WHITE, cell(1, 2).getCurrentTextColor());
	}

	@Test
	public void cell_colors_are_kept_when_selection_moves_away() throws Exception {
		attach(2);
		grid._setcellcolor(0, 1, Color.RED);
		grid._setcelltextcolor(0, 1, Color.BLUE);
		assertEquals(Color.RED, color(cell(0, 1)));
		assertEquals(Color.BLUE, cell(0, 1).getCurrentTextColor());
		// Moving the selection into and then out of row 0 leaves the custom colors of (0,1) in
		// place, and (0,0) returns to its stripe after losing the selection.
		grid._selectcell(0, 0);
		grid._selectcell(1, 0);
		assertEquals(Color.RED, color(cell(0, 1)));
		assertEquals(Color.BLUE, cell(0, 1).getCurrentTextColor());
		assertEquals(Color.rgb(233, 233, 233), color(cell(0, 0)));
	}

	@Test
	public void tapping_a_cell_selects_it_and_raises_the_event() throws Exception {
		attach(2);
		cell(1, 2).performClick();
		assertEquals(1, grid._selrow);
		assertEquals(Color.rgb(8, 41, 148), color(cell(1, 2)));
		// A tap both selects the cell and raises Grid1_Click with its row and column; a long click
		// also moves the selection, here to row 0.
		cell(0, 1).performLongClick();
		assertEquals("Click 1,2;LongClick 0,1;", mod.events);
		assertEquals(0, grid._selrow);
	}

	@Test
	public void taps_that_reach_no_sub_change_nothing() throws Exception {
		attach(2);
		((TextView) grid._hpanel.GetView(0).getObject()).performClick();
		// The header tap above raised nothing. With the event name changed, no sub matches, yet
		// the tap still moves the selection to row 1.
		grid._event = "Other";
		cell(1, 1).performClick();
		assertEquals(1, grid._selrow);
		// With _enabled false, clicks and long clicks neither select nor raise events, so the
		// selection stays on row 1 and cell (0,0) keeps its stripe.
		grid._enabled = false;
		cell(0, 0).performClick();
		cell(0, 0).performLongClick();
		assertEquals(1, grid._selrow);
		assertEquals(Color.rgb(233, 233, 233), color(cell(0, 0)));
		assertEquals("", mod.events);
	}
}
