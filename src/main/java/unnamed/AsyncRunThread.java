/*
 * Runs AdLoader.loadUserAgent for the given loader on its own thread and drops any Exception it
 * throws.
 */
package unnamed;

final class AsyncRunThread extends Thread
{
	private final AdLoader loader;
	
	AsyncRunThread(final AdLoader loader)
	{
		this.loader = loader;
	}
	
	public final void run()
	{
		try
		{
			AdLoader.loadUserAgent(loader);
		}
		catch(Exception ex)
		{}
	}
}
