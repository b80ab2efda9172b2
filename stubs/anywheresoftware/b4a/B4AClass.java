// Stands in for the runtime's B4AClass: a class that an app creates, holding its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
