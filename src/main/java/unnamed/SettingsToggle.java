/*
 * Reads and writes one boolean in the cache preferences through a lazily created singleton; the
 * key comes from StringDecoder and the flag reads as false until set.
 */
package unnamed;

public class SettingsToggle implements ToggleSetting
{
	public static class Holder
	{
		/**
		 * Built when Holder is first accessed, so Java class initialization creates it lazily and
		 * exactly once.
		 */
		private static final SettingsToggle instance = new SettingsToggle();

		private Holder()
		{
		}

		public static SettingsToggle getInstance()
		{
			return instance;
		}
	}
	public static SettingsToggle getInstance()
	{
		return Holder.getInstance();
	}

	@Override
	public boolean isEnabled()
	{
		SharedPrefs extensionPrefs = SharedPrefs.openCachePrefs(AppHelper.getAppContext());
		return extensionPrefs.getBoolean((StringDecoder.decode(new byte[] {}, new byte[] {})), false);
	}

	@Override
	public boolean setEnabled(boolean newValue)
	{
		SharedPrefs edit = SharedPrefs.openCachePrefs(AppHelper.getAppContext());
		edit.putBoolean((StringDecoder.decode(new byte[] {}, new byte[] {})), newValue);
		// Returns whatever commitNow reports for the write.
		return edit.commitNow();
	}

}
