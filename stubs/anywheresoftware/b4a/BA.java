// Stands in for the runtime's BA: a class's context, its table of subs and the events raised into it.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.StringJoiner;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	private final Object target;
	public HashMap<String, Method> htSubs;
	public Exception lastException;

	public BA(Context context) {
		this.context = context;
		this.target = null;
	}
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.target = target;
		this.htSubs = htSubs;
	}
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().toLowerCase(), m);
		}
	}
	/**
	 * allowDuringPause is ignored here, unlike the runtime, which holds back an event raised while
	 * its activity is paused unless that flag is set.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		try {
			if (target instanceof SubDelegator) {
				Object o = ((SubDelegator) target).callSub(event, sender, params);
				if (o != SubDelegator.SubNotFound)
					return o;
			}
			Method m = htSubs == null ? null : htSubs.get("_" + event.toLowerCase());
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Fixed at false in this stub; the runtime answers true when the app runs in its debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public void setLastException(Exception e) {
		lastException = e;
	}
	public static CharSequence ObjectToCharSequence(Object Text) {
		return Text instanceof CharSequence ? (CharSequence) Text : String.valueOf(Text);
	}
	public static String TypeToString(Object o, boolean clazz) {
		StringJoiner sj = new StringJoiner(", ", (clazz ? o.getClass().getSimpleName() : "") + "[", "]");
		try {
			for (Field f : o.getClass().getFields())
				sj.add(f.getName() + "=" + f.get(o));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sj.toString();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String method, Object sender, Object[] args) throws Exception;
	}
}
