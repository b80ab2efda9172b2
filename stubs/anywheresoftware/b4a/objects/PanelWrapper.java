// Stands in for the runtime's Panel: a layout that places each child at left, top, width and height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String EventName) {
		innerInitialize(ba, EventName, new AbsoluteLayout(ba.context));
	}
	public void AddView(View View, int Left, int Top, int Width, int Height) {
		getObject().addView(View, new AbsoluteLayout.LayoutParams(Width, Height, Left, Top));
	}
	public ViewWrapper<View> GetView(int Index) {
		View v = getObject().getChildAt(Index);
		if (v == null)
			throw new IndexOutOfBoundsException("No view at index " + Index);
		ViewWrapper<View> vw = new ViewWrapper<View>();
		vw.setObject(v);
		return vw;
	}
	public int getNumberOfViews() {
		return getObject().getChildCount();
	}
	public void RemoveViewAt(int Index) {
		getObject().removeViewAt(Index);
	}
}
