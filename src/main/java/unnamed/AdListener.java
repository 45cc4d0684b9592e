package unnamed;

import java.util.Vector;

/**
 * Receives what an AdLoader brings: element 0 the ad Image, element 1 its click URL.
 */
public interface AdListener {

	void adsReceived(Vector ads);

	void adsReceivedError(int errorCode);
}
