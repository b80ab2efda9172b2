// Stands in for the runtime's Common keywords, reached only statically.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.graphics.Color;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Gravity Gravity = null;
	public static final Typeface Typeface = null;
	public static final Colors Colors = null;

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
	}
	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}
	public static class Colors {
		public static final int Black = Color.BLACK;
		public static final int White = Color.WHITE;
		public static final int Gray = Color.GRAY;
		public static int RGB(int R, int G, int B) {
			return Color.rgb(R, G, B);
		}
	}
	public static int DipToCurrent(int Length) {
		return (int) (Length * Resources.getSystem().getDisplayMetrics().density);
	}
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}
	public static Object CallSubNew3(BA ba, Object Component, String Sub, Object Argument1, Object Argument2) {
		BA module = new BA(ba, Component, null, null);
		module.loadHtSubs(Component.getClass());
		return module.raiseEvent2(null, false, Sub, false, Argument1, Argument2);
	}
}
