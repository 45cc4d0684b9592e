package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps string values in the phone's record store, one record store a key.
 */
public final class Storage {

	/**
	 * Gives the value saved under the key, or "" when nothing is saved.
	 */
	static String load(String key) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			try {
				if (store.getNumRecords() > 0) {
					// Record IDs start at 1, and save only ever writes record 1.
					return new String(store.getRecord(1));
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
		}
		return "";
	}

	static void save(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			try {
				byte[] data = value.getBytes();
				if (store.getNumRecords() > 0) {
					// Overwrites record 1 so each store holds one value.
					store.setRecord(1, data, 0, data.length);
				} else {
					store.addRecord(data, 0, data.length);
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
		}
	}
}
