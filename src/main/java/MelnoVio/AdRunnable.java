package MelnoVio;

/**
 * Keeps asking the full-screen ad for an ad, so that one is ready when a run crashes.
 */
final class AdRunnable implements Runnable {

	/**
	 * Milliseconds between ad requests.
	 */
	private static final int interval = 10000;

	private FullScreenAd fullScreenAd;

	AdRunnable(FullScreenAd fullScreenAd) {
		this.fullScreenAd = fullScreenAd;
	}

	public final void run() {
		while (true) {
			fullScreenAd.requestAd();
			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {
				// An interrupt is the only way out of this loop.
				return;
			}
		}
	}
}
