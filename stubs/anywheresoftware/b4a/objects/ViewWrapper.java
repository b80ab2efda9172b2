// Stands in for the runtime's view wrapper: one Android view, and the events that it raises into its BA.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	private T object;

	protected void innerInitialize(final BA ba, final String EventName, T view) {
		object = view;
		if (EventName.length() == 0)
			return;
		// Set whenever the name is non-empty, unlike the runtime, which sets each listener only if
		// its sub exists.
		view.setOnClickListener(v -> ba.raiseEvent2(v, false, EventName + "_click", false));
		view.setOnLongClickListener(v -> {
			ba.raiseEvent2(v, false, EventName + "_longclick", false);
			return true;
		});
	}
	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
	public void setColor(int Color) {
		object.setBackgroundColor(Color);
	}
	public void setTag(Object Tag) {
		object.setTag(Tag);
	}
	public Object getTag() {
		return object.getTag();
	}
	public int getWidth() {
		return object.getLayoutParams().width;
	}
	public void setWidth(int Width) {
		object.getLayoutParams().width = Width;
		object.requestLayout();
	}
	public void setHeight(int Height) {
		object.getLayoutParams().height = Height;
		object.requestLayout();
	}
}
