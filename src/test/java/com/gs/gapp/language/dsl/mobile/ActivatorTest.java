/*
 * Checks on a freshly launched OSGi framework that the bundle registers a MobileParserExtension as
 * its GappParserExtension service, withdraws it on stop, registers it again on restart, and hands
 * out three non-empty mobile .gapp assets.
 */
package com.gs.gapp.language.dsl.mobile;

import static org.junit.Assert.*;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import java.net.URL;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

public class ActivatorTest {

	private final Bundle bundle;

	/**
	 * JUnit builds one instance per test method, so each test runs against its own framework.
	 */
	public ActivatorTest() throws Exception {
		bundle = MobileParserExample.launch();
	}

	@After
	public void stopFramework() throws Exception {
		// Bundle 0 is the system bundle, which is the Framework object itself.
		Framework framework = (Framework) bundle.getBundleContext().getBundle(0);
		framework.stop();
		framework.waitForStop(0);
	}

	private GappParserExtension extension() {
		BundleContext context = bundle.getBundleContext();
		return context.getService(context.getServiceReference(GappParserExtension.class));
	}

	@Test
	public void startRegistersTheExtension() {
		// Class names are compared rather than Class objects, because the service object's class
		// comes from the bundle's class loader.
		assertEquals(MobileParserExtension.class.getName(), extension().getClass().getName());
	}

	@Test
	public void stopWithdrawsTheExtensionAndStartRegistersItAnew() throws Exception {
		bundle.stop();
		assertNull(bundle.getRegisteredServices());
		bundle.start();
		assertNotNull(extension());
	}

	@Test
	public void extensionHandsOnTheThreeAssets() throws Exception {
		Set<URL> assets = extension().getAssets();
		for (URL asset : assets) {
			assertTrue(asset.getPath().matches("/assets/mobile/(MobileModuleTypes|MobileOptions|AndroidOptions)\\.gapp"));
			assertTrue(asset.openStream().readAllBytes().length > 0);
		}
		// Each call must return the same Set instance.
		assertSame(assets, extension().getAssets());
		assertEquals(3, assets.size());
	}
}
