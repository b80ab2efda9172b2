// Stands in for the runtime's Label: a TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String EventName) {
		innerInitialize(ba, EventName, new TextView(ba.context));
	}
	public void setText(CharSequence Text) {
		getObject().setText(Text);
	}
	public String getText() {
		return getObject().getText().toString();
	}
	public void setGravity(int Gravity) {
		getObject().setGravity(Gravity);
	}
	public void setTextSize(float TextSize) {
		getObject().setTextSize(TextSize);
	}
	public void setTextColor(int Color) {
		getObject().setTextColor(Color);
	}
	public void setTypeface(Typeface Typeface) {
		getObject().setTypeface(Typeface);
	}
}
