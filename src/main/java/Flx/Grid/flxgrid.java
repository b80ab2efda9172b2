/*
 * Builds a table out of Label views inside a bordered, scrolling area, with a fixed header row and
 * optional per-cell color overrides. Each cell sits in the scroll view's inner panel in row-major
 * order, so a cell's position is found from its view index rather than from any separate model.
 * Calls go in this order: _initialize, then _addcolumn and any column widths, then _attachto,
 * which fixes the layout and builds the header, then _addrow and the cell setters. Clicks read the
 * tapped label's tag, move the selection highlight, and call back into the owning module by name.
 */
package Flx.Grid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.util.Arrays;

public class flxgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA only on first use; the sub table is static, so it is loaded by the first
	 * instance and shared by all later ones. The class globals are then run, directly in shell
	 * mode or through raiseEvent2 otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "Flx.Grid.flxgrid");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", Flx.Grid.flxgrid.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
	 /**
	  * Position stored as each cell label's tag, so a click handler can recover row and column
	  * without searching the panel.
	  */
	 static public class _rowcol{
		public boolean IsInitialized;
		public int Row;
		public int Col;
		public void Initialize() {
			IsInitialized = true;
			Row = 0;
			Col = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
public Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public int _columncount = 0;
/**
 * A zero width marks a column whose width _attachto computes from the space the fixed columns
 * leave.
 */
public int[] _columnwidths = null;
/**
 * A zero gravity is replaced by centered gravity, and written back, the first time _addrow builds
 * that column.
 */
public int[] _columngravities = null;
public int _headercolor = 0;
public int _headertextcolor = 0;
public int _evenrowcolor = 0;
public int _oddrowcolor = 0;
public int _textcolor = 0;
public int _backgroundcolor = 0;
public int _bordercolor = 0;
/**
 * -1 means no row is selected, so _selectcell has no previous row to restore.
 */
public int _selrow = 0;
public int _selcol = 0;
public int _selectedcolor = 0;
public int _selectedtextcolor = 0;
public float _textsize = 0f;
public int _headerheight = 0;
public boolean _enabled = false;
public boolean _fullrowselect = false;
public String _event = "";
public Object _sender = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _innerpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _hpanel = null;
/**
 * The scroll view's inner panel. It must hold only cell labels, because the row count and cell
 * lookup both derive from its view count.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public String[] _columnheaders = null;
/**
 * Vertical distance between row tops: header height plus spacer, leaving a gap of spacer pixels
 * between rows.
 */
public int _rowstep = 0;
public int _padding = 0;
public int _spacer = 0;
/**
 * Per-cell color overrides, 100 by 100; a zero entry means no override, so a color whose value is
 * zero cannot be stored as one.
 */
public int[][] _cellcolorstext = null;
public int[][] _cellcolors = null;

/**
 * Columns must be added before _attachto, which sizes them and builds the header; _columnheaders
 * has 100 slots, so a 101st column throws.
 */
public String  _addcolumn(String _caption) throws Exception{
_columnheaders[_columncount] = _caption;
_columncount = (int) (_columncount+1);
return "";
}
public String  _addrow() throws Exception{
int _rowindex = 0;
int _i = 0;
int _offset = 0;
anywheresoftware.b4a.objects.LabelWrapper _cell = null;
_rowcol _rc = null;
// The count taken before any label is added is the index of the new row, and its parity picks the
// stripe color.
_rowindex = _getrowcount();
{
final int step12 = 1;
final int limit12 = (int) (_columncount-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_cell = new anywheresoftware.b4a.objects.LabelWrapper();
_cell.Initialize(ba,"cell");
_cell.setText(BA.ObjectToCharSequence(""));
if (_columngravities[_i]==0) { 
_columngravities[_i] = __c.Gravity.CENTER;};
_cell.setGravity(_columngravities[_i]);
_cell.setTextSize(_textsize);
_cell.setTextColor(_textcolor);
if (_rowindex%2==0) { 
_cell.setColor(_evenrowcolor);}
else {
_cell.setColor(_oddrowcolor);};
_rc = new _rowcol();
_rc.Initialize();
_rc.Col = _i;
_rc.Row = _rowindex;
// the tag lets the click handlers find the cell's position
_cell.setTag(_rc);
// Cells are inset by padding on the left and narrowed by it, so padding-wide gaps show between
// columns. For example, with widths 100 and 80 and padding 4, the cells start at x 4 and 104 and
// are 96 and 76 wide.
_p.AddView((android.view.View)(_cell.getObject()),(int) (_padding+_offset),(int) (_rowindex*_rowstep),(int) (_columnwidths[_i]-_padding),_headerheight);
_offset = (int) (_offset+_columnwidths[_i]);
 }
};
_p.setWidth((int) (_sv.getWidth()-_padding));
// Growing the panel to rows times rowstep lets the scroll view scroll over every row.
_p.setHeight((int) (_getrowcount()*_rowstep));
return "";
}
/**
 * Padding and row spacer are kept equal; call this before _attachto, which bakes both into the row
 * step and header layout.
 */
public String  _setpadding(int _val) throws Exception{
_padding = _val;
_spacer = _val;
return "";
}
/**
 * Does nothing while the grid is disabled; otherwise highlights the tapped cell and raises the
 * owner's <event>_Click sub with row and column.
 */
public String  _cell_click() throws Exception{
_rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
if (_enabled==__c.False) { 
if (true) return "";};
_rc = new _rowcol();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(__c.Sender(ba)));
// The tag set in _addrow carries this cell's current row and column.
_rc = (_rowcol)(_lb.getTag());
_selectcell(_rc.Row,_rc.Col);
__c.CallSubNew3(ba,_sender,_event+"_Click",(Object)(_rc.Row),(Object)(_rc.Col));
return "";
}
/**
 * Same flow as _cell_click but raises <event>_LongClick.
 */
public String  _cell_longclick() throws Exception{
_rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
if (_enabled==__c.False) { 
if (true) return "";};
_rc = new _rowcol();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(__c.Sender(ba)));
_rc = (_rowcol)(_lb.getTag());
_selectcell(_rc.Row,_rc.Col);
_selrow = _rc.Row;
_selcol = _rc.Col;
__c.CallSubNew3(ba,_sender,_event+"_LongClick",(Object)(_rc.Row),(Object)(_rc.Col));
return "";
}
/**
 * Allocates fixed-size arrays: 100 columns for widths, gravities and headers, and 100 by 100 for
 * the color overrides.
 */
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_columncount = (int) (0);
_columnwidths = new int[(int) (100)];
_columngravities = new int[(int) (100)];
_headercolor = 0;
_headertextcolor = 0;
_evenrowcolor = 0;
_oddrowcolor = 0;
_textcolor = 0;
_backgroundcolor = 0;
_bordercolor = 0;
_selrow = (int) (0);
_selcol = (int) (0);
_selectedcolor = 0;
_selectedtextcolor = 0;
_textsize = (float) (0);
_headerheight = (int) (0);
_enabled = __c.False;
_fullrowselect = __c.False;
_event = "";
_sender = new Object();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_innerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_hpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_columnheaders = new String[(int) (100)];
Arrays.fill(_columnheaders,"");
_rowstep = (int) (0);
_padding = (int) (0);
_spacer = (int) (0);
_cellcolorstext = new int[(int) (100)][];
{
int d0 = _cellcolorstext.length;
int d1 = (int) (100);
for (int i0 = 0;i0 < d0;i0++) {
_cellcolorstext[i0] = new int[d1];
}
}
_cellcolors = new int[(int) (100)][];
{
int d0 = _cellcolors.length;
int d1 = (int) (100);
for (int i0 = 0;i0 < d0;i0++) {
_cellcolors[i0] = new int[d1];
}
}
return "";
}
/**
 * Any failure, such as an out-of-range cell, is recorded as the last exception instead of being
 * thrown.
 */
public String  _setcelltext(int _row,int _col,String _value) throws Exception{
try {
_getcell(_row,_col).setText(BA.ObjectToCharSequence(_value));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
 };
return "";
}
/**
 * Empties the grid and clears the selection; column settings and color overrides are kept.
 */
public String  _clearrows() throws Exception{
int _i = 0;
try {
{
final int step2 = -1;
final int limit2 = (int) (0);
// Removes from the last view down, so each removal leaves the lower indexes still valid.
_i = (int) (_p.getNumberOfViews()-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
_p.RemoveViewAt(_i);
 }
};
_p.setHeight((int) (0));
_selrow = (int) (-1);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
 };
return "";
}
/**
 * Lays out the border, header and scroll area and fixes the column widths, so columns and padding
 * must be set before it is called.
 */
public String  _attachto(ActivityWrapper _activity,int _top,int _left,int _width,int _height) throws Exception{
int _i = 0;
int _w = 0;
int _cc = 0;
_panel1.setColor(_bordercolor);
_innerpanel.setColor(_backgroundcolor);
// The border panel is larger by padding on every side, and the inner panel placed at (padding,
// padding) leaves a border of that width.
_activity.AddView((android.view.View)(_panel1.getObject()),(int) (_top-_padding),(int) (_left-_padding),(int) (_width+2*_padding),(int) (_height+2*_padding));
_panel1.AddView((android.view.View)(_innerpanel.getObject()),_padding,_padding,_width,_height);
// The scroll view is shorter by the header height, leaving room for the header row.
_activity.AddView((android.view.View)(_sv.getObject()),_top,(int) (_left+_headerheight),_width,(int) (_height-_headerheight));
_p = _sv.getPanel();
_p.setColor(_backgroundcolor);
_w = 0;
// count the columns without a fixed width
_cc = 0;
{
final int step8 = 1;
final int limit8 = (int) (_columncount-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
if (_columnwidths[_i]!=0) { 
_w = (int) (_w+_columnwidths[_i]);
 }else {
_cc = (int) (_cc+1);
 };
 }
};
// share the remaining width among the columns without a fixed width
{
final int step12 = 1;
final int limit12 = (int) (_columncount-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
if (_columnwidths[_i]==0) { 
// The division runs only for zero-width columns, so _cc is at least 1 here. With a scroll view 300
// wide and widths 100, 0, 0, _w is 100 and _cc is 2, so each unfixed column gets 100.
_columnwidths[_i] = (int) ((_sv.getWidth()-_w)/(double)_cc);
 };
 }
};
_selrow = (int) (-1);
_rowstep = (int) (_headerheight+_spacer);
_buildheader(_activity);
return "";
}
public String  _getcelltext(int _row,int _col) throws Exception{
String _text = "";
try {
_text = _getcell(_row,_col).getText();
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
_text = "";
 };
return _text;
}
/**
 * Rebuilds the grid without one row. Only texts are carried over, so cells take the stripe color
 * of their new index, and the 999 by 999 buffer bounds the rows and columns copied.
 */
public String  _removerow(int _row) throws Exception{
String[][] _texts = null;
int _currowcount = 0;
int _curcolcount = 0;
int _i = 0;
int _j = 0;
_texts = new String[999][];
for (int i0 = 0;i0 < _texts.length;i0++) {
_texts[i0] = new String[999];
Arrays.fill(_texts[i0],"");
}
_currowcount = _getrowcount();
_curcolcount = _columncount;
try {
// copy all texts, then rebuild the grid without the given row
{
final int step7 = 1;
final int limit7 = (int) (_getrowcount()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
{
final int step8 = 1;
final int limit8 = (int) (_columncount-1);
_j = (int) (0) ;
for (;_j <= limit8 ;_j = _j + step8 ) {
_texts[_i][_j] = _getcelltext(_i,_j);
 }
};
 }
};
// Clearing resets _selrow to -1 before the rows are re-added, so no stale row is restored during
// the rebuild.
_clearrows();
{
final int step13 = 1;
final int limit13 = (int) (_currowcount-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
if (_i!=_row) { 
_addrow();
{
final int step16 = 1;
final int limit16 = (int) (_curcolcount-1);
_j = (int) (0) ;
for (;_j <= limit16 ;_j = _j + step16 ) {
// The row just added is always the last one, so its index is the current count minus one.
_setcelltext((int) (_getrowcount()-1),_j,_texts[_i][_j]);
 }
};
 };
 }
};
_selrow = (int) (0);
_selcol = (int) (0);
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
 };
return "";
}
/**
 * Integer division of cell views by columns; for example, 12 labels in 4 columns give 3 rows.
 */
public int  _getrowcount() throws Exception{
return (int) (_p.getNumberOfViews()/(double)(_columncount));
}
/**
 * Restores the previously selected row, then paints the new selection as either the whole row or
 * one cell.
 */
public String  _selectcell(int _row,int _col) throws Exception{
int _i = 0;
// restore the colors of the previously selected row
if (_selrow>-1) { 
{
final int step3 = 1;
final int limit3 = (int) (_columncount-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Every cell of the old row is restored, not just the old cell, using its override if non-zero and
// otherwise the stripe or default color.
if ((_cellcolors[_selrow][_i]==0)) { 
_getcell(_selrow,_i).setColor(_getrowcolor(_selrow));
 }else {
_getcell(_selrow,_i).setColor(_cellcolors[_selrow][_i]);
 };
if ((_cellcolorstext[_selrow][_i]==0)) { 
_getcell(_selrow,_i).setTextColor(_textcolor);
 }else {
_getcell(_selrow,_i).setTextColor(_cellcolorstext[_selrow][_i]);
 };
 }
};
 };
_selrow = _row;
_selcol = _col;
// Because _selrow was just set to _row, both lines below target the new row.
if (_fullrowselect==__c.True) { 
{
final int step15 = 1;
final int limit15 = (int) (_columncount-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_getcell(_row,_i).setColor(_selectedcolor);
_getcell(_selrow,_i).setTextColor(_selectedtextcolor);
 }
};
 }
else {
_getcell(_row,_col).setColor(_selectedcolor);
_getcell(_selrow,_col).setTextColor(_selectedtextcolor);
 };
return "";
}
public String  _setcellcolor(int _row,int _col,int _color) throws Exception{
try {
_getcell(_row,_col).setColor(_color);
// The color is also remembered so a later selection change can restore it.
_cellcolors[_row][_col] = _color;
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };
return "";
}
public String  _setcelltextcolor(int _row,int _col,int _color) throws Exception{
try {
_getcell(_row,_col).setTextColor(_color);
_cellcolorstext[_row][_col] = _color;
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };
return "";
}
/**
 * Even indexes use the even color and odd ones the odd color, matching the stripes set in _addrow.
 */
public int  _getrowcolor(int _index) throws Exception{
if (_index%2==0) { 
return _evenrowcolor;
 }else {
return _oddrowcolor;
 }
}
/**
 * Returns null, after recording the exception, when the position has no view.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _getcell(int _row,int _col) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _cell = null;
try {
_cell = new anywheresoftware.b4a.objects.LabelWrapper();
// Row-major index; with 4 columns, row 2, column 1 is view 9.
_cell.setObject((android.widget.TextView)(_p.GetView((int) (_row*_columncount+_col)).getObject()));
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
_cell = null;
 };
return _cell;
}
/**
 * Builds one bold, centered label per column in _hpanel, using the same offsets as the data cells
 * so the headers line up above them.
 */
public String  _buildheader(ActivityWrapper _owner) throws Exception{
int _offset = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _cell = null;
_hpanel.Initialize(ba,"");
_offset = _padding;
{
final int step3 = 1;
final int limit3 = (int) (_columncount-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cell = new anywheresoftware.b4a.objects.LabelWrapper();
_cell.Initialize(ba,"header");
_cell.setText(BA.ObjectToCharSequence(_columnheaders[_i]));
_cell.setGravity(__c.Gravity.CENTER);
_cell.setTextSize(_textsize);
_cell.setColor(_headercolor);
_cell.setTextColor(_headertextcolor);
_cell.setTypeface(__c.Typeface.DEFAULT_BOLD);
// Header tags hold the column index, not a _rowcol.
_cell.setTag((Object)(_i));
if (_i!=_columncount-1) { 
_hpanel.AddView((android.view.View)(_cell.getObject()),_offset,_padding,(int) (_columnwidths[_i]-_padding),_headerheight);
 }else {
// the last header also leaves room for the right border
_hpanel.AddView((android.view.View)(_cell.getObject()),_offset,_padding,(int) (_columnwidths[_i]-2*_padding),_headerheight);
 };
_offset = (int) (_offset+_columnwidths[_i]);
 }
};
_hpanel.setColor(_backgroundcolor);
// The header strip is one row step tall and spans the inner panel's width.
_innerpanel.AddView((android.view.View)(_hpanel.getObject()),(int) (0),(int) (0),_innerpanel.getWidth(),_rowstep);
return "";
}
/**
 * The module and event name set here are where the click callbacks are sent.
 */
public String  _initialize(BA _ba,Object _module,String _eventname) throws Exception{
innerInitialize(_ba);
_sender = _module;
_event = _eventname;
_columncount = (int) (0);
_panel1.Initialize(ba,"");
_innerpanel.Initialize(ba,"");
_sv.Initialize(ba,0);
_sv.getPanel().setColor(__c.Colors.Black);
_headercolor = __c.Colors.RGB((int) (78),(int) (104),(int) (122));
_headertextcolor = __c.Colors.White;
_backgroundcolor = __c.Colors.White;
_bordercolor = __c.Colors.Gray;
_textcolor = __c.Colors.Black;
_evenrowcolor = __c.Colors.RGB((int) (233),(int) (233),(int) (233));
_oddrowcolor = __c.Colors.RGB((int) (215),(int) (224),(int) (226));
_selectedcolor = __c.Colors.RGB((int) (8),(int) (41),(int) (148));
_selectedtextcolor = __c.Colors.White;
_textsize = (float) (14);
_headerheight = __c.DipToCurrent((int) (30));
_padding = __c.DipToCurrent((int) (3));
_spacer = __c.DipToCurrent((int) (3));
_enabled = __c.True;
// Runs last, so both padding and spacer end up at 2 dip, overriding the 3 dip set above.
_setpadding(__c.DipToCurrent((int) (2)));
return "";
}
/**
 * Records the sender and answers SubNotFound for any name, so no sub is dispatched from here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
