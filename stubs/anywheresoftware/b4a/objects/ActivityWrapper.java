// Stands in for the runtime's Activity: the panel that is the activity's content view.
package anywheresoftware.b4a.objects;

public class ActivityWrapper extends PanelWrapper {
}
