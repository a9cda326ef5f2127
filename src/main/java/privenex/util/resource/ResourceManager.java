package privenex.util.resource;

import java.io.InputStream;

/**
 * Access by key to messages, settings and raw resources.
 */
public interface ResourceManager {
	
	/**
	 * Welcome messages, warnings, exception messages, etc
	 */
	public String getMessage(String key);
	
	/**
	 * Configruation settings (parameters that control behaviour e.g. max number of connections)
	 */
	public String getSetting(String key);

	/**
	 * For a setting whose value is a fully qualified class name, returns the loaded class.
	 */
	public Class getSettingAsClass(String key);

	/**
	 * To check the values of boolean settings such as "settingName=true"
	 */
	public boolean getBooleanSetting(String key);
	
	/**
	 * To access whatever resources (formatted data: xmls, images, etc.)
	 */
	public InputStream getResourceAsStream(String key);
	
	/**
	 * To access whatever resources (formatted data)
	 */
	public byte[] getResourceAsByteVector(String key);
	
	/**
	 * To access whatever resources (text files or unformatted data)
	 * (this method assumes the default charset for the current platform)
	 */
	public String getResourceAsString(String key);
	
	/**
	 * To access integer configuration settings
	 */
	public int getIntegerSetting(String key);
	
}
