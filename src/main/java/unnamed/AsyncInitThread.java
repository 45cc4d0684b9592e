/*
 * Runs AdLoader.loadAds for the given loader on its own thread and drops any Exception it throws.
 */
package unnamed;

final class AsyncInitThread extends Thread
{
	private final AdLoader loader;
	
	AsyncInitThread(final AdLoader loader)
	{
		this.loader = loader;
	}
	
	public final void run()
	{
		try
		{
			AdLoader.loadAds(loader);
		}
		catch(Exception ex)
		{}
	}
}
