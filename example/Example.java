/*
 * Builds a Robolectric activity whose content view is an activity panel, places a three-column
 * flxgrid on it at 10,10 with a size of 300 by 200, fills three rows and colors one cell, then
 * clicks one cell, long-clicks another and prints every row. The grid is initialized with this
 * object and the event name Grid1, so taps come back to _grid1_click and _grid1_longclick by name,
 * with the cell's row and column. The BA is made from the activity first because the views created
 * later take their context from it.
 */
import android.app.Activity;
import android.graphics.Color;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import Flx.Grid.flxgrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An app's activity with one grid: run with mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	private flxgrid grid1;

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(activity);
		ActivityWrapper act = new ActivityWrapper();
		act.Initialize(ba, "");
		activity.setContentView(act.getObject());

		grid1 = new flxgrid();
		grid1._initialize(ba, this, "Grid1");
		grid1._addcolumn("Name");
		grid1._addcolumn("City");
		grid1._addcolumn("Age");
		// Set before _attachto, so this width is kept; as the tests show, the other columns then
		// split what is left, here (300 - 60) / 2 = 120 each.
		grid1._columnwidths[2] = 60;
		grid1._attachto(act, 10, 10, 300, 200);
		String[][] people = {{"Anna", "Lyon", "34"}, {"Ben", "Oslo", "27"}, {"Chloe", "Porto", "41"}};
		for (int i = 0; i < people.length; i++) {
			// A row must exist before its cells take text: on a missing row _setcelltext only
			// records an exception in the BA.
			grid1._addrow();
			for (int j = 0; j < 3; j++)
				grid1._setcelltext(i, j, people[i][j]);
		}
		grid1._setcellcolor(2, 2, Color.YELLOW);

		// The click selects cell (1,1) and calls _grid1_click(1, 1), which prints Oslo; the long
		// click then moves the selection to row 2 and prints Chloe.
		grid1._getcell(1, 1).getObject().performClick();
		grid1._getcell(2, 0).getObject().performLongClick();

		for (int i = 0; i < grid1._getrowcount(); i++)
			System.out.println("row " + i + ": " + grid1._getcelltext(i, 0) + " | " + grid1._getcelltext(i, 1) + " | " + grid1._getcelltext(i, 2));
	}
	public void _grid1_click(int row, int col) throws Exception {
		System.out.println("Grid1_Click row " + row + ", col " + col + ": " + grid1._getcelltext(row, col));
	}
	public void _grid1_longclick(int row, int col) throws Exception {
		System.out.println("Grid1_LongClick row " + row + ", col " + col + ": " + grid1._getcelltext(row, col));
	}
}
