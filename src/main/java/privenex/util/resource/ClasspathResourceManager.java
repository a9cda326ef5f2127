/*
 * Reads settings from the ResourceBundle named by the constructor's root, and messages from a
 * second bundle whose name is itself the setting message_bundle_name. Typed getters parse those
 * setting strings. Resources are loaded relative to this class and can be read as a stream, bytes
 * or a string in the platform charset.
 */
package privenex.util.resource;

import privenex.util.exceptions.CouldNotFindResourceRuntimeException;
import privenex.util.exceptions.CouldNotReadResourceRuntimeException;
import privenex.util.io.StreamLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;

public class ClasspathResourceManager implements ResourceManager {
	
	private String configurationRoot;
	
	public ClasspathResourceManager(String configurationRoot) {
		this.configurationRoot = configurationRoot;
	}
	
	public String getMessage(String key) {
		// The bundle name is fetched on every call, so each message needs two bundle lookups.
		String messageBundleName = this.getSetting("message_bundle_name");
		return this.getPropertyValue(messageBundleName, key);
	}

	public String getSetting(String key) {
		return this.getPropertyValue(configurationRoot, key);
	}

	public Class getSettingAsClass(String key) {
		String value = this.getPropertyValue(configurationRoot, key);
		
		try {
			return Class.forName(value);
		} 
		catch (ClassNotFoundException ex) {
			// An unloadable class name is reported as a missing resource under the setting's key.
			throw new CouldNotFindResourceRuntimeException(key);
		}
	}
	
	public boolean getBooleanSetting(String key) {
		String value = this.getPropertyValue(configurationRoot, key);
		// Only the exact string "true" yields true; "TRUE" or " true" give false.
		return value.equals("true");
	}

	public InputStream getResourceAsStream(String key) {
		// A key without a leading slash is resolved relative to this class's package by
		// Class.getResourceAsStream.
		InputStream result = getClass().getResourceAsStream(key);
		
		if (result == null) throw new CouldNotFindResourceRuntimeException(key);
		
		return result;
	}

	public byte[] getResourceAsByteVector(String key) {
		try {
			return StreamLoader.getStreamDataAsByteVector(this.getResourceAsStream(key));
		} catch (IOException e) {
			throw new CouldNotReadResourceRuntimeException(e);
		}
	}

	public String getResourceAsString(String key) {
		return new String(this.getResourceAsByteVector(key));
	}

	public int getIntegerSetting(String key) {
		// A non-numeric value makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(getSetting(key));
	}
	
	protected String getPropertyValue(String bundle, String key) {
		// A missing bundle or key makes ResourceBundle throw MissingResourceException.
		return ResourceBundle.getBundle(bundle).getString(key);
	}
}
