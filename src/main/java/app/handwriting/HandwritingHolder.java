package app.handwriting;

import app.bridge.ServiceFactory;

import app.registry.ServiceRegistry;
import app.registry.HandwritingService;

import app.concurrent.DefaultExecutor;

/** Registers a factory with the shared registry when the class is first loaded. */
public class HandwritingHolder {

    static {
        // Runs once, on first class load, before any other static of this class is read.
        ServiceRegistry.registry.register(DefaultExecutor.create(), new ServiceFactory(1));
    }

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    public static volatile HandwritingService sharedInstance;
    private HandwritingHolder() {}
}
