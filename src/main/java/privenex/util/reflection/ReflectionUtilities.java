package privenex.util.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUtilities {
	private ReflectionUtilities() { }
	
	public static Object call(Object object, String prefix, String name, Class[] argTypes, Object[] args) throws NoSuchMethodException {
		try {
			// The exact public method prefix+name with argTypes is tried first.
			Method method = object.getClass().getMethod(prefix + name, argTypes);
			
			try {
				return method.invoke(object, args);
			}
			catch (IllegalArgumentException ex) {
				// These rethrows land in the outer catch, so a failed call falls through to the
				// name search below; an exception of the method itself is not retried.
				throw new NoSuchMethodException();
			} 
			catch (IllegalAccessException ex) {
				throw new NoSuchMethodException();
			} 
			catch (InvocationTargetException ex) {
				throw new privenex.util.exceptions.RuntimeException(ex.getCause());
			}
		}
		catch (NoSuchMethodException e) {
			Method[] methods = object.getClass().getMethods(); 

			// Looks at public methods named name or prefix+name, ignoring case. The first one that
			// accepts args wins, and the order of getMethods is unspecified.
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];
				String methodName = method.getName();
				
				if (methodName.equalsIgnoreCase(name) || methodName.equalsIgnoreCase(prefix + name)) {
					try {
						return method.invoke(object, args);
					}
					catch (IllegalArgumentException ex) {
						//ignore
					}
					catch (IllegalAccessException ex) {
						//ignore
					} 
					catch (InvocationTargetException ex) {
						throw new privenex.util.exceptions.RuntimeException(ex.getCause());
					}
				}
			}
			
			// When nothing matched, the exception from the first lookup is rethrown.
			throw e;
		}
	}
}
