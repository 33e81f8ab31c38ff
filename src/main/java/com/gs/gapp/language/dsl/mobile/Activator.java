/*
 * Runs the OSGi lifecycle of the mobile language plugin: on start it becomes the shared instance
 * and registers a MobileParserExtension as a GappParserExtension service with no properties; on
 * stop it unregisters that service and clears the shared instance before the superclass stops.
 */
package com.gs.gapp.language.dsl.mobile;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator extends Plugin {

    private ServiceRegistration<GappParserExtension> registration = null;

    private static Activator singleton = null;

    public Activator() {
        super();
    }

    /** Contributes an OSGI Service to the framework. */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Set before the extension exists, because MobileParserExtension.getAssets reaches the
        // bundle through getDefault.
        singleton = this;
        GappParserExtension extension = new MobileParserExtension();

        // Register this service to the framework...
        registration = context.registerService(
                            GappParserExtension.class,
                            extension,
                            null    // Dictionary (...properties)
        );
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Stays null if start threw before registering, so the service is unregistered only when
        // it was registered.
        if(registration != null) {
            registration.unregister();
        }
        singleton = null;
        super.stop(context);
    }

    /** Returns the shared instance **/
    public static Activator getDefault() {
        return singleton;
    }

}
