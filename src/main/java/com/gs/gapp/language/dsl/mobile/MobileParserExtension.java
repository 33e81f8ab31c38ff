/*
 * Supplies the URLs of three mobile .gapp assets bundled with the plugin, cached in one static set
 * that every instance shares.
 */
package com.gs.gapp.language.dsl.mobile;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class MobileParserExtension implements GappParserExtension {

	static final Set<URL> result = new HashSet<URL>();
	/**
	 * @see com.gs.gapp.language.gapp.resource.gapp.GappParserExtension#getAssets()
	 */
	@Override
	public Set<URL> getAssets() {
		synchronized (result) {
			// The set is filled once, while empty and under its lock, so concurrent first calls
			// add nothing twice; later calls return the same set.
			if(result.size() == 0) {
				result.add(Activator.getDefault().getBundle().getResource("assets/mobile/MobileModuleTypes.gapp"));
				result.add(Activator.getDefault().getBundle().getResource("assets/mobile/MobileOptions.gapp"));
				result.add(Activator.getDefault().getBundle().getResource("assets/mobile/AndroidOptions.gapp"));
			}
		}
		return result;
	}

}
