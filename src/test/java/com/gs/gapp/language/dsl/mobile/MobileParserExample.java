/*
 * Starts an embedded OSGi framework and installs the Eclipse and OSGi service jars from the class
 * path as bundles. It then installs and starts the bundle in target/classes; main reads the
 * GappParserExtension service's assets and prints them.
 */
package com.gs.gapp.language.dsl.mobile;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/** Does the parser's part: finds the bundle's service and reads its assets. */
public class MobileParserExample {

	public static Bundle launch() throws Exception {
		// Exporting the parser interface package from the system bundle gives the bundle and this
		// code one shared GappParserExtension type.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				"org.osgi.framework.storage", "target/osgi", "org.osgi.framework.storage.clean", "onFirstInit",
				"org.osgi.framework.system.packages.extra", "com.gs.gapp.language.gapp.resource.gapp"));
		framework.start();
		BundleContext context = framework.getBundleContext();
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
			if (path.matches(".*/org\\.(eclipse\\.(core|equinox)|osgi\\.service).*")) {
				context.installBundle("file:" + path);
			}
		}
		// The reference: scheme has Equinox run the bundle from the directory in place, without
		// copying it.
		Bundle bundle = context.installBundle("reference:" + new File("target/classes").toURI());
		bundle.start();
		return bundle;
	}

	public static void main(String[] args) throws Exception {
		BundleContext context = launch().getBundleContext();
		for (URL asset : context.getService(context.getServiceReference(GappParserExtension.class)).getAssets()) {
			System.out.println(asset + ": " + new String(asset.openStream().readAllBytes()).trim());
		}
		((Framework) context.getBundle(0)).stop();
	}
}
