/*
 * Translates the billing library's store identifiers into the three short payment system names
 * this package supports, and tests names against that set. Every non-null result of
 * getPaymentSystemNameByStoreName is in SUPPORTED_STORES, so isSupportedPaymentSystem accepts it.
 */
package com.valvoro.client.j2me.services.money.google;

import java.util.HashSet;
import java.util.Set;

/**
 * Maps store names of the billing library to supported payment system names.
 */
public class OpenIabHelperWrapper {
	private static final String AMAZON_APP_STORE_NAME = "amazonappstore";
	private static final String NOKIA_STORE_NAME = "nokiastore";
	private static String GOOGLE_PLAY_STORE_NAME = "googleplay";
	private static final Set<String> SUPPORTED_STORES = new HashSet<String>();
	static {
		SUPPORTED_STORES.add(GOOGLE_PLAY_STORE_NAME);
		SUPPORTED_STORES.add(NOKIA_STORE_NAME);
		SUPPORTED_STORES.add(AMAZON_APP_STORE_NAME);
	}

    private OpenIabHelperWrapper() {
    }

	/**
	 * @param storeName payment system name
	 * @return true if storeName represents payment system, that we can process
	 */
	public static boolean isSupportedPaymentSystem(String storeName) {
		return SUPPORTED_STORES.contains(storeName);
	}

	/**
	 * @param gpStoreName store name as reported by the billing library
	 * @return name of supported payment system by name of that system in the billing library
	 */
	public static String getPaymentSystemNameByStoreName(final String gpStoreName) {
    	String result = null;
    	
		// Matching is exact and case-sensitive. For example, com.amazon.apps gives amazonappstore,
		// an unknown identifier gives null, and a null argument throws NullPointerException.
		if (gpStoreName.equals("com.google.play")) {
			result = GOOGLE_PLAY_STORE_NAME;
		} else if (gpStoreName.equals("com.nokia.nstore")) {
			result = NOKIA_STORE_NAME;
		} else if (gpStoreName.equals("com.amazon.apps")) {
			result = AMAZON_APP_STORE_NAME;
		}
    	
    	return result;
    }
	
}
